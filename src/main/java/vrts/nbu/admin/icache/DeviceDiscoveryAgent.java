package vrts.nbu.admin.icache;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.RobotType;

/**
 *
 * Agent class which does the communication between device-discovery
 * client-side APIs and the administration-server.
 *
 */
public class DeviceDiscoveryAgent extends Agent implements LocalizedConstants {
    /**
     * Minimum token count for a discovery line; shorter lines are logged and skipped before any
     * field is read.
     */
    public static int NUM_TOKENS_DEV_DISCOVER = 22;

    // Device discovery simulation level; 0 means no simulation, 1 and 2
    // are simulation levels passed on to the discovery command.
    //
    private static int simulateAutoDiscovery_ = 0;

    /**
     * Set only through setCompleteSimulation().
     */
    private static boolean completeSimulation_ = false;
    /**
     * Filled with the failsafe defaults only when complete simulation is turned on; null until
     * then.
     */
    private static DriveType [] dummyDriveTypes_;
    private static RobotType [] dummyRobotTypes_;


    //
    // Instance data
    //
    private HostAttrPortal hostAttrPortal_ = null;

    /**
     * Created on first use and reused for later calls on this agent. Each call re-initializes it
     * with that call's arguments.
     */
    private DeviceDatabaseBackupCommand deviceDBBackupCommand_ = null;

    /**
     * Created on first use and reused. getDevices() sets all four of its fields before every run.
     */
    private DeviceDiscoveryCommand discoveryCommand_ = null;

    //
    // Constants
    //
    private static final String DEBUG_HEADER = "ICACHE.DeviceDiscoveryAgent-> ";
    private static final int TIMEOUT_VALUE = 86400; // 24 * 60 * 60 = 24 hours

    /**
     * Standard constructor.
     */
    protected DeviceDiscoveryAgent(UIArgumentSupplier argSupplier) {
	super(argSupplier);

        // This portal is handed to every DriveInfo, RobotInfo and GlobalInfo built by this agent.
        hostAttrPortal_ = PortalControl.getServerPortal(argSupplier).
				getHostAttrPortal();

	debugHeader_ = DEBUG_HEADER;
    }

    /**
     * Any nonzero level counts, including values other than 1 and 2.
     */
    public static boolean isSimulating() {
	return (simulateAutoDiscovery_ != 0);
    }

