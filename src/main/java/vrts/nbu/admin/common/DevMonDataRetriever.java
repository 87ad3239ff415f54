package vrts.nbu.admin.common;

import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.multitask.OperationDefinition;
import vrts.common.utilities.multitask.OperationExecutor;
import vrts.nbu.admin.icache.DeviceMonitorAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * This class is responisible for retrieving fresh device monitor data for the
 * autorefreshers.  The fresh data includes global device details for a default
 * host, the properties of a selected drive on a selected host, or the hosts
 * sharing a selected drive on a selected host.
 */
public class DevMonDataRetriever implements OperationExecutor,
        DeviceMonitorConstants, LocalizedConstants {
    
    /** Debug level constant. */
    public static final int DEBUG_AUTOREFRESH = 8;
    
    /** If this is <em>true</em> then pseudo execution artificially varies the time
     *  it subsequent executions take to service an operation. */
    private static final boolean varyExecutionTime_ = true;
    
    /**
     * Numbers instances from 1 in creation order; the number appears only in toString.
     */
    private static int idCounter_ = 0;
    
    private final int id_;
    
    private DeviceMonitorAgent devMonAgent_;
    
    /** Agent used to obtain global and host info. */
    private HostAgent hostAgent_;
    
    /** Shows status bar messages in the event dispatch thread. */
    private StatusWorker statusWorker_ = new StatusWorker();
    
    private String string_ = null;
    
    private UIArgumentSupplier uiArgSupplier_;
    
    /** Cached global info, used to get the list of hosts. */
    private GlobalInfo globInfo_ = null;
    
    /**
     * Builds a DevMonDataRetriever with the given control argument supplier.
     * @param argSupplier
     */
    public DevMonDataRetriever(UIArgumentSupplier argSupplier) {
        id_ = ++idCounter_;
        uiArgSupplier_ = argSupplier;
        // set up connectivity once
        devMonAgent_ = new DeviceMonitorAgent(argSupplier);
        // Both agents are set up once per instance and reused for every execute call.
        hostAgent_ = PortalControl.getServerPortal(uiArgSupplier_).getHostAgent();
    }
    
    /**
     * Returns global device monitor details for all known hosts in a
     * ServerPacket, or null if the definition is null.
     */
    private Object getFreshDriveStatusInfo(DevMonRefreshDefinition refDef) {
        
        if ( refDef == null ) {
            errorPrint("getFreshDriveStatusInfo(): ERROR - null DevMonRefreshDefinition");
            return null;
        }
        
        // Used only for the status message; the data requested covers every host in the global
        // info.
        String hostname = refDef.getHostname();
        
        // show feedback before get the process
        statusWorker_.showStatus(Util.format(FMT_Refreshing_hostArg, hostname));
        
        // getGlobalInfo returns null while the fetch keeps failing; the NullPointerException that
        // follows is turned into an error packet by execute.
        String[] hosts = getGlobalInfo().getHostnames();
        ServerPacket driveStatusPacket =
            devMonAgent_.getDeviceMonitorInfo(hosts, true);
        
        return driveStatusPacket; // let listener handle any errors
    }
    
    /**
     * Returns the global NetBackup objects for the default host, or null if
     * they can't be obtained.
     */
    private GlobalInfo getGlobalInfo() {
        // Retried on every call until a fetch succeeds. Once set, globInfo_ is never replaced, so
        // the host list stays the one from the first successful fetch.
        if ( globInfo_ == null ) { // check to see if we can get it now
            ServerPacket globalInfoPacket = hostAgent_.getGlobalInfo(false);
            if ( !isError(globalInfoPacket) ) {
                globInfo_ = (GlobalInfo)globalInfoPacket.getObjects()[0];
            }
        }
        return globInfo_;
    }
    
    /**
     * Returns the DriveInfo object for the given hostname/drivename pair.
     * The boolean controls whether or not to refresh the drive information.
     */
    private ServerPacket getDriveInfo(String hostname, String driveName,
            boolean refresh) {
        String hdr = new StringBuffer("getDriveInfo(").append(hostname).append(
            ",").append(driveName).append(",").append(refresh).append("): ").toString();
        // Grab the GlobalInfo from the HostAgent.
        ServerPacket packet = hostAgent_.getGlobalInfo(refresh);
        if ( Debug.doDebug(DEBUG_AUTOREFRESH) ) {
            debugPrint(new StringBuffer(hdr).append("packet (GlobalInfo): ").append(packet).toString());
        }
        // If there was trouble, return the packet.
        if ( isError(packet) ) {
            return packet;
        }
        GlobalInfo gblInfo = (GlobalInfo)packet.getObjects()[0];
        // Sanity check.
        if ( gblInfo == null ) {
            errorPrint(new StringBuffer(hdr).append("ERROR - null GlobalInfo").toString());
            // Status -1 with no exception; isError still reports it through the status code.
            return new ServerPacket(-1, (Exception)null, (String[])null, null);
        }
        DriveInfo drive = gblInfo.getDriveInfo(driveName, hostname);
        if ( drive == null ) {
            debugPrint(new StringBuffer(hdr).append("WARNING - unable to get drive info; host = ").append(
                hostname).append(", drive name = ").append(driveName).toString());
            return new ServerPacket(-1, (Exception)null, (String[])null, null);
        }
        // If refreshing / drive data incomplete, then get it all the way.
        if ( refresh || !drive.isInfoComplete() ) {
            packet = hostAgent_.setHostInfo(hostname, refresh);
            if ( Debug.doDebug(DEBUG_AUTOREFRESH) ) {
                debugPrint(new StringBuffer(hdr).append("packet (HostInfo): ").append(packet).toString());
            }
            // If there was trouble, return the packet.
            if ( isError(packet) ) {
                return packet;
            }
            // Looked up again after setHostInfo, so the check below sees the drive data it loaded.
            drive = gblInfo.getDriveInfo(driveName, hostname);
            if ( drive == null ) {
                debugPrint(new StringBuffer(hdr).append("WARNING - unable to get drive info; host = ").append(
                    hostname).append(", drive name = ").append(driveName).toString());
                return new ServerPacket(-1, (Exception)null, (String[])null, null);
            }
        }
        // Still incomplete?  Well I guess there was something wrong then.
        if ( !drive.isInfoComplete() ) {
            String errMsg = (new StringBuffer(
                "getDriveInfo(): ERROR - unable to get drive info; host = ")).append(
                hostname).append(", drive name = ").append(driveName).toString();
            errorPrint(errMsg);
            return new ServerPacket(-1, new Exception(errMsg), (String[])null, null);
        }

        // success... return drive info in packet
        packet = new ServerPacket(0, (Exception)null, (String[])null, new DriveInfo[]{drive});
        return packet; // let listener handle any errors
    }
    
    /**
     * Returns the refreshed drive properties in a ServerPacket, or null if
     * the definition, host or drive is missing.
     */
    private Object getFreshDriveProperties(DevMonRefreshDefinition refDef) {
        
        if ( refDef == null ) {
            errorPrint("getFreshDriveProperties(): ERROR - null DevMonRefreshDefinition");
            return null;
        }
        
        // return null if no drive or host is specified
        String hostname = refDef.getHostname();
        String driveName = refDef.getDriveName();
        if ( Util.isBlank(hostname) ) {
            errorPrint("getFreshDriveProperties(): ERROR - null or blank hostname");
            return null;
        }
        if ( Util.isBlank(driveName) ) {
            errorPrint("getFreshDriveProperties(): ERROR - null driveName");
            return null;
        }
        
        // show feedback before get the process
        statusWorker_.showStatus(Util.format(FMT_Refreshing_hostArg, hostname));
        
        // Passing true reloads host info on every cycle for drive properties.
        ServerPacket drivePropsPacket = getDriveInfo(hostname, driveName, true);
        return drivePropsPacket; // let listener handle successful and failure cases
    }
    
    /**
     * Returns the status of the hosts sharing the drive in a ServerPacket, or
     * null if the definition, host or drive is missing.
     */
    private Object getFreshHostsStatus(DevMonRefreshDefinition refDef) {
        
        if ( refDef == null ) {
            errorPrint("getFreshHostsStatus(): ERROR - null DevMonRefreshDefinition");
            return null;
        }
        
        // return null if no drive or host is specified
        String hostname = refDef.getHostname();
        String driveName = refDef.getDriveName();
        if ( Util.isBlank(hostname) ) {
            errorPrint("getFreshDriveDetails(): ERROR - null or blank hostname");
            return null;
        }
        if ( Util.isBlank(driveName) ) {
            errorPrint("getFreshDriveDetails(): ERROR - null driveName");
            return null;
        }
        
        // show feedback before get the process
        statusWorker_.showStatus(Util.format(FMT_Refreshing_hostArg, hostname));
        
        // Passing false reuses cached drive data unless it is incomplete.
        ServerPacket packet = getDriveInfo(hostname, driveName, false);
        if ( !isError(packet) ) {
            DriveInfo di = (DriveInfo)packet.getObjects()[0];
            // A drive that is not shared yields a success packet with an empty String[0][0] table,
            // without asking the agent.
            if ( !(di.isMultihosted()) ) {
                debugPrint(new StringBuffer(
                    "getFreshDriveDetails(): WARNING - drive is not shared; returning empty status info: ").append(
                        di).toString());
                packet = new ServerPacket(0, (Exception)null, (String[])null, new String[0][0]);
            }
            else {
                packet = devMonAgent_.getSharingHostsStatus(di);
            }
        }
        if ( Debug.doDebug(DEBUG_AUTOREFRESH) ) {
            debugPrint((new StringBuffer("getFreshDriveDetails(): packet: ")).append(packet).toString());
        }
        return packet; // let listener handle success and error cases
    }
    
    /**
     * Convenience method - true if the packet is null, carries an exception
     * or has a nonzero status code.
     */
    private boolean isError(ServerPacket packet) {
        // A null packet counts as an error.
        return ((packet == null) || (packet.getException() != null)
            || (packet.getStatusCode() != 0));
    }
    
    /**
     * Retrieves the data indicated by the definition's type.
     * <br> Precondition: definition must be a DevMonRefreshDefinition.
     */
    public Object execute(OperationDefinition definition) {
        if ( (definition == null) || !(definition instanceof DevMonRefreshDefinition) ) {
            errorPrint("execute(): ERROR - null or unknown OperationDefinition");
            return null;
        }

        Object result = null;
        DevMonRefreshDefinition refDef = (DevMonRefreshDefinition)definition;
        
        String type = refDef.getType();
        try {
            if (type.equals(DevMonRefreshDefinition.SHARING_HOSTS_STATUS)) {
                result = getFreshHostsStatus(refDef);
            }
            else if (type.equals(DevMonRefreshDefinition.DRIVE_STATUS_INFO)) {
                result = getFreshDriveStatusInfo(refDef);
            }
            else if (type.equals(DevMonRefreshDefinition.DRIVE_PROPERTIES)) {
                result = getFreshDriveProperties(refDef);
            }
            else { // type is not valid
                String errMsg = ("execute(): ERROR - invalid mode: ") + type;
                errorPrint(errMsg);
                // Thrown only to reach the catch below, so an unknown type still ends as an error
                // packet.
                throw new IllegalArgumentException(errMsg);
            }
        }
        catch (Exception exc) {
            // convert to an error ServerPacket
            result = new ServerPacket(-1, exc, (String[])null, null);
        }
        return result;
    }
    
    /**
     * Simulates execution: sleeps for an artificial execution time instead
     * of retrieving data.
     */
    public Object executePseudo(OperationDefinition definition) {
        
        try {
            int maxMSecs = 5000;
            if ( varyExecutionTime_ ) {
                // With varyExecutionTime_ true the 5000 default is never used; Math.random() *
                // 1000 truncated gives 0 to 999 ms.
                maxMSecs = (int)(Math.random() * 1000);
            }
            debugPrint(new StringBuffer(
                "DevMonDataRetriever: EXECUTING ").append(definition).append(" for ").append(
                    maxMSecs).append(" ms...").toString());
            // An interruption ends the sleep early and the interrupt flag is set again; the
            // result is Integer 0 either way.
            Thread.currentThread().sleep(maxMSecs);
        }
        catch (InterruptedException iexc) {
            Thread.currentThread().interrupt();
        }
        return (new Integer(0));
    }
    
    /**
     * A new instance gets its own id, agents and status worker; the cached global info is not
     * carried over.
     */
    public OperationExecutor cloneIt() {
        return new DevMonDataRetriever(uiArgSupplier_);
    }
    
    public String toString() {
        if ( string_ == null ) {
            // Built once, e.g. "3-DevMonDataRetriever" for the third instance.
            string_ = (new StringBuffer()).append(id_).append("-DevMonDataRetriever").toString();
        }
        return string_;
    }
    
    private void errorPrint(String message) {
        // Errors go out at level 4, while tracing uses DEBUG_AUTOREFRESH (8).
        debugPrint(4, message);
    }
    
    private void debugPrint(String message) {
        debugPrint(DEBUG_AUTOREFRESH, message);
    }
    
    private void debugPrint(int debugLevel, String message) {
        Debug.println(debugLevel, new StringBuffer("DMTR.DevMonDataRetriever-> ").append(message).toString());
    }
    
    /**
     * This guy makes sure status is set in event dispatch thread.
     */
    class StatusWorker implements Runnable {
        
        /**
         * Shared by all calls. A second showStatus before a queued run replaces the text, so each
         * queued run shows the latest message.
         */
        private String status__;
        
        public void run() {
            uiArgSupplier_.showStatus(status__);
        }
        
        public void showStatus(String status) {
            status__ = status;
            // Runs directly on the event dispatch thread, otherwise queued with invokeLater, so
            // the status text is shown on that thread either way.
            if ( CommonUtil.isEventDispatchThread() ) {
                this.run();
            }
            else {
                try {
                    CommonUtil.invokeLater(this);
                }
                catch ( Exception exc ) {
                    exc.printStackTrace(Debug.out);
                }
            }
        }
    }
    
}
