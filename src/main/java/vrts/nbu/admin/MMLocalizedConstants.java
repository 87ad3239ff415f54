/*
 * Holds Media Manager texts and images as interface constants, which Java makes public static
 * final: each is resolved once through ResourceTranslator.translateDefaultBundle when the
 * interface is first initialized, and it stays fixed afterwards. Sub-interfaces and implementing
 * classes use the names without qualification. The URL_ constants go one step further and turn a
 * translated image path into a URL with Util.getURL. Fields are initialized in textual order, so a
 * constant built from another constant must be declared after it.
 */
package vrts.nbu.admin;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Text, images and connection status codes of Media Manager (devices, robots, drives and media),
 * shared by the device, media and monitor applications; vrts.nbu.admin.common.LocalizedConstants
 * and vrts.nbu.admin.mediamgmt2.LocalizedConstants extend it. Each text is looked up by its
 * bundle key with the English text as the default.
 */
public interface MMLocalizedConstants extends LocalizedConstants {

	// Buttons
	String BT_More_expand = ResourceTranslator.translateDefaultBundle("JnBmmBT0001", "More >>");
	/**
	 * The two button texts differ only in which end the arrows sit at. Neither is built from the
	 * other, so each is translated on its own under its own key.
	 */
	String BT_More_contract = ResourceTranslator.translateDefaultBundle("JnBmmBT0002", "<< Less");

	// Column headers
	String CH_DeviceHost = ResourceTranslator.translateDefaultBundle("JnBmmCH0001", "Device Host");
	/**
	 * Same English text as CH_DeviceHost but a separate key, so a bundle may translate the two
	 * headers differently. Changing the text of one never changes the other.
	 */
	String CH_Device_Host = ResourceTranslator.translateDefaultBundle("JnBmmCH0002", "Device Host");
	/**
	 * Column header texts take no arguments and are shown as they stand.
	 */
	String CH_DrivePath = ResourceTranslator.translateDefaultBundle("JnBmmCH0003", "Drive Path");
	String CH_Drive_Properties = ResourceTranslator.translateDefaultBundle("JnBmmCH0004", "Drive Properties");
	String CH_Drive_Type = ResourceTranslator.translateDefaultBundle("JnBmmCH0005", "Drive Type");
	String CH_Robot = ResourceTranslator.translateDefaultBundle("JnBmmCH0006", "Robot");
	String CH_RobotType = ResourceTranslator.translateDefaultBundle("JnBmmCH0007", "Robot Type");
	String CH_Robot_Properties = ResourceTranslator.translateDefaultBundle("JnBmmCH0008", "Robot Properties");
	/**
	 * Like the device host pair above, CH_Robot_Type repeats CH_RobotType's English text under its
	 * own key.
	 */
	String CH_Robot_Type = ResourceTranslator.translateDefaultBundle("JnBmmCH0009", "Robot Type");

	// Dialog titles
	String DG_Global_Device_Database = ResourceTranslator.translateDefaultBundle("JnBmmDG0001",
			"Global Device Database");

