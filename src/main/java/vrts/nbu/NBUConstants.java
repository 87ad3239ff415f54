/*
 * Defines shared integer codes and display strings: root object and permission codes, policy class
 * types, schedule types with short, long and script labels, retention units, media and copy types,
 * exit statuses, file-list option bits, syslog levels, and job types, states, operations, record
 * field indexes and daemon commands. There are no methods and no mutable state. Every field is
 * implicitly public static final and a compile-time constant, so its value is inlined into
 * compiled callers and a changed value reaches them only after they are recompiled. Many groups
 * pair an int code with a string of the same suffix (CT_ with CTS_, ST_ with STS_, STSL_ and
 * STSXL_, BC_ with BCs_, JOPS_ with JOP_). Several groups carry inclusive LOW/HIGH bounds or a
 * COUNT; ROOT_COUNT 18 and JAVA_PERM_COUNT 39 are each one more than the top code of a gap-free
 * run from 0. Several names share one value, so a value cannot always be turned back into a single
 * name.
 */
package vrts.nbu;

public interface NBUConstants {
	
	//
	// Root object types.
	//
	public static final int ROOT_UNKNOWN_OBJ = 0;
	/**
	 * Root types are numbered 0 to 17 with no gaps, ROOT_UNKNOWN_OBJ being 0. Any int outside that
	 * range is not a root type, and a table indexed directly by these codes needs ROOT_COUNT
	 * slots.
	 */
	public static final int ROOT_MEDIA_OBJ = 1;
	public static final int ROOT_POLICIES_OBJ = 2;
	public static final int ROOT_DRIVES_OBJ = 3;
	public static final int ROOT_REPORTS_OBJ = 4;
	public static final int ROOT_NBU_CATALOGS_OBJ = 5;
	public static final int ROOT_ROBOTS_OBJ = 6;
	public static final int ROOT_STU_OBJ = 7;
	public static final int ROOT_STU_GROUPS_OBJ = 8;
	public static final int ROOT_BU_REST_OBJ = 9;
	public static final int ROOT_JOB_OBJ = 10;
	public static final int ROOT_SERVICE_OBJ = 11;
	public static final int ROOT_HOST_PROP_OBJ = 12;
	public static final int ROOT_LICENSE_OBJ = 13;
	public static final int ROOT_VOL_GROUP_OBJ = 14;
	public static final int ROOT_VOL_POOL_OBJ = 15;
	public static final int ROOT_DEV_HOST_OBJ = 16;
	/**
	 * This is the highest root code. A new root type would take 18 and ROOT_COUNT would have to
	 * grow with it; otherwise arrays sized by ROOT_COUNT are one slot short and index 18 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int ROOT_POLICY_GRP_OBJ = 17;

	/** number of object types. */
	public static final int ROOT_COUNT = 18;

	//
	// Java permission types.
	//

	/** unused/unknown permission. */
	public static final int JAVA_PERM_UNKNOWN = 0;

	/** READ permission. */
	public static final int JAVA_PERM_READ = 1;

	/** NEW permission. */
	public static final int JAVA_PERM_NEW = 2;

	/** DEL permission. */
	public static final int JAVA_PERM_DEL = 3;

	/** SELECT permission. */
	public static final int JAVA_PERM_SELECT = 4;

	/** ACTIVATE permission. */
	public static final int JAVA_PERM_ACTIVATE = 5;

	/** DEACTIVATE permission. */
	public static final int JAVA_PERM_DEACTIVATE = 6;

	/** START permission. */
	public static final int JAVA_PERM_START = 7;

	/** STOP permission. */
	public static final int JAVA_PERM_STOP = 8;

	/** RESTART permission. */
	public static final int JAVA_PERM_RESTART = 9;

	/** UP permission. */
	public static final int JAVA_PERM_UP = 10;

	/** DOWN permission. */
	public static final int JAVA_PERM_DOWN = 11;

	/** SUSPEND permission. */
	public static final int JAVA_PERM_SUSPEND = 12;

	/** RESUME permission. */
	public static final int JAVA_PERM_RESUME = 13;

	/** CANCEL permission. */
	public static final int JAVA_PERM_CANCEL = 14;

	/** RESET permission. */
	public static final int JAVA_PERM_RESET = 15;

	/** VERIFY permission. */
	public static final int JAVA_PERM_VERIFY = 16;

	/** DUP(licate) permission. */
	public static final int JAVA_PERM_DUP = 17;

	/** IMPORT permission. */
	public static final int JAVA_PERM_IMPORT = 18;

	/** EXPIRE permission. */
	public static final int JAVA_PERM_EXPIRE = 19;

	/** SET PRIMARY COPY permission. */
	public static final int JAVA_PERM_SET_PRI_COPY = 20;

	/** UPDATE BARS(image) permission. */
	public static final int JAVA_PERM_UPDATE_BARS = 21;

	/** EJECT(media) permission. */
	public static final int JAVA_PERM_EJECT = 22;

	/** MOVE (tape drive) permission. */
	public static final int JAVA_PERM_MOVE = 23;

	/** INVENTORY(robot) permission. */
	public static final int JAVA_PERM_INVENTORY = 24;

	/** SYNCH(robot) permission. */
	public static final int JAVA_PERM_SYNCH = 25;

	/** BACKUP permission. */
	public static final int JAVA_PERM_BACKUP = 26;

	/** RESTORE permission. */
	public static final int JAVA_PERM_RESTORE = 27;

	/** BROWSE permission. */
	public static final int JAVA_PERM_BROWSE = 28;

	/** ALT CLI(change client) permission. */
	public static final int JAVA_PERM_ALT_CLI = 29;

	/** ALT SVR(change server) permission. */
	public static final int JAVA_PERM_ALT_SVR = 30;

	/** ASSIGN permission. */
	public static final int JAVA_PERM_ASSIGN = 31;
	
	/** 
	 * DE ASSIGN permission.
	 * */
	public static final int JAVA_PERM_DEASSIGN = 32;

	/** 
	 * UPDATE DATABASE permission.
	 */
	 public static final int JAVA_PERM_UPDATEDATABASE = 33;

    /**
     * READ CONFIG permission.
     */
     public static final int JAVA_PERM_READ_CONFIG = 34;

    /**
     * SET CONFIG permission.
     */
     public static final int JAVA_PERM_SET_CONFIG = 35;

    /**
     * ADMIN ACCESS permission.
     */
     public static final int JAVA_PERM_ADMIN_ACCESS = 36;

    /**
     * DBAGENT permission.
     */
     public static final int JAVA_PERM_DBAGENT = 37;

    /**
    * LIST permission.
    */
    public static final int JAVA_PERM_LIST = 38;

	/** Number of permissions. */
	public static final int JAVA_PERM_COUNT = 39;

	//
	// class types.
	//
	public static final int CT_UNDEFINED = -1;
	/**
	 * CT_LOW and CT_HIGH bound loops over class types inclusively: 0 to 34 gives 35 iterations,
	 * one per code from CT_STANDARD to CT_DS. CT_LOW shares 0 with CT_STANDARD, so the lower bound
	 * is also a real index, while CT_UNDEFINED (-1) lies below it and is never visited.
	 */
	public static final int CT_LOW = 0;				// for loops, NOT a real type.

	/**
	 * Class type codes run from 0 to 34 without gaps. Each has a display string with the same
	 * suffix in the CTS_ block below, matched by name rather than by declaration order.
	 */
	public static final int CT_STANDARD = 0;
	public static final int CT_PROXY = 1;
	public static final int CT_NONSTANDARD = 2;
	public static final int CT_APOLLO_WBAK = 3;
	public static final int CT_OBACKUP = 4;
	public static final int CT_ANY = 5;
	public static final int CT_INFORMIX = 6;
	public static final int CT_SYBASE = 7;
	public static final int CT_SHAREPOINT = 8;
	public static final int CT_WINDOWS = 9;
	public static final int CT_NETWARE = 10;
	public static final int CT_BACKTRACK = 11;
	public static final int CT_AUSPEX_FASTBACK = 12;
	public static final int CT_WINDOWS_NT = 13;
	public static final int CT_OS2 = 14;
	public static final int CT_SQL_SERVER = 15;
	public static final int CT_EXCHANGE = 16;
	public static final int CT_SAP = 17;
	public static final int CT_DB2 = 18;
	public static final int CT_NDMP = 19;
	public static final int CT_FLASHBACKUP = 20;
	public static final int CT_SPLITMIRROR = 21;
	public static final int CT_AFS = 22;
	public static final int CT_DFS = 23;
	public static final int CT_EXTENSIBLE = 24;
	public static final int CT_LOTUS_NOTES = 25;
	public static final int CT_NCR_TERADATA = 26;
	public static final int CT_VAX_VMS = 27;
	public static final int CT_HP3000_MPE = 28;
	/**
	 * CT_FBU_WINDOWS (29) comes before CT_VAULT (30) here, while CTS_VAULT is declared before
	 * CTS_FBU_WINDOWS below. The pairing holds only by name, so a table built by walking both
	 * blocks in declaration order would swap these two labels.
	 */
	public static final int CT_FBU_WINDOWS = 29;
	public static final int CT_VAULT = 30;
	public static final int CT_BE_SQL_SERVER = 31;
	public static final int CT_BE_EXCHANGE = 32;
	public static final int CT_MAC = 33;
	/**
	 * CT_DS is the highest class code and equals CT_HIGH. A new class type needs CT_HIGH raised to
	 * its value, or loops bounded by CT_HIGH skip it.
	 */
	public static final int CT_DS = 34;

	/**
	 * This is an inclusive upper bound. Looping with < CT_HIGH instead of <= CT_HIGH stops at 33
	 * and misses CT_DS.
	 */
	public static final int CT_HIGH = 34;			// for loops, NOT a real type.

	// some useful indexes.
	public static final int CT_HIGH_31 = CT_FLASHBACKUP;
	/**
	 * Both aliases resolve to existing codes: CT_HIGH_31 is 20 (CT_FLASHBACKUP) and CT_ACTIVE is
	 * 22 (CT_AFS). Because they are defined from those constants, they follow them if the values
	 * change. They also compare equal to them, so a switch cannot list CT_ACTIVE and CT_AFS as
	 * separate case labels.
	 */
	public static final int CT_ACTIVE = CT_AFS;
	/**
	 * CT_DEFAULT is CT_STANDARD, value 0, which is also CT_LOW. A newly created int field, which
	 * Java zero-initialises, therefore already reads as the default class type.
	 */
	public static final int CT_DEFAULT = CT_STANDARD;

