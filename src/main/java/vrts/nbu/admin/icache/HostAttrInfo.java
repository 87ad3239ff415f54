package vrts.nbu.admin.icache;

import java.net.InetAddress;

import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.HostType;

/**
 *
 * HostAttrInfo object is used locally inside the package.
 */

public class HostAttrInfo extends BaseInfo {
	/**
	 * name of the host
	 */
	private String hostname_;

	/**
	 * external information about the hostname; like valid drive types, etc.
	 */
	private ExternalInfo externalInfo_;
	/**
	 * host type
	 */
	private HostType hostType_;

	/**
	 * Construct a HostAttrInfo object with no valid data.
	 */
	public HostAttrInfo(String hostname) {
		// init() sets hostname_ to null, so the name must be assigned after it.
		super();
		init();
		hostname_ = hostname;
	}

	/**
	 * get the name of the host that this HostAttrInfo cache is associated with.
	 *
	 * @return Hostname for this info.
	 */
	public String getHostname() {
		return hostname_;
	}

	/**
	 * All cached data starts out null and is filled in later through the setters.
	 */
	private void init() {
		hostname_ = null;
		externalInfo_ = null;
		hostType_ = null;
		debugHeader_ = "HostAttrInfo";
	}

	protected ExternalInfo getExternalInfo() {
		return externalInfo_;
	}

	protected void setExternalInfo(ExternalInfo externalInfo) {
		externalInfo_ = externalInfo;
	}

	/**
	 * get the cache for the host type associated with this Info's hostname.
	 *
	 * @return hostType object cache for the hostname that is associated with
	 *         this Info.
	 */
	protected HostType getHostType() {
		return hostType_;
	}

	protected void setHostType(HostType hostType) {
		hostType_ = hostType;
	}

	/**
	 * Get key for this object: the IP address of the hostname, or null if the
	 * hostname cannot be resolved.
	 *
	 * @return Key (hash) for this Info.
	 */
	public String getKey() {
		// Resolves through DNS on every call, which may block. Any failure, including an unknown
		// host, yields null.
		String key = null;

		try {
			key = InetAddress.getByName(hostname_).getHostAddress();
		} catch (Exception e) {
		}
		return key;
	}
}
