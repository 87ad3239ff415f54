package vrts.nbu.admin.common;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.multitask.OperationDefinition;

/**
 * This class acts as a refreshing definition because it contains all the
 * relevant information specifying a unique refresh.
 */
public class DevMonRefreshDefinition implements OperationDefinition,DeviceMonitorConstants {
    
    /** Refresh type indicating the definition refreshes the default host's global 
     *  device monitor info. */
    public static final String DRIVE_STATUS_INFO     = "status";
    
    /** Refresh type indicating the definition refreshes the selected drive's properties. */
    public static final String DRIVE_PROPERTIES      = "properties";
    
    /** Refresh type indicating the definition refreshes the selected drive's sharing hosts status. */
    public static final String SHARING_HOSTS_STATUS  = "hosts";
    
    /**
     * Fixed at construction, e.g. "status(h1)" or "properties(d1, h1)".
     */
    private final String string_;
    
    private final String driveName_;    // used when type_ is "properties" or "hosts"
    
    private final String hostName_;
    
    private final String type_;
    
    /**
     * Creates a device monitor resfresh definition instance to retreive the default 
     * host's global details. 
     * @param hostname - hostname of the default host.
     */
    public DevMonRefreshDefinition(String hostname) {
        type_ = DRIVE_STATUS_INFO;
        // A null hostname becomes blank; surrounding spaces are trimmed.
        hostName_ = nullToBlank(hostname).trim();
        driveName_ = null;
        string_ = (new StringBuffer()).append(type_).append("(").append(hostName_).append(")").toString();
    }
    
    /**
     * Creates a device monitor refresh definition instance to retrieve the properties
     * or sharing hosts status of the selected drive on the selected host.
     * @param hostname - the name of the selected host
     * @param driveName - the name of the selected drive
     * @param type - use one of the defined types <em>SHARING_HOSTS_STATUS</em> or
     * <em>DRIVE_PROPERTIES</em>
     */
    public DevMonRefreshDefinition(String hostname, String driveName, String type) {
        // DRIVE_STATUS_INFO is rejected here; use the one-argument constructor for it. A null type
        // throws NullPointerException.
        if ( !(type.equals(DRIVE_PROPERTIES) || type.equals(SHARING_HOSTS_STATUS)) ) {
            throw new IllegalArgumentException(
                (new StringBuffer()).append("invalid type argument: ").append(type).toString());
        }
        type_ = type;
        hostName_ = nullToBlank(hostname).trim();
        // Unlike the host name, the drive name is not trimmed, so surrounding spaces affect
        // equals.
        driveName_ = nullToBlank(driveName);
        string_ = (new StringBuffer()).append(type_).append("(").append(driveName_).append(
            ", ").append(hostName_).append(")").toString();
    }
    
    public String getDriveName() {
        return driveName_;
    }
    
    public String getHostname() {
        return hostName_;
    }
    
    public String getType() {
        return type_;
    }
    
    /**
     * Returns the given string if it is not null or a blank string if the string is null.
     */
    public String nullToBlank(String data) {
        return (data == null) ? "" : data;
    }
    
    /**
     * @see OperationDefinition.
     */
    public boolean equals(OperationDefinition opDef) {
        if ( (opDef == null) || !(opDef instanceof DevMonRefreshDefinition) ) {
            return false;
        }
        DevMonRefreshDefinition refDef = (DevMonRefreshDefinition)opDef;
        String hostname = refDef.getHostname();
        String type = refDef.getType();
        if ( (hostname == null) || (hostName_ == null) || (type == null) || (type_ == null) ) {
            return false;
        }
        if ( !(type.equals(type_)) ) {
            return false;
        }
        if ( !(HostnameValidator.isSameHost(hostname, hostName_)) ) {
            return false;
        }
        if ( type_.equals(DRIVE_STATUS_INFO) ) { // default host status always has the same host/type
            return true;
        }
        // here we are comparing definitions that contain drive names
        String driveName = refDef.getDriveName();
        if ( (driveName == null) || (driveName_ == null) ) {
            return false;
        }
        return driveName_.equals(driveName);
    }
    
    /**
     * @see OperationDefinition. Creates a definition of the same type for the
     * same host (and drive).
     */
    public OperationDefinition cloneIt() {
        // Uses the stored, already trimmed values, so the clone equals this definition.
        if ( type_.equals(SHARING_HOSTS_STATUS) || type_.equals(DRIVE_PROPERTIES) ) {
            return new DevMonRefreshDefinition(hostName_, driveName_, type_);
        }
        else { // type must be DRIVE_STATUS_INFO
            return new DevMonRefreshDefinition(hostName_);
        }
    }
    
    public String toString() {
        return string_;
    }
    
}
