package vrts.nbu.admin.bpmgmt;

/**
 * A tab of the schedule dialog.
 */
public interface EditScheduleTabPanel {

    /** The help topic of the tab. */
    String getHelpID();

    /** Called when the tab is brought to the front. */
    void tabToFront();
}
