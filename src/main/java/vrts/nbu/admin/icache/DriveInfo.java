package vrts.nbu.admin.icache;

import java.net.InetAddress;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.SCSIInfo;

/**
 * Stores data for a single drive, taken from the global device database,
 * the vminitlists output and the media manager shared memory.
 */

public class DriveInfo extends GlobalDeviceInfo implements LocalizedConstants, vrts.nbu.admin.LocalizedConstants {

	/**
	 * Property indices run from 0 to 8; getNumberProperties() returns how many apply to this
	 * drive.
	 */
	public static final int PROPERTY_NAME              = 0;
	public static final int PROPERTY_DRIVE_TYPE        = 1;
	public static final int PROPERTY_DEVICE_HOST       = 2;
	public static final int PROPERTY_ROBOT             = 3;
	public static final int PROPERTY_ROBOT_DRIVE_ID    = 4;
	public static final int PROPERTY_MULTIHOSTED       = 5;
	public static final int PROPERTY_ENABLED           = 6;
	public static final int PROPERTY_DRIVE_PATH        = 7;
	public static final int PROPERTY_VOL_HEADER_DEVICE_PATH  = 8;

	///////////////////////////////////////////////////////////////////////
	// private fields                                                    //
	///////////////////////////////////////////////////////////////////////

	// used to look up drive types for the device host
	private HostAttrPortal hostAttrPortal_ = null;

	// was drive the result of robotic config (or not)?
	private boolean isRoboticDrive_ = false;

	// from vminitlists

	private String driveIndex_ = "";
	private String info2_ = "";
	private String info3_ = "";
	private String info4_ = "";
	private String info5_ = "";
	private String cleaningFrequency_ = "";
	private String status_ = ""; //(DOWN, UP, PAUSE, or empty)
	private int port_ = -1;
	private int bus_ = -1;
	private int target_ = -1;
	private int lun_ = -1;

	private String driveAsciiName_ = "";
	private String drivePath_ = "";

	private String altDriveName_ = "";
	private String vhDriveName_ = "";
	private String comment_ = "";
	private String driveInfoInquiryString_ = "";

	// Points directly to the data for this drive type; looked up lazily when null.
	private DriveType driveType_ = null;

	// Cached reference to the robot hosting this drive, or null.
	private RobotInfo robotInfo_ = null;


	// fields imported from MM shared memory

        private boolean isTapeAlertSupported_ = false;
        private boolean isTapeAlertBooleanSet_ = false; // set once shared memory info was read

        private String lastMountTime_ = "";
        private Date lastMountTimeDate_ = null; // will be null in the case of "0" value
        private Float totalMountTime_ = null;

        private String lastCleaningTime_ = "";
        private Date lastCleaningTimeDate_ = null; // will be null in the case of "0" value
        private String driveCleaningComment_ = "";

	private PropertyChangeHistory changeHistory_ = new PropertyChangeHistory();

	// number of tokens the vminitlists line is split into, including the initial token
	private static final int NUM_VMINITLISTS_TOKENS_31 = 16;
	private static final int NUM_VMINITLISTS_TOKENS_32 = 17;


	///////////////////////////////////////////////////////////////////////
	// public fields                                                     //
	///////////////////////////////////////////////////////////////////////

        public static final String INITIAL_VMINITLISTS_TOKEN = "DRIVE";



	// Constructor
	public DriveInfo () {
		debugHeader_ = "ICACHE.DriveInfo-> ";
	}


	/**
	 * Constructor from the given tokens.
	 */
	public DriveInfo (HostAttrPortal hostAttrPortal, String [] cArgs) {
		super (cArgs);
		hostAttrPortal_ = hostAttrPortal;
		debugHeader_ = "ICACHE.DriveInfo-> ";

		// The robotic flag follows the robot number the superclass parsed from the tokens.
		if ( !Util.isBlank(robotNumberString_) ) {
			isRoboticDrive_ = true;
		}
	}

	/**
	 * Constructor
	 *
	 * @param hostAttrPortal HostAttrPortal object
	 * @param cArgs tokens of the device record
	 * @param namespaceHost host the device record belongs to
	 * @param currentHost host used to look up the drive type
	 */
	public DriveInfo (HostAttrPortal hostAttrPortal, String [] cArgs, String namespaceHost, String currentHost) {
		super (cArgs, namespaceHost);
		hostAttrPortal_ = hostAttrPortal;
		debugHeader_ = "ICACHE.DriveInfo-> ";

		// Reads index 24, so the device record must have at least 25 tokens.
		vhDriveName_ = BaseInfo.dashToEmptyString(cArgs[24]);	

		robotNumberString_ = parseNumber(cArgs[7]);
		if ( !Util.isBlank (robotNumberString_) ) {
			isRoboticDrive_ = true;
		}
		robotDriveNumber_ = parseNumber(cArgs[8]);

		// IS THIS A MULTIHOSTED DRIVE?
		multihosted_ = parseBoolean(cArgs[18], false);		

		// PATH INFO
		drivePath_ = chopNTPath(cArgs[3]);
		driveAsciiName_ = cArgs[1];
		
		// SCSI stuff
		// port_, bus_, target_, lun_
		int[] scsiInfo = parseNTcoord(cArgs[4]);
		port_ = scsiInfo[0];
		bus_ = scsiInfo[1];
		target_ = scsiInfo[2];
		lun_ = scsiInfo[3];

		// DRIVE TYPE
		int drivetype = parseInt(cArgs[10], -1);
		// -1 means the drive type column is missing or not numeric; then driveTypeIdentifier_
		// keeps what the superclass parsed and getDriveType() looks the type up lazily by
		// identifier.
		if (drivetype != -1) {
			// Note: getDriveType() will return null if it can't find the drive type, so 
			// you should check!!
			try {
				driveType_ = hostAttrPortal.getDriveType(getDeviceHostname(), currentHost, drivetype);
				if (driveType_ != null) {
					driveTypeIdentifier_ = driveType_.getIdentifier();
				}
			} catch (PortalException e) {
		    		if (Debug.doDebug (16)) {
		        		e.printStackTrace (Debug.out);
		    		}
		    		debugPrint  ("<init>: WARNING - could not get drive type for this host - "+e.getMessage());
			}
		}

		// ROBOT TYPE: 0 means the drive is standalone
		int robotType = parseInt(cArgs[9], 0);		
		if (robotType == 0)  {
			robotNumberString_ = "";
			robotDriveNumber_  = "";
		}
		else {
			// The identifier is lowercased because getACSOptions() compares it to "acs"
			// case-sensitively.
			robotTypeIdentifier_ = RobotType.getDisplayName(robotType).toLowerCase();
		}


		// TAPE ALERT SUPPORT
		// bit 4 of the device flags marks TapeAlert support
		if ( (Integer.decode(getFlags()).intValue() & 4) > 0 ) {
			isTapeAlertSupported_  = true;
		}

		if (Debug.doDebug (8)) {
			debugPrint  ("<init>: this: "+this.toString(true));
		}
	}



