package vrts.nbu.admin;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * BackupCopyDestinationDialog - A dialog to get/set the configuration data for backup and copies.
 */
public class BackupCopyDestinationDialog extends BaseDialog
        implements BackupCopyDestinationInterface, LocalizedConstants {
    /** Button ID: Ok button pressed */
    public final static int OK = 0;
    /** Button ID: Cancel button pressed */
    public final static int CANCEL = 1;
    /** Button ID: Help button pressed */
    public final static int HELP = 2;

    /** Constant indicating that the configuration is valid */
    private final static int CONFIG_VALID = 0;
    /** Constant indicating that the configuration is invalid */
    private final static int CONFIG_INVALID = 1;
    /** Constant indicating that the configuration is invalid but can be applied anyway with vetoing a dialog */
    private final static int CONFIG_INVALID_VETOABLE = 2;

    /** The dialog panel */
    private BackupCopyDestinationPanel destinationPanel;
    /** The dialog result - one of [OK, CANCEL, HELP] */
    private int result;
    /** The dialog mode - either backup mode or duplication mode */
    private int mode;

    /**
     * Constructor - Creates the dialog.
     * @param parent parent frame
     * @param title dialog title
     * @param isModal is the dialog modal
     * @param copyType either backup mode or duplication mode
     */
    public BackupCopyDestinationDialog(Frame parent, String title, boolean isModal, int copyType) {
        super(parent, title, isModal, null);
        this.mode = copyType;
        initialize(copyType);
    }

    /**
     * Constructor - Creates the dialog.
     * @param parent parent dialog
     * @param title dialog title
     * @param isModal is the dialog modal
     * @param copyType either backup mode or duplication mode
     */
    public BackupCopyDestinationDialog(Dialog parent, String title, boolean isModal, int copyType) {
        super(parent, title, isModal, null);
        this.mode = copyType;
        initialize(copyType);
    }

    /**
     * Constructs the layout and adds necessary panels.
     * @param copyType dialog mode - either backup mode or duplication mode
     */
    private void initialize(int copyType) {
        // Every public accessor below forwards to this panel, so it must exist before anything
        // else is done. Its layout depends on copyType.
        destinationPanel = new BackupCopyDestinationPanel(copyType);

        // Layout has two rows: the panel fills the first and takes all extra space. The buttons
        // sit right-aligned below it with a 5-pixel margin and are not stretched.
        JPanel buttonPanel = createButtonPanel(true, false);
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets.top = 0;
        gbc.insets.left = 0;
        gbc.insets.bottom = 0;
        gbc.insets.right = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.weighty = 1;

        gbl.setConstraints(destinationPanel, gbc);
        add(destinationPanel);

        gbc.gridy++;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets.top = 5;
        gbc.insets.left = 5;
        gbc.insets.bottom = 5;
        gbc.insets.right = 5;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbl.setConstraints(buttonPanel, gbc);
        add(buttonPanel);
        setDefaultButton(getButton("OK"));
        pack();
        // Added after pack so that shows and hides from here on also show and hide the panel and
        // reset the default button.
        addComponentListener(new InnerComponentListener(this));
    }

    /**
     * Handles OK button click.
     */
    protected void okButton_clicked() {
        // result is OK as soon as OK is pressed, even if validation then keeps the dialog open.
        // The "OK" action is fired only for a valid or confirmed configuration.
        result = OK;
        int configCheck = destinationPanel.isConfigurationValid();

        if (configCheck == CONFIG_INVALID) {
            // An invalid configuration shows the error and leaves the dialog open, with no action
            // fired.
            displayErrorMessage(destinationPanel.getConfigurationError());
        } else {
            if (configCheck == CONFIG_INVALID_VETOABLE) {
                String msg = destinationPanel.getConfigurationError();
                msg = Util.format(ERR_APPLY_CONFIG_CHANGES_FMT, msg);
                // If the user confirms the vetoable error, the configuration is treated as valid.
                // If the user declines, the dialog stays open and nothing is fired.
                if (displayYesNoMessage(getTitle(), msg, 1)) {
                    configCheck = CONFIG_VALID;
                }
            }

            if (configCheck == CONFIG_VALID) {
                // The dialog is hidden before "OK" is fired, so listeners already see it closed.
                setVisible(false);
            }
        }

        if (configCheck == CONFIG_VALID) {
            fireActionPerformed("OK");
        }
    }

    /**
     * Handles cancel button click.
     */
    protected void cancelButton_clicked() {
        // The base class handles cancel first; only then are result and the "CANCEL" action set,
        // so listeners see the new result.
        super.cancelButton_clicked();
        result = CANCEL;
        fireActionPerformed("CANCEL");
    }

    /**
     * Handles Help button click.
     */
    protected void helpButton_clicked() {
        result = HELP;
        // The topic is read before listeners run. The dialog stays open, and help is shown only
        // after the "help" action has been fired.
        String id = destinationPanel.getHelpTopicId();
        // The default button stays on help until the dialog is next shown; componentShown moves it
        // back to OK.
        setDefaultButton(getButton("help"));
        fireActionPerformed("help");
        Util.showHelpTopic(destinationPanel.getHelpSet(), id, Util.getWindow(this));
    }

    /**
     * Gets the dialog result after dialog is closed. One of [OK, CANCEL, HELP].
     * @return the dialog result after dialog is closed
     */
    public int getResult() {
        return result;
    }

    /**
     * Initialize the properties. This method is call after the dialog's creation, before
     * any other methods access this object.
     * @param configName configuration name constant
     * @param argProvider UI Argument Supplier
     */
    public void init(String configName, UIArgumentSupplier argProvider) {
        destinationPanel.init(configName, argProvider);
    }

    /**
     * Programs default settings into the configuration.
     */
    public void resetToDefaults() {
        destinationPanel.resetToDefaults();
    }

    /**
     * Sets media server validator.
     * @param validator media server validator
     */
    public void setValidator(BackupCopyDestinationValidator validator) {
        destinationPanel.setValidator(validator);

    }

    /**
     * Set the storage unit data provider
     * @param provider the storage unit data provider.
     */
    public void setStorageUnitDataProvider(StorageUnitDataProvider provider) {
        destinationPanel.setStorageUnitDataProvider(provider);
    }

    /**
     * Set the selected storage unit for a given copy number.
     * Copy numbers start from a base 1 - i.e. -> [1,2,3,...]
     * @param stunit the selected storage unit for the copy number provided.
     * @param copyNumber the copy number.
     */
    public void setSelectedStorageUnit(String stunit, int copyNumber) {
        destinationPanel.setSelectedStorageUnit(stunit, copyNumber);
    }

    /**
     * Set the selected storage units for a the copies in a backup policy
     * @param storageUnits array of storage units for all copies. i.e. - Copy #1 unit,
     *                     copy #2 unit, ... , Copy #n unit
     */
    public void setSelectedStorageUnits(String[] storageUnits) {
        destinationPanel.setSelectedStorageUnits(storageUnits);
    }

    /**
     * Retrieves the selected storage unit for the copies in a backup policy.
     * @return array of storage units for all copies. i.e. - Copy #1 unit,
     *              copy #2 unit, ... , Copy #n unit
     */
    public String[] getSelectedStorageUnits() {
        return destinationPanel.getSelectedStorageUnits();
    }

    /**
     * Get the selected storage unit for given the copy number.
     * Copy numbers start from a base 1 - i.e. -> [1,2,3,...]
     * @param copyNumber the copy id
     * @return the selected storage unit for the copy as String
     */
    public String getSelectedStorageUnit(int copyNumber) {
        return destinationPanel.getSelectedStorageUnit(copyNumber);
    }

    /**
     * Sets whether this panel will have an "any available" filter in the storage unit selection list.
     * @param filter set to true to filter out "any available" in the storage unit selection list; otherwise false
     */
    public void setFilterAnyAvailableStorageUnit(boolean filter) {
        destinationPanel.setFilterAnyAvailableStorageUnit(filter);
    }

    /**
     * Sets whether the number of drives fields are enabled in the panel.
     * @param isEditable true if the write/read driveSpinners are enabled; otherwise false
     */
    public void setWriteDrivesEditable(boolean isEditable) {
        destinationPanel.setWriteDrivesEditable(isEditable);
    }

    /**
     * Sets the number of write drives for a given copy.
     * Copy numbers start from a base 1 - i.e. -> [1,2,3,...]
     * @param writeDrives number of drives for write
     * @param copyNumber the copy id
     */
    public void setNumberOfWriteDrives(int writeDrives, int copyNumber) {
        destinationPanel.setNumberOfWriteDrives(writeDrives, copyNumber);
    }

    /**
     * Sets the number of write drives for the copies in a backup policy.
     * Copy numbers start from a base 1 - i.e. -> [1,2,3,...]
     * @param writeDrives number of write drives requested for copy.
     */
    public void setNumberOfWriteDrives(int[] writeDrives) {
        destinationPanel.setNumberOfWriteDrives(writeDrives);
    }

    /**
     * Retrieves the number of drives for any number of copies in the dialog.
     * Copy numbers start from a base 1 - i.e. -> [1,2,3,...]
     * @return the number of drives for the specified copies.
     */
    public int[] getNumberOfWriteDrives() {
        return destinationPanel.getNumberOfWriteDrives();
    }

    /**
     * Sets the media server lists used to validate the media servers.
     * @param mediaServers list name of media servers
     */
    public void setMediaServersForValidation(String[] mediaServers, String[] writeDrives) {
        destinationPanel.setMediaServersForValidation(mediaServers, writeDrives);
    }

    /**
     * Sets whether to show the "Use mappings" retention level in the retention level
     * combo list (true - display);
     * @param show set to true to show the "Use mappings" retention level in the combo; otherwise false
     */
    public void setShowUseMappingsRetentionLevel(boolean show) {
        destinationPanel.setShowUseMappingsRetentionLevel(show);
    }

    /**
     * Refresh the volume pool combo lists
     */
    public void refreshVolumePoolcombos() {
        destinationPanel.refreshVolumePoolcombos();
    }

    /**
     * Sets the selected volume pool for a given copy.
     * @param pool Volume pool name
     * @param copyNumber the copy id.
     */
    public void setSelectedVolumePool(String pool, int copyNumber) {
        destinationPanel.setSelectedVolumePool(pool, copyNumber);
    }

    /**
     * Sets the selected volume pools for the copies in a backup policy.
     * @param pools volume pool names - i.e. - Copy #1 pool, copy #2 pool, ... , Copy #n pool
     */
    public void setSelectedVolumePools(String[] pools) {
        destinationPanel.setSelectedVolumePools(pools);
    }

    /**
     * Returns the selected volume pools for the copies in a backup policy.
     * @return array containing volume pool names - i.e. - Copy #1 pool, copy #2 pool, ... , Copy #n pool
     */
    public String[] getSelectedVolumePools() {
        return destinationPanel.getSelectedVolumePools();
    }

    /**
     * Returns the selected volume pool for a given copy.
     * @param copyNumber the copy id.
     * @return the selected volume pool for the given copy
     */
    public String getSelectedVolumePool(int copyNumber) {
        return destinationPanel.getSelectedVolumePool(copyNumber);
    }

    /**
     * Sets the selected retention level for a given copy.
     * @param rl retention level index
     * @param copyNumber the copy id.
     */
    public void setSelectedRetentionLevel(int rl, int copyNumber) {
        destinationPanel.setSelectedRetentionLevel(rl, copyNumber);
    }

    /**
     * Sets the selected retention levels for n-copies in a backup policy.
     * @param levels array containing retention levels for n-copies
     *              ( Note: level ranges match the API's range. Thus a translation must be done )
     */
    public void setSelectedRetentionLevels(int[] levels) {
        destinationPanel.setSelectedRetentionLevels(levels);
    }

    /**
     * Returns the n-copies selected retention levels in a backup policy.
     * @return array containing retention levels for n-copies
     *              ( Note: level ranges match the API's range. Thus a translation must be done )
     */
    public int[] getSelectedRetentionLevels() {
        return destinationPanel.getSelectedRetentionLevels();
    }

    /**
     * Sets the continue on failure check box for a given copy.
     * @param value set to true if "continue on failure" is selected; otherwise false
     * @param copyNumber the copy id.
     */
    public void setContinueOnFailure(boolean value, int copyNumber) {
        destinationPanel.setContinueOnFailure(value, copyNumber);
    }

    /**
     * Sets the continue on failure checkbox for all n copies in a backup policy.
     * Length of input array indicates the number of copies.
     * @param values array containing the "continue on failure" values for each copy; i.e [ Copy #1 value, Copy #2 value, ... ]
     */
    public void setContinueOnFailure(boolean[] values) {
        destinationPanel.setContinueOnFailure(values);
    }

    /**
     * Returns the continue on failure for all n copies in a backup policy.
     * Length of input array indicates the number of copies.
     * @return array containing the "continue on failure" values for each copy; i.e [ Copy #1 value, Copy #2 value, ... ]
     */
    public boolean[] getContinueOnFailure() {
        return destinationPanel.getContinueOnFailure();
    }

    /**
     * Sets the dialog's "Number of copies" field value. The number of copy is used in
     * configuring the following: Volume Pools per // Max Retries
     * @param nCopies number of copies
     */
    public void setNumberOfCopies(int nCopies) {
        destinationPanel.setNumberOfCopies(nCopies);
    }

    /**
     * Returns the dialog's "Number of copies" field value. The number of copies is used in
     * configuring the following: Volume Pools per // Max Retries
     * @return number of copies
     */
    public int getNumberOfCopies() {
        return destinationPanel.getNumberOfCopies();
    }

    /**
     * Sets the checkbox values of 'Preseve Multiplexing'
     * @param value true or false
     */
    public void setPreserveMultiplexing(boolean value) {
        destinationPanel.setPreserveMultiplexing(value);
    }

    /**
     * Gets the checkbox value of 'Preseve Multiplexing'
     * @return true or false
     */
    public boolean getPreserveMultiplexing() {
        return destinationPanel.getPreserveMultiplexing();
    }

    /**
     * Sets the backup server.
     * @param server the backup server name
     */
    public void setBackupServer(String server) {
        destinationPanel.setBackupServer(server);
    }

    /**
     * Gets the backup server.
     * @return the backup server name
     */
    public String getBackupServer() {
        return destinationPanel.getBackupServer();
    }

    /**
     * Sets the read server.
     * @param readServer string containing the read server for read drives
     */
    public void setReadServer(String readServer) {
        destinationPanel.setReadServer(readServer);
    }

    /**
     * Gets the read server.
     * @return string containing the read server for read drives
     */
    public String getReadServer() {
        return destinationPanel.getReadServer();
    }

    /**
     * Shows/Hides the read server panel.
     * @param show true to show; false to hide
     */
    public void showReadServer(boolean show) {
        destinationPanel.showReadServer(show);
    }

    /**
     * Sets the number of read drives.
     * @param numDrives number of read drives
     */
    public void setNumberOfReadDrives(int numDrives) {
        destinationPanel.setNumberOfReadDrives(numDrives);
    }

    /**
     * Gets the number of read drives.
     * @return number of read drives
     */
    public int getNumberOfReadDrives() {
        return destinationPanel.getNumberOfReadDrives();
    }

    /**
     * Sets the primary copy number
     * @param number the copy number (first copy is 1, second copy is 2,...)
     */
    public void setPrimaryCopy(int number) {
        destinationPanel.setPrimaryCopy(number);
    }

    /**
     * Gets the primary copy number
     * @return the primary copy number; if no primary is defined, -1 will be returned
     */
    public int getPrimaryCopy() {
        return destinationPanel.getPrimaryCopy();
    }

    /**
     * Shows or hides the destination panel together with the dialog.
     */
    static class InnerComponentListener extends ComponentAdapter {
        private final BackupCopyDestinationDialog dialog;

        /**
         * Constructor
         * @param dialog
         */
        InnerComponentListener(BackupCopyDestinationDialog dialog) {
            this.dialog = dialog;
        }

        public void componentHidden(ComponentEvent e) {
            dialog.destinationPanel.setVisible(false);
        }

        public void componentShown(ComponentEvent e) {
            dialog.destinationPanel.setVisible(true);
            // Undoes the move of the default button made by a help click, so Enter means OK
            // whenever the dialog reappears.
            JButton defButton = dialog.getButton("OK");
            dialog.setDefaultButton(defButton);
            defButton.requestFocus();
            // Repacks because making the panel visible can change the preferred size.
            dialog.pack();
        }
    }
}
