/*
 * Adds a robot: the "new-robot" or "new" command shows the robot dialog, and the dialog's "OK"
 * command runs the add. showDialog picks the host to preset from the selected object, then the
 * selected tree node, then the local host. It completes that host's info if needed and initializes
 * the dialog from the host's MediaManagerInfo. On OK the robot is added through execute with
 * NEW_ROBOT_OP, and the dialog closes only when that returns 0. Any other command is ignored.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.HostWrapper;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.ServerPortal;

public final class
NewRobotAction extends RobotAction
    implements PortalConstants
{
    /**
     * NewRobotAction implementation
     * @param deviceMgmtInf DeviceMgmtInf instance
     */
    public NewRobotAction(DeviceMgmtInf deviceMgmtInf,
                          DeviceModelListener dml,
                          ServerPortal serverPortal)
    {
        super(deviceMgmtInf, dml, serverPortal);
	hostnameValidator = new HostnameValidator();
    }

    /**
     *  <PRE>
     *  initiate the dialogs and listen for events
     *  </PRE>
     * @param e an ActionEvent used for distinguishing/decoding/handling
     *  incoming action/events
     */
    public void
    actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if (cmd.equals("new-robot") || cmd.equals("new")) {
            showDialog(e);
        } else if (cmd.equals("OK")) {
            RobotDialog dlg = getDialog(deviceMgmtInf_);

	    dlg.getHostInfo();

            try {
                deviceMgmtInf_.setWaitCursor(true);
                // A nonzero status leaves the dialog open. Any exception is logged and shown as an
                // error message. The finally block resets the wait cursor on every path, including
                // that early return.
                int status = execute(dlg, NEW_ROBOT_OP);
                if (status == 0) {
                    dlg.setVisible(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace(Debug.out);
                debugPrint("okButton_clicked(): ERROR - Untrapped exception.");
                displayErrorMessage(String.valueOf(ex));
                return;
            } finally {
                deviceMgmtInf_.setWaitCursor(false);
            }
        }
        return;
    } // actionPerformed()


    /**
     *  <PRE>
     *  Pops up add new robot dialog
     *  </PRE>
     * @param e ActionEvent an object used to determine the action
     */
    private void
    showDialog(ActionEvent e)
    {
	deviceMgmtInf_.setWaitCursor(true);

	RobotDialog  robotDialog = getDialog(deviceMgmtInf_);

	if(robotDialog == null) {
            errorPrint("doAction(): ERROR - getDialog() returned null.");
            deviceMgmtInf_.setWaitCursor(false);
            return;
	}
 	// The dialog is reset with null here and initialized again below only when a host is found, so
 	// the null-initialized dialog is what appears when no host is available.
 	robotDialog.initialize(null);

 	if(robotDialog.isVisible())
	    robotDialog.setVisible(false); // refresh

        HostInfo hostInfo = null;
        Object selectedObject = deviceMgmtInf_.getSelectedObject();
        if (!(selectedObject instanceof HostInfo)) {
            selectedObject = deviceMgmtInf_.getSelectedTreeObject();
            if (selectedObject instanceof HostWrapper) {
                hostInfo = ((HostWrapper)selectedObject).getHostInfo();
            }
        } else {
            hostInfo = (HostInfo)selectedObject;
        }

        if (hostInfo == null) {
            hostInfo = deviceMgmtInf_.getLocalHostInfo(/*complete=*/false);
        }
        if (hostInfo != null) {
            // Incomplete host info is filled in before its MediaManagerInfo is looked up by
            // hostname.
            if (hostInfo.isInfoComplete() != true) {
                deviceMgmtInf_.setCompleteHostInfo(hostInfo, false, false);
            }

            // Initialize the dialog from the chosen host's MediaManagerInfo:
            MediaManagerInfo mmInfo =
                deviceMgmtInf_.getMediaManagerInfo(hostInfo.getHostname(),
                                                   /*complete=*/false);
            robotDialog.initialize(mmInfo);
        }

        // This call is made even when hostInfo is null, so the dialog receives null when neither
        // the selection nor the local host yields a host.
        robotDialog.selectHostInfo(hostInfo);
        deviceMgmtInf_.setWaitCursor(false);
	robotDialog.setVisible(true);
        return;
    } // showDialog()

} // class NewRobotAction
