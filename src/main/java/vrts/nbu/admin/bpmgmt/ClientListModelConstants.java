package vrts.nbu.admin.bpmgmt;

/**
 * Provides the column offsets used for the ClientListDataModel.
 */
public interface ClientListModelConstants {
    /**
     * Column offset for Client name.
     */
    public static final int NAME_OFFSET = 0;

    /**
     * Column offset for Client hardware type.
     */
    public static final int HARDWARE_OFFSET = 1;

    /**
     * Column offset for Client OS.
     */

    public static final int OS_OFFSET = 2;

    /**
     * Column offset for Class.
     */

    public static final int CLASS_OFFSET = 3;

    /**
     * Maximum allowable columns in Client List.
     */

    public static final int MAX_CLIENT_LIST_COLUMNS = 4;
}
