// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * Told about an application exit: first asked (and may veto), then told to shut down.
 */
public interface ShutdownListener {

	/**
	 * Asked before anything is shut down; throw to refuse the exit.
	 */
	void shutdownRequested() throws ShutdownVetoException;

	/**
	 * The exit goes ahead: save and close.
	 *
	 * @return true when the listener could not close cleanly (it is reported, the exit goes on)
	 */
	boolean shutdown();
}
