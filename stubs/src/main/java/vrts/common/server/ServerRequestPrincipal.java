// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

/**
 * Carries the logged-on ServerRequest (the connection to the master server) in the login's
 * Subject; its name is the host the login was made to.
 */
public class ServerRequestPrincipal implements Principal {
	private final ServerRequest serverRequest;

	public ServerRequestPrincipal(ServerRequest serverRequest) {
		this.serverRequest = serverRequest;
	}

	public ServerRequest getServerRequest() {
		return serverRequest;
	}

	public String getName() {
		return serverRequest.getHost();
	}

	/** The host name typed at login. */
	public String getLoginHostName() {
		return serverRequest.getHost();
	}

	/** The ServerRequest of the first ServerRequestPrincipal in the subject, or null. */
	public static ServerRequest getServerRequestFromSubject(Subject subject) {
		ServerRequestPrincipal p = getPrincipal(subject);
		return p == null ? null : p.getServerRequest();
	}

	/** The first ServerRequestPrincipal in the subject, or null. */
	public static ServerRequestPrincipal getPrincipal(Subject subject) {
		if (subject != null) {
			Iterator it = subject.getPrincipals(ServerRequestPrincipal.class).iterator();
			if (it.hasNext()) {
				return (ServerRequestPrincipal) it.next();
			}
		}
		return null;
	}

	public String toString() {
		return "ServerRequestPrincipal[" + serverRequest.getUser() + "@" + serverRequest.getHost()
			+ ":" + serverRequest.getMSPort() + "]";
	}
}
