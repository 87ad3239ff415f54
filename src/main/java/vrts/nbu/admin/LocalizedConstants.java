/*
 * Supplies the admin console's user-visible text as constants: captions, error and warning
 * messages, action and object names, and two server-status image paths with their URLs. Each
 * String comes from passing a key and an English text to
 * ResourceTranslator.translateDefaultBundle, and the field holds whatever that call returns. The
 * initializers call methods, so none of these fields is a compile-time constant. They are all
 * computed together, in textual order, the first time any one of them is read, and keep those
 * values afterwards. Texts holding {0} or {1} are patterns meant for argument substitution; the
 * rest are shown as they stand.
 */
package vrts.nbu.admin;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * add nothing and any class implementing or naming this interface can read every one of them.
 * Constants from the parent vrts.nbu.LocalizedConstants are also reachable through this type. A
 * field declared here with the same name as a parent field hides the parent's field for code that
 * names it through this interface.
 */
public interface LocalizedConstants extends vrts.nbu.LocalizedConstants {
    /**
     * The vertical bar and the letter after it are part of the stored string; nothing in this
     * interface splits them off, so code reading this constant receives the whole text.
     */
    static final String MNe_Duplicate = ResourceTranslator.translateDefaultBundle("JnBadmeDupli", "Duplicate...|D");

    static final String LBe_Loading_images = ResourceTranslator.translateDefaultBundle("JnBadmLBLdIm",
            "Loading images...");

    /**
     * Long defaults are built from literals joined with +, and each join must carry its own space,
     * as in "To login, " + "enter". A piece added without one would run two words together in the
     * shown text.
     */
    static final String LB_AdminLogin_text = ResourceTranslator.translateDefaultBundle("JnBadmLIText",
            "You may administer NetBackup on any NetBackup host. To login, "
                    + "enter the username and password for " + "the specified NetBackup host.");

    /**
     * Despite the field name, the text asks for a value greater than 0, so it also fits a zero
     * entry. The write-drive message below follows the same wording under its own key.
     */
    static final String ERR_negative_value_read_drives = ResourceTranslator
            .translateDefaultBundle("JnBadmER0010", "The value entered for "
                    + "read drives is invalid. Please enter a value" + " greater than 0.");

    /**
     * The space sits at the end of the second piece here rather than at the start of the third, as
     * it does in the read-drive message above; either placement gives the same joined text.
     */
    static final String ERR_negative_value_write_drives = ResourceTranslator
            .translateDefaultBundle("JnBadmER0011", "The value entered for "
                    + "write drives is invalid. Please enter a value " + "greater than 0.");

    static final String ERR_select_read_drives = ResourceTranslator.translateDefaultBundle("JnBadmER0012",
            "Please specify the number of read drives.");

    static final String ERR_select_write_drives = ResourceTranslator.translateDefaultBundle("JnBadmER0013",
            "Please specify the number of write drives.");

    /**
     * The placeholder takes one argument; formatted with "2" the text becomes "Please specify the
     * Volume Pool for copy 2."
     */
    static final String ERR_specify_volume_pool = ResourceTranslator.translateDefaultBundle("JnBadmER0014",
            "Please specify the Volume Pool for copy {0}.");

    /**
     * In the Java literal "\\." becomes one backslash followed by a period, so the displayed list
     * of legal characters ends "+ - _ . : / \." and names the backslash. The rules stated here are
     * only message text; this constant checks nothing.
     */
    static final String ERR_Pathname_having_illegal_characters = ResourceTranslator
            .translateDefaultBundle("JnBadmER0015", "Pathname contains illegal characters. "
                    + "Legal characters are A-Z, a-z, 0-9, + - _ . : / \\. Do not use minus as the first character.");

    /**
     * Go by the text rather than the field name: it reports that duplication from server {0} is
     * already defined, e.g. argument "srvA" gives "You have already defined duplication of images
     * from server srvA."
     */
    static final String ERR_specify_media_server = ResourceTranslator.translateDefaultBundle("JnBadmER0016",
            "You have already defined duplication of images from server {0}.");

