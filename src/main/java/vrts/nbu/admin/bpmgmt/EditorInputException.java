package vrts.nbu.admin.bpmgmt;

/**
 * An edited value that is not valid; the message says why.
 */
public class EditorInputException extends Exception {

	public EditorInputException(String message) {
		super(message);
	}
}
