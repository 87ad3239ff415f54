package vrts.nbu.admin.icache;

import java.net.InetAddress;
import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceManagerConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

/**
 * Class that stores media manager data (the "volmgr" is referred to as "Media Manager" in
 * the GUI) for a host.
 */
public class HostInfo extends BaseInfo implements LocalizedConstants, MediaManagerConstants, DeviceManagerConstants {
    private String hostname_;
    private int hostType_;                      // enum identifying type of host
    private String mmReleaseVersion_;
    private int mmReleaseVersionNumber_; // i.e. 630000
    private int status_;			// dm connection status
    private String volumeDBHost_ = null;
    private String globalDBHost_ = null;

    private Vector robotInfoVector_;
    private Vector standaloneDriveInfoVector_;
    private Vector allDriveInfoVector_;
    boolean infoComplete_ = false;
    boolean isVolumeDatabaseHost_ = false;

    /**
     * Constructor
     * @param name String; proper name of the host whose data this obj will represent
     */
    public HostInfo(String name) {
        // init() sets hostname_ to null, so the name must be assigned after it.
        init();
        hostname_ = name;
    }

    /**
     * Gets the name of this host for display purposes.
     * @return String Hostname
     */
    public String getDisplayName() {
        return getHostname();
    }

    /**
     * Get the proper name for this host.
     * <p>
     *
     * @return proper name for this host
     */
    public String getHostname() {
        return hostname_;
    }

    /**
     * set the connection status for this host.
     */
    public synchronized void setStatus(int status) {
        status_ = status;
    }

    /**
     * get the connection status for this host.
     */
    public int getStatus() {
        return status_;
    }

    /**
     * get the connection status string for this host.
     */
    public String getStatusString() {
        switch (status_) {
            // -51 is the initial status set in init(), so a host shows as unconnected until
            // setStatus is called.
            case -51:
                return MMLocalizedConstants.LB_Unconnected;

            case 0:
                return MMLocalizedConstants.LB_Connected;

            case 7:
                return MMLocalizedConstants.LB_MM_device_daemon_is_inactive;

            case 37:
                return MMLocalizedConstants.LB_Not_authorized;

            case 70:
                return MMLocalizedConstants.LB_Cannot_connect;

            default:
                // Any other code is shown with its number in a generic message.
                return Util.format(LocalizedConstants.FMT_Unable_to_retrieve_data_errorcodeArg, Integer.toString(status_));
        }
    }

    public synchronized void setInfoComplete(boolean infoComplete) {
        infoComplete_ = infoComplete;
    }

    public boolean isInfoComplete() {
        return infoComplete_;
    }

    public synchronized void setVolumeDatabaseHost(boolean isVolumeDatabaseHost) {
        isVolumeDatabaseHost_ = isVolumeDatabaseHost;
    }

    /**
     * show if this host is a volume database host.
     * @return true  if this host has been flagged as a volume database host
     */
    public boolean isVolumeDatabaseHost() {
        return isVolumeDatabaseHost_;
    }

    public synchronized void setHostType(int type) {
        hostType_ = type;
    }

    public int getHostType() {
        return hostType_;
    }

    public synchronized void setMMReleaseVersion(String v) {
        mmReleaseVersion_ = v;
    }

    public String getMMReleaseVersion() {
        return mmReleaseVersion_;
    }

    public synchronized void setMMReleaseVersionNumber(String v) {
        Integer val;
        try {
            // A null or non-numeric value stores 0, e.g. "630000" stores 630000 but "6.3" stores
            // 0.
            val = new Integer(v);
        } catch (Exception e) {
            // ignore
            val = new Integer("0");
        }
        mmReleaseVersionNumber_ = val;
    }

    public int getMMReleaseVersionNumber() {
        return mmReleaseVersionNumber_;
    }

    /**
     * set the volume db host for this host.
     */
    public void setVolDBHost(String vdb) {
        volumeDBHost_ = vdb;
    }

    /**
     * get the volume db host for this host.
     */
    public String getVolDBHost() {
        return volumeDBHost_;
    }

    /**
     * set the global db host for this host.
     */
    protected void setGlobalDatabaseHost(String gdb) {
        globalDBHost_ = gdb;
    }

    /**
     * get the global db host for this host.
     */
    public String getGlobalDatabaseHost() {
        return globalDBHost_;
    }

    /**
     * Add a standalone DriveInfo object to the list of standalone drives
     * configured on this host.
     */
    public void addStandaloneDrive(DriveInfo driveInfo) {
        // The vectors are created in init(), so adders and getters never see a null list.
        standaloneDriveInfoVector_.add(driveInfo);
    }

    /**
     * Add a DriveInfo object to the list of drives
     * configured on this host.
     */
    public void addDrive(DriveInfo driveInfo) {
        allDriveInfoVector_.add(driveInfo);
    }

    /**
     * Add a RobotInfo object to the list of robots
     * configured on this host.
     */
    public void addRobot(RobotInfo robotInfo) {
        robotInfoVector_.add(robotInfo);
    }

