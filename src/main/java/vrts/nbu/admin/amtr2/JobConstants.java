/*
 * Holds the constants used to show jobs: icon indices for the state column, localized job state
 * names, readable names for a list of job codes, numeric job field codes, table column indices,
 * and a map from column to field code. Interface fields are implicitly public, static and final.
 * The state name array calls the localizer when the interface is initialized, so the text is fixed
 * from then on. Column indices and field codes are equal only up to 19, so code that moves from a
 * column to a field must use columnToFieldCode.
 */
package vrts.nbu.admin.amtr2;

public interface JobConstants {

//-----------------------------------------------------------------------------
// Job image indices for the state column.
//-----------------------------------------------------------------------------
    int ICON_KEY_JOB_QUEUED = 0;
    /**
     * Icon keys run from 0 to 7 in an order that differs from JOB_STATE_STRING: key 1 is requeued,
     * while JOB_STATE_STRING[1] is active.
     */
    int ICON_KEY_JOB_REQUEUED = 1;
    int ICON_KEY_JOB_ACTIVE = 2;
    int ICON_KEY_JOB_SUCCESS = 3;
    int ICON_KEY_JOB_PARTIAL_SUCCESS = 4;
    int ICON_KEY_JOB_FAILED = 5;
    int ICON_KEY_JOB_SUSPENDED = 6;
    int ICON_KEY_JOB_INCOMPLETE = 7;

//-----------------------------------------------------------------------------
// Localized job state strings.
//-----------------------------------------------------------------------------
    static final String[] JOB_STATE_STRING = {
        StringLocalizer.localizeJobStateText("job_state_queued"),
        StringLocalizer.localizeJobStateText("job_state_active"),
        StringLocalizer.localizeJobStateText("job_state_requeued"),
        StringLocalizer.localizeJobStateText("job_state_done"),
        StringLocalizer.localizeJobStateText("job_state_suspended"),
        StringLocalizer.localizeJobStateText("job_state_incomplete"),
    };

    /**
     * Fixed English names, not localized, with 65 entries at positions 0 to 64. The positions
     * follow their own numbering, not the FC_ codes below, and the "Undefined" entries hold places
     * so later names keep their positions.
     */
    String[] JOB_DAEMON_CODE_MAPPING = {
        new String("Job ID"),
        new String("Version"),
        new String("Active PID"),
        new String("Main PID"),
        new String("Request PID"),
        new String("Parent job ID"),
        new String("Product"),
        new String("Job type"),
        new String("Job subtype"),
        new String("Status"),
        new String("Policy"),
        new String("Policy type"),
        new String("Undefined"),
        new String("Schedule"),
        new String("Schedule type"),
        new String("Client"),
        new String("Priority"),
        new String("Owner"),
        new String("Group"),
        new String("Retention"),
        new String("Compression"),
        new String("Last backup"),
        new String("Job state"),
        new String("Operation"),
        new String("Undefined"),
        new String("Undefined"),
        new String("Stream number"),
        new String("Undefined"),
        new String("Storage Unit"),
        new String("Source media server"),
        new String("Source media ID"),
        new String("Destination storage unit"),
        new String("Destination media server"),
        new String("Destination media ID"),
        new String("Job started"),
        new String("Job ended"),
        new String("Attempt"),
        new String("Kilobytes"),
        new String("Files"),
        new String("Undefined"),
        new String("Undefined"),
        new String("Undefined"),
        new String("Last backup info"),
        new String("Kilobytes per second"),
        new String("Path name"),
        new String("Percent complete"),
        new String("Kilobytes written"),
        new String("Files written"),
        new String("Job version"),
        new String("Bit field"),
        new String("Copy"),
        new String("Robot"),
        new String("Vault"),
        new String("Profile"),
        new String("Session ID"),
        new String("Media to eject"),
        new String("Active start"),
        new String("Suspendable"),
        new String("Resumable"),
        new String("Restartable"),
        new String("Data movement"),
        new String("Frozen image"),
        new String("Backup ID"),
        new String("Controlling host"),
        new String("Killable")
    };

