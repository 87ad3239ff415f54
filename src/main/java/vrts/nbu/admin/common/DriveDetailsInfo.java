/*
 * Wraps one drive's configuration (DriveInfo), its runtime status (DriveStatusInfo) and an
 * optional per-host sharing table behind integer property keys, so callers read every value
 * through getPropertyValue. Drive and robot types are resolved lazily into cached objects once
 * external info is loaded; until then the raw identifiers are returned. setDriveInfo,
 * setDriveStatus and setSharingHostsStatus each store the new data, re-run validateArgs so that
 * info and status must still name the same drive, then notify the registered ChangeListeners with
 * a DriveDetailsChangeEvent. That event carries either a collective id or a single property key
 * with its old and new values.
 */
package vrts.nbu.admin.common;

import javax.swing.event.ChangeListener;

import vrts.common.utilities.CommonEventListenerList;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.ConfigInfoInf;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

public class DriveDetailsInfo implements ConfigInfoInf, DeviceMonitorConstants, LocalizedConstants
{
    /**
     * serverPortal_ must be non-null, because its host attribute portal is fetched before any
     * validation. The other arguments are checked by validateArgs, which throws
     * IllegalArgumentException if the drive info or status is null, if the info lacks device host
     * info, or if the two name different drives.
     */
    public DriveDetailsInfo(ServerPortal serverPortal_,
                            DriveInfo driveInfo_,
                            DriveStatusInfo driveStatus_,
                            String[][] sharingHostsStatus_) {
        this.driveInfo_ = driveInfo_;
        this.driveStatus_ = driveStatus_;
        this.sharingHostsStatus_ = sharingHostsStatus_;

        hostAttrPortal_ = serverPortal_.getHostAttrPortal();

        // work around the 'null sharingHostsStatus_' problem
        if (this.driveInfo_ != null && this.driveInfo_.isMultihosted() && this.sharingHostsStatus_ == null) {
            debugPrint("<init>: WARNING - sharingHostsStatus arg is null");
            this.sharingHostsStatus_ = new String[0][0];
        }

        validateArgs();
    }

    /**
     * Maps a property key to its constant's name for log messages; a key k with no case yields
     * "INVALID_PROPERTY_KEY: " followed by k. It is static so it can be used without an instance,
     * and getDebugName delegates here.
     */
    public static String getDebugNameS(int propertyKey)
    {
        String result;

        switch (propertyKey) {
            case DEVICE_HOST:
                result = "DEVICE_HOST";
                break;
            case DRIVE_INDEX:
                result = "DRIVE_INDEX";
                break;
            case DRIVE_PATH:
                result = "DRIVE_PATH";
                break;
            case DRIVE_TYPE:
                result = "DRIVE_TYPE";
                break;
            case INQUIRY_INFO:
                result = "INQUIRY_INFO";
                break;
            case ROBOT_DRIVE_NUMBER:
                result = "ROBOT_DRIVE_NUMBER";
                break;
            case ROBOT_NUMBER:
                result = "ROBOT_NUMBER";
                break;
            case ROBOT_TYPE:
                result = "ROBOT_TYPE";
                break;
            case VOLUME_HEADER_PATH:
                result = "VOLUME_HEADER_PATH";
                break;
            case VM_DB_HOST:
                result = "VM_DB_HOST";
                break;
            case ACS:
                result = "ACS";
                break;
            case LSM:
                result = "LSM";
                break;
            case ACS_PANEL:
                result = "ACS_PANEL";
                break;
            case ACS_DRIVE:
                result = "ACS_DRIVE";
                break;
            case TLM_TLH_VENDOR_DRIVE_NAME:
                result = "TLM_TLH_VENDOR_DRIVE_NAME";
                break;
            case DRIVE_NAME:
                result = "DRIVE_NAME";
                break;
            case SERIAL_NUMBER:
               result = "SERIAL_NUMBER";
               break;
            case WORLD_WIDE_ID:
               result = "WORLD_WIDE_ID";
               break;
            case DRIVE_COMMENT:
                result = "DRIVE_COMMENT";
                break;
            case USER:
                result = "USER";
                break;
            case EXTERNAL_MEDIA_ID:
                result = "EXTERNAL_MEDIA_ID";
                break;
            case RECORDED_MEDIA_ID:
                result = "RECORDED_MEDIA_ID";
                break;
            case ASSIGNED_HOST:
                result = "ASSIGNED_HOST";
                break;
            case REQUEST_ID:
                result = "REQUEST_ID";
                break;
            case LAST_TIME_CLEANED:
                result = "LAST_TIME_CLEANED";
                break;
            case CLEANING_FREQUENCY:
                result = "CLEANING_FREQUENCY";
                break;
            case LABEL:
                result = "LABEL";
                break;
            case WRITABLE:
                result = "WRITABLE";
                break;
            case SHARING_HOSTS_STATUS:
                result = "SHARING_HOSTS_STATUS";
                break;
            case SHARED_DRIVE:
                result = "SHARED_DRIVE";
                break;
            default:
                result = "INVALID_PROPERTY_KEY: " + propertyKey;
                break;
        } // switch (propertyKey)

        return result;

    } // getDebugNameS()

