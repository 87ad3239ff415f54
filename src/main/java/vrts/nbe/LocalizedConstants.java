/*
 * Supplies the console's visible text and image locations as interface constants: labels, tree
 * node captions, tooltips, menu entries, message formats and icon paths. Each String comes from a
 * call to ResourceTranslator.translateDefaultBundle with a resource key and the English text
 * written in the code. A block of URL constants at the end then passes some of those icon path
 * strings to Util.getURL. None of these initializers is a compile-time constant, so the values are
 * computed once, in textual order, when the interface is first initialized, and callers read the
 * stored results rather than inlined literals.
 */
package vrts.nbe;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Code that uses this interface sees these constants together with those inherited from
 * vrts.LocalizedConstants. A field declared here with the same name as an inherited one hides it.
 * A class that inherits the same name from two interfaces must qualify it, because a bare simple
 * name would be an ambiguous reference.
 */
public interface LocalizedConstants extends vrts.LocalizedConstants {
    // Labels
    static final String LB_Change_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0001", "Change Server");
    /**
     * Every constant pairs a key with English text. Renaming a field changes only how Java code
     * refers to it. Changing the key string changes the argument the translator receives for that
     * text.
     */
    static final String LB_Select_New_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0002", "Select new server");
    /**
     * These host-role labels are separate from the tree captions TR_MasterServers, TR_MediaServers
     * and TR_Clients further down, which use their own keys. Rewording one therefore does not
     * change the other.
     */
    static final String LB_Master_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0003", "Master Server");
    static final String LB_Media_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0004", "Media Server");
    static final String LB_Client
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0005", "Client");
    static final String LB_All_robots
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0006", "All robots");
    static final String LB_BackupExec
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0007", "Backup Exec");
    /**
     * LB_Server through LB_Evaluation use keys from the TL series rather than the LB series above.
     * Field prefix and key prefix need not match, so find an entry by its key string, not by its
     * field name.
     */
    static final String LB_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeTL0001", "Server");
    static final String LB_EnterpriseServer
            = ResourceTranslator.translateDefaultBundle("JnBnbeTL0002", "Enterprise Server");
    static final String LB_BusinessServer
            = ResourceTranslator.translateDefaultBundle("JnBnbeTL0003", "BusinessServer");
    static final String LB_DataCenter
            = ResourceTranslator.translateDefaultBundle("JnBnbeTL0004", "DataCenter");
    static final String LB_Evaluation
            = ResourceTranslator.translateDefaultBundle("JnBnbeTL0005", "Evaluation");
    static final String LB_Reading_Host_Information
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0009", "Reading host information");
    static final String LB_See_Log
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0010", "See log file for details.");

    /**
     * Unlike the LB_ labels around it, this text ends in a colon. Its key is passed exactly as
     * written, so any edit to that string changes what the translator is asked for.
     */
    static final String LBc_Enter_Host_Name
            = ResourceTranslator.translateDefaultBundle("JnBnbeL.0011", "Enter host name:");

    static final String LB_Console_State_Dlg_Title
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0012", "Operation In Progress");
    static final String DG_Current_NBAC_User
            = ResourceTranslator.translateDefaultBundle("JnBnbeLB0013", "Current NBAC User");

// Titles
    static final String TTL_Connecting
            = ResourceTranslator.translateDefaultBundle("JnBnbeTTL001", "Connecting");

// Treeviews
    static final String TR_Storage_Unit_Management
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0001", "Storage Units");
    static final String TR_Activity_Monitor
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0002", "Activity Monitor");
    static final String TR_Device_Monitor
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0003", "Device Monitor");
    static final String TR_Reports
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0004", "Reports");
    static final String TR_Backup_Archive_and_Restore
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0005", "Backup, Archive, and Restore");
    /**
     * Several tree captions are shorter than their field names suggest: this one defaults to
     * Policies, TR_Media_and_Device_Management to Media, and TR_Image_Management to Catalog. What
     * gets shown is the translated second argument, never the field name.
     */
    static final String TR_Backup_Policy_Management
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0006", "Policies");
    static final String TR_Media_and_Device_Management
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0007", "Media");
    static final String TR_Image_Management
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0008", "Catalog");
    static final String TR_NBE_Master
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0009", "NBE Master ");
    static final String TR_Image_Duplication
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0010", "Image Duplication");
    static final String TR_Installation_and_Options
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0011", "Installation and Options");
    static final String TR_Online_Support_and_Product_Information
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0012", "Online Support and Product Information");
    static final String TR_Image_Verification
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0013", "Image Verification");

