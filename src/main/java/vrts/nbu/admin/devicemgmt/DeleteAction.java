/*
 * Routes a single delete command to the drive or robot delete action, chosen by the runtime type
 * of the primary selected object. The chosen action then reads the full selection itself and
 * handles the prompting and server requests.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Action to delete the currently selected object(s), either drives or robots.
 */
final class DeleteAction extends DeviceMgmtAction
{
    private DeleteRobotAction deleteRobotAction_;
    private DeleteDriveAction deleteDriveAction_;

    public DeleteAction(DeviceMgmtInf deviceMgmtInf, ServerPortal serverPortal,
			DeleteRobotAction deleteRobotAction, DeleteDriveAction deleteDriveAction)
    {
	super(deviceMgmtInf, serverPortal);
	deleteRobotAction_ = deleteRobotAction;
	deleteDriveAction_ = deleteDriveAction;
    }

    public void actionPerformed(ActionEvent evt)
    {
	doAction(evt);
    }

    public void doAction(ActionEvent evt)
    {
	Object selection = deviceMgmtInf_.getSelectedObject();
	if (selection == null)
	{
	    debugPrint("doAction(): WARNING - no selected objects; aborting operation.");
	    return;
	}

	//determine type of device selected, and invoke appropriate delete routine
	if (selection instanceof DriveInfo)
	    deleteDriveAction_.actionPerformed(evt);
	else if (selection instanceof RobotInfo)
	    deleteRobotAction_.actionPerformed(evt);
	else
	    errorPrint("doAction(): ERROR!!! delete should not be enabled => no drive, robot, or standalone devices selected.");

	// Reached after either delegate or the error branch, so the wait cursor ends up off on every
	// path past the null check.
	deviceMgmtInf_.setWaitCursor(false);
    }
}
