package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.HostType;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;

/**
 * The HostAttrPortal object stores/caches external information.
 *
 */
public final class HostAttrPortal extends Portal implements VMConstants {

	/**
	 * Local Agent that can communicate with the server.
	 */
	private HostAttrAgent hostAttrAgent_;

	/**
	 * Cache of HostAttrInfo objects, one per host.
	 */
	private Vector hostVector_;

	/**
	 * Construct a HostAttrPortal.
	 *
	 * @param argSupplier A UIArgumentSupplier with implementation specific
	 *            values.
	 */
	public HostAttrPortal(UIArgumentSupplier argSupplier) {
		super(argSupplier);
		hostAttrAgent_ = null;
		hostVector_ = new Vector();
		// The agent is created after hostVector_ and receives this portal as the target of its
		// data.
		createAgent();
		debugHeader_ = "ICACHE.HostAttrPortal-> ";
	}

	/**
	 * Creates the agent if it does not exist yet.
	 */
	private synchronized void createAgent() {
		// Creates the agent only once, however often this is called.
		if (hostAttrAgent_ == null) {
			hostAttrAgent_ = new HostAttrAgent(argumentSupplier_, this);
		}
	}

	/**
	 * Does nothing; the cache is kept.
	 */
	protected synchronized void resetPortal() {

	}

	/**
	 * Obtain valid MediaType(s) available on the external machine.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return Array of valid MediaType objects.
	 * @exception throws a PortalException if operation does not succeed.
	 */
	public MediaType[] getValidMediaTypes(String hostname) throws PortalException {
		return getValidMediaTypes(hostname, true);
	}

	/**
	 * Obtain valid MediaType(s) available on the external machine.
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param includeAll 'true' means we return all mediatypes.
	 *
	 * @return Array of valid MediaType objects.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public MediaType[] getValidMediaTypes(String hostname, boolean includeAll) throws PortalException {
		// The first call for a host runs the -extall request. Later calls reuse the cached
		// ExternalInfo until the portal is discarded.
		return getExternalInfo(hostname).getValidMediaTypes(includeAll);
	}

	/**
	 * Get a MediaType object associated with an identifier or displayname from
	 * the cache.
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param identifier MediaType identifier name OR DisplayName.
	 *
	 * @return MediaType object if found; null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized MediaType getMediaType(String hostname, String identifier) throws PortalException {
		MediaType[] mediaTypes = getValidMediaTypes(hostname);
		// A null identifier becomes an empty string and surrounding blanks are ignored. The robot
		// and drive lookups compare the identifier exactly as given.
		identifier = Util.nullToEmptyString(identifier).trim();
		for (int ii = 0; ii < mediaTypes.length; ii++) {
			// Null entries are skipped.
			if (mediaTypes[ii] != null) {
				// Matches either the identifier or the display name, and the first match in array
				// order wins.
				if (mediaTypes[ii].getIdentifier().equals(identifier)
						|| mediaTypes[ii].getDisplayName().equals(identifier)) {
					// Callers get a clone, not the cached element.
					return (MediaType) mediaTypes[ii].clone();
				}
			}
		}
		return null;
	}

	/**
	 * Get a MediaType object associated with an ordinal from the cache.
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param ordinal Ordinal associated with the MediaType.
	 *
	 * @return MediaType object if found; null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized MediaType getMediaType(String hostname, int ordinal) throws PortalException {
		MediaType[] mediaTypes = getValidMediaTypes(hostname);
		for (int ii = 0; ii < mediaTypes.length; ii++) {
			// Returns the first entry with this ordinal, or null if none has it.
			if (mediaTypes[ii].getOrdinal() == ordinal) {
				return (MediaType) mediaTypes[ii].clone();
			}
		}
		return null;
	}

	/**
	 * get all valid robots known to this host.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return Array of RobotType object.
	 *
	 * @exception PortalException thrown if operation does not succeed.
	 */
	public RobotType[] getValidRobotTypes(String hostname) throws PortalException {
		// Passes false, so the non-robotic entry is not asked to be placed last.
		return getValidRobotTypes(hostname, false);
	}

