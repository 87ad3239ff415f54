package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.mhdrives.MultihostedDriveAction;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/** 
  *   This class performs actions for change action of selected drive/robot
  *   devices.
  */
final class ChangeAction extends DeviceMgmtAction
{

    /*
     *  The references to the methods which implement the change actions
     *  for robot, drive, or standalone devices.
     */
    private ChangeRobotAction    changeRobotAction_;
    private ChangeDriveAction    changeDriveAction_;
    private ChangeHostAction     changeHostAction_;
    private MultihostedDriveAction changeMHDriveAction_;


    /**
     *  Basic constructor.
     *
     *  @param  deviceMgmtInf an instance of the <CODE> DeviceMgmtInf <CODE>
     *          class, that is the interface to the device management
     *          portions of the Media Management application.
     *
     *  @param  serverPortal an instance of the proxy class used to access
     *          remote objects from the local server.
     */
    public ChangeAction (DeviceMgmtInf deviceMgmtInf, ServerPortal serverPortal,
	                 ChangeRobotAction changeRobotAction,
                         ChangeDriveAction changeDriveAction,
                         ChangeHostAction  changeHostAction, 
                         MultihostedDriveAction changeMHDriveAction)
       
    {
        // The four delegates are stored as given. doAction() calls whichever one matches the
        // selected type, so each must be non-null for its device type.
        super(deviceMgmtInf, serverPortal);

        // save references to the various 'change drive' methods
        changeRobotAction_     = changeRobotAction;
        changeDriveAction_     = changeDriveAction;
        changeHostAction_      = changeHostAction;
        changeMHDriveAction_   = changeMHDriveAction;
    }


    /**
     *  Implements the appropriate change action for the selected device (drive,
     *  robot, or standalone, depending on what is selected).
     */
    public void actionPerformed(ActionEvent event)
    {
        doAction (event);
    }

    /**
     *  Implements the actual (change) drive, robot, or standalone operation.
     *  @param  event - the action event.
     */
    public void doAction(ActionEvent event)
    {
        // Only the single selected object decides the route. The drive, robot and host delegates
        // look up the selection again themselves.
        Object selectedObject   = deviceMgmtInf_.getSelectedObject();

        if (selectedObject == null) {
            debugPrint("doAction(): WARNING - no selected objects; aborting operation.");

        } else {

            // MultihostedDriveInfo is tested before DriveInfo. If it is a subtype of DriveInfo,
            // reversing the order would send multihosted drives to the plain drive action.
            if (selectedObject instanceof MultihostedDriveInfo) {
                changeMHDriveAction_.actionPerformed(event); 

            } else if (selectedObject instanceof DriveInfo) {
                changeDriveAction_.actionPerformed(event); 

            } else if (selectedObject instanceof RobotInfo) {
                changeRobotAction_.actionPerformed(event); 

            } else if (selectedObject instanceof HostInfo) {
                changeHostAction_.actionPerformed(event); 

            // this should never occur
            } else {
                errorPrint("doAction(): ERROR!!! change should not be enabled => no drive, robot, or standalone devices selected.");
            }
        }

        // Clears the wait cursor on every path, including no selection and an unrecognized type.
        deviceMgmtInf_.setWaitCursor(false);
    }

}
