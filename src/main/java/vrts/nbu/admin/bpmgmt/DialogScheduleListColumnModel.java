/*
 * Schedule column layout for dialogs that shows ten of the parent's eleven model columns and
 * leaves out the policy column. It redeclares the view offsets, keeps the parent's model offsets,
 * and overrides the map, count and model-ID methods. The inherited header, ID and class lookups
 * reach this class's maps through the overridden convertViewIndexToModel.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Specialized <code>AbstractColumnModel</code> for dialog-based
 * schedule list.
 *
 *
 * @see	DefaultClientListColumnModel
 * @see	ClientListModelConstants
 */
class DialogScheduleListColumnModel extends DefaultScheduleListColumnModel {

    // Number of columns in this list
    static int NUMBER_OF_COLUMNS = 10;

    static final int NAME_VIEW_OFFSET = 0;
    static final int SCHEDULE_TYPE_VIEW_OFFSET = 1;
    static final int SYNTHETIC_BACKUP_VIEW_OFFSET = 2;
    static final int DISK_ONLY_BACKUP_VIEW_OFFSET = 3;
    static final int RETENTION_PERIOD_VIEW_OFFSET = 4;
    static final int RETENTION_LEVEL_VIEW_OFFSET = 5;
    static final int FREQUENCY_VIEW_OFFSET = 6;
    static final int MAX_MPX_VIEW_OFFSET = 7;
    static final int STORAGE_UNIT_VIEW_OFFSET = 8;
    static final int VOLUME_POOL_VIEW_OFFSET = 9;
    /**
     * -1 marks the policy column as having no view position, since no view index equals it.
     */
    static final int CLASS_VIEW_OFFSET = -1;

    // model-to-view and view-to-model maps
    private static int[] modelToViewMap = new int[NUMBER_OF_COLUMNS + 1];
    /**
     * modelToViewMap has NUMBER_OF_COLUMNS + 1 slots so the hidden policy model column still gets
     * an entry. viewToModelMap has one slot per shown column, for view indexes 0 to 9.
     */
    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];
    static {
	// Table columns can be rearranged by the user, so the following are
	// used to map model indexes to view indexes and vice-versa.

	modelToViewMap[NAME_MODEL_OFFSET] = NAME_VIEW_OFFSET;
	modelToViewMap[SCHEDULE_TYPE_MODEL_OFFSET] = SCHEDULE_TYPE_VIEW_OFFSET;
	modelToViewMap[SYNTHETIC_BACKUP_MODEL_OFFSET] = SYNTHETIC_BACKUP_VIEW_OFFSET;
	modelToViewMap[DISK_ONLY_BACKUP_MODEL_OFFSET] = DISK_ONLY_BACKUP_VIEW_OFFSET;
	modelToViewMap[RETENTION_PERIOD_MODEL_OFFSET] = RETENTION_PERIOD_VIEW_OFFSET;
	modelToViewMap[RETENTION_LEVEL_MODEL_OFFSET] = RETENTION_LEVEL_VIEW_OFFSET;
	modelToViewMap[FREQUENCY_MODEL_OFFSET] = FREQUENCY_VIEW_OFFSET;
	modelToViewMap[MAX_MPX_MODEL_OFFSET] = MAX_MPX_VIEW_OFFSET;
	modelToViewMap[STORAGE_UNIT_MODEL_OFFSET] = STORAGE_UNIT_VIEW_OFFSET;
	modelToViewMap[VOLUME_POOL_MODEL_OFFSET] = VOLUME_POOL_VIEW_OFFSET;
	modelToViewMap[CLASS_MODEL_OFFSET] = CLASS_VIEW_OFFSET;

	// The inverse table has no entry for the policy column, so no view index resolves to
	// CLASS_MODEL_OFFSET.
	viewToModelMap[NAME_VIEW_OFFSET] = NAME_MODEL_OFFSET;
	viewToModelMap[SCHEDULE_TYPE_VIEW_OFFSET] = SCHEDULE_TYPE_MODEL_OFFSET;
	viewToModelMap[SYNTHETIC_BACKUP_VIEW_OFFSET] = SYNTHETIC_BACKUP_MODEL_OFFSET;
	viewToModelMap[DISK_ONLY_BACKUP_VIEW_OFFSET] = DISK_ONLY_BACKUP_MODEL_OFFSET;
	viewToModelMap[RETENTION_PERIOD_VIEW_OFFSET] = RETENTION_PERIOD_MODEL_OFFSET;
	viewToModelMap[RETENTION_LEVEL_VIEW_OFFSET] = RETENTION_LEVEL_MODEL_OFFSET;
	viewToModelMap[FREQUENCY_VIEW_OFFSET] = FREQUENCY_MODEL_OFFSET;
	viewToModelMap[MAX_MPX_VIEW_OFFSET] = MAX_MPX_MODEL_OFFSET;
	viewToModelMap[STORAGE_UNIT_VIEW_OFFSET] = STORAGE_UNIT_MODEL_OFFSET;
	viewToModelMap[VOLUME_POOL_VIEW_OFFSET] = VOLUME_POOL_MODEL_OFFSET;
    }


    @Override
    int[] getModelToViewMapper() {
	return modelToViewMap;
    }

    @Override
    int convertViewIndexToModel(int index) {
	// View index 10 is out of range here and throws ArrayIndexOutOfBoundsException, unlike in the
	// parent.
	return viewToModelMap[index];
    }

    @Override
    int getNumberOfColumns() {
	return NUMBER_OF_COLUMNS;
    }

    // model ID
    @Override
    String getModelID() {
	// Returns a null identifier, unlike the parent's fixed ID.
	return null;
    }

}