	/**
	 * get all valid robots known to this host.
	 *
	 * @param hostname Name of the host that is used to obtain data about.
	 * @param nonRobotLast Place Non-Robotic object last in the array.
	 *
	 * @return Array of RobotType object.
	 *
	 * @exception PortalException thrown if communication errors exist.
	 */
	public RobotType[] getValidRobotTypes(String hostname, boolean nonRobotLast) throws PortalException {
		return getExternalInfo(hostname).getValidRobotTypes(nonRobotLast);
	}

	/**
	 * get a RobotType object from the cache which is associated with the robot
	 * type or displayname specified .
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param identifier Robot Identifier that is to be found.
	 *
	 * @return RobotType object if found; return null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized RobotType getRobotType(String hostname, String identifier) throws PortalException {
		RobotType[] robotTypes = getValidRobotTypes(hostname);
		int numRoboTypes = robotTypes.length;
		for (int ii = 0; ii < numRoboTypes; ii++) {
			if (robotTypes[ii].getIdentifier().equals(identifier)
					|| robotTypes[ii].getDisplayName().equals(identifier)) {
				return (RobotType) robotTypes[ii].clone();
			}
		}
		return null;
	}

	/**
	 * get a RobotType object from the cache which is associated with the RBS
	 * ordinal specified.
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param ordinal ordinal to find the RobotType which references.
	 *
	 * @return RobotType which has specified ordinal; return null if not found.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized RobotType getRobotType(String hostname, int ordinal) throws PortalException {
		RobotType[] robotTypes = getValidRobotTypes(hostname);
		int numRoboTypes = robotTypes.length;
		for (int ii = 0; ii < numRoboTypes; ii++) {
			if (robotTypes[ii].getOrdinal() == ordinal) {
				return (RobotType) robotTypes[ii].clone();
			}
		}
		return null;
	}

	/**
	 *
	 * Obtain non robotic info for the specified host.
	 *
	 * @param hostname - Hostname to obatain non-robotic data about.
	 *
	 * @return RobotType object that references no robot.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized RobotType getNonRoboticType(String hostname) throws PortalException {
		RobotType[] robotTypes = getValidRobotTypes(hostname);
		int numRoboTypes = robotTypes.length;

		for (int j = 0; j < numRoboTypes; j++) {
			// Ordinal 0 marks the non-robotic entry.
			if (robotTypes[j].getOrdinal() == 0)
				return (RobotType) robotTypes[j].clone();
		}

		return null;
	}

	/**
	 * get all valid robots known to this host.
	 *
	 * If no information is available -or- the host is unavailable, then a
	 * fail-safe set of robotic information will be provided. This information
	 * may not include all that is needed for correctly operation.
	 *
	 * @param preferred Hostname to obtain data about.
	 * @param failSafe Failsafe to find default media from if no information is
	 *            available on the preferred machine.
	 *
	 * @return Array of RobotType object.
	 *
	 * @exception PortalException thrown if operation does not succeed.
	 */
	public synchronized RobotType[] getFailSafeRobotTypes(String preferred, String failSafe) throws PortalException {
		// Tries the preferred host, then the failSafe host, then the hard-coded defaults. A null
		// result or a PortalException moves on to the next source.
		RobotType[] robotTypes = null;

		try {
			// Failures are not cached, so a host that failed is queried again on every call.
			robotTypes = getValidRobotTypes(preferred);
			if (robotTypes != null) {
				return robotTypes;
			}
		} catch (PortalException e) {
			// Only PortalException is caught. A blank hostname throws IllegalArgumentException
			// from getHostAttrInfo, which skips the fallback and reaches the caller.
			debugPrint("Could not get robot types from " + preferred + " - " + e.getMessage());
		}

		try {
			robotTypes = getValidRobotTypes(failSafe);
			if (robotTypes != null) {
				return robotTypes;
			}
		} catch (PortalException e) {
			debugPrint("Could not get robot types from " + failSafe + " - " + e.getMessage());
		}

		debugPrint("Returning failsafe default robot info.");
		// Reached only when neither host produced robot types.
		return RobotType.getFailSafeDefaultInfo();
	}

