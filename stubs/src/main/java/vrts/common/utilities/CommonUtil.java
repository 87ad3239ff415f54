// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** Helpers for running code on the Swing event dispatch thread. */
public class CommonUtil {

	private CommonUtil() {
	}

	/** True when the calling thread is the event dispatch thread. */
	public static boolean isEventDispatchThread() {
		return SwingUtilities.isEventDispatchThread();
	}

	/** Queues the runnable to run on the event dispatch thread. */
	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Runs the runnable on the event dispatch thread and waits for it to end;
	 * on that thread already, it runs at once.
	 */
	public static void invokeAndWait(Runnable r) throws InterruptedException, InvocationTargetException {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeAndWait(r);
		}
	}
}
