package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.BitSet;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.StopWatch;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.MediaManagerPanel;
import vrts.nbu.admin.common.RobotFilter;
import vrts.nbu.admin.icache.ACSOptions;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

final class DriveDialog extends DeviceMgmtDialog implements ItemListener
{
    // Widget constants
    private static final int DRIVENUMBER_MIN = 1;
    private static final int DRIVENUMBER_MAX = Integer.MAX_VALUE;
    private static final int DRIVENUMBER_INITVAL = 1;
    private static final int DRIVENUMBER_INCR    = 1;
    private static final int DRIVENUMBER_WIDTH   = 10;
    
    private static final int CLEANFREQ_INITVAL = 0;
    private static final int CLEANFREQ_INCR    = 1;
    private static final int CLEANFREQ_WIDTH   = 10;
    private static final int CLEANFREQ_MIN = 0;
    private static final int CLEANFREQ_MAX = Integer.MAX_VALUE;

    // CardLayout constants
    private static String ROBOT_DRIVE_NUMBER_NUMERIC = 
	"robotDriveNumber-numeric";
    private static String ROBOT_DRIVE_NUMBER_AB = 
	"robotDriveNumber-ab";

    // Widgets
    // Medai Manager
    private MediaManagerPanel     mediaManagerPanel_;
    // Device Host
    private DeviceHostPanel       deviceHostPanel_ = null;
    // Drive Info
    private LightComboBox         driveTypeChoice_;
    private LightComboBox         robotChoice_;
    private CommonNumberSpinner   robotDriveNumberSpinner_;
    private JCheckBox      robotDriveACheckbox_;
    private JCheckBox      robotDriveBCheckbox_;
    private CommonNumberSpinner   cleanFreqSpinner_;
    private CommonTextField       asciiDriveNameTextField_;
    private CommonTextField	  deviceNameTextField_;
    private CommonTextField	  altDriveNameTextField_;
    private CommonTextField       vhDriveNameTextField_;
    private JCheckBox      robotCheckbox_;
    private CommonRadioButton     downRadioButton_;
    private CommonRadioButton     upRadioButton_;
    // TLH, ACS, TLM widget
    private CommonImageButton     optionButton_;
    // Panels
    private JPanel            cleanFreqPanel_;
    private JPanel            driveStatusPanel_;
    private JPanel            altDriveNamePanel_;
    private JPanel            vhDriveNamePanel_;
    private JPanel            robotDriveNumberPanel_;	// contains spinner
    // Labels
    private JLabel  	  robotCheckboxLabel_;
    private JLabel       robotLabel_;
    private JLabel	  robotDriveNumberLabel_;
    private JLabel	  deviceNameLabel_;
    private JLabel        altDriveNameLabel_;
    // Card layouts
    private CardLayout	  altDriveNamePanelLayout_;
    private CardLayout	  vhDriveNamePanelLayout_;
    private CardLayout 	  driveStatusPanelLayout_;
    private CardLayout	  cleanFreqLayout_;
    private CardLayout	  robotDriveNumberPanelLayout_;

    // keep track of the visibility
    private boolean       altDriveNameVisible_ = false;
    private boolean       vhDriveNameVisible_ = false;
    private boolean       cleanFreqVisible_ = false;
    
    // Lists
    private RobotInfo[]	  roboticLibrarys_ = null;	// DISPLAYED
    private RobotInfo[]	  allRoboticLibrarys_ = null;
    private DriveType[]	  driveTypes_ = null;
    private RobotFilter	  robotFilter_ = null;

    private String        mode_ = "new-drive";
    private ACSOptionsDialog acsOptionsDialog_;

    private ServerPortal   serverPortal_;
    private HostAttrPortal hostAttrPortal_;
    /** Tells if we are robot drive number is numeric or not: */
    private boolean robotDriveNumberIsNumeric_ = true;
    private boolean isDataCenter_ = true;

    /** This saves user's ASCII drive name at the time the drive's name and
	dialog box are first initialized, BEFORE the user is allowed to edit
	the name.
    */
    private String origAsciiDriveName_ = null;

    static final int TYPE_NONE = 0;
    static final int TYPE_ACS = 1;
    static final int TYPE_TLM = 2;
    static final int TYPE_TLH = 3;

    int robotButtonType_ = TYPE_NONE;

    /** Contains the contents of the Vendor-Specific Drive Name/Name/Info 2
	value of a drive. */
    String vendorDriveName_ = "";

    private int savedChoice_ = 0;

    /**
     * Constructor for DriveDialog.
     * 
     * @param	deviceMgmtInf	an architecture-specific implementation of
     *				the DeviceMgmtInf interface through which
     *				this dialog gets device/media data and
     *				requests actions.
     * @param   modal		true if parent window should be disabled
     *				while the dialog is displayed.
     * @param   listener	an interested listener to receive OkButtonEvents.
     *			If the "OK" or "Cancel" button is clicked.
     */
    public DriveDialog(DeviceMgmtInf 	deviceMgmtInf,
		       ServerPortal 	serverPortal,
		       boolean          modal,
		       ActionListener   listener)
    {
	super(deviceMgmtInf, modal, listener);
	serverPortal_   = serverPortal;
	hostAttrPortal_ = serverPortal_.getHostAttrPortal();

	StopWatch.start("CONSTRUCTOR-DriveDialog");

	minHeight_ = 500;
	minWidth_  = 630;
	mode_ = "new-drive";

	// For Dialog box size
	setSize( getInsets().left + getInsets().right + minWidth_,
		 getInsets().top + getInsets().bottom + minHeight_);

	// Create robot option dialog:
	acsOptionsDialog_ = new ACSOptionsDialog(this);

	// Use a BorderLayout (from AWT):
	setLayout(new BorderLayout(8,8));

	// AWT BorderLayout
	// Add ActionButton panel to bottom
	add(createButtonPanel(true, false), "South");

	// Add main panel
	add(createMainPanel(), "Center");

	// Add window closer
	addWindowListener(new DialogCloser());

	// Initialize dialog title
	setTitle(LocalizedConstants.DG_NEW_DRIVE);

	// Clear all entries
	reset();

	// Pack all panels together nicely
	pack();

	StopWatch.stop("CONSTRUCTOR-DriveDialog");
    }

