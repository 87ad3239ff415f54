/*
 * Builds vmoprcmd command lines that add, update, delete and discover robots on a master server,
 * sends them through sendToServer, and wraps each reply in a ServerPacket. Every public request
 * stores its result in the inherited statusCode_ and messages_ fields and returns them with
 * exception_, so callers read the returned packet. getRobots splits each reply line into
 * whitespace tokens and turns lines with at least ten tokens into RobotInfo objects. A static
 * level set by setRobotDiscovery can make it read a local file instead of the server, and
 * updateRobot derives its arguments from the keys in a PropertyChangeHistory.
 */
package vrts.nbu.admin.icache;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

final public class RobotAgent extends Agent implements VMConstants, PortalConstants, LocalizedConstants, MediaManagerConstants {

//------------------------------------------------------------------------------

    protected RobotAgent(UIArgumentSupplier args) {
        super(args);

        // Creates the master-server agent as soon as the base Agent has been built from the
        // supplier.
        setArgumentSupplierAgentSpecific();

    }

//------------------------------------------------------------------------------

    protected void setArgumentSupplierAgentSpecific() {

        createMasterServerAgent();

    }

//==============================================================================
// PUBLIC API
//==============================================================================

    public ServerPacket deleteRobot(String robotType, String masterServer) {

        // The flags and the robot type go through getShellSafeString as one string, so the whole "
        // -multiple_delete -robot <type>" text follows -devconfig as a single argument.
        robotType = Util.getShellSafeString(" -multiple_delete -robot " + robotType, isPC());

        //...form command to send to server and send request...

        StringBuffer sb = new StringBuffer(200);
        // The quote opened before the admin command path closes after "vmoprcmd", so a path
        // containing spaces stays one word on the command line.
        sb.append('"'); sb.append(getNbVmAdminCmdPath());
        sb.append("vmoprcmd\" -h ");    // vmoprcmd(1m)
        sb.append(Util.getShellSafeString(masterServer, isPC()));

        sb.append(" -devconfig ");
        sb.append(robotType);

        ServerRequestPacket pkt =
            sendToServer( sb.toString() );

        // A null packet sets status -1 but does not clear messages_, so the packet can carry
        // messages left by an earlier request.
        if (pkt == null) {

            statusCode_ = -1;
        	if (Debug.doDebug(4) ) {
        		errorPrint("deleteRobot(): Null packet");
        	}

        } else {
            statusCode_ = pkt.statusCode;
            messages_ = pkt.dataFromServer;
        }


        // exception_ is not assigned here, so the packet carries whatever value the field already
        // holds.
        return new ServerPacket(statusCode_, exception_, messages_, null);

    }

//------------------------------------------------------------------------------

   /**
    * Adds or updates a robot on the server.
    *
    * @return The reply from the server.
    * @param requestCode 401 adds the robot, anything else updates it
    * @param robotNumber
    * @param robotType
    * @param robotTypeSuffix appended directly after the robot type
    * @param vdbHost
    * @param masterServer
    *
    */
   public ServerPacket createUpdateRobot(
      int requestCode,
      int robotNumber,
      String robotType,
      String robotTypeSuffix,
      String vdbHost,
      String masterServer) {

    StringBuffer sb = new StringBuffer(200);
    // Request code 401 adds and anything else updates. For example, 401, robot 0, type "tld",
    // suffix "" and vdbhost "h" give " -add  -robot 0 -robtype tld -vdbhost h". The suffix is
    // appended with no separator, so it must bring its own leading space.
    sb.append(((requestCode == 401)
     ? " -add "
     : " -update "));
    sb.append(" -robot ");
    sb.append(robotNumber);
    sb.append(" -robtype ");
    sb.append(robotType);
    sb.append(robotTypeSuffix);
    sb.append(" -vdbhost ");
    sb.append(vdbHost);

    StringBuffer cmdline = new StringBuffer(400);

    cmdline.append('"'); cmdline.append(getNbVmAdminCmdPath());
    cmdline.append("vmoprcmd\" -h ");	// vmoprcmd(1m)
    cmdline.append(Util.getShellSafeString(masterServer, isPC()));

    cmdline.append(" -devconfig ");
    String commandLine = sb.toString();
    // The whole -devconfig argument list is made shell safe as one string, not flag by flag.
    cmdline.append(Util.getShellSafeString(commandLine, isPC()));

    // In simulation the command is only printed and success is returned with no messages. Nothing
    // is sent, and statusCode_ and messages_ keep their earlier values.
    if (DeviceDiscoveryAgent.isSimulating() ) { // SIMULATION
      debugPrint(-1, "createUpdateRobot(): cmdline = " + cmdline);
      return new ServerPacket(
        0, (Exception) null, (String[]) null, (Object[]) null);
    }

    ServerRequestPacket pkt = 
        sendToServer(cmdline.toString());

    if (pkt == null) {

      statusCode_ = -1;
      if (Debug.doDebug(4) ) errorPrint("createUpdateRobot(): Null packet");

    } else {
      statusCode_ = pkt.statusCode;
      messages_ = pkt.dataFromServer;
    }

    return new ServerPacket(
        statusCode_, exception_, messages_, (Object[]) null);

  }

//------------------------------------------------------------------------------

