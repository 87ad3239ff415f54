package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.sumgmt2.StorageUnitMgmt;

/**
 * Changes a storage unit on the server, then re-reads the list.
 */
class StorageUnitPortal$5 extends SwingWorker {
   private final vrts.nbu.admin.icache.StorageUnitPortal this$0;
   private final StorageUnitInfo val$suInfo;
   private final PortalExceptionListener val$listener;
   private final DSSUScheduleEditSession val$session;

   StorageUnitPortal$5(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session) {
      this.this$0 = portal;
      this.val$suInfo = suInfo;
      this.val$listener = listener;
      this.val$session = session;
   }

   public Object construct() {
      ServerPacket packet = this.this$0.storageUnitAgent_.changeStorageUnit(this.val$suInfo);
      if (packet.getStatusCode() != 0) {
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      } else {
         synchronized(this.this$0.suInfoCacheLock_) {
            // The refresh runs with a null listener and false, while suInfoCacheLock_ is held.
            this.this$0.refreshStorageUnitInfo(null, this.val$listener, false);
         }
         return this.this$0.storageUnitInfo_;
      }
   }

   public void finished() {
      Object value = this.getValue();
      if (value instanceof PortalException) {
         this.this$0.scheduleComplete_ = false;
         // Status 226 also starts a create from StorageUnitMgmt.getOrigSUInfo() with no session.
         // The listener still receives the failure.
         if (((PortalException)value).getStatusCode() == 226) {
            this.this$0.createStorageUnit(StorageUnitMgmt.getOrigSUInfo(), this.val$listener, null);
         }

         this.val$listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      } else {
         // The session is applied before the changed-event fires.
         if (this.val$session != null) {
            this.this$0.doEditSelected(this.val$session);
         }

         this.this$0.fireStorageUnitChanged(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
      }
   }
}
