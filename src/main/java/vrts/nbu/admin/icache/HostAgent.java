package vrts.nbu.admin.icache;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.ApplicationConstants;

/**
 * Runs media manager admin commands against a server through sendToServer and wraps each reply in
 * a ServerPacket. Per-server GlobalInfo is shared through static tables, and changes to it are
 * made while holding that server's lock object.
 */
public final class HostAgent extends Agent implements LocalizedConstants,
		ApplicationConstants, VMConstants {

	private static final String INITIAL_SAVDBHOST = "SAVDBHOST";
	private static final String INITIAL_DEVICEHOST = "DEVICEHOST";
	private static final String INITIAL_ROBOT = "ROBOT";
	private static final String INITIAL_HOSTTYPE_TOKEN = "HOSTTYPE";
	public static final String INITIAL_MMRELVERSION_TOKEN = "MMRELVERSION";
	private static final String INITIAL_DEVVOLGROUP = "DEVVOLGROUP";
	private static final String INITIAL_GDBHOST = "GDBHOST";

	public static final String DELETE_HOST = " -delete_host ";

	public static final String ADD_HOST = " -add_host ";

    /**
     * Keyed by server name and shared by every HostAgent. getGlobalInfo() returns null when no
     * entry exists for serverName_.
     */
	private static Hashtable globalInfoTable_ = new Hashtable();

    /**
     * Keyed by server name. An entry must exist before any synchronized block runs, because
     * synchronizing on a null reference throws NullPointerException.
     */
	private static Hashtable lockTable_ = new Hashtable();
	private HostAttrPortal hostAttrPortal_;

	protected HostAgent(UIArgumentSupplier argSupplier_) {

		super(argSupplier_);

		hostAttrPortal_ = PortalControl.getServerPortal(argSupplier_)
				.getHostAttrPortal();
		debugHeader_ = "ICACHE.HostAgent-> ";
		setArgumentSupplierAgentSpecific();

		synchronized (globalInfoTable_) {
			if (globalInfoTable_.get(serverName_) == null) {
				globalInfoTable_.put(serverName_, new GlobalInfo());
			}

			if (lockTable_.get(serverName_) == null) {
				lockTable_.put(serverName_, new Object());
			}
		}
	}

	/**
	 * Hook for agent specific setup; does nothing here.
	 */
	protected void setArgumentSupplierAgentSpecific() {
	}

	/**
	 * Return the Global Database Host name for the specified host.
	 * 
	 * @param hostname
	 *            name of the host
	 * @param refreshData
	 *            set to <CODE>true</CODE> if the data is to be retrieved from
	 *            the server (instead of from the cache).
	 */
	public ServerPacket getGlobalDBHost(String hostname, boolean refreshData) {
		// sanity check
		if (Util.isBlank(hostname)) {
			errorPrint("getGlobalDBHost(): ERROR - null/blank hostname arg");
			return null;
		}

		boolean debugOn = Debug.doDebug(8);
		String debugHeader = "";
		if (debugOn) {
			debugHeader = new StringBuffer().append("getGlobalDBHost(")
					.append(hostname).append(",").append(refreshData).append(
							"): ").toString();
		}

		// See if cached data is available
		String[] values = null;
		ServerPacket packet = ICache.getCachedData(17, hostname);

		if (packet != null && !refreshData) {
			if (debugOn) {
				debugPrint(new StringBuffer().append(debugHeader)
						.append("returning cached data; packet: ").append(
								packet).toString());
			}
			return packet;
		}

		// Send the request to the server
		try {
			StringBuffer cmd = new StringBuffer(200);
			cmd.append("\"");
			cmd.append(getNbVmAdminCmdPath());
			cmd.append("vmglob\" -h ");
			cmd.append(Util.getShellSafeString(hostname, isPC()));
			cmd.append(" -get_gdbhost ");

			if (debugOn) {
				debugPrint(new StringBuffer().append(debugHeader).append(
						"cmd = ").append(cmd).toString());
			}

			ServerRequestPacket requestPacket = sendToServer(cmd.toString());

			if (debugOn) {
				debugPrint(new StringBuffer().append(debugHeader).append(
						"RECEIVED SERVER REPLY: ").append(requestPacket)
						.toString());
			}
			// check for errors
			statusCode_ = requestPacket.statusCode;
			if (statusCode_ == 0) {
				values = requestPacket.dataFromServer;
			} else {
				messages_ = new String[] { requestPacket.errorMessage };
			}
		} catch (Exception e) {
			exception_ = e;
			statusCode_ = -1;
		}
		packet = new ServerPacket(statusCode_, exception_, messages_, values);
		if (debugOn) {
			debugPrint(new StringBuffer().append(debugHeader).append("packet: ")
					.append(packet).toString());
		}
		if (statusCode_ == 0) {
			ICache.updateCache(17, hostname, packet);
		}

		return packet;
	}

	/**
	 * Sets the global database host name for the specified host.
	 * 
	 * @param hostname
	 *            name of media server to set gdb host on
	 * @param gdbHostname
	 *            global database host name
	 */
	public ServerPacket setGlobalDBHost(String hostname, String gdbHostname) {

		// sanity check
		if (Util.isBlank(hostname) || Util.isBlank(gdbHostname)) {
			errorPrint(new StringBuffer()
					.append("setGlobalDBHost(")
					.append(hostname)
					.append(",")
					.append(gdbHostname)
					.append(
							"): ERROR - null/blank hostname or gdbhost arg")
					.toString());
			return null;
		}

		boolean debugOn = Debug.doDebug(8);
		String debugHeader = "";
		if (debugOn) {
			debugHeader = new StringBuffer().append("setGlobalDBHost(").append(
					hostname).append(",").append(gdbHostname)
					.append("): ").toString();
		}

		try {
			StringBuffer cmd = new StringBuffer(200);
			cmd.append("\"");
			cmd.append(getNbVmAdminCmdPath());
			cmd.append("vmglob\" -h ");
			cmd.append(Util.getShellSafeString(hostname, isPC()));
			cmd.append(" -set_gdbhost ");
			cmd.append(Util.getShellSafeString(gdbHostname, isPC()));

			if (debugOn) {
				debugPrint(new StringBuffer().append(debugHeader).append(
						"cmd = ").append(cmd).toString());
			}

			ServerRequestPacket packet = sendToServer(cmd.toString());

			HostInfo info = null;
			GlobalInfo gi = getGlobalInfo(hostname);
			if (gi != null) {
				info = gi.getHostInfo(hostname);
			}

			if (packet == null) {
				statusCode_ = -1;
				if (info != null) {
					info.setInfoComplete(false);
				}
				errorPrint(new StringBuffer().append("setGlobalDBHost(").append(
						hostname).append(",").append(gdbHostname).append(
						"): ERROR - null packet").toString());
			} else {
				if (debugOn) {
					debugPrint(new StringBuffer().append(debugHeader).append(
							"RECEIVED SERVER REPLY: ").append(packet)
							.toString());
				}

				// check for errors.
				statusCode_ = packet.statusCode;
				if (statusCode_ == 0) {
					messages_ = packet.dataFromServer;
				} else {
					messages_ = new String[] { packet.errorMessage };
				}

				if (info != null) {
					info.setGlobalDatabaseHost(gdbHostname);
				}
			}
		} catch (Exception e) {
			exception_ = e;
			statusCode_ = -1;
			e.printStackTrace(Debug.out);

		}
		ServerPacket packet = new ServerPacket(statusCode_, exception_,
				messages_, null);
		if (debugOn) {
			debugPrint(new StringBuffer().append(debugHeader).append("packet: ")
					.append(packet).toString());
		}

		return packet;
	}

	/**
	 * Based on the specified hostname, will return <CODE>true</CODE> if
	 * Global Database Host data is currently cached.
	 */
	public boolean isGlobalDBHostCached(String hostname) {
		// sanity check
		if (Util.isBlank(hostname)) {
			errorPrint("isGlobalDBHostCached(): ERROR - null/blank hostname arg");
			return false;
		}

		ServerPacket packet = ICache.getCachedData(17, hostname);
		if (packet != null) {
			if (Debug.doDebug(8)) {
				debugPrint(new StringBuffer().append(
						"isGlobalDBHostCached(").append(hostname).append(
						"): data is cached; packet: ").append(packet)
						.toString());
			}
			return true;
		}

		return false;
	}

	/**
	 * Sets information associated with the specified host (robot, drives,
	 * hosttype).
	 * 
	 * @param hostname
	 *            name of the host whose data is to retrieved from the server.
	 * @param getFromServer
	 *            ignored; the server is always queried
	 */
	public ServerPacket setHostInfo(String hostname, boolean getFromServer) {
		return executeVminitlistsCommand(hostname, 5);
	}

	/**
	 * Returns <CODE>HostInfo</CODE> information associated with the specified
	 * host.
	 * 
	 * @param hostname
	 *            name of the host to get data for
	 * @param isAdmin
	 *            ignored
	 */
	public ServerPacket getHostInfo(String hostname, boolean isAdmin) {

		HostInfo newHostInfo = new HostInfo(hostname);

		ServerPacket packet = executeVminitlistsCommand(serverName_, hostname,
				5, newHostInfo, getGlobalInfo(hostname), false);

		return new ServerPacket(packet.getStatusCode(), packet.getException(),
				packet.getMessages(), new HostInfo[] { newHostInfo });
	}

	public ServerPacket setHostType(HostInfo hi) {
		return executeVminitlistsCommand(hi, 5);
	}

	/**
	 * Adds the host to, or deletes it from, the global device database.
	 * 
	 * @param masterServer
	 *            unused
	 * @param hostname
	 *            the device host
	 * @param type
	 *            <CODE>ADD_HOST</CODE> to add; anything else deletes
	 */
	public ServerPacket addOrDeleteGlobalHostInfo(String masterServer,
			String hostname, String type) {

		ServerPacket packet = null;
		
		GlobalInfo gi = getGlobalInfo();
		if (type.equals(HostAgent.ADD_HOST)) {
            gi.addHostInfo(new HostInfo(hostname));
            
            packet = synchronizeGlobalDatabase(gi.getHostInfo(hostname), true);
            
                 
		} else {// delete the host
			HostInfo hi = gi.getHostInfo(hostname);
			int numDevices = hi.getRobotInfo().length
					+ hi.getAllDriveInfo().length;
			StringBuffer tmpCmd = new StringBuffer(200);
			tmpCmd.append("\"");
			tmpCmd.append(getNbVmAdminCmdPath());
			tmpCmd.append("vmglob\" -h ");
			tmpCmd.append(serverName_);
			tmpCmd.append(" -delete -devhost ");
			tmpCmd.append(Util.getShellSafeString(hostname, isPC()));
			ServerRequestPacket queryPacket = sendToServer(tmpCmd.toString());

			if (queryPacket == null) {
				statusCode_ = -1;
				if (Debug.doDebug(4)) {
					errorPrint("addOrDeleteHostInfo(): Null packet");
				}
			} else {
				statusCode_ = queryPacket.statusCode;
				if (numDevices == 0) {
					if (statusCode_ == 0) {
						statusCode_ = 1;
					}
					messages_ = new String[] {
							ERRORMSG_NO_DEVICES_ARE_DEFINED,
							queryPacket.errorMessage };
				} else {
					messages_ = new String[] { queryPacket.errorMessage };
				}
			}
		}

		if (packet == null) {
			packet = new ServerPacket(statusCode_, exception_, messages_,
					null);
		}
		
		return packet;
	}

	/**
	 * Runs vmquery on the host with the given command and argument.
	 * 
	 * @param hostname
	 *            host to run vmquery on
	 * @param type
	 *            argument appended after the command
	 * @param command
	 *            the vmquery option
	 */
	public ServerPacket addOrDeleteHostInfo(String hostname, String type,
			String command) {

		StringBuffer tmpCmd = new StringBuffer(200);
		tmpCmd.append("\"");
		tmpCmd.append(getNbVmAdminCmdPath());
		tmpCmd.append("vmquery\" -h ");
		tmpCmd.append(hostname);
		tmpCmd.append(command);
		tmpCmd.append(type);
		ServerRequestPacket queryPacket = sendToServer(tmpCmd.toString());

		if (queryPacket == null) {
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("addOrDeleteHostInfo(): Null packet");
			}
		} else {
			statusCode_ = queryPacket.statusCode;
			messages_ = new String[] { queryPacket.errorMessage };
		}

		return new ServerPacket(statusCode_, exception_, messages_,
				null);
	}

	/**
	 * Return <CODE>MediaManagerInfo</CODE> information associated with the
	 * host the session is connected to.
	 * 
	 * @param getFromServer
	 *            set to <CODE>true</CODE> if the the server is to be queried
	 *            to get the data
	 * 
	 * @return the media manager information
	 */
	public ServerPacket getMediaManagerInfo(boolean getFromServer) {
		return getMediaManagerInfo(serverName_, getFromServer);
	}

	/**
	 * Return <CODE>MediaManagerInfo</CODE> information associated with the
	 * specified host. If the data is not cached or a refresh is asked for,
	 * vminitlists is run for the <CODE>host</CODE> host.
	 * 
	 * @param host
	 *            the host to get data for
	 * @param getFromServer
	 *            set to <CODE>true</CODE> if the the server is to be queried
	 *            to get the data
	 */
	public ServerPacket getMediaManagerInfo(String host, boolean getFromServer) {
		// Sanity check
		if (Util.isBlank(host)) {
			errorPrint("getMediaManagerInfo(): ERROR - null/empty argument.");
			return null;
		}

		// See if cached data is available
		ServerPacket packet = ICache.getCachedData(7, host);
		if (packet != null && !getFromServer) {
			return packet;
		}

		return executeVminitlistsCommand(host);
	}

	private ServerPacket executeVminitlistsCommand(String hostname) {
		return executeVminitlistsCommand(hostname, null, 7, null);
	}

	private ServerPacket executeVminitlistsCommand(HostInfo hi, int cacheType) {
		return executeVminitlistsCommand(serverName_, null, cacheType, hi);
	}

	private ServerPacket executeVminitlistsCommand(String host, int cacheType) {
		return executeVminitlistsCommand(serverName_, host, cacheType, null);
	}

	private ServerPacket executeVminitlistsCommand(String host, String devHost,
			int cacheType, HostInfo newHostInfo) {
		return executeVminitlistsCommand(host, devHost, cacheType,
				newHostInfo, getGlobalInfo(), true);
	}

	/**
	 * Runs vminitlists on the server. Then builds either a Media Manager
	 * Information object or sets Host Information based on the response from
	 * the server.
	 * 
	 * @param host
	 *            name of the master server
	 * @param devHost
	 *            name of the device host to get Media Manager info from
	 * @param type
	 *            the cache type
	 * @param newHostInfo
	 *            <CODE>HostInfo</CODE> object if richer data can be expected;
	 *            otherwise <CODE>null</CODE>.
	 * @param globalInfo
	 *            <CODE>GlobalInfo</CODE> object used when building the
	 *            <CODE>HostInfo</CODE> object.
	 */
	private ServerPacket executeVminitlistsCommand(String host, String devHost,
			int type, HostInfo newHostInfo, GlobalInfo globalInfo,
			boolean isAdmin) {
		// Build the command
		StringBuffer command = new StringBuffer(30);
		command.append("\"");
		command.append(getNbVmAdminCmdPath());
		command.append("vminitlists\" -h ");
		command.append(host);
		command.append(" -javalist ");

		if (type == 7) {
			command.append(" -verbose ");
			command.append(" -b ");
		} else if (type == 5) {
			command.append(" -devhost ");

			if (newHostInfo == null) {
				command.append(devHost);
			} else {
				command.append(newHostInfo.getHostname());
			}
		} else {
			if (Debug.doDebug(4)) {
				errorPrint("executeVminitlistsCommand(): Unknown data type.");
			}
			return null;
		}

		// Send the request to the server
		ServerRequestPacket responsePacket = sendToServer(command.toString());
		debugPrint(new StringBuffer().append("RECEIVED SERVER REPLY: ").append(
				responsePacket).toString());

		ServerPacket packet = null;

		// Check for errors
		if (responsePacket == null) {
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("getMediaManagerInfo(): Null packet");
			}
		} else if (responsePacket.statusCode != 0) {
			statusCode_ = responsePacket.statusCode;
			messages_ = new String[] { (Util.isBlank(responsePacket.errorMessage)) ? ERRORMSG_DEFAULT
					: responsePacket.errorMessage };
		} else {
			if (type == 7) {
				packet = createMediaManagerInfo(host, responsePacket);
			} else if (type == 5) {
				packet = setHostInfoDevices(devHost, responsePacket,
						newHostInfo, globalInfo, isAdmin);
			}
		}

		if (packet == null) {
			packet = new ServerPacket(statusCode_, exception_, messages_, null);
		}

		return packet;
	}

	/**
	 * Parse the <CODE>responsePacket</CODE> from the -javalist response into
	 * the Host Information.
	 * 
	 * @param host
	 *            name of the device host
	 * @param responsePacket
	 *            containing the -javalist output
	 * @param newHostInfo
	 *            <CODE>HostInfo</CODE> object if richer data can be expected;
	 *            otherwise <CODE>null</CODE>.
	 * @param globalInfo
	 *            <CODE>GlobalInfo</CODE> object used when building the
	 *            <CODE>HostInfo</CODE> object.
	 * @param isAdmin
	 *            set to true if in admin app; otherwise, false
	 * 
	 * @return a packet with the host status, the messages and the names of
	 *         the devices that could not be found.
	 */
	private ServerPacket setHostInfoDevices(String host,
			ServerRequestPacket responsePacket, HostInfo newHostInfo,
			GlobalInfo globalInfo, boolean isAdmin) {

		// Parse the response
		Vector devicesWithNoRobots = new Vector(10);
		DriveInfo device = null;
		RobotInfo robot = null;
		String line = null;
		int newHostInfoFlag = 0;
		int statusCode;

		synchronized (lockTable_.get(serverName_)) {
			if (newHostInfo == null) {
				newHostInfo = globalInfo.getHostInfo(host);
				newHostInfoFlag = 1;
			}

			newHostInfo.setVolumeDatabaseHost(false);

			for (int i = 0; i < responsePacket.dataFromServer.length; i++) {
				line = responsePacket.dataFromServer[i];
				if (line == null) {
					continue;
				}
				line = line.trim();

				// Tokenize the line; each branch uses only the tokens it needs.
				String[] tokens = tokenize(line);

				if (line.startsWith(INITIAL_HOSTTYPE_TOKEN)) {
					newHostInfo.setHostType(new Integer(tokens[1]));
				} else if (line.startsWith(INITIAL_MMRELVERSION_TOKEN)) {

					String mmRelVersion = null;
					if (tokens.length > 1) {
						mmRelVersion = tokens[1];
					}
					newHostInfo.setMMReleaseVersion(mmRelVersion);

					if (tokens.length > 2) {
						newHostInfo.setMMReleaseVersionNumber(tokens[2]);
					} else {
						newHostInfo.setMMReleaseVersionNumber(null);
					}
				} else if ((newHostInfoFlag != 0)
						&& line.startsWith(INITIAL_ROBOT)) {
					robot = globalInfo
							.getRobotInfo(tokens[1], host);

					if (robot == null) {
						debugPrint(new StringBuffer().append(
								"Could not find robot ").append(tokens[1])
								.append(" on ").append(host).toString());
						devicesWithNoRobots.add(vrts.nbu.LocalizedConstants.LB_Robot
								+ " " + tokens[1]);
					} else {
						robot.initialize(line);
					}

				} else if ((newHostInfoFlag != 0)
						&& line.startsWith("DRIVE")) {
					device = globalInfo.getDriveInfo(
							tokens[3], host);

					if (device == null) {
						debugPrint(new StringBuffer().append(
								"Could not find drive ").append(tokens[3])
								.append(" on ").append(host).append(
										" num = ").append(tokens[7])
								.toString());
						devicesWithNoRobots.add(vrts.nbu.LocalizedConstants.LB_Drive
								+ " " + tokens[3]);
					} else {
						device.initialize(line);
					}
				} else if (line.startsWith(INITIAL_DEVVOLGROUP)) {
					newHostInfo.setVolumeDatabaseHost(true);
				} else if (line.startsWith(INITIAL_DEVICEHOST)) {
					// the status token is optional
					if (tokens.length == 4) {
						newHostInfo.setStatus(new Integer(tokens[3]));
					}
				} else if (line.startsWith(INITIAL_SAVDBHOST)) {
					newHostInfo.setVolDBHost(tokens[1]);
				} else if (line.startsWith(INITIAL_GDBHOST)) {
					// the name token is optional
					if (tokens.length > 1) {
						newHostInfo.setGlobalDatabaseHost(tokens[1]);
					}
				}
			}

			// Mark the host info complete, or record the status error
			// message.
			statusCode = newHostInfo.getStatus();
			if (statusCode == 0) {
				newHostInfo.setInfoComplete(true);
			} else {
				String hostname = host;
				if (Util.isBlank(host)) {
					hostname = newHostInfo.getHostname();
				}

				messages_ = new String[] { localizeStatusErrorMsg(
						newHostInfo.getStatus(), hostname) };

				// A status of 7 still counts as complete info.
				if (statusCode == 7) {
					newHostInfo.setInfoComplete(true);
				}
			}

			// Check the database host and if it is not the same, offer to
			// let them make this the global database host.
			if (isAdmin && (statusCode != 70)
					&& (newHostInfo.getMMReleaseVersionNumber() >= 450000)) {
				boolean update = HostnameValidator.isSameHost(
						newHostInfo.getGlobalDatabaseHost(), globalInfo
								.getGlobalDatabaseHost());
				if (!update) {
					try {
						CommonUtil.invokeLater(new SyncGlob(newHostInfo,
								globalInfo));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		if (globalInfo != null) {
			if (newHostInfo.getStatus() == 0) {
				String[] shmDrive = getSharedMemoryDriveData(host);
				synchronized (lockTable_.get(serverName_)) {

					for (int i = 0; i < shmDrive.length; i++) {
						line = shmDrive[i];

						if (Util.isBlank(line)) {
							continue;
						}
						line = line.trim();

						String[] tokens = tokenize(line);
						device = globalInfo
								.getDriveInfo(tokens[38], host);
						if (device != null) {
							device.initializeSharedMemInfo(line);
						}
					}
				}
			}
		}

		if ((statusCode != 70)
				&& newHostInfo.getMMReleaseVersionNumber() < 450000) {
			statusCode = 146;
			messages_ = new String[] { Util.format(
					FMT_The_version_of_NetBackup, newHostInfo.getHostname()) };
		}
		String[] devicesWithNoRobotsStrings = null;
		if (devicesWithNoRobots.size() > 0) {
			devicesWithNoRobotsStrings = new String[devicesWithNoRobots.size()];
			devicesWithNoRobots.copyInto(devicesWithNoRobotsStrings);
		}

		return new ServerPacket(statusCode, exception_, messages_,
				devicesWithNoRobotsStrings);
	}

	private class SyncGlob implements Runnable {
		private HostInfo hi_ = null;

		private GlobalInfo gi_ = null;

		public SyncGlob(HostInfo hi, GlobalInfo gi) {
			hi_ = hi;
			gi_ = gi;
		}

		public void run() {
			String message = Util.format(
					FMT_The_Global_Device_Database_for, hi_.getHostname());
			boolean result = BaseDialog.displayYesNoMessage(argumentSupplier_
					.getFrame(), MMLocalizedConstants.DG_Global_Device_Database,
					message);

			if (result) {
				StringBuffer tmpCmd = new StringBuffer(200);
				tmpCmd.append("\"");
				tmpCmd.append(getNbVmAdminCmdPath());
				tmpCmd.append("vmglob\" -h ");
				tmpCmd.append(Util.getShellSafeString(hi_.getHostname(), isPC()));
				tmpCmd.append(" -set_gdbhost ");
				tmpCmd.append(Util.getShellSafeString(gi_.getGlobalDatabaseHost(), isPC()));
				ServerRequestPacket gqs = sendToServer(tmpCmd.toString());

				synchronized (lockTable_.get(serverName_)) {
					if (gqs == null) {
						hi_.setInfoComplete(false);
						if (Debug.doDebug(4)) {
							errorPrint("setHostInfoDevices(): Null packet");
						}
					} else {
						messages_ = new String[] { gqs.errorMessage };
						hi_.setGlobalDatabaseHost(gi_.getGlobalDatabaseHost());
					}
				}
			} else {
				messages_ = new String[] {
						Util.format(FMT_Warning_Failure_to_update, hi_
								.getHostname()) };
				synchronized (lockTable_.get(serverName_)) {
					hi_.setInfoComplete(false);
				}
			}
		}

	}

	private String[] getSharedMemoryDriveData(String serverHost) {

		String shmdrive[] = new String[0];
		StringBuffer tmpCmd = new StringBuffer(30);

		tmpCmd.append("\"");
		tmpCmd.append(getNbVmAdminCmdPath());
		tmpCmd.append("vmoprcmd\" -h ");
		tmpCmd.append(serverHost);
		tmpCmd.append(" -shmdrive ");

		// Send the request to the server
		ServerRequestPacket responsePacket = sendToServer(tmpCmd.toString());
		debugPrint(new StringBuffer().append("RECEIVED SERVER REPLY: ").append(
				responsePacket).toString());
		String debugText = null;

		// Check for errors
		if (responsePacket == null) {
			debugText = "getSharedMemoryDriveData(): Null packet";
		} else if (responsePacket.statusCode != 0) {
			debugText = "getSharedMemoryDriveData(): "
					+ ((Util.isBlank(responsePacket.errorMessage)) ? ERRORMSG_DEFAULT
							: responsePacket.errorMessage);
		} else if ((responsePacket.dataFromServer != null)
				&& (responsePacket.dataFromServer.length > 0)) {
			shmdrive = responsePacket.dataFromServer;
		}

		if (Debug.doDebug(4) && (debugText != null)) {
			errorPrint(debugText);
		}

		return shmdrive;
	}


    /**
     * Builds the pool and group lists from a listing reply and caches the result in slot 7 under
     * serverName. Returns null, caching nothing, for a blank server name or a null reply.
     */
    private ServerPacket createMediaManagerInfo(String serverName, ServerRequestPacket vmpacket)
    {
        if (Util.isBlank(serverName))
        {
            return null;
        }
        if (vmpacket == null)
        {
            return null;
        }
        String[] serverData = vmpacket.dataFromServer;
        Vector volumePoolVec = new Vector(10);
        Vector volumeGroupVec = new Vector(10);

        for (int i=0; i<serverData.length; ++i)
        {
            String line = serverData[i];
            if (line != null)
            {
                // Lines are trimmed first, so leading blanks do not hide a prefix. Lines with
                // neither prefix are ignored.
                line = line.trim();
                if (line.startsWith("VOLGROUP"))
                {
                    volumeGroupVec.addElement(new VolumeGroupInfo(line));
                }
                else if ((line.startsWith("VOLPOOL")))
                {
                    volumePoolVec.addElement(new VolumePoolInfo(line) );
                }
            }
        }

        String  scratchPoolName  = null;

        VolumePoolInfo[] volumePoolInfoArray = null;
        // Empty arrays, never null, so the scratch loop and MediaManagerInfo can always iterate.
        if (volumePoolVec.size() > 0)
        {
            volumePoolInfoArray = new VolumePoolInfo[volumePoolVec.size()];
            volumePoolVec.copyInto(volumePoolInfoArray);
        }
        else
        {
            volumePoolInfoArray = new VolumePoolInfo[0];
        }

        VolumeGroupInfo[] volumeGroupInfoArray = null;
        if (volumeGroupVec.size() > 0)
        {
            volumeGroupInfoArray = new VolumeGroupInfo[volumeGroupVec.size()];
            volumeGroupVec.copyInto(volumeGroupInfoArray);
        }
        else
        {
            volumeGroupInfoArray = new VolumeGroupInfo[0];
        }

        // mark the scratch pool, if the server reports one
        StringBuffer cmd = new StringBuffer(30);
        // The command path is quoted so a path with spaces stays one word. The host is escaped for
        // the server's shell type.
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmpool\" -h ");
        cmd.append(Util.getShellSafeString(serverName, isPC())).append(" -listscratch ");
        ServerRequestPacket vmscratchpacket = sendToServer(cmd.toString());
        // A failed or missing scratch query leaves every pool unmarked but does not fail the
        // result.
        if (vmscratchpacket != null && vmscratchpacket.statusCode == 0)
        {
            // The scratch pool name is read from the third reply line. With fewer than three
            // lines, no pool is marked.
            if (vmscratchpacket.dataFromServer.length > 2)
            {
                scratchPoolName = vmscratchpacket.dataFromServer[2].trim();
                for (int i = 0; i < volumePoolInfoArray.length; i++)
                {
                    if (volumePoolInfoArray[i].getVolumePoolName().equals(scratchPoolName))
                    {
                        volumePoolInfoArray[i].isScratchPool(true);
                        // Only the first pool with that exact name is marked.
                        break;
                    }
                }
            }
        }

        MediaManagerInfo info =  new MediaManagerInfo(serverName, volumePoolInfoArray, volumeGroupInfoArray, vmpacket.statusCode);
        info.setStatus(0);
        //cache the packet
        ServerPacket packet = new ServerPacket(statusCode_, exception_, messages_, new MediaManagerInfo[]{info});
        ICache.updateCache(7, serverName, packet);

        return packet;
    }

    /**
     * Returns the slot-10 cached packet unless forceReload is set or nothing is cached. Otherwise
     * reruns vmglob and caches the new packet only when its status is 0.
     */
    public ServerPacket getGlobalInfo(boolean forceReload)
    {
        ServerPacket packet = ICache.getCachedData(10, serverName_);
        if(packet != null && !forceReload)
        {
            return packet;
        }

        GlobalInfo globalInfo = getGlobalInfo();
        // executeVmglobCommand takes this same lock again. Java monitors are reentrant, so the
        // nested acquire does not block.
        synchronized (lockTable_.get(serverName_))
        {
            // Captured before executeVmglobCommand re-initialises the GlobalInfo, so the loop
            // below compares the old host list with the reloaded one.
            HostInfo[] hostInfo = globalInfo.getHostInfo();

            // issue "vmglob -listall" command
            packet = executeVmglobCommand(serverName_);

            if (packet.getStatusCode() == 0)
            {
                //cache the GlobalInfo packet

                ICache.updateCache(10, serverName_, packet);

                // A null list means there was no earlier host data to carry over.
                if (hostInfo == null) return packet;


                for (int i = 0; i < hostInfo.length; i++)
                {
                    String hostname = hostInfo[i].getHostname();
                    HostInfo newHostInfo = globalInfo.getHostInfo(hostname);

                    // Hosts that had complete info and still exist after the reload are refreshed
                    // again.
                    if (hostInfo[i].isInfoComplete() && newHostInfo != null)
                    {
                        setHostInfo(hostname, true);
                    }

                    // Status 70 maps to the "unable to connect" message. It is copied so a reload
                    // does not clear an unreachable mark.
                    if (hostInfo[i].getStatus() == 70 && newHostInfo != null)
                    {
                        newHostInfo.setStatus(70);
                    }
                }
            }
        }
        return packet;
    }


    /**
     * Status -1 means no reply arrived. A nonzero reply status is passed through, with a default
     * message when the reply's message is blank. On success, the GlobalInfo is filled and the
     * global database host is looked up. A failed lookup sets the status fields but still returns
     * the GlobalInfo.
     */
    private ServerPacket executeVmglobCommand(String hostname)
    {
        ServerPacket packet = null;

        StringBuffer cmd = new StringBuffer(30);
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmglob\" -h ");
        cmd.append(Util.getShellSafeString(hostname, isPC())).append(" -listall -java ");
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());
        debugPrint("RECEIVED SERVER REPLY: " + vmpacket);
        GlobalInfo globalInfoArray[] = null;
        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getGlobalInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[1];
            messages_[0] = Util.isBlank(vmpacket.errorMessage) ?
                                            ERRORMSG_DEFAULT :
                                            vmpacket.errorMessage;
        }
        else
        {
            GlobalInfo globalInfo = getGlobalInfo();
            synchronized(lockTable_.get(serverName_))
            {
                globalInfo.setMasterServerName( getMasterServerName() );
                globalInfo.initialize(hostAttrPortal_, vmpacket.dataFromServer);

                globalInfoArray = new GlobalInfo[1];
                globalInfoArray[0] = globalInfo;

                ServerPacket gdbhostpacket = getGlobalDBHost(hostname, true);
                if (gdbhostpacket != null && gdbhostpacket.getException() == null && gdbhostpacket.getStatusCode() == 0)
                  {
                    // The first object of a successful lookup is the host name.
                    globalInfo.setGlobalDatabaseHost((String) gdbhostpacket.getObjects()[0]);
                }
                else
                {
                    statusCode_ = gdbhostpacket.getStatusCode();
                    exception_  = gdbhostpacket.getException();
                    messages_ = gdbhostpacket.getMessages();
                    // Guarantees callers at least one non-blank message.
                    if(messages_ == null || messages_.length ==0 || Util.isBlank(messages_[0]))
                    {
                        messages_ = new String[1];
                        messages_[0] = ERRORMSG_DEFAULT;
                    }
                }
            }
        }
        if (packet == null) packet = new ServerPacket(statusCode_, exception_, messages_, globalInfoArray);
        return packet;
    }


    // Ask the device host which host holds the volume database for a multihosted drive.
    public ServerPacket getDAHost(DriveStatusInfo inDrive, boolean verbose)
    {
        // Null means no command was sent: there is no drive, the drive is not multihosted, or the
        // device host is blank.
        if (inDrive == null || !inDrive.isMultihosted())
        {
            return null;
        }

        final String DEBUG_TAG = "getDAHost("
                                     + inDrive.getDisplayName()
                                     + "): ";
                                     
        String devHost = inDrive.getControlHostname();
        
        if (Util.isBlank(devHost))
        {
            if (Debug.doDebug(8)) debugPrint(DEBUG_TAG + "ERROR - Drive obj has null/blank device hostname");
            return null;
        }
        
        String smh = null;

            StringBuffer cmd = new StringBuffer(200);
            cmd.append("\"").append(getNbVmAdminCmdPath());
            cmd.append("vminitlists\" -javalist -devhost ").append(Util.getShellSafeString(devHost, isPC()));
            ServerRequestPacket vmpacket = sendToServer(cmd.toString());

            if (vmpacket == null)
            {
                statusCode_ = -1;
                if (Debug.doDebug(4)) errorPrint("getDAHost(): Null packet");
            }
            else if (vmpacket.statusCode != 0)
            {
                statusCode_ = vmpacket.statusCode;
                messages_ = new String[]{vmpacket.errorMessage};
                if (Debug.doDebug(8))
                {
                    debugPrint("PACKET STATUS CODE INDICATED FAILURE");
                    debugPrint(DEBUG_TAG + "WARNING - unable to retrieve mhdrive's D.A. host");
                }
            }
            else
            {
                String[] sa = vmpacket.dataFromServer;

                // Empty data gives a packet with null objects rather than a one-element array.
                if (sa == null || sa.length < 1)
                {
                    if (Debug.doDebug(8)) debugPrint(DEBUG_TAG + "WARNING - empty packet data; unable to retrieve mhdrive's D.A. host");
                    return (new ServerPacket(statusCode_, exception_, messages_, null));
                }

                String line      = null;
                int    numLines  = sa.length;
                String rnumber   = Util.nullToEmptyString( inDrive.getRobotNumber() );
                String rtype     = Util.nullToEmptyString( inDrive.getRobotType() );
                // A blank robot number marks a standalone drive. Standalone drives take the host
                // from a SAVDBHOST line, robotic drives from the ROBOT line that matches them.
                boolean isRobotic = !Util.isBlank(rnumber);  // otherwise, standalone

                if (Debug.doDebug(8)) debugPrint("DRIVE: Robotic? "
                                        + (isRobotic? "YES" : "NO") + "   "
                                        + inDrive.toString(true));

                // The loop does not stop at a match, so the last matching line wins.
                for (int i = 0; i < numLines; i++)
                {
                    line = sa[i];

                    if (Util.isBlank(line)) continue;

                    if (line.startsWith("SAVDBHOST"))
                    {
                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        if (isRobotic) continue;  // robotic drives take the host from the ROBOT line

                        String[] pieces = tokenize(line);

                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        // The second whitespace token of the SAVDBHOST line is the host. The line
                        // needs at least two tokens.
                        smh = pieces[1];

                        if (Debug.doDebug(8)) debugPrint("Returning standalone volume host: " + smh + " " + pieces[1]);

                    }
                    else if (line.startsWith("ROBOT"))
                    {
                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        if (!isRobotic) continue;  // no robot on standalone drive

                        RobotInfo robotInfo = new RobotInfo(hostAttrPortal_, devHost, line);

                        if (Debug.doDebug(8))
                        {
                        debugPrint("rnumber=" + robotInfo.getRobotNumber() + ";");
                        debugPrint("rtype=" + robotInfo.getRobotTypeIdentifier() + ";");}

                        // The robot number must match exactly. The robot type is compared ignoring
                        // case.
                        if (rnumber.equals(robotInfo.getRobotNumberString()) &&
                            robotInfo.getRobotTypeIdentifier().equalsIgnoreCase(rtype))
                        {
                            smh = robotInfo.getVolumeDatabaseHost();
                        }
                    }
                }
            }

        // smh stays null when no line matched, giving an objects array of {null}.
        return (new ServerPacket(statusCode_, exception_, messages_, new String[] {smh}));
    }


    // Ask mhdrive "DA Host" for host info.
    // Returns a ServerPacket of the server's String[] data.

    public ServerPacket getDAHostInfo(String smh, boolean verbose)
    {

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath());
        cmd.append("vmdareq\" -java -h ").append(Util.getShellSafeString(smh, isPC()));
        cmd.append(" -hostinfo -a ");
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        String[] sa = null;

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getDAHostInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[]{vmpacket.errorMessage};
        }
        else
        {
            // On success the objects are the raw reply lines. An empty reply is only logged. On
            // failure sa stays null.
            sa = vmpacket.dataFromServer;

            if (sa == null || sa.length < 1)
            {
                debugPrint("loadData(): no DA_HOST_INFO data for host " + smh);
            }
        }

        return (new ServerPacket(statusCode_, exception_, messages_, sa));
    }


    // Ask mhdrive "DA Drive" for drive info
    // Returns a ServerPacket of the server's String[] data.

    public ServerPacket getDADriveInfo(String smh, boolean verbose)
    {

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath());
        cmd.append("vmdareq\" -java -h ").append(Util.getShellSafeString(smh, isPC()));
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        String[] sa = null;

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getDADriveInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[]{vmpacket.errorMessage};
        }
        else
        {
            // Same handling as getDAHostInfo: raw reply lines on success, null on failure.
            sa = vmpacket.dataFromServer;

            if (sa == null || sa.length < 1)
            {
                debugPrint("loadData(): no DA_DRIVE_INFO data for host " + smh);
            }
        }

        return (new ServerPacket(statusCode_, exception_, messages_, sa));
    }




    /**
     * Splits on StringTokenizer's default whitespace. For example, "SAVDBHOST hostA" gives
     * {"SAVDBHOST", "hostA"}. Returns null for blank input.
     */
    private String[] tokenize(String str)
    {
        if (Util.isBlank(str)) return null;

        StringTokenizer st    = new StringTokenizer(str);
        String[]        words = new String[st.countTokens()];
        int i = 0;

        while (st.hasMoreElements())
        {
            words[i++] = st.nextToken();
        }
        return words;
    }



    public String localizeStatusErrorMsg(int statusCode, String hostname)
    {
      String statusString = null;

      // Only statuses 70, 7 and 126 have host-specific text.
      switch (statusCode)
      {
        case 70:
          statusString = MMLocalizedConstants.FMT_Unable_to_connect_to_host_hostArg_Check_that_daemons_up_etc;
          break;

        case 7:
            statusString = MMLocalizedConstants.FMT_Media_Manager_device_daemon_is_not_active_on_hostArg;
            break;

        case 126:
            statusString = MMLocalizedConstants.FMT_Not_authorized_to_connect_to_vmd_on_host;
            break;
        default:
            errorPrint("localizeStatusErrorMsg(status=" + statusCode + "): ERROR - unknown & unhandled status");
            // Unmapped statuses are logged and get a generic label without the host name.
            return MMLocalizedConstants.LB_Unknown;
        }

        return Util.format(statusString, hostname);
    }


    /* --------------------------------------------------------------------------*/
    /* InitWizard                                                                */
    /* --------------------------------------------------------------------------*/

    // a.k.a. "change drive-hosted volume (SAV MediaManager Host) for standalone drive"
    // a.k.a. "change drive-to-standalone volume host"
    public ServerPacket changeStandaloneVolumeHost(String devHost, String newSMHost)
    {
        // Returns null without contacting any server when the device host is blank or contains
        // whitespace.
        if (Util.isBlank(devHost))
        {
            debugPrint("changeStandaloneVolumeHost(): " +
                               "ERROR -  null/blank device host. Aborting operation");
            return null;
        }

        if (Util.containsWhitespace( devHost.trim()) )
        {
            debugPrint("changeStandaloneVolumeHost(): ERROR " +
                               " device hostname is invalid because it contains white space [" + devHost +
                               "]  Aborting operation.");
            return null;
        }


        // Option and value are escaped together as one string after -devconfig, so they reach
        // vmoprcmd as a single argument.
        String arg = " -savmhost " + newSMHost;

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmoprcmd\" -h ");
        cmd.append(Util.getShellSafeString(devHost, isPC()));
        cmd.append(" -devconfig ").append(Util.getShellSafeString(arg, isPC()));
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("changeStandaloneVolumeHost(): Null packet");
        }
        else
        {
            statusCode_ = vmpacket.statusCode;
            // The reply's data lines, not its error message, become the messages, whatever the
            // status.
            messages_ = vmpacket.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, null));
    }

    // Tell the client host to sync GlobalDeviceDatabase with the master data.

    public ServerPacket synchronizeGlobalDatabase(HostInfo hi)
    {
        // With isStatusKnown false, the host status refresh and the no-devices check are skipped.
        return synchronizeGlobalDatabase(hi, false);
    }

    /**
     * Checks run in this order: refresh host status, reject an unreachable host (70), reject
     * releases below 450000 (146), reject hosts with no devices (4), confirm or set the global
     * database host, then run autoconfig -sync. The first failing check sets the status and skips
     * the sync.
     */
    private ServerPacket synchronizeGlobalDatabase(HostInfo hi, boolean isStatusKnown)
    {
        ServerPacket packet = null;
        boolean      doSync = false;

        GlobalInfo globalInfo = getGlobalInfo();
        synchronized(lockTable_.get(serverName_))
        {
            boolean hasDevices = false;
            Object[] hostData = null;
            String hostname = hi.getHostname();
            if (isStatusKnown)
            {
                ServerPacket statusPacket = setHostInfo(hostname, false);
                // Returning here releases the monitor, since the return is inside the synchronized
                // block.
                if(statusPacket.getStatusCode() == 70)
                    return statusPacket;
                else
                    hostData = statusPacket.getObjects();
            }


            if (hi.getStatus() == 70)
            {
                doSync = false;
                statusCode_ = 70;    // client-level error message
                messages_ = new String[]{localizeStatusErrorMsg(hi.getStatus(), hostname)};
              }
            else if (hi.getMMReleaseVersionNumber() < 450000)
            {
                doSync = false;
                    statusCode_ = 146;   // client-level error message
                    messages_ = new String[]
                        {
                          Util.format(FMT_The_version_of_NetBackup,
                                      hostname)
                      };
            }
            else
            {

                if (isStatusKnown)
                {
                    RobotInfo[] robotInfoArray = hi.getRobotInfo();
                    DriveInfo[] driveArray = hi.getAllDriveInfo();
                    hasDevices = ((robotInfoArray.length > 0) || (driveArray.length > 0));
                }

                // Only a status-known host with neither host data nor robots or drives counts as
                // having no devices.
                if (isStatusKnown && hostData == null && (hasDevices == false))
                {
                    doSync = false;
// note: status code 4 is a smart client-level error code
                    statusCode_ = 4;
                    messages_ = new String[]
                        {
                        Util.format(FMT_There_are_no_devices_defined,
                                    hostname)
                    };
                }
                else
                {
                    // When the client's global database host differs from this server's, the user
                    // must agree to the change. The lock stays held while the dialog waits for an
                    // answer.
                    doSync = HostnameValidator.isSameHost(hi.getGlobalDatabaseHost(), globalInfo.getGlobalDatabaseHost());
                    if (!doSync)
                    {
                        String msg = Util.format(FMT_The_Global_Device_Database_for,
                                hostname);

                        doSync = BaseDialog.displayYesNoMessage(argumentSupplier_.getFrame(),
                                    MMLocalizedConstants.DG_Global_Device_Database,
                                    msg);
                    if (doSync)
                    {
                        StringBuffer cmd1 = new StringBuffer(200);

                        cmd1.append("\"").append(getNbVmAdminCmdPath()).append("vmglob\" -h ");
                        cmd1.append(Util.getShellSafeString(hi.getHostname(), isPC())).append(" -set_gdbhost ").append(Util.getShellSafeString(globalInfo.getGlobalDatabaseHost(), isPC()));
                        ServerRequestPacket serverPacket = sendToServer(cmd1.toString());

                            if (serverPacket == null)
                        {
                            doSync = false;
                            statusCode_ = -1;
                            if (Debug.doDebug(4)) errorPrint("addOrDeleteGlobalHostInfo(): Null packet");
                        }
                        else
                        {
                            statusCode_ = serverPacket.statusCode;
                            messages_ = new String[]{serverPacket.errorMessage};
                            // The sync runs only if setting the global database host succeeded.
                            doSync = statusCode_ == 0;
                        }

                        }     //end if ok to update gdb host

                    }
                }       // end else "has at least 1 device"
            }       // end else server avail & supports multiple GDBs


            //
            // after that mess, now we can get to the good stuff
            //
            if (doSync)
            {
                StringBuffer cmd2 = new StringBuffer(30);
                cmd2.append("\"").append(getNbVmAdminCmdPath()).append("vmoprcmd\" -h ");
                cmd2.append(Util.getShellSafeString(hostname, isPC())).append(" -autoconfig ");
                cmd2.append(Util.getShellSafeString(" -sync ", isPC()));
                ServerRequestPacket vmpacket = sendToServer(cmd2.toString());

                debugPrint("RECEIVED SERVER REPLY: " + vmpacket);
                if (vmpacket == null)
                {
                    statusCode_ = -1;
                    if (Debug.doDebug(4)) errorPrint("synchronizeGlobalDatabase(): Null packet");
                }
                else if (vmpacket.statusCode != 0)
                {
                    statusCode_ = vmpacket.statusCode;
                    String str = Util.isBlank(vmpacket.errorMessage) ?
                                                    ERRORMSG_DEFAULT :
                                                    vmpacket.errorMessage;
                    // Status 5 gets an extra message explaining that device sync failed.
                    if (statusCode_ == 5)
                    {
                        messages_ = new String[]{str, ERRORMSG_DEV_SYNC_FAILED};
                    }
                    else
                        messages_ = new String[]{str};
                    // Marking the info incomplete keeps getGlobalInfo(true) from re-running
                    // setHostInfo for this host.
                    hi.setInfoComplete(false);
                }
                }       // end if ok to synch



        }       // end synchronized block



        // packet is never assigned earlier, so the result always reflects the status fields set
        // above.
        if (packet == null) packet = new ServerPacket(statusCode_, exception_, messages_, null);
        return packet;
    }           // end of synchronizeGlobalDatabase()

    /**
     * Returns null when no GlobalInfo is registered for serverName_.
     */
    private GlobalInfo getGlobalInfo()
    {
        return getGlobalInfo(serverName_);
    }

    private GlobalInfo getGlobalInfo(String hostname)
    {
        return (GlobalInfo)globalInfoTable_.get(hostname);
    }


    // sample vmglob output
    private String[] getSupportVMGlob()
    {
      String[] ary =
      {
        "VMGLOB4.5 drive SUNDLT47000 JF62212596 tapehost.example tapehost.example 0 0 NONE dlt 0x0 - -1 SUN~~~~~DLT4700~~~~~~~~~CD50 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SUNDLT47000 JP74675924 tapehost.example tapehost.example -1 -1 NONE pcd 0x0 - -1 SUN~~~~~DLT4700~~~~~~~~~CD50 - - - -1 -1 -1 -1",
        "VMGLOB4.5 robot 2 MPC02208509 tapehost.example tapehost.example 2 -1 TLD - 0x0 - -1 STK~~~~~L180~~~~~~~~~~~~0300 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-3 HM008MP tapehost.example - 2 3 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-2 HM009KY tapehost.example - 2 2 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-1 HM008R8 tapehost.example - 2 1 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1"
      };

      return ary;
    }




    /**
     * Sample VMGlobs for import robots
     */
    private String[] getDummySprintVMGlob() {
        // The array mixes "robot" and "drive" entries and is not sorted by host, robot number or
        // drive name. The first two groups follow the inline comments, but the third interleaves
        // entries from many hosts. Code reading this array must not assume entries arrive grouped
        // or in any order.
        String[] vmGlob = {

            // robots
            "VMGLOB4.5 robot 4 - hostg.example hosta.example 4 -1 TL8 - 0x80000 - -1 - - - hoste.example -1 -1 -1 -1",
            "VMGLOB4.5 robot 4 - hosta.example hosta.example 4 -1 TL8 - 0x80000 - -1 - - - hoste.example -1 -1 -1 -1",

            // discovered drives
            "VMGLOB4.5 drive G2DRV32 0000916562 hostj.example - 2 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916562 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV31 0000916940 hostj.example - 2 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916940 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV30 0000674795 hostj.example - 2 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674795 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV29 0000911836 hostj.example - 2 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911836 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV28 0000912138 hostj.example - 2 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912138 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV27 0000916302 hostj.example - 2 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916302 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV26 0000675408 hostj.example - 2 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675408 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV25 0000911953 hostj.example - 2 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911953 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV24 0004890998 hostj.example - 2 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890998 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV23 0000916662 hostj.example - 2 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV22 0000916817 hostj.example - 2 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916817 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV21 0000912179 hostj.example - 2 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912179 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV20 0000675448 hostj.example - 2 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675448 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV19 0000675352 hostj.example - 2 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675352 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV18 0000912111 hostj.example - 2 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912111 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV17 0000674729 hostj.example - 2 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674729 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV16 0000674793 hostj.example - 2 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674793 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV15 0000674544 hostj.example - 2 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674544 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV14 0000916935 hostj.example - 2 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916935 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV13 0000675445 hostj.example - 2 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675445 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV12 0000916829 hostj.example - 2 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV11 0000674548 hostj.example - 2 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674548 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV10 0000675446 hostj.example - 2 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675446 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV09 0000675462 hostj.example - 2 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675462 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV08 0000674823 hostj.example - 2 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674823 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV07 0000674829 hostj.example - 2 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV06 0000675458 hostj.example - 2 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675458 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV05 0000916346 hostj.example - 2 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916346 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV04 0000674678 hostj.example - 2 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674678 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV03 0000914133 hostj.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914133 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hosta.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hosta.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hosta.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hosta.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hosta.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hosta.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hosta.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hosta.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hosta.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hosta.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hosta.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hosta.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hosta.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hosta.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hosta.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hosta.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hosta.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hosta.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hosta.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hosta.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hosta.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hosta.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hosta.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hosta.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hosta.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hosta.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hosta.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hosta.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hosta.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hosta.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hosta.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hosta.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV32 0000916562 hosta.example - 2 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916562 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV27 0000916302 hosta.example - 2 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916302 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV26 0000675408 hosta.example - 2 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675408 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV29 0000911836 hosta.example - 2 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911836 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV28 0000912138 hosta.example - 2 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912138 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV25 0000911953 hosta.example - 2 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911953 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV31 0000916940 hosta.example - 2 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916940 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV30 0000674795 hosta.example - 2 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674795 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV24 0004890998 hosta.example - 2 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890998 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV23 0000916662 hosta.example - 2 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV22 0000916817 hosta.example - 2 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916817 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV21 0000912179 hosta.example - 2 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912179 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV20 0000675448 hosta.example - 2 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675448 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV19 0000675352 hosta.example - 2 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675352 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV18 0000912111 hosta.example - 2 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912111 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV17 0000674729 hosta.example - 2 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674729 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV16 0000674793 hosta.example - 2 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674793 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV15 0000674544 hosta.example - 2 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674544 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV14 0000916935 hosta.example - 2 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916935 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV13 0000675445 hosta.example - 2 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675445 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV12 0000916829 hosta.example - 2 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV11 0000674548 hosta.example - 2 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674548 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV10 0000675446 hosta.example - 2 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675446 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV09 0000675462 hosta.example - 2 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675462 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV08 0000674823 hosta.example - 2 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674823 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV07 0000674829 hosta.example - 2 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV06 0000675458 hosta.example - 2 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675458 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV05 0000916346 hosta.example - 2 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916346 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV04 0000674678 hosta.example - 2 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674678 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV03 0000914133 hosta.example - 2 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914133 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV02 0000675494 hosta.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675494 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV01 0000916831 hosta.example - 2 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916831 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hosta.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hosta.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hosta.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hosta.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hosta.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hosta.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hosta.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hosta.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hosta.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hosta.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hosta.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hosta.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hosta.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hosta.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hosta.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hosta.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hosta.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hosta.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hosta.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hosta.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hosta.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hosta.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hosta.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hosta.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hosta.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hosta.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hosta.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hosta.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hosta.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hosta.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hosta.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hosta.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",

            // libs connected
            "VMGLOB4.5 robot 3 0010b4b23e000000b114 hosta.example hosta.example 3 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~0010b4b23e00 -1 SPECTRA~GATOR~~~~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 2 0010cd0536000000bd14 hosta.example hosta.example 2 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~0010cd053600 -1 SPECTRA~GATOR~~~~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 001094ba3e0000003914 hosta.example hosta.example 1 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~001094ba3e00 -1 SPECTRA~GATOR~~~~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hostk.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hostk.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hostk.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hostk.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hostk.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hostk.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hostk.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hostk.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hostk.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hostk.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV16 0002595671 hostn.example - 7 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595671 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hostk.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV15 0002595669 hostn.example - 7 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595669 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hostk.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV14 0002595673 hostn.example - 7 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595673 -1 SONY~~~~SDX-300C~~~~~~~~0108 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hostk.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV13 0002595791 hostn.example - 7 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595791 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hostk.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV12 0002595781 hostn.example - 7 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595781 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hostk.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV11 0002595982 hostn.example - 7 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595982 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hostk.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV10 0002595644 hostn.example - 7 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595644 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hostk.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV09 0002595641 hostn.example - 7 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595641 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hostk.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV08 0002595648 hostn.example - 7 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595648 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hostk.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV07 0002595695 hostn.example - 7 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595695 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hostk.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV06 0005500433 hostn.example - 7 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0005500433 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hostk.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV05 0002595672 hostn.example - 7 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595672 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hostk.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV04 0002595526 hostn.example - 7 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595526 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hostk.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV03 0002595699 hostn.example - 7 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hostk.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV02 0002595867 hostn.example - 7 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595867 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hostk.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV01 0002595676 hostn.example - 7 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595676 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hostk.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV16 0000914403 hostn.example - 6 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914403 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hostk.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV15 0002596767 hostn.example - 6 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596767 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hostk.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV14 0000914098 hostn.example - 6 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914098 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hostk.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV13 0002596002 hostn.example - 6 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596002 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hosti.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hostk.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV12 0004893120 hostn.example - 6 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004893120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hosti.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hostk.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV11 0004892746 hostn.example - 6 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892746 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hosti.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hostk.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV10 0000908312 hostn.example - 6 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908312 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hosti.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hostk.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV09 0000907828 hostn.example - 6 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000907828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hosti.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hostk.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV08 0000910091 hostn.example - 6 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000910091 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hosti.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hostk.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV07 0004890656 hostn.example - 6 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890656 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hosti.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hostk.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV06 0002596761 hostn.example - 6 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596761 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hosti.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hostk.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV05 0002596755 hostn.example - 6 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596755 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hosti.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hostk.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV04 0002596824 hostn.example - 6 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hosti.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hostk.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV03 0002596797 hostn.example - 6 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596797 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hosti.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hostk.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV02 0002596843 hostn.example - 6 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596843 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hosti.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hostk.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV01 0002596837 hostn.example - 6 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596837 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hosti.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hostk.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hostn.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hosti.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hostk.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hostn.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hosti.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV16 0002595671 hosth.example - 7 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595671 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hostk.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hostn.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hosti.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV15 0002595669 hosth.example - 7 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595669 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hostk.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hostn.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hosti.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV14 0002595673 hosth.example - 7 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595673 -1 SONY~~~~SDX-300C~~~~~~~~0108 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hostk.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hostn.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hosti.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV13 0002595791 hosth.example - 7 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595791 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hostk.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hostn.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hosti.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV12 0002595781 hosth.example - 7 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595781 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hostk.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hostn.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hosti.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV11 0002595982 hosth.example - 7 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595982 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hostk.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hostn.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hosti.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV10 0002595644 hosth.example - 7 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595644 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hostk.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hostn.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hosti.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV09 0002595641 hosth.example - 7 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595641 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hostk.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hostn.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hosti.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV08 0002595648 hosth.example - 7 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595648 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hostk.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hostn.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hostl.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hosti.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV07 0002595695 hosth.example - 7 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595695 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hostk.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hostn.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hostl.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hosti.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV06 0005500433 hosth.example - 7 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0005500433 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hostk.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hostn.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hostl.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hosti.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV05 0002595672 hosth.example - 7 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595672 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hostk.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hostn.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hostl.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hosti.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV04 0002595526 hosth.example - 7 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595526 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hostk.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hostn.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hostl.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hosti.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV03 0002595699 hosth.example - 7 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hostk.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hostn.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hostl.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hosti.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV02 0002595867 hosth.example - 7 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595867 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hostk.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hostn.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hostl.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hosti.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G7DRV01 0002595676 hosth.example - 7 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595676 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hostk.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hostn.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hostl.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hosti.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hosth.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hostk.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hostn.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hostl.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hosti.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hosth.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hostk.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hostn.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hostl.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hosth.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hosti.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hostk.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV16 0000918606 hostm.example - 4 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000918606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hostn.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hostl.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hosth.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hostk.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV15 0000916301 hostm.example - 4 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916301 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hostn.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hostl.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hosth.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV32 0000916562 hostf.example - 2 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916562 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hostk.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV14 0000914380 hostm.example - 4 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914380 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hostn.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hostl.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hosth.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV31 0000916940 hostf.example - 2 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916940 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV13 0000916852 hostm.example - 4 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916852 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hostn.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hostl.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hostk.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hosth.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV30 0000674795 hostf.example - 2 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674795 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV32 0000916562 hostg.example - 2 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916562 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV12 0000913123 hostm.example - 4 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913123 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV02 0000675494 hostj.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675494 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hostn.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hostl.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hosth.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostk.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV29 0000911836 hostf.example - 2 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911836 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV31 0000916940 hostg.example - 2 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916940 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV11 0000913568 hostm.example - 4 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV01 0000916831 hostj.example - 2 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916831 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hostn.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hostl.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hosth.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV28 0000912138 hostf.example - 2 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912138 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV30 0000674795 hostg.example - 2 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674795 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV10 0000003066 hostm.example - 4 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000003066 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hostn.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hostl.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hosth.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 2 - hostj.example hosta.example 2 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV27 0000916302 hostf.example - 2 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916302 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV29 0000911836 hostg.example - 2 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911836 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV09 0000674786 hostm.example - 4 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674786 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hostn.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hostl.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hosth.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV26 0000675408 hostf.example - 2 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675408 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostj.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV28 0000912138 hostg.example - 2 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912138 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV08 0000914057 hostm.example - 4 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914057 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hostn.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hostl.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hosth.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV25 0000911953 hostf.example - 2 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911953 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV27 0000916302 hostg.example - 2 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916302 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV07 0000916802 hostm.example - 4 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hostn.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hostl.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hosth.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV24 0004890998 hostf.example - 2 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890998 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV16 0000914403 hoste.example - 6 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914403 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV26 0000675408 hostg.example - 2 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675408 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV06 0000916608 hostm.example - 4 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916608 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hostn.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hostl.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hosth.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV23 0000916662 hostf.example - 2 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV15 0002596767 hoste.example - 6 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596767 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV25 0000911953 hostg.example - 2 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911953 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV05 0000674802 hostm.example - 4 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hostn.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hostl.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hosth.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV22 0000916817 hostf.example - 2 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916817 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV14 0000914098 hoste.example - 6 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914098 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV24 0004890998 hostg.example - 2 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890998 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV04 0000916905 hostm.example - 4 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916905 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hostl.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hosth.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV21 0000912179 hostf.example - 2 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912179 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 7 - hostn.example hosta.example 7 -1 TL8 - 0x80000 - -1 - - - hosth.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV13 0002596002 hoste.example - 6 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596002 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV23 0000916662 hostg.example - 2 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV03 0000916948 hostm.example - 4 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916948 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hostl.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 6 - hostn.example hosta.example 6 -1 TL8 - 0x80000 - -1 - - - hostd.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hosth.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV20 0000675448 hostf.example - 2 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675448 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV12 0004893120 hoste.example - 6 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004893120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV22 0000916817 hostg.example - 2 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916817 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostn.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV02 0000951824 hostm.example - 4 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hostl.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hosth.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV19 0000675352 hostf.example - 2 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675352 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV11 0004892746 hoste.example - 6 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892746 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV21 0000912179 hostg.example - 2 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912179 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV01 0000912730 hostm.example - 4 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912730 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hostl.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hosth.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV18 0000912111 hostf.example - 2 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912111 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV10 0000908312 hoste.example - 6 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908312 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV20 0000675448 hostg.example - 2 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675448 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hostl.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 4 - hostm.example hosta.example 4 -1 TL8 - 0x80000 - -1 - - - hoste.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hosth.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV17 0000674729 hostf.example - 2 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674729 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV09 0000907828 hoste.example - 6 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000907828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV19 0000675352 hostg.example - 2 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675352 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hostl.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hosth.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV16 0000674793 hostf.example - 2 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674793 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV08 0000910091 hoste.example - 6 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000910091 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV18 0000912111 hostg.example - 2 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912111 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hostl.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hosth.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV15 0000674544 hostf.example - 2 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674544 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV07 0004890656 hoste.example - 6 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890656 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV17 0000674729 hostg.example - 2 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674729 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hostl.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV16 0000914403 hostd.example - 6 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914403 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hosth.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV14 0000916935 hostf.example - 2 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916935 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV06 0002596761 hoste.example - 6 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596761 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV16 0000674793 hostg.example - 2 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674793 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hostl.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV15 0002596767 hostd.example - 6 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596767 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hosth.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV13 0000675445 hostf.example - 2 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675445 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV05 0002596755 hoste.example - 6 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596755 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV15 0000674544 hostg.example - 2 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674544 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hostl.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV14 0000914098 hostd.example - 6 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914098 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hosth.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV12 0000916829 hostf.example - 2 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV04 0002596824 hoste.example - 6 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV14 0000916935 hostg.example - 2 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916935 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV13 0002596002 hostd.example - 6 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596002 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hosth.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV11 0000674548 hostf.example - 2 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674548 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hostl.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV03 0002596797 hoste.example - 6 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596797 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV13 0000675445 hostg.example - 2 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675445 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV12 0004893120 hostd.example - 6 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004893120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hosth.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV10 0000675446 hostf.example - 2 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675446 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV02 0002596843 hoste.example - 6 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596843 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV12 0000916829 hostg.example - 2 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV11 0004892746 hostd.example - 6 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892746 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hosth.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV09 0000675462 hostf.example - 2 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675462 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV01 0002596837 hoste.example - 6 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596837 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV11 0000674548 hostg.example - 2 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674548 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV10 0000908312 hostd.example - 6 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908312 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hosth.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV08 0000674823 hostf.example - 2 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674823 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV16 0000918606 hoste.example - 4 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000918606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV10 0000675446 hostg.example - 2 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675446 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV09 0000907828 hostd.example - 6 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000907828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hosth.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV07 0000674829 hostf.example - 2 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV15 0000916301 hoste.example - 4 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916301 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV09 0000675462 hostg.example - 2 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675462 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV08 0000910091 hostd.example - 6 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000910091 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hosth.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV06 0000675458 hostf.example - 2 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675458 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV14 0000914380 hoste.example - 4 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914380 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV08 0000674823 hostg.example - 2 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674823 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV07 0004890656 hostd.example - 6 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890656 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hosth.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV05 0000916346 hostf.example - 2 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916346 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV13 0000916852 hoste.example - 4 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916852 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV07 0000674829 hostg.example - 2 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV06 0002596761 hostd.example - 6 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596761 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV04 0000674678 hostf.example - 2 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674678 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV12 0000913123 hoste.example - 4 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913123 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hosth.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV06 0000675458 hostg.example - 2 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675458 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV05 0002596755 hostd.example - 6 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596755 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 7 001047df4b0000004e14 hosth.example hosta.example 7 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~001047df4b00 -1 SPECTRA~GATOR~G7~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV03 0000914133 hostf.example - 2 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914133 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV11 0000913568 hoste.example - 4 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV05 0000916346 hostg.example - 2 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916346 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV04 0002596824 hostd.example - 6 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV02 0000675494 hostf.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675494 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV10 0000003066 hoste.example - 4 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000003066 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV04 0000674678 hostg.example - 2 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674678 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV03 0002596797 hostd.example - 6 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596797 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV01 0000916831 hostf.example - 2 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916831 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV09 0000674786 hoste.example - 4 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674786 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV03 0000914133 hostg.example - 2 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914133 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV02 0002596843 hostd.example - 6 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596843 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hostf.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV08 0000914057 hoste.example - 4 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914057 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV02 0000675494 hostg.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675494 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G6DRV01 0002596837 hostd.example - 6 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596837 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hostf.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV07 0000916802 hoste.example - 4 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV01 0000916831 hostg.example - 2 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916831 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV16 0000918606 hostd.example - 4 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000918606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hostf.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV06 0000916608 hoste.example - 4 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916608 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV32 0000916562 hostc.example - 2 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916562 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV15 0000916301 hostd.example - 4 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916301 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hostf.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV05 0000674802 hoste.example - 4 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV31 0000916940 hostc.example - 2 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916940 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 2 - hostg.example hosta.example 2 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV14 0000914380 hostd.example - 4 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914380 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hostf.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV04 0000916905 hoste.example - 4 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916905 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV30 0000674795 hostc.example - 2 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674795 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV13 0000916852 hostd.example - 4 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916852 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hostf.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV03 0000916948 hoste.example - 4 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916948 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV29 0000911836 hostc.example - 2 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911836 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV12 0000913123 hostd.example - 4 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913123 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hostf.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV02 0000951824 hoste.example - 4 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV28 0000912138 hostc.example - 2 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912138 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV11 0000913568 hostd.example - 4 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hostf.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV01 0000912730 hoste.example - 4 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912730 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV27 0000916302 hostc.example - 2 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916302 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV10 0000003066 hostd.example - 4 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000003066 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hostf.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hoste.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV26 0000675408 hostc.example - 2 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675408 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV09 0000674786 hostd.example - 4 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674786 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hostf.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hoste.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV25 0000911953 hostc.example - 2 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911953 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV08 0000914057 hostd.example - 4 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914057 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hostf.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hoste.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV24 0004890998 hostc.example - 2 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890998 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV07 0000916802 hostd.example - 4 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hostf.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hoste.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV23 0000916662 hostc.example - 2 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV06 0000916608 hostd.example - 4 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916608 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hostf.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hoste.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV22 0000916817 hostc.example - 2 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916817 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV05 0000674802 hostd.example - 4 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674802 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hostf.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hoste.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV21 0000912179 hostc.example - 2 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912179 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV04 0000916905 hostd.example - 4 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916905 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hostf.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hoste.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV20 0000675448 hostc.example - 2 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675448 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV03 0000916948 hostd.example - 4 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916948 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hostf.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hoste.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV19 0000675352 hostc.example - 2 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675352 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV02 0000951824 hostd.example - 4 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951824 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hostf.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hoste.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV18 0000912111 hostc.example - 2 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912111 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G4DRV01 0000912730 hostd.example - 4 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912730 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hostf.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hoste.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV17 0000674729 hostc.example - 2 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674729 -1 SONY~~~~SDX-500C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hostd.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hostf.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hoste.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV16 0000674793 hostc.example - 2 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674793 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hostd.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hostf.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hoste.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV15 0000674544 hostc.example - 2 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674544 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hostd.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hostf.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hoste.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV14 0000916935 hostc.example - 2 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916935 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hostd.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hostf.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hoste.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV13 0000675445 hostc.example - 2 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675445 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hostd.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hostf.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hoste.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV12 0000916829 hostc.example - 2 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hostd.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hostf.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hoste.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV11 0000674548 hostc.example - 2 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674548 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hostd.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hostf.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hoste.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV10 0000675446 hostc.example - 2 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675446 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hostd.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hostf.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hoste.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV09 0000675462 hostc.example - 2 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675462 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hostd.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hostf.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hoste.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV08 0000674823 hostc.example - 2 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674823 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hostd.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hostf.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hoste.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV32 0000915285 hostb.example - 3 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915285 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV07 0000674829 hostc.example - 2 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hostd.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hostf.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hoste.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV31 0002596790 hostb.example - 3 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596790 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV06 0000675458 hostc.example - 2 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675458 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hostd.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hostf.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hoste.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV30 0002596925 hostb.example - 3 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596925 -1 SONY~~~~SDX-300C~~~~~~~~0200 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV05 0000916346 hostc.example - 2 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916346 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hostd.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hostf.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hoste.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV29 0000914319 hostb.example - 3 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914319 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV04 0000674678 hostc.example - 2 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674678 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hostd.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hostf.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hoste.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV28 0002596829 hostb.example - 3 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596829 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV03 0000914133 hostc.example - 2 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914133 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hostd.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hoste.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV27 0002596825 hostb.example - 3 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596825 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 2 - hostf.example hosta.example 2 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV02 0000675494 hostc.example - 2 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675494 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hostd.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostf.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hoste.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV26 0002596850 hostb.example - 3 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596850 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G2DRV01 0000916831 hostc.example - 2 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916831 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hostd.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hoste.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV25 0002596841 hostb.example - 3 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hostc.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hostd.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hoste.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV24 0004892699 hostb.example - 3 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892699 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hostc.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hostd.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hoste.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV23 0002595218 hostb.example - 3 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595218 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hostc.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hostd.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hoste.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV22 0004891333 hostb.example - 3 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891333 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hostc.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hostd.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hoste.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV21 0002595696 hostb.example - 3 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002595696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hostc.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hostd.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hoste.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV20 0000913474 hostb.example - 3 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000913474 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hostc.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hostd.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV19 0002596059 hostb.example - 3 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596059 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hostc.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 6 - hoste.example hosta.example 6 -1 TL8 - 0x80000 - -1 - - - hostd.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hostd.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 4 0010456c470000003314 hoste.example hosta.example 4 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~0010456c4700 -1 SPECTRA~GATOR~~~~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV18 0002596327 hostb.example - 3 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002596327 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hostc.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hostd.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hoste.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV17 0004891152 hostb.example - 3 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004891152 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hostc.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hostd.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV16 0000908065 hostb.example - 3 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908065 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hostc.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hostd.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV15 0000916642 hostb.example - 3 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916642 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hostc.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hostd.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV14 0002597809 hostb.example - 3 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0002597809 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hostc.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hostd.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV13 0000916815 hostb.example - 3 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916815 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hostc.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hostd.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV12 0000915607 hostb.example - 3 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915607 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hostc.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hostd.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV11 0000915332 hostb.example - 3 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915332 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hostc.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hostd.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV10 0000916808 hostb.example - 3 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916808 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hostc.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 6 0010ccee4b0000001514 hostd.example hosta.example 6 -1 TL8 - 0x0 SPECTRA~GATOR~~~~~~~~~~~0010ccee4b00 -1 SPECTRA~GATOR~~~~~~~~~~~0128 - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV09 0000916820 hostb.example - 3 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916820 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hostc.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 4 - hostd.example hosta.example 4 -1 TL8 - 0x80000 - -1 - - - hoste.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV08 0000916841 hostb.example - 3 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916841 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hostd.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hostc.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV07 0000916594 hostb.example - 3 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916594 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hostc.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV06 0000916828 hostb.example - 3 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916828 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hostc.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV05 0000916896 hostb.example - 3 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916896 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hostc.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV04 0000951662 hostb.example - 3 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000951662 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hostc.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV03 0000916613 hostb.example - 3 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916613 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hostc.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV02 0000916909 hostb.example - 3 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916909 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hostc.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G3DRV01 0000915070 hostb.example - 3 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000915070 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hostc.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV32 0000675361 hostb.example - 1 32 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675361 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hostc.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV31 0000916595 hostb.example - 1 31 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916595 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hostc.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV30 0000675362 hostb.example - 1 30 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675362 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hostc.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV29 0000911683 hostb.example - 1 29 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911683 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hostc.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV28 0004890977 hostb.example - 1 28 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004890977 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hostc.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV27 0000914275 hostb.example - 1 27 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914275 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hostc.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV26 0000914399 hostb.example - 1 26 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914399 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hostc.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV25 0000911984 hostb.example - 1 25 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911984 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 2 - hostc.example hosta.example 2 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV24 0000674387 hostb.example - 1 24 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674387 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostc.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV23 0000674120 hostb.example - 1 23 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV22 0000675578 hostb.example - 1 22 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000675578 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV21 0000674826 hostb.example - 1 21 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674826 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV20 0000908424 hostb.example - 1 20 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908424 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV19 0000912689 hostb.example - 1 19 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912689 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV18 0000912120 hostb.example - 1 18 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912120 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV17 0000674848 hostb.example - 1 17 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674848 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV16 0000674696 hostb.example - 1 16 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674696 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV15 0000674821 hostb.example - 1 15 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674821 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV14 0000912706 hostb.example - 1 14 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912706 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV13 0000911819 hostb.example - 1 13 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911819 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV12 0000908239 hostb.example - 1 12 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000908239 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV11 0000674771 hostb.example - 1 11 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674771 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV10 0004892606 hostb.example - 1 10 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0004892606 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV09 0000919785 hostb.example - 1 9 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000919785 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV08 0000674559 hostb.example - 1 8 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674559 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV07 0000674692 hostb.example - 1 7 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674692 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV06 0000911516 hostb.example - 1 6 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911516 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV05 0000674714 hostb.example - 1 5 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000674714 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV04 0000911568 hostb.example - 1 4 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000911568 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV03 0000914422 hostb.example - 1 3 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000914422 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV02 0000912113 hostb.example - 1 2 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000912113 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 drive G1DRV01 0000916912 hostb.example - 1 1 TL8 8mm 0x2000 SONY~~~~SDX-500C~~~~~~~~0000916912 -1 SONY~~~~SDX-300C~~~~~~~~010B - - - -1 -1 -1 -1",
            "VMGLOB4.5 robot 3 - hostb.example hosta.example 3 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1",
            "VMGLOB4.5 robot 1 - hostb.example hosta.example 1 -1 TL8 - 0x80000 - -1 - - - hosta.example -1 -1 -1 -1"
        };
        // The initializer runs on every call, so each call returns a newly built array. A caller
        // can change the returned elements without affecting later calls, but each call also
        // rebuilds the full list.
        return vmGlob;
    }

    /**
     * Canned VMGLOB drive and robot records used as sample data.
     */
    private String[] getDummyBellSouthVMGlob() {
        // Each record is one line of plain text, and a reader is expected to split it on
        // whitespace. Drive and robot lines alike hold exactly 21 tokens. Every line starts with
        // "VMGLOB4.5", and the second token is either "drive" or "robot", which decides how the
        // other 19 tokens are read. A "-" fills any field that has no value, so the field
        // positions never shift.
        String[] dumval;
        // A new array is created on every call. A caller may reorder or overwrite elements without
        // affecting what the next call returns. The String elements themselves are immutable
        // literals and can be shared freely.
        dumval = new String[] {
                        "VMGLOB4.5 drive B_0_0_10_12_9840A 331000037015 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 12",
                        "VMGLOB4.5 drive B_0_6_10_2_9840A - host02.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 6 10 2",
                        "VMGLOB4.5 drive B_0_6_10_1_9840A 331000035823 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 6 10 1",
                        "VMGLOB4.5 drive B_0_6_10_0_9840A 331000038519 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 6 10 0",
                        "VMGLOB4.5 drive B_0_5_9_3_9840B - host02.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 5 9 3",
                        "VMGLOB4.5 drive B_0_5_9_2_9840B - host02.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 5 9 2",
                        "VMGLOB4.5 drive B_0_3_10_10_9840A 331000044914 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 10",
                        "VMGLOB4.5 drive B_0_3_10_9_9840A 331002037084 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 9",
                        "VMGLOB4.5 drive B_0_3_10_8_9840A 331000045242 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 8",
                        "VMGLOB4.5 drive - 461000011302 - - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 3 10 8",
                        "VMGLOB4.5 drive B_0_4_10_9_9840A 331000058440 host03.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 9",
                        "VMGLOB4.5 robot 0 - host03.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive Drive3 461000014806 host06.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 10",
                        "VMGLOB4.5 drive Drive2 461000014864 host06.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 9",
                        "VMGLOB4.5 drive Drive1 461000015059 host06.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 12",
                        "VMGLOB4.5 drive Drive0 461000016846 host06.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 11",
                        "VMGLOB4.5 robot 0 - host07.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host09.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_15_9840B 331000036371 host10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 15",
                        "VMGLOB4.5 robot 0 - host10.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host11.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_16_9840B 331000036527 host12.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 16",
                        "VMGLOB4.5 robot 0 - host12.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_1_10_11_9840A 331002039787 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 11",
                        "VMGLOB4.5 drive B_0_1_10_7_9840A 331000035709 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 7",
                        "VMGLOB4.5 drive B_0_1_10_8_9840A 331000035827 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 8",
                        "VMGLOB4.5 drive B_0_1_10_9_9840A 331000035860 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 9",
                        "VMGLOB4.5 drive B_0_1_10_10_9840A 331000038242 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 10",
                        "VMGLOB4.5 drive B_0_1_10_6_9840A 331000035961 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 6",
                        "VMGLOB4.5 drive B_0_1_10_5_9840A 331000035683 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 5",
                        "VMGLOB4.5 drive B_0_1_10_4_9840A 331000035815 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 4",
                        "VMGLOB4.5 drive B_0_1_10_2_9840A 331000038865 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 2",
                        "VMGLOB4.5 drive B_0_5_10_13_9840B 461000014899 host14.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 13",
                        "VMGLOB4.5 drive B_0_5_10_14_9840B 461000011405 host14.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 14",
                        "VMGLOB4.5 robot 0 - host14.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host15.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host16.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host17.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_6_9840A 331000057768 host18.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 6",
                        "VMGLOB4.5 robot 0 - host18.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host19.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host20.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host21.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_6_9840B 461000016812 host22.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 9 6",
                        "VMGLOB4.5 robot 0 - host23.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_12_9840B 331000036366 host24.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 9 12",
                        "VMGLOB4.5 robot 0 - host25.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host24.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host22.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_15_9840A 331000036587 host26.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 9 15",
                        "VMGLOB4.5 robot 0 - host26.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_11_9840B 331002040440 host27.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 11",
                        "VMGLOB4.5 robot 0 - host27.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_15_9840B 331000036558 host28.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 15",
                        "VMGLOB4.5 drive B_0_4_10_7_9840A 331000058062 host29.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 7",
                        "VMGLOB4.5 robot 0 - host28.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_12_9840B 331000036022 host30.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 12",
                        "VMGLOB4.5 robot 0 - host30.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_8_9840A 331000058318 host31.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 8",
                        "VMGLOB4.5 robot 0 - host31.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host32.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_13_9840B 331000036556 host33.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 13",
                        "VMGLOB4.5 robot 0 - host33.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_16_9840A 331000036525 host34.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 9 16",
                        "VMGLOB4.5 robot 0 - host34.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_4_9840B 461000011632 host35.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 9 4",
                        "VMGLOB4.5 robot 0 - host35.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_14_9840B 331000036504 host36.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 14",
                        "VMGLOB4.5 robot 0 - host36.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host29.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_0_9_10_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 10",
                        "VMGLOB4.5 drive B_0_0_9_9_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 9",
                        "VMGLOB4.5 drive B_0_0_9_6_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 6",
                        "VMGLOB4.5 robot 0 - host37.example host38.example 0 -1 ACS - 0x0 - -1 - - - host39.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_0_9_5_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 5",
                        "VMGLOB4.5 drive B_0_0_9_8_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 8",
                        "VMGLOB4.5 drive B_0_0_9_7_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 7",
                        "VMGLOB4.5 drive B_0_0_9_12_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 12",
                        "VMGLOB4.5 drive B_0_0_9_11_9840B - host37.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 0 9 11",
                        "VMGLOB4.5 drive B_0_5_9_9_9840B 461000011401 host11.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 9 9",
                        "VMGLOB4.5 robot 0 - host40.example host38.example 0 -1 ACS - 0x0 - -1 - - - host39.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_16_9840B 331000036527 host41.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 16",
                        "VMGLOB4.5 drive B_0_4_10_15_9840B 331000036371 host41.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 15",
                        "VMGLOB4.5 drive B_0_4_10_14_9840B 331000036604 host41.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 14",
                        "VMGLOB4.5 drive B_0_4_10_13_9840B 331000036601 host41.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 13",
                        "VMGLOB4.5 robot 0 - host41.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_9_17_9840B 331000036486 host42.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 17",
                        "VMGLOB4.5 robot 0 - host42.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_4_10_14_9840B 331000036604 host43.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 14",
                        "VMGLOB4.5 robot 0 - host43.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_1_10_1_9840A 331000035706 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 1",
                        "VMGLOB4.5 drive B_0_1_10_0_9840A 331000040225 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 0",
                        "VMGLOB4.5 robot 0 - host13.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host44.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_10_16_9840B 461000015169 host45.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 16",
                        "VMGLOB4.5 drive B_0_5_10_15_9840B 461000016339 host45.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 5 10 15",
                        "VMGLOB4.5 robot 0 - host45.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_3_9_0_9840B 461000015154 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 3 9 0",
                        "VMGLOB4.5 drive B_0_2_9_10_9840B 461000015045 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 10",
                        "VMGLOB4.5 drive B_0_2_9_9_9840B 461000014825 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 9",
                        "VMGLOB4.5 drive B_0_2_9_8_9840B 461000014856 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 8",
                        "VMGLOB4.5 drive B_0_2_9_7_9840B 461000015014 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 7",
                        "VMGLOB4.5 drive B_0_2_9_6_9840B 461000015093 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 6",
                        "VMGLOB4.5 drive B_0_2_9_5_9840B 461000015158 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 5",
                        "VMGLOB4.5 drive B_0_2_9_4_9840B 461000015030 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 4",
                        "VMGLOB4.5 drive B_0_2_9_3_9840B 461000015094 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 3",
                        "VMGLOB4.5 drive B_0_2_9_2_9840B 461000015137 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 2",
                        "VMGLOB4.5 drive B_0_2_9_1_9840B 461000014898 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 1",
                        "VMGLOB4.5 drive B_0_2_9_0_9840B 461000015110 host46.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 2 9 0",
                        "VMGLOB4.5 robot 0 - host46.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_3_10_13_9840A 331000040499 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 13",
                        "VMGLOB4.5 drive B_0_3_10_12_9840A 331000039984 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 12",
                        "VMGLOB4.5 drive B_0_3_10_11_9840A 331000044915 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 11",
                        "VMGLOB4.5 drive B_0_0_10_13_9840A 331000040374 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 13",
                        "VMGLOB4.5 drive B_0_0_10_12_9840A 331000036353 host01.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 12",
                        "VMGLOB4.5 robot 0 - host01.example host38.example 0 -1 ACS - 0x0 - -1 - - - host39.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_0_9_18_9840B 461000011964 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 18",
                        "VMGLOB4.5 drive B_0_0_9_17_9840B 461000004249 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 17",
                        "VMGLOB4.5 drive B_0_0_10_7_9840A 331000040293 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 7",
                        "VMGLOB4.5 drive B_0_0_10_8_9840A 331000039951 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 8",
                        "VMGLOB4.5 drive B_0_0_9_16_9840B 461000012135 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 16",
                        "VMGLOB4.5 drive B_0_0_9_19_9840B 461000011915 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 19",
                        "VMGLOB4.5 drive B_0_0_9_15_9840B 461000010848 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 15",
                        "VMGLOB4.5 drive B_0_0_9_14_9840B 461000011976 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 14",
                        "VMGLOB4.5 drive B_0_0_9_13_9840B 461000010484 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 13",
                        "VMGLOB4.5 drive B_0_3_10_19_9840A 461000011948 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 3 10 19",
                        "VMGLOB4.5 drive B_0_0_10_0_9840A 331000034678 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 0",
                        "VMGLOB4.5 drive B_0_0_10_2_9840A 331000034408 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 2",
                        "VMGLOB4.5 drive B_0_0_10_1_9840A 331000032575 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 1",
                        "VMGLOB4.5 drive B_0_0_10_6_9840A 331000036774 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 6",
                        "VMGLOB4.5 drive B_0_0_10_5_9840A 331000035678 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 5",
                        "VMGLOB4.5 drive B_0_0_10_4_9840A 331000035814 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 4",
                        "VMGLOB4.5 drive B_0_0_10_3_9840A 331000033378 host47.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 3",
                        "VMGLOB4.5 robot 0 - host47.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_1_10_3_9840A 331000035686 host13.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 3",
                        "VMGLOB4.5 drive B_0_1_10_17_9840A 331000053956 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 17",
                        "VMGLOB4.5 drive B_0_1_10_16_9840A 331000053989 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 16",
                        "VMGLOB4.5 drive B_0_1_10_15_9840A 331000053874 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 15",
                        "VMGLOB4.5 drive B_0_1_10_14_9840A 331000035680 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 14",
                        "VMGLOB4.5 drive B_0_1_10_13_9840A 331000053881 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 13",
                        "VMGLOB4.5 drive B_0_1_10_12_9840A 331000053983 host48.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 1 10 12",
                        "VMGLOB4.5 robot 0 - host48.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_3_10_18_9840A 331000059336 host49.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 18",
                        "VMGLOB4.5 drive B_0_3_10_17_9840A 331000059328 host49.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 17",
                        "VMGLOB4.5 drive B_0_3_10_16_9840A 331000059202 host49.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 16",
                        "VMGLOB4.5 drive B_0_3_10_15_9840A 331000059312 host49.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 15",
                        "VMGLOB4.5 drive B_0_3_10_14_9840A 331000059338 host49.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 14",
                        "VMGLOB4.5 robot 0 - host49.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive Drive_2 331000045093 host50.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 11",
                        "VMGLOB4.5 drive Drive_1 331000045235 host50.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 10",
                        "VMGLOB4.5 drive Drive_0 331000045197 host50.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 0 10 9",
                        "VMGLOB4.5 robot 0 - host50.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host51.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_10_2_9840A - host52.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 5 10 2",
                        "VMGLOB4.5 drive B_0_5_10_1_9840A - host52.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 5 10 1",
                        "VMGLOB4.5 drive B_0_4_10_12_9840A - host52.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 4 10 12",
                        "VMGLOB4.5 drive B_0_4_10_11_9840A - host52.example - 0 -1 ACS hcart 0x0 - -1 - - - - 0 4 10 11",
                        "VMGLOB4.5 robot 0 - host52.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host53.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive B_0_5_9_1_9840A 331000053987 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 9 1",
                        "VMGLOB4.5 drive B_0_5_9_0_9840A 331000054331 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 9 0",
                        "VMGLOB4.5 drive B_0_4_9_1_9840A 331002036721 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 1",
                        "VMGLOB4.5 drive B_0_4_9_0_9840A 331000054266 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 9 0",
                        "VMGLOB4.5 drive B_0_4_10_5_9840A 331000057999 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 5",
                        "VMGLOB4.5 drive B_0_4_10_4_9840A 331000058181 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 4 10 4",
                        "VMGLOB4.5 drive B_0_3_10_7_9840A 331002025608 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 7",
                        "VMGLOB4.5 drive B_0_3_10_6_9840A 331000036803 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 6",
                        "VMGLOB4.5 drive B_0_3_10_5_9840A 331000036514 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 5",
                        "VMGLOB4.5 drive B_0_3_10_4_9840A 331000036768 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 4",
                        "VMGLOB4.5 drive B_0_3_10_3_9840A 331002027874 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 3",
                        "VMGLOB4.5 drive B_0_3_10_2_9840A 331000036710 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 2",
                        "VMGLOB4.5 drive B_0_3_10_1_9840A 331000037089 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 1",
                        "VMGLOB4.5 drive B_0_3_10_0_9840A 331000036662 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 3 10 0",
                        "VMGLOB4.5 drive B_0_2_10_6_9840A 331000036862 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 6",
                        "VMGLOB4.5 drive B_0_2_10_5_9840A 331000043416 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 5",
                        "VMGLOB4.5 drive B_0_2_10_4_9840A 331002036330 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 4",
                        "VMGLOB4.5 drive B_0_2_10_3_9840A 331000036046 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 3",
                        "VMGLOB4.5 drive B_0_2_10_2_9840A 331000036338 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 2",
                        "VMGLOB4.5 drive B_0_2_10_1_9840A 331000036758 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 1",
                        "VMGLOB4.5 drive B_0_2_10_0_9840A 331000036846 host54.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 0",
                        "VMGLOB4.5 robot 0 - host54.example host04.example 0 -1 ACS - 0x0 - -1 - - - host08.example -1 -1 -1 -1",
                        "VMGLOB4.5 drive J_0_2_9_5_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 2 9 5",
                        "VMGLOB4.5 drive J_0_2_9_4_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 2 9 4",
                        "VMGLOB4.5 drive J_0_2_9_3_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 2 9 3",
                        "VMGLOB4.5 drive J_0_3_9_3_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 3 9 3",
                        "VMGLOB4.5 drive B_0_5_10_0_9840A 331000036478 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 5 10 0",
                        "VMGLOB4.5 drive J_0_3_9_5_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 3 9 5",
                        "VMGLOB4.5 drive J_0_3_9_4_9840A - host02.example - 1 -1 ACS hcart 0x0 - -1 - - - - 0 3 9 4",
                        "VMGLOB4.5 drive B_0_2_10_7_9840A 331092046811 host02.example - 0 -1 ACS hcart 0x0 - -1 STK~~~~~9840~~~~~~~~~~~~1.30 - - - 0 2 10 7",
                        "VMGLOB4.5 robot 1 - host02.example host51.example 1 -1 ACS - 0x0 - -1 - - - host55.example -1 -1 -1 -1",
                        "VMGLOB4.5 robot 0 - host02.example host04.example 0 -1 ACS - 0x0 - -1 - - - host05.example -1 -1 -1 -1", };
        // The array always holds the same fixed count of non-null, non-empty entries, so callers
        // need no null or empty check on the result or its elements.
        return dumval;
    }


    /**
     * Returns a fixed table of dummy VMGLOB drive and robot lines.
     */
    private String[] getDummyHouseholdVMGlob() {

        // Every entry holds exactly 21 space-separated fields, whether it is a drive line or a
        // robot line. The first field is always "VMGLOB4.5" and the second is "drive" or "robot".
        // A lone "-" fills a field rather than dropping it, so the count stays at 21; the entry
        // for vhp09d01 on mediahost05.example has "-" in the fourth and fourteenth fields and
        // still has 21. Any added or edited entry has to keep that width and order.
        String dummy[] = new String [] {
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 drive php00d09 461000002513 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive php00d00 461000002337 mediahost02.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost03.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost04.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost06.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive php00d00 461000002337 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 drive php00d04 461000001842 mediahost09.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost09.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost09.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive php00d01 461000002485 mediahost09.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost09.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 robot 1 - mediahost09.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost09.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d04 461000001842 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive php00d01 461000002485 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive php00d00 461000002337 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 0",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive php00d01 461000002485 mediahost02.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive php00d01 461000002485 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive php00d01 461000002485 mediahost04.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive php00d01 461000002485 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d01 - mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 - - - - 0 0 9 1",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive php00d01 461000002485 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost13.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 robot 1 - mediahost13.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost13.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d04 461000001842 mediahost02.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost02.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost02.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost02.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 robot 1 - mediahost02.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost02.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d09 461000002513 mediahost14.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost14.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost14.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost14.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost14.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost14.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 robot 1 - mediahost14.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost14.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost15.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost15.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 robot 1 - mediahost15.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost15.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d09 461000002513 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost08.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost08.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 robot 1 - mediahost08.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost08.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d07 461000002480 mediahost16.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost16.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 robot 1 - mediahost16.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost16.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost03.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 robot 1 - mediahost03.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost03.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d04 461000001842 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost01.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost01.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 robot 1 - mediahost01.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost01.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d09 461000002513 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive php00d04 461000001842 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost05.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost05.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 robot 1 - mediahost05.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost05.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d09 461000002513 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive php00d04 461000001842 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive php00d01 461000002485 mediahost07.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 1",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive vhp09d01 461000010713 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 1",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost07.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 robot 1 - mediahost07.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost07.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive php00d04 461000001842 mediahost04.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost04.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost04.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 robot 0 - mediahost04.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost04.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 robot 1 - mediahost04.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost17.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 robot 1 - mediahost17.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d09 461000002513 mediahost17.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost17.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost17.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost17.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost17.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 robot 0 - mediahost17.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp10d05 461000010650 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 5",
"VMGLOB4.5 drive vhp10d04 461000010651 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 4",
"VMGLOB4.5 drive vhp10d03 461000010833 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 3",
"VMGLOB4.5 drive vhp10d02 461000010663 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 2",
"VMGLOB4.5 drive vhp10d01 461000010128 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 1",
"VMGLOB4.5 drive vhp10d00 461000001018 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 10 0",
"VMGLOB4.5 drive vhp09d09 461000010845 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 9",
"VMGLOB4.5 drive vhp09d08 461000011952 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 8",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 drive vhp09d06 461000010664 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 6",
"VMGLOB4.5 drive vhp09d05 461000010652 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 5",
"VMGLOB4.5 drive vhp09d04 461000010022 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 4",
"VMGLOB4.5 drive vhp09d03 461000010855 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 3",
"VMGLOB4.5 drive vhp09d02 461000011956 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 2",
"VMGLOB4.5 drive vhp09d00 461000011967 mediahost10.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 0",
"VMGLOB4.5 drive php00d09 461000002513 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 9",
"VMGLOB4.5 drive php00d08 461000002482 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 8",
"VMGLOB4.5 drive php00d07 461000002480 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 7",
"VMGLOB4.5 drive php00d06 461000002505 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 6",
"VMGLOB4.5 drive php00d05 461000001978 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 5",
"VMGLOB4.5 drive php00d04 461000001842 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 drive php00d03 461000002473 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 3",
"VMGLOB4.5 drive php00d02 461000002507 mediahost10.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 2",
"VMGLOB4.5 robot 1 - mediahost10.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 - mediahost10.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1",
"VMGLOB4.5 drive vhp09d07 461000011957 mediahost18.example - 1 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 9 7",
"VMGLOB4.5 robot 1 - mediahost18.example mediahost10.example 1 -1 ACS - 0x0 - -1 - - - mediahost11.example -1 -1 -1 -1",
"VMGLOB4.5 drive php00d04 461000001842 mediahost18.example - 0 -1 ACS hcart 0x2000 - -1 STK~~~~~T9840B~~~~~~~~~~1.30 - - - 0 0 0 4",
"VMGLOB4.5 robot 0 - mediahost18.example mediahost10.example 0 -1 ACS - 0x0 - -1 - - - mediahost12.example -1 -1 -1 -1"
                              };

        // The array initializer above runs on every call, so each caller gets a newly built array.
        // Changing its elements does not affect what the next call returns.
        return dummy;

    }


    /**
     * Returns a fixed set of space-separated records. Every record starts with the token VMGLOB4.5
     * followed by a record kind, either drive or robot. Code that reads these records should
     * branch on the second token, because the two kinds put different things in the same
     * positions.
     */
    private String[] getDummyBankOfAmericaVMGlob()
    {
        // A new array is built on every call, so a caller may sort, trim or overwrite its copy
        // without changing what the next call returns. The strings themselves are literals and are
        // shared between calls, but Java strings cannot be changed, so that sharing is never
        // visible to callers.
        return new String[] {


"VMGLOB4.5 drive IBMULTRIUM-TD119 - alpha01.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - alpha01.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - alpha01.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD115 - alpha01.example - 0 16 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD114 - alpha01.example - 0 15 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD113 - alpha01.example - 0 14 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD112 - alpha01.example - 0 13 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD111 - alpha01.example - 0 12 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD110 - alpha01.example - 0 11 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - bravo01.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD114 - bravo01.example - 0 15 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD113 - bravo01.example - 0 14 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - charlie04.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - charlie04.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - charlie04.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - charlie04.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD115 - charlie04.example - 0 16 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD114 - charlie04.example - 0 15 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD113 - charlie04.example - 0 14 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD112 - charlie04.example - 0 13 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD111 - charlie04.example - 0 12 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD110 - charlie04.example - 0 11 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD115 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD114 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD113 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD112 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD111 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD110 - charlie04.example vtlmaster.example 0 0 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - alpha01.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - charlie03.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - charlie02.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - charlie01.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - charlie03.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - charlie02.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - charlie01.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - charlie03.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - charlie02.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - charlie01.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - charlie03.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - charlie02.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - charlie01.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta08.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta07.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta06.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta05.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta04.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta02.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta03.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - delta01.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - echo06.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - echo05.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot10.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot09.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot08.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot07.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot06.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot05.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot04.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot03.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot02.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - foxtrot01.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta08.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta07.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta06.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta05.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta04.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta03.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta02.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - delta01.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - echo06.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - echo05.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot10.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot09.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot08.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot07.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot06.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot05.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot04.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot03.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot02.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - foxtrot01.example - 0 19 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta08.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta07.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta06.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta05.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta04.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta03.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta02.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - delta01.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - echo06.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - echo05.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot10.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot09.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot08.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot07.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot06.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot05.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot04.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot03.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot02.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - foxtrot01.example - 0 18 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta08.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta07.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta06.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta05.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta04.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta03.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta02.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - delta01.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - echo06.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - echo05.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot10.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot09.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot08.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot06.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot07.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot05.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot04.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot03.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot02.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - foxtrot01.example - 0 17 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf13.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf13.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf13.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf13.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf13.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf13.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf13.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf13.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf13.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf13.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - hotel01.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - hotel01.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - hotel01.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - hotel01.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - hotel01.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - hotel01.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - hotel01.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - hotel01.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - hotel01.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - hotel01.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - india22.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - india22.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - india22.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - india22.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - hotel00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - india22.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - hotel00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - india22.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - hotel00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - india22.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - hotel00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - india22.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - hotel00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - india22.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - hotel00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - india22.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - hotel00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - hotel00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - hotel00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - hotel00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf17.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf17.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf17.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf17.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf17.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf17.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf17.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf17.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf17.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf17.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - india21.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - india21.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - india21.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - india21.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - india21.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - india21.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - india21.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - india21.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - india21.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - india21.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf14.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf14.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf14.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf14.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf14.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf14.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf14.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf14.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf14.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf14.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - juliet00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - juliet00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - juliet00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - juliet00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - juliet00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - juliet00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - juliet00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - juliet00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - juliet00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - juliet00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - india20.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - india20.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - india20.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - india20.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - india20.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - india20.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - india20.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - india20.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - india20.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - india20.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - india19.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - india19.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - india19.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - india19.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - india19.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - india19.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - india19.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - india19.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - india19.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - india19.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - india18.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - india18.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - india18.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - india18.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - india18.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - india18.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - india18.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - india18.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - india18.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - india18.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - kilo02.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - kilo02.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - kilo02.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - kilo02.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - kilo02.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - kilo02.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - kilo02.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - kilo02.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - kilo02.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - kilo02.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - lima01.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - lima01.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - lima01.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - lima01.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - lima01.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - lima01.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - lima01.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - lima01.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - lima01.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - lima01.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - mike00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - mike00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - mike00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - mike00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - mike00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - mike00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - mike00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - mike00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - mike00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - mike00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - lima00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - lima00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - lima00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - lima00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - lima00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - lima00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - lima00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - lima00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - lima00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - lima00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf08.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf08.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf08.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf08.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf08.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf08.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf08.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf08.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf08.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf08.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf07.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf07.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf07.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf07.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf07.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf07.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf07.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf07.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf07.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf07.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf12.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf12.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf12.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf12.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf12.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf12.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf12.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf12.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf12.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf12.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf06.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf06.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf06.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf06.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf06.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf06.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf06.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf06.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf06.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf06.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf09.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf09.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf09.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf09.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf09.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf09.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf09.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf09.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf09.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf09.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf11.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf11.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf11.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf11.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf11.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf11.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf11.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf11.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf11.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf11.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf05.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf05.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf05.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf05.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf05.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf05.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf05.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf05.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf05.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf05.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf04.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf04.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf04.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf04.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf04.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf04.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf04.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf04.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf04.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf04.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf10.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf10.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf10.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf10.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf10.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf10.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf10.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf10.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf10.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf10.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf03.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf03.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf03.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf03.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf03.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf03.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf03.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf03.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf03.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf03.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf02.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf02.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf02.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf02.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf02.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf02.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf02.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf02.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf02.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf02.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - golf01.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - golf01.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - golf01.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - golf01.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - golf01.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - golf01.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - golf01.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - golf01.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - golf01.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - golf01.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - november00.example - 0 10 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - november00.example - 0 9 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - november00.example - 0 8 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - november00.example - 0 7 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - november00.example - 0 6 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - november00.example - 0 5 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - november00.example - 0 4 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - november00.example - 0 3 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - november00.example - 0 2 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - november00.example - 0 1 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD119 - vtlmaster.example - 0 20 TLD hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 vtlmaster.example vtlmaster.example 0 -1 TLD - 0x0 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD118 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD117 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD116 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD19 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD18 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD17 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD16 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD15 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD14 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD13 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD12 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD11 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 drive IBMULTRIUM-TD10 - vtlmaster.example - -1 -1 NONE hcart 0x2000 - -1 TEST_DATA - - - -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 november00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 bravo01.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 juliet00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 charlie01.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 charlie02.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 charlie03.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 charlie04.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 lima00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 lima01.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 alpha01.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 mike00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 kilo02.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf01.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf02.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf03.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf04.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf05.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf06.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf08.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf09.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf10.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf11.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf12.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf13.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf14.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 golf10.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 echo05.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 echo06.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 hotel00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 hotel01.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot01.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot02.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot03.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot04.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot05.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot06.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot00.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot08.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot09.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 foxtrot10.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta01.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta02.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta03.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta04.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta05.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta06.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta00.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 delta08.example  vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 india18.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 india19.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 india20.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 india21.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",
"VMGLOB4.5 robot 0 8bbb1db4 india22.example vtlmaster.example 0 -1 TLD - 0x80000 ALACRIT_VTL____TEST_DATA____8bbb1db4 -1 ALACRIT_VTL___TEST_DATA - - vtlmaster.example -1 -1 -1 -1",

        };
    }
}
