package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts schedules by maximum multiplexing value, right-aligned like a number.
 */
class ScheduleMaxMPXRenderer extends TableDataCellRenderer {

    /**
     * Default constructor.
     */
    public ScheduleMaxMPXRenderer() {
        setHorizontalAlignment(RIGHT);
    }

    /**
     * Overriding the method to give out the String
     * representation of the maximum multiplexing value.
     * 
     * @param obj Object to get string representation.
     * @return String object.
     */
    protected String getStringValue(Object obj) {
        return ((ScheduleNode) obj).getMaxMPXDisplayString();
    }

    /**
     * Compares MaxMPX from ScheduleNode.
     *
     * @param o1 First ScheduleNode to be compared.
     * @param o2 Second ScheduleNode to be compared.
     * @return integer less than equal greater than 0 depending on comparison.
     */
    public int compare(Object o1, Object o2) {
        // Explicit comparisons instead of subtraction cannot overflow; equal values give 0. A
        // non-ScheduleNode argument throws ClassCastException.
        int node1MaxMPX = ((ScheduleNode) o1).getMaxMPX();
        int node2MaxMPX = ((ScheduleNode) o2).getMaxMPX();
        if (node1MaxMPX < node2MaxMPX) {
            return -1;
        } else if (node1MaxMPX > node2MaxMPX) {
            return 1;
        } else {
            return 0;
        }
    }
}
