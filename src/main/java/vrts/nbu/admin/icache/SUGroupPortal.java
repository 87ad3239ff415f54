package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the storage unit groups of one master server. It caches the groups; reloads and
 * changes run on worker threads (SUGroupPortal$1 ... $4) and are told to the registered
 * SUGroupModelListeners on the event thread.
 */
public class SUGroupPortal extends Portal {

    /** Runs the commands; replaced by resetPortal(). */
    StorageUnitAgent suGroupAgent_;

    /** Cached groups; null until first loaded. Replaced as a whole under the cache lock. */
    StorageUnitGroup[] suGroupInfo_ = null;
    final Object suGroupInfoCacheLock_ = new Object();

    /** The running reload, if any; guarded by suGroupInfoWorkerLock_. */
    GetInfoSwingWorker suGroupInfoWorker_ = null;
    boolean suGroupInfoWorking_ = false;
    final Object suGroupInfoWorkerLock_ = new Object();

    private final Vector suGroupModelListeners_ = new Vector();

    /**
     * A worker that loads the groups. Callers that ask for a reload while one runs join it:
     * the success listeners get suGroupRefreshed(), the failure listeners the error.
     */
    abstract class GetInfoSwingWorker extends PortalInfoWorker {
        private final Vector successListeners_ = new Vector();

        public void addSuccessListener(SUGroupModelListener listener) {
            if (listener != null && !successListeners_.contains(listener)) {
                successListeners_.addElement(listener);
            }
        }

        /**
         * Tells the success listeners that are not registered with the portal (those hear of
         * it through notifyRegisteredListeners()).
         */
        protected void notifySuccessListeners(SUGroupModelEvent event) {
            Object[] list = successListeners_.toArray();
            for (int i = 0; i < list.length; i++) {
                if (!suGroupModelListeners_.contains(list[i])) {
                    ((SUGroupModelListener) list[i]).suGroupRefreshed(event);
                }
            }
        }
    }

    public SUGroupPortal(UIArgumentSupplier argumentSupplier) {
        super(argumentSupplier);
        debugHeader_ = "ICACHE.SUGroupPortal-> ";
        suGroupAgent_ = new StorageUnitAgent(argumentSupplier);
    }

    /** Drops the cached groups and starts with a new agent. */
    protected synchronized void resetPortal() {
        synchronized (suGroupInfoCacheLock_) {
            suGroupInfo_ = null;
        }
        suGroupAgent_ = new StorageUnitAgent(argumentSupplier_);
    }

    public void addSUGroupModelListener(SUGroupModelListener listener) {
        if (listener != null && !suGroupModelListeners_.contains(listener)) {
            suGroupModelListeners_.addElement(listener);
        }
    }

    /**
     * Gives the groups to the listener (suGroupRefreshed()): the cached ones when they are
     * loaded, else after loading them.
     */
    public void getSUGroupInfo(SUGroupModelListener listener) {
        StorageUnitGroup[] info;
        synchronized (suGroupInfoCacheLock_) {
            info = suGroupInfo_;
        }
        if (info == null) {
            refreshSUGroupInfo(listener);
        } else {
            listener.suGroupRefreshed(new SUGroupModelEvent(this, info, 0));
        }
    }

    /**
     * Reloads the groups from the server. The registered listeners, and the listener when it
     * is a SUGroupModelListener, get suGroupRefreshed(); the listener hears of a failure.
     * While a reload runs, the caller joins it.
     */
    public void refreshSUGroupInfo(PortalExceptionListener listener) {
        SUGroupModelListener modelListener = (listener instanceof SUGroupModelListener)
            ? (SUGroupModelListener) listener : null;
        synchronized (suGroupInfoWorkerLock_) {
            if (suGroupInfoWorking_ && suGroupInfoWorker_ != null) {
                suGroupInfoWorker_.addSuccessListener(modelListener);
                suGroupInfoWorker_.addFailureListener(listener);
                return;
            }
            suGroupInfoWorking_ = true;
            suGroupInfoWorker_ = new SUGroupPortal$1(this, modelListener, listener);
            suGroupInfoWorker_.start();
        }
    }

    /** Adds the group on the server; the registered listeners get suGroupAdded(). */
    public void createSUGroup(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        new SUGroupPortal$2(this, suGroup, listener).start();
    }

    /** Changes the group on the server; the registered listeners get suGroupChanged(). */
    public void changeSUGroup(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        new SUGroupPortal$3(this, suGroup, listener).start();
    }

    /** Deletes the group on the server; the registered listeners get suGroupDeleted(). */
    public void deleteSUGroups(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        deleteSUGroups(new StorageUnitGroup[] {suGroup}, listener);
    }

    /** Deletes the groups on the server; the registered listeners get suGroupDeleted(). */
    public void deleteSUGroups(StorageUnitGroup[] suGroups, PortalExceptionListener listener) {
        new SUGroupPortal$4(this, suGroups, listener).start();
    }

    /** Tells the registered listeners that the groups were reloaded. */
    void notifyRegisteredListeners(SUGroupModelEvent event) {
        Object[] list = suGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((SUGroupModelListener) list[i]).suGroupRefreshed(event);
        }
    }

    void fireSUGroupAdded(SUGroupModelEvent event) {
        Object[] list = suGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((SUGroupModelListener) list[i]).suGroupAdded(event);
        }
    }

    void fireSUGroupChanged(SUGroupModelEvent event) {
        Object[] list = suGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((SUGroupModelListener) list[i]).suGroupChanged(event);
        }
    }

    void fireSUGroupDeleted(SUGroupModelEvent event) {
        Object[] list = suGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((SUGroupModelListener) list[i]).suGroupDeleted(event);
        }
    }
}