    /**
     * Initializes the dialog for this MediaManager.
     */
    public void initialize(MediaManagerInfo manager)
    {
	super.initialize(manager);
	// A new manager starts the robot list at its first entry, and no original drive name is kept,
	// so the dialog is in new mode.
	savedChoice_ = 0;
	origAsciiDriveName_ = null;

	// A null manager only empties the panels and the robot list. setVisible(false) uses this to
	// drop references.
	if (manager == null)
	{
	    // Clear out all entries
	    mediaManagerPanel_.initialize(manager);
	    deviceHostPanel_.initialize(manager);
	    robotChoiceInit(null);
	    return;
	}
	
	// NEW DRIVE mode:
	mode_ = "new-drive";
	setTitle(LocalizedConstants.DG_NEW_DRIVE);
	// Default the cleanFreqSpinner to zero:
	cleanFreqSpinner_.setCurrentValue(CLEANFREQ_INITVAL);

	mediaManagerPanel_.initialize(manager);

	// Clear drive name:
	vendorDriveName_ = "";

	// Are we restricted to the current device host?
	ExternalAttributes attrs = ExternalAttributes.getDefaults();
	// External attributes are fetched only when the manager's status is 0. Otherwise, or if the
	// fetch fails, the defaults decide whether remote hosts are allowed.
	if (manager.getStatus() == 0)
	{
	    try
	    {
		attrs = hostAttrPortal_.
		    getExternalAttributes(manager.getHostname());
	    }
	    catch (PortalException pe)
	    {
		debugPrint("ERROR - unable to get ExternalAttributes");  
	    }
	}

	if (attrs.allowRemoteHosts)
	{
	    deviceHostPanel_.initialize(manager);
	}
	else
	{
	    // With remote hosts disallowed, the host panel is limited to one host. That is the local
	    // host, or, if the list lacks it, a host built from the manager's hostname.
	    HostInfo host = deviceMgmtInf_.getLocalHostInfo(false);
	    if (host == null)
	    {
		StringBuffer msg = new StringBuffer(200);
		msg.append("initialize(): WARNING - ");
		msg.append("Media Manager "); msg.append(manager.getHostname());
		msg.append("'s list does not include the local device host, and ");
		msg.append("remote hosts are restricted so only a permanent local allowed.");
		debugPrint(msg.toString());
		// Restrict hosts to only the local host:
		host = new HostInfo(manager.getHostname());
	    }
	    deviceHostPanel_.initialize(manager, host);
	}

	reset();
    }

    /**
     * Initializes the dialog for this MediaManager and this Drive
     */
    public void initialize(MediaManagerInfo manager, DriveInfo drive)
    {
	super.initialize(manager);
	mediaManagerPanel_.initialize(manager);
	savedChoice_ = 0;
	// The dialog is cleared first, so fields left from a previous drive never survive into this
	// one.
	reset();

	// A missing drive puts the dialog into new-drive mode.
	if (drive == null)
	{
	    debugPrint("initialize(DriveInfo=NULL) - ERROR null drive; putting dialog in ADD_MODE");
	    this.initialize(manager);
	    return;
	}
	
	debugPrint("initialize(DriveInfo drive): Dialog displaying the drive: " +
		   drive.toString(true));

	// CHANGE DRIVE mode:
	mode_ = "change-drive";
	setTitle(LocalizedConstants.DG_CHANGE_DRIVE);

	// Get possible hosts:
	GlobalInfo info = deviceMgmtInf_.getGlobalInfo(false);
	// Without global info the host, type and fields are left as reset() set them.
	if (info == null)
	    return;
	
	// Select drive host
	HostInfo host = info.getHostInfo(drive.getDeviceHostname());
	if (host == null)
	    debugPrint("initialize(DriveInfo) ERROR -  drive.getHostInfo() returned null HostInfo object");
	deviceHostPanel_.initialize(manager, host);
	
	// Select drive type:
	DriveType type = drive.getDriveType();
	if (type != null)
	{
	    driveTypeChoice_.setSelectedItem(type.getDisplayName());
	    vhDriveNameSetVisible(type.isOptical());
	}

	// Init ascii drive name
	origAsciiDriveName_ = drive.getDriveName();
	asciiDriveNameTextField_.setText(drive.getDriveName());

	// If freq<0, set to 0:
	int cleanFreq = 
	    (drive.getCleaningFrequency() < 0) ? 0 : drive.getCleaningFrequency();
	debugPrint("initialize(): Setting cleaning frequency to: "
		   + cleanFreq);
	// Set freq
	cleanFreqSpinner_.setCurrentValue(cleanFreq);

	// Drive path/device name
	deviceNameTextField_.setText(drive.getDrivePath());

	// Init alt drive name
	altDriveNameTextField_.setText(drive.getAltDriveName());

	// Init vhDrive name
	vhDriveNameTextField_.setText(drive.getVhDriveName());

	// Drive status
	String status = 
	    Util.nullToEmptyString(drive.getStatus()).toUpperCase();
	// Any status other than "DOWN", including a null status, leaves the drive marked up.
	if (status.equals("UP"))
	    upRadioButton_.setSelected(true);
	else if (status.equals("DOWN"))
	    downRadioButton_.setSelected(true);
	else
	    upRadioButton_.setSelected(true);

	// Init vendor driver name
	vendorDriveName_ = drive.getInfo2();

	// Init robot stuff:
	RobotInfo loc = drive.getRobotInfo();
	if (loc == null)
	{
	    robotCheckbox_.setSelected(false);
	    robotInfoSetEnabled(false);
	}
	else
	{
	    robotCheckbox_.setSelected(true);

	    debugPrint("BEGIN calling robotInfoSetEnabled(true)...");
	    robotInfoSetEnabled(true);
	    debugPrint("END calling robotInfoSetEnabled(true)...");

	    // Filter for provided drive type
	    debugPrint("initialize(DriveInfo): updating based on drive type: "
		  + type);
	    // The robot list has to be filtered for this drive's type before robotChoiceSelect
	    // searches it. Otherwise the match could land on an index of the wrong list.
	    driveTypeChanged(type);

	    // Select robot location
	    debugPrint("initialize(DriveInfo): Selecting robot: " + loc);
	    // Selecting fires robotChoiceChanged, which picks the numeric or A/B card. The drive
	    // number is set only after this, so it goes into the widget that is shown.
	    robotChoiceSelect(loc);

	    // Robot Drive options for TLH, TLM, ACS drives:
	    ACSOptions acsOptions = drive.getACSOptions();
	    if(acsOptions != null)
	    {
		debugPrint("initialize(DriveInfo): Setting ACS drive options: "
		      + acsOptions);
		acsOptionsDialog_.setACSOptions(acsOptions);
	    }

	    // Robot drive number
	    if (!Util.isBlank(drive.getRobotDriveNumberString()))
	    {
		debugPrint("initialize(DriveInfo): " +
			   "Setting robot drive number to: " + 
			   drive.getRobotDriveNumber());
		// "A" and "B" match in any case and go to the A/B checkboxes. Any other non-blank value is
		// put on the numeric spinner.
		if (drive.getRobotDriveNumberString().equalsIgnoreCase("B"))
		{
		    robotDriveBCheckbox_.setSelected(true);
		}
		else if (drive.getRobotDriveNumberString().equalsIgnoreCase("A"))
		{
		    robotDriveACheckbox_.setSelected(true);
		}
		else
		{
		    try
		    {
			robotDriveNumberSpinner_.setCurrentValue(drive.getRobotDriveNumber());
		    }
		    catch (Exception e)
		    {
			debugPrint("initialize(DriveInfo): ERROR - invalid robot drive number: " +
			       drive.getRobotDriveNumberString());
		    }
		}
	    }
	    robotInfoInit();
	}
	// Runs last so field visibility and labels match the drive type and robot that were just
	// loaded.
	initWidgets();
    }

