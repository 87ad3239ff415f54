/*
 * Supplies the image-management screens with their visible text and toolbar icon locations as
 * constants. Each String constant comes from a call to ResourceTranslator.translateDefaultBundle
 * with a lookup key and an English default text. Each URL constant is then built by Util.getURL
 * from one of those path strings. Classes get the values by implementing the interface, as
 * LogTableModel does for its column headers. All the calls run once, in declaration order, when
 * the interface is first initialized, and the references stay fixed after that.
 */
package vrts.nbu.admin.utils;

import java.net.URL;

/**
 * Extending LocalizedConstants lets an implementer use both sets of names unqualified. A constant
 * declared here with the same name as an inherited one hides that one for code that reaches it
 * through this interface.
 */
public interface LocalizedStrings extends vrts.nbu.admin.LocalizedConstants
{

	/**
	 * Interface fields are implicitly public, static and final. Because each initializer is a
	 * method call rather than a compile-time constant, the value is computed at runtime and
	 * callers read the field instead of having the literal copied into their classes. If any call
	 * here throws during initialization, Java raises ExceptionInInitializerError, and later uses
	 * of the interface in that class loader fail with NoClassDefFoundError.
	 */
	final static String BT_Skip = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JjJBT___Skip", "Skip|S");

	/**
	 * BT and BTe defaults end with a bar and one letter after the visible words, for example "Full
	 * View|W". Nothing in this interface strips that suffix, so the value a caller reads still
	 * contains it, whether it comes from the default or from a translated entry.
	 */
	final static String BT_Full_View = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiFullVw", "Full View|W");
	final static String BTe_Expire = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiExpire", "Expire...|X");
	final static String BT_Search_Now = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrchNw", "Search Now|S");
	/**
	 * The default is split over two source lines only for width: the key and the default are still
	 * the two arguments of one call.
	 */
	final static String BTe_Cat_Backup = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiCatBkp",
															      "Backup NetBackup Catalog...|K");
	/**
	 * BTe_Phase_1 and LB_Initiate_Import both use the words "Initiate Import" in their defaults
	 * but use different keys, so the button and the action name can be translated differently.
	 */
	final static String BTe_Phase_1 = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiImpPh1",
															  "Initiate Import...|n");
	/**
	 * BT_Primary and LB_Set_Primary have the same default text under separate keys (JnButiPriCop
	 * and JnButi000016).
	 */
	final static String BT_Primary = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiPriCop",
															 "Set Primary Copy|S");
	final static String BTe_Import = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiImport",
															 "Import...|I");
	final static String BTe_Verify = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiVerify",
															 "Verify...|e");
	final static String BTe_Duplicate =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiDuplic", "Duplicate...|D");
	/**
	 * The TT constants carry no bar-and-letter suffix, unlike the BT and MN labels around them.
	 */
	final static String TT_SearchImages = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSeaImg",
																 "Search Images");
	final static String TT_ImagesResults =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiImgRes", "Operations performed on Images ");
	/**
	 * MN constants follow the button format with the bar and letter after the words, and the MNe
	 * variant adds the trailing ellipsis.
	 */
	final static String MN_Ignore_Master_Server =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBMNIgnorMS", "Ignore Master Server|I");
	final static String MNe_Configure_Catalog_Backup =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBMNConfCat", "Configure NetBackup Catalog Backup...|C");

	/**
	 * Column-header texts. LogTableModel places CH_Operation, CH_Time_Requested and
	 * CH_Last_Updated in its columnNames array in that order, so changing those three values
	 * renames its headers.
	 */
	final static String CH_Backup_ID = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHBckupID", "Backup ID");
	final static String CH_Date = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCH___Date", "Date");
	final static String CH_Last_Updated =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHLastUpd", "Last Updated");
	final static String CH_Media_Server =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHMedServ", "Media Server");
	final static String CH_Operation =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHOperatn", "Operation");
	final static String CH_Time_Requested =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHTimeReq", "Time Requested");

	/**
	 * CH_Primary and LB_Copy_Primary both default to "Primary Copy" but are looked up under
	 * different keys, so they can diverge once translated.
	 */
	final static String CH_Copy_No = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHCopyNum", "Copy Number");
	final static String CH_Primary = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBCHPriCopy", "Primary Copy");

	/**
	 * The angle-bracketed defaults are ordinary strings. Because a translation changes the value,
	 * any code that checks a selection against one of them has to compare with the constant, not
	 * with the English literal.
	 */
	final static String LB_All = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLB_All", "<All>");
	final static String LB_All_Copies = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBAll1",
																   "<All Copies>");
	final static String LB_All_Policies = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBAll2",
																   "<All Policies>");
	final static String LB_All_Clients = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBAll3",
																 "<All Clients>");
	final static String LB_All_Backup_Types =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBAll4", "<All Backup Types>");
	final static String LB_All_Media_Hosts =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBAll5", "<All Media Hosts>");
	/**
	 * Error keys share the JnButiErr prefix with a three-digit suffix. Each key has to stay unique
	 * in the bundle, because two constants looked up under one key would always receive the same
	 * text.
	 */
	final static String LB_Class_name_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr018", "Policy name invalid");
	final static String LB_Client_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr019", "Client invalid");

	/**
	 * LBc constants end their default with a colon, and this one is also split across lines only
	 * for width.
	 */
	final static String LBc_Duplicate_the_following =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLB_Dup",
																			"Duplicate the following images on Master server:");
	final static String LB_Create_table_error = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr030", "Could not create media table");
	final static String LB_Date_Time_Range = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000051", "Date/Time Range");
	final static String LB_Destination =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiDestin", "Destination");

	final static String LB_Duplicate_Images_NB_Title =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiDupTtl", "Setup Duplication Variables");
	/**
	 * The date-range messages cover three cases: a missing From or To value (JnButiErr013,
	 * JnButiErr014), a bad format (JnButiErr015, JnButiErr016) and To earlier than From
	 * (JnButiErr017).
	 */
	final static String LB_From_date_time_required =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr013", "From date and time must be specified");
	final static String LB_Host_name_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiInvHst", "Host name is invalid.");
	final static String LB_Images_error_Title = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErrTtl",
																		  "Phase 1 Import Error");
	/**
	 * In this literal, \n puts line breaks into the message and \" adds quote characters. The {0},
	 * {1} and {2} markers are left for the caller to fill, so a translation has to keep all three
	 * indices or that value will not appear.
	 */
	final static String LB_Import_Step_1_Fmt =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiM00001", "The first step of import has started and will log to {0}.\nYou can view the status through \"{1}\" or\nthe \"Results\" button of \"{2}\".");

	/* Import wizard step titles */
	final static String LB_Import_Step_1_Title = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBadm___ST1",
																		     "Step 1: Read catalog from media");
	/**
	 * The step 2 and step 3 titles have the same words after the step number but different keys
	 * (JnBLBImpStp2 and JnBadm___ST3), so each title is translated on its own.
	 */
	final static String LB_Import_Step_2_Title = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBLBImpStp2",
																		     "Step 2: Import images from media");

	final static String LB_Import_Step_3_Title = vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBadm___ST3",
																		     "Step 3: Import images from media");
	final static String LB_Invalid_From_date_time =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr015", "Invalid From date/time format");
	final static String LB_Invalid_To_date_time =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr016", "Invalid To date/time format");
	final static String LB_Log_all_imported =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLB0030", "Log all files found in imported image(s).");
	/**
	 * LB_Log_all_verified and LB_Log_all_imported differ only in the verb of their defaults and
	 * are separate keys.
	 */
	final static String LB_Log_all_verified =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLB0020", "Log all files found in verified image(s).");
	final static String LB_Master_server_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBconErr001", "Master server is invalid or does not exist");
	final static String LB_Media =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000060", "Media");
	final static String LBc_Media_host =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000061", "Media host:");
	final static String LB_Media_host_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr010", "Media host invalid");
	final static String LBc_Media_ID_to_import =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000063", "Media ID: ( to import )");
	final static String LBc_Media_ID_to_search =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000065", "Media ID:");
	final static String LB_Media_ID_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr011", "Media ID invalid");
	final static String LBc_Pathname =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000064", "Pathname:");
	final static String LB_Pathname_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr012", "Pathname invalid");

	/**
	 * The multiplexing label is a plain sentence with no colon or bar suffix.
	 */
	final static String LB_Preserve_multiplexing =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiPreMPX", "Preserve multiplexing when duplicating images");

	final static String LBc_Refresh_rate =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBL.RefRate", "Refresh rate (seconds):");

	final static String LB_Request_Status_Title =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiReqSts", "Request status");
	final static String LB_Request_Submitted_Msg =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiReqSuc", "Request successfully submitted. Select 'Results' tab to view status of request.");
	/**
	 * LB_Request_Msg carries one {0} marker, so the caller supplies exactly one value, placed in
	 * the default where the operation is named.
	 */
	final static String LB_Request_Msg =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBRequ", "You have requested to {0} image(s). To proceed, click OK. Select the Results tab to view the status of your request.");

	final static String LB_Search_or_Duplicate_Criteria = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButi000071", "Search or Duplicate Criteria");
	final static String LB_Search_or_Import_Criteria = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButi000073", "Search or Import Criteria");
	final static String LB_Search_For_Images =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000075", "Search for images");
	final static String LB_Search_or_Verify_Criteria =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000072", "Search or Verify Criteria");
	final static String LB_Search_Prompt =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000011", "Press 'Search Now' to get list of backup images");
	final static String LB_Search_Results =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000010", "Search Results:");
	/**
	 * The {0} marker stands where the default places the number of images found. LB_Search_Results
	 * holds the same words without the marker, for use when no count is given.
	 */
	final static String LB_Search_Results_Fmt =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000012", "Search Results: {0} backup image(s) found");
	final static String LB_Catalog_Search_Information =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBLBSearchI", "Catalog Search Information");
	final static String LBc_Copies =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000082", "Copies:");
	final static String LB_Expiring_Images = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButi000083", "Expiring Images");
	final static String LBc_Action =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiLBActi", "Action:");

	/**
	 * LBc_Storage_unit and the two storage-unit messages below use unrelated keys (JnBL.StoUnit,
	 * JnButiStuErr, JnButiErr021) even though they concern the same field.
	 */
	final static String LBc_Storage_unit =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnBL.StoUnit", "Storage unit:");
	final static String LB_Storage_unit_required =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiStuErr", "A storage unit is required");
	final static String LB_Storage_unit_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr021", "Storage unit invalid");
	final static String LB_To_before_From =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr017", "To date/time is before From date/time");
	final static String LB_To_date_time_required =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr014", "To date and time must be specified");
	final static String LB_Type_of_backup_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr020", "Type of backup invalid");
	final static String LB_Unknown =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JjJLBUnknown", "Unknown");
	final static String LB_Valid_Media_host_required =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr001", "Valid Media host required for import");
	final static String LB_Valid_Media_ID_required =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr002", "Valid Media ID required for import");
	final static String LB_Volume_pool_invalid =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiErr022", "Volume pool invalid");
	final static String LB_Warning_Title = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButiWrnTtl", "Warning");
	final static String LB_Warning_Unsupported = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButiWrnUsp",
								   "The requested operation not Supported if Images selected from more than one Master Server simultaneously");

	/**
	 * LB_Search_Images and LB_Search_For_Images have the same default text under different keys
	 * (JnButi000013 and JnButi000075), so they only differ once translated.
	 */
	final static String LB_Search_Images =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000013", "Search for images");
	final static String LB_Search =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000014", "Search");
	final static String LB_Results =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000015", "Results");
	final static String LB_Set_Primary =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButi000016", "Set Primary Copy");
	/**
	 * The password message is split after the class name ResourceTranslator, which is legal Java
	 * because the dot and the method name continue the same expression.
	 */
	final static String LB_Valid_Password_required = vrts.common.utilities.ResourceTranslator.
			translateDefaultBundle("JnButi000017", "A valid password must be specified");

	/* Action ids */
	final static String LB_Import =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiAct000", "Import");
	/**
	 * Although grouped as action ids, each of these values comes from translateDefaultBundle and
	 * so varies with the bundle. A comparison against one of them holds only when both sides were
	 * read from these constants in the same run.
	 */
	final static String LB_Verify =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiAct001", "Verify");
	final static String LB_Duplicate =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiAct002", "Duplicate");
	final static String LB_Initiate_Import =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiAct003", "Initiate Import");

	/* Common images strings */
	final static String[] LB_Copy = {
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc001", "Copy 1"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc002", "Copy 2"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc003", "Copy 3"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc004", "Copy 4"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc005", "Copy 5"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc006", "Copy 6"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc007", "Copy 7"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc008", "Copy 8"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc009", "Copy 9"),
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc010", "Copy 10")};
	/**
	 * LB_Copy above holds ten entries at indices 0 to 9 for copies 1 to 10, so copy n is LB_Copy[n
	 * - 1]. For example, copy 3 reads LB_Copy[2], whose default is "Copy 3", and an index of 10
	 * runs past the end. The array reference is final but its elements are not, so writing into
	 * LB_Copy changes the text for every implementer. LB_Copy_Primary is a separate value outside
	 * the array.
	 */
	final static String LB_Copy_Primary =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiSrc011", "Primary Copy");

	/**
	 * The long confirmation text is one argument split across lines.
	 */
	final static String LB_EXPIRE_IMAGE =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiExpImg",
																							"The expiration of images is irrevocable. Would you like to continue with this operation?");
	/**
	 * DG_EXPIRE_IMAGE and LB_EXPIRE_IMAGE are separate keys, so the dialog title and its question
	 * are translated independently.
	 */
	final static String DG_EXPIRE_IMAGE =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiDGExIm", "Expire Images");
	/**
	 * The {0} marker sits inside the title text, so a translation has to keep it for the supplied
	 * operation name to show.
	 */
	final static String FMT_DG_Confirm_Operation =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiDGCfOp", "Confirm {0}");

	/* Toolbar */

	// Toolbar - Import, Phase I & II
	final static String URL_GF_import1Action =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFimp1",
																			"vrts/nbu/images/TBNewImport_16.gif");
	/**
	 * Java runs these initializers in textual order, so each path String has to stay declared
	 * above the URL that reads it. Moving the String below would make this simple-name forward
	 * reference a compile error.
	 */
	final static URL URL_import1Action = vrts.common.utilities.Util.getURL(URL_GF_import1Action);
	final static String URL_GF_importAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFimpo",
																			"vrts/nbu/images/TBImportImage_16.gif");
	/**
	 * The two import entries under one heading use different default images, TBNewImport_16.gif
	 * and TBImportImage_16.gif.
	 */
	final static URL URL_importAction = vrts.common.utilities.Util.getURL(URL_GF_importAction);
	// Toolbar - Duplicate
	final static String URL_GF_duplicateAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFdupl",
																			"vrts/nbu/images/TBDuplicateImage_16.gif");
	final static URL URL_duplicateAction = vrts.common.utilities.Util.getURL(URL_GF_duplicateAction);
	// Toolbar - Verify
	final static String URL_GF_verifyAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFvrfy",
																			"vrts/nbu/images/TBVerifyImage_16.gif");
	final static URL URL_verifyAction = vrts.common.utilities.Util.getURL(URL_GF_verifyAction);
	// Toolbar - Expire
	final static String URL_GF_expireAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFexpr",
																			"vrts/nbu/images/TBExpireImage_16.gif");
	final static URL URL_expireAction = vrts.common.utilities.Util.getURL(URL_GF_expireAction);
	/**
	 * The delete icon has no heading of its own but follows the same pattern: a path from
	 * translateDefaultBundle, then a URL from getURL.
	 */
	final static String URL_GF_deleteAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFdele",
																			"vrts/nbu/images/TBDelete_16.gif");
	final static URL URL_deleteAction = vrts.common.utilities.Util.getURL(URL_GF_deleteAction);
	// Toolbar - Full View
	final static String URL_GF_fullviewAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFfllv",
																			"vrts/nbu/images/TBFullView_16.gif");
	final static URL URL_fullViewAction = vrts.common.utilities.Util.getURL(URL_GF_fullviewAction);
	// Toolbar - Refresh
	final static String URL_GF_refreshAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFrefr",
																			"vrts/nbu/images/refreshs.gif");
	/**
	 * The refresh and help defaults, like maximize and split below, lack the TB prefix and _16
	 * suffix used by the other toolbar paths.
	 */
	final static URL URL_refreshAction = vrts.common.utilities.Util.getURL(URL_GF_refreshAction);
	// Toolbar - Configure Catalog Backup (properties icon)
	final static String URL_GF_propertiesAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFprop",
																			"vrts/nbu/images/TBProperties_16.gif");
	/**
	 * The URL here is built from URL_GF_propertiesAction, so to change this icon you change the
	 * JnButiGFprop entry, not a key named for catalog backup.
	 */
	final static URL URL_configCatBackupAction = vrts.common.utilities.Util.getURL(URL_GF_propertiesAction);
	// Toolbar - Catalog Backup
	final static String URL_GF_catBackupAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFcata",
																			"vrts/nbu/images/TBCatalogBackup_16.gif");
	final static URL URL_catBackupAction = vrts.common.utilities.Util.getURL(URL_GF_catBackupAction);
	// Toolbar - Primary Selection
	final static String URL_GF_primaryAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFprim",
																			"vrts/nbu/images/TBPrimary_16.gif");
	final static URL URL_primaryAction = vrts.common.utilities.Util.getURL(URL_GF_primaryAction);
	// Toolbar - Help
	final static String URL_GF_helpAction =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFhelp",
																			"vrts/nbu/images/helps.gif");
	final static URL URL_helpAction = vrts.common.utilities.Util.getURL(URL_GF_helpAction);
	// Toolbar - Maximize
	final static String URL_GF_Maximize =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGF_Max",
																			"vrts/nbu/images/maximize.gif");
	/**
	 * Each URL takes its path from the translated String, so a bundle entry for JnButiGF_Max can
	 * point the icon at a different resource path.
	 */
	final static URL URL_Maximize = vrts.common.utilities.Util.getURL(URL_GF_Maximize);
	// Toolbar - Split
	final static String URL_GF_Split =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiGFSpli",
																			"vrts/nbu/images/split.gif");
	final static URL URL_Split = vrts.common.utilities.Util.getURL(URL_GF_Split);

	/* common error messages */
	final static String ERROR_WhileCollectingVM =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiER0001", "Error occurred while collecting list of Volume Pools");
	/**
	 * The ERROR_ messages use the JnButiER prefix with numbers 0001 to 0005. They are plain texts
	 * with no markers, so any detail has to be shown separately by the caller.
	 */
	final static String ERROR_WhileCollectingMS =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiER0002", "Error occurred while collecting information about storage units");
	final static String ERROR_WhileCollectingMI =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiER0003", "Error occurred while collecting list of Media IDs");
	final static String ERROR_WhileCollectingCL =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiER0004", "Error occurred while collecting list of Clients");
	final static String ERROR_WhileCollectingPolicy =
			vrts.common.utilities.ResourceTranslator.translateDefaultBundle("JnButiER0005", "Error occurred while collecting list of Policies");

}
