package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.MediaManagerConstants;

/**
 * Builds and runs the vmchange commands used to inject and eject volumes.
 */
public final class EjectAgent extends Agent implements VMConstants, LocalizedConstants, MediaManagerConstants {

	/**
	 * The kind of robot, series x, where x is an element of:
	 * 1, 2, 3, 4 = acs, tl8/tld, tlh, tlm.
	 */
	private int ejectType_ = 0;

	/**
	 * The output of the last verify eject poll while media waits to be
	 * removed from the media access port of a TL8/TLD robot. Used to detect
	 * whether that output has changed.
	 */
	private String[] lastVerifyOutput_ = null;

	private VolumeInfo volumeInfo_ = null;
	private HostAttrPortal hostAttrPortal_;

	/**
	 * The robot host specified by the user. For ACS and TLM robots this host
	 * is used in place of the robot host of the volumeInfo_ object.
	 */
	private String robotHost_ = null;

	// Robot types handled by the multiple eject.
	private static final int TYPE_ACS = 1;

	private static final int TYPE_TL8_TLD = 2;

	private static final int TYPE_TLH = 3;

	private static final int TYPE_TLM = 4;

	// Volume info object field indices.
	public static final String INITIAL_VOLUME_INFO_TOKEN = "VOLUME_INFO";

	public static final int INITIAL_VOLUME_INFO_COUNT = 6;

	public static final int VOL_MEDIA_ID = 1;

	public static final int VOL_STATUS = 3;

	public static final int VOL_MM_STATUS = 4;

	public static final int VOL_LOCATION = 5;

	/* For initializing Multiple eject command */
	// Map info object field indices.
	public static final String INITIAL_MAP_INFO_TOKEN = "MAP_INFO";

	public static final int INITIAL_MAP_INFO_COUNT = 8;

	public static final int CAP_ID = 2;

	public static final int CAP_STATUS = 3;

	public static final int CAP_STATE = 4;

	public static final int CAP_DEFAULT = 7;

	/* For initializing Multiple eject command */
	// Library Status object field indices.
	public static final String INITIAL_LIBRARY_STATUS_TOKEN = "LIBRARY_STATUS";

	public static final int INITIAL_LIBRARY_STATUS_COUNT = 2;

	public static final int LIB_STATUS = 1;

	/* For polling Multiple eject command */
	// Multiple Eject Status object field indices.
	public static final String INITIAL_EJECT_STATUS_TOKEN = "EJECT_STATUS";

	public static final int INITIAL_EJECT_STATUS_COUNT = 5;

	public static final int EJECT_MEDIA_ID = 1;

	public static final int EJECT_STATUS = 2;

	public static final int EJECT_MM_STATUS = 3;

	public static final int EJECT_LOCATION = 4;

	/* For initializing Multiple eject command for TL8s */
	// Robot info object field indices.
	public static final String INITIAL_ROBOT_INFO_TOKEN = "ROBOT_INFO";

	public static final int INITIAL_ROBOT_INFO_COUNT = 14;

	public static final int ROB_NUM_MAILSLOTS = 6;

	public static final int ROB_NUM_EMPTY_MAILSLOTS = 7;

	/* For polling Multiple eject command for TLHs, and TLMs */
	// Mailslot status object field indices.
	public static final String INITIAL_MAILSLOT_STATUS_TOKEN = "MAILSLOT_STATUS";

	public static final int INITIAL_MAILSLOT_STATUS_COUNT = 7;

	public static final int MAILSLOT_SLOT_NUM = 1;

	public static final int MAILSLOT_MEDIA_ID = 2;

	public static final int MAILSLOT_BARCODE = 3;

	public static final int MAILSLOT_MAILSLOT = 4;

	public static final int MAILSLOT_CYCLE = 5;

	public static final int MAILSLOT_STATUS = 6;

	/**
	 * Constructor.
	 * 
	 * @param as
	 *            The UIArgumentSupplier.
	 */
	protected EjectAgent(UIArgumentSupplier as) {
		super(as);

		// Add host attributes portal information
		hostAttrPortal_ = PortalControl.getServerPortal(as)
				.getHostAttrPortal();

		setArgumentSupplierAgentSpecific();

	} // end EjectAgent()

	/**
	 * Sets the parameters specific to this Agent in the ArgumentSupplier.
	 */
	protected void setArgumentSupplierAgentSpecific() {
		// nothing to do
	} // end setArgumentSupplierAgentSpecific()

	/**
	 * Inject a volume into the device.
	 * 
	 * @param volumePortalInfo
	 *            The volume info object.
	 * @return the status and messages of the operation
	 */
	public ServerPacket injectVolume(VolumePortalInfo volumePortalInfo) {

		ServerPacket sp = null;

		ServerRequestPacket srp = sendToServer(injectVolumeCommand(volumePortalInfo), true);

		if (srp == null) {
			// Server is down or error has occured.
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("deleteVolume(): Null packet");
			}
		} else {
			statusCode_ = srp.statusCode;
			messages_ = srp.dataFromServer;
		}

		sp = new ServerPacket(statusCode_, exception_, messages_, null);