    /**
     * Tells the dialog (and all its panels) which HostInfo to select.
     */
    public void selectHostInfo(HostInfo host)
    {
	if (host == null)
	    return;
	
	// In change mode the device host is fixed by the drive being edited, so outside requests to
	// change it are ignored.
	if (mode_.equals("change-drive"))
	{
	    debugPrint("selectHostInfo(): ERROR - cannot select when in CHANGE mode");
	    return;
	}
	else
	    deviceHostPanel_.selectHostInfo(host);
    }

    public void setVisible(boolean state)
    {
	super.setVisible(state);
	if (state == false) 
	{
	    // free up references
	    debugPrint("setVisible(false): Clearing memory references...");
	    // Hiding the dialog clears its panels and robot lists, so it keeps no references to the
	    // last manager.
	    initialize((MediaManagerInfo) null);
	}
    }

    /** Prepares the dialog for reuse.
     */
    private void reset()
    {
	deviceNameTextField_.setText("");
	altDriveNameTextField_.setText("");
	vhDriveNameTextField_.setText("");
	// robotFilter_ is not cleared here. A filter from an earlier drive type still applies until
	// driveTypeChanged replaces it.
	robotChoiceInit(null);	// clears drop down list
	asciiDriveNameTextField_.setText("");
	robotCheckbox_.setSelected(false);
	robotInfoSetEnabled(false);
	robotDriveNumberSpinner_.setCurrentValue(DRIVENUMBER_INITVAL);
	optionButton_.setEnabled(false);
	// Set default drive status:
	upRadioButton_.setSelected(true);
	vhDriveNameSetVisible(false);

	HostInfo host = getHostInfo();
	if (host != null)
	{
	    try
	    {
		// load drive type list box based
		driveTypeChoiceInit(hostAttrPortal_.getValidDriveTypes(host.getHostname()));

		try
		{
		    // If the data center query fails, the drive type list loaded just above is emptied
		    // again.
		    isDataCenter_ = hostAttrPortal_.isDC(host.getHostname());
		}
		catch (PortalException pe)
		{		    
		    driveTypeChoiceInit(null);
		    debugPrint("Unable to determine if BS or DC - " + pe.getMessage());
		}
	    }
	    catch (PortalException pe)
	    {		
		// For these two host status values only a short message is logged. Any other failure
		// prints the stack trace.
		if ((host.getStatus() == -51) ||
		    (host.getStatus() == 70))
		{
		    debugPrint("reset(): Unable to contact host " +
			       host.getHostname());
		}
		else
		    pe.printStackTrace(Debug.out);
		driveTypeChoiceInit(null);
		debugPrint("Unable to initialize the Drive Types choice box.");
	    }
	}

	// acsOptionsDialog_ must exist before reset() runs, which is why the constructor creates it
	// before this method is called.
	acsOptionsDialog_.initialize();
    }

    /** ItemListener interface method.
     */
    public void itemStateChanged(ItemEvent e)
    {
	if (e.getItemSelectable() == driveTypeChoice_)
	    driveTypeChanged();
    }

    /**
     * Handler for ActionEvent generated when the dialog's "OK" button is
     * clicked.
     */
    public void okButton_clicked()
    {
        fireOkButtonClicked();
        // The wait cursor is cleared after the OK listeners have run.
        setWaitCursor(false);
    }

    /**
     * Handler for ActionEvent generated when the dialog's Help button is
     * clicked.
     */
    public void helpButton_clicked()
    {
	final String hostgroupPrefix = "MM";  // MM = Media Manager
	String id;
	// The help topic follows the dialog mode: the update topic when changing a drive, the new
	// topic otherwise.
	if (mode_.equals("change-drive"))
	{
	    id = "MMDriveUpdateHelp";
	    Util.showHelpTopic(hostgroupPrefix, id, Util.getWindow(this));
	}
	else
	{
	    id = "MMDriveNewHelp";
	    Util.showHelpTopic(hostgroupPrefix, id, Util.getWindow(this));
	}
    }

    public void driveLocationChecked()
    {
	debugPrint("driveLocationChecked()");
	// Enabled/disable the robot info section:
	robotInfoSetEnabled(robotCheckbox_.isSelected());
	// now make sure the drive name, alt drive name, etc text fields are set
	// appropriately
	initWidgets();
    }

    public void driveTypeChanged()
    {
	driveTypeChanged(getDriveType());
    }

    public void driveTypeChanged(DriveType type)
    {
	// Create robot filter:
	robotFilter_ = new RobotFilter();
	robotFilter_.driveType = type;

	debugPrint("driveTypeChanged(DriveType): new DriveType is " + type);

	// Save robot drop-down box selection:
	String savedSelection = null;
	// The robot is saved by display name, not by index, because the filter for the new drive type
	// can change which entries remain and where they sit.
	if (robotCheckbox_.isSelected())
	{
	    savedSelection = (String)robotChoice_.getSelectedItem();
	}

	// Re-init robot choice:
	robotChoiceInit(allRoboticLibrarys_);
	robotInfoSetEnabled(true);
	
	initWidgets();

	// Re-select saved letter:
	if (robotChoice_.getItemCount() > 0 && savedSelection != null)
	{
	    // If the saved robot is not in the filtered list, the selection stays at whatever
	    // robotChoiceInit chose.
	    robotChoice_.setSelectedItem(savedSelection);  // may not exist
	}
	invalidate();
	validate();
    }

    // ACS, TLM, TLH buttons:
    public void optionButtonClicked()
    {
	if (robotButtonType_ == DriveDialog.TYPE_ACS)
	{
	    acsOptionsDialog_.setVisible(true);
	}
	else if (robotButtonType_ == DriveDialog.TYPE_TLM ||
		 robotButtonType_ == DriveDialog.TYPE_TLH)
	{
	    String text = null;
	    if (robotButtonType_ == DriveDialog.TYPE_TLH)
	    {
		text = LocalizedConstants.LBc_IBM_Device_Name;
	    }
	    else
	    {
		text = LocalizedConstants.LBc_DAS_Drive_Name;
	    }
	    InputTextDialog itd = 
		new InputTextDialog(this,
				    LocalizedConstants.DG_DRIVE_NAME,
				    text,
				    true);
	    itd.setInputText(vendorDriveName_);
	    itd.setVisible(true);
	    // The vendor drive name changes only when the input dialog returns 0. Any other result
	    // keeps the previous value.
	    if (itd.getResult() == 0)
	    {
		vendorDriveName_ = itd.getInputText();
	    }
	}
    }

