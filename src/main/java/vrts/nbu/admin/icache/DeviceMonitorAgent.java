package vrts.nbu.admin.icache;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.DeviceMonitorConstants;

/**
 * This Agent provides the device monitor calls, running vmoprcmd and
 * vmquery on the requested hosts.
 */
public final class DeviceMonitorAgent extends Agent implements DeviceMonitorConstants {

    public static final int CONTROL_FIELD_INDEX = 0;
    public static final int HOST_FIELD_INDEX =  1;
    /**
     * Constructor.  Does nothing aside from initializing the debug
     * header.
     * @param args ArgumentSupplier
     */
    public DeviceMonitorAgent(UIArgumentSupplier args) {
        super(args);
        debugHeader_ = "DeviceMonitorAgent-> ";
    }

    protected void setArgumentSupplierAgentSpecific() {
    }

    /**
     * Gets the device monitor info of the current server only.
     *
     * @param isRefresh boolean
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket getDeviceMonitorInfo(boolean isRefresh) {
        // The cache lookup in the overload below keys on serverName_, so this single-server call
        // can return cached data when isRefresh is false.
        String[] allServers = new String[1];
        allServers[0] = serverName_;

        return getDeviceMonitorInfo(allServers, isRefresh);
    }

    /**
     * Used when monitoring an media server.  The whole point of this method
     * is to fill up and return a DeviceMonitorInfo object
     * @param servers Array of Strings, the servers to get info from
     * @param isRefresh boolean
     * @return ServerPacket, don't use ServerPacket.dataFromServer in returned
     *      object or strange things may happen
     */
    public ServerPacket getDeviceMonitorInfo(String servers[], boolean isRefresh) {        
        boolean deviceMonitorDebug = Debug.doDebug(8);
        // The lookup keys on serverName_ alone, whatever servers holds, and this method never
        // stores into the cache.
        ServerPacket result = ICache.getCachedData(6, serverName_);
        if (result != null && !isRefresh) {
	    return result;
        }

        // look at each server...they can be done serially
        Vector vrtsBinHosts = new Vector();        

	DeviceMonitorInfo masterDmi = new DeviceMonitorInfo();
        for (int i = 0; i < servers.length; i++) {

            StringBuffer args = new StringBuffer(200);
            // getNbVmAdminCmdPath() must end with a path separator, since the binary name is
            // appended directly. The quotes keep a path with spaces as one word.
            args.append("\"" + getNbVmAdminCmdPath());
            args.append("vmoprcmd\" -h ");
            args.append(servers[i]);
	    args.append(" -xdraw");
            if (deviceMonitorDebug) {
                debugPrint(
                    "getDeviceMonitorInfo(): thread = "
                    + Thread.currentThread().getName()
                    + ", devHost = " + servers[i]
                    + ", executing vmoprcmd -xdraw");
            }
            ServerRequestPacket srp = sendToServer(args.toString());

            if (deviceMonitorDebug) {
                debugPrint(
                    "getDeviceMonitorInfo(): thread = "
                    + Thread.currentThread().getName()
		    + ", devHost = " + servers[i]
		    + ", RECEIVED SERVER REPLY: " + srp);
            }

	    if (srp != null) {
		// parseOutput adds to masterDmi and returns it, so every server's drives and requests end
		// up in one object.
		masterDmi = parseOutput(servers[i], masterDmi, srp);
	    }
        } // for all servers


	DeviceMonitorInfo[] dmi = new DeviceMonitorInfo[1];
	dmi[0] = masterDmi;

        // statusCode_, exception_ and messages_ are not reset here, so they carry whatever the
        // last command on this agent left.
        return new ServerPacket(statusCode_, exception_, messages_, dmi);
    }

