/*
 * Event carrying a PortalException and an operation code, delivered to PortalExceptionListener.
 */
package vrts.nbu.admin.icache;

import java.util.EventObject;

/**
 * PortalExceptionEvent
 */
public class PortalExceptionEvent extends EventObject  {

    PortalException portalException_ 				= null;
    /**
     * Stays -1 unless the three-argument constructor is used; the one-argument constructor also
     * leaves the exception null.
     */
    int operation_							= -1;

    public PortalExceptionEvent(Object source) {
        super(source);
    }

    public PortalExceptionEvent(Object source, PortalException portalException) {
        super(source);
        portalException_ = portalException;
    }

    public PortalExceptionEvent(Object source, PortalException portalException, int operation) {
        super(source);
        portalException_ = portalException;
        operation_ = operation;

    }

    public PortalException getPortalException() {
        return portalException_;
    }

    public int getOperation(){
	return operation_;
    }
}
