/*
 * Controls daemons on a device host by sending command lines to the server. ltid is started,
 * stopped and pinged through vmoprcmd, and restartDaemon chains stop, wait, start and verify with
 * retries. startDaemons and stopDaemons run named daemons through bprsh, using command tables
 * built from paths that setBinPath reads from HostGenderAgent. Results pass through the inherited
 * statusCode_, exception_ and messages_ fields, which each public method wraps in a ServerPacket.
 * Calls therefore share state and are not independent of one another.
 */
package vrts.nbu.admin.icache;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.DaemonConstants;

public final class DaemonAgent extends vrts.nbu.admin.icache.Agent implements DaemonConstants
{
    /**
     * Set by setBinPath and used to choose between the Windows and Unix command tables; it keeps
     * its old value when the host lookup fails.
     */
    boolean isWindows = false;
    /**
     * Rows of {daemon name, command}, rebuilt on each startDaemons call; getStartDaemonCommand
     * reads its length, so it must be filled before that method is called.
     */
    String[][] startCommands;
    /**
     * Counterpart of startCommands for stopping, rebuilt on each stopDaemons call and read by
     * getStopDaemonCommand.
     */
    String[][] stopCommands;

    /**
     * NB bin directory of the target host with a trailing separator. It is set to null when the
     * host lookup fails, which makes the bprsh executeOperation return 1.
     */
    String binPath;
    // admincmd path on the target host
    String adminPath;
    /**
     * Two levels above binPath and then volmgr/bin, with a trailing separator.
     */
    String vmBinPath;

    HostGenderAgent hostAgent;

    protected DaemonAgent(UIArgumentSupplier argumentSupplier)
    {
        super(argumentSupplier);
        hostAgent = new HostGenderAgent(argumentSupplier);
        debugHeader_ = "ICACHE.DaemonAgent-> ";
        setArgumentSupplierAgentSpecific();
    }

    protected void setArgumentSupplierAgentSpecific()
    {
    }

    // Start the daemon
    public ServerPacket startDaemon (String device_host)
    {
        // Start the daemon
        statusCode_ =  executeOperation(1, device_host);
        // Each packet is built from the inherited fields. messages_ is assigned in this class only
        // after a failed ltid start, so the packet carries whatever that field last held.
        return(new ServerPacket(statusCode_, exception_, messages_,null));
    }

    // Stop the daemon
    public ServerPacket stopDaemon(String device_host)
    {
        // Stop the daemon
        statusCode_ =  executeOperation(2, device_host);
        return(new ServerPacket(statusCode_, exception_, messages_,null));
    }

    // Start the ltid daemon
    public ServerPacket startLTIDDaemon(String device_host)
    {
        // Plain start: no -nsu and no -v argument.
        return startLTIDDaemon(device_host, false, false);
    }

    // Start the ltid daemon
    public ServerPacket startLTIDDaemon(String device_host, boolean bForceMediaServerUnload,
                                                            boolean bVerboseLogging)
    {
        // Start the ltid daemon
        statusCode_ =  executeOperation(1, device_host, bForceMediaServerUnload,
                                                                    bVerboseLogging);
        return(new ServerPacket(statusCode_, exception_, messages_,null));
    }

    // Stop the ltid daemon
    public ServerPacket stopLTIDDaemon(String device_host)
    {
        // Stop the daemon
        statusCode_ =  executeOperation(2, device_host);
        // Same call as stopDaemon; both send vmoprcmd -stopltid.
        return(new ServerPacket(statusCode_, exception_, messages_,null));
    }

    // if the server hosts active/inactive status is unknown, use this method
    // It will determine the status by issuing 'vmoprcmd -h server -hosttype'
    public ServerPacket pingDaemon()
    {
        return(pingDaemon(serverName_));
    }

    public ServerPacket pingDaemon(String server)
    {
        // Send the ping command
        statusCode_ =  executeOperation(4, server);
        // The pinged host goes into the packet's object array, so the caller can tell which host
        // the status refers to.
        String[] hosts = {server};
        return(new ServerPacket(statusCode_, exception_, messages_, hosts));
    }

