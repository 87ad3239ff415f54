package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the storage unit groups of one master server. It caches the groups; reloads and
 * changes run on worker threads (the nested *Worker classes) and are told to the registered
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
            suGroupInfoWorker_ = new RefreshSUGroupsWorker(this, modelListener, listener);
            suGroupInfoWorker_.start();
        }
    }

    /** Adds the group on the server; the registered listeners get suGroupAdded(). */
    public void createSUGroup(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        new CreateSUGroupWorker(this, suGroup, listener).start();
    }

    /** Changes the group on the server; the registered listeners get suGroupChanged(). */
    public void changeSUGroup(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        new ChangeSUGroupWorker(this, suGroup, listener).start();
    }

    /** Deletes the group on the server; the registered listeners get suGroupDeleted(). */
    public void deleteSUGroups(StorageUnitGroup suGroup, PortalExceptionListener listener) {
        deleteSUGroups(new StorageUnitGroup[] {suGroup}, listener);
    }

    /** Deletes the groups on the server; the registered listeners get suGroupDeleted(). */
    public void deleteSUGroups(StorageUnitGroup[] suGroups, PortalExceptionListener listener) {
        new DeleteSUGroupsWorker(this, suGroups, listener).start();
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

    /**
     * Worker that fetches the group list from the server and replaces the portal's cached array
     * with it.
     */
    static class RefreshSUGroupsWorker extends SUGroupPortal.GetInfoSwingWorker
    {
        private final SUGroupModelListener listener;
        private final PortalExceptionListener pel;
        private final SUGroupPortal portal;

        RefreshSUGroupsWorker(SUGroupPortal portal, SUGroupModelListener listener, PortalExceptionListener pel)
        {
            portal.super();
            this.portal = portal;
            this.listener = listener;
            this.pel = pel;
        }

        /**
         *
         * This method will get the data from the server.
         * @return Object The storage unit groups if the operation succeeds,
         * else a PortalException
         */
        public Object construct()
        {
            // add the listeners below to this worker object.
            // the reason we have to do this is because swing worker is accessed
            // by other model classes and this may lead to multiple copies of this returned
            // data. So we have to make sure that our worker object mnaintains only the
            // necessary listeners.
            portal.suGroupInfoWorker_.addSuccessListener(listener);
            portal.suGroupInfoWorker_.addFailureListener(pel);
            ServerPacket pack = portal.suGroupAgent_.getStorageUnitGroupsList(true);
            if ( pack.getStatusCode() == 0 )
            {
                synchronized ( portal.suGroupInfoCacheLock_ )
                {
                    // The cache array is swapped under suGroupInfoCacheLock_ so the add and delete
                    // workers never build on a half-written list.
                    portal.suGroupInfo_ = (StorageUnitGroup[])pack.getObjects();
                }
                // A null list becomes an empty array, so success listeners never receive null.
                if( portal.suGroupInfo_ == null )
                    portal.suGroupInfo_ = new StorageUnitGroup[0];
                return portal.suGroupInfo_;
            }
            else
            {
                return new PortalException( pack.getStatusCode(), pack.getMessages() );
            }
        }
        /**
         *  The swing worker calls this method when the construct() returns.<br>
         *  We fire appropriate events after this point.
         */
        public void finished()
        {
            Object data = getValue();
            // The working flag is cleared under the worker lock so a new fetch can start. Success
            // goes to this worker's listeners and to every listener registered on the portal;
            // failure goes only to this worker's failure listeners.
            synchronized ( portal.suGroupInfoWorkerLock_ )
            {
                portal.suGroupInfoWorking_ = false;
                if( data instanceof PortalException )
                    notifyFailureListeners( new PortalExceptionEvent( this, (PortalException)data ) );
                else
                {
                    SUGroupModelEvent event = 
                        new SUGroupModelEvent( this, (StorageUnitGroup[])data, 0 );
                    notifySuccessListeners( event );
                    portal.notifyRegisteredListeners( event );
                }
            }
        }
    }

    /**
     * Worker that adds one group on the server and, on success, appends a copy to the cached list
     * without fetching it again.
     */
    static class CreateSUGroupWorker extends SwingWorker
    {
        private final StorageUnitGroup suGroup;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        CreateSUGroupWorker(SUGroupPortal portal, StorageUnitGroup suGroup, PortalExceptionListener listener)
        {
            this.portal = portal;
            this.suGroup = suGroup;
            this.listener = listener;
        }

            public Object construct()
            {
                ServerPacket pack = portal.suGroupAgent_.addStorageUnitGroup( suGroup );
                if ( pack.getStatusCode() == 0 )
                {
                    //get the original info list, add the new info and then
                    //update the cache
                    synchronized ( portal.suGroupInfoCacheLock_ )
                    {
                        // A cache that was never filled is treated as empty, so the new group
                        // becomes the only entry.
                        if( portal.suGroupInfo_ == null )
                            portal.suGroupInfo_ = new StorageUnitGroup[0];
                        // A new array one longer is built and swapped in whole, so readers holding
                        // the old array never see a partial update. Example: a cache of 3 becomes
                        // 4 entries, with the new group at index 3.
                        StorageUnitGroup[] newInfo = new StorageUnitGroup[portal.suGroupInfo_.length+1];
                        for (int i = 0;i < portal.suGroupInfo_.length;i++ )
                            newInfo[i] = portal.suGroupInfo_[i];

                        // use a copy so that as new listeners get added to suGroup, this
                        // doesn't effect us (e.g., we don't want the new suGroup 
                        // referred to by our list, but rather a copy that we can
                        // hold onto).
                        newInfo[portal.suGroupInfo_.length] = new StorageUnitGroup( suGroup.getMasterServerName(),
                                                                             suGroup.getLabel(),
                                                                             suGroup.getMembers() );
                        portal.suGroupInfo_ = newInfo;
                    }
                    return portal.suGroupInfo_;
                }
                else
                {
                    return new PortalException( pack.getStatusCode(), pack.getMessages() );
                }
            }
            public void finished()
            {
                Object data = getValue();
                // Failure goes only to the caller's listener; success fires an add event carrying
                // the whole list.
                if( data instanceof PortalException )
                    listener.portalException( new PortalExceptionEvent( this, (PortalException)data ) );
                else
                    portal.fireSUGroupAdded( new SUGroupModelEvent( this,
                                                             (StorageUnitGroup[])data,
                                                             0 ) );
            }
    }

    /**
     * Worker that changes a group on the server and then reloads the list instead of patching the
     * cached entry.
     */
    static class ChangeSUGroupWorker extends SwingWorker
    {
        private final StorageUnitGroup suGroup;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        ChangeSUGroupWorker(SUGroupPortal portal, StorageUnitGroup suGroup, PortalExceptionListener listener)
        {
            this.portal = portal;
            this.suGroup = suGroup;
            this.listener = listener;
        }

            public Object construct()
            {
                ServerPacket pack = portal.suGroupAgent_.changeStorageUnitGroup( suGroup );
                if ( pack.getStatusCode() == 0 )
                {
                    synchronized ( portal.suGroupInfoCacheLock_ )
                    {
                        // The list returned below is whatever suGroupInfo_ holds once
                        // refreshSUGroupInfo returns.
                        portal.refreshSUGroupInfo( listener );
                    }
                    return portal.suGroupInfo_;
                }
                else
                {
                    return new PortalException( pack.getStatusCode(), pack.getMessages() );
                }
            }
            public void finished()
            {
                Object data = getValue();
                if( data instanceof PortalException )
                    listener.portalException( new PortalExceptionEvent( this, (PortalException)data ) );
                else
                    portal.fireSUGroupChanged( new SUGroupModelEvent( this,
                                                               (StorageUnitGroup[])data,
                                                               0 ) );
            }
    }

    /**
     * Worker that deletes groups on the server, prunes them from the cache, and then asks for a
     * full refresh.
     */
    static class DeleteSUGroupsWorker extends SwingWorker
    {
        private final StorageUnitGroup[] suGroups;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        DeleteSUGroupsWorker(SUGroupPortal portal, StorageUnitGroup[] suGroups, PortalExceptionListener listener)
        {
            this.portal = portal;
            this.suGroups = suGroups;
            this.listener = listener;
        }

            public Object construct()
            {
                ServerPacket pack = portal.suGroupAgent_.deleteStorageUnitGroups( suGroups );
                if ( pack.getStatusCode() == 0 )
                {
                    synchronized ( portal.suGroupInfoCacheLock_ )
                    {
                        //get the original info list, remove the deleted groups and then
                        //update the cache
                        Vector diffVect = BaseInfo.diffArray( suGroups, portal.suGroupInfo_ );
                        // The cache gets a new array sized to the diff, so it holds no null slots.
                        portal.suGroupInfo_ = new StorageUnitGroup[diffVect.size()];
                        diffVect.copyInto( portal.suGroupInfo_ );
                    }
                    // Unlike the change worker, the refresh runs after the cache lock is released.
                    // The list returned is the pruned one unless the refresh has already replaced
                    // it.
                    portal.refreshSUGroupInfo( listener );
                    return portal.suGroupInfo_;
                }
                else
                {
                    return new PortalException( pack.getStatusCode(), pack.getMessages() );
                }
            }
            public void finished()
            {
                Object data = getValue();
                if( data instanceof PortalException )
                    listener.portalException( new PortalExceptionEvent( this, (PortalException)data ) );
                else
                    portal.fireSUGroupDeleted( new SUGroupModelEvent( this,
                                                               (StorageUnitGroup[])data,
                                                               0 ) );

            }
    }
}
