/*
 * Serves per-host GlobalAttrInfo objects from an in-memory cache and fetches them through a
 * GlobalAttributesAgent when no cached entry matches. getGlobalAttributes first searches the cache
 * under the portal's lock, then calls the agent outside the lock and appends any result to
 * hostVector_. resetPortal and reconnect act only on the agent and leave cached entries in place.
 */
package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;

public final class GlobalAttrPortal extends Portal
    implements VMConstants
{

    private GlobalAttributesAgent globalAttrAgent_ = null;
    /**
     * Cache of GlobalAttrInfo objects, searched linearly by hostname and only ever appended to.
     */
    private Vector hostVector_ = new Vector();

    protected GlobalAttrPortal(UIArgumentSupplier uiargumentsupplier)
    {
        super(uiargumentsupplier);
        createAgent();
        debugHeader_ = "ICACHE.GlobalAttrPortal-> ";
    }

    private synchronized void createAgent()
    {
        if(globalAttrAgent_ == null)
            globalAttrAgent_ = new GlobalAttributesAgent(argumentSupplier_);
    }

    /**
     * Discards the current agent and builds a new one. Calls that already took a reference to the
     * old agent in getGlobalAttributes keep using it.
     */
    protected synchronized void resetPortal()
    {
        globalAttrAgent_ = null;
        createAgent();
    }

    public synchronized void reconnect()
    {
        globalAttrAgent_.reconnect();
    }

    public GlobalAttrInfo getGlobalAttributes(String hostname)
        throws PortalException
    {
        // A blank or null hostname makes the lookup throw IllegalArgumentException before any
        // server call is made.
        GlobalAttrInfo attr = getGlobalAttrInfo(hostname);//retrieve from cache
        
		if (attr == null)
		{//need to retrieve from server
			GlobalAttributesAgent agent;
			// Reads the agent field under the lock and then releases it, so the slow server call
			// below does not block resetPortal or other lookups.
			synchronized (this)
			{
				agent = globalAttrAgent_;
			}
			ServerPacket svrPkt = agent.getGlobalAttributes(hostname);
			// A nonzero status becomes a PortalException carrying the agent's status code and
			// messages, and nothing is cached.
			if (svrPkt.getStatusCode() != 0)
			{
				debugPrint("GlobalAttrPortal - could not retrieve GlobalAttributes for "+hostname);
				throw new PortalException(svrPkt.getStatusCode(), svrPkt.getMessages());
			}
			Object[] obj = svrPkt.getObjects();
			// A successful agent packet holds exactly one GlobalAttrInfo, built by
			// GlobalAttributesAgent.getServerPacket.
			attr = ((GlobalAttrInfo)obj[0]);
			hostVector_.add(attr);
		}
			  
        return attr;
    }
        
    private synchronized GlobalAttrInfo getGlobalAttrInfo(String hostname)
    {

        int vecSize = hostVector_.size();

        // Check the parameters
        if (Util.isBlank(hostname))
        {
            throw new IllegalArgumentException ("Hostname is blank or null");
        }

        // Loop through each object in the Vector
        // obtain the hostname from it and see if it is the same
        // as the hostname parameter
        for (int i = 0; i < vecSize; i++)
        {
            GlobalAttrInfo o = (GlobalAttrInfo) hostVector_.get(i);

            // Matching uses HostnameValidator.isSameHost and not string equality, and the first
            // matching entry wins.
            if (HostnameValidator.isSameHost(hostname, o.getHostname()))
            {
				return o;  //found a match
            }
        }

		//no match
		return null;
    }
}