    // if the server hosts active/inactive status is unknown, use this method
    // It will determine the status by issuing 'vmoprcmd -h server -hosttype'
    public ServerPacket pingLTIDDaemon()
    {
        return(pingLTIDDaemon(serverName_));
    }

    public ServerPacket pingLTIDDaemon(String server)
    {
        // Send the ping command
        statusCode_ =  executeOperation(4, server);
        String[] hosts = {server};
        return(new ServerPacket(statusCode_, exception_, messages_, hosts));
    }

    private int executeOperation(int action, String device_host)
    {
        return executeOperation(action, device_host, false, false);
    }

    // action: 1 = start, 2 = stop, 4 = ping
    private int executeOperation(int action, String device_host, boolean nsu, boolean verbose)
    {
        // This switch only logs; the action is validated just below.
        switch (action)
        {
            case 1:
                debugPrint("executeOperation(START): Start ltid on device host: " + device_host);
            break;
            case 2:
                debugPrint("executeOperation(STOP): Stop ltid on device host: " + device_host);
            break;
            case 4:
                debugPrint("executeOperation(PING): Get status (active/inactive) of ltid on host: " + device_host);
            break;
            default:
            break;
        }

        // check for valid operation
        if ((action != 1) && (action != 2) && (action != 4))
        {
            debugPrint("executeOperation():  ERROR Invalid action: " + action);
            // An unknown action returns 1 before any command is sent.
            return (1);
        }

        StringBuffer daemonCommand;

            // get ltid daemon command
            daemonCommand = new StringBuffer("\"" + this.getNbVmAdminCmdPath());

            // device_host is inserted unquoted after -h, so it must not contain spaces.
            daemonCommand.append("vmoprcmd\" -h " + device_host);

            if (action == 1)
            {
                // Append command to start daemon
                daemonCommand.append(" -startltid ");

                // nsu and verbose matter only for a start and are merged into one quoted argument:
                // both give "-nsu -v", nsu alone gives "-nsu", verbose alone gives "-v". Example:
                // "<path>vmoprcmd" -h hostA -startltid "-nsu -v".
                if (nsu)
                {
                    daemonCommand.append("\"-nsu");
                    if (verbose)
                    {
                        daemonCommand.append(" -v\"");
                    }
                    else
                    {
                        daemonCommand.append("\"");
                    }
                }
                else if (verbose)
                {
                    daemonCommand.append("\"-v\"");
                }
            }
            else if (action == 2)
            {
                // Append command to stop daemon
                daemonCommand.append(" -stopltid ");
            }
            else if (action == 4)
            {
                // Append command to get hosttype
                daemonCommand.append(" -hosttype ");
            }
            else
            {
                debugPrint("executeOperation(action=" + action + ") " +
                            "ERROR - invalid action.  Aborting...");
                return(1);
            }

        // send command vector to server
        ServerRequestPacket cmdStatus = sendToServer(daemonCommand.toString());
        debugPrint("RECEIVED SERVER REPLY: " + cmdStatus);

        // A null server reply returns 1 without touching messages_.
        if (cmdStatus == null) return(1);

        int status = 0;

        // A ping's result comes from the output text rather than the exit code. A start keeps the
        // server's error text when the status is not 0 or 7. A stop returns the server code as is.
        if (action == 4)
        {
            // parse the vmoprcmd ping output
            // the HOSTTYPE == 1 if active
            status = parseLTIDStatus(cmdStatus);
        }
        else if (action == 1)
        {
            // keep the server's error message only for failures other than status 7
            if(cmdStatus.statusCode != 0 && cmdStatus.statusCode != 7)
                messages_ = new String[] {cmdStatus.errorMessage};
            status = cmdStatus.statusCode;
        }
        else
            status = cmdStatus.statusCode;

        return(status);
    }

