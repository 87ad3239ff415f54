/*
 * Runs the multihosted drive wizard for one of two action codes fixed at construction: a new-drive
 * code opens the wizard on panel 3, and the configure code picks a starting panel from the first
 * selected drive. Every instance shares one static wizard, built lazily and guarded by one static
 * lock, and initialize is called with the selected media manager's hostname before each use. For
 * configuration, the selected drive is first replaced by its copy from the host's global info, if
 * that copy exists.
 */
package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.DeviceMgmtAction;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * 	Action for running the MultiHostedDrive Wizard
 */
public final class MultihostedDriveAction extends DeviceMgmtAction
{
/**
 * Constructor
 */
	public MultihostedDriveAction(DeviceMgmtInf inf,
																	ServerPortal serverPortal,
																	String actionCode,
																	UIArgumentSupplier uiArgs)
	{
		super(inf, serverPortal);
		actionCode_ = actionCode;
		uiArgs_ = uiArgs;
		driveAgent_ = serverPortal.getDriveAgent();
		hostAgent_ = serverPortal.getHostAgent();
		serverPortal_ = serverPortal;	
	}

/**
 *	Implementation of the ActionListener interface.
 */
	public void actionPerformed(ActionEvent ae)
	{
		doAction(ae);
	}

/**
 *	Determine input from ActionEvent and perform Action accordingly
 */
	public void doAction(ActionEvent ae)
	{	
		// Returns before the wait cursor is turned on, so there is no cursor to reset here.
		if(actionCode_ == null)
		{
			debugPrint("doAction(): ERROR - null actionCode_");
			return;	
		}
		
		debugPrint("doAction(): actionCode_: " + actionCode_);
		// Each path below clears this wait cursor before it shows the wizard or returns.
		deviceMgmtInf_.setWaitCursor(true);
		Object[] selObjs = deviceMgmtInf_.getSelectedObjects();
		MediaManagerInfo selMM = deviceMgmtInf_.getSelectedMediaManagerInfo(false);

		if(actionCode_.equals("new-mh-drive") ||
			actionCode_.equals("new"))
		{
			// Both dialogLock and driveWizard are static, so all action instances serialize here
			// and reuse the same wizard.
			synchronized(dialogLock)
			{
				if(driveWizard == null)
				{
					driveWizard = new MultihostedDriveWizard(deviceMgmtInf_,serverPortal_,uiArgs_);
				}	
				// Runs on every action, not just on first creation, so the reused wizard gets the
				// current host before a panel is chosen.
				driveWizard.initialize(selMM.getHostname());	
	
				//skip the introduction on the wizard
				driveWizard.showWizardPanel(3, null);
									
				deviceMgmtInf_.setWaitCursor(false);							
				driveWizard.setVisible(true);
			}
		}
		else if(actionCode_.equals("config-mh-drive"))
		{
			synchronized(dialogLock)
			{
				if(driveWizard == null)
				{
					driveWizard = new MultihostedDriveWizard(deviceMgmtInf_,serverPortal_,uiArgs_);
				}	
				driveWizard.initialize(selMM.getHostname());	

				DriveInfo selectedBaseDrive = null;

				// Only the first selected object is looked at; an empty selection or a non-drive
				// object sends the wizard to panel 0 with no drive.
				if (selObjs != null && selObjs.length >= 1 &&
					selObjs[0] != null && selObjs[0] instanceof DriveInfo)
				{
					selectedBaseDrive = (DriveInfo)selObjs[0];
					ServerPacket serverPacket = hostAgent_.getGlobalInfo(false);
					
					// A packet with a nonzero status leaves the originally selected drive in use.
					if (serverPacket != null && serverPacket.getStatusCode() == 0)
					{
						GlobalInfo globalInfo = (GlobalInfo)serverPacket.getObjects()[0];
											
						// Use the drive from the global info, if found, since it
						// carries the current configuration status
						DriveInfo globalDrive = globalInfo.getDriveInfo(selectedBaseDrive.getDeviceName());

						if (globalDrive != null)
						{
							selectedBaseDrive = globalDrive;
						}
					}					
									
					// A partly configured shared drive stops the action with an error message, and
					// the wizard is not shown.
					if (!selectedBaseDrive.isAllDrivesConfigured())
					{
						String msgArgs[] = { selectedBaseDrive.getDeviceName(),
																						selectedBaseDrive.getDeviceHostname() };

						deviceMgmtInf_.setWaitCursor(false);
						displayMMErrorMessage(DeviceMgmtAction.DIALOG_TITLE, 0,
							Util.format(LocalizedConstants.ERRORMSG_PARTIAL_CONFIG_SHARED_DRIVE, msgArgs));

						return;
					}
					else if (selectedBaseDrive instanceof MultihostedDriveInfo)
					{
						// Any sort of drive configuration (robotic or NONrobotic):
						// go directly to the confirmation panel.
						driveWizard.showWizardPanel(
							6, (MultihostedDriveInfo)selectedBaseDrive);
					}
					else if (selectedBaseDrive.isMultihosted())
					{
						// The drive is logged, then sent to panel 1 like a drive that is not
						// shared.
						errorPrint("ERROR - DriveInfo object selected, but it's multihosted " +
											"and  NOT a MultihostedDriveInfo object.");

						driveWizard.showWizardPanel(1, selectedBaseDrive);
					}
					else if (selectedBaseDrive.isRobotic())
					{
			    		// A robotic drive goes to panel 1 only when its robot and robot type are
			    		// present and the type allows drive sharing; otherwise panel 0 opens with
			    		// no drive.
			    		if (selectedBaseDrive.getRobotInfo() != null &&
					    		selectedBaseDrive.getRobotInfo().getRobotType() != null &&
			     				selectedBaseDrive.getRobotInfo().getRobotType().isValidDriveSharingType())
		        		{
							// drive configuration (robotic)
							driveWizard.showWizardPanel(1, selectedBaseDrive);
		        		}
			    		else
			    		{ 
			    			driveWizard.showWizardPanel(0, null);
			    		}
					}
					else
					{
						// drive configuration (NONrobotic)
						driveWizard.showWizardPanel(1, selectedBaseDrive);
					}
				}
				else
				{
					driveWizard.showWizardPanel(0, null);
				}
				
				deviceMgmtInf_.setWaitCursor(false);							
				driveWizard.setVisible(true);
			}
		}
		else
		{
			// Any other action code clears the wait cursor and does nothing more.
			debugPrint("doAction(): WARNING - no actionCode_");	
			deviceMgmtInf_.setWaitCursor(false);
			return;
		}
	}

	/**
	 * 	String data that provides a unique identifier for the action
	 */
	private String actionCode_ = null;
	private DriveAgent driveAgent_ = null;
	private HostAgent hostAgent_ = null;
	private ServerPortal serverPortal_ = null;
	private UIArgumentSupplier uiArgs_ = null;
	
	/**
	 * One wizard for the whole application, created on the first action and kept between uses.
	 */
	private static MultihostedDriveWizard driveWizard = null;
	private static Boolean dialogLock = new Boolean(true);
}
