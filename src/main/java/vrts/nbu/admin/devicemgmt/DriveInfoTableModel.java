/*
 * Presents an array of DriveInfo records as a 31-column table with one row per drive. setData
 * keeps the array and also passes it to the base model, and every per-row method indexes that same
 * array, so row numbers are array positions. Two static arrays, parallel by index, give each
 * column a stable identifier and a localized header. getColumnClass and getValueAt use the same
 * numbering, so a column index must match across all four places. Numeric fields stored with a
 * negative value or an empty string for "absent" come back as null, and text fields are wrapped by
 * getCollatableString.
 */
package vrts.nbu.admin.devicemgmt;

import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DriveInfo;

public class DriveInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, DeviceMgmtConstants {
    
    /**
     * Stays null until setData is called; getRowCount reports zero rows in that state.
     */
    private DriveInfo[] driveInfo_          = null;
    /**
     * Used only to look up row icons.
     */
    private DeviceMgmtInf deviceMgmtInf_    = null;
    
    /**
     * Identifiers for the columns to be displayed.
     */
    private static String[] columnIDs = new String[31];
    
    static {
        // Indices are filled out of order, with 1 set after 10, but each slot from 0 to 30 is
        // assigned exactly once.
        columnIDs[0] = "CH_Drive_Name";
        columnIDs[2] = "CH_Drive_Type";
        columnIDs[3] = "CH_Robot_Type";
        columnIDs[4] = "CH_Robot_Number";
        columnIDs[5] = "CH_Robot_Drive_Number";
        columnIDs[6] = "CH_Vendor_Drive_Name";
        columnIDs[7] = "CH_ACS";
        columnIDs[8] = "CH_LSM";
        columnIDs[9] = "CH_ACS_Panel";
        columnIDs[10] = "CH_ACS_Drive";
        columnIDs[1] = "CH_Device_Host";
        columnIDs[11] = "CH_Drive_Path";
        columnIDs[12] = "CH_Serial_Number";
        columnIDs[13] = "CH_World_Wide_ID";
        columnIDs[14] = "CH_Shared";
        columnIDs[15] = "CH_Drive_Status";
        columnIDs[16] = "CH_Port";
        columnIDs[17] = "CH_Bus";
        columnIDs[18] = "CH_Target";
        columnIDs[19] = "CH_Lun";
        columnIDs[20] = "CH_Last_Mount";
        columnIDs[21] = "CH_Mount_Time";
        columnIDs[22] = "CH_Cleaning_Frequency";
        columnIDs[23] = "CH_Last_Cleaning_Time";
        columnIDs[24] = "CH_Cleaning_Comment";
        columnIDs[25] = "CH_TapeAlert_Enabled";
        columnIDs[26] = "CH_Volume_Header";
        columnIDs[27] = "CH_Drive_Comments";
        columnIDs[28] = "CH_Inquiry_Information";
        columnIDs[29] = "CH_NDMP_Host";
        columnIDs[30] = "CH_Drive_Index";
    }
    
    private static String[] columnHeaders = new String[31];
        
