package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleCommitCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditor;
import vrts.nbu.admin.bpmgmt.DSSUScheduleModel;

/**
 * Portal to the storage units of one master server. It caches the storage units; reloads and
 * changes run on worker threads (StorageUnitPortal$1 ... $7) and are told to the registered
 * StorageUnitModelListeners on the event thread. It also keeps the model of the disk staging
 * (DSSU) schedules, whose schedules are created, copied and deleted together with their
 * storage units.
 */
public class StorageUnitPortal extends Portal {

    /** Runs the commands; replaced by resetPortal(). */
    StorageUnitAgent storageUnitAgent_;

    /** Portal of the same server, and the name of its master server. */
    ServerPortal serverPortal_;
    String masterServer_;

    /** Cached storage units; null until first loaded. Replaced as a whole under the lock. */
    StorageUnitInfo[] storageUnitInfo_ = null;
    final Object suInfoCacheLock_ = new Object();

    /** The running reload, if any; guarded by suInfoWorkerLock_. */
    GetInfoSwingWorker suInfoWorker_ = null;
    boolean suInfoWorking_ = false;
    final Object suInfoWorkerLock_ = new Object();

    /** Model of the DSSU schedules of the master server; null until asked for. */
    DSSUScheduleModel scheduleModel_ = null;

    /** Editor of the last copied DSSU schedule. */
    DSSUScheduleEditor dssuScheduleEditor_ = null;

    /** Whether the DSSU schedule of the storage unit being made has been committed. */
    boolean scheduleComplete_ = false;

    private final Vector storageUnitModelListeners_ = new Vector();

    /**
     * A worker that loads the storage units. Callers that ask for a reload while one runs join
     * it: the success listeners get storageUnitRefreshed(), the failure listeners the error.
     */
    abstract class GetInfoSwingWorker extends PortalInfoWorker {
        private final Vector successListeners_ = new Vector();

        public void addSuccessListener(StorageUnitModelListener listener) {
            if (listener != null && !successListeners_.contains(listener)) {
                successListeners_.addElement(listener);
            }
        }

        /**
         * Tells the success listeners that are not registered with the portal (those hear of
         * it through notifyRegisteredListeners()).
         */
        protected void notifySuccessListeners(StorageUnitModelEvent event) {
            Object[] list = successListeners_.toArray();
            for (int i = 0; i < list.length; i++) {
                if (!storageUnitModelListeners_.contains(list[i])) {
                    ((StorageUnitModelListener) list[i]).storageUnitRefreshed(event);
                }
            }
        }
    }

    public StorageUnitPortal(UIArgumentSupplier argumentSupplier) {
        super(argumentSupplier);
        debugHeader_ = "ICACHE.StorageUnitPortal-> ";
        serverPortal_ = PortalControl.getServerPortal(argumentSupplier);
        storageUnitAgent_ = new StorageUnitAgent(argumentSupplier);
        masterServer_ = storageUnitAgent_.getMasterServerName();
    }

    /** Drops the cached storage units and starts with a new agent. */
    protected synchronized void resetPortal() {
        synchronized (suInfoCacheLock_) {
            storageUnitInfo_ = null;
        }
        storageUnitAgent_ = new StorageUnitAgent(argumentSupplier_);
    }

    public void addStorageUnitModelListener(StorageUnitModelListener listener) {
        if (listener != null && !storageUnitModelListeners_.contains(listener)) {
            storageUnitModelListeners_.addElement(listener);
        }
    }

    // ------------------------------------------------------------------ data

    /** Name of the master server whose storage units these are. */
    public String getMasterServerName() {
        return masterServer_;
    }

    /** The master server's information; read from the server when refresh is set. */
    public MasterServerInfo getMasterServerInfo(boolean refresh) {
        return storageUnitAgent_.getMasterServerInfo(refresh);
    }

    /** The media servers of the master server (a packet of host names). */
    public ServerPacket getMediaServerList(boolean refresh) {
        return serverPortal_.getMasterServerAgent().getMediaServerList(refresh);
    }

    /** The cached storage units; null when they were never loaded. */
    public StorageUnitInfo[] getStorageUnitList() {
        synchronized (suInfoCacheLock_) {
            return storageUnitInfo_;
        }
    }

    /** The storage units of the server, read on the calling thread. */
    public ServerPacket getStorageUnitList(boolean refresh) {
        return storageUnitAgent_.getStorageUnitList(refresh);
    }

