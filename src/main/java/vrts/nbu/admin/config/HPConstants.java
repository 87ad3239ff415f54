/*
 * Gathers the fixed values shared by the host-properties configuration code into one interface:
 * text delimiters, ordered version numbers, window cascade offsets, host view kinds, the exact key
 * strings of configuration attributes, format names, minimum and maximum bounds for numeric
 * attributes, tree node ids, feature ids, and table model and column identifiers. No method is
 * declared, and every field is implicitly public, static and final, so a class can implement the
 * interface to use the names unqualified or can qualify them with HPConstants. Every value is a
 * compile-time constant, which Java copies into each class that reads it, so a changed value only
 * reaches classes recompiled afterwards.
 */
package vrts.nbu.admin.config;

/**
 *  Constant definitions.
 */
public interface HPConstants
{

	/**
	 * delimiter used when reading configuration properties
	 */
	public static final String DELIM_PROPERTY     = "\t";

	/***
	 * space or tab delimiter
	 */
	public static final String DELIM_COMBINATION_PROPERTY = " \t";

	/**
	 * A single double-quote character. Of the two delimiters above, DELIM_PROPERTY is one tab,
	 * while DELIM_COMBINATION_PROPERTY holds two characters, a space then a tab; a character-set
	 * splitter such as StringTokenizer breaks at either of those two, whereas a split on the whole
	 * string would need the exact pair.
	 */
	public static final String DELIM_AS_QUOTES = "\"";

	/**
	 * NetBackup versions
	 */
	public static final int NB45 = 450000;
	/**
	 * The version values rise in declared order, NB45 (450000) < NB45FP1 (451000) < NB50 (500000),
	 * so a test such as version >= NB45FP1 accepts the later two and rejects NB45.
	 */
	public static final int NB45FP1 = 451000;
	public static final int NB50 = 500000;

	/*
	 * Cascade offset values.
	 */
	public static final int CASCADE_MAX             = 16;
	/**
	 * CASCADE_MAX and the three offsets are separate literals, none computed from another, so
	 * changing one leaves the rest unchanged; the vertical step (30) is three times the horizontal
	 * step (10).
	 */
	public static final int CASCADE_STARTING_OFFSET = 20;
	public static final int HORIZONTAL_CASCADE_OFFSET = 10;
	public static final int VERTICAL_CASCADE_OFFSET   = 30;

        /**
         * Values for HostProperties type.
         */
        public static final int MASTER_SERVER_VIEW = 0;
        /**
         * The view kinds are the distinct ints 0, 1 and 2 in declared order; as compile-time
         * constants they can be used as switch case labels, and a new kind needs a value not
         * already taken here.
         */
        public static final int MEDIA_SERVER_VIEW  = 1;
        public static final int CLIENT_VIEW        = 2;

