package vrts.nbu.admin.bpmgmt;

/**
 * Specialized <code>AbstractColumnModel</code> for dialog-based URS
 * client list.
 *
 * @see	DefaultClientListColumnModel
 * @see	DefaultFileListColumnModel
 * @see	ClientListModelConstants
 */
class DialogClientListColumnModel extends DefaultClientListColumnModel {

    // Number of columns in this list
    private static int NUMBER_OF_COLUMNS = 3;

    /**
     * This dialog shows only three columns. The class column has no view position.
     */
    static final int NAME_VIEW_OFFSET = 0;
    static final int HARDWARE_VIEW_OFFSET = 1;
    static final int OS_VIEW_OFFSET = 2;
    /**
     * -1 marks the class column as hidden; no view index maps back to it.
     */
    static final int CLASS_VIEW_OFFSET = -1;

    // model-to-view and view-to-model maps
    private static int[] modelToViewMap = new int[NUMBER_OF_COLUMNS + 1];
    /**
     * modelToViewMap has one extra slot so the hidden class column's model offset can be stored.
     * Every model offset used here must therefore be below 4. viewToModelMap covers only the three
     * visible columns.
     */
    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];
    static {
        // Table columns can be rearranged by the user, so the following are
        // used to map model indexes to view indexes and vice-versa.

        modelToViewMap[DefaultClientListColumnModel.NAME_MODEL_OFFSET] =
			NAME_VIEW_OFFSET;
        modelToViewMap[DefaultClientListColumnModel.HARDWARE_MODEL_OFFSET] =
			HARDWARE_VIEW_OFFSET;
        modelToViewMap[DefaultClientListColumnModel.OS_MODEL_OFFSET] =
			OS_VIEW_OFFSET;
        modelToViewMap[DefaultClientListColumnModel.CLASS_MODEL_OFFSET] =
			CLASS_VIEW_OFFSET;

        viewToModelMap[NAME_VIEW_OFFSET] =
		DefaultClientListColumnModel.NAME_MODEL_OFFSET;
        viewToModelMap[HARDWARE_VIEW_OFFSET] =
		DefaultClientListColumnModel.HARDWARE_MODEL_OFFSET;
        viewToModelMap[OS_VIEW_OFFSET] =
		DefaultClientListColumnModel.OS_MODEL_OFFSET;
    }

    /**
     * The inherited header, ID and class lookups reach these maps through the overridden methods.
     */
    @Override
    int[] getModelToViewMapper() {
        return modelToViewMap;
    }

    @Override
    int convertViewIndexToModel(int index) {
        // Only view indexes 0 to 2 are valid.
        return viewToModelMap[index];
    }

    @Override
    int getNumberOfColumns() {
        return NUMBER_OF_COLUMNS;
    }

    // model ID
    @Override
    String getModelID() {
        // Returns null instead of the parent's model ID.
        return null;
    }

}
