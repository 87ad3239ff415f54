package vrts.nbu.admin.devicemgmt;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.ImageLoader;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * This class provides data access for a JTable (with help from the super class). 
 */
public class RobotInfoTableModel extends BaseInfoTableModel 
	implements LocalizedConstants, DeviceMgmtConstants {

	/**
	 * Rows in display order, replaced by setData. Null means zero rows.
	 */
	private RobotInfo[] robotInfo_ = null;
	private DeviceMgmtInf deviceMgmtInf_ = null;

	private final static ImageLoader imageLoader_ = new ImageLoader();
	private final static ImageIcon isVolDBHost_ = new ImageIcon(imageLoader_.getImage (
			vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_vol_db_host,
			new CommonLabel()));
     	private final static ImageIcon isNotVolDBHost_ = new ImageIcon(imageLoader_.getImage (
			vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_not_vol_db_host,
			new CommonLabel()));

	// map the default column order for identifiers
	private static String[] columnIDs = new String[13];

        // map the default column order for headers
        private static String[] columnHeaders = new String[13];
	/**
	 * Class constructor
	 */
	public RobotInfoTableModel (DeviceMgmtInf deviceMgmtInf) {
		super();
		deviceMgmtInf_ = deviceMgmtInf;
	} // ends constructor


	static {
		// initialize identifiers/Headers mappings 
		columnIDs[0 ] =  "CH_Robot_Name"; 
		// Slots are filled out of order. The index, not the line order, sets the column position.
		// All 13 slots must be filled, because getColumnCount returns the array length.
		columnIDs[2 ] =  "CH_Robot_Type"; 
		columnIDs[3 ] =  "CH_Robot_Number"; 
		columnIDs[1 ] =  "CH_Device_Host"; 
		columnIDs[6 ] =  "CH_Device_Path";
		columnIDs[8 ] =  "CH_Port";
	        columnIDs[9 ] =  "CH_Bus";
	        columnIDs[10] =  "CH_Target";
	        columnIDs[11] =  "CH_Lun";
		columnIDs[5 ] =  "CH_Serial_Number"; 
		columnIDs[7 ] =  "CH_Control_Host"; 
		columnIDs[4 ] =  "CH_Volume_DB_Host"; 
		columnIDs[12] =  "CH_Inquiry_Information"; 

                // Headers use the same indices as columnIDs. getColumnName and getColumnIdentifier
                // are called with the same column number and must describe the same column.
                columnHeaders[0 ]= CH_Robot_Name; 
                columnHeaders[2 ]= MMLocalizedConstants.CH_Robot_Type; 
                columnHeaders[3 ]= CH_Robot_Number;
                columnHeaders[1 ]= MMLocalizedConstants.CH_Device_Host;
                columnHeaders[6 ]= CH_Device_Path;
                columnHeaders[8 ]= vrts.nbu.admin.common.LocalizedConstants.CH_Port;
                columnHeaders[9 ]= vrts.nbu.admin.common.LocalizedConstants.CH_Bus;
                columnHeaders[10]= vrts.nbu.admin.common.LocalizedConstants.CH_Target;
                columnHeaders[11]= vrts.nbu.admin.common.LocalizedConstants.CH_Lun;
                columnHeaders[5 ]= CH_Serial_Number;
                columnHeaders[7 ]= CH_Control_Host;
                columnHeaders[4 ]= CH_Volume_DB_Host;
                columnHeaders[12]= CH_Inquiry_Information;
	} // ends static initializer

	/**
	 * A typed reference is kept here for row access; the superclass receives the same array.
	 */
	public void setData (RobotInfo[] robotInfoArray) {
		robotInfo_ = robotInfoArray;
		super.setData (robotInfoArray);
	} // ends setData()


	/**
	 * With no local host info there is no icon. Otherwise the icon shows whether the row's volume
	 * database host is the local host.
	 */
	public Icon getSmallIcon (int row) {
		// robots whose volume database host is the local host get their own icon
		if (deviceMgmtInf_.getLocalHostInfo (false/*noDialogs*/) == null)
			return null;
		else {
			return (HostnameValidator.isSameHost (
						deviceMgmtInf_.getLocalHostInfo (false/*noDialogs*/).getHostname(),
						robotInfo_[row].getVolumeDatabaseHost()) ?
					isVolDBHost_ : isNotVolDBHost_);
		}
	} // ends getSmallIcon()

	public Icon getLargeIcon (int row) {
		return getSmallIcon (row);
	} // ends getLargeIcon()

	/**
	 * Columns 3 and 8–11 report Integer so they sort numerically.
	 */
	public Class getColumnClass (int column) {
		switch (column) {
		case  3: // robot number
		case  8: // scsi port
		case  9: // scsi bus
		case 10: // scsi target
		case 11: // scsi lun
		    return Integer.class;
		default:
		    return Object.class;
		}
	} // ends getColumnClass()

        public int getRowCount() {
		if (robotInfo_ == null) 
			return 0;
		else return robotInfo_.length;	
	} // ends getRowCount()

        public int getColumnCount() { return columnIDs.length; }

        public String getColumnName (int columnIndex) {
		return columnHeaders[columnIndex];
	} // ends getColumnName()


	public Object getValueAt (int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0: // robot name

			return  
				getCollatableString (robotInfo_[rowIndex].getViewDisplayName());

		case 1: // device host

			return  
				getCollatableString (robotInfo_[rowIndex].getDeviceHostname());
		
		case 2:  // robot type
			
			return  
				getCollatableString (robotInfo_[rowIndex].getRobotTypeIdentifier().toUpperCase());

		case 3: // robot number

			// The robot number is parsed from its string form, so a non-numeric string throws
			// NumberFormatException.
			return  new Integer (robotInfo_[rowIndex].getRobotNumberString());
					

		case 4: // volume database hostname

			return  
				getCollatableString (robotInfo_[rowIndex].getVolumeDatabaseHost());

		case 5: // serial number

			return getCollatableString 
					(robotInfo_[rowIndex].getSerialNumber());

		case 6: // device path

			return 
				getCollatableString (robotInfo_[rowIndex].getRobotPath());
		
		case 7: // robotic control host

			return  
				getCollatableString (robotInfo_[rowIndex].getRobotControlHostname());


		case 8: // SCSI port

			// A negative SCSI value means not set and shows as an empty cell. The same applies to
			// bus, target and lun.
			if (robotInfo_[rowIndex].getSCSIport() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIport());


		case 9: // SCSI bus

			if (robotInfo_[rowIndex].getSCSIbus() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIbus());


		case 10: // SCSI target

			if (robotInfo_[rowIndex].getSCSItarget() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSItarget());


		case 11: // SCSI lun

			if (robotInfo_[rowIndex].getSCSIlun() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIlun());


		case 12: // inquiry string

			return  
				getCollatableString (robotInfo_[rowIndex].getInquiryString());

			
		} // end switch

		// other columns display " ", not null
		return " ";
	} // ends getValueAt

	public String getModelIdentifier() {
		return "RobotInfoTableModel";
	} // ends getModelIdentifier()


        public String getColumnIdentifier(int i) {
		return columnIDs[i]; 
	} // ends getColumnIdentifier()

	public Object getRowKey (int rowIndex)
	{
		return robotInfo_[rowIndex].getKey();
	} // ends getRowKey()

	public Object getRowObject (int rowIndex)
	{
		return robotInfo_[rowIndex];
	} // ends getRowObject()

} // ends RobotInfoTableModel class
