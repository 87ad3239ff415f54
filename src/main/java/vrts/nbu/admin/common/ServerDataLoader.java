/*
 * Loads server data packets of a named kind for one or more hosts and reports errors and
 * completion. Each public get call resets the per-load fields (type, refresh flag, error and
 * interrupt flags, host list, packets), checks the host names, and builds a ServerDataWorker. That
 * worker fills packets_ one host at a time through loadServerPacket and sets error_ whenever
 * isLoadSuccessful rejects a packet. When every host is already cached and no refresh is asked,
 * the load runs on the calling thread under a wait cursor; otherwise it runs through a modal
 * LoadInProgressMessage. The worker's finished step then shows error dialogs and notifies the
 * listener. Agents come from an optional AgentProvider, then a per-instance cache array, then the
 * ServerPortal.
 */
package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.TableDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.DeviceMonitorAgent;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.ICache;
import vrts.nbu.admin.icache.MasterServerAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.VolumeAgent;

/**
 * Constants such as CH_Host_Name and ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED are used unqualified
 * here through the LocalizedConstants interface.
 */
public class ServerDataLoader implements LocalizedConstants
{
    /**
     * Data type keys passed as the type argument; getAgent(String), isCached, isMMType and
     * loadServerPacket each pick their branch by equals on these strings.
     */
    public static final String GLOBAL_INFO = "global_device_info";
    public static final String GLOBAL_DATABASE_HOST = "global_db_host";
    public static final String MEDIA_MANAGER_INFO = "mminfo";
    public static final String VOLUME_DATA = "volumes";
    public static final String BARCODE_RULES = "rules";
    public static final String DEVICE_MONITOR_INFO = "device_monitor_info";
    public static final String STORAGE_UNITS_AND_GROUPS = "storage_unit_data";
    public static final String MASTER_SERVER_INFO = "master_server";
    public static final String HOST_GENDER_INFO = "host_gender";

    /**
     * Level used by the one-argument debug methods; each load also sets doDebug_ from it.
     */
    protected static final int DEFAULT_DEBUG_LEVEL = 8;
    private static final String DEBUG_HEADER = "ADMIN.COMMON.ServerDataLoader-> ";

    /**
     * Column headers for the multi-host error table, matching the {host name, message} rows built
     * in displayErrorMessage.
     */
    private static final String[] ERROR_DLG_HEADERS = {CH_Host_Name,
            vrts.LocalizedConstants.CH_Error};

    /**
     * Agent ids double as indexes into agents_ and as the ids passed to AgentProvider.getAgent, so
     * they must stay distinct and below NUMBER_AGENTS, which sizes the cache.
     */
    private static final int HOST_AGENT = 1;
    private static final int VOLUME_AGENT = 3;
    private static final int ROBOT_INVENTORY_AGENT = 2;
    private static final int DEVICE_MONITOR_AGENT = 0;
    private static final int STORAGE_UNIT_AGENT = 4;
    private static final int MASTER_SERVER_AGENT = 5;
    private static final int HOST_GENDER_AGENT = 6;
    private static final int NUMBER_AGENTS = 7;

    /**
     * Cursor set on the parent while a fully cached load runs on the calling thread.
     */
    private Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    /**
     * Prefix for the instance debug methods; it is protected and non-final, while the static
     * sDebugPrint always uses DEBUG_HEADER.
     */
    protected String debugHeader_ = DEBUG_HEADER;
    /**
     * Recomputed at the start of every load, so a change in debug level takes effect on the next
     * call.
     */
    protected boolean doDebug_ = false;

    /**
     * Agent used by the most recent loadServerPacket(String, boolean); the worker's interrupted
     * step calls reconnect on it.
     */
    private AgentIntf agent_ = null;
    private AgentProvider agentProvider_;
    /**
     * Lazily filled cache of portal agents, indexed by agent id; provider agents are not stored
     * here.
     */
    private AgentIntf[] agents_ = new AgentIntf[NUMBER_AGENTS];
    private UIArgumentSupplier argSupplier_;
    /**
     * When false, the worker skips every host after the first failed one.
     */
    private boolean continueUponError_;
    /**
     * Parent window of the current load, used as the error dialog owner when no progress dialog is
     * showing.
     */
    private Window currentParent_;
    private Window defaultParent_;
    /**
     * Non-null only while the progress dialog's startLoad runs.
     */
    private Dialog dialog_ = null;
    private String errDlgTitle_ = "  ";
    private boolean error_;
    private boolean interrupted_;
    private ServerDataLoaderListener listener_;
    /**
     * Passed through to the master server agent for both the cache check and the load.
     */
    private BitSet masterServerDataTypes_ = null;
    private boolean refresh_;
    private Runnable runnable_ = null;
    /**
     * Resolved host list of the current load; packets_ is index-aligned with it.
     */
    private String[] serverNames_ = null;
    /**
     * Results of the current load, allocated by the worker with one slot per host; slots for hosts
     * not loaded stay null.
     */
    private ServerPacket[] packets_;
    private String type_ = null;
    private ServerPortal serverPortal_ = null;

