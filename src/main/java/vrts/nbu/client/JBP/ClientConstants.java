package vrts.nbu.client.JBP;

import vrts.common.utilities.Selectable;

/**
 * Constants used throughout the application.
 * implements Selectable  - selection constants
 *
 */

public interface ClientConstants extends Selectable
{
    //debug level
    public static final int DEBUG_LEVEL_LOW = 1;
    public static final int DEBUG_LEVEL_MEDIUM = 2;
    public static final int DEBUG_LEVEL_HIGH = 3;

    //Characters used for special purposes in Unix
    public static final String SINGLE_QUOTE = "'";
    public static final String DOUBLE_QUOTE = "\"";

    //Type of restore requested
    public final int RESTORE_BACKUP  =  1;    //Normal Backup
    public final int RESTORE_ARCHIVE =  2;    //Archive. Remove file from disk
    public final int RESTORE_TIR     =  3;
    public final int RESTORE_RAW_PARTITION = 4; //Restore raw partition (i.e. pc_root_partition)
    public final int RESTORE_AUSPEX = 5; //Restore an Ausbex based file
    public final int RESTORE_BACKUPEXEC  =  6;    //Restore a file from Backup Exec
    public final int RESTORE_PIT_ROLLBACK =  7;   //Restore from Point-in-Time Rollback

    public final int NOT_SET_YET = -1;

    //Different types of images used for different types of objects
    public final int DEFAULT_IMAGE = 0;
    public final int FILE_IMAGE = 1;   //support dLink file types
    public final int HTML_IMAGE = 2;
    public final int JAVA_IMAGE = 3;
    public final int CLASS_IMAGE = 4;
    public final int ICON_IMAGE = 5;
    public final int PROG_IMAGE = 6;   //executable
    public final int NO_READ_IMAGE = 7;  //cant be read
    public final int LINK_IMAGE = 8;  //link
    public final int DIR_IMAGE = 9;  //folder closed
    public final int MESSAGE_IMAGE = 10;
    public final int STORAGE_IMAGE = 11;
    public final int MAILBOXSTORE_IMAGE = 12;  //mailbox store
    public final int SHAREPOINT_IMAGE = 13;
    public final int LAST_IMAGE = 14;  //num types of images

    //Type of columns
    public final int COL_NAME = 0;

    public static final String VICEP_BASE = "/vicep";

    public static final String LOTUS_NOTES   = "Lotus Notes";
    public static final String TRANSACTION_LOGS   = "Transaction Logs";

    // TREE CONSTANTS
    public static final int WIDTH = 730;
    public static final int HEIGHT = 660;

    /**
     * Node type codes are grouped by range: PC 1 to 5, Exchange 10 to 15, Lotus 20 to 21, and then
     * 22, 23 and 24. New codes must not reuse a value already taken.
     */
    public static final int PCROOT = 1;
    public static final int PCNETROOT = 2;
    public static final int PCNETNODE = 3;
    public static final int PCREGROOT = 4;        //Normal Registry Node Win2K
    public static final int PCREGROOT_OLD = 5;    //Node for NT's registry

    //Exchange specific constants
    public static final int EXCHANGE_SERVER = 10;
    public static final int EXCHANGE_DIRECTORY = 11;
    public static final int EXCHANGE_INFO = 12;
    public static final int EXCHANGE_MAILBOXES = 13;
    public static final int EXCHANGE_MAIL_USER = 14;
    public static final int EXCHANGE_2000_SERVER = 15;
    //Lotus specific constants
    public static final int LOTUS_NOTES_ROOT = 20;
    public static final int LOTUS_NOTES_TRANS_LOGS = 21;

    //Oracle specific constants
    public static final int ORACLE_ROOT = 22;

    //AFS specific constants
    public static final int AFS_ROOT = 23;

    //DB2 specific constants
    public static final int DB2_ROOT = 24;

     //Registry constants
    public static final String REGISTRY = "Registry";
    /**
     * The path forms have a leading and a trailing slash, while the bare names have neither. Match
     * against the form that fits.
     */
    public static final String REGISTRY_PATH = "/Registry/";
    public static final String HKEY_USERS = "HKEY_USERS";
    public static final String OLD_HKEY_USERS_PATH = "/HKEY_USERS/";
    public static final String HKEY_LOCAL_MACHINE = "HKEY_LOCAL_MACHINE";
    public static final String OLD_HKEY_LOCAL_MACHINE_PATH = "/HKEY_LOCAL_MACHINE/";

    //Exchange specific text
    public static final String EXCHANGE_SERVER_TEXT = "Microsoft Exchange Server";
    public static final String EXCHANGE_DIRECTORY_TEXT = "Directory";
    public static final String EXCHANGE_INFO_STORE_TEXT = "Information Store";
    public static final String EXCHANGE_MAILBOXES_TEXT = "Microsoft Exchange Mailboxes";
    public static final String EXCHANGE_2000_TEXT = "Microsoft Information Store";

    // Lotus Notes specific Extensions
    public static final String LOTUS_FILE_EXTENSIONS[] = {"nsf","ntf", "box"};
    public static final String EXCHANGE_PUBLIC_FOLDER_TEXT = "Microsoft Exchange Public Folders";
    public static final String EXCHANGE_KMS_TEXT = "Microsoft Key Management Service";
    public static final String EXCHANGE_SRS_TEXT = "Microsoft Site Replication Service";
    public static final String EXCHANGE_ATTACHMENTS_TEXT = "_Attachments_";
    
    //SharePoint specific text
    public static final String SHARE_POINT_SERVER_TEXT = "Microsoft SharePoint Portal Server";
    public static final String SHARE_POINT_WORKSPACES_TEXT = "Microsoft SharePoint Portal Workspaces";


}
