package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;

/*
 * DataAgent concrete class for Veritas NetBackup Server configuration information.
 */
public final class NBConfigurationAgent extends MSDataAgent
		       implements LocalizedConstants {
    /**
     * Key under which this agent's packets are stored in ICache; the lookup and the update below
     * must use the same value.
     */
    public static final int ID = 2;
    private static final String DEBUG_HEADER = "ICACHE." +
					       "NBConfigurationAgent-> ";
    private static final int DEFAULT_DEBUG_LEVEL = 8;

    public NBConfigurationAgent (UIArgumentSupplier aS) {
	super(aS, DEBUG_HEADER);
    } // NBConfigurationAgent ()


    /*
     * Implementation of the MSDataAgent abstract method.
     * Returns a descendant of AbstractConfigurationInfo for
     * for the master server specified in aS.
     */
    public ServerPacket getMSDataObjects (boolean ignoreCache) {

	return getNBConfiguration(serverName_, ignoreCache);

    } // getMSDataObjects()


    /*
     * Convenience method
     * @see #getNBConfiguration(String, boolean)
     */
    public ServerPacket getNBConfiguration (boolean ignoreCache) {
	return getNBConfiguration(serverName_, ignoreCache);
    } // getNBConfiguration ()


    /*
     * Returns a descendant of AbstractConfigurationInfo for
     * for the given server.
     *
     * First checks cache to see if info already exists.
     * If ignoreCache is true, will not look in cache.
     * Successfully retrieved data is cached.
     */
    public ServerPacket getNBConfiguration (String masterName, boolean ignoreCache) {

	boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

	// The cache is read even when ignoreCache is true, but the cached packet is returned only when
	// ignoreCache is false.
	ServerPacket sp = ICache.getCachedData(ID, masterName);
	if ((sp != null) && !ignoreCache) {
	    if (doDebug) {
		debugPrint("getNBConfiguration(" + ignoreCache + "): " +
			   "returning cached serverPacket");
	    }
	    return sp;
	}

	int statusCode;
	String error = null;
	Exception exception = null;
	NBConfigurationInfo nbConf = null;

	try {
	    if (doDebug) {
		debugPrint("getNBConfiguration(" + ignoreCache +
			   "): creating new NBConfigurationInfo object " +
			   "for " + masterName);
	    }

	    ServerRequest serverRequest = getServerRequest();

	    ServerRequestPacket pack =
		serverRequest.getHostConfig(masterName);
	    // The request object is handed back as soon as the reply arrives, before the packet is
	    // inspected.
	    pushServerRequest(serverRequest);

	    statusCode = pack.statusCode;
	    if (statusCode != 0) {
		error = pack.errorMessage;
	    } else {
		nbConf = new NBConfigurationInfo(pack.dataFromServer);
	    }
	} catch (Exception e) {
	    // -1 marks an exception raised on this side, as distinct from a status code sent by the
	    // server.
	    statusCode = -1;
	    errorPrint("getNBConfiguration(" + ignoreCache +
		       "): ERROR - Exception while getting configuration data: " +
		       e.getMessage());
	    if (doDebug)
		e.printStackTrace(Debug.out);

	    exception = e;
	    error = Util.format(FMT_EXCEPTION_IN_NBCONF_MSG, e.getMessage());
	}

	// The packet always carries exactly one error and one object: error is null on success, and
	// nbConf is null on failure.
	sp = new ServerPacket(statusCode,
			      exception,
			      new String[] { error },
			      new Object[] { nbConf });

	if (doDebug) {
	    debugPrint("getNBConfiguration(" + ignoreCache + "): " +
		       "packet: " + sp);
	    if (Debug.doDebug(16))
		debugPrint("getNBConfiguration(" + ignoreCache + "): "+
			   "nbConf = " + nbConf);
	}

	// Only successful packets are cached, so a failed lookup is tried again on the next call
	// instead of being served from the cache.
	if (statusCode == 0) {
	    ICache.updateCache(ID, masterName, sp);
	}
	return sp;

    } // getNBConfiguration()

    /*
     * Implementation of concrete method from Agent.
     */
    public boolean isCached() {
	// Looks only at the entry for serverName_, not at entries for other masters passed to
	// getNBConfiguration.
	boolean cached = (ICache.getCachedData(ID, serverName_) != null);
	if (Debug.doDebug(16)) {
	    debugPrint("isCached(): " +
		       "serverName_ = " + serverName_ + ", " +
		       "cached = " + cached);
	}
	return cached;
    } // isCached ()

    /*
     * Not implemented; always returns null.
     */
    public ServerPacket setNBConfigurationInfo (String servername) {
      return null;
    }


    protected void setArgumentSupplierAgentSpecific () {
	// nothing agent specific to do
    } // setArgumentSupplierAgentSpecific()


} // NBConfigurationAgent
