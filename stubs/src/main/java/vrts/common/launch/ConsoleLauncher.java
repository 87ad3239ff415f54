// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens consoles: a console already registered for the server is moved to the wanted context,
 * otherwise the configured LaunchTargetCallback creates a new one.
 */
public class ConsoleLauncher {
	private static String applicationName = null;
	private static LaunchTargetCallback callback = null;
	/** Consoles registered as launch targets, by server name. */
	private static final Map<String, List<Console>> targets = new HashMap<String, List<Console>>();

	private ConsoleLauncher() {
	}

	/**
	 * Sets the launcher up for the named application, taking the launch target callback from the
	 * installed LaunchConfiguration (if any), and tells that callback the application started.
	 */
	public static void init(String name) {
		LaunchTargetCallback cb = null;
		LaunchConfiguration configuration = LaunchConfiguration.getLaunchConfiguration();
		if (configuration != null) {
			LaunchConfigurationEntry entry = configuration.getLaunchConfigurationEntry();
			if (entry != null) {
				cb = entry.getLaunchTargetCallback();
			}
		}
		synchronized (ConsoleLauncher.class) {
			applicationName = name;
			callback = cb;
		}
		if (cb != null) {
			cb.atStartup();
		}
	}

	/**
	 * The callback taken by init, or null.
	 */
	public static synchronized LaunchTargetCallback getLaunchTargetCallback() {
		return callback;
	}

	public static synchronized void registerAsLaunchTarget(String serverName, Console console) {
		List<Console> list = targets.get(serverName);
		if (list == null) {
			list = new ArrayList<Console>();
			targets.put(serverName, list);
		}
		if (!list.contains(console)) {
			list.add(console);
		}
	}

	public static synchronized void unregisterAsLaunchTarget(String serverName, Console console) {
		List<Console> list = targets.get(serverName);
		if (list != null) {
			list.remove(console);
			if (list.isEmpty()) {
				targets.remove(serverName);
			}
		}
	}

	/**
	 * Shows the context on the server named groupName: the first registered console for that server
	 * that allows the context takes it and comes to the front; otherwise the callback creates a
	 * new console.
	 *
	 * @throws IllegalStateException when a console must be created and no callback is configured
	 */
	public static Console launch(Frame viewer, Context context, String groupName, String viewName) {
		Console[] registered;
		LaunchTargetCallback cb;
		synchronized (ConsoleLauncher.class) {
			List<Console> list = targets.get(groupName);
			registered = list == null ? new Console[0] : list.toArray(new Console[list.size()]);
			cb = callback;
		}
		for (int i = 0; i < registered.length; i++) {
			Console console = registered[i];
			if (console.allowSetContext(context.getContextID())) {
				console.setContext(context);
				Frame frame = console.getFrame();
				if (frame != null) {
					if (frame.getState() == Frame.ICONIFIED) {
						frame.setState(Frame.NORMAL);
					}
					frame.toFront();
				}
				return console;
			}
		}
		if (cb == null) {
			throw new IllegalStateException("No launch target callback configured for " + applicationName);
		}
		return cb.createConsole(viewer, context, groupName, viewName);
	}
}