    // Generic treeview nodes
    static final String TR_NB_MGMT = ResourceTranslator.
            translateDefaultBundle("JnBnbeTR0014", "NetBackup Management");
    /**
     * The generic node carries the full Media and Device Management text under its own key. It is
     * distinct from TR_Media_and_Device_Management above, whose default is only Media.
     */
    static final String TR_MEDIA_MGMT = ResourceTranslator.
            translateDefaultBundle("JnBnbeTR0015", "Media and Device Management");

    static final String TR_Robots
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0016", "Robots");
    static final String TR_Hosts
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0017", "Hosts");
    /**
     * TR_Drives (Standalone Drives) and TR_Standalone (Standalone) are two entries with two keys.
     * A translation of one is independent of the other.
     */
    static final String TR_Drives
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0018", "Standalone Drives");
    static final String TR_Standalone
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0019", "Standalone");
    static final String TR_Media_Pools
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0020", "Volume Pools");
    static final String TR_Media_Groups
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0021", "Volume Groups");
    static final String TR_Netbackup
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0022", "Netbackup");
    static final String TR_Devices = ResourceTranslator.
            translateDefaultBundle("JnBnbeTR0024", "Devices");

    // Image query related treeview nodes
    static final String TR_Image_Search
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0025", "Image Search");
    static final String TR_Image_Results
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0026", "Image Results");

    // Report subsystem related treeview nodes
    static final String TR_BackupStatus
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0027", "Status of Backups");
    /**
     * The report captions in this block match by name, one for one, the ten TMenuIcon paths and
     * URL constants further down. For example, TR_BackupStatus matches GF_BuStatTMenuIcon,
     * TR_MediaSummary matches GF_MedSummTMenuIcon, and TR_MediaWritten matches
     * GF_MedWrittenTMenuIcon.
     */
    static final String TR_ClientBackups
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0028", "Client Backups");
    static final String TR_ProblemsWithBackups
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0029", "Problems");
    static final String TR_AllLogEntries
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0030", "All Log Entries");
    static final String TR_MediaLists
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0031", "Media Lists");
    static final String TR_MediaContents
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0032", "Media Contents");
    static final String TR_ImagesOnMedia
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0033", "Images on Media");
    static final String TR_MediaLogs
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0034", "Media Logs");
    static final String TR_MediaSummary
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0035", "Media Summary");
    static final String TR_MediaWritten
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0036", "Media Written");
    static final String TR_HostProperties
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0037", "Host Properties");
    static final String TR_MasterServers
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0038", "Master Servers");
    static final String TR_MediaServers
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0039", "Media Servers");
    static final String TR_Clients
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0040", "Clients");
    static final String TR_StorageUnitGroups
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0041", "Storage Unit Groups");

    // Saved Reports
    static final String TR_SavedReports
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0042", "Saved Reports");

    // Access Management
    static final String TR_Access
            = ResourceTranslator.translateDefaultBundle("JnBnbeTR0043", "Access Management");


// Tooltips
    static final String TT_Back
            = ResourceTranslator.translateDefaultBundle("JnBnbeTT0000", "Back");
    /**
     * Tooltip texts carry no '|' parts. The menu entries of the same wording below do, such as
     * MN_Forward, whose text is Forward|F.
     */
    static final String TT_Forward
            = ResourceTranslator.translateDefaultBundle("JnBnbeTT0001", "Forward");
    static final String TT_Up_one_level
            = ResourceTranslator.translateDefaultBundle("JnBnbeTT0002", "Up one level");
    static final String TT_Hide_Show_Tree
            = ResourceTranslator.translateDefaultBundle("JnBnbeTT0003", "Hide/Show Tree");
    /**
     * Same English text as LB_Change_Server and MNe_Change_Server without its suffix, but each has
     * its own key. The three can be translated differently.
     */
    static final String TT_Change_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeTT0004", "Change Server");

// Menu Items
    static final String MN_New_Window_from_Here
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0000", "New Window from Here|H|control H");
    /**
     * Menu entries pack several parts into one string separated by '|'. The label comes first,
     * then a single letter, and for the two window entries a key-stroke text such as control W.
     * The whole string, separators included, goes through the translator as one value. A
     * translated entry must keep the same '|' layout for whatever code splits it.
     */
    static final String MN_Close_Window
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0001", "Close Window|W|control W");
    static final String MN_Console
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0002", "Console|C");
    static final String MN_Back
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0004", "Back|B");
    static final String MN_Forward
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0005", "Forward|F");
    static final String MN_Up_One_Level
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0006", "Up One Level|V");
    static final String MN_Show_Tree
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0007", "Show Tree|T");
    /**
     * The ellipsis belongs to the label part, before the first '|', and the single letter C
     * follows it.
     */
    static final String MNe_Change_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0008", "Change Server...|C");
    static final String MN_About_NetBackup_Administration
            = ResourceTranslator.translateDefaultBundle("JnBnbeMN0009", "About NetBackup Administration Console|A");

