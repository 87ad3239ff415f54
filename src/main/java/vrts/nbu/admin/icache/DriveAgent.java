/*
 * Builds vmoprcmd command lines for listing and cleaning drives, changing drive settings, adding
 * or deleting drive configurations across sharing hosts, and adding missing robots, then sends
 * them through the inherited sendToServer. Results come back as ServerPacket objects assembled
 * from the inherited statusCode_, exception_ and messages_ fields, so each public call leaves
 * those fields set for the next reader. For multihosted drives, the original and edited host lists
 * are paired host by host. The drive's configuration is then deleted from hosts that were dropped,
 * added to new hosts, and updated where something changed. Host type and release number lookups go
 * through hostAttrPortal_ and fall back to defaults when they fail.
 */
package vrts.nbu.admin.icache;

import java.util.Enumeration;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.DeviceManagerConstants;

public final class DriveAgent
    extends Agent
    implements LocalizedConstants, DeviceManagerConstants
{
    /**
     * Compared against drive.getConfigStatus() in buildDevconfigCommand: this value produces
     * -enable and the next produces -disable; any other status adds no option at all.
     */
    private static final int DEVSTATUS_CONFIGURED = 0;

    private static final int DEVSTATUS_PART_CONFIGURED = 1;

    /**
     * Column positions both in each row returned by getDrives and in the token array parsed from a
     * server line, so the server's field order must match these indexes.
     */
    public static int TOKEN_DEVICE_NAME = 0;
    public static int TOKEN_TYPE = 1;
    public static int TOKEN_MOUNT_TIME = 2;
    public static int TOKEN_FREQUENCY = 3;
    public static int TOKEN_LAST_CLEANED = 4;
    public static int TOKEN_COMMENT = 5;
    /**
     * getDrives rejects any server line whose token count differs from this, rather than padding
     * or truncating it.
     */
    private static final int NUM_TOKENS_TPCLEAN = 6;


    //===========================================================
    //	private instance data
    //===========================================================


    private HostAttrPortal hostAttrPortal_;

    //===========================================================

    protected DriveAgent(UIArgumentSupplier api)
    {
        // The superclass is built first, then the agent-specific hook runs, and only after that is
        // the portal fetched, so the hook cannot use hostAttrPortal_.
        super(api);

        setArgumentSupplierAgentSpecific();
        // Source of host type and release number lookups used when building commands; every lookup
        // catches PortalException and continues with a default value.
        hostAttrPortal_ = PortalControl.getServerPortal(api).getHostAttrPortal();
    }

    //-----------------------------------------------------------

    protected void setArgumentSupplierAgentSpecific()
    {
    }

//=============================================================

    public ServerPacket getDrives(String hostname)
    {
        // Asks the host for its drive cleaning table and turns each reply line into a six-column
        // row; on a failed command it returns no data, and the message depends on the host's
        // release number.
        String[][] data = null;
        StringBuffer buf = new StringBuffer(400);

        buf.append("\"");
        buf.append(getNbVmAdminCmdPath());
        buf.append("vmoprcmd\" -h ");
        buf.append(hostname);
        buf.append(" -clean ");
        // The option tail is passed through Util.getShellSafeString with the isPC() flag, so
        // quoting follows the client platform.
        buf.append(Util.getShellSafeString(" -L -java ", isPC()));

        ServerRequestPacket reply = sendToServer(buf.toString());
        debugPrint("RECEIVED SERVER REPLY: " + reply);

        String [] pt;

        if (reply == null) {
            debugPrint("driveCleaning: ERROR - sendToServer returned " +
            "null packet.");
            statusCode_ = -1;
        } else if (reply.statusCode == 0) {
            int nrows;
            nrows = (reply.dataFromServer == null) ? 0: reply.dataFromServer.length;
            // At least one row is allocated so the array is never zero-length; when the reply has
            // no lines it is discarded below and callers get null data instead.
            data = new String[Math.max(1,nrows)][];
            String line;
            for (int r = 0; r < nrows; r++) {
                line = reply.dataFromServer[r];
                debugPrint("Line[" + r + "]: " + line);

                // Blank and malformed lines leave their row null rather than compacting the array,
                // so row r always matches reply line r and consumers must skip null rows.
                if (Util.isBlank(line))
                    continue;

                pt = BaseInfo.tokenize(line,-1);
                if (pt == null || pt.length != NUM_TOKENS_TPCLEAN) {
                    Debug.println(4,
                        "getDrives(): ERROR - not enough tokens " +
                        "in LINE: " + line);
                    data[r] = null;
                    continue;
                }

                data[r] = new String[NUM_TOKENS_TPCLEAN];
                // The device name, last-cleaned and comment fields have tildes stripped; type,
                // mount time and frequency are copied exactly as received.
                data[r][TOKEN_DEVICE_NAME] = BaseInfo.stripTilde(pt[TOKEN_DEVICE_NAME]);
                data[r][TOKEN_TYPE] = pt[TOKEN_TYPE];
                data[r][TOKEN_MOUNT_TIME] = pt[TOKEN_MOUNT_TIME];
                data[r][TOKEN_FREQUENCY] = pt[TOKEN_FREQUENCY];
                data[r][TOKEN_LAST_CLEANED] = BaseInfo.stripTilde(pt[TOKEN_LAST_CLEANED]);
                // A dash in the comment field becomes an empty string first, and then tildes are
                // stripped, so a comment of "-" ends up as "".
                data[r][TOKEN_COMMENT] = BaseInfo.stripTilde(BaseInfo.dashToEmptyString(pt[TOKEN_COMMENT]));
            }

            if (nrows == 0)
                data = null;

        } else {  // UNSUCCESSFUL CMD STATUS
            // The server's status code is kept, but the message shown may replace the server's
            // text depending on the host's release number.
            statusCode_ = reply.statusCode;

            // If the release lookup throws, ver stays 0. That falls below the threshold and yields
            // the host-version message, e.g. a failed lookup for host h gives
            // FMT_The_version_of_the_selected_host formatted with h.
            int ver = 0;
            try {
                ver = hostAttrPortal_.getReleaseNumber(hostname);
            } catch (PortalException pe) {
                debugPrint("driveCleaning: ERROR - could not get "  +
                    "release number - " + pe.getMessage());
            }
            if (ver < 400000) {
                messages_ = new String[]
                {
                    Util.format(FMT_The_version_of_the_selected_host,
                    hostname)
                };
            } else {
                messages_ = new String[] { reply.errorMessage };
            }
        }

        // On success statusCode_ is not assigned here, so the packet carries whatever the
        // inherited fields already hold, along with the parsed rows.
        return new ServerPacket(statusCode_, exception_, messages_, data);
    }

//=============================================================

    public ServerPacket cleanDrive(DriveInfo[] drInfo,int cleanType)
    {
        // Frequency 0 is passed through, but it only matters when cleanType selects the frequency
        // command.
        return cleanDrive(drInfo,cleanType,0);
    }

    public ServerPacket cleanDrive(DriveInfo[] drInfo,int cleanType,int frequency)
    {
        ServerRequestPacket reply = null;

        String[] cmdline = null;
        String tpcommand;

        StringBuffer buf = null;
        String name = null;

        String command = null;

        // One command per drive, each aimed at that drive's own device host; all of them go to the
        // server together in a single sendToServer call.
        cmdline = new String[drInfo.length];

        for (int i = 0; i < drInfo.length; i++)
        {
            buf = new StringBuffer(400);
            buf.append("\"");
            buf.append(getNbVmAdminCmdPath());
            buf.append("vmoprcmd\" -h ");
            buf.append(drInfo[i].getDeviceHostname());
            buf.append(" -clean ");

            name = drInfo[i].getDeviceName();

            // cleanType 0 adds -C, 1 adds -M and 2 adds -F with the frequency. For example, type
            // 2, drive "d1" and frequency 24 give " -java -F d1 24", shell-quoted.
            switch (cleanType)
            {
            case 0: // clean now
                tpcommand = Util.getShellSafeString(
                 new StringBuffer(" -java -C ").append(name).toString(),
                 isPC() );
                break;
            case 1:
                tpcommand = Util.getShellSafeString(
                 (new StringBuffer(" -java -M ")).append(name).toString(),
                 isPC() );
                break;
            case 2: // cleaning frequency
                tpcommand = Util.getShellSafeString(
                 (new StringBuffer(" -java -F ")).append(name)
                  .append(" ").append(frequency).toString(),
                 isPC() );
                break;
            // Any other cleanType adds an empty tail, so the command ends right after -clean.
            default:
                tpcommand = new String("");
            }

            buf.append(tpcommand);
            command = buf.toString();
            cmdline[i] = command;
        }

        reply = sendToServer(cmdline, true);

        debugPrint("RECEIVED SERVER REPLY: " + reply);

        // A null reply sets -1. On failure, the per-line server output is preferred over the
        // single error message; on success nothing is assigned, and the packet never carries data.
        if (reply == null) {
            statusCode_ = -1;
        } else if (reply.statusCode != 0) {
            statusCode_ = reply.statusCode;
            if (reply.dataFromServer != null) {
                messages_ = reply.dataFromServer;
            } else {
                messages_ = new String[] { reply.errorMessage };
            }
        }

        return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    public ServerPacket configureDrive(DriveInfo drive,
        PropertyChangeHistory pch) throws IllegalArgumentException
    {
        // Returns null, not a failure packet, when either argument is missing; an empty change
        // history still goes on to build a command.
        if (drive == null || pch == null)
            return null;

        String hostname = drive.getDeviceHostname();

        // build the command including any and all changed properties
        // in a vmoprcmd command.
        //
        String devconfigCommand = buildDevconfigCommand(hostname,drive,pch);

        // set up defaults
        statusCode_ = -1;
        // Defaults make a null server reply come back as status -1 with no messages;
        // buildDevconfigCommand has already run, so its IllegalArgumentException escapes before
        // this point.
        messages_ = null;

        if (Debug.doDebug(8)) {
            debugPrint("configureDrive(): drive = " + drive);
            debugPrint("configureDrive(): cmdline = " + devconfigCommand);
        }

        // In simulation mode the command is logged unconditionally, unless level-8 debugging
        // already printed it, and success is reported without contacting the server.
        if (DeviceDiscoveryAgent.isSimulating()) {
            if (!Debug.doDebug(8)) {
                debugPrint(-1, "configureDrive(): drive = " + drive);
                debugPrint(-1, "configureDrive(): cmdline: " + devconfigCommand);
            }
            return new ServerPacket(0,(Exception)null,(String[])null,(Object[])null);
        }

        ServerRequestPacket reply = sendToServer(devconfigCommand);

        // check results of required command
        if (reply != null) {
            // Only a nonzero status gets a message; success returns status 0 with messages_ still
            // null from the reset above.
            statusCode_ = reply.statusCode;
            if (statusCode_ != 0) {
                messages_ = new String[] { reply.errorMessage };
            }
        } else {
            if (Debug.doDebug(4))
            errorPrint("configureDrive(DriveInfo,PropertyChangeHistory): " +
            	"ERROR - null packet");
        }

        return new ServerPacket(statusCode_, null, messages_, null);
    }


    /**
     * Turns the keys in the change history into one vmoprcmd -devconfig -update command. Each kind
     * of change adds its own options, and invalid new values throw IllegalArgumentException before
     * anything is sent.
     */
    private String buildDevconfigCommand(String hostname,
        DriveInfo drive, PropertyChangeHistory pch) throws IllegalArgumentException
    {
        // A blank hostname is an error, but a missing drive or an empty history returns "" rather
        // than throwing.
        if (Util.isBlank(hostname))
            throw new IllegalArgumentException(ERRORMSG_MISSING_DEVICE_HOST);

        if (drive == null || pch == null || pch.isEmpty())
            return "";

        // 99 is the fallback when the lookup fails; only a host type of 11 changes the output, by
        // suppressing -drstatus UP.
        int hosttype = 99;
        try {
            hosttype = hostAttrPortal_.getHostTypeInteger(hostname);
        } catch (PortalException ex) {
            errorPrint("buildDevconfigCommand(): ERROR - unable " +
            "to get hosttype - " + ex.getMessage());
        }

        // The drive is addressed by its original name when the history recorded one, under either
        // the property name or index 0, and otherwise by its current name. This lets a rename be
        // expressed with -newasciiname.
        String label = (String) pch.getOriginalValue("driveAsciiName");
        if (label == null)
            label = (String) pch.getOriginalValue(0);
        if (label == null)
            label = drive.getDriveName();

        StringBuffer cmdline = new StringBuffer(400);
        cmdline.append(" -update -drive -asciiname ");
        cmdline.append(label);

        Enumeration e = pch.keys();
        // Several keys can map to one option group: a property name and its numeric index string,
        // or the four robot-related properties. These flags make sure each group is appended only
        // once.
        boolean doneDriveName = false;
        boolean doneRobot = false;
        boolean doneConfigStatus = false;

        while (e.hasMoreElements()) {
            String property = (String) e.nextElement();
            // The history may key a property either by name or by its index as a string, so both
            // forms are tested; "6" is the index form of configStatus.
            if (property.equals("configStatus") ||
                property.equals(Integer.toString(6))) {
                if (doneConfigStatus)
                    continue; // loop
                doneConfigStatus = true;
                // we have to specify the config status to be sure
                // we bring the drive back online that was taken offline
                // by the earlier add/update request
                switch (drive.getConfigStatus()) {
                    // A configured drive is enabled; for a partly configured drive, -disable is
                    // sent instead.
                    case DEVSTATUS_CONFIGURED:
                    cmdline.append(" -enable ");
                    // On host types other than 11, -enable is followed by -drstatus UP as well, so
                    // a drive that was down is brought up too.
                    if (hosttype != 11) {
                        // -enable alone does not bring a down drive up
                        cmdline.append(" -drstatus UP ");
                    }
                    break;
                    case DEVSTATUS_PART_CONFIGURED:
                    cmdline.append(" -disable ");
                    break;
                }
            } else if (property.equals("driveAsciiName") ||
                property.equals(Integer.toString(0))) {
                if (doneDriveName)
                    continue;
                doneDriveName = true;

                String newName = drive.getDriveName();
                // A blank or invalid new name aborts the whole command with
                // IllegalArgumentException; no partial command is returned.
                DefaultLabelValidator v = new DefaultLabelValidator();
                if (Util.isBlank(newName) || !v.isValid(newName))
                    throw new IllegalArgumentException(ERRORMSG_INVALID_DRIVE_NAME);
                cmdline.append(" -newasciiname ");
                cmdline.append(newName);
            } else if (property.equals("residence") ||
                property.equals("robotType") ||
                property.equals("robotNumber") ||
                property.equals("robotDriveNumber") ) {
                if (doneRobot)
                    continue;
                doneRobot = true;

                // A drive without robot info is made standalone with -robtype none. Otherwise the
                // robot number and type are always sent, followed by either a robot drive number
                // or a vendor drive name, as decided below.
                RobotInfo ri = drive.getRobotInfo();
                if (ri == null) {
                    cmdline.append(" -robtype none ");
                    continue; // loop
                }

                String robtype = ri.getRobotTypeIdentifier();

                String rHost = ri.getDeviceHostname();

                cmdline.append(" -robot ");
                cmdline.append(ri.getRobotNumberString());
                cmdline.append(" -robtype ");
                cmdline.append(robtype);

                // The release number is looked up on the robot's device host, not the target host;
                // if the lookup fails, ver stays 0 and the vendor drive name branch is skipped.
                int ver = 0;
                try {
                    ver = hostAttrPortal_.getReleaseNumber(rHost);
                } catch (PortalException pe) {
                    debugPrint("driveCleaning: ERROR - could not get " +
                    "release number - " + pe.getMessage());
                }
                // Robots with slot numbers need a nonblank robot drive number; a blank one throws
                // instead of sending the command without it.
                if (ri.hasSlotNumbers()) {
                    String slot = drive.getRobotDriveNumberString();
                    if (!Util.isBlank(slot)) {
                        cmdline.append(" -robdrnum ");
                        cmdline.append(drive.getRobotDriveNumberString());
                    } else {
                        throw new IllegalArgumentException(ERRORMSG_MISSING_ROBOT_DRIVE_NUMBER);
                    }
                } else if ((ver >= 450000) &&
                    (robtype.equalsIgnoreCase("tlh") ||
                     robtype.equalsIgnoreCase("tlm"))) {
                    // add the -VendorDrvName option
                    String vname = drive.getVendorDriveName();
                    if (Debug.doDebug(8)) {
                        debugPrint("buildDevconfigCommand(): vendorDriveName = " + vname);
                    }
                    // For tlh and tlm robots at release 450000 or later, a blank vendor drive name
                    // throws, and the message key depends on which of the two types it is.
                    if (Util.isBlank(vname)) {
						String msgkey = (robtype.equalsIgnoreCase("tlh") ?
							ERRORMSG_INVALID_IBM_DEVICE_NAME :
							ERRORMSG_INVALID_DAS_DRIVE_NAME);
                        throw new IllegalArgumentException(msgkey);
                    }
                    cmdline.append(" -VendorDrvName ");
                    cmdline.append(vname);
                }
            } else if (property.equals("driveType") &&
                drive.getDriveType() != null) {
                // This branch is taken only when the drive has a type; a driveType change with a
                // null type falls through to the unhandled-property log.
                DriveType dt = drive.getDriveType();
                cmdline.append(" -type ");
                cmdline.append(dt.getIdentifier());
            } else if (property.equals("multihosted")) {
                // The current flag value is sent as yes or no, whatever the original value was.
                cmdline.append(" -multihost ");
                cmdline.append(drive.isMultihosted() ? "yes" : "no");

            } else {
                // Unrecognised keys are logged and add nothing, so the command still runs with the
                // options that were recognised.
                errorPrint("buildDevconfigCommand(): ADD CODE - " +
                    "property change not handled yet: " + property);
            }
        }

        // The result has the form "<path>vmoprcmd" -h host -devconfig followed by the shell-safe
        // options. For example, label d1 with only multihosted set true gives options " -update
        // -drive -asciiname d1 -multihost yes ".
        StringBuffer buf = new StringBuffer(300);
        buf.append("\"");
        buf.append(getNbVmAdminCmdPath());
        buf.append("vmoprcmd\" -h ");
        buf.append(hostname);
        buf.append(" -devconfig ");
        buf.append(Util.getShellSafeString(cmdline.toString(),isPC()));

        return buf.toString();
    }

    /**
     * Reconciles the sharing hosts of a multihosted drive. Original and current hosts are matched
     * with isSameHost. Original hosts left unmatched get a delete, current hosts left unmatched
     * get an add, and matched hosts get an update only when the basic attributes or that host's
     * path options differ. Deletes run first, then adds, then updates. Each host whose command
     * succeeds is appended to hostsUpdated, and failures are collected and thrown together at the
     * end.
     */
    public void configureDrive(DriveInfo original,
                               MultihostedDriveInfo drive,
                               Vector hostsUpdated)
        throws NBUCommandExecutionException, IllegalArgumentException
    {
        // A null drive is only logged; nothing is configured and no exception is thrown.
        if (drive == null) {
            errorPrint("configureDrive(MultihostedDriveInfo): " +
                "WARNING - null argument");
            return;
        }

        // A private vector replaces a missing one, so the work still happens but the caller cannot
        // learn which hosts changed.
        if (hostsUpdated == null) {
            debugPrint("configureDrive(): WARNING - null vector " +
                "argument; caller won't know which hosts need refreshing.");
            hostsUpdated = new Vector(10);
        }

        DriveSharingHostInfo[] currentHostList = drive.getDriveSharingHosts();
        DriveSharingHostInfo[] origHostList = null;
        if (original != null) {
            // A plain DriveInfo original is treated as a one-host list, built from its device host
            // and drive path.
            if (original instanceof MultihostedDriveInfo) {
                origHostList = ((MultihostedDriveInfo)original).getDriveSharingHosts();
            } else { // create the list of one ...
                origHostList = new DriveSharingHostInfo[1];
                origHostList[0] = new DriveSharingHostInfo(
					original.getDeviceHostname(),
					original.getDrivePath());
            }
        }

        // updList is same size as origList or null if origList == null ...
        //
        DriveSharingHostInfo[] updList = (origHostList == null) ? null :
            new DriveSharingHostInfo[origHostList.length];

        // With neither list present there is nothing to add, update or delete.
        if (currentHostList == null && origHostList == null) {
            debugPrint("configureDrive(): both the original and " +
                "new drive configurations have null host lists, " +
                "therefore there's nowhere to configure anything.");
            return;
        }

        // generate the config string for the original and updated
        // versions of the drives
        //
        String origDevStr =
            (original == null) ? null : buildDevconfigString(original,drive);
        // The update form renames from the original's name when the names differ, and the add form
        // uses the new name. Both validate the drive and can throw IllegalArgumentException before
        // any host is contacted.
        String updateDevStr = buildDevconfigString(null,drive);
        // This defaults to true, so a null or non-multihosted original forces every matched host
        // to be updated; only a multihosted original is compared field by field.
        boolean determiningBasicPropChange = true;
        if (original != null && (original instanceof MultihostedDriveInfo)) {
            determiningBasicPropChange = areDifferent(
									(MultihostedDriveInfo)original,
									drive);
        }

        // The new drive type is used for both the old and the new per-host strings, so only path
        // and volume header differences make them unequal.
        DriveType dt = drive.getDriveType(); // want the new one ...
        // k is the next free slot in updList, which has one slot per original host.
        int k = 0;
        if (origHostList != null) {
            String origDevStrForHost;
            String updateDevStrForHost;
            for (int h = 0; h < origHostList.length; h++) {
                if (origHostList[h] == null)
                    continue;
                if (currentHostList == null)
                    continue; // current list is empty
                for (int i = 0; i < currentHostList.length; i++) {
                    if (currentHostList[i] == null)
                        continue;
                    // Matched entries are set to null in both arrays further down, so whatever
                    // stays non-null afterwards is exactly a removed or an added host.
                    if (currentHostList[i].isSameHost(origHostList[h]))
                    {
                        // only update if anything of use changed
                        // for this host specifically.
                        //
                        origDevStrForHost = getDevconfigString(origHostList[h],dt);
                        updateDevStrForHost = getDevconfigString(currentHostList[i],dt);
                        // A change to basic attributes outranks path comparison; for example, a
                        // renamed drive updates the host even if its path is the same.
                        if (determiningBasicPropChange) {
                           debugPrint("configureDrive(): basic attributes " +
                               "have changed;  must update host " +
                               currentHostList[i]);
                           updList[k++] = currentHostList[i];
                        } else if (origDevStrForHost != null &&
                            !origDevStrForHost.equals(updateDevStrForHost)) {
                            debugPrint("configureDrive(): drive path(s) " +
                                "changed;  must update host " + currentHostList[i]);
                            updList[k++] = currentHostList[i];
                        } else {
                            debugPrint("configureDrive(): configuration " +
                                "unchanged on host " + currentHostList[i]);
                        }
                        // mark the elements of the lists that have been
                        // dealt with already
                        currentHostList[i] = null;
                        // Once both arrays have been walked, every remaining original entry is a
                        // host that dropped the drive, and every remaining current entry is a
                        // newly added host.
                        origHostList[h] = null;
                    } // if (hosts match)
                } // for (current hosts)
            } // for (orig hosts)
        } // if (origHostList != null)

        // Now that we've filtered out all the current hosts
        // we know that the original hosts that are left
        // were removed ...
        // so delete the drive config information from those remaining hosts
        //
        StringBuffer errorMsg = new StringBuffer(500);
        // errtext and hostname are reused by all three loops below, and errorMsg collects one line
        // per failed host.
        String errtext = null;
        String hostname = null;
        DriveSharingHostInfo[] delList = origHostList;
        if (delList != null) {
            for (int j = 0; j < delList.length; j++) {
                if (delList[j] != null) {
                    hostname = delList[j].getHostname();
                    if (Util.isBlank(hostname)) {
                        errorPrint("configureDrive(): ERROR - " +
                           "DriveSharingHostInfo object in delList[" + j + "] " +
                           "has null/blank hostname.");
                        continue;
                    }
                    debugPrint("configureDrive(): Delete drive config on " + hostname);
                    try {
                        // The original drive's name or index identifies what to delete. A failure
                        // here is recorded, and the loop goes on to the next host.
                        deleteDrive(hostname,original);
                        // record the hosts that were actually configured
                        // so the caller knows which ones to refresh
                        hostsUpdated.addElement(hostname);
                    } catch (NBUCommandExecutionException ex) {
                        errtext = Util.format(MMLocalizedConstants.FMT_DeleteDriveFailed,
                                    new String[] { hostname, ex.errorMessage});
                        errorMsg.append(errtext);
                        errorMsg.append("\n");
                    }
                }
            }
        }

        // Worry about multihosted drives that have been added
        // to any current hosts.
        //
        DriveSharingHostInfo[] addList = currentHostList;
        // Add commands join the shared add-form string with the host's own path options, e.g. "
        // -add -drive  -asciiname d2 ..." followed by " -altname /dev/x".
        if (addList != null) {
            StringBuffer cmdline = null;
            for (int j = 0; j < addList.length; j++) {
                if (addList[j] == null) {
                    continue;
                }
                hostname = addList[j].getHostname();
                if (Util.isBlank(hostname)) {
                    errorPrint("configureDrive(): ERROR - " +
                       "DriveSharingHostInfo object in addList[" + j + "] " +
                       "has null/blank hostname.");
                    continue;
                }
                cmdline = new StringBuffer(100 + updateDevStr.length());
                cmdline.append("\"");
                cmdline.append(getNbVmAdminCmdPath());
                cmdline.append("vmoprcmd\" -h ");
                cmdline.append(hostname);
                cmdline.append(" -devconfig ");
                cmdline.append(
                    Util.getShellSafeString(updateDevStr +
                    getDevconfigString(addList[j],drive.getDriveType()),
                    isPC()));
                debugPrint("configureDrive(): Add drive config on " + hostname);
                try {
                    // For robotic drives the robot must exist on the host first. If
                    // ensureRobotExists throws, the drive command is skipped and the host is not
                    // recorded.
                    if (drive.isRobotic()) {
                        RobotInfo ri = drive.getRobotInfo();
                        if (ri != null) {
                            ensureRobotExists(hostname,ri); // can throw NBUCmdExc
                        } else {
                            errorPrint("configureDrive(): " +
                                "WARNING - robotic drive has null " +
                                "RobotInfo object. Unable to configure " +
                                "robot information on host " + hostname);
                        }
                    }
                    // A host is recorded only after its command succeeds.
                    sendCommandToServer(cmdline.toString());
                    // update vector with the hostname that was configured
                    hostsUpdated.addElement(hostname);
                } catch (NBUCommandExecutionException ex) {
                    errtext = Util.format(MMLocalizedConstants.FMT_Configure_drive_failed_on_hostArg1_reasonArg2,
                            new String[] { hostname, ex.errorMessage});
                    errorMsg.append(errtext);
                    errorMsg.append("\n");
                }
            }
        }

		// updList is non-null only when an original was given, so origDevStr is available for
		// these update commands.
		if (updList != null) {
            for (int j = 0; j < updList.length; j++) {
                if (updList[j] != null) {
                    hostname = updList[j].getHostname();
                    if (Util.isBlank(hostname)) {
                        errorPrint("configureDrive(): ERROR - " +
                           "DriveSharingHostInfo object in updList[" + j + "] " +
                           "has null/blank hostname.");
                        continue;
                    }
                    StringBuffer cmdline = new StringBuffer(100 + origDevStr.length());
                    cmdline.append("\"");
                    cmdline.append(getNbVmAdminCmdPath());
                    cmdline.append("vmoprcmd\" -h ");
                    cmdline.append(hostname);
                    cmdline.append(" -devconfig ");
                    cmdline.append(
                        Util.getShellSafeString(
                        	origDevStr +
                    		getDevconfigString(updList[j],drive.getDriveType())));
                    debugPrint("configureDrive(): UPDATE drive config on " + hostname);
                    try {
						// ensure that the robot exists ...
                        if (drive.isRobotic()) ensureRobotExists(hostname,drive.getRobotInfo());
                        sendCommandToServer(cmdline.toString());

                        // update vector with the hostname that was configured
                        hostsUpdated.addElement(hostname);
                    } catch (NBUCommandExecutionException ex) {
                        // The private format overload is used here; if formatting fails it falls
                        // back to the raw format text rather than throwing.
                        errtext = format(MMLocalizedConstants.FMT_Configure_drive_failed_on_hostArg1_reasonArg2,
                                new String[] { Util.nullToEmptyString(hostname),
									Util.nullToEmptyString(ex.getMessage())});
                        errorMsg.append(errtext);
                        errorMsg.append("\n");
                    }
                }
            }
        }
        // All hosts are attempted before any failure is reported. Hosts recorded in hostsUpdated
        // before a later failure remain recorded.
        if (!Util.isBlank(errorMsg.toString())) {
			ServerRequestPacket p = new ServerRequestPacket();
			p.errorMessage = errorMsg.toString();
            throw new NBUCommandExecutionException(p);
        }
    }

	/**
     * Delete drive configuration from a device server.
     * @param hostname hostname to delete drive info from
     * @param drive drive to be deleted; either a DriveInfo or a
     * MultihostedDriveInfo object.
     * @exception NBUCommandExecutionException
	 */
    public void deleteDrive(String hostname, DriveInfo drive)
        throws IllegalArgumentException, NBUCommandExecutionException
    {
        // A blank hostname or null drive is logged and thrown as IllegalArgumentException, before
        // any command is built.
        if (Util.isBlank(hostname)) {
            errorPrint("deleteDrive(): ERROR - null/blank hostname argument.");
            throw new IllegalArgumentException(ERRORMSG_BLANK_HOSTNAME);
        }

        if (drive == null) {
            errorPrint("deleteDrive(): ERROR - null drive argument.");
            throw new IllegalArgumentException(ERRORMSG_MISSING_DRIVE);
        }

        //vmoprcmd -h <host> -devconfig -delete -drive -asciiname <name>
        StringBuffer cmdline = new StringBuffer(200);
        
        cmdline.append("\"");
        cmdline.append(getNbVmAdminCmdPath());
        cmdline.append("vmoprcmd\" -h ");
        cmdline.append(hostname);

        cmdline.append(" -devconfig ");
        // append the name
        String name = drive.getDriveName();
        // A drive without a name is deleted by its index instead; for example, index 3 gives "
        // -delete -drive -index 3".
        if (Util.isBlank(name)) {
            cmdline.append(
                Util.getShellSafeString(
                " -delete -drive -index " + drive.getDriveIndex()));
        } else {
            cmdline.append(
                Util.getShellSafeString(
                " -delete -drive -asciiname " + name));
        }
        // sendCommandToServer throws on a nonzero status and returns null only for a blank command
        // or a null reply. That null case is turned into a status -1 exception with an empty
        // message.
        if (sendCommandToServer(cmdline.toString()) == null) {
            ServerRequestPacket sr = new ServerRequestPacket();
            sr.statusCode = -1;
            sr.errorMessage = "";
            throw new NBUCommandExecutionException(sr);
        }
    }

    /**
     * Builds the drive options that every sharing host shares, without host-specific paths. The
     * form is -update when an original is given and -add otherwise, and -multihost yes is always
     * included. The name, the type and the needed robot fields are checked, and
     * IllegalArgumentException is thrown when one is missing.
     */
    private String buildDevconfigString(DriveInfo original,
        MultihostedDriveInfo drive) throws IllegalArgumentException
    {
        if (drive == null) {
            errorPrint("buildDevconfigString(): ERROR - null " +
            "MultihostedDriveInfo argument.");
            throw new IllegalArgumentException(MMLocalizedConstants.ERRORMSG_MISSING_DRIVE_NAME);
        }

        String driveName = drive.getDriveName();
        if (Util.isBlank(driveName)) {
            throw new IllegalArgumentException(MMLocalizedConstants.ERRORMSG_MISSING_DRIVE_NAME);
        }

        DriveType drType = drive.getDriveType();
        if (drType == null) {
			throw new IllegalArgumentException("Drive type is unspecified");
        }

        StringBuffer cmd = new StringBuffer(200);
        if (original == null) {
            cmd.append(" -add -drive ");
        } else {
            cmd.append(" -update -drive ");
        }
        // -newasciiname appears only when both an original and a different name exist. For
        // example, original d1 and new d2 give " -asciiname d1 -newasciiname d2".
        if (original == null ||
            driveName.equals(original.getDriveName())) {
            cmd.append(" -asciiname ");
            cmd.append(driveName);
        } else {
            cmd.append(" -asciiname ");
            cmd.append(original.getDriveName());
            cmd.append(" -newasciiname ");
            // set the new name
            cmd.append(driveName);
        }

        cmd.append(" -type ");
        cmd.append(drType.getIdentifier());
        cmd.append(" -multihost yes ");

        // Robot options depend on the type. acs takes its location fields and drive number from
        // ACSOptions. tlh or tlm at release 450000 or later needs a vendor drive name. Every other
        // case needs a robot drive number.
        RobotInfo ri = drive.getRobotInfo();
        if (ri != null) {
            String robtype = ri.getRobotType().getIdentifier();

            cmd.append(" -robot ");
            cmd.append(ri.getRobotNumberString());
            if (Util.isBlank(robtype)) {
                throw new IllegalArgumentException(ERRORMSG_MISSING_ROBOTTYPE);
            }
            cmd.append(" -robtype ");
            cmd.append(robtype);
            // A failed release lookup leaves ver at 0, so a tlh or tlm robot then takes the robot
            // drive number branch instead of the vendor name.
            int ver = 0;
            try {
                ver = hostAttrPortal_.getReleaseNumber(
                    ri.getDeviceHostname());
            } catch (PortalException pe) {
                debugPrint("driveCleaning: ERROR - could not get " +
                "release number - " + pe.getMessage());
            }
            // acs is checked before the release number, so its options do not depend on the lookup
            // succeeding.
            if (robtype.equalsIgnoreCase("acs")) {
                ACSOptions so = drive.getACSOptions();
                if (so == null)
                    throw new IllegalArgumentException(ERRORMSG_MISSING_ACS_OPTIONS);
                cmd.append(" -ACS ");
                cmd.append(so.acs);
                cmd.append(" -LSM ");
                cmd.append(so.lsm);
                cmd.append(" -PANEL ");
                cmd.append(so.panel);
                cmd.append(" -robdrnum ");
                cmd.append(so.drive);
            } else if (
              (ver >= 450000) &&
                (robtype.equalsIgnoreCase("tlh") ||
                 robtype.equalsIgnoreCase("tlm"))) {
                // add the -VendorDrvName option
                String vname = drive.getVendorDriveName();
                if (Util.isBlank(vname)) {
 					String msgkey = (robtype.equalsIgnoreCase("tlh") ?
						ERRORMSG_INVALID_IBM_DEVICE_NAME :
						ERRORMSG_INVALID_DAS_DRIVE_NAME);
                    throw new IllegalArgumentException(msgkey);
                }
                cmd.append(" -VendorDrvName ");
                cmd.append(vname);
            } else {
                String slot = drive.getRobotDriveNumberString();
                if (Util.isBlank(slot)) {
                    throw new IllegalArgumentException(ERRORMSG_MISSING_ROBOT_DRIVE_NUMBER);
                }
                cmd.append(" -robdrnum ");
                cmd.append(slot);
            }
        } else {
            // no robot information required ...
            cmd.append(" -robtype none ");
        }
        return cmd.toString();
    }

    /**
     * Decides whether the drive-wide settings changed enough to force an update on every matched
     * host. Missing data counts as a change, so it answers true whenever a value cannot be
     * compared.
     */
    private boolean areDifferent(MultihostedDriveInfo orig,
        MultihostedDriveInfo drive) {
        if (orig == null || drive == null) {
            debugPrint("areDifferent(): ERROR - null argument(s). returning true");
            return true;
        }
        debugPrint("areDifferent(): Comparing orig: " + orig.toString(true) +
            " \n NEW VERSION: " + drive.toString(true));
        DriveType driveType_ = orig.getDriveType();
        DriveType driveType = drive.getDriveType();
        if (driveType_ == null || driveType == null) {
            return true;
        }
        // Drive types are compared by ordinal, and names case-insensitively, so renaming d1 to D1
        // is not a change.
        if (driveType_.getOrdinal() != driveType.getOrdinal()) {
            return true;
        }
        String origAscii = orig.getDriveName();
        String asciiName = drive.getDriveName();
        if (Util.isBlank(origAscii) || Util.isBlank(asciiName)) {
            return true;
        }
        if (!origAscii.equalsIgnoreCase(asciiName)) {
            return true;
        }
        debugPrint("orig.isRobotic()=" + orig.isRobotic() +
            " mhdrive.isRobotic()=" + drive.isRobotic());
        // Switching between robotic and standalone is always a change.
        if (drive.isRobotic() != orig.isRobotic()) {
            return true;
        }
        // For robotic drives, the robot number, the type identifier and the robot drive number are
        // compared. ACS options are compared only when the original has them.
        if (drive.isRobotic()) {
            // lets see if the robot has changed
            if (orig.getRobotNumber() != drive.getRobotNumber()) {
                return true;
            }
            if (Util.isBlank(orig.getRobotTypeIdentifier()) ||
                !orig.getRobotTypeIdentifier().equalsIgnoreCase(
                    drive.getRobotTypeIdentifier())) {
                return true;
            }
            // see if slot is diff
            if (Util.isBlank(orig.getRobotDriveNumberString()) ||
                !orig.getRobotDriveNumberString().equalsIgnoreCase(
                    drive.getRobotDriveNumberString())) {
                return true;
            }
            ACSOptions oldO = orig.getACSOptions();
            if ((oldO != null) &&
                (!oldO.equals(drive.getACSOptions()))) {
                return true;
            }
        } else {
            // compare the volume database hosts
            String origDHost = orig.getVolumeDatabaseHost();
            // Standalone drives compare their volume database hosts with
            // HostnameValidator.isSameHost, so two spellings that it judges to be the same host
            // count as equal.
            String srvr_ = drive.getVolumeDatabaseHost();
            if (Util.isBlank(origDHost) || Util.isBlank(srvr_)) {
                return true;
            }
            if (!HostnameValidator.isSameHost(origDHost,srvr_)) {
                return true;
            }
        }
        return false;
    }

    // Ensures the specified robot is configured on the given host,
    // adding it if it doesn't exist yet.  Throws if a robot with the
    // same number but a different type already exists there.
    //
    private void ensureRobotExists(String hostname,RobotInfo ri)
        throws NBUCommandExecutionException
    {
        // Incomplete arguments are only logged and the method returns, so the caller goes on to
        // send the drive command anyway.
        if (Util.isBlank(hostname) || ri == null ||
            Util.isBlank(ri.getRobotNumberString()) ||
            ri.getRobotTypeIdentifier() == null) {
            errorPrint("ensureRobotExists(): WARNING - invalid/incomplete arguments: " +
                " hostname=" + hostname + ", robot=" + ri);
            return;
        }

        // Robot numbers are compared after trimming on both sides, so " 0" matches "0".
        String deflocno = ri.getRobotNumberString().trim();
        RobotType deftype = ri.getRobotType();

		// fetch the list of robots for this host to see if the robot exists
        RobotInfo[] robots = null;
		int robotcount = 0;
        // If fetching global info fails, robots stays null and the count is 0, so the robot is
        // treated as missing and an add is attempted.
        ServerPacket pkt = new HostAgent(argumentSupplier_).getGlobalInfo(false);
        GlobalInfo gi = null;
        if (pkt != null && pkt.getStatusCode() == 0) {
			Object[] objs = pkt.getObjects();
            gi = (GlobalInfo) objs[0];
            HostInfo hi = gi.getHostInfo(hostname);
            if (hi != null) {
                robots = hi.getRobotInfo();
            } else {
				robots = new RobotInfo[] {};
			}
        }
		robotcount = (robots == null) ? 0 : robots.length;

		// Check the retrieved robot list to see if the specified robot already exists.
		for (int i = 0; i < robotcount; i++) {
            // Entries without a number or a type are skipped, so they can never match or cause a
            // conflict.
            if (robots[i] == null) continue; // loop
            if (Util.isBlank(robots[i].getRobotNumberString()) ||
                robots[i].getRobotType() == null) {
                errorPrint("ensureRobotExists(): WARNING - getRobots() returned a " +
                    "robot w/ incomplete robot config data (number/type): "  + robots[i]);
                continue; // loop ...
            }
            String genno = robots[i].getRobotNumberString();
            if (genno != null) genno = genno.trim();
			if (deflocno.equals(genno)) {
                RobotType dt = robots[i].getRobotType();
                String ttype = (dt == null) ? robots[i].getRobotTypeIdentifier() : dt.getIdentifier();
                if (ttype == null) ttype = "";
                // Same number but a different type is a conflict, and it is thrown with a
                // formatted message. The same number with the same type means nothing needs
                // adding.
                if (!deftype.getIdentifier().equalsIgnoreCase(ttype)) {
					String msg = Util.format(MMLocalizedConstants.FMT_typeArg1_robot_with_numberArg2_already_exists,
						new String[] { (dt == null ? ttype : robots[i].getRobotTypeIdentifier()), deflocno });
                    ServerRequestPacket sr = new ServerRequestPacket();
                    sr.statusCode = -1;
                    sr.errorMessage = msg;
					throw new NBUCommandExecutionException(sr,msg);
				}
				return; // robot exists
			}
		}

		debugPrint("ensureRobotExists(): " + deftype.getIdentifier() +
		" robot #" + deflocno + " does not exist on " + hostname +
		"; sending add-robot cmd...");

        // don't modify the caller's object
        RobotInfo nri = (RobotInfo) ri.clone();

        // The robot is cloned so the caller's copy stays unchanged. A locally controlled robot
        // first keeps its old device host as control host, and then its device host is switched to
        // the target host.
        if (ri.isControlledLocally()) nri.setControlHostname(nri.getDeviceHostname());

        nri.setDeviceHostname(hostname);

		ServerRequestPacket reply = null;
        String newRobCmd = null;
        // Only command failures reach the caller. A null reply, an invalid robot description or
        // any other exception is logged, and the method returns normally.
        try {
            newRobCmd = buildAddRobotCommandline(hostname,nri);
			reply = sendToServer(newRobCmd);
			// check results of required command
            if (reply == null) {
                errorPrint("ensureRobotExists(): ERROR - sendToServer " +
                "returned null packet.");
            } else if (reply.statusCode != 0) {
                debugPrint("ensureRobotExists(): add-robot cmdline failed.");
                throw new NBUCommandExecutionException(reply);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace(Debug.out);
			errorPrint("ensureRobotExists(): " +
			"WARNING - possible bug in construction of the " +
			" RobotInfo configuration object; buildAddRobotCommandline() " +
			"considers the RobotInfo arg invalid/incomplete: " + nri);
        } catch (NBUCommandExecutionException ex) {
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace(Debug.out);
			errorPrint("ensureRobotExists(): " +
			"WARNING - possible bug.  See stack trace.");
		}
	}

    /**
     * Returns "" for a blank format or null arguments. If Util.format throws, the raw format
     * string is returned, so a message is always produced.
     */
    private String format(String fmt, String[] args)
    {
        if (Util.isBlank(fmt) || args == null) {
            debugPrint("format(): ERROR - null/blank arguments.");
            return "";
        }
        String retVal = "";
        try {
            retVal = Util.format(fmt,args);
        } catch (Exception ex) {
            // sanity check
            ex.printStackTrace(Debug.out);
            debugPrint("format(): ERROR - problems " +
            "formatting string: " + fmt);
            retVal = fmt;
        }
        return retVal;
    }


    /**
     * Builds a -devconfig -add -robot command for the target host. It returns "" for a blank
     * hostname or null robot, and throws IllegalArgumentException with a localized message when a
     * required value is missing or invalid.
     */
    private String buildAddRobotCommandline(String hostname,
                                            RobotInfo ri)
        throws IllegalArgumentException
    {
        if (Util.isBlank(hostname) || ri == null) {
            errorPrint("buildAddRobotCommandline(): ERROR - null/blank args.");
            return "";
        }

        String ascrnum = ri.getRobotNumberString();
        RobotType rt = ri.getRobotType();
        String robtype = null;

        if (rt == null || Util.isBlank(rt.getIdentifier())) {
            throw new IllegalArgumentException(ERRORMSG_MISSING_ROBOTTYPE);
        }

        String vdbhost = ri.getVolumeDatabaseHost();
        if (Util.isBlank(vdbhost)) {
            throw new IllegalArgumentException(ERRORMSG_MISSING_VOL_DBHOST);
        }
        // 99 is the fallback when the host type cannot be read; only 11 selects SCSI addressing
        // below.
        int hosttype = 99;
        try {
            hosttype = hostAttrPortal_.getHostTypeInteger(hostname);
        } catch (PortalException ex) {
            debugPrint("buildAddRobotCommandline(): WARNING - " +
                       "unable to determine " + hostname +
                       "'s host type - " + ex.getMessage());
        }
        robtype = rt.getIdentifier();

        StringBuffer robcmd = null;

        robcmd = new StringBuffer(200);
        robcmd.append(" -add -robot ");
        robcmd.append(ascrnum);
        robcmd.append(" -robtype ");
        robcmd.append(robtype);
        robcmd.append(" -vdbhost ");
        robcmd.append(vdbhost);
        // Only locally controlled robots get device addressing: SCSI port, bus, target and lun on
        // host type 11, and otherwise a robot path.
        if (ri.isControlledLocally()) {
            if (hosttype == 11) {
                robcmd.append(" -port ");
                robcmd.append(Integer.toString(ri.getSCSIport()));

                robcmd.append(" -bus ");
                robcmd.append(Integer.toString(ri.getSCSIbus()));

                robcmd.append(" -target ");
                robcmd.append(Integer.toString(ri.getSCSItarget()));

                robcmd.append(" -lun ");
                robcmd.append(Integer.toString(ri.getSCSIlun()));
            } else {
                String rpath = ri.getRobotPath();
                // The path must be nonblank and contain no whitespace. For example, "/dev/sg1" is
                // accepted, but "/dev/sg 1" throws with the invalid-input message.
                if (Util.isBlank(rpath)) {
					String propname = getRobotPathLabel(rt);
					String msg = getMissingInputMessage(propname);
                    throw new IllegalArgumentException(msg);
                } else if (invalidPath(rpath.trim())) {
					// the path must be a single token
					String propname = getRobotPathLabel(rt);
					String msg = getInvalidInputMessage(propname);
					throw new IllegalArgumentException(msg);
				} else {
                	robcmd.append(" -robpath ");
                	robcmd.append(rpath);
				}
            }
        }

		// LAN robots, and some robot types when not controlled locally,
		// need a control host
        if (rt.isLANRobot() ||
			(!ri.isControlledLocally() &&
				(robtype.equals("tld") ||
				 robtype.equals("tl8") ||
				 robtype.equals("tlh")))) {
            // LAN robots, and tld, tl8 or tlh robots that are not controlled locally, must name a
            // control host, or the build fails.
            if (Util.isBlank(ri.getRobotControlHostname())) {
				// get the label in terms of the specific type of robot
				String propname = getControlHostLabel(rt);
				String msg = getMissingInputMessage(propname);
                throw new IllegalArgumentException(msg);
            } else {
                robcmd.append(" -cntlhost ");
                robcmd.append(ri.getRobotControlHostname());
            }
        }

        String cmd = null;

        StringBuffer buf = new StringBuffer(200 + robcmd.length());

        // build and return the final command
        buf.append("\"");
        buf.append(getNbVmAdminCmdPath());  // path to vmoprcmd
        buf.append("vmoprcmd\" -h ");
        buf.append(hostname);
        buf.append(" -devconfig ");
        // Only the robot options are shell-quoted; the executable path and hostname come before
        // them unquoted.
        buf.append(Util.getShellSafeString(new String(robcmd),isPC()));
        cmd = new String(buf);
        debugPrint("buildAddRobotCommand(): config info : " +
        ri + "\n RETURNING: " + cmd);
        return cmd;
    }

    /**
     * Null counts as invalid, and so does any whitespace left after trimming, since the robot path
     * is sent as a single token.
     */
    private boolean invalidPath(String path)
    {
        if (path == null) {
            return true;
        } else
            return Util.containsWhitespace(path.trim());
    }

    /**
     * The returned values are label keys, not display text. tlh robots get the library-name key,
     * and all others get the device-file key.
     */
    private String getRobotPathLabel(RobotType rt)
    {
        String label = null;
        if (rt != null && rt.getIdentifier().equals("tlh")) {
            label = "LB_Library_name";
        } else {
            label = "LB_Robotic_device_file";
        }
        return label;
    }

    /**
     * acs and tlm have their own control host keys, and every other type, or a null type, uses the
     * generic key.
     */
    private String getControlHostLabel(RobotType rt)
    {
        String label = "LB_Robot_control_host";
        if (rt == null) {
            return label;
        }
        String rtype = rt.getIdentifier();
        if (rtype.equals("acs")) {
            label = "LB_ACSLS_host";
        } else if (rtype.equals("tlm")) {
            label = "LB_DAS_server";
        }
        return label;
    }

    /**
     * The label key string itself is passed as the format argument.
     */
    private String getMissingInputMessage(String propname)
    {
        return format(MMLocalizedConstants.FMT_arg_is_not_specified, propname);
    }

    private String getInvalidInputMessage(String propname)
    {
        return format(MMLocalizedConstants.FMT_arg_is_invalid, propname);
    }

    /**
     * A null format gives "" and a null argument is inserted as an empty string.
     */
    private String format(String fmt, String arg)
    {
        if (fmt == null) {
            errorPrint("format(): ERROR - null fmt argment.");
            return "";
        }
        // Util.format only takes an array of arguments; nulls become empty strings
        return Util.format(fmt,new String[] { Util.nullToEmptyString(arg) });
    }

    /**
     * Returns null for a blank command without sending it. It throws when the reply has a nonzero
     * status or when exception_ is set after the send; otherwise it returns the reply, which can
     * be null.
     */
    private ServerRequestPacket sendCommandToServer(String cmdline)
        throws NBUCommandExecutionException
    {
        if (Util.isBlank(cmdline)) {
            errorPrint("sendToServer(): ERROR - null/blank cmdline");
            return null;
        }

        ServerRequestPacket reply = null;

        debugPrint(4,"SEND TO SERVER: " + cmdline);

        reply = sendToServer(cmdline);
        debugPrint(4,"RECEIVED FROM SERVER: " + reply);

        if (reply != null && reply.statusCode != 0) {
            throw new NBUCommandExecutionException(reply,reply.errorMessage);
        }

        // sanity check ...
        if (exception_ != null) {
            // An exception recorded by the send is turned into a status -1 packet carrying the
            // exception's message, so callers see only NBUCommandExecutionException.
            exception_.printStackTrace(Debug.out);
            // we build a fake reply
            ServerRequestPacket sr = new ServerRequestPacket();
            sr.statusCode = -1;
            sr.errorMessage = exception_.getMessage();
            throw new NBUCommandExecutionException(sr,sr.errorMessage);
        }

        return reply;
    }

	/*************
     * getDevconfigString
     * Get devconfig string from device info
    *************/
	public String getDevconfigString(DriveSharingHostInfo host,
		DriveType dt)
	{
        StringBuffer cmd = new StringBuffer(100);
        String paths = host.getDrivePath();
        // A host with no drive path adds nothing; in the update comparison, two such hosts
        // therefore compare equal.
        if (Util.isBlank(paths))
            return "";

        // Without a drive type the path is still sent as -altname, and no volume header check is
        // done.
        if (dt == null) {
            errorPrint("getDevconfigString(): WARNING - null DriveType argument.");
            cmd.append( " -altname ");
            cmd.append(host.getDrivePath());
            return cmd.toString();
        }

        // Optical drives pass their path with -name, and all other drives with -altname.
        boolean isOptical = dt.isOptical();
        if (isOptical) {
            cmd.append(" -name ");
        } else {
            cmd.append(" -altname ");
        }
        cmd.append(host.getDrivePath());

        int hosttype = 99;
        try {
            hosttype = hostAttrPortal_.getHostTypeInteger(host.getHostname());
        } catch (PortalException ex) {
            errorPrint("getDevconfigString(): Could not get hostType - " + ex.getMessage());
        }

        // -vhname is added only when the drive type reports a volume header name for this host
        // type and the host has a volume header device. If the host type lookup fails, 99 is used.
        if (dt.hasVHDriveName(hosttype) &&
            !Util.isBlank(host.getVolumeHeaderDevice())) {
            cmd.append(" -vhname ");
            cmd.append(host.getVolumeHeaderDevice());
        }

        return cmd.toString();
	}
}
