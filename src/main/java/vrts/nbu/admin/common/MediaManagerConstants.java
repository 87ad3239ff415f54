/*
 * Gathers the numeric and string constants shared by the media manager screens, and it extends
 * ApplicationConstants so implementers get those names as well. Classes implement it to use the
 * names unqualified, as MediaIdGenerationDialog and MediaIdGenerationPanel do. The string
 * constants are action-command and menu names; for example the generation-rule commands serve both
 * as button action commands and as the dialog's mode value. The int constants are mostly column
 * indexes, wizard panel indexes, status codes and debug bit values. Any value change affects every
 * implementer at once. Because these are compile-time constants, classes that use them must be
 * recompiled to see a new value.
 */
package vrts.nbu.admin.common;

public interface MediaManagerConstants extends ApplicationConstants {
	// -------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------

	// Preferred screen width and height
	static final int SCREEN_PREF_WIDTH = 850;
	/**
	 * Preferred main-window size in pixels, 850 wide by 600 high.
	 */
	static final int SCREEN_PREF_HEIGHT = 600;

	// Translating the possible strings.
	static final int DEVSTATUS_CONFIGURED = 0;
	/**
	 * Codes overlap in pairs: CONFIGURED and ENABLED are both 0, PART_CONFIGURED and DISABLED are
	 * both 1. A status number alone therefore cannot say which name of a pair applies, and the
	 * caller's context must decide.
	 */
	static final int DEVSTATUS_ENABLED = 0;
	static final int DEVSTATUS_PART_CONFIGURED = 1;
	static final int DEVSTATUS_DISABLED = 1;
	static final int DEVSTATUS_UNUSABLE = 2;

	// Hardcoded string to resolve issue between backend checks and labels
	static final String LB_med_A = "A";
	/**
	 * Literal "A" and "B" kept apart from localized labels, so comparisons against them do not
	 * change with the display language.
	 */
	static final String LB_med_B = "B";

	// Constants for # Vols/Cleanings related GUI items

	static final int NVOLS_MIN = 1;
	/**
	 * Bounds for volume and cleaning counts, 1 to 9999.
	 */
	static final int NVOLS_MAX = 9999;

	// -------------------------------------------------------------
	// String Constants
	// -------------------------------------------------------------

	// These must correspond to the following construct:
	// JPopupMenu Name + ("Item")
	// Asymmetries dealt with here
	//

	// JPopup menu names
	static final String ACTIONS = "actions";
	static final String FILE = "file";
	static final String VIEW = "view";
	static final String OPTIONS = "options";

	// File pane specific
	static final String CHANGE_HOST = "change-host";
	/**
	 * The action-command strings in this interface are all distinct, so a listener can branch on
	 * String.equals without ambiguity; changing one value means changing every place that compares
	 * against it.
	 */
	static final String APPEND_HOST = "append-host";
	static final String NEW_WINDOW = "new-window";
	static final String EXIT = "exit";

	// Actions pane specific
	static final String DELETE_DRIVE = "delete-drive";
	static final String DELETE_ROBOT = "delete-robot";
	static final String DELETE_VOLUME = "delete-volume";
	static final String DELETE_VOLUME_POOL = "delete-volume-pool";
	static final String DELETE_DEVICE_HOST = "delete-device-host";
	static final String DELETE_BARCODE_RULE = "delete-barcode-rule";
	/**
	 * Generation-rule commands are abbreviated "gen-rule" for delete and change but spelled out
	 * for new, so code must use the constants rather than a retyped literal.
	 */
	static final String DELETE_GENERATION_RULE = "delete-gen-rule";
	static final String DELETE_VOLUME_GROUP = "delete-volume-group";

	static final String NEW_ROBOT = "new-robot";
	static final String NEW_DRIVE = "new-drive";
	static final String NEW_VOLUME = "new-volume";
	static final String NEW_VOLUME_POOL = "new-volume-pool";
	static final String NEW_BARCODE_RULE = "new-barcode-rule";
	/**
	 * Also the initial mode of MediaIdGenerationDialog, with CHANGE_GENERATION_RULE as its other
	 * mode.
	 */
	static final String NEW_GENERATION_RULE = "new-generation-rule";
	static final String ADD_DEVICE_HOST = "add-device-host";
	static final String MOVE_VOLUME = "move-volume";
	static final String MOVE_VOLUME_GROUP = "move-volume-group";

