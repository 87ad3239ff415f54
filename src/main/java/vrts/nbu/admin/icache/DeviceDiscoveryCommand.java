/*
 * Builds and runs a command line for the vmoprcmd executable that asks a given host to
 * auto-configure and report its devices, or hands back canned device lines without running
 * anything. Callers set the host, simulation mode, timeout and extra options through the setters
 * before calling execCommand, because those fields are read only when the command is built or
 * simulated. In the real path, execCommand defers to the MMCommand base, and getCommandString and
 * getMoMOption override base methods to supply this command's text and an empty MoM option. In
 * simulation mode 1, execCommand instead wraps the lines from getDummyData for the configured host
 * in a ServerPacket that reports success.
 */
package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 * Command-line object to execute the vmoprcmd command to perform auto-configuration
 * and discovery for devices.
 * 
 * Given the host name, discover the devices of that host and return an array of
 * ServerPacket strings.
 * 
 * Simulation modes (see setDeviceDiscovery):
 *      0 = no debugging 
 *      1 - return dummy data and not perform actual operation
 *      2 - perform real operation in debug mode
 * 
 * Example of the resulting command line:
 *         vmoprcmd -h <host> -timeout 240  -autoconfig  -debug -a <options>
 * 
 */
class DeviceDiscoveryCommand extends MMCommand
{
    // The executable that this class calls
    public static final String SIMPLE_COMMAND_NAME = "vmoprcmd";
    
    // for setting typical command parameters 
    private String deviceHostname_ = null;
    
    // Sets the behavior for simulating device discovery
    // = 1 - return dummy data and not perform actual operation
    // = 2 - simulate real operation in debug mode
    // = 0 - go for the real operation
    private int    simulateAutoDiscovery_= 0;  
    
    // Setting timeout for command 
    private int    timeout_ = -1;
    
    // Set special option
    private String specialOptions_ = "";
    
    /**
     * Class constructor
     */
    public DeviceDiscoveryCommand() {
       // Hands the executable name to MMCommand. The same constant is used again in
       // getCommandString to build the quoted path, so the name given to the base and the name
       // actually run always match.
       super (SIMPLE_COMMAND_NAME);
    }// CONSTRUCTOR
    

    /**
     * Method overwriting base object to handle simulated data
     *
     */
    public ServerPacket execCommand(ServerRequest sr, String argsStr, boolean dhlpMessagePresent){
        // Starts as null, but both branches below assign it. The returned value is therefore
        // whatever the chosen branch produced.
        ServerPacket packet = null;
        
        // Only the value 1 skips the real run. The values 0 and 2, and any other value, fall
        // through to the base execCommand. Mode 2 differs from 0 only by the -debug switch that
        // getCommandString adds, so setDeviceDiscovery(2) still executes vmoprcmd for real.
        if(simulateAutoDiscovery_ == 1) {
           // This warning is written before any data is built, so the log shows that output came
           // from the simulation even if building the packet fails.
           debugPrint("execCommand(): WARNING - in DEBUG mode so loading dummy data...");
            
           // The packet carries status 0, no exception and no arguments, so a caller reading it
           // sees a successful run with only the output lines filled in. getDummyData calls equals
           // on the host name, so setDeviceHostname must have been given a non-null value before
           // mode 1 is used.
           packet = new ServerPacket(
                          0,                              // exec was fine
                          (Exception)null,                // no exception
                          (String[])null,                 // no command-line args
                          getDummyData(deviceHostname_)  // simulated output data
                            );
             
          // Logs the whole dummy packet through its toString at level 16. The null check only
          // guards the message text, because the packet was just constructed.
          debugPrint(
             16,"LOADING DUMMY DATA: " + (packet !=null ? packet.toString() : "NULL")
             );
         
        } else {
            // just do the basic work...regardless of what was passed in
            packet = super.execCommand(sr, argsStr, dhlpMessagePresent);
        }
        
        // In mode 1 this is always the freshly built dummy packet. Otherwise it is exactly what
        // the base execCommand returned, passed back unchanged.
        return(packet);
    }// execCommand(argStr overriden)
    
    

