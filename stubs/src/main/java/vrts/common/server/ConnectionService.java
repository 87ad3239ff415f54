// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The logged-on connections of this process, one Subject per master server host. Logins
 * register here (BpjavaLoginModule.commit); a window opened for another server reuses that
 * server's connection or asks for a login to it.
 */
public class ConnectionService {
	/** JAAS application name of the admin console's login (vrts.nbe.NBELoginConfiguration). */
	private static final String LOGIN_APP = "AdminConsole";

	/** System property: "true" makes windows use the local (logged-on) server rather than the one they name. */
	public static final String LOCAL_SERVER_POLICY_PROPERTY = "vrts.common.server.useLocalServer";

	private static final Map connections = new HashMap();

	private static String key(String host) {
		return host == null ? "" : host.trim().toLowerCase();
	}

	static synchronized void addServerConnection(String host, Subject subject) {
		connections.put(key(host), subject);
	}

	static synchronized void removeServerConnection(String host, Subject subject) {
		if (connections.get(key(host)) == subject) {
			connections.remove(key(host));
		}
	}

	/** The Subject of the logged-on connection to the host, or null when there is none. */
	public static synchronized Subject getServerConnection(String host) {
		return (Subject) connections.get(key(host));
	}

	/**
	 * The connection to the host, after asking for a login to it (user and password) when there
	 * is none yet. A failed login shows its message and asks again; Cancel gives null.
	 */
	public static Subject getServerConnectionWithLogin(String host, Frame parent) {
		Subject subject = getServerConnection(host);
		if (subject != null) {
			return subject;
		}
		JTextField hostField = new JTextField(host == null ? "" : host, 20);
		JTextField userField = new JTextField(System.getProperty("user.name", ""), 20);
		JPasswordField passwordField = new JPasswordField(20);
		JPanel panel = new JPanel(new GridBagLayout());
		addRow(panel, 0, LocalizedConstants.SRV_LBc_Host, hostField);
		addRow(panel, 1, LocalizedConstants.SRV_LBc_User, userField);
		addRow(panel, 2, LocalizedConstants.SRV_LBc_Password, passwordField);
		String title = MessageFormat.format(LocalizedConstants.SRV_LB_Login_title, new Object[] {host});
		Object[] buttons = {LocalizedConstants.SRV_BT_Login, LocalizedConstants.SRV_BT_Cancel};
		while (true) {
			int choice = JOptionPane.showOptionDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, buttons, buttons[0]);
			if (choice != 0) {
				return null;
			}
			DialogHandler handler = new DialogHandler(hostField.getText(), userField.getText(),
				passwordField.getPassword());
			try {
				LoginContext lc = new LoginContext(LOGIN_APP, handler);
				lc.login();
				return lc.getSubject();
			} catch (LoginException e) {
				JOptionPane.showMessageDialog(parent, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
				passwordField.setText("");
			}
		}
	}

	/** True when windows are to use the local server: the system property named above is "true". */
	public static boolean getConnectionPolicy() {
		return Boolean.getBoolean(LOCAL_SERVER_POLICY_PROPERTY);
	}

	private static void addRow(JPanel panel, int row, String label, java.awt.Component field) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(4, 4, 4, 4);
		c.anchor = GridBagConstraints.WEST;
		JLabel l = new JLabel(label);
		l.setLabelFor(field);
		panel.add(l, c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		panel.add(field, c);
	}

	/** Answers the login modules' callbacks from what the login dialog holds. */
	private static class DialogHandler implements CallbackHandler {
		private final String host;
		private final String user;
		private final char[] password;

		DialogHandler(String host, String user, char[] password) {
			this.host = host;
			this.user = user;
			this.password = password;
		}

		public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
			for (int i = 0; i < callbacks.length; i++) {
				Callback cb = callbacks[i];
				if (cb instanceof ServerRequestInputCallback) {
					((ServerRequestInputCallback) cb).setServerRequest(null);
				} else if (cb instanceof HostnameCallback) {
					((HostnameCallback) cb).setHostname(host);
				} else if (cb instanceof NameCallback) {
					((NameCallback) cb).setName(user);
				} else if (cb instanceof PasswordCallback) {
					((PasswordCallback) cb).setPassword(password);
				} else if (cb instanceof PortCallback) {
					// The port of the current login, else the configured one.
					ServerRequest current = ServerRequestPool.getInstance().getServerRequest();
					((PortCallback) cb).setPort(current != null ? current.getMSPort() : ServerRequest.getDefaultPort());
				} else if (cb instanceof LoginErrorCallback || cb instanceof TextOutputCallback) {
					// The error text comes with the LoginException and is shown then.
				} else {
					throw new UnsupportedCallbackException(cb);
				}
			}
		}
	}
}
