/*
 * Wizard panel for the robot inventory step. The constructor fills the main text with fixed sample
 * strings, and initialize replaces them with the current device's display name and volume database
 * host. initialize keeps the robot until cleanup, and getNextArgument returns it.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

class PanelRobotInv
    extends VolumeWizardPanel
{
    private RobotInfo currentRobot_ = null;

    public PanelRobotInv()
    {
        super(2, LB_ROBOT_INVENTORY, LocalizedConstants.LB_PanelRobotInv_SubTitle, Util.format(LocalizedConstants.FMT_PanelRobotInv_Text, new String[] {
            "FAKE ROBOT -- ENOUGH ROOM", "VOLUMEDBHOST.enoughroom"
        }), 3, null, LocalizedConstants.LB_PanelRobotInv_ClickNext, true);
        debugHeader_ = "VOLWIZ.PanelRobotInv-> ";
    }

    public void cleanup()
    {
        currentRobot_ = null;
    }

    public void initialize(Object obj)
    {
        try
        {
            currentRobot_ = (RobotInfo)getCurrentDevice();
        }
        catch(ClassCastException classcastexception)
        {
            // If the device is not a RobotInfo, the error is logged and the robot is cleared. The
            // main text keeps its earlier value, and getNextArgument then returns null.
            errorPrintln("initialize(): ERROR - getCurrentDevice() did not return a RobotInfo object: " + getCurrentDevice());
            currentRobot_ = null;
            return;
        }
        String s1 = "";
        String robotName = currentRobot_.getViewDisplayName();
        if(doDebug_)
            debugPrintln("initialize(): robotName = " + robotName);
        String formatArgs[] = {
            robotName, currentRobot_.getVolumeDatabaseHost()
        };
        setMainText(format(LocalizedConstants.FMT_PanelRobotInv_Text, formatArgs));
    }

    public Object getNextArgument()
    {
        return currentRobot_;
    }
}
