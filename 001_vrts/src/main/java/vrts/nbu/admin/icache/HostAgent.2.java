package vrts.nbu.admin.icache;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.ApplicationConstants;

/**
 * Runs media manager admin commands against a server through sendToServer and wraps each reply in
 * a ServerPacket. Per-server GlobalInfo is shared through static tables, and changes to it are
 * made while holding that server's lock object.
 */
public final class HostAgent extends Agent implements LocalizedConstants, ApplicationConstants, VMConstants
{
    /**
     * Keyed by server name and shared by every HostAgent. getGlobalInfo() returns null when no
     * entry exists for serverName_.
     */
    private static Hashtable globalInfoTable_        = new Hashtable();
    /**
     * Keyed by server name. An entry must exist before any synchronized block runs, because
     * synchronizing on a null reference throws NullPointerException.
     */
    private static Hashtable lockTable_              = new Hashtable();


    private HostAttrPortal hostAttrPortal_;


    /**
     * Builds the pool and group lists from a listing reply and caches the result in slot 7 under
     * serverName. Returns null, caching nothing, for a blank server name or a null reply.
     */
    private ServerPacket createMediaManagerInfo(String serverName, ServerRequestPacket vmpacket)
    {
        if (Util.isBlank(serverName))
        {
            return null;
        }
        if (vmpacket == null)
        {
            return null;
        }
        String[] serverData = vmpacket.dataFromServer;
        Vector volumePoolVec = new Vector(10);
        Vector volumeGroupVec = new Vector(10);

        for (int i=0; i<serverData.length; ++i)
        {
            String line = serverData[i];
            if (line != null)
            {
                // Lines are trimmed first, so leading blanks do not hide a prefix. Lines with
                // neither prefix are ignored.
                line = line.trim();
                if (line.startsWith("VOLGROUP"))
                {
                    volumeGroupVec.addElement(new VolumeGroupInfo(line));
                }
                else if ((line.startsWith("VOLPOOL")))
                {
                    volumePoolVec.addElement(new VolumePoolInfo(line) );
                }
            }
        }

        String  scratchPoolName  = null;

        VolumePoolInfo[] volumePoolInfoArray = null;
        // Empty arrays, never null, so the scratch loop and MediaManagerInfo can always iterate.
        if (volumePoolVec.size() > 0)
        {
            volumePoolInfoArray = new VolumePoolInfo[volumePoolVec.size()];
            volumePoolVec.copyInto(volumePoolInfoArray);
        }
        else
        {
            volumePoolInfoArray = new VolumePoolInfo[0];
        }

        VolumeGroupInfo[] volumeGroupInfoArray = null;
        if (volumeGroupVec.size() > 0)
        {
            volumeGroupInfoArray = new VolumeGroupInfo[volumeGroupVec.size()];
            volumeGroupVec.copyInto(volumeGroupInfoArray);
        }
        else
        {
            volumeGroupInfoArray = new VolumeGroupInfo[0];
        }

        // mark the scratch pool, if the server reports one
        StringBuffer cmd = new StringBuffer(30);
        // The command path is quoted so a path with spaces stays one word. The host is escaped for
        // the server's shell type.
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmpool\" -h ");
        cmd.append(Util.getShellSafeString(serverName, isPC())).append(" -listscratch ");
        ServerRequestPacket vmscratchpacket = sendToServer(cmd.toString());
        // A failed or missing scratch query leaves every pool unmarked but does not fail the
        // result.
        if (vmscratchpacket != null && vmscratchpacket.statusCode == 0)
        {
            // The scratch pool name is read from the third reply line. With fewer than three
            // lines, no pool is marked.
            if (vmscratchpacket.dataFromServer.length > 2)
            {
                scratchPoolName = vmscratchpacket.dataFromServer[2].trim();
                for (int i = 0; i < volumePoolInfoArray.length; i++)
                {
                    if (volumePoolInfoArray[i].getVolumePoolName().equals(scratchPoolName))
                    {
                        volumePoolInfoArray[i].isScratchPool(true);
                        // Only the first pool with that exact name is marked.
                        break;
                    }
                }
            }
        }

