package vrts.nbu.admin.icache;

/**
 *
 * Used to encapsulate the global database info of 1 device-host.
 *
 */

class DeviceHostInfo {
    private String     hostname_;
    private GlobalInfo globalInfo_;
    /**
     * Guards only globalInfo_; hostname_ is fixed after construction.
     */
    private Object     globalInfoLock_;

    /**
     * Constructor
     */
    protected DeviceHostInfo(String hostname) {
	globalInfoLock_ = new Object();
	hostname_ = hostname;
	init();
    } // end of constructor

    /**
     * Clears the global info; called from the constructor.
     */
    private void init() {
	globalInfo_ = null;
    } // end of init()

    protected String getHostname() {
	return hostname_;
    }

    protected GlobalInfo getGlobalInfo() {
	synchronized(globalInfoLock_) {
	    return globalInfo_;
	}
    }

    protected void setGlobalInfo(GlobalInfo globalInfo) {
	synchronized(globalInfoLock_) {
	    globalInfo_ = globalInfo;
	}
    } // end of setGlobalInfo()

} // end of class DeviceHostInfo