    private int parseLTIDStatus(ServerRequestPacket packet)
    {
        // A missing packet counts as success (0).
        if (packet == null)
        {
            return(0);
        }

        // When there is no first output line, the server's own status code is returned instead of
        // a parsed one.
        if (packet.dataFromServer == null ||
            packet.dataFromServer.length < 1 ||
            packet.dataFromServer[0] == null)
        {
            // there is no hosttype output to parse
            debugPrint("parseLTIDStatus(): WARNING - packet contains no output data; returning packet status code");
            return(packet.statusCode);
        }

        String vmoprcmdOutput = packet.dataFromServer[0];
        String[] hosttype_toks = tokenize(vmoprcmdOutput);

        // Only the first output line is read. It must split on whitespace into at least three
        // tokens, begin with HOSTTYPE and carry an integer as its third token; the middle token is
        // not checked. Example: "HOSTTYPE x 1" returns 0, and "HOSTTYPE x 3" returns 7.
        if(hosttype_toks != null && hosttype_toks.length >= 3)
        {
            if(hosttype_toks[0].equals("HOSTTYPE") && !Util.isBlank(hosttype_toks[2]))
            {
                try
                {
                    int hosttype_value = Integer.parseInt(hosttype_toks[2]);
                    if(hosttype_value == 1) // return SUCCESS if active
                        return(0);
                    else // return LTID_NOT_RUNNING if any other hosttype value
                        return(7);
                }
                catch(Exception ex)
                {
                    // A non-integer third token is logged and falls through to the final return of
                    // the packet's status code.
                    ex.printStackTrace(Debug.out);
                    debugPrint("parseLTIDStatus(): ERROR - 3rd token in vmoprcmd output is unparseable.");
                }
            }
            else
            {
                debugPrint("parseLTIDStatus(): ERROR - vmoprcmd -hosttype output does not fit parsing format. " +
                    "output=" + vmoprcmdOutput);
                return(packet.statusCode);
            }
        }
        else
        {
            debugPrint("parseLTIDStatus(): WARNING - vmoprcmd output from " +
                "-hosttype option does not contain at least 3 tokens.");
            return(packet.statusCode);
        }

        // if anything unexpected occurred above, return the original status code
        return(packet.statusCode);
    }

    /**
     * Splits on whitespace with StringTokenizer defaults. Empty input gives a zero-length array,
     * and null input makes the StringTokenizer constructor throw before the try.
     */
    protected static String [] tokenize (String input)
    {
        // temp vector for input string
        Vector v = new Vector(10);
        int space_index = 1;

        StringTokenizer st = new StringTokenizer(input);
        try
        {
            while(st.hasMoreElements())
            {
                v.addElement(st.nextToken());
                space_index++;
            }
        }
        catch (Exception ex)
        {
        }

        String[] temp = new String[v.size()];
        v.copyInto(temp);
        return(temp);
    }

    public ServerPacket restartDaemon(String device_host)
    {
        return restartDaemon(device_host, false, false);
    }

