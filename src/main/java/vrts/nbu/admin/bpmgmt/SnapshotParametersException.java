package vrts.nbu.admin.bpmgmt;

/**
 * Its message is shown to the user as-is when fetching a method's parameters fails.
 */
public class SnapshotParametersException extends Exception {

    /**
     *  Creates an exception with no message.
     */
    public SnapshotParametersException() {
        super();
    }

    /**
     *  Creates an exception with the specified message.  
     */
	public SnapshotParametersException(String message) {
		super(message);
	}
}