    /**
     * Utility method for creating 1 unified vector of drive & robot info
     * objects given an array of drive info objects and an array of robot
     * info objects.
     * <p>
     * This structure will be arranged like the following: <br>
     * o robot info objects w/ their associated drive info objects as elements
     *   within the robot info. Ie. the drive info structures will exist
     *   within the robot info structures. <br>
     * o standalone drive info objects will be interspersed among the robot
     *   info objects <br>
     * <p>
     * NOTE: If the given reference to the arrays contain null elements, they
     *       are ignored/discarded for the purpose of building the unified
     *       info structure. Processed elements of the given arrays are set
     *       to null.
     * <p>
     * @return Vector  -  the unified vector of robot & drive info objects
     */
    public static Vector matchRoboticDrives(DriveInfo [] driveInfoArray,
					    RobotInfo [] robotInfoArray){
	// Result order is standalone drives first, then each robot with its matched drives inside it,
	// then leftover robotic drives. Every element moved into the result is nulled in its array.
	// Leftover drives are appended but stay in the array.
	boolean debugOn = false;
	if (Debug.doDebug(8)) {
	    debugOn = true;
	}
	int numDrives = 0;
	int numRobots = 0;
	DriveInfo driveInfo;
	int i;

	if (driveInfoArray != null) {
	    numDrives = driveInfoArray.length;
	}

	if (robotInfoArray != null) {
	    numRobots = robotInfoArray.length;
	}

	// Only an initial capacity of at least 20; the vector still grows past it.
	Vector results = new Vector(Math.max(numDrives,20));

	// Move all the standalone drive devices to the results.
	//
	for (i=0; i<numDrives; i++) {
	    // If null,this is already sorted, not to worry.
	    //
	    if (driveInfoArray[i] == null) {
		continue;
	    }
	    boolean standalone = false;

	    String drvRobType = driveInfoArray[i].getRobotTypeIdentifier();

	    // A blank robot type makes the drive standalone. "tlh" is never standalone here. Any other
	    // type is standalone only when its robot drive number string is blank.
	    if (Util.isBlank(drvRobType)) {
		standalone = true;
	    }

	    // TAPEHEAD has nothing to do with recogition of standalone.
	    // So ignore it.
	    //
	    else if (drvRobType.equalsIgnoreCase("tlh")) {
		// A "tlh" drive is left in the array for matching by robot number, even with a blank drive
		// number.
		standalone = false;
	    }

	    // If no robotic pointer.
	    //
	    else if (Util.isBlank(driveInfoArray[i].getRobotDriveNumberString())) {
		standalone = true;
	    }

	    if (standalone) {
		if (debugOn) {
		    sDebugPrint("matchRoboticDrives(): standalone drive: " +
				driveInfoArray[i].getDeviceName());
		}
		results.addElement(driveInfoArray[i]);
		driveInfoArray[i] = null;
	    }
	}

	// For each robot, peg each drive to it.
	// Drives left over afterwards are added to the results as unmatched.
	//
	for (int r=0; r<numRobots; r++) {
	    // Has it been already processed.
	    if (robotInfoArray[r] == null) {
		continue;
	    }
	    RobotInfo rinfo = robotInfoArray[r];

	    for (i=0; i<numDrives; i++) {
		// This is already processed, leave it alone.
		if (driveInfoArray[i] == null) {
		    continue;
		}
		driveInfo  = driveInfoArray[i];
		// Matching uses the robot number only. A drive is nulled once matched, so if two robots
		// share a number, the earlier robot in the array takes all its drives.
		if (driveInfo.getRobotNumber() == rinfo.getRobotNumber()) {
		    if (debugOn) {
			sDebugPrint("matchRoboticDrives(): matched drive to robot:" +
				" drive = " + driveInfo.getDeviceName() +
				", robot = " + rinfo.getDisplayName());
		    }
		    // The drive gets its robot back-reference and the robot's volume database host before
		    // it is added to that robot.
		    driveInfo.setRobotInfo(rinfo);
		    driveInfo.setVolumeDatabaseHost
			(rinfo.getVolumeDatabaseHost());
		    rinfo.addDrive(driveInfo);
		    driveInfoArray[i] = null;
		}
	    }
	    // Every non-null robot is added, even with no matched drives, and then nulled.
	    results.addElement(rinfo);
	    robotInfoArray[r] = null;
	}

	// Move unmatched drives
	for (i=0; i<numDrives; i++) {
	    if (driveInfoArray[i] != null) {
		sErrorPrint("matchRoboticDrives(): ERROR - unmatched robotic drive : " +
			    driveInfoArray[i]);
		results.addElement(driveInfoArray[i]);
	    }
	}

	// Move unmatched robots
	for (int r=0; r<numRobots; r++) {
	    if (robotInfoArray[r] != null) {
		sErrorPrint("matchRoboticDrives(): ERROR - unsorted robot : " +
			    robotInfoArray[r]);
		results.addElement(robotInfoArray[r]);
	    }
	}
	return results;
	} // end of matchRoboticDrives()

    //
    // API access methods.
    //

    // Sets `dummyDriveTypes_' and `dummyRobotTypes_' to the failsafe
    // default data when turned on, and records the complete-simulation flag.
    public static void setCompleteSimulation(boolean onOff) {
	// Turning this on raises the level to 1 only from 0, so an existing level 2 is kept. Turning
	// it off clears the flag only; the level and the default type arrays stay as they were.
	if (onOff) {
	    // Ensure that only failsafe defaults are returned.
	    if (simulateAutoDiscovery_ == 0) {
		simulateAutoDiscovery_ = 1;
	    }
	    dummyDriveTypes_ = DriveType.getFailSafeDefaultInfo();
	    dummyRobotTypes_ = RobotType.getFailSafeDefaultInfo();
	}

	completeSimulation_ = onOff;
    } // end of setCompleteSimulation()