    /**
     * Lets fireLoadEvent(true) re-enter itself on the event dispatch thread with useEventQueue
     * false, so the listener is called there.
     */
    private Runnable eventFirer_ = new Runnable()
        {
            public void run()
            {
                fireLoadEvent(false);
            }
        };

    /**
     * No listener and no agent provider, so agents come only from the cache and the portal.
     */
    public ServerDataLoader(UIArgumentSupplier supplier, Window defaultParent,
                            String errDlgTitle)
    {
        this(supplier, defaultParent, null, errDlgTitle);
    }

    public ServerDataLoader(UIArgumentSupplier supplier, Window defaultParent,
                            ServerDataLoaderListener listener,
                            String errDlgTitle)
    {
        this(supplier, defaultParent, listener, null, errDlgTitle);
    }

    /**
     * The portal is fetched once from the supplier; getAgent uses it only when the provider gives
     * nothing and the cache slot is empty.
     */
    public ServerDataLoader(UIArgumentSupplier supplier, Window defaultParent,
                            ServerDataLoaderListener listener,
                            AgentProvider agentProvider, String errDlgTitle)
    {
        agentProvider_ = agentProvider;
        argSupplier_ = supplier;
        defaultParent_ = defaultParent;
        listener_ = listener;
        errDlgTitle_ = errDlgTitle;
        serverPortal_ = PortalControl.getServerPortal(supplier);
    }

    /**
     * Loads data of the given type for one host, using the default parent
     * Window.
     */
    public ServerPacket getServerDataPacket(String type, String hostname,
                                            boolean refresh,
                                            boolean displayErrorMessages,
                                            boolean doDebug)
    {
        // Delegates with the default parent and a null master server BitSet, which only
        // MASTER_SERVER_INFO loads read.
        return getServerDataPacket(defaultParent_, type, hostname, refresh,
                                   displayErrorMessages, doDebug);
    }

    /**
     * Loads data of the given type for one host, using the given parent
     * Window.
     */
    public final ServerPacket getServerDataPacket(Window parent, String type,
                                                  String hostname,
                                                  boolean refresh,
                                                  boolean displayErrorMessages,
                                                  boolean doDebug)
    {
        return getServerDataPacket(parent, type, hostname, refresh,
                                   displayErrorMessages, doDebug, null);
    }

    public final ServerPacket[] getServerDataPackets(String type,
                                                     String[] hostnames,
                                                     boolean refresh,
                                                     boolean displayErrorMessages,
                                                     boolean doDebug,
                                                     boolean continueUponError)
    {
        return getServerDataPackets(defaultParent_, type, hostnames, refresh,
                                    displayErrorMessages, doDebug, null,
                                    continueUponError);
    }

    public final ServerPacket[] getServerDataPackets(Window parent,
                                                     String type,
                                                     String[] hostnames,
                                                     boolean refresh,
                                                     boolean displayErrorMessages,
                                                     boolean doDebug,
                                                     boolean continueUponError)
    {
        return getServerDataPackets(parent, type, hostnames, refresh,
                                    displayErrorMessages, doDebug, null,
                                    continueUponError);
    }

    /**
     * Return the status dialog ServerDataLoader is showing, if any.
     *
     * @return The status dialog ServerDataLoader is showing. If there is no
     * current dialog, return null.
     */
    public Dialog getDialog()
    {
        // Because dialog_ is cleared once startLoad returns, this is non-null only during a load
        // that uses the progress dialog.
        if (dialog_ != null && dialog_.isVisible())
        {
            return dialog_;
        }

        return null;
    }

    /**
     * Return true if error occurred while loading data, else false.
     */
    public boolean getErrorOccurred()
    {
        return error_;
    }

    /**
     * Retrieve the first host's packet information
     */
    public ServerPacket getServerPacket()
    {
        // packets_ is null before any load and after a call that threw during host validation,
        // since validation runs before the worker allocates it.
        if (packets_ == null || packets_.length == 0)
        {
            return null;
        }

        return packets_[0];
    }

    public ServerPacket[] getServerPackets()
    {
        return packets_;
    }

    public final ServerPacket getMasterServerInfoPacket(boolean refresh,
            boolean doDebug, boolean displayErrorMessages,
            BitSet masterServerDataTypes)
    {
        return getMasterServerInfoPacket(defaultParent_, refresh, doDebug,
                                         displayErrorMessages,
                                         masterServerDataTypes);
    }

    public final ServerPacket getMasterServerInfoPacket(Window parent,
            boolean refresh, boolean doDebug, boolean displayErrorMessages,
            BitSet masterServerDataTypes)
    {
        // Master server data is always loaded for the supplier's own server name, which the
        // host-name checks then validate.
        return getServerDataPacket(parent, MASTER_SERVER_INFO,
                                   argSupplier_.getServerName(), refresh,
                                   displayErrorMessages, doDebug,
                                   masterServerDataTypes);
    }