    /**
     * The listener list stores (class, listener) pairs.
     */
    public void    addChangeListener(ChangeListener listener)
    {
        listenerList_.add(ChangeListener.class, listener);
    }

    public String  getDebugName(int propertyKey)     { return getDebugNameS(propertyKey); }

    public DriveInfo getDriveInfo()        { return driveInfo_; }
    /**
     * Goes through the DRIVE_NAME property, which returns the DriveInfo's device name.
     */
    public String  getDriveName()          { return (String) getPropertyValue(DRIVE_NAME); }
    /**
     * The device host info cannot be null here, because validateArgs rejects a DriveInfo without
     * it.
     */
    public int     getHostType()           { return driveInfo_.getDeviceHostInfo().getHostType(); }

    /**
     * Returns the value for one property key, taken from the current DriveInfo, the
     * DriveStatusInfo or the sharing table; any key without a case gives an empty string. Several
     * keys return a localized '<Shared>' placeholder for multihosted drives instead of per-host
     * values. Result types vary: Strings for most keys, Integer for DRIVE_INDEX and
     * CLEANING_FREQUENCY, Boolean for SHARED_DRIVE, the String[][] table for SHARING_HOSTS_STATUS,
     * and either a resolved type object or its raw identifier String for DRIVE_TYPE and
     * ROBOT_TYPE.
     */
    public Object  getPropertyValue(int propertyKey)
    {
        Object result = null;

        switch (propertyKey) {
            case DEVICE_HOST:
                // A shared drive has no single device host, index or path, so these three keys
                // show the bracketed ST_Shared text.
                if (driveInfo_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    result = driveInfo_.getDeviceHostname();
                }
                break;
            case DRIVE_INDEX:
                if (driveInfo_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    int drvIndex = driveInfo_.getDriveIndex();

                    result = new Integer(drvIndex);
                }
                break;
            case DRIVE_PATH:
                if (driveInfo_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    result = driveInfo_.getDrivePath();
                }
                break;
            case DRIVE_TYPE:
                // Three-step lookup. A cached DriveType wins; otherwise, once external info is
                // loaded, the type is resolved from DriveInfo and cached. Before that, the raw
                // identifier String is returned and nothing is cached, so a later call can still
                // resolve it.
                if (driveType_ != null) {
                    result = driveType_;
                }
                else if (externalInfoLoaded_) {
                    driveType_ = driveInfo_.getDriveType();
                    result = driveType_;
                }
                else {
                    result = driveInfo_.getDriveTypeIdentifier();
                }
                break;
            case INQUIRY_INFO:
                result = driveInfo_.getInquiryString();
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                // per-host values are not shown for shared drives
                if (driveInfo_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    result = "";
                }
                break;
            case ROBOT_DRIVE_NUMBER:
                result = driveInfo_.getRobotDriveNumberString();
                break;
            case ROBOT_NUMBER:
                result = driveInfo_.getRobotNumberString();
                break;
            case ROBOT_TYPE:
                // Uses the same caching scheme as DRIVE_TYPE, but resolution asks the host
                // attribute portal with the device hostname. On PortalException the raw identifier
                // is returned and robotType_ stays null, so the next call retries the lookup.
                if (robotType_ != null) {
                    result = robotType_;
                }
                else if (externalInfoLoaded_) {
                    try {
                        robotType_ = hostAttrPortal_.getRobotType(driveInfo_.getDeviceHostname(), driveInfo_.getRobotTypeIdentifier());
                        result = robotType_;
                    }
                    catch (PortalException pe) {
                        result = driveInfo_.getRobotTypeIdentifier();
                        debugPrint("getPropertyValue() - could not get robot type  - " + pe.getMessage());
                    }
                }
                else {
                    result = driveInfo_.getRobotTypeIdentifier();
                }
                break;
            case LSM:
                result = driveInfo_.getInfo3();
                break;
            case ACS_PANEL:
                result = driveInfo_.getInfo4();
                break;
            case ACS_DRIVE:
                result = driveInfo_.getInfo5();
                break;
            case VM_DB_HOST:
                result = driveInfo_.getVolumeDatabaseHost();
                break;
            case VOLUME_HEADER_PATH:
                result = driveInfo_.getVhDriveName();
                break;
            case ACS:
                result = driveInfo_.getInfo2();
                break;
            case TLM_TLH_VENDOR_DRIVE_NAME:
                result = driveInfo_.getVendorDriveName();
                break;
            case DRIVE_NAME:
                result = driveInfo_.getDeviceName();
                break;
            case SERIAL_NUMBER:
              result = driveInfo_.getSerialNumber();
              break;
            case WORLD_WIDE_ID:
              result = driveInfo_.getWorldWideName();
              break;
            case DRIVE_COMMENT:
                // The status object's own multihosted flag, not DriveInfo's, decides whether the
                // shared placeholder is shown.
                if (driveStatus_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    result = driveStatus_.getComment();
                }
                break;
            case USER:
                result = driveStatus_.getUser();
                break;
            case EXTERNAL_MEDIA_ID:
                result = driveStatus_.getEvsn();
                break;
            case RECORDED_MEDIA_ID:
                result = driveStatus_.getRvsn();
                break;
            case 31:
                // Follows the same placeholder rule as DRIVE_COMMENT, driven by the status
                // object's flag.
                if (driveStatus_.isMultihosted()) {
                    result = "<" + MMLocalizedConstants.ST_Shared + ">";
                }
                else {
                    result = driveStatus_.getControl();
                }
                break;
            case ASSIGNED_HOST:
                result = driveStatus_.getMHAssignHost();
                break;
            case REQUEST_ID:
                result = driveStatus_.getRequestID();
                break;
            case LAST_TIME_CLEANED:
                result = driveStatus_.getCleaningDate();
                break;
            case CLEANING_FREQUENCY:
                // The value is boxed so that an unset value can be recognised later;
                // DriveDetailsModel.getDisplayValue turns an Integer of -1 into null.
                int frequency = driveInfo_.getCleaningFrequency();

                result = new Integer(frequency);
                break;
            case LABEL:
                result = driveStatus_.getLabel();
                break;
            case WRITABLE:
                result = driveStatus_.getWriteEnabled();
                break;
            case 37:
                result = driveStatus_.getReady();
                break;
            case SHARING_HOSTS_STATUS:
                // Returns the stored array reference itself, so a caller editing its rows edits
                // this object's table without any event being fired.
                result = sharingHostsStatus_;
                break;
            case SHARED_DRIVE:
                result =  new Boolean(driveInfo_.isMultihosted());
                break;
            default:
                result = "";
                break;
        } // switch (propertyKey)

        return result;

    } // getPropertyValue

