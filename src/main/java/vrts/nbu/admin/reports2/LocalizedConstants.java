/*
 * Gives the reports screens their user-visible text and image locations as constant fields. Nearly
 * every String comes from ResourceTranslator.translateDefaultBundle, called with a bundle key and
 * an English default, and each URL comes from Util.getURL applied to one of those translated image
 * paths. These initializers are method calls, not compile-time constants, so they all run once,
 * top to bottom, when the interface is first initialized, and reading a looked-up field starts
 * that. If any call throws during that pass, the interface fails to initialize and later attempts
 * to initialize it fail as well. Many values are patterns with numbered placeholders such as
 * {0,number}, or end in '|' and one letter.
 */
package vrts.nbu.admin.reports2;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Contains the constants, GIFS, etc... for internationalization
 */
public interface LocalizedConstants extends vrts.nbu.LocalizedConstants { 

    /**
     * The SS_ strings hold words such as schedule types, Yes and No, states such as Frozen, and
     * volume kinds. Their keys run from JnBSSrpt0001 to 0050, with unused numbers in between.
     * Pairs such as SS_POLICY and SS_policy, or SS_STATUS and SS_status, are separate keys, so a
     * locale can translate the two cases differently. The one-character tokens "=", "(" and ","
     * also go through the bundle, so a locale that maps them to other characters changes every
     * string put together with them.
     */
    public static final String
    		SS_Show = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0001", "Show"),
		    SS_Hide = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0002", "Hide"),
    
    		SS_Full = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0021", "Full"),
    		SS_DiffIncremental = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0022", "Diff Incremental"),
    		SS_UserBackup = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0023", "User Backup"),
    		SS_UserArchive = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0024", "User Archive"),
    		SS_CumIncremental = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0025", "Cumulative Incremental"),
    		SS_Yes = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0026", "Yes"),
    		SS_No = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0027", "No"),
                        
    		SS_True = ResourceTranslator.
	                translateDefaultBundle("JnBSSrpt0030", "True"),

    		SS_Active = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0032", "Active"),
    		SS_Frozen = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0033", "Frozen"),
    		SS_Suspended = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0034", "Suspended"),
    		SS_Unreported = ResourceTranslator.
                	translateDefaultBundle("JnBSSrpt0035", "Unreported"),
                        
                SS_POLICY = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0036", "POLICY"),
                SS_policy = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0037", "policy"),
                SS_SCHED = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0038", "SCHED"),
                SS_schedule = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0039", "schedule"),
                SS_STATUS = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0040", "STATUS"),
                SS_status = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0041", "status"),
              
