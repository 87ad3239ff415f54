package vrts.nbu.admin.bpmgmt;

/**
 * Thrown if a requested DSS/U schedule editor could not be obtained.
 */
public class DSSUScheduleEditorException
    extends Exception
{
    /**
     * Carries only a message. No cause is chained.
     */
    public DSSUScheduleEditorException(String message) {
        super(message);
    }
}
