/*
 * Supplies the console's localized text and image locations as interface constants. Most String
 * fields pass a lookup key and an English default to ResourceTranslator.translateDefaultBundle.
 * Each URL field passes an image-path String declared just above it to Util.getURL. None of these
 * initializers is a compile-time constant, so reading any field initializes the interface, and
 * that runs every lookup once, in declaration order. A few fields reuse values inherited from
 * vrts.LocalizedConstants, two installation-test messages are built with Util.format from a field
 * declared before them, and one field packs dialog settings as bar-separated key=value pairs
 * through the same lookup.
 */
package vrts.nbu;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * the strings for the java part of the application.
 *
 * KEY   semantics
 *
 * BT: button
 * CH: table column header
 * CT: customer type
 * ER: errors
 * FMT: format string
 * GF: gif file
 * Gl: gif large
 * Gs: gif small
 * LB: label for label
 * LBc: label for combobox
 * MN: menu
 * RB: radio button
 * ST: status
 * TB: tab
 * TI: tree item
 * TR: tree node
 * TT: tool tip
 * TTL: title
 */
public interface LocalizedConstants extends vrts.LocalizedConstants {

    // buttons, menus and titles
    String BT_Impact_Report
        = ResourceTranslator.translateDefaultBundle("JnBBT_Im_Rep", "Impact Report|I");
    /**
     * The default ends in a vertical bar and one letter, the same form the login labels and
     * several buttons use further down. The text before the bar reads Policy even though the
     * constant is named Class; LB_Classes, CH_Class and the LBc_Class fields follow the same
     * pattern.
     */
    String MN_Class
        = ResourceTranslator.translateDefaultBundle("JnBMN__Class", "Policy|P");
    /**
     * These status strings use a key prefix that differs from the rest of the interface, so their
     * translations come from other entries in the default bundle. Each field is still its own
     * lookup, with the English wording passed as the second argument.
     */
    String ST_Version
        = ResourceTranslator.translateDefaultBundle("JcMuti000120", "Version");
    String ST_NetBackup
        = ResourceTranslator.translateDefaultBundle("JcMuti000124", "NetBackup");
    String ST_Backup_Policy_Management
        = ResourceTranslator.translateDefaultBundle("JcMuti000125", "Backup Policy Management");
    String ST_Device_Monitor
        = ResourceTranslator.translateDefaultBundle("JcMuti000126", "Device Monitor");
    String ST_Media_and_Device_Management
        = ResourceTranslator.translateDefaultBundle("JcMuti000129", "Media and Device Management");
    String ST_Storage_Unit_Management
        = ResourceTranslator.translateDefaultBundle("JcMuti000130", "Storage Unit Management");
    String ST_About_Backup_Archive_Restore
        = ResourceTranslator.translateDefaultBundle("JcMuti000139", "About Backup, Archive and Restore");
    /**
     * The title and the About text below it are separate lookups, and neither is built from the
     * other. A translation that renames the console has to change both keys to stay consistent.
     */
    String ST_NetBackup_Administration
        = ResourceTranslator.translateDefaultBundle("JcMuti000150", "NetBackup Administration Console");
    String ST_About_NetBackup_Administration
        = ResourceTranslator.translateDefaultBundle("JcMuti000151", "About NetBackup Administration Console");

    // troubleshooter
    String ST_ENTER_ERROR_CODE
        = ResourceTranslator.translateDefaultBundle("JnBST0000000", "Please enter status code and click Lookup");
    /**
     * The parentheses are part of the default value itself, so anything displaying this field
     * shows them verbatim. The two-argument call is split across lines only because of length.
     */
    String ST_TS_INFO_NA
        = ResourceTranslator.translateDefaultBundle("JnBST0000001",
                                 "(Information does not apply for Media and Device Management error codes)");
    /**
     * The same word appears again as a literal inside FMT_ERROR_TITLE and FMT_ERROR_GENERIC_TITLE
     * near the end of the interface. Those are separate keys, so a translator must keep all three
     * in step by hand.
     */
    String ST_TROUBLESHOOTER
        = ResourceTranslator.translateDefaultBundle("JnBST0000002", "Troubleshooter");
    /**
     * The default is two paragraphs separated by "\n\n", followed by an indented line. That layout
     * depends entirely on the embedded newline characters, so a translation has to keep them for
     * the text to break the same way.
     */
    String ST_CONTACT_VERITAS
        = ResourceTranslator.translateDefaultBundle("JnBST0000003",
                                 "The VERITAS Technical Support site has a wealth of information that can help you solve NetBackup problems. The web address for the site is:\n\n    http://support.vendor.example");
    /**
     * Heading words for the three troubleshooter sections. TT_Problem, TT_Troubleshoot and the
     * support tool tip near the end of the interface hold the matching tool-tip text under their
     * own keys.
     */
    String ST_Problem
        = ResourceTranslator.translateDefaultBundle("JnBST0000004", "Problem");
    String ST_Troubleshoot
        = ResourceTranslator.translateDefaultBundle("JnBST0000005", "Troubleshoot");
    String ST_VERITAS_Support
        = ResourceTranslator.translateDefaultBundle("JnBST0000006", "VERITAS Support");
    /**
     * Paired with the ST_ENTER_ERROR_CODE prompt above: one asks for a code, the other reports a
     * rejected one. Neither contains a placeholder, so the offending code is not part of this
     * text.
     */
    String ST_INVALID_STATUS_CODE
        = ResourceTranslator.translateDefaultBundle("JnBST0000007", "Invalid Status Code");

    /**
     * A fixed title with no placeholder. FMT_Loading_data_from further down is the variant that
     * names a source through {0}.
     */
    String TTL_Loading_Data
        = ResourceTranslator.translateDefaultBundle("JnBLoad_Data", "Loading Data");

    //Panels
    String     LB_Active
        = ResourceTranslator.translateDefaultBundle("JnBLB_Active", "Active");
    /**
     * Labels in this group carry no trailing colon. The LBc_ fields further down hold colon-ended
     * variants under separate keys; for example, LB_Barcode_tag is "Barcode tag" while
     * LBc_Barcode_tag is "Barcode tag:". Each form is therefore translated independently.
     */
    String     LB_Backup_network_drives
	= ResourceTranslator.translateDefaultBundle("JnBLBBUNetDr", "Backup network drives");
    String     LB_Barcode_tag
        = ResourceTranslator.translateDefaultBundle("JnBLBBarcTag", "Barcode tag");
    String     LB_Block_device
        = ResourceTranslator.translateDefaultBundle("JnBLB_BlkDev", "Block device");
    /**
     * The table column CH_Block_Level_Incr holds a shorter, title-case version of this text under
     * its own key. Labels and column headers in this interface are never derived from one another.
     */
    String     LB_Perform_block_level_incremental
	= ResourceTranslator.translateDefaultBundle("JnBLBBlockIn",
                                 "Perform block level incremental backups");
    String     LB_Character_device
        = ResourceTranslator.translateDefaultBundle("JnBLBCharDev", "Character device");
    /**
     * The plural label reads Policies under a Class-based constant name, matching MN_Class.
     */
    String     LB_Classes
        = ResourceTranslator.translateDefaultBundle("JnBLBClasses", "Policies");
    String     LB_Cleaning_count
        = ResourceTranslator.translateDefaultBundle("JnBLBClngCnt", "Cleaning count");
    String     LB_Client
	= ResourceTranslator.translateDefaultBundle("JnBLB_Client", "Client");
    String     LB_Collect_disaster_recovery_info
	= ResourceTranslator.translateDefaultBundle("JnBLBDisastr",
                                 "Collect disaster recovery information");
	/**
	 * CH_Cross_Mount_Points holds the title-case column header for the same setting.
	 */
	String     LB_Cross_mount_points
		= ResourceTranslator.translateDefaultBundle("JnBLBCrsMtPt", "Cross mount points");
    String     LB_Concurrent_data_streams
        = ResourceTranslator.translateDefaultBundle("JnBLBConDtSt", "Allow multiple data streams");
    String     LB_Compression
        = ResourceTranslator.translateDefaultBundle("JnBLBCompres", "Compression");
    String     LB_Density
        = ResourceTranslator.translateDefaultBundle("JnBLBDensity", "Density");
    String     LB_Description
        = ResourceTranslator.translateDefaultBundle("JnBLB___Desc", "Description");
    /**
     * The example device name in parentheses is part of the translated text, so a bundle can
     * localize the sample together with the label. LBc_Device_Name repeats the same text with a
     * trailing colon.
     */
    String     LB_Device_Name
        = ResourceTranslator.translateDefaultBundle("JnBLBDevName", "Device name (Ex. TAPE0)");
    String     LB_Directory
        = ResourceTranslator.translateDefaultBundle("JnBLBDirecto", "Directory");
	/**
	 * The column header CH_Disk_Only_Backup uses a much shorter wording under a separate key, so
	 * the label and the column can drift apart in translation.
	 */
	String     LB_Disk_Only_Backup
		= ResourceTranslator.translateDefaultBundle("JnBLBDskOnly", "Instant recovery backups to disk only");
    String     LB_Drive
        = ResourceTranslator.translateDefaultBundle("JnBLB__Drive", "Drive");
    String     LB_Encryption
        = ResourceTranslator.translateDefaultBundle("JnBLBEncrypt", "Encryption");
    String     LB_Follow_NFS
        = ResourceTranslator.translateDefaultBundle("JnBLBFollNFS", "Follow NFS");
    /**
     * CH_Snapshot_Backups carries the matching column header.
     */
    String   LB_Perform_snapshot_backups
        = ResourceTranslator.translateDefaultBundle("JnBLBFrzimcl", "Perform snapshot backups"); 
    String     LB_Global_attributes
        = ResourceTranslator.translateDefaultBundle("JnBLB_GloAtt", "Global Attributes");
    String     LB_Hardware
        = ResourceTranslator.translateDefaultBundle("JnBLBHardwar", "Hardware");
    /**
     * CH_IFRFR spells the same phrase out in title case as a column header.
     */
    String     LB_Individual_file_rfr
        = ResourceTranslator.translateDefaultBundle("JnBLB__IFRFR", "Individual file restore from raw");
    String     LB_Information_Store
        = ResourceTranslator.translateDefaultBundle("JnBLBInfStor", "Information Store");
    String     LB_Maximum_mounts
        = ResourceTranslator.translateDefaultBundle("JnBLBMaxmMnt", "Maximum mounts");
    /**
     * Unit text whose default starts in lower case and states that a value of 0 disables the
     * timeout, so zero is described to the user as a special setting rather than a lower bound.
     * LBc_Media_mount_timeout holds a colon-ended caption on the same topic.
     */
    String     LB_Minutes_0_no_timeout
        = ResourceTranslator.translateDefaultBundle("JnBLBMedMntM",
                                 "minutes (0 = no timeout)");
    String     LB_Media_ID
        = ResourceTranslator.translateDefaultBundle("JnBLB__MedID", "Media ID");
    String     LB_Multiple_copies
        = ResourceTranslator.translateDefaultBundle("JnBLBMultCps", "Multiple copies");
    String     LB_Name
        = ResourceTranslator.translateDefaultBundle("JnBLB___Name", "Name");
    String     LB_No_rewind_device
        = ResourceTranslator.translateDefaultBundle("JnBLBNRewDev", "No rewind device");
	/**
	 * Uses the same zero-means-off wording as LB_Minutes_0_no_timeout, here counted in days.
	 * LBc_Delay_to_compress_db holds a colon-ended caption that uses compress wording.
	 */
	String     LB_Days_0_dont_compress
		= ResourceTranslator.translateDefaultBundle("JnBLB_CDBD_D", "days (0 = do not compress)");
    /**
     * The plain label has no mnemonic. LBc_Login_Password holds a colon-ended form followed by a
     * bar and a letter.
     */
    String     LB_Password
        = ResourceTranslator.translateDefaultBundle("JnBLBPasswor", "Password");
	String     LB_Perform_offhost_backup
		= ResourceTranslator.translateDefaultBundle("JnBLBOffhost", "Perform offhost backup");
	/**
	 * CH_Retain_Snapshots holds the shorter column header for this setting.
	 */
	String     LB_Retain_snapshots
		= ResourceTranslator.translateDefaultBundle("JnBLBRtnSnap", "Retain snapshots for instant recovery");
    String     LB_Robot
        = ResourceTranslator.translateDefaultBundle("JnBLB__Robot", "Robot");
    String     LB_Robots
        = ResourceTranslator.translateDefaultBundle("JnBLB_Robots", "Robots");
    String     LB_Schedule
        = ResourceTranslator.translateDefaultBundle("JnBLBSchedul", "Schedule");
    String     LB_Server
        = ResourceTranslator.translateDefaultBundle("JnBLB_Server", "Server");
	/**
	 * Both this label and CH_Synthetic_Backup are single phrases with no placeholder.
	 */
	String     LB_Synthetic_backup
		= ResourceTranslator.translateDefaultBundle("JnBLB_SynBkp", "Synthetic backup");
	/**
	 * The label below it starts in lower case and reads as a continuation of this text. If a
	 * translation separates the two, the combined wording may not read well.
	 */
	String     LB_True_image_restore_information
        = ResourceTranslator.translateDefaultBundle("JnBLB____TIR", "Collect true image restore information");
	/**
	 * Lower-case continuation text. Its column counterpart, CH_TIR_Move_Detection, repeats the
	 * full phrase instead of a fragment.
	 */
	String     LB_TIR_with_move_detection
        = ResourceTranslator.translateDefaultBundle("JnBLBTIRMvDt", "with move detection");
    String     LB_Type
        = ResourceTranslator.translateDefaultBundle("JnBLB___Type", "Type");
    String     LB_Volume_header_device
        = ResourceTranslator.translateDefaultBundle("JnBLB__VHDev", "Volume header device");
	/**
	 * LBc_Volume_pool is the colon-ended variant, and CH_Volume_Pool is the column header.
	 */
	String   LB_Volume_pool
		= ResourceTranslator.translateDefaultBundle("JnBLB___VolP", "Volume pool");

