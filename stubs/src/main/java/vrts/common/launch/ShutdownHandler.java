// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * Ends the application: every listener may veto; if none does, each is told to shut down, the
 * launch target hears atExit, the registered windows are disposed and the process exits.
 */
public class ShutdownHandler {
	private static final List<ShutdownListener> listeners = new ArrayList<ShutdownListener>();
	private static boolean exiting = false;

	private ShutdownHandler() {
	}

	public static synchronized void addShutdownListener(ShutdownListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static synchronized void removeShutdownListener(ShutdownListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Shuts the application down and ends the process with status 0.
	 *
	 * @throws ShutdownVetoException when a listener refuses; then nothing has been shut down
	 */
	public static void exit() throws ShutdownVetoException {
		ShutdownListener[] current;
		synchronized (ShutdownHandler.class) {
			// A listener closing its window during shutdown may ask to exit again; that nested
			// request is already being served.
			if (exiting) {
				return;
			}
			current = listeners.toArray(new ShutdownListener[listeners.size()]);
		}

		// Every listener is asked before any is shut down, so a veto leaves all of them running.
		for (int i = 0; i < current.length; i++) {
			current[i].shutdownRequested();
		}

		synchronized (ShutdownHandler.class) {
			exiting = true;
		}
		try {
			for (int i = 0; i < current.length; i++) {
				try {
					if (current[i].shutdown()) {
						System.err.println("ShutdownHandler: " + current[i] + " did not shut down cleanly");
					}
				} catch (RuntimeException e) {
					// One failing listener must not keep the application from ending.
					e.printStackTrace();
				}
			}

			LaunchTargetCallback callback = ConsoleLauncher.getLaunchTargetCallback();
			if (callback != null) {
				callback.atExit();
			}

			Window[] windows = WindowRegistry.getWindows();
			for (int i = 0; i < windows.length; i++) {
				windows[i].dispose();
				WindowRegistry.unregister(windows[i]);
			}
		} finally {
			System.exit(0);
		}
	}
}
