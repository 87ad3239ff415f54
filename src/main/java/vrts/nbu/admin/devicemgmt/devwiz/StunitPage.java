/*
 * Shows the storage units passed in by an earlier wizard step as a table with a check mark on each
 * row, lets the user edit one row's properties, and on Next creates every checked unit through the
 * storage unit portal. initialize fills MyTableModel and checks each row, and every model change
 * re-runs processTableModelChange to gate Next on at least one check. Properties, or a table
 * action, opens SUChangerDialog. Its SUChangerPanel copies the selected row into the page's suInfo
 * and page-owned widgets, and OK writes them back and replaces the row. The nested classes read
 * and write the page's private fields directly, and initialize must run first because it fetches
 * the portal.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitPortal;


/*
 * Device wizard panel that lists the storage units to be created and
 * lets the user change their properties before creation.
 */
public class StunitPage extends DeviceWizardPanel
implements ListSelectionListener, ExecuteWizardPanel,
ActionListener, LocalizedConstants, PortalExceptionListener {
    /**
     * Instruction text, re-formatted with the host name in initialize.
     */
    private MultilineLabel label2_;
    /**
     * The argument vector given to initialize, or a new empty Vector when that argument is null or
     * not a Vector.
     */
    private Vector definitions_;
    // BUTTONS
    private CommonImageButton propertiesButton_;
    /**
     * Target of SUChangerPanel.sendActionEvent; while it is null, forwarding is skipped.
     */
    private ActionListener actionListener;
    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    /**
     * Wraps the table model and holds each row's checked state by model row index; Next enabling
     * and configureStunits both read it.
     */
    private CheckBoxTableMap checkBoxMap_;
    /**
     * These text fields belong to the page, not to a dialog, so each new properties dialog
     * re-fills them and adds them to its own panels. Adding a Swing component to a new container
     * removes it from the previous one.
     */
    private CommonTextField storageUnitField = new CommonTextField();
    private CommonTextField storageDeviceField = new CommonTextField();
    private CommonTextField mediaServerField = new CommonTextField();
    private CommonTextField suTypeField = new CommonTextField();
    private CommonTextField densityField = new CommonTextField();
    private CommonTextField robotNumberField = new CommonTextField();
	private CommonTextField robotTypeField = new CommonTextField();


    /**
     * Shared by every properties dialog; createSouthPanel removes earlier SUChangerPanel listeners
     * from maxFragBox before adding its own.
     */
    private JCheckBox onDemandOnly = new JCheckBox();
    private JCheckBox maxFragBox = new JCheckBox();
    /**
     * Recreated by every createSouthPanel call and read back by okButton_clicked, so they always
     * reflect the most recently opened dialog.
     */
    private AutoNumberSpinner maxFragSpinner;
    private AutoNumberSpinner maxMultiSpinner;
    private AutoNumberSpinner maxConcDrivesSpinner;

    private SUChangerDialog propertiesDialog;


    /**
     * Null until initialize runs; configureStunits and the dialog's duplicate-name check both
     * dereference it.
     */
    private StorageUnitPortal storageUnitPortal_ = null;
    private Integer densityOrdinal;
    private Integer robotOrdinal;
    private boolean robotic = true;
    /**
     * Model row being edited, taken from the table selection in createSouthPanel and used by
     * okButton_clicked to replace that row.
     */
    private int selectedRow = 0;
    /**
     * The storage unit being edited; createGUI sets it to the table row's own object, so setters
     * called on it change the table data before replaceRow is even called.
     */
    private StorageUnitInfo suInfo;
    /**
     * Starts true; while it stays true, an unchecked maxFragBox means the fragment-size spinner is
     * disabled.
     */
    private boolean infinityAllowed_ = true;
    /**
     * Mirrors whether the fragment-size spinner is enabled, which is the condition
     * okButton_clicked uses to decide whether to write the max fragment size.
     */
    private boolean fragSizeChanged = false;

    /**
     * Created on the first getHelpTopicInfo call and reused afterwards.
     */
    protected HelpTopicInfo helpTopicInfo_ = null;


    /**
     * Passes this page's fixed panel number and its localized title and subtitle to the base
     * wizard panel.
     */
    public StunitPage(DefaultWizardPanelArgSupplier argSupplier) {
        super(9, argSupplier,
              vrts.nbu.admin.devicemgmt.LocalizedConstants.LB_StunitPage_0,
              vrts.nbu.admin.devicemgmt.LocalizedConstants.LB_StunitPage_1, false);
        debugHeader_ = "DEVWIZ.StunitPage";
    }


    protected Component createMainPanel() {
        JPanel rv = new JPanel();
        this.label2_ =
            new MultilineLabel(vrts.nbu.admin.devicemgmt.LocalizedConstants.FMT_StunitPage_2);
        this.propertiesButton_ = new CommonImageButton(BTw_Properties);
        this.propertiesButton_.setEnabled(true);
        this.propertiesButton_.addActionListener(this);


        // Every fireTableDataChanged from setData, addRow, removeRowAt or replaceRow comes through
        // here, so the Next state is re-checked after each data change.
        this.myTableModel_ = new MyTableModel(this);
        this.myTableModel_.addTableModelListener(new TableModelListener() {
                                                     public void tableChanged(TableModelEvent e) {
                                                         // use the table event to determine what to do
                                                         processTableModelChange();
                                                     }
                                                 });
        // The check-box map wraps the model and the pane wraps the map, so the table shows the
        // map's view; the edit toolkit is installed on view column 0.
        this.checkBoxMap_ = new CheckBoxTableMap(this.myTableModel_);
        this.tablePane_ = new JVTablePane(this.checkBoxMap_);
        this.table_ = this.tablePane_.getTable();
        (new CheckBoxCellEditToolkit()).install(this.table_, 0);
        // Table actions reach the same actionPerformed as the Properties button, which opens the
        // dialog only when exactly one row is selected.
        this.table_.addActionListener(this);
        this.table_.addListSelectionListener(this);
        // To use an alternate key to "toggle" the check box, there is
        // no key defined by default.
        // For now, 'Space' is what we want to use. Creates a ugly
        // vertical bar next to the focus cell without this listener
        ActionListener actionListener_ = new ActionListener() {
                                             public void actionPerformed(ActionEvent e) {
                                                 int rowIndices[] = table_.getSelectedRows();

                                                 if ((rowIndices == null) ||
                                                     (rowIndices.length <= 0))
                                                 {
                                                     return;
                                                 }

                                                 toggleRowsStates(rowIndices);
                                             }
                                         };
        // The binding applies only while the table itself has focus.
        this.table_.registerKeyboardAction(
            actionListener_,
            KeyStroke.getKeyStroke(' '),
            JComponent.WHEN_FOCUSED);

        // Three cells are placed through the inherited constrain helper: the instruction label,
        // the table that takes all spare space in both directions, and the Properties button
        // anchored at the lower left.
        rv.setLayout(new GridBagLayout());
    	//row 0
    	int row = 0;
    	int fill;
    	Insets insets;
    	double weightx;
    	double weighty;
    	int anchor;

    	//first component
    	insets = new Insets(0, 0 ,0 ,20);
    	weightx = 0d;
    	weighty = 0d;
    	anchor = GridBagConstraints.NORTHWEST;
    	fill = GridBagConstraints.HORIZONTAL;
    	constrain(label2_, rv, anchor, fill, insets, weightx, weighty, row, 1);

        
    	//row 1
    	anchor = GridBagConstraints.NORTHWEST;
    	insets = new Insets(0, 0 ,0 ,24);
    	weightx = 1d;
    	weighty = 1d;
    	fill = GridBagConstraints.BOTH;
    	constrain(tablePane_, rv, anchor, fill, insets, weightx, weighty, row, 8);

    	//row 2
    	insets = new Insets(0, 0 ,0 ,24);
    	weightx = 0d;
    	weighty = 0d;
    	fill = 16;
    	anchor = GridBagConstraints.SOUTHWEST;
    	constrain(propertiesButton_, rv, anchor, fill, insets, weightx, weighty, 4, 0);

        return rv;
    }


    public void initialize(Object arg) {

        // Must run before any dialog or Next click, since both use this portal.
        this.storageUnitPortal_ = serverPortal_.getStorageUnitPortal();

        // The instruction label is re-formatted here with the host name.
        this.label2_.setText(format(
                                 vrts.nbu.admin.devicemgmt.LocalizedConstants.FMT_StunitPage_2,
                                 getHostname()));


        /* Add an entry to the storage unit table for every definition we were passed */
        if (arg == null) {
            // A null argument gives an empty table; a non-Vector argument is logged and treated
            // the same way.
            this.definitions_ = new Vector();
        } else if (!(arg instanceof Vector)) {
            debugPrint("initialize(): ERROR - arg is not a Vector");
            this.definitions_ = new Vector();
        } else {
            this.definitions_ = (Vector)arg;
        }

        // Clearing the model first means calling initialize again rebuilds the rows instead of
        // adding them a second time.
        myTableModel_.setData(new StorageUnitInfo[0]);


        /* Add the storage unit wrapper objects from the argument vector to the table */
        int s = definitions_.capacity();
        int i;
        int currentIndex = 0;
        Object selectObj = null;

        // The loop runs to the vector's capacity, which can exceed its element count. For example,
        // with 2 elements and capacity 10, elementAt throws for indices 2 to 9, the catch leaves o
        // null, and those indices add no row.
        for (i = 0; i < s; i++) {
            StorageUnitWrapper o = null;
            try {
                // Elements that are not StorageUnitWrapper objects throw ClassCastException here
                // and are skipped the same way.
                o = (StorageUnitWrapper)definitions_.elementAt(i);
            } catch (Exception ex) { //ignore
            }

            if (o != null) {
                myTableModel_.addRow(o.getStorageUnit());
                // currentIndex counts only the rows actually added, so each check mark lands on
                // the row just appended even when earlier entries were skipped.
                checkBoxMap_.setSelected(true, currentIndex);
                currentIndex++;
            }
        }
        table_.adjustColumnWidthsToPreferredSize();
        // Selecting the first row fires valueChanged, which enables Properties for that single
        // row.
        if (myTableModel_.getRowCount() > 0) {
            table_.setRowSelectionInterval(0, 0);
        }

    }


    /**
     * Properties is enabled only for a single selected row, because the dialog edits exactly one
     * row. Zero or several selected rows disable it.
     */
    public void valueChanged(ListSelectionEvent e) {
        int rIA[] = this.table_.getSelectedRows();

        if (rIA.length == 1) {
            this.propertiesButton_.setEnabled(true);
        } else {
            this.propertiesButton_.setEnabled(false);
        }

        updateNextButton();

    }


    /**
     * Scans for the first checked row. Next stays disabled only when every row is unchecked,
     * including when the table is empty.
     */
    void processTableModelChange() {
        // We have our selection states map up to date by now
        int nCount = this.myTableModel_.getRowCount();
        boolean bNeedEnabled = false;

        for (int i = 0; i < nCount; i++) {
            if (this.checkBoxMap_.isSelected(i)) {
                bNeedEnabled = true;
                break;
            }
        }
        // In test mode this returns before the wizard's nextButton is touched.
        if( testingOnly_ )
        {
            return;
        }
        nextButton.setEnabled(bNeedEnabled);
    }


    public void startExecution() {
    }


    /**
     * Always returns true, so the wizard moves on even when some units failed; each failure has
     * already been reported in a dialog.
     */
    public boolean nextClicked() {
        setWaitCursor(true);

        this.configureStunits();

        setWaitCursor(false);

        return true;
    }


    // create the selected storage units
    private void configureStunits() {
        // Only checked rows are sent to the portal. A failure on one row is reported, and the loop
        // goes on to the next row.
        ServerPacket spacket = null;
        StorageUnitInfo spect = null;
        int x = 0;

        for (int i = 0; i < this.myTableModel_.getRowCount(); i++) {
            StorageUnitInfo su = this.myTableModel_.getRowObject(i);

            if (checkBoxMap_.isSelected(i)) {
                try {
                    spacket = this.storageUnitPortal_.addStorageUnit(su);
                    // A null packet ends the whole method at once, so the remaining rows are not
                    // attempted and refreshStorageUnitInfo is not called.
                    if (spacket == null)
                        return;
                    x = spacket.getStatusCode();

                    // For status 159, the unit is marked on-demand and sent a second time. The
                    // flag is set on the table's own object, so it stays set afterwards. If the
                    // second send also returns 159, this counts as a failure.
                    if (x == 159) {
                        Boolean onD = new Boolean(true);
                        su.setOnDemand(onD);
                        spacket = this.storageUnitPortal_.addStorageUnit(su);
                        if (spacket == null)
                            return;
                        x = spacket.getStatusCode();
                    }
                    // Statuses 0, 242 and 226 without an exception count as success; any other
                    // status, or an exception in the packet, shows a formatted error naming the
                    // unit.
                    if ((spacket.getException() != null) || ((x != 0) && (x != 242) && (x != 226))) {
                        Object[] oArr1 = new Object[2];
                        oArr1[0] = su.getLabel();
                        oArr1[1] = getFormattedNBUErrMsg(spacket);
                        this.displayErrorMessage(
                            Util.format(vrts.nbu.admin.devicemgmt.LocalizedConstants.FMT_Unable_to_create_stunit_nameArg,
                                        oArr1));
                    }
                } catch (Exception ex) {

                    // An exception from the portal is shown in a dialog and does not stop the
                    // loop.
                    AttentionDialog.showMessageDialog(this.getParent(), ex.getLocalizedMessage());
                }
            }
        }
        // The page is passed as the PortalExceptionListener, and its portalException does nothing.
        this.storageUnitPortal_.refreshStorageUnitInfo(this);
    }


    /**
     * Fixed panel number for the wizard step after this one.
     */
    public int getNextPanel() {
        return 12;
    }


    public Object getNextArgument() {
        return null;
    }


    /**
     * Called for the space key. An empty table returns at once. The check box toolkit installed
     * on the table toggles the selected rows on Space itself, so this only refreshes the marks.
     */
    private void toggleRowsStates(int[] rowIndices) {
        // An empty table returns at once. Otherwise each row's checked state is written back
        // unchanged.
        int rowCount = this.table_.getRowCount();

        if (rowCount < 1) {
            return;
        } // Check the remaining rows states

        for (int i = 0; i < rowCount; i++) {
            this.checkBoxMap_.setSelected(
                this.checkBoxMap_.isSelected(i), i);
        }
        boolean shouldEnable = false;
        // On a business server, the Next state is recomputed from the check marks; otherwise this
        // method changes nothing more.
        if (isBusinesServer()) {
            if (shouldEnable) {
                this.setEnabled(8102, true);
            } else {
                updateNextButton();
            }
        }
    }


    /**
     * On a business server, control 8102 is enabled only when at least one row is checked. For
     * example, with 3 rows where only row 2 is checked, the scan stops at i = 2 and passes true.
     * On any other server the control is always enabled.
     */
    private void updateNextButton() {
        if (isBusinesServer()) {
            boolean selected = false;
            int rowCount = this.table_.getRowCount();

            for (int i = 0; i < rowCount; i++) {
                if (this.checkBoxMap_.isSelected(i)) {
                    selected = true;

                    break;
                }
            }

            this.setEnabled(8102, selected);
        } else {
            this.setEnabled(8102, true);
        }
    }


    /**
     * Shared by the Properties button and table actions; with zero or several rows selected
     * nothing happens.
     */
    public void actionPerformed(ActionEvent ae) {
        int[] selected = this.table_.getSelectedRows();

        if (selected.length == 1) {
            StorageUnitInfo selectedSU = this.myTableModel_.getRowObject(selected[0]);
            String hostName = selectedSU.getMasterServerName();
            changeSUDialog(selectedSU);
        }
    }


    /**
     * The dialog's panel reads the row to edit from the table's current selection when it is
     * built, so the selection must still hold exactly one row here.
     */
    public void changeSUDialog(StorageUnitInfo su) {
        this.propertiesDialog = new SUChangerDialog(this, this.getWizard().getParentDialog(),
                                                    LB_Change_SU_properties, true,
                                                    2);
        this.propertiesDialog.setVisible(true);
    }


    public boolean helpPageAvailableHere() {
        return true;
    }

    /**
     * The help group and topic are fixed; the object is built once and cached in helpTopicInfo_.
     */
    public HelpTopicInfo getHelpTopicInfo() {
        String initialHelpGroup_ = "Wizard";
        String initialTopicID_ = "MMDevWizDiskStunit";

        if (helpTopicInfo_ == null) {
            helpTopicInfo_ = new HelpTopicInfo(initialHelpGroup_, initialTopicID_);
        }
        return helpTopicInfo_;
    }


    public void portalException ( PortalExceptionEvent e ) {
    }



    /**
     * Array-backed model with a single label column. Every mutator replaces or edits the array and
     * then fires a full data-changed event, which reaches processTableModelChange.
     */
    static class MyTableModel extends AbstractTableModel {

        public MyTableModel(StunitPage sup) {
            this.stunitPage = sup;
            this.storageUnits_ = new StorageUnitInfo[0];
            this.columnHeaders = new String[1];
            this.columnHeaders[0] = vrts.nbu.LocalizedConstants.CH_Storage_Unit;
        }


        public int getColumnCount() {
            return this.columnHeaders.length;
        }

        public int getRowCount() {
            return this.storageUnits_.length;
        }


        public String getColumnName(int column) {
            return this.columnHeaders[column];
        }


        /**
         * Column 0 shows the unit's label; any other column index returns a single space.
         */
        public Object getValueAt(int row, int column) {
            Object rv = null;
            StorageUnitInfo sui = this.storageUnits_[row];

            switch (column) {
            case 0:
                rv = this.storageUnits_[row].getLabel();
                break;

            default:
                rv = " ";
                break;
            }

            return rv;
        }


        /**
         * Keeps the caller's array itself, so later replaceRow calls write into that same array.
         */
        public void setData(StorageUnitInfo[] data) {
            this.storageUnits_ = data;
            this.fireTableDataChanged();
        }


        /**
         * Copies into an array one element longer, so each add costs time proportional to the row
         * count.
         */
        public void addRow(StorageUnitInfo storageUnit) {
            StorageUnitInfo[] newStorageUnits = new StorageUnitInfo[this.storageUnits_.length + 1];

            for (int i = 0; i < this.storageUnits_.length; i++) {
                newStorageUnits[i] = this.storageUnits_[i];
            }
            newStorageUnits[this.storageUnits_.length] = storageUnit;
            this.storageUnits_ = newStorageUnits;
            this.fireTableDataChanged();
        }


        public StorageUnitInfo getRowObject(int row) {
            return this.storageUnits_[row];
        }


        /**
         * The row must be in range. On an empty model the new array length is -1, and creating it
         * throws NegativeArraySizeException.
         */
        public void removeRowAt(int row) {
            StorageUnitInfo[] newStorageUnits = new StorageUnitInfo[this.storageUnits_.length - 1];

            for (int i = 0; i < row; i++) {
                newStorageUnits[i] = this.storageUnits_[i];
            }


            // rows after the removed one shift down by one
            for (int i = (row + 1); i < this.storageUnits_.length; i++) {
                newStorageUnits[i - 1] = this.storageUnits_[i];
            }

            this.storageUnits_ = newStorageUnits;
            this.fireTableDataChanged();
        }


        /**
         * Writes in place without bounds checks, so the row must already exist.
         */
        public void replaceRow(int row, StorageUnitInfo storageUnit) {
            this.storageUnits_[row] = storageUnit;
            this.fireTableDataChanged();
        }


        /**
         * The column class comes from row 0's value. On an empty table, getValueAt throws and the
         * fallback Object class is used.
         */
        public Class getColumnClass(int c) {
            try {
                return getValueAt(0, c).getClass();
            } catch (Exception e) {
                return Object.class;
            }
        } // getColumnClass ()


        /**
         * Only model column 0 reports itself editable.
         */
        public boolean isCellEditable(int row, int column) {
            //Note that the data/cell address is constant,
            //no matter where the cell appears onscreen.
            if (column != 0) {
                return false;
            } else {
                return true;
            }
        }


        private StorageUnitInfo[] storageUnits_;
        private String[] columnHeaders;
        private final StunitPage stunitPage;
    }


    // Dialog for changing the properties of the selected storage unit
    public static class SUChangerDialog extends BaseDialog {


        /**
         * stunitPage is assigned before init, because init builds SUChangerPanel, which reads the
         * page's table and fields through this dialog. The dialogType argument is not read here.
         */
        public SUChangerDialog(StunitPage stunitPage, JDialog parent, String title, boolean fCAB, int dialogType) {
            super(parent, title, false, null);
            this.stunitPage = stunitPage;
            panel1 = new JPanel();
            setParentModal(fCAB);
            init();
            panel1.setVisible(true);
        }


        /**
         * The edit panel fills the first grid row and takes all spare space; the button panel sits
         * in the second row on the right with a 5-pixel margin.
         */
        private void init() {
            myPanel = new SUChangerPanel(this);

            JPanel buttonPanel = createButtonPanel(true, false);
            GridBagLayout gbl = new GridBagLayout();
            this.setLayout(gbl);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 0;
            gbc.insets.bottom = 0;
            gbc.insets.right = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbl.setConstraints(myPanel, gbc);
            this.add(myPanel);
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
            this.add(buttonPanel);
            // OK is made the default button here and again each time the dialog is shown.
            setDefaultButton(getButton("OK"));


            pack();
            // The listener re-shows the panel, re-focuses OK and re-packs the dialog on every
            // show.
            this.addComponentListener(new InnerComponentListener(this));
        }


        /**
         * Records the help topic, notifies action listeners with the command "help", then opens
         * the topic itself.
         */
        public void helpButton_clicked() {
            helpTopicInfo = new HelpTopicInfo(2, "SUChangeHelp");
            fireActionPerformed("help");

            Util.showHelpTopic("MM",
                               "SUChangeHelp",Util.getWindow(this));
        }


        /**
         * The new name is compared, case-sensitively, with the label of every unit in the portal's
         * list. A match shows an error and leaves the dialog open for another try. If the list is
         * null, the check is skipped.
         */
        public void okButton_clicked() {
            boolean duplicate = false;
            String storageunitnamestring;
            // Check if Storage Unit name is a duplicate

            storageunitnamestring = stunitPage.storageUnitField.getText();
            StorageUnitInfo[] sui = stunitPage.storageUnitPortal_.getStorageUnitList();
            if ( sui != null ) {
            	for( int x = 0; x < sui.length; x++ ){
            		if( storageunitnamestring.equals( sui[x].getLabel() ) ) {
            			duplicate = true;
            			break;
            		}
            	}
            }

            if ( duplicate ) {
                String errMessage = Util.format(
                                        vrts.nbu.admin.LocalizedConstants.ERROR_Exists_0_Choose_another_name,
                                        storageunitnamestring);
                AttentionDialog.showMessageDialog(
                      this, errMessage );

            } else {
                // The dialog is disposed before the values are read back; the page-owned fields
                // still hold their values after disposal.
                this.stunitPage.propertiesDialog.setVisible( false );
                this.stunitPage.propertiesDialog.dispose();
                // Stays disabled until the next selection change runs valueChanged again.
                this.stunitPage.propertiesButton_.setEnabled(false);

                // These setters change the table row's own object, because createGUI stored that
                // object in suInfo.
                this.stunitPage.suInfo.setLabel(this.stunitPage.storageUnitField.getText());
                boolean ondemandbool = this.stunitPage.onDemandOnly.isSelected();
                Boolean onDemandObject = new Boolean(ondemandbool);
                this.stunitPage.suInfo.setOnDemand(onDemandObject);

                // The spinner's int goes to a String and then to a Long; for example, 4 becomes
                // "4" and then 4L.
                String max = new Integer( this.stunitPage.maxConcDrivesSpinner.getCurrentValue()).toString();
                this.stunitPage.suInfo.setMaxConcurrentDrives(Long.valueOf(max));

                // only set the fragsize if the original supported it and the spinner changed it
                if ( (this.stunitPage.suInfo.getSUDataTypeID() ==
                          2) && (this.stunitPage.fragSizeChanged) ) {
                    // Example: the unit's type ID is 2 and maxFragBox is checked, so
                    // fragSizeChanged is true and the spinner value is written. If the box was
                    // left unchecked, the stored fragment size stays as it was.
                    max = new Integer( this.stunitPage.maxFragSpinner.getCurrentValue() ).toString();
                    this.stunitPage.suInfo.setMaxFragmentSize(Long.valueOf(max));
                }

                // only set the multiplexing per drive if the original supported it
                if ( (this.stunitPage.suInfo.getSUDataTypeID() ==
                          2) ) {
                    // Multiplexing is written for type ID 2 regardless of the check box.
                    max = new Integer( this.stunitPage.maxMultiSpinner.getCurrentValue() ).toString();
                    this.stunitPage.suInfo.setMaxMpx(Long.valueOf(max));
                }

                // replaceRow fires a data-changed event, so the label column and the Next state
                // are refreshed.
                this.stunitPage.myTableModel_.replaceRow(this.stunitPage.selectedRow, this.stunitPage.suInfo);
                this.stunitPage.table_.adjustColumnWidthsToPreferredSize();
            }
        }


        /**
         * Keeps the edit panel visible only while the dialog is shown, and restores the default
         * button, focus and size each time it appears.
         */
        static class InnerComponentListener extends ComponentAdapter {
            private final SUChangerDialog dialog;


            InnerComponentListener(SUChangerDialog sChangeDialog) {
                this.dialog = sChangeDialog;
            }


            public void componentHidden(ComponentEvent e) {
                this.dialog.myPanel.setVisible(false);
            }


            public void componentShown(ComponentEvent e) {
                this.dialog.myPanel.setVisible(true);

                // The OK button is looked up by its label text from the base dialog.
                JButton okButton = (JButton)(this.dialog.getButton("OK"));
                this.dialog.setDefaultButton(okButton);
                okButton.requestFocus();

                this.dialog.pack();
            }
        }


        private JPanel panel1;
        private SUChangerPanel myPanel;
        private final StunitPage stunitPage;



        /**
         * Builds the dialog's form from the page's suInfo, a north part for name, server, type and
         * on-demand and a south part for device details and limits, and switches the fragment-size
         * spinner on or off with maxFragBox.
         */
        public static class SUChangerPanel extends JPanel implements ActionListener {


            public SUChangerPanel(SUChangerDialog dialog) {
                this.dialog = dialog;
                borderLayout1 = new BorderLayout();
                createGUI();
            }


            void jbInit() throws Exception {
                setLayout(this.borderLayout1);
            }


            /**
             * Uses the first selected row, so at least one row must be selected; with none, the
             * array index throws. suInfo is set before the sub-panels are built because they all
             * read it.
             */
            private void createGUI() {
                setLayout(new BorderLayout(2, 2));
                int selectedRow[] = this.dialog.stunitPage.table_.getSelectedRows();
                StorageUnitInfo storageUnitInfo = this.dialog.stunitPage.myTableModel_.getRowObject(selectedRow[0]);
                this.dialog.stunitPage.suInfo = storageUnitInfo;
                this.add(BorderLayout.NORTH, createGeneralPanel());
            }


            private JPanel createGeneralPanel() {
                GridBagLayout gridbag1 = new GridBagLayout();
                GridBagLayout gridbag2 = new GridBagLayout();
                JPanel rv = new JPanel();
                rv.setLayout(new BorderLayout(2, 2));


                JPanel p1 = new JPanel();
                JPanel p2 = new JPanel();
                p1.setLayout(gridbag1);
                p2.setLayout(gridbag2);
                createNorthPanel(p1);
                createSouthPanel(p2);


                rv.add(BorderLayout.NORTH, p1);
                rv.add(BorderLayout.SOUTH, p2);

                return rv;
            }


            /**
             * Each spinner starts at the unit's stored value or, when that is null, at its
             * minimum: drives 1 to 20, multiplexing 1 to 32, fragment size 50 to 100000.
             */
            private void createSouthPanel(JPanel main) {
                main.setBorder(new TitledBorder(
                                   new EtchedBorder(),
                                   LocalizedConstants.LB_Properties));

                JLabel maxMuxPerDriveLabel = new JLabel(LBc_Max_multiplexing_per_drive);
                JLabel storageDeviceLabel = new JLabel( LBc_Storage_device );
                JLabel robotTypeLabel = new JLabel( LBc_Robot_type );
                JLabel maxConcurrentDriveLabel = new JLabel( LBc_Maximum_concurrent_drives );
                JLabel maxFragSizeLabel = new JLabel(LBc_Maximum_fragment_size);
                JLabel robotNumberLabel = new JLabel( LBc_Robot_number );
                JLabel stDensityLabel = new JLabel( vrts.nbu.LocalizedConstants.LBc_Density );

                int MINMAXCONCDRIVES = 1;
                int MAXMAXCONCDRIVES = 20;
                int maxconcurrentdrivesspincrement = 1;
                int temppos = MINMAXCONCDRIVES;
                int START_POS;
                if ( this.dialog.stunitPage.suInfo.getMaxConcurrentDrives() == null ) {
                    START_POS = 1;
                } else {
                    START_POS = this.dialog.stunitPage.suInfo.getMaxConcurrentDrives().intValue();
                }

                this.dialog.stunitPage.maxConcDrivesSpinner = new AutoNumberSpinner(10, START_POS, MINMAXCONCDRIVES,
                        MAXMAXCONCDRIVES);

                int MINMPX = 1;
                int MAXMPX = 32;
                temppos = MINMPX;
                int START_MPX;
                if ( this.dialog.stunitPage.suInfo.getMaxMpx() == null ) {
                    START_MPX = 1;
                } else {
                    START_MPX = this.dialog.stunitPage.suInfo.getMaxMpx().intValue();
                }

                this.dialog.stunitPage.maxMultiSpinner = new AutoNumberSpinner(10, START_MPX, MINMPX, MAXMPX);

                int MINFRAGSIZE = 50;
                int MAXFRAGSIZE = 100000;
                int START_FRAG;
                if ( this.dialog.stunitPage.suInfo.getMaxFragmentSize() == null ) {
                    START_FRAG = MINFRAGSIZE;
                } else {
                    START_FRAG = this.dialog.stunitPage.suInfo.getMaxFragmentSize().intValue();
                }
                this.dialog.stunitPage.maxFragSpinner = new AutoNumberSpinner(10, START_FRAG, MINFRAGSIZE,
                        MAXFRAGSIZE);

                // getSelectedRow gives the first selected row, which is the same row createGUI
                // used.
                this.dialog.stunitPage.selectedRow = this.dialog.stunitPage.table_.getSelectedRow();

                String stDeviceTypeName = new String("");
                // Example: robot type name "R", robot number 3 and density name "D" give the
                // device text "R(3) D". An empty or null robot type clears robotic and gives a
                // prefix of "Standalone - ".
                String det = this.dialog.stunitPage.suInfo.getRobotTypeDisplayName(true);
                this.dialog.stunitPage.robotOrdinal = this.dialog.stunitPage.suInfo.getRobotTypeOrdinal();
                if ((det == null) || det.equals("")) {
                    this.dialog.stunitPage.robotic = false;
                    det = "NONE - Non Robotic";
                    stDeviceTypeName = "Standalone - ";
                } else {
                    stDeviceTypeName = det;
                }

                String robotnostring = "";
                // A null robot number leaves both the number field and its part of the device text
                // empty.
                Integer r = this.dialog.stunitPage.suInfo.getRobotNumber();
                if ( r != null ) {
                    robotnostring = this.dialog.stunitPage.suInfo.getRobotNumber().toString();
                    String rn = new String("(");
                    rn = rn.concat(robotnostring).concat(") ");
                    stDeviceTypeName = stDeviceTypeName.concat( rn );
                }


                String stDensityString = this.dialog.stunitPage.suInfo.getDensityTypeDisplayName(true);
                stDeviceTypeName = stDeviceTypeName.concat( stDensityString );

                this.dialog.stunitPage.storageDeviceField.setText(stDeviceTypeName);
                this.dialog.stunitPage.storageDeviceField.setEditable(false);
                main.add(storageDeviceLabel,
                         new GridBagConstraints(
                             0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(13, 18, 0, 37), 49, -2));
                main.add(this.dialog.stunitPage.storageDeviceField,
                         new GridBagConstraints(
                             0, 1, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 18, 0, 43), 303, 0));


                // All device description fields are read-only; only the name, on-demand box and
                // limit spinners can be edited.
                this.dialog.stunitPage.robotTypeField.setText(det);
                this.dialog.stunitPage.robotTypeField.setEditable(false);
                main.add(robotTypeLabel,
                         new GridBagConstraints(
                             0, 2, 2, 1,	0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(9, 18, 0, 37), 70, -2));

                main.add(this.dialog.stunitPage.robotTypeField,
                         new GridBagConstraints(
                             0, 3, 4, 1,	1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 18, 0, 43), 303, 0));

                this.dialog.stunitPage.densityField.setText(this.dialog.stunitPage.suInfo.getDensityTypeDisplayName(true));
                this.dialog.stunitPage.densityOrdinal = this.dialog.stunitPage.suInfo.getDensityTypeOrdinal();
                this.dialog.stunitPage.densityField.setEditable(false);
                main.add(stDensityLabel,
                         new GridBagConstraints(
                             0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(12, 18, 0, 37), 92, -2));
                main.add(this.dialog.stunitPage.densityField,
                         new GridBagConstraints(
                             0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 18, 0, 9), 157, 0));

                this.dialog.stunitPage.robotNumberField.setText(robotnostring);
                this.dialog.stunitPage.robotNumberField.setEditable(false);
                main.add(robotNumberLabel,
                         new GridBagConstraints(
                             2, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(12, 7, 0, 40), 53, -2));
                main.add(this.dialog.stunitPage.robotNumberField,
                         new GridBagConstraints(
                             2, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 7, 0, 128), 41, 0));

                // Max concurrent drives label fields1
                main.add(maxConcurrentDriveLabel,
                         new GridBagConstraints(
                             0, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(9, 18, 0, 0), 15, -2));
                // Max multiplexer label fields2
                main.add(maxMuxPerDriveLabel,
                         new GridBagConstraints(
                             0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(9, 18, 0, 32), 13, 12));
                // Each dialog starts with the box unchecked and the spinner disabled. Removing
                // earlier SUChangerPanel listeners keeps panels from closed dialogs from reacting
                // to clicks on this shared box.
                this.dialog.stunitPage.maxFragBox.setSelected(false);
                ActionListener[] oldListeners = this.dialog.stunitPage.maxFragBox.getActionListeners();
                for (int i = 0; i < oldListeners.length; i++) {
                    if (oldListeners[i] instanceof SUChangerPanel) {
                        this.dialog.stunitPage.maxFragBox.removeActionListener(oldListeners[i]);
                    }
                }
                this.dialog.stunitPage.maxFragBox.addActionListener(this);
                setSpinnerEnabled(false);


                main.add(this.dialog.stunitPage.maxFragBox,
                         new GridBagConstraints(
                             2, 8, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                             new Insets(9, 7, 0, 0), 0, 4));
                // Max fragment size3
                main.add(maxFragSizeLabel,
                         new GridBagConstraints(
                             3, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                             new Insets(9, 6, 0, 13), 18, 12));

                // Max fragment size spinbox only for data type 2
                if ( this.dialog.stunitPage.suInfo.getSUDataTypeID() == 2 ) {
                    // The fragment-size and multiplexing spinners are added only for type ID 2,
                    // which matches the condition okButton_clicked uses before writing them.
                    main.add(this.dialog.stunitPage.maxFragSpinner,
                             new GridBagConstraints(
                                 2, 9, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                 new Insets(0, 7, 71, 128), 41, 0));
                }

                // Max concurrent drive spinbox fields
                main.add(this.dialog.stunitPage.maxConcDrivesSpinner,
                         new GridBagConstraints(
                             0, 7, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 18, 0, 124), 42, 0));

				// Max multiplexer spinbox fields
                if ( this.dialog.stunitPage.suInfo.getSUDataTypeID() == 2 ) {
                    main.add(this.dialog.stunitPage.maxMultiSpinner,
                         new GridBagConstraints(
                             0, 9, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                             new Insets(0, 18, 71, 122), 44, 0));
                }
            }


            /**
             * Only the storage unit name field stays editable; the media server and type fields
             * are set read-only.
             */
            private void createNorthPanel(JPanel north) {
            	JLabel storageUnitLabel = new JLabel(LBc_Storage_unit_name);
            	JLabel storageUnitTypeLabel = new JLabel(LBc_Storage_unit_type);
            	JLabel mediaServerLabel = new JLabel(LBc_Media_server);
            	JLabel onDemandLabel = new JLabel( LB_On_demand_only );
            	this.dialog.stunitPage.storageUnitField.setText(this.dialog.stunitPage.suInfo.getLabel());

            	// label 1
            	north.add(storageUnitLabel,
            			new GridBagConstraints(
            					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            					new Insets(19, 18, 0, 38), 54, -2));  
            	// field 1
            	north.add(this.dialog.stunitPage.storageUnitField,
            			new GridBagConstraints(
            					0, 1, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            					new Insets(0, 18, 0, 128), 257, 0));  
            	// label 2
            	north.add(mediaServerLabel,
            			new GridBagConstraints(
            					0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            					new Insets(10, 18, 0, 37), 79, -2));  
            	// field 2
            	this.dialog.stunitPage.mediaServerField.setText(this.dialog.stunitPage.suInfo.getMediaServerName() );
            	this.dialog.stunitPage.mediaServerField.setEditable(false);
            	north.add(this.dialog.stunitPage.mediaServerField,
            			new GridBagConstraints(
            					0, 3, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            					new Insets(0, 18, 0, 128), 257, 0));  
            	// label 3
            	north.add(storageUnitTypeLabel,
            			new GridBagConstraints(
            					0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            					new Insets(0, 18, 0, 37), 54, -2));
            	
            	// field 3
            	this.dialog.stunitPage.suTypeField.setText(this.dialog.stunitPage.suInfo.getSUType().getDisplayName());
            	this.dialog.stunitPage.suTypeField.setEditable(false);
            	north.add(this.dialog.stunitPage.suTypeField,
            			new GridBagConstraints(
            					0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            					new Insets(6, 18, 0, 10), 204, 0));
            	
            	// A null on-demand value counts as false. A unit already on-demand shows a
            	// checked, disabled box, so this dialog can turn on-demand on but never off.
            	boolean OnDemandValue=false;
            	if (this.dialog.stunitPage.suInfo.getOnDemand() != null) 
            	{
            	OnDemandValue = this.dialog.stunitPage.suInfo.getOnDemand();
            	}
            	this.dialog.stunitPage.onDemandOnly.setEnabled(!OnDemandValue);
            	this.dialog.stunitPage.onDemandOnly.setSelected(OnDemandValue);
            	
            	north.add(this.dialog.stunitPage.onDemandOnly,
            			new GridBagConstraints(
            					2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
            					new Insets(0, 0, 0, 0), -3, 4));
            	
            	north.add(onDemandLabel,
            			new GridBagConstraints(
            					3, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            					new Insets( 9, 0, 0, 0 ), 58, -2));
            }


            /**
             * Re-sends the event with this panel as its source, keeping the original ID and
             * command.
             */
            void sendActionEvent(ActionEvent ae) {
                if (this.dialog.stunitPage.actionListener == null) {
                    return;
                } else {
                    this.dialog.stunitPage.actionListener.actionPerformed
                        (new ActionEvent(this, ae.getID(), ae.getActionCommand()));
                }
            }


            /**
             * Any action from maxFragBox re-derives the spinner state from the box's current check
             * mark.
             */
            public void actionPerformed(ActionEvent ae) {
                Object source = new Object();
                source = ae.getSource();

                setSpinnerEnabledState();
            }


            private void setSpinnerEnabledState() {
                setSpinnerEnabled(!isCurrentValueInfinity());
            }


            /**
             * Enabling the spinner also sets fragSizeChanged, so an enabled spinner's value is
             * written on OK even if the user never changed it.
             */
            private void setSpinnerEnabled(boolean enable) {
                this.dialog.stunitPage.maxFragSpinner.setEnabled(enable);
                this.dialog.stunitPage.fragSizeChanged = enable;
            }


            /**
             * Example: the box is unchecked and infinity is allowed, so this returns true and the
             * spinner is disabled. Checking the box makes it false, which enables the spinner.
             */
            public boolean isCurrentValueInfinity() {
                return !(this.dialog.stunitPage.maxFragBox == null) &&
                       isInfinityAllowed() &&
                       !this.dialog.stunitPage.maxFragBox.isSelected();
            }


            public boolean isInfinityAllowed() {
                return this.dialog.stunitPage.infinityAllowed_;
            }


            private BorderLayout borderLayout1;
            private final SUChangerDialog dialog;
        }
    }
}
