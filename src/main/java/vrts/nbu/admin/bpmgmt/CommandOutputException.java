package vrts.nbu.admin.bpmgmt;

/**
 * Output of a policy command that could not be read; the message quotes it.
 */
public class CommandOutputException extends Exception {

	public CommandOutputException(String message) {
		super(message);
	}
}