    public ServerPacket updateRobot(RobotInfo robot, PropertyChangeHistory history)
        throws IllegalArgumentException {

        //...check args...

        if (robot == null) {
            // Null arguments return null rather than a packet, so callers must test for null
            // before reading a status.
            errorPrint("updateRobot(RobotInfo,PropertyChangeHistory): ERROR - robot is null");
            return null;
        }

        if (history == null) {
            errorPrint("updateRobot(RobotInfo,PropertyChangeHistory): ERROR - history is null");
            return null;
        }

        //...build command line to issue..

        String cmdline = buildChangeCommandline(
                robot.getDeviceHostname(),
                robot, history);


        //...get ready to send...

        statusCode_ = -1;
        // Reset before sending, so a request with neither a packet nor an exception reports -1
        // with no messages instead of an earlier request's result.
        messages_ = null;
        // The device hostname is used as the -h host. If it is blank, the builder returns an empty
        // command, which is still sent. A blank robot number makes the builder throw
        // IllegalArgumentException, which leaves this method.
        if (Debug.doDebug(8)) {
            debugPrint("updateRobot(): robot = " + robot);
            debugPrint("updateRobot(): cmdline = " + cmdline);
        }

        //...send...

        if (DeviceDiscoveryAgent.isSimulating() ) { // SIMULATION
            // The robot and command are printed here only when they were not already printed at
            // debug level 8, so they appear once.
            if (!Debug.doDebug(8)) {
                debugPrint(-1, "updateRobot(): robot = " + robot);
                debugPrint(-1, "updateRobot(): cmdline: " + cmdline);
            }
            return new ServerPacket(
                0, (Exception) null, (String[]) null, (Object[]) null);
        }

        ServerRequestPacket pkt =
            sendToServer(cmdline);

        // On a nonzero status the only message returned is the server's errorMessage. On success
        // messages_ stays null, and dataFromServer is not passed back.
        if (pkt != null) {            // command executed

            statusCode_ = pkt.statusCode;
            if (statusCode_ != 0) {
                messages_ = new String [] { pkt.errorMessage };
            }

        } else if (exception_ != null) {   // failed execution

            // With no packet but an exception on the agent, the failure is reported through that
            // exception, with status -1 and no messages.
            statusCode_ = -1;
            messages_ = null;

        } else {                                // no packet and no exception
            // This path keeps the -1 status and null messages from the reset above.
            if (Debug.doDebug(4)) errorPrint("updateRobot(): ERROR - null packet");
        }

        return new ServerPacket(
            statusCode_, exception_, messages_, (Object[]) null);

    }

//------------------------------------------------------------------------------

