/*
 * Handles the label, long-erase and quick-erase commands for the volumes selected in the device
 * management view. doAction checks the selection in a fixed order: something is selected, at least
 * one entry is a volume, no volume is assigned, no volume is a cleaning tape, multiple volumes
 * share one robot, and a media manager is selected. It then asks for a host and the verify option
 * in a modal RelabelServerDialog and asks for a yes/no confirmation. Every volume is verified on
 * that host before any volume gets the chosen operation, and each call is made one volume at a
 * time. Any other exception is printed and reported with a default error.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePortal;

public class RelabelAction extends MediaMgmtAction implements LocalizedConstants {

    private RelabelServerDialog relabelDialog_ = null;
    private VolumePortal volumePortal_ = null;
    private DeviceMgmtInf deviceMgmtInf_;
    private ServerPortal serverPortal_;

    public RelabelAction(DeviceMgmtInf deviceMgInf, ServerPortal sp) {
	super(deviceMgInf);
	volumePortal_ = sp.getVolumePortal();
	deviceMgmtInf_ = deviceMgInf;
	serverPortal_ = sp;
    }

    public void doAction(ActionEvent e) {
	String commandName = e.getActionCommand();
	try {
	    Object[] selectedObjects = deviceMgmtInf_.getSelectedObjects();
	    if (selectedObjects == null || selectedObjects.length < 1) {
		debugPrint("doAction(): WARNING - no selected objects; aborting operation.");
		displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_NO_VOLUME_SELECTED);
		return;
	    }
	    int nrObjects = selectedObjects.length;
	    int nrVolumes = 0;

	    // Indexes match the selection; entries that are null or are not volumes stay null, and the
	    // later loops skip them.
	    VolumeInfo volumes[] = new VolumeInfo[nrObjects];
	    for (int i = 0; i < nrObjects; i++) {
		if (selectedObjects[i] == null) {
		    debugPrint("doAction(): WARNING - selected object #" + i + " is null.");
		    volumes[i] = null;
		} else if (!(selectedObjects[i] instanceof VolumeInfo)) {
		    debugPrint("doAction(): WARNING - selected object #" + i + " is not a volume.");
		    volumes[i] = null;
		} else {
		    volumes[i] = (VolumeInfo)selectedObjects[i];
		    nrVolumes++;
		}
	    }

	    // Only real volumes are counted; for example, three selected entries where one is null and
	    // one is not a volume give nrVolumes 1, so the robot comparison below is skipped.
	    if (nrVolumes < 1) {
		debugPrint("doAction(): WARNING - no selected volumes; aborting operation.");
		displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_NO_VOLUME_SELECTED);
		return;
	    }

	    // Any one assigned volume stops the whole operation before the dialog is shown.
	    for (int i = 0; i < volumes.length; i++) {
		debugPrint("doAction(): WARNING - assigned volumes selected; aborting operation.");
		if (volumes[i] != null && volumes[i].isAssigned()) {
		    displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_ALL_VOLUMES_UNASSIGNED);
		    return;
		}
	    }

	    // Cleaning tapes are rejected in the same way, checked by the media type name.
	    for (int i = 0; i < volumes.length; i++) {
		debugPrint("doAction(): WARNING - assigned volumes selected; aborting operation.");
		if (volumes[i] != null && MediaType.isCleaningTape(volumes[i].getMediaTypeName())) {
		    displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_CLEANING_MEDIA_SELECTED);
		    return;
		}
	    }

	    // A single volume has nothing to compare against, so the robot check runs only for two or
	    // more.
	    if (nrVolumes > 1) {
		// check to see if all volumes have the same robot info
		String robotType = "";
		String robotHost = "";
		String robotNr = "";
		String robotType_ = "";
		String robotHost_ = "";
		String robotNr_ = "";
		boolean haveReference = false;

		for (int i = 0; i < volumes.length; i++) {
		    if (volumes[i] == null)
			continue;
		    RobotInfo rI = volumes[i].getRobotInfo();
		    // A volume with no robot info is standalone, and standalone volumes cannot be grouped
		    // with others, so any such volume in a multiple selection stops the operation.
		    if (rI == null) {
			displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_MULTIPLE_STANDALONE);
			return;
		    }
		    // The first volume entry supplies the reference robot values that the others are
		    // compared against.
		    if (!haveReference) {
			haveReference = true;
			robotType = rI.getRobotTypeIdentifier();
			robotNr = rI.getRobotNumberString();
			robotHost = rI.getDeviceHostname();
		    } else {
			robotType_ = rI.getRobotTypeIdentifier();
			robotNr_ = rI.getRobotNumberString();
			robotHost_ = rI.getDeviceHostname();

			// Type and number must match exactly and hosts must match through isSameHost; for
			// example, the same type with numbers "1" and "2" gives the different-robots error.
			if (!(robotType_.equals(robotType) && robotNr_.equals(robotNr) && HostnameValidator.isSameHost(robotHost_, robotHost))) {
			    displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_DIFFERENT_ROBOTS);
			    return;
			}
		    }
		}

	    }

	    MediaManagerInfo mediaManagerInfo = deviceMgmtInf_.getSelectedMediaManagerInfo(false);
	    if (mediaManagerInfo == null) {
		displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_MISSING_MEDIA_MANAGER);
		return;
	    }

	    deviceMgmtInf_.setWaitCursor(true);

	    // The title follows the command; any command besides the two erase names keeps the label
	    // title.
	    String dialogName = DG_LABEL;
	    if (commandName.equals("long-erase-volume"))
		dialogName = DG_LONG_ERASE;
	    else if (commandName.equals("quick-erase-volume"))
		dialogName = DG_QUICK_ERASE;

	    boolean isDC = serverPortal_.getHostAttrPortal().isDC(serverPortal_.getServerName());

	    // The dialog's prompt text depends on isDC, and the server name prefills its host field.
	    relabelDialog_ = new RelabelServerDialog(deviceMgmtInf_.getFrame(), dialogName, serverPortal_.getServerName(), isDC);

	    // The dialog is modal, so this call returns only after it closes; doOperation is true only
	    // if OK was pressed.
	    relabelDialog_.setVisible(true);
	    deviceMgmtInf_.setWaitCursor(false);
	    if (relabelDialog_.doOperation() != true)
		return;

	    String rhost = relabelDialog_.getHostname();
	    boolean overwriteFlag = relabelDialog_.getOverwriteFlag();

	    // A blank host typed in the dialog is rejected after the dialog closes, before the
	    // confirmation is asked.
	    if (Util.isBlank(rhost)) {
		displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, ERRORMSG_INVALID_HOST);
		return;
	    }

	    boolean result = displayYesNoMessage(dialogName, LB_Warning_This_action, 1);
	    if (!result)
		return;
	    // Verification runs for every volume first; the first PortalException shows its message
	    // and returns before any volume is labeled or erased.
	    try {
		VolumeInfo[] tVol = new VolumeInfo[1];
		for (int i = 0; i < volumes.length; i++) {
		    tVol = new VolumeInfo[] { volumes[i] };
		    volumePortal_.verifyLabelCommand(tVol, rhost);
		}
	    } catch (PortalException exc) {
		AttentionDialog.showMessageDialog(deviceMgmtInf_.getFrame(), exc.getMessage(), dialogName, JOptionPane.INFORMATION_MESSAGE);
		return;
	    }
	    VolumeInfo[] vol = new VolumeInfo[1];
	    // Each volume is sent in its own one-element array; any command other than label-volume or
	    // long-erase-volume gets a quick erase.
	    for (int i = 0; i < volumes.length; i++) {
		vol = new VolumeInfo[] { volumes[i] };
		if (commandName.equals("label-volume"))
		    volumePortal_.relabelVolumes(vol, rhost, overwriteFlag);
		else if (commandName.equals("long-erase-volume"))
		    volumePortal_.longEraseVolumes(vol, rhost, overwriteFlag);
		else
		    volumePortal_.quickEraseVolumes(vol, rhost, overwriteFlag);
	    }
	    // Shown only after every per-volume request has returned without an exception.
	    AttentionDialog.showMessageDialog(deviceMgmtInf_.getFrame(), LB_The_operation_has_started, dialogName, JOptionPane.INFORMATION_MESSAGE);

	} catch (Exception ex) {
	    ex.printStackTrace();
	    deviceMgmtInf_.setWaitCursor(false);
	    displayErrorMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT);
	}
    }

}