    public void deviceHostChanged()
    {
	if (isVisible())
	{
	    setWaitCursor(true);
	}

	// Clears all fields and reloads the drive types for the newly selected host before the robot
	// list is rebuilt.
	reset();

	HostInfo host = getHostInfo();
	// With no host selected, the robot list stays empty, and the wait cursor is restored before
	// returning early.
	if (host == null)
	{
	    errorPrint("deviceHostChanged() ERROR -  no device host selected.");
	    robotChoiceInit(null);
	    if (isVisible())
	    {
		setWaitCursor(false);
	    }
	    return;
	}

	debugPrint("deviceHostChanged(): NEW: " + host);

	if (robotCheckbox_.isSelected())
	{
	    if (!host.isInfoComplete())
	    {
		debugPrint("deviceHostChanged(): "+
		      "Need to query for robot data on device host: " +
		      host.getHostname());
		// Query host for complete info:
		deviceMgmtInf_.setCompleteHostInfo(host, false);
		BitSet waitMask = new BitSet(10);
		waitMask.set(1);
		deviceMgmtInf_.refreshDisplay(waitMask, false, true);
	    }
	}
	// The robot list is taken from the host's own robot info, then filtered by the current drive
	// type filter.
	robotChoiceInit(host.getRobotInfo());
	initWidgets();
	
	invalidate();
	validate();

	if (isVisible())
	{
	    setWaitCursor(false);
	}
    }

    private void cleanFreqSetVisible(boolean visible)
    {
	// The "show" and "hide" keys match the cards added in createDriveInfoPanel. The flag records
	// which card getCleaningFrequency should honour.
	String key = visible ? "show" : "hide";
	cleanFreqLayout_.show(cleanFreqPanel_, key);
	cleanFreqVisible_ = visible;
    }

    private void driveStatusSetVisible(boolean visible)
    {
	String key = visible ? "show" : "hide";
	driveStatusPanelLayout_.show(driveStatusPanel_, key);
    }

    private void altDriveNameSetVisible(boolean visible)
    {
	String key = visible ? "show" : "hide";
	altDriveNamePanelLayout_.show(altDriveNamePanel_, key);
	altDriveNameVisible_ = visible;
    }
    
    private void driveNameSetVisible(boolean visible)
    {
	deviceNameLabel_.setVisible(visible);
	deviceNameTextField_.setVisible(visible);
    }

    private void vhDriveNameSetVisible(boolean visible)
    {
	String key = visible ? "show" : "hide";
	vhDriveNamePanelLayout_.show(vhDriveNamePanel_, key);
	vhDriveNameVisible_ = visible;
    }

    public void robotChoiceChanged()
    {
	RobotInfo newRobot = getRobot();

	if (newRobot == null)
	{
	    errorPrint("robotChoiceChanged() - ERROR - New robot is null");
	    return;
	}

	debugPrint("robotChoiceChanged() NEW ROBOT= " + newRobot);

	RobotType robotType = newRobot.getRobotType();
	if (robotType == null)
	{
	    errorPrint("robotChoiceChanged() - ERROR - Unable to get RobotType for robot=" + newRobot);
	    return;
	}

	// tc4 and tc8 robots address drives by the letters A/B. All other robots use a number.
	if (robotType.getIdentifier().equals("tc4") ||
	    robotType.getIdentifier().equals("tc8"))
	{
	    robotDriveNumberPanelLayout_.show(robotDriveNumberPanel_,
					      ROBOT_DRIVE_NUMBER_AB);
	    robotDriveNumberIsNumeric_ = false;
	}
	else
	{
	    robotDriveNumberPanelLayout_.show(robotDriveNumberPanel_,
					      ROBOT_DRIVE_NUMBER_NUMERIC);
	    robotDriveNumberIsNumeric_ = true;
	}

	setRobotButtonTypeOptions(robotType);
	initWidgets();
    }

    private void setRobotButtonTypeOptions(RobotType robotType)
    {
	boolean isTLMSupported = false;
	try
	{
	    // check to see if we can show the tlm button
	    int release = hostAttrPortal_.getReleaseNumber(getHostname());

	    // TLM and TLH option buttons are offered only when the host's release number is at least
	    // 450000. If the query fails, the flag stays false, and those robots fall through to the
	    // plain numeric branch.
	    if (release >= 450000)
	    {
		isTLMSupported = true;
	    }
	}
	catch (PortalException pe)
	{
	    debugPrint("Could not get releaseNumber - " + pe.getMessage());
	}

	if (robotType.getIdentifier().equals("acs"))
	{
	    // Acs robot drive options button:
	    robotButtonType_ = DriveDialog.TYPE_ACS;
	    optionButton_.setEnabled(true);
	    optionButton_.setText(LocalizedConstants.BTe_ACS);
	    // Disable robot drive choice box:
	    robotDriveNumberSetEnabled(false);
	}
	else if (isTLMSupported && robotType.getIdentifier().equals("tlm"))
	{
	    robotButtonType_ = DriveDialog.TYPE_TLM;
	    // TLM button
	    optionButton_.setEnabled(true);
	    optionButton_.setText(LocalizedConstants.BTe_TLM);
	    // Disable robot drive choice box:
	    robotDriveNumberSetEnabled(false);

	}
	else if (isTLMSupported && robotType.getIdentifier().equals("tlh"))
	{
	    robotButtonType_ = DriveDialog.TYPE_TLH;

	    // Disable robot drive choice box:
	    robotDriveNumberSetEnabled(false);
	    // TLH button:
	    optionButton_.setEnabled(true);
	    optionButton_.setText(LocalizedConstants.BTe_TLH);
	}
	else
	{
	    robotButtonType_ = DriveDialog.TYPE_NONE;
	    optionButton_.setEnabled(false);
	    robotDriveNumberSetEnabled(true);
	    // The spinner's upper bound becomes the robot type's maximum drive number. It is used only
	    // for robots without an option button.
	    robotDriveNumberSpinner_.setMaximumValue
		( (robotType != null) ?
		  robotType.getMaxDrive() : Integer.MAX_VALUE);
	}
    }

    private void robotDriveNumberSetEnabled(boolean flag)
    {
	robotDriveNumberLabel_.setEnabled(flag);
	robotDriveNumberSpinner_.setEnabled(flag);
	robotDriveACheckbox_.setEnabled(flag);
	robotDriveBCheckbox_.setEnabled(flag);
    }

    private void robotChoiceSetEnabled(boolean flag)
    {
	robotChoice_.setEnabled(flag);
	robotLabel_.setEnabled(flag);
    }

    private void robotInfoSetEnabled(boolean enable)
    {
	debugPrint("robotInfoSetEnabled(" + enable + ")");

	if (enable)
	{
	    // Save robot letter drop-down box selection:
	    savedChoice_ = robotChoice_.getSelectedIndex();
	    savedChoice_ = (savedChoice_ < 0) ? 0 : savedChoice_;

	    robotChoice_.setEnabled(true);

	    // Get the selected host's robot info:
	    HostInfo host = getHostInfo();
	    if (host == null)
	    {
		robotChoiceInit(null);
		if (DriveDialog.this.isVisible())
		{
		    DriveDialog.this.setWaitCursor(false);
		}
	    }
	    else
	    {
		// Incomplete host data is filled in first, so the robot list below is built from the
		// host's full robot info.
		if (!host.isInfoComplete())
		{
		    debugPrint("robotInfoSetEnabled(true): "+
			  "Need to query for robot data on device host: " +
			  host.getHostname());
		    // Query host for complete info:
		    deviceMgmtInf_.setCompleteHostInfo(host, false, false);
		    BitSet waitMask = new BitSet(10);
		    waitMask.set(1);
		    deviceMgmtInf_.refreshDisplay(waitMask, false, false);
		}
		robotChoiceInit(host.getRobotInfo());
	    }
	    robotInfoInit();  // Init robot drive number info panel
	}
	else
	{
	    // Disable
	    robotDriveNumberSetEnabled(false);
	    optionButton_.setEnabled(false);
	    robotChoice_.setEnabled(false);
	}
    }

