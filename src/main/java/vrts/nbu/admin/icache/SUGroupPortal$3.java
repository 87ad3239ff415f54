package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

    /**
     * Worker that changes a group on the server and then reloads the list instead of patching the
     * cached entry.
     */
    class SUGroupPortal$3 extends SwingWorker
    {
        private final StorageUnitGroup suGroup;
        private final PortalExceptionListener listener;
        private final SUGroupPortal portal;

        SUGroupPortal$3(SUGroupPortal portal, StorageUnitGroup suGroup, PortalExceptionListener listener)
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