    public static int // token positions in a discovered robot line
        TOKEN_TPAC_KEYWORD          = 0,
        TOKEN_INQUIRY_STRING        = 1,
        TOKEN_SERIAL_NUMBER         = 2,
        TOKEN_PORT                  = 3,
        TOKEN_BUS                   = 4,
        TOKEN_TARGET                = 5,
        TOKEN_LUN                   = 6,
        TOKEN_PATH                  = 7,
        TOKEN_VOL_HEADER            = 8,
        TOKEN_TAPE_ALERT            = 9,
        NUM_TOKENS_ROBOT_DISCOVER   = 10;

//------------------------------------------------------------------------------

    private static int simulateAutoDiscovery = 0; // no simulation unless explicitly enabled
//------------------------------------------------------------------------------

    public static void setRobotDiscovery(int level) {

        // Level 0 turns simulation off and 1 makes getRobots read dummy.tpautoconf from the
        // working directory. Level 2 adds -debug to the remote query. Any other value is stored
        // after a warning, and because getRobots tests only for 1 and 2, it then sends the plain
        // remote query.
        switch (level) {

            case 0: {
                simulateAutoDiscovery = level;
                break;
            }

            case 1: {        // dummy input files in the current directory

                System.out.println("==========================================================");
                System.out.println("ATTENTION: SIMULATING DEVICE DISCOVERY. MAKE SURE YOU HAVE");
                System.out.println(" A `dummy.tpautoconf' FILE IN THE CURRENT DIRECTORY.");
                System.out.println("==========================================================");

                simulateAutoDiscovery = level;
                break;

            }

            // Case 2 has no break and falls into default; the level != 2 test there keeps the
            // warning from printing for it.
            case 2: {
                // do nothing (go to default)
            }

            default: {

                if (level != 2) {
                    System.out.println("setRobotDiscovery(" + level + "): WARNING - unknown simulation level; Going to full simulation");
                }

                System.out.println("==========================================================");
                System.out.println("ATTENTION: SIMULATING DEVICE DISCOVERY. MAKE SURE THE HOST");
                System.out.println(" YOU ARE CONNECTING TO WHEN TESTING THE DEVICE ");
                System.out.println(" CONFIGURATION WIZARD HAS THE FILE `????' LOCATED IN ???");
                System.out.println("==========================================================");

                simulateAutoDiscovery = level;

                break;
            }

        }

    }

//------------------------------------------------------------------------------

