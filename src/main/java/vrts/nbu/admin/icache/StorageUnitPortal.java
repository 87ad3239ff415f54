package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.utilities.Debug;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleCommitCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditor;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditorException;
import vrts.nbu.admin.bpmgmt.DSSUScheduleModel;
import vrts.nbu.admin.sumgmt2.StorageUnitMgmt;

/**
 * Portal to the storage units of one master server. It caches the storage units; reloads and
 * changes run on worker threads (the nested *Worker classes) and are told to the registered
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
                suInfoWorker_ = new RefreshWithSchedulesWorker(this, listener, exceptionListener);
            } else {
                suInfoWorker_ = new RefreshWorker(this, listener, exceptionListener);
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
        new CreateStorageUnitWorker(this, suInfo, listener, session).start();
    }

    /**
     * Changes the storage unit, then commits its DSSU schedule session if there is one; the
     * registered listeners get storageUnitChanged().
     */
    public void changeStorageUnit(StorageUnitInfo suInfo, PortalExceptionListener listener,
            DSSUScheduleEditSession session) {
        new ChangeStorageUnitWorker(this, suInfo, listener, session).start();
    }

    /**
     * Adds the copy of the storage unit origLabel; a disk staging unit gets a copy of the
     * original's schedule (named as the new unit) unless a schedule session is given. The
     * registered listeners get storageUnitCopied().
     */
    public void copyStorageUnit(StorageUnitInfo suInfo, PortalExceptionListener listener,
            String origLabel, DSSUScheduleEditSession session) {
        new CopyStorageUnitWorker(this, suInfo, listener, session, suInfo.isDiskStageType(),
            origLabel, suInfo.getLabel()).start();
    }

    /**
     * Deletes the storage units, and the schedules of the disk staging units named in
     * dssuLabels; the registered listeners get storageUnitDeleted().
     */
    public void deleteStorageUnits(StorageUnitInfo[] suInfos, Vector dssuLabels,
            PortalExceptionListener listener) {
        new DeleteStorageUnitsWorker(this, dssuLabels == null ? new Vector() : dssuLabels, suInfos,
            listener).start();
    }

    /** Starts the relocation of the disk staging unit's images to their final destination. */
    public void manualRelocation(StorageUnitInfo suInfo, PortalExceptionListener listener) {
        new ManualRelocationWorker(this, suInfo, listener).start();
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

    /**
     * Background refresh of the cached storage unit list that also refreshes an open DSSU schedule
     * model.
     */
    static class RefreshWithSchedulesWorker extends StorageUnitPortal.GetInfoSwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitModelListener listener;
        private final PortalExceptionListener exceptionListener;

        RefreshWithSchedulesWorker(StorageUnitPortal portal, StorageUnitModelListener listener, PortalExceptionListener exceptionListener) {
            portal.super();
            this.portal = portal;
            this.listener = listener;
            this.exceptionListener = exceptionListener;
        }

        public Object construct() {
            // The caller's listeners are added to suInfoWorker_ before the server call.
            this.portal.suInfoWorker_.addSuccessListener(this.listener);
            this.portal.suInfoWorker_.addFailureListener(this.exceptionListener);
            ServerPacket packet = this.portal.storageUnitAgent_.getStorageUnitList(true);
            if (packet.getStatusCode() == 0) {
                synchronized(this.portal.suInfoCacheLock_) {
                    this.portal.storageUnitInfo_ = (StorageUnitInfo[])packet.getObjects();
                }

                if (this.portal.scheduleModel_ != null) {
                    DSSUSchedulePortal.refreshModelData(this.portal.scheduleModel_, this.portal.argumentSupplier_.getSubject(), this.portal.serverPortal_, this.portal.new PolicyCallback());
                }

                // A successful call with no objects becomes an empty array, so the return value is never
                // null.
                if (this.portal.storageUnitInfo_ == null) {
                    this.portal.storageUnitInfo_ = new StorageUnitInfo[0];
                }

                return this.portal.storageUnitInfo_;
            } else {
                // The failure is returned, not thrown, so finished() can tell it apart with instanceof.
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            }
        }

        public void finished() {
            Object value = this.getValue();
            synchronized(this.portal.suInfoWorkerLock_) {
                // The busy flag is cleared under suInfoWorkerLock_ on success and failure alike, before
                // anyone is notified.
                this.portal.suInfoWorking_ = false;
                if (value instanceof PortalException) {
                    this.notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
                } else {
                    StorageUnitModelEvent event = new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0);
                    this.notifySuccessListeners(event);
                    this.portal.notifyRegisteredListeners(event);
                }
            }
        }
    }

    /**
     * Same refresh as RefreshWithSchedulesWorker, except that it leaves the DSSU schedule model alone.
     */
    static class RefreshWorker extends StorageUnitPortal.GetInfoSwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitModelListener listener;
        private final PortalExceptionListener exceptionListener;

        RefreshWorker(StorageUnitPortal portal, StorageUnitModelListener listener, PortalExceptionListener exceptionListener) {
            portal.super();
            this.portal = portal;
            this.listener = listener;
            this.exceptionListener = exceptionListener;
        }

        public Object construct() {
            // The caller's listeners are added to suInfoWorker_ before the server call.
            this.portal.suInfoWorker_.addSuccessListener(this.listener);
            this.portal.suInfoWorker_.addFailureListener(this.exceptionListener);
            ServerPacket packet = this.portal.storageUnitAgent_.getStorageUnitList(true);
            if (packet.getStatusCode() == 0) {
                synchronized(this.portal.suInfoCacheLock_) {
                    this.portal.storageUnitInfo_ = (StorageUnitInfo[])packet.getObjects();
                }

                // A successful call with no objects becomes an empty array, so the return value is never
                // null.
                if (this.portal.storageUnitInfo_ == null) {
                    this.portal.storageUnitInfo_ = new StorageUnitInfo[0];
                }

                return this.portal.storageUnitInfo_;
            } else {
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            }
        }

        public void finished() {
            Object value = this.getValue();
            synchronized(this.portal.suInfoWorkerLock_) {
                // The busy flag is cleared under suInfoWorkerLock_ before either set of listeners is
                // notified.
                this.portal.suInfoWorking_ = false;
                if (value instanceof PortalException) {
                    this.notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
                } else {
                    StorageUnitModelEvent event = new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0);
                    this.notifySuccessListeners(event);
                    this.portal.notifyRegisteredListeners(event);
                }
            }
        }
    }

    /**
     * Deletes the given storage units after starting removal of the schedules of the named DSSUs.
     */
    static class DeleteStorageUnitsWorker extends SwingWorker {
        private final StorageUnitPortal portal;
        private final Vector dssuVector;
        private final StorageUnitInfo[] storageUnits;
        private final PortalExceptionListener listener;

        DeleteStorageUnitsWorker(StorageUnitPortal portal, Vector dssuVector, StorageUnitInfo[] storageUnits, PortalExceptionListener listener) {
            this.portal = portal;
            this.dssuVector = dssuVector;
            this.storageUnits = storageUnits;
            this.listener = listener;
        }

        public Object construct() {
            // With no DSSU names the array stays empty and the schedule step is skipped.
            String[] dssuNames = new String[this.dssuVector.size()];
            // Remove the DSSU schedules before deleting the storage units themselves
            if (this.dssuVector.size() > 0) {
                this.dssuVector.copyInto(dssuNames);
                // With no model, the model is opened and the delete runs in its callback. With an
                // unloaded model, the delete runs after loading. With a loaded model, the delete runs
                // here through an editor.
                if (this.portal.scheduleModel_ == null) {
                    DSSUSchedulePortal.openModel(this.portal.argumentSupplier_.getSubject(), this.portal.masterServer_, this.portal.new DeletePolicyCallback(dssuNames));
                } else if (!this.portal.scheduleModel_.isModelLoaded()) {
                    DSSUSchedulePortal.loadModelData(this.portal.scheduleModel_, this.portal.argumentSupplier_.getSubject(), this.portal.serverPortal_, this.portal.new DeleteDSSUScheduleCallback(dssuNames));
                } else {
                    DSSUScheduleEditor editor = BackupPoliciesManager.getDSSUScheduleEditor(dssuNames, this.portal.scheduleModel_, this.portal.argumentSupplier_.getSubject(), this.portal.argumentSupplier_);

                    // A failed schedule delete is only printed, and the storage unit delete still goes
                    // ahead.
                    try {
                        editor.deleteSchedule(this.portal.new ScheduleCommitCallback());
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            ServerPacket packet = this.portal.storageUnitAgent_.deleteStorageUnit(this.storageUnits);
            if (packet.getStatusCode() == 0) {
                synchronized(this.portal.suInfoCacheLock_) {
                    // The cache is rebuilt from what diffArray returns, sized to exactly that count.
                    Vector remaining = BaseInfo.diffArray(this.storageUnits, this.portal.storageUnitInfo_);
                    this.portal.storageUnitInfo_ = new StorageUnitInfo[remaining.size()];
                    remaining.copyInto(this.portal.storageUnitInfo_);
                }

                return this.portal.storageUnitInfo_;
            } else {
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            }
        }

        public void finished() {
            Object value = this.getValue();
            // Failure goes only to the given listener. On success the deleted-event carries the rebuilt
            // cache, not the deleted units.
            if (value instanceof PortalException) {
                this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            } else {
                this.portal.fireStorageUnitDeleted(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
            }
        }
    }

    /**
     * Adds one storage unit on the server and appends it to the cache on success.
     */
    static class CreateStorageUnitWorker extends SwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitInfo suInfo;
        private final PortalExceptionListener listener;
        private final DSSUScheduleEditSession session;

        CreateStorageUnitWorker(StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session) {
            this.portal = portal;
            this.suInfo = suInfo;
            this.listener = listener;
            this.session = session;
        }

        public Object construct() {
            ServerPacket packet = this.portal.storageUnitAgent_.addStorageUnit(this.suInfo);
            if (packet.getStatusCode() == 0) {
                StorageUnitInfo added;
                synchronized(this.portal.suInfoCacheLock_) {
                    // A cache that was never loaded counts as empty, so the new unit becomes its only
                    // entry.
                    if (this.portal.storageUnitInfo_ == null) {
                        this.portal.storageUnitInfo_ = new StorageUnitInfo[0];
                    }

                    // The array is one slot longer. For example, 3 cached units give 4 slots, with the new
                    // unit at index 3.
                    StorageUnitInfo[] infos = new StorageUnitInfo[this.portal.storageUnitInfo_.length + 1];

                    for(int i = 0; i < this.portal.storageUnitInfo_.length; ++i) {
                        infos[i] = this.portal.storageUnitInfo_[i];
                    }

                    // The cache stores a new StorageUnitInfo built from suInfo and its master server name,
                    // not suInfo itself.
                    infos[this.portal.storageUnitInfo_.length] = new StorageUnitInfo(this.suInfo, this.suInfo.getMasterServerName());
                    added = infos[infos.length - 1];
                    this.portal.storageUnitInfo_ = infos;
                }

                // Only the added unit is returned, so the event carries one entry rather than the whole
                // list.
                return new StorageUnitInfo[]{ added };
            } else {
                // scheduleComplete_ is cleared only when the add fails.
                this.portal.scheduleComplete_ = false;
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            }
        }

        public void finished() {
            Object value = this.getValue();
            if (value instanceof PortalException) {
                this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            } else {
                // A pending schedule edit session is applied only after a successful add, and before the
                // added-event fires.
                if (this.session != null) {
                    this.portal.doEditSelected(this.session);
                }

                this.portal.fireStorageUnitAdded(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
            }
        }
    }

    /**
     * Changes a storage unit on the server, then re-reads the list.
     */
    static class ChangeStorageUnitWorker extends SwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitInfo suInfo;
        private final PortalExceptionListener listener;
        private final DSSUScheduleEditSession session;

        ChangeStorageUnitWorker(StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session) {
            this.portal = portal;
            this.suInfo = suInfo;
            this.listener = listener;
            this.session = session;
        }

        public Object construct() {
            ServerPacket packet = this.portal.storageUnitAgent_.changeStorageUnit(this.suInfo);
            if (packet.getStatusCode() != 0) {
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            } else {
                synchronized(this.portal.suInfoCacheLock_) {
                    // The refresh runs with a null listener and false, while suInfoCacheLock_ is held.
                    this.portal.refreshStorageUnitInfo(null, this.listener, false);
                }
                return this.portal.storageUnitInfo_;
            }
        }

        public void finished() {
            Object value = this.getValue();
            if (value instanceof PortalException) {
                this.portal.scheduleComplete_ = false;
                // Status 226 also starts a create from StorageUnitMgmt.getOrigSUInfo() with no session.
                // The listener still receives the failure.
                if (((PortalException)value).getStatusCode() == 226) {
                    this.portal.createStorageUnit(StorageUnitMgmt.getOrigSUInfo(), this.listener, null);
                }

                this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            } else {
                // The session is applied before the changed-event fires.
                if (this.session != null) {
                    this.portal.doEditSelected(this.session);
                }

                this.portal.fireStorageUnitChanged(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
            }
        }
    }

    /**
     * Copies a storage unit by adding suInfo as a new unit, then optionally copies a DSSU schedule
     * under scheduleName.
     */
    static class CopyStorageUnitWorker extends SwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitInfo suInfo;
        private final PortalExceptionListener listener;
        private final DSSUScheduleEditSession session;
        private final boolean dssuType;
        private final String origLabel;
        private final String scheduleName;

        CopyStorageUnitWorker(StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session, boolean dssuType, String origLabel, String scheduleName) {
            this.portal = portal;
            this.suInfo = suInfo;
            this.listener = listener;
            this.session = session;
            this.dssuType = dssuType;
            this.origLabel = origLabel;
            this.scheduleName = scheduleName;
        }

        public Object construct() {
            ServerPacket packet = this.portal.storageUnitAgent_.addStorageUnit(this.suInfo);
            if (packet.getStatusCode() != 0) {
                return new PortalException(packet.getStatusCode(), packet.getMessages());
            } else {
                synchronized(this.portal.suInfoCacheLock_) {
                    StorageUnitInfo[] infos;
                    if (this.portal.storageUnitInfo_ != null) {
                        infos = new StorageUnitInfo[this.portal.storageUnitInfo_.length + 1];
                    } else {
                        // With no cache, a one-slot array is made and the copy loop below runs zero times.
                        infos = new StorageUnitInfo[]{null};
                    }

                    // infos.length - 1 equals the old cache length. For example, 4 cached units give 5
                    // slots: indices 0 to 3 are copied and the new unit goes at 4.
                    for(int i = 0; i < infos.length - 1; ++i) {
                        infos[i] = this.portal.storageUnitInfo_[i];
                    }

                    // The cache stores a new StorageUnitInfo built from suInfo and its master server name.
                    infos[infos.length - 1] = new StorageUnitInfo(this.suInfo, this.suInfo.getMasterServerName());
                    this.portal.storageUnitInfo_ = infos;
                    // Only the new unit is returned, so the copied-event carries a single entry.
                    return new StorageUnitInfo[]{ this.portal.storageUnitInfo_[this.portal.storageUnitInfo_.length - 1] };
                }
            }
        }

        public void finished() {
            Object value = this.getValue();
            if (value instanceof PortalException) {
                this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            } else {
                // A session wins. The schedule copy from origLabel runs only without a session and when
                // dssuType is true.
                if (this.session != null) {
                    this.portal.doEditSelected(this.session);
                } else if (this.dssuType) {
                    this.portal.dssuScheduleEditor_ = BackupPoliciesManager.getDSSUScheduleEditor(this.origLabel, this.portal.scheduleModel_, this.portal.argumentSupplier_.getSubject(), this.portal.argumentSupplier_);

                    // Schedule copy errors are only printed, and the copied-event still fires.
                    try {
                        this.portal.dssuScheduleEditor_.copyScheduleNoEdit(this.scheduleName, this.portal.new ScheduleCommitCallback());
                    } catch (ServerException e) {
                        System.out.println("ServerException " + e);
                    } catch (DSSUScheduleEditorException e) {
                        System.out.println("DSSUScheduleEditorException " + e);
                    }
                }

                this.portal.fireStorageUnitCopied(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
            }
        }
    }

    /**
     * Asks the server to relocate suInfo to its final destination. The cache is not touched.
     */
    static class ManualRelocationWorker extends SwingWorker {
        private final StorageUnitPortal portal;
        private final StorageUnitInfo suInfo;
        private final PortalExceptionListener listener;

        ManualRelocationWorker(StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener) {
            this.portal = portal;
            this.suInfo = suInfo;
            this.listener = listener;
        }

        public Object construct() {
            ServerPacket packet = this.portal.storageUnitAgent_.manualRelocationToFinalDestination(this.suInfo);
            // Success yields null, so finished() only ever reports failures and sends no success
            // notification.
            return packet.getStatusCode() != 0 ? new PortalException(packet.getStatusCode(), packet.getMessages()) : null;
        }

        public void finished() {
            Object value = this.getValue();
            if (value instanceof PortalException) {
                this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            }
        }
    }
}
