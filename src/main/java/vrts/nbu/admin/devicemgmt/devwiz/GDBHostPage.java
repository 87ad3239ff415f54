package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.ServerPacket;

public class GDBHostPage extends DeviceWizardPanel implements ExecuteWizardPanel, DocumentListener, ActionListener {

    private MultilineLabel      label1_, label2_;
    private LightComboBox       hostChoice_;
    private WizardHostInfo[]    deviceHosts_ = null;
    private Vector              gdbHosts_    = null;
    private UIArgumentSupplier  uiArgumentSupplier_  = null;
    private HelpTopicInfo	helpTopicInfo_ = null;

    /**
     * A page to ask the user for the global db host.
     */
    public GDBHostPage(DefaultWizardPanelArgSupplier wizSupplier, UIArgumentSupplier uiArgSupplier) {

        super(11,
              wizSupplier,
	      LocalizedConstants.LB_GDBHostPage_0,
	      LocalizedConstants.LB_GDBHostPage_0b,
              false);

	  uiArgumentSupplier_ = uiArgSupplier;

        // For debugging.
	    debugHeader_ = "DEVWIZ.GDBHostPage";
    }

    /**
     * Creates the main panel.
     */
    protected Component  	createMainPanel() {

        JPanel              mainPanel = new JPanel();

        hostChoice_ = new LightComboBox();
        hostChoice_.setEditable(true);

        LightImageCanvas        imageCanvas = new LightImageCanvas(DeviceWizardPanel.getWarningImage(), this);

        label1_ = new MultilineLabel(LocalizedConstants.LB_GDBHostPage_1);
        label2_ = new MultilineLabel(LocalizedConstants.LB_GDBHostPage_2);

        JPanel          allPanel = new JPanel();
        allPanel.setLayout(new GridBagLayout());

        mainPanel.setLayout(new GridBagLayout());

        JPanel	panel1 = new JPanel();
        panel1.setBorder(new CompoundBorder(new EmptyBorder(2,2,2,2),
					    new BevelBorder(BevelBorder.LOWERED)));

        panel1.setLayout(new GridBagLayout());
        constrain(imageCanvas, panel1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    new Insets(8,8,8,8), 0, 0, 1, 1);
        constrain(label1_, panel1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(8,0,8,8), 1, 0, 0, 1);

        constrain(panel1, allPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0,0,12,0), 1, 0, 0, 1);