    public ServerPacket getRobots(String masterServer)
        throws NBUCommandExecutionException {

        //...check args...

        if (Util.isBlank(masterServer)) {
            // A blank host returns null with no packet, and statusCode_ is left unchanged.
            errorPrint("getRobots(): ERROR - null/blank hostname arg");
            return null;
        }

        //...format cmdline...
        // vmoprcmd(1m)

        StringBuffer sb = new StringBuffer(200);

        sb.append('"'); sb.append(getNbVmAdminCmdPath());
        sb.append("vmoprcmd\" -h "); // vmoprcmd(1M)
        sb.append(Util.getShellSafeString(masterServer, isPC()));

        // The flags after -autoconfig are made shell safe as one string: " -debug -java -r" at
        // level 2, " -java -r" otherwise.
        sb.append(" -autoconfig ");
        StringBuffer cmdline = new StringBuffer(30); // typical sized command
        if (simulateAutoDiscovery == 2) { // -debug only when simulating on the host
            cmdline.append(" -debug");
        }

        cmdline.append( " -java");
        cmdline.append(" -r ");

        sb.append(Util.getShellSafeString(cmdline.toString(), isPC()));

        ServerRequestPacket pkt;

        // At level 1 the local file replaces the remote reply; the command is built but never
        // sent.
        if (simulateAutoDiscovery == 1) {

            debugPrint("getRobots(" + masterServer + "): WARNING - in DEBUG mode so loading dummy data...");
            pkt = loadDummyPacket("dummy.tpautoconf");

        } else {    // get from remote server

            pkt = sendToServer(sb.toString());

        }

        // A null packet leaves the robot list empty, because numRobots is then 0.
        if (pkt == null) {

            statusCode_ = -1;
            if (Debug.doDebug(4) ) errorPrint("createUpdateRobot(): Null packet");

        } else {
            // A nonzero status is thrown as NBUCommandExecutionException carrying the packet and
            // its errorMessage, so this method never returns a failed packet. A missing dummy file
            // also ends here, because loadDummyPacket sets status 1.
            if (pkt.statusCode != 0) {

                throw new NBUCommandExecutionException(pkt, pkt.errorMessage);

            } else {
                statusCode_ = pkt.statusCode;
                messages_ = pkt.dataFromServer;
            }
        }

        //-------------------------------------------------------
        // Now we have the messages, need to parse it so
        // then populate the data model...
        //-------------------------------------------------------

        int numRobots = (pkt == null || pkt.dataFromServer == null) ? 0 : pkt.dataFromServer.length;
        int i;
        Vector v = new Vector(numRobots);
        RobotInfo robot;
        String line, tokens [];

        // A line is skipped if it is blank or has fewer than NUM_TOKENS_ROBOT_DISCOVER (10)
        // tokens; short lines are also logged. Extra tokens are ignored. Tokens 0, 8 and 9 only
        // count toward the minimum and are never read.
        for (i = 0; i < numRobots; i++) {

            line = pkt.dataFromServer[i];
            debugPrint("Line[" + i + "]: " + line);

            if (Util.isBlank(line)) {
                continue;       // forgivably ignore
            }

            // tokenNum -1 never equals the counter, which starts at 1, so every token is split on
            // whitespace. parseInquiry later turns each '~' in the inquiry token into a space.
            tokens = tokenize(line, -1);

            if (tokens == null || tokens.length < NUM_TOKENS_ROBOT_DISCOVER) {
                errorPrint("getRobots(): ERROR - not enough tokens in LINE: " + line);
                continue;
            }

            //...the line has enough tokens, so populate the data model...

            if (0 == 0) {

                robot = new RobotInfo();
                // Both the control and device hostnames are set to the queried server.
                robot.setControlHostname(masterServer);
                robot.setDeviceHostname(masterServer);

                robot.setInquiryString(parseInquiry(tokens[TOKEN_INQUIRY_STRING]));
                robot.setSerialNumber(parseSerialNumber(tokens[TOKEN_SERIAL_NUMBER]));

                //...numeric values fall back to -1 when missing or invalid...

                robot.setSCSIport(parseInt(tokens[TOKEN_PORT], -1));
                // Port, bus, target and lun fall back to -1 when not numeric; for example "3"
                // gives 3, and "-" or "x" gives -1.
                robot.setSCSIbus(parseInt(tokens[TOKEN_BUS], -1));
                robot.setSCSItarget(parseInt(tokens[TOKEN_TARGET], -1));
                robot.setSCSIlun(parseInt(tokens[TOKEN_LUN], -1));
                // A path of "-" is stored as an empty string.
                robot.setRobotPath(dashToEmptyString(tokens[TOKEN_PATH]));

                v.addElement(robot);

            }

        }

        // The array can be shorter than the reply, because skipped lines are dropped, while
        // messages_ still holds every raw line.
        RobotInfo [] robotArr = new RobotInfo[v.size()];
        v.copyInto(robotArr);

        return new ServerPacket(
            statusCode_, exception_, messages_, robotArr);

    }

//------------------------------------------------------------------------------

    private int parseInt(String argStr, int errorNumber) {

        // Null, blank and non-numeric text all return the fallback. Out-of-range input also does:
        // "2147483648" overflows int, so parseInt throws and errorNumber is returned.
        if (Util.isBlank(argStr)) { return errorNumber; }

        try {

            return Integer.parseInt(argStr);

        } catch (NumberFormatException e) {

        }

        return errorNumber;

    }

//------------------------------------------------------------------------------

