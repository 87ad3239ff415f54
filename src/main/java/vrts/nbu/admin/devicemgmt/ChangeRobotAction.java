package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Implements the functionality for changing a robot device
 */
public final class ChangeRobotAction extends RobotAction implements PortalConstants {

    /**
     * Basic constructor.
     *
     * @param  deviceMgmtInf an instance of the <CODE> DeviceMgmtInf <CODE> class,
     *         that is the interface to the rest of the Media Management
     *         application,
     * @param  deviceModelListener the listener notified of device model changes.
     */
    public ChangeRobotAction(DeviceMgmtInf deviceMgmtInf,
                             DeviceModelListener deviceModelListener,
                             ServerPortal serverPortal) {
        super(deviceMgmtInf, deviceModelListener, serverPortal);

		// Assigns the inherited hostnameValidator field; this class does not read it itself.
		hostnameValidator = new HostnameValidator();
    }


    /**
     * Included to implement the ActionListener interface.
     */
    public void actionPerformed(ActionEvent event) {

        if (event.getActionCommand().equals("change-robot") ||
		event.getActionCommand().equals("change")) {

			showDialog(event);

	    } else if (event.getActionCommand().equals("OK")) {
            // The general flow is: get the info out of the dialog box,
            // validate it, then forward them to the db server.
            int status = 0;
            // The dialog is fetched again through getDialog() rather than held in a field of this
            // class.
            RobotDialog robotDialog = getDialog(deviceMgmtInf_);
            HostInfo hInfo = robotDialog.getHostInfo();
            int hostType =
                (hInfo == null ? 99 :hInfo.getHostType());

            // Any exception from execute() is logged and swallowed, and the dialog stays open. The
            // finally block resets the wait cursor on both paths.
            try {
                deviceMgmtInf_.setWaitCursor(true);

                status = execute(robotDialog, CHANGE_ROBOT_OP);

                // The dialog closes only when execute() reports 0.
                if (status == 0)
                    robotDialog.setVisible(false);

            } catch (Exception e) {
                e.printStackTrace(Debug.out);
                debugPrint("okButton_clicked(): ERROR - Untrapped exception.");
            } finally {
                deviceMgmtInf_.setWaitCursor(false);
            }
	    }
    }

    private void showDialog(ActionEvent event)
    {
        // no robot selected (should not occur; unless there's a menu/button bug???)
        Object selectedObject = deviceMgmtInf_.getSelectedObject();
        // A selection that is not a RobotInfo is handled the same way as no selection.
        if ((selectedObject == null) || !(selectedObject instanceof RobotInfo)) {

            debugPrint("doAction(): WARNING - no selected objects/robot; aborting operation.");
            debugPrint("doAction: MUST REFINE resetMenuAndToolBarWidgets()  this menu item / button should never have been enabled");

            displayMMErrorMessage(DeviceMgmtAction.DIALOG_TITLE,
                                  0,
                                  LocalizedConstants.ERRORMSG_MISSING_ROBOT);
            return;
        }

        RobotInfo robotInfo = (RobotInfo)selectedObject;

        // Partially configured robots are rejected before the dialog is fetched. The message takes
        // the device name, then the hostname.
        if (!robotInfo.isConfigured()) {
            String [] deviceInfo = {robotInfo.getDeviceName(),
                                    robotInfo.getDeviceHostname()};

            displayMMErrorMessage (DeviceMgmtAction.DIALOG_TITLE,
                                   0,
                                   Util.format(LocalizedConstants.ERRORMSG_PARTIALLY_CONFIGURED_DEVICE,
                                               deviceInfo));

            return;
        }

        deviceMgmtInf_.setWaitCursor(true);

        RobotDialog robotDialog = getDialog(deviceMgmtInf_);

        if (robotDialog == null) {
			errorPrint("doAction(): ERROR - getDialog() returned null.");

            deviceMgmtInf_.setWaitCursor(false);
            return;
        }

		// Runs before the media manager lookup, so it still happens when that lookup fails and the
		// method returns early.
		robotDialog.initialize(null);

        if (robotDialog.isVisible()) {
            robotDialog.setVisible(false);
        }

        // Looked up by the robot's own host, whereas ChangeDriveAction uses the lookup without a
        // hostname.
        MediaManagerInfo mmInfo = deviceMgmtInf_.getMediaManagerInfo(robotInfo.getDeviceHostname(), false);

        // if the media manager could not be found then stop process
        // no point in continuing
        if (mmInfo == null) {
            // The cursor is reset here because this return skips the reset below.
            deviceMgmtInf_.setWaitCursor(false);

            // The selected device should always have an associated MM;
            // a missing one indicates a bug.
            debugPrint("doAction(): ERROR - selected robotic device does " +
		                 "not know it's media manager.");

            displayMMErrorMessage(DeviceMgmtAction.DIALOG_TITLE,
                                    0,
                                    LocalizedConstants.ERRORMSG_MISSING_MEDIA_MANAGER);

            return;
        }

        // Host details are completed only after the media manager check, so a missing media
        // manager returns without fetching them.
        if (!robotInfo.isInfoComplete()) {
            deviceMgmtInf_.setCompleteHostInfo(robotInfo.getDeviceHostname(), false, false);
        }

        robotDialog.initialize(mmInfo, robotInfo);

        deviceMgmtInf_.setWaitCursor(false);

        robotDialog.setVisible(true);
	}


}
