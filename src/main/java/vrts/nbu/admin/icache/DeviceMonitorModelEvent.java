/*
 * Bundles a DeviceMonitorInfo and a GlobalInfo with the event source for listeners; neither value
 * is checked, so either may be null.
 */
package vrts.nbu.admin.icache;

public class DeviceMonitorModelEvent extends PortalExceptionEvent {

    DeviceMonitorInfo deviceMonitorInfo_ = null;

    GlobalInfo globalInfo_ = null;


    public DeviceMonitorModelEvent(
		    Object _source,
		    DeviceMonitorInfo deviceMonitorInfo_,
		    GlobalInfo globalInfo_) {
        super(_source);

	// The parameters shadow the fields, so the this. prefix is required.
	this.deviceMonitorInfo_ = deviceMonitorInfo_;
	this.globalInfo_ = globalInfo_;
    }

    public DeviceMonitorInfo getDeviceMonitorInfo() {
	return deviceMonitorInfo_;
    }

    public GlobalInfo getGlobalInfo() {
	return globalInfo_;
    }
}
