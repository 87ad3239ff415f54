package vrts.nbu.admin.bpvault;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.configure.NBSyncData;
import vrts.nbu.admin.icache.ConfigInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.utils.NBData;

/**
 * The VaultDataManager class is repsonsible to keep the data used by the Vault
 * GUI.  This data are cached locally in order to speed up the GUI.
 */
public class VaultDataManager implements LocalizedConstants, VaultConstants,
FrameworkConstants {


	/////////////////////////////////////////////////////////////////////////////
	// constructor & initilizers
	/////////////////////////////////////////////////////////////////////////////

	public VaultDataManager(UIArgumentSupplier uiArgSup) {
		this.uiArgSup   = uiArgSup;
		serverPortal_ = PortalControl.getServerPortal(uiArgSup);
		srPool = ServerRequestPool.getInstance();
		loadWorker = new VaultLoadIPWorker();
	}

	/////////////////////////////////////////////////////////////////////////////
	// public methods
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * Stops the server interface used here if it's still active.
	 */
	private void interruptServerRequest() {
		// sr is non-null only between popServerRequest and the matching push in a fetch's finally
		// block. Outside that window there is nothing to stop.
		ServerRequest current = sr;
		if (current == null)
			return;

		current.StopServerIntf();
		sr = null;
	}

	/**
	 * Stop the application and close the dialog
	 */
	public void stopApp() {
		Frame f = uiArgSup.getFrame();
		// A WINDOW_CLOSING event runs the frame's window listeners as if the user had closed the
		// window.
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of media servers.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["box111", "box222", "box333"]
	 */
	public String[] getMediaServers(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && mediaServers != null)
			debugPrint("returning mediaServers from cache");
		else
			getData(MEDIA_SERVERS, refresh, null);

		return mediaServers;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of
	 * all catalog media servers.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["box111", "box222", "box333"]
	 */
	public String[] getCatalogMediaServers(boolean refresh,
			RobotInfo ri) {
		loadInterrupted = false;

		if (!refresh && storageUnitInfos != null)
			debugPrint("returning catalogMediaServers from cache");
		else
			getData(CATALOG_MEDIA_SERVERS, refresh, null);

		// The list is rebuilt from storageUnitInfos for the given robot on every call, cached or
		// not.
		filterCatalogMediaServers(ri);

		return catalogMediaServers;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of storage units.
	 * Note since most of the cached data here is obtained in one shot, it's
	 * better to call this method before all the other methods that return
	 * complex information.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["SU001",  "SU002"]
	 */
	public String[] getStorageUnits(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && storageUnits != null)
			debugPrint("returning storageUnits from cache");
		else
			getData(STORAGE_UNITS, refresh, null);

		return storageUnits;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the Media Server for SU.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param storageUnitName the Storage Unit Name
	 *
	 * @return MediaServerName
	 */
	public String getSUMediaServer(boolean refresh, String storageUnitName) {
		loadInterrupted = false;

		if (!refresh && storageUnitInfos != null)
			debugPrint("returning SU Media Server from cache");
		else
			getData(STORAGE_UNITS, refresh, null);

		// search the SU name
		if (storageUnitInfos != null) {
			for (int i = 0; i < storageUnitInfos.length; i++) {
				// Column 0 of the display value is the unit name. storageUnitName must be
				// non-null.
				if (storageUnitName.equals(storageUnitInfos[i].getDisplayValue(0))) {
					String mediaServer = storageUnitInfos[i].getMediaServerName();
					if (mediaServer == null) {
						// A unit without its own media server belongs to the master server, so
						// that name is returned instead.
						mediaServer = storageUnitInfos[i].getMasterServerName();
					}
					return mediaServer;
				}
			}
		}

		// Null when the name matches no storage unit or storage units could not be loaded.
		return null;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of disk storage units.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["DSU001",  "DSU002"]
	 */
	public String[] getDiskStorageUnits(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && diskStorageUnits != null)
			debugPrint("returning diskStorageUnits from cache");
		else
			getData(STORAGE_UNITS, refresh, null);

		return diskStorageUnits;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of disk stage storage
	 * units.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["DSU001",  "DSU002"]
	 */
	public String[] getDiskStageStorageUnits(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && diskStageStorageUnits != null)
			debugPrint("returning diskStageStorageUnits from cache");
		else
			getData(STORAGE_UNITS, refresh, null);

		return diskStageStorageUnits;
	}


	/**
	 * Cached version (unless refresh is TRUE) of the list of clients.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["HPUX10", "HPUX20", "HPUX30"]
	 */
	public String[] getClients(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && clients != null)
			debugPrint("returning clients from cache");
		else
			getData(CLIENTS, refresh, null);

		return clients;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of policies.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["hp10", "hp20", "hp30"]
	 */
	public String[] getPolicies(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && policies != null)
			debugPrint("returning policies from cache");
		else
			getData(POLICIES, refresh, null);

		return policies;
	}

	/**
	 * Cached version of the list of CondensedRobotInfos.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or <br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the lists
	 * <br>&nbsp;&nbsp;&nbsp;Example: [{"TLI", "/dev/rb/101"}, {"TLI", "/dev/rb/123"}]
	 */
	public vrts.nbu.admin.icache.RobotInfo[] getCondensedRobotInfo(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && condensedRobotInfos != null)
			debugPrint("returning condensed RobotInfos from cache");
		else
			getData(CONDENSED_ROBOT_INFO, refresh, null);

		return condensedRobotInfos;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the MAPs existing in the
	 * robot: 0 == MAPs exist; 1 == MAPs absent; or
	 * VaultDataManager.ERROR_OCCURRED.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the MAPsExist info or ERROR_OCCURRED if no info is
	 * available for the given robotNumber.
	 */
	public int hasMAPs(boolean refresh, String robotNumber) {
		loadInterrupted = false;

		// robotNumber must be the numeric part only, e.g. "2". new Integer throws
		// NumberFormatException for anything else.
		Integer key = new Integer(robotNumber);

		// ROBOT_MAPS fills hashMAPs and hashHasMAPs together, so this method and getMAPsForRobot
		// share one fetch.
		if (!refresh && hashHasMAPs.containsKey(key))
			debugPrint("returning MAPsExist from cache");
		else
			getData(ROBOT_MAPS, refresh, key);

		// No entry means the robot number was not found, the robot did not answer, or its reply
		// had too few fields. All of these are reported as ERROR_OCCURRED.
		Integer mapsInfo = (Integer) hashHasMAPs.get(key);
		if (mapsInfo == null)
			return ERROR_OCCURRED;

		return mapsInfo.intValue();
	}

	/**
	 * Cached version of the number of MAPs in the robot: -1 == no MAPs exist;
	 * or VaultDataManager.ERROR_OCCURRED.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the number of MAPS or ERROR_OCCURRED if no info is
	 * available for the given robotNumber.
	 */
	public int getMAPsForRobot(boolean refresh, String robotNumber) {
		loadInterrupted = false;

		Integer key = new Integer(robotNumber);

		if (!refresh && hashMAPs.containsKey(key))
			debugPrint("returning MAPs from cache");
		else
			getData(ROBOT_MAPS, refresh, key);

		Integer mapsInfo = (Integer) hashMAPs.get(key);
		if (mapsInfo == null)
			return ERROR_OCCURRED;

		return mapsInfo.intValue();
	}

	/**
	 * Cached version of the list of MAPs IDs associated with an ACS robot.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the String [] of IDs.  If there are no maps associated with
	 * this robot, this array will be of zero size.
	 */
	public String[] getACSRobotMAPs(boolean refresh, String robotNumber) {
		loadInterrupted = false;

		Integer key = new Integer(robotNumber);

		if (!refresh && hashACSMAPs.containsKey(key))
			debugPrint("returning MAPs from cache");
		else
			getData(ACS_ROBOT_MAPS, refresh, key);

		// Null when nothing was stored for this robot, e.g. the robot number was not found or the
		// command returned an error.
		return (String[]) hashACSMAPs.get(key);
	}

	/**
	 * Find the mediaManagerInfo with the given robotName from the hashMMInfo.
	 *
	 * @param robotName the name of the robot.
	 *
	 * @return the MediaManagerInfo that corresponds to the given robotName
	 * if present, or <br>
	 * Null if the specified info is not present in the cache
	 * or not able to be obtained from NBU server
	 */
	private MediaManagerInfo findMMInfo(String robotName) {
		// obtain globalInfo, which is an aggregator of the otherInfos
		if (globalInfo == null)
			return null;

		// use the globalInfo's restApi to get robotInfo's volDBHost
		vrts.nbu.admin.icache.RobotInfo ri = globalInfo.getRobotInfo(robotName);
		MediaManagerInfo mmInfo;
		if (ri == null) {
			mmInfo = null;
			// A robot name not present in globalInfo gets an error dialog as well as null.
			displayErrorMessage(Util.format(
					FMT_ERROR_ROBOT_NOT_FOUND, robotName));
		} else {
			// Null when the robot's volume database host gave no MediaManagerInfo.
			mmInfo = (MediaManagerInfo) hashMMInfo.get(
					ri.getVolumeDatabaseHost());
		}

		return mmInfo;
	}

	// volume
	/**
	 * Cached version (unless refresh is TRUE) of the list of volume groups.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param robotName the name of the robot
	 *
	 * @return the volume group names
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["HC_PGRPW11_1",
	 * "HC_BPGRP11_1", "GROUP01"]
	 */
	public String[] getVolumeGroups(boolean refresh, String robotName) {
		loadInterrupted = false;

		// obtain globalInfo, which is an aggregator of the otherInfos
		if (!refresh && !hashMMInfo.isEmpty())
			debugPrint("returning volume groups from cache");
		else
			getData(VOLUME_GROUPS, refresh, null);

		// After an interrupt the partial data has been cleared, so null is returned instead of
		// searching it.
		if (loadInterrupted)
			return null;

		MediaManagerInfo mediaManagerInfo = findMMInfo(robotName);
		if (mediaManagerInfo == null) {
			debugPrint("getVolumeGroups: mediaManagerInfo was found null");
			return null;
		}

		// use the mediaManagerInfo's restApi to get volumeGroups
		VolumeGroupInfo[] volumeGroups = mediaManagerInfo.getVolumeGroups();

		if (volumeGroups == null || volumeGroups.length == 0)
			return null;

		String[] volumeGroupNames = new String[volumeGroups.length];
		for (int i = 0; i < volumeGroups.length; i++)
			volumeGroupNames[i] = volumeGroups[i].getVolumeGroupName();

		return volumeGroupNames;
	}

	/**
	 * Get the list of volume groups for specified robot.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param robotName the name of the robot
	 *
	 * @return the volume group names
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["HC_PGRPW11_1",
	 * "HC_BPGRP11_1", "GROUP01"]
	 */
	public String[] getFilteredVolumeGroups(boolean refresh, String robotName) {
		loadInterrupted = false;

		// obtain globalInfo, which is an aggregator of the otherInfos
		if (!refresh && !hashMMInfo.isEmpty())
			debugPrint("returning filtered volume groups from cache");
		else
			getData(VOLUME_GROUPS, refresh, null);

		if (loadInterrupted)
			return null;

		MediaManagerInfo mediaManagerInfo = findMMInfo(robotName);
		if (mediaManagerInfo == null) {
			debugPrint("getFilteredVolumeGroups: mediaManagerInfo was found null");
			return null;
		}

		// use the mediaManagerInfo's restApi to get volumeGroups
		VolumeGroupInfo[] volumeGroups = mediaManagerInfo.getVolumeGroups();

		if (volumeGroups == null || volumeGroups.length == 0)
			return null;

		// list of volume groups for the specified robot
		Vector vList = new Vector(volumeGroups.length);

		for (int i = 0; i < volumeGroups.length; i++)
			if (robotName.equals(volumeGroups[i].getRobotNumber())) {
				vList.add(volumeGroups[i].getVolumeGroupName());
			}

		// Null, not an empty array, when no group matches.
		String[] volumeGroupNames = null;
		if (vList.size() > 0)
			vList.toArray(volumeGroupNames = new String[vList.size()]);

		return volumeGroupNames;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of volume pools.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param robotName the name of the robot
	 *
	 * @return the volume pool names
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["MEDIA_ID_BAR_CODE", "HC_PPW1_2",
	 * "GROUP01"]
	 */
	public String[] getVolumePools(boolean refresh, String robotName) {
		loadInterrupted = false;

		// obtain globalInfo, which is an aggregator of the otherInfos
		if (!refresh && !hashMMInfo.isEmpty())
			debugPrint("returning volume pools from cache");
		else
			getData(VOLUME_POOLS, refresh, null);

		if (loadInterrupted)
			return null;

		MediaManagerInfo mediaManagerInfo = findMMInfo(robotName);
		if (mediaManagerInfo == null) {
			debugPrint("getVolumePools: mediaManagerInfo was found null");
			return null;
		}

		// use the mediaManagerInfo's restApi to get volumeGroups
		VolumePoolInfo[] volumePools = mediaManagerInfo.getVolumePools();

		if (volumePools == null || volumePools.length == 0)
			return null;

		// copy to a smalle string array not including pool ID == 0
		String[] volumePoolNames = new String[volumePools.length - 1];
		for (int i = 0, j = 0; i < volumePools.length; i++) {
			// exclude the pool numbered 0
			if (volumePools[i].getPoolNumber() != 0) {
				volumePoolNames[j++] = volumePools[i].getVolumePoolName();
			}
		}

		return volumePoolNames;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of VM pools from
	 * the given SU.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param storageUnitName the storage unit name
	 *
	 * @return the VM pool names
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["MEDIA_ID_BAR_CODE", "HC_PPW1_2",
	 * "GROUP01"]
	 */
	public String[] getVMPoolsFromSU(boolean refresh, String storageUnitName) {
		loadInterrupted = false;

		if (!refresh && hashSUVMPool.containsKey(storageUnitName))
			debugPrint("returning VM pools for SU "
					+storageUnitName+" from cache");
		else
			getData(VM_POOLS_FROM_SU, refresh, storageUnitName);

		return (String[]) hashSUVMPool.get(storageUnitName);
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of schedules.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the schedules
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["WEEKLY25", "MONTHLY30", "MONTHLY-MONTHLY30",
	 * "MONTHLY6", "WEEKLY10", "WEEKLY-WEEKLY10", "FULL10"]
	 */
	public String[] getSchedules(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && schedules != null)
			debugPrint("returning schedules from cache");
		else
			getData(SCHEDULES, refresh, null);

		return schedules;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the maximum number of copies
	 * NetBackup can make.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the maximum number of copies NetBackup can make or null
	 */
	public Integer getMaxCopies(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && maxCopies != null)
			debugPrint("returning maxCopies from cache");
		else
			getData(MAX_COPIES, refresh, null);

		return maxCopies;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the retention level list.
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the retention level list.
	 */
	public RetentionLevelList getRetentionLevelList(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && rlList != null)
			debugPrint("returning maxCopies from cache");
		else
			getData(RET_LEVEL_LIST, refresh, null);

		return rlList;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the default catalog path.
	 *
	 * @param refresh set to TRUE to force a refresh, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the catalog paths.
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["/tmp/reduce", "../shared", "/disk2/ztest/catalog"]
	 */
	public String[] getCatalogPaths(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && paths != null)
			debugPrint("returning catalogPaths from cache");
		else
			getData(CATALOG_PATHS, refresh, null);

		return paths;
	}

	/**
	 * Cached version (unless refresh is true) of the gender information
	 *
	 * @param refresh set to TRUE to force a refresh, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return HostGenderInfo that contains the gender information
	 */
	public synchronized HostGenderInfo getGenderInfo(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && hostGenderInfo != null)
			debugPrint("returning hostGenderInfo from cache");
		else
			fetchGenderInfo();

		return hostGenderInfo;
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of profile name
	 * triplets
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the triplets.
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["GROUP02 / DPW10 / 1", "GROUP01 / DPW10 / 1"]
	 */
	public String[] getTriplets(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && triplets != null)
			debugPrint("returning profiles from cache");
		else
			getData(PROFILE_NAME_TRIPLETS, refresh, null);

		return triplets;
	}

	/**
	 * Get user readable profile names for the given triplet
	 *
	 * @param tripletStr one user readable profile name from triplet list
	 * <br>&nbsp;&nbsp;&nbsp; Example: "GROUP01 / DPW10 / 1"
	 *
	 * @return the profiles for the triplet
	 */
	public String[] getSessions(String tripletStr) {
		if (triplets == null)
			getTriplets(false);

		if (tripletsHash == null)
			return new String[0];

		// getTriplets(false) above also fills tripletsHash. The result is a fresh array of the
		// session strings for this key, or an empty array when the key is unknown or has none.
		Object[] triplet = (Object[]) tripletsHash.get(tripletStr);
		Vector v = null;
		if (triplet != null && (v = (Vector) triplet[0]).size() > 0) {
			String[] profileStrArray =
				(String[]) v.toArray(new String[v.size()]);
			return profileStrArray;
		}

		return new String[0];
	}

	/**
	 * Cached version (unless refresh is TRUE) of the list of NBU7 vault names
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the vault names.
	 * <br>&nbsp;&nbsp;&nbsp; Example: ["VaultXML1", "VaultXML2"]
	 */
	public String[] getVaultNames(boolean refresh) {
		loadInterrupted = false;

		if (!refresh && vaultNames != null)
			debugPrint("returning profiles from cache");
		else
			getData(PROFILE_NAME_TRIPLETS, refresh, null);

		return vaultNames;
	}

	/**
	 * Cached version (unless refresh is TRUE) the nb bin path on server side
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the nb bin path.
	 */
	public String getNBBinPath(boolean refresh) {
		if (!refresh && nbBinPath != null)
			debugPrint("returning getNBBinPath from cache");
		else
			fetchPaths();

		return nbBinPath;
	}

	public boolean isBusinessServer() {
		PortalException ex = null;
		boolean result = false;

		try {
			// False when the portal throws, which a caller cannot tell from a real "no".
			result = serverPortal_.getHostAttrPortal().isBS(uiArgSup.getServerName());
		} catch (PortalException e) {
			ex = e;
			ex.printStackTrace();
		}

		return result;
	}

	public int getReleaseNumber(String hostName) {
		PortalException ex = null;
		int result = 0;

		try {
			// 0 when the portal throws.
			result = serverPortal_.getHostAttrPortal().getReleaseNumber(hostName);
		} catch (PortalException e) {
			ex = e;
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * Cached version (unless refresh is TRUE) the nb admincmd path on server side
	 *
	 * @param refresh set to TRUE to force a request to NBU server, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @return the nb admincmd path.
	 */
	public String getNBAdmincmdPath(boolean refresh) {
		if (!refresh && nbAdmincmdPath != null)
			debugPrint("returning getNBAdmincmdPath from cache");
		else
			fetchPaths();

		return nbAdmincmdPath;
	}

	/**
	 * Cache a bunch of things at once.
	 *
	 * @param what indicate what data is to be cached.
	 *            what[i][0] == what data to fetch <br>
	 *            what[i][1] == data for what[i][0]'s key
	 * 
	 * @return true if the user interrupted the loading, false otherwise.
	 */
	public boolean cacheData(Object[][] what) {
		loadInterrupted = false;
		// Batch loads never force a refresh. storageUnitInfos, globalInfo and hashMMInfo that are
		// already cached get reused, and one server call serves several entries.
		forceRefresh = false;
		exception = null;
		errorCode = 0;
		// fetchCacheData reads this array. Column 0 holds an Integer type code and column 1 the
		// key passed to fetchData for that code.
		whatToCache = what;

		// make a dialog appear that shows load progress
		loadMessage = new LoadInProgressMessage(uiArgSup.getFrame(),
				true,    // modal
				true); // allow interruption

		loadMessage.startLoad(uiArgSup.getServerName(),
				this, // special case marker
				loadWorker);

		loadMessage.dispose();

		return loadInterrupted;
	}

	/**
	 * Cache a bunch of things at once.
	 */
	public boolean cacheCommonData() {
		if (!alreadyCached) {
			// The flag is set before loading starts. A second call returns false without loading,
			// even if the first load was interrupted or failed.
			alreadyCached = true;

			// common data that's cached at open time
			Object[][] what = {
					{new Integer(MEDIA_SERVERS),   null /*ignored*/},
					{new Integer(STORAGE_UNITS),   null /*ignored*/},
					{new Integer(POLICIES),        null /*ignored*/},
					{new Integer(SCHEDULES),       null /*ignored*/},
					{new Integer(CLIENTS),         null /*ignored*/},
					{new Integer(MAX_COPIES),      null /*ignored*/},
					{new Integer(RET_LEVEL_LIST),  null /*ignored*/},
					{new Integer(CATALOG_PATHS),   null /*ignored*/},
					{new Integer(VOLUME_GROUPS),   null /*ignored*/},
					{new Integer(VOLUME_POOLS),    null /*ignored*/},
					{new Integer(GENDER_INFO),     null /*ignored*/}
			};

			debugPrint("Caching common data...");
			return cacheData(what);
		}

		return false;
	}

	/**
	 * Obtain the requested data, substituting with new data if it's not yet
	 * there or if the refresh flag is set. This function conveniently wraps
	 * getting bunch data with the load in progress message.
	 *
	 * @param whatData which type of request to fetch data, this is one of the
	 * type defines in this class
	 *
	 * @param forceRefresh set to TRUE to force a refresh, or<br>
	 * set to FALSE to retrieve the data from local cache if present.
	 *
	 * @param key indicate what data is to be cached.
	 */
	private void getData(int whatData, boolean forceRefresh, Object key) {
		// Type and refresh flag go into fields because the worker's loadData callback receives
		// only the key. They stay in effect until the next getData or cacheData.
		this.whatData = whatData;
		this.forceRefresh = forceRefresh;
		exception = null;
		errorCode = 0;

		// make a dialog appear that shows load progress
		loadMessage = new LoadInProgressMessage(uiArgSup.getFrame(),
				true,    // modal
				true); // allow interruption

		loadMessage.startLoad(uiArgSup.getServerName(),
				key,
				loadWorker);

		loadMessage.dispose();
	}

	private void fetchCacheData() {
		// Entries run in array order and stop at the first interrupt. Later entries keep their old
		// cached values.
		for (int i = 0; i < whatToCache.length; i++) {
			whatData = ((Integer) whatToCache[i][0]).intValue();
			fetchData(whatToCache[i][1]);
			if (loadInterrupted)
				break;
		}
	}

	public boolean getLoadInterrupted() {
		return loadInterrupted;
	}

	private void fetchData(Object key) {
		switch (whatData) {
		case MEDIA_SERVERS:
			loadMessage.setLoadText(
					ST_GETTING_MEDIA_SERVERS);

			fetchMediaServers();
			break;

		case CATALOG_MEDIA_SERVERS:
			loadMessage.setLoadText(
					ST_GETTING_CATALOG_MEDIA_SERVERS);

			fetchCatalogMediaServers();
			break;

		case STORAGE_UNITS:
			loadMessage.setLoadText(
					ST_GETTING_STORAGE_UNITS);

			fetchStorageUnits();
			break;

		case CONDENSED_ROBOT_INFO:
			loadMessage.setLoadText(
					ST_GETTING_ROBOT_INFO);

			fetchCondensedRootInfo();
			break;

		case ROBOT_NAMES:
			loadMessage.setLoadText(
					ST_GETTING_ROBOT_NAMES);
			// Only the load text is set for this type. No data is fetched.
			break;

		case POLICIES:
			loadMessage.setLoadText(
					ST_GETTING_POLICIES);

			fetchPolicies();
			break;

		case SCHEDULES:
			loadMessage.setLoadText(
					ST_GETTING_SCHEDULES);

			fetchSchedules();
			break;

		case CLIENTS:
			loadMessage.setLoadText(
					ST_GETTING_CLIENTS);

			fetchClients();
			break;

		case VOLUME_GROUPS:
			loadMessage.setLoadText(
					ST_GETTING_VOLUME_GROUPS);

			fetchVolumeGroups();
			break;

		case VOLUME_POOLS:
			loadMessage.setLoadText(
					ST_GETTING_VOLUME_POOLS);

			fetchVolumePools();
			break;

		case VM_POOLS_FROM_SU:
			loadMessage.setLoadText(Util.format(
					ST_GETTING_VM_POOLS_FROM_SU, key));

			fetchVMPoolsFromSU((String) key);
			break;

		case RET_LEVEL_LIST:
			loadMessage.setLoadText(
					ST_GETTING_RET_LEVELS);

			fetchRetentionLevelList();
			break;

		case MAX_COPIES:
			loadMessage.setLoadText(
					ST_GETTING_MAX_COPIES);

			fetchMaxCopies();
			break;

		case CATALOG_PATHS:
			loadMessage.setLoadText(
					ST_GETTING_CATALOG_PATHS);

			fetchCatalogPaths();
			break;

		case GENDER_INFO:
			loadMessage.setLoadText(
					ST_GETTING_GENDER_INFO);

			fetchGenderInfo();
			break;

		case ROBOT_MAPS:
			loadMessage.setLoadText(
					ST_GETTING_ROBOT_MAPS);

			fetchMAPsForRobot((Integer) key);
			break;

		case VAULT_XML:
			// Only the load text is set for this type. No data is fetched.
			loadMessage.setLoadText(ST_GETTING_VAULT_XML);
			break;

		case PROFILE_NAME_TRIPLETS:
			loadMessage.setLoadText(
					ST_PROFILE_NAME_TRIPLETS);

			fetchProfileTriplets();
			break;

		case ACS_ROBOT_MAPS:
			loadMessage.setLoadText(
					ST_GETTING_ROBOT_MAPS);

			fetchMAPsForACSRobot((Integer) key);
			break;

		default:
			// Codes without a case are logged at level 16 and leave every cache unchanged.
			debugPrint(16, "Unsupported data requested from VaultDataManager: "+whatData);
			break;
		}
	}

	/**
	 * Fetch the list of media servers.
	 * If the request is canceled, the list is set to null.
	 */
	private void fetchMediaServers() {
		debugPrint("fetching media servers");

		NBData nbData = new NBData(uiArgSup, uiArgSup.getFrame());
		mediaServers = nbData.getMediaHostList();

		// force media servers null, not to populate media server cache
		// like clients.
		if (loadInterrupted) mediaServers = null;

		debugPrint("fetching media servers done:");
		debugPrintArray(mediaServers);
	}

	/**
	 * Fetch the list of catalog media servers.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchCatalogMediaServers() {
		debugPrint("fetching catalog media servers");

		// no filtering here.  This gets all SUs in the domain.  We
		// filter by robot number later, then produce the list by media server.
		obtainStorageUnitInfos();
		if (loadInterrupted) {
			catalogMediaServers = null;
			debugPrint("fetching catalog media servers interrupted!!");
			return;
		}

		debugPrint("fetching catalog media servers done:");
		debugPrintArray(catalogMediaServers);
	}

	/**
	 * Filter an already cached list of catalog media servers down by
	 * the given robot.
	 *
	 * @param ri the robot whose number and type are matched.
	 */
	private void filterCatalogMediaServers(RobotInfo ri) {

		if (storageUnitInfos == null || storageUnitInfos.length == 0) {
			catalogMediaServers = null;
			return;
		}

		// parse out the robotNumber and robotTypeName *without* the host name
		int robotNumber = ri.getRobotNumber();
		String robotType = ri.getRobotType();

		// eliminate all other robots but the correct one
		Vector vList = new Vector(storageUnitInfos.length);
		for (int i = 0; i < storageUnitInfos.length; i++) {
			StorageUnitInfo storageUnitInfo = storageUnitInfos[i];

			Integer suRobotNumber;
			// A unit qualifies only when its robot number and its robot type display name both
			// match ri. Media server names come out sorted with duplicates dropped.
			if ((suRobotNumber = storageUnitInfo.getRobotNumber()) != null &&
					suRobotNumber.intValue() == robotNumber &&
					robotType.equals(storageUnitInfo.getRobotTypeDisplayName(false)))
			{
				VectorSorter.addSortedElement(vList, storageUnitInfo.getMediaServerName(),
						true,   // throw out dups
						false); // don't care about ignore case
			}
		}

		//
		// turn my growable Vector into a plain 'ol non-grow-able array
		//
		if (vList.size() > 0) {
			catalogMediaServers = new String[vList.size()];
			vList.toArray(catalogMediaServers);
		} else
			catalogMediaServers = null;
	}

	/**
	 * Fetch the list of storage units.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchStorageUnits() {
		debugPrint("fetching storage units");

		// get all SUs in the domain
		obtainStorageUnitInfos();
		if (loadInterrupted) {
			storageUnits = null;
			diskStorageUnits = null;
			diskStageStorageUnits = null;
			debugPrint("fetching storage units interrupted!!");
			return;
		}

		//
		// filter out disk type SUs from other SUs
		//
		if (storageUnitInfos == null || storageUnitInfos.length == 0)
		    storageUnits = diskStorageUnits = diskStageStorageUnits = null;
		else {
			Vector suVector =                   new Vector(storageUnitInfos.length);
			Vector diskVector =                 new Vector(storageUnitInfos.length);
			Vector diskStageVector =            new Vector(storageUnitInfos.length);

			for (int i = 0; i < storageUnitInfos.length; i++)
				if (storageUnitInfos[i].isDiskStageType())
					diskStageVector.add(  storageUnitInfos[i].getDisplayValue(0));
				else if (storageUnitInfos[i].isDiskType())
					diskVector.add(       storageUnitInfos[i].getDisplayValue(0));
				else
					suVector.add(         storageUnitInfos[i].getDisplayValue(0));

			// With units present, each list is a zero-length array rather than null when it has no
			// members. The getters then treat it as cached.
			if (suVector.size() > 0)
				suVector.toArray(storageUnits = new String[suVector.size()]);
			else
				storageUnits = new String[0];

			if (diskVector.size() > 0)
				diskVector.toArray(diskStorageUnits = new String[diskVector.size()]);
			else
				diskStorageUnits = new String[0];

			if (diskStageVector.size() > 0)
				diskStageVector.toArray(diskStageStorageUnits = new String[diskStageVector.size()]);
			else
				diskStageStorageUnits = new String[0];
		}

		debugPrint("fetching storage units done.\nMM:");
		debugPrintArray(storageUnits);

		debugPrint("disk:");
		debugPrintArray(diskStorageUnits);

		debugPrint("disk stage:");
		debugPrintArray(diskStageStorageUnits);
	}

	/**
	 * Fetch the list of clients.
	 * If the request is canceled, the list is set to null.
	 */
	private void fetchClients() {
		debugPrint("fetching clients");

		NBData nbData = new NBData(uiArgSup, uiArgSup.getFrame());
		clients = nbData.getClientList();

		// force clients null, not to populate client cache
		// like media servers.
		if (loadInterrupted) clients = null;

		debugPrint("fetching clients done:");
		debugPrintArray(clients);
	}

	/**
	 * Fetch the list of policies.
	 * If the request is canceled, the list is set to null.
	 */
	private void fetchPolicies() {
		debugPrint("fetching policies");

		NBData nbData = new NBData(uiArgSup, uiArgSup.getFrame());
		policies = nbData.getClassList();

		// force policies null, not to populate policy cache
		// like media servers.
		if (loadInterrupted) policies = null;

		debugPrint("fetching policies done:");
		debugPrintArray(policies);
	}

	/**
	 * Fetch the list of CondensedRobotInfos.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchCondensedRootInfo() {
		debugPrint("fetching condensed robot info");

		obtainGlobalInfo();
		if (loadInterrupted) {
			condensedRobotInfos = null;
			return;
		}

		if (globalInfo == null) {
			condensedRobotInfos = null;
			debugPrint("fetchCondensedRootInfo(): globalInfo was found null");
			return;
		}

		// use the globalInfo's restApi to get condensedRobotInfos
		condensedRobotInfos = globalInfo.getCondensedRobotInfo();

		debugPrint("fetching condensed robot info done!");
	}
	/**
	 * Fetch the list of volume groups.
	 * Useful both when cacheData is called during VaultMainDeck
	 * startup or when doing a normal getVolumeGroups().
	 */
	private void fetchVolumeGroups() {
		debugPrint("fetching volume groups");

		// obtain globalInfo, which is an aggregator of the otherInfos
		obtainGlobalInfo();
		if (loadInterrupted) {
			// Clearing globalInfo makes the next call fetch it again instead of reusing a result
			// the interrupt cut off.
			globalInfo = null;
			return;
		}

		if (globalInfo == null) {
			debugPrint("fetchVolumeGroups(): globalInfo was found null");
			return;
		}

		// obtain mediaManagerInfo for every robot to get volume data
		obtainMediaManagerInfos();
		if (loadInterrupted) {
			// hashMMInfo may hold only some hosts after an interrupt. Clearing it makes the
			// emptiness test trigger a complete reload.
			hashMMInfo.clear();
			return;
		}

		debugPrint("fetching volume groups done:");
	}

	/**
	 * Fetch the list of volume pools.
	 * Useful both when cacheData is called during VaultMainDeck
	 * startup or when doing a normal getVolumePools().
	 */
	private void fetchVolumePools() {
		debugPrint("fetching volume pools");

		// obtain globalInfo, which is an aggregator of the otherInfos
		obtainGlobalInfo();
		if (loadInterrupted) {
			globalInfo = null;
			return;
		}

		if (globalInfo == null) {
			debugPrint("fetchVolumePools(): globalInfo was found null");
			return;
		}

		// obtain mediaManagerInfo to get volume data
		obtainMediaManagerInfos();
		if (loadInterrupted) {
			hashMMInfo.clear();
			return;
		}

		debugPrint("fetching volume pools done");
		return;
	}

	/**
	 * Fetch the number of MAPs for the given numeric portion of the robot.
	 *
	 * @param robotNumberKey the cached key to use.  This is the key to the numeric
	 * portion of the robotNumber.
	 */
	private void fetchMAPsForRobot(Integer robotNumberKey) {
		debugPrint("fetching Robot Maps");

		// obtain globalInfo, which is an aggregator of the otherInfos
		obtainGlobalInfo();
		if (loadInterrupted) {
			globalInfo = null;
			return;
		}

		if (globalInfo == null) {
			debugPrint("fetchMAPsForRobot(): globalInfo was found null");
			return;
		}

		// obtain the MAPs for given robotNumber
		obtainRobotMAPs(robotNumberKey);
		if (loadInterrupted) {
			hashMAPs.clear();
			hashHasMAPs.clear();
			return;
		}

		debugPrint("fetching Robot Maps done:");
	}

	/**
	 * Fetch the list of MAP IDs associated with the given numeric portion
	 * of the ACS robot.
	 *
	 * @param robotNumberKey the cached key to use.  This is the key to the numeric
	 * portion of the robotNumber.
	 */
	private void fetchMAPsForACSRobot(Integer robotNumberKey) {
		debugPrint("fetching Robot Maps");

		// obtain globalInfo, which is an aggregator of the otherInfos
		obtainGlobalInfo();
		if (loadInterrupted) {
			globalInfo = null;
			return;
		}

		if (globalInfo == null) {
			debugPrint("fetchMAPsForACSRobot(): globalInfo was found null");
			return;
		}

		// obtain the MAPs for given robotNumber
		obtainACSRobotMAPs(robotNumberKey);
		if (loadInterrupted) {
			hashACSMAPs.clear();
			return;
		}

		debugPrint("fetching Robot Maps done:");
	}

	/**
	 * Fetch the list of schedules.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchSchedules() {
		debugPrint("fetching schedules");

		if (schedules != null)
			new NullPointerException().printStackTrace();

		// get the schedules
		try {
			sr = srPool.popServerRequest();
			// bppllist is asked for every policy in long form on the master server. Only its SCHED
			// lines are used below.
			srp = sr.execCommand(
					"\""+sr.getNBAdmincmdPath()+"bppllist\"" +
					" -allclasses -l -M "+uiArgSup.getServerName(),
				true);
		} catch (ServerException e) {
			if (!loadInterrupted)
				VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, e);  // null parent
			schedules = null;
			return;
		} finally {
			srPool.pushServerRequest(sr);
			// sr is cleared as soon as the request goes back to the pool. interruptServerRequest
			// then can only stop a request this class still holds, never one the pool has handed
			// to another user.
			sr = null;
		}

		if (loadInterrupted) {
			schedules = null;
			debugPrint("fetching schedules interrupted!!");
			return;
		}

		if (srp.statusCode == 0) {
			Vector vSchedules = new Vector();
			for (int i = 0; i < srp.dataFromServer.length; i++) {
				if (srp.dataFromServer[i] != null &&
						srp.dataFromServer[i].startsWith("SCHED ")) {
					// For lines starting "SCHED " the second token is the schedule name: "SCHED
					// WEEKLY25 ..." gives "WEEKLY25". Names are kept sorted with duplicates
					// dropped, so a schedule found in several policies appears once.
					StringTokenizer s = new StringTokenizer(srp.dataFromServer[i]);
					s.nextToken();
					VectorSorter.addSortedElement(vSchedules,
							s.nextToken(),
							true,        // unique
							false);       // ignore case
				}
			}
			schedules = new String[vSchedules.size()];
			vSchedules.toArray(schedules);
		} else {
			if (srp.statusCode != 227) // we can live without error here.
				VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, srp);  // null parent
			schedules = null;
		}

		debugPrint("fetching schedules done:");
		debugPrintArray(schedules);
	}

	/**
	 * Fetch the list of VM pools from given SU.
	 * If MM failed to respond, a dialog pops up to inform the error
	 * and an empty list is stored.
	 * If the request is canceled, the cached entry is removed.
	 */
	private void fetchVMPoolsFromSU(String storageUnitName) {
		debugPrint("fetching VM pools from SU: "+storageUnitName);

		// get the VM pools from given SU
		try {
			sr = srPool.popServerRequest();
			srp = sr.getVmPoolListFromSU(storageUnitName, uiArgSup.getServerName());
		} catch (ServerException e) {
			VaultBaseMgmt.showMMErrorMessage(loadMessage, null, e);  // null parent
			hashSUVMPool.put(storageUnitName, new String[0]);
			return;
		} finally {
			srPool.pushServerRequest(sr);
			sr = null;
		}

		if (loadInterrupted) {
			// The entry is removed rather than emptied, so the next non-refresh call fetches
			// again.
			hashSUVMPool.remove(storageUnitName);
			return;
		}

		if (srp.statusCode == 0) {
			String[] dataFromServer = srp.dataFromServer;
			String[] suVMPool = new String[dataFromServer.length];

			// extract volume pools data
			for (int i = 0; i < dataFromServer.length; i++) {
				// The third whitespace token of each line is the pool name: "a b POOL1" gives
				// "POOL1". Lines with fewer tokens make nextToken throw.
				StringTokenizer s = new StringTokenizer(dataFromServer[i]);
				s.nextToken();
				s.nextToken();
				suVMPool[i] = s.nextToken();
			}
			hashSUVMPool.put(storageUnitName, suVMPool);
		} else {
			VaultBaseMgmt.showMMErrorMessage(loadMessage, null, srp);  // null parent
			// An empty array is cached on error. The getter then returns it without asking the
			// server again until a refresh.
			hashSUVMPool.put(storageUnitName, new String[0]);
		}

		debugPrint("fetching VM pools from SU: "+storageUnitName+" done:");
		debugPrintArray((String[]) hashSUVMPool.get(storageUnitName));
	}

	/**
	 * Fetch the maximum number of copies NetBackup can make.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and the value is set to null.
	 * If the request is canceled, the value is set to null.
	 */
	private void fetchMaxCopies() {
		debugPrint("fetching maxCopies");

		sp = serverPortal_.getConfigAgent().getConfigList(true);
		if (loadInterrupted) {
			maxCopies = null;
			debugPrint("fetching maxCopies interrupted!!");
			return;
		}

		if (sp.getException() == null &&
				sp.getStatusCode() == 0) {
			ConfigInfo ci =
				(ConfigInfo) sp.getObjects()[0];
			maxCopies = new Integer(ci.getMaxBackupCopies());
		} else {
			if (sp.getStatusCode() != 227) // we can live without error here.
				VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, sp);  // null parent
			maxCopies = null;
		}

		debugPrint("fetching maxCopies done:"+maxCopies);
	}

	/**
	 * Fetch the retention level list.
	 * If NBU request failed, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchRetentionLevelList() {
		debugPrint("fetching RetentionLevelList");

		try {
			rlList = RetentionLevelList.getInstance(
					(Subject) null, // don't run-as anyone
					uiArgSup.getServerName());
		} catch (NBUCommandExecutionException nce) {
			// No dialog is shown once the user has interrupted. The cache entry is cleared either
			// way.
			if (!loadInterrupted)
				CommonBaseDialog.displayNBUErrorMessage(loadMessage,
					uiArgSup.getFrame().getTitle(),
					nce.statusCode,
					new String[] {nce.errorMessage});
			rlList = null;
			return;
		} catch (ServerException e) {
			if (!loadInterrupted)
				VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, e);  // null parent
			rlList = null;
			return;
		}

		if (loadInterrupted) {
			rlList = null;
		}

		debugPrint("fetching RetentionLevelList done:"+rlList);
	}

	/**
	 * Fetch the catalog paths.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchCatalogPaths() {
		debugPrint("fetching catalog paths");

		// NBSyncData builds the command line and parses its output. This method only runs the
		// command and checks the status.
		NBSyncData sync = new NBSyncData(serverPortal_,
				ServerRequestPool.getNbAdminCmdPath());

		// get the catalog paths data from the master server
		try {
			sr = srPool.popServerRequest();
			srp = sr.execCommand(sync.getCmdLine(uiArgSup.getServerName()), true);
		} catch (ServerException e) {
			VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, e);  // null parent
			paths = null;
			return;
		} finally {
			srPool.pushServerRequest(sr);
			sr = null;
		}

		if (loadInterrupted) {
			paths = null;
			return;
		}

		if (srp.statusCode != 0) {
			VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, srp);  // null parent
			paths = null;
			return;
		}

		// copyPacket must come before processSyncData, which parses the copied reply.
		// getIncludePaths is valid only after both.
		sync.copyPacket(srp);

		sync.processSyncData();

		paths = sync.getIncludePaths();

		debugPrint("fetching catalog paths done:");
		debugPrintArray(paths);
	}

	/**
	 * Fetch the Gender information.
	 * If NBU server failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 * The caller of this method should handle null when return.
	 */
	private void fetchGenderInfo() {
		debugPrint("fetching Gender information");

		sp = serverPortal_.getHostGenderAgent().getHostGenderInfo(true);
		if (loadInterrupted) {
			hostGenderInfo = null;
			return;
		}

		if (sp.getException() == null &&
				sp.getStatusCode() == 0) {

			// The first returned object holds the gender data.
			hostGenderInfo = (HostGenderInfo) (sp.getObjects())[0];
		} else {
			VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, sp);  // null parent
			hostGenderInfo = null;
			return;
		}

		debugPrint("fetching Gender information done:"+hostGenderInfo);
	}

	/**
	 * Obtains from the server the list of all storage units in the domain,
	 * unless they are already cached and no refresh is forced.
	 *
	 * If NBU failed to respond, a dialog pops up to inform the error
	 * and the list is set to null.
	 * If the request is canceled, the list is set to null.
	 */
	private void obtainStorageUnitInfos() {
		// The unit list for the whole domain is shared by fetchStorageUnits and
		// fetchCatalogMediaServers. It is requested again only on refresh or when nothing is
		// cached.
		if (forceRefresh || storageUnitInfos == null) {
			// The agent is created on first use and reused afterwards.
			if (storageUnitAgent == null)
				storageUnitAgent = serverPortal_.getStorageUnitAgent();
			sp = storageUnitAgent.getStorageUnitList(true);
			if (loadInterrupted) {
				storageUnitInfos = null;
				return;
			}

			int statusCode = sp.getStatusCode();

			if (sp.getException() == null &&
					statusCode == 0) {
				storageUnitInfos = (StorageUnitInfo[]) sp.getObjects();
			} else {
				if (statusCode != 227) {// we can live without error here.
					VaultBaseMgmt.showNBUErrorMessage(loadMessage, null, sp);  // null parent
				}
				storageUnitInfos = null;
				return;
			}
		}
	}

	/**
	 * Obtains from the server the global info for the nbu universe.
	 * This includes information about all the logical devices.
	 * It also includes information about the robots that we need in order
	 * to obtain the volume groups information.
	 *
	 * <p> We have to call this method,
	 * get globalInfo, then get the robot info from globalInfo, and finally
	 * get mediaManagerInfo for every robot.
	 *
	 * If NBU failed to respond, a dialogs pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void obtainGlobalInfo() {
		if (forceRefresh || globalInfo == null) {
			// hostAgent is set each time globalInfo is fetched. obtainMediaManagerInfos relies on
			// that, and it runs only after globalInfo is non-null.
			hostAgent = serverPortal_.getHostAgent();
			sp = hostAgent.getGlobalInfo(true);
			if (loadInterrupted) {
				globalInfo = null;
				return;
			}

			if (sp.getStatusCode() != 0 ||
					sp.getException() != null) {
				VaultBaseMgmt.showMMErrorMessage(loadMessage, null, sp);  // null parent
				// On failure globalInfo keeps its previous value. Null on first use makes callers
				// stop.
				return;
			}

			globalInfo = (GlobalInfo) (sp.getObjects())[0];
		}
	}

	/**
	 * For every robot, obtains from the server the media manager info
	 * for the nbu universe.
	 *
	 * <p> We have to call this method after calling getGlobalInfo because this
	 * method gets robot info from globalInfo that gets by calling getGlobalInfo.
	 *
	 * <p>If NBU failed to respond, a dialogs pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void obtainMediaManagerInfos() {
		// The cache test is all-or-nothing. Once any host is stored, hosts missing from the map
		// are not requested again without a refresh.
		if (forceRefresh || hashMMInfo.isEmpty()) {
			// make sure globalInfo is available
			if (globalInfo == null) {
				debugPrint("obtainMediaManagerInfos(): globalInfo was found null");
				hashMMInfo.clear();
				return;
			}

			// use the globalInfo's restApi to get robotInfo's volDBHost
			vrts.nbu.admin.icache.RobotInfo[] robots = globalInfo.getRobotInfo();
			if (robots == null) {
				debugPrint("obtainMediaManagerInfos(): robotInfo was found null");
				hashMMInfo.clear();
				return;
			}

			for (int i = 0; i < robots.length; i++) {
				String volDBHost = robots[i].getVolumeDatabaseHost();
				// Entries are keyed by volume database host, so robots sharing a host share one
				// MediaManagerInfo.
				sp = hostAgent.getMediaManagerInfo(volDBHost, forceRefresh);
				if (loadInterrupted) {
					hashMMInfo.clear();
					return;
				}

				if (sp.getStatusCode() == 0 &&
						sp.getException() == null) {
					hashMMInfo.put(volDBHost,
							(MediaManagerInfo) (sp.getObjects())[0]);
				} else
					VaultBaseMgmt.showMMErrorMessage(loadMessage, null, sp);  // null parent
			}
		}
	}

	/**
	 * Obtain the # of MAPs in the robot given the numeric part of the robot.
	 * @param robotNumberKey the cached key to use.  This is the key to the
	 * numeric portion of the robotNumber.
	 */
	private void obtainRobotMAPs(Integer robotNumberKey) {
		if ((forceRefresh || !hashMAPs.containsKey(robotNumberKey))) {

			// make sure globalInfo is available
			if (globalInfo == null) {
				debugPrint("obtainRobotMAPs(): globalInfo was found null");
				hashMAPs.clear();
				hashHasMAPs.clear();
				return;
			}

			// use the globalInfo's restApi to get robotInfo's volDBHost
			vrts.nbu.admin.icache.RobotInfo[] robots = globalInfo.getRobotInfo();
			if (robots == null) {
				debugPrint("obtainRobotMAPs(): robotInfo was found null");
				hashMAPs.clear();
				hashHasMAPs.clear();
				return;
			}

			// find the given numeric robotNumber
			int rn = robotNumberKey.intValue();
			for (int i = 0; i < robots.length; i++) {
				vrts.nbu.admin.icache.RobotInfo ri = robots[i];
				int theRobotNumber = ri.getRobotNumber();
				if (theRobotNumber == rn) {
					//
					// ACSLS, TLH, and TLM robots: the MAP count is not
					// applicable, but MAPs are reported as existing.
					//
					// The MAPsExist tells us how to enable the Eject button.
					//
					String theRobotType = ri.getRobotTypeDisplayName().toLowerCase();

					// These types store a count of -1 with MAPS_PRESENT (0). The count is not used
					// for them, but the MAPs still count as present.
					if (theRobotType.equals("acs") ||
							theRobotType.equals("tlh") ||
							theRobotType.equals("tlm")) {
						hashMAPs.put(new Integer(theRobotNumber), new Integer(-1));
						hashHasMAPs.put(new Integer(theRobotNumber), new Integer(0));
						return;
					}

					// finally, obtain the MAPs using the found robot
					if (theRobotType.equals("tld") ||
							theRobotType.equals("tl8")) {
						// for those robot types that support it, the # MAPs is
						// returned
						try {
							sr = srPool.popServerRequest();
							srp = sr.execCommand(
									"\""+sr.getVolmgrBinPath()+"vmchange\"" +
									" -res -robot_info" +
									" -rn " +theRobotNumber +
									" -rt " +theRobotType +
									" -rh " +ri.getRobotHost(),
									true);
						} catch (ServerException e) {
							if (!loadInterrupted)
								VaultBaseMgmt.showMMErrorMessage(loadMessage, null, e);  // null parent
							// Failure or interruption clears every robot's entry, not only this
							// robot's. Later calls for any robot fetch again.
							hashMAPs.clear();
							hashHasMAPs.clear();
							return;
						} finally {
							srPool.pushServerRequest(sr);
							sr = null;
						}

						if (loadInterrupted) {
							hashMAPs.clear();
							hashHasMAPs.clear();
							debugPrint("fetching MAPs interrupted!!");
							return;
						}

						// this call returns a status packet containing one string -- that's our parsing
						// target.
						if (srp.statusCode == 0) {
							StringTokenizer s = new StringTokenizer(srp.dataFromServer[0]);
							// The reply must have at least 8 tokens. The seventh is the MAP count:
							// "s e u 10 4 0 2 x" gives 2, stored as MAPS_PRESENT. A count of 0
							// gives MAPS_ABSENT (1). With 7 or fewer tokens nothing is stored, and
							// the getters return ERROR_OCCURRED.
							if (s.countTokens() > 7) {
								s.nextToken(); // symbol
								s.nextToken(); // empty ACS
								s.nextToken(); // unavailable
								s.nextToken(); // total
								s.nextToken(); // avail
								s.nextToken(); // cons
								Integer mapCount = new Integer(s.nextToken()); // maps
								hashMAPs.put(new Integer(theRobotNumber), mapCount);
								hashHasMAPs.put(new Integer(theRobotNumber),mapCount.intValue() > 0 ? new Integer(0) : new Integer(1));
							}
							return;
						} else {
							if (srp.statusCode != 227) // we can live without error here.
								VaultBaseMgmt.showMMErrorMessage(loadMessage, null, srp);  // null parent
							return;
						}
					} else {
						// hide these robot types from the user by reporting their MAPs as absent
						hashMAPs.put(new Integer(theRobotNumber), new Integer(-1));
						hashHasMAPs.put(new Integer(theRobotNumber), new Integer(1));
						return;
					}
				}
			}
		}
	}

	/**
	 * Obtain the list of MAP IDs handled by this robot number.
	 * @param robotNumberKey the cached key to use.  This is the key to the
	 * numeric portion of the robotNumber.
	 */
	private void obtainACSRobotMAPs(Integer robotNumberKey) {
		if ((forceRefresh || !hashACSMAPs.containsKey(robotNumberKey))) {

			// make sure globalInfo is available
			if (globalInfo == null) {
				debugPrint("obtainACSRobotMAPs(): globalInfo was found null");
				hashACSMAPs.clear();
				return;
			}

			// use the globalInfo's restApi to get robotInfo's volDBHost
			vrts.nbu.admin.icache.RobotInfo[] robots = globalInfo.getRobotInfo();
			if (robots == null) {
				debugPrint("obtainACSRobotMAPs(): robotInfo was found null");
				hashACSMAPs.clear();
				return;
			}

			// find the given numeric robotNumber
			int rn = robotNumberKey.intValue();
			for (int i = 0; i < robots.length; i++) {
				vrts.nbu.admin.icache.RobotInfo ri = robots[i];
				int theRobotNumber = ri.getRobotNumber();
				if (theRobotNumber == rn) {
					String theRobotType = ri.getRobotTypeDisplayName().toLowerCase();
					String robotHost = ri.getRobotHostDisplayName();

					// only operate on ACS type
					if (theRobotType.equals("acs")) {
						try {
							sr = srPool.popServerRequest();
							StringBuffer cmdBuffer = new StringBuffer();
							// The vmchange command runs through bprsh on the master server, whose
							// name comes from uiArgSup. The vmchange part is wrapped in double
							// quotes so bprsh receives it as one argument.
							cmdBuffer.append(sr.getNBAdmincmdPath()).append("bprsh ").append(uiArgSup.getServerName());
							cmdBuffer.append(" \"").append(sr.getVolmgrBinPath()).append("vmchange").append(
									" -pre_eject -res -rt " +theRobotType +
									" -rn " +theRobotNumber +
									" -rh " +robotHost);
							cmdBuffer.append("\"");
							srp = sr.execCommand(cmdBuffer.toString(), true);
						} catch (ServerException e) {
							if (!loadInterrupted)
								VaultBaseMgmt.showMMErrorMessage(loadMessage, null, e);  // null parent
							hashACSMAPs.clear();
							return;
						} finally {
							srPool.pushServerRequest(sr);
							sr = null;
						}

						if (loadInterrupted) {
							hashACSMAPs.clear();
							debugPrint("fetching MAPs interrupted!!");
							return;
						}

						if (srp.statusCode == 0) {
							String[] data = srp.dataFromServer;
							Vector v = new Vector();

							// parse out the IDs of the MAPs
							if (data.length > 0) {
								for (int j = 0; j < data.length; j++) {
									data[j] = data[j].trim();
									if (data[j].startsWith("MAP_INFO")) {
										StringTokenizer s = new StringTokenizer(data[j]);
										// Only MAP_INFO lines with at least 4 tokens count. The
										// third token is the MAP id: "MAP_INFO loc 0,1,0 x" yields
										// "0,1,0". Ids keep reply order, and duplicates are kept.
										if (s.countTokens() > 3) {
											s.nextToken(); // MAP_INFO
											s.nextToken(); // smart_loc
											Object temp = s.nextToken(); // map_id
											v.add(temp);
										}
									}
								}
							}

							// convert the vector to string array
							String[] mapIds = new String[v.size()];
							for (int k = 0; k < v.size(); k++) {
								mapIds[k] = (String) v.get(k);
							}

							// stow the map names away
							hashACSMAPs.put(new Integer(theRobotNumber), mapIds);
							return;

						} else {
							if (srp.statusCode != 227) // we can live without error here.
								VaultBaseMgmt.showMMErrorMessage(loadMessage, null, srp);  // null parent
							return;
						}
					} else {
						// A non-ACS robot caches an empty array. getACSRobotMAPs therefore returns
						// zero length for it, but null when the robot number is unknown or the
						// command failed.
						hashACSMAPs.put(new Integer(theRobotNumber), new String[0]);
						return;
					}
				}
			}
		}
	}

	/**
	 * Fetch the list of triplets profile names.
	 * If MM failed to respond, a dialog pops up to inform the error
	 * and return null directly.
	 * If the request is canceled, return null directly.
	 */
	private void fetchProfileTriplets() {
		debugPrint("fetching Profile Triplets: ");

		// get the vault profiles
		try {
			sr = srPool.popServerRequest();
			srp = sr.getVaultsProfiles(uiArgSup.getServerName(), null);
		} catch (ServerException e) {
			VaultBaseMgmt.showMMErrorMessage(loadMessage, null, e);  // null parent
			triplets = null;
			vaultNames = null;
			tripletsHash = null;
			return;
		} finally {
			srPool.pushServerRequest(sr);
			sr = null;
		}

		if (loadInterrupted) {
			triplets = null;
			vaultNames = null;
			tripletsHash = null;
			return;
		}

		if (srp.statusCode == 0) {
			if (tripletsHash == null) {
				tripletsHash = new Hashtable();
			} else {
				tripletsHash.clear();
			}

			Vector vaultNamesV = new Vector();
			String[] dataFromServer = srp.dataFromServer;
			String triplet;
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < dataFromServer.length; i++) {
				// fields are separated by ';'
				StringTokenizer s = new StringTokenizer(dataFromServer[i], ";");
				sb.setLength(0);
				triplet = s.nextToken();
				sb.append(triplet);
				sb.append(" / ");
				String vaultName = s.nextToken();
				sb.append(vaultName);
				sb.append(" / ");
				sb.append(s.nextToken());
				triplet = sb.toString();

				String readableDate = null;
				try {
					Date date = null;
					// Seconds are scaled to milliseconds: 1000000000 becomes 1000000000000 ms. A
					// missing or non-numeric field 4 is shown as the formatted epoch instead of
					// failing the line.
					date = new Date(new Long(s.nextToken()).longValue() * 1000);
					readableDate = ResourceTranslator.formatDateTime(date);
				} catch (Exception e) {
					readableDate = ResourceTranslator.formatDateTime(new Date(0));
				}

				// skip the next field
				s.nextToken();

				sb.setLength(0);
				sb.append(s.nextToken());
				// Session strings read "PROFILE (date)", e.g. "P1 (formatted date)". getSessions
				// returns exactly these strings.
				sb.append(" (").append(readableDate).append(")");
				String created = sb.toString();
				String status = s.nextToken();
				status.trim();
				// Only status "0" lines are kept. Others add neither a session nor a vault name.
				if (status.equals("0")) {
					// Inside this block triplets is the local Object[] held in tripletsHash, not
					// the String[] field. Slot 0 holds the Vector of session strings for that key.
					Object[] triplets = (Object[]) tripletsHash.get(triplet);
					if (triplets == null) {
						triplets = new Object[2];
						Vector vtt = new Vector();
						vtt.addElement(created);
						triplets[0] = vtt;
						tripletsHash.put(triplet, triplets);
					} else {
						Vector vtt = (Vector) triplets[0];
						vtt.addElement(created);
					}

					// The contains check removes duplicates and keeps vault names in first-seen
					// order.
					if (!vaultNamesV.contains(vaultName))
						vaultNamesV.add(vaultName);
				}
			}

			int num = tripletsHash.size();
			// The field is rebuilt from the hash keys. Hashtable enumeration has no defined order,
			// so triplets are not sorted.
			triplets = new String[num];

			Enumeration keys = tripletsHash.keys();
			for (int i = 0; i < num; i++) {
				triplets[i] = (String) keys.nextElement();
			}

			Object[] namesO = vaultNamesV.toArray();
			vaultNames = new String[namesO.length];
			for (int i = 0; i < namesO.length; i++)
				vaultNames[i] = (String) namesO[i];
		} else {
			VaultBaseMgmt.showMMErrorMessage(loadMessage, null, srp);  // null parent
			triplets = null;
			vaultNames = null;
			tripletsHash = null;
		}

		debugPrint("fetching Profile Triplets done:");
	}

	private void fetchPaths() {
		try {
			sr = srPool.popServerRequest();
			nbBinPath = sr.getNBBinPath();
			nbAdmincmdPath = sr.getNBAdmincmdPath();
		} catch (ServerException e) {
			// On failure both paths keep their previous values, null on first use. With no load
			// dialog here, the frame is the parent.
			VaultBaseMgmt.showNBUErrorMessage(uiArgSup.getFrame(), null, e);  // null parent
			return;
		} finally {
			srPool.pushServerRequest(sr);
			sr = null;
		}
	}

	/**
	 * Display an error message.
	 *
	 * @param errorMsg the error message to be shown
	 *
	 */
	public void displayErrorMessage(String errorMsg) {
		AttentionDialog.showMessageDialog(uiArgSup.getFrame(), errorMsg,
				uiArgSup.getFrame().getTitle(), 0);
	}




	/////////////////////////////////////////////////////////////////////////////
	// member variables
	/////////////////////////////////////////////////////////////////////////////

	private UIArgumentSupplier uiArgSup;

	/** server portal object referenced at startup */
	private ServerPortal serverPortal_;

	/** ServerRequest for server interface */
	private ServerRequestPool srPool;
	private ServerRequest     sr = null;

	/** ServerRequest returns packet from server interface */
	private ServerRequestPacket srp;

	/** ServerPacket returns packet from portal interface */
	private ServerPacket sp;


	/**
	 * Type codes given to getData and cacheData. Each must have a case in fetchData.
	 */
	public static final int MEDIA_SERVERS = 0;
	public static final int CATALOG_MEDIA_SERVERS = 1;
	public static final int STORAGE_UNITS = 2;
	public static final int CONDENSED_ROBOT_INFO = 3;
	public static final int ROBOT_NAMES = 4;
	public static final int POLICIES = 5;
	public static final int SCHEDULES = 6;
	public static final int CLIENTS = 7;
	public static final int VOLUME_GROUPS = 8;
	public static final int VOLUME_POOLS = 9;
	public static final int VM_POOLS_FROM_SU = 10;
	public static final int RET_LEVEL_LIST = 11;
	public static final int MAX_COPIES = 12;
	public static final int CATALOG_PATHS = 13;
	public static final int GENDER_INFO = 14;
	public static final int ROBOT_MAPS = 15;
	public static final int VAULT_XML = 16;
	public static final int PROFILE_NAME_TRIPLETS = 17;
	public static final int ACS_ROBOT_MAPS = 18;

	/**
	 * Values stored in hashHasMAPs and returned by hasMAPs. ERROR_OCCURRED means no entry was
	 * available.
	 */
	public static final int MAPS_PRESENT = 0;
	public static final int MAPS_ABSENT = 1;
	public static final int ERROR_OCCURRED = -1;

	/**
	 * The cached data are defined here, if the cache data is not a single
	 * object, use vector or array instead.
	 *
	 * mediaServers:  an array of media server host names
	 * storageUnits: an array of storage units
	 * condensedRobotInfos: an array of condensed robot info -- see RobotInfo class
	 * policies: an array of policy names
	 * schedules: an array of schedule names
	 * clients: an array of client names
	 * maxCopies: an Integer object representing the maximum number of copies that
	 *            NetBackup is capable of producing
	 */
	private String[]   mediaServers;
	private String[]   catalogMediaServers;
	private String[]   storageUnits;
	private String[]   diskStorageUnits;
	private String[]   diskStageStorageUnits;
	private String[]   policies;
	private String[]   schedules;
	private String[]   clients;
	private String[]   paths;
	private String[]   triplets;
	private String[]   vaultNames;
	private Integer    maxCopies;

	private RetentionLevelList  rlList;

	private HostAgent hostAgent;
	private GlobalInfo globalInfo;
	private StorageUnitAgent storageUnitAgent;
	private VolumePoolInfo[]   volumePoolInfos;
	private StorageUnitInfo[]  storageUnitInfos;
	private vrts.nbu.admin.icache.RobotInfo[]   condensedRobotInfos;
	private HostGenderInfo hostGenderInfo;

	/**
	 * Keyed by storage unit name. Values are String[] pool names, empty after an MM error.
	 */
	private Hashtable hashSUVMPool        = new Hashtable();
	/**
	 * Keyed by volume database host name. Values are MediaManagerInfo.
	 */
	private Hashtable hashMMInfo          = new Hashtable();
	/**
	 * Keyed by Integer robot number. Values are Integer MAP counts, -1 where no count applies.
	 */
	private Hashtable hashMAPs            = new Hashtable();
	// internal raw data: Integer 1 (absent), 0 (exists)
	private Hashtable hashHasMAPs         = new Hashtable();
	/**
	 * Keyed by Integer robot number. Values are String[] MAP ids.
	 */
	private Hashtable hashACSMAPs         = new Hashtable();
	/**
	 * Keyed by "A / B / C" triplet string. Values are Object[] whose slot 0 is a Vector of session
	 * strings. Null after a failed or interrupted fetch.
	 */
	private Hashtable tripletsHash;

	private int whatData;
	private int errorCode;
	private Exception exception;
	private boolean forceRefresh;
	private Object[][] whatToCache;

	private boolean alreadyCached;
	/**
	 * Each public getter resets it, and so does loadData. Only the worker's interrupted() sets it.
	 */
	private boolean loadInterrupted;
	private LoadInProgressMessage loadMessage;
	private VaultLoadIPWorker loadWorker;
	private String nbBinPath = null;
	private String nbAdmincmdPath = null;
	private boolean isBS = false;

	/**
	 * Inner class to manage interruptions to vault GUI
	 */
	class VaultLoadIPWorker implements LoadInProgressWorker {
		public void loadData(String machineName, Object key) {
			loadInterrupted = false;
			// cacheData passes this object itself as the key, so an identity match means batch
			// mode: every entry in whatToCache is loaded in one dialog. Any other key, including
			// null, is handed to fetchData for the single type stored in whatData.
			if (key == VaultDataManager.this) // special case marker
				fetchCacheData();
			else
				fetchData(key);
		}

		public void finished() {
		}

		public void interrupted() {
			debugPrint(16, "Interrupted!");

			// The flag is set while a fetch may still be waiting on the server. That is why every
			// fetch checks loadInterrupted right after its call returns and drops what it got, so
			// a partial result never enters the cache.
			loadInterrupted = true;
			// interrupt if status is running
			interruptServerRequest();
		}
	}
	/////////////////////////////////////////////////////////////////////////////
	// constants
	/////////////////////////////////////////////////////////////////////////////
	private static final int DEFAULT_DEBUG_LEVEL = 8;

	/** the header to prepend to all debug messages */
	private static String debugHeader_ = "bpvault.VaultDataManager-> ";

	/////////////////////////////////////////////////////////////////////////////
	// helper methods
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * @param str - the string to print to the debug stack
	 */
	protected static void debugPrint(String str) {
		debugPrint(DEFAULT_DEBUG_LEVEL, str);
	}

	/**
	 * @param debugLevel - indicates how severe the debug message is
	 * @param str - the string to print to the debug stack
	 */
	protected static void debugPrint(int debugLevel, String str) {
		str = debugHeader_ + str;
		Debug.println(debugLevel, str, true);
	}

	public static void debugPrintArray(Object[] array) {
		StringBuffer buf = new StringBuffer();

		if (array == null)
			buf.append("null array\n");
		else if (array.length == 0)
			buf.append("zero-length array\n");
		else {
			for (int i = 0; i < array.length; i++)
				buf.append("["+i+"]:"+array[i]).append("\n");
		}

		if (buf.length() > 0)
			debugPrint(buf.toString());
	}
}
