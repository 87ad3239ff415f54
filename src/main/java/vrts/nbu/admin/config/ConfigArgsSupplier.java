package vrts.nbu.admin.config;

import vrts.common.utilities.CollatableString;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Describes one host for the configuration panels. Every CollatableString getter except getStatus
 * returns a shared empty value instead of null, so callers can sort or print without null checks.
 */
public class ConfigArgsSupplier implements LocalizedConstants {
	/**
	 *	This string contains the host name
	 *	@see String
	 *	@see #getHostName
	 */
	private CollatableString hostName;

	/**
	 *	A string containing a description of the host type
	 *	@see String
	 *	@see #getHostType
	 */
	private CollatableString hostType;


	/**
	 *	A string containing the machine architecture.
	 *	@see String
	 *	@see #getMachineType
	 **/
	private CollatableString machineType;

	/**
	 *	A string containing the operating system name
	 *	@see String
	 *	@see #getOS
	 **/
	private CollatableString os;

	/**
	 *	A string containing the NetBackup version on the host
	 *	@see String
	 *	@see #getNBVersion
	 **/
	private CollatableString nbVersion;

	/**
	 *	This field contains the status of the host
	 *	@see String
	 *	@see #getStatus
	 **/
	private CollatableString status;

	/**
	 *	An integer representing the NetBackup release number
	 *	@see int
	 *	@see #getReleaseNumber
	 **/
	private int releaseNumber;

	/**
	 *	 This integer contains the type of connection between
	 *	 server and CM panel. e.g., YET_TO_CONNECT, CONNECTED, CONNECT_FAILED.
	 *	@see int
	 *	@see #getConnectState
	 **/
	private int connectState;

	/**
	 *	This integer contains the status code of
	 *	connection to the server.
	 *	@see int
	 *	@see #getStatusCode
	 **/
	private int statusCode;

	/**
	 *	This string contains OS class type for icon to display
	 *	@see String
	 *	@see #getClassOS
	 *	@see #setClassOS
	 */
	private String classOS;

	/**
	 *	This string contains hardware class for icon to display
	 *	@see String
	 *	@see #getClassHW
	 *	@see #setClassHW
	 **/
	private String classHardware;

	//
	// For constants for this class
	//

	//
	// constants for host type
	//
	/**
	 *	An integer constant representing the master server
	 */
	public static final int MASTER_SERVER = 1;

	/**
	 *	An integer constant representing the media server
	 */
	public static final int MEDIA_SERVER  = 2;

	/**
	 *	An integer constant representing a client
	 */
	public static final int CLIENT 		  = 3;

	//
	// constants for operating system
	//
	/**
	 *	An integer constant representing the Windows machine
	 */
	static final int PC 	=	4 ;

	/**
	 *	An integer constant representing the UNIX machine
	 */
	static final int UNIX 	=	5 ;

	/**
	 *	An integer constant representing the Netware
	 */
	static final int NETWARE =	6 ;

	/**
	 *	An integer constant representing multiple machine types
	 */
	static final int MULTIPLE =	7;

	//
	//  OS and hardware names
	//
	public static final String STR_PC = "Windows";
	public static final String STR_UNIX = "UNIX";
	public static final String STR_NETWARE = "NetWare";

	//
	//  Status values
	//
	public static final String STR_Connected = "Connected";

	//
	//  the following are constants for the type of connection between
	//  the server and CM panel.
	//

	/**
	 *	This interger constant is used to indicate that
	 *	the CM panel is not yet connected to the server
	 */
	public static final int YET_TO_CONNECT 	= 0;

	/**
	 *	This interger constant is used to indicate that
	 *	the CM panel is connected to the server
	 */
	public static final int CONNECTED 		= 1;

	/**
	 *	This interger constant is used to indicate that
	 *	the CM panel has failed to connect to the server
	 */
	public static final int CONNECT_FAILED 	= 2;

	/**
	 * Static, so all instances share it, and each constructor replaces it with a new empty value.
	 * The getters return it in place of any field that is still null.
	 */
	private static CollatableString spaceString;