    /**
     * The three wizard hints are complete sentences, each ending in a period. They differ only in
     * the action and the button named.
     */
    String LB_To_begin_click_Next
        = ResourceTranslator.translateDefaultBundle("JnBLBwiz0000", "To begin, click Next.");
    String LB_To_continue_click_Next
        = ResourceTranslator.translateDefaultBundle("JnBLBwiz0001", "To continue, click Next.");
    String LB_To_exit_click_Finish
        = ResourceTranslator.translateDefaultBundle("JnBLBwiz0002", "To exit, click Finish.");

    //mnemomics
    String LBc_Login_Host_name                                  
        = ResourceTranslator.translateDefaultBundle("JnBLB_LIHost", "Host name:|N");
    /**
     * The login labels end in a colon, then a bar and a letter. The letter P is shared by
     * LBc_Login_Password, BT_Lookup and MN_Class, and the three are looked up independently of one
     * another.
     */
    String LBc_Login_User_name
        = ResourceTranslator.translateDefaultBundle("JnBLB_LIUser", "User name:|U");
    String LBc_Login_Password
        = ResourceTranslator.translateDefaultBundle("JnBLB_LIPass", "Password:|P");

    //Lables for Combobox
    String LBc_Absolute_pathname
        = ResourceTranslator.translateDefaultBundle("JnBL.AbsPath", "Absolute pathname:");
    /**
     * Colon-ended counterpart of LB_Barcode_tag, under its own key.
     */
    String LBc_Barcode_tag
        = ResourceTranslator.translateDefaultBundle("JnBL.BarcTag", "Barcode tag:");
    String LBc_Block_device
        = ResourceTranslator.translateDefaultBundle("JnBL._BlkDev", "Block device:");
    String LBc_Character_device
        = ResourceTranslator.translateDefaultBundle("JnBL.CharDev", "Character device:");
    /**
     * The four captions from here to LBc_Class_volume_pool have Class-based names and Policy
     * defaults. LBc_Ovr_class_storage_unit and LBc_Ovr_class_volume_pool below add the word
     * Override to the storage unit and volume pool captions.
     */
    String LBc_Class_name
        = ResourceTranslator.translateDefaultBundle("JnBL.ClassNa", "Policy name:");
    String LBc_Class_type
        = ResourceTranslator.translateDefaultBundle("JnBL.ClassTy", "Policy type:");
    String LBc_Class_storage_unit
        = ResourceTranslator.translateDefaultBundle("JnBL.ClStoUn", "Policy storage unit:");
    String LBc_Class_volume_pool
        = ResourceTranslator.translateDefaultBundle("JnBL.ClVolPo", "Policy volume pool:");

    String LBc_No_rewind_device
        = ResourceTranslator.translateDefaultBundle("JnBL.NRewDev", "No rewind device:");
    /**
     * The final-destination storage unit and volume pool captions sit side by side, and each is
     * its own lookup.
     */
    String LBc_Final_destination_storage_unit
        = ResourceTranslator.translateDefaultBundle("JnBL.FinalSU", "Final destination storage unit:");
    String LBc_Final_destination_volume_pool
        = ResourceTranslator.translateDefaultBundle("JnBL.FinalVP", "Final destination volume pool:");
    /**
     * The default reads Policy to copy, which is consistent with the other Class-named captions.
     */
    String LBc_Class_to_copy    
        = ResourceTranslator.translateDefaultBundle("JnBL.ClasCpy", "Policy to copy:");
    String LBc_Rewind_device
        = ResourceTranslator.translateDefaultBundle("JnBL._RewDev", "Rewind device:");
    /**
     * The Rewind device caption above and this drive-number caption are separate keys. There is no
     * combined device caption in this interface.
     */
    String LBc_Robot_drive_number
        = ResourceTranslator.translateDefaultBundle("JnBL.RobDrvN", "Robot drive number:");


    String LBc_Destination
        = ResourceTranslator.translateDefaultBundle("JnBL.Destina", "Destination:");

    String LBc_Ovr_class_storage_unit
        = ResourceTranslator.translateDefaultBundle("JnBL.OvClStU", "Override policy storage unit:");
    String LBc_Ovr_class_volume_pool
        = ResourceTranslator.translateDefaultBundle("JnBL.OvClVoP", "Override policy volume pool:");

    /**
     * A generic duration caption. LBc_Duration_to_retain_logs below is the longer, log-specific
     * form.
     */
    String LBc_Duration
        = ResourceTranslator.translateDefaultBundle("JnBL.Duratio", "Duration:");

    /**
     * Holds only the caption text. Units for the value come from other fields, such as LBc_Units
     * further down.
     */
    String LBc_Duration_to_retain_logs
        = ResourceTranslator.translateDefaultBundle("JnBL.RetLogs", "Duration to retain logs:");

    /**
     * A plural "notifications" caption with no placeholder for the address.
     */
    String LBc_EMail_address_for_notification
        = ResourceTranslator.translateDefaultBundle("JnBL.__Email", "E-mail address for notifications:");

    /**
     * Three end-related captions follow one another: Ends, End day and End time. Each has its own
     * key.
     */
    String LBc_Ends
        = ResourceTranslator.translateDefaultBundle("JnBL.___Ends", "Ends:");

    String LBc_End_day
        = ResourceTranslator.translateDefaultBundle("JnBL._EndDay", "End day:");

    String LBc_End_time
        = ResourceTranslator.translateDefaultBundle("JnBL.EndTime", "End time:");

    /**
     * CH_Frequency holds the matching column header.
     */
    String LBc_Frequency
        = ResourceTranslator.translateDefaultBundle("JnBL.Frequen", "Frequency:");

    /**
     * CH_Priority is the matching column header, with shorter wording.
     */
    String LBc_Job_priority
        = ResourceTranslator.translateDefaultBundle("JnBL.JobPrio", "Job priority:");

    String LBc_Keyword_phrase_optional
        = ResourceTranslator.translateDefaultBundle("JnBL.KeyPhrs", "Keyword phrase (optional):");

    /**
     * The key contains a percent sign, just as the key of CH_Jobs_Class does. The column form of
     * this caption reads Jobs/Policy.
     */
    String LBc_Limit_jobs_per_class
        = ResourceTranslator.translateDefaultBundle("JnBL.Job%Cla", "Limit jobs per policy:");
    /**
     * Counts per client, while the caption above counts per policy. The two are separate lookups.
     */
    String LBc_Max_jobs_per_client
        = ResourceTranslator.translateDefaultBundle("JnBL.MaxJobs", "Maximum jobs per client:");

    /**
     * The two Maximum captions pair with CH_Max_Mounts_Cleanings, which combines both in one
     * header, and with CH_Max_Mounts, which shows only mounts.
     */
    String LBc_Maximum_cleanings
        = ResourceTranslator.translateDefaultBundle("JnBL.MaxmCln", "Maximum cleanings:");
    String LBc_Maximum_mounts
        = ResourceTranslator.translateDefaultBundle("JnBL.MaxmMnt", "Maximum mounts:");

    /**
     * CH_Media_Type holds the title-case header.
     */
    String LBc_Media_type
        = ResourceTranslator.translateDefaultBundle("JnBL.MedType", "Media type:");

    /**
     * The unit text for this caption lives in LB_Minutes_0_no_timeout, whose default describes 0
     * as no timeout.
     */
    String LBc_Media_mount_timeout
	= ResourceTranslator.translateDefaultBundle("JnBL.MedMntT", "Media mount timeout:");

