/*
 * Handles the 'display-pending-action' command for the request selected in the device monitor: it
 * asks the device monitor agent for that request's action text on the current device host, turns
 * each tab in the returned lines into spaces, and shows the result in a PendingActionDialog. A
 * failed reply goes to an error message instead, and any other command is only logged. The wait
 * cursor goes on only after a selection is found and is cleared before any dialog is shown and on
 * the invalid-command path.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;
import vrts.nbu.admin.icache.RequestInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

final class PendingAction extends DeviceMonitorAction
                          implements DeviceMonitorMgmtConstants,
						             VMConstants,
						             LocalizedConstants {

	/**
	 * Kept between calls so a hidden dialog can be refilled instead of rebuilt; stays null until
	 * the first successful reply.
	 */
	private       PendingActionDialog		pendingDlg_	= null;
	protected     DeviceMonitorModelListener	deviceMonitorModelListener_ = null;
	protected     ServerPortal			serverPortal_ = null;
	protected     DeviceMonitorPortal		deviceMonitorPortal_ = null;


	public PendingAction(DeviceMonitorMgmtI devMonMgmt,
						 DeviceMonitorModelListener deviceMonitorModelListener,
						 ServerPortal serverPortal ) 
	{
		super(devMonMgmt);
		this.deviceMonitorModelListener_ = deviceMonitorModelListener;
		this.serverPortal_ = serverPortal;
		// The portal is read once here; each action then asks it for the agent afresh.
		this.deviceMonitorPortal_ = serverPortal.getDeviceMonitorPortal();
		debugHeader_ = "DMTR2.PendingAction-> ";
	}
	

	public void actionPerformed(ActionEvent actionEvent) {
		 Object returnData = null;
		 Object selectedObject = null;
		 ServerPacket serverPacket = null;
		 int    requestID;
		 String actionCommand = actionEvent.getActionCommand();



		// if there isn't a selected object, only log a warning
		selectedObject = devMonMgmt_.getSelectedObject(1);
		if (selectedObject == null) {
			debugPrint( "actionPerformed(): WARNING - no selected object");
			return;
		}
		setWaitCursor(true);
		// The selection must be a RequestInfo; any other type fails with a ClassCastException
		// here, after the wait cursor is already on.
		requestID = ((RequestInfo) selectedObject).getRequestID();

////////////////////////////////////////////////////////////////////////////
//								Display Pending Action
////////////////////////////////////////////////////////////////////////////
		if (actionCommand.equals("display-pending-action") )
		{
			serverPacket = deviceMonitorPortal_.getDeviceMonitorAgent().performRequestAction(actionCommand,
					devMonMgmt_.getCurrentDeviceHost(), requestID);

			// Success needs both no exception and status code 0; if either check fails, the whole
			// packet goes to displayMMErrorMessage.
			if ((serverPacket.getException() == null) && (serverPacket.getStatusCode() == 0) )
			{

				String[]    pendingMessage = null;
				String      messageString = "", subString = "";
				int         lastIndex = 0, index = 0 ;

				//get pending message from return Object
				pendingMessage = serverPacket.getMessages();

				for (int  i=0; i < pendingMessage.length; i++ ) {

					// Null lines are skipped, and each line that is kept gets a trailing newline
					// in messageString.
					if ( pendingMessage[i] != null ) {

						lastIndex = 0 ;
						subString = "" ;
						String rightPortion =  pendingMessage[i] ;

						// Each tab becomes nine spaces: for 'a<tab>b' the loop appends 'a' and the
						// spaces, leaves 'b' in rightPortion, and the line after the loop adds it
						// on. lastIndex stays 0, so the substring always takes the text before the
						// tab.
						while ( (index = rightPortion.indexOf("\t")) != -1 ) {
							try {
								subString =  subString + rightPortion.substring(lastIndex, index);
							}catch ( StringIndexOutOfBoundsException aSE ) {
							}

							subString = subString + "         " ;
							rightPortion = rightPortion.substring(index + 1) ;
						}
						rightPortion = subString + rightPortion.substring(lastIndex);
						messageString = messageString + rightPortion + "\n" ;
					}
				}

				Frame dialogOwner = commonBaseMgmtInf_.getFrame();
				// A hidden dialog is reused through setMessage; when none exists or the current
				// one is still showing, a new one is built, so asking again while one is open
				// opens a second window.
				if ( pendingDlg_ == null || pendingDlg_.isVisible() ) {
					pendingDlg_ = new PendingActionDialog( dialogOwner,messageString, false);
					pendingDlg_.setTitle(LocalizedConstants.DG_Display_Pending_Action);
				}
				else {
					pendingDlg_.setMessage(messageString);
				}
				pendingDlg_.setLocationRelativeTo(dialogOwner);

				setWaitCursor(false);
				pendingDlg_.setVisible(true);
			}
			else
			{
				setWaitCursor(false);
				displayMMErrorMessage(DG_Device_Monitor_NetBackup,
		    	serverPacket);
			}
		}
////////////////////////////////////////////////////////////////////////////
//								Invalid Command
////////////////////////////////////////////////////////////////////////////
		else
		{
			errorPrint("actionPerformed(): invalid action command: " +
					   actionCommand);
			setWaitCursor(false);
			return;
		}
	}
}
