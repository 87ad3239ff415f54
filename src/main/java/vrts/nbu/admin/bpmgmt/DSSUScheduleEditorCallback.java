package vrts.nbu.admin.bpmgmt;

/**
 * DSSU Schedule Editor Callbacks
 */
public interface DSSUScheduleEditorCallback
{
    /**
     * A successful edit operation started.
     */
    public void editSelected(DSSUScheduleEditSession session);

    /**
     * The edit operation was canceled.
     */
    public void editCanceled();

    /**
     * A fault occurred.
     * Use the exception to determine what type of fault.
     */
    public void editException(DSSUScheduleEditorException e);
}
