// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Checks host names: letters, digits, '-', '_' and dot-separated labels of at
 * most 63 characters that neither begin nor end with '-', 255 characters in
 * all. Also tells whether two names denote the same host.
 */
public class HostnameValidator implements InputTextValidator {

	public HostnameValidator() {
	}

	/** Whether the character may be typed into a host name. */
	public boolean isValid(char ch) {
		return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')
				|| ch == '-' || ch == '.' || ch == '_';
	}

	/** Whether the text is a valid host name. */
	public boolean isValid(String text) {
		return isValidHost(text);
	}

	/** Whether the text (surrounding blanks ignored) is a valid host name. */
	public static boolean isValidHost(String text) {
		if (text == null) {
			return false;
		}
		String h = text.trim();
		if (h.length() == 0 || h.length() > 255) {
			return false;
		}
		if (h.endsWith(".")) {
			// a fully qualified name may end with the root dot
			h = h.substring(0, h.length() - 1);
		}
		String[] labels = h.split("\\.", -1);
		for (int i = 0; i < labels.length; i++) {
			String l = labels[i];
			if (l.length() == 0 || l.length() > 63 || l.charAt(0) == '-' || l.charAt(l.length() - 1) == '-') {
				return false;
			}
			for (int j = 0; j < l.length(); j++) {
				char c = l.charAt(j);
				boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
						|| c == '-' || c == '_';
				if (!ok) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Whether two names denote the same host: equal ignoring case and blanks,
	 * or one is the short (unqualified) form of the other, as "alpha" and
	 * "alpha.example.com". No name service is asked.
	 */
	public static boolean isSameHost(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		String x = a.trim();
		String y = b.trim();
		if (x.length() == 0 || y.length() == 0) {
			return false;
		}
		if (x.equalsIgnoreCase(y)) {
			return true;
		}
		int dx = x.indexOf('.');
		int dy = y.indexOf('.');
		if (dx < 0 && dy > 0) {
			return x.equalsIgnoreCase(y.substring(0, dy)) && !isNumeric(y);
		}
		if (dy < 0 && dx > 0) {
			return y.equalsIgnoreCase(x.substring(0, dx)) && !isNumeric(x);
		}
		return false;
	}

	/**
	 * Whether the host is this machine: its addresses include a loopback
	 * address, an address of a local network interface or the local host's
	 * address. UnknownHostException when a name cannot be resolved.
	 */
	public static boolean isLocalHost(String host) throws UnknownHostException {
		if (host == null || host.trim().length() == 0) {
			return false;
		}
		InetAddress local = InetAddress.getLocalHost();
		InetAddress[] addrs = InetAddress.getAllByName(host.trim());
		for (int i = 0; i < addrs.length; i++) {
			InetAddress a = addrs[i];
			if (a.isLoopbackAddress() || a.isAnyLocalAddress() || a.equals(local)) {
				return true;
			}
			try {
				if (NetworkInterface.getByInetAddress(a) != null) {
					return true;
				}
			} catch (SocketException e) {
				// cannot tell for this address; try the next
			}
		}
		return false;
	}

	/** True for a dotted numeric address such as 10.0.0.1. */
	private static boolean isNumeric(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '.' && (c < '0' || c > '9')) {
				return false;
			}
		}
		return true;
	}
}
