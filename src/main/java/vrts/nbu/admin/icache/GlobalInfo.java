package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.BaseInfo;

/**
 * This class is responsible for parsing vmglob output
 * and creating RobotInfo and DriveInfo objects for all
 * devices it lists.
 *
 */
public class GlobalInfo extends BaseInfo implements LocalizedConstants {

    // Unique hostnames for the entire object...hostnamesMS_ also
    // includes the Master Server.

    private String[] hostnames_;
    /**
     * Both hostname arrays are null until parseOutput runs, so getHostnames returns null on an
     * object that was never initialized or was given null input. hostnamesMS_ is hostnames_ plus
     * the master server. Both are sorted and hold each host once under
     * HostnameValidator.isSameHost.
     */
    private String[] hostnamesMS_;

    /**
     * Holds one entry per name in hostnamesMS_, in the same order, plus any added later through
     * addHostInfo.
     */
    private HostInfo[] hostInfo_;
    /**
     * Condensed lists. Each top-level RobotInfo has a unique robot number and carries the other
     * vmglob lines with that number in getRobotInfoList. Each top-level DriveInfo does the same
     * for its device name in getDriveInfoList. init resets these to empty arrays, never null.
     */
    private RobotInfo[] robotInfo_;
    private DriveInfo[] standaloneDriveInfo_;
    private DriveInfo[] allDriveInfo_;

    // Global Database host
    private String globalDatabaseHost_;

    // Master Server
    private String masterServerName_;


    /**
     * Constant used to indicate the start of a "Robot" record
     * in vmglob output.
     */
    private final String VMGLOB_ROBOT_TOKEN = "robot";

    /**
     * Constant used to indicate the start of a "Drive" record
     * in vmglob output.
     */
    private final String VMGLOB_DRIVE_TOKEN = "drive";

    /**
     * Token we are interested in from the tokenized output.
     */
    private final int TOKEN_DEVICE_TYPE = 1;

    /**
     * Token we are interested in from the tokenized output.
     */
    private final int TOKEN_DEVICE_NAME = 2;

    /**
     * Token we are interested in from the tokenized output.
     */
    private final int TOKEN_HOSTNAME  = 4;

    /**
     * Token we are interested in from the tokenized output.
     */
    private final int TOKEN_VMDB_HOSTNAME = 5;

    /**
     * Token we are interested in from the tokenized output.
     */
    private final int TOKEN_ROBOT_NUMBER = 6;

    /**
     * init gives the device arrays empty values, so the getters can loop over them before
     * initialize is called.
     */
    public GlobalInfo() {
        init();
    }


    /**
     * Function to initialize a GlobalInfo object with the given
     * vmglob output.
     * @param hap the host attribute portal used for performing agent calls
     * @param drivesInfo vmglob output info from the master server that
     * will be parsed and converted to BaseInfo object
     */
    public synchronized void initialize(HostAttrPortal hap, String[] drivesInfo) {

        // Any earlier result is discarded even when the input is null. In that case the device
        // arrays stay empty and both hostname arrays stay null.
        init();
        if (drivesInfo == null) {
            errorPrint("CONSTRUCTOR ERROR - null or empty input info");
            return;
        }
        this.parseOutput(hap, drivesInfo);
    }


