package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import vrts.common.launch.LaunchContextInterface;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.PropertyDialog;
import vrts.common.utilities.PropertySheet;
import vrts.common.utilities.Util;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.SCSIInfo;
import vrts.nbu.admin.common.ViewSPCAction;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;

class TreePage extends DeviceWizardPanel implements ActionListener, TreeSelectionListener, LaunchContextInterface
{

    private ConfigTree              tree_;
    private CommonImageButton       propertiesButton_;
    private CommonImageButton       viewSPCButton_;
    private MultilineLabel          label2_;
    private MultilineLabel          label3_;
    private Vector                  devices_            = null;
    private HelpTopicInfo           helpTopicInfo_      = null;
    private ViewSPCAction		      viewSPCAction_	= null;

    //------------------------------------------------------------------

    static ImageIcon                IMAGE_ICON_disabled_box;
    static ImageIcon                IMAGE_ICON_GFs_robot = null;
    static ImageIcon                IMAGE_ICON_mhdrive   = null;
    private static Image            IMAGE_GFl_mhdrive    = null;

    private static boolean          imagesLoaded_        = false;

    private Point                   propertyLocation_;

    // ------------------------------------------------------------------

    private boolean busyState = false;
    private Object busyLock = new Object();

    // ------------------------------------------------------------------

    private AttentionDialog doContinueDlg_ = null;


    //------------------------------------------------------------------

    public TreePage(DefaultWizardPanelArgSupplier wizardHost)
    {
	super (7, wizardHost,
	       LocalizedConstants.LB_TreePage_0,
	       LocalizedConstants.LB_TreePage_1,
	       false);

	debugHeader_ = "DEVWIZ.TreePage";

	setFooterText(LocalizedConstants.LB_TreePage_footer);

    }

    //------------------------------------------------------------------

