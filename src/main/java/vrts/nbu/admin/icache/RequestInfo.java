package vrts.nbu.admin.icache;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.nbu.admin.MMLocalizedConstants;

/**
 * Class RequestInfo: contains the events to be displayed in the
 * Request and Actions tables. Parses string probe data into class
 * variables.
 *
 */
public final class RequestInfo
    extends vrts.common.utilities.framework.BaseInfo
    implements FrameworkConstants, LocalizedConstants {
    private String requestIDString_;
    private String user_;
    private String rvsn_;
    private String evsn_;
    private String density_;
    private String mode_;
    private String time_;
    private String barcode_;
    private String volumeGroup_;
    private String action_;

    private String volumeDescription_;

    private boolean pendingAction_ = false;

    private String hostname_ = null;

    private int requestID_ = -1;


    public static
        final int NUM_EXPECTED_REQUEST_TOKENS = 9;
    public static
        final int NUM_EXPECTED_ACTION_TOKENS = 5;
    public static
        final String INITIAL_REQUEST_TOKEN = "PENDING_REQUEST";
    public static
        final String INITIAL_ACTION_TOKEN = "PENDING_ACTION";

    /**
     * Constructor: initialize the event and action data attributes.
     */
    public RequestInfo() {
        init();
    }

    /**
     * constructor: initialize internal data structures and parse
     * the given request or action string.
     */
    public RequestInfo(String host, String eventString) {
        init();
        hostname_ = host;
        // A null or unrecognized string only logs an error and leaves every field at its init()
        // value.
        if (eventString == null) {
            errorPrint("RequestInfo(string): CONSTRUCTOR ERROR - null string");
        } else if (eventString.startsWith(INITIAL_REQUEST_TOKEN)) {
            parseRequest(eventString);
        } else if (eventString.startsWith(INITIAL_ACTION_TOKEN)) {
            parseAction(eventString);
        } else {
            errorPrint("RequestInfo(" + eventString
                + "): CONSTRUCTOR ERROR - " +  " string does not begin with "
                + INITIAL_REQUEST_TOKEN + " or " + INITIAL_ACTION_TOKEN);
        }
    }


    /**
     * parse a normal request entry
     * format: request: # <reqID> <user> <rvsn> <evsn> <density> <mode> <time> <barcode> <volumeGroup>
     * pre: @param is a valid PENDING_REQUEST string.
     */
    private void parseRequest(String requestString) {
        try {
            StringTokenizer tokens = new StringTokenizer(requestString);
            // A short string is only logged, not rejected: parsing goes on and the
            // NoSuchElementException below stops it, leaving later fields at the empty values from
            // init().
            if (tokens.countTokens() < NUM_EXPECTED_REQUEST_TOKENS) {
                errorPrint("parseRequest(" + requestString + "): CONSTRUCTOR ERROR - not enough tokens");
                errorPrint("   Number of expected tokens: " + NUM_EXPECTED_REQUEST_TOKENS + "  Number of tokens in string: " + tokens.countTokens());
            }
            // Fields are read strictly in wire order, so inserting or reordering a read shifts
            // every later field.
            tokens.nextToken(); // skip the first token
            requestIDString_ = nullToNull(tokens.nextToken());
            user_ = nullToNull(tokens.nextToken());
            rvsn_ = nullToNull(tokens.nextToken());
            evsn_ = nullToNull(tokens.nextToken());
            density_ = nullToNull(tokens.nextToken());
            mode_ = parseAccessMode(nullToNull(tokens.nextToken()));
            time_ = parseTime(nullToNull(tokens.nextToken()));
            // No nullToNull call here because parseBarcode and parseVolumeGroup apply it
            // themselves.
            barcode_ = parseBarcode(tokens.nextToken());
            volumeGroup_ = parseVolumeGroup(tokens.nextToken());
        } catch (NoSuchElementException e) {
            // do nothing -- keep whatever was parsed before the tokens ran out
        }
    }

    /**
     * localize the time 
     */
    private String parseTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            StringTokenizer t = new StringTokenizer(time, ":");
            long hours = Long.parseLong(t.nextToken());
            long minutes = Long.parseLong(t.nextToken());
            // Only hours and minutes are used; any third field is ignored. For example, "14:30"
            // gives 14*3600 + 30*60 = 52200 seconds.
            long seconds = hours * 3600 + minutes * 60;
            return (ResourceTranslator.formatTime(seconds));
        } catch (Exception e) {
            e.printStackTrace(Debug.out);
            debugPrint("Unable to localize the request time: " + time);
            return (time);
        }
    }
    /**
     * given the access mode, localize it
     */
    private String parseAccessMode(String mode) {
        if (mode == null) {
            return "";
        } else if (mode.equalsIgnoreCase("Write")) {
            return LocalizedConstants.ST_Write;
        } else if (mode.equalsIgnoreCase("Read")) {
            return vrts.nbu.admin.LocalizedConstants.ST_Read;
        } else {
            return mode;
        }
    }
    /**
     * if the barcode is 'Unknown' localize it
     */
    private String parseBarcode(String barcode) {
       String barcodeVal = nullToNull(barcode);
       // Only the exact, case-sensitive text "Unknown" is localized.
       if (barcodeVal.equals("Unknown")) {
           barcodeVal = MMLocalizedConstants.LB_Unknown;
       }
       return barcodeVal;
    }
    /**
     * if the volume group is 'Unknown' localize it
     */
    private String parseVolumeGroup(String volgroup) {
       String volgroupVal = nullToNull(volgroup);
       if (volgroupVal.equals("Unknown")) {
           volgroupVal = MMLocalizedConstants.LB_Unknown;
       }
       return volgroupVal;
    }

    /**
     * @post 'true' returned if @param object is a RequestInfo
     * equal to this one as defined by equals(RequestInfo)
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof RequestInfo) {
            return equals ((RequestInfo) object);
        } else {
           return false;
        }
    }

    /**
     * equals(RequestInfo): compares the request ID, rvsn, evsn, time,
     * user, barcode, density and device host. The mode, volume group,
     * action and volume description are not compared.
     */
    public boolean equals(RequestInfo requestInfo) {
        if (this == requestInfo) {
            return true;
        }
        if (requestInfo == null) {
            return false;
        }
        // Check the primary key, which is the request ID.
        if (getRequestID() != requestInfo.getRequestID()) {
            return false;
        }
        // check the remaining event data attributes
        else if (!Util.nullToEmptyString(rvsn_).equals(Util.nullToEmptyString(requestInfo.getRvsn()))) {
            return false;
        } else if (!Util.nullToEmptyString(evsn_).equals(Util.nullToEmptyString(requestInfo.getEvsn()))) {
            return false;
        } else if (!Util.nullToEmptyString(time_).equals(Util.nullToEmptyString(requestInfo.getTime()))) {
            return false;
        } else if (!Util.nullToEmptyString(user_).equals(Util.nullToEmptyString(requestInfo.getUser()))) {
            return false;
        } else if (!Util.nullToEmptyString(barcode_).equals(Util.nullToEmptyString(requestInfo.getBarcode()))) {
            return false;
        } else if (!Util.nullToEmptyString(density_).equals(Util.nullToEmptyString(requestInfo.getDensity()))) {
            return false;
        }

        // must be the same host - otherwise, the same request ID and
        // everything else could be from different hosts.
        return HostnameValidator.isSameHost(getDeviceHostname(),requestInfo.getDeviceHostname());
    }

    /**
     * Internal usage method
     * @post the volume description associated with the event.
     */
    public String getVolumeDescription() {
        return volumeDescription_;
    }

    /**
     * Internal usage method.
     * @post return the request ID of the event, or -1 if it is not an integer.
     */
    public int getRequestID() {
        // -1 means the request ID string has not been converted yet
        if ( requestID_ != -1) {
            return requestID_;
        }
        try {
            requestID_ = Integer.parseInt(requestIDString_);
            return requestID_;
        } catch (NumberFormatException e) {
            e.printStackTrace(Debug.out);
            errorPrint("getRequestID(): ERROR: - non-integer request ID: " + requestIDString_);
        }
        // Also the result when the constructor got a null or unrecognized string, since init()
        // leaves the ID string empty.
        return -1;
    }

    /**
     * Internal usage method
     * @post the device hostname associated with the event.
     */
    public String getDeviceHostname() {
        return hostname_;
    }
    /** set the device host */
    public void setDeviceHost(String host) {
        hostname_  = host;
    }

    public void setVolumeDescription(String des) {
        volumeDescription_ = des;
    }

    public String getUser() {
        return user_;
    }
    public String getRvsn() {
        return rvsn_;
    }
    public String getEvsn() {
        return evsn_;
    }
    public String getDensity() {
        return density_;
    }
    public String getMode() {
        return mode_;
    }
    public String getTime() {
        return time_;
    }
    public String getBarcode() {
        return barcode_;
    }
    public String getVolumeGroup() {
        return volumeGroup_;
    }
    public String getAction() {
        return action_;
    }

    /**
     * parse an action string
     * format: action: # <reqID> <user> <rvsn> <evsn> <action>
     * pre: @param is a valid PENDING_ACTION string.
     */
    private void parseAction(String actionString) {
        try {
            StringTokenizer tokens = new StringTokenizer(actionString);
            if (tokens.countTokens() < NUM_EXPECTED_ACTION_TOKENS) {
                errorPrint("parseAction(" + actionString + "): CONSTRUCTOR ERROR - not enough tokens");
                errorPrint("   Number of expected tokens: " + NUM_EXPECTED_ACTION_TOKENS + "  Number of tokens in string: " + tokens.countTokens());
            }
            // Set before any token is read, so an action string too short to parse is still
            // flagged as a pending action.
            pendingAction_ = true;
            // messages that start with PENDING_ACTION are pend actions
            tokens.nextToken(); // skip the first token
            requestIDString_ = nullToNull(tokens.nextToken());
            user_ = nullToNull(tokens.nextToken());
            rvsn_ = nullToNull(tokens.nextToken());
            evsn_ = nullToNull(tokens.nextToken());
            // Switching the delimiter to newline makes the action the whole rest of the line,
            // spaces included, so multi-word actions stay intact; trim removes the space left
            // after the evsn token.
            action_ =  tokens.nextToken("\n").trim();
        } catch (NoSuchElementException e) {
            // do nothing -- keep whatever was parsed before the tokens ran out
        }
    }

    /**
     * initialize the event and action data attributes.
     */
    private void init() {
        requestIDString_ = "";
        user_ = "";
        rvsn_ = "";
        evsn_ = "";
        density_ = "";
        mode_ = "";
        time_ = "";
        barcode_ = "";
        volumeGroup_ = "";
        action_ = "";

        volumeDescription_ = "";

        pendingAction_ = false;

        // debugHeader_ is inherited from BaseInfo and labels this class's debug and error output.
        debugHeader_ = "RequestInfo";
    }

    public boolean isPendingAction() {
        return pendingAction_;
    }

    public String toString() {
        return toString(false);
    }

     /**
     * toString(boolean): produces a string represenation of the request info data
     * Format:  requestID (primary key), mediaID (rvsn), external media ID(evsn),
     * and if showAll is set: user, density, mode, time, barcode, volume group, action.
     */
    public String toString(boolean showAll) {
       // Uses the raw request ID string, so an unparsable ID is shown as received rather than as
       // -1.
       StringBuffer buff = new StringBuffer("RequestInfo[");
       buff.append("requestID=").append(requestIDString_);
       buff.append(",rvsn=").append(rvsn_);
       buff.append(",evsn=").append(evsn_);
       if (showAll) {
           buff.append(",user=").append(user_);
           buff.append(",density=").append(density_);
           buff.append(",mode=").append(mode_);
           buff.append(",time=").append(time_);
           buff.append(",barcode=").append(barcode_);
           buff.append(",volumeGroup=").append(volumeGroup_);
           buff.append(",action=").append(action_);
       }
        buff.append("]");
        return buff.toString();
    }

    /**
     * returns a key to a hashtable in use by the request table
     * @ post hostname+requestID+time
     * @return the key
     */
    public String getKey() {
        // Concatenated with no separator, for example host "srv1", ID "42" and the localized time
        // in sequence. The time is the localized form, so the key depends on the formatting done
        // in parseTime.
        return getDeviceHostname() + requestIDString_ + getTime() ;
    }

}