	// Error messages
	String ERRORMSG_BENotSupportedStatus = ResourceTranslator.translateDefaultBundle("JnBmmER0001",
			"Media servers of this kind are not supported.");
	/**
	 * Unlike the FMT_ texts below, these messages have no {n} placeholders, so they can be shown
	 * without formatting.
	 */
	String ERRORMSG_INVALID_VOL_DBHOST = ResourceTranslator.translateDefaultBundle("JnBmmER0002",
			"The volume database host is not a valid host name.");
	String ERRORMSG_MISSING_DRIVE_NAME = ResourceTranslator.translateDefaultBundle("JnBmmER0003",
			"The drive name is missing.");
	String ERRORMSG_MISSING_MEDIA_ID = ResourceTranslator.translateDefaultBundle("JnBmmER0004",
			"The media ID is missing.");
	/*
	 * Reasons why a device could not be configured automatically, one per bit of the autoconfig
	 * reason code (GlobalDeviceInfo.getTPAutoconfReasons).
	 */
	String ERRORMSG_TOO_MANY_DRIVES = ResourceTranslator.translateDefaultBundle("JnBmmER0010",
			"The robot has more drives than the robot type allows.");
	/**
	 * Slots and drives are checked against the robot type separately, so each has its own reason
	 * text.
	 */
	String ERRORMSG_TOO_MANY_SLOTS = ResourceTranslator.translateDefaultBundle("JnBmmER0011",
			"The robot has more slots than the robot type allows.");
	String ERRORMSG_ROB_NOT_LICENSED = ResourceTranslator.translateDefaultBundle("JnBmmER0012",
			"The robot type is not licensed.");
	/**
	 * The licence reasons come in pairs, one for the robot type and one for the drive type, so the
	 * message tells which licence is missing.
	 */
	String ERRORMSG_DRV_NOT_LICENSED = ResourceTranslator.translateDefaultBundle("JnBmmER0013",
			"The drive type is not licensed.");
	String ERRORMSG_ILL_DRV_IN_ROB = ResourceTranslator.translateDefaultBundle("JnBmmER0014",
			"The drive type is not supported in this robot type.");
	String ERRORMSG_ROB_TYPE_UNKNOWN = ResourceTranslator.translateDefaultBundle("JnBmmER0015",
			"The robot type could not be determined.");
	String ERRORMSG_DRV_TYPE_UNKNOWN = ResourceTranslator.translateDefaultBundle("JnBmmER0016",
			"The drive type could not be determined.");
	String ERRORMSG_SA_OR_UNKWN_ROB = ResourceTranslator.translateDefaultBundle("JnBmmER0017",
			"The drive is standalone or its robot could not be determined.");
	String ERRORMSG_ROB_DR_NUM_UNKNOWN = ResourceTranslator.translateDefaultBundle("JnBmmER0018",
			"The robot drive number of the drive could not be determined.");
	/**
	 * Both limit texts count devices on the whole host rather than in one robot.
	 */
	String ERRORMSG_DRV_LIMIT_XCEEDED = ResourceTranslator.translateDefaultBundle("JnBmmER0019",
			"The maximum number of drives on the host would be exceeded.");
	String ERRORMSG_ROB_LIMIT_XCEEDED = ResourceTranslator.translateDefaultBundle("JnBmmER0020",
			"The maximum number of robots on the host would be exceeded.");
	/**
	 * Unlike the reasons around it, this text names no cause.
	 */
	String ERRORMSG_GENERIC_REASON = ResourceTranslator.translateDefaultBundle("JnBmmER0021",
			"The device cannot be configured automatically.");
	/**
	 * This covers a drive whose robot could not be configured, so it can appear with one of the
	 * robot-level reasons above.
	 */
	String ERRORMSG_DRV_IN_BAD_ROB = ResourceTranslator.translateDefaultBundle("JnBmmER0022",
			"The drive is in a robot that cannot be configured.");
	String ERRORMSG_NO_COMPRESS_PATH = ResourceTranslator.translateDefaultBundle("JnBmmER0023",
			"No compression device path was found for the drive.");
	String ERRORMSG_CANT_PASSTHRU = ResourceTranslator.translateDefaultBundle("JnBmmER0024",
			"The device cannot be reached through a pass-through path.");
	String ERRORMSG_NO_CONF_DEVFILE = ResourceTranslator.translateDefaultBundle("JnBmmER0025",
			"No device file was found to configure the device with.");
	String ERRORMSG_DRV_IN_API_ROB = ResourceTranslator.translateDefaultBundle("JnBmmER0026",
			"The drive is in an API robot, whose drives are configured with the robot.");
	/**
	 * The only reason that names a separately licensed option, and its text says what the missing
	 * licence stops: sharing the drive.
	 */
	String ERRORMSG_SSO_NOT_LICENSED = ResourceTranslator.translateDefaultBundle("JnBmmER0027",
			"Shared Storage Option is not licensed, so the drive cannot be shared.");

