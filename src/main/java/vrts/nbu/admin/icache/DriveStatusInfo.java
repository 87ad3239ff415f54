/*
 * Turns one drive status line from `vmoprcmd -d` output into a set of mostly string fields, with
 * equality by drive name and control host. The constructor first blanks every field through
 * init(), records the control host, and then picks parse32Format or parse31Format by the line's
 * leading token. Both parsers tokenize the line and assign fields by position. The 3.2 parser also
 * decodes a flags bitmask into the ready, write-enabled, label, multihost and local-control
 * values. parseControl turns the control token into display text and, as a side effect, sets
 * isControlUp. The cleaning date is kept raw and converted only on the first getCleaningDate call.
 */
package vrts.nbu.admin.icache;

import java.util.Collection;
import java.util.HashSet;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.DriveType;

/**
 * Capture a drive status line from the `vmoprcmd -d' output.
 * This class does parsing of the tokenized vmoprcmd output from the
 * `vmoprcmd -d' call.  It also contains an equals() method to test
 * if two drive status' refer to the same drive (by comparing the
 * drive name and the control host).
 *
 */
public final class DriveStatusInfo extends BaseInfo implements FrameworkConstants, LocalizedConstants,
															  VMConstants
{

    /**
     * In the 3.1 format this copies driveIndex_, because that line carries no name; in 3.2 it
     * comes from token 11. It feeds hashCode, every equals overload and getKey.
     */
    private String	driveName_;
    private String	driveIndex_;
    private String	type_;
    private String	control_;
    private String	user_;
    private String	label_;
    private String	rvsn_;
    private String	evsn_;
    private String	ready_;
    private String	writeEnabled_;
    private String	requestID_;
    private String	comment_;
    private String	mhAssignHost_;
    /**
     * Only parse32Format sets this and displayComment_, and init never touches them, so both stay
     * null for 3.1 lines. The setters change only what is displayed; control_ and comment_ are
     * left as parsed.
     */
    private String      displayControl_;
    private String      displayComment_;

    /**
     * This bitmask comes from 3.2 token 10, and flagsToString lists its bits from 1 through 8192.
     * It stays 0 for 3.1 lines.
     */
    private int		flags_;

    String		scanHost_;

    /**
     * init sets this to true, and only a 3.2 line with bit 256 clear makes it false.
     */
    private boolean	localControl_;

    private String	unixDate_cleaningDate_;
    private String	cleaningDate_;		// parsed date format

    private String	robotType_;
    private String	robotNumber_;

    private boolean	multihosted_;

    private String	controlHostname_;
    /**
     * parseControl updates this; a null or unrecognized control token leaves its earlier value in
     * place.
     */
    private boolean     isControlUp         = true;

    /**
     * These are the token counts handed to tokenize. The 3.1 count is 12, the leading token plus
     * the 11 fields read. The 3.2 count is 16: the leading token, then index 1 through comment at
     * index 15.
     */
    private static final int NUM_VMOPRCMD31_TOKENS    = 12;
    private static final int NUM_VMOPRCMD32_TOKENS    = 16;

    public static final String INITIAL_VMOPRCMD31_TOKEN 	= "DRIVESTATUS";
    public static final String INITIAL_VMOPRCMD32_TOKEN 	= "DRIVESTATUS3.2";

    /**
     * Each instance has its own set, and the constructor adds the instance itself unless the input
     * line was blank. Membership uses this class's hashCode and equals.
     */
    private Collection collection                           = new HashSet();
    /**
     * This stays null until setDriveInfo is called.
     */
    protected DriveInfo driveInfo_      = null;

    /**
     *  <PRE>
     *  DriveStatusInfo( controlHostname, vmoprcmd_output ):
     *	constructor
     *
     *  PARAMETERS
     *		controlHostname - controlling host
     *		vmoprcmd_output - drive status line
     *  </PRE>
     */
    public DriveStatusInfo( String controlHostname, String vmoprcmd_output) {

	final String M_ = "<CONSTRUCTOR>";

	// init runs before any parsing, so every early return or partial parse leaves the remaining
	// fields as "" rather than null.
	init();

	controlHostname_ = controlHostname;

	// This is the only early return that skips addToCollection; parse failures still add the
	// instance to its collection.
	if (Util.isBlank(vmoprcmd_output)) {
	    errorPrint(M_+"(vmoprcmd_output): ERROR - blank vmoprcmd_output str");
	    return;
	}
	// The 3.2 token has to be tested first. "DRIVESTATUS3.2" also starts with "DRIVESTATUS", so
	// testing in the other order would send every line to the 3.1 parser.
	if (vmoprcmd_output.startsWith(INITIAL_VMOPRCMD32_TOKEN)) {
	    parse32Format(vmoprcmd_output);
	}
	else {
	    parse31Format(vmoprcmd_output);
	}

        addToCollection(this);
    }


    /**
     *  <PRE>
     *  parse31Format(): 
     *  parser for the older drive status output
     *
     *  PARAMETERS
     *		String arg
     *  </PRE>
     */
    private void parse31Format(String vmoprcmd_output) {

	final String M_ = "parse31Format(): ";

	// A null result leaves every field at init's values.
	String tokens[] = tokenize(vmoprcmd_output, NUM_VMOPRCMD31_TOKENS);
	if (tokens == null) {
	    errorPrint(M_+"vmquery_output arg does not tokenize; WARNING - fields not initialized.  String: " + vmoprcmd_output);
	    return;
	}

	try {
	    String initialToken = tokens[0];
	    if (!initialToken.equals(INITIAL_VMOPRCMD31_TOKEN)) {
		errorPrint(M_+"ERROR - vmoprcmd_output does not begin with the expected initial token `" + INITIAL_VMOPRCMD31_TOKEN + "'");
		return;
	    }
	
	    int tokenIdx = 1;
	    driveIndex_ = tokens[tokenIdx++];
	    driveName_  = driveIndex_;		// no drive name in this format
	    type_        = tokens[tokenIdx++];
	    control_     = parseControl(tokens[tokenIdx++]);
	    user_        = nullToNull(tokens[tokenIdx++]);
	    label_       = tokens[tokenIdx++];
	    rvsn_        = nullToNull(tokens[tokenIdx++]);
	    evsn_        = nullToNull(tokens[tokenIdx++]);
	    ready_       = nullToNull(tokens[tokenIdx++]);
	    writeEnabled_ = tokens[tokenIdx++];
	    requestID_   = tokens[tokenIdx++];
	    comment_     = nullToNull(tokens[tokenIdx++]);

	}
	catch (ArrayIndexOutOfBoundsException e) {
	    errorPrint(M_+"ERROR - vmoprcmd_output does not have expected number of tokens.  #tokens="+tokens.length + " #expected="+NUM_VMOPRCMD31_TOKENS + " vmoprcmd_output="+vmoprcmd_output);
	}
    }


    /**
     *  <PRE>
     *  parse32Format(): 
     *  parser for the DRIVESTATUS3.2 drive status output
     *
     *  PARAMETERS
     *		String arg
     *  </PRE>
     */
    private void parse32Format(String vmoprcmd_output) {

	final String M_ = "parse32Format(): ";

	String tokens[] = tokenize(vmoprcmd_output, NUM_VMOPRCMD32_TOKENS);
	if (tokens == null) {
	    errorPrint(M_+"vmquery_output arg does not tokenize; WARNING - fields not initialized.  String: " + vmoprcmd_output);
	    return;
	}

	try {
	    String initialToken = tokens[0];
	    if (!initialToken.equals(INITIAL_VMOPRCMD32_TOKEN)) {
		errorPrint(M_+"ERROR - vmoprcmd_output does not begin with the expected initial token `" + INITIAL_VMOPRCMD32_TOKEN + "'");
		return;
	    }
	
	    int tokenIdx = 1;
	    driveIndex_ = tokens[tokenIdx++];
	    type_        = tokens[tokenIdx++];
	    // control_ and displayControl_ both receive the parsed text.
	    displayControl_ = control_     = parseControl(tokens[tokenIdx++]);
	    user_        = BaseInfo.dashToEmptyString(nullToNull(tokens[tokenIdx++]));
	    // The flags are read out of order by absolute index because label_ needs them now, while
	    // tokenIdx is still 5.
	    flags_	 = parseInt(tokens[10 /*index of flags*/], 0);
	    // A ready drive (bit 2) shows No when bit 4 is set and Yes otherwise; a drive that is not
	    // ready shows "-". For example, flags 6 gives No, flags 2 gives Yes and flags 0 gives "-".
	    label_       = (getBoolean(flags_, 2 /*DRIVE_READY*/)) ?
		(getBoolean(flags_, 4 /*UNLABELLED*/) ? vrts.LocalizedConstants.LB_No : vrts.LocalizedConstants.LB_Yes) : "-";

	    rvsn_        = BaseInfo.dashToEmptyString(nullToNull(tokens[tokenIdx++]));
	    evsn_        = BaseInfo.dashToEmptyString(nullToNull(tokens[tokenIdx++]));
	    requestID_   = BaseInfo.dashToEmptyString(tokens[tokenIdx++]);
	    robotType_   = BaseInfo.dashToEmptyString(tokens[tokenIdx++]);
	    robotNumber_ = BaseInfo.dashToEmptyString(tokens[tokenIdx++]);
	    // This skips token 10, so driveName_ is read from index 11.
	    tokenIdx++;		// flags already parsed above

	    // Example: flags 394 = 256+128+8+2 gives ready Yes, multihosted true, write-enabled Yes
	    // and localControl_ true.
	    ready_       = getYesNo(flags_, 2 /*DRIVE_READY*/);
	    multihosted_ = getBoolean(flags_, 128 /*MULTIHOST_DRIVE*/);
            // Write-enabled also shows "-" when the drive is not ready, so bit 8 counts only when
            // bit 2 is set.
            writeEnabled_ = getBoolean(flags_, 2 /*DRIVE_READY*/) ?
                        (getBoolean(flags_, 8 /*WRITE_ENABLED*/) ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No) : "-";

	    localControl_= getBoolean(flags_, 256 /*LOCAL_CONTROL*/);
	    
	    driveName_   = tokens[tokenIdx++];
	    mhAssignHost_ = BaseInfo.dashToEmptyString(tokens[tokenIdx++]);
	    scanHost_    = BaseInfo.dashToEmptyString(tokens[tokenIdx++]);
	    // The raw date is kept as is; getCleaningDate converts it lazily.
	    unixDate_cleaningDate_ = tokens[tokenIdx++];
	    displayComment_ = comment_ = nullToNull(tokens[tokenIdx++]);

	}
	catch (ArrayIndexOutOfBoundsException e) {
	    errorPrint(M_+"ERROR - vmoprcmd_output does not have expected number of tokens.  #tokens="+tokens.length + " #expected="+NUM_VMOPRCMD32_TOKENS + " vmoprcmd_output="+vmoprcmd_output);
	}
    }
    
    public void addToCollection(DriveStatusInfo driveStatusInfo) {
        collection.add(driveStatusInfo);
    }

    public Collection getCollection() {
        return collection;
    }

    


    public void setDriveInfo(DriveInfo driveInfo) {
        this.driveInfo_ = driveInfo;
    }

    public DriveInfo getDriveInfo() {
        return this.driveInfo_;
    }

    /**
     * A null name hashes to 0. Objects that equals(DriveStatusInfo) accepts share a drive name, so
     * their hashes match.
     */
    public int hashCode() {
        // Only the drive name is used, since equal control hosts may be spelled differently.
        return (driveName_ == null) ? 0 : driveName_.hashCode();
    }

    public boolean equals(Object obj) {

        if (this==obj) return true;

        // Any DriveStatusInfo argument goes to the typed overload, so both overloads give the same
        // answer.
        if (obj instanceof DriveStatusInfo) {
            return equals( (DriveStatusInfo) obj);
        }

        return false;
    }

    public boolean equals(DriveStatusInfo obj) {

        if (this==obj) return true;

        if (obj == null) return false;
        
        try {
            // Hosts are matched with HostnameValidator.isSameHost rather than by string equality.
            // A NullPointerException, for example from a null drive name here, is logged and the
            // result is false.
            return ((getDriveName().equals(obj.getDriveName())) &&
                    (HostnameValidator.isSameHost(this.controlHostname_, obj.getControlHostname())));        
        }
        catch (NullPointerException e) {
            e.printStackTrace(Debug.out);
        }

        return false;
    }

    /**
     * With fullyEquals the name is checked and then equals(DriveStatusInfo) adds the host check;
     * without it, the drive name and the robot number string must match. Unlike
     * equals(DriveStatusInfo), nothing here catches a NullPointerException from a null name.
     */
    public boolean equals(DriveStatusInfo obj, boolean fullyEquals) {
	if (obj == null) return false;
	
	if (fullyEquals) {
	    return ((getDriveName().equals(obj.getDriveName())) &&
		    (this.equals(obj)));
	} else {
	    return ((getDriveName().equals(obj.getDriveName())) &&
	    	    (getRobotNumber().equals(obj.getRobotNumber())));
	}
    }

    /**
     * This compares with a DriveInfo: full mode matches this control host against the DriveInfo's
     * device host, and otherwise the robot number goes through String.valueOf before the string
     * comparison.
     */
    public boolean equals(DriveInfo obj, boolean fullyEquals) {
	if (obj == null) return false;

	if (fullyEquals) {
	    return ((getDriveName().equals(obj.getDriveName())) &&
		    (HostnameValidator.isSameHost(this.getControlHostname(), obj.getDeviceHostname())));
	} else {
	    return ((getDriveName().equals(obj.getDriveName())) &&
	    	    (getRobotNumber().equals(String.valueOf(obj.getRobotNumber()))));
	}
    }

    public String getControlHostname() {
	
	return controlHostname_;
    }
    
    //
    // Access methods
    //

    private String getYesNo(int flags, int flag) {
	return getBoolean(flags, flag) ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No;
    }

    private boolean getBoolean(int flags, int flag) {
	// Every bit in flag must be set. For example, flags 6 with flag 2 gives 6 & 2 = 2, so the
	// result is true.
	return (flags & flag) == flag;
    }

    /**
     * Exact keywords map to status constants. "DOWN-" and "PEND-" prefixes are formatted with the
     * text after the five-character prefix; for example, "DOWN-XYZ" formats with "XYZ". Any other
     * token comes back unchanged. If formatting throws, control falls through and the raw token is
     * returned.
     */
    private String parseControl(String control) {
        if (control == null) {
            return ("");
        }
        
        if (control.equals("DOWN")) {
            isControlUp = false;
            return (ST_DOWN);
        }
        if (control.equals("AVR")) {
            isControlUp = true;
            return (ST_AVR);
        }
        if (control.equals("OPR")) {
            isControlUp = true;
            return (ST_OPR);
        }
        if (control.equals("NO-SCAN")) {
            isControlUp = false;
            return (ST_NO_SCAN);
        }
        if (control.equals("PEND")) {
            isControlUp = false;
            return (ST_PEND);
        }
        if (control.startsWith("DOWN-")) {
            isControlUp = false;
            try {
                // DOWN-robottype
                String robotTypeName = control.substring(5);
                if (robotTypeName != null) {
                    return Util.format(FMT_DOWN_robottypeArg, robotTypeName);
                }
            }
            catch(Exception e) {
                e.printStackTrace(Debug.out);
            }
        }
        if (control.startsWith("PEND-")) {
            isControlUp = false;
            try {
                // PEND-robottype
                String robotTypeName = control.substring(5);
                if (robotTypeName != null) {
                    return Util.format(FMT_PEND_robottypeArg, robotTypeName);
                }
            }
            catch(Exception e) {
                e.printStackTrace(Debug.out);
            }
        }

        return control;
    }


    // -----------------------------------------------------------
    // Access Methods.
    //------------------------------------------------------------
    public int getDriveIndex() {
	// This parses the stored string on each call. After a failed parse driveIndex_ is "", and this
	// call then throws NumberFormatException.
	return (new Integer(driveIndex_)).intValue();
    }

    public String getDriveName() {
	return driveName_;
    }

    public String getDriveType() {
	return type_;
    }

    public String getControl() {
	return control_;
    }

    public String getDisplayControl() {
	return displayControl_;
    }

    public void setDisplayControl(String control) {
	displayControl_ = control;
    }

    public String getDisplayComment() {
	return displayComment_;
    }

    public void setDisplayComment(String c) {
	displayComment_ = c;
    }

    public String getUser() {
	return user_;
    }

    public String getLabel() {
	return label_;
    }

    public String getRvsn() {
	return rvsn_;
    }

    public String getEvsn() {
	return evsn_;
    }

    public String getReady() {
	return ready_;
    }

    public String getWriteEnabled() {
	return writeEnabled_;
    }

    public String getRequestID() {
	return requestID_;
    }

    public String getComment() {
	return comment_;
    }

    public String getMHAssignHost() {
	return mhAssignHost_;
    }

    public boolean isOptical() {
        return DriveType.isOptical(type_);
    }

    public boolean isControlUp() {
        return isControlUp;
    }

    public String getScanHost() {
	return scanHost_;
    }

    public String getCleaningDate() {
	// The converted value is cached after the first call. If parseDate returns null, it is tried
	// again on the next call.
	if (cleaningDate_ == null) {
	    cleaningDate_ = parseDate(unixDate_cleaningDate_);
	}
        return cleaningDate_;
    }

    /**
     *  <PRE>
     *  init(): Initialize all string fields to ""
     *
     *  PARAMETERS
     *		
     *  </PRE>
     */
    private void init() {

	debugHeader_ = "DriveStatusInfo-> ";

	driveName_ = "";
	driveIndex_ = "";
	type_ = "";
	control_ = "";
	user_ = "";
	label_ = "";
	rvsn_ = "";
	evsn_ = "";
	ready_ = "";
	writeEnabled_ = "";
	requestID_ = "";
	comment_ = "";
	multihosted_ = false;
	// This default is what 3.1 lines report, since only the 3.2 flags can clear it.
	localControl_ = true;
	robotType_ = "";
	robotNumber_ = "";
	flags_ = 0;
	unixDate_cleaningDate_ = "";
	scanHost_ = "";
	mhAssignHost_ = "";
	controlHostname_ = "";
    }

    /**
     *  <PRE>
     *  getDisplayName(): public
     *	return "null-safe" drive name
     *
     *  RETURNS
     *		String drive name
     *  </PRE>
     */
    public String getDisplayName() {

	// A blank name falls back to index and type joined by a dash; for example, index "3" and type
	// "hcart" give "3-hcart".
	if (Util.isBlank(driveName_)) {
	    StringBuffer buf = new StringBuffer(50);
	    buf.append(driveIndex_);
	    buf.append("-");
	    buf.append(type_);
	    return buf.toString();
	}
	else return driveName_;
    }


    /**
     *  <PRE>
     *  isMultihosted(): 
     *
     *  RETURNS
     *		boolean true=multihosted
     *  </PRE>
     */
    public boolean isMultihosted() {
	return multihosted_;
    }


    // robot number for sorting and association
    public String getRobotNumber() {
	return robotNumber_;
    }


    public String getRobotType() {
	return robotType_;
    }

    public boolean isLocalControl() {
	return localControl_;
    }
    
    /**
     *  <PRE>
     *  flagsToString(): 
     *
     *  RETURNS
     *		String for flags
     *  </PRE>
     */
    public String flagsToString() {

	// The output is the decimal value, then the binary digits, then one Yes/No line per named bit.
	// For example, flags 6 gives "6  110", followed by DRIVE_READY Yes and UNLABELLED Yes, with
	// the other bits No.
	StringBuffer buf = new StringBuffer(300);
	buf.append(Integer.toString(flags_));
	buf.append("  ");
	buf.append(Integer.toBinaryString(flags_));
	buf.append("\n\t ASSIGNED: ");
	buf.append(getYesNo(flags_, 1));
	buf.append("\n\t DRIVE_READY: ");
	buf.append(getYesNo(flags_, 2));
	buf.append("\n\t UNLABELLED: ");
	buf.append(getYesNo(flags_, 4));
	buf.append("\n\t WRITEENABLED: ");
	buf.append(getYesNo(flags_, 8));
	buf.append("\n\t ROBOTIC_DRIVE: ");
	buf.append(getYesNo(flags_, 16));
	buf.append("\n\t SKIP_SCAN_CYCLE: ");
	buf.append(getYesNo(flags_, 32));
	buf.append("\n\t SCAN_ACTIVE: ");
	buf.append(getYesNo(flags_, 64));
	buf.append("\n\t MULTIHOST_DRIVE: ");
	buf.append(getYesNo(flags_, 128));
	buf.append("\n\t LOCAL_CONTROL: ");
	buf.append(getYesNo(flags_, 256));
	buf.append("\n\t TAPE_ALERT_DISABLED: ");
	buf.append(getYesNo(flags_, 512));
	buf.append("\n\t WAITING_FOR_UNLOAD: ");
	buf.append(getYesNo(flags_, 1024));
	buf.append("\n\t DA_RESERVED: ");
	buf.append(getYesNo(flags_, 2048));
	buf.append("\n\t DA_RSVD_FOR_THIS_HOST: ");
	buf.append(getYesNo(flags_, 4096));
	buf.append("\n\t LAST_DA_CALL_FAILED: ");
	buf.append(getYesNo(flags_, 8192));
	return buf.toString();
    }

    public String toString() {
	// The default form is the short one-line summary.
	return toString(false);
    }
    
    /**
     *  <PRE>
     *  Serialize to string
     *
     *  RETURNS
     *		String representing all fields.
     *  </PRE>
     */
    public String toString(boolean isVerbose) {

	// The verbose form prints almost every field on its own line; the short form keeps only index,
	// name, host, type and control.
	if (isVerbose) {

	    StringBuffer buf = new StringBuffer(200);
	    buf.append("  DriveIndex="); buf.append(driveIndex_);
	    buf.append("\n   DriveName="); buf.append(driveName_);
	    buf.append("\n   ControlHostname="); buf.append(controlHostname_);
	    buf.append("\n   Type="); buf.append(type_);
	    buf.append("\n   Control="); buf.append(control_);
	    buf.append("\n   User="); buf.append(user_);
	    buf.append("\n   Label="); buf.append(label_);
	    buf.append("\n   RVSN="); buf.append(rvsn_);
	    buf.append("\n   EVSN="); buf.append(evsn_);
	    buf.append("\n   Ready="); buf.append(ready_);
	    buf.append("\n   WrEnb="); buf.append(writeEnabled_);
	    buf.append("\n   ReqID="); buf.append(requestID_);
	    buf.append("\n   flags="); buf.append(Integer.toString(flags_));
	    buf.append("\n   Robot#="); buf.append(robotNumber_);
	    buf.append("\n   RobotType="); buf.append(robotType_);
	    buf.append("\n   LocalControl="); buf.append(localControl_);
	    buf.append("\n   ScanHost="); buf.append(scanHost_);
	    buf.append("\n   MHAssignHost="); buf.append(mhAssignHost_);
	    buf.append("\n   Comment=");buf.append(comment_);
	    return buf.toString();
	}
	else {

	    StringBuffer buf = new StringBuffer(200);
	    buf.append(" DriveIndex=");
	    buf.append(driveIndex_);
	    buf.append("   DriveName=");
	    buf.append(driveName_);
	    buf.append("   ControlHostname=");
	    buf.append(controlHostname_);
	    buf.append("   Type=");
	    buf.append(type_);
	    buf.append("   Control=");
	    buf.append(control_);
	    return buf.toString();
	}
	
    }

    /**
     * Key made of robot number and drive name
     */
    public String getKey() {
        // The robot number and drive name are joined with no separator; for example, robot "1" and
        // drive "A" give "1A".
        return new StringBuffer().append(getRobotNumber()).append(getDriveName()).toString();
    }
}