	/**
	 * Copy constructor.
	 */
	public DriveInfo (DriveInfo d) {
		// hostAttrPortal_, changeHistory_ and driveInfoVector_ are not copied; the copy gets a new
		// empty history and drive list.
		super();
		debugHeader_ = "ICACHE.DriveInfo-> ";

		isTapeAlertSupported_ = d.isTapeAlertSupported();
		infoComplete_ = d.isInfoComplete();
		multihosted_ = d.isMultihosted();
		driveAsciiName_ = d.getDriveAsciiName();
		// The index is copied through getDriveIndex(), so an undefined or unparsable index becomes
		// the text "-1", not "".
		driveIndex_ = String.valueOf(d.getDriveIndex());
		driveType_ = d.getDriveType();
		robotNumberString_ = d.getRobotNumberString();
		robotDriveNumber_ = String.valueOf(d.getRobotDriveNumber());
		robotTypeIdentifier_ = d.getRobotTypeIdentifier();
		driveTypeIdentifier_ = d.getDriveTypeIdentifier();
		info2_ = d.getInfo2();
		info3_ = d.getInfo3();
		info4_ = d.getInfo4();
		info5_ = d.getInfo5();
		// As with the index, a blank cleaning frequency becomes "-1" in the copy.
		cleaningFrequency_ = String.valueOf(d.getCleaningFrequency());
		status_ = d.getStatus();
		drivePath_ = d.getDrivePath();
		altDriveName_ = d.getAltDriveName();

		vhDriveName_ = d.getVhDriveName();
		comment_ = d.getComment();
		driveInfoInquiryString_ = d.getDriveInfoInquiryString();
	
                setUnusableFlag(d.getUnusableFlag());
	        port_ = d.getPort();
	        lun_ = d.getLun();
	        target_ = d.getTarget();
	        bus_ = d.getBus();
		isRoboticDrive_ = d.isRobotic();
		robotInfo_ = d.getRobotInfo();
		lastMountTime_ = d.lastMountTime_;
		// The Date objects are shared with the source, not duplicated.
		lastMountTimeDate_ = d.lastMountTimeDate_;
		totalMountTime_ = d.totalMountTime_;
		lastCleaningTime_ = d.lastCleaningTime_;
		lastCleaningTimeDate_ = d.lastCleaningTimeDate_;
		driveCleaningComment_ = d.driveCleaningComment_;

		setDeviceHostname     ( d.getDeviceHostname() );
		setDeviceName         ( d.getDeviceName() );
		setSerialNumber       ( d.getSerialNumber() );
		setVolumeDatabaseHost ( d.getVolumeDatabaseHost() );
		setFlags              ( d.getFlags() );
		setWorldWideName      ( d.getWorldWideName() );
		setWorldWideNameType  ( d.getWorldWideNameType() );
		setInquiryString      ( d.getInquiryString() );
		setLibraryName        ( d.getLibraryName() );
		setVendorDriveName    ( d.getVendorDriveName() );
		if ( !Util.isBlank(d.getDriveInfoVendorDriveName()) ) setDriveInfoVendorDriveName ( d.getDriveInfoVendorDriveName() );
		setRobotControlHostname( d.getRobotControlHostname() );
		setACS                ( d.getACS() );
		setLSM                ( d.getLSM() );
		setACSPanel           ( d.getACSPanel() );
		setACSDrive           ( d.getACSDrive() );
		setRobotNumber        ( d.getRobotNumber() );
		setScsiVersion        ( d.getScsiVersion() );
		setConfigStatus       ( d.getConfigStatus() );
                setUnusableFlag       ( d.getUnusableFlag() ); 
		setReasonString       ( d.getReasonString() );
		setRequiredAction     ( d.getRequiredAction() );
		setDeviceHostInfo     ( d.getDeviceHostInfo() );
		setConfigured ( d.isConfigured() );

	}


	/**
	 * Method: getSCSIInfo                                                        
	 * Returns:  SCSIInfo object for this device 
	 */
	public SCSIInfo getSCSIInfo () {
		return new SCSIInfo (getInquiryString(), getSerialNumber(), getWorldWideName(),
				     getScsiVersion(), port_, bus_, target_, lun_, isMultihosted());
	}


	public String getDriveAsciiName() {return driveAsciiName_;}
	public int getBus () {
		return this.bus_;
	}
	public int getTarget () {
		return this.target_;
	}
	public int getLun () {
		return this.lun_;
	}
	public int getPort () {
		return this.port_;
	}

