package vrts.nbu.admin.configure;

/**
 * One catalog path of the catalog backup file list. A path on a media server begins with the
 * server name and a colon ("server:/usr/openv/netbackup/db"); a path without that prefix is on the
 * master server. A Windows drive letter ("C:\...") is not taken for a server name.
 */
public class CatalogPathInfo {
	private final String completePath;
	private final String serverPrefix;
	private final String pathOnly;

	public CatalogPathInfo(String path) {
		completePath = path == null ? "" : path.trim();
		int colon = completePath.indexOf(':');
		String prefix = colon > 1 ? completePath.substring(0, colon) : null;
		if (prefix != null && (prefix.indexOf('/') >= 0 || prefix.indexOf('\\') >= 0))
			prefix = null;
		serverPrefix = prefix;
		pathOnly = prefix == null ? completePath : completePath.substring(colon + 1);
	}

	/** The path as written, with its server prefix if it has one. */
	public String getCompletePath() {
		return completePath;
	}

	/** The path without its server prefix. */
	public String getPathOnly() {
		return pathOnly;
	}

	public boolean hasServerPrefix() {
		return serverPrefix != null;
	}

	/** The server name before the colon, or null. */
	public String getServerPrefix() {
		return serverPrefix;
	}

	public String toString() {
		return completePath;
	}
}