	// string representations for class types.
	public static final String CTS_STANDARD = "Standard";
	/**
	 * CTS_ strings mirror the CT_ codes by suffix. CTS_OBACKUP_OLD and CTS_UNKNOWN have no int
	 * code of their own: the first is a second text next to CTS_OBACKUP, and the second stands
	 * apart from every CT_ value.
	 */
	public static final String CTS_PROXY = "Proxy";
	public static final String CTS_NONSTANDARD = "Non-Standard";
	public static final String CTS_APOLLO_WBAK = "Apollo-wbak";
	public static final String CTS_OBACKUP = "Oracle";
	/**
	 * This is a second text for code 4 besides CTS_OBACKUP. A mapping from text back to code that
	 * accepts both has to test both constants, while a mapping from code to text yields only one
	 * of them.
	 */
	public static final String CTS_OBACKUP_OLD = "Oracle-Obackup";
	public static final String CTS_ANY = "Any";
	public static final String CTS_INFORMIX = "Informix-On-BAR";
	public static final String CTS_SYBASE = "Sybase";
	public static final String CTS_SHAREPOINT = "MS-SharePoint";
	public static final String CTS_WINDOWS = "MS-Windows";
	public static final String CTS_NETWARE = "NetWare";
	public static final String CTS_BACKTRACK = "DataTools-SQL-BackTrack";
	public static final String CTS_AUSPEX_FASTBACK = "Auspex-FastBackup";
	public static final String CTS_WINDOWS_NT = "MS-Windows-NT";
	public static final String CTS_OS2 = "OS/2";
	public static final String CTS_SQL_SERVER = "MS-SQL-Server";
	public static final String CTS_EXCHANGE = "MS-Exchange-Server";
	public static final String CTS_SAP = "SAP";
	public static final String CTS_DB2 = "DB2";
	public static final String CTS_NDMP = "NDMP";
	public static final String CTS_FLASHBACKUP = "FlashBackup";
	public static final String CTS_SPLITMIRROR = "Split-Mirror";
	public static final String CTS_AFS = "AFS";
	public static final String CTS_DFS = "DFS";
	/**
	 * The text of this label does not repeat its constant's suffix. Lookups go through the
	 * constant name, so the label text can change without touching CT_EXTENSIBLE or its value.
	 */
	public static final String CTS_EXTENSIBLE = "DataStore";
	public static final String CTS_LOTUS_NOTES = "Lotus-Notes";
	public static final String CTS_NCR_TERADATA = "NCR-Teradata";
	public static final String CTS_VAX_VMS = "OpenVMS";
	public static final String CTS_HP3000_MPE = "MPE/iX";
	public static final String CTS_VAULT = "Vault";
	public static final String CTS_FBU_WINDOWS = "FlashBackup-Windows";
	public static final String CTS_BE_SQL_SERVER = "BE-MS-SQL-Server";
	public static final String CTS_BE_EXCHANGE = "BE-MS-Exchange-Server";
	public static final String CTS_MAC = "Macintosh";
	public static final String CTS_DS = "Disk Staging";
	public static final String CTS_UNKNOWN = "Unknown Class Type";

	//
	// schedule types and which class types they are valid in.
	//
	public static final int ST_UNDEFINED = -1;
	/**
	 * ST_LOW and ST_HIGH bound a loop over 0 to 8, nine values from ST_FULL to ST_UNUSED1. ST_ANY,
	 * ST_SCHED, ST_USER and ST_NOT_ARCHIVE (9 to 12) lie above ST_HIGH, and ST_UNDEFINED (-1) lies
	 * below ST_LOW, so such a loop visits none of them.
	 */
	public static final int ST_LOW = 0;				// for loops, NOT a real type.

	/**
	 * Value 0 is shared by ST_FULL and every per-family ST_S... alias below. The number gives only
	 * the schedule slot; the class type decides which name and label apply. Because these aliases
	 * are equal compile-time constants, a switch can carry only one of them as a case label, and a
	 * reverse lookup from 0 cannot tell them apart.
	 */
	public static final int ST_FULL = 0;
	public static final int ST_SOBACKUP = 0;		// standard only.
	public static final int ST_SINFORMIX = 0;		// informix-on-bar only.
	public static final int ST_SSYBASE = 0;			// sybase-on-bar only.
	public static final int ST_SSQL_SERVER = 0;		// sql-server-on-bar only.
	public static final int ST_SNCR_TERADATA = 0;   // ncr-teradata-on-bar only.
	public static final int ST_SEXCHANGE = 0; 		// exchange-on-bar only.
	public static final int ST_SSHAREPOINT = 0; 	// sharepoint portal server only.
	public static final int ST_SLOTUS_NOTES = 0; 	// lotus notes only.
	public static final int ST_BACKTRACK = 0;		// sql-backtrack only.
	public static final int ST_SSAP = 0;		    // sap only.
	public static final int ST_SDB2 = 0;		    // db2 only.
	public static final int ST_SEXTENSIBLE = 0;		// extensible only.
	public static final int ST_SNSMP = 0;

	/**
	 * Value 1 has two names, ST_INCR and ST_SIINFORMIX. Unlike 0 and 2, no other family has its
	 * own alias for it here.
	 */
	public static final int ST_INCR = 1;
	public static final int ST_SIINFORMIX = 1;

	/**
	 * Value 2 is shared by ST_UBACKUP and every per-family ST_U... alias down to ST_UNDMP. As with
	 * 0, only one of these names can appear as a switch case, and a reverse lookup from 2 is
	 * ambiguous. STSL_UBACKUP labels it "User Backup"; most family U... labels read "Application
	 * Backup".
	 */
	public static final int ST_UBACKUP = 2;
	public static final int ST_UOBACKUP = 2;
	public static final int ST_UINFORMIX = 2;
	public static final int ST_USYBASE = 2;
	public static final int ST_USQL_SERVER = 2;
	public static final int ST_UNCR_TERADATA = 2;
	public static final int ST_UEXCHANGE = 2;
	public static final int ST_USHAREPOINT = 2;	// sharepoint portal server only.
	public static final int ST_ULOTUS_NOTES = 2; // lotus notes only.
	public static final int ST_UBACKTRACK = 2;	// sql-backtrack only.
	public static final int ST_USAP = 2;	    // sap only.
	public static final int ST_UDB2 = 2;	    // db2 only.
	public static final int ST_UEXTENSIBLE = 2;	// extensible only.
	public static final int ST_UNDMP = 2;

	public static final int ST_UARCHIVE = 3;

	/**
	 * ST_CINC takes 4, after the archive code, so the numbers do not keep the incremental kinds
	 * together: differential is 1 and cumulative is 4, per STSL_INCR and STSL_CINC.
	 */
	public static final int ST_CINC = 4;
	/**
	 * Codes 5 to 8 are named ST_UNUSED4 down to ST_UNUSED1, so the digit falls as the value rises.
	 * They still lie inside ST_LOW..ST_HIGH, so a loop over that range visits them, and each has
	 * an STS_UNUSED string.
	 */
	public static final int ST_UNUSED4 = 5;
	public static final int ST_UNUSED3 = 6;
	public static final int ST_UNUSED2 = 7;
	public static final int ST_UNUSED1 = 8;

	/**
	 * This inclusive bound equals ST_UNUSED1. A loop using < ST_HIGH would stop at 7 and miss that
	 * slot.
	 */
	public static final int ST_HIGH = 8;			// for loops, NOT a real type.
	/**
	 * Values 9 to 12 sit above ST_HIGH and are never produced by a loop over ST_LOW..ST_HIGH. Each
	 * has an STS_ string of the same suffix.
	 */
	public static final int ST_ANY = 9;
    public static final int ST_SCHED = 10;
    public static final int ST_USER = 11;
	public static final int ST_NOT_ARCHIVE = 12;
	/**
	 * ST_DEFAULT is ST_FULL, value 0, the same as a zero-initialised int.
	 */
	public static final int ST_DEFAULT = ST_FULL;

	/**
	 * 0x4000000 is a single set bit (bit 26, decimal 67108864), whereas the schedule codes 0 to 12
	 * fit within the low four bits.
	 */
	public static final int ST_ATTRS = 0x4000000;

	/**
	 * These short strings pair with the generic codes by suffix: STS_FULL for 0, STS_INCR for 1,
	 * STS_UBACKUP for 2, STS_UARCHIVE for 3 and STS_CINC for 4. The four UNUSED strings cover 5 to
	 * 8, and ANY, SCHED, USER and NOT_ARCHIVE cover 9 to 12.
	 */
	public static final String STS_FULL = "FULL";
	public static final String STS_INCR = "INCR";
	public static final String STS_UBACKUP = "UBAK";
	public static final String STS_UARCHIVE = "UARC";
	public static final String STS_CINC = "CINC";
	public static final String STS_UNUSED4 = "UNUSED4";
	public static final String STS_UNUSED3 = "UNUSED3";
	public static final String STS_UNUSED2 = "UNUSED2";
	public static final String STS_UNUSED1 = "UNUSED1";
	public static final String STS_ANY = "ANY";
	public static final String STS_SCHED = "SCHED";
    public static final String STS_USER = "USER";
	public static final String STS_NOT_ARCHIVE = "NOT_ARCHIVE";