    /**
     * Method to parse vmglob output.
     * @param hap the host attribute portal used for performing agent calls
     * @param vmgloArray vmglob output in an array of strings
     */
    private void parseOutput(HostAttrPortal hap,
        String[] vmgloArray) {

        // Holds the top-level robots only; lines with a robot number already seen are folded into
        // the first robot with that number.
        Vector tempVector = new Vector(10);
        Vector tempStandaloneDriveVector = new Vector(10);
        Vector tempAllDriveVector = new Vector(10);
        Vector tempHostnamesVector = new Vector(10);

        int i = 0;
        boolean helper = false;
        String[] tokens = null;

        RobotInfo tempRobotInfo = null;
        DriveInfo tempAllDriveInfo = null;

        // Clear out old objects and build everything up for the new stuff
        init();

        // Fields used per line: 1 device type, 2 device name, 4 device host, 5 VMDB host, 6 robot
        // number and, for drives, 10 drive type flags. A host field that is blank after
        // dashToEmptyString counts as no host.
        for (int z = 0; z < vmgloArray.length; z++) {

            // Tokenize the input line and extract the hostname.
            tokens = BaseInfo.tokenize(vmgloArray[z]);
            String hostname = null;
            // A line too short to have field 4 is logged and handled as having no device host, so
            // it cannot produce a robot or a drive.
            try {
                hostname = BaseInfo.dashToEmptyString(
                                        tokens[TOKEN_HOSTNAME]);
            } catch (Exception e) {
                debugPrint("The vmglob output is corrupted for line " +
                    z + ".");
                hostname = "";
            }

            if (!Util.isBlank(hostname)) {
                // Is this hostname already in the list?
                helper = false;
                for (int j = 0; j < tempHostnamesVector.size(); j++) {
                    if (HostnameValidator.isSameHost(hostname,
                                    (String)tempHostnamesVector.elementAt(j))) {
                        helper = true;
                        break;
                    }
                }

                // Runs only when the first scan found no match. Both scans compare with
                // isSameHost, so a host is kept once.
                for (int j = 0; !helper &&
                                j < tempHostnamesVector.size(); j++) {
                    if (HostnameValidator.isSameHost(hostname,
                                    (String)tempHostnamesVector.elementAt(j))) {
                        helper = true;
                        break;
                    }
                }

                // Inserting in sorted position means the final arrays need no separate sort.
                if (!helper) {
                    // We want a sorted list of unique hostnames
                    VectorSorter.addSortedElement(tempHostnamesVector,
                        hostname, true, false);
                }
            }

            // Check the VMDB hostname
            String vmdhostname = null;
            try {
                vmdhostname = BaseInfo.dashToEmptyString(
                                  tokens[TOKEN_VMDB_HOSTNAME]);
            } catch (Exception e) {
                debugPrint("The vmglob output is corrupted for line " +
                    z + ".");
                continue;
            }
            // The VMDB host is added to the host list even when the line has no device host of its
            // own.
            if (!Util.isBlank(vmdhostname)) {
                // Is this hostname already in the list?
                helper = false;
                for (int j = 0; j < tempHostnamesVector.size(); j++) {
                    if (HostnameValidator.isSameHost(vmdhostname,
                                    (String)tempHostnamesVector.elementAt(j))) {
                        helper = true;
                        break;
                    }
                }

                for (int j = 0; !helper &&
                                j < tempHostnamesVector.size(); j++) {
                    if (HostnameValidator.isSameHost(vmdhostname,
                                  (String)tempHostnamesVector.elementAt(j))) {
                        helper = true;
                        break;
                    }
                }

                if (!helper) {
                    // We want a sorted list of unique hostnames
                    VectorSorter.addSortedElement(tempHostnamesVector,
                                        vmdhostname, true, false);
                }
            }

            // Is it a Robot?
            if (tokens[TOKEN_DEVICE_TYPE].equals(VMGLOB_ROBOT_TOKEN)) {
                // Do we have a hostname?
                if (!Util.isBlank(hostname)) {

                    // A line with an already known robot number becomes a secondary of that robot.
                    // The break leaves tempRobotInfo on the match, and the merge below relies on
                    // that.
                    helper = false;
                    String robotNumber = tokens[TOKEN_ROBOT_NUMBER];
                    for (int j = 0; j < tempVector.size(); j++) {
                        tempRobotInfo = (RobotInfo)tempVector.elementAt(j);
                        if (robotNumber.equals(
                                        tempRobotInfo.getRobotNumberString())) {
                            helper = true;
                            break;
                        }
                    }
                    if (helper == true) {
                        // Add this "extra" RobotInfo to the existing one
                        RobotInfo newRobotInfo = null;
                        // Every line still gets its own RobotInfo, so each secondary keeps its own
                        // host details.
                        newRobotInfo = new RobotInfo(hap, tokens);
                        tempRobotInfo.addRobotInfo(newRobotInfo);
                    }
                    else {
                        // Create a RobotInfo
                        tempVector.add(new RobotInfo(hap, tokens));
                    }
                }
                else {
                    // Bad error!
                    debugPrint("No hostname for robot.  Bad error.");
                }

            }

            // Is it a Drive?
            else if (tokens[TOKEN_DEVICE_TYPE].equals(VMGLOB_DRIVE_TOKEN)) {
                if (!Util.isBlank(hostname)) {

                    // Drives are grouped by device name, the same way robots are grouped by
                    // number. tempAllDriveInfo stays on the match after the break.
                    helper = false;
                    String deviceName = tokens[TOKEN_DEVICE_NAME];
                    for (int j = 0; j < tempAllDriveVector.size(); j++) {
                        tempAllDriveInfo = (DriveInfo)tempAllDriveVector.
                            elementAt(j);
                        if (deviceName.equals(
                                        tempAllDriveInfo.getDeviceName())) {
                            helper = true;
                            break;
                        }
                    }

                    DriveInfo dr = null;
                    // extract the drive type to see if Multihosted
                    int driveType = Integer.decode(tokens[10]).intValue();
                    // Bit 0x2000 of the decoded drive type selects the multihosted subclass. For
                    // example, 0x2004 & 0x2000 = 0x2000, so that drive is multihosted, while
                    // 0x0004 is not. Integer.decode accepts decimal, 0x hex and leading-zero
                    // octal; a non-numeric field throws NumberFormatException out of initialize.
                    if ((driveType & 0x2000) > 0) {
                        dr = new MultihostedDriveInfo(hap, tokens);
                    }
                    else {
                        dr = new DriveInfo(hap, tokens);
                    }
                    // A line that matches an existing family is stored as a member of that family,
                    // not as a top-level entry, whichever subclass it is.
                    if (helper == true) {
                        // Add this "extra" DriveInfo to the existing one
                        tempAllDriveInfo.addDriveInfo(dr);
                    }
                    else {
                        // Keep it as a new top-level DriveInfo
                        tempAllDriveVector.add(dr);
                    }


                }
                else {
                    // A drive line with no device host is dropped, though its VMDB host was
                    // already recorded.
                    debugPrint("No hostname for drive");
                }
            }
            else {
                // Field 1 is compared case-sensitively with "robot" and "drive". Any other line
                // only contributes its hostnames.
                debugPrint("Invalid output line...");
            }
        }

        // Place all the objects into their respective arrays.
        if (tempVector.size() > 0) {
            robotInfo_ = new RobotInfo[tempVector.size()];
            tempVector.copyInto(robotInfo_);
        }
        if (tempAllDriveVector.size() > 0) {
            allDriveInfo_ = new DriveInfo[tempAllDriveVector.size()];
            tempAllDriveVector.copyInto(allDriveInfo_);
        }

        // Hostnames without the Master Server
        hostnames_ = new String[tempHostnamesVector.size()];
        // This copy is taken before the master server is added, so it is the list without it.
        tempHostnamesVector.copyInto(hostnames_);

        // Add the Master Server hostname to the vector in sorted order...
        // making sure it's not already added

        helper = false;
        // masterServerName_ must be set through setMasterServerName before initialize; a null name
        // throws NullPointerException here. A case-insensitive exact match is tried first, then
        // isSameHost.
        for (int ii = 0; ii < tempHostnamesVector.size(); ii++) {
            if (masterServerName_.equalsIgnoreCase(
                                (String)tempHostnamesVector.elementAt(ii))) {
                helper = true;
                break;
            }
        }

        for (int ii = 0; !helper && ii < tempHostnamesVector.size(); ii++) {
            if (HostnameValidator.isSameHost(masterServerName_,
                               (String)tempHostnamesVector.elementAt(ii))) {
                helper = true;
                break;
            }
        }

        if (!helper) {

            // We want a sorted list of unique hostnames
            VectorSorter.addSortedElement(tempHostnamesVector,
                                               masterServerName_, true, false);
        }

        // Hostnames including the Master Server
        hostnamesMS_ = new String[tempHostnamesVector.size()];
        tempHostnamesVector.copyInto(hostnamesMS_);

        // Now that we have all hostnames, create the
        // HostInfo object array so we can cascade up all drive related stuff.
        hostInfo_ = new HostInfo[hostnamesMS_.length];
        for (int z = 0; z < hostnamesMS_.length; z++) {
            hostInfo_[z] = new HostInfo(hostnamesMS_[z]);
        }

        // Process all drives...
        if (allDriveInfo_ != null) {
            HostInfo tempHostInfo = null;
            DriveInfo driveInfo = null;
            // A device whose host is not in hostInfo_ stays in the device arrays, but it gets no
            // HostInfo and is listed under no host.
            for (int i1 = 0; i1 < allDriveInfo_.length; i1++) {
                driveInfo = allDriveInfo_[i1];
                // If this drive is associated with a Robot, then...
                if (driveInfo.isRobotic()) {
                    // Cascade up the drive info to the HostInfo...
                    tempHostInfo = getHostInfo(driveInfo.getDeviceHostname());
                    if (tempHostInfo != null) {
                        driveInfo.setDeviceHostInfo(tempHostInfo);
                    }
                    // Cascade up the drive info to the RobotInfo...
                    for (int i2 = 0; i2 < robotInfo_.length; i2++) {
                        // Top-level robot numbers are unique, so at most one robot matches and the
                        // break below ends the search.
                        if (driveInfo.getRobotNumberString().equals(
                                        robotInfo_[i2].getRobotNumberString())) {
                            robotInfo_[i2].addDrive(driveInfo);
                            driveInfo.setRobotInfo(robotInfo_[i2]);

                            // Cascade up this drive info to any secondary
                            // robots as well

                            RobotInfo primaryRobotInfo = robotInfo_[i2];
                            RobotInfo[] secondaryRobotArray =
                                primaryRobotInfo.getRobotInfoList();

                            for (int z = 0; z < secondaryRobotArray.length;
                                    z++) {
                                // This repeats the outer match and so holds for every z: each
                                // secondary robot of the matching robot also receives the drive.
                                if (driveInfo.getRobotNumberString().equals(
                                    primaryRobotInfo.getRobotNumberString())) {
                                    secondaryRobotArray[z].addDrive(driveInfo);
                                }
                            }

                            break;
                        }
                    }


                    // Family members are linked to a robot by their own robot number. A member
                    // whose number matches no robot is not linked to any robot here.
                    DriveInfo[] drListArr = driveInfo.getDriveInfoList();
                    // Set the RobotInfo and the host info on the list of
                    // drives
                    for (int j1 = 0; j1 < drListArr.length; j1++) {
                        for (int z = 0; z < robotInfo_.length; z++) {
                            if (drListArr[j1].getRobotNumberString().equals(
                                robotInfo_[z].getRobotNumberString())) {
                                    drListArr[j1].setRobotInfo(robotInfo_[z]);
                                    break;
                                }
                        }


                        tempHostInfo = getHostInfo(drListArr[j1].
                                        getDeviceHostname());
                        if (tempHostInfo != null) {
                            drListArr[j1].setDeviceHostInfo(tempHostInfo);
                        }
                    }
                }
                // If this drive is a standalone drive, then...
                else {
                    // Only standalone ones in this list
                    tempStandaloneDriveVector.add(driveInfo);

                    // Cascade up the drive info to the HostInfo...
                    tempHostInfo = getHostInfo(driveInfo.getDeviceHostname());
                    // The top-level standalone drive and each member of its family are also
                    // recorded per host as standalone. Only the top-level drive goes into
                    // standaloneDriveInfo_.
                    if (tempHostInfo != null) {
                        tempHostInfo.addStandaloneDrive(driveInfo);
                        // Set this host as this drive's "real" host
                        driveInfo.setDeviceHostInfo(tempHostInfo);
                    }

                    // cascade associated drives up to appropriate host info
                    DriveInfo[] drListArr = driveInfo.getDriveInfoList();
                    for (int i5 = 0; i5 < drListArr.length; i5++) {
                        tempHostInfo =
                            getHostInfo(drListArr[i5].getDeviceHostname());
                            if (tempHostInfo != null) {
                                tempHostInfo.addStandaloneDrive(drListArr[i5]);
                                drListArr[i5].setDeviceHostInfo(tempHostInfo);
                            }
                    }
                }

                // Now we want to cascade up all drives no matter what...

                // Cascade up the drive info to the HostInfo...
                tempHostInfo = getHostInfo(driveInfo.getDeviceHostname());
                // Every drive, robotic or standalone, is also added to its host's general drive
                // list. A standalone drive therefore appears in both lists of that host.
                if (tempHostInfo != null) {
                    tempHostInfo.addDrive(driveInfo);
                }

                // Cascade up the associated drives as well
                DriveInfo[] drListArr = driveInfo.getDriveInfoList();
                for (int j1 = 0; j1 < drListArr.length; j1++) {
                    tempHostInfo = getHostInfo(drListArr[j1].
                                    getDeviceHostname());
                    if (tempHostInfo != null) {
                        tempHostInfo.addDrive(drListArr[j1]);
                    }
                }
            }
        }

        // For the standalone drive array objects...
        if (tempStandaloneDriveVector.size() > 0) {
            // Only top-level standalone drives are kept here; getStandaloneDriveInfo expands their
            // families.
            standaloneDriveInfo_ =
                new DriveInfo[tempStandaloneDriveVector.size()];

            tempStandaloneDriveVector.copyInto(standaloneDriveInfo_);
        }

        // For each robot...
        for (int i1 = 0; i1 < robotInfo_.length; i1++) {
            // Robots are attached after the drive pass. robotInfo_ is never null here because init
            // set it to an empty array.
            RobotInfo robInfo = robotInfo_[i1];

            // Cascade up the robot info to the HostInfo...
            HostInfo tempHostInfo = getHostInfo(robInfo.getDeviceHostname());
            if (tempHostInfo != null) {
                tempHostInfo.addRobot(robInfo);
                // Set this host as this robot's "real" host
                robInfo.setDeviceHostInfo(tempHostInfo);
            }

            RobotInfo[] roboListArr = robInfo.getRobotInfoList();
            // Cascade up the associated robots as well

            for (int j1 = 0; j1 < roboListArr.length; j1++) {
                // Secondary robots are attached to their own hosts, which can differ from the
                // primary's host.
                tempHostInfo = getHostInfo(roboListArr[j1].
                                    getDeviceHostname());
                if (tempHostInfo != null) {
                    tempHostInfo.addRobot(roboListArr[j1]);
                    roboListArr[j1].setDeviceHostInfo(tempHostInfo);
                }

            }
        }
    }