    public ServerPacket restartDaemon(String device_host, boolean bForceMediaServerUnload,
                                                            boolean bVerboseLogging)
    {
        // Retry timing: after failed attempt k the loop sleeps 500*k ms. Five failed attempts wait
        // 500+1000+1500+2000+2500 = 7500 ms in all.
        int max_tries = 5;
        long retry_interval = 500L;
        int recovery_counter = 0;
        int temp_recovery_counter = 1;
        // Gates the extra debug lines in this method only.
        boolean debug = Debug.doDebug(8);

        // first ping to find out if it is running
        ServerPacket packet = pingLTIDDaemon(device_host);
        // A status of 70 from this ping or from any stop ends the restart at once with that
        // packet. Any status other than 7 counts as running.
        int statusCode = packet.getStatusCode();

        // indicate an error has occurred, so return the packet
        if (statusCode == 70)
            return packet;

        // status 7 means ltid is not running
        boolean alreadyRunning = (statusCode != 7);
        if (debug)
            debugPrint("restartDaemon(): ltid is " + (alreadyRunning ? "" : "not ") + "running on " + device_host);

        // First shutdown ltid daemon if running
        // Shutdown retry loop to account for a slow system
        while (recovery_counter++ < max_tries)
        {
            if (debug)
                debugPrint("restartDaemon(): Stop Daemon - attempt #" + recovery_counter);

            packet = stopLTIDDaemon(device_host);
            statusCode = packet.getStatusCode();

            // indicate an error has occurred, so return the packet
            if (statusCode == 70)
                return packet;

            // Either 0 or 21 ends the stop loop as a success. 21 also skips the settling wait
            // below.
            if (statusCode == 0 || statusCode == 21)
            {
                break;
            }

            sleep(retry_interval * recovery_counter);
        }

        if (!(statusCode == 0 || statusCode == 21))
        {
            debugPrint("restartDaemon() - Unable to stop the daemon.");
            statusCode_ = statusCode;
            return(new ServerPacket(statusCode_, exception_, messages_,null));
        }

        // must sleep before starting daemon to allow UNIX to cleanup
        // 10 sec ensures that there isn't a problem with stopping and
        // immediately installing a device because a timing problem won't occur
        if (statusCode != 21)
        {
            // if ltid was running, wait until it reports not running;
            // otherwise sleep for 10 seconds.
            if (alreadyRunning)
            {
                // When ltid was running, this polls every 1000 ms, up to 10 times, until a ping
                // reports 7. When it was not running, the code sleeps a fixed 10 000 ms (500*20).
                for (int i = 0; i < 10; i++)
                {
                    sleep(retry_interval * 2);

                    // if ltid is running then continue to wait
                    packet = pingLTIDDaemon(device_host);
                    statusCode = packet.getStatusCode();
                    if  (statusCode == 7)
                    {
                        break;
                    }
                }
            }
            else
            {
                if (debug)
                    debugPrint("restartDaemon(): sleeping for 10 seconds...");

                sleep(retry_interval * 20);
            }
        }

        recovery_counter = 0;
        // Restart retry loop to account for a slow system
        while (recovery_counter++ < max_tries)
        {
            debugPrint("restartDaemon() Start Daemon - attempt #" + recovery_counter);
            packet = startLTIDDaemon(device_host, bForceMediaServerUnload,
                                                        bVerboseLogging);
            statusCode = packet.getStatusCode();

            // 96 ends the start retries, but the check below accepts only 0, so 96 is still
            // returned as a failure.
            if (statusCode == 0 || statusCode == 96)
                break;

            sleep(retry_interval * recovery_counter);
        }

        if (statusCode != 0)
        {
            debugPrint("restartDaemon() - Unable to restart the daemon.");
            statusCode_ = statusCode;
            return(new ServerPacket(statusCode_, exception_, messages_,null));
        }

        // Verify loop to account for a slow system
        recovery_counter = 0;
        // Up to five pings confirm the restart. The last ping's status is returned even if none of
        // them gave 0.
        while (recovery_counter++ < max_tries)
        {
            debugPrint("restartDaemon() Verify Daemon restarted - attempt #" + recovery_counter);

            packet = pingLTIDDaemon(device_host);
            statusCode = packet.getStatusCode();

            if (statusCode == 0)
                break;

            sleep(retry_interval * recovery_counter);
        }

        statusCode_ = statusCode;
        return(new ServerPacket(statusCode_, exception_, messages_,null));
    }

    /**
     * Thread.sleep is static, so this always pauses the calling thread; an interruption cuts the
     * wait short and is ignored.
     */
    private void sleep(long sleepIntervalInMilliseconds)
    {
	    try
        {
            Thread.currentThread().sleep(sleepIntervalInMilliseconds);
        }
        catch (Exception ex)
        {
        }
    }

    public ServerPacket[] startDaemons (String device_host, String[] daemonNames)
    {
	// Looks up the host on every call, so binPath, isWindows and the tables always match
	// device_host before the commands are built.
	setBinPath(device_host);
	    if(isWindows)
		    startCommands = getStartDaemonCommandsForWindows ();
	    else
		    startCommands = getStartDaemonCommandsForUnix ();

        // The result array runs in step with daemonNames: packet i holds the status for name i,
        // taken from statusCode_ right after that daemon's command.
        ServerPacket[] serverpackets = new ServerPacket[daemonNames.length];

        for (int i = 0; i < daemonNames.length; i++)
        {
            // Start the daemon
            statusCode_ =  executeOperation(1, device_host, daemonNames[i]);
            serverpackets[i] = new ServerPacket(statusCode_, exception_, messages_,null);
	    }
        return(serverpackets);
    }