    static {
        // Headers come from three different constant classes, yet their indices match columnIDs
        // one for one.
        columnHeaders[0] = vrts.nbu.admin.common.LocalizedConstants.CH_Drive_Name;
        columnHeaders[2] = MMLocalizedConstants.CH_Drive_Type;
        columnHeaders[3] = MMLocalizedConstants.CH_Robot_Type;
        columnHeaders[4] = LocalizedConstants.CH_Robot_Number;
        columnHeaders[5] = LocalizedConstants.CH_Robot_Drive_Number;
        columnHeaders[6] = LocalizedConstants.CH_Vendor_Drive_Name;
        columnHeaders[7] = LocalizedConstants.CH_ACS;
        columnHeaders[8] = LocalizedConstants.CH_LSM;
        columnHeaders[9] = LocalizedConstants.CH_ACS_Panel;
        columnHeaders[10] = LocalizedConstants.CH_ACS_Drive;
        columnHeaders[1] = MMLocalizedConstants.CH_Device_Host;
        columnHeaders[11] = LocalizedConstants.CH_Drive_Path;
        columnHeaders[12] = LocalizedConstants.CH_Serial_Number;
        columnHeaders[13] = LocalizedConstants.CH_World_Wide_ID;
        columnHeaders[14] = LocalizedConstants.CH_Shared;
        columnHeaders[15] = LocalizedConstants.CH_Drive_Status;
        columnHeaders[16] = vrts.nbu.admin.common.LocalizedConstants.CH_Port;
        columnHeaders[17] = vrts.nbu.admin.common.LocalizedConstants.CH_Bus;
        columnHeaders[18] = vrts.nbu.admin.common.LocalizedConstants.CH_Target;
        columnHeaders[19] = vrts.nbu.admin.common.LocalizedConstants.CH_Lun;
        columnHeaders[20] = LocalizedConstants.CH_Last_Mount;
        columnHeaders[21] = vrts.nbu.admin.common.LocalizedConstants.CH_Mount_Time;
        columnHeaders[22] = LocalizedConstants.CH_Cleaning_Frequency;
        columnHeaders[23] = LocalizedConstants.CH_Last_Cleaning_Time;
        columnHeaders[24] = LocalizedConstants.CH_Cleaning_Comment;
        columnHeaders[25] = LocalizedConstants.CH_TapeAlert_Enabled;
        columnHeaders[26] = LocalizedConstants.CH_Volume_Header;
        columnHeaders[27] = LocalizedConstants.CH_Drive_Comments;
        columnHeaders[28] = LocalizedConstants.CH_Inquiry_Information;
        columnHeaders[29] = LocalizedConstants.CH_NDMP_Host;
        columnHeaders[30] = vrts.nbu.admin.common.LocalizedConstants.CH_Drive_Index;
    }
    

    /**
     * Constructor
     *
     * @param deviceMgmtInf instance of DeviceMgmtInf interface
     */
    public DriveInfoTableModel(DeviceMgmtInf deviceMgmtInf) {
	deviceMgmtInf_ = deviceMgmtInf;
    }
    
    /**
     * Method to set the Model's Data
     *
     * @param driveInfo array of drives to be set to the Table Model
     */
    public void setData(DriveInfo[] driveInfo) {
	// The array reference is kept as given, so every row lookup reads this same array.
	driveInfo_ = driveInfo;
	super.setData(driveInfo);
    }

    /**
     * Method to get the small icon for associated with the given row info
     * @param row index of the row
     * @return Icon representing the small or large image to be shown
     */
    public Icon getSmallIcon(int row) {
	// Each call builds a new ImageIcon from the image chosen for this row's drive.
	return new ImageIcon(CommonDeviceMgmt.getImage(deviceMgmtInf_, driveInfo_[row]));
    }

    /**
     * Method to get the large icon for associated with the given row info
     * @param row index of the row
     * @return Icon representing the small or large image to be shown
     */
    public Icon getLargeIcon(int row) {
	// Small and large views share one icon.
	return getSmallIcon(row);
    }


    public Class getColumnClass(int columnIndex) {
	try { 
	    switch(columnIndex) {    
		case 4:     //Robot Number
		case 5:     //Drive Robot number
		case 7:     //ACS
		case 8:     //LSM
		case 9:     //PANEL
		case 10:    //DRIVE
		case 16:    //Port
		case 17:    //Bus
		case 18:    //Target
		case 19:    //Lun
		case 22:    //Frequency
		case 30:    //Drive Index
		    // Each column listed here returns an Integer or null from getValueAt, so a sorter can
		    // compare them as numbers.
		    return Integer.class;
		
		case 20:    //Last Mounted (date object)
		case 23:    //Last Cleaning (date object)
		    // Columns 20 and 23 hold the drive's last-mount and last-cleaning dates.
		    return Date.class;

		case 21:    //Total Mount Time
		    // Column 21 holds the total mount time as a float.
		    return Float.class;
	
		case 15:    //Drive Status   
		case 25:    //TapeAlert Status 	   
		default:    
		    // Status, TapeAlert and all other columns are treated as plain objects, which includes
		    // the collatable strings.
		    return Object.class;
	    }
	} catch (Exception e) {
	    return Object.class;
	} 
    }

