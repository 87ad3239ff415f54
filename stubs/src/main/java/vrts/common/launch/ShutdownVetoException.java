// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * Thrown by a ShutdownListener that refuses the shutdown; the message says why.
 */
public class ShutdownVetoException extends Exception {

	public ShutdownVetoException(String reason) {
		super(reason);
	}
}
