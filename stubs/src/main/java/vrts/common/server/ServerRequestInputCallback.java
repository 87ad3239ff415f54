// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import javax.security.auth.callback.Callback;

/**
 * JAAS callback through which a login module asks whether an already connected ServerRequest
 * should be used; null means a new connection is made from the host, user and password.
 */
public class ServerRequestInputCallback implements Callback {
	private ServerRequest serverRequest;

	public void setServerRequest(ServerRequest serverRequest) {
		this.serverRequest = serverRequest;
	}

	public ServerRequest getServerRequest() {
		return serverRequest;
	}
}