    /**
     * This method retrieves a list of ALL robots, including the
     * (condensed) secondary robots.
     * @return an array of <code>RobotInfo</code> objects for each robot
     * returned from "vmglob".
     */

    public synchronized RobotInfo[] getRobotInfo() {

        Vector tempVector = null;
        Vector tempVector2 = new Vector(10);

        // Follow the (condensed) secondary robots
        for (int i = 0; i < robotInfo_.length; i++) {
            // The result lists each top-level robot followed by its secondaries. For example, two
            // robots where the first has one secondary give [r1, secondary of r1, r2]. The result
            // is never null.
            RobotInfo tempRobotInfo = robotInfo_[i];
            // Add the master
            tempVector2.add(tempRobotInfo);
            // Add the rest
            RobotInfo [] secondary = tempRobotInfo.getRobotInfoList();
            for (int z = 0; z < secondary.length; z++) {
                tempVector2.add(secondary[z]);
            }
        }

        // Convert back to an array
        RobotInfo[] returnArr = null;
        if (tempVector2.size() > 0) {
            returnArr = new RobotInfo[tempVector2.size()];
            tempVector2.copyInto(returnArr);
        }
        else {
            returnArr = new RobotInfo[0];
        }

        return returnArr;
    }

    /**
     * This method retrieves a list of condensed robots from vmglob.
     * @return an array of <code>RobotInfo</code> objects for each robot
     * returned from vmglob (in its true condensed form).
     */
    public synchronized RobotInfo[] getCondensedRobotInfo() {

        // Returns the internal array itself, so changes made by the caller affect this object.
        return robotInfo_;
    }

