package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts schedules by retention level, right-aligned like a number.
 */
class ScheduleRetentionLevelRenderer extends TableDataCellRenderer {

    /**
     * Default constructor.
     */
    public ScheduleRetentionLevelRenderer() {
        setHorizontalAlignment(RIGHT);
    }

    /**
     * Overriding the method to give out the String
     * representation of the retention level.
     * 
     * @param obj Object to get string representation.
     * @return String object.
     */
    protected String getStringValue(Object obj) {
        return ((ScheduleNode) obj).getRetentionLevelDisplayString();
    }

    /**
     * Compares the first retention level from ScheduleNode.
     *
     * @param o1 First ScheduleNode to be compared.
     * @param o2 Second ScheduleNode to be compared.
     * @return integer less than equal greater than 0 depending on comparison.
     */
    public int compare(Object o1, Object o2) {
        // Despite their names, these hold each node's first retention level, which is the only one
        // the sort uses. An empty retentions array throws ArrayIndexOutOfBoundsException.
        int node1MaxMPX = ((ScheduleNode) o1).getRetentions()[0];
        int node2MaxMPX = ((ScheduleNode) o2).getRetentions()[0];
        if (node1MaxMPX < node2MaxMPX) {
            return -1;
        } else if (node1MaxMPX > node2MaxMPX) {
            return 1;
        } else {
            return 0;
        }
    }
}