    /** The storage units and storage unit groups of the server, read on the calling thread. */
    public ServerPacket getStorageUnitDataList(boolean refresh) {
        return storageUnitAgent_.getStorageUnitDataList(refresh);
    }

    /** Adds the storage unit on the server, on the calling thread; the cache is not changed. */
    public ServerPacket addStorageUnit(StorageUnitInfo suInfo) {
        return storageUnitAgent_.addStorageUnit(suInfo);
    }

    // ------------------------------------------------------------------ background operations

    /**
     * Reloads the storage units and the DSSU schedules. The registered listeners, and the
     * listener when it is a StorageUnitModelListener, get storageUnitRefreshed(); the listener
     * hears of a failure.
     */
    public void refreshStorageUnitInfo(PortalExceptionListener listener) {
        StorageUnitModelListener modelListener = (listener instanceof StorageUnitModelListener)
            ? (StorageUnitModelListener) listener : null;
        refreshStorageUnitInfo(modelListener, listener, true);
    }

    /**
     * Reloads the storage units. While a reload runs, the caller joins it.
     *
     * @param listener           also told of the new storage units; may be null
     * @param exceptionListener  told of a failure
     * @param refreshSchedules   when true the DSSU schedule model is reloaded as well
     */
    public void refreshStorageUnitInfo(StorageUnitModelListener listener,
            PortalExceptionListener exceptionListener, boolean refreshSchedules) {
        synchronized (suInfoWorkerLock_) {
            if (suInfoWorking_ && suInfoWorker_ != null) {
                suInfoWorker_.addSuccessListener(listener);
                suInfoWorker_.addFailureListener(exceptionListener);
                return;
            }
            suInfoWorking_ = true;
            if (refreshSchedules) {
                suInfoWorker_ = new StorageUnitPortal$1(this, listener, exceptionListener);
            } else {
                suInfoWorker_ = new StorageUnitPortal$2(this, listener, exceptionListener);
            }
            suInfoWorker_.start();
        }
    }

    /**
     * Creates the storage unit, then commits its DSSU schedule session if there is one; the
     * registered listeners get storageUnitAdded().
     */
    public void createStorageUnit(StorageUnitInfo suInfo, PortalExceptionListener listener,
            DSSUScheduleEditSession session) {
        new StorageUnitPortal$4(this, suInfo, listener, session).start();
    }

    /**
     * Changes the storage unit, then commits its DSSU schedule session if there is one; the
     * registered listeners get storageUnitChanged().
     */
    public void changeStorageUnit(StorageUnitInfo suInfo, PortalExceptionListener listener,
            DSSUScheduleEditSession session) {
        new StorageUnitPortal$5(this, suInfo, listener, session).start();
    }

    /**
     * Adds the copy of the storage unit origLabel; a disk staging unit gets a copy of the
     * original's schedule (named as the new unit) unless a schedule session is given. The
     * registered listeners get storageUnitCopied().
     */
    public void copyStorageUnit(StorageUnitInfo suInfo, PortalExceptionListener listener,
            String origLabel, DSSUScheduleEditSession session) {
        new StorageUnitPortal$6(this, suInfo, listener, session, suInfo.isDiskStageType(),
            origLabel, suInfo.getLabel()).start();
    }

    /**
     * Deletes the storage units, and the schedules of the disk staging units named in
     * dssuLabels; the registered listeners get storageUnitDeleted().
     */
    public void deleteStorageUnits(StorageUnitInfo[] suInfos, Vector dssuLabels,
            PortalExceptionListener listener) {
        new StorageUnitPortal$3(this, dssuLabels == null ? new Vector() : dssuLabels, suInfos,
            listener).start();
    }

    /** Starts the relocation of the disk staging unit's images to their final destination. */
    public void manualRelocation(StorageUnitInfo suInfo, PortalExceptionListener listener) {
        new StorageUnitPortal$7(this, suInfo, listener).start();
    }

    // ------------------------------------------------------------------ DSSU schedules

    /**
     * The model of the DSSU schedules of the master server, opened for the user (which keeps
     * it open); the user loads it when it needs the schedules.
     */
    public DSSUScheduleModel getScheduleModel(BackupPoliciesModelCallback user) {
        scheduleModel_ = DSSUSchedulePortal.openModel(argumentSupplier_.getSubject(),
            masterServer_, user);
        return scheduleModel_;
    }

    public boolean getScheduleComplete() {
        return scheduleComplete_;
    }

