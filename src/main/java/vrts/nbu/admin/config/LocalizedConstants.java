/*
 * Defines the user-visible text and image locations for the host configuration screens in this
 * package: button and menu captions, dialog titles, table column headers, tooltips, labels, panel
 * headers, message patterns and error messages. Every String field holds the result of
 * ResourceTranslator.translateDefaultBundle called with a lookup key and an English text, and each
 * image String is followed, as the next declaration, by a URL field that Util.getURL derives from
 * it. None of the initializers is a compile-time constant, so the whole interface is initialized
 * at once, in textual order, on the first read of any field; merely implementing the interface
 * does not trigger that. Many values carry a '|' suffix or {n} argument markers that the reader
 * must handle before display.
 */
package vrts.nbu.admin.config;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Inherits every field of the like-named interface in the parent package; the supertype has to be
 * written fully qualified, because the simple name here would resolve to this interface itself and
 * form a cycle. A field declared here under a name the parent also uses hides the parent's field
 * for code reading it through this interface or an implementing class. A class that implements
 * this interface and another one declaring the same field name gets an ambiguous-reference compile
 * error on that simple name. No methods are declared, so implementing it only brings names into
 * scope, and every field is implicitly public, static and final.
 */
public interface LocalizedConstants
        extends vrts.nbu.admin.LocalizedConstants
{
    // Constants local to this package

    // Text for the buttons

    public static final String BT_NA     =
        ResourceTranslator.translateDefaultBundle("JnBconBT0001", "Not allowed|N");
    /**
     * The value pairs a label with one character after a '|': "Allowed" and A. The character
     * occurs in the label, here as its first letter. Shown unsplit, the raw string would display
     * "|A" after the words, so the bar and character have to be separated off before the label
     * text is used. The same label-bar-character form recurs through most button and menu values,
     * while plain labels such as LB_Type carry no bar at all.
     */
    public static final String BT_A     =
        ResourceTranslator.translateDefaultBundle("JnBconBT0002", "Allowed|A");
    /**
     * Shares its English wording with BT_VxSSRqd1 and LB_VxSSRqd, yet the three use different keys
     * and the characters R, Q and R, so one text can be re-worded for one control without touching
     * the others.
     */
    public static final String BT_Req     =
        ResourceTranslator.translateDefaultBundle("JnBconBT0003", "Required|R");
    /**
     * The character after the bar here is the digit 4 from "Des 40", so the suffix is not limited
     * to letters; BT_Des56 next uses the digit 5 the same way, which keeps the two choices on
     * distinct characters.
     */
    public static final String BT_Des40       =
        ResourceTranslator.translateDefaultBundle("JnBconBT0004", "Des 40|4");
    public static final String BT_Des56       =
        ResourceTranslator.translateDefaultBundle("JnBconBT0005", "Des 56|5");
    /**
     * The key carries a dot where the button keys around it carry a T, and the field name uses a
     * BTc prefix; it is a key of its own, so an entry written under the T spelling would be a
     * different key. BT_Edit and BT_ThreeDots use the same dotted form.
     */
    public static final String BTc_Add       =
        ResourceTranslator.translateDefaultBundle("JnBconB.0006", "Add...|A");
    /**
     * Identical words and character to BTc_Add except for the trailing ellipsis; the two differ
     * only there and in their keys, so the caller picks one by whether the label should end in
     * "...".
     */
    public static final String BTc_Add1       =
        ResourceTranslator.translateDefaultBundle("JnBconB.0007", "Add|A");
    /**
     * The character need not be the first letter of the label: "Remove" is paired with E here.
     * BT_Enable_OTM, BT_Clean_Infected and BT_Enable_VSP also use E, so those values carry the
     * same character.
     */
    public static final String BT_Rem       =
        ResourceTranslator.translateDefaultBundle("JnBconBT0008", "Remove|E");
    /**
     * Label "New" with N; BT_NA and BT_No also end in "|N", so the three carry the same character
     * if they share one panel.
     */
    public static final String BT_New       =
        ResourceTranslator.translateDefaultBundle("JnBconBT0010", "New|N");

    /**
     * A long single label whose character is its first letter, E. BT_Dis_OTM and BT_Ret_OTM below
     * use M and R with the same OTM wording, and BT_Enable_VSP later repeats the Enable/E pattern
     * with VSP wording.
     */
    public static final String BT_Enable_OTM        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0011", "Enable OTM for backups of previously released clients|E");
    public static final String BT_Ind_Snapshot        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0012", "Individual drive snapshot|N");
    /**
     * Matches BT_GlobalSnapshot in words apart from capitals, and both use G, so these two values
     * differ only in letter case and key.
     */
    public static final String BT_Global_Snapshot        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0013", "Global drive snapshot|G");
    /**
     * Reads "Abort on error" with A, while BT_AbortBkups further down reads "Abort Backup on
     * Error" with N; the similar names do not mean equal values.
     */
    public static final String BT_Abort_Err        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0014", "Abort on error|A");
    public static final String BT_Dis_OTM        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0015", "Disable OTM|M");
    /**
     * R here and in BT_Ret_VSP, whose text differs only by naming VSP instead of OTM. Likewise
     * BT_Dis_OTM and BT_Dis_VSP share the "Disable" wording but carry M and V.
     */
    public static final String BT_Ret_OTM        =
        ResourceTranslator.translateDefaultBundle("JnBconBT0016", "Retry OTM|R");
    /**
     * BT_Perf_vs1 and BT_Perf_vs hold the same words, "Perform virus scan", and differ only in
     * their character, V for this one and S for the next, plus their keys. The names give no hint
     * which character each carries, so choose by the character wanted.
     */
    public static final String BT_Perf_vs1      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0017", "Perform virus scan|V");
    public static final String BT_Perf_vs      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0018", "Perform virus scan|S");
    public static final String BT_Clean_Infected      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0019", "Clean infected file|E");
    public static final String BT_Clean_Infected1      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0020", "Clean infected file|I");
    /**
     * Label "Backup infected file" with B, its first letter; B also ends
     * BT_Allow_Block_Incrementals, BT_Allow_client_browse_and_restore and BT_Retry_backup.
     */
    public static final String BT_Backup_Infected      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0021", "Backup infected file|B");
    public static final String BT_MakeMaster      =
        ResourceTranslator.translateDefaultBundle("JnBconBT0022", "Make Master|M");
    /**
     * Same words and character as LB_ImpactReport in the label block, but fetched under its own
     * key, so the button and the label each get whatever their own key yields.
     */
    public static final String BT_ImpactReport =
    ResourceTranslator.translateDefaultBundle("JnBconBT0061", "Impact Report|I");

    /**
     * The character B comes from the third word, "Block", rather than the first; the text differs
     * in case and wording from BT_PerformanceData-style labels that start with their character.
     */
    public static final String BT_Allow_Block_Incrementals =
        ResourceTranslator.translateDefaultBundle("JnBconBT0062", "Allow Block Incrementals|B");
    public static final String BT_Must_use_localdrive =
        ResourceTranslator.translateDefaultBundle("JnBconBT0063", "Must use local drive|M");
    public static final String BT_Use_random_port_assignments =
        ResourceTranslator.translateDefaultBundle("JnBconBT0064", "Use random port assignments|R");
    /**
     * Go by the text rather than the name: this value reads "Allow client browse" with B, and
     * restore has its own value in BT_Allow_client_restore, which uses L from "client".
     */
    public static final String BT_Allow_client_browse_and_restore =
        ResourceTranslator.translateDefaultBundle("JnBconBT0065", "Allow client browse|B");
    public static final String BT_Allow_client_restore =
        ResourceTranslator.translateDefaultBundle("JnBconBT0066", "Allow client restore|L");
    /**
     * Its text and character are identical to BT_Connect_non_privileged further down; the two
     * exist under separate keys, so each can be worded separately even though the defaults match.
     */
    public static final String BT_Connect_on_nonreserved_port =
        ResourceTranslator.translateDefaultBundle("JnBconBT0067", "Connect on non-reserved port|V");

    /**
     * The name speaks of server settings but the text reads "Use global settings" with G;
     * BT_Use_clientsettings below holds the parallel text "Use client settings" with S.
     */
    public static final String BT_Use_server_settings =
                ResourceTranslator.translateDefaultBundle("JnBconBT0068", "Use global settings|G");

    /**
     * The four Allow/Deny values here and below carry H, W, T and Y, taken from inside their
     * labels; none is a first letter, and no two of the four share one.
     */
    public static final String BT_Allow_both =
                ResourceTranslator.translateDefaultBundle("JnBconBT0069", "Allow both|H");

    /**
     * Go by the text: "Allow browse only", with W from "browse", although the name speaks of a
     * list.
     */
    public static final String BT_Allow_list_only =
                ResourceTranslator.translateDefaultBundle("JnBconBT0070", "Allow browse only|W");

    public static final String BT_Denyboth =
                ResourceTranslator.translateDefaultBundle("JnBconBT0071", "Deny both|T");

    /**
     * "Deny access" with Y; its wording opposite, BT_Permitaccess, reads "Permit access" with M,
     * both drawn from inside the words.
     */
    public static final String BT_Denyaccess =
                ResourceTranslator.translateDefaultBundle("JnBconBT0072", "Deny access|Y");

    public static final String BT_Use_clientsettings =
                ResourceTranslator.translateDefaultBundle("JnBconBT0073", "Use client settings|S");

    /**
     * Label with U from "User"; the column header CH_OS_Admin_Required holds the shorter text "OS
     * Admin Required" without a bar.
     */
    public static final String BT_User_must_be_an_OS_Admin =
                ResourceTranslator.translateDefaultBundle("JnBconBT0074", "User must be an OS Admin|U");

    /**
     * "OK" with O, its first letter; BT_Cancel next uses C, the same character as BT_Close further
     * down.
     */
    public static final String BT_OK =
        ResourceTranslator.translateDefaultBundle("JnBconBT0075", "OK|O");

    public static final String BT_Cancel =
        ResourceTranslator.translateDefaultBundle("JnBconBT0076", "Cancel|C");

    /**
     * The name says Edit but the text reads "Change..." with G, and the key uses the dotted form
     * seen on BTc_Add; SS_EditUser similarly reads "Change User".
     */
    public static final String BT_Edit =
        ResourceTranslator.translateDefaultBundle("JnBconB.0077", "Change...|G");

    /**
     * Declared on one line, unlike the values above, which changes nothing at run time. S is also
     * the character of BT_Skip, BT_ServerSendsMail, BT_Queueonerror and BT_Perf_vs.
     */
    public static final String BT_Send_email=ResourceTranslator.translateDefaultBundle("JnBconBT0078", "Send e-mail|S");

    public static final String BT_Ignore=ResourceTranslator.translateDefaultBundle("JnBconBT0079", "Ignore|I");
    /**
     * Text "Retry the backup" with B from "backup"; BT_Ignore, BT_Wait and BT_Skip around it take
     * their first letters I, W and S.
     */
    public static final String BT_Retry_backup=ResourceTranslator.translateDefaultBundle("JnBconBT0080", "Retry the backup|B");
    public static final String BT_Process_busy_files=ResourceTranslator.translateDefaultBundle("JnBconBT0081", "Process busy files|F");
    public static final String BT_Wait=ResourceTranslator.translateDefaultBundle("JnBconBT0082", "Wait|W");
    public static final String BT_Skip=ResourceTranslator.translateDefaultBundle("JnBconBT0083", "Skip|S");
    /**
     * The name says "Do not reset" while the text reads "Reset file access time to the value
     * before backup" with F; go by the text. The label part ends in a space before the bar, and
     * that space is part of the returned string.
     */
    public static final String BT_Do_not_reset_file_access_time=ResourceTranslator.translateDefaultBundle("JnBconBT0084", "Reset file access time to the value before backup |F");
    public static final String BT_Permitaccess=ResourceTranslator.translateDefaultBundle("JnBconBT0085", "Permit access|M");
    public static final String BT_ChangeJournal=ResourceTranslator.translateDefaultBundle("JnBconBT0086", "Use Change Journal in incrementals|I");
    public static final String BT_Perform_Def_Search =ResourceTranslator.translateDefaultBundle("JnBconBT0087", "Perform default search for restore|S");
    /**
     * Each of the next lines up to BT_Enable_job_logging is one label and one character from
     * inside it: R, W, V and G.
     */
    public static final String BT_Enable_SCSI_Reserve_Release=ResourceTranslator.translateDefaultBundle("JnBconBT0088", "Enable SCSI reserve / release|R");
    public static final String BT_Allow_backups_spanning_media=ResourceTranslator.translateDefaultBundle("JnBconBT0089", "Allow backups spanning media|W");
    public static final String BT_Enable_standalone_drive_extension=ResourceTranslator.translateDefaultBundle("JnBconBT0090", "Enable standalone drive extension|V");
    public static final String BT_Enable_job_logging=ResourceTranslator.translateDefaultBundle("JnBconBT0091", "Enable job logging|G");
    /**
     * The names say wait-in-queue and queue-on-error, while the texts describe requeueing active
     * jobs (J) and scheduled jobs (S) when a storage unit is unavailable; go by the texts.
     */
    public static final String BT_Waitinqueue=ResourceTranslator.translateDefaultBundle("JnBconBT0095", "Requeue active jobs if required storage unit is unavailable|J");
    public static final String BT_Queueonerror=ResourceTranslator.translateDefaultBundle("JnBconBT0096", "Requeue scheduled jobs if required storage unit is unavailable|S");
    /**
     * Pairs with two warning texts further down, SS_SureToChange and
     * ERROR_DisallowServerFileWrites, whose words match except that the error version breaks the
     * line after the first sentence and ends in a space.
     */
    public static final String BT_AllowServer_FileWrites=ResourceTranslator.translateDefaultBundle("JnBconBT0097", "Allow server file writes|W");
    public static final String BT_AllowNon_Reserved_Ports=ResourceTranslator.translateDefaultBundle("JnBconBT0098", "Allow non reserved ports|A");
    /**
     * BT_ServerSendsMail and BT_ClientSendsMail share "sends mail" and carry S and M, drawn from
     * "Server" and "mail".
     */
    public static final String BT_ServerSendsMail=ResourceTranslator.translateDefaultBundle("JnBconBT0099", "Server sends mail|S");
    public static final String BT_ClientSendsMail=ResourceTranslator.translateDefaultBundle("JnBconBT0100", "Client sends mail|M");
    /**
     * Label with U from "multiple", not the first letter.
     */
    public static final String BT_Allow_multiple_retentions_permedia=ResourceTranslator.translateDefaultBundle("JnBconBT0101", "Allow multiple retentions per media|U");
    /**
     * BT_Reset, BT_ResetAll, BT_Defaults, BT_Apply and BT_Help carry T, L, D, P and H; the first
     * three have wording that matches TT_Reset, TT_ResetAll and TT_Default in the tooltip block.
     */
    public static final String BT_Reset=ResourceTranslator.translateDefaultBundle("JnBconBT0102", "Reset|T");
    public static final String BT_ResetAll=ResourceTranslator.translateDefaultBundle("JnBconBT0103", "Reset All|L");
    public static final String BT_Defaults=ResourceTranslator.translateDefaultBundle("JnBconBT0104", "Defaults|D");
    public static final String BT_Apply=ResourceTranslator.translateDefaultBundle("JnBconBT0105", "Apply|P");
    public static final String BT_Help=ResourceTranslator.translateDefaultBundle("JnBconBT0106", "Help|H");

    /**
     * BT_Uncompressfilesbeforebackingup and BT_Backupmigratedfiles use the first letters U and B
     * of their labels.
     */
    public static final String BT_Uncompressfilesbeforebackingup=ResourceTranslator.translateDefaultBundle("JnBconBT0107", "Uncompress files before backing up|U");
    public static final String BT_Backupmigratedfiles=ResourceTranslator.translateDefaultBundle("JnBconBT0108", "Back up migrated files|B");

    /**
     * Exactly the same text and character, "Connect on non-reserved port" with V, as
     * BT_Connect_on_nonreserved_port, under a separate key.
     */
    public static final String BT_Connect_non_privileged=
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0109", "Connect on non-reserved port|V");

    /**
     * The label contains parentheses with no space before them; K is taken from "back".
     * BT_No_Callback below also carries K.
     */
    public static final String BT_Connect_vnet_extra =
    	ResourceTranslator.translateDefaultBundle("JnBconBT0110", "Use connect-back(no VNETD)|K");

    /**
     * No bar at all, only "..."; its key has the dotted form, so a reader splitting at the bar
     * must cope with a value that has nothing to split.
     */
    public static final String BT_ThreeDots =
    ResourceTranslator.translateDefaultBundle("JnBconB.0115", "...");

    /**
     * "No connect-back" with K, the same character as BT_Connect_vnet_extra above.
     */
    public static final String BT_No_Callback =
            ResourceTranslator.translateDefaultBundle("JnBconBT0116", "No connect-back|K");

    /**
     * Its words are the start of LB_Performance_DC, which adds a parenthesized qualifier and uses
     * N where this uses E.
     */
    public static final String BT_PerformanceData =
            ResourceTranslator.translateDefaultBundle("JnBconBT0117", "Enable performance data collection|E");
    /**
     * The VSP trio here reuses the pattern of the OTM trio: Enable with E, Disable with V, Retry
     * with R.
     */
    public static final String BT_Enable_VSP =
            ResourceTranslator.translateDefaultBundle("JnBconBT0118", "Enable VSP during backups|E");
    public static final String BT_Dis_VSP =
            ResourceTranslator.translateDefaultBundle("JnBconBT0119", "Disable VSP|V");
    public static final String BT_Ret_VSP =
            ResourceTranslator.translateDefaultBundle("JnBconBT0120", "Retry VSP|R");
    /**
     * Identical text and character to BT_VxSSAuto1 further down, while LB_VxSSAuto holds the same
     * word with U; three values, three keys.
     */
    public static final String BT_Automatic =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0121", "Automatic|T");
    /**
     * BT_Vnetd_Only and BT_Daemon_Port_Only carry V and M; BT_Automatic above carries T, so the
     * three are distinct.
     */
    public static final String BT_Vnetd_Only =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0122", "VNETD only|V");
    public static final String BT_Daemon_Port_Only =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0123", "Daemon port only|M");
    /**
     * A long label whose character E is its first letter, the same as BT_Enable_OTM and
     * BT_Enable_OpenFileBackup.
     */
    public static final String BT_Enable_SIS =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0124", "Enable single instance backup for message attachments|E");
    public static final String BT_Use_DAR_NDMP =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0125", "Use direct access recovery for NDMP restores|N");
    /**
     * Its words "Add to All" are quoted inside ERROR_EntryAlreadyExists, so the two texts stay
     * consistent only if both are changed together.
     */
    public static final String BT_AddToAll =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0126", "Add to All|T");

    /**
     * BT_Use_OS_Selected_NR_Ports1 through 4 all read "Use OS selected non reserved port" and
     * differ only in key and character: U, S, O and N.
     */
    public static final String BT_Use_OS_Selected_NR_Ports1 =
    		ResourceTranslator.translateDefaultBundle("JnBconBT0127", "Use OS selected non reserved port|U");
    public static final String BT_Use_OS_Dependent_timeouts =
    		ResourceTranslator.translateDefaultBundle("JnBconBT0128", "Use OS dependent timeouts|O");
    /**
     * BT_Use_ReservePorts and BT_Use_NonReservePorts carry R and N; BT_Use_OS_Selected_NR_Ports4
     * also carries N.
     */
    public static final String BT_Use_ReservePorts  =
    		ResourceTranslator.translateDefaultBundle("JnBconBT0129", "Use reserved ports|R");
    public static final String BT_Use_NonReservePorts  =
    		ResourceTranslator.translateDefaultBundle("JnBconBT0130", "Use non reserved ports|N");
    /**
     * Label with U, its first letter; ERROR_Both_must later refers to the same override in quoted
     * words.
     */
    public static final String BT_UseMediaHost =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0131", "Use media host override for restores|U");
    /**
     * "Yes" and "No" with Y and N, in the same label-bar-character form as the other buttons.
     */
    public static final String BT_Yes =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0132", "Yes|Y");
    public static final String BT_No =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0133", "No|N");
    /**
     * Label with W from inside the words; SS_WOFB holds the matching panel header without a bar.
     */
    public static final String BT_EnableWOFB =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0134", "Enable Windows Open File Backups for this client|W");
    /**
     * BT_UseVSP and BT_UseVSS name two providers and carry V and M; LB_UseVSS1 holds a
     * parenthesized note meant to sit beside the second.
     */
    public static final String BT_UseVSP =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0135", "Use VERITAS Volume Snapshot Provider (VSP)|V");
    public static final String BT_UseVSS =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0136", "Use Microsoft Volume Shadow Copy Service (VSS)|M");
    public static final String BT_IDriveSnapshot =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0137", "Individual Drive Snapshot|I");
    public static final String BT_GlobalSnapshot =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0138", "Global Drive Snapshot|G");
    /**
     * "Abort Backup on Error" with N, not A as in BT_Abort_Err.
     */
    public static final String BT_AbortBkups =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0139", "Abort Backup on Error|N");
    /**
     * The ampersand is ordinary text: Swing button and label text gives & no special meaning, so
     * it is displayed as written.
     */
    public static final String BT_DisableSnapshot =
    	    ResourceTranslator.translateDefaultBundle("JnBconBT0140", "Disable Snapshot & Continue|P");
    /**
     * BT_HostName, BT_DomainName, BT_BitCount and BT_SubnetMask carry S, M, B and U, drawn from
     * inside their labels.
     */
    public static final String BT_HostName =
            ResourceTranslator.translateDefaultBundle("JnBconBT0141", "Host Name|S");
    public static final String BT_DomainName =
            ResourceTranslator.translateDefaultBundle("JnBconBT0142", "Domain Name|M");
    public static final String BT_BitCount =
            ResourceTranslator.translateDefaultBundle("JnBconBT0143", "Bit count|B");
    public static final String BT_SubnetMask =
            ResourceTranslator.translateDefaultBundle("JnBconBT0144", "Subnet Mask|U");
    public static final String BT_Enable_OpenFileBackup =
            ResourceTranslator.translateDefaultBundle("JnBconBT0145", "Enable Open File Backup|E");
    /**
     * "Close" with C, the same character as BT_Cancel.
     */
    public static final String BT_Close =
            ResourceTranslator.translateDefaultBundle("JnBconBT0146", "Close|C");
    public static final String BT_Use_OS_Selected_NR_Ports2=
    		ResourceTranslator.translateDefaultBundle("JnBconBT0147", "Use OS selected non reserved port|S");
    public static final String BT_Use_OS_Selected_NR_Ports3=
    		ResourceTranslator.translateDefaultBundle("JnBconBT0148", "Use OS selected non reserved port|O");
    public static final String BT_Use_OS_Selected_NR_Ports4=
    		ResourceTranslator.translateDefaultBundle("JnBconBT0149", "Use OS selected non reserved port|N");
    /**
     * BT_VxSSRqd1, BT_VxSSAuto1 and BT_VxSSProhibit1 carry Q, T and R, while the LB_VxSS values
     * with the same words carry R, U and H.
     */
    public static final String BT_VxSSRqd1 =
            ResourceTranslator.translateDefaultBundle("JnBconBT0150", "Required|Q");
    public static final String BT_VxSSAuto1 =
            ResourceTranslator.translateDefaultBundle("JnBconBT0151", "Automatic|T");
    public static final String BT_VxSSProhibit1 =
            ResourceTranslator.translateDefaultBundle("JnBconBT0152", "Prohibit|R");

    //	 Text for the menu items



    public final static String MN_Properties =
    ResourceTranslator.translateDefaultBundle("JnBconMN0000", "Properties...|P");

    /**
     * Menu values use the same bar form as buttons: "Export..." with X; LB_Export holds plain
     * "Export".
     */
    public final static String MN_Export =
    ResourceTranslator.translateDefaultBundle("JnBconMN0001", "Export...|X");

    /**
     * The name says Refresh, but the text reads "Refresh Selected" with E, while MN_RefreshAll
     * reads just "Refresh"; go by the texts.
     */
    public final static String MN_Refresh =
    ResourceTranslator.translateDefaultBundle("JnBconMN0002", "Refresh Selected|E");

    /**
     * No bar and no character, only a label with an ellipsis.
     */
    public final static String MN_TroubleShooter =
    ResourceTranslator.translateDefaultBundle("JnBconMN0003", "Troubleshooter...");

    /**
     * Three segments: label, character R, then F5. F5 is in the text form that
     * javax.swing.KeyStroke.getKeyStroke(String) accepts, so a reader expecting only two segments
     * must allow a third.
     */
    public final static String MN_RefreshAll =
    ResourceTranslator.translateDefaultBundle("JnBconMN0004", "Refresh|R|F5");

    /**
     * Third segment "control A" is a modifier plus key in the KeyStroke text form, following label
     * and character S.
     */
    public final static String MN_SelectAll   =
    ResourceTranslator.translateDefaultBundle("JnBconMN0005", "Select All|S|control A");

    /**
     * Only two segments, and the second is "control P", not a single character, so a reader cannot
     * assume the second segment is always one character long.
     */
    public final static String MN_Print        =
    ResourceTranslator.translateDefaultBundle("JnBconMN0006", "Print...|control P");

    /**
     * "Configure Media Server...|M" and the next value "Configure Client...|C";
     * DG_Configure_MeServer, TT_Configure_MeServer and their client versions hold the same words
     * without ellipsis or bar.
     */
    public final static String MN_ConfMediaServer  =
	ResourceTranslator.translateDefaultBundle("JnBconMN0007", "Configure Media Server...|M");

    public final static String MN_ConfClient        =
	ResourceTranslator.translateDefaultBundle("JnBconMN0008", "Configure Client...|C");

    /**
     * Plain "Copy" with no bar or key segment.
     */
    public final static String MN_Copy        =
	ResourceTranslator.translateDefaultBundle("JnBconMN0009", "Copy");


    // Dialog Box Titles
    public final static String DG_FILE_ENDINGS =
    ResourceTranslator.translateDefaultBundle("JnBconDG0001", "File Endings");

    /**
     * Titles here carry no bar. DG_EXCLUDE_FILE reads "Add to Exclude List"; the next one, though
     * named INCLUDE, reads "Add Exceptions to Exclude List".
     */
    public final static String DG_EXCLUDE_FILE =
    ResourceTranslator.translateDefaultBundle("JnBconDG0002", "Add to Exclude List");

    public final static String DG_INCLUDE_FILE =
    ResourceTranslator.translateDefaultBundle("JnBconDG0003", "Add Exceptions to Exclude List");

    public final static String DG_BUSY_FILE =
    ResourceTranslator.translateDefaultBundle("JnBconDG0004", "Busy File");

    public final static String DG_AddFile =
    ResourceTranslator.translateDefaultBundle("JnBconDG0005", "New File");

    /**
     * DG_InvalidClientName and DG_InvalidFileName share the form "Invalid X name" with lower-case
     * "name".
     */
    public final static String DG_InvalidClientName =
    ResourceTranslator.translateDefaultBundle("JnBconDG0006", "Invalid Client name");
    public final static String DG_InvalidFileName =
    ResourceTranslator.translateDefaultBundle("JnBconDG0007", "Invalid File name");

    /**
     * "Warning" title; LB_Warning holds the capitalized "WARNING." with a period.
     */
    public final static String DG_Warning =
    ResourceTranslator.translateDefaultBundle("JnBconDG0008", "Warning");

    /**
     * Title whose message sits in FMT_Restart_Daemons below; that pattern is three adjacent
     * literals joined with +, which the compiler folds into one string before the call, and its
     * {0} marks where the master server names go.
     */
    public final static String DG_Restart_Daemons =
    ResourceTranslator.translateDefaultBundle("JnBconDG0009", "Restart Daemons");

    public final static String DG_InvalidEntry =
    ResourceTranslator.translateDefaultBundle("JnBconDG0010", "Invalid Entry");

    /**
     * Same words as TT_Configure_MeServer; DG_Configure_Client repeats the pairing for clients.
     */
    public final static String DG_Configure_MeServer =
    ResourceTranslator.translateDefaultBundle("JnBconDG0011", "Configure Media Server");

    public final static String DG_Configure_Client =
    ResourceTranslator.translateDefaultBundle("JnBconDG0012", "Configure Client");

    // Column headers
    public final static String CH_HostType = ResourceTranslator.translateDefaultBundle("JnBconCH0000", "Host Type");
    /**
     * Column headers carry no bar and no colon; CH_Host through CH_SchedName follow.
     */
    public final static String CH_Host = ResourceTranslator.translateDefaultBundle("JnBconCH0001", "Host");
    public final static String CH_OperatingSystem = ResourceTranslator.translateDefaultBundle("JnBconCH0002", "Operating System");
    public final static String CH_MachineType = ResourceTranslator.translateDefaultBundle("JnBconCH0003", "Machine Type");
    public final static String CH_Version = ResourceTranslator.translateDefaultBundle("JnBconCH0004", "Version");
    public final static String CH_User = ResourceTranslator.translateDefaultBundle("JnBconCH0005", "User");
    /**
     * Header with a slash, "Domain/Group"; LB_DomainType reads "Group/Domain Type" in the reverse
     * order.
     */
    public final static String CH_Domain_Group = ResourceTranslator.translateDefaultBundle("JnBconCH0006", "Domain/Group");
    public final static String CH_Domain_Type = ResourceTranslator.translateDefaultBundle("JnBconCH0007", "Domain Type");
    public final static String CH_OS_Admin_Required = ResourceTranslator.translateDefaultBundle("JnBconCH0008", "OS Admin Required");
    public final static String CH_Server = ResourceTranslator.translateDefaultBundle("JnBconCH0009", "Server");
    /**
     * CH_IPFrom and CH_IPTo read "IP From" and "IP To"; LB_FromIPAddress and LB_ToIPAddress hold
     * longer wording with colons.
     */
    public final static String CH_IPFrom = ResourceTranslator.translateDefaultBundle("JnBconCH0010", "IP From");
    public final static String CH_IPTo = ResourceTranslator.translateDefaultBundle("JnBconCH0011", "IP To");
    public final static String CH_RetentionLevel = ResourceTranslator.translateDefaultBundle("JnBconCH0012", "Retention Level");
    public final static String CH_RetentionPeriod = ResourceTranslator.translateDefaultBundle("JnBconCH0013", "Retention Period");
    public final static String CH_ScheduleCount = ResourceTranslator.translateDefaultBundle("JnBconCH0014", "Schedule Count");
    public final static String CH_ChangesPending = ResourceTranslator.translateDefaultBundle("JnBconCH0015", "Changes Pending");
    /**
     * Go by the text: the name says class, the header reads "Policy Name"; LB_Class likewise reads
     * "Policy:".
     */
    public final static String CH_ClassName=ResourceTranslator.translateDefaultBundle("JnBconCH0016", "Policy Name");
    public final static String CH_SchedName=ResourceTranslator.translateDefaultBundle("JnBconCH0017", "Schedule Name");

    /**
     * "Failover Servers"; LB_FailoverServers holds the same words with a colon.
     */
    public final static String CH_Failover =
        ResourceTranslator.translateDefaultBundle("JnBconCH0018", "Failover Servers");

    public final static String CH_OSType =
        ResourceTranslator.translateDefaultBundle("JnBconCH0019", "OS Type");

    public final static String CH_Status =
        ResourceTranslator.translateDefaultBundle("JnBconCH0020", "Status");

    public final static String CH_IP =
        ResourceTranslator.translateDefaultBundle("JnBconCH0021", "IP Address");

    public final static String CH_MediaServer =
        ResourceTranslator.translateDefaultBundle("JnBconCH0022", "Media Server");

    /**
     * CH_GRFSName, CH_ClientName and CH_TargetPath match LB_GRFSName, LB_ActualClient and
     * LB_ActualPath except that the labels end in a colon and are capitalized differently.
     */
    public final static String CH_GRFSName = ResourceTranslator.translateDefaultBundle("JnBconCH0023", "GRFS advertised name");
    public final static String CH_ClientName = ResourceTranslator.translateDefaultBundle("JnBconCH0024", "Actual client name");
    public final static String CH_TargetPath = ResourceTranslator.translateDefaultBundle("JnBconCH0025", "Actual path");

    /**
     * The unit sits inside the header text, "(KB/Sec)", matching LB_KB_Sec.
     */
    public final static String CH_Bandwidth = ResourceTranslator.translateDefaultBundle("JnBconCH0026", "Bandwidth (KB/Sec)");

    // Tooltips

    public final static String TT_Refresh       =
	ResourceTranslator.translateDefaultBundle("JnBconTT0000", "Refresh the list of hosts");

    /**
     * Wording that matches BT_Reset; the two following tooltips match BT_ResetAll and BT_Defaults.
     */
    public final static String TT_Reset       =
    ResourceTranslator.translateDefaultBundle("JnBconTT0001", "Resets value of last focused control to it's last saved value");

    public final static String TT_ResetAll       =
    ResourceTranslator.translateDefaultBundle("JnBconTT0002", "Resets value of all controls on this panel to their last saved values");

    public final static String TT_Default       =
    ResourceTranslator.translateDefaultBundle("JnBconTT0003", "Sets value of all controls on this panel to their default values");

    /**
     * Same words as DG_Configure_MeServer, under a key with a different prefix from the other
     * tooltip keys in this block; TT_Configure_Client next follows the same form.
     */
    public final static String TT_Configure_MeServer       =
	ResourceTranslator.translateDefaultBundle("JnBnbeTT0005", "Configure Media Server");

    public final static String TT_Configure_Client       =
	ResourceTranslator.translateDefaultBundle("JnBnbeTT0006", "Configure Client");

    // Text/Gif File for various icons

    public final static String GF_Masters = ResourceTranslator.translateDefaultBundle("JnBconGF0000", "vrts/nbu/images/masters.gif");
    /**
     * The URL is built from GF_Masters, so that field must be declared first: an initializer
     * naming a later field by its simple name is an illegal forward reference. Whatever
     * translateDefaultBundle returns for the GF key is the exact string Util.getURL receives, and
     * the URL is computed once, when the interface is initialized.
     */
    public final static URL URL_GF_Masters = Util.getURL(GF_Masters);

    public final static String GF_Medias = ResourceTranslator.translateDefaultBundle("JnBconGF0001", "vrts/nbu/images/mediamgmtdevhostss.gif");
    /**
     * GF_Medias holds the same default path as Gs_ConfigureMeServerIcon further down; each is
     * fetched under its own key and passed to its own Util.getURL call.
     */
    public final static URL URL_GF_Medias =Util.getURL(GF_Medias);

    public final static String GF_Clients =ResourceTranslator.translateDefaultBundle("JnBconGF0002", "vrts/nbu/images/clientss.gif");
    /**
     * Same default path as Gs_ConfigureClientIcon below, again with separate keys and separate URL
     * calls.
     */
    public final static URL URL_GF_Clients =Util.getURL(GF_Clients);

    /**
     * Images for this package sit under vrts/nbu/admin/config/images, while GF_Masters, GF_Medias
     * and GF_Clients point into vrts/nbu/images; both are written without a leading slash.
     */
    public final static String GF_Refresh =ResourceTranslator.translateDefaultBundle("JnBconGF0003", "vrts/nbu/admin/config/images/refresh_16.gif");
            public final static URL URL_GF_Refresh=Util.getURL(GF_Refresh);

    /**
     * GF_Unconnected, GF_Connected and GF_ConnectFailure point at machine-unknown,
     * machine-connected and machine-warning images; Gs_Machine and Gs_MachineGray below add
     * machine-normal and machine-offline.
     */
    public final static String GF_Unconnected =ResourceTranslator.translateDefaultBundle("JnBconGF0004", "vrts/nbu/admin/config/images/machine-unknown.gif");
            public final static URL URL_GF_Unconnected=Util.getURL(GF_Unconnected);

    public final static String GF_Connected =ResourceTranslator.translateDefaultBundle("JnBconGF0005", "vrts/nbu/admin/config/images/machine-connected.gif");
            public final static URL URL_GF_Connected=Util.getURL(GF_Connected);

    public final static String GF_ConnectFailure =ResourceTranslator.translateDefaultBundle("JnBconGF0006", "vrts/nbu/admin/config/images/machine-warning.gif");
            public final static URL URL_GF_ConnectFailure=Util.getURL(GF_ConnectFailure);

    /**
     * GF_HostProperties and GF_HostProperties32 point at nbconfig_16 and nbconfig_32 under the
     * same folder.
     */
    public final static String GF_HostProperties =ResourceTranslator.translateDefaultBundle("JnBconGF0007", "vrts/nbu/admin/config/images/nbconfig_16.gif");
    public final static URL URL_GF_HostProperties=Util.getURL(GF_HostProperties);

    /**
     * From here to GF_WindowsClient every pair follows one pattern: a path ending in "_16.gif"
     * whose file name matches the field name, then its URL, except GF_Servers, which points at
     * server-normal.gif.
     */
    public final static String GF_Authorization =ResourceTranslator.translateDefaultBundle("JnBconGF0008", "vrts/nbu/admin/config/images/Authorization_16.gif");
    public final static URL URL_GF_Authorization=Util.getURL(GF_Authorization);

    public final static String GF_BusyFileSettings =ResourceTranslator.translateDefaultBundle("JnBconGF0009", "vrts/nbu/admin/config/images/BusyFileSettings_16.gif");
    public final static URL URL_GF_BusyFileSettings=Util.getURL(GF_BusyFileSettings);

    public final static String GF_ClientAttributes =ResourceTranslator.translateDefaultBundle("JnBconGF0010", "vrts/nbu/admin/config/images/ClientAttributes_16.gif");
    public final static URL URL_GF_ClientAttributes=Util.getURL(GF_ClientAttributes);

    public final static String GF_ClientName =ResourceTranslator.translateDefaultBundle("JnBconGF0011", "vrts/nbu/admin/config/images/ClientName_16.gif");
    public final static URL URL_GF_ClientName=Util.getURL(GF_ClientName);

    public final static String GF_ClientSettings =ResourceTranslator.translateDefaultBundle("JnBconGF0012", "vrts/nbu/admin/config/images/ClientSettings_16.gif");
    public final static URL URL_GF_ClientSettings=Util.getURL(GF_ClientSettings);

    public final static String GF_Encryption =ResourceTranslator.translateDefaultBundle("JnBconGF0013", "vrts/nbu/admin/config/images/Encryption_16.gif");
    public final static URL URL_GF_Encryption=Util.getURL(GF_Encryption);

    public final static String GF_ExchangeServer =ResourceTranslator.translateDefaultBundle("JnBconGF0014", "vrts/nbu/admin/config/images/ExchangeServer_16.gif");
    public final static URL URL_GF_ExchangeServer=Util.getURL(GF_ExchangeServer);

    public final static String GF_Firewall =ResourceTranslator.translateDefaultBundle("JnBconGF0015", "vrts/nbu/admin/config/images/Firewall_16.gif");
    public final static URL URL_GF_Firewall=Util.getURL(GF_Firewall);

    public final static String GF_GeneralServer =ResourceTranslator.translateDefaultBundle("JnBconGF0016", "vrts/nbu/admin/config/images/GeneralServer_16.gif");
    public final static URL URL_GF_GeneralServer=Util.getURL(GF_GeneralServer);

    public final static String GF_GlobalAttributes =ResourceTranslator.translateDefaultBundle("JnBconGF0017", "vrts/nbu/admin/config/images/GlobalAttributes_16.gif");
    public final static URL URL_GF_GlobalAttributes=Util.getURL(GF_GlobalAttributes);

    public final static String GF_IncludeExclude =ResourceTranslator.translateDefaultBundle("JnBconGF0018", "vrts/nbu/admin/config/images/IncludeExclude_16.gif");
    public final static URL URL_GF_IncludeExclude=Util.getURL(GF_IncludeExclude);

    public final static String GF_Logging =ResourceTranslator.translateDefaultBundle("JnBconGF0019", "vrts/nbu/admin/config/images/Logging_16.gif");
    public final static URL URL_GF_Logging=Util.getURL(GF_Logging);

    public final static String GF_LotusNotes =ResourceTranslator.translateDefaultBundle("JnBconGF0020", "vrts/nbu/admin/config/images/LotusNotes_16.gif");
    public final static URL URL_GF_LotusNotes=Util.getURL(GF_LotusNotes);

    public final static String GF_Media =ResourceTranslator.translateDefaultBundle("JnBconGF0021", "vrts/nbu/admin/config/images/Media_16.gif");
    public final static URL URL_GF_Media=Util.getURL(GF_Media);

    public final static String GF_Network =ResourceTranslator.translateDefaultBundle("JnBconGF0022", "vrts/nbu/admin/config/images/Network_16.gif");
    public final static URL URL_GF_Network=Util.getURL(GF_Network);

    public final static String GF_NovellClient =ResourceTranslator.translateDefaultBundle("JnBconGF0023", "vrts/nbu/admin/config/images/NovellClient_16.gif");
    public final static URL URL_GF_NovellClient=Util.getURL(GF_NovellClient);

    public final static String GF_OTM =ResourceTranslator.translateDefaultBundle("JnBconGF0024", "vrts/nbu/admin/config/images/OTM_16.gif");
    public final static URL URL_GF_OTM=Util.getURL(GF_OTM);

    public final static String GF_PortRanges =ResourceTranslator.translateDefaultBundle("JnBconGF0025", "vrts/nbu/admin/config/images/PortRanges_16.gif");
    public final static URL URL_GF_PortRanges=Util.getURL(GF_PortRanges);

    public final static String GF_RestoreFailover =ResourceTranslator.translateDefaultBundle("JnBconGF0026", "vrts/nbu/admin/config/images/RestoreFailover_16.gif");
    public final static URL URL_GF_RestoreFailover=Util.getURL(GF_RestoreFailover);

    public final static String GF_RetentionPeriods =ResourceTranslator.translateDefaultBundle("JnBconGF0027", "vrts/nbu/admin/config/images/RetentionPeriods_16.gif");
    public final static URL URL_GF_RetentionPeriods=Util.getURL(GF_RetentionPeriods);

    /**
     * server-normal.gif here, while Gs_ServerGray further down points at server-offline.gif in the
     * same folder.
     */
    public final static String GF_Servers =ResourceTranslator.translateDefaultBundle("JnBconGF0028", "vrts/nbu/admin/config/images/server-normal.gif");
    public final static URL URL_GF_Servers=Util.getURL(GF_Servers);

    public final static String GF_Timeouts =ResourceTranslator.translateDefaultBundle("JnBconGF0029", "vrts/nbu/admin/config/images/Timeouts_16.gif");
    public final static URL URL_GF_Timeouts=Util.getURL(GF_Timeouts);

    public final static String GF_TroubleShooting =ResourceTranslator.translateDefaultBundle("JnBconGF0030", "vrts/nbu/admin/config/images/TroubleShooting_16.gif");
    public final static URL URL_GF_TroubleShooting=Util.getURL(GF_TroubleShooting);

    public final static String GF_UniversalSettings =ResourceTranslator.translateDefaultBundle("JnBconGF0031", "vrts/nbu/admin/config/images/UniversalSettings_16.gif");
    public final static URL URL_GF_UniversalSettings=Util.getURL(GF_UniversalSettings);

    public final static String GF_UnixClient =ResourceTranslator.translateDefaultBundle("JnBconGF0032", "vrts/nbu/admin/config/images/UnixClient_16.gif");
    public final static URL URL_GF_UnixClient=Util.getURL(GF_UnixClient);

    public final static String GF_UnixServer =ResourceTranslator.translateDefaultBundle("JnBconGF0033", "vrts/nbu/admin/config/images/UnixServer_16.gif");
    public final static URL URL_GF_UnixServer=Util.getURL(GF_UnixServer);

    public final static String GF_VirusScan =ResourceTranslator.translateDefaultBundle("JnBconGF0034", "vrts/nbu/admin/config/images/VirusScan_16.gif");
    public final static URL URL_GF_VirusScan=Util.getURL(GF_VirusScan);

    public final static String GF_WindowsClient =ResourceTranslator.translateDefaultBundle("JnBconGF0035", "vrts/nbu/admin/config/images/WindowsClient_16.gif");
    public final static URL URL_GF_WindowsClient=Util.getURL(GF_WindowsClient);

    /**
     * The blank line before its URL field changes nothing; URL_GF_Bandwidth still reads the value
     * assigned here.
     */
    public final static String GF_Bandwidth =ResourceTranslator.translateDefaultBundle("JnBconGF0036", "vrts/nbu/admin/config/images/Bandwidth_16.gif");

    public final static URL URL_GF_Bandwidth=Util.getURL(GF_Bandwidth);

    public final static String GF_HostProperties32 =ResourceTranslator.translateDefaultBundle("JnBconGF0037", "vrts/nbu/admin/config/images/nbconfig_32.gif");
    public final static URL URL_GF_HostProperties32=Util.getURL(GF_HostProperties32);

    //GF_GDM icons
    public final static String GF_GDM1 =ResourceTranslator.translateDefaultBundle("JnBconGF0038", "vrts/nbu/admin/config/images/GDMDomain_16.gif");
    /**
     * GF_GDM1 to GF_GDM3 carry only numbers in their names; go by their paths, which name two
     * domain images and a port-window image.
     */
    public final static URL URL_GF_GDM1=Util.getURL(GF_GDM1);

    public final static String GF_GDM2 =ResourceTranslator.translateDefaultBundle("JnBconGF0039", "vrts/nbu/admin/config/images/GDMDomain_32.gif");
    public final static URL URL_GF_GDM2=Util.getURL(GF_GDM2);

    public final static String GF_GDM3 =ResourceTranslator.translateDefaultBundle("JnBconGF0040", "vrts/nbu/admin/config/images/PortWindow_32.gif");
    public final static URL URL_GF_GDM3=Util.getURL(GF_GDM3);

    /**
     * This path points into vrts/common/utilities/images, outside this package's image folder, and
     * its URL field is spelled URL_GF_InfoBubble rather than following the upper-case name.
     */
    public final static String GF_INFOBUBBLE =ResourceTranslator.translateDefaultBundle("JnBconGF0041", "vrts/common/utilities/images/infobubble.gif");
    public final static URL URL_GF_InfoBubble=Util.getURL(GF_INFOBUBBLE);
    public final static String GF_FILE =ResourceTranslator.translateDefaultBundle("JnBconGF0042", "vrts/nbu/images/cbfile.gif");
    public final static URL URL_GF_File=Util.getURL(GF_FILE);

    // Icons for NBConfig
    public final static String Gs_ConfigureMeServerIcon = ResourceTranslator.translateDefaultBundle("JnBconGF0043", "vrts/nbu/images/mediamgmtdevhostss.gif");
    /**
     * The Gs values continue the String-then-URL pattern; several come in pairs whose paths differ
     * only in -normal versus -offline, such as Gs_MediaServer and Gs_MediaServerGray.
     */
    public final static URL URL_Gs_ConfigureMeServerIcon=Util.getURL(Gs_ConfigureMeServerIcon);
    public final static String Gs_ConfigureClientIcon = ResourceTranslator.translateDefaultBundle("JnBconGF0044", "vrts/nbu/images/clientss.gif");
    public final static URL URL_Gs_ConfigureClientIcon=Util.getURL(Gs_ConfigureClientIcon);
    public final static String Gs_ScheduleIcon = ResourceTranslator.translateDefaultBundle("JnBconGF0045", "vrts/nbu/images/schedules.gif");
    public final static URL URL_Gs_ScheduleIcon=Util.getURL(Gs_ScheduleIcon);
    /**
     * Named for class, but the default path is a policy image, and Gs_ClassGray below points at
     * policy-offline.gif.
     */
    public final static String Gs_ClassIcon = ResourceTranslator.translateDefaultBundle("JnBconGF0046", "vrts/nbu/images/classs.gif");
    public final static URL URL_Gs_ClassIcon=Util.getURL(Gs_ClassIcon);
    public final static String Gs_FileExtension = ResourceTranslator.translateDefaultBundle("JnBconGF0047", "vrts/nbu/admin/config/images/files-normal.gif");
    public final static URL URL_Gs_FileExtension=Util.getURL(Gs_FileExtension);
    public final static String Gs_FileExtensionGray = ResourceTranslator.translateDefaultBundle("JnBconGF0048", "vrts/nbu/admin/config/images/files-offline.gif");
    public final static URL URL_Gs_FileExtensionGray=Util.getURL(Gs_FileExtensionGray);
    public final static String Gs_ServerGray = ResourceTranslator.translateDefaultBundle("JnBconGF0049", "vrts/nbu/admin/config/images/server-offline.gif");
    public final static URL URL_Gs_ServerGray=Util.getURL(Gs_ServerGray);
    public final static String Gs_MediaServer = ResourceTranslator.translateDefaultBundle("JnBconGF0050", "vrts/nbu/admin/config/images/media-server-normal.gif");
    public final static URL URL_Gs_MediaServer=Util.getURL(Gs_MediaServer);
    public final static String Gs_MediaServerGray = ResourceTranslator.translateDefaultBundle("JnBconGF0051", "vrts/nbu/admin/config/images/media-server-offline.gif");
    public final static URL URL_Gs_MediaServerGray=Util.getURL(Gs_MediaServerGray);
    public final static String Gs_ClientsGray = ResourceTranslator.translateDefaultBundle("JnBconGF0052", "vrts/nbu/admin/config/images/client-offline.gif");
    public final static URL URL_Gs_ClientsGray=Util.getURL(Gs_ClientsGray);
    public final static String Gs_Clients = ResourceTranslator.translateDefaultBundle("JnBconGF0053", "vrts/nbu/admin/config/images/client-normal.gif");
    public final static URL URL_Gs_Clients=Util.getURL(Gs_Clients);
    public final static String Gs_FileGray = ResourceTranslator.translateDefaultBundle("JnBconGF0054", "vrts/nbu/admin/config/images/file-offline.gif");
    public final static URL URL_Gs_FileGray=Util.getURL(Gs_FileGray);
    public final static String Gs_MachineGray = ResourceTranslator.translateDefaultBundle("JnBconGF0055", "vrts/nbu/admin/config/images/machine-offline.gif");
    public final static URL URL_Gs_MachineGray=Util.getURL(Gs_MachineGray);
    public final static String Gs_Machine = ResourceTranslator.translateDefaultBundle("JnBconGF0056", "vrts/nbu/admin/config/images/machine-normal.gif");
    public final static URL URL_Gs_Machine=Util.getURL(Gs_Machine);
    public final static String Gs_ClassGray = ResourceTranslator.translateDefaultBundle("JnBconGF0057", "vrts/nbu/admin/config/images/policy-offline.gif");
    public final static URL URL_Gs_ClassGray=Util.getURL(Gs_ClassGray);

    /**
     * Offline image for schedules; Gs_ScheduleIcon above points at schedules.gif in
     * vrts/nbu/images, not at a schedule-normal file in this package's folder.
     */
    public final static String Gs_ScheduleGray = ResourceTranslator.translateDefaultBundle("JnBconGF0058", "vrts/nbu/admin/config/images/schedule-offline.gif");
    public final static URL URL_Gs_ScheduleGray=Util.getURL(Gs_ScheduleGray);

    public final static String GF_AccessControl =ResourceTranslator.translateDefaultBundle("JnBconGF0059", "vrts/nbu/images/AccessManagement_16.gif");
    public final static URL URL_GF_AccessControl=Util.getURL(GF_AccessControl);

    /**
     * GF_MoveUp and GF_MoveDown point into the shared utilities image folder, like GF_INFOBUBBLE.
     */
    public final static String GF_MoveUp =ResourceTranslator.translateDefaultBundle("JnBconGF0060", "vrts/common/utilities/images/upArrow.gif");
    public final static URL URL_GF_MoveUp=Util.getURL(GF_MoveUp);
    public final static String GF_MoveDown =ResourceTranslator.translateDefaultBundle("JnBconGF0061", "vrts/common/utilities/images/downArrow.gif");
    public final static URL URL_GF_MoveDown=Util.getURL(GF_MoveDown);

    public final static String GF_VRTSProducts =ResourceTranslator.translateDefaultBundle("JnBconGF0062", "vrts/nbu/images/VRTSProducts.gif");
    public final static URL URL_GF_VRTSProducts=Util.getURL(GF_VRTSProducts);
    public final static String GF_BETR =ResourceTranslator.translateDefaultBundle("JnBconGF0063", "vrts/nbu/images/BETR.gif");
    public final static URL URL_GF_BETR=Util.getURL(GF_BETR);
    public final static String GF_SPC =ResourceTranslator.translateDefaultBundle("JnBconGF0064", "vrts/nbu/images/spc-int_16.gif");
    public final static URL URL_GF_SPC=Util.getURL(GF_SPC);

    // Text for the labels

    public final static String LB_ClientName =
	ResourceTranslator.translateDefaultBundle("JnBconLB0001", "Client Name:");

    /**
     * "WARNING." with a trailing period; LB_Changing_Client_Name next holds the sentence that
     * follows it in wording, and SS_ClientNameWarning asks the matching confirmation question.
     */
    public final static String LB_Warning =
	ResourceTranslator.translateDefaultBundle("JnBconLB0002", "WARNING.");

    public final static String LB_Changing_Client_Name =
	ResourceTranslator.translateDefaultBundle("JnBconLB0003", "Changing the client name may result in making NetBackup unusable for this machine.");

    public final static String LB_Wait_Time =
	ResourceTranslator.translateDefaultBundle("JnBconLB0005", "Wait time before clearing archive bit:");

    /**
     * LB_sec and LB_Sec both default to "seconds" under separate keys, so either may be re-worded
     * on its own.
     */
    public final static String LB_sec =
	ResourceTranslator.translateDefaultBundle("JnBconLB0006", "seconds");

    public final static String LB_Time_Overlap =
	ResourceTranslator.translateDefaultBundle("JnBconLB0008", "Time overlap:");

    public final static String LB_Comm_Buffer_Size =
	ResourceTranslator.translateDefaultBundle("JnBconLB0009", "Communications buffer size:");

    public final static String LB_MB =
	ResourceTranslator.translateDefaultBundle("JnBconLB0010", "MB");

    public final static String LB_Sec =
	ResourceTranslator.translateDefaultBundle("JnBconLB0011", "seconds");

    /**
     * A label in button form, with M after the bar, unlike the colon-ended labels around it;
     * LB_Announce_DHCP, LB_Cache_Files and LB_DeleteLogs are in the same form.
     */
    public final static String LB_Max_Err =
	ResourceTranslator.translateDefaultBundle("JnBconLB0012", "Maximum error messages for server|M");

    public final static String LB_Server =
	ResourceTranslator.translateDefaultBundle("JnBconLB0013", "Server:");

    /**
     * Similar wording to LB_ExpCSKeepLogDays further down, which differs in spacing around commas
     * and ends in "restores for: " with a trailing space.
     */
    public final static String LB_Keep_Status =
	ResourceTranslator.translateDefaultBundle("JnBconLB0014", "Keep status of user-directed backups,archives, and restore for:");

    public final static String LB_Messages =
	ResourceTranslator.translateDefaultBundle("JnBconLB0016", "messages");

    /**
     * Lower-case "days"; LB_CDays holds "Days" capitalized, beside LB_Weeks, LB_Months and
     * LB_Years.
     */
    public final static String LB_Days =
	ResourceTranslator.translateDefaultBundle("JnBconLB0017", "days");

    /**
     * Spelled-out "kilobytes", unlike LB_MB, which holds "MB", and LB_KB_Sec, which holds
     * "KB/Sec".
     */
    public final static String LB_KB =
	ResourceTranslator.translateDefaultBundle("JnBconLB0018", "kilobytes");

    public final static String LB_UserDir_Timeouts =
	ResourceTranslator.translateDefaultBundle("JnBconLB0019", "User directed timeouts:");

    public final static String LB_EncLibs =
	ResourceTranslator.translateDefaultBundle("JnBconLB0020", "Encryption libraries:");

    public final static String LB_EncKey =
	ResourceTranslator.translateDefaultBundle("JnBconLB0021", "Encryption key file:");

    public final static String LB_Type =
	ResourceTranslator.translateDefaultBundle("JnBconLB0022", "Type");

    public final static String LB_Iden =
	ResourceTranslator.translateDefaultBundle("JnBconLB0023", "Identifier");

    public final static String LB_Mailbox =
	ResourceTranslator.translateDefaultBundle("JnBconLB0024", "Mailbox for message level backup and restore:");

    /**
     * LB_OS, LB_IP and LB_Client have no trailing colon, unlike LB_Class and LB_Sch after them.
     */
    public final static String LB_OS =
	ResourceTranslator.translateDefaultBundle("JnBconLB0025", "Operating system");

    public final static String LB_IP =
	ResourceTranslator.translateDefaultBundle("JnBconLB0026", "IP Address");

    public final static String LB_Client =
	ResourceTranslator.translateDefaultBundle("JnBconLB0027", "Client");

    /**
     * The name says class but the text reads "Policy:"; the column headers CH_ClassName and
     * CH_SchedName use the same policy and schedule wording.
     */
    public final static String LB_Class =
	ResourceTranslator.translateDefaultBundle("JnBconLB0028", "Policy:");

    public final static String LB_Sch =
	ResourceTranslator.translateDefaultBundle("JnBconLB0029", "Schedule:");

    /**
     * LB_Exclude reads "Exclude Lists:"; LB_Include next reads "Include files/Directories" with no
     * colon.
     */
    public final static String LB_Exclude =
	ResourceTranslator.translateDefaultBundle("JnBconLB0030", "Exclude Lists:");

    public final static String LB_Include =
	ResourceTranslator.translateDefaultBundle("JnBconLB0031", "Include files/Directories");

    public final static String LB_Path =
	ResourceTranslator.translateDefaultBundle("JnBconLB0032", "Path:");

    public final static String LB_INIPath =
	ResourceTranslator.translateDefaultBundle("JnBconLB0033", "INI Path:");

    public final static String LB_BPCD =
	ResourceTranslator.translateDefaultBundle("JnBconLB0034", "NetBackup client service port(BPCD):");

    public final static String LB_BPRD =
	ResourceTranslator.translateDefaultBundle("JnBconLB0035", "NetBackup request service port(BPRD):");

    public final static String LB_Announce_DHCP =
	ResourceTranslator.translateDefaultBundle("JnBconLB0036", "Announce DHCP interval|N");

    public final static String LB_Log_Level =
	ResourceTranslator.translateDefaultBundle("JnBconLB0037", "Logging level:");

    public final static String LB_File =
	ResourceTranslator.translateDefaultBundle("JnBconLB0038", "File");

    public final static String LB_Ini_Size =
	ResourceTranslator.translateDefaultBundle("JnBconLB0039", "Initial size:");

    public final static String LB_Max_Size =
	ResourceTranslator.translateDefaultBundle("JnBconLB0040", "Maximum size:");

    public final static String LB_Cache_Files =
	ResourceTranslator.translateDefaultBundle("JnBconLB0041", "Clean cached files|F");

    /**
     * LB_File_Wait and LB_File_Timeout end in colons; LB_FileWait and LB_FileTimeout in the export
     * block hold the same words without them.
     */
    public final static String LB_File_Wait =
	ResourceTranslator.translateDefaultBundle("JnBconLB0042", "Busy file wait:");

    public final static String LB_File_Timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0043", "Busy file timeout:");

    public final static String LB_Sync_Timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0044", "Synchronization timeout:");

    /**
     * "Client read timeout" with no colon, while LB_Clientreadtimeout further down holds the same
     * words with one.
     */
    public final static String LB_Client_Read =
	ResourceTranslator.translateDefaultBundle("JnBconLB0046", "Client read timeout");

    /**
     * LB_Gen_Level and LB_Tcp_Level head level choices; LB_FirstGenLevel, LB_MaxGenLogLevel and
     * LB_TcpLevel1 to 4 hold choice texts that begin with their own number.
     */
    public final static String LB_Gen_Level =
	ResourceTranslator.translateDefaultBundle("JnBconLB0047", "General level:");

    public final static String LB_Tcp_Level =
	ResourceTranslator.translateDefaultBundle("JnBconLB0048", "TCP level:");

    public final static String LB_WakeupInterval =
	ResourceTranslator.translateDefaultBundle("JnBconLB0049", "Wakeup interval:");

    /**
     * A plain label; LB_GASchBkupAttempts further down gives the whole sentence as one pattern
     * with two markers.
     */
    public final static String LB_ScheduleBackupAttempts =
	ResourceTranslator.translateDefaultBundle("JnBconLB0050", "Schedule backup attempts:");

    /**
     * Go by the text: both this and LB_DeleteTIRInformation read "Keep ..." although their names
     * say Delete; they carry L and T.
     */
    public final static String LB_DeleteLogs =
	ResourceTranslator.translateDefaultBundle("JnBconLB0051", "Keep logs|L");

    public final static String LB_DeleteTIRInformation =
	ResourceTranslator.translateDefaultBundle("JnBconLB0052", "Keep true image restoration (TIR) information|T");

    public final static String LB_CompressCatalog =
	ResourceTranslator.translateDefaultBundle("JnBconLB0053", "Compress catalog interval|O");

    public final static String LB_IntervalForStatusReport =
	ResourceTranslator.translateDefaultBundle("JnBconLB0054", "Status report interval:");

    public final static String LB_MaximumBackupCopies =
	ResourceTranslator.translateDefaultBundle("JnBconLB0055", "Maximum backup copies:");

    public final static String LB_MaximumJobsPerClient =
	ResourceTranslator.translateDefaultBundle("JnBconLB0056", "Maximum jobs per client:");

    /**
     * The embedded \n breaks the label onto a second line holding the note about commas;
     * LB_Emailaddressfortheadministrator_ofthis_NetBackupclient uses the same two-line form.
     */
    public final static String LB_Email =
	ResourceTranslator.translateDefaultBundle("JnBconLB0057", "Administrator e-mail address: \n(separate multiple entries with commas)");

    /**
     * LB_Min, LB_TriesPer and LB_Hours are separate words; for example "3", LB_TriesPer and "12"
     * with LB_Hours read as "3 tries per 12 hours", the same sentence LB_GASchBkupAttempts builds
     * from one pattern.
     */
    public final static String LB_Min =
	ResourceTranslator.translateDefaultBundle("JnBconLB0058", "minutes");

    public final static String LB_TriesPer =
	ResourceTranslator.translateDefaultBundle("JnBconLB0059", "tries per");

    public final static String LB_Hours =
	ResourceTranslator.translateDefaultBundle("JnBconLB0060", "hours");

    public final static String LB_ImpactReport =
	ResourceTranslator.translateDefaultBundle("JnBconLB0061", "Impact Report|I");

    // Labels for New Retention Period
    public final static String LB_Value =
    ResourceTranslator.translateDefaultBundle("JnBconLB0062", "Value:");
    /**
     * LB_Units heads LB_Weeks, LB_Months and LB_Years, which are capitalized; LB_CDays supplies
     * "Days" in the same style.
     */
    public final static String LB_Units =
    ResourceTranslator.translateDefaultBundle("JnBconLB0063", "Units:");
    public final static String LB_Weeks =
    ResourceTranslator.translateDefaultBundle("JnBconLB0065", "Weeks");
    public final static String LB_Months =
    ResourceTranslator.translateDefaultBundle("JnBconLB0066", "Months");
    public final static String LB_Years =
    ResourceTranslator.translateDefaultBundle("JnBconLB0067", "Years");

    /**
     * LB_Infinite and LB_ExpireImmd hold "Infinite" and "Expires immediately" as plain words
     * without bar or colon.
     */
    public final static String LB_Infinite =
	ResourceTranslator.translateDefaultBundle("JnBconLB0068", "Infinite");

    public final static String LB_ExpireImmd =
	ResourceTranslator.translateDefaultBundle("JnBconLB0069", "Expires immediately");

    /**
     * "Master Servers" has no colon while LB_MediaServers next ends in one and LB_Clients1 has
     * none.
     */
    public final static String LB_MasterServers =
    ResourceTranslator.translateDefaultBundle("JnBconLB0073", "Master Servers");
    public final static String LB_MediaServers =
    ResourceTranslator.translateDefaultBundle("JnBconLB0074", "Media Servers:");
    public final static String LB_Clients1 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0075", "Clients");
    //Host Properties for <host name>
    public final static String LB_HostPropertiesFor =
	ResourceTranslator.translateDefaultBundle("JnBconLB0076", "Host Properties for {0}");
    /**
     * Both carry one marker, {0}. In java.text.MessageFormat syntax {0} is replaced by the first
     * argument; with no argument supplied it stays in the text as "{0}".
     */
    public final static String LB_AllMediaServersFor =
	ResourceTranslator.translateDefaultBundle("JnBconLB0078", "All Media Servers for {0}");
    public final static String LB_AllClientsFor =
	ResourceTranslator.translateDefaultBundle("JnBconLB0079", "All Clients for {0}");
    // Labels for UNIX Client
    public final static String LB_exit =
    ResourceTranslator.translateDefaultBundle("JnBconLB0084","exit");
    /**
     * LB_exit through LB_change are lower-case single words.
     */
    public final static String LB_help =
    ResourceTranslator.translateDefaultBundle("JnBconLB0085","help");
    public final static String LB_save =
    ResourceTranslator.translateDefaultBundle("JnBconLB0086", "save");
    public final static String LB_change =
    ResourceTranslator.translateDefaultBundle("JnBconLB0087", "change");

    public final static String LB_CDays =
    ResourceTranslator.translateDefaultBundle("JnBconLB0088", "Days");

    /**
     * "(s)" is literal text, not a marker.
     */
    public final static String LB_SelectedHosts =
	ResourceTranslator.translateDefaultBundle("JnBconLB0089", "Selected Host(s)");

    /**
     * label used in props panels
     */
    public final static String LB_MasterServer = ResourceTranslator.translateDefaultBundle("JnBconLB0090", "Master Server:");

    /**
     * Label used in property panels
     */
    public final static String LB_AdditionalServers =
	ResourceTranslator.translateDefaultBundle("JnBconLB0091", "Additional Servers:");

    /**
     * Label used in property panels
     */
    public final static String LB_Servers_that_can =
	ResourceTranslator.translateDefaultBundle("JnBconLB0092", "(Servers that can access the currently selected host)");

    /**
     * LB_access_the_currently and LB_selected_host hold fragments whose words also appear inside
     * LB_Servers_that_can above.
     */
    public final static String LB_access_the_currently =
	ResourceTranslator.translateDefaultBundle("JnBconLB0093", "access the currently");
    public final static String LB_selected_host =
	ResourceTranslator.translateDefaultBundle("JnBconLB0094", "selected host");

    /**
     * Plain "GDM Server"; SS_GDM holds the spelled-out name and SS_GDMShortForm the bare letters.
     */
    public final static String LB_GDMServer =
	ResourceTranslator.translateDefaultBundle("JnBconLB0095", "GDM Server");

    //Begins - all labels for media and network settings
    public final static String LB_FromIPAddress =
	ResourceTranslator.translateDefaultBundle("JnBconLB0101", "From IP Address:");
    public final static String LB_ToIPAddress =
	ResourceTranslator.translateDefaultBundle("JnBconLB0102", "To IP Address:");
    public final static String LB_Bandwidth =
	ResourceTranslator.translateDefaultBundle("JnBconLB0103", "Bandwidth:");
    public final static String LB_KB_Sec =
	ResourceTranslator.translateDefaultBundle("JnBconLB0104", "KB/Sec");
    /**
     * A long name for a shorter text reading "Bandwidth throttle setting for the following range
     * of IP addresses:".
     */
    public final static String LB_Bandwidth_settings_for_these_NetBackup_Client_Machines =
	ResourceTranslator.translateDefaultBundle("JnBconLB0105", "Bandwidth throttle setting for the following range of IP addresses:");
    public final static String LB_Delay_on_Multiplexed_Restores =
	ResourceTranslator.translateDefaultBundle("JnBconLB0106", "Delay on Multiplexed Restores:");
    public final static String LB_Reread_Interval =
	ResourceTranslator.translateDefaultBundle("JnBconLB0107", "Re-read interval for available drives:");
    /**
     * These four port-window labels end in colons; LB_ClientPortWindow to
     * LB_ServerReservedPortWindow in the export block hold the same words without them.
     */
    public final static String LB_Client_Port_Window =
	ResourceTranslator.translateDefaultBundle("JnBconLB0108", "Client Port Window:");
    public final static String LB_Client_Reserved_Port_Window =
	ResourceTranslator.translateDefaultBundle("JnBconLB0109", "Client Reserved Port Window:");
    public final static String LB_Server_Port_Window =
	ResourceTranslator.translateDefaultBundle("JnBconLB0110", "Server Port Window:");
    public final static String LB_Server_Reserved_Port_Window =
	ResourceTranslator.translateDefaultBundle("JnBconLB0111", "Server Reserved Port Window:");
    public final static String LB_Clients =
	ResourceTranslator.translateDefaultBundle("JnBconLB0112", "Clients:");
    /**
     * Button form with X, from "Maximum".
     */
    public final static String LB_Maximumdata_streams =
	ResourceTranslator.translateDefaultBundle("JnBconLB0113", "Maximum data streams|X");
    //Ends - all labels for media and network settings

    public final static String LB_NFS_access_timeout =
    ResourceTranslator.translateDefaultBundle("JnBconLB0116", "NFS access timeout:");
    /**
     * "characters", a unit word with no colon, like LB_MB and LB_KB.
     */
    public final static String LB_chars =
    ResourceTranslator.translateDefaultBundle("JnBconLB0117", "characters");

    //All labels for authorization tab
    public final static String LB_DomainType =
	ResourceTranslator.translateDefaultBundle("JnBconLB0120", "Group/Domain Type");

    //All labels for backup and archive tab
    public final static String LB_Working_Directory =
	ResourceTranslator.translateDefaultBundle("JnBconLB0122", "Working Directory:");
    public final static String LB_Files =
	ResourceTranslator.translateDefaultBundle("JnBconLB0123", "Files/Directories:");
    public final static String LB_RetryCount =
	ResourceTranslator.translateDefaultBundle("JnBconLB0124", "Retry Count:");
    public final static String LB_Operator_email_Address =
	ResourceTranslator.translateDefaultBundle("JnBconLB0125", "Operator's e-mail Address:");

    /**
     * LB_Do_not_compress and LB_Megabytes_of_memory end in colons; DG_FILE_ENDINGS and
     * LB_File_Endings hold related texts for specifying file endings.
     */
    public final static String LB_Do_not_compress =
	ResourceTranslator.translateDefaultBundle("JnBconLB0126", "Do not compress files ending with:");
    public final static String LB_Megabytes_of_memory =
	ResourceTranslator.translateDefaultBundle("JnBconLB0128", "Megabytes of memory to use for file compression:");

    public final static String LB_Lockedfile_action =
	ResourceTranslator.translateDefaultBundle("JnBconLB0129", "Locked file action");
    public final static String LB_MultipleIPAddresses =
	ResourceTranslator.translateDefaultBundle("JnBconLB0130", "Multiple IP Addresses");

    //All labels for timeouts panel
    public final static String LB_Clientconnecttimeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0131", "Client connect timeout:");
    /**
     * LB_Clientconnecttimeout through LB_Timeoutinqueue end in colons, except LB_Browse_TimeFrame
     * and LB_Enforcemediamounttimeoutafter, which use button form with B and N.
     */
    public final static String LB_Clientreadtimeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0132", "Client read timeout:");
    public final static String LB_Backupstartnotify_timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0133", "Backup start notify timeout:");
    public final static String LB_Backupendnotify_timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0134", "Backup end notify timeout:");
    public final static String LB_Filebrowse_timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0135", "File browse timeout:");
    public final static String LB_Mediaserverconnect_timeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0136", "Media server connect timeout:");
    public final static String LB_Browse_TimeFrame =
	ResourceTranslator.translateDefaultBundle("JnBconLB0137", "Browse timeframe for restores|B");
    /**
     * Go by the text: "Media mount timeout|N", although the name describes enforcing a timeout
     * after something.
     */
    public final static String LB_Enforcemediamounttimeoutafter =
	ResourceTranslator.translateDefaultBundle("JnBconLB0138", "Media mount timeout|N");
    public final static String LB_BPTMquerytimeout =
	ResourceTranslator.translateDefaultBundle("JnBconLB0139", "BPTM query timeout:");
    public final static String LB_Timeoutinqueue =
	ResourceTranslator.translateDefaultBundle("JnBconLB0140", "Timeout in queue:");

    public final static String LB_RequiredNetwork_Interface =
	ResourceTranslator.translateDefaultBundle("JnBconLB0141", "Required network interface");
    public final static String LB_PreferredGroup =
	ResourceTranslator.translateDefaultBundle("JnBconLB0142", "Preferred group");
    public final static String LB_RestoreRetries =
	ResourceTranslator.translateDefaultBundle("JnBconLB0143", "Restore retries:");
    /**
     * Text "Global logging level:"; LB_VERBOSE_GLOBAL reads "Same as global", and LB_VERBOSE_MIN
     * and LB_VERBOSE_MAX hold the 0 and 5 ends of a range.
     */
    public final static String LB_VerboseLogging_Level =
	ResourceTranslator.translateDefaultBundle("JnBconLB0144", "Global logging level:");

    //labels for the univeral settings label
    public final static String LB_Emailaddressfortheadministrator_ofthis_NetBackupclient =
	ResourceTranslator.translateDefaultBundle("JnBconLB0145", "Client administrator's E-mail: \n(separate multiple entries with commas)");
    /**
     * "Server port window" in lower case, a third variant beside LB_Server_Port_Window and
     * LB_ServerPortWindow.
     */
    public final static String LB_Server_Port_Window1 =
	ResourceTranslator.translateDefaultBundle("JnBconLB0146", "Server port window");
    /**
     * "Master Server" with no colon; LB_MasterServer holds it with a colon and SS_MasterServer
     * holds it again without.
     */
    public final static String LB_Master_Server =
	ResourceTranslator.translateDefaultBundle("JnBconLB0147", "Master Server");
    public final static String LB_Logging =
	ResourceTranslator.translateDefaultBundle("JnBconLB0150", "Logging");

    // Label for Logging sub node
    public final static String LB_BPRDLL =
	ResourceTranslator.translateDefaultBundle("JnBconLB0152", "BPRD logging level:");
    /**
     * LB_BPDBM through LB_BPVAULT repeat the "X logging level:" form; the last one reads "Vault
     * logging level:".
     */
    public final static String LB_BPDBM =
	ResourceTranslator.translateDefaultBundle("JnBconLB0153", "BPDBM logging level:");
    public final static String LB_BPSCHED =
	ResourceTranslator.translateDefaultBundle("JnBconLB0154", "BPSCHED logging level:");
    public final static String LB_BPBRM =
	ResourceTranslator.translateDefaultBundle("JnBconLB0155", "BPBRM logging level:");
    public final static String LB_BPTM =
	ResourceTranslator.translateDefaultBundle("JnBconLB0156", "BPTM logging level:");
    public final static String LB_BPDM =
	ResourceTranslator.translateDefaultBundle("JnBconLB0157", "BPDM logging level:");
    public final static String LB_BPVAULT =
    ResourceTranslator.translateDefaultBundle("JnBconLB0158", "Vault logging level:");
    /**
     * Colon-ended label; "(s)" is literal text.
     */
    public final static String LB_Schedules_using_this_RL =
    ResourceTranslator.translateDefaultBundle("JnBconLB0159", "Schedule(s) using this retention level:");

    // Descriptions for nodes
   public final static String LB_UCLine1 =
   ResourceTranslator.translateDefaultBundle("JnBconLB0162", "Subnodes of this node allow configuring parameters specific to a UNIX Client. Expand this node and click on the individual subnodes for configuring these parameters.");
   /**
    * LB_UCLine1, LB_WCLine1 and LB_NCLine1 share one sentence pattern and differ only in the
    * client kind named; LB_VRTSLine1 follows a similar pattern for a products node.
    */
   public final static String LB_WCLine1 =
   ResourceTranslator.translateDefaultBundle("JnBconLB0164", "Subnodes of this node allow configuring parameters specific to a Windows Client. Expand this node and click on the individual subnodes for configuring these parameters.");

   public final static String LB_File_Endings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0168", "Specify files ending with: ");
   /**
    * LB_MediaIDprefix uses \n to put its parenthesized qualifier on a second line.
    */
   public final static String LB_MediaIDprefix =
       ResourceTranslator.translateDefaultBundle("JnBconLB0169", "Media ID prefix: \n(non-robotic)");
   public final static String LB_Mediaunmount_delay =
       ResourceTranslator.translateDefaultBundle("JnBconLB0170", "Media unmount delay:");
   public final static String LB_Mediarequest_delay =
       ResourceTranslator.translateDefaultBundle("JnBconLB0171", "Media request delay(non-robotic):");

  /**
   * The value is two space characters, not an empty string.
   */
  public final static String LB_Space =
      ResourceTranslator.translateDefaultBundle("JnBconLB0173", "  ");
  public final static String LB_DeleteVaultLogs =
      ResourceTranslator.translateDefaultBundle("JnBconLB0176", "Delete vault logs|V");
  public final static String LB_NCLine1 =
   ResourceTranslator.translateDefaultBundle("JnBconLB0180", "Subnodes of this node allow configuring parameters specific to a Netware Client. Expand this node and click on the individual subnodes for configuring these parameters.");

  /**
   * A full sentence; SS_FilesNotConfiguredOnAll and similar texts describe the gray display of
   * entries that differ.
   */
  public final static String LB_DIFFERENT =
   ResourceTranslator.translateDefaultBundle("JnBconLB0182", "This value is different on the selected hosts.");
  /**
   * Begins with ". ", so when appended to another sentence it closes that sentence and starts the
   * status-code text: "Failed" plus this reads "Failed. StatusCode:".
   */
  public final static String LBc_StatusCode =
   ResourceTranslator.translateDefaultBundle("JnBconLB0183", ". StatusCode:");
   public final static String LB_For =
     ResourceTranslator.translateDefaultBundle("JnBconLB0184", "For");

   /**
    * LB_Never, LB_Off and LB_None are lower-case words; LB_For above is capitalized.
    */
   public final static String LB_Never =
     ResourceTranslator.translateDefaultBundle("JnBconLB0185", "never");

   public final static String LB_Off =
     ResourceTranslator.translateDefaultBundle("JnBconLB0186", "off");

   public final static String LB_None =
     ResourceTranslator.translateDefaultBundle("JnBconLB0187", "none");
   /**
    * LBc_EnterFileName, LBc_EnterFileFolderName and LBc_EnterFileName1 each end in ": ", so
    * anything appended after them stays separated by a space.
    */
   public final static String LBc_EnterFileName =
     ResourceTranslator.translateDefaultBundle("JnBconLB0189", "Enter path for file name: ");
   public final static String LBc_EnterFileFolderName =
     ResourceTranslator.translateDefaultBundle("JnBconLB0190", "Enter path for file or folder name: ");
   public final static String LB_Override =
     ResourceTranslator.translateDefaultBundle("JnBconLB0193", "Process specific overrides");
   public final static String LB_Dashboard_Port_Window =
     ResourceTranslator.translateDefaultBundle("JnBconLB0194", "Dashboard Port Window");
   public final static String LB_Export =
   	 ResourceTranslator.translateDefaultBundle("JnBconLB0195", "Export");
   public final static String LBc_EnterFileName1 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0196", "Enter file name: ");
   /**
    * "0 (minimum)" and, next, "5 (maximum)" put the range ends in the text; LB_MaxGenLogLevel puts
    * "2 (maximum)" on another scale.
    */
   public final static String LB_VERBOSE_MIN =
    ResourceTranslator.translateDefaultBundle("JnBconLB0197", "0 (minimum)");
   public final static String LB_VERBOSE_MAX =
    ResourceTranslator.translateDefaultBundle("JnBconLB0198", "5 (maximum)");
   public final static String LB_VERBOSE_GLOBAL =
    ResourceTranslator.translateDefaultBundle("JnBconLB0199", "Same as global");
   public final static String LB_DATABASE =
    ResourceTranslator.translateDefaultBundle("JnBconLB0200", "Database logging level");
   public final static String LB_MAX_TIME_JOBS_INCOMPLETE =
    ResourceTranslator.translateDefaultBundle("JnBconLB0201", "Maximum time jobs can remain in incomplete state");
   /**
    * The text asks for drive letters separated by commas; ERROR_Invalid_DriveList is the error
    * text about invalid drive letters.
    */
   public final static String LB_VSP_Volume_Exclude_List =
    ResourceTranslator.translateDefaultBundle("JnBconLB0202", "VSP volume exclude list (drive letters separated by commas):");
   public final static String LB_Cache_File_Volume_List =
	ResourceTranslator.translateDefaultBundle("JnBconLB0203","Cache file volume list (drive letters separated by commas):");
   /**
    * LB_Free_Disk_Space and LB_Used_Disk_Space begin with "%", while LB_UOM1 and LB_UOM2 hold
    * longer wording for similar units.
    */
   public final static String LB_Free_Disk_Space =
    ResourceTranslator.translateDefaultBundle("JnBconLB0204", "% of free disk space");
   public final static String LB_Ini_Cache_Size =
    ResourceTranslator.translateDefaultBundle("JnBconLB0205", "Initial cache size:");
   public final static String LB_Max_Cache_Size =
    ResourceTranslator.translateDefaultBundle("JnBconLB0206", "Maximum cache size:");
   public final static String LB_Used_Disk_Space =
	ResourceTranslator.translateDefaultBundle("JnBconLB0207", "% of used disk space");
   // Media & Device host settings
   public final static String LB_Use_Network_Interface =
    ResourceTranslator.translateDefaultBundle("JnBconLB0209", "Use specified network interface:");
   public final static String LB_Use_Preferred_Group =
    ResourceTranslator.translateDefaultBundle("JnBconLB0210", "Use preferred group for enhanced authorization:");
   /**
    * In the source the literal holds "\\", which the compiler turns into one backslash, so the
    * returned default reads "(e.g.domain\group)".
    */
   public final static String LB_Domain_Or_Grp =
	ResourceTranslator.translateDefaultBundle("JnBconLB0211", "(e.g.domain\\group)");
   /**
    * LB_Last_FBackup through LB_MoveRestoreJobToDoneState use button form: L, F, N and I.
    */
   public final static String LB_Last_FBackup =
    ResourceTranslator.translateDefaultBundle("JnBconLB0212", "Last full backup|L");
   public final static String LB_Accept_Conn_NR_Ports =
    ResourceTranslator.translateDefaultBundle("JnBconLB0213", "Accept connections from nonreserved ports|F");
   public final static String LB_Performance_DC =
     ResourceTranslator.translateDefaultBundle("JnBconLB0214", "Enable performance data collection (Windows Servers)|N");
   /**
    * Button form with I; LB_MoveBackupJobToDoneState later holds a colon-ended label in plain form
    * instead.
    */
   public final static String LB_MoveRestoreJobToDoneState =
     ResourceTranslator.translateDefaultBundle("JnBconLB0215", "Move restore job from incomplete state to done state|I");
   public final static String LB_After =
    ResourceTranslator.translateDefaultBundle("JnBconLB0216", "After");
   /**
    * LB_AddBandwidthSettings and LB_ChangeBandwidthSettings are titles, "Add ..." and "Change
    * ...".
    */
   public final static String LB_AddBandwidthSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0217", "Add Bandwidth Settings");
   public final static String LB_ChangeBandwidthSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0218", "Change Bandwidth Settings");
   //Labels for adding failover Servers
   public static final String LB_FailoverServers =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0219", "Failover Servers:");
   /**
    * Brackets are literal text; the instruction says server names are separated with spaces, and
    * ERROR_SpaceNotAllowedInServerNames forbids spaces inside a name.
    */
   public static final String LB_SeparateMultipleServersBySpaces =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0220", "[Separate multiple server names with spaces]");
   public static final String LB_AltRestoreFailoverServers =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0221", "Alternate Restore Failover Servers:");
   public static final String LB_Minimum =
    ResourceTranslator.translateDefaultBundle("JnBconLB0222", "minimum");
   public static final String LB_Maximum =
    ResourceTranslator.translateDefaultBundle("JnBconLB0223", "maximum");
   /**
    * Plain "1", with LB_MaxGenLogLevel "2 (maximum)" as the upper choice.
    */
   public static final String LB_FirstGenLevel =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0224", "1");
   public static final String LB_MaxGenLogLevel =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0225", "2 (maximum)");
   /**
    * LB_TcpLevel1 to LB_TcpLevel4 begin with 0, 1, 2 and 3 in that order; their numbers run one
    * below the number in their names.
    */
   public static final String LB_TcpLevel1 =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0226", "0 No extra logging");
   public static final String LB_TcpLevel2 =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0227", "1 Log basic TCP/IP functions");
   public static final String LB_TcpLevel3 =
   	ResourceTranslator.translateDefaultBundle("JnBconLB0228", "2 Log all TCP/IP functions");
   public static final String LB_TcpLevel4 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0229", "3 Log contents of each read/write buffer");
   /**
    * LB_Server_Perform_OrigBkups and LB_Server_Perform_Restore end in colons;
    * ERROR_TheFromMediaHostisnotspecified-style texts in the SS block refer to From and To hosts.
    */
   public static final String LB_Server_Perform_OrigBkups =
    ResourceTranslator.translateDefaultBundle("JnBconLB0230", "Server that performed original backup:");
   public static final String LB_Server_Perform_Restore =
    ResourceTranslator.translateDefaultBundle("JnBconLB0231", "Server that should perform restore:");
   public static final String LB_ExceptionsToExclude =
    ResourceTranslator.translateDefaultBundle("JnBconLB0232", "Exceptions to exclude list:");
   /**
    * Ends in a trailing space after "hosts".
    */
   public static final String LB_AdditionalNote =
    ResourceTranslator.translateDefaultBundle("JnBconLB0233", "Dimmed entries signify entries not present on all the selected hosts ");
   public static final String LB_ExpCSKeepLogDays =
    ResourceTranslator.translateDefaultBundle("JnBconLB0234", "Keep status of user-directed backups ,archives,and restores for: ");
   /**
    * Begins with a tab escape; the other export headings nearby also start with \t.
    */
   public static final String LB_ExpFWSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0235", "\t Firewall Settings");
   /**
    * Four markers, {0} to {3}, after "Host:", with \n\t\t before each later item. Filled with
    * hostA, Yes, No, Automatic through MessageFormat, it yields lines such as "Use connect-back(
    * no VNETD): Yes" and ends with "Daemon connection port : Automatic.".
    */
   public static final String LB_ExpFWOptions =
    ResourceTranslator.translateDefaultBundle("JnBconLB0236", "Host: {0} \n\t\t Use connect-back( no VNETD): {1} \n\t\t Use non-reserved ports : {2} \n\t\t Daemon connection port : {3}.");
   /**
    * Ten markers, {0} through {9}, one per attribute line, with \n\t\t separators. MessageFormat
    * fills them by position, so the argument array order must follow the order of the lines, and
    * any marker left without an argument stays as literal "{n}".
    */
   public static final String LB_ExpCAOptions =
    ResourceTranslator.translateDefaultBundle("JnBconLB0237", "Client Name: {0} \n\t\t Connect on non-reserved port: {1} \n\t\t No Connect back: {2} \n\t\t Maximum data streams: {3} \n\t\t Browse and Restore ability: {4} \n\t\t Free Browse : {5} \n\t\t Enable Windows Open File Backups : {6} \n\t\t WOFB Provider : {7} \n\t\t WOFB Usage : {8} \n\t\t WOFB Error Control : {9}.");
   public static final String LB_ExpBWSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0238", " \t List of bandwidth throttle settings:");
   /**
    * Three markers. With "a", "b" and 500 as arguments through MessageFormat, it reads "From: a
    * To: b Bandwidth :500 KB/Sec"; a number argument gets locale grouping, so 5000 shows as
    * "5,000" in an English locale.
    */
   public static final String LB_ExpBWOptions =
    ResourceTranslator.translateDefaultBundle("JnBconLB0239", "From: {0} To: {1} Bandwidth :{2} KB/Sec");
   public static final String LB_ExpRFSSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0240", "\tList of alternate restore failover machines:");
   /**
    * Two markers, {0} for the server and {1} for the list of machines; the space before each colon
    * is part of the text.
    */
   public static final String LB_ExpRFSOptions =
    ResourceTranslator.translateDefaultBundle("JnBconLB0241", "Media Server: {0} Restore failover Machines : {1}");
   public static final String LB_ExpRPSettings =
    ResourceTranslator.translateDefaultBundle("JnBconLB0242", "\t List of Retention periods configured:");
   /**
    * Three markers with two spaces after {0}: arguments 3, 2 and weeks give "Retention Level 3  :
    * Period : 2 weeks".
    */
   public static final String LB_ExpRPOptions =
    ResourceTranslator.translateDefaultBundle("JnBconLB0243", "Retention Level {0}  : Period : {1} {2}");
   /**
    * Arguments 2 and 12 give "Schedule backup attempts: 2 tries per 12 hours"; the same sentence
    * the separate LB_Min, LB_TriesPer and LB_Hours pieces produce.
    */
   public static final String LB_GASchBkupAttempts =
    ResourceTranslator.translateDefaultBundle("JnBconLB0244", "Schedule backup attempts: {0} tries per {1} hours");
   // attribute names for exported data
   public static final String LB_IniCacheSize =
    ResourceTranslator.translateDefaultBundle("JnBconLB0245", "Initial cache size");
   /**
    * The export names here repeat earlier labels without their trailing colon, as the heading
    * comment above says they are attribute names.
    */
   public static final String LB_MaxCacheSize =
    ResourceTranslator.translateDefaultBundle("JnBconLB0246", "Maximum cache size");
   public static final String LB_FileWait =
    ResourceTranslator.translateDefaultBundle("JnBconLB0247", "Busy file wait");
   public static final String LB_FileTimeout =
    ResourceTranslator.translateDefaultBundle("JnBconLB0248", "Busy file timeout");
   public static final String LB_ClientPortWindow =
    ResourceTranslator.translateDefaultBundle("JnBconLB0249", "Client Port Window");
   public static final String LB_ClientReservedPortWindow =
    ResourceTranslator.translateDefaultBundle("JnBconLB0250", "Client Reserved Port Window");
   public static final String LB_ServerPortWindow =
    ResourceTranslator.translateDefaultBundle("JnBconLB0251", "Server Port Window");
   public static final String LB_ServerReservedPortWindow  =
    ResourceTranslator.translateDefaultBundle("JnBconLB0252", "Server Reserved Port Window");
   public static final String LB_Ports =
    ResourceTranslator.translateDefaultBundle("JnBconLB0253", "Ports");
   public static final String LB_Local =
    ResourceTranslator.translateDefaultBundle("JnBconLB0254", "Local");
   public static final String LB_Network =
    ResourceTranslator.translateDefaultBundle("JnBconLB0255", "Network");
   /**
    * Heading text that lists the column order for exported users, five items separated by " - ".
    */
   public static final String LB_AuthorizationExportNote =
    ResourceTranslator.translateDefaultBundle("JnBconLB0256", "\t Authorized Users (Format): User - Host - Domain - Domain Type - OS Admin Required");
  /**
   * LB_TimeStamp and LB_ArchiveBit use button form with T and E; SS_Archive_Bit holds the panel
   * header.
   */
  public static final String LB_TimeStamp =
   ResourceTranslator.translateDefaultBundle("JnBconLB0259", "Based on timestamp|T");
  public static final String LB_ArchiveBit =
   ResourceTranslator.translateDefaultBundle("JnBconLB0260", "Based on archive bit|E");
  public static final String LB_Incrementals =
   ResourceTranslator.translateDefaultBundle("JnBconLB0261", "Incrementals");

  /**
   * Colon-ended plain label, unlike LB_MoveRestoreJobToDoneState above, which is in button form.
   */
  public final static String LB_MoveBackupJobToDoneState =
		  ResourceTranslator.translateDefaultBundle("JnBconLB0262", "Move backup job from incomplete state to done state:");


  public static final String LB_PerfIncrementals =
    ResourceTranslator.translateDefaultBundle("JnBconLB0263", "Perform Incrementals based on archive bit");
  /**
   * Button form with U; LB_CacheSizeMB and LB_CacheSizePercent next use M and S.
   */
  public final static String LB_CustomCacheSize =
    ResourceTranslator.translateDefaultBundle("JnBconLB0265", "Customize Cache Size|U");
   public final static String LB_CacheSizeMB =
       ResourceTranslator.translateDefaultBundle("JnBconLB0266", "Cache Size in MB|M");
   public final static String LB_CacheSizePercent =
       ResourceTranslator.translateDefaultBundle("JnBconLB0267", "Cache Size in % of disk space|S");
   public final static String LB_UOM1 =
       ResourceTranslator.translateDefaultBundle("JnBconLB0268", "% of used space of the source volume");
   public final static String LB_UOM2 =
       ResourceTranslator.translateDefaultBundle("JnBconLB0269", "% of free space of the cache volume");

   public final static String LB_ExecDir =
   ResourceTranslator.translateDefaultBundle("JnBconLB0270", "Executable Directory:");
   /**
    * The sentence contains a comma after the first product word; it is text only.
    */
   public final static String LB_VRTSLine1 =
   ResourceTranslator.translateDefaultBundle("JnBconLB0272", "Subnodes of this node allow configuring parameters that enable NetBackup, to inter-operate with other VERITAS products. Expand this node and click on individual nodes for configuring these parameters.");
   /**
    * LB_SPCServer and LB_SPCWebServer are colon-ended; LB_SPCNote1 and LB_SPCNote2 hold the
    * explanation about appending a port to each server name.
    */
   public final static String LB_SPCServer =
   ResourceTranslator.translateDefaultBundle("JnBconLB0275", "SPC Server Name:");
   public final static String LB_SPCWebServer =
   ResourceTranslator.translateDefaultBundle("JnBconLB0276", "SPC Web Server Name:");
   /**
    * Ends in ": " with a trailing space.
    */
   public final static String LB_GRFSMapping1 =
   ResourceTranslator.translateDefaultBundle("JnBconLB0277", "Mappings between GRFS advertised name (used by UNIX Backup Exec clients) with actual client name and path: ");
   public final static String LB_GRFSName =
   ResourceTranslator.translateDefaultBundle("JnBconLB0279", "GRFS advertised name:");
   public final static String LB_ActualClient =
   ResourceTranslator.translateDefaultBundle("JnBconLB0280", "Actual client name:");
   public final static String LB_ActualPath =
   ResourceTranslator.translateDefaultBundle("JnBconLB0281", "Actual path:");

  // VxSS labels
    public final static String LB_VxSSRqd =
    ResourceTranslator.translateDefaultBundle("JnBconLB0282", "Required|R");
    /**
     * LB_VxSSRqd, LB_VxSSAuto and LB_VxSSProhibit carry R, U and H, different from the BT_VxSS
     * values with the same words.
     */
    public final static String LB_VxSSAuto =
    ResourceTranslator.translateDefaultBundle("JnBconLB0283", "Automatic|U");
    public final static String LB_VxSSProhibit =
    ResourceTranslator.translateDefaultBundle("JnBconLB0284", "Prohibit|H");
    public final static String LB_VxSSNtwks =
    ResourceTranslator.translateDefaultBundle("JnBconLB0285", "VxSS Networks:");
    public final static String LB_AuthMech =
    ResourceTranslator.translateDefaultBundle("JnBconLB0286", "Authentication Mechanism:");
    public final static String LB_Broker =
    ResourceTranslator.translateDefaultBundle("JnBconLB0287", "Broker:");
    public final static String LB_Desc =
    ResourceTranslator.translateDefaultBundle("JnBconLB0288", "Description:");
    /**
     * Button form with U; LB_CustomBrokerPort below uses S.
     */
    public final static String LB_AuthService =
    ResourceTranslator.translateDefaultBundle("JnBconLB0289", "Customize port of the authorization service|U");
    public final static String LB_Domains =
    ResourceTranslator.translateDefaultBundle("JnBconLB0290", "Domains:");
    public final static String LB_Hosts =
    ResourceTranslator.translateDefaultBundle("JnBconLB0291", "Host:");
    /**
     * The \n breaks after "mask", putting the parenthesized condition on a second line.
     */
    public final static String LB_IPdetails =
    ResourceTranslator.translateDefaultBundle("JnBconLB0292", "Specify network mask\n (if domain is specified in terms of IP)");
    /**
     * LB_Host_Or_IP and LB_Domain_Or_IP have spaces around the slash, unlike CH_Domain_Group.
     */
    public final static String LB_Host_Or_IP =
    ResourceTranslator.translateDefaultBundle("JnBconLB0293", "Host Name / IP:");
    public final static String LB_Domain_Or_IP =
    ResourceTranslator.translateDefaultBundle("JnBconLB0294", "Domain Name / IP:");
    public final static String LB_AuthServiceNote1 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0295", "NOTE: \n Any Master or Media Server that uses VxSS must define an authorization service.");
    /**
     * LB_NIS through LB_Windows are plain names; all but NIS and NIS+ are upper case.
     */
    public final static String LB_NIS =
    ResourceTranslator.translateDefaultBundle("JnBconLB0298", "NIS");
    public final static String LB_NISPlus =
    ResourceTranslator.translateDefaultBundle("JnBconLB0299", "NIS+");
    public final static String LB_Passwd =
    ResourceTranslator.translateDefaultBundle("JnBconLB0300", "PASSWD");
    public final static String LB_VxPD =
    ResourceTranslator.translateDefaultBundle("JnBconLB0301", "VXPD");
    public final static String LB_Windows =
    ResourceTranslator.translateDefaultBundle("JnBconLB0302", "WINDOWS");
    public final static String LB_Domain =
    ResourceTranslator.translateDefaultBundle("JnBconLB0303", "Domain:");
    public final static String LB_CustomBrokerPort =
    ResourceTranslator.translateDefaultBundle("JnBconLB0304", "Customize port of the broker|S");
    /**
     * Starts with a tab and lists, in parentheses, the three items of each exported mapping.
     */
    public final static String LB_GRFSMappingFormat =
    ResourceTranslator.translateDefaultBundle("JnBconLB0305","\tThe GRFSMapping for Backup Exec Tape Reader (Format: Adv Name, Actual client name, Actual path)");
    /**
     * The \" escapes put literal double quotes around ":<port number>"; the \n breaks after
     * "Note:".
     */
    public final static String LB_SPCNote1 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0306", "Note: \n The default port number for the SPC server and Web Server is 8181. To specify a different port number, append \":<port number>\" to the corresponding server name.");
    public final static String LB_CacheDevicePath =
    ResourceTranslator.translateDefaultBundle("JnBconLB0307","Default cache device path for snapshots:");
    /**
     * The example text uses "spc01:1234" to show the server-colon-port form described in
     * LB_SPCNote1.
     */
    public final static String LB_SPCNote2 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0308", "Example: \n If spc01 is the server and 1234 is the port it uses, enter spc01:1234");
    //Static text for elements in Group Selector
    public final static String LB_TitleString =
    ResourceTranslator.translateDefaultBundle("JnBconLB0309", "{0} Hosts");
    public final static String LB_UseVSS1 =
    ResourceTranslator.translateDefaultBundle("JnBconLB0310", "(Windows Server 2003 clients only)");
    public final static String LB_VSPNote =
    ResourceTranslator.translateDefaultBundle("JnBconLB0311", "NOTE: VSP must be installed for any of the following settings to take effect.");

    //String Formatters

    public final static String FMT_Restart_Daemons =
    ResourceTranslator.translateDefaultBundle("JnBconFMT001", "Settings on Master Server(s) {0} have changed.\n\n"
												+"To ensure that the new values are used by NetBackup processes, all daemons & utilities,"
												+" including the NetBackup Administration Console, should be restarted.");

    /**
     * One marker with a leading space: appended after a level text, an argument 3 adds " (3
     * copies)".
     */
    public final static String FMT_RL_Copies =
    ResourceTranslator.translateDefaultBundle("JnBconFMT002", " ({0} copies)");

    // Text for the status header in the property panels

    public final static String SS_Encrypt =
    ResourceTranslator.translateDefaultBundle("JnBconSS0001", "Encryption");

    public final static String SS_Client_Name =
    ResourceTranslator.translateDefaultBundle("JnBconSS0002", "Client Name");

    /**
     * Panel headers in this block are plain text; SS_Client_Sets reads "Client Settings".
     */
    public final static String SS_Client_Sets =
    ResourceTranslator.translateDefaultBundle("JnBconSS0003", "Client Settings");

    public final static String SS_GlobalAttributes =
    ResourceTranslator.translateDefaultBundle("JnBconSS0004", "Global Attributes");

    /**
     * Plain "All"; SS_AllSchedules and SS_AllPolicies use "<<All ...>>" with literal angle
     * brackets.
     */
    public final static String SS_All =
    ResourceTranslator.translateDefaultBundle("JnBconSS0005", "All");

    public final static String SS_Archive_Bit =
    ResourceTranslator.translateDefaultBundle("JnBconSS0006", "Archive Bit/Incrementals");

    /**
     * SS_EncPer and SS_EncStr read "Encryption permissions" and "Encryption strength".
     */
    public final static String SS_EncPer =
    ResourceTranslator.translateDefaultBundle("JnBconSS0007", "Encryption permissions");

    public final static String SS_EncStr =
    ResourceTranslator.translateDefaultBundle("JnBconSS0008", "Encryption strength");

    public final static String SS_Exchange =
    ResourceTranslator.translateDefaultBundle("JnBconSS0009", "Exchange");

    public final static String SS_Gen_Props =
    ResourceTranslator.translateDefaultBundle("JnBconSS0010", "General Properties");

    public final static String SS_Network =
    ResourceTranslator.translateDefaultBundle("JnBconSS0011", "Network");

    public final static String SS_Lotus_Notes =
    ResourceTranslator.translateDefaultBundle("JnBconSS0012", "Lotus Notes");

    public final static String SS_OTM =
    ResourceTranslator.translateDefaultBundle("JnBconSS0013", "OTM");

    public final static String SS_Cache =
    ResourceTranslator.translateDefaultBundle("JnBconSS0014", "Cache");

    public final static String SS_Snapshot =
    ResourceTranslator.translateDefaultBundle("JnBconSS0015", "Snapshot");

    public final static String SS_Err_Control =
    ResourceTranslator.translateDefaultBundle("JnBconSS0016", "Error Control");

    public final static String SS_Virus_Scan =
    ResourceTranslator.translateDefaultBundle("JnBconSS0018", "Virus Scan");

    public final static String SS_Backup =
    ResourceTranslator.translateDefaultBundle("JnBconSS0019", "Backup");

    public final static String SS_Restore =
    ResourceTranslator.translateDefaultBundle("JnBconSS0020", "Restore");

    public final static String SS_Timeout =
    ResourceTranslator.translateDefaultBundle("JnBconSS0021", "Timeouts");

    public final static String SS_Troub_Shoot =
    ResourceTranslator.translateDefaultBundle("JnBconSS0022", "Troubleshooting");

    public final static String SS_IncEx =
	ResourceTranslator.translateDefaultBundle("JnBconSS0023", "Exclude Lists");

    /**
     * The only value in this header block with a bar, U; SS_IncEx above reads "Exclude Lists".
     */
    public final static String SS_Use_Case =
	ResourceTranslator.translateDefaultBundle("JnBconSS0024", "Use case sensitive exclude list|U");

    public final static String SS_Busy_File_Settings =
	ResourceTranslator.translateDefaultBundle("JnBconSS0025", "Busy File Settings");

    public final static String SS_Retention_Periods =
	ResourceTranslator.translateDefaultBundle("JnBconSS0026", "Retention Periods");

    public final static String SS_Servers =
	ResourceTranslator.translateDefaultBundle("JnBconSS0027", "Servers");

    /**
     * SS_AddServer and SS_EnterServerName read "New Server" and "Enter Server Name"; SS_AddClient
     * and SS_AddHost repeat the pattern for clients and hosts.
     */
    public final static String SS_AddServer =
	ResourceTranslator.translateDefaultBundle("JnBconSS0028", "New Server");

    public final static String SS_EnterServerName =
	ResourceTranslator.translateDefaultBundle("JnBconSS0029", "Enter Server Name");

    public final static String SS_Restore_Failover =
	ResourceTranslator.translateDefaultBundle("JnBconSS0030", "Restore Failover");

    public final static String SS_IPAddress =
	ResourceTranslator.translateDefaultBundle("JnBconSS0031", "IP Address");

    public final static String SS_Bandwidth =
	ResourceTranslator.translateDefaultBundle("JnBconSS0032", "Bandwidth");

    public final static String SS_Client_Attributes =
    ResourceTranslator.translateDefaultBundle("JnBconSS0045", "Client Attributes");

    /**
     * SS_ListRestore and SS_FreeBrowse hold two client-attribute headings; SS_BrowseRestoreAbility
     * later uses the words "Browse and Restore ability".
     */
    public final static String SS_ListRestore =
    ResourceTranslator.translateDefaultBundle("JnBconSS0046", "List and Restore");

    public final static String SS_FreeBrowse =
    ResourceTranslator.translateDefaultBundle("JnBconSS0047", "Free Browse");

    public final static String SS_Attributes_for_the_selected_client =
    ResourceTranslator.translateDefaultBundle("JnBconSS0048", "Attributes for the selected client");

    public final static String SS_AddClient =
    ResourceTranslator.translateDefaultBundle("JnBconSS0049", "Add Client");

    public final static String SS_Enter_Client_Name =
    ResourceTranslator.translateDefaultBundle("JnBconSS0050", "Enter Client Name");

    public final static String SS_UnixServer =
    ResourceTranslator.translateDefaultBundle("JnBconSS0051", "UNIX Server");


    /**
     * Its key uses the CH form although the field is in the SS block.
     */
    public final static String SS_Authorization =
        ResourceTranslator.translateDefaultBundle("JnBconCH0052", "Authorization");

    /**
     * SS_AddUser reads "Add User" and SS_EditUser reads "Change User".
     */
    public final static String SS_AddUser =
    ResourceTranslator.translateDefaultBundle("JnBconSS0064", "Add User");

    public final static String SS_EditUser =
    ResourceTranslator.translateDefaultBundle("JnBconSS0065", "Change User");

    public final static String SS_File_Action =
	ResourceTranslator.translateDefaultBundle("JnBconSS0067", "File Action");

    /**
     * The name speaks of action taken, the text reads "Busy file action"; SS_Lockedfile_action
     * next holds "Locked file action".
     */
    public final static String SS_Action_taken_on_busy_file =
	ResourceTranslator.translateDefaultBundle("JnBconSS0068", "Busy file action");

    public final static String SS_Lockedfile_action =
    ResourceTranslator.translateDefaultBundle("JnBconSS0069", "Locked file action");

    public final static String SS_Timeouts =
    ResourceTranslator.translateDefaultBundle("JnBconSS0070", "Timeouts");

    public final static String SS_Admin =
    ResourceTranslator.translateDefaultBundle("JnBconSS0071", "Administrator");

    public final static String SS_UniversalSettings =
	ResourceTranslator.translateDefaultBundle("JnBconSS0072", "Universal Settings");

    public final static String SS_MasterServer =
    ResourceTranslator.translateDefaultBundle("JnBconSS0074", "Master Server");

    public final static String SS_MediaServer =
    ResourceTranslator.translateDefaultBundle("JnBconSS0075", "Media Server");

    public final static String SS_Client =
    ResourceTranslator.translateDefaultBundle("JnBconSS0076", "Client");

    public final static String SS_UnknownHost =
	ResourceTranslator.translateDefaultBundle("JnBconSS0077", "Unknown Host");

    /**
     * SS_MasterServerProperties, SS_MediaServerProperties and SS_ClientProperties each carry one
     * marker after ": "; SS_MediaServerProperties1 and SS_ClientProperties1 use "for {0}" instead.
     */
    public final static String SS_MasterServerProperties =
    ResourceTranslator.translateDefaultBundle("JnBconSS0078", "Master Server Properties: {0}");

    public final static String SS_MediaServerProperties =
    ResourceTranslator.translateDefaultBundle("JnBconSS0079", "Media Server Properties: {0}");

    public final static String SS_ClientProperties =
    ResourceTranslator.translateDefaultBundle("JnBconSS0080", "Client Properties: {0}");

    public final static String SS_Media =
	ResourceTranslator.translateDefaultBundle("JnBconSS0081", "Media");

    public final static String SS_Allow_host_override =
	ResourceTranslator.translateDefaultBundle("JnBconSS0082", "Allow host override");

    public final static String SS_Allowmedia_overwrite =
	ResourceTranslator.translateDefaultBundle("JnBconSS0083", "Allow media overwrite");

    /**
     * Contains single quotes and no markers. Passed through java.text.MessageFormat, the quotes
     * would be consumed as quoting characters; shown directly, they appear as written.
     * SS_TheFromMediaHostisnotspecified has the same property.
     */
    public final static String SS_TheToMediaHostisnotspecified =
    ResourceTranslator.translateDefaultBundle("JnBconSS0084", "The 'To' media host is not specified.");

    public final static String SS_TheFromMediaHostisnotspecified =
    ResourceTranslator.translateDefaultBundle("JnBconSS0085", "The 'From' media host is not specified.");

    /**
     * Ends in two periods; SS_InitializingHostPropertiesDialog next does too.
     */
    public final static String SS_CreatingHostPropertiesDialog =
    ResourceTranslator.translateDefaultBundle("JnBconSS0086", "Creating Host Properties Dialog..");

    public final static String SS_InitializingHostPropertiesDialog =
    ResourceTranslator.translateDefaultBundle("JnBconSS0087", "Initializing Host Properties Dialog..");

    public final static String SS_attempttogetinexistentelement =
    ResourceTranslator.translateDefaultBundle("JnBconSS0088", "attempt to get inexistent element");

    public final static String SS_MultipleOperatingSystem =
    ResourceTranslator.translateDefaultBundle("JnBconSS0089", "Multiple Operating Systems");

    public final static String SS_MultipleMachineTypes =
    ResourceTranslator.translateDefaultBundle("JnBconSS0090", "Multiple Machine Types");

    /**
     * Ends in a colon, so a host list appended after it follows directly.
     */
    public final static String SS_Config_could_not =
    ResourceTranslator.translateDefaultBundle("JnBconSS0091", "Configuration settings of the following hosts could not be obtained:");

    /**
     * Ends in two spaces; SS_Updating ends in one, so text appended to either stays separated.
     */
    public final static String SS_Gettingdatafrom =
	ResourceTranslator.translateDefaultBundle("JnBconSS0092", "Getting data from  ");

    public final static String SS_Problemwith =
	ResourceTranslator.translateDefaultBundle("JnBconSS0093", "Problem with:");

    public final static String SS_Updating =
    ResourceTranslator.translateDefaultBundle("JnBconSS0094", "Updating ");

    // Text for the various radio buttons

    public final static String SS_ANSI =
    ResourceTranslator.translateDefaultBundle("JnBconSS0095", "ANSI|N");

    /**
     * The format texts SS_CPIO through SS_RSMTF1 use button form: I, A, S, B, M, E and F.
     */
    public final static String SS_CPIO =
    ResourceTranslator.translateDefaultBundle("JnBconSS0096", "CPIO|I");

    public final static String SS_TAR =
    ResourceTranslator.translateDefaultBundle("JnBconSS0097", "TAR|A");

    public final static String SS_AOSVS =
    ResourceTranslator.translateDefaultBundle("JnBconSS0098", "AOS/VS|S");

    public final static String SS_DBR =
    ResourceTranslator.translateDefaultBundle("JnBconSS0099", "DBR|B");

    public final static String SS_MTF =
    ResourceTranslator.translateDefaultBundle("JnBconSS0100", "MTF|M");

    public final static String SS_BEMTF1 =
	ResourceTranslator.translateDefaultBundle("JnBconSS0101", "BE-MTF1|E");

    public final static String SS_NovellClient =
    ResourceTranslator.translateDefaultBundle("JnBconSS0102", "Novell Client");

    public final static String SS_General_Server =
    ResourceTranslator.translateDefaultBundle("JnBconSS0105", "General Server");

    public final static String SS_PortRanges =
    ResourceTranslator.translateDefaultBundle("JnBconSS0106", "Port Ranges");

    public final static String SS_RSMTF1 =
    ResourceTranslator.translateDefaultBundle("JnBconSS0107", "RS-MTF1|F");

    public final static String SS_Firewall =
    ResourceTranslator.translateDefaultBundle("JnBconSS0108", "Firewall");

    public final static String SS_Attributes =
    ResourceTranslator.translateDefaultBundle("JnBconSS0109", "Attributes");

    public final static String SS_AddHost =
    ResourceTranslator.translateDefaultBundle("JnBconSS0110", "New Host");

    public final static String SS_Enter_Host_Name =
    ResourceTranslator.translateDefaultBundle("JnBconSS0111", "Enter Host Name");

    /**
     * Ends in "for " with a trailing space, so a host name appended reads "Impact Report for
     * hostA".
     */
    public final static String SS_ImpactReport =
    ResourceTranslator.translateDefaultBundle("JnBconSS0115", "Impact Report for ");

    public final static String SS_NO_PROBLEMS =
    ResourceTranslator.translateDefaultBundle("JnBconSS0116", "No problems were found with the updated configuration.");

    public final static String SS_Connected =
    ResourceTranslator.translateDefaultBundle("JnBconSS0117", "Connected");

    public final static String SS_RunningImpactReport =
	ResourceTranslator.translateDefaultBundle("JnBconSS0120", "Running Impact Report. Please wait..");

    /**
     * \n\n puts blank lines between the sentences; SS_Runanyway holds the shorter question.
     */
    public final static String SS_NotNecessary =
	ResourceTranslator.translateDefaultBundle("JnBconSS0121", "Since nothing has changed, it is\nunnecessary to run the Impact Report.\n\nDo you want to run it anyway?");

    public final static String SS_Runanyway =
    ResourceTranslator.translateDefaultBundle("JnBconSS0122", "Run anyway?");

    /**
     * Same layout as SS_NotNecessary, asking about saving; SS_Save holds the short question "Save
     * Data?".
     */
    public final static String SS_SaveRequired =
	ResourceTranslator.translateDefaultBundle("JnBconSS0123", "Running the Impact Report requires\nsaving of the retention level data.\n\nDo you wish to save it?");

    public final static String SS_Save =
    ResourceTranslator.translateDefaultBundle("JnBconSS0124", "Save Data?");

    public final static String SS_UnixClient =
    ResourceTranslator.translateDefaultBundle("JnBconSS0125", "UNIX Client");

    public final static String SS_WindowsClient =
	ResourceTranslator.translateDefaultBundle("JnBconSS0126","Windows Client");

    /**
     * The getting and setting texts from here to SS_Setting_RBS each begin with ": ", so appending
     * one to a host name such as hostA yields "hostA: getting basic data...".
     */
    public final static String SS_Getting_BASIC =
	ResourceTranslator.translateDefaultBundle("JnBconSS0127", ": getting basic data...");

    public final static String SS_Getting_GA =
    ResourceTranslator.translateDefaultBundle("JnBconSS0128", ": getting global attributes...");

    public final static String SS_Getting_RL =
    ResourceTranslator.translateDefaultBundle("JnBconSS0129", ": getting retention data...");

    public final static String SS_Getting_BPCL =
	ResourceTranslator.translateDefaultBundle("JnBconSS0130", ": getting client data...");

    public final static String SS_Getting_BPCLLIST =
    ResourceTranslator.translateDefaultBundle("JnBconSS0131", ": getting policy data...");

    public final static String SS_Getting_RBS =
	ResourceTranslator.translateDefaultBundle("JnBconSS0132", ": getting authorization data...");

    public final static String SS_Setting_BASIC =
	ResourceTranslator.translateDefaultBundle("JnBconSS0133", ": setting basic data...");

    public final static String SS_Setting_GA =
    ResourceTranslator.translateDefaultBundle("JnBconSS0134", ": setting global attributes...");

    public final static String SS_Setting_RL =
	ResourceTranslator.translateDefaultBundle("JnBconSS0135", ": setting retention data...");

    public final static String SS_Setting_BPCL =
	ResourceTranslator.translateDefaultBundle("JnBconSS0136", ": setting client data...");

    public final static String SS_Setting_BPCLLIST =
	ResourceTranslator.translateDefaultBundle("JnBconSS0137", ": setting policy data...");

    public final static String SS_Setting_RBS =
    ResourceTranslator.translateDefaultBundle("JnBconSS0138", ": setting authorization data...");

    public final static String SS_Cleanup =
    ResourceTranslator.translateDefaultBundle("JnBconSS0139", "Cleanup");



    public final static String SS_NetwareClient =
    ResourceTranslator.translateDefaultBundle("JnBconSS0140", "Netware Client");

    public final static String SS_Properties =
    ResourceTranslator.translateDefaultBundle("JnBconSS0141", "Properties");

    public final static String SS_PreparingToRunImpactReport =
    ResourceTranslator.translateDefaultBundle("JnBconSS0142", "Preparing to run Impact Report. Please wait...");

    /**
     * Same words as ERROR_DisallowServerFileWrites except that the error version has a line break
     * after the first sentence and a trailing space.
     */
    public final static String SS_SureToChange =
	ResourceTranslator.translateDefaultBundle("JnBconSS0143", "This will disable the ability to change settings on the selected host(s). Are you sure you want to change this setting?");

    /**
     * SS_AddFailover and SS_EditFailover read "Add ..." and "Change ...".
     */
    public final static String SS_AddFailover =
    ResourceTranslator.translateDefaultBundle("JnBconSS0144", "Add Failover Servers");

    public final static String SS_EditFailover =
    ResourceTranslator.translateDefaultBundle("JnBconSS0145", "Change Failover Servers");

    public final static String SS_Queue =
	ResourceTranslator.translateDefaultBundle("JnBconSS0146", "Queue");

	/**
	 * Even punctuation is fetched by key: ", " here and "*" next, so separators can differ per
	 * bundle like the text.
	 */
	public static final String SS_CommaSpace = ResourceTranslator.translateDefaultBundle("JnBconSS0147", ", ");
	public static final String SS_Asterix = ResourceTranslator.translateDefaultBundle("JnBconSS0148", "*");

	// GDM
	public final static String SS_GDM =
	ResourceTranslator.translateDefaultBundle("JnBconSS0149", "Global Data Manager");

	/**
	 * A long paragraph with no markers.
	 */
	public final static String SS_MsgGDM2 =
	ResourceTranslator.translateDefaultBundle("JnBconSS0151", "If this system sits behind a firewall that does not include the other systems in the GDM domain (GDM Server or managed servers), you may specify a range of port addresses for listening to communications from the systems outside the firewall.");

	public final static String SS_VSP =
	ResourceTranslator.translateDefaultBundle("JnBconSS0152","VERITAS Snapshot Provider");

	public final static String SS_Daemon_Connection_Port =
	ResourceTranslator.translateDefaultBundle("JnBconSS0153","Daemon connection port");

	public final static String SS_TroubleShooter =
	ResourceTranslator.translateDefaultBundle("JnBconSS0154","TroubleShooter");

	/**
	 * These six texts pair "configured on all" with "not configured on all" for files, servers and
	 * extensions, naming black and gray in parentheses; their spacing inside the parentheses
	 * varies.
	 */
	public final static String SS_FilesConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0155","Files configured on all selected hosts (in black)");
	public final static String SS_FilesNotConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0156","Files not configured on all selected hosts (in gray)");

	public final static String SS_ServersConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0157","Servers configured on all selected hosts (in black )");

	public final static String SS_ServersNotConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0158","Servers not configured on all selected hosts ( in gray )");

	public final static String SS_ExtensionsConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0160","Extensions configured on all selected hosts ( in black)");

	public final static String SS_ExtensionsNotConfiguredOnAll =
	ResourceTranslator.translateDefaultBundle("JnBconSS0161","Extensions not configured on all selected hosts ( in gray )");

	//For NBConfig panels
	public final static String SS_Configure_MeServer =
	ResourceTranslator.translateDefaultBundle("JnBconSS0162","Choose the Media Server to edit properties:");

	/**
	 * SS_Configure_MeServer and SS_Configure_Client end in colons.
	 */
	public final static String SS_Configure_Client =
	ResourceTranslator.translateDefaultBundle("JnBconSS0163","Choose the Client to edit properties:");

	public final static String SS_BrowseRestoreAbility =
	ResourceTranslator.translateDefaultBundle("JnBconSS0164","Browse and Restore ability");

	public final static String SS_GlobalClientAttr =
	ResourceTranslator.translateDefaultBundle("JnBconSS0165","Global Client Attributes");

	public final static String SS_AdditionalLogLevel =
	ResourceTranslator.translateDefaultBundle("JnBconSS0166","Additional Logging Levels");

	/**
	 * SS_AllSchedules and SS_AllPolicies carry literal "<<" and ">>" around their words.
	 */
	public final static String SS_AllSchedules =
	ResourceTranslator.translateDefaultBundle("JnBconSS0167","<<All Schedules>>");

	public final static String SS_AllPolicies =
	ResourceTranslator.translateDefaultBundle("JnBconSS0168","<<All Policies>>");

	public final static String SS_Attributes_for_selectedHosts =
	ResourceTranslator.translateDefaultBundle("JnBconSS0169", "Attributes for selected hosts");


	/**
	 * SS_SnapshotProvider, SS_SnapshotUsage and SS_SnapshotErrCtrl are plain headings.
	 */
	public static final String SS_SnapshotProvider =
	ResourceTranslator.translateDefaultBundle("JnBconSS0170", "Snapshot Provider");

	public static final String SS_SnapshotUsage =
	ResourceTranslator.translateDefaultBundle("JnBconSS0171", "Snapshot Usage");

	public static final String SS_SnapshotErrCtrl =
	ResourceTranslator.translateDefaultBundle("JnBconSS0172", "Snapshot Error Control");

	public static final String SS_General =
	ResourceTranslator.translateDefaultBundle("JnBconSS0173", "General");

	public static final String SS_WOFB =
	ResourceTranslator.translateDefaultBundle("JnBconSS0174", "Windows Open File Backup");

	public static final String SS_CacheFileSize =
	ResourceTranslator.translateDefaultBundle("JnBconSS0175", "Cache File Size");

	public static final String SS_UOM =
	ResourceTranslator.translateDefaultBundle("JnBconSS0176", "Unit of Measure");

	public static final String SS_SPC =
	ResourceTranslator.translateDefaultBundle("JnBconSS0177", "SANPoint Control(SPC)");

	public static final String SS_VRTSProducts =
	ResourceTranslator.translateDefaultBundle("JnBconSS0178", "VERITAS Products");

	public static final String SS_BETR =
	ResourceTranslator.translateDefaultBundle("JnBconSS0179", "Backup Exec Tape Reader");

	/**
	 * SS_AddGRFSMapping and SS_EditGRFSMapping read "Add a ..." and "Edit a ...".
	 */
	public final static String SS_AddGRFSMapping =
	ResourceTranslator.translateDefaultBundle("JnBconSS0180", "Add a GRFS Mapping");

	public final static String SS_EditGRFSMapping =
	ResourceTranslator.translateDefaultBundle("JnBconSS0181", "Edit a GRFS Mapping");

	/**
	 * Long form; SS_VxSS next holds the short form alone.
	 */
	public final static String SS_VxSSystem =
	ResourceTranslator.translateDefaultBundle("JnBconSS0182", "VERITAS Security Services (VxSS)");

	public final static String SS_VxSS =
	ResourceTranslator.translateDefaultBundle("JnBconSS0183", "VxSS");

	public final static String SS_AccessCtrl =
	ResourceTranslator.translateDefaultBundle("JnBconSS0184", "Access Control");

	public final static String SS_AuthDomain =
	ResourceTranslator.translateDefaultBundle("JnBconSS0185", "Authentication Domains");

	public final static String SS_AuthService =
	ResourceTranslator.translateDefaultBundle("JnBconSS0186", "Authorization Service");

	public final static String SS_HostDomain =
	ResourceTranslator.translateDefaultBundle("JnBconSS0187", "Host/Domain");

	public final static String SS_HostDetails =
	ResourceTranslator.translateDefaultBundle("JnBconSS0188", "Host Details");

	public final static String SS_DomainDetails =
	ResourceTranslator.translateDefaultBundle("JnBconSS0189", "Domain Details");

	public final static String SS_IPDetails =
	ResourceTranslator.translateDefaultBundle("JnBconSS0190", "IP Details");

	public final static String SS_Attrs =
	ResourceTranslator.translateDefaultBundle("JnBconSS0191", "Attributes of the selected network");

	public final static String SS_AttrsDomain =
	ResourceTranslator.translateDefaultBundle("JnBconSS0192", "Attributes of the selected domain");

	public final static String SS_AddVxSSNtwk =
	ResourceTranslator.translateDefaultBundle("JnBconSS0193", "Add VxSS Network");

	public final static String SS_AddDomain =
	ResourceTranslator.translateDefaultBundle("JnBconSS0194", "Add Authentication Domain");

	public final static String SS_ExpVxSSNtwks =
	ResourceTranslator.translateDefaultBundle("JnBconSS0195", "\tList VxSS Networks :");

	/**
	 * Starts with a tab and lists, in parentheses, five comma-separated items per exported domain.
	 */
	public final static String SS_ExpAuthDomains =
	ResourceTranslator.translateDefaultBundle("JnBconSS0196","\tList of Authentication Domains ( Format: Domain,Comment,Mechanism,Broker,Port)");

	/**
	 * SS_VSPShortForm, SS_GDMShortForm and SS_SPCShortForm hold only the bare letters.
	 */
	public static final String SS_VSPShortForm =
	ResourceTranslator.translateDefaultBundle("JnBconSS0197", "VSP");

	public static final String SS_GDMShortForm =
	ResourceTranslator.translateDefaultBundle("JnBconSS0198", "GDM");

	public static final String SS_SPCShortForm =
	ResourceTranslator.translateDefaultBundle("JnBconSS0200", "SPC");

    /**
     * "for {0}" here, while SS_MediaServerProperties above uses ": {0}".
     */
    public final static String SS_MediaServerProperties1 =
    ResourceTranslator.translateDefaultBundle("JnBconSS0202", "Media Server Properties for {0}");

    public final static String SS_ClientProperties1 =
    ResourceTranslator.translateDefaultBundle("JnBconSS0203", "Client Properties for {0}");

    public final static String SS_OTM_Conf =
    ResourceTranslator.translateDefaultBundle("JnBconSS0204", "OTM Configuration for previously released clients");

    public final static String SS_OpenFileBackup =
    ResourceTranslator.translateDefaultBundle("JnBconSS0205", "Open File Backup");

    public final static String SS_ClientNameWarning =
    ResourceTranslator.translateDefaultBundle("JnBconSSO206", "Are you sure that you want to change the Client name ?");

    public final static String SS_ReservedPortWarning =
    ResourceTranslator.translateDefaultBundle("JnBconSSO207", "This configuration enables the operating system to select and use non-reserved ports instead of reserved ports.Are you sure you want to change this setting ?");

    /**
     * Plain "IP Range".
     */
    public final static String SS_IPRange =
    ResourceTranslator.translateDefaultBundle("JnBconSSO208", "IP Range");


    // Text for the different errors that can occur

    public final static String ERROR_Error_accessing_server_0 =
	ResourceTranslator.translateDefaultBundle("JnBconER0001", "Error accessing server ");

    /**
     * One marker and two trailing \n escapes, so text appended afterwards starts after a blank
     * line.
     */
    public static final String ERROR_Therewasaproblemobtaininginformationaboutfollowinghosts =
    ResourceTranslator.translateDefaultBundle("JnBconER0002", "There was a problem obtaining information from {0}.\n\n");

    public static final String ERROR_Noneoftheselectedhostscouldbecontacted =
    ResourceTranslator.translateDefaultBundle("JnBconER0003", "None of the selected hosts could be contacted.");

    /**
     * ERROR_Problemaccessinghosts reads "host(s)", ERROR_Problemaccessinghost singular.
     */
    public static final String ERROR_Problemaccessinghosts = ResourceTranslator.translateDefaultBundle("JnBconER0004", "Problem accessing host(s)");


    public final static String ERROR_Invalidupdate =
    ResourceTranslator.translateDefaultBundle("JnBconER0006", "Invalid update");


    /**
     * Ends in ": ", so an appended server name follows after a space.
     */
    public final static String ERROR_Errorupdatingserver =
    ResourceTranslator.translateDefaultBundle("JnBconER0007", "Error updating server: ");

    public final static String ERROR_Problemaccessinghost =
    ResourceTranslator.translateDefaultBundle("JnBconER0008", "Problem accessing host");

    public final static String ERROR_ProblemSavingData =
    ResourceTranslator.translateDefaultBundle("JnBconER0009", "Problem saving data");

    public final static String ERROR_Invalid_Input =
    ResourceTranslator.translateDefaultBundle("JnBconER0010", "Invalid Input");

    public final static String ERROR_Invalid_Host_name_specified =
    ResourceTranslator.translateDefaultBundle("JnBconER0011", "Invalid host name specified. Please specify a unique and valid host name.");

    public final static String ERROR_Invalid_host_name_Please_enter_again =
    ResourceTranslator.translateDefaultBundle("JnBconER0012", "Invalid host name. Please enter again.");

    public final static String ERROR_Input_Error =
    ResourceTranslator.translateDefaultBundle("JnBconER0013", "Input Error");

    public final static String ERROR_User_ID_Host_and_Domain_Group_must_be_specified =
    ResourceTranslator.translateDefaultBundle("JnBconER0014", "User ID, Host and Domain Group must be specified");

    public final static String ERROR_InvalidIPAddressformat =
    ResourceTranslator.translateDefaultBundle("JnBconER0016", "Invalid IP Address format");

    /**
     * Begins with a space: "abc" plus this reads "abc is not a valid IP Address".
     */
    public final static String ERROR_is_not_a_valid_IP_Address =
    ResourceTranslator.translateDefaultBundle("JnBconER0017", " is not a valid IP Address");

    public final static String ERROR_Invalid_user_name_Please_enter_again =
    ResourceTranslator.translateDefaultBundle("JnBconER0018", "Invalid user name specified. Please enter again.");

    public final static String ERROR_Invalid_domain_name_Please_enter_again =
    ResourceTranslator.translateDefaultBundle("JnBconER0019", "Invalid domain name specified. Please enter again.");

    public final static String ERROR_null_IP_address_is_not_valid =
    ResourceTranslator.translateDefaultBundle("JnBconER0021", "null IP address is not valid");

    /**
     * Ends in a colon, so report error text appended follows directly.
     */
    public final static String ERROR_AnErrorOccurred =
    ResourceTranslator.translateDefaultBundle("JnBconER0022", "An error occurred while running the report:");

    /**
     * The \" escapes put literal double quotes around "Media host override".
     */
    public final static String ERROR_Both_must =
	ResourceTranslator.translateDefaultBundle("JnBconER0023", "Both, backup servers and restore servers must be specified for configuring \"Media host override\".");

    /**
     * ERROR_Partial_Overlap and ERROR_Overlap distinguish some ranges ignored from none added.
     */
    public final static String ERROR_Partial_Overlap =
	ResourceTranslator.translateDefaultBundle("JnBconER0024","At least one duplicate or overlapping IP range was found and ignored.");

    public final static String ERROR_Overlap =
	ResourceTranslator.translateDefaultBundle("JnBconER0025","Duplicate IP ranges were found. No entry was added.");

    public final static String ERROR_Information =
	ResourceTranslator.translateDefaultBundle("JnBconER0026", "Information");

    /**
     * ERROR_Error_accessing_rbs_host and ERROR_Error_updating_rbs_host end in "on ", so an
     * appended host name reads naturally.
     */
    public final static String ERROR_Error_accessing_rbs_host =
    ResourceTranslator.translateDefaultBundle("JnBconER0027", "Error occurred while trying to access RBS data on ");

    public final static String ERROR_Error_updating_rbs_host =
    ResourceTranslator.translateDefaultBundle("JnBconER0028", "Error occurred while updating RBS data on ");

    /**
     * Four markers: with "Server Port Window", "From", 1024 and 5000 it reads "...range of 1,024
     * to 5,000" through MessageFormat in an English locale, since number arguments get grouping;
     * strings would show unchanged.
     */
    public final static String ERROR_Invalid_Port_Ranges =
    ResourceTranslator.translateDefaultBundle("JnBconER0029", "The {0} \"From\" field should not be greater than the \"To\" field. \nThe \"{1}\" field varies on different hosts in the range of {2} to {3}");

    /**
     * ERROR_InvalidFileName and ERROR_DupFileName ask a question; ERROR_InvalidFile and
     * ERROR_DupFile below state the same problems without it.
     */
    public final static String ERROR_InvalidFileName =
    ResourceTranslator.translateDefaultBundle("JnBconER0030", "File name cannot contain \",\".  Do you want to select another file ?");

    public final static String ERROR_DupFileName =
    ResourceTranslator.translateDefaultBundle("JnBconER0031", "File name already exists. Do you want to select another file ?");

   public final static String ERROR_InvalidFile =
    ResourceTranslator.translateDefaultBundle("JnBconER0032", "File name cannot contain ,");

   public final static String ERROR_DupFile =
    ResourceTranslator.translateDefaultBundle("JnBconER0033", "File name already exists ");

   public final static String ERROR_ExportingData =
    ResourceTranslator.translateDefaultBundle("JnBconER0034", "Error exporting data");

   public final static String ERROR_FatalError =
    ResourceTranslator.translateDefaultBundle("JnBconER0035", "Fatal Error");

   /**
    * One marker, {0}, for the server named in the sentence.
    */
   public final static String ERROR_IllegalFailoverServer =
    ResourceTranslator.translateDefaultBundle("JnBconER0036", "A failover server ({0}) cannot be same as the server being failed over.");

   public final static String ERROR_OneOrMoreServersInvalid =
    ResourceTranslator.translateDefaultBundle("JnBconER0037", "Invalid server specified. Please specify one or more valid non-empty failover servers.");

   public final static String ERROR_Invalid_Server_name_specified =
    ResourceTranslator.translateDefaultBundle("JnBconER0038", "Invalid server name specified. Please specify a unique and valid server name.");

	/**
	 * One marker, {0}, inside parentheses for the list of hosts.
	 */
	public final static String ERROR_Pre45Hosts =
	    ResourceTranslator.translateDefaultBundle("JnBconER0039", "This operation cannot be performed on pre-4.5 hosts ({0}).");

	public final static String ERROR_SpaceNotAllowed =
	    ResourceTranslator.translateDefaultBundle("JnBconER0040", "Spaces are not allowed in the file names.");

	/**
	 * \n breaks after the first sentence.
	 */
	public final static String ERROR_IsAMasterServerEntry =
	    ResourceTranslator.translateDefaultBundle("JnBconER0041", "The selected host name, is a master server for some of the hosts.\nHence the entry cannot be removed.");

	public final static String ERROR_DisallowServerFileWrites =
	    ResourceTranslator.translateDefaultBundle("JnBconER0042", "This will disable the ability to change settings on the selected host(s).\nAre you sure you want to change this setting? ");

    /**
     * Two markers, {0} and {1}, naming the two values compared.
     */
    public final static String ERROR_OTMInvalidSettings =
        ResourceTranslator.translateDefaultBundle("JnBconER0043", "The {0} should not be lesser than the {1}.");

    public final static String ERROR_PortRangeInvalidSettings =
    ResourceTranslator.translateDefaultBundle("JnBconER0045", "For the {0} \"From\" field should not be greater than the \"To\" field.");

    /**
     * Five markers, {0} to {4}, with \n after the first sentence.
     */
    public final static String ERROR_Invalid_ValueSpecified =
    ResourceTranslator.translateDefaultBundle("JnBconER0046", "The {0} should not be less than the {1} field. \nThe {2} varies on different hosts in the range of {3} to {4}.");

    /**
     * The \" escapes put quotes around "Add to All", which must match BT_AddToAll's words.
     */
    public final static String ERROR_EntryAlreadyExists =
	    ResourceTranslator.translateDefaultBundle("JnBconER0047", "Entry already exists.\nIf the entry is gray, Please use \"Add to All\", to add it to all the selected hosts.");

    public final static String ERROR_Invalid_DriveList =
	    ResourceTranslator.translateDefaultBundle("JnBconER0048", "The specified string has invalid drive letters.");

	public final static String ERROR_EntryContainsInvalidChars =
	    ResourceTranslator.translateDefaultBundle("JnBconER0049", "The entry contains invalid characters.");

	public final static String ERROR_GRFSNamePresent =
	    ResourceTranslator.translateDefaultBundle("JnBconER0050", "Invalid GRFS name specified, Please specify unique GRFS name.");

	public final static String ERROR_RequiredEntryAbsent =
	    ResourceTranslator.translateDefaultBundle("JnBconER0051", "Value in this field cannot be left empty.");

	public final static String ERROR_EntryExists =
	    ResourceTranslator.translateDefaultBundle("JnBconER0052", "Entry already exists,Please enter a unique name.");

	public final static String ERROR_MustDefineAuthDomain =
	    ResourceTranslator.translateDefaultBundle("JnBconER0053", "A master server that uses VxSS must have at least one authentication domain entry");

	/**
	 * One marker, {0}, for the host list.
	 */
	public final static String ERROR_NoServerFileRights =
	    ResourceTranslator.translateDefaultBundle("JnBconER0054", "The configuration on hosts {0} may not be saved because server file writes have been disabled on these hosts.");

	/**
	 * Server-name counterpart of ERROR_SpaceNotAllowed, which speaks of file names.
	 */
	public final static String ERROR_SpaceNotAllowedInServerNames =
	    ResourceTranslator.translateDefaultBundle("JnBconER0055", "Spaces are not allowed in the server name.");

}