    //Number of job columns
    int MAX_COLUMNS = 31;

    /**
     * Equals FC_JOB_KILLABLE, the highest field code defined below.
     */
    int MAX_FIELD_ID = 61;

// Field codes

    int FC_JOB_ID = 0;
    /**
     * Field codes 0 to 30 cover the main job attributes; 0 to 19 share their numbers with the
     * column indices below.
     */
    int FC_JOB_TYPE = 1 ;
    int FC_JOB_STATE = 2;
    int FC_JOB_STATUS = 3;
    int FC_JOB_CLASS = 4;
    int FC_JOB_SCHEDULE = 5;
    int FC_JOB_CLIENT = 6;
    int FC_JOB_SERVER = 7;
    int FC_JOB_STARTED = 8;
    int FC_JOB_ELAPSED = 9;
    int FC_JOB_ENDED = 10;
    int FC_JOB_STORAGE_UNIT = 11;
    int FC_JOB_TRY = 12;
    int FC_JOB_OPERATION = 13;
    int FC_JOB_KBYTES = 14;
    int FC_JOB_FILES = 15;
    int FC_JOB_PATHNAME = 16;
    int FC_JOB_PERCENT_COMPLETED = 17;
    int FC_JOB_PID = 18;
    int FC_JOB_OWNER = 19;
    int FC_JOB_SUBTYPE = 20;
    int FC_JOB_CLASS_TYPE = 21;
    int FC_JOB_SCHEDULE_TYPE = 22;
    int FC_JOB_PRIORITY = 23;
    int FC_JOB_GROUP = 24;
    int FC_JOB_MASTER_SERVER = 25;
    int FC_JOB_RETENTION_UNITS =26;
    int FC_JOB_RETENTION_PERIOD = 27;
    int FC_JOB_COMPRESSION = 28;
    int FC_JOB_KBYTES_LAST_WRITTEN = 29;
    int FC_JOB_FILES_LAST_WRITTEN = 30;

    /**
     * Codes 31 to 33 name entry lists (files, tries) rather than single values.
     */
    int FC_JOB_FILE_ENTRIES = 31;
    int FC_JOB_FILE_ENTRY = 32;
    int FC_JOB_TRY_ENTRIES = 33;

    /**
     * Codes 34 to 41 describe one attempt (try) of a job, such as its PID, start, elapsed time,
     * end and status.
     */
    int FC_JOB_TRY_PID = 34;
    int FC_JOB_TRY_STORAGE_UNIT = 35;
    int FC_JOB_TRY_SERVER = 36;
    int FC_JOB_TRY_STARTED = 37;
    int FC_JOB_TRY_ELAPSED = 38;
    int FC_JOB_TRY_ENDED = 39;
    int FC_JOB_TRY_STATUS = 40;
    int FC_JOB_TRY_STATUS_DESCRIPTION = 41;

    /**
     * Codes 42 to 61 continue with try status entries and later job attributes such as vault
     * details, suspend and resume flags, and data movement.
     */
    int FC_JOB_TRY_STATUS_ENTRIES = 42;
    int FC_JOB_TRY_KBYTES_WRITTEN = 43;
    int FC_JOB_TRY_FILES_WRITTEN = 44;
    int FC_JOB_TAPECOPYNUM = 45;
    int FC_JOB_PARENTJOB = 46;
    int FC_JOB_KBPERSEC = 47;
    int FC_JOB_VAULTDEVICE = 48;
    int FC_JOB_VAULTNAME = 49;
    int FC_JOB_VAULTPROFILE = 50;
    int FC_JOB_VAULTSESSID = 51;
    int FC_JOB_VAULTEJECTCNT = 52;
    int FC_JOB_SUSPENDABLE = 53;
    int FC_JOB_BACKUP_TYPE = 54;
    int FC_JOB_RESUMABLE = 55;
    int FC_JOB_RESTARTABLE = 56;
    int FC_JOB_DATA_MOVEMENT = 57;
    int FC_JOB_FROZEN_IMAGE = 58;
    int FC_JOB_BACKUP_ID = 59;
    int FC_JOB_CONTROLLING_HOST = 60;
    int FC_JOB_KILLABLE = 61;

