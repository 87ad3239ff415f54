package vrts.nbu.admin.bpmgmt;

/**
 * Defines column layout for the ClientListDataModel class.
 * @see ClientListDataModel
 */
class ClientListColumnHeaders implements ClientListModelConstants, LocalizedString {
    /**
     * Column headers indexed by column offset.
     */
    static final String[] array;

    static {
        // Sized by MAX_CLIENT_LIST_COLUMNS (4) with one header per offset. A new column needs a
        // new offset constant and a header assignment here.
        array = new String[MAX_CLIENT_LIST_COLUMNS];

        array[NAME_OFFSET] = HEADER_CLIENT_NAME;
        array[CLASS_OFFSET] = HEADER_CLASS;
        array[HARDWARE_OFFSET] = HEADER_HARDWARE;
        array[OS_OFFSET] = HEADER_OS;
    }

    /**
     * Number of columns in the ClientListDataModel.
     */
    static int getColumnCount() {
        return array.length;
    }
}