	// Formats ({0}, {1} are the arguments the names list in order)
	String FMT_Configure_drive_failed_on_hostArg1_reasonArg2 = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0001", "Configuring the drive failed on {0}: {1}");
	/**
	 * Same argument order as the configure format above: {0} is the host and {1} the reason.
	 * Example: "hostA" and "busy" give "Deleting the drive failed on hostA: busy".
	 */
	String FMT_DeleteDriveFailed = ResourceTranslator.translateDefaultBundle("JnBmmFM0002",
			"Deleting the drive failed on {0}: {1}");
	/**
	 * {0} is the host on which the device daemon is found inactive.
	 */
	String FMT_Media_Manager_device_daemon_is_not_active_on_hostArg = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0003", "The Media Manager device daemon (ltid) is not active on {0}.");
	String FMT_Media_Manager_hostArg = ResourceTranslator.translateDefaultBundle("JnBmmFM0004",
			"Media Manager ({0})");
	String FMT_Not_authorized_to_connect_to_vmd_on_host = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0005", "Not authorized to connect to vmd on {0}.");
	String FMT_Not_permitted_to_connect_to_host_hostArg = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0006", "Not permitted to connect to host {0}.");
	/**
	 * The two literals joined with + form one compile-time constant, so the default is a single
	 * string. A bundle entry for this key replaces both sentences together.
	 */
	String FMT_Unable_to_connect_to_host_hostArg_Check_that_daemons_up_etc = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0007", "Unable to connect to host {0}. Check that the host is up and reachable "
					+ "and that the Media Manager volume daemon (vmd) is running on it.");
	/**
	 * {0} is the name of the item being checked. Example: "Drive name" gives "Drive name is
	 * invalid."
	 */
	String FMT_arg_is_invalid = ResourceTranslator.translateDefaultBundle("JnBmmFM0008",
			"{0} is invalid.");
	String FMT_arg_is_not_specified = ResourceTranslator.translateDefaultBundle("JnBmmFM0009",
			"{0} is not specified.");
	/**
	 * Two hosts: {0} is the host trying to connect and {1} the host that runs vmd.
	 */
	String FMT_hostArg1_not_authorized_to_connect_to_vmd_on_hostArg2 = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0010", "{0} is not authorized to connect to vmd on {1}.");
	/**
	 * The text uses {1} before {0}, but the arguments keep the order of the numbers in the name.
	 * Example: {0} = "vmhost" and {1} = "client" give "client cannot connect to vmd on vmhost.
	 * Check that vmhost is up…".
	 */
	String FMT_hostArg2_cannot_connect_vmd_on_hostArg1_long = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0011", "{1} cannot connect to vmd on {0}. Check that {0} is up and reachable "
					+ "from {1}, that vmd is running on {0}, and that {1} is allowed to connect to it.");
	/**
	 * {0} is the count and {1} the robot name. Example: 12 and "TLD(0)" give "12 Volumes in Robot
	 * TLD(0)".
	 */
	String FMT_numberArg_Volumes_in_Robot_nameArg = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0012", "{0} Volumes in Robot {1}");
	String FMT_numberArg_Volumes_in_Volume_Group_nameArg = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0013", "{0} Volumes in Volume Group {1}");
	/**
	 * Same shape as the robot and group formats above, with a volume pool name as {1}.
	 */
	String FMT_numberArg_Volumes_in_Volume_Pool_nameArg = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0014", "{0} Volumes in Volume Pool {1}");
	/** {0} is the robot's inquiry string, {1} its robot number. */
	String FMT_robot_display_name1 = ResourceTranslator.translateDefaultBundle("JnBmmFM0015",
			"{0} ({1})");
	/**
	 * {0} is the robot type and {1} the robot number. Example: "TLD" and 0 give "A robot of type
	 * TLD with number 0 already exists."
	 */
	String FMT_typeArg1_robot_with_numberArg2_already_exists = ResourceTranslator.translateDefaultBundle(
			"JnBmmFM0016", "A robot of type {0} with number {1} already exists.");

	// Images
	/** Animation strip of the device scan (52 x 52 frames). */
	String GF_mmcrawler = ResourceTranslator.translateDefaultBundle("JnBmmGF0001",
			"vrts/nbu/images/mmcrawler.gif");
	/**
	 * GFl_mhdrive and GFs_mhdrive are kept as plain path strings, unlike the URL_ constants, and
	 * each points to a different file for the multihosted drive.
	 */
	String GFl_mhdrive = ResourceTranslator.translateDefaultBundle("JnBmmGl0001",
			"vrts/nbu/images/mhdrivel.gif");
	String GFs_mhdrive = ResourceTranslator.translateDefaultBundle("JnBmmGs0001",
			"vrts/nbu/images/mhdrives.gif");
	/**
	 * Util.getURL is applied to the translated path, so a bundle entry for the key can point the
	 * URL at another image resource.
	 */
	URL URL_GF_new_drive = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGF0002",
			"vrts/nbu/images/newdrive.gif"));
	URL URL_GF_new_volume = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGF0003",
			"vrts/nbu/images/newvolume.gif"));
	URL URL_GFs_MediaMgr_Connected = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGs0002",
			"vrts/nbu/images/mediamgrconnecteds.gif"));
	/**
	 * This reuses GFs_mhdrive, so the path string and the URL always name the same file.
	 * GFs_mhdrive must stay declared above this line: a forward reference by simple name in an
	 * initializer does not compile.
	 */
	URL URL_GFs_MultihostedDrive = Util.getURL(GFs_mhdrive);
	/**
	 * This is a different file from GF_mmcrawler; that constant stays a path string, while this
	 * one is a URL.
	 */
	URL URL_GFs_mmcrawler = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGs0003",
			"vrts/nbu/images/mmcrawlers.gif"));
	URL URL_GFs_tape_drive = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGs0004",
			"vrts/nbu/images/tapedrives.gif"));
	/**
	 * URL_GFs_tape_drive and URL_GFs_tape_drives differ by one letter in both the name and the
	 * file, so check which one is meant before reusing either.
	 */
	URL URL_GFs_tape_drives = Util.getURL(ResourceTranslator.translateDefaultBundle("JnBmmGs0005",
			"vrts/nbu/images/tapedrivess.gif"));

	// Labels
	String LB_ACSLS_host = ResourceTranslator.translateDefaultBundle("JnBmmLB0001", "ACSLS host");
	String LB_Action = ResourceTranslator.translateDefaultBundle("JnBmmLB0002", "Action");
	/**
	 * Cannot connect, Connected, Not authorized, Unconnected and the inactive-daemon label are
	 * short forms of the connection failures that the FMT_ messages describe in full.
	 */
	String LB_Cannot_connect = ResourceTranslator.translateDefaultBundle("JnBmmLB0003", "Cannot connect");
	String LB_Connected = ResourceTranslator.translateDefaultBundle("JnBmmLB0004", "Connected");
	String LB_Criteria = ResourceTranslator.translateDefaultBundle("JnBmmLB0005", "Criteria");
	String LB_DAS_server = ResourceTranslator.translateDefaultBundle("JnBmmLB0006", "DAS server");
	String LB_Device_name_ex = ResourceTranslator.translateDefaultBundle("JnBmmLB0007", "Device name");
	String LB_Library_name = ResourceTranslator.translateDefaultBundle("JnBmmLB0008", "Library name");
	String LB_MM_device_daemon_is_inactive = ResourceTranslator.translateDefaultBundle("JnBmmLB0009",
			"Media Manager device daemon is inactive");
	String LB_Not_authorized = ResourceTranslator.translateDefaultBundle("JnBmmLB0010", "Not authorized");
	String LB_Robot_control_host = ResourceTranslator.translateDefaultBundle("JnBmmLB0011", "Robot control host");
	String LB_Robotic_device_file = ResourceTranslator.translateDefaultBundle("JnBmmLB0012", "Robotic device file");
	String LB_Running = ResourceTranslator.translateDefaultBundle("JnBmmLB0013", "Running");
	String LB_Standalone = ResourceTranslator.translateDefaultBundle("JnBmmLB0014", "Standalone");
	/**
	 * Start, Stop and Stop/Restart are action texts, while Running and Stopped are state texts.
	 */
	String LB_Start = ResourceTranslator.translateDefaultBundle("JnBmmLB0015", "Start");
	String LB_Stop = ResourceTranslator.translateDefaultBundle("JnBmmLB0016", "Stop");
	String LB_Stop_Restart = ResourceTranslator.translateDefaultBundle("JnBmmLB0017", "Stop/Restart");
	String LB_Stopped = ResourceTranslator.translateDefaultBundle("JnBmmLB0018", "Stopped");
	String LB_Unconnected = ResourceTranslator.translateDefaultBundle("JnBmmLB0019", "Unconnected");
	String LB_Unknown = ResourceTranslator.translateDefaultBundle("JnBmmLB0020", "Unknown");
	/**
	 * The two Yes answers differ only in whether media is overwritten. Compare a choice against
	 * these constants, not against literal English, because the text shown is whatever the bundle
	 * supplies.
	 */
	String LB_Yes_but_do_not_overwrite = ResourceTranslator.translateDefaultBundle("JnBmmLB0021",
			"Yes, but do not overwrite");
	String LB_Yes_overwrite_as_needed = ResourceTranslator.translateDefaultBundle("JnBmmLB0022",
			"Yes, overwrite as needed");

	// Labels for fields
	String LBc_ACSLS_host = ResourceTranslator.translateDefaultBundle("JnBmmLc0001", "ACSLS host:");
	String LBc_Bus_number = ResourceTranslator.translateDefaultBundle("JnBmmLc0002", "Bus number:");
	String LBc_Current_status = ResourceTranslator.translateDefaultBundle("JnBmmLc0003", "Current status:");
	String LBc_DAS_server = ResourceTranslator.translateDefaultBundle("JnBmmLc0004", "DAS server:");
	String LBc_Device_host = ResourceTranslator.translateDefaultBundle("JnBmmLc0005", "Device host:");
	String LBc_Drive = ResourceTranslator.translateDefaultBundle("JnBmmLc0006", "Drive:");
	String LBc_Drive_name = ResourceTranslator.translateDefaultBundle("JnBmmLc0007", "Drive name:");
	String LBc_Drive_status = ResourceTranslator.translateDefaultBundle("JnBmmLc0008", "Drive status:");
	String LBc_Drive_type = ResourceTranslator.translateDefaultBundle("JnBmmLc0009", "Drive type:");
	String LBc_Enabled = ResourceTranslator.translateDefaultBundle("JnBmmLc0010", "Enabled:");
	String LBc_Host_type = ResourceTranslator.translateDefaultBundle("JnBmmLc0011", "Host type:");
	String LBc_Inquiry_string = ResourceTranslator.translateDefaultBundle("JnBmmLc0012", "Inquiry string:");
	String LBc_LMCP_device_file = ResourceTranslator.translateDefaultBundle("JnBmmLc0013", "LMCP device file:");
	String LBc_LUN_number = ResourceTranslator.translateDefaultBundle("JnBmmLc0014", "LUN number:");
	String LBc_Library_name = ResourceTranslator.translateDefaultBundle("JnBmmLc0015", "Library name:");
	String LBc_Media_description = ResourceTranslator.translateDefaultBundle("JnBmmLc0016", "Media description:");
	String LBc_Number_of_drives = ResourceTranslator.translateDefaultBundle("JnBmmLc0017", "Number of drives:");
	String LBc_Port_number = ResourceTranslator.translateDefaultBundle("JnBmmLc0018", "Port number:");
	String LBc_Robot_control_host = ResourceTranslator.translateDefaultBundle("JnBmmLc0019", "Robot control host:");
	String LBc_Robotic_device_file = ResourceTranslator.translateDefaultBundle("JnBmmLc0020", "Robotic device file:");
	String LBc_SCSI_version = ResourceTranslator.translateDefaultBundle("JnBmmLc0021", "SCSI version:");
	String LBc_Serial_number = ResourceTranslator.translateDefaultBundle("JnBmmLc0022", "Serial number:");
	String LBc_Target_number = ResourceTranslator.translateDefaultBundle("JnBmmLc0023", "Target number:");
	/**
	 * The constant name says Worldwide but the text is "World wide name:", so search for it by
	 * constant name, not by text.
	 */
	String LBc_Worldwide_name = ResourceTranslator.translateDefaultBundle("JnBmmLc0024", "World wide name:");

	// Menu items
	String MNe_Analyze_Configuration = ResourceTranslator.translateDefaultBundle("JnBmmMN0001",
			"Analyze Configuration...|A");
	String MNe_Configure_Multihosted_Drive = ResourceTranslator.translateDefaultBundle("JnBmmMN0002",
			"Configure Multihosted Drive...|M");
	String MNe_Drive = ResourceTranslator.translateDefaultBundle("JnBmmMN0003", "Drive...|D");
	String MNe_New_Drive = ResourceTranslator.translateDefaultBundle("JnBmmMN0004", "New Drive...|D");

	// Status texts
	String ST_SCSI = ResourceTranslator.translateDefaultBundle("JnBmmST0001", "SCSI");
	String ST_Shared = ResourceTranslator.translateDefaultBundle("JnBmmST0002", "Shared");
	/**
	 * One message covers any number of failed volumes, so it takes no count or volume list.
	 */
	String ST_The_eject_operation_has = ResourceTranslator.translateDefaultBundle("JnBmmST0003",
			"The eject operation has failed for one or more volumes.");
	/** Shown for a robot field reported as "?". */
	String ST_unknown = ResourceTranslator.translateDefaultBundle("JnBmmST0004", "unknown");
	/** Shown for a robot field reported as "-". */
	String ST_unprintable = ResourceTranslator.translateDefaultBundle("JnBmmST0005", "unprintable");

	// Tool tips
	String TT_Refresh_Display = ResourceTranslator.translateDefaultBundle("JnBmmTT0001", "Refresh Display");
}
