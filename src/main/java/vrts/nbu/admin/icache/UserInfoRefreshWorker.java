/*
 * Reloads the portal's user cache from the server on a background thread and replaces userInfo_
 * under userInfoCacheLock_. Then, on the event thread, finished() resets the portal's worker state
 * and fires either a refresh event or a failure.
 */
package vrts.nbu.admin.icache;

class UserInfoRefreshWorker extends UserPortal.GetInfoSwingWorker 
{
    private final UserPortal portal;
    private final PortalExceptionListener listener;
    
    UserInfoRefreshWorker(
        UserPortal portal,
        PortalExceptionListener listener)
    {
        // GetInfoSwingWorker is an inner class of UserPortal, so portal.super() is needed to bind
        // the given portal as the enclosing instance of the superclass part.
        portal.super();
        this.portal = portal;
        this.listener = listener;
    }
    
    public Object construct()
    {
        // Registers the caller's listener with the worker currently held in
        // portal.userInfoWorker_, before the server request is made.
        portal.userInfoWorker_.addFailureListener(listener);
        // force to reload the users (poll the NBUServer for new users)
        ServerPacket packet = portal.userAgent_.getUserInfo(true);
        
        if (packet.getStatusCode() == 0) {
            synchronized (portal.userInfoCacheLock_) {
                portal.userInfo_ = (UserInfo[])packet.getObjects();
            }
            return portal.userInfo_;
        }
        
        return new PortalException(packet.getStatusCode(), packet.getMessages());
    }
    
    public void finished()
    {
        Object value = getValue();
        
        // Clearing userInfoWorking_ and userInfoWorker_ under userInfoWorkerLock_ lets a later
        // refresh request start a new worker; the events below are fired while this lock is still
        // held.
        synchronized (portal.userInfoWorkerLock_) {
            portal.userInfoWorking_ = false;
            // free up the worker object for future requests
            portal.userInfoWorker_ = null;
        
            if (value instanceof PortalException) {
                notifyFailureListeners(
                    new PortalExceptionEvent(this, (PortalException)value));
            }
            else {
                // use the internal model object as fired object.
                portal.fireUserRefreshed(new UserModelEvent(this,
                    portal.userInfo_, portal.userInfo_));
            }
        }
    }
}
