package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the permission sets (resources and their permissions) of the access
 * control of one server. It caches the permission structure; reloads and deletes run on worker
 * threads (PermissionInfoWorker, PermissionDeleteWorker) and are told to the registered
 * PermissionModelListeners on the event thread.
 */
public class PermissionPortal extends Portal {

    /** Runs the commands; replaced by resetPortal(). */
    PermissionAgent permissionAgent_;

    /** Cached permission sets; never null. Replaced as a whole under the cache lock. */
    PermissionSet[] permissionInfo_ = new PermissionSet[0];
    final Object permissionInfoCacheLock_ = new Object();

    /** The running reload, if any; guarded by permissionInfoWorkerLock_. */
    GetInfoSwingWorker permissionInfoWorker_ = null;
    boolean permissionInfoWorking_ = false;
    final Object permissionInfoWorkerLock_ = new Object();

    private final Vector permissionModelListeners_ = new Vector();

    /**
     * A worker that loads the permission sets. Callers that ask for a reload while one runs
     * join it as failure listeners.
     */
    abstract class GetInfoSwingWorker extends PortalInfoWorker {
    }

    public PermissionPortal(UIArgumentSupplier argumentSupplier) {
        super(argumentSupplier);
        debugHeader_ = "ICACHE.PermissionPortal-> ";
        permissionAgent_ = new PermissionAgent(argumentSupplier);
    }

    /** Drops the cached permission sets and starts with a new agent. */
    protected synchronized void resetPortal() {
        synchronized (permissionInfoCacheLock_) {
            permissionInfo_ = new PermissionSet[0];
        }
        permissionAgent_ = new PermissionAgent(argumentSupplier_);
    }

    public void addPermissionModelListener(PermissionModelListener listener) {
        if (listener != null && !permissionModelListeners_.contains(listener)) {
            permissionModelListeners_.addElement(listener);
        }
    }

    /**
     * Reloads the permission sets; the PermissionModelListeners get permissionRefreshed(), the
     * listener hears of a failure. While a reload runs, the caller joins it.
     */
    public void refreshPermissionSet(PortalExceptionListener listener) {
        synchronized (permissionInfoWorkerLock_) {
            if (permissionInfoWorking_ && permissionInfoWorker_ != null) {
                permissionInfoWorker_.addFailureListener(listener);
                return;
            }
            permissionInfoWorking_ = true;
            permissionInfoWorker_ = new PermissionInfoWorker(this, listener);
            permissionInfoWorker_.start();
        }
    }

    /**
     * The permission structure of the server (a packet whose objects are the PermissionSets),
     * read on the calling thread; the agent caches it.
     */
    public ServerPacket getPermissionStructurePacket() {
        return permissionAgent_.getPermissionStructure();
    }

    /**
     * True when the logged on user is a security administrator of the access control; false
     * also when the server could not tell.
     */
    public boolean isVxssSecAdmin() {
        ServerPacket packet = permissionAgent_.getVxssIsSecAdmin();
        if (packet == null || packet.getStatusCode() != 0 || packet.getObjects() == null
            || packet.getObjects().length == 0 || packet.getObjects()[0] == null) {
            debugPrint("isVxssSecAdmin(): could not be determined");
            return false;
        }
        return ((Boolean) packet.getObjects()[0]).booleanValue();
    }

    void firePermissionRefreshed(PermissionModelEvent event) {
        Object[] list = permissionModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((PermissionModelListener) list[i]).permissionRefreshed(event);
        }
    }

    void firePermissionDeleted(PermissionModelEvent event) {
        Object[] list = permissionModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((PermissionModelListener) list[i]).permissionDeleted(event);
        }
    }
}
