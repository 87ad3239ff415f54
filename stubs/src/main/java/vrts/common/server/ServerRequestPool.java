// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.util.LinkedList;

/**
 * The pool of connections to the master server the console is logged on to. The login hands it
 * the logged-on ServerRequest; popServerRequest gives an idle connection or a new one for the
 * same server and user, and pushServerRequest takes it back when the caller is done (a few are
 * kept open, the rest are closed).
 */
public class ServerRequestPool {
	private static final int MAX_IDLE = 4;

	private static final ServerRequestPool instance = new ServerRequestPool();

	private ServerRequest primary;
	private final LinkedList idle = new LinkedList();

	public static ServerRequestPool getInstance() {
		return instance;
	}

	/** Makes the pool hand out connections like the given logged-on request; idle ones of an earlier login are closed. */
	public synchronized void setServerRequest(ServerRequest loggedOn) {
		closeIdle();
		primary = loggedOn;
	}

	/** The logged-on request the pool copies, or null before a login. */
	public synchronized ServerRequest getServerRequest() {
		return primary;
	}

	/** An idle connection, or a new one for the logged-on server; throws when nobody is logged on. */
	public synchronized ServerRequest popServerRequest() throws ServerException {
		if (primary == null) {
			throw new ServerException(ServerException.CONNECTION_ERROR,
				LocalizedConstants.SRV_ERR_No_server_connection);
		}
		if (!idle.isEmpty()) {
			return (ServerRequest) idle.removeFirst();
		}
		return primary.cloneMe();
	}

	/** Takes a connection back; null is ignored, and one of another login or beyond the idle limit is closed. */
	public void pushServerRequest(ServerRequest sr) {
		if (sr == null) {
			return;
		}
		synchronized (this) {
			if (primary != null && sr != primary && idle.size() < MAX_IDLE && !idle.contains(sr)
				&& sameLogin(sr, primary)) {
				idle.addLast(sr);
				return;
			}
		}
		if (sr != primary) {
			sr.StopServerIntf();
		}
	}

	private static boolean sameLogin(ServerRequest a, ServerRequest b) {
		return a.getHost().equalsIgnoreCase(b.getHost()) && a.getUser().equals(b.getUser())
			&& a.getMSPort() == b.getMSPort();
	}

	private void closeIdle() {
		while (!idle.isEmpty()) {
			((ServerRequest) idle.removeFirst()).StopServerIntf();
		}
	}

	private static ServerRequest current() throws ServerException {
		ServerRequest sr = getInstance().getServerRequest();
		if (sr == null) {
			throw new ServerException(ServerException.CONNECTION_ERROR,
				LocalizedConstants.SRV_ERR_No_server_connection);
		}
		return sr;
	}

	/** The admin command directory of the logged-on server ("" before a login). */
	public static String getNbAdminCmdPath() {
		try {
			return current().getNBAdmincmdPath();
		} catch (ServerException e) {
			return "";
		}
	}

	/** The bin directory of the logged-on server ("" before a login). */
	public static String getNbBinPath() {
		try {
			return current().getNBBinPath();
		} catch (ServerException e) {
			return "";
		}
	}

	/** The file separator of the logged-on server ("/" before a login). */
	public static String getFileSeparator() {
		try {
			return current().getFileSeparator();
		} catch (ServerException e) {
			return "/";
		}
	}

	/** True when the logged-on server runs Windows. */
	public static boolean isPC() {
		try {
			return current().getPC();
		} catch (ServerException e) {
			return false;
		}
	}
}
