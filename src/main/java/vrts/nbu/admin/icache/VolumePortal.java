package vrts.nbu.admin.icache;

import java.util.Vector;

import javax.swing.event.EventListenerList;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

/**
 * VolumePortal is a mediator between the ICache presentation view and the
 * server.  It keeps all of the Volume, VolumePool and VolumeGroup information
 * in a local cache.	Requests and commands are send to the server
 * and the local cache of information is updated accordingly.
 *
 * The cache is kept for each server that is seen through ICache.
 *
 * VolumeModelListener clients should invoke 'getVolumeInfo',
 * 'getVolumeGroupInfo'and 'getVolumePoolInfo' as soon as possible.  If no cache
 * exists, these methods will query the master server for the Volume
 * information.	 Clients should also register themselves using
 * 'addVolumeInfoListener', 'addVolumeGroupInfoListener'
 * and 'addVolumePoolInfoListener' in order to receive updated
 * information from the master server.
 *
 * @see VolumeAgent
 * @see VolumeModelListener
 * @see VolumePortalInfo
 */
public final class VolumePortal extends Portal implements VMConstants, MediaManagerConstants, LocalizedConstants, FrameworkConstants {
    VolumeAgent volumeAgent_ = null;
    private HostAgent hostAgent_ = null;
    private EjectAgent ejectAgent_ = null;

    /**
     * The Vector is used to store VolumeHostInfo objects which contain
     * cache objects for a given host
     */
    private static Vector hostVector_ = new Vector();

    /**
     * These are used to hold the event listeners for this object
     */
    private EventListenerList vListeners_ = new EventListenerList();
    private EventListenerList vgListeners_ = new EventListenerList();
    private EventListenerList vpListeners_ = new EventListenerList();

    /**
     * These locks are used to synchronize access to the event listeners
     */
    private Object vListenersLock_ = new Object();
    private Object vgListenersLock_ = new Object();
    private Object vpListenersLock_ = new Object();

    /**
     * Set while a volume refresh runs and cleared when it finishes; guarded, together with its
     * flag, by volumeInfoWorkerLock_.
     */
    PortalSwingWorker volumeInfoWorker_;
    Object volumeInfoWorkerLock_ = new Object();
    boolean volumeInfoWorking_ = false;

    /**
     * Same pattern as the volume refresh worker, for the groups-and-pools query.
     */
    PortalSwingWorker mmInfoWorker_;
    Object mmInfoWorkerLock_ = new Object();
    boolean mmInfoWorking_ = false;

    // save some data from last get vol and sort vol runs, used to set the
    // timeQueryMaxRecord_ for the next run
    private long getVolumeTime_ = 0;
    /**
     * Both times are whole seconds: the last fetch that got a 184 reply, and the last merge.
     */
    private long sortVolumeTime_ = 0;
    /**
     * Record limit passed to each volume list query, held between 100 and 2000 by
     * refreshVolumeInfo.
     */
    private long timeQueryMaxRecord_ = 500;

    /**
     * Constructor
     */
    protected VolumePortal(UIArgumentSupplier supplier) {
        super(supplier);
        createAgent();
        debugHeader_ = "ICACHE.VolumePortal-> ";
    }

    /**
     * Only missing agents are created, so a repeat call keeps the existing ones. resetPortal nulls
     * all three first to force new agents.
     */
    private synchronized void createAgent() {
        if (volumeAgent_ == null)
            volumeAgent_ = new VolumeAgent(argumentSupplier_);
        if (hostAgent_ == null)
            hostAgent_ = new HostAgent(argumentSupplier_);
        if (ejectAgent_ == null)
            ejectAgent_ = new EjectAgent(argumentSupplier_);
    }

    /**
     * Attempts to reestablish the connection.
     */
    public synchronized void reconnect() {
        // Agents reconnect in turn; an exception from one leaves the later ones not reconnected.
        volumeAgent_.reconnect();
        hostAgent_.reconnect();
        ejectAgent_.reconnect();
    }

    /**
     * Discards the agents and creates new ones.
     */
    protected synchronized void resetPortal() {
        volumeAgent_ = null;
        hostAgent_ = null;
        ejectAgent_ = null;
        createAgent();
    }

    /**
     * Constructs a catalog command without executing it.
     * <br> Command options of <code>info</code> used when constructing command:<br>
     * Old volume group name  (VM_VOLUME_GROUP)<br>
     * New volume group name  (VM_NEW_VOLUME_GROUP)<br>
     * @param info	a VolumePortalInfo object which specifies the old group name and
     *				new group name
     * @return The command string which, when executed, is same as that which
     *		would be produced by this method.
     */
    public String createMoveVolumeGroupCommand(VolumePortalInfo info) {
        // Only builds the command; the four-argument moveVolumeGroup sends it.
        return volumeAgent_.moveVolumeGroupCommand(info);
    }

