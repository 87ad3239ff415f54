package vrts.nbu.admin.mediamgmt2.volwiz;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

/** Contains number of drives, device host, and drive type
 */

class SADriveTypeInfo extends BaseInfo implements VolumeConfigWizardConstants {

    /** Number of drives configured for this drive type + device host */
    private int driveCount_;

    /** Drive type */
    private final String driveTypeID_;

    /** Device host name */
    private final String deviceHost_;

    /** Display name */
    private String displayName_ = null;

    /** The string representation */
    private String string_ = null;

    /** Volume DB host name  for this drive type */
    private String volDBHost_ = null;

    /** Constructor - initialize drive count */
    public SADriveTypeInfo(int driveCount, String deviceHost,
            String driveTypeID) {
        super();
        debugHeader_ = "VOLWIZ.SADriveTypeInfo-> ";
        driveCount_ = driveCount;
        driveTypeID_ = driveTypeID;
        deviceHost_ = deviceHost;
    }

    public int getDriveCount() {
        return driveCount_;
    }
    public String getDeviceHostname() {
        return deviceHost_;
    }

    /** Return the drive's display type */
    public String getDriveTypeDisplayName() {
        return driveTypeID_.toUpperCase();
    }
    public String getDriveTypeID() {
        return driveTypeID_;
    }
    public String getDisplayName() {
        // The display name is computed once and never reset. A blank drive type ID is logged once
        // and then yields "" for good.
        String errMsg = "getDisplayName(): ERROR - ";
        if (null == displayName_) {
            if (Util.isBlank(driveTypeID_)) {
                errorPrint(errMsg + "driveTypeID_ is blank");
                displayName_ = "";
            } else {
                displayName_ = Util.format(
                    LocalizedConstants.FMT_StandaloneDriveType,
                    getDriveTypeDisplayName());
            }
        }
        return displayName_;
    }
    public String getVolumeDBHost() {
        return volDBHost_;
    }

    /**
     * Each setter that changes a field used by toString() drops the cached string; the final
     * fields never need it.
     */
    public void incrementDriveCount() {
        string_ = null;  // force recalc
        driveCount_++;
    }
    public void setVolumeDBHost(String volDBHost) {
        string_ = null;  // force recalc
        volDBHost_ = volDBHost;
    }

    /** Return the string representation. Form is:
     * SADriveTypeInfo[drive count=n,device host=h,volume DB host=v,drive type ID=t]
     * @return the string representation as described above
     */
    public String toString() {
        // Built lazily and reused until incrementDriveCount() or setVolumeDBHost() clears it.
        if (string_ == null) {
            StringBuffer sbuf = new StringBuffer(150);
            sbuf.append("SADriveTypeInfo[")
                .append("drive count=").append(driveCount_).append(",")
                .append("device host=").append(deviceHost_).append(",")
                .append("volume DB host=").append(volDBHost_).append(",")
                .append("drive type ID=").append(driveTypeID_)

                .append("]");
            string_ = sbuf.toString();
        }
        return string_;
    }



    protected void errorPrint(String text) {
        Debug.println(-1, debugHeader_ + text, true);
    }


    /**
     * No key is provided for this info object.
     */
    public String getKey() {
        return null;
    }
}
