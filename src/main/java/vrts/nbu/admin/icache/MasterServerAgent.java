package vrts.nbu.admin.icache;

import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
*  Agent that handles the gathering of Master Server information and
*  storage units from the SERVER side.  If the data cache contains
*  information, this information will be retrievd from the cache.
*  
*  @see		ICache
*  @see		MasterServerInfo
*/
public final class MasterServerAgent implements LocalizedConstants, FrameworkConstants, AgentIntf
{
	//
	//  Public Data Members
	//

		/**
		*  ID used associated with Master Server data.  The ID is used to
		*  determine what type of data is being required for optimization
		*  purposes.  For example, if data exists in the cache for specified
		*  ID, no need to obtain it again from the server if the refresh
		*  flag is false.
		**/
	public static final int ID = 1;

		/** Host Gender ID ( == 0) */
	public static final int HOST_GENDER = 0;

		/** Globals ID ( == 1) */
	public static final int GLOBALS = HOST_GENDER + 1;

		/** NB Configuration Info ID ( == 2) */
	public static final int NB_CONFIG = GLOBALS + 1;

		/** Storage Unit Types ID ( == 3) */
	public static final int SU_TYPES = NB_CONFIG + 1;

		/** The number of different types of data */
	public static final int NUM_DATA_TYPES = SU_TYPES + 1;

	//
	// Private Class Data Members
	//

		/** Debug level */
	private static final int DEFAULT_DEBUG_LEVEL = 8;
		/** Debug Header */
	private static final String DEBUG_HEADER = "ICACHE.MasterServerAgent-> ";
		/** The instance count */
	private static int instanceCount = 0;

	//
	// Private Data Members
	//

		/** MS data agents */
	private MSDataAgentI[] agents_ = new MSDataAgentI[NUM_DATA_TYPES];

		/** Object that passes a Console argument supplier */
	private UIArgumentSupplier argumentSupplier_;

		/** Device Host agent for Globals info */
	private HostAgent deviceHostAgent_ = null;

	/**
	 * Read by handleException as the preferred error text. It is cleared before each data type is
	 * handled, so no earlier type's message is carried over.
	 */
	private String[] messages_ = null;

		/** Server Name */
	private final String serverName_;

		/** Status code */
	private int statusCode_;
		/** Storage Unit Agent */
	private StorageUnitAgent suAgent_ = null;
		/** Sto. Unit list filter */
	private StorageUnitListFilter suFilter_ = null;

		/** The vector sorter */
	private VectorSorter vectorSorter_ = null;

	//
	//  Protected Constructor
	//

		/**
		*  Creates a new MasterServerAgent object.
		**/
protected MasterServerAgent ( UIArgumentSupplier argumentSupplier )
{
	argumentSupplier_ = argumentSupplier;
	serverName_ = argumentSupplier.getServerName();

	// This static count is used only in the debug line below and is never lowered.
	++instanceCount;

	debugPrint ( "<init>: instance count = " + instanceCount );
}

	//
	// Public Methods
	//

