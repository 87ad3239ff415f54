/*
 * Reads the storage unit and storage unit group list for one server, parses it into
 * StorageUnitInfo and StorageUnitGroup objects, and builds and sends the admin command lines that
 * add, change, delete or relocate them. Reading goes getList → getRawSUData → parseListData →
 * parseSUData, which splits the raw lines at a delimiter and hands each half to its own parser;
 * only a fully successful result is stored in ICache under the data type ID and server name. Every
 * write builds one or more command strings and passes them through sendToServer, which turns the
 * reply into a ServerPacket with no objects. The parse and send methods report failure through the
 * inherited statusCode_, messages_ and exception_ fields rather than by throwing, so callers read
 * those fields right after the call that set them. The storage unit type agent is created lazily
 * during parsing and shared by every parsed unit.
 */
package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.NBUCommandOutputException;
import vrts.nbu.admin.common.StorageUnitConstants;

/**
 * Storage unit (sub) agent class.
 */
public final
    class StorageUnitAgent
    extends    Agent
    implements LocalizedConstants, StorageUnitConstants
{

    /**
     * Created on first parse in parseStorageUnitInfo and passed to every StorageUnitInfo built
     * there; reset to null when the argument supplier changes and reconnected together with this
     * agent.
     */
    private StorageUnitTypeAgent suTypeAgent_  = null;
    private UIArgumentSupplier argSupplier = null;
    /**
     * Marker line in the server output: lines before it describe storage units, and the marker
     * plus every line after it describe groups; parseSUGroupData requires the marker as its first
     * entry.
     */
    private static final String DELIMITER = "__GROUPS__";
    /**
     * The only data type ID that getRawSUData and parseListData accept; it is also half of the
     * ICache key and is passed along with every command this agent sends.
     */
    public static final int UNITS_AND_GROUPS_ID = 12;


    /**
     * Constructor.
     * @param      args      arguments
     */
    public StorageUnitAgent (UIArgumentSupplier args)
    {
        super(args);
        argSupplier = args;
        debugHeader_ = "ICACHE.StorageUnitAgent-> ";
    }


    /**
     * Dropping the type agent makes the next parse build a fresh one from the current
     * argumentSupplier_, so parsed units never use a type agent tied to a previous supplier.
     */
    protected void
        setArgumentSupplierAgentSpecific(
            )
    {
        suTypeAgent_  = null;
    }


    /**
     * Return storage units and data.
     * @param      dataTypeID      data to return.
     * @return     array of StorageUnitDataI instances if request is successful.
     */
    public ServerPacket
        getList(
                boolean  forceRefresh,
                int      dataTypeID
                )
    {
        // Only decides whether the catch block below prints a stack trace; it does not change the
        // result.
        boolean doDebug = Debug.doDebug(8);
        String prefix   = "";

        // When forceRefresh is false and a cached packet exists, the cached packet is returned
        // as-is; otherwise it is fetched again and replaced below only on success.
        ServerPacket packet = ICache.getCachedData(dataTypeID, serverName_);
        if (packet != null  && !forceRefresh) {
            return packet;
        }

        // Reset first, because the parse helpers report failure by setting statusCode_ to -1 and
        // the checks below read it after parsing.
        statusCode_ = 0;
        String [] messages = null;

        try  {
            // For UNITS_AND_GROUPS_ID this returns a packet whose objects are the raw output lines
            // when the status is 0, or whose messages hold the server error otherwise.
            packet      = getRawSUData(dataTypeID);
            statusCode_ = packet.getStatusCode();
            if (packet == null) {
                errorPrint("getList(): ERROR - Null packet");
                packet = new ServerPacket(-1,
                                          (Exception)null,
                                          (String[])null,
                                          (Object[])null);
            }
            else if (statusCode_ == 0 && packet.getException() == null) {
                // Parsing reports errors as side effects, so the order of checks matters:
                // exception_ is tested before statusCode_. For example, a bad group line sets
                // exception_ and yields a -1 packet with that exception, while an
                // NBUCommandOutputException on a unit line sets statusCode_ to -1 and messages_,
                // yielding a packet with those messages.
                messages = (String [])packet.getObjects();
                StorageUnitDataI[] dataArray = parseListData (dataTypeID, messages);

                if (exception_ != null) {
                    packet = new ServerPacket(-1,
                                              exception_,
                                              (String[])null,
                                              (Object[])null);
                }
                else if (statusCode_ != 0) {
                    packet = new ServerPacket(statusCode_,
                                              (Exception)null,
                                              messages_,
                                              (Object[])null);
                }
                else {
                    // Only this branch caches. Any failure leaves the earlier cache entry in
                    // place. A null parse result (empty output) is also cached, as a packet with
                    // null objects.
                    packet = new ServerPacket(0,
                                              (Exception)null,
                                              messages_,
                                              dataArray);
                    ICache.updateCache(dataTypeID, serverName_, packet);
                }
            }
        }
        catch (Exception e) {
            if (doDebug) {
                debugPrint(prefix + "exception thrown: ");
                e.printStackTrace(Debug.out);
            }
            // Any exception thrown while fetching or parsing becomes a -1 packet that carries it;
            // this packet is not cached.
            packet = new ServerPacket(-1,
				      e,
				      (String[])null,
				      (Object[])null);
        }

        return (packet);
    }

    /**
     * Returns units and groups together, units first, in one StorageUnitDataI array.
     */
    public ServerPacket getStorageUnitDataList(boolean forceRefresh){
        return getList( forceRefresh,
                        UNITS_AND_GROUPS_ID);
    }

    /**
     * Narrows the combined list to StorageUnitInfo entries only. For example, a list of 3 units
     * and 2 groups yields an array of the 3 units.
     */
    public ServerPacket getStorageUnitList (boolean forceRefresh)
    {
        ServerPacket pkt = getList( forceRefresh,
                                    UNITS_AND_GROUPS_ID);
        Vector suv = new Vector();
        // A packet without objects (a failure or empty output) goes back unchanged, so the caller
        // still sees its status and exception.
        if(pkt.getObjects()==null){
            return pkt;
        }

        // extract those which are storage units.

        for(int i=0;(pkt.getObjects()!=null) && (i<pkt.getObjects().length);i++){
            if(pkt.getObjects()[i] instanceof StorageUnitInfo){
                suv.add(pkt.getObjects()[i]);
            }
        }
        StorageUnitInfo[] units = new StorageUnitInfo[suv.size()];
        suv.copyInto(units);
        // The filtered packet always reports status 0 and carries messages_ from the last server
        // exchange, not from the cached packet.
        return new ServerPacket(0,
					  (Exception)null,
					  messages_,
					  units);
    }

    /**
     * Mirror of getStorageUnitList, keeping only StorageUnitGroup entries from the combined list.
     */
    public ServerPacket getStorageUnitGroupsList (boolean forceRefresh)
    {
        ServerPacket pkt = getList( forceRefresh,
                                    UNITS_AND_GROUPS_ID);
        if(pkt.getObjects()==null){
            return pkt;
        }

        // extract those which are groups of SU

        Vector groups = new Vector();
        for(int i=0;(pkt.getObjects()!=null) && (i<pkt.getObjects().length);i++){
            if(pkt.getObjects()[i] instanceof StorageUnitGroup){
                groups.add(pkt.getObjects()[i]);
            }
        }
        StorageUnitGroup[] gs = new StorageUnitGroup[groups.size()];
        groups.copyInto(gs);
        return new ServerPacket(0,
                                  (Exception)null,
                                  messages_,
                                  gs);
    }

    /**
     * Add new storage unit configuration.
     */
    public ServerPacket addStorageUnit (StorageUnitInfo storageUnitInfo)
    {
        // A single command line, so sendToServer sends it with the multiple-command flag false.
        String cmdline = addStorageUnitCommand(storageUnitInfo);
        return sendToServer(UNITS_AND_GROUPS_ID, cmdline);
    }


    /**
     * Send the command to copy all images on this storage unit to their final destination.
     */
   public ServerPacket
        manualRelocationToFinalDestination(
            StorageUnitInfo storageUnitInfo
            )
    {
        // Builds a bpbackup command naming this unit's label after -dssu.
        String cmdline = manualRelocation(storageUnitInfo);
        return sendToServer(UNITS_AND_GROUPS_ID, cmdline);
    }

    /**
     * Set whether remote clients are allowed.
     */
	public ServerPacket
        checkAllowRemoteClient( String allow_remote
				)
    {

			// The given value is appended verbatim after -allow_remote_clients, with no checking.
			String cmdline = checkAllowRemoteClientsCommand(allow_remote);

			return sendToServer(UNITS_AND_GROUPS_ID, cmdline);

    }

	public ServerPacket
        addStorageUnitGroup(
            StorageUnitGroup storageUnitGroup
            )
    {
        // Creates the group with its label and member list in one bpstuadd command.
        String cmdline = getAddSUGroupCommand(storageUnitGroup);
        return sendToServer(UNITS_AND_GROUPS_ID, cmdline);
    }


    /**
     * Change storage unit configuration.
     */
    public ServerPacket
        changeStorageUnit(
            StorageUnitInfo storageUnitInfo
            )
    {
        // A change is a single bpsturep replace command, wrapped in a one-element array.
        String[] cmdlines = changeStorageUnitCommand(storageUnitInfo);
        return sendToServer(UNITS_AND_GROUPS_ID, cmdlines);
    }

    public ServerPacket
        changeStorageUnitGroup(
            StorageUnitGroup storageUnitGroup
            )
    {
        // A group change is sent as a delete followed by an add. Because there are two commands,
        // sendToServer passes the multiple-command flag as true.
        String[] cmdlines = getChangeSUGroupCommand(storageUnitGroup);
        return sendToServer(UNITS_AND_GROUPS_ID, cmdlines);
    }

/**
 * Delete storage unit configuration.
 */
    public ServerPacket
        deleteStorageUnit (StorageUnitInfo storageUnitInfos[])
    {
         // One bpstudel command per selected unit, all sent as a single batch.
         String[] cmdlines = deleteStorageUnitCommands(storageUnitInfos);
         return sendToServer(UNITS_AND_GROUPS_ID, cmdlines);
    }

    public ServerPacket deleteStorageUnitGroups (StorageUnitGroup storageUnitGroups[])
    {
         // One bpstudel -group command per selected group, all sent as a single batch.
         String[] cmdlines = getDeleteSUGroupsCommands(storageUnitGroups);
         return sendToServer(UNITS_AND_GROUPS_ID, cmdlines);
    }


    /**
     * Get MasterServerInfo instance if exists. Otherwise create one.
     */
    public MasterServerInfo
        getMasterServerInfo(
            boolean forceRefresh
            )
    {
        // If no master server info exists yet, the master server agent is created first and the
        // superclass is asked again.
        if (super.getMasterServerInfo(forceRefresh) == null) {
            createMasterServerAgent ();
        }
        return (super.getMasterServerInfo(forceRefresh));
    }


    /**
     * Reconnect retry.
     * @see        Agent.reconnect
     */
    public synchronized void
        reconnect(
            )
    {
        // The type agent is reconnected before this agent, so both end up using the new
        // connection.
        if (suTypeAgent_ != null) {
            suTypeAgent_.reconnect();
        }
        super.reconnect();
    }


    /**
    * Print error message.
    * @param      msg      error message.
    */
    protected void errorPrint (String msg)
    {
        // Routes error text through debugPrint with the level shown.
        debugPrint(-1, msg);
    }


    /**
     * Get server packet.
     * @param      dataTypeID      data to return.
     * @return     server packet.
     */
    private ServerPacket
        getRawSUData(
            int      dataTypeID
            ) throws ServerException
    {
        Debug.doDebug(8);

        ServerPacket         packet       = null;
        ServerRequest        svrRequest   = null;
        ServerRequestPacket  reqPacket    = null;
        String []            dataInStrs   = null;

        // Any other ID is logged and yields null instead of a packet.
        if (dataTypeID == UNITS_AND_GROUPS_ID){
            svrRequest = getServerRequest();
            // The request object comes from getServerRequest and is handed back with
            // pushServerRequest once the reply has been read.
            reqPacket = svrRequest.getStUnitAndGroupList(serverName_);
            if (reqPacket == null) {
                errorPrint("getRawSUData(): ERROR - Null packet");
                packet = new ServerPacket(-1,
                        (Exception)null,
                        (String[])null,
                        (Object[])null);
            }
            else {
                // A nonzero status puts the server's error message into a one-element messages_
                // array and leaves the data null. A zero status clears messages_ and makes the raw
                // lines the packet's objects.
                statusCode_ = reqPacket.statusCode;
                messages_ = null;
                if (reqPacket.statusCode != 0){
                    messages_ = new String[1];
                    messages_[0] =reqPacket.errorMessage;
                }else{
                    dataInStrs = reqPacket.dataFromServer;
                }
                packet = new ServerPacket(
                        statusCode_,
                        (Exception)null,
                        messages_,
                        dataInStrs);
            }
            pushServerRequest(svrRequest);
        }
        else {
            errorPrint("getRawSUData(): ERROR - invalid dataTypeID");
            packet = null;
        }
        return (packet);
    }

    // Command line flags, indexed by storage unit property.
    private static final String[] propertyFlags_;
    /**
     * Flags are indexed by the property number passed to getPropertyValue. Slots 9 and 10 both
     * hold -cj: 9 is used with concurrent drives for tape-style units and 10 with concurrent jobs
     * for disk units. Slots 1 and 13 hold no flag.
     */
    static
    {
        propertyFlags_ = new String[14];
        propertyFlags_[0]                        = " -label ";
        propertyFlags_[1]                        = null;
        propertyFlags_[2]                        = " -odo ";
        propertyFlags_[3]                        = " -host ";
        propertyFlags_[4]                        = " -rt ";
        propertyFlags_[5]                        = " -rn ";
        propertyFlags_[6]                        = " -density ";
        propertyFlags_[7]                        = " -nh ";
        propertyFlags_[8]                        = " -path ";
        propertyFlags_[9]                        = " -cj ";
        propertyFlags_[10]                       = " -cj ";
        propertyFlags_[11]                       = " -maxmpx ";
        propertyFlags_[12]                       = " -mfs ";
    }

// Builds the command for setting ALLOW_REMOTE_CLIENTS.
private String checkAllowRemoteClientsCommand(String value)
{
		// Produces the quoted bprdreq path followed by -allow_remote_clients and the value.
		StringBuffer cmdline = new StringBuffer("");
		cmdline.append("\"").append(getNbAdminCmdPath()).append("bprdreq\"");
		cmdline.append(" -allow_remote_clients ");
		cmdline.append(value);
		return cmdline.toString();
}
    /**
     * The command is built as the quoted bpstuadd path, -M and -label, then a type-specific block,
     * then the remaining property flags, and finally -fastrax when it applies.
     */
    private String
        addStorageUnitCommand(
            StorageUnitInfo storageUnitInfo
            )
    {
        StringBuffer cmdline = new StringBuffer("");

        StorageUnitType suType  = storageUnitInfo.getSUType();
        String         suTypeID = storageUnitInfo.getStorageUnitType();
        cmdline.append("\"").append(getNbAdminCmdPath()).append("bpstuadd\"");
        cmdline.append(" -M ").append(storageUnitInfo.getMasterServerName());
        cmdline.append(" -label ").append(storageUnitInfo.getLabel());


        // A unit counts as disk if either its type ID string or its type object says so. The path
        // is quoted, so a path of /d1 with 4 jobs adds ` -path "/d1" -cj 4 `.
        if((suTypeID !=null && ((suTypeID).equalsIgnoreCase("disk")))
           || (suType !=null && suType.isDiskType()) ){
            Object property = storageUnitInfo.getPropertyValue(8);
            StringBuffer propertyBuffer = new StringBuffer("");

            propertyBuffer.append("\"");
            propertyBuffer.append(property);
            propertyBuffer.append("\"");
            new StringBuffer("");
            cmdline.append(propertyFlags_[8]).append(propertyBuffer);

            Long maxConcurrentJobs  = storageUnitInfo.getMaxConcurrentJobs();
            cmdline.append(propertyFlags_[10]).append(maxConcurrentJobs).append(" " );

        }
        else if( (suTypeID !=null && suTypeID.equalsIgnoreCase("disk staging")) ||
                (suType !=null && suType.isDiskStagingType()) )
        {
            // Disk staging units send the same quoted path, but after -dspath instead of -path.
            Object property = storageUnitInfo.getPropertyValue(8);
            StringBuffer propertyBuffer = new StringBuffer("");

            propertyBuffer.append("\"");
            propertyBuffer.append(property);
            propertyBuffer.append("\"");
            new StringBuffer("");
            cmdline.append(" -dspath ").append(propertyBuffer);

            Long maxConcurrentJobs  = storageUnitInfo.getMaxConcurrentJobs();
            cmdline.append(propertyFlags_[10]).append(maxConcurrentJobs).append(" " );

        }
        else {
            // Every other type sends the density command ID and the maximum number of concurrent
            // drives after -cj.
            String densityTypeID = storageUnitInfo.getDensityTypeCmdID();
            cmdline.append(propertyFlags_[6]).append(densityTypeID);
            Long concurrentDensity  = storageUnitInfo.getMaxConcurrentDrives ();
            cmdline.append(propertyFlags_[9]).append(concurrentDensity).append(" " );

        }


        // Indexes 0, 6, 8, 9 and 10 are skipped because the type-specific block above has already
        // written them. Every other index with a flag is added only when its value is not blank.
        for (int i=0; i < propertyFlags_.length; i++) {

            // label, density, disk path and concurrent jobs are already on the command line
            if(i==8 || i == 6 || i==0
               || i==9 || i== 10) {
                continue;
            }

            Object property = null;
            String flag     = propertyFlags_[i];
            // Slots with no flag (1 and 13) are passed over.
            if(Util.isBlank(flag)){
                continue;
            }
            switch(i){
            // On-demand is sent as 1 or 0. A null Boolean leaves the property null, so -odo is
            // omitted.
            case 2: {
                Boolean b =storageUnitInfo.getOnDemand();
                if(b!=null){
                    property = b.booleanValue() ? "1" : "0";
                }
            }
            break;
            case 4: {
                // When adding a unit, the robot type is sent only for robotic units; for the
                // others -rt is left off.
                if(!storageUnitInfo.isRobotic()){
                    continue;
                }
                property =storageUnitInfo.getRobotTypeCmdID();
            }
            break;
            // The INFINITY_L constant is sent as 0.
            case 12: {
                property = storageUnitInfo.getPropertyValue(i);
                if(property==INFINITY_L){
                    property = new Integer(0) ;
                }
            }
            break;
            default: {
                property = storageUnitInfo.getPropertyValue(i);
            }
            break;
            }
            // Null or blank values are dropped, so a flag is never written without a value.
            if(property==null||Util.isBlank(property.toString())){
                continue;
            }

            cmdline.append(flag).append(property);
        }

        // The -fastrax switch is always placed at the very end of the command line.
        if((suTypeID !=null && suTypeID.equalsIgnoreCase("fastrax")) ||
           (suType !=null && suType.isFastraxType()) ){
            cmdline.append("").append(" -fastrax");
        }
        return cmdline.toString();
    }

	private String
        manualRelocation(
            StorageUnitInfo storageUnitInfo
            )

    {
        StringBuffer cmdline = new StringBuffer("");


        // Uses the bin path rather than the admin command path. The command is also printed to
        // standard output.
        cmdline.append("\"").append(getNbBinPath()).append("bpbackup\"").append(" -dssu ");

        cmdline.append(storageUnitInfo.getLabel());
	System.out.println(cmdline.toString());

        return cmdline.toString();
    }

    private String[]
        changeStorageUnitCommand(
            StorageUnitInfo    storageUnitInfo
            )
    {
        // The one replace command goes in a one-element array, matching the signature of
        // sendToServer used for batches.
        String []       cmdlines = new String[1];
        cmdlines[0]   = replaceStorageUnitCommand(storageUnitInfo);
        return (cmdlines);
    }

    private String[] getChangeSUGroupCommand( StorageUnitGroup suGroup)
    {
        // The delete comes first, so the group is removed before it is added again with its new
        // members.
        String cmdlines[] = new String[2];
        cmdlines[0] = getDeleteSUGroupsCommands(new StorageUnitGroup[]{suGroup})[0];
        cmdlines[1] = getAddSUGroupCommand(suGroup);
        return cmdlines;
    }

    private String[]
        deleteStorageUnitCommands(
            StorageUnitInfo storageUnitInfos[]
            )
    {
        // The output array matches the input one to one and in the same order; an empty input
        // gives an empty batch.
        String []      cmdlines = new String[storageUnitInfos.length];
        for (int i = 0; i < storageUnitInfos.length; i++) {

            StringBuffer cmdline = new StringBuffer("");
            cmdline.append(new StringBuffer("\"")
                           .append(getNbAdminCmdPath())
                           .append("bpstudel\"").toString());
            cmdline.append(new StringBuffer(" -M ")
                           .append(storageUnitInfos[i].getMasterServerName()).toString());
            cmdline.append(new StringBuffer(" -label ")
                           .append(storageUnitInfos[i].getLabel()).toString());
            cmdlines[i] = cmdline.toString();
        }
        return (cmdlines);
    }

    private String[] getDeleteSUGroupsCommands(
        StorageUnitGroup storageUnitGroups[])
    {
        // Groups use this agent's serverName_ after -M, while unit deletion uses each unit's own
        // master server name.
        String[] cmds = new String[storageUnitGroups.length];
        StringBuffer scmds  = new StringBuffer("");
        String  cmdln =   new StringBuffer("\"")
            .append(getNbAdminCmdPath())
            .append("bpstudel\"").toString();
        for( int i=0;i<  storageUnitGroups.length;i++){
            // The single buffer is reused and cleared on each pass, so each command holds exactly
            // one group.
            scmds.setLength(0);
            scmds.append(cmdln);
            scmds.append(" -M ").append(serverName_);
            scmds.append(" -group ").append(storageUnitGroups[i].getLabel());
            cmds[i]=scmds.toString();
        }
        return cmds;
    }

    private String getAddSUGroupCommand(StorageUnitGroup storageUnitGroup)
    {
        StringBuffer cmdln = new StringBuffer("");

        cmdln.append(new StringBuffer("\"")
                     .append(getNbAdminCmdPath())
                     .append("bpstuadd\"").toString());
        // Members follow the label, each followed by a space. A null member array produces a
        // command with the label only.
        cmdln.append(" -M ").append(serverName_);
        cmdln.append(" -group ").append(storageUnitGroup.getLabel()).append(" ");
        String[] members = storageUnitGroup.getMembers();
        if(members!=null){
            for( int i=0; i< members.length; i++)
            {
                cmdln.append(members[i]).append(" ");
            }
        }
        return cmdln.toString();
    }



    /**
     * Parse the output from the server.
     * @param dataTypeID
     * @param data data to parse. This data is in the form of a array of string.
     * @return an array of instances of StorageUnitDataI.
     *
     */
    private StorageUnitDataI[] parseListData(
        int      dataTypeID,
        String [] data
        )
    {
        // Any other ID yields null, which getList treats as a successful empty result.
        if (dataTypeID == UNITS_AND_GROUPS_ID){
            return parseSUData(data);
        }
        return null;
    }

    private StorageUnitInfo[] parseStorageUnitInfo (String[] strings)
    {
        Vector suParseInfoV     = new Vector();
        StorageUnitInfo suInfos[]     = null;
        StorageUnitInfo storageUnitInfo = null;
        // Synchronized so that concurrent parses create only one type agent and all share it.
        synchronized(this) {
            if (suTypeAgent_ == null) {
                suTypeAgent_ = new StorageUnitTypeAgent(argumentSupplier_);
            }
        }
        // Null lines are skipped. Each remaining line is parsed into one StorageUnitInfo against
        // the supplier's server name.
        for (int i=0; i< strings.length; i++) {
            if (strings[i] != null) {
                try {
                    storageUnitInfo = new StorageUnitInfo(argumentSupplier_.getServerName(),
                                                            strings[i], suTypeAgent_);
                }
                catch (Exception e) {
                    errorPrint("parseStorageUnitInfo(): exception thrown: ");
                    e.printStackTrace(Debug.out);
                    // On the first bad line, all units parsed so far are discarded. An
                    // NBUCommandOutputException goes into messages_ with status -1; any other
                    // exception is stored in exception_.
                    statusCode_ = -1;
                    if(e instanceof NBUCommandOutputException){
                        messages_ = new String[1];
                        messages_[0] = ((NBUCommandOutputException)(e)).getMessage();
                    }else{
                        exception_  = e;
                    }
                    return null;
                }
                suParseInfoV.addElement(storageUnitInfo);
            }
        }
        // No parsed units yields null, not an empty array.
        if (suParseInfoV.size() > 0) {
            suInfos = new StorageUnitInfo[suParseInfoV.size()];
            suParseInfoV.copyInto(suInfos);
        }
        return suInfos;
    }

    private StorageUnitDataI[] parseSUData(String[] strings)
    {
        // Empty or missing output yields null rather than an empty array.
        if (strings == null || strings.length == 0) {
            return null;
        }
        Vector suInfoStrings  = new Vector(strings.length);
        Vector sugInfoStrings = new Vector(strings.length);
        int firstGroupIndex = -1;
        // Lines before the first delimiter go to the unit list. The delimiter and every later line
        // go to the group list, so a non-empty group list always starts with the delimiter.
        boolean preDelimeter = true;

        for(int i=0;i<strings.length;i++)
        {
            String string = strings[i];
            if(string.equals(DELIMITER))
            {
                firstGroupIndex = i;
                sugInfoStrings.add(string);
                preDelimeter = false;
            }else{
                if(preDelimeter)
                {
                    suInfoStrings.add(string);
                }else{
                    sugInfoStrings.add(string);
                }
            }
        }
        // A unit parse failure returns null here, which counts as zero units. The failure itself
        // reaches getList through statusCode_, messages_ or exception_.
        StorageUnitInfo [] suInfos = parseStorageUnitInfo(
            (String []) suInfoStrings.toArray(
                new String[suInfoStrings.size()]));
        StorageUnitGroup [] sugInfos = parseSUGroupData(
            (String []) sugInfoStrings.toArray(
                new String[sugInfoStrings.size()]));
        // Units are placed first, then groups. For example, 3 units and 2 groups give an array of
        // length 5, with units at indexes 0–2 and groups at 3–4.
        int numSuInfos = suInfos == null ? 0 : suInfos.length;
        int length = numSuInfos + (sugInfos == null ? 0 : sugInfos.length);
        StorageUnitDataI [] suDataInfos = new StorageUnitDataI[length];
        for(int i=0;i<numSuInfos;i++)
        {
            suDataInfos[i] = suInfos[i];
        }
        int j = 0;
        for(int i=numSuInfos;i<length;i++)
        {
            suDataInfos[i] = sugInfos[j++];
        }
        return suDataInfos;
    }

    private StorageUnitGroup[] parseSUGroupData(String[] strings)
    {
        Vector groups = new Vector();
        StorageUnitGroup suGroups[]  = null;
        StorageUnitGroup suGroup     = null;

        // An empty list means the output had no delimiter, so there are no groups.
        if(strings==null || strings.length==0) {
            // null here does not necessarily indicate an error;
            // there may be no group defined on the server.
            return null;
        }
        String str = strings[0];
        // If the list does not start with the delimiter, the problem is only logged and null is
        // returned; no error state is set, so the units alone are reported.
        if(str==null||!str.equals(DELIMITER))
        {
            errorPrint("parseSUGroupData(): ERROR - invalid command output; line #0 = "
		       + str);
            return null;
        }

        // Starts at 1 to skip the delimiter entry.
        for (int i=1; i < strings.length; i++) {
            if (strings[i] != null) {
                try {
                    suGroup = new StorageUnitGroup(argumentSupplier_.getServerName(),
                                                   strings[i]);
                }
                catch (IllegalArgumentException e) {
                    errorPrint("parseSUGroupData(): exception thrown: ");
                    e.printStackTrace(Debug.out);
                    // Only IllegalArgumentException is caught here; it discards every group parsed
                    // so far. Any other exception propagates up to the catch in getList.
                    exception_  = e;
                    return null;
                }
                groups.addElement(suGroup);
            }
        }
        // No parsed groups yields null, not an empty array.
        if (groups.size() > 0) {
            suGroups = new StorageUnitGroup[groups.size()];
	    suGroups= (StorageUnitGroup[]) groups.toArray(suGroups);
        }
        return suGroups;
    }


    /**
     * Send a command to the server and then return a ServerPacket instance.
     * @param dataTypeID
     * @param cmdline a String of command line.
     * @return the server packet instance after sending the command to the server.
     */
    public ServerPacket
        sendToServer(
            int      dataTypeID,
            String   cmdline
            )
    {
        // Wraps the single command in a one-element array, so it is sent with the multiple-command
        // flag false. Any exception thrown there makes this method return null.
        ServerPacket        packet = null;
        try{
            packet = sendToServer(dataTypeID, new String[]{cmdline});
        }catch(Exception e){

        }
        return packet;
    }


    /**
     * Send a command to the server and then return a ServerPacket instance.
     * @param dataTypeID
     * @param cmdlines an array of commands.
     * @return the server packet instance after sending the commands to the
     * server.
     */
    private ServerPacket
        sendToServer(
            int      dataTypeID,
            String   cmdlines[]
            )
    {
        Debug.doDebug(8);
        ServerRequestPacket  reqPacket = null;

        // The inherited batch send is told the commands form a multiple-command request only when
        // there is more than one.
        reqPacket = sendToServer(cmdlines, (cmdlines.length > 1) );

        // A null reply sets the status to -1 and leaves messages_ and exception_ as they were.
        if (reqPacket == null) {
            statusCode_ = -1;
            errorPrint("sendToServer(): ERROR - Null packet; cmdlines[0] = " + cmdlines[0]);
        }
        else if (exception_ != null) {
            statusCode_ = -1;
            messages_ = null;
        }
        else {
            statusCode_ = reqPacket.statusCode;
            // On success, the server's output lines become the messages.
            if (statusCode_ == 0){
		messages_ = reqPacket.dataFromServer;
            }
            else if(cmdlines.length>1){
	    	if(reqPacket.dataFromServer != null){
			messages_ = reqPacket.dataFromServer;
		}else{
			messages_ = new String[1];
			messages_[0] = reqPacket.errorMessage;
		}
            }
            else{
                messages_ = new String[1] ;
                messages_[0] = reqPacket.errorMessage;
            }
        }

        // The packet never carries objects; the outcome is reported only through its status,
        // messages and exception.
        return (new ServerPacket (statusCode_, exception_, messages_, null));
    }
     /**
     * Get the replace command.
     * @param storageUnitInfo an instance of StorageUnitInfo.
     * @return a replace command in form of a string.
     */
    private String
        replaceStorageUnitCommand(
            StorageUnitInfo storageUnitInfo
            )
    {
        // Same layout as addStorageUnitCommand, but it uses bpsturep, handles the robot type and
        // the infinity value differently, and never adds -fastrax.
        StringBuffer cmdline = new StringBuffer("");

        StorageUnitType suType = storageUnitInfo.getSUType();
        String         suTypeID = storageUnitInfo.getStorageUnitType();


        cmdline.append("\"").append(getNbAdminCmdPath()).append("bpsturep\"");
        cmdline.append(" -M ").append(storageUnitInfo.getMasterServerName());
        cmdline.append(" -label ").append(storageUnitInfo.getLabel());

	// Disk and disk staging units share one branch here, and both send their path after -path.
	if(       (suTypeID !=null && ((suTypeID).equalsIgnoreCase("disk")))
           || (suType !=null && suType.isDiskType())
		   || (suTypeID !=null && suTypeID.equalsIgnoreCase("disk staging"))
		   || (suType !=null && suType.isDiskStagingType()))
		{

		Object property = storageUnitInfo.getPropertyValue(8);
            StringBuffer propertyBuffer = new StringBuffer("");

            propertyBuffer.append("\"");
            propertyBuffer.append(property);
            propertyBuffer.append("\"");
            new StringBuffer("");
            cmdline.append(propertyFlags_[8]).append(propertyBuffer);

            Long maxConcurrentJobs  = storageUnitInfo.getMaxConcurrentJobs();
            cmdline.append(propertyFlags_[10]).append(maxConcurrentJobs).append(" ");

        }else {
            // Every other type sends the density command ID and concurrent drives, as in the add
            // command.
            String densityTypeID = storageUnitInfo.getDensityTypeCmdID();
            cmdline.append(propertyFlags_[6]).append(densityTypeID);
            Long concurrentDensity  = storageUnitInfo.getMaxConcurrentDrives ();
            cmdline.append(propertyFlags_[9]).append(concurrentDensity).append(" ");
	    }


        // Skips the same indexes as the add loop, because the block above has already written
        // them.
        for (int i=0; i < propertyFlags_.length; i++) {

            // label, density, disk path and concurrent jobs are already on the command line
            if(i==8 || i==6 || i==0 || i==9 || i==10) {
                continue;
            }
            Object property = null;
            String flag     = propertyFlags_[i];
            if(Util.isBlank(flag)){
                continue;
            }

            switch(i){
            case 2:{
                Boolean b =storageUnitInfo.getOnDemand();
                if(b!=null){
                    property = b.booleanValue() ? "1" : "0";
                }
            break;
            }
            case 4:{
                // Robotic units, and units whose type ID string is disk or disk staging, send
                // their robot type command ID. Every other unit sends the literal NONE, so -rt is
                // always present in a replace command.
                if(storageUnitInfo.isRobotic()||
                   (suTypeID !=null &&
                    (suTypeID.equalsIgnoreCase("disk")||
                     suTypeID.equalsIgnoreCase("disk staging")))) {
                    property =storageUnitInfo.getRobotTypeCmdID();
                }else {
                    property = "NONE";
                }
            }
            break;
            case 12:{
                property = storageUnitInfo.getPropertyValue(i);
                // The INFINITY_L constant is sent as 0 only when SUChangerModel.isInfinityValid
                // allows it for this unit type; otherwise the value is passed through unchanged.
                if(property==INFINITY_L && SUChangerModel.isInfinityValid(i, suType)){
                    property = new Integer(0);
                }
            }
            break;

            default:{
                property = storageUnitInfo.getPropertyValue(i);
            }
            break;
            }

            if(property==null||Util.isBlank(property.toString())){
                continue;
            }

            cmdline.append(flag).append(property);
        }

        return cmdline.toString();
    }

 // checks whether the given server is the local host
    ServerPacket isLocalHost(String serverName){
		// Sends a single bpclntcmd -is_local_host query for the given name. The reply is handled
		// like sendToServer, except that there is no branch for multiple-command failures.
		String cmd = "\"".concat(getNbBinPath()).concat("bpclntcmd\" -is_local_host ").concat(serverName);
		ServerRequestPacket  reqPacket = sendToServer(cmd, false);
		if (reqPacket == null) {
            statusCode_ = -1;
            errorPrint("sendToServer(): ERROR - Null packet; cmdlines[0] = " + cmd);
        }
        else if (exception_ != null) {
            statusCode_ = -1;
            messages_ = null;
        }
        else {
            statusCode_ = reqPacket.statusCode;
			if (statusCode_ == 0){
		messages_ = reqPacket.dataFromServer;
            }
			else{
                messages_ = new String[1] ;
                messages_[0] = reqPacket.errorMessage;
            }
        }

 		   return (new ServerPacket (statusCode_, exception_, messages_, null));

	}
    } // End of class StorageUnitAgent