    static final String ERR_disk_storage_unit = ResourceTranslator.translateDefaultBundle("JnBadmER0017",
            "Validation failed. One or more storage units are of an unsupported type (Disk) for "
                    + "duplication to more than one copy.");

    /**
     * Takes two arguments; "mediaA" and "mediaB" give "Invalid configuration: mediaA and mediaB
     * are considered to be the same media server ...". The literal is split in three, with the
     * spaces kept at the ends of the first two pieces.
     */
    static final String ERR_media_server_validation = ResourceTranslator.translateDefaultBundle("JnBadmER0018",
            "Invalid configuration: {0} and {1} are considered to be the same media server (via the "
                    + "Alternate Media Server Names list on the Vault Properties dialog). Duplication rules must "
                    + "specify different media servers.");

    static final String ERR_select_read_server = ResourceTranslator.translateDefaultBundle("JnBadmER0019",
            "Please specify the read server.");

    /**
     * A pattern whose {0} receives a leading message, followed by a blank line, the warning and
     * the Yes/No guidance. Each \n in the literal is a real newline, so the formatted text spans
     * several lines, with blank lines where \n\n appears.
     */
    static final String ERR_APPLY_CONFIG_CHANGES_FMT = ResourceTranslator
            .translateDefaultBundle("JnBadmFMT000", "{0}\n\nMultiple copies may still be possible"
                    + " with this configuration.\nWould you like to ignore this warning and " + "continue?\n\n"
                    + "Select Yes to save the current selections.\n"
                    + "Select No to go back and make changes.");

    static final String ERR_SPACES_IN_VOLUME_POOL_NAME = ResourceTranslator.translateDefaultBundle("JnBadmFMT001",
            "Please enter a valid volume pool name: " + "no spaces allowed.");

    /**
     * In java.text.MessageFormat syntax a lone single quote opens a quoted section, so the name is
     * wrapped in doubled quotes. Formatted that way with argument "pool1" the result is "The
     * 'pool1' volume pool may not be used."; with single quotes, {0} would be printed literally.
     */
    static final String ERR_NONE_VOLUME_POOL_SELECTED = ResourceTranslator.translateDefaultBundle("JnBadmFMT002",
            "The ''{0}'' volume pool may not be used.");

    static final String ERR_BLANK_SU_SELECTED = ResourceTranslator.translateDefaultBundle("JnBadmFMT004",
            "A Storage Unit must be selected");

    /**
     * Joins two texts as paragraphs: arguments "A" and "B" give "A", an empty line, then "B".
     */
    static final String INFO_TWO_PARAGRAPH_FMT = ResourceTranslator.translateDefaultBundle("JnBadmFMT003",
            "{0}\n\n" + "{1}");

    /**
     * Every LBc_ constant in this interface has default text ending in a colon, ready to stand
     * before an input field; no LB_ text here ends with one.
     */
    static final String LBc_Copies = ResourceTranslator.translateDefaultBundle("JnBL._Copies", "Copies:");

    static final String LB_BackupCopiesInfo = ResourceTranslator.translateDefaultBundle("JnBLBBUCInfo",
            "All storage units must be connected to the same media server.");
    static final String LB_PolicyRetentionConfigTip = ResourceTranslator.translateDefaultBundle("JnBadmRetTip",
            "Copies requiring different retentions must be configured in the schedule.");

    static final String LB_Preserve_multiplexing = ResourceTranslator.translateDefaultBundle("JnBLB_PreMPX",
            "Preserve multiplexing");

    static final String LB_Hosts = ResourceTranslator.translateDefaultBundle("JnBadmLB0001", "Hosts");

    static final String LB_Robots = ResourceTranslator.translateDefaultBundle("JnBadmLB0002", "Robots");

    static final String LB_Drives = ResourceTranslator.translateDefaultBundle("JnBadmLB0003", "Drives");

    static final String LB_Access = ResourceTranslator.translateDefaultBundle("JnBadmLB0004", "Access");

    static final String LBc_Volume_Pool = ResourceTranslator.translateDefaultBundle("JnBL.VolPool",
            "Volume pool:");