	/**
	 * get a RobotType object from the cache which is associated with the robot
	 * type or displayname specified .
	 *
	 * @param preferred Hostname to obtain data about.
	 * @param failSafe Failsafe hostname to find default media from if no
	 *            information is available on the preferred machine.
	 * @param identifier Robot Identifier that is to be found.
	 *
	 * @return RobotType object if found; return null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized RobotType getRobotType(String preferred, String failSafe, String identifier)
			throws PortalException {
		// Uses the fallback list, so the lookup can still succeed when the preferred host is
		// unreachable.
		RobotType[] robotTypes = getFailSafeRobotTypes(preferred, failSafe);
		int numRoboTypes = robotTypes.length;
		for (int ii = 0; ii < numRoboTypes; ii++) {
			if (robotTypes[ii].getIdentifier().equals(identifier)
					|| robotTypes[ii].getDisplayName().equals(identifier)) {
				return (RobotType) robotTypes[ii].clone();
			}
		}
		debugPrint(
				"getRobotType(" + preferred + "," + failSafe + "," + identifier + "): ERROR - invalid identifier: "
						+ identifier);
		return null;
	}

	/**
	 * Obtain a list of default drive keywords and information.
	 *
	 * If no information is available -or- the host is unavailable, then a
	 * fail-safe set of drive information will be provided. This information may
	 * not be details that is needed for correctly operation.
	 *
	 * @param preferred Hostname to find default media from.
	 * @param failSafe Hostname to find default media from if no information is
	 *            available on the preferred hostname.
	 *
	 */
	public synchronized DriveType[] getFailSafeDriveTypes(String preferred, String failSafe) throws PortalException {
		DriveType[] driveTypes = null;

		// Try the preferred host first, then the failsafe host.
		try {
			// A blank preferred name throws IllegalArgumentException here, which is not caught
			// below.
			driveTypes = getValidDriveTypes(preferred);
			if (driveTypes != null) {
				return driveTypes;
			}
		} catch (PortalException e) {
			debugPrint("Could not get drive types from " + preferred + " - " + e.getMessage());
		}

		try {
			driveTypes = getValidDriveTypes(failSafe);
			if (driveTypes != null) {
				return driveTypes;
			}
		} catch (PortalException e) {
			debugPrint("Could not get drive types from " + failSafe + " - " + e.getMessage());
		}

		// Neither host answered; fall back to hard-coded information.
		debugPrint("Returning failsafe default drive info.");
		return DriveType.getFailSafeDefaultInfo();
	} // getFailSafeDriveTypes()

