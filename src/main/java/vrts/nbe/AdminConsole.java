package vrts.nbe;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.security.auth.Subject;

import vrts.common.launch.Console;
import vrts.common.launch.Context;
import vrts.common.launch.ContextConstants;
import vrts.common.launch.LaunchConfigurationEntry;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.server.VMangle;
import vrts.common.utilities.ResourceTranslator;

/**
 * Start of the administration console: the login window, then an administration
 * window (NBEFrame with NBEMain) on the server logged into, opened at the server context.
 */
public class AdminConsole extends JavaPresentationLayer implements LoginFrame.LoginClient {

	private static final String PERSISTENCE_NAME = "vrts.nbe.AdminConsole";

	private static final String LOGIN_TEXT = ResourceTranslator.translateDefaultBundle(
			"JnBnbeADM001",
			"You may administer the backup system on the specified master server.  To login, enter your username and password.");

	public AdminConsole() {
		super(PERSISTENCE_NAME);
	}

	public static void main(String[] args) {
		// Runs first in the process. Any Throwable during start-up ends the process with status 1.
		VMangle.init();

		try {
			AdminConsole console = new AdminConsole();
			console.standaloneInit();
			console.initiateLogin();
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	void standaloneInit() {
		// This console creates the administration windows for the launcher.
		LaunchConfiguration.setLaunchConfiguration(new LaunchConfiguration(this));
		super.standaloneInit();
	}

	/**
	 * Opens the administration window on the server logged into. When the user may not
	 * administer it, the refusal has been shown and the console ends.
	 */
	public void loginComplete(Subject subject) {
		super.loginComplete(subject);
		ServerRequest serverRequest = ServerRequestPrincipal.getServerRequestFromSubject(subject);
		String server = serverRequest.getHost();

		Console console = createConsole(loginFrame,
				new Context(ContextConstants.SERVER_CONTEXT), server, server);
		Frame frame = console.getFrame();
		disposeLogin();
		if (frame == null || !frame.isVisible()) {
			if (frame != null) {
				frame.dispose();
			}
			new ConsoleExitAction().actionPerformed(new ActionEvent(this,
					ActionEvent.ACTION_PERFORMED, vrts.LocalizedConstants.MN_Exit));
		}
	}

	String getLoginAppID() {
		return NBELoginConfiguration.ADMIN_CONSOLE_APP;
	}

	String getLoginTitle() {
		return vrts.nbu.LocalizedConstants.ST_NetBackup_Administration;
	}

	String getLoginHelpSet() {
		return "Main";
	}

	String getLoginIconPath() {
		return vrts.LocalizedConstants.GF_IconAdministration;
	}

	String getLoginText() {
		return LOGIN_TEXT;
	}

	String getLoginHostName() {
		return getDefaultLoginServerName();
	}

	/**
	 * Supplies the launch entry keyed by this console's persistence name, with the console as the
	 * creator of the administration windows.
	 */
	private static class LaunchConfiguration extends vrts.common.launch.LaunchConfiguration {
		private final LaunchConfigurationEntry entry;

		LaunchConfiguration(AdminConsole console) {
			entry = new LaunchConfigurationEntry(PERSISTENCE_NAME, console);
		}

		public LaunchConfigurationEntry getLaunchConfigurationEntry() {
			return entry;
		}
	}
}
