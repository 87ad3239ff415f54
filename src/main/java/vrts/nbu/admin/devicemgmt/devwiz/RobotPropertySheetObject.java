/*
 * Presents one robot as a property-sheet entry with eight read-only rows, each addressed by a
 * PROPERTY_ index from 0 to 7. getPropertyLabel and getPropertyValue switch on the same indices,
 * so each label lines up with its value; an index outside that range logs a warning and returns
 * two spaces. Only the robot-type row has an editor, built on first request from the host portal
 * and a host name. The same object also supplies the tree-node text and the icons.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import javax.swing.Icon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotTypeEditor;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * RobotPropertySheetObject
 * Robot properties for property sheet
 */
class RobotPropertySheetObject
    implements LocalizedConstants, DevicePropertySheetObject, IconProvider
{

    public static final int PROPERTY_ROBOT_NUMBER 	= 0;
    public static final int PROPERTY_ROBOT_TYPE 	= 1;
    public static final int PROPERTY_DEVICE_HOST 	= 2;
    public static final int PROPERTY_ROBOT_CONTROL_HOST	= 3;
    public static final int PROPERTY_NUM_DRIVES 	= 4;
    public static final int PROPERTY_PATH		= 5;
    public static final int PROPERTY_VOL_DB_HOST	= 6;
    public static final int PROPERTY_ENABLED		= 7;
  
    /**
     * Must equal the count of PROPERTY_ indices, 0 through 7, since getNumberProperties reports it
     * as the number of rows.
     */
    public static final int NUM_PROPERTIES 	= 8;

    // robot instance this object represents
    private RobotInfo robot_; 

    // robot type editor and the host portal it uses
    private RobotTypeEditor robotTypeEditor_ = null;
    private HostAttrPortal hostAttrPortal_ = null;
    private String currentServer_;

    /**
     * Constructor.
     */
    public RobotPropertySheetObject(HostAttrPortal hostAttrPortal, RobotInfo robot, String currentServer) {
	super();
	// A null robot is only logged; the object is still built, and getDisplayName checks for it.
	if (robot == null) {
	    errorPrint("<init>: ERROR - RobotInfo argument is null");
	}
	hostAttrPortal_ = hostAttrPortal;
	robot_ = robot;
	currentServer_ = currentServer;
    }

    // implementation of DevicePropertySheetObject interface
    public GlobalDeviceInfo getDevice() {
	return robot_;	    
    }

    /**
     * get the name for this object
     */
    public String getDisplayName() {

	if (robot_ == null) {
	    errorPrint("getDisplayName(): ERROR - robot is null");
	    // The fallback name of two spaces keeps callers from receiving null.
	    return " " + " ";
	}

	return robot_.getDisplayName();

    }

    /**
     * Get the robot this object represents
     */
    public RobotInfo getRobot() {
	return robot_;
    }

    /**
     * Number of properties supported
     */
    public int getNumberProperties() { return NUM_PROPERTIES; }

    /**
     * Get the name of the tab on the property sheet
     */
    public String getPropertySheetTabName() {
	return MMLocalizedConstants.CH_Robot_Properties;
    }

    public String getPropertyLabel(int i) { 
	switch (i) {
	    case PROPERTY_ROBOT_NUMBER:
		return vrts.nbu.admin.LocalizedConstants.LBc_Robot_number;
	    case PROPERTY_ROBOT_TYPE:
		return vrts.nbu.admin.LocalizedConstants.LBc_Robot_type;
	    case PROPERTY_DEVICE_HOST:
		return MMLocalizedConstants.LBc_Device_host;
	    case PROPERTY_ROBOT_CONTROL_HOST:
		return MMLocalizedConstants.LBc_Robot_control_host;
	    case PROPERTY_NUM_DRIVES:
		return MMLocalizedConstants.LBc_Number_of_drives;
	    case PROPERTY_PATH:
		// tlh is library name, not device path
		{
		    String robtype;
		    robtype = robot_.getRobotTypeIdentifier();
		    // The comparison ignores case, so "TLH" and "tlh" both switch the label to library
		    // name; a null type falls back to the device-file label.
		    if (robtype != null && robtype.equalsIgnoreCase("tlh")) {
			return MMLocalizedConstants.LBc_Library_name;
		    }
		    else {
			return MMLocalizedConstants.LBc_Robotic_device_file;
		    }
		}
	    case PROPERTY_VOL_DB_HOST:
		return vrts.nbu.admin.common.LocalizedConstants.LBc_Volume_database_host;
	    case PROPERTY_ENABLED:
		return MMLocalizedConstants.LBc_Enabled;
	}

	errorPrint("getPropertyLabel(" + i +"): WARNING - not handled");
	return " " + " ";
    }

    /**
     * (Should be) same order as property labels
     */
    public Object getPropertyValue(int i) {
	switch (i) {
	    case PROPERTY_ROBOT_NUMBER:
		return robot_.getRobotNumberString();
	    case PROPERTY_ROBOT_TYPE:
		return robot_.getRobotType();
	    case PROPERTY_DEVICE_HOST:
		return robot_.getDeviceHostname();
	    case PROPERTY_ROBOT_CONTROL_HOST:
		return robot_.getRobotControlHostname();
	    case PROPERTY_NUM_DRIVES:
		// The slot count is turned into text, e.g. 12 becomes "12".
		return Integer.toString(robot_.getNumDriveSlots());
	    case PROPERTY_PATH:
		return robot_.getRobotPath();
	    case PROPERTY_VOL_DB_HOST:
		return robot_.getVolumeDatabaseHost();
	    case PROPERTY_ENABLED:
		// Shown as the localized Yes or No text rather than as a boolean.
		return robot_.isEnabled() ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No;
	}

	errorPrint("getPropertyValue(" + i +"): WARNING - not handled");
	return " " + " ";
    }

    public PropertyEditor getPropertyEditor(int i) {
	switch (i) {
	    case PROPERTY_ROBOT_TYPE: 
		// The editor is created once and cached, so the host chosen here stays fixed for later
		// calls. The robot control host is preferred; when it is blank, the device host is used
		// instead.
		if (robotTypeEditor_ == null) {
		    String hostName = robot_.getRobotControlHostname();
		    if (Util.isBlank(hostName)) {
			hostName = robot_.getDeviceHostname();
		    }
		    robotTypeEditor_ = new RobotTypeEditor(hostAttrPortal_, hostName, currentServer_);
		} 
		return robotTypeEditor_;
	}	

	// Every other index, including out-of-range ones, has no editor.
	return null;
    }
	
    public PropertyDescriptor getPropertyDescriptor(int i) {
        // No descriptor is supplied for any index.
        return null;
    }

    /**
     * Name of this item's node
     */
    public String toString() {
	// Node text comes from ConfigTree rather than from the robot's own getDisplayName.
	return ConfigTree.getDisplayName(robot_);
    }

    /**
     * Small icon for this item
     */
    public Icon getSmallIcon() {
	return TreePage.IMAGE_ICON_GFs_robot;
    }

    /**
     * Big icon for this item
     */
    public Icon getLargeIcon() {
	// Reuses the small icon; this class has no separate large image.
	return getSmallIcon();
    }

    // print error messages to the console
    private void errorPrint(String msg) {
	// Printed at level -1 with a class prefix; both the error and the warning paths above use it.
	Debug.println(-1, "DEVWIZ.RobotPropertySheetObject-> " + msg);
    }

}
