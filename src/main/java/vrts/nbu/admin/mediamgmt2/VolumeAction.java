/*
 * Turns action events for volumes, volume groups and volume pools into dialogs and portal calls. A
 * first call works out which kind of object is selected, maps a generic command such as "new" or
 * "move" onto a specific one, and opens the matching dialog; the dialog's OK, APPLY or CANCEL
 * button later comes back through the same actionPerformed. Between those two calls, command_ and
 * commandActionType_ hold what the open dialog is for, and dialogs are reused once built. For a
 * multiple eject, actionPerformed("eject") starts the eject through the volume portal. The eject
 * dialog then drives ejectAction, pollingAction, continueAction, abortAction and
 * completeRequestAction, which forward to the portal and report failures in message boxes.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.event.ActionEvent;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.common.CommonBaseAction;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortal;
import vrts.nbu.admin.icache.VolumePortalInfo;

/**
 * The volume dialog action class
 * it is used to implement actions for 
 * creating/changing/deleting ,etc. volumes, volume groups and volume pools.
 *
 * @see      vrts.nbu.admin.icache.VolumeInfo
 * @see      vrts.nbu.admin.icache.VolumeGroupInfo
 * @see      vrts.nbu.admin.icache.VolumePoolInfo
 * @see      vrts.nbu.admin.icache.VolumePortal
 */