	static final String CHANGE_DEVICE_HOST = "change-device-host";
	static final String CHANGE_DRIVE = "change-drive";
	static final String CHANGE_ROBOT = "change-robot";
	static final String CHANGE_VOLUME = "change-volume";
	static final String CHANGE_VOLUME_GROUP = "change-volume-group";
	static final String CHANGE_VOLUME_POOL = "change-volume-pool";
	static final String CHANGE_BARCODE_RULE = "change-barcode-rule";
	static final String CHANGE_GENERATION_RULE = "change-gen-rule";

	static final String CONFIGURE_MULTIHOSTED_DRIVE = "config-mh-drive";
	static final String NEW_MULTIHOSTED_DRIVE = "new-mh-drive";

	static final String CHANGE_STANDALONE_VOLUME_HOST = "change-standalone-volume-host";

	static final String REFRESH_MEDIA_MANAGER = "refresh-media-mgr";
	static final String REFRESH_DEVICE_HOST = "refresh-device-host";

	static final String EDIT_BARCODE_RULES = "edit-barcode-rules";

	static final String EJECT = "eject";
	static final String INVENTORY_ROBOT = "inventory-robot";
	static final String FIND_ACTION = "find-action";
	static final String FIND_ALL = "find-all";
	static final String RESCAN_UPDATE_BARCODES = "rescan-update-barcodes";

	static final String LABEL_VOLUME = "label-volume";
	static final String LONG_ERASE_VOLUME = "long-erase-volume";
	static final String QUICK_ERASE_VOLUME = "quick-erase-volume";

	// Defaults for general wizards
	static final String START_RESTART_DAEMON = "start-restart-daemon";
	static final String DEVICE_CONFIG_WIZARD = "device-config-wizard";

	// View pane specific
	static final String START = "start";
	static final String STOP = "stop";
	static final String CLOSE = "close";
	static final String CLEAR = "clear";

	// Options pane specific
	static final String ACS_OPTIONS = "acs-options";
	static final String UPDATE_OPTIONS = "update-options";
	static final String MEDIA_MAPPINGS = "media-mappings";
	/**
	 * Uses underscores where the other command strings use hyphens.
	 */
	static final String SYNC_GLOBAL_DB = "sync_global_db";

	// Inventory specific
	static final String INVENTORY_SHOW_CONTENTS = "show-robot-contents";
	/**
	 * Four inventory commands, in the same order as the numeric codes SHOW_CONTENTS through
	 * PERFORM_UPDATE at the end of this interface.
	 */
	static final String INVENTORY_COMPARE_CONTENTS = "compare-robot-contents";
	static final String INVENTORY_PREVIEW_UPDATE = "preview-robot-update";
	static final String INVENTORY_PERFORM_UPDATE = "perform-robot-update";

	// -------------------------------------------------------------
	// Other Constants - Index Constants/Table Properties etc.
	// -------------------------------------------------------------

	// Volume Related
	static final int NUM_VOLUME_COLUMNS = 27;
	/**
	 * Volume table column indexes run 0 to 26, matching NUM_VOLUME_COLUMNS = 27; a new column
	 * needs the next index and a larger count.
	 */
	static final int COL_MEDIA_ID = 0;
	static final int COL_BARCODE = 1;
	static final int COL_MEDIA_TYPE = 2;
	static final int COL_ROBOT_TYPE = 3;
	static final int COL_ROBOT_NUMBER = 4;
	static final int COL_ROBOT_HOST = 5;
	static final int COL_SLOT = 6;
	static final int COL_VOLUME_GROUP = 7;
	static final int COL_POOL = 8;
	static final int COL_NMOUNTS = 9;
	static final int COL_TIME_ASSIGNED = 10;
	static final int COL_STATUS = 11;
	static final int COL_SIDE_FACE = 12;
	static final int COL_PARTNER = 13;
	static final int COL_MAX_MOUNTS = 14;
	static final int COL_FIRST_MOUNT = 15;
	static final int COL_LAST_MOUNT = 16;
	static final int COL_EXPIRATION_DATE = 17;
	static final int COL_CLEANING_COUNT = 18;
	static final int COL_CREATED = 19;
	static final int COL_DESCRIPTION = 20;
	static final int COL_OFFSITE_LOC = 21;
	static final int COL_OFFSITE_SENT = 22;
	static final int COL_OFFSITE_RETURN = 23;
	static final int COL_OFFSITE_SLOT = 24;
	static final int COL_OFFSITE_SESS_ID = 25;
	static final int COL_VAULT_CONTAINER_ID = 26;