                SS_TokenEqual = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0043", "="),
                SS_TokenOpenB = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0044", "("),
                SS_TokenComma = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0045", ","),
                SS_NotAv = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0046", "N/A"),

                SS_NBCatalog = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0047", "NB Catalog"),
                SS_AddonVolume = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0048", "Addon volume"),
                SS_Unassigned = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0049", "Unassigned"),
                SS_OtherVolume = ResourceTranslator.
                        translateDefaultBundle("JnBSSrpt0050", "Other volume");

	/* Report Button Titles
	*/
	public static final String
		BT_Ok = ResourceTranslator.
                	translateDefaultBundle("JnBBTrpt0004", "OK|O"),
		BT_Cancel = ResourceTranslator.
                	translateDefaultBundle("JnBBTrpt0005", "Cancel|C"),
                BT_RunReport = ResourceTranslator.
                	translateDefaultBundle( "JnBBTrpt0006", "Run Report|R"),
                BT_StopReport = ResourceTranslator.
                	translateDefaultBundle( "JnBBTrpt0007", "Stop Report|S");

	/* Report Menu Items
	*/
	public static final String
                MN_EditDefaultTime = ResourceTranslator.
                    translateDefaultBundle("JnBMNrpt0023", "Edit Default Time...|E"),
                MN_EditDefaultTime_NoMne = ResourceTranslator.
                    translateDefaultBundle("JnBMNrpt0030", "Edit Default Time...");

	/* Report Status Titles
	*/
	public static final String
                ST_Reports = ResourceTranslator.
                	translateDefaultBundle("JnBrptMNRpts", "Reports|R"),
                ST_Backup_Status = ResourceTranslator.
                	translateDefaultBundle("JnBRptMBStat", "Backup Status|B"),
                ST_Client_Backups = ResourceTranslator.
                	translateDefaultBundle("JnBRptMClBck", "Client Backups|C"),
                ST_Problems = ResourceTranslator.
                	translateDefaultBundle("JnBRptMPrblm", "Problems|P"),
                ST_All_Log_Entries = ResourceTranslator.
                	translateDefaultBundle("JnBRptMAllLg", "All Log Entries|A"),

                ST_Media_Lists = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMLsts", "Media Lists|M"),
                ST_Media_Contents = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMCtns", "Media Contents|C"),
                ST_Images_on_Media = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMImge", "Images on Media|I"),
                ST_Media_Logs = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMLogs", "Media Logs|L"),
                ST_Media_Summary = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMSmry", "Media Summary|S"),
                ST_Media_Written = ResourceTranslator.
                	translateDefaultBundle("JnBRptMMWrtn", "Media Written|W"),
                ST_Formatting = ResourceTranslator.
                	translateDefaultBundle("JnBRptFmting", "Formatting the data..."),
                ST_Stopped = ResourceTranslator.
                	translateDefaultBundle( "JnBRptIntred", "Stopped."),
                ST_GETTING_MEDIA_SERVERS = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet001", "Getting Media Servers"),
                ST_GETTING_CLIENTS = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet002", "Getting Clients"),
                ST_GETTING_VM_POOLS_FROM_SU = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet003", "Getting Volume Pools"),
                ST_GETTING_MEDIA_IDS = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet004", "Getting Media IDs"),
                ST_GETTING_RET_LEVELS = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet005", "Getting Retention Levels"),

                ST_VAULT_DATA = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet006", "Getting Vault data"),
                ST_Yes_OnDisk = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet007", "Yes (on disk)"),
                ST_Yes_NotOnDisk = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet008", "Yes (not on disk)"),
                ST_Yes_Unknown = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet009", "Yes (Unknown)"),
                ST_MType_RMed = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet010", "RMed"),
                ST_MType_Disk = ResourceTranslator.
                        translateDefaultBundle( "JnBRptGet011", "Disk");

	/* Report Dialogs
	*/
	public static final String
                DG_APPLICATION_TITLE   = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0001", "Reports - NetBackup"),
                DG_Append_Master_Server = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0002", "Append Master Server"),
                DG_Report_Settings = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0003", "Report Settings"),
                DG_DateTimeRange = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0004", "Date/Time Range"),
                DG_Error = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0005", "Error"),
                DG_Print_Report = ResourceTranslator.
                	translateDefaultBundle("JnBrptDG0006", "Print Report");

	/* Report Column Headers
	*/
	public static final String
                CH_Status = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0001", "Status"),
                CH_Client = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0002", "Client"),
                CH_Policy = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0003", "Policy"),
                CH_Schedule = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0004", "Schedule"),
                CH_Server = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0005", "Media Server"),
                CH_Description = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0007", "Description"),
                CH_BackupID = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0008", "Backup ID"),
                CH_PolicyType = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0009", "Policy Type"),

                CH_ScheduleLabel = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0010", "Schedule Name"),
                CH_ScheduleType = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0011", "Schedule Type"),
                CH_RetentionLevel = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0012", "Retention Period"),
                CH_BackupTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0013", "Backup Date/Time"),
                CH_ElapsedTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0014", "Elapsed Time"),
                CH_ExpirationTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0015", "Expiration Time"),
                CH_Compressed = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0016", "Compressed"),
                CH_Encrypted = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0017", "Encrypted"),
                CH_Kilobytes = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0018", "Kilobytes"),
                CH_NumberOfFiles = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0019", "Number of Files"),
                CH_PrimaryCopy = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0020", "Primary Copy"),
                CH_ImageType = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0021", "Image Type"),
                CH_Keyword = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0022", "Keyword"),
                CH_ExtSecurityInfo = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0023", "Extended Security Information"),
                CH_FileRestoreRaw = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0024", "File Restore Raw"),
                CH_ImageDumpLevel = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0025", "Image Dump Level"),
                CH_FileSystemOnly = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0026", "File System Only"),
                CH_ObjectDescriptor = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0027", "Object Descriptor"),
                CH_Multiplexed = ResourceTranslator.
                        translateDefaultBundle("JnBrptCH0028", "Multiplexed"),

                CH_TIRAvailable = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0029", "True Image Restore Available"),
                CH_DateTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0030", "Date/Time"),
                CH_MediaID = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0031", "Media ID"),
                CH_Images = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0032", "Images"),
                CH_VImages = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0033", "Valid Images"),
                CH_AllocatedTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0034", "Allocated Date/Time"),
                CH_ExiparationTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0035", "Expiration Date/Time"),
                CH_LastUpdated = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0036", "Last Written Date/Time"),
                CH_LastRead = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0037", "Last Read Date/Time"),
                CH_Density = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0038", "Density"),
                CH_Restores = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0039", "Number of Restores"),
                CH_Master = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0040", "Master"),
                CH_T = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0041", "T"),
                CH_PC = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0042", "PC"),
                CH_CopyNumber = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0043", "Copy Number"),
                CH_FragmentNumber = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0044", "Fragment Number"),
                CH_Type = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0045", "Type"),
                CH_FNumber = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0046", "File Number"),
                CH_Offset = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0047", "Offset"),
                CH_Host = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0048", "Media Server"),
                CH_DeviceWrittenOn = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0049", "Device Written On"),
                CH_Expires = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0050", "Expiration Date/Time"), 
                CH_LastWritten = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0051", "Last Written Date/Time"),
                CH_ReportType = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0052", "Report"),
                CH_FileNumber = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0063", "File Number"),
                CH_CreationDate = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0064", "Creation date"),
                CH_BlockSize = ResourceTranslator.
	        	translateDefaultBundle("JnBrptCH0065","Block size (in bytes)"),
                CH_BackupCopy = ResourceTranslator.
	        	translateDefaultBundle("JnBrptCH0066","Backup Copy"),

                CH_ReportName = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0067", "Name of Report"),
                	CH_Heading = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0070", "Heading"),
                	CH_State = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0071", "State"),
                CH_TimesWritten = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0072", "Times Written"),
                CH_JobID = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0073", "Job ID"),
                CH_Severity = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0074", "Severity"),
                CH_Process = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0075", "Process"),
                CH_PartnerID = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0076", "Partner ID"),
                CH_LastOffset = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0077", "Last Offset"),
                CH_HeaderSize = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0078", "Header Size"),
                CH_SectorSize = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0079", "Sector Size"),
                CH_VolumePool = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0080", "Volume Pool"),
                CH_MediaType = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0081", "Media Type"),
                CH_MediaDateTime = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0082", "Media Date/Time"),
                CH_Multiplexing = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0083", "Multiplexing"),
                CH_Imported = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0084", "Imported"),
                CH_MultipleRL = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0085", "Multiple Retention Levels"),

                CH_Sort = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0087", "Sort"),
		CH_MediaServer = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0088", "Media Server"),
                CH_Remainder = ResourceTranslator.
                	translateDefaultBundle("JnBrptCH0089", "Remainder"),
                CH_Blockmap = ResourceTranslator.
                        translateDefaultBundle("JnBrptCH0090", "Blockmap"),
                CH_MediaSummaryHeading = ResourceTranslator.
                        translateDefaultBundle("JnBrptCH0091", ""),
                CH_MasterServer = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0092", "Master Server"),
        	CH_Slot = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0093", "Slot"),
        	CH_AssignedDate = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0094", "Assigned Date"),
        	CH_ExpirationDate = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0095", "Expiration Date"),
        	CH_LastMNTDate = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0097", "Last Mounted Date"),
        	CH_LastSID = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0098", "Last SID"),
        	CH_RequestedDate = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0099", "Requested Date"),
        	CH_Location = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0100", "Location"),
        	CH_SessionID = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0101", "Session ID"),
        	CH_ErrorDescription = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0102", "Error Description"),
        	CH_Created = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0103", "Created"),
		CH_Vault = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0104", "Vault"),
		CH_VolumeGroup = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0105", "Volume Group"),
		CH_Totals = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0106", "TOTALS"),
		CH_Volumes = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0107", "Volumes"),
		CH_VolumesInRobot = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0108", "Volumes in Robot"),
		CH_VolumesInVault = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0109", "Volumes in Vault"),
		CH_NBUCatalog = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0110", "Netbackup Catalog"),
		CH_AddonVolume = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0111", "Addon Volume"),

                CH_Unassigned = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0112", "Unassigned"),
		CH_OtherVolume = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0113", "Other Volume"),
		CH_Media = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0114", "Media"),
		CH_For_this_session = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0115", " (for this session)"),
		CH_Not_for_this_session = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0116", " (not for this session)"),
		CH_Partial = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0117", "Partial?"),
		CH_ContainerID = ResourceTranslator.
			translateDefaultBundle("JnBrptCH0118", "Container ID"),
		CH_ReturnDate = ResourceTranslator.
                        translateDefaultBundle("JnBrptCH0119", "Return Date"),
		CH_RobotNumber = ResourceTranslator.
                        translateDefaultBundle("JnBrptCH0120", "Robot Number");

        /* TT = Tool Tip
        */
        public static final String
                TT_Help                   = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_001", "Help"),
                TT_New_Report             = ResourceTranslator.
                                                translateDefaultBundle("JnBrptTT_002", "New Report"),
                TT_Append_master_server   = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_003", "Append Server to List of Master Servers"),
                TT_Run_report             = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_004", "Run the Selected Report"),
                TT_Stop_report            = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_005", "Stop Running the Selected Report"),
                TT_View_status            = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_006", "Status of Backups"),
                TT_Client_backups         = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_007", "Details of Client Backups"),
                TT_View_problems          = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_008", "Problems"),
                TT_View_all_log_entries   = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_009", "All Log Entries"),
                TT_View_media_lists       = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_010", "Media Lists"),
                TT_View_media_contents    = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_011", "Media Contents"),
                TT_View_images_on_media   = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_012", "Images on Media"),
                TT_View_media_logs        = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_013", "Media Logs"),
                TT_View_media_summary     = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_014", "Media Summary"),
                TT_View_media_written     = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_015", "Media Written"),
                TT_Type1                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_016", "Click for status of backups report"),
                TT_Type2                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_017", "Click for backup report for a client"),
                TT_Type3                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_018", "Click for backup problems"),
                TT_Type4                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_019", "Click for all log entries report"),
                TT_Type5                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_020", "Click for media lists"),
                TT_Type6                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_021", "Click for media contents"),
                TT_Type7                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_022", "Click for images on media"),
                TT_Type8                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_023", "Click for media logs"),
                TT_Type9                  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_024", "Click for media summary"),
                TT_Type10                 = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_025", "Click for media written"),
                TT_EditTimeSettings       = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_026", "Edit Default Time Settings"),
                TT_TroubleShootingGuide   = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_027", "Troubleshooter"),
                TT_PrintReport            = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_028", "Print Report"),
                TT_SaveReport             = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_030", "Save This Report"),

                TT_PreviousReport         = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_035", "Previous Report"),
                TT_NextReport             = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_036", "Next Report"),
                TT_SetStateShow           = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_037", "Set State to Show"),
                TT_SetStateHide           = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_038", "Set State to Hide"),

        	TT_AscendingSort	  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_039", "Sort Ascending "),
        	TT_DescendingSort         = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_040", "Sort Descending"),
        	TT_EditDateTime           = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_041", "Edit Date/Time using calendar dialog"),
		TT_Type11		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_042", "Click for media going off-site reports"),
		TT_Type12		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_043", "Click for media coming on-site reports"),
		TT_Type13		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_044", "Click for inventory reports"),
		TT_Type14		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_045", "Click for non-vaulted images report"),
		TT_Type15		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_046", "Click for recovery report"),
		TT_Type16		  = ResourceTranslator.
						translateDefaultBundle("JnBrptTT_047", "Click for lost media report");

	/**
	 * Image locations go through the bundle just like text, so a locale can point at a different
	 * file. The value is a slash-separated path that starts at the vrts package folder, not a
	 * file-system path.
	 */
	public static final String 
		GF_Time = ResourceTranslator.translateDefaultBundle(  "JnBrptGF0001", "vrts/nbu/admin/reports2/images/TimeSettingS.gif");
	/**
	 * This URL is built once, while the interface initializes, from the translated path above, not
	 * from the English default. It must stay declared after GF_Time. A simple-name forward
	 * reference in a field initializer does not compile, and a qualified read of a field whose
	 * initializer has not yet run yields null.
	 */
	public static final java.net.URL 
		URL_GF_Time = Util.getURL(GF_Time);
	
	/* Refresh */
	public static final String 
		GF_Refresh = ResourceTranslator.translateDefaultBundle(  "JnBrptGF0011", 
			"vrts/nbu/images/refreshs.gif");
	/**
	 * This follows the same pattern as URL_GF_Time, but the image is in the vrts/nbu/images
	 * folder, outside this package's own images folder.
	 */
	public static final java.net.URL 
		URL_GF_Refresh = Util.getURL(GF_Refresh);
	
	
	/* Gs/Gl = Report Type Small/Large Graphics
	*/
	public static final String
                Gs_BackupStatus         = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0001", "vrts/nbu/admin/reports2/images/BackupStatusS.gif");
	/**
	 * Each of the ten report types from Backup Status to Media Written has a small image (Gs_,
	 * file name ending in S.gif) and a large one (Gl_, ending in L.gif), and each image has its
	 * own key and its own URL field. The key suffixes run from 0001 to 0010 in the same order as
	 * the ST_ titles, TT_Type1 to TT_Type10 and LB_Type1 to LB_Type10, so adding a report type
	 * means adding an entry in each of these groups.
	 */
	public static final URL
        	URL_Gs_BackupStatus     = Util.getURL(Gs_BackupStatus);
	/**
	 * A large image shares its key number with the small one (Gl0001 pairs with Gs0001), and only
	 * the Gs/Gl prefix differs. Keep the pairing when adding a type.
	 */
	public static final String
                Gl_BackupStatus         = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0001", "vrts/nbu/admin/reports2/images/BackupStatusL.gif");
	/**
	 * Like every URL field here, this value depends on the translated path. A translation that
	 * changes the file name changes this URL as well.
	 */
	public static final URL
	        URL_Gl_BackupStatus     = Util.getURL(Gl_BackupStatus);

	/**
	 * Client Backups is report type two, so its image keys end in 0002. Its other text sits at
	 * matching offsets: TT_Client_backups (JnBrptTT_007), TT_Type2 (JnBrptTT_017),
	 * LB_ClientBackups (JnBrptLB0035) and LB_Type2 (JnBrptLB0046). For report n the numbers are
	 * TT_ 005+n and 015+n, and LB 0033+n and 0044+n, so n = 2 gives 007, 017, 0035 and 0046.
	 */
	public static final String
                Gs_ClientBackups        = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0002", "vrts/nbu/admin/reports2/images/ClientBackupsS.gif");
	/**
	 * The URL is computed once, while the interface initializes, from whatever path the
	 * JnBrptGs0002 lookup returned. Because the field is final it is never recomputed, so a bundle
	 * or locale change made later in the same run reaches neither this URL nor the path it came
	 * from.
	 */
	public static final URL
	        URL_Gs_ClientBackups    = Util.getURL(Gs_ClientBackups);
	/**
	 * The large image pairs with Gs_ClientBackups through the shared 0002 number, and its default
	 * path differs only by the L before .gif. The two keys are looked up independently, so a
	 * locale that renames the file for one size and not the other leaves the pair pointing at
	 * differently named files.
	 */
	public static final String
	        Gl_ClientBackups        = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0002", "vrts/nbu/admin/reports2/images/ClientBackupsL.gif");
	/**
	 * Declared with the imported URL type, while URL_GF_Time and URL_GF_Refresh spell out
	 * java.net.URL; both forms name the same class, so either may be used when adding a field. The
	 * field name is the path field's name with URL_ in front, the pattern every image field here
	 * follows.
	 */
	public static final URL
	        URL_Gl_ClientBackups    = Util.getURL(Gl_ClientBackups);

	/**
	 * Problems is report type three. With n = 3 the related keys are JnBrptTT_008
	 * (TT_View_problems), JnBrptTT_018 (TT_Type3), JnBrptLB0036 (LB_ProblemsWithBackups, whose
	 * default is only "Problems") and JnBrptLB0047 (LB_Type3). The title ST_Problems carries its
	 * own mnemonic in "Problems|P", which is a separate lookup from the image and from these keys.
	 */
	public static final String
                Gs_Problems             = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0003", "vrts/nbu/admin/reports2/images/ProblemsS.gif");
	/**
	 * Util.getURL receives the path exactly as translated, with no check in this interface.
	 * Whatever it returns for a path that names no resource is decided inside Util, and that
	 * result becomes this field's value for the rest of the run.
	 */
	public static final URL
	        URL_Gs_Problems         = Util.getURL(Gs_Problems);
	/**
	 * Large image for report three, key JnBrptGl0003, default ProblemsL.gif. Like every Gl_ path,
	 * its default differs from the Gs_ one only in the last letter before the extension, so
	 * ProblemsS.gif and ProblemsL.gif share the same images folder.
	 */
	public static final String
                Gl_Problems             = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0003", "vrts/nbu/admin/reports2/images/ProblemsL.gif");
	/**
	 * Counting every pair, there are eighteen Gs_ URLs and ten Gl_ URLs, so a large image exists
	 * only for report numbers 0001 to 0010. The ten Gl_ URLs stand in the same report order as the
	 * first ten Gs_ ones.
	 */
	public static final URL
	        URL_Gl_Problems         = Util.getURL(Gl_Problems);

	/**
	 * All Log Entries is report type four. With n = 4 the related keys are JnBrptTT_009
	 * (TT_View_all_log_entries), JnBrptTT_019 (TT_Type4, "Click for all log entries report"),
	 * JnBrptLB0037 (LB_AllLogEntries) and JnBrptLB0048 (LB_Type4). The default file name joins the
	 * three words in camel case, AllLogEntriesS.gif, as the field name does.
	 */
	public static final String
                Gs_AllLogEntries        = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0004", "vrts/nbu/admin/reports2/images/AllLogEntriesS.gif");
	/**
	 * A second read of this field during one run gives the same URL object, since the field is
	 * final and assigned once. Only a fresh initialization of the interface, as in a new run,
	 * evaluates the lookup again.
	 */
	public static final URL
	        URL_Gs_AllLogEntries    = Util.getURL(Gs_AllLogEntries);
	/**
	 * Key JnBrptGl0004 pairs with JnBrptGs0004 above. Within each report block the fields run
	 * small path, small URL, large path, large URL, so every URL sits directly below the one path
	 * it reads. A new report type should copy that four-field layout.
	 */
	public static final String
                Gl_AllLogEntries        = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0004", "vrts/nbu/admin/reports2/images/AllLogEntriesL.gif");
	/**
	 * Reads only Gl_AllLogEntries. No URL field here reads another URL field or another report's
	 * path, so editing one report's entries cannot change another report's images.
	 */
	public static final URL
	        URL_Gl_AllLogEntries    = Util.getURL(Gl_AllLogEntries);

	/**
	 * Media Lists is report type five, the first of the six types from Media Lists to Media
	 * Written that follow the four backup and log reports. With n = 5 the related keys are
	 * JnBrptTT_010, JnBrptTT_020, JnBrptLB0038 and JnBrptLB0049. LB_Type5 describes it as
	 * information about the removable media allocated for backups.
	 */
	public static final String
                Gs_MediaLists           = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0005", "vrts/nbu/admin/reports2/images/MediaListsS.gif");
	/**
	 * Built from the translated JnBrptGs0005 path, not from the English default written above; the
	 * default reaches Util.getURL only when the lookup returns it.
	 */
	public static final URL
	        URL_Gs_MediaLists       = Util.getURL(Gs_MediaLists);
	/**
	 * Large Media Lists image under JnBrptGl0005. The default path is relative, beginning with
	 * vrts/ and no leading slash. A translated value written in another form is handed to
	 * Util.getURL as it stands, because nothing here rewrites it.
	 */
	public static final String
                Gl_MediaLists           = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0005", "vrts/nbu/admin/reports2/images/MediaListsL.gif");
	/**
	 * Fifth large-image URL. All these URL fields are evaluated in the same pass as the strings,
	 * so a slow or throwing lookup for any one of them delays or blocks access to every looked-up
	 * constant in the interface, including unrelated labels.
	 */
	public static final URL
	        URL_Gl_MediaLists       = Util.getURL(Gl_MediaLists);

	/**
	 * Media Contents is report type six. With n = 6 the related keys are JnBrptTT_011,
	 * JnBrptTT_021, JnBrptLB0039 and JnBrptLB0050. It is the report named by
	 * ERROR_Specify_Media_ID, which requires a Media ID. LB_MediaContentsWarningMessage holds its
	 * notice that the report reads the selected media, which must be in a robotic library or
	 * standalone drive.
	 */
	public static final String
                Gs_MediaContents        = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0006", "vrts/nbu/admin/reports2/images/MediaContentsS.gif");
	/**
	 * Sixth small-image URL. The ST_Media_Contents title "Media Contents|C" and this image come
	 * from separate lookups, so a locale can rename the report without touching its picture, and
	 * the reverse.
	 */
	public static final URL
	        URL_Gs_MediaContents    = Util.getURL(Gs_MediaContents);
	/**
	 * Large Media Contents image, key JnBrptGl0006. The Gl keys run from 0001 to 0010 without
	 * gaps. The CH_ and LB_ keys have gaps: there is no JnBrptCH0006 or JnBrptLB0010, for
	 * instance.
	 */
	public static final String
                Gl_MediaContents        = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0006", "vrts/nbu/admin/reports2/images/MediaContentsL.gif");
	/**
	 * Derived exactly as URL_Gs_MediaContents is, from its own path. The small and large URLs of
	 * one report share nothing except the report number in their keys.
	 */
	public static final URL
	        URL_Gl_MediaContents    = Util.getURL(Gl_MediaContents);

	/**
	 * Images on Media is report type seven. With n = 7 the related keys are JnBrptTT_012,
	 * JnBrptTT_022, JnBrptLB0040 and JnBrptLB0051. Its LB_Type7 description reads only "Contents
	 * of the media", while LB_Type6 for Media Contents speaks of reading the volume directly. The
	 * two descriptions are separate keys and can be worded apart.
	 */
	public static final String
                Gs_ImagesOnMedia        = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0007", "vrts/nbu/admin/reports2/images/ImagesOnMediaS.gif");
	/**
	 * Seventh small-image URL, computed once from the JnBrptGs0007 result. The field name and the
	 * ST_Images_on_Media title spell the words differently, in camel case here and with
	 * underscores there, so a text search for one form will not find the other.
	 */
	public static final URL
	        URL_Gs_ImagesOnMedia    = Util.getURL(Gs_ImagesOnMedia);
	/**
	 * Key JnBrptGl0007 pairs with JnBrptGs0007. If the two defaults were swapped, the large
	 * picture would show where the small one belongs, because nothing in this interface checks
	 * which file is which.
	 */
	public static final String
                Gl_ImagesOnMedia        = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0007", "vrts/nbu/admin/reports2/images/ImagesOnMediaL.gif");
	/**
	 * Unlike WIZARD_IMAGE in the volume wizard constants, which holds an Image made by
	 * Util.getImage, this field holds only the URL. That leaves the choice of when to build an
	 * Image to whoever reads it.
	 */
	public static final URL
	        URL_Gl_ImagesOnMedia    = Util.getURL(Gl_ImagesOnMedia);

	/**
	 * Media Logs is report type eight. With n = 8 the related keys are JnBrptTT_013
	 * (TT_View_media_logs), JnBrptTT_023 (TT_Type8), JnBrptLB0041 (LB_MediaLogs) and JnBrptLB0052
	 * (LB_Type8, media errors and informational messages recorded in the error catalog).
	 */
	public static final String
                Gs_MediaLogs            = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0008", "vrts/nbu/admin/reports2/images/MediaLogsS.gif");
	/**
	 * Eighth small-image URL, which reads Gs_MediaLogs by simple name. Renaming the path field
	 * means renaming this reference in the same edit, or the interface no longer compiles.
	 */
	public static final URL
	        URL_Gs_MediaLogs        = Util.getURL(Gs_MediaLogs);
	/**
	 * Large image, key JnBrptGl0008. The title ST_Media_Logs uses mnemonic L ("Media Logs|L"),
	 * which is unrelated to the L that marks large image file names.
	 */
	public static final String
                Gl_MediaLogs            = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0008", "vrts/nbu/admin/reports2/images/MediaLogsL.gif");
	/**
	 * Eighth large-image URL. The small-image numbers 0011 to 0018 are already used, while the
	 * large ones stop at 0010. A new Gs/Gl pair that must share one number on both prefixes
	 * therefore has to start at 0019.
	 */
	public static final URL
	        URL_Gl_MediaLogs        = Util.getURL(Gl_MediaLogs);

	/**
	 * Media Summary is report type nine. With n = 9 the related keys are JnBrptTT_014,
	 * JnBrptTT_024, JnBrptLB0042 and JnBrptLB0053. LB_Type9 describes a summary of active and
	 * non-active volumes according to expiration date.
	 */
	public static final String
                Gs_MediaSummary         = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0009", "vrts/nbu/admin/reports2/images/MediaSummaryS.gif");
	/**
	 * The picture for Media Summary is fixed at the first use of the interface. Since this field
	 * cannot be reassigned, choosing a different picture per session or per server would need a
	 * separate field.
	 */
	public static final URL
	        URL_Gs_MediaSummary     = Util.getURL(Gs_MediaSummary);
	/**
	 * Large image, key JnBrptGl0009, default MediaSummaryL.gif beside MediaSummaryS.gif in the
	 * reports2 images folder. ST_Media_Summary uses mnemonic S ("Media Summary|S"), which is
	 * unrelated to the S that marks small images.
	 */
	public static final String
                Gl_MediaSummary         = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0009", "vrts/nbu/admin/reports2/images/MediaSummaryL.gif");
	/**
	 * Ninth large-image URL. Like each Gl_ URL, it has a Gs_ partner under the same report number,
	 * 0009 here.
	 */
	public static final URL
	        URL_Gl_MediaSummary     = Util.getURL(Gl_MediaSummary);

	/**
	 * Media Written is the tenth and last numbered report. With n = 10 the related keys are
	 * JnBrptTT_015, JnBrptTT_025, JnBrptLB0043 and JnBrptLB0054, the final key in each of those
	 * four runs. LB_Type10 describes media used for backups within a specified time period.
	 */
	public static final String
                Gs_MediaWritten         = ResourceTranslator.
			translateDefaultBundle("JnBrptGs0010", "vrts/nbu/admin/reports2/images/MediaWrittenS.gif");
	/**
	 * Tenth small-image URL and the last one with a large partner. Every small image declared
	 * after this one, from Gs0011 to Gs0018, stands alone.
	 */
	public static final URL
	        URL_Gs_MediaWritten     = Util.getURL(Gs_MediaWritten);
	/**
	 * Key JnBrptGl0010 is the highest large-image key, and MediaWrittenL.gif is the last large
	 * default path.
	 */
	public static final String
                Gl_MediaWritten         = ResourceTranslator.
			translateDefaultBundle("JnBrptGl0010", "vrts/nbu/admin/reports2/images/MediaWrittenL.gif");
	/**
	 * Last of the twenty URLs for the ten numbered report types, two per type. Only single-size
	 * vault images follow it.
	 */
	public static final URL
	        URL_Gl_MediaWritten     = Util.getURL(Gl_MediaWritten);


	/**
	 * The vault report images come in one size only and are named with a _16 suffix instead of S
	 * or L. None of them has a Gl_ field, so any lookup of a large image by report type has no
	 * entry for these reports.
	 */
	public static final String
	        Gs_VaultReports 	= ResourceTranslator.
			translateDefaultBundle("JnBrptGs0011","vrts/nbu/admin/reports2/images/NB_VaultReport_16.gif");
	/**
	 * URL for the image under key JnBrptGs0011, whose default file NB_VaultReport_16.gif sits in
	 * the same reports2 images folder as the numbered report images. The vault group's heading
	 * text is LB_VaultReports (JnBrptLB0138, "Vault Reports"), a separate key from this path.
	 */
	public static final URL
	        URL_Gs_VaultReports     = Util.getURL(Gs_VaultReports);

	/**
	 * Keys Gs0012 to Gs0018 continue the same numbering. The order of these fields differs from
	 * the order of TT_Type11 to TT_Type16 (off-site, on-site, inventory, non-vaulted, recovery,
	 * lost), so nothing can rely on the two lists lining up by position.
	 */
	public static final String
                Gs_NonVaultedImagesReport=ResourceTranslator.
	        	translateDefaultBundle("JnBrptGs0012","vrts/nbu/admin/reports2/images/NB_ReportsException_16.gif");
	/**
	 * Built from the JnBrptGs0012 path, whose default file is NB_ReportsException_16.gif, named
	 * for exceptions rather than non-vaulted images, so searching the images folder by the field's
	 * wording will not find it. The matching text is TT_Type14 (JnBrptTT_045) and
	 * LB_NonVaultedImages (JnBrptLB0154), with its description at LB0160. LB_Exception (LB0144)
	 * carries the word Exception that the file name uses.
	 */
	public static final URL
		URL_Gs_NonVaultedImagesReport 	= Util.getURL(    Gs_NonVaultedImagesReport  );

	/**
	 * Inventory image, key JnBrptGs0013, default NB_ReportsInventory_16.gif. Its tooltip is
	 * TT_Type13 (JnBrptTT_044, "Click for inventory reports") and its label is LB_Inventory
	 * (JnBrptLB0141), with LB_Inventory_Description at LB0157. LB_VaultInventory,
	 * LB_OffsiteInventory and LB_AllMediaInventory (LB0151 to LB0153) also contain the word
	 * Inventory but are separate keys.
	 */
	public static final String
		Gs_InventoryReports	= ResourceTranslator.	
	        	translateDefaultBundle("JnBrptGs0013","vrts/nbu/admin/reports2/images/NB_ReportsInventory_16.gif");
	/**
	 * For Inventory (13) and Recovery (15) the image key number equals the TT_Type number. For the
	 * other vault images it does not; for example, Gs0016 goes with TT_Type11, and Gs0012 goes
	 * with TT_Type14.
	 */
	public static final URL
		URL_Gs_InventoryReports= Util.getURL(  Gs_InventoryReports  );

	/**
	 * Lost Media image, key JnBrptGs0014, default NB_ReportsLost_16.gif. Its text is TT_Type16
	 * (JnBrptTT_047), the last vault tooltip, and LB_LostMedia (JnBrptLB0143). Its description at
	 * LB0159 speaks of off-site media whose expiration or requested date has passed.
	 */
	public static final String
                Gs_LostMediaReports = ResourceTranslator.	
	        	translateDefaultBundle("JnBrptGs0014","vrts/nbu/admin/reports2/images/NB_ReportsLost_16.gif");
	/**
	 * Lost Media's image key 0014 and its tooltip number 16 are two apart. Its URL field name says
	 * LostMediaReports while the label field says LostMedia, so names must be copied exactly when
	 * looking them up.
	 */
	public static final URL
	        URL_Gs_LostMediaReports = Util.getURL(  Gs_LostMediaReports    );

	/**
	 * Recovery image, key JnBrptGs0015, default NB_ReportsRecovery_16.gif. The matching text is
	 * TT_Type15 (JnBrptTT_046), LB_Recovery (JnBrptLB0142) and LB_Recovery_Description (LB0158),
	 * which describes media required for restores between a given set of dates.
	 */
	public static final String
		Gs_RecoveryReports = ResourceTranslator.	
	        	translateDefaultBundle("JnBrptGs0015","vrts/nbu/admin/reports2/images/NB_ReportsRecovery_16.gif");
	/**
	 * The vault path fields mix singular and plural endings. Gs_ContainerInventoryReport and
	 * Gs_NonVaultedImagesReport end in Report, while this field and the other five end in Reports,
	 * so the URL names follow the same mix.
	 */
	public static final URL
	        URL_Gs_RecoveryReports = Util.getURL(  Gs_RecoveryReports   );

	/**
	 * Off-site image, key JnBrptGs0016, default NB_ReportsOffsite_16.gif. Its text is TT_Type11
	 * (JnBrptTT_042), the first vault tooltip, plus LB_MediaGoing (JnBrptLB0139) and
	 * LB_MediaGoing_Description (LB0155), about tapes ejected from the robot for transport
	 * off-site. Key 0016 and tooltip 11 are five apart.
	 */
	public static final String
		Gs_MediaGoingOffsiteReports	=  ResourceTranslator.	
	        	translateDefaultBundle("JnBrptGs0016","vrts/nbu/admin/reports2/images/NB_ReportsOffsite_16.gif");
	/**
	 * The initializer wraps onto the next line but is still one declaration, and the URL comes
	 * from Gs_MediaGoingOffsiteReports as in the one-line declarations. The field name writes
	 * Offsite as one word, matching the default file name, while the label text writes Off-site.
	 */
	public static final URL
	        URL_Gs_MediaGoingOffsiteReports
	                                        = Util.getURL(Gs_MediaGoingOffsiteReports);

	/**
	 * On-site image, key JnBrptGs0017, default NB_ReportsOnsite_16.gif. Its text is TT_Type12
	 * (JnBrptTT_043), LB_MediaComing (JnBrptLB0140) and LB_MediaComing_Description (LB0156), about
	 * tapes requested back from the off-site vault. The going and coming entries sit next to each
	 * other in each of these key runs: Gs 0016 and 0017, TT_Type 11 and 12, LB 0139 and 0140.
	 */
	public static final String
		Gs_MediaComingOnsiteReports 	= ResourceTranslator.
	        	translateDefaultBundle("JnBrptGs0017","vrts/nbu/admin/reports2/images/NB_ReportsOnsite_16.gif");
	/**
	 * Nothing here stops the off-site and on-site keys from being translated to the same file. In
	 * that case the two URLs would name the same location and both reports would show one picture.
	 */
	public static final URL
	        URL_Gs_MediaComingOnsiteReports = Util.getURL(  Gs_MediaComingOnsiteReports    );
		
	/**
	 * Container Inventory image, key JnBrptGs0018, the highest small-image key. Its label is
	 * LB_ContainerInventory (JnBrptLB0170), numbered after LB_ApplyToAllReports (LB0169), with its
	 * description at LB0171. None of TT_Type11 to TT_Type16 mentions containers, so no numbered
	 * tooltip key pairs with this image.
	 */
	public static final String
		Gs_ContainerInventoryReport = ResourceTranslator.	
	        	translateDefaultBundle("JnBrptGs0018","vrts/nbu/admin/reports2/images/NB_ReportsContainerInventory_16.gif");
	/**
	 * Last field assigned from an image path. The LBc_, LB_, FMT_ and ERROR_ groups that follow
	 * contain no URLs, so every image URL is set before any of those strings is looked up.
	 */
	public static final URL
	        URL_Gs_ContainerInventoryReport = Util.getURL(  Gs_ContainerInventoryReport    );

	/* Labels
         */
	public static final String
                LBc_Report_Type = ResourceTranslator.
                        translateDefaultBundle("JnBrptLBc006", "Report Type:"),
                LBc_Profile = ResourceTranslator.
                        translateDefaultBundle("JnBrptLBc013", "Profile:"),
                LBc_SessionID = ResourceTranslator.
                        translateDefaultBundle("JnBrptLBc014", "Session ID:"),
                LBc_ReportType = ResourceTranslator.
                        translateDefaultBundle("JnBrptLBc015", "Report Type:"),
		LBc_SkipMedia = ResourceTranslator.
			translateDefaultBundle( "JnBrptLBc016", "Skip Media requested for return, up to :"),
                LBc_ContainedID = ResourceTranslator.
                        translateDefaultBundle( "JnBrptLBc017", "Container ID:"),
		LBc_Period = ResourceTranslator.
                        translateDefaultBundle( "JnBrptLBc018", "Period:");

        /**
         * LB_All, LB_ALL and LB_all are three separate keys, one for each letter case, so each
         * case can be translated on its own. Some labels end in '|' plus one letter (for example
         * "Specific time span|S"), and LB_Verbose_listing and LB_Verbose hold the same words with
         * and without that suffix. The suffix is part of the stored value, so such pairs must be
         * edited together. The state labels from LB_Froze to LB_Expired each end in a space, so
         * joining two of them gives "Frozen Full " without adding a separator; a translation that
         * drops the space runs the words together. LB_Space is a plain literal that is never
         * looked up, while LB_Empty goes through the bundle with an empty default. LB_Type1 to
         * LB_Type10 use keys LB0045 to LB0054 in report order.
         */
        public static final String
                LB_All = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0001", "All"),
                LB_ALL = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0002", "ALL"),
                LB_all = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0003", "all"),

                LB_Verbose_listing = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0004", "Verbose Listing"),

                LB_DefaultTimeSettings = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0005", "Default Time Settings"),
                LB_DefaultTimeSpan = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0006", "Default Time Span"),
                LB_Specific_time_span = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0007", "Specific time span|S"),
                LB_hours = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0008", "hours"),
                LB_days = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0009", "days"),
                LB_DefaultEndTime = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0012", "Default End Time"),
                LB_Specific_time = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0013", "Specific time|T"),
                LB_Current_time = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0014", "Current time|N"),

                LB_ReportSettings = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0015", "Report Settings"),
                LB_Between = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0016", "Between:"),
                LB_and = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0017", "and:"),
                LB_CurrentTime = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0018", "Current Time|C"),
                LB_Server = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0019", "Media Server:"),
                LB_Client = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0020", "Client:"),
                LB_JobID = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0021", "Job ID:"),
                LB_MediaID = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0022", "Media ID:"),
                LB_Verbose = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0023", "Verbose Listing|B"),
                LB_VolumePool = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0024", "Volume pool:"),
                LB_Calendar = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0031", "Calendar"),
                LB_Running = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0032", "Running the report..."),

                LB_Reports = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0033", "Reports"),
                LB_BackupStatus = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0034", "Status of Backups"),
                LB_ClientBackups = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0035", "Client Backups"),
                LB_ProblemsWithBackups = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0036", "Problems"),
                LB_AllLogEntries = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0037", "All Log Entries"),

                LB_MediaLists = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0038", "Media Lists"),
                LB_MediaContents = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0039", "Media Contents"),
                LB_ImagesOnMedia = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0040", "Images on Media"),
                LB_MediaLogs = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0041", "Media Logs"),
                LB_MediaSummary = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0042", "Media Summary"),
                LB_MediaWritten = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0043", "Media Written"),
                LB_Type1 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0045", "Status and error information on backups completed within a specified time period"),
                LB_Type2 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0046", "Detailed information on client backups completed within a specified time period"),
                LB_Type3 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0047", "Problems logged by the server during a specified time period"),
                LB_Type4 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0048", "All entries logged within a specific time period"),
                LB_Type5 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0049", "Information about the removable media that has been allocated for backups"),
                LB_Type6 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0050", "Contents of a volume read directly from the media and backup headers"),
                LB_Type7 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0051", "Contents of the media"),
                LB_Type8 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0052", "Media errors and informational messages recorded in the error catalog"),
                LB_Type9 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0053", "Summary of active and non-active volumes according to expiration date"),
                LB_Type10 = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0054", "Media used for backups within a specified time period"),

                // Not translated; always a single space.
                LB_Space = " ",

		LB_Empty = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0078", ""),

                LB_InitializingReports = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0079", "Initializing Reports..."),

                LB_All_Media_Servers = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0084", "<All Media Servers>"),
                LB_All_Volume_Pools = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0085", "<All Volume Pools>"),
                LB_All_Media_IDs = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0087", "<All Media IDs>"),
                LB_All_Clients = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0088", "<All Clients>"),
                LB_Regular = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0114", "Regular"),
                LB_Import = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0115", "Imported"),
                LB_PreImport = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0116", "Pre-Imported"),
                LB_BackupExec = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0117", "Backup-Exec"),
                LB_Unknown = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0118", "Unknown"),

                LB_Froze = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0120", "Frozen "),
                LB_Suspended = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0121", "Suspended "),
                LB_Full = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0122", "Full "),
                LB_MultRetLevel = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0123", "Multiple Retention Levels "),
                LB_Imported = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0124", "Imported "),
                LB_Active = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0125", "Active "),
                LB_Multiplexed = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0126", "Multiplexed "),
                LB_Expired = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0127", "Expired "),

                // OTHER...
                LB_TIR = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0135", "TIR"),
                LB_MediaContentsWarningMessage = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0136", "This report is generated by reading the selected Media. Make sure the media are available in the robotic library or standalone drive and press OK to run the report."),
                LB_VaultReports = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0138", "Vault Reports"),
                LB_MediaGoing = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0139", "Media Going Off-site"),
                LB_MediaComing = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0140", "Media Coming On-site"),
                LB_Inventory = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0141", "Inventory"),
                LB_Recovery = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0142", "Recovery"),
                LB_LostMedia = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0143", "Lost Media"),
                LB_Exception = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0144", "Exception Reports"),
		LB_PickListRobot = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0145", "Picking List for Robot"),
		LB_DistListVault =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0146", "Distribution List for Vault"),
    		LB_DetailDistListVault =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0147", "Detailed Distribution List for Vault"),
   		LB_SummaryDistListVault =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0148", "Summary Distribution List for Vault"),
    		LB_DistListRobot =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0149", "Distribution List for Robot"),
		LB_PickListVault =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0150", "Picking List for Vault"),
		LB_VaultInventory =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0151", "Vault Inventory"),
		LB_OffsiteInventory =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0152", "Off-site Inventory"),
        	LB_AllMediaInventory =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0153", "All Media Inventory"),
		LB_NonVaultedImages =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0154", "Non-vaulted Images"),
		LB_MediaGoing_Description =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0155", "Tapes that have been ejected from the robot and will be transported off-site."),
		LB_MediaComing_Description =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0156","Tapes that are being requested back from the off-site vault."),
		LB_Inventory_Description = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0157","Tapes that are with vault-offsite and with vault volume pool (on-site)."),

		LB_Recovery_Description = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0158","Media that are required for restores between a given set of dates."),

		LB_LostMedia_Description = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0159","Media with the off-site whose expiration or requested date has passed."),
		LB_NonVaultedImages_Description = ResourceTranslator.
                        translateDefaultBundle("JnBrptLB0160","Images and media that failed in duplication or vaulting process."),
		LB_INFO = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0161","Info"),
		LB_WARNING = ResourceTranslator.
			translateDefaultBundle( "JnBrptLB0162","Warning"),
		LB_ERROR = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0163", "Error"),
		LB_GENERAL = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0164", "General"),
		LB_BACKUP = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0165","Backup"),
		LB_BACKSTAT = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0166","BackStat"),

                 LB_DaysAgo = ResourceTranslator.
                   translateDefaultBundle("JnBrptLB0167","days ago"),
                   LB_EarliestAvailable = ResourceTranslator.
                   translateDefaultBundle("JnBrptLB0168","Earliest available|L"),
                   LB_ApplyToAllReports = ResourceTranslator.
					translateDefaultBundle("JnBrptLB0169","Apply to all reports|A"),
		LB_ContainerInventory   = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0170","Container Inventory"),
		LB_ContainerInventory_Description =ResourceTranslator.
			translateDefaultBundle("JnBrptLB0171","Containers that are with vault-offsite and with vault on-site."),
		LB_to = ResourceTranslator.
			translateDefaultBundle("JnBrptLB0172","to");
 
 
	/* Footer/Header Formats
	*/
	public static final String
                FMT_HDR_From            = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0003", "From: {0} "), 			// {startTime}
	        FMT_HDR_To              = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0004", "To: {0} "), 			// {endTime}

	        FMT_HDR_MediaServer     = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0005", "Media Server: {0} "), 	// {mediaServer}
                FMT_HDR_Client          = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0006", "Client: {0} "), 		// {hostname}
                FMT_HDR_JobID           = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0007", "Job ID: {0} "), 		// {jobID}
                FMT_HDR_on              = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0008", "{0} on {1}"), 			// 1: {timeDate}  2: {mediaServer}
 
                FMT_HDR_VolumePool      = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0009", "Volume Pool: {0} "), 	// {volPool}
                FMT_HDR_ProfileSession  = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0010","Profile: {0} Session: {1} "), //  1: {profile}   2: {session}

                FMT_HDR_MediaID         = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0011","Media ID: {0} "), 		// {mediaID}
                FMT_HDR_StartDays  	= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0012","Start Days: {0} "), 		// {startDays}
                FMT_HDR_EndDays		= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0013","End Days: {0} "), 		// {endDays}

		FMT_HDR_SkippedDays	= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0014","Skipped media requested upto {0} days ago "), //{skippmeddays}

                FMT_FTR_VltOutgoing     = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0015",	
			new StringBuffer(
			"Total {0,Number} Kilobytes in {1,Number} Volumes")	// {totalKBytes}   {totalVolumes}
                        .append("\n")
			.append("{2,Number} Kilobytes in {3,Number} Images for this Session") // {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
			.append("{4,Number} Images not for this Session").toString()	// {notThisSessionImages}
			),
                FMT_FTR_VltIncoming     = ResourceTranslator.
			translateDefaultBundle("JnBrptSS0016","Total {0} Volumes"), 		// {totalVolumes}