    /**
     * Builds the device monitor table rows for a shared group: each drive
     * of the group gets a row, joined with the control status of its host.
     *
     * @param statusInfo DriveStatusInfo, holds the status objects for the device monitor dlg
     * @param driveInfo Array of DriveInfo objects that could be driven by this host
     * @return String[][] the array to feed to the table
     */
    private String [][] parseSharedDriveInfo(DriveStatusInfo statusInfo,
	DriveInfo [] driveInfo)
    {

	Collection statusList = statusInfo.getCollection();

	// index at which to set Complete Information value
	int completedInfoIndex = 0;

	// result
	String[][] devMonTModelValues = null;

        int done = 0;//debug
	String temp = null;

	// One row per entry of driveInfo. deviceCount always equals i, so both index the same drive.
	int numberOfExpectedDevices = driveInfo.length;

	// one row per drive, 9 columns: host, control, index, path,
	// comment, port, bus, target, lun
	devMonTModelValues = new String[numberOfExpectedDevices][9];

	int deviceCount = 0;

	for (int i = 0; i < numberOfExpectedDevices; i++) {

	    // The current DriveInfo has a host and a device name the
	    // DriveStatusInfo will have a single shared join (frame) while
	    // the  device monitor table will display hosts in devices in
	    // seperate rows.
	    devMonTModelValues[i][0] =
		driveInfo[deviceCount].getDeviceHostname();

	    // Get the right host and join it with the status info for an entry in
	    // the table.
	    Iterator iter = statusList.iterator();
	    // If no status entry has this drive's host, column 1 stays null. If several match, the
	    // last one wins.
	    while (iter.hasNext()) {
		DriveStatusInfo dsiOfPrimaryHost =
		    (DriveStatusInfo)iter.next();

		// match the controlling host for the device monitor table entry
		// with the device monitor status entry and add the control
		// status value to the row we are building out
		boolean sameControlHost = HostnameValidator.isSameHost(
		    dsiOfPrimaryHost.getControlHostname(),
		    driveInfo[deviceCount].getDeviceHostname());
		if (sameControlHost) {
		    devMonTModelValues[i][1] =
			dsiOfPrimaryHost.getControl();
		}
	    }

	    // build out the rest of the device monitor table
	    devMonTModelValues[i][2] =
		String.valueOf(driveInfo[deviceCount].getDriveIndex());

	    devMonTModelValues[i][4] =
		driveInfo[deviceCount].getComment();

	    // Column 4 is filled before column 3; the column order is fixed by the row layout, not by
	    // assignment order.
	    devMonTModelValues[i][3] =
		driveInfo[deviceCount].getDrivePath();

	    int value = driveInfo[deviceCount].getPort();
	    // -1 from the getter is shown as "0". The same mapping applies to bus, target and lun.
	    value = value == -1 ? 0 : value;
	    devMonTModelValues[i][5] =
		String.valueOf(value);

	    value = driveInfo[deviceCount].getBus();
	    value = value == -1 ? 0 : value;
	    devMonTModelValues[i][6] =
		String.valueOf(value);

	    value = driveInfo[deviceCount].getTarget();
	    value = value == -1 ? 0 : value;
	    devMonTModelValues[i][7] =
		String.valueOf(value);

	    value = driveInfo[deviceCount].getLun();
	    value = value == -1 ? 0 : value;
	    devMonTModelValues[i][8] =
		String.valueOf(value);
	    deviceCount++;
        }

        return devMonTModelValues;
    }