    // Formats
    static final String FMT_Server_Name_Type
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT007", "{0} ({1})");
    /**
     * Despite the FMT prefix, this text has no numbered placeholders and takes no arguments.
     */
    static final String FMT_No_Permission_for_Storage_Units
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT008", "No Permission for Storage Units");
    /**
     * Numbered placeholders are substituted by position by the caller. For example,
     * FMT_Server_Name_Type above, given hostA and the Master Server label, gives hostA (Master
     * Server). Here a single argument, the server name, fills {0}.
     */
    static final String FMT_Server_Not_Found
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT009", "The specified server, {0}, could not be found");
    /**
     * Takes three arguments, with a line break after the first sentence. With srv1, timed out and
     * 25, the first line reads Could not connect to server srv1. and the second reads timed out
     * (error status 25).
     */
    static final String FMT_Connection_Error
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT010", "Could not connect to server {0}. \n{1} (error status {2})");
    /**
     * Argument order matters: {0} is the host the user is logged into and {1} is the host being
     * switched to. Swapping them reverses the meaning of the message.
     */
    static final String FMT_BusinesServer_Error
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT011", "The host you logged into, {0}, has BusinesServer installed. The host you are attempting to change to, {1}, has DataCenter installed. A BusinesServer host cannot be used to configure a DataCenter host.");
    static final String FMT_Connecting_To
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT012", "Attempting to connect to {0}");
    static final String FMT_Get_Display_Error_Source
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT013", "Unable to obtain display for {0}.");
    static final String FMT_Get_Display_Error_Msg
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT014", "Error: {0}");
    static final String FMT_Back_Level_Not_Supported_Error_Msg
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT015", "The host, {0}, has been determined to be from a previous version of NetBackup. The NetBackup Administration Console does not support versions of NetBackup prior to 4.5");
    /**
     * {0} appears twice, so one argument, the host name, fills both places.
     */
    static final String FMT_Not_Admin_Error_Msg
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT016", "The host, {0}, has enhanced authorization configured. You do not have NetBackup administrative privileges on {0}.");
    /**
     * The first argument names the kind of operation and the second the host kind. For example,
     * Reports and Media Server give Reports operations are not applicable to Media Server hosts.
     */
    static final String FMT_Not_Applicable_Server
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT017", "{0} operations are not applicable to {1} hosts.");
    /**
     * {0} is used twice and {1} once. With feature X and host h1, the text reads X requires a
     * valid license key. The host, h1, does not have a valid license key for X.
     */
    static final String FMT_Feature_Requires_License
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT018", "{0} requires a valid license key. The host, {1}, does not have a valid license key for {0}.");
    /**
     * Three parts joined by spaced dashes. With A, B and C this gives A - B - C.
     */
    static final String FMT_Application_Title
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT019", "{0} - {1} - {2}");
    /**
     * Two-part form of the title above: A and B give A - B.
     */
    static final String FMT_Default_Application_Title
            = ResourceTranslator.translateDefaultBundle("JnBnbeFMT020", "{0} - {1}");

    // Other Messages
    static final String Remote_Clients_Err_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG001", "Cannot perform operations on remote clients");
    static final String Server_Name_Required_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG002", "A server name must be specified");
    /**
     * Like the neighbouring messages, this one has no placeholders and is complete as translated.
     */
    static final String Spaces_In_Server_Name_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG003", "Please enter a valid server name: no spaces allowed.");
    static final String BE_Hosts_Not_Supported_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG004", "The Java Administration Console no longer supports administration of Backup Exec servers. To administer Backup Exec servers, please use the Windows version of the Global Data Manager.");
    /**
     * {0} opens the message, and a blank line separates it from the question. {1} sits just before
     * the period. The three phrases that follow (upon exit, when the window is closed, when
     * changing servers) are worded to complete that sentence.
     */
    static final String CSE_Operation_Cancel_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG005", "{0}\n\nThis operation will be cancelled and data may lost {1}.\nWould you like to continue?");
    static final String CSE_Exit_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG006", "upon exit");
    static final String CSE_Close_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG007", "when the window is closed");
    static final String CSE_Change_Server_MSG
            = ResourceTranslator.translateDefaultBundle("JnBnbeMSG008", "when changing servers");

// Graphic file names
    static final String GF_LeftArrow
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0001", "vrts/images/LeftArrow.gif");
    /**
     * Image locations also pass through the translator, so a bundle entry for one of these keys
     * can supply a different path. The defaults are slash-separated paths under the vrts package
     * directories.
     */
    static final String GF_RightArrow
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0002", "vrts/images/RightArrow.gif");
    static final String GF_Folder
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0003", "vrts/images/Folder.gif");
    static final String GF_Collapse
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0004", "vrts/images/Collapse.gif");

