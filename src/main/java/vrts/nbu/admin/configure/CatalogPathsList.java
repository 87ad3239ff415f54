package vrts.nbu.admin.configure;

import java.util.Vector;

/**
 * The catalog paths of a server's catalog backup configuration.
 */
public class CatalogPathsList {
	private final CatalogPathInfo[] paths;
	private final String hostServer;

	/**
	 * @param paths the configured paths (may be null)
	 * @param hostServer the server that the paths without a prefix are on
	 */
	public CatalogPathsList(String[] paths, String hostServer) {
		this.hostServer = hostServer;
		int n = paths == null ? 0 : paths.length;
		this.paths = new CatalogPathInfo[n];
		for (int i = 0; i < n; i++)
			this.paths[i] = paths[i] == null ? null : new CatalogPathInfo(paths[i]);
	}

	public CatalogPathInfo[] getCatalogPaths() {
		return paths;
	}

	/**
	 * The servers that paths of the list are on, each named once.
	 * @param includeHostServer true to count the paths without a prefix as paths of the host server
	 * @param lowerCase true to give the names in lower case
	 */
	public Vector getServerPrefixes(boolean includeHostServer, boolean lowerCase) {
		Vector v = new Vector();
		for (int i = 0; i < paths.length; i++) {
			if (paths[i] == null)
				continue;
			String name = paths[i].hasServerPrefix() ? paths[i].getServerPrefix()
				: (includeHostServer ? hostServer : null);
			if (name == null)
				continue;
			if (lowerCase)
				name = name.toLowerCase();
			if (!v.contains(name))
				v.addElement(name);
		}
		return v;
	}
}