	// short string representations of schedule types for the class types.
	public static final String STS_SOBACKUP = "SObk";
	/**
	 * The per-family short strings come in S/U pairs, matching the S and U prefixes of the ST_
	 * aliases, which are value 0 and value 2 respectively. The text shown for a schedule therefore
	 * depends on both its numeric code and the class type. STS_SOBACKUP, declared just above, is
	 * the S half of this pair.
	 */
	public static final String STS_UOBACKUP = "Obak";
	public static final String STS_SONBAR = "SF_On-BAR";
	/**
	 * STS_SIONBAR is the only short string for a family's value-1 schedule, matching
	 * ST_SIINFORMIX. Other families have short strings for 0 and 2 only.
	 */
	public static final String STS_SIONBAR = "SI_On-BAR";
	public static final String STS_UONBAR = "On-BAR";
	public static final String STS_SBACKTRACK = "SSQL-BT";
	public static final String STS_UBACKTRACK = "SQL-BT";
	public static final String STS_SSYBASE = "SSybase";
	/**
	 * STS_USYBASE, STS_USAP, STS_UDB2 and STS_UEXTENSIBLE have the same text as CTS_SYBASE,
	 * CTS_SAP, CTS_DB2 and CTS_EXTENSIBLE respectively. A string alone therefore cannot tell a
	 * schedule label from a class label.
	 */
	public static final String STS_USYBASE = "Sybase";
	public static final String STS_SSQL_SERVER = "SSQL Server";
	public static final String STS_USQL_SERVER = "SQL Server";
	/**
	 * The two NCR_TERADATA strings differ in wording rather than by a leading S as the other pairs
	 * do. Code that derives one from the other by adding or stripping a prefix would not reproduce
	 * them.
	 */
	public static final String STS_SNCR_TERADATA = "NCR Teradata";
	public static final String STS_UNCR_TERADATA = "Teradata";
	public static final String STS_SEXCHANGE = "SExchange";
	public static final String STS_UEXCHANGE = "Exchange";
	public static final String STS_SLOTUS_NOTES = "SLotus Notes";
	public static final String STS_ULOTUS_NOTES = "Lotus Notes";
	public static final String STS_SSAP = "SSAP";
	public static final String STS_USAP = "SAP";
	public static final String STS_SDB2 = "SDB2";
	public static final String STS_UDB2 = "DB2";
    public static final String STS_SEXTENSIBLE = "SDataStore";
    public static final String STS_UEXTENSIBLE = "DataStore";
	/**
	 * No ST_ alias exists for the vault family, so its strings pair with values 0 and 2 only
	 * through the S/U naming. The U side, here and in STSL_UVAULT and STSXL_UVAULT, is the literal
	 * text "<Invalid>", which is what any display of it shows.
	 */
	public static final String STS_SVAULT = "SVault";
	public static final String STS_UVAULT = "<Invalid>";
    public static final String STS_SSHAREPOINT = "SSharePoint Portal";
    public static final String STS_USHAREPOINT = "SharePoint Portal";
	
	// long string representations of schedule types for the class types.
	public static final String STSL_FULL = "Full Backup";
	/**
	 * Long labels follow the same code mapping as the short ones. Many constants share identical
	 * text; for example, "Application Backup" is the value of STSL_UOBACKUP, STSL_UONBAR and most
	 * other U... labels. Text therefore cannot be mapped back to a single constant.
	 */
	public static final String STSL_INCR = "Differential Incremental Backup";
	public static final String STSL_UBACKUP = "User Backup";
	public static final String STSL_UARCHIVE = "User Archive";
	public static final String STSL_CINC = "Cumulative Incremental Backup";
	/**
	 * This family has three automatic labels, STSL_SOBACKUP, STSL_SIOBACKUP and STSL_SCOBACKUP,
	 * naming full, differential and cumulative forms. They line up with generic codes 0, 1 and 4,
	 * although ST_ defines only a value-0 alias (ST_SOBACKUP) for the family.
	 */
	public static final String STSL_SOBACKUP = "Automatic Full Backup";
	public static final String STSL_SIOBACKUP = "Automatic Differential Incremental Backup";
	public static final String STSL_SCOBACKUP = "Automatic Cumulative Incremental Backup";
	public static final String STSL_UOBACKUP = "Application Backup";
	/**
	 * STSL_SONBAR has the same text as STSL_SOBACKUP and STSL_SDB2, so these three labels are
	 * indistinguishable on screen.
	 */
	public static final String STSL_SONBAR = "Automatic Full Backup";
	public static final String STSL_SIONBAR = "Automatic Incremental Backup";
	public static final String STSL_UONBAR = "Application Backup";
	public static final String STSL_SBACKTRACK = "Automatic Backup";
	public static final String STSL_UBACKTRACK = "Application Backup";
	public static final String STSL_SSYBASE = "Automatic Backup";
	public static final String STSL_USYBASE = "Application Backup";
	public static final String STSL_SSQL_SERVER = "Automatic Backup";
	public static final String STSL_USQL_SERVER = "Application Backup";
	public static final String STSL_SNCR_TERADATA = "Automatic Backup";
	public static final String STSL_UNCR_TERADATA = "Application Backup";
	public static final String STSL_SEXCHANGE = "Automatic Backup";
	public static final String STSL_UEXCHANGE = "Application Backup";
	public static final String STSL_SLOTUS_NOTES = "Automatic Backup";
	public static final String STSL_ULOTUS_NOTES = "Application Backup";
	public static final String STSL_SSAP = "Automatic Backup";
	public static final String STSL_USAP = "Application Backup";
	/**
	 * STSL_SDB2, STSL_SIDB2 and STSL_SCDB2 repeat the STSL_SOBACKUP, STSL_SIOBACKUP and
	 * STSL_SCOBACKUP texts word for word, again with only a value-0 ST_ alias behind them.
	 */
	public static final String STSL_SDB2 = "Automatic Full Backup";
	public static final String STSL_SIDB2 = "Automatic Differential Incremental Backup";
	public static final String STSL_SCDB2 = "Automatic Cumulative Incremental Backup";
	public static final String STSL_UDB2 = "Application Backup";
    public static final String STSL_SEXTENSIBLE = "Automatic Backup";
    public static final String STSL_UEXTENSIBLE = "Application Backup";
	public static final String STSL_SVAULT = "Automatic Vault";
	public static final String STSL_UVAULT = "<Invalid>";
    public static final String STSL_SSHAREPOINT = "Automatic Backup";
	public static final String STSL_USHAREPOINT = "Application Backup";
	
	// script descriptions of schedule types for the class types.
	public static final String STSXL_SOBACKUP = "Scheduled Obackup script";
	/**
	 * Script descriptions use the same S/U keying: each S... text describes a scheduled script and
	 * each U... text describes an initiated backup. The vault pair below is the "<Invalid>" text
	 * on both sides.
	 */
	public static final String STSXL_UOBACKUP = "Obackup initiated backup";
	public static final String STSXL_SONBAR = "Scheduled Full On-BAR script";
	public static final String STSXL_SIONBAR = "Scheduled Incr On-BAR script";
	public static final String STSXL_UONBAR = "On-BAR initiated backup";
	public static final String STSXL_SBACKTRACK = "Scheduled SQL-BackTrack script";
	public static final String STSXL_UBACKTRACK = "SQL-BackTrack initiated backup";
	public static final String STSXL_SSYBASE = "Scheduled Sybase script";
	public static final String STSXL_USYBASE = "Sybase initiated backup";
	public static final String STSXL_SSQL_SERVER = "Scheduled SQL Server script";
	public static final String STSXL_USQL_SERVER = "SQL Server initiated backup";
	public static final String STSXL_SNCR_TERADATA = "Scheduled NCR Teradata script";
	public static final String STSXL_UNCR_TERADATA = "NCR Teradata initiated backup";
	public static final String STSXL_SEXCHANGE = "Scheduled Exchange script";
	public static final String STSXL_UEXCHANGE = "Exchange initiated backup";
	public static final String STSXL_SLOTUS_NOTES = "Scheduled Lotus Notes script";
	public static final String STSXL_ULOTUS_NOTES = "Lotus Notes initiated backup";
	public static final String STSXL_SSAP = "Scheduled SAP script";
	public static final String STSXL_USAP = "SAP initiated backup";
	public static final String STSXL_SDB2 = "Scheduled DB2 script";
	public static final String STSXL_UDB2 = "DB2 initiated backup";
	public static final String STSXL_SEXTENSIBLE = "Scheduled DataStore script";
	public static final String STSXL_UEXTENSIBLE = "DataStore initiated backup";
	public static final String STSXL_SVAULT = "<Invalid>";
	public static final String STSXL_UVAULT = "<Invalid>";
	public static final String STSXL_SESHAREPOINT = "Scheduled SharePoint Portal script";
	public static final String STSXL_USHAREPOINT = "SharePoint Portal initiated backup";

	//
	// some useful time-related values.
	//
	public static final int ONE_DAY_MINUTES = 60 * 24;
	/**
	 * The derived durations all stay within int range. ONE_DAY_MINUTES is 1440 and ONE_DAY_SECONDS
	 * is 86400. ONE_WEEK_SECONDS is 604800. ONE_MONTH_SECONDS is 86400 * 31 = 2678400, a fixed
	 * 31-day month, and ONE_YEAR_SECONDS is 86400 * 365 = 31536000, with no leap day.
	 */
	public static final int ONE_DAY_SECONDS = 60 * 60 * 24;
	public static final int ONE_WEEK_SECONDS = ONE_DAY_SECONDS * 7;
	public static final int ONE_MONTH_SECONDS = ONE_DAY_SECONDS * 31;
	/**
	 * Further multiplication stays in int arithmetic. ONE_YEAR_SECONDS * 68 is 2144448000 and
	 * still fits, but * 69 exceeds 2147483647 and wraps to a negative number, so longer spans need
	 * a cast to long before multiplying.
	 */
	public static final int ONE_YEAR_SECONDS = ONE_DAY_SECONDS * 365;

	/**
	 * INFINITY is a long holding 2147483647, which is Integer.MAX_VALUE rather than
	 * Long.MAX_VALUE. It survives a narrowing cast to int unchanged and compares equal to
	 * VUNLIMITED after widening.
	 */
	public static final long INFINITY = 2147483647; // large int

	/**
	 * VUNLIMITED is Integer.MAX_VALUE as an int. Adding any positive amount overflows to a
	 * negative value, so it works as a sentinel only through equality tests, not through
	 * arithmetic.
	 */
	public static final int VUNLIMITED = 2147483647;

	// maximum number of characters to put in keyword value!
	public static final int MAXKEYLEN = 128;

	//
	// retention period units.
	//
	public static final int R_SECONDS = 5;
	/**
	 * Unit codes are not in size order: days 1, weeks 2, months 3, years 4, then seconds 5,
	 * minutes 6 and hours 7. Comparing codes with < or > therefore says nothing about granularity.
	 * R_INFINITE (-1) sits outside 1..7, and no unit uses 0, so a zero-initialised field names no
	 * unit.
	 */
	public static final int R_MINUTES = 6;
	public static final int R_HOURS = 7;
	public static final int R_DAYS = 1;
	public static final int R_WEEKS = 2;
	public static final int R_MONTHS = 3;
	public static final int R_YEARS = 4;
	public static final int R_INFINITE = -1;