    /**
     * Method to return the specified RobotInfo.
     * @param robNumber Robot number
     * @return RobotInfo object that metches the Robot Number
     */
    public synchronized RobotInfo getRobotInfo(String robNumber) {
        return getRobotInfo(robNumber, null);
    }

    /**
     * Method to return the specified RobotInfo.
     * @param robNumber Robot number
     * @param hostname The host
     */
    public synchronized RobotInfo getRobotInfo(String robNumber,
                                    String hostname) {

        // Search over the top-level RobotInfo objects for the host
        for (int i = 0; i < robotInfo_.length; i++) {
            // A null robNumber throws NullPointerException. With a null hostname only top-level
            // robots match. A secondary is returned only when a hostname is given and the
            // top-level robot with that number is on another host.
            RobotInfo robArr = robotInfo_[i];
            if (robNumber.equals(robArr.getRobotNumberString()) &&
                (hostname == null || HostnameValidator.isSameHost(hostname,
                                                robArr.getDeviceHostname()))) {
                return robArr;
            }

            // Search over the secondary RobotInfo objects for the host
            RobotInfo[] robInfoArr = robArr.getRobotInfoList();
            for (int j = 0; j < robInfoArr.length; j++) {
                RobotInfo tempRobInfo = robInfoArr[j];
                if (robNumber.equals(
                                tempRobInfo.getRobotNumberString()) &&
                    hostname != null &&
                    HostnameValidator.isSameHost(hostname,
                                             tempRobInfo.getDeviceHostname())) {
                    return tempRobInfo;
                }
            }
        }

        // Second pass over the same lists
        for (int i = 0; i < robotInfo_.length; i++) {

            // Search over top levels
            RobotInfo robArr = robotInfo_[i];
            if (robNumber.equals(robArr.getRobotNumberString()) &&
                (hostname == null || HostnameValidator.isSameHost(hostname,
                                            robArr.getDeviceHostname()))) {
                return robArr;
            }

            // Search over secondaries
            RobotInfo[] robInfoArr = robArr.getRobotInfoList();
            for (int j = 0; j < robInfoArr.length; j++) {
                RobotInfo tempRobInfo = robInfoArr[j];
                if (robNumber.equals(
                                tempRobInfo.getRobotNumberString()) &&
                                HostnameValidator.isSameHost(hostname,
                                             tempRobInfo.getDeviceHostname())) {
                    return tempRobInfo;
                }
            }
        }

        // No match found
        return null;
    }