	public ConfigArgsSupplier(String hName, String classOS, String classHardware)
	{
		hostName = new CollatableString(hName);
		this.classOS = classOS;
		this.classHardware = classHardware;
		spaceString = new CollatableString("");
	}

	public ConfigArgsSupplier(String hName, int relNum, String machineType,
		String os, String nbversion, int state, String classOS, String classHardware)
	{
		hostName = new CollatableString(hName);
		this.machineType = new CollatableString(machineType);
		this.os = new CollatableString(os);
		this.nbVersion = new CollatableString(nbversion);
		this.classOS = classOS;
		this.classHardware = classHardware;

		// A state outside YET_TO_CONNECT..CONNECT_FAILED is dropped, which leaves connectState at
		// its default of 0 (YET_TO_CONNECT).
		if ( state >= YET_TO_CONNECT && state <= CONNECT_FAILED )
			this.connectState = state;

		spaceString = new CollatableString("");
	}
	/**
	 *	Return the host name
	 *	@return the host name
	 *	@see #getHostName
	 */
	public CollatableString getHostName()
	{ return hostName == null? spaceString : hostName; }

	/**
	 *	@return the host type string
	 *	@see #getHostType
	 */
	public CollatableString getHostType()
	{
		// Unlike getStatus, this and the other CollatableString getters never return null.
		return hostType == null? spaceString : hostType;
	}

	/**
	 *	@return the machine type
	 *	@see #getMachineType
	 */
	public CollatableString getMachineType()
	{
		return machineType == null? spaceString : machineType;
	}

	/**
	 *	@return the host operating system
	 *	@see #getOS
	 */
	public CollatableString getOS()
	{
		return os == null? spaceString : os;
	}

	/**
	 *	@return the NB version string
	 *	@see #getNBVersion
	 */
	public CollatableString getNBVersion()
	{
		return nbVersion == null? spaceString : nbVersion;
	}

	/**
	 *	@return the release number
	 *	@see #getReleaseNumber
	 */
	public int getReleaseNumber()
	{ return releaseNumber; }

	/**
	 *	@return the connect state
	 *	@see #getConnectState
	 */
	public int getConnectState()
	{ return connectState; }

	/**
	 *	@return the OS class type
	 *	@see #getClassOS
	 */
	public String getClassOS()
	{
		// Class strings fall back to a plain "" rather than the shared empty CollatableString.
		return (classOS == null) ? "" : classOS;
	}

	/**
	 *	@return the HW class
	 *	@see #getClassHW
	 */
	public String getClassHW()
	{
		return (classHardware == null) ? "" : classHardware;
	}

	/**
	 * Returns null until setStatus has been called.
	 */
	public CollatableString getStatus()
	{ return status; }

	public int getStatusCode()
	{ return statusCode; }

	/**
	 *	Set host name
	 *	@param String value
	 */
	public void setHostName( String value )
	{
		hostName = new CollatableString(value);
	}

	/**
	 *	Set host type
	 *	@param String value
	 */
	public void setHostType( String value )
	{
		hostType = new CollatableString(value);
	}

	/**
	 * Set machine type.
	 * @param String value - STR_PC, STR_UNIX or STR_NETWARE
	 * @see #STR_PC
	 * @see #STR_UNIX
	 * @see #STR_NETWARE
	 *
	 */
	public void setMachineType(String value)
	{
		machineType = new CollatableString(value);
	}

	/**
	 * Set operating system.
	 * @param String value
	 *
	 */
	public void setOS(String value)
	{
		os = new CollatableString(value);
	}

	/**
	 * Set NetBackup version
	 * @param String value
	 */
	public void setNBVersion(String value)
	{
		nbVersion = new CollatableString(value);
	}

	/**
	 *	@param int the release number
	 *	@see #setReleaseNumber
	 */
	public void setReleaseNumber(int value)
	{ this.releaseNumber = value; }

	/**
	 * Set Connect State
	 * @param int value
	 * Allowable values are:
	 * <ul>
	 * <li> YET_TO_CONNECT
	 * <li> CONNECTED
	 * <li> CONNECT_FAILED
	 * </ul>
	 * Other values are ignored.
	 * @see #YET_TO_CONNECT
	 * @see #CONNECTED
	 * @see #CONNECT_FAILED
	 *
	 */
	public void setConnectState(int value)
	{
		// Keeps connectState within 0..2. Any other value leaves the current state unchanged.
		if ( value < YET_TO_CONNECT || value > CONNECT_FAILED )
			return;
		this.connectState = value;
	}

