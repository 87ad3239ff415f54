package vrts.nbu.admin.dmtr2;

import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.HostnameValidator;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.RequestInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Handles the request commands of the device monitor: "assign-request", "deny-request" and
 * "resubmit-request". The work is passed to the device monitor portal together with the model
 * listener, which receives the resulting portal events asynchronously.
 */
final class RequestAction extends DeviceMonitorAction
                           implements DeviceMonitorMgmtConstants, VMConstants,
                           LocalizedConstants
{
    // the model object listening for portal changes on event thread
    protected DeviceMonitorModelListener deviceMonitorModelListener_ = null;

    // Visual Manager ServerPortal
    protected ServerPortal serverPortal_ = null;

    // The portal object used to perform operations
    protected DeviceMonitorPortal deviceMonitorPortal_ = null;


    /**
     * Constructs the action object responsible for handling request related
     * actions.
     *
     * @param mgmt            the visual management interface, used to get ui elements
     *                        that are sources for user events.
     * @param deviceMonitorModelListener    the portal-event listener. If any matching 
     *                        portal-events happen we need to be notified of them
     *                        asynchronously; that is why we require this.
     * @param serverPortal    the server portal supplying the device monitor portal.
     */
    public RequestAction(DeviceMonitorMgmtI mgmt, 
                         DeviceMonitorModelListener deviceMonitorModelListener, 
                         ServerPortal serverPortal)
    {
        super (mgmt);
        this.deviceMonitorModelListener_ = deviceMonitorModelListener;
        this.serverPortal_ = serverPortal;

        // The portal is fetched once here, so serverPortal must not be null and later portal
        // changes on the server portal are not picked up.
        deviceMonitorPortal_ = serverPortal_.getDeviceMonitorPortal();

        debugHeader_ = "DMTR2.RequestAction-> ";

    } // end of constructor


    /**
     * Commands other than the three request commands are ignored. The action command must not be
     * null, since equals is called on it.
     */
    public void actionPerformed(ActionEvent ae)
    {
        String cmd = ae.getActionCommand();

		if( cmd.equals( "assign-request"))
        {
            String evsn = null;
            String rvsn = null;

            DriveStatusInfo drive = null;
            RequestInfo     request = null;

            int driveIndex = -1;
            int requestID = -1;

            String deviceHost = null;

            // selection index 0 is the drive selection
            if(devMonMgmt_.getSelectedObject(0) == null)
            {
                // Assigning needs a drive, so a missing drive selection gets an error dialog and
                // the wait cursor is cleared before returning.
                AttentionDialog.showMessageDialog(
                    commonBaseMgmtInf_.getFrame(),
                    ERRORMSG_NO_DRIVE_SELECTED, 
                    DG_Device_Monitor_NetBackup, 
                    JOptionPane.ERROR_MESSAGE);

                setWaitCursor(false);
                return;

            }

            drive = (DriveStatusInfo)
                        devMonMgmt_.getSelectedObject(0);
            driveIndex = drive.getDriveIndex();


            // because I now allow request selection be empty for this operation
            // we need to reset the request object to null here.
            requestID = -1;

            // selection index 1 is the request selection
            if(devMonMgmt_.getSelectedObject(1) == null)
            {
                // With no request selected, assign does nothing and shows no message.
                setWaitCursor(false);
                return;
            }

            request = (RequestInfo)
                        devMonMgmt_.getSelectedObject(1);
            requestID = request.getRequestID();

            // The request's device host decides which drive host must match before the assignment
            // is sent.
            deviceHost = request.getDeviceHostname();

            //
            // if the request and drive are on different hosts
            // display an error msg and do nothing.
            // if the drive is not multihosted, and the hosts of the request
            // and the drive are the same, then do what ever am doing later...
            //
            if( drive.isMultihosted())
            {
                DriveStatusInfo temp = null;
                boolean foundDrive = false;
                // A multihosted drive is accepted if any drive in its collection has a control
                // host matching the request's host. The first match ends the search.
                Collection drives = drive.getCollection();

                Iterator driveIter = drives.iterator();

                while( driveIter.hasNext())
                {
                    temp = (DriveStatusInfo)driveIter.next();

                    if (!HostnameValidator.isSameHost(deviceHost,
                                                      temp.getControlHostname()))
                    {
                        // if the host names are different, then try the next
                        // one on the list
                        continue;
                    }

                    // found matching hosts, so break out of the while loop
                    foundDrive = true;
                    break;
                }

                // cant find any match? display the error and do nothing.
                if( foundDrive != true)
                {
                    displaySimpleErrorMessage(
                                ERRORMSG_ASSIGN_TO_DIFFERENT_HOST, 
                                DG_Device_Monitor_NetBackup);

                    setWaitCursor(false);
                    return;
                }

            }
            else
            {
                //
                // now check if the host names of the reqeust is same 
                // as the host name on the drive. If not, throw an error
                // and do nothing.
                //
                if (!HostnameValidator.isSameHost(deviceHost, 
                                                 drive.getControlHostname()))
                {
                    // uh huh, you tried to assign to different host,
                    // now thats a no-no!
                    displaySimpleErrorMessage(
                                ERRORMSG_ASSIGN_TO_DIFFERENT_HOST, 
                                DG_Device_Monitor_NetBackup);

                    setWaitCursor(false);
                    return;
                }

            } // end of else, if drive is multihosted


            // Reached only when the host check passed. The drive index tells the portal which
            // drive receives the request.
            deviceMonitorPortal_.performRequestAction(
                                    deviceMonitorModelListener_, cmd,
                                    deviceHost, requestID, driveIndex);

        } // end of "assign-request"
        else if ((cmd.equals( "deny-request")   ) || 
                 (cmd.equals( "resubmit-request")))
        {
            String evsn = null;
            String rvsn = null;

            RequestInfo     request = null;

            int requestID = -1;
            String deviceHost = null;


            // Deny and resubmit act on every selected request, not just one.
            Object reqObjects[] = devMonMgmt_.getSelectedObjects(1);

            // see if nothing is selected
            if( reqObjects == null || reqObjects.length == 0)
            {
                // An empty or missing selection is not an error: the wait cursor is cleared and
                // nothing is sent.
                setWaitCursor(false);
                return;
            }

            for( int ii = 0; ii < reqObjects.length; ii++)
            {
                request = (RequestInfo)reqObjects[ii];

                requestID = request.getRequestID();
                deviceHost = request.getDeviceHostname();

                // One portal call per selected request, in selection order. Unlike assign, no
                // drive index is passed.
                deviceMonitorPortal_.performRequestAction(
                                        deviceMonitorModelListener_, cmd,
                                        deviceHost, requestID);
            }

        } // end of "deny-request" or "resubmit-request"

    } // end of actionPerformed

} // end of class RequestAction
