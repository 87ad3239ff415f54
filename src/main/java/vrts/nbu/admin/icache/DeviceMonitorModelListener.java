/*
 * Receives DeviceMonitorModelEvent objects carrying updated device monitor and global info.
 */
package vrts.nbu.admin.icache;

public interface DeviceMonitorModelListener extends PortalExceptionListener {

    public void deviceMonitorInfoUpdate(DeviceMonitorModelEvent e);
}
