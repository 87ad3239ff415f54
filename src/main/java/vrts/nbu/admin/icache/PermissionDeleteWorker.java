/*
 * Runs a permission delete through the portal's PermissionAgent and then updates the portal's
 * cached permission sets. On success, construct rebuilds portal.permissionInfo_ from what remains
 * after the deleted sets are removed. finished then fires a permission-deleted event carrying the
 * deleted sets and the new complete array. On a nonzero status, the PortalException that construct
 * returns goes to the listener instead.
 */
package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;

class PermissionDeleteWorker extends SwingWorker {
    private final PermissionSet [] permissions;
    private final PortalExceptionListener listener;
    private final PermissionPortal portal;

    PermissionDeleteWorker(PermissionPortal portal, PermissionSet [] permissions, PortalExceptionListener listener) 
    {
        this.portal = portal;
        this.permissions =  permissions;
        this.listener = listener;
    }
    
    public Object construct() 
    {
        ServerPacket sp = portal.permissionAgent_.delete(permissions);
		if (sp.getStatusCode() == 0) {
			synchronized(this.portal.permissionInfoCacheLock_) {
				// The cache lock is held while the diff is taken and the array is replaced, so
				// other users of the lock never see a half-built array.
				Vector remainingPermissions = BaseInfo.diffArray (permissions, this.portal.permissionInfo_);
				portal.permissionInfo_ = new PermissionSet [remainingPermissions.size()];
				remainingPermissions.copyInto(portal.permissionInfo_);
			}
            return portal.permissionInfo_;
        } else {
            return new PortalException(sp.getStatusCode(), sp.getMessages());
        }
    }
	 
    public void finished() {
        Object value = getValue();
        // construct returns either the new array or a PortalException, and the type of getValue
        // decides which path runs.
        if (value instanceof PortalException) {
            listener.portalException( new PortalExceptionEvent( this, 
                            (PortalException)value ));
        } else {
            portal.firePermissionDeleted(new PermissionModelEvent(this, 
                    permissions, portal.permissionInfo_));
        }
    }
}