	/**
	*  Computes a Master Server Packet (containing a MasterServerInfo object)
	*  from NetBackup commands that fill all the fields of the new object.
	**/
public ServerPacket getMasterServerInfoPacket ( boolean refresh )
{
	// A null BitSet means every data type is wanted.
	return ( getMasterServerInfoPacket ( refresh, ( BitSet ) null ) );
}

/**
 * toGet is indexed by data type (HOST_GENDER through SU_TYPES). An unset bit leaves that type
 * untouched, but its message slot is still cleared. Errors are reported per type in the message
 * array at the same index, never through the packet's status.
 */
public ServerPacket getMasterServerInfoPacket ( boolean refresh, BitSet toGet )
{
	boolean debug = Debug.doDebug ( DEFAULT_DEBUG_LEVEL );
	StringBuffer ssb;
	String msg;
	MasterServerInfo info = null;
	ServerPacket serverPacket;
	String[] allErrMsgs = null;

	msg = "";
	ssb = new StringBuffer ( msg );

	if ( debug )
	{
		ssb.append("getMasterServerInfoPacket(").append(refresh).append("): ");
	}

	msg = ssb.toString();

		// check for data in the cache
	serverPacket = ICache.getCachedData ( ID, serverName_ );

	// The cached info is reused only when refresh is false. A refresh always starts from an empty
	// MasterServerInfo.
	if ( serverPacket != null && ! refresh )
	{
		if ( debug )
		{
			debugPrint ( msg + "retrieved cached MS info for server " + serverName_ );
		}

		info = ( MasterServerInfo ) serverPacket.getObjects()[ 0 ];
		allErrMsgs = serverPacket.getMessages();
	}

	if ( info == null )
	{
		info = new MasterServerInfo ( serverName_ );
	}

	// There is one message slot per data type, so NUM_DATA_TYPES entries are needed.
	allErrMsgs = allErrMsgs == null ? new String[ NUM_DATA_TYPES ] : allErrMsgs;

	String dataTypeStr;
	Object[] data;

	for ( int i = 0; i < NUM_DATA_TYPES; i++ )
	{
		// statusCode_ is an out value of getServerData. It must be reset here, or a failure of one
		// type would stop setData for the next.
		statusCode_ = 0;
		messages_ = null;
		// This runs before the toGet check, so skipped types also lose any cached message.
		allErrMsgs[ i ] = null;

		try
		{
			if ( toGet != null && ! toGet.get ( i ) )
			{
					// we're not getting this type of data
				continue;
			}

			// Without refresh, only types missing from the info are fetched. Types already set are
			// kept as they are.
			if ( refresh || ( ! isDataSet ( i, info ) ) )
			{
				dataTypeStr = "";

				if ( debug )
				{
					dataTypeStr = getDataTypeString ( i );
					debugPrint ( msg + "getting " + dataTypeStr + " data from server" );
				}

				// On failure, getServerData sets statusCode_ to -1 and writes this type's message
				// itself.
				data = getServerData ( i, refresh, allErrMsgs, debug );

				if ( statusCode_ == 0 )
				{
					setData ( i, info, data );

						// verify the data
					if ( ! isDataSet ( i, info ) )
					{
						// Data that came back empty, such as a null first object, leaves the type
						// unset. It then gets the default message.
						allErrMsgs[ i ] = ERRORMSG_DEFAULT;
					}
				}

				if ( debug )
				{
					debugPrint ( msg + "allErrMsgs[" + dataTypeStr + "] = " + allErrMsgs[ i ] );
				}
			}
		}
		catch ( Exception e )
		{
			// A failure is confined to this type's slot, and the loop goes on with the remaining
			// types.
			handleException ( e, i, allErrMsgs );
		}
	}

	// Status 0 and no exception are always passed here. Callers must check the message slots
	// instead.
	serverPacket = new ServerPacket ( 0,
								 ( Exception ) null,
								 allErrMsgs,
								 new MasterServerInfo[] { info } );

	// The cache entry for this server is replaced on every call, including a refresh.
	ICache.updateCache ( ID, serverName_, serverPacket );

	return ( serverPacket );
}

/**
**	Gets the media server list using this object's own agents.
*/
public ServerPacket getMediaServerList (boolean refresh)
{
	StorageUnitAgent suUnitAgent = getStorageUnitAgent();
	HostAgent hostAgent = getDeviceHostAgent();

	// The agents are created lazily and kept for reuse in later calls.
	return ( getMediaServerList (refresh, suUnitAgent, hostAgent) );
}


/**
**	Gets the media server list using the given agents.
*/
public ServerPacket getMediaServerList (boolean refresh,
											StorageUnitAgent suUnitAgent,
											HostAgent hostAgent)
{
	return ( getMediaServerList (refresh, suUnitAgent, hostAgent, false) );
}


/**
**	Gets the media server list, optionally including the bp.conf entries.
*/
public ServerPacket getMediaServerList (boolean refresh,
											StorageUnitAgent suUnitAgent,
											HostAgent hostAgent,
											boolean getBpConf )
{
	 boolean debug = Debug.doDebug ( DEFAULT_DEBUG_LEVEL );
	// get device host names
	ServerPacket devHostPacket = getDeviceHostnames ( refresh, hostAgent );

	// A failing device host packet is returned as it is, before any other source is queried.
	if ( devHostPacket.getException() != null )
		return ( devHostPacket );

	if ( devHostPacket.getStatusCode() != 0 )
		return ( devHostPacket );


	// On success, getDeviceHostnames has replaced the packet's objects with a host name array.
	String []devHosts = ( String [ ] )devHostPacket.getObjects();
	boolean  gotDevHosts = ( devHosts != null && devHosts.length > 0 );

	if ( debug )
	{
			debugPrint ( "getMediaServerList(): #device hosts = " +
				 ( gotDevHosts ? "" + devHosts.length : "0" ));
			if (gotDevHosts && Debug.doDebug ( 16 ) )
			{
				debugPrint ( "getMediaServerList(): device hosts:" );

				for ( int ii = 0; ii < devHosts.length; ii++ )
									debugPrint ("\t" + devHosts[ ii ]);
			}
	}


	Vector bpConfHosts = null;
	boolean  gotBpConfHosts = false;

	// MEDIA_SERVER entries are read only when asked for. Without them, bpConfHosts stays null and
	// counts as empty.
	if (getBpConf){
		// and bp.conf
		ServerPacket mediaServerPacket = getMediaServerEntries ( refresh );

		if ( mediaServerPacket.getException() != null ||
					mediaServerPacket.getStatusCode() != 0 )
			return ( mediaServerPacket );

		// The getMediaServerEntries result holds the MasterServerInfo as its first object.
		MasterServerInfo msInfo = ( MasterServerInfo )mediaServerPacket.getObjects()[ 0 ];

		// get all of the media server entries from bp.conf
		bpConfHosts = msInfo.getNBConfigurationDataOptionValues
				 ( "MEDIA_SERVER" );

		gotBpConfHosts = bpConfHosts.size() != 0;

		if ( debug )
		{
				debugPrint ( "getMediaServerList(): #bp.conf servers = " +
					 ( gotBpConfHosts ? "" + bpConfHosts.size() : "0" ));
				if (gotBpConfHosts && Debug.doDebug ( 16 ) )
				{
						debugPrint ( "getMediaServerList(): bp.conf servers:" );
						for ( int jj = 0; jj < bpConfHosts.size(); jj++ )
							debugPrint ( "\t" + bpConfHosts.get ( jj ));
				}
		}
	}


	// get media servers from storage units
	ServerPacket stoPacket = getStorageUnitList ( refresh, suUnitAgent );

	if ( stoPacket.getException() != null ||
				stoPacket.getStatusCode() != 0 )
		return ( stoPacket );

	// Null objects are treated as an empty storage unit list.
	StorageUnitInfo stuff [] = ( StorageUnitInfo [] )stoPacket.getObjects();
	if ( stuff == null )
		stuff = new StorageUnitInfo[ 0 ];
	boolean  gotStuff = stuff.length > 0;

	// create the filter
	if ( suFilter_ == null )
		suFilter_ = new StorageUnitListFilter ();

	// The filter is reused across calls, so it must be given the current units every time.
	suFilter_.setStorageUnits( stuff );

	if ( debug )
	{
			debugPrint ( "getMediaServerList(): #storage units = " +
				 ( gotStuff ? "" + stuff.length : "0" ));
			if (gotStuff && Debug.doDebug ( 16 ) )
			{
				debugPrint ( "getMediaServerList(): sto. unit media servers:" );
				for ( int ii = 0; ii < stuff.length; ii++ )
					if (stuff[ ii ] != null)
						debugPrint ("\t" + stuff[ ii ].getMediaServerName());
			}
	}

	// fast path if all are empty
	Vector mediaServers;
	// Only storage units present: the filter's own sorted list is used. Otherwise all sources are
	// merged by combineAndSortHostnames.
	if ( !gotDevHosts && ! gotStuff && !gotBpConfHosts )
	{
		mediaServers = new Vector ( 0 );
	}
	else if (  ! gotDevHosts && !gotBpConfHosts)
	{
		// true ==> sort until list
		mediaServers = suFilter_.getMediaServerList ( true );
	}
	else
	{
		// combine and sort all from 1st 2 lists and sub-sets but not 
		// the all list only if storage unit list failed
		mediaServers = combineAndSortHostnames ( devHosts,
					suFilter_.getMediaServerList ( false ), bpConfHosts );
	}

	// get the new media server list
	String msArray[] = new String[ mediaServers.size()] ;
	// Exception and status are always clear in the result; an empty list is still a success.
	ServerPacket hostNamePacket = new ServerPacket (
							0,
							( Exception ) null,
						 ( String[] ) null,
							( String[] ) mediaServers.toArray(msArray) );

	if ( debug )
	{
			debugPrint ( "getMediaServerList(): packet: " + hostNamePacket );

			if ( Debug.doDebug ( 16 ) )
			{
				Object  objs[];
				// The flag is true when the packet holds no media servers, and then "none" is
				// printed.
				boolean gotObjs =
						(objs = hostNamePacket.getObjects()) == null || objs.length == 0;

				debugPrint( "getMediaServerList(): " + "media servers:" +
									 (gotObjs ? "none" : ""));

				if (!gotObjs)
				{

					for ( int ii = 0; ii < objs.length; ii++ )
							debugPrint ( "\t" + objs [ ii ] );
				}
			}
	}

	return ( hostNamePacket );
}

