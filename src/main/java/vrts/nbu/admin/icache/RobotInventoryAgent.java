package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.VSNValidator;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.common.UpdateOptions;
import vrts.nbu.admin.common.VolumeGroupNameValidator;

/**
 * The RobotInventoryAgent class builds and runs the Media Manager command-line tools
 * (vmcheckxxx, vmupdate, vmrule, vmquery) for robot inventory, barcode rules,
 * media ID prefixes and media generation rules.
 */
public final class RobotInventoryAgent extends Agent implements VMConstants, LocalizedConstants, MediaManagerConstants {
    //========================================================
    //------------------ INSTANCE VARIABLES ------------------
    //========================================================
    private ServerRequestThread robotServerRequestThread_;
    private VolumeGroupNameValidator volumeGroupNameValidator_;
    private VSNValidator            vsnValidator_;

    private HostAttrPortal hostAttrPortal_;


    // Internal agent operations
    private static final int ADD_RULE    = 1;
    private static final int CHANGE_RULE = 2;


    //========================================================
    //-------------------- CONSTRUCTOR -----------------------
    //========================================================
    protected RobotInventoryAgent(UIArgumentSupplier argSupplier) {
        super( argSupplier );
        debugHeader_  = "ICACHE." + "RobotInventoryAgent" + "-> ";

        hostAttrPortal_ = PortalControl.getServerPortal( argSupplier ).getHostAttrPortal();

        setArgumentSupplierAgentSpecific();

    } //******************* end RobotInventoryAgent(ArgSupplier) constructor *******************


    protected void setArgumentSupplierAgentSpecific() {
        vsnValidator_ = new VSNValidator();
        volumeGroupNameValidator_  = new VolumeGroupNameValidator();
    }


    //=========================================================
    //----------------------- METHODS -------------------------
    //=========================================================

    /**
    * Get the contents of a repository.
    */
    public int showRobotContents (MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener) {
        return execute(1,  mmInfo, robotInfo, listener, null, null, 0, 0);   // show robot contents
    }//************ end showRobotContents() *****************************



    /**
    * @param mmInfo - IN. Media manager host on which the vmcheckxxx command is to be executed.
    * @param robotInfo - IN. Specifies robot number and type.
    * @param listener - OUT
    */
    public int compareRobotContents (MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener) {
        return execute(2,  mmInfo, robotInfo, listener, null, null, 0, 0);   // compare robot contents
    }//************ end compareRobotContents() *****************************



    /**
    * @param mmInfo - IN. Media manager host on which the vmupdate command is to be executed.
    * @param robotInfo - IN. Specifies robot number and type.
    * @param listener - OUT
    * @param options - IN. Optional params such as media_type, use_barcode_rules, volume groups, etc.
    * @param volumeRange - IN. Appended to the command line.
    */
    public int previewUpdate (MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener, UpdateOptions options, String volumeRange) {
        return execute(3,  mmInfo, robotInfo, listener, options, volumeRange, 0, 0);   // preview update
    }//************ end previewUpdate() *****************************


    /**
    * @param mmInfo - IN. Media manager host on which the robot inventory update is to be executed.
    * @param robotInfo - IN. Specifies robot number and type.
    * @param listener - OUT
    * @param options - IN. Optional params such as media_type, use_barcode_rules, volume groups, etc.
    * @param volumeRange - IN. Appended to the command line.
    */
    public int performUpdate (MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener, UpdateOptions options, String volumeRange) {
        return performUpdate(mmInfo, robotInfo, listener, options, volumeRange, 0, 0);
    }//************ end performUpdate() *****************************


    /**
    * @param mmInfo - IN. Media manager host on which the robot inventory update is to be executed.
    * @param robotInfo - IN. Specifies robot number and type.
    * @param listener - OUT
    * @param options - IN. Optional params such as media_type, use_barcode_rules, volume groups, etc.
    * @param volumeRange - IN. Appended to the command line.
    * @param retries - IN. Value for -retries (only used when both retries and retryDelay are positive).
    * @param retryDelay - IN. Value for -retry_delay.
    */
    public int performUpdate (MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener, UpdateOptions options, String volumeRange, int retries, int retryDelay) {
        return execute(4,  mmInfo, robotInfo, listener, options, volumeRange, retries, retryDelay);   // update robot inventory
    }//************ end performUpdate() *****************************


    public void stop () {
           debugPrint("stop");
           if (robotServerRequestThread_ != null) {
               robotServerRequestThread_.stop();
               robotServerRequestThread_ = null;
           }
    } //************ end stop() *****************************