	static final int NUM_VOLUME_POOL_COLUMNS = 7;
	/**
	 * Volume pool columns 0 to 6 for a count of 7.
	 */
	static final int COL_VP_VOLUME_POOL = 0;
	static final int COL_VP_POOL_NUMBER = 1;
	static final int COL_VP_USER = 2;
	static final int COL_VP_HOST = 3;
	static final int COL_VP_GROUP = 4;
	static final int COL_VP_DESCRIPTION = 5;
	static final int COL_VP_SCRATCH_POOL = 6;

	static final int NUM_VOLUME_GROUP_COLUMNS = 6;
	/**
	 * Volume group columns 0 to 5 for a count of 6.
	 */
	static final int COL_VG_VOLUME_GROUP = 0;
	static final int COL_VG_MEDIA_TYPE = 1;
	static final int COL_VG_ROBOT_NUMBER = 2;
	static final int COL_VG_ROBOT_TYPE = 3;
	static final int COL_VG_ROBOT_HOST = 4;
	static final int COL_VG_COUNT = 5;

	static final int CHANGEVOLUMESDIALOG_NUM_COLUMNS = 7;
	/**
	 * Change-volumes dialog columns 0 to 6 for a count of 7.
	 */
	static final int CVCOL_MEDIA_ID = 0;
	static final int CVCOL_MEDIA_TYPE = 1;
	static final int CVCOL_DESCRIPTION = 2;
	static final int CVCOL_MAX_MOUNTS = 3;
	static final int CVCOL_EXPIRATION_DATE = 4;
	static final int CVCOL_POOL = 5;
	static final int CVCOL_CLEANING_COUNT = 6;

	static final int NUM_COLUMNS_BARCODERULESTABLE = 5;
	/**
	 * Barcode rule table columns 0 to 4 for a count of 5.
	 */
	static final int BRCOL_BARCODE_TAG = 0;
	static final int BRCOL_MEDIA_TYPE = 1;
	static final int BRCOL_VOLUME_POOL = 2;
	static final int BRCOL_MAX_MOUNTS_CLEANINGS = 3;
	static final int BRCOL_DESCRIPTION = 4;

	/**
	 * Ten consecutive codes 0 through 9 that can serve directly as list or array indexes.
	 */
	static final int CHAR0_DIGIT6 = 0;
	static final int CHAR1_DIGIT5 = 1;
	static final int CHAR2_DIGIT4 = 2;
	static final int CHAR3_DIGIT3 = 3;
	static final int CHAR4_DIGIT2 = 4;
	static final int CHAR0_DIGIT5_CHAR1 = 5;
	static final int CHAR1_DIGIT4_CHAR1 = 6;
	static final int CHAR2_DIGIT3_CHAR1 = 7;
	static final int CHAR3_DIGIT2_CHAR1 = 8;
	static final int CHAR4_DIGIT1_CHAR1 = 9;

	/**
	 * Three choices numbered 0 to 2.
	 */
	static final int LABEL_OPTICAL_MEDIA_YES = 0;
	static final int LABEL_OPTICAL_MEDIA_YES_ALL = 1;
	static final int LABEL_OPTICAL_MEDIA_NO = 2;

