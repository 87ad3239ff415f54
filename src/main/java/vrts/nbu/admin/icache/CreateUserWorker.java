package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

/**
 * SwingWorker implementation that creates a user in the NBU user service
 * cache.  This object will be run on its own thread, firing event
 * notifications back to the Swing event dispatch thread.
 * @see     SwingWorker
 */
class CreateUserWorker extends SwingWorker
{
    private final UserPortal portal;
    private final String user;
    private final String type;
    private final String domain;
    private final String domainType;
    private final PortalExceptionListener listener;
    
    CreateUserWorker(
        UserPortal portal,
        String user,
        String type,
        String domain,
        String domainType,
        PortalExceptionListener listener)
    {
        this.portal = portal; 
        this.user = user;
        this.type = type;
        this.domain = domain;
        this.domainType = domainType;
        this.listener = listener;
    }
    
    public Object construct()
    {
        // The cache changes only after the server reports status 0, so a failed create leaves it
        // untouched.
        ServerPacket packet = portal.userAgent_.create(user, type, domain,
            domainType);
        
        if (packet.getStatusCode() == 0) {
            UserInfo[] retval = new UserInfo[1];
            synchronized (portal.userInfoCacheLock_) {
                // append the new user to the cached users
                UserInfo[] newInfo = new UserInfo[portal.userInfo_.length + 1];
                // Copying in order keeps existing users at their indexes and always puts the new
                // user last. For example, 4 cached users give a new array of 5 with the new user
                // at index 4.
                for (int i = 0; i < portal.userInfo_.length; i++)
                    newInfo[i] = portal.userInfo_[i];
                newInfo[portal.userInfo_.length] =
                    new UserInfo(user, type, domain, domainType);
                // Swapping in the finished array under the lock means readers see either the old
                // or the complete new list, never a partial one.
                portal.userInfo_ = newInfo;
                // Only the added user is returned, taken from the last slot where the append above
                // placed it.
                retval[0] = newInfo[newInfo.length - 1];
            }
            return retval;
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
            // use the internal model object as fired object.
            portal.fireUserAdded(new UserModelEvent(this,
                (UserInfo[])value, portal.userInfo_));
        }
    }
}