    /**
     * This method retrieves a list of ALL standalone drives following
     * the condensed associated drives from vmglob.
     * @return an array of <code>DriveInfo</code> objects for each drive
     * returned from vmglob.
     */

    public synchronized DriveInfo[] getStandaloneDriveInfo() {

        Vector tempVector1 = null;
        Vector tempVector2 = new Vector(10);
        Vector tempVector3 = null;

        // Follow condensed lists for standalone drives...
        for (int i = 0; i < standaloneDriveInfo_.length; i++) {
            // Each top-level standalone drive is followed by its family members, as in
            // getRobotInfo(). The result is never null.
            DriveInfo tempDriveInfo = standaloneDriveInfo_[i];
            // Add the master
            tempVector2.add(tempDriveInfo);

            // Add the rest of its drive family
            DriveInfo [] family = tempDriveInfo.getDriveInfoList();
            for (int z = 0; z < family.length; z++) {
                tempVector2.add(family[z]);
            }
        }

        // Convert back to an array
        DriveInfo[] returnArr = null;
        if (tempVector2.size() > 0) {
            returnArr = new DriveInfo[tempVector2.size()];
            tempVector2.copyInto(returnArr);
        }
        else {
            returnArr = new DriveInfo[0];
        }

        return returnArr;
    }


