package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.HostType;

/**
 * The HostAttrAgent class works with the Non-Visual Beans layer to handle
 * external information.
 *
 * External information are tables that are sent to / obtained from other than
 * the master server.
 *
 */
public final class HostAttrAgent extends Agent {
	/**
	 * Setting this flag will cause the software to return simulated information
	 * instead of actually performing any server requests.
	 */
	public static boolean completeSimulation_ = false;

	/**
	 * The HostAttrPortal that this HostAttrAgent provides data to.
	 */
	private HostAttrPortal hostAttrPortal_;

	/**
	 * Constructs a HostAttrAgent that will manage the HostAttrPortal.
	 *
	 * @param argSupplier A UIArgumentSupplier with implementation specific
	 *            values.
	 * @param portal HostAttrPortal that this HostAttrAgent provides data to.
	 */
	protected HostAttrAgent(UIArgumentSupplier argSupplier, HostAttrPortal portal) {
		// The header is assigned after super() so that this value is the one in effect for this
		// agent.
		super(argSupplier);
		hostAttrPortal_ = portal;
		debugHeader_ = "ICACHE.HostAttrAgent-> ";
		// The class is final, so this constructor call cannot reach an override in a subclass.
		setArgumentSupplierAgentSpecific();
	}

	/**
	 * Setup the part of args that are specific to HostAttrAgent.
	 */
	protected void setArgumentSupplierAgentSpecific() {
	}

