package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.HostWrapper;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Handles both opening the new drive dialog and that dialog's OK button. The dialog is created
 * once and reused.
 */
public final class
NewDriveAction extends DriveAction
{
    HostAttrPortal hostAttrPortal_ = null;

    public
    NewDriveAction(DeviceMgmtInf deviceMgmtInf,
                   DeviceModelListener dml,
                   ServerPortal serverPortal)
    {
        super(deviceMgmtInf, dml, serverPortal);
        hostAttrPortal_ = serverPortal.getHostAttrPortal();
        return;
    } // NewDriveAction()

    public void
    actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        // "new-drive" and the generic "new" open the dialog. "OK" arrives from the dialog, which
        // receives this action in its constructor.
        if (cmd.equals("new-drive") || cmd.equals("new")) {
            showDialog(e);
        } else if (cmd.equals("OK")) {
            int status = addDrive(driveDialog_);
            // Only a zero status hides the dialog; otherwise it stays open with the entered
            // values.
            if (status == 0) {
                driveDialog_.setVisible(false);
            }
        }
        deviceMgmtInf_.setWaitCursor(false);
        return;
    } // actionPerformed()

    /**
     *  <PRE>
     *  Get the MediaManagerInfo and use it to initialize
     *  the drive dialog.
     * <PRE>
     */
    private void
    showDialog(ActionEvent e)
    {
	deviceMgmtInf_.setWaitCursor(true);

	if (driveDialog_ == null) {
            driveDialog_ =
                new DriveDialog(deviceMgmtInf_, serverPortal_, /*single=*/false, this);
	}
	// A visible dialog is hidden first so it is re-initialized and shown again.
	if (driveDialog_.isVisible()) { // refresh
	    driveDialog_.setVisible(false);
	}

        // The same false flag is used for both the media manager lookup and the global info
        // lookup.
        final boolean doComplete = false;
        MediaManagerInfo mmInfo =
            deviceMgmtInf_.getMediaManagerInfo(doComplete);

        if (mmInfo == null) {
            // Without the media manager info we cannot proceed.
	    deviceMgmtInf_.setWaitCursor(false);
            displayErrorMessage(
                vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management,
                LocalizedConstants.ERRORMSG_MISSING_MEDIA_MANAGER);

	    return;
        }

        // Make sure the defaults are loaded prior to showing the dialog:
        ExternalAttributes.getDefaults();
        // Nothing is shown if the global info is unavailable.
        if (deviceMgmtInf_.getGlobalInfo(doComplete) == null) {
            return;
        }

        // Cache the ExternalAttributes info for the media manager's host:
        if (mmInfo.getStatus() == 0) {
            try {
                hostAttrPortal_.getExternalAttributes(mmInfo.getHostname());
            } catch (PortalException exc) {
                debugPrint("ERROR - unable to get ExternalAttributes");
            }
        }

        // Now that external attributes have been retrieved, initialize dialog:
        driveDialog_.initialize(mmInfo);

        // If the user showing the dialog has a host node selected in the
        // device tree, then that Host will automatically be the default
        // selection in the Hosts list:
        Object selectedObject = deviceMgmtInf_.getSelectedObject();
        if (selectedObject != null) {
            if (selectedObject instanceof HostWrapper) {
                HostInfo hostInfo1 = ((HostWrapper)selectedObject).getHostInfo();
                driveDialog_.selectHostInfo(hostInfo1);
            }
        }
	deviceMgmtInf_.setWaitCursor(false);
	driveDialog_.setVisible(true);
        return;
    } // showDialog()

} // class NewDriveAction
