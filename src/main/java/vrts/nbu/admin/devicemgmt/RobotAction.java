package vrts.nbu.admin.devicemgmt;

import java.util.Stack;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Base for the robot add and update actions. It checks the dialog input and sends one
 * create-or-update request through the device portal.
 */
public abstract class RobotAction extends DeviceMgmtAction {

	protected HostnameValidator hostnameValidator;
	
	// class-wide dialog cache
	protected static Stack dialogCache = new Stack();
	
	// class-wide vars
	protected DevicePortal devicePortal_ = null;
	protected ServerPortal serverPortal_ = null;
	protected DeviceModelListener deviceModelListener_ = null;

	/**
	 * There is one dialog per action instance. It is created on the first getDialog call and
	 * reused after that.
	 */
	private RobotDialog robotDialog_ = null;

	// constructor
	public RobotAction (DeviceMgmtInf deviceMgmtInf,
						DeviceModelListener deviceModelListener,
						ServerPortal serverPortal) {
		super (deviceMgmtInf, serverPortal);
		deviceModelListener_ = deviceModelListener;

		hostnameValidator = new HostnameValidator();
		serverPortal_ = serverPortal;
		devicePortal_ = serverPortal_.getDevicePortal();
	} // end constructor	

	/**
	 * Synchronized, so concurrent first calls share one dialog instead of each building their own.
	 */
	protected synchronized RobotDialog getDialog (DeviceMgmtInf deviceMgmtInf) {
		if (robotDialog_ == null)
			robotDialog_ = new RobotDialog (deviceMgmtInf, false, this, serverPortal_);
		return robotDialog_;
	}

	// contains common code that can be executed to add or update a robot
	protected int execute (RobotDialog robotDialog, int actionCode) {
		if (robotDialog == null) {
			debugPrint ("addRobot(RobotArgumentSupplier): ERROR - null dialog");
			return 1;
		}

		HostInfo hostInfo = robotDialog.getHostInfo();
		if (hostInfo == null || Util.isBlank(hostInfo.getHostname())) {
			displayInvalidInputMessage (LocalizedConstants.ERRORMSG_MISSING_DEVICE_HOST);
			return 1;
		}

		RobotType robotType = robotDialog.getRobotType();
		if (robotType == null || Util.isBlank (robotType.getIdentifier())) {
			displayInvalidInputMessage (LocalizedConstants.ERRORMSG_MISSING_ROBOTTYPE);
			return 1;
		}

		String volumeDatabaseHost = robotDialog.getVolumeDatabaseHost();
		if (Util.isBlank (volumeDatabaseHost)) {
			displayInvalidInputMessage (LocalizedConstants.ERRORMSG_MISSING_VOL_DBHOST);
			return 1;
		}

		// The blank test runs first, so an empty host reports "missing" rather than "invalid".
		if (!hostnameValidator.isValid(volumeDatabaseHost)) {
			displayInvalidInputMessage (MMLocalizedConstants.ERRORMSG_INVALID_VOL_DBHOST);
			return 1;
		}

		int robotNumber = robotDialog.getRobotNumber();

		debugPrint ("  ARGUMENTS:");
		debugPrint ("  hostInfo=" + hostInfo.getHostname ());
		debugPrint ("   robotType=" + robotType);
		debugPrint (" robotNumber=" + robotNumber);
		debugPrint ("      vdbHost=" + volumeDatabaseHost);

		String arguments = null; 
		// Exceptions from buildDeviceArguments carry a message ready for display, so the message
		// is shown unchanged.
		try {
			arguments = buildDeviceArguments (robotDialog);
		} catch (IllegalArgumentException ex) {
			displayInvalidInputMessage (ex.getMessage());
			return 1;
		}

		deviceMgmtInf_.setWaitCursor(true);
		devicePortal_.createUpdateRobot (deviceModelListener_, actionCode, robotNumber,
										 robotType.getIdentifier(), arguments,
										 volumeDatabaseHost, hostInfo.getHostname());
		deviceMgmtInf_.setWaitCursor(false);

		return 0;
	} // ends execute()

	/**
	 * buildDeviceArguments() builds the command line argument string from the info provided
	 * in the RobotDialog.
	 *
	 * When robot control is attached to the host, either the SCSI coordinates
	 * (-port, -bus, -target, -lun) or the robot path (-robpath) are added.
	 * For LAN robots, and for tld, tl8, lmf and tlh robots whose control is not
	 * attached to the host, the control host (-cntlhost) is added.
	 *
	 * @throws IllegalArgumentException with a displayable message if an input is missing or invalid
	 */
	protected String buildDeviceArguments (RobotDialog robotDialog)
		throws java.lang.IllegalArgumentException {

		HostInfo hostInfo = robotDialog.getHostInfo ();
		if (hostInfo == null)
			throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_DEVICE_HOST);

		int hostPlatform = hostInfo.getHostType();

		// A null control host becomes empty and is trimmed, so the length check below treats a
		// blank value as missing.
		String controlHost = Util.nullToEmptyString (robotDialog.getControlHost()).trim();

		String robotDevicePath = null;
		StringBuffer arguments = null;
		RobotType robotType = robotDialog.getRobotType ();