	/**
	*  Determines if the data stored in the cache (if existant) provides
	*  enough informstion to construct a Master Server Info object without
	*  contacting the server for the information
	**/
public boolean isCached()
{
	// Null means every data type must be present.
	return ( isCached ( ( BitSet ) null ) );
}

public boolean isCached ( BitSet toGet )
{
	boolean debug = Debug.doDebug ( DEFAULT_DEBUG_LEVEL );

	MasterServerInfo info = null;
	ServerPacket serverPacket = null;

		// check for data in the cache
	serverPacket = ICache.getCachedData ( ID, serverName_ );

	if ( serverPacket == null )
	{
		if ( debug )
		{
			debugPrint ( "isCached(): MasterServerInfo is not cached" );
		}
		return ( false );
	}

	if ( debug )
	{
		debugPrint ( "isCached(): retrieved cached MS info" );
	}

	// The cached packet's first object is expected to be the MasterServerInfo.
	info = ( MasterServerInfo ) serverPacket.getObjects()[ 0 ];

	if ( info == null )
	{
		if ( debug )
		{
			debugPrint ( "isCached(): serverPacket.getObjects()[0] is null" );
		}

		return ( false );
	}

	// Types not selected in toGet are ignored. Any missing selected type makes the result false.
	for ( int i = 0; i < NUM_DATA_TYPES; i++ )
	{
		if ( toGet != null && ! toGet.get ( i ) )
		{
			continue;
		}

		if ( ! isDataSet ( i, info ) )
		{
			if ( debug )
			{
				String str = getDataTypeString ( i );
				debugPrint ( "isCached(): " + str + " is not cached" );
			}

			return ( false );
		}
	}

	return ( true );
}



