/*
 * Holds the display strings, image paths and image URLs for the device monitor screens as
 * interface fields, most of them from ResourceTranslator.translateDefaultBundle given a key and
 * English text. Classes pick them up by implementing the interface, as PendingAction and
 * PendingActionDialog do, so the names can be used without a qualifier. Because the values come
 * from method calls rather than compile-time constants, each is computed once, in textual order,
 * when the interface is first initialized. The URL fields near the end rely on that order, since
 * each reads a path string declared above it.
 */
package vrts.nbu.admin.dmtr2;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Extending the common LocalizedConstants makes its names visible to every implementer as well; a
 * field declared here with the same name would hide the inherited one for those classes.
 */
public interface LocalizedConstants extends vrts.nbu.admin.common.LocalizedConstants {

    /**
     * Reuses the title from the vrts.nbu constants instead of making its own translator call, so
     * this text is changed there and not here.
     */
    static final String DG_Device_Monitor
	= vrts.nbu.LocalizedConstants.ST_Device_Monitor;
    /**
     * DG fields are dialog titles; PendingAction uses this one as the title of its error message
     * and DG_Display_Pending_Action as the title of the pending-action dialog.
     */
    static final String DG_Device_Monitor_NetBackup
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0000",
						     "Device Monitor - NetBackup");
    static final String DG_Display_Pending_Action
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0001",
						     "Display Pending Action");
    static final String DG_View_DA_Summary
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0002",
						     "Status of Shared Drives");
    static final String DG_Change_Device_Host
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0003",
						     "Change Device Host");
    static final String DG_Shared_Drive_Status
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0004",
						     "Shared Drive Status");
    static final String DG_Options
	= ResourceTranslator.translateDefaultBundle ("JnBdmtDG0005",
						     "Device Monitor Options");
    /**
     * The two literals are joined at compile time into the single default 'Change Comment - Drive
     * {0}'; the {0} is left for the caller to fill with the drive name, so the value is a pattern,
     * not finished text.
     */
    static final String DG_Change_Drive_Comment
	= ResourceTranslator.translateDefaultBundle("JnBdmtDG0008",
						    "Change Comment - " +
						    "Drive {0}");

    /**
     * MN values are menu labels that carry a single letter after '|', such as 'D' in 'Drives|D';
     * the suffix is part of the string, so anything showing the raw value would show it too.
     */
    static final String MN_Drives
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0001",
						     "Drives|D");
    static final String MN_Requests
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0002",
						     "Requests|R");
    static final String MN_Reset_Drive
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0003",
						     "Reset Drive|R");
    static final String MN_Up_Drive
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0004",
						     "Up Drive|U");
    static final String MN_Up_Drive_Operator_Control
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0005",
						     "Up Drive, Operator Control|O");
    static final String MN_Down_Drive
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0006",
						     "Down Drive|D");
    static final String MN_Assign_Request
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0007",
						     "Assign Request|A");
    static final String MN_Deny_Request
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0008",
						     "Deny Request|N");
    static final String MN_Resubmit_Request
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0009",
						     "Resubmit Request|Q");
    static final String MN_Up_Each_Drive_Instance
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0010",
						     "Up the Drive on Every Host|I");
    static final String MN_Down_Each_Drive_Instance
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0011",
						     "Down the Drive on Every Host|W");
    static final String MN_Display_Pending_Action
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0012",
						     "Display Pending Action|P");
    static final String MN_Drive_Details
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0013",
						     "Drive Details|S");
    /**
     * Same label text as MN_Up_Drive but with 'P' after the bar instead of 'U', as
     * MN_Up_Drive_Operator_Control_T below has 'T' instead of 'O'; each pair uses separate keys,
     * so their translations can differ.
     */
    static final String MN_Up_Drive_P
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0014",
						     "Up Drive|P");
    static final String MN_Up_Drive_Operator_Control_T
	= ResourceTranslator.translateDefaultBundle ("JnBdmtMN0015",
						     "Up Drive, Operator Control|T");

    /**
     * MNe labels keep the '|letter' suffix of the MN group and end their text with '...'.
     */
    static final String MNe_Set_Cleaning_Frequency = ResourceTranslator.translateDefaultBundle ("JnBdmtM.0001",
                                                                                                "Set Cleaning Frequency...|S");
    static final String MNe_Change_Drive_Comment = ResourceTranslator.translateDefaultBundle ("JnBdmtM.0002",
                                                                                                "Change Drive Comment...|C");
    static final String MNe_View_DA_Summary = ResourceTranslator.translateDefaultBundle ("JnBdmtM.0004",
                                                                                                "View Status of Shared Drives...|H");
    static final String MNe_Analyze_Configuration = ResourceTranslator.translateDefaultBundle ("JnBdmtM.0006",
                                                                                                "Analyze Device Configuration...|Z");

    /**
     * CH values are column headings; the '#' that starts some of them, as in '#Registered Drives',
     * is part of the heading text itself.
     */
    static final String CH_Media_Label
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0005",
						     "Media Label");
    static final String CH_RVSN
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0006",
						     "Recorded Media ID");
    static final String CH_EVSN
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0007",
						     "External Media ID");
    static final String CH_Ready
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0008",
						     "Ready");
    static final String CH_Writable
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0009",
						     "Writable");
    static final String CH_Request_ID
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0010",
						     "Request ID");
    static final String CH_Mode
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0013",
						     "Mode");
    static final String CH_Assigned_Host
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0017",
						     "Assigned Host");
    static final String CH_Last_Cleaned
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0018",
						     "Last Cleaned");
    static final String CH_Multihosted
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0019",
						     "Shared");
    static final String CH_nRegistered_Drives
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0021",
						     "#Registered Drives");
    static final String CH_nReserved_Drives
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0022",
						     "#Reserved Drives");
    static final String CH_Available
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0023",
						     "Available");
    static final String CH_Scan_Ability
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0024",
						     "Scan Ability");
    static final String CH_Scanning
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0025",
						     "Scanning");
    static final String CH_nRegistered_Hosts
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0026",
						     "#Registered Hosts");
    static final String CH_Reserved_Host
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0027",
						     "Reserved by");
    static final String CH_Reserved
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0028",
						     "Reserved");
    static final String CH_Scan_Host
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0029",
						     "Current Scan Host");
    static final String CH_Index
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0030",
						     "Index");
    static final String CH_Volume_Description
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0031",
                                                     "Media Description");
    static final String CH_Device_Allocation_Host
	= ResourceTranslator.translateDefaultBundle ("JnBdmtCH0032",
						     "Device Allocation Host");

    /**
     * TT values are one-line descriptions of the drive and request actions; TT_ASSIGN_REQUEST is
     * the one that names two selections, a drive and a pending request.
     */
    static final String TT_OPTIONS
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0000",
						     "Options");
    static final String TT_DOWN_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0001",
						     "Down the selected drive");
    static final String TT_UP_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0002",
						     "Up the selected drive");
    static final String TT_RESET_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0003",
						     "Reset the selected drive");
    static final String TT_DENY_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0004",
						     "Deny the selected pending request");
    static final String TT_RESUBMIT_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0005",
						     "Resubmit the selected pending request");
    static final String TT_ASSIGN_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0006",
						     "Assign the selected tape drive to the selected pending request");
    static final String TT_CHANGE_HOST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtTT0007",
						     "Change the device host to be monitored");

    /**
     * GF values are relative image paths, yet they go through the same translator call as the
     * text, so the URL fields below resolve whatever string that call returns.
     */
    static final String GF_RESET_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0000",
						     "vrts/nbu/images/dmtrresets.gif");
    static final String GF_UP_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0001",
						     "vrts/nbu/images/dmtravrups.gif");
    static final String GF_UP_DRIVE_OPR_CONTROL
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0002",
						     "vrts/nbu/images/dmtroprups.gif");
    static final String GF_DOWN_DRIVE
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0003",
						     "vrts/nbu/images/dmtrdowns.gif");
    static final String GF_ASSIGN_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0004",
						     "vrts/nbu/images/dmtrassigns.gif");
    static final String GF_DENY_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0005",
						     "vrts/nbu/images/dmtrdenys.gif");
    static final String GF_RESUBMIT_REQUEST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0006",
						     "vrts/nbu/images/dmtrredos.gif");
    /**
     * GF_slave and GFs_slave share the same default path but use different keys, so each can
     * resolve to its own image; neither has a URL field here.
     */
    static final String GF_slave
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0007",
						     "vrts/nbu/images/slaves.gif");
    static final String GF_pending_action
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0008",
						     "vrts/nbu/images/mediamgmtnonrobotics.gif");
    static final String GF_pending_request
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0009",
						     "vrts/nbu/images/dmtrpendreqs.gif");
    /**
     * An alias, not a new lookup: it holds the same string as GF_pending_action, so
     * URL_GF_DISPLAY_PENDING_ACTION and URL_GF_pending_action both come from one path.
     */
    static final String GF_DISPLAY_PENDING_ACTION = GF_pending_action;

    static final String GF_Refresh
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0011",
						     "vrts/nbu/images/refreshs.gif");
    static final String GF_Help
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGF0012",
						     "vrts/nbu/images/helps.gif");

    /**
     * Only the path string is kept for this image; no URL field below is built from it.
     */
    static final String GFs_device_allocator
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGs0013",
						     "vrts/nbu/images/cbwrld.gif");

    static final String GFs_slave
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGs0014",
						     "vrts/nbu/images/slaves.gif");

    static final String GF_Drive_Details
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGs0015",
						     "vrts/nbu/images/TBInfo_16.gif");

    static final String GF_Shared_Drive
	= ResourceTranslator.translateDefaultBundle ("JnBdmtGs0016",
						     "vrts/nbu/images/MHDrive_32.gif");