    public String getType()
    {
        return type_;
    }

    public boolean isLoadInterrupted()
    {
        return interrupted_;
    }

    /**
     * Convenience method to print a debug statement with the debug
     * level default.
     */
    protected static void sDebugPrint(String msg)
    {
        sDebugPrint(DEFAULT_DEBUG_LEVEL, msg);
    }

    /**
     * Convenience method to print a debug statement.
     */
    protected static void sDebugPrint(int debugType, String msg)
    {
        Debug.println(debugType, DEBUG_HEADER + msg);
    }

    /**
     * Convenience method to print an error statement.
     */
    protected static void sErrorPrint(String msg)
    {
        // Level -1 is the level this class uses for error output.
        sDebugPrint(-1, msg);
    }

    /**
     * Method to check if the array is empty.
     */
    protected static boolean isEmpty(Object[] array)
    {
        return null == array || array.length == 0;
    }

    /**
     * See description for Debug. Default debug level is used.
     */
    protected void debugPrint(String msg)
    {
        debugPrint(DEFAULT_DEBUG_LEVEL, msg);
    }

    /**
     * See description for Debug.
     */
    protected void debugPrint(int debugType, String msg)
    {
        Debug.println(debugType, debugHeader_ + msg);
    }

    protected void displayErrorMessage(ServerPacket[] packets)
    {
        // While the progress dialog is up it owns the error dialog; otherwise the load's parent
        // does.
        Window parent = (dialog_ != null ? dialog_ : currentParent_);

        displayErrorMessage(packets, parent, errDlgTitle_);
    }

    protected void displayErrorMessage(ServerPacket[] packets,
                                       Component parent,
                                       String title)
    {
        if (packets == null)
        {
            return;
        }

        ServerPacket packet;
        // Collects {host, message} pairs only for hosts whose message is non-blank.
        Vector errors = new Vector(packets.length);

        String host_name;

        try
        {
            for (int i = 0; i < packets.length; i++)
            {
                packet = packets[i];
                // Relies on packets and serverNames_ being index-aligned; if packets is longer,
                // the index throws and the catch below logs it instead of showing anything.
                host_name = serverNames_[i];

                // A null packet (a host skipped after an error or an interruption) adds no row.
                if (packet != null && host_name != null)
                {
                    String error = getErrorMessage(host_name, packet);

                    if (!Util.isBlank(error))
                    {
                        errors.add(new String[]{host_name, error});
                    }
                }
            }

            int nErrors = errors.size();

            if (nErrors == 0)
            {
                return;
            }

            // The choice rests on the host count, not the error count: with three hosts and one
            // error the table is still used.
            if (packets.length == 1)
            {
                displayErrorMessage(parent,
                                    ((String[])errors.get(0))[1],
                                    title);

                return;
            }

            Object[][] data = new Object[nErrors][];

            for (int i = 0; i < nErrors; i++)
            {
                data[i] = (Object[])errors.get(i);
            }

            // The table owner comes from dialog_ or currentParent_, not from the parent argument,
            // which only the single-host path uses.
            Window window =
                null != dialog_ ? (Window)dialog_ : currentParent_;

            TableDialog tDialog;
            if (window instanceof Dialog)
            {
                tDialog =
                    new TableDialog((Dialog)window, title,
                                    ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED,
                                    ERROR_DLG_HEADERS);
            }
            else
            {
                tDialog =
                    new TableDialog((Frame)window, title,
                                    ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED,
                                    ERROR_DLG_HEADERS);
            }

            tDialog.addRows(data);

            tDialog.setVisible(true);
        }
        catch (ArrayIndexOutOfBoundsException exception)
        {
            errorPrint("displayErrorMessage(): ERROR -- exception:");
            exception.printStackTrace(Debug.out);
        }
    }

    protected void displayErrorMessage(Component parent,
                                       String errMsg,
                                       String title)
    {
        // Messages over 1000 characters go to a scrolled dialog: a 1500-character message is
        // scrolled, a 200-character one uses the attention dialog.
        if (!Util.isBlank(errMsg) && errMsg.length() > 1000)
        {
            displayLongErrorMessage(parent, title,
                                    ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED,
                                    errMsg);
        }
        else
        {
            AttentionDialog.showMessageDialog(parent, errMsg, title,
                                              JOptionPane.ERROR_MESSAGE);
        }
    }

