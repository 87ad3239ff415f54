/*
 * Offers to create a disk storage unit on the wizard's host and sends it to the server when the
 * user moves on. createMainPanel builds a checkbox, a path text field and explanatory labels, and
 * initialize resets them each time the page is shown. Checkbox clicks and text edits both drive
 * whether NEXT (button 8102) is enabled. On NEXT, nextClicked builds a StorageUnitInfo from the
 * hostname and typed path and sends it through a storage unit agent fetched on first use. A server
 * status meaning the name is already in use still lets the wizard advance.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitType;
import vrts.nbu.admin.icache.StorageUnitTypeAgent;

public class DiskStunitPage extends
    DeviceWizardPanel implements
    ExecuteWizardPanel,
    TextListener,
    ActionListener
{
    /**
     * When true, setEnabled only logs which button would change instead of forwarding to the
     * parent; nothing in the class sets it.
     */
    private static boolean testingOnly_ = false;
    /**
     * Both agents stay null until the first nextClicked with the checkbox selected outside
     * complete simulation, and are reused after that.
     */
    private StorageUnitAgent suAgent_ = null;
    private StorageUnitTypeAgent suTypeAgent_ = null;
    private JCheckBox checkbox_;
    private MultilineLabel label1_, label2_, label3_;
    private CommonTextField textField_;
    private UIArgumentSupplier frameworkArgSupplier_;
    /**
     * First entry of the valid storage unit type data, fetched alongside the agents; it stays null
     * under complete simulation.
     */
    private StorageUnitType diskSUType_;
    /**
     * Built on the first getHelpTopicInfo call and returned on every later one.
     */
    private HelpTopicInfo helpTopicInfo_ = null;


    public DiskStunitPage(
	DefaultWizardPanelArgSupplier panelArgSupplier,
        UIArgumentSupplier frameworkArgSupplier
    ) {
	super(
	    10,
	    panelArgSupplier,
	    LocalizedConstants.LB_PanelD8_0,
	    LocalizedConstants.LB_PanelD8_0b,
	    true
	);

	debugHeader_ = "DEVWIZ.DiskStunitPage";

	// Save the framework argument supplier.
	//
	frameworkArgSupplier_ = frameworkArgSupplier;
    }


    /**
     * Create the main panel for this wizard panel.
     */
    protected java.awt.Component createMainPanel() {
	JPanel panel = new JPanel();
	checkbox_  = new JCheckBox(
	    LocalizedConstants.LB_PanelD8_Checkbox);
	// Each checkbox click reaches actionPerformed, which recomputes the text field and NEXT
	// states.
	checkbox_.addActionListener(this);
	textField_ = new CommonTextField(30);

	LightImageCanvas imageCanvas =
	    new LightImageCanvas(
		DeviceWizardPanel.getWarningImage(), this);
	label1_ = new MultilineLabel(LocalizedConstants.FMT_PanelD8_1_BS);
	label2_ = new MultilineLabel(LocalizedConstants.LB_PanelD8_2);
	label3_ = new MultilineLabel(LocalizedConstants.LB_PanelD8_3);
	// label2_ sits beside the warning image, so its width leaves room for the image plus 60
	// pixels; with a preferred width of 500 and a 32-pixel image it gets 408.
	label2_.setSize(
	    getPreferredWidth() - imageCanvas.getSize().width - 60,
	    1 );

	label1_.setSize(getPreferredWidth(), 1);
	label3_.setSize(getPreferredWidth(), 1);

	JPanel inlinePanel = new JPanel();
	inlinePanel.setBorder(
	    new CompoundBorder(
		new EmptyBorder(2, 2, 2, 2),
		new BevelBorder(BevelBorder.LOWERED)));
	inlinePanel.setLayout(new GridBagLayout());

	DeviceWizardPanel.constrain(
	    imageCanvas,
	    inlinePanel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(8, 8, 8, 8),
	    0.0, 0.0,
	    1, 1);

	DeviceWizardPanel.constrain(
	    label2_,
	    inlinePanel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(8, 0, 8, 8),
	    1.0, 0.0,
	    0, 1);

	panel.setLayout(new GridBagLayout());
	DeviceWizardPanel.constrain(
	    label1_,
	    panel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(0, 0, 0, 20),
	    1.0, 0.0,
	    0, 1);

	DeviceWizardPanel.constrain(
	    inlinePanel,
	    panel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(8, 0, 12, 0),
	    1.0, 0.0,
	    0, 1);

	DeviceWizardPanel.constrain(
	    checkbox_,
	    panel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(0, 0, 0, 0),
	    1.0, 0.0,
	    0, 1);
	DeviceWizardPanel.constrain(
	    label3_,
	    panel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(0, 22, 0, 0),
	    1.0, 0.0,
	    0, 1);
	DeviceWizardPanel.constrain(
	    textField_,
	    panel,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(0, 22, 0, 0),
	    1.0, 1.0,
	    0, 1);

	return panel;
    }


    /**
     * Runs each time the page is entered and resets the page to its default choice, so earlier
     * input does not carry over.
     */
    public void initialize(Object arg) {
        String[] label1args = new String[1];

	label1args[0] = DeviceWizardPanel.getHostname();
	// Only the business server text is a format string; it gets the hostname as its one argument,
	// while the other text is used as is.
	if (DeviceWizardPanel.isBusinesServer()) {
	    label1_.setText(
		format(LocalizedConstants.FMT_PanelD8_1_BS,
		label1args));
	} else {
	    label1_.setText(LocalizedConstants.LB_PanelD8_1_DC);
	}

	// Select the default
	//
	checkbox_.setSelected(DeviceWizardPanel.isBusinesServer());
	// Enables the text field to match the new checkbox default before the field is cleared.
	updateEnabledStates();
	// The listener is detached around the reset so clearing the field does not reach
	// textValueChanged, then reattached for the user's typing.
	textField_.removeTextListener(this);
	textField_.setText("");
	textField_.addTextListener(this);

	// Disable the NEXT button if the checkbox is selected.
	//
	setEnabled(8102, !checkbox_.isSelected());
    }


    /**
     * In test mode, ids 8100 to 8104 are mapped to button names for the log; any other id is
     * logged as unknown and nothing else happens.
     */
    public void setEnabled(int buttonIdentifier, boolean enabledFlag)
    {
	if (testingOnly_) {
	    String enableStr, buttonStr = null;

	    enableStr = (enabledFlag ? "enabling" : "disabling");
	    switch (buttonIdentifier) {
	      case 8100:
		buttonStr = "HELP";
		break;
	      case 8101:
		buttonStr = "CANCEL";
		break;
	      case 8102:
		buttonStr = "NEXT";
		break;
	      case 8103:
		buttonStr = "BACK";
		break;
	      case 8104:
		buttonStr = "FINISH";
		break;
	      default:
		errorPrint(
		    "setEnabled(button=" + buttonIdentifier
		    + "," + enabledFlag
		    + "): ERROR - unknown button."
		);
		return;
	    }
	    errorPrint(
		"setEnabled(): " + enableStr + " the "
		+ buttonStr + " button"
	    );
	} else {
	    // If not testing, simply call the parent.
	    //
	    super.setEnabled(buttonIdentifier, enabledFlag);
	}
    }


    public void textValueChanged(TextEvent e) {
	// Only a visible field changes NEXT: any non-blank text enables it and blank text disables it.
	if (textField_.isVisible()) {
	    boolean isBlank;

	    isBlank = Util.isBlank(textField_.getText());
	    setEnabled(
		8102,
		!isBlank
	    );

	    if (!isBlank) {
		textField_.requestFocus();
	    }
	}
    }
   

    /**
     * Create a storage unit when the user clicks Next.
     */
    public boolean nextClicked() {
	// Nothing to create if the checkbox is not selected.
	//
	if (!checkbox_.isSelected()) {
	    // With the checkbox cleared nothing is created and the wizard may move on.
	    return true;
	}

	// Create a storage unit using the storage unit agent.
	//
	boolean status = true;
	// The return value tells the wizard whether to advance; it is false only when the server
	// reports a failure other than status 242, and the blank-input checks below log and return
	// true.
	String path = textField_.getText();
	String logicalHostname = DeviceWizardPanel.getHostname();
	// The storage unit's logical host and its media server are both the wizard's current host.
	String mediaServerName = DeviceWizardPanel.getHostname();
	// For a hostname of "alpha.corp" this gives "alpha-" followed by the localized disk suffix.
	String suName = getDefaultStunitName(logicalHostname);
	int debugLevel = 4;
	boolean doDebug = Debug.doDebug(debugLevel);

	if (Util.isBlank(logicalHostname)) {
	    errorPrint(
		"nextClicked(): ERROR - " + LocalizedConstants.ERRORMSG_BLANK_HOSTNAME
	    );
	    return status;
	}
	
	if (Util.isBlank(path)) {
	    errorPrint(
		"nextClicked(): ERROR - " + LocalizedConstants.ERRORMSG_INVALID_PATH
	    );
	    return status;
	}

	if (Util.isBlank(suName)) {
	    errorPrint(
		"nextClicked(): ERROR - null/blank stunit_name arg."
	    );
	    return status;
	}
	
	// Initialize the storage unit and storage unit type agents.
	//
	if ((suAgent_ == null) && !DeviceWizardPanel.completeSimulation_) {
	    suAgent_ = DeviceWizardPanel.serverPortal_.getStorageUnitAgent();
	    suTypeAgent_ =
		DeviceWizardPanel.serverPortal_.getStorageUnitTypeAgent();
	    // Only the first element of the valid type array is used as the disk type.
	    diskSUType_ = (suTypeAgent_.getValidSUTypeData(false))[0];
	}

	// Create the storage unit.
	//
	StorageUnitInfo storageUnitInfo = new StorageUnitInfo(logicalHostname);
	ServerPacket serverPacket;

	storageUnitInfo.setSUType(diskSUType_);
	storageUnitInfo.setMediaServerName(mediaServerName);
	storageUnitInfo.setLabel(suName);
	storageUnitInfo.setPathName(path);
	// New storage units allow one concurrent job.
	storageUnitInfo.setMaxConcurrentJobs(new Long(1L));

	if (doDebug) {
	    debugPrint(
		"nextClicked(): adding storage unit: " +
		storageUnitInfo
	    );
	}

	if (DeviceWizardPanel.completeSimulation_) {
	    errorPrint(
		"nextClicked(): " +
		"SIMULATION DOES NOT YET COVER STORAGE UNIT CREATION");
	    // A status of 0 with no exception is treated as success by the checks that follow.
	    serverPacket = new ServerPacket(0, null, null, null);
	} else {
	    serverPacket = suAgent_.addStorageUnit(storageUnitInfo);
	}

	if (doDebug) {
	    debugPrint(
		"nextClicked(): SU add, packet: " + serverPacket
	    );
	}

	int packetStatus = serverPacket.getStatusCode();
	    
	// If the storage unit name is already in use (242),
	// we can ignore it.
	//
	if (packetStatus == 242) {
	    if (doDebug) {
		debugPrint(
		    "nextClicked(): storage unit with the name " +
		    storageUnitInfo.getLabel() + " already exists; not a problem"
		);
	    }
	} else {
	    // It's an actual error; complain to the user.
	    //
	    if (packetStatus != 0 ||
		serverPacket.getException() != null)
	    {
		// Setting status false keeps the wizard on this page; the message gets the unit name first
		// and the server's formatted error second.
		Object[] errorMsgArgs = new Object[2];
		String formatToUse;

		status = false;
		errorMsgArgs[0] = suName;
		errorMsgArgs[1] = DeviceWizardPanel.getFormattedNBUErrMsg(
		    serverPacket);

		// 226: the storage unit path is already used.
		if (packetStatus == 226) {
		    formatToUse = LocalizedConstants.ERRORMSG_DUPLICATE_SU_PATH;
		} else {
		    formatToUse = LocalizedConstants.FMT_Unable_to_create_stunit_nameArg;
		}

		displayErrorMessage(
		    Util.format(formatToUse, errorMsgArgs)
		);
	    }
	}

	return status;
    }


    public void startExecution() {
    }


    public int getNextPanel() {
	// 12 is the same number FinishPage passes as the first constructor argument.
	return 12;
    }


    public Object getNextArgument() {
	return null;
    }


    public boolean helpPageAvailableHere() {
	return true;
    }


    public HelpTopicInfo getHelpTopicInfo()
    {
	String bookId = "Wizard";

	if (helpTopicInfo_ == null) {
	    helpTopicInfo_ = new HelpTopicInfo(
		bookId,
		"MMDevWizDiskStunit");
	}

	return helpTopicInfo_;
    }


    /**
     * A blank hostname yields the bare disk suffix; otherwise the host part before the first dot
     * is joined to the suffix with a hyphen.
     */
    private static String getDefaultStunitName(String logicalHostname)
    {
	String stripHostname, stunitName;

	if (Util.isBlank(logicalHostname)) {
	    stunitName = LocalizedConstants.ST_disk;
	} else {
	    // Take just the hostname part of logicalHostname if it contains
	    // a domain.
	    //
	    stripHostname = truncateDomainName(logicalHostname);
	    stunitName = stripHostname + "-" + LocalizedConstants.ST_disk;
	}
	
	return stunitName;
    }


    /**
     * Requires a non-null hostname, since indexOf is called on it directly. Everything before the
     * first dot is kept: "a.b.c" becomes "a", a name with no dot comes back unchanged, and ".x"
     * becomes an empty string.
     */
    private static String truncateDomainName(String hostname)
    {
	String newHostname = hostname;
	int index = hostname.indexOf('.');

	// Take just the hostname part of logicalHostname if it contains a
	// domain.
	//
	if (index != -1) {
	    try {
		newHostname = hostname.substring(0, index);
	    } catch (StringIndexOutOfBoundsException e) {
		// This error should not occur, so it should count
		// as an error.
		//
		Debug.println(
		    -1,
		    "MM.devices.DiskStunitPage-> " +
		    "truncateDomainName(" + hostname + "): " +
		    "ERROR - unexpected error while " +
		    "stripping domain name."
		);
	    }
	}

	return newHostname;
    }


    public void actionPerformed(ActionEvent e) {
	updateEnabledStates();
    }


    /**
     * The text field is editable only while the checkbox is selected; NEXT is enabled when the
     * checkbox is cleared, or when it is selected and the path is non-blank.
     */
    private void updateEnabledStates() {
	textField_.setEnabled(checkbox_.isSelected());
	setEnabled(
	    8102,
	    (!checkbox_.isSelected() ||
	     !Util.isBlank(textField_.getText()))
	);
    }
}
