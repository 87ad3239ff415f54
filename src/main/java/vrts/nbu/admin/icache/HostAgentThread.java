package vrts.nbu.admin.icache;

import vrts.nbu.admin.common.DeviceMgmtInf;

/**
 * Generic class that will perform one operation on a HostInfo object.
 *
 */
public final class HostAgentThread extends Thread {

    /**
     * Constant used to specify that we want to set information
     * on a HostInfo object.
     */
    public static final int SET_HOST_INFO = 1;

    /**
     * Constant used to specify that we want to refresh
     * information on a HostInfo object.
     */
    public static final int REFRESH_INFO = 2;


    private DeviceMgmtInf devMgmtInf_ = null;
    private HATListener listener_ = null;
    /**
     * Defaults to SET_HOST_INFO, the only operation run handles. Any other value finishes without
     * calling the listener.
     */
    private int operation_ = 1;
    private HostInfo hostInfo_ = null;
    private boolean refresh_ = false;

    public HostAgentThread(DeviceMgmtInf devMgmtInf, HATListener listener,
        int operation, HostInfo hostInfo,
        boolean refresh) {

        devMgmtInf_ = devMgmtInf;
        listener_ = listener;
        operation_ = operation;
        hostInfo_ = hostInfo;
        refresh_ = refresh;
    }

    public void run() {

        if (operation_ == SET_HOST_INFO) {
            // Set all info for this HostInfo object
            boolean returnVal = devMgmtInf_.setCompleteHostInfo(
                                                hostInfo_.getHostname(),
                                                refresh_);
            // The listener is notified whether or not setCompleteHostInfo succeeded. op stays 1 on
            // failure or when the status is 70; otherwise it becomes 1 | 2 = 3, adding
            // REFRESH_INFO.
            int op = SET_HOST_INFO;
            // Status 70 never gets the refresh flag
            if (hostInfo_.getStatus() != 70 &&
                returnVal == true) {
                op |= REFRESH_INFO;
            }
            listener_.complete(new HATEvent(this, hostInfo_, op));
        }
    }
}