    /**
     * Delete the configuration of the given drives on a host.
     *
     * @param host String host whom to send command
     * @param arg String arguments, if any
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket deleteDriveInfo(String host, String arg) {

	// build the -devconfig arguments
	arg = " " + "-multiple_delete" + " " + "-drive" + " " + arg;

	arg = Util.getShellSafeString(arg, isPC());

	StringBuffer args = new StringBuffer(200);
	args.append("\"" + getNbVmAdminCmdPath());
	args.append("vmoprcmd\" -h ");
	args.append(host);
	args.append(" -devconfig ");
	args.append(arg);

	ServerRequestPacket srp = sendToServer(args.toString());
	if (Debug.doDebug(8)) {
	    debugPrint(8, "deleteDriveInfo(): RECEIVED SERVER REPLY: " + srp);
	}

	// On a null reply only statusCode_ changes; messages_ keeps the previous call's value. On a
	// failure status, messages_ holds just the server's error message.
	if (srp == null) {
	    statusCode_ = -1;
	    if (Debug.doDebug(4)) {
		errorPrint("deleteDriveInfo(): Null packet");
	    }
	} else {
	    statusCode_ = srp.statusCode;
	    if (statusCode_ == 0) {
		messages_ = srp.dataFromServer;
	    } else {
		messages_ = new String[1];
		messages_ [0] = srp.errorMessage;
	    }
	}
	return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    /**
     * Run a -devconfig command on a host.
     *
     * @param host String host whom to send command
     * @param arg String arguments, if any
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performDriveAction(String host, String arg) {
        StringBuffer args = new StringBuffer(300);
        args.append("\"" + getNbVmAdminCmdPath());
        args.append("vmoprcmd\" -h ");
        args.append(host);

	arg = Util.getShellSafeString(arg, isPC());

        args.append(" -devconfig ");
        args.append(arg);

        ServerRequestPacket srp = sendToServer(args.toString());
        if (Debug.doDebug(8)) {
            debugPrint(8, "performDriveAction(): RECEIVED SERVER REPLY: " + srp);
        }

        if (srp == null) {
            statusCode_ = -1;
            if (Debug.doDebug(4)) {
                errorPrint("performDriveAction1(): Null packet");
            }
        } else {
            statusCode_ = srp.statusCode;
            if (statusCode_ == 0) {
                messages_ = srp.dataFromServer;
            } else {
                messages_ = new String[1];
                messages_ [0] = srp.errorMessage;
	    }
        }

	return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    /**
     * @param action the command to use
     * @param driveIndex drive index
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performDriveAction(String action, int driveIndex) {
	// A null comment is harmless here because only "change-drive-comment" reads it.
	return performDriveAction(action, driveIndex, null);
    }

    /**
     * @param action the command to use
     * @param driveIndex drive index
     * @param host host whom to send command
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performDriveAction(String action, String host, int driveIndex) {
	return performDriveAction(action, host, driveIndex, null);
    }

    /**
     * @param action the command to use
     * @param driveIndex drive index
     * @param comment new comment
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performDriveAction(String action, int driveIndex, String comment) {
        return performDriveAction(action, serverName_, driveIndex, comment);
    }

    /**
     * @param action the command to use
     * @param driveIndex drive index
     * @param comment new comment
     * @param host host whom to send command
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performDriveAction(String action,
        String host, int driveIndex, String comment)
    {
        StringBuffer args = new StringBuffer(200);
        args.append("\"" + getNbVmAdminCmdPath());
        args.append("vmoprcmd\" -h ");
        args.append(host);
        // An unrecognised action appends no operation, so the command is sent with only -h host.
        if (action.equals("avr-up-drive")) {
            args.append(" -up ");
            args.append(driveIndex);
        } else if (action.equals("opr-up-drive")) {
            args.append(" -upopr ");
            args.append(driveIndex);
        } else if (action.equals("down-drive")) {
            args.append(" -down ");
            args.append(driveIndex);
        } else if (action.equals("reset-drive")) {
            args.append(" -reset ");
            args.append(driveIndex);
        } else if (action.equals("change-drive-comment")) {
            args.append(" -comment ");
            args.append(driveIndex);
            // Only the comment goes through getShellSafeString; the leading space separates it
            // from the drive index.
            comment = " " + Util.getShellSafeString(comment, isPC()); // add arg separator
            args.append(comment);
        }

	if (Debug.doDebug(8)) {
	    debugPrint("performDriveAction2(): cmdline: " + args);
	}

        ServerRequestPacket srp = sendToServer(args.toString());
        if (Debug.doDebug(8)) {
            debugPrint(8, "performDriveAction(): RECEIVED SERVER REPLY: " + srp);
        }

        if (srp == null) {
            statusCode_ = -1;
            if (Debug.doDebug(4)) {
                errorPrint("performDriveAction2(): Null packet");
            }
        } else {
            statusCode_ = srp.statusCode;
            if (statusCode_ == 0) {
                messages_ = srp.dataFromServer;
            } else {
                messages_ = new String[1];
                messages_ [0] = srp.errorMessage;
	    }
        }

	return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    /**
     * @param action the command to use
     * @param reqID request id
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performRequestAction(
            String action,
            int reqID) {
        // The driveIndex of -1 is read only by "assign-request".
        return performRequestAction(action, serverName_, reqID, -1);
    }

    /**
    * @param action the command to use
    * @param host host whom to send command
    * @param reqID request id
    * @return vrts.common.server.ServerPacket
    */
   public ServerPacket performRequestAction(
           String action,
	   String host,
           int reqID) {
       return performRequestAction(action, host, reqID, -1);
   }