    /**
     * This method retrieves a list of ALL condensed standalone drives
     * only (not its associated drives).
     * @return an array of <code>DriveInfo</code> objects for standalone
     * drives with associated vmglob drives in a condensed form.
     */
    public synchronized DriveInfo[] getCondensedStandaloneDriveInfo() {

        return standaloneDriveInfo_;
    }


    /**
     * This method retrieves a list of All drives (including associated
     * ones) from vmglob.
     * @return an array of <code>DriveInfo</code> objects for each drive
     * returned from vmglob.
     */

    public synchronized DriveInfo[] getAllDriveInfo() {

        Vector tempVector1 = null;
        Vector tempVector2 = new Vector(10);
        Vector tempVector3 = null;

        // Follow condensed lists for all drives...
        for (int i = 0; i < allDriveInfo_.length; i++) {
            // Each top-level drive is followed by its family members; the result is never null.
            DriveInfo tempDriveInfo = allDriveInfo_[i];
            // Add the master
            tempVector2.add(tempDriveInfo);

            // Add the rest of its drive family
            DriveInfo [] family = tempDriveInfo.getDriveInfoList();
            for (int z = 0; z < family.length; z++) {
                tempVector2.add(family[z]);
            }
        }

        // Convert back to an array
        DriveInfo[] returnArr = null;
        if (tempVector2.size() > 0) {
            returnArr = new DriveInfo[tempVector2.size()];
            tempVector2.copyInto(returnArr);
        }
        else {
            returnArr = new DriveInfo[0];
        }

        return returnArr;
    }


