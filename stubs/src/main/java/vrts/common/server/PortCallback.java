// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import javax.security.auth.callback.Callback;

/** JAAS callback through which a login module asks for the master server's port (0: the default port). */
public class PortCallback implements Callback {
	private int port;

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}
}