	/***************
	 * Attributes *
	 **************/
	// Global Netbackup attributes
	/**
	 * attribute constants
	 */
	public static final String ATTR_SERVER = "SERVER";
	/**
	 * Each ATTR_ constant holds the exact key text of one attribute. Most values repeat the Java
	 * name without its ATTR_ prefix, but several do not, so trace a key by its quoted text rather
	 * than by the constant name.
	 */
	public static final String ATTR_KNOWN_MASTER = "KNOWN_MASTER";
	public static final String ATTR_MASTER_OF_MASTERS = "MASTER_OF_MASTERS";
	public static final String ATTR_USEMAIL = "USEMAIL";
	public static final String ATTR_BPBACKUP_CLASS = "BPBACKUP_CLASS";
	public static final String ATTR_BPBACKUP_SCHED = "BPBACKUP_SCHED";
	public static final String ATTR_BPARCHIVE_CLASS = "BPARCHIVE_CLASS";
	public static final String ATTR_BPARCHIVE_SCHED = "BPARCHIVE_SCHED";
	public static final String ATTR_CLIENT_NAME = "CLIENT_NAME";
	public static final String ATTR_REQUIRED_INTERFACE = "REQUIRED_INTERFACE";
	public static final String ATTR_COMPRESS_SUFFIX = "COMPRESS_SUFFIX";
	public static final String ATTR_BELIEVE_MOUNTS = "BELIEVE_MOUNTS";
	public static final String ATTR_VERBOSE = "VERBOSE";
	public static final String ATTR_MEGABYTES_OF_MEMORY = "MEGABYTES_OF_MEMORY";
	public static final String ATTR_RESTORE_RETRIES = "RESTORE_RETRIES";
	public static final String ATTR_MUST_USE_LOCAL_DRIVE = "MUST_USE_LOCAL_DRIVE";
	public static final String ATTR_WAIT_IN_QUEUE = "WAIT_IN_QUEUE";
	public static final String ATTR_QUEUE_ON_ERROR = "QUEUE_ON_ERROR";
	public static final String ATTR_TIMEOUT_IN_QUEUE = "TIMEOUT_IN_QUEUE";
	public static final String ATTR_RE_READ_INTERVAL = "RE_READ_INTERVAL";
	public static final String ATTR_LOCKED_FILE_ACTION = "LOCKED_FILE_ACTION";
	/**
	 * The Java name says SLAVE but the key text is SERVER_CONNECT_TIMEOUT; its bounds,
	 * RANGE_MIN_SLAVE_CONNECT_TIMEOUT and RANGE_MAX_SLAVE_CONNECT_TIMEOUT, keep the SLAVE spelling
	 * and allow 0 through MAXIMUM_RANGE.
	 */
	public static final String ATTR_SLAVE_CONNECT_TIMEOUT = "SERVER_CONNECT_TIMEOUT";
	// attr but label chng
	public static final String ATTR_CLIENT_CONNECT_TIMEOUT = "CLIENT_CONNECT_TIMEOUT";
	/**
	 * Like CLIENT_CONNECT_TIMEOUT, BPTM_QUERY_TIMEOUT, BPSTART_TIMEOUT, BPEND_TIMEOUT and
	 * LIST_FILES_TIMEOUT, this key has bounds 0 to MAXIMUM_RANGE (32767) further down, so zero
	 * lies inside the range for each of them.
	 */
	public static final String ATTR_CLIENT_READ_TIMEOUT = "CLIENT_READ_TIMEOUT";
	public static final String ATTR_BPTM_QUERY_TIMEOUT = "BPTM_QUERY_TIMEOUT";
	/**
	 * Its bounds further down run from 1 to MAXIMUM_RANGE, with the unit given there as seconds,
	 * so unlike the timeouts above a value of 0 falls outside its range.
	 */
	public static final String ATTR_APOLLO_RESTORE_TIMEOUT = "APOLLO_RESTORE_TIMEOUT";
	public static final String ATTR_BPSTART_TIMEOUT = "BPSTART_TIMEOUT";
	public static final String ATTR_BPEND_TIMEOUT = "BPEND_TIMEOUT";
	public static final String ATTR_LIST_FILES_TIMEOUT = "LIST_FILES_TIMEOUT";
	/**
	 * Bounded further down by 1000 and 26000, a much narrower span than the MAXIMUM_RANGE ceiling
	 * that most counts here use.
	 */
	public static final String ATTR_MAX_APOLLO_RESTORE_ARG_CHARS =
	"MAX_APOLLO_RESTORE_ARG_CHARS";
	public static final String ATTR_ALLOW_MEDIA_OVERWRITE =
		"ALLOW_MEDIA_OVERWRITE";
	public static final String ATTR_KEEP_DATABASE_COMM_FILE =
		"KEEP_DATABASE_COMM_FILE";
	/**
	 * The eight *_HOME keys that follow are plain uppercase strings with no range constants in
	 * this interface.
	 */
	public static final String ATTR_ORACLE_HOME = "ORACLE_HOME";
	public static final String ATTR_INFORMIX_HOME = "INFORMIX_HOME";
	public static final String ATTR_SYBASE_HOME = "SYBASE_HOME";
	public static final String ATTR_EXCHANGE_HOME = "EXCHANGE_HOME";
	public static final String ATTR_SQL_SERVER_HOME = "SQL_SERVER_HOME";
	public static final String ATTR_SAP_HOME = "SAP_HOME";
	public static final String ATTR_DB2_HOME = "DB2_HOME";
	public static final String ATTR_NDMP_HOME = "NDMP_HOME";
	public static final String ATTR_MEDIA_ID_PREFIX = "MEDIA_ID_PREFIX";
	public static final String ATTR_DISABLE_STANDALONE_DRIVE_EXTENSIONS =
		"DISABLE_STANDALONE_DRIVE_EXTENSIONS";
	public static final String ATTR_ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA =
		"ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA";
	public static final String ATTR_DISALLOW_BACKUPS_SPANNING_MEDIA =
		"DISALLOW_BACKUPS_SPANNING_MEDIA";
	/**
	 * Bounds further down: MEDIA_REQUEST_DELAY allows 0 to 32767, MEDIA_UNMOUNT_DELAY 0 to 1800
	 * and MPX_RESTORE_DELAY 0 to 600, so the same input 900 is accepted for the first two and
	 * rejected for the third.
	 */
	public static final String ATTR_MEDIA_REQUEST_DELAY = "MEDIA_REQUEST_DELAY";
	public static final String ATTR_MEDIA_UNMOUNT_DELAY = "MEDIA_UNMOUNT_DELAY";
	public static final String ATTR_MPX_RESTORE_DELAY = "MPX_RESTORE_DELAY";
	public static final String ATTR_DISABLE_JOB_LOGGING = "DISABLE_JOB_LOGGING";
	public static final String ATTR_DISALLOW_SERVER_FILE_WRITES = "DISALLOW_SERVER_FILE_WRITES";
	public static final String ATTR_DO_NOT_RESET_FILE_ACCESS_TIME =
		"DO_NOT_RESET_FILE_ACCESS_TIME";
	public static final String ATTR_USE_CTIME_FOR_INCREMENTALS =
		"USE_CTIME_FOR_INCREMENTALS";
	/**
	 * The retry-count bounds RANGE_MIN_BusyFileSettings_RetryCount and
	 * RANGE_MAX_BusyFileSettings_RetryCount (0 to 32767) carry the busy-file name, though no key
	 * string in this interface matches that name.
	 */
	public static final String ATTR_BUSY_FILE_PROCESSING = "BUSY_FILE_PROCESSING";
	public static final String ATTR_BUSY_FILE_DIRECTORY = "BUSY_FILE_DIRECTORY";
	public static final String ATTR_BUSY_FILE_NOTIFY_USER = "BUSY_FILE_NOTIFY_USER";
	public static final String ATTR_BUSY_FILE_ACTION = "BUSY_FILE_ACTION";
	/**
	 * Bounded 0 to MAXIMUM_RANGE further down, so 0 is within range; the bandwidth table model and
	 * its three column positions are declared near the end.
	 */
	public static final String ATTR_LIMIT_BANDWIDTH = "LIMIT_BANDWIDTH";
	/**
	 * Bounded 1 to MAXIMUM_RANGE, so unlike most counts here a value of 0 is out of range.
	 */
	public static final String ATTR_INITIAL_BROWSE_SEARCH_LIMIT =
		"INITIAL_BROWSE_SEARCH_LIMIT";
	public static final String ATTR_ALLOW_NON_RESERVED_PORTS =
		"ALLOW_NON_RESERVED_PORTS";
	public static final String ATTR_CRYPT_KEYFILE = "CRYPT_KEYFILE";
	public static final String ATTR_CRYPT_LIBPATH = "CRYPT_LIBPATH";
	public static final String ATTR_CRYPT_OPTION = "CRYPT_OPTION";
	public static final String ATTR_CRYPT_STRENGTH = "CRYPT_STRENGTH";
	public static final String ATTR_DISALLOW_CLIENT_LIST_RESTORE =
		"DISALLOW_CLIENT_LIST_RESTORE";
	public static final String ATTR_DISALLOW_CLIENT_RESTORE = "DISALLOW_CLIENT_RESTORE";
	public static final String ATTR_INCOMPLETE_JOB_CLEAN_INTERVAL =
		"INCOMPLETE_JOB_CLEAN_INTERVAL";
	public static final String ATTR_INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL =
		"INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL";
	public static final String ATTR_ALLOW_BLOCK_INCREMENTALS =
		"ALLOW_BLOCK_INCREMENTALS";
	public static final String ATTR_FORCE_RESTORE_MEDIA_SERVER =
		"FORCE_RESTORE_MEDIA_SERVER";
	public static final String ATTR_FAILOVER_RESTORE_MEDIA_SERVERS =
		"FAILOVER_RESTORE_MEDIA_SERVERS";
	public static final String ATTR_ALLOW_NDMP = "ALLOW_NDMP";
	public static final String ATTR_ALLOW_ENCRYPTION = "ALLOW_ENCRYPTION";
	public static final String ATTR_ALLOW_FLASHBACKUP = "ALLOW_FLASHBACKUP";
	/**
	 * Bounded 0 to MAXIMUM_RANGE by RANGE_MIN_NFS_ACCESS_TIMEOUT and RANGE_MAX_NFS_ACCESS_TIMEOUT,
	 * whose names drop the ATTR_ part.
	 */
	public static final String ATTR_NFS_ACCESS_TIMEOUT = "NFS_ACCESS_TIMEOUT";
	public static final String ATTR_USE_CTIME_FOR_DIRECTORY_INCRS =
		"USE_CTIME_FOR_DIRECTORY_INCRS";
	public static final String ATTR_AUTO_CORRECT_CLASS = "AUTO_CORRECT_CLASS";
	public static final String ATTR_SERVER_SENDS_MAIL = "SERVER_SENDS_MAIL";
	/**
	 * This value keeps mixed case; String.equals and hash lookups compare case, so only the exact
	 * spelling Debug_Database matches it.
	 */
	public static final String ATTR_Debug_Database = "Debug_Database";

	public static final String ATTR_ALLOW_SPLIT_MIRROR = "ALLOW_SPLIT_MIRROR";
	public static final String ATTR_ALLOW_DISASTER_RECOVERY =
		"ALLOW_DISASTER_RECOVERY";
	public static final String ATTR_KEEP_LOGS_DAYS = "KEEP_LOGS_DAYS";
	public static final String ATTR_PREFERRED_GROUP = "PREFERRED_GROUP";
	public static final String ATTR_AUTHORIZE_SERVER = "AUTHORIZE_SERVER";
	public static final String ATTR_RANDOM_PORTS = "RANDOM_PORTS";
	public static final String ATTR_LOTUS_NOTES_PATH = "LOTUS_NOTES_PATH";
	public static final String ATTR_LOTUS_NOTES_INI = "LOTUS_NOTES_INI";
	public static final String ATTR_LOTUS_NOTES_EXECDIR = "LOTUS_NOTES_EXECDIR";
	public static final String ATTR_LOTUS_NOTES_USERID = "LOTUS_NOTES_USERID";

