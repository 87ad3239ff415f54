package vrts.nbu.admin.configure;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;

/**
 * The server that the catalog backup dialog or wizard configures, and what they have read from
 * it: the catalog backup settings (nbSyncData), the storage units, the media densities and the
 * media servers that can write the backup (the mediaServer combo box). Long commands run on a
 * connection of its own (serverRequest), so that an interrupted load can drop it and reconnect.
 */
public class ServerInfo {
	/** Where the administration commands are on the server; set from the logon reply. */
	public static String ADMINCMD_PATH = "/usr/openv/netbackup/bin/admincmd/";

	public ServerRequest serverRequest = null;
	/** The server being configured. */
	public String currentServer = "";
	/** The server the console is logged on to. */
	public String originalServer = "";
	public NBSyncData nbSyncData = null;
	public StorageUnitData storageUnitData = null;
	/** Storage units of the media server chosen now. */
	public StorageUnitNode currentSUData = null;
	public HostGenderInfo hostGenderInfo = null;
	public MediaDensityList mediaDensityList = null;
	/** The media servers that can write the catalog backup. */
	public LightComboBox mediaServer = new LightComboBox();
	/** Set when the list of volumes was read anew. */
	public boolean updatedPickList = false;

	private final UIArgumentSupplier argSupplier;
	private boolean remoteMediaServersAllowed = true;

	public ServerInfo(UIArgumentSupplier supplier) {
		argSupplier = supplier;
	}

	/**
	 * Drops the connection of this object, if any, and logs on anew with the console's user on the
	 * console's server.
	 */
	public void connectToServer() {
		if (serverRequest != null) {
			serverRequest.StopServerIntf();
			serverRequest = null;
		}
		ServerRequest sr = argSupplier.getServerRequest();
		if (sr == null)
			return;
		serverRequest = sr.cloneMe();
		try {
			ServerRequestPacket p = serverRequest.Logon();
			if (p.statusCode == 0)
				ADMINCMD_PATH = serverRequest.getNBAdmincmdPath();
		} catch (ServerException e) {
			e.printStackTrace(Debug.out);
		}
	}

	public String getCurrentServer() {
		return currentServer;
	}

	/**
	 * Makes the server the one configured and reads its media densities.
	 * @param remoteOK whether media servers other than the master may write the catalog backup
	 */
	public void setCurrentServer(String name, boolean remoteOK) {
		currentServer = name == null ? "" : name;
		remoteMediaServersAllowed = remoteOK;
		mediaDensityList = new MediaDensityList(PortalControl.getServerPortal(argSupplier), currentServer);
	}

	public boolean isRemoteMediaServersAllowed() {
		return remoteMediaServersAllowed;
	}

	/**
	 * The names of the media densities as shown in lists.
	 * @param readIfEmpty true to read the densities of the current server first when none were read
	 */
	public String[] getMediaDensityListDisplayNames(boolean readIfEmpty) {
		if (readIfEmpty && (mediaDensityList == null || mediaDensityList.getListLength() == 0))
			setCurrentServer(currentServer, remoteMediaServersAllowed);
		int n = mediaDensityList == null ? 0 : mediaDensityList.getListLength();
		String[] names = new String[n];
		for (int i = 0; i < n; i++)
			names[i] = mediaDensityList.getDisplayText(i);
		return names;
	}

	/**
	 * The density with the ordinal value, as its display name or as its density text (e.g. "dlt"),
	 * or null when the density is unknown.
	 */
	public String getDensityStr(int ordinal, boolean displayName) {
		if (mediaDensityList == null)
			return null;
		int pos = mediaDensityList.getPosition(ordinal);
		if (pos < 0)
			return null;
		return displayName ? mediaDensityList.getDisplayText(pos) : mediaDensityList.getDensityStr(pos);
	}
}
