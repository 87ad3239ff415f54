/*
 * Builds and runs a Swing dialog that collects the settings for a new robot or for a change to an
 * existing one. These settings are the robot type, robot number, volume database host, device host
 * and control mode (local, remote or NDMP), plus a per-type option card holding a device, path or
 * control host. The constructor builds the widgets, lays out the main panel, wires the listeners
 * and calls reset to load the valid robot types for the device host. initialize(MediaManagerInfo)
 * switches to new mode and initialize(MediaManagerInfo, RobotInfo) to change mode. Widget events
 * then route through reset or checkbox_selected, which swap cards in robotOptionPanel. After OK,
 * the owner reads the result through the public getters.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.StopWatch;
import vrts.common.utilities.Util;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.MediaManagerPanel;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotAgent;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Holds the form state in Swing widgets plus a few fields that record the mode, the loaded robot
 * types and the last type seen by reset. layoutMainPanel rebuilds the radio buttons and option
 * widgets, so every field referring to them points at new objects after each layout.
 */
final class RobotDialog extends DeviceMgmtDialog {

	/**
	 * Index-aligned with the items of robotTypeChoice, so getRobotType can map the selected index
	 * straight into this array; null when types could not be loaded.
	 */
	private RobotType[] robotTypes = null;
	/**
	 * Either "new-robot" or "change-robot", set by the two initialize methods; getRobotNumber and
	 * selectHostInfo branch on it.
	 */
	private String mode = "new-robot";

	private MediaManagerPanel mediaManagerPanel;
	private DeviceHostPanel deviceHostPanel = null;

	private LightComboBox robotTypeChoice;
	private LightComboBox volDBHostChoice;
	private CommonTextField robotNameTextField;
	private CommonTextField robotNumberTextField;

	/**
	 * Card names EDITABLE and NOT_EDITABLE switch the robot number between the spinner (new mode)
	 * and a read-only text field (change mode).
	 */
	private CardLayout robotNumberLayout;
	private JPanel robotNumberPanel;
	private CommonNumberSpinner robotNumberSpinner;

	private JPanel mainPanel;
	/**
	 * Kept so the initialize methods can add its minimum size into the window's minimum size.
	 */
	private Component buttonPanel;

	private ItemListener deviceHostListener;
	private ItemListener robotTypeListener;
	private ChangeListener robotNumberSpinnerListener;
	/**
	 * Refreshed from ExternalAttributes.isDC in reset; forced back to true when the attribute
	 * lookup throws.
	 */
	private boolean is_DataCenter = true;
	private final String EDITABLE = "editable";
	private final String NOT_EDITABLE = "not-editable";

	private JPanel robotControlPanel;
	private JPanel robotButtonPanel;
	private JPanel robotOptionPanel;

	private MultilineRadioButton robotLocalCheckbox;
	private MultilineRadioButton robotRemoteCheckbox;
	private MultilineRadioButton robotNdmpCheckbox;
	private ButtonGroup robotButtonCheckboxGroup;

	/**
	 * Recreated together with robotOptionPanel on every layout; card names are a type prefix plus
	 * a localized control label, or a bare type id.
	 */
	private CardLayout robotOptionCardLayout;
	/**
	 * Identifier of the robot type seen by the last reset that had a non-null type; the SCSI
	 * coordinate getters test this instead of the current combo selection.
	 */
	private String robotTypeHolderString;
	/**
	 * Cache of the last getRobots result; null after a failure, an older release or a call with
	 * fReset false.
	 */
	private RobotInfo[] robots = null;

	/**
	 * Passed to each device choice box's setIsNT and read by isRobotPathNeeded, which returns true
	 * whenever this is false.
	 */
	private boolean isScsiEnabled = true;

	private JPanel basicLocalOptionPanel;
	private MultilineLabel basicLocalRobotLabel;
	private RobotDeviceOptionBox basicLocalRobotDeviceChoice;

	private JPanel lmfLocalOptionPanel;
	private CommonTextField lmfLocalLibraryNameTextField;
	private MultilineLabel lmfLCommonTextArea;
	private MultilineLabel lmfLocalTextArea;

	private JPanel lmfRemoteOptionPanel;
	private MultilineLabel lmfRCommonTextArea;
	private MultilineLabel lmfRemoteTextArea;
	private CommonTextField lmfRemoteRobotControlHostTextField;

	private JPanel tlhLocalOptionPanel;
	private MultilineLabel tlhLCommonTextArea;
	private MultilineLabel tlhLocalTextArea;
	private JLabel tlhLocalLabel;
	private CommonTextField tlhLocalTextField;

	private JPanel tlhRemoteOptionPanel;
	private CommonTextField tlhRemoteRobotControlHostTextField;
	private MultilineLabel tlhRCommonTextArea;
	private MultilineLabel tlhRemoteTextArea;

	private JPanel basicRemoteOptionPanel;
	private MultilineLabel basicRemoteTextArea;
	private CommonTextField basicRobotControlHostTextField;

	private JPanel basicNdmpOptionPanel;
	private CommonTextField ndmpHostNameTextField;
	private RobotDeviceOptionBox basicNdmpRobotDeviceChoice;

	private JPanel rsmOptionPanel;
	private MultilineLabel rsmTextArea;
	private RobotDeviceOptionBox rsmRobotDeviceChoice;

	private JPanel acsOptionPanel;
	private MultilineLabel acsTextArea;
	private CommonTextField acslsHostTextField;

	private JPanel tlmOptionPanel;
	private MultilineLabel tlmTextArea;
	private CommonTextField tlmDasServerTextField;

	private ItemListener checkboxListener;

	/**
	 * Prefix for the card names of the panels shared by several basic robot types, e.g. BASIC +
	 * LB_Robot_Control_Local.
	 */
	static String BASIC = new String("Basic");

	/**
	 * Starting value of the robot number spinner, restored each time new mode is initialized.
	 */
	private static final int ROBOT_NUMBER_INITVAL = 0;
	private static final int ROBOT_NUMBER_WIDTH = 4;
	private static final int TEXTFIELD_WIDTH = 40;

	/**
	 * All three are obtained once in the constructor and used for every lookup afterwards.
	 */
	private RobotAgent robotAgent_ = null;
	private ServerPortal serverPortal_ = null;
	private HostAttrPortal hostAttrPortal_ = null;