    /**
     * LB_Media_ID and CH_Media_ID hold the same words without a colon.
     */
    String LBc_Media_ID
        = ResourceTranslator.translateDefaultBundle("JnBL.__MedID", "Media ID:");

    /**
     * CH_Media_Multiplexing holds the column header. Its key ends in the same letters as this
     * caption's key.
     */
    String LBc_Media_multiplexing
        = ResourceTranslator.translateDefaultBundle("JnBL.____MPX", "Media multiplexing:");

    /**
     * The two "New" captions differ only in the object named, and each is looked up separately.
     */
    String LBc_New_schedule
        = ResourceTranslator.translateDefaultBundle("JnBL.NewSche", "New schedule:");

    String LBc_New_class 
        = ResourceTranslator.translateDefaultBundle("JnBL.NewClas", "New policy:");

    /**
     * Three client captions exist: plain, host-name and name. Together with CH_Client,
     * CH_Client_Host_Name and CH_Client_Name, they form three label/column pairs.
     */
    String LBc_Client
        = ResourceTranslator.translateDefaultBundle("JnBL._Client", "Client:");

    String LBc_Client_host_name
        = ResourceTranslator.translateDefaultBundle("JnBL.CliHstN", "Client (host name):");

    String LBc_Client_name
        = ResourceTranslator.translateDefaultBundle("JnBL.ClientN", "Client name:");

    String LBc_Density
        = ResourceTranslator.translateDefaultBundle("JnBL.Density", "Density:");

    String LBc_Description
        = ResourceTranslator.translateDefaultBundle("JnBL.___Desc", "Description:");

    /**
     * Colon-ended copy of LB_Device_Name, including the sample device name in parentheses.
     */
    String LBc_Device_Name                    
        = ResourceTranslator.translateDefaultBundle("JnBL.DevName", "Device name (Ex. TAPE0):");

    String LBc_Hardware
        = ResourceTranslator.translateDefaultBundle("JnBL.Hardwar", "Hardware:");
    String LBc_User
        = ResourceTranslator.translateDefaultBundle("JnBL.___User", "User:");

    /**
     * Only the caption; it has no placeholder and no unit.
     */
    String LBc_Interval_for_status_reports
        = ResourceTranslator.translateDefaultBundle("JnBL._SR_Int", "Interval for status reports:");

    String LBc_Pool_name
        = ResourceTranslator.translateDefaultBundle("JnBL.Poolnam", "Pool name:");

    /**
     * CH_Retention_Level and CH_Retention_Period are separate column headers, and
     * FMT_Retention_Level formats a numeric level into text.
     */
    String LBc_Retention
        = ResourceTranslator.translateDefaultBundle("JnBL.Retenti", "Retention:");

    String LBc_Robot
        = ResourceTranslator.translateDefaultBundle("JnBL.__Robot", "Robot:");

    String LBc_Robots
        = ResourceTranslator.translateDefaultBundle("JnBL._Robots", "Robots:");

    /**
     * The selectable schedule type names are the STST_ fields further down.
     */
    String LBc_Schedule_type
        = ResourceTranslator.translateDefaultBundle("JnBL.SchedTp", "Schedule type:");

	/**
	 * Plural attempts wording, with no numeric placeholder.
	 */
	String LBc_Schedule_backup_attempts
		= ResourceTranslator.translateDefaultBundle("JnBL.SchedBA", "Schedule backup attempts:");

    String LBc_Schedules
        = ResourceTranslator.translateDefaultBundle("JnBL._Scheds", "Schedules:");

    String LBc_Start_time
        = ResourceTranslator.translateDefaultBundle("JnBL.StartTi", "Start time:");

    String LBc_Server
        = ResourceTranslator.translateDefaultBundle("JnBL._Server", "Server:");

    /**
     * Caption only; the interval value and its unit are not part of this text.
     */
    String LBc_Wakeup_interval
        = ResourceTranslator.translateDefaultBundle("JnBL.WakeInt", "Wakeup interval:");

    String LBc_Volume_header_device
        = ResourceTranslator.translateDefaultBundle("JnBL.__VHDev", "Volume header device:");
    String LBc_Volume_pool
        = ResourceTranslator.translateDefaultBundle("JnBL.___VolP", "Volume pool:");

    /**
     * A one-line declaration, unlike its neighbours. It has the same lookup shape as the others.
     */
    String LBc_Volume_group = ResourceTranslator.translateDefaultBundle("JnBL.___VolG", "Volume group:");
    String LBc_Volume = ResourceTranslator.translateDefaultBundle("JnBL.____Vol", "Volume:");

    /**
     * Colon-ended form of LB_Cleaning_count, under its own key.
     */
    String LBc_Cleaning_count
        = ResourceTranslator.translateDefaultBundle("JnBL.ClngCnt", "Cleaning count:");

    String LBc_Clients
        = ResourceTranslator.translateDefaultBundle("JnBL.Clients", "Clients:");

    /**
     * Starts a group of generic value captions: Type of backup, Units and Value.
     */
    String LBc_Type_of_backup
	= ResourceTranslator.translateDefaultBundle("JnBL._TypeBU", "Type of backup:");
    String LBc_Units
	= ResourceTranslator.translateDefaultBundle("JnBL.__Units", "Units:");
    String LBc_Value
        = ResourceTranslator.translateDefaultBundle("JnBL.__Value", "Value:");
    /**
     * Paired in wording with the separate Hardware captions, LB_Hardware, LBc_Hardware and
     * CH_Hardware.
     */
    String LBc_Hardware_and_opsys
        = ResourceTranslator.translateDefaultBundle("JnBL.HWandOS", "Hardware and operating system:");
    /**
     * The default spells out what is kept, while the other TIR fields use the abbreviation only in
     * their names.
     */
    String LBc_TIR_Retention
        = ResourceTranslator.translateDefaultBundle("JnBL.K_TIR_I", "How long to keep TIR information:");
    /**
     * Pairs with LB_Days_0_dont_compress, whose default says a value of 0 disables compression.
     */
    String LBc_Delay_to_compress_db
        = ResourceTranslator.translateDefaultBundle("JnBL._CDBDly", "Compress catalog after:");

    /**
     * A three-placeholder pattern with a newline between the first and second lines. Given the
     * arguments ("hostA", "socket", "refused"), the default formats as a first sentence ending in
     * ": hostA", followed by a line reading "socket status: refused.".
     */
    String LBc_Cannot_connect_to_app_server    
        = ResourceTranslator.translateDefaultBundle("JnBRptconsrv",
                                 "Cannot connect to NB-Java application server: {0}\n{1} status: {2}.");

    /**
     * The three leading spaces belong to the returned value. Formatting the default with 80 yields
     * "   Memory usage exceeds 80% of available memory.", and the percent sign is literal text
     * that follows the placeholder.
     */
    String LBc_Memory_threshhold_warning    
        = ResourceTranslator.translateDefaultBundle("JnBRptmemwrn",
                                 "   Memory usage exceeds {0}% of available memory.");

    /**
     * Has no placeholders. It is a set of paragraphs separated by "\n\n" that names the MAX_MEMORY
     * setting once for each operating-system family, and then says a restart is needed for the
     * setting to take effect.
     */
    String LBc_Memory_threshhold_recommend
        = ResourceTranslator.translateDefaultBundle("JnBRptmemrcm", "When memory usage exceeds available memory, the Netbackup Administration Console may become inoperable.\n\nOn Unix systems, increase the value of the MAX_MEMORY parameter in the nbj.conf file in the java directory.\n\nOn Windows systems, increase the MAX_MEMORY value in this host's .vrtsnbuj file in the java directory.\n\nFor the MAX_MEMORY setting to take effect, you must stop the NetBackup Administration Console and restart it.");


    // columns for NB tables

