package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;

/**
 * Base of the portals' reload workers (their inner GetInfoSwingWorker classes): callers that ask
 * for a reload while one runs join it as failure listeners.
 */
abstract class PortalInfoWorker extends SwingWorker {

    private final Vector failureListeners_ = new Vector();

    public void addFailureListener(PortalExceptionListener listener) {
        if (listener != null && !failureListeners_.contains(listener)) {
            failureListeners_.addElement(listener);
        }
    }

    protected void notifyFailureListeners(PortalExceptionEvent event) {
        Object[] list = failureListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((PortalExceptionListener) list[i]).portalException(event);
        }
    }
}