    protected void displayLongErrorMessage(Component parent, String title,
                                           String topLeftTxt, String errMsg)
    {
        ScrolledMessageDialog smd;

        // The owner must be a Frame or a Dialog; for any other window found, nothing is shown.
        Window window = Util.getWindow(parent);

        if (window instanceof Frame)
        {
            smd = new ScrolledMessageDialog((Frame)window, topLeftTxt);
        }
        else if (window instanceof Dialog)
        {
            smd = new ScrolledMessageDialog((Dialog)window, topLeftTxt);
        }
        else
        {
            return;
        }

        smd.setTitle(title);
        smd.appendText(errMsg);
        smd.setVisible(true);
        smd.dispose();
    }

    protected void errorPrint(String msg)
    {
        debugPrint(-1, msg);
    }

    /**
     * Fire the load event to the listener.
     */
    protected void fireLoadEvent()
    {
        fireLoadEvent(false);
    }

    /**
     * Fire the load event to the listener.
     */
    protected void fireLoadEvent(boolean useEventQueue)
    {
        // Without a listener nothing is fired.
        if (null != listener_)
        {
            // Off the event thread, invokeAndWait blocks the caller until the listener returns;
            // any exception from it is logged and not rethrown.
            if (useEventQueue && !CommonUtil.isEventDispatchThread())
            {
                try
                {
                    CommonUtil.invokeAndWait(eventFirer_);
                }
                catch (Exception exception)
                {
                    exception.printStackTrace(Debug.out);
                }
            }
            else
            {
                // The event carries this loader, through which the listener can read the packets
                // and the error and interrupt flags.
                ServerDataLoadEvent event = new ServerDataLoadEvent(this);
                listener_.loadFinished(event);
            }
        }
    }

    /**
     * Maps a data type to its agent id, for example MEDIA_MANAGER_INFO to HOST_AGENT (1). type
     * must be non-null. An unknown type logs and yields null, and loadServerPacket's own type
     * checks then also fall through to a null packet.
     */
    protected AgentIntf getAgent(String type)
    {
        int nAgentID;

        if (type.equals(GLOBAL_INFO) || type.equals(MEDIA_MANAGER_INFO)
            || type.equals(GLOBAL_DATABASE_HOST))
        {
            nAgentID = HOST_AGENT;
        }
        else if (type.equals(VOLUME_DATA))
        {
            nAgentID = VOLUME_AGENT;
        }
        else if (type.equals(BARCODE_RULES))
        {
            nAgentID = ROBOT_INVENTORY_AGENT;
        }
        else if (type.equals(DEVICE_MONITOR_INFO))
        {
            nAgentID = DEVICE_MONITOR_AGENT;
        }
        else if (type.equals(MASTER_SERVER_INFO))
        {
            nAgentID = MASTER_SERVER_AGENT;
        }
        else if (type.equals(HOST_GENDER_INFO))
        {
            nAgentID = HOST_GENDER_AGENT;
        }
        else if (type.equals(STORAGE_UNITS_AND_GROUPS))
        {
            nAgentID = STORAGE_UNIT_AGENT;
        }
        else
        {
            errorPrint("getAgent(String): ERROR - invalid dataType");
            return null;
        }

        return getAgent(nAgentID);
    }

    /**
     * Lookup order is provider, then cache, then portal. An id outside 0 to 6 makes the array
     * index throw, which the catch turns into a logged error and a null result.
     */
    protected AgentIntf getAgent(int agentType)
    {
        AgentIntf agent = null;

        try
        {
            if (agentProvider_ != null)
            {
                agent = agentProvider_.getAgent(agentType);
            }

            if (agent == null)
            {
                agent = agents_[agentType];

                if (agent == null)
                {
                    switch (agentType)
                    {
                    case DEVICE_MONITOR_AGENT:
                        agent = serverPortal_.getDeviceMonitorAgent();
                        break;

                    case HOST_AGENT:
                        agent = serverPortal_.getHostAgent();
                        break;

                    case ROBOT_INVENTORY_AGENT:
                        agent = serverPortal_.getRobotInventoryAgent();
                        break;

                    case VOLUME_AGENT:
                        agent = serverPortal_.getVolumeAgent();
                        break;

                    case STORAGE_UNIT_AGENT:
                        agent = serverPortal_.getStorageUnitAgent();
                        break;

                    case MASTER_SERVER_AGENT:
                        agent = serverPortal_.getMasterServerAgent();
                        break;

                    case HOST_GENDER_AGENT:
                        agent = serverPortal_.getHostGenderAgent();
                        break;
                    }

                    // Caches the portal result; a null result leaves the slot empty, so the next
                    // call asks the portal again.
                    agents_[agentType] = agent;
                }
            }
        }
        catch (Exception e)
        {
            errorPrint("getAgent(): unable to get agent due to exception");
            e.printStackTrace(Debug.out);
        }

        return agent;
    }

    protected UIArgumentSupplier getArgSupplier()
    {
        return argSupplier_;
    }

    protected Window getDefaultParent()
    {
         return defaultParent_;
    }

