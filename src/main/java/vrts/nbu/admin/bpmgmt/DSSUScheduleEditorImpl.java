/*
 * Drives add, change, copy and delete of DSS/U schedules for a fixed set of schedule names. Each
 * call checks its arguments and state, then hands the names, the model, the subject, the argument
 * supplier and the callback to the shared BackupPoliciesManager. The add, change and copy calls
 * also pass this editor and the schedule stored by setModifiedSchedule. An editor is locked to the
 * first dialog operation it runs. Copy-without-edit and delete skip that lock, and only delete
 * accepts more than one name.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Window;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.utilities.Interruptible;
import vrts.common.utilities.framework.UIArgumentSupplier;

/*
 * class DSSUScheduleEditorImpl
 * Handles opening and editing operations to specific dssu schedules.
 */
class DSSUScheduleEditorImpl
    implements DSSUScheduleEditor
{
    private String[] scheduleNames;
    /**
     * Parallel to scheduleNames and resolved once at construction; an entry is null when the model
     * has no hidden policy.
     */
    private ScheduleNode[] scheduleNodes;
    /**
     * Null until setModifiedSchedule is called, and passed to the manager as it stands.
     */
    private ScheduleNode modifiedSchedule;  // this schedule setup to edit in backuppoliciesmanager
    private DSSUScheduleModel model;
    private Subject subject;
    private UIArgumentSupplier argumentSupplier;
    private BackupPoliciesManager manager;

    /*
     * Tracks status of this editor object
     *
     * Each editor object may only be used for one kind of operation.
     * (New or Change or Copy)
     */
    private static final int ANY = -1;
    private static final int NEW = 0;
    private static final int CHANGE = 1;
    private static final int COPY = 2;
    /**
     * Starts at ANY. The first add, change or copy call fixes it, after which only that same kind
     * of call passes the guard.
     */
    private int operation = ANY;
    /**
     * Indexed by NEW, CHANGE or COPY for error text; it is never read while operation is ANY,
     * because the guard short-circuits first.
     */
    private static final String OPERATIONS[] = {"NEW", "CHANGE", "COPY"};

    DSSUScheduleEditorImpl(String scheduleName, DSSUScheduleModel model,
        Subject subject, UIArgumentSupplier argumentSupplier) {
        // Wraps the single name in a one-element array so the single-schedule checks pass.
        this(new String[] {scheduleName}, model, subject, argumentSupplier);
    }
    DSSUScheduleEditorImpl(String scheduleNames[], DSSUScheduleModel model,
        Subject subject, UIArgumentSupplier argumentSupplier) {
        this.scheduleNames = scheduleNames;
        this.model = model;
        this.subject = subject;
        this.argumentSupplier = argumentSupplier;
        this.manager = BackupPoliciesManager.sharedInstance();
        this.scheduleNodes = new ScheduleNode[scheduleNames.length];
        for(int i = 0; i < scheduleNames.length; i++) {
            this.scheduleNodes[i] = model.findDSSUSchedule(scheduleNames[i]);
        }
    }

    public void addSchedule(Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException
    {
        if(operation != ANY && operation != NEW) {
            throw new IllegalStateException(
                "DSSUScheduleEditor.addSchedule called while the editor is being used for a " +
                OPERATIONS[operation] + " operation.");
        }
        // Set before the length check, so an editor built with ["a","b"] is locked to NEW even
        // though this call throws IllegalArgumentException. A later changeSchedule on it then
        // throws IllegalStateException naming NEW.
        operation = NEW;
        if(scheduleNames.length != 1) {
            throw new IllegalArgumentException(
                "DSSUScheduleEditor.addSchedule does not support adding multiple schedules");
        }
        ScheduleNode node = modifiedSchedule;
        manager.addNewDSSUSchedule(scheduleNames[0], owner, model, subject, argumentSupplier,
            callback, this, modifiedSchedule);
    }
    public void changeSchedule(Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException
    {
        if(operation != ANY && operation != CHANGE) {
            throw new IllegalStateException(
                "DSSUScheduleEditor.changeSchedule called while the editor is being used for a " +
                OPERATIONS[operation] + " operation.");
        }
        operation = CHANGE;
        if(scheduleNames.length != 1) {
            throw new IllegalArgumentException(
                "DSSUScheduleEditor.changeSchedule does not support changing multiple schedules");
        }
        manager.changeDSSUSchedule(scheduleNames[0], owner, model, subject, argumentSupplier,
            callback, this, modifiedSchedule);
    }
    public void copySchedule(String newScheduleName, Window owner, DSSUScheduleEditorCallback callback)
        throws DSSUScheduleEditorException
    {
        if(operation != ANY && operation != COPY) {
            throw new IllegalStateException(
                "DSSUScheduleEditor.copySchedule called while the editor is being used for a " +
                OPERATIONS[operation] + " operation.");
        }
        operation = COPY;
        if(scheduleNames.length != 1) {
            throw new IllegalArgumentException(
                "DSSUScheduleEditor.copySchedule does not support copying multiple schedules");
        }
        manager.copyDSSUSchedule(scheduleNames[0], newScheduleName, owner, model, subject,
            argumentSupplier, callback, this, modifiedSchedule);
    }

    /**
     * Neither reads nor sets operation, so it runs whatever the editor was locked to; it reports
     * through a commit callback with no owner window.
     */
    public void copyScheduleNoEdit(String newScheduleName, DSSUScheduleCommitCallback callback)
        throws DSSUScheduleEditorException, ServerException
    {
        if(scheduleNames.length != 1) {
            throw new IllegalArgumentException(
                "DSSUScheduleEditor.copyScheduleNoEdit does not support copying multiple schedules");
        }
        manager.copyDSSUSchedule(scheduleNames[0], newScheduleName, model, subject,
            argumentSupplier, callback);
    }
    public Interruptible deleteSchedule(DSSUScheduleCommitCallback callback)
        throws ServerException
    {
        // Accepts any number of names and passes both the names and their resolved nodes; no
        // operation lock applies.
        return manager.deleteDSSUSchedules(scheduleNodes, scheduleNames, model, subject, callback);
    }

    void setModifiedSchedule(ScheduleNode modifiedSchedule) {
        this.modifiedSchedule = modifiedSchedule;
    }
}
