package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;

/**
 * A dialog to add a new device host name.
 */
public final class DeviceHostDialog
    extends CommonBaseDialog
    implements LocalizedConstants
{

    /**
     * Null in add mode; set only by initialize(WizardHostInfo, boolean).
     */
    private WizardHostInfo hostInfo_;
    private CommonTextField textField_;
    private JCheckBox ndmpCheckBox_;
    private JCheckBox acsCheckBox_;
    private JCheckBox tlmCheckBox_;
    private boolean okPressed_;

    /**
     * 
     * @param parent
     */
    public DeviceHostDialog(Dialog parent) {
	// Construct the base class
	super(parent, DG_NEW_DEVICE_HOST, true, null);
	
	// Construct the rest of the dialog
	init();
	// Sizing happens before initialize(), which needs the widgets built by init().
	pack();
	initialize();
    }

    private void init() {
	// Set the layout for the dialog
	setLayout(new BorderLayout(0, 0));

	// Apply the border to the top-most panel
	JPanel contentPanel = new JPanel(new BorderLayout(0, 8));
	contentPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

	// Set main panel
	contentPanel.add(createMainPanel(), BorderLayout.CENTER);

	// Add in the buttons
	contentPanel.add(createButtonPanel(true, false), BorderLayout.SOUTH);

	setContentPane(contentPanel);
	setSize(getPreferredSize());
    }

    // Initialize a add host dialog
    protected void initialize() {
	setTitle(DG_NEW_DEVICE_HOST);
	// Add mode: empty editable name and every box enabled and cleared. updateHostInfo() must not
	// be called in this mode because hostInfo_ is null.
	okPressed_ = false;
	hostInfo_ = null;
	textField_.setText("");
	textField_.setEditable(true);
	textField_.requestFocus();
	ndmpCheckBox_.setEnabled(true);
	acsCheckBox_.setEnabled(true);
	tlmCheckBox_.setEnabled(true);
	ndmpCheckBox_.setSelected(false);
	acsCheckBox_.setSelected(false);
	tlmCheckBox_.setSelected(false);
    }

    // Change a device host
    /**
     * 
     * @param hostInfo
     * @param ndmpEditable
     */
    protected void initialize(WizardHostInfo hostInfo, boolean ndmpEditable) {
	setTitle(DG_CHANGE_DEVICE_HOST);
	hostInfo_ = hostInfo;
	textField_.setText(hostInfo.getHostname());
	// Change mode: the host name cannot be edited; only the scan flags can change.
	textField_.setEditable(false);
	ndmpCheckBox_.setSelected(hostInfo.getNDMPScan());
	acsCheckBox_.setSelected(hostInfo.getACSScan());
	tlmCheckBox_.setSelected(hostInfo.getTLMScan());
	// If the media server is at release 500000 or higher, it's OK to let the user
	// modify the NDMP, ACS, and TLM checkboxes; the NDMP checkbox is only
	// enabled when ndmpEditable is set.
	if (hostInfo.getHostInfo().getMMReleaseVersionNumber() >= 500000) {
	    if (ndmpEditable)
		ndmpCheckBox_.setEnabled(true);
	    else
		ndmpCheckBox_.setEnabled(false);
	    acsCheckBox_.setEnabled(true);
	    tlmCheckBox_.setEnabled(true);
	}
	else {
	    // Below 500000 all three boxes are locked, even when ndmpEditable is true. For example, a
	    // release of 450000 leaves them disabled.
	    ndmpCheckBox_.setEnabled(false);
	    acsCheckBox_.setEnabled(false);
	    tlmCheckBox_.setEnabled(false);
	}
    }

    protected void okButton_clicked() {
	// Set before hiding so that doOperation() reports true after the modal dialog returns. Closing
	// any other way leaves it false.
	okPressed_ = true;
	setVisible(false);
    }

    /**
     * Overrides - this method is called when the help button is clicked.
     */
      public void helpButton_clicked() {
	  Util.showHelpTopic(
	      "Wizard", "MMDevWizAddChgHosts",
	      Util.getWindow(this));
      }  // helpButton_clicked

    /**
     * 
     * @return
     */
    protected boolean doOperation() {
	return(okPressed_);
    }

    /**
     * 
     * @return
     */
    private Component createMainPanel() {
	JPanel mainPanel = new JPanel(new BorderLayout());
	mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

	textField_ = new CommonTextField();
	JPanel panel = new JPanel(new BorderLayout());
	panel.add(new JLabel(MMLocalizedConstants.LBc_Device_host),
		  BorderLayout.NORTH);
	panel.add(textField_, BorderLayout.CENTER);

	JPanel panel1 = new JPanel(new StackLayout(1));
	panel1.setBorder(new TitledBorder(new EtchedBorder(),
				      LB_Administrator_Assisted_Discovery));

	// All three boxes are created here because both initialize methods, getHostInfo() and
	// updateHostInfo() read them.
	ndmpCheckBox_ = new JCheckBox(LB_NDMP_server);
	acsCheckBox_ = new JCheckBox(LB_ACS_robot);
	tlmCheckBox_ = new JCheckBox(LB_TLM_robot);
	panel1.add(new JLabel(LBc_This_device_host_controls), "LEFT");
	panel1.add(ndmpCheckBox_, "LEFT");

	mainPanel.add(panel, BorderLayout.NORTH);
	mainPanel.add(panel1, BorderLayout.CENTER);
	return(mainPanel);
    }

    /**
     * 
     * @return
     */
    protected CommonTextField getTextField() {
	return(textField_);
    }

    /**
     * 
     * @return
     */
    protected WizardHostInfo getHostInfo() {
	// Always builds a new object from the trimmed text, so "  host " becomes "host" and hostInfo_
	// is left untouched.
	WizardHostInfo hostInfo = new WizardHostInfo(textField_.getText().trim());
	hostInfo.setNDMPScan(ndmpCheckBox_.isSelected());
	hostInfo.setACSScan(acsCheckBox_.isSelected());
	hostInfo.setTLMScan(tlmCheckBox_.isSelected());

	return(hostInfo);
    }

    protected void updateHostInfo() {
	// Writes the flags back into the object passed to initialize(WizardHostInfo, boolean); the
	// host name is unchanged.
	hostInfo_.setNDMPScan(ndmpCheckBox_.isSelected());
	hostInfo_.setACSScan(acsCheckBox_.isSelected());
	hostInfo_.setTLMScan(tlmCheckBox_.isSelected());
    }
}
