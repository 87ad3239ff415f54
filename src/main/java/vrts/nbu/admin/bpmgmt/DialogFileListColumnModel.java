package vrts.nbu.admin.bpmgmt;

/**
 * Specialized <code>AbstractColumnModel</code> for dialog-based URS
 * file list.
 *
 * @see	DefaultClientListColumnModel
 * @see	DefaultFileListColumnModel
 * @see	FileListModelConstants
 */
class DialogFileListColumnModel extends DefaultFileListColumnModel {

    // Number of columns in this list
    private static int NUMBER_OF_COLUMNS = 1;

    /**
     * The single visible column is the absolute path. The class column is hidden with -1.
     */
    static final int ABS_PATH_VIEW_OFFSET = 0;
    static final int CLASS_VIEW_OFFSET = -1;

    // model-to-view and view-to-model maps
    private static int[] modelToViewMap = new int[NUMBER_OF_COLUMNS + 1];
    /**
     * modelToViewMap has one extra slot for the hidden class column, so both model offsets must be
     * 0 or 1.
     */
    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];
    static {
        // Table columns can be rearranged by the user, so the following are
        // used to map model indexes to view indexes and vice-versa.

        modelToViewMap[DefaultFileListColumnModel.ABS_PATH_MODEL_OFFSET] =
				ABS_PATH_VIEW_OFFSET;
	 modelToViewMap[DefaultFileListColumnModel.CLASS_MODEL_OFFSET] =
				CLASS_VIEW_OFFSET;

	 viewToModelMap[ABS_PATH_VIEW_OFFSET] =
				DefaultFileListColumnModel.ABS_PATH_MODEL_OFFSET;
    }

    @Override
    int[] getModelToViewMapper() {
        return modelToViewMap;
    }

    @Override
    int convertViewIndexToModel(int index) {
        // Only view index 0 is valid; any other index throws.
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
