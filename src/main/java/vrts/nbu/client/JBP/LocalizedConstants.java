/*
 * Supplies the display strings, image path strings, icon URLs and one image for the backup,
 * archive and restore client as interface fields, which any class that implements or extends the
 * interface can read by simple name. Every String field gets its value from
 * ResourceTranslator.translateDefaultBundle, given a lookup key and English text, except
 * ERR_EXIT_STATUS, which copies a field of the parent interface. Each java.net.URL field is made
 * by passing the path string declared just above it to Util.getURL. No field is a compile-time
 * constant, so the first read of any field initializes the whole interface and runs every
 * initializer in textual order.
 */
package vrts.nbu.client.JBP;

import java.awt.Image;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * All fields declared in this body are implicitly public, static and final. Because the interface
 * extends vrts.nbu.LocalizedConstants, that interface's fields can also be reached by simple name
 * through this one. A field declared here with the same name as one there hides the inherited
 * field for code that reads it through this interface.
 */
public interface LocalizedConstants
    extends vrts.nbu.LocalizedConstants {
    /**
     * The first argument is the lookup key and the second the English text. The key is matched
     * exactly as written, so renaming a key changes which entry is read even if the English stays
     * the same. Keys are not unique per field: TR_DIR_SHARE_POINT_SERVER and
     * TR_DIR_EXCHANGE_SHARE_POINT_SERVER below pass the same one.
     */
    String JBP_TITLE = ResourceTranslator.translateDefaultBundle("JnBClb_Title",
                                                                 "Backup, Archive, and Restore");

    /**
     * The default is a single literal holding two sentences, separated by two spaces; those spaces
     * are part of the value.
     */
    String JBP_TEXT  =
        ResourceTranslator.translateDefaultBundle("JnBClb__Text",
                                                  "You may backup, restore or archive your files on a specified NetBackup host.  To login, enter your username and password.");

    //
    // Strings with special meanings
    //
    String FNT_DEFAULT                  = ResourceTranslator
        .translateDefaultBundle("JnBFNT___Def", "Dialog");
    //
    // Button Labels
    //
    String BT_BACKUP                    = ResourceTranslator
        .translateDefaultBundle("JnBC__Backup", "Backup...|B");
    /**
     * Several texts below hold extra parts separated by '|': a label, a single letter and, in
     * some, a key-stroke text such as 'control S' or 'F5'. This entry and MNe_Search_Backups both
     * end in '|S|control S', so an edit to the key-stroke part of either should be checked against
     * the other.
     */
    String BT_FIND_NOW                  = ResourceTranslator
        .translateDefaultBundle("JnBC__Search", "Search|S|control S");
    /**
     * The key is used exactly as it is spelled here; correcting its spelling would look up a
     * different entry.
     */
    String BT_PREVIEW                   = ResourceTranslator
        .translateDefaultBundle("JnBC_Prievie", "Preview|P");
    String BT_REM_LIST                  = ResourceTranslator
        .translateDefaultBundle("JnBC__RemLst", "Remove from list|R");
    /**
     * The letter after the bar is S although the label starts with R; the letter occurs inside the
     * word Restore. BT_STARTBKP and BT_STARTRES below also both use S.
     */
    String BT_RESTORE                   = ResourceTranslator
        .translateDefaultBundle("JnBC_Restore", "Restore...|S");
    String BT_STARTBKP                  = ResourceTranslator
        .translateDefaultBundle("JnBC_StrtBkp", "Start Backup|S");
    String BT_STARTRES                  = ResourceTranslator
        .translateDefaultBundle("JnBC_StrtRes", "Start Restore|S");
    /**
     * Carries a letter part like the other button texts but, unlike BT_BACKUP and BT_RESTORE, has
     * no '...' in its label.
     */
    String BT_MAKECURRENT               = ResourceTranslator
        .translateDefaultBundle("JnBC_MakeCur", "Make Current|M");
    //
    // Menus
    //
    String MNe_Find                     = ResourceTranslator
        .translateDefaultBundle("JnBClb__Find", "Find...|F|control F");
    String MNe_Search_Backups           = ResourceTranslator
            .translateDefaultBundle("JnBCM.Search", "Search Backups...|S|control S");
    /**
     * MNe_OTA and MNe_Oracle both end in '|O'. Their labels start with different words, so the
     * only part they share is the letter.
     */
    String MNe_OTA                      = ResourceTranslator
        .translateDefaultBundle("JnBClb___OTA", "Administer Oracle Templates...|O");
    String MNe_Administer_Templates     = ResourceTranslator
        .translateDefaultBundle("JnBClbAdmTem", "Administer Templates...|A");
    String MNe_Oracle                   = ResourceTranslator
        .translateDefaultBundle("JnBClbOracle", "Oracle...|O");
    /**
     * Most keys here are twelve characters long, and this one reaches twelve with three
     * underscores; the key must be kept exactly as written.
     */
    String MNe_DB2                      = ResourceTranslator
        .translateDefaultBundle("JnBClb___DB2", "DB2...|D");
    String MN_Select_Restore_Type       = ResourceTranslator
        .translateDefaultBundle("JnBCMNSeReTy", "Select Restore Type|R");
    /**
     * The English text speaks of the backup history and a date range, while the field name
     * mentions an image list. TT_Backup_History further down holds the same sentence without the
     * '|H' part, so a wording change to one should be mirrored in the other.
     */
    String MN_Image_List                = ResourceTranslator
        .translateDefaultBundle("JnBCMNImgLst", "Use Backup History to set date range|H");
    String MN_Preview                   = ResourceTranslator
        .translateDefaultBundle("JnBCMNPrevie", "Preview|P");
    String MN_Restore                   = ResourceTranslator
        .translateDefaultBundle("JnBCMNRestor", "Restore|R");
    String MN_Database                  = ResourceTranslator
        .translateDefaultBundle("JnBCMNDataba", "Database|D");
    //
    // Creating progress message
    //
    String CREAT_CONF                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0001", "Creating Configuration Panel");
    /**
     * The six CREAT_ texts form one group, keyed JnBCcrLB0001 through JnBCcrLB0006 in declaration
     * order, with one key per step so that each message can be translated on its own.
     */
    String CREAT_PROG                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0002", "Creating Progress Panel");
    String CREAT_BACK                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0003", "Creating Backup Panel");
    String CREAT_REST                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0004", "Creating Restore Panel");
    String CREAT_INIT                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0005", "Initializing");
    String CREAT_LAYO                   = ResourceTranslator
        .translateDefaultBundle("JnBCcrLB0006", "Creating Layout");
    //
    //  Labels
    //
    String LAB_CONF                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0101", "Configuration");
    /**
     * Heading keyed 0102. LAB_ROLLBACK_IMAGE_TABLE_TITLE, which follows, uses 0103 for a second
     * heading with its own text.
     */
    String LAB_IMAGE_TABLE_TITLE        = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0102", "Backup History");
    String LAB_ROLLBACK_IMAGE_TABLE_TITLE = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0103", "Point in Time Rollback Backup Images");
    String LAB_TPROG                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0104", "Task Progress");
    String LAB_BACKUP                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0105", "Backup");
    String LAB_RESTORE                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0106", "Restore");
    String LAB_BACKUP_F                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0107", "Backup Files");
    String LAB_RESTORE_F                = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0108", "Restore Files");
    /**
     * Holds one placeholder, {0}, placed before the word Backup. LAB_MULT_BACKUP_L further down
     * extends the same sentence with a request number as {0}, which moves the backup word to {1}.
     * A translation must keep each number with the same meaning, because numbered placeholders are
     * bound by index, not by their position in the sentence.
     */
    String LAB_BACKUP_L                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0109", "Files Marked for {0} Backup");
    String LAB_RESTORE_TYPE             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0110", "Restore Type:");
    /**
     * Named like a menu entry and holding a '|N' letter part, yet keyed in the LB label series.
     * LAB_NORMAL_BACKUPS holds the same words with no bar.
     */
    String MN_NORMAL_BACKUP             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0111", "Normal Backups|N");
    String LAB_START_DATE               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0112", "Start Date");
    /**
     * Colon-ended form of LAB_START_DATE; its key differs from that one only by '.' in place of
     * 'B'. LABc_END_DATE follows the same rule, so the plain and colon forms are separate entries
     * that can be translated independently.
     */
    String LABc_START_DATE              = ResourceTranslator
        .translateDefaultBundle("JnBClbL.0112", "Start Date:");
    String LAB_END_DATE                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0113", "End Date");
    String LABc_END_DATE                = ResourceTranslator
        .translateDefaultBundle("JnBClbL.0113", "End Date:");
    /**
     * Example: the arguments 2 and "Full" give "Request #2: Files Marked for Full Backup". The '#'
     * and the colon are literal text.
     */
    String LAB_MULT_BACKUP_L            = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0114", "Request #{0}: Files Marked for {1} Backup");
    String LAB_FILES                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0115", "Contents of selected directory");
    String LAB_DATE_RANGE               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0116", "Date Range");
    String LAB_ARCHIVE                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0117", "Archive");
    /**
     * LAB_BACKUPS and LAB_ARCHIVES hold lower-case plural nouns, unlike the capitalised headings
     * around them, which suggests they are set inside a longer sentence rather than shown alone.
     */
    String LAB_BACKUPS                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0118", "backups");
    String LAB_ARCHIVES                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0119", "archives");
    /**
     * Example: the arguments "A" and "B" give "A to B". A translation may reorder the two
     * placeholders, but {0} still receives the first argument and {1} the second.
     */
    String DATE_RANGE_FMT               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0120", "{0} to {1}");
    String SEARCHING_TITLE              = ResourceTranslator
            .translateDefaultBundle("JnBClSrchTTL", "Searching");
    /**
     * Pairs with SEARCHING_TITLE just above: a short title, then a message with the searched-for
     * name as {0}. For example, the argument "*.txt" gives "Searching for *.txt".
     */
    String FIND_FMT                     = ResourceTranslator
        .translateDefaultBundle("JnBClSrchMsg", "Searching for {0}");
    String LAB_MEDIA_REQ                = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0123", "Media required");
    String LAB_RESTORE_MEDIA            = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0124", "The following media were used during the time in which the selected items were backed up:");
    String LAB_ARCHIVE_FILES            = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0125", "Archive files (delete files after successful backup)");
    /**
     * Holds two sentences in one value, with a single space after the first period.
     */
    String LAB_NO_MEDIA_REQ             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0126", "No media required for restore. Images are on disk.");
    /**
     * LABc_KEYWORD and LABc_ENTER_NEW_KEYWORD use the '.'-style keys of the colon-ended labels,
     * and their texts end in a colon.
     */
    String LABc_KEYWORD                 = ResourceTranslator
        .translateDefaultBundle("JnBClbL.0127", "Keyword Phrase:");
    /**
     * The angle brackets are part of the value.
     */
    String LAB_NONE                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0128", "<none>");
    String LABc_ENTER_NEW_KEYWORD       = ResourceTranslator
        .translateDefaultBundle("JnBClbL.0129", "New keyword phrase:");
    String LAB_NORMAL_BACKUPS           = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0130", "Normal Backups");
    String LAB_ARCHIVED_BACKUPS         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0131", "Archived Backups");
    String LAB_RAW_PARTITION_BACKUPS    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0132", "Raw Partition Backups");
    String LAB_TRUE_IMAGE_BACKUPS       = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0133", "True Image Backups");
    String LAB_BE_BACKUPS               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0134", "Backup Exec Backups");
    String LAB_NORMAL_AND_BE_BACKUPS    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0135", "Normal and Backup Exec Backups");
    String LAB_POINT_IN_TIME_ROLLBACK   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0136", "Point in Time Rollback");
    /**
     * The three literals joined with '+' form a constant expression, so translateDefaultBundle
     * receives one complete sentence. The leading space of each later piece provides the single
     * space where the pieces meet; dropping it would join two words.
     */
    String LAB_POINT_IN_TIME_ROLLBACK_DIALOG_TEXT = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0137", "Only one image can be selected from" +
                                                " the list of Point in Time Rollback" +
                                                " images above.");
    /**
     * TAB_CLIENT and LAB_CLIENT both begin with "Source client" but use separate keys, so either
     * can change without the other.
     */
    String TAB_CLIENT                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0200", "Source client/Policy type");
    String LAB_CLIENT                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0201", "Source client:");
    String LAB_DIR                      = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0202", "--- Directory ---");
    String LAB_MSGBOX                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0203", "Message Box");
    String LAB_READFS                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0207", "Reading Filesystem");
    String LAB_DIRSTR                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0208", "Directory Structure");
    String LAB_DIRECT                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0211", "Browse directory:");
    String LAB_FILTER                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0214", "Filename filter:");
    String LAB_READING                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0215", "Reading archive structure information");
    /**
     * MN_SHOW_MOST_RECENT pairs with LAB_MOST2, and MN_SHOW_ALL with LAB_ALL2: each pair is a menu
     * text with a letter part followed by a full sentence with none.
     */
    String MN_SHOW_MOST_RECENT          = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0221", "Show Most Recent Backup|M");
    String LAB_MOST2                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0222", "Show most recent backup in the specified date range.");
    String MN_SHOW_ALL                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0223", "Show All Backups|A");
    String LAB_ALL2                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0224", "Show all backups in the specified date range.");
    /**
     * LAB_RESTALT, LAB_RESTSAME and LAB_RESTDIFF are full sentences ending in a period, each
     * describing one way to place restored items.
     */
    String LAB_RESTALT                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0225", "Restore everything to a different location (maintaining existing structure).");
    String LAB_OVEREX                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0226", "Overwrite existing files");
    String LAB_DESTDIR                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0227", "Destination");
    String LAB_SPEC_SERVER_CLIENTS      = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0228", "Specify NetBackup Machines and Policy Type");
    /**
     * Keyed TT0228 to match LAB_SPEC_SERVER_CLIENTS, which uses LB0228; the extra space after '='
     * has no effect.
     */
    String TT_SPEC_SERVER_CLIENTS       =  ResourceTranslator
        .translateDefaultBundle("JnBClbTT0228", "Specify the machines to use and policy type for the backup or restore");
    /**
     * A LAB_ field keyed in the TT series, with lower-case text.
     */
    String LAB_CLIENT_NAME              = ResourceTranslator
        .translateDefaultBundle("JnBClbTT0229", "client name");
    String LAB_AUTO                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0230", "Auto Refresh");
    String LAB_FULL                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0231", "Full Contents");
    String LAB_TASKPERF                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0233", "Tasks Performed");
    String LAB_RESULTS                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0234", "Results of the Task Selected Above");
    /**
     * The unit, seconds, is part of the text, so any value shown next to this label is read in
     * seconds.
     */
    String LAB_RATE                     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0235", "Rate (seconds):");
    /**
     * LAB_INPROG, LAB_PARTIAL, LAB_SUCCESS and LAB_FAILED, together with LAB_SUSPENDED and
     * LAB_INCOMPLETE further down, hold short status words. Each has its own key, so their lengths
     * can differ from one language to another.
     */
    String LAB_INPROG                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0236", "In Progress");
    String LAB_PARTIAL                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0237", "Partial Success");
    String LAB_SUCCESS                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0238", "Successful");
    String LAB_FAILED                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0239", "Failed");
    String LAB_PROC_HIST_DATA           = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0240", "Processing backup history:");
    String LAB_LOADING_TABLE            = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0241", "Loading table:");
    /**
     * Prefixed LAB_ but holding a '|U' letter part like a menu or button text.
     */
    String LAB_RESOLVE                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0242", "Use Actual Path if Browse Directory is Linked|U");
    String LAB_READING8                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0243", "Reading Java Configuration");
    String LAB_READING9                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0244", "Reading NetBackup Information");
    /**
     * LAB_REGISTRY and LAB_NETWORK are keyed by word rather than by number, unlike the numbered LB
     * keys around them.
     */
    String LAB_REGISTRY                 = ResourceTranslator
        .translateDefaultBundle("JnBCRegistry", "Registry");
    String LAB_NETWORK                  = ResourceTranslator
        .translateDefaultBundle("JnBC_Network", "Network");
    String LAB_CTYPE                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0247", "Type of client:");
    String TAB_NBSERVER                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0250", "NetBackup server");
    String TAB_DEST_CLIENT              = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0251", "Destination client");
    /**
     * Colon-ended form of TAB_NBSERVER; LAB_RESTTO plays the same role for TAB_DEST_CLIENT,
     * although its field name does not follow the TAB_ name.
     */
    String LAB_NBSERVER                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0253", "NetBackup server:");
    String LAB_RESTTO                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0254", "Destination client:");
    String LAB_RESTSAME                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0255", "Restore everything to its original location.");
    String LAB_RESTDIFF                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0256", "Restore individual directories and files to different locations.");
    /**
     * LAB_ORIGINAL and LAB_NEWDEST hold "Source" and "Destination". LAB_DESTDIR above also holds
     * "Destination" under a different key, so the same English word is stored under two entries.
     */
    String LAB_ORIGINAL                 = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0257", "Source");
    String LAB_NEWDEST                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0258", "Destination");
    /**
     * Asks for an absolute path to NOTES.INI. The text is split into two literals that are joined
     * at compile time, and the space that opens the second piece separates the words.
     */
    String LAB_SPEC_PART_SERVER         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0259", "Specify the absolute path for the NOTES.INI file" +
                                                " associated with the server instance to be used:");
    String LAB_RNSOFTLINK               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0260", "Rename soft links");
    String LAB_RNHARDLINK               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0261", "Rename hard links");
    String LAB_OPTIONS                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0262", "Options");
    String LAB_NCROSSMOUNTS             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0263", "Restore directories without crossing mount points");
    /**
     * LAB_WAIT_TIME ends in a colon, and LAB_WAIT_SECONDS holds only the unit word; the two are
     * kept as separate entries.
     */
    String LAB_WAIT_TIME                = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0264", "Time to wait for the database to go offline:");
    String LAB_WAIT_SECONDS             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0265", "seconds");
    String LAB_WAIT_AVAILABLE           = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0266", "Wait until resources are available.");
    String LAB_RECOVERY_OPTIONS         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0267", "Recovery options");
    String LAB_RETAIN_ORIGINAL_ID       = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0268", "Retain original IDs.");
    String LAB_POINT_IN_TIME            = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0269", "Recover database to the specified point in time.");
    String LAB_NEW_REPLICA_ID           = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0271", "Assign new database instance ID and replica ID.");
    String LAB_NEW_DATABASE_ID          = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0272", "Assign new database instance ID.");
    /**
     * The parenthesised limit to Windows clients is part of the label text.
     */
    String LAB_ACCESS_CONTROL           = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0273", "Restore without access-control attributes (Windows clients only)");
    String LAB_PASSWORD_MISMATCH        = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0277", "Password and confirmation password do not match");
    String LAB_SUSPENDED                = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0278", "Suspended");

    String LAB_INCOMPLETE               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0279", "Incomplete");
    /**
     * Message and title pair: LAB_DATE_ERROR is the body and LAB_DATE_ERROR_TITLE the heading. As
     * worded, only a start after the end is an error; equal dates are not.
     */
    String LAB_DATE_ERROR               = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0280", "Start date cannot be later than end date");
    String LAB_DATE_ERROR_TITLE         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0281", "Date Range Error");
    String LAB_USE_DEFAULT_LOG          = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0282", "Use default progress log filename");
    String LAB_PROGRESS_LOG_FILENAME    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0283", "Progress log filename");
    String LAB_PROGRESS_LOG_EXISTS      = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0284", "Progress log file already exists");
    String LAB_CANNOT_WRITE_PROGRESS_LOG = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0285", "Can not write progress log file");
    /**
     * The text states the rule that the path must begin with '/'. If the check on log file names
     * changes, this wording has to change with it.
     */
    String LAB_PROGRESS_LOG_NOT_ABSOLUTE_PATH = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0286", "Progress log file must be an absolute path beginning with /");
    /**
     * Three literals joined at compile time; each later piece begins with a space, so the sentence
     * reads with single spaces.
     */
    String LAB_PROGRESS_LOG_LINK_MSG    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0287", "This file was created by NetBackup and is the link target of" +
                                                " an associated progress log file in the NetBackup directory" +
                                                " structure");
    String LAB_DATABASE_IDENTIFICATION  = ResourceTranslator
        .translateDefaultBundle("JnBClb_DB_ID", "Database Identification");
    String LAB_NAME_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0301", "Name");
    /**
     * Headed in bytes, while CH_Size_KB below is headed in kilobytes. A column must use the
     * heading whose unit matches the numbers it shows.
     */
    String LAB_SIZE_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0302", "Size(Bytes)");
    String LAB_MOD_C                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0304", "Modified");
    String LAB_BDATE_C                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0305", "Backup Date");
    String LAB_PATH_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0306", "Path");
    /**
     * The CH_ fields are short column headings keyed with a CH tag instead of a number.
     */
    String CH_Expires                   = ResourceTranslator
        .translateDefaultBundle("JnBCHExpires", "Expires");
    String CH_Size_KB                   = ResourceTranslator
        .translateDefaultBundle("JnBCHSize_KB", "Size(KB)");
    String CH_Schedule_Type             = ResourceTranslator
        .translateDefaultBundle("JnBCHSchdTyp", "Schedule Type");
    String CH_Compressed                = ResourceTranslator
        .translateDefaultBundle("JnBCHComprsd", "Compressed");
    String LAB_DATE_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0315", "Date");
    String LAB_TASK_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0316", "Task");
    String LAB_STAT_C                   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0317", "Status");
    /**
     * The LAB_*_C headings here, keyed 0315 to 0318, are single words or short phrases without
     * colons.
     */
    String LAB_MEDIA_C                  = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0318", "Media ID");
    String LAB_NO_LOST_RESTORE          = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0350", "No loss restore (do not delete existing log files)");
    String LAB_TEMP_LOG_LOCATION        = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0351", "Temporary location for log and patch files:");
    String LAB_COMMIT_AFTER_RESTORE     = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0352", "Commit after restore completes");
    String LAB_MOUNT_DB_AFTER_RESTORE   = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0353", "Mount database after restore");
    /**
     * Example: the argument "host1" gives "host1(CURRENT)", with no space before the parenthesis.
     */
    String LAB_CURRENT_FMT              = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0355", "{0}(CURRENT)");
    /**
     * LAB_NEW_SERVER_NAMEc and LAB_SERVER_LISTc, then LAB_NEW_CLIENT_NAMEc and LAB_CLIENT_LISTc,
     * form two matching pairs, each a colon-ended label for a new name and one for a list.
     */
    String LAB_NEW_SERVER_NAMEc         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0356", "New server name:");
    String LAB_SERVER_LISTc             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0357", "Server list:");
    String LAB_NEW_CLIENT_NAMEc         = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0358", "New client name:");
    String LAB_CLIENT_LISTc             = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0359", "Client list:");
    /**
     * Holds the four characters * ? [ ], which are the wildcard characters of shell-style file
     * patterns. Because the value passes through translateDefaultBundle like any label, its
     * contents depend on the key lookup as well.
     */
    String CHARS_TO_ESCAPE              = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0360", "*?[]");
    String LAB_VIEW_PROGRESS            = ResourceTranslator
            .translateDefaultBundle("JnBClbLB0361", "View Progress");

    /**
     * Holds a single percent sign and, like CHARS_TO_ESCAPE, is read through the same key lookup
     * as the labels.
     */
    String CHARS_TO_DOUBLE = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0362", "%");

    String LAB_RESTORE_PUBLIC_DATABASES = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0363", "Restore Public Databases");
    String LAB_RESTORE_PRIVATE_MAILBOXES = ResourceTranslator
        .translateDefaultBundle("JnBClbLB0364", "Restore Private Mailboxes");
    //
    // List menus
    //
    String ARCH                         = ResourceTranslator
        .translateDefaultBundle("JnBClbLBArch", "User Archive");
    /**
     * FULL, INCR and USER, with ARCH just above, hold names of backup kinds as plain text with no
     * letter part.
     */
    String FULL                         = ResourceTranslator
        .translateDefaultBundle("JnBClbLBFull", "Full Backup");
    String INCR                         = ResourceTranslator
        .translateDefaultBundle("JnBClbLBIncr", "D/C Incremental");
    String USER                         = ResourceTranslator
        .translateDefaultBundle("JnBClbLBUser", "User Backup");
    /**
     * MARK and MARK_DISPLAYED both end in '|M', and UNMARK and UNMARK_DISPLAYED both end in '|U';
     * each pair differs only in the word Selected or Displayed.
     */
    String MARK                         = ResourceTranslator
        .translateDefaultBundle("JnBClb__Mark", "Mark Selected Files|M");

    String MARK_DISPLAYED = ResourceTranslator
        .translateDefaultBundle("JnBClbMrkDsp", "Mark Displayed Files|M");

    
    String UNMARK_DISPLAYED = ResourceTranslator
        .translateDefaultBundle("JnBClbUMrkDp", "Unmark Displayed Files|U");
    
    String UNMARK                       = ResourceTranslator
        .translateDefaultBundle("JnBClbUnmark", "Unmark Selected Files|U");
    String UNMARKALL                    = ResourceTranslator
        .translateDefaultBundle("JnBClbUmrkAl", "Unmark All|A");
    /**
     * Carries both a letter, R, and a function-key text, F5, after the label.
     */
    String UPDATE                       = ResourceTranslator
        .translateDefaultBundle("JnBClbLBUpdt", "Refresh|R|F5");
    String UPDATE_TL                    = ResourceTranslator
        .translateDefaultBundle("JnBClbLBUpdT", "Update Task List|U");
    //
    // Text prompts
    //
    String LAB_BACKUP_KEY               = ResourceTranslator
        .translateDefaultBundle("JnBClbBkpKey", "Keyword phrase to associate with this backup or archive (optional):");
    /**
     * LAB_BACKUP_KEY and LAB_RESTORE_KEY mark the keyword as optional in their text only; nothing
     * in this interface enforces that.
     */
    String LAB_RESTORE_KEY              = ResourceTranslator
        .translateDefaultBundle("JnBClbRstKey", "Keyword phrase to search for (optional):");
    String LAB_DEL_TRANS_LOGS           = ResourceTranslator
        .translateDefaultBundle("JnBClbDelLog", "Delete existing transaction logs prior to restore");
    String LAB_GENERAL                  = ResourceTranslator
        .translateDefaultBundle("JnBClbGenerl", "General");
    /**
     * LAB_NORMAL, LAB_LOTUS_NOTES and the LAB_EXCHANGE entries hold plain names without colons or
     * letter parts.
     */
    String LAB_NORMAL                   = ResourceTranslator
        .translateDefaultBundle("JnBCl_Normal", "Normal");
    String LAB_LOTUS_NOTES              = ResourceTranslator
        .translateDefaultBundle("JnBCl__Lotus", "Lotus Notes");
    String LAB_EXCHANGE                 = ResourceTranslator
        .translateDefaultBundle("JnBClbExchng", "Exchange");
    String LAB_EXCHANGE_2000            = ResourceTranslator
        .translateDefaultBundle("JnBClbExch2K", "Exchange 2000");
    String LAB_EXCHANGE_55              = ResourceTranslator
        .translateDefaultBundle("JnBClbExch55", "Exchange 5.5");
    //
    // Menu dropdowns
    //
    String MN_ARCHIVE                   = ResourceTranslator
        .translateDefaultBundle("JnBCMNArchiv", "Archived Backups|A");
    /**
     * Each of the six menu entries from here through MN_PIT_ROLLBACK has a LAB_ field above
     * holding the same words with no letter part, such as MN_TIR and LAB_TRUE_IMAGE_BACKUPS.
     */
    String MN_TIR                       = ResourceTranslator
        .translateDefaultBundle("JnBClbTIRBkp", "True Image Backups|T");
    String MN_RAW_PART                  = ResourceTranslator
        .translateDefaultBundle("JnBClbRawBkp", "Raw Partition Backups|R");
    String MN_BACKUPEXEC               = ResourceTranslator
        .translateDefaultBundle("JnBClbBakExe", "Backup Exec Backups|B");
    /**
     * The letter M occurs inside the word Normal, not at its start.
     */
    String MN_NB_BE                     = ResourceTranslator
        .translateDefaultBundle("JnBClb_NB_BE", "Normal and Backup Exec Backups|M");

    String MN_PIT_ROLLBACK              = ResourceTranslator
        .translateDefaultBundle("JnBClbPITRol", "Point in Time Rollback|P");

    /**
     * Prefixed LAB_ but carrying a '|P' letter part.
     */
    String LAB_PREVIEW                  = ResourceTranslator
        .translateDefaultBundle("JnBClbPrevue", "Preview Media Required|P");
    String LAB_CASE_INSEN               = ResourceTranslator
        .translateDefaultBundle("JnBClbCaseIn", "Perform case insensitive search");
    /**
     * LAB_NAMED, LAB_CASE_INSEN, LAB_FIND_TITLE and LAB_FILES_FOUND hold the texts of the search
     * form: field label, option, title and results heading.
     */
    String LAB_NAMED                    = ResourceTranslator
        .translateDefaultBundle("JnBClb_Named", "File or directory name:");
    String LAB_FIND_TITLE               = ResourceTranslator
        .translateDefaultBundle("JnBCSrchTitl", "Search Backups");
    String LAB_FILES_FOUND              = ResourceTranslator
        .translateDefaultBundle("JnBCSrchRslt", "Results of Search");
    String LAB_TRANS_LOGS               = ResourceTranslator
        .translateDefaultBundle("JnBCTransLog", "Backup Transaction logs");
    String LAB_UNKNOWN                  = ResourceTranslator
        .translateDefaultBundle("JnBClbUnknwn", "Unknown");
    String LAB_SOURCE                   = ResourceTranslator
        .translateDefaultBundle("JnBClbSource", "Source:");
    String LAB_DESTINATION              = ResourceTranslator
            .translateDefaultBundle("JnBClbDestin", "Destination:");
    /**
     * The three destination entries that end in '...' have matching title strings further down:
     * Change_Dest_Title, Global_Change_Dest_Title and Add_Dest_Title. MN_Remove_Destination has no
     * '...' and no title.
     */
    String MNe_Change_Destination        = ResourceTranslator
        .translateDefaultBundle("JnBM.ChgDest", "Change Selected Destination(s)...|H");
    String MNe_Global_Change_Destination = ResourceTranslator
        .translateDefaultBundle("JnBM.GblDest", "Change All Destinations...|D");
    String MNe_Add_Destination           = ResourceTranslator
        .translateDefaultBundle("JnBM.AddDest", "Add Destination...|A");
    String MN_Remove_Destination         = ResourceTranslator
        .translateDefaultBundle("JnBMNRemDest", "Remove Selected Destination(s)|R");
    String MN_About_Client               = ResourceTranslator
        .translateDefaultBundle("JnBMNAboutCl", "About NetBackup Client|A");
    String Change_Dest_Title                          = ResourceTranslator
        .translateDefaultBundle("JnBCChgDstTl", "Change Selected Destinations");
    String Global_Change_Dest_Title                   = ResourceTranslator
        .translateDefaultBundle("JnBCChgGblTl", "Change All Destinations");
    String Add_Dest_Title = ResourceTranslator
        .translateDefaultBundle("JnBCAddDstTl", "Add Destination");
    String Multiple_Requests_Required_Title         = ResourceTranslator
        .translateDefaultBundle("JnBCMltReqTl", "Multiple Requests Required");
    String Change_Keyword_Phrase_Title = ResourceTranslator
        .translateDefaultBundle("JnBCChgKeyTl", "Keyword Phrase");
    /**
     * Holds the same words as LAB_SPEC_SERVER_CLIENTS, with '...' and a '|P' letter part added.
     */
    String MNe_Specify_NetBackup_Machines = ResourceTranslator
        .translateDefaultBundle("JnBCMN.00000", "Specify NetBackup Machines and Policy Type...|P");
    String MNe_Set_Keyword               = ResourceTranslator
        .translateDefaultBundle("JnBCMN.00001", "Set Keyword...|K");
    String MNe_Calendar                  = ResourceTranslator
        .translateDefaultBundle("JnBCMN.00002", "Calendar...|C");
    String MNe_Backup_History            = ResourceTranslator
        .translateDefaultBundle("JnBCMN.00003", "Backup History...|H");
    /**
     * Keyed JnBCMN000000, apart from the JnBCMN.0000n keys of the entries just above.
     */
    String MN_Set_Date_Range             = ResourceTranslator
        .translateDefaultBundle("JnBCMN000000", "Set Date Range|D");

    //
    // Tool Tips
    //
    String TT_Update_Contents            = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Upd", "Refresh the list for the selected directory");
    /**
     * The TT_ entries hold tooltip sentences without letter parts or trailing periods.
     */
    String TT_Find                       = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Fnd", "Find items to restore");
    /**
     * Two literals joined at compile time; the space that opens the second piece keeps the words
     * apart.
     */
    String TT_Delete                     = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Dlt", "Delete progress file for the selected task(s)" +
                                                " which have completed");
    String TT_Calendar                   = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Cal", "Use calendar to set date range");
    /**
     * Holds the same sentence as MN_Image_List without its '|H' part, under a different key.
     */
    String TT_Backup_History             = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Hst", "Use Backup History to set date range");
    String TT_Keyword                    = ResourceTranslator
        .translateDefaultBundle("JnBJBPTT_Key", "Enter new keyword phrase");

    //
    // ERROR Strings
    //
    String ERR_NBSERVER                 = ResourceTranslator
        .translateDefaultBundle("JnBCedER0008", "NetBackup server must be specified.");
    /**
     * The ERR_ messages here are keyed JnBCedER0008 through JnBCedER0018 in order, with
     * ERR_EXIT_STATUS in between reusing a parent field instead of a key.
     */
    String ERR_SRC_CLNT                 = ResourceTranslator
        .translateDefaultBundle("JnBCedER0009", "Source client must be specified.");
    String ERR_DEST_CLNT                = ResourceTranslator
        .translateDefaultBundle("JnBCedER0010", "Destination client must be specified.");
    String ERR_INV_SRC_PATH             = ResourceTranslator
        .translateDefaultBundle("JnBCedER0011", "Invalid Source pathname.");
    String ERR_INV_DEST_PATH            = ResourceTranslator
        .translateDefaultBundle("JnBCedER0012", "Invalid Destination pathname.");
    String ERR_NO_DEST_CHANGED          = ResourceTranslator
        .translateDefaultBundle("JnBCedER0013", "No Destinations were changed" +
                                                " since none of the Sources matched the Source specified.");
    /**
     * Not looked up here: it copies FMT_ErrStat from vrts.nbu.LocalizedConstants. Reading that
     * field initializes the parent interface if it is not a compile-time constant.
     */
    String ERR_EXIT_STATUS              = vrts.nbu.LocalizedConstants.FMT_ErrStat;
    String ERR_NONE_MATCH_FILTER        = ResourceTranslator
        .translateDefaultBundle("JnBCedER0014", "None of the files match the specified filter.");
    String ERR_CLIENT_NAME_REQUIRED     = ResourceTranslator
        .translateDefaultBundle("JnBCedER0015", "A client name is required.");
    String ERR_INVALID_VICEP            = ResourceTranslator
        .translateDefaultBundle("JnBCedER0016", "Invalid vice partition name.");
    /**
     * The limit of 22 characters is written into the message text, so any change to the allowed
     * length must also change this wording.
     */
    String ERR_INVALID_VOLUME           = ResourceTranslator
        .translateDefaultBundle("JnBCedER0017", "A valid volume name is required. 22 characters is the maximum length.");
    /**
     * Two literals joined at compile time; the single quotes around vicep* are part of the text.
     */
    String ERR_VICEP_DEST_REQUIRED      = ResourceTranslator
        .translateDefaultBundle("JnBCedER0018", "A valid destination path is required" +
                                                " for all source entries which contain 'vicep*'.");
    //
    // BPLIST outputs
    //
    String BPLIST_ERR                   = ResourceTranslator
        .translateDefaultBundle("JnBCedBP0000", "Unable to get data for client {0} from server {1}.");
    /**
     * The "\n\n" leaves a blank line after the first sentence, and each "\n-  " starts a list line
     * with a dash and two spaces. Each question line can be edited on its own without touching the
     * others.
     */
    String BPLIST_UPDATE_NO_FILES       = ResourceTranslator
        .translateDefaultBundle("JnBCedBP0001", "There are no files matching the specified criteria.\n\n" +
                                                "Have you specified the correct:\n-  Date range?\n-  Browse" +
                                                " directory?\n-  Keyword?\n-  NetBackup server?\n-  Source client?");
    /**
     * Three placeholders in a fixed order: {0} is the name, {1} the client and {2} the server.
     * Example: "a.txt", "c1" and "s1" give: No files named "a.txt" were found for client c1 on
     * server s1. The double quotes are literal.
     */
    String BPLIST_FIND_NO_FILES         = ResourceTranslator
        .translateDefaultBundle("JnBCedBP0002", "No files named \"{0}\" were found for client {1} on server {2}.");
    /**
     * Same argument order as BPLIST_FIND_NO_FILES; only the verb changes from named to matching.
     */
    String BPLIST_FIND_NO_FILES_WILD    = ResourceTranslator
        .translateDefaultBundle("JnBCedBP0003", "No files matching \"{0}\" were found for client {1} on server {2}.");
    //
    // Warning messages
    //
    String ONLY_ONE_VERSION_MAY_BE_SELECTED = ResourceTranslator
        .translateDefaultBundle("JnBCedOneSel", "A version of {0} has already been selected.\n" +
                                                " It must be unselected before this version can be selected.");
    String WRN_MULTIPLE_BACKUP_REQUESTS_REQ = ResourceTranslator
        .translateDefaultBundle("JnBCedWRN001", "Multiple backup requests are required to satisfy this request:");
    /**
     * Example: the arguments 1 and "Full" give "Request #1 - Full Backup"; the surrounding texts
     * introduce and follow such a list.
     */
    String WRN_MULT_REQUEST_FMT     = ResourceTranslator
        .translateDefaultBundle("JnBCedFMT001", "Request #{0} - {1} Backup");
    String WRN_CONTINUE_QUESTION    = ResourceTranslator
        .translateDefaultBundle("JnBCedQuestn", "Do you wish to continue?");
    /**
     * Uses {0} twice, so both spots receive the same first argument, for example "backup" in both
     * sentences.
     */
    String OPERATION_INITIATED       = ResourceTranslator
        .translateDefaultBundle("JnBC__OpInit", "The {0} was successfully initiated.\n\n" +
                                                "Do you want to view the progress of the {0}?");
    /**
     * Plural counterpart of OPERATION_INITIATED, also with {0} in two places; the only other
     * change is "was" to "were".
     */
    String OPERATIONS_INITIATED      = ResourceTranslator
            .translateDefaultBundle("JnBC_OpsInit", "The {0} were successfully initiated.\n\n" +
                                                    "Do you want to view the progress of the {0}?");

    //
    // Icon Filenames
    //
    String GF_NOTE_A                      = ResourceTranslator
        .translateDefaultBundle("JnBCa___Note", "vrts/nbu/images/note-ani.gif");

    /**
     * From here on, each image path is a String followed by a URL field built from it; the path
     * itself also passes through the key lookup.
     */
    String TR_DIR_OPEN        = ResourceTranslator
        .translateDefaultBundle("JjJTRDirOpen", "vrts/nbu/images/cbdiropen.gif");
    /**
     * Each URL field must stay below the string it reads. A reference by simple name to a field
     * declared later, used inside an initializer, does not compile. If Util.getURL throws,
     * initialization of the whole interface fails, and every later access to any of its fields
     * fails with it.
     */
    java.net.URL URL_TR_DIR_OPEN = Util.getURL(TR_DIR_OPEN);

    String TR_DIR_CLOSED        = ResourceTranslator
        .translateDefaultBundle("JjJTRDirShut", "vrts/nbu/images/cbdirshut.gif");
    java.net.URL URL_TR_DIR_CLOSED          = Util.getURL(TR_DIR_CLOSED);

    String TR_DIR_COMPUTER        = ResourceTranslator
        .translateDefaultBundle("JjJTR_Comptr", "vrts/nbu/images/computer-16.gif");
    java.net.URL URL_TR_DIR_COMPUTER = Util.getURL(TR_DIR_COMPUTER);

    String TR_DIR_NETWORK        = ResourceTranslator
        .translateDefaultBundle("JjJTR_Netwrk", "vrts/nbu/images/network-16.gif");
    java.net.URL URL_TR_DIR_NETWORK = Util.getURL(TR_DIR_NETWORK);

    String TR_DIR_REGISTRY        = ResourceTranslator
        .translateDefaultBundle("JjJTR_Rgstry", "vrts/nbu/images/registry-16.gif");
    java.net.URL URL_TR_DIR_REGISTRY          = Util.getURL(TR_DIR_REGISTRY);

    String TR_DIR_REG_KEY        = ResourceTranslator
        .translateDefaultBundle("JjJTR_RegKey", "vrts/nbu/images/key-16.gif");
    java.net.URL URL_TR_DIR_REG_KEY         = Util.getURL(TR_DIR_REG_KEY);

    String TR_DIR_SYSSTATE        = ResourceTranslator
        .translateDefaultBundle("JjJTR_SState", "vrts/nbu/images/sysstate_16.gif");
    /**
     * TR_DIR_SYSSTATE, TR_DIR_COMDB and TR_DIR_BOOTFILES use '_16' in their file names, while most
     * neighbours use '-16'. The path must match the stored file name exactly.
     */
    java.net.URL URL_TR_DIR_SYSSTATE        = Util.getURL(TR_DIR_SYSSTATE);

    String TR_DIR_COMDB        = ResourceTranslator
        .translateDefaultBundle("JjJTR__ComDb", "vrts/nbu/images/comDB_16.gif");
    java.net.URL URL_TR_DIR_COMDB            = Util.getURL(TR_DIR_COMDB);

    String TR_DIR_BOOTFILES        = ResourceTranslator
        .translateDefaultBundle("JjJTR_BFiles", "vrts/nbu/images/boot_files_16.gif");
    java.net.URL URL_TR_DIR_BOOTFILES        = Util.getURL(TR_DIR_BOOTFILES);

    String TR_DIR_LOTUS_NOTES   = ResourceTranslator
        .translateDefaultBundle("JjJTR__Lotus", "vrts/nbu/images/lotusnotes-16.gif");
    java.net.URL URL_TR_DIR_LOTUS_NOTES = Util.getURL(TR_DIR_LOTUS_NOTES);

    String TR_DIR_TRANS_LOGS     = ResourceTranslator
        .translateDefaultBundle("JjJTR_TrnLog", "vrts/nbu/images/tlogs-16.gif");
    java.net.URL URL_TR_DIR_TRANS_LOGS   = Util.getURL(TR_DIR_TRANS_LOGS);

    String TR_DIR_EXCHANGE_SERVER     = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExSrvr", "vrts/nbu/images/exchserver-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_SERVER   = Util.getURL(TR_DIR_EXCHANGE_SERVER);

    /**
     * The file name is in mixed case, unlike most paths here; it must keep that case wherever
     * lookup of the path is case-sensitive.
     */
    String TR_DIR_EXCHANGE_2000_SERVER     = ResourceTranslator
        .translateDefaultBundle("JjJTREx2KSrv", "vrts/nbu/images/InformationStore_16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_2000_SERVER   = Util.getURL(TR_DIR_EXCHANGE_2000_SERVER);

    String TR_DIR_EXCHANGE_MAILBOXES        = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExMbxs", "vrts/nbu/images/mailboxes-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_MAILBOXES     = Util.getURL(TR_DIR_EXCHANGE_MAILBOXES);

    String TR_DIR_EXCHANGE_USERS     = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExUser", "vrts/nbu/images/users-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_USERS   = Util.getURL(TR_DIR_EXCHANGE_USERS);

    String TR_DIR_EXCHANGE_FOLDERS     = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExFold", "vrts/nbu/images/folders-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_FOLDERS   = Util.getURL(TR_DIR_EXCHANGE_FOLDERS);

    String TR_DIR_EXCHANGE_STORAGE_GROUPS   = ResourceTranslator
        .translateDefaultBundle("JjJTRStorGrp", "vrts/nbu/images/storage-group-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_STORAGE_GROUPS = Util.getURL(TR_DIR_EXCHANGE_STORAGE_GROUPS);

    String TR_DIR_EXCHANGE_MESSAGE    = ResourceTranslator
        .translateDefaultBundle("JjJTR_Ex_Msg", "vrts/nbu/images/message-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_MESSAGE = Util.getURL(TR_DIR_EXCHANGE_MESSAGE);

    /**
     * Passes the same key and default path as TR_DIR_EXCHANGE_SHARE_POINT_SERVER further down, so
     * a change to either key or path should be made to both.
     */
    String TR_DIR_SHARE_POINT_SERVER = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExShPt", "vrts/nbu/images/SharePointServer_16.gif");
    java.net.URL URL_TR_DIR_SHARE_POINT_SERVER = Util.getURL(TR_DIR_SHARE_POINT_SERVER);

    //SharePoint Navigation Panel
    //Mail Box Store
    String TR_DIR_EXCHANGE_MAILBOXSTORE = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExMbSt", "vrts/nbu/images/MailboxStore_16.gif");
    /**
     * TR_DIR_EXCHANGE_MAILBOXSTORE and TR_DIR_EXCHANGE_PUBLIC_FOLDER each follow the
     * String-then-URL pattern, with mixed-case file names.
     */
    java.net.URL URL_TR_DIR_EXCHANGE_MAILBOXSTORE = Util.getURL(TR_DIR_EXCHANGE_MAILBOXSTORE);
    //Public Folder
    String TR_DIR_EXCHANGE_PUBLIC_FOLDER = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExPubF", "vrts/nbu/images/PublicStore_16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_PUBLIC_FOLDER = Util.getURL(TR_DIR_EXCHANGE_PUBLIC_FOLDER);
    //Share Point Server
    String TR_DIR_EXCHANGE_SHARE_POINT_SERVER = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExShPt", "vrts/nbu/images/SharePointServer_16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_SHARE_POINT_SERVER = Util.getURL(TR_DIR_EXCHANGE_SHARE_POINT_SERVER);

    String TR_DIR_EXCHANGE_INFO    = ResourceTranslator
        .translateDefaultBundle("JjJTR_ExInfo", "vrts/nbu/images/infostore-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_INFO  = Util.getURL(TR_DIR_EXCHANGE_INFO);

    String TR_DIR_EXCHANGE_DIRECTORY   = ResourceTranslator
        .translateDefaultBundle("JjJTR_Ex_Dir", "vrts/nbu/images/directory-16.gif");
    java.net.URL URL_TR_DIR_EXCHANGE_DIRECTORY = Util.getURL(TR_DIR_EXCHANGE_DIRECTORY);

    /**
     * TR_DIR_FLOPPY through TR_DIR_UNKNOWN_DRIVE hold one icon path per kind of drive, each with
     * its URL built right after it.
     */
    String TR_DIR_FLOPPY       = ResourceTranslator
        .translateDefaultBundle("JjJTR_Floppy", "vrts/nbu/images/floppy-16.gif");
    java.net.URL URL_TR_DIR_FLOPPY         = Util.getURL(TR_DIR_FLOPPY);

    String TR_DIR_CDROM        = ResourceTranslator
        .translateDefaultBundle("JjJTR__CDROM", "vrts/nbu/images/cdrom-16.gif");
    java.net.URL URL_TR_DIR_CDROM        = Util.getURL(TR_DIR_CDROM);

    String TR_DIR_DRIVE        = ResourceTranslator
        .translateDefaultBundle("JjJTR__Drive", "vrts/nbu/images/drive-16.gif");
    java.net.URL URL_TR_DIR_DRIVE      = Util.getURL(TR_DIR_DRIVE);

    String TR_DIR_NET_DRIVE     = ResourceTranslator
        .translateDefaultBundle("JjJTRNetDriv", "vrts/nbu/images/netwrkdrive-16.gif");
    java.net.URL URL_TR_DIR_NET_DRIVE   = Util.getURL(TR_DIR_NET_DRIVE);

    String TR_DIR_UNKNOWN_DRIVE  = ResourceTranslator
        .translateDefaultBundle("JjJTRUnkwnDv", "vrts/nbu/images/drive-unknown-16.gif");
    java.net.URL URL_TR_DIR_UNKNOWN_DRIVE      = Util.getURL(TR_DIR_UNKNOWN_DRIVE);

    /**
     * GF_FILLER and GF_DOT carry the GF_ prefix but use JjJTR_ keys like the tree icons around
     * them.
     */
    String GF_FILLER       = ResourceTranslator
        .translateDefaultBundle("JjJTR_Filler", "vrts/nbu/images/filler-16.gif");
    java.net.URL URL_GF_FILLER         = Util.getURL(GF_FILLER);

    String GF_DOT     = ResourceTranslator
        .translateDefaultBundle("JjJTR_SelDot", "vrts/nbu/images/dot-16.gif");
    java.net.URL URL_GF_DOT       = Util.getURL(GF_DOT);

    /**
     * TR_FILE_DEFAULT through TR_DOC_HTML hold icon paths for kinds of file entries, all under the
     * cb prefix in vrts/nbu/images.
     */
    String TR_FILE_DEFAULT        = ResourceTranslator
        .translateDefaultBundle("JjJTR_FilDef", "vrts/nbu/images/cbfile.gif");
    java.net.URL URL_TR_FILE_DEFAULT          = Util.getURL(TR_FILE_DEFAULT);

    String TR_NO_READ        = ResourceTranslator
        .translateDefaultBundle("JjJTR_NoRead", "vrts/nbu/images/cbnoen.gif");
    java.net.URL URL_TR_NO_READ          = Util.getURL(TR_NO_READ);

    String TR_DOC        = ResourceTranslator
        .translateDefaultBundle("JjJTR___dDoc", "vrts/nbu/images/cbdoc.gif");
    java.net.URL URL_TR_DOC          = Util.getURL(TR_DOC);

    String TR_DOC_JAVA        = ResourceTranslator
        .translateDefaultBundle("JjJTR__dJava", "vrts/nbu/images/cbjava.gif");
    java.net.URL URL_TR_DOC_JAVA          = Util.getURL(TR_DOC_JAVA);

    String TR_DOC_CLASS        = ResourceTranslator
        .translateDefaultBundle("JjJTR_dClass", "vrts/nbu/images/cbjavac.gif");
    java.net.URL URL_TR_DOC_CLASS          = Util.getURL(TR_DOC_CLASS);

    String TR_DOC_PROG        = ResourceTranslator
        .translateDefaultBundle("JjJTR__dProg", "vrts/nbu/images/cbprog.gif");
    java.net.URL URL_TR_DOC_PROG         = Util.getURL(TR_DOC_PROG);

    String TR_DOC_HTML        = ResourceTranslator
        .translateDefaultBundle("JjJTR_dWorld", "vrts/nbu/images/cbwrld.gif");
    java.net.URL URL_TR_DOC_HTML         = Util.getURL(TR_DOC_HTML);

    String TR_LINK        = ResourceTranslator
        .translateDefaultBundle("JjJTR__dLink", "vrts/nbu/images/cblink.gif");
    java.net.URL URL_TR_LINK         = Util.getURL(TR_LINK);

    String TR_PICT        = ResourceTranslator
        .translateDefaultBundle("JjJTR__dPict", "vrts/nbu/images/cbpict.gif");
    java.net.URL URL_TR_PICT         = Util.getURL(TR_PICT);

    /**
     * TR_STOP, TR_WAIT, TR_GO and TR_GOSTOP hold four related icon paths, each followed by its
     * URL.
     */
    String TR_STOP        = ResourceTranslator
        .translateDefaultBundle("JjJTR___Stop", "vrts/nbu/images/cbstop.gif");
    java.net.URL URL_TR_STOP         = Util.getURL(TR_STOP);

    String TR_WAIT        = ResourceTranslator
        .translateDefaultBundle("JjJTR___Wait", "vrts/nbu/images/cbwait.gif");
    java.net.URL URL_TR_WAIT        = Util.getURL(TR_WAIT);

    String TR_GO        = ResourceTranslator
        .translateDefaultBundle("JjJTR_____Go", "vrts/nbu/images/cbgo.gif");
    java.net.URL URL_TR_GO         = Util.getURL(TR_GO);

    String TR_GOSTOP       = ResourceTranslator
        .translateDefaultBundle("JjJTR_GoStop", "vrts/nbu/images/cbgostop.gif");
    java.net.URL URL_TR_GOSTOP  = Util.getURL(TR_GOSTOP);

    /**
     * Gs_ADJUST_TZ and Gl_ADJUST_TZ differ only in the last letter of the file name, s or l, which
     * matches the Gs_ and Gl_ field prefixes.
     */
    String Gs_ADJUST_TZ       = ResourceTranslator
        .translateDefaultBundle("JjJGsAdjstTZ", "vrts/nbu/images/adjusttzs.gif");
    java.net.URL URL_Gs_ADJUST_TZ = Util.getURL(Gs_ADJUST_TZ);

    String Gl_ADJUST_TZ       = ResourceTranslator
        .translateDefaultBundle("JjJGlAdjstTZ", "vrts/nbu/images/adjusttzl.gif");
    java.net.URL URL_Gl_ADJUST_TZ = Util.getURL(Gl_ADJUST_TZ);

    String Gs_FIND          = ResourceTranslator
        .translateDefaultBundle("JjJGs___Find", "vrts/nbu/images/finds.gif");
    java.net.URL URL_Gs_FIND    = Util.getURL(Gs_FIND);

    /**
     * GF_IMAGE_LIST and GF_KEYWORD use JnBGF keys rather than the JjJ keys of the neighbouring
     * icons.
     */
    String GF_IMAGE_LIST      = ResourceTranslator
        .translateDefaultBundle("JnBGF_ImgLst", "vrts/nbu/images/imagelist.gif");
    java.net.URL URL_GF_IMAGE_LIST   = Util.getURL(GF_IMAGE_LIST);

    String GF_KEYWORD      = ResourceTranslator
        .translateDefaultBundle("JnBGFKeyWord", "vrts/nbu/images/keyword.gif");
    java.net.URL URL_GF_KEYWORD = Util.getURL(GF_KEYWORD);

    /**
     * Gs_BACKUP through Gs_SHOWLAST follow the same String-then-URL pattern with '-16' file names.
     */
    String Gs_BACKUP        = ResourceTranslator
        .translateDefaultBundle("JjJGs_Backup", "vrts/nbu/images/backup-16.gif");
    java.net.URL URL_Gs_BACKUP    = Util.getURL(Gs_BACKUP);

    String Gs_RESTORE       = ResourceTranslator
        .translateDefaultBundle("JjJGsRestore", "vrts/nbu/images/restore-16.gif");
    java.net.URL URL_Gs_RESTORE   = Util.getURL(Gs_RESTORE);

    String Gs_SHOWALL       = ResourceTranslator
        .translateDefaultBundle("JjJGsShowAll", "vrts/nbu/images/showall-16.gif");
    java.net.URL URL_Gs_SHOWALL   = Util.getURL(Gs_SHOWALL);

    String Gs_SHOWLAST       = ResourceTranslator
        .translateDefaultBundle("JjJGsShowLst", "vrts/nbu/images/showlast-16.gif");
    java.net.URL URL_Gs_SHOWLAST   = Util.getURL(Gs_SHOWLAST);

    /**
     * The only Image field in this interface, and the reason java.awt.Image is imported. It is
     * built by Util.getImage from URL_GF_infobubble, which is read from vrts.LocalizedConstants
     * rather than from this interface or its direct parent.
     */
    Image INFO_IMAGE = Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble);

}