	public PropertyChangeHistory getChangeHistory () {
		return changeHistory_;
	}
	public void setChangeHistory (PropertyChangeHistory changeHistory) {
		changeHistory_ = changeHistory;
	}


	public String getComment () {
		return comment_;
	}


	public String getVhDriveName () {
		return vhDriveName_;
	}
	public String getAltDriveName () {
		return altDriveName_;
	}
	public String getStatus () {
		return status_;
	}
	public String getInfo5 () {
		return info5_;
	}
	public String getInfo4 () {
		return info4_;
	}
	public String getInfo3 () {
		return info3_;
	}
	public String getInfo2 () {
		return info2_;
	}



	/**
	 *  If the drive info is really coming from a robot (TLH or TLM), return the Vendor Drive Name 
	 *  (i.e. 4mm-D)
	 *  Otherwise return the empty string.
	 *
	 */
	public String getDriveInfoVendorDriveName () {
		// info2_ through info5_ mean different things by robot type: for TLH and TLM, info2_ is
		// the vendor drive name; for ACS, the four fields hold the ACS, LSM, panel and drive
		// numbers.
		if (robotTypeIdentifier_.equalsIgnoreCase("tlh") || robotTypeIdentifier_.equalsIgnoreCase("tlm")) {
			return info2_;
		}
		return "";
	}

	/**
	 *  If the drive info is really coming from a robot (TLH or TLM), set the Vendor Drive Name 
	 *  (i.e. 4mm-D)
	 *  Otherwise clear it.
	 *
	 */
	public void setDriveInfoVendorDriveName (String name) {
		if (robotTypeIdentifier_.equalsIgnoreCase("tlh") || robotTypeIdentifier_.equalsIgnoreCase("tlm")) {
			info2_ = name;
		}
		else { // other the info2_ should always be empty
			info2_ = "";
		}
	}

	/**
	 *
	 *<p>
	 * Initializes the fields of this class from a line of the vminitlists output.
	 *<p>
	 * You must wrap a try block around the initialize() call for a DriveInfo,
	 * and catch IllegalArgumentExceptions, in order to ensure that this is
	 * initialized when you access it.
	 * 
	 *</p>
	 */
	public synchronized void initialize (String vminitlists_output)  throws IllegalArgumentException {
		if (vminitlists_output == null) {
			String msg ="CONSTRUCTOR ERROR - null vminitlists_output string ";
			errorPrint (msg);
			throw new IllegalArgumentException (msg);
		}

		// The first split always uses the 3.2 token count; the format check below may re-split the
		// line for 3.1.
		String[] cArgs = BaseInfo.tokenize(vminitlists_output, NUM_VMINITLISTS_TOKENS_32);
		if (cArgs == null) {
			String msg ="CONSTRUCTOR ERROR - vminitlists_output does not tokenize.  "+
				"WARNING - fields not initialized.";
			errorPrint (msg);
			throw new IllegalArgumentException (msg);
		}

		try {
			if ( !cArgs[0].equalsIgnoreCase(DriveInfo.INITIAL_VMINITLISTS_TOKEN) ) {
				String msg ="CONSTRUCTOR ERROR - vminitlists_output does not begin "+
					"with expected initial token `"+DriveInfo.INITIAL_VMINITLISTS_TOKEN+
					"'";
				errorPrint (msg);
				throw new IllegalArgumentException (msg);
			}
		
			// The 3.2 format carries a multihosted flag (0 or 1) as third token;
			// anything else there means the older 3.1 format.
				int numtokens = NUM_VMINITLISTS_TOKENS_32;
				boolean isOldParse = true;
				// Only a single-character third token of 0 or 1 marks the 3.2 layout, where that
				// token is the multihosted flag; a blank, longer or non-numeric token falls back
				// to the 3.1 layout.
				if ( (3 <= cArgs.length) && !Util.isBlank(cArgs[2])  && (cArgs[2].length() == 1) ) {
					try {
						int shared = Integer.parseInt(cArgs[2]);
						if ( (shared == 1) || (shared == 0) ) {
							isOldParse = false;
						}
					} catch (NumberFormatException e) {
						isOldParse = true;
					}
				}
				if (isOldParse) {
					numtokens = NUM_VMINITLISTS_TOKENS_31;
					// The line is split again because the 3.1 layout has one token fewer (16
					// instead of 17), so the tokens must be regrouped for parse31Format.
					cArgs = BaseInfo.tokenize(vminitlists_output, numtokens);
				}			
			if (isOldParse) {
				parse31Format(cArgs, vminitlists_output);
			}
			else {
				parse32Format(cArgs, vminitlists_output);
			}
			
		} catch (ArrayIndexOutOfBoundsException e) {
			String msg = "CONSTRUCTOR ERROR - vminitlists_output does not have expected number of tokens.  " +
				"#tokens="+cArgs.length+" vminitlists_output="+vminitlists_output;
			errorPrint (msg);
			throw new IllegalArgumentException (msg);
		}

		// The robotic flag is derived from the robot number just parsed, so it must run after the
		// parse call, never before.
		if (robotNumberString_.length() < 1) {
			isRoboticDrive_ = false;
		}
		else  {
			isRoboticDrive_ = true;
		}

		// This is reached only when no exception was thrown above, so a failed parse never sets
		// infoComplete_, although fields assigned before the failure keep their new values.
		infoComplete_ = true;
	}