    public static void setDeviceDiscovery(int simDiscoveryLevel) {
	// 0 turns simulation off. 1 and 2 are stored as given. Any other value is also stored
	// unchanged, for example 5 stays 5, so isSimulating() is true for it.
	switch (simDiscoveryLevel) {
	case 0:
	    simulateAutoDiscovery_ = 0;
	    break;
	case 1:
	    System.out.println
		("==========================================================");
	    System.out.println
		("ATTENTION: SIMULATING DEVICE DISCOVERY. MAKE SURE YOU HAVE");
	    System.out.println
		(" A `dummy.tpautoconf' and/or <hostname>.tpautoconf FILE IN");
	    System.out.println
		(" THE CURRENT DIRECTORY.");
	    System.out.println
		("==========================================================");
	    simulateAutoDiscovery_ = simDiscoveryLevel;
	    break;
	case 2:
        default:
	    // Only a level other than 2 gets the warning.
	    if (simDiscoveryLevel != 2) {
		sDebugPrint("setDeviceDiscovery(" + simDiscoveryLevel + "): " +
			    "WARNING - unknown simulation level; " +
			    "Going to full simulation");
	    }
	    System.out.println
		("==========================================================");
	    System.out.println
		("ATTENTION: SIMULATING DEVICE DISCOVERY. MAKE SURE THE HOST");
	    System.out.println
		(" YOU ARE CONNECTING TO WHEN TESTING THE DEVICE ");
	    System.out.println
		(" CONFIGURATION WIZARD HAS THE FILE `????' LOCATED IN ???");
	    System.out.println
		("==========================================================");
	    simulateAutoDiscovery_ = simDiscoveryLevel;
	    break;
	} // end of switch on simulation discovery level
    } // end of setDeviceDiscovery()

   /**
    * Performs the `backup_DB' operation on the global database.
    * <p>
    * @param hostname - the hostname of the device-host
    */
    public ServerPacket backupGlobalDatabase (String hostname) {
	return performDBBackupOperation(hostname,
					true,          // global database
					"backup_DB");
    }

    /*
     * Performs the `backup_DB' operation on the local database.
     */
    public ServerPacket backupLocalDatabase (String hostname) {
	return performDBBackupOperation(hostname,
					false,  // local
					"backup_DB");
    }