        constrain(label2_, allPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0,0,0,0), 1, 0, 0, 1);

        constrain(hostChoice_, allPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(8,8,0,0), 0.5, 1, 0, 0);

        constrain(allPanel, mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(0,0,0,20), 1, 1, 0, 0);

        return mainPanel;
    }

    /**
     * Initialize the panel.
     *
     * The <CODE>java.util.Vector</CODE> which is passed in is a list
     *  or <CODE>java.lang.String</CODE>s,
     * each of which is the name of an NBU host that can act as the Global DB Host.
     * If it is not a Vector, the code fails.
     */
    public void initialize(Object obj) {

	// Remove listener so it doesn't change value temporarily
	hostChoice_.removeActionListener(this);
        Document doc = ((JTextField)hostChoice_.getEditor().getEditorComponent()).getDocument();
        doc.removeDocumentListener(this);
	hostChoice_.removeAllItems();

        if (!(obj instanceof Vector)) {

            errorPrint("initialized(): ERROR - obj is not a Vector");
            return;
        }

        gdbHosts_ = (Vector)obj;
        Enumeration     e = gdbHosts_.elements();

        while (e.hasMoreElements())
            hostChoice_.addItem((String)e.nextElement());

        hostChoice_.addActionListener(this);
        doc.addDocumentListener(this);
	setEnabled(8102, (hostChoice_.getSelectedItem() != null));

        deviceHosts_ = getScanHosts();
    }

    /**
     * DocumentLister methods.
     */
    public void     changedUpdate(DocumentEvent evt) {  hostFieldChanged(); }
    public void     insertUpdate(DocumentEvent evt) {  hostFieldChanged(); }
    public void     removeUpdate(DocumentEvent evt) {  hostFieldChanged(); }

    /**
     * Method to process a change in the host field, either a key press or a selection.
     */
    private void	hostFieldChanged() {

        if (hostChoice_.isVisible()) {

            String      gdbHost = (String)hostChoice_.getEditor().getItem();
            boolean     gdbHostValid = !Util.isBlank(gdbHost);
            if (gdbHostValid != nextButton.isEnabled()) {

                nextButton.setEnabled(gdbHostValid);
            }
        }
    }

    /**
     * ActionListener method.
     *
     * This method will be called when a host is selected from the list
     * or when the the text in the combo box changes.
     */
    public void     actionPerformed(ActionEvent evt) {

        String      typed  = (String)hostChoice_.getEditor().getItem();
        String      chosen = (String)hostChoice_.getSelectedItem();
        if (typed != null && chosen != null && !typed.equals(chosen)) {

            hostChoice_.getEditor().setItem(chosen);
        }

        hostFieldChanged();
    }

    /**
     * Validate the field.
     *
     * If it is not a valid host, report the error and do not let the user proceed.
     * If it is valid, change the global host database to be this node.
     */
    public boolean nextClicked() {

        boolean             goToNextPage  = true;
        int                 numSuccesses  = 0;

        // Get the value from the field.
        String              gdbHost       = (String)hostChoice_.getEditor().getItem();

        // Set wait cursors.
        Cursor              wizardCursor  = getCursor();
        Cursor              hostCursor    = hostChoice_.getCursor();
        setWizardCursor(WAIT_CURSOR);
        hostChoice_.setCursor(WAIT_CURSOR);

        // Is this a valid host ?
        if (!isValidGDBHost(gdbHost)) {

            hostChoice_.setCursor(hostCursor);
            setWizardCursor(wizardCursor);
            setEnabled(8102, false);
            hostChoice_.requestFocus();
            return false;
        }

        if (doDebug_) debugPrint("nextClicked(): changing global db host to " + gdbHost);

        // Change the global db host on all scan hosts.
        int         numHosts      = (deviceHosts_ == null) ? 0 : deviceHosts_.length;
        String      thisHost      = null;
        for (int i = 0; i < numHosts; i++) {

            // Get the host name.
            thisHost = deviceHosts_[i].getHostname();
            if(Util.isBlank(thisHost))
                continue;

            // Already the right value?
            String      originalGDBHost = getOriginalGlobalDBHost(thisHost);
            if (HostnameValidator.isSameHost(gdbHost, originalGDBHost)) {
                if (doDebug_) debugPrint("nextClicked(): " + thisHost + "'s global DB host is already set to " + gdbHost);
            }
            else {
                if (doDebug_) debugPrint("nextClicked(): changing " + thisHost + "'s global db host from " + originalGDBHost + " to " + gdbHost);
                goToNextPage = setGlobalDBHost(thisHost, gdbHost, true);
                if (!goToNextPage)
                    break;
                else
                    numSuccesses++;     // We use this for error recovery, see below.
            }
        }

        // Now, communicate hosts to back up.
        if (goToNextPage) {

            debugPrint("nextClicked(): getting hosts to back up");
            String[]    hostsToBackUp = getDeviceHostnames(deviceHosts_[0].getHostname(), gdbHost);

            // Make sure there wasn't a problem.
            if (getDataLoadInterrupted() || getErrorDuringDataLoad()) {

                goToNextPage = false;
            }
            else {

                // Remember this.
                setHostsToBackUp(hostsToBackUp);
            }
        }

        // Final check before going to the next page.
        if (goToNextPage) {

            setCanUndoChanges(true);
            DeviceWizardPanel.setGlobalDBHostname(gdbHost);
        }

        // Was there an error?  Let's back out the changes we made.
        else if (numSuccesses > 0) {
            if (doDebug_) debugPrint("nextClicked(): restoring gdb hosts");
            Dialog d = Util.getDialog(this);
            (new AttentionDialog(
                d,
                LocalizedConstants.LB_Restoring_gdb_hosts,
                (String) null
            )).setVisible(true);
            restoreOrigGlobalDBHosts();
        }

        // Restore cursors.
        setWizardCursor(wizardCursor);
        hostChoice_.setCursor(hostCursor);
        return goToNextPage;
    }

    /**
     * Start the device configuration process.
     *
     * This can be executed in the same thread as the calling method.
     */
    public void startExecution() {
               // Make the Next button the default button.
        getRootPane().setDefaultButton(nextButton);
    }

    /**
     */
    public int getNextPanel() {

        int         next = 5;

        if (getNDMPScan())
            next = 2;

        else if (getACSScan())
            next = 3;

        else if (getTLMScan())
            next = 4;

        return next;
    }

    public Object getNextArgument() {

        return null;
    }

//-----------------------------------------------------------------------------

    /**
     * Method to return the topic to go to in the on-line help.
     */
    public boolean helpPageAvailableHere() {

        return true;
    }

    public HelpTopicInfo  getHelpTopicInfo() {
        String category = "Wizard";
        if ( helpTopicInfo_ == null)
          helpTopicInfo_ = new HelpTopicInfo(category, "MMDevWizGDBHostHelp");
      return helpTopicInfo_;
    }

//-----------------------------------------------------------------------------
//                              PRIVATE METHODS

    /**
     * Is the given host a valid NBU gdb host?
     */
    private boolean     isValidGDBHost(String host) {

        // Check the host name for valid characters.
        boolean         blankName = Util.isBlank(host);

        if (blankName || !getHostnameValidator().isValid(host)) {

            beep();
            if (blankName)
                displayErrorMessage(LocalizedConstants.ERRORMSG_BLANK_HOSTNAME);
            else
                displayErrorMessage(LocalizedConstants.ERRORMSG_INVALID_HOST);
            return false;
        }

        // Check that a server packet is returned and version matches with Console
        ServerPacket     svrPkt = verifyMMReleaseVersion(host, DeviceWizardPanel.getHostAgent(), true);
        if (isError(svrPkt)) {
            beep();
            displayErrorMessage(svrPkt.getMessages()[0]);
            return false;
        }

        return true;
    }
}
