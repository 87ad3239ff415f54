/*
 * Describes an eleven-column schedule table: fixed view positions, a model-to-view and a
 * view-to-model index map, and per-column header text, identifier strings and value classes. Each
 * per-column lookup takes a view index, turns it into a model index through viewToModelMap, and
 * then reads a static array indexed by model offset. As a result, headers, IDs and classes follow
 * the model column wherever it sits. All tables are static and filled once in static initializers,
 * so every instance shares them. The dialog subclass overrides the map methods and the column
 * count but inherits these lookups, which then go through its own view-to-model map.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.utilities.CollatableString;

/**
 * Specialized <code>AbstractColumnModel</code> for URS schedule list.
 *
 *
 * @see	DefaultClientListColumnModel
 * @see	DefaultFileListColumnModel
 * @see	ScheduleListModelConstants
 */
class DefaultScheduleListColumnModel extends AbstractColumnModel
	implements ScheduleListModelConstants {

    // Number of columns in this list
    private static int NUMBER_OF_COLUMNS = 11;

    /**
     * View positions run from 0 to 10 in display order, one per column, matching NUMBER_OF_COLUMNS
     * so each one fits inside both map arrays.
     */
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
    static final int CLASS_VIEW_OFFSET = 10;
    // model column of each view column, from the constants interface
    static final int NAME_MODEL_OFFSET = NAME_OFFSET;
    static final int SCHEDULE_TYPE_MODEL_OFFSET = SCHEDULE_TYPE_OFFSET;
    static final int SYNTHETIC_BACKUP_MODEL_OFFSET = SYNTHETIC_BACKUP_OFFSET;
    static final int DISK_ONLY_BACKUP_MODEL_OFFSET = DISK_ONLY_BACKUP_OFFSET;
    static final int RETENTION_PERIOD_MODEL_OFFSET = RETENTION_PERIOD_OFFSET;
    static final int RETENTION_LEVEL_MODEL_OFFSET = RETENTION_LEVEL_OFFSET;
    static final int FREQUENCY_MODEL_OFFSET = FREQUENCY_OFFSET;
    static final int MAX_MPX_MODEL_OFFSET = MAX_MPX_OFFSET;
    static final int STORAGE_UNIT_MODEL_OFFSET = STORAGE_UNIT_OFFSET;
    static final int VOLUME_POOL_MODEL_OFFSET = VOLUME_POOL_OFFSET;
    static final int CLASS_MODEL_OFFSET = CLASS_OFFSET;

    // model-to-view and view-to-model maps
    private static int[] modelToViewMap = new int[NUMBER_OF_COLUMNS];
    /**
     * Both maps hold exactly NUMBER_OF_COLUMNS slots, so the model offsets taken from the
     * constants interface must also lie in 0 to 10. Any other value throws
     * ArrayIndexOutOfBoundsException while the class initializes.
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

	// The inverse table is filled from the same pairs, so modelToViewMap[viewToModelMap[v]] equals
	// v for every view index v. Both blocks must be edited together when a column is added or
	// moved.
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
	viewToModelMap[CLASS_VIEW_OFFSET] = CLASS_MODEL_OFFSET;
    }

    @Override
    int[] getModelToViewMapper() {
	// Returns the shared static array itself, not a copy, so a caller that writes into it changes
	// the mapping for every instance.
	return modelToViewMap;
    }

    @Override
    int convertViewIndexToModel(int index) {
	// There is no range check, so an index below 0 or above 10 throws
	// ArrayIndexOutOfBoundsException. Subclasses override this method, and the inherited lookups
	// below call it dynamically, so they use the subclass map.
	return viewToModelMap[index];
    }

    @Override
    int getNumberOfColumns() {
	// Reads this class's private count. The dialog subclass hides that field with its own and
	// overrides this method to report 10.
	return NUMBER_OF_COLUMNS;
    }

    // Column Headers
    private static String[] columnHeaders = new String[NUMBER_OF_COLUMNS];
    static {
	// Each header is copied from ScheduleListColumnHeaders.array at the same model offset, so this
	// table is indexed by model column, not by view position.
	columnHeaders[NAME_MODEL_OFFSET] = ScheduleListColumnHeaders.array[NAME_MODEL_OFFSET];
	columnHeaders[SCHEDULE_TYPE_MODEL_OFFSET] = ScheduleListColumnHeaders.array[SCHEDULE_TYPE_MODEL_OFFSET];
	columnHeaders[SYNTHETIC_BACKUP_MODEL_OFFSET] = ScheduleListColumnHeaders.array[SYNTHETIC_BACKUP_MODEL_OFFSET];
	columnHeaders[DISK_ONLY_BACKUP_MODEL_OFFSET] = ScheduleListColumnHeaders.array[DISK_ONLY_BACKUP_MODEL_OFFSET];
	columnHeaders[RETENTION_PERIOD_MODEL_OFFSET] = ScheduleListColumnHeaders.array[RETENTION_PERIOD_MODEL_OFFSET];
	columnHeaders[RETENTION_LEVEL_MODEL_OFFSET] = ScheduleListColumnHeaders.array[RETENTION_LEVEL_MODEL_OFFSET];
	columnHeaders[FREQUENCY_MODEL_OFFSET] = ScheduleListColumnHeaders.array[FREQUENCY_MODEL_OFFSET];
	columnHeaders[MAX_MPX_MODEL_OFFSET] = ScheduleListColumnHeaders.array[MAX_MPX_MODEL_OFFSET];
	columnHeaders[STORAGE_UNIT_MODEL_OFFSET] = ScheduleListColumnHeaders.array[STORAGE_UNIT_MODEL_OFFSET];
	columnHeaders[VOLUME_POOL_MODEL_OFFSET] = ScheduleListColumnHeaders.array[VOLUME_POOL_MODEL_OFFSET];
	columnHeaders[CLASS_MODEL_OFFSET] = ScheduleListColumnHeaders.array[CLASS_MODEL_OFFSET];
    }

    @Override
    String getColumnHeader(int index) {
	// Worked case: view index 1 maps through viewToModelMap to SCHEDULE_TYPE_MODEL_OFFSET, and the
	// header stored at that model offset is returned.
	return columnHeaders[convertViewIndexToModel(index)];
    }

    // Column IDs
    private static String[] columnHeaderIDs =new String[NUMBER_OF_COLUMNS];
    static {
	// These are fixed string keys indexed by model column, kept apart from the header text.
	columnHeaderIDs[NAME_MODEL_OFFSET] = "name";
	columnHeaderIDs[SCHEDULE_TYPE_MODEL_OFFSET] = "type";
	columnHeaderIDs[SYNTHETIC_BACKUP_MODEL_OFFSET] = "syntheticBackup";
	columnHeaderIDs[DISK_ONLY_BACKUP_MODEL_OFFSET] = "diskOnlyBackup";
	columnHeaderIDs[RETENTION_PERIOD_MODEL_OFFSET] = "retPeriod";
	columnHeaderIDs[RETENTION_LEVEL_MODEL_OFFSET] = "retLevel";
	columnHeaderIDs[FREQUENCY_MODEL_OFFSET] = "frequency";
	columnHeaderIDs[MAX_MPX_MODEL_OFFSET] = "maxMPX";
	columnHeaderIDs[STORAGE_UNIT_MODEL_OFFSET] = "stu";
	columnHeaderIDs[VOLUME_POOL_MODEL_OFFSET] = "vpool";
	columnHeaderIDs[CLASS_MODEL_OFFSET] = "policy";
    }

    @Override
    String getColumnHeaderID(int index) {
	// Converts the view index before the lookup, the same way getColumnHeader does.
	return columnHeaderIDs[convertViewIndexToModel(index)];
    }

    // model ID
    @Override
    String getModelID() {
	// Fixed identifier for this column layout; the dialog subclass returns null instead.
	return "BPMSchedules";
    }

    // class mappings for column index

    private static Class[] columnClasses =
		new Class[NUMBER_OF_COLUMNS];

    static {
	// Name and type use plain String, the synthetic and disk-only backup columns use
	// CollatableString, and the remaining seven columns use RenderableObject.
	columnClasses[NAME_MODEL_OFFSET] =
		String.class;
	columnClasses[SCHEDULE_TYPE_MODEL_OFFSET] =
		String.class;
	columnClasses[SYNTHETIC_BACKUP_MODEL_OFFSET] =
		CollatableString.class;
	columnClasses[DISK_ONLY_BACKUP_MODEL_OFFSET] =
		CollatableString.class;
	columnClasses[RETENTION_PERIOD_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[RETENTION_LEVEL_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[FREQUENCY_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[MAX_MPX_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[STORAGE_UNIT_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[VOLUME_POOL_MODEL_OFFSET] =
		RenderableObject.class;
	columnClasses[CLASS_MODEL_OFFSET] =
		RenderableObject.class;
    }

    @Override
    Class getColumnClass(int index) {
	// Converts the view index first, like the header and ID lookups, so view index 9 yields the
	// class stored at VOLUME_POOL_MODEL_OFFSET.
	return columnClasses[convertViewIndexToModel(index)];
    }
}
