/*
 * Holds the console's shared strings and image references as interface constants, which Java makes
 * public, static and final. None is a compile-time constant, because each value comes from a
 * method call. All of them are therefore computed once, in declaration order, when the interface
 * is first initialised, and a bundle change made after that is not seen. Text, {n} patterns and
 * classpath image paths come from ResourceTranslator; the two day arrays are built from the day
 * labels, and the URL constants pass paths through Util.getURL. NBEFrame reads
 * GF_IconAdministration and GF_banner straight from here when it builds its window.
 */
package vrts;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Text, image paths and image URLs shared by every part of the console. The package constants
 * interfaces (vrts.nbu.LocalizedConstants, vrts.nbe.LocalizedConstants, ...) extend it. Each value
 * is looked up by its bundle key with the English text as the default; image paths name
 * resources on the classpath, and their URLs come from Util.getURL.
 */
public interface LocalizedConstants {
    // Buttons
    String BT_Add = ResourceTranslator.translateDefaultBundle("JvrLCBT0000", "Add|A");
    /**
     * Button text uses the same bar form as the menu constants below, so "Apply|A" pairs the label
     * Apply with the letter A.
     */
    String BT_Apply = ResourceTranslator.translateDefaultBundle("JvrLCBT0001", "Apply|A");
    String BT_Browse_Button = ResourceTranslator.translateDefaultBundle("JvrLCBT0002", "Browse...|B");
    String BT_Cancel = ResourceTranslator.translateDefaultBundle("JvrLCBT0003", "Cancel|C");
    String BT_Close = ResourceTranslator.translateDefaultBundle("JvrLCBT0004", "Close|C");
    String BT_Continue = ResourceTranslator.translateDefaultBundle("JvrLCBT0005", "Continue|C");
    String BT_Delete = ResourceTranslator.translateDefaultBundle("JvrLCBT0006", "Delete|D");
    String BT_Duplicate = ResourceTranslator.translateDefaultBundle("JvrLCBT0007", "Duplicate|D");
    String BT_Help = ResourceTranslator.translateDefaultBundle("JvrLCBT0008", "Help|H");
    String BT_Import = ResourceTranslator.translateDefaultBundle("JvrLCBT0009", "Import|I");
    String BT_Insert = ResourceTranslator.translateDefaultBundle("JvrLCBT0010", "Insert|I");
    String BT_Interrupt = ResourceTranslator.translateDefaultBundle("JvrLCBT0011", "Interrupt|I");
    String BT_Mark_Selected = ResourceTranslator.translateDefaultBundle("JvrLCBT0012", "Mark Selected|M");
    String BT_New = ResourceTranslator.translateDefaultBundle("JvrLCBT0013", "New|N");
    String BT_No = ResourceTranslator.translateDefaultBundle("JvrLCBT0014", "No|N");
    /**
     * The bar letters repeat within this group: Cancel, Close and Continue all carry C, and Add
     * and Apply both carry A, so two of these buttons shown together share a letter.
     */
    String BT_OK = ResourceTranslator.translateDefaultBundle("JvrLCBT0015", "OK|O");
    String BT_Properties = ResourceTranslator.translateDefaultBundle("JvrLCBT0016", "Properties|P");
    String BT_Refresh = ResourceTranslator.translateDefaultBundle("JvrLCBT0017", "Refresh|R");
    String BT_Remove = ResourceTranslator.translateDefaultBundle("JvrLCBT0018", "Remove|R");
    String BT_Reset_to_Default = ResourceTranslator.translateDefaultBundle("JvrLCBT0019", "Reset to Default|R");
    String BT_Start = ResourceTranslator.translateDefaultBundle("JvrLCBT0020", "Start|S");
    String BT_Stop = ResourceTranslator.translateDefaultBundle("JvrLCBT0021", "Stop|S");
    String BT_Undo = ResourceTranslator.translateDefaultBundle("JvrLCBT0022", "Undo|U");
    String BT_Unmark_Selected = ResourceTranslator.translateDefaultBundle("JvrLCBT0023", "Unmark Selected|U");
    String BT_ViewSPC = ResourceTranslator.translateDefaultBundle("JvrLCBT0024", "View SPC|V");
    /**
     * BT_Yes and BT_No carry the letters Y and N, while LB_Yes and LB_No further down are separate
     * keys with no letter at all.
     */
    String BT_Yes = ResourceTranslator.translateDefaultBundle("JvrLCBT0025", "Yes|Y");

