package vrts.nbu.admin;

/**
 * Thrown when a command's output cannot be parsed or lacks what the reader needs; the message
 * names the problem.
 */
public class NBUCommandOutputException extends Exception {
	public NBUCommandOutputException(String message) {
		super(message);
	}
}
