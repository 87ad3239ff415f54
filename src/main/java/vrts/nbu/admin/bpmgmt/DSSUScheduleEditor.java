package vrts.nbu.admin.bpmgmt;

import java.awt.Window;

import vrts.common.server.ServerException;
import vrts.common.utilities.Interruptible;

/** DSS/U Schedule Editor
 *  This interface is used to initiate editor dialogs for new, copy
 *  and change operations.  Only the delete operation may be performed
 *  on multiple schedules at a time.
 */
public interface DSSUScheduleEditor {

    /**
     * Create a new DSS/U schedule.
     *
     * This function is not permitted if the editor is being used
     * for a non-add operation.
     *
     * May only add one DSS/U schedule at a time.
     */
    void addSchedule(Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException;

    /**
     * Edit the DSS/U schedule.
     *
     * This function is not permitted if the editor is being used
     * for a non-change operation.
     *
     * May only change one DSS/U schedule at a time.
     */
    void changeSchedule(Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException;

    /**
     * Copy the DSS/U schedule.
     *
     * This function is not permitted if the editor is being used
     * for a non-copy operation.
     *
     * May only copy one DSS/U schedule at a time.
     */
    void copySchedule(String newScheduleName, Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException;

    /**
     * Starts copy process without opening up any parent dialog
     */
    void copyScheduleNoEdit(String newScheduleName, DSSUScheduleCommitCallback callback)
        throws DSSUScheduleEditorException, ServerException;

    /**
     * Delete the DSS/U schedule(s).
     *
     * Returns an Interruptible object which the caller may use to cancel
     * the delete.
     */
    Interruptible deleteSchedule(DSSUScheduleCommitCallback callback)
        throws DSSUScheduleEditorException, ServerException;
}
