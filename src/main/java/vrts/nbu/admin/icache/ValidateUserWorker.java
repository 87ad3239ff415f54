/*
 * Checks a user, domain and domain type with the server on a background thread, without touching
 * the portal's user cache. On the event thread it then reports either a validated UserInfo or a
 * PortalException to the given listener.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

class ValidateUserWorker extends SwingWorker
{
    private final UserPortal portal;
    private final String user;
    private final String domain;
    private final String domainType;
    private final String type;
    private final PortalExceptionListener listener;
    
    /**
     * Arguments come in the order user, domain, domainType, type, unlike CreateUserWorker, which
     * takes type second.
     */
    ValidateUserWorker(
        UserPortal portal,
        String user,
        String domain,
        String domainType,
        String type,
        PortalExceptionListener listener)
    {
        this.portal = portal; 
        this.user = user;
        this.domain = domain;
        this.domainType = domainType;
        this.type = type;
        this.listener = listener;
    }
    
    public Object construct()
    {
        ServerPacket packet = portal.userAgent_.validateUser(user, domain,
            domainType);
        
        if (packet.getStatusCode() == 0) {
            // The type is never sent to the server; it is only copied into the returned UserInfo.
            return new UserInfo(user, type, domain, domainType);
        }
        
        return new PortalException(packet.getStatusCode(), packet.getMessages());
    }
    
    public void finished()
    {
        Object value = getValue();
        
        if (value instanceof PortalException) {
            listener.portalException(
                new PortalExceptionEvent(this, (PortalException)value));
        }
        else {
            // fire the validated user along with the internal model object.
            portal.fireUserValidated(new UserModelEvent(this,
                new UserInfo[] { (UserInfo)value }, portal.userInfo_));
        }
    }    
}
