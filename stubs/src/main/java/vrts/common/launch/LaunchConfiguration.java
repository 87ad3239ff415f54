// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * The application's launch configuration, installed once at start-up.
 */
public abstract class LaunchConfiguration {
	private static LaunchConfiguration current = null;

	public static synchronized void setLaunchConfiguration(LaunchConfiguration configuration) {
		current = configuration;
	}

	/**
	 * The installed configuration, or null when none has been installed.
	 */
	public static synchronized LaunchConfiguration getLaunchConfiguration() {
		return current;
	}

	public abstract LaunchConfigurationEntry getLaunchConfigurationEntry();
}