	//
	// image media types
	//
	public static final int MTypeLOW = 0;			// DISK
	/**
	 * MTypeLOW and MTypeHIGH bound the image media codes inclusively, 0 to 6, seven values from
	 * MTypeDISK to MTypeDISKSTAGE. MTypeLOW also equals MTypeDISK.
	 */
	public static final int MTypeDISK = 0;
	public static final int MTypeUNITREE = 1;
	/**
	 * MTypeRMEDIA and MTypeLTAPE, declared below, are both 2. They are interchangeable in
	 * comparisons but cannot both appear as case labels in one switch.
	 */
	public static final int MTypeRMEDIA = 2;		// LTAPE
	public static final int MTypeNDMP = 3;
	public static final int MTypeFASTRAX = 4;
	public static final int MTypeCKPT = 5;
	public static final int MTypeDISKSTAGE = 6;
	/**
	 * This inclusive bound equals MTypeDISKSTAGE. A new media type needs this raised, or loops
	 * bounded by it skip the new code.
	 */
	public static final int MTypeHIGH = 6;

	// alias
	public static final int MTypeLTAPE = 2;

	//
	// Backup Composite Candidate Types
	//
	public static final int BC_DEFAULT = 0;
	/**
	 * Copy candidate codes run from 0 to 4, with BC_DEFAULT at 0. BC_MAXINVAL (5) is the first
	 * value past them, so a value v is in range when 0 <= v < BC_MAXINVAL. Each valid code has a
	 * BCs_ string of the same suffix.
	 */
	public static final int BC_TPC = 1;
	public static final int BC_MSC = 2;
	public static final int BC_FASTRAX = 3;
	public static final int BC_PFI = 4;
	/**
	 * BC_MAXINVAL is a bound, not a type, and has no BCs_ string, so indexing a label table with
	 * it would run one past the end.
	 */
	public static final int BC_MAXINVAL = 5;

	/**
	 * BCs_DEFAULT has the same text, "Standard", as CTS_STANDARD, so the copy label and the class
	 * label cannot be told apart by text.
	 */
	public static final String BCs_DEFAULT = "Standard";
	public static final String BCs_TPC = "Third-Party-Copy";
	public static final String BCs_MSC = "Media-Server-Copy";
	public static final String BCs_FASTRAX = "Fastrax-Copy";
	public static final String BCs_PFI = "Persistent-Frozen-Image-Copy";

	//
	// Duplication Methods
	//
	public static final int DMT_TPC = 1;
	/**
	 * Duplication method codes are 1 and 2 and equal BC_TPC and BC_MSC. No method uses 0, so a
	 * zero-initialised field falls outside 1 <= v < DMT_MAXINVAL until DMT_DEFAULT is assigned.
	 */
	public static final int DMT_MSC = 2;
	public static final int DMT_MAXINVAL = 3;
	/**
	 * DMT_DEFAULT is DMT_MSC, value 2.
	 */
	public static final int DMT_DEFAULT = DMT_MSC;

	//
	// Checkpoint Jobs Default Value
	//
	public static final int CJ_DEFAULT = 1;

	//
	// Optimized Duplicate Option Default Value
	//
	public static final int ODO_DEFAULT = 0;

	//
	// Maximum Fragment Sizes.
	//
	public static final int MAX_MAXFRAG_DISK = 2000;
	/**
	 * MIN_MAXFRAG_TAPE (50) is above MIN_MAXFRAG_DISK (20), so the lower limit depends on whether
	 * the target is disk or tape. MAX_FRAG_DEFAULT is 0, the same as STUNIT_MAX_FRAG_DEFAULT
	 * below.
	 */
	public static final int MAX_MAXFRAG_DISK_GB = 2;
	public static final int MAX_FRAG_DEFAULT = 0;
	public static final int MIN_MAXFRAG_DISK = 20;
	public static final int MIN_MAXFRAG_TAPE = 50;

	//
	// Storage unit multiplex default value
	//
    public static final int STUNIT_MPX_DEFAULT = 1;
    
    /**
     * This has the same value, 0, as MAX_FRAG_DEFAULT, but the two are separate constants, so
     * changing one leaves the other unchanged.
     */
    public static final int STUNIT_MAX_FRAG_DEFAULT = 0;

	//
	// Interop strings
	//
	public static final String iOPs_ONLY_BE = "ONLY_BE";
	/**
	 * The three interop strings are distinct texts. "ONLY_BE" is a prefix of "ONLY_BE_4_5", so a
	 * startsWith test would match both, while equals tells them apart.
	 */
	public static final String iOPs_ONLY_BE_4_5 = "ONLY_BE_4_5";
	public static final String iOPs_BE_NB = "BE_NB";

	//
	// release level string.
	//
	public static final String RELEASE_LEVEL = "5.0MP1";

	// numeric release level.
	public static final int RELEASE_NUM = 500000;

	//
	// exit status codes.
	//
	public static final int EC_success = 0;
	/**
	 * Exit status codes run without gaps from EC_success (0) to EC_catalog_recovery_error (128),
	 * one status per value. EC_ok, further down, is also 0.
	 */
	public static final int EC_conditional_success = 1;
	public static final int EC_no_files_backed_up = 2;
	public static final int EC_files_not_removed = 3;
	public static final int EC_archive_remove_failed = 4;
	public static final int EC_restore_failed = 5;
	public static final int EC_backup_failed = 6;
	public static final int EC_archive_failed = 7;
	public static final int EC_rbak_status_unknown = 8;
	public static final int EC_extension_sftw_missing = 9;
	public static final int EC_allocation_failed = 10;
	public static final int EC_syscall_failed = 11;
	public static final int EC_open_failed = 12;
	public static final int EC_read_failed = 13;
	public static final int EC_write_failed = 14;
	public static final int EC_close_failed = 15;
	public static final int EC_unimplemented = 16;
	public static final int EC_pipe_open_failed = 17;
	public static final int EC_pipe_close_failed = 18;
	public static final int EC_cannot_getservbyname = 19;
	public static final int EC_invalid_argument = 20;
	public static final int EC_socket_open_failed = 21;
	public static final int EC_socket_close_failed = 22;
	public static final int EC_socket_read_failed = 23;
	public static final int EC_socket_write_failed = 24;
	public static final int EC_cannot_connect = 25;
	public static final int EC_handshake_failed = 26;
	public static final int EC_process_killed = 27;
	public static final int EC_fork_failed = 28;
	public static final int EC_exec_failed = 29;
	public static final int EC_getpwnam_failed = 30;
	public static final int EC_setuid_failed = 31;
	public static final int EC_setgid_failed = 32;
	public static final int EC_sendmail_failed = 33;
	public static final int EC_wait_failed = 34;
	public static final int EC_mkdir_failed = 35;
	public static final int EC_malloc_failed = 36;
	public static final int EC_invalid_server = 37;
	public static final int EC_getgrnam_failed = 38;
	public static final int EC_clientname_mismatch = 39;
	public static final int EC_connection_broken = 40;
	public static final int EC_connection_timeout = 41;
	public static final int EC_network_read_error = 42;
	public static final int EC_invalid_protocol_response = 43;
	public static final int EC_network_write_error = 44;
	public static final int EC_requires_reserved_port = 45;
	public static final int EC_server_not_allowed = 46;
	public static final int EC_host_unreachable = 47;
	public static final int EC_hostname_not_found = 48;
	public static final int EC_client_didnt_start = 49;
	public static final int EC_client_aborted = 50;
	public static final int EC_dbquery_timeout = 51;
	public static final int EC_mm_timeout = 52;
	public static final int EC_cant_read_filelist = 53;
	public static final int EC_no_net_response = 54;
	public static final int EC_permission_denied = 55;
	public static final int EC_net_unreachable = 56;
	public static final int EC_connection_refused = 57;
	public static final int EC_client_connect_failed = 58;
	public static final int EC_client_has_invalid_server = 59;
	public static final int EC_cannot_read_mtab = 60;
	public static final int EC_wbak_killed = 61;
	public static final int EC_wbak_exited = 62;
	public static final int EC_killed_by_signal = 63;
	public static final int EC_backup_timeout = 64;
	public static final int EC_continue_timeout = 65;
	public static final int EC_no_continue_backup  = 66;
	public static final int EC_backup_cant_read_filelist = 67;
	public static final int EC_filelist_timeout = 68;
	public static final int EC_filelist_str_invalid = 69;
	public static final int EC_filelist_str_too_long = 70;
	public static final int EC_files_dont_exist = 71;
	public static final int EC_invalid_client_type = 72;
	public static final int EC_bpstart_notify_failed = 73;
	public static final int EC_bpstart_timeout = 74;
	public static final int EC_bpend_timeout = 75;
	public static final int EC_read_timeout = 76;
	public static final int EC_exec_system_cmd_failed = 77;
	public static final int EC_afs_dfs_cmd_failed =78;
	public static final int EC_unsupported_image_format = 79;
	public static final int EC_ltid_not_active = 80;
	public static final int EC_vmd_not_active = 81;
	public static final int EC_mm_killed_by_signal = 82;
	public static final int EC_media_open_error = 83;
	public static final int EC_media_write_error = 84;
	public static final int EC_media_read_error = 85;
	public static final int EC_media_position_error = 86;
	public static final int EC_media_close_error = 87;
	public static final int EC_fastback_error = 88;
	public static final int EC_shared_memory_problem = 89;
	public static final int EC_no_data_received = 90;
	public static final int EC_media_database_error = 91;
	public static final int EC_not_tar_image = 92;
	public static final int EC_wrong_media = 93;
	public static final int EC_wrong_image = 94;
	public static final int EC_media_not_found = 95;
	public static final int EC_no_available_media = 96;
	public static final int EC_media_id_in_use = 97;
	public static final int EC_cannot_tpreq = 98;
	public static final int EC_ndmp_backup_failure = 99;
	public static final int EC_user_command_system_error = 100;
	public static final int EC_open_mail_pipe_failed = 101;
	public static final int EC_close_mail_pipe_failed = 102;
	public static final int EC_initialization_failed = 103;
	public static final int EC_file_invalid_path = 104;
	public static final int EC_maxpathlen_exceeded = 105;
	public static final int EC_bad_files_found = 106;
	public static final int EC_too_many_args = 107;
	public static final int EC_invalid_date_format = 108;
	public static final int EC_invalid_date = 109;
	public static final int EC_no_bp_config = 110;
	public static final int EC_no_server_specified = 111;
	public static final int EC_no_filelist_specified = 112;
	public static final int EC_badop = 113;
	public static final int EC_error = 114;
	/**
	 * EC_end is 115, but codes continue from 116 up to 254, so it is not an upper bound for this
	 * set. The top of the base range is marked by EC_maxerror.
	 */
	public static final int EC_end = 115;