    String CH_Absolute_Pathname
	= ResourceTranslator.translateDefaultBundle("JnBCHAbsPath", "Absolute Pathname");
    /**
     * Same default as LB_Active, but a separate key, so the label and the column header can be
     * translated differently.
     */
    String CH_Active
        = ResourceTranslator.translateDefaultBundle("JnBCH_Active", "Active");
    String CH_Alternate_Client
        = ResourceTranslator.translateDefaultBundle("JnBCHAltClnt", "Alternate Client");
    /**
     * The default speaks of an offhost backup method; the BCST_ fields further down list the
     * method names shown under this header.
     */
    String CH_Backup_Copy_Method
        = ResourceTranslator.translateDefaultBundle("JnBCHBCMethd", "Offhost Backup Method");
    String CH_Barcode
        = ResourceTranslator.translateDefaultBundle("JnBCHBarcode", "Barcode");
    String CH_Barcode_Rules
        = ResourceTranslator.translateDefaultBundle("JnBCHBarcRls", "Barcode Rules");
    String CH_Barcode_Tag
        = ResourceTranslator.translateDefaultBundle("JnBCHBarcTag", "Barcode Tag");
    String CH_Block_Level_Incr
        = ResourceTranslator.translateDefaultBundle("JnBCHBlockIn", "Block Level Incrementals");
    String CH_Changes_Pending
        = ResourceTranslator.translateDefaultBundle("JnBCHChgPend", "Changes Pending");
    /**
     * The unit is written into the header text itself, so values shown in this column are minutes.
     */
    String CH_Checkpoint_Interval                        
        = ResourceTranslator.translateDefaultBundle("JnBCHChkIntv", "Checkpoint Interval (minutes)");
    /**
     * A singular Policy header under a Class-based name, matching MN_Class.
     */
    String CH_Class
        = ResourceTranslator.translateDefaultBundle("JnBCH__Class", "Policy");
    String CH_Client
        = ResourceTranslator.translateDefaultBundle("JnBCH_Client", "Client");
    /**
     * Three client column headers match the three client captions: plain, host name and name.
     */
    String CH_Client_Host_Name
        = ResourceTranslator.translateDefaultBundle("JnBCHCliHstN", "Client (Host Name)");
    String CH_Client_Name
        = ResourceTranslator.translateDefaultBundle("JnBCHClientN", "Client Name");
    String CH_Comment
        = ResourceTranslator.translateDefaultBundle("JnBCHComment", "Comment");
    /**
     * Full-length header text; the label counterpart LB_Collect_disaster_recovery_info uses the
     * same words in sentence case.
     */
    String CH_Collect_Disaster_Recovery_Info
        = ResourceTranslator.translateDefaultBundle("JnBCHDisastr", "Collect Disaster Recovery Information");
    String CH_Compression
        = ResourceTranslator.translateDefaultBundle("JnBCHCompres", "Compression");
    String CH_Concurrent_Data_Streams
        = ResourceTranslator.translateDefaultBundle("JnBCHConDtSt", "Allow Multiple Data Streams");
    String CH_Cross_Mount_Points
        = ResourceTranslator.translateDefaultBundle("JnBCHCrsMtPt", "Cross Mount Points");
    String CH_Data_Mover
        = ResourceTranslator.translateDefaultBundle("JnBCHDataMvr", "Data Mover");
    String CH_Density
        = ResourceTranslator.translateDefaultBundle("JnBCHDensity", "Density");
    String CH_Description
        = ResourceTranslator.translateDefaultBundle("JnBCH___Desc", "Description");
    String CH_Device
        = ResourceTranslator.translateDefaultBundle("JnBCH_Device", "Device");
    /**
     * Much shorter than the label LB_Disk_Only_Backup, under a different key.
     */
    String CH_Disk_Only_Backup
        = ResourceTranslator.translateDefaultBundle("JnBCHDskOnly", "Disk-Only Backup");
    String CH_Effective_Date
        = ResourceTranslator.translateDefaultBundle("JnBCHEffecDt", "Effective Date");
    String CH_Encryption
        = ResourceTranslator.translateDefaultBundle("JnBCHEncrypt", "Encryption");
    String CH_Files                                  
        = ResourceTranslator.translateDefaultBundle("JnBCH__Files", "Files");
    String CH_Follow_NFS
        = ResourceTranslator.translateDefaultBundle("JnBCHFollNFS", "Follow NFS");
    String CH_Frequency
        = ResourceTranslator.translateDefaultBundle("JnBCHFrequen", "Frequency");
    /**
     * Column counterpart of LB_Perform_snapshot_backups.
     */
    String CH_Snapshot_Backups
        = ResourceTranslator.translateDefaultBundle("JnBCHSnapBkp", "Snapshot Backups");
    String CH_Hardware
        = ResourceTranslator.translateDefaultBundle("JnBCHHardwar", "Hardware");
    String CH_Host_Name
        = ResourceTranslator.translateDefaultBundle("JnBCHHostnam", "Host Name");
    /**
     * The same phrase as LB_Individual_file_rfr, in title case.
     */
    String CH_IFRFR
        = ResourceTranslator.translateDefaultBundle("JnBCH__IFRFR", "Individual File Restore From Raw");
    String CH_Image_ID
        = ResourceTranslator.translateDefaultBundle("JnBCHImageID", "Image ID");
    /**
     * The key contains a percent sign, like the key of LBc_Limit_jobs_per_class, and the default
     * joins two words with a slash.
     */
    String CH_Jobs_Class
        = ResourceTranslator.translateDefaultBundle("JnBCHJob%Cla", "Jobs/Policy");
    String CH_Keyword_Phrase
        = ResourceTranslator.translateDefaultBundle("JnBCHKeyPhrs", "Keyword Phrase");
    String CH_Limitations
        = ResourceTranslator.translateDefaultBundle("JnBCHLimitns", "Limitations");
    /**
     * The combined header shows both limits in one column, and the next field shows mounts alone.
     */
    String CH_Max_Mounts_Cleanings
        = ResourceTranslator.translateDefaultBundle("JnBCHMaxMntC", "Max Mounts/Cleanings");
    String CH_Max_Mounts
        = ResourceTranslator.translateDefaultBundle("JnBCHMaxMnts", "Max Mounts");
    String CH_Media_Type
        = ResourceTranslator.translateDefaultBundle("JnBCHMedType", "Media Type");
    String CH_Media_ID
        = ResourceTranslator.translateDefaultBundle("JnBCH__MedID", "Media ID");
    /**
     * Title-case counterpart of LBc_Media_multiplexing.
     */
    String CH_Media_Multiplexing
        = ResourceTranslator.translateDefaultBundle("JnBCH____MPX", "Media Multiplexing");
    String CH_Name
        = ResourceTranslator.translateDefaultBundle("JnBCH___Name", "Name");
    String CH_NetBackup_State
        = ResourceTranslator.translateDefaultBundle("JnBCHNBState", "NetBackup State");
    String CH_Operating_System
        = ResourceTranslator.translateDefaultBundle("JnBCH_____OS", "Operating System");
    String CH_Priority
        = ResourceTranslator.translateDefaultBundle("JnBCHPriorit", "Priority");
    String CH_Retain_Snapshots
        = ResourceTranslator.translateDefaultBundle("JnBCHRetSnap", "Retain Snapshots");
    /**
     * Level and period are two distinct columns, each with its own key.
     */
    String CH_Retention_Level
        = ResourceTranslator.translateDefaultBundle("JnBCHRetLeve", "Retention Level");
    String CH_Retention_Period
        = ResourceTranslator.translateDefaultBundle("JnBCHRetPeri", "Retention Period");
    String CH_Robots
        = ResourceTranslator.translateDefaultBundle("JnBCH_Robots", "Robots");
    String CH_Schedule
        = ResourceTranslator.translateDefaultBundle("JnBCHSchedul", "Schedule");
    /**
     * Holds a count header. The count is not formatted into this text.
     */
    String CH_Schedule_Count
        = ResourceTranslator.translateDefaultBundle("JnBCH_SchCnt", "Schedule Count");
    /**
     * CH_Backup_Copy_Method above and this header name the two methods shown per entry.
     */
    String CH_Snapshot_Method
        = ResourceTranslator.translateDefaultBundle("JnBCHSnpMthd", "Snapshot Method");
    String CH_State
        = ResourceTranslator.translateDefaultBundle("JnBCH__State", "State");
    String CH_Status
        = ResourceTranslator.translateDefaultBundle("JnBCH_Status", "Status");
    String CH_Storage
        = ResourceTranslator.translateDefaultBundle("JnBCHStorage", "Storage");
    /**
     * Singular header; TR and TB fields do not have a storage-unit counterpart.
     */
    String CH_Storage_Unit
        = ResourceTranslator.translateDefaultBundle("JnBCHStorUni", "Storage Unit"); 
    String CH_Server
        = ResourceTranslator.translateDefaultBundle("JnBCH_Server", "Server");
    String CH_Synthetic_Backup
        = ResourceTranslator.translateDefaultBundle("JnBCH_SynBkp", "Synthetic Backup");
    String CH_Time
        = ResourceTranslator.translateDefaultBundle("JnBCH___Time", "Time");
    String CH_TIR
        = ResourceTranslator.translateDefaultBundle("JnBCH____TIR", "True Image Recovery");
	/**
	 * Full phrase, whereas the label LB_TIR_with_move_detection is only a lower-case fragment.
	 */
	String CH_TIR_Move_Detection
        = ResourceTranslator.translateDefaultBundle("JnBCHTIRMvDt", "True Image Recovery Move Detection");
    String CH_Type
        = ResourceTranslator.translateDefaultBundle("JnBCH___Type", "Type");
    String CH_User
	= ResourceTranslator.translateDefaultBundle("JnBCH___User", "User");
    String CH_Volume
        = ResourceTranslator.translateDefaultBundle("JnBCH____Vol", "Volume");
    /**
     * The pool and group column headers sit next to each other. LBc_Volume_pool and
     * LBc_Volume_group are the colon-ended captions.
     */
    String CH_Volume_Pool    
        = ResourceTranslator.translateDefaultBundle("JnBCH___VolP", "Volume Pool");
    String  CH_Volume_Group
        = ResourceTranslator.translateDefaultBundle("JnBCH___VolG", "Volume Group");
    /**
     * Same default as ST_Version, looked up under a different key.
     */
    String CH_Version
        = ResourceTranslator.translateDefaultBundle("JnBCHVersion", "Version");

    //tabs
    String TB_Attributes                                  
        = ResourceTranslator.translateDefaultBundle("JnBTB__Attrs", "Attributes");
    /**
     * The tab names for Clients, Backup Selections and Schedules are repeated by the TR_ tree
     * nodes below under separate keys, so tab and tree text can differ after translation.
     */
    String TB_Clients
        = ResourceTranslator.translateDefaultBundle("JnBTBClients", "Clients");
    String TB_Backup_Selections
        = ResourceTranslator.translateDefaultBundle("JnBTBbuSelec", "Backup Selections");
    String TB_Schedules
        = ResourceTranslator.translateDefaultBundle("JnBTB_Scheds", "Schedules");

    //tree items
    String TI_Advanced_Client
	= ResourceTranslator.translateDefaultBundle("JnBTIAdvClnt", "Advanced Client");

    //tree nodes      
      String TR_Attributes
	  = ResourceTranslator.translateDefaultBundle("JnBTR__Attrs", "Attributes");
      /**
       * Tree-node counterpart of TB_Clients.
       */
      String TR_Clients
	  = ResourceTranslator.translateDefaultBundle("JnBTRClients", "Clients");
      /**
       * No tab in this interface carries this text.
       */
      String TR_Device_Hosts
    = ResourceTranslator.translateDefaultBundle("JnBTRDevHsts", "Device Hosts");
      String TR_Backup_Selections
	  = ResourceTranslator.translateDefaultBundle("JnBTRbuSelec", "Backup Selections");
      /**
       * Robot and Non Robotic name the two kinds of node under device trees, and TR_Tape_Drives is
       * listed separately below.
       */
      String TR_Robot
	  = ResourceTranslator.translateDefaultBundle("JnBTR__Robot", "Robot");
      String TR_Non_Robotic
	  = ResourceTranslator.translateDefaultBundle("JnBTR_NRobot", "Non Robotic");
      String TR_Schedules
	  = ResourceTranslator.translateDefaultBundle("JnBTR_Scheds", "Schedules");
      /**
       * The plural group and pool nodes pair with the singular captions LBc_Volume_group and
       * LBc_Volume_pool.
       */
      String TR_Volume_Groups
	  = ResourceTranslator.translateDefaultBundle("JnBTRVolGrps", "Volume Groups");
      String TR_Volume_Pools
	  = ResourceTranslator.translateDefaultBundle("JnBTR_VolPls", "Volume Pools");
      /**
       * Written without a space after the comma in the call, with the same lookup shape as the
       * rest.
       */
      String TR_Tape_Drives
        = ResourceTranslator.translateDefaultBundle("JnBTRTapeDvs","Tape Drives");

    // errors
    String ER_ProtocolError
        = ResourceTranslator.translateDefaultBundle("JnBERProtErr",
                                 "A protocol error has occurred between the NBJava application" +
                                 " and application server.");
    /**
     * Two placeholders: formatting the default with ("cmdA", "line one") gives "Unexpected output
     * from cmdA command: line one". The command name and its raw output are both inserted as
     * given.
     */
    String ERR_Unexpected_output
	= ResourceTranslator.translateDefaultBundle("JnBERRUOUTPT",
				 "Unexpected output from {0} command: {1}");

    //RB: radio button

    String RB_Use_alternate_client
	= ResourceTranslator.translateDefaultBundle("JnBRBUsAltCl", "Use alternate client");
    /**
     * Two alternative choices, alternate client and data mover, whose column headers are
     * CH_Alternate_Client and CH_Data_Mover.
     */
    String RB_Use_data_mover
	= ResourceTranslator.translateDefaultBundle("JnBRBUsDatMv", "Use data mover");