    public int getRowCount() {
        if (driveInfo_ == null)
            return 0;
        return driveInfo_.length;
    }
    
    public int getColumnCount() {
        // Fixed at 31 to match the length of both column arrays.
        return 31;
    }
    
    public String getColumnName(int columnIndex) {
        // Valid only for indices 0 to 30; anything else is outside the header array.
        return columnHeaders[columnIndex];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
	
        switch(columnIndex) {
            case 0: //COLUMN_DRIVE_NAME:
                return getCollatableString(driveInfo_[rowIndex].getDeviceName());
                
            case 1: //COLUMN_DEVICE_HOST:
                return getCollatableString(driveInfo_[rowIndex].getDeviceHostname());
                
            case 2: //COLUMN_DRIVE_TYPE:
                // Type identifiers are shown in upper case.
                return getCollatableString(driveInfo_[rowIndex].getDriveTypeIdentifier().toUpperCase());
                
            case 3: //COLUMN_ROBOT_TYPE:
                return getCollatableString(driveInfo_[rowIndex].getRobotTypeIdentifier().toUpperCase());
                
            case 4: //COLUMN_ROBOT:
                // A negative robot number means the drive is not in a robot, so the cell is left
                // empty.
                int number = driveInfo_[rowIndex].getRobotNumber();
                if (number >= 0)
                    return new Integer(number);
                return null;

            case 5: //COLUMN_ROBOT_DRIVE_NUMBER:
                // An empty string means no robot drive number; any other value is parsed as a
                // decimal Integer.
                if(driveInfo_[rowIndex].getRobotDriveNumberString().equals(""))
                    return null;
                return new Integer(driveInfo_[rowIndex].getRobotDriveNumberString());
                
            case 6: //COLUMN_VENDOR_DRIVE_NAME:
                return getCollatableString(driveInfo_[rowIndex].getVendorDriveName());
                
            case 7: //COLUMN_ACS:
                // The four ACS columns, 7 to 10, use the same rule: an empty string gives null,
                // anything else is parsed as an Integer.
                if(driveInfo_[rowIndex].getACS().equals(""))
                    return null;
                return new Integer(driveInfo_[rowIndex].getACS());
                
            case 8://COLUMN_LSM:
                if(driveInfo_[rowIndex].getLSM().equals(""))
                    return null;
                return new Integer(driveInfo_[rowIndex].getLSM());
                
            case 9://COLUMN_ACS_PANEL:
                if(driveInfo_[rowIndex].getACSPanel().equals(""))
                    return null;
                return new Integer(driveInfo_[rowIndex].getACSPanel());
                
            case 10://COLUMN_ACS_DRIVE:
                if(driveInfo_[rowIndex].getACSDrive().equals(""))
                    return null;
                return new Integer(driveInfo_[rowIndex].getACSDrive());
                
            case 11://COLUMN_DRIVE_PATH:
                return getCollatableString(driveInfo_[rowIndex].getDrivePath());
                
            case 12://COLUMN_SERIAL_NUMBER:
                return getCollatableString(driveInfo_[rowIndex].getSerialNumber());

            case 13://COLUMN_WORLD_WIDE_NAME:
                return getCollatableString(driveInfo_[rowIndex].getWorldWideName());
                
            case 14://COLUMN_SHARED:
                // Shared means the drive is multihosted, shown with the common Yes and No labels.
                return ((driveInfo_[rowIndex].isMultihosted()) ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No);
                
            case 15://COLUMN_DRIVE_STATUS:
                return getCollatableString(driveInfo_[rowIndex].getStatus());
                
            case 16://COLUMN_DRIVE_PORT:
                // Port, bus, target and LUN all treat a negative value as "not set" and return
                // null.
                if(driveInfo_[rowIndex].getPort() < 0)
                    return null;
                return new Integer(driveInfo_[rowIndex].getPort());

            case 17://COLUMN_DRIVE_BUS:
                if(driveInfo_[rowIndex].getBus() < 0)
                    return null;
                return new Integer(driveInfo_[rowIndex].getBus());

            case 18://COLUMN_DRIVE_TARGET:
                if(driveInfo_[rowIndex].getTarget() < 0)
                    return null;
                return new Integer(driveInfo_[rowIndex].getTarget());

            case 19://COLUMN_DRIVE_LUN:
                if(driveInfo_[rowIndex].getLun() < 0)
                    return null;
                return new Integer(driveInfo_[rowIndex].getLun());

            case 20://COLUMN_LAST_MOUNT:
                return driveInfo_[rowIndex].getDateLastMountTime();
                
            case 21://COLUMN_TOTAL_MOUNT_TIME:
                return driveInfo_[rowIndex].getFloatTotalMountTime();
                
            case 22://COLUMN_CLEANING_FREQUENCY:
                // Reuses the local variable declared under case 4, which is in scope for the whole
                // switch.
                number = driveInfo_[rowIndex].getCleaningFrequency();
                if (number >= 0)
                    return new Integer(number);
                return null;
                
            case 23://COLUMN_LAST_CLEANING_TIME:
                return driveInfo_[rowIndex].getDateLastCleaningTime();
                
            case 24://COLUMN_CLEANING_COMMENT
                return getCollatableString(driveInfo_[rowIndex].getDriveCleaningComment());

            case 25://TapeAlert Enabled
                // Three states are possible: TapeAlert not yet determined gives an empty string,
                // otherwise supported gives Yes and unsupported gives No.
                if(!driveInfo_[rowIndex].isTapeAlertBooleanInitialized())
		    return "";
		else if (driveInfo_[rowIndex].isTapeAlertSupported())
                    return vrts.LocalizedConstants.LB_Yes; 
                else
                    return vrts.LocalizedConstants.LB_No;

	    case 26: //VH_Drive name
		return getCollatableString(driveInfo_[rowIndex].getVhDriveName());

	    case 27: //Drive Comment
		return getCollatableString(driveInfo_[rowIndex].getComment());

	    case 28: //Drive Inquiry String
		return getCollatableString(driveInfo_[rowIndex].getInquiryString());
	    
            // Example: "hostA:/dev/x" yields a collatable "hostA". A path without a colon yields a
            // plain " ". ":abc" yields "abc", because StringTokenizer skips leading delimiters.
            case 29: //NDMP_HOST - the part of the drive path before the first ':'
                String host = " ";
                String drivePath = driveInfo_[rowIndex].getDrivePath();
                if(drivePath.indexOf(":") >= 0) {
                    StringTokenizer st = new StringTokenizer(drivePath, ":");
                    host = st.nextToken();
                    return getCollatableString(host);
                }
		return host;
	    
            case 30://COLUMN_DRIVE_INDEX:
                // A negative drive index is shown as an empty cell.
                if(driveInfo_[rowIndex].getDriveIndex() < 0)
                    return null;
                else
                    return new Integer(driveInfo_[rowIndex].getDriveIndex());
                
            default:
                // Not reached for columns 0 to 30.
                return " ";
        }
    }
    
    /**
     * Method to get the model identifier
     */    
    
    public String getModelIdentifier() {
        // A fixed name for this model type, whatever data it holds.
        return "DriveInfoTableModel";
    }
    
    /**
     * Method to get the Column Identifier for the given column
     */
    
    public String getColumnIdentifier(int columnIndex) {
        // Returns the stable identifier that pairs with getColumnName for the same index.
        return columnIDs[columnIndex];
    }
    
    /**
     * Method to get a unique key for the given row info
     * @param rowIndex index of the row
     */
    
    public Object getRowKey(int rowIndex) {
        // The row key comes from the DriveInfo itself, so it stays the same when the table is
        // re-sorted.
        return driveInfo_[rowIndex].getKey();
    }

    /**
     * Method to get the drive info object associated with the given row info
     * @param rowIndex index of the row
     */

    public Object getRowObject(int rowIndex) {
        // Returns the DriveInfo element itself from the array given to setData.
        return driveInfo_[rowIndex];
    }

}