    // Buttons that open a dialog
    String BTe_Add = ResourceTranslator.translateDefaultBundle("JvrLCBTe0000", "Add...|A");
    /**
     * Each BTe_ entry differs from its BT_ namesake by a trailing ellipsis and by its own key, so
     * BTe_Add gives "Add...|A" and BT_Add gives "Add|A", and a bundle can translate the two
     * independently.
     */
    String BTe_Change = ResourceTranslator.translateDefaultBundle("JvrLCBTe0001", "Change...|C");
    String BTe_Configure = ResourceTranslator.translateDefaultBundle("JvrLCBTe0002", "Configure...|C");
    String BTe_Insert = ResourceTranslator.translateDefaultBundle("JvrLCBTe0003", "Insert...|I");
    String BTe_New = ResourceTranslator.translateDefaultBundle("JvrLCBTe0004", "New...|N");
    String BTe_Properties = ResourceTranslator.translateDefaultBundle("JvrLCBTe0005", "Properties...|P");
    String BTe_Start = ResourceTranslator.translateDefaultBundle("JvrLCBTe0006", "Start...|S");

    // Menus; the text after | is the mnemonic
    String MN_Actions = ResourceTranslator.translateDefaultBundle("JvrLCMN0000", "Actions|A");
    /**
     * Keys restart their four-digit index in every group, so only the group letters keep
     * JvrLCMN0000 apart from JvrLCBT0000; a new entry takes the next free index of its own group.
     */
    String MN_Activate = ResourceTranslator.translateDefaultBundle("JvrLCMN0001", "Activate|A");
    /**
     * The letter after the bar need not be the first letter of the label: "Adjust Application Time
     * Zone...|Z" takes Z.
     */
    String MN_Adjust_TimeZone = ResourceTranslator.translateDefaultBundle("JvrLCMN0002", "Adjust Application Time Zone...|Z");
    String MN_Change = ResourceTranslator.translateDefaultBundle("JvrLCMN0003", "Change|C");
    String MN_Deactivate = ResourceTranslator.translateDefaultBundle("JvrLCMN0004", "Deactivate|D");
    String MN_Delete = ResourceTranslator.translateDefaultBundle("JvrLCMN0005", "Delete|D");
    String MN_Edit = ResourceTranslator.translateDefaultBundle("JvrLCMN0006", "Edit|E");
    String MN_Exit = ResourceTranslator.translateDefaultBundle("JvrLCMN0007", "Exit|E");
    String MN_File = ResourceTranslator.translateDefaultBundle("JvrLCMN0008", "File|F");
    String MN_Help = ResourceTranslator.translateDefaultBundle("JvrLCMN0009", "Help|H");
    String MN_Help_Topics = ResourceTranslator.translateDefaultBundle("JvrLCMN0010", "Help Topics|H");
    String MN_New = ResourceTranslator.translateDefaultBundle("JvrLCMN0011", "New|N");
    String MN_Refresh = ResourceTranslator.translateDefaultBundle("JvrLCMN0012", "Refresh|R");
    String MN_View = ResourceTranslator.translateDefaultBundle("JvrLCMN0013", "View|V");

    // Menu items that open a dialog
    String MNe_Change = ResourceTranslator.translateDefaultBundle("JvrLCMNe0000", "Change...|C");
    /**
     * The MNe_ group mirrors MN_ with a trailing ellipsis under separate keys, so MNe_Delete
     * (JvrLCMNe0002) and MN_Delete (JvrLCMN0005) can be translated differently.
     */
    String MNe_Copy = ResourceTranslator.translateDefaultBundle("JvrLCMNe0001", "Copy...|C");
    String MNe_Delete = ResourceTranslator.translateDefaultBundle("JvrLCMNe0002", "Delete...|D");
    String MNe_Find = ResourceTranslator.translateDefaultBundle("JvrLCMNe0003", "Find...|F");
    String MNe_Insert = ResourceTranslator.translateDefaultBundle("JvrLCMNe0004", "Insert...|I");
    String MNe_Move = ResourceTranslator.translateDefaultBundle("JvrLCMNe0005", "Move...|M");
    String MNe_New = ResourceTranslator.translateDefaultBundle("JvrLCMNe0006", "New...|N");