	/**
	 * Order matters here: the portals must be set before DeviceHostPanel and reset use them, and
	 * layoutMainPanel must run before the listeners are attached because it creates the radio
	 * buttons. reset runs last so the type list matches the initial device host. The portal
	 * argument is dereferenced at once, so it must not be null.
	 */
	public RobotDialog(DeviceMgmtInf dmInf_, boolean fMM, ActionListener listener, ServerPortal portal) {
		super(dmInf_, fMM, listener);

		serverPortal_ = portal;
		hostAttrPortal_ = portal.getHostAttrPortal();
		StopWatch.start("CONSTRUCTOR-RobotDialog");
		robotAgent_ = serverPortal_.getRobotAgent();
		minHeight_ = 500;
		minWidth_ = 500;

		mainPanel = new JPanel();
		mediaManagerPanel = new MediaManagerPanel();
		deviceHostPanel = new DeviceHostPanel(dmInf_, serverPortal_);

		robotControlPanel = new JPanel();
		robotControlPanel.setName("robot control panel");
		robotControlPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
				LocalizedConstants.LB_Robot_control), new EmptyBorder(12, 12, 12, 12)));
		robotControlPanel.setLayout(new BorderLayout(20, 20));

		robotTypeChoice = new LightComboBox();
		volDBHostChoice = new LightComboBox();
		volDBHostChoice.setEditable(true);
		robotNameTextField = new CommonTextField(15 /* 15 chars wide */);
		robotNameTextField.setEditable(false);

		// The spinner starts at ROBOT_NUMBER_INITVAL, and ROBOT_NUMBER_WIDTH is passed as its last
		// argument.
		robotNumberSpinner = new CommonNumberSpinner(ROBOT_NUMBER_INITVAL, 1, ROBOT_NUMBER_WIDTH);
		robotNumberTextField = new CommonTextField();
		robotNumberTextField.setEditable(false);
		robotNumberPanel = new JPanel();
		robotNumberLayout = new CardLayout();
		robotNumberPanel.setLayout(robotNumberLayout);
		robotNumberPanel.add(robotNumberTextField, NOT_EDITABLE);
		robotNumberPanel.add(robotNumberSpinner, EDITABLE);
		// New mode is the default, so the editable spinner card is shown first.
		robotNumberLayout.show(robotNumberPanel, EDITABLE);

		setLayout(new BorderLayout(12, 12));
		add(buttonPanel = this.createButtonPanel(true /* ok */, false /* apply */), BorderLayout.SOUTH);
		// Building with all three flags true creates every option card and all three radio
		// buttons, which the listener wiring below dereferences.
		layoutMainPanel(true, true, true); // initial dialog
		add(mainPanel, BorderLayout.CENTER);
		addWindowListener(new DialogCloser()); // closes dialog
		setSize(this.getPreferredSize());
		this.setTitle(LocalizedConstants.DG_NEW_ROBOT);

		// Add listeners:
		checkboxListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				checkbox_selected();
			}
		};

		robotLocalCheckbox.addItemListener(checkboxListener);
		robotRemoteCheckbox.addItemListener(checkboxListener);
		robotNdmpCheckbox.addItemListener(checkboxListener);

		deviceHostListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				deviceHostChanged();
			}
		};
		robotTypeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				robotTypeChoice_clicked();
			}
		};
		// A device host change reloads the robot types through reset(true), while a type change
		// calls reset(false), which keeps the loaded list and the chosen devices.
		deviceHostPanel.addItemListener(deviceHostListener);
		robotTypeChoice.addItemListener(robotTypeListener);

		robotNumberSpinnerListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				robotNumberSpinner_clicked();
			}
		};
		// A number change calls reset(false, false), which only refreshes the robot name and
		// leaves the chosen control mode as it is.
		robotNumberSpinner.addChangeListener(robotNumberSpinnerListener);

		// Loads the robot types valid for the initial device host and selects the first one.
		reset(true /* fRetrieveRobotTypes */);
		pack();
		StopWatch.stop("CONSTRUCTOR-RobotDialog");
	}

	/**
	 * Puts the dialog in change mode and fills it from an existing robot. The device-host and type
	 * listeners are detached first so that programmatic changes do not trigger reset. It then lays
	 * out, fills the fields, calls reset with the robot's type name, and sets the control mode and
	 * option card. It reattaches the listeners at the end. A null robot falls through to new mode
	 * instead.
	 */
	public void initialize(MediaManagerInfo mmInfo, RobotInfo robot) {
		super.initialize(mmInfo);

		if (robot == null) { // NEW mode
			this.initialize(mmInfo);
			return;
		}
		mode = "change-robot";
		this.setTitle(LocalizedConstants.DG_CHANGE_ROBOT);
		mediaManagerPanel.initialize(mmInfo);
		// Returns before the listeners are detached, so no reattachment is needed on this path.
		if (mmInfo == null) {
			return;
		}

		debugPrint("initialize(RobotInfo): Robot=" + robot);

		// Builds the dump only at debug level 8 and above, so normal runs skip the string work.
		if (Debug.doDebug(8)) {
			StringBuffer sb = new StringBuffer(200);
			sb.append("Setting to CHANGE Mode: ");
			sb.append(" volumeDBHost=");
			sb.append(robot.getVolumeDatabaseHost());
			sb.append(" robotType=");
			sb.append(robot.getRobotTypeIdentifier());
			sb.append(" robotNumber=");
			sb.append(robot.getRobotNumber());
			sb.append(" robotPath=");
			sb.append(robot.getRobotPath());
			sb.append(" controlHost=");
			sb.append(robot.getRobotControlHostname());
			sb.append(" isControlledLocally? ");
			sb.append(robot.isControlledLocally());
			debugPrint(sb.toString());
		}

		// These must be reattached at the end of the method; there is no return between here and
		// that point.
		deviceHostPanel.removeItemListener(deviceHostListener);
		robotTypeChoice.removeItemListener(robotTypeListener);

		// Get externalAttributes from media manager...
		ExternalAttributes exatts = ExternalAttributes.getDefaults();
		// Attributes are fetched only when the media manager status is 0; otherwise, or when the
		// fetch throws, the defaults are kept.
		if (mmInfo.getStatus() == 0) {
			try {
				exatts = hostAttrPortal_.getExternalAttributes(mmInfo.getHostname());
			} catch (PortalException e) {
				debugPrint("ERROR - unable to get ExternalAttributes - " + e.getMessage());
			}
		}
		debugPrint("External Attributes: " + exatts.toString());

		// Relayout replaces the radio buttons and option fields, so all the setText and
		// setSelected calls below must come after it.
		layoutMainPanel(exatts.allowRemoteHosts, exatts.allowLibrarySharing, exatts.allowNDMP);
		HostInfo deviceHost = deviceMgmtInf_.getHostInfo(robot.getDeviceHostname(), false);
		deviceHostPanel.initialize(mmInfo, deviceHost);

		volDBHostChoice.removeAllItems();
		// In change mode the combo holds only the robot's own volume database host.
		volDBHostChoice.addItem(robot.getVolumeDatabaseHost());

		robotNameTextField.setText("");
		// getRobotNumber parses this text field while in change mode.
		robotNumberLayout.show(robotNumberPanel, NOT_EDITABLE);
		robotNumberTextField.setText(robot.getRobotNumberString());

		RobotType robotType = robot.getRobotType();
		if (robotType == null) {
			debugPrint(
					"initialize(RobotInfo): ERROR - Unable to retrieve robot type to initialize picklist.");
		} else {
			robotTypeChoice.setSelectedItem(robotType.getFullDisplayName());
		}

		// Give minimum size to window:

		int minWd, minHt;
		// Minimum width is the insets plus the main and button panel minimum widths plus 14
		// pixels, and height is the insets plus the taller panel. For example, insets of 4 on each
		// side, a 480 wide main panel and a 100 wide button panel give 4+4+480+100+14 = 602.
		Dimension mps = mainPanel.getMinimumSize();
		Dimension bps = buttonPanel.getMinimumSize();
		minWd = this.getInsets().left + this.getInsets().right + mps.width + bps.width + 14;
		minHt = this.getInsets().top + this.getInsets().bottom + Math.max(mps.height, bps.height);
		setSize(minWd, minHt);

		// reset reloads the type list and reselects the given display name, then calls
		// resetToLocalRobot, which forces the local radio button; the branches below override that
		// for remote and NDMP robots.
		if (robotType == null) {
			debugPrint(
					"initialize(RobotInfo): ERROR - Unable to retrieve robot type to initialize picklist.  The call to reset() does not have a robot type.");
			reset(true);
		} else {
			reset(true, robotType.getFullDisplayName());
		}

		// Only a robot with a type that is neither locally controlled nor flagged NDMP takes the
		// remote branch.
		if (robotType != null && !robot.isControlledLocally() && !(robot.hasNDMPRobotFlag())) {
			robotRemoteCheckbox.setSelected(true);

			// tl8 and tld share the basic remote card; lmf and tlh have their own remote cards;
			// acs and tlm use their single cards.
			if (this.isBasicRemoteRobot(robotType.getIdentifier())) {
				basicRobotControlHostTextField.setText(robot.getRobotControlHostname());
				robotOptionCardLayout.show(robotOptionPanel,
						BASIC + LocalizedConstants.LB_Robot_Control_Remote);
			} else if (robotType.getIdentifier().equals("lmf")) {
				lmfRemoteRobotControlHostTextField.setText(robot.getRobotControlHostname());
				robotOptionCardLayout.show(robotOptionPanel, "lmf" + LocalizedConstants.LB_Robot_Control_Remote);
			} else if (robotType.getIdentifier().equals("tlh")) {
				tlhRemoteRobotControlHostTextField.setText(robot.getRobotControlHostname());
				robotOptionCardLayout.show(robotOptionPanel, "tlh" + LocalizedConstants.LB_Robot_Control_Remote);
			} else if (robotType.getIdentifier().equals("acs")) {
				acslsHostTextField.setText(robot.getRobotControlHostname());
				robotOptionCardLayout.show(robotOptionPanel, "acs");
			} else if (robotType.getIdentifier().equals("tlm")) {
				tlmDasServerTextField.setText(robot.getRobotControlHostname());
				robotOptionCardLayout.show(robotOptionPanel, "tlm");
			}
		} else if (robotType != null) { // Locally controlled or is NDMP

			robotLocalCheckbox.setSelected(true);
			HostInfo hi = this.getHostInfo();
			// 99 stands in when there is no host; it matches neither 11 nor 5, so it takes the
			// branches for other host types.
			int hostType = 99;
			if (hi != null) {
				hostType = hi.getHostType();
			}

			// Try to select robot devices instead of paths:
			if (this.isBasicLocalRobot(robotType.getIdentifier())) {
				// *************************************************************
				// BINARY/SCSI-BASED HBA INFO IN PATH VALUE:
				if (hostType == 11) {
					// First attempt to split into host:path (NDMP).
					//
					// Otherwise use the SCSI coordinates of the robot,
					// or just set the path as text value.
					StringTokenizer st = new StringTokenizer(robot.getRobotPath(), ":");
					// A path with more than one colon-separated token is read as NDMP host:device,
					// and only the first two tokens are used. For example, "hostA:dev0" selects
					// NDMP with host "hostA" and device "dev0".
					int numTokens = st.countTokens();
					if (numTokens > 1) {
						robotNdmpCheckbox.setSelected(true);
						isScsiEnabled = false;
						basicNdmpRobotDeviceChoice.setIsNT(true, isScsiEnabled);
						ndmpHostNameTextField.setText(st.nextToken());
						basicNdmpRobotDeviceChoice.setText(st.nextToken(), robot.getInquiryString());
						robotOptionCardLayout.show(robotOptionPanel,
								BASIC + LocalizedConstants.LB_Robot_Control_NDMP);
						basicNdmpRobotDeviceChoice
								.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device,
										getHostInfo().getHostname()));
					} else {
						isScsiEnabled = true;
						basicLocalRobotDeviceChoice.setIsNT(true, isScsiEnabled);
						// A negative SCSI port means no coordinates are stored, so the raw path is
						// shown; otherwise port, bus, target and LUN are set and only the inquiry
						// text is given.
						if (robot.getSCSIport() < 0) {
							basicLocalRobotDeviceChoice.setText(robot.getRobotPath(), robot.getInquiryString());
						} else {
							basicLocalRobotDeviceChoice.setPort(robot.getSCSIport());
							basicLocalRobotDeviceChoice.setBus(robot.getSCSIbus());
							basicLocalRobotDeviceChoice.setTarget(robot.getSCSItarget());
							basicLocalRobotDeviceChoice.setLun(robot.getSCSIlun());
							basicLocalRobotDeviceChoice.setText(robot.getInquiryString());
						}

						robotOptionCardLayout.show(robotOptionPanel,
								BASIC + LocalizedConstants.LB_Robot_Control_Local);
					}
				} else { // NON-NT HOST:
					// let user set the field using
					// picklist button
					int colonIndex = robot.getRobotPath().indexOf(":");
					// A colon after the first character splits the path once into host and device,
					// so a path such as "hostA:/dev/x" gives "hostA" and "/dev/x". A colon at
					// index 0, or no colon at all, keeps the path local.
					if (colonIndex > 0) {
						robotNdmpCheckbox.setSelected(true);
						isScsiEnabled = false;
						basicNdmpRobotDeviceChoice.setIsNT(false, isScsiEnabled);
						String path = robot.getRobotPath();
						ndmpHostNameTextField.setText(path.substring(0, colonIndex));
						basicNdmpRobotDeviceChoice.setText(path.substring(colonIndex + 1), robot.getInquiryString());
						robotOptionCardLayout.show(robotOptionPanel,
								BASIC + LocalizedConstants.LB_Robot_Control_NDMP);
					} else {
						isScsiEnabled = false;
						basicLocalRobotDeviceChoice.setIsNT(false, isScsiEnabled);
						basicLocalRobotDeviceChoice.setText(robot.getRobotPath(), robot.getInquiryString());
						robotOptionCardLayout.show(robotOptionPanel,
								BASIC + LocalizedConstants.LB_Robot_Control_Local);
					}
				}
				// The local device chooser's label is reformatted with the host name after either
				// branch.
				basicLocalRobotDeviceChoice.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device,
						getHostInfo().getHostname()));

				// ****************************************************
				// END - BASIC HBA OPTIONS
				// ****************************************************
			} else if (robotType.getIdentifier().equals("rsm")) {
				// Both branches set isScsiEnabled to false; they differ only in the first flag
				// passed to setIsNT.
				if (hostType == 11) {
					isScsiEnabled = false;
					rsmRobotDeviceChoice.setIsNT(true, isScsiEnabled);
					rsmRobotDeviceChoice.setText(robot.getRobotPath(), robot.getInquiryString());
				} else {
					isScsiEnabled = false;
					rsmRobotDeviceChoice.setIsNT(false, isScsiEnabled);
					rsmRobotDeviceChoice.setText(robot.getRobotPath(), robot.getInquiryString());
				}
				robotOptionCardLayout.show(robotOptionPanel, "rsm");
				rsmRobotDeviceChoice.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device,
						getHostInfo().getHostname()));
			} else if (robotType.getIdentifier().equals("lmf")) {
				lmfLocalLibraryNameTextField.setText(robot.getRobotPath());
				robotOptionCardLayout.show(robotOptionPanel, "lmf" + LocalizedConstants.LB_Robot_Control_Local);
			} else if (robotType.getIdentifier().equals("tlh")) {
				tlhLocalTextField.setText(robot.getRobotPath());
				robotOptionCardLayout.show(robotOptionPanel, "tlh" + LocalizedConstants.LB_Robot_Control_Local);
			}
		}

		// Restores the listeners detached above, so later user changes to the device host and type
		// run reset again.
		deviceHostPanel.addItemListener(deviceHostListener);
		robotTypeChoice.addItemListener(robotTypeListener);
	}

	/**
	 * Ignored in change mode because the device host there is fixed to the robot being changed; a
	 * null host is also ignored.
	 */
	public void selectHostInfo(HostInfo hi) {
		if (hi == null) {
			return;
		}
		if (mode.equals("change-robot")) {
			debugPrint("selectHostInfo(): ERROR - cannot select when in CHANGE ROBOT mode");
			return;
		}
		deviceHostPanel.selectHostInfo(hi);
	}

	/**
	 * Puts the dialog in new mode with blank defaults for the given media manager. A null manager
	 * only clears the two sub-panels, which is how setVisible(false) drops its references.
	 * Otherwise it fetches attributes, sets the device host, volume database host, name and
	 * number, relays out and resizes, then calls reset(true) to load types for the device host.
	 */
	public void initialize(MediaManagerInfo mmInfo) {
		super.initialize(mmInfo);
		mode = "new-robot";
		this.setTitle(LocalizedConstants.DG_NEW_ROBOT);

		if (mmInfo == null) { // UnAvailable
			mediaManagerPanel.initialize(mmInfo);
			deviceHostPanel.initialize(mmInfo);
			return;
		}

		// Get externalAttributes from media manager.

		ExternalAttributes exatts = ExternalAttributes.getDefaults();
		if (mmInfo.getStatus() == 0) {
			// try to get attrs, but use defaults if unable...
			try {
				exatts = hostAttrPortal_.getExternalAttributes(mmInfo.getHostname());
			} catch (PortalException e) {
				debugPrint("ERROR - unable to get ExternalAttributes - " + e.getMessage());
			}
		}
		// Without remote host support the device host is pinned to the local host info, or to a
		// new HostInfo built from the media manager's hostname when none is cached.
		if (exatts.allowRemoteHosts) {
			deviceHostPanel.initialize(mmInfo);
		} else {
			HostInfo h = deviceMgmtInf_.getLocalHostInfo(false);
			if (h == null) {
				h = new HostInfo(mmInfo.getHostname());
			}
			deviceHostPanel.initialize(mmInfo, h);
		}
		mediaManagerPanel.initialize(mmInfo);

		volDBHostChoice.removeAllItems();
		GlobalInfo ginfo = deviceMgmtInf_.getGlobalInfo(false);
		// Defaults to the global database host, or to an empty string when no global info is
		// available.
		volDBHostChoice.addItem((ginfo != null) ? ginfo.getGlobalDatabaseHost() : "");

		robotNameTextField.setText("");
		robotNumberLayout.show(robotNumberPanel, EDITABLE);
		robotNumberSpinner.setCurrentValue(ROBOT_NUMBER_INITVAL);

		// The layout runs after the device host is set, and reset at the end then re-establishes
		// the radio state and card on the newly created widgets.
		layoutMainPanel(exatts.allowRemoteHosts, exatts.allowLibrarySharing, exatts.allowNDMP);

		// Give minimum size to window:

		int minWd, minHt;
		Dimension mps = mainPanel.getMinimumSize();
		Dimension bps = buttonPanel.getMinimumSize();
		minWd = this.getInsets().left + this.getInsets().right + mps.width + bps.width + 14;
		minHt = this.getInsets().top + this.getInsets().bottom + Math.max(mps.height, bps.height);
		setSize(minWd, minHt);

		pack();
		reset(true /* fRetrieveRobotTypes */);
	}

	// Set dialog to standard content/state.
	// @param fRetrieveRobotTypes - "false" iff do not want to retrieve robot
	// types again.
	private void reset(boolean fRetrieveRobotTypes) {
		// Reloads types as requested, with no type name to reselect, and resets to local control.
		reset(fRetrieveRobotTypes, null /* robotTypeName */, true /* resetToLocalRobot */);
	}

	private void reset(boolean fRetrieveRobotTypes, String robotTypeName) {
		reset(fRetrieveRobotTypes, robotTypeName, true);
	}

	private void reset(boolean fRetrieveRobotTypes, boolean resetToLocalRobot) {
		reset(fRetrieveRobotTypes, null, resetToLocalRobot);
	}

	/**
	 * Brings all dependent widgets in line with the current host and type. It optionally reloads
	 * the type list and reselects robotTypeName, and refreshes is_DataCenter. It also rebuilds the
	 * robot name and optionally resets to local control. Finally it updates the host-specific
	 * labels and, on a full reload, reconfigures the three device chooser boxes. The wait cursor
	 * is toggled only while the dialog is visible.
	 */
	private void reset(boolean fRetrieveRobotTypes, String robotTypeName, boolean resetToLocalRobot) {
		if (isVisible()) {
			this.setWaitCursor(true);
		}

		HostInfo hi = this.getHostInfo();
		int hostType = 99;
		if (hi != null) {
			hostType = hi.getHostType();
		}
		// The types are reloaded only when asked and a device host exists, so an absent host keeps
		// whatever list was already loaded.
		if (fRetrieveRobotTypes && hi != null) {
			try {
				robotTypeChoice_init(hostAttrPortal_.getValidRobotTypes(hi.getHostname()));
			} catch (PortalException e) {
				// Host statuses -51 and 70 are only logged as unreachable, while any other failure
				// prints a stack trace; both paths then clear the list.
				if (hi.getStatus() == -51 || hi.getStatus() == 70) {
					debugPrint("reset(): Unable to contact host " + hi.getHostname());
				} else {
					e.printStackTrace(Debug.out);
				}
				// Passing null empties the combo and sets robotTypes to null, so getRobotType
				// returns null until a later reload succeeds.
				robotTypeChoice_init(null);
				debugPrint("reset(): Unable to initialize the Robot Types choice box.");
			}

			if (robotTypeName != null) {
				// set the picklist to the given type
				robotTypeChoice.setSelectedItem(robotTypeName);
			}
			// else just use the default value
		}

		// Get externalAttributes from media manager.
		ExternalAttributes exatts = ExternalAttributes.getDefaults();
		MediaManagerInfo mmInfo = this.getSelectedMediaManager();
		// Attributes are refreshed only for a selected media manager with status 0; otherwise
		// is_DataCenter keeps its previous value.
		if ((mmInfo != null) && (mmInfo.getStatus() == 0)) {
			// try to get attrs, but use defaults if unable...
			try {
				exatts = hostAttrPortal_.getExternalAttributes(mmInfo.getHostname());
				if (exatts != null) {
					is_DataCenter = exatts.isDC;
				}
			} catch (PortalException e) {
				debugPrint("ERROR - unable to get ExternalAttributes - " + e.getMessage());
				is_DataCenter = true;
			}
		}

		debugPrint("external Attributes: " + exatts.toString());

		// With no type selected, the name field, the local reset and every per-type branch below
		// are skipped, since the identifier stays empty.
		RobotType robotType = getRobotType(); // may be null
		String robotTypeIdentifier = "";
		if (robotType != null) {
			robotTypeIdentifier = robotType.getIdentifier();
			robotTypeHolderString = new String(robotTypeIdentifier);

			// Device selections are cleared only on a full reload, so changing only the type or
			// number keeps what the user picked.
			if (fRetrieveRobotTypes) {
				basicLocalRobotDeviceChoice.setText("", "");
				basicNdmpRobotDeviceChoice.setText("", "");
				rsmRobotDeviceChoice.setText("", "");
			}
			if (resetToLocalRobot) {
				resetToLocalRobot(robotTypeIdentifier, hostType);
			}

			// The name is the uppercase type id followed by the number in parentheses, e.g. type
			// "tld" with number 2 gives "TLD(2)"; in change mode a number that fails to parse
			// shows as -1.
			robotNameTextField.setText(robotTypeIdentifier.toUpperCase() + "(" + getRobotNumber() + ")");
		}
		String hostTypeString = "";
		if ((mmInfo != null) && (mmInfo.getStatus() == 0)) {
			try {
				hostTypeString = hostAttrPortal_.getHostTypeString(mmInfo.getHostname());
			} catch (PortalException e) {
				debugPrint("Could not get hostTypeString - " + e.getMessage());
			}
		}
		debugPrint("reset(): robot type is " + robotTypeIdentifier + "  hosttype is " + hostType + " "
				+ ((hi == null) ? "" : hostTypeString));

		// **************************************
		// General fixes:
		if (isBasicLocalRobot(robotTypeIdentifier)) {
			// Host type 11 gets the robot-device label; every other host type, including the 99
			// default, gets the robotic-device-file label.
			if (hostType == 11) {
				basicLocalRobotLabel.setText(LocalizedConstants.LBc_Robot_device);
			} else {
				basicLocalRobotLabel.setText(MMLocalizedConstants.LBc_Robotic_device_file);
			}
		}
		if (robotTypeIdentifier.equals("tlh")) {
			// For tlh, host type 5 gets the LMCP device file label and its own description; other
			// host types get the library name label.
			if (hostType == 5) {
				tlhLocalLabel.setText(MMLocalizedConstants.LBc_LMCP_device_file);
				if (hi != null) {
					tlhLocalTextArea.setText(Util.format(LocalizedConstants.FMT_TLH_Local_AIX_Description,
							hi.getHostname()));
				}
			} else {
				tlhLocalLabel.setText(MMLocalizedConstants.LBc_Library_name);
				if (hi != null) {
					tlhLocalTextArea.setText(Util.format(LocalizedConstants.FMT_TLH_Local_NonAIX_Description,
							hi.getHostname()));
				}
			}
		} else if (hi != null) {
			if (robotTypeIdentifier.equals("lmf")) {
				lmfLocalTextArea.setText(Util.format(LocalizedConstants.FMT_LMF_Local_Description, hi.getHostname()));
			}
		}
		// All three chooser boxes are reconfigured for the host type. Only the local box gets true
		// for host type 11, and the final assignment leaves isScsiEnabled false for every host
		// type, so okButton_clicked recomputes it before the values are read.
		if (fRetrieveRobotTypes && hi != null) {
			// Reset the RobotDeviceOptionBox
			// classes to use the latest data:

			if (hostType == 11) {
				isScsiEnabled = true;
				basicLocalRobotDeviceChoice.setIsNT(true, isScsiEnabled);
			} else {
				isScsiEnabled = false;
				basicLocalRobotDeviceChoice.setIsNT(false, isScsiEnabled);
			}
			basicLocalRobotDeviceChoice
					.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device, hi.getHostname()));

			if (hostType == 11) {
				isScsiEnabled = false;
				rsmRobotDeviceChoice.setIsNT(true, isScsiEnabled);
			} else {
				isScsiEnabled = false;
				rsmRobotDeviceChoice.setIsNT(false, isScsiEnabled);
			}
			rsmRobotDeviceChoice.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device, hi.getHostname()));

			if (hostType == 11) {
				isScsiEnabled = false;
				basicNdmpRobotDeviceChoice.setIsNT(true, isScsiEnabled);
			} else {
				isScsiEnabled = false;
				basicNdmpRobotDeviceChoice.setIsNT(false, isScsiEnabled);
			}
			basicNdmpRobotDeviceChoice
					.setDialogLabel(Util.format(LocalizedConstants.FMT_Select_existing_device, hi.getHostname()));
		}

		if (isVisible()) {
			this.setWaitCursor(false);
		}
	}

	/**
	 * Recomputes isScsiEnabled from the selected control mode before notifying the listener, which
	 * then reads the getters. Local control on host type 11 gives true; local on any other host
	 * type, or NDMP on any host type, gives false; remote leaves the previous value.
	 */
	public void okButton_clicked() {

		HostInfo hi = this.getHostInfo(); // control host
		int hostType = 99;
		if (hi != null) {
			hostType = hi.getHostType();
		}

		if (robotLocalCheckbox.isSelected()) {
			if (hostType == 11) {
				isScsiEnabled = true;
			} else {
				isScsiEnabled = false;
			}
		} else if (robotNdmpCheckbox.isSelected()) {
			if (hostType == 11) {
				isScsiEnabled = false;
			} else {
				isScsiEnabled = false;
			}
		}
		fireOkButtonClicked();
		this.setWaitCursor(false);
	}

	/**
	 * Hiding the dialog runs initialize(null), which resets to new mode and clears the sub-panels'
	 * media manager data.
	 */
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		if (!isVisible) {
			debugPrint("setVisible(false): Clearing memory references...");
			initialize((MediaManagerInfo) null);
		}
	}

	public void helpButton_clicked() {
		Util.showHelpTopic("MM", "MMRobotUpdateHelp", Util.getWindow(this));
	}

	// ***************************
	// * Helper Methods...
	// ***************************
	private Component layoutMainPanel(boolean remoteHostsSupported, boolean librarySharingSupported,
			boolean ndmpSupported) {
		// Clearing both panels first keeps repeated layouts from stacking duplicate components.
		mainPanel.removeAll();
		robotControlPanel.removeAll();
		mainPanel.setLayout(new GridBagLayout());
		debugPrint(
				"layoutMainPanel(): Remote Hosts Supported? " + remoteHostsSupported + "  Library Sharing Supported? "
						+ librarySharingSupported);

		GenericDialog.constrain(mediaManagerPanel, mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0.0, 0.0, GridBagConstraints.REMAINDER, 1);
		GenericDialog.constrain(deviceHostPanel, mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0.0, 0.0, GridBagConstraints.REMAINDER, 1);
		GenericDialog.constrain(new JLabel(vrts.nbu.admin.LocalizedConstants.LBc_Robot_type, JLabel.LEFT), mainPanel,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0.0, 0.0,
				GridBagConstraints.RELATIVE, 1);
		GenericDialog.constrain(new JLabel(vrts.nbu.admin.LocalizedConstants.LBc_Robot_number, JLabel.LEFT), mainPanel,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0.0, 0.0,
				GridBagConstraints.REMAINDER, 1);
		GenericDialog.constrain(robotTypeChoice, mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 5), 0.5, 0.0, GridBagConstraints.RELATIVE, 1);
		GenericDialog.constrain(robotNumberPanel, mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0.0, 0.0, GridBagConstraints.REMAINDER, 1);
		if (remoteHostsSupported) {
			GenericDialog.constrain(
					new JLabel(vrts.nbu.admin.common.LocalizedConstants.LBc_Volume_database_host, JLabel.LEFT),
					mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
					0.0, 0.0, GridBagConstraints.RELATIVE, 1);
		}
		GenericDialog.constrain(new JLabel(LocalizedConstants.LBc_Robot_name, JLabel.LEFT), mainPanel,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0.0, 0.0,
				GridBagConstraints.REMAINDER, 1);
		if (remoteHostsSupported) {
			GenericDialog.constrain(volDBHostChoice, mainPanel, GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0.5, 0.0, GridBagConstraints.RELATIVE, 1);
		}
		GenericDialog.constrain(robotNameTextField, mainPanel, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0.0, 0.0, GridBagConstraints.REMAINDER, 1);
		// Creates new radio buttons and option panels each time, replacing the previous field
		// values.
		GenericDialog.constrain(createRobotControlPanel(remoteHostsSupported, librarySharingSupported, ndmpSupported),
				mainPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 1.0, 1.0,
				GridBagConstraints.REMAINDER, 1);

		// Redraw components based on any changes to their settings:
		mainPanel.invalidate();
		// Validating the dialog applies the new component tree at once, so the minimum size read
		// by the callers reflects it.
		validate();
		return mainPanel;
	}

	private JPanel createRobotControlPanel(boolean remoteHostsSupported, boolean librarySharingSupported,
			boolean ndmpSupported) {
		this.createRobotButtonPanel(librarySharingSupported, ndmpSupported);
		robotControlPanel.add(robotButtonPanel, BorderLayout.NORTH);
		robotControlPanel.add(createRobotOptionPanel(remoteHostsSupported), BorderLayout.CENTER);
		return robotControlPanel;
	} // createRobotControlPanel

	/**
	 * Cards for lmf, tlh, acs and tlm exist only when remote hosts are supported. CardLayout.show
	 * ignores names it does not know, so requests for those cards do nothing otherwise. The
	 * minimum size is set to the preferred size, which CardLayout takes from the largest card, so
	 * switching cards does not resize the panel.
	 */
	private JPanel createRobotOptionPanel(boolean remoteHostsSupported) {
		robotOptionPanel = new JPanel();
		robotOptionPanel.setName("robot Option Panel");
		robotOptionCardLayout = new CardLayout();
		robotOptionPanel.setLayout(robotOptionCardLayout);

		robotOptionPanel.add(createBasicLocalOptionPanel(), BASIC + LocalizedConstants.LB_Robot_Control_Local);
		robotOptionPanel.add(createBasicRemoteOptionPanel(), BASIC + LocalizedConstants.LB_Robot_Control_Remote);
		robotOptionPanel.add(createBasicNdmpOptionPanel(), BASIC + LocalizedConstants.LB_Robot_Control_NDMP);

		if (remoteHostsSupported) {
			robotOptionPanel.add(createLmfLocalOptionPanel(), "lmf" + LocalizedConstants.LB_Robot_Control_Local);
		}
		if (remoteHostsSupported) {
			robotOptionPanel.add(createLmfRemoteOptionPanel(), "lmf" + LocalizedConstants.LB_Robot_Control_Remote);
		}
		if (remoteHostsSupported) {
			robotOptionPanel.add(createTlhLocalOptionPanel(), "tlh" + LocalizedConstants.LB_Robot_Control_Local);
		}
		if (remoteHostsSupported) {
			robotOptionPanel.add(createTlhRemoteOptionPanel(), "tlh" + LocalizedConstants.LB_Robot_Control_Remote);
		}

		robotOptionPanel.add(createRsmOptionPanel(), "rsm");
		if (remoteHostsSupported) {
			robotOptionPanel.add(createAcsOptionPanel(), "acs");
		}
		if (remoteHostsSupported) {
			robotOptionPanel.add(createTlmOptionPanel(), "tlm");
		}
		// The basic local card is shown first, matching the local radio button that
		// createRobotButtonPanel selects by default.
		robotOptionCardLayout.show(robotOptionPanel, BASIC + LocalizedConstants.LB_Robot_Control_Local);
		robotOptionPanel.setMinimumSize(robotOptionPanel.getPreferredSize());
		return robotOptionPanel;
	}

	/**
	 * The chooser starts with the raw format pattern as its label; reset and initialize later
	 * replace it with the pattern formatted with the host name.
	 */
	private JPanel createBasicLocalOptionPanel() {
		basicLocalOptionPanel = new JPanel();
		basicLocalOptionPanel.setLayout(new BorderLayout(20, 20));
		basicLocalRobotLabel = new MultilineLabel(LocalizedConstants.LBc_Robot_device, 1, 40);
		basicLocalRobotDeviceChoice = new RobotDeviceOptionBox();
		basicLocalRobotDeviceChoice.setDialogTitle(LocalizedConstants.DG_DEVICES);
		basicLocalRobotDeviceChoice.setEditable(false);
		basicLocalRobotDeviceChoice.setDialogLabel(LocalizedConstants.FMT_Select_existing_device);
		basicLocalRobotDeviceChoice.setRobotDialog(this, true);
		basicLocalOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(basicLocalRobotLabel, basicLocalRobotDeviceChoice),
				BorderLayout.CENTER);
		return basicLocalOptionPanel;
	}

	/**
	 * The description area starts empty; checkbox_selected fills it with the type and host name
	 * when remote control is chosen.
	 */
	private JPanel createBasicRemoteOptionPanel() {
		basicRemoteOptionPanel = new JPanel();
		basicRemoteOptionPanel.setLayout(new BorderLayout(20, 20));
		basicRemoteTextArea = new MultilineLabel(6, 40);
		basicRobotControlHostTextField = new CommonTextField(40);
		basicRemoteOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_Robot_control_host,
						basicRobotControlHostTextField),
				BorderLayout.CENTER);
		basicRemoteOptionPanel.add(basicRemoteTextArea, BorderLayout.NORTH);
		return basicRemoteOptionPanel;
	}

	private JPanel createLmfLocalOptionPanel() {
		lmfLocalOptionPanel = new JPanel();
		lmfLocalOptionPanel.setLayout(new BorderLayout(20, 20));
		lmfLCommonTextArea = new MultilineLabel(LocalizedConstants.LB_LMF_Common_Description, 2, 40);
		lmfLocalOptionPanel.add(lmfLCommonTextArea, BorderLayout.NORTH);
		// Starts with the unformatted description; reset and checkbox_selected replace it with
		// text formatted with the device host name.
		lmfLocalTextArea = new MultilineLabel(LocalizedConstants.FMT_LMF_Local_Description, 4, 40);
		lmfLocalOptionPanel.add(lmfLocalTextArea, BorderLayout.CENTER);
		lmfLocalLibraryNameTextField = new CommonTextField(40);
		lmfLocalOptionPanel.add(GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_Library_name,
				lmfLocalLibraryNameTextField), BorderLayout.SOUTH);
		return lmfLocalOptionPanel;
	}

	private JPanel createLmfRemoteOptionPanel() {
		lmfRemoteOptionPanel = new JPanel();
		lmfRemoteOptionPanel.setLayout(new BorderLayout(20, 20));
		lmfRCommonTextArea = new MultilineLabel(LocalizedConstants.LB_LMF_Common_Description, 2, 40);
		lmfRemoteOptionPanel.add(lmfRCommonTextArea, BorderLayout.NORTH);
		lmfRemoteTextArea = new MultilineLabel(LocalizedConstants.LB_LMF_Remote_Description, 4, 40);
		lmfRemoteOptionPanel.add(lmfRemoteTextArea, BorderLayout.CENTER);
		lmfRemoteRobotControlHostTextField = new CommonTextField(40);
		lmfRemoteOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_Robot_control_host,
						lmfRemoteRobotControlHostTextField),
				BorderLayout.SOUTH);
		return lmfRemoteOptionPanel;
	}

	private JPanel createTlhLocalOptionPanel() {
		tlhLocalOptionPanel = new JPanel();
		tlhLocalOptionPanel.setLayout(new BorderLayout(20, 20));
		// Kept as a field because reset switches its text between the LMCP device file and library
		// name labels according to host type.
		tlhLocalLabel = new JLabel(MMLocalizedConstants.LBc_LMCP_device_file, JLabel.LEFT);
		tlhLCommonTextArea = new MultilineLabel(LocalizedConstants.LB_TLH_Common_Description, 4, 40);
		tlhLocalOptionPanel.add(tlhLCommonTextArea, BorderLayout.NORTH);
		// Starts with the AIX description pattern; reset replaces it with formatted text for the
		// actual host.
		tlhLocalTextArea = new MultilineLabel(LocalizedConstants.FMT_TLH_Local_AIX_Description, 4, 40);
		tlhLocalOptionPanel.add(tlhLocalTextArea, BorderLayout.CENTER);
		tlhLocalTextField = new CommonTextField(40);
		tlhLocalOptionPanel.add(GenericDialog.createLabelWidgetPanel(tlhLocalLabel, tlhLocalTextField),
				BorderLayout.SOUTH);
		return tlhLocalOptionPanel;
	}

	private JPanel createTlhRemoteOptionPanel() {
		tlhRemoteOptionPanel = new JPanel();
		tlhRemoteOptionPanel.setLayout(new BorderLayout(20, 20));
		tlhRCommonTextArea = new MultilineLabel(LocalizedConstants.LB_TLH_Common_Description, 4, 40);
		tlhRemoteOptionPanel.add(tlhRCommonTextArea, BorderLayout.NORTH);
		tlhRemoteTextArea = new MultilineLabel(LocalizedConstants.LB_TLH_Remote_Description, 4, 40);
		tlhRemoteOptionPanel.add(tlhRemoteTextArea, BorderLayout.CENTER);
		tlhRemoteRobotControlHostTextField = new CommonTextField(40);
		tlhRemoteOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_Robot_control_host,
						tlhRemoteRobotControlHostTextField),
				BorderLayout.SOUTH);
		return tlhRemoteOptionPanel;
	}

	/**
	 * Shares the robot-device label with the basic local card; reset and initialize later set its
	 * chooser's host-specific flags and label.
	 */
	private JPanel createRsmOptionPanel() {
		rsmOptionPanel = new JPanel();
		rsmOptionPanel.setLayout(new BorderLayout(20, 20));
		rsmTextArea = new MultilineLabel(LocalizedConstants.LB_RSM_Description, 2, 40);
		rsmOptionPanel.add(rsmTextArea, BorderLayout.NORTH);
		rsmRobotDeviceChoice = new RobotDeviceOptionBox();

		rsmRobotDeviceChoice.setDialogTitle(LocalizedConstants.DG_DEVICES);
		rsmRobotDeviceChoice.setEditable(false);
		rsmRobotDeviceChoice.setDialogLabel(LocalizedConstants.FMT_Select_existing_device);
		rsmRobotDeviceChoice.setRobotDialog(this, true);
		rsmOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(LocalizedConstants.LBc_Robot_device, rsmRobotDeviceChoice),
				BorderLayout.CENTER);
		return rsmOptionPanel;
	}

	private JPanel createAcsOptionPanel() {
		acsOptionPanel = new JPanel();
		acsOptionPanel.setLayout(new BorderLayout(20, 20));
		acsTextArea = new MultilineLabel(LocalizedConstants.LB_ACS_Description, 4, 40);
		acsOptionPanel.add(acsTextArea, BorderLayout.NORTH);
		acslsHostTextField = new CommonTextField(40);
		acsOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_ACSLS_host, acslsHostTextField),
				BorderLayout.CENTER);
		return acsOptionPanel;
	}

	private JPanel createTlmOptionPanel() {
		tlmOptionPanel = new JPanel();
		tlmOptionPanel.setLayout(new BorderLayout(20, 20));
		tlmTextArea = new MultilineLabel(LocalizedConstants.LB_TLM_Description, 4, 40);
		tlmOptionPanel.add(tlmTextArea, BorderLayout.NORTH);
		tlmDasServerTextField = new CommonTextField(40);
		tlmOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(MMLocalizedConstants.LBc_DAS_server, tlmDasServerTextField),
				BorderLayout.CENTER);
		return tlmOptionPanel;
	}

	/**
	 * Unlike the other cards this one uses StackLayout, with the device chooser row stacked above
	 * the NDMP host name row; getRobotPath joins the two values.
	 */
	private JPanel createBasicNdmpOptionPanel() {
		basicNdmpOptionPanel = new JPanel();
		basicNdmpOptionPanel.setLayout(new StackLayout(1));
		basicNdmpRobotDeviceChoice = new RobotDeviceOptionBox();
		basicNdmpRobotDeviceChoice.setDialogTitle(LocalizedConstants.DG_DEVICES);
		basicNdmpRobotDeviceChoice.setEditable(false);
		basicNdmpRobotDeviceChoice.setDialogLabel(LocalizedConstants.FMT_Select_existing_device);
		// This is the only chooser registered with false; the local and rsm choosers pass true.
		basicNdmpRobotDeviceChoice.setRobotDialog(this, false);
		basicNdmpRobotDeviceChoice.setDescription(LocalizedConstants.LB_Browsing_for_NDMP_devices_failed);

		ndmpHostNameTextField = new CommonTextField(40);
		basicNdmpOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(LocalizedConstants.LBc_Robot_device, basicNdmpRobotDeviceChoice),
				"Top Left Wide");
		basicNdmpOptionPanel.add(
				GenericDialog.createLabelWidgetPanel(LocalizedConstants.LBc_NDMP_host_name, ndmpHostNameTextField),
				"Top Left Wide");
		return basicNdmpOptionPanel;
	}

	/**
	 * All three radio buttons are created and grouped on every call, with local selected, so the
	 * fields are never null after a layout. The remote and NDMP rows are added to the panel only
	 * when library sharing or NDMP is supported. Each row pairs an image on the left with its
	 * button.
	 */
	private void createRobotButtonPanel(boolean librarySharingSupported, boolean ndmpSupported) {
		robotButtonPanel = new JPanel();
		robotButtonPanel.setLayout(new StackLayout(1));

		JPanel p1 = new JPanel();
		p1.setLayout(new BorderLayout(12, 12));
		JPanel p2 = new JPanel();
		p2.setLayout(new BorderLayout(12, 12));
		JPanel p3 = new JPanel();
		p3.setLayout(new BorderLayout(12, 12));
		Image i1 = Toolkit.getDefaultToolkit().getImage(LocalizedConstants.URL_GFs_local_host_robot);
		LightImageCanvas gi1 = new LightImageCanvas(i1, p1);
		Image i2 = Toolkit.getDefaultToolkit().getImage(LocalizedConstants.URL_GFs_remote_host_robot);
		LightImageCanvas gi2 = new LightImageCanvas(i2, p2);
		Image i3 = Toolkit.getDefaultToolkit().getImage(LocalizedConstants.URL_GFs_NDMP_host_robot);
		LightImageCanvas gi3 = new LightImageCanvas(i3, p3);
		robotButtonCheckboxGroup = new ButtonGroup();
		robotLocalCheckbox = new MultilineRadioButton(LocalizedConstants.LB_Robot_Control_Local, true);
		robotButtonCheckboxGroup.add(robotLocalCheckbox);

		robotRemoteCheckbox = new MultilineRadioButton(LocalizedConstants.LB_Robot_Control_Remote, false);
		robotButtonCheckboxGroup.add(robotRemoteCheckbox);
		robotNdmpCheckbox = new MultilineRadioButton(LocalizedConstants.LB_Robot_Control_NDMP, false);
		robotButtonCheckboxGroup.add(robotNdmpCheckbox);

		p1.add(robotLocalCheckbox, BorderLayout.CENTER);
		p2.add(robotRemoteCheckbox, BorderLayout.CENTER);
		p3.add(robotNdmpCheckbox, BorderLayout.CENTER);

		p1.add(gi1, BorderLayout.WEST);
		p2.add(gi2, BorderLayout.WEST);
		p3.add(gi3, BorderLayout.WEST);
		robotButtonPanel.add(p1, "Top Left Wide");
		if (librarySharingSupported) {
			robotButtonPanel.add(p2, "Top Left Wide");
		}
		if (ndmpSupported) {
			robotButtonPanel.add(p3, "Top Left Wide");
		}
	}

	// ********************************************************************** //
	// INTERNAL UTILTY METHODS
	// ********************************************************************** //
	public void deviceHostChanged() {
		reset(true /* fRetrieveRobotTypes */);
	}

	public void robotTypeChoice_clicked() {
		reset(false /* fRetrieveRobotTypes */);
	}

	public void robotNumberSpinner_clicked() {
		reset(false, false);
	}

	/**
	 * Fills the combo from the array, adding a blank "  " item for any null entry so that combo
	 * indexes stay aligned with robotTypes. The first item is then selected, which fires the type
	 * listener if it is attached. A null array leaves the combo empty.
	 */
	public void robotTypeChoice_init(RobotType[] r) {
		robotTypeChoice.removeAllItems();
		robotTypes = r;
		if (robotTypes != null) {
			for (int i = 0; i < robotTypes.length; i++) {
				if (robotTypes[i] == null) {
					debugPrint("robotTypes_init(RobotType[]) - WARNING: index " + i + " contains NULL object.");
					robotTypeChoice.addItem("  "); // inserted to keep index
													// seq
				} else {
					robotTypeChoice.addItem(robotTypes[i].getFullDisplayName());
				}
			}
			if (0 < robotTypes.length) {
				robotTypeChoice.setSelectedIndex(0);
			}
		}
	}

	public HostInfo getHostInfo() {
		return deviceHostPanel.getHostInfo();
	}

	/**
	 * Returns the type at the selected index, or null when nothing is selected. Any exception,
	 * such as a null or short robotTypes array, is logged and also yields null.
	 */
	public RobotType getRobotType() {
		int index = robotTypeChoice.getSelectedIndex();

		if (index != -1) {
			try {
				return robotTypes[index];
			} catch (Exception e) {
				e.printStackTrace(Debug.out);
				debugPrint("getRobotType() ERROR - no RobotType object at index=" + index);
			}
		}
		return null;
	}

	/**
	 * In change mode the read-only field is parsed, giving -1 when its text is not an integer; in
	 * new mode the spinner value is returned.
	 */
	public int getRobotNumber() {
		if (mode.equals("change-robot")) {
			try {
				return (Integer.parseInt(robotNumberTextField.getText()));
			} catch (Exception e) {
				e.printStackTrace(Debug.out);
				return (-1);
			}
		}
		return robotNumberSpinner.getCurrentValue();
	}

	public String getVolumeDatabaseHost() {
		// The combo is editable, so the selected item may be text typed by the user rather than
		// the listed host.
		return (String) volDBHostChoice.getSelectedItem();
	}

	/**
	 * Returns false only when SCSI selection is enabled and the path is blank. For example, local
	 * control on host type 11 with coordinates but no path text means no path is needed.
	 */
	public boolean isRobotPathNeeded() {
		if (!isScsiEnabled) {
			return true;
		}
		if (Util.isBlank(getRobotPath())) {
			return false;
		}
		return true;
	}

	/**
	 * NDMP counts as host-attached together with local control; only remote control returns false.
	 */
	public boolean isRobotControlAttachedToHost() {
		if (robotLocalCheckbox.isSelected() || robotNdmpCheckbox.isSelected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns text only for remote control, read from the field that matches the type: tld or tl8,
	 * tlh, lmf, acs or tlm. Every other case yields an empty string.
	 */
	public String getControlHost() {
		if (!isRobotControlAttachedToHost()) {
			RobotType robotType = getRobotType();
			String returnString = "";
			if (robotType != null) {
				String robotTypeName = robotType.getIdentifier();
				if (robotTypeName.equals("tld") || robotTypeName.equals("tl8")) {
					return basicRobotControlHostTextField.getText();
				} else if (robotTypeName.equals("tlh")) {
					return tlhRemoteRobotControlHostTextField.getText();
				} else if (robotTypeName.equals("lmf")) {
					return lmfRemoteRobotControlHostTextField.getText();
				} else if (robotTypeName.equals("acs")) {
					return acslsHostTextField.getText();
				} else if (robotTypeName.equals("tlm")) {
					return tlmDasServerTextField.getText();
				}
			}
		} else {
			debugPrint("RobotDialog.getContolHost: Returning null, invalid rtype.");
		}
		return "";
	}

	/**
	 * True only when NDMP is selected and its host name is blank.
	 */
	public boolean isNDMPHostnameBlank() {
		if (robotNdmpCheckbox.isSelected() && Util.isBlank(ndmpHostNameTextField.getText())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * For NDMP, the host and device are joined as host:device, e.g. "hostA" and "dev0" give
	 * "hostA:dev0", which initialize splits again. If either part is blank the result is empty.
	 * For local control the path comes from the field that matches the type. Remote control, an
	 * unknown type or no type gives "".
	 */
	public String getRobotPath() {
		if (isRobotControlAttachedToHost()) {
			RobotType robotType = getRobotType();
			String returnString = "";
			if (robotType != null) {
				String robotTypeName = robotType.getIdentifier();
				// ************************************************************
				// BINARY/SCSI-BASED HBA INFO IN PATH VALUE:
				if (robotNdmpCheckbox.isSelected()) {
					// NDMP path is host:device
					if (!Util.isBlank(ndmpHostNameTextField.getText())
							&& !Util.isBlank(basicNdmpRobotDeviceChoice.getRobotPath())) {
						return new String(
								ndmpHostNameTextField.getText() + ":" + basicNdmpRobotDeviceChoice.getRobotPath());
					}
				} else {
					if (isBasicLocalRobot(robotTypeName)) {
						return basicLocalRobotDeviceChoice.getRobotPath();
					} else if (robotTypeName.equals("lmf")) {
						return lmfLocalLibraryNameTextField.getText();
					} else if (robotTypeName.equals("tlh")) {
						return tlhLocalTextField.getText();
					} else if (robotTypeName.equals("rsm")) {
						return rsmRobotDeviceChoice.getRobotPath();
					}
				}
			}
		} else {
			debugPrint("RobotDialog.getRobotPath: Returning null, invalid rtype.");
		}
		return "";
	}

	/**
	 * Reads the chooser's selected SCSI coordinates; index 3 is used as the port, and the getters
	 * below use indexes 4, 5 and 6 for bus, target and LUN. Returns null for non-basic types or
	 * when nothing is selected; a non-numeric value throws NumberFormatException from the Integer
	 * constructor.
	 */
	public Integer getPortNumber() {
		if (this.isBasicLocalRobot(robotTypeHolderString)) {
			Object[] scsiAddressValues = basicLocalRobotDeviceChoice.getSelectedScsiCoords();
			if (scsiAddressValues != null) {
				return new Integer("" + scsiAddressValues[3]);
			}
		}
		return null;
	}

	public Integer getBusNumber() {
		if (this.isBasicLocalRobot(robotTypeHolderString)) {
			Object[] scsiAddressValues = basicLocalRobotDeviceChoice.getSelectedScsiCoords();
			if (scsiAddressValues != null) {
				return new Integer("" + scsiAddressValues[4]);
			}
		}
		return null;
	}

	public Integer getTargetNumber() {
		if (this.isBasicLocalRobot(robotTypeHolderString)) {
			Object[] scsiAddressValues = basicLocalRobotDeviceChoice.getSelectedScsiCoords();
			if (scsiAddressValues != null) {
				return new Integer("" + scsiAddressValues[5]);
			}
		}
		return null;
	}

	public Integer getLUNNumber() {
		if (this.isBasicLocalRobot(robotTypeHolderString)) {
			Object[] scsiAddressValues = basicLocalRobotDeviceChoice.getSelectedScsiCoords();
			if (scsiAddressValues != null) {
				return new Integer("" + scsiAddressValues[6]);
			}
		}
		return null;
	}

	// ********************************************************************** //
	// PRIVATE HELPER METHODS
	// ********************************************************************** //
	private boolean isBasicRemoteRobot(String robotTypeName) {
		// Every type accepted here is also accepted by isBasicLocalRobot, so both the local and
		// the remote basic cards apply to it.
		if (robotTypeName.equals("tl8") || robotTypeName.equals("tld")) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isBasicLocalRobot(String robotTypeName) {
		if (robotTypeName.equals("tl8") || robotTypeName.equals("tld")
				|| robotTypeName.equals("odl") || robotTypeName.equals("tsh")
				|| robotTypeName.equals("tsd") || robotTypeName.equals("ts8")
				|| robotTypeName.equals("tc8")
				|| robotTypeName.equals("tl4") || robotTypeName.equals("tc4")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the card, enables the radio buttons and selects a default mode for the type, with the
	 * shared radio listener detached so these changes do not call checkbox_selected. Basic types
	 * select local and enable remote only for tl8 or tld, and NDMP only for tl8, tld or tsd. lmf
	 * and tlh allow local or remote. rsm, acs and tlm lock all three buttons, with acs and tlm
	 * selecting remote. Any other type changes nothing.
	 */
	private void resetToLocalRobot(String robotTypeName, int hostType) {
		robotLocalCheckbox.removeItemListener(checkboxListener);
		robotRemoteCheckbox.removeItemListener(checkboxListener);
		robotNdmpCheckbox.removeItemListener(checkboxListener);

		if (isBasicLocalRobot(robotTypeName)) { // Basic Local Robot type:
			robotOptionCardLayout.show(robotOptionPanel, BASIC + LocalizedConstants.LB_Robot_Control_Local);
			robotLocalCheckbox.setEnabled(true);
			robotRemoteCheckbox.setEnabled(false);
			robotNdmpCheckbox.setEnabled(false);
			if (isBasicRemoteRobot(robotTypeName)) {
				robotRemoteCheckbox.setEnabled(true);
			}

			if (robotTypeName.equals("tl8") || robotTypeName.equals("tld")
					|| robotTypeName.equals("tsd")) {
				robotNdmpCheckbox.setEnabled(true);
			}
			robotLocalCheckbox.setSelected(true);
		} else if (robotTypeName.equals("lmf")) { // lmf (local
													// robot):
			robotOptionCardLayout.show(robotOptionPanel, "lmf" + LocalizedConstants.LB_Robot_Control_Local);
			robotLocalCheckbox.setEnabled(true);
			robotRemoteCheckbox.setEnabled(true);
			robotNdmpCheckbox.setEnabled(false);
			robotLocalCheckbox.setSelected(true);
		} else if (robotTypeName.equals("tlh")) { // tlh:
			robotOptionCardLayout.show(robotOptionPanel, "tlh" + LocalizedConstants.LB_Robot_Control_Local);
			robotLocalCheckbox.setEnabled(true);
			robotRemoteCheckbox.setEnabled(true);
			robotNdmpCheckbox.setEnabled(false);
			robotLocalCheckbox.setSelected(true);
		} else if (robotTypeName.equals("rsm")) { // RSM:
			robotOptionCardLayout.show(robotOptionPanel, "rsm");
			robotLocalCheckbox.setEnabled(false);
			robotRemoteCheckbox.setEnabled(false);
			robotNdmpCheckbox.setEnabled(false);
			robotLocalCheckbox.setSelected(true);
		} else if (robotTypeName.equals("acs") || robotTypeName.equals("tlm")) { // ACS, TLM:
			robotOptionCardLayout.show(robotOptionPanel,
					robotTypeName.equals("acs") ? "acs" : "tlm");

			// let's not let user change robot control type
			robotLocalCheckbox.setEnabled(false);
			robotRemoteCheckbox.setEnabled(false);
			robotNdmpCheckbox.setEnabled(false);
			robotRemoteCheckbox.setSelected(true);
		}
		robotLocalCheckbox.addItemListener(checkboxListener);
		robotRemoteCheckbox.addItemListener(checkboxListener);
		robotNdmpCheckbox.addItemListener(checkboxListener);
	}

	/**
	 * Shows the card for the chosen control mode and type. Types that have no card for that mode
	 * leave the current card in place, and NDMP always shows the basic NDMP card. Texts that
	 * depend on the host name are refreshed here because the device host can change after layout.
	 */
	private void checkbox_selected() {
		RobotType robotType = getRobotType();
		String robotTypeName = "";
		if (robotType == null) {
			debugPrint("checkbox_selected(): RobotType is null");
			return;
		}
		robotTypeName = robotType.getIdentifier();
		if (robotLocalCheckbox.isSelected()) {
			if (isBasicLocalRobot(robotTypeName)) { // Basic Local Robot type:
				robotOptionCardLayout.show(robotOptionPanel, BASIC + LocalizedConstants.LB_Robot_Control_Local);
			} else if (robotTypeName.equals("lmf")) { // lmf (local
														// robot):
				lmfLocalTextArea
						.setText(Util.format(LocalizedConstants.FMT_LMF_Local_Description, getHostInfo().getHostname()));
				robotOptionCardLayout.show(robotOptionPanel, "lmf" + LocalizedConstants.LB_Robot_Control_Local);
			} else if (robotTypeName.equals("tlh")) { // tlh:
				robotOptionCardLayout.show(robotOptionPanel, "tlh" + LocalizedConstants.LB_Robot_Control_Local);
			}
		} else if (robotRemoteCheckbox.isSelected()) {
			if (isBasicRemoteRobot(robotTypeName)) { // Basic Remote-only Robot
														// type:
				String[] nameHolder = new String[2];
				// The formatted remote description takes two arguments: the uppercase type id and
				// the device host name.
				nameHolder[0] = new String(robotTypeName.toUpperCase());
				nameHolder[1] = new String(getHostInfo().getHostname());
				basicRemoteTextArea
						.setText(Util.format(LocalizedConstants.FMT_Basic_Remote_Description, nameHolder));
				robotOptionCardLayout.show(robotOptionPanel, BASIC + LocalizedConstants.LB_Robot_Control_Remote);
			} else if (robotTypeName.equals("lmf")) { // lmf (remote
														// robot):
				robotOptionCardLayout.show(robotOptionPanel, "lmf" + LocalizedConstants.LB_Robot_Control_Remote);
			} else if (robotTypeName.equals("tlh")) { // tlh:
				robotOptionCardLayout.show(robotOptionPanel, "tlh" + LocalizedConstants.LB_Robot_Control_Remote);
			}
		} else if (robotNdmpCheckbox.isSelected()) {
			robotOptionCardLayout.show(robotOptionPanel, BASIC + LocalizedConstants.LB_Robot_Control_NDMP);
		}
	}

	/**
	 * Fetches the robots defined on the device host, but only when fReset is true and the host
	 * reports a release number of at least 340000. Otherwise, or when the release lookup fails and
	 * leaves 0, it clears the cache and returns null. A command failure displays the error text
	 * with its status code and returns null; any other exception is only logged.
	 */
	RobotInfo[] getRobots(boolean fReset) {
		String device = this.getHostInfo().getHostname();

		// If command not available, then do not even attempt the retrieve:
		int SERVER_V2 = 340000;
		int versionNumber = 0;
		try {
			versionNumber = hostAttrPortal_.getReleaseNumber(device);
		} catch (PortalException e) {
			debugPrint("Could not get releaseNumber - " + e.getMessage());
		}
		if ((versionNumber >= SERVER_V2) && fReset) {
			this.setWaitCursor(true);
			String errorMsg = null;
			try {
				robots = (RobotInfo[]) robotAgent_.getRobots(device).getObjects();
			} catch (NBUCommandExecutionException e) {
				robots = null;
				errorMsg = e.errorMessage;
				try {
					Object[] args = new Object[2];
					// A blank error text from the command is replaced by the default message
					// before the status code is added to it.
					args[0] = ((Util.isBlank(e.errorMessage)) ? vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT
							: e.errorMessage);
					args[1] = new Integer(e.statusCode);
					errorMsg = MessageFormat
							.format(vrts.nbu.LocalizedConstants.FMT_ErrStat, args);
				} catch (Exception ex) {
					// If formatting fails, errorMsg still holds the raw command message, so the
					// dialog still has something to display.
					errorPrint("ERROR - problems formatting error message w/ status code.");
					// errorMsg will have been set, so don't throw exception
				}
				displayErrorMessage(errorMsg);
			} catch (Exception e) {
				robots = null;
				e.printStackTrace(Debug.out);
				debugPrint("ERROR - Possible BUG in the initialize() method.");
			}
			this.setWaitCursor(false);
			return robots;
		} else {
			robots = null;
		}
		return null;
	}
}