    /**
     * Always returns null.
     */
    public ConfigTypeInf getType()               { return null; }

    /**
     * True only for robotic drives whose robot type identifier equals, case-sensitively,
     * RobotType's command identifier for argument 1. A non-robotic drive returns false without
     * reading the identifier.
     */
    public boolean isACS()
    {
        boolean result = false;

        if (isRobotic()) {
            String acsRobTypeId = RobotType.getCommandIdentifier(1);

            result = driveInfo_.getRobotTypeIdentifier().equals(acsRobTypeId);
        }

        return result;
    }

    public boolean isRobotic()           { return driveInfo_.isRobotic(); }
    public boolean isShared()           { return driveInfo_.isMultihosted(); }

    /**
     * Same check as isACS, against RobotType's command identifier for argument 12.
     */
    public boolean isTLH()
    {
        boolean result = false;

        if (isRobotic()) {
            String tlhRobTypeId = RobotType.getCommandIdentifier(12);

            result = driveInfo_.getRobotTypeIdentifier().equals(tlhRobTypeId);
        }

        return result;
    }

    /**
     * Same check as isACS, against RobotType's command identifier for argument 13.
     */
    public boolean isTLM()
    {
        boolean result = false;

        if (isRobotic()) {
            String tlmRobTypeId = RobotType.getCommandIdentifier(13);

            result = driveInfo_.getRobotTypeIdentifier().equals(tlmRobTypeId);
        }

        return result;
    }