        MediaManagerInfo info =  new MediaManagerInfo(serverName, volumePoolInfoArray, volumeGroupInfoArray, vmpacket.statusCode);
        info.setStatus(0);
        //cache the packet
        ServerPacket packet = new ServerPacket(statusCode_, exception_, messages_, new MediaManagerInfo[]{info});
        ICache.updateCache(7, serverName, packet);

        return packet;
    }

    /**
     * Returns the slot-10 cached packet unless forceReload is set or nothing is cached. Otherwise
     * reruns vmglob and caches the new packet only when its status is 0.
     */
    public ServerPacket getGlobalInfo(boolean forceReload)
    {
        ServerPacket packet = ICache.getCachedData(10, serverName_);
        if(packet != null && !forceReload)
        {
            return packet;
        }

        GlobalInfo globalInfo = getGlobalInfo();
        // executeVmglobCommand takes this same lock again. Java monitors are reentrant, so the
        // nested acquire does not block.
        synchronized (lockTable_.get(serverName_))
        {
            // Captured before executeVmglobCommand re-initialises the GlobalInfo, so the loop
            // below compares the old host list with the reloaded one.
            HostInfo[] hostInfo = globalInfo.getHostInfo();

            // issue "vmglob -listall" command
            packet = executeVmglobCommand(serverName_);

            if (packet.getStatusCode() == 0)
            {
                //cache the GlobalInfo packet

                ICache.updateCache(10, serverName_, packet);

                // A null list means there was no earlier host data to carry over.
                if (hostInfo == null) return packet;


                for (int i = 0; i < hostInfo.length; i++)
                {
                    String hostname = hostInfo[i].getHostname();
                    HostInfo newHostInfo = globalInfo.getHostInfo(hostname);

                    // Hosts that had complete info and still exist after the reload are refreshed
                    // again.
                    if (hostInfo[i].isInfoComplete() && newHostInfo != null)
                    {
                        setHostInfo(hostname, true);
                    }

                    // Status 70 maps to the "unable to connect" message. It is copied so a reload
                    // does not clear an unreachable mark.
                    if (hostInfo[i].getStatus() == 70 && newHostInfo != null)
                    {
                        newHostInfo.setStatus(70);
                    }
                }
            }
        }
        return packet;
    }


    /**
     * Status -1 means no reply arrived. A nonzero reply status is passed through, with a default
     * message when the reply's message is blank. On success, the GlobalInfo is filled and the
     * global database host is looked up. A failed lookup sets the status fields but still returns
     * the GlobalInfo.
     */
    private ServerPacket executeVmglobCommand(String hostname)
    {
        ServerPacket packet = null;

        StringBuffer cmd = new StringBuffer(30);
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmglob\" -h ");
        cmd.append(Util.getShellSafeString(hostname, isPC())).append(" -listall -java ");
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());
        debugPrint("RECEIVED SERVER REPLY: " + vmpacket);
        GlobalInfo globalInfoArray[] = null;
        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getGlobalInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[1];
            messages_[0] = Util.isBlank(vmpacket.errorMessage) ?
                                            ERRORMSG_DEFAULT :
                                            vmpacket.errorMessage;
        }
        else
        {
            GlobalInfo globalInfo = getGlobalInfo();
            synchronized(lockTable_.get(serverName_))
            {
                globalInfo.setMasterServerName( getMasterServerName() );
                globalInfo.initialize(hostAttrPortal_, vmpacket.dataFromServer);

                globalInfoArray = new GlobalInfo[1];
                globalInfoArray[0] = globalInfo;

                ServerPacket gdbhostpacket = getGlobalDBHost(hostname, true);
                if (gdbhostpacket != null && gdbhostpacket.getException() == null && gdbhostpacket.getStatusCode() == 0)
                  {
                    // The first object of a successful lookup is the host name.
                    globalInfo.setGlobalDatabaseHost((String) gdbhostpacket.getObjects()[0]);
                }
                else
                {
                    statusCode_ = gdbhostpacket.getStatusCode();
                    exception_  = gdbhostpacket.getException();
                    messages_ = gdbhostpacket.getMessages();
                    // Guarantees callers at least one non-blank message.
                    if(messages_ == null || messages_.length ==0 || Util.isBlank(messages_[0]))
                    {
                        messages_ = new String[1];
                        messages_[0] = ERRORMSG_DEFAULT;
                    }
                }
            }
        }
        if (packet == null) packet = new ServerPacket(statusCode_, exception_, messages_, globalInfoArray);
        return packet;
    }


    // Ask the device host which host holds the volume database for a multihosted drive.
    public ServerPacket getDAHost(DriveStatusInfo inDrive, boolean verbose)
    {
        // Null means no command was sent: there is no drive, the drive is not multihosted, or the
        // device host is blank.
        if (inDrive == null || !inDrive.isMultihosted())
        {
            return null;
        }

        final String DEBUG_TAG = "getDAHost("
                                     + inDrive.getDisplayName()
                                     + "): ";
                                     
        String devHost = inDrive.getControlHostname();
        
        if (Util.isBlank(devHost))
        {
            if (Debug.doDebug(8)) debugPrint(DEBUG_TAG + "ERROR - Drive obj has null/blank device hostname");
            return null;
        }
        
        String smh = null;

            StringBuffer cmd = new StringBuffer(200);
            cmd.append("\"").append(getNbVmAdminCmdPath());
            cmd.append("vminitlists\" -javalist -devhost ").append(Util.getShellSafeString(devHost, isPC()));
            ServerRequestPacket vmpacket = sendToServer(cmd.toString());

            if (vmpacket == null)
            {
                statusCode_ = -1;
                if (Debug.doDebug(4)) errorPrint("getDAHost(): Null packet");
            }
            else if (vmpacket.statusCode != 0)
            {
                statusCode_ = vmpacket.statusCode;
                messages_ = new String[]{vmpacket.errorMessage};
                if (Debug.doDebug(8))
                {
                    debugPrint("PACKET STATUS CODE INDICATED FAILURE");
                    debugPrint(DEBUG_TAG + "WARNING - unable to retrieve mhdrive's D.A. host");
                }
            }
            else
            {
                String[] sa = vmpacket.dataFromServer;

                // Empty data gives a packet with null objects rather than a one-element array.
                if (sa == null || sa.length < 1)
                {
                    if (Debug.doDebug(8)) debugPrint(DEBUG_TAG + "WARNING - empty packet data; unable to retrieve mhdrive's D.A. host");
                    return (new ServerPacket(statusCode_, exception_, messages_, null));
                }

                String line      = null;
                int    numLines  = sa.length;
                String rnumber   = Util.nullToEmptyString( inDrive.getRobotNumber() );
                String rtype     = Util.nullToEmptyString( inDrive.getRobotType() );
                // A blank robot number marks a standalone drive. Standalone drives take the host
                // from a SAVDBHOST line, robotic drives from the ROBOT line that matches them.
                boolean isRobotic = !Util.isBlank(rnumber);  // otherwise, standalone

                if (Debug.doDebug(8)) debugPrint("DRIVE: Robotic? "
                                        + (isRobotic? "YES" : "NO") + "   "
                                        + inDrive.toString(true));

                // The loop does not stop at a match, so the last matching line wins.
                for (int i = 0; i < numLines; i++)
                {
                    line = sa[i];

                    if (Util.isBlank(line)) continue;

                    if (line.startsWith("SAVDBHOST"))
                    {
                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        if (isRobotic) continue;  // robotic drives take the host from the ROBOT line

                        String[] pieces = tokenize(line);

                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        // The second whitespace token of the SAVDBHOST line is the host. The line
                        // needs at least two tokens.
                        smh = pieces[1];

                        if (Debug.doDebug(8)) debugPrint("Returning standalone volume host: " + smh + " " + pieces[1]);

                    }
                    else if (line.startsWith("ROBOT"))
                    {
                        if (Debug.doDebug(8)) debugPrint(" !!  line #" + i + ": " + line);

                        if (!isRobotic) continue;  // no robot on standalone drive

                        RobotInfo robotInfo = new RobotInfo(hostAttrPortal_, devHost, line);

                        if (Debug.doDebug(8))
                        {
                        debugPrint("rnumber=" + robotInfo.getRobotNumber() + ";");
                        debugPrint("rtype=" + robotInfo.getRobotTypeIdentifier() + ";");}

                        // The robot number must match exactly. The robot type is compared ignoring
                        // case.
                        if (rnumber.equals(robotInfo.getRobotNumberString()) &&
                            robotInfo.getRobotTypeIdentifier().equalsIgnoreCase(rtype))
                        {
                            smh = robotInfo.getVolumeDatabaseHost();
                        }
                    }
                }
            }

        // smh stays null when no line matched, giving an objects array of {null}.
        return (new ServerPacket(statusCode_, exception_, messages_, new String[] {smh}));
    }


    // Ask mhdrive "DA Host" for host info.
    // Returns a ServerPacket of the server's String[] data.

    public ServerPacket getDAHostInfo(String smh, boolean verbose)
    {

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath());
        cmd.append("vmdareq\" -java -h ").append(Util.getShellSafeString(smh, isPC()));
        cmd.append(" -hostinfo -a ");
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        String[] sa = null;

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getDAHostInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[]{vmpacket.errorMessage};
        }
        else
        {
            // On success the objects are the raw reply lines. An empty reply is only logged. On
            // failure sa stays null.
            sa = vmpacket.dataFromServer;

            if (sa == null || sa.length < 1)
            {
                debugPrint("loadData(): no DA_HOST_INFO data for host " + smh);
            }
        }

        return (new ServerPacket(statusCode_, exception_, messages_, sa));
    }


    // Ask mhdrive "DA Drive" for drive info
    // Returns a ServerPacket of the server's String[] data.

    public ServerPacket getDADriveInfo(String smh, boolean verbose)
    {

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath());
        cmd.append("vmdareq\" -java -h ").append(Util.getShellSafeString(smh, isPC()));
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        String[] sa = null;

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("getDADriveInfo(): Null packet");
        }
        else if (vmpacket.statusCode != 0)
        {
            statusCode_ = vmpacket.statusCode;
            messages_ = new String[]{vmpacket.errorMessage};
        }
        else
        {
            // Same handling as getDAHostInfo: raw reply lines on success, null on failure.
            sa = vmpacket.dataFromServer;

            if (sa == null || sa.length < 1)
            {
                debugPrint("loadData(): no DA_DRIVE_INFO data for host " + smh);
            }
        }

        return (new ServerPacket(statusCode_, exception_, messages_, sa));
    }




    /**
     * Splits on StringTokenizer's default whitespace. For example, "SAVDBHOST hostA" gives
     * {"SAVDBHOST", "hostA"}. Returns null for blank input.
     */
    private String[] tokenize(String str)
    {
        if (Util.isBlank(str)) return null;

        StringTokenizer st    = new StringTokenizer(str);
        String[]        words = new String[st.countTokens()];
        int i = 0;

        while (st.hasMoreElements())
        {
            words[i++] = st.nextToken();
        }
        return words;
    }



    public String localizeStatusErrorMsg(int statusCode, String hostname)
    {
      String statusString = null;

      // Only statuses 70, 7 and 126 have host-specific text.
      switch (statusCode)
      {
        case 70:
          statusString = MMLocalizedConstants.FMT_Unable_to_connect_to_host_hostArg_Check_that_daemons_up_etc;
          break;

        case 7:
            statusString = MMLocalizedConstants.FMT_Media_Manager_device_daemon_is_not_active_on_hostArg;
            break;

        case 126:
            statusString = MMLocalizedConstants.FMT_Not_authorized_to_connect_to_vmd_on_host;
            break;
        default:
            errorPrint("localizeStatusErrorMsg(status=" + statusCode + "): ERROR - unknown & unhandled status");
            // Unmapped statuses are logged and get a generic label without the host name.
            return MMLocalizedConstants.LB_Unknown;
        }

        return Util.format(statusString, hostname);
    }


    /* --------------------------------------------------------------------------*/
    /* InitWizard                                                                */
    /* --------------------------------------------------------------------------*/

    // a.k.a. "change drive-hosted volume (SAV MediaManager Host) for standalone drive"
    // a.k.a. "change drive-to-standalone volume host"
    public ServerPacket changeStandaloneVolumeHost(String devHost, String newSMHost)
    {
        // Returns null without contacting any server when the device host is blank or contains
        // whitespace.
        if (Util.isBlank(devHost))
        {
            debugPrint("changeStandaloneVolumeHost(): " +
                               "ERROR -  null/blank device host. Aborting operation");
            return null;
        }

        if (Util.containsWhitespace( devHost.trim()) )
        {
            debugPrint("changeStandaloneVolumeHost(): ERROR " +
                               " device hostname is invalid because it contains white space [" + devHost +
                               "]  Aborting operation.");
            return null;
        }


        // Option and value are escaped together as one string after -devconfig, so they reach
        // vmoprcmd as a single argument.
        String arg = " -savmhost " + newSMHost;

        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("vmoprcmd\" -h ");
        cmd.append(Util.getShellSafeString(devHost, isPC()));
        cmd.append(" -devconfig ").append(Util.getShellSafeString(arg, isPC()));
        ServerRequestPacket vmpacket = sendToServer(cmd.toString());

        if (vmpacket == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("changeStandaloneVolumeHost(): Null packet");
        }
        else
        {
            statusCode_ = vmpacket.statusCode;
            // The reply's data lines, not its error message, become the messages, whatever the
            // status.
            messages_ = vmpacket.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, null));
    }

    // Tell the client host to sync GlobalDeviceDatabase with the master data.

    public ServerPacket synchronizeGlobalDatabase(HostInfo hi)
    {
        // With isStatusKnown false, the host status refresh and the no-devices check are skipped.
        return synchronizeGlobalDatabase(hi, false);
    }

    /**
     * Checks run in this order: refresh host status, reject an unreachable host (70), reject
     * releases below 450000 (146), reject hosts with no devices (4), confirm or set the global
     * database host, then run autoconfig -sync. The first failing check sets the status and skips
     * the sync.
     */
    private ServerPacket synchronizeGlobalDatabase(HostInfo hi, boolean isStatusKnown)
    {
        ServerPacket packet = null;
        boolean      doSync = false;

        GlobalInfo globalInfo = getGlobalInfo();
        synchronized(lockTable_.get(serverName_))
        {
            boolean hasDevices = false;
            Object[] hostData = null;
            String hostname = hi.getHostname();
            if (isStatusKnown)
            {
                ServerPacket statusPacket = setHostInfo(hostname, false);
                // Returning here releases the monitor, since the return is inside the synchronized
                // block.
                if(statusPacket.getStatusCode() == 70)
                    return statusPacket;
                else
                    hostData = statusPacket.getObjects();
            }


            if (hi.getStatus() == 70)
            {
                doSync = false;
                statusCode_ = 70;    // client-level error message
                messages_ = new String[]{localizeStatusErrorMsg(hi.getStatus(), hostname)};
              }
            else if (hi.getMMReleaseVersionNumber() < 450000)
            {
                doSync = false;
                    statusCode_ = 146;   // client-level error message
                    messages_ = new String[]
                        {
                          Util.format(FMT_The_version_of_NetBackup,
                                      hostname)
                      };
            }
            else
            {

                if (isStatusKnown)
                {
                    RobotInfo[] robotInfoArray = hi.getRobotInfo();
                    DriveStatusInfo[] driveArray = hi.getAllDriveInfo();
                    hasDevices = ((robotInfoArray.length > 0) || (driveArray.length > 0));
                }

                // Only a status-known host with neither host data nor robots or drives counts as
                // having no devices.
                if (isStatusKnown && hostData == null && (hasDevices == false))
                {
                    doSync = false;
// note: status code 4 is a smart client-level error code
                    statusCode_ = 4;
                    messages_ = new String[]
                        {
                        Util.format(FMT_There_are_no_devices_defined,
                                    hostname)
                    };
                }
                else
                {
                    // When the client's global database host differs from this server's, the user
                    // must agree to the change. The lock stays held while the dialog waits for an
                    // answer.
                    doSync = HostnameValidator.isSameHost(hi.getGlobalDatabaseHost(), globalInfo.getGlobalDatabaseHost());
                    if (!doSync)
                    {
                        String msg = Util.format(FMT_The_Global_Device_Database_for,
                                hostname);

                        doSync = BaseDialog.displayYesNoMessage(argumentSupplier_.getFrame(),
                                    MMLocalizedConstants.DG_Global_Device_Database,
                                    msg);
                    if (doSync)
                    {
                        StringBuffer cmd1 = new StringBuffer(200);

                        cmd1.append("\"").append(getNbVmAdminCmdPath()).append("vmglob\" -h ");
                        cmd1.append(Util.getShellSafeString(hi.getHostname(), isPC())).append(" -set_gdbhost ").append(Util.getShellSafeString(globalInfo.getGlobalDatabaseHost(), isPC()));
                        ServerRequestPacket serverPacket = sendToServer(cmd1.toString());

                            if (serverPacket == null)
                        {
                            doSync = false;
                            statusCode_ = -1;
                            if (Debug.doDebug(4)) errorPrint("addOrDeleteGlobalHostInfo(): Null packet");
                        }
                        else
                        {
                            statusCode_ = serverPacket.statusCode;
                            messages_ = new String[]{serverPacket.errorMessage};
                            // The sync runs only if setting the global database host succeeded.
                            doSync = statusCode_ == 0;
                        }

                        }     //end if ok to update gdb host

                    }
                }       // end else "has at least 1 device"
            }       // end else server avail & supports multiple GDBs


            //
            // after that mess, now we can get to the good stuff
            //
            if (doSync)
            {
                StringBuffer cmd2 = new StringBuffer(30);
                cmd2.append("\"").append(getNbVmAdminCmdPath()).append("vmoprcmd\" -h ");
                cmd2.append(Util.getShellSafeString(hostname, isPC())).append(" -autoconfig ");
                cmd2.append(Util.getShellSafeString(" -sync ", isPC()));
                ServerRequestPacket vmpacket = sendToServer(cmd2.toString());

                debugPrint("RECEIVED SERVER REPLY: " + vmpacket);
                if (vmpacket == null)
                {
                    statusCode_ = -1;
                    if (Debug.doDebug(4)) errorPrint("synchronizeGlobalDatabase(): Null packet");
                }
                else if (vmpacket.statusCode != 0)
                {
                    statusCode_ = vmpacket.statusCode;
                    String str = Util.isBlank(vmpacket.errorMessage) ?
                                                    ERRORMSG_DEFAULT :
                                                    vmpacket.errorMessage;
                    // Status 5 gets an extra message explaining that device sync failed.
                    if (statusCode_ == 5)
                    {
                        messages_ = new String[]{str, ERRORMSG_DEV_SYNC_FAILED};
                    }
                    else
                        messages_ = new String[]{str};
                    // Marking the info incomplete keeps getGlobalInfo(true) from re-running
                    // setHostInfo for this host.
                    hi.setInfoComplete(false);
                }
                }       // end if ok to synch



        }       // end synchronized block



        // packet is never assigned earlier, so the result always reflects the status fields set
        // above.
        if (packet == null) packet = new ServerPacket(statusCode_, exception_, messages_, null);
        return packet;
    }           // end of synchronizeGlobalDatabase()

    /**
     * Returns null when no GlobalInfo is registered for serverName_.
     */
    private GlobalInfo getGlobalInfo()
    {
        return getGlobalInfo(serverName_);
    }

    private GlobalInfo getGlobalInfo(String hostname)
    {
        return (GlobalInfo)globalInfoTable_.get(hostname);
    }


    // sample vmglob output
    private String[] getSupportVMGlob()
    {
      String[] ary =
      {
        "VMGLOB4.5 drive SUNDLT47000 JF62212596 tapehost.example tapehost.example 0 0 NONE dlt 0x0 - -1 SUN~~~~~DLT4700~~~~~~~~~CD50 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SUNDLT47000 JP74675924 tapehost.example tapehost.example -1 -1 NONE pcd 0x0 - -1 SUN~~~~~DLT4700~~~~~~~~~CD50 - - - -1 -1 -1 -1",
        "VMGLOB4.5 robot 2 MPC02208509 tapehost.example tapehost.example 2 -1 TLD - 0x0 - -1 STK~~~~~L180~~~~~~~~~~~~0300 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-3 HM008MP tapehost.example - 2 3 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-2 HM009KY tapehost.example - 2 2 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1",
        "VMGLOB4.5 drive SEAGATEULTRIUM06242-1 HM008R8 tapehost.example - 2 1 TLD hcart 0x0 - -1 SEAGATE~ULTRIUM06242-XXX1440 - - - -1 -1 -1 -1"
      };

      return ary;
    }


}