    /**
     * In this menu icon group only GF_REPORTSMenuIcon gets a URL constant below. The other five
     * are available only as path strings.
     */
    static final String GF_CLIENTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0006", "vrts/nbu/images/CLIENTMenuIcon.gif");
    static final String GF_REPORTSMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0008", "vrts/nbu/images/REPORTSMenuIcon.gif");
    static final String GF_BPMGMTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0009", "vrts/nbu/images/BPMGMTMenuIcon.gif");
    static final String GF_AMTRMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0010", "vrts/nbu/images/AMTRMenuIcon.gif");
    static final String GF_MEDIAMGMTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0011", "vrts/nbu/images/MEDIAMGMTMenuIcon.gif");
    static final String GF_DMTRMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0012", "vrts/nbu/images/DMTRMenuIcon.gif");


    /**
     * No URL constant is built for this path. Code that needs it must resolve the string itself.
     */
    static final String GF_Masters
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0013", "vrts/nbu/images/masters.gif");

    // Report subsystem related treeview nodes
    static final String GF_BuStatTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0014", "vrts/nbu/admin/reports2/images/BackupStatusS.gif");
    static final String GF_CliBuTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0015", "vrts/nbu/admin/reports2/images/ClientBackupsS.gif");
    static final String GF_ProbBuTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0016", "vrts/nbu/admin/reports2/images/ProblemsS.gif");
    static final String GF_AllLogTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0017", "vrts/nbu/admin/reports2/images/AllLogEntriesS.gif");
    static final String GF_MedListTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0018", "vrts/nbu/admin/reports2/images/MediaListsS.gif");
    static final String GF_MedConTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0019", "vrts/nbu/admin/reports2/images/MediaContentsS.gif");
    static final String GF_ImgOnMedTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0020", "vrts/nbu/admin/reports2/images/ImagesOnMediaS.gif");
    static final String GF_MedLogTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0021", "vrts/nbu/admin/reports2/images/MediaLogsS.gif");
    static final String GF_MedSummTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0022", "vrts/nbu/admin/reports2/images/MediaSummaryS.gif");
    static final String GF_MedWrittenTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0023", "vrts/nbu/admin/reports2/images/MediaWrittenS.gif");

    /**
     * GF_Devices, GF_Hosts, GF_Standalone_Drive, GF_Media and GF_NetBackup_Mgmt have no URL
     * counterpart here. GF_Storage_Units, GF_Storage_Unit_Groups and GF_Options do.
     */
    static final String GF_Devices
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0024", "vrts/nbu/images/devices_16.gif");
    static final String GF_Hosts
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0025", "vrts/nbu/images/hosts_16.gif");
    static final String GF_Standalone_Drive
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0026", "vrts/nbu/images/standalone_drives_16.gif");
    static final String GF_Media
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0027", "vrts/nbu/images/media_16.gif");
    static final String GF_NetBackup_Mgmt
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0028", "vrts/nbu/images/netbackup_management_16.gif");
    static final String GF_Storage_Units
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0029", "vrts/nbu/images/stunit-parentnode_16.gif");
    static final String GF_Storage_Unit_Groups
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0030", "vrts/nbu/images/stunitgrp-parentnode_16.gif");
    static final String GF_Options
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0031", "vrts/images/options_16.gif");

    /**
     * Each of the seven vault report paths from here down to GF_VltNonVaultedTMenuIcon has a
     * matching URL field in the vault block below.
     */
    static final String GF_VLT_REPORTSMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0032", "vrts/nbu/admin/reports2/images/NB_VaultReport_16.gif");
    static final String GF_VltOutgoingTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0033", "vrts/nbu/admin/reports2/images/NB_ReportsOffsite_16.gif");
    static final String GF_VltIncomingTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0034", "vrts/nbu/admin/reports2/images/NB_ReportsOnsite_16.gif");
    static final String GF_VltInventoryTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0035", "vrts/nbu/admin/reports2/images/NB_ReportsInventory_16.gif");
    static final String GF_VltRecoveryTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0036", "vrts/nbu/admin/reports2/images/NB_ReportsRecovery_16.gif");
    static final String GF_VltLostMediaTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0037", "vrts/nbu/admin/reports2/images/NB_ReportsLost_16.gif");
    static final String GF_VltNonVaultedTMenuIcon
            = ResourceTranslator.translateDefaultBundle("JnBnbeGF0038", "vrts/nbu/admin/reports2/images/NB_ReportsException_16.gif");
    /**
     * Its URL constant further down is named URL_Access_Mgmt, without the GF_ segment the other
     * URL fields carry.
     */
    static final String GF_Access_Mgmt
            = ResourceTranslator.translateDefaultBundle("JnBrbaGF0004", "vrts/nbu/images/AccessManagement_16.gif");
     /**
      * The container inventory path sits after the other vault paths. Its URL is built in the last
      * field of the interface, not in the vault block.
      */
     static final String GF_VltConInventoryTMenuIcon
            = ResourceTranslator.translateDefaultBundle( "JnBnbeGF0039", "vrts/nbu/admin/reports2/images/NB_ReportsContainerInventory_16.gif");