    static final String LBc_If_copy_fails = ResourceTranslator.translateDefaultBundle("JnBL._IfFail",
            "For each image if this copy fails:");

    /**
     * The four copy captions are separate constants, not one "Copy {0}:" pattern, so each copy
     * number has its own key and a fifth copy would need a new key and field.
     */
    static final String LBc_Copy_1 = ResourceTranslator.translateDefaultBundle("JnBL._Copy_l", "Copy 1:");

    static final String LBc_Copy_2 = ResourceTranslator.translateDefaultBundle("JnBL._Copy_2", "Copy 2:");

    static final String LBc_Copy_3 = ResourceTranslator.translateDefaultBundle("JnBL._Copy_3", "Copy 3:");

    static final String LBc_Copy_4 = ResourceTranslator.translateDefaultBundle("JnBL._Copy_4", "Copy 4:");

    static final String LB_Set_Destinations = ResourceTranslator.translateDefaultBundle("JnBLBSetDest",
            "Set Backup Copy Destinations");

    static final String LB_continue = ResourceTranslator.translateDefaultBundle("JnBLBContinu", "continue");

    static final String LB_fail_entire_job = ResourceTranslator.translateDefaultBundle("JnBLBfail_en",
            "fail all copies");

    static final String LB_use_mappings = ResourceTranslator.translateDefaultBundle("JnBLBus_mppg",
            "Use mappings");

    static final String LB_no_change = ResourceTranslator.translateDefaultBundle("JnBLBno_chng", "no change");

    static final String LBc_Destination = ResourceTranslator.translateDefaultBundle("JnBL.Destina",
            "Destination:");

    static final String LBc_Source = ResourceTranslator.translateDefaultBundle("JnBL._Source", "Source:");

    static final String LBc_Primary = ResourceTranslator.translateDefaultBundle("JnBL._Primar", "Primary:");

    static final String LBc_Backup_server = ResourceTranslator.translateDefaultBundle("JnBL.Bk_Serv",
            "Backup server:");

    /**
     * The text says "Alternate read server:", which is more specific than the field name; place it
     * by its text.
     */
    static final String LBc_Read_server = ResourceTranslator.translateDefaultBundle("JnBL.Rd_Serv",
            "Alternate read server:");

    static final String LBc_Media_server = ResourceTranslator.translateDefaultBundle("JnBL.Md_Serv",
            "Media server:");

    static final String LBc_Media_server_ndmp_client = ResourceTranslator.translateDefaultBundle("JnBL.Md_SeND",
            "Media server (NDMP client):");

    static final String LBc_Read_drives = ResourceTranslator.translateDefaultBundle("JnBL.Rd_Drvs",
            "Number of read drives:");

    static final String LBc_Write_drives = ResourceTranslator.translateDefaultBundle("JnBL.Wr_Drvs",
            "Write drives:");

    static final String LBc_Source_backups = ResourceTranslator.translateDefaultBundle("JnBL.So_Bkps",
            "Source backups reside on:");

    static final String LBc_NetBackup_media_server = ResourceTranslator.translateDefaultBundle("JnBadmLBPD01",
            "NetBackup media server:");

    static final String RB_Disk_only = ResourceTranslator.translateDefaultBundle("JnBRBDiskOnl", "Disk only");

    static final String RB_Removable_media = ResourceTranslator.translateDefaultBundle("JnBRBRemoMed",
            "Removable media and/or disk");

    static final String LBc_SAN_Media_server = ResourceTranslator.translateDefaultBundle("JnBstoL.0021",
            "SAN Media Server:");

    ///// Error messages /////////

    static final String ERRORMSG_UNKNOWN = ResourceTranslator.translateDefaultBundle("JnBnbuER0001",
            "Unknown error.");

    /**
     * The six-character limit exists here only as words; no length check is made in this
     * interface, so the text and any check elsewhere must be kept in step by hand.
     */
    static final String ERRORMSG_INVALID_MEDIA_ID_LENGTH = ResourceTranslator.translateDefaultBundle("JnBmedER0015",
            "Media IDs cannot be more than 6 chars.");

