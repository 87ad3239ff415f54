package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.DeviceMonitorAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * This class is the abstract base class for abstract actions related to
 * drives in the Device Monitor.
 */
public abstract class BaseDevMonDriveAction
    extends CommonBaseAction
    implements DeviceMonitorConstants,
               LocalizedConstants
{
///////////////////////////////////////////////////////////////////////////////
//  Class Constants
///////////////////////////////////////////////////////////////////////////////
protected static final int  DEFAULT_DEBUG_LEVEL = 8;

///////////////////////////////////////////////////////////////////////////////
//  Instance Fields
///////////////////////////////////////////////////////////////////////////////

protected DeviceMonitorMgmtInf
                devMonMgmt_ = null;
protected UIArgumentSupplier
                uiArgSupplier_ = null;


    //  member fields
private BaseInfoLoader
                baseInfoLoader_ = null;
private DeviceMonitorAgent
                devMonAgent_ = null;
/**
 * Set to true only after the loader returns a non-null global_device_info object. While it is
 * true, getBaseInfoPacket() skips the loader for non-refresh requests.
 */
private boolean globalInfoRetrieved_ = false;
private HostAgent
                hostAgent_ = null;
private ServerPortal
                serverPortal_ = null;

/**
 * Constructor.
 *
 * @param   uiArgSupplier   supplier of the UI arguments
 * @param   devMonMgmt      the Device Monitor management interface
 */
public BaseDevMonDriveAction(UIArgumentSupplier uiArgSupplier, DeviceMonitorMgmtInf devMonMgmt)
{
    super(devMonMgmt);

        //  set debug header
    debugHeader_ = "ADMIN.COMMON.BaseDevMonDriveAction-> ";

        //  keep reference to UIArgumentSupplier
    uiArgSupplier_ = uiArgSupplier;

        //  keep reference to DeviceMonitorMgmtInf
    devMonMgmt_ = devMonMgmt;

        //  get a reference to the ServerPortal
    serverPortal_ = PortalControl.getServerPortal(uiArgSupplier_);
}   //  constructor

/**
 * This method is invoked when an action occurs. It performs the action
 * on each of the selected drives.
 */
public void actionPerformed(ActionEvent event)
{
    // The debug level is checked once per event, and the same flag is passed to every
    // doDriveAction() call.
    final boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
    final String actionCommand = event.getActionCommand();

    // A null or empty selection is logged and nothing else happens; no dialog is shown.
    final DriveStatusInfo[] selectedDrives = devMonMgmt_.getSelectedDriveStatusInfo();
    debugPrint("actionPerformed(): actionCommand = " + actionCommand +
                   ", selected drives = " + selectedDrives);

    if(selectedDrives == null || selectedDrives.length == 0)
    {
        errorPrint("actionPerformed(): ERROR - no selected drives");
        return;
    }   //  if we don't have any drives selected

        //  process the selected action
    for(int ii = 0; ii < selectedDrives.length; ++ii)
    {
        final DriveStatusInfo currentDrive = selectedDrives[ii];
        // Null entries in the selection are skipped, so each non-null drive gets exactly one
        // doDriveAction() call, in selection order.
        if(currentDrive == null)
            continue;

        doDriveAction(actionCommand, currentDrive, doDebug);
    }   //  for each selected drive
}   //  actionPerformed

/**
 * Process the drive-specific action.
 * The subclass must implement this method.
 */
protected abstract void doDriveAction(String actionCommand,
                                      DriveStatusInfo driveStatusInfo,
                                      boolean doDebug);

/**
 * Displays an error message.
 */
protected void displayErrorMessage(final String message)
{
    displayErrorMessage(devMonMgmt_.getFrame(), message);
}   //  displayErrorMessage

/**
 * Displays an error message.
 */
protected void displayErrorMessage(Component parent, final String message)
{
    AttentionDialog.showMessageDialog(parent, message, devMonMgmt_.getDialogTitle(), 0);
}   //  displayErrorMessage

/**
 * Displays a message indicating the error(s) in the specified ServerPacket
 *
 * @param  packet   reference to ServerPacket object containing MM error info
 */
protected void displayMMErrorMessage(final ServerPacket packet)
{
    displayMMErrorMessage(devMonMgmt_.getDialogTitle(), packet);
}   //  displayMMErrorMessage

/**
 * Calls CommonBaseDialog.displayMMErrorMessage() to display a message
 * indicating the error(s) in the specified ServerPacket
 *
 * @param  packet   reference to ServerPacket object containing MM error info
 */
protected void displayMMErrorMessage(Component parent, final ServerPacket packet)
{
    CommonBaseDialog.displayMMErrorMessage(parent, devMonMgmt_.getDialogTitle(), packet);
}   //  displayMMErrorMessage

/**
 * Calls CommonBaseDialog.displayMMErrorMessages() to display a message
 * indicating the error(s) in the specified ServerPackets
 *
 * @param  message          message to be displayed
 * @param  numPackets       number of arguments in the packets array
 * @param  packets          array ServerPacket objects containing MM error info
 */
protected void displayMMErrorMessages(String message, int numPackets, String[] errorMessages,
                                      ServerPacket[] packets)
{
    CommonBaseDialog.displayMMErrorMessages(devMonMgmt_.getFrame(), devMonMgmt_.getDialogTitle(), message,
                                            numPackets, errorMessages, packets);
}   //  displayMMErrorMessages

/**
 * This method gets the specified type of base MM information for the
 * specified host.
 *
 * @param  parent       the parent "busy" Window
 * @param  type         the type of BaseInfo object to be retrieved
 * @param  hostname     the name of the host for which info is needed
 * @param  refresh      if true, info is refreshed from MM; otherwise, info
 *                          may be retrieved from MM unless it has been already
 *                          retrieved
 * @param  showErrMsg   if true, an error dialog will display any error(s)
 *
 * @return              the ServerPacket resulting from the call to MM,
 *                          or null if the load was cancelled
 */
protected ServerPacket getBaseInfoPacket(Window parent,
                                         String type,
                                         String hostname,
                                         boolean refresh,
                                         boolean showErrMsg)
{
    boolean interrupted = false;
    BaseInfo info = null;
    boolean errOccurred = false;

    final boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

    // A null parent falls back to the management frame, so the cursor change and the loader always
    // have a window.
    Window useParent = parent;
    if(useParent == null)
        useParent = commonBaseMgmtInf_.getFrame();

        //  special handling for global_device_info
    ServerPacket packet = null;
    // Shortcut: once global info has been loaded and no refresh is asked for, the HostAgent is
    // called directly. Only a wait cursor is shown, not the loader's progress handling. Errors are
    // displayed through the dialog-title overload rather than against useParent.
    if(!refresh && globalInfoRetrieved_ && type.equals("global_device_info"))
    {
            //  change the default cursor
        Cursor origCursor = useParent.getCursor();
        useParent.setCursor(WAIT_CURSOR);

        packet = getHostAgent().getGlobalInfo(false);
        errOccurred = isError(packet);
        if(errOccurred && showErrMsg)
            displayMMErrorMessage(packet);

            //  change the cursor back to the original
        useParent.setCursor(origCursor);
    }   //  if we are already loaded, and global device info is requested
    else    //  get the new info
    {
        // Every path that goes through the loader updates globalInfoRetrieved_ for
        // global_device_info. A failed or cancelled load (null info) clears it, so the next
        // request goes back through the loader.
        BaseInfoLoader baseInfoLoader = getBaseInfoLoader();
        info = baseInfoLoader.getBaseInfoObject(useParent, type, hostname,
                                                refresh, showErrMsg, true);
        errOccurred = baseInfoLoader.getErrorOccurred();
        interrupted = baseInfoLoader.isLoadInterrupted();

            //  update our flag indicating that global info has been retrieved
        if(type.equals("global_device_info"))
            globalInfoRetrieved_ = (info != null);

        packet = baseInfoLoader.getServerPacket();
    }   //  else we need to go get the info

   if (doDebug)
    {
        debugPrint("getBaseInfoPacket(): interrupted = " + interrupted +
                   ", error = " + errOccurred + ", packet = " + packet);
    }   //  debug log

        //  a cancelled load returns no packet
    if (interrupted)
        packet = null;

    // Callers that test the result with isError() treat a cancelled load (null) the same as a
    // failure.
    return packet;
}   //  getBaseInfoPacket

/**
 * Gets the BaseInfoLoader object, creating one if necessary.
 */
protected BaseInfoLoader getBaseInfoLoader()
{
    // The loader is created once and reused for every later load, so its error, interrupted and
    // packet state always describe the most recent load. devMonMgmt_ must also implement
    // AgentProvider, or the cast throws ClassCastException.
    if(baseInfoLoader_ == null)
    {
        baseInfoLoader_ = new BaseInfoLoader(uiArgSupplier_, devMonMgmt_.getFrame(),
                                             (ServerDataLoaderListener)null,
                                             (AgentProvider)devMonMgmt_,
                                             devMonMgmt_.getDialogTitle());
    }   //  if we don't have a base info loader
    return baseInfoLoader_;
}   //  getBaseInfoLoader

/**
 * This method creates a ServerPacket containing a complete DriveInfo
 * for the specified DriveInfo.
 *
 * @param  parent           the parent "busy" Window
 * @param  driveInfo        the drive for which info is needed
 * @param  refresh          if true, info is refreshed from MM; otherwise, info
 *                              may be retrieved from MM unless it has been already
 *                              retrieved
 * @param  showErrMsg       if true, an error dialog will display any error(s)
 *
 * @return                  the ServerPacket resulting from the call to MM,
 *                              or null if the load was cancelled or the
 *                              complete info could not be retrieved
 */
protected ServerPacket getCompleteDriveInfo(Window parent,
                                            DriveInfo driveInfo,
                                            boolean refresh,
                                            boolean showErrMsg)
{
    ServerPacket packet = null;
    if(parent == null || driveInfo == null)
    {
        errorPrint("getCompleteDriveInfo(): ERROR - null Window or DriveInfo arg");
        return packet;
    }   //  if we can't proceed

    final String currentHost = devMonMgmt_.getCurrentDeviceHost();

    DriveInfo useDriveInfo = null;
    // The loader is used only when a refresh is requested or the drive's info is incomplete.
    // Otherwise the given DriveInfo is wrapped unchanged.
    if(refresh || !driveInfo.isInfoComplete())
    {
        BaseInfoLoader baseInfoLoader = getBaseInfoLoader();

        useDriveInfo =
            (DriveInfo)baseInfoLoader.getCompleteDeviceInfo(parent, driveInfo,
                                                            refresh, showErrMsg, true);
        if(Debug.doDebug(DEFAULT_DEBUG_LEVEL))
            debugPrint("getCompleteDriveInfo(): drive = " + driveInfo.getDeviceName() +
                           ", interrupted = " + baseInfoLoader.isLoadInterrupted() +
                           ", error = " + baseInfoLoader.getErrorOccurred());

        // Cancellation is checked before the error flag, so a cancelled load always yields null
        // and never an error packet.
        if(baseInfoLoader.isLoadInterrupted())
        {
            return null;
        }   //  if user cancelled the operation

        // On a load error, the loader's packet is returned so the caller can show the MM error it
        // carries.
        if(baseInfoLoader.getErrorOccurred())
            return baseInfoLoader.getServerPacket();

        // The load succeeded but the drive is still incomplete: this is only logged, no dialog is
        // shown, and null is returned.
        if(!useDriveInfo.isInfoComplete())
        {
            errorPrint("getCompleteDriveInfo(): ERROR - unable to get complete drive info; " +
                           "host = " + currentHost + ", drive name = " +
                           driveInfo.getDeviceName() + ", host info is incomplete");
            return null;
        }   //  if complete info wasn't retrieved from MM
    }   //  if we need to get complete info
    else    //  drive info is already complete
        useDriveInfo = driveInfo;

    // Status 0 with no exception makes isError() false, and getObjects()[0] is the DriveInfo.
    // getDriveInfo() relies on that layout.
    packet = new ServerPacket(0, (Exception)null, (String[])null, new DriveInfo[]{useDriveInfo});
    return packet;
}   //  getCompleteDriveInfo

/**
 * Gets the DeviceMonitor agent, creating one if necessary.
 */
protected DeviceMonitorAgent getDevMonAgent()
{
    // The provider's agent at index 0 is tried first, then the server portal. The first non-null
    // agent is kept for all later calls.
    if(devMonAgent_ == null)
    {
        AgentProvider aProv = devMonMgmt_.getAgentProvider();
        if(aProv != null)
            devMonAgent_ = (DeviceMonitorAgent)aProv.getAgent(0);

        if(devMonAgent_ == null)
            devMonAgent_ = serverPortal_.getDeviceMonitorAgent();
    }
    return devMonAgent_;
}   //  getDevMonAgent

/**
 * This method retrieves the DriveInfo for the drive and control host
 * of the specified DriveStatusInfo.  Any error(s) are displayed.
 *
 * @param   parent          the parent Window (used to indicate wait/busy state),
 *                              and to position error messages
 * @param  driveStatusInfo  the status info of the drive
 * @param  refresh          if true, info is refreshed from MM; otherwise, info
 *                              may be retrieved from MM unless it has been already
 *                              retrieved
 * @param  completeHostInfo if true, complete info is retrieved
 *
 * @return                  a reference to the DriveInfo object
 *                              if successful; otherwise, null
 */
protected DriveInfo getDriveInfo(Window parent, DriveStatusInfo driveStatusInfo,
                                 boolean refresh, boolean completeHostInfo)
{
    if(driveStatusInfo == null)
        return null;

    // Errors are always displayed here, because showErrMsg is passed as true.
    ServerPacket packet = getDriveInfoPacket(parent, driveStatusInfo.getDriveName(),
                                             driveStatusInfo.getControlHostname(),
                                             refresh, completeHostInfo, true);
    // On success the first object is a DriveInfo, whether it came from getDriveInfoPacket() or
    // from getCompleteDriveInfo().
    if(!isError(packet))
        return (DriveInfo)packet.getObjects()[0];

    return null;
}   //  getDriveInfo

/**
 * This method retrieves a ServerPacket containing the DriveInfo for the
 * specified driveName and host.
 *
 * @param   parent          the parent Window (used to indicate wait/busy state),
 *                              and to position error messages
 * @param  driveName        the name of the drive
 * @param  hostname         the host on which the drive is defined
 * @param  refresh          if true, info is refreshed from MM; otherwise, info
 *                              may be retrieved from MM unless it has been already
 *                              retrieved
 * @param  completeHostInfo if true, complete drive info is retrieved
 * @param  showErrMsg       if true, an error dialog will display any error(s)
 *                              retrieved from MM
 *
 * @return                  the resulting ServerPacket, or null if no
 *                              drive info is available
 */
protected ServerPacket getDriveInfoPacket(Window parent, String driveName, String hostname,
                                          boolean refresh, boolean completeHostInfo,
                                          boolean showErrMsg)
{
    DriveInfo driveInfo = null;

    // Bad arguments return null rather than an error packet; isError() still reports null as an
    // error.
    if(parent == null || Util.isBlank(driveName))
    {
        errorPrint("getDriveInfoPacket(): ERROR - null Window or String arg");
        return null;
    }   //  if we don't have a Window or a valid String

        //  get the base info packet
    ServerPacket packet =
        getGlobalInfoPacket(parent, refresh, showErrMsg);
    // A failed or cancelled global-info load is passed back unchanged (null when cancelled).
    if(isError(packet))
        return packet;

        //  get the GlobalInfo reference
    Object[] objects = packet.getObjects();
    // The first object of a successful global_device_info packet is taken to be the GlobalInfo.
    GlobalInfo globalInfo = (GlobalInfo)objects[0];

    if(globalInfo == null)
    {
        errorPrint("getDriveInfoPacket(): ERROR - globalInfo is null");
    }   //  if we don't have a GlobalInfo reference
    else    //  we have a GlobalInfo reference
    {
        driveInfo = globalInfo.getDriveInfo(driveName, hostname);
        if(driveInfo == null)
        {
                //  try the refresh, if we didn't
            if(!refresh)
            {
                debugPrint("getDriveInfoPacket(): globalInfo.getDriveInfo() returned null; host = " +
                               hostname + ", drive name = " + driveName + "; attempting to refresh");
                // A lookup miss without refresh retries once with refresh true. The second pass
                // cannot recurse again, because refresh is then true.
                return getDriveInfoPacket(parent, driveName, hostname, true, completeHostInfo, showErrMsg);
            }   //  if drive info wasn't found, and we haven't refreshed, refresh

                //  and if we get here, we have a problem
            errorPrint("getDriveInfoPacket(): ERROR - globalInfo.getDriveInfo() returned null; " +
                           "refresh = true, host = " + hostname +
                           ", drive name = " + driveName);

            final String errorMessage =
                Util.format(LocalizedConstants.ERRORMSG_DRIVE_NOT_FOUND_IN_DB, driveName);
            if(showErrMsg)
                displayErrorMessage(errorMessage);

            // Status -1 with the localized message and no objects, so isError() is true and
            // getDriveInfo() returns null.
            packet = new ServerPacket(-1, (Exception)null,
                                      new String[]{errorMessage}, (Object[])null);
            return packet;
        }   //  if we couldn't get drive info

        if(completeHostInfo)
        {
            if(Debug.doDebug(DEFAULT_DEBUG_LEVEL))
                debugPrint("getDriveInfoPacket(): driveName = " + driveName +
                               ", refresh = " + refresh +
                               ", completeHostInfo = " + completeHostInfo +
                               ", driveInfo.isInfoComplete() = " + driveInfo.isInfoComplete());
            // The result of getCompleteDriveInfo() is returned as is, so it can be null (cancelled
            // or still incomplete) or an error packet.
            return getCompleteDriveInfo(parent, driveInfo, refresh, showErrMsg);
        }   //  if we need complete host info
    }   //  else we have a GlobalInfo reference

    // driveInfo is null here only when GlobalInfo was null, which gives a null result.
    if(driveInfo != null)
        packet = new ServerPacket(0, (Exception)null, (String[])null, new DriveInfo[]{driveInfo});
    else
        packet = null;

    return packet;
}   //  getDriveInfoPacket

/**
 * This method gets the standard GlobalInfo object for the device server
 * to which we are currently connected via the specified window.
 *
 * @param   parent          the parent Window (used to indicate wait/busy state),
 *                              and to position error messages
 * @param  refresh          if true, host info is refreshed from MM; otherwise, info
 *                              may be retrieved from MM unless it has been already retrieved
 * @param  showErrMsg       if true, an error dialog will display any error(s)
 *
 * @return                  a reference to the resulting ServerPacket,
 *                              which should contain a GlobalInfo object
 *                              if successful; otherwise null
 */
protected ServerPacket getGlobalInfoPacket(Window parent, boolean refresh,
                                           boolean showErrMsg)
{
    // No hostname is passed for global info.
    return getBaseInfoPacket(parent, "global_device_info", null, refresh, showErrMsg);
}   //  getGlobalInfoPacket

/**
 * Gets the HostAgent, creating one if necessary.
 */
protected HostAgent getHostAgent()
{
    // Same lookup as getDevMonAgent(), but the provider's agent is taken at index 1.
    if(hostAgent_ == null)
    {
        AgentProvider aProv = devMonMgmt_.getAgentProvider();
        if(aProv != null)
            hostAgent_ = (HostAgent)aProv.getAgent(1);

        if(hostAgent_ == null)
            hostAgent_ = serverPortal_.getHostAgent();
    }
    return hostAgent_;
}   //  getHostAgent

/**
 * Determines whether the specified ServerPacket contains an MM error.
 */
protected boolean isError(final ServerPacket packet)
{
    return isError(packet, 0);
}   //  isError

/**
 * Determines whether the specified ServerPacket contains an NBU error.
 */
protected boolean isNBUError(final ServerPacket packet)
{
    // Same test as isError(): status must be 0 and there must be no exception.
    return isError(packet, 0);
}   //  isNBUError

/**
 * Determines whether the specified ServerPacket is missing, contains an
 * exception, or has a status code other than the desired one.
 */
protected boolean isError(final ServerPacket packet, final int desStatusCode)
{
    // A null packet counts as an error, so cancelled results can be tested directly. E.g. status
    // -1 with no exception gives true, and status 0 with no exception gives false.
    return packet == null || packet.getException() != null ||
            packet.getStatusCode() != desStatusCode;
}   //  isError

}   //  BaseDevMonDriveAction
