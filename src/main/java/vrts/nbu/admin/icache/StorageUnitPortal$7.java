package vrts.nbu.admin.icache;

import vrts.common.utilities.SwingWorker;

/**
 * Asks the server to relocate suInfo to its final destination. The cache is not touched.
 */
class StorageUnitPortal$7 extends SwingWorker {
   private final vrts.nbu.admin.icache.StorageUnitPortal this$0;
   private final StorageUnitInfo val$suInfo;
   private final PortalExceptionListener val$listener;

   StorageUnitPortal$7(vrts.nbu.admin.icache.StorageUnitPortal portal, StorageUnitInfo suInfo, PortalExceptionListener listener) {
      this.this$0 = portal;
      this.val$suInfo = suInfo;
      this.val$listener = listener;
   }

   public Object construct() {
      ServerPacket packet = this.this$0.storageUnitAgent_.manualRelocationToFinalDestination(this.val$suInfo);
      // Success yields null, so finished() only ever reports failures and sends no success
      // notification.
      return packet.getStatusCode() != 0 ? new PortalException(packet.getStatusCode(), packet.getMessages()) : null;
   }

   public void finished() {
      Object value = this.getValue();
      if (value instanceof PortalException) {
         this.val$listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      }
   }
}
