/*
 * Holds the visible text, image paths and image URLs for the media management screens as interface
 * constants, so any class that implements or names the interface reads them by simple name. Apart
 * from two dialog titles that alias constants of other LocalizedConstants types, every String is
 * the result of ResourceTranslator.translateDefaultBundle, called with a lookup key and an English
 * default. Because these are method results and not compile-time constants, each is computed once,
 * when the interface is initialized, and callers read it at run time rather than having it copied
 * into their own class files. The GF_ image paths go through the same lookup and are then turned
 * into URL_ fields by Util.getURL; those fields must stay below the paths they read, since
 * interface fields initialize in textual order. Strings holding {n} placeholders are patterns that
 * callers fill in, and the rest are shown as they stand.
 */
package vrts.nbu.admin.mediamgmt2;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;

/**
 * This interface contains references to the localized strings used by
 * media management.
 */
public interface LocalizedConstants extends MMLocalizedConstants {
    // Menu Item text
    public static final String MN_Eject_Volume_From_Robot = 
					ResourceTranslator.translateDefaultBundle("JnBmedMN0001",
							    "Eject Volume(s) From Robot...|E");
    /**
     * The MNe_ menu labels follow the same shape as the menu entry above: a key, then an English
     * default whose part after the vertical bar, when there is one, is a single letter found in
     * the label itself, V from Volumes here. A value fixed at interface initialization does not
     * follow a later change of locale, since each field is assigned only once.
     */
    public static final String MNe_Volumes = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1001",
							    "Volumes...|V");
    /**
     * Keys in this group run from JnBmedM.1001 to JnBmedM.1010, and JnBmedM.1007 further down is
     * not followed by any 1006. A new menu entry should take a key that no other constant here
     * uses, because two constants given one key get their text from the same bundle entry.
     */
    public static final String MNe_Volume_Pool = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1002",
							    "Volume Pool...|P");
    /**
     * Neither this default nor the next one has a vertical bar, so any code that splits these
     * labels on the bar gets no second part for them.
     */
    public static final String MNe_New_Volumes = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1003",
							    "New Volumes...");
    public static final String MNe_New_Volume_Pool = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1004",
							    "New Volume Pool...");
    /**
     * The letter after the bar is the C that opens Change, the first word of the label.
     */
    public static final String MNe_Change_Volume_Group = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1005",
							    "Change Volume Group...|C");
    /**
     * Rescan/Update contains a slash as plain text; the only separator with a role in these
     * defaults is the vertical bar before R.
     */
    public static final String MNe_Rescan_Update_Barcodes =
					ResourceTranslator.translateDefaultBundle("JnBmedM.1007",
							    "Rescan/Update Barcodes...|R");
    /**
     * The letter after the bar is B, which is not the first character of Label, so that letter can
     * be any character of the label and is not always its initial.
     */
    public static final String MNe_Label = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1008",
							    "Label...|B");
    /**
     * Long Erase also has a tooltip (TT_Long_Erase), an icon path with its URL (GF_Long_Erase and
     * URL_GF_long_erase) and a dialog title (DG_LONG_ERASE) further down; when one of these is
     * reworded, the others keep the old wording unless they are edited too.
     */
    public static final String MNe_Long_Erase = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1009",
							    "Long Erase...|L");
    /**
     * Quick Erase has the same set of companion constants as Long Erase: TT_Quick_Erase,
     * GF_Quick_Erase with URL_GF_quick_erase, and DG_QUICK_ERASE.
     */
    public static final String MNe_Quick_Erase = 
					ResourceTranslator.translateDefaultBundle("JnBmedM.1010",
							    "Quick Erase...|Q");

    // Column Header Text
    public static final String CH_Host =
					ResourceTranslator.translateDefaultBundle("JnBmedCH0000",
							    "Host");
    /**
     * CH_Pool and CH_Pool_Name below both default to Volume Pool but use different keys
     * (JnBmedCH0001 and JnBmedCH0015). A translation can therefore word the two headers
     * differently, and a change made to one leaves the other as it was.
     */
    public static final String CH_Pool = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0001",
							    "Volume Pool");
    /**
     * The header text carries no date format; the expected format appears only in
     * ERRORMSG_INVALID_EXPIRATION_DATE.
     */
    public static final String CH_Expiration_Date = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0002",
							    "Expiration Date");
    /**
     * Column header for the count whose label form is LB_Number_of_cleanings_remaining; the two
     * are separate entries with separate keys.
     */
    public static final String CH_Cleanings_Remaining = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0003",
							    "Cleanings Remaining");
    /**
     * The field name says nMounts but the default is the single word Mounts; go by the default
     * when matching a header on screen to its constant.
     */
    public static final String CH_nMounts = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0004",
							    "Mounts");
    /**
     * Headers with no vertical bar and no placeholder, like this one, are shown exactly as the
     * lookup returns them.
     */
    public static final String CH_Time_Assigned = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0005",
							    "Time Assigned");
    /**
     * The header reads Robot Control Host, which is worded differently from the Host header of
     * JnBmedCH0000 above.
     */
    public static final String CH_Robot_Host = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0006",
							    "Robot Control Host");
    /**
     * The key jumps from JnBmedCH0006 to JnBmedCH0008; no constant in this interface uses
     * JnBmedCH0007.
     */
    public static final String CH_Slot = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0008",
							    "Slot");
    /**
     * A single header covers both words, Side and Face, joined by a slash in the default text.
     */
    public static final String CH_Side_Face = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0009",
							    "Side/Face");
    /**
     * Created, Last Mount and First Mount are three separate headers, each with its own key, so
     * they can be translated one by one.
     */
    public static final String CH_Created = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0010",
							    "Created");
    public static final String CH_Last_Mount = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0011",
							    "Last Mount");
    public static final String CH_First_Mount = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0012",
							    "First Mount");
    /**
     * The header Partner pairs with the label LBc_Partner_ID and the error
     * ERRORMSG_BLANK_PARTNER_ID further down.
     */
    public static final String CH_Partner = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0013",
							    "Partner");
    /**
     * Location is a plain header; ERRORMSG_CANNOT_CHANGE_DRIVE_LOCATION and its robotic variant
     * use the same word in their messages.
     */
    public static final String CH_Location =
					ResourceTranslator.translateDefaultBundle("JnBmedCH0014",
							    "Location");
    /**
     * Second Volume Pool header; see CH_Pool above for why the two stay separate.
     */
    public static final String CH_Pool_Name = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0015",
							    "Volume Pool");
    /**
     * The field name holds two spaces before the equals sign; that spacing has no effect on the
     * value.
     */
    public static final String CH_Number  = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0016",
							    "Number");
    /**
     * CH_Group defaults to Group, while CH_Group_Name on the next entry defaults to the longer
     * Volume Group.
     */
    public static final String CH_Group = 
					ResourceTranslator.translateDefaultBundle("JnBmedCH0017",
							    "Group");
    /**
     * From here the headers are indented with spaces rather than tabs; the layout has no effect on
     * the values.
     */
    public static final String CH_Group_Name =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0018",
    							"Volume Group");
    /**
     * The header reads Volume Count even though the field is named only CH_Count.
     */
    public static final String CH_Count =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0019",
    							"Volume Count");
    /**
     * Session ID opens the run of vault-related headers that continues to JnBmedCH0025.
     */
    public static final String CH_Session_ID =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0020",
    							"Session ID");
    /**
     * The header text is Vault Name, though the field is named CH_Vault.
     */
    public static final String CH_Vault =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0021",
    							"Vault Name");
    /**
     * Date Vaulted and Return Date on the next entry carry no date format in their text.
     */
    public static final String CH_Date_Vaulted =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0022",
    							"Date Vaulted");
    public static final String CH_Return_Date =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0023",
    							"Return Date");
    /**
     * Vault Slot is kept apart from the robot CH_Slot header above and has its own key.
     */
    public static final String CH_Vault_Slot =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0024",
    							"Vault Slot");
    /**
     * Last of the vault headers; the default spells out Vault Container ID.
     */
    public static final String CH_Vault_Container_ID =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0025",
    							"Vault Container ID");
    /**
     * Scratch has a label counterpart, LB_Scratch_pool, at the end of the interface, under an
     * unrelated key.
     */
    public static final String CH_Scratch =
    				ResourceTranslator.translateDefaultBundle("JnBmedCH0026",
    							"Scratch");
    				
    					
    // Toolbar ToolTip Text
    public static final String TT_Change_the_selected_items =
					ResourceTranslator.translateDefaultBundle("JnBmedTT__01",
							    "Change the selected item(s)");
    /**
     * Tooltip defaults are whole phrases with no vertical bar.
     */
    public static final String TT_Move_the_selected_items =
					ResourceTranslator.translateDefaultBundle("JnBmedTT__02",
							    "Move the selected item(s)");
    /**
     * The tooltip keys from JnBmedTT__01 to JnBmedTT__06 run without a gap.
     */
    public static final String TT_Delete_the_selected_items =
                    ResourceTranslator.translateDefaultBundle("JnBmedTT__03",
                            		"Delete the selected item(s)");
    /**
     * The tooltip for Label uses the same item(s) wording as the three tooltips above it.
     */
    public static final String TT_Label = 
                    ResourceTranslator.translateDefaultBundle("JnBmedTT__04",
                            		"Label the selected item(s)");
    /**
     * Tooltip companion to MNe_Long_Erase and DG_LONG_ERASE.
     */
    public static final String TT_Long_Erase = 
                    ResourceTranslator.translateDefaultBundle("JnBmedTT__05",
                            		"Long Erase the selected item(s)");
    /**
     * Tooltip companion to MNe_Quick_Erase and DG_QUICK_ERASE.
     */
    public static final String TT_Quick_Erase = 
                    ResourceTranslator.translateDefaultBundle("JnBmedTT__06",
                            		"Quick Erase the selected item(s)");
					
    // Media Gif files
    public static final String GF_media_wizard = 
					ResourceTranslator.translateDefaultBundle("JnBmedGF3001",
								"vrts/nbu/images/waterConfMedia.gif");
    /**
     * Image paths go through the same keyed lookup as labels, so a bundle entry can point a key at
     * a different file. Each default is a slash-separated path with no leading slash, and
     * Util.getURL is what turns some of them into URL_ fields below. This animation gets no URL_
     * field in this interface.
     */
    public static final String GF_tape_eject_anim = 
					ResourceTranslator.translateDefaultBundle("JnBmedGF3005",
								"vrts/nbu/images/tapejectanim.gif");                 
    /**
     * Resolved below into URL_GF_bulletCir.
     */
    public static final String GF_bulletCir =
					ResourceTranslator.translateDefaultBundle("JnBmedGF3006",
								"vrts/nbu/images/bullet-cir.gif");
    /**
     * This default path points into the vrts/nbu/admin/reports2/images folder rather than
     * vrts/nbu/images like its neighbours, so moving or renaming that file affects this constant
     * and URL_GF_info.
     */
    public static final String GF_info =
					ResourceTranslator.translateDefaultBundle("JnBmedGF3007",
								"vrts/nbu/admin/reports2/images/BackupStatusL.gif");
    /**
     * In the file name, Long-Erase_16 uses a hyphen while the field is GF_Long_Erase; search by
     * path when tracing the image.
     */
    public static final String GF_Long_Erase =
    				ResourceTranslator.translateDefaultBundle("JnBmedGF3008",
    							"vrts/nbu/images/Long-Erase_16.gif");
    /**
     * The quick erase icon file is named Short-Erase_16.gif, not Quick-Erase, so a search by the
     * word Quick does not find it.
     */
    public static final String GF_Quick_Erase =
    				ResourceTranslator.translateDefaultBundle("JnBmedGF3009",
    							"vrts/nbu/images/Short-Erase_16.gif");    	
    /**
     * Resolved below into URL_GF_label_volume, which is the lower-case form of this field's name.
     */
    public static final String GF_Label_Volume =
					ResourceTranslator.translateDefaultBundle("JnBmedGF3010",
								"vrts/nbu/images/Label-Volume_16.gif");

    // MediaMgr
    public static final String GF_robot =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2002",
								"vrts/nbu/images/mediamgmtrobots.gif");
    /**
     * Resolved below into URL_GF_move_volume; the key numbers in this group (JnBmedGF2002 to
     * JnBmedGF2015) are not continuous.
     */
    public static final String GF_move_volume =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2003",
								"vrts/nbu/images/mediamgmtmoves.gif");                 
    /**
     * Used by URL_GF_new_volume_pool.
     */
    public static final String GF_new_volume_pool =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2005",
								"vrts/nbu/images/newvolpools.gif");
    /**
     * Used by URL_GF_robot_inventory.
     */
    public static final String GF_robot_inventory =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2007",
								"vrts/nbu/images/robotinventorys.gif");                 
    /**
     * Used by URL_GF_change_volume_group.
     */
    public static final String GF_change_volume_group =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2011",
								"vrts/nbu/images/changevolgrps.gif");
    /**
     * Has no URL_ field in this interface, unlike most of its neighbours.
     */
    public static final String GF_volume=
    				ResourceTranslator.translateDefaultBundle("JnBmedGF2012",
    							"vrts/nbu/images/tapes.gif");	                
    /**
     * Used by URL_GF_rescan_update_barcodes.
     */
    public static final String GF_rescan_update_barcodes =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2013",
								"vrts/nbu/images/rescanUpdateBarcodes.gif");
	/**
	 * Tab-indented unlike the entries around it; only the layout differs. Used by
	 * URL_GF_move_volume_group.
	 */
	public static final String GF_move_volume_group =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2014",
								"vrts/nbu/images/mv-volgrp16.gif");   
	/**
	 * Used by URL_GF_eject_volume, which is the last of the MediaMgr image paths.
	 */
	public static final String GF_eject_volume =
					ResourceTranslator.translateDefaultBundle("JnBmedGF2015",
								"vrts/nbu/images/ejectvolumes.gif");                  
                 			
    // Refresh Animation
    public static final String GFl_refresh_anim =
                    ResourceTranslator.translateDefaultBundle("JnBmedGl2000",
                                "vrts/nbu/images/refresh-anim-32.gif");      
                 
    /**
     * The URL_ fields are public, static and final because they sit in an interface, even though
     * final is not written. Each one reads a GF_ path declared above it. Interface fields
     * initialize in textual order and the GF_ values are method results, not compile-time
     * constants, so moving a URL_ field above its path would pass null to Util.getURL.
     */
    public static URL URL_GF_move_volume =
    				Util.getURL(LocalizedConstants.GF_move_volume);
    /**
     * The qualifier LocalizedConstants resolves to this interface. The other types of the same
     * simple name are not imported, which is also why the two aliasing dialog titles further down
     * spell out their packages in full.
     */
    public static URL URL_GF_new_volume_pool =
    				Util.getURL(LocalizedConstants.GF_new_volume_pool);
    /**
     * Each URL_ field is resolved once, at interface initialization, so the translated path in
     * effect at that moment is the one that stays in use.
     */
    public static URL URL_GF_robot =
    				Util.getURL(LocalizedConstants.GF_robot);
    public static URL URL_GF_change_volume_group =
    				Util.getURL(LocalizedConstants.GF_change_volume_group);
    public static URL URL_GF_move_volume_group =
    				Util.getURL(LocalizedConstants.GF_move_volume_group);
    public static URL URL_GF_rescan_update_barcodes =
    				Util.getURL(LocalizedConstants.GF_rescan_update_barcodes);
    public static URL URL_GF_robot_inventory =
    				Util.getURL(LocalizedConstants.GF_robot_inventory);
    /**
     * From this entry on, the URL_ fields are indented with tabs; the layout has no effect on the
     * values.
     */
    public static URL URL_GF_eject_volume =
					Util.getURL(LocalizedConstants.GF_eject_volume);
	public static URL URL_GF_bulletCir =
					Util.getURL(LocalizedConstants.GF_bulletCir);
	/**
	 * The URL for the reports2 image, built from GF_info.
	 */
	public static URL URL_GF_info =
					Util.getURL(LocalizedConstants.GF_info);
	/**
	 * The field names use lower case (long_erase, quick_erase, label_volume) while their sources
	 * are GF_Long_Erase, GF_Quick_Erase and GF_Label_Volume; trace an icon by the name of its
	 * source.
	 */
	public static URL URL_GF_long_erase =
					Util.getURL(LocalizedConstants.GF_Long_Erase);
	public static URL URL_GF_quick_erase =
					Util.getURL(LocalizedConstants.GF_Quick_Erase);
	public static URL URL_GF_label_volume =
					Util.getURL(LocalizedConstants.GF_Label_Volume);

    // General Button text
    public static final String BT_Eject = 
					ResourceTranslator.translateDefaultBundle("JnBmedBT0000", 
							    "Eject|E"); 
    /**
     * As with the menu labels, the letter after the vertical bar is taken from the button text, L
     * from Load.
     */
    public static final String BT_Load_Rules = 
					ResourceTranslator.translateDefaultBundle("JnBmedBT0001", 
							    "Load Rules|L");
    /**
     * The Find button belongs with the Find dialog: DG_FIND is its title, and the LB_ labels from
     * Column Data to Enter the items fill it.
     */
    public static final String BT_Find =
                    ResourceTranslator.translateDefaultBundle("JnBmedBT0002",
                                "Find|F");

    // General Label Text
    public static final String LBc_Standalone_Drives = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.mz00",
							    "Standalone Drives:");
    /**
     * Partner ID is labelled here; an empty entry matches ERRORMSG_BLANK_PARTNER_ID.
     */
    public static final String LBc_Partner_ID = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0000",    
							    "Partner ID:");
    /**
     * Label for a count, reused for no other field in this interface.
     */
    public static final String LBc_Number_of_platters = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0001",    
							    "Number of platters:");
    /**
     * The default says optical media even though the field name is only LBc_Label_media.
     */
    public static final String LBc_Label_media = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0002",
							    "Label optical media:");
    /**
     * The colon at the end shows that a list of volumes follows this label.
     */
    public static final String LBc_Volumes_to_move = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0003",
							    "Volumes to move:");
    /**
     * The first slot number and the number of volumes on the next line go together; an invalid
     * volume count is reported by ERRORMSG_INVALID_NVOLUMES.
     */
    public static final String LBc_First_slot_number = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0004",
							    "First slot number:");
    public static final String LBc_Number_of_volumes = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0005",
							    "Number of volumes:");
    /**
     * An ID that does not fit the chosen naming style is reported by
     * ERRORMSG_INVALID_FIRST_MEDIA_ID.
     */
    public static final String LBc_First_media_ID = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0006",
							    "First media ID:");
    /**
     * The choices under this label are the LB_ style strings below; a missing choice is reported
     * by ERRORMSG_INVALID_MEDIA_ID_STYLE.
     */
    public static final String LBc_Media_ID_naming_style = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0007",
							    "Media ID naming style:");
    /**
     * An invalid name entered here is reported by ERRORMSG_INVALID_VOLUME_GROUP.
     */
    public static final String LBc_New_volume_group_name = 
					ResourceTranslator.translateDefaultBundle("JnBmedL.0008",
							    "New volume group name:");
    public static final String LBc_Change_volume_group_for_the_following_volumes =
					ResourceTranslator.translateDefaultBundle("JnBmedL.0009",
							    "Change volume group for the following volumes:");
    /**
     * Despite the field name, the default is only Volume(s):, so this is a plain list heading in
     * the rescan dialog.
     */
    public static final String LBc_Rescan_update_barcodes =
					ResourceTranslator.translateDefaultBundle("JnBmedL.0011",
							    "Volume(s):");
    /**
     * Results heading in the rescan dialog; the key is JnBmedL.0012, the next one after the volume
     * list label.
     */
    public static final String LBc_Rescan_update_results =
					ResourceTranslator.translateDefaultBundle("JnBmedL.0012",
							    "Rescan/update results:");
    /**
     * Label form of the prompt in LB_Enter_media_server.
     */
    public static final String LBc_Media_Server =
                    ResourceTranslator.translateDefaultBundle("JnBmedL.0013",
                                "Media Server:");

    /**
     * A media description is limited in ERRORMSG_INVALID_VOLUME_DESCRIPTION_LENGTH, a limit that
     * appears only in that message text.
     */
    public static final String LB_Media_description = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0001",
							    "Media description");
    /**
     * An invalid date entered here is reported by ERRORMSG_INVALID_EXPIRATION_DATE, which states
     * the expected layout.
     */
    public static final String LB_Expiration_date = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0002",
							    "Expiration date");
    public static final String LB_New_pool = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0003",
							    "New pool");
    public static final String LB_New_count = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0004",
							    "New count");
    /**
     * Label form of the CH_Cleanings_Remaining header.
     */
    public static final String LB_Number_of_cleanings_remaining = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0005",
							    "Number of cleanings remaining");
    /**
     * The five naming-style labels each describe six positions: characters plus digits always add
     * up to 6, from 0+6 here through 1+5, 2+4 and 3+3 to 4+2 in LB_4_characters_and_2_digits. Only
     * the words are held here; the rule itself is not enforced by these strings.
     */
    public static final String LB_0_characters_and_6_digits = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0006",
							    "0 characters and 6 digits");
    public static final String LB_1_character_and_5_digits = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0007",
							    "1 character and 5 digits");
    public static final String LB_2_characters_and_4_digits = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0008",
							    "2 characters and 4 digits");
    public static final String LB_3_characters_and_3_digits = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0009",
							    "3 characters and 3 digits");
    /**
     * Last of the six-position styles, 4 characters plus 2 digits; the platter-side styles further
     * down use five positions plus one side character instead.
     */
    public static final String LB_4_characters_and_2_digits = 
					ResourceTranslator.translateDefaultBundle("JnBmedLB0010",
							    "4 characters and 2 digits");
    /**
     * Check box wording; the mailslot and entry port constants below use the phrase media access
     * port in their text.
     */
    public static final String LB_Volume_is_in_a_robotic_library =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0011",
							    "Volume is in a robotic library");
    /**
     * The field name says mailslot but the default says media access port; go by the text when
     * matching the screen.
     */
    public static final String LB_Inject_volume_into_robot_via_mailslot =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0012",
							    "Inject volume into robot via the media access port");
    /**
     * The label text ends without a full stop, as the other check box style labels do.
     */
    public static final String LB_Verify_label =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0013",
							    "Verify media label before performing operation");
    /**
     * Nearly the same as LB_Enter_server below; one says media server and the other server, and
     * each has its own key.
     */
    public static final String LB_Enter_media_server =
                    ResourceTranslator.translateDefaultBundle("JnBmedLB0014",
                                "Please enter a media server to handle the request.  The media server would be a host connected to a drive of the appropriate density.");
    /**
     * The rescan explanation is split over two constants. This half ends with a space after its
     * last sentence, and LB_Rescan_update_barcodes_explanation2 starts with In this case, so the
     * two read as one text when the second follows the first.
     */
    public static final String LB_Rescan_update_barcodes_explanation =
                    ResourceTranslator.translateDefaultBundle("JnBmedLB0015",
                                "This operation checks the barcodes of selected volumes in a robot and updates the volume database to agree with the robot contents.\n\nUse this operation only to fill in barcodes that are missing from the volume database. For example, if you added a new volume but did not insert it into the robot, the configuration will not include the barcode. ");
	/**
	 * Second half of the rescan explanation, starting with In this case; shown alone, that opening
	 * has nothing before it to refer to.
	 */
	public static final String LB_Rescan_update_barcodes_explanation2 =	
					ResourceTranslator.translateDefaultBundle("JnBmedLB0016",
							    "In this case, perform a rescan of the barcodes to fill in the missing barcode.  Do not use this operation to try and correct a volume database entry that shows an incorrect media ID in a slot. In this case, you must update the configuration by moving the volumes (see Move Volumes) or by updating the robot as explained in Update Volume Configuration (see Help).");
	/**
	 * Check box wording for restricting a pool to one host; the host name itself uses the Host and
	 * hostname errors above.
	 */
	public static final String LB_Permit_only_host_to_access_pool =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0017",
					"Permit only the specified host to access volumes in the pool.");
	public static final String LB_Destination =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0018",
							"Destination");
	/**
	 * The platter-side styles cover six positions too: characters plus digits add up to 5 and one
	 * platter-side character is added, so 2 characters, 3 digits and 1 side character give 2+3+1 =
	 * 6.
	 */
	public static final String LB_0_characters_5_digits_platterside =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0019",
							"0 characters, 5 digits, 1 char platterside");
	public static final String LB_1_character_4_digits_platterside =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0020",
							"1 character, 4 digits, 1 char platterside");
	public static final String LB_2_characters_3_digits_platterside =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0021",
							"2 characters, 3 digits, 1 char platterside");
	public static final String LB_3_characters_2_digits_platterside =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0022",
							"3 characters, 2 digits, 1 char platterside");
	/**
	 * Last of the platter-side styles, 4+1+1 = 6 positions.
	 */
	public static final String LB_4_characters_1_digit_platterside =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0023",
							"4 characters, 1 digits, 1 char platterside");
	/**
	 * Counterpart of LB_Enter_media_server with the word media left out.
	 */
	public static final String LB_Enter_server =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0025",
                "Please enter a server to handle the request.  The server would be a host connected to a drive of the appropriate density.");
	public static final String LB_Operation_results =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0026",
							"Operation results");
	/**
	 * Column Data, Direction and the three match modes below make up the Find dialog's controls,
	 * with LB_Match_case and LB_Move_all_items_found as options.
	 */
	public static final String LB_Column_Data =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0027",
								"Column Data");
    public static final String LB_Direction =
        			ResourceTranslator.translateDefaultBundle("JnBmedLB0028",
        						"Direction");
	public static final String LB_Starts_with =
        			ResourceTranslator.translateDefaultBundle("JnBmedLB0029",
        						"Starts with");
	/**
	 * Contains, together with LB_Starts_with and LB_Is_exactly, forms the set of three match
	 * modes.
	 */
	public static final String LB_Contains =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0030",
								"Contains");
	public static final String LB_Is_exactly =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0031",
								"Is exactly");
	public static final String LB_Match_case =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0032",
								"Match case");
	public static final String LB_Move_all_items_found =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0033",
								"Move all items found to top of list");
	/**
	 * The text points to the fields above it, so it fits a layout where the search fields come
	 * first.
	 */
	public static final String LB_Enter_the_items =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0034",
								"Enter the items to be found in the fields above");
	public static final String LB_Tapes =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0035",
								"Tapes");
	public static final String LB_Errors =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0036",
								"Errors");
	/**
	 * The warning holds a blank line made with \n\n and ends by naming the Yes button, so the
	 * dialog it appears in should offer a Yes choice.
	 */
	public static final String LB_Warning_This_action =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0037",
								"WARNING. This action is irreversible and any data will be permanently lost from this media and no longer available for restore or import.\n\nClick Yes to continue with this operation.");	
	/**
	 * The line breaks are written into the text with \n, so the layout of the message comes from
	 * the string itself.
	 */
	public static final String LB_The_operation_has_started =
					ResourceTranslator.translateDefaultBundle("JnBmedLB0038",
								"The operation has started.\nUse Activity Monitor to view progress.\n\nIf the media server is not in the NetBackup\nconfiguration currently being administered,\nthe job may not appear in the Activity Monitor.");
					
    // Status Queries
    public static final String STq_Delete_the_following_volumes = 
					ResourceTranslator.translateDefaultBundle("JnBmedSTq001",
							    "Delete the following volume(s)?");
    /**
     * Confirmation for ejecting through the port, with a question mark in the default.
     */
    public static final String STq_Eject_volume_from_robot_via_mailslot = 
					ResourceTranslator.translateDefaultBundle("JnBmedSTq002",
							    "Eject volume from robot via the media access port?");
	/**
	 * Same default text as the eject query above but a different key (JnBmedSTq003), so a
	 * translation can set the two apart.
	 */
	public static final String STq_Eject_volume_from_robot_via_outport =
    				ResourceTranslator.translateDefaultBundle("JnBmedSTq003",
							    "Eject volume from robot via the media access port?");
	/**
	 * The three inject queries, for mailslot, inport and entry port, have identical defaults under
	 * separate keys.
	 */
	public static final String STq_Inject_volume_into_robot_via_mailslot =
					ResourceTranslator.translateDefaultBundle("JnBmedSTq004",
							    "Inject volume into robot via the media access port?");
	public static final String STq_Inject_volume_into_robot_via_inport =
					ResourceTranslator.translateDefaultBundle("JnBmedSTq005",
							    "Inject volume into robot via the media access port?");
    public static final String STq_Inject_volume_into_robot_via_entry_port =
    				ResourceTranslator.translateDefaultBundle("JnBmedSTq006",
							    "Inject volume into robot via the media access port?");
    /**
     * Question for deleting volume groups; DG_DELETE_VOLUME_GROUPS is the matching title.
     */
    public static final String STq_Delete_the_following_volume_groups =
                    ResourceTranslator.translateDefaultBundle("JnBmedSTq007",
                                "Delete the following volume group(s)?");
    /**
     * Question for deleting volume pools; DG_DELETE_VOLUME_POOLS is the matching title.
     */
    public static final String STq_Delete_the_following_volume_pools =
                    ResourceTranslator.translateDefaultBundle("JnBmedSTq008",
                                "Delete the following volume pool(s)?");
    /**
     * Holds a statement and then a question, separated by a blank line, so the reply is about
     * going on with the eject.
     */
    public static final String STq_Remove_ejected_media_from_the_media_access_port =
    				ResourceTranslator.translateDefaultBundle("JnBmedSTq009",
    						    "Remove ejected media from the media access port.\n\nDo you wish to continue with the eject?");				
					
    
    // Dialog titles
    public static final String DG_MEDIA_MGMT =  
					vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management;
	/**
	 * The default names NetBackup as part of the title string itself.
	 */
	public static final String DG_Media_and_Device_Management_NetBackup = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0000",
								"Media and Device Management - NetBackup");
    public static final String DG_NEW_VOLUME = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0001",
							    "Add New Volumes");
    public static final String DG_NEW_VOLUME_POOL = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0002",
							    "Add a New Volume Pool");
    /**
     * Title of the change dialog; its pool-only counterpart is DG_CHANGE_VOLUME_POOL.
     */
    public static final String DG_CHANGE_VOLUME = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0003",
							    "Change Volumes");
    public static final String DG_CHANGE_VOLUME_GROUP = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0004",                            
							    "Change Volume Group"); 
    public static final String DG_MOVE_VOLUMES = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0005",
							    "Move Volumes");
    public static final String DG_DELETE_VOLUMES = 
					ResourceTranslator.translateDefaultBundle("JnBmedDG0006",
							    "Delete Volumes");
    /**
     * This title and DG_MEDIA_MGMT above are aliases: each copies a constant from
     * vrts.LocalizedConstants or vrts.nbu.LocalizedConstants instead of using a key of its own.
     * Initializing this interface reads those fields, so their text follows those types. The
     * package is written out because the simple name LocalizedConstants would mean this interface.
     */
    public static final String DG_INVALID_INPUT = 
    				vrts.LocalizedConstants.ST_Invalid_Input;
    /**
     * Singular title; DG_Eject_Volumes under key JnBmedDG0013 is the plural form.
     */
    public static final String DG_Eject_Volume =
    				ResourceTranslator.translateDefaultBundle("JnBmedDG0007",
                                "Eject Volume");
    public static final String DG_Inject_Volume =
                	ResourceTranslator.translateDefaultBundle("JnBmedDG0008",
                                "Inject Volume");
    /**
     * The title spells out Rescan and Update, while the menu label writes Rescan/Update.
     */
    public static final String DG_Rescan_Update_Barcodes =
    				ResourceTranslator.translateDefaultBundle("JnBmedDG0009",
                                "Rescan and Update Barcodes");
    public static final String DG_CHANGE_VOLUME_POOL =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0010",
                                "Change Volume Pool");
    /**
     * A failed move can use ERRORMSG_CANNOT_MOVE_VOLUME_GROUP.
     */
    public static final String DG_MOVE_VOLUME_GROUP =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0011",
                                "Move Volume Group");
	/**
	 * The key goes from JnBmedDG0011 to JnBmedDG0013; no constant here uses JnBmedDG0012.
	 */
	public static final String DG_Eject_Volumes =
					ResourceTranslator.translateDefaultBundle("JnBmedDG0013",
								"Eject Volumes");
				    								        	                            				    			 
	public static final String DG_DELETE_VOLUME_GROUPS =
					ResourceTranslator.translateDefaultBundle("JnBmedDG0014",
								"Delete Volume Groups");
					   
	public static final String DG_DELETE_VOLUME_POOLS =
					ResourceTranslator.translateDefaultBundle("JnBmedDG0015",
								"Delete Volume Pools");
					
    /**
     * Title of the Find dialog; see BT_Find above.
     */
    public static final String DG_FIND =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0016",
                                "Find");
                                
    /**
     * The title Label matches the menu text of MNe_Label without the dots and the vertical bar.
     */
    public static final String DG_LABEL =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0017",
                                "Label");
    public static final String DG_LONG_ERASE =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0018",
                                "Long Erase");
    public static final String DG_QUICK_ERASE =
                    ResourceTranslator.translateDefaultBundle("JnBmedDG0019",
                                "Quick Erase");

    							   					
    // Formatted        
    public static final String FMT_Media_Manager_arg =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT001", 
    							"Media Manager {0}");
    /**
     * Takes three arguments, in order: {0} the count, {1} the robot and {2} the text after the
     * dash. For example, the values 12, 0 and TLD would give 12 Volume(s) in Robot 0 - TLD.
     */
    public static final String FMT_numberArg_Volumes_in_Robot_numberArg_dash_typeArg =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT004", 
    							"{0} Volume(s) in Robot {1} - {2}");
    /**
     * Takes one argument, the count of non-robotic volumes; FMT_numberArg_Standalone_Volumes below
     * follows the same pattern with the word Standalone.
     */
    public static final String FMT_numberArg_Non_Robotic_Volumes =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT005", 
    							"{0} Non-Robotic Volume(s)");
    
    // Formatted        
    public static final String FMT_server_limited_to_n_drives_wizard_msg =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT006", 
    							"The current Media Manager, {0}, is limited to a maximum of {1} drives.\n\nBy enabling this drive you would exceed the maximum number of drives allowed.  To enable this drive you must first disable another drive.");
    /**
     * {0} is the tape and {1} the robot. The text refers to a time specified below, so the dialog
     * showing it needs a time field under the message.
     */
    public static final String FMT_eject_mediaIDarg_from_robotArg = 
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT007", 
    							"Do you want to eject tape {0}?\n\nBefore proceeding with the tape eject, please ensure that the media access port of robot {1} is empty.\n\nAfter you click the OK button, the tape will be retrieved and put in the port. You then have the remainder of the time specified below to take the tape out of the port.\n\nOnce the time has expired the robotic arm may retract.\n\nChange the interval if the amount of time is insufficient.");                             
    /**
     * The placeholders appear out of order, {0}, then {2}, then {1} twice. The argument position
     * decides the value, so the arguments still go in as tape, robot, slot; for example tape
     * A00001, robot 1 and slot 5 give slot 5 of robot 1.
     */
    public static final String FMT_inject_mediaIDarg_into_robotArg_slotArg = 
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT008", 
    							"Do you want to inject tape {0} into slot {2} of robot {1}?\n\nBefore proceeding with the tape inject, please ensure that the media access port of robot {1} is empty.\n\nAfter you click the OK button, you will have the amount of time specified below to insert the tape into the port before the robotic arm is retracted.\n\nChange the interval if the amount of time is insufficient.");
    /**
     * {0} is the Media Manager and {1} the maximum number of robots, the same layout as the two
     * drive limit messages.
     */
    public static final String FMT_server_limited_to_n_robots = 
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT009", 
    							"The current Media Manager, {0}, is limited to a maximum of {1} robot(s).\n\nBy enabling this robot you would exceed the maximum number of robots allowed.  To enable this robot you must first disable another robot.");
    /**
     * Used for a single drive number, e.g. Drive 3 from the argument 3.
     */
    public static final String FMT_Drive_numArg =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT010", 
    							"Drive {0}");
    /**
     * Although it begins with Warning, the text is a pattern; {0} names the robot.
     */
    public static final String FMT_Cannot_config_stunits_for_robotArg_without_drives =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT011", 
    							"Warning. {0} does not have any drives configured, therefore it is not possible to create a storage unit.");
    /**
     * Its companion for drives, FMT_Must_specify_drive_type_for_driveArg, takes the same single
     * argument.
     */
    public static final String FMT_Must_specify_robot_type_for_robotArg =
                    ResourceTranslator.translateDefaultBundle("JnBmedFMT012", 
                                "Warning. The robot type is not specified for {0}.  Please select the robot and click the Properties button to set the robot type.");
	public static final String FMT_Must_specify_drive_type_for_driveArg =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT013", 
    							"Warning. The drive type is not specified for {0}.  Please select the drive and click the Properties button to set the drive type.");
    /**
     * {0} is what the storage unit was meant for; the density version follows, and
     * ERRORMSG_UNABLE_CREATE_STUNITS has no placeholder.
     */
    public static final String FMT_Unable_to_create_stunit_for_robotArg =				
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT014", 
    							"Unable to create a storage unit for {0}.");
    				
    public static final String FMT_Unable_to_create_densityArg_stunit =				
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT015", 
    							"Unable to create a {0} storage unit.");    				
    				
    /**
     * Same arguments as FMT_server_limited_to_n_drives_wizard_msg, {0} the Media Manager and {1}
     * the limit, with wording for creating a new drive rather than enabling one.
     */
    public static final String FMT_server_limited_to_n_drives_newdrive =			
    				ResourceTranslator.translateDefaultBundle("JnBmedFMT016", 
    							"The current Media Manager, {0}, is limited to a maximum of {1} drives.\n\nIf you create a new drive you would exceed the maximum number of drives allowed.  To create a new drive you must first delete another drive.");
    public static final String FMT_Unable_to_create_disk_stunit_nameArg = 
                    ResourceTranslator.translateDefaultBundle("JnBmedFMT017", 
                                "Unable to create the disk storage unit, {0}.");				
    /**
     * Takes three arguments: {0} the host, {1} a message placed on its own line, and {2} a status
     * value shown in parentheses after MM Status.
     */
    public static final String FMT_Unable_retrieve_devhost_list = 
                    ResourceTranslator.translateDefaultBundle("JnBmedFMT018", 
                                "Unable to retrieve the list of device hosts for the Media Manager on host {0}.\n\n{1}\n\n(MM Status {2})");
    /**
     * Uses the same three-argument layout as the device host list message above.
     */
    public static final String FMT_Unable_discover_devices = 
                    ResourceTranslator.translateDefaultBundle("JnBmedFMT019", 
                                "Unable to auto-discover devices on host {0}.\n\n{1}\n\n(MM Status {2})");
	/**
	 * {0} is followed by a literal (s), so the argument should be a singular port name. The ST_
	 * port names further down, such as ST_Media_Access_Port, fit that use.
	 */
	public static final String FMT_Sending_media_eject_requests =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMmz20", 
    							"Sending media eject requests to robotic library.  Operation will complete after you remove all ejected tapes from the {0}(s).");
	
	/**
	 * {1} is a port name and {2} its short form in parentheses; ST_Cartridge_Access_Port paired
	 * with ST_CAP, or ST_Media_Access_Port paired with ST_MAP, fill those two slots. {0} names the
	 * library.
	 */
	public static final String FMT_The_ACS_robotic_library =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz21", 
								"The {0} robotic library may have more than one {1} ({2}) for collecting ejected media.  Select how you want to utilize multiple ports if they exist and are available.");
	
	public static final String FMT_The_eject_operation_is_complete =	
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz22", 
								"The eject operation is complete and ejected media was removed from the {0}(s). ");
	
	/**
	 * {1} is used twice, so a single argument fills both places; with {1} set to CAP and {2} to
	 * Cartridge Access Port, both mentions read CAP.
	 */
	public static final String FMT_The_robotic_library =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz23", 
								"The {0} robotic library may not have a {1} ({2}) large enough to eject all tapes at once.  After the {1} is full you will be prompted to remove the media.");
	
	/**
	 * The only argument is the port, and the colon at the end suggests that a choice follows the
	 * text.
	 */
	public static final String FMT_Eject_all_tapes =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz24", 
								"Eject all tapes to the selected {0}:");
	
	/**
	 * {0} appears twice and names the same port both times. The text ends with a question, so the
	 * reply decides whether the eject is cancelled.
	 */
	public static final String FMT_Terminating_the_eject =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz25", 
								"Warning.\n\nTerminating the eject before the operation completes will leave the robotic library in a frozen state. Once the robot has been instructed to eject media, the library will wait until an operator has removed the ejected media from the {0}.\n\nIf you want the media to remain in the robot, we strongly recommend that you continue with the media ejects and remove the media from the {0}.  Then, afterwards you can return the media to the robot.  Are you sure you want to cancel the eject?");
	
	/**
	 * It has the same three arguments as FMT_The_ACS_robotic_library, with {1} also repeated in
	 * its last sentence.
	 */
	public static final String FMT_The_TLH_TLM_robotic_library =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz26", 
								"The {0} robotic library have more than one {1} ({2}) for collecting ejected media.  Select how you want to utilize multiple ports if they exist and are available.  The media will be marked for eject and placed in the {1}.");
					
	/**
	 * Unlike FMT_The_eject_operation_is_complete, which says the media was removed, this one tells
	 * the user to remove it; both take the port name as {0}.
	 */
	public static final String FMT_The_eject_operation_is_complete_TLM =	
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz27", 
								"The eject operation is complete.  Remove ejected media from the {0}(s). ");
	
	/**
	 * Sending message with the same {0}(s) port argument as FMT_Sending_media_eject_requests; only
	 * the closing instruction differs.
	 */
	public static final String FMT_Sending_media_eject_requests_TLM =
					ResourceTranslator.translateDefaultBundle("JnBmedFMmz28", 
								"Sending media eject requests to robotic library.  When operation is complete remove all ejected tapes from the {0}(s).");
	
	
	// Formatted Status Queries
    public static final String FMTq_device_config_changed_on_hostArg0_Restart_ltid =
    				ResourceTranslator.translateDefaultBundle("JnBmedFMTq01", 
    							"The device configuration has been updated on device host {0}.  In order for the changes to take effect, the Media Manager device daemon (ltid) must be stopped and restarted.  If multiple changes are being made, wait until all changes are made before restarting the device daemon on {0}.\n\nWould you like to stop and restart the Media Manager device daemon now?");
    
    // Error message dialog strings
    public static final String ERRORMSG_INVALID_INPUT =
					ResourceTranslator.translateDefaultBundle("JnBmedER0000",
							    "Invalid input.");
    /**
     * Errors that take no argument are shown as they stand; the few below that hold placeholders
     * need formatting first.
     */
    public static final String ERRORMSG_MISSING_MEDIA_MANAGER =
					ResourceTranslator.translateDefaultBundle("JnBmedER0001",
							    "The Media Manager is not specified.");
    public static final String ERRORMSG_BLANK_HOSTNAME =
					ResourceTranslator.translateDefaultBundle("JnBmedER0002",
							    "No host specified.");
    public static final String ERRORMSG_INVALID_HOST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0003",
							    "Host is invalid.");
    /**
     * Shown when the operation needs a volume but none is chosen; ERRORMSG_NO_VOLUME_POOL_SELECTED
     * is the counterpart for pools.
     */
    public static final String ERRORMSG_NO_VOLUME_SELECTED =
					ResourceTranslator.translateDefaultBundle("JnBmedER0004",
							    "Please select a volume from the list on which the operation is to be performed.");
    public static final String ERRORMSG_SERVER_DOWN =
					ResourceTranslator.translateDefaultBundle("JnBmedER0005",
							    "Unable to connect to server; server may be down.");
    public static final String ERRORMSG_NO_HOST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0006",
							    "Host is unknown.");
    public static final String ERRORMSG_INVALID_NVOLUMES =
					ResourceTranslator.translateDefaultBundle("JnBmedER0007",
							    "You have specified an invalid number of volumes.");
    /**
     * The key jumps from JnBmedER0007 to JnBmedER0009; gaps like this occur through the error keys
     * and carry no meaning in this interface.
     */
    public static final String ERRORMSG_INVALID_MEDIA_ID =
					ResourceTranslator.translateDefaultBundle("JnBmedER0009",
							    "Invalid media ID.");
    public static final String ERRORMSG_INVALID_MEDIA_ID_STYLE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0010",
							    "Media ID style is not specified.");
    /**
     * The prefix is part of the first media ID; the style and the ID have their own errors above.
     */
    public static final String ERRORMSG_INVALID_MEDIA_ID_PREFIX =
					ResourceTranslator.translateDefaultBundle("JnBmedER0011",
							    "Media ID prefix is invalid.");
    public static final String ERRORMSG_INCOMPLETE_REFRESH =
					ResourceTranslator.translateDefaultBundle("JnBmedER0013",
							    "Unable to retrieve complete data.");
    public static final String ERRORMSG_INVALID_BARCODE_RULE_TAG =
					ResourceTranslator.translateDefaultBundle("JnBmedER0014",
							    "Invalid barcode rule tag.");
    public static final String ERRORMSG_INVALID_VOLUME_POOLNUMBER =
    				ResourceTranslator.translateDefaultBundle("JnBmedER0016",
							"Volume pool number is invalid.");

    public static final String ERRORMSG_INVALID_ROBOTNUMBER =
					ResourceTranslator.translateDefaultBundle("JnBmedER0017",
							"Robot number is invalid.");
    public static final String ERRORMSG_INVALID_ROBOTHOST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0018",
							"Robot host is invalid.");
    public static final String ERRORMSG_INVALID_ROBOTVMHOST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0019",
							"Invalid volume database host name.");
    public static final String ERRORMSG_MISSING_MEDIATYPE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0020",
							"Media type is not specified.");
    public static final String ERRORMSG_INVALID_VOLUME_POOLNAME =
					ResourceTranslator.translateDefaultBundle("JnBmedER0021",
							"Volume pool name is invalid.");
    public static final String ERRORMSG_INVALID_VOLUME_GROUP =
					ResourceTranslator.translateDefaultBundle("JnBmedER0022",
							"Volume group name is invalid.");
    public static final String ERRORMSG_INVALID_HOSTNAME = 
					ResourceTranslator.translateDefaultBundle("JnBmedER0023",
							"Host name is invalid.");
    /**
     * The limit of 25 appears only as text; this string does not enforce it, and each translated
     * bundle carries its own copy of the number.
     */
    public static final String ERRORMSG_INVALID_VOLUME_DESCRIPTION_LENGTH =
					ResourceTranslator.translateDefaultBundle("JnBmedER0024",
							"Media descriptions can be no longer than 25 ASCII characters.");
    /**
     * Ends in a colon and a space, so the text reads as a lead-in for host names added after it.
     */
    public static final String ERRORMSG_DEVICEHOST_INFO_INCOMPLETE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0025",
							"Unable to retrieve complete information for the device host(s): ");
    public static final String ERRORMSG_VOLUME_DATA_INCOMPLETE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0026",
							"Unable to retrieve complete volume information.");
    public static final String ERRORMSG_VMD_DAEMON_DOWN =
					ResourceTranslator.translateDefaultBundle("JnBmedER0027",
							"Cannot connect to vmd (70).");
    public static final String ERRORMSG_LTID_DAEMON_DOWN =
					ResourceTranslator.translateDefaultBundle("JnBmedER0028",
							"Media Manager device daemon (ltid) is not active (7).");
    public static final String ERRORMSG_INVALID_ROBOT =
					ResourceTranslator.translateDefaultBundle("JnBmedER0029",
							"Robot is invalid.");
    /**
     * The expected layout is written into the message; if the parser that accepts dates changes,
     * this text does not change with it.
     */
    public static final String ERRORMSG_INVALID_EXPIRATION_DATE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0030",
							"Expiration date is invalid or incomplete. Expected format is: mm/dd/yyyy hh:mm:ss");
    public static final String ERRORMSG_MISSING_VOLUME_GROUP =
					ResourceTranslator.translateDefaultBundle("JnBmedER0031",
							"Volume group is not specified.");
    /**
     * The pool description limit is 30, not the 25 of the media description message; each number
     * lives only in its own text.
     */
    public static final String ERRORMSG_INVALID_VOLUME_POOL_DESCRIPTION_LENGTH =
					ResourceTranslator.translateDefaultBundle("JnBmedER0032",
							"Volume pool descriptions can be no longer than 30 ASCII characters.");
    public static final String ERRORMSG_INVALID_FIRST_MEDIA_ID =
					ResourceTranslator.translateDefaultBundle("JnBmedER0033",
							"Invalid first media ID for the specified media ID naming style.");
    /**
     * Starts with Warning but is named as an error; the name carries no effect on how it is shown.
     */
    public static final String ERRORMSG_DRIVE_NAME_CHANGE_WARNING =
					ResourceTranslator.translateDefaultBundle("JnBmedER0034",
							"Warning.  Before changing the drive name, make sure that the new name is not used by any other drive on all of the hosts using this shared drive.");
    public static final String ERRORMSG_INVALID_DRIVE_ROBOT_TYPE_COMBINATION =
    				ResourceTranslator.translateDefaultBundle("JnBmedER0035",
							"Invalid drive and robot type combination.");
    public static final String ERRORMSG_CANNOT_CHANGE_ROBOTIC_DRIVE_LOCATION =
					ResourceTranslator.translateDefaultBundle("JnBmedER0036",
							"Robotic drive's location cannot be changed.");
	public static final String ERRORMSG_CANNOT_CHANGE_DRIVE_LOCATION =
					ResourceTranslator.translateDefaultBundle("JnBmedER0037",
							"Drive's location cannot be changed.");
	public static final String ERRORMSG_DEVICE_DISCOVERY_FAILED =
					ResourceTranslator.translateDefaultBundle("JnBmedER0038",
							"Unable to retrieve device information.");
	public static final String ERRORMSG_UNABLE_CREATE_STUNITS =
					ResourceTranslator.translateDefaultBundle("JnBmedER0039",
							"Unable to create storage units.");
	public static final String ERRORMSG_CHANGES_FAILED =
					ResourceTranslator.translateDefaultBundle("JnBmedER0040",
							"Changes failed.");
	/**
	 * A long text with blank lines written in as \n\n, which explains why a fully serialized drive
	 * should not be moved.
	 */
	public static final String ERRORMSG_CANNOT_MOVE_FULLYSERIALIZED_DRIVES =
					ResourceTranslator.translateDefaultBundle("JnBmedER0041",
							"Warning.  This move will misconfigure the drive.\n\nBoth the robot and the drive are serialized, which means that the robot can provide the location and serial numbers of the drives located within the robot, and the drive can provide its serial number.  With this knowledge auto-discovery is able to accurately match the drive to the robotic library at the correct location. \n\nMoving the drive to another location would result in a misconfiguration.");
	/**
	 * Puts into words an order: the robot type is set first, then drives are dragged to it.
	 */
	public static final String ERRORMSG_SPECIFY_ROBOTTYPE_FIRST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0042",
							"Please specify the destination robot's type first.  Select the robot where you intend to drag the drive and click the Properties button.   After you specify the robot's type, you may then drag drives to the robot.");
	public static final String ERRORMSG_SPECIFY_DRIVETYPE_FIRST =
					ResourceTranslator.translateDefaultBundle("JnBmedER0043",
							"Please specify the drive's type first.  Select the drive and click the Properties button to change or set the drive type.");
	/**
	 * This warning and ERRORMSG_NO_ENABLED_DRIVES both end with the exact sentence held alone in
	 * ERRORMSG_WISH_TO_CONTINUE_WITH_CONFIG_SAVE, so either reads as a yes-or-no question.
	 */
	public static final String ERRORMSG_ROBDRIVES_WITH_DISABLED_ROBOT =
					ResourceTranslator.translateDefaultBundle("JnBmedER0045",
							"Warning.  There are drives configured and enabled in a robot which is disabled.  NetBackup will not make use of a robotic drive if the robot is disabled; therefore, if you want the robotic drive(s) to be used, you must also enable the robot.\n\nDo you wish to continue and save the configuration as it is?");
	public static final String ERRORMSG_NO_ENABLED_DRIVES =
					ResourceTranslator.translateDefaultBundle("JnBmedER0046",
							"Warning.  There are no enabled drives.  NetBackup will not make use of a disabled drive.  Devices may be enabled by clicking the adjacent checkbox.\n\nDo you wish to continue and save the configuration as it is?");
	public static final String ERRORMSG_WISH_TO_CONTINUE_WITH_CONFIG_SAVE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0047",
							"Do you wish to continue and save the configuration as it is?");
	public static final String ERRORMSG_NO_VOLUME_POOL_SELECTED =
                    ResourceTranslator.translateDefaultBundle("JnBmedER0048",
                                "Please select a volume pool.");
    public static final String ERRORMSG_CANNOT_MOVE_VOLUME_GROUP =
                    ResourceTranslator.translateDefaultBundle("JnBmedER0049",
                                "Cannot move volume group.");
                
    public static final String ERRORMSG_MISSING_DENSITYTYPE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0050",
						"Density type is missing.");	
					
	public static final String ERRORMSG_INVALID_PATH =
					ResourceTranslator.translateDefaultBundle("JnBmedER0051",
							"Path is invalid.");
	/**
	 * Rejects a multiple selection; the next few errors reject particular mixes of selected media.
	 */
	public static final String ERRORMSG_TOO_MANY_SELECTIONS =
					ResourceTranslator.translateDefaultBundle("JnBmedER0052",
							"This operation is not supported when multiple items are selected.  Select a single item.");
	public static final String ERRORMSG_BLANK_PARTNER_ID =
					ResourceTranslator.translateDefaultBundle("JnBmedER0053",
					"No partner ID specified.");
	/**
	 * The field name says all volumes unassigned, while the text rejects a selection that includes
	 * assigned media.
	 */
	public static final String ERRORMSG_ALL_VOLUMES_UNASSIGNED =
					ResourceTranslator.translateDefaultBundle("JnBmedER0054",
							"This operation is not supported when assigned media are selected.");
    /**
     * Named as an error but holds {0}, the robot, so it must be formatted before it is shown.
     */
    public static final String ERRORMSG_WIZARD_CAN_NOT_GET_DRIVE_TYPES =
					ResourceTranslator.translateDefaultBundle("JnBmedER0055",
							"The wizard cannot inventory the robot because it is unable to get the default media type for the drives in robot {0}.");

	public static final String ERRORMSG_MULTIPLE_STANDALONE =
					ResourceTranslator.translateDefaultBundle("JnBmedER0056",
							"This operation is not supported when multiple standalone media or standalone and robotic media are selected.");
					
	public static final String ERRORMSG_DIFFERENT_ROBOTS =
					ResourceTranslator.translateDefaultBundle("JnBmedER0057",
							"This operation is not supported when media are selected from multiple robots.");
    /**
     * Last of the selection rules, which rejects cleaning media.
     */
    public static final String ERRORMSG_CLEANING_MEDIA_SELECTED =
					ResourceTranslator.translateDefaultBundle("JnBmedER0058",
							"This operation is not supported when cleaning media are selected.");

    // Media eject strings
    public static final String ST_Confirm_media_eject_instructions =
					ResourceTranslator.translateDefaultBundle("JnBmedST2000",
							"Confirm media eject instructions.");                        
    /**
     * Heading for a list of problems found before an eject starts.
     */
    public static final String ST_Errors_encountered_during_pre_checks =
					ResourceTranslator.translateDefaultBundle("JnBmedST2001",
							"Errors encountered during pre-checks.");
    /**
     * The long port names here and their short forms, ST_CAP and ST_MAP, fit the
     * name-and-abbreviation slots of the eject patterns above.
     */
    public static final String ST_Cartridge_Access_Port =
					ResourceTranslator.translateDefaultBundle("JnBmedST2002",
							"Cartridge Access Port");
    public static final String ST_Media_Access_Port =
					ResourceTranslator.translateDefaultBundle("JnBmedST2003",
							"Media Access Port");
    public static final String ST_CAP =
					ResourceTranslator.translateDefaultBundle("JnBmedST2004",
							"CAP");
    public static final String ST_MAP =
					ResourceTranslator.translateDefaultBundle("JnBmedST2005",
							"MAP");
    /**
     * The title ends with a question mark, which pairs with the question at the end of
     * FMT_Terminating_the_eject.
     */
    public static final String ST_Cancel_media_eject =
					ResourceTranslator.translateDefaultBundle("JnBmedST2006",
							"Cancel Media Eject?");
    /**
     * Ends with a space, so a slot number added directly after it reads Slot 5 rather than Slot5.
     */
    public static final String ST_Slot =
    				ResourceTranslator.translateDefaultBundle("JnBmedST2007",
							"Slot ");

							
	/* ---------------------------------- Wizard ---------------------------------- */
	
	public static final String FMT_PanelIntro_Text =
	    	ResourceTranslator.translateDefaultBundle("JnBmedFMmz00",
	    			     "Welcome to the Volume Configuration Wizard.\n\nThis wizard will help you configure volumes for use in devices on Media Manager {0}.  Volumes are removable media that are configured for use by Media Manager."); 

	/**
	 * Lead-in for the two choices that follow, FMT_PanelIntro_1 and FMT_PanelIntro_2, and ends
	 * with a colon.
	 */
	public static final String FMT_PanelIntro_0 =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz01",
					"You can do the following:");
	
	/**
	 * Named FMT but holds no placeholder, so it can be shown without formatting.
	 */
	public static final String FMT_PanelIntro_1 =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz02",
					"Inventory a robot.  The wizard automatically adds volumes for new media it discovers in the robot.");
	
	public static final String FMT_PanelIntro_2 =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz03",
					"Create new volumes for use in standalone drives.");
	
  	/**
  	 * Title and subtitle of the device choice page; the choices themselves are LB_Choice_A_robot
  	 * and LB_Choice_A_type_of_SA_drive.
  	 */
  	public static final String LB_PanelDevices_Title =
  		    ResourceTranslator.translateDefaultBundle("JnBmedLBmz03",
  		    	    	 "Select Device");

  	public static final String LB_PanelDevices_SubTitle =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz04",
  			    	    "Select the device for volume configuration.");

  	public static final String LB_PanelDevices_Text =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz05",
  	    	    				 "Configure volumes for:"); 
  	
  	/**
  	 * {0} is the robot; the standalone drive versions of this prompt are
  	 * FMT_PanelDevices_ClickNext_SA_DC and _SA_BS further down.
  	 */
  	public static final String FMT_PanelDevices_ClickNext_robot =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz07",
			    	    		"To inventory {0}, click Next.");
  	
  	public static final String LB_PanelRobotInv_SubTitle =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz09",
			    	    	"Start the robot inventory.");
  	
  	/**
  	 * {0} is the robot whose contents are read and {1} the host whose volume configuration is
  	 * updated.
  	 */
  	public static final String FMT_PanelRobotInv_Text =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz08",
			    	    		"Next the wizard will inventory the contents of {0} and update the volume configuration on {1} with the results.  Make sure that all of the new media that you want to use for backups are in the robot.");

  	public static final String LB_PanelRobotInv_ClickNext =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz12",
			    	    		"To start the robot inventory, click Next.");
  	
  	/**
  	 * Named LB but stored under a key from the FMmz series; the key, not the prefix, selects the
  	 * entry.
  	 */
  	public static final String LB_PanelRobotInvResults_Title =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz09",
			    	    		"Robot Inventory");
  	
  	public static final String FMT_PanelRobotInvResults_SubTitle =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz10",
			    	    		 "View the results of the inventory.");

  	/**
  	 * Takes three arguments: {0} the robot, {1} the media type and {2} the Media Manager host. The
  	 * trailing dots mark it as a message shown while the work is in progress.
  	 */
  	public static final String FMT_PanelRobotInvResults_0 =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz11",
    	    					"Performing robot inventory of {0} with media type {1} and updating the Media Manager volume configuration on {2}...");
  	
  	public static final String LB_PanelStandalone_Title =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz13",
    	    	    		"Volumes for Standalone Drives");
  	
  	/**
  	 * {0} is the drive type being configured.
  	 */
  	public static final String FMT_PanelStandalone_SubTitle =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz12",
    	    					"Configure {0} volumes.");
  	
  	/**
  	 * Paired with FMT_PanelStandalone_Text_No_Remote, and the two number their arguments
  	 * differently. Here {0} is the type, {1} the volume database host and {2} the drive type. In
  	 * the other, {1} is the drive type and no host appears, so the arguments shift when moving
  	 * from one to the other.
  	 */
  	public static final String FMT_PanelStandalone_Text_Remote =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz13",
				"The wizard will create one or more {0} type volumes on volume database host {1} to be used by the selected {2} standalone drive(s).");
  	
  	public static final String FMT_PanelStandalone_Text_No_Remote =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz14",
				"The wizard will create one or more {0} type volumes to be used by the {1} standalone drive(s).");
  	
  	/**
  	 * {0} is the volume type in the count question; the list heading on the next entry takes the
  	 * same argument.
  	 */
  	public static final String FMT_PanelStandalone_0 =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz15",
    					"How many {0} volumes?");
  	
  	public static final String FMT_PanelStandalone_1 =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz16",
    					"Currently defined standalone {0} volumes:");
  	
  	public static final String LB_MedPanelEnd_Title =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz14",
  					"Finished.");
  	
  	/**
  	 * The blank line between its two sentences is written in with \n\n.
  	 */
  	public static final String LB_MedPanelEnd_Text =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz15",
  					"You have successfully completed the NetBackup Volume Configuration Wizard.\n\nYou may view and modify the current configuration with the Media Management utility.");
  	
  	/**
  	 * The label offers to configure more volumes, on the wizard's final page.
  	 */
  	public static final String LB_MedPanelEnd_0 =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz16",
  					"Configure More Volumes");

  	/**
  	 * {0} is the drive type, as in Standalone 4MM drives, built from the argument.
  	 */
  	public static final String FMT_StandaloneDriveType =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz18",
  					"Standalone {0} drives");

  	/**
  	 * Unsupported robot types, drive types, multimedia robots and robots without drives each have
  	 * their own message, and only the first two take an argument.
  	 */
  	public static final String FMT_not_support_robottype_robots =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz19",
				"The wizard does not support {0} robots.  For more information, click Help.");
  	
  	public static final String LB_PanelCleaning_Title =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz25",
  					"Identify Cleaning Media");

  	/**
  	 * {0} is the robot whose slots the user marks.
  	 */
  	public static final String FMT_PanelCleaning_SubTitle =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz37",
				"Mark all the slots in {0} that contain cleaning media.");
  	
  	public static final String LB_PanelCleaning_ClickNext =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz26",
				"To configure marked volumes as cleaning media, click Next.");
  	
  	public static final String LB_PanelCleaning_Toggle =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz27",
				"Show only volumes that were just added.");
  	
  	/**
  	 * The single and multiple forms differ in use: this one takes {0}, the media, and {1}, the
  	 * slot, while the multiple form has no placeholders and is followed by a list.
  	 */
  	public static final String FMT_PanelCleaning_CantUnmarkClnTape_single =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz38",
				"{0} in slot {1} is already configured as a cleaning media type and can not be unmarked.");
  	
  	public static final String FMT_PanelCleaning_CantUnmarkClnTape_multiple =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz39",
				"The following are already configured as cleaning tapes and can not be unmarked.");

  	/**
  	 * The single form again takes media and slot; the multiple form below is an LB_ string with no
  	 * placeholders.
  	 */
  	public static final String FMT_PanelCleaning_CantMarkAssignedVol_single =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz40",
				"{0} in slot {1} is already assigned and can not be marked as cleaning media.");

  	public static final String LB_PanelCleaning_CantMarkAssignedVol_multiple =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz28",
				"The following are already assigned and can not be marked as cleaning media.");
  	
  	public static final String LB_PanelRobotInvResults_Title_Cln =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz29",
  					"Robot Inventory (Cleaning Media)");
  	
  	/**
  	 * Takes three arguments: {0} the cleaning media type, {1} the error text and {2} the data
  	 * media type left in place.
  	 */
  	public static final String FMT_CantConfigClnMedia =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz44",
				"The wizard is unable to update the media type of any new cleaning media to {0} due to the following error:\n\n{1}\n\nAll new media found in the robot, including cleaning media, are currently configured as data tapes (with media type {2}).");
	
  	/**
  	 * Its one argument, {0}, is the error text from deleting the marked volumes.
  	 */
  	public static final String FMT_VolWiz_CantConfigureCleaningMedia_DeleteErr =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz45",
				"The wizard can not configure the marked volumes as cleaning media due to the following error which occurred when deleting the marked volumes:\n\n{0}\n\nAll new media found in the robot, including cleaning media, are currently configured as data tapes.");
	
  	public static final String FMT_not_support_drivetype_SA_drives =
		ResourceTranslator.translateDefaultBundle("JnBmedFMmz47",
			"The wizard does not support {0} standalone drives.  For more information, click Help.");

  	/**
  	 * The header starts with the # sign as literal text.
  	 */
  	public static final String CH_SA_DriveCount =
		ResourceTranslator.translateDefaultBundle("JnBmedCHV000",
			    	"# Standalone Drives"); 

  	public static final String LB_Multimedia_robots_not_supported =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz31",
				"The wizard does not support multimedia robots.  For more information, click Help.");
  	
  	public static final String LB_Choice_A_robot =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz32",
    	    	    			"A robot");

  	public static final String LB_Choice_A_type_of_SA_drive =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz33",
    	    	    			"A type of standalone drive");
  	
  	/**
  	 * Global counterpart of FMT_Unable_to_retrieve_local_device_info; both take the host as {0}
  	 * and the error as {1}.
  	 */
  	public static final String FMT_Unable_to_retrieve_global_device_info =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz48",
				"Unable to retrieve the device information from global database host {0}.\n\n{1}");
  	
  	public static final String LB_Robot_with_no_drives_not_supported =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz34",
    					"The wizard does not support robots that have no drives configured.");

  	/**
  	 * Takes the drive type and the device host; FMT_PanelDevices_ClickNext_SA_BS below takes the
  	 * drive type only.
  	 */
  	public static final String FMT_PanelDevices_ClickNext_SA_DC =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz49",
    					"To configure volumes for drive type {0} on device host {1}, click Next.");

  	public static final String FMT_PanelDevices_ClickNext_SA_BS =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz50",
    				"To configure volumes for drive type {0}, click Next.");

  	/**
  	 * The {0} in the text is the master server named in the first remedy; the rest of the long
  	 * text is fixed.
  	 */
  	public static final String FMT_No_Devices_Configured =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz51",
				"There are no devices configured.  To run the Volume Configuration Wizard, you must first configure your devices.  To configure devices, do one of the following:\n\nRun the Device Configuration Wizard.  (Click Master Server {0} in the tree in the main application window, then click Configure Storage Devices.)\n\nOR\n\nConfigure devices using Device Management.  (Expand Media and Device Management and click Devices in the tree in the main application window.)");
    	
  	/**
  	 * The apostrophes are doubled (robot''s). If the pattern goes through java.text.MessageFormat,
  	 * each pair prints as one apostrophe, while a single one would open a quoted section and leave
  	 * the later {2} and {1} as they are; a translation needs the same doubling. {1} and {2} each
  	 * appear several times.
  	 */
  	public static final String FMT_PanelDeviceTree_mismatchedHosts_robotic =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz52",
				"Warning.  {0} is currently configured to use host {1} to maintain and manage its volumes.  However, you are running the wizard for volume configuration on Media Manager host {2}.\n\nIf you continue, the volumes will be configured on {1}.  If you prefer to configure the volumes on {2}, you must do the following:\n\n1.  Cancel the wizard.\n2.  Change the robot''s volume database host to {2} using the Device Management utility.\n3.  Rerun the wizard.\n\n");
  	
  	/**
  	 * Doubles its apostrophes in the same way, and here {0} also appears twice.
  	 */
  	public static final String FMT_PanelDeviceTree_mismatchedHosts_SA =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz53",
				"Warning.  The standalone drives on {0} are currently configured to use host {1} to maintain and manage their volumes.  However, you are running the wizard for volume configuration on Media Manager host {2}.\n\nIf you continue, the volumes will be configured on {1}.  If you prefer to configure the volumes on {2}, you must do the following:\n\n1.  Cancel the wizard.\n2.  Change {0}''s standalone drives'' volume database host to {2} using the Device Management utility.\n3.  Rerun the wizard.\n\n");
  	
  	/**
  	 * Holds the closing question. The two mismatched-host warnings above end with a blank line and
  	 * ask nothing themselves.
  	 */
  	public static final String FMT_PanelDeviceTree_mismatchedHosts_final =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz54",
				"Note:  It is recommended that you use a single volume database host to maintain and manage all of your robotic and standalone volumes.\n\nDo you want to continue?");
  	
  	public static final String FMT_Unable_to_retrieve_local_device_info =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz55",
				"Unable to retrieve the device information from device host {0}.\n\n{1}");

  	/**
  	 * The error text is {0}, the only argument; the warning says that without barcode rules no
  	 * media are marked as cleaning media on their own.
  	 */
  	public static final String FMT_Unable_to_retrieve_barcode_rules =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz56",
				"Warning.  Due to the following error, the wizard was unable to retrieve the barcode rules used for assigning media types to new volumes.\n\n{0}\n\nThe wizard is therefore unable to automatically mark media as cleaning media based on any existing barcode rules.");
    
  	/**
  	 * Takes no argument and ends with a question whose yes or no decides whether the wizard goes
  	 * on without the rules.
  	 */
  	public static final String LB_User_interrupted_barcode_rule_load =
  			ResourceTranslator.translateDefaultBundle("JnBmedLBmz35",
				"The wizard uses barcode rules to attempt to automatically mark media as cleaning media.  You have interrupted the loading of the barcode rules, so the wizard does not have the barcode rule information.\n\nDo you want to continue without loading the rules?");
  	
  	/**
  	 * Version of the cleaning media error for the cleaning page; it takes only the error text as
  	 * {0}.
  	 */
  	public static final String FMT_CantConfigClnMedia_ClnPage =
  			ResourceTranslator.translateDefaultBundle("JnBmedFMmz57",
				"The wizard is unable to configure any new media as cleaning media due to the following error:\n\n{0}\n\nAll new media found in the robot, including cleaning media, are currently configured as data tapes.");

	/**
	 * The count comes first as {0} and the Media Manager host as {1}; the pool and group versions
	 * on the next entries keep that order.
	 */
	public static final String FMT_Volumes_in_Media_Manager_hostArg =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz58",
    							"{0} Volume(s) in Media Manager {1}");
	public static final String FMT_Media_Pools_in_Media_Manager_hostArg =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz59",
    							"{0} Volume Pool(s) in Media Manager {1}");
	public static final String FMT_Media_Groups_in_Media_Manager_hostArg =
			ResourceTranslator.translateDefaultBundle("JnBmedFMmz60",
    							"{0} Volume Group(s) in Media Manager {1}");
	/**
	 * Same layout as FMT_numberArg_Non_Robotic_Volumes, with one count argument.
	 */
	public static final String FMT_numberArg_Standalone_Volumes =
		ResourceTranslator.translateDefaultBundle("JnBmedFMmz61",
					"{0} Standalone Volume(s)");
	
	/**
	 * The whole call is written on the field's own line; the text says robot and/or group, so
	 * either can be chosen.
	 */
	public static final String LB_MoveVolumeDialog_text = ResourceTranslator.translateDefaultBundle("JnBmedLBz055",
			"Select the robot and/or the volume group to which the listed volumes have been moved or will be moved.");
	
	/**
	 * The label form of the CH_Scratch header, kept under its own key.
	 */
	public static final String LB_Scratch_pool = ResourceTranslator.translateDefaultBundle("JnBmedLBz056",
		"Scratch pool");
}
