package vrts.nbu.admin.icache;

/**
 * Same refresh as StorageUnitPortal$1, except that it leaves the DSSU schedule model alone.
 */
class StorageUnitPortal$2 extends vrts.nbu.admin.icache.StorageUnitPortal.GetInfoSwingWorker {
   // Not named this$0: javac synthesizes that field in a subclass of an inner class.
   private final vrts.nbu.admin.icache.StorageUnitPortal portal$0;
   private final StorageUnitModelListener val$listener;
   private final PortalExceptionListener val$exceptionListener;

   StorageUnitPortal$2(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitModelListener listener, PortalExceptionListener exceptionListener) {
      portal.super();
      this.portal$0 = portal;
      this.val$listener = listener;
      this.val$exceptionListener = exceptionListener;
   }

   public Object construct() {
      // The caller's listeners are added to suInfoWorker_ before the server call.
      this.portal$0.suInfoWorker_.addSuccessListener(this.val$listener);
      this.portal$0.suInfoWorker_.addFailureListener(this.val$exceptionListener);
      ServerPacket packet = this.portal$0.storageUnitAgent_.getStorageUnitList(true);
      if (packet.getStatusCode() == 0) {
         synchronized(this.portal$0.suInfoCacheLock_) {
            this.portal$0.storageUnitInfo_ = (StorageUnitInfo[])packet.getObjects();
         }

         // A successful call with no objects becomes an empty array, so the return value is never
         // null.
         if (this.portal$0.storageUnitInfo_ == null) {
            this.portal$0.storageUnitInfo_ = new StorageUnitInfo[0];
         }

         return this.portal$0.storageUnitInfo_;
      } else {
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      }
   }

   public void finished() {
      Object value = this.getValue();
      synchronized(this.portal$0.suInfoWorkerLock_) {
         // The busy flag is cleared under suInfoWorkerLock_ before either set of listeners is
         // notified.
         this.portal$0.suInfoWorking_ = false;
         if (value instanceof PortalException) {
            this.notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
         } else {
            StorageUnitModelEvent event = new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0);
            this.notifySuccessListeners(event);
            this.portal$0.notifyRegisteredListeners(event);
         }
      }
   }
}
