/*
 * Holds the state of one storage device, either a robot or a drive, parsed from an autoconfig
 * output line, and leaves display name, change history and SCSI info to subclasses. The String[]
 * constructor reads an older fixed field layout. The (String[], String) constructor reads the
 * TOKEN_ layout and uses the media host when the device host is "-". Bits of the device flags
 * field become booleans, and the reason bitmask is turned into localized text by
 * getTPAutoconfReasons. The robot number is kept as a string and as a parsed Integer that is
 * cached on first read.
 */
package vrts.nbu.admin.icache;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.SCSIInfo;

/**
 * A class containing information about a storage device.
 */

public
abstract class GlobalDeviceInfo
    extends BaseInfo
    implements
        LocalizedConstants {

    /**
     * Values of configStatus_; isEnabled() is true only for DEVSTATUS_CONFIGURED, and
     * setEnabled(false) stores DEVSTATUS_PART_CONFIGURED.
     */
    private final static int  DEVSTATUS_CONFIGURED      = 0;
    private final static int  DEVSTATUS_PART_CONFIGURED = 1;

    /*
     * field indexes in the autoconfig device output line
     */
    public final static int  NO_ACTION_REQUIRED = 0;
    /**
     * Positions of fields in the new-format output array read by parseOutput(String[], String),
     * and the labels used by printAutoconfigOutput. They must stay distinct, because
     * printAutoconfigOutput uses them as case labels of one switch.
     */
    public final static int  TOKEN_OUTPUT_VERSION         =  0;
    public final static int  TOKEN_NAME                   =  1;
    public final static int  TOKEN_INQUIRY_STRING			=  2;
    public final static int  TOKEN_PATH                   =  3;
    public final static int  TOKEN_NTCOORD                =  4;
    public final static int  TOKEN_DEV_TYPE               =  5;
    public final static int  TOKEN_CONFIG_STATUS          =  6;
    public final static int  TOKEN_ROBOT_NUMBER           =  7;
    public final static int  TOKEN_ROBOT_DRIVE_NUMBER     =  8;
    public final static int  TOKEN_ROBOT_TYPE             =  9;
    public final static int  TOKEN_DRIVE_TYPE             = 10;
    public final static int  TOKEN_NUM_SLOTS              = 11;
    public final static int  TOKEN_NUM_DRIVE_SLOTS        = 12;
    public final static int  TOKEN_NUM_MAIL_SLOTS         = 13;
    public final static int  TOKEN_SERIAL_NUMBER          = 14;
    public final static int  TOKEN_WWN                    = 15;
    public final static int  TOKEN_SCSI_VERSION           = 16;
    public final static int  TOKEN_REASON                 = 17;
    public final static int  TOKEN_MULTIHOSTED            = 18;
    public final static int  TOKEN_VMHOST                 = 19;
    public final static int  TOKEN_ROBOT_CONTROL_HOST     = 20;
    public final static int  TOKEN_DEVICE_HOST            = 21;
    public final static int  TOKEN_REQUIRED               = 22;
    public final static int  TOKEN_VENDOR_DRIVE_NAME      = 23;
    public final static int  TOKEN_VH_DEVICE_NAME         = 24;
    public final static int  TOKEN_DEVICE_FLAGS           = 25;


    /**
     * Type identifiers that the old-format parse compares without regard to case to mark a robot
     * or a drive as only partly configured.
     */
    private final String     PART_CONFIG_ROBOT = "PCR";
    private final String     PART_CONFIG_DRIVE = "pcd";

    // Information from autoconfig

    private String      deviceName_         = "";
    /**
     * After a new-format parse this can hold a localized placeholder instead of a real serial
     * number (see parseSerialNumber).
     */
    private String      deviceSerialNumber_ = "";
    private String      deviceHostname_     = "";
    private String      vmdbHostname_       = "";
    /**
     * Text form of the robot number; getRobotNumber parses it into robotNumber_ on demand.
     */
    protected String    robotNumberString_      = "";
    protected String    robotDriveNumber_   = "";
    protected String    robotTypeIdentifier_   = "";
    protected String    driveTypeIdentifier_   = "";

    protected HostInfo  deviceHostInfo_     = null;
    private String      flags_              = "";
    private String      worldWideName_      = "";
    private String      worldWideNameType_  = "";
    private String      inquiryString_       = "";
    private String      libraryName_        = "";
    private String      vendorDriveName_    ="";   // relevant only for a drive
    private String      robotControlHostname_ = "";

    private String      acsACS_             = "";
    private String      acsLSM_             = "";
    private String      acsPanel_           = "";
    private String      acsDrive_           = "";


    /**
     * Cache of the parsed robot number; null means "parse robotNumberString_ on the next
     * getRobotNumber call".
     */
    private Integer		robotNumber_		= null;
    /**
     * Stays null unless the new-format parse or setScsiVersion fills it; the old-format parse
     * never sets it.
     */
    private String      scsiVersion_        = null;
    
    /**
     * Set from bit 0x2000 of the old-format flags or through setMultihosted; the new-format parse
     * does not change it.
     */
    protected boolean      multihosted_        = false;
    private boolean         fastraxFlag_        = false;
    private boolean			ndmpRobotFlag_		= false;
    private boolean			ndmpDriveFlag_		= false;
    private boolean         remoteRobotFlag_    = false;

    private String          ndmpHostname_       = "";
	

    ///////////////////////////////////////////////////////////////////
    //
    // Miscellaneous class variables
    //
    ///////////////////////////////////////////////////////////////////
    protected boolean      infoComplete_       = false;
    private Vector          driveInfoVector_    = new Vector(10);

    /**
     * Independent of configStatus_: isConfigured() reads this field, while isEnabled() reads
     * configStatus_.
     */
    private boolean         fullyConfigured_    = true;
    /**
     * Overwritten from TOKEN_CONFIG_STATUS by the new-format parse, with DEVSTATUS_CONFIGURED as
     * the fallback when that field cannot be parsed.
     */
    private int             configStatus_       = DEVSTATUS_CONFIGURED;

    // If device is usable, unusableFlag_ will be 0.

    private long            unusableFlag_       = 0L;
    private String          reasonString_       = null;
    /**
     * Taken from TOKEN_REQUIRED, or NO_ACTION_REQUIRED when that field is not a number.
     */
    private int             requiredAction_     = NO_ACTION_REQUIRED;



    /**
     * Create an empty DeviceInfo (instance of this abstract class).
     */

    public
    GlobalDeviceInfo() {
        super();
		debugHeader_="GlobalDeviceInfo-> ";
    } // construct


    /**
     * Create a DeviceInfo object by parsing a device autoconfig command line.
     * This is the old way of doing it.
     */
    public
    GlobalDeviceInfo( String output[] ) {
        // Runs the no-arg constructor first so debugHeader_ is set before any error or debug
        // output.
        this();
        // A null or empty array logs an error and leaves every field at its default, so the object
        // is still usable but empty.
        if ( output == null || output.length < 1) {
            errorPrint( "CONSTRUCTOR ERROR - null or empty robot info" );
            return;
        }
        // Only the length of at least 1 is checked here; parseOutput then reads indexes up to 20,
        // so the array needs at least 21 elements.
        parseOutput( output );
        // A parsed line alone does not mark the info complete; isInfoComplete() returns false
        // until infoComplete_ is set elsewhere.
        infoComplete_ = false;
        return;
    } // construct


    /**
     * Parse an old-format autoconfig output line representing a SINGLE
     * device to populate the appropriate instance variables.  The old
     * line has its own field order, so the TOKEN_ indexes do not apply.
     */
    private void
    parseOutput( String output[] ) {
        // Old-layout positions are fixed here: 2 is the name, 3 the serial number, 4 the device
        // host and so on up to 20; indexes 0 and 1 are not read.
        deviceName_             = output[2];

        deviceSerialNumber_     = dashToEmptyString(output[3]);
        deviceHostname_         = output[4];
        vmdbHostname_           = dashToEmptyString(output[5]);
        robotNumberString_          = negativeOneToEmptyString(output[6]);
        robotDriveNumber_       = negativeOneToEmptyString(output[7]);
        robotTypeIdentifier_       = output[8];
        driveTypeIdentifier_       = dashToEmptyString(output[9]);

        flags_                  = output[10];
        worldWideName_          = dashToEmptyString(output[11]);
        worldWideNameType_      = negativeOneToEmptyString(output[12]);
        inquiryString_          = parseString(output[13]);
        libraryName_            = dashToEmptyString(output[14]);
        vendorDriveName_        = dashToEmptyString(output[15]);
        robotControlHostname_   = dashToEmptyString(output[16]);

        acsACS_                 = negativeOneToEmptyString(output[17]);
        acsLSM_                 = negativeOneToEmptyString(output[18]);
        acsPanel_               = negativeOneToEmptyString(output[19]);
        acsDrive_               = negativeOneToEmptyString(output[20]);

        // Now the complicated stuff

        Integer flags = Integer.decode( flags_ );

        // flags_ goes through Integer.decode, so "0x" hex, "#" hex or leading-zero octal are all
        // accepted, and a non-numeric value throws NumberFormatException out of the constructor.
        // For example, "0x12000" decodes to 73728, which has bits 0x2000 and 0x10000 set, so
        // multihosted_ and ndmpRobotFlag_ become true.
        if ( (flags.intValue() & 0x2000) > 0 )
            multihosted_ = true;

        if ( (flags.intValue() & 0x8000) > 0 )
            fastraxFlag_ = true;

        if ( (flags.intValue() & 0x10000) > 0 )
            ndmpRobotFlag_ = true;

        if ( (flags.intValue() & 0x4000) > 0 )
            ndmpDriveFlag_ = true;

        if ( (flags.intValue() & 0x80000) > 0 )
            remoteRobotFlag_ = true;

        // Each flag test only ever sets a boolean to true; none of them clears one.
        fullyConfigured_ = true;

        // The old layout has no device type field, so a blank drive type identifier is what marks
        // a robot. For example, robot type "pcr" with a blank drive type gives fullyConfigured_ =
        // false, and drive type "PCD" does the same for a drive.
        if ( Util.isBlank( driveTypeIdentifier_ ) ) {  // this is a robot
            if ( robotTypeIdentifier_.equalsIgnoreCase( PART_CONFIG_ROBOT )) {
                fullyConfigured_ = false;
            }
        }
        else { // this is a drive
            if ( driveTypeIdentifier_.equalsIgnoreCase( PART_CONFIG_DRIVE )) {
                fullyConfigured_ = false;
            }
        }
    } // parseOutput


    /**
     * same as above only uses the new device information
     * @param output autoconfig output line containing the device information
     * @param media_host host name used when autoconfig reports no device host
     */
    public
    GlobalDeviceInfo( String output[], String media_host) {
        this();
        if ( output == null || output.length < 1) {
            errorPrint( "CONSTRUCTOR ERROR - null or empty device info" );
            return;
        }
        parseOutput( output, media_host );
        infoComplete_ = false;
        return;
    } // construct


    /**
     * Parse the autoconfig output line representing a SINGLE device to
     * populate the appropriate instance variables (drives and robots use
	 * the same output line now).  This is applicable to both SAN Media
	 * Server and Master Server configurations.
	 * @param String output line from autoconfig containing the complete
	 *               device information.
	 * @param String media host for the SAN media server. 
     */
    private void
    parseOutput( String output[], String media_host) {
		
        // Field 5 decides the device kind: 0 is a robot, 1 is a drive. Any other value, or a value
        // that cannot be parsed and so falls back to -1, stops the parse after logging.
        int     deviceType = parseInt( output[TOKEN_DEV_TYPE], -1 );
        boolean isRobot    = (deviceType == 0);
        boolean isDrive    = (deviceType == 1);

        if( Debug.doDebug( 8 )) {
            debugPrint("parseOutput(): hostname = " + media_host +
					  "isRobot = " + isRobot  + ", isDrive = " + isDrive +
					  ", type = " + (( deviceType == 1 ) ? "drive" :
                    ((deviceType == 0) ? "robot" : "invalid: " + deviceType)));

        }

        // On an invalid type the method returns before any field is assigned, so the object keeps
        // its defaults; the caller only sees the error log.
        if( !isRobot && !isDrive ) {
            errorPrint("parseOutput(String[],String): ERROR - " +
                       "invalid device type token: " + output[TOKEN_DEV_TYPE]);
            return;
        } 

        // Dumps every token with its label, but only when debug level 16 is on.
        printAutoconfigOutput( output );

        // Every TOKEN_ index up to TOKEN_DEVICE_FLAGS (25) is read below, so the array must have
        // at least 26 elements.
        flags_               = output[TOKEN_DEVICE_FLAGS];
        deviceName_          = output[TOKEN_NAME];
        // Each helper maps the placeholder tokens "?" and "-" to an empty string or a localized
        // word; see each helper for the mapping.
        deviceSerialNumber_  = parseSerialNumber(output[TOKEN_SERIAL_NUMBER]);
        worldWideName_       = parseWWName(output[TOKEN_WWN]);
        inquiryString_       = parseInquiry(output[TOKEN_INQUIRY_STRING]);
        scsiVersion_         = parseSCSIVersion(output[TOKEN_SCSI_VERSION]);
        // A missing or non-numeric status falls back to DEVSTATUS_CONFIGURED, so such a device
        // reports isEnabled() as true.
        configStatus_        = parseInt(output[TOKEN_CONFIG_STATUS],
                                        DEVSTATUS_CONFIGURED );
        
      	requiredAction_     = parseInt( output[TOKEN_REQUIRED], NO_ACTION_REQUIRED );

		// A blank or non-decimal reason field counts as 0, meaning usable. Going through the
		// setter also clears reasonString_.
		setUnusableFlag( parseLong( output[TOKEN_REASON], 0L) );

        // In this layout the flags field is hexadecimal without a prefix and uses different bits
        // from the old layout. For example, "58" is 0x58 = 88: bit 0x8 sets fastrax, bit 0x40 sets
        // the NDMP robot flag and bit 0x10 sets the NDMP drive flag.
        setFastraxFlag( parseHex( output[TOKEN_DEVICE_FLAGS],
                                  0L) );

        setNDMPFlag( parseHex( output[TOKEN_DEVICE_FLAGS],
                                  0L) );

		
		// for NDMP robots and drives the path starts with the NDMP host name
		if ( hasNDMPRobotFlag() || hasNDMPDriveFlag() ) {
			// Both NDMP flags must already be decoded by setNDMPFlag above before this test can
			// see them.
			String path = output[TOKEN_PATH];
			// The NDMP host is the part of the path before the first ':'. For "ndmphost:/dev/x"
			// that is "ndmphost"; a path without ':' makes indexOf return -1, and substring then
			// throws StringIndexOutOfBoundsException.
			ndmpHostname_ =  path.substring( 0, path.indexOf(":") );
		}

		// fall back to the media host when autoconfig reports no device host
		String token = output[TOKEN_DEVICE_HOST];
		// A device host of "-" means autoconfig gave none, so the caller-supplied media host is
		// stored. Any other token, including an empty one, is kept exactly as given.
		if ( token.equals("-") ) {
			this.deviceHostname_ = media_host;
		}
		else {
			this.deviceHostname_ = token;
		}
			

        // Robot-only fields come from the robot-control and volume-database host tokens; for a
        // drive only the vendor drive name is read, and the robot fields keep their earlier
        // values.
        if (isRobot) {
            robotControlHostname_ = dashToEmptyString(
                                        output[TOKEN_ROBOT_CONTROL_HOST] );
            vmdbHostname_ = dashToEmptyString(output[TOKEN_VMHOST]);
        }
        else {
            vendorDriveName_ = dashToEmptyString(
                                        output[TOKEN_VENDOR_DRIVE_NAME] );
        }
    }


    /**
     *  Return the device name
     */
    public
    String
    getDeviceName() {
        return deviceName_;
    }

	/**
	 * Return the display name for this deviceInfo.
	 */
	public abstract
	String
	getDisplayName();
	

	/**
     * Return the list of changes made to this device info.
     */
    public abstract
    PropertyChangeHistory
    getChangeHistory();

    /**
     * Return the SCSI information for this device.
     */
    public abstract
    SCSIInfo
    getSCSIInfo();


    /**
     * set the device configuration status
     */
    public
    void
    setConfigStatus( int configStatus ) {
        configStatus_ = configStatus;
    } // setConfigStatus

    /**
     * Update the device's serial number.
     */
    public
    void
    setSerialNumber( String serialNumber ) {
        deviceSerialNumber_ = serialNumber;
    }

    /**
     * Return the device's serial number.
     */
    public
    String
    getSerialNumber() {
        return deviceSerialNumber_;
    }


    public
    String
    getDeviceHostname() {
        return deviceHostname_;
    }

    public
    void
    setDeviceHostname( String hostname ) {
        deviceHostname_ = hostname;
    }

    public
    void
    setRobotNumber( String robotNumber ) {
        // Changing the text form clears the cached number so that getRobotNumber re-parses the new
        // text on its next call.
        robotNumberString_ = robotNumber;
        robotNumber_ = null;
    }

    public
    void
    setRobotDriveNumber( String robotDriveNumber ) {
        robotDriveNumber_ = robotDriveNumber;
    }

    public
    void
    setRobotTypeIdentifier( String robotType ) {
        robotTypeIdentifier_ = robotType;
    }

    public
    void
    setUnusableFlag( long flag ) {
        // Clearing reasonString_ makes sure any reason text kept for the old bitmask is not
        // returned with the new one.
        unusableFlag_ = flag;
        reasonString_ = null;           // force this to be recreated
    }

    public
    void
    setFastraxFlag( long flag ) {
        // Only sets the flag; passing a value without bit 8 leaves an earlier true in place.
        if ( (flag & 8L) > 0 ) {
            fastraxFlag_ = true;
        }

    }

    private
    void
    setNDMPFlag( long flag ) {
        // Bit 0x40 marks an NDMP robot and bit 0x10 an NDMP drive; both can be set at once, and
        // neither is ever cleared here.
        if ( (flag & 0x40L) > 0 ) {
            ndmpRobotFlag_ = true;
        }
        if ( (flag & 0x10L) > 0 ) {
            ndmpDriveFlag_ = true;
        }
    }

    public
    String
    getVolumeDatabaseHost() {
        return vmdbHostname_;
    }

    public
    int
    getRequiredAction() {
        return requiredAction_;
    }

    public
    String
    getRobotNumberString() {
        return robotNumberString_;
    }

	public
    void
    setRobotNumber(int num) {
    	// Replaces the cache directly without touching robotNumberString_, so the two forms can
    	// differ until setRobotNumber(String) is called.
    	robotNumber_ = new Integer(num);
    }

    public
    int
    getRobotNumber() {
    	// The number is parsed once and cached. A later setRobotNumber(String) clears the
    	// cached value, and setRobotNumber(int) replaces it. An empty or non-numeric string caches
    	// -1.
    	if ( robotNumber_ == null )
    		try {
    			// new Integer(String) parses a signed decimal, so "3" caches 3. Any parse failure
    			// falls to the catch.
    			robotNumber_ = new Integer(robotNumberString_);
    		}
    		catch( Exception e ) {
    			robotNumber_ = new Integer(-1);
    		}
    	return robotNumber_.intValue();
    }

    public
    String
    getRobotDriveNumberString() {
        return robotDriveNumber_;
    }

	
    public
    int
    getRobotDriveNumber() {
		// Unlike getRobotNumber this re-parses on every call with no cache; "" or non-numeric text
		// returns -1, and "12" returns 12.
		int num = -1;
		try {
			num = Integer.parseInt( robotDriveNumber_ );
		}
		catch( Exception e ) {
		}
        return num;
    }

    /**
     * get the name identifying the robot type in lowercase
     */
    public
    String
    getRobotTypeIdentifier() {
        // toLowerCase() uses the default locale, so callers compare against the lowercase form,
        // such as "pcr".
        return robotTypeIdentifier_.toLowerCase();
    }


    public
    String
    getDriveTypeIdentifier() {
        return driveTypeIdentifier_;
    }

	
    public
    void
    setFlags( String flags ) {
        flags_ = flags;
    }

    public
    String
    getFlags() {
        return flags_;
    }

    public
    void
    setWorldWideName( String wwname ) {
        worldWideName_ = wwname;
    }

    public
    String
    getWorldWideName() {
        return worldWideName_;
    }

    public
    void
    setWorldWideNameType( String wwntype ) {
        worldWideNameType_ = wwntype;
    }

    public
    String
    getWorldWideNameType() {
        return worldWideNameType_;
    }

    public
    String
    getInquiryString() {
        return inquiryString_;
    }

    /**
     * get the library name
     */
    public
    String
    getLibraryName() {
        return libraryName_;
    }

    public
    void
    setLibraryName( String lname ) {
        libraryName_ = lname;
    }

    /**
     * the vendor drive name is different from the library name.
     */
    public
    String
    getVendorDriveName() {
        return vendorDriveName_;
    }

    public
    void
    setVendorDriveName( String vname ) {
        vendorDriveName_ = vname;
    }

    public
    String
    getRobotControlHostname() {
        return robotControlHostname_;
    }

    public
    void
    setRobotControlHostname( String rhostname ) {
        robotControlHostname_ = rhostname;
    }


    public
    String
    getACS() {
        return acsACS_;
    }

    public
    void
    setACS( String acs ) {
        acsACS_ = acs;
    }

    public
    String
    getLSM() {
        return acsLSM_;
    }

    public
    void
    setLSM( String lsm ) {
        acsLSM_ = lsm;
    }

    public
    String
    getACSPanel() {
        return acsPanel_;
    }

    public
    void
    setACSPanel( String panel ) {
        acsPanel_ = panel;
    }

    public
    String
    getACSDrive() {
        return acsDrive_;
    }

    public
    void
    setACSDrive( String drive ) {
        acsDrive_ = drive;
    }

    public
    long
    getUnusableFlag() {
        return unusableFlag_;
    }

    /**
     * Return the device configuration status.
     */
    public
    int
    getConfigStatus() {
        return configStatus_;
    } // getConfigStatus


    public
    String
    getScsiVersion() {
        return scsiVersion_;
    } // getScsiVersion


    public
    void
    setDeviceHostInfo( HostInfo hostInfo ) {
        deviceHostInfo_ = hostInfo;
    } // setDeviceHostInfo


    public
    HostInfo
    getDeviceHostInfo() {
        return deviceHostInfo_;
    } // getDeviceHostInfo


    public
    String
    getUnusabilityReasons() {
        // Zero means usable, and it returns "" without building any text. Otherwise each set
        // reason bit adds one message. For example, 6 has bits 2 and 4 set, which gives the
        // too-many-slots message followed by the robot-not-licensed message.
        if ( unusableFlag_ == 0L ) {
            return "";
        }
        else {
            return getTPAutoconfReasons( unusableFlag_ );
        }
    } // getUnusabilityReasons


    public
    boolean
    isEnabled() {
        // Reads configStatus_, not fullyConfigured_; a device can be enabled yet report
        // isConfigured() false.
        return (getConfigStatus() == DEVSTATUS_CONFIGURED);
    } // isEnabled


	public
	void
	setEnabled( boolean enabled ) {
        // Maps the boolean onto the two status values; any other status code set through
        // setConfigStatus reads back as not enabled.
        if(enabled) {
            setConfigStatus(DEVSTATUS_CONFIGURED);
        }
        else {
            setConfigStatus(DEVSTATUS_PART_CONFIGURED);
        }
	}

    /**
     * A device is multihosted if it is configured to report to multiple
     * hosts.
     */
    public
    boolean
    isMultihosted() {
        return multihosted_;
    } // isMultihosted

    public
    void
    setMultihosted( boolean mh ) {
        multihosted_ = mh;
    } // setMultihosted



    /**
     * Whether the fastrax flag is set for this device.
     */
    public
    boolean
    isFastrax() {
        return fastraxFlag_;
    } // isFastrax

    /**
     * Get the NDMP robot flag
     */
    public
    boolean
    hasNDMPRobotFlag() {
        return ndmpRobotFlag_;
    }

	public
	boolean
	hasNDMPDriveFlag() {
		return ndmpDriveFlag_;
	}

	static int iii = 0;
    /**
     * @return the NDMP host name taken from the device path if the device is
     * an NDMP device, empty string otherwise.
     */
    public
    String
    getNDMPHostname() {
        return ndmpHostname_ ;
    }

    /**
     * Check for the remote robot flag.
     */
    public
    boolean
    hasRemoteRobotFlag() {
        return remoteRobotFlag_;
    }

    public
    void
    setInquiryString( String is ) {
        this.inquiryString_ = is;
    }


    public
    void
    setVolumeDatabaseHost(String host) {
		this.vmdbHostname_ = host;
    }


    public
    void
    setDeviceName(String name ) {
        this.deviceName_ = name;
    }

    /**
     * Format the info in a printable way
     */
    public
    String
    toString() {
        return this.toString(false, "\t");
    } // toString


    public
    String
    toString( boolean verbose ) {
        return this.toString( verbose, "\t");
    } // toString

	
    /**
     * like all collapseWhitespace methods - collapse all repeated occurrences
     * of white space to a single space
     */
    protected
    String
    collapseWhitespace( String s ) {
        // Blank input, as judged by Util.isBlank, returns "" instead of the input.
        if( Util.isBlank(s)) {
            return "";
        }
        try {
            StringCharacterIterator sci = new StringCharacterIterator(s);
            StringBuffer trimmed = new StringBuffer( s.length() );
            boolean     onWhite = false;

            // Walks every character once. A run of whitespace adds one space at its first
            // character, and onWhite suppresses the rest. For example, "a \t\n b" becomes "a b".
            // Leading and trailing runs become one space each; they are not removed.
            for( char ch = sci.first();
                 ch != CharacterIterator.DONE;
                 ch = sci.next() ) {

                if( Character.isWhitespace(ch)) {
                    if( !onWhite ) {
                        trimmed.append(" ");          // collapse white space
                        onWhite = true;
                    }
                } else {
                    onWhite = false;
                    trimmed.append(ch);
                }
            }
            return trimmed.toString();

        } catch( Exception e ) {
            errorPrint("collapseWhitespace(): ERROR - while trimming inquiry" +
                       " string: " + s);
            e.printStackTrace( Debug.out );
            // On any failure the input is returned unchanged, so callers always get a non-null
            // string back for non-blank input.
            return s;
        }
    }


    protected
    void
    setScsiVersion(String version) {
        this.scsiVersion_ = version;
    }


    /**
     * Format the info in a printable way
     * @param verbose output format is as if for a configuration file
     * @param delim delimiter to use between fields
     */
    protected
    String
    toString( boolean verbose, String delim ) {
        StringBuffer sb =
            new StringBuffer(400);
        // Every field starts on a new line prefixed with delim, so toString() and
        // toString(boolean) give tab-indented lines.
        String nl = "\n" + delim;

		// The display name comes first, between a backquote and an apostrophe, and it comes from
		// the subclass's getDisplayName().
		sb.append("`").append(getDisplayName()).append("'");
        // The short form prints a subset of fields and returns early; the verbose form below also
        // prints the serial number, the cached robot number, flags, WWN, ACS coordinates and
        // status fields.
        if( !verbose ) {

            sb.append( nl ).append( " deviceName_ = ");
            sb.append( deviceName_ );

            sb.append( nl ).append( " deviceHostname_ = ");
            sb.append( deviceHostname_ );

            sb.append( nl ).append( " vmdbHostname_ = ");
            sb.append( vmdbHostname_ );

            sb.append( nl ).append( " inquiryString_ = ");
            sb.append( inquiryString_ );

            sb.append( nl ).append( " robotNumberString_ = ");
            sb.append( robotNumberString_ );

            sb.append( nl ).append( " robotTypeIdentifier_ = ");
            sb.append( robotTypeIdentifier_ );

            sb.append( nl ).append( " driveTypeIdentifier_ = ");
            sb.append( driveTypeIdentifier_ );

            sb.append( nl ).append( " robotControlHostname_ = ");
            sb.append( robotControlHostname_ );

            sb.append( nl ).append( " multihosted_ = ");
            sb.append( multihosted_ );

            sb.append( nl ).append( " infoComplete_ = ");
            sb.append( infoComplete_ );

			return sb.toString();
        }

        sb.append( nl ).append( " deviceName_ = ");
        sb.append( deviceName_ );

        sb.append( nl ).append( " deviceSerialNumber_ = ");
        sb.append( deviceSerialNumber_ );

        sb.append( nl ).append( " deviceHostname_ = ");
        sb.append( deviceHostname_ );

        sb.append( nl ).append( " vmdbHostname_ = ");
        sb.append( vmdbHostname_ );

        sb.append( nl ).append( " robotNumberString_ = ");
        sb.append( robotNumberString_ );
		
        sb.append( nl ).append( " robotNumber_ = ");
        sb.append( robotNumber_ );

        sb.append( nl ).append( " robotDriveNumber_ = ");
        sb.append( robotDriveNumber_ );

        sb.append( nl ).append( " robotTypeIdentifier_ = ");
        sb.append( robotTypeIdentifier_ );

        sb.append( nl ).append( " driveTypeIdentifier_ = ");
        sb.append( driveTypeIdentifier_ );

        sb.append( nl ).append( " flags_ = ");
        sb.append( flags_ );

        sb.append( nl ).append( " worldWideName_ = ");
        sb.append( worldWideName_ );

        sb.append( nl ).append( " worldWideNameType_ = ");
        sb.append( worldWideNameType_ );

        sb.append( nl ).append( " inquiryString_ = ");
        sb.append( inquiryString_ );

        sb.append( nl ).append( " libraryName_ = ");
        sb.append( libraryName_ );

        sb.append( nl ).append( " vendorDriveName_ = ");
        sb.append( vendorDriveName_ );

        sb.append( nl ).append( " robotControlHostname_ = ");
        sb.append( robotControlHostname_ );

        sb.append( nl ).append( " acsACS_ = ");
        sb.append( acsACS_ );

        sb.append( nl ).append( " acsLSM_ = ");
        sb.append( acsLSM_ );

        sb.append( nl ).append( " acsPanel_ = ");
        sb.append( acsPanel_ );

        sb.append( nl ).append( " acsDrive_ = ");
        sb.append( acsDrive_ );

        sb.append( nl ).append( " multihosted_ = ");
        sb.append( multihosted_ );

        sb.append( nl ).append( " infoComplete_ = ");
        sb.append( infoComplete_ );

        sb.append( nl ).append( " driveInfoVector_ = ");
        sb.append( driveInfoVector_ );

        sb.append( nl ).append( " configStatus_ = ");
        sb.append( configStatus_ );

        sb.append( nl ).append( " unusableFlag_ = ");
        sb.append( unusableFlag_ );

        sb.append( nl ).append( " reasonString_ = ");
        sb.append( reasonString_ );

        sb.append( nl ).append( " requiredAction_ = ");
        sb.append( requiredAction_ );

        sb.append( nl ).append( " fastraxFlag_ = ");
        sb.append( fastraxFlag_ );


        sb.append( nl ).append( " remoteRobotFlag_ = ");
        sb.append( remoteRobotFlag_ );

        return sb.toString();
    }


    /**
     * Return the reason string.
     */
    protected
    String
    getReasonString() {
        return reasonString_;
    } // getReasonString

    protected
    void
    setReasonString(String reason) {
        this.reasonString_ = reason;
    } // setReasonString

    protected
    void
    setRequiredAction(int action) {
        this.requiredAction_ = action;
    } // setRequiredAction

    public
    boolean
    isInfoComplete() {
        return infoComplete_;
    } // isInfoComplete

    /**
     * Get the indication of whether this device is
     * fully configured or not.
     */

    public
    boolean
    isConfigured() {
        return fullyConfigured_;
    }   // isConfigured

	
    protected
    void
    setConfigured( boolean flag ) {
        fullyConfigured_ = flag;
    }   // setConfigured


    /**
     *              Private debugging Routines:
     */

    private
    void
    debugPrint( int level, String message ) {
        Debug.println( level, "ICACHE.GlobalDeviceInfo-> " + message );
    } // debugPrint


	public String getKey() {
		// This class provides no key; it returns null unless a subclass overrides it.
		return null;
	}
	

    private
    String
    parseInquiry( String line ) {
        // The tilde handling is left to stripTilde; only a result of exactly "-" is turned into
        // "".
        String inqString = stripTilde(line);
        if ( inqString.equals("-") ) {
            return "";
        }
        return inqString;
    } // parseInquiry


    private
    long
    parseLong( String l, long dflt ) {
        // Blank input and any NumberFormatException both give dflt, so this never throws for bad
        // text.
        long retval = dflt;
        if ( Util.isBlank(l) ) {
            return retval;
        }
        try {
            retval = Long.parseLong(l);
        }
        catch ( NumberFormatException nfe ) {
            retval = dflt;
        }
        return retval;
    } // parseLong


    private
    long
    parseHex( String l, long dflt ) {
        long retval = dflt;
        if ( Util.isBlank(l) ) {
            return retval;
        }
        try {
            // Radix 16 with no prefix: "1f" gives 31, while "0x1f" throws NumberFormatException
            // and gives dflt.
            retval = Long.parseLong(l, 16);
        }
        catch ( NumberFormatException nfe ) {
            retval = dflt;
        }
        return retval;
    } // parseHex



    private
    String
    parseSCSIVersion( String v ) {
        String retval = "";
        if ( v == null ) {
            return retval;
        }
        // "?" and "-" both become the localized unknown word, and anything else gets a "SCSI-"
        // prefix, so "2" becomes "SCSI-2". Null gives "".
        if ( v.equals("?") || v.equals("-") ) {
            retval = MMLocalizedConstants.ST_unknown;
        }
        else {
            retval = "SCSI-" + v;
        }
        return retval;

    } // parseSCSIVersion



    private
    String
    parseSerialNumber( String s ) {
        String retval = "";

        if ( s == null ) {
            return retval;
        }
        // Placeholders are told apart: "?" becomes the localized unknown word, "-" the localized
        // unprintable word, and any other value is kept as is. Null gives "".
        if ( s.equals("?") ) {
            retval = MMLocalizedConstants.ST_unknown;
        }
        else if ( s.equals("-") ) {
            retval = MMLocalizedConstants.ST_unprintable;
        }
        else {
            retval = s;
        }
        return retval;

    } // parseSerialNumber


    private
    String
    parseWWName( String n ) {
        String retval = "";
		
        // After stripTilde, both "?" and "-" are stored as "", so an unknown WWN and an absent one
        // look the same to callers.
        String name = stripTilde(n);
        if ( name.equals("?") ) {
            retval = "";
        }
        else if ( name.equals("-") ) {
            retval = "";
        }
        else {
            retval = name;
        }
        return retval;
    } // parseWWName


    private
    void
    printAutoconfigOutput( String output[] ) {
        // The early return means none of the label work or string building happens unless debug
        // level 16 is enabled.
        if( !Debug.doDebug( 16 )) {
            return;
        }
        debugPrint( 16, "parseOutput(): output:" );
        for( int ii = 0; ii < output.length; ii++) {
            String label;
            // Labels come from the TOKEN_ constants; extra elements past index 25 print as
            // "!!UNKNOWN!!".
            switch(ii) {
            case TOKEN_OUTPUT_VERSION         : label = "TOKEN_OUTPUT_VERSION"; break;
            case TOKEN_NAME                   : label = "TOKEN_NAME"; break;
			case TOKEN_INQUIRY_STRING		  : label = "TOKEN_INQUIRY_STRING"; break;
            case TOKEN_PATH                   : label = "TOKEN_PATH"; break;
            case TOKEN_NTCOORD                : label = "TOKEN_NTCOORD"; break;
            case TOKEN_DEV_TYPE               : label = "TOKEN_DEV_TYPE"; break;
            case TOKEN_CONFIG_STATUS          : label = "TOKEN_CONFIG_STATUS"; break;
            case TOKEN_ROBOT_NUMBER           : label = "TOKEN_ROBOT_NUMBER"; break;
            case TOKEN_ROBOT_DRIVE_NUMBER     : label = "TOKEN_ROBOT_DRIVE_NUMBER"; break;
            case TOKEN_ROBOT_TYPE             : label = "TOKEN_ROBOT_TYPE"; break;
            case TOKEN_DRIVE_TYPE             : label = "TOKEN_DRIVE_TYPE"; break;
            case TOKEN_NUM_SLOTS              : label = "TOKEN_NUM_SLOTS"; break;
            case TOKEN_NUM_DRIVE_SLOTS        : label = "TOKEN_NUM_DRIVE_SLOTS"; break;
            case TOKEN_NUM_MAIL_SLOTS         : label = "TOKEN_NUM_MAIL_SLOTS"; break;
            case TOKEN_SERIAL_NUMBER          : label = "TOKEN_SERIAL_NUMBER"; break;
            case TOKEN_WWN                    : label = "TOKEN_WWN"; break;
			case TOKEN_SCSI_VERSION           : label = "TOKEN_SCSI_VERSION"; break;
            case TOKEN_REASON                 : label = "TOKEN_REASON"; break;
            case TOKEN_MULTIHOSTED            : label = "TOKEN_MULTIHOSTED"; break;
            case TOKEN_VMHOST                 : label = "TOKEN_VMHOST"; break;
            case TOKEN_ROBOT_CONTROL_HOST     : label = "TOKEN_ROBOT_CONTROL_HOST"; break;
            case TOKEN_DEVICE_HOST            : label = "TOKEN_DEVICE_HOST"; break;
            case TOKEN_REQUIRED               : label = "TOKEN_REQUIRED"; break;
            case TOKEN_VENDOR_DRIVE_NAME      : label = "TOKEN_VENDOR_DRIVE_NAME"; break;
            case TOKEN_VH_DEVICE_NAME         : label = "TOKEN_VH_DEVICE_NAME"; break;
            case TOKEN_DEVICE_FLAGS           : label = "TOKEN_DEVICE_FLAGS"; break;
            default                           : label = "!!UNKNOWN!!";
            }
            debugPrint(16, "\toutput["+ label + "] = \t" + output[ii] );
        }
    } // printAutoconfigOutput


	private boolean
	isSet( long flags, int token ) {
		// True only when every bit of token is set in flags. The int token is widened to long
		// first, and each token passed here is a single bit.
		return( (flags & token) == token );
	}

    /**
     * Decodes the set of autoconfig reason codes into a message string.
     */
     protected
     String
     getTPAutoconfReasons( long reason ) {
        // Each set bit appends its localized message and two spaces, so a non-empty result ends
        // with two trailing spaces. Bits without a check here add nothing.
        StringBuffer sb = new StringBuffer(300);

		// Read once so each bit test below can skip debug output cheaply.
		boolean debugFlag = Debug.doDebug(8);

		// The order of the checks fixes the order of the messages: 64 is tested before 32, and
		// 524288 before 32768, so those messages appear in that order.
		if ( isSet( reason, 1 ) ) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_TOO_MANY_DRIVES" );
			sb.append( MMLocalizedConstants.ERRORMSG_TOO_MANY_DRIVES ).append("  ");
		}


		if ( isSet( reason, 2)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_TOO_MANY_SLOTS" );
			sb.append( MMLocalizedConstants.ERRORMSG_TOO_MANY_SLOTS ).append("  ");
		}

		if ( isSet( reason, 4)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_ROB_NOT_LICENSED" );
			sb.append( MMLocalizedConstants.ERRORMSG_ROB_NOT_LICENSED ).append("  ");
		}


		if ( isSet( reason, 8)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_DRV_NOT_LICENSED" );
			sb.append( MMLocalizedConstants.ERRORMSG_DRV_NOT_LICENSED ).append("  ");
		}


		if ( isSet( reason, 16)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_ILL_DRV_IN_ROB" );
			sb.append( MMLocalizedConstants.ERRORMSG_ILL_DRV_IN_ROB ).append("  ");
		}

		if ( isSet( reason, 64)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_DRV_TYPE_UNKNOWN" );
			sb.append( MMLocalizedConstants.ERRORMSG_DRV_TYPE_UNKNOWN ).append("  ");
		}


		if ( isSet( reason, 32)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_ROB_TYPE_UNKNOWN" );
			sb.append( MMLocalizedConstants.ERRORMSG_ROB_TYPE_UNKNOWN ).append("  ");
		}

		if ( isSet( reason, 128)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_SA_OR_UNKWN_ROB" );
			sb.append( MMLocalizedConstants.ERRORMSG_SA_OR_UNKWN_ROB ).append("  ");
		}

		if ( isSet( reason, 256)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_ROB_DR_NUM_UNKWN" );
			sb.append( MMLocalizedConstants.ERRORMSG_ROB_DR_NUM_UNKNOWN ).append("  ");
		}

		if ( isSet( reason, 512)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_DRV_LIMIT_XCEEDED" );
			sb.append( MMLocalizedConstants.ERRORMSG_DRV_LIMIT_XCEEDED ).append("  ");
		}

		if ( isSet( reason, 1024)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_ROB_LIMIT_XCEEDED" );
			sb.append( MMLocalizedConstants.ERRORMSG_ROB_LIMIT_XCEEDED ).append("  ");
		}

		if ( isSet( reason, 2048)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_GENERIC_REASON" );
			sb.append( MMLocalizedConstants.ERRORMSG_GENERIC_REASON ).append("  ");
		}

		if ( isSet( reason, 4096)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_DRV_IN_BAD_ROB" );
			sb.append( MMLocalizedConstants.ERRORMSG_DRV_IN_BAD_ROB ).append("  ");
		}

		if ( isSet( reason, 524288)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_NO_COMPRESS_PATH" );
			sb.append( MMLocalizedConstants.ERRORMSG_NO_COMPRESS_PATH ).append("  ");
		}

		if ( isSet( reason, 32768)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_CANT_PASSTHRU" );
			sb.append( MMLocalizedConstants.ERRORMSG_CANT_PASSTHRU ).append("  ");
		}

		if ( isSet( reason, 65536)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_NO_CONF_DEVFILE" );
			sb.append( MMLocalizedConstants.ERRORMSG_NO_CONF_DEVFILE ).append("  ");
		}

		if ( isSet( reason, 131072)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_DRV_IN_API_ROB" );
			sb.append( MMLocalizedConstants.ERRORMSG_DRV_IN_API_ROB ).append("  ");
		}


		if ( isSet( reason, 262144)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_SSO_NOT_LICENSED" );
			sb.append( MMLocalizedConstants.ERRORMSG_SSO_NOT_LICENSED ).append("  ");
		}

		if ( isSet( reason, 2097152)) {
			if (debugFlag) debugPrint( "getTPAutoconfReasons(): TPAC_UNSUPPORTED_NDMP" );
			// This message comes from the implemented LocalizedConstants interface, unlike the
			// others, which come from MMLocalizedConstants.
			sb.append( LocalizedConstants.ERRORMSG_UNSUPPORTED_NDMP ).append("  ");
		}


        // For example, reason 33 has bits 1 and 32, which gives the too-many-drives message and
        // then the robot-type-unknown message, each followed by two spaces.
        return sb.toString();
     }


} // class GlobalDeviceInfo
