package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

    /**
     * Worker that adds one group on the server and, on success, appends a copy to the cached list
     * without fetching it again.
     */
    class SUGroupPortal$2 extends SwingWorker
    {
        private final StorageUnitGroup suGroup;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        SUGroupPortal$2(SUGroupPortal portal, StorageUnitGroup suGroup, PortalExceptionListener listener)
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