    /**
     * This method retrieves a list of ALL condensed drives
     * only (not its associated drives).
     * @return an array of <code>DriveInfo</code> objects for
     * drives with associated vmglob drives in a condensed form.
     */
    public synchronized DriveInfo[] getCondensedAllDriveInfo() {

        // Returns the internal array itself, with families not expanded.
        return allDriveInfo_;
    }


    /**
     * Method to return the specified DriveInfo.
     * @param driveName Drive Name
     * @return DriveInfo object that matches the driveName
     */
    public synchronized DriveInfo getDriveInfo(String driveName) {
        // When there is no hostname to match...
        return getDriveInfo(driveName, null);
    }


    /**
     * Method to return the specified DriveInfo.
     * @param driveName Drive Name
     * @param hostname The host
     * @return DriveInfo object that matches the driveName
     */
    public synchronized DriveInfo getDriveInfo(String driveName,
                                    String hostname) {

        // Search over the top-level DriveInfo objects for the host
        for (int i = 0; i < allDriveInfo_.length; i++) {
            // Matches on getDriveName, not on the getDeviceName key that groups families in
            // parseOutput, and the first match in array order wins. With a null hostname only
            // top-level drives match. A null driveName throws NullPointerException.
            DriveInfo driveArr = allDriveInfo_[i];
            if (driveName.equals(driveArr.getDriveName()) &&
                (hostname == null || HostnameValidator.isSameHost(hostname,
                                                driveArr.getDeviceHostname()))) {
                return driveArr;
            }

            // Search over the secondary DriveInfo objects for the host
            DriveInfo[] driveInfoArr = driveArr.getDriveInfoList();
            for (int j = 0; j < driveInfoArr.length; j++) {
                DriveInfo tempDriveInfo = driveInfoArr[j];
                if (driveName.equals(
                                tempDriveInfo.getDriveName()) &&
                    hostname != null &&
                    HostnameValidator.isSameHost(hostname,
                                             tempDriveInfo.getDeviceHostname())) {
                    return tempDriveInfo;
                }
            }
        }

        // Second pass over the same lists
        for (int i = 0; i < allDriveInfo_.length; i++) {

            // Search over top levels
            DriveInfo driveArr = allDriveInfo_[i];
            if (driveName.equals(driveArr.getDriveName()) &&
                (hostname == null || HostnameValidator.isSameHost(hostname,
                                                driveArr.getDeviceHostname()))) {
                return driveArr;
            }

            // Search over secondaries
            DriveInfo[] driveInfoArr = driveArr.getDriveInfoList();
            for (int j = 0; j < driveInfoArr.length; j++) {
                DriveInfo tempDriveInfo = driveInfoArr[j];
                if (driveName.equals(
                                tempDriveInfo.getDriveName()) &&
                    HostnameValidator.isSameHost(hostname,
                                             tempDriveInfo.getDeviceHostname())) {
                    return tempDriveInfo;
                }
            }
        }

        // No match found
        return null;
    }


    /**
     * This method retrieves the list of unique hostnames, including the
     * master server.
     * @return a String[] of all hostnames, including the master server.
     */
    public String[] getHostnames() {

        // May return null if initialize has not produced a result.
        return getHostnames(true);
    }

