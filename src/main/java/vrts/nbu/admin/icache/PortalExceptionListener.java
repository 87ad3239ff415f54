/*
 * Callback through which a portal worker reports a PortalExceptionEvent.
 */
package vrts.nbu.admin.icache;

import java.util.EventListener;

/**
 * PortalExceptionListener
 */
public interface PortalExceptionListener extends EventListener {
    public void portalException(PortalExceptionEvent pExEvent);
}