    /**
     * {0} sits between paragraphs, so the list of robots passed in forms its own block. The text
     * ends with a space, so if the second robot message is appended directly, a gap remains before
     * its opening "However".
     */
    static final String ERRORMSG_ROBOT_WITH_NO_ENABLED_DRIVES = ResourceTranslator.translateDefaultBundle(
            "JnBadmER0067", "Warning.  The following robot(s) are enabled but do not have enabled drives "
                    + "configured.\n\n{0}\n\nIn order to utilize a robot at least one enabled "
                    + "drive must be configured in the robot.\n\nWe recommend configuring and enabling drives for "
                    + "the robots or disabling the robots.  If you cannot configure drives in the robots, or choose "
                    + "not to, you may continue with the configuration changes. ");

    /**
     * Has no placeholder and opens with "However", so on its own it reads as a continuation; it
     * makes sense only after the previous message. It can be joined to that message directly or
     * through INFO_TWO_PARAGRAPH_FMT.
     */
    static final String ERRORMSG_ROBOT_WITH_NO_ENABLED_DRIVES2 = ResourceTranslator.translateDefaultBundle(
            "JnBadmER0068", "However, be aware that in some cases after the changes are saved and "
                    + "the device daemon restarted, the daemon automatically shuts "
                    + "down if invalid devices are discovered (this is not the case for TLH, TLD, TL8, and LMF robots).  "
                    + "Also, attempts to inventory the robot will fail.");

    static final String ERRORMSG_GLOBAL_DATABASE_HOST_NOT_RESPONDING = ResourceTranslator.translateDefaultBundle(
            "JnBadmER0069", "The Global Database host is not responding.");

    /**
     * The escaped \" puts double quotes around the name. These need no MessageFormat escaping,
     * unlike the doubled single quotes in ERR_NONE_VOLUME_POOL_SELECTED. With argument "su1" the
     * text reads: The storage unit "su1" already exists. Choose another name.
     */
    static final String ERROR_Exists_0_Choose_another_name = ResourceTranslator
            .translateDefaultBundle("JnBERsto0003", "The storage unit \"{0}\" already exists."
                    + " Choose another name.");

    static final String CH_Robot_number = ResourceTranslator.translateDefaultBundle("JnBmedCH0007",
            "Robot Number");

    /**
     * The argument goes first; "host1" gives "host1 Storage Units".
     */
    static final String TR_0_Storage_Units = ResourceTranslator.translateDefaultBundle("JnBadmTR0000",
            "{0} Storage Units");

    // Add new storage unit dialog
    static final String DG_NEW_STO_UNIT = ResourceTranslator.translateDefaultBundle("JnBadmDG0001",
            "Add a New Storage Unit");

    /**
     * The captions that follow, up to the storage-device caption, are declared without blank lines
     * between them and draw their keys from the JnBstoL series.
     */
    static final String LBc_Absolute_pathname_to_directory = ResourceTranslator
            .translateDefaultBundle("JnBstoL.0002", "Absolute pathname to directory:");
    static final String LBc_Storage_unit_type = ResourceTranslator.translateDefaultBundle("JnBstoL.0003",
            "Storage unit type:");
    static final String LBc_Robot_type = ResourceTranslator.translateDefaultBundle("JnBstoL.0004", "Robot type:");
    static final String LBc_Drive_density = ResourceTranslator.translateDefaultBundle("JnBstoL.0005", "Density:");
    /**
     * LBc_fragment_size_to further down has the same English default under a different key. The
     * two fields return whatever each key yields, so they can differ in another language while
     * matching in English.
     */
    static final String LBc_Maximum_fragment_size = ResourceTranslator.translateDefaultBundle("JnBstoL.0006",
            "Maximum fragment size:");
    static final String LBc_Robot_number = ResourceTranslator.translateDefaultBundle("JnBstoL.0007",
            "Robot number:");
    static final String LBc_Maximum_concurrent_jobs = ResourceTranslator.translateDefaultBundle("JnBstoL.PD08",
            "Maximum concurrent jobs:");
    static final String LBc_Maximum_concurrent_drives = ResourceTranslator.translateDefaultBundle("JnBstoL.0010",
            "Maximum concurrent drives used for backup:");
    static final String LBc_Max_multiplexing_per_drive = ResourceTranslator.translateDefaultBundle("JnBstoL.0011",
                                                            "Maximum multiplexing per drive:");
    static final String LBc_Storage_unit_name = ResourceTranslator.translateDefaultBundle("JnBstoL.0012",
            "Storage unit name:");
    static final String LBc_Limit_concurrent_drives_to = ResourceTranslator.translateDefaultBundle("JnBstoL.0013",
            "Limit concurrent drives to:");
    /**
     * Same default text as LBc_Maximum_fragment_size but a separate key; see the note there.
     */
    static final String LBc_fragment_size_to = ResourceTranslator.translateDefaultBundle("JnBstoL.0014",
            "Maximum fragment size:");
    static final String LBc_concurrent_jobs_to = ResourceTranslator.translateDefaultBundle("JnBstoL.0015",
            "Limit concurrent jobs to:");
    static final String LBc_Storage_device = ResourceTranslator.translateDefaultBundle("JnBstoL.0020",
            "Storage Device:");