	/**
	 * The two reserved port window keys are bounded 1 to 1023 and the two plain port window keys
	 * 1024 to 65535; the ranges meet without overlap and together cover ports 1 to 65535.
	 */
	public static final String ATTR_CLIENT_RESERVED_PORT_WINDOW =
		"CLIENT_RESERVED_PORT_WINDOW";
	public static final String ATTR_SERVER_RESERVED_PORT_WINDOW =
		"SERVER_RESERVED_PORT_WINDOW";
	public static final String ATTR_CLIENT_PORT_WINDOW = "CLIENT_PORT_WINDOW";
	public static final String ATTR_SERVER_PORT_WINDOW = "SERVER_PORT_WINDOW";
	public static final String ATTR_ALLOW_TPC = "ALLOW_TPC";
	public static final String ATTR_CONNECT_OPTIONS = "CONNECT_OPTIONS";
	public static final String ATTR_REQUEST_DELIVERY_TIMEOUT =
		"REQUEST_DELIVERY_TIMEOUT";
	public static final String ATTR_DISABLE_SCSI_RESERVE = "DISABLE_SCSI_RESERVE";
	public static final String ATTR_MEDIA_SERVER = "MEDIA_SERVER";


	/**
	 * These seven keys, through the vault key, are bounded -1 to 5, seven values, while plain
	 * VERBOSE is bounded 0 to 5, six values; copying VERBOSE's bounds to one of them would drop
	 * -1.
	 */
	public static final String ATTR_BPRD_VERBOSE  = "BPRD_VERBOSE";
	public static final String ATTR_BPDBM_VERBOSE = "BPDBM_VERBOSE";
	public static final String ATTR_BPSCHED_VERBOSE  = "BPSCHED_VERBOSE";
	public static final String ATTR_BPBRM_VERBOSE = "BPBRM_VERBOSE";
	public static final String ATTR_BPTM_VERBOSE  = "BPTM_VERBOSE";
	public static final String ATTR_BPDM_VERBOSE  = "BPDM_VERBOSE";
	/**
	 * The Java name says BPVAULT but the key text is VAULT_VERBOSE; the sessions key after it is
	 * bounded 1 to MAXIMUM_RANGE.
	 */
	public static final String ATTR_BPVAULT_VERBOSE = "VAULT_VERBOSE";
	public static final String ATTR_KEEP_VAULT_SESSIONS_DAYS = "KEEP_VAULT_SESSIONS_DAYS";
	public static final String ATTR_ENABLE_PERFORMANCE_DATA_COLLECTION = "ENABLE_PERFORMANCE_DATA_COLLECTION";
	/**
	 * Bounded 1 to 65535, so this window may fall in either the reserved or the non-reserved span
	 * used by the client and server windows.
	 */
	public static final String ATTR_DASHBOARD_PORT_WINDOW = "DASHBOARD_PORT_WINDOW";
	public static final String ATTR_NDMP_DAR_ENABLED      = "NDMP_DAR_ENABLED";
	public static final String ATTR_DEFAULT_SNAPSHOT_CACHE = "DEFAULT_SNAPSHOT_CACHE";

	/***************
	 * Windows-specific attributes *
	 **************/


	public static final String ATTR_ANNOUNCE_DHCP_INTERVAL = "Announce_DHCP_Interval";
	/**
	 * Keys in this section mostly use mixed case, which must be copied exactly for case-sensitive
	 * comparison. Port_BPCD and Port_BPRD are bounded 0 to 32767, below the 65535 port ceiling;
	 * Debug_Level allows 0 to 2 and Debug_TCP 0 to 3.
	 */
	public static final String ATTR_PORT_BPCD = "Port_BPCD";
	public static final String ATTR_PORT_BPRD = "Port_BPRD";
	public static final String ATTR_DEBUG_LEVEL = "Debug_Level";
	public static final String ATTR_DEBUG_TCP = "Debug_TCP";
	/**
	 * These two keys are all uppercase although they sit among mixed-case keys; each spelling is
	 * kept as written.
	 */
	public static final String ATTR_EXCHANGE_MAILBOX = "EXCHANGE_MAILBOX";
	public static final String ATTR_EXCHANGE_ENABLE_SIS = "EXCHANGE_ENABLE_SIS";
	/**
	 * Bounded below by RANGE_MIN_CLEAR_ARCHIVE_BIT_INCR_WAIT, 300, so an input of 120 is out of
	 * range even though it is positive.
	 */
	public static final String ATTR_Clear_Archive_Bit_Incr_Wait=  "Clear_Archive_Bit_Incr_Wait";
	public static final String ATTR_Use_Archive_Bit = "Use_Archive_Bit";
	/**
	 * The Java name and the key text differ: the key is ChangeJournalUse.
	 */
	public static final String ATTR_Change_Journal = "ChangeJournalUse";
	public static final String ATTR_Time_Overlap = "Time_Overlap";
	/**
	 * Bounds further down: Buffer_Size starts at 2, Error_Messages_Max at 1, and Time_Overlap and
	 * User_Directed_Timeout at 0, each topping out at MAXIMUM_RANGE.
	 */
	public static final String ATTR_Buffer_Size = "Buffer_Size";
	public static final String ATTR_Error_Messages_Max = "Error_Messages_Max";
	public static final String ATTR_User_Directed_Timeout = "User_Directed_Timeout";
	public static final String ATTR_Perform_Default_Search = "Perform_Default_Search";

	/**
	 * Bounds for this group: both cache sizes 10 to 32767, cache control 1 to 32767, logging 0 to
	 * 10, quiescent wait and timeout 5 to 32767, sync timeout 0 to 32767. OTM_Use, OTM_Cache_File,
	 * OTM_Current and OTM_Error_Control have no bounds here.
	 */
	public static final String ATTR_OTM_Use = "OTM_Use";
	public static final String ATTR_OTM_Logging = "OTM_Logging";
	public static final String ATTR_OTM_Cache_File = "OTM_Cache_File";
	public static final String ATTR_OTM_Cache_Size_Init = "OTM_Cache_Size_Init";
	public static final String ATTR_OTM_Cache_Size_Max = "OTM_Cache_Size_Max";
	public static final String ATTR_OTM_Cache_Control = "OTM_Cache_Control";
	public static final String ATTR_OTM_Current = "OTM_Current";
	public static final String ATTR_OTM_Error_Control = "OTM_Error_Control";
	public static final String ATTR_OTM_Quiescent_Wait = "OTM_Quiescent_Wait";
	public static final String ATTR_OTM_Quiescent_Timeout = "OTM_Quiescent_Timeout";
	public static final String ATTR_OTM_Sync_Timeout = "OTM_Sync_Timeout";
	/**
	 * Bounds for this group differ from the group above except logging (0 to 10): both cache sizes
	 * run 0 to Integer.MAX_VALUE, quiescent wait and timeout 1 to 600, sync timeout 1 to 32767, so
	 * the two groups' bounds cannot be swapped.
	 */
	public static final String ATTR_VSP_Use                 = "VSP_Use";
	public static final String ATTR_VSP_Logging             = "VSP_Logging";
	public static final String ATTR_VSP_CacheVols           = "VSP_CacheVols";
	public static final String ATTR_VSP_Exclude             = "VSP_Exclude";
	public static final String ATTR_VSP_Cache_Size_Init     = "VSP_Cache_Size_Init";
	public static final String ATTR_VSP_Cache_Size_Max      = "VSP_Cache_Size_Max";
	public static final String ATTR_VSP_Current             = "VSP_Current";
	public static final String ATTR_VSP_Error_Control       = "VSP_Error_Control";
	public static final String ATTR_VSP_Quiescent_Wait      = "VSP_Quiescent_Wait";
	public static final String ATTR_VSP_Quiescent_Timeout   = "VSP_Quiescent_Timeout";
	public static final String ATTR_VSP_Sync_Timeout        = "VSP_Sync_Timeout";
	public static final String ATTR_VSP_Cache_Percentage    = "VSP_Cache_Percentage";
	public static final String ATTR_VSP_Auto_Size           = "VSP_Auto_Size";

