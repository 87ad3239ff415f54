package vrts.nbu.admin.common;

import java.util.Enumeration;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Class BaseMMAction provides services that are commonly needed by action
 * classes performing Media Management operations.
 */
public abstract class BaseMMAction extends CommonBaseAction
{
    /**
     * Null until the first getAllDeviceHosts call when built through the two-argument constructor.
     * It is then fetched once from serverPortal_ and reused.
     */
    private HostAgent hostAgent_ = null;
    private UIArgumentSupplier uiArgSupplier_ = null;
    private ServerPortal serverPortal_ = null;

    //
    // C'tors
    //

    /**
     * Creates an instance that obtains its HostAgent from the server portal
     * when it is first needed.
     */
    public BaseMMAction(
        UIArgumentSupplier uiargsupplier,
        CommonBaseMgmtInf commonbasemgmtinf)
    {
        this(uiargsupplier, commonbasemgmtinf, (HostAgent)null /*hostAgent*/);
    }

    /**
     * Creates an instance using an existing HostAgent instance.
     */
    public BaseMMAction(
        UIArgumentSupplier uiargsupplier,
        CommonBaseMgmtInf commonbasemgmtinf,
        HostAgent         hostAgent)
    {
        super(commonbasemgmtinf);
        hostAgent_ = hostAgent;
        uiArgSupplier_ = uiargsupplier;
        // The portal is resolved once here. The lazy host-agent lookup in getAllDeviceHosts
        // depends on it, even when a HostAgent was supplied.
        serverPortal_ = PortalControl.getServerPortal(uiArgSupplier_);
    }
    
    //
    // public instance methods
    //

    /**
     * @see     getAllDeviceHosts(boolean,java.util.Vector)
     */
    public String[] getAllDeviceHosts()
    {
        return getAllDeviceHosts(false /*pollForUpdate*/, (Vector)null /*additionalHosts*/);
    }

    /**
     * @see     getAllDeviceHosts(boolean,java.util.Vector)
     */
    public String[] getAllDeviceHosts(boolean pollForUpdate)
    {
        return getAllDeviceHosts(pollForUpdate, (Vector)null /*additionalHosts*/);
    }

    /**
     * Gets the names of all available device hosts without requiring the
     * dialog to create a device host list on its own.
     *
     * @param   additionalDeviceHost - an additional device host name to add
     *          to the list prior to sorting
     * @return  a String[] containing the names of all available device hosts
     *          sorted alphabetically (case insensitive)
     * @see     getAllDeviceHosts(boolean,java.util.Vector)
     */
    public String[] getAllDeviceHosts(String additionalDeviceHost)
    {
        // The single name is wrapped in a one-element Vector. A blank name is dropped by the merge
        // below.
        Vector additionalHosts = new Vector(1);
        additionalHosts.add(additionalDeviceHost);
        return getAllDeviceHosts(false /*pollForUpdate*/, additionalHosts);
    }

    /**
     * Gets the names of all available device hosts without requiring the dialog
     * to create a device host list on its own.
     *
     * @param pollForUpdate - true causes the media servers to be polled for
     *               updates to the Global Info.
     * @param additionalHosts - a Vector of host name(s) to add to the list
     *               prior to sorting
     * @return a String[] containing the names of all available device hosts
     *         sorted alphabetically (case insensitive)
     *
     */
    public String[] getAllDeviceHosts(
        boolean pollForUpdate,
        Vector additionalHosts)
    {
        String[] deviceHosts = null;
        Vector deviceHostsVector = null;
        VectorSorter deviceHostsSorter = new VectorSorter();

        int additionalSize = (additionalHosts == null ? 0 : additionalHosts.size());
        
        if( hostAgent_ == null ) {            
        	hostAgent_ = serverPortal_.getHostAgent();
        }

        // Only status 0 is read as success. Any other status leaves the list unset, so only the
        // additional hosts or the server-name fallback can be returned.
        ServerPacket pkt = hostAgent_.getGlobalInfo(pollForUpdate);
        if (pkt.getStatusCode() == 0) {
            GlobalInfo gi = (GlobalInfo)pkt.getObjects()[0];
            if( gi != null ) {
                String[] globalInfoDeviceHosts = gi.getHostnames();
                if (globalInfoDeviceHosts != null) {
                    int n = globalInfoDeviceHosts.length;

                    deviceHostsVector = new Vector(n + additionalSize);
                    for (int i = 0; i < n; i++) {
                        String deviceHost = globalInfoDeviceHosts[i];
                        // Blank names are skipped. Each kept name is inserted in case-insensitive
                        // order, so no separate sort pass is needed at the end.
                        if( !Util.isBlank(deviceHost) ) {
                            VectorSorter.addSortedElement(
                                deviceHostsVector,
                                deviceHost,
                                true,        // ignoreCase
                                false        // noDuplicates
                            );
                        }
                    }
                }
            }
        }
        
        // Additional hosts are merged into the same ordered list even when the GlobalInfo request
        // failed or returned no hostnames.
        if (additionalSize > 0) {
            if (deviceHostsVector == null) {
                deviceHostsVector = new Vector(additionalSize);
            }
            Enumeration e = additionalHosts.elements();
            Object obj = null;
            while (e.hasMoreElements()) {
                obj = e.nextElement();
                // A non-String element is logged and skipped, and the remaining elements are still
                // processed.
                try {
                    String deviceHost = (String)obj;
                    if( !Util.isBlank(deviceHost) ) {
                        VectorSorter.addSortedElement(
                            deviceHostsVector,
                            deviceHost,
                            true,        // ignoreCase
                            false        // noDuplicates
                        );
                    }
                } catch (ClassCastException cce) {
                    errorPrint(
                        "getAllDeviceHosts(): ERROR - non-String object in additionalHosts array: " +
                        obj
                    );
                    cce.printStackTrace(Debug.out);
                }
            }
        }

        // With no hosts at all, the result falls back to the current server name. If there is also
        // no argument supplier, this method returns null rather than an empty array.
        if( (deviceHostsVector != null) &&
            (deviceHostsVector.size() > 0) )
        {
            deviceHosts = (String[])deviceHostsVector.toArray(
                new String[deviceHostsVector.size()]
            );
        } else {
            // if we have no hosts because getGlobalInfo failed, default to
            // current server name.
            if (uiArgSupplier_ != null) {
                deviceHosts = new String[]{uiArgSupplier_.getServerName()};
            }
        }
        return deviceHosts;
    }

}