		return sp;
	}

	/**
	 * Eject a volume from the device.
	 * 
	 * @param volumePortalInfo
	 *            The volume info object.
	 * @return the status and messages of the operation
	 */
	public ServerPacket ejectVolume(VolumePortalInfo volumePortalInfo) {

		ServerPacket sp = null;

		ServerRequestPacket srp = sendToServer(
				ejectVolumeCommand(volumePortalInfo), true);

		if (srp == null) {
			// Server is down or error has occurred.
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("deleteVolume(): Null packet");
			}
		} else {
			statusCode_ = srp.statusCode;
			messages_ = srp.dataFromServer;
		}

		sp = new ServerPacket(statusCode_, exception_, messages_, null);

		return sp;
	}

	/*
	 * members shared by several methods
	 */
	Vector errorVector_ = null;

	int volumesLength_ = 0;

	private RobotInfo robot_ = null;

	private String mediaIDList_ = null;

	private String map_ = null;

	/**
	 * Responsible for creating the command used to initialize the eject of
	 * multiple volumes. The user will need to poll for status in order to see
	 * the progress of the eject on each volume.
	 * 
	 * The returned VolumePortalInfo holds the media IDs, locations and
	 * statuses of the volumes, the available access ports (ACS, TLH and TLM
	 * only) and the error strings. Its boolean member is false if there are
	 * errors that invalidate the entire process.
	 * 
	 * @param volumes
	 *            The volumes to be ejected.
	 * @param robotHost_
	 *            The host for the robot.
	 * @return portalinfo Containing status of eject initialization.
	 */
	public ServerPacket initializeMultipleEject(
			VolumeInfo[] volumes, String robotHost_)
			throws IllegalArgumentException {

		ServerPacket sp = null;

		// Status for all volumes ejected. If false, one or more volumes of the
		// list have an error.
		boolean status = true;

		// For comparing robot information.
		String robotNumber = "";
		String robotType = "";
		String hostname = "";

		this.volumeInfo_ = volumes[0];
		this.robotHost_ = robotHost_;

		// Ensure that all volumes selected are in the same robot.
		for (int i = 0; i < volumes.length; i++) {
			robot_ = volumes[i].getRobotInfo();
			// Ensure there is indeed a robot location and not a shelf.
			if (robot_ == null) {
				debugPrint("doAction(): ERROR - selected volume is not in a robot; aborting eject.");
				throw new IllegalArgumentException(
						LocalizedConstants.ST_Selected_volumes_are_not);
			}

			if (i == 0) {
				robotType = robot_.getRobotTypeIdentifier();

				robotNumber = robot_.getRobotNumberString();

				hostname = robot_.getDeviceHostname();
			} else { // Compare to the first robot.
				String tempRobotType = robot_.getRobotTypeIdentifier();

				String tempRobotNumber = robot_.getRobotNumberString();

				String tempHostname = robot_.getDeviceHostname();

				if ((!tempRobotType.equals(robotType))
						|| (!tempRobotNumber.equals(robotNumber))
						|| (!HostnameValidator.isSameHost(tempHostname, hostname))) {
					throw new IllegalArgumentException(
							LocalizedConstants.ST_Selected_volumes_are_not);
				}
			}
		}
		robot_ = volumes[0].getRobotInfo();
		// Ensure there is indeed a robot location and not a shelf.
		if (robot_ == null) {
			debugPrint("doAction(): ERROR - selected volume is not in a robot; aborting eject.");
			throw new IllegalArgumentException(
					LocalizedConstants.ST_Selected_volumes_are_not);
		}

		// Ensure that the multiple eject command can be sent for this robot
		// type.
		if ((Util.isBlank(volumes[0].getRobotType()))
				|| !(volumes[0].getRobotType().equalsIgnoreCase("tl8")
						|| volumes[0].getRobotType().equalsIgnoreCase("tld")
						|| volumes[0].getRobotType().equalsIgnoreCase("tlm")
						|| volumes[0].getRobotType().equalsIgnoreCase("tlh") || volumes[0]
						.getRobotType().equalsIgnoreCase("acs"))) {

			debugPrint("initializeMultipleEjectCommand(): FYI, ejects not handled from the specified robot type.");

			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_INVALID_INPUT);
		}

		this.ejectType_ = 0;

		// Determine the type of robot: acs(1), tl8/tld(2), tlh(3), tlm(4).
		if (volumes[0].getRobotType().equalsIgnoreCase("acs")) {
			this.ejectType_ = TYPE_ACS;
		} else if (volumes[0].getRobotType().equalsIgnoreCase("tld")
				|| volumes[0].getRobotType().equalsIgnoreCase("tl8")) {
			this.ejectType_ = TYPE_TL8_TLD;
		} else if (volumes[0].getRobotType().equalsIgnoreCase("tlh")) {
			this.ejectType_ = TYPE_TLH;
		} else if (volumes[0].getRobotType().equalsIgnoreCase("tlm")) {
			this.ejectType_ = TYPE_TLM;
		}

		//
		// construct VM cmd
		//
		StringBuffer commandBuf = new StringBuffer(100);
		commandBuf.append("\"");
		commandBuf.append(getNbVmAdminCmdPath());
		commandBuf.append("vmchange\" -h ");
		commandBuf.append(serverName_);

		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLH
				|| this.ejectType_ == TYPE_TLM) {
			commandBuf.append(" -pre_eject -rn ");
		} else {
			commandBuf.append(" -robot_info -rn ");
		}

		commandBuf.append(robot_.getRobotNumberString());

		commandBuf.append(" -rh ");

		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLM) {
			commandBuf.append(this.robotHost_);
		} else {
			commandBuf.append(volumeInfo_.getRobotHost());
		}

		// construct mediaID list
		StringBuffer mediaIdBuf = new StringBuffer(100);

		// Initialize command with the media ID.
		mediaIdBuf.append(volumes[0].getMediaID());

		volumesLength_ = volumes.length;

		for (int i = 1; i < volumesLength_; i++) {
			// Add on the media IDs from the array to the string buffer.
			mediaIdBuf.append(":" + volumes[i].getMediaID());
		}

		mediaIDList_ = mediaIdBuf.toString();

		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLH
				|| this.ejectType_ == TYPE_TLM) {
			commandBuf.append(" -ml ");
			commandBuf.append(mediaIDList_);
		}

		commandBuf.append(" -rt ");
		commandBuf.append(robot_.getRobotTypeIdentifier());

		commandBuf.append(" -res ");

		// Execute the command.
		ServerRequestPacket srp = sendToServer(commandBuf.toString());
		this.debugPrint("RECEIVED SERVER REPLY: " + srp);

		// Error communicating with server.
		if (srp == null) {
			errorPrint("initializeMultipleEject(): ERROR - sendToServer returned null packet.");
			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_SERVER_DOWN);
		}

		// media IDs per volume
		String[] mediaIds = null;
		// locations per volume
		String[] locations = null;
		// status per volume
		String[] statuses = null;
		// available access port IDs
		String[] mapIds = null;
		// error strings
		String[] errors = null;
		// Set by the default returned in mapInfo[7].
		String defaultCap = null;

		// Create a temporary vector to hold the available access ports.
		Vector accessPortVector = new Vector(5);
		// Create a temporary vector to hold the errors strings
		this.errorVector_ = new Vector(5);

		int myCount = 0;
		if (srp.dataFromServer == null) {
			myCount = 0;
		} else {
			myCount = srp.dataFromServer.length;
		}

		if (srp.statusCode != 0) {
			// An error has occured while communicating to the server.
			errors = new String[myCount];
			for (int i = 0; i < myCount; i++) {
				errors[i] = new String(srp.dataFromServer[i]);
			} // end for-loop
		} else if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLH
				|| this.ejectType_ == TYPE_TLM) { // for ACS, TLM and TLH
			// Set media array and robot number
			mediaIds = new String[this.volumesLength_];
			locations = new String[this.volumesLength_];
			statuses = new String[this.volumesLength_];

			// Set the appropriate status for each volume.
			for (int i = 0; i < myCount; i++) {

				String line = srp.dataFromServer[i];

				this.debugPrint("Line[" + i + "]: " + line);
				if (!Util.isBlank(line)) {
					String[] tokens = BaseInfo.tokenize(line);

					if (tokens[0].equals(INITIAL_VOLUME_INFO_TOKEN)) {

						mediaIds[i] = new String(tokens[VOL_MEDIA_ID]);

						if (tokens.length == this.INITIAL_VOLUME_INFO_COUNT) {
							locations[i] = new String(tokens
									[VOL_LOCATION]);

							// The media's exist on the device, set the proper
							// status and mm_status.
							statuses[i] = getVolumeStatusString(
											mediaIds[i],
											tokens[VOL_STATUS],
											tokens[VOL_MM_STATUS]);
						} else {
							debugPrint("doAction(): ERROR - wrong number of tokens.");

							locations[i] = new String(" ");
							statuses[i] = new String(" ");
						}

					} // end if (tokens[0].equals(...)
					else if ((this.ejectType_ == TYPE_ACS)
							&& tokens[0].equals(INITIAL_MAP_INFO_TOKEN)) {

						if (tokens.length == this.INITIAL_MAP_INFO_COUNT) {
							String capInUse = null;

							if (isCartridgeAccessPort(volumes[0].getRobotType())) {
								capInUse = ST_CAP;
							} else {
								capInUse = ST_MAP;
							}

							// Evaluate CAP state
							switch (Integer.valueOf(tokens[CAP_STATE])
									.intValue()) {

							case 7: { // The CAP is on the robot; check its status.

								// is status functional?
								if (Integer.valueOf(tokens[CAP_STATUS]).intValue() == 10) {
									accessPortVector.add(tokens[CAP_ID]);

									// 7 is defaultCAP index
									if ((defaultCap == null)
											&& tokens[CAP_DEFAULT].equals("1")) {
										defaultCap = tokens[CAP_ID];
									}
								} else {
									errorVector_
											.add(Util
													.format(
															FMT_Access_Port_is_unavailable,
															new String[] {
																	capInUse,
																	tokens[CAP_ID] }));
								}

								break;
							} // end case 7

							default: { // The CAP is offline or unusable.
								errorVector_.add(Util.format(
										FMT_Access_Port_is_offline_and_unavailable,
										new String[] { capInUse, tokens[CAP_ID] }));
								break;
							}

							} // end of switch statement
						} // end if (tokens.length == INITIAL_MAP_INFO_COUNT)

					} // end else if ((this.ejectType_ == TYPE_ACS) &&
					  // tokens[0].equals(INITIAL_MAP_INFO_TOKEN))
					else if ((this.ejectType_ == TYPE_TLH || this.ejectType_ == TYPE_TLM)
							&& tokens[0].equals(INITIAL_MAP_INFO_TOKEN)) {

						if (tokens.length == this.INITIAL_MAP_INFO_COUNT) {
							String mapInUse = null;

							if (isCartridgeAccessPort(volumes[0].getRobotType())) {
								mapInUse = ST_CAP;
							} else {
								mapInUse = ST_MAP;
							}

							// Evaluate MAP state
							switch (Integer.valueOf(tokens[CAP_STATE])
									.intValue()) {

							case 52: { // Map in MAP inject mode
								errorVector_.add(Util.format(
										FMT_Access_Port_is_in_inject_mode,
										new String[] { mapInUse,
												tokens[CAP_ID] }));

								break;
							} // end case 52

							case 53: {
								break;
							} // end case 53

							default: { // Map unknown
								errorVector_
										.add(ST_Library_state_unknown_state
												+ tokens[CAP_STATE]);

								break;
							} // end default
							} // end switch statement

							// evaluate status code
							if (Integer.valueOf(tokens[CAP_STATUS]).intValue() == 50) {
								// The MAP is on the robot and ready for I/O.
								accessPortVector.add(tokens[CAP_ID]);
								if ((defaultCap == null)
										&& tokens[CAP_DEFAULT].equals("1")) {
									defaultCap = tokens[CAP_ID];

								}
							} else { // The MAP is not ready for I/O or is
									 // undetermined.
								errorVector_
										.add(Util
												.format(
														FMT_Access_Port_is_unavailable,
														new String[] { mapInUse,
																tokens[CAP_ID] }));
							}
						} // end if (tokens.length == INITIAL_MAP_INFO_COUNT)

					} // end else if ((this.ejectType_ == TYPE_TLH ||
					  // this.ejectType_ == TYPE_TLM) &&
					  // tokens[0].equals(INITIAL_MAP_INFO_TOKEN))
					else if ((this.ejectType_ == TYPE_ACS)
							&& tokens[0].equals(INITIAL_LIBRARY_STATUS_TOKEN)) {

						if (tokens.length == INITIAL_LIBRARY_STATUS_COUNT) {
							// Evaluate ACS library status (robot status
							// not requested).
							// determine interface status
							if (tokens[LIB_STATUS].equals("1")) {
								errorVector_
										.add(ST_Library_status_eject_in_progress);

								status = false;
							} else if (tokens[LIB_STATUS].equals("2")) {
								errorVector_
										.add(ST_Library_status_eject_is_pending);

								status = false;
							} else if (tokens[LIB_STATUS].equals("3")) {
								errorVector_
										.add(ST_Library_status_enter_in_progress);

								status = false;
							} else if (tokens[LIB_STATUS].equals("4")) {
								errorVector_
										.add(ST_Library_status_enter_is_pending);

								status = false;
							} else if (!tokens[LIB_STATUS].equals("0")) {
								errorVector_
										.add(ST_Library_status_unknown_status
												+ tokens[LIB_STATUS]);

								status = false;
							}
						} // end if(tokens.length ==
						  // INITIAL_LIBRARY_STATUS_COUNT)

					} // end else if ((this.ejectType_ == TYPE_ACS) &&
					  // tokens[0].equals(INITIAL_LIBRARY_STATUS_TOKEN))
					else if ((this.ejectType_ == TYPE_TLH || this.ejectType_ == TYPE_TLM)
							&& tokens[0]
									.equals(INITIAL_LIBRARY_STATUS_TOKEN)) {

						// Evaluate TLx library status
						// determine general status
						switch (Integer.valueOf(tokens[LIB_STATUS]).intValue()) {

						case 0: { // Library status determination was
								  // successful.
							break;
						}

						case 1: { // The robot could not be opened.
							errorVector_.add(ST_Robot_open_failure);

							status = false;
							break;
						} // end case 1

						default: { // Unknown status.
							errorVector_
									.add(ST_Library_status_unknown_status
											+ tokens[LIB_STATUS]);

							status = false;
						} // end default
						} // end switch
					} // end else if
				} // end if (!Util.isBlank(line))
			} // end for(int i = 0;...

			// Check to ensure enough availableMaps exist.
			int numAvail = accessPortVector.size();
			if (numAvail > 0) {
				mapIds = new String[numAvail];
				for (int i = 0; i < numAvail; i++) {
					mapIds[i] = (String) accessPortVector.get(i);
				}
			} // end if(numAvail > 0)

			else { // no available Map IDs
				String capInUse = "";
				if (isCartridgeAccessPort(volumes[0].getRobotType())) {
					capInUse = ST_Cartridge_Access_Port;
				} else {
					capInUse = ST_Media_Access_Port;
				}

				errorVector_
						.add(Util.format(FMT_There_are_no_available_Access_Ports,
								capInUse));

				status = false;
			}
		} // end else if (this.ejectType_ == TYPE_ACS || this.ejectType_ ==
		  // TYPE_TLH || this.ejectType_ == TYPE_TLM) // for ACS, TLM and TLH
		else if (this.ejectType_ == TYPE_TL8_TLD) {
			try {
				String[] tokens = BaseInfo.tokenize(srp.dataFromServer[0]);
				int mailslots = 0;
				int availableMailslots = 0;
				if (tokens[0].equals(INITIAL_ROBOT_INFO_TOKEN)) {
					mailslots = Integer.valueOf(tokens[ROB_NUM_MAILSLOTS])
							.intValue();
					availableMailslots = Integer
							.valueOf(tokens[ROB_NUM_EMPTY_MAILSLOTS]).intValue();

					if (mailslots == 0) {
						errorVector_
								.add(ST_Robot_does_not_have_a_media_access_port);
						status = false;
					} else if (mailslots != availableMailslots) {
						errorVector_
								.add(ST_Media_access_port_already_contains_media);
						if (availableMailslots == 0) {
							status = false;
						}
					}
				}
			} catch (Exception e) {
				errorVector_.add(ST_Could_not_initialize_eject);

				status = false;
			}

			mediaIds = new String[this.volumesLength_];
			locations = new String[this.volumesLength_];

			// Set the appropriate status for each volume.
			for (int i = 0; i < this.volumesLength_; i++) {
				mediaIds[i] = volumes[i].getMediaID();
				locations[i] = volumes[i].getRobotSlot();
			} // end for(int i = 0;...
		} // end else if (this.ejectType_ = TYPE_TL8_TLD)

		int eCount = errorVector_.size();
		if (eCount > 0) {
			errors = new String[eCount];
			for (int i = 0; i < eCount; i++) {
				errors[i] = (String) errorVector_.get(i);
			}
		}

		// Gather eject information for each volume and return.
		VolumePortalInfo[] portalInfo = new VolumePortalInfo[1];
		VolumePortalInfo primaryPortalInfo = new VolumePortalInfo(mediaIds,
				locations, statuses, mapIds, errors, status);
		primaryPortalInfo.setDefaultCap(defaultCap);
		String robotTypeId = volumes[0].getRobotType();
		primaryPortalInfo.setRobotType(robotTypeId);
		primaryPortalInfo.setIsCap(isCartridgeAccessPort(robotTypeId));
		portalInfo[0] = primaryPortalInfo;

		sp = new ServerPacket(statusCode_, exception_, messages_, portalInfo);

		return sp;
	} // end initializeMultipleEject()


	/**
	 * Responsible for creating the multi_eject command and executing it to
	 * begin ejecting volumes from the specified robot.
	 *
	 * @param mapName
	 *            The media access port to eject to.
	 * @return the status of the operation, or null if there is nothing to eject
	 * @throws IllegalArgumentException
	 */
	public ServerPacket ejectAction(String mapName)
			throws IllegalArgumentException {

		ServerPacket sp = null;

		if (Util.isBlank(mediaIDList_)
				|| (((ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM)) && Util
						.isBlank(mapName))) {
			debugPrint("ejectAction(): WARNING - no volumes or map; aborting operation");
			return sp;
		} // end if(mediaIDList_ == null)

		this.map_ = mapName;

		if (robot_ == null) {
			debugPrint("ejectAction(): ERROR - selected volume is not in a robot; aborting eject.");
			return sp;
		}

		//
		// construct VM cmd
		//
		StringBuffer commandBuf = new StringBuffer(100);
		commandBuf.append("\"");
		commandBuf.append(getNbVmAdminCmdPath());
		commandBuf.append("vmchange\" -h ");
		commandBuf.append(serverName_);

		// begin ejecting
		if (this.ejectType_ == TYPE_ACS) {
			commandBuf.append(" -api_eject -map ");
			commandBuf.append(this.map_);
		} else {
			commandBuf.append(" -multi_eject ");

			// add map ID if TLx
			if (this.ejectType_ == TYPE_TLH || this.ejectType_ == TYPE_TLM) {
				commandBuf.append(" -map ");
				commandBuf.append(this.map_);
			}

		}

		commandBuf.append(" -res ");
		commandBuf.append(" -ml ");
		commandBuf.append(mediaIDList_);
		commandBuf.append(" -rt ");
		commandBuf.append(robot_.getRobotTypeIdentifier());

		commandBuf.append(" -rn ");
		commandBuf.append(robot_.getRobotNumberString());
		commandBuf.append(" -rh ");
		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLM) {
			commandBuf.append(this.robotHost_);
		} else {
			commandBuf.append(volumeInfo_.getRobotHost());
		}

		// Execute the command.
		ServerRequestPacket srp = sendToServer(commandBuf.toString());
		this.debugPrint("RECEIVED SERVER REPLY: " + srp);

		// Error communicating with server.
		if (srp == null) {
			errorPrint("ejectAction(): ERROR - sendToServer returned null packet.");
			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_SERVER_DOWN);
		}

		VolumePortalInfo vpi = null;

		if (srp.statusCode != 0) {
			errorPrint("ejectAction(): ERROR - sendToServer returned error.");

			// An error has occured while communicating to the server.
			int myCount = 0;
			if (srp.dataFromServer == null) {
				myCount = 0;
			} else {
				myCount = srp.dataFromServer.length;
			}

			String[] errors = new String[myCount];
			for (int i = 0; i < myCount; i++) {
				errors[i] = new String(srp.dataFromServer[i]);
			} // end for-loop

			vpi = new VolumePortalInfo(null, null, null, null, errors, false);

		} // end if (srp.statusCode != STAT_SUCC)
		else {
			vpi = new VolumePortalInfo(null, null, null, null, null, true);
		}

		VolumePortalInfo[] portalInfo = new VolumePortalInfo[1];
		portalInfo[0] = vpi;

		sp = new ServerPacket(statusCode_, exception_, messages_, portalInfo);

		return sp;

	} // end ejectAction()

	/**
	 * After an eject is started, call this to poll for the progress of the
	 * matter. A set of volume info objects corresponding to the status fields
	 * for each volume will be returned.
	 * 
	 * @return portalinfo Array containing the progress/status for all volumes.
	 */
	public ServerPacket pollingAction()
			throws IllegalArgumentException {
		ServerPacket sp = null;

		// Verify the necessary portions are not null.
		if ((Util.isBlank(mediaIDList_))
				|| (((ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLM)) && Util
						.isBlank(map_))) {
			debugPrint("doAction(): WARNING - no volumes or map; aborting operation");

			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_INVALID_INPUT);
		} // end if(volumeInfoArray == null)

		//
		// construct VM cmd
		//
		StringBuffer commandBuf = new StringBuffer(100);
		commandBuf.append("\"");
		commandBuf.append(getNbVmAdminCmdPath());
		commandBuf.append("vmchange\" -h ");
		commandBuf.append(serverName_);
		commandBuf.append(" -verify_eject ");

		// Poll for progress.
		if ((ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLM)) {
			commandBuf.append(" -map ");
			commandBuf.append(map_);
		}

		commandBuf.append(" -rn ");
		commandBuf.append(robot_.getRobotNumberString());
		commandBuf.append(" -rh ");
		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLM) {
			commandBuf.append(this.robotHost_);
		} else {
			commandBuf.append(volumeInfo_.getRobotHost());
		}

		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLM) {
			commandBuf.append(" -ml ");
			commandBuf.append(mediaIDList_);
		}

		commandBuf.append(" -rt ");
		commandBuf.append(robot_.getRobotTypeIdentifier());

		commandBuf.append(" -res ");

		// Execute the command.
		ServerRequestPacket srp = sendToServer(commandBuf.toString());
		this.debugPrint("RECEIVED SERVER REPLY: " + srp);

		// Error communicating with server.
		if (srp == null) {
			errorPrint("pollingAction(): ERROR - sendToServer returned null packet.");
			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_SERVER_DOWN);
		}

		// Holds error strings.
		String[] errors = null;
		// Status strings of each volume.
		String[] statuses = null;
		// Locations of each volume.
		String[] locations = null;
		// Media IDs
		String[] mediaIDs = null;

		// Create a temporary vector to hold the errors strings
		errorVector_ = new Vector(5);

		// If status is true, all the volumes have been processed.
		boolean status = false;
		// Used to determine if one or more failed.
		boolean pStatus = false;
		// Number of volumes whose eject has concluded.
		int completedCount = 0;

		int myCount = 0;
		if (srp.dataFromServer == null) {
			myCount = 0;
		} else {
			myCount = srp.dataFromServer.length;
		}

		// Set if media waits to be removed from the media access port.
		boolean accComplete = false;

		if (srp.statusCode != 0) {
			// An error has occured while communicating to the server.
			errors = new String[myCount];
			for (int i = 0; i < myCount; i++) {
				errors[i] = new String(srp.dataFromServer[i]);
			} // end for-loop
		} // end if (srp.statusCode != STAT_SUCC)
		else { // We must poll to get the status.
			// Set media array and robot number
			mediaIDs = new String[this.volumesLength_];
			locations = new String[this.volumesLength_];
			statuses = new String[this.volumesLength_ + 1];
			statuses[this.volumesLength_] = null;

			// Set the appropriate status for each volume.
			for (int i = 0; i < myCount; i++) {
				String line = srp.dataFromServer[i];

				this.debugPrint("Line[" + i + "]: " + line);
				if (!Util.isBlank(line)) {
					String[] tokens = BaseInfo.tokenize(line);

					if (tokens[0].equals(INITIAL_EJECT_STATUS_TOKEN)) {
						mediaIDs[i] = new String(tokens[EJECT_MEDIA_ID]);

						if (tokens.length == INITIAL_EJECT_STATUS_COUNT) {
							locations[i] = new String(tokens
									[EJECT_LOCATION]);

							// The media's exist on the device, set the proper
							// status.
							if (this.ejectType_ == TYPE_ACS) {
								statuses[i] = getVolumeStatusString(
										mediaIDs[i],
										tokens[EJECT_STATUS],
										tokens[EJECT_MM_STATUS]);
							} else {
								statuses[i] = getVolumeStatusStringTLx(
										mediaIDs[i],
										tokens[EJECT_STATUS]);
							}

							// Determine if the ejects are still pending or if
							// all are complete.
							Integer intStatus = Integer
									.valueOf(tokens[EJECT_STATUS]);

							if (this.ejectType_ == TYPE_ACS) {
								// 72: media eject in progress
								if (intStatus.intValue() != 72) {
									completedCount++;
								}

								// 0: eject successful
								if (intStatus.intValue() != 0) {
									pStatus = true;
								}
							} // end if(this.ejectType_ == TYPE_ACS)
							else { // else for TLx robot types
								// 1: media eject in progress, 3: remove media
								if (intStatus.intValue() != 1
										&& intStatus.intValue() != 3) {
									completedCount++;
								}

								// 6: eject successful
								if (intStatus.intValue() != 6) {
									pStatus = true;
								}
							} // end else if(this.ejectType_ != TYPE_ACS)
						} else {
							debugPrint("pollingAction(): ERROR - wrong number of tokens.");

							locations[i] = new String(" ");
							statuses[i] = new String(" ");
						}

					} // end if (tokens[0].equals(..
					else if (tokens[0]
							.equals(INITIAL_MAILSLOT_STATUS_TOKEN)) {

						mediaIDs[i] = new String(tokens
								[MAILSLOT_MEDIA_ID]);

						if (tokens.length == INITIAL_MAILSLOT_STATUS_COUNT) {
							if (tokens[MAILSLOT_MAILSLOT].equals("-1")) {
								locations[i] = "";
							} else {
								locations[i] = new String(tokens
										[MAILSLOT_MAILSLOT]);
							}

							statuses[i] = getVolumeStatusStringTLx(
									mediaIDs[i],
									tokens[MAILSLOT_STATUS]);

							Integer tempStatus = Integer
									.valueOf(tokens[MAILSLOT_STATUS]);

							// Determine if the ejects are still pending or if
							// all are complete: 6 eject successful, 8 eject
							// aborted, 12 in media drive, 10 media not in slot.
							if (tempStatus.intValue() == 6
									|| tempStatus.intValue() == 8
									|| tempStatus.intValue() == 12
									|| tempStatus.intValue() == 10) {

								completedCount++;

								if (tempStatus.intValue() != 6) {
									pStatus = true;
								}
							} // end if(!mediaStatus...
							// 3: remove media
							if (tempStatus.intValue() == 3) {
								accComplete = true;
							}
						} // end if(tokens.length == ...
						else {
							debugPrint("pollingAction(): ERROR - wrong number of tokens.");

							locations[i] = new String(" ");
							statuses[i] = new String(" ");
						}

					} // end else if
					  // (tokens[0].equals(STAT.INITIAL_MAILSLOT_STATUS_TOKEN))
				} // end if(!Util.isBlank(...
			} // end for(int i = 0; ...

			// For TL8/TLD robots, report the media access port as full when
			// media first waits to be removed and whenever the output changes.
			if (this.ejectType_ == TYPE_TL8_TLD && accComplete) {
				if (lastVerifyOutput_ == null) {
					statuses[this.volumesLength_] = "Full";
					lastVerifyOutput_ = new String[myCount];
					for (int i = 0; i < myCount; i++) {
						lastVerifyOutput_[i] = srp.dataFromServer[i];
					}
				} else {
					for (int i = 0; i < myCount; i++) {
						if (!srp.dataFromServer[i].equals(lastVerifyOutput_[i])) {
							statuses[this.volumesLength_] = "Full";
							lastVerifyOutput_ = srp.dataFromServer.clone();
							break;
						}
					}
				}
			} else {
				lastVerifyOutput_ = null;
				// No output from a TL8/TLD robot means the eject is done.
				if (this.ejectType_ == TYPE_TL8_TLD && myCount == 0) {
					status = true;
					mediaIDs = null;
				}
			}
		} // end else (srp.statusCode == STAT.STAT_SUCC)

		// All volumes have concluded; inform the user if at least one of them
		// failed.
		if (completedCount == this.volumesLength_) {
			status = true;

			if (pStatus) {
				errorVector_
						.add(MMLocalizedConstants.ST_The_eject_operation_has);
			}
		}

		// Place any error messages into array.
		int eCount = errorVector_.size();
		if (eCount > 0) {
			errors = new String[eCount];
			for (int i = 0; i < eCount; i++) {
				errors[i] = (String) errorVector_.get(i);
			}
		}

		// Gather eject information for each volume.
		VolumePortalInfo primaryPortalInfo = new VolumePortalInfo(mediaIDs,
				locations, statuses, null, errors, status);

		VolumePortalInfo[] portalInfo = null;

		// Only complete the request after ejection has concluded.
		if (((ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLM))
				&& status) {

			ServerPacket completePacket = completeRequestAction();

			String[] msgs = (String[]) completePacket.getObjects();

			VolumePortalInfo secondaryPortalInfo = null;

			if (msgs != null) {

				// The last VPI object will hold the errors.
				secondaryPortalInfo = new VolumePortalInfo(null, null, null,
						null, msgs, status);

			} // end if(msgs != null)

			if (secondaryPortalInfo == null) {
				portalInfo = new VolumePortalInfo[1];
				// Store volume information in return structure.
				portalInfo[0] = primaryPortalInfo;
			} else { // Otherwise, an error has occured in the cleanup.
				portalInfo = new VolumePortalInfo[2];
				// Store volume information in return structure.
				portalInfo[0] = primaryPortalInfo;
				// Store error and/or warning information in next element of
				// return structure.
				portalInfo[1] = secondaryPortalInfo;
			} // end else if (secondaryPortalInfo != null)
		} // end if(ejectType_ == TYPE_ACS)
		else {
			portalInfo = new VolumePortalInfo[1];
			// Store volume information in return structure.
			portalInfo[0] = primaryPortalInfo;

		}

		sp = new ServerPacket(statusCode_, exception_, messages_, portalInfo);

		return sp;
	}

	/**
	 * Attempts to continue the pended eject operation.
	 * 
	 * @return Returns the status of the operation.
	 */
	public ServerPacket continueAction() throws IllegalArgumentException {

		return ejectOperationAction(" -continue_ie ");
	} // end continueAction()

	/**
	 * Attempts to abort the pended eject operation.
	 * 
	 * @return Returns the status of the operation.
	 */
	public ServerPacket abortAction() throws IllegalArgumentException {

		return ejectOperationAction(" -abort_ie ");
	} // end abortAction()

	/**
	 * Sends the given operation code (" -continue_ie " or " -abort_ie ") for
	 * the pended eject operation.
	 * 
	 * @param opCode
	 *            The vmchange option to send.
	 * @return Returns the status of the operation.
	 */
	private ServerPacket ejectOperationAction(String opCode) {
		ServerPacket sp = null;

		//
		// construct VM cmd
		//
		StringBuffer commandBuf = new StringBuffer(100);
		commandBuf.append("\"");
		commandBuf.append(getNbVmAdminCmdPath());
		commandBuf.append("vmchange\" -h ");
		commandBuf.append(serverName_);
		commandBuf.append(opCode);
		commandBuf.append(" -rn ");
		commandBuf.append(robot_.getRobotNumberString());
		commandBuf.append(" -rh ");
		commandBuf.append(volumeInfo_.getRobotHost());
		commandBuf.append(" -rt ");
		commandBuf.append(robot_.getRobotTypeIdentifier());
		commandBuf.append(" -res ");

		// Execute the command.
		ServerRequestPacket srp = sendToServer(commandBuf.toString());

		this.debugPrint("RECEIVED SERVER REPLY: " + srp);

		// Error communicating with server.
		if (srp == null) {
			errorPrint("pollingAction(): ERROR - sendToServer returned null packet.");
			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_SERVER_DOWN);
		}

		if (srp.statusCode != 0) {
			// An error has occured while communicating to the server.
			statusCode_ = srp.statusCode;
			messages_ = srp.dataFromServer;

		} // end if (srp.statusCode != STAT_SUCC)

		sp = new ServerPacket(statusCode_, exception_, messages_, null);

		return sp;
	} // end ejectOperationAction()

	/**
	 * After all eject operations are complete, call this to complete the
	 * eject operation.
	 * 
	 * @return the error strings of the server, if it reported an error
	 * @throws IllegalArgumentException
	 *             If the server could not be reached.
	 */
	public ServerPacket completeRequestAction()
			throws IllegalArgumentException {
		ServerPacket sp = null;

		//
		// construct VM cmd
		//
		StringBuffer commandBuf = new StringBuffer(100);
		commandBuf.append("\"");
		commandBuf.append(getNbVmAdminCmdPath());
		commandBuf.append("vmchange\" -h ");
		commandBuf.append(serverName_);

		commandBuf.append(" -verify_eject ");
		commandBuf.append("-request_complete -map ");
		commandBuf.append(map_);

		commandBuf.append(" -rn ");
		commandBuf.append(robot_.getRobotNumberString());
		commandBuf.append(" -rh ");
		if (this.ejectType_ == TYPE_ACS || this.ejectType_ == TYPE_TLM) {
			commandBuf.append(this.robotHost_);
		} else {
			commandBuf.append(volumeInfo_.getRobotHost());
		}

		commandBuf.append(" -rt ");
		commandBuf.append(robot_.getRobotTypeIdentifier());

		commandBuf.append(" -res ");

		// Execute the command.
		ServerRequestPacket srp = sendToServer(commandBuf.toString());

		this.debugPrint("RECEIVED SERVER REPLY: " + srp);

		// Error communicating with server.
		if (srp == null) {
			errorPrint("pollingAction(): ERROR - sendToServer returned null packet for request complete.");
			throw new IllegalArgumentException(
					LocalizedConstants.ERRORMSG_SERVER_DOWN);
		}

		// error reporting strings.
		String[] errors = null;

		// Parsed information from the CLI command.
		int myCount = 0;
		if (srp.dataFromServer == null) {
			myCount = 0;
		} else {
			myCount = srp.dataFromServer.length;
		}

		if (srp.statusCode != 0) {
			// An error has occured while communicating to the server.
			errors = new String[myCount];
			for (int i = 0; i < myCount; i++) {
				errors[i] = new String(srp.dataFromServer[i]);
			} // end for-loop
		}

		sp = new ServerPacket(statusCode_, exception_, messages_, errors);

		return sp;

	} // end completeRequestAction()

	/**
	 * Creates the vmchange command to inject the volume.
	 * 
	 * @param volumePortalInfo
	 *            The volume portal info object.
	 * @return string the command.
	 * @throws IllegalArgumentException
	 *             If an error occurs.
	 */
	private String[] injectVolumeCommand(VolumePortalInfo volumePortalInfo)
			throws IllegalArgumentException {

		String[] commandBuf;

		VolumeInfo[] volume = volumePortalInfo.getVolumes();
		VolumeInfo volArg = null;

		// If a volume is not specified, then create one.
		if (volume == null) {
			volArg = new VolumeInfo();
			volArg.setMediaID(volumePortalInfo.getFirstMediaID());
			volArg.setMediaType(volumePortalInfo.getMediaType()
					.getDisplayName());
			volArg.setPartnerMediaID(volumePortalInfo.getPartnerMediaID());
		} // end if(volume == null)
		else {
			volArg = volume[0];
		}

		RobotInfo robotArg = volumePortalInfo.getRobot();
		String pool = volumePortalInfo.getVolumeGroup();
		Integer sl = volumePortalInfo.getFirstSlotNumber();
		int seconds = volumePortalInfo.getSeconds();

		// Ensure the volume argument was set.
		if (volArg != null && !Util.isBlank(volArg.getMediaID())) {

			// Ensure the volume's mediatype is set.
			String m = volArg.getMediaTypeIdentifier();
			if (Util.isBlank(m)) {
				errorPrint("injectVolume(): ERROR - null/blank media type.");

				throw new IllegalArgumentException(
						LocalizedConstants.ERRORMSG_MISSING_MEDIATYPE);
			} // end if(blank)

			// Ensure the slot is a valid one.
			if (sl == null || sl.intValue() < 0) {
				errorPrint("injectVolume(): ERROR - null/invalid slot number.");

				throw new IllegalArgumentException(
						LocalizedConstants.ERRORMSG_INVALID_INPUT);
			} // end if(slot...

			String addrType = null;
			String addr = robotArg.getRobotNumberString();
			String host = robotArg.getRobotHost();

			// Ensure the drive has a valid robot (by type and number) set for
			// it.
			RobotType robotType = null;

			try {
				robotType = robotArg.getRobotType();
				addrType = robotArg.getRobotTypeIdentifier();
			} catch (Exception e) {
				errorPrint("injectVolume(): ERROR - invalid/incomplete robot arg.");

				throw new IllegalArgumentException(
						LocalizedConstants.ERRORMSG_INVALID_ROBOTTYPE);
			} // end try-catch-block

			if (Util.isBlank(addrType) || Util.isBlank(addr)
					|| Util.isBlank(host)) {
				errorPrint("injectVolume(): ERROR - invalid/incomplete robot arg.");

				throw new IllegalArgumentException(
						LocalizedConstants.ERRORMSG_INVALID_ROBOTTYPE);
			} // end if(blank...

			// Construct the command.
			StringBuffer cmd = new StringBuffer(200);
			cmd.append("\"");
			cmd.append(getNbVmAdminCmdPath());
			cmd.append("vmchange\" ");
			cmd.append(" -h ");
			cmd.append(this.serverName_);
			cmd.append(" -res -m ");
			cmd.append(volArg.getMediaID());
			cmd.append(" -mt ");
			cmd.append(m);
			cmd.append(" -rt ");
			cmd.append(addrType);
			cmd.append(" -rn ");
			cmd.append(addr);
			cmd.append(" -rh ");
			cmd.append(host);
			cmd.append(" -rc1 ");
			cmd.append(sl.intValue());

			// Add the pool name (optional).
			if (!Util.isBlank(pool)) {
				cmd.append(" -v ");
				cmd.append(pool);
			} // end if(pool...

			try {
				if (hostAttrPortal_.getMediaType(serverName_, m)
						.isOptical(serverName_, m)) {
					cmd.append(" -rc2 ");
					cmd.append(volArg.getPartnerMediaID());
				}
			} catch (PortalException pe) {
				debugPrint("injectVolumeCommand(): Could not set partner - " + pe
						.getMessage());

			}

			cmd.append(" -i -sec ");
			cmd.append(seconds);

			// Enable a more verbose output from vmchange.
			cmd.append(" -verbose ");

			String updateBarcode = null;
			// Only update the barcode if the robot type can have a barcode
			// reader.
			if (robotType != null && robotType.hasBarcodeReader()) {
				debugPrint("Robot type could have barcode reader, therefore updating barcode...");
				updateBarcode = updateBarcode(volArg.getMediaID(), serverName_);
			}

			if (updateBarcode == null) {
				commandBuf = new String[1];
				commandBuf[0] = cmd.toString();
			} else {
				commandBuf = new String[2];
				commandBuf[0] = cmd.toString();
				commandBuf[1] = updateBarcode;
			}

		} // end if(volArg...
		else {
			errorPrint("injectVolume(): ERROR - null/blank volume media ID.");

			throw new IllegalArgumentException(
					MMLocalizedConstants.ERRORMSG_MISSING_MEDIA_ID);
		} // end else-block

		return commandBuf;

	} // end injectVolumeCommand().

	/**
	 * Creates the vmchange command to eject the volume.
	 * 
	 * @param volume
	 *            The volumePortal Info object.
	 * @return string the command.
	 */
	private String ejectVolumeCommand(
			VolumePortalInfo volume) {

		VolumeInfo volArg = volume.getVolumes()[0];

		String pool = volume.getVolumeGroup();
		int seconds = volume.getSeconds();

		// Ensure the volume argument was set.
		if (volArg == null || Util.isBlank(volArg.getMediaID())) {
			errorPrint("ejectVolume(): ERROR - null/blank media ID.");

			return null;
		}

		// Ensure the volume's mediatype is set.
		String m = volArg.getMediaTypeIdentifier();
		if (Util.isBlank(m)) {
			errorPrint("ejectVolume(): ERROR - null/blank media type.");

			return null;
		}

		// Construct the command.
		StringBuffer cmd = new StringBuffer(200);
		cmd.append("\"");
		cmd.append(getNbVmAdminCmdPath());
		cmd.append("vmchange\" ");
		cmd.append(" -h ");
		cmd.append(this.serverName_);
		cmd.append(" -res -m ");
		cmd.append(volArg.getMediaID());
		cmd.append(" -mt ");
		cmd.append(m);
		cmd.append(" -rh ");
		cmd.append(volArg.getRobotHost());

		// Add the pool name (optional).
		if (!Util.isBlank(pool)) {
			cmd.append(" -v ");
			cmd.append(pool);
		} // end if(pool...

		try {
			if (hostAttrPortal_.getMediaType(serverName_, m)
					.isOptical(serverName_, m)) {
				cmd.append(" -rc2 ");
				cmd.append(volArg.getPartnerMediaID());
			}
		} catch (PortalException pe) {
			debugPrint("ejectVolumeCommand(): Could not set partner - " + pe
					.getMessage());

		}

		cmd.append(" -e -sec ");
		cmd.append(seconds);

		// Enable a more verbose output from vmchange.
		cmd.append(" -verbose ");

		return cmd.toString();

	} // end ejectVolumeCommand().

	/**
	 * Builds the vmquery command that updates the barcode of the media.
	 * 
	 * @param mediaID
	 *            The media id.
	 * @param master
	 *            Server name.
	 * @return the command.
	 */
	private String updateBarcode(String mediaID, String master) {

		StringBuffer sb = new StringBuffer(400);
		sb.append("\"");
		sb.append(getNbVmAdminCmdPath());
		sb.append("vmquery\" -h ");
		sb.append(master);
		sb.append(" -vubc ");
		sb.append(mediaID);
		sb.append(" -noshowvubc");

		return sb.toString();
	}

	/**
	 * Returns the string representation of the status code of an ACS eject
	 * and adds any error to the error vector.
	 * 
	 * @param mediaID
	 *            The media ID.
	 * @param stat
	 *            The status code.
	 * @param mmStatusString
	 *            The Media Manager status code.
	 * @return string The status string.
	 */
	private String getVolumeStatusString(String mediaID, String stat,
			String mmStatusString) {

		// Media error string.
		String errorString = "";

		int statusCode;
		statusCode = Integer.valueOf(stat).intValue();

		int mmStatusCode = Integer.valueOf(mmStatusString).intValue();

		String statusText = null;
		switch (statusCode) {

		case 0: {
			// Do not place this in error vector.
			statusText = new String(ST_Eject_successful);
			break;
		}

		case 23: {
			statusText = new String(ST_Robot_busy);
			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID, ST_Robot_busy });

			errorVector_.add(errorString);
			break;
		}

		case 25: {
			statusText = new String(ST_Robot_hardware_error);

			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID, ST_Robot_hardware_error });
			errorVector_.add(errorString);

			break;
		}

		case 32: {
			statusText = new String(ST_Volume_not_in_library);

			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID, ST_Volume_not_in_library });
			errorVector_.add(errorString);
			break;
		}

		case 37: {
			statusText = new String(ST_Volume_in_use);

			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID, ST_Volume_in_use });
			errorVector_.add(errorString);
			break;
		}

		case 49: {
			statusText = new String(ST_Volume_home);
			break;
		}

		// Do not place this in error vector--inform of pending.
		case 72: {
			statusText = new String(ST_Media_eject_in_progress);
			break;
		}

		case 90: {
			statusText = new String(ST_In_robotic_library);
			break;
		}

		case 91: {
			statusText = new String(ST_In_media_drive);
			break;
		}

		case 92: {
			statusText = new String(ST_In_transit);
			break;
		}

		default: {
			statusText = new String(ST_Media_status
					+ stat);
			errorString = Util
					.format(FMT_Media_error,
							new String[] {
									mediaID,
									(ST_Media_status + stat) });

			errorVector_.add(errorString);

		}
		}

		switch (mmStatusCode) {

		case 0: {
			// Do not place this in error vector.
			break;
		}

		case 8: {
			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID,
							(LocalizedConstants.ST_ERRORMSG_EC_INVALID_MEDIA_ID) });

			errorVector_.add(errorString);
			break;
		}

		default: {
			errorString = Util
					.format(
							FMT_Media_error,
							new String[] {
									mediaID,
									(LocalizedConstants.ST_Media_Manager_status + mmStatusString) });

			errorVector_.add(errorString);
		}
		}

		return statusText;

	} // end getVolumeStatusString(...)

	/**
	 * Returns the string representation of the status code and error messages
	 * for a TLx robot (converts integer code to String description).
	 * 
	 * @param mediaID
	 *            The media serial number (media ID);
	 * @param stat
	 *            The status code.
	 * @return string The status string.
	 */
	private String getVolumeStatusStringTLx(String mediaID, String stat) {

		// Media error string.
		String errorString = "";

		// Used to determine which status string to use.
		int statusCode;

		String statusText = null;
		statusCode = Integer.valueOf(stat).intValue();

		switch (statusCode) {

		case 0: { // Operation was successful.
			statusText = new String(ST_Success);

			break;
		}

		case 1: { // eject operation not complete
			statusText = new String(ST_Media_eject_in_progress);

			break;
		}

		case 2: { // robot operation not complete
			statusText = new String(ST_In_transit);

			break;
		}

		case 3: { // media must be removed from the media access port
			statusText = new String(ST_Remove_media);

			break;
		}

		case 4: { // media being entered in map
			statusText = new String(ST_Load_media_in_MAP);

			break;
		}

		case 5: { // scanning for media
			statusText = new String(ST_Scanning_for_media);

			break;
		}

		case 6: { // eject successful
			statusText = new String(ST_Eject_successful);

			break;
		}

		case 7: { // inject successful
			statusText = new String(ST_Inject_successful);

			break;
		}

		case 8: { // eject aborted
			statusText = new String(ST_Eject_aborted);

			break;
		}

		case 9: { // inject aborted
			statusText = new String(ST_Inject_aborted);

			break;
		}

		case 10: { // slot contains no media
			statusText = new String(ST_Media_not_in_slot);

			// Add to errors and notify user.
			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID,
							ST_The_slot_number_specified });

			errorVector_.add(errorString);

			break;
		}

		case 11: { // no slots available for eject
			statusText = new String(ST_No_empty_mailslots);

			// Add to errors and notify user.
			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID,
							ST_There_are_no_empty_slots });

			errorVector_.add(errorString);

			break;
		}

		case 12: { // media in drive
			statusText = new String(ST_In_media_drive);

			// Add to errors and notify user.
			errorString = Util
					.format(FMT_Media_error, new String[] {
							mediaID, ST_In_media_drive });

			errorVector_.add(errorString);

			break;
		}

		default: { // unknown status code
			statusText = new String(ST_Media_status
					+ stat);

			// Get Unknown media status string for error message.
			errorString = Util
					.format(FMT_Media_error,
							new String[] {
									mediaID,
									(ST_Media_status + stat) });

			errorVector_.add(errorString);
		}
		}

		return statusText;

	} // end getVolumeStatusStringTLx(...)

	/**
	 * Determines if the robot type uses cartridge access ports.
	 * 
	 * @param robotType
	 *            The robot type.
	 * @return true for ACS robots; false otherwise.
	 */
	public boolean isCartridgeAccessPort(String robotType) {

		if (robotType.equalsIgnoreCase("acs")) {
			return true;
		} else {
			return false;
		}
	}

}