	/**
	*  Reconnects all agents that have been created by this object.
	**/
public synchronized void reconnect()
{
	// Only agents already created are reconnected. The GLOBALS slot never holds an agent.
	for ( int i = 0; i < agents_.length; ++i )
	{
		if ( agents_[ i ] != null )
		{
			agents_[ i ].reconnect();
		}
	}

	if ( deviceHostAgent_ != null )
	{
		deviceHostAgent_.reconnect();
	}

	if ( suAgent_ != null )
	{
		suAgent_.reconnect();
	}
}

	//
	//  Protected Static Methods
	//

	/**
	*  Gets a string for the given data type.
	**/
protected static String getDataTypeString ( int dataType )
{
	// Any value outside the four type IDs returns this marker.
	String str = "!!UNKNOWN!!";

	switch ( dataType )
	{
		case HOST_GENDER:
			str = "HOST_GENDER";
			break;

		case NB_CONFIG:
			str = "NB_CONFIG";
			break;

		case GLOBALS:
			str = "GLOBALS";
			break;

		case SU_TYPES:
			str = "SU_TYPES";
			break;

		default:
			break;
	}

	return ( str );
}

	//
	// Private Methods
	//

	/**
	**  Creates a Vector of sorted hostnames by combining all the given
	**  lists
	*/
private Vector combineAndSortHostnames ( String[] deviceHostnames,
			Vector mediaServers, Vector bpConfEntries )
{
	if ( vectorSorter_ == null )
		vectorSorter_ = new VectorSorter();

	// Each source may be null and is then counted as zero.
	int msSize = ( mediaServers == null ? 0 : mediaServers.size() );
	int dhSize = ( deviceHostnames == null ? 0 : deviceHostnames.length );
	int bpcSize = ( bpConfEntries == null ? 0 : bpConfEntries.size() );

	// The capacity is the sum of all three lists, for example 2 + 3 + 1 = 6 before blanks are
	// dropped.
	Vector sortedHostnames = new Vector ( dhSize + msSize + bpcSize );

	String aHost;
	 // device hosts
	if ( deviceHostnames != null )
	{
		for (int ii = 0; ii < deviceHostnames.length; ii++)
		{
			// Blank host names are skipped in all three sources.
			if ( !Util.isBlank ( aHost = deviceHostnames[ ii ] ))
			{
				VectorSorter.addSortedElement ( sortedHostnames, aHost, true, false );
			}
		}
	}

	 // storage unit media servers
	if ( mediaServers != null )
	{
		Enumeration en = mediaServers.elements();
		while ( en.hasMoreElements() )
		{
			if ( !Util.isBlank ( aHost = ( String )en.nextElement() ))
			{
				VectorSorter.addSortedElement ( sortedHostnames, aHost, true, false );
			}
		}
	}

	// bp.conf
	if ( bpConfEntries != null )
	{
		Enumeration en = bpConfEntries.elements();
		while ( en.hasMoreElements() )
		{
			if ( !Util.isBlank ( aHost = ( String )en.nextElement() ))
			{
				VectorSorter.addSortedElement ( sortedHostnames, aHost, true, false );
			}
		}
	}


	if ( Debug.doDebug ( 16 ) )
	{
		debugPrint ( "combineAndSortHostnames(): #sorted hostnames = " + sortedHostnames.size() );

		if ( sortedHostnames.size() > 0 )
		{
			debugPrint ( "combineAndSortHostnames(): sorted hostnames:" );

			Enumeration en = sortedHostnames.elements();
			while ( en.hasMoreElements() )
			{
				debugPrint ( "\t" + en.nextElement() );
			}
		}
	}

	return ( sortedHostnames );
}


