package vrts.nbu.admin.icache;

import vrts.common.server.ServerException;
import vrts.common.utilities.SwingWorker;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditorException;

/**
 * Copies a storage unit by adding suInfo as a new unit, then optionally copies a DSSU schedule
 * under scheduleName.
 */
class StorageUnitPortal$6 extends SwingWorker {
   private final vrts.nbu.admin.icache.StorageUnitPortal this$0;
   private final StorageUnitInfo val$suInfo;
   private final PortalExceptionListener val$listener;
   private final DSSUScheduleEditSession val$session;
   private final boolean val$dssuType;
   private final String val$origLabel;
   private final String val$scheduleName;

   StorageUnitPortal$6(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener, DSSUScheduleEditSession session, boolean dssuType, String origLabel, String scheduleName) {
      this.this$0 = portal;
      this.val$suInfo = suInfo;
      this.val$listener = listener;
      this.val$session = session;
      this.val$dssuType = dssuType;
      this.val$origLabel = origLabel;
      this.val$scheduleName = scheduleName;
   }

   public Object construct() {
      ServerPacket packet = this.this$0.storageUnitAgent_.addStorageUnit(this.val$suInfo);
      if (packet.getStatusCode() != 0) {
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      } else {
         synchronized(this.this$0.suInfoCacheLock_) {
            Object result = null;
            StorageUnitInfo[] infos;
            if (this.this$0.storageUnitInfo_ != null) {
               infos = new StorageUnitInfo[this.this$0.storageUnitInfo_.length + 1];
            } else {
               // With no cache, a one-slot array is made and the copy loop below runs zero times.
               infos = new StorageUnitInfo[]{null};
            }

            // infos.length - 1 equals the old cache length. For example, 4 cached units give 5
            // slots: indices 0 to 3 are copied and the new unit goes at 4.
            for(int i = 0; i < infos.length - 1; ++i) {
               infos[i] = this.this$0.storageUnitInfo_[i];
            }

            // The cache stores a new StorageUnitInfo built from suInfo and its master server name.
            infos[infos.length - 1] = new StorageUnitInfo(this.val$suInfo, this.val$suInfo.getMasterServerName());
            this.this$0.storageUnitInfo_ = infos;
            // Only the new unit is returned, so the copied-event carries a single entry.
            result = new StorageUnitInfo[]{ this.this$0.storageUnitInfo_[this.this$0.storageUnitInfo_.length - 1] };
            return result;
         }
      }
   }

   public void finished() {
      Object value = this.getValue();
      if (value instanceof PortalException) {
         this.val$listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      } else {
         // A session wins. The schedule copy from origLabel runs only without a session and when
         // dssuType is true.
         if (this.val$session != null) {
            this.this$0.doEditSelected(this.val$session);
         } else if (this.val$dssuType) {
            this.this$0.dssuScheduleEditor_ = BackupPoliciesManager.getDSSUScheduleEditor(this.val$origLabel, this.this$0.scheduleModel_, this.this$0.argumentSupplier_.getSubject(), this.this$0.argumentSupplier_);

            // Schedule copy errors are only printed, and the copied-event still fires.
            try {
               this.this$0.dssuScheduleEditor_.copyScheduleNoEdit(this.val$scheduleName, this.this$0.new ScheduleCommitCallback());
            } catch (ServerException e) {
               System.out.println("ServerException " + e);
            } catch (DSSUScheduleEditorException e) {
               System.out.println("DSSUScheduleEditorException " + e);
            }
         }

         this.this$0.fireStorageUnitCopied(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
      }
   }
}