	/**
	 * get a DriveType object from the cache which is associated with the Drive
	 * type or displayname specified .
	 *
	 * @param hostname Hostname to obtain data about.
	 * @param identifier DriveType identifier that is to be found.
	 *
	 * @return DriveType object if found; return null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized DriveType getDriveType(String hostname, String identifier) throws PortalException {
		DriveType[] driveTypes = getValidDriveTypes(hostname);
		int numDriveTypes = driveTypes.length;
		for (int ii = 0; ii < numDriveTypes; ii++) {
			if (driveTypes[ii].getIdentifier().equals(identifier)
					|| driveTypes[ii].getDisplayName().equals(identifier)) {
				return (DriveType) driveTypes[ii].clone();
			}
		}
		return null;
	} // getDriveType()

	/**
	 * get array of available drive types.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return Array of DriveType objects.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public DriveType[] getValidDriveTypes(String hostname) throws PortalException {
		// Drive types come from the same cached -extall data as robot and media types.
		return getExternalInfo(hostname).getValidDriveTypes();
	}

	/**
	 * get a DriveType object from the cache designated by a specific ordinal.
	 *
	 * If no information is available -or- the host is unavailable, then a
	 * fail-safe set of drive information will be provided.
	 *
	 * @param preferred host that is primarily used to access data
	 * @param failSafe if a failure occurs accessing the preferred machine, then
	 *            try to return this failsafe machine
	 * @param ordinal ordinal associated with the requested DriveType
	 *
	 */
	public synchronized DriveType getDriveType(String preferred, String failSafe, int ordinal) throws PortalException {
		// Get drive keywords for the host.
		DriveType[] driveTypes = getFailSafeDriveTypes(preferred, failSafe);

		// Search for the driveType ordinal that the user requested.
		int numDriveTypes = driveTypes.length;
		// Returns the first entry with this ordinal. If none matches, the failure is logged and
		// null is returned.
		for (int ii = 0; ii < numDriveTypes; ii++) {
			if (driveTypes[ii].getOrdinal() == ordinal) {
				return (DriveType) driveTypes[ii].clone();
			}
		}

		debugPrint(
				"getDriveType(" + preferred + "," + failSafe + "," + ordinal + "): ERROR - invalid ordinal: "
						+ ordinal);
		return null;
	} // getDriveType()

	/**
	 * Master Server class support.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return the isBS attribute of the external machine
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public boolean isBS(String hostname) throws PortalException {
		// These flags come from the cached -extall data, so whichever is called first fetches the
		// whole ExternalInfo.
		return getExternalAttributes(hostname).isBS;
	}

	/**
	 * Master Server class support.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return the isDC attribute of the external machine
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public boolean isDC(String hostname) throws PortalException {
		return getExternalAttributes(hostname).isDC;
	}

	/**
	 * Check to see if host has drive sharing the license.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return true if the external machine is assigned drive sharing privilege
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public boolean hasDriveSharingLicense(String hostname) throws PortalException {
		return getExternalAttributes(hostname).allowMHDrives;
	}

	/**
	 * Check to see if host has Remote Agent/NDMP license
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return true if host has Remote Agent/NDMP license
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public boolean hasNDMPLicense(String hostname) throws PortalException {
		return getExternalAttributes(hostname).allowNDMP;
	}

	/**
	 * Check to see if host has Device Qualification Utility license.
	 */
	public boolean hasDeviceQualLicense(String hostname) throws PortalException {
		return getExternalAttributes(hostname).allowDeviceQual;
	}

	/**
	 * Get the Master Server Attributes for the external application.
	 *
	 * @param hostname Hostname to obtain data about.
	 *
	 * @return ExternalAttributes of the host.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public ExternalAttributes getExternalAttributes(String hostname) throws PortalException {
		return getExternalInfo(hostname).getExternalAttributes();
	}

	/**
	 * Gets the Release Number associated with a host, as reported by
	 * vmoprcmd.
	 */
	public int getReleaseNumber(String hostname) throws PortalException {
		// The host type comes from a separate -hostinfo request and is cached apart from
		// ExternalInfo, so failing one request does not affect the other.
		return getHostType(hostname).getReleaseNumber();
	}

	/**
	 * Get the host's Host Type as Integer.
	 */
	public Integer getHostTypeInteger(String hostname) throws PortalException {
		return getHostType(hostname).getHostTypeInteger();
	}

	/**
	 * Get the host's Host Type as String. This String can be displayed in the
	 * GUI
	 *
	 * @return host type as String
	 */
	public String getHostTypeString(String hostname) throws PortalException {
		return getHostType(hostname).getHostTypeString();
	}

