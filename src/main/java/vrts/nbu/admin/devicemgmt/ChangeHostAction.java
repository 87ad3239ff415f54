/*
 * Changes the volume database host of a host's standalone devices in two phases. A
 * "change-device-host" or "change" command reads the selected HostInfo, stores its hostname in
 * deviceHost_, and opens a reused ChangeStandaloneVolumeHostDialog prefilled with the current
 * volume database host. An "OK" command trims and validates the typed host. It then sends it
 * through devicePortal_ together with deviceHost_, so OK relies on a change command having run
 * first.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Implements the functionality for changing the volume database host
 * of standalone devices.
 */
public final class ChangeHostAction extends DeviceMgmtAction {

    // private members
    //----------------
    private ChangeStandaloneVolumeHostDialog changeStandaloneHostDialog_ = null;
    /**
     * Hostname of the selected host. The change command sets it, and the later OK command reads it
     * to name the host whose standalone volume host is changed.
     */
    private String deviceHost_ = null;
    private DevicePortal devicePortal_ = null;
    private DeviceModelListener deviceModelListener_;

	/**
	 * Constructor
	 * 
	 * @param deviceMgmtInf
	 * @param callbackHandle
	 * @param serverPortal
	 */
    public ChangeHostAction(DeviceMgmtInf deviceMgmtInf,
				                   DeviceModelListener callbackHandle,
                           ServerPortal serverPortal) {
        super(deviceMgmtInf, serverPortal);
        deviceModelListener_ = callbackHandle;
        // The device portal is fetched once here and used for every later change request.
        devicePortal_ = serverPortal.getDevicePortal();
    }

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {

        if ( (event.getActionCommand().equals("change-device-host")) ||
             (event.getActionCommand().equals("change"))                  ) {
            
            Object [] selectedObjects = deviceMgmtInf_.getSelectedObjects();
            // sanity checking
            if (selectedObjects == null ||
                selectedObjects.length < 1  ||
                selectedObjects[0] == null  ||
                !(selectedObjects[0] instanceof HostInfo))  {
                StringBuffer buffer = new StringBuffer(300);
                buffer.append("doAction(): BUG! There is no selected object/host;");
                buffer.append(" The menu item/button should not have been enabled.");
                buffer.append(" aborting operation. ");
                debugPrint(buffer.toString());
	            return;
            }
            HostInfo hostInfo = (HostInfo)selectedObjects[0];
            deviceHost_ = hostInfo.getHostname();
            // Incomplete host info is completed before the dialog is filled with the host's volume
            // database host.
            if ( ! hostInfo.isInfoComplete()) {
      		     deviceMgmtInf_.setCompleteHostInfo(deviceHost_, false);
            }
            deviceMgmtInf_.setWaitCursor(true);

	        if (changeStandaloneHostDialog_ == null) {
                changeStandaloneHostDialog_ = new 
                    ChangeStandaloneVolumeHostDialog (deviceMgmtInf_,
                                             true,
                                             this);
            }
        	debugPrint("doAction(): Change standalone volumes' host");
            // Hiding a visible dialog clears it through its own setVisible override, and
            // initialize then refills the label and field for this host.
            if (changeStandaloneHostDialog_.isVisible()) {
		        changeStandaloneHostDialog_.setVisible(false);
            }
            
            changeStandaloneHostDialog_.initialize(deviceMgmtInf_.getMediaManagerInfo(false), deviceHost_, hostInfo.getVolDBHost());
            changeStandaloneHostDialog_.setVisible(true);
            deviceMgmtInf_.setWaitCursor(false);

        }else if (event.getActionCommand().equals("OK")) {
            // Got host name from dialog box
            String hostname = null;
            setWaitCursor(true);

            // The text must be read before the dialog is hidden, because hiding it empties the
            // field. nullToEmptyString turns a null into empty text; for example, an entry of only
            // spaces trims to empty and fails the length check.
            hostname  = Util.nullToEmptyString(changeStandaloneHostDialog_.getHostTextString()).trim();
            // validate the host info before forwarding request to db
	        if (hostname.length() < 1  ||  !(
		    (new HostnameValidator()).isValid(hostname))) {

	            debugPrint("changeStandaloneVolumeHost() - ERROR " +
	                "null/empty/invalid volume database host. Aborting operation");

                // On rejection the dialog stays open and no request is sent.
                displayErrorMessage(LocalizedConstants.ERRORMSG_INVALID_HOSTNAME);
                setWaitCursor(false);
                return;
            }

            // The request names the listener, the host remembered from the change command and the
            // new volume database host. The dialog is hidden only after the request is issued.
            devicePortal_.changeStandaloneVolumeHost(deviceModelListener_, deviceHost_, hostname);
            changeStandaloneHostDialog_.setVisible(false);
            setWaitCursor(false);
        }
    }    

}
