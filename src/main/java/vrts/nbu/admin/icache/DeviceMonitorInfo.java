package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.framework.BaseInfo;

/**
 * Collects drive statuses and pending requests. The cached strings are cleared whenever either
 * list changes.
 */
public final class DeviceMonitorInfo extends BaseInfo {

    /**
     * the host that this info is from.
     */
    private String hostname_;

    /**
     * the status of this info.
     */
    private int status_;

    /**
     * the drive status for this info
     */
    private Vector driveStatusVector_;

    /**
     * the NBU requests for this info
     */
    private Vector requestsVector_;

    /**
     * the "to_string" representation
     */
    private String to_string_;

    /**
     * the "to_string_long" representation
     */
    private String to_string_long_;

    public DeviceMonitorInfo() {
    	init();
    }

    public DeviceMonitorInfo(String hostname) {
    	// this() must run first: init() resets hostname_, which would otherwise overwrite the
    	// argument.
    	this();
    	hostname_ = hostname;
    }

    private void init() {
	hostname_ = "";
	driveStatusVector_ = new Vector(10);
	requestsVector_ = new Vector(10);
	to_string_ = null;
	to_string_long_ = null;
        debugHeader_ = "DeviceMonitorInfo";
    }

    /**
     * Overloads rather than overrides Object.equals; two infos are equal when their hosts are the
     * same host.
     */
    public boolean equals(DeviceMonitorInfo dsi) {
        return isSameHost(dsi);
    }

    public boolean isSameHost(DeviceMonitorInfo dsi) {
	if (dsi == null) {
	    return false;
	} else {
	    return isSameHost(dsi.getHostname());
	}
    }

    public void setStatus(int status) {
    	status_ = status;
    }

    public boolean isSameHost(String hostname) {
	return HostnameValidator.isSameHost(hostname_, hostname);
    }

    public void addDriveStatus(DriveStatusInfo dsi) {
	if (dsi == null) {
	    return;
	}
	driveStatusVector_.addElement(dsi);
	to_string_ = null;
	to_string_long_ = null;
    }

    /**
     * Set drive status with an array.
     *
     * @param dsi DriveStatusInfo Objects to the drive status for this info
     */
    public void setDriveStatus(DriveStatusInfo[] dsi) {
	driveStatusVector_.removeAllElements();
	if (dsi == null || dsi.length < 1) {
	    return;
	}
	for (int i = 0; i < dsi.length; i++) {
	    addDriveStatus(dsi[i]);
	}
	to_string_ = null;
	to_string_long_ = null;
    }

    /**
     * Return an array of the drive status for this info
     *
     * @return DriveStatusInfo[] Objects to the drive status for this info
     */
    public DriveStatusInfo[] getDriveStatus() {
	DriveStatusInfo tempStatuses[] =
	    new DriveStatusInfo[driveStatusVector_.size()];
	driveStatusVector_.copyInto(tempStatuses);
	return tempStatuses;
    }

    /**
     * Add request to list
     *
     * @param rsi RequestInfo Object to add to list of request for this info
     */
    public void addRequest(RequestInfo rsi) {
	if (rsi == null) {
	    return;
	}
	requestsVector_.addElement(rsi);
	to_string_ = null;
	to_string_long_ = null;
    }

    /**
     * Set requests with an array.
     *
     * @param rsi RequestInfo Objects with requests for this info
     */
    public void setRequests(RequestInfo[] rsi) {
	requestsVector_.removeAllElements();
	if (rsi == null || rsi.length < 1) {
	    return;
	}
	for (int i = 0; i < rsi.length; i++) {
	    addRequest(rsi[i]);
	}
	to_string_ = null;
	to_string_long_ = null;
    }

    /**
     * Return an array of requests for this info
     *
     * @return RequestInfo[] objects with requests for this info
     */
    public RequestInfo[] getRequests() {
	RequestInfo tempRequests[] = new RequestInfo[requestsVector_.size()];
	requestsVector_.copyInto(tempRequests);
	return tempRequests;
    }

    /**
     * returns the host this info is from
     *
     *@return String the host this info is from
     */
    public String getHostname() {
	return hostname_;
    }

    public String getKey() {
	// Always null for this info type.
	return null;
    }

    public String toString() {
	return toString(false);
    }

    public String toString(boolean isLong) {
	if (isLong && to_string_long_ != null) {
	    return to_string_long_;
	} else if (!isLong && to_string_ != null) {
	    return to_string_;
	}

	// if this is just abbreviated infomation, don't show the request
	// list or drive status
	StringBuffer text = new StringBuffer(200);
	text.append("`");

	// A host longer than 11 characters becomes its first 7 plus "...", for example "mediahostname"
	// becomes "mediaho...". The result is padded or cut to 11 characters with the closing quote,
	// giving "`mediaho...'  InfoCompl? ".
	int maxLength = 11;

	String host = this.getHostname();
	try {
	    if (maxLength < host.length()) {
		host = host.substring(0, maxLength - 4);
		host += "...";
	    }
	    host += "'              ";
	    host = host.substring(0, maxLength);
        } catch(StringIndexOutOfBoundsException e) {
		// keep the host as built so far
        }
	text.append(host);
	text.append("  InfoCompl? ");

	// The long and short forms currently build the same text but are cached separately.
	if (isLong) {
	    to_string_long_ = new String(text.toString());
	} else {
	    to_string_ = new String(text.toString());
	}
	return text.toString();
    }
}