    public void    removeChangeListener(ChangeListener listener)
    {
        listenerList_.remove(ChangeListener.class, listener);
    }

    /**
     * Replaces the drive configuration, then clears each cached resolved type only if its
     * identifier changed (compared case-insensitively), so a refresh with the same types keeps the
     * resolved objects. It fires a collective event with id 0, which DriveDetailsModel turns into
     * a reread of the keys DRIVE_NAME through TLM_TLH_VENDOR_DRIVE_NAME.
     */
    public void setDriveInfo(DriveInfo newDriveInfo)
    {
        DriveInfo oldDriveInfo = driveInfo_;

        driveInfo_ = newDriveInfo;

        // Validation must come before the identifier comparisons, which dereference the new
        // DriveInfo.
        validateArgs();

        // the cached robot type and drive type are reset
        // when their identifiers change
        if (!oldDriveInfo.getRobotTypeIdentifier().equalsIgnoreCase(driveInfo_.getRobotTypeIdentifier())) {
            robotType_ = null;
        }

        if (!oldDriveInfo.getDriveTypeIdentifier().equalsIgnoreCase(driveInfo_.getDriveTypeIdentifier())) {
            driveType_ = null;
        }

        // fire a collective 'drive info' change event
        fireDriveDetailsChangeEvent(0);

    } // setDriveInfo()

    /**
     * Fires id 1 for an ordinary status update, or id 2 when the comment text differs.
     * DriveDetailsModel rereads only the status keys for 1, but every key from DRIVE_NAME to
     * SHARING_HOSTS_STATUS for 2. Example: an old null comment and a new "" both normalise to "",
     * so the id stays 1; going from "cleaned" to "" gives 2.
     */
    public void setDriveStatus(DriveStatusInfo newDriveStatus)
    {
        int idToFire = 1;

        // treat a null status or comment as an empty comment
        String oldComment = (driveStatus_ == null) ? "" : Util.nullToEmptyString(driveStatus_.getComment());
        String newComment = (newDriveStatus == null) ? "" : Util.nullToEmptyString(newDriveStatus.getComment());

        if (!oldComment.equals(newComment)) {
            idToFire = 2;
        }

        driveStatus_ = newDriveStatus;

        validateArgs();

        // fire a collective 'drive status' change event
        fireDriveDetailsChangeEvent(idToFire);

    } // setDriveStatus()