	public static final int EC_vxss_authentication_failed = 116;
	public static final int EC_vxss_access_denied = 117;
	public static final int EC_vxss_authorization_failed = 118;

	public static final int EC_datatype_overflow = 119;
	public static final int EC_cannot_find_sync_record = 120;
	public static final int EC_no_sync_media_defined = 121;
	public static final int EC_raw_path_does_not_exist = 122;
	public static final int EC_path_is_not_a_dir = 123;
	public static final int EC_backup_error = 124;
	public static final int EC_bpbackupdb_already_active = 125;
	public static final int EC_too_many_paths = 126;
	public static final int EC_invalid_bpbackupdb_header = 127;
	public static final int EC_catalog_recovery_error = 128;

	/**
	 * No constant in this interface takes 129, and after EC_tir_info_pruned (136) the next is
	 * EC_not_super_user (140), so 137 to 139 have no name either. A lookup table indexed by code
	 * has to cope with these holes.
	 */
	public static final int EC_system_error = 130;
	public static final int EC_invalid_client = 131;
	public static final int EC_invalid_user = 132;
	public static final int EC_invalid_request = 133;
	public static final int EC_resources_busy = 134;
	public static final int EC_request_not_allowed = 135;
	public static final int EC_tir_info_pruned = 136;
	public static final int EC_not_super_user = 140;
	public static final int EC_not_absolute_path = 141;
	public static final int EC_does_not_exist = 142;
	public static final int EC_bad_protocol = 143;
	public static final int EC_invalid_usage = 144;
	public static final int EC_already_initiated = 145;
	public static final int EC_cannot_get_socket = 146;
	public static final int EC_copy_not_found = 147;

	public static final int EC_daemon_fork_failed = 148;

	public static final int EC_am_master = 149;
	public static final int EC_termination_requested = 150;
	public static final int EC_Backup_Exec_op_failed = 151;
	
	public static final int EC_required_value_not_set = 152;

	public static final int EC_am_not_master			  = 153;
	public static final int EC_stunit_mismatch			  = 154;
	public static final int EC_disk_full				  = 155;
	public static final int EC_snapshot_error             = 156;
	public static final int EC_suspend_requested          = 157;
	public static final int EC_cannot_lock				  = 158;
	public static final int EC_license_exceeded			  = 159;
	
	public static final int EC_authentication_failed	  = 160;

	public static final int EC_eval_expired				  = 161;
	public static final int EC_license_platform_mismatch  = 162;
	public static final int EC_media_block_size_changed   = 163;
	public static final int EC_media_unavailable		  = 164;
	public static final int EC_no_fragments				  = 165;
	public static final int EC_cannot_span_media		  = 166;
	public static final int EC_cannot_find_volume_pool   = 167;
	public static final int EC_cannot_overwrite_media	  = 168;
	public static final int EC_media_expired			  = 169;
	public static final int EC_tpc_backup_failure		  = 170;
	public static final int EC_media_id_too_long		  = 171;
	public static final int EC_cannot_read_media_header   = 172;
	public static final int EC_cannot_read_backup_header  = 173;
	public static final int EC_media_system_error		  = 174;
	public static final int EC_not_all_files_restored     = 175;
	public static final int EC_cannot_import              = 176;
	public static final int EC_cannot_deassign            = 177;
	public static final int EC_incorrect_media_pool       = 178;
	public static final int EC_density_mismatch		      = 179;
	
	/**
	 * Codes 180 to 186 form one group starting with EC_tar_success at 180. Because 180 is not 0, a
	 * check that counts only EC_success or EC_ok as success will not count it.
	 */
	public static final int EC_tar_success = 180;
	public static final int EC_tar_argsbad = 181;
	public static final int EC_tar_badfile = 182;
	public static final int EC_tar_badarch = 183;
	public static final int EC_tar_system = 184;
	public static final int EC_tar_filesmissing = 185;
	public static final int EC_tar_nodata = 186;

	// 187 - 188 are not currently used.

	public static final int EC_no_server_file_writes = 189;
	public static final int EC_no_images_found = 190;
	public static final int EC_no_images_processed = 191;
	public static final int EC_vxss_required = 192;
	public static final int EC_vxss_prohibited = 193;
	public static final int EC_max_clnt_jobs_is_0 = 194;
	public static final int EC_client_bkup_not_attempted = 195;
	public static final int EC_no_attempt_window_closed = 196;
	public static final int EC_no_such_sched_in_class = 197;
	public static final int EC_no_sched_of_type_for_client = 198;
	public static final int EC_no_window_open = 199;
	public static final int EC_nothing_todo = 200;

    public static final int EC_handshake_failed_with_brm = 201;
    public static final int EC_no_net_response_from_brm = 202;
    public static final int EC_net_unreachable_to_brm = 203;
    public static final int EC_connection_refused_by_brm = 204;
    public static final int EC_connect_to_brm_failed = 205;
    public static final int EC_access_to_brm_server_denied = 206;
    public static final int EC_error_getting_last_bu = 207;
    public static final int EC_read_ud_filelist_failed = 208;
    public static final int EC_error_get_create_msg_queue = 209;
    public static final int EC_error_recving_msg = 210;
    public static final int EC_schedchild_killedbysig = 211;
    public static final int EC_error_sending_msg = 212;
    public static final int EC_no_stunits_available = 213;
    public static final int EC_reg_sched_already_exists = 214;

    public static final int EC_failed_reading_config_db = 215;
    public static final int EC_failed_reading_retention_db = 216;
    public static final int EC_failed_reading_stunit_db = 217;
    public static final int EC_failed_reading_class_db = 218;
    public static final int EC_req_stunit_unavailable = 219;
    public static final int EC_db_system_error = 220;

    public static final int	EC_continue = 221;
    public static final int EC_done = 222;
    public static final int EC_invalid_value = 223;
    public static final int EC_conflicting_specification = 224;
    public static final int EC_text_too_long = 225;
    public static final int EC_already_exists = 226;
    public static final int EC_none_were_found = 227;
    public static final int EC_unable_to_process = 228;
    public static final int EC_inconsistent_image = 229;
    public static final int EC_no_such_class = 230;
    public static final int EC_windows_overlap = 231;
    public static final int EC_unexpected_reply = 232;
    public static final int EC_premature_eof = 233;
    public static final int EC_interrupted = 234;
    public static final int EC_inadequate_buffer_space = 235;
    public static final int EC_no_such_client = 236;
    public static final int EC_no_such_sched = 237;
    public static final int EC_db_inconsistent = 238;
    public static final int EC_no_such_client_in_class = 239;
    public static final int EC_no_sched_of_type_in_class = 240;
    public static final int EC_sched_is_wrong_type = 241;
    public static final int EC_would_duplicate = 242;
    public static final int EC_client_not_configured = 243;
    public static final int EC_main_sched_already_exists = 244;
    public static final int EC_no_such_clnttype_in_class = 245;
    public static final int EC_no_such_clnttype = 246;
    public static final int EC_class_inactive = 247;
    public static final int EC_no_active_class = 248;
    public static final int EC_flist_incomplete = 249;
    public static final int EC_not_tir = 250;
    public static final int EC_tir_zero_length = 251;
    public static final int EC_written_to_stderr = 252;
    public static final int EC_archived_image = 253;

	public static final int EC_server_not_found             = 254;
    
	/**
	 * EC_maxerror is 255, one above EC_server_not_found (254). Extension codes begin at
	 * EC_ext_baseerror (256), so 255 is the only value between the two ranges.
	 */
	public static final int EC_maxerror = 255;
	/**
	 * EC_ok duplicates EC_success: both are 0, equal in any comparison, and cannot both be case
	 * labels in one switch.
	 */
	public static final int EC_ok = 0;

	/*------------------------------------------------------------------
	 * Extension Software errors.
	 * Error codes starting from 256 reserved for these extensions.
	*/
	public static final int EC_ext_baseerror = 256; /* base error */
	/**
	 * Extension codes may use 256 to 999, but in this interface only 256..331 and 600..671 are
	 * named. EC_ext_lasterror (671) records the top of the named part; EC_ext_maxerror is the top
	 * of the reserved range.
	 */
	public static final int EC_ext_maxerror = 999; /* max error */

	/* 
	 * Vault specific error codes, base error is 256.
	 */
	public static final int EC_vault_baseerror = 256;
	/**
	 * The vault range is 256..331. Its base, 256, is also EC_ext_baseerror and EC_bv_logic_error,
	 * so a range test EC_vault_baseerror <= v && v <= EC_vault_lasterror includes that specific
	 * error as well as every later vault code.
	 */
	public static final int EC_vault_lasterror = 331;

	/* BV errors are base+0 */
	public static final int EC_bv_logic_error                   = 256;
	/**
	 * BV codes span base + 0 to base + 24, that is 256 to 256 + 24 = 280, which is EC_bv_unused8.
	 */
	public static final int EC_bv_missing_req                   = 257;
	public static final int EC_bv_child_failed                  = 258;
	public static final int EC_bv_xmlfile_not_found             = 259;
	public static final int EC_bv_restart_file_not_found        = 260;
	public static final int EC_bv_restart_parm_file_changed     = 261;
	public static final int EC_bv_restart_failed                = 262;
	public static final int EC_bv_bad_dup_id                    = 263;
	public static final int EC_bv_unknown_ostype                = 264;
	public static final int EC_bv_no_dup_id                     = 265;
	public static final int EC_bv_bad_parameter_file            = 266;
	public static final int EC_bv_no_hostname                   = 267;
	public static final int EC_bv_no_vault_directory            = 268;
	public static final int EC_bv_no_session_id                 = 269;
	public static final int EC_bv_getpid_failed                 = 270;
	public static final int EC_bv_xml_init_failure              = 271;
	public static final int EC_bv_callout_failed                = 272;
	public static final int EC_bv_invalid_jobid                 = 273;
	public static final int EC_bv_no_profile                    = 274;
	public static final int EC_bv_already_initiated             = 275;
	public static final int EC_bv_invalid_sessionid             = 276;
	public static final int EC_bv_system_print_failed           = 277;
	/**
	 * EC_bv_unused6 to EC_bv_unused8 occupy 278 to 280, filling the BV block up to base + 24,
	 * directly below the base + 25 block.
	 */
	public static final int EC_bv_unused6                       = 278;
	public static final int EC_bv_unused7                       = 279;
	public static final int EC_bv_unused8                       = 280;

