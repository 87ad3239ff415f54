/*
 * Deletes the selected robots, grouping them by device host so that each host gets one
 * confirmation dialog and one server request. A first pass collects distinct hosts, comparing them
 * with HostnameValidator.isSameHost rather than string equality. A second pass builds, for each
 * host, a colon-joined list of robot numbers and a multi-line confirmation question. Each host is
 * then prompted in turn, and answering No for one host skips only that host.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

public final class DeleteRobotAction extends RobotAction
{
    public DeleteRobotAction(DeviceMgmtInf deviceMgmtInf, DeviceModelListener deviceModelListener, ServerPortal serverPortal)
    {
	super(deviceMgmtInf, deviceModelListener, serverPortal);
	hostnameValidator = new HostnameValidator();
    }

    public void actionPerformed(ActionEvent evt)
    {
	boolean proceedWithDelete = false;
	Object selectedRobots[] = deviceMgmtInf_.getSelectedObjects();
	int numRobotsSelected = selectedRobots.length;
	int numDevices = 0;

	// An empty selection does nothing, and no dialog is shown.
	if (numRobotsSelected < 1)
	    return;

	Object obj;

	//use the first element to determine the object type
	obj = selectedRobots[0];

	// Only element zero is inspected; the rest of the selection is treated as robots.
	if (!( obj instanceof RobotInfo))
	{
	    debugPrint("deleteRobot(ArgumentSupplier, RobotInfo): ERROR - robot not selected");
	    return;
	}

 	boolean foundMatch = false;
	RobotInfo[] robotInfoArr = (RobotInfo[])selectedRobots;
        Vector deviceHostVec = new Vector(10);
	int numDeviceHostsInVec = 0;

	//build list of unique hosts that the robots are on
	for (int i=0; i < numRobotsSelected; i++)
	{
	    foundMatch = false;

	    String devHostName = robotInfoArr[i].getDeviceHostname();

    	    // The size is read again on each pass because the previous robot may have added a
    	    // host.
    	    numDeviceHostsInVec = deviceHostVec.size();
	    for (int j=0; j < numDeviceHostsInVec; j++)
	    {
		if (HostnameValidator.isSameHost( (String)deviceHostVec.get(j), devHostName) )
		{
		    foundMatch = true;
		    break;
	        }
	    }

	    // For robots on hosts a, a, b the vector ends as [a, b]: the first spelling of a host is
	    // kept and later equivalents are dropped.
	    if (foundMatch == false)
		deviceHostVec.add(devHostName);
	}

  	String[] deviceHosts = new String[ deviceHostVec.size() ];
	deviceHostVec.copyInto(deviceHosts);
	numDevices = deviceHosts.length;

	//allocate space for buffers (one for each device host)
        StringBuffer updatedParam[]  = new StringBuffer[numDevices];
        StringBuffer questionParam[] = new StringBuffer[numDevices];

	for (int i=0; i < numDevices; i++)
	{
	    updatedParam[i]  = new StringBuffer(20);
	    questionParam[i] = new StringBuffer(20);
	}

	//build up list of robots to delete AND confirmation question(s)
	String msgArgs[] = new String[3];

	for (int i=0; i < numRobotsSelected; i++)
	{
	    foundMatch = false;

	    String devHostName = robotInfoArr[i].getDeviceHostname();

	    // Matching uses the same isSameHost call, with the same argument order as the first pass,
	    // so each robot finds at least the entry its host matched or added.
	    for (int j=0; j < numDevices; j++)
	    {
		if ( HostnameValidator.isSameHost(deviceHosts[j], devHostName) )
		{
		    //found at least one match, so append it to the buffer

		    if ((updatedParam[j]).length() == 0)
			(updatedParam[j]).append(robotInfoArr[i].getRobotNumberString());
		    else
			(updatedParam[j]).append(":" + robotInfoArr[i].getRobotNumberString());

		    //use uppercased identifier; display non-translated identifier
		    msgArgs[0] = vrts.common.utilities.Util.nullToEmptyString(robotInfoArr[i].getRobotTypeIdentifier().toUpperCase());
		    // msgArgs is shared across iterations, which works because each set of values is
		    // formatted into the question before the next robot overwrites it.
		    msgArgs[1] = vrts.common.utilities.Util.nullToEmptyString(robotInfoArr[i].getRobotNumberString());
		    msgArgs[2] = vrts.common.utilities.Util.nullToEmptyString(robotInfoArr[i].getDeviceHostname());

		    (questionParam[j]).append( vrts.common.utilities.Util.format(
		      LocalizedConstants.FMTq_Delete_robottypeArg_robot_index_numberArg_on_device_host_hostArg, msgArgs) + "\n");
		}
	    }
	}

	for (int i=0; i < numDevices; i++)
	{
	    // A blank question makes proceedWithDelete return false, so such a host would be skipped
	    // without a dialog.
	    proceedWithDelete = proceedWithDelete((questionParam[i]).toString());

	    if (!proceedWithDelete)
	    {
		debugPrint("deleteRobot(): user cancelled delete operation.");
		continue;
	    }

	    // The wait cursor is on only around the server call, not while the dialog is open.
	    deviceMgmtInf_.setWaitCursor(true);

	    //send delete request to server
	    devicePortal_.deleteRobot(deviceModelListener_, (updatedParam[i]).toString(), deviceHosts[i]);

	    deviceMgmtInf_.setWaitCursor(false);
	}
    }

    private boolean proceedWithDelete(String msgText)
    {
	// Blank text counts as No.
	if (Util.isBlank(msgText))
	    return false;

	final boolean okPressed = displayYesNoMessage(msgText);
	if (!okPressed)
	    debugPrint("proceedWithDelete(): User canceled delete operation.");

	return okPressed;
    }
}