    // Column indices
    int COL_JOB_ID = 0;
    /**
     * Column indices 0 to 19 equal the field codes of the same name, so for those columns the
     * column-to-field map is the identity.
     */
    int COL_JOB_TYPE = 1 ;
    int COL_JOB_STATE = 2;
    int COL_JOB_STATUS = 3;
    int COL_JOB_CLASS = 4;
    int COL_JOB_SCHEDULE = 5;
    int COL_JOB_CLIENT = 6;
    int COL_JOB_SERVER = 7;
    int COL_JOB_STARTED = 8;
    int COL_JOB_ELAPSED = 9;
    int COL_JOB_ENDED = 10;
    int COL_JOB_STORAGE_UNIT = 11;
    int COL_JOB_TRY = 12;
    int COL_JOB_OPERATION = 13;
    int COL_JOB_KBYTES = 14;
    int COL_JOB_FILES = 15;
    int COL_JOB_PATHNAME = 16;
    int COL_JOB_PERCENT_COMPLETED = 17;
    int COL_JOB_PID = 18;
    int COL_JOB_OWNER = 19;
    /**
     * From here on, column index and field code differ; for example, this column shows field 45,
     * FC_JOB_TAPECOPYNUM.
     */
    int COL_JOB_TAPECOPYNUM = 20;
    int COL_JOB_PARENTJOB = 21;
    int COL_JOB_KBPERSEC = 22;
    int COL_JOB_TRY_STARTED = 23;
    int COL_JOB_TRY_ELAPSED = 24;
    int COL_JOB_VAULTDEVICE = 25;
    int COL_JOB_VAULTNAME = 26;
    int COL_JOB_VAULTPROFILE = 27;
    int COL_JOB_VAULTSESSID = 28;
    int COL_JOB_VAULTEJECTCNT = 29;
    int COL_JOB_DATA_MOVEMENT = 30;
    /**
     * The last column is 31, which maps to field 25, FC_JOB_MASTER_SERVER.
     */
    int COL_MASTER_SERVER = 31;

    /**
     * Indexed by COL_ value, with 32 entries for columns 0 to 31. Example: column 23,
     * COL_JOB_TRY_STARTED, gives field 37, FC_JOB_TRY_STARTED, and column 30 gives field 57, data
     * movement. The array has one more entry than MAX_COLUMNS, and that extra entry is the
     * master-server column.
     */
    int[] columnToFieldCode = {
        0,  //COL_JOB_ID
        1,  //COL_JOB_TYPE
        2,  //COL_JOB_STATE
        3,  //COL_JOB_STATUS
        4,  //COL_JOB_CLASS
        5,  //COL_JOB_SCHEDULE
        6,  //COL_JOB_CLIENT
        7,  //COL_JOB_SERVER
        8,  //COL_JOB_STARTED
        9,  //COL_JOB_ELAPSED
        10, //COL_JOB_ENDED
        11, //COL_JOB_STORAGE_UNIT
        12, //COL_JOB_TRY
        13, //COL_JOB_OPERATION
        14, //COL_JOB_KBYTES
        15, //COL_JOB_FILES
        16, //COL_JOB_PATHNAME
        17, //COL_JOB_PERCENT_COMPLETED
        18, //COL_JOB_PID
        19, //COL_JOB_OWNER
        45, //COL_JOB_TAPECOPYNUM
        46, //COL_JOB_PARENTJOB
        47, //COL_JOB_KBPERSEC
        37, //COL_JOB_TRY_STARTED
        38, //COL_JOB_TRY_ELAPSED
        48, //COL_JOB_VAULTDEVICE
        49, //COL_JOB_VAULTNAME
        50, //COL_JOB_VAULTPROFILE
        51, //COL_JOB_VAULTSESSID
        52, //COL_JOB_VAULTEJECTCNT
        57, //COL_JOB_DATA_MOVEMENT
        25  //COL_MASTER_SERVER
    };
}