    /**
    * Executes vmcheckxxx and vmupdate based on the agentOperation parm.
    * @param agentOperation - 1 = show robot contents, 2 = compare robot contents,
    *                         3 = preview update, 4 = update robot inventory.
    * @param mmInfo - media manager whose host name is passed with -vh
    * @param robotInfo - robot type, number and host
    * @param listener - remote stdout & stderr reporting object
    * @param options - optional params such as media_type, use_barcode_rules
    * @param volumeRange - appended to the vmupdate command line
    * @param retries - value for -retries
    * @param retryDelay - value for -retry_delay
    * @return 0 if the command was started, 1 on error
    */
    private int execute (int agentOperation, MediaManagerInfo mmInfo, RobotInfo robotInfo, SRTListener listener, UpdateOptions options, String volumeRange, int retries, int retryDelay) {

       if ((mmInfo == null) || Util.isBlank(mmInfo.getHostname())) {
           debugPrint("execute(): ERROR - null Media Manager arg; aborting operation.");
           return 1;
       }

       if (listener == null) {
             debugPrint("execute() - ERROR null SRTListener");
             return 1;
       }


       StringBuffer command = new StringBuffer(200);
       command.append("\"");
       command.append(getNbVmAdminCmdPath());

       String robotArgs = null;
       try {
           robotArgs = buildRobotArguments(robotInfo);
       } catch (IllegalArgumentException iae) {
           listener.AppendData(null, iae.getMessage());
           listener.Done(null);
           return 1;
       }

       if (robotInfo == null) {
           listener.AppendData(null, ERRORMSG_MISSING_ROBOT);
           listener.Done(null);
           return 1;
       }

       String optionsArgs = "";
       if ((options != null)
           && ((agentOperation == 4)
               || (agentOperation == 3) ))
       {
           try {
               optionsArgs = buildOptionsArguments(options, robotInfo);
           } catch (IllegalArgumentException iae) {
               listener.AppendData(null, iae.getMessage());
               listener.Done(null);
               return 1;
           }
       }

       String serverName = mmInfo.getHostname();

       switch (agentOperation) {
           case 1: // show robot contents
               command.append("vmcheckxxx\" ");
               command.append(robotArgs);
               command.append(" -vh ");
               command.append(serverName);
               command.append(" -list");
               command.append(" -nostderr");
               break;
           case 2: // compare robot contents
               command.append("vmcheckxxx\" ");
               command.append(robotArgs);
               command.append(" -vh ");
               command.append(serverName);
               command.append(" -nostderr");
               break;
           case 3: // preview update
               command.append("vmupdate\" ");
               command.append(robotArgs);
               command.append(" -vh ");
               command.append(serverName);
               command.append(" -recommend");
               command.append(" -nostderr ");
               command.append(optionsArgs);
               command.append(" ");
               command.append(volumeRange);
               break;
           case 4: // update robot inventory
               command.append("vmupdate\" ");
               command.append(robotArgs);
               command.append(" -vh ");
               command.append(serverName);
               command.append(" -nostderr ");
               command.append(optionsArgs);
               command.append(" ");
               command.append(volumeRange);

	       if (retries > 0 && retryDelay > 0) {
		   command.append(" -retries ");
		   command.append(retries);
		   command.append(" -retry_delay ");
		   command.append(retryDelay);
	       }

               break;
           default:
               debugPrint("execute() - ERROR unknown operation: " + agentOperation + "  Aborting execute");
               listener.Done(null);
               return 1;
       }


       debugPrint("SEND TO SERVER: " + command.toString());


       robotServerRequestThread_ = new ServerRequestThread (listener);
       robotServerRequestThread_.execCommand(command.toString(), true);

       return 0;

    }//********************* end execute() ****************************************


    /**
     * Create the cmd-line string for a robot.
     */
    private String buildRobotArguments(RobotInfo robotInfo) {
        StringBuffer robotArgsSB = new StringBuffer(12);

        if (robotInfo == null) {
            throw new IllegalArgumentException(ERRORMSG_MISSING_ROBOT);
        }

        //  Robot type
        //-------------------------------
        RobotType robotType = robotInfo.getRobotType();
        if (robotType == null) {
            throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTTYPE);
        }
        debugPrint("buildRobotArguments(robot=" + robotInfo + ") RobotType=" + robotType);
        String robotTypeID = robotType.getIdentifier();