    // Labels
    String LB_All_hosts = ResourceTranslator.translateDefaultBundle("JvrLCLB0000", "All hosts");
    String LB_DOWN = ResourceTranslator.translateDefaultBundle("JvrLCLB0001", "Down");
    String LB_DashDash = ResourceTranslator.translateDefaultBundle("JvrLCLB0002", "--");
    String LB_Date = ResourceTranslator.translateDefaultBundle("JvrLCLB0003", "Date");
    String LB_Do_not_change = ResourceTranslator.translateDefaultBundle("JvrLCLB0004", "Do not change");
    String LB_Dont_show_again = ResourceTranslator.translateDefaultBundle("JvrLCLB0005", "Don't show this message again");
    /**
     * Each day has a short and a long label under its own key. The array initialisers further down
     * read these fields by simple name, so these declarations must stay above the arrays, or the
     * compiler rejects the forward reference.
     */
    String LB_Fri = ResourceTranslator.translateDefaultBundle("JvrLCLB0006", "Fri");
    String LB_Friday = ResourceTranslator.translateDefaultBundle("JvrLCLB0007", "Friday");
    String LB_From = ResourceTranslator.translateDefaultBundle("JvrLCLB0008", "From");
    String LB_Mon = ResourceTranslator.translateDefaultBundle("JvrLCLB0009", "Mon");
    String LB_Monday = ResourceTranslator.translateDefaultBundle("JvrLCLB0010", "Monday");
    String LB_Never = ResourceTranslator.translateDefaultBundle("JvrLCLB0011", "Never");
    String LB_No = ResourceTranslator.translateDefaultBundle("JvrLCLB0012", "No");
    String LB_None = ResourceTranslator.translateDefaultBundle("JvrLCLB0013", "None");
    String LB_Note = ResourceTranslator.translateDefaultBundle("JvrLCLB0014", "Note");
    String LB_Number = ResourceTranslator.translateDefaultBundle("JvrLCLB0015", "Number");
    String LB_Results = ResourceTranslator.translateDefaultBundle("JvrLCLB0016", "Results");
    String LB_Sat = ResourceTranslator.translateDefaultBundle("JvrLCLB0017", "Sat");
    String LB_Saturday = ResourceTranslator.translateDefaultBundle("JvrLCLB0018", "Saturday");
    String LB_Sun = ResourceTranslator.translateDefaultBundle("JvrLCLB0019", "Sun");
    String LB_Sunday = ResourceTranslator.translateDefaultBundle("JvrLCLB0020", "Sunday");
    String LB_Thu = ResourceTranslator.translateDefaultBundle("JvrLCLB0021", "Thu");
    String LB_Thursday = ResourceTranslator.translateDefaultBundle("JvrLCLB0022", "Thursday");
    String LB_To = ResourceTranslator.translateDefaultBundle("JvrLCLB0023", "To");
    String LB_Tue = ResourceTranslator.translateDefaultBundle("JvrLCLB0024", "Tue");
    String LB_Tuesday = ResourceTranslator.translateDefaultBundle("JvrLCLB0025", "Tuesday");
    String LB_UP = ResourceTranslator.translateDefaultBundle("JvrLCLB0026", "Up");
    String LB_Unlimited = ResourceTranslator.translateDefaultBundle("JvrLCLB0027", "Unlimited");
    String LB_Wed = ResourceTranslator.translateDefaultBundle("JvrLCLB0028", "Wed");
    String LB_Wednesday = ResourceTranslator.translateDefaultBundle("JvrLCLB0029", "Wednesday");
    String LB_Yes = ResourceTranslator.translateDefaultBundle("JvrLCLB0030", "Yes");
    /**
     * Days, weeks, months and years each have a bare unit label here and a FMT_ pattern below that
     * attaches a number. Hours and seconds have only the bare label, and minutes also has the
     * shortened FMT_min.
     */
    String LB_days = ResourceTranslator.translateDefaultBundle("JvrLCLB0031", "days");
    String LB_hours = ResourceTranslator.translateDefaultBundle("JvrLCLB0032", "hours");
    String LB_minutes = ResourceTranslator.translateDefaultBundle("JvrLCLB0033", "minutes");
    String LB_months = ResourceTranslator.translateDefaultBundle("JvrLCLB0034", "months");
    String LB_seconds = ResourceTranslator.translateDefaultBundle("JvrLCLB0035", "seconds");
    String LB_weeks = ResourceTranslator.translateDefaultBundle("JvrLCLB0036", "weeks");
    String LB_years = ResourceTranslator.translateDefaultBundle("JvrLCLB0037", "years");

