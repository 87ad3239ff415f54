package vrts.nbu.admin.icache;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
  *	StorageUnitTypeAgent is an agent responsible for returning information 
  * about storage unit types whenever clients need that information.
  *
  *	@see vrts.nbu.admin.icache.StorageUnitType
  */
public final class StorageUnitTypeAgent implements MSDataAgentI
{
	/*----------------------------------------------------------------------*
	 * fields
	 *----------------------------------------------------------------------*/

    /**
      * Numerical ID for this type, used as the cache key.
      */
    public static final int ID = 9;

    /**
      * Debug header string.
      */
	private static final String DEBUG_HEADER = "ICACHE.StorageUnitTypeAgent-> ";

	/**
	  * The argument supplier for this class 
	  */
	private UIArgumentSupplier argumentSupplier_ = null;

	/**
	  * The exception 
	  */
	private Exception exception_ = null;

	/**
	  * The global attr portal object.
	  */
    private GlobalAttrPortal globalAttrPortal_ = null;

	/**
	  * The messages
	  */
	private String[] messages_ = null;

	/**
	  * The server name, cached locally from the argument supplier.
	  */
	private final String serverName_;

	/**
	  * The status code. 
	  */
	private int statusCode_ = 0;

	/*----------------------------------------------------------------------*
	 * Constructors
	 *----------------------------------------------------------------------*/

	protected StorageUnitTypeAgent(UIArgumentSupplier argumentSupplier)
    {
        // argumentSupplier must not be null. The server name is read once here and keys the cache
        // for the agent's lifetime.
        this.argumentSupplier_ = argumentSupplier;
        this.serverName_ = argumentSupplier.getServerName();
    }
    
    /*----------------------------------------------------------------------*
	 * Public methods
	 *----------------------------------------------------------------------*/
    /**
      * This is the method used to get data from the storage unit type agent.
      *
      * @param refresh If true, bypasses the cached data.
      * @return Returns the set of objects in the type.
      */
    public ServerPacket getMSDataObjects(boolean refresh)
    {
    	// check for cache entry
        ServerPacket p = ICache.getCachedData(ID, serverName_);
        // These are all default types, without the global-attribute filtering of getValidSUTypes.
        // refresh skips only the cache read; fresh data still replaces the cache entry below.
        if (p != null && !refresh)
        {
			debugPrint("getMSDataObjects("+refresh+
				"): returning cached data");
			return p;
        }

        // get the default types
		StorageUnitType result[] = StorageUnitType.getDefaultSUTypes();

		// create data object
		p = new ServerPacket(statusCode_, exception_, messages_, result);

		// IF the status is normal, do a cache update
		if (statusCode_ == 0) 
		{
			// statusCode_ is not changed anywhere in this class, so every fetch is cached. The
			// array in the packet is handed to every later caller, so changes to its entries are
			// seen by all of them.
			ICache.updateCache(ID, serverName_, p);
		}

		// return the data
		return p;
    }

	/**
	  * Convenience method: the objects of the ServerPacket returned by 
	  * getMSDataObjects, as an array of storage unit types.
	  *
	  * @param refresh If true, bypasses the cached data.
	  * @return The storage unit types.
	  */
	public StorageUnitType[] getValidSUTypeData(boolean refresh)
	{
		// The array holds the default types indexed by integer type, with null at 1 and 5.
		return (StorageUnitType[])getMSDataObjects(refresh).getObjects();
	}

	/**
	  * Reconnects the global attr portal, if any.
	  */
	public synchronized void reconnect()
	{
		if (globalAttrPortal_ != null) globalAttrPortal_.reconnect();
	}

	/*----------------------------------------------------------------------*
	 * Protected methods
	 *----------------------------------------------------------------------*/
    /**
      * Debug a message at level 8.
      *
      * @param msg The message to print.
      */
    protected void debugPrint(String msg){ debugPrint(8, msg); }

    /**
      * Debug the passed-in String, invoking 
      *	Debug.println(8, "ICACHE.StorageUnitTypeAgent-> "+msg, true). 
      *	The debug level argument is ignored.
      *
      * @param dl The debug level argument (unused).
      * @param msg The message to print.
      */
    protected void debugPrint(int dl, String msg)
    {
        // The level argument is ignored, so errorPrint also prints at level 8.
        Debug.println(8, DEBUG_HEADER+msg, true);
    }

    /**
      * Debug the passed-in String with debug level -1.
      *
      * @param msg The message to print.
      */
    protected void errorPrint(String msg){ debugPrint(-1, msg); }

	/*----------------------------------------------------------------------*
	 * package methods
	 *----------------------------------------------------------------------*/

	/**
	  * Allows you to retrieve individual (or singular) objects from the data 
	  *	set. This is a simple way to grab individual objects.
	  *
	  * @param commandString The command string to use to find the appropriate 
	  *	type.
	  * @param refresh If true, bypasses the cached data.
	  * @return The storage unit type corresponding to commandString.
	  */
	StorageUnitType getSUTypeData(String commandString, boolean refresh)
	{
		StorageUnitType result = null;

		// convert to appropriate int value
		int commandInt = StorageUnitType.getSUType_int(commandString);

		// get the array
		StorageUnitType types[] = getValidSUTypeData(refresh);
		// An unknown command throws IllegalArgumentException before any fetch. The object returned
		// is the cached one, not a copy.
		result = types[commandInt];
		return result;
	}
}
