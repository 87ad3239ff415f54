package vrts.nbu.admin.icache;

import java.util.Hashtable;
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

	private static Hashtable globalInfoTable_ = new Hashtable();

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
			cmd.append(hostname);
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
			cmd.append(hostname);
			cmd.append(" -set_gdbhost ");
			cmd.append(gdbHostname);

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
			tmpCmd.append(hostname);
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
				tmpCmd.append(hi_.getHostname());
				tmpCmd.append(" -set_gdbhost ");
				tmpCmd.append(gi_.getGlobalDatabaseHost());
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
}