public final class VolumeAction extends CommonBaseAction implements VMConstants, LocalizedConstants, EjectMultipleInf , 
								    PortalConstants , MediaManagerConstants
{
    /**
     * Set by setDisplayName. Only "volume-display", "volume-group-display" and
     * "volume-pool-display" change actionType_; any other value keeps the previous type. While it
     * is null, no selection is gathered and every selected array stays null.
     */
    private String displayName_ = null; // name of the current display
    /**
     * Apart from the eject dialog, each dialog is built on first use and then reused; initialize
     * is called again on every reuse.
     */
    private NewVolumeDialog newDialog_ = null;
    private VolumePoolDialog volumePoolDialog_ = null;
    private MoveVolumeDialog moveDialog_  = null;
    private ChangeVolumeDialog changeDialog_ = null;
    private ChangeVolumeGroupDialog changeGroupDialog_ = null;
    private DeleteVolumeDialog deleteVolumeDialog_ = null;
    private DeleteDialog deleteDialog_ = null;
    private MoveVolumeGroupDialog moveVolumeGroupDialog_ = null;
    /**
     * ejectAction and pollingAction call methods on this field, so they must only run after an
     * "eject" command has built the dialog.
     */
    private EjectMultipleDialog ejectMultipleDialog_ = null;
    /**
     * Taken once from serverPortal_ in the constructor, together with hostAgent_; every volume
     * operation below goes through this portal.
     */
    private VolumePortal volumePortal_;
    private HostAgent hostAgent_;
    private DeviceMgmtInf deviceMgmtInf_;
    private ServerPortal serverPortal_;
    /**
     * Static, so it is shared by every VolumeAction. When non-null it replaces the table selection
     * with a single group or pool. Nothing in this class resets it, so it stays in force for later
     * actions until it is set again.
     */
    private static BaseInfo treeInfoObject_ = null;
    private VolumeModelListener volumeModelListener_;
    // commonly used constants
    private final int VOLUME_TYPE_ = 0;
    private final int VOLUME_GROUP_TYPE_ = 1;
    private final int VOLUME_POOL_TYPE_ = 2;
    // which type of actions are being performed
    private int actionType_ = VOLUME_TYPE_;  //default is volume
    // the current command being performed
    private String command_ = null;
    // the action currently being executed
    private int commandActionType_ = VOLUME_TYPE_;


    /*
     * Constructor for VolumeAction object
     * @param deviceMgmtInf 
     * @param volumeModelListener
     * @param serverPortal 
     */
    public VolumeAction(DeviceMgmtInf deviceMgmtInf,
			VolumeModelListener volumeModelListener,
			ServerPortal serverPortal) {
	super( deviceMgmtInf );
	deviceMgmtInf_ = deviceMgmtInf;
	volumeModelListener_ = volumeModelListener;
	serverPortal_ = serverPortal;
	// The portal and host agent are fetched here, so serverPortal must already be usable when this
	// action is built.
	volumePortal_ = serverPortal_.getVolumePortal();
	hostAgent_ = serverPortal_.getHostAgent();
    }//constructor for VolumeAction


    /**
     * Set the display name 
     * @param displayName
     */
    public void setDisplayName(String displayName) {
        displayName_ = displayName;
    }


    /**
     * Set the tree info object - call this before calling a dialog from a different location
     * @param infoObject
     */
    public static void setTreeInfoObject(BaseInfo infoObject) {
	treeInfoObject_ = infoObject;
    }


    /**
     * Execute the appropriate action
     * @param event - the event that is calling the action
     * @return void
     */
    public void actionPerformed(ActionEvent event)	 {
        // Rewritten below to a type-specific command before the dispatch.
        String actionCommand = event.getActionCommand();
	VolumeInfo[] selectedVolume = null;
	VolumeGroupInfo[] selectedVolumeGroup = null;
	VolumePoolInfo[] selectedVolumePool = null;
        Object[] selectedObjects = null;
	// Each branch that opens a dialog switches the cursor off just before setVisible; the error
	// paths through globalDatabaseHostNotResponding also switch it off.
	deviceMgmtInf_.setWaitCursor(true);

	if (displayName_ != null) {	// setup if the user has a tree selected
	    if ( displayName_.equals("volume-display") ) {
	        actionType_ = VOLUME_TYPE_;
	    }
	    else if ( displayName_.equals("volume-group-display") ) {
	        actionType_ = VOLUME_GROUP_TYPE_;
	    }
	    else if ( displayName_.equals("volume-pool-display") ) {
	        actionType_ = VOLUME_POOL_TYPE_;
	    }
	}

	// The selection is read only when a display is known. The tree object, if set, takes priority
	// over the table selection.
	if (displayName_ != null) {
	    if (treeInfoObject_ == null) { 
		// Each selected element is cast to the class that matches actionType_, so the selection
		// must hold objects of the current display's type.
		selectedObjects = deviceMgmtInf_.getSelectedObjects();
		if (selectedObjects != null) {
		    if (actionType_ == VOLUME_TYPE_) {
			selectedVolume = new VolumeInfo[selectedObjects.length]; 
			for (int i = 0; i < selectedObjects.length; i++) {
			    selectedVolume[i] = (VolumeInfo)selectedObjects[i]; 
			}
		    }
		    else if (actionType_ == VOLUME_GROUP_TYPE_) { 
			selectedVolumeGroup =  new VolumeGroupInfo[selectedObjects.length]; 
			for (int i = 0; i < selectedObjects.length; i++) {
			    selectedVolumeGroup[i] = (VolumeGroupInfo)selectedObjects[i]; 
			}
		    }
		    else if (actionType_ == VOLUME_POOL_TYPE_) {
			selectedVolumePool = new VolumePoolInfo[selectedObjects.length];
			for (int i = 0; i < selectedObjects.length; i++) {
			    selectedVolumePool[i] = (VolumePoolInfo)selectedObjects[i];
			}
		    }
	        }
	    }
	    else if (treeInfoObject_ instanceof VolumeGroupInfo) {
	        selectedVolumeGroup = new VolumeGroupInfo[1];
		selectedVolumeGroup[0] = (VolumeGroupInfo)treeInfoObject_;
	        actionType_ = VOLUME_GROUP_TYPE_;
	    }
	    else if (treeInfoObject_ instanceof VolumePoolInfo) {
		selectedVolumePool = new VolumePoolInfo[1];
		selectedVolumePool[0] = (VolumePoolInfo)treeInfoObject_;
	        actionType_ = VOLUME_POOL_TYPE_;
	    }
	}

	// Example: "new" becomes "new-volume" on the volume display and "new-volume-pool" on the pool
	// display, but stays "new" on the group display and matches no branch. "change" becomes
	// "change-volume-group" on the group display. "change-volume" and "change-volume-pool" both
	// collapse to "change", which is then split by type.
	if (actionType_ == VOLUME_TYPE_) {
	    if (actionCommand.equals("new"))
	        actionCommand = "new-volume";
	    if (actionCommand.equals("change-volume"))
	        actionCommand = "change";
	    if (actionCommand.equals("move"))
	        actionCommand = "move-volume";
	}
	else if (actionType_ == VOLUME_GROUP_TYPE_) {
	    if (actionCommand.equals("change"))
	        actionCommand = "change-volume-group";
	    if (actionCommand.equals("move"))
	        actionCommand = "move-volume-group";
	}
	else if (actionType_ == VOLUME_POOL_TYPE_) {
	    if (actionCommand.equals("new"))
	        actionCommand = "new-volume-pool";
	    if (actionCommand.equals("change-volume-pool"))
	        actionCommand = "change";
	}
	// common objects that are sent to the dialogs
	MediaManagerInfo mediaManagerInfo = null;
	// Fetched from the host agent only for commands whose dialogs take it. A nonzero status code
	// leaves it null, and the dialog is initialized with null.
	if (actionCommand.equals("new-volume")
	    || actionCommand.equals("new-volume-pool")
	    || actionCommand.equals("move-volume")
	    || actionCommand.equals("move-volume-group")
	    || actionCommand.equals("delete")
	    || actionCommand.equals("change")
	    || actionCommand.equals("change-volume-group")) {
	    ServerPacket poll = hostAgent_.getMediaManagerInfo(true);
	    if (poll.getStatusCode() == 0) {
	        mediaManagerInfo = (MediaManagerInfo)poll.getObjects()[0];
	    }
	}
	HostInfo[] hostInfo = null;
	// Only the new-volume and move dialogs need the host list. If the global database does not
	// answer, the action stops before any dialog opens.
	if (actionCommand.equals("new-volume")
	    || actionCommand.equals("move-volume-group")
	    || actionCommand.equals("move-volume")) {
	    GlobalInfo globalInfo = deviceMgmtInf_.getGlobalInfo(false);
	    if (globalInfo == null) {
		globalDatabaseHostNotResponding();
		return;
	    } else 
		hostInfo = globalInfo.getHostInfo();
	}
	
	// the actionCommands of Dialog Buttons
	if (actionCommand.equals("new-volume")) {
	    // Records what the dialog is for, so the later OK/APPLY event knows which portal call to
	    // make.
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    if (newDialog_ == null)
	        newDialog_ = new NewVolumeDialog(deviceMgmtInf_,deviceMgmtInf_.getFrame(),serverPortal_,this);
	    newDialog_.initialize(mediaManagerInfo,hostInfo);
	    deviceMgmtInf_.setWaitCursor(false);
	    newDialog_.setVisible(true);
	}
	else if (actionCommand.equals("new-volume-pool")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    // Forced to pool after the snapshot is taken. The OK/APPLY handling for "new-volume-pool"
	    // does not read commandActionType_.
	    actionType_ = VOLUME_POOL_TYPE_;
	    if (volumePoolDialog_ == null)
	        volumePoolDialog_ = new VolumePoolDialog(deviceMgmtInf_,deviceMgmtInf_.getFrame(),serverPortal_,this);
	    volumePoolDialog_.initialize(mediaManagerInfo);
	    deviceMgmtInf_.setWaitCursor(false);
	    volumePoolDialog_.setVisible(true);
	}
	else if (actionCommand.equals("change")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    // "change" serves both volumes and pools. On the group display the command has already
	    // become "change-volume-group", so it never arrives here with the group type.
	    if (actionType_ == VOLUME_TYPE_) {
		if (changeDialog_ == null)
	            changeDialog_ = new ChangeVolumeDialog(deviceMgmtInf_.getFrame(),this);
		changeDialog_.initialize(mediaManagerInfo,selectedVolume);
		deviceMgmtInf_.setWaitCursor(false);
		changeDialog_.setVisible(true);
	    }
	    else if (actionType_ == VOLUME_POOL_TYPE_) {
		// A pool dialog edits a single pool. With more than one selected, an error message is
		// shown and no dialog opens.
		if (selectedVolumePool.length > 1) { // change only allows 1 selection
		    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 144,
			LocalizedConstants.ERRORMSG_TOO_MANY_SELECTIONS);
		    return;
		}
		// The same pool dialog serves both "new-volume-pool" and "change"; this call passes the
		// selected pool as the second argument to initialize.
		if (volumePoolDialog_ == null)
		    volumePoolDialog_ = new VolumePoolDialog(deviceMgmtInf_,deviceMgmtInf_.getFrame(),serverPortal_,this);
		volumePoolDialog_.initialize(mediaManagerInfo, 
					     selectedVolumePool[0]);
		deviceMgmtInf_.setWaitCursor(false);
		volumePoolDialog_.setVisible(true);
	    }
	}
	else if (actionCommand.equals("move-volume")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    if (moveDialog_ == null)
	        moveDialog_ = new MoveVolumeDialog(serverPortal_,deviceMgmtInf_,deviceMgmtInf_.getFrame(),this);
	    moveDialog_.initialize(mediaManagerInfo,hostInfo,selectedVolume);
	    deviceMgmtInf_.setWaitCursor(false);
	    moveDialog_.setVisible(true);
	}
	else if (actionCommand.equals("delete")) {
	    // Volumes use their own delete dialog, while groups and pools share deleteDialog_ and are
	    // told apart by the type of array passed to initialize.
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    if (actionType_ == VOLUME_TYPE_) {
		if ( deleteVolumeDialog_ == null)
	            deleteVolumeDialog_ = new DeleteVolumeDialog(deviceMgmtInf_.getFrame(),this);
	        deleteVolumeDialog_.initialize(mediaManagerInfo,selectedVolume);
		deviceMgmtInf_.setWaitCursor(false);
	        deleteVolumeDialog_.setVisible(true);
	    }
	    else if (actionType_ == VOLUME_GROUP_TYPE_) {
		if (deleteDialog_ == null)
	            deleteDialog_ = new DeleteDialog(deviceMgmtInf_.getFrame(),this);
	        deleteDialog_.initialize(mediaManagerInfo,selectedVolumeGroup);
		deviceMgmtInf_.setWaitCursor(false);
	        deleteDialog_.setVisible(true);
	    }
	    else if (actionType_ == VOLUME_POOL_TYPE_) {
		if (deleteDialog_ == null)
	            deleteDialog_ = new DeleteDialog(deviceMgmtInf_.getFrame(),this);
	        deleteDialog_.initialize(mediaManagerInfo,selectedVolumePool);
		deviceMgmtInf_.setWaitCursor(false);
	        deleteDialog_.setVisible(true);
	    }
	}
	else if(actionCommand.equals("change-volume-group")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    if (changeGroupDialog_ == null)
	        changeGroupDialog_ = new ChangeVolumeGroupDialog(deviceMgmtInf_.getFrame(),this);
	    // This dialog is given the volume selection (selectedVolume), not the group selection.
	    changeGroupDialog_.initialize(mediaManagerInfo,selectedVolume);
	    deviceMgmtInf_.setWaitCursor(false);
	    changeGroupDialog_.setVisible(true);
	}
	else if (actionCommand.equals("move-volume-group")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    // Only one group can be moved at a time, and only element 0 is passed on.
	    if (selectedVolumeGroup.length > 1) { // move only allows 1 selection
	        displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 144,
		    LocalizedConstants.ERRORMSG_TOO_MANY_SELECTIONS);
	        return;
	    }
	    if (moveVolumeGroupDialog_ == null)
	        moveVolumeGroupDialog_ = new MoveVolumeGroupDialog(serverPortal_,deviceMgmtInf_,deviceMgmtInf_.getFrame(),this);
	    moveVolumeGroupDialog_.initialize(mediaManagerInfo,hostInfo,selectedVolumeGroup[0]);
	    deviceMgmtInf_.setWaitCursor(false);
	    moveVolumeGroupDialog_.setVisible(true);
	}
	else if (actionCommand.equals("eject")) {
	    command_ = actionCommand;
	    commandActionType_ = actionType_;
	    // A fresh eject dialog is built on every eject, so no status from an earlier eject is
	    // carried over.
	    ejectMultipleDialog_ = null;
	    if (ejectMultipleDialog_ == null)
	        ejectMultipleDialog_ = new EjectMultipleDialog(this,deviceMgmtInf_.getFrame(),this);
	    // The global info is needed to find the robot that holds the volumes.
	    GlobalInfo globalInfo = deviceMgmtInf_.getGlobalInfo(false);
	    if (globalInfo == null) {
		globalDatabaseHostNotResponding();
		return;
	    }
	    // With nothing selected, the dialog is built but never shown.
	    if (selectedVolume == null || selectedVolume.length == 0) {
		deviceMgmtInf_.setWaitCursor(false);
		return;
	    }
	    // The robot is found from the first selected volume only: first by robot number and master
	    // server name, then by number alone. Its device host is used for the whole multiple eject.
	    RobotInfo robotInfo = globalInfo.getRobotInfo(selectedVolume[0].getRobotNumber(),
	                          hostAgent_.getMasterServerName());
	    if (robotInfo == null) robotInfo = globalInfo.getRobotInfo(selectedVolume[0].getRobotNumber());
	    VolumePortalInfo portalInfo = null;
	    try {
	        portalInfo =  volumePortal_.initializeMultipleEject(selectedVolume,
				                                    robotInfo.getDeviceHostname());
	    } catch (PortalException pe) {
		// On a portal failure, the error is shown in a message box with code 144 and the dialog is
		// not shown.
		displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 144,
		 		      pe.getMessage());
		return;
	    }
	    ejectMultipleDialog_.initialize(portalInfo);
	    deviceMgmtInf_.setWaitCursor(false);
	    ejectMultipleDialog_.setVisible(true);
	}
        else if ((actionCommand.equals("OK")) || (actionCommand.equals("APPLY")) ) { // perform the actual action
	    Exception exception = null;
            String errorMessage = null;
	    String[] string = null;
	    // Switched on again because this event comes from a dialog button, after the opening call
	    // had switched it off.
	    deviceMgmtInf_.setWaitCursor(true);
	    if ( command_.equals("new-volume") ) { 
	        VolumePortalInfo newVolumeInfo = newDialog_.getNewVolumeInfo(); 
	        // Inject results and errors are written into the dialog, which stays open. This branch
	        // returns before the shared error handling, so it resets the wait cursor itself.
	        // The volume info is refreshed whether or not the inject succeeded.
	        if (newDialog_.getPerformInject() == true) {
		    newVolumeInfo.setSeconds(newDialog_.getSeconds());
		    try {
		        string = volumePortal_.injectVolume(newVolumeInfo);
		        newDialog_.setText(string);
		    } catch (PortalException pe) {
		        newDialog_.setText(pe.getMessages());
		    }
		    volumePortal_.refreshVolumeInfo(volumeModelListener_);
		    deviceMgmtInf_.setWaitCursor(false);
		    return;
	        }
	        // Without inject, the add commands are built and then run, with a progress frame.
	        try {
	            string = volumePortal_.createNewVolumeCommands(newVolumeInfo); 
	            MessageDisplayFrame frame = 
			deviceMgmtInf_.displayProgressMessageToUser(201);
	            volumePortal_.addVolumes(volumeModelListener_,string,newVolumeInfo.getMediaType().isOptical(),frame);
	            if (actionCommand.equals("OK")) {
	                newDialog_.setVisible(false);
		    }
		    // Set after a successful add. The check above reads this flag on the dialog's next OK
		    // or APPLY.
		    newDialog_.setPerformInject(true);
	        } catch (IllegalArgumentException iae) {
		    exception = iae;
	        }
	    }
	    else if ( command_.equals("new-volume-pool") ) {
		VolumePortalInfo volumePoolInfo = volumePoolDialog_.getVolumePoolInfo(); 
		MessageDisplayFrame frame =
		    deviceMgmtInf_.displayProgressMessageToUser(202);
		volumePortal_.volumePool(volumeModelListener_,"new-volume-pool",
					 volumePoolInfo,frame);
		// The pool dialog closes right after the portal call, with no local error path.
		volumePoolDialog_.setVisible(false);
	    }
	    else if ( command_.equals("change") ) { // can be volume or volume pool based
		// Branches on the snapshot type, because the same "change" command serves both the volume
		// and the pool dialog.
		if (commandActionType_ == VOLUME_TYPE_) {
		    VolumePortalInfo changeVolumeInfo = changeDialog_.getChangeVolumeInfo(); 
		    MessageDisplayFrame frame = 
			deviceMgmtInf_.displayProgressMessageToUser(206);
		    volumePortal_.changeVolumes(volumeModelListener_,changeVolumeInfo,frame);
		    changeDialog_.setVisible(false);     
		}
		else if (commandActionType_ == VOLUME_POOL_TYPE_) {
		    VolumePortalInfo volumePoolInfo = volumePoolDialog_.getVolumePoolInfo(); 
		    MessageDisplayFrame frame =
			deviceMgmtInf_.displayProgressMessageToUser(208);
		    volumePortal_.volumePool(volumeModelListener_,"change-volume-pool",
					     volumePoolInfo,frame);
		    volumePoolDialog_.setVisible(false);
		}
	    }
	    else if ( command_.equals("move-volume") ) {
		// There are three stages. If the dialog reports the move as complete, it closes and both
		// caches are refreshed. Otherwise a pending inject or eject is run and its output written
		// into the open dialog. If neither is pending, the move commands are built and run.
		VolumePortalInfo moveVolumeInfo = moveDialog_.getMoveVolumeInfo();
		if (moveDialog_.isOperationComplete()) {
		    moveDialog_.setVisible(false);
		    volumePortal_.refreshVolumeInfo(volumeModelListener_);
		    volumePortal_.refreshMediaManagerInfo(volumeModelListener_);
		}
		else {
		    // Inject and eject return early with the dialog open, skipping the common error
		    // handling, so they switch the cursor off themselves.
		    if (moveVolumeInfo.injectVolumeIntoRobot() == true) {
			try {
		            string = volumePortal_.injectVolume(moveVolumeInfo);
		            moveDialog_.setText(string);
			} catch (PortalException pe) {
		            moveDialog_.setText(pe.getMessages());
			}
			deviceMgmtInf_.setWaitCursor(false);
			return;
		    }
		    else if (moveVolumeInfo.ejectVolumeFromRobot() == true) {
			try {
		            string = volumePortal_.ejectVolume(moveVolumeInfo);
		            moveDialog_.setText(string);
			} catch (PortalException pe) {
		            moveDialog_.setText(pe.getMessages());
			}
			deviceMgmtInf_.setWaitCursor(false);
			return;
		    }
		    try {
		        string = volumePortal_.createMoveVolumeCommands(moveVolumeInfo);
			MessageDisplayFrame frame = 
			    deviceMgmtInf_.displayProgressMessageToUser(203);
		        volumePortal_.moveVolumes(volumeModelListener_,string,frame);
		        moveDialog_.setVisible(false);
		    } catch (IllegalArgumentException iae) {
		        exception = iae;
		    }
	        }
	    }
	    else if ( command_.equals("change-volume-group") ) {
		VolumePortalInfo changeVolumeGroupInfo = changeGroupDialog_.getChangeVolumeGroupInfo(); 
		MessageDisplayFrame frame =
		    deviceMgmtInf_.displayProgressMessageToUser(207);
		volumePortal_.changeVolumeGroup(volumeModelListener_,
						changeVolumeGroupInfo,frame);
		changeGroupDialog_.setVisible(false);
	    }
	    else if ( command_.equals("move-volume-group") ) {
		VolumePortalInfo moveVolumeGroupInfo = moveVolumeGroupDialog_.getMoveVolumeGroupInfo(); 
		try {
		    // Wrapped in a one-element array so it can share the string variable used by the other
		    // branches.
		    string = new String[1];
		    string[0] = volumePortal_.createMoveVolumeGroupCommand(moveVolumeGroupInfo);
		    MessageDisplayFrame frame =
			deviceMgmtInf_.displayProgressMessageToUser(204);
		    volumePortal_.moveVolumeGroup(volumeModelListener_,string[0],frame);
		    moveVolumeGroupDialog_.setVisible(false);
		} catch (IllegalArgumentException iae) {
		    exception = iae;
		}
	    }
	    else if ( command_.equals("delete") ) {
		// Each type has its own portal delete call. Groups and pools read their lists from the
		// shared deleteDialog_.
		if (commandActionType_ == VOLUME_TYPE_) {
		    VolumeInfo[] volumeInfo = deleteVolumeDialog_.getVolumeList();
		    MessageDisplayFrame frame =
			deviceMgmtInf_.displayProgressMessageToUser(209);
		    volumePortal_.deleteVolumes(volumeModelListener_,volumeInfo,frame);
		    deleteVolumeDialog_.setVisible(false);   
		}
		else if (commandActionType_ == VOLUME_GROUP_TYPE_) {
		    VolumeGroupInfo[] volumeGroupInfo = deleteDialog_.getVolumeGroupList();
		    MessageDisplayFrame frame =
			 deviceMgmtInf_.displayProgressMessageToUser(211);
		    volumePortal_.deleteVolumeGroups(volumeModelListener_,volumeGroupInfo,frame);
		    deleteDialog_.setVisible(false);
		}
		else if (commandActionType_ == VOLUME_POOL_TYPE_) {
		    VolumePoolInfo[] volumePoolInfo = deleteDialog_.getVolumePoolList();
		    MessageDisplayFrame frame =
			deviceMgmtInf_.displayProgressMessageToUser(210);
		    volumePortal_.deleteVolumePools(volumeModelListener_,volumePoolInfo,frame);
		    deleteDialog_.setVisible(false);
		}
	    }
	    deviceMgmtInf_.setWaitCursor(false);
	    // The event source is cast before the exception check, so every OK or APPLY must come from
	    // a CommonBaseDialog.
	    CommonBaseDialog dialog = (CommonBaseDialog)event.getSource();
	    if (exception != null) {
		try { // display error message within the dialog
		     // A blank exception message is replaced with the default error text, and the stack
		     // trace is printed because there is nothing else to go on.
		     if (Util.isBlank(errorMessage = exception.getMessage())) {
		         errorMessage =  vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT;
		         dialog.displayErrorMessage(errorMessage);
		         exception.printStackTrace();  // no message available, so dump the trace
		     }
		     else dialog.displayErrorMessage(errorMessage);
		} catch (ClassCastException cce) {
		    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 144,
		        exception.getMessage());
		}
		return;
	    }
	}	
	else if(actionCommand.equals("CANCEL")) {
	    deviceMgmtInf_.setWaitCursor(false);
	    // Only an eject refreshes the volume and media manager caches on cancel, since volumes may
	    // have moved while the eject dialog was open.
	    if (command_.equals("eject")) {
	        volumePortal_.refreshVolumeInfo(volumeModelListener_);
	        volumePortal_.refreshMediaManagerInfo(volumeModelListener_);
	    }
	}
    }//actionPerformed

    /**
     * Turns the wait cursor off and tells that the global database host does not respond.
     */
    private void globalDatabaseHostNotResponding() {
	deviceMgmtInf_.setWaitCursor(false);
	// Code 25 is passed together with the global-database-host message.
	displayNBUErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup,
				25,
				vrts.nbu.admin
				.LocalizedConstants
				.ERRORMSG_GLOBAL_DATABASE_HOST_NOT_RESPONDING);
    }


    /**
     * Eject action 
     * @return boolean true if the eject can proceed
     */
    public boolean ejectAction() {
	// Same as ejectAction(String) with a null argument.
	return ejectAction(null);
    }//ejectAction


    /**
     * Eject action
     * @param string the resources
     * @return boolean true if the eject can proceed
     */
    public boolean ejectAction(String string) {
	VolumePortalInfo portalInfo = null;
	boolean returnBoolean = false;
	try {
	    // On failure, the portal's own status code is shown and false tells the caller not to go
	    // on.
	    portalInfo = volumePortal_.ejectAction(string);
	} catch (PortalException pe) {
	    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 
	        pe.getStatusCode(), pe.getMessage());
	    return false;
	}
	// A refused eject is reported by passing only the portal's errors and false to the dialog,
	// with null for the volume, location, status and cap columns.
	if (portalInfo.getEjectBoolean() == false) {
	    ejectMultipleDialog_.updateEjectStatus(null,null,null,null,
	    			            portalInfo.getErrors(),false);
	}
	else returnBoolean = true;
	return returnBoolean;
    }//ejectAction


    /**
     * Begin auto polling for updates that 
     * may have occurred during a long eject action
     * @see vrts.nbu.admin.mediamgmt2.EjectMultipleDialog
     * @see vrts.nbu.admin.icache.VolumePortalInfo
     */
    public void pollingAction() { // auto polling for update
	VolumePortalInfo portalInfo = null;
	try {
	    // On success, every status column and the eject flag from the portal are pushed into the
	    // eject dialog. On failure, the dialog is left unchanged.
	    portalInfo = volumePortal_.pollingAction();  
	} catch (PortalException pe) {
	    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 
                pe.getStatusCode(), pe.getMessage());
	    return;
	}
	ejectMultipleDialog_.updateEjectStatus(portalInfo.getVolumeNames(),portalInfo.getLocations(),
	    portalInfo.getStatus(),portalInfo.getCaps(),
	    portalInfo.getErrors(),portalInfo.getEjectBoolean());
    }//pollingAction


    /**
     * The action taken when eject dialog continue button 
     * is pushed on the eject multiple volume dialog
     */
    public void continueAction() {
	try {
	    // Failures are reported with the fixed code 144, not the exception's status code.
	    volumePortal_.continueAction();
	} catch (PortalException pe) {
	    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 
                144, pe.getMessage());
	}
    }//continueAction


    /**
     * The action taken when the abort button
     * is pushed on the eject multiple volume dialog
     */
    public void abortAction() {
	try {
	    // Unlike continueAction, failures here are reported with the exception's status code.
	    volumePortal_.abortAction();
	} catch (PortalException pe) {
	    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup, 
                pe.getStatusCode(), pe.getMessage());
	}
    }//abortAction
    

    /**
     * The action taken when the complete request button
     * is pushed in the multiple volume eject
     */
    public void completeRequestAction() {
	try {
	    // Failures are reported with the fixed code 144, as in continueAction.
	    volumePortal_.completeRequestAction();
	} catch (PortalException pe) {
	    displayMMErrorMessage(LocalizedConstants.DG_Media_and_Device_Management_NetBackup,
				144, pe.getMessage());
	}
    }//completeRequestAction

}//VolumeAction
