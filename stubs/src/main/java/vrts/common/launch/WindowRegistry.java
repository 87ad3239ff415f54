// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The application's open top-level windows; those still registered at exit are disposed by
 * ShutdownHandler.
 */
public class WindowRegistry {
	private static final List<Window> windows = new ArrayList<Window>();

	private WindowRegistry() {
	}

	/**
	 * Adds the window once; registering it again changes nothing.
	 */
	public static synchronized void register(Window window) {
		if (window != null && !windows.contains(window)) {
			windows.add(window);
		}
	}

	public static synchronized void unregister(Window window) {
		windows.remove(window);
	}

	/**
	 * A copy of the registered windows, oldest first.
	 */
	public static synchronized Window[] getWindows() {
		return windows.toArray(new Window[windows.size()]);
	}
}