	/* NetBackup-XP specific errors are base+25 */
	public static final int EC_vc_GenError                      = 281;
	/**
	 * The second vault block begins at base + 25 = 281 and runs without gaps to 331, which is
	 * EC_vault_lasterror; that is 51 codes.
	 */
	public static final int EC_vc_SysError                      = 282;
	public static final int EC_vc_UnknownError                  = 283;
	public static final int EC_vc_Error_in_params               = 284;
	public static final int EC_vc_Cant_locate_dir               = 285;
	public static final int EC_vc_Internal_error                = 286;
	public static final int EC_vc_DistCopy                      = 287;
	public static final int EC_vc_OpenLogFile                   = 288;
	public static final int EC_vc_VltcoreCall                   = 289;
	public static final int EC_vc_MultEjectErrors               = 290;
	public static final int EC_vc_MapOverflow                   = 291;
	public static final int EC_vc_EjectFailedStart              = 292;
	public static final int EC_vc_EjectAborted                  = 293;
	public static final int EC_vc_DataBaseBU                    = 294;
	public static final int EC_vc_BadInfo                       = 295;
	public static final int EC_vc_NothingToDo                   = 296;
	public static final int EC_vc_VolsMissing                   = 297;
	public static final int EC_vc_LibraryError                  = 298;
	public static final int EC_vc_NoMap                         = 299;
	public static final int EC_vc_EjectVerify                   = 300;
	public static final int EC_vc_MultiEjectCmd                 = 301;
	public static final int EC_vc_PhaseI_backup                 = 302;
	public static final int EC_vc_VMerror                       = 303;
	public static final int EC_vc_ProfileNotFound               = 304;
	public static final int EC_vc_DupProfile                    = 305;
	public static final int EC_vc_PartialSuccess                = 306;
	public static final int EC_vc_ejectdone                     = 307;
	public static final int EC_vc_DuplicationFailed             = 308;
	public static final int EC_vc_RptNoEject                    = 309;
	public static final int EC_vc_DiskSU                        = 310;
	public static final int EC_vc_RptIMDone                     = 311;
	public static final int EC_vc_invalid_cntrdb_entry          = 312;
	public static final int EC_vc_container_does_not_exist      = 313;
	public static final int EC_vc_cntrdb_trunc_failed           = 314;
	public static final int EC_vc_cntrdb_append_failed          = 315;
	public static final int EC_vc_container_id_not_unique       = 316;
	public static final int EC_vc_cntrdb_close_failed           = 317;
	public static final int EC_vc_cntrdb_lock_failed            = 318;
	public static final int EC_vc_cntrdb_open_failed            = 319;
	public static final int EC_vc_container_not_empty          = 320;
	public static final int EC_vc_container_robot_mismatch      = 321;
	public static final int EC_vc_vault_not_found_in_xml        = 322;
	public static final int EC_vc_robot_not_found_in_xml        = 323;
	public static final int EC_vc_invalid_data_retmapfile       = 324;
	public static final int EC_vc_error_retention_mapping       = 325;
	public static final int EC_vc_no_valid_entry_in_file        = 326;
	public static final int EC_vc_no_media_ejected              = 327;
	public static final int EC_vc_invalid_container_id          = 328;
	public static final int EC_vc_invalid_recall_status         = 329;
	public static final int EC_vc_invalid_voldb_host            = 330;
	/**
	 * This is the last vault code. A new one would take 332, and EC_vault_lasterror, written as a
	 * literal, would need updating to match.
	 */
	public static final int EC_vc_invalid_container_description = 331;


	/* synthetics...  */
	// base error for synthetics is 600
	public static final int EC_synth_baseerror = 600;
	/**
	 * Synthetic codes occupy 600..671, 72 values, with EC_sy_exception at the base.
	 * EC_ext_lasterror equals EC_synth_lasterror, so the synthetic block is the highest named
	 * extension range.
	 */
	public static final int EC_synth_lasterror = 671;

	/**
	 * This is written as the literal 671 rather than as EC_synth_lasterror, so adding a synthetic
	 * code means updating both constants by hand.
	 */
	public static final int EC_ext_lasterror = 671;

	/**
	 * EC_sy_exception shares 600 with EC_synth_baseerror. Each following EC_sy_ code is one
	 * higher, without gaps, up to 671.
	 */
	public static final int EC_sy_exception = 600;
	public static final int EC_sy_openSockError = 601;
	public static final int EC_sy_setNonblkError = 602;
	public static final int EC_sy_regAccHdlrError = 603;
	public static final int EC_sy_noStu = 604;
	public static final int EC_sy_errorNotification = 605;
	public static final int EC_sy_noRobotForMedia = 606;
	public static final int EC_sy_noImagesFound = 607;
	public static final int EC_sy_stuQueryFailed = 608;
	public static final int EC_sy_readerFailed = 609;
	public static final int EC_sy_endPointError = 610;
	public static final int EC_sy_noImageEndpoint = 611;
	public static final int EC_sy_sendExtentError = 612;
	public static final int EC_sy_connToReadMedServerFail = 613;
	public static final int EC_sy_cannotStartReader = 614;
	public static final int EC_sy_connToCacheWriterMedSvrfail = 615;
	public static final int EC_sy_cannotStartCacheWriter = 616;
	public static final int EC_sy_insufficientResources = 617;
	public static final int EC_sy_connToCacheReaderMedSvrFail = 618;
	public static final int EC_sy_cannotStartCacheReader = 619;
	public static final int EC_sy_sendCacheReaderContextToSynErr = 620;
	public static final int EC_sy_connToCoordFail = 621;
	public static final int EC_sy_notConnected = 622;
	public static final int EC_sy_forkCmdFailed = 623;
	public static final int EC_sy_sendMsgError = 624;
	public static final int EC_sy_marshallError = 625;
	public static final int EC_sy_unmarshallError = 626;
	public static final int EC_sy_invalidSynthMsg = 627;
	public static final int EC_sy_insufficientData = 628;
	public static final int EC_sy_tmNoMsg = 629;
	public static final int EC_sy_tmUnexpectedMsg = 630;
	public static final int EC_sy_tmSuspendError = 631;
	public static final int EC_sy_tmUnsuspendError = 632;
	public static final int EC_sy_listenFailed = 633;
	public static final int EC_sy_noDrivesAvailable = 634;
	public static final int EC_sy_regHandleFailed = 635;
	public static final int EC_sy_inSockReadFailed = 636;
	public static final int EC_sy_outSockWriteFailed = 637;
	public static final int EC_sy_invalidArgument = 638;
	public static final int EC_sy_policyNotFound = 639;
	public static final int EC_sy_schedNotFound = 640;
	public static final int EC_sy_invalidMediaType = 641;
	public static final int EC_sy_duplicateImagesFound = 642;
	public static final int EC_sy_unexMsgFromCoord = 643;
	public static final int EC_sy_mediaIdNotFound = 644;
	public static final int EC_sy_startWriterFailed = 645;
	public static final int EC_sy_getLocalAddrError = 646;
	public static final int EC_sy_validateFailed = 647;
	public static final int EC_sy_sendExtentToProxyError = 648;
	public static final int EC_sy_unexpectedMsg = 649;
	public static final int EC_sy_sendExtentToCoordError = 650;
	public static final int EC_sy_policyQueryFailed = 651;
	public static final int EC_sy_getPolicyInfoFailed = 652;
	public static final int EC_sy_sendCoordError = 653;
	public static final int EC_sy_internalError = 654;
	public static final int EC_sy_noSTUspecified = 655;
	public static final int EC_sy_startSynthFailed = 656;
	public static final int EC_sy_acceptRdrConnFailed = 657;
	public static final int EC_sy_acceptWrtConnFailed = 658;
	public static final int EC_sy_wtrChildMsgSendFailed = 659;
	public static final int EC_sy_storageUnitNotFound = 660;
	public static final int EC_sy_sendExitMsgError = 661;
	public static final int EC_sy_specImageNotFound = 662;
	public static final int EC_sy_imageFragError = 663;
    public static final int EC_sy_zeroExtents = 664;
    public static final int EC_sy_terminatedByCoord = 665;
    public static final int EC_sy_neverUseThisCode = 666;
	public static final int EC_sy_popenFailed = 667;
	public static final int EC_sy_pipeFgetsFailed = 668;
	public static final int EC_sy_okValidationFailed = 669;
	public static final int EC_sy_sendBufferFull = 670;
	/**
	 * This is the last synthetic code; its value matches both EC_synth_lasterror and
	 * EC_ext_lasterror.
	 */
	public static final int EC_sy_imageQueryFailed = 671;

	public static final long EXPIRATION_DATE_CONST = (long) 0x8336BA9;
	
