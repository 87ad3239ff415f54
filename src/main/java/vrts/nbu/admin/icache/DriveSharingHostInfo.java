/*
 * Value object holding one host's view of a shared drive: the hostname, the drive path on that
 * host and an optional volume header device, plus an attached SCSIInfo. It is built either from a
 * tokenized string received from VMD, which yields only the hostname, or directly from its parts,
 * with null strings turned into empty ones. Equality and hash code both use the concatenated
 * hostname and drive path, so they agree, while isSameHost compares hostnames through
 * HostnameValidator.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.SCSIInfo;
import vrts.nbu.admin.common.MediaManagerConstants;

public class DriveSharingHostInfo extends BaseInfo
				implements MediaManagerConstants {

     private String hostName_;
     private String drivePath_; //diskname

     // Drive Sharing ESCON Attributes
     private String volumeHeaderDevice_; //vhdev

     // Host Type
     private int hostType_ = 99;

     // SCSIInfo for adding new drive to the system
     private SCSIInfo scsiInfo = null;

     // This is the token as was received from VMD
     // It is needed for editing Operations, as ADD Token
     public static final String INITIAL_VMDAREQ_TOKEN = "DA_HOST";
     public static final String INITIAL_VMDAREQ_INFO_TOKEN = "DA_HOST_INFO";

     public DriveSharingHostInfo(String stringFromVMD){

         // Defaults are set first, so blank input or too few tokens leaves an object whose strings
         // are all empty.
         init();
         if (Util.isBlank(stringFromVMD))
             return;

         // Get Tokens
         String[] tokens = BaseInfo.tokenize(stringFromVMD);

         // Assign valid data
         if ( ( 2 <= tokens.length) && (tokens[1] != null)){
             // Only the second token is used, as the hostname; for tokens [X, hostA] the hostname
             // becomes hostA, while the drive path and volume header device stay empty.
             hostName_ = tokens[1];
         }
     }

     public DriveSharingHostInfo (String hostname, String drivePath) {

         // Normalizes null to "" for strings
         hostName_ = Util.nullToEmptyString(hostname);
         drivePath_ = Util.nullToEmptyString(drivePath);
         volumeHeaderDevice_ = "";
         hostType_ = 99;
         scsiInfo = null;
    }

    public DriveSharingHostInfo (String hostname, String drivePath,
                                 String vhDev) {

         // Normalizes null to "" for strings
         hostName_ = Util.nullToEmptyString(hostname);
         drivePath_ = Util.nullToEmptyString(drivePath);
         volumeHeaderDevice_ = Util.nullToEmptyString(vhDev);
         hostType_ = 99;
         scsiInfo = null;
    }

    /**
     * A null argument logs an error and leaves the defaults instead of throwing; the SCSIInfo
     * reference is shared with the original, not copied.
     */
    public DriveSharingHostInfo (DriveSharingHostInfo orig) {
         if (orig == null){
             errorPrint("CONSTRUCTOR(DriveSharingHostInfo): ERROR - null arg.");
             init();
             return;
         }
         hostName_           = orig.hostName_;
         drivePath_          = orig.drivePath_;
         volumeHeaderDevice_ = orig.volumeHeaderDevice_;
         hostType_           = orig.hostType_;
         scsiInfo            = orig.getSCSIInfo();
    }

    private void init(){
         hostName_           = "";
         drivePath_          = "";
         volumeHeaderDevice_ = "";
         hostType_           = 99;
         scsiInfo            = null;
    }

    public void setSCSIInfo(SCSIInfo scsiInfo){
        this.scsiInfo = scsiInfo;
    }

    public SCSIInfo getSCSIInfo(){
        return scsiInfo;
    }

    public int hashCode(){
        // Uses the same concatenation as equals, so equal objects hash alike: host hostA with path
        // /dev/rmt0 hashes the string hostA/dev/rmt0.
        return (new String(hostName_ + drivePath_)).hashCode();
    }

    public boolean equals(Object obj){
        if (obj instanceof DriveSharingHostInfo)
            return equals((DriveSharingHostInfo) obj);
        return false;
    }

    /**
     * Compares exact, case-sensitive strings, so two different names for one host are unequal here
     * even where isSameHost returns true.
     */
    public boolean equals(DriveSharingHostInfo dShrInfo){
        if (dShrInfo == null)
            return false;
        else
            return (
                    (hostName_+drivePath_).equals((dShrInfo.getHostname()+dShrInfo.getDrivePath()))
                   );
    }

    public boolean isSameHost(DriveSharingHostInfo dShrInfo){
        if (dShrInfo == null )
            return false;
        else
            return HostnameValidator.isSameHost(hostName_, dShrInfo.getHostname());
    }


    public String getHostname(){
            return hostName_;
    }

    public String getDrivePath(){
            return drivePath_;
    }

    public String getVolumeHeaderDevice(){
            return volumeHeaderDevice_;
    }

    /**
     * Null becomes the empty string; the drive path is part of hashCode, so setting it changes the
     * object's hash.
     */
    public void setDrivePath(String drivePath){
            drivePath_ = Util.nullToEmptyString(drivePath);
    }

    public void setVolumeHeaderDevice(String vhdev){
            volumeHeaderDevice_ = Util.nullToEmptyString(vhdev);
    }

    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("DriveSharingHostInfo[host=");
        sb.append(hostName_);
        sb.append("; DrivePath=");
        sb.append(drivePath_);
        // The volume header device is printed only when non-blank, giving for example
        // DriveSharingHostInfo[host=hostA; DrivePath=/dev/rmt0].
        if (Util.isBlank(volumeHeaderDevice_)) {
            sb.append("]");
        }
        else {
            sb.append("; VolHdrDevice=");
            sb.append(volumeHeaderDevice_);
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Always returns null, so this type supplies no key.
     */
    public String getKey(){ return null;}
}