    /** Creates drive info panel.
     */
    private Component createDriveInfoPanel()
    {
	driveTypeChoice_ = new LightComboBox();
	vhDriveNameTextField_ = new CommonTextField();
	asciiDriveNameTextField_ = new CommonTextField(30);
	// Names are capped at 48 characters of the label character set.
	asciiDriveNameTextField_.setMaximumLength(48);
	asciiDriveNameTextField_.allowLabelCharsOnly(true);
	cleanFreqSpinner_ = new CommonNumberSpinner(CLEANFREQ_INITVAL,
						    CLEANFREQ_INCR,
						    CLEANFREQ_WIDTH);
	// The minimum of 0 is the reason initialize() clamps negative stored frequencies to 0.
	cleanFreqSpinner_.setMinimumValue(CLEANFREQ_MIN);
	cleanFreqSpinner_.setMaximumValue(CLEANFREQ_MAX);
	
	vhDriveNamePanel_ = new JPanel();
	vhDriveNamePanelLayout_ = new CardLayout();
	vhDriveNamePanel_.setLayout(vhDriveNamePanelLayout_);
	vhDriveNamePanel_.add(GenericDialog.
			      createLabelWidgetPanel
			      (MMLocalizedConstants.LBc_Volume_header_device,
			       vhDriveNameTextField_),
			      "show");
	// Each optional field sits in a two-card panel. The empty "hide" card keeps the grid cell in
	// place, so the layout does not shift when the field is hidden.
	vhDriveNamePanel_.add(new JPanel(), "hide");
	vhDriveNamePanelLayout_.show(vhDriveNamePanel_, "show");


	cleanFreqPanel_ = new JPanel();
	cleanFreqLayout_ = new CardLayout();
	cleanFreqPanel_.setLayout(cleanFreqLayout_);
	cleanFreqPanel_.add(GenericDialog.
			    createLabelWidgetPanel
			    (LocalizedConstants.LBc_Cleaning_frequency_in_hours,
			     cleanFreqSpinner_),
			    "show");
	cleanFreqPanel_.add(new JPanel(), "hide");
	cleanFreqLayout_.show(cleanFreqPanel_, "show");
	cleanFreqVisible_ = true;
	// Down and up radio buttons within a group:
	ButtonGroup btngrp = new ButtonGroup();
	downRadioButton_ = new CommonRadioButton(vrts.LocalizedConstants.LB_DOWN,
			    		       false);
	btngrp.add(downRadioButton_);
	upRadioButton_ = new CommonRadioButton(vrts.LocalizedConstants.LB_UP,
			    		       true);
	btngrp.add(upRadioButton_);

	GridBagLayout gridbag = new GridBagLayout();

	// Drive status panel
	driveStatusPanelLayout_ = new CardLayout();
	driveStatusPanel_ = new JPanel();
	driveStatusPanel_.setLayout(driveStatusPanelLayout_);
	JPanel driveStatusInnerPanel = new JPanel();
        driveStatusInnerPanel.setBorder(new TitledBorder(new EtchedBorder(),
			    MMLocalizedConstants.LBc_Drive_status));
        driveStatusInnerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
	driveStatusInnerPanel.add(upRadioButton_);
	driveStatusInnerPanel.add(downRadioButton_);

	driveStatusPanel_.add(driveStatusInnerPanel, "show");
	driveStatusPanel_.add(new JPanel(), "hide");
	driveStatusPanelLayout_.show(driveStatusPanel_, "show");

	// rewind device
	deviceNameTextField_ = new CommonTextField();
	deviceNameLabel_ = 
	    new JLabel(vrts.nbu.LocalizedConstants.LBc_Rewind_device,
			   SwingConstants.LEFT);
	// no rewind device
	altDriveNameTextField_ = new CommonTextField();
	altDriveNameLabel_ = 
	    new JLabel(MMLocalizedConstants.LBc_No_rewind_device,
				   SwingConstants.LEFT);
	altDriveNamePanel_ = new JPanel();
	altDriveNamePanelLayout_ = new CardLayout();
	altDriveNamePanel_.setLayout(altDriveNamePanelLayout_);
	altDriveNamePanel_.add(GenericDialog.
			      createLabelWidgetPanel(altDriveNameLabel_,
			       altDriveNameTextField_),
			      "show");
	altDriveNamePanel_.add(new JPanel(), "hide");
	altDriveNamePanelLayout_.show(altDriveNamePanel_, "show");

	// For drive info:
        JPanel driveInfoPanel = new JPanel();
        driveInfoPanel.setBorder(new CompoundBorder(new TitledBorder
				      (new EtchedBorder(), 
				       LocalizedConstants.LB_Drive_information),
				      new EmptyBorder(0, 8, 8, 8)));
        driveInfoPanel.setLayout(gridbag);

	// Panel contents, stacked vertically left justified

	// 1st pair
	GenericDialog.constrain(GenericDialog.
		  createLabelWidgetPanel(new JLabel(MMLocalizedConstants.LBc_Drive_name,
						    SwingConstants.LEFT),
					 asciiDriveNameTextField_),
				 driveInfoPanel,
				 GridBagConstraints.NORTHWEST, 
				 2, 
				 new Insets(0, 0, 5, 8), 
				 0.5, 0.0, 1, 1);
	
	// 1st pair right
	GenericDialog.constrain(altDriveNamePanel_,
			 driveInfoPanel,
			 GridBagConstraints.NORTHWEST,
			 2, 
			 new Insets(0, 0, 0, 0), 
			 0.5, 0,
			 0, 1);

	// 2nd pair
	GenericDialog.constrain(GenericDialog.
		  createLabelWidgetPanel(MMLocalizedConstants.LBc_Drive_type,
					 driveTypeChoice_),
		  driveInfoPanel,
				 GridBagConstraints.NORTHWEST, 
				 2, 
				 new Insets(0, 0, 5, 8), 
				 0.5, 0.0, 1, 1);

	// 2nd pair right
	GenericDialog.constrain(GenericDialog.
			      createLabelWidgetPanel
			      (deviceNameLabel_, deviceNameTextField_),
			      driveInfoPanel,
			 GridBagConstraints.NORTHWEST, 
			 2, 
			 new Insets(0, 0, 0, 0), 
			 0.5, 0,
			 0, 1);
	
	// 3rd pair
	GenericDialog.constrain(vhDriveNamePanel_,
	          driveInfoPanel,
	       GridBagConstraints.NORTHWEST, 
	       2, 
	       new Insets(0, 0, 8, 8), 
	       0.5, 0.0, 1, 1);

	// 3rd pair right
	GenericDialog.constrain(cleanFreqPanel_,
		  driveInfoPanel,
		 GridBagConstraints.NORTHWEST, 
		 2, 
		 new Insets(0, 0, 0, 0), 
		 0.5, 0,
		 0, 1);

	// 4rd pair
	GenericDialog.constrain(new JPanel(),
		  driveInfoPanel,
		 GridBagConstraints.NORTHWEST, 
		 2, 
		 new Insets(0, 0, 0, 8), 
		 0.5, 0.0, 1, 1);

	// 4rd pair right
	GenericDialog.constrain(driveStatusPanel_,
	 	  driveInfoPanel,
	          GridBagConstraints.NORTHWEST, 
	          2, 
	          new Insets(0, 0, 0, 0), 
	          0.5, 0.0, 0, 0);

	// Drive type selection drives the robot filter and field visibility through itemStateChanged.
	driveTypeChoice_.addItemListener(this);

	// Extra width is added so the alternate and volume header names have room when their cards are
	// shown.
	Dimension dim = driveInfoPanel.getPreferredSize();
	driveInfoPanel.setMinimumSize(new Dimension(dim.width + 100, 
						    dim.height));

        return driveInfoPanel;
    }
    