    /**
     * getDevices(String, String) - Issues the device discovery command
     * for the given device-host.
     * <p>
     */
    public ServerPacket getDevices(String hostname, String specialOptions) {

    Object val = null;
	int i;

	boolean debugOn = Debug.doDebug(8);

	// A blank host yields null rather than a failure packet, so callers must check for null.
	if (Util.isBlank(hostname)) {
	    errorPrint(
	    "getDevices(String): ERROR - null/blank hostname arg");
	    return null;
	}
	if (discoveryCommand_ == null) {
	    discoveryCommand_ = new DeviceDiscoveryCommand();
	}

	//
	// Pass the arguments onto the auto-discovery command object &
	// initiate the discovery.
	//
	discoveryCommand_.setDeviceHostname(hostname);
	// The level is read on every call, so a changed level takes effect at the next discovery.
	discoveryCommand_.setDeviceDiscovery(simulateAutoDiscovery_);
	discoveryCommand_.setTimeout(TIMEOUT_VALUE);
	discoveryCommand_.setSpecialOptions(specialOptions);

        debugPrint("getDevices(" + hostname + "): initiating device " +
		   "discovery");
	ServerPacket discoveryPacket;
	try {
	    ServerRequest execResults = null;
	    // Without simulation the command goes through the server. With simulation it runs through
	    // execCommand with a null request.
	    if (!isSimulating()) {
		discoveryPacket = sendToServer(discoveryCommand_,
					       argumentSupplier_.getServerName(),
					       true);
	    }
	    else {
		discoveryPacket =
		    discoveryCommand_.execCommand(execResults,
				      	          argumentSupplier_.getServerName(),
				                  true);
	    }
	    if (discoveryPacket == null) {
		errorPrint(
        "getDevices(): ERROR - discoveryCommand_.execCommand returned null packet.");
		return null;
	    }
	} // end of try
	catch(Exception e) {
	    if (Debug.doDebug(8)) {
		debugPrint("getDevices(): exception thrown:");
		e.printStackTrace(Debug.out);
	    }
	    // An exception becomes a status -1 packet carrying it, so callers check one failure form.
	    // A null packet is returned as null instead.
	    discoveryPacket = new ServerPacket(-1,
				               e,
				               (String []) null,
				               (Object []) null);
	}
	// Any failure packet is returned unchanged, without parsing.
	if ((discoveryPacket.getStatusCode() != 0) ||
	    (discoveryPacket.getException() != null)) {
	    return discoveryPacket;
	}

	int discoveredDev = 0;

	Object [] pckData = discoveryPacket.getObjects();
	String [] tokens;
	// This cast lies outside the try. Packet data that is not a String array throws here to the
	// caller.
	String [] resultList = (String []) pckData;

	int numDevices = (pckData == null) ? 0 : resultList.length;
	// Arrays get at least one slot. With no lines the loops do not run and an empty vector is
	// returned.
	int sizeOfArrays = (numDevices == 0) ? 1 : numDevices;
	// Index i in all three arrays is the line index; at most one of them is set per line.
	DriveInfo [] drives = new DriveInfo[sizeOfArrays];
	RobotInfo [] robots = new RobotInfo[sizeOfArrays];
	AutoConfigOperation [] ops = new AutoConfigOperation[sizeOfArrays];
	String line;

	// Break up the device types into the 3 categories.
	//
	for (i=0; i<numDevices; i++) {
	    line = resultList[i];

	    if (Util.isBlank(line)) {
		continue;
	    }

	    tokens = tokenize(line, -1);

	    if ((tokens == null) || (tokens.length < NUM_TOKENS_DEV_DISCOVER)) {
		errorPrint
		    ("getDevices(): ERROR - not enough tokens in LINE: " + line);
		continue;
	    }

            // Then we figure out if it is a drive or robot.
            int entry = parseInt(tokens[5], -1);  // 5 == field # of info tocheck.

            if (entry == 2) {
		// The operation id defaults to 0 when field 22 is missing or not an integer.
		ops[i] = new AutoConfigOperation(parseInt((tokens.length > 22) ? tokens[22] : null, 0), // id  = 22
						 tokens[21]);    // desc = 21
	    }
	    else if (entry == 0) {
                robots[i] = parseRobot(tokens, hostname);
            }
	    else if (entry == 1) {
                drives[i] = parseDrive(tokens, hostname);
            }
            else {
                errorPrint
		    ("getDevices(): ERROR - unknown value (" +
		     tokens[5] + ") for field #" + 5 +
		     " indicating if robot or drive \nLINE: " + line);
            }
	} // end of for

	// Drives and robots are kept in the order of the original entries;
	// the auto-config operations are appended after them.
	Vector keptValues = new Vector(numDevices);
	for (i=0; i<numDevices; i++) {
	    if (drives[i] != null) {
		keptValues.addElement(drives[i]);
	    }
	    if (robots[i] != null) {
		keptValues.addElement(robots[i]);
	    }
	}
	for (i=0; i<numDevices; i++) {
            if (ops[i] != null) {
		keptValues.addElement(ops[i]);
	    }
        }

	// The packet carries a single object, the vector of drives, robots and operations.
	return new ServerPacket(0, (Exception) null,(String []) null,
			  new Object [] {keptValues});

    } // end of getDevices()


