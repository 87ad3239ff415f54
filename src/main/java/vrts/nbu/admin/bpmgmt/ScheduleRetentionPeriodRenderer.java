/*
 * Table cell renderer that shows a schedule's retention period and orders rows by it.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts schedules by their retention periods.
 */
class ScheduleRetentionPeriodRenderer extends TableDataCellRenderer {

    protected String getStringValue(Object value) {
	return ((ScheduleNode) value).getRetentionPeriodDisplayString();
    }

    /**
     * Comparing collation keys orders rows by the locale's collation rules, not by raw character
     * codes.
     */
    public int compare(Object o1, Object o2) {
	return ((ScheduleNode) o1).getRetentionPeriodCollationKey().compareTo(
	    ((ScheduleNode) o2).getRetentionPeriodCollationKey());
    }
}
