package vrts.nbu.admin.icache;

import java.util.Vector;

/**
 * MasterServerInterface defines member functions that are
 * furnished by a MasterServerInfo object.
 */
public interface MasterServerInterface extends ServerInterface {

    /**
     * Get the master server attributes global object.
     * The global object contains information from the Globals* 
     * configuration file.
     *
     * @returns  Global attributes object for this master server host.
     *           Null if there is no global attributes for this host.
     */
    public GlobalAttrInfo getGlobalAttributes();


    /**
     * Get the platform host type string (retrieved from the host
     * gender/platform information object if it exists),
     * for this master server.
     *
     * @returns  String representing the master server host type, empty string
     *           if there is no host type string (could be because there
     *           is no host gender info object for this host).
     */
    public String getHostTypeString();

    /**
     * Get the master server host gender/platform information object.
     * The hostgender object contains information from the HostGenders*
     * configuration file.
     *
     * @returns  Host gender/platform information object for this
     *           master server host.
     */
    public HostGenderInfo getHostGenderInfo();

    /**
     * Get the netbackup configuration data object.
     *
     * @returns  Host NB server configuration  information object for this
     *           master server host.
     */
    public NBConfigurationInfo getNBConfigurationData();

    /**
     * Convenience method to obtain information from the NBConfigurationInfo
     * object for this server.
     *
     * @param  optionName  Name of the configuration option.
     * @return             Vector of option values. Vector of zero elements
     *                     if no configuration data is set.
     */ 
     public Vector getNBConfigurationDataOptionValues(String optionName);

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
    public StorageUnitType getSUTypeObject(int intType);


    /**
     * Get the set of valid storage unit types (which are StorageUnitType
     * objects) for this master server.
     *
     * @returns  An array of valid storage unit types for this master server.
     *           If no valid types have been set, returns the default list 
     *           of StorageUnitType objects.
     */
    public StorageUnitType[] getValidSUTypes();

    /**
     * Tell caller whether or not remote media servers are allowed;
     * if allowed, then this master server can support remote media servers.
     * The result is equivalent to the response to
     * isAllowedRemoteMediaServers_B().
     *
     * @returns  true if remote media servers are allowed, otherwise false.
     *
     * @see      #isAllowedRemoteMediaServers_B()
     */
    public boolean isAllowedRemoteMediaServers();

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
     */
    public Boolean isAllowedRemoteMediaServers_B();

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
    public Boolean isBackupExec();


    /////////// NDMP //////////

    /**
     * Determine whether or not NDMP is allowed.
     * If allowed, then NDMP on this master server can be used in config.
     *
     * @return  true if this master server can use NDMP, otherwise false.
     */
    public boolean isNDMPAllowed();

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
     */
    public Boolean isNDMPAllowed_B();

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
     * @see             getValidSUTypes()
     * @see             StorageUnitType
     */
    public boolean isValidSUType(int intType); 

}