        /**
         * Sets instance variables from the specified string, which is presumed
         * to be a drive element from the shared memory segment.
         */
        public synchronized void initializeSharedMemInfo(String sharedMemDriveMessage) {
                String [] cArgs = BaseInfo.tokenize(sharedMemDriveMessage);

		// The flag is set before any token is read, so it is true even when a later parse below
		// throws.
		isTapeAlertBooleanSet_ = true;

                // bit 0x200 marks a drive without TapeAlert support
                if ((Integer.decode(cArgs[20]).intValue() & 0x200) > 0) {
                        isTapeAlertSupported_ = false;
                }
                else{
                        isTapeAlertSupported_  = true;
                }

		// Parse the last mount time
		lastMountTime_ = parseDate(cArgs[21]);
		// Shared memory holds seconds since the epoch; Date wants milliseconds, so 1000000000
		// seconds becomes 1000000000000 ms.
		long driveMountTimeMilliSecs = Long.parseLong(cArgs[21]) * 1000;
		if (driveMountTimeMilliSecs == 0) {
			lastMountTimeDate_ = null;	// null denotes never having been mounted.
		} else {
			lastMountTimeDate_ = new Date(driveMountTimeMilliSecs);
		}
		
		// Parse the last cleaning time
		lastCleaningTime_ = parseDate(cArgs[24]);
		long driveCleanTimeMilliSecs = Long.parseLong(cArgs[24]) * 1000;
		if (driveCleanTimeMilliSecs == 0) {
			lastCleaningTimeDate_ = null;	// null denotes never having been cleaned.
		} else {
			lastCleaningTimeDate_ = new Date(driveCleanTimeMilliSecs);
		}

		// Parse the last cleaning comment
		driveCleaningComment_ = cArgs[69];
		// "*EmPt*" is the shared memory marker for an empty comment.
		if(driveCleaningComment_.equals("*EmPt*")){
			driveCleaningComment_ = "";
		}

		// Set the total mount time in hours, cut to a few digits.
                try {
                        // Seconds become hours, then the decimal text is cut, not rounded, to one
                        // decimal place: 7000 s gives 1.9444 and "1.9", 36000 s gives "10.0",
                        // 400000 s gives 111.11 and "111.1".
                        float tmpFloat = new Float(cArgs[22]).floatValue() / 3600f;
                        String tmpString = (new StringBuffer()).append("").append(tmpFloat).toString();

                        if (tmpFloat < 10) {
                                totalMountTime_ = new Float(tmpString.substring(0, 3));
                        } else if (tmpFloat < 100) {
                                totalMountTime_ = new Float(tmpString.substring(0, 4));
                        } else {
                                totalMountTime_ = new Float(tmpString.substring(0, 5));
                        }
                } catch (Exception nfe) {
                        // Any failure, such as non-numeric text or a string shorter than the cut,
                        // gives 0.0 hours.
                        totalMountTime_ = new Float("0.0");
                }

	}


	Vector driveInfoVector_ = new Vector(10);



	public void addDriveInfo(DriveInfo drive_info)
	{
	   // These are the subsidiary drives used by isDriveConfigured() and isAllDrivesConfigured().
	   driveInfoVector_.add(drive_info);
	}

	public DriveInfo[] getDriveInfoList()
	{
	   DriveInfo retval[] = null;

	   if (driveInfoVector_.size() > 0)
	   {
	      retval = new DriveInfo[driveInfoVector_.size()];

	      driveInfoVector_.copyInto(retval);
	   }
	   else retval = new DriveInfo[0];
	   return(retval);
	}


	/**
	 * @return number of properties defined for client to call; optical
	 * drives have one more.
	 */
	public int getNumberProperties() {
                // The optical count includes PROPERTY_VOL_HEADER_DEVICE_PATH (index 8); other
                // drives expose indices 0 to 7.
                return (isOptical())? 9 : 8;
	}


	///////////////////////////////////////////////////////////////////////
	// private methods                                                   //
	///////////////////////////////////////////////////////////////////////

        private void parse31Format(String[] vminitlists, String vminitlists_output) throws IllegalArgumentException {
                String msg = "CONSTRUCTOR ERROR while parsing 3.1 format";
                try {
			
			driveIndex_ = BaseInfo.dashToEmptyString(vminitlists[1]);
			driveTypeIdentifier_ = BaseInfo.dashToEmptyString(vminitlists[2]);
			robotNumberString_ = BaseInfo.dashToEmptyString(vminitlists[3]);
			robotTypeIdentifier_ = BaseInfo.dashToEmptyString(vminitlists[4]);
			robotDriveNumber_ = BaseInfo.dashToEmptyString(vminitlists[5]);
			info2_ = BaseInfo.dashToEmptyString(vminitlists[6]);
			info3_ = BaseInfo.dashToEmptyString(vminitlists[7]);
			info4_ = BaseInfo.dashToEmptyString(vminitlists[8]);
			info5_ = BaseInfo.dashToEmptyString(vminitlists[9]);
			cleaningFrequency_ = BaseInfo.dashToEmptyString(vminitlists[10]);
			status_ = BaseInfo.dashToEmptyString(vminitlists[11]);
			drivePath_ = chopNTPath( BaseInfo.dashToEmptyString(vminitlists[12]) );
			altDriveName_ = chopNTPath( BaseInfo.dashToEmptyString(vminitlists[13]) );
			vhDriveName_ = BaseInfo.dashToEmptyString(vminitlists[14]);
			comment_ = BaseInfo.dashToEmptyString(vminitlists[15]);
			return;
			
                } catch (ArrayIndexOutOfBoundsException e) {
                                msg = "CONSTRUCTOR ERROR - vminitlists_output does not have expected number of tokens.  "+
					  "#tokens="+vminitlists.length+" vminitlists_output="+vminitlists_output;
			errorPrint (msg);
			throw new IllegalArgumentException (msg);
		}
	}