    // Labels followed by a colon
    String LBc_From = ResourceTranslator.translateDefaultBundle("JvrLCLBc0000", "From:");
    /**
     * These values already end in a colon. FMT_Label builds the same form from any label:
     * substituting "Name" for {0} in "{0}:" gives "Name:", the default of LBc_Name.
     */
    String LBc_Host_name = ResourceTranslator.translateDefaultBundle("JvrLCLBc0001", "Host name:");
    String LBc_Master_server = ResourceTranslator.translateDefaultBundle("JvrLCLBc0002", "Master server:");
    String LBc_Media_Manager_Host = ResourceTranslator.translateDefaultBundle("JvrLCLBc0003", "Media Manager host:");
    String LBc_Name = ResourceTranslator.translateDefaultBundle("JvrLCLBc0004", "Name:");
    String LBc_Password = ResourceTranslator.translateDefaultBundle("JvrLCLBc0005", "Password:");
    String LBc_Progress = ResourceTranslator.translateDefaultBundle("JvrLCLBc0006", "Progress:");
    String LBc_Time = ResourceTranslator.translateDefaultBundle("JvrLCLBc0007", "Time:");
    String LBc_To = ResourceTranslator.translateDefaultBundle("JvrLCLBc0008", "To:");
    String LBc_User_name = ResourceTranslator.translateDefaultBundle("JvrLCLBc0009", "User name:");

    // Column headers
    String CH_Action = ResourceTranslator.translateDefaultBundle("JvrLCCH0000", "Action");
    String CH_Error = ResourceTranslator.translateDefaultBundle("JvrLCCH0001", "Error");
    String CH_Master_Server = ResourceTranslator.translateDefaultBundle("JvrLCCH0002", "Master Server");

    // Dialog titles
    String DG_App_Title_w_Server_Name = ResourceTranslator.translateDefaultBundle("JvrLCDG0000", "{0} - {1}");
    /**
     * The title pattern takes two arguments: "{0} - {1}" with "A" and "B" substituted gives "A -
     * B".
     */
    String DG_Continue_qmark = ResourceTranslator.translateDefaultBundle("JvrLCDG0001", "Continue?");

    // Formats; {n} marks the arguments
    String FMT_ERR518_No_Local_Ports_Available = ResourceTranslator.translateDefaultBundle("JvrLCFMT0000", "No local ports are available in the range {0} to {1}.");
    /**
     * A translation that moves the colon, for example to "{0} :", changes only this pattern; each
     * LBc_ constant still carries its own colon.
     */
    String FMT_Label = ResourceTranslator.translateDefaultBundle("JvrLCFMT0001", "{0}:");
    String FMT_days = ResourceTranslator.translateDefaultBundle("JvrLCFMT0002", "{0} days");
    /**
     * Joins exactly two items: substituting "Mon" and "Wed" into "{0}, {1}" gives "Mon, Wed". The
     * pattern has no slot for a third item.
     */
    String FMT_list2 = ResourceTranslator.translateDefaultBundle("JvrLCFMT0003", "{0}, {1}");
    /**
     * Only the minutes pattern abbreviates its unit: substituting 5 gives "5 min", while FMT_days
     * with 5 gives "5 days".
     */
    String FMT_min = ResourceTranslator.translateDefaultBundle("JvrLCFMT0004", "{0} min");
    String FMT_months = ResourceTranslator.translateDefaultBundle("JvrLCFMT0005", "{0} months");
    String FMT_weeks = ResourceTranslator.translateDefaultBundle("JvrLCFMT0006", "{0} weeks");
    String FMT_years = ResourceTranslator.translateDefaultBundle("JvrLCFMT0007", "{0} years");

    // Special strings
    String SS_Multiple = ResourceTranslator.translateDefaultBundle("JvrLCSS0000", "<Multiple>");

