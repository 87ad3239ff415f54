// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

/**
 * Receives the outcome of a command that ServerRequest runs on a background thread: exactly one
 * of the three methods is called, with the data object the caller passed in.
 */
public interface RequestCallbackIntf {
	void returnSRPacket(ServerRequestPacket srPacket, Object data);

	void returnException(Exception ex, Object data);

	void returnInterrupted(InterruptedException ie, Object data);
}
