package vrts.nbu.admin.configure;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.icache.LocalizedConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitListFilter;

/**
 * Caches one StorageUnitNode per media server host, built from the storage unit list. A refresh
 * fills a pending list, and that list only replaces the cache when commitLastRefresh runs.
 */
class StorageUnitData implements NBUConstants, NBConfMenuConstants,
    LocalizedStrings
{
    private static final int DEFAULT_DEBUG_LEVEL = 16;

    /**
     * Starts true so that commitLastRefresh does nothing until getNewData has run.
     */
    private boolean committedLastRefresh = true;
    private String formattedStatusString = null;
    private boolean errorOccurred = false;
    private ServerInfo serverInfo = null;
    private StorageUnitAgent suAgent = null;
    // the same suFilter is reused across calls
    private StorageUnitListFilter suFilter = null;
    private java.util.Vector SUnodes = null;
    private java.util.Vector tempSUnodes = null;
    private UIArgumentSupplier uiArgSupplier = null;


    public StorageUnitData(ServerInfo server, UIArgumentSupplier arg)
    {
	uiArgSupplier = arg;
	serverInfo = server;
    }

    /**
     * Add an empty node for the given name and return it.
     */
    public StorageUnitNode addEmptyStorageUnitNode(String clientName)
    {
	// The node is appended even if an existing node already covers this name, so a later lookup
	// returns whichever node comes first.
	StorageUnitNode empty = new StorageUnitNode(clientName);
	if (null == SUnodes)
	    SUnodes = new java.util.Vector(5);
	SUnodes.addElement(empty);
	return empty;
    }
 
    /**
     * Commit the last newly downloaded data to the cache.
     */
    public void commitLastRefresh()
    {
	// Swaps at most once per refresh. If the last getNewData returned early or failed, tempSUnodes
	// is null and this empties the cache.
	if (!committedLastRefresh) 
	{
	    SUnodes = tempSUnodes;
	    tempSUnodes = null;
	    committedLastRefresh = true;
	    if(Debug.doDebug(36))	printAllNodes(SUnodes, 36);
	}
    }

    public boolean getErrorOccurred() 
	{ return errorOccurred; }
    public String getFormattedStatusString() 
	{ return formattedStatusString; }


    /**
     * Get the cached number of standalone drives for the given
     * clientName.
     */
    public int getNumberSADrives(String clientName)
    {
	// Returns 0 when no cached node matches the host.
	StorageUnitNode suNode = getStorageUnitNode(clientName);
	return null != suNode ? suNode.getStandaloneDriveCount() : 0;
    }



    public boolean getRemovableMediaConfigured(String clientName)
    {
	StorageUnitNode suNode = getStorageUnitNode(clientName);
	return null != suNode ? suNode.isRemovableMediaConfigured() : false;
    }



    public boolean getRobotConfigured(String clientName)
    {
	// see if we have a node
	StorageUnitNode suNode = getStorageUnitNode(clientName);
 	return null != suNode ? suNode.isRobotConfigured() : false;
    }




    /**
     * Find the cached node whose media servers include the given
     * host; a matching host name is added to the node's list.
     */
    public StorageUnitNode getStorageUnitNode(String clientName)
    {
	// see if we have a node
	if (null != SUnodes)
	{
	    // Exact-name match is tried before the slower host comparison. On a host match, clientName
	    // is appended to the vector from getMediaServers, so repeated lookups can add the same
	    // name more than once.
	    for (int i = 0; i < SUnodes.size(); i++) 
	    {
		StorageUnitNode suNode = (StorageUnitNode) SUnodes.elementAt(i);
		java.util.Vector clients = suNode.getMediaServers();
		int numClients = clients.size();
		// quick check first, then verify equal hosts
		if (suNode.containsMediaServer(clientName))
		{
		    debugPrintln(8, 
				 "getStorageUnitNode(): equal strings found, returning "+suNode);
		    return suNode;
		}
		for (int j = 0; j < numClients; j++) 
		{
		    if (HostnameValidator.isSameHost(clientName, (String) clients.elementAt(j)))
		    {
			debugPrintln(8, 
				     "getStorageUnitNode(): equal host names found, returning "+suNode);
			clients.addElement(clientName);
			return suNode;
		    }
		}
	    }
	}
	debugPrintln(8, "getStorageUnitNode(): returning null");
	return null;
    }




    /**
     * Get current server and other settings from serverInfo
     * object and update state.
     */
    public void refreshData()
    {
	getNewData(serverInfo.getCurrentServer(), 
		   serverInfo.isRemoteMediaServersAllowed());
    }


    public void getNewData(String masterServer, 
				 boolean remoteMediaServersAllowed)
    {
	// Clears all result state first, so an early return or failure leaves no stale pending list or
	// status text.
	committedLastRefresh = false;
	tempSUnodes = null;
	errorOccurred = false;
	formattedStatusString = null;

	// A blank master returns without setting errorOccurred or a status string. A following commit
	// would still empty the cache.
	if (isBlank(masterServer)) 
	{
	    errorPrintln("getStorageUnitData(): ERROR - masterServer is blank");
	    return;
	}

	// get a new su agent if there isn't one already
	// get a new set of storage units
	if (suAgent == null)
	  suAgent = 
	    PortalControl.getServerPortal(uiArgSupplier).getStorageUnitAgent();

	// The agent is fetched once and reused across refreshes.
	ServerPacket packet = suAgent.getStorageUnitList(true);
	debugPrintln("getStorageUnitData(): master server = "+masterServer+
	    ", remoteMediaServersAllowed = "+remoteMediaServersAllowed+
	    ", packet: "+packet);
	// Any exception, or a nonzero status other than 227, counts as failure. Status 227 is
	// processed like 0.
	if (   (packet.getException() != null)
	       || ((packet.getStatusCode() != 0) 
		   && (packet.getStatusCode() != 227)))
	{
	    if (packet.getException() != null)
	    {
		errorPrintln("getStorageUnitData(): exception thrown");
		packet.getException().printStackTrace(Debug.out);
	    }
	    errorOccurred = true;
	    formattedStatusString = packet.getLocalizedNBUErrorMessage();
	    // Falls back to the default message when the packet supplies none.
	    if (Util.isBlank(formattedStatusString))
	    {
		formattedStatusString = LocalizedConstants.ERRORMSG_DEFAULT;
	    }
	}
	else
	{
	    processResults(masterServer, 
			   (StorageUnitInfo[])packet.getObjects(), 
			   remoteMediaServersAllowed);
	}


    }


    public void printAllNodes(int debugLevel)
    {
	printAllNodes(SUnodes, debugLevel);
    }


    private void printAllNodes(java.util.Vector nodes, 
				 int debugLevel)
    {
	if (null != nodes)
	{
	    StorageUnitNode tmpNode = null;
	    for (int i = 0; i < nodes.size(); i++) 
	    {
		tmpNode = (StorageUnitNode) nodes.elementAt(i);
		debugPrintln(debugLevel, 
			     "combineSUNodes(): node("+i+"): "+tmpNode);
	    }
	}
    }






    /**
     * Process the storage units found and build a node for each
     * media server, or only for the master server if remote media
     * servers are not allowed.
     */
    private void processResults(String masterServer, 
				StorageUnitInfo [] suInfoArray,
				boolean remoteMediaServersAllowed)
    {
	// Keyed by media server name. Only servers with at least one acceptable unit get an entry.
	java.util.Hashtable clients = new java.util.Hashtable();
	boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

	if (doDebug) 
	{
	    debugPrintln("processResults(): masterServer = "+masterServer+
		", remote srvs allowed = "+remoteMediaServersAllowed+
		", total # units = "+
		(suInfoArray == null ? 0 : suInfoArray.length));
	}
	// One filter is created lazily and shared by all later refreshes.
	if (suFilter == null) suFilter = new StorageUnitListFilter();
	// Remote allowed: one node per media server named in the units, each built from its own
	// filtered units. Otherwise there is one node for the master, built from all units unfiltered.
	if (remoteMediaServersAllowed)
  	{
	    // first refresh list of all media servers
	    java.util.Vector list = 
	      suFilter.getMediaServerList(suInfoArray, 
					  false/*remoteAllowed*/,
					  (java.util.Vector) null);
	    java.util.Enumeration e = list.elements();
	    while(e.hasMoreElements())
	    {
		addStorageUnitNodeToTable(clients, 
					  (String) e.nextElement(), 
					  suInfoArray, 
					  remoteMediaServersAllowed,
					  doDebug);
	    }
	}
	else
	{
	    addStorageUnitNodeToTable(clients, masterServer, 
				      suInfoArray, 
				      remoteMediaServersAllowed,
				      doDebug);
	}  
	combineSUNodes(clients);	
    }




    /**
     * Merge nodes of the same host into the new node list.
     */
    private void combineSUNodes(java.util.Hashtable suNodesTable)
    {
	// Hashtable order is unspecified, so which name becomes a merged node's first media server can
	// vary between refreshes.
	java.util.Enumeration nodeNames = suNodesTable.keys();
	tempSUnodes = new java.util.Vector(suNodesTable.size());

	boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

	while (nodeNames.hasMoreElements())
	{
	    boolean exactMatch = false;
	    boolean found = false;
	    String nodeName = ((String) nodeNames.nextElement()).trim();
	    StorageUnitNode node = 
		(StorageUnitNode) suNodesTable.get(nodeName);
	    // compare node name with all on list to see if an
	    // existing node can "cover" it, unless the exact name is
	    // on the list
	    for (int i = 0; i < tempSUnodes.size(); i++) 
	    {
		StorageUnitNode tmpNode = 
		    (StorageUnitNode) tempSUnodes.elementAt(i);
		// Only each node's first media server is compared. The join flag tells whether the names
		// matched only as hosts rather than as exact strings.
		String mstr = 
		    (String) tmpNode.getMediaServers().elementAt(0);
		if (nodeName.equals(mstr))
		    found = exactMatch = true;
		else if (HostnameValidator.isSameHost(nodeName, mstr)) 
		    found = true;
		if (found)
		{
		    if (doDebug)
		    {
			debugPrintln("combineSUNodes(): combining "+
				     tmpNode+" with "+node);
		    }
		    tmpNode.join(node, nodeName, !exactMatch);
		    break;
		}
	    }
	    // add if nothing found
	    if (!found)
	    {
		if (doDebug)
		    debugPrintln("combineSUNodes(): adding "+node);
		tempSUnodes.addElement(node);
	    }
	}
	if(Debug.doDebug(36))	printAllNodes(tempSUnodes, 36);
    }


    private void addStorageUnitNodeToTable(java.util.Hashtable clients,
					   String mediaServer,
					   StorageUnitInfo [] suInfoArray,
					   boolean remoteMediaServersAllowed,
					   boolean doDebug)
    {

	// Stays null for a blank name, a null or empty unit array, or no acceptable units, and in each
	// case nothing is put in the table.
	StorageUnitNode node = null;
	if (Util.isBlank(mediaServer))
	{
	    errorPrintln("addStorageUnitNodeToTable(): ERROR - mediaServer is null or blank");
	}
	else
	{
	    if (suInfoArray != null && suInfoArray.length > 0)
	    {
		StorageUnitInfo [] allowedArray = suInfoArray;
		// only filter by media server if remote media servers
		// are allowed
		if (remoteMediaServersAllowed)
		{
		    allowedArray = 
		      suFilter.
			getAcceptable(3,
				      mediaServer,
				      suInfoArray);
		}
		
		if (doDebug)
		{
		    debugPrintln("addStorageUnitNodeToTable(): mediaServer = "+
				 mediaServer+", # units = "+
				 (allowedArray == null ? "0" : ""+
				  allowedArray.length));
		}
		
		if (allowedArray != null && allowedArray.length > 0)
		{
		    // count the storage units to get the node's settings
		    int sadrives = 0;
		    boolean robotConfigured = false;
		    boolean removableConfigured = false;
		
		    // The filter holds state: units are set for the counts and cleared after the node is
		    // built.
		    suFilter.setStorageUnits(allowedArray);
		    int nondiskcount = suFilter.getNonDiskSUCount();
		    if (nondiskcount > 0)
		    {
			removableConfigured = true;
			int robotcount = suFilter.getRoboticSUCount();
			robotConfigured = robotcount > 0;
			// subtract robotcount from nondiskcount, because these are robotic
			sadrives = nondiskcount - robotcount;
		    }
		    if (doDebug)
		    {
			debugPrintln("addStorageUnitNodeToTable(): nonDiskSUCount = "+
				     nondiskcount+
				     ", removableMediaConfigured = "+removableConfigured+
				     ", robotConfigured = "+robotConfigured+
				     ", numSADrives = "+sadrives);
		    }
		    node = new StorageUnitNode(mediaServer, 
					       sadrives, 
					       removableConfigured, 
					       robotConfigured); 
		    suFilter.setStorageUnits((StorageUnitInfo []) null);
		}
	    }
	}	
	if (doDebug)
	{	
	    debugPrintln("addStorageUnitNodeToTable(): mediaServer = "+
			 mediaServer+", node created? "+(node != null));
	} 
	if (node != null)
	    clients.put(mediaServer, node);
    }


    private boolean isBlank(String s)
    {
	return (null == s || s.trim().equals(""));
    }

    private void debugPrintln(int level, String s)
    {
	Debug.println(level, "CONFIGURE.StorageUnitData-> "+s, true);
    }

    private void debugPrintln(String s)
    { debugPrintln(DEFAULT_DEBUG_LEVEL, s); }



    private void errorPrintln(String s)
    { debugPrintln(-1, s); }



    private void printStackTrace()
    {
	try
	{
	    throw new Exception("debugging StorageUnitData");
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}	
    }


} // class StorageUnitData