    public ServerPacket[] stopDaemons(String device_host, String[] daemonNames)
    {
	    setBinPath(device_host);
	    if(isWindows)
		    stopCommands = getStopDaemonCommandsForWindows ();
	    else
		    stopCommands = getStopDaemonCommandsForUnix ();

        ServerPacket[] serverpackets = new ServerPacket[daemonNames.length];

        for (int i = 0; i < daemonNames.length; i++)
        {
            // Stop the daemon
            statusCode_ =  executeOperation(2, device_host, daemonNames[i]);
            serverpackets[i] = new ServerPacket(statusCode_, exception_, messages_,null);
        }
        return(serverpackets);
    }

    // action: 1 = start, 2 = stop
    private int executeOperation(int action, String device_host, String daemon)
    {
        // Only logs the action; unlike the ltid variant, an invalid action here returns 0.
        switch (action)
        {
            case 1:
                debugPrint("executeOperation(START): Start daemon " + daemon + "on host: " + device_host);
            break;
            case 2:
                debugPrint("executeOperation(STOP): Stop daemon on host: " + device_host);
            break;
            default:
            break;
        }

        // check for valid operation
        if ((action != 1) && (action != 2))
        {
            debugPrint("executeOperation(): ERROR Invalid action: " + action);
            return (0);
        }

        // An unknown daemon name gives a null command. That null, or a null binPath after a failed
        // host lookup, returns 1 without sending anything.
        String daemonCommand = null;

        // Append command to start daemon
        if (action == 1)
        {
            daemonCommand = getStartDaemonCommand (daemon, device_host);
        }
        else if (action == 2)
        {
            // Append command to stop daemon
            daemonCommand = getStopDaemonCommand (daemon, device_host);
        }
        else
        {
            debugPrint("executeOperation(action=" + action + ") " +
                        "ERROR Invalid action.");
            return(0);
        }

        // if daemonCommand is null then error occurred
        if (daemonCommand == null || binPath == null)
        {
            debugPrint("executeOperation(action=" + action + ") " +
                        "ERROR Command not found for daemon: " + daemon);
            return(1);
        }

        // Runs the table command remotely through bprsh on device_host, with -FF appended.
        // Example: "<admin>bprsh" hostA "<bin>initbpdbm" -FF.
        daemonCommand = "\"" + this.getNbAdminCmdPath() + "bprsh\" " +
                                device_host + " " +
                        daemonCommand + " -FF";

        debugPrint("daemonCommand = " + daemonCommand);

        // send command vector to server
        ServerRequestPacket packet = sendToServer(daemonCommand, true);

        // A null server reply returns -1 here, not the 1 used by the ltid variant.
        if (packet == null)
        {
            return(-1);
        }

        return(packet.statusCode);
    }

    /**
     * Linear, case-sensitive search that returns the first exact match, or null when the name is
     * absent; device_host does not affect the result.
     */
    public String getStartDaemonCommand(String daemon, String device_host)
    {
	    String daemonCommand = null;
	    for (int i = 0; i < startCommands.length; i++) 
	    {
		    if (daemon.equals (startCommands[i][0]))
            {
                daemonCommand = startCommands[i][1];
                break;
		    }
	    }
	    return daemonCommand;
    }

    /**
     * Same lookup over stopCommands, with a null result for an unknown name.
     */
    public String getStopDaemonCommand(String daemon, String device_host)
    {
	    String daemonCommand = null;
	    for (int i = 0; i < stopCommands.length; i++) 
	    {
		    if (daemon.equals (stopCommands[i][0]))
            {
                daemonCommand = stopCommands[i][1];
                break;
		    }
	    }
	    return daemonCommand;
    }

    String getNBBinPath ()
    {
	    return binPath;
    }
    String getAdminPath ()
    {
	    return adminPath;
    }
    String getNBVMBinPath ()
    {
	    return vmBinPath;
    }

