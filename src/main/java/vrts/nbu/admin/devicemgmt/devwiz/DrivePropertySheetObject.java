/*
 * Presents one DriveInfo as a property sheet, turning fixed property numbers into labels, values,
 * editors and descriptors. The constructor accepts a null drive after logging it, and most
 * accessors check for null and return a placeholder instead. Multihosted drives get no editors or
 * descriptors, so only single-host drives are editable, and then only for name and drive type. The
 * robot drive id row changes its label and value by robot type, and path rows change their label
 * for optical drives. Icons are picked by the multihosted flag.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultLabelEditor;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.devicemgmt.DriveTypeEditor;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

class DrivePropertySheetObject implements
    LocalizedConstants,
    DevicePropertySheetObject,
    IconProvider
{
    // Constants. ////////////////////////////////////////////////
    // 
    public static final int PROPERTY_NAME             = 0;
    public static final int PROPERTY_DRIVE_TYPE       = 1;
    /**
     * Property numbers are not in display order: the drive path is 7 while the device host is 2.
     */
    public static final int PROPERTY_DRIVE_PATH       = 7;
    public static final int PROPERTY_DEVICE_HOST      = 2;
    public static final int PROPERTY_ROBOT            = 3;
    public static final int PROPERTY_ROBOT_DRIVE_ID   = 4;
    public static final int PROPERTY_MULTIHOSTED      = 5;
    public static final int PROPERTY_ENABLED          = 6;
    /**
     * Valid only for optical drives; label and value both log an error and return an empty string
     * for any other drive.
     */
    public static final int PROPERTY_VOL_HEADER_DEVICE_PATH     = 8;


    // Variables. ////////////////////////////////////////////////
    //
    private String currentServer_;
    private DriveInfo drive_;
    private static final int DEBUG_DEVICE_WIZARD = 4;
    /**
     * Created on the first drive type editor request and reused after that.
     */
    private DriveTypeEditor driveTypeEditor_ = null;
    private ServerPortal serverPortal_ = null;


    // Constructor. //////////////////////////////////////////////
    //
    public DrivePropertySheetObject(
	DriveInfo drive,
	String currentServer,
	ServerPortal serverPortal
    )
    {
	// A null drive is logged but still stored; the accessors below check drive_ for null
	// themselves.
	if (drive == null) {
	    errorPrint(
		"<init>: " +
		"ERROR - DriveInfo argument is null"
	    );
	}

	drive_ = drive;
	currentServer_ = currentServer;
	serverPortal_ = serverPortal;
    }


    // Public methods. ///////////////////////////////////////////
    //
    public String getDisplayName() {
	// A null drive yields a two-space placeholder name.
	String name = "  ";
	
	if (drive_ == null) {
	    errorPrint(
		"getDisplayName(): " +
		"ERROR - drive is null"
	    );
	} else {
	    name = drive_.getDisplayName();
	}
	
	return name;
    }



    public GlobalDeviceInfo getDevice() {
	return drive_;
    }



    public DriveInfo getDrive() {
        return drive_;
    }



    public int getNumberProperties() {
        return drive_.getNumberProperties();
    }



    public String getPropertySheetTabName() {
	return MMLocalizedConstants.CH_Drive_Properties;
    }



    public String getPropertyLabel(int propertyNumber) {
	// Property numbers with no case keep this two-space label; a null drive gives a single space
	// instead.
	String label = "  ";

	if (drive_ == null) {
	    errorPrint(
		"getPropertyValue(): " +
		"ERROR - drive is null"
	    );
	    label = " ";
	} else {
	    switch (propertyNumber) {
	      case PROPERTY_NAME:
		label = MMLocalizedConstants.LBc_Drive_name;
		break;
	      case PROPERTY_DRIVE_TYPE:
		label =
		    MMLocalizedConstants.LBc_Drive_type;
		break;
	      case PROPERTY_DRIVE_PATH:
		if (drive_.isOptical()) {
		    label =
			LBc_Character_device_path;
		} else {
		    label =
			LBc_Drive_path;
		}
		break;
	      case PROPERTY_ROBOT:
		label = vrts.nbu.LocalizedConstants.LBc_Robot;
		break;
	      case PROPERTY_ROBOT_DRIVE_ID:
		RobotInfo robotInfo;

		robotInfo = drive_.getRobotInfo();
		// A missing robot, or one with slot numbers, uses the robot drive number label; otherwise
		// only robot types tlh and tlm (matched case-insensitively) get a label and every other
		// type gets an empty one.
		if (robotInfo == null || robotInfo.hasSlotNumbers()) {
		    label = vrts.nbu.LocalizedConstants
			.LBc_Robot_drive_number;
		} else {
		    String robotType = drive_.getRobotTypeIdentifier();
		    
		    if (Util.isBlank(robotType)) {
			label = "";
		    } else {
			if (robotType.equalsIgnoreCase("tlh")) {
			    label = LBc_Drive_Identifier;
			} else if (robotType.equalsIgnoreCase("tlm")) {
			    label = LBc_Vendor_drive_name;
			} else {
			    label = "";
			}
		    }
		}
		break;
	      case PROPERTY_DEVICE_HOST:
		label =
		    MMLocalizedConstants.LBc_Device_host;
		break;
	      case PROPERTY_MULTIHOSTED:
		label =
		    vrts.nbu.admin.icache.LocalizedConstants.LBc_Multihosted;
		break;
	      case PROPERTY_ENABLED:              
		label =
		    MMLocalizedConstants.LBc_Enabled;
		break;
	      case PROPERTY_VOL_HEADER_DEVICE_PATH:
		if (drive_.isOptical()) {
		    label = LBc_Volume_header_device_path;
		} else {
		    errorPrint(
			"getPropertyLabel(): ERROR - the "
			+ "PROPERTY_VOL_HEADER_DEVICE_PATH property "
			+ "is not supported for non-optical drives; "
			+ "drive: " + drive_
		    );
		    label = "";
		}
		break;
	      default:		
		errorPrint(
		    "getPropertyLabel(" + propertyNumber
		    + "): WARNING - not handled"
		);
		break;
	    }
	}

        return label;
    }



    public Object getPropertyValue(int propertyNumber) {
        Object value = "  ";
	
	if (drive_ == null) {
	    errorPrint(
		"getPropertyValue(): " +
		"ERROR - drive is null"
	    );
	    value = " ";
	} else {
	    switch (propertyNumber) {
	      case PROPERTY_NAME:
		value = drive_.getDriveAsciiName();
		break;
	      case PROPERTY_DRIVE_TYPE:
		value = drive_.getDriveType();
		break;
	      case PROPERTY_DRIVE_PATH:
		value = drive_.getDrivePath();
		break;
	      case PROPERTY_ROBOT:
		// The robot row shows the drive's residence.
		value = drive_.getResidence();
		break;
	      case PROPERTY_ROBOT_DRIVE_ID:
		RobotInfo robotInfo = drive_.getRobotInfo();

		// Matches the label rule: for tlh and tlm robots without slot numbers the vendor drive
		// name is shown, for other such robot types an empty string, and otherwise the robot drive
		// number string.
		if (robotInfo != null && !robotInfo.hasSlotNumbers()) {
		    String robotType = drive_.getRobotTypeIdentifier();

		    if (Util.isBlank(robotType) ||
			(!robotType.equalsIgnoreCase("tlh") &&
			 !robotType.equalsIgnoreCase("tlm")))
		    {
			value = "";
		    } else {
			value = drive_.getVendorDriveName();
		    }
		} else {
		    value = drive_.getRobotDriveNumberString();
		}
		break;
	      case PROPERTY_DEVICE_HOST:
		value = drive_.getDeviceHostname();
		break;
	      case PROPERTY_MULTIHOSTED:
		// Booleans are shown as the localized Yes or No strings.
		if (drive_.isMultihosted()) {
		    value = vrts.LocalizedConstants.LB_Yes;
		} else {
		    value = vrts.LocalizedConstants.LB_No;
		}
		break;
	      case PROPERTY_ENABLED:
		if (drive_.isEnabled()) {
		    value = vrts.LocalizedConstants.LB_Yes;
		} else {
		    value = vrts.LocalizedConstants.LB_No;
		}
		break;
	      case PROPERTY_VOL_HEADER_DEVICE_PATH:
		if (drive_.isOptical()) {
		    value = drive_.getVhDriveName();
		} else {
		    errorPrint(
			"getPropertyValue(): ERROR - the "
			+ "PROPERTY_VOL_HEADER_DEVICE_PATH property "
			+ "is not supported for non-optical drives; "
			+ "drive: " + drive_
		    );
		    value = "";
		}
		break;
	      default:		
		errorPrint(
		    "getPropertyValue(" + propertyNumber
		    + "): WARNING - not handled"
		);
		break;
	    }
	}
	
        return value;
    }



    public PropertyEditor getPropertyEditor(int propertyNumber) {
	PropertyEditor editor = null;

	if (drive_ == null) {
	    errorPrint(
		"getPropertyEditor(): " +
		"ERROR - drive is null"
	    );
	    return editor;
	}

	// Multihosted drives are read-only here, so every property gets a null editor.
	if (drive_.isMultihosted()) {
	    return editor;
	}

	switch (propertyNumber) {
	  case PROPERTY_NAME:
	    // The name gets a new label editor on each call.
	    editor = new DefaultLabelEditor();
	    break;
	  case PROPERTY_DRIVE_TYPE:
	    if (driveTypeEditor_ == null) {
		// The cached editor is built with the drive's device host as it was on the first call.
		driveTypeEditor_ =
		    new DriveTypeEditor(
			drive_.getDeviceHostname(),
			currentServer_,
			serverPortal_);
	    }
	    editor = driveTypeEditor_;
	    break;
	}

	return editor;
    }



    public PropertyDescriptor getPropertyDescriptor(int propertyNumber) {
	PropertyDescriptor descriptor = null;
	
	if (drive_ == null) {
	    errorPrint(
		"getPropertyEditor(): " +
		"ERROR - drive is null"
	    );
	    return descriptor;
	}
	
	if (drive_.isMultihosted()) {
	    return descriptor;
	}

	// Only the name property gets a descriptor; all other numbers return null.
	switch (propertyNumber) {
	  case PROPERTY_NAME:
	    // Descriptor for the drive name property.
	    //
	    try {
		// Describes property "driveAsciiName" with no read or write method.
		descriptor = new PropertyDescriptor(
		    "driveAsciiName", null, null);
	    } catch (IntrospectionException e) {
		// Only print a stack trace when debugging.
		//
		if (Debug.doDebug(DEBUG_DEVICE_WIZARD)) {
		    // Outside debug level 4 the exception is dropped and the descriptor stays null.
		    e.printStackTrace(Debug.out);
		}
	    }
	}

	return descriptor;
    }
    


    // Methods from java.lang.Object
    //
    public String toString() {
	return ConfigTree.getDisplayName(drive_);
    }


    // Methods defined for use with the IconProvider interface.
    
    public Icon getSmallIcon() {
	ImageIcon iconImage = null;

	if (drive_ != null) {
	    // A null drive gives a null icon; multihosted drives use the tree page's multihost drive
	    // icon, all others the plain drive icon.
	    iconImage = (drive_.isMultihosted()) ?
		TreePage.IMAGE_ICON_mhdrive :
		    DeviceWizardPanel.IMAGE_ICON_drive;
	}
	
	return iconImage;
    }
	
    public Icon getLargeIcon() {
	return getSmallIcon();
    }

    // Other private methods. ////////////////////////////////////
    //
    private void errorPrint(String errorMsg) {
	String hdr = "DEVWIZ.DrivePropertySheetObject-> ";
	Debug.println(-1, hdr + errorMsg);
    }
}
