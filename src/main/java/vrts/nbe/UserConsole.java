/*
 * Starts the client console as a standalone program: main initialises, installs the launch
 * configuration and begins the login. When the login completes, it builds a ConsoleFrame around a
 * JBP panel, moves JBP's menus into the frame's menu bar, restores the window state near the login
 * frame, shows the frame and disposes the login window. The class also serves as the
 * UIArgumentSupplier for JBP, returning the Subject and server request obtained at login. Status
 * text goes to the frame once it is visible and to the login window before that.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;

import javax.security.auth.Subject;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

import vrts.common.launch.LaunchConfigurationEntry;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.server.VMangle;
import vrts.common.swing.JVMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.client.JBP.JBP;

public class UserConsole extends JavaPresentationLayer
		implements UIArgumentSupplier, LoginFrame.LoginClient {

	ServerRequest serverRequest_ = null;
	Subject subject;
    private ConsoleFrame jbpFrame = null;

	private static final String PERSISTENCE_NAME = "vrts.nbe.UserConsole";

	public UserConsole() {
		super(PERSISTENCE_NAME);
	}

	/**
	 * Any Throwable during startup is printed and the process exits with status 1.
	 */
	public static void main(String[] args) {
		VMangle.init();

		try {
			UserConsole console = new UserConsole();
			console.standaloneInit();
			console.initiateLogin();
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	void standaloneInit() {
		// Make sure that our launch configuration is installed.
		LaunchConfiguration.setLaunchConfiguration(new LaunchConfiguration());
		super.standaloneInit();
	}

	// Override the LoginClient implementation in the superclass to do our start-up.
	public void loginComplete(Subject subject) {
		super.loginComplete(subject);
		this.subject = subject;
		serverRequest_ = ServerRequestPrincipal.getServerRequestFromSubject(subject);
		jbpFrame = createJBPFrame();
		// Window state is restored using the login frame's location.
		jbpFrame.loadWindowState(getLoginFrameLocation(), null);
		jbpFrame.setVisible(true);
		disposeLogin();
		Util.setCombinedHelpSets(null);
	}

	String getLoginAppID() {
		return NBELoginConfiguration.USER_CONSOLE_APP;
	}

	String getLoginTitle() {
		return vrts.nbu.client.JBP.LocalizedConstants.JBP_TITLE;
	}

	String getLoginHelpSet() {
		return "Main";
	}

	String getLoginIconPath() {
		return vrts.LocalizedConstants.GF_IconCLIENT;
	}

	String getLoginText() {
		return vrts.nbu.client.JBP.LocalizedConstants.JBP_TEXT;
	}

	String getLoginHostName() {
		return getDefaultLoginClientName();
	}

	/**
	 * The timezone action is inserted at index 0 with a separator at index 1, so the Exit item
	 * added earlier stays last in the File menu.
	 */
	private ConsoleFrame createJBPFrame() {
		ConsoleFrame f = new ConsoleFrame(persistenceName);

		try {
			Image iconImage = new ImageIcon(vrts.LocalizedConstants.URL_GF_IconCLIENT).getImage();
			f.setIconImage(iconImage);
		} catch (Exception ignore) {
		}

		f.addMenuBar(vrts.LocalizedConstants.GF_banner);
		f.addFileMenu();
		f.addFileMenuExitItem(new ConsoleExitAction());
		JVMenu fileMenu = f.fileMenu;
		fileMenu.insert(new ConsoleAdjustTimezoneAction(), 0);
		fileMenu.insertSeparator(1);

		JBP jbp = new JBP(this);
		jbp.setData(true, 0);
		JMenuBar jbpMenuBar = jbp.getMenuBar();

		// Move menus from the JBP menu bar to the console frame's menu bar
		Component[] menus = new Component[jbpMenuBar.getMenuCount()];
		for (int i = 0; i < menus.length; ++i)
			menus[i] = jbpMenuBar.getComponent(i);
		for (int i = 0; i < menus.length; ++i)
			f.menuBar.add(menus[i]);

		f.addDisplayPane(jbp);
		// Closing the window runs the same ConsoleExitAction as File > Exit.
		f.addWindowListener(new ConsoleWindowAdapter(this));
		f.setTitle(Util.format(vrts.LocalizedConstants.DG_App_Title_w_Server_Name,
				new String[] {
						vrts.nbu.client.JBP.LocalizedConstants.JBP_TITLE,
						serverRequest_.getHost()}));

		jbp.setDefaultFocus();

		return f;
	}

	public void showStatus(String status) {
		if (jbpFrame != null && jbpFrame.isVisible())
			jbpFrame.showStatus(status);
		else
			showLoginStatus(status);
	}

	public Frame getFrame() {
		return jbpFrame;
	}

	//=========================================
	// start implementation of UIArgumentSupplier

	public UIContext getUIContext() {
		return null;
	}

	public Subject getSubject() {
		return subject;
	}

	public ServerRequest getServerRequest() {
		return serverRequest_;
	}

	/**
	 * Valid only after loginComplete has set serverRequest_.
	 */
	public String getServerName() {
		return serverRequest_.getHost();
	}

	// end implementation of UIArgumentSupplier
	//=========================================



	public void propertyChange(PropertyChangeEvent evt) {
	}

	/**
	 * Every application number is treated as authorised.
	 */
	public boolean isAppAuthorized(int appNumber) {
		return true;
	}


	private int NUM_FLAGS = 5;

	public boolean enhancedAuthorizationSet() {
		return false;
	}

	public Boolean[] getAuthorizationFlags() {
		return null;
	}

	public int getServerType() {
		return 2;
	}

	public void addChildrenToTree(UIObject source) {
	}

	/**
	 * Supplies one entry keyed by the UserConsole persistence name.
	 */
	private static class LaunchConfiguration extends vrts.common.launch.LaunchConfiguration {
		private static final LaunchConfigurationEntry entry
				= new LaunchConfigurationEntry(PERSISTENCE_NAME, null);

		public LaunchConfigurationEntry getLaunchConfigurationEntry() {
			return entry;
		}
	}

	static class ConsoleWindowAdapter extends WindowAdapter {
		private final UserConsole userConsole;

		ConsoleWindowAdapter(UserConsole uConsole) {
			this.userConsole = uConsole;
		}

		/**
		 * Builds an ActionEvent with the console's frame as its source and the Exit command, so
		 * closing the window follows the same exit path as the menu.
		 */
		public void windowClosing(WindowEvent event) {
			new ConsoleExitAction().actionPerformed(
					new ActionEvent(userConsole.getFrame(),
							ActionEvent.ACTION_PERFORMED,
							vrts.LocalizedConstants.MN_Exit));
		}
	}
}
