package vrts.nbu.admin.bpmgmt;

/**
 * Shows schedules by frequency (a calendar schedule as such) and sorts them by it.
 */
class ScheduleFrequencyRenderer extends TableDataCellRenderer {

    protected String getStringValue(Object value) {
	ScheduleNode node = (ScheduleNode) value;
	return node.isCalendarSelected() ? LocalizedString.CALENDAR_TABLE_COL_STRING : node.getFrequencyDisplayString();
    }

    public int compare(Object o1, Object o2) {
	long f1 = ((ScheduleNode) o1).getFrequency();
	long f2 = ((ScheduleNode) o2).getFrequency();
	return (f1 < f2) ? -1 : ((f1 > f2) ? 1 : 0);
    }
}