	/***************
	 * Unix-specific attributes *
	 **************/

	public static final String ATTR_Include = "Include";
	/**
	 * Include and Exclude are short mixed-case words, so a case-insensitive search for them also
	 * finds the longer Case_Sensitive_Exclude_List key.
	 */
	public static final String ATTR_Exclude = "Exclude";
	public static final String ATTR_Case_Sensitive_Exclude_List =
		"Case_Sensitive_Exclude_List";
	/**
	 * The five virus keys have no range constants here; they share only the Virus_ prefix and
	 * mixed-case spelling.
	 */
	public static final String ATTR_VIRUS_BACKUP_SCAN = "Virus_Backup_Scan";
	public static final String ATTR_VIRUS_BACKUP_CLEAN = "Virus_Backup_Clean";
	public static final String ATTR_VIRUS_BACKUP_INFECTED = "Virus_Backup_Infected";
	public static final String ATTR_VIRUS_RESTORE_SCAN = "Virus_Restore_Scan";
	public static final String ATTR_VIRUS_RESTORE_CLEAN = "Virus_Restore_Clean";

	public static final String ATTR_NW_Uncompress = "NW_Uncompress";
	public static final String ATTR_NW_Migrated_Files = "NW_Migrated_Files";

	/**
	 * Stand-alone key with no bounds here.
	 */
	public static final String ATTR_API_ROLE_ENTRIES = "API_ROLE_ENTRIES";

	/**
	 * The Java name says CLI_CLIENT but the key text is CLI_CA_CLIENT_ATTRIBUTES.
	 */
	public static final String ATTR_CLI_CLIENT_ATTRIBUTES = "CLI_CA_CLIENT_ATTRIBUTES";
	public static final String ATTR_USE_VXSS = "USE_VXSS";
	/**
	 * Both constants start AUTH_, but one key is AUTHORIZATION_SERVICE and the other
	 * AUTHENTICATION_DOMAIN; the RANGE_*_AUTH_SERVICE_PORT bounds further down are 1 to 32767.
	 */
	public static final String ATTR_AUTH_SERVICE = "AUTHORIZATION_SERVICE";
	public static final String ATTR_AUTH_DOMAIN = "AUTHENTICATION_DOMAIN";
	public static final String ATTR_VXSS_NETWORK = "VXSS_NETWORK";

	/**
	 * Bounds for this group: MAX_JOBS, STATUS_REP_INT, RET_LOGS_DURATION and KEEP_TIR_INFO 1 to
	 * 32767; WAKEUP_INTERVAL 1 to 1440; MAX_BU_COPY 2 to 10; SCH_BU_ATTEMPTS 0 to 32767;
	 * COMP_CATALOG_TIME 1 to 24855.
	 */
	public static final String ATTR_CLI_GA_EMAIL_ADDR = "CLI_GA_EMAIL_ADDR";
	public static final String ATTR_CLI_GA_MAX_JOBS = "CLI_GA_MAX_JOBS";
	public static final String ATTR_CLI_GA_WAKEUP_INTERVAL =
		"CLI_GA_WAKEUP_INTERVAL";
	public static final String ATTR_CLI_GA_MAX_BU_COPY = "CLI_GA_MAX_BU_COPY";
	public static final String ATTR_CLI_GA_SCH_BU_ATTEMPTS =
		"CLI_GA_SCH_BU_ATTEMPTS";
	public static final String ATTR_CLI_GA_SCH_BU_ATTEMPTS_PER =
		"CLI_GA_SCH_BU_ATTEMPTS_PER";
	public static final String ATTR_CLI_GA_STATUS_REP_INT =
		"CLI_GA_STATUS_REP_INT";
	public static final String ATTR_CLI_GA_RET_LOGS_DURATION =
		"CLI_GA_RET_LOGS_DURATION";
	/**
	 * The Java name says ENFORCE_MEDIA_TIMEOUT_AFTER but the key text is CLI_GA_MEDIA_MNT_TIMEOUT;
	 * its bounds start at 5, not 0 or 1.
	 */
	public static final String ATTR_CLI_ENFORCE_MEDIA_TIMEOUT_AFTER =
		"CLI_GA_MEDIA_MNT_TIMEOUT";
	public static final String ATTR_CLI_GA_COMP_CATALOG_TIME =
		"CLI_GA_COMP_CATALOG_TIME";
	public static final String ATTR_CLI_GA_KEEP_TIR_INFO =
		"CLI_GA_KEEP_TIR_INFO";
	public static final String ATTR_CLI_GA_MAX_MULTI_HOSTED_DRIVE =
		"CLI_GA_MAX_MULTI_HOSTED_DRIVE";

	/**
	 * Neither key has bounds in this interface.
	 */
	public static final String ATTR_CLI_RL_RL               = "CLI_RL_RL";
	public static final String ATTR_CLI_RL_MAX_SUPPORTED    = "CLI_RL_MAX_SUPPORTED";

	public static final String ATTR_SPC_SERVER      = "SPC_SERVER";
	public static final String ATTR_SPC_WEB_SERVER  = "SPC_WEB_SERVER";

	/**
	 * Shares the GRFS prefix with the GRFS table model identifier and its GRFSName, ClientName and
	 * TargetPath column identifiers near the end.
	 */
	public static final String ATTR_GRFS_ADVERTISED_NAME = "GRFS_ADVERTISED_NAME";

	/*************
	 *  Constants *
	 *************/

	public static final String HPCONST_ANSI = "ANSI";
	/**
	 * Format names contain characters such as the slash in AOS/VS, so they are compared as whole
	 * strings, not used as identifiers.
	 */
	public static final String HPCONST_CPIO = "CPIO";
	public static final String HPCONST_TAR = "TAR";
	public static final String HPCONST_AOSVS = "AOS/VS";
	public static final String HPCONST_DBR = "DBR";