    private String parseSerialNumber(String argStr) {

        // null becomes "", "?" becomes the localized unknown text and "-" becomes the localized
        // unprintable text; anything else is returned unchanged.
        if (argStr == null) {

            return "";

        } else
        if (argStr.equals("?")) {

            return MMLocalizedConstants.ST_unknown;

        } else
        if (argStr.equals("-")) {

            return MMLocalizedConstants.ST_unprintable;

        } else {

            return argStr;

        }

    }

//------------------------------------------------------------------------------

    private String stripTilde(String argStr) {

        // Blank input gives "", and otherwise each '~' becomes a space, so "A~B" gives "A B".
        if (Util.isBlank(argStr)) {

            return "";

        } else {

            return argStr.replace('~', ' ');

        }

    }

//------------------------------------------------------------------------------

    private String parseInquiry(String argStr) {

        return stripTilde(argStr);

    }

//------------------------------------------------------------------------------

    private String dashToEmptyString(String argStr) {

        // Only an exact "-" is blanked; " -" or "--" are returned unchanged.
        return ((argStr == null) || argStr.equals("-")) ? "" : argStr;

    }

//------------------------------------------------------------------------------

    protected String [] tokenize(String argStr, int tokenNum) {

        // tokenNum counts from 1. When the counter reaches it, nextToken("\n") switches the
        // delimiter permanently, so that token takes the rest of the line, trimmed. For example,
        // tokenize("a b c d", 2) gives {"a", "b c d"}.
        Vector v = new Vector(10);
        StringTokenizer st = new StringTokenizer(argStr);
        int i = 1;

        try {

            while (st.hasMoreElements()) {
                if (i == tokenNum) {
                    v.addElement(st.nextToken("\n").trim());
                } else {
                    v.addElement(st.nextToken());
                }
                i++;
            }

        } catch (Exception e) {

            // do nothing
        }

        String [] sArr = new String [v.size()];
        v.copyInto(sArr);

        return sArr; // could be zero-length

    }

//------------------------------------------------------------------------------

    protected ServerRequestPacket loadDummyPacket(String fileName) {
        String [] fileArr = new String [] { fileName };
        return loadDummyPacket(fileArr);
    }

//------------------------------------------------------------------------------

    protected ServerRequestPacket loadDummyPacket(String fileNameArr[]) {

        // Status starts at 0. A file that cannot be opened or read sets status 1, but the loop
        // goes on with the remaining files and keeps lines already read.
        ServerRequestPacket pkt = new ServerRequestPacket();
        int	 numLines = 0;
        String lineStr, fileName;
        BufferedReader br;
        // Holds every line read, separators included.
        Vector sArr = new Vector(400);

        pkt.statusCode = 0;
        pkt.dataFromServer = new String[1];
        br = null;

        for (int i = 0; i < fileNameArr.length; i++) {
            try {

                // Before each file after the first, an "###EnD" line separates its lines from the
                // previous file's, even if that file failed.
                if (i > 0) {    // need to separate each file's data by something

                    sArr.addElement("###EnD");

                }

                fileName = fileNameArr[i];
                br = new BufferedReader(
                         new FileReader(fileName));

                while ((lineStr = br.readLine()) != null) {
                    sArr.addElement(lineStr);
                }

            } catch (FileNotFoundException e) {

                e.printStackTrace(Debug.out);
                debugPrint("loadDummyPacket() ERROR - unable to load dummy packet.");
                pkt.statusCode = 1;

            } catch (IOException e) {

                e.printStackTrace(Debug.out);
                debugPrint("loadDummyPacket() ERROR - unable to load dummy packet.");
                pkt.statusCode = 1;

            } finally {
                // The reader is closed after each file whether or not reading succeeded; a failure
                // to close is ignored.
                if (br != null) {
                    try { br.close(); } catch (IOException e) { }
                    br = null;
                }
            }
        }

        numLines = sArr.size();
        // Replaces the placeholder one-element array with every collected line, in file order.
        pkt.dataFromServer = new String[numLines];
        for (int i = 0; i < numLines; i++) {
            pkt.dataFromServer[i] = (String) sArr.elementAt(i);
        }

        return pkt;

    }

//------------------------------------------------------------------------------