    protected Component createMainPanel()
    {
	JPanel p = new JPanel();

	label2_ = new MultilineLabel(LocalizedConstants.LB_TreePage_2);
	label3_ = new MultilineLabel(LocalizedConstants.LB_TreePage_3);

	tree_ = new ConfigTree(getHostname(), serverPortal_);

	propertiesButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_Properties);
	propertiesButton_.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		propertiesButton_clicked();
	    }
	});

	viewSPCButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_ViewSPC);
	viewSPCButton_.addActionListener( new TreePage.SPCActionListener() );
	// This button is enabled from the start, unlike Properties, which depends on the tree
	// selection.
	viewSPCButton_.setEnabled( true );

	p.setLayout(new GridBagLayout());
	constrain(label2_,
		  p,
		  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 0, 0),
		  0, 0,
		  0, 1);
	constrain(label3_,
		  p,
		  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 0, 0),
		  1, 0,
		  1, 1);
	constrain(propertiesButton_,
		  p,
		  GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
		  new Insets(0, 12, 8, 0),
		  0, 0,
		  1, 1);
	constrain(viewSPCButton_,
		  p,
		  GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
		  new Insets(0, 12, 8, 0),
		  0, 0,
		  0, 1);
	constrain(tree_,
		  p,
		  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		  new Insets(0, 0, 0, 0),
		  1, 1,
		  0, 0);

	tree_.addActionListener(this);

	tree_.addTreeSelectionListener(this);

	return p;

    }

    //------------------------------------------------------------------

    public void initialize(Object argument)
    {
	// The images are static and loaded only on the first initialize of any TreePage. Fields that
	// other code may already have filled are loaded only when still null.
	if (imagesLoaded_ == false)
	{
	    IMAGE_ICON_mhdrive      = new ImageIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GFs_mhdrive);
	    IMAGE_ICON_disabled_box = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_NOSEL_UNMARK);

	    if (IMAGE_GFs_robot == null)
	    {
		IMAGE_GFs_robot = Util.getImage(LocalizedConstants.URL_GFs_robot);
	    }
	    // The robot image is kept in IMAGE_GFs_robot, so later page instances reuse it instead of
	    // loading it again.
	    IMAGE_ICON_GFs_robot = new ImageIcon(IMAGE_GFs_robot);

	    if (IMAGE_ICON_checked == null)
	    {
		IMAGE_ICON_checked   = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_MARK);
		IMAGE_ICON_unchecked = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_UNMARK);
	    }

	    if (IMAGE_ICON_drives == null)
	    {
		IMAGE_ICON_drives = new ImageIcon(getDrivesImage());
	    }

	    if (IMAGE_ICON_drive == null)
	    {
		IMAGE_ICON_drive = new ImageIcon(getDriveImage());
	    }

	    imagesLoaded_ = true;
	}   // if (imagesLoaded_ == false)

	viewSPCAction_ = new ViewSPCAction( this, serverPortal_.getServerName(), serverPortal_ );

	//----------
	// Get globally required data from store:

	String hname = getHostname();

	devices_ = getDevices();

	//----------

	HostAttrPortal hap = serverPortal_.getHostAttrPortal();
	ExternalAttributes extAttrs = null;
	// If the external attributes can't be read, defaults are used, so the tree is still built
	// instead of the page failing.
	try
	{
	    extAttrs = hap.getExternalAttributes(hname);
	}
	catch (PortalException pEx)
	{
	    debugPrint("Could not get external attributes - using defaults - " + pEx.getMessage());
	    extAttrs = ExternalAttributes.getDefaults();
	}
	// The tree gets its restrictions before it is filled with the device list.
	tree_.setRestrictions(extAttrs, hname);

	tree_.initialize(devices_, isBusinesServer());

	// Nothing is selected right after initialization, so Properties starts disabled until
	// valueChanged enables it.
	propertiesButton_.setEnabled(false);

	// This overrides the footer set in the constructor. Once changes can no longer be cancelled,
	// the footer is cleared.
	if (changesCanBeCancelled())
	{
	    // Override setting done in constructor:
	    setFooterText(LocalizedConstants.LB_TreePage_footer);
	}
	else
	{
	    setFooterText("");
	}

    }   // initialize(Object argument)

    //------------------------------------------------------------------

    private boolean hasProperties()
    {
	// These checks mirror the branches in propertiesButton_clicked, so the button is enabled only
	// for nodes that method can handle.
	DefaultMutableTreeNode node = tree_.getSelectedNode();

	Object obj = (node != null ? node.getUserObject() : null);

	boolean propertiesAvailable = false;

	if (obj != null)
	{
	    if (obj instanceof DevicePropertySheetObject)
	    {
		propertiesAvailable = true;
	    }
	    else if (obj instanceof SlotObject)
	    {
		// Slot objects may or may not have corresponding
		//    DevicePropertySheetObjects, but we don't
		//    know at this point and don't want to
		//    go making one if we don't need it.

		// Properties are available only if the slot
		//    has a drive (local or remote):

		SlotObject slot = (SlotObject) obj;
		// A slot whose drive belongs to another server still counts, so clicking it shows an
		// explanation instead of doing nothing.
		if ((slot.getDrive() != null)  ||  slot.isRemotelyAttachedDrive())
		{
		    propertiesAvailable = true;
		}
	    }
	}

	return propertiesAvailable;

    }   // hasProperties()

    //------------------------------------------------------------------

    public void valueChanged(TreeSelectionEvent evt)
    {
	// Enable browse button as long as something that
	//   has properties is selected:
	propertiesButton_.setEnabled(hasProperties());
    }

    //------------------------------------------------------------------

    public void actionPerformed(ActionEvent e)
    {

	// Action event fired by the ConfigTree.

	boolean goodStuff = hasProperties();

	// The action comes from the tree, for example a double-click. The button state is updated
	// before the dialog opens.
	if (goodStuff)
	{
	    propertiesButton_.setEnabled(true);
	    // All of the error checking is done in propertiesButton_clicked,
	    //   so no need to do it again here.
	    propertiesButton_clicked();
	}
	else
	{
	    propertiesButton_.setEnabled(goodStuff);
	}

    }

    //------------------------------------------------------------------

    // Bring up the browse dialog for the selected item
    // in the tree.
    // Browse button is only enabled when there is something
    // in the tree that supports a browse operation.

    public void propertiesButton_clicked()
    {
	DefaultMutableTreeNode node = tree_.getSelectedNode();
	if (node == null)
	{
	    debugPrint("propertiesButton_clicked(): BUG - selected node is null");
	    return;
	}

	// setBusy returns the previous state, so a true result means a dialog from an earlier click is
	// still open; this click only beeps. Every return path below that follows this call must call
	// setBusy(false), or the page stays busy and every later click just beeps.
	if (setBusy(true))
	{
	    // If this is true then "busyState" was already
	    //   true before we changed it.
	    // This can happen if the user double-clicks on the
	    //   tree and a dialog is brought up, then while the
	    //   dialogs is up they double-click on the tree again.
	    beep();
	    return;
	}

	DevicePropertySheetObject prop = null;

	Object nodeUserObject = node.getUserObject();
	Object obj = null;

	if (nodeUserObject == null)
	{
	    errorPrint("propertiesButton_clicked(): BUG - selected node does not have a userObject; tree_.getSelectedUserObject() returned null");
	    propertiesButton_.setEnabled(false);
	    setBusy(false);
	    return;
	}

	else if (nodeUserObject instanceof SlotObject)
	{
	    SlotObject slot = (SlotObject) nodeUserObject;
	    DriveInfo drive = slot.getDrive();

	    if (drive == null)
	    {
		if (slot.isRemotelyAttachedDrive())
		{
		    // The drive is attached to a media server other
		    //   than the serer that is being administered:

		    String msg;

		    // The slot address is shown only when the robot uses slot numbers; otherwise a general
		    // message is used.
		    if (slot.getRobot().hasSlotNumbers())
		    {
			msg = Util.format(LocalizedConstants.FMT_slot_has_remote_drive,
					  ""+slot.getAddress());
		    }
		    else
		    {
			msg = LocalizedConstants.LB_robot_has_remote_drive;
		    }

		    displayInfoMsg(slot.getDisplayName(), msg);
		}
		else
		{
		    // There is a bug!  This node is supposed to be a drive,
		    //  but it isn't there:
		    errorPrint("propertiesButton_clicked(): BUG - selected slot does not have a drive; slot: " + slot);
		    // The button is disabled so the same inconsistent node can't be opened again until the
		    // selection changes.
		    propertiesButton_.setEnabled(false);
		}

		setBusy(false);
		return;
	    }
	    else // (drive != null)
	    {
		// A slot has no property object of its own, so one is built here for its drive on every
		// click.
		prop = new DrivePropertySheetObject(drive,
						    getHostname(),
						    serverPortal_);
	    }   // else (drive != null)

	}  // instanceof SlotObject

	else if (nodeUserObject instanceof DevicePropertySheetObject)
	{
	    prop = (DevicePropertySheetObject) nodeUserObject;
	}
	else
	{
	    errorPrint("propertiesButton_clicked(): BUG - selected node does not have a valid userObject; node.getUserObject() returned: " + nodeUserObject);
	    propertiesButton_.setEnabled(false);
	    setBusy(false);
	    return;
	}

	GlobalDeviceInfo gdi = prop.getDevice();
	if (gdi == null)
	{
	    errorPrint("propertiesButton_clicked(): BUG - property sheet does not have a device.");
	    propertiesButton_.setEnabled(false);
	    setBusy(false);
	    return;
	}

	//----------
	//----------
	// A robot without scan info cannot be shown here:

	if (gdi instanceof RobotInfo  &&  Util.isBlank(((RobotInfo) gdi).getInquiryString()))
	{
	    RobotInfo robot = (RobotInfo) gdi;
	    String msg = Util.format(LocalizedConstants.FMT_robot_scan_info_is_remote,
				     new Object[]
			{
			    robot.getRobotNumberString(),
			    robot.getRobotControlHostname()
			});
	    displayInfoMsg(robot.getDisplayName(), msg);
	    setBusy(false);
	    return;
	}

	final PropertyDialog dlg = new PropertyDialog(getWizard().getParentDialog());

	dlg.showObject(prop);

	// Let user be able to see SCSI information about the device:
	PropertySheet ps_scsi = null;
	// The SCSI tab is added only when the device has SCSI info.
	SCSIInfo scsiInfo = gdi.getSCSIInfo();
	if (scsiInfo != null)
	{
	    ps_scsi = new PropertySheet();
	    ps_scsi.showObject(scsiInfo);
	    dlg.addTab(scsiInfo.getPropertySheetTabName(), ps_scsi);
	}

	// Some drives have additional information (such as the device being
	//   capable of generating TapeAlerts).  If this drive has such
	//   information, then show it:
	if (gdi instanceof DriveInfo)
	{
	    DriveInfo drive = (DriveInfo) gdi;
	    AdditionalDriveInfoSheet ps = new AdditionalDriveInfoSheet(this, drive);
	    // The sheet is always built, but its tab is added only if it found something to show.
	    if (ps.driveHasAdditionalInfo())
	    {
		dlg.addTab(LocalizedConstants.LB_Additional_Information, ps);
	    }

	    // A multihosted drive also gets a tab listing the hosts that share it.
	    if (drive instanceof MultihostedDriveInfo)
	    {
		dlg.addTab(LocalizedConstants.CH_Multihost_Properties, new MHDrivePropertySheet(this, (MultihostedDriveInfo) gdi));
	    }

	}



	// Bring dialog up:

	dlg.setLocationRelativeTo(getWizard().getParentDialog());
	dlg.setVisible(true);

	// Changes go to the tree only when the user saved and there is a change history.
	if (dlg.saveChanges())
	{
	    PropertyChangeHistory modifiedValues = dlg.getChangedValues();
	    if (modifiedValues != null)
	    {

		// Tell the tree to make a note of any property changes that
		//   were made.

		tree_.setChangedValues(node, modifiedValues);
	    }
	}

	// The dialog's last position is kept whether the user saved or cancelled.
	propertyLocation_ = dlg.getLocation();

	setBusy(false);

    }   // propertiesButton_clicked()

    //------------------------------------------------------------------

    private boolean setBusy(boolean b)
    {
	// Returns the previous state of busyState.

	synchronized(busyLock)
	{
	    // Read and write happen under one lock, so two callers can never both see false and both
	    // go on.
	    boolean retval = busyState;
	    busyState = b;
	    return retval;
	}
    }

    //------------------------------------------------------------------

    public Object getNextArgument()
    {
	if (Debug.doDebug(4))
	{
	    // Debugging info

	    if (devices_ != null)
	    {

		Enumeration eee = devices_.elements();

		while (eee.hasMoreElements())
		{
		    Object obj = eee.nextElement();
		    if (obj instanceof RobotInfo)
		    {
			RobotInfo robot = (RobotInfo) obj;
			DriveInfo[] drives = robot.getDriveInfo();
			if (drives == null  ||  drives.length < 1)
			    continue;
			for (int i = 0; i < drives.length; i++)
			{
			    if (drives[i] == null)
				continue;
			}
		    }

		    else if (obj instanceof DriveInfo)
		    {
			;
		    }
		}

	    }
	}

	return devices_;

    }   // getNextArgument

    //------------------------------------------------------------------

    public int getNextPanel()
    {
	return 8;
    }

    //------------------------------------------------------------------

    protected boolean continueToNextPanel()
    {
	// With no device list there is nothing to validate or commit, so no prompt is shown.
	if (devices_ == null)
	{
	    // There's no data to commit, we can continue.
	    return true;
	}

	//----------

	// Do a simple sanity check on the settings:

	if (invalidSettings()) // error msg has already been displayed
	{
	    return false;
	}

	//----------

	// If none of the drives are enabled, ask the user
	//   whether to go on anyway:

	if (getEnabledDrivesCount() < 1)
	{
	    if (!doProceed(LocalizedConstants.ERRORMSG_NO_ENABLED_DRIVES))
	    {
		return false;
	    }
	}

	//----------

	// if changes can be canceled, ask him if he really wants to
	// do this:
	boolean go = true;

	if (changesCanBeCancelled())
	{
	    // The dialog is built once and reused on later visits to this page.
	    if (doContinueDlg_ == null)
	    {
		String[] buttonLabels = {vrts.LocalizedConstants.BT_Continue,
					 vrts.LocalizedConstants.BT_Cancel};

		doContinueDlg_ = new AttentionDialog(
						     getDialog(),
						     LocalizedConstants.LB_Continue_and_commit_changes,
						     DeviceWizardPanel.getInfoImage(),
						     buttonLabels,
						     vrts.LocalizedConstants.DG_Continue_qmark);

		AttentionDialog.resizeDialog(doContinueDlg_);
		doContinueDlg_.pack();

	    } // if (doContinueDlg_ == null)

	    doContinueDlg_.setVisible(true);

	    // Only index 0 (Continue) goes on; any other selection stops here.
	    if (doContinueDlg_.getSelectedButtonIndex() != 0)
	    {
		// The user hit "cancel", so stop now.
		return false;
	    }

	    // User has hit "continue".  Proceed to later stage...
	    // But first, set a global flag saying that the user cannot
	    // undo operations after this point:

	    setCanUndoChanges(false);
	}

	//----------

	return go;

    }   // continueToNextPanel()

    // ------------------------------------------------------------------

    private int getEnabledDrivesCount()
    {
	int enabledDrives = 0;

	// robot or drive:
	Enumeration eee = devices_.elements();
	while (eee.hasMoreElements())
	{
	    Object obj = eee.nextElement();
	    if (obj instanceof RobotInfo)
	    {
		RobotInfo robot = (RobotInfo) obj;

		DriveInfo[] drives = robot.getDriveInfo();
		int numDrives = (drives == null ? 0 : drives.length);

		for (int i = 0; i < numDrives; i++)
		{
		    DriveInfo drive = drives[i];
		    if (drive == null)
		    {
			continue;
		    }
		    int curState = drive.getConfigStatus();

		    // A config status of 0 means enabled:
		    if (curState == 0)
		    {
			enabledDrives++;
		    }
		}

	    } // if (obj instanceof RobotInfo)

	    else if (obj instanceof DriveInfo)
	    {
		DriveInfo drive = (DriveInfo) obj;
		int curState = drive.getConfigStatus();
		if (curState == 0)
		{
		    enabledDrives++;
		}
	    }

	} // while (eee.hasMoreElements())

	return enabledDrives;
    }

    // ------------------------------------------------------------------

    //  EDIT checks on the validity of the settings the user made.
    //    If it doesn't return true, then the settings would make
    //    some drive or robot inconsistent or something...

    private boolean invalidSettings()
    {

	// robot or drive:
	Enumeration eee = devices_.elements();

	// A list of all robots that have all of their drives
	//   disabled:
	Vector robotsWithAllDrivesDisabled = new Vector(10);

	// A list of robots that are disabled while having
	//   some of their drives enabled.  Note that this is slightly
	//   different than the previous one - a disabled robot
	//   might have only some of its drives enabled.
	Vector disabledRobotsWithEnabledDrives = new Vector(10);

	while (eee.hasMoreElements())
	{
	    Object obj = eee.nextElement();
	    if (obj instanceof RobotInfo)
	    {
		RobotInfo robot = (RobotInfo) obj;

		// Do a sanity check on the values for some of the fields
		//   for the robot object.  (In particular, make sure
		//   that the robot_type is not "undefined".)
		int robotState = robot.getConfigStatus();
		boolean robotEnabled = (robotState == 0);
		if (robotEnabled)
		{
		    if (robot.getRobotType() == null)
		    {
			// If a robot is enabled, this field should
			//   be non-null:
			String fmt = LocalizedConstants.FMT_Must_specify_robot_type_for_robotArg;
			String arg = robot.getInquiryDisplayName();
			String errString = format(fmt, arg);
			displayErrorMessage(errString);
			return true;
		    }

		} // if (robotEnabled)

		//----------

		// Look at all of the disabled robot's disabled drives and
		//   check their enabledness.
		// If the robot is disabled and one of its drives is enabled,
		//   then it also must be added to the disabled_robots vector:

		int newEnabledDrives = 0;

		DriveInfo[] drives = robot.getDriveInfo();
		int numDrives = (drives == null ? 0 : drives.length);
		for (int i = 0; i < numDrives; i++)
		{
		    DriveInfo drive = drives[i];
		    if (drive == null)
		    {
			continue;
		    }

		    // A drive listed under this robot but carrying another robot number is skipped: it is
		    // neither validated nor counted toward this robot's enabled drives.
		    if (robot.getRobotNumber() != drive.getRobotNumber())
		    {
			continue;
		    }
		    //----------

		    if (isInvalidDrive(drive, disabledRobotsWithEnabledDrives))
		    {
			// The isInvalidDrive method will have already
			//   displayed the error, so just return
			//   an error code:
			return true;
		    }

		    int curState = drive.getConfigStatus();

		    if (curState == 0)
		    {
			newEnabledDrives++;
		    }

		} // for (int i = 0; i < numDrives; i++)

		//----------

		if (robotEnabled && newEnabledDrives < 1)
		{
		    // the robot is enabled and none of its drives are:
		    robotsWithAllDrivesDisabled.add(robot);
		}

		else if (!robotEnabled  &&  newEnabledDrives > 0)
		{
		    // isInvalidDrive may already have added this robot through drive.getRobotInfo(), so
		    // contains() keeps each robot listed once.
		    if (!disabledRobotsWithEnabledDrives.contains(robot))
		    {
			disabledRobotsWithEnabledDrives.add(robot);
		    }
		}

	    } // if (obj instanceof RobotInfo)

	    else if (obj instanceof DriveInfo)
		// Non-robotic drive
	    {
		DriveInfo drive = (DriveInfo) obj;

		if (isInvalidDrive(drive, disabledRobotsWithEnabledDrives))
		{
		    // the error has already been displayed:
		    return true;
		}
	    }

	} // while (eee.hasMoreElements())

	// If there are robots with all of their drives disabled,
	//   let the user know:
	if (robotsWithAllDrivesDisabled.size() > 0)
	{
	    String robotList = getRobotList(robotsWithAllDrivesDisabled);
	    String msg = Util.format(vrts.nbu.admin.LocalizedConstants.ERRORMSG_ROBOT_WITH_NO_ENABLED_DRIVES, robotList);
	    msg += vrts.nbu.admin.LocalizedConstants.ERRORMSG_ROBOT_WITH_NO_ENABLED_DRIVES2;
	    // Answering Yes lets the check go on to the next rule; only No counts as invalid settings.
	    if (doProceed(msg))
	    {
		;
	    } else
	    {
		return true;
	    }
	}

	//----------

	// If there are disabled robots with enabled drives,
	//   then let the user know:
	if (disabledRobotsWithEnabledDrives.size() > 0)
	{
	    String robotList = getRobotList(disabledRobotsWithEnabledDrives);
	    String msg = Util.format(LocalizedConstants.ERRORMSG_ROBDRIVES_WITH_DISABLED_ROBOT, robotList);
	    if (!doProceed(msg))
	    {
		return true;
	    }
	}

	// If we got this far, then everything is OK:
	return false;

    }   // invalidSettings

    // ------------------------------------------------------------------

    // Helper function:
    //   This checks for validity of drive settings.  It
    //   assumes that the settings have already been checked
    //   for the drive's robot.
    //   This function will add the drive parent robot to the
    //   disabledRobotsWithEnabledDrives Vector if is disabled
    //   and has drives that are enabled.
    // Return code:
    //   true if there is an error in settings (some error message
    //     has already been displayed if this is true)
    //   false if no error has been discovered

    private boolean isInvalidDrive(DriveInfo drive, Vector disabledRobotsWithEnabledDrives)
    {
	// A null argument is logged but reported as no error, so it never blocks the wizard.
	if (drive == null)
	{
	    errorPrint("isInvalidDrive(): ERROR - drive is null");
	    return false;
	}
	if (disabledRobotsWithEnabledDrives == null)
	{
	    errorPrint("isInvalidDrive(): ERROR - disabledRobotsWithEnabledDrives is null");
	    return false;
	}

	int curState = drive.getConfigStatus();

	boolean driveEnabled = (curState == 0);

	// If the drive is enabled, we need to test
	//   the drive_type field to make sure that
	//   it is not "undefined".
	if (driveEnabled)
	{
	    if (drive.getDriveType() == null)
	    {
		// If a drive is enabled, this field should
		//   be non-null:
		String fmt = LocalizedConstants.FMT_Must_specify_drive_type_for_driveArg;
		String arg = drive.getDriveName();
		String errString = format(fmt, arg);
		displayErrorMessage(errString);
		return true;
	    }
	}

	// If the drive is enabled, its parent robot should also
	//   be enabled.  Check for this if the robot is disabled:
	RobotInfo robot = drive.getRobotInfo();
	if (robot != null)
	{
	    int robotState = robot.getConfigStatus();
	    boolean robotEnabled = (robotState == 0);

	    if (driveEnabled  &&  !robotEnabled)
	    {
		// There is a disabled robot that has one or more
		//   of its drives enabled.

		if (!disabledRobotsWithEnabledDrives.contains(robot))
		{
		    disabledRobotsWithEnabledDrives.add(robot);
		}
	    }
	} // if (robot != null)

	return false;

    }   // isInvalidDrive

    // ------------------------------------------------------------------

    private boolean doProceed(String s)
    {
	// The continue question is always appended, so the detail passed to displayYesNoMessage is
	// never blank.
	String fullString = s + "\n\n" + LocalizedConstants.ERRORMSG_WISH_TO_CONTINUE_WITH_CONFIG_SAVE;
	return displayYesNoMessage(vrts.LocalizedConstants.DG_Continue_qmark, fullString);
    }

    // ------------------------------------------------------------------

    private String getRobotList(Vector robotV)
    {
	// A null list gives an empty string, so the message is formatted with nothing in place of the
	// robot list.
	if (robotV == null)
	{
	    return "";
	}

	Object[] args = new Object[2];
	// Room for about 30 characters per robot; the buffer grows if more is needed.
	StringBuffer sb = new StringBuffer(robotV.size() * 30);

	Enumeration eee = robotV.elements();

	boolean hasMore = eee.hasMoreElements();

	while (hasMore)
	{
	    RobotInfo robot = null;
	    try
	    {
		robot = (RobotInfo) eee.nextElement();
	    } catch (ClassCastException cce)
	    {
		cce.printStackTrace(Debug.out);
		continue;
	    }
	    if (robot == null)
	    {
		continue;
	    }

	    args[0] = new Integer(robot.getRobotNumber());
	    args[1] = (robot.getRobotTypeIdentifier()).toUpperCase();

	    // Each entry is tab-indented, and a newline goes between entries but not after the last.
	    // Example: two robots give "\t<robot1>\n\t<robot2>".
	    sb.append("\t");
	    sb.append( Util.format(LocalizedConstants.FMT_Robot_number_and_type, args) );

	    hasMore = eee.hasMoreElements();
	    if (hasMore)
	    {
		sb.append("\n");
	    }
	}

	return sb.toString();

    }

    // ------------------------------------------------------------------

    private boolean changesCanBeCancelled()
    {
	// Once undo has been turned off, this is false regardless of any backups.
	if (getCanUndoChanges() == false)
	{
	    // Changes can no longer be undone.
	    return false;
	}

	if (getGlobalDBBackedUp() == true)
	{
	    return true;
	}

	// Changes can also be cancelled when at least one host database is backed up, even without a
	// global backup.
	Vector dbHosts = getBackedUpDBHosts();

	if (dbHosts != null  &&  dbHosts.size() > 0)
	    return true;

	return false;

    }   // changesCanBeCancelled()

    // ------------------------------------------------------------------

    private boolean displayYesNoMessage(String message, String detail)
    {
	// A blank detail shows no dialog and counts as No.
	if (Util.isBlank(detail))
	    return false;

	String[] options = new String[2];
	options[0] = vrts.LocalizedConstants.BT_Yes;
	options[1] = vrts.LocalizedConstants.BT_No;

	AttentionDialog attentionDialog = new AttentionDialog(getDialog(),
							      detail, options,
							      message);
	AttentionDialog.resizeDialog(attentionDialog);

	attentionDialog.setVisible(true);
	int buttonSelected = attentionDialog.getSelectedButtonIndex();
	attentionDialog.dispose();
	attentionDialog = null;

	// Only the first button (Yes) counts as consent. Any other index, including no selection,
	// means no.
	return (buttonSelected == 0);

    }

    // ------------------------------------------------------------------

    public boolean helpPageAvailableHere()
    {
	return true;
    }

    public HelpTopicInfo getHelpTopicInfo()
    {
	final String helpCategory = "Wizard";

	// The topic object is created on first use and reused afterwards.
	if (helpTopicInfo_ == null)
	{
	    helpTopicInfo_ = new HelpTopicInfo(helpCategory, "MMDevWizTreeHelp");
	}
	return helpTopicInfo_;
    }

    // ------------------------------------------------------------------

    /*
      This method is implemented as a part of LaunchContextInterface
      Specifies the Action to perform and the corresponding parameters.
    */
    public String[] getLaunchContext(){
	String[] command = null;
	// Two "key=value" strings: the action and the name of the server being administered.
	String actionArg = "Action=ShowHost";
	String hNameArg = "HostName=".concat(serverPortal_.getServerName());
	command = new String[2];
	command[0] = actionArg;
	command[1] = hNameArg;
	return command;
    }


    // ------------------------------------------------------------------

    static class MyTableModel extends AbstractTableModel
    {

	private String[]                columnHeaders;
	private DriveSharingHostInfo[]  hosts_;

	public MyTableModel(TreePage container)
	{
	    super();

	    // An empty array, not null, so getRowCount returns 0 before any rows are added.
	    hosts_ = new DriveSharingHostInfo[0];

	    columnHeaders = new String[6];
	    columnHeaders[0] = MMLocalizedConstants.CH_Device_Host;
	    columnHeaders[1] = MMLocalizedConstants.CH_DrivePath;
	    columnHeaders[2] = vrts.nbu.admin.common.LocalizedConstants.CH_Port;
	    columnHeaders[3] = vrts.nbu.admin.common.LocalizedConstants.CH_Bus;
	    columnHeaders[4] = vrts.nbu.admin.common.LocalizedConstants.CH_Target;
	    columnHeaders[5] = LocalizedConstants.CH_LUN;
	}

	public int getColumnCount()
	{
	    return columnHeaders.length;
	}

	public int getRowCount()
	{
	    return hosts_.length;
	}

	public String getColumnName(int col)
	{
	    return columnHeaders[col];
	}

	public Object getValueAt(int row, int col)
	{
	    // Columns 2 to 5 read SCSIInfo property values 4 to 7, one to one. Changing the header
	    // order means changing these indexes too.
	    DriveSharingHostInfo d = hosts_[row];
	    SCSIInfo si = hosts_[row].getSCSIInfo();

	    switch (col)
	    {
	    case 0:
		return hosts_[row].getHostname();
	    case 1:
		return hosts_[row].getDrivePath();
	    case 2:
		return (si == null ? "" : si.getPropertyValue(4));
	    case 3:
		return (si == null ? "" : si.getPropertyValue(5));
	    case 4:
		return (si == null ? "" : si.getPropertyValue(6));
	    case 5:
		return (si == null ? "" : si.getPropertyValue(7));
	    default:
		return(" ");
	    }
	}

	public void setData(DriveSharingHostInfo[] hosts)
	{
	    hosts_ = hosts;
	    fireTableDataChanged();
	}

	public void addRow(DriveSharingHostInfo host)
	{
	    // Each added row copies the whole array into one a single slot longer, then tells
	    // listeners that all data changed.
	    DriveSharingHostInfo[] newHosts = new DriveSharingHostInfo[hosts_.length + 1];
	    for (int i = 0; i < hosts_.length; i++)
	    {
		newHosts[i] = hosts_[i];
	    }
	    newHosts[hosts_.length] = host;
	    hosts_ = newHosts;
	    fireTableDataChanged();
	}

	public Class getColumnClass(int columnIndex)
	{
	    // Every column is reported as String.
	    return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
	    return false;
	}

	public DriveSharingHostInfo getRowObject(int row)
	{
	    return hosts_[row];
	}

    }   // MyTableModel

    //-----------------------------------------------------------------
    //-----------------------------------------------------------------

    class SPCActionListener implements ActionListener
    {
       public void addSPCActionListener(){}
       public void actionPerformed(ActionEvent ae){
           // The click is forwarded to the ViewSPCAction created in initialize.
           viewSPCAction_.actionPerformed(ae);
       }
    }


    // ------------------------------------------------------------------
    // ------------------------------------------------------------------

    static class AdditionalDriveInfoSheet extends JPanel
    {

	private boolean additionalInfo_;


	public AdditionalDriveInfoSheet(TreePage treePage, DriveInfo drive)
	{
	    super(new BorderLayout());

	    // This stays false unless the drive supports TapeAlert or the isFastrax check passes. The
	    // caller uses it to decide whether to add the tab.
	    additionalInfo_ = false;

	    //----------

	    setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));

	    MultilineLabel mlbl_drive = new MultilineLabel();
	    JScrollPane scrollPane = new JScrollPane(mlbl_drive);

	    CommonLabel header = new CommonLabel(LocalizedConstants.LBc_Drive_Attributes);
	    add(header, BorderLayout.NORTH);

	    add(scrollPane, BorderLayout.CENTER);

	    if (drive.isTapeAlertSupported())
	    {
		additionalInfo_ = true;

		mlbl_drive.append(LocalizedConstants.LB_Drive_Supports_Tape_Alert);
		mlbl_drive.append("\n");
	    }

	    if (!drive.isFastrax())
	    {
		// Do nothing...
	    }
	    else
	    {
		additionalInfo_ = true;

		mlbl_drive.append(LocalizedConstants.LB_Fastrax_Drive);
		mlbl_drive.append("\n");
	    }

	}

	public boolean driveHasAdditionalInfo()
	{
	    return additionalInfo_;
	}

    }   // class AdditionalDriveInfoSheet

    //-----------------------------------------------------------------
    //-----------------------------------------------------------------

    static class MHDrivePropertySheet extends JPanel implements LocalizedConstants
    {

	MHDrivePropertySheet(TreePage treePage, MultihostedDriveInfo drive)
	{
	    super();

	    //----------
	    // The text for the labels at the top of the property sheet:

	    String mhdDisplayName_ = drive.getDriveName();

	    String labelText2 = treePage.format(FMT_MHDrive_PropSheet, mhdDisplayName_);

	    MultilineLabel multiLabel2 = new MultilineLabel(labelText2);

	    //----------
	    // The icon that goes next to the text.

	    if (IMAGE_GFl_mhdrive == null)
	    {
		IMAGE_GFl_mhdrive = Util.getImage(URL_GFl_mhdrive);
	    }
	    LightImageCanvas mhdriveCanvas = new LightImageCanvas(IMAGE_GFl_mhdrive, this);

	    //----------
	    // The table of hosts that share the drive:

	    MyTableModel mhdTableModel = new TreePage.MyTableModel(treePage);
	    JVTablePane hostTablePane = new JVTablePane(mhdTableModel);
	    JVTable hostTable = hostTablePane.getTable();

	    // Populate the table model from the drive sharing host info:

	    DriveSharingHostInfo[] drives = drive.getDriveSharingHosts();
	    // A null host array gives an empty table, and null entries are skipped.
	    int t = (drives == null ? 0 : drives.length);
	    for (int i = 0; i < t; i++)
	    {
		if (drives[i] != null)
		{
		    mhdTableModel.addRow(drives[i]);
		}
	    }
	    // Column widths are fitted after the rows are in, so they match the real contents.
	    hostTable.adjustColumnWidthsToPreferredSize();

	    //-----
	    //-----
	    // Lay everything out in the panel:

	    setLayout(new GridBagLayout());

	    constrain(mhdriveCanvas,
		      this,
		      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		      new Insets(8, 8, 8, 8),
		      0, 0,
		      1, 1);

	    constrain(multiLabel2,
		      this,
		      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		      new Insets(8, 0, 8, 8),
		      0, 0,
		      0, 1);
	    constrain(hostTablePane,
		      this,
		      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		      new Insets(0, 8, 8, 8),
		      1, 1,
		      0, 0);

	}

    }   // class MHDrivePropertySheet

    //-----------------------------------------------------------------
    //-----------------------------------------------------------------

}   // class TreePage