    protected String getErrorMessage(String serverName, ServerPacket packet)
    {
        // A successful load yields an empty message, which displayErrorMessage drops as blank.
        if (isLoadSuccessful(packet, serverName))
        {
            return "";
        }

        String errorMessage = "";

        String[] messages;

        // A master server packet with no exception and status 0 failed only because it carried
        // messages, so the first non-blank one is the error.
        if ((type_.equals(MASTER_SERVER_INFO)) &&
            (packet.getException() == null) &&
            (packet.getStatusCode() == 0))
        {
            messages = packet.getMessages();

            for (int i=0; i<messages.length; i++)
            {
                if (!Util.isBlank(messages[i]))
                {
                    return messages[i];
                }
            }
        }
        else
        {
            // Other failures use the localized message of the media manager or the NBU family,
            // chosen by the current type.
            if (isMMType(type_))
            {
                errorMessage = packet.getLocalizedMMErrorMessage();
            }
            else
            {
                errorMessage = packet.getLocalizedNBUErrorMessage();
            }
        }

        return errorMessage;
    }

    protected HostAgent getHostAgent()
    {
        return (HostAgent)getAgent(HOST_AGENT);
    }
    
    protected HostGenderAgent getHostGenderAgent()
    {
    	    return (HostGenderAgent)getAgent(HOST_GENDER_AGENT);
    }

    protected ServerDataLoaderListener getListener()
    {
        return listener_;
    }

    protected MasterServerAgent getMasterServerAgent()
    {
        return (MasterServerAgent)getAgent(MASTER_SERVER_AGENT);
    }

    protected StorageUnitAgent getStorageUnitAgent()
    {
        return (StorageUnitAgent)getAgent(STORAGE_UNIT_AGENT);
    }

    protected ServerPacket getServerDataPacket(Window parent, String type,
                                               String hostname,
                                               boolean refresh,
                                               boolean displayErrorMessages,
                                               boolean doDebug,
                                               BitSet masterServerDataTypes)
    {
        // A one-host load passes continueUponError as true, which has no effect with a single
        // host.
        ServerPacket[] packets = getServerDataPackets(parent, type,
            new String[] {hostname}, refresh, displayErrorMessages, doDebug,
            masterServerDataTypes, true);

        // Null comes back when the parent cannot own a progress dialog or a single-host load was
        // interrupted.
        if (packets == null || packets.length == 0)
        {
            return null;
        }

        return packets[0];
    }

    protected ServerPacket[] getServerDataPackets(Window parent, String type,
                                                  String[] hostnames,
                                                  boolean refresh,
                                                  boolean displayErrorMessages,
                                                  boolean doDebug,
                                                  BitSet masterServerDataTypes,
                                                  boolean continueUponError)
    {
        // Resetting first means a call that throws during validation leaves no stale packets or
        // flags from the previous load.
        packets_ = null;
        error_ = false;
        interrupted_ = false;
        doDebug_ = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
        type_ = type;
        refresh_ = refresh;
        // A null parent falls back to the default one, which is also kept for later error dialogs.
        currentParent_ = parent = (parent != null ? parent : defaultParent_);
        masterServerDataTypes_ = masterServerDataTypes;
        continueUponError_ = continueUponError;
        serverNames_ = null;

        boolean useWaitCursor = false;
        // Only GLOBAL_INFO, STORAGE_UNITS_AND_GROUPS and MASTER_SERVER_INFO may default their host
        // to the supplier's server name.
        boolean hostnameNeeded = isHostnameNeeded(type_);
        String defaultHost = argSupplier_.getServerName();

        if (hostnames != null)
        {
             // serverNames_ refers to the caller's array, so blank entries are replaced in that
             // array itself.
             serverNames_ = hostnames;

             for (int i = 0; i < serverNames_.length; i++)
             {
                 if (Util.isBlank(serverNames_[i]))
                 {
                     if (hostnameNeeded)
                     {
                         throw new IllegalArgumentException(
                            "ERROR - empty element in hostnames arg not " +
                            "allowed for data type; index = " + i +
                            ", data type = " + type);
                     }
                     else
                     {
                         // With GLOBAL_INFO and hostnames {"", "b"}, the list becomes {supplier
                         // server name, "b"}.
                         serverNames_[i] = defaultHost;
                     }
                 }
             }
        }
        else
        {
             if (hostnameNeeded)
             {
                 throw new IllegalArgumentException("Null hostnames arg not " +
                                                    "allowed for data type = " +
                                                    type);
             }
             else
             {
                 serverNames_ = new String[]{defaultHost};
             }
        }

        // Catches a blank default host that slipped in through the substitutions above.
        for (int i = 0; i < serverNames_.length; i++)
        {
             if (Util.isBlank(serverNames_[i]))
             {
                 throw new IllegalArgumentException(
                    "Blank hostname not allowed for data type = " + type);
             }
        }

        // Creating the worker allocates packets_ with one slot per host.
        LoadInProgressWorker worker = getWorker(serverNames_,
                                                displayErrorMessages);

        // The wait cursor path is taken only without refresh and when every host is cached; with
        // three hosts and the second not cached, the loop breaks and the progress dialog is used.
        if (!refresh_)
        {
            useWaitCursor = true;

            for (int i = 0; i < serverNames_.length; i++)
            {
                if (!isCached(type_, serverNames_[i], masterServerDataTypes_))
                {
                    useWaitCursor = false;
                    break;
                }
            }
        }

        if (doDebug_)
        {
            debugPrint("getServerDataPackets(): type_ = " + type_ +
                       ", 1st serverName = " + serverNames_[0] + ", refresh = " +
                       refresh_);
        }

        if (useWaitCursor)
        {
            // Loads run on the calling thread in host order, which keeps the worker's slot index
            // aligned with serverNames_; finished then runs on the event thread before the old
            // cursor comes back.
            Cursor cursor = parent.getCursor();
            parent.setCursor(WAIT_CURSOR);

            for (int i = 0; i < serverNames_.length; i++)
            {
                 worker.loadData(serverNames_[i], null);
            }

            invokeWorkerFinishMethod(worker);
            parent.setCursor(cursor);
        }
        else
        {
            LoadInProgressMessage dialog;

            // The progress dialog needs a Frame or Dialog owner; any other window logs an error
            // and returns null without loading.
            if (parent instanceof Frame)
            {
                dialog = new LoadInProgressMessage((Frame)parent, true,
                                                   doDebug);
            }
            else if (parent instanceof Dialog)
            {
                dialog = new LoadInProgressMessage((Dialog)parent, true,
                                                   doDebug);
            }
            else
            {
                errorPrint("getServerDataPackets(): ERROR - invalid Window " +
                           "arg: " + parent);
                return null;
            }

            // dialog_ refers to the progress dialog only while startLoad runs, so getDialog and
            // displayErrorMessage use it as owner during that time.
            dialog_ = dialog;
            dialog.startLoad(serverNames_, null, worker);
            dialog_ = null;

           // Release the progress dialog once loading is done.
           dialog.dispose();
        }

        // An interrupted load of a single host returns null right away.
        if ((serverNames_.length == 1) && (interrupted_ == true))
        {
            // getErrorOccurred reports false for an interrupted single-host load; a multi-host
            // load instead returns its partial packets_ with its flags kept.
            error_ = false;
            return null;
        }

        // Hosts skipped or interrupted have null entries in the returned array.
        return packets_;
    }