    // Strings
    String ST_Caution_exclamation = ResourceTranslator.translateDefaultBundle("JvrLCST0000", "Caution!");
    String ST_ConnInt = ResourceTranslator.translateDefaultBundle("JvrLCST0001", "The connection to the server was interrupted.");
    String ST_Connected = ResourceTranslator.translateDefaultBundle("JvrLCST0002", "Connected");
    String ST_Done_period = ResourceTranslator.translateDefaultBundle("JvrLCST0003", "Done.");
    String ST_Finished_exclamation = ResourceTranslator.translateDefaultBundle("JvrLCST0004", "Finished!");
    String ST_Invalid_Input = ResourceTranslator.translateDefaultBundle("JvrLCST0005", "Invalid input");
    /**
     * The key name says Unconnected, but the default text is "Not connected"; it pairs with
     * ST_Connected above.
     */
    String ST_Unconnected = ResourceTranslator.translateDefaultBundle("JvrLCST0006", "Not connected");
    String ST_User_Groups = ResourceTranslator.translateDefaultBundle("JvrLCST0007", "User Groups");
    String ST_Users = ResourceTranslator.translateDefaultBundle("JvrLCST0008", "Users");
    String ST_Warning_exclamation = ResourceTranslator.translateDefaultBundle("JvrLCST0009", "Warning!");
    String ST_expires_immediately = ResourceTranslator.translateDefaultBundle("JvrLCST0010", "expires immediately");
    String ST_infinity = ResourceTranslator.translateDefaultBundle("JvrLCST0011", "infinity");
    String ST_undefined = ResourceTranslator.translateDefaultBundle("JvrLCST0012", "undefined");
    String ST_unused = ResourceTranslator.translateDefaultBundle("JvrLCST0013", "unused");

    // Symbols
    String SYM_add_to_selection = ResourceTranslator.translateDefaultBundle("JvrLCSYM0000", ">>");
    /**
     * The arrows are looked up by key like every other string, so a bundle can replace ">>" and
     * "<<" with other symbols.
     */
    String SYM_remove_from_selection = ResourceTranslator.translateDefaultBundle("JvrLCSYM0001", "<<");

    // Tool tips
    String TT_Change = ResourceTranslator.translateDefaultBundle("JvrLCTT0000", "Change");
    /**
     * Tool tips reuse the menu words without the bar letter or ellipsis: TT_Change is "Change"
     * while MNe_Change is "Change...|C", each under its own key.
     */
    String TT_Copy = ResourceTranslator.translateDefaultBundle("JvrLCTT0001", "Copy");
    String TT_Delete = ResourceTranslator.translateDefaultBundle("JvrLCTT0002", "Delete");
    String TT_Help = ResourceTranslator.translateDefaultBundle("JvrLCTT0003", "Help");
    String TT_Insert = ResourceTranslator.translateDefaultBundle("JvrLCTT0004", "Insert");
    String TT_New = ResourceTranslator.translateDefaultBundle("JvrLCTT0005", "New");
    String TT_Refresh = ResourceTranslator.translateDefaultBundle("JvrLCTT0006", "Refresh");

    /**
     * Day names indexed from Sunday (0) to Saturday (6), as the schedule windows count days from
     * the start of the week.
     */
    String[] DAY_STRINGS = { LB_Sunday, LB_Monday, LB_Tuesday, LB_Wednesday, LB_Thursday,
            LB_Friday, LB_Saturday };
    /** Short day names, in the same order as DAY_STRINGS. */
    String[] SHORT_DAY_STRINGS = { LB_Sun, LB_Mon, LB_Tue, LB_Wed, LB_Thu, LB_Fri, LB_Sat };

    // Image paths (classpath resources) and their URLs
    String GF_IconAdministration = ResourceTranslator.translateDefaultBundle("JvrLCGF0000", "vrts/images/admin_16.gif");
    /**
     * Image paths are looked up by key as well, so a bundle can point an image constant at a
     * different resource. The defaults have no leading slash; ImageLoader.getImage strips one if
     * present before ClassLoader.getResource, so a translated path resolves the same way there
     * with or without it.
     */
    String GF_IconCLIENT = ResourceTranslator.translateDefaultBundle("JvrLCGF0001", "vrts/images/client_16.gif");
    String GF_Media_Mgmt_Vol_Groups = ResourceTranslator.translateDefaultBundle("JvrLCGF0002", "vrts/images/volgroups.gif");
    String GF_Media_Mgmt_Vol_Pools = ResourceTranslator.translateDefaultBundle("JvrLCGF0003", "vrts/images/volpools.gif");
    String GF_MoMLoad = ResourceTranslator.translateDefaultBundle("JvrLCGF0004", "vrts/images/loading.gif");
    /**
     * NBEFrame.getBannerPath returns this path, and init hands it to addMenuBar.
     * GF_IconAdministration above is the window icon that init loads through Util.getURL and
     * Util.getImage when the supplier is not a WindowIconProvider.
     */
    String GF_banner = ResourceTranslator.translateDefaultBundle("JvrLCGF0005", "vrts/images/banner.gif");
    String GF_find = ResourceTranslator.translateDefaultBundle("JvrLCGF0006", "vrts/images/find.gif");
    String GF_infobubble = ResourceTranslator.translateDefaultBundle("JvrLCGF0007", "vrts/images/infobubble.gif");
    String GF_refreshs = ResourceTranslator.translateDefaultBundle("JvrLCGF0008", "vrts/images/refreshs.gif");
    String GF_view_SPC = ResourceTranslator.translateDefaultBundle("JvrLCGF0009", "vrts/images/viewspc.gif");
    String GF_warning = ResourceTranslator.translateDefaultBundle("JvrLCGF0010", "vrts/images/warning.gif");