    /**
     * Sends the move volume group command to the server in the background.
     */
    public void moveVolumeGroup(
        VolumeModelListener listener,
        String cmdline,
        MessageDisplayFrame messageFrame) {
        // construct runs off the event thread and returns either the result or the caught
        // PortalException. success records which one getValue will hold, so finished knows how to
        // cast it.
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return moveVolumeGroup(cmdline);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Without a message frame, the error goes to the listener as an event with this
            // operation's code. With a frame, the error text is shown there instead. The volumes
            // and groups and pools are refreshed whether or not the command failed.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                204));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String moveVolumeGroup(String cmdline) throws PortalException {
        ServerPacket packet = volumeAgent_.moveVolumeGroup(cmdline);
        if (packet.getStatusCode() != 0) {
            debugPrint("VolumePortal - could not move volumes");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        // The returned value is not used; only a thrown exception signals failure.
        return "";
    }

    /**
    * Constructs a catalog command and sends it to the server
    *
    * <br> Command options used when constructing command:<br>
    * oprval		  (CA_OPR_VALUE)<br>
    * rescanOption	  rescan option (CA_IMPORT)<br>
    * hostname	   (VM_SERVER_NAME)<br>
    *
    * @param oprval	  A string holding the operation value
    */
    public String[] rescanBarCodes(String oprval, String serverName)
        throws PortalException {
        // Runs on the caller's thread and returns the server's messages when the status is 0.
        ServerPacket packet = volumeAgent_.rescanBarCodes(oprval, serverName);
        if (packet.getStatusCode() != 0) {
            debugPrint("VolumePortal - could not move volumes");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return packet.getMessages();
    }

    /**
     * Constructs a catalog command and sends it to the server
     * <br> Command options used when constructing command:<br>
     * Media server hostname <br>
     * CA_OPR_VALUE	-MM_DEL_VOLUME<br>
     * @param volumes an array of VolumeInfo's to delete
     */
    public void deleteVolumes(
        VolumeModelListener listener,
        final VolumeInfo[] volumes,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return deleteVolumes(volumes);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Same reporting and refreshing as moveVolumeGroup, with its own event code.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                209));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String[] deleteVolumes(VolumeInfo[] volumes) throws PortalException {
        ServerPacket packet = volumeAgent_.deleteVolumes(volumes);

        String[] result = packet.getMessages();

        // Failure is judged by the reply text, not the status code. Any message at all throws,
        // carrying the status code as it is. A reply with no messages returns null.
        if (result != null && result.length > 0) {
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return result;
    }

    /**
     * Constructs a catalog command for deleting volume groups, and executes it
     * by sending the command to the server
     *
     * <br> Command options used when constructing command:<br>
     * Number of volume groups  (VM_READ_REQUEST)<br>
     * Name of the volume group (CA_DATA_VALUE)<br>
     * @param volumeGroups array of groups to delete
     */
    public void deleteVolumeGroups(
        VolumeModelListener listener,
        final VolumeGroupInfo[] volumeGroups,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return deleteVolumeGroups(volumeGroups);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Same reporting and refreshing as moveVolumeGroup, with its own event code.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                211));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    public String deleteVolumeGroups(VolumeGroupInfo[] info)
        throws PortalException {
        ServerPacket packet = volumeAgent_.deleteVolumeGroups(info);
        if (packet.getStatusCode() != 0) {
            debugPrint("VolumePortal - could not delete volume groups");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }
        return "";
    }

    /**
     * Constructs a catalog command and sends it to the server
     *
     * <br> Command options used when constructing command:<br>
     * volume pool name (VM_VOLUME_POOL)<br>
     * CA_OPR_VALUE	-MM_DEL_VOLUME_POOL<br>
     * @param volumePools an array of VolumePoolInfo object which contain
     *	   the attributes of the volume pool to delete
     */
    public void deleteVolumePools(
        VolumeModelListener listener,
        final VolumePoolInfo[] volumePools,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return deleteVolumePools(volumePools);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Same reporting as moveVolumeGroup, but only groups and pools are refreshed.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                210));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String[] deleteVolumePools(VolumePoolInfo[] volumePoolInfo)
        throws PortalException {
        ServerPacket packet = volumeAgent_.deleteVolumePools(volumePoolInfo);

        String[] result = packet.getMessages();

        // Same rule as deleteVolumes: any message means failure.
        if (result != null && result.length > 0) {
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return result;
    }

    /**
     * Constructs a catalog command and sends it to the server
     *
     * <br> Command options used when constructing command:<br>
     * media ID					   (VM_MEDIA_ID)<br>
     * old volume group (VM_VOLUME_GROUP)<br>
     * new volume group (VM_NEW_VOLUME_GROUP)<br>
     * @param info	  an object containing information for
     *					construction of the database manager command.
     */
    public void changeVolumeGroup(
        VolumeModelListener listener,
        final VolumePortalInfo info,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return changeVolumeGroup(info);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Same reporting and refreshing as moveVolumeGroup, with its own event code.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                207));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String[] changeVolumeGroup(VolumePortalInfo info)
        throws PortalException {
        ServerPacket packet = volumeAgent_.changeVolumeGroup(info);

        String[] result = packet.getMessages();

        // Same rule as deleteVolumes: any message means failure.
        if (result != null && result.length > 0) {
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return result;
    }

    /**
     * Constructs catalog commands without executing them.
     * <br> Command options of <code>info</code> used when constructing command:<br>
     * Media Id		  (VM_MEDIA_ID)<br>
     * Media type		(VM_MEDIA_TYPE)<br>
     * Media server	  (VM_SERVER_NAME)<br>
     * Volume group	  (VM_VOLUME_GROUP)<br>
     * @param info	  a VoumePortalInfo object containing volume data.
     */
    public String[] createNewVolumeCommands(VolumePortalInfo info) {
        // Only builds the commands; addVolumes sends them.
        return volumeAgent_.addVolumeCommand(info);
    }

    /**
     * Sends the add volume commands to the server in the background.
     *
     * @param cmdlines	  the add volume commands
     * @param isOptical	  whether tpformat warnings are reported separately
     */
    public void addVolumes(
        VolumeModelListener listener,
        final String[] cmdlines,
        final boolean isOptical,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return addVolumes(cmdlines);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }

            // On success the status lines are still sent as a PortalException with status code 0.
            // Listeners therefore get command output through the exception path even when nothing
            // failed.
            public void finished() {
                if (success) {
                    String[] status = (String[]) getValue();

                    if (messageFrame == null) {
                        PortalException pe =
                            new PortalException(0 /* statusCode */
                            , status);
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                pe,
                                201));
                    } else {
                        messageFrame.append(status);
                    }
                    // tpformat lines are gathered into a second event headed by
                    // ERRORMSG_TPFORMAT_WARNING. This event goes to the listener even when a
                    // message frame is given. Without a frame the listener sees those lines twice.
                    // Example: status ["done", "tpformat: x"] gives [warning text, "tpformat: x"].
                    if (isOptical) {
                        /*
                        	Collect the tpformat warnings from the
                        	status text.
                        */
                        boolean tp = false;
                        int j;
                        Vector v = new Vector();
                        for (j = 0; j < status.length; j++) {
                            if (status[j].startsWith("tpformat:")) {
                                v.addElement(status[j]);
                                tp = true;
                            }
                        }
                        if (tp) {
                            String[] multi = new String[v.size() + 1];
                            multi[0] =
                                new String(ERRORMSG_TPFORMAT_WARNING);
                            for (j = 0; j < v.size(); j++) {
                                multi[j + 1] = (String) v.elementAt(j);
                            }
                            PortalException pe =
                                new PortalException(
                                    0 /* statusCode */
                                    , multi);
                            listener.portalException(
                                new PortalExceptionEvent(
                                    this,
                                    pe,
                                    201));
                        }
                    }
                } else {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                201));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                // Unlike the other operations, adding refreshes the caches only after success.
                if (success) {
                    refreshVolumeInfo(listener);
                    refreshMediaManagerInfo(listener);
                }
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();

    }

    /**
     * Status 0 returns the server's status lines, which may carry tpformat warnings. Any other
     * status throws.
     */
    final String[] addVolumes(String[] cmdlines) throws PortalException {
        ServerPacket packet = null;

        packet = volumeAgent_.addVolumes(cmdlines);

        if (packet.getStatusCode() == 0) {
            String volumeGroupStatus[] = packet.getMessages();

            return volumeGroupStatus;
        } else {
            debugPrint("VolumePortal - could not add volumes");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }
    }

    /**
     * Constructs catalog commands without executing them.
     * <br> Command options used when constructing command:<br>
     * CA_OPR		
     * CA_OPR_VALUE		
     * CA_DATA_VALUE	 
     * CA_DATA_COPY_OPTION
     * VM_MEDIA_ID		  
     * VM_MEDIA_TYPE		
     * VM_SERVER_NAME	  
     * VM_VOLUME_GROUP	 
     * VM_VOLUME_POOL	  
     * @param info		the volumes to move and their destination
     * @return The command strings which, when executed, are same as those which
     *		would be used in a database manager move command
     */
    public String[] createMoveVolumeCommands(VolumePortalInfo info) {
        // Only builds the commands; moveVolumes sends them.
        return volumeAgent_.moveVolumeCommand(info);
    }

    /**
     * Sends the move commands to the server in the background.
     *
     * @param cmdlines the move commands
     * @param messageFrame the frame showing the results, or null
     */
    public void moveVolumes(
        VolumeModelListener listener,
        final String[] cmdlines,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return moveVolumes(cmdlines);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
            // Same reporting and refreshing as moveVolumeGroup, with its own event code.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                203));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();

    }

    final String[] moveVolumes(String[] cmdlines) throws PortalException {
        ServerPacket packet = volumeAgent_.moveVolumes(cmdlines);

        String[] result = packet.getMessages();

        // Same rule as deleteVolumes: any message means failure.
        if (result != null && result.length > 0) {
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return result;
    }

    /**
     * Constructs a catalog command and sends it to the server
     *
     * <br> Command options used when constructing command:<br>
     * mediaID					 (VM_MEDIA_ID)<br>
     * mediaType				   (VM_MEDIA_TYPE)<br>
     * serverName				  (VM_SERVER_NAME)<br>
     * volumePool				  (VM_VOLUME_POOL)<br>
     * newVolumePool				  (VM_NEW_VOLUME_POOL)<br>
     * retentionLevel_			 (operator input)<br>
     * maxMounts_				  (operator input)<br>
     * robotNumber_				(operator input)<br>
     * transportType_			  (operator input)<br>
     * @param info	  an object containing information for
     *					construction of the database manager command.
     */
    public void changeVolumes(
        VolumeModelListener listener,
        final VolumePortalInfo info,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return changeVolumes(info);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
			
            // Same reporting and refreshing as moveVolumeGroup, with its own event code.
            public void finished() {
                if (!success) {
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                206));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                refreshVolumeInfo(listener);
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String changeVolumes(VolumePortalInfo info) throws PortalException {
        ServerPacket packet = volumeAgent_.changeVolumes(info);

        if (packet.getStatusCode() != 0) {
            debugPrint("VolumePortal - could not change volumes");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return "";

    }

    /**
     * Constructs a catalog command to add or change a volume pool and sends
     * it to the server
     *
     * @param commandType  new or modify
     * @param info	  an object containing information for
     *					construction of the database manager command.
     */
    public void volumePool(
        VolumeModelListener listener,
        final String commandType,
        final VolumePortalInfo info,
        final MessageDisplayFrame messageFrame) {
        new SwingWorker() {
            boolean success = true;
            public Object construct() {
                try {
                    return volumePool(commandType, info);
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
			
            public void finished() {
                if (!success) {
                    int listenerConst = 208;
                    // if we used 'new' command, set listenerConst
                    // to be the parameter to pass to listener
                    if (commandType.equals("new-volume-pool")) {
                        listenerConst = 202;
                    }
                    
                    if (messageFrame == null) {
                        listener.portalException(
                            new PortalExceptionEvent(
                                this,
                                (PortalException) getValue(),
                                listenerConst));
                    } else {
                        PortalException pe = (PortalException) getValue();
                        messageFrame.append(pe.getMessages());
                    }
                }
                // Only groups and pools are refreshed; the cached volume list is left as is.
                refreshMediaManagerInfo(listener);
                if (messageFrame != null) {
                    messageFrame.append(ST_Operation_complete);
                }
            }
        }.start();
    }

    final String volumePool(
        String commandType,
        VolumePortalInfo info)
        throws PortalException {
        ServerPacket packet = volumeAgent_.volumePool(commandType, info);

        if (packet.getStatusCode() != 0) {
            debugPrint("VolumePortal - could not add/change volume pool");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }

        return "";
    }

    /**
     * Constructs a catalog command and verify the bplabel command
     *
     * <br> Command options used when constructing command:<br>
     * CA_OPR_VALUE (based on specified id in the VolumeInfo bean )<br>
     * CA_DATA_VALUE (based on specified id in VolumeInfo bean )<br>
     * @param volInfoArray		array of VolumeInfo object, specify the Bar_Code
     * 				 field
     */
    public void verifyLabelCommand(VolumeInfo[] volInfoArray, String cmd)
        throws PortalException {
        // Runs on the caller's thread; a nonzero status throws with the server's messages.
        ServerPacket packet =
            volumeAgent_.verifyLabelCommand(volInfoArray, cmd);
        if (packet.getStatusCode() != 0 /* OK */
            ) {
            debugPrint("VolumePortal - could not validate bplabel command");
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());
        }
    }

    /**
     *  Relabel the  specified volumes
     */
    public void relabelVolumes(
        final VolumeInfo[] volumes,
        final String cmd,
        final boolean force) {
        // Runs in the background and drops the agent's reply, so the caller gets neither a result
        // nor an error.
        new SwingWorker() {
            public Object construct() {
                return volumeAgent_.relabelVolumes(volumes, cmd, force);
            }
            public void finished() {
            }
        }.start();
    }

    /**
     * long erase the specified volumes
     */
    public void longEraseVolumes(
        final VolumeInfo[] volumes,
        final String cmd,
        final boolean force) {
        // Same as relabelVolumes: the reply is discarded.
        new SwingWorker() {
            public Object construct() {
                return volumeAgent_.longEraseVolumes(volumes, cmd, force);
            }
            public void finished() {
            }
        }.start();
    }

    /**
     * quick erasevolumes
     */
    public void quickEraseVolumes(
        final VolumeInfo[] volumes,
        final String cmd,
        final boolean force) {
        // Same as relabelVolumes: the reply is discarded.
        new SwingWorker() {
            public Object construct() {
                return volumeAgent_.quickEraseVolumes(volumes, cmd, force);
            }
            public void finished() {
            }
        }.start();
    }

    /**
     * Starts the eject of the given volumes and returns the first
     * VolumePortalInfo sent back by the server
     */
    public VolumePortalInfo initializeMultipleEject(
        VolumeInfo[] volumes,
        String hostname)
        throws PortalException {
        ServerPacket packet = null;
        // An IllegalArgumentException from the eject agent becomes a PortalException with code
        // 144. Only the first VolumePortalInfo in the reply is returned.
        try {
            packet = ejectAgent_.initializeMultipleEject(volumes, hostname);
        } catch (IllegalArgumentException iaexc) {
            throw new PortalException(
                144,
                iaexc.getMessage());
        }

        VolumePortalInfo[] portalInfo =
            (VolumePortalInfo[]) packet.getObjects();
        return portalInfo[0];
    }

    /**
     * Perform the first step in ejecting a volume, this method requests that
     * VolMgr make the volume available for ejection
     */
    public VolumePortalInfo ejectAction(String segment)
        throws PortalException {

        ServerPacket packet = null;
        try {
            // Same conversion and first-element result as initializeMultipleEject.
            packet = ejectAgent_.ejectAction(segment);
        } catch (IllegalArgumentException iaexc) {
            throw new PortalException(
                144,
                iaexc.getMessage());
        }

        VolumePortalInfo[] portalInfo =
            (VolumePortalInfo[]) packet.getObjects();
        return portalInfo[0];

    }

    /**
     *  Perform the second step in ejecting a volume, this method returns
     *  the state of the cartidge port currently held by VolMgr
     */
    public VolumePortalInfo pollingAction() throws PortalException {
        ServerPacket packet = null;
        try {
            // Same conversion and first-element result as initializeMultipleEject.
            packet = ejectAgent_.pollingAction();
        } catch (IllegalArgumentException iaexc) {
            throw new PortalException(
                144,
                iaexc.getMessage());
        }

        VolumePortalInfo[] portalInfo =
            (VolumePortalInfo[]) packet.getObjects();
        return portalInfo[0];
    }

    /**
     * Perform the third step in ejecting a volume, this method gives the
     * cartridge port to VolMgr so tapes can be inserted and removed from
     * the cartridge port
     */
    public void continueAction() throws PortalException {

        ServerPacket packet = null;
        try {
            // Any exception, not only IllegalArgumentException, becomes code 144 here. A nonzero
            // reply status then throws with the server's own code.
            packet = ejectAgent_.continueAction();
        } catch (Exception exc) {
            throw new PortalException(
                144,
                exc.getMessage());
        }

        if (packet.getStatusCode() != 0)
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());

    }

    /**
     * If a command fails, this method tells VolMgr to stop the current
     * volume from being ejected
     */
    public void abortAction() throws PortalException {
        ServerPacket packet = null;
        try {
            // Same handling as continueAction.
            packet = ejectAgent_.abortAction();
        } catch (Exception exc) {
            throw new PortalException(
                144,
                exc.getMessage());
        }

        if (packet.getStatusCode() != 0)
            throw new PortalException(
                packet.getStatusCode(),
                packet.getMessages());

    }

    /**
     * Tells the server that the request is complete.
     */
    public void completeRequestAction() throws PortalException {
        try {
            // The reply is not examined; only a thrown exception counts as failure.
            ejectAgent_.completeRequestAction();
        } catch (Exception exc) {
            throw new PortalException(
                144,
                exc.getMessage());
        }
    }

    /**
     * Perform the second step in injecting a volume
     */
    public String[] injectVolume(VolumePortalInfo portalInfo)
        throws PortalException {

        ServerPacket packet = ejectAgent_.injectVolume(portalInfo);

        // A nonzero status throws with code 144 in place of the server's status code; the server's
        // messages are kept.
        if (packet.getStatusCode() != 0)
            throw new PortalException(
                144,
                packet.getMessages());

        return packet.getMessages();

    }

    /**
     * Perform the second step in ejecting a volume
     */
    public String[] ejectVolume(VolumePortalInfo portalInfo)
        throws PortalException {

        ServerPacket packet = ejectAgent_.ejectVolume(portalInfo);

        // As in injectVolume, a nonzero status is reported with code 144.
        if (packet.getStatusCode() != 0)
            throw new PortalException(
                144,
                packet.getMessages());

        return packet.getMessages();
    }

    /**
     * An empty list counts as not loaded, the same test getVolumeInfo uses.
     */
    public boolean isVolumeInfoLoaded() {
        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);
        VolumeInfo[] info = vhi.getVolumeInfo();
        if (info == null || info.length == 0) {
            return false;
        }
        return true;
    }

    /**
     * A non-empty cache is answered at once, on the caller's thread. A null or empty cache starts
     * a refresh, and the list arrives later through the worker listener. A server with no volumes
     * is therefore queried on every call.
     */
    public void getVolumeInfo(VolumeModelListener listener) {
        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);
        VolumeInfo[] info = vhi.getVolumeInfo();
        if (info == null || info.length == 0) {
            refreshVolumeInfo(listener, true);
        } else {
            listener.volumeInfoUpdate(new VolumeModelEvent(this, info));
        }
    }

    public void refreshVolumeInfo(PortalExceptionListener listener) {
        refreshVolumeInfo(listener, false);
    }

    /**
     * Only one volume refresh runs at a time. A caller arriving while one runs is attached to that
     * worker instead of starting a second server query, so all such callers share one result. With
     * informListener the caller is also made a worker listener, so it gets the volume list even if
     * it never called addVolumeInfoListener.
     */
    private void refreshVolumeInfo(
        final PortalExceptionListener listener,
        final boolean informListener) {
        synchronized (volumeInfoWorkerLock_) {
            if (volumeInfoWorking_) {
                volumeInfoWorker_.addExceptionListener(listener);
                if (informListener) {
                    volumeInfoWorker_.addWorkerListener(listener);
                }
                return;
            }
            volumeInfoWorking_ = true;
        }
        volumeInfoWorker_ = new PortalSwingWorker() {
            boolean success = true;
            public Object construct() {
                addExceptionListener(listener);
                if (informListener) {
                    addWorkerListener(listener);
                }
                try {
                    return refreshVolumeInfo();
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }
			
            public void finished() {
                // The flag and worker are cleared before anyone is notified. A refresh requested
                // from inside a listener callback therefore starts a new worker instead of joining
                // this finished one.
                synchronized (volumeInfoWorkerLock_) {
                    volumeInfoWorking_ = false;
                    volumeInfoWorker_ = null;
                }
                if (success) {
                    VolumeInfo[] info = (VolumeInfo[]) getValue();
                    // Worker listeners are told first, then every registered model listener. A
                    // caller that is both is called twice.
                    notifyVolumeInfoWorkerListener(info);
                    notifyVolumeInfoModelListener(info);
                } else {
                    // A failure reaches only the exception listeners; registered model listeners
                    // hear nothing.
                    notifyExceptionListener(
                        new PortalExceptionEvent(
                            this,
                            (PortalException) getValue(),
                            200));
                }
            }
        };
        volumeInfoWorker_.start();
    }

    /**
     * Fetches the volume list for the current server and updates that server's cache. A 184 reply
     * replaces the cache outright. A status 0 reply is merged into the cache by media ID. Any
     * other status sets the cache to null and throws. Times are taken in whole seconds, so short
     * runs measure as 0.
     */
    final VolumeInfo[] refreshVolumeInfo() throws PortalException {
        long t1 = (new java.util.Date()).getTime() / 1000L;
        ServerPacket packet =
            volumeAgent_.getVolumeList(timeQueryMaxRecord_);
        long t2 = (new java.util.Date()).getTime() / 1000L;
        int statusCode = packet.getStatusCode();
        // The record limit moves in steps of 100 and is held between 100 and 2000. The fetch time
        // is only remeasured on a 184 reply. Example: with a limit of 500, a fetch of 3 s after a
        // merge of 1 s raises it to 600. A later 184 fetch of 0 s after a merge of 2 s lowers it
        // back to 500.
        if (statusCode == 184) {
            getVolumeTime_ = t2 - t1;
            // fetching took longer than the last sort, raise the limit
            // for the next query
            if (getVolumeTime_ > sortVolumeTime_) {
                timeQueryMaxRecord_ = timeQueryMaxRecord_ + 100;
                if (timeQueryMaxRecord_ > 2000) {
                    timeQueryMaxRecord_ = 2000;
                }
            }
        }
        // if fetching was quicker than the last sort, lower the limit
        // for the next query
        if (getVolumeTime_ < sortVolumeTime_) {
            // Reached on every reply status, including errors. The fetch time only changes on a
            // 184 reply, so while it stays below the last merge time each call lowers the limit by
            // another 100, down to 100.
            timeQueryMaxRecord_ = timeQueryMaxRecord_ - 100;
            if (timeQueryMaxRecord_ < 100) {
                timeQueryMaxRecord_ = 100;
            }
        }
        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);

        // The 184 list is stored as the whole cache with no matching against older entries.
        if (statusCode == 184) {
            VolumeInfo[] vis = (VolumeInfo[]) packet.getObjects();
            vhi.setVolumeInfo(vis);
            return vis;
        } else if (statusCode != 0) {
            debugPrint(
                "VolumePortal - could not retrieve VolumeInfo for "
                    + localhost);
            vhi.setVolumeInfo(null);
            throw new PortalException(
                statusCode,
                packet.getMessages());
        }
        // status code 0: merge the new records into the cached ones
        VolumeInfo[] newInfo = (VolumeInfo[]) packet.getObjects();
        // An empty merge reply leaves the cache untouched and returns it as it stands.
        if (newInfo.length == 0) {
            return vhi.getVolumeInfo();
        } else {
            VolumeInfo[] oldInfo = vhi.getVolumeInfo();
            // A null or empty cache is replaced by the reply as is, with no matching.
            if (oldInfo == null || oldInfo.length == 0) {
                vhi.setVolumeInfo(newInfo);
                return newInfo;
            }

            Vector sortedVector = new Vector();
            // Only the matching loop below is timed; its length becomes sortVolumeTime_, which
            // steers the next record limit.
            long t3 = (new java.util.Date()).getTime() / 1000L;
            int n = 0;
            int i;
            // Each cached entry takes the first reply record with the same media ID. The matched
            // reply record is set to null so it cannot match a second cached entry. The cost is
            // cached count times reply count comparisons. If the reply holds two records with one
            // ID, the second is only used when the cache has a second entry with that ID;
            // otherwise it is appended as new.
            for (i = 0; i < oldInfo.length; i++) {
                for (int j = 0; j < newInfo.length; j++) {
                    if (newInfo[j] == null) {
                        continue;
                    }

                    if (newInfo[j]
                        .getMediaID()
                        .equals(oldInfo[i].getMediaID())) {
                        oldInfo[i] = newInfo[j];
                        newInfo[j] = null;
                        break;
                    }
                }
            }

            // Reply records that matched nothing are new volumes, kept in reply order.
            for (i = 0; i < newInfo.length; i++) {
                if (newInfo[i] != null) {
                    sortedVector.add(newInfo[i]);
                }
            }

            // update sortVolumeTime_
            sortVolumeTime_ =
                ((new java.util.Date()).getTime() / 1000L) - t3;

            // No new volumes: the updated cached array is stored back and returned.
            if (sortedVector.size() == 0) {
                vhi.setVolumeInfo(oldInfo);
                return oldInfo;
            }

            // Cached entries keep their positions and the new ones follow. Example: cache [A, B]
            // and reply [B', C] give [A, B', C].
            VolumeInfo sortedVolumeInfo[] =
                new VolumeInfo[oldInfo.length + sortedVector.size()];
            for (i = 0; i < oldInfo.length; i++) {
                sortedVolumeInfo[i] = oldInfo[i];
            }

            for (i = 0; i < sortedVector.size(); i++) {
                sortedVolumeInfo[i + oldInfo.length] =
                    (VolumeInfo) sortedVector.get(i);
            }

            vhi.setVolumeInfo(sortedVolumeInfo);
            return sortedVolumeInfo;
        }
    }

    /**
     * Gets volumePoolInfo from the local cache or
     * master server.
     */
    public void getVolumePoolInfo(VolumeModelListener listener) {
        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);
        VolumePoolInfo[] info = vhi.getVolumePoolInfo();
        // Only null starts a query here; an empty pool array is a cached answer.
        if (info == null) {
            refreshMediaManagerInfo(listener, true);
        } else {
            listener.volumePoolInfoUpdate(new VolumeModelEvent(this, info));
        }
    }

    /**
     * Gets volumeGroupInfo from the local cache or
     * master server.
     */
    public void getVolumeGroupInfo(VolumeModelListener listener) {
        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);
        VolumeGroupInfo[] info = vhi.getVolumeGroupInfo();
        // Only null starts a query; an empty group array is a cached answer.
        if (info == null) {
            refreshMediaManagerInfo(listener, true);
        } else {
            listener.volumeGroupInfoUpdate(
                new VolumeModelEvent(this, info));
        }
    }

    public void refreshMediaManagerInfo(PortalExceptionListener listener) {
        refreshMediaManagerInfo(listener, false);
    }

    /**
     * Same coalescing as the volume refresh: one groups-and-pools query at a time, and later
     * callers are attached to the running worker.
     */
    private void refreshMediaManagerInfo(
        final PortalExceptionListener listener,
        final boolean informListener) {
        synchronized (mmInfoWorkerLock_) {
            if (mmInfoWorking_) {
                mmInfoWorker_.addExceptionListener(listener);
                if (informListener) {
                    mmInfoWorker_.addWorkerListener(listener);
                }
                return;
            }
            mmInfoWorking_ = true;
        }
        mmInfoWorker_ = new PortalSwingWorker() {
            boolean success = true;
            public Object construct() {
                addExceptionListener(listener);
                if (informListener) {
                    addWorkerListener(listener);
                }
                try {
                    return refreshMediaManagerInfo();
                } catch (PortalException e) {
                    success = false;
                    return e;
                }
            }

            public void finished() {
                // Cleared before notifying, for the same reason as in the volume refresh.
                synchronized (mmInfoWorkerLock_) {
                    mmInfoWorking_ = false;
                    mmInfoWorker_ = null;
                }
                if (success) {
                    MediaManagerInfo info =
                        (MediaManagerInfo) getValue();
                    notifyVolumeGroupInfoWorkerListener(
                        info.getVolumeGroups());
                    notifyVolumePoolInfoWorkerListener(
                        info.getVolumePools());
                    notifyVolumeGroupInfoModelListener(
                        info.getVolumeGroups());
                    notifyVolumePoolInfoModelListener(
                        info.getVolumePools());

                } else {
                    notifyExceptionListener(
                        new PortalExceptionEvent(
                            this,
                            (PortalException) getValue(),
                            101));
                }
            }
        };
        mmInfoWorker_.start();
    }

    /**
     * Fetches volume groups and pools in one request and uses only the first MediaManagerInfo in
     * the reply. On a nonzero status both caches go back to null, so the next getVolumeGroupInfo
     * or getVolumePoolInfo queries the server again.
     */
    final MediaManagerInfo refreshMediaManagerInfo()
        throws PortalException {
        ServerPacket packet = hostAgent_.getMediaManagerInfo(true);

        String localhost = argumentSupplier_.getServerName();
        VolumeHostInfo vhi = getVolumeHostInfo(localhost);

        int statusCode = packet.getStatusCode();
        if (statusCode != 0) {
            debugPrint(
                "VolumePortal - could not retrieve "
                    + "VolumePoolInfo or VolumeGroupInfo for "
                    + localhost);

            vhi.setVolumeGroupInfo(null);
            vhi.setVolumePoolInfo(null);
            throw new PortalException(
                statusCode,
                packet.getMessages());
        }

        Object o[] = packet.getObjects();
        MediaManagerInfo[] info = (MediaManagerInfo[]) o;
        vhi.setVolumeGroupInfo(info[0].getVolumeGroups());
        vhi.setVolumePoolInfo(info[0].getVolumePools());
        return info[0];
    }

    /*
     * Classes which wish to listen for VolumeInfo changes must 
     * add themselves as a listener.  Events will be propagated to all 
     * the listeners.
     * @param listener VolumeModelListener class that wants 
     *				 to receive data
     */
    public void addVolumeInfoListener(VolumeModelListener listener) {
        synchronized (vListenersLock_) {
            // All three lists key their listeners by the one VolumeModelListener class object. Add,
            // remove and notify must all use that same key, because the notify loops compare it
            // with ==.
            vListeners_.add(
                VolumeModelListener.class,
                listener);
        }
    }

    /*
     * Allows client to remove themselves from always being
     *	notified of VolumeModelEvents
     */
    public void removeVolumeInfoListener(VolumeModelListener listener) {
        synchronized (vListenersLock_) {
            vListeners_.remove(
                VolumeModelListener.class,
                listener);
        }
    }

    /*
     * Classes which wish to listen for VolumePoolInfo changes must 
     * add themselves as a listener.  Events will be propagated to all 
     * the listeners.
     * @param listener VolumeModelListener class that wants 
     *				 to receive data
     */
    public void addVolumePoolInfoListener(VolumeModelListener listener) {
        synchronized (vpListenersLock_) {
            vpListeners_.add(
                VolumeModelListener.class,
                listener);
        }
    }

    /*
     * Allows client to remove themselves from always being
     *	notified of VolumeModelEvents
     */
    public void removeVolumePoolInfoListener(VolumeModelListener listener) {
        synchronized (vpListenersLock_) {
            vpListeners_.remove(
                VolumeModelListener.class,
                listener);
        }
    }

    /*
     * Classes which wish to listen for VolumeGroupInfo changes must 
     * add themselves as a listener.  Events will be propagated to all 
     * the listeners.
     * @param listener VolumeModelListener class that wants 
     *				 to receive data
     */
    public void addVolumeGroupInfoListener(VolumeModelListener listener) {
        synchronized (vgListenersLock_) {
            vgListeners_.add(
                VolumeModelListener.class,
                listener);
        }
    }

    /*
     * Allows client to remove themselves from always being
     *	notified of VolumeModelEvents
     */
    public void removeVolumeGroupInfoListener(
        VolumeModelListener listener) {
        synchronized (vgListenersLock_) {
            vgListeners_.remove(
                VolumeModelListener.class,
                listener);
        }
    }

    /**
     * Notifies all volume events listeners
     */
    protected void notifyVolumeInfoModelListener(VolumeInfo[] info) {
        // The listener array is taken under the lock and walked without it. Listeners may add or
        // remove themselves during a callback without changing this pass. EventListenerList stores
        // (class, listener) pairs, so the walk steps by 2 from the end, and the most recently
        // added listener is called first.
        Object[] listeners = null;
        synchronized (vListenersLock_) {
            listeners = vListeners_.getListenerList();
        }
        VolumeModelEvent event = new VolumeModelEvent(this, info);
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i]
                == VolumeModelListener.class) {
                ((VolumeModelListener) listeners[i + 1]).volumeInfoUpdate(
                    event);
            }
        }
    }

    /**
     * Notifies all volume group events listeners
     */
    protected void notifyVolumeGroupInfoModelListener(
        VolumeGroupInfo[] info) {
        // Same snapshot and walk as notifyVolumeInfoModelListener.
        Object[] listeners = null;
        synchronized (vgListenersLock_) {
            listeners = vgListeners_.getListenerList();
        }
        VolumeModelEvent event = new VolumeModelEvent(this, info);
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i]
                == VolumeModelListener.class) {
                ((VolumeModelListener) listeners[i + 1]).volumeGroupInfoUpdate(
                    event);
            }
        }
    }

    /**
     * Notifies all volume pool events listeners
     */
    protected void notifyVolumePoolInfoModelListener(
        VolumePoolInfo[] info) {
        // Same snapshot and walk as notifyVolumeInfoModelListener.
        Object[] listeners = null;
        synchronized (vpListenersLock_) {
            listeners = vpListeners_.getListenerList();
        }
        VolumeModelEvent event = new VolumeModelEvent(this, info);
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i]
                == VolumeModelListener.class) {
                ((VolumeModelListener) listeners[i + 1]).volumePoolInfoUpdate(
                    event);
            }
        }
    }

    /**
     * Entries are matched with HostnameValidator.isSameHost, so two names for one host share an
     * entry. The first request for an unseen host adds an empty entry, and this class never
     * removes one. hostVector_ is static, so the cache outlives resetPortal and is shared by every
     * portal in the JVM.
     */
    private synchronized VolumeHostInfo getVolumeHostInfo(
        String hostname) {
        int numhosts = hostVector_.size();
        // A blank or null server name throws before any entry is made.
        if (Util.isBlank(hostname)) {
            throw new IllegalArgumentException(
                "Hostname is blank or null");
        }

        for (int vhis = 0; vhis < numhosts; vhis++) {
            VolumeHostInfo info = (VolumeHostInfo) hostVector_.get(vhis);
            if (HostnameValidator.isSameHost(hostname, info.getHostname())) {
                return info;
            }
        }

        VolumeHostInfo info = new VolumeHostInfo(hostname);
        hostVector_.add(info);
        return info;
    }


}//END: VolumePortal.java
