package vrts.nbu.admin.bpmgmt;

public class EditorInputException extends Exception {

	public EditorInputException(String message) {
		super(message);
	}
}