    /**
     * Sets host being modified 
     */
    public void setDeviceHostname(String aHost){        
        // Read by getCommandString, where it becomes the -h argument, and by getDummyData, where
        // it selects the canned data set. A blank value makes getCommandString return an empty
        // string instead of a command.
        deviceHostname_ = aHost;
    }// setDeviceHostname()
    
    
    /**
     * Sets if we should simulate device discovery
     */
    public void setDeviceDiscovery(int tf){        
        // Accepts any int, but only 1 and 2 are acted on: 1 returns dummy data from execCommand,
        // and 2 adds -debug to the real command. Every other value behaves like the default 0.
        simulateAutoDiscovery_= tf;
    }// setDeviceDiscovery()
    
    
    /**
     * Sets the timeout value for the command 
     */
    public void setTimeout(int aVal){        
        // Values below 1, including the default -1, leave the -timeout switch off the command
        // line. For example, 240 adds " -timeout 240 " right after the host.
        timeout_ = aVal;
    }// setTimeout(int)
    
    
    /**
     * Sets special options for command...this is a catch all to forward 
     * things command-line to executable.
     */
    public void setSpecialOptions(String specialOpt){
        // Appended verbatim after -a and then passed through shell escaping together with the
        // debug and -a switches. With the default empty string the command still ends in a bare
        // -a.
        specialOptions_ = specialOpt;        
    }// setSpecialOptions(String)
    
    
    
    /**
     * A way for the child class to pass it's standard command String
      * for the executable it is wrapping.
      * e.g. "vmoprcmd" -h <host> -timeout 240  -autoconfig  -a <options>
     */
    protected String getCommandString(ServerRequest sr, String preArgs){
        // To hold the command that we are going to return
        StringBuffer commandStr = new StringBuffer(200);
        
        
        // The host is checked first so that a missing or blank host aborts before anything is
        // appended to the buffer.
        if(Util.isBlank(deviceHostname_)) {
            // The log includes the actual field value, so a null host and a whitespace-only host
            // can be told apart when diagnosing.
            errorPrint("getCommandString(): ERROR - device host not set; deviceHostname_ = " + deviceHostname_);
            // Returns an empty string rather than a partial command, so no command line without a
            // -h host is ever produced here.
            return("");     
        }// if host blank
        
        // build command string
        commandStr.append("\"");
        // The directory from the base class is joined directly to the executable name, with no
        // separator added here. Both sit inside the quotes opened above, so a directory containing
        // spaces stays a single shell token.
        commandStr.append(getCommandDirectory(sr));
        commandStr.append(SIMPLE_COMMAND_NAME);
        // Closes the quote around the full executable path, before any switch is added.
        commandStr.append("\"");
        commandStr.append(" -h ");
        // The host name goes through shell escaping for the platform that sr.getPC() reports
        // before it is appended, rather than being inserted raw.
        commandStr.append(Util.getShellSafeString(deviceHostname_, sr.getPC()));
 
        // set command timeout only when it is valid
        if(timeout_ < 1) {
           // A non-positive timeout is logged at level 4 and otherwise ignored, so no -timeout
           // switch or value is added to the command line.
           debugPrint(4,"getCommandString(): WARNING - invalid timeout value: " +timeout_);           
        } else {
           commandStr.append(" -timeout ");
           // The trailing space here and the leading space of " -autoconfig " produce a double
           // space, as in "-timeout 240  -autoconfig". The shell treats that as a single
           // separator.
           commandStr.append(timeout_).append(" ");
        }// else
        
        // Always appended, whatever the mode, timeout or options. It sits before the escaped
        // options, so it is never escaped along with them.
        commandStr.append(" -autoconfig ");
        
        // Set debugging 
        StringBuffer specialOptions = new StringBuffer(30);
        // Only mode 2 adds a switch here. Modes 0 and 1, and any other value, produce the same
        // option text.
        if(simulateAutoDiscovery_== 2) {
           // Collected in a separate buffer so that the debug switch and the -a options are
           // escaped together in the single getShellSafeString call below.
           specialOptions.append(" -debug");
        }   
       
        // add in the -a option
        specialOptions.append(" -a " + specialOptions_);
        
       
        // Make the options safe to pass through a shell, since values such as
        // device paths could otherwise be interpreted as switches.
        commandStr.append(Util.getShellSafeString(specialOptions.toString(), sr.getPC()));
     
        // Example with host hostA, timeout 240, mode 2 and options X. The result is the quoted
        // directory plus vmoprcmd, then " -h " and the escaped hostA, then " -timeout 240
        // -autoconfig ", then the escaped form of " -debug -a X".
        return(commandStr.toString());               
    }// getCommandString(ServerRequest, String)    
    