	/**
	*  Debug print with this message's header
	**/
private void debugPrint ( String msg )
{
	Debug.println ( DEFAULT_DEBUG_LEVEL, DEBUG_HEADER + msg, true );
}

	/**
	*  Debug print with this message's header
	**/
private void debugPrint ( int lvl, String msg )
{
	Debug.println ( lvl, DEBUG_HEADER + msg, true );
}

	/**
	*  Prints an error message with this class's header
	**/
private void errorPrint ( String msg )
{
	debugPrint ( -1, msg );
}

	/**
	*  Gets the Host agent
	**/
private HostAgent getDeviceHostAgent()
{
	if ( deviceHostAgent_ == null )
	{
			deviceHostAgent_ = new HostAgent ( argumentSupplier_ );
	}

	return ( deviceHostAgent_ );
}

	/**
	*  Gets an array of device host names from the Globals info of the master server.
	**/
private ServerPacket getDeviceHostnames (  boolean refresh, HostAgent deviceHostAgent )
{
	ServerPacket hostPacket = null;

	// A null agent falls back to this object's own lazily created one.
	if ( deviceHostAgent == null )
	{
			deviceHostAgent = getDeviceHostAgent();
	}

	hostPacket = deviceHostAgent.getGlobalInfo ( refresh );

	// A packet carrying an exception is returned unchanged.
	if ( hostPacket.getException() == null )
	{
		if ( hostPacket.getStatusCode() != 0 )
		{
			// A non-zero status becomes status -1 with the localized MM message as the only
			// message.
			String msg = hostPacket.getLocalizedMMErrorMessage();

			hostPacket = new ServerPacket (
			 -1,
			 ( Exception ) null,
			 new String[] { msg },
			 ( String[] ) null );
		}
		else  // status code was 0
		{
			Object objs[] = hostPacket.getObjects();

			// Here the result becomes a failing packet with the default message.
			if ( objs == null || objs.length == 0 || objs[ 0 ] == null )
			{
				errorPrint ( "getDeviceHostnames()" +
							": ERROR -- getObjects() is invalid: " + objs );
				hostPacket = new ServerPacket (
				 -1,
				 ( Exception ) null,
				 new String[] { ERRORMSG_DEFAULT },
				 ( String[] ) null );
			}
			else
			{
				GlobalInfo globals = ( GlobalInfo )objs[ 0 ];
				// Callers get the host names themselves as the packet's objects.
				hostPacket = new ServerPacket ( 0,
							 ( Exception ) null,
							 ( String[] ) null,
							globals.getHostnames() );
			}
		}
	}

	if ( Debug.doDebug ( DEFAULT_DEBUG_LEVEL ) )
	{
		debugPrint ( "getDeviceHostnames(): packet: " + hostPacket );
	}

	return ( hostPacket );
}

/**
**	get media server network entries
*/
private ServerPacket getMediaServerEntries (  boolean refresh  )
{
	boolean debug = Debug.doDebug ( DEFAULT_DEBUG_LEVEL );

	// Only NB_CONFIG is fetched. Other types keep whatever is cached.
	BitSet toGet = new BitSet ( NUM_DATA_TYPES );
	toGet.set ( NB_CONFIG );

	ServerPacket masterServerPacket = getMasterServerInfoPacket ( refresh, toGet );

	if ( debug )
	{
		debugPrint ( "getMediaServerEntries(): packet: " + masterServerPacket );
	}

	if ( masterServerPacket.getException() != null ||
				masterServerPacket.getStatusCode() != 0 )
		return ( masterServerPacket );

	// Failures arrive in the NB_CONFIG message slot, not in the status.
	String serverMsg = masterServerPacket.getMessages()[ NB_CONFIG ];

	if ( !Util.isBlank ( serverMsg ) )
	{
		// A per-type failure is turned into status -1 so callers can test the status code.
		return ( new ServerPacket ( -1, ( Exception ) null, new String[]{ serverMsg }, ( Object[] ) null ) );
	}

	return ( masterServerPacket );
}


