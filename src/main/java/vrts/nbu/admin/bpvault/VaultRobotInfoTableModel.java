/*
 * Adapts an array of RobotInfo records for the table framework. Each array element is one row, and
 * five columns show name, type, number, volume database host and control host. setData swaps the
 * array and notifies listeners. Row count, cell values, icons and row keys are all read from that
 * one array.
 */
package vrts.nbu.admin.bpvault;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;

/**
 * This class represents the model for the JVTable used by the
 * VaultRobotMgmt
 *
 */
public class VaultRobotInfoTableModel extends BaseInfoTableModel
    implements LocalizedConstants, VaultConstants {
    
    /**
     * Rows shown by the table. Null means no data, which getRowCount reports as zero rows. It is
     * replaced only through setData.
     */
    private RobotInfo[] robotInfo_ = null;

    /**
     * Column identifiers returned by getColumnIdentifier. Their count also sets getColumnCount, so
     * columnHeaders must keep the same length of five.
     */
    private static String [] columnIDs    =    { "CH_Robot_Name",
					    "CH_Robot_Type",
					    "CH_Robot_Number",
                                            "CH_Robot_Volume_DB_Host",
					    "CH_Robot_Control_Host" };
    
    /**
     * Localized header text, filled by index in the static block below. Each entry must sit at the
     * same index as its column in columnIDs.
     */
    private static String [] columnHeaders  = new String [5];

    static {
 	columnHeaders[0] = CH_Robot_Name;
 	columnHeaders[1] = CH_Robot_Type;
 	columnHeaders[2] = CH_Robot_Number;
       	columnHeaders[4] = CH_Robot_Control_Host;
       	columnHeaders[3] = CH_Robot_Volume_DB_Host;
    }

    public void setData(RobotInfo[] newRobotInfo) {
	robotInfo_ = newRobotInfo;
	// Tells listeners to re-read the row count and every cell from the new array.
	fireTableDataChanged();
    }

    public Icon getSmallIcon(int row) {
	if(robotInfo_ != null) {
	    // instanceof is false for a null element, so a row with no record gets no icon.
	    if(robotInfo_[row] instanceof RobotInfo) {
		return new ImageIcon((Util.getImage(LocalizedConstants.URL_GF_Vlt_Rbt)));
	    }
	}
	return null;
    }

    public Icon getLargeIcon(int row) {
	return getSmallIcon(row);
    }

    public int getRowCount() {
	if(robotInfo_ == null) {
	    return 0;
	}
	return robotInfo_.length;
    }

    public int getColumnCount() {
	return columnIDs.length;
    }

    public String getColumnName(int column) {
	return columnHeaders[column];
    }

    public Object getValueAt(int row, int column) {
	switch (column) {
	case COL_ROBOT_NAME: 
	    // String cells are wrapped by the base class's getCollatableString rather than returned
	    // raw.
	    return getCollatableString(robotInfo_[row].getRobotName());
	case COL_ROBOT_TYPE: 
	    return getCollatableString(robotInfo_[row].getRobotType());
	case COL_ROBOT_NUMBER: 
	    // Boxed as Integer, the same class that getColumnClass reports for this column.
	    return new Integer(robotInfo_[row].getRobotNumber());
       	case COL_ROBOT_CTRL_HOST: 
	    return getCollatableString(robotInfo_[row].getRobotControlHost());
       	case COL_ROBOT_VOLDB_HOST: 
	    return getCollatableString(robotInfo_[row].getVolumeDBHost());
	default:
	    // A column index that matches none of the five constants yields an empty string.
	    return "";
	}
    }

    public String getModelIdentifier()  {
	return "VaultRobotInfoTableModel";
    }

    public String getColumnIdentifier(int columnIndex) {
	return columnIDs[columnIndex];
    }

    /**
     * The RobotInfo object itself serves as the row key, the same object that getRowObject
     * returns.
     */
    public Object getRowKey(int row) {
  	return robotInfo_[row];
    }
    
    public Object getRowObject(int row) {
  	return robotInfo_[row];
    }

    public Class getColumnClass(int columnIndex) {
	// Column 2 is the robot number, reported as Integer to match getValueAt so it sorts as a
	// number.
	if (columnIndex == COL_ROBOT_NUMBER)
	    return Integer.class;
	return Object.class;
    }
}
