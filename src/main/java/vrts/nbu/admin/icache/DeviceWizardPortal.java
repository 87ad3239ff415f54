/*
 * Synchronous NDMP operations for the device wizard, all forwarded to one DeviceDiscoveryAgent
 * created in the constructor. Each call checks the reply's status code: zero means success, and
 * anything else is thrown as a PortalException built from the status and the server messages, so
 * callers handle errors with try and catch rather than through listeners. Every call blocks the
 * calling thread until the agent replies.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;

public final class DeviceWizardPortal extends Portal
                                      implements VMConstants {

    private DeviceDiscoveryAgent deviceDiscoveryAgent_ = null;

    public DeviceWizardPortal(UIArgumentSupplier argumentSupplier){
       super(argumentSupplier);
       createAgent();
       debugHeader_ = "ICACHE.DeviceWizardPortal-> ";
    }

    private synchronized void createAgent(){
        // Built only while the field is null, so repeated calls keep the same agent.
        if (deviceDiscoveryAgent_ == null)
            deviceDiscoveryAgent_ =
                new DeviceDiscoveryAgent(argumentSupplier_);
    }

    protected synchronized void resetPortal(){
    }

    ////////////////////////////////////////////
    // Device Wizard Ndmp Functions only
    ////////////////////////////////////////////

    /**
     * Get NDMP Filer Info
     */
    public String[] getNDMPAttrs(String filename)
                        throws PortalException{
        ServerPacket pkt = deviceDiscoveryAgent_.getNDMPAttrs(filename);

        // On success the server's message lines are returned as the attribute values; on failure
        // the same lines go into the exception.
        if (pkt.getStatusCode() == 0){
            return pkt.getMessages();
        }else{
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
        }
    }


    /**
     * For NDMP Filer Config/registration.
     * Throws a PortalException if the operation fails.
     */
    public void addNDMPServer(final String hosts, final String ndmpuser,
                                 final String ndmppwd, final String endmpaddr,
                                 final String extrainfo)
                throws PortalException{
        // Credentials and address details are passed to the agent unchanged; only the status code
        // of the reply is inspected.
        ServerPacket pkt = deviceDiscoveryAgent_.addNDMPServer(hosts, ndmpuser,
                             ndmppwd, endmpaddr, extrainfo);

        if (pkt.getStatusCode() != 0)
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
    }

    public void updateNDMPServer(final String hosts, final String ndmpuser,
                                final String ndmppwd, final String endmpaddr,
                                final String extrainfo)
               throws PortalException{
        // Same contract as addNDMPServer: nothing is returned, and a nonzero status becomes a
        // PortalException.
        ServerPacket pkt = deviceDiscoveryAgent_.updateNDMPServer(hosts,
                                               ndmpuser, ndmppwd,
                                               endmpaddr, extrainfo);

        if (pkt.getStatusCode() != 0)
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
    }


    public void deleteNDMPServer(final String hosts, final String addrinfo)
            throws PortalException{
        // Only a nonzero status is acted on; the messages of a successful reply are dropped.
        ServerPacket pkt = deviceDiscoveryAgent_.deleteNDMPServer(hosts, addrinfo);

        if (pkt.getStatusCode() != 0)
            throw new PortalException(pkt.getStatusCode(),
                    pkt.getMessages());
    }
}
