package vrts.nbu.admin.icache;

import java.util.EventObject;

/**
 * Passed to HATListener.complete. The operation is a bit set of HostAgentThread constants, such as
 * SET_HOST_INFO | REFRESH_INFO = 3.
 */
public class HATEvent extends EventObject {

    HostInfo hostInfo_ = null;
    int operation_ = 0;

    public HATEvent(Object source, HostInfo hi_, int op) {

        super(source);
        hostInfo_ = hi_;
        operation_ = op;
    }

    /**
     * Method to retrieve the HostInfo object related to this event.
     */
    public HostInfo getHostInfo() {

        return hostInfo_;
    }

    /**
     * Method to retrieve the integer id of the operation that was
     * completed on the relative HostInfo object related to this event.
     */
    public int getOperation() {

        return operation_;
    }
}
