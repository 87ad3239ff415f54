package vrts.nbu.admin.icache;

/**
 * Event carrying either new global info or a hostname.
 *
 * Interface:
 *
 *	getGlobalInfo()
 *	getHostname()
 *
 */
public class DeviceModelEvent extends PortalExceptionEvent {
    GlobalInfo globalInfo_ = null;
    String hostname_ = null;

    /**
     * Constructs an event carrying new global info.
     *
     * @param src - source object of this event
     */
    public DeviceModelEvent(Object src, GlobalInfo newInfo) {
	// Only the global info is set; getHostname() returns null for this event.
	super(src);
	globalInfo_ = newInfo;
    } // end of constructor

    /**
     * Only the hostname is set; getGlobalInfo() returns null for this event.
     */
    public DeviceModelEvent(Object src, String hostname) {
	super(src);
	hostname_ = hostname;
    }

    public GlobalInfo getGlobalInfo() {
	return globalInfo_;
    }

    public String getHostname() {
	return hostname_;
    }
}
