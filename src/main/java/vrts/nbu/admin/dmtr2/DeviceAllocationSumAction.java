/*
 * Opens the shared device-allocation summary dialog and fills its two host lists from the current
 * drive selection. Every host from getAllVmdbHosts starts on the not-scanned side. For each
 * selected multihosted drive, the host agent is asked for its device-allocation host, and that
 * host moves to the scanned side. The dialog is held in a static field so all instances of the
 * action reuse one window, and creating, checking and initialising it all happen under one lock.
 * dispose drops the shared dialog so the next action builds a new one.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.BaseMMAction;
import vrts.nbu.admin.common.DeviceMonitorConstants;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

final class DeviceAllocationSumAction extends BaseMMAction implements DeviceMonitorConstants, FrameworkConstants {
    /**
     * Shared by every action instance; null until the first actionPerformed, and null again after
     * dispose.
     */
    private static DeviceAllocationSumDialog daDialog_;
    /**
     * Monitor object for the block that creates, checks and fills the shared dialog.
     */
    private static Boolean dialogLock_ = new Boolean(true);
    private DeviceMonitorMgmtI devMonMgmt_;
    private ServerPortal serverPortal_;

    //  Constructor
    /**
     * @param argSupplier UIArgumentSupplier
     */
    public DeviceAllocationSumAction(UIArgumentSupplier argSupplier, DeviceMonitorMgmtI mgmtInf)
    {
        super(argSupplier, mgmtInf, mgmtInf.getHostAgent() );

        debugHeader_ = "DMTR2.DeviceAllocationSumAction-> ";

        devMonMgmt_ = mgmtInf;
        serverPortal_ = PortalControl.getServerPortal(argSupplier);
    }

    public void dispose()
    {
        if(daDialog_ != null)
        {
            daDialog_.dispose();
            daDialog_ = null;
        }
    }


    /**
     * Event processing code.
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt)
    {
        String methodName = "actionPerformed(): ";
        ServerPacket packet;
        String hostname;
        boolean debug = Debug.doDebug(8);

        // This return happens before the wait cursor is set; each later return inside the lock
        // clears it.
        if(commonBaseMgmtInf_ == null)
        {
            errorPrint(methodName + "ERROR - null argumentSupplier");
            return;
        }

        commonBaseMgmtInf_.setWaitCursor(true);

        HostAgent hostAgent = devMonMgmt_.getHostAgent();

        synchronized(dialogLock_)
        {
            commonBaseMgmtInf_.setWaitCursor(true);

            if(daDialog_ == null)
            {
                Frame _f = commonBaseMgmtInf_.getFrame();
                daDialog_ = new DeviceAllocationSumDialog(_f,
                    serverPortal_);
            }

            // An already open dialog is only raised, so the user's current list contents are not
            // reset.
            if(daDialog_.isVisible())
            {
                if(debug)
                    debugPrint(methodName + "DASummary screen already visible.");
                daDialog_.toFront();
                commonBaseMgmtInf_.setWaitCursor(false);
                return;
            }

            Vector allVmdbHosts = devMonMgmt_.getAllVmdbHosts();

            if(allVmdbHosts == null || allVmdbHosts.size() == 0)
            {
                debugPrint(methodName + "getAllVmdbHosts returned empty list");
                commonBaseMgmtInf_.setWaitCursor(false);
                return;
            }



            Object[] sd = devMonMgmt_.getSelectedObjects();

            int nSelectedDrvs = (sd==null)? 0 : sd.length;
            Vector multihostedHost = new Vector(nSelectedDrvs);

            for(int i = 0; i < nSelectedDrvs; i++)
            {
                if(sd[i] == null) continue;

                DriveStatusInfo dsi = (DriveStatusInfo) sd[i];
                if(debug)
                    debugPrint(methodName + "selected drive: " +
                        dsi.getDriveName() + " is multihosted = " +
                        dsi.isMultihosted());

                if(dsi.isMultihosted())
                {
                    hostname = null;

                    packet = hostAgent.getDAHost(dsi, true);
                    if(debug)
                        debugPrint(methodName + "packet: " + packet);

                    // The host name is taken from the first packet object; an empty packet or a
                    // blank name adds no host for this drive.
                    Object[] objs = packet.getObjects();
                    if(objs != null && objs.length > 0)
                        hostname = (String)objs[0];

                    debugPrint(methodName + "getDAHost(): Returned=[" +
                        hostname + "]");

                    if(!Util.isBlank(hostname))
                    {
                        multihostedHost.addElement(hostname);
                        // Example: hosts [a, b, c] with one selected drive whose host is b give
                        // nonAvailable [a, c] and available [b].
                        allVmdbHosts.remove(hostname);
                    }

                }
            }

            // Empty vectors still yield zero-length arrays, so initialize always receives non-null
            // lists from here.
            String[] nonAvailable = new String[ allVmdbHosts.size() ];
            if(allVmdbHosts.size() > 0)
                nonAvailable = (String[]) allVmdbHosts.toArray(nonAvailable);

            String[] available = new String[ multihostedHost.size() ];
            if(multihostedHost.size() > 0)
                available = (String[]) multihostedHost.toArray(available);

            daDialog_.initialize(nonAvailable, available);
            commonBaseMgmtInf_.setWaitCursor(false);
            daDialog_.setVisible(true);
        }
    }

    protected ServerRequestPacket createDummyPacket()
    {
        return null;
    }
}