        if (Util.isBlank(robotTypeID)) {
            throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTTYPE);
        }

        //  Robot number
        //-------------------------------
        String robotNum = robotInfo.getRobotNumberString();
        if (Util.isBlank(robotNum)) {
            throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTNUMBER);
        }

        //  Robot host
        //-------------------------------
        String robotHost = robotInfo.getRobotHostDisplayName();
        if (Util.isBlank(robotHost)) {
            throw new IllegalArgumentException(ERRORMSG_INVALID_ROBOTHOST);
        }

        //  Combine all the robot arguments for the vmxxx comand
        //-------------------------------
        robotArgsSB.append(" -rt ");
        robotArgsSB.append(robotTypeID);
        robotArgsSB.append(" -rn ");
        robotArgsSB.append(robotNum);
        robotArgsSB.append(" -rh ");
        robotArgsSB.append(robotHost);

        return robotArgsSB.toString();

    } //******************** end buildRobotArguments() ********************



    /**
     * Create the cmd-line string for the UpdateOptions.
     */
    private String buildOptionsArguments(UpdateOptions options, RobotInfo robotInfo) throws IllegalArgumentException {
        if (options == null)  {
            return "";
        }

        StringBuffer optionArgsSB = new StringBuffer(200);
        String       arg          = "";

        RobotType robotType = robotInfo.getRobotType();
        String robotTypeID  = "";
        if (robotType != null) {
            // Trimmed so the comparisons below match regardless of padding.
            robotTypeID = Util.nullToEmptyString(robotType.getIdentifier()).trim();
        }

        //  Empty inport
        if (options.emptyInport_ == true) {
            optionArgsSB.append(" -empty_ie ");
        }

        //  Media/volume content type
        if (options.mediaType_ != null) {
            String mediaTypeID = options.mediaType_.getIdentifier();
            if (!Util.isBlank(mediaTypeID)) {
                optionArgsSB.append(" -mt ");
                optionArgsSB.append(mediaTypeID);
            } else {
                debugPrint ("buildOptionsArguments(): ERROR -  UpdateOptions.mediaType has null/empty identifier.  Disregarding media type option.");
            }
        }

        // Barcodes
        if (options.useBarcodeRules_ == true) {
            optionArgsSB.append(" -use_barcode_rules");
        }
        if (options.mediaIDPrefix_ == null) {
            if (!(robotTypeID.equals("acs") || robotTypeID.equals("tlm") || robotTypeID.equals("tlh")))
                optionArgsSB.append(" -use_seed");
        }
        else if (options.mediaIDPrefix_.equals("nbu_MEDIA_ID_PREFIX_NOT_USED")) {
           //do nothing
           debugPrint("MediaIDPrefix=\"NOT USED\" ...no -mp or -use_seed options");
        }
        else if (!(robotTypeID.equals("acs") || robotTypeID.equals("tlm") || robotTypeID.equals("tlh"))) {//Is NOT ACS/TLM/TLH robot type, therefore, -mp and -use_seed are valid options
            String mediaIDPrefix = options.mediaIDPrefix_.trim();
            if (!Util.isBlank(mediaIDPrefix))  {
               if (!vsnValidator_.isValid(mediaIDPrefix.trim())) {
                  debugPrint ( "buildOptionArguments: mediaIDPrefix=["+options.mediaIDPrefix_.trim()+"] is invalid." );
                  throw new IllegalArgumentException(ERRORMSG_INVALID_MEDIA_ID_PREFIX);
               } else { // Is Valid Media ID Prefix
                  optionArgsSB.append(" -use_seed -mp ");
                  optionArgsSB.append(options.mediaIDPrefix_);
               }
            }
        }

        // Volume Groups
        if (options.outVolumeGroup_ != null) {
            String outVolumeGroup = options.outVolumeGroup_.trim();
            // Validate
            if (outVolumeGroup.equals("**********") || (!containsWhitespace(outVolumeGroup)
                                                     && volumeGroupNameValidator_.isValid(outVolumeGroup)))
            {
                if (outVolumeGroup.equals("**********"))
                {
                       optionArgsSB.append(" -outvolgrp ");

                       boolean isPC      = isPC();
                       arg = Util.getShellSafeString(options.outVolumeGroup_, isPC);
                       optionArgsSB.append(arg);
                } else //Append out-volume-group name
                {
                       optionArgsSB.append(" -outvolgrp ");
                       optionArgsSB.append(options.outVolumeGroup_);
                }
            }
            else {
                  debugPrint ( "buildOptionsArguments(): ERROR -  UpdateOptions.outVolumeGroup is invalid. " +
                               "Disregarding -outvolgrp option." );
                  throw new IllegalArgumentException(ERRORMSG_INVALID_VOLUME_GROUP);
            }
        }
        if (options.inVolumeGroup_ != null) {
            String inVolumeGroup = options.inVolumeGroup_.trim();
            // Validate
            if (inVolumeGroup.equals("**********") || (!containsWhitespace(inVolumeGroup)
                                                    && volumeGroupNameValidator_.isValid(inVolumeGroup)))
            {
                if (inVolumeGroup.equals("**********"))
                {
                       optionArgsSB.append(" -involgrp ");

                       boolean isPC      = isPC();
                       arg = Util.getShellSafeString(options.inVolumeGroup_, isPC);
                       optionArgsSB.append(arg);
                } else //Append in-volume-group name
                {
                       optionArgsSB.append(" -involgrp ");
                       optionArgsSB.append(options.inVolumeGroup_);
                }
            }
            else {
                  debugPrint ( "buildOptionsArguments(): ERROR -  UpdateOptions.inVolumeGroup is invalid. " +
                               "Disregarding -involgrp option." );
                  throw new IllegalArgumentException(ERRORMSG_INVALID_VOLUME_GROUP);
            }
        }


        //  Media Pool
        //-------------------------------
        if (options.volumePool_ != null) {
            optionArgsSB.append(" -p ");
            optionArgsSB.append(Util.getShellSafeString(options.volumePool_.getVolumePoolName(), isPC()));
        }



        //  Label Optical Media Option (1 = overwrite labels, 2 = no format)
        //---------------------------------
        if (options.labelOpticalMediaOption_ == 1) {
            optionArgsSB.append(" -overwrite_labels ");
        } else if (options.labelOpticalMediaOption_ == 2) {
            optionArgsSB.append(" -no_format_optical ");
        }

        return optionArgsSB.toString();

    } //******************** end buildOptionsArguments() ********************