    /**
     * Populates an instance of GlobalInfo with all the information in the
     * global database.
     *
     * @see GlobalInfo
     *
     */
    public ServerPacket getGlobalInfo(String globalHost,
                                      String globalDBHost) {
        Object val = null;

        GlobalInfo results;

        // return ALL info.
        StringBuffer cmd = new StringBuffer(30);

        cmd.append("\"");
        cmd.append(getNbVmAdminCmdPath());
        cmd.append("vmglob\" -h ");
        // The host is quoted for the shell; isPC() selects the quoting style.
        cmd.append(Util.getShellSafeString(globalHost, isPC()));
        cmd.append(" -listall -java ");

        ServerRequestPacket packet = sendToServer(cmd.toString());
        debugPrint("getGlobalInfo(): RECEIVED SERVER REPLY: " + packet);

        results = null;
        GlobalInfo [] gInfo = null;

        // statusCode_, exception_ and messages_ are agent fields and are not reset here. Values
        // left by an earlier call on this agent go into the returned packet.
        if (packet == null) {
            statusCode_ = -1;  // null packet
            if (Debug.doDebug(4)) {
                errorPrint(
                "getGlobalInfo(): ERROR - null packet");
            }
        }
        else if (packet.statusCode != 0) {
            statusCode_ = packet.statusCode;
            messages_ = new String [] {packet.errorMessage};
        }
        else {
            results = new GlobalInfo();
            // gInfo stays null unless the server replied with status 0, so a failure packet
            // carries no object.
            gInfo = new GlobalInfo[] {results};

            // Global information includes the master server
            results.setMasterServerName(getMasterServerName());

            results.initialize(hostAttrPortal_, packet.dataFromServer);
            results.setGlobalDatabaseHost(globalDBHost);
        }

        return new ServerPacket(statusCode_, exception_, messages_, gInfo);
    } // end of getGlobalInfo(String, String)

   /*
    * Performs the `remove_DB_backup' operation on the global database.
    * <p>
    * @param devHostname - the hostname of the device-host
    */
    public ServerPacket removeGlobalDatabaseBackup (String devHostname) {
	return performDBBackupOperation(devHostname,
					true,   // global database
					"remove_DB_backup");
    } // end of removeGlobalDatabaseBackup(String)



   /*
    * Performs the `remove_DB_backup' operation on the local database.
    */
    public ServerPacket removeLocalDatabaseBackup (String devHostname) {
	return performDBBackupOperation(devHostname,
					false,   // local database
					"remove_DB_backup");
    } // end of removeLocalDatabaseBackup()

   /**
    * Performs the `restore_DB_backup' operation on the global database.
    * <p>
    * @param hostname - the hostname of the device-host
    */
    public ServerPacket restoreGlobalDatabaseBackup (String hostname) {
        return performDBBackupOperation(hostname,
                                        true,           // global database
                                        "restore_DB_backup");
    } // end of restoreGlobalDatabaseBackup(String)

   /*
    * Performs the `restore_DB_backup' operation on the local database.
    */
    public ServerPacket restoreLocalDatabaseBackup (String devHostname) {
        return performDBBackupOperation(devHostname,

                                        false,   // local database
                                        "restore_DB_backup");
    } // end of restoreLocalDatabaseBackup()