        private void parse32Format(String[] vminitlists, String vminitlists_output) throws IllegalArgumentException {
                String msg = "CONSTRUCTOR ERROR while parsing 3.1 format";
                try {
			driveIndex_ = BaseInfo.dashToEmptyString(vminitlists[1]);
                        // intToBoolean throws IllegalArgumentException for anything but "0" or
                        // "1"; that exception is not caught here and reaches the caller of
                        // initialize().
                        multihosted_ = intToBoolean(vminitlists[2]);
                        driveAsciiName_ = BaseInfo.dashToEmptyString(vminitlists[3]);
                        driveTypeIdentifier_ =  BaseInfo.dashToEmptyString(vminitlists[4]);
                        robotNumberString_ =  BaseInfo.dashToEmptyString(vminitlists[5]);
                        robotTypeIdentifier_ =  BaseInfo.dashToEmptyString(vminitlists[6]);
                        robotDriveNumber_ =  BaseInfo.dashToEmptyString(vminitlists[7]);
                        info2_ =  BaseInfo.dashToEmptyString(vminitlists[8]);
                        info3_ =  BaseInfo.dashToEmptyString(vminitlists[9]);
                        info4_ =  BaseInfo.dashToEmptyString(vminitlists[10]);
                        info5_ =  BaseInfo.dashToEmptyString(vminitlists[11]);
			
			cleaningFrequency_ = BaseInfo.dashToEmptyString(vminitlists[12]);
			status_ = BaseInfo.dashToEmptyString(vminitlists[13]);
			drivePath_ = chopNTPath( BaseInfo.dashToEmptyString(vminitlists[14]) );
			// this format has no separate alternate path, so the drive path is reused
			altDriveName_ = chopNTPath( BaseInfo.dashToEmptyString(vminitlists[14]) );
			vhDriveName_ = BaseInfo.dashToEmptyString(vminitlists[15]);
			comment_ = BaseInfo.dashToEmptyString(vminitlists[16]);
			return;
			
		} catch (ArrayIndexOutOfBoundsException e) {
			if (Debug.doDebug (4)) {
				e.printStackTrace (Debug.out);
			}
			debugPrint  ("\n"+this.toString(true)+"\n");
			
			msg = "CONSTRUCTOR ERROR - vminitlists_output does not have expected number of tokens.  "+
				"#tokens="+vminitlists.length+" vminitlists_output="+vminitlists_output;
			errorPrint (msg);
				throw new IllegalArgumentException (msg);
		}
	}


	/**
	 * Method: getDrivePath                                                        
	 * Returns:  path name for this device 
	 */
	public String getDrivePath () {
		return drivePath_;
	}


