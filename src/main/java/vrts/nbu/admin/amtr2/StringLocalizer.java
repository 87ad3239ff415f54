/*
 * Turns Activity Monitor keys and numeric codes into display strings by finding the matching row
 * in constant tables inherited from the two implemented interfaces and passing that row's stored
 * string pair, plus any arguments, to ResourceTranslator.translateDefaultBundle. String lookups
 * scan rows in order and compare the key with column 0. Numeric lookups either index a table
 * directly or first map the number to a string key. The methods do not agree on what a miss
 * returns: some return the key, some an empty string and some null, so callers must handle
 * whichever fallback their method gives.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.ResourceTranslator;
import vrts.nbu.NBUConstants;

/**
 * Is responsible for localizing strings contained in Activity Monitor
 */
final class StringLocalizer implements NBUConstants, ActivityMonitorConstants {
    private static int image_count = 0;

    /**
     * Return the menu item label according to the passed key
     */
    public static String localizeMenu(String key) {
        // getMenuMapping runs twice, once for column 1 and once for column 2, so one key yields
        // both strings; an unknown key is passed as both arguments.
        return ResourceTranslator.translateDefaultBundle(getMenuMapping(key, true), getMenuMapping(key, false));
    }

    /**
     * Return the tool tip item label according to the passed key
     */
    public static String localizeToolTip(String key) {
        // Stops at the first row whose column 0 equals the key; a null key never matches and comes
        // back unchanged.
        for (int i = 0; i < TOOL_TIP_MAPPING.length; ++i) {
            if (TOOL_TIP_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(TOOL_TIP_MAPPING[i][1], TOOL_TIP_MAPPING[i][2]);
            }
        }
        return key; // can't find, returns key
    }

    public static String[] getActivityColumnNames() {
        // Builds a new array on each call, in table row order, from the two columns of each row.
        int n = ACTIVITY_COLUMN_NAMES.length;
        String[] columns = new String[n];
        for (int i = 0; i < n; ++i) {
            columns[i] = ResourceTranslator.translateDefaultBundle(ACTIVITY_COLUMN_NAMES[i][0], ACTIVITY_COLUMN_NAMES[i][1]);
        }
        return columns;
    }

    public static String localizeProcFieldColumnHeader(int field) {
        // The field number is used directly as a row index with no range check, so a value outside
        // the table throws ArrayIndexOutOfBoundsException.
        return ResourceTranslator.translateDefaultBundle(PROC_COLUMN_HEADER_NAMES[field][0], PROC_COLUMN_HEADER_NAMES[field][1]);
    }

    public static String localizeDaemonFieldColumnHeader(int field) {
        // Same direct indexing as the process header lookup, but against the daemon header table.
        return ResourceTranslator.translateDefaultBundle(DAEMON_COLUMN_HEADER_NAMES[field][0], DAEMON_COLUMN_HEADER_NAMES[field][1]);
    }

