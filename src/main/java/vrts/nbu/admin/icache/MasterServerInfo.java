package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.Debug;

/**
 * Data representation of a Veritas NetBackup master server.
 */
 public class MasterServerInfo extends ServerInfo
                               implements MasterServerInterface {

    /**
     * Default constructor; contructs a data representation of a master
     * server with a null configuration name.
     * The configuration name must be set by using the
     * {@link ServerInfo#setServerName setServerName()} method.
     */
    public MasterServerInfo() {
	super();
	// Sets the debug header before this class prints any debug output of its own.
	init();
    }

    /**
     * Constructor for master server, using a configuration name.
     *
     * @param  configurationName  Name of master server configuration entry.
     */
    public MasterServerInfo(String configurationName) {
	super(configurationName);
	init();
    }

    /**
     * Constructor for master server, using a configuration name and
     * necessary master server data,
     * i.e. information from the Globals*, HostGenders*,
     * SW_Platforms* config database files.
     *
     * @param  configurationName    Name of master server configuration entry.
     * @param  nbConfigurationInfo  NetBackup configuration data object.
     * @param  globals              Global attributes object (containing data
     *                              from the Globals* config database file)
     *                              for this master server host.
     * @param  hostGenderInfo       Host genders/platform object for this host,
     *                              containing data from the HostGenders*
     *                              config database file.
     * @param  suTypes              Array of valid storage unit types for
     *                              NetBackup master servers.
     */
    public MasterServerInfo(String configurationName,
			    NBConfigurationInfo nbConfigurationInfo,
			    GlobalAttrInfo globals,
			    HostGenderInfo hostGenderInfo,
			    StorageUnitType[] suTypes) {

	super(configurationName);
	init();
        nbConfigurationData_ = nbConfigurationInfo;
	hostGenderInfo_ = hostGenderInfo;
	validSUTypes_ = suTypes;
        // This runs last so that the two primitive flags are copied from globals. A null globals
        // leaves both flags at their default of true.
        setGlobalAttributes(globals);
    }

    /**
     * Get the master server attributes global object.
     * The global object contains information from the Globals*
     * configuration file.
     *
     * @returns  Global attributes object for this master server host.
     *           Null if there is no global attributes for this host.
     */
    public GlobalAttrInfo getGlobalAttributes() {
        if (globals_ == null)
            debugPrint("getGlobalAttributes(): WARNING - global attributes are not set; returning null");
        return globals_;
    }

    /**
     * Get the master server host gender/platform information object.
     * The hostgender object contains information from the HostGenders*
     * configuration file.
     *
     * @returns  Host gender/platform information object for this
     *           master server host.
     */
    public HostGenderInfo getHostGenderInfo() {
        if (hostGenderInfo_ == null)
            debugPrint("getHostGenderInfo(): WARNING - host gender info property is not set; returning null");
        return hostGenderInfo_;
    }

    /**
     * Get the platform host type string (retrieved from the host
     * gender/platform information object if it exists),
     * for this master server.
     *
     * @returns  String representing the master server host type, empty string
     *           if there is no host type string (could be because there
     *           is no host gender info object for this host).
     */
    public String getHostTypeString() {
	String result;   // our result for this method
        // When gender info is present, the result is whatever getPlatform() returns. The empty
        // string is used only when the gender info is absent.
        if (hostGenderInfo_ != null) {
	    result = hostGenderInfo_.getPlatform();
        }
        else {
            debugPrint("getHostTypeString(): WARNING - host gender info is null; returning empty string");
            result = "";
        }
	return result;
    }   // getHostTypeString()

    /**
     * Get the netbackup configuration data object.
     *
     * @returns  Host NB server configuration  information object for this
     *           master server host.
     */
    public NBConfigurationInfo getNBConfigurationData() {
        if (nbConfigurationData_ == null)
            debugPrint("getNBConfigurationData(): WARNING - NB configuration data is not set; returning null");
        return nbConfigurationData_;
    }

    /**
     * Convenience method to obtain information from the NBConfigurationInfo
     * object for this server.
     *
     * @param  optionName  Name of the configuration option.
     * @return             Vector of option values. Vector of zero elements
     *                     if no configuration data is set.
     */
     public Vector getNBConfigurationDataOptionValues(String optionName) {
       // The empty vector is returned only when no configuration data is set. Otherwise the result
       // comes straight from getOptionValue().
       Vector vOptions = new Vector(0);
       if (nbConfigurationData_ != null)
         return nbConfigurationData_.getOptionValue(optionName);
       else
         debugPrint("getNBConfigurationDataOptionValues(): WARNING - NB configuration data is not set; returning empty vector");
       return vOptions;
     }

    /**
     * Get the corresponding StorageUnitType object of this master server,
     * represented by a given integer type value.
     *
     * @param  intType  The su type integer, must be one of the defined
     *                  values in the StorageUnitType class
     *                  (Note: the su type object may not necessarily
     *                  be a valid one).  In any case, the integer
     *                  type value must be a valid value for some type.
     *
     * @returns         The corresponding storage unit type object
     *                  of the given integer su type value.  The actual
     *                  su type object may not need to be one of the
     *                  valid su types for this master server.  Returns
     *                  null if failure.
     * @throws          IllegalArgumentException if intType is not one
     *                  of the defined StorageUnitType values.
     *
     * @see             getValidSUTypes
     */
    public StorageUnitType getSUTypeObject(int intType) {
	try {
	    // The array is indexed by the integer type value, so type 3 reads slot 3. A slot may hold
	    // null, and that null is returned as is.
	    return getValidSUTypes()[intType];
	    // get it from our array of valid storage unit types
        }
        catch (NullPointerException npe) {
	    errorPrint("getSUTypeObject(int): ERROR - getValidSUTypes() returned null; returning null");
	    npe.printStackTrace(Debug.out);
            return null;
        }
	catch (ArrayIndexOutOfBoundsException aioob) {   // bad int type value
	    String msg = "invalid su type int: " + intType;
	    errorPrint("getSUTypeObject(int): ERROR - " + msg);
            throw new IllegalArgumentException(msg);
	}
    }   // getSUTypeObject(int)

    /**
     * Get the set of valid storage unit types (which are StorageUnitType
     * objects) for this master server.
     *
     * @returns  An array of valid storage unit types for this master server.
     *           If no valid types have been set, returns the default list
     *           of StorageUnitType objects.
     *
     * @see      #setValidSUTypes(StorageUnitType[])
     */
    public StorageUnitType[] getValidSUTypes() {
        // This falls back to the default list and keeps it. After the first call isSUTypeDataSet()
        // returns true, even if setValidSUTypes() was never called.
        if (validSUTypes_ == null) {
            debugPrint("getValidSUTypes(): WARNING - valid storage unit types are not set; using default storage unit type list");
            validSUTypes_ = StorageUnitType.getDefaultSUTypes();
        }
	return validSUTypes_;
    }

    /**
     * Tell caller whether or not remote media servers are allowed;
     * if allowed, then this master server can support remote media servers.
     * The result is equivalent to the response to
     * isAllowedRemoteMediaServers_B().
     *
     * @returns  true if remote media servers are allowed, otherwise false.
     *
     * @see      #isAllowedRemoteMediaServers_B()
     * @see      #setGlobalAttributes(GlobalAttrInfo)
     */
    public boolean isAllowedRemoteMediaServers() {
        // This stays true until setGlobalAttributes() receives a non-null object.
        return remoteAllowed_;
    }

    /**
     * Tell caller whether or not remote media servers are allowed;
     * if allowed, then this master server can support remote media servers.
     * The result is equivalent to the response to isAllowedRemoteMediaServers().
     *
     * @returns  An instance of the Boolean class representing whether or
     *           not remote media servers are allowed.  The instance will be:
     *           a) null if there are no associated global attributes;
     *           b) TRUE if remote media servers are allowed;
     *           c) FALSE if remote media servers are not allowed.
     *
     * @see      #isAllowedRemoteMediaServers()
     * @see      #setGlobalAttributes(GlobalAttrInfo)
     */
    public Boolean isAllowedRemoteMediaServers_B() {
        // The result is null while globals_ is null. Once globals exist, the Boolean is computed
        // once and cached.
        if (remoteAllowed_B_ == null  &&  globals_ != null) {
            remoteAllowed_B_ = new Boolean(globals_.allowRemoteMediaServers);
        }
        return remoteAllowed_B_;
    }

    /**
     * Determine if this NetBackup master server is a backupexec server.
     * This can be determined by consulting the host gender/platform
     * information object for this master server host.
     *
     * @return  A Boolean object indicating whether or not this master
     *          server is a backupexec server:
     *
     *          <ul>
     *          <li> a null response means the host gender/platform information
     *   	      is not available and cannot be determined; we don't know
     *   	      if this master server is a backupexec server.
     *   	 <li> the Boolean instance tells us:<br>
     *          TRUE means this is a backupexec server;<br>
     *          FALSE means this is not a backupexec server.
     *   </ul>
     */
    public Boolean isBackupExec() {
        // The answer is cached the first time gender info is available. While gender info is
        // absent, this returns null and tries again on the next call.
        if (isBackupExec_ == null  &&  hostGenderInfo_ != null) {
            // First time here and host gender info can be reached, so
            // construct the Boolean representing whether or not this is
            // a backupexec server.
            if (hostGenderInfo_.isBackupExec()) {
                isBackupExec_ = Boolean.TRUE;
            }
            else {
                isBackupExec_ = Boolean.FALSE;
            }
        }
        return isBackupExec_;
    }   // isBackupExec()

    /**
     * Determine whether or not NDMP is allowed.
     * If allowed, then NDMP on this master server can be used in config.
     *
     * @return  true if this master server can configure NDMP, otherwise false.
     *
     * @see     setGlobalAttributes(GlobalAttrInfo)
     */
    public boolean isNDMPAllowed() {
        // This stays true until setGlobalAttributes() receives a non-null object.
        return isNDMPAllowed_;
    }

    /**
     * Determine whether or not NDMP is allowed.
     * If allowed, then NDMP on this master server can be used in config.
     *
     * @return  An instance of the Boolean class representing whether or not
     *          this master server can use NDMP.  The instance will be:
     *          a) null if we cannot determine the result (because the
     *          result depends on the global attributes which may not exist
     *          and separate setting operation is required);
     *          b) TRUE if this master server can configure NDMP;
     *          c) FALSE if this master server cannot configure NDMP.
     *
     * @see     #isNDMPAllowed()
     * @see     setGlobalAttributes(GlobalAttrInfo)
     */
    public Boolean isNDMPAllowed_B() {
        // The nullable result is derived from the global attributes.
        if (isNDMPAllowed_B_ == null && globals_ != null) {
            // This is computed once from globals_ and then cached.
            if (globals_.allowNDMP)
                isNDMPAllowed_B_ = Boolean.TRUE;
            else
                isNDMPAllowed_B_ = Boolean.FALSE;
        }
        return isNDMPAllowed_B_;
    }

    /**
     * Determine if an integer su type value denotes a valid storage unit
     * type for this master server.
     * Only storage unit types which are valid should be used with this
     * master server in a storage unit configuration.
     *
     * @param   intType The su type integer, must be one of the
     *	                defined values in the StorageUnitType class
     *                  (Note: type may not necessarily be a valid one).
     *
     * @returns         true = given integer type is a valid storage unit
     *                  type for this master server,
     *                  false = otherwise.
     * @throws          IllegalArgumentException if intType is not one
     *                  of the defined StorageUnitType values.
     *
     * @see             setValidSUTypes(StorageUnitType[])
     * @see             getValidSUTypes()
     * @see             StorageUnitType
     */
    public boolean isValidSUType(int intType) {
        try {
	    // A null slot marks a defined type that is not valid for this master server. An index
	    // outside the array becomes an IllegalArgumentException, as in getSUTypeObject().
	    return (getValidSUTypes()[intType] != null);
	    // get it from our array of valid storage unit types
        }
        catch (NullPointerException npe) {
	    errorPrint("isValidSUType(int): ERROR - getValidSUTypes() returned null; returning false");
	    npe.printStackTrace(Debug.out);
            return false;
        }
	catch (ArrayIndexOutOfBoundsException aioob) {   // bad int type value
	    String msg = "invalid su type int: " + intType;
	    errorPrint("isValidSUType(): ERROR - " + msg);
            throw new IllegalArgumentException(msg);
	}
    }   // isValidSUType(int)

    /**
     * Produce a debugging string from the state-related instance data
     * of this object.  The current display name (if not null)
     * is prepended to the result.
     *
     * @returns  A debugging string containing the instance data
     *           for this master server info object.
     */
    public String toString() {
	StringBuffer result = new StringBuffer("***** DUMP OF MASTER SERVER *****\n\t");
	result.append(super.toString());
	// The displayName line prints serverName_, which is held by ServerInfo.
	result.append("displayName: ").append(serverName_).append("\n\t");
	result.append("isBackupExec_: ").append(isBackupExec_).append("\n\t");
        result.append("remoteAllowed_: ").append(remoteAllowed_).append("\n\t");
        result.append("isNDMPAllowed_: ").append(isNDMPAllowed_).append("\n\t");
	// Object-valued fields are shown only as null or not null, for example "globals_: not null".
	result.append("globals_: ").append(
                      (globals_ != null  ?  "not " : "")).append("null")
                      .append("\n\t");
	result.append("hostGenderInfo_: ").append(
                      (hostGenderInfo_ != null  ?  "not " : ""))
                      .append("null").append("\n\t");
	result.append("nbConfigurationData_: ").append(
                      (nbConfigurationData_ != null  ?  "not " : ""))
                      .append("null").append("\n\t");
	// This reflects the field itself, so it reads null until getValidSUTypes() first installs the
	// defaults.
	result.append("validSUTypes_: ").append(
                      (validSUTypes_ != null  ?  "not " : "")).append("null")
                      .append("\n\t");
	return result.toString();
    }   // toString()

    ///////////////////////////////////////////////////////////////////////////
    //                        Debugging Convenience Method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Convenience method for debugging, prints out the given debug string
     * with a given debug level and object debug header to the debug device.
     *
     * @param  debug  The debug string to be printed.
     */
    protected void debugPrint(String debug) {
        // All messages from this class go out at debug level 8.
        Debug.println(this, 8, debug) ;
    }

    ///////////////////////////////////////////////////////////////////////////
    //                           Mutator Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Determine whether or not the storage unit type data for this
     * master server is set or not.
     *
     * @returns  true if the storage unit type data is set, otherwise false.
     *
     * @see      #setValidSUTypes
     */
    protected boolean isSUTypeDataSet() {
        return (validSUTypes_ != null);
    }

    /**
     * Set this master server's global attributes.
     * If the given object is not null, sets two boolean flags to be the
     * same as the corresponding flags in the given global attributes object:
     * <ul>
     * <li> remoteAllowed_ accessible through isAllowedRemoteMediaServers()
     * <li> isNDMPAllowed_ accessible through isNDMPAllowed()
     * </ul>
     */
    protected final void setGlobalAttributes(GlobalAttrInfo g) {
	// The method is final because the constructor calls it. A null argument clears globals_ but
	// leaves both flags at their previous values.
	globals_ = g;
        if (globals_ != null) {
            remoteAllowed_ = globals_.allowRemoteMediaServers;
            isNDMPAllowed_ = globals_.allowNDMP;
        }
    }

    /**
     * Set this master server's host gender/platform information.
     *
     * @param  hostGenderInfo  Host gender/platform information object
     *                         representing host gender info for this
     *                         master server host.
     */
    protected void setHostGenderInfo(HostGenderInfo hostGenderInfo) {
	hostGenderInfo_ = hostGenderInfo;
    }

    /**
     * Set this master server's NetBackup configuration information.
     *
     * @param  configData  NetBackup configuration information object
     *                     representing configuration info.
     */
    protected void setNBConfigurationData(NBConfigurationInfo configData) {
	nbConfigurationData_ = configData;
    }

    /**
     * Sets the valid storage unit types for this master server object,
     * using a given array of valid storage unit types.
     * <p>
     * No error checking is performed on the given array of su types.
     * <p>
     * @param  suTypes   A StorageUnitType array representing the su types
     *                   for this master server.<br>
     *                   if null, the default storage unit type list is
     *                   used by {@link #getValidSUTypes}.
     */
    protected void setValidSUTypes(StorageUnitType[] suTypes) {
        // Null is accepted here, and the next getValidSUTypes() call then installs the defaults
        // again.
        validSUTypes_ = suTypes;
    }   // setValidSUTypes(StorageUnitType[])

    //////////////////////////////////////////////////////////////////////////
    //                      Instance Data                                   //
    //////////////////////////////////////////////////////////////////////////

    private GlobalAttrInfo globals_ = null;

    private HostGenderInfo hostGenderInfo_ = null;

    private Boolean isBackupExec_ = null;

    private Boolean isNDMPAllowed_B_ = null;

    private boolean isNDMPAllowed_ = true;

    private NBConfigurationInfo nbConfigurationData_ = null;

    private Boolean remoteAllowed_B_ = null;

    private boolean remoteAllowed_ = true;

    /**
     * Slot i holds the type whose integer value is i. Reordering or compacting the array changes
     * what getSUTypeObject() and isValidSUType() return.
     */
    private StorageUnitType[] validSUTypes_ = null;
    // array of StorageUnitType objects (order important):
    // indexed by the integer storage unit type value

    /**
     * Used by the constructor(s) for initialization; sets
     * the debug header and prints out the object debug code
     * in debug mode.
     */
    private void init() {
	// Every debugPrint() from this class is prefixed with this header.
	debugHeader_ = "ICACHE.MasterServerInfo-> ";
        debugPrint("init(): MasterServerInfo created");
    }

    /** The key is always null for this object. */
    public String getKey() {
        // Master server objects never supply a key.
        return null;
    }
}
