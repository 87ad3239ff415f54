/*
 * Pairs a server name with a failover server name, each wrapped in a CollatableString when set so
 * it compares as a collatable value; either getter returns null until its setter runs.
 */
package vrts.nbu.admin.config;

import vrts.common.utilities.CollatableString;

/**
 * This class provides setter and getter methods for MediaServers and
 * FailoverServerNames value
 * 
 */

class RowObjectData

{

	private CollatableString serverName;
	private CollatableString failoverServerName;

	public CollatableString getServerName() {
		return serverName;
	}

	public CollatableString getFailoverServer() {
		return failoverServerName;
	}

	public void setServerName(String mediaServer) {
		serverName = new CollatableString(mediaServer);
	}

	public void setFailoverServer(String failoverServer) {
		failoverServerName = new CollatableString(failoverServer);
	}

}