	/**
	 * The three names differ only by prefix: a test with endsWith("MTF1") matches all three, while
	 * equals tells them apart.
	 */
	public static final String HPCONST_MTF1 = "MTF1";
	public static final String HPCONST_BEMTF1 = "BE-MTF1";
	public static final String HPCONST_RSMTF1 = "RS-MTF1";

        /* Fixed retention level. */
        public static final int HPCONST_FIXED_RET_LEVEL = 9;

        /*
         * Range constants
         */
        public static final int MAXIMUM_RANGE = 32767;
        /**
         * MAXIMUM_RANGE is 32767, equal to Short.MAX_VALUE, and MAX_INT_RANGE is 2147483647;
         * adding 1 to the latter in int arithmetic wraps to -2147483648. Bounds written as
         * MAXIMUM_RANGE follow it when recompiled, while literal maxima such as 600 or 1800 stay
         * put.
         */
        public static final int MAX_INT_RANGE = Integer.MAX_VALUE;
        public static final int RANGE_MIN_ATTR_RESTORE_RETRIES  = 0;
        public static final int RANGE_MAX_ATTR_RESTORE_RETRIES  = 3;
        /**
         * VERBOSE is bounded 0 to 5 inclusive, six values, unlike the per-daemon keys, which also
         * allow -1.
         */
        public static final int RANGE_MIN_ATTR_VERBOSE  = 0;
        public static final int RANGE_MAX_ATTR_VERBOSE  = 5;            // Inclusive
        public static final int RANGE_MIN_ATTR_INITIAL_BROWSE_SEARCH_LIMIT = 1;
        public static final int RANGE_MAX_ATTR_INITIAL_BROWSE_SEARCH_LIMIT = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_MPX_RESTORE_DELAY        = 0;
        public static final int RANGE_MAX_ATTR_MPX_RESTORE_DELAY        = 600;
        /**
         * The re-read interval starts at 10, so 5 is out of range although positive.
         */
        public static final int RANGE_MIN_ATTR_RE_READ_INTERVAL         = 10;
        public static final int RANGE_MAX_ATTR_RE_READ_INTERVAL         = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_CLI_GA_WAKEUP_INTERVAL           = 1;
        public static final int RANGE_MAX_ATTR_CLI_GA_WAKEUP_INTERVAL           = 1440;// 1 <= x <= 1440
        public static final int RANGE_MIN_ATTR_CLI_GA_MAX_JOBS                  = 1;
        public static final int RANGE_MAX_ATTR_CLI_GA_MAX_JOBS                  = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_CLI_GA_SCH_BU_ATTEMPTS       = 0;
        public static final int RANGE_MAX_ATTR_CLI_GA_SCH_BU_ATTEMPTS       = MAXIMUM_RANGE;
        /**
         * Attempts may be 0, but the hour bounds start at 1, so a zero in the hours field is out
         * of range.
         */
        public static final int RANGE_MIN_ATTR_CLI_GA_SCH_BU_ATTEMPTS_HOURS       = 1;      //controls the range of hours a user can enter
	 	public static final int RANGE_MAX_ATTR_CLI_GA_SCH_BU_ATTEMPTS_HOURS       = 24;
        public static final int RANGE_MIN_ATTR_CLI_GA_MAX_BU_COPY           = 2;
        public static final int RANGE_MAX_ATTR_CLI_GA_MAX_BU_COPY           = 10;           // 2 <= x <= 10
        public static final int RANGE_MIN_ATTR_CLI_GA_RET_LOGS_DURATION     = 1;
        public static final int RANGE_MAX_ATTR_CLI_GA_RET_LOGS_DURATION     = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_CLI_GA_STATUS_REP_INT        = 1;
        public static final int RANGE_MAX_ATTR_CLI_GA_STATUS_REP_INT        = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_CLI_GA_KEEP_TIR_INFO         = 1;
        public static final int RANGE_MAX_ATTR_CLI_GA_KEEP_TIR_INFO         = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_CLI_GA_COMP_CATALOG_TIME     = 1;
        /**
         * This maximum is the literal 24855, not MAXIMUM_RANGE, so raising MAXIMUM_RANGE leaves it
         * unchanged.
         */
        public static final int RANGE_MAX_ATTR_CLI_GA_COMP_CATALOG_TIME     = 24855;
        public static final int RANGE_MIN_ATTR_KEEP_VAULT_SESSIONS_DAYS     = 1;
        public static final int RANGE_MAX_ATTR_KEEP_VAULT_SESSIONS_DAYS     = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_MAX_TIME_JOBS_INCOMPLETE     = 1;
        /**
         * These two bound pairs match no ATTR_ constant by name; the first allows 1 to 365, the
         * second 1 to 72.
         */
        public static final int RANGE_MAX_ATTR_MAX_TIME_JOBS_INCOMPLETE     = 365;
        public static final int RANGE_MIN_ATTR_MAX_TIME_BKUP_JOBS_INCOMPLETE = 1;
        public static final int RANGE_MAX_ATTR_MAX_TIME_BKUP_JOBS_INCOMPLETE = 72;
        public static final int RANGE_MIN_ATTR_MEDIA_REQUEST_DELAY      = 0;
        public static final int RANGE_MAX_ATTR_MEDIA_REQUEST_DELAY      = MAXIMUM_RANGE;
        public static final int RANGE_MIN_ATTR_MEDIA_UNMOUNT_DELAY      = 0;
        /**
         * A literal maximum of 1800, while the request delay above it runs to MAXIMUM_RANGE.
         */
        public static final int RANGE_MAX_ATTR_MEDIA_UNMOUNT_DELAY      = 1800;
        public static final int RANGE_MIN_ATTR_CLIENT_RESERVED_PORT_WINDOW      = 1;
        /**
         * Both reserved windows run 1 to 1023, ending one below the 1024 start of the plain
         * windows.
         */
        public static final int RANGE_MAX_ATTR_CLIENT_RESERVED_PORT_WINDOW      = 1023;
        public static final int RANGE_MIN_ATTR_SERVER_RESERVED_PORT_WINDOW      = 1;
        public static final int RANGE_MAX_ATTR_SERVER_RESERVED_PORT_WINDOW      = 1023;
	public static final int RANGE_MIN_ATTR_CLIENT_PORT_WINDOW               = 1024;
	/**
	 * 65535 is the highest TCP and UDP port number, so these windows reach the top of the port
	 * space, beyond MAXIMUM_RANGE.
	 */
	public static final int RANGE_MAX_ATTR_CLIENT_PORT_WINDOW               = 65535;
	public static final int RANGE_MIN_ATTR_SERVER_PORT_WINDOW               = 1024;
	public static final int RANGE_MAX_ATTR_SERVER_PORT_WINDOW               = 65535;
	public static final int RANGE_MIN_ATTR_DASHBOARD_PORT_WINDOW            = 1;
	public static final int RANGE_MAX_ATTR_DASHBOARD_PORT_WINDOW            = 65535;
	public static final int RANGE_MIN_ATTR_LIMIT_BANDWIDTH                  = 0;
	public static final int RANGE_MAX_ATTR_LIMIT_BANDWIDTH                  = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_MAX_DATA_STREAMS = 1;
	/**
	 * Bounds 1 to 99 with no matching key string in this interface.
	 */
	public static final int RANGE_MAX_ATTR_MAX_DATA_STREAMS = 99;