    /**
     * Only the storage unit type has an id; the same value feeds both the ICache lookup and
     * StorageUnitAgent.getList, and any other type throws.
     */
    protected int getSUAgentTypeID(String type)
    {
        if (type.equals(STORAGE_UNITS_AND_GROUPS))
        {
            return 12;
        }

        throw new IllegalArgumentException("getSUAgentTypeID(): " +
                                           "ERROR - invalid type: " + type);
    }

    /**
     * A fresh worker per load resets the slot index and packets_.
     */
    private LoadInProgressWorker getWorker(String[] hostnames,
                                           boolean displayErrorMessages)
    {
        return new ServerDataWorker(hostnames, displayErrorMessages);
    }

    /**
     * Types with no branch here, such as GLOBAL_INFO, MEDIA_MANAGER_INFO, BARCODE_RULES and
     * DEVICE_MONITOR_INFO, report false, so their loads always use the progress dialog.
     */
    protected boolean isCached(String type, String hostname,
                               BitSet masterServerDataTypes)
    {
        boolean isCached = false;

        if (type.equals(MASTER_SERVER_INFO))
        {
            // The master server check ignores the host name and asks only about the requested data
            // types.
            isCached = getMasterServerAgent().isCached(masterServerDataTypes);
        }
        else if (type.equals(GLOBAL_DATABASE_HOST))
        {
             isCached = getHostAgent().isGlobalDBHostCached(hostname);
        }
        else if (type.equals(HOST_GENDER_INFO))
        {
             isCached = getHostGenderAgent().isHostGenderCached(hostname);
        }
        else if (type.equals(VOLUME_DATA))
        {
             isCached = ICache.isCached(3, hostname);

        }
        else if (isStorageUnitDataType(type))
        {
             int agentTypeID = getSUAgentTypeID(type);

             isCached = ICache.isCached(agentTypeID, hostname);
        }

        if (doDebug_)
        {
             debugPrint("isCached(): type = " + type + ", isCached = " +
                         isCached);
        }

        return isCached;
    }

    /**
     * A null type counts as needing a host, so the validation in getServerDataPackets demands real
     * host names.
     */
    protected boolean isHostnameNeeded(String type)
    {
        if (type == null)
        {
             return true;  // assume needed
        }

        return !(  type.equals(GLOBAL_INFO)
                || type.equals(STORAGE_UNITS_AND_GROUPS)
                || type.equals(MASTER_SERVER_INFO));
    }

