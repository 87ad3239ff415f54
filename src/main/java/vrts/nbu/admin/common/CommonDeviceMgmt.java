/*
 * Base for device management views: fetches global device data and per-host data through a host
 * agent taken from the server portal at construction, and keeps the global data in a field.
 * getGlobalInfo either loads through a progress dialog running GlobalInfoWorker or reuses the
 * cached data, and every host lookup here goes through it. setCompleteHostInfo runs
 * SetHostInfoWorker under a progress dialog. The worker's finished step may open a
 * GlobalDatabaseErrorDialog; its OK, handled in actionPerformed, synchronizes the database and
 * sets the flag that setCompleteHostInfo reads once the load returns. It also picks drive icons
 * and reuses yes/no dialogs.
 */
package vrts.nbu.admin.common;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.ICache;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * This class is used as base class for all other device classes maintaining basic functionality
 * required by each device class.
 */
public abstract class CommonDeviceMgmt extends CommonBaseMgmt implements ActionListener,
  DeviceMgmtInf, LocalizedConstants, VMConstants {

  /**
   * Four shared drive icons: multihosted or not, crossed with whether the master host is the
   * volume database host; getImage methods pick one.
   */
  public static Image imageMHDriveVolDB_, imageDriveVolDB_, imageMHDrive_, imageDrive_;

  static {
    // Loaded once during class initialization, so every instance and the static getImage methods
    // share the same Image objects.
    imageMHDriveVolDB_ = Util.getImage(Util.getURL(LocalizedConstants.GFs_MHdrive_server_vol_db_host));
    imageDriveVolDB_   = Util.getImage(Util.getURL(LocalizedConstants.GFs_drive_server_vol_db_host));
    imageMHDrive_ = Util.getImage(Util.getURL(LocalizedConstants.GFs_MHdrive_server_not_vol_db_host));
    imageDrive_   = Util.getImage(Util.getURL(LocalizedConstants.GFs_drive_server_not_vol_db_host));
  }

  /**
   * Created by SetHostInfoWorker.finished and read by actionPerformed to learn which host to
   * synchronize; null until a dialog has been shown.
   */
  private GlobalDatabaseErrorDialog globalDatabaseErrorDialog_;
  /**
   * Result of setCompleteHostInfo: cleared before each load and set true only by an OK from the
   * global database dialog.
   */
  private boolean globalDatabaseSync_ = false;

  /**
   * Both agents are set once in the constructor from the portal for this argument supplier.
   */
  protected HostAgent hostAgent_ = null;
  protected HostGenderAgent hostGenderAgent_ = null;

  /**
   * Cached global data: set by GlobalInfoWorker.loadData or by the cached branch of getGlobalInfo,
   * and null after a failed or interrupted load.
   */
  private GlobalInfo globalInfo_ = null;
  /**
   * Filled lazily by isBackupExec and never cleared, so the first successful answer holds for this
   * object's lifetime.
   */
  private HostGenderInfo hostGenderInfo_ = null;

  public CommonDeviceMgmt(UIArgumentSupplier sup, UIObject parent) {
    super( sup, parent );

    // Both agents come from the same portal, so they talk to the same server as the supplier.
    ServerPortal sPortal = PortalControl.getServerPortal(sup);
    hostAgent_ = sPortal.getHostAgent();
    hostGenderAgent_ = sPortal.getHostGenderAgent();
  }

  /** Method to retrieve the complete information (GlobalInfo) */
  public GlobalInfo getGlobalInfo(boolean force) {
    /*
      A forced refresh, or global data that isn't cached yet, goes to the
      server with a progress message; otherwise the cached data is used.
    */

    boolean isCached = ICache.isCached( 10,
      hostAgent_.getMasterServerName() );
    // With force false and data cached, no dialog is shown: globalInfo_ is reused, or fetched once
    // without forcing if still null; otherwise the worker refills globalInfo_.
    if( force || !isCached ) {
      LoadInProgressMessage lip = new LoadInProgressMessage(getFrame(), true, true);
      GlobalInfoWorker get = new GlobalInfoWorker();
      // The force flag travels as the makeLocal argument, which GlobalInfoWorker.loadData unboxes
      // and passes to hostAgent_.getGlobalInfo.
      lip.startLoad(hostAgent_.getMasterServerName(), Boolean.valueOf(force), get);
      lip.dispose();
      lip = null;
    }
    else {
      //we're cached
      if( globalInfo_ == null ) {
        // Only reached while the field is null; once set, later non-forced calls return it without
        // asking the agent.
        ServerPacket serverPacket = hostAgent_.getGlobalInfo( false );
        int status = serverPacket.getStatusCode();
        if( status == 0 )
          globalInfo_ = (GlobalInfo)serverPacket.getObjects()[0];
        else {
          String[] messages = serverPacket.getMessages();
          // The field is left null, so the next call tries the agent again.
          displayMMErrorMessage( LocalizedConstants.DG_GLOBAL_DEVICE_DATABASE_ERROR, status,
            messages );
          globalInfo_ = null;
        }
      }
    }

    // Null when the load failed or was interrupted; the host lookups below check for that.
    return globalInfo_;
  }

  /**
   * Overloads taking a HostInfo use only its hostname; the two-argument forms default
   * checkLTIDStatus to true.
   */
  public boolean setCompleteHostInfo(final HostInfo host, boolean forceUpdate) {
    return setCompleteHostInfo(host.getHostname(), forceUpdate, true);
  }

  public boolean setCompleteHostInfo(final HostInfo host, boolean forceUpdate, boolean checkLTIDStatus) {
    return setCompleteHostInfo(host.getHostname(), forceUpdate, checkLTIDStatus);
  }

  public boolean setCompleteHostInfo(String hostname, boolean forceUpdate) {
    return setCompleteHostInfo(hostname, forceUpdate, true);
  }

  public boolean setCompleteHostInfo(String hostname, boolean forceUpdate, boolean checkLTIDStatus) {

    LoadInProgressMessage lip = new LoadInProgressMessage(getFrame(), true, true);
    // This object is passed as the listener so that the error dialog's OK reaches actionPerformed
    // here.
    LoadInProgressWorker  get = new SetHostInfoWorker(hostname, forceUpdate, checkLTIDStatus, this);
    globalDatabaseSync_ = false;
    // No makeLocal value is needed: SetHostInfoWorker ignores loadData's arguments and uses its
    // own fields.
    lip.startLoad(hostname, null, get);
    lip.dispose();
    lip = null;

    // The flag is cleared before the load, and only an OK from the global database dialog sets it
    // back to true, so an interrupted load returns false.
    return globalDatabaseSync_;
  }

  /**
   * Sets the host type of the given host and displays a dialog if an error occurs.
   */
  public int setHostType(HostInfo host, boolean checkLTIDStatus) {
    // The wait cursor covers only the blocking agent call, not the error dialogs below.
    setWaitCursor(true);
    ServerPacket serverPacket = hostAgent_.setHostType(host);
    setWaitCursor(false);
    int status = serverPacket.getStatusCode();
    String[] messages = serverPacket.getMessages();

    // only display the error message if there is one
    if( status != 0) {
      String hostname = host.getHostname();

      // If 7; ltid not running; display error message only if checklstid check is true.
      if( status == 7 ){    // ltid is not running
        // Status 7 is shown only when checkLTIDStatus is true, but is returned either way so the
        // caller can act on it.
        if ( checkLTIDStatus )
          displayMMErrorMessage( hostname, status, messages );
      }
      else
        displayMMErrorMessage( hostname, status, messages );
    }
    // Raw agent status: 0 for success, otherwise the code already reported (unless suppressed).
    return status;
  }

  /** implement ActionListener */
  public void actionPerformed(ActionEvent e) {
    // Only events from the global database dialog are handled here; anything else goes to the base
    // class.
    if (e.getSource() instanceof GlobalDatabaseErrorDialog) {

      // Any other command from the dialog is ignored, leaving globalDatabaseSync_ false and the
      // dialog as it is.
      if( e.getActionCommand().equals("OK") ) {

        String hostname = globalDatabaseErrorDialog_.getDeviceHostname();
        // Uses the cached global data (force false), so no progress dialog appears here.
        HostInfo host = this.getHostInfo( hostname, false );
        ServerPacket sp = hostAgent_.synchronizeGlobalDatabase( host );
        int status = sp.getStatusCode();
        if( status != 0 ) {
          String messages[] = sp.getMessages();
          this.displayMMErrorMessage( hostname, status, messages );
        }
        globalDatabaseErrorDialog_.setVisible(false);
        // Set true even when synchronization returned an error, since that error has already been
        // shown.
        globalDatabaseSync_ = true;
      }
    }
    else {
      super.actionPerformed(e);
    }
  }

  /** returns all HostInfo objects */
  public HostInfo[] getHostInfo( boolean force ) {
    // Each host lookup goes through getGlobalInfo, so passing force true reloads all global data
    // under a progress dialog.
    GlobalInfo globalInfo = getGlobalInfo(force);
    return (globalInfo != null)?globalInfo.getHostInfo():null;
  }

  /** This overloaded version retrieves specific HostInfo */
  public HostInfo getHostInfo( String hostname, boolean force ) {
    GlobalInfo globalInfo = getGlobalInfo(force);
    return (globalInfo != null)?globalInfo.getHostInfo(hostname):null;
  }

 /**
   * Retrieves the HostInfo object of the master server.
   */
  public HostInfo getLocalHostInfo( boolean force ) {
    GlobalInfo globalInfo = getGlobalInfo(force);
    // The master server name is the key for the local host.
    return (globalInfo != null)?
      globalInfo.getHostInfo(hostAgent_.getMasterServerName()):null;
  }

 /** returns the configuration information for MediaManager */
  public MediaManagerInfo getMediaManagerInfo( boolean force ) {
    // Nothing is cached here; each call goes to the agent.
    ServerPacket serverPacket = hostAgent_.getMediaManagerInfo( force );
    int status = serverPacket.getStatusCode();
    if (status == 0)
      return (MediaManagerInfo)serverPacket.getObjects()[0];
    else {
      // There was a problem; display the error
      displayMMErrorMessage(
        hostAgent_.getMasterServerName(), status, serverPacket.getMessages());
    }
    return null;
  }

  /** This overloaded version retrieves the specific MediaManagerInfo */
  public MediaManagerInfo getMediaManagerInfo( String hostname, boolean force ) {
    ServerPacket serverPacket = hostAgent_.getMediaManagerInfo( hostname, force );
    int status = serverPacket.getStatusCode();
    // On success the first packet object is taken as the MediaManagerInfo.
    if( status == 0)
      return (MediaManagerInfo)serverPacket.getObjects()[0];
    else {
      // Errors are reported under the master server name, not the requested host.
      displayMMErrorMessage( hostAgent_.getMasterServerName(), status,
        serverPacket.getMessages() );
    }
    return null;
  }


  /** method to retrieve MediaManagerInfo for the selected host */
  public MediaManagerInfo getSelectedMediaManagerInfo( boolean force ) {
    // A selected host wins; any other selection falls back to the master server.
    if (getSelectedObject() instanceof HostInfo) {
      return getMediaManagerInfo(
        ((HostInfo)getSelectedObject()).getHostname(), force );
    }
    return getMediaManagerInfo(hostAgent_.getMasterServerName(), force );
  }

  /**
   * Returns true if the HostGender for the master server is BackupExec.
   */
  public boolean isBackupExec() {
    // No local host info, or its status being -51, gives false without asking the gender agent.
    HostInfo hostInfo = getLocalHostInfo( false );
    if (hostInfo == null) {
      return false;
    }
    if (hostInfo.getStatus() == -51) {
      return false;
    }
    // Fetched only while the field is null; a failed fetch leaves it null, so the next call tries
    // again.
    if (hostGenderInfo_ == null) {
      String hostName = hostAgent_.getMasterServerName();
      ServerPacket serverPacket = hostGenderAgent_.getHostGenderInfo( hostName, false );
      // Both a thrown exception and a nonzero status count as failure.
      if (serverPacket.getException() == null && serverPacket.getStatusCode() == 0) {
        hostGenderInfo_ = (HostGenderInfo) serverPacket.getObjects()[0];
      }
    }
    if (hostGenderInfo_ == null) {
      return false;
    }
    return hostGenderInfo_.isBackupExec();
  }

  /**
   * Progress-dialog worker for setCompleteHostInfo: loadData makes the server call, finished turns
   * the reply and any incomplete robots and drives into lines for the global database dialog.
   */
  private class SetHostInfoWorker implements LoadInProgressWorker {
    private boolean interrupted_ = false;
    private boolean forceUpdate_ = false;
    private boolean checkLTIDStatus_ = false;
    private ServerPacket serverPacket_ = null;
    private String hostname_ = null;
    private ActionListener actionListener_ = null;
    
    public SetHostInfoWorker(String hostname, boolean forceUpdate, boolean checkLTIDStatus,
                             ActionListener listener) {
      forceUpdate_ = forceUpdate;
      hostname_ = hostname;
      checkLTIDStatus_ = checkLTIDStatus;
      actionListener_ = listener;
    }

    /** implement LoadInProgressWorker */
    public void loadData( String hostname, Object makeLocal ) {
      interrupted_ = false;
      // The hostname argument is ignored; the host given to the constructor is used.
      serverPacket_ = hostAgent_.setHostInfo( hostname_, forceUpdate_ );
    }

    /** implement LoadInProgressWorker */
    public void interrupted() {
      // Marks the load so finished does nothing, leaving globalDatabaseSync_ false.
      interrupted_ = true;
      hostAgent_.reconnect();
    }

    /** implement LoadInProgressWorker */
    public void finished() {
      // After an interruption no messages or dialog appear.
      if( interrupted_ ) return;

      Vector tmpList = new Vector(10);
      globalDatabaseSync_ = false;

      int status = serverPacket_.getStatusCode();
      String[] messages = serverPacket_.getMessages();
      // These packet objects are host names missing from the global database, each cast to String.
      Object[] hostsMissingData = serverPacket_.getObjects();

      // only display the error message if there is one and we don't get 7 or we don't checkLTIDStatus
      if( status != 0) {
        if ( status == 7 ) {
          if ( checkLTIDStatus_ )
            displayMMErrorMessage( hostname_, status, messages );
        }
        else {
            displayMMErrorMessage( hostname_, status, messages );
        }
      }

      if (hostsMissingData != null) {
        for (int index=0; index<hostsMissingData.length; index++) {
          // Each missing host adds a line of the form "<host> <missing entry label>".
          tmpList.add(((String)hostsMissingData[index]) + " " +
            LocalizedConstants.LB_Global_Database_Entry_missing);
        }
      }

      // Determine whether the host object still exists;
      // we don't want to open the dialog if the object doesn't exist
      // any longer.
      HostInfo host = getHostInfo(hostname_, false);
      // Any error message has already been shown; without a host no dialog opens and the flag
      // stays false.
      if (host == null) {
        return;
     }

      RobotInfo robot[] = host.getRobotInfo();
      for(int i=0; i<robot.length; i++) {
        // Each incomplete robot or drive adds one line, so robot 2 and one drive incomplete plus
        // one missing host give three lines.
        if( !robot[i].isInfoComplete() ) {
          tmpList.add(vrts.nbu.LocalizedConstants.LB_Robot + " " +
            robot[i].getRobotNumber() + " " +
            LocalizedConstants.LB_Device_Host_Entry_missing);
          CommonDeviceMgmt.super.debugPrint("setHostInfo - Did not complete info for robot " +
            robot[i].getRobotNumber() + " on " + hostname_);
        }
      }

      DriveInfo drive[] = host.getAllDriveInfo();
      for(int i=0; i<drive.length; i++) {
        if( !drive[i].isInfoComplete() ) {
          tmpList.add(vrts.nbu.LocalizedConstants.LB_Drive + " " +
            drive[i].getDriveName() + " " +
            LocalizedConstants.LB_Device_Host_Entry_missing);
          CommonDeviceMgmt.super.debugPrint("setHostInfo - Did not complete info for drive " +
            drive[i].getDriveName() + " on " + hostname_);
        }
      }

      /** Display the dialog */
      if(host.getStatus() != 70) {
        // The dialog opens only when the host status isn't 70 and at least one line was collected;
        // otherwise the flag stays false.
        if (tmpList.size() > 0) {
          String errorMessage[] = new String[tmpList.size()];
          tmpList.copyInto(errorMessage);
          
          // Stored in the outer field so actionPerformed can read the hostname when OK is pressed.
          globalDatabaseErrorDialog_ = new GlobalDatabaseErrorDialog(argumentSupplier_.getFrame(), actionListener_);
          globalDatabaseErrorDialog_.initialize(hostname_, errorMessage);
          globalDatabaseErrorDialog_.setVisible(true);
        }
      }
    }
  }

  /* public methods to get the images for drives */
  public static Image getImage(DriveStatusInfo driveStatusInfo_) {
    // Without the master host to compare, these two overloads always return a volume database
    // icon, chosen only by multihosting.
    if (driveStatusInfo_ == null)
      return null;
    else
      return getDriveImage(driveStatusInfo_.isMultihosted());
  }

  public static Image getImage(DriveInfo driveInfo_) {
    if (driveInfo_ == null)
      return null;
    else
      return getDriveImage(driveInfo_.isMultihosted());
  }

  private static Image getDriveImage(boolean isMultiHosted) {
    if (isMultiHosted)
      return imageMHDriveVolDB_;
    else
      return imageDriveVolDB_;
  }

  /**
   * The volume database host comes from the drive's robot when the drive is robotic and has robot
   * info, otherwise from the drive itself, and is compared with the master host. A multihosted
   * robotic drive whose robot's database host is the master gets imageMHDriveVolDB_; a standalone
   * single-host drive whose database host is elsewhere gets imageDrive_.
   */
  public static Image getImage(DeviceMgmtInf dMgt, DriveInfo driveInfo_) {
    if( driveInfo_ == null || dMgt == null ) return null;
    // Null when either argument is null or the local host can't be found; the later calls use
    // cached data since force is false.
    if (dMgt.getLocalHostInfo(false) == null) return null;

    if( driveInfo_.isRobotic() && driveInfo_.getRobotInfo() != null )
      if( HostnameValidator.isSameHost( dMgt.getLocalHostInfo(false).getHostname(),
          driveInfo_.getRobotInfo().getVolumeDatabaseHost() ) )
        if( driveInfo_.isMultihosted() )
          return imageMHDriveVolDB_;
        else
          return imageDriveVolDB_;
      else
        if( driveInfo_.isMultihosted() )
          return imageMHDrive_;
        else
          return imageDrive_;
    else
      if( HostnameValidator.isSameHost(
          dMgt.getLocalHostInfo(false).getHostname(), driveInfo_.getVolumeDatabaseHost() ) )
        if( driveInfo_.isMultihosted() )
          return imageMHDriveVolDB_;
        else
          return imageDriveVolDB_;
      else
        if( driveInfo_.isMultihosted() )
          return imageMHDrive_;
        else
          return imageDrive_;
  }

  /** Ask the user if they want to restart the ltid daemon - Returns true if so */
  public boolean askRestartLTIDaemon(String hostname){
    // A blank host name or a blank formatted message returns false without asking the user.
    if( Util.isBlank(hostname) ){
      debugPrint("askRestartLTIDDaemon(): ERROR - blank/null host name."); // Error
      return false;
    }
    String msg = Util.format(FMTq_device_config_changed_on_hostArg0_Restart_ltid, hostname);
    if(Util.isBlank(msg)) return false;
    boolean ans = displayYesNoMessage(vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management, msg);
    if(!ans) debugPrint("askRestartLTIDaemon(" + hostname +
	  "): User doesn't want to restart the ltid daemon."); // Debug
    return ans;
  }

  /**
   * Pool of yes/no dialogs: one is popped for each question and pushed back after use, so nested
   * questions each get their own dialog.
   */
  private Stack yesNoDialogStack = new Stack(); // Stack to hold yes no dialogs
  protected boolean displayYesNoMessage(String title, String msg) {
    return displayYesNoMessage(title, msg, 0);
  }
  protected boolean displayYesNoMessage(String title, String msg, int defaultButtonIdx) {
    AttentionDialog anAttentionDialog = null;

    if( Util.isBlank(msg) ){
      debugPrint("displayYesNoMessage(): ERROR - null/blank message; returning false."); // Error
      return false;
    }
    // A blank title falls back to the media and device management title.
    final String tt = Util.isBlank(title)? vrts.nbu.LocalizedConstants.ST_Media_and_Device_Management : title;

    // Get or create the dialog
    try {
      // A reused dialog keeps the default button index it was created with; defaultButtonIdx
      // applies only to new dialogs.
      anAttentionDialog = (AttentionDialog) yesNoDialogStack.pop();
      anAttentionDialog.setText(msg);
      anAttentionDialog.setTitle(tt);
    } catch( EmptyStackException e ) { // There wasn't an anAttentionDialog on the Stack
      anAttentionDialog = null;
    }
    if(anAttentionDialog == null){ // there wasn't an attention dialog on the stack
      String [] buttons = {vrts.LocalizedConstants.BT_Yes, vrts.LocalizedConstants.BT_No };
      anAttentionDialog = new AttentionDialog(getFrame(), msg, buttons, tt);
      anAttentionDialog.setDefaultButtonIndex(defaultButtonIdx);
      AttentionDialog.resizeDialog(anAttentionDialog);
    }

    debugPrint("displayYesNoMessage(): " + msg); // Debug
    // Assumes getFrame returns a JFrame; its content pane is repainted at once after the dialog
    // returns.
    JComponent parentComponent = (JComponent) ((javax.swing.JFrame)getFrame()).getContentPane();
    anAttentionDialog.pack();
    anAttentionDialog.setVisible(true);
    parentComponent.paintImmediately(parentComponent.getBounds());

    // Index 0 is Yes in the button array; any other index, such as 1 for No, gives false.
    int returnVal = anAttentionDialog.getSelectedButtonIndex();
    yesNoDialogStack.push(anAttentionDialog); // push to next use
    return returnVal==0? true : false;
  }

  /**
   * Written by GlobalInfoWorker.loadData and read later by showErrorMessage.
   */
  private int errorStatus_ = -1;
  private String[] errorMessages_ = null;
  public void showErrorMessage() {
      displayMMErrorMessage( DG_GLOBAL_DEVICE_DATABASE_ERROR, errorStatus_,
          errorMessages_ );
  }

  /**
   * Progress-dialog worker for getGlobalInfo: fills globalInfo_ directly, and on an error records
   * the status and messages for a deferred error dialog.
   */
  private class GlobalInfoWorker implements LoadInProgressWorker {
    private boolean interrupted_ = false;

    public GlobalInfoWorker() {
    }

    /** implement LoadInProgressWorker */
    public void loadData( String vmrHostname, Object makeLocal ) {
      // Cleared first, so a failed or interrupted load leaves null for getGlobalInfo to return.
      globalInfo_ = null;
      ServerPacket serverPacket =
        hostAgent_.getGlobalInfo( ((Boolean)makeLocal).booleanValue() );
      // Checked after the call returns, so a reply arriving after an interruption is dropped.
      if( !interrupted_ ) {
        int status = serverPacket.getStatusCode();
        if( status == 0 )
          globalInfo_ = (GlobalInfo)serverPacket.getObjects()[0];
        else {
          errorMessages_ = serverPacket.getMessages();
          errorStatus_ = status;
          // The error dialog is deferred through CommonUtil.invokeLater rather than shown inside
          // loadData.
          CommonUtil.invokeLater( new Runnable() {
              public void run() {
                showErrorMessage();
              }
          } );
        }
      }
    }

    /** implement LoadInProgressWorker */
    public void interrupted() {
      interrupted_ = true;
      hostAgent_.reconnect();
    }

    /** implement LoadInProgressWorker */
    public void finished() {
      // Clears any value stored before the interruption was noticed.
      if( interrupted_ )
        globalInfo_ = null;
    }

  }

    /**
     * -1 by default; subclasses can override.
     */
    public int getFocusedType(){ return -1; }

    /**
     * Unwraps the selected tree node into its info object; any other selection gives null. Being
     * final, subclasses can't change this mapping.
     */
    public final Object getSelectedTreeObject() {
      Object selected = super.getSelectedTreeObject();
      if( selected instanceof HostWrapper )
        return ((HostWrapper)selected).getHostInfo();
      else if( selected instanceof RobotWrapper )
        return ((RobotWrapper)selected).getRobotInfo();
      else if( selected instanceof VolumePoolWrapper )
        return ((VolumePoolWrapper)selected).getVolumePoolInfo();
      else if( selected instanceof VolumeGroupWrapper )
        return ((VolumeGroupWrapper)selected).getVolumeGroupInfo();
      else
        return null;
  }
}
