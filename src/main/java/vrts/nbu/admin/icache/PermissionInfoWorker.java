/*
 * Fetches the portal's permission structure packet and, on status 0, stores its PermissionSet
 * array in portal.permissionInfo_ under the cache lock. finished clears the portal's in-progress
 * flag and worker reference under the worker lock. It then either notifies failure listeners or
 * fires a refresh event that passes the same array as both the changed and the complete sets.
 */
package vrts.nbu.admin.icache;

class PermissionInfoWorker extends PermissionPortal.GetInfoSwingWorker {
    private final PermissionPortal portal;
    private final PortalExceptionListener listener;

    PermissionInfoWorker(PermissionPortal portal, PortalExceptionListener listener) 
    {
        // GetInfoSwingWorker is an inner class of PermissionPortal, so its constructor must be
        // bound to the enclosing portal instance.
        portal.super();
        this.portal = portal;
        this.listener = listener;
    }
    
    public Object construct() 
    {
	    // Registers the listener with the portal's current info worker so that the failure
	    // notification in finished can reach it.
	    portal.permissionInfoWorker_.addFailureListener(listener);
        ServerPacket packet = portal.getPermissionStructurePacket();
        if (packet.getStatusCode() == 0) {
            synchronized(this.portal.permissionInfoCacheLock_) {
                this.portal.permissionInfo_ = (PermissionSet [])packet.getObjects();
            }
            return  this.portal.permissionInfo_;
        } else {
            return new PortalException(packet.getStatusCode(), packet.getMessages());
        }
    }
	 
    public void finished() 
    {
        Object value = getValue();
        synchronized(portal.permissionInfoWorkerLock_) {
            portal.permissionInfoWorking_ = false;
            portal.permissionInfoWorker_ = null;
            if (value instanceof PortalException) {
                this.notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
            } else {
                this.portal.firePermissionRefreshed(new PermissionModelEvent(this, 
                        this.portal.permissionInfo_, 
                        this.portal.permissionInfo_));
            }
        }
    }
}
