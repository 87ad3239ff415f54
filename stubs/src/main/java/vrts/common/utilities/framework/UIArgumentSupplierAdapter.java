// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import vrts.common.server.ServerRequest;

/**
 * Supplier to extend: it has no connection of its own (both answers are null) until a subclass
 * overrides them; every other member keeps the interface's defaults.
 */
public class UIArgumentSupplierAdapter implements UIArgumentSupplier {

	public ServerRequest getServerRequest() {
		return null;
	}

	public String getServerName() {
		ServerRequest sr = getServerRequest();
		return (sr != null) ? sr.getHost() : null;
	}
}
