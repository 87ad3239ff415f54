package vrts.nbu.admin.devicemgmt.devwiz;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.Util;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.RobotInfo;

/** This class facilitates a Slot object for use by either a DefaultListModel or
 *  DefaultMutableTreeNode with a JList or JTree.
 */
public class SlotObject implements DeviceMgmtConstants, LocalizedConstants, IconProvider {
    /**
     * Slot number as given; getAddress and the display name use it unchanged.
     */
    private final int slotNumber_;
    private DriveInfo drive_ = null;
    private final RobotInfo robot_;
    private final boolean robotic_;
    private boolean remotelyAttachedDrive_ = false;

    /**
     * The drive may be null for an empty slot. A null robot throws IllegalArgumentException.
     */
    public SlotObject(RobotInfo robot, DriveInfo drive, int slotNumber) {
        robot_ = robot;
        drive_ = drive;
        slotNumber_ = slotNumber;
        robotic_ = true; // this class only represents slots for now

        if (robot_ == null)
            throw new IllegalArgumentException("<init>: ERROR - null RobotInfo arg not allowed");

        // A slot without a drive in a serialized robot is assumed to hold
        // the remotely attached drive.
        if (drive_ == null && robot_.isSerialized())
            remotelyAttachedDrive_ = true;
    }

    /**
     * Setting a drive leaves the remotely-attached flag as it was. The flag is worked out only in
     * the constructor or set through setRemotelyAttachedDrive.
     */
    public void setDrive(DriveInfo drive) { drive_ = drive; }
    /**
     * Get the address of this drive... If it has one
     */
    public int getAddress() { return slotNumber_; }

    public boolean isRemotelyAttachedDrive() { return remotelyAttachedDrive_; }


    /**
     * Returns the display name of the slot, based on its drive
     * or, for an empty slot, on whether it holds a remotely attached drive.
     */
    public String getDisplayName () {
        StringBuffer sb = new StringBuffer(200);
        String cli = null;
        boolean robotHasSlotNumbers = robot_.hasSlotNumbers();
        // With a drive, robots with slot numbers show the formatted drive number and other robots
        // show the vendor drive name. Either is followed by the drive's config tree name.
        if (drive_ != null) {
            if (robotHasSlotNumbers) {
                sb.append(Util.format(FMT_Drive_numArg, Integer.toString(slotNumber_)));
            } else if (drive_ != null) {
                sb.append(drive_.getVendorDriveName());
            }
            sb.append(" ");
            sb.append(ConfigTree.getDisplayName(drive_));
        } else {
            // An empty slot's text depends on the remotely-attached flag. For robots with slot
            // numbers it also includes the slot number.
            if (robotHasSlotNumbers) {
                sb.append(Util.format((remotelyAttachedDrive_) ?
                    TR_remotely_attached_drive_with_slot_number :
                    TR_unused_drive_slot, new Integer(slotNumber_)));
            } else {
                sb.append((remotelyAttachedDrive_) ?
                    TR_remotely_attached_drive_no_slot_number :
                    TR_unused_drive_bay);
            }
        }
        return sb.toString();

    }

    public DriveInfo getDrive() { return drive_; }

    public RobotInfo getRobot() { return robot_; }

    public String toString() {
        return getDisplayName();
    }
    /**
     * Debug form. An empty slot gives "SLOT(3) <empty>".
     */
    public String toString(boolean verbose) {
        return new StringBuffer().append("SLOT(").append(slotNumber_).append(") ").
                append((drive_ == null) ? "<empty>" : drive_.toString(verbose)).toString();
    }

    public void setRemotelyAttachedDrive(boolean flag) {
        remotelyAttachedDrive_ = flag;
    }

    public Icon getSmallIcon() {
        DriveInfo di = null;
        ImageIcon ii = null;
        di = drive_;
        if ( di != null) {
            // Multihosted drives get their own icon. An empty slot builds a new icon from the
            // plain drive image on every call.
            ii = (di.isMultihosted()) ? TreePage.IMAGE_ICON_mhdrive: DeviceWizardPanel.IMAGE_ICON_drive;
        } else {
            ii = new ImageIcon(DeviceWizardPanel.getDriveImage());
        }

        return ii;
    }

    /**
     * The same icon serves both sizes.
     */
    public Icon getLargeIcon() { return getSmallIcon(); }
}
