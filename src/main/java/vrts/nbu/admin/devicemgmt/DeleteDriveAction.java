package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Action that handles deleting one or more drives.
 */

public final class DeleteDriveAction extends DriveAction
{
    public DeleteDriveAction(DeviceMgmtInf deviceMgmtInf, DeviceModelListener deviceModelListener, ServerPortal serverPortal)
    {
        super(deviceMgmtInf, deviceModelListener, serverPortal);
    }

    public void actionPerformed(ActionEvent evt)
    {
	Object selectedDrives[] = deviceMgmtInf_.getSelectedObjects();
	int numDrivesSelected = selectedDrives.length;
	int numDevices = 0;

	if (numDrivesSelected < 1)
	    return;

	boolean foundMatch = false;

	boolean isRobotic = false;

	//build list of unique hosts that drives are on (normally there is only one host)
	DriveInfo[] driveInfoArr = (DriveInfo[])selectedDrives;
        // The array cast just above works only if the selection array itself was created as a
        // DriveInfo[]. An Object[] holding drives throws ClassCastException.
        Vector deviceHostVec = new Vector(10);
	int numDeviceHostsInVec = 0;

	// First pass: collect each device host once. Hosts are compared with isSameHost, not equals,
	// and the first spelling seen is kept. Order follows the selection.
	for (int i=0; i < numDrivesSelected; i++)
	{
	    foundMatch = false;

	    String devHostName = driveInfoArr[i].getDeviceHostname();

    	    numDeviceHostsInVec = deviceHostVec.size();
	    for (int j=0; j < numDeviceHostsInVec; j++)
	    {
		if (HostnameValidator.isSameHost( (String)deviceHostVec.get(j), devHostName) )
		{
		    foundMatch = true;
		    break;
	        }
	    }

	    if (foundMatch == false)
		deviceHostVec.add(devHostName);
	}

  	// One slot per distinct host. The buffers below are indexed in step with this array, and one
  	// confirmation is asked per host.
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

	//build up list of drives to delete AND confirmation question(s)
	String msgArgs[] = new String[3];

	for (int i=0; i < numDrivesSelected; i++)
	{
	    foundMatch = false;

	    String devHostName = driveInfoArr[i].getDeviceHostname();

	    if (driveInfoArr[i].isRobotic())
		isRobotic = true;

	    // The host is flagged incomplete before any delete is sent for it.
	    if (!driveInfoArr[i].isInfoComplete())
		deviceMgmtInf_.setCompleteHostInfo(devHostName, false);

	    for (int j=0; j < numDevices; j++)
	    {
		if ( HostnameValidator.isSameHost(deviceHosts[j], devHostName) )
		{
		    //found at least one match, so append it to the buffer
		    if ((updatedParam[j]).length() == 0)
			(updatedParam[j]).append(driveInfoArr[i].getDriveIndexString());
		    else
			(updatedParam[j]).append(":" + driveInfoArr[i].getDriveIndexString());

		    // With no drive type object, the raw identifier is shown uppercased; otherwise the
		    // type's display name is used.
		    if (driveInfoArr[i].getDriveType() == null)
		    {
			//use uppercased identifier; display non-translated identifier
			msgArgs[0] = Util.nullToEmptyString(driveInfoArr[i].getDriveTypeIdentifier().toUpperCase());
		    }
		    else
		    {
			//get translated identifier with spaces
			msgArgs[0] = Util.nullToEmptyString(driveInfoArr[i].getDriveType().getDisplayName());
		    }

		    msgArgs[1] = Util.nullToEmptyString(driveInfoArr[i].getDriveName());
		    msgArgs[2] = Util.nullToEmptyString(driveInfoArr[i].getDeviceHostname());

		    (questionParam[j]).append(
			Util.format(LocalizedConstants.FMT_question_Delete_drive, msgArgs) + "\n");
		}
	    }
	}

	for (int i=0; i < numDevices; i++)
	{
	    debugPrint("deleteDrives(): delete drive index #s " +(updatedParam[i]).toString() + " from device host " + deviceHosts[i]);
	    //proceed with delete if one or more selections were made for the host
	    deleteDrive(deviceHosts[i], (updatedParam[i]).toString(), (questionParam[i]).toString(), true);
	}
    }

    /**
     * Sends the delete drive request for the given device host.
     *
     * @param devHostName Name of the host where the drive is located.
     * @param driveInd Device index of the drive.
     * @param confirmQuestion Text of the confirmation question.
     * @param askConfirmDelete Display modal dialog to confirm delete.
     * @return true if delete was cancelled.
     */

    private boolean deleteDrive(String devHostName, String driveInd, String confirmQuestion, boolean askConfirmDelete)
    {
	String driveIndex  = null;
	boolean proceedWithDelete = false;

	// A blank host is reported as true, the same value as a user cancel.
	if (Util.isBlank(devHostName))
	{
	    debugPrint("deleteDrive(): ERROR - null/blank device hostname; aborting operation.");
	    return true;
	}

	if (askConfirmDelete)
	{
	    proceedWithDelete = proceedWithDelete(confirmQuestion);
	    if (!proceedWithDelete)
	    {
		debugPrint("deleteDrive(): User canceled delete operation.");
		return true;
	    }
	}

	// The wait cursor covers only the server request, not the confirmation dialog.
	deviceMgmtInf_.setWaitCursor(true);

	driveIndex = driveInd;

	//send delete request to server
	devicePortal_.deleteDriveInfo(deviceModelListener_, devHostName, driveIndex);

	deviceMgmtInf_.setWaitCursor(false);

	return false;
    }

    private boolean proceedWithDelete(String msgText)
    {
	// A blank question counts as "no", so nothing is deleted without a question being shown.
	if (Util.isBlank(msgText))
	    return false;

	final boolean okPressed = displayYesNoMessage(msgText);
	if (!okPressed)
	    debugPrint("proceedWithDelete(): User canceled delete operation.");

	return okPressed;
    }
}