	/**
	 * FLOP_NONE is 0, and every other FLOP_ constant is a distinct single bit, so options combine
	 * with | and are tested with (flags & FLOP_X) != 0. For example, FLOP_ONE_PASS |
	 * FLOP_IGNORE_CASE is 0x00008001, and that value & FLOP_INCLUDE_TIR is 0.
	 */
	public static final int FLOP_NONE				= 0x00000000;
	public static final int FLOP_ONE_PASS			= 0x00000001;
	public static final int FLOP_NO_HSHAKE			= 0x00000002;
	public static final int FLOP_GET_ALL_FILES		= 0x00000004;
	public static final int FLOP_INCLUDE_TIR		= 0x00000008;
	public static final int FLOP_ONLY_TIR			= 0x00000010;
	public static final int FLOP_ONLY_DIRS			= 0x00000020;
	public static final int FLOP_FILESYSTEM_ONLY	= 0x00000040;
	public static final int FLOP_ONE_CONNECT		= 0x00000080;
	public static final int FLOP_INCLUDE_RAW_INCR	= 0x00000100;
	public static final int FLOP_INCLUDE_BITMAP		= 0x00000200;
	public static final int FLOP_INCLUDE_EDI		= 0x00000400;
	public static final int FLOP_INCLUDE_FSMAP		= 0x00000800;
	public static final int FLOP_INCLUDE_RAWP		= 0x00001000;
	public static final int FLOP_NDMP_RAW_ONLY		= 0x00002000;
	public static final int FLOP_NDMP_ENV_ONLY		= 0x00004000;
	public static final int FLOP_IGNORE_CASE		= 0x00008000;
	public static final int FLOP_INCLUDE_EFI		= 0x00010000;
	public static final int FLOP_GET_CBLK_FILES		= 0x00020000;
	public static final int FLOP_INCLUDE_FCB		= 0x00040000;
	public static final int FLOP_ONLY_BE_FILES		= 0x00080000;
	public static final int FLOP_BE_NB_FILES		= 0x00100000;
	public static final int FLOP_INCLUDE_NO_DISP	= 0x00200000;
	/**
	 * Bits 0 to 22 are used up to FLOP_ONLY_SPEC_OBJ. This interface names no flag for bits 23 to
	 * 26 (0x00800000 through 0x04000000), and numbering resumes at bit 27 with
	 * FLOP_SET_SYNTHETICS_TIR.
	 */
	public static final int FLOP_ONLY_SPEC_OBJ		= 0x00400000;
	public static final int FLOP_SET_SYNTHETICS_TIR	= 0x08000000;
	public static final int FLOP_PFI_ONLY		    = 0x10000000;
	public static final int FLOP_GET_EXTENTS		= 0x20000000;
	public static final int FLOP_ADD_CHECK_POINT	= 0x40000000;
	/**
	 * 0x80000000 is the int sign bit, so this flag equals Integer.MIN_VALUE (-2147483648), and any
	 * flag word containing it is negative. Tests must use & rather than > 0. Widening such a word
	 * to long sign-extends it and sets the upper 32 bits unless it is masked with 0xFFFFFFFFL.
	 */
	public static final int FLOP_LIST_FILES_BROWSING_MODE = 0x80000000;

	public static final String DUP_DEFAULT_POOL = "NB_duplicates";

	public static final String COMMONKEY ="ENCRYPTION_KEY_PLACEHOLDER";

	// job types.
	public static final int JTYPE_UNDEFINED = -1;
	/**
	 * Job type codes run from 0 to 9 and are bounded inclusively by JTYPE_LOW and JTYPE_HIGH,
	 * declared after them. JTYPE_UNDEFINED (-1) and JTYPE_ALL (99) fall outside that range, so a
	 * loop over the bounds yields the ten concrete types and never those two.
	 */
	public static final int JTYPE_BACKUP = 0;
	public static final int JTYPE_ARCHIVE = 1;
	public static final int JTYPE_RESTORE = 2;
	public static final int JTYPE_VERIFY = 3;
	public static final int JTYPE_DUPLICATE = 4;
	public static final int JTYPE_IMPORT = 5;
	public static final int JTYPE_DBBACKUP = 6;
	public static final int JTYPE_VAULT = 7;
	public static final int JTYPE_LABEL = 8;
	public static final int JTYPE_ERASE = 9;
	/**
	 * JTYPE_LOW equals JTYPE_BACKUP, 0.
	 */
	public static final int JTYPE_LOW = 0;

	public static final int JTYPE_HIGH = 9;
	/**
	 * 99 lies far outside 0..9, so a value holding JTYPE_ALL has to be recognised before any type
	 * is used as an array index.
	 */
	public static final int JTYPE_ALL = 99;

	// job state values.
	public static final int JSTATE_DELETED = -4;
	/**
	 * The negative states, DELETED -4, NEW -3, JOBID -2 and UNDEFINED -1, fall outside
	 * JSTATE_LOW..JSTATE_HIGH, which covers QUEUED 0 to INCOMPLETE 5. An array indexed by state
	 * needs 6 slots and cannot take the negative values.
	 */
	public static final int JSTATE_NEW = -3;
	public static final int JSTATE_JOBID = -2;
	public static final int JSTATE_UNDEFINED = -1; /* There is nothing wrong per-say.	*/
	public static final int JSTATE_QUEUED = 0; /* Job is queued to run.			*/
	public static final int JSTATE_ACTIVE = 1; /* Job is currently running.		*/
	public static final int JSTATE_REQUEUED = 2; /* Job has been re-queued.		*/
	public static final int JSTATE_DONE = 3; /* Job is done.				*/
	public static final int JSTATE_SUSPENDED = 4; /* Job is suspended.			*/
	public static final int JSTATE_INCOMPLETE = 5; /* Job received an "incomplete" status   	*/

	/**
	 * This inclusive bound equals JSTATE_INCOMPLETE.
	 */
	public static final int JSTATE_HIGH = 5;
	public static final int JSTATE_LOW = 0;

	// job operation strings.
	public static final String JOP_ENDED = "ENDED";
	/**
	 * Operation strings pair with the JOPS_ codes by suffix, from JOP_ENDED and JOPS_ENDED (-2) to
	 * JOP_READING and JOPS_READING (10). JOP_READING is listed with the early strings even though
	 * its code comes after the vault range.
	 */
	public static final String JOP_UNDEFINED = "UNDEFINED";
	public static final String JOP_MOUNTING = "MOUNTING";
	public static final String JOP_POSITIONING = "POSITIONING";
	public static final String JOP_CONNECTING = "CONNECTING";
	public static final String JOP_WRITING = "WRITING";
	public static final String JOP_READING = "READING";

	// Vault job detail phases
	public static final String JOP_VLT_INIT = "CHOOSING_IMAGES";
	/**
	 * These vault phase strings pair with JOPS_VLT_INIT..JOPS_VLT_COMPLETE, codes 4 to 9. Their
	 * texts do not follow the constant suffixes; for example, JOP_VLT_DUPCMP is "CHOOSING_MEDIA"
	 * and JOP_VLT_COMPLETE is "DONE".
	 */
	public static final String JOP_VLT_DUPIMG = "DUPLICATING_IMAGES";
	public static final String JOP_VLT_DUPCMP = "CHOOSING_MEDIA";
	public static final String JOP_VLT_BK_NBCAT = "CATALOG_BACKUP";
	public static final String JOP_VLT_EJRPT = "EJECT_AND_REPORT";
	public static final String JOP_VLT_COMPLETE = "DONE";

	// Synthetic job detail phases
	public static final String JOP_SYNTH_DBQUERY = "QUERY_DATABASE";
	/**
	 * These pair with JOPS_SYNTH_DBQUERY to JOPS_SYNTH_PLAN, codes 19 to 21, in the same order.
	 */
	public static final String JOP_SYNTH_PROCESS_EXTENTS = "PROCESS_EXTENTS";
	public static final String JOP_SYNTH_PLAN = "ORGANIZE_READERS";

	// Other job detail phases
	public static final String JOP_DUPLICATE = "DUPLICATE";
	/**
	 * These pair with JOPS_DUPLICATE to JOPS_ERASE, codes 11 to 18, one string per code in the
	 * same order.
	 */
	public static final String JOP_IMPORT = "IMPORT";
	public static final String JOP_VERIFY = "VERIFY";
	public static final String JOP_RESTORE = "RESTORE";
	public static final String JOP_BACKUPDB = "BACKUPDB";
	public static final String JOP_VAULT = "VAULT";
	public static final String JOP_LABEL = "LABEL";
	public static final String JOP_ERASE = "ERASE";

	// job operation values.
	public static final int JOPS_ENDED = -2;     /* no operation	*/
	/**
	 * JOPS_ENDED (-2) and JOPS_UNDEFINED (-1) are the only negative operation codes. Codes 0 to 21
	 * each name one operation, with no gaps.
	 */
	public static final int JOPS_UNDEFINED = -1; /* There is nothing wrong per-say.	*/
	public static final int JOPS_MOUNTING = 0; /* currently mounting media.		*/
	public static final int JOPS_POSITIONING = 1; /* currently posistioning a tape.	*/
	public static final int JOPS_CONNECTING = 2; /* currently trying to connect client	*/
	public static final int JOPS_WRITING = 3;	 /* currently writing an image to tape.	*/
	/* Vault & Duplicate	*/
	public static final int JOPS_VLT_INIT = 4;     /* initialize vault job	*/
	/**
	 * Vault phases take the consecutive codes 4 to 9, bounded inclusively by JOPS_VLT_LOW and
	 * JOPS_VLT_HIGH, so a vault-phase test is JOPS_VLT_LOW <= op && op <= JOPS_VLT_HIGH.
	 * JOPS_READING (10) already falls outside.
	 */
	public static final int JOPS_VLT_DUPIMG = 5;   /* duplicating images	*/
	public static final int JOPS_VLT_DUPCMP = 6;   /* duplicating c. media	*/
	public static final int JOPS_VLT_BK_NBCAT = 7; /* backup nb catalogs	*/
	public static final int JOPS_VLT_EJRPT = 8;    /* eject, write report	*/
	public static final int JOPS_VLT_COMPLETE = 9; /* complete 		*/

	public static final int JOPS_VLT_LOW			= 4;
	public static final int JOPS_VLT_HIGH 			= 9;

	// other job operations
	public static final int JOPS_READING            = 10;
	/**
	 * Codes 11 to 18 are one per operation kind and match JOP_DUPLICATE through JOP_ERASE.
	 */
	public static final int JOPS_DUPLICATE			= 11;/* duplicating	*/
	public static final int JOPS_IMPORT				= 12; /* Import Images 			*/
	public static final int JOPS_VERIFY				= 13;/* verifying a tape		*/
	public static final int JOPS_RESTORE			= 14; /* currently running restore.	*/
	public static final int JOPS_BACKUPDB			= 15; /* catalog backup		*/
	public static final int JOPS_VAULT				= 16; /* vault	*/
	public static final int JOPS_LABEL				= 17; /* labeling media		*/
	public static final int JOPS_ERASE				= 18; /* erasing media.		*/

	// synthetic backup
	public static final int JOPS_SYNTH_DBQUERY 	= 19;	// querying data base
	/**
	 * Synthetic phases continue at 19 to 21. No LOW/HIGH pair bounds them, so a range test has to
	 * name JOPS_SYNTH_DBQUERY and JOPS_SYNTH_PLAN directly.
	 */
	public static final int JOPS_SYNTH_PROCESS_EXTENTS = 20;	// processing extents
	public static final int JOPS_SYNTH_PLAN	= 21;	// organizing readers/extents