    /**
     * Issues the `vmoprcmd -autoconfig -sync' command on the device-host.
     */
    public ServerPacket syncGDBHost(String devHostname,
                                    String globalDBHost) {
        Debug.doDebug(8);

	// Both hosts must be non-blank; otherwise null is returned, not a packet.
	if (Util.isBlank(devHostname) ||
	    Util.isBlank(globalDBHost)) {
	    errorPrint(
        "syncGDBHost(): ERROR - null/blank arg(s): devHost = " + devHostname +
	", gdbHost = " + globalDBHost);
	    return null;
	}
	try {
            if (isSimulating()) {
                new ServerPacket(0,
					(Exception) null,
					(String []) null,
					(Object [])null);
            }
            else {
                StringBuffer buf = new StringBuffer(30);
                buf.append("\"");
                buf.append(getNbVmAdminCmdPath());
                buf.append("vmoprcmd\" -h ");
                buf.append(Util.getShellSafeString(devHostname, isPC()));
		buf.append(" -autoconfig ");
		// "-sync" is quoted as its own argument, apart from "-autoconfig".
		buf.append(Util.getShellSafeString(" -sync ", isPC()));

                ServerRequestPacket serverResponse = sendToServer(buf.toString());
		debugPrint("syncGDBHost(): RECEIVED SERVER REPLY: " +
						serverResponse);
		if (serverResponse == null) {
		    statusCode_ = -1;
		    errorPrint("syncGDBHost(): ERROR - Null ServerRequestPacket");
		}
		else if (serverResponse.statusCode != 0) {
		    statusCode_ =  serverResponse.statusCode;
		    messages_ = new String [] {serverResponse.errorMessage};
		}
    	    }
        } // end of try
        catch(Exception e) {
            statusCode_ = -1;
            exception_ = e;
        }
        // Status fields are agent state; on success they keep whatever earlier calls left.
        return new ServerPacket(statusCode_, exception_, messages_, null);
    } // end of syncGDBHost()

    // Low-level tracing methods.
    //
    protected void debugPrint(String message) {
        debugPrint(8, message);
    }

    protected void debugPrint(int debugOutLevel,
				String message) {
        Debug.println(debugOutLevel, DEBUG_HEADER + message,true);
    }

    // Required by `Agent'... no implementation necessary
    protected void setArgumentSupplierAgentSpecific() {}

    /*******************************************************************
     *
     * Private Methods.
     *
     ******************************************************************/
    private static void sDebugPrint(String message) {
        sDebugPrint(8, message);
    }

    private static void sDebugPrint(int level, String msg) {
        Debug.println(level, DEBUG_HEADER + msg, true);
    }

    private static void sErrorPrint(String msg) {
        sDebugPrint(4, msg);
    }

    private DriveInfo parseDrive(String [] tokens, String devHost) {
        DriveInfo deviceInfo = new DriveInfo(hostAttrPortal_,
					     tokens,
					     devHost,
					     argumentSupplier_.getServerName());

	// A multihosted drive is wrapped, and its required action is copied onto the wrapper
	// explicitly.
	if (deviceInfo.isMultihosted()) {
	    MultihostedDriveInfo muldriver = new MultihostedDriveInfo(deviceInfo);
	    muldriver.setRequiredAction(deviceInfo.getRequiredAction());
	    deviceInfo = muldriver;
	}

	return deviceInfo;
    } // end of parseDrive()


    /**
     * A blank or non-numeric string yields the default; for example "x" with default -1 gives -1.
     */
    private int parseInt(String intStr, int defaultValue) {
        if (Util.isBlank(intStr)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(intStr);
        }
        catch (NumberFormatException e) {
            return defaultValue;
        }
    } // end of parseInt()

    private RobotInfo parseRobot(String [] tokens, String devHost) {
        return new RobotInfo(hostAttrPortal_,
			     tokens,
			     devHost,
			     argumentSupplier_.getServerName());
    } // end of parseRobot()

