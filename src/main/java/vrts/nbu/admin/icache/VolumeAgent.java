/*
 * Turns volume, volume group and volume pool requests into media-manager command lines (vmquery,
 * vmadd, vmchange, vmdelete, vmpool, vmoprcmd, bplabel), sends them with the inherited
 * sendToServer, and wraps each reply in a ServerPacket. Most public operations take the same path:
 * a private builder returns a String[] of commands, the commands are sent, and the reply's status
 * and text are copied into the inherited statusCode_ and messages_ fields, which then feed a new
 * ServerPacket along with exception_. Volume listing is incremental: parseVolumeInfo stores the
 * server time from a SERVERTIME5.0 line in lastQueryTime_, and once that is set, later full-list
 * calls ask only for changes since then. If the server replies with status 184, a full query is
 * sent instead. Command builders reject bad input by throwing IllegalArgumentException before
 * anything is sent.
 */
package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.VSNValidator;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.common.VolumeGroupNameValidator;

public final class VolumeAgent extends Agent implements VMConstants,
	LocalizedConstants, MediaManagerConstants {

    /**
     * Checks the first and partner media IDs in buildNewCommands; created, together with the
     * group-name validator, in setArgumentSupplierAgentSpecific.
     */
    private VSNValidator vsnValidator_;
    private VolumeGroupNameValidator volumeGroupNameValidator_;

    /**
     * Used to find the non-robotic robot type for a host, and passed to every VolumeInfo built
     * from a vmquery line.
     */
    private HostAttrPortal hostAttrPortal_; // local reference to portal
    /**
     * Server time taken from the last parsed SERVERTIME5.0 line. While it is 0, getVolumeList runs
     * a full query; any positive value makes the next unfiltered list an incremental -lasttime
     * query.
     */
    private long lastQueryTime_ =0;
                    
    /**
     * Sent as the -maxrec value of incremental queries; starts at 100, and getVolumeList(long)
     * replaces it for this and all later calls.
     */
    private long timeQueryMaxRecord_=100;

    /**
     * Order matters: the host-attribute portal is taken from this supplier's server portal, and
     * then the validators are created that the command builders below depend on.
     */
    protected VolumeAgent(UIArgumentSupplier argumentSupplier)  {
        super(argumentSupplier);

        // Make a local reference to the HostAttrPortal
        // contained within ServerPortal.
        hostAttrPortal_ = PortalControl.getServerPortal(argumentSupplier).
            getHostAttrPortal();
        setArgumentSupplierAgentSpecific();

        debugHeader_ = "ICACHE.VolumeAgent-> ";
    }


    /**
     * Creates the two validators that the add, move and change-group builders call, then the
     * master server agent.
     */
    protected void setArgumentSupplierAgentSpecific()  {
        vsnValidator_ = new VSNValidator();
        volumeGroupNameValidator_ = new VolumeGroupNameValidator();

        createMasterServerAgent();
    }

    
    /**
     * Returns false for every host, so callers never treat a volume list as already cached.
     */
    public boolean isVolumeListCached(String VdbHost)  {
	return false;
    }


    /**
     * The new record limit is kept in timeQueryMaxRecord_, so it also applies to later incremental
     * queries made through the other overloads.
     */
    protected ServerPacket getVolumeList(long max_record) {
   	    timeQueryMaxRecord_=max_record;
	    return getVolumeList(serverName_);
    }

    public ServerPacket getVolumeList() {
        return getVolumeList(serverName_);
    }

    /**
     * The boolean argument is ignored; the result is the same as getVolumeList(volDBHay).
     */
    public ServerPacket getVolumeList(String volDBHay, boolean sy) {
        return getVolumeList(volDBHay);
    }

    /**
     * No robot filter, so this takes the incremental or full branch depending on lastQueryTime_.
     */
    public ServerPacket getVolumeList(String volDBHost) {
        return getVolumeList(volDBHost, null, null);
    }


	/** 
     * Queries the volume database host for its volumes, optionally restricted
     * to a robot number or a robot type, and returns them as the data element
     * of the ServerPacket.
     */
    private ServerPacket getVolumeList(String volDBHost, Integer robotNumber, RobotType robotType)  {
		boolean debug = Debug.doDebug(8);
		ServerRequestPacket srp = null;
		VolumeInfo[] volumeinfo = null;
    	String cmdline = null;
		boolean isIncrementalQuery = true;

		// The robot number and robot type filters exclude each other; passing both throws before
		// any command is sent.
		if( robotNumber != null && robotType != null )
			throw new IllegalArgumentException("robotNumber and robotType args are both non-null");
    		
    	if (debug)  {
				debugPrint("getVolumeList(): volDBHost = " + volDBHost +
                           ", robotNumber = " + robotNumber +
                           ", robotType = " + ( robotType == null ? "null" :
                                                robotType.getDisplayName()));
    	}

    	if( robotNumber != null ) {

	    // Only retrieve those volumes pertaining to a specific robot number.
	    srp = sendToServerVMQueryRobotNumber(volDBHost, robotNumber);
    	}
    	else if( robotType != null ) {
	    // The robot type's command identifier selects the volumes of that type, e.g. the
	    // non-robotic type passed by getStandaloneVolumeList.
	    srp = sendToServerVMQueryRobotType(volDBHost,
					       robotType.getCommandIdentifier());
    	}
		else { 
			// Processing for ALL volumes in NB admin vmquery database.
			if( lastQueryTime_ > 0 ) {
		 
		 		// A previous full or incremental list has set lastQueryTime_, so only changes
		 		// since that server time are requested, capped at timeQueryMaxRecord_ records.
		 		cmdline = getVolumeListCommand(volDBHost);
		    srp = sendToServer(cmdline);
		    // Status 184: fall back to querying all volumes
		    if( srp != null && srp.statusCode == 184) {
		    	// Clearing the flag makes the method report status 184 below, so the caller knows
		    	// it got the complete list and not a set of changes.
		    	isIncrementalQuery = false;
				srp = sendToServerVMQueryAll(volDBHost);
		     } 
		     	    	
		} 
		else {
		    // The first unfiltered query on this agent always fetches every volume.
		    isIncrementalQuery = false;
		    srp = sendToServerVMQueryAll(volDBHost);
		}
    	}
		debugPrint("getVolumeList(): " +
			   "DONE executing vmquery command for " +
			   volDBHost);

    	// With no reply packet the status becomes -1 and the volume array stays null.
    	if( srp == null ) {
			statusCode_ = -1;
			if(Debug.doDebug(4)) errorPrint("getVolumeList(): Null packet");
    	} 
    	else if (srp.statusCode != 0) {  // some sort of error.  data == error message. 
    		// On an error status the server's lines are passed back as the messages, and no
    		// volumes are parsed.
    		statusCode_ = srp.statusCode;
			messages_ = srp.dataFromServer;
    	} 
    	else  {
	    // Server returned data.
	    volumeinfo = parseVolumeInfo(srp.dataFromServer);
	    if( volumeinfo != null ) {
			for (int i = 0; i < volumeinfo.length; i++){
					// Each volume is tagged with the database host it was read from, so later
					// commands can be aimed at that host.
					volumeinfo[i].setMediaManagerHostname(volDBHost);
			}
	    }
	    else volumeinfo = new VolumeInfo[0];
	}

    	// Releases the raw reply lines once they are parsed; the parsed array is what the returned
    	// packet carries.
    	if( srp != null )
    		srp.dataFromServer = null;

		// A successful full query is returned as 184, and a successful incremental one as 0. For
		// example, the first call or a 184 fallback returns 184 with every volume, while the next
		// call returns 0 with only the changes. Robot-filtered queries leave the flag true, so
		// they return 0.
		if (statusCode_ == 0 && isIncrementalQuery == false)
			statusCode_ = 184;
		 
		return (new ServerPacket(statusCode_, exception_,
					 messages_, volumeinfo));
    }
    
    
	/** 
	 * @see getVolumeList (String) 
	 */
    public ServerPacket getVolumeList(RobotInfo robot) {
		// A null robot is rejected; otherwise the robot's own database host and robot number pick
		// the volumes.
		if(robot == null) 
			throw new IllegalArgumentException("robot arg is null");
			
		return getVolumeList(robot.getVolumeDatabaseHost(), 
			     new Integer(robot.getRobotNumber()),
			     null);
    }


    /**
     * Returns the volumes of the non-robotic (standalone) type on the given host.
     */
    public ServerPacket getStandaloneVolumeList(String volDBHost) 
    {
		RobotType robotType = null;
		try {
                    // A portal failure is only logged, so the fail-safe lookup below still runs.
                    robotType = hostAttrPortal_.getNonRoboticType(volDBHost);
		} catch (PortalException pe) {
                    debugPrint("getStandaloneVolumeList(): " +
                           "Could not get robot type - " + pe.getMessage());
		}

		if (robotType == null) {
                    // Falls back to the fail-safe robot type whose ordinal is 0, which is used
                    // here as the non-robotic type.
                    RobotType[] failSafeDefaultInfo =
			RobotType.getFailSafeDefaultInfo();
                    for (int i = 0; i < failSafeDefaultInfo.length; i++) {
                        if (failSafeDefaultInfo[i].getOrdinal() == 0) {
                            robotType = failSafeDefaultInfo[i];
                            break;
                        }
                    }
		}
	
		// Returns null and not a ServerPacket when no non-robotic type is found, so callers must
		// check for null.
		if (robotType == null) {
                    errorPrint("getStandaloneVolumeList(): ERROR - couldn't " +
                           "find non-robotic type in fail-safe robot type " +
                           "list");
                    return null;
		}
		
		return(getVolumeList(volDBHost, null, robotType));
    }
    


    /**
     * Sends a single vmquery -vubc for one media ID on the given host; the reply status and text
     * become the packet's status and messages, with no data.
     */
    public ServerPacket rescanBarCodes(String volDBHost, String mediaID)  {
        ServerRequestPacket srp = null;
        StringBuffer sb = new StringBuffer(200);

		// The opening quote closes right after the program name, so the admin directory path and
		// the program form one quoted token even if the path contains spaces.
		sb.append("\"");
        sb.append(getNbVmAdminCmdPath());
        sb.append("vmquery\" -h ");
        sb.append(volDBHost);
        sb.append(" -vubc ");
        sb.append(mediaID);

        srp = sendToServer(sb.toString());
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("rescanBarCodes(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, null));
    }


    /**
     * The whole array goes to the server in a single request, with the same second argument as the
     * other batch senders.
     */
    public ServerPacket addVolumes(String[] cmdline)  {
        ServerRequestPacket srp = null;
        Object data = null;

		srp = sendToServer(cmdline, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("addVolumes(): ERROR - Null packet");
        }
		else {
            statusCode_ = srp.statusCode;
		// When more than one command was sent, the status is forced to 0 whatever the server
		// returned; only a single-command batch reports the server's own status.
		if( cmdline.length > 1 )
	    	statusCode_ = 0; // success
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }
    /**
     * Same handling as addVolumes: a batch of several commands is reported with status 0, a single
     * command with the server's status.
     */
    protected ServerPacket moveVolumes(String[] cmdline)  throws IllegalArgumentException {
        ServerRequestPacket srp = null;
        Object data = null;
	
        srp = sendToServer(cmdline, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("addVolume(): Null packet");
        }
	else {
            statusCode_ = srp.statusCode;
	if( cmdline.length > 1 )
	    statusCode_ = 0; // success
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }

    public ServerPacket changeVolumes(VolumePortalInfo volPortInfo) {
		ServerRequestPacket srp = null;
		Object data = null;	
		// A null array means none of the requested changes applied to any selected volume. In that
		// case nothing is sent, and statusCode_ and messages_ keep the values of the previous
		// call.
		String[] cmdline = changeVolumeCommand(volPortInfo);

		if(cmdline == null) {// NO changes to any volumes
            debugPrint("execute(): null cmdline[]; " +
                       "apparently none of the changes applied " +
                       "to the volumes...perhaps the change only applied to " +
                       "cleaning tapes and none of the volumes were cleaning tapes.  ");
		} else {
			srp = sendToServer(cmdline, true);
			if(srp == null) {
			    statusCode_ = -1;
			    if(Debug.doDebug(4)) errorPrint("changeVolume(): Null packet");
			} else {
			    statusCode_ = srp.statusCode;
			    messages_ = srp.dataFromServer;
			}
		}
		return (new ServerPacket(statusCode_,
					 exception_,
					 messages_,
					 data));
    }



    public ServerPacket changeVolumeGroup(VolumePortalInfo volPortInfo) {
		ServerRequestPacket srp = null;
		Object data = null;

		// Throws IllegalArgumentException for an invalid non-blank group name before anything is
		// sent.
		String[] cmdline = changeVolumeGroupCommand(volPortInfo);
		srp = sendToServer(cmdline, true);

	    
	    if(srp == null) {
		    statusCode_ = -1;
			if(Debug.doDebug(4)) errorPrint("changeVolume(): Null packet");
    	} else {
		    statusCode_ = srp.statusCode;
			messages_ = srp.dataFromServer;
		}
		return (new ServerPacket(statusCode_,
					 exception_,
					 messages_,
					 data));
    }



    public ServerPacket volumePool(String poolCmd,
                                   VolumePortalInfo volPortInfo) {
        ServerRequestPacket srp = null;
        Object data = null;

        // The first element creates or changes the pool. A second element exists only when the
        // scratch flag was set, and it may run only after the first one succeeds.
        String[] cmdline = createVolumePoolCommand(poolCmd, volPortInfo);
	// Run the "volume pool add" command first...
	srp = sendToServer(cmdline[0], true);
	if( srp == null ) {
	    statusCode_ = -1;
	    if( Debug.doDebug(4) ) errorPrint("volumePool(): Null packet");
	}
	else {
	    statusCode_ = srp.statusCode;
            messages_ =  srp.dataFromServer;
	    // The scratch command runs only after the pool command returned 0; its status and messages
	    // then replace those of the first command.
	    if( statusCode_ == 0 && cmdline.length > 1 ) {
		// OK...now run the "volume pool scratch/non-scratch" cmd
		ServerRequestPacket srp1 = sendToServer(cmdline[1], true);
		if( srp1 == null ) {
		    statusCode_ = -1;
		    if( Debug.doDebug(4) )
			errorPrint("volumePool(): Null packet");
		}
		else {
		    statusCode_ = srp1.statusCode;
		    messages_ = srp1.dataFromServer;
		}
	    }
	}
        return (new ServerPacket(statusCode_, exception_,
                                 messages_, data));
    }



    /**
     * Deletes on serverName_, the agent's own server.
     */
    public ServerPacket deleteVolumes(VolumeInfo[] volInfo) {
        return( deleteVolumes(serverName_, volInfo) );
    }



    public ServerPacket deleteVolumes(String serverName, VolumeInfo[] volInfo) {
        ServerRequestPacket srp = null;
        Object data = null;

        // For a null or empty volume array the builder returns null, and that null is passed to
        // sendToServer as it is.
        String[] cmdline = deleteVolumeCommand(serverName, volInfo);
        srp = sendToServer(cmdline, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("deleteVolumes(): ERROR - Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }
        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }



    public ServerPacket deleteVolumeGroups(VolumeGroupInfo[] volGroupInfo) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Builds one vmdelete -v line per group, all on serverName_.
        String[] cmdline = deleteVolumeGroupCommand(volGroupInfo);
        srp = sendToServer(cmdline, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("deleteVolumeGroups(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }
        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }


    
    public ServerPacket deleteVolumePools(VolumePoolInfo[] volPoolInfo) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Builds one vmpool -delete line per pool, with each name shell-quoted.
        String[] cmdline = deleteVolumePoolCommand(volPoolInfo);
	srp = sendToServer(cmdline, true);
        if (srp == null) {
	    statusCode_ = -1;
            if (Debug.doDebug(4)) errorPrint("deleteVolumePools(): Null packet");
	} else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
	}
        
        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }
    

    /**
     * Runs the single vg_res command from moveVolumeGroupCommand; the status and messages come
     * straight from the reply.
     */
    protected ServerPacket moveVolumeGroup(String cmdline) {
        ServerRequestPacket srp = null;
        Object data = null;
        srp = sendToServer(cmdline, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("deleteVolume(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }
        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }



    protected  String[] addVolumeCommand(VolumePortalInfo volInfo)
						throws IllegalArgumentException {
	// Adds to serverName_ when no database host is given.
	return( addVolumeCommand(volInfo, serverName_) );
    }



	/**
    Takes all the parameters for a volume (add), and decides how many volumes to 
	send to the cmdline.  Returns all the fields in one array. 
	@param volInfo Derived from VolumePortalInfo
	@return String[]containing the command to be issued.
    */
    public String[] addVolumeCommand(VolumePortalInfo volInfo, String volDBHost)
						throws IllegalArgumentException {
        if(Debug.doDebug(8)) {
            debugPrint("addVolumes(): volDBHost = " + volDBHost);
        }

        // Arguments are passed in the order buildNewCommands declares them. The mount or cleaning
        // count is always boxed here and so is never null, which means every command built through
        // this path gets -mm or -n.
        return( buildNewCommands(volDBHost, volInfo.getNumberOfVolumes(),
                                 volInfo.getMediaType(),
				 volInfo.getFirstMediaID(),
				 volInfo.getPartnerMediaID(),
                                 volInfo.getMediaIDStyle(),
				 volInfo.getDescription(),
				 volInfo.getRobot(),
				 new Integer(volInfo.getMMountsCCount()),
				 volInfo.getFirstSlotNumber(),
				 volInfo.getVolumeGroup(),
                                 volInfo.getVolumePoolNumber(),
                                 volInfo.getLabelOpticalMediaOption(),
				 volInfo.getUpdateBarcodes()) );

    }

    /**
     	Builds the vmadd command lines (plus optical labeling and
     	barcode update commands) for the volumes to add.
    */
    private String[] buildNewCommands(String volDBHost,
				      int nVolumes,
				      MediaType mediaType,
				      String firstMediaID,
				      String partnerMediaID,
                      int mediaIDStyle,
				      String description,
				      RobotInfo robot,
				      Integer mmountsCcount,
				      Integer firstSlotNumber,
				      String volumegroup,
                      Integer volumePoolNumber,
                      int opticaladd,
                      boolean updateBarcodesOption)
						throws IllegalArgumentException {
        boolean debug = Debug.doDebug(8);
        debugPrint("buildNewCommands():");
        if(debug) {
            debugPrint("ARGUMENTS:");
            debugPrint("       nVolumes=" + nVolumes);
            debugPrint("      groupname=" + volumegroup);
            debugPrint("      mediaType=" + mediaType);
            debugPrint("firstSlotNumber=" + firstSlotNumber);
            debugPrint("           pool=" + volumePoolNumber);
            debugPrint("   mmountccount=" + mmountsCcount);
            debugPrint("    description=" + description);
            debugPrint("          robot=" + robot);
            debugPrint("   firstMediaID=" + firstMediaID);
	    debugPrint (" partnerMediaID=" + (partnerMediaID == null ? "null" : partnerMediaID));
            debugPrint("   mediaIDStyle=" + mediaIDStyle);
	    debugPrint("Update barcodes? " + updateBarcodesOption);
        }

        // check form validity
	
        String errInfo = null;
        String[] cmdlines = null;
	
        // Basic checks run first in this order, and the first failure is recorded; all recorded
        // errors are thrown together at the end. A description longer than 25 characters is
        // rejected.
        if(nVolumes < 1) 
		{
            errInfo = ERRORMSG_INVALID_NVOLUMES;
        } 
        else if(mediaType == null) 
		{
            errInfo = ERRORMSG_MISSING_MEDIATYPE;
        } 
        else if(!vsnValidator_.isValid(firstMediaID)) 
		{
            errInfo = ERRORMSG_INVALID_MEDIA_ID;
        } 
        else if( 25 < description.length()) 
		{
            errInfo = ERRORMSG_INVALID_VOLUME_DESCRIPTION_LENGTH;
        } 
        else 
		{
            // A cleaning tape gets its count as -n, not -mm. Optical media also get partner IDs,
            // -op, and vmoprcmd format commands.
            boolean performingCleaningTapeAddition = mediaType.isCleaningTape();
            boolean opticalDisk = mediaType.isOptical();
            String[][] mediaIDs = null;
	    
            // For a single optical volume, a partner ID that is given must pass the validator. A
            // null partner is allowed and leads to -use_seed.
            if( opticalDisk && nVolumes == 1 &&  partnerMediaID != null && vsnValidator_.isValid(partnerMediaID) == false)
            {
                throw new IllegalArgumentException(ERRORMSG_BLANK_PARTNER_ID);
            }
            else
            {
                // buildMediaIDs throws its own IllegalArgumentException for a bad count, ID length
                // or style, so those errors skip the errInfo path.
                mediaIDs = buildMediaIDs(nVolumes,
                                         firstMediaID, 
                                         partnerMediaID,
                                         mediaIDStyle,
                                         opticalDisk);
            }
            // A blank group is allowed and simply omits -v; a non-blank group must pass the
            // group-name validator.
            if( !Util.isBlank(volumegroup) && ! volumeGroupNameValidator_.isValid(volumegroup) )
            {
                errInfo = ERRORMSG_INVALID_VOLUME_GROUP;
            }
            else if(mediaIDs == null || mediaIDs[0] == null) 
            {
                errInfo = MMLocalizedConstants.ERRORMSG_MISSING_MEDIA_ID;
	    	} 
            else 
            {
		// tmplt holds the options shared by every volume; each volume's slot, media ID and partner
		// are added to a fresh copy of it.
		Vector v = new Vector(nVolumes*2);
		StringBuffer tmplt = new StringBuffer(400);
		StringBuffer showVolumeQueryBaseTmplt = null;
                tmplt.append("\"");
                tmplt.append(getNbVmAdminCmdPath());
                tmplt.append("vmadd\" -h ");
                tmplt.append(volDBHost);
                tmplt.append(" -verbose ");

				showVolumeQueryBaseTmplt = new StringBuffer(200);
				showVolumeQueryBaseTmplt.append("\"");
				showVolumeQueryBaseTmplt.append(getNbVmAdminCmdPath());
				showVolumeQueryBaseTmplt.append("vmquery\" -h ");
				showVolumeQueryBaseTmplt.append(volDBHost);
		
                // The description is free text, so it goes through getShellSafeString; the group
                // name is added as given because it was validated.
                if( !Util.isBlank(description) ) 
				{
                    tmplt.append(" -d ");
                    tmplt.append( Util.getShellSafeString(description,
							  isPC()));
                }
                if(!Util.isBlank(volumegroup))
				{
                    tmplt.append(" -v ");
                    tmplt.append(volumegroup);
                }
                if (volumePoolNumber != null) 
				{
                    tmplt.append(" -p ");
                    tmplt.append(volumePoolNumber.intValue());
                }
                // Cleaning tapes take the count as '-n <mmountscount>';
                // any other volume type takes '-mm <mmountscount>'.
                if(mmountsCcount != null) {
                    if(performingCleaningTapeAddition) {
                        tmplt.append(" -n ");
                        tmplt.append(mmountsCcount);
                    } else {
                        tmplt.append(" -mm ");
                        tmplt.append(mmountsCcount);
                    }
                }
                tmplt.append(" -mt ");
                tmplt.append(mediaType.getIdentifier());
													
				// An optical add with no partner ID adds -use_seed, and the partner IDs come from
				// buildMediaIDs instead.
				if( opticalDisk && partnerMediaID == null )
				{
                         	tmplt.append(" -use_seed");
				}

                // If we are adding all volumes to a robot....
                boolean robotHasBarcodeReader_ = false;
                // Each missing robot part (type, type identifier, number, host) records its own
                // error and omits the -rt/-rn/-rh options; the error is thrown after command
                // building is skipped.
                if(robot != null) 
				{
                    RobotType type = robot.getRobotType();
                    if (type == null) 
					{
                        errInfo = ERRORMSG_INVALID_ROBOTTYPE;
					}
                    else 	
					{
			// Remembered for the barcode update lines that follow each added volume.
			robotHasBarcodeReader_ = type.hasBarcodeReader();
                        String robotTypeIdentifier =
                            type.getIdentifier();
                        if (Util.isBlank(robotTypeIdentifier)) 
						{
                            errInfo = ERRORMSG_INVALID_ROBOTTYPE;
                        }
                        else {
                            String robotNumber =
                                robot.getRobotNumberString();
                            if (Util.isBlank(robotNumber)) 
							{
                                errInfo = ERRORMSG_INVALID_ROBOTNUMBER;
                            }
                            else 
							{
                                String robotHost = robot.getRobotHost();
                                if (Util.isBlank(robotHost)) 
								{
                                    errInfo = ERRORMSG_INVALID_ROBOTHOST;
								}
                                else 
								{
                                    tmplt.append(" -rt ");
                                    tmplt.append(robotTypeIdentifier);
                                    tmplt.append(" -rn ");
                                    tmplt.append(robotNumber);
                                    tmplt.append(" -rh ");
                                    // Only the robot host is shell-quoted; the type identifier and
                                    // robot number are added as given.
                                    tmplt.append(Util.getShellSafeString(robotHost, isPC()));
                                }
                            }
                        }
                    }
                }
                // Command lines are built only when every check, including the robot checks,
                // passed.
                if(errInfo == null) 
				{
                    StringBuffer sb;
					StringBuffer cmds;
					
					// Slots count up by volume index: with 3 volumes and first slot 10, the
					// volumes get -rc1 10, 11 and 12. A blank ID is skipped with a log message,
					// but its index still uses up that slot.
					for(int iii=0; iii<nVolumes; iii++) 
					{
						if( Util.isBlank( mediaIDs[0][iii])) 
						{
							 debugPrint("buildNewCommands() - ERROR mediaID[" + iii + "] is " + "null/empty");
						 }
						else 
						{
							 cmds = new StringBuffer(tmplt.toString());
							sb = new StringBuffer();
									
							if( robot != null  &&  firstSlotNumber != null )
							{
								 sb.append(" -rc1 ").append( Integer.toString(firstSlotNumber.intValue() + iii));
							}
							sb.append(" -m ").append( mediaIDs[0][iii]);

							cmds.append( sb );
							
							// Optical
							if( opticalDisk )
							{
								// The partner comes from the second row at the same index, which
								// buildMediaIDs fills only for optical media.
								cmds.append(" -op ").append( mediaIDs[1][iii]);
							}
							v.addElement(cmds.toString());
							// Add cmdline for labeling and verifying optical disk(s);
							// option 2 skips labeling
							if( opticalDisk && opticaladd != 2)
							{
								// label both sides
								StringBuffer sbOD = new StringBuffer(400);
								
								// Two vmoprcmd -format lines are made per optical volume: side 0
								// uses the volume's media ID, side 1 its partner ID.
								for( int sideCntr = 0 ; sideCntr <= 1; sideCntr++)
								{
									sbOD.setLength(0);
									sbOD.append("\"");
									sbOD.append(getNbVmAdminCmdPath());
									sbOD.append("vmoprcmd\" -h ").append( volDBHost);
									sbOD.append(" -format ");
									
									StringBuffer subOpts;
									subOpts = new StringBuffer(400);
									subOpts.append(" -ev ").append( mediaIDs[ sideCntr ][iii]);
									subOpts.append(" -d ").append( mediaType.getIdentifier());
									if ( robot != null )
									{
										subOpts.append(" -r ").append( robot.getRobotNumber());
									}
									// Option 1 adds -o to each format command, and option 2 skips
									// these commands entirely.
									if(opticaladd==1)
									{
										subOpts.append(" -o ");
									}
									subOpts.append(" -t 120 ");
									// All sub-options are passed through getShellSafeString as one
									// string, not one option at a time.
									sbOD.append( Util.getShellSafeString(subOpts.toString(), isPC()));
									v.addElement(sbOD.toString());
								}
							}
							
							// A barcode update line follows each volume's add and format lines,
							// but only when the robot has a barcode reader and the caller asked
							// for the update.
							if( robotHasBarcodeReader_ && updateBarcodesOption)
							{
								cmds = new StringBuffer(400);
								cmds.append( showVolumeQueryBaseTmplt);
								cmds.append(" -vubc ").append( mediaIDs[0][iii]);
								cmds.append(" -noshowvubc ");
								v.addElement(cmds.toString());
							}
						}
					}
                    // The Vector keeps, for each volume, its vmadd line, then any format lines,
                    // then any barcode line. For example, 2 optical volumes with labeling and
                    // barcode update give 2 × (1 + 2 + 1) = 8 lines.
                    cmdlines = new String[v.size()];
                    v.copyInto(cmdlines);
                }
            }
        }
        if(errInfo != null) 
		{
            // Reaching the return means every check passed, so cmdlines is non-null, although it
            // is empty if every generated ID was blank.
            throw new IllegalArgumentException( errInfo);
        }
		
        return( cmdlines );
    }



    protected  String[] moveVolumeCommand(VolumePortalInfo volPortInfo)
    {
		String[] cmdline = null;
		VolumeInfo[] volInfo = volPortInfo.getVolumes();

		// An empty or null volume list throws before any command is built.
		if(volInfo == null || volInfo.length < 1) 
		{
			 debugPrint("moveVolumes(): ERROR - no volumes");
			 throw new IllegalArgumentException(ERRORMSG_MISSING_MEDIA_MANAGER);
		 }
		else 
		{
			String newVolumeGroup = volPortInfo.getNewVolumeGroup();  // User's desired new vg name
			if( Util.isBlank(newVolumeGroup ))
			{
				 // "---" is sent in place of a blank name, and a non-blank name must pass the
				 // validator.
				 newVolumeGroup = "---";  // removes volume group membership 
			}
			else if( ! volumeGroupNameValidator_.isValid(newVolumeGroup) ) 
			{
				 throw new IllegalArgumentException(ERRORMSG_INVALID_VOLUME_GROUP);
			}

			Integer newSlotNumberI = volPortInfo.getFirstSlotNumber();
			RobotInfo newRobotInfo = volPortInfo.getNewRobotInfo();
			String robotTypeId = "";
			String robotNumber = "";
			String newRobotHost = "";
			boolean robotHasBarcodeReader_ = false;
			StringBuffer forEachNewRobotArgs = new StringBuffer(200);

			// With a new robot, the type comes from RobotType if it resolves, and otherwise from
			// the lowercased raw identifier. An empty type, number or host throws.
			if ( newRobotInfo != null) 
			{
				    RobotType robotType = newRobotInfo.getRobotType();
				    if (robotType == null) 
					{
					 debugPrint("moveVolumes(): ERROR - Unable to retrieve robot type via RobotInfo.getRobotType().  Using lowercase of RobotInfo.type instead.");
					 robotTypeId = Util.nullToEmptyString(newRobotInfo.getRobotTypeIdentifier()).toLowerCase().trim();
					}
				    else 
					{
					 robotTypeId = Util.nullToEmptyString(robotType.getIdentifier()).trim();
					 robotHasBarcodeReader_ = robotType.hasBarcodeReader();
					}
					robotNumber = Util.nullToEmptyString(newRobotInfo.getRobotNumberString());
					if(robotTypeId.length() < 1) 
					{
					 debugPrint("moveVolumes(): ERROR - robot type is null/empty");
					 throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOT);
					}
				   if(robotNumber.length() < 1) 
					{
					 debugPrint("moveVolumes(): ERROR - robot number is null/empty");
					 throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOT);
					}
					newRobotHost = newRobotInfo.getRobotHost();	
					if (newRobotHost.length() < 1) 
					{
					 debugPrint("moveVolumes(): ERROR - robot host is null/empty");
					 throw new IllegalArgumentException( ERRORMSG_INVALID_ROBOT);
					}
				
					forEachNewRobotArgs.append(" -rt ");
					forEachNewRobotArgs.append(robotTypeId);
					forEachNewRobotArgs.append(" -rn ");
					forEachNewRobotArgs.append(robotNumber);
					forEachNewRobotArgs.append(" -rh ");
					forEachNewRobotArgs.append(Util.getShellSafeString(newRobotHost, isPC()));
			}		    
			debugPrint("  ARGUMENTS: ");
			debugPrint(" robot type: " + robotTypeId);
			debugPrint(" robot Number: " + robotNumber);
			debugPrint(" robot host: " + newRobotHost);
			debugPrint(" volume group: " + newVolumeGroup);
			debugPrint(" rc1 (first slot number):  "+newSlotNumberI);
			Vector v = new Vector(volInfo.length*2);
			StringBuffer moveOneVolCmd = new StringBuffer(200);
			moveOneVolCmd.append("\"");
			moveOneVolCmd.append(getNbVmAdminCmdPath());
			// Every vmchange goes to serverName_, not to each volume's own database host.
			moveOneVolCmd.append("vmchange\" -h ");
			moveOneVolCmd.append(serverName_);
			moveOneVolCmd.append(" -res ");
			moveOneVolCmd.append(" -verbose ");
			StringBuffer showVolumeQueryBase = new StringBuffer(200);
			showVolumeQueryBase.append("\"");
			showVolumeQueryBase.append(getNbVmAdminCmdPath());
			showVolumeQueryBase.append("vmquery\" -h ");
			showVolumeQueryBase.append(serverName_);
			StringBuffer volumeGroupStmt = new StringBuffer(200);
			volumeGroupStmt.append(" -v ");
			volumeGroupStmt.append(newVolumeGroup);
			StringBuffer cmds;
			for (int iii=0; iii<volInfo.length; iii++) 
			{
			    if (volInfo[iii] == null)
				{
				 debugPrint("buildCommands() - ERROR volumes["+iii+"] is null/empty");
		 		}
			    else 
				{
					 cmds = new StringBuffer(400);
					 cmds.append( moveOneVolCmd);
					 
					 // Without a new robot, each volume keeps its robot host and only -rh is
					 // added; a blank host or "none" is replaced by serverName_.
					 if( newRobotInfo != null ) 
					 {
					  cmds.append(forEachNewRobotArgs);
					 }
					 else 
					 {	
					  String rHostname = volInfo[iii].getRobotHost();
					  if (Util.isBlank(rHostname) || (rHostname.equals("none"))) 
					  {
						rHostname = serverName_;
					  }
					  cmds.append(" -rh ").append(Util.getShellSafeString(rHostname, isPC()));
					 }
					 
					 // With first slot 5, the volumes get -rc1 5, 6, 7 in array order, and null
					 // entries still use up their index. With no slot given, only a space is
					 // added.
					 String newSlotNumStmt = " ";
					 if( newSlotNumberI != null ) 
					 {
					  newSlotNumStmt = " -rc1 " + Integer.toString(newSlotNumberI.intValue() + iii);
					 }
					 cmds.append(newSlotNumStmt);
					 
					// Optical volumes also carry their side as -rc2.
					if (volInfo[iii].getMediaType().isOptical())
					{
						cmds.append(" -rc2 ").append( volInfo[iii].getSideFace());
					}
					
					cmds.append(" -m ").append( volInfo[iii].getMediaID());
					cmds.append(" -mt ").append( volInfo[iii].getMediaTypeIdentifier());	
					cmds.append( volumeGroupStmt);
					v.addElement(cmds.toString());
					// A barcode line is added only when a new robot is given and its type has a
					// reader; moves without a new robot never get one.
					if ( robotHasBarcodeReader_ )
					{
						cmds = new StringBuffer(400);
						cmds.append( showVolumeQueryBase);
						cmds.append(" -vubc ").append( volInfo[iii].getMediaID());
						cmds.append(" -noshowvubc");
						v.addElement( cmds.toString());
					}
				}
			}
			// The order is, per volume, the vmchange line and then an optional vmquery -vubc line.
			cmdline = new String[v.size()];
			v.copyInto(cmdline);
		}
		return( cmdline );
	}



    private String[] changeVolumeCommand(VolumePortalInfo volPortInfo) {
        String[] cmdline = null;
	
        VolumeInfo[] volInfo = volPortInfo.getVolumes();
        // For each of these values, null means "leave this attribute unchanged", so no command is
        // built for it.
        String description = volPortInfo.getNewDescription();
        Long expirationDate = volPortInfo.getNewExpirationDate();
        Integer volumePoolNumber = volPortInfo.getNewVolumePoolNumber();
        String cleaningCount = volPortInfo.getNewCleaningCount();
        String maximumMounts = volPortInfo.getNewMaximumMounts();
        
        debugPrint("  vmchange ARGUMENTS: ");
        debugPrint("        new description: " + (description == null ? "DO NOT CHANGE" : description));
        debugPrint("    new expiration date: " + expirationDate);
        debugPrint("        new volume pool: " + (volumePoolNumber == null ? "DO NOT CHANGE"
					  : ("" + volumePoolNumber.intValue())));
	debugPrint("     new cleaning count: " + (cleaningCount == null ? "DO NOT CHANGE" : cleaningCount));
	debugPrint("     new maximum mounts: " + (maximumMounts == null ? "DO NOT CHANGE" : maximumMounts));
	debugPrint("               #volumes: " + (volInfo == null ? 0 : volInfo.length));
	
	// regardless of whether volumePoolNumber or description are null
	// we still need to honor the user's request to change the
	// maximum mounts (only applies to non-cleaning tapes) and cleaning
	// count (cleaning tapes only)
	cmdline = buildChangeCommands(volInfo, serverName_,
				      description, expirationDate, volumePoolNumber,
				      cleaningCount, maximumMounts);
	return( cmdline );
    }


    /**
     * Builds one vmchange line per attribute and volume; returns null when no attribute applies to
     * any volume.
     */
    private String[] buildChangeCommands(VolumeInfo[] volInfo,
                                         String volDBHost,
					 String description,
					 Long expirationDate,
                                         Integer volumePoolNumber,
                                         String cleaningCount,
                                         String maximumMounts) 
    {
        // Reused scratch buffer; it is cleared before each line is assembled.
        StringBuffer q = new StringBuffer(200);
	q.append('"');
	StringBuffer tmpltChgype = null;
	StringBuffer tmpltChgExp = null;
	StringBuffer tmpltchgCln = null;
	StringBuffer tmpltchgMax = null;
	StringBuffer tmpltDesc = null;
	
	// One template is built per attribute to change. Each ends with -m, so each volume line is
	// that template plus the media ID.
	if( volumePoolNumber != null ) 
	{
		tmpltChgype = new StringBuffer(200);
		tmpltChgype.append("\"");
		tmpltChgype.append(getNbVmAdminCmdPath());
		tmpltChgype.append("vmchange\" -h ");
		tmpltChgype.append(volDBHost);
		tmpltChgype.append(" -verbose "); 
		tmpltChgype.append(" -p ");
		tmpltChgype.append(volumePoolNumber.intValue());
		tmpltChgype.append(" -m ");
	}
	if( expirationDate != null) 
	{
		tmpltChgExp = new StringBuffer(200);
		tmpltChgExp.append("\"");
		tmpltChgExp.append(getNbVmAdminCmdPath());
		tmpltChgExp.append("vmchange\" -h ");
		tmpltChgExp.append(volDBHost);
		tmpltChgExp.append(" -verbose "); 
		tmpltChgExp.append(" -unix_datetime -exp ");
		tmpltChgExp.append(expirationDate.longValue());
		tmpltChgExp.append(" -m ");
	}
	if( description != null ) 
	{
		tmpltDesc = new StringBuffer(200);
		tmpltDesc.append("\"");
		tmpltDesc.append(getNbVmAdminCmdPath());
		tmpltDesc.append("vmchange\" -h ");
		tmpltDesc.append(volDBHost);
		tmpltDesc.append(" -verbose "); 
		tmpltDesc.append(" -d ");
		tmpltDesc.append( Util.getShellSafeString(description, isPC()));
		tmpltDesc.append(" -m ");
	}
        if (cleaningCount != null) 
	{
	     tmpltchgCln = new StringBuffer(200);
	     tmpltchgCln.append("\"");
	     tmpltchgCln.append(getNbVmAdminCmdPath());
	     tmpltchgCln.append("vmchange\" -h ");
	     tmpltchgCln.append(volDBHost);
	     tmpltchgCln.append(" -verbose "); 
	     tmpltchgCln.append(" -n ");
	     tmpltchgCln.append(Util.getShellSafeString(cleaningCount, isPC()));
	     tmpltchgCln.append(" -m ");
	}
	if( maximumMounts != null) 
	{
		tmpltchgMax = new StringBuffer(200);
		tmpltchgMax.append("\"");
		tmpltchgMax.append(getNbVmAdminCmdPath());
		tmpltchgMax.append("vmchange\" -h ");
		tmpltchgMax.append(volDBHost);
		tmpltchgMax.append(" -verbose "); 
		tmpltchgMax.append(" -maxmounts ");
		tmpltchgMax.append(Util.getShellSafeString(maximumMounts, isPC()));
		tmpltchgMax.append(" -m ");
	}
	Vector v = new Vector(10);
	
	for(int iii=0; iii<volInfo.length; iii++) 
	{
	    if(volInfo[iii] != null) 
		{
		// Cleaning-tape status comes from the media type identifier and decides which attributes
		// apply to this volume.
		boolean isCleaningTape = MediaType.isCleaningTape(volInfo[iii].getMediaTypeIdentifier());
		debugPrint("VOLUME #" +iii+"="+ volInfo[iii].getMediaID() + " " + volInfo[iii].getMediaTypeIdentifier() + "  CLEANING TAPE? " + isCleaningTape);
			
	    // Per volume, lines are added in this order: description, pool, expiration, maximum
	    // mounts, cleaning count. Cleaning tapes get only description and cleaning count; other
	    // volumes get all of them except cleaning count. For example, with a description, a pool
	    // and a cleaning count set, one cleaning tape and one data volume give 4 lines.
	    if( description != null ) 
		{
            q.setLength(0);
			q.append( tmpltDesc.toString()).append( volInfo[iii].getMediaID());
			v.addElement(new String(q.toString()));
	    }
	    if( volumePoolNumber != null && !isCleaningTape ) 
		{
            q.setLength(0);
			q.append( tmpltChgype.toString()).append( volInfo[iii].getMediaID());
			v.addElement(new String( q.toString()));
	    }
	    if( expirationDate != null && !isCleaningTape) 
		{
            q.setLength(0);
			q.append( tmpltChgExp.toString()).append( volInfo[iii].getMediaID());
			v.addElement(new String(q.toString()));
	    }
	    if( maximumMounts != null && !isCleaningTape) 
		{
            q.setLength(0);
			q.append( tmpltchgMax.toString()).append( volInfo[iii].getMediaID());
			v.addElement(new String(q.toString()));
	    }
	    if( cleaningCount != null && isCleaningTape ) 
		{
            q.setLength(0);
			q.append( tmpltchgCln.toString()).append( volInfo[iii].getMediaID());
			v.addElement(new String(q.toString()));
	    }
	}
	}
        // A null result tells changeVolumes that there is nothing to send.
        if(v.size() < 1) {
	    return( null );
	} else {
            String[] cmdline = new String[v.size()];
            v.copyInto(cmdline);
            return( cmdline );
	}
    }



    /**
     @return {"create a volume pool cmd" , ["set volume pool [non-] scratch" cmd][optional]} 
    */
    private String[] createVolumePoolCommand(String poolCmd, VolumePortalInfo volPortInfo) 
    {
        String volumePoolName = volPortInfo.getVolumePoolName();
        String hostAccess = volPortInfo.getHostAccess();
        String description = volPortInfo.getDescription();
        Boolean isScratch = volPortInfo.isScratchPool();
	
        // A blank description becomes "----", so the positional description argument between pool
        // name and host access is never empty.
        if( Util.isBlank(description))
		description = "----";
        String descrStr = Util.getShellSafeString(description, isPC());
        StringBuffer vpns = new StringBuffer(200);

		vpns.append("\"");
		vpns.append(getNbVmAdminCmdPath());
		vpns.append("vmpool\" -h ");
		vpns.append(serverName_);
		vpns.append(" -verbose ");

		// "change-volume-pool" selects -gui -change; any other value of poolCmd selects -add.
		if( poolCmd.equals("change-volume-pool")) {
	 		vpns.append(" -gui -change ");
		} 
		else {
	 		vpns.append(" -add ");
		}

		vpns.append(Util.getShellSafeString(volumePoolName, isPC())).append(" ").append(descrStr).append(" ").append(Util.getShellSafeString(hostAccess, isPC()));
		// Only "new-volume-pool" appends the two trailing values -1 and -2.
		if( poolCmd.equals("new-volume-pool")) {
	 		vpns.append(" ").append(Integer.toString( -1));
	 		vpns.append(" ").append(Integer.toString( -2));
		}

        String[] cmdline;

		// Add the "scratch pool" command only if isScratchPool() is set;
		// false unsets a pool that was previously a scratch pool.
		if( isScratch != null ) {
	    StringBuffer sb = new StringBuffer(200);
		sb.append("\"");
		sb.append(getNbVmAdminCmdPath());
		sb.append("vmpool\" -h ");
		sb.append(serverName_);

			if( isScratch.booleanValue() ) {
				sb.append(" -set_scratch ");
			} else {
				sb.append(" -unset_scratch ");
		    }
			sb.append(Util.getShellSafeString(volumePoolName, isPC()));
			cmdline = new String[2];
			cmdline[1] = sb.toString();
	    } else {
			cmdline = new String[1];
		}

		// The pool command is always element 0, which volumePool runs first.
		cmdline[0] = vpns.toString();
        return( cmdline );
    }




    private String[] changeVolumeGroupCommand(VolumePortalInfo volPortInfo) {
        StringBuffer cmds;

		VolumeInfo[] volInfo = volPortInfo.getVolumes();
		String newVolumeGroup = volPortInfo.getNewVolumeGroup();
		// A blank name skips the validator and is appended to -new_v as given.
		if( !Util.isBlank(newVolumeGroup) && ! volumeGroupNameValidator_.isValid(newVolumeGroup) )
		{
			throw new IllegalArgumentException(ERRORMSG_INVALID_VOLUME_GROUP);
		}

		Vector v = new Vector(volInfo.length);
		StringBuffer q = new StringBuffer(200);
		q.append("\"");
		q.append(getNbVmAdminCmdPath());
		q.append("vmchange\" -h ");
		q.append(serverName_);
		q.append(" -verbose ");
		q.append(" -new_v ");
		q.append(newVolumeGroup);
		q.append(" ");
	
		// Null volumes and blank media IDs are skipped, so the array can be shorter than the
		// input.
		for(int iii=0; iii<volInfo.length; iii++) {
	    	if(volInfo[iii] != null && !Util.isBlank(volInfo[iii].getMediaID()))
			{
	    		cmds = new StringBuffer(200);
			    cmds.append( q.toString());
			    cmds.append(" -m ");
			    cmds.append( volInfo[iii].getMediaID());
			    v.addElement(cmds.toString());
			}
		}
	
		String[] cmdline = new String[v.size()];
		v.copyInto(cmdline);
	
		return( cmdline );
    }



    /**
     * Returns null for a null or empty input, and otherwise one vmdelete -m line per volume, in
     * input order, on the given server.
     */
    private String[] deleteVolumeCommand(String serverName, VolumeInfo[] volInfo) {
        StringBuffer q = new StringBuffer(200);

        String[] cmdline = null;
	
        if(volInfo == null || volInfo.length < 1) 
		{
            debugPrint("deleteVolumes(): ERROR - Invalid arguments. Aborting operation.");
        } 
		else 
		{
			cmdline = new String[volInfo.length];
			
			q.append("\"");
			q.append(getNbVmAdminCmdPath());
			q.append("vmdelete\" -h ");
			q.append(serverName);
			q.append(" -verbose "); 
			q.append(" -m ");
	    	for(int iii=0; iii<volInfo.length; iii++) 
			{
				cmdline[iii] = new String(q.toString() + volInfo[iii].getMediaID());
			}
        }
        return( cmdline );
    }



    /**
     * Returns null for a null or empty input, and otherwise one vmdelete -v line per group on
     * serverName_, with the group name appended as given.
     */
    private String[] deleteVolumeGroupCommand(VolumeGroupInfo[] volGroupInfo) 
    {
        String[] cmdline = null;
	
        if (volGroupInfo == null || volGroupInfo.length < 1) 
		{
            debugPrint("deleteVolumes(): ERROR - Invalid arguments. Aborting " + "operation.");
        } 
		else 
		{
			cmdline = new String[volGroupInfo.length];
			StringBuffer q = new StringBuffer(200);

			q.append("\"");
			q.append(getNbVmAdminCmdPath());
			q.append("vmdelete\" -h ");
			q.append(serverName_);
			q.append(" -verbose "); 
			q.append(" -v ");
	    	for(int iii=0; iii<volGroupInfo.length; iii++) 
			{
				cmdline[iii] = new String(q.toString() + volGroupInfo[iii].getVolumeGroupName());
			}
        }
        return( cmdline );
    }


    /**
     * Returns null for a null or empty input, and otherwise one vmpool -delete line per pool on
     * serverName_.
     */
    private String[] deleteVolumePoolCommand(VolumePoolInfo[] volPoolInfo) {
		String[] cmdline = null;
	
		if (volPoolInfo == null || volPoolInfo.length < 1) {
	    	debugPrint("deleteVolumes(): ERROR - Invalid arguments. Aborting " + "operation.");
		} else {
		StringBuffer cmds = new StringBuffer(200);
		cmds.append("\"");
		cmds.append(getNbVmAdminCmdPath());
		cmds.append("vmpool\" -h ").append(serverName_).toString();
		cmds.append(" -verbose ");
		cmds.append(" -delete ");
		Vector v = new Vector(10);

	    
		for (int iii = 0; iii < volPoolInfo.length; iii++) {
			v.add(new String( cmds.toString() + Util.getShellSafeString(volPoolInfo[iii].getVolumePoolName(), isPC())));
	    }
		cmdline = new String[v.size()];
		v.copyInto(cmdline);
	}
	return (cmdline);
    }



    /**
     * Builds one vmchange -vg_res line that moves the whole group to the given robot, or out of
     * any robot when none is given.
     */
    protected  String moveVolumeGroupCommand(VolumePortalInfo volPortInfo) {
	String volumeGroup = volPortInfo.getVolumeGroup();
        
        // A blank group name throws before the robot is examined.
        if (volumeGroup == null || Util.isBlank(volumeGroup)) 
		{		
	    debugPrint("moveVolumeGroup(): ERROR - null VolumeGroupName");
	    throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOT);
	}
	RobotInfo robot = volPortInfo.getRobot();

        String robotTypeId = "";
        String robotNumber = "";
        String newRobotHost =  "";
        StringBuffer argsXferingFromOneRobotToAnother = new StringBuffer(200);
	// Robot options are derived and checked in the same way as in moveVolumeCommand, but each
	// missing part throws its own type, number or host error.
	if (robot != null ) {
		    RobotType robotType = robot.getRobotType();
		    if (robotType == null) {
		        debugPrint("moveVolumeGroup(): ERROR - Unable to retrieve " +
				"robot type via  RobotInfo.getRobotType().  Using " +
				"lowercase of RobotInfo.type instead.");
				robotTypeId = Util.nullToEmptyString(robot.getRobotTypeIdentifier()).toLowerCase().trim();
		    } else {
				robotTypeId = Util.nullToEmptyString(robotType.getIdentifier()).trim();
		    }
		    robotNumber = Util.nullToEmptyString(robot.getRobotNumberString()).trim();
		    
		    if (robotTypeId.length() < 1) {
			    debugPrint("moveVolumeGroup(): ERROR - robot type is null/empty");
		        throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTTYPE);
		    }
		    
		    if (robotNumber.length() < 1) {
			    debugPrint("moveVolumeGroup(): ERROR - robot number is null/empty");
		        throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTNUMBER);
		    }
				    
		    newRobotHost = robot.getRobotHost();
			if (newRobotHost.length() < 1) {
			    debugPrint("moveVolumeGroup(): ERROR - robot host is null/empty");
		        throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTHOST);
		    }
		
			argsXferingFromOneRobotToAnother.append(" -rt ");
			argsXferingFromOneRobotToAnother.append(robotTypeId);
			argsXferingFromOneRobotToAnother.append(" -rn ");
			argsXferingFromOneRobotToAnother.append(robotNumber);
			argsXferingFromOneRobotToAnother.append(" -rh ");
			argsXferingFromOneRobotToAnother.append(Util.getShellSafeString(newRobotHost, isPC()));
    	}		 
	    debugPrint("  ARGUMENTS: ");
		debugPrint(" robot type: " + robotTypeId);
		debugPrint(" robot Number: " + robotNumber);
		debugPrint(" robot host: " + newRobotHost);
	
		StringBuffer moveCmd = new StringBuffer(200);
		moveCmd.append("\"");
		moveCmd.append(getNbVmAdminCmdPath());
		moveCmd.append("vmchange\" -h ");
		moveCmd.append(serverName_);
		moveCmd.append(" -vg_res ");
		moveCmd.append(" -verbose ");
		
		StringBuffer volumeGroupStmt = new StringBuffer(200);			
		volumeGroupStmt.append(" -v ");
		volumeGroupStmt.append(volumeGroup);
	   	
		StringBuffer cmds = new StringBuffer(400);
		cmds.append( moveCmd);

		// Without a robot, -rt, -rn and -rh are all set to none, which takes the group out of any
		// robot.
		if( robot != null ) {
	    	cmds.append(argsXferingFromOneRobotToAnother);
		} else {
	    	// Move it to "none/not in robot".
	    	argsXferingFromOneRobotToAnother.append(" -rt ");
	    	argsXferingFromOneRobotToAnother.append("none");
	    	argsXferingFromOneRobotToAnother.append(" -rn ");
	    	argsXferingFromOneRobotToAnother.append("none");
	    	argsXferingFromOneRobotToAnother.append(" -rh ");
	    	argsXferingFromOneRobotToAnother.append("none");
	    	cmds.append(argsXferingFromOneRobotToAnother);
		}
					
	    cmds.append( volumeGroupStmt);
		return cmds.toString();
    }//moveVolumeGroupCommand



    /**
	 *  Parses 3 or more lines output by the NBAdmin command 'vmquery'.
	 */
    private VolumeInfo[] parseVolumeInfo(String[] data) 	 {
		// Parses the reply line by line: VOLUME lines become VolumeInfo objects, a SERVERTIME5.0
		// line sets lastQueryTime_, HEADER lines are skipped, and any other line is logged only
		// when debugging.
		boolean debug= Debug.doDebug(8);
		String line;
		String[] fields;
		Vector v=null;

		if(debug) 
				debugPrint("parseVolumeInfo(): #lines returned by server " +
					"including 3 line header) is " + (data == null ? 0 : data.length));
		
		v = new Vector(data.length);
		VolumeInfo[] volInfo = null;
		for (int iii=0; iii<data.length; iii++) {
	    	line = data[iii];
			if( line == null) 
			{
				debugPrint("parseVolumeInfo(): NULL LINE:  #" +iii);
			}
	    	else if( line.startsWith("VOLUME") ) 
			{
	   	 		v.addElement(new VolumeInfo(hostAttrPortal_, line));
			}
			else if( line.startsWith("SERVERTIME5.0") )  	{
		  		fields = BaseInfo.tokenize(line);
		  		// The second token must be a decimal int; a non-numeric value throws
		  		// NumberFormatException out of this method. If several time lines appear, the last
		  		// one wins.
		  		long ct = new Integer( fields[1]).longValue();
				lastQueryTime_ = ct;
			} 
			else if( !line.startsWith("HEADER") && debug ) 
			{
			    debugPrint("parseVolumeInfo(): INVALID LINE (#"+iii+"): ["+line+"]\n");
			}
		}
	
		// Returns null when no VOLUME line was found; getVolumeList turns that null into an empty
		// array.
		if(v.size() > 0) {
	    volInfo = new VolumeInfo[v.size()];
			v.copyInto(volInfo);
		}
	
		if(debug) 
				debugPrint("parseVolumeInfo(): DONE.");
	
		return( volInfo );	
    }



    /**Returns a 2-dimensional array of String values;  the first array
     contains the MediaIDs, the second the partner MediaIDs [used for
     optical media types only].
    */
    private String[][] buildMediaIDs(int volumesCnt,
      String firstMediaId, 
      String partnerMediaID,
      int mediaIDStyle,
      boolean opticalDisk)
    {
        String[][] mediaIDs = null;
        String strBase;
        int digitBase;
        int platterSideFlag = 0;
        int strBaseActualLen = 0;

        // (chk 1) 
        if(Util.isBlank(firstMediaId)) 
        {
            // A blank first ID or a count outside 1 to 9999 is rejected. A single ID may be up to
            // 6 characters, but a range needs an ID of exactly 6 characters.
            throw new IllegalArgumentException( MMLocalizedConstants.ERRORMSG_MISSING_MEDIA_ID);
        } 
        else if(volumesCnt < 1 || 9999 < volumesCnt) 
        {
            throw new IllegalArgumentException( ERRORMSG_INVALID_NVOLUMES);
        }
        else if( 1 == volumesCnt && 6 < firstMediaId.length())
        {
            throw new IllegalArgumentException( ERRORMSG_INVALID_MEDIA_ID_LENGTH);
        }
        else if( 1 < volumesCnt && 6 != firstMediaId.length() )
        {
            throw new IllegalArgumentException( ERRORMSG_INVALID_FIRST_MEDIA_ID);
        }
        else if (volumesCnt == 1)  // short-circuit; don't need to build range of mediaIDs
        {
            String [][] mediaIDsForOne = new String[ 2][];
            mediaIDsForOne[ 0] = new String[ 1];
            mediaIDsForOne[ 1] = new String[ 1];
            mediaIDsForOne[ 0][ 0] = firstMediaId;
            mediaIDsForOne[ 1][ 0] = partnerMediaID;
            return( mediaIDsForOne);
        } 
        else 
        {
            try{
                strBase = "";
                digitBase = -1;
				
                // Styles 0-4: that many leading letters, then digits.
                // Styles 5-9: the same followed by a platter side letter.
                switch(mediaIDStyle) 
                {
                case 0:
                    strBaseActualLen = 0;
                    break;
                case 1:
                    strBaseActualLen = 1;
                    break;
                case 2:
                    strBaseActualLen = 2;
                    break;
                case 3:
                    strBaseActualLen = 3;
                    break;
                case 4:
                    strBaseActualLen = 4;
                    break;
                case 5:
                    strBaseActualLen = 0;
                    platterSideFlag = 1;
                    break;
                case 6:
                    strBaseActualLen = 1;
                    platterSideFlag = 1;
                    break;
                case 7:
                    strBaseActualLen = 2;
                    platterSideFlag = 1;
                    break;
                case 8:
                    strBaseActualLen = 3;
                    platterSideFlag = 1;
                    break;
                case 9:
                    strBaseActualLen = 4;
                    platterSideFlag = 1;
                    break;
                default:
                    throw new IllegalArgumentException(ERRORMSG_INVALID_MEDIA_ID_STYLE);
                }


                // Example: style 2 with "AB0123" gives the prefix "AB" and a digit base of 123.
                if (strBaseActualLen != 0) {
                    strBase = firstMediaId.substring(0, strBaseActualLen);
                }
                // With a side letter, the digits are the characters before the sixth, and the
                // sixth must be A or B. Example: style 7 with "AB012A" gives the prefix "AB" and a
                // digit base of 12.
                if( opticalDisk && platterSideFlag == 1)
                {
                    digitBase =
                        Integer.parseInt(firstMediaId.substring(strBaseActualLen, 5));
                    String h = firstMediaId.substring(5);
                    if(h.equals("A") || h.equals("B"))
                    {
                        // ok
                    }
                    else
                    {
                        debugPrint("buildMediaIDs("+
                            "firstMediaID="+ firstMediaId +
                            ", style=" + mediaIDStyle + ") ERROR - Unable to parse " +
                            "string, digit bases, and platter side " +
                            "according to style.");
                        debugPrint("Media ID Style (" + mediaIDStyle + ")");
                        throw new IllegalArgumentException(ERRORMSG_INVALID_FIRST_MEDIA_ID);
                    }
                }
                else
                {
                    digitBase =
                        Integer.parseInt(firstMediaId.substring(strBaseActualLen));
                }
            } catch(Exception e) {
                // Any parse failure, such as non-digits where digits must be, is reported as an
                // invalid first media ID.
                debugPrint("buildMediaIDs(" +
                    "firstMediaID="+ firstMediaId +
                    ", style=" + mediaIDStyle + ") ERROR - Unable to parse string " +
                    "and digit bases according to style.");
                debugPrint("Media ID Style (" + mediaIDStyle + ")");
                throw new IllegalArgumentException(ERRORMSG_INVALID_FIRST_MEDIA_ID);
            }
            int lastIDDigits;
            // (chk 3) Last MediaID's digits are:
            // Optical media without a platter side letter use two IDs per volume.
            lastIDDigits = (opticalDisk && platterSideFlag != 1 ? 2 * volumesCnt : volumesCnt) + digitBase - 1;
            // The last number must fit the digit width: 5 minus the prefix length with a side
            // letter, 6 minus it otherwise. For example, style 4 with "ABCD98" and 3 volumes needs
            // 100, which is more than 99 and is rejected.
            if ( opticalDisk && platterSideFlag == 1)
            {
                if((strBaseActualLen == 4 && 9 < lastIDDigits) ||
		            (strBaseActualLen == 3 && 99 < lastIDDigits) ||
		            (strBaseActualLen == 2 && 999 < lastIDDigits) ||
		            (strBaseActualLen == 1 && 9999 < lastIDDigits) ||
		            (strBaseActualLen == 0 && 99999 < lastIDDigits)) {
		            debugPrint("buildMediaIDs(): ERROR - the #volumes " +
			    "is too large for first media ID and media ID naming style: " +
			    "charWidth=" + strBaseActualLen + "  #vols + " + "digitBase = " + lastIDDigits + " platterside > allowed digit width of " + (5-strBaseActualLen));
					throw new IllegalArgumentException(ERRORMSG_INVALID_NVOLUMES);
				}
			}
			else if((strBaseActualLen == 4 && 99 < lastIDDigits) ||
                (strBaseActualLen == 3 && 999 < lastIDDigits) ||
                (strBaseActualLen == 2 && 9999 < lastIDDigits) ||
                (strBaseActualLen == 1 && 99999 < lastIDDigits) ||
                (strBaseActualLen == 0 && 999999 < lastIDDigits)) {
                debugPrint("buildMediaIDs(): " +
                    "ERROR - the #volumes " +
                    "is too large for first media ID and media ID naming " +
                    "style: " +
                    "charWidth=" + strBaseActualLen + "  #vols + " +
                    "digitBase = " + lastIDDigits + " > allowed " +
                    "digit width of " + (6-strBaseActualLen));
                throw new IllegalArgumentException(ERRORMSG_INVALID_NVOLUMES);
            }

            int digitsCountInt = digitBase;
            // All OK; can send wholly valid media ID range
            if( opticalDisk )
            {
                // With side letters, both IDs of a volume share one number: "AB012A" with 2
                // volumes gives AB012A/AB012B and AB013A/AB013B. Without them, pairs use
                // consecutive numbers: "OD0100" with style 2 gives OD0100/OD0101 and
                // OD0102/OD0103.
                mediaIDs = new String[ 2][];
                mediaIDs[ 0] = new String[ volumesCnt];
                mediaIDs[ 1] = new String[ volumesCnt];
                for(int iii = 0; iii < volumesCnt; iii++)
                {
                    if( platterSideFlag == 1 )
                    {
                        mediaIDs[ 0][ iii] = new String(strBase + intToString(digitsCountInt, 5 - strBaseActualLen) + "A");
                        mediaIDs[ 1][ iii] = new String(strBase + intToString(digitsCountInt, 5 - strBaseActualLen) + "B");
                        digitsCountInt++;
                    }
                    else
                    {
                        mediaIDs[ 0][iii] = new String(strBase + intToString(digitsCountInt, 6 - strBaseActualLen));
                        digitsCountInt++;
                        mediaIDs[ 1][iii] = new String(strBase + intToString(digitsCountInt, 6 - strBaseActualLen));
                        digitsCountInt++;
                    }
                }
            }
            else
            {
                // Only one row is built here, so callers read the second row only for optical
                // media. Example: "AB0123", style 2, 3 volumes gives AB0123, AB0124, AB0125.
                mediaIDs = new String[ 1][];
                mediaIDs[ 0] = new String[ volumesCnt];
                for(int iii = 0; iii < volumesCnt; iii++)
                {
                    mediaIDs[ 0][iii] = new String(strBase + intToString(digitsCountInt, 6 - strBaseActualLen));
                    digitsCountInt++;
                }
            }
            return( mediaIDs);
        }
    }



    /**
     intToString(817, 8) returns '00000817'
    */
    private String intToString(int i, int numDigits) {
        // Adds zeros on the left up to numDigits; numbers that already have at least numDigits
        // characters are returned unchanged.
        String rc = Integer.toString(i);
        while( rc.length() < numDigits ) 
		{
            rc = "0" + rc;
		}
        return( rc );
    }



    /**
     * Called only when lastQueryTime_ is positive. It asks for all volumes changed since
     * lastQueryTime_, at most timeQueryMaxRecord_ of them.
     */
    private String getVolumeListCommand(String Hostname) {
        StringBuffer cmdline = new StringBuffer(200);
        cmdline.append("\"");
		cmdline.append(getNbVmAdminCmdPath());
		cmdline.append("vmquery\" ");
        cmdline.append(" -h ").append( Hostname);
        cmdline.append(" -a -j ");
		cmdline.append( " -lasttime ").append( lastQueryTime_);
		cmdline.append( " -maxrec ").append( timeQueryMaxRecord_);
	
        if (Debug.doDebug(8))  
		{
            debugPrint("getVolumeListCommand(): cmdline = " + cmdline.toString());
        }

        return cmdline.toString();
	
	}



    public ServerPacket verifyLabelCommand(VolumeInfo[] vols, String host) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Validate-only run of bplabel: no force and no erase.
        String[] cmds = relabelVolumeCommands(vols, host, false, false, false, true);
        srp = sendToServer( cmds, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("relabelVolumes(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));

    }



    public ServerPacket relabelVolumes(VolumeInfo[] vols, String host,
                                       boolean force) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Relabels without erasing; force adds -o.
        String[] cmds = relabelVolumeCommands(vols, host, force, false, false, false);
        srp = sendToServer( cmds, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("relabelVolumes(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }



    public ServerPacket quickEraseVolumes(VolumeInfo[] vols, String host,
                                          boolean force) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Erase without -l, with optional force.
        String[] cmds = relabelVolumeCommands(vols, host, force, true, false, false);
        srp = sendToServer(cmds, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("quickEraseVolume(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }



    public ServerPacket longEraseVolumes(VolumeInfo[] vols, String host,
                                         boolean force) {
        ServerRequestPacket srp = null;
        Object data = null;

        // Erase with -l, with optional force.
        String[] cmds = relabelVolumeCommands(vols, host, force, true, true, false);
        srp = sendToServer(cmds, true);
        if(srp == null) {
            statusCode_ = -1;
            if(Debug.doDebug(4)) errorPrint("longEraseVolume(): Null packet");
        } else {
            statusCode_ = srp.statusCode;
            messages_ = srp.dataFromServer;
        }

        return (new ServerPacket(statusCode_, exception_, messages_, data));
    }



    private String[] relabelVolumeCommands(VolumeInfo[] vols, String host,
	        boolean force, boolean erase, boolean longErase, boolean justValidate) {

        // Uses getNbAdminCmdPath, not the volume-manager path that the other commands use.
        Vector v = new Vector(vols.length);
	
        StringBuffer q = new StringBuffer(200);
        q.append("\""); 
        q.append(getNbAdminCmdPath());
        q.append("bplabel\" ");

	if( justValidate )
	    q.append(" -just_validate");
	
	if( erase ) {
            q.append(" -erase ");
	    // -l is added only together with -erase; the flag has no effect on its own.
	    if( longErase )
		q.append(" -l ");
	}
	if (force) {
	    q.append(" -o ");
	}
	q.append(" -java ");
	
	// One bplabel line per volume whose media ID is not blank, with the media type as -d and the
	// pool as given. Only the host is shell-quoted.
	for(int iii=0; iii<vols.length; iii++) {
	    if(vols[iii] != null && ! Util.isBlank(vols[iii].getMediaID())){
		StringBuffer sb = new StringBuffer(200);
		
		sb.append( q.toString());
		sb.append(" -m ");
		sb.append( vols[iii].getMediaID());
		sb.append(" -d ");
		sb.append( vols[iii].getMediaTypeIdentifier());
		sb.append(" -p ");
		sb.append( vols[iii].getVolumePool());
		sb.append(" -host ");
		sb.append(Util.getShellSafeString(host, isPC()));
		v.addElement(sb.toString());
	    }
	}
	
	String[] cmds = new String[v.size()];
	v.copyInto(cmds);
	return( cmds );
    }
}
