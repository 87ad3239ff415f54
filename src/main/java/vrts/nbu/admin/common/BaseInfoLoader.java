package vrts.nbu.admin.common;

import java.awt.Window;
import java.util.BitSet;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 *
 * This class extends the base ServerDataLoader class and is used
 * to get BaseInfo objects (global device info, device host info and
 * complete device info) from the server.
 */
public class BaseInfoLoader extends ServerDataLoader
{
///////////////////////////////////////////////////////////////////////////////
//  Class Constants
///////////////////////////////////////////////////////////////////////////////

public static final String DEVICE_HOST_INFO = "device_host_info";
/**
 * Both host-info types go to the agent at index 1, are loaded by loadHostInfo(), and count as MM
 * types.
 */
public static final String COMPLETE_DEVICE_INFO = "complete_device_info";

private static final String DEBUG_HEADER = "ADMIN.COMMON.BaseInfoLoader-> ";

/**
 * Used only for the per-object dump in loadServerPacket().
 */
private static final int DEBUG_LEVEL_HIGH = 16;


    //  member fields
private GlobalDeviceInfo   devInfo_ = null;
/**
 * Holds the objects from the most recent load. It is cleared at the start of each
 * getServerDataPacket() and set only by a successful load or setBaseInfoObjects().
 */
private BaseInfo[]      info_ = null;

/**
 * Constructor
 *
 * @param  uiArgSupplier    interface to provide Master argument list to
 *                              construct valid NBUService
 * @param  parent           the parent Window
 * @param  dialogTitle      the title used for AttentionDialog windows,
 *                              etc. and to display a descriptive message on the
 *                              progress bar
 *
 */
public BaseInfoLoader(UIArgumentSupplier uiArgSupplier, Window parent,
                      String dialogTitle)
{
    // Chains with no listener and no agent provider.
    this(uiArgSupplier, parent, (ServerDataLoaderListener)null, dialogTitle);
}   //  constructor

/**
 * Constructor
 *
 * @param  uiArgSupplier    interface to provide Master argument list to
 *                              construct valid NBUService
 * @param  parent           the parent Window
 * @param  listener         the ServerDataLoaderListener that will be
 *                              notified when the job is completed or cancelled;
 *                              may be null
 * @param  dialogTitle      the title used for AttentionDialog windows,
 *                              etc. and to display a descriptive message on the
 *                              progress bar
 *
 */
public BaseInfoLoader(UIArgumentSupplier uiArgSupplier, Window parent,
                      ServerDataLoaderListener listener,
                      String dialogTitle)
{
    this(uiArgSupplier, parent, listener, (AgentProvider)null, dialogTitle);
}   //  constructor

/**
 * Constructor
 *
 * @param  uiArgSupplier    interface to provide Master argument list to
 *                              construct valid NBUService
 * @param  parent           the parent Window
 * @param  listener         the ServerDataLoaderListener that will be
 *                              notified when the job is completed or cancelled;
 *                              may be null
 * @param  agentProvider    AgentProvider used to get agents of requested
 *                              types; may be null
 * @param  dialogTitle      the title used for AttentionDialog windows,
 *                              etc. and to display a descriptive message on the
 *                              progress bar
 *
 */
public BaseInfoLoader(UIArgumentSupplier uiArgSupplier, Window parent,
                      ServerDataLoaderListener listener,
                      AgentProvider agentProvider,
                      String dialogTitle)
{
    // The listener and agentProvider may be null; both are passed to the superclass unchanged.
    super(uiArgSupplier, parent, listener, agentProvider, dialogTitle);

        //  set debug header
    debugHeader_ = DEBUG_HEADER;
}   //  constructor

/**
 * This method loads the <code>BaseInfo</code> objects of the specified
 * type and returns the first one.
 *
 * @param type      the type of <code>BaseInfo</code> object to be retrieved
 * @param hostname  the host for which info is needed
 * @param reload    if true, the BaseInfo will be retrieved from the appropriate MM
 * @param showAlert if true, an alert will be displayed if there is an error on
 *                  MM or an exception
 * @param allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return          the requested BaseInfo or null if none was loaded
 */
public BaseInfo getBaseInfoObject(String type,
                                  String hostname,
                                  boolean reload,
                                  boolean showAlert,
                                  boolean allowSearchDialog)
{
    return getBaseInfoObject(getDefaultParent(), type,
                             hostname, reload, showAlert, allowSearchDialog);
}   //  getBaseInfoObject()

/**
 * This method loads the <code>BaseInfo</code> objects of the specified
 * type and returns the first one.
 *
 * @param parent    the parent Window
 * @param type      the type of <code>BaseInfo</code> object to be retrieved
 * @param hostname  the host for which info is needed
 * @param reload    if true, the BaseInfo will be retrieved from the appropriate MM
 * @param showAlert if true, an alert will be displayed if there is an error on
 *                  MM or an exception
 * @param allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return          the requested BaseInfo or null if none was loaded
 */
public BaseInfo getBaseInfoObject(Window parent, String type,
                                  String hostname,
                                  boolean reload,
                                  boolean showAlert,
                                  boolean allowSearchDialog)
{
    BaseInfo baseInfoObject = null;
    BaseInfo[] baseInfoObjects = getBaseInfoObjects(parent, type,
                                                    hostname,
                                                    reload, showAlert,
                                                    allowSearchDialog);

    // Only the first object is returned. The result is null when the load produced nothing.
    if(!isEmpty(baseInfoObjects))
        baseInfoObject = baseInfoObjects[0];

    return baseInfoObject;
}   //  getBaseInfoObject()

/**
 * This method initiates the load of the <code>BaseInfo</code> objects
 * from the server and returns the resulting array of BaseInfo objects.
 *
 * @param type      the type of <code>BaseInfo</code> objects to be retrieved
 * @param hostname  the host for which info is needed
 * @param reload    if true, the BaseInfo will be retrieved from the appropriate MM
 * @param showAlert if true, an alert will be displayed if there is an error on
 *                  MM or an exception
 * @param allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return          the requested BaseInfo objects, or null if none were loaded
 */
public BaseInfo[] getBaseInfoObjects(String type,
                                     String hostname,
                                     boolean reload,
                                     boolean showAlert,
                                     boolean allowSearchDialog)
{
    return getBaseInfoObjects(getDefaultParent(), type, hostname,
                          reload, showAlert, allowSearchDialog);
}   //  getBaseInfoObjects()

/**
 * This method initiates the load of the <code>BaseInfo</code> objects
 * from the server and returns the resulting array of BaseInfo objects.
 *
 * @param parent    the parent Window
 * @param type      the type of <code>BaseInfo</code> objects to be retrieved
 * @param hostname  the host for which info is needed
 * @param reload    if true, the BaseInfo will be retrieved from the appropriate MM
 * @param showAlert if true, an alert will be displayed if there is an error on
 *                  MM or an exception
 * @param allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return          the requested BaseInfo objects, or null if none were loaded
 */
public BaseInfo[] getBaseInfoObjects(Window parent, String type,
                                     String hostname, boolean reload,
                                     boolean showAlert,
                                     boolean allowSearchDialog)
{
        //  load the data
    getServerDataPacket(parent, type, hostname,
                        reload, showAlert, allowSearchDialog);
    // Returns info_ as the load left it. The load paths in this class set it only on success.
    return info_;
}   //  getBaseInfoObjects()

/**
 * This method gets the most recently loaded <code>BaseInfo</code> object.
 * It will not initiate a load.
 *
 * @return          the most recently loaded BaseInfo object
 *                      or null if the load failed or was terminated
 */
public BaseInfo getLoadedBaseInfoObject()
{
    BaseInfo info = null;
    BaseInfo[] baseInfoObjects = getLoadedBaseInfoObjects();
    if(baseInfoObjects != null && baseInfoObjects.length > 0)
        info = baseInfoObjects[0];

    return info;
}   //  getLoadedBaseInfoObject()

/**
 * This method gets the array of <code>BaseInfo</code> objects
 * that were most recently loaded.
 * It will not initiate a load.
 *
 * @return          the loaded BaseInfo objects, or null if the load
 *                  failed or was terminated
 */
public BaseInfo[] getLoadedBaseInfoObjects()
{
    BaseInfo[] info = null;

        //  if we don't have an indication that an error occurred, and
        //      the load wasn't interrupted, return the loaded info
    if(!getErrorOccurred() && !isLoadInterrupted())
    {
        info = info_;
    }   //  if the load succeeded

    return info;
}   //  getLoadedBaseInfoObjects

/**
 * This method initiates the load of the <B>complete</B>
 * <code>HostInfo</code> for the specified host name.
 *
 * @param  hostname     the name of the host for which info is needed
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return              the requested HostInfo or null if none was loaded
 */
public HostInfo getCompleteDeviceHostInfo(String hostname,
                                    boolean reload,
                                    boolean showAlert,
                                    boolean allowSearchDialog)
{
    return getCompleteDeviceHostInfo(getDefaultParent(), hostname,
                              reload, showAlert, allowSearchDialog);
}   //  getCompleteDeviceHostInfo()

/**
 * This method initiates the load of the <B>complete</B>
 * <code>HostInfo</code> for the specified host name.
 *
 * @param  parent       the parent Window
 * @param  hostname     the name of the host for which info is needed
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return              the requested HostInfo or null if none was loaded
 */
public HostInfo getCompleteDeviceHostInfo(Window parent,
                                    String hostname,
                                    boolean reload,
                                    boolean showAlert,
                                    boolean allowSearchDialog)
{
    HostInfo info =
        (HostInfo)getBaseInfoObject(parent, DEVICE_HOST_INFO, hostname,
                                    reload, showAlert, allowSearchDialog);
    return info;
}   //  getCompleteDeviceHostInfo

/**
 * This method forces the GlobalDeviceInfo to be complete
 * for either the specified DriveInfo or RobotInfo.
 * A query by host is then made to complete the instance of GlobalDeviceInfo.
 *
 * @param  parent       the parent Window
 * @param  devInfo      the device for which info is needed
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return              the completed DriveInfo or RobotInfo
 *                          or null if none was loaded
 */
public GlobalDeviceInfo getCompleteDeviceInfo(Window parent,
                                              GlobalDeviceInfo devInfo,
                                              boolean reload,
                                              boolean showAlert,
                                              boolean allowSearchDialog)
{
    GlobalDeviceInfo info = devInfo;
    // devInfo must not be null. An already complete device is returned unchanged, with no load,
    // unless reload is true.
    if(reload || !devInfo.isInfoComplete())
    {
        // devInfo_ carries the device into loadHostInfo(), because the load call passes only type
        // and host. It is cleared afterwards so later loads do not see it.
        devInfo_ = devInfo;
        // The lookup runs on the device's own host, not on the connected server.
        info = (GlobalDeviceInfo)getBaseInfoObject(parent, COMPLETE_DEVICE_INFO,
                                      devInfo_.getDeviceHostname(),
                                      reload, showAlert, allowSearchDialog);
        devInfo_ = null;
    }   //  if we need to get more info
    return info;
}   //  getCompleteDeviceInfo

/**
 * This method initiates the load of the <code>GlobalInfo</code> object
 *
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return              the requested GlobalInfo or null if none was loaded
 */
public GlobalInfo getGlobalInfo(boolean reload,
                                boolean showAlert,
                                boolean allowSearchDialog)
{
    return getGlobalInfo(getDefaultParent(), reload, showAlert, allowSearchDialog);
}   //  getGlobalInfo()

/**
 * This method initiates the load of the <code>GlobalInfo</code> object
 *
 * @param  parent       the parent Window
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 *
 * @return              the requested GlobalInfo or null if none was loaded
 */
public GlobalInfo getGlobalInfo(Window parent,
                                boolean reload,
                                boolean showAlert,
                                boolean allowSearchDialog)
{
    // The hostname is the connected server's name from the argument supplier.
    GlobalInfo info =
        (GlobalInfo)getBaseInfoObject(parent, "global_device_info",
                                      getArgSupplier().getServerName(),
                                      reload, showAlert, allowSearchDialog);
    return info;
}   //  getGlobalInfo

/**
 * Initiates the load of the <B>complete</B>
 * <code>HostInfo</code> for the specified device host name.
 * Note: this method DOES NOT return the loaded info.
 *
 * @param  hostname     the name of the host for which info is needed
 * @param  refresh      if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 */
public void setCompleteDeviceHostInfo(String hostname,
                                      boolean refresh,
                                      boolean showAlert,
                                      boolean allowSearchDialog)
{
    setCompleteDeviceHostInfo(getDefaultParent(), hostname, refresh,
                              showAlert, allowSearchDialog);
}   //  setCompleteDeviceHostInfo()

/**
 * Initiates the load of the <B>complete</B>
 * <code>HostInfo</code> for the specified device host name.
 * Note: this method DOES NOT return the loaded info.
 *
 * @param  parent       the parent Window
 * @param  hostname     the name of the host for which info is needed
 * @param  reload       if true, the BaseInfo will be retrieved from the appropriate MM
 * @param  showAlert    if true, an alert will be displayed if there is an error on
 *                          MM or an exception
 * @param  allowSearchDialog if true, the dialog will be displayed after expiration
 *                  of the search dialog delay
 */
public void setCompleteDeviceHostInfo(Window parent,
                                      String hostname,
                                      boolean reload,
                                      boolean showAlert,
                                      boolean allowSearchDialog)
{
    // The loaded HostInfo is discarded here. It can still be read through
    // getLoadedBaseInfoObject().
    getCompleteDeviceHostInfo(parent, hostname, reload, showAlert, allowSearchDialog);
}   //  setCompleteDeviceHostInfo

/**
 * Static debug print method.
 *
 * @param debugLevel    the debug level of the specified message
 * @param message       the message to be printed
 */
protected static void sDebugPrint(int debugLevel, String message)
{
    // Static, so it can be called without an instance. It always uses the fixed header, not
    // debugHeader_.
    Debug.println(debugLevel, DEBUG_HEADER + message);
}   //  sDebugPrint

/**
 * This method gets the AgentIntf object based on the specified type
 *
 * @param  type     the requested type
 *
 * @return          the appropriate agent
 */
protected AgentIntf getAgent(String type)
{
    // loadServerPacket() casts the agent for these types to HostAgent, so index 1 must supply one.
    if(type.equals(DEVICE_HOST_INFO) || type.equals(COMPLETE_DEVICE_INFO))
    {
        return getAgent(1);
    }   //  if the type is a device host
    else
        return super.getAgent(type);
}   //  getAgent()

/**
 * This method resets the loaded info before calling
 * <code>super.getServerDataPacket()</code>.
 *
 * @param  parent           the parent Window for message dialog
 * @param  type             the type of data to be retrieved
 * @param  hostname         the host for which data is to be retrieved
 * @param  reload           if true, tells the subclass to always reload the info
 * @param  showAlert        if true, an alert for the error is shown
 * @param  allowSearchDialog if true, the search dialog will be displayed after
 *                              expiration of the search dialog delay
 * @param  returnPacketType flags indicating the types of objects to be returned
 */
protected ServerPacket getServerDataPacket(Window parent, String type,
                                           String hostname, boolean reload,
                                           boolean showAlert, boolean allowSearchDialog,
                                           BitSet returnPacketType)
{
    // info_ is cleared before loading, so a failed or cancelled load cannot leave the previous
    // load's objects behind.
    info_ = null;
    return super.getServerDataPacket(parent, type, hostname, reload,
                                     showAlert, allowSearchDialog, returnPacketType);
}   //  getServerDataPacket()

/**
 * This method determines whether the specified type is a type
 * that is maintained by the Media Manager.  For
 * <code>BaseInfoLoader</code>, this includes device hosts.
 *
 * @param   type        the type to be tested
 *
 * @return              true, if a Media Manager type
 */
protected boolean isMMType(String type)
{
    boolean isMMType = false;

    // A null type is never an MM type. Types other than the two host-info types are decided by the
    // superclass.
    if(type == null)
    {
            //  no type is not an MM type
    }   //  if we don't have a valid type
    else if(type.equals(DEVICE_HOST_INFO) || type.equals(COMPLETE_DEVICE_INFO))
    {
        isMMType = true;
    }   //  if we have one of our types
    else
        isMMType = super.isMMType(type);
    return isMMType;
}   //  isMMType

/**
 * This method loads the data from the server.
 *
 * @param agent             the server agent
 * @param hostname          the host whose info is needed
 * @param reload            if true, tells the subclass to always reload the info
 *
 * @return                  the resulting ServerPacket
 */
protected ServerPacket loadServerPacket(AgentIntf agent, String hostname, boolean reload)
{
    ServerPacket packet = null;

        //  get the load type
    final String type = getType();

        //  check if we are requesting host info of a certain kind
    if(type.equals(DEVICE_HOST_INFO) || type.equals(COMPLETE_DEVICE_INFO))
    {
        // Host-info types bypass the inherited load, and loadHostInfo() sets info_ itself.
        packet = loadHostInfo((HostAgent)agent, type, hostname, reload);
    }   //  if the type is a device host
    else    //  process the general approach
    {
            //  load the packet
        packet = super.loadServerPacket(agent, hostname, reload);

            //  if we don't have an indication that an error occurred, and
            //      the load wasn't interrupted, keep the loaded info
        if(!getErrorOccurred() && !isLoadInterrupted())
        {
            try
            {
                // The cast applies to the array itself. Its runtime type must be BaseInfo[] or a
                // subtype; an Object[] holding BaseInfo elements still throws and is flagged as a
                // load error.
                info_ = (BaseInfo[])packet.getObjects();
            }
            catch(ClassCastException cce)
            {
                errorPrint("loadServerPacket(): ERROR - server data is not in the" +
                               " form of a BaseInfo array; packet.getObjects()" +
                               " returned: " + packet.getObjects());
                setErrorOccurred(true);
            }   //  if the packet doesn't contain an array of BaseInfo objects
        }   //  if the load succeeded
    }   //  else we are not getting anything in particular

    if(Debug.doDebug(DEBUG_LEVEL_HIGH))
    {
        debugPrint(DEBUG_LEVEL_HIGH, "loadServerPacket(): interrupted = " + isLoadInterrupted() +
                       ", error = " + getErrorOccurred() +
                       ", # info objects: " +
                       (info_ == null ? "null" : "" + info_.length));
        if(info_ != null)
        {
            // At most 10 objects are logged, whatever the array length.
            int numPrinted = Math.min(info_.length, 10);
            for(int ii = 0; ii < numPrinted; ++ii)
                debugPrint(DEBUG_LEVEL_HIGH, "\tinfo[" + ii + "]:" + info_[ii]);
        }   //  if we have info
    }   //  debug logging

    return packet;
}   //  loadServerPacket

/**
 * This method sets the array of BaseInfo objects, presumably when
 * the load is completed.
 *
 * @param  baseInfo  array of BaseInfo objects to be set
 */
protected void setBaseInfoObjects(BaseInfo[] baseInfo)
{
    // Replaces info_ without touching the error or interrupted state.
    info_ = baseInfo;
}   //  setBaseInfoObjects()

/**
 * This method gets the <B>complete</B> info
 * for the specified GlobalDeviceInfo from the specified GlobalInfo.
 */
private GlobalDeviceInfo getCompleteDeviceInfo(String host, GlobalInfo globalInfo)
{
    GlobalDeviceInfo info = null;

    try
    {
            //  if the current info is for a drive, get drive info
        if(devInfo_ instanceof DriveInfo)
        {
            info =
                globalInfo.getDriveInfo(devInfo_.getDeviceName(), host);
        }   //  if the current device info is a drive
        else if(devInfo_ instanceof RobotInfo)
        {
            info =
                globalInfo.getRobotInfo(devInfo_.getRobotNumberString(), host);
        }   //  if the current device info is a robot
        else    //  we don't know how to handle it
        {
            errorPrint("getCompleteDeviceInfo(" + host + "): ERROR - " +
                           "unknown GlobalDeviceInfo type: " + devInfo_);
            setErrorOccurred(true);
        }   //  else
    }   //  try to get the device info
    catch(Exception e)
    {
        // Any exception from the lookup is logged, flagged as a load error, and gives null.
        errorPrint("getCompleteDeviceInfo(" + host + "): ERROR - " +
                       "unable to get complete info for " +
                       (devInfo_ == null ? "null" : devInfo_.getDeviceName()));
        e.printStackTrace(Debug.out);
        info = null;
        setErrorOccurred(true);
    }   //  catch - unable to get device info

    return  info;
}   //  getCompleteDeviceInfo

/**
 * This method sends a setHostInfo() message to the HostAgent
 * to query the specified host and get the information.
 *
 * @param agent             HostAgent
 * @param type              <code>DEVICE_HOST_INFO</code> or <code>COMPLETE_DEVICE_INFO</code>
 * @param host              whose device host info is needed
 * @param reload            if true, host info for the given host is refreshed from MM;
 *                              otherwise, uses the cached info
 *
 * @return                  the resulting ServerPacket, or null if interrupted or
 *                              the complete device info could not be retrieved
 */
private ServerPacket loadHostInfo(HostAgent agent, String type, String host, boolean reload)
{
    ServerPacket packet = null;
    GlobalInfo info = null;
    boolean errOccurred = false;

        //  get the global info
    packet = agent.getGlobalInfo(false);
    // A cancel during the global-info call drops the packet without recording an error.
    if(isLoadInterrupted())
    {
        packet = null;
    }   //  if the user cancelled
    else
        errOccurred = !isLoadSuccessful(packet, host, "global_device_info");

    if(!errOccurred && !isLoadInterrupted())
    {
        // The first object of a successful global-info packet is taken to be the GlobalInfo.
        info = (GlobalInfo)packet.getObjects()[0];

        if(info == null)
        {
            errorPrint("loadHostInfo(" + host + "): ERROR - null globalInfo");
            errOccurred = true;
        }   //  if we don't have global info
        else    //  we have globalInfo
        {
                //  if the info isn't complete, set it
            try
            {
                // An exception here, including dereferencing a null HostInfo, is caught below and
                // turned into an error packet.
                HostInfo localHostInfo = info.getHostInfo(host);
                if(doDebug_)
                    debugPrint("loadHostInfo(" + host + "): refresh = " + reload +
                                   ", hostInfo.isInfoComplete() = " +
                                   localHostInfo.isInfoComplete());
                // The host is queried with setHostInfo() only on reload or when its info is
                // incomplete. Otherwise the global-info packet stays as the result.
                if((reload || !localHostInfo.isInfoComplete()) && !isLoadInterrupted())
                {
                    // This packet replaces the global-info packet. A cancel during the call drops
                    // it.
                    packet = agent.setHostInfo(host, reload);
                    if(isLoadInterrupted())
                        packet = null;
                    else
                        errOccurred = !isLoadSuccessful(packet, host, DEVICE_HOST_INFO);
                }   //  if we need to update
            }   //  try to get the host info from the globalInfo
            catch(Exception e)
            {
                errorPrint("loadHostInfo(" + host + "): ERROR - unable to retrieve host info");
                e.printStackTrace(Debug.out);
                // Status -1 carrying the exception. errOccurred is not set here; the bad-packet
                // check below sets it.
                packet =
                    new ServerPacket(-1, e,
                                     null, null);
            }   //  catch - unable to get host info
        }   //  else we have globalInfo
    }   //  if the global info was loaded

        //  if we get a bad packet, the load failed
    if(!isLoadInterrupted() &&
           (packet == null || packet.getStatusCode() != 0 ||
                packet.getException() != null))
    {
        // Also catches a null packet or a nonzero status that no earlier step flagged, such as the
        // exception packet built in the catch block.
        errOccurred = true;
    }   //  if we got a bad packet

    if(doDebug_)
    {
        debugPrint("loadHostInfo(" + host + "): type = " + type +
                       ", interrupted = " + isLoadInterrupted() +
                       ", error = " + errOccurred +
                       ", packet: " + packet);
    }   //  debug logging

    if(!errOccurred && !isLoadInterrupted())
    {
        if(type.equals(DEVICE_HOST_INFO))
        {
            // The HostInfo is read from the GlobalInfo fetched at the start, not from the
            // setHostInfo() packet.
            info_ = new BaseInfo[]{info.getHostInfo(host)};
        }   //  if we only want the device host info
        else if(type.equals(COMPLETE_DEVICE_INFO))
        {
            // A null result, whether from a failed lookup or no matching device, clears info_ and
            // returns a null packet.
            GlobalDeviceInfo completeDeviceInfo = getCompleteDeviceInfo(host, info);
            if(completeDeviceInfo == null)
            {
                info_ = null;
                return null;
            }   //  if we were unable to get complete info
            info_ = new BaseInfo[]{completeDeviceInfo};
        }   //  else if we need complete device info
    }   //  if everything was successful

    // info_ is set only when the load succeeded and was not cancelled, so on any error it stays
    // null.
    return packet;
}   //  loadHostInfo

}   //  BaseInfoLoader
