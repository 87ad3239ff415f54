package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditor;

/**
 * Deletes the given storage units after starting removal of the schedules of the named DSSUs.
 */
class StorageUnitPortal$3 extends SwingWorker {
   private final vrts.nbu.admin.icache.StorageUnitPortal this$0;
   private final Vector val$dssuVector;
   private final StorageUnitInfo[] val$storageUnits;
   private final PortalExceptionListener val$listener;

   StorageUnitPortal$3(vrts.nbu.admin.icache.StorageUnitPortal portal, Vector dssuVector, StorageUnitInfo[] storageUnits, PortalExceptionListener listener) {
      this.this$0 = portal;
      this.val$dssuVector = dssuVector;
      this.val$storageUnits = storageUnits;
      this.val$listener = listener;
   }

   public Object construct() {
      // With no DSSU names the array stays empty and the schedule step is skipped.
      String[] dssuNames = new String[this.val$dssuVector.size()];
      // Remove the DSSU schedules before deleting the storage units themselves
      if (this.val$dssuVector.size() > 0) {
         this.val$dssuVector.copyInto(dssuNames);
         // With no model, the model is opened and the delete runs in its callback. With an
         // unloaded model, the delete runs after loading. With a loaded model, the delete runs
         // here through an editor.
         if (this.this$0.scheduleModel_ == null) {
            DSSUSchedulePortal.openModel(this.this$0.argumentSupplier_.getSubject(), this.this$0.masterServer_, this.this$0.new DeletePolicyCallback(dssuNames));
         } else if (!this.this$0.scheduleModel_.isModelLoaded()) {
            DSSUSchedulePortal.loadModelData(this.this$0.scheduleModel_, this.this$0.argumentSupplier_.getSubject(), this.this$0.serverPortal_, this.this$0.new DeleteDSSUScheduleCallback(dssuNames));
         } else {
            DSSUScheduleEditor editor = BackupPoliciesManager.getDSSUScheduleEditor(dssuNames, this.this$0.scheduleModel_, this.this$0.argumentSupplier_.getSubject(), this.this$0.argumentSupplier_);

            // A failed schedule delete is only printed, and the storage unit delete still goes
            // ahead.
            try {
               editor.deleteSchedule(this.this$0.new ScheduleCommitCallback());
            } catch (Exception e) {
               System.out.println(e.getMessage());
               e.printStackTrace();
            }
         }
      }

      ServerPacket packet = this.this$0.storageUnitAgent_.deleteStorageUnit(this.val$storageUnits);
      if (packet.getStatusCode() == 0) {
         synchronized(this.this$0.suInfoCacheLock_) {
            // The cache is rebuilt from what diffArray returns, sized to exactly that count.
            Vector remaining = BaseInfo.diffArray(this.val$storageUnits, this.this$0.storageUnitInfo_);
            this.this$0.storageUnitInfo_ = new StorageUnitInfo[remaining.size()];
            remaining.copyInto(this.this$0.storageUnitInfo_);
         }

         return this.this$0.storageUnitInfo_;
      } else {
         return new PortalException(packet.getStatusCode(), packet.getMessages());
      }
   }

   public void finished() {
      Object value = this.getValue();
      // Failure goes only to the given listener. On success the deleted-event carries the rebuilt
      // cache, not the deleted units.
      if (value instanceof PortalException) {
         this.val$listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      } else {
         this.this$0.fireStorageUnitDeleted(new StorageUnitModelEvent(this, (StorageUnitInfo[])value, 0));
      }
   }
}