    /**
     * Takes the first object of a successful host-info packet as a HostGenderInfo. Example: Unix
     * bin "/opt/app/bin" gives binPath "/opt/app/bin/", vmBinPath "/opt/app/bin/../../volmgr/bin/"
     * and adminPath "/opt/app/bin/admincmd/". Windows builds the same shape with backslashes.
     */
    private void setBinPath(String device_host)
    {
        ServerPacket packet = hostAgent.getHostGenderInfo(device_host, false);
        if (packet.getStatusCode() == 0 && packet.getException() == null)
        {
            HostGenderInfo info = (HostGenderInfo)(packet.getObjects()[0]);
            binPath = info.getNB_BinPath();
            isWindows = info.isWindows();
    	    if (isWindows)
            {
        	    binPath = binPath + "\\";
        	    vmBinPath = binPath + "..\\..\\volmgr\\bin\\";
    	        adminPath = binPath + "admincmd\\";
            }
            else
            {
                binPath  = binPath + "/";
                vmBinPath = binPath + "../../volmgr/bin/";
                adminPath = binPath + "admincmd/";

            }
        }
        else
        {
            // On failure only binPath is cleared. vmBinPath, adminPath and isWindows keep their
            // earlier values, and the error text is printed to standard output.
            binPath = null;
            System.out.println(packet.getLocalizedNBUErrorMessage());
        }
    }

    /**
     * Paths are read when this runs, so setBinPath must come first. Each command is quoted as a
     * whole, so the vmd entry carries its -i flag inside the quotes.
     */
    String[][] getStartDaemonCommandsForUnix ()
    {
	    String[][] cmds =
	    {
		    { "bpdbm", "\"" + binPath + "initbpdbm\""  },
		    { "bprd",  "\"" + binPath + "initbprd\"" },
		    { "ltid",  "\"" + vmBinPath + "ltid\"" },
		    { "vmd",   "\"" + vmBinPath + "vmctrldbm -i\"" }
	    };
	    return cmds;
    }

    /**
     * The bprd stop uses adminPath, while the other stop entries use binPath or vmBinPath.
     */
    String[][] getStopDaemonCommandsForUnix ()
    {
    	String[][] cmds =
    	{
	        { "bpdbm", "\"" + binPath + "bpdbm -terminate\"" },
	        { "bprd",  "\"" + adminPath + "bprdreq -terminate\"" },
	        { "ltid",  "\"" + vmBinPath + "stopltid\"" },
	        { "vmd",   "\"" + vmBinPath + "vmctrldbm -t\"" }
    	};
    	return cmds;
    }

    /**
     * Each entry is one double-quoted argument with the executable path in backslash-escaped
     * quotes and the flags after it, such as "\"D:\app\bin\bpup.exe\" -f -d".
     */
    String[][] getStartDaemonCommandsForWindows ()
    {

        String[][] cmds =
    	{
	        { "bpdbm", "\"\\\"" +binPath + "bpup.exe\\\" -f -d\"" },
	        { "bprd",  "\"\\\"" +binPath + "bpup.exe\\\" -f -n\"" },
	        { "ltid",  "\"\\\"" +vmBinPath +"vmoprcmd.exe\\\" -startltid\"" },
	        { "vmd",   "\"\\\"" +binPath +"bpup.exe\\\" -f -m\"" }
        };

    	return cmds;
    }

    String[][] getStopDaemonCommandsForWindows ()
    {

        // Same layout as the Windows start table, with bpdown.exe in place of bpup.exe and
        // -stopltid for ltid.
        String[][] cmds =
    	{
	        { "bpdbm", "\"\\\""+binPath +"bpdown.exe\\\" -f -d\"" },
	        { "bprd",  "\"\\\""+binPath +"bpdown.exe\\\" -f -n\"" },
	        { "ltid",  "\"\\\""+vmBinPath +"vmoprcmd.exe\\\" -stopltid\"" },
	        { "vmd",   "\"\\\""+binPath +"bpdown.exe\\\" -f -m\"" }
    	};

    	return cmds;
    }

}