    /**
     * Initializes widgets for UI state - does not affect data values
     */
    private void initWidgets()
    {
	HostInfo host = getHostInfo();

	if (host == null)
	{
	    debugPrint("initWidgets() - WARNING - current HostInfo is null");
	    return;
	}
	int hostType = host.getHostType();
	// This method changes only visibility, labels and enabled states. Field values are not
	// touched, except that the robot checkbox is cleared when robots cannot apply.
	DriveType displayedDriveType = getDriveType();

	debugPrint("initWidgets(): selected host is " + host.getHostname() + "  hosttype=" + hostType + "  selected drive type: " + displayedDriveType);
	
	if (displayedDriveType != null)
	{
	    if (displayedDriveType.hasDriveName(hostType))
	    {
		// we have a drive name -- show it
		driveNameSetVisible(true);
		String label = displayedDriveType.getDriveNameLabel(hostType);
		debugPrint("initWidgets():  Setting drive name/path label to `" + label + "'");
		deviceNameLabel_.setText(label);	
	    }
	    else
	    {
		// don't need a drive name -- hide it
		debugPrint("initWidgets():  Hiding drive name textfield b/c not needed");
		driveNameSetVisible(false);	
	    }

	    if (displayedDriveType.hasAltDriveName(hostType))
	    {
		// we have an alternate drive name -- show it
		altDriveNameSetVisible(true);
		String label = displayedDriveType.getAltDriveNameLabel(hostType);
		debugPrint("initWidgets():  Setting alt drive name label to `" + label + "'");
		altDriveNameLabel_.setText(label);
	    }
	    else
	    {
		// don't need a alternate drive name -- hide it
		debugPrint("initWidgets():  Hiding alt drive name textfield b/c not needed");
		altDriveNameSetVisible(false);
	    }

	    if (displayedDriveType.hasVHDriveName(hostType))
	    {
		// we have a vh drive name -- show it
		debugPrint("initWidgets():  Showing volume header drive name textfield");
		vhDriveNameSetVisible(true);
	    }
	    else
	    {
		// don't need a volume header drive name -- hide it
		debugPrint("initWidgets():  Hiding volume header drive name textfield b/c not needed");
		vhDriveNameSetVisible(false);
	    }

	    // Drives of type qscsi, or with no robot in the list, cannot be robot members. The
	    // checkbox is disabled and cleared.
	    if (displayedDriveType.getIdentifier().equals("qscsi") ||
		getRobot() == null)
	    {
		// drive is not in a robot -- disable robot checkbox
		robotCheckbox_.setEnabled(false);
		robotCheckbox_.setSelected(false);
		robotInfoSetEnabled(false);
	    }
	    else
	    {
		// enable
		robotCheckbox_.setEnabled(true);
	    }
	}
	else
	{
	    errorPrint("initWidgets(): WARNING - no selected drive type.");
	}

	// see if the host supports drive status
	driveStatusSetVisible(hostType != 11);

	// hide the cleaning frequency spinner if we are on a robot
	// for which its a no-op

	// assume it will be visible
	boolean visible = true;

	RobotInfo selectedRobot = getDriveLocation();
	if (selectedRobot != null)
	{
	    String robotType = selectedRobot.getRobotTypeIdentifier();

	    // For these robot types the cleaning frequency is not offered. Optical and qscsi drives
	    // below hide it too.
	    if (robotType.equalsIgnoreCase("acs") ||
		robotType.equalsIgnoreCase("odl") ||
		robotType.equalsIgnoreCase("lmf") ||
		robotType.equalsIgnoreCase("tlh"))
	    {
		visible = false;		
	    }
	}
	if (displayedDriveType != null &&
	    (displayedDriveType.isOptical() || 
	     displayedDriveType.getIdentifier().equals("qscsi")))
	{
	    visible = false;
	}
	cleanFreqSetVisible(visible);
    }

    /** Sets all the possible drive types.
     */
    private void driveTypeChoiceInit(DriveType[] types)
    {
	driveTypeChoice_.removeAllItems();
	driveTypes_ = types;
	if (types != null)
	{
	    for (int x=0; x<types.length; x++)
	    {
		if (types[x] == null)
		{
		    debugPrint("driveTypes_init(DriveType[]) - WARNING: " +
			       "index " + x + " contains NULL object.");
		    // Null entries still take a slot so combo box indexes stay equal to driveTypes_
		    // indexes. getDriveType then returns null for such a slot.
		    driveTypeChoice_.addItem("  ");  // placeholder
		}
		else
		{
		    driveTypeChoice_.addItem(types[x].getDisplayName());
		}
	    }
	    // Init display selection:
	    if (0 < types.length)
	    {
		driveTypeChoice_.setSelectedIndex(0);
		// The volume header name field follows the first drive type, which is the one selected by
		// default.
		vhDriveNameSetVisible(driveTypes_[0] != null &&
				      driveTypes_[0].isOptical());
	    }
	}
    }

    /** Makes the specified robot location the currently selected one.
     */
    private void robotChoiceSelect(RobotInfo location)
    {
	debugPrint("robotChoiceSelect(RobotInfo): robot=" + location);
	if (location == null)
	    return;
	int index = 0;

	if (roboticLibrarys_ != null)
	{
	    RobotInfo loc = null;

	    for (int x=0; x<roboticLibrarys_.length; x++)
	    {
		loc = roboticLibrarys_[x];
		if (loc == null)
		    continue;

		// compare type and robot number
		if ((Util.nullToEmptyString(location.getRobotNumberString()).
		     equals(loc.getRobotNumberString())) &&
		    (Util.nullToEmptyString(location.getRobotTypeIdentifier()).
		     equals(loc.getRobotTypeIdentifier())))
		{
		    index = x;
		    robotChoice_.setSelectedIndex(index);
		    debugPrint("robotChoiceSelect(RobotInfo): Select picklist item #" + index);
		    return;
		}
	    }
	}
	// Robot not found.
	debugPrint("robotChoiceSelect(RobotInfo=" + location.getDisplayName() + ") ERROR robot not found in picklist.");
    }