	// Multihosted Drive Wizard related
	static final int MHD_WIZARD_PANEL_A = 0;
	/**
	 * Wizard panels A to H are indexes 0 to 7, and END is 8, one past the last panel.
	 */
	static final int MHD_WIZARD_PANEL_B = 1;
	static final int MHD_WIZARD_PANEL_C = 2;
	static final int MHD_WIZARD_PANEL_D = 3;
	static final int MHD_WIZARD_PANEL_E = 4;
	static final int MHD_WIZARD_PANEL_F = 5;
	static final int MHD_WIZARD_PANEL_G = 6;
	static final int MHD_WIZARD_PANEL_H = 7;
	static final int MHD_WIZARD_PANEL_END = 8;

	/**
	 * Accepts only ASCII letters in both cases, digits, slash, dot, hyphen and underscore, so
	 * spaces and backslashes fail any check against this set.
	 */
	static final String VALID_PATH_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz/0123456789.-_";

	// Defaults
	static final int DEFAULT_INITIAL_CLEANING_COUNT = 100;
	/**
	 * Expiration date held as the string "0", not as a number.
	 */
	static final String EXPIRATION_DATE_NEVER = "0";

	/**
	 * Media IDs are at most 6 characters.
	 */
	public static final int MAXLENGTH_MEDIA_ID = 6;

	////////////////////////
	// 32-BIT SOLARIS
	////////////////////////
	// Use NEW_32_CLI options when working with the media manager command line
	static final boolean USE_NEW_32_CLI_OPTIONS = true;


	/**
	 * Workaround flag for dialogs appearing behind the main Media and Device
	 * Management Application frame.
	 */	
	static final boolean BUG_WORKAROUND1 = true;

	/**
	 * Enables the workaround for CommonBorderPanel.
	 */
	static final boolean USE_WORKAROUND_FOR_COMMONBORDERPANEL_BUG1 = true;

	/**
	 * Enables the workaround for the AWT popup bug.
	 */
	static final boolean USE_WORKAROUND_FOR_AWT_POPUP_BUG1 = true;


	// Other workarounds are here as well.
	static final boolean USE_WORKAROUND_FOR_MOTIF_CHOICE = true;

	//-------------------------
	// Debugging constants
	//-------------------------
	static final int DEBUG_TREE_NODE_OPERATIONS = 0x00000010;
	/**
	 * Several debug names share a bit: TREE and CONSTRUCTOR are both 0x8, TREE_NODE_OPERATIONS and
	 * INFO_METHODS both 0x10, and the user, command and wizard values all 0x4. Enabling one of
	 * them therefore enables the others with the same value.
	 */
	static final int DEBUG_TREE = 0x00000008;
	static final int DEBUG_LOCALIZER_ERROR = 0x00000020;
	static final int DEBUG_LOCALIZER = DEBUG_LOCALIZER_ERROR;
	static final int DEBUG_LOCALIZER_IMAGES = DEBUG_LOCALIZER_ERROR;
	static final int DEBUG_CONSTRUCTOR = 0x00000008;
	static final int DEBUG_INFO_METHODS = 0x00000010;
	static final int DEBUG_USER_OPERATIONS = 0x00000004;
	static final int DEBUG_COMMAND_EXECUTION = 0x00000004;
	static final int DEBUG_DEVICE_DISCOVERY_EXECUTION = 0x00000001;
	static final int DEBUG_MHDRIVE_WIZARD = 0x00000004;
	static final int DEBUG_DEVICE_WIZARD = 0x00000004;
	static final int DEBUG_VOLUME_WIZARD = 0x00000004;
	// Special flag for volume load time
	static final boolean MEASURE_VOLUME_LOAD_PERFORMANCE = false;

	// General error constants
	static final int ERROR_MASTER_SERVER_INACCESSIBLE = 37;
	static final int ERROR_VMD_DAEMON_DOWN = 70;

	/**
	 * Ten asterisks, kept as one fixed literal so that equality checks match it exactly.
	 */
	static final String AUTO_GENERATE_VOLUME_GROUP = "**********";

	// Hardcoded values for interacting with MediaManagerUtil.java.
	static final int SHOW_CONTENTS = 1;
	/**
	 * Codes 1 to 4 in the same order as the INVENTORY_ command strings above.
	 */
	static final int COMPARE_CONTENTS = 2;
	static final int PREVIEW_UPDATE = 3;
	static final int PERFORM_UPDATE = 4;
}  // MediaManagerConstants
