/*
 * Runs drive cleaning commands: clean now, reset mount time and set cleaning frequency.
 * actionPerformed is entered twice for one operation. First a menu command copies the selected
 * rows into drives_ and sets operation_, and then either calls doOperation or opens a dialog.
 * Later the dialog calls back with "OK", and doOperation uses the stored drives_ and operation_.
 * doOperation sends the request through DriveAgent, reports an exception or the ServerPacket's
 * status and messages, and asks for a display refresh after a mount-time reset.
 */
package vrts.nbu.admin.common;

import java.awt.event.ActionEvent;
import java.util.BitSet;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.dmtr2.DeviceMonitorMgmt;
import vrts.nbu.admin.dmtr2.DriveActionDialog;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.ServerPacket;

public final class DriveCleaningAction extends CommonBaseAction
    implements VMConstants, LocalizedConstants, MediaManagerConstants,
    DeviceManagerConstants
{

    /**
     * The agent which performs the cleaning operations on the drives
     */
    private DriveAgent driveAgent_;
    /**
     * Supplies the current selection, host attribute loading and display refresh.
     */
    private DeviceMgmtInf deviceMgmtInf_;
    /**
     * True only when the management interface is a DeviceMonitorMgmt; only then does a multihosted
     * drive get the host selection dialog.
     */
    private boolean isDevMonMgmt_ = false;

    private DriveCleaningDialog driveCleaningDialog_;

    private DriveInfo drives_[];
    // 0 = clean drive, 1 = reset mount time, 2 = set cleaning frequency
    private int operation_;
    /**
     * Created only for a multihosted drive under the device monitor; its OK callback reaches the
     * host-matching branch of actionPerformed.
     */
    private DriveActionDialog driveActionDialog_;

    public DriveCleaningAction(DeviceMgmtInf deviceMgmtInf, DriveAgent driveAgent)
    {
        super(deviceMgmtInf);
        deviceMgmtInf_ = deviceMgmtInf;
        driveAgent_ = driveAgent;
        if(deviceMgmtInf instanceof DeviceMonitorMgmt)
            isDevMonMgmt_ = true;
    }

    /**
     * This method is called when an user selects (clicks on) a drive
     * and selects an option from the drive menu
     */
    public void actionPerformed(ActionEvent anEvent)
    {
        String cmdType = anEvent.getActionCommand();

        if (cmdType.equals("OK") ) {
            // The cleaning frequency dialog has no host selection: its "OK" runs the operation.
            if (anEvent.getSource() == driveCleaningDialog_) {
                doOperation();
                return;
            }
            // Any "OK" that does not come from the cleaning dialog is taken to come from
            // driveActionDialog_; if no host is selected, nothing is done.
            String[] sServers = driveActionDialog_.getSelectedHostNames();
            if (sServers == null || sServers.length == 0)
                return;

            Vector vDrives = new Vector();
            // For each chosen host, the loop keeps drives_[0] itself when it is on that host, or
            // else the first per-host entry whose device host matches; a host with no match is
            // dropped. Example: hosts {A, B} with drives_[0] on A gives [drives_[0], B's entry].
            DriveInfo driveInfoRes[] = drives_[0].getDriveInfoList();

            for (int i=0; i<sServers.length; i++)
            {
                if (!HostnameValidator.isSameHost(sServers[i],drives_[0].getDeviceHostname()))
                {
                    for (int k=0; k<driveInfoRes.length; k++)
                    {
                        if( HostnameValidator.isSameHost(sServers[i],driveInfoRes[k].getDeviceHostname()))
                        {
                            vDrives.add(driveInfoRes[k]);
                            break;
                        }
                    }
                }
                else
                    vDrives.add(drives_[0]);
            }
            // drives_ is replaced by the matched list, so the earlier selection is no longer held.
            drives_ = new DriveInfo[vDrives.size()];
            vDrives.copyInto(drives_);
            doOperation();
            return;
        }

        DriveStatusInfo statusInfo = null;
        // Requires at least one selected object, since seldrive[0] is read at once. Every element
        // is cast to the type of the first one.
        Object seldrive[] = deviceMgmtInf_.getSelectedObjects();
        if(!(seldrive[0] instanceof DriveInfo))
        {
            if(!(seldrive[0] instanceof DriveStatusInfo))
            {
                debugPrint("Error - Unknown drive type object for cleaning");
                return;
            }

            //Drive Status - DriveInfo is contained inside it
            drives_ = new DriveInfo[seldrive.length];
            // statusInfo holds the first selected row, matching drives_[0]. The multihosted
            // branch below reads its collection of per-host rows.
            statusInfo = (DriveStatusInfo) seldrive[0];
            for(int i = 0; i < seldrive.length; i++)
            {
                // Each status row carries its DriveInfo, so both kinds of selection end up as the
                // same drives_ array.
                drives_[i] = ((DriveStatusInfo)seldrive[i]).getDriveInfo();
            }   //Get the complete host attributes
            // Before the frequency dialog opens, complete host attributes are loaded for the first
            // drive's host.
            if(cmdType.equals("drive-clean-freq"))
                deviceMgmtInf_.setCompleteHostInfo(drives_[0].getDeviceHostname(), false);
        }
        else
        {
            drives_ = new DriveInfo[seldrive.length];
            for(int i = 0; i < seldrive.length; i++)
                drives_[i] = ((DriveInfo)seldrive[i]);
        }//Here for Drive Info
        // Commands other than these three stop here, with only drives_ filled.
        if(cmdType.equals("drive-clean-new") || cmdType.equals("drive-clean-freq") ||
           cmdType.equals("drive-reset-mount"))
        {
            //Cleaning/Normal mount operation.
            if(cmdType.equals("drive-clean-new") || cmdType.equals("drive-reset-mount"))
            {
                boolean bClean = false;
                //Show an OK/Cancel Dialog
                String sDialogText = LB_Reset_Mount_Time_For_Shared_Drive;
                // Codes follow the operation_ field: the default is 1 (reset mount time), and it
                // changes to 0 for a cleaning.
                operation_ = 1;
                if (cmdType.equals("drive-clean-new") )
                {
                    operation_ = 0;
                    bClean = true;
                    sDialogText = LB_Clean_Drive_For_Shared_Drive;
                }//If clean new

                //This should work only for device monitor
                if(isDevMonMgmt_)
                {
                    // This path reads statusInfo, which is set only when the selection holds
                    // DriveStatusInfo rows.
                    if(drives_[0].isMultihosted())
                    {
                        Collection dscs = statusInfo.getCollection();
                        int nServers = dscs.size();
                        //show the dialog
                        driveActionDialog_ = new DriveActionDialog(this.commonBaseMgmtInf_.getFrame(), this,bClean);
                        driveActionDialog_.setDialogText(sDialogText);
                        String sMMServer = null;
                        Iterator iter = dscs.iterator();
                        // One row per sharing host holds its control hostname and control value,
                        // in the collection's iteration order.
                        Object [][] obj = new Object[nServers][2];
                        int nMMServerIndex = 0;
                        int nCleanIndex = 0;
                        Hashtable hServerIndex = new Hashtable();

                        while(iter.hasNext())
                        {
                            DriveStatusInfo row = (DriveStatusInfo)iter.next();
                            obj[nCleanIndex][0] = row.getControlHostname();
                            obj[nCleanIndex][1] = row.getControl();
                            hServerIndex.put(row.getControlHostname(), new Integer(row.getDriveIndex()));
                            nCleanIndex++;
                        }
                        driveActionDialog_.setData(obj);
                        // Nothing is sent yet; the request runs only when the user presses OK in
                        // this dialog.
                        driveActionDialog_.setVisible(true);
                    }
                    else
                        doOperation();
                }
                else
                    doOperation();
            }
            else
            {
                //Show the cleaning dialog
                operation_ = 2;
                // The dialog gets this action as its listener, so its OK re-enters actionPerformed
                // with the dialog as the event source.
                driveCleaningDialog_ = new DriveCleaningDialog(this, this.commonBaseMgmtInf_.getFrame());
                // The spinner starts at the first drive's frequency, and the value chosen is sent
                // for every drive in drives_.
                driveCleaningDialog_.initialize(drives_[0].getCleaningFrequency());
                driveCleaningDialog_.setVisible(true);
            }
        }//If clean mount
   }
    private void doOperation()
    {
        Exception exception = null;
        ServerPacket serverPacket = null;
        try
        {
             // Only operation 2 reads the spinner, so driveCleaningDialog_ must exist for that
             // code.
             if(operation_ == 2)
             {
                int cleaningFrequency = driveCleaningDialog_.getCleaningFrequency();
                serverPacket = driveAgent_.cleanDrive(drives_, operation_, cleaningFrequency);
             }
             else
                serverPacket = driveAgent_.cleanDrive(drives_, operation_);
       }
       catch (Exception e)
       {
        	exception = e;
       }
       if(exception != null)
       {
             // A thrown exception is reported with code 4 and its message; serverPacket stays
             // null, so the status checks below are skipped.
             displayMMErrorMessage(LocalizedConstants.DG_DRIVE_CLEANING, 4, exception.getMessage());
       }
       else
       {
            int statusCode = serverPacket.getStatusCode();
            // A nonzero status reports the whole packet; on status 0, any messages are still
            // shown, with code 0.
            if( statusCode != 0)
            {
                displayMMErrorMessage(LocalizedConstants.DG_DRIVE_CLEANING, serverPacket);
            }
            else
            {
                if(serverPacket.getMessages() !=null)
                    displayMMErrorMessage(LocalizedConstants.DG_DRIVE_CLEANING, 0, serverPacket.getMessages() );
           }
            // The refresh runs after any reply to a mount-time reset, even one with a nonzero
            // status, but not after an exception.
            if(operation_ == 1)
            {
                BitSet refreshCode = new BitSet(10);
                refreshCode.set(2);
                deviceMgmtInf_.refreshDisplay(refreshCode, true, true);
            }
        }
    }

}
