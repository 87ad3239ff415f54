/*
 * Routes a generic "new" request to the action for robots, plain drives or multihosted drives,
 * chosen from the current selection. doAction reads the selected object first. A DriveInfo goes to
 * the multihosted or plain drive action according to its isMultihosted flag, and a RobotInfo goes
 * to the robot action. With nothing selected, the focused type decides. The delegated action
 * receives the original event with its action command unchanged. The wait cursor is cleared at the
 * end of every path except the abort on focused type -1.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.mhdrives.MultihostedDriveAction;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

final class NewAction extends DeviceMgmtAction {

    private NewRobotAction newRobotAction_;
    private NewDriveAction newDriveAction_;
    private MultihostedDriveAction newMHDriveAction_;

    public NewAction(
        DeviceMgmtInf deviceMgmtInf,
        ServerPortal serverPortal,
        NewRobotAction newRobotAction,
        NewDriveAction newDriveAction,
        MultihostedDriveAction newMHDriveAction)
    {
        super(deviceMgmtInf, serverPortal);
        newRobotAction_ = newRobotAction;
        newDriveAction_ = newDriveAction;
        newMHDriveAction_ = newMHDriveAction;
    }

    public void
    actionPerformed(ActionEvent e)
    {
        doAction(e);
        return;
    } // actionPerformed()

    public void
    doAction(ActionEvent ae)
    {
        Object anyDevice = deviceMgmtInf_.getSelectedObject();

        if(anyDevice == null) {
            // No selection: fall back to the focused type (0 = drive, 1 = robot).
            int workingWith = deviceMgmtInf_.getFocusedType();
            // -1 means neither a drive nor a robot has focus. This path returns before the wait
            // cursor is reset, and a focused type other than -1, 0 or 1 starts no action.
            if(workingWith == -1) {
                debugPrint("doAction(): WARNING - no selected objects; aborting operation.");
                return;
            }

            if(workingWith == 0) {
                newDriveAction_.actionPerformed(ae);
            }
            else if (workingWith == 1) {
                newRobotAction_.actionPerformed(ae);
            }
        }

        else if(anyDevice instanceof DriveInfo) {
            if(((DriveInfo) anyDevice).isMultihosted()) {
                newMHDriveAction_.actionPerformed(ae);
            }
            else {
                newDriveAction_.actionPerformed(ae);
            }
        }
        else if(anyDevice instanceof RobotInfo) {
            newRobotAction_.actionPerformed(ae);
        }
        else {
            errorPrint("doAction(): ERROR!!! new should not be enabled => no drive, robot, or standalone devices selected.");
        }
        deviceMgmtInf_.setWaitCursor(false);
        return;
    } // doAction()

}