    //status bar
    String     FMT_Media_Manager
    = ResourceTranslator.translateDefaultBundle("JnBSS_MedMgr", "{0} (Media Manager)");
    /**
     * Formatting with "hostA" gives "Loading data from hostA". FMT_Media_Manager above turns
     * "hostA" into "hostA (Media Manager)".
     */
    String     FMT_Loading_data_from
	= ResourceTranslator.translateDefaultBundle("JnBSSMoMLoad", "Loading data from {0}");
    /**
     * The {0,number} element formats its argument as a number, so formatting with 3 gives
     * "(Retention Level 3)".
     */
    String     FMT_Retention_Level
	= ResourceTranslator.translateDefaultBundle("JnBSSRetLevl", "(Retention Level {0,number})");
	/**
	 * Two spaces separate the message from the parenthesis. Because {1,number} formats as a
	 * number, formatting with ("Socket error", 1234) under an English locale gives "Socket error
	 * (Status 1,234)", grouping separator included.
	 */
	String     FMT_ErrStat
		= ResourceTranslator.translateDefaultBundle("JnBSSErrStat", "{0}  (Status {1,number})");
	/**
	 * Same layout as FMT_ErrStat, with MM inserted before Status; the number is formatted the same
	 * way.
	 */
	String     FMT_MMErrStat
		= ResourceTranslator.translateDefaultBundle("JnBSSMMErrSt", "{0}  (MM Status {1,number})");

    //add the file name for gif icon
    String Gs_New
        = ResourceTranslator.translateDefaultBundle("JnBGs____New", "vrts/nbu/images/news.gif");
    /**
     * Resolves the translated path above rather than the literal default, so a bundle entry for
     * the image key points the icon at another file. The String must come first, because an
     * interface field initializer cannot read a field declared after it by simple name.
     */
    URL URL_Gs_New = Util.getURL(Gs_New);

    String Gs_Change
        = ResourceTranslator.translateDefaultBundle("JnBGs_Change", "vrts/nbu/images/changes.gif");
    URL URL_Gs_Change = Util.getURL(Gs_Change);

    /**
     * The copy and delete icons follow the same two-step pattern: translated path, then URL.
     */
    String Gs_Copy
        = ResourceTranslator.translateDefaultBundle("JnBGs___Copy", "vrts/nbu/images/copys.gif");
    URL URL_Gs_Copy = Util.getURL(Gs_Copy);

    String Gs_Delete
        = ResourceTranslator.translateDefaultBundle("JnBGs_Delete", "vrts/nbu/images/deletes.gif");
    URL URL_Gs_Delete = Util.getURL(Gs_Delete);
	
    /**
     * The image file name differs from the constant name. Only the path string decides which image
     * is loaded.
     */
    String Gs_Sweep
        = ResourceTranslator.translateDefaultBundle("JnBGs__Sweep", "vrts/nbu/images/diskstage-relocate_16.gif");
    URL URL_Gs_Sweep = Util.getURL(Gs_Sweep);

    String Gs_InsertNew
        = ResourceTranslator.translateDefaultBundle("JnBGsInsrtNw", "vrts/nbu/images/insertnews.gif");
    URL URL_Gs_InsertNew = Util.getURL(Gs_InsertNew);

    /**
     * No key of its own: both the path and the URL are inherited from vrts.LocalizedConstants.
     * Reading them here initializes that interface if it has not been initialized already, and the
     * refresh icon changes whenever the parent's values change.
     */
    String Gs_Refresh  = GF_refreshs;
    URL URL_Gs_Refresh = URL_GF_refreshs;

    /**
     * Another pair of values inherited from vrts.LocalizedConstants, with no lookup in this
     * interface.
     */
    String Gs_View_SPC  = GF_view_SPC;
    URL URL_Gs_View_SPC = URL_GF_view_SPC;

    /**
     * A small server icon. The large and small master-server icons come later, in their own pairs.
     */
    String Gs_server
        = ResourceTranslator.translateDefaultBundle("JnBGs____srv", "vrts/nbu/images/srvs.gif");
    URL URL_Gs_server = Util.getURL(Gs_server);

    // large gif icons for dialog banners

    
    String Gl_Wand
        = ResourceTranslator.translateDefaultBundle("JnBGl___Wand", "vrts/nbu/images/wandl.gif");
    /**
     * The only Gl_ image in this section, declared before the selection images.
     */
    URL URL_Gl_Wand = Util.getURL(Gl_Wand);

    // selection gif

    String GF_MARK = ResourceTranslator.translateDefaultBundle("JnBGs___Mark", "vrts/nbu/images/mark.gif");
    /**
     * The six selection images form two sets of three; the second set carries NOSEL in its names.
     * Each path is translated and then turned into a URL on the next line.
     */
    URL URL_GF_MARK = Util.getURL(GF_MARK);

    /**
     * The path and the URL are declared on consecutive lines, with the path first so the URL
     * initializer can read it.
     */
    String GF_PARTMARK = ResourceTranslator.translateDefaultBundle("JnBGs_PrtMrk", "vrts/nbu/images/partmark.gif");
    URL URL_GF_PARTMARK = Util.getURL(GF_PARTMARK);

    String GF_UNMARK = ResourceTranslator.translateDefaultBundle("JnBGs_Unmark", "vrts/nbu/images/unmark.gif");
    URL URL_GF_UNMARK = Util.getURL(GF_UNMARK);

    /**
     * The NOSEL set repeats the three images above under separate keys and files.
     */
    String GF_NOSEL_MARK = ResourceTranslator.translateDefaultBundle("JnBGs_NSMark", "vrts/nbu/images/noselmark.gif");
    URL URL_GF_NOSEL_MARK = Util.getURL(GF_NOSEL_MARK);

    String GF_NOSEL_PARTMARK = ResourceTranslator.translateDefaultBundle("JnBGs_NSPMrk", "vrts/nbu/images/noselpartmark.gif");
    URL URL_GF_NOSEL_PARTMARK = Util.getURL(GF_NOSEL_PARTMARK);

    String GF_NOSEL_UNMARK = ResourceTranslator.translateDefaultBundle("JnBGs_NSUMrk", "vrts/nbu/images/noselunmark.gif");
    URL URL_GF_NOSEL_UNMARK = Util.getURL(GF_NOSEL_UNMARK);

    //menu icons for job dialog
    String Gs_CancelMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs__CanMI", "vrts/nbu/images/cancel_16.gif" );
    /**
     * The menu icons in this group split both the lookup and the URL call across two lines. Each
     * URL reads the path field immediately above it.
     */
    URL  URL_Gs_CancelMenuIcon
    = Util.getURL( Gs_CancelMenuIcon );

    /**
     * Cancel and cancel-all are two separate images with separate keys.
     */
    String Gs_CancelAllMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_CanAMI", "vrts/nbu/images/CancelAll_16.gif" );
    URL  URL_Gs_CancelAllMenuIcon
    = Util.getURL( Gs_CancelAllMenuIcon );

    /**
     * The start and stop icons are a pair, and each resolves its own path.
     */
    String Gs_StartDaemonMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_StaDMI", "vrts/nbu/images/StartDaemon_16.gif" );
    URL  URL_Gs_StartDaemonMenuIcon
    = Util.getURL( Gs_StartDaemonMenuIcon );

    String Gs_StopDaemonMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_StoDMI", "vrts/nbu/images/StopDaemon_16.gif" );
    URL  URL_Gs_StopDaemonMenuIcon
    = Util.getURL( Gs_StopDaemonMenuIcon );

    /**
     * The suspend and resume icons are a pair, with keys and files that differ from the job-state
     * images further down.
     */
    String Gs_SuspendMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_SusAMI", "vrts/nbu/images/suspend_16.gif" );
    URL  URL_Gs_SuspendMenuIcon
    = Util.getURL( Gs_SuspendMenuIcon );

    String Gs_ResumeMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_ResAMI", "vrts/nbu/images/resume_16.gif" );
    URL  URL_Gs_ResumeMenuIcon
    = Util.getURL( Gs_ResumeMenuIcon );

    /**
     * The last icon in the group; its key and file name differ from the suspend and resume pair.
     */
    String Gs_RestartMenuIcon
    = ResourceTranslator.translateDefaultBundle( "JnBGs_RstAMI", "vrts/nbu/images/restart_16.gif" );
    URL  URL_Gs_RestartMenuIcon
    = Util.getURL( Gs_RestartMenuIcon );


    // server
    String Gl_Master 
        = ResourceTranslator.translateDefaultBundle("JnBGl_MASTER", "vrts/nbu/images/masterl.gif");
    /**
     * Large and small master icons are declared as two path/URL pairs. Each URL depends only on
     * the path immediately above it.
     */
    URL URL_Gl_Master = Util.getURL(Gl_Master);
    String Gs_Master
        = ResourceTranslator.translateDefaultBundle("JnBGs_MASTER", "vrts/nbu/images/masters.gif");
    URL URL_Gs_Master = Util.getURL(Gs_Master);

    // container-n-sch
    String Gl_Schedules
        = ResourceTranslator.translateDefaultBundle("JnBGl_SCHEDS", "vrts/nbu/images/schedulesl.gif");
    /**
     * Container images for schedules, followed by the single-schedule images below, each in large
     * and small forms.
     */
    URL URL_Gl_Schedules = Util.getURL(Gl_Schedules);
    String Gs_Schedules
        = ResourceTranslator.translateDefaultBundle("JnBGs_SCHEDS", "vrts/nbu/images/scheduless.gif");
    URL URL_Gs_Schedules = Util.getURL(Gs_Schedules);

    // schedule
    String Gl_Schedule
        = ResourceTranslator.translateDefaultBundle("JnBGl__SCHED", "vrts/nbu/images/schedulel.gif");
    /**
     * Single-schedule images. Their file names differ from the container images above by one
     * letter.
     */
    URL URL_Gl_Schedule = Util.getURL(Gl_Schedule);
    String Gs_Schedule
        = ResourceTranslator.translateDefaultBundle("JnBGs__SCHED", "vrts/nbu/images/schedules.gif");
    URL URL_Gs_Schedule = Util.getURL(Gs_Schedule);