    /**
     * Initializes the Drive Location choice with the provided RobotInfo list
     * and using the current DriveType filter
     */
    private void robotChoiceInit(RobotInfo[] robots)
    {
	robotChoice_.removeAllItems();
	roboticLibrarys_ = null;
	// The unfiltered list is kept so driveTypeChanged can filter it again for a new drive type
	// without asking the host again.
	allRoboticLibrarys_ = robots;

	if (robotFilter_ != null)
	{
	    // filter the list

	    robots = robotFilter_.filter(robots);
	}

	    
	if (robots != null)
	{
	    roboticLibrarys_ = new RobotInfo[robots.length];
	    for (int x=0; x<robots.length; x++)
	    {
		if (robots[x] != null)
		{
		    roboticLibrarys_[x] = robots[x];
		    robotChoice_.addItem(robots[x].getDisplayName());
		}
	    }
	}

	// Reselects the index saved by robotInfoSetEnabled(true) before the list was cleared. After
	// initialize() it is 0, the first robot.
	if (robotChoice_.getItemCount() > 0)
	    robotChoice_.setSelectedIndex(
		(savedChoice_ < robotChoice_.getItemCount()) ? savedChoice_ : 0);

	// Init display selection:
	robotInfoInit();
    }

    private void robotInfoInit()
    {
	RobotInfo robotInfo = getRobot();
	// If no robot is available, membership is cleared and the whole robot section is disabled.
	if (robotInfo == null)
	{
	    robotCheckbox_.setSelected(false);
	    robotChoiceSetEnabled(false);
	    robotDriveNumberSetEnabled(false);
	    optionButton_.setEnabled(false);
	    return;
	}

	RobotType robotType = robotInfo.getRobotType();
	// Clears any per-robot limit left by the last robot before setRobotButtonTypeOptions narrows
	// it again. Without it, a later robot could inherit a smaller maximum than its own.
	robotDriveNumberSpinner_.setMaximumValue(Integer.MAX_VALUE);

	// With the box unchecked the section stays disabled, even when robots are listed.
	if (!robotCheckbox_.isSelected())
	{
	    debugPrint("robotInfoInit(): Disabling `Robot Drive Information' section ");
	    // disable
	    robotChoiceSetEnabled(false);
	    robotDriveNumberSetEnabled(false);
	    optionButton_.setEnabled(false);
	}
	else
	{
	    debugPrint("robotInfoInit(): Initializing `Robot Drive Information' section  for selected robot: " + robotInfo);
	    robotChoiceSetEnabled(true);
	    // Disabled here, then enabled again by setRobotButtonTypeOptions if the robot type has
	    // options.
	    optionButton_.setEnabled(false);
	    robotDriveNumberSetEnabled(true);

	    if (robotType != null)
	    {
		if (robotType.getIdentifier().equals("tc4") ||
		    robotType.getIdentifier().equals("tc8"))
		{
		    robotDriveNumberPanelLayout_.
			show(robotDriveNumberPanel_,
			     ROBOT_DRIVE_NUMBER_AB);
		}
		else
		{
		    robotDriveNumberPanelLayout_.
			show(robotDriveNumberPanel_,
			     ROBOT_DRIVE_NUMBER_NUMERIC);
		}

		setRobotButtonTypeOptions(robotType);
	    }
	}
    }

    /** Gets the acs options chosen by the user.
     */
    public ACSOptions getACSOptions()
    {
	// The option button is also enabled for TLM and TLH robots, so the ACS dialog's options are
	// returned in those cases too. They are null whenever the button is disabled.
	if (optionButton_.isEnabled())
	    return acsOptionsDialog_.getACSOptions();
	return null;
    }

    /** Gets the vendor specific TLM/TLH drive name/name/Info2 field.
     */
    public String getVendorDriveName()
    {
	return vendorDriveName_;
    }

    // The following methods provide the Dialog's owner with the data values.

    /** Gets the selected HostInfo.
     */
    public HostInfo getHostInfo()
    {
	return deviceHostPanel_.getHostInfo();
    }

    /** Gets the selected Hostname.
     */
    public String getHostname()
    {
	return deviceHostPanel_.getHostInfo().getHostname();
    }

    /**
     * Returns the RobotInfo currently defined as the Drive Location.
     * @return RobotInfo the RobotInfo selected from the displayed choice item
     * if the Robotic Library checkbox is checked, or null if the checkbox is
     * not checked.
     */
    public RobotInfo getDriveLocation()
    {
	if (robotCheckbox_.isSelected())
	    return getRobot();
	else
	    return null;
    }

    /**
     * Returns the RobotInfo currently defined in the Robotic Library
     * picklist item.
     */
    private RobotInfo getRobot()
    {
	RobotInfo robotInfo = null;
	int index = robotChoice_.getSelectedIndex();
	if (index != -1) 		// Is something selected?
	{
	    try
	    {
		// Indexes past the array end are caught and give null, like having no selection.
		robotInfo = roboticLibrarys_[index];
	    }
	    catch (Exception e)
	    {
		e.printStackTrace(Debug.out);
		debugPrint("getDisplayedRobot() ERROR - no RobotInfo object at index=" + index);
	    }
	}
	return robotInfo;
    }

    /** Gets the currently defined DriveType value.
     */
    public DriveType getDriveType()
    {
	DriveType driveType = null;
	int index = driveTypeChoice_.getSelectedIndex();
	if (index != -1)		// Is something selected?
	{
	    try
	    {
		// A null driveTypes_ or an index outside it is caught, and null is returned.
		driveType = driveTypes_[index];
	    }
	    catch (Exception e)
	    {
		e.printStackTrace(Debug.out);
		debugPrint("getDriveType() ERROR - no DriveType object at index=" + index);
	    }
	}
	return driveType;
    }

    /** Gets the currently defined Device Name.
     */
    public String getDeviceName()
    {
	return deviceNameTextField_.getText();
    }

    /** Gets the currently specified ascii drive name.
     */
    public String getAsciiDriveName()
    {
	// In change mode this returns the name the drive had when the dialog was filled, not the
	// edited text, so the caller still has the existing drive's name. It falls back to the text
	// field only when no original name was loaded, as in new mode.
	return Util.isBlank(origAsciiDriveName_) ?
	    asciiDriveNameTextField_.getText() 
	    : origAsciiDriveName_;
    }

    /** Gets the currently specified NEW ascii drive name.
      * @returns null if unchanged
     */
    public String getNewAsciiDriveName()
    {
	String newName = asciiDriveNameTextField_.getText();
	// Returns null when the text still equals the loaded name. In new mode origAsciiDriveName_ is
	// null, so any typed name, even an empty one, is returned.
	if (newName.equals(origAsciiDriveName_))
	    return null;
	else
	    return newName;
    }

    /** returns the null or the alt drive name text field, depending on drive
     *  type
     */
    public String getAltDriveName()
    {
	// Returns null while the field is hidden, even if text was typed before it was hidden.
	return altDriveNameVisible_ ? altDriveNameTextField_.getText() : null;
    }

