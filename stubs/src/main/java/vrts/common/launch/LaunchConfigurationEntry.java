// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * One launchable application: its name and the callback that creates its consoles (may be null
 * when the application creates no consoles through the launcher).
 */
public class LaunchConfigurationEntry {
	private final String name;
	private final LaunchTargetCallback callback;

	public LaunchConfigurationEntry(String name, LaunchTargetCallback callback) {
		this.name = name;
		this.callback = callback;
	}

	public String getName() {
		return name;
	}

	public LaunchTargetCallback getLaunchTargetCallback() {
		return callback;
	}
}
