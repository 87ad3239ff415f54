/*
 * Base for device monitor actions. It keeps the management object it is built with and also hands
 * that object to the superclass. It prefixes error and debug text with a shared header before
 * passing it to Debug.
 */
package vrts.nbu.admin.dmtr2;

import vrts.common.utilities.Debug;
import vrts.nbu.admin.common.CommonBaseAction;

abstract class DeviceMonitorAction extends CommonBaseAction
        implements DeviceMonitorMgmtConstants {
    protected DeviceMonitorMgmtI devMonMgmt_ = null;
    protected static final int DEFAULT_DEBUG_LEVEL = 8;

    public DeviceMonitorAction(DeviceMonitorMgmtI devMonMgmt) {
        super(devMonMgmt);
        devMonMgmt_ = devMonMgmt;
        debugHeader_ = "DMTR2.DeviceMonitorAction-> ";
    }

    protected void errorPrint(String message) {
        // Errors print at level -1, while debugPrint uses DEFAULT_DEBUG_LEVEL 8.
        Debug.println(-1, debugHeader_ + message, true);
    }

    protected void debugPrint(String message) {
        Debug.println(DEFAULT_DEBUG_LEVEL, debugHeader_ + message, true);
    }
}
