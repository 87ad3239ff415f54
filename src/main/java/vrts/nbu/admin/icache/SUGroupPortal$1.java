package vrts.nbu.admin.icache;

    /**
     * Worker that fetches the group list from the server and replaces the portal's cached array
     * with it.
     */
    class SUGroupPortal$1 extends SUGroupPortal.GetInfoSwingWorker
    {
        private final SUGroupModelListener listener;
        private final PortalExceptionListener pel;
        private final SUGroupPortal portal;

        SUGroupPortal$1(SUGroupPortal portal, SUGroupModelListener listener, PortalExceptionListener pel)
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