//==========================================================
//---------- BARCODE RULES ---------------------------------
//==========================================================

    public ServerPacket getBarcodeRules() {
        return getBarcodeRules(serverName_);
    }
    public ServerPacket getBarcodeRules(String mmHostname) {

       ServerPacket serverPacket = null;

       BarcodeRuleInfo[] rules   = null;

//Usage:  vmrule [-list] [-v] [-verbose
//      [-h master_mm_server] [-basic]\n"

       //-------------- Create  -list  command ---------------------
       StringBuffer listBarcodeRulesCmd = new StringBuffer(200);
       listBarcodeRulesCmd.append("\"");

       listBarcodeRulesCmd.append(getNbVmAdminCmdPath());

       listBarcodeRulesCmd.append("vmrule\" -h ");
       listBarcodeRulesCmd.append(mmHostname);

       listBarcodeRulesCmd.append(" -listall -b");


       String command = listBarcodeRulesCmd.toString();
       ServerRequestPacket packet = sendToServer(command);

       if ( packet == null ) {
               statusCode_ = -1;
               if (Debug.doDebug(4)) errorPrint("getVolumeList(): Null packet");
       }
       // Process returned data  and fill the return vector
       else if (packet.statusCode == 0) {
          int linesReturned       = packet.dataFromServer.length;
          String line             = null;

          int firstTokenIndex = 3; // the first three output lines are skipped

          // Create a vector to hold all the rules, and format the data for addElement().
          Vector vec = new Vector(30);  // The number of rules will grow as we add to it.

          for (int i=0; i < linesReturned; i++ ) {

             if (i < firstTokenIndex )
                continue;  // Skip to next line.

             line = packet.dataFromServer[i];
             if ( line == null )
                continue;

             line = line.trim();
             BarcodeRuleInfo newBarcodeRuleInfo = null;
             try {
                newBarcodeRuleInfo = new BarcodeRuleInfo(hostAttrPortal_, serverName_, line);
                vec.addElement(newBarcodeRuleInfo);
             } catch (IllegalArgumentException iae) {
                debugPrint("Invalid line of barcode rule data: " + line);
                // Skip to next.
                continue;
             }
          }

          if (vec.size() > 0) {
             rules = new BarcodeRuleInfo[vec.size()];
             vec.copyInto(rules);
          }
       }
       else { // (packet.statusCode != 0)
          statusCode_         = packet.statusCode;
          messages_           = packet.dataFromServer;
       }
       // Load response information into the server packet, and return the infomation.
       serverPacket = new ServerPacket( statusCode_, exception_, messages_, rules );
       return serverPacket;
   } // end getBarcodeRules()


   public ServerPacket addBarcodeRule(BarcodeRuleInfo barcodeRuleInfo) {
       return executeBarcode(barcodeRuleInfo, ADD_RULE);
   }

   public ServerPacket changeBarcodeRule(BarcodeRuleInfo barcodeRuleInfo) {
       return executeBarcode(barcodeRuleInfo, CHANGE_RULE);
   }

   // internal operation ADD_RULE or CHANGE_RULE
   private ServerPacket executeBarcode(BarcodeRuleInfo barcodeRuleInfo, int internalOperation) {

       ServerPacket serverPacket = null;
       if (barcodeRuleInfo == null)  {
           debugPrint("execute(): ERROR - NULL rule.  Aborting operation.");
           return null;
       }

       String extraInfo = "";

       // Get cmd-line version of the barcode rule.
       String command = createBarcodeCommandLine(serverName_, barcodeRuleInfo, internalOperation);

       String message = (internalOperation == CHANGE_RULE)
                              ? "MM.changeBarcodeRule()"
                              : "MM.addBarcodeRule()";
       ServerRequestPacket packet = sendToServer(command);
       debugPrint("RECEIVED SERVER REPLY: " + packet);

       if ( packet == null )  {
           statusCode_ = -1;
       } else if (packet.statusCode != 0)  {

           statusCode_ = packet.statusCode;
           debugPrint("PACKET INDICATED FAILURE: statusCode=" + packet.statusCode);
           if (!Util.isBlank(packet.errorMessage)) {
               String FMT_ERROR = vrts.nbu.LocalizedConstants.FMT_MMErrStat;
               if (packet.statusCode >= 500 && packet.statusCode < 600)
                   FMT_ERROR = vrts.nbu.LocalizedConstants.FMT_ErrStat;
               String errmsg = Util.format(FMT_ERROR,
                                           new Object[] { packet.errorMessage, new Integer(packet.statusCode)} );
               messages_ = new String[] {errmsg};
           } else {
               messages_ = packet.dataFromServer;
           }
        }

        // Load response information into the server packet, and return the data.
        serverPacket = new ServerPacket( statusCode_, exception_, messages_, null );
        return serverPacket;

   }  //end executeBarcode()



   public ServerPacket  deleteBarcodeRules (BarcodeRuleInfo[] barcodeRules) {

       ServerPacket serverPacket = null;

       debugPrint("deleteBarcodeRules()");

       if ( barcodeRules == null || barcodeRules.length < 1) {
           debugPrint("deleteBarcodeRules() - WARNING - null/empty BarcodeRulesInfo[]");
           return null;
       }

       String tag = null;
       StringBuffer cmdSB = new StringBuffer(200);
       cmdSB.append("\"");
       cmdSB.append(getNbVmAdminCmdPath());
       cmdSB.append("vmrule\" -h ");
       cmdSB.append(serverName_);
       cmdSB.append(" -verbose ");
       cmdSB.append(" -delete ");

       StringBuffer currDeleteSB = null;

       // Create a vector to hold one delete command per rule.
       Vector vec = new Vector(barcodeRules.length);
       for (int i = 0; i < barcodeRules.length; i++) {
           if (barcodeRules[i] == null)
               continue; // Cannot get tag from null object.
           currDeleteSB = new StringBuffer( cmdSB.toString() );
           tag = Util.nullToEmptyString(barcodeRules[i].getTag()).trim();
           if (tag.length() < 1)  {
               debugPrint("deleteBarcodeRules(): WARNING - null/empty tag.");
               continue;
           }
           boolean isPC = isPC();
           currDeleteSB.append(Util.getShellSafeString(tag, isPC));

           vec.addElement( currDeleteSB.toString() );
       }

       if (vec.size() < 1)  {
           debugPrint("deleteBarcodeRules(): WARNING: no rules to delete");
           return null;
       }


       // Now execute the delete commands, and return the response-info in a ServerPacket object.
       int vecSize = vec.size();
       String [] commands = new String[vecSize];
       vec.copyInto(commands); //Load the commands[] array with all the command strings from the vector

       ServerRequestPacket packet = sendToServer(commands,true);
       debugPrint("RECEIVED SERVER REPLY: " + packet);

       if ( packet == null ) {
          statusCode_ = -1;
       } else if (packet.statusCode != 0) {
          debugPrint("PACKET INDICATED FAILURE: statusCode=" + packet.statusCode);
          statusCode_ = packet.statusCode;
          if (!Util.isBlank(packet.errorMessage)) {
              String errmsg = Util.format(vrts.nbu.LocalizedConstants.FMT_MMErrStat,
                                          new Object[] { packet.errorMessage, new Integer(packet.statusCode)} );
              messages_           = new String[] { errmsg };
          } else {
              messages_           = packet.dataFromServer;
          }
       } else {
          String warningMsg = "deleteBarcodeRules(): WARNING! 'vmrule -delete' "
                            + "returned a zero status code (indicating success) but error msgs went to stdout.  "
                            + "Command needs editing.";
          debugPrint(warningMsg);
          messages_           = packet.dataFromServer;
       }

       // Load response information into the server packet, and return the infomation.
       serverPacket = new ServerPacket( statusCode_, exception_, messages_, null );
       return serverPacket;
   }





    private String createBarcodeCommandLine(String mmhost, BarcodeRuleInfo barcodeRuleInfo, int internalOperation) throws IllegalArgumentException {
        String tag         = Util.nullToEmptyString(barcodeRuleInfo.getTag());
        String volPool     = Util.nullToEmptyString(barcodeRuleInfo.getVolumePool());
        String mediaType   = barcodeRuleInfo.getMediaTypeIdentifier();
        String maxMounts   = barcodeRuleInfo.getMaxMountsCleanings();
        String description = Util.nullToEmptyString(barcodeRuleInfo.getDescription());

        if ( Util.nullToEmptyString(mmhost).trim().length() < 1 )  {
            debugPrint("createBarcodeCommandLine(): Empty mm hostname.");
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_NO_HOST);
        }

        tag = tag.trim();
        if (tag.length() < 1)  {
            debugPrint("createBarcodeCommandLine(): Invalid barcode tag.");
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_BARCODE_RULE_TAG);
        }

        // Only an ADD operation validates the tag, allowing the 4 special values
        //                   "<NONE>" "NONE" "<DEFAULT>" "DEFAULT"

        if (internalOperation == ADD_RULE)
        {
           if (  !(tag.equals("<NONE>") || tag.equals("NONE") || tag.equals("<DEFAULT>") || tag.equals("DEFAULT")) ) {
              DefaultLabelValidator defaultLabelValidator = new DefaultLabelValidator();
              if (!defaultLabelValidator.isValid(tag)) {
                  throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_BARCODE_RULE_TAG);
              }
           }
        }


        if (volPool.length() < 1) {
            volPool = "NetBackup";
        }
        if (description.length() < 1) {
            description = "---";
        }