    // change and submenu items for a schedule
    String Gs_ScheduleAttributes
        = ResourceTranslator.translateDefaultBundle("JnBGsSCHATTR", "vrts/nbu/images/schedattributes-16.gif");
    /**
     * Four small images for schedule sub-items: attributes, start window, exclude dates and
     * calendar. Each has its own key.
     */
    URL URL_Gs_ScheduleAttributes = Util.getURL(Gs_ScheduleAttributes);
    String Gs_ScheduleStartWindow
        = ResourceTranslator.translateDefaultBundle("JnBGsSCHSTWN", "vrts/nbu/images/schedstartwindow-16.gif");
    URL URL_Gs_ScheduleStartWindow = Util.getURL(Gs_ScheduleStartWindow);
    String Gs_ScheduleExcludeDates
        = ResourceTranslator.translateDefaultBundle("JnBGsSCHEXCL", "vrts/nbu/images/schedexcludedates-16.gif");
    URL URL_Gs_ScheduleExcludeDates = Util.getURL(Gs_ScheduleExcludeDates);
    String Gs_ScheduleCalendar
        = ResourceTranslator.translateDefaultBundle("JnBGsSCHCALE", "vrts/nbu/images/schedcalendar-16.gif");
    URL URL_Gs_ScheduleCalendar = Util.getURL(Gs_ScheduleCalendar);

    // class icon
    String Gl_Class
        = ResourceTranslator.translateDefaultBundle("JnBGl__CLASS", "vrts/nbu/images/classl.gif");
    /**
     * Large and small policy images under Class-based names, plus a composite variant below.
     */
    URL URL_Gl_Class = Util.getURL(Gl_Class);
    String Gs_Class
        = ResourceTranslator.translateDefaultBundle("JnBGs__CLASS", "vrts/nbu/images/classs.gif");
    URL URL_Gs_Class = Util.getURL(Gs_Class);

    String Gs_Composite_Class                    
        = ResourceTranslator.translateDefaultBundle("JnBGsCOMPCLS", "vrts/nbu/images/comp_classes_16.gif");
    /**
     * There is no large composite image in this interface, only the small one.
     */
    URL URL_Gs_Composite_Class = Util.getURL(Gs_Composite_Class);

     // attribute gif
    String Gl_Attr
        = ResourceTranslator.translateDefaultBundle("JnBGl___ATTR", "vrts/nbu/images/attrl.gif");
    /**
     * Large and small attribute images, each a path followed by a URL.
     */
    URL URL_Gl_Attr = Util.getURL(Gl_Attr);
    String Gs_Attr
        = ResourceTranslator.translateDefaultBundle("JnBGs___ATTR", "vrts/nbu/images/attrs.gif");
    URL URL_Gs_Attr = Util.getURL(Gs_Attr);

    /**
     * The plural and singular client images each come in large and small forms, which makes four
     * path/URL pairs.
     */
    String Gl_Clients 
        = ResourceTranslator.translateDefaultBundle("JnBGlCLIENTS", "vrts/nbu/images/clientsl.gif");
    URL URL_Gl_Clients = Util.getURL(Gl_Clients);

    String Gs_Clients 
        = ResourceTranslator.translateDefaultBundle("JnBGsCLIENTS", "vrts/nbu/images/clientss.gif");
    URL URL_Gs_Clients = Util.getURL(Gs_Clients);

    String Gl_Client 
        = ResourceTranslator.translateDefaultBundle("JnBGl_CLIENT", "vrts/nbu/images/clientl.gif");
    URL URL_Gl_Client = Util.getURL(Gl_Client);

    String Gs_Client 
        = ResourceTranslator.translateDefaultBundle("JnBGs_CLIENT", "vrts/nbu/images/clients.gif");
    URL URL_Gs_Client = Util.getURL(Gs_Client);

    // files/directories
    String Gl_Files
        = ResourceTranslator.translateDefaultBundle("JnBGl__FILES", "vrts/nbu/images/filesl.gif");
    /**
     * The plural and singular file images follow the same four-pair layout as the client images.
     */
    URL URL_Gl_Files = Util.getURL(Gl_Files);

    String Gs_Files
        = ResourceTranslator.translateDefaultBundle("JnBGs__FILES", "vrts/nbu/images/filess.gif");
    URL URL_Gs_Files = Util.getURL(Gs_Files);

    String Gl_File 
        = ResourceTranslator.translateDefaultBundle("JnBGl___FILE", "vrts/nbu/images/filel.gif");
    URL URL_Gl_File = Util.getURL(Gl_File);

    String Gs_File 
        = ResourceTranslator.translateDefaultBundle("JnBGs___FILE", "vrts/nbu/images/files.gif");
    URL URL_Gs_File = Util.getURL(Gs_File);

    // job status
    String Gs_Job_State_Queued 
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Queu", "vrts/nbu/images/queued_16.gif");
    /**
     * Seven job-state icons: queued, active, success, partial success, failed, suspended and
     * incomplete. Each path is translated, then converted to a URL.
     */
    URL URL_Gs_Job_State_Queued = Util.getURL(Gs_Job_State_Queued);
    String Gs_Job_State_Active 
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Acti", "vrts/nbu/images/active_16.gif");
    URL URL_Gs_Job_State_Active = Util.getURL(Gs_Job_State_Active);
    String Gs_Job_State_Success
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Succ", "vrts/nbu/images/success_16.gif");
    URL URL_Gs_Job_State_Success = Util.getURL(Gs_Job_State_Success);
    String Gs_Job_State_Partial_Success
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Part", "vrts/nbu/images/PartialSuccess_16.gif");
    /**
     * The URL initializer is wrapped onto a second line and reads the path declared just above it.
     */
    URL URL_Gs_Job_State_Partial_Success =
        Util.getURL(Gs_Job_State_Partial_Success);
    String Gs_Job_State_Failed
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Fail", "vrts/nbu/images/failed_16.gif");
    URL URL_Gs_Job_State_Failed = Util.getURL(Gs_Job_State_Failed);
    String Gs_Job_State_Suspended
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Susp", "vrts/nbu/images/suspended_16.gif");
    URL URL_Gs_Job_State_Suspended = Util.getURL(Gs_Job_State_Suspended);
    String Gs_Job_State_Incomplete
        = ResourceTranslator.translateDefaultBundle("JnBGsJS_Inco", "vrts/nbu/images/incomplete_16.gif");
    URL URL_Gs_Job_State_Incomplete = Util.getURL(Gs_Job_State_Incomplete);
    
    // process status
    String Gs_Process_State_Running 
        = ResourceTranslator.translateDefaultBundle("JnBGsPS__Run", "vrts/nbu/images/process02.gif");
    /**
     * A single process-state icon; no other process states have an image here.
     */
    URL URL_Gs_Process_State_Running = Util.getURL(Gs_Process_State_Running);

    // directive image
    String Gs_Directive
    = ResourceTranslator.translateDefaultBundle( "JnBGsDirectv", "vrts/nbu/images/directive_16.gif" );
    /**
     * The directive icon is split across two lines like the menu icons.
     */
    URL  URL_Gs_Directive
    = Util.getURL( Gs_Directive );
    
    // parameters defining LoadInProgressMessage dialog settings
    String DEF_LoadInProgressMessage
        = ResourceTranslator.translateDefaultBundle("JnBLIPparams",
                                 "LoadInProgressMessage.numberOfFrames=5|" +
                                        "LoadInProgressMessage.imageWidth=105|" +
                                        "LoadInProgressMessage.imageHeight=35|" +
                                        "LoadInProgressMessage.dialogWidth=300|" +
                                        "LoadInProgressMessage.dialogHeight=140");

    //policy  type strings

    String  CTST_Standard
        = ResourceTranslator.translateDefaultBundle("JnBCT0000000", "Standard");
    /**
     * The policy type keys skip numbers between neighbouring entries, so a new type cannot be
     * assumed to take the next number. Each key is looked up on its own.
     */
    String  CTST_Apollo_wbak
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000003", "Apollo-wbak");
	String  CTST_Oracle
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000004", "Oracle");
    String  CTST_Informix_On_BAR
        = ResourceTranslator.translateDefaultBundle("JnBCT0000006", "Informix-On-BAR");
	/**
	 * None of the policy type names in this list contains a space: multi-word names join their
	 * words with hyphens, and two use a slash.
	 */
	String  CTST_Sybase
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000007", "Sybase");
	String  CTST_NetWare
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000010", "NetWare");
	String  CTST_DataTools_SQL_BackTrack
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000011", "DataTools-SQL-BackTrack");
	String  CTST_Auspex_FastBackup
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000012", "Auspex-FastBackup");
	String  CTST_MS_Windows_NT
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000013", "MS-Windows-NT");
	String  CTST_OS_2
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000014", "OS/2");
	String  CTST_MS_SQL_Server
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000015", "MS-SQL-Server");
	String  CTST_MS_Exchange
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000016", "MS-Exchange");
	String  CTST_SAP
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000017", "SAP");
	String  CTST_DB2
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000018", "DB2");
	String  CTST_NDMP
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000019", "NDMP");
	String  CTST_FlashBackup
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000020", "FlashBackup");
	String  CTST_SplitMirror
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000021", "Split-Mirror");
	String  CTST_AFS
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000022", "AFS");
	String  CTST_DFS
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000023", "DFS");
	String  CTST_DataStore
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000024", "DataStore");
	String  CTST_Lotus_Notes
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000025", "Lotus-Notes");
	String  CTST_NCR_Teradata
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000026", "NCR-Teradata");
	String  CTST_OpenVMS
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000027", "OpenVMS");
	String  CTST_MPE_iX
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000028", "MPE/iX");
	/**
	 * The type name reads Vault, and STST_VAULT_AUTO further down names the matching automatic
	 * schedule.
	 */
	String  CTST_VAULT
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000029", "Vault");
  String  CTST_MS_SharePoint
      = ResourceTranslator.translateDefaultBundle("JnBCT0000030", "MS-SharePoint");
	/**
	 * Names a variant of the FlashBackup type above under a different key.
	 */
	String  CTST_FBU_WINDOWS
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000031", "FlashBackup-Windows");
	String  CTST_BE_EXCHANGE
	    = ResourceTranslator.translateDefaultBundle("JnBCT0000032", "BE-MS-Exchange");

    //schedule type strings

    String  STST_Full_Backup
        = ResourceTranslator.translateDefaultBundle("JnBST___FULL", "Full Backup");
    /**
     * Differential and cumulative incrementals are separate types, each with its own key.
     */
    String  STST_Differential_Incremental_Backup
        = ResourceTranslator.translateDefaultBundle("JnBST___INCR", "Differential Incremental Backup");
    String  STST_User_Backup
        = ResourceTranslator.translateDefaultBundle("JnBST___UBAK", "User Backup");
    /**
     * The user-initiated schedule names, backup and archive, sit together.
     */
    String  STST_User_Archive
        = ResourceTranslator.translateDefaultBundle("JnBST___UARC", "User Archive");
    String  STST_Cumulative_Incremental_Backup
	= ResourceTranslator.translateDefaultBundle("JnBST___CINC", "Cumulative Incremental Backup");

