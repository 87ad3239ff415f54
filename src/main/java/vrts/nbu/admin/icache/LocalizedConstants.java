/*
 * Holds the text, message patterns and image paths for the media and device administration
 * screens, all as constants. Each string constant is built by calling
 * ResourceTranslator.translateDefaultBundle with a resource key and the English text written
 * beside it. Every one of those calls runs once, in textual order, when the interface is first
 * initialized. The image-path strings are then handed to Util.getURL to fill the URL fields at the
 * bottom, which is why those fields must stay below the paths they read. If any initializer
 * throws, the interface is left unusable, and every later access to these fields fails with
 * NoClassDefFoundError.
 */
package vrts.nbu.admin.icache;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Interface fields are implicitly public, static and final, so the two-word modifiers on the URL
 * fields below still yield final fields. By extending the common LocalizedConstants, implementors
 * can name its members unqualified. A field declared here with the same name as a parent field
 * hides the parent's field for code that reaches it through this interface.
 */
public interface LocalizedConstants
    extends vrts.nbu.admin.common.LocalizedConstants
{
  /**
   * None of these initializers is a compile-time constant, because each calls a method, so nothing
   * is inlined into callers. Reading any field here triggers the whole interface's initialization.
   * ST_PEND and ST_DOWN hold the bare words, while FMT_PEND_robottypeArg and FMT_DOWN_robottypeArg
   * further down add a suffix pattern.
   */
  public static final String ST_PEND = ResourceTranslator.
                                       translateDefaultBundle(
      "JnBicaST0000", "PEND");
  public static final String ST_DOWN = ResourceTranslator.
                                       translateDefaultBundle(
      "JnBicaST0001", "DOWN");
  public static final String ST_AVR = ResourceTranslator.
                                      translateDefaultBundle(
      "JnBicaST0002", "AVR");
  public static final String ST_OPR = ResourceTranslator.
                                      translateDefaultBundle(
      "JnBicaST0003", "OPR");
  /**
   * Mixed case, unlike the upper-case status words above; the default text is used exactly as
   * written.
   */
  public static final String ST_Write = ResourceTranslator.
                                        translateDefaultBundle(
      "JnBicaST0004", "Write");
  /**
   * The library status strings in this group are complete sentences needing no argument; only the
   * unknown-status entry below expects a value after it.
   */
  public static final String ST_Library_status_eject_in_progress =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0006",
                             "Library status: eject in progress");
  public static final String ST_Library_status_eject_is_pending =
      ResourceTranslator.translateDefaultBundle("JnBicaST0007",
          "Library status: eject is pending");
  public static final String ST_Library_status_enter_in_progress =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0008",
                             "Library status: enter in progress");
  public static final String ST_Library_status_enter_is_pending =
      ResourceTranslator.translateDefaultBundle("JnBicaST0009",
          "Library status: enter is pending");
  /**
   * Ends in "= " rather than a placeholder, so any value is concatenated onto the end; appending 5
   * gives "Library status: unknown status = 5".
   */
  public static final String ST_Library_status_unknown_status =
      ResourceTranslator.translateDefaultBundle("JnBicaST0010",
          "Library status: unknown status = ");
  /**
   * Long and short names for the two access-port spellings. The short forms CAP and MAP suit the
   * leading {0} slot of the FMT_Access_Port patterns, e.g. "MAP 2 is unavailable".
   */
  public static final String ST_Cartridge_Access_Port =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0011", "Cartridge Access Port");
  public static final String ST_Media_Access_Port =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0012", "Media Access Port");
  public static final String ST_CAP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0013", "CAP");
  public static final String ST_MAP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0014", "MAP");
  /**
   * The "\n\n" leaves a blank line between the two sentences when the text is shown in a
   * multi-line component.
   */
  public static final String ST_Selected_volumes_are_not =
      ResourceTranslator.translateDefaultBundle("JnBicaST0015",
      "Selected volumes are not from the same robot.\n\nEject volumes from one robot at a time.");
  public static final String ST_Eject_successful =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0016", "Eject successful");
  /**
   * These four location phrases are alternatives for where a volume currently sits, each a
   * separate key so translators can word them independently.
   */
  public static final String ST_In_robotic_library =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0017", "In robotic library");
  public static final String ST_In_media_drive =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0018", "In media drive");
  public static final String ST_In_transit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0019", "In transit");
  public static final String ST_Volume_not_in_library =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0020", "Volume not in library");
  public static final String ST_Media_eject_in_progress =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0021", "Media eject in progress");
  /**
   * Lower-case and ending in "= ", so it reads as a tail appended after other text and followed by
   * a value.
   */
  public static final String ST_Media_status =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0022", "media status = ");
  public static final String ST_Cancel_media_eject =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0023", "Cancel Media Eject?");
  public static final String ST_Robot_busy =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0024", "Robot busy");
  public static final String ST_Robot_hardware_error =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0025", "Robot hardware error");
  /**
   * Separate key and wording ("Invalid media id") from ERRORMSG_INVALID_MEDIA_ID ("Invalid media
   * ID."), so editing one leaves the other unchanged.
   */
  public static final String ST_ERRORMSG_EC_INVALID_MEDIA_ID =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0026", "Invalid media id");
  /**
   * Another prefix string ending in "= " for a status value concatenated after it.
   */
  public static final String ST_Media_Manager_status =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0027", "Media Manager status = ");
  public static final String ST_Success =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0028", "Success");
  public static final String ST_Remove_media =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0029", "Remove media");
  /**
   * Parentheses carry no special meaning in MessageFormat, so "MAP(s)" prints literally even if
   * this string is ever formatted.
   */
  public static final String ST_Load_media_in_MAP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0030", "Load media in MAP(s)");
  public static final String ST_Scanning_for_media =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0031", "Scanning for media");
  public static final String ST_Inject_successful =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0032", "Inject successful");
  public static final String ST_Eject_aborted =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0033", "Eject aborted");
  public static final String ST_Inject_aborted =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0034", "Inject aborted");
  public static final String ST_Media_not_in_slot =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0035", "Media not in slot");
  /**
   * The shown text is "No empty slots"; go by that text, not the field name, when choosing where
   * to display it.
   */
  public static final String ST_No_empty_mailslots =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0036", "No empty slots");
  /**
   * Two eject and inject slot messages whose long literals are split only across source lines, not
   * inside the string.
   */
  public static final String ST_The_slot_number_specified =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0037",
                             "The slot number specified for eject was empty");
  public static final String ST_There_are_no_empty_slots =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0038",
                             "There are no empty slots available for inject");
  public static final String ST_Robot_does_not_have_a_media_access_port =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0039",
                             "Robot does not have a media access port");
  public static final String ST_Media_access_port_already_contains_media =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0040",
                             "Media access port already contains media");
  public static final String ST_Could_not_initialize_eject =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0041", "Could not initialize eject");
  public static final String ST_Volume_home =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0042", "Volume home");
  public static final String ST_Robot_open_failure =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0043", "Robot open failure");
  /**
   * Same "= " ending as the library status prefix, for an appended state value.
   */
  public static final String ST_Library_state_unknown_state =
      ResourceTranslator.translateDefaultBundle("JnBicaST0044",
          "Library state: unknown state = ");
  /**
   * Lower-case single words, suitable for dropping into the middle of a sentence;
   * FMT_Error_Too_many_non_disk_SUs has a verb slot at {0}.
   */
  public static final String ST_add =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0045", "add");
  public static final String ST_update =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0046", "update");
  public static final String ST_Volume_in_use =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0047", "Volume in use");
  public static final String ST_Catalog =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0048", "Catalog");
  public static final String ST_Storage_Migrator =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0049", "Storage Migrator");
  public static final String ST_Storage_Device_Missing =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0050",
      "Current storage device is no longer available.  If you would like to keep the storage unit, please cancel out of the next dialog.  Otherwise, choose a valid storage device and click OK");
  /**
   * Hyphenated upper-case word, kept as one token.
   */
  public static final String ST_NO_SCAN =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0051", "NO-SCAN");
  public static final String ST_Operation_complete =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0052", "Operation complete.");
  /**
   * From here to ST_List, the constants are short action and access names, each with its own key
   * so each can be translated alone.
   */
  public static final String ST_Expire =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0053", "Expire");
  public static final String ST_Deassign =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0054", "Deassign");
  public static final String ST_UpdateDatabase =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0055", "Update Database");
  public static final String ST_Read_Config =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0056", "Read Configuration");
  public static final String ST_Set_Config =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0057", "Set Configuration");
  public static final String ST_Admin_Access =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0058", "Administrative Access");
  public static final String ST_DB_Agent =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0059", "Act as Database Agent");
  public static final String ST_List =
      ResourceTranslator.
      translateDefaultBundle("JnBicaST0060", "List");
  /**
   * The FMT_ constants are patterns with numbered {n} slots. Formatting this one with argument "X"
   * gives "PEND-X". The same layout applies to FMT_DOWN_robottypeArg.
   */
  public static final String FMT_PEND_robottypeArg =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT000",
          "PEND-{0}");
  public static final String FMT_DOWN_robottypeArg =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT001",
          "DOWN-{0}");
  /**
   * The {0} slot sits at the end, so whatever exception text is supplied follows the colon.
   */
  public static final String FMT_EXCEPTION_IN_NBCONF_MSG =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT002",
                             "An exception occurred while retrieving NetBackup configuration data: {0}");
  /**
   * The key sequence jumps from FMT003 to FMT005; the keys are only lookup names, and no code here
   * depends on them being consecutive.
   */
  public static final String FMT_Unable_to_retrieve_data_errorcodeArg =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT003", "Unable to retrieve data ({0})");
  public static final String FMT_Error_errorcodeArg =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT005", "Error: {0}");
  public static final String FMT_Error_Invalid_SU_type =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT006",
          "Error in storage unit database: {0} has an invalid storage unit type");
  /**
   * Two slots: {0} takes the port word and {1} the port identifier. Argument order matters,
   * because swapping them would print the identifier first.
   */
  public static final String FMT_Access_Port_is_unavailable =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT007", "{0} {1} is unavailable");
  public static final String FMT_Access_Port_is_offline_and_unavailable =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT008",
                             "{0} {1} is offline and unavailable");
  /**
   * The "s" is glued directly to {0}, so the argument must be a singular noun; "CAP" yields "There
   * are no available CAPs."
   */
  public static final String FMT_There_are_no_available_Access_Ports =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT009",
                             "There are no available {0}s.");
  /**
   * {0,number} formats with the locale's number style, so 1234 becomes "1,234" under an English
   * locale instead of the raw digits.
   */
  public static final String FMT_Number_group_members =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT010",
          "Number of group members: {0,number}");
  /**
   * {0} appears twice; one argument fills both places, so a host value given once shows in both
   * sentences.
   */
  public static final String FMT_The_version_of_the_selected_host =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT011",
                             "The version of the selected host ({0}) does not support remote Drive Cleaning through the NetBackup-Java GUI.  You must use an interface included in the software installed on {0} in order to clean drives attached to media servers in that environment.");
  public static final String FMT_Media_error =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT012", "Media {0}: {1}");
  public static final String FMT_Access_Port_is_in_inject_mode =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT013", "{0} {1} is in inject mode");
  /**
   * {0} is used twice and {1,number} once. Arguments ("srv", 8) produce "...on server srv has
   * reached the maximum number of drives allowed by srv. (The maximum number of drives is 8.)".
   */
  public static final String FMT_No_new_non_disk_SUs_allowed =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT014",
      "Additional removable media storage units are not allowed.\n\nThe sum of the maximum concurrent drives value for all removable media storage units on server {0} has reached the maximum number of drives allowed by {0}.  (The maximum number of drives is {1,number}.)\n\nTo create a new removable media storage unit, you must first delete an existing one, or reduce the value of the maximum concurrent drives property of an existing storage unit");
  /**
   * Single numeric slot; with 3 it reads "...limited to 3 per server."
   */
  public static final String FMT_No_new_robotic_SUs_allowed =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT015",
          "Additional robotic storage units are not allowed.  The number of robotic storage units is limited to {0,number} per server.");
  /**
   * Underscores replace spaces in the default text, so a name "su1" becomes "Copy_of_su1".
   */
  public static final String FMT_Copy_Of_Storage_Unit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaFMT016", "Copy_of_{0}");
  /**
   * Five slots in a fixed order: {0} an action word, {1} a server, {2} a master server, {3,number}
   * the current sum, {4,number} the maximum. For example, ("add","s1","m1",12,10) reads "Unable to
   * add the storage unit ... is 12. (The maximum number of drives allowed is 10.)".
   */
  public static final String FMT_Error_Too_many_non_disk_SUs =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT017",
      "Unable to {0} the storage unit.  The total number of concurrent drives on server {1} can not exceed the maximum number of drives allowed by master server {2}.\n\nThe sum of the maximum concurrent drives value for all storage units on server {1} is {3,number}.  (The maximum number of drives allowed is {4,number}.)\n\nRecommendations:  To add a new removable media storage unit for server {1}, you must first do one of the following:\n\n1.  Reduce the value of the maximum concurrent drive property for this or another storage unit.\n2.  Delete an existing removable media storage unit.");
  /**
   * Like the next three patterns, this uses one {0} more than once, so a single host argument
   * fills every occurrence.
   */
  public static final String FMT_The_version_of_NetBackup =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT018",
          "The version of NetBackup on {0} is not compatible with the Global Device Database Host and therefore cannot be administered. Upgrade {0} to the latest version of NetBackup.");
  public static final String FMT_There_are_no_devices_defined =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT019",
          "There are no devices defined on {0}. Only hosts with devices will be added to the Global Device Database. Configure devices using the Configure Storage Devices Assistant or by selecting Add New Robot or Add New Drive from the menu.");
  public static final String FMT_The_Global_Device_Database_for =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT020",
          "The Global Device Database for {0} does not match the current Global Device Database host for this configuration. All hosts in this configuration must share the same Global Device Database. Would you like to update the Global Device Database host for {0}?");
  public static final String FMT_Warning_Failure_to_update =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT021",
          "Warning.  Failure to update the Global Device Database host on {0} will lead to configuration errors.");
  /**
   * Two distinct slots: {0} is the server being queried and {1} the host named in the access
   * advice; {0} is repeated.
   */
  public static final String FMT_Unable_to_Retrieve_Robot_Types =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT022",
          "Unable to retrieve valid robot type information from server {0}.\n\nCheck to make sure that {0} is up.  Then check that the Media Manager volume daemon (vmd) is running and that it is properly configured to allow access from {1}.");
  /**
   * In MessageFormat a lone apostrophe starts a quoted section, so the doubled '' is needed to
   * print one apostrophe, giving "Retrieving host1's global database hostname..." for "host1".
   */
  public static final String FMT_Retrieving_GDB_hostname =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT023",
          "Retrieving {0}''s global database hostname...");
  /**
   * The type and the field name are on separate lines; the declaration is still a single String
   * constant with one {0} slot.
   */
  public static final String
      FMT_Unable_to_Retrieve_Robot_Types_MasterServer =
      ResourceTranslator.translateDefaultBundle("JnBicaFMT024",
      "Unable to retrieve valid robot type information from server {0}.\n\nCheck to make sure that the Media Manager volume daemon (vmd) is running on the server.");
  /**
   * Image resource path, not display text. It passes through the same keyed lookup, so the value
   * used is whatever that lookup returns for the key.
   */
  public static final String GF_volume =
      ResourceTranslator.translateDefaultBundle("JnBicaGF1000",
          "vrts/nbu/images/tapes.gif");
  /**
   * The six Gs_ storage-unit icon paths feed the URL_Gs_ fields at the bottom. Changing a path
   * here changes the URL built from it.
   */
  public static final String Gs_MM_stunit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1001",
                             "vrts/nbu/images/mediastunit_16.gif");
  public static final String Gs_disk_stunit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1002",
                             "vrts/nbu/images/diskstunit_16.gif");
  public static final String Gs_Stunit_Group =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1003",
                             "vrts/nbu/images/stunitgrp-nodes_16.gif");
  public static final String Gs_NDMP_Stunit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1004",
                             "vrts/nbu/images/ndmpstunit_16.gif");
  public static final String Gs_Fastrax_stunit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1005",
                             "vrts/nbu/images/fastraxstunit_16.gif");
  public static final String Gs_DSSU_stunit =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF1006",
                             "vrts/nbu/images/diskstage-stunit_16.gif");
  /**
   * Icon paths for the three user types; each is turned into a URL_User_Type_ field below. The
   * keys are not in numeric order, and that order has no effect.
   */
  public static final String GF_User_Type_User =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF0007",
                             "vrts/nbu/images/Generic_16.gif");
  public static final String GF_User_Type_AZ =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF0002",
                             "vrts/nbu/images/AzGroups_16.gif");
  public static final String GF_User_Type_OS =
      ResourceTranslator.
      translateDefaultBundle("JnBicaGF0009",
                             "vrts/nbu/images/OSGroups_16.gif");
  /**
   * The ERRORMSG_ block holds complete sentences with no placeholders, so they are shown as
   * returned, with no formatting step.
   */
  public static final String ERRORMSG_DEFAULT =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0001", "Miscellaneous failure.");
  public static final String ERRORMSG_INVALID_INPUT =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0029", "Invalid input.");
  public static final String ERRORMSG_MISSING_MEDIA_MANAGER =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0049", "The Media Manager is not specified.");
  public static final String ERRORMSG_BLANK_HOSTNAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0005", "No host specified.");
  public static final String ERRORMSG_INVALID_HOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0051", "Host is invalid.");
  public static final String ERRORMSG_SERVER_DOWN =
      ResourceTranslator.translateDefaultBundle("JnBicaER0004",
          "Unable to connect to server; server may be down.");
  public static final String ERRORMSG_NO_HOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0003", "Host is unknown.");
  public static final String ERRORMSG_INVALID_NVOLUMES =
      ResourceTranslator.translateDefaultBundle("JnBicaER0015",
          "You have specified an invalid number of volumes.");
  public static final String ERRORMSG_INVALID_MEDIA_ID =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0008", "Invalid media ID.");
  public static final String ERRORMSG_INVALID_MEDIA_ID_STYLE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0010", "Media ID style is not specified.");
  public static final String ERRORMSG_INVALID_MEDIA_ID_PREFIX =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0040", "Media ID prefix is invalid.");
  public static final String ERRORMSG_INCOMPLETE_REFRESH =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0017", "Unable to retrieve complete data.");
  public static final String ERRORMSG_INVALID_BARCODE_RULE_TAG =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0046", "Invalid barcode rule tag.");
  /**
   * The limit of 6 exists only in this text; nothing here enforces it, so a change to a real
   * length check must be mirrored here by hand.
   */
  public static final String ERRORMSG_INVALID_MEDIA_ID_LENGTH =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0009", "Media IDs cannot be more than 6 chars.");
  public static final String ERRORMSG_INVALID_VOLUME_POOLNUMBER =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0035", "Volume pool number is invalid.");
  public static final String ERRORMSG_INVALID_ROBOTNUMBER =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0036", "Robot number is invalid.");
  public static final String ERRORMSG_INVALID_ROBOTHOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0037", "Robot host is invalid.");
  public static final String ERRORMSG_INVALID_ROBOTVMHOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0027", "Invalid volume database host name.");
  public static final String ERRORMSG_MISSING_MEDIATYPE =
      ResourceTranslator.translateDefaultBundle("JnBicaER0038",
          "Media type is not specified.");
  public static final String ERRORMSG_INVALID_VOLUME_POOLNAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0012", "Volume pool name is invalid.");
  public static final String ERRORMSG_INVALID_VOLUME_GROUP =
      ResourceTranslator.translateDefaultBundle("JnBicaER0013",
          "Volume group name is invalid.");
  public static final String ERRORMSG_INVALID_HOSTNAME =
      ResourceTranslator.translateDefaultBundle("JnBicaER0016",
          "Host name is invalid.");
  /**
   * As with the media ID message, the 25-character figure is just part of the wording.
   */
  public static final String ERRORMSG_INVALID_VOLUME_DESCRIPTION_LENGTH =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0042", "Media descriptions cannot be longer than 25 ASCII characters.");
  /**
   * Ends with ": " so a list of host names can be concatenated after it.
   */
  public static final String ERRORMSG_DEVICEHOST_INFO_INCOMPLETE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0011", "Unable to retrieve complete information for the device host(s): ");
  public static final String ERRORMSG_VOLUME_DATA_INCOMPLETE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0045", "Unable to retrieve complete volume information.");
  public static final String ERRORMSG_VMD_DAEMON_DOWN =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0047", "Cannot connect to vmd (70).");
  public static final String ERRORMSG_LTID_DAEMON_DOWN =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0048",
      "Media Manager device daemon (ltid) is not active (7).");
  public static final String ERRORMSG_INVALID_ROBOT =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0034", "Robot is invalid.");
  /**
   * The two literals are folded into one string at compile time, so the lookup gets a single
   * default; the trailing space before the closing quote keeps the sentences apart.
   */
  public static final String ERRORMSG_INVALID_EXPIRATION_DATE =
      ResourceTranslator.translateDefaultBundle("JnBicaER0014",
      "Expiration date is invalid or incomplete. " +
      "Expected format is: mm/dd/yyyy hh:mm:ss");
  public static final String ERRORMSG_INVALID_DRIVETYPE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0018", "Drive type is invalid.");
  public static final String ERRORMSG_MISSING_DRIVETYPE =
      ResourceTranslator.translateDefaultBundle("JnBicaER0019",
          "The drive type is not specified.");
  public static final String ERRORMSG_MISSING_DEVICE_HOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0020", "The device host is not specified.");
  public static final String ERRORMSG_MISSING_DRIVE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0050", "Drive is not specified.");
  public static final String ERRORMSG_MISSING_VH_DRIVE_NAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0022", "Volume header device is not specified.");
  public static final String ERRORMSG_INVALID_VH_DRIVE_NAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0023", "Volume header device is invalid.");
  public static final String ERRORMSG_MISSING_ROBOT =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0039", "Robot is not specified.");
  public static final String ERRORMSG_MISSING_ROBOT_DRIVE_NUMBER =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0041", "Robot drive number is not specified.");
  public static final String ERRORMSG_INVALID_ROBOTTYPE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0025", "Robot type is invalid.");
  public static final String ERRORMSG_MISSING_ROBOTTYPE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0026", "Robot type is not specified.");
  public static final String ERRORMSG_MISSING_VOL_DBHOST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0028", "Volume database host is not specified.");
  public static final String ERRORMSG_MISSING_SCSI_PORT =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0030", "SCSI port number is not specified.");
  public static final String ERRORMSG_MISSING_SCSI_BUS =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0031", "SCSI bus number is not specified.");
  public static final String ERRORMSG_MISSING_SCSI_TARGET =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0033", "SCSI target number is not specified.");
  public static final String ERRORMSG_MISSING_SCSI_LUN =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0032", "SCSI lun number is not specified.");
  public static final String ERRORMSG_MISSING_VOLUME_GROUP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0024", "Volume group is not specified.");
  /**
   * The 30-character figure appears only in this message.
   */
  public static final String ERRORMSG_INVALID_VOLUME_POOL_DESCRIPTION_LENGTH =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0043", "Volume pool descriptions can be no longer than 30 ASCII characters.");
  public static final String ERRORMSG_MISSING_ACS_OPTIONS =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0052", "The ACS drive ID values are not specified.");
  public static final String ERRORMSG_CONFIGURATION_FAILED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0053", "The configuration operation failed.");
  /**
   * A recovery hint for an out-of-memory failure while adding volumes; the text itself asks the
   * user to retry with fewer volumes.
   */
  public static final String ERRORMSG_OUT_OF_MEMORY_ERROR_ADDING_VOLUMES =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0054",
                             "An out of memory error occurred while trying to add the volumes.  If you are adding multiple volumes, please specify a smaller number and try the operation again.");

  public static final String ERRORMSG_INVALID_DRIVE_NAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0055", "The drive name is invalid.");
  public static final String ERRORMSG_INVALID_FIRST_MEDIA_ID =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0056", "Invalid first media ID for the specified media ID naming style.");

  /**
   * A warning rather than an error, although it shares the ERRORMSG_ prefix.
   */
  public static final String ERRORMSG_DRIVE_NAME_CHANGE_WARNING =
      ResourceTranslator.translateDefaultBundle("JnBicaER0057",
      "Warning.  Before changing the drive name, make sure that the new name is not used by any other drive on all of the hosts sharing this shared drive.");
  public static final String ERRORMSG_INVALID_DRIVE_ROBOT_TYPE_COMBINATION =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0058", "Invalid drive and robot type combination.");
  public static final String ERRORMSG_CANNOT_CHANGE_ROBOTIC_DRIVE_LOCATION =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0059", "Robotic drive's location cannot be changed.");
  public static final String ERRORMSG_CANNOT_CHANGE_DRIVE_LOCATION =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0060", "Drive's location cannot be changed.");
  public static final String ERRORMSG_DEVICE_DISCOVERY_FAILED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0061", "Unable to retrieve device information.");
  public static final String ERRORMSG_UNABLE_CREATE_STUNITS =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0062", "Unable to create storage units.");
  public static final String ERRORMSG_CHANGES_FAILED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0063", "Changes failed.");
  /**
   * Paragraphs are separated by "\n\n"; the trailing space before one break has no visible effect
   * in most displays.
   */
  public static final String ERRORMSG_CANNOT_MOVE_FULLYSERIALIZED_DRIVES =
      ResourceTranslator.translateDefaultBundle("JnBicaER0064",
      "Warning.  This move will misconfigure the drive.\n\nBoth the robot and the drive are serialized, which means that the robot can provide the location and serial numbers of the drives located within the robot, and the drive can provide its serial number.  With this knowledge auto-discovery is able to accurately match the drive to the robotic library at the correct location. \n\nMoving the drive to another location would result in a misconfiguration.");
  public static final String ERRORMSG_SPECIFY_ROBOTTYPE_FIRST =
      ResourceTranslator.translateDefaultBundle("JnBicaER0065",
      "Please specify the destination robot's type first.  Select the robot where you intend to drag the drive and click the Properties button.   After you specify the robot's type, you may then drag drives to the robot.");
  public static final String ERRORMSG_SPECIFY_DRIVETYPE_FIRST =
      ResourceTranslator.translateDefaultBundle("JnBicaER0066",
      "Please specify the drive's type first.  Select the drive and click the Properties button to change or set the drive type.");
  /**
   * The concatenation is folded into one compile-time literal, so the resource key maps to the
   * full text. The spaces at the ends of the pieces keep the words separated.
   */
  public static final String ERRORMSG_ROBDRIVES_WITH_DISABLED_ROBOT =
      ResourceTranslator.translateDefaultBundle("JnBicaER0068",
      "Warning.  There are drives configured and enabled in a robot which is "
      + "disabled.  NetBackup will not make use of a robotic drive if the " +
      "robot is disabled; therefore, if you want the robotic drive(s) to be " +
      "used, you must also enable the robot.\n\nDo you wish to continue and " +
      "save the configuration as it is?");
  /**
   * Built the same way, with "\n\n" placing the closing question in its own paragraph.
   */
  public static final String ERRORMSG_NO_ENABLED_DRIVES =
      ResourceTranslator.translateDefaultBundle("JnBicaER0069",
      "Warning.  There are no enabled drives.  NetBackup will not make use " +
      "of a disabled drive.  Devices may be enabled by clicking the " +
      "adjacent checkbox.\n\nDo you wish to continue and save the " +
      "configuration as it is?");
  /**
   * The closing question from the two preceding warnings, available on its own.
   */
  public static final String ERRORMSG_WISH_TO_CONTINUE_WITH_CONFIG_SAVE =
      ResourceTranslator.translateDefaultBundle("JnBicaER0070",
      "Do you wish to continue and save the configuration as it is?");
  public static final String ERRORMSG_NO_VOLUME_POOL_SELECTED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0071", "Please select a volume pool.");
  public static final String ERRORMSG_CANNOT_MOVE_VOLUME_GROUP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0072", "Cannot move volume group.");
  public static final String ERRORMSG_MISSING_DENSITYTYPE =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0073", "Density type is missing.");
  public static final String ERRORMSG_INVALID_PATH =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0074", "Path is invalid.");
  /**
   * A single long literal with no slots; the paragraph break comes from "\n\n".
   */
  public static final String ERRORMSG_DC_NO_DEVICES_DISCOVERED =
      ResourceTranslator.translateDefaultBundle("JnBicaER0075",
          "The wizard could not detect any removable media devices attached to the hosts you selected to scan.\n\nHave you verified that the devices are attached and that all configuration steps specified by the device vendor and operating system vendor have been performed?  For example, set SCSI ID on device; set device dip switches, if appropriate; enter an st.conf entry, if Unix host.  Note: Auto-discovery is not supported on all device types.  If you have one of these types of devices the wizard will be unable to auto-configure it.  See the help page for more information.");
  /**
   * The three concatenated pieces each end in spaces so that the joined sentences read correctly.
   */
  public static final String ERRORMSG_CANNOT_DISABLE_MHDRIVES =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0076", "Shared drives cannot be enabled or disabled.  " +
                             "Use the Configure Shared Drive wizard to modify the " +
                             "configuration settings for a shared drive.");
  /**
   * The "+" appears at the start of each continuation line here; the result is still one folded
   * literal.
   */
  public static final String ERRORMSG_CANNOT_CHANGE_MHDRIVES =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0077",
                             "The configuration settings discovered "
                             + "for shared drives cannot be modified.  "
                             + "Use the Configure Shared Drive wizard "
                             + "to modify the configuration settings for a shared drive.");
  public static final String ERRORMSG_CANNOT_DISABLE_REMOTE_CONTROLLED_ROBOTS =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0078",
                             "Robots controlled remotely by another host cannot be disabled.");
  public static final String ERRORMSG_BLANK_PARTNER_ID =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0080", "No partner ID specified.");
  /**
   * Ends with a colon so the specific error lines can follow it.
   */
  public static final String ERRORMSG_TPFORMAT_WARNING =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0081", "Please note the following tpformat errors:");
  public static final String ERRORMSG_MEDIA_ID_PREFIX_NOT_SELECTED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0082", "No media ID prefix selected");
  public static final String ERRORMSG_PREFIX_ALREADY_IN_LIST =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0083",
                             "The specified media ID prefix is already in the list.");
  public static final String ERRORMSG_INVALID_IBM_DEVICE_NAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0084", "The IBM device name is invalid.");
  public static final String ERRORMSG_INVALID_DAS_DRIVE_NAME =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0085",
                             "The DAS drive name is invalid.");
  public static final String ERRORMSG_NO_DEVICES_ARE_DEFINED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0086",
                             "No devices are currently defined on the host.");
  /**
   * Describes a partial failure: some devices may have been added and others not, and the text
   * names the conflict kinds.
   */
  public static final String ERRORMSG_DEV_SYNC_FAILED =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0087",
                             "The synchronize operation was not able to add all devices to the Global Device Database because of a device conflict.  These conflicts include duplicate robot numbers and duplicate drive names.");
  public static final String ERRORMSG_CANNOT_CHANGE_MEDIA_SERVER =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0088",
                             "Changing the Media Server is not allowed");
  /**
   * Ends with " - " so detail text is concatenated directly after the dash.
   */
  public static final String ERROR_WITH_SCHEDULE = ResourceTranslator.
      translateDefaultBundle("JnBstoER0089", "Error with Schedule - ");
  /**
   * The string literal starts on the line after the key; it is still the second argument.
   */
  public static final String ERRORMSG_UNSUPPORTED_NDMP =
      ResourceTranslator.
      translateDefaultBundle("JnBicaER0090", 
          "NetBackup does not support this robotic library as an NDMP device.");

  /**
   * The LBc_ labels end in a colon, for use beside an input field; the LB_ labels below have none.
   */
  public static final String LBc_Drive_path = ResourceTranslator.
     translateDefaultBundle ("JnBicaL.0001", "Drive path:");
  public static final String LBc_Multihosted = ResourceTranslator.
     translateDefaultBundle ("JnBicaL.0002", "Shared:");
  /**
   * The short names here pair with the _Long forms that follow, so the same choice can be shown
   * briefly or with an explanation.
   */
  public static final String LB_Disk = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0000", "Disk");
  public static final String LB_Media_Manager = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0001", "Media Manager");
  public static final String LB_NDMP = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0002", "NDMP");
  public static final String LB_Disk_Long = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0003", 
           "Disk (Directory on a Hard Drive)");
  public static final String LB_Media_Manager_Long = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0004",
           "Media Manager (Robot or Standalone Drive)");
  /**
   * Wraps one argument in parentheses, so "Disk" becomes "(Disk)".
   */
  public static final String LB_SU_Type_Parens = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0005", "({0})");
  /**
   * Upper-case placeholder words shown as values, not as labels.
   */
  public static final String LB_NOT_USED = ResourceTranslator.
     translateDefaultBundle("JnBicaLB0007", "NOT USED"); 
  public static final String LB_DEFAULT = ResourceTranslator.
     translateDefaultBundle("JnBicaLB0008", "DEFAULT");
  //Storage unit group
  public static final String LB_Group = 
    ResourceTranslator.translateDefaultBundle("JnBicaLB0009", "Group");
  // Disk staging
  public static final String LB_Disk_Stage = ResourceTranslator.
     translateDefaultBundle ("JnBicalB0011", "Disk Staging");
  /**
   * The long counterpart of LB_Disk_Stage, following the same short/long pairing as Disk and Media
   * Manager.
   */
  public static final String LB_Disk_Stage_Long = ResourceTranslator.
     translateDefaultBundle ("JnBicaLB0012",
           "Disk Staging (Directory on a Hard Drive, swept to a device)");
  //Fastrax
  public static final String LB_Fastrax =
   ResourceTranslator.translateDefaultBundle("JnBicaLB0017", "Fastrax");


  /**
   * Each URL field is built from a path constant declared above. A simple-name forward reference
   * in an initializer is a compile error, so these fields must stay below the Gs_ and GF_ paths.
   * An exception from Util.getURL would leave the whole interface unusable.
   */
  public static URL URL_Gs_MM_stunit =
      Util.getURL(Gs_MM_stunit);
  public static URL URL_Gs_disk_stunit =
      Util.getURL(Gs_disk_stunit);
  public static URL URL_Gs_Stunit_Group =
      Util.getURL(Gs_Stunit_Group);
  public static URL URL_Gs_NDMP_stunit =
      Util.getURL(Gs_NDMP_Stunit);
  public static URL URL_Gs_Fastrax_stunit =
      Util.getURL(Gs_Fastrax_stunit);
  public static URL URL_Gs_DSSU_stunit =
      Util.getURL(Gs_DSSU_stunit);
  /**
   * These three URLs come from the GF_User_Type_ paths, following the same pattern as the
   * storage-unit icons.
   */
  public static URL URL_User_Type_User =
      Util.getURL(GF_User_Type_User);
  public static URL URL_User_Type_AZ =
      Util.getURL(GF_User_Type_AZ);
  public static URL URL_User_Type_OS =
      Util.getURL(GF_User_Type_OS);
};