    /**
     * Each URL is built from a path string that has already been translated, so it reflects any
     * replacement path a bundle supplied. These fields must stay below the fields they read: a
     * static initializer that names a later field by its simple name is an illegal forward
     * reference in Java. The conversion runs once, at interface initialization.
     */
    static final URL URL_GF_LeftArrow = Util.getURL(GF_LeftArrow);
    static final URL URL_GF_RightArrow = Util.getURL(GF_RightArrow);
    static final URL URL_GF_Folder = Util.getURL(GF_Folder);
    static final URL URL_GF_Options = Util.getURL(GF_Options);
    static final URL URL_GF_Collapse = Util.getURL(GF_Collapse);

    // Start report subsystem related treeview nodes
    static final URL URL_GF_REPORTSMenuIcon = Util.getURL(GF_REPORTSMenuIcon);
    static final URL URL_GF_BuStatTMenuIcon = Util.getURL(GF_BuStatTMenuIcon);
    static final URL URL_GF_CliBuTMenuIcon = Util.getURL(GF_CliBuTMenuIcon);
    static final URL URL_GF_ProbBuTMenuIcon = Util.getURL(GF_ProbBuTMenuIcon);
    static final URL URL_GF_AllLogTMenuIcon = Util.getURL(GF_AllLogTMenuIcon);
    static final URL URL_GF_MedListTMenuIcon = Util.getURL(GF_MedListTMenuIcon);
    static final URL URL_GF_MedConTMenuIcon = Util.getURL(GF_MedConTMenuIcon);
    static final URL URL_GF_ImgOnMedTMenuIcon = Util.getURL(GF_ImgOnMedTMenuIcon);
    static final URL URL_GF_MedLogTMenuIcon = Util.getURL(GF_MedLogTMenuIcon);
    static final URL URL_GF_MedSummTMenuIcon = Util.getURL(GF_MedSummTMenuIcon);
    static final URL URL_GF_MedWrittenTMenuIcon = Util.getURL(GF_MedWrittenTMenuIcon);
    // End report subsystem related treeview nodes

    // Vault VLT
    static final URL URL_GF_VLT_REPORTSMenuIcon = Util.getURL(GF_VLT_REPORTSMenuIcon);
    static final URL URL_GF_VltOutgoingTMenuIcon = Util.getURL(GF_VltOutgoingTMenuIcon);
    static final URL URL_GF_VltIncomingTMenuIcon = Util.getURL(GF_VltIncomingTMenuIcon);
    static final URL URL_GF_VltInventoryTMenuIcon = Util.getURL(GF_VltInventoryTMenuIcon);
    static final URL URL_GF_VltRecoveryTMenuIcon = Util.getURL(GF_VltRecoveryTMenuIcon);
    static final URL URL_GF_VltLostMediaTMenuIcon = Util.getURL(GF_VltLostMediaTMenuIcon);
    static final URL URL_GF_VltNonVaultedTMenuIcon = Util.getURL(GF_VltNonVaultedTMenuIcon);

    /**
     * These two URLs read GF_Storage_Unit_Groups and GF_Storage_Units, declared well above, so
     * they keep the required order.
     */
    static final URL URL_GF_Storage_Unit_Groups
            = Util.getURL(GF_Storage_Unit_Groups);
    static final URL URL_GF_Storage_Units
            = Util.getURL(GF_Storage_Units);
    static final URL URL_Access_Mgmt
            = Util.getURL(GF_Access_Mgmt);
    /**
     * Reads the last path declared in the GF block, which keeps this final field valid under the
     * initialization order rule.
     */
    static final URL URL_GF_VltConInventoryTMenuIcon = Util.getURL(GF_VltConInventoryTMenuIcon);
}
