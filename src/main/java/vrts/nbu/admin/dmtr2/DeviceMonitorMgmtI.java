/*
 * Adds to the shared management interface access to host lists, the monitor and host agents, and
 * the selected rows of a table picked by an identifier such as DRIVE_DISPLAY_INT.
 */
package vrts.nbu.admin.dmtr2;

import java.util.Vector;

import vrts.nbu.admin.common.DeviceMonitorMgmtInf;
import vrts.nbu.admin.icache.DeviceMonitorAgent;
import vrts.nbu.admin.icache.HostAgent;

interface DeviceMonitorMgmtI extends DeviceMonitorMgmtInf {

    Vector getAllVmdbHosts();

    DeviceMonitorAgent getDeviceMonitorAgent();

    HostAgent getHostAgent();

    Object[] getSelectedObjects(int tableID);

    Object getSelectedObject(int tableID);
}
