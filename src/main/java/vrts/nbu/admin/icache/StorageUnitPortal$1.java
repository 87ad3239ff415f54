package vrts.nbu.admin.icache;

/**
 * Background refresh of the cached storage unit list that also refreshes an open DSSU schedule
 * model.
 */
class StorageUnitPortal$1 extends vrts.nbu.admin.icache.StorageUnitPortal.GetInfoSwingWorker {
   // Not named this$0: javac synthesizes that field in a subclass of an inner class.
   private final vrts.nbu.admin.icache.StorageUnitPortal portal$0;
   private final StorageUnitModelListener val$listener;
   private final PortalExceptionListener val$exceptionListener;

   StorageUnitPortal$1(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitModelListener listener, PortalExceptionListener exceptionListener) {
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

         if (this.portal$0.scheduleModel_ != null) {
            DSSUSchedulePortal.refreshModelData(this.portal$0.scheduleModel_, this.portal$0.argumentSupplier_.getSubject(), this.portal$0.serverPortal_, this.portal$0.new PolicyCallback());
         }

         // A successful call with no objects becomes an empty array, so the return value is never
         // null.
         if (this.portal$0.storageUnitInfo_ == null) {
            this.portal$0.storageUnitInfo_ = new StorageUnitInfo[0];
         }

         return this.portal$0.storageUnitInfo_;
      } else {
         // The failure is returned, not thrown, so finished() can tell it apart with instanceof.
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      }
   }

   public void finished() {
      Object value = this.getValue();
      synchronized(this.portal$0.suInfoWorkerLock_) {
         // The busy flag is cleared under suInfoWorkerLock_ on success and failure alike, before
         // anyone is notified.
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