	/**
	 * Obtains the External information from the server.
	 *
	 * @param hostname Hostname to obtain information from.
	 * @return a ServerPacket whose first ObjectAttribute instanceof
	 *         ExternalInfo. This object can be used to get external information
	 *         for the Object(s) identifier.
	 */
	protected ServerPacket getExternalInfo(String hostname) {
		// Stays null on every failure path, so a failed request still returns a one-element array,
		// holding null.
		ExternalInfo externalInfo = null;

		// A blank name gets a null packet rather than a ServerPacket. HostAttrPortal rejects blank
		// names before it calls here, so it never sees this null.
		if (Util.isBlank(hostname)) {
			debugPrint("getExternalInfo(): ERROR - null/blank hostname.");
			return null;
		}

		// Simulation skips the character check and the server call and parses testingServerData
		// instead. Status and messages are whatever the fields currently hold.
		if (completeSimulation_) {
			externalInfo = new ExternalInfo(hostAttrPortal_, hostname, testingServerData);
			return new ServerPacket(statusCode_, exception_, messages_, new ExternalInfo[] { externalInfo });
		}

		// The hostname is appended unquoted to the command line. It is checked first so that it
		// stays a single argument and cannot be read as an option.
		if (!isHostnameArgument(hostname)) {
			debugPrint("getExternalInfo(): ERROR - invalid hostname.");
			// The packet's object stays null, and HostAttrPortal turns this status into a
			// PortalException.
			statusCode_ = -1;
			return new ServerPacket(statusCode_, exception_, messages_, new ExternalInfo[] { externalInfo });
		}

		// Builds, for a host named hostA, "<admin cmd path>vmoprcmd"  -h hostA -extall. The quotes
		// keep a path with spaces as one token, and the path is joined directly to vmoprcmd.
		StringBuffer cmdLine = new StringBuffer(200);
		cmdLine.append("\"");
		cmdLine.append(getNbVmAdminCmdPath());
		cmdLine.append("vmoprcmd\" ");
		cmdLine.append(" -h ");
		cmdLine.append(hostname);
		cmdLine.append(" -extall");
		ServerRequestPacket serverReply = sendToServer(cmdLine.toString());
		// With no reply at all the status becomes -1 and the packet's object stays null.
		if (serverReply == null) {
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("getExternalInfo(): Null packet");
			}
		} else {
			// On a nonzero status the server's output lines become the messages that
			// HostAttrPortal puts into its PortalException.
			if (serverReply.statusCode != 0) {
				statusCode_ = serverReply.statusCode;
				messages_ = serverReply.dataFromServer;
			} else {
				// Convert the server data to an ExternalInfo object.
				externalInfo = new ExternalInfo(hostAttrPortal_, hostname, serverReply.dataFromServer);
			}
		}
		// Always a one-element array. Callers must check the status before using element 0.
		return new ServerPacket(statusCode_, exception_, messages_, new ExternalInfo[] { externalInfo });
	}

	/**
	 * Obtains the host type from the server.
	 *
	 * @param hostname Hostname to obtain information from.
	 *
	 * @return a ServerPacket whose first object is a HostType
	 */
	public ServerPacket getHostType(String hostname) {

		// Stays null unless the server answers with status 0.
		HostType hostType = null;

		// Same contract as getExternalInfo: a blank name gets a null packet, not a ServerPacket.
		if (Util.isBlank(hostname)) {
			debugPrint("getHostType(): ERROR - null/empty hostname");
			return null;
		}

		// Same check as in getExternalInfo, because the name again goes unquoted onto the command
		// line.
		if (!isHostnameArgument(hostname)) {
			debugPrint("getHostType(): ERROR - invalid hostname");
			statusCode_ = -1;
			return new ServerPacket(statusCode_, exception_, messages_, new HostType[] { hostType });
		}

		// Builds, for a host named hostA, "<admin cmd path>vmoprcmd" -h hostA -hostinfo with a
		// trailing blank.
		StringBuffer cmdLine = new StringBuffer(300);
		cmdLine.append("\"");
		cmdLine.append(getNbVmAdminCmdPath());
		cmdLine.append("vmoprcmd\" -h ");
		cmdLine.append(hostname);
		cmdLine.append(" -hostinfo ");

		ServerRequestPacket serverReply = sendToServer(cmdLine.toString());
		if (serverReply == null) {
			statusCode_ = -1;
			if (Debug.doDebug(4)) {
				errorPrint("getHostType(): Null packet");
			}
		} else {
			if (serverReply.statusCode != 0) {
				statusCode_ = serverReply.statusCode;
				messages_ = serverReply.dataFromServer;
			} else {
				// Convert the server data to a HostType object.
				hostType = new HostType(serverReply.dataFromServer);
			}
		}
		// Always a one-element array, holding null unless the status is 0.
		return new ServerPacket(statusCode_, exception_, messages_, new HostType[] { hostType });
	}

	/**
	 * Checks that a hostname consists only of host name or address characters
	 * and does not start like a command option.
	 */
	private static boolean isHostnameArgument(String hostname) {
		// Callers must pass a non-empty string, since charAt(0) throws on an empty one. Both
		// callers reject blank names before calling this.
		if (hostname.charAt(0) == '-') {
			return false;
		}
		// Accepts letters, digits, '.', '-', '_' and ':', which covers host names and IPv4 or IPv6
		// literals. Anything else, including spaces and quotes, is refused.
		for (int i = 0; i < hostname.length(); i++) {
			char c = hostname.charAt(i);
			if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.'
					|| c == '-' || c == '_' || c == ':')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Hard Coded Server data. After this data is retrieved from the server,
	 * someone had to manually enter it into the code lines below.
	 */
	String[] testingServerData = {
			// ROBOTIC <RBS ordinal> <Identifier> <displayName> <validDensity
			// mask> <validMedia mask> <scsi> <robot> <mfg> <model> <equipName> <
			// drivePerTarget> <robotPerTarget> <sysRoboDrive> <threshold high>
			// <threshold low> <cleaning> < displayName>

			"ROBOTIC 0 none NONE 1073741823 1048575 13 11 -1 -1 -1 -1 1 0 0 NONE - Not Robotic",
			"ROBOTIC 1 acs ACS 251918401 200200 6 6 0 0 -1 -1 3 268435454 0 ACS - Automated Cartridge System",
			"ROBOTIC 17 lmf LMF 16793665 66568 6 6 0 0 -1 256 0 14 0 LMF - Library Management Facility",
			"ROBOTIC 5 odl ODL 7 64 9 1 1 490 980 12 0 0 0 ODL - Optical Disk Library",
			"ROBOTIC 18 rsm RSM 1058013040 474889 6 6 0 0 -1 256 0 950270 0 RSM - Removable Storage Manager",
			"ROBOTIC 7 tl4 TL4 1537 256 12 9 1 15 15 2 0 0 0 TL4 - Tape Library 4MM",
			"ROBOTIC 6 tl8 TL8 806092849 274578 16 4 0 16000 16000 -1 1 0 0 TL8 - Tape Library 8MM",
			"ROBOTIC 8 tld TLD 1070594161 507400 13 11 1 16000 16000 -1 3 0 0 TLD - Tape Library DLT",
			"ROBOTIC 12 tlh TLH 16793665 66568 6 6 0 0 -1 256 1 62 0 TLH - Tape Library Half-inch",
			"ROBOTIC 13 tlm TLM 1070595703 507866 6 6 0 0 -1 250 1 1249910 0 TLM - Tape Library Multimedia",
			"ROBOTIC 2 ts8 TS8 806092849 274578 16 4 0 20 21 2 0 0 0 TS8 - Tape Stacker 8MM",
			"ROBOTIC 10 tsd TSD 201529345 133632 13 11 0 13 14 1 0 0 0 TSD - Tape Stacker DLT",
			"ROBOTIC 11 tsh TSH 50389057 66568 6 6 1 10 10 1 0 0 0 TSH - Tape Stacker Half-inch",
			// DENSITY <density ordinal> <media name> <valid density mask>
			// <display name>
			"DENSITY 12 4mm 270977 9 0 0 4mm - 4mm Cartridge", "DENSITY 16 8mm 270661 4 0 0 8mm - 8mm Cartridge",
			"DENSITY 17 8mm2 270661 18 0 0 8mm2 - 8mm Cartridge 2", "DENSITY 22 8mm3 270661 28 0 0 8mm3 - 8mm Cartridge 3",
			"DENSITY 13 dlt 271619 11 0 0 dlt - DLT Cartridge", "DENSITY 15 dlt2 271619 16 0 0 dlt2 - DLT Cartridge 2",
			"DENSITY 21 dlt3 271619 26 0 0 dlt3 - DLT Cartridge 3", "DENSITY 19 dtf 8449 22 0 0 dtf - DTF Cartridge",
			"DENSITY 6 hcart 407811 6 0 0 hcart - 1/2 Inch Cartridge", "DENSITY 14 hcart2 407811 14 0 0 hcart2 - 1/2 Inch Cartridge 2",
			"DENSITY 20 hcart3 407811 24 0 0 hcart3 - 1/2 Inch Cartridge 3", "DENSITY 9 odiskwm 8225 1 0 0 odiskwm - Optical Disk Write-Many",
			"DENSITY 10 odiskwo 8225 2 0 0 odiskwo - Optical Disk Write-Once", "DENSITY 0 qscsi 262145 8 0 0 qscsi - 1/4 Inch Cartridge",
			// DRIVETYPE <driveType> <mediaType> <validDensity> <validmedia>
			// <display name>
			"DRIVETYPE 0 qscsi 0 8 1/4\" Cartridge (qscsi)", "DRIVETYPE 3 hcart 6 6 1/2\" Cartridge (hcart)",
			"DRIVETYPE 10 hcart2 14 14 1/2\" Cartridge 2 (hcart2)", "DRIVETYPE 16 hcart3 20 24 1/2\" Cartridge 3 (hcart3)",
			"DRIVETYPE 8 4mm 12 9 4mm Cartridge (4mm)", "DRIVETYPE 12 8mm 16 4 8mm Cartridge (8mm)",
			"DRIVETYPE 13 8mm2 17 18 8mm Cartridge 2 (8mm2)", "DRIVETYPE 18 8mm3 22 28 8mm Cartridge 3 (8mm3)",
			"DRIVETYPE 9 dlt 13 11 DLT Cartridge (dlt)", "DRIVETYPE 11 dlt2 15 16 DLT Cartridge 2 (dlt2)",
			"DRIVETYPE 17 dlt3 21 26 DLT Cartridge 3 (dlt3)", "DRIVETYPE 15 dtf 19 22 DTF Cartridge (dtf)",
			"DRIVETYPE 6 odisk 9 1 Optical Disk (odisk)", "MEDIATYPE 0 default DEFAULT  0 0 DEFAULT",
			"MEDIATYPE 8 qcart QCART    1 0 1/4\" cartridge tape", "MEDIATYPE 6 hcart HCART    8 0 1/2\" cartridge tape",
			"MEDIATYPE 14 hcart2 HCART2   1024 0 1/2\" cartridge tape 2", "MEDIATYPE 24 hcart3 HCART3   65536 0 1/2\" cartridge tape 3",
			"MEDIATYPE 9 4mm 4MM      256 0 4MM cartridge tape", "MEDIATYPE 4 8mm 8MM      4242 0 8MM cartridge tape",
			"MEDIATYPE 18 8mm2 8MM2     8192 0 8MM cartridge tape 2", "MEDIATYPE 28 8mm3 8MM3     262144 0 8MM cartridge tape 3",
			"MEDIATYPE 11 dlt DLT      512 0 DLT cartridge tape", "MEDIATYPE 16 dlt2 DLT2     2048 0 DLT cartridge tape 2",
			"MEDIATYPE 26 dlt3 DLT3     131072 0 DLT cartridge tape 3", "MEDIATYPE 22 dtf DTF      32768 0 DTF cartridge tape",
			"MEDIATYPE 1 odiskwm REWR_OPT 64 0 Optical disk rewritable", "MEDIATYPE 2 odiskwo WORM_OPT 64 0 Optical disk WORM",
			"MEDIATYPE 13 hcart_clean HC_CLN   8 0 1/2\" cleaning tape", "MEDIATYPE 15 hcart2_clean HC2_CLN  1024 0 1/2\" cleaning tape 2",
			"MEDIATYPE 25 hcart3_clean HC3_CLN  65536 0 1/2\" cleaning tape 3", "MEDIATYPE 10 4mm_clean 4MM_CLN  256 0 4MM cleaning tape",
			"MEDIATYPE 5 8mm_clean 8MM_CLN  4242 0 8MM cleaning tape", "MEDIATYPE 19 8mm2_clean 8MM2_CLN 8192 0 8MM cleaning tape 2",
			"MEDIATYPE 29 8mm3_clean 8MM3_CLN 262144 0 8MM cleaning tape 3", "MEDIATYPE 12 dlt_clean DLT_CLN  512 0 DLT cleaning tape",
			"MEDIATYPE 17 dlt2_clean DLT2_CLN 2048 0 DLT cleaning tape 2", "MEDIATYPE 27 dlt3_clean DLT3_CLN 131072 0 DLT cleaning tape 3",
			"MEDIATYPE 23 dtf_clean DTF_CLN  32768 0 DTF cleaning tape",

			"ATTRIBUTE PRODUCT_ID 6", "ATTRIBUTE REMOTE_HOST_SUPPORT y", "ATTRIBUTE LIBRARY_SHARING y", "ATTRIBUTE NDMP y",
			"ATTRIBUTE MAX_ROBOTS_PER_SERVER 128", "ATTRIBUTE MAX_DRIVES_PER_SERVER 128", "ATTRIBUTE MAX_SLOTS_PER_DEVICE 0",
			"ATTRIBUTE DEVICE_QUALIFICATION y", "ATTRIBUTE MULTIHOSTED_DRIVES y" };

} // end HostAttrAgent
