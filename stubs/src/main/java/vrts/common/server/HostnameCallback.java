// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import javax.security.auth.callback.Callback;

/** JAAS callback through which a login module asks for the master server's host name. */
public class HostnameCallback implements Callback {
	private String hostname;

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}
}
