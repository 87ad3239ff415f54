package vrts.nbu.admin.bpmgmt;

/**
 * Hears of changes of a ScheduleWindowModel.
 */
public interface ScheduleWindowModelListener extends java.util.EventListener {

    void scheduleWindowChanged(ScheduleWindowModelEvent event);
}