   /**
    * Performs the given database backup operation (`backup_DB',
    * `remove_DB_backup' or `restore_DB_backup') on the given device-host.
    * <p>
    * @param globalDB `true' indicates global database; `false' indicates
    *		local database
    */
    private ServerPacket performDBBackupOperation(String devHostname,
						  boolean globalDB,
						  String operationName) {
	boolean debugOn = Debug.doDebug(8);

	Object val = null;
	if (debugOn) {
	    debugPrint("performDBBackupOperation(): " +
		       "hostname = " + devHostname +
		       ", globalDB = " + globalDB +
		       ", operation = " + operationName);
	}

	if (Util.isBlank(devHostname)) {
	    errorPrint(
	    "performDBBackupOperation(String): ERROR - null/blank hostname arg");
	    // A blank host yields null, not a failure packet.
	    return null;
	}

	//
	// If we are simulating, just return right away.
	//
	if (isSimulating()) {
	    try {
		Thread.currentThread().sleep(500);
	    }
	    catch (Exception e) {
		e.printStackTrace(Debug.out);
	    }
	    return new ServerPacket(0, (Exception) null, (String[]) null,
				    (Object[]) null);
	}


	if (deviceDBBackupCommand_ == null) {
	    deviceDBBackupCommand_ = new DeviceDatabaseBackupCommand();
	}
	// Re-initialized on every call because one command object is shared by all operations.
	deviceDBBackupCommand_.initialize(devHostname, globalDB, operationName);
	ServerPacket discoveryPacket;
        try {
            discoveryPacket = sendToServer(deviceDBBackupCommand_,
					   argumentSupplier_.getServerName(),
					   true);
            if (discoveryPacket == null) {
                errorPrint(
                "performDBBackupOperation(): ERROR - deviceDBBackupCommand_.execCommand returned a null packet.");
                return null;
            }
        } // end of try
        catch(Exception e) {
            if (Debug.doDebug(8)) {
                debugPrint("performDBBackupOperation(): exception thrown:");
                e.printStackTrace(Debug.out);
            }
            discoveryPacket = new ServerPacket(-1,
                                               e,
                                               (String []) null,
                                               (Object []) null);
        }
	return discoveryPacket;
    } // end of performDBBackupOperation()


    /**
     * Splits on whitespace. At token position newlinePosition (counted from 1), the delimiter
     * switches to newline for that token and all later ones. Example: "a b c" with 2 gives {"a", "
     * b c"}; with -1 it gives {"a", "b", "c"}. On an exception, the tokens gathered so far are
     * returned.
     */
    private String [] tokenize(String line, int newlinePosition) {
	Vector tokens = new Vector(10);

	StringTokenizer st = new StringTokenizer(line);
	String token;
	int i = 1;
	try {
	    while (st.hasMoreElements()) {
		if (i == newlinePosition) {
		    token = st.nextToken("\n");
		}
		else {
		    token = st.nextToken();
		}
		i++;
		tokens.addElement(token);
	    } // end of st.hasMoreElements()
        }
        catch(Exception e) {
            e.printStackTrace(Debug.out);
	}
        String [] mytokens = new String[tokens.size()];
	tokens.copyInto(mytokens);
	return mytokens;
    } // end of tokenize()

    // Holds a device-host name together with its global database host or
    // the exception raised while looking it up.
    //
    class GlobalDBHostEntry {
	/**
	 * The constructor taking an exception marks a failed lookup; the other leaves exception null.
	 */
	String hostname;
	NBUCommandExecutionException exception = null;
	String globalDBHost;

	public GlobalDBHostEntry(String hostname, String globalDBHost) {
	    this.hostname     = hostname;
	    this.globalDBHost = globalDBHost;
	}

	public GlobalDBHostEntry(String hostname,
				 NBUCommandExecutionException exception) {
	    this.hostname = hostname;
	    this.exception = exception;
	    this.globalDBHost = "";
	}
    } // end of struct - GlobalDBHostEntry

   /*
    *
    * NDMP attribute operations follow.
    *
    */

    public ServerPacket getNDMPAttrs(String hostname) {
	// The server output lines are returned in the messages slot, with status copied even when
	// nonzero; no objects are returned.
	StringBuffer cmdBuf = new StringBuffer(200);
	cmdBuf.append("\"");
	cmdBuf.append(getNbVmAdminCmdPath());
	cmdBuf.append("vmoprcmd\" -h ");
	cmdBuf.append(Util.getShellSafeString(hostname, isPC()));
	cmdBuf.append(" -set_ndmp_attr ");
	cmdBuf.append(Util.getShellSafeString(" -gui -raw ", isPC()));

	if (Debug.doDebug(8)) {
	    debugPrint("cmd = " + cmdBuf);
	}

	ServerRequestPacket packet = sendToServer(cmdBuf.toString());
	if (packet == null) {
	    statusCode_ = -1;  // null packet
	    if (Debug.doDebug(4)) {
		errorPrint(
		    "changeStandaloneVolumeHost(): Null packet");
	    }
	}
	else {
	    statusCode_ = packet.statusCode;
	    messages_ = packet.dataFromServer;
	}

	return new ServerPacket(statusCode_,
				exception_,
				messages_,
				null);
    }