    /**
     * Affects only the resolution of DRIVE_TYPE and ROBOT_TYPE values not yet cached; an already
     * cached type is still returned, and no event is fired.
     */
    public void setExternalInfoLoaded(boolean loadedValue)
    {
        externalInfoLoaded_ = loadedValue;
    }

    /**
     * Only SHARING_HOSTS_STATUS can be written, and it goes through setSharingHostsStatus so that
     * the event fires. A value that is not a String[][] is logged with a stack trace and ignored,
     * while null passes the cast and becomes the new table. Any other key is only logged, and
     * nothing changes.
     */
    public void setPropertyValue(int propertyKey, Object newValue) 
    {
        // only shared hosts status is allow to be set
        // at this time...
        if (propertyKey == SHARING_HOSTS_STATUS) {
            try {
                String[][] castedNewValue = (String[][]) newValue;

                setSharingHostsStatus(castedNewValue);
            }
            catch (ClassCastException cce) {
                // internal error...
                cce.printStackTrace(Debug.out);
            }
        }

        else {
            errorPrint("setPropertyValue(): ERROR - setting " + getDebugName(propertyKey) + " not allowed; newValue = " + newValue);
        }
    }

    /**
     * Stores the new table, validates, and fires a single-property event keyed
     * SHARING_HOSTS_STATUS with the old and new arrays. It fires even when the new table is the
     * same as the old one, so listeners must detect whether anything changed.
     */
    public void setSharingHostsStatus(String[][] newSharingHostsStatus)
    {
        String[][] oldSharingHostsStatus = sharingHostsStatus_;

        sharingHostsStatus_ = newSharingHostsStatus;

        validateArgs();

        debugPrint("setSharingHostsStatus(): firing an event");

        // fire a property 'shared hosts status' change event
        fireDriveDetailsChangeEvent(SHARING_HOSTS_STATUS,
                                    1004,
                                    oldSharingHostsStatus,
                                    sharingHostsStatus_);
    } // setSharingHostsStatus()

    public String  toString()             { return toString(false); }

    /**
     * Non-verbose output gives the drive's display name, the status object's default toString, and
     * "NOT NULL" or "NULL" for the sharing table, built by prefixing "NOT " only when the table
     * exists. Verbose output dumps both objects in their verbose form and prints the table one row
     * per line, with cells separated by spaces.
     */
    public String  toString(boolean verbose)
    {
        StringBuffer buff = new StringBuffer(400);

        buff.append("DriveDetailsInfo:" + "\n\t");

        if (!verbose) {
            buff.append("Drive Info: ").append(driveInfo_.getDisplayName());
            buff.append("\n\t");

            buff.append("Drive Status Info: ").append(driveStatus_);
            buff.append("\n\t");

            buff.append("Sharing Hosts Status: ");
            if (sharingHostsStatus_ != null) {
                buff.append("NOT ");
            }
            buff.append("NULL").append("\n\t");
        }
        else { // verbose == true
            buff.append("Drive Info: ").append(driveInfo_).append("\n\t");

            buff.append("Drive Status Info: ");
            buff.append(driveStatus_.toString(true)).append("\n\t");

            buff.append("Sharing Hosts Status: ");

            if (sharingHostsStatus_ != null) {
                for (int row = 0; row < sharingHostsStatus_.length; row++) {
                    for (int col = 0; col < sharingHostsStatus_[row].length; col++) {
                        buff.append(sharingHostsStatus_[row][col]).append(" ");
                    }

                    buff.append("\n\t");
                }
            }
            else {
                buff.append("NULL").append("\n\t");
            }

        } // verbose

        return buff.toString();

    } // toString()

    // ----- PRIVATES -------------------------------------------------------

