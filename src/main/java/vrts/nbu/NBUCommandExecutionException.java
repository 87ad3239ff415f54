package vrts.nbu;

import vrts.common.server.ServerRequestPacket;

/**
 * Thrown when a command run on a server fails: it carries the command's status code and the
 * error text to show for it.
 */
public class NBUCommandExecutionException extends Exception {
	/** Status code of the failed command (nonzero for a failure reported by the server). */
	public int statusCode;
	/** Error text for the failure. */
	public String errorMessage;

	/**
	 * Takes the status code and the error message from the server's reply.
	 */
	public NBUCommandExecutionException(ServerRequestPacket packet) {
		this(packet.statusCode, packet.errorMessage);
	}

	/**
	 * Takes the status code from the server's reply and uses the given message as the error text
	 * (for example a parse failure of output that came back with status 0).
	 */
	public NBUCommandExecutionException(ServerRequestPacket packet, String message) {
		this(packet.statusCode, message);
	}

	public NBUCommandExecutionException(int statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
		this.errorMessage = message;
	}
}