    /**
     * @param action the command to use
     * @param reqID request id
     * @param driveIndex drive index
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performRequestAction(
            String action,
            int reqID,
            int driveIndex) {
	return performRequestAction(action, serverName_, reqID, driveIndex);
    }

    /**
     * @param action the command to use
     * @param host host whom to send command
     * @param reqID request id
     * @param driveIndex drive index
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket performRequestAction(
	    String action,
	    String host,
            int reqID,
            int driveIndex) {
        StringBuffer args = new StringBuffer(200);
        args.append("\"" + getNbVmAdminCmdPath());
        args.append("vmoprcmd\" -h ");
        args.append(host);
        // The drive index comes before the request id, for example " -assign 2 17".
        if (action.equals("assign-request")) {
            args.append(" -assign ");
            args.append(driveIndex);
            args.append(" ");
            args.append(reqID);
        } else if (action.equals("deny-request")) {
            args.append(" -deny ");
            args.append(reqID);
        } else if (action.equals("resubmit-request")) {
            args.append(" -resubmit ");
            args.append(reqID);
        } else if (action.equals("display-pending-action")) {
            // Sends the same command as displayPendingAction(host, reqID).
            args.append(" -xdpa ");
            args.append(reqID);
        }
        ServerRequestPacket srp = sendToServer(args.toString());
        if (Debug.doDebug(8)) {
            debugPrint(8, "performRequestAction(): RECEIVED SERVER REPLY: " + srp);
        }
        if (srp == null) {
            statusCode_ = -1;
            if (Debug.doDebug(4)) {
                errorPrint("performRequestAction(): Null packet");
            }
        } else {
            statusCode_ = srp.statusCode;
            if (statusCode_ == 0) {
                messages_ = srp.dataFromServer;
            } else {
                messages_ = new String[1];
                messages_ [0] = srp.errorMessage;
            }
        }
        return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    /**
     * Display detailed information about a request for devices (pending action).
     *
     * @param reqID int request id
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket displayPendingAction(int reqID) {
        return displayPendingAction(serverName_, reqID);
    }

    /**
     * Display detailed information about a request for devices (pending action).
     *
     * @param host String host whom to send command
     * @param reqID int request id
     * @return vrts.common.server.ServerPacket
     */
    public ServerPacket displayPendingAction(String host, int reqID) {
        StringBuffer args = new StringBuffer(200);
        args.append("\"" + getNbVmAdminCmdPath());
        args.append("vmoprcmd\" -h ");
        args.append(host);
        args.append(" -xdpa ");
        args.append(reqID);

        ServerRequestPacket srp = sendToServer(args.toString());

        if (Debug.doDebug(8)) {
            debugPrint(8,
                "displayPendingAction(): RECEIVED SERVER REPLY: " + srp);
        }
        if (srp == null) {
            statusCode_ = -1;
            if (Debug.doDebug(4)) {
                errorPrint("displayPendingAction(): Null packet");
            }
        } else {
            statusCode_ = srp.statusCode;
            if (statusCode_ == 0) {
                messages_ = srp.dataFromServer;
            } else {
                messages_ = new String[1];
                messages_ [0] = srp.errorMessage;
            }
        }
        return new ServerPacket(statusCode_, exception_, messages_, null);
    }

    /**
     * Not supported for a DriveInfo; always returns null.
     * @param hostname DriveInfo the drive
     * @return null
     */
    public ServerPacket getSharingHostsStatus(DriveInfo hostname) {
	return null;
    }