	/**
	 * Here each maximum is declared before its minimum; pairs are matched by name, never by
	 * position. Debug_Level allows three values, 0 to 2, and Debug_TCP four, 0 to 3.
	 */
	public static final int RANGE_MAX_ATTR_DEBUG_LEVEL = 2;
	public static final int RANGE_MIN_ATTR_DEBUG_LEVEL = 0;
	public static final int RANGE_MAX_ATTR_DEBUG_TCP = 3;
	public static final int RANGE_MIN_ATTR_DEBUG_TCP = 0;

	public static final int RANGE_MIN_ATTR_CLIENT_CONNECT_TIMEOUT           = 0;
	public static final int RANGE_MAX_ATTR_CLIENT_CONNECT_TIMEOUT           = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_CLIENT_READ_TIMEOUT              = 0;
	public static final int RANGE_MAX_ATTR_CLIENT_READ_TIMEOUT              = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_BPSTART_TIMEOUT                  = 0;
	public static final int RANGE_MAX_ATTR_BPSTART_TIMEOUT                  = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_BPEND_TIMEOUT                    = 0;
	public static final int RANGE_MAX_ATTR_BPEND_TIMEOUT                    = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_LIST_FILES_TIMEOUT               = 0;
	public static final int RANGE_MAX_ATTR_LIST_FILES_TIMEOUT               = MAXIMUM_RANGE;
	public static final int RANGE_MIN_SLAVE_CONNECT_TIMEOUT                 = 0;
	public static final int RANGE_MAX_SLAVE_CONNECT_TIMEOUT                 = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_CLI_ENFORCE_MEDIA_TIMEOUT_AFTER              = 5;            //controls the range of minutes a user can enter
	public static final int RANGE_MAX_ATTR_CLI_ENFORCE_MEDIA_TIMEOUT_AFTER              = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_BPTM_QUERY_TIMEOUT               = 0;
    public static final int RANGE_MAX_ATTR_BPTM_QUERY_TIMEOUT               = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_TIMEOUT_IN_QUEUE		   			= 60;  			//controls the range of minutes a user can enter for discrete input of the attribute TIMEOUT_IN_QUEUE
    /**
     * 99999 is above MAXIMUM_RANGE and above Short.MAX_VALUE, so it needs an int; the span 60 to
     * 99999 also excludes anything under 60.
     */
    public static final int RANGE_MAX_ATTR_TIMEOUT_IN_QUEUE		   			= 99999; 		//controls the range of minutes a user can enter for discrete input of the attribute TIMEOUT_IN_QUEUE
	/**
	 * Initial and maximum cache sizes share the bounds 10 to 32767, so these constants alone do
	 * not keep the initial size at or below the maximum.
	 */
	public static final int RANGE_MIN_ATTR_OTM_CACHE_SIZE_INIT              = 10;
	public static final int RANGE_MAX_ATTR_OTM_CACHE_SIZE_INIT              = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_OTM_CACHE_SIZE_MAX               = 10;
	public static final int RANGE_MAX_ATTR_OTM_CACHE_SIZE_MAX               = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_OTM_CACHE_CONTROL                = 1;
	public static final int RANGE_MAX_ATTR_OTM_CACHE_CONTROL                = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_OTM_LOGGING_LEVEL                = 0;
	public static final int RANGE_MAX_ATTR_OTM_LOGGING_LEVEL                = 10;
	/**
	 * Quiescent wait and timeout start at 5 here but at 1 for the VSP group below.
	 */
	public static final int RANGE_MIN_ATTR_OTM_QUIESCENT_WAIT				= 5;	
	public static final int RANGE_MAX_ATTR_OTM_QUIESCENT_WAIT				= MAXIMUM_RANGE;		
	public static final int RANGE_MIN_ATTR_OTM_QUIESCENT_TIMEOUT			= 5;
	public static final int RANGE_MAX_ATTR_OTM_QUIESCENT_TIMEOUT				= MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_OTM_SYNC_TIMEOUT					= 0;
    public static final int RANGE_MAX_ATTR_OTM_SYNC_TIMEOUT               	= MAXIMUM_RANGE;

	/**
	 * The AVSP minimums are 1 where the VSP minimums are 0; only the minimums carry the AVSP name,
	 * and the VSP maximums are Integer.MAX_VALUE.
	 */
	public static final int RANGE_MIN_ATTR_AVSP_CACHE_SIZE_INIT	            = 1;
	public static final int RANGE_MIN_ATTR_VSP_CACHE_SIZE_INIT	                = 0;
	public static final int RANGE_MAX_ATTR_VSP_CACHE_SIZE_INIT	                = MAX_INT_RANGE;
	public static final int RANGE_MIN_ATTR_AVSP_CACHE_SIZE_MAX	                = 1;
	public static final int RANGE_MIN_ATTR_VSP_CACHE_SIZE_MAX	                = 0;
	public static final int RANGE_MAX_ATTR_VSP_CACHE_SIZE_MAX	                = MAX_INT_RANGE;
	public static final int RANGE_MIN_ATTR_VSP_LOGGING_LEVEL	                = 0;
	public static final int RANGE_MAX_ATTR_VSP_LOGGING_LEVEL	                = 10;
	/**
	 * Quiescent wait and timeout use the literal 600 as maximum, not MAXIMUM_RANGE, unlike the
	 * sync timeout after them.
	 */
	public static final int RANGE_MIN_ATTR_VSP_QUIESCENT_WAIT                   = 1;
	public static final int RANGE_MAX_ATTR_VSP_QUIESCENT_WAIT	                = 600;
	public static final int RANGE_MIN_ATTR_VSP_QUIESCENT_TIMEOUT	            = 1;
	public static final int RANGE_MAX_ATTR_VSP_QUIESCENT_TIMEOUT	            = 600;
	public static final int RANGE_MIN_ATTR_VSP_SYNC_TIMEOUT	                    = 1;
	public static final int RANGE_MAX_ATTR_VSP_SYNC_TIMEOUT		                = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_VSP_CACHE_SIZE_INIT_PERCENT	        = 1;
	public static final int RANGE_MAX_ATTR_VSP_CACHE_SIZE_MAX_PERCENT	        = 100;


	/**
	 * Minimum and maximum alternate between the two ports here, so match each pair by its BPCD or
	 * BPRD name; both run 0 to 32767.
	 */
	public static final int RANGE_MIN_ATTR_PORT_BPCD = 0;
	public static final int RANGE_MAX_ATTR_PORT_BPRD = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ATTR_PORT_BPRD = 0;
	public static final int RANGE_MAX_ATTR_PORT_BPCD = MAXIMUM_RANGE;
	/**
	 * Starts at 1, so a zero interval is out of range.
	 */
	public static final int RANGE_MIN_ATTR_ANNOUNCE_DHCP_INTERVAL = 1;
	public static final int RANGE_MAX_ATTR_ANNOUNCE_DHCP_INTERVAL = MAXIMUM_RANGE;