    public void setScheduleComplete(boolean complete) {
        scheduleComplete_ = complete;
    }

    /** Commits the edited DSSU schedule. */
    void doEditSelected(DSSUScheduleEditSession session) {
        session.commitEdit(new ScheduleCommitCallback());
    }

    // ------------------------------------------------------------------ notification

    /** Tells the registered listeners that the storage units were reloaded. */
    void notifyRegisteredListeners(StorageUnitModelEvent event) {
        Object[] list = storageUnitModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((StorageUnitModelListener) list[i]).storageUnitRefreshed(event);
        }
    }

    void fireStorageUnitAdded(StorageUnitModelEvent event) {
        Object[] list = storageUnitModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((StorageUnitModelListener) list[i]).storageUnitAdded(event);
        }
    }

    void fireStorageUnitChanged(StorageUnitModelEvent event) {
        Object[] list = storageUnitModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((StorageUnitModelListener) list[i]).storageUnitChanged(event);
        }
    }

    void fireStorageUnitCopied(StorageUnitModelEvent event) {
        Object[] list = storageUnitModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((StorageUnitModelListener) list[i]).storageUnitCopied(event);
        }
    }

    void fireStorageUnitDeleted(StorageUnitModelEvent event) {
        Object[] list = storageUnitModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((StorageUnitModelListener) list[i]).storageUnitDeleted(event);
        }
    }

    // ------------------------------------------------------------------ callbacks

    /** Logs the outcome of a DSSU schedule model load. */
    class PolicyCallback implements BackupPoliciesModelCallback {

        public void operationSucceeded() {
            debugPrint("DSSU schedules loaded");
        }

        public void operationFailed() {
            debugPrint("DSSU schedules could not be loaded");
        }

        public void operationInterrupted() {
            debugPrint("loading of the DSSU schedules interrupted");
        }

        public void logMessage(int messageType, String message) {
            debugPrint("DSSU schedules: " + message);
        }

        public void logThrowable(Throwable throwable) {
            if (Debug.doDebug(DEFAULT_DEBUG_LEVEL)) {
                throwable.printStackTrace(Debug.out);
            }
        }

        public void logPortalException(vrts.nbu.admin.icache.PortalException portalEx) {
            debugPrint("DSSU schedules: " + portalEx);
        }
    }

    /**
     * Deletes the schedules of the named disk staging units once the schedule model is loaded.
     */
    class DeleteDSSUScheduleCallback extends PolicyCallback {

        private final String[] dssuNames_;

        DeleteDSSUScheduleCallback(String[] dssuNames) {
            dssuNames_ = dssuNames;
        }

        public void operationSucceeded() {
            DSSUScheduleEditor editor = BackupPoliciesManager.getDSSUScheduleEditor(dssuNames_,
                scheduleModel_, argumentSupplier_.getSubject(), argumentSupplier_);
            try {
                editor.deleteSchedule(new ScheduleCommitCallback());
            } catch (Exception e) {
                debugPrint("deleting the DSSU schedules failed: " + e);
            }
        }
    }

    /**
     * Opens and loads the schedule model of the master server (there was none yet), then
     * deletes the schedules of the named disk staging units.
     */
    class DeletePolicyCallback extends DeleteDSSUScheduleCallback {

        DeletePolicyCallback(String[] dssuNames) {
            super(dssuNames);
            scheduleModel_ = DSSUScheduleModel.getDSSUScheduleModel(argumentSupplier_.getSubject(),
                masterServer_);
            DSSUSchedulePortal.loadModelData(scheduleModel_, argumentSupplier_.getSubject(),
                serverPortal_, this);
        }
    }

    /** Records whether a DSSU schedule change was committed. */
    class ScheduleCommitCallback implements DSSUScheduleCommitCallback {

        public void success() {
            scheduleComplete_ = true;
        }

        public void failure(Exception e) {
            scheduleComplete_ = false;
            debugPrint("DSSU schedule commit failed: " + e);
        }

        public void failure(int errorType, PortalException e) {
            scheduleComplete_ = false;
            debugPrint("DSSU schedule commit failed (" + errorType + "): " + e);
        }

        public void failure(ServerException e) {
            scheduleComplete_ = false;
            debugPrint("DSSU schedule commit failed: " + e);
        }

        public void failure(InterruptedException e) {
            scheduleComplete_ = false;
            debugPrint("DSSU schedule commit interrupted");
        }
    }
}