	/**
	*  Gets the Storage Unit agent
	**/
private StorageUnitAgent getStorageUnitAgent()
{
	if ( suAgent_ == null )
	{
		suAgent_ = new StorageUnitAgent ( argumentSupplier_ );
	}

	return ( suAgent_ );
}

	/**
	*  Gets a ServerPacket with an unsorted array of Storage Unit Info
	*  objects for the media servers that are listed by the storage
	*  units.
	**/
private ServerPacket getStorageUnitList (  boolean refresh,
			StorageUnitAgent suUnitAgent )
{
	ServerPacket packet = null;

	if ( suUnitAgent == null )
	{
		suUnitAgent = getStorageUnitAgent();
	}
	packet = suUnitAgent.getStorageUnitList ( refresh );

	if ( packet.getException() == null )
	{
		// A non-zero status becomes -1 with the localized NBU message. A packet carrying an
		// exception passes through unchanged.
		if ( packet.getStatusCode() != 0 )
		{
			String msg = packet.getLocalizedNBUErrorMessage();

			packet = new ServerPacket (
			 -1,
			 ( Exception ) null,
			 new String[] { msg },
			 ( StorageUnitInfo[] ) null );
		}
	}

	if ( Debug.doDebug ( DEFAULT_DEBUG_LEVEL ) )
	{
		debugPrint ( "getStorageUnitList(): packet: " + packet );
	}

	return ( packet );
}

	/**
	*  Fills the allErrMsgs array with the message associated with the
	*  given exception.
	**/
private void handleException ( Exception e, int dataType, String[] allErrMsgs )
{
	String msg = "";

	e.printStackTrace ( Debug.out );

	// messages_ text is preferred. The exception's message is used only when messages_ is blank.
	if ( messages_ != null && messages_.length > 0 )
	{
		msg = Util.nullToEmptyString ( messages_[ 0 ] );
	}

	if ( Util.isBlank ( msg ) )
	{
		msg = e.getMessage();
	}

	allErrMsgs[ dataType ] = msg;
}

	/**
	*  Determines if the given type of data has been set in the given
	*  MasterServerInfo object.
	**/
private boolean isDataSet ( int dataType, MasterServerInfo info )
{
	// Storage unit types have their own flag instead of a stored object.
	if ( dataType == SU_TYPES )
	{
		return ( info.isSUTypeDataSet() );
	}

	Object witness = null;

	switch ( dataType )
	{
		case HOST_GENDER:
			witness = info.getHostGenderInfo();
			break;

		case NB_CONFIG:
			NBConfigurationAgent nbAgent =
						 ( NBConfigurationAgent ) getAgent ( NB_CONFIG );

			// Data already present still counts as unset unless the configuration agent reports it
			// cached. The agent is created here if needed.
			if( nbAgent.isCached() )
			{
				witness = info.getNBConfigurationData();
			}

			break;

		case GLOBALS:
			witness = info.getGlobalAttributes();
			break;

		// Callers pass only the four type IDs. Anything else is a programming error.
		default:
			throw new IllegalArgumentException ( "invalid id: " + dataType );
			// never return; it's a fatal programming error.
	}

	boolean isSet = ( witness != null );

	if ( Debug.doDebug ( DEFAULT_DEBUG_LEVEL ) )
	{
		String typeStr = getDataTypeString ( dataType );
		String msg = "isDataSet(): data type = " + typeStr +
							", set = " + isSet;
		debugPrint ( msg );
	}

	return ( isSet );
}

