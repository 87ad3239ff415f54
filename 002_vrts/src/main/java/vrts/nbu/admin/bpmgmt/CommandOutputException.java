package vrts.nbu.admin.bpmgmt;

public class CommandOutputException extends Exception {

	public CommandOutputException(String message) {
		super(message);
	}
}
