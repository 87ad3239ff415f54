// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequestPrincipal;

/** Reads the login held in an authenticated Subject. */
public class AuthenticationUtil {

	private AuthenticationUtil() {
	}

	/**
	 * The principal for the connection to the server that the subject logged
	 * in to (its getLoginHostName() names that host), or null if the subject
	 * holds none.
	 */
	public static ServerRequestPrincipal getConnectionPrincipal(Subject subject) {
		return ServerRequestPrincipal.getPrincipal(subject);
	}
}
