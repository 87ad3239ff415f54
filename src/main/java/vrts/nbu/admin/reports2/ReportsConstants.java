/*
 * Collects the report IDs, index values, bit flags, format strings and prebuilt collatable labels
 * that the report classes share. ReportPaneTemplate implements it so it can use these names
 * unqualified. For example, it uses ID_BACKUPSTAT and ID_ALLLOGENTRIES to pick which reports get
 * the troubleshooter menu item, the vault ID range to check server output, and DEFAULT_DEBUG_LEVEL
 * in debugPrint. Every field is implicitly public, static and final, so the CollatableString
 * objects and arrays are built once, when the interface is first initialized.
 */
package vrts.nbu.admin.reports2;

import vrts.common.utilities.CollatableString;

/**
 *  This object doesn't do anything but contain all the constants that
 *  all reports will need: report ID's, program readable object modes and debug levels.
 */
public interface ReportsConstants {
	/* Report types */
	/* Standard reports */
	public static final int ID_STD_REPORTLIST               =  0;
	public static final int ID_BACKUPSTAT                   =  1;
	public static final int ID_CLIENTBACKUP                 =  2;
	public static final int ID_PROBLEMSBACKUP               =  3;
	public static final int ID_ALLLOGENTRIES                =  4;
	public static final int ID_MEDIALISTS                   =  5;
	public static final int ID_MEDIACONTENTS                =  6;
	public static final int ID_IMAGESONMEDIA                =  7;
	public static final int ID_MEDIALOGS                    =  8;
	public static final int ID_MEDIASUMMARY			= 9;
	public static final int ID_MEDIAWRITTEN			= 10;
	
	/**
	 * Inclusive bounds over the standard report IDs, 1 through 10, so a loop over them leaves out
	 * ID_STD_REPORTLIST (0).
	 */
	public static final int ID_STD_REPORT_BEGIN		= 1;  // for looping
	public static final int ID_STD_REPORT_END		= 10; // for looping
	


	/* Vault Reports */
        public static final int  ID_VLT_REPORTLIST	 =   11;
	public static final int  ID_VLT_OUTGOING         =   12;
	public static final int  ID_VLT_INCOMING         =   13;
	public static final int  ID_VLT_INVENTORY        =   14;
	public static final int  ID_VLT_CON_INVENTORY    =   15;
	public static final int  ID_VLT_RECOVERY         =   16;
	public static final int  ID_VLT_LOSTMEDIA        =   17;
	public static final int  ID_VLT_NONVAULTED       =   18;



	/**
	 * Inclusive vault bounds: LoadWorker.finished tests getReportID() >= 12 and <= 18. So
	 * ID_VLT_RECOVERY (16) gets the "Exit" output check, while ID_VLT_REPORTLIST (11) does not.
	 */
	public static final int  ID_VLT_REPORT_BEGIN     =   12;
	public static final int  ID_VLT_REPORT_END       =   18;



	/* Convenient formatting constants  */
	public static final String  DATE_FORMAT       = "MM/dd/yyyy HH:mm:ss";
	public static final String  SPACE       	  = " ";
	/**
	 * Holds the same single space as SPACE, wrapped as a CollatableString.
	 */
	public static final CollatableString EMPTY_COLLATABLE_STRING = new CollatableString( " " );

	// Message types
	public static final int ERROR_MSG = 0;
	/**
	 * ERROR_MSG equals the 0 that LoadWorker passes as the message type to showOrStoreMessage.
	 */
	public static final int INFORMATION_MSG = 1;


	// Debug level for general debugs from the reports2 package
	public static final int DEFAULT_DEBUG_LEVEL           = 8 ;

	/* supplement indices */
	public final static int IDX_PICK_LIST_ROBOT          = 0;
	public final static int IDX_DIST_LIST_VAULT          = 1;
	public final static int IDX_DTL_DIST_LIST_VAULT      = 2;
	public final static int IDX_SUMM_DIST_LIST_VAULT     = 3;

	/**
	 * These pick-list and distribution indices reuse 0 and 1 from the set above, so each set has
	 * meaning only against its own list.
	 */
	public final static int IDX_PICK_LIST_VAULT          = 0;
	public final static int IDX_DIST_LIST_ROBOT          = 1;

	/* inventory report types */
	public final static int IDX_VAULT_INV                = 0;
	public final static int IDX_OFFSITE_INV              = 1;
	public final static int IDX_ALL_MEDIA_INV            = 2;

