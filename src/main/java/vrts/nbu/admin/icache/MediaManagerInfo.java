package vrts.nbu.admin.icache;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

/**
 * This class is a data representation of a Media Manager Device.
 */
public final class MediaManagerInfo extends BaseInfo
	implements LocalizedConstants, MediaManagerConstants {

	/**
	 * Constructor for a media manager
	 */
	public MediaManagerInfo(String hostname, VolumePoolInfo[] poolInfo,
	        VolumeGroupInfo[] groupInfo, int status) {
		// Defaults are set first and then overwritten by the arguments.
		init();
		hostname_ = hostname;
		volumePools_ = poolInfo;
		volumeGroups_ = groupInfo;
		// A status of 0 is stored as STATUS_CONNECTED. Any other value is kept as given.
		status_ = status == 0 ? STATUS_CONNECTED : status;
	}

	public void setVolumePools(VolumePoolInfo[] pools){
		volumePools_ = pools;
	}

	public void setVolumeGroups(VolumeGroupInfo[] groups){
		volumeGroups_ = groups;
	}

	/**
	 * Sets the status.
	 * @param int The status number
	 */
	public void setStatus(int status) {
		// The value is stored unchanged. Unlike the constructor and setStatus(String), this does
		// not map 0 to STATUS_CONNECTED.
		status_ = status;
	}

	/**
	 * Sets the status from a string.
	 *
	 * @param String A status that needs to be converted to an int,
	 * 	and then assigned to status_.
	 */
	public void setStatus(String status) {
		try {
			status_ = Integer.parseInt(status);
			// The string "0" becomes STATUS_CONNECTED, while "5" is stored as 5.
			if (status_ == 0) {
				status_ = STATUS_CONNECTED;
			}
		}
		catch (NumberFormatException e) {
			// On a parse failure status_ keeps its previous value, and the debug line below
			// reports that value.
			errorPrint("setStatus(status=" + status + ") ERROR - Unable to parse int.");
		}
		debugPrint("setStatus(status=" + status + ") parsed: " + status_);
	}


	/**
	 * Gets the status
	 *
	 */
	public int getStatus() {
		return status_;
	}

	/**
	 * Get the status as a string. Prevents unnecessary comparison
	 * code.
	 *
	 * @return String A string representing status. Note that this
	 * 	string is a generic OR of the current connection status
	 *	and the related media manager daemons.
	 *
	 */
	public String getStatusString() {
            // The BackupExec message takes precedence over every status value.
            if ( isBackupExec() )
                return MMLocalizedConstants.ERRORMSG_BENotSupportedStatus;
		switch (status_) {
		case STATUS_RR_VM_DAEMON_DOWN:
			return MMLocalizedConstants.LB_Cannot_connect;
		case STATUS_NOT_AUTHORIZED:
			return MMLocalizedConstants.LB_Not_authorized;
		case STATUS_UNCONNECTED:
			return MMLocalizedConstants.LB_Unconnected;
		case STATUS_MM_DEVICE_DOWN:
		        return MMLocalizedConstants.LB_MM_device_daemon_is_inactive;
		case STATUS_CONNECTED:
			return MMLocalizedConstants.LB_Connected;
		default:
			// An unknown code is shown with its number; status 42, for example, formats "42" into
			// the message.
			return
			    Util.format(FMT_Unable_to_retrieve_data_errorcodeArg,
			                Integer.toString(status_));
		}
	}

	/**
	* Gets the error status reason string for a MediaManagerInfoObject.
	* Note: will return null if the status is STATUS_CONECTED since it isn't
	* 	a real error.
	*
	* @returns String Error reason why this device is not connected or null
	*	if connected.
	*/
	public String getErrorStatusReason() {
            if ( isBackupExec() )
                return MMLocalizedConstants.ERRORMSG_BENotSupportedStatus;
		switch (status_) {
		case STATUS_RR_VM_DAEMON_DOWN :
			return ERRORMSG_VMD_DAEMON_DOWN;
		case STATUS_MM_DEVICE_DOWN :
			return ERRORMSG_LTID_DAEMON_DOWN;
		case STATUS_NOT_AUTHORIZED:
			return Util.format(MMLocalizedConstants.FMT_Not_permitted_to_connect_to_host_hostArg,
			    hostname_);
		case STATUS_UNCONNECTED:
		// Unconnected is not treated as an error, so it returns null just as connected does.
		case STATUS_CONNECTED:
			return null;
		default:
			return
			    Util.format(FMT_Unable_to_retrieve_data_errorcodeArg,
			                Integer.toString(status_));
		}
	}

        /** BackupExec media servers are not detected; always false. */
        public boolean isBackupExec() {
            if (status_ == STATUS_UNCONNECTED) {
                return false;
            }
            return false;
        }

	/**
	 * Set the instance data to defaults
	 *
	 */
	private void init() {
		hostname_ = "";
		status_ = STATUS_UNCONNECTED;
		volumePools_ = null;
		volumeGroups_ = null;
	}  //end init


	/**
	 * Get the value of Hostname of this media manager
	 */
	public String getHostname() {
		return hostname_;
	}

	/**
	 * Get the value of volumeGroups of this media manager
	 *
	 */
	public VolumeGroupInfo[] getVolumeGroups() {
		return volumeGroups_;
	}

	/**
	 * Get the value of volumePools of this media manager
	 *
	 */
	public VolumePoolInfo[] getVolumePools() {
		return volumePools_;
	}


	/**
	 * Return the number of volume pools
	 */
	public int getNumberOfVolumePools() {
		// A null array counts as zero pools.
		return volumePools_ == null ? 0 : volumePools_.length;
	}

	/**
	 * Return the number of volume groups
	 */
	public int getNumberOfVolumeGroups() {
		return volumeGroups_ == null ? 0 : volumeGroups_.length;
	}



	/**
	 * Print out for contents of this class
	 */
	public String toString() {
		StringBuffer str = new StringBuffer(200);
		// Only the hostname is printed, wrapped as `host'.
		str.append("`");
		str.append(getHostname());
		str.append("'");
		return str.toString();
	}


        /** The key always gets a null. */
        public String getKey() { return null; }



	/**
	 * hostname of mm
	 */
	private String hostname_;

	/**
	 * Volume pools of the media manager
	 */
	private VolumePoolInfo[] volumePools_;

	/**
	 * Volume groups of the media manager
	 */
	private VolumeGroupInfo[] volumeGroups_;

	/**
	 * status of gettting media manager information
	 */
	private int status_;

}
