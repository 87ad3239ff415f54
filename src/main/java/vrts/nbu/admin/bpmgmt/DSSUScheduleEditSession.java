package vrts.nbu.admin.bpmgmt;

/**
 * Returned by DSSUScheduleEditor to represent an edit session.
 */
public interface DSSUScheduleEditSession {

    /**
     * Commit the edited schedule to the database.
     */
    public void commitEdit(DSSUScheduleCommitCallback callback);

    /**
     * Cancel the edit session
     */
    public void cancelEdit();
}