    protected boolean isLoadSuccessful(ServerPacket packet, String hostname)
    {
        return isLoadSuccessful(packet, hostname, type_);
    }

    /**
     * A packet passes only if it is non-null and has no exception, and then one of these holds:
     * its status equals the success constant (0), with no non-blank message for master server
     * data; or it is storage unit data with status 227; or it is a media manager type with status
     * 7. Example: VOLUME_DATA with status 7 passes, while storage unit data with status 7 fails.
     */
    protected boolean isLoadSuccessful(ServerPacket packet, String hostname,
                                       String type)
    {
        boolean isSuccessful = false;

        if (packet != null)
        {
            if (packet.getException() == null)
            {
                int statusCode = packet.getStatusCode();

                if (statusCode == getSuccessConstant(type))
                {
                    isSuccessful = true;
                    String[] messages;
                    // The master server agent can pass back messages in the
                    // packet even when the status code is 0 (success).
                    if (type.equals(MASTER_SERVER_INFO))
                    {
                        messages = packet.getMessages();

                        for (int i=0; i<messages.length; i++)
                        {
                            if (!Util.isBlank(messages[i]))
                            {
                                isSuccessful = false;
                                break;
                            }
                        }
                    }
                }
                else if (isStorageUnitDataType(type)
                         && (statusCode == 227))
                {
                    isSuccessful = true;
                }
                else if (isMMType(type)
                         && (statusCode == 7))
                {
                    // Status 7 counts as success for these types; the debug output reports it as
                    // ltid not running on the host.
                    if (doDebug_)
                    {
                        debugPrint("isLoadSuccessful(): ltid is not " +
                                   "running on " + hostname);
                    }

                    isSuccessful = true;
                }
            }
        }

        if (doDebug_)
        {
            debugPrint("isLoadSuccessful(): type = " + type +
                       ", successful = " + isSuccessful);
        }

        return isSuccessful;
    }

    /**
     * Decides which localized error message is used and whether status 7 counts as success;
     * MASTER_SERVER_INFO, STORAGE_UNITS_AND_GROUPS and HOST_GENDER_INFO are not in this family.
     */
    protected boolean isMMType(String type)
    {
        if (type == null)
        {
            return false;
        }

        return type.equals(GLOBAL_INFO) || type.equals(GLOBAL_DATABASE_HOST)
               || type.equals(MEDIA_MANAGER_INFO) || type.equals(VOLUME_DATA)
               || type.equals(DEVICE_MONITOR_INFO) || type.equals(BARCODE_RULES);
    }

    protected boolean isStorageUnitDataType(String type)
    {
        return type != null && type.equals(STORAGE_UNITS_AND_GROUPS);
    }

    protected ServerPacket loadServerPacket(String hostname, boolean refresh)
    {
        if (doDebug_)
        {
            debugPrint("loadServerPacket(" + hostname + "," + refresh +
                       "): loading data; type = " + type_);
        }

        if (doDebug_)
        {
            debugPrint("loadServerPacket(): type_ = " + type_ +
                       ", hostname = " + hostname);
        }

        // The agent is looked up for every host and kept in agent_, so an interruption reconnects
        // the agent actually in use.
        agent_ = getAgent(type_);

        return loadServerPacket(agent_, hostname, refresh);
    }

    /**
     * The agent must be of the class cast in the branch for type_, as getAgent(String) supplies; a
     * mismatched agent from setAgent or a provider throws ClassCastException.
     */
    protected ServerPacket loadServerPacket(AgentIntf agent, String hostname,
                                            boolean refresh)
    {
        ServerPacket packet = null;
        int agentTypeID;

        if (type_.equals(GLOBAL_INFO))
        {
            // Global info, storage unit and master server loads ignore the host name; the barcode
            // rules load ignores refresh.
            packet = ((HostAgent)agent).getGlobalInfo(refresh);
        }
        else if (type_.equals(GLOBAL_DATABASE_HOST))
        {
            packet = ((HostAgent)agent).getGlobalDBHost(hostname, refresh);
        }
        else if (type_.equals(VOLUME_DATA))
        {
            packet = ((VolumeAgent)agent).getVolumeList(hostname, refresh);
        }
        else if (type_.equals(MEDIA_MANAGER_INFO))
        {
            packet = ((HostAgent)agent).getMediaManagerInfo(hostname, refresh);
        }
        else if (type_.equals(BARCODE_RULES))
        {
            packet = ((RobotInventoryAgent)agent).getBarcodeRules(hostname);
        }
        else if (type_.equals(DEVICE_MONITOR_INFO))
        {
            // The device monitor agent takes a host array, so the single host is wrapped.
            packet = ((DeviceMonitorAgent)agent)
                    .getDeviceMonitorInfo(new String[] {hostname}, refresh);
        }
        else if (isStorageUnitDataType(type_))
        {
            agentTypeID = getSUAgentTypeID(type_);
            packet = ((StorageUnitAgent)agent).getList(refresh, agentTypeID);
        }
        else if (type_.equals(MASTER_SERVER_INFO))
        {
            packet = ((MasterServerAgent)agent)
                    .getMasterServerInfoPacket(refresh, masterServerDataTypes_);
        }
        else if (type_.equals(HOST_GENDER_INFO))
        {
            packet = ((HostGenderAgent)agent).getHostGenderInfo(hostname, refresh);
        }
        else
        {
            // An unknown type yields a null packet, which isLoadSuccessful treats as a failure.
            errorPrint("loadServerPacket(): ERROR - invalid type: " + type_);
        }

        return packet;
    }

