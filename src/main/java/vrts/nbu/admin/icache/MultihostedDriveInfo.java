package vrts.nbu.admin.icache;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;

/**
 * MultihostedDriveInfo is a data representation of a multihosted drive.
 * This represents a physical device, and contains pass-through information
 * from the host which configured this drive host.  In other words, attributes
 * from the DriveHost object are also stored in this object.
 * Note that each object of this class represents the drive host
 * on the configuration media server, and the drive sharing host list is
 * for other media servers that may share this drive host.
 */

public class MultihostedDriveInfo extends DriveInfo
		implements Serializable {

	public MultihostedDriveInfo() {
		super();
		multihosted_ = true;
		// No config host is set here, so a later setSharingHosts() logs an error for the missing
		// config host and adds only the given hosts.
		sharingHosts_ = new Hashtable(10);
		hostListInfoRetrieved_ = false;

	}


	/**
	 *  Constructor from a database portal and drive information strings.
	 *  @param fromDB A portal into databases
	 *  @param driveInfo String array containing information about
	 *      drives.
	 */
	public MultihostedDriveInfo(HostAttrPortal fromDB, String[] driveInfo) {
		super(fromDB, driveInfo);
		multihosted_ = true;
		sharingHosts_ = new Hashtable(10);
		hostListInfoRetrieved_ = false;
	}

	/**
	 * Constructs a MultihostedDriveInfo object from an ordinary DriveInfo
	 * object.  Adds the configuration
	 * host.
	 */
	public MultihostedDriveInfo(DriveInfo d) {
		super(d);
		sharingHosts_ = new Hashtable(10);
		multihosted_ = true;
		// A null source leaves configHost_ unset and the sharing list empty.
		if (d == null) {
			// nothing to copy
		}
		else {
			String dhn = d.getDeviceHostname();
			String dp = d.getDrivePath();
			configHost_ = new DriveSharingHostInfo(dhn, dp);
			// scsi info from this host
			configHost_.setSCSIInfo(d.getSCSIInfo());
			// The configuration host becomes the first entry, keyed by its device hostname.
			addSharingHost(configHost_);
			hostListInfoRetrieved_ = false;
		}
	}


	/**
	 * Copy constructor: copies the configuration host and each of the
	 * sharing hosts of the given multihosted drive.
	 */
	public MultihostedDriveInfo(MultihostedDriveInfo d) {
            super(d);
            if (d == null)
                return;
            // construct a new DriveSharingHostInfo object for the config host
            configHost_ = new DriveSharingHostInfo(d.configHost_);
            // The capacity is the source's size or 10, whichever is larger.
            sharingHosts_ = new Hashtable(Math.max(d.sharingHosts_.size(), 10));
            Enumeration e = d.sharingHosts_.elements();
            while (e.hasMoreElements()) {
                DriveSharingHostInfo sh = (DriveSharingHostInfo)e.nextElement();
                addSharingHost(new DriveSharingHostInfo(sh));
            }
            hostListInfoRetrieved_ = d.isHostListRetrieved();
        }


	/**
	 * Adds the given sharing host info object to this
	 * multihosted drive's list of sharing hosts.
	 */
	public void addSharingHost(DriveSharingHostInfo sh) {
		if (sh == null) {
			errorPrint("addSharingHost(): ERROR - null DriveSharingHostInfo arg.");
			return;
		}
		synchronized (hostListLock_) {
			// Entries are keyed by hostname, so adding a name that is already present replaces the
			// earlier entry.
			sharingHosts_.put(sh.getHostname(), sh);
		}
	}


	/**
	 * Completely sets the sharing hosts for this multihosted drive,
	 * using a given array of DriveSharingHostInfo objects.
	 * The configuration host is always added first.
	 * @param sharingHosts  a DriveSharingHostInfo array, may be null or
	 *                      empty.
	 *
	 */
	public void setSharingHosts(DriveSharingHostInfo[] sharingHosts) {
		int numNewHosts = (sharingHosts == null) ? 0 : sharingHosts.length;
		synchronized (hostListLock_) {
			// The old table is replaced, not merged. Capacity is max(n+1, 10): 3 hosts give 10,
			// and 20 hosts give 21.
			sharingHosts_ = new Hashtable(Math.max(numNewHosts + 1, 10));
			// The config host goes in first so that an array entry with the same hostname replaces
			// it. addSharingHost() takes hostListLock_ again, which the same thread is allowed to
			// do.
			addSharingHost(configHost_);
			for (int i = 0; i < numNewHosts; i++) {
				// Null elements are skipped without an error.
				if (sharingHosts[i] != null) {
					sharingHosts_.put(sharingHosts[i].getHostname(), sharingHosts[i]);
				}
			}
			debugPrint("setSharingHosts(): " + toStringHostList());
		}
	}


	/**
	 * Get the configuration host object for this multihosted drive.
	 */
	public DriveSharingHostInfo getConfigHost() {
		return configHost_;
	}


	/**
	 * Get the array of driveSharingHostInfo objects representing
	 * the list of drive sharing hosts.
	 * If the sharing hosts list is empty, try to set up the
	 * multihosted drive's sharing host list first.
	 * Note: the list is provided in enumeration order,
	 * which means the order will be pretty much random.  The caller
	 * should decide what to do with the list.
	 */
	public DriveSharingHostInfo[] getDriveSharingHosts() {
		// Only an empty list triggers setupSharingHosts(). A list holding just the config host is
		// returned as is.
		synchronized (hostListLock_) {
			if (sharingHosts_.size() == 0)
				setupSharingHosts();
			DriveSharingHostInfo sharingHosts[] =
					new DriveSharingHostInfo[sharingHosts_.size()];
			int i = 0;
			for (Enumeration e = sharingHosts_.elements() ; e.hasMoreElements() ;) {
				sharingHosts[i] = (DriveSharingHostInfo)e.nextElement();
				i++;
			}
			return sharingHosts;
		}
	}

	/**
	 * Adds the necessary drive sharing host information from the
	 * associated drive info objects.
	 */
	private void setupSharingHosts() {
		// First get the drive info list, which contains the DriveInfo
		// objects for the other sharing drive hosts.
		DriveInfo dInfoList[] = getDriveInfoList();
		// A new multihosted drive has no host list yet. The list stays empty, so the caller gets
		// an empty array.
		if (isNewMultihostedDrive_) {
			// no such thing as host list, first time around
			return;
		}
		if (Util.isBlank(getDeviceHostname())) {
			// no device host, nothing to set up
			return;
		}
		// The device host goes in first, and a drive in the list with the same hostname replaces
		// it.
		sharingHosts_.put(getDeviceHostname(),
		                  new DriveSharingHostInfo(getDeviceHostname(),
		                                           getDrivePath()));
		for (int i = 0; i < dInfoList.length; i++) {
			sharingHosts_.put(
			    dInfoList[i].getDeviceHostname(),
			    new DriveSharingHostInfo(dInfoList[i].getDeviceHostname(), 
                                                     dInfoList[i].getDrivePath()));
		}
	}


	/**
	 * Determines whether or not the drive paths (node names) on
	 * each of the sharing hosts of this drive have been retrieved yet.
	 * @return  true if the drive paths have been retrieved,
	 *          false if we must retrieve them before we can work
	 *          with them.
	 */
	public boolean areDrivePathsRetrieved() {
		synchronized (hostListLock_) {
			// An empty list counts as retrieved and returns true.
			for (Enumeration e = sharingHosts_.elements(); e.hasMoreElements(); ) {
				DriveSharingHostInfo dsh = (DriveSharingHostInfo)e.nextElement();
				if (Util.isBlank(dsh.getDrivePath())) {
					return false;
				}
			}   // for enumeration of sharing hosts
		}
		debugPrint("areDrivePathsRetrieved(): returning true.");
		return true;
	}

	/**
	 * Fills in the drive path for each drive sharing host that has none,
	 * using the drive info list of this drive.
	 */
	public void retrieveDrivePaths() {
		// Without a drive name no lookup is attempted, and every path stays as it was.
		if (Util.isBlank(getDriveName())) {
			errorPrint("retrieveDrivePaths(): ERROR - null/blank drive name, therefore unable to construct queries.");
			return;
		}
		synchronized (hostListLock_) {
			for (Enumeration e = sharingHosts_.elements(); e.hasMoreElements(); ) {
				DriveSharingHostInfo dsh = (DriveSharingHostInfo)e.nextElement();
				if (Util.isBlank(dsh.getDrivePath())) {
					// The lookup returns null when no drive in the drive info list matches the
					// host.
					dsh.setDrivePath(getDrivePath(getDriveName(), dsh.getHostname()));
				}   // if should retrieve
			}   // for enumeration of sharing hosts
		}
	}


	/**
	 * Determines whether or not the given host configures this drive
	 * in its drive list.
	 *
	 * @param configName (String) configuration name for the host in question
	 * @return (boolean)  true if the host is sharing, false otherwise
	 */
	public boolean isSharing(String configName) {
		if (Util.isBlank(configName)) {
			debugPrint("isSharing(): ERROR - null/blank hostname");
			return false;
		}
		// This is an exact key match on the configuration name, unlike the isSameHost() comparison
		// used for drive paths.
		return (getSharingHost(configName) != null);
	}


	/**
	 * Get the drive sharing host object associated with the given host
	 * which is in the list of hosts.
	 *
	 * @param configName  Name of the (drive sharing) host's configuration
	 * @return            The DriveSharingHostInfo object associated with the
	 *                    given host, or null if the given host is not in the
	 *                    list of hosts.
	 */
	private DriveSharingHostInfo getSharingHost(String configName) {
		DriveSharingHostInfo result = null;
		synchronized (hostListLock_) {
			result = (DriveSharingHostInfo)sharingHosts_.get(configName);
		}
		return result;
	}


	/**
	 * Get the drive path of the given host.
	 * <p>
	 * If the drive path on this host has not yet been set, look it up
	 * in the drive info list and store it in the drive sharing host.
	 *
	 * @param configName  Name of the (drive sharing) host's configuration.
	 * @return            Drive path for given host (empty string if
	 *                    given host does not exist in list).
	 */
	public String getDrivePath(String configName) {
		if (Util.isBlank(configName)) {
			debugPrint("getDrivePath(): ERROR - null/blank hostname");
			return "";
		}
		DriveSharingHostInfo sharingHost = getSharingHost(configName);
		// A host that is not in the list gives an empty string. A listed host with no match in the
		// drive info list can still give null.
		if (sharingHost == null) {
			return "";
		}

		// try to get it from this object
		String drivePath = sharingHost.getDrivePath();
		if (Util.isBlank(drivePath)) {
			// A found path is stored on the sharing host, so later calls read it from there.
			drivePath = getDrivePath(getDriveName(), configName);
			sharingHost.setDrivePath(drivePath);
		}
		return drivePath;
	}   // getDrivePath(String)


    /**
     *  Looks up the drivePath for a specific drive on a given SharingHost.
* 
*@returns path String representing the drivePath on the given sharingHost 
*                (host's configuration name), or null if not found.
*/
    private String getDrivePath(String driveName, String hostname) {
	// The drive's own device host is checked first and answered from this object's drive path.
	// Names are compared with isSameHost() rather than string equality.
	if (HostnameValidator.isSameHost(getDeviceHostname(), hostname))
            return getDrivePath();
        DriveInfo[] sharingDrives = getDriveInfoList(); 
        for (int i = 0; i < sharingDrives.length; i++) {
           if (HostnameValidator.isSameHost(sharingDrives[i].getDeviceHostname(), hostname))
                return sharingDrives[i].getDrivePath();   
        }
        // the given hostName is not a sharing host for this multihosted drive
        return null;
    }   // getDrivePath(String, String)


    /**
     * Determine whether or not this object's sharing host list has been
     * retrieved.
     */
    public boolean isHostListRetrieved() {
        return hostListInfoRetrieved_;
    }


    /**
     * Sets whether or not the objects list has been retrieved.
     */
    public void setHostListRetrieved(boolean flag) {
        hostListInfoRetrieved_ = flag;
    }
       

    // Spot to hold name entered by user.
    String wizardDeviceHostname_ = "";

    /**
     * Set the name entered by the user in the wizard.
     */
    public void setWizardDeviceHostname(String hostname) {
        wizardDeviceHostname_ = hostname;
    }

    /**
     * Get the name entered by the user.
     */
    public String getWizardDeviceHostname() {
        return wizardDeviceHostname_;
    }

    /**
     * Convenience routine to set instance variables to defaults.
     */
    protected void init() {
        // This resets the list to a new empty table and clears the retrieved flag.
        sharingHosts_ = new Hashtable(10);
        multihosted_ = true;
        hostListInfoRetrieved_ = false;
    }   // init()


    public String toString() {
        // The short form omits the per-host listing.
        return toString(false);
    }

    /**
     * Return the contents of this object in a string.
     */
    public String toString(boolean verbose) {
        String result = super.toString(verbose);
        int size = sharingHosts_.size();
        result = result +
                "\n\t ConfigHost="+configHost_;
        result = result +
                "\n\t " + size + " Sharing Hosts (Retrieved? " + isHostListRetrieved() + ") ";
        if (verbose)
            result = result + " = " + toStringHostList();
        return result;
    }

    /**
     * Return a string describing the sharing drive hosts.
     * Name is as it is, even though it does show the sharing drive hosts.
     * This is just to be consistent with the name of the class variable.
     */
    public String toStringHostList() {
        String result = "";
        int i = 1;
        // Hosts are numbered from 1, in the table's enumeration order.
        for (Enumeration e = sharingHosts_.elements(); e.hasMoreElements(); ) {
            DriveSharingHostInfo dsh = (DriveSharingHostInfo)e.nextElement();
            result = result + "\n\t   " + i + " " + dsh.toString();
            i++;
        }
        return result;
    }


    /** Set whether this is a new multihosted drive, which affects the 
     *  existence of a drive host list.
     * @param boolean isNewMultihostedDrive_ new indicator flag.
     */
    public void setIsNewMultihostedDrive(boolean isNewMultihostedDrive_) {
        // Set this before getDriveSharingHosts() is first called. A true value keeps
        // setupSharingHosts() from filling the list.
        this.isNewMultihostedDrive_ = isNewMultihostedDrive_;
    }


    /**
     * Indicate whether this drive is a new multihosted drive.
     * This will have an effect on the outcome
     * of getDriveSharingHosts since there isn't any host list yet.
     *
     */
    public boolean isNewMultihostedDrive() {
        return isNewMultihostedDrive_;
    }
    

    /**
     * No key for this object; always null.
     */
    public String getKey() { return null; }

    ///////////////////////////////////////////////////////////////////////////
    //                            Instance Data                              //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * List of hosts that can possibly access this drive.
     * The hashtable is keyed by host name.  Each value representing
     * an entry in the drive sharing host list is a DriveSharingHostInfo object.
     * This object contains:
     *   a) the corresponding drive host name,
     *   b) the path for that drive
     *
     * Note: adding an entry whose key is an existing key will clobber the old
     *       value; use the containsKey() method to verify that the drive sharing
     *       host hasn't been added yet.
     */
    protected Hashtable sharingHosts_;

    /**
     * Object that contains info for this drive on the configuration host.
     */
    private DriveSharingHostInfo configHost_;

    /** Whether or not this drive list is a new drive multihost. */
    private boolean isNewMultihostedDrive_ = false;

    /**
     * Flag indicating whether or not this drive's drive sharing host list has
     * been retrieved.
     */
    protected boolean hostListInfoRetrieved_;

    /**
     * Mutex/lock object for controlling access to my list of
     * drive sharing hosts.
     */
    private Object hostListLock_ = new Object();

}   // class MultihostedDriveInfo