/*
 * URLs for image files
 */
    static final URL URL_GF_RESET_DRIVE = Util.getURL(GF_RESET_DRIVE);
    /**
     * Each URL is made by Util.getURL once, at interface initialization, from the GF string above
     * it, so a new GF default or translation changes what these fields hold.
     */
    static final URL URL_GF_UP_DRIVE = Util.getURL(GF_UP_DRIVE);
    static final URL URL_GF_UP_DRIVE_OPR_CONTROL
	= Util.getURL(GF_UP_DRIVE_OPR_CONTROL);
    static final URL URL_GF_DOWN_DRIVE = Util.getURL(GF_DOWN_DRIVE);
    static final URL URL_GF_ASSIGN_REQUEST
	= Util.getURL(GF_ASSIGN_REQUEST);
    static final URL URL_GF_DENY_REQUEST = Util.getURL(GF_DENY_REQUEST);
    static final URL URL_GF_RESUBMIT_REQUEST
	= Util.getURL(GF_RESUBMIT_REQUEST);
    static final URL URL_GF_DISPLAY_PENDING_ACTION
	= Util.getURL(GF_DISPLAY_PENDING_ACTION);
    static final URL URL_GF_pending_action = Util.getURL( GF_pending_action);
    static final URL URL_GF_Refresh = Util.getURL (GF_Refresh);
    static final URL URL_GF_Help = Util.getURL (GF_Help);
    static final URL URL_GF_Drive_Details = Util.getURL (GF_Drive_Details);
    static final URL URL_GF_pending_request = Util.getURL(GF_pending_request);
    static final URL URL_GF_Shared_Drive = Util.getURL (GF_Shared_Drive);

    static final String LBe_Retrieving_data
	= ResourceTranslator.translateDefaultBundle ("JnBdmtLBe000",
						     "Retrieving data...");
    /**
     * LB values are plain labels, while the LBc ones below end in a colon and, by their wording,
     * introduce a list or entry field.
     */
    static final String LB_Device_Allocation_Host_Summary
	= ResourceTranslator.translateDefaultBundle ("JnBdmtLB0001",
						     "Device Allocation Host Summary");
    static final String LB_Multihosted_Drive_Summary
	= ResourceTranslator.translateDefaultBundle ("JnBdmtLB0002",
						     "Shared Drive Summary");
    static final String LBc_Select_desired_da_hosts
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0001",
						     "Select device allocation host(s):");
    static final String LBc_Enter_name_of_device_host_to_monitor
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0002",
						     "Enter name of device host to monitor:");
    static final String LBc_Do_not_scan_these_hosts
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0003",
						     "Do not scan these hosts:");
    static final String LBc_Scan_these_hosts
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0004",
						     "Scan these hosts:");
    static final String LBc_Apply_To_Following_Hosts
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0005",
						     "Apply to following hosts:");
    static final String LBc_Comment
	= ResourceTranslator.translateDefaultBundle ("JnBdmtL.0006",
						     "Comment:");

    /**
     * FMT values are patterns whose {0} the caller supplies: a host name for the Scanning, Pending
     * Requests and Drives patterns, and a drive name for the drive status one.
     */
    static final String FMTe_Scanning_hostArg
	= ResourceTranslator.translateDefaultBundle ("JnBdmtFMT001",
						     "Scanning {0}...");
    static final String FMTe_Drive_Status_On_Each_Host_driveNameArg
	= ResourceTranslator.translateDefaultBundle ("JnBdmtFMT002",
						     "Drive status on every host sharing drive {0}:");
    static final String FMT_Pending_Requests_for_Drives_on_hostArg
	= ResourceTranslator.translateDefaultBundle ("JnBdmtFMT003",
						     "Pending Requests for Drives on {0}");
    static final String FMT_Drives_on_hostArg
	= ResourceTranslator.translateDefaultBundle ("JnBdmtFMT004",
						     "Drives on {0}");
    /**
     * Takes the drive name as {0} and the action name as {1}, even though {1} comes first in the
     * English text; the embedded newline splits the message into two lines.
     */
    static final String FMT_Multihosted_Drive_Action
	= ResourceTranslator.translateDefaultBundle ("JnBdmtFMT005",
						     "The {1} action has been requested on drive {0}.\nThis drive is shared by multiple hosts. Please choose which host(s) you would like to take this action on.");

    /**
     * ERRORMSG values are whole sentences for the user; of the five, only the two retrieval
     * messages take arguments.
     */
    static final String ERRORMSG_NO_DRIVE_SELECTED
	= ResourceTranslator.translateDefaultBundle ("JnBdmtER0000",
						     "Please select a drive from the list on which the operation is to be performed.");
    static final String ERRORMSG_BLANK_DEVICE_HOSTNAME
	= ResourceTranslator.translateDefaultBundle ("JnBdmtER0001",
						     "No device host specified.");
    /**
     * {0} is the name the data was requested for and {1} the error text, set off below it by a
     * blank line from the two newlines.
     */
    static final String ERRORMSG_UNABLE_RETRIEVE_DA_HOST_DATA
	= ResourceTranslator.translateDefaultBundle ("JnBdmtER0002",
						     "Unable to retrieve device allocation host data for {0} due to the following error.\n\n{1}");
    static final String ERRORMSG_UNABLE_RETRIEVE_DA_DRIVE_DATA
	= ResourceTranslator.translateDefaultBundle ("JnBdmtER0003",
						     "Unable to retrieve device allocation drive data for {0} due to the following error.\n\n{1}");
    static final String ERRORMSG_ASSIGN_TO_DIFFERENT_HOST
	= ResourceTranslator.translateDefaultBundle ("JnBdmtER0004",
						     "The request host and drive host must be the same when assigning a request.");
    /**
     * ST_Mixed and ST_Mixed_Comment use separate keys, so the two texts are translated
     * independently.
     */
    static final String ST_Mixed
	= ResourceTranslator.translateDefaultBundle ("JnBdmtST0001",
						     "Mixed");

    static final String ST_Mixed_Comment
	= ResourceTranslator.translateDefaultBundle ("JnBdmtST0002",
						     "Mixed Comment");

}