    /**
     * Replaces the agent that an interruption reconnects; the next loadServerPacket(String,
     * boolean) overwrites it again.
     */
    protected void setAgent(AgentIntf agent)
    {
        agent_ = agent;
    }

    protected void setErrorOccurred(boolean error)
    {
        error_ = error;
    }

    protected void setLoadInterrupted(boolean interrupted)
    {
        interrupted_ = interrupted;
    }

    private int getSuccessConstant(String type)
    {
        // Both branches give 0, so the success status is 0 for every type.
        if (isMMType(type))
        {
            return 0;
        }

        return 0;
    }

    /**
     * worker.finished is run on the event dispatch thread, blocking until it returns when called
     * from another thread; exceptions from it are logged only.
     */
    private void invokeWorkerFinishMethod(final LoadInProgressWorker worker)
    {
        if (!CommonUtil.isEventDispatchThread())
        {
            runnable_ = new Runnable()
                {
                    public void run()
                    {
                        worker.finished();
                    }
                };

            try
            {
                CommonUtil.invokeAndWait(runnable_);
            }
            catch (Exception exception)
            {
                exception.printStackTrace(Debug.out);
            }
        }
        else
        {
            worker.finished();
        }
    }

    /**
     * Worker that loads the data for each server and stores the packets.
     */
    class ServerDataWorker implements LoadInProgressWorker
    {
        /**
         * Host list kept for the worker; the slot for each result comes from index__, not from
         * this array.
         */
        private String[] hostnames__;
        private boolean displayErrorMessages__;
        /**
         * Next slot in packets_; it advances once per host that gets past the skip check, so
         * results line up with serverNames_ only when loadData is called in host order.
         */
        private int index__;

        public ServerDataWorker(String[] hostnames,
                                boolean displayErrorMessages)
        {
            hostnames__ = hostnames;
            displayErrorMessages__ = displayErrorMessages;
            // Writes the outer packets_, so building a worker discards the previous load's
            // results.
            packets_ = new ServerPacket[hostnames.length];

            index__ = 0;
        }

        public void finished()
        {
            // Errors are shown only for an uninterrupted load that had a failure and whose caller
            // asked for messages; the listener is notified in every case.
            if (!interrupted_ && error_ && displayErrorMessages__)
            {
                displayErrorMessage(packets_);
            }

            fireLoadEvent();
        }

        /**
         * Does the same setup as the constructor, so one worker can be reused for a new host list.
         */
        public void initialize(String[] hostnames,
                               boolean displayErrorMessages)
        {
            hostnames__ = hostnames;
            displayErrorMessages__ = displayErrorMessages;
            packets_ = new ServerPacket[hostnames.length];

            index__ = 0;
        }

        public void interrupted()
        {
            // Sets the loader's flag, which makes later loadData calls skip and finished show no
            // errors.
            interrupted_ = true;
            debugPrint("interrupted(): agent_ is null = " + (agent_ == null));

            if (agent_ != null)
            {
                agent_.reconnect();
            }
        }

        public void loadData(String serverName, Object parameter)
        {
            // With hosts a, b, c and continueUponError_ false, a failure on a leaves packets_ as
            // {packet of a, null, null}.
            if (interrupted_ || (error_ && !continueUponError_))
            {
                return;
            }

            ServerPacket packet = loadServerPacket(serverName, refresh_);

            if (type_ == "sharing_hosts")
            {
                System.out.println("ServerDataLoader.serverdataworker." +
                "loadData():type= " + type_ + " agent= " + getAgent(type_)
                + " " + "packet= " + ((String[][]) packet.getObjects())[2]);
            }

            // A packet that arrives after an interruption is dropped and its slot stays null,
            // though the index still advances.
            if (!interrupted_)
            {
                packets_[index__] = packet;

                // A failed packet is still stored so displayErrorMessage can report its message.
                if (!isLoadSuccessful(packet, serverName))
                {
                    error_ = true;
                }
            }

            if (doDebug_)
            {
                debugPrint("loadServerPacket(): refresh = " + refresh_ +
                           ", interrupted = " + interrupted_ + ", error = " +
                           error_ + ", packet: " + packet);
            }

            ++index__;
        }
    }
}