    private static final int    DEFAULT_DEBUG_LEVEL = 8;
    private static final String DEBUG_HEADER = "DMTR2.DriveDetailsInfo-> ";

    private DriveInfo           driveInfo_;
    private DriveStatusInfo     driveStatus_;
    /**
     * Caches of the resolved types, filled by getPropertyValue. Null means not yet resolved, and
     * setDriveInfo resets a cache when its identifier changes.
     */
    private DriveType           driveType_ = null;
    /**
     * Defaults to true, so type lookups resolve to objects unless setExternalInfoLoaded(false) is
     * called.
     */
    private boolean             externalInfoLoaded_ = true;
    private CommonEventListenerList listenerList_ = new CommonEventListenerList();
    private RobotType           robotType_ = null;
    private String[][]          sharingHostsStatus_;

    /**
     * Taken from the server portal in the constructor and used only for robot type lookups.
     */
    private HostAttrPortal hostAttrPortal_ = null;

    private static void debugPrint(int level, String msg)    { Debug.println(level, DEBUG_HEADER + msg, true); }

    private void debugPrint(String msg)      { debugPrint(DEFAULT_DEBUG_LEVEL, msg); }
    /**
     * Logs through the same path as debugPrint, but at level -1 instead of DEFAULT_DEBUG_LEVEL.
     */
    private void errorPrint(String msg)      { debugPrint(-1, msg); }

    /**
     * Collective events are built from an id alone, with no property key or values; setDriveInfo
     * passes 0 and setDriveStatus passes 1 or 2.
     */
    private void    fireDriveDetailsChangeEvent(int id)    { fireDriveDetailsChangeEvent(new DriveDetailsChangeEvent(this, id)); }
    /**
     * Builds a single-property event from the key and the old and new values.
     */
    private void fireDriveDetailsChangeEvent(int propertyKey, int id, Object oldValue, Object newValue)
    {
        fireDriveDetailsChangeEvent(new DriveDetailsChangeEvent(this, propertyKey, oldValue, newValue));
    }

    /**
     * The listener array holds (class, listener) pairs, so fewer than two entries means there is
     * no one to notify. The loop walks the pairs from the end in steps of two and calls
     * stateChanged only on entries registered under ChangeListener.class.
     */
    private void fireDriveDetailsChangeEvent(DriveDetailsChangeEvent event)
    {
        Object listeners[] = listenerList_.getListenerList();

        if ((listeners == null) || (listeners.length < 2)) {
            return;
        }

        for (int j = listeners.length - 2; j >= 0; j -= 2) {
            if (listeners[j] == ChangeListener.class) {
                ((ChangeListener) listeners[j + 1]).stateChanged(event);
            }
        }
    }

    /**
     * The checks run in this order because each later check dereferences objects that the earlier
     * ones proved non-null, and only the first failure is reported. A drive name mismatch between
     * info and status also logs both objects in verbose form before the exception is thrown. On
     * success nothing is changed.
     */
    private void validateArgs()
    {
        String exMsg = null;

        if (driveInfo_ == null) {
            exMsg = "null DriveInfo argument not allowed";
        }
        else if (driveStatus_ == null) {
            exMsg = "null DriveStatusInfo argument not allowed";
        }
        else if (driveInfo_.getDeviceHostInfo() == null) {
            exMsg = "null return value from DriveInfo object's " +
                    "getDeviceHostInfo() method not allowed";
        }
        else if (!driveInfo_.getDriveName().equals(driveStatus_.getDriveName())) {
            exMsg = "the DriveInfo and DriveStatusInfo objects are " +
                    "incompatible";
            errorPrint(exMsg + "\n" + driveInfo_.toString(true) +
                       "\n" + driveStatus_.toString(true));
        }

        // if any invalid arguments; pitch a hissy fit...
        if (exMsg != null) {
            throw new IllegalArgumentException(exMsg);
        }
    } // validateArgs()
} // DriveDetailsInfo
