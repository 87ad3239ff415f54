package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

/**
 * SwingWorker implementation that determines who the user is that is logged 
 * onto the server system.  This will be run on its own thread, firing event
 * notifications back to the Swing event dispatch thread.
 */
class WhoAmIWorker extends SwingWorker
{
    private final UserPortal portal;
    private final PortalExceptionListener listener;
    
    WhoAmIWorker(UserPortal portal, PortalExceptionListener listener)
    {
        this.portal = portal;
        this.listener = listener;
    }
    
    public Object construct()
    {   
        ServerPacket packet = portal.userAgent_.whoAmI();
        
        if (packet.getStatusCode() == 0) {
            // On success the server messages themselves are the result, and finished() casts this
            // value to String[].
            return packet.getMessages();
        }
        
        return new PortalException(packet.getStatusCode(), packet.getMessages());
    }
    
    public void finished()
    {
        Object value = getValue();
        
        // Errors go only to the listener given to this worker, not to the portal's listeners.
        if (value instanceof PortalException) {
            listener.portalException(
                new PortalExceptionEvent(this, (PortalException)value));
        }
        else {
            portal.fireWhoAmI((String[])value);
        }    
    }
}