	/**
	*	@param String classOS
	*/
	public void setClassOS(String classOS)
	{
		this.classOS = classOS;
	}

	/**
	*	@param String classHW
	*/
	public void setClassHW(String classHW)
	{
		this.classHardware = classHW;
	}

	public void setStatus(String status)
	{ this.status = new CollatableString(status); }

	public void setStatusCode(int code)
	{ this.statusCode = code; }

	/**
	 *	Given the object is initialized with only the host name, and
	 *	the connect state, and no NetBackup version, then this method
	 * 	will attempt to fill in all the missing information by
	 *	connecting to the host.
	 *	@return boolean : success/fail
	 */
	public boolean fillMissingInfo()
	{
		// are they connected yet?

		if ( connectState == CONNECTED )
			return true;
		// Without a host name there is nothing to query.
		if (hostName == null)
			return false;

		final HostGenderAgent ha =
			new HostGenderAgent( HPD.getUIArgumentSupplier() );
		if ( ha != null )
		{
			ServerPacket pk = ha.getHostGenderInfo(hostName.toString(), true);
			// The reply counts as a failure if the status code is nonzero or if it carries an
			// exception.
			if ( pk.getStatusCode() != 0 || pk.getException() != null ) {
				System.out.println("Problem connecting to server "
					+ hostName);
				System.out.println("Status " + pk.getStatusCode() + ": " +
					pk.getCompressedMessages());
				if ( pk.getException() != null ) pk.getException().printStackTrace();
				// Any failed reply marks the host as CONNECT_FAILED.
				setConnectState(CONNECT_FAILED);
				return false;
			}
			// The first object in the reply is expected to be a HostGenderInfo; the cast throws
			// otherwise.
			HostGenderInfo hgi = ((HostGenderInfo)pk.getObjects()[0]);
			setMachineType(encodeMachineType(hgi));
			setHostType( hgi.getHostTypeString()  );
			setNBVersion( hgi.getReleaseString() );
			setReleaseNumber( hgi.getReleaseNumber() );
			setOS ( hgi.getPlatform() );
			// CONNECTED is set only after every field is filled, so a later call returns early
			// with complete data.
			setConnectState ( CONNECTED );
			// The status text comes from the localized constants, not from STR_Connected.
			setStatus( SS_Connected );
			return true;
		}

		return false;
	}

	public static String encodeMachineType(HostGenderInfo hgi) {
		String mt;
		// NetWare is tested before isWindows, so a platform string containing "NetWare" always
		// maps to STR_NETWARE. Any other non-Windows host maps to STR_UNIX. The match is
		// case-sensitive.
		if (hgi.getPlatform().indexOf("NetWare") >= 0)
			mt = STR_NETWARE;
		else if (hgi.isWindows())
			mt = STR_PC;
		else
			mt = STR_UNIX;
		return(mt);
	}

	/**
	 * @return String representation of this object.
	 *
	 */
	public String toString()
	{
		// Fields are printed raw, so unset ones show as "null". Host type and status are not
		// included.
		return
		("host=" + hostName +
		 " machineType=" + machineType +
		 " OS=" + os +
		 " nbVersion=" + nbVersion +
		 " releaseNum=" + releaseNumber +
		 " connectState=" + connectState +
		 " classOS= " + classOS +
		 " classHardware= " + classHardware
			);
	}

	/**
	 *	@return boolean: true if this object equals the parameter object
	 */
	public boolean equals( Object o )
	{
		if ( o == null || !(o instanceof ConfigArgsSupplier) )
			return false;
		// Equality depends on the host name only. The other object's name is read through
		// getHostName, so an unset name compares as empty.
		return hostName.equals(((ConfigArgsSupplier)o).getHostName());
	}

	/**
	 *	@return hash code based on the host name, consistent with equals
	 */
	public int hashCode()
	{
		return hostName == null ? 0 : hostName.hashCode();
	}

}