                FMT_FTR_VltInventory_AllInRobot = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0017","Total {0,number} Volumes, {1,number} Images, {2,number} Kilobytes in the Robot"),

                FMT_FTR_VltInventory_AllInVault = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0018","Total {0,number} Volumes, {1,number} Images, {2,number} Kilobytes in the Vault"),
		FMT_ContainerID		= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0019","Container ID: {0} "), 		 // {contId}
		FMT_FTR_VltContainerInventory= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0020","Total {0} Volumes in {1,number} Containers"), // {totalVolumes} {totalContainers}
        	FMT_FTR_VltContOutgoing    = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0021",
                        new StringBuffer(
                        "Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")// {totalKBytes}   {totalVolumes}
                        .append("\n")
                        .append("{3,Number} Kilobytes in {4,Number} Images for this Session") // {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
                        .append("{5,Number} Images not for this Session").toString() // {notThisSessionImages}
                        ),
        	FMT_FTR_VltContInventory_AllInVault = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0022","Total {0,number} Volumes in {3,number} Containers, {1,number} Images, {2,number} Kilobytes in the Vault"),
                FMT_FTR_VltContOutgoingWithNoneWarning = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0023",
                        new StringBuffer(
                        "Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")// {totalKBytes}   {totalVolumes}
                        .append("\n")
                        .append("{3,Number} Kilobytes in {4,Number} Images for this Session") // {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
                        .append("{5,Number} Images not for this Session")      // {notThisSessionImages}
                        .append("\n")
                        .append("Warning : None of the Volumes are in Containers").toString()
                      ),
		FMT_FTR_VltContOutgoingWithWarning=ResourceTranslator.
			translateDefaultBundle("JnBrptSS0024",
			new StringBuffer(
			"Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")// {totalKBytes}   {totalVolumes}
                        .append("\n")
			.append("{3,Number} Kilobytes in {4,Number} Images for this Session") // {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
			.append("{5,Number} Images not for this Session")      // {notThisSessionImages}
			.append("\n")
			.append("Warning : {6,Number} Volumes are not in Containers").toString()   // {notinContainers}
                      ),
		FMT_FTR_VltOutgoing_All_Media= 	ResourceTranslator.translateDefaultBundle("JnBrptSS0025",	
			new StringBuffer(
			"Total {0,Number} Kilobytes in {1,Number} Volumes")	// {totalKBytes}   {totalVolumes}
                        .append("\n")
			.append("{2,Number} Kilobytes in {3,Number} Images for this Session") // {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
			.append("{4,Number} Images not for this Session")	// {notThisSessionImages}
			.append("\n")
			.append("Total {5,Number} Images for all Volumes").toString()	// {AllMediaImages}
			),
		FMT_FTR_VltContOutgoing_All_Media= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0026",
			new StringBuffer(
			"Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")	// {totalKBytes}   {totalVolumes}
                        .append("\n")
			.append("{3,Number} Kilobytes in {4,Number} Images for this Session")	// {thisSessionKBytes} {thisSessionImages}
                        .append("\n")
			.append("{5,Number} Images not for this Session")	// {notThisSessionImages}
			.append("\n")
			.append("Total {6,Number} Images for all Volumes").toString()	// {AllMediaImages}
			),

		FMT_FTR_VltContOutgoingWithNoneWarningAllMedia= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0027",
			new StringBuffer(
			"Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")
                        .append("\n")
			.append("{3,Number} Kilobytes in {4,Number} Images for this Session")
                        .append("\n")
			.append("{5,Number} Images not for this Session")     
			.append("\n")
			.append("Total {6,Number} Images for all Volumes")	// {AllMediaImages}
			.append("\n")
			.append("Warning : None of the Volumes are in Containers").toString()
			),
                 FMT_FTR_VltContOutgoingWithWarningAllMedia = ResourceTranslator.
                        translateDefaultBundle("JnBrptSS0028",
                        new StringBuffer(
                        "Total {0,Number} Kilobytes in {1,Number} Volumes, in {2,Number} Containers")
                        .append("\n")
                        .append("{3,Number} Kilobytes in {4,Number} Images for this Session")
                        .append("\n")
                        .append("{5,Number} Images not for this Session")      
			.append("\n")
			.append("Total {7,Number} Images for all Volumes")	// {AllMediaImages}
			.append("\n")
                        .append("Warning : {6,Number} Volumes are not in Containers").toString()
                      ),
                FMT_ERROR_No_Report_Available	= ResourceTranslator.
			translateDefaultBundle("JnBrptSS0999","No report data available. (Status {0,number})");

	/**
	 * These messages take no arguments and are shown as stored. FMT_ERROR_No_Report_Available
	 * above is the form that adds a status number through a {0,number} placeholder, while
	 * ERROR_No_Report_Available is its plain counterpart, and changing the wording of one does not
	 * change the other. ERROR_Error_while_parsing ends in a newline, so anything appended after it
	 * starts on a new line. The session message states the rule it reports: the Session ID must be
	 * an integer above zero, so 1 passes, and 0 and -3 do not.
	 */
	public static final String 
		ERROR_Specify_Media_ID = ResourceTranslator.translateDefaultBundle( "JnBERrpt0005", "Error - must specify Media ID for Media Contents report"),
		ERROR_No_Report_Available = ResourceTranslator.translateDefaultBundle( "JnBERrpt0011", "No report data available."),
		ERROR_Error = ResourceTranslator.translateDefaultBundle( "JnBERrpt0012", "Error"),
		ERROR_Error_invalid_server_name = ResourceTranslator.translateDefaultBundle( "JnBERrpt0014", "Invalid server name specified"),
		ERROR_Error_invalid_client_name = ResourceTranslator.translateDefaultBundle( "JnBERrpt0015", "Invalid client name specified"),
		ERROR_Error_invalid_media_id = ResourceTranslator.translateDefaultBundle(                "JnBERrpt0016", "Invalid media id specified"),
		ERROR_Error_invalid_volumepool_name =
                    ResourceTranslator.translateDefaultBundle(
                        "JnBERrpt0017", "Invalid volume pool"),
		ERROR_Error_invalid_profile_session = ResourceTranslator.translateDefaultBundle( "JnBERrpt0020", "Invalid profile or session specified"),
		ERROR_Error_while_parsing = ResourceTranslator.translateDefaultBundle( "JnBERrpt0021", "An error has occurred while parsing the report data. Please check the logs.\n"),
		ERROR_Error_invalid_session_ID = ResourceTranslator.translateDefaultBundle( "JnBERrpt0022", "Invalid session specified. The Session ID must be a non-zero positive integer.");
}
