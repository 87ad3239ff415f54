/*
 * Describes the four columns of a client table (name, hardware, OS and policy) for
 * AbstractColumnModel, using static arrays filled once at class load. Both index maps are
 * identities. The header, ID and class getters convert the view index to a model index before
 * reading arrays that were filled in model order.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.utilities.CollatableString;

class DefaultClientListColumnModel extends AbstractColumnModel implements ClientListModelConstants {
    /**
     * Sizes every per-column array except modelToViewMap, whose length is the literal 4, so the
     * two values must match.
     */
    private static int NUMBER_OF_COLUMNS = 4;

    private static int[] modelToViewMap = new int[4];

    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];

    private static String columnHeaders[];

    private static String columnHeaderIDs[];

    private static Class columnClasses[];

    static final int NAME_VIEW_OFFSET = 0;

    static final int HARDWARE_VIEW_OFFSET = 1;

    static final int OS_VIEW_OFFSET = 2;

    static final int CLASS_VIEW_OFFSET = 3;
    // model column of each view column, from the constants interface
    static final int NAME_MODEL_OFFSET = NAME_OFFSET;
    static final int HARDWARE_MODEL_OFFSET = HARDWARE_OFFSET;
    static final int OS_MODEL_OFFSET = OS_OFFSET;
    static final int CLASS_MODEL_OFFSET = CLASS_OFFSET;

    static {
        // Both maps are identities: model 2 (OS) sits at view 2, and view 2 converts back to model
        // 2.
        modelToViewMap[0] = NAME_VIEW_OFFSET;
        modelToViewMap[1] = HARDWARE_VIEW_OFFSET;
        modelToViewMap[2] = OS_VIEW_OFFSET;
        modelToViewMap[3] = CLASS_VIEW_OFFSET;

        viewToModelMap[NAME_VIEW_OFFSET] = 0;
        viewToModelMap[HARDWARE_VIEW_OFFSET] = 1;
        viewToModelMap[OS_VIEW_OFFSET] = 2;
        viewToModelMap[CLASS_VIEW_OFFSET] = 3;

        // These arrays are filled by plain indexes 0 to 3, which are model positions. The getters
        // reach them only through convertViewIndexToModel.
        columnHeaders = new String[NUMBER_OF_COLUMNS];
        columnHeaders[0] = ClientListColumnHeaders.array[0];
        columnHeaders[1] = ClientListColumnHeaders.array[1];
        columnHeaders[2] = ClientListColumnHeaders.array[2];
        columnHeaders[3] = ClientListColumnHeaders.array[3];

        columnHeaderIDs = new String[NUMBER_OF_COLUMNS];
        columnHeaderIDs[0] = "name";
        columnHeaderIDs[1] = "hardware";
        columnHeaderIDs[2] = "os";
        columnHeaderIDs[3] = "policy";

        columnClasses = new Class[NUMBER_OF_COLUMNS];
        columnClasses[0] = String.class;
        // Hardware and OS are stored as CollatableString, while the name column is a plain String.
        columnClasses[1] = CollatableString.class;
        columnClasses[2] = CollatableString.class;
        columnClasses[3] = RenderableObject.class;
    }

    int[] getModelToViewMapper() {
        return modelToViewMap;
    }

    int convertViewIndexToModel(int viewIndex) {
        return viewToModelMap[viewIndex];
    }

    int getNumberOfColumns() {
        return NUMBER_OF_COLUMNS;
    }

    /**
     * The view index is converted first because columnHeaders is filled by model index. For
     * example, view 3 converts to model 3 and returns the policy header.
     */
    String getColumnHeader(int viewIndex) {
        return columnHeaders[convertViewIndexToModel(viewIndex)];
    }

    String getColumnHeaderID(int viewIndex) {
        return columnHeaderIDs[convertViewIndexToModel(viewIndex)];
    }

    String getModelID() {
        return "BPMClients";
    }

    Class getColumnClass(int viewIndex) {
        return columnClasses[convertViewIndexToModel(viewIndex)]; //unsort index
    }
}