    /**
     * This command provides no MoM option.
     *
     */
    protected String getMoMOption(boolean moMOverride, String args){
       // Ignores both arguments and returns an empty string every time, so this command
       // contributes no MoM text whatever the override flag says.
       return ("");
    }// getMomOption
    

    /**
     * Creates material to return as output for ServerPacket
     * @param name String: name of host we are simulating 
     * @return String[]: content items
     */
    private String[] getDummyData(String name){
        // Exactly one of the three branches below assigns this variable, so it is always set
        // before the return.
        String[] dummyStrings;
        
        // An exact, case-sensitive match on the host name, so a name that differs only in case
        // falls through to the default set. This runs with deviceHostname_ from execCommand, and
        // calling equals on it requires a non-null host.
        if(name.equals("dandelion")){       
           // A canned set of device lines for this host, in the same space-separated form as the
           // other two sets. They are returned as-is, with no parsing or validation here.
           dummyStrings = new String[] {
               "TPAC45 - - - -1~-1~-1~-1 2 - - - - - - - - - - - 0 0 - - media-server.example 4 - - 0",
               "TPAC45 HPUltrium1-SCSI0 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape3_d1 -1~-1~-1~-1 1 0 2 1 8 3 - - - IE71G01595 HP~~~~~~Ultrium~1-SCSI~~IE71G01595 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI5 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape5_d1 -1~-1~-1~-1 1 0 1 1 8 3 - - - IE71G01599 HP~~~~~~Ultrium~1-SCSI~~IE71G01599 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI7 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape6_d1 -1~-1~-1~-1 1 0 1 2 8 3 - - - IE71G01607 HP~~~~~~Ultrium~1-SCSI~~IE71G01607 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMSuperDLT11 QUANTUM~SuperDLT1~~~~~~~2323 /dev/ntape/tape8_d1 -1~-1~-1~-1 1 0 4 1 8 17 - - - CXB25H1005 QUANTUM~SuperDLT1~~~~~~~CXB25H1005~~ 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMSuperDLT13 QUANTUM~SuperDLT1~~~~~~~2323 /dev/ntape/tape9_d1 -1~-1~-1~-1 1 0 4 2 8 17 - - - CXB26H0643 QUANTUM~SuperDLT1~~~~~~~CXB26H0643~~ 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT70007 QUANTUM~DLT7000~~~~~~~~~0250 /dev/ntape/tape10_d1 -1~-1~-1~-1 1 0 4 3 8 9 - - - PXB02P1858 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT70004 QUANTUM~DLT7000~~~~~~~~~0250 /dev/ntape/tape11_d1 -1~-1~-1~-1 1 0 4 4 8 9 - - - PXB02P1903 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT70000 QUANTUM~DLT7000~~~~~~~~~2565 /dev/ntape/tape12_d1 -1~-1~-1~-1 1 0 4 5 8 9 - - - PXA51S2308 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT70001 QUANTUM~DLT7000~~~~~~~~~0250 /dev/ntape/tape13_d1 -1~-1~-1~-1 1 0 4 6 8 9 - - - PXB02P1613 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 IBMULTRIUM-TD11 IBM~~~~~ULTRIUM-TD1~~~~~25D4 /dev/ntape/tape1_d1 -1~-1~-1~-1 1 0 4 7 8 3 - - - 1311026995 IBM~~~~~ULTRIUM-TD1~~~~~1311026995 2 0 1 - - media-server.example 0 - - 0",
               "TPAC45 IBMULTRIUM-TD12 IBM~~~~~ULTRIUM-TD1~~~~~25D4 /dev/ntape/tape2_d1 -1~-1~-1~-1 1 0 4 8 8 3 - - - 6811021955 IBM~~~~~ULTRIUM-TD1~~~~~6811021955 2 0 1 - - media-server.example 0 - - 0",
               "TPAC45 QUANTUMDLT80005 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape22_d1 -1~-1~-1~-1 1 0 5 1 8 11 - - - CXA10P3844 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80006 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape23_d1 -1~-1~-1~-1 1 0 5 2 8 11 - - - CXA11P2176 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80000 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape24_d1 -1~-1~-1~-1 1 0 5 3 8 11 - - - CXA11P0112 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80001 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape25_d1 -1~-1~-1~-1 1 0 5 4 8 11 - - - CXA11P0158 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80002 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape19_d1 -1~-1~-1~-1 1 0 5 5 8 11 - - - CXA15P2333 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80003 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape20_d1 -1~-1~-1~-1 1 0 5 6 8 11 - - - CXA11P0740 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI1 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape14_d1 -1~-1~-1~-1 1 0 5 7 8 3 - - - IE71C05578 HP~~~~~~Ultrium~1-SCSI~~IE71C05578 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI2 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape51_d1 -1~-1~-1~-1 1 0 5 8 8 3 - - - IE71G01596 HP~~~~~~Ultrium~1-SCSI~~IE71G01596 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI3 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape16_d1 -1~-1~-1~-1 1 0 5 9 8 3 - - - IE71G01615 HP~~~~~~Ultrium~1-SCSI~~IE71G01615 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI6 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/ntape/tape17_d1 -1~-1~-1~-1 1 0 5 10 8 3 - - - IE71G01611 HP~~~~~~Ultrium~1-SCSI~~IE71G01611 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80004 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape38_d1 -1~-1~-1~-1 1 0 6 1 8 11 - - - JF90908705 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80007 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape39_d1 -1~-1~-1~-1 1 0 6 2 8 11 - - - JF90908812 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80008 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape42_d1 -1~-1~-1~-1 1 0 6 3 8 11 - - - JF90908744 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMSuperDLT12 QUANTUM~SuperDLT1~~~~~~~2828 /dev/ntape/tape4_d1 -1~-1~-1~-1 1 0 - - 0 17 - - - CXB06H0034 QUANTUM~SuperDLT1~~~~~~~CXB06H0034~~ 2 0 1 dandelion - media-server.example 0 - - 4",
               "TPAC45 SONYGY-82400 SONY~~~~GY-8240~~~~~~~~~1.31 /dev/ntape/tape7_d1 -1~-1~-1~-1 1 0 13 1 8 15 - - - 00010512 - 2 0 1 - - media-server.example 0 - - 0",
               "TPAC45 STK98401 STK~~~~~9840~~~~~~~~~~~~1.30 /dev/ntape/tape18_d1 -1~-1~-1~-1 1 0 10 2 8 3 - - - 33100PROTO65 - 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 STK98400 STK~~~~~9840~~~~~~~~~~~~1.30 /dev/ntape/tape21_d1 -1~-1~-1~-1 1 0 10 1 8 3 - - - 33100PROTO64 - 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI4 HP~~~~~~Ultrium~1-SCSI~~E00P /dev/ntape/tape34_d1 -1~-1~-1~-1 1 0 3 1 8 3 - - - E260061788 HP~~~~~~Ultrium~1-SCSI~~E260061788 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT80009 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape43_d1 -1~-1~-1~-1 1 0 6 4 8 11 - - - JF90413682 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 HPUltrium1-SCSI9 HP~~~~~~Ultrium~1-SCSI~~E00P /dev/ntape/tape56_d1 -1~-1~-1~-1 1 0 0 1 8 3 - - - E260061725 HP~~~~~~Ultrium~1-SCSI~~E260061725 3 0 1 - - media-server.example 0 - - 4",
               "TPAC45 COMPAQSuperDLT10 COMPAQ~~SuperDLT1~~~~~~~2828 /dev/ntape/tape62_d1 -1~-1~-1~-1 1 0 15 1 8 17 - - - CXB37H0984 COMPAQ~~SuperDLT1~~~~~~~CXB37H0984~~ 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT800010 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape44_d1 -1~-1~-1~-1 1 0 6 5 8 11 - - - JF90908742 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 QUANTUMDLT800011 QUANTUM~DLT8000~~~~~~~~~023B /dev/ntape/tape45_d1 -1~-1~-1~-1 1 0 6 6 8 11 - - - JF90909184 - 2 0 1 - - media-server.example 0 - - 4",
               "TPAC45 BNCHMARKDLT10 BNCHMARKDLT1~~~~~~~~~~~~391B /dev/ntape/tape0_d1 -1~-1~-1~-1 1 0 - - 0 9 - - - 0000005186 - 2 416 0 dandelion - media-server.example 0 - - 4",
               "TPAC45 2 HP~~~~~~C7145~~~~~~~~~~~2400 - -1~-1~-1~-1 0 0 2 - 8 - 9 1 0 PRTN001420 HP~~~~~~C7145~~~~~~~~~~~PRTN001420~~ 3 0 - device-host.example device-host.example media-server.example 0 - - 0",
               "TPAC45 1 HP~~~~~~C7200~~~~~~~~~~~1400 - -1~-1~-1~-1 0 0 1 - 8 - 19 2 1 D00361M0253 HP~~~~~~C7200~~~~~~~~~~~D00361M0253~ 3 0 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 11 SONY~~~~DMS-B80L~~~~~~~~3.21 /dev/changer/mc2 -1~-1~-1~-1 0 0 11 - 8 - 69 4 5 - - 2 16384 - dandelion media-server.example media-server.example 0 - - 0",
               "TPAC45 10 STK~~~~~9738~~~~~~~~~~~~1104 - -1~-1~-1~-1 0 0 10 - 8 - 30 3 1 CYC10000550 - 2 16384 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 4 ATL~~~~~P7000~~~~64380503.00 - -1~-1~-1~-1 0 0 4 - 8 - 555 8 8 121DA10015 ATL~Products~P3000 2 0 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 5 HP~~~~~~C7200~~~~~~~~~~~1400 - -1~-1~-1~-1 0 0 5 - 8 - 130 10 10 US0EC00004 HP~~~~~~C7200~~~~~~~~~~~US0EC00004~~ 3 0 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 3 HP~~~~~~ThinStor~AutoLdrH23a - -1~-1~-1~-1 0 0 3 - 8 - 8 1 0 0000000000 - 2 16384 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 6 HP~~~~~~C7200-8000~~~~~~1410 - -1~-1~-1~-1 0 0 6 - 8 - 59 6 1 D00331A0273 HP~~~~~~C7200-8000~~~~~~D00331A0273~ 3 0 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 0 HP~~~~~~ThinStor~AutoLdrH33r - -1~-1~-1~-1 0 0 0 - 8 - 8 1 0 0000000002 - 2 16384 - dandelion dandelion media-server.example 0 - - 0",
               "TPAC45 15 COMPAQ~~UHDL~~~~~~~~~~~~0005 - -1~-1~-1~-1 0 0 15 - 8 - 16 1 1 CXB39G0012 - 2 16384 - dandelion dandelion media-server.example 0 - - 0"
            };
        }// dandelion
        
        else if(name.equals("russia")){
           // A smaller canned set for the second named host. A host matching neither name gets the
           // set in the final branch.
           dummyStrings = new String[] {
               "TPAC45 - - - -1~-1~-1~-1 2 - - - - - - - - - - - 0 0 - - russia 4 - - 0",
               "TPAC45 QUANTUMDLT80006 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t6l2 -1~-1~-1~-1 1 0 5 2 8 11 - - - CXA11P2176 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 QUANTUMDLT80000 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t10l0 -1~-1~-1~-1 1 0 5 3 8 11 - - - CXA11P0112 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 QUANTUMDLT80005 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t6l1 -1~-1~-1~-1 1 0 5 1 8 11 - - - CXA10P3844 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 QUANTUMDLT80001 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t10l1 -1~-1~-1~-1 1 0 5 4 8 11 - - - CXA11P0158 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 QUANTUMDLT80002 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t2l0 -1~-1~-1~-1 1 0 5 5 8 11 - - - CXA15P2333 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 QUANTUMDLT80003 QUANTUM~DLT8000~~~~~~~~~023B /dev/st/nh0c0t2l1 -1~-1~-1~-1 1 0 5 6 8 11 - - - CXA11P0740 - 2 0 1 - - russia 0 - - 4",
               "TPAC45 HPUltrium1-SCSI3 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/st/nh0c0t13l0 -1~-1~-1~-1 1 0 5 9 8 3 - - - IE71G01615 HP~~~~~~Ultrium~1-SCSI~~IE71G01615 3 0 1 - - russia 0 - - 4",
               "TPAC45 HPUltrium1-SCSI6 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/st/nh0c0t13l1 -1~-1~-1~-1 1 0 5 10 8 3 - - - IE71G01611 HP~~~~~~Ultrium~1-SCSI~~IE71G01611 3 0 1 - - russia 0 - - 4",
               "TPAC45 SONYGY-82400 SONY~~~~GY-8240~~~~~~~~~1.31 /dev/st/nh0c0t7l1 -1~-1~-1~-1 1 0 13 1 8 15 - - - 00010512 - 2 0 1 - - russia 0 - - 0",
               "TPAC45 9 SONY~~~~DMS-B80L~~~~~~~~3.21 /dev/sg/h0c0t7l0 -1~-1~-1~-1 0 0 9 - 8 - 69 4 5 - - 2 16384 - dandelion russia russia 0 - - 0",
               "TPAC45 5 HP~~~~~~C7200~~~~~~~~~~~1400 - -1~-1~-1~-1 0 0 5 - 8 - 130 10 10 US0EC00004 HP~~~~~~C7200~~~~~~~~~~~US0EC00004~~ 3 0 - dandelion dandelion russia 0 - - 0"
            };     
        }// else russia
        
        else {                    
           // data for any other host
           dummyStrings = new String[] {
               "TPAC45 - - - -1~-1~-1~-1 2 - - - - - - - - - - - 0 0 - - dandelion 4 - - 0",
               "TPAC45 HPUltrium1-SCSI5 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/4cbn -1~-1~-1~-1 1 0 1 1 8 3 - - - IE71G01599 HP~~~~~~Ultrium~1-SCSI~~IE71G01599 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI7 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/5cbn -1~-1~-1~-1 1 0 1 2 8 3 - - - IE71G01607 HP~~~~~~Ultrium~1-SCSI~~IE71G01607 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI0 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/9cbn -1~-1~-1~-1 1 0 2 1 8 3 - - - IE71G01595 HP~~~~~~Ultrium~1-SCSI~~IE71G01595 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMSuperDLT11 QUANTUM~SuperDLT1~~~~~~~2323 /dev/rmt/15cbn -1~-1~-1~-1 1 0 4 1 8 17 - - - CXB25H1005 QUANTUM~SuperDLT1~~~~~~~CXB25H1005~~ 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMSuperDLT13 QUANTUM~SuperDLT1~~~~~~~2323 /dev/rmt/16cbn -1~-1~-1~-1 1 0 4 2 8 17 - - - CXB26H0643 QUANTUM~SuperDLT1~~~~~~~CXB26H0643~~ 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT70007 QUANTUM~DLT7000~~~~~~~~~0250 /dev/rmt/21cbn -1~-1~-1~-1 1 0 4 3 8 9 - - - PXB02P1858 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT70004 QUANTUM~DLT7000~~~~~~~~~0250 /dev/rmt/22cbn -1~-1~-1~-1 1 0 4 4 8 9 - - - PXB02P1903 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT70000 QUANTUM~DLT7000~~~~~~~~~2565 /dev/rmt/19cbn -1~-1~-1~-1 1 0 4 5 8 9 - - - PXA51S2308 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT70001 QUANTUM~DLT7000~~~~~~~~~0250 /dev/rmt/20cbn -1~-1~-1~-1 1 0 4 6 8 9 - - - PXB02P1613 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 IBMULTRIUM-TD11 IBM~~~~~ULTRIUM-TD1~~~~~25D4 /dev/rmt/81cbn -1~-1~-1~-1 1 0 4 7 8 3 - - - 1311026995 IBM~~~~~ULTRIUM-TD1~~~~~1311026995 2 0 1 - - dandelion 0 - - 0",
               "TPAC45 IBMULTRIUM-TD12 IBM~~~~~ULTRIUM-TD1~~~~~25D4 /dev/rmt/2cbn -1~-1~-1~-1 1 0 4 8 8 3 - - - 6811021955 IBM~~~~~ULTRIUM-TD1~~~~~6811021955 2 0 1 - - dandelion 0 - - 0",
               "TPAC45 QUANTUMDLT80005 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/42cbn -1~-1~-1~-1 1 0 5 1 8 11 - - - CXA10P3844 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80006 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/46cbn -1~-1~-1~-1 1 0 5 2 8 11 - - - CXA11P2176 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80000 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/43cbn -1~-1~-1~-1 1 0 5 3 8 11 - - - CXA11P0112 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80001 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/40cbn -1~-1~-1~-1 1 0 5 4 8 11 - - - CXA11P0158 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80002 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/38cbn -1~-1~-1~-1 1 0 5 5 8 11 - - - CXA15P2333 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80003 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/39cbn -1~-1~-1~-1 1 0 5 6 8 11 - - - CXA11P0740 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI1 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/47cbn -1~-1~-1~-1 1 0 5 7 8 3 - - - IE71C05578 HP~~~~~~Ultrium~1-SCSI~~IE71C05578 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI2 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/48cbn -1~-1~-1~-1 1 0 5 8 8 3 - - - IE71G01596 HP~~~~~~Ultrium~1-SCSI~~IE71G01596 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI3 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/44cbn -1~-1~-1~-1 1 0 5 9 8 3 - - - IE71G01615 HP~~~~~~Ultrium~1-SCSI~~IE71G01615 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI6 HP~~~~~~Ultrium~1-SCSI~~E23V /dev/rmt/45cbn -1~-1~-1~-1 1 0 5 10 8 3 - - - IE71G01611 HP~~~~~~Ultrium~1-SCSI~~IE71G01611 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 STK98400 STK~~~~~9840~~~~~~~~~~~~1.30 /dev/rmt/80cbn -1~-1~-1~-1 1 0 10 1 8 3 - - - 33100PROTO64 - 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 STK98401 STK~~~~~9840~~~~~~~~~~~~1.30 /dev/rmt/6cbn -1~-1~-1~-1 1 0 10 2 8 3 - - - 33100PROTO65 - 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMSuperDLT12 QUANTUM~SuperDLT1~~~~~~~2828 /dev/rmt/12cbn -1~-1~-1~-1 1 0 - - 0 17 - - - CXB06H0034 QUANTUM~SuperDLT1~~~~~~~CXB06H0034~~ 2 0 1 dandelion - dandelion 0 - - 4",
               "TPAC45 HPUltrium1-SCSI9 HP~~~~~~Ultrium~1-SCSI~~E00P /dev/rmt/100cbn -1~-1~-1~-1 1 0 0 1 8 3 - - - E260061725 HP~~~~~~Ultrium~1-SCSI~~E260061725 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 SONYGY-82400 SONY~~~~GY-8240~~~~~~~~~1.31 /dev/rmt/87cbn -1~-1~-1~-1 1 0 13 1 8 15 - - - 00010512 - 2 0 1 - - dandelion 0 - - 0",
               "TPAC45 HPUltrium1-SCSI4 HP~~~~~~Ultrium~1-SCSI~~E00P /dev/rmt/93cbn -1~-1~-1~-1 1 0 3 1 8 3 - - - E260061788 HP~~~~~~Ultrium~1-SCSI~~E260061788 3 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80004 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/96cbn -1~-1~-1~-1 1 0 6 1 8 11 - - - JF90908705 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 COMPAQSuperDLT10 COMPAQ~~SuperDLT1~~~~~~~2828 /dev/rmt/116cbn -1~-1~-1~-1 1 0 15 1 8 17 - - - CXB37H0984 COMPAQ~~SuperDLT1~~~~~~~CXB37H0984~~ 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80007 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/97cbn -1~-1~-1~-1 1 0 6 2 8 11 - - - JF90908812 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80008 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/98cbn -1~-1~-1~-1 1 0 6 3 8 11 - - - JF90908744 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT80009 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/99cbn -1~-1~-1~-1 1 0 6 4 8 11 - - - JF90413682 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT800010 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/94cbn -1~-1~-1~-1 1 0 6 5 8 11 - - - JF90908742 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 QUANTUMDLT800011 QUANTUM~DLT8000~~~~~~~~~023B /dev/rmt/95cbn -1~-1~-1~-1 1 0 6 6 8 11 - - - JF90909184 - 2 0 1 - - dandelion 0 - - 4",
               "TPAC45 0 HP~~~~~~ThinStor~AutoLdrH33r /dev/sg/c2tbl5 -1~-1~-1~-1 0 0 0 - 8 - 8 1 0 0000000002 - 2 16384 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 1 HP~~~~~~C7200~~~~~~~~~~~1400 /dev/sg/c2t4l0 -1~-1~-1~-1 0 0 1 - 8 - 19 2 1 D00361M0253 HP~~~~~~C7200~~~~~~~~~~~D00361M0253~ 3 0 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 2 HP~~~~~~C7145~~~~~~~~~~~2400 /dev/sg/c2tbl0 -1~-1~-1~-1 0 0 2 - 8 - 9 1 0 PRTN001420 HP~~~~~~C7145~~~~~~~~~~~PRTN001420~~ 3 0 - device-host.example device-host.example device-host.example 0 - - 0",
               "TPAC45 3 HP~~~~~~ThinStor~AutoLdrH23a /dev/sg/c2tbl3 -1~-1~-1~-1 0 0 3 - 8 - 8 1 0 0000000000 - 2 16384 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 4 ATL~~~~~P7000~~~~64380503.00 /dev/sg/c2tcl0 -1~-1~-1~-1 0 0 4 - 8 - 555 8 8 121DA10015 ATL~Products~P3000 2 0 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 5 HP~~~~~~C7200~~~~~~~~~~~1400 /dev/sg/c2tdl0 -1~-1~-1~-1 0 0 5 - 8 - 130 10 10 US0EC00004 HP~~~~~~C7200~~~~~~~~~~~US0EC00004~~ 3 0 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 10 STK~~~~~9738~~~~~~~~~~~~1104 /dev/sg/c2tel2 -1~-1~-1~-1 0 0 10 - 8 - 30 3 1 CYC10000550 - 2 16384 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 6 HP~~~~~~C7200-8000~~~~~~1410 /dev/sg/c0t15l0 -1~-1~-1~-1 0 0 6 - 8 - 59 6 1 D00331A0273 HP~~~~~~C7200-8000~~~~~~D00331A0273~ 3 0 - dandelion dandelion dandelion 0 - - 0",
               "TPAC45 13 SONY~~~~DMS-B80L~~~~~~~~3.21 /dev/sg/c2tel0 -1~-1~-1~-1 0 0 13 - 8 - 69 4 5 - - 2 16384 - device-host.example device-host.example device-host.example 0 - - 0",
               "TPAC45 15 COMPAQ~~UHDL~~~~~~~~~~~~0005 /dev/sg/c0t17l1 -1~-1~-1~-1 0 0 15 - 8 - 16 1 1 CXB39G0012 - 2 16384 - device-host.example device-host.example device-host.example 0 - - 0"
            };

        }// else - other hosts
          
        // Returns the array just built by the chosen branch. Each call creates a new array, so a
        // caller that modifies the result does not change what later calls return.
        return(dummyStrings);
    }// getDummyData()

}// class DeviceDiscoveryCommand