	/**
	 * These three pairs drop the ATTR_ part of their names; only the archive-bit wait starts above
	 * 0, at 300.
	 */
	public static final int RANGE_MIN_CLEAR_ARCHIVE_BIT_INCR_WAIT=  300;
	public static final int RANGE_MAX_CLEAR_ARCHIVE_BIT_INCR_WAIT=  MAXIMUM_RANGE;
	public static final int RANGE_MIN_USER_DIRECTED_TIMEOUT =  0;
	public static final int RANGE_MAX_USER_DIRECTED_TIMEOUT =  MAXIMUM_RANGE;
	public static final int RANGE_MIN_TIME_OVERLAP    = 0;
	public static final int RANGE_MAX_TIME_OVERLAP	  = MAXIMUM_RANGE;
	/**
	 * Buffer size starts at 2 and error message count at 1, so 1 is valid for the second and not
	 * the first.
	 */
	public static final int RANGE_MIN_BUFFER_SIZE = 2;
	public static final int RANGE_MAX_BUFFER_SIZE = MAXIMUM_RANGE;
	public static final int RANGE_MIN_ERROR_MESSAGES_MAX = 1;
	public static final int RANGE_MAX_ERROR_MESSAGES_MAX = MAXIMUM_RANGE;
	public static final int RANGE_MIN_KEEPSTAT_DAYS_BAR = 0;// Number of days to wait before starting media and client statistics processing
	public static final int RANGE_MAX_KEEPSTAT_DAYS_BAR = MAXIMUM_RANGE;
	public static final int RANGE_MAX_APOLLO_RESTORE_TIMEOUT                = MAXIMUM_RANGE;/* Seconds */
	public static final int RANGE_MIN_APOLLO_RESTORE_TIMEOUT                = 1;
	/**
	 * Maximum declared before minimum: the span is 1000 to 26000.
	 */
	public static final int RANGE_MAX_ATTR_MAX_APOLLO_RESTORE_ARG_CHARS     = 26000;
	public static final int RANGE_MIN_ATTR_MAX_APOLLO_RESTORE_ARG_CHARS	= 1000;
	/**
	 * NFS access timeout allows 0 through MAXIMUM_RANGE.
	 */
	public static final int RANGE_MAX_NFS_ACCESS_TIMEOUT                    = MAXIMUM_RANGE;
	public static final int RANGE_MIN_NFS_ACCESS_TIMEOUT                    = 0;
	public static final int RANGE_MIN_BusyFileSettings_RetryCount           = 0;
	public static final int RANGE_MAX_BusyFileSettings_RetryCount           = MAXIMUM_RANGE;
	/**
	 * Memory allows 0 through MAXIMUM_RANGE.
	 */
	public static final int RANGE_MIN_ATTR_MEGABYTES_OF_MEMORY              = 0;
	public static final int RANGE_MAX_ATTR_MEGABYTES_OF_MEMORY              = MAXIMUM_RANGE;
	/**
	 * -1 is the only negative minimum in this interface, so text parsed against these seven bounds
	 * must allow a leading minus sign to reach it.
	 */
	public static final int RANGE_MIN_ATTR_BPRD_VERBOSE  = -1;
	public static final int RANGE_MAX_ATTR_BPRD_VERBOSE  = 5; 
	public static final int RANGE_MIN_ATTR_BPDBM_VERBOSE = -1;
	public static final int RANGE_MAX_ATTR_BPDBM_VERBOSE = 5; 
	public static final int RANGE_MIN_ATTR_BPSCHED_VERBOSE  = -1;
	public static final int RANGE_MAX_ATTR_BPSCHED_VERBOSE  = 5; 
	public static final int RANGE_MIN_ATTR_BPBRM_VERBOSE = -1;
	public static final int RANGE_MAX_ATTR_BPBRM_VERBOSE = 5; 
	public static final int RANGE_MIN_ATTR_BPTM_VERBOSE  = -1;
	public static final int RANGE_MAX_ATTR_BPTM_VERBOSE  = 5; 
	public static final int RANGE_MIN_ATTR_BPDM_VERBOSE  = -1;
	public static final int RANGE_MAX_ATTR_BPDM_VERBOSE  = 5; 
	public static final int RANGE_MIN_ATTR_BPVAULT_VERBOSE = -1;
	public static final int RANGE_MAX_ATTR_BPVAULT_VERBOSE = 5;

	/**
	 * Both the broker and auth service port windows stop at MAXIMUM_RANGE (32767), below the 65535
	 * used for client and server port windows.
	 */
	public static final int RANGE_MIN_BROKER_PORT_WINDOW                = 1;
	public static final int RANGE_MAX_BROKER_PORT_WINDOW                = MAXIMUM_RANGE;

	public static final int RANGE_MIN_AUTH_SERVICE_PORT                 = 1;
	public static final int RANGE_MAX_AUTH_SERVICE_PORT                 = MAXIMUM_RANGE;
	 /**********************************************************
         * The following series of constants define tree node
         * ids.  The tree is technically a hybrid linked-list/tree
         * structure in which each node's id is also a subtree index value.
         **********************************************************/
	public static final int NODE_ID_MIN               =    0;
	/**
	 * NODE_ID_MIN and NODE_ID_ROOT share 0, so a walk starting at NODE_ID_MIN visits the root
	 * first.
	 */
	public static final int NODE_ID_ROOT              =    0; /* NB Hosts subtree root */
	/**
	 * Ids after the root run 1 to 40, each used once with no gaps, so an array indexed by node id
	 * needs NODE_ID_MAX - NODE_ID_MIN + 1 = 41 slots.
	 */
	public static final int NODE_ID_GLOBAL_NB_ATTRIBUTES = 1;
	public static final int NODE_ID_UNIVERSAL_SETTINGS =   2;
	public static final int NODE_ID_RETENTION_PERIODS  =   3;
	public static final int NODE_ID_SERVERS            =   4;
	public static final int NODE_ID_BANDWIDTH          =   5;
	public static final int NODE_ID_RESTORE_FAILOVER_MACHINES =   6;
	public static final int NODE_ID_GENERAL_SERVER     =   7;
	public static final int NODE_ID_PORT_RANGES        =   8;
	public static final int NODE_ID_MEDIA              =   9;
	public static final int NODE_ID_TIMEOUTS           =   10;
	public static final int NODE_ID_CLIENT_ATTRIBUTES  =   11;
	public static final int NODE_ID_GDM                =   12;
	public static final int NODE_ID_UNIX_SERVER        =   13;
	public static final int NODE_ID_ROLE_BASED_ACCESS  =   14;
	public static final int NODE_ID_NDMP_HOST_AUTHORIZATION = 15;
	public static final int NODE_ID_CLIENT_NAME        =   16;
	public static final int NODE_ID_VIRUS_SCAN         =   17;
	public static final int NODE_ID_ENCRYPTION         =   18;
	public static final int NODE_ID_CLIENT_TIMEOUTS    =   19;
	public static final int NODE_ID_WINDOWS_CLIENT     =   20;
	public static final int NODE_ID_UNIX_CLIENT        =   21;
	public static final int NODE_ID_NETWARE_CLIENT     =   22;
	public static final int NODE_ID_FIREWALL           =   23;
	public static final int NODE_ID_LOGGING            =   24;
	public static final int NODE_ID_OTM                =   25;
	public static final int NODE_ID_WINDOWS_CLIENT_SETTINGS = 26;
	public static final int NODE_ID_INCLUDE_EXCLUDE    =   27;
	public static final int NODE_ID_TROUBLE_SHOOTING   =   28;
	public static final int NODE_ID_NETWORK            =   29;
	public static final int NODE_ID_LOTUS_NOTES        =   30;
	public static final int NODE_ID_EXCHANGE           =   31;
	public static final int NODE_ID_UNIX_CLIENT_SETTINGS = 32;
	public static final int NODE_ID_BUSY_FILE_SETTINGS =   33;
	public static final int NODE_ID_NETWARE_CLIENT_SETTINGS =   34;
	/**
	 * VSP and AVSP get separate nodes, 35 and 36.
	 */
	public static final int NODE_ID_VSP =               35;
	public static final int NODE_ID_AVSP =              36;
	public static final int NODE_ID_VRTS_PRODUCTS =	    37;
	public static final int NODE_ID_SPC           =     38;
	public static final int NODE_ID_BETR          =     39;
	/**
	 * NODE_ID_MAX is a separate literal equal to this id, not an expression on it, so a new node
	 * 41 must also raise NODE_ID_MAX.
	 */
	public static final int NODE_ID_NBAC		  =	    40;
	public static final int NODE_ID_MAX               =   40; /* Highest node id */