    /**
     * The automatic schedule names repeat the basic type words with an Automatic prefix. Each one
     * is its own lookup, not built from STST_Full_Backup or its neighbours.
     */
    String  STST_DB_Auto_Backup
        = ResourceTranslator.translateDefaultBundle("JnBST_DBAUTO", "Automatic Backup");
    String  STST_DB_Auto_Full_Backup
        = ResourceTranslator.translateDefaultBundle("JnBSTDBAFULL", "Automatic Full Backup");
    String  STST_DB_Auto_Incr_Backup
        = ResourceTranslator.translateDefaultBundle("JnBSTDBAINCR", "Automatic Incremental Backup");
    String  STST_DB_Auto_Diff_Incr_Backup
        = ResourceTranslator.translateDefaultBundle("JnBSTDBADINC", "Automatic Differential Incremental Backup");
    String  STST_DB_Auto_Cumulative_Incr_Backup
	= ResourceTranslator.translateDefaultBundle("JnBSTDBACINC", "Automatic Cumulative Incremental Backup");
    /**
     * Application backup has no Automatic variant.
     */
    String  STST_DB_Application_Backup
        = ResourceTranslator.translateDefaultBundle("JnBSTDBAPBAC", "Application Backup");

    /**
     * The automatic schedule name paired with the Vault policy type.
     */
    String  STST_VAULT_AUTO
	= ResourceTranslator.translateDefaultBundle("JnBST__VAULT", "Automatic Vault");

	// Backup copy strings.
	String	BCST_Default
		= ResourceTranslator.translateDefaultBundle("JnBBC0000000", "Local Host");
	/**
	 * The five backup copy method names shown under CH_Backup_Copy_Method. Their keys are numbered
	 * consecutively from zero, and the first default reads Local Host.
	 */
	String	BCST_Third_Party_Copy
		= ResourceTranslator.translateDefaultBundle("JnBBC0000001", "Third-Party Copy Device");
	String	BCST_Media_Server_Copy
		= ResourceTranslator.translateDefaultBundle("JnBBC0000002", "NetBackup Media Server");
	String	BCST_Fastrax_Copy
		= ResourceTranslator.translateDefaultBundle("JnBBC0000003", "Fastrax Copy Device");
	/**
	 * The last of the five copy method names.
	 */
	String	BCST_Persistent_Frozen_Image_Copy
		= ResourceTranslator.translateDefaultBundle("JnBBC0000004", "Persistent Frozen Image Copy");

	// Backup application copilot strings.
	String	FMT_Loading
	    = ResourceTranslator.translateDefaultBundle("JnBadm__Load", "Loading {0}");
	/**
	 * Formatting with "cmdA" gives "Running cmdA"; FMT_Loading above gives "Loading cmdA".
	 */
	String	FMT_Running
	    = ResourceTranslator.translateDefaultBundle("JnBadm___Run", "Running {0}");

    // Assistant strings
    String LB_ASST_TITLE
               = ResourceTranslator.translateDefaultBundle("JnBLBAstTitl", "NetBackup Assistant");

    /**
     * The five assistant buttons match the five LB_ descriptions and the five GF_Asst_ images
     * below. The key suffixes are the same across all three groups.
     */
    String BT_Getting_Started
                = ResourceTranslator.translateDefaultBundle("JnBBTAstGSWz","Getting Started");
    String BT_Configure_Devices
                = ResourceTranslator.translateDefaultBundle("JnBBTAstDVWz",
                                         "Configure Storage Devices");          
    String BT_Configure_Volumes
                = ResourceTranslator.translateDefaultBundle("JnBBTAstMDWz",
                                         "Configure Volumes");                  
    String BT_Configure_NetBackup_Catalog_Backup
                = ResourceTranslator.translateDefaultBundle("JnBBTAstCAWz",
                                         "Configure the Catalog Backup");
    String BT_Create_a_Backup_Policy
                = ResourceTranslator.translateDefaultBundle("JnBBTAstBPWz",
                                         "Create a Backup Policy");             
    /**
     * The login and lookup buttons end in a bar and a letter.
     */
    String BT_Login_Help
	= ResourceTranslator.translateDefaultBundle("JnBBT___Help", "Help|H");
    String BT_Login_Login
	= ResourceTranslator.translateDefaultBundle("JnBBT__Login", "Login|L");
    String BT_Lookup
	= ResourceTranslator.translateDefaultBundle("JnBBT___Look", "Lookup|P");
    /**
     * The two detail toggles share the letter D, and the arrows are part of the translated text.
     */
    String  BT_LessDetails
        = ResourceTranslator.translateDefaultBundle("JnBBTLessDtl", "<< Details|D");
    String  BT_MoreDetails 
        = ResourceTranslator.translateDefaultBundle("JnBBTMoreDtl", "Details >>|D");                  
    /**
     * A complete sentence, including its final period.
     */
    String LB_Always_show_assistant
                = ResourceTranslator.translateDefaultBundle("JnBLBAstShow",
                                        "Always show Assistant at startup.");
    /**
     * The descriptions in this group line up one-to-one with the BT_ buttons above, in the same
     * order.
     */
    String LB_Getting_Started
                = ResourceTranslator.translateDefaultBundle("JnBLBAstGSWz",
                                         "Get step-by-step help setting up NetBackup from start to finish."); 
    String LB_Configure_Devices
                = ResourceTranslator.translateDefaultBundle("JnBLBAstDVWz",
                                         "Define robots and drives.");           
    String LB_Configure_Volumes
                = ResourceTranslator.translateDefaultBundle("JnBLBAstMDWz",
                                         "Inventory robots and define volumes for use in standalone drives.");
    String LB_Configure_NetBackup_Catalog_Backup
                = ResourceTranslator.translateDefaultBundle("JnBLBAstCAWz",
                                         "Specify how and when NetBackup configuration and catalog information is to be backed up.");
    String LB_Create_a_Backup_Policy
                = ResourceTranslator.translateDefaultBundle("JnBLBAstBPWz",
                                        "Define schedules for backing up data on a single client or a set of clients.");

    /**
     * Assistant error messages with fixed text and no placeholder.
     */
    String LB_Invalid_host
                = ResourceTranslator.translateDefaultBundle("JnBLBAstInvH",
                                        "The master server is invalid or does not exist.");
    /**
     * The quoted name in the default is literal text, not a placeholder.
     */
    String LB_CANT_GET_CLASS_ATT_DEFS_INFO_MSG
                = ResourceTranslator.translateDefaultBundle("JnBLBAstER0b",
                                        "Could not get Class_att_defs information.");
    String LB_CANNOT_CONNECT_ON_SOCKET_MSG
                = ResourceTranslator.translateDefaultBundle("JnBLBAstER0c",
                                        "Cannot connect on socket.");                                          
    String GF_Asst_GS_Wizard
	= ResourceTranslator.translateDefaultBundle("JnBGFAstGSWz",
				"vrts/nbu/images/asstGettingStarted.gif");
    /**
     * Each assistant image URL reads the path field declared just before it.
     */
    URL    URL_GF_Asst_GS_Wizard = Util.getURL(GF_Asst_GS_Wizard);                
    String GF_Asst_ConfDevicesWizard
	= ResourceTranslator.translateDefaultBundle("JnBGFAstDVWz", "vrts/nbu/images/asstConfDevices.gif");
    URL    URL_GF_Asst_ConfDevicesWizard = Util.getURL(GF_Asst_ConfDevicesWizard);                
    String GF_Asst_ConfVolumeWizard
	= ResourceTranslator.translateDefaultBundle("JnBGFAstMDWz", "vrts/nbu/images/asstConfMedia.gif");
    URL    URL_GF_Asst_ConfVolumeWizard = Util.getURL(GF_Asst_ConfVolumeWizard);                
    String GF_Asst_CatalogBackupWizard
	        = ResourceTranslator.translateDefaultBundle("JnBGFAstCAWz", "vrts/nbu/images/asstCatBackup.gif");
    URL    URL_GF_Asst_CatalogBackupWizard = Util.getURL(GF_Asst_CatalogBackupWizard);                
    String GF_Asst_BackupPolicyWizard
	= ResourceTranslator.translateDefaultBundle("JnBGFAstBPWz", "vrts/nbu/images/asstBackupPol.gif");
    URL    URL_GF_Asst_BackupPolicyWizard = Util.getURL(GF_Asst_BackupPolicyWizard);                

    //Getting Started Wizard strings
    String GF_GSwizard  
	= ResourceTranslator.translateDefaultBundle("JnBGFget0000",
				"vrts/nbu/images/waterGettingStarted.gif");
    /**
     * The URL field's name capitalizes the W differently from the path field it reads.
     */
    URL    URL_GF_GSWizard = Util.getURL(GF_GSwizard);   

    String GF_BlackCheckmark
	= ResourceTranslator.translateDefaultBundle("JnBGFget0001",
				"vrts/nbu/images/check-blk.gif");
    /**
     * The checkmark and bullet images come in the same two-step form: translated path, then URL.
     */
    URL    URL_GF_BlackCheckmark = Util.getURL(GF_BlackCheckmark);

    String GF_ArrowBullet
	= ResourceTranslator.translateDefaultBundle("JnBGFget0002",
				"vrts/nbu/images/bullet-tri.gif");
    URL    URL_GF_ArrowBullet = Util.getURL(GF_ArrowBullet);

    /**
     * The Step 1 and Step 3 messages use keys that end ER01 and ER04, and neither has a
     * placeholder.
     */
    String LB_Step1_Not_Complete
	= ResourceTranslator.translateDefaultBundle("JnBLBgetER01", "You will not be able to advance to the next step until you assign storage units for NetBackup to use."); 

    String LB_Step3_Not_Complete
	= ResourceTranslator.translateDefaultBundle("JnBLBgetER04", "You will not be able to advance to the next step until you configure the Catalog backup."); 

     /**
      * Indented differently from its neighbours, with the same lookup shape.
      */
     String GETTING_STARTED_WIZARD_TITLE
	= ResourceTranslator.translateDefaultBundle("JnBget000000", "Getting Started Wizard");   
    //Intro Panel
    String LB_PanelIntro1_Title          
	= ResourceTranslator.translateDefaultBundle("JnBLBget0000", "Welcome to NetBackup.");
    /**
     * The intro panel text comes in several separate keys, and each sentence is looked up alone.
     */
    String LB_PanelIntro1_Text           
	= ResourceTranslator.translateDefaultBundle("JnBLBget0001", "This wizard helps you configure NetBackup for the first time.");
    String LB_PanelIntro1_0
	= ResourceTranslator.translateDefaultBundle("JnBLBget001c", "Before NetBackup can be properly configured, your storage devices must be physically attached and correctly configured as specified by the device and operating system vendors.");

    /**
     * The second intro panel has a lead sentence, and LB_PanelIntro2_0 below gives the action.
     */
    String LB_PanelIntro2_Text           
	= ResourceTranslator.translateDefaultBundle("JnBLBget001a", "This wizard takes you through the following steps.");
    String LB_PanelIntro2_0   
	= ResourceTranslator.translateDefaultBundle("JnBLBget001b", "To configure storage devices, click Next.");