    /**
     * Get an array of standalone DriveInfo objects configured on this
     * host.
     */
    public DriveInfo[] getStandaloneDriveInfo() {
        if (standaloneDriveInfoVector_.size() < 1) {
            return new DriveInfo[0];
        }
        // Returns a new array on each call, so changing it does not touch the stored list. An
        // empty list gives a zero-length array, never null.
        DriveInfo[] standaloneDriveInfo = new DriveInfo[standaloneDriveInfoVector_.size()];
        standaloneDriveInfoVector_.copyInto(standaloneDriveInfo);
        return standaloneDriveInfo;
    }

    /**
     * Get an array of all DriveInfo objects configured on this
     * host.
     */
    public DriveInfo[] getAllDriveInfo() {
        if (allDriveInfoVector_.size() < 1) {
            return new DriveInfo[0];
        }
        DriveInfo[] allDriveInfo = new DriveInfo[allDriveInfoVector_.size()];
        allDriveInfoVector_.copyInto(allDriveInfo);
        return allDriveInfo;
    }

    /**
     * Get an array of all multihosted drive objects which configured by this
     * host.
     */
    public MultihostedDriveInfo[] getMultihostedDriveInfo() {
        int i;
        int size = allDriveInfoVector_.size();
        Vector multVector = new Vector();

        // Only drives flagged multihosted are included, each wrapped in a new MultihostedDriveInfo
        // on every call.
        for (i = 0; i < size; i++) {
            if (((DriveInfo) allDriveInfoVector_.elementAt(i)).isMultihosted()) {
                multVector.addElement(new MultihostedDriveInfo(((DriveInfo) allDriveInfoVector_.elementAt(i))));
            }
        }

        if (multVector.size() < 1) {
            return new MultihostedDriveInfo[0];
        }

        MultihostedDriveInfo[] multInfo = new MultihostedDriveInfo[multVector.size()];
        multVector.copyInto(multInfo);
        return multInfo;
    }

    /**
     * Get an array of RobotInfo objects configured on this
     * host.
     */
    public RobotInfo[] getRobotInfo() {
        if (robotInfoVector_.size() < 1) {
            return new RobotInfo[0];
        }
        RobotInfo[] robotInfo = new RobotInfo[robotInfoVector_.size()];
        robotInfoVector_.copyInto(robotInfo);
        return robotInfo;
    }

    /**
     * Get the RobotInfo object for the specified robot number.  If no
     * such info can be found, then return null.
     */
    public RobotInfo getRobotInfo(String searchRobotNumber) {
        if (robotInfoVector_.size() < 1) {
            return null;
        }
        // The first robot whose number string exactly equals the argument wins.
        for (int i = 0; i < robotInfoVector_.size(); i++) {
            RobotInfo r = (RobotInfo) robotInfoVector_.elementAt(i);
            if (searchRobotNumber.equals(r.getRobotNumberString())) {
                return r;
            }
        }
        return null;
    }

    /**
     * Is this equal to other HostInfo?
     * Please note that Java.lang.Object.equals() is a natural key identity test for
     * object.  This is *not* what is meant here!
     */
    public boolean equals(BaseInfo plookalike) {
        // The argument is cast to HostInfo, so any other BaseInfo throws ClassCastException.
        return HostnameValidator.isSameHost(hostname_, (((HostInfo) plookalike).getHostname()));
    }

    /**
     * Initialize vars.
     */
    private void init() {
        hostname_ = null;
        volumeDBHost_ = null;
        // The global DB host starts as "" while the volume DB host starts as null.
        globalDBHost_ = "";
        robotInfoVector_ = new Vector(10);
        standaloneDriveInfoVector_ = new Vector(10);
        allDriveInfoVector_ = new Vector(10);
        status_ = -51;
        debugHeader_ = "HostInfo";
    }

    public String getKey() {
        String ip = null;
        InetAddress addr;

        try {
            // Resolves the hostname on every call. An unresolvable name gives a null key.
            addr = InetAddress.getByName(hostname_);
            ip = addr.getHostAddress();
        } catch (Exception e) {
            // ignore
        }
        return ip;
    }

    /**
     * Does this HostInfo have any NDMP devices?
     */
    public boolean hasNDMPDevices() {
        // Robots are checked before drives, and the first NDMP flag found returns true.
        RobotInfo[] robots = getRobotInfo();
        int i;

        // check robots for an NDMP robot
        for (i = 0; i < robots.length; i++) {
            if (robots[i].hasNDMPRobotFlag()) {
                return true;
            }
        }

        // check drives for an NDMP drive
        DriveInfo[] drives = getAllDriveInfo();
        for (i = 0; i < drives.length; i++) {
            if (drives[i].hasNDMPDriveFlag()) {
                return true;
            }
        }

        // no?  then cannot contain any NDMP devices
        return false;
    }

    /**
     * Does this HostInfo have any ACS robots?
     */
    public boolean hasACSRobot() {
        RobotInfo[] robots = getRobotInfo();
        int i;

        // check robots for an ACS robot
        for (i = 0; i < robots.length; i++) {
            // The type identifier match is exact and case-sensitive.
            if (robots[i].getRobotTypeIdentifier().equals("acs")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does this HostInfo have any TLM robots?
     */
    public boolean hasTLMRobot() {
        RobotInfo[] robots = getRobotInfo();
        int i;

        // check robots for a TLM robot
        for (i = 0; i < robots.length; i++) {
            if (robots[i].getRobotTypeIdentifier().equals("tlm")) {
                return true;
            }
        }
        return false;
    }

}
