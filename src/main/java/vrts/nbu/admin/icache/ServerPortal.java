package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpvault.VaultInfoAgent;
import vrts.nbu.admin.devicemgmt.devqual.DevQualAgent;

/***************************************************************************
 * Portal that lazily creates and caches the sub-portals and agents
 * of one server.
 */
public class ServerPortal
    extends Portal
{

    /**
     * Portals paired with a lock object are created inside a block on that lock. The other
     * portals, and all agents, are created without any lock.
     */
    private HostAttrPortal hostAttrPortal_ = null;
    private Object hostAttrLock_ = new Object();
    private UserPortal userInfoPortal_ = null;
    private UserGroupPortal roleInfoPortal_ = null;
    private PermissionPortal permissionInfoPortal_ = null;
    private StorageUnitPortal storageUnitPortal_ = null;
    private SUGroupPortal suGroupPortal_ = null;
    private GlobalAttrPortal globalAttrPortal_ = null;
    private Object globalAttrLock_ = new Object();
    private VolumePortal volumePortal_ = null;
    private Object volumeLock_ = new Object();
    private DeviceWizardPortal deviceWizardPortal_ = null;
    private Object deviceWizardLock_ = new Object();
    private DevicePortal devicePortal_ = null;
    private Object deviceLock_ = new Object();
    private DeviceMonitorPortal deviceMonitorPortal_ = null;
    private Object deviceMonitorLock_ = new Object();


    /**
     * Each agent field stays null until its getter is first called, and goes back to null when
     * resetPortal runs.
     */
    private ConfigurationAgent configurationAgent_ = null;
    private ConfigAgent configAgent_ = null;
    private DaemonAgent daemonAgent_ = null;
    private DeviceDiscoveryAgent deviceDiscoveryAgent_ = null;
    private DeviceMonitorAgent deviceMonitorAgent_ = null;
    private DevQualAgent devQualAgent_ = null;
    private DriveAgent driveAgent_ = null;
    private FrozenImageAgent frozenImageAgent_ = null;
    private HostAgent hostAgent_ = null;
    private HostGenderAgent hostGenderAgent_ = null;
    private MasterServerAgent masterServerAgent_ = null;
    private NBConfigurationAgent nbConfigurationAgent_ = null;
    private RobotInventoryAgent robotInventoryAgent_ = null;
    private RobotAgent robotAgent_ = null;
    private RoleBasedSecurityAgent roleBasedSecurityAgent_ = null;
    private StorageUnitAgent storageUnitAgent_ = null;
    private StorageUnitTypeAgent storageUnitTypeAgent_ = null;
    private VaultInfoAgent vaultInfoAgent_ = null;
    private VolumeAgent volumeAgent_ = null;

    /**
     * Constructor.
     *
     * @param   argumentSupplier  The argument supplier that is passed on
     *                            to the created portals and agents.
     * @throws  RuntimeException
     */
    protected ServerPortal(UIArgumentSupplier argumentSupplier)
        throws RuntimeException
    {
        super(argumentSupplier);
        // Set after super() so this prefix replaces whatever the base constructor left in
        // debugHeader_.
        debugHeader_ = "ICACHE.ServerPortal-> ";
    } // ServerPortal()

    public String getServerName()
    {
        // The server name always comes from the argument supplier, and this class keeps no copy of
        // it.
        return argumentSupplier_.getServerName();
    } // getServerName()

    public HostAttrPortal getHostAttrPortal()
    {
        // The lock covers only the check and the creation. Once created, a portal is kept for the
        // life of this object, because resetPortal resets it in place and never replaces it.
        synchronized(hostAttrLock_)
        {
            if(hostAttrPortal_ == null)
            {
                // Each sub-portal receives the same argument supplier, so it works against the
                // same server as this portal.
                hostAttrPortal_ = new HostAttrPortal(argumentSupplier_);
            }
        }
        return(hostAttrPortal_);
    } // getHostAttrPortal()

    public GlobalAttrPortal getGlobalAttrPortal()
    {
        synchronized(globalAttrLock_)
        {
            if(globalAttrPortal_ == null)
            {
                globalAttrPortal_ = new GlobalAttrPortal(argumentSupplier_);
            }
        }
        return(globalAttrPortal_);
    } // getGlobalAttrPortal()

    /**
     * This getter locks this object first and then volumeLock_, so it waits while resetPortal,
     * which is also synchronized on this object, is running. New code that takes both locks should
     * keep this order.
     */
    public synchronized VolumePortal getVolumePortal()
    {
        synchronized(volumeLock_)
        {
            if(volumePortal_ == null)
            {
                volumePortal_ = new VolumePortal(argumentSupplier_);
            }
        }
        return volumePortal_;
    } // getVolumePortal()

    /**
     * Locks this object first, then deviceMonitorLock_, the same order as getVolumePortal.
     */
    public synchronized DeviceMonitorPortal getDeviceMonitorPortal()
    {
        synchronized(deviceMonitorLock_)
        {
            if(deviceMonitorPortal_ == null)
            {
                deviceMonitorPortal_ = new DeviceMonitorPortal(argumentSupplier_);
            }
        }
        return deviceMonitorPortal_;
    } // getDeviceMonitorPortal()

    /**
     * Locks this object first, then deviceLock_, the same order as getVolumePortal.
     */
    public synchronized DevicePortal getDevicePortal()
    {
        synchronized(deviceLock_)
        {
            if(devicePortal_ == null)
            {
                devicePortal_ = new DevicePortal(argumentSupplier_);
            }
        }
        return devicePortal_;
    } // getDevicePortal()

    /**
     * Created on the first call without locking, and later calls return the same instance.
     */
    public UserPortal getUserPortal()
    {
        if(userInfoPortal_ == null)
        {
            userInfoPortal_ = new UserPortal(argumentSupplier_);
        }
        return(userInfoPortal_);
    } // getUserPortal()

    public UserGroupPortal getUserGroupPortal()
    {
        if(roleInfoPortal_ == null)
        {
            roleInfoPortal_ = new UserGroupPortal(argumentSupplier_);
        }
        return(roleInfoPortal_);
    } // getUserGroupPortal()

    public StorageUnitPortal getStorageUnitPortal()
    {
        if (storageUnitPortal_ == null)
         {
            storageUnitPortal_ = new StorageUnitPortal(argumentSupplier_);
        }
        return storageUnitPortal_;
    } // getStorageUnitPortal()

    public SUGroupPortal getSUGroupPortal()
    {
        if(suGroupPortal_ == null)
        {
            suGroupPortal_ = new SUGroupPortal(argumentSupplier_);
        }
        return(suGroupPortal_);
    } // getSUGroupPortal()

    public PermissionPortal getPermissionPortal()
    {
        if(permissionInfoPortal_ == null)
        {
            permissionInfoPortal_ = new PermissionPortal(argumentSupplier_);
        }
        return(permissionInfoPortal_);
    } // getPermissionPortal()

    public DeviceWizardPortal getDeviceWizardPortal()
    {
        synchronized(deviceWizardLock_)
        {
            if(deviceWizardPortal_ == null)
            {
                deviceWizardPortal_ = new DeviceWizardPortal(argumentSupplier_);
            }
        }
        return deviceWizardPortal_;
    } // getDeviceWizardPortal()

    /**
     *  Resets all sub-portals that have been created and drops
     *  the cached agents.
     */
    protected synchronized void resetPortal()
    {
        // Only portals that already exist are reset, so a portal that was never requested stays
        // null rather than being created here. The agents below are discarded instead, so the next
        // getter call builds a fresh agent from the argument supplier.
        if(deviceMonitorPortal_ != null) deviceMonitorPortal_.resetPortal();
        if(devicePortal_ != null) devicePortal_.resetPortal();
        if(globalAttrPortal_ != null) globalAttrPortal_.resetPortal();
        if(permissionInfoPortal_ != null) permissionInfoPortal_.resetPortal();
        if(roleInfoPortal_ != null) roleInfoPortal_.resetPortal();
        if(storageUnitPortal_ != null) storageUnitPortal_.resetPortal();
        if(suGroupPortal_ != null) suGroupPortal_.resetPortal();
        if(userInfoPortal_ != null) userInfoPortal_.resetPortal();
        if(volumePortal_ != null) volumePortal_.resetPortal();

        // null out all the Agents.
        configAgent_ = null;
        configurationAgent_ = null;
        daemonAgent_ = null;
        deviceDiscoveryAgent_ = null;
        deviceMonitorAgent_ = null;
        devQualAgent_ = null;
        driveAgent_ = null;
        hostAgent_ = null;
        frozenImageAgent_ = null;
        hostGenderAgent_ = null;
        masterServerAgent_ = null;
        nbConfigurationAgent_ = null;
        robotInventoryAgent_ = null;
        robotAgent_ = null;
        roleBasedSecurityAgent_ = null;
        storageUnitAgent_ = null;
        storageUnitTypeAgent_ = null;
        vaultInfoAgent_ = null;
        volumeAgent_ = null;

    } // resetPortal()

    /**
     * Gets the FrozenImageAgent for this portal.
     * @return the FrozenImageAgent
     */
    public FrozenImageAgent getFrozenImageAgent() {
        // Every agent getter follows this pattern. It builds the agent on the first call, reuses
        // it afterwards, and builds it again after resetPortal has cleared the field. None of
        // these getters lock.
        if (frozenImageAgent_ == null) {
            frozenImageAgent_ = new FrozenImageAgent(argumentSupplier_);
        }
        return frozenImageAgent_;
    }

    /**
     * Gets the HostAgent for this portal.
     * @return the HostAgent
     */
    public HostAgent getHostAgent() {
        if (hostAgent_ == null) {
            hostAgent_ = new HostAgent(argumentSupplier_);
        }
        return hostAgent_;
    }

    /**
     * Gets the HostGenderAgent for this portal.
     * @return the HostGenderAgent
     */
    public HostGenderAgent getHostGenderAgent() {
        if (hostGenderAgent_ == null) {
            hostGenderAgent_ = new HostGenderAgent(argumentSupplier_);
        }
        return hostGenderAgent_;
    }

    /**
     * Gets the MasterServerAgent for this portal.
     * @return the MasterServerAgent
     */
    public MasterServerAgent getMasterServerAgent() {
        if (masterServerAgent_ == null) {
            masterServerAgent_ = new MasterServerAgent(argumentSupplier_);
        }
        return masterServerAgent_;
    }

    /**
     * Gets the StorageUnitAgent for this portal.
     * @return the StorageUnitAgent
     */
    public StorageUnitAgent getStorageUnitAgent() {
        if (storageUnitAgent_ == null) {
            storageUnitAgent_ = new StorageUnitAgent(argumentSupplier_);
        }
        return storageUnitAgent_;
    }


    /**
     * Gets the StorageUnitTypeAgent for this portal.
     * @return the StorageUnitTypeAgent
     */
    public StorageUnitTypeAgent getStorageUnitTypeAgent() {
        if (storageUnitTypeAgent_ == null) {
            storageUnitTypeAgent_ = new StorageUnitTypeAgent(argumentSupplier_);
        }
        return storageUnitTypeAgent_;
    }


    /**
     * Gets the VolumeAgent for this portal.
     * @return the VolumeAgent
     */
    public VolumeAgent getVolumeAgent() {
        if (volumeAgent_ == null) {
            volumeAgent_ = new VolumeAgent(argumentSupplier_);
        }
        return volumeAgent_;
    }


    /**
     * Gets the VaultInfoAgent for this portal.
     * @return the VaultInfoAgent
     */
    public VaultInfoAgent getVaultInfoAgent() {
        if (vaultInfoAgent_ == null) {
            // VaultInfoAgent comes from another package but is created and cleared exactly like
            // the agents of this package.
            vaultInfoAgent_ = new VaultInfoAgent(argumentSupplier_);
        }
        return vaultInfoAgent_;
    }

    /**
     * Gets the DaemonAgent for this portal.
     * @return the DaemonAgent for this portal.
     */
    public DaemonAgent getDaemonAgent() {
        if (daemonAgent_ == null) {
            daemonAgent_ = new DaemonAgent(argumentSupplier_);
        }
        return daemonAgent_;
    }


    /**
     * Gets the RobotInventoryAgent for this portal.
     * @return the RobotInventoryAgent for this portal.
     */
    public RobotInventoryAgent getRobotInventoryAgent() {
        if (robotInventoryAgent_ == null) {
            robotInventoryAgent_ = new RobotInventoryAgent(argumentSupplier_);
        }
        return robotInventoryAgent_;
    }

    /**
     * Gets the RobotAgent for this portal.
     * @return the RobotAgent for this portal.
     */
    public RobotAgent getRobotAgent() {
        if (robotAgent_ == null) {
            robotAgent_ = new RobotAgent(argumentSupplier_);
        }
        return robotAgent_;
    }

    /**
     * Gets the RoleBasedSecurityAgent for this portal.
     * @return the RoleBasedSecurityAgent for this portal.
     */
    public RoleBasedSecurityAgent getRoleBasedSecurityAgent() {
        if (roleBasedSecurityAgent_ == null) {
            roleBasedSecurityAgent_ = new RoleBasedSecurityAgent(argumentSupplier_);
        }
        return roleBasedSecurityAgent_;
    }

    /**
     * Gets the DevQualAgent for this portal.
     * @return the DevQualAgent for this portal.
     */
    public DevQualAgent getDevQualAgent() {
        if (devQualAgent_ == null) {
            // DevQualAgent comes from another package but is created and cleared exactly like the
            // agents of this package.
            devQualAgent_ = new DevQualAgent(argumentSupplier_);
        }
        return devQualAgent_;
    }

    /**
     * Gets the DriveAgent for this portal.
     * @return the DriveAgent for this portal.
     */
    public DriveAgent getDriveAgent() {
        if (driveAgent_ == null) {
            driveAgent_ = new DriveAgent(argumentSupplier_);
        }
        return driveAgent_;
    }

    /**
     * Gets the DeviceDiscoveryAgent for this portal.
     * @return the DeviceDiscoveryAgent for this portal.
     */
    public DeviceDiscoveryAgent getDeviceDiscoveryAgent() {
        if (deviceDiscoveryAgent_ == null) {
            deviceDiscoveryAgent_ = new DeviceDiscoveryAgent(argumentSupplier_);
        }
        return deviceDiscoveryAgent_;
    }

    /**
     * Gets the DeviceMonitorAgent for this portal.
     * @return the DeviceMonitorAgent for this portal.
     */
    public DeviceMonitorAgent getDeviceMonitorAgent() {
        if (deviceMonitorAgent_ == null) {
            deviceMonitorAgent_ = new DeviceMonitorAgent(argumentSupplier_);
        }
        return deviceMonitorAgent_;
    }

    /**
     * Gets the ConfigurationAgent for this portal.
     * @return the ConfigurationAgent for this portal.
     */
    public ConfigurationAgent getConfigurationAgent() {
        if (configurationAgent_ == null) {
            configurationAgent_ = new ConfigurationAgent(argumentSupplier_);
        }
        return configurationAgent_;
    }


    /**
     * Gets the ConfigAgent for this portal.
     * @return the ConfigAgent for this portal.
     */
    public ConfigAgent getConfigAgent() {
        if (configAgent_ == null) {
            configAgent_ = new ConfigAgent(argumentSupplier_);
        }
        return configAgent_;
    }

    /**
     * Gets the NBConfigurationAgent for this portal.
     * @return the NBConfigurationAgent for this portal.
     */
    public NBConfigurationAgent getNBConfigurationAgent() {
        if (nbConfigurationAgent_ == null) {
            nbConfigurationAgent_ = new NBConfigurationAgent(argumentSupplier_);
        }
        return nbConfigurationAgent_;
    }
}