    static final String LB_On_demand_only = ResourceTranslator.translateDefaultBundle("JnBstoLBPG00",
            "On demand only");
    static final String LB_Properties = ResourceTranslator.translateDefaultBundle("JnBstoLBPG06", "Properties");
    static final String LB_Change_SU_properties = ResourceTranslator.translateDefaultBundle("JnBstoLBPG07",
            "Change Storage Unit Properties");

    /**
     * Like MNe_Duplicate, the default ends in a bar and a letter that stay in the stored string;
     * here a space also comes before the bar.
     */
    static final String BTw_Properties = ResourceTranslator.translateDefaultBundle("JjJBT_Prop00", "Properties |P");

    /**
     * The ST_ constants that follow each hold one word or short phrase naming an action or an
     * object. Each has its own key in the JnBadmST series, so changing one entry leaves the others
     * alone.
     */
    static final String ST_Unknown = ResourceTranslator.translateDefaultBundle("JnBadmST0001", "Unknown");
    static final String ST_Configure = ResourceTranslator.translateDefaultBundle("JnBadmST0002", "Configure");
    static final String ST_Operate = ResourceTranslator.translateDefaultBundle("JnBadmST0003", "Operate");
    static final String ST_Browse = ResourceTranslator.translateDefaultBundle("JnBadmST0004", "Browse");
    static final String ST_Select = ResourceTranslator.translateDefaultBundle("JnBadmST0005", "Select");
    static final String ST_Activate = ResourceTranslator.translateDefaultBundle("JnBadmST0006", "Activate");
    static final String ST_Deactivate = ResourceTranslator.translateDefaultBundle("JnBadmST0007", "Deactivate");
    static final String ST_Restart = ResourceTranslator.translateDefaultBundle("JnBadmST0008", "Restart");
    static final String ST_Suspend = ResourceTranslator.translateDefaultBundle("JnBadmST0009", "Suspend");
    static final String ST_Resume = ResourceTranslator.translateDefaultBundle("JnBadmST0010", "Resume");
    static final String ST_Cancel = ResourceTranslator.translateDefaultBundle("JnBadmST0011", "Cancel");
    static final String ST_Reset = ResourceTranslator.translateDefaultBundle("JnBadmST0012", "Reset");
    static final String ST_Verify = ResourceTranslator.translateDefaultBundle("JnBadmST0013", "Verify");
    static final String ST_Duplicate = ResourceTranslator.translateDefaultBundle("JnBadmST0014", "Duplicate");
    static final String ST_Import = ResourceTranslator.translateDefaultBundle("JnBadmST0015", "Import");
    static final String ST_Export = ResourceTranslator.translateDefaultBundle("JnBadmST0016", "Export");
    /**
     * The call is split across two lines here and in the next few declarations. This affects only
     * layout; the key and default pass to the translator as in the one-line forms.
     */
    static final String ST_Set_Primary_Copy = ResourceTranslator
            .translateDefaultBundle("JnBadmST0017", "Set Primary Copy");