    /**
     * This method retrieves a list of unique hostnames that have
     * devices configured, with or without the Master Server.
     * @param getMasterServerHosts true if you want a list of
     * unique hostnames that DO include the Master Server;
     * false if you want a list of hostnames that DO NOT include
     * the Master Server
     * @return a String[] object representing a list of hostnames.
     */
    public String[] getHostnames(boolean getMasterServerHosts) {

        if (getMasterServerHosts) {
            // Returns the internal array, not a copy.
            return hostnamesMS_;
        }
        else {
            return hostnames_;
        }
    }

    /**
     * This method adds a HostInfo object unless its host is
     * already known.
     * @param hi the HostInfo object to add
     */
    protected synchronized void addHostInfo(HostInfo hi) {

        HostInfo tempHostInfo = null;
        HostInfo tempArray[] = null;

        // hi must not be null. A host already present under isSameHost is skipped, so each host
        // keeps a single HostInfo.
        tempHostInfo = getHostInfo(hi.getHostname());
        // Make sure there is ONLY one reference for each host
        if (tempHostInfo != null) {
            return;
        }
        tempArray = hostInfo_;
        // The array is replaced by a longer copy rather than changed in place. Arrays handed out
        // earlier by getHostInfo() therefore do not show the new host, and the hostname arrays are
        // not updated.
        hostInfo_ = new HostInfo[ tempArray.length + 1];

        for (int i = 0, len = tempArray.length; i < len; i++) {
            hostInfo_[i] = tempArray[i];
        }
        hostInfo_[tempArray.length] = hi;
    }

    /**
     * This method retrieves a list of hostinfos for hosts returned
     * from vmglob.
     * @return an array of <code>hostInfo</code> objects representing
     * all hosts returned from vmglob.
     */
    public synchronized HostInfo[] getHostInfo() {

        return hostInfo_;
    }


    /**
     * Method to return the specified HostInfo.
     * @param hostname Hostname
     * @return HostInfo object where hostInfo.getHostname() matches hostname.
     */
    public synchronized HostInfo getHostInfo(String hostname) {

        // A null or blank name returns null without searching.
        if (Util.isBlank(hostname)) {
            return null;
        }
        for (int i = 0, len = hostInfo_.length; i < len; i++) {
            if (HostnameValidator.isSameHost(hostname,
                                     hostInfo_[i].getHostname())) {
                return hostInfo_[i];
            }
        }

        // Second pass over the host list
        for (int i = 0, len = hostInfo_.length; i < len; i++) {
            if (HostnameValidator.isSameHost(hostname,
                                   hostInfo_[i].getHostname())) {
                return hostInfo_[i];
            }
        }
        return null;
    }


    /**
     * Method to set the master server name.
     * @param masterServerName Master Server name
     */
    protected synchronized void setMasterServerName(
                                                String masterServerName) {
        masterServerName_ = masterServerName;
    }


    /**
     * Method to get the master server name.
     * @return Master Server name
     */
    public synchronized String getMasterServerName() {

        return masterServerName_;
    }


    /**
     * Method to set the Global Device Database
     * @param globalDatabaseHost Global Database host
     */
    protected synchronized void setGlobalDatabaseHost(
                                        String globalDatabaseHost) {
        globalDatabaseHost_ = globalDatabaseHost;
    }


    /**
     * Method to get the Global Device Database
     * @return Global Database host
     */
    public synchronized String getGlobalDatabaseHost() {

        return globalDatabaseHost_;
    }


    /**
     * Method to reset all elements in this object to empty values.
     */
    private void init() {

        // Clean out any old stuff
        hostnamesMS_        = null;
        hostnames_          = null;
        hostInfo_           = new HostInfo[0];
        robotInfo_          = new RobotInfo[0];
        standaloneDriveInfo_= new DriveInfo[0];
        allDriveInfo_       = new DriveInfo[0];
        // globalDatabaseHost_ is cleared on every initialize, but masterServerName_ is left as it
        // was. Set the database host after initialize and the master name before it.
        globalDatabaseHost_ = "";

        debugHeader_ = "Globalnfo";
    }

    public String getKey() { return null; }
}