		debugPrint ("buildDeviceArguments() dialog.isRobotControlAttachedToDeviceHost()=" + robotDialog.isRobotControlAttachedToHost());
		// Every option is appended with a leading space, e.g. " -robpath X -cntlhost Y". The
		// string is therefore empty when no option applies.
		arguments = new StringBuffer (200);		

		if (robotDialog.isRobotControlAttachedToHost()) { // start -- robot control attached to the host
			// host type 11 without a needed robot path: use the SCSI coordinates
			if (hostPlatform == 11 &&
				!robotDialog.isRobotPathNeeded() ) {
				Integer scsiPort = robotDialog.getPortNumber();
				Integer scsiBus = robotDialog.getBusNumber();
				Integer scsiTarget = robotDialog.getTargetNumber();
				Integer scsiLUN = robotDialog.getLUNNumber();

				// neither port nor bus given: the robot is invalid;
				// otherwise every SCSI coordinate must be set
				if (scsiPort == null && scsiBus == null) {
					throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_INVALID_ROBOT);
				} else {
					if (scsiPort == null)
						throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_SCSI_PORT);
					else if (scsiBus == null)
						throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_SCSI_BUS);
					else if (scsiTarget == null)
						throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_SCSI_TARGET);
					else if (scsiLUN == null)
						throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_SCSI_LUN);
				}
				// Example: port 2, bus 0, target 4, lun 0 give " -port 2 -bus 0 -target 4 -lun 0".
				arguments = arguments.append (" -port ").append (scsiPort);
				arguments = arguments.append (" -bus ").append (scsiBus);
				arguments = arguments.append (" -target ").append (scsiTarget);
				arguments = arguments.append (" -lun ").append (scsiLUN);
			} else { // otherwise use the robot path
				robotDevicePath = robotDialog.getRobotPath(); 

				// When the NDMP host name is blank, the message names that field instead of the
				// robot path field.
				if (Util.isBlank (robotDevicePath))
					throw new IllegalArgumentException (DeviceMgmtAction.getMissingInputMessage (
															robotDialog.isNDMPHostnameBlank() ? 
															LocalizedConstants.LB_NDMP_host_name :
															getRobotPathLabel (robotType)));
				
				// Validity is tested on the trimmed path, but the path is appended as returned by
				// the dialog.
				if (invalidPath (robotDevicePath.trim()))
					throw new IllegalArgumentException (DeviceMgmtAction.getInvalidInputMessage (
															getRobotPathLabel (robotType)));	

				arguments = arguments.append (" -robpath ").append (robotDevicePath);
			}			
		} // end -- robot control attached to the host

		// The robot type is checked only here, after the attached-control branch.
		// getRobotPathLabel accepts null, so messages thrown above still build.
		if (robotType == null)
			throw new IllegalArgumentException (LocalizedConstants.ERRORMSG_MISSING_ROBOTTYPE);
		
		String robotTypeIdentifier = Util.nullToEmptyString (robotType.getIdentifier()).trim();
		// send the control host arg. for LAN robots, and for tld/tl8/lmf/tlh robots
		// whose control is not attached to the host
		if (robotType.isLANRobot() ||
			((!robotDialog.isRobotControlAttachedToHost()) &&
			 (robotTypeIdentifier.equals ("tld") ||
			  robotTypeIdentifier.equals ("tl8") ||
			  robotTypeIdentifier.equals ("lmf") ||
			  robotTypeIdentifier.equals ("tlh")))) {

			// The control host must be non-empty first, then a valid hostname.
			if (controlHost.length() < 1)
				throw new IllegalArgumentException (DeviceMgmtAction.getMissingInputMessage (
														getControlHostLabel (robotType)));
			else if (!new HostnameValidator().isValid(controlHost))
				throw new IllegalArgumentException (DeviceMgmtAction.getInvalidInputMessage (
														getControlHostLabel (robotType)));

			// we are set .. build the cntlhost option now
			arguments = arguments.append (" -cntlhost ").append (controlHost); 	
		}
		return arguments.toString();
	} // ends buildDeviceArguments()

	/**
	 * tlh robots label the path field "library name". Every other type, and a null type, uses the
	 * robotic device file label.
	 */
	protected static String getRobotPathLabel (RobotType robotType) {
		if (robotType != null && robotType.getIdentifier().equals ("tlh"))
			return MMLocalizedConstants.LB_Library_name;

		return MMLocalizedConstants.LB_Robotic_device_file;
	} // ends getRobotPathLabel()

	/**
	 * Picks the label for the control host field: acs and tlm have their own labels, and
	 * everything else, including null, gets the generic one.
	 */
	protected static String getControlHostLabel (RobotType robotType) {
		if (robotType == null)
			return MMLocalizedConstants.LB_Robot_control_host;

		String identifier = robotType.getIdentifier();

		if (identifier.equals ("acs"))
			return MMLocalizedConstants.LB_ACSLS_host;

		if (identifier.equals ("tlm"))
			return MMLocalizedConstants.LB_DAS_server;

		return MMLocalizedConstants.LB_Robot_control_host;
	} // ends getControlHostLabel()

	/**
	 * Both printers differ only in debug level: 4 for errors, 8 for debug output.
	 */
	protected static void staticErrorPrint (String msg) {
		Debug.println (4, "MM.RobotAction-> " + msg, true);
	}
	protected static void staticDebugPrint (String msg) {
		Debug.println (8, "MM.RobotAction-> " + msg, true);
	}
} // ends RobotAction class