	public static final String STR_TOTALS = "TOTALS";

	public static final String STR_VLT_IMG       = "IMG";
	public static final String STR_VLT_MED       = "MED";
	public static final String STR_VLT_CONT       = "CONT";
	public static final String STR_VLT_CONTAINER = "CONTAINER" ;

	public static final int      TYPE_GENERAL     = 2;
	public static final int      TYPE_BACKUP      = 4;
	public static final int      TYPE_BACKSTAT    = 68;
	/**
	 * The severity values are increasing powers of two: 4, 8 and 16.
	 */
	public static final int      SEV_INFO         = 4;
	public static final int      SEV_WARNING      = 8;
	public static final int      SEV_ERROR        = 16;


	// Backup Log Fields

	public static final int NUM_TOKENS_MEDIA_LISTS = 26;	// 26 fields

	// Number of fields in a media written line
	public static final int NUM_TOKENS_MEDIA_WRITTEN = 6;
	
	// Magic Media Types
	public static final long EMPTY_DATE_VALUE = 0;
	public static final long NBDBTAPE_VALUE = 1000;
	public static final long ADDON_VOLUME_VALUE = 2000;
	public static final long UNASSIGNED_VALUE = 3000;
	public static final long OTHER_VOLUME_VALUE = 4000;

	/**
	 * Positions 0, 1 and 2 within a three-part value.
	 */
	public static final int IDX_SECONDS = 0;
	public static final int IDX_VALUE = 1;
	public static final int IDX_UOM = 2;

	public static final String TRIPLET_DELIM = "/";
	/**
	 * Evaluates to " / ", the delimiter with one space on each side.
	 */
	public static final String TRIPLET_DELIM_PADDED = " " + TRIPLET_DELIM + " ";

	/**
	 * Each flag is a distinct single bit, so flags combine with | and are tested with &. For
	 * example, (FROZE | MEDIA_FULL) is 0x0009, and ANDing that with SUSPENDED gives 0.
	 */
	public static final int FROZE = 0x0001;
	public static final int SUSPENDED = 0x0002;
	public static final int MEDIA_FULL = 0x0008;
	public static final int MULT_RETLEV = 0x0040;
	public static final int IMPORTED = 0x0080;
	public static final int MPX_MEDIA = 0x0200;

	/**
	 * These two wrap labels from vrts.LocalizedConstants, while the rest of the file uses this
	 * package's LocalizedConstants.
	 */
	public static final CollatableString COLL_STR_YES = new CollatableString(vrts.LocalizedConstants.LB_Yes);
	public static final CollatableString COLL_STR_NO = new CollatableString(vrts.LocalizedConstants.LB_No);

	/**
	 * Five labels at indices 0 to 4; index 4 holds the unknown label.
	 */
	public static final CollatableString collImageTypes[] =
		{
			new CollatableString(LocalizedConstants.LB_Regular),
			new CollatableString(LocalizedConstants.LB_Import),
			new CollatableString(LocalizedConstants.LB_PreImport),
			new CollatableString(LocalizedConstants.LB_BackupExec),
			new CollatableString(LocalizedConstants.LB_Unknown),
		} ;

	public static final CollatableString COLL_STR_YES_ON_DISK = new CollatableString(LocalizedConstants.ST_Yes_OnDisk) ;
	public static final CollatableString COLL_STR_YES_NOT_ON_DISK = new CollatableString(LocalizedConstants.ST_Yes_NotOnDisk) ;
	public static final CollatableString COLL_STR_YES_UNKNOWN = new CollatableString(LocalizedConstants.ST_Yes_Unknown) ;

	/**
	 * Allocated with 23 entries, all null until assigned.
	 */
	public static final CollatableString collDensityTypes[] = new CollatableString[23];
	public static final CollatableString COLL_STR_MTYPE_RMED = new CollatableString(LocalizedConstants.ST_MType_RMed);
	public static final CollatableString COLL_STR_MTYPE_DISK = new CollatableString(LocalizedConstants.ST_MType_Disk);


	public final static int REFRESH_MODELS = 501;

	public final static int CASCADE_MAX = 16 ;
	public final static int CASCADE_STARTING_OFFSET = 20 ;

	// offsets between overlapping report windows
	public final static int HORIZONTAL_CASCADE_OFFSET = 10 ;
	public final static int VERTICAL_CASCADE_OFFSET = 30 ;

} // ReportsConstants
