/*
 * Acts as the root node of the host-properties tree, owning one instance of each child
 * configuration page and choosing which pages to offer. getChildren builds the pages once through
 * createAllChildren, then availableChildren filters them by host type, machine type, minRelease,
 * host count and the Netware check read from HPD. The root's own panel and refresh are delegated
 * to the General page in slot NODE_GENERAL, which is never offered as a child. getHelpTable maps
 * node ids to help topic names. Pages must exist before refreshPanel or availableChildren run,
 * since neither creates them.
 */
package vrts.nbu.admin.config;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.framework.FrameworkConstants;

// Root node of the Host Properties tree.

public class MasterRootComponent extends ConfigObject implements FrameworkConstants, HPConstants
{
	/**
	 * Indexed by the NODE_ constants and null until createAllChildren runs; of its 32 slots, 15,
	 * 17 and 27 to 31 stay null, and availableChildren reads only filled slots.
	 */
	ConfigObject[] allChildren;
	
	/**
	 * Each constant is both an index into allChildren and a key in getHelpTable.
	 */
	private final static int NODE_GENERAL 			= 0;
	private final static int NODE_GLOBAL_NB_ATTRIBUTES 	= 1;
	private final static int NODE_UNIVERSAL_SETTINGS 	= 2;
	private final static int NODE_RETENTION_PERIODS 	= 3;
	private final static int NODE_SERVERS 			= 4;	
	private final static int NODE_BANDWIDTH 		= 5;
	
	private final static int NODE_RESTORE_FAILOVER_MACHINES = 6;
	private final static int NODE_GENERAL_SERVER 		= 7;
	private final static int NODE_PORT_RANGES 		= 8;
	private final static int NODE_MEDIA 			= 9;
	private final static int NODE_TIMEOUTS 			= 10;
	private final static int NODE_CLIENT_ATTRIBUTES 	= 11;
	private final static int NODE_GDM 			= 12;
	private final static int NODE_UNIX_SERVER 		= 13;
	private final static int NODE_ROLE_BASED_ACCESS 	= 14;
	
	private final static int NODE_CLIENT_NAME 		= 16;	
	private final static int NODE_ENCRYPTION 		= 18;
	private final static int NODE_CLIENT_TIMEOUTS 		= 19;
	
	private final static int NODE_WINDOWS_CLIENT 		= 20;
	private final static int NODE_UNIX_CLIENT 		= 21;
	private final static int NODE_NETWARE_CLIENT 		= 22;
	private final static int NODE_FIREWALL            	= 23;
	private final static int NODE_LOGGING 				= 24;
	private final static int NODE_NBAC                  = 25;
	private final static int NODE_VRTS_PRODUCTS         = 26;
	



	// Debug support
	protected static String debugHeader_ = "Config.MasterRootComponent-> ";

	MasterRootComponent(){}

	protected int getNodeID(){return NODE_GENERAL;}
	public String getDisplayName(){return LocalizedConstants.SS_Properties;}
	/**
	 * getChildren runs first so allChildren exists; the root then shows the General page's panel
	 * as its own.
	 */
	protected JPanel getMyDisplayComponent(){getChildren();return allChildren[NODE_GENERAL].getMyDisplayComponent();}
	ImageIcon getImageIcon() {
          // Host type 1 picks the Masters icon, 2 the Medias icon, and any other value the Clients
          // icon.
          int id = HPD.getHostType();
          return id == 1 ? new ImageIcon(LocalizedConstants.URL_GF_Masters): 
	         id == 2  ? new ImageIcon(LocalizedConstants.URL_GF_Medias):
	         new ImageIcon(LocalizedConstants.URL_GF_Clients);
	}
	
	public void setBtnsState()
	{
		// The root saves nothing itself (updateChangedProperties writes no property), so its
		// defaults button is disabled.
		btn_defaults.setEnabled(false);
	}
	public boolean hasChildren()
	{
            return true;
	}
	
	public void createAllChildren()
	{
		// The guard makes creation happen once, so later calls keep the existing page objects and
		// whatever state they hold.
		if(allChildren != null)
			return;

		allChildren = new ConfigObject[32];
		allChildren[NODE_GENERAL] = new General();
		allChildren[NODE_UNIVERSAL_SETTINGS] = new UniversalSettings();
		allChildren[NODE_SERVERS] = new Servers();
		allChildren[NODE_ROLE_BASED_ACCESS] = new RoleBasedAccess();  // 14
		allChildren[NODE_BANDWIDTH] = new Bandwidth();
		allChildren[NODE_RESTORE_FAILOVER_MACHINES] = new Restore();
		allChildren[NODE_GENERAL_SERVER] = new GeneralServer();
		allChildren[NODE_PORT_RANGES] = new PortRanges(); // 8
		allChildren[NODE_MEDIA] = new Media(); // 9
		allChildren[NODE_TIMEOUTS] = new Timeouts();
		
	    allChildren[NODE_CLIENT_TIMEOUTS] = new ClientTimeouts();
	    allChildren[NODE_CLIENT_ATTRIBUTES] = new ClientAttributes();
	    allChildren[NODE_GDM] = new GDM(); // 12
		allChildren[NODE_UNIX_SERVER] = new UnixServer(); // 13

		allChildren[NODE_GLOBAL_NB_ATTRIBUTES] = new GlobalAttributes();
	    allChildren[NODE_RETENTION_PERIODS] = new RetentionPeriods();

		allChildren[NODE_WINDOWS_CLIENT] = new WindowsClient();
		allChildren[NODE_UNIX_CLIENT] = new UnixClient();

		allChildren[NODE_ENCRYPTION] = new Encrypt();
		
		allChildren[NODE_CLIENT_NAME] = new ClientName();
		allChildren[NODE_NETWARE_CLIENT] = new NetwareClient();
		allChildren[NODE_FIREWALL] = new Firewall();
		allChildren[NODE_LOGGING] = new Logging();
		allChildren[NODE_NBAC] = new NBAC();
	        allChildren[NODE_VRTS_PRODUCTS] = new VRTSProducts();
			
		
	}