    /**
     * Used by the multiple shared device monitor
     * @param dsi DriveStatusInfo object with a collection of already filled of
     * status objects from which the info strings come
     * @return ServerPacket holding the table rows of the shared group
     */
    public ServerPacket getSharingHostsStatus(DriveStatusInfo dsi) {

	messages_ = null;

	String [] emptyPacket = null;

	exception_ = null;
	statusCode_ = 0;
	String[][] parsedValues = null;

	// get the initial set of values we have for this table entry
	DriveInfo driveInfo = dsi.getDriveInfo();

	// extract the dependent or "made up" set of values that need to be used
	// to populate the rest of the table.
	DriveInfo [] nonPrimarySharedDrives = driveInfo.getDriveInfoList();

	// combine the primary drive info and any secondary drive info as "made up"
	// members of the sucessful shared group
	DriveInfo [] allDrives = new DriveInfo[nonPrimarySharedDrives.length+1];

	// Row 0 is always the primary drive; the shared drives follow in list order.
	allDrives[0] = driveInfo;

	for (int i = 0; i < nonPrimarySharedDrives.length; i++) {
	    allDrives[i+1] = nonPrimarySharedDrives[i];
	}

	// populate an entry in the table for the whole shared group
	parsedValues = parseSharedDriveInfo(dsi, allDrives);

	return new ServerPacket(statusCode_, exception_, messages_, parsedValues);
    }

    /**
     * Parse the output from vmoprcmd into DriveStatusInfo objects.  An example:
     *
     * DRIVESTATUS mediahost 5 RUNNING IDLE UP 0 0 0 (DLT) Digital Linear Tape (DLT ...
     *     where 5 is the host index, in this case getIndex() == 5
     *
     * PENDING_REQUEST and PENDING_ACTION lines become RequestInfo objects.
     */
    private DeviceMonitorInfo parseOutput(
            String host,
	    DeviceMonitorInfo dmi,
            ServerRequestPacket srp)
    {

	// local variable
        int length;

        // A null data array is treated as zero lines.
        if (srp.dataFromServer == null) {
            length = 0;
        } else {
            length = srp.dataFromServer.length;
        }

	// work on a copy of the server data
	String[] dataFromServer = new String[length];
	for (int i = 0; i < length; i++) {
	    dataFromServer[i] = srp.dataFromServer[i];
	}

	for (int lcv = 0; lcv < length; lcv++) {

            // Null lines are skipped rather than ending the parse.
            if (dataFromServer[lcv] == null) {
                if (Debug.doDebug(4)) {
                    debugPrint("parseOutput(): WARNING - "
                        + " packet.dataFromServer[" + lcv + "]"
                        + " is null");
                }
                continue;
            }

            String line = dataFromServer[lcv];

            // Any line with this prefix becomes a drive status, and the loop moves on so the line
            // is not checked again as a request.
            if (line.startsWith("DRIVESTATUS")
            ||  line.startsWith("DRIVESTATUS3.2"))
            {
                // if its a valid drive
		dmi.addDriveStatus(new DriveStatusInfo(host, line));
		continue;
            }

            if (line.startsWith("PENDING_REQUEST")
                    || line.startsWith("PENDING_ACTION")) {
                // Each pending request costs one more vmquery round trip to the same host.
                RequestInfo request = new RequestInfo(host, line);
                request.setVolumeDescription(getRequestDescription(
			host, request.getRvsn()));
                dmi.addRequest(request);
            }
        } // for all of the lines of output from server

       return dmi;
    }

    /**
     * Query the description of a volume with vmquery.
     *
     * @param host String
     * @param rvsn String
     * @return String the media description, or null
     */
    private String getRequestDescription(String host, String rvsn) {

	StringBuffer args = new StringBuffer(200);
	args.append("\"" + getNbVmAdminCmdPath());
	args.append("vmquery\" -h ");
	args.append(host);
	args.append(" -m ");
	args.append(Util.getShellSafeString(rvsn, isPC()));

	ServerRequestPacket srp = sendToServer(args.toString());
	String result = null;

	// sample reply
	// Media Server : mediahost
	//   Media Id          : ABC123
	//   Media Type        : IBM 3570 (3570)
	//   Media Description : SUN: SOLARIS2 - /dev/rmt/0cbn, /services
    	if (srp != null && srp.dataFromServer != null
    	        && srp.dataFromServer.length > 5) {

	    // select and trim the description
	    result = srp.dataFromServer[4].substring(18).trim();
	}
	return result;
    }
}
