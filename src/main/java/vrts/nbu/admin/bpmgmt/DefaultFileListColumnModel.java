/*
 * Describes the two columns of a file list table, absolute path and policy, for
 * AbstractColumnModel, using static arrays filled once at class load. Both index maps are
 * identities. The header, ID and class getters convert the view index to a model index before
 * reading arrays filled in model order.
 */
package vrts.nbu.admin.bpmgmt;

class DefaultFileListColumnModel extends AbstractColumnModel implements FileListModelConstants
{
    /**
     * Sizes the per-column arrays, while modelToViewMap uses the literal 2, so the two values must
     * match.
     */
    private static int NUMBER_OF_COLUMNS = 2;

    private static int[] modelToViewMap = new int[2];

    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];

    private static String columnHeaders[];

    private static String columnHeaderIDs[];

    private static Class columnClasses[];

    static final int ABS_PATH_VIEW_OFFSET = 0;

    static final int CLASS_VIEW_OFFSET = 1;
    // model column of each view column, from the constants interface
    static final int ABS_PATH_MODEL_OFFSET = ABS_PATH_OFFSET;
    static final int CLASS_MODEL_OFFSET = CLASS_OFFSET;

    static
    {
        modelToViewMap[0] = ABS_PATH_VIEW_OFFSET;
        modelToViewMap[1] = CLASS_VIEW_OFFSET;

        viewToModelMap[ABS_PATH_VIEW_OFFSET] = 0;
        viewToModelMap[CLASS_VIEW_OFFSET] = 1;

        columnHeaders = new String[NUMBER_OF_COLUMNS];
        columnHeaders[0] = FileListColumnHeaders.array[0];
        columnHeaders[1] = FileListColumnHeaders.array[1];

        columnHeaderIDs = new String[NUMBER_OF_COLUMNS];
        columnHeaderIDs[0] = "absolutePath";
        columnHeaderIDs[1] = "policy";

        columnClasses = new Class[NUMBER_OF_COLUMNS];
        columnClasses[0] = String.class;
        columnClasses[1] = RenderableObject.class;
    }

    int[] getModelToViewMapper()
    {
        return modelToViewMap;
    }

    int convertViewIndexToModel(int viewIndex)
    {
        return viewToModelMap[viewIndex];
    }

    int getNumberOfColumns()
    {
        return NUMBER_OF_COLUMNS;
    }

    /**
     * An index other than 0 or 1 throws ArrayIndexOutOfBoundsException inside
     * convertViewIndexToModel, before columnHeaders is read.
     */
    String getColumnHeader(int viewIndex)
    {
        return columnHeaders[convertViewIndexToModel(viewIndex)];
    }

    String getColumnHeaderID(int viewIndex)
    {
        return columnHeaderIDs[convertViewIndexToModel(viewIndex)];
    }

    String getModelID()
    {
        return "BPMFiles";
    }

    Class getColumnClass(int viewIndex)
    {
        return columnClasses[convertViewIndexToModel(viewIndex)]; //unsort index
    }
}