    static final String ST_Update_Bar_Codes = ResourceTranslator.translateDefaultBundle("JnBadmST0018",
            "Update Bar Codes");
    static final String ST_Eject = ResourceTranslator.translateDefaultBundle("JnBadmST0019", "Eject");
    static final String ST_Move = ResourceTranslator.translateDefaultBundle("JnBadmST0020", "Move");
    static final String ST_Inventory = ResourceTranslator.translateDefaultBundle("JnBadmST0021", "Inventory");
    static final String ST_Synchronize = ResourceTranslator.translateDefaultBundle("JnBadmST0022", "Synchronize");
    static final String ST_Backup = ResourceTranslator.translateDefaultBundle("JnBadmST0023", "Backup");
    static final String ST_Restore = ResourceTranslator.translateDefaultBundle("JnBadmST0024", "Restore");
    static final String ST_AltClient = ResourceTranslator
            .translateDefaultBundle("JnBadmST0026", "Alternate Client");
    static final String ST_AltServer = ResourceTranslator
            .translateDefaultBundle("JnBadmST0027", "Alternate Server");
    static final String ST_Assign = ResourceTranslator.translateDefaultBundle("JnBadmST0028", "Assign");
    static final String ST_Read = ResourceTranslator.translateDefaultBundle("JnBadmST0029", "Read");
    static final String ST_Media = ResourceTranslator.translateDefaultBundle("JnBadmST0030", "Media");
    static final String ST_Report = ResourceTranslator.translateDefaultBundle("JnBadmST0031", "Report");
    /**
     * The default spells "Netbackup" with a lowercase b, unlike other texts in this interface; it
     * is shown exactly as written.
     */
    static final String ST_NBU_Catalog = ResourceTranslator.translateDefaultBundle("JnBadmST0032",
            "Netbackup Catalog");
    static final String ST_Storage_Unit_Group = ResourceTranslator.translateDefaultBundle("JnBadmST0033",
            "Storage Unit Group");
    static final String ST_BU_and_Restore = ResourceTranslator.translateDefaultBundle("JnBadmST0034",
            "Backup and Restore");
    static final String ST_Job = ResourceTranslator.translateDefaultBundle("JnBadmST0035", "Job");
    static final String ST_Service = ResourceTranslator.translateDefaultBundle("JnBadmST0036", "Service");
    static final String ST_Host_Properties = ResourceTranslator.translateDefaultBundle("JnBadmST0037",
            "Host Properties");
    static final String ST_License = ResourceTranslator.translateDefaultBundle("JnBadmST0038", "License");

    static final String ST_Policy_Group = ResourceTranslator.translateDefaultBundle("JnBadmST0039",
            "Policy Group");

    /* Server connection status GIFs */
    static final String GF_ConnectFailure = ResourceTranslator.translateDefaultBundle("JnBadmGF0000",
            "vrts/nbu/images/srv-failures.gif");
    /**
     * The URL is built from the translated path, not the English default, so a bundle entry for
     * this key changes which image is loaded. It relies on GF_ConnectFailure having been set
     * first, which the declaration order above ensures. It is computed once, when the interface is
     * initialized.
     */
    static final URL URL_GF_ConnectFailure = Util.getURL(GF_ConnectFailure);
    /**
     * As with the failure image, the English default is a relative resource path, not a display
     * label. The paired URL field below turns it into a location through Util.getURL.
     */
    static final String GF_Connected = ResourceTranslator.translateDefaultBundle("JnBadmGF0001",
            "vrts/nbu/images/srv-connecteds.gif");
    /**
     * Depends on GF_Connected being declared and initialized just above. The order matters because
     * interface fields are set in textual order, and the URL is fixed at that moment.
     */
    static final URL URL_GF_Connected = Util.getURL(GF_Connected);

    /**
     * A plain label with no placeholder. Its key comes from the JnBstoTT series, separate from the
     * storage-unit caption series used above.
     */
    static final String TT_View_SPC = ResourceTranslator.translateDefaultBundle("JnBstoTT_008",
            "View SANPoint Control");

}
