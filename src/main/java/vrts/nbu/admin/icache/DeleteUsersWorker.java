package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;

/**
 * SwingWorker implementation that deletes a set of users from the NBU
 * user service cache.  This object will be run on its own thread, firing
 * event notifications back to the Swing event dispatch thread.
 * @see     SwingWorker
 */
class DeleteUsersWorker extends SwingWorker
{
    private final UserPortal portal;
    private final UserInfo[] users;
    private final PortalExceptionListener listener;
    
    DeleteUsersWorker(
        UserPortal portal,
        UserInfo[] users,
        PortalExceptionListener listener)
    {
        this.portal = portal;
        this.users = users;
        this.listener = listener;
    }
    
    /**
     * Runs off the event dispatch thread. The returned value, either the updated cache or a
     * PortalException, reaches finished() through getValue().
     */
    public Object construct()
    {
        ServerPacket packet = portal.userAgent_.delete(users);
        
        if (packet.getStatusCode() == 0) {
            synchronized (portal.userInfoCacheLock_) {
                // keep only the cached users that were not deleted
                Vector notDeleted = BaseInfo.diffArray(users, portal.userInfo_);
                // A new, smaller array replaces the cache instead of editing it in place, so an
                // array read earlier never changes. For example, 5 cached users minus 2 deleted
                // gives a new array of 3.
                portal.userInfo_ = new UserInfo[notDeleted.size()];
                notDeleted.copyInto(portal.userInfo_);
            }
            return portal.userInfo_;
        }
        
        return new PortalException(packet.getStatusCode(), packet.getMessages());
    }
    
    public void finished()
    {
        Object value = getValue();
        
        // Failures go only to the listener passed to this worker. Success goes to the portal's
        // user listeners.
        if (value instanceof PortalException) {
            listener.portalException(
                new PortalExceptionEvent(this, (PortalException)value));
        }
        else {
            // use the internal model object as fired object.
            portal.fireUserDeleted(new UserModelEvent(this, users,
                portal.userInfo_));
        }
    }
}
