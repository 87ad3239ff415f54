/*
 * Runs a barcode rescan for the volumes selected in the device management view. doAction keeps
 * only the selected entries that are volumes and requires a selected media manager. It then
 * creates the RescanBarcodesDialog on first use, passing this action to it, and reuses that dialog
 * on later calls: it hides the dialog, loads it with the manager and volumes, and shows it.
 * rescanBarcodes rescans each volume on the manager's host, sends each result to the dialog, and
 * finally refreshes the volume model through the listener given to the constructor.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePortal;

public class RescanBarcodesAction extends MediaMgmtAction implements LocalizedConstants {
    private RescanBarcodesDialog rescanBarcodesDialog_ = null;
    private VolumePortal volumePortal_ = null;
    private DeviceMgmtInf deviceMgmtInf_;
    private VolumeModelListener listener_;

    public RescanBarcodesAction(DeviceMgmtInf deviceMgInf, VolumeModelListener vml, ServerPortal sp) {
	super(deviceMgInf);
	volumePortal_ = sp.getVolumePortal();
	deviceMgmtInf_ = deviceMgInf;
	listener_ = vml;
	
    }
  
    public void doAction(ActionEvent e) {
	
	try {
	    Object selectedObjects[] = deviceMgmtInf_.getSelectedObjects();
	    if (selectedObjects == null || selectedObjects.length < 1){
		debugPrint("doAction(): WARNING - no selected objects; aborting operation.");
		displayErrorMessage( vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management , ERRORMSG_NO_VOLUME_SELECTED);
		return;
	    }
	    
	    deviceMgmtInf_.setWaitCursor(true);
	    
	    int nrObjects = selectedObjects.length;
	    int nrVolumes = 0;
	    int i;
	    
	    // Indexes match the selection, and non-volume entries stay null; rescanBarcodes skips
	    // those nulls.
	    VolumeInfo volumes[] = new VolumeInfo[nrObjects];
	    for (i = 0; i < nrObjects; i++) {
		if(selectedObjects[i] == null){
		    debugPrint("doAction(): WARNING - selected object #" + i + " is null.");
		    volumes[i] = null;
		}
		else if(! (selectedObjects[i] instanceof VolumeInfo)){
		    debugPrint("doAction(): WARNING - selected object #" + i + " is not a volume.");
		    volumes[i] = null;
		}
		else{
		    volumes[i] = (VolumeInfo) selectedObjects[i];
		    nrVolumes++;
		}
	    }
	    
	    if(nrVolumes < 1){
		debugPrint("doAction(): WARNING - no selected volumes; aborting operation.");
		deviceMgmtInf_.setWaitCursor(false);
		displayErrorMessage( vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management , ERRORMSG_NO_VOLUME_SELECTED);
		return;
	    }
	    
	    deviceMgmtInf_.setWaitCursor(true);

	    MediaManagerInfo managerInfo = deviceMgmtInf_.getSelectedMediaManagerInfo(false);
	    if (managerInfo == null) {
		deviceMgmtInf_.setWaitCursor(false);
		displayErrorMessage( vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management , ERRORMSG_MISSING_MEDIA_MANAGER);
		return ;
	    }
	     // Created only once and kept in the field, so later invocations reuse the same dialog.
	     if (rescanBarcodesDialog_ == null) {
		 rescanBarcodesDialog_ = new RescanBarcodesDialog(deviceMgmtInf_, this);
	     }
	    
	    if (rescanBarcodesDialog_ == null) {
		return;
	    }
	    // A visible dialog is hidden first, then reloaded with the new manager and volumes before
	    // it is shown again.
	    if (rescanBarcodesDialog_.isVisible())
		rescanBarcodesDialog_.setVisible(false);
	    rescanBarcodesDialog_.initialize(managerInfo, volumes);
	    deviceMgmtInf_.setWaitCursor(false);
	    rescanBarcodesDialog_.setVisible(true);
	    return;
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	    deviceMgmtInf_.setWaitCursor(false);
	    displayErrorMessage( vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management , vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT);
	}

    }

    /**
     * Returns 0 when every non-null volume rescans without error and 1 if any fails; for example,
     * if the second of three volumes fails, the first and third still send their output and the
     * result is 1.
     */
    public int rescanBarcodes(MediaManagerInfo manager, VolumeInfo [] vols)  {
	int returnCode = 0;
	for (int i = 0; i < vols.length; i++) {
	    if (vols[i] == null)
		continue;
	    String outputlines[];
	    try {
		outputlines = volumePortal_.rescanBarCodes(manager.getHostname(),vols[i].getMediaID());
	    } catch (PortalException ex) {
		// a status of -1 is not reported to the user
		if (ex.getStatusCode() != -1) {
		    String messages[] = ex.getMessages();
		    displayErrorMessage( vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management , messages);
		}
		// A failed volume marks the result and moves on, so one failure does not stop the rest.
		returnCode = 1;
		continue;
	    }
	    if (rescanBarcodesDialog_ != null)
		rescanBarcodesDialog_.rescanUpdateOutput(outputlines);
	}
	// Called once after the loop, even when every volume failed.
	volumePortal_.refreshVolumeInfo(listener_);

	return returnCode;
    }

}
