package vrts.nbu.admin.bpmgmt;

/**
 * The start windows of a schedule: a start time and a duration (seconds) for each of the seven
 * days, with one undo snapshot and one redo snapshot. Listeners hear of every change.
 */
public interface ScheduleWindowModel {

    long getWindowStartTime(int day);

    long[] getWindowStartTimes();

    long getWindowDuration(int day);

    long[] getWindowDurations();

    void setWindowDuration(long duration, int day);

    void setWindow(long startTime, long duration, int day);

    void setWindows(long[] startTimes, long[] durations);

    /** Keeps the current windows as the state that undo() goes back to. */
    void updateUndoState();

    boolean canUndo();

    void undo();

    /** Keeps the current windows as the redo state. */
    void updateRedoState();

    long getWindowStartTimeRedoState(int day);

    long getWindowDurationRedoState(int day);

    void addScheduleWindowModelListener(ScheduleWindowModelListener listener);
}
