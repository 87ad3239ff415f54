package vrts.nbu.admin.devicemgmt.devwiz;

import vrts.common.utilities.PropertySheetObject;
import vrts.nbu.admin.icache.GlobalDeviceInfo;

/**
 * A device (robot or drive) of the configuration tree whose properties the wizard shows and edits
 * in a property sheet.
 */
interface DevicePropertySheetObject extends PropertySheetObject {

    /** The device whose properties are shown. */
    public GlobalDeviceInfo getDevice();
}