        //Create a table for context sensitive help
        Hashtable getHelpTable()
        {
                // Keys are node ids; literal ids such as 30 (LotusNotes) name pages not created in
                // this class, and NODE_TIMEOUTS and NODE_CLIENT_TIMEOUTS share the topic
                // ClientPropTimeouts.
                Hashtable htbl = new Hashtable(40);
                htbl.put(new Integer(NODE_GENERAL), "ServerPropGeneralProperties");
                htbl.put(new Integer(NODE_GLOBAL_NB_ATTRIBUTES), "ServerPropGlobalAttr");
                htbl.put(new Integer(NODE_UNIVERSAL_SETTINGS), "ClientPropUniversal");
                htbl.put(new Integer(NODE_RETENTION_PERIODS), "ServerPropRetention");
                htbl.put(new Integer(NODE_SERVERS), "ServerPropServers");
                htbl.put(new Integer(NODE_BANDWIDTH), "ServerPropBandwidth");
                htbl.put(new Integer(NODE_RESTORE_FAILOVER_MACHINES), "ServerPropRestoreFailover");
                htbl.put(new Integer(NODE_GENERAL_SERVER), "ServerPropGeneralServer");
                htbl.put(new Integer(NODE_PORT_RANGES), "ClientPropPortRanges");
                htbl.put(new Integer(NODE_MEDIA), "ServerPropMedia");
                htbl.put(new Integer(NODE_TIMEOUTS), "ClientPropTimeouts");
                htbl.put(new Integer(NODE_CLIENT_ATTRIBUTES), "ServerPropClientAttr");
                htbl.put(new Integer(NODE_GDM), "ServerPropGDM");
                htbl.put(new Integer(NODE_UNIX_SERVER), "ServerPropUnixServer");
                htbl.put(new Integer(NODE_ROLE_BASED_ACCESS), "ServerPropAuthorization");
                htbl.put(new Integer(40), "ServerPropAccessCtrl");
                htbl.put(new Integer(37),"ServerPropVRTSProducts");
                htbl.put(new Integer(38),"ServerPropSPC");
                htbl.put(new Integer(39),"ServerPropBETR");
                htbl.put(new Integer(NODE_CLIENT_NAME), "ClientPropClientName");
                htbl.put(new Integer(NODE_ENCRYPTION), "ClientPropEncryption");
                htbl.put(new Integer(NODE_CLIENT_TIMEOUTS), "ClientPropTimeouts");
                htbl.put(new Integer(NODE_FIREWALL), "ServerPropFirewall");
                htbl.put(new Integer(NODE_LOGGING), "ServerPropLogging");
                htbl.put(new Integer(NODE_NBAC), "ClientPropWinOTM");
		htbl.put(new Integer(35),"ClientPropWinVSP");
		htbl.put(new Integer(36),"ClientPropWinAVSP");
		htbl.put(new Integer(26), "ClientPropClientSettingWin");
		htbl.put(new Integer(27), "ClientPropIncludeExclude");
		htbl.put(new Integer(29), "ClientPropWinNetwork");

		htbl.put(new Integer(30), "ClientPropLotusNotes");
		htbl.put(new Integer(31), "ClientPropExchange");

		htbl.put(new Integer(32), "ClientPropClientSettingUnix");
		htbl.put(new Integer(33), "ClientPropUnixBusyFile");
		htbl.put(new Integer(34), "ClientPropClientSettingNovell");	
                return htbl;
        }