    /**     Build the command line that applies the changed robot properties.
     */
    private String buildChangeCommandline(
        String masterServer, RobotInfo robot, PropertyChangeHistory history)
        throws IllegalArgumentException {

        String key, robotNumber;
        boolean disabled = false;

        //...check args...

        if (Util.isBlank(masterServer) || (robot == null) || (history == null)) {
            errorPrint("buildChangeCommandline(): ERROR - null/blank args.");
            return "";
        }

        //...define vars...

        StringBuffer sb = new StringBuffer(200);
        Enumeration enu;

        //...grab properties that changed and fill out command line...

        robotNumber = robot.getRobotNumberString();

        // A blank robot number is rejected with an exception, because -robot is the argument that
        // picks which robot is updated.
        if (Util.isBlank(robotNumber)) {
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_ROBOTNUMBER);
        }

        sb.append(" -update");
        sb.append(" -robot "); sb.append(robotNumber);              // picks robot based on robot number

        int newConfigStatus;
        String robotTypeIdentifier;

        String suffix = "";


        // Keys are taken in the history's enumeration order, but values come from the robot's
        // current state, not from the history. Only "configStatus" and "robotType" add arguments;
        // other keys are only logged.
        for (enu = history.keys(); enu.hasMoreElements();) {

            key = (String) enu.nextElement();

            if (key.equals("configStatus")) {

                // DISABLE - type pcr is default/dummy type for when we are disabled
                // ENABLE  - type specified as configured by user

                newConfigStatus = robot.getConfigStatus();

                switch (newConfigStatus) {

                    // Disabling forces the suffix to " -robtype pcr " and sets the flag, so a
                    // later robotType key is ignored. If robotType came first, its suffix is
                    // overwritten here anyway.
                    case 1: { // "disable"

                        sb.append(" -disable ");
                        suffix = " -robtype pcr ";
                        disabled = true;
                        continue;

                    }
                    case 0: {

                        // Enabling writes -robtype straight into the buffer, not into the suffix.
                        // If robotType is also in the history, the type appears here and again in
                        // the suffix.
                        sb.append(" -enable ");
                        robotTypeIdentifier = robot.getRobotTypeIdentifier();

                        if (Util.isBlank(robotTypeIdentifier)) {
                            debugPrint("commitRobotChanges(): WARNING - null/blank robot type; unable to specify it when enabling.");
                            continue;
                        }

                        sb.append(" -robtype "); sb.append(robotTypeIdentifier);
                        continue;

                    }
                    // Status values other than 0 and 1 add no argument.
                    default: {
                        continue;
                    }
                }
            }

            if (key.equals("robotType") && !disabled) { // a disabled robot keeps the pcr type

                robotTypeIdentifier = robot.getRobotTypeIdentifier();

                if (Util.isBlank(robotTypeIdentifier)) {
                    debugPrint("commitRobotChanges(): WARNING - new robot type is null/blank");
                    continue;
                }

                suffix = " -robtype " + robotTypeIdentifier;

                continue;

            }

            debugPrint("commitRobotChanges(): ADD CODE - change property " + key);

        }

        // For example, history {configStatus} with status 1 and robot 3 gives " -update -robot 3
        // -disable  -robtype pcr ".
        sb.append(suffix);  // put in the suffix -- this is for robot type to make sure it always goes last

        StringBuffer cmdline = new StringBuffer(200 + sb.length());

        cmdline.append('"'); cmdline.append(getNbVmAdminCmdPath());
        cmdline.append("vmoprcmd\" -h "); // vmoprcmd(1m)
        cmdline.append(Util.getShellSafeString(masterServer, isPC()));
        cmdline.append(" -devconfig ");

        // The assembled argument list is made shell safe as one string after -devconfig, as in
        // createUpdateRobot.
        cmdline.append(Util.getShellSafeString(sb.toString(), isPC()));

        //...return ...

        return cmdline.toString();

    }

//------------------------------------------------------------------------------

}
