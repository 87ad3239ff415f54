package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;

/**
 * Adds one storage unit on the server and appends it to the cache on success.
 */
class StorageUnitPortal$4 extends SwingWorker {
   private final vrts.nbu.admin.icache.StorageUnitPortal this$0;
   private final StorageUnitInfo val$suInfo;
   private final PortalExceptionListener val$listener;
   private final DSSUScheduleEditSession val$session;

   StorageUnitPortal$4(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session) {
      this.this$0 = portal;
      this.val$suInfo = suInfo;
      this.val$listener = listener;
      this.val$session = session;
   }

   public Object construct() {
      ServerPacket packet = this.this$0.storageUnitAgent_.addStorageUnit(this.val$suInfo);
      if (packet.getStatusCode() == 0) {
         StorageUnitInfo added;
         synchronized(this.this$0.suInfoCacheLock_) {
            // A cache that was never loaded counts as empty, so the new unit becomes its only
            // entry.
            if (this.this$0.storageUnitInfo_ == null) {
               this.this$0.storageUnitInfo_ = new StorageUnitInfo[0];
            }

            // The array is one slot longer. For example, 3 cached units give 4 slots, with the new
            // unit at index 3.
            StorageUnitInfo[] infos = new StorageUnitInfo[this.this$0.storageUnitInfo_.length + 1];

            for(int i = 0; i < this.this$0.storageUnitInfo_.length; ++i) {
               infos[i] = this.this$0.storageUnitInfo_[i];
            }

            // The cache stores a new StorageUnitInfo built from suInfo and its master server name,
            // not suInfo itself.
            infos[this.this$0.storageUnitInfo_.length] = new StorageUnitInfo(this.val$suInfo, this.val$suInfo.getMasterServerName());
            added = infos[infos.length - 1];
            this.this$0.storageUnitInfo_ = infos;
         }

         // Only the added unit is returned, so the event carries one entry rather than the whole
         // list.
         return new StorageUnitInfo[]{ added };
      } else {
         // scheduleComplete_ is cleared only when the add fails.
         this.this$0.scheduleComplete_ = false;
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      }
   }

   public void finished() {
      Object value = this.getValue();
      if (value instanceof PortalException) {
         this.val$listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      } else {
         // A pending schedule edit session is applied only after a successful add, and before the
         // added-event fires.
         if (this.val$session != null) {
            this.this$0.doEditSelected(this.val$session);
         }

         this.this$0.fireStorageUnitAdded(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
      }
   }
}
