package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;

    /**
     * Worker that deletes groups on the server, prunes them from the cache, and then asks for a
     * full refresh.
     */
    class SUGroupPortal$4 extends SwingWorker
    {
        private final StorageUnitGroup[] suGroups;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        SUGroupPortal$4(SUGroupPortal portal, StorageUnitGroup[] suGroups, PortalExceptionListener listener)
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