	public ConfigObject[] availableChildren()
	{
            ArrayList aList = new ArrayList(32);
	    // Host type picks the base list: 1 and 2 get server pages, 3 gets client pages, and any
	    // other value yields an empty array. Pages appear in the order they are added.
	    int type = HPD.getHostType();
	    int machineType = HPD.getMachineTypeForAllHosts();
	    boolean hasNetware = HPD.checkIfNetwareClients();
	    int minRelease = HPD.getMinReleaseNumberOfAllHosts();
	    HPD.getMaxReleaseNumberOfAllHosts();
	    switch(type)
	    {
	    case 1:
		aList.add(allChildren[NODE_GLOBAL_NB_ATTRIBUTES]);
		aList.add(allChildren[NODE_UNIVERSAL_SETTINGS]);
		aList.add(allChildren[NODE_RETENTION_PERIODS]);
				aList.add(allChildren[NODE_SERVERS]);
		aList.add(allChildren[NODE_BANDWIDTH]);
					aList.add(allChildren[NODE_RESTORE_FAILOVER_MACHINES]);
		aList.add(allChildren[NODE_GENERAL_SERVER]);
		aList.add(allChildren[NODE_PORT_RANGES]);
		aList.add(allChildren[NODE_MEDIA]);
					aList.add(allChildren[NODE_TIMEOUTS]);
		aList.add(allChildren[NODE_CLIENT_ATTRIBUTES]);
		aList.add(allChildren[NODE_GDM]);
					aList.add(allChildren[NODE_FIREWALL]);
		aList.add(allChildren[NODE_LOGGING]);
		aList.add(allChildren[NODE_ROLE_BASED_ACCESS]);
		// Type 1 always gets the 15 pages above, plus NBAC and VRTS products when minRelease is at
		// least 500000, and NODE_UNIX_SERVER when machineType is 5.
		if(minRelease >= 500000)
			aList.add(allChildren[NODE_NBAC]);
		if(machineType == 5)
		    aList.add(allChildren[NODE_UNIX_SERVER]);
		if(minRelease >= 500000)
		    aList.add(allChildren[NODE_VRTS_PRODUCTS]);
		break;
	    // Type 2 is a fixed 10 pages, with NBAC added when minRelease is 500000 or more.
	    case 2:
		aList.add(allChildren[NODE_UNIVERSAL_SETTINGS]);
		aList.add(allChildren[NODE_SERVERS]);
		aList.add(allChildren[NODE_GENERAL_SERVER]);
		aList.add(allChildren[NODE_PORT_RANGES]);
		aList.add(allChildren[NODE_MEDIA]);
		aList.add(allChildren[NODE_TIMEOUTS]);
		aList.add(allChildren[NODE_GDM]);
		aList.add(allChildren[NODE_FIREWALL]);
		aList.add(allChildren[NODE_LOGGING]);
		aList.add(allChildren[NODE_ROLE_BASED_ACCESS]);
		if(minRelease >= 500000)
			aList.add(allChildren[NODE_NBAC]);
		break;
	    case 3: // Clients... different story.
			aList.add(allChildren[NODE_UNIVERSAL_SETTINGS]);
			aList.add(allChildren[NODE_SERVERS]);
			// NODE_CLIENT_NAME is offered only when HPD.getHostCount() is exactly 1.
			if(HPD.getHostCount() == 1) //only one client
			{
				aList.add(allChildren[NODE_CLIENT_NAME]);
			}
			aList.add(allChildren[NODE_ENCRYPTION]);
		        aList.add(allChildren[NODE_PORT_RANGES]);
				aList.add(allChildren[NODE_CLIENT_TIMEOUTS]);
			// hasNetware true drops GDM, firewall and logging; firewall also needs minRelease of
			// at least 451000. Example: one host, hasNetware false, minRelease 451000, machineType
			// 4 gives ten pages: universal settings, servers, client name, encryption, port
			// ranges, client timeouts, GDM, firewall, logging and NODE_WINDOWS_CLIENT.
			if(hasNetware == false) // Not applicable for Novell Clients.
				aList.add(allChildren[NODE_GDM]);
			if(hasNetware == false && minRelease >= 451000)
				aList.add(allChildren[NODE_FIREWALL]);
			if(hasNetware == false) // Not applicable for Novell Clients.
				aList.add(allChildren[NODE_LOGGING]);
			if(minRelease >= 500000)
				aList.add(allChildren[NODE_NBAC]);
			// At most one of the three client pages is added, chosen by machineType 5, 4 or 6; any
			// other value adds none.
			if(machineType == 5)
			    aList.add(allChildren[NODE_UNIX_CLIENT]);
			else if(machineType == 4)
			    aList.add(allChildren[NODE_WINDOWS_CLIENT]);
			else if(machineType == 6)
			    aList.add(allChildren[NODE_NETWARE_CLIENT]);
			break;
	    }
	    // The returned array's length equals the number of pages chosen above.
	    return (ConfigObject[]) aList.toArray(new ConfigObject[aList.size()]);	
	}
	public ConfigObject[] getChildren() {
		//For Debugging
		debugPrint(16,"\n-----\nLoadChildren called!!!\n-----\n");
		// Pages are built once, but the filtered list is recomputed on every call, so it follows
		// the current HPD state.
		if(allChildren == null)
			createAllChildren();
		
		debugPrint(16,"RETURNED AVL CHILDREN..");
		return availableChildren();
	}
	protected void refreshPanel(boolean load)
	{
		// allChildren must already exist; it is created only through getChildren or
		// createAllChildren.
		allChildren[NODE_GENERAL].refreshPanel(load);
	}
	String updateChangedProperties()
	{
		return null; 
	}
}