    public ServerPacket updateNDMPServer(String hostname,
					 String username,
					 String password,
					 String authtype,
					 String key) {
	return addUpdateNDMPServer(hostname, username, password,
                                   authtype, key, false);
    }

    public ServerPacket addNDMPServer(String hostname,
				      String username,
				      String password,
				      String authtype,
				      String key) {
	return addUpdateNDMPServer(hostname, username, password,
                                   authtype, key, true);
    }

    private ServerPacket addUpdateNDMPServer(String hostname,
					     String username,
					     String password,
					     String authtype,
					     String key,
					     boolean isAdd) {

	StringBuffer cmdBuf = new StringBuffer(200);
	cmdBuf.append("\"");
	cmdBuf.append(getNbVmAdminCmdPath());
	cmdBuf.append("vmoprcmd\" -h ");
	cmdBuf.append(Util.getShellSafeString(hostname, isPC()));
	cmdBuf.append(" -set_ndmp_attr ");

	// Stringize it cause it has to be escaped
	StringBuffer args = new StringBuffer(200);
	// The whole argument string is quoted for the shell as one unit.
	args.append(" -preencoded ");
	args.append(" -key ");
	args.append(key);
	args.append(" -quiet ");
	// Insert and update commands differ only in this flag.
	if (isAdd) {
	    args.append(" -gui -insert -auth ");
	}
	else {
	    args.append(" -gui -update -auth ");
	}
	args.append(username + " ");
	args.append(password + " ");
	args.append(authtype);
	args.append(" -verify ");
	args.append(username);

	// The arguments carry credentials and are kept out of the trace.
	int argsStart = cmdBuf.length();
	cmdBuf.append(Util.getShellSafeString(args.toString(), isPC()));
	
	if (Debug.doDebug(8)) {
	    debugPrint("cmd = " + cmdBuf.substring(0, argsStart) + "<arguments hidden>");
	}

	ServerRequestPacket packet = sendToServer(cmdBuf.toString());
	if (packet == null) {
	    statusCode_ = -1;  // null packet
	    if (Debug.doDebug(4)) {
		errorPrint(
		    "changeStandaloneVolumeHost(): Null packet");
	    }
	}
	else {
	    statusCode_ = packet.statusCode;
	    messages_ = packet.dataFromServer;
	}

	return new ServerPacket(statusCode_,
				exception_,
				messages_,
				null);
    }

    public ServerPacket deleteNDMPServer(String hostname, String username) {

	StringBuffer cmdBuf = new StringBuffer(200);
	cmdBuf.append("\"");
	cmdBuf.append(getNbVmAdminCmdPath());
	cmdBuf.append("vmoprcmd\" -h ");
	cmdBuf.append(Util.getShellSafeString(hostname, isPC()));
	cmdBuf.append(" -set_ndmp_attr ");

	// Stringize it cause it has to be escaped
	StringBuffer args = new StringBuffer(200);
	// Delete needs only the user name.
	args.append(" -gui -delete -auth ");
	args.append(username);

	cmdBuf.append(Util.getShellSafeString(args.toString(), isPC()));

	if (Debug.doDebug(8)) {
	    debugPrint("cmd = " + cmdBuf);
	}

	ServerRequestPacket packet = sendToServer(cmdBuf.toString());
	if (packet == null) {
	    statusCode_ = -1;  // null packet
	    if (Debug.doDebug(4)) {
		errorPrint(
		    "changeStandaloneVolumeHost(): Null packet");
	    }
	}
	else {
	    statusCode_ = packet.statusCode;
	    messages_ = packet.dataFromServer;
	}

	return new ServerPacket(statusCode_,
				exception_,
				messages_,
				null);

    }

} // end of class DeviceDiscoveryAgent
