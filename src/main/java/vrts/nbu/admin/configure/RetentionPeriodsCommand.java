package vrts.nbu.admin.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.utilities.HostnameValidator;

/**
 * Tells the holders of retention period lists that the retention periods of a server were
 * changed. Listeners are kept per server name.
 */
public class RetentionPeriodsCommand {
	private static final Vector listeners = new Vector();
	private static final Vector servers = new Vector();

	/** Calls the listener each time the retention periods of the server change. */
	public static void addActionListener(ActionListener listener, String serverName) {
		synchronized (listeners) {
			listeners.addElement(listener);
			servers.addElement(serverName);
		}
	}

	/** Tells the listeners of the server (any of its names) that its retention periods changed. */
	public static void fireRetentionPeriodsChanged(String serverName) {
		Vector toCall = new Vector();
		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				String s = (String) servers.elementAt(i);
				if (s == null ? serverName == null
						: (s.equals(serverName) || HostnameValidator.isSameHost(s, serverName)))
					toCall.addElement(listeners.elementAt(i));
			}
		}
		ActionEvent e = new ActionEvent(RetentionPeriodsCommand.class, ActionEvent.ACTION_PERFORMED, serverName);
		for (int i = 0; i < toCall.size(); i++)
			((ActionListener) toCall.elementAt(i)).actionPerformed(e);
	}
}