//Usage:  vmrule ["-add" or "-change"] [-verbose] [-h master_mm_server]
//        [tag] [media_id] [volume_pool] [max_mounts/cleanings] [description]\n"


        // Create  -add or -change  command
        StringBuffer cmdSB = new StringBuffer(200);

        cmdSB.append("\"");
        cmdSB.append(getNbVmAdminCmdPath());

        cmdSB.append("vmrule\" -h ");
        cmdSB.append(mmhost);
        cmdSB.append(" -verbose ");

        if (internalOperation == CHANGE_RULE) {
            cmdSB.append(" -change ");     // changes the rule
        } else {
            cmdSB.append(" -add ");
        }

        boolean isPC = isPC();
        cmdSB.append( Util.getShellSafeString(tag, isPC) );
        cmdSB.append(" ");

        cmdSB.append(mediaType);
        cmdSB.append(" ");
        cmdSB.append( Util.getShellSafeString(volPool, isPC) );
        cmdSB.append(" ");
        cmdSB.append(maxMounts);
        cmdSB.append(" ");
        cmdSB.append( Util.getShellSafeString(description, isPC) );

        return cmdSB.toString();

    } //************ end createBarcodeCommandLine() ***************





    //==========================================================
    //---------- MEDIA ID PREFIX -------------------------------
    //==========================================================
    static public int  TOKEN_INQUIRY_STRING = 0;  // zeroth token is identifier string
    static public int  TOKEN_MEDIA_ID_PREFIX = 1;  // first token is the mediaID prefix
    static public int NUM_TOKENS_MEDIA_ID_PREFIX = 2;       // tokens per mediaID prefix line


    private final static String INITIAL_MEDIA_PREFIX_TOKEN = "MEDIA_ID_PREFIX";

    public ServerPacket getMediaIdPrefixes() {
        String [] mediaPrefixes = null;

//Usage:  vmquery [-listmediaprefix]

        StringBuffer command = new StringBuffer(200);
        command.append("\"");
        command.append(getNbVmAdminCmdPath());

        command.append("vmquery\" -h ");
        command.append(serverName_);
        command.append(" -listmediaprefix ");

        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(command.toString());

        if ( packet == null ) {
            errorPrint("getMediaIdPrefix(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        }
        // Compares packet.statusCode w/zero.  If !==  handle error
        else if ( packet.statusCode == 0 )  {   // Process returned data

            int linesReturned = (packet.dataFromServer == null) ? 0 : packet.dataFromServer.length;
            mediaPrefixes = new String[ Math.max(1, linesReturned) ];

            String   line = null;
            String[] tokens = null;             // will store temporary token set from each line;

            int lineIndex = -1;
            for (int i=0; i < linesReturned; i++ ) {

                line = packet.dataFromServer[i];
                debugPrint("Line[" + i + "]: " + line);

                lineIndex++;

                if (Util.isBlank(line))   // If blank line
                    continue;  // Skip to next token.

                tokens = BaseInfo.tokenize(line, -1); // Tokenize the line,

                if ((tokens == null)
                    || (tokens.length != NUM_TOKENS_MEDIA_ID_PREFIX) )  // Punt, because we can't handle the token format.
                {
                    errorPrint("getMediaIdPrefix(): ERROR - not enough tokens in LINE: " + line);
                    continue;
                }
                if (!tokens[0].equals(INITIAL_MEDIA_PREFIX_TOKEN))  {
                    // Punt, because we can't handle the format of output.
                    errorPrint("CONSTRUCTOR ERROR - vmquery_output does not begin "+
                               "with expected initial token `" + INITIAL_MEDIA_PREFIX_TOKEN + "'");
                    return null;
                }

                boolean current = false; // init
                if (current == false)  {
                    mediaPrefixes[lineIndex] = new String( tokens[TOKEN_MEDIA_ID_PREFIX] );
                }
            } // end for (i=0; etc.


        } // end else processing data


        else { // packet != null and != 0...
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, mediaPrefixes);

        return serverPacket;
    } //******************** end getMediaIDPrefix  ****************************


    public ServerPacket addMediaIdPrefix(String mediaIdPrefixName) throws IllegalArgumentException {

//Usage:  vmquery [-addmediaprefix <media_id_prefix>]

        if (Util.isBlank(mediaIdPrefixName)) {
            errorPrint("addMediaIdPrefix(): ERROR - null/blank mediaIdPrefix arg");
            throw new IllegalArgumentException(ERRORMSG_INVALID_MEDIA_ID_PREFIX);
        }


        StringBuffer command = new StringBuffer(200);
        command.append("\"");
        command.append(getNbVmAdminCmdPath());

        command.append("vmquery\" -h ");
        command.append(serverName_);
        command.append(" -addmediaprefix ");
        command.append(Util.getShellSafeString(mediaIdPrefixName, isPC()));


        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(command.toString());

        if ( packet == null ) {
            errorPrint("getMediaIdPrefix(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        } else if ( packet.statusCode != 0 )  {
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, null);

        return serverPacket;
    } //******************** end addMediaIDPrefix()  ****************************



    public ServerPacket deleteMediaIdPrefix(final String mediaIdPrefixName) throws IllegalArgumentException {

//Usage:  vmquery [-removemediaprefix <media_id_prefix>]


        if (Util.isBlank(mediaIdPrefixName)
             || mediaIdPrefixName.equals(LocalizedConstants.LB_DEFAULT)
             || mediaIdPrefixName.equals(LocalizedConstants.LB_NOT_USED))
        {
            errorPrint("deleteMediaIdPrefix(): ERROR - null/blank mediaIdPrefix arg");
            throw new IllegalArgumentException(ERRORMSG_INVALID_MEDIA_ID_PREFIX);
        }


        StringBuffer command = new StringBuffer(200);
        command.append("\"");
        command.append(getNbVmAdminCmdPath());

        command.append("vmquery\" -h ");
        command.append(serverName_);
        command.append(" -removemediaprefix ");
        command.append(Util.getShellSafeString(mediaIdPrefixName, isPC()));


        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(command.toString());

        if ( packet == null ) {
            errorPrint("getMediaIdPrefix(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        } else if ( packet.statusCode != 0 )  {
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, null);

        return serverPacket;
    } //******************** end deleteMediaIDPrefix()  ****************************





    //==========================================================
    //---------- MEDIA GENERATION RULES ------------------------
    //==========================================================

    static public int TOKEN_ROBOT_NUMBER   = 2;             // token holding the robot number
    static public int TOKEN_BARCODE_LENGTH            = 3;  // token holding the barcode length
    static public int TOKEN_BARCODE_CHARS             = 4;  // token holding the barcode characters
    static public int NUM_TOKENS_MEDIA_BARCODE_CHARS  = 5;  // tokens per media generation rule line

    public ServerPacket getListMediaGenRule() {
        String [][] genRules = null;

//Usage:  vmquery -h <remote host> [-list_media_genrule] [-rn robot_number [-rt robot_type]]

        StringBuffer command = new StringBuffer(200);
        command.append("\"");
        command.append(getNbVmAdminCmdPath());

        command.append("vmquery\" -h ");
        command.append(loginServerName_);
        command.append(" -list_media_genrule ");

        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(command.toString());

        if ( packet == null ) {
            errorPrint("getMediaIdPrefix(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        }
        // Compares packet.statusCode w/zero.  If !==  handle error
        else if ( packet.statusCode == 0 )  {   // Process returned data

            int linesReturned = (packet.dataFromServer == null) ? 0 : packet.dataFromServer.length;
            genRules = new String[ Math.max(1, linesReturned) ][];

            String   line = null;
            String[] tokens = null;         // will store temporary token set from each line;

            int lineIndex = -1;
            for (int i=0; i < linesReturned; i++ ) {

                line = packet.dataFromServer[i];
                debugPrint("Line[" + i + "]: " + line);

                lineIndex++;

                if (Util.isBlank(line))   // If blank line
                    continue;  // Skip to next token.

                tokens = BaseInfo.tokenize(line, -1); // Tokenize the line,

                if ((tokens == null)
                    || (tokens.length != NUM_TOKENS_MEDIA_BARCODE_CHARS) )  // Punt, because we can't handle the token format.
                {
                    errorPrint("getListMediaGenRule(): ERROR - not enough tokens in LINE: " + line);
                    genRules[lineIndex] = null;
                    continue;
                }

                // Keep robot number, barcode length and barcode chars.
                boolean current = false; // init
                if (current == false)  {
                    genRules[lineIndex] = new String[NUM_TOKENS_MEDIA_BARCODE_CHARS - 2];
                    genRules[lineIndex][0] = tokens[TOKEN_ROBOT_NUMBER];
                    genRules[lineIndex][1] = tokens[TOKEN_BARCODE_LENGTH];
                    genRules[lineIndex][2] = tokens[TOKEN_BARCODE_CHARS];
                }
            } // end for (i=0; etc.

            if (linesReturned == 0)
                genRules = null;

        } // end else processing data


        else { // packet != null and != 0...
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, genRules);

        return serverPacket;
    } //******************** end getListMediaGenRule()  ****************************




    public ServerPacket changeMediaGenRule (int robotNum, int barcodeLen, String barcodeChars) {
        return mediaGenRule(robotNum, barcodeLen, barcodeChars, false);
    } //******************** end changeMediaGenRule  ****************************



    public ServerPacket addMediaGenRule (int robotNum, int barcodeLen, String barcodeChars) {
        return mediaGenRule(robotNum, barcodeLen, barcodeChars, true);
    } //******************** end addMediaGenRule  ****************************


    private  ServerPacket mediaGenRule (int robotNum, final int barcodeLen, String barcodeChars, boolean addMediaGenRule) {

//Usage: vmquery -h <remote host>
//               -add_media_genrule <robot_number>       <barcode_length> <fixed_string>"
//               -change_media_genrule <robot_number>    <barcode_length> <fixed_string>"


        StringBuffer command = new StringBuffer(200);
        command.append("\"");
        command.append(getNbVmAdminCmdPath());

        command.append("vmquery\" -h ");
        command.append(loginServerName_);
        if (addMediaGenRule) {
            command.append(" -add_media_genrule ");
        } else {
            command.append(" -change_media_genrule ");
        }
        command.append(" " + robotNum);
        command.append(" " + barcodeLen);

        barcodeChars = Util.getShellSafeString( barcodeChars, isPC() );
        command.append(" " +  barcodeChars);

        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(command.toString());

        if ( packet == null ) {
            errorPrint("addMediaGenRule(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        } else if ( packet.statusCode != 0 )  {
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, null);

        return serverPacket;
    } //******************** end addMediaGenRule()  ****************************


    public ServerPacket deleteMediaGenRule(final String[][] genRules) {

//Usage:  vmquery [-h <remote host>]
//      [-remove_media_genrule <fixed robot number> <barcode_length>]


        String[] commands = new String[genRules.length];

        StringBuffer command = null;

        for (int i=0; i < genRules.length; i++) {
            command = new StringBuffer(200);

            command.append("\"");
            command.append(getNbVmAdminCmdPath());
            command.append("vmquery\" -h ");
            command.append(loginServerName_);
            command.append(" -remove_media_genrule ");
            command.append(" " + genRules[i][0]);   // robotNum
            command.append(" " + genRules[i][1]);    // barcodeLen

            commands[i] = command.toString();
        }

        ServerRequestPacket packet = null;
        //---------------- send command --------------------------
        packet = sendToServer(commands, true);

        if ( packet == null ) {
            errorPrint("deleteMediaGenRule(): ERROR - sendToServer returned null packet.");
            statusCode_ = -1;
        } else if ( packet.statusCode != 0 )  {
            statusCode_ = packet.statusCode;
            messages_ = packet.dataFromServer;
        }

        // Load response information into the server packet, then later return the info.
        ServerPacket serverPacket = new ServerPacket(statusCode_, exception_, messages_, null);

        return serverPacket;
    } //******************** end deleteMediaGenRule()  ****************************


//==========================================================
//------------------------ UTILITIES -----------------------
//==========================================================

/** Determines if the passed in string contains white space. */
    public static boolean containsWhitespace ( String str ) {
        char c;
        for ( int i=0; i<str.length(); i++ ) {
           c = str.charAt(i);
           if ( Character.isWhitespace( c ) )
              return true;
        }
        return false;
    }


}//******************** end class RobotInventoryAgent ********************
