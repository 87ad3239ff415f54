// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.awt.Frame;

/**
 * The application side of a launch: it creates the consoles and hears about start-up and exit.
 */
public interface LaunchTargetCallback {

	/**
	 * Called by ConsoleLauncher.init once the launcher is set up.
	 */
	void atStartup();

	/**
	 * Creates a console for the view, showing the given context.
	 */
	Console createConsole(Frame viewer, Context c, String groupName, String viewName);

	/**
	 * Called by ShutdownHandler.exit just before the process ends.
	 */
	void atExit();
}