	/***************************************************************
         *  Feature ids                                                  *
			 ***************************************************************/
			public static final int FID_INLINE_CLONING = 1;
			/**
			 * Feature ids start at 1 and run to 5 without gaps; 0 is not a feature id.
			 */
			public static final int FID_VAULT = 2;
			public static final int FID_GDM = 3;
			public static final int FID_NDMP = 4;
			public static final int FID_CORE_FROZEN_IMAGES	= 5;

			/**
			 * Model names. These constants identify the table models.
			 */

			public static final String HOST_TYPE_TABLE_MODEL_IDENTIFIER = "HostsType Table";
			/**
			 * Each model identifier is distinct; HOST_TYPE_TABLE_MODEL_IDENTIFIER contains a
			 * space, so it is compared as written.
			 */
			public static final String MASTER_TABLE_MODEL_IDENTIFIER = "MasterTable";
			public static final String MEDIA_TABLE_MODEL_IDENTIFIER = "MediaTable";
			public static final String CLIENT_TABLE_MODEL_IDENTIFIER = "ClientTable";
			public static final String RETENTION_TABLE_MODEL_IDENTIFIER = "RetentionLevelTable";
			public static final String SCHLIST_TABLE_MODEL_IDENTIFIER = "ScheduleListTable";
			public static final String RESTORE_TABLE_MODEL_IDENTIFIER = "RestoreTable";
			public static final String BANDWIDTH_TABLE_MODEL_IDENTIFIER = "BandWidthTable";
			public static final String USER_TABLE_MODEL_IDENTIFIER =  "UserTable";
			public static final String GRFS_TABLE_MODEL_IDENTIFIER =  "GRFSTable";

			/**
			 * Column names for tables.
			 */
			public static final String COL_IDF_HOST_TYPE = "HostsTypeColumn";
			/**
			 * Column identifiers are strings naming columns; the int COL_ constants after them
			 * give positions instead.
			 */
			public static final String COL_IDF_SERVER = "ServerColumn";

			public static final String COL_IDF_OS = "OSColumn";
			public static final String COL_IDF_MACHINE_TYPE = "MachineTypeColumn";
			/**
			 * The leading space is part of the value, so " VersionColumn" and "VersionColumn" are
			 * different identifiers.
			 */
			public static final String COL_IDF_VERSION = " VersionColumn";
			public static final String COL_IDF_STATUS = "StatusColumn";

			/**
			 * Three retention identifiers begin with a space while ChangesPending does not; each
			 * is matched exactly as written.
			 */
			public static final String COL_IDF_RET_LEVEL = " RetentionLevel";
			public static final String COL_IDF_RET_PERIOD = " RetentionPeriod";
			public static final String COL_IDF_RET_COUNT = " RetentionCount";
			public static final String COL_IDF_RET_PCHANGES = "ChangesPending";

			public static final String COL_IDF_CLASS_NAME = "ClassNameColumn";
			/**
			 * The schedule identifier begins with a space, the class name identifier does not.
			 */
			public static final String COL_IDF_SCH_NAME = " ScheduleNameColumn";

			public static final String COL_IDF_USERNAME = "UserName";
			public static final String COL_IDF_HOSTNAME = "HostName";
			public static final String COL_IDF_DOMAINNAME = "DomainName";
			public static final String COL_IDF_IS_LOCAL = "Local";
			public static final String COL_IDF_IS_OSARQD = "OSA";

			public static final String COL_IDF_SERVER_NAME = "ServerName";
			/**
			 * " FailoverServer" begins with a space, ServerName does not.
			 */
			public static final String COL_IDF_FAILOVER = " FailoverServer";

			public static final String COL_IDF_IPFROM = "IPFromColumn";
			public static final String COL_IDF_IPTO = "IPToColumn";
			public static final String COL_IDF_BANDWIDTH = "BandwidthColumn";

			public static final String COL_IDF_GRFSNAME = "GRFSName";
			public static final String COL_IDF_CLIENTNAME = "ClientName";
			public static final String COL_IDF_TARGETPATH = "TargetPath";

			/**
			 * Positions of the six host table columns, 0 to 5. Each group of positions below
			 * restarts at 0, so values repeat across groups and the compiler cannot catch a
			 * position from the wrong table.
			 */
			public static final int COL_SERVER_NAME    = 0;
			public static final int COL_OS_NAME        = 1;
			public static final int COL_MACHINE_TYPE   = 2;
			public static final int COL_HOST_TYPE      = 3;
			public static final int COL_NBU_VERSION    = 4;
			public static final int COL_STATUS         = 5;

			/**
			 * Positions of the IP from, IP to and bandwidth columns, 0 to 2.
			 */
			public static final int COL_IP_FROM    = 0;
			public static final int COL_IP_TO      = 1;
			public static final int COL_BANDWIDTH  = 2;

			/**
			 * Two columns: server at 0, failover server at 1.
			 */
			public static final int COL_SERVER           = 0;
			public static final int COL_FAILOVER_SERVER  = 1;

			/**
			 * Five user table columns, 0 to 4.
			 */
			public static final int COL_USER_NAME    = 0;
			public static final int COL_HOST_NAME    = 1;
			public static final int COL_DOMAIN_NAME  = 2;
			public static final int COL_IS_LOCAL     = 3;
			public static final int COL_IS_OSARQD    = 4;

			/**
			 * Four retention columns, 0 to 3, with pending changes last.
			 */
			public static final int COL_RET_LEVEL      = 0;
			public static final int COL_RET_PERIOD     = 1;
			public static final int COL_RET_COUNT      = 2;
			public static final int COL_PENDING_CHANGES= 3;

			/**
			 * Two columns: class name at 0, schedule name at 1.
			 */
			public static final int COL_CLASS_NAME = 0;
			public static final int COL_SCHED_NAME = 1;

			/**
			 * Three GRFS columns, 0 to 2; COL_CLIENT_NAME here is an int position, unrelated to
			 * the ATTR_CLIENT_NAME key string.
			 */
			public static final int COL_GRFS_NAME    = 0;
			public static final int COL_CLIENT_NAME  = 1;
			public static final int COL_TARGET_PATH  = 2;

		}