    /** returns the null or the vh drive name text field, depending on drive
     *  type
     */
    public String getVHDriveName()
    {
	// Same rule as the alternate name: hidden means null.
	return vhDriveNameVisible_ ? vhDriveNameTextField_.getText() : null;
    }

    /** Gets the currently defined robot drive number.
     */
    public String getRobotDriveNumber()
    {
	// The label's enabled state is the flag here. When the robot section is off, or an ACS, TLM or
	// TLH robot has the option button, this returns null and not the spinner's value.
	if (!robotDriveNumberLabel_.isEnabled())
	    return null;
	
	if (robotDriveNumberIsNumeric_)
	{
	    return Integer.toString(robotDriveNumberSpinner_.
				    getCurrentValue());
	}
	else
	{
	    // return either "A" or "B" radio button
	    return 
		(robotDriveACheckbox_.isSelected()) 
		? "A" : "B";
	}
    }

    //
    // Optional data items:
    //
    
    /** Determines whether to bring drive up or not.
     */
    public boolean getDriveStatus()
    {
	return upRadioButton_.isSelected();
    }

    /** The currently defined cleaning frequency, or zero if the cleaning
     *  frequency field is hidden
     */
    public Integer getCleaningFrequency()
    {
	// A hidden cleaning frequency reports 0, whatever the spinner still holds.
	if (cleanFreqVisible_)
	{
	    return new Integer(cleanFreqSpinner_.getCurrentValue());
	}
	else
	{
	    return new Integer(0);
	}
    }

    /**
     * Creates the Dialog's main panel as follows:
     *	MediaManagerPanel
     *  DeviceHostPanel
     *  JPanel (drive info)
     *	JCheckbox		// "Drive is robotic library member"
     *	JPanel (robot info)
     */
    private Component createMainPanel()
    {
	// Use a StackLayout (from vrts.common.utilities.) - lays out
	// components top to bottom:
	JPanel mainPanel = null;
	mainPanel = new JPanel();

	mainPanel.setLayout(new StackLayout(1));

	mediaManagerPanel_ = new MediaManagerPanel();
	deviceHostPanel_ = new DeviceHostPanel(deviceMgmtInf_, serverPortal_);
	// Every host change rebuilds drive types and robots through deviceHostChanged.
	deviceHostPanel_.addItemListener(
	    new ItemListener()
	    {
		public void itemStateChanged(ItemEvent e)
		{
		    deviceHostChanged();
		}
	    });

	// Panel containing MediaManager, DeviceHost
	mainPanel.add(mediaManagerPanel_, "Top Left Wide");
	mainPanel.add(deviceHostPanel_, "Top Left Wide");

	// The myriad drive info widgets:
	mainPanel.add(createDriveInfoPanel(), "Top Left Wide");

	robotCheckbox_ =
	    new JCheckBox(LocalizedConstants.LB_Drive_is_in_a_robotic_library,
			       false);
	// Each check or uncheck turns the robot section on or off and re-evaluates the fields.
	robotCheckbox_.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent event) {
		driveLocationChecked();
		}
	    });
	mainPanel.add(robotCheckbox_, "Top Left");

	mainPanel.add(createRobotInfoPanel(), "Top Left Wide");

	return mainPanel;
    }
    
    /** Creates a panel in which to display the robot drive info.
     */
    private Component createRobotInfoPanel()
    {
        JPanel robotInfoPanel = new JPanel();
        robotInfoPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), LocalizedConstants.LB_Robot_drive_information),
				      new EmptyBorder(0, 8, 8, 8)));

        robotLabel_ = new JLabel(LocalizedConstants.LBc_Robotic_library,
			         SwingConstants.LEFT);

	robotDriveNumberLabel_ = 
	    new JLabel(vrts.nbu.LocalizedConstants.LBc_Robot_drive_number,
			   SwingConstants.LEFT);

	robotCheckboxLabel_ = 
	    new JLabel(LocalizedConstants.LB_Drive_is_in_a_robotic_library,
			   SwingConstants.LEFT);

        robotDriveNumberSpinner_ = 
	    new CommonNumberSpinner(DRIVENUMBER_INITVAL,
				    DRIVENUMBER_INCR,
			    	    DRIVENUMBER_WIDTH);
	// Drive numbers start at 1. The upper bound is narrowed per robot type later.
	robotDriveNumberSpinner_.setMinimumValue(DRIVENUMBER_MIN);
	robotDriveNumberSpinner_.setMaximumValue(DRIVENUMBER_MAX);


	// the panel which contains a and b checkboxes
	ButtonGroup btngrp = new ButtonGroup();
	// In a ButtonGroup at most one of A and B is checked. A starts checked, so the A/B card has a
	// value from the start.
	robotDriveACheckbox_ = new JCheckBox("A", true);
	btngrp.add(robotDriveACheckbox_);
	robotDriveBCheckbox_ = new JCheckBox("B", false);
	btngrp.add(robotDriveBCheckbox_);
	
	// Drive jukebox options...:
        optionButton_ = new CommonImageButton(LocalizedConstants.BTe_ACS);
	optionButton_.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent event) {
		    optionButtonClicked();
		}
	    });

        // Select a jukebox:
        robotChoice_ = new LightComboBox();
	robotChoice_.addItemListener(
	    new ItemListener()
	    {
		public void itemStateChanged(ItemEvent e)
		{
		    // Only SELECTED events are handled, so a selection change reacts once and not also for
		    // the item being deselected.
		    if (e.getStateChange() == ItemEvent.SELECTED)
		    {
			robotChoiceChanged();
		    }
		}
	    });

	JPanel battery = new JPanel();
	battery.setLayout(new FlowLayout(FlowLayout.LEFT));
	battery.add(robotDriveACheckbox_);
	battery.add(robotDriveBCheckbox_);
	
	robotDriveNumberPanel_ = new JPanel();
	robotDriveNumberPanelLayout_ = new CardLayout();
	robotDriveNumberPanel_.setLayout(robotDriveNumberPanelLayout_);
	// Both cards stay in the panel, and robotChoiceChanged and robotInfoInit switch between them
	// by these keys.
	robotDriveNumberPanel_.add(battery, ROBOT_DRIVE_NUMBER_AB);
	robotDriveNumberPanel_.add(robotDriveNumberSpinner_,
				   ROBOT_DRIVE_NUMBER_NUMERIC);
	robotDriveNumberPanelLayout_.
	    show(robotDriveNumberPanel_, ROBOT_DRIVE_NUMBER_NUMERIC);

	JPanel pairHolderTop = new JPanel();
	pairHolderTop.setLayout(new BoxLayout(pairHolderTop,
					      BoxLayout.X_AXIS));

	pairHolderTop.add
	    (GenericDialog.createLabelWidgetPanel
	     (robotLabel_,
	      robotChoice_));

	pairHolderTop.add(Box.createGlue());

	pairHolderTop.add
	    (GenericDialog.createLabelWidgetPanel
	     (robotDriveNumberLabel_,
	      robotDriveNumberPanel_));

	pairHolderTop.add(optionButton_);
	robotInfoPanel.setLayout(new BorderLayout());

	robotInfoPanel.add(pairHolderTop, "South");

        return robotInfoPanel;
    }
}