	/**
	*  Gets the agent for the given data type, creating it if needed.
	**/
private synchronized MSDataAgentI getAgent ( int dataType )
{
	// Each agent is created once and kept for later calls and reconnects.
	if ( agents_[ dataType ] != null )
	{
		return ( agents_[ dataType ] );
	}

	// GLOBALS has no case here and would throw. getServerData handles it before reaching this
	// method.
	switch ( dataType )
	{
		case SU_TYPES:
			agents_[ dataType ] = new StorageUnitTypeAgent ( argumentSupplier_ );
			break;

		case HOST_GENDER:
			agents_[ dataType ] = new HostGenderAgent ( argumentSupplier_ );
			break;

		case NB_CONFIG:
			NBConfigurationAgent agent = new NBConfigurationAgent ( argumentSupplier_ );
			agents_[ dataType ] = agent;
			break;

		default:
			throw new IllegalArgumentException ( "invalid id: " + dataType );
	}

	return ( agents_[ dataType ] );
}

	/**
	*  Gets the data object of the given type from the objects array.
	**/
private Object getDataObject ( Object[] objects )
{
	Object obj = null;

	// Null or empty input yields null, which leaves the type unset.
	if ( objects != null && objects.length != 0 )
	{
		obj = objects[ 0 ];
	}

	return ( obj );
}

	/**
	*  Gets the data of the passed data type from the server.  This
	*  method retrieves the data directly without storing it into a
	*  MasterServerInfo object.
	**/
private Object[] getServerData ( int dataType, boolean refresh,
															 String[] allErrMsgs, boolean debug )
{
	String dataTypeStr = getDataTypeString ( dataType );

	if ( debug )
	{
		debugPrint ( "getServerData(): data type = " + dataTypeStr +
								 ", refresh = " + refresh );
	}

	ServerPacket serverPacket = null;
	Object[] objs = null;

	// This branch must run before getAgent, because getAgent rejects GLOBALS.
	if ( dataType == GLOBALS )
	{
		ServerPortal sp = PortalControl.getServerPortal ( argumentSupplier_ );
		GlobalAttrPortal gap = sp.getGlobalAttrPortal();

		try
		{
			GlobalAttrInfo globals = gap.getGlobalAttributes ( serverName_ );
			objs = new Object[] { globals };
		}
		catch ( PortalException e )
		{
			// A portal failure is recorded the same way as an agent failure: status -1 plus this
			// type's message.
			statusCode_ = -1;
			allErrMsgs[ dataType ] = e.getMessage();
			objs = null;
		}

		return ( objs );
	}

	MSDataAgentI agent = getAgent ( dataType );
	serverPacket = agent.getMSDataObjects ( refresh );

	if ( debug )
	{
		debugPrint ( "getServerData(" + dataTypeStr + "): packet: " + serverPacket );
	}

	// Objects are taken only from a clean packet. Otherwise null is returned with status -1.
	if ( ( serverPacket.getException() != null )
			|| ( serverPacket.getStatusCode() != 0 ) )
	{
		statusCode_ = -1;
		allErrMsgs[ dataType ] = serverPacket.getLocalizedNBUErrorMessage();
	}
	else
	{
		objs = serverPacket.getObjects();
	}

	return ( objs );
}

	/**
	*  Sets the data of the given type into the given MasterServerInfo
	*  object.
	**/
private void setData ( int dataType, MasterServerInfo info, Object[] data )
{
	// Storage unit types are stored as the whole array. The other types use only the first object.
	if ( dataType == SU_TYPES )
	{
		StorageUnitType[] types = ( StorageUnitType[] ) data;
		info.setValidSUTypes ( types );
		return;
	}

	Object dataObject = getDataObject ( data );

	switch ( dataType )
	{
		case HOST_GENDER:
			info.setHostGenderInfo ( ( HostGenderInfo ) dataObject );
			break;

		case NB_CONFIG:
			info.setNBConfigurationData ( ( NBConfigurationInfo ) dataObject );
			break;

		case GLOBALS:
			info.setGlobalAttributes ( ( GlobalAttrInfo ) dataObject );
			break;

		default:
			throw new IllegalArgumentException ( "invalid id: " + dataType );
	}
}

}
