package vrts.nbu.admin.devicemgmt;

import javax.swing.Icon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * Table model listing robots for a robot option box.
 */
public class RobotOptionBoxModel extends BaseInfoTableModel 
	implements LocalizedConstants, DeviceMgmtConstants {

	private RobotInfo[] robotInfo_ = null;

	/**
	 * The UNIX layout shows 3 columns and the NT layout 6. Both are drawn from the same 8 model
	 * columns.
	 */
	private final int UNIX_HEADER_COUNT = 3;
	private final int NT_HEADER_COUNT = 6;
	private int headerCount = UNIX_HEADER_COUNT;
	/**
	 * Maps each visible column index to an index in columnIDs and columnHeaders. Its length always
	 * equals headerCount, and every column lookup goes through it.
	 */
	private int[] columnMap_;
	
	// map the default column order for identifiers
	private static String[] columnIDs = new String[8];

        // map the default column order for headers
        private static String[] columnHeaders = new String[8];

	/**
	 * Class constructor
	 */
	public RobotOptionBoxModel () {
		// Default UNIX layout: device file, identifier, serial number.
		super();
		headerCount = UNIX_HEADER_COUNT;
		columnMap_ = new int[headerCount];
		columnMap_[0] = 0;
		columnMap_[1] = 2;
		columnMap_[2] = 7;
	} // ends constructor


	static {

		// initialize identifiers/Headers mappings 
		columnIDs[0 ] =  "CH_Device_file"; 
		columnIDs[1 ] =  "CH_Device_name"; 
		columnIDs[2 ] =  "CH_Identifier"; 
		columnIDs[3 ] =  "CH_Port";
	        columnIDs[4 ] =  "CH_Bus";
	        columnIDs[5 ] =  "CH_Target";
	        columnIDs[6 ] =  "CH_LUN";
		columnIDs[7 ] =  "CH_Serial_Number"; 

		columnHeaders[0 ] = CH_Device_file;
		columnHeaders[1 ] = CH_Device_name;
		columnHeaders[2 ] = CH_Identifier;
		columnHeaders[3 ] = vrts.nbu.admin.common.LocalizedConstants.CH_Port;
		columnHeaders[4 ] = vrts.nbu.admin.common.LocalizedConstants.CH_Bus;
		columnHeaders[5 ] = vrts.nbu.admin.common.LocalizedConstants.CH_Target;
		columnHeaders[6 ] = CH_LUN;
		columnHeaders[7 ] = CH_Serial_Number;
	} // ends static block

	/**
	 * The NT layout shows device name, identifier, port, target, bus, LUN. Visible column 3 maps
	 * to model 5 (target) and visible column 4 to model 4 (bus). Rebuilding the array keeps its
	 * length equal to headerCount.
	 */
	protected void setIsNT (boolean isNT) {
		if (isNT) {
			headerCount = NT_HEADER_COUNT;
			columnMap_ = new int[headerCount];
			columnMap_[0] = 1;
			columnMap_[1] = 2;
			columnMap_[2] = 3;
			columnMap_[3] = 5;
			columnMap_[4] = 4;
			columnMap_[5] = 6;
		}
		else {
			headerCount = UNIX_HEADER_COUNT;
			columnMap_ = new int[headerCount];
			columnMap_[0] = 0;
			columnMap_[1] = 2;
			columnMap_[2] = 7;
		}
	} // ends setIsNT()


	public void setData (RobotInfo[] robotInfoArray) {
		robotInfo_ = robotInfoArray;
		super.setData (robotInfoArray);
	} // ends setData()


	public Icon getSmallIcon (int row) {
		return null;
	} // ends getSmallIcon()

	public Icon getLargeIcon (int row) {
		return getSmallIcon (row);
	} // ends getLargeIcon()

        public int getRowCount() {
		if (robotInfo_ == null) 
			return 0;
		else return robotInfo_.length;	
	} // ends getRowCount()

        /**
         * Callers must stay below this count, since larger indexes run past columnMap_.
         */
        public int getColumnCount() { return headerCount; }

        public String getColumnName (int columnIndex) {
		return columnHeaders[columnMap_[columnIndex]];
	} // ends getColumnName()


	public Class getColumnClass (int column) {
		try {
		        // Switches on the model column, so a visible column's type follows the current
		        // layout.
		        switch (columnMap_[column]) {
		        case 3: // scsi port
		        case 4: // scsi bus
		        case 5: // scsi target
		        case 6: // scsi lun
                	    return Integer.class;
	        	default:
	            	    return Object.class;
			}
	   	} catch (Exception e ) {
		    return Object.class;
      	   	}
	} // ends getColumnClass()

	public Object getValueAt (int rowIndex, int columnIndex) {

		switch (columnMap_[columnIndex]) {
		// Device file and device name both show the robot path. Only the header differs between
		// the UNIX and NT layouts.
		case 0: // device file
			return robotInfo_[rowIndex].getRobotPath();
		case 1: // device name
			return robotInfo_[rowIndex].getRobotPath();
		case 2:  // identifier
			return  robotInfo_[rowIndex].getInquiryString();

		// A negative SCSI value means not set and yields an empty cell.
		case 3: // scsi port
			if (robotInfo_[rowIndex].getSCSIport() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIport());
		case 4: // scsi bus
			if (robotInfo_[rowIndex].getSCSIbus() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIbus());
		case 5: // scsi target		       
			if (robotInfo_[rowIndex].getSCSItarget() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSItarget());
		case 6: // scsi lun
			if (robotInfo_[rowIndex].getSCSIlun() < 0)
				return null;
			return new Integer (robotInfo_[rowIndex].getSCSIlun());
		case 7: // serial number
			return robotInfo_[rowIndex].getSerialNumber();
		}

		// other columns display " ", not null
		return " ";
	} // ends getValueAt()

	public String getModelIdentifier() {
		return "RobotOptionBoxModel";
	} // ends getModelIdentifier()


        public String getColumnIdentifier (int columnIndex) {
		return columnIDs[columnMap_[columnIndex]]; 
	} // ends getColumnIdentifier()

	public Object getRowKey (int rowIndex)
	{
		return robotInfo_[rowIndex].getKey();
	} // ends getRowKey()

	public Object getRowObject (int rowIndex)
	{
		return robotInfo_[rowIndex];
	} // ends getRowObject()

} // ends RobotOptionBoxModel class