    public static String localizeProcDetailsLabel(String key) {
        // Rows here have three columns: the key, then the two strings handed to the translator.
        for (int i = 0; i < PROC_DETAIL_LABEL_NAMES.length; ++i) {
            if (PROC_DETAIL_LABEL_NAMES[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(PROC_DETAIL_LABEL_NAMES[i][1], PROC_DETAIL_LABEL_NAMES[i][2]);
            }
        }
        return key;
    }

    public static String localizeDaemonDetailsLabel(String key) {
        for (int i = 0; i < DAEMON_DETAIL_LABEL_NAMES.length; ++i) {
            if (DAEMON_DETAIL_LABEL_NAMES[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(DAEMON_DETAIL_LABEL_NAMES[i][1], DAEMON_DETAIL_LABEL_NAMES[i][2]);
            }
        }
        return key;
    }

    /**
     * Bounds-checked index lookup: field -1, or any field at or past the table length, returns the
     * empty string.
     */
    public static String localizeJobFieldLabel(int field) {
        String returnString = "";
        if (field >= 0 && field < JOB_FIELD_LABELS.length) {
            // A row whose first entry is null has no label and also yields the empty string.
            if (JOB_FIELD_LABELS[field][0] != null) {
                returnString = ResourceTranslator.translateDefaultBundle(JOB_FIELD_LABELS[field][0], JOB_FIELD_LABELS[field][1]);
            }
        }
        return returnString;
    }

    public static String localizeServerAccessPreferencesLabels(String key) {
        for (int i = 0; i < SERVER_ACCESS_TAB_LABELS_MAPPING.length; ++i) {
            if (SERVER_ACCESS_TAB_LABELS_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(SERVER_ACCESS_TAB_LABELS_MAPPING[i][1],
                        SERVER_ACCESS_TAB_LABELS_MAPPING[i][2]);
            }
        }
        // Unlike most lookups here, an unknown key gives the empty string rather than the key.
        return "";
    }

    public static String localizeMessageText(String key) {
        for (int i = 0; i < MESSAGE_MAPPING.length; ++i) {
            if (MESSAGE_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(MESSAGE_MAPPING[i][1], MESSAGE_MAPPING[i][2]);
            }
        }
        return key;
    }

    /**
     * Overload that passes args on to the translator; an unknown key returns the empty string,
     * while the one-argument version returns the key.
     */
    public static String localizeMessageText(String key, String[] args) {
        String result = "";
        for (int i = 0; i < MESSAGE_MAPPING.length; ++i) {
            if (MESSAGE_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(MESSAGE_MAPPING[i][1], MESSAGE_MAPPING[i][2], args);
            }
        }
        return result;
    }

    public static String localizeFrameTitleId(String key) {
        for (int i = 0; i < FRAME_TITLE_MAPPING.length; ++i) {
            if (FRAME_TITLE_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(FRAME_TITLE_MAPPING[i][1], FRAME_TITLE_MAPPING[i][2]);
            }
        }
        return key;
    }

    /**
     * Overload that passes args on to the translator; an unknown key falls back to the key itself,
     * as the one-argument version does.
     */
    public static String localizeFrameTitleId(String key, String[] args) {
        for (int i = 0; i < FRAME_TITLE_MAPPING.length; ++i) {
            if (FRAME_TITLE_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(FRAME_TITLE_MAPPING[i][1], FRAME_TITLE_MAPPING[i][2], args);
            }
        }
        return key;
    }

    public static String getButtonLabelMapping(String key) {
        for (int i = 0; i < BUTTON_LABEL_MAPPING.length; ++i) {
            if (BUTTON_LABEL_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(BUTTON_LABEL_MAPPING[i][1], BUTTON_LABEL_MAPPING[i][2]);
            }
        }
        return key;
    }

    /**
     * Returns column 1 when label is true and column 2 otherwise, taken from the first matching
     * row; on a miss it returns the key for either choice.
     */
    private static String getMenuMapping(String key, boolean label) {
        for (int i = 0; i < MENU_ITEM_MAPPING.length; ++i) {
            if (MENU_ITEM_MAPPING[i][0].equals(key)) {
                return label ? MENU_ITEM_MAPPING[i][1] : MENU_ITEM_MAPPING[i][2];
            }
        }
        return key;
    }

    /**
     * Return the job details label item according to the passed key
     */
    public static String localizeJobDetailsLabel(String key) {
        for (int i = 0; i < JOB_DETAILS_MAPPING.length; ++i) {
            if (JOB_DETAILS_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(JOB_DETAILS_MAPPING[i][1], JOB_DETAILS_MAPPING[i][2]);
            }
        }
        return key;
    }

    /**
     * Overload that passes args on to the translator; a miss gives the empty string, while the
     * one-argument version returns the key.
     */
    public static String localizeJobDetailsLabel(String key, String[] args) {
        String result = "";
        for (int i = 0; i < JOB_DETAILS_MAPPING.length; ++i) {
            if (JOB_DETAILS_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(JOB_DETAILS_MAPPING[i][1], JOB_DETAILS_MAPPING[i][2], args);
            }
        }
        return result;
    }

    /**
     * Translates one status line with args from its own table; a miss gives the empty string.
     */
    public static String localizeJobDetailsStatusLine(String key, String[] args) {
        String result = "";
        for (int i = 0; i < JOB_DETAILS_STATUS_LIST_MAPPING.length; ++i) {
            if (JOB_DETAILS_STATUS_LIST_MAPPING[i][0].equals(key)) {
                return ResourceTranslator.translateDefaultBundle(JOB_DETAILS_STATUS_LIST_MAPPING[i][1],
                        JOB_DETAILS_STATUS_LIST_MAPPING[i][2], args);
            }
        }
        return result;
    }

    public static String localizeJobInfoString(String key, String[] args) {
        String result = "";
        // The loop has no break, so every row is checked and, if the key appears more than once,
        // the last matching row decides the result; a miss gives the empty string.
        for (int i = 0; i < JOB_INFO_MAPPING.length; ++i) {
            if (JOB_INFO_MAPPING[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(JOB_INFO_MAPPING[i][1], JOB_INFO_MAPPING[i][2], args);
            }
        }
        return result;
    }

    public static String localizeTabLabel(String key) {
        String result = "";
        // Like the job info lookup, this scans the whole table and keeps the last match; a miss
        // gives the empty string.
        for (int i = 0; i < TAB_LABEL_MAPPING.length; ++i) {
            if (TAB_LABEL_MAPPING[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(TAB_LABEL_MAPPING[i][1], TAB_LABEL_MAPPING[i][2]);
            }
        }
        return result;
    }

    public static String localizeMiscellaneousText(String key) {
        // Starts as null so that a miss returns null, and the break keeps the first matching row.
        String result = null;
        for (int i = 0; i < MISCELLANEOUS_TEXT.length; ++i) {
            if (MISCELLANEOUS_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(MISCELLANEOUS_TEXT[i][1], MISCELLANEOUS_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

    public static String localizeJobTypeText(String key) {
        // Same first-match, null-on-miss scan as the miscellaneous text lookup, over the job type
        // table; the int overload below calls it.
        String result = null;
        for (int i = 0; i < JOB_TYPE_TEXT.length; ++i) {
            if (JOB_TYPE_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(JOB_TYPE_TEXT[i][1], JOB_TYPE_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

    public static String localizeJobSubtypeText(String key) {
        // Same first-match, null-on-miss scan over the subtype table; the int overload below calls
        // it.
        String result = null;
        for (int i = 0; i < JOB_SUBTYPE_TEXT.length; ++i) {
            if (JOB_SUBTYPE_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(JOB_SUBTYPE_TEXT[i][1], JOB_SUBTYPE_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

    public static String localizeJobStateText(String key) {
        // Same first-match, null-on-miss scan over the job state table.
        String result = null;
        for (int i = 0; i < JOB_STATE_TEXT.length; ++i) {
            if (JOB_STATE_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(JOB_STATE_TEXT[i][1], JOB_STATE_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

    public static String localizeJobOperationText(int op) {
        // Bounds-checked index lookup like the job field label: an operation outside the table, or
        // a row whose first entry is null, returns the empty string.
        String result = "";
        if (op >= 0 && op < JOB_OPERATION_TEXT.length) {
            if (JOB_OPERATION_TEXT[op][0] != null) {
                result = ResourceTranslator.translateDefaultBundle(JOB_OPERATION_TEXT[op][0], JOB_OPERATION_TEXT[op][1]);
            }
        }
        return result;
    }

    public static String localizeJobRequestText(int op) {
        // The code is turned into its decimal string, for example 12 becomes "12", so it can be
        // compared with column 0 of the request table.
        String key = Integer.toString(op);
        String result = "";
        for (int i = 0; i < JOB_REQUEST_TEXT.length; ++i) {
            if (JOB_REQUEST_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(JOB_REQUEST_TEXT[i][1], JOB_REQUEST_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

    public static String localizeJobTypeText(int jobType) {
        // Maps codes 0 to 9 to fixed keys and delegates to the string lookup. For example, 6
        // becomes "db-backup". Any other code returns null, and so does a key the string lookup
        // cannot find.
        switch (jobType) {
        case 0:
            return localizeJobTypeText("backup");
        case 1:
            return localizeJobTypeText("archive");
        case 2:
            return localizeJobTypeText("restore");
        case 3:
            return localizeJobTypeText("verify");
        case 4:
            return localizeJobTypeText("duplicate");
        case 5:
            return localizeJobTypeText("import");
        case 6:
            return localizeJobTypeText("db-backup");
        case 7:
            return localizeJobTypeText("vault");
        case 8:
            return localizeJobTypeText("label");
        case 9:
            return localizeJobTypeText("erase");
        default:
            return null;
        }
    }

    public static String localizeJobSubtypeText(int jobSubtype) {
        // Maps codes 0 to 4 to subtype keys for the string lookup; any other code returns null.
        switch (jobSubtype) {
        case 0:
            return localizeJobSubtypeText("job-subtype-backup-immediate");
        case 1:
            return localizeJobSubtypeText("job-subtype-backup-scheduled");
        case 2:
            return localizeJobSubtypeText("job-subtype-backup-user-directed");
        case 3:
            return localizeJobSubtypeText("job-subtype-erase-quick");
        case 4:
            return localizeJobSubtypeText("job-subtype-erase-long");
        default:
            return null;
        }
    }

    public static String localizeDataMovementTypeText(int type) {
        String result = null;

        // The type is used as a row index and column 0 is never read; columns 1 and 2 go to the
        // translator. An out-of-range type returns null, and a row's first entry is not checked
        // for null here.
        if (type >= 0 && type < DATA_MOVEMENT_TYPE_TEXT.length) {
            result = ResourceTranslator.translateDefaultBundle(DATA_MOVEMENT_TYPE_TEXT[type][1], DATA_MOVEMENT_TYPE_TEXT[type][2]);
        }
        return result;
    }

    public static String localizeOperationText(String key) {
        String result = "";
        // Stops at the first match and returns the empty string when no row has the key.
        for (int i = 0; i < OPERATION_TEXT.length; ++i) {
            if (OPERATION_TEXT[i][0].equals(key)) {
                result = ResourceTranslator.translateDefaultBundle(OPERATION_TEXT[i][1], OPERATION_TEXT[i][2]);
                break;
            }
        }
        return result;
    }

}