	/**
	 * get array of available density types.
	 *
	 * @param hostname The hostname used for obtaining this information.
	 *
	 * @return Array of DensityType objects.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public DensityType[] getValidDensityTypes(String hostname) throws PortalException {
		return getExternalInfo(hostname).getValidDensityTypes();
	}

	/**
	 * get a DensityType object from the cache using its ordinal.
	 *
	 * @param hostname The hostname used for obtaining this information.
	 * @param ordinal ordinal of the DensityType that is located.
	 *
	 * @return DensityType object if found; return null otherwise.
	 * @exception throws a PortalException if proper data cannot be retreived.
	 */
	public synchronized DensityType getDensityType(String hostname, int ordinal) throws PortalException {
		DensityType[] densityTypes = getValidDensityTypes(hostname);
		for (int ii = 0; ii < densityTypes.length; ii++) {
			if (densityTypes[ii].getOrdinal() == ordinal) {
				return (DensityType) densityTypes[ii].clone();
			}
		}
		return null;
	}

	/**
	 * Gets the HostAttrInfo for a given host. A new Info is created and cached
	 * if none exists yet for the hostname.
	 */
	private synchronized HostAttrInfo getHostAttrInfo(String hostname) {
		// A linear scan over every cached host, one entry per host.
		int siz = hostVector_.size();
		HostAttrInfo hostInfo;

		// An unchecked exception, so callers that catch only PortalException do not catch it.
		if (Util.isBlank(hostname)) {
			throw new IllegalArgumentException("Hostname is blank or null");
		}

		// Assume interconnects are small, thus the drop in performance
		// of a non consistent hash will be negligble.
		for (int ii = 0; ii < siz; ii++) {
			hostInfo = (HostAttrInfo) hostVector_.get(ii);
			// Names that isSameHost treats as one host share a single entry, so their data is
			// fetched once.
			if (HostnameValidator.isSameHost(hostname, hostInfo.getHostname())) {
				return hostInfo;
			}
		}
		// The new entry holds no data yet. Entries are never removed, because resetPortal keeps
		// the cache.
		hostInfo = new HostAttrInfo(hostname);
		hostVector_.add(hostInfo);

		return hostInfo;
	}

	/**
	 *
	 * @param hostname the host having caller's requested ExternalInfo
	 * @return the ExternalInfo associated with the specified host
	 */
	private synchronized ExternalInfo getExternalInfo(String hostname) throws PortalException {
		// The portal lock is held while the server request runs, so every other synchronized
		// portal call waits for it.
		HostAttrInfo info = getHostAttrInfo(hostname);
		ExternalInfo externalInfo = info.getExternalInfo();

		// Do we have a cache to pull data from ?
		if (externalInfo == null) {
			ServerPacket serverPacket = hostAttrAgent_.getExternalInfo(hostname);
			// The agent returns null only for a blank hostname, which getHostAttrInfo has already
			// rejected, so the packet is not null here. On failure nothing is cached, and the next
			// call retries.
			if (serverPacket.getStatusCode() != 0) {
				throw new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
			}

			// Process the data received.
			externalInfo = (ExternalInfo) serverPacket.getObjects()[0];
			info.setExternalInfo(externalInfo);
		}

		return externalInfo;
	} // getExternalInfo()

	/**
	 * Gets the host's HostTypeInformation
	 *
	 * @return HostType object for the host
	 */
	private synchronized HostType getHostType(String hostname) throws PortalException {
		HostAttrInfo info = getHostAttrInfo(hostname);
		HostType hostType = info.getHostType();

		// Do we have a cache to pull data from ?
		if (hostType == null) {
			// Same flow as getExternalInfo, with the same locking and retry-after-failure
			// behaviour.
			ServerPacket serverPacket = hostAttrAgent_.getHostType(hostname);
			if (serverPacket.getStatusCode() != 0) {
				debugPrint("HostAttrPortal - could not retrieve HostType for " + hostname);
				throw new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
			}

			// A zero status means the agent placed the parsed HostType at index 0.
			hostType = (HostType) serverPacket.getObjects()[0];
			info.setHostType(hostType);
		}

		return hostType;
	} // getHostType()

}
