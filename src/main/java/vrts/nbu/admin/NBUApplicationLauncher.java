package vrts.nbu.admin;

/**
 * Opens another management application of the console (for example Media and Device Management
 * or Storage Unit Management) on the current server. The console's argument supplier implements
 * it, so wizards can send the user to the application where a step is done.
 */
public interface NBUApplicationLauncher {
	/**
	 * Shows the application with the given name, as it appears in the console's tree.
	 */
	void startApp(String applicationName);
}