    //Step1 Panel
    String LB_PanelStep1_Title           
	= ResourceTranslator.translateDefaultBundle("JnBLBget0002", "Step 1.  Configure Storage Devices");
    /**
     * Step 1 has a title and one sentence about device detection. There is no lead sentence or
     * click-Next hint here, unlike Steps 2 to 4.
     */
    String LB_PanelStep1_3
	= ResourceTranslator.translateDefaultBundle("JnBLBget003s", "The Device Configuration wizard will start by detecting devices and determining their current state, which may take some time.");

    //Step2 Panel
    String LB_PanelStep2_Title            
	= ResourceTranslator.translateDefaultBundle("JnBLBget0004", "Step 2.  Configure Volumes");
    /**
     * Steps 2, 3 and 4 each pair a completion sentence with a click-Next sentence under separate
     * keys.
     */
    String LB_PanelStep2_Text           
	= ResourceTranslator.translateDefaultBundle("JnBLBget0005", "You have completed device configuration.  The next step is to configure volumes.");
    String LB_PanelStep2_0
	= ResourceTranslator.translateDefaultBundle("JnBLBget005a", "To configure volumes, click Next.");

    //step3 Panel
    String LB_PanelStep3_Title           
	= ResourceTranslator.translateDefaultBundle("JnBLBget005b", "Step 3.  Configure the Catalog Backup");
    /**
     * The Step 3 texts mirror Step 2: a completion sentence, then the action.
     */
    String LB_PanelStep3_Text
	= ResourceTranslator.translateDefaultBundle("JnBLBget005c", "You have completed volume configuration.  The next step is to ensure that the Catalog is backed up on a regular basis.");
    String LB_PanelStep3_0
	= ResourceTranslator.translateDefaultBundle("JnBLBget005d", "To configure the Catalog backup, click Next.");

    //step4 Panel
    String LB_PanelStep4_Title
	= ResourceTranslator.translateDefaultBundle("JnBLBget0006", "Step 4.  Policy Configuration");
    /**
     * The default ends with two trailing spaces, which are part of the value returned.
     */
    String LB_PanelStep4_Intro
	= ResourceTranslator.translateDefaultBundle("JnBLBget006a", "You have completed Catalog properties configuration.  ");
    /**
     * Contains "\n\n", so the completion sentence and the next-step sentence appear as separate
     * paragraphs.
     */
    String LB_PanelStep4_Text
	= ResourceTranslator.translateDefaultBundle("JnBLBget006b", "You have completed configuration of the Catalog backup.\n\nThe next step is to define backup policies for the machines you want to backup.");
    String LB_PanelStep4_0
	= ResourceTranslator.translateDefaultBundle("JnBLBget006c", "To create backup policies, click Next.");

    //step4Long Panel
    String LB_PanelStep4End_Text0
	= ResourceTranslator.translateDefaultBundle("JnBLBget006r", "You have completed NetBackup policy configuration.  ");
    /**
     * LB_PanelStep4End_Text0 above ends in two spaces, like LB_PanelStep4_Intro.
     */
    String LB_PanelStep4End_Text
	= ResourceTranslator.translateDefaultBundle("JnBLBget006s", "You may change your NetBackup policies at any time by selecting the Policies entry in the tree.");
    
    //installation Test Panel
    String LB_PanelInstallTest_Title
	= ResourceTranslator.translateDefaultBundle("JnBLBget0020", "NetBackup Installation Test");
    /**
     * The literals joined with + are constant expressions, so the compiler merges them into one
     * default string before the call. The numbered lines are separated by "\n". This field must
     * stay above the two Util.format fields that embed it.
     */
    String LB_PanelInstallTest_How_To
	= ResourceTranslator.translateDefaultBundle("JnBLBget0021", "To do a test backup, you must go back and create a" +
				" backup policy that has:\n\n" +
				"1. This NetBackup server in the client list.\n" +
				"2. Valid directories/files in the file list.\n" +
				"3. A full backup schedule.");
    /**
     * Formatted once, when the interface is initialized. The translated template's {0} is replaced
     * by the already-translated how-to text, so with the defaults the result is the no-policy
     * sentence, a blank line, then the how-to paragraph and its three numbered lines.
     */
    String LB_PanelInstallTest_No_Policy_Error         
	= Util.format(ResourceTranslator.translateDefaultBundle("JnBLBget0022",
		"There is no policy that can be used for a test backup.\n\n{0}"),
                LB_PanelInstallTest_How_To);
    /**
     * Built the same way as the field above: this template's {0} receives the how-to text. Both
     * messages therefore change together if that text's translation changes.
     */
    String LB_PanelInstallTest_Policy_Load_Error = 
        Util.format(ResourceTranslator.translateDefaultBundle("JnBLBget0023",
		"The NetBackup Installation Test is disabled due to an error that " +
		"occurred while loading information about backup policies.\n\n{0}"),
		LB_PanelInstallTest_How_To);

    //End Panel
    String LB_PanelEnd_Title             
	= ResourceTranslator.translateDefaultBundle("JnBLBget0011", "Setup is Complete");
    /**
     * Introduces a list of applications; the list itself is not part of this text.
     */
    String LB_PanelEnd_Text              
	= ResourceTranslator.translateDefaultBundle("JnBLBget0012", "You may view or change current configuration settings at any time by using the following NetBackup applications:");

    //String name for the new disk storage unit
    String FMT_Default_Disk_StUnit_Name
	= ResourceTranslator.translateDefaultBundle("JnBSSget0000", "{0}_disk_storage_unit");

    //Troubleshooter strings
    String FMT_STATUS
	= ResourceTranslator.translateDefaultBundle("JnBSS_Status", "Status {0}: {1}");      
    /**
     * Formatting with 25 gives "Status 25 - Troubleshooter"; FMT_STATUS above, with (25, "text"),
     * gives "Status 25: text". The {0} here is plain, not number-formatted.
     */
    String FMT_ERROR_TITLE                    
	= ResourceTranslator.translateDefaultBundle("JnBSS_Title0", "Status {0} - Troubleshooter");
    /**
     * The generic title puts any caller text in place of the status number.
     */
    String FMT_ERROR_GENERIC_TITLE            
	= ResourceTranslator.translateDefaultBundle("JnBSS_Title1", "{0} - Troubleshooter");
    /**
     * Two placeholders: formatting with ("hostA", "hostB") gives a message whose second paragraph
     * names hostA as the configuration to check and hostB as the server to allow.
     */
    String FMT_SERVER_UNREACHABLE            
	= ResourceTranslator.translateDefaultBundle("JnBS_SvrUnre",
                                 "Connection requested by invalid server.\n\nCheck to make sure that the configuration of {0} is set to allow access to server {1}.");
    /**
     * Formatting with "hostA" gives "Not permitted to connect to hostA".
     */
    String FMT_ConnectionNotPermittedFormat
	= ResourceTranslator.translateDefaultBundle("JnBS_NotPerm",
					"Not permitted to connect to {0}");

    /**
     * The step list lines carry their numbers in the text itself, followed by two spaces, just as
     * the LB_PanelStep titles do.
     */
    String LB_Step1
	= ResourceTranslator.translateDefaultBundle("JnBLBget0014", "1.  Configure Storage Devices");
    String LB_Step2                         
	= ResourceTranslator.translateDefaultBundle("JnBLBget0015", "2.  Configure Volumes");
    String LB_Step3
	= ResourceTranslator.translateDefaultBundle("JnBLBget0016", "3.  Configure the Catalog Backup");
    String LB_Step4
	= ResourceTranslator.translateDefaultBundle("JnBLBget0017", "4.  Create a Backup Policy");
    /**
     * Fixed text that explains why Step 2 cannot run, and names no count or unit.
     */
    String LB_CanNotStartVolumeWizard
	= ResourceTranslator.translateDefaultBundle("JnBLBget0018", "Step 2 can not be executed because there are no removable media storage units configured.");
    /**
     * The default has a space before the colon, unlike the LBc_ captions.
     */
    String LB_Lookup
	= ResourceTranslator.translateDefaultBundle("JnBLBget0019", "Status code :");

    /**
     * The error message and the shorter status text say the same thing under two keys.
     */
    String LB_BE_NotSupportedErrMsg
	= ResourceTranslator.translateDefaultBundle("JnBLBget0024", "This application does not currently support Backup Exec servers.");
    String LB_BE_NotSupportedStatus
	= ResourceTranslator.translateDefaultBundle("JnBLBget0025", "Backup Exec not supported.");

	// default storage unit any available string
	String ANY_AVAILABLE_STRING
		= ResourceTranslator.translateDefaultBundle("JnBbpmS00010", "Any_available");

    // tool tips of the login panel
    String TT_Login_Help_Button
        = ResourceTranslator.translateDefaultBundle("JnBTT_LIHeBT", "Help for Login");
    /**
     * Login tool tips match the login fields and buttons one-to-one, each under its own key.
     */
    String TT_Login_Host
    = ResourceTranslator.translateDefaultBundle("JnBTT_LIHost", "NetBackup Host Name");
    String TT_Login_Login_Button
    = ResourceTranslator.translateDefaultBundle("JnBTT_LILiBT", "Login to Host");
    String TT_Login_Cancel_Button
    = ResourceTranslator.translateDefaultBundle("JnBTT_LICnBT", "Cancel Login to Host");
    /**
     * The password and user tool tips follow the same lookup shape as the host tip.
     */
    String TT_Login_Password
    = ResourceTranslator.translateDefaultBundle("JnBTT_LIPasW", "User Password");
    String TT_Login_User
    = ResourceTranslator.translateDefaultBundle("JnBTT_LIUser", "User Name");            

    // NB log problem description dialog
    String TT_Problem
	= ResourceTranslator.translateDefaultBundle("JnBTT0000001", "Problem description");      
    /**
     * Tool-tip counterparts of the ST_Problem and ST_Troubleshoot headings.
     */
    String TT_Troubleshoot
	= ResourceTranslator.translateDefaultBundle("JnBTT0000002", "Ways to fix the problem");
    /**
     * Tool-tip counterpart of the support heading, with longer wording.
     */
    String TT_VERITAS_Support
	= ResourceTranslator.translateDefaultBundle("JnBTT0000003",
                                 "VERITAS Technical Support information");
    
    // device and media configuration wizard titles 
    String DG_Device_Configuration_Wizard
        = ResourceTranslator.translateDefaultBundle("JnBnbuDG0001", "Device Configuration Wizard");
    /**
     * The wizard title pairs with the device wizard title just above; the Getting Started panels
     * refer to both wizards in their text.
     */
    String DG_Volume_Configuration_Wizard
        = ResourceTranslator.translateDefaultBundle("JnBnbuDG0002", "Volume Configuration Wizard");

}
