/*
 * Changes a configured drive in two phases driven by the action command. A "change-drive" or
 * "change" command checks the selection, then opens a DriveDialog filled from the selected
 * DriveInfo and the media manager info. An "OK" command runs performDriveOperation with
 * CHANGE_DRIVE_OP on that same dialog. The dialog is kept in driveDialog_ between the two phases,
 * and every path that turns the wait cursor on turns it off before leaving.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Implements the functionality for changing a drive.
 */
public final class ChangeDriveAction extends DriveAction implements PortalConstants {

    /**
     * Basic constructor.
     *
     * @param  deviceMgmtInf an instance of the <CODE> DeviceMgmtInf <CODE> class,
     *         that is the interface to the rest of the Media Management
     *         application,
     * @param  callbackHandle the listener notified of device model changes.
     */
    public ChangeDriveAction(DeviceMgmtInf deviceMgmtInf,
                             DeviceModelListener callbackHandle,
                             ServerPortal serverPortal) {
        super(deviceMgmtInf, callbackHandle, serverPortal);
    }


    /**
     * Included to implement the ActionListener interface.
     */
    public void actionPerformed(ActionEvent event) {

        if (event.getActionCommand().equals("change-drive") ||
		event.getActionCommand().equals("change")) {

            // The selection must be non-empty and start with a DriveInfo. Otherwise a debug line
            // is logged and the missing-drive message is shown before returning; the wait cursor
            // has not been turned on yet.
            Object [] selectedObjects = deviceMgmtInf_.getSelectedObjects();
            DriveInfo driveInfo;

            // sanity checking
            if (selectedObjects == null ||
		selectedObjects.length < 1  ||
		selectedObjects[0] == null  ||
		!(selectedObjects[0] instanceof DriveInfo)) {

	        StringBuffer buffer = new StringBuffer(300);
                buffer.append("doAction(): BUG! There is no selected object/drive;");
                buffer.append(" The menu item/button should not have been enabled.");
                buffer.append(" aborting operation. ");
                debugPrint(buffer.toString());

	        displayInvalidInputMessage(LocalizedConstants.ERRORMSG_MISSING_DRIVE);

	        return;
            }

            driveInfo = (DriveInfo)selectedObjects[0];

            // A drive that is not fully configured cannot be changed. The device name and host
            // fill the message's arguments in that order.
            if (!driveInfo.isConfigured()) {
                String [] deviceInfo = { driveInfo.getDeviceName(),
                                         driveInfo.getDeviceHostname() };

                displayMMErrorMessage (DeviceMgmtAction.DIALOG_TITLE,
                                       0,
                                       Util.format(LocalizedConstants.ERRORMSG_PARTIALLY_CONFIGURED_DEVICE,
                                                   deviceInfo));

                return;
            }

            if (!driveInfo.isInfoComplete()) {
                deviceMgmtInf_.setCompleteHostInfo(driveInfo.getDeviceHostname(), false);
            }

	    deviceMgmtInf_.setWaitCursor(true);

	    // The dialog is created once and reused, and it receives this action as its listener.
	    if (driveDialog_ == null) {
	        driveDialog_  = new DriveDialog(deviceMgmtInf_,
				                          serverPortal_, false, this);
            }

            // A dialog already on screen is hidden before it is refilled with the new drive.
            if (driveDialog_.isVisible()) {
		driveDialog_.setVisible(false);
            }

	    MediaManagerInfo mmInfo = deviceMgmtInf_.getMediaManagerInfo(false);

	    // Without media manager info the dialog cannot be initialized. The wait cursor is cleared
	    // here because this return skips the reset at the end.
	    if (mmInfo == null) {
	        deviceMgmtInf_.setWaitCursor(false);

	        StringBuffer buffer = new StringBuffer(300);
                buffer.append("doAction(): ERROR - selected drive does not ");
                buffer.append("know it's media manager. Aborting operation.");
                debugPrint(buffer.toString());

                displayInvalidInputMessage(LocalizedConstants.ERRORMSG_MISSING_MEDIA_MANAGER);

                return;
            }

            driveDialog_.initialize(mmInfo, driveInfo);

            deviceMgmtInf_.setWaitCursor(false);

            driveDialog_.setVisible(true);
        } else if (event.getActionCommand().equals("OK")) {
            deviceMgmtInf_.setWaitCursor(true);

            if ((performDriveOperation(driveDialog_, CHANGE_DRIVE_OP)) == 0) {
				driveDialog_.setVisible(false);
			}
        }

        deviceMgmtInf_.setWaitCursor(false);
    }
}
