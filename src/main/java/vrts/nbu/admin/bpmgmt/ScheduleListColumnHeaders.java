/*
 * Builds the header strings for the schedule list table once, when the class loads. Each header is
 * stored at the column offset defined in ScheduleListModelConstants, so header positions match
 * column indices.
 */
package vrts.nbu.admin.bpmgmt;

class ScheduleListColumnHeaders
    implements ScheduleListModelConstants, LocalizedString {

    /**
     * Sized by MAX_SCHEDULE_LIST_COLUMNS (11); any slot the static block does not assign stays
     * null.
     */
    static final String[] array = new String[MAX_SCHEDULE_LIST_COLUMNS];

    static {
	array[NAME_OFFSET] = HEADER_NAME;
        // CLASS_OFFSET is 10, so this header lands in the last slot even though it is assigned
        // second.
        array[CLASS_OFFSET] = HEADER_CLASS;
        array[SCHEDULE_TYPE_OFFSET] = HEADER_TYPE;
        array[SYNTHETIC_BACKUP_OFFSET] = HEADER_SYNTHETIC_BACKUP;
        array[DISK_ONLY_BACKUP_OFFSET] = HEADER_DISK_ONLY_BACKUP;
        array[RETENTION_PERIOD_OFFSET] = HEADER_RETENTION_PERIOD;
        array[RETENTION_LEVEL_OFFSET] = HEADER_RETENTION_LEVEL;
	array[FREQUENCY_OFFSET] = HEADER_FREQUENCY;
        array[MAX_MPX_OFFSET] = HEADER_MPX;
        array[STORAGE_UNIT_OFFSET] = HEADER_STORAGE_UNIT;
        array[VOLUME_POOL_OFFSET] = HEADER_VOLUME_POOL;
    }

    /**
     * Returns the array length, 11.
     */
    static int getColumnCount() {
	return array.length;
    }
}