	// backup job types
	public final int JBACKTYPE_IMMEDIATE       =0;               
	/**
	 * These fields, including JBACKTYPE_IMMEDIATE above, are declared without static. Every
	 * interface field is still implicitly public static final, so they are class-level constants
	 * like the rest and need no instance.
	 */
	public final int JBACKTYPE_SCHEDULED        =1;              
	public final int JBACKTYPE_USERBACKUP      =2;
	
	// erase job types (quick or long erase)
	public final int JERASETYPE_QUICK    =3;
	/**
	 * Erase types take 3 and 4, continuing after the backup job types 0 to 2, so the five values
	 * stay distinct if they are held in one field.
	 */
	public final int JERASETYPE_LONG     =4;
	
	// job data movement methods
	public final int JDATAMOVEMENT_STANDARD = 0;
	/**
	 * Data movement methods are numbered 0 to 4, with JDATAMOVEMENT_STANDARD at 0, so a
	 * zero-initialised field reads as the standard method.
	 */
	public final int JDATAMOVEMENT_INSTANTRECOVERYDISK = 1;
	public final int JDATAMOVEMENT_INSTANTRECOVERYDISKANDTAPE = 2;
	public final int JDATAMOVEMENT_SYNTHETIC = 3;
	public final int JDATAMOVEMENT_DISKSTAGING = 4;

	//
	// syslog levels, single bits that can be ORed.
	//
	public static final int MSdUNKNOWN = 0x00000001;
	/**
	 * Each level is a single bit, so a set of levels is formed with OR: MSdWARNING | MSdERROR |
	 * MSdCRITICAL is 0x38, and (0x38 & MSdINFO) is 0. MSdUNKNOWN takes bit 0 rather than the value
	 * 0, so an empty mask contains no level at all.
	 */
	public static final int MSdDEBUG = 0x00000002;
	public static final int MSdINFO = 0x00000004;
	public static final int MSdWARNING = 0x00000008;
	public static final int MSdERROR = 0x00000010;
	public static final int MSdCRITICAL = 0x00000020;

	//
	// table of contents statuses.
	//
	public static final int TIR_NONE = 0;
	/**
	 * TIR statuses are 0 and the bits 1, 2 and 4; 3 is skipped. ON_DISK and NOT_ON_DISK are
	 * therefore separate bits, and each non-zero status can be tested with &.
	 */
	public static final int TIR_INFO_IN_PROGRESS = 1;
	public static final int TIR_INFO_ON_DISK = 2;
	public static final int TIR_INFO_NOT_ON_DISK = 4;

	//
	// job data field indexes.
	//
	public static final int I_JOBID          = 0;

	/**
	 * These are field indexes into a job record, from I_JOBID at 0 up to I_KILLABLE at 64. They
	 * are not contiguous: a record holding every field needs 65 slots, and slots 12, 24, 25, 27
	 * and 39 to 41 carry no named field.
	 */
	public static final int I_VERSION        = 1;

	public static final int I_ACTPID         = 2;
	public static final int I_MAINPID        = 3;
	public static final int I_RQSTPID        = 4;
	public static final int I_PARENTJOBID    = 5;

	public static final int I_PRODUCT	     = 6;
	public static final int I_TYPE	         = 7;
	public static final int I_BACKUPTYPE     = 8;
	public static final int I_STATUS         = 9;

	// class, schedule, client, retention, compression
	public static final int I_CLASS          = 10;
	public static final int I_CLASSTYPE      = 11;
	/**
	 * I_SCHEDULE is 13; index 12, between I_CLASSTYPE and I_SCHEDULE, has no name.
	 */
	public static final int I_SCHEDULE       = 13;
	public static final int I_SCHEDULETYPE   = 14;
	public static final int I_CLIENT         = 15;
	public static final int I_PRIORITY	     = 16;
	public static final int I_OWNER          = 17;
	public static final int I_GROUP      	 = 18;
	public static final int I_RETENTION	     = 19;
	public static final int I_COMPRESSION    = 20;
	public static final int I_LASTBACKUP     = 21;

	public static final int I_STATE          = 22;
	public static final int I_OPERATION      = 23;

	/**
	 * Indexes 24 and 25 have no name, and 27 is marked unused just below.
	 */
	public static final int I_STREAMNUMBER	 = 26;
	/*         unused                  27  */
	public static final int I_SRCSTORAGE_UNIT						= 28;
	/**
	 * Source fields 28 to 30 and destination fields 31 to 33 follow the same order: storage unit,
	 * media server, media id. Each destination index is therefore the matching source index + 3,
	 * e.g. I_SRCMEDIAID 30 and I_DSTMEDIAID 33.
	 */
	public static final int I_SRCMEDIA_SERVER						= 29;
	public static final int I_SRCMEDIAID							= 30;
	public static final int I_DSTSTORAGE_UNIT						= 31;
	public static final int I_DSTMEDIA_SERVER						= 32;
	public static final int I_DSTMEDIAID							= 33;

	public static final int I_STARTED        = 34;
	public static final int I_ENDED          = 35;
	public static final int I_TRY            = 36;

	public static final int I_KILOBYTES		 = 37;
	public static final int I_FILES			 = 38;

	/*       unused                     39..41   */
	public static final int I_LASTINFO       = 42;

    public static final int I_KBPERSEC    	= 43;
	public static final int I_PATHNAME    	= 44;
	public static final int I_COMPLETION  	= 45;
	public static final int I_ESTKB       	= 46;
	public static final int I_ESTFILE	    = 47;

	public static final int I_JOBSTVERSION						= 48;
	public static final int I_BITFIELD							= 49;
	public static final int I_TAPECOPYNUMBER                    = 50;

	public static final int I_ROBOTNAME =51;
	public static final int I_VAULTNAME =52;
	public static final int I_PROFILE =53;
	public static final int I_SESSIONID =54;
	public static final int I_NUMTAPESEJECT =55;

	/**
	 * Indexes 56 to 64 run without gaps, and I_KILLABLE (64) is the highest field index in the
	 * interface.
	 */
	public static final int I_ACTIVESTART						= 56;
	public static final int I_SUSPENDABLE						= 57;
	public static final int I_RESUMABLE							= 58;
	public static final int I_RESTARTABLE						= 59;
	public static final int I_DATAMOVEMENT						= 60;
	public static final int I_FROZENIMAGE						= 61;
	public static final int I_BACKUPID							= 62;
	public static final int I_CONTROLLINGHOST					= 63;
	public static final int I_KILLABLE							= 64;

	// job daemon commands
	//
	public static final int JCOM_UPDATE     = 1;
	/**
	 * Job daemon command codes run from 1 to 58 without gaps, and there is no command 0, so a
	 * zero-initialised field names no command.
	 */
	public static final int JCOM_RUNUPDATE  = 2;
	public static final int JCOM_TRYFILE    = 3;
	public static final int JCOM_FFILE      = 4;
	public static final int JCOM_ENDOFSUMMARY = 5;
	public static final int JCOM_PERFDATA     = 6;
	public static final int JCOM_LOGDELETED   = 7;
	public static final int JCOM_SREQUEST     = 8;
	public static final int JCOM_SREQUESTUPD  = 9;
	public static final int JCOM_INFOPROVIDE  = 10;
	public static final int JCOM_MONCONNECT   = 11;
	public static final int JCOM_MONDISCONNECT= 12;
	public static final int JCOM_IDREGISTER   = 13;
	public static final int JCOM_IDREGISTERUPD= 14;
	public static final int JCOM_IDDEREGISTER = 15;
	public static final int JCOM_GETPERFDATA  = 16;
	public static final int JCOM_RESTART      = 17;
	public static final int JCOM_CLEAN        = 18;
	public static final int JCOM_CLEANALL     = 19;
	public static final int JCOM_KILL         = 20;
	public static final int JCOM_KILLALL      = 21;
	public static final int JCOM_TIME         = 22;
	public static final int JCOM_GETPID       = 23;
	public static final int JCOM_GETMTIME     = 24;
	public static final int JCOM_GETSTATE     = 25;
	public static final int JCOM_GETTYPE      = 26;
	public static final int JCOM_GETDIRLIST   = 27;
	public static final int JCOM_RECYCLE      = 28;
	public static final int JCOM_EXITDAEMON   = 29;
	public static final int JCOM_RETENTION    = 30;
	public static final int JCOM_TOTALS       = 31;
	public static final int JCOM_ENDOFJOB     = 32;
	public static final int JCOM_NEWTRY       = 33;
	public static final int JCOM_GETDBVERS    = 34;
	public static final int JCOM_ENDTRY       = 35;
	public static final int JCOM_SREQUESTDET  = 36;
	public static final int JCOM_SREQUESTDETUPD= 37;
	public static final int JCOM_ACKDISCONNECT= 38;
	public static final int JCOM_GETJOBID     = 39;
	public static final int JCOM_ACKEXITDAEMON= 40;
	public static final int JCOM_PERFKBFL     = 41;
	public static final int JCOM_VNETDACCEPT  = 42;
	public static final int JCOM_ENDDATA      = 43;
	public static final int JCOM_STARTTRACK   = 44;
	public static final int JCOM_STOPTRACK    = 45;
	public static final int JCOM_SUSPEND      = 46;
	public static final int JCOM_RESUME       = 47;
	public static final int JCOM_TOTALSEXT    = 48;
	public static final int JCOM_ACTIONTYPE   = 49;
	public static final int JCOM_ISSUSPENDABLE= 50;
	public static final int JCOM_FAILOVERCANCEL=51;
	public static final int JCOM_AUTHERROR    = 52;
	/**
	 * JCOM_INFOPROVIDE_EX (53) and JCOM_MONCONNECT_EX (54) have codes of their own, separate from
	 * JCOM_INFOPROVIDE (10) and JCOM_MONCONNECT (11), so each pair must be matched separately.
	 */
	public static final int JCOM_INFOPROVIDE_EX = 53;
	public static final int JCOM_MONCONNECT_EX  = 54;
	public static final int JCOM_ISOPALLOWED    = 55;
	public static final int JCOM_GETJOBFIELD    = 56;
	public static final int JCOM_ASKFINALIZED   = 57;
	/**
	 * This is the highest command code; a new command would take 59.
	 */
	public static final int JCOM_FINALIZED      = 58;

} /* NBUConstants */