	/**
	 * Only "0" and "1" are accepted; blank, other numbers and non-numeric text all throw
	 * IllegalArgumentException.
	 */
	private boolean intToBoolean (String intString) throws IllegalArgumentException {
		String errMsg = "intToBoolean("+intString+"): ERROR does not parse "+
			"as a boolean";
		try {
			if ( Util.isBlank(intString) ) {
				throw new IllegalArgumentException(errMsg);
			}
			switch ( Integer.parseInt(intString) ) {
			case 0:
				return false;
			case 1:
				return true;
			default:
				throw new IllegalArgumentException(errMsg);
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(errMsg);
		}
	}


        /**
         * Returns robotInfo, the RobotInfo object representing the robot hosting
         * the drive (if applicable -- drive could be standalone), or null (if 
         * the drive is not robotic.)
         */
        public RobotInfo getRobotInfo() {
		return robotInfo_;
	}
        /**
         * robotInfo_ is assigned before setRobotic, and setRobotic(false) also clears the robot
         * number, robot drive number and info2_ to info5_, so passing null wipes any ACS options.
         */
        public void setRobotInfo(RobotInfo robotInfo) {
		robotInfo_ = robotInfo;
		setRobotic(robotInfo != null); // If you have a robot info, then you're robotic. If you have a null robot info, then you're not.
	}


        /**
         * Sets the DriveType object associated with this drive.
         */
	public void setDriveType(DriveType driveType) {
	    driveType_ = driveType;
	}

        /**
         * Sets the DriveName
         */
	public void setDriveAsciiName(String driveName) {
	    // null is stored as the empty string.
	    driveAsciiName_ = Util.nullToEmptyString(driveName);
	}


	/**
	 * Returns a boolean, indicating whether or not a drive can be categorized
	 * as an optical drive.
	 * Attempts to return the result by first finding the DriveType object for the current
	 * drive identifier.  If that fails, it checks whether the identifier is "odisk".
	 */
	public boolean isOptical() {

	    DriveType myDriveType = getDriveType();
	    if (myDriveType != null) {
		return myDriveType.isOptical();
	    }

	    // This is logged on every call while the drive type cannot be found; only the identifier
	    // "odisk", in any case, counts as optical then.
	    errorPrint ("isOptical(): WARNING - unable to get DriveType object for identifier `"+driveTypeIdentifier_+"', so winging the answer.");
	    if (driveTypeIdentifier_ == null) {
	    	return false;
		} else if (driveTypeIdentifier_.equalsIgnoreCase("odisk")) {
			return true;
		} else {
			return false;
		}

	}

	public String getObjectType() {
	    return (isOptical()) ? "OPTICAL DRIVE" : "TAPE DRIVE";
	}




	private String chopNTPath (String rawPath) {
		String ntPrefix = "\\\\.\\";  // NT device namespace prefix

		// The NT device namespace prefix is stripped, so "\\.\Tape0" becomes "Tape0"; other paths
		// are returned unchanged.
		if (rawPath.startsWith(ntPrefix)) {
			try {
			    return rawPath.substring(ntPrefix.length());
			} catch (Exception e) {
				return rawPath;
			}
		} else {
			return rawPath;
		}
	} 


	/**
	 * Returns a String that is the combination of the drive name
	 * and the SCSI Inquiry String - if the String is not empty.
	 * eg.       1-HH (kc) - WangDAT 3900 DDS-3
	 */ 
	public String getDisplayName() {
		// Falls back to the name built from drive type and device name when the device name is
		// blank.
		if ( Util.isBlank(getDriveName()) ) {
			return get31DisplayName();
		}
		
		String inquiryString = getInquiryString();
		if ( Util.isBlank(inquiryString) ) {
			return getDriveName();
		} else {
			return getDriveName() + " - " + inquiryString;
		}
	}


	/**
	 * Returns the inquiry string from the vminitlists record, reporting an
	 * error when it differs from the global database one.
	 */
	public String getDriveInfoInquiryString() {
	    // The mismatch is only logged; the vminitlists value is returned either way.
	    String driveInquiryString = super.getInquiryString();
	    if ( !Util.isBlank(driveInquiryString) && !Util.isBlank(driveInfoInquiryString_) && !driveInquiryString.equals(driveInfoInquiryString_)) {
	    	errorPrint ("getDriveInfoInquiryString(): ERROR - the global DB inquriy string is not the same as the vminitlists inquiry string; global: "+driveInquiryString+", vminitlists: "+driveInfoInquiryString_);
		}

	    return driveInfoInquiryString_;
	}

	/**
	 * Make up a name from drive type and device name, without inquiry string
	 */
	private String get31DisplayName() { 
		String name  = "";
		// Standalone and ACS drives show "type(device)"; other robotic drives show "n-type
		// (device)", with the "n-" part omitted when the robot drive number is blank.
		if (!isRoboticDrive_ || robotTypeIdentifier_.equalsIgnoreCase("acs")) {
			name = (new StringBuffer()).append(driveTypeIdentifier_)
				.append("(").append(getDeviceName()).append(")").toString();
		}
		else {
			String indexNumberString = 
				Util.isBlank(robotDriveNumber_) ?  "" : (new StringBuffer()).append(robotDriveNumber_.trim()).append("-").toString();
			name = (new StringBuffer()).append( indexNumberString )
				.append( driveTypeIdentifier_ ).append(" (").append( getDeviceName() ).append(")")
				.toString();
		}
		return name;
	}


	/**
	 * Returns the drive name, which is the device name.
	 */
	public String getDriveName () {
		return getDeviceName();
	}


        /**
         * Sets the drive name via the superclass
         */
	public void setDriveName(String driveName) {
	    setDeviceName(driveName);
	}


	/**
	 * Returns the underlying DriveType object for the driveTypeIdentifier_ that
	 * was passed in.  If the object is not cached, it will try to find it, but if
	 * that does not work, null will be returned;
	 */
	public DriveType getDriveType() {
	    	// A failed lookup leaves driveType_ null, so the lookup is tried again on every call
	    	// until it succeeds.
	    	if (driveType_ == null && hostAttrPortal_ != null) {
			try {
				driveType_ = hostAttrPortal_.getDriveType (getDeviceHostname(), driveTypeIdentifier_);
			} catch (PortalException e) {
		    		debugPrint  ("<init>: WARNING - could not set drive type for this host - "+e.getMessage());
			}
	    	}

		return driveType_;
	}



	/**
	 * You have to pass in a new instance of ACSOptions, reflecting the new
	 * settings you want the drive to have.
	 * Use only if sure that you're dealing with an ACS drive.
	 * Passing null clears the options.
	 */
	public void setACSOptions(ACSOptions newOptions) {
	    if (newOptions == null) {
		info2_ = "";
		info3_ = "";
		info4_ = "";
		info5_ = "";
	    } else {
		info2_ = Integer.toString(newOptions.acs);
		info3_ = Integer.toString(newOptions.lsm);
		info4_ = Integer.toString(newOptions.panel);
		info5_ = Integer.toString(newOptions.drive);
	    }
	}

	/**
	 * This method returns an object that wraps information about an ACS drive,
	 * built from the info2_, info3_, info4_ and info5_ fields.
	 * Returns null for a drive that is not a robotic ACS drive.
	 * If there was a problem parsing integer values, notifies with error print
	 * without throwing error, leaving zeros for the affected values instead.
	 */
	public ACSOptions getACSOptions() {
	    ACSOptions myOptions = null;
	    // The "acs" comparison is case-sensitive.
	    if (isRobotic() && robotTypeIdentifier_ != null && robotTypeIdentifier_.equals("acs")) {
	    	int local_acs = 0;
		    int local_lsm = 0;
		    int local_panel = 0;
		    int local_drive = 0;
		    // Parsing stops at the first bad value: if info3_ is bad, the ACS number is kept and
		    // LSM, panel and drive stay 0.
		    try {
				local_acs = Integer.parseInt(info2_);
				local_lsm = Integer.parseInt(info3_);
				local_panel = Integer.parseInt(info4_);
				local_drive = Integer.parseInt(info5_);
	    	} catch (NumberFormatException e) {
				if (Debug.doDebug(8)) e.printStackTrace(Debug.out);
				errorPrint  ("getACSOptions(): ERROR - Unable to parse integer values: " +
		    				 " acs=" + info2_ + " lsm=" + info3_ + " panel=" + info4_ + " drive=" + info5_);
	    	}
	    	myOptions = new ACSOptions(local_acs, local_lsm, local_panel, local_drive);
	    }
		return myOptions;
	}


	/**
	 *  Use this method to get the drive index via integer value, from the
	 *  index string value gleaned from the vm.conf file.
	 *  Returns -1 when the index is not defined or does not parse.
	 */
	public int getDriveIndex() {
		// A blank index with complete info still tries to parse, which fails and returns -1.
		if ( !Util.isBlank(driveIndex_) || isInfoComplete() ) {
			try {
				return Integer.parseInt(Util.nullToEmptyString(driveIndex_));
			} catch (Exception e) {
				debugPrint ("getDriveIndex() ERROR - unable to return int value from string = <"+driveIndex_+">");
				return -1;
			}
		} else {
			return -1; // drive index is not defined
		}
	}

	/**
	 * Returns the drive index as the raw string.
	 */
	public String getDriveIndexString () {
		return driveIndex_;
	}

    
	public int getCleaningFrequency() {
	    // -1 means blank or unparsable.
	    int myFreq = -1;
	    if (!Util.isBlank(cleaningFrequency_)) {
		try {
		    myFreq = Integer.parseInt(cleaningFrequency_);
		} catch (Exception e) {
		    debugPrint  ("getCleaningFrequency() - ERROR - unable to parse integer from string="+cleaningFrequency_);
		}
	    }
	    return myFreq;
	}


	public boolean isRobotic() {
		return isRoboticDrive_;
	}

	/**
	 * Clearing the robotic flag wipes every robot-specific field, so it cannot be restored by
	 * setting it back to true.
	 */
	public void setRobotic(boolean isRobotic) {
		isRoboticDrive_ = isRobotic;
		if ( !isRoboticDrive_ ) {
			robotNumberString_ = "";
			robotDriveNumber_ = "";
			info2_ = "";
			info3_ = "";
			info4_ = "";
			info5_ = "";
		}
	}


	/**
	 * Returns the text that you want for this drives residence value.
	 */
	public String getResidence() {
	    if (isRobotic()) {
	    	return  vrts.nbu.LocalizedConstants.LB_Robot+" " +
					Util.nullToEmptyString(robotNumberString_)+
					"-"+
					Util.nullToEmptyString(robotTypeIdentifier_).toUpperCase();
	    } else {
	    	return MMLocalizedConstants.LB_Standalone;
	    }

	}


	/**
	 * Returns the volume database host for the robot/drive
	 */
	public String getVolumeDatabaseHost () {
	    	// A robotic drive with no cached robot gives null, and so does a standalone drive with
	    	// no device host info.
	    	if (isRobotic()) {
		    if (robotInfo_ != null) {
			return robotInfo_.getVolumeDatabaseHost ();
		    }
	    	}
		else {
                    if (deviceHostInfo_!= null)
			return deviceHostInfo_.getVolDBHost ();
		}

		return null;
	}


	/*  This method returns true if *all* of the bits in the passed bitmask are set
	 *  in the unusable flag of the current object.
	 */
	public boolean isSet(long bit) {
	    // All bits must be set: with a flag of 0x2001, isSet(0x2000) is true and isSet(0x2002) is
	    // false; isSet(0) is always true.
	    return ((getUnusableFlag() & bit) == bit);
	}


	/**
	 * Returns false if the unusable flag marks the drive as unserialized.
         */
	public boolean isSerialized() {
	    // 8192 is the 0x2000 bit of the unusable flag.
	    if (isSet(8192L)) {
		    return  false;
		} else {
	    	return true;
		}
	}


	public String getUnusabilityReasons() {
	    String theReasons = getReasonString();
	    // A null reason string means not yet computed; once computed it is cached and not
	    // recomputed when the flag later changes.
	    if (theReasons != null) {
		return theReasons;
	    } else {
		theReasons = getTPAutoconfReasons(getUnusableFlag ());
		setReasonString(theReasons);
		return theReasons;
	    }
	}


	/**
	 *
	 * Returns true if the tape device supports Tape Alert.
	 *
	 */
	public boolean isTapeAlertSupported() {
	    return isTapeAlertSupported_;
	}
    

	/**
	 *
	 *  Returns true if the Tape Alert flag was set from shared memory info.
	 *
	 */
	public boolean isTapeAlertBooleanInitialized() {
	    return isTapeAlertBooleanSet_;
	}


	/**
	 *
	 *  Returns the last mount time, as a String.
	 *
	 */
	public String getLastMountTime() {
	    return lastMountTime_;
	}

	/**
	 *
	 *  Returns the last mount time, as a Date, or null if never mounted.
	 *
	 */
	public Date getDateLastMountTime() {
	    return lastMountTimeDate_;
	}

	/**
	 * Returns the total mount time in hours as a string
	 */
	public String getTotalMountTime() {
		// Valid only after initializeSharedMemInfo has set totalMountTime_.
		return (new StringBuffer()).append("").append(totalMountTime_.floatValue()).toString();
	}

	/**
	 * Returns the total mount time in hours as a Float
	 */
	public Float getFloatTotalMountTime() {
	    return totalMountTime_;
	}


	/** 
	 *
	 * Returns the last cleaning time as a string.
	 *
	 */
	public String getLastCleaningTime() {
	    return lastCleaningTime_;
	}

	/** 
	 *
	 * Returns the last cleaning time as a Date, or null if never cleaned.
	 *
	 */
	public Date getDateLastCleaningTime() {
	    return lastCleaningTimeDate_;
	}


	/**
	 * 
	 * Returns the last cleaning comment, or the empty String if there is none
	 *
	 */
	public String getDriveCleaningComment() {
	    return driveCleaningComment_;
	}


	/**
	 *
	 * Drives are equal when device name and device host match.
	 *
	 */
        public boolean equals(BaseInfo d) {
		// d must be a DriveInfo or the cast throws ClassCastException; hosts match through
		// HostnameValidator.isSameHost rather than plain string equality.
		if (getDeviceName().equals(((DriveInfo)d).getDeviceName()) &&
                    HostnameValidator.isSameHost((getDeviceHostname()), ((DriveInfo)d).getDeviceHostname())) {
                    	return true;
		}
		else {
                    return false;
		}
        }


        public String toString() {
            return toString(false);
        }


	public String toString (boolean verbose) {
		StringBuffer buf = new StringBuffer(400);
		final String indent = "\t\t";
		final String rSep = "\n"+indent;

		String s = super.toString( verbose, indent );
		if ( !verbose ) {
			buf.append(s);
			buf.append (rSep).append ("driveAsciiName_ = ").append (driveAsciiName_);
			buf.append (rSep).append ("driveIndex_ = ").append (driveIndex_);
			return buf.toString ();
		}

		buf.append(s);
			
		buf.append (rSep).append ("driveIndex_ = ").append (driveIndex_);
		buf.append (rSep).append ("driveAsciiName_ = ").append (driveAsciiName_);
		buf.append (rSep).append ("info2_ = ").append (info2_);
		buf.append (rSep).append ("info3_ = ").append (info3_);
		buf.append (rSep).append ("info4_ = ").append (info4_);
		buf.append (rSep).append ("info5_ = ").append (info5_);
		// In verbose mode this may print a parse error for a robotic ACS drive with bad numbers.
		ACSOptions myOptions = getACSOptions();
		if (myOptions != null) {
		    buf.append (rSep).append ("ACS Drive options = ");
		    buf.append (myOptions);
		}

		buf.append (rSep).append ("cleaningFrequency_ = ").append (cleaningFrequency_);
		buf.append (rSep).append ("status_ = ").append (status_);
		buf.append (rSep).append ("drivePath_ = ").append (drivePath_);
		buf.append (rSep).append ("altDriveName_ = ").append (altDriveName_);
		buf.append (rSep).append ("vhDriveName_ = ").append (vhDriveName_);
		buf.append (rSep).append ("comment_ = ").append (comment_);
		buf.append (rSep).append ("isTapeAlertSupported_ = ").append (isTapeAlertSupported_);
		buf.append (rSep).append ("lastMountTime_ = ").append (lastMountTime_);
		buf.append (rSep).append ("totalMountTime_ = ").append (totalMountTime_);
		buf.append (rSep).append ("lastCleaningTime_ = ").append (lastCleaningTime_);
		buf.append (rSep).append ("driveCleaningComment = ").append (driveCleaningComment_);
		return buf.toString ();
	}



	/**
	 * 
	 * Returns true if the this drive or any other drive in the SCSI device
	 * is part of the configuration, and false otherwise.
	 * Only useful when called in the context of scsi device tables.
	 *
	 */
	public boolean isDriveConfigured() {
	    if (isConfigured()) {
	    	return true;
		}
	    
		// The list holds the other drives of the same SCSI device; with an empty list only this
		// drive's own state counts.
		DriveInfo[] driveList = getDriveInfoList();
		for (int i = 0; i < driveList.length; i++) {
			if ( driveList[i].isConfigured() ) {
				return true;
			}
		}

	    	return false;
	}


	/**
	 * 
	 * Returns true if all the drives (primary, subsidiary) in the SCSI device are
	 * part of the configuration.
	 * Only useful when called in the context of scsi device tables.
	 *
	 */
	public boolean isAllDrivesConfigured() {
	    if (!isConfigured()) {
			return false;
		}

		// With an empty list the result is this drive's own configured state.
		DriveInfo[] driveList = getDriveInfoList();
		for (int i = 0; i < driveList.length; i++) {
			if ( !driveList[i].isConfigured() ) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Parses a non-zero integer as true; blank or unparsable gives the default.
	 */
	private boolean parseBoolean (String val, boolean defval) {
		if ( Util.isBlank(val) ) {
			return defval;
		}
		try {
			// Any non-zero integer is true, so "2" gives true.
			return (Integer.parseInt(val) != 0);
		} catch (Exception e) {
			return defval;
		}
	}


	/**
         * Splits a "port~bus~target~lun" string into its four integers.
         */
	private int [] parseNTcoord (String col) {
	    	// Parts that are missing or not numeric stay 0, so "0~1~2~3" gives {0,1,2,3} and "0~1"
	    	// gives {0,1,0,0}; more than four parts throw ArrayIndexOutOfBoundsException.
	    	int[] coord = new int[4];
	    	int i = 0;
	    	StringTokenizer t = new StringTokenizer (col, "~");

	    	while (t.hasMoreElements()) {
				try  {
		    		coord[i] = Integer.parseInt(t.nextToken());
				} catch (NumberFormatException e) {
					e.printStackTrace (Debug.out);
				}
				i++;
	    	}

	    	return coord;
	}

    
	/**
         * Normalizes a numeric string; blank, "-" or "?" give the empty string.
         */
	private String parseNumber(String val)
	{
		if ( Util.isBlank(val) ) {
			return "";
		}
		if (val.equals("-")) {
			return "";
		}
		if (val.equals("?")) {
			return "";
		}
	
		try {
			// Round-tripping through int drops leading zeros, so "007" becomes "7"; non-numeric
			// text is returned as it is.
			return Integer.toString(Integer.parseInt(val));
		} catch (NumberFormatException e) {
			return val;
		}
	}
 

	// device name followed by the device host's address, or null if the host does not resolve
	public String getKey () {
		String key = null;
		try {
			// Resolving the hostname may block; on any failure the key is null.
			InetAddress inet = InetAddress.getByName(getDeviceHostname());
			// The address is appended with no separator.
			key = (new StringBuffer()).append(getDeviceName()).append(inet.getHostAddress()).toString();		
		} catch (Exception e) { }

		return key;
	}


} 
// end class DriveInfo