    /**
     * URL constants with their own JvrLCURL keys have no matching path field, because the path is
     * translated and converted in one step. Util.getURL runs during interface initialisation, so
     * an exception it throws there surfaces as ExceptionInInitializerError, and any later use of
     * this interface then fails with NoClassDefFoundError.
     */
    URL URL_GF_IconAMTR = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0000",
            "vrts/images/amtr_16.gif"));
    URL URL_GF_IconBPMGMT = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0001",
            "vrts/images/bpmgmt_16.gif"));
    /**
     * This URL reuses GF_IconCLIENT instead of a key of its own, so it always follows the path
     * that key translated to. The same holds for the four URLs built below from GF_infobubble,
     * GF_refreshs, GF_view_SPC and GF_warning.
     */
    URL URL_GF_IconCLIENT = Util.getURL(GF_IconCLIENT);
    URL URL_GF_IconDEVICES = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0002",
            "vrts/images/devices_16.gif"));
    URL URL_GF_IconDMTR = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0003",
            "vrts/images/dmtr_16.gif"));
    URL URL_GF_IconMEDIA = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0004",
            "vrts/images/media_16.gif"));
    URL URL_GF_IconREPORTS = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0005",
            "vrts/images/reports_16.gif"));
    URL URL_GF_IconSUMGMT = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0006",
            "vrts/images/sumgmt_16.gif"));
    URL URL_GF_IconVAULT = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0007",
            "vrts/images/vault_16.gif"));
    URL URL_GF_OPEN_CAL = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0008",
            "vrts/images/calendar.gif"));
    URL URL_GF_downArrow = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0009",
            "vrts/images/downarrow.gif"));
    URL URL_GF_info = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0010",
            "vrts/images/info.gif"));
    URL URL_GF_infobubble = Util.getURL(GF_infobubble);
    URL URL_GF_refreshs = Util.getURL(GF_refreshs);
    URL URL_GF_upArrow = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0011",
            "vrts/images/uparrow.gif"));
    URL URL_GF_view_SPC = Util.getURL(GF_view_SPC);
    URL URL_GF_warning = Util.getURL(GF_warning);
    /**
     * The plural URL_GF_warnings has its own key and its own file, warnings.gif, separate from
     * URL_GF_warning just above, which is built from GF_warning.
     */
    URL URL_GF_warnings = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0012",
            "vrts/images/warnings.gif"));
    /**
     * These two Gl_ entries name _32 files, unlike the _16 file names of the GF_Icon entries
     * above.
     */
    URL URL_Gl_IconCATALOGBACKUP = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0013",
            "vrts/images/catalogbackup_32.gif"));
    URL URL_Gl_IconCONFIGURE = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0014",
            "vrts/images/configure_32.gif"));
    URL URL_Group_Node = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0015",
            "vrts/images/usergroup.gif"));
    URL URL_Gs_AdjustTZ = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0016",
            "vrts/images/adjusttz.gif"));
    URL URL_Gs_ChangeHost = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0017",
            "vrts/images/changehost.gif"));
    URL URL_Gs_Help = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0018",
            "vrts/images/help.gif"));
    URL URL_Gs_TroubleshooterMenuIcon = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0019",
            "vrts/images/troubleshooter.gif"));
    /**
     * Holds the last URL key, JvrLCURL0020. The URL keys follow declaration order from
     * JvrLCURL0000, skipping the five URLs built from GF_ paths, so 0021 is the next free index.
     */
    URL URL_User_Node = Util.getURL(ResourceTranslator.translateDefaultBundle("JvrLCURL0020",
            "vrts/images/user.gif"));
}
