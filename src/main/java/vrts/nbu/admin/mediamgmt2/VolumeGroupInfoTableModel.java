/*
 * Presents an array of VolumeGroupInfo records as a six-column table: each row is one group, with
 * columns for name, media type, robot number, robot type, robot host and volume count. setData
 * keeps the array and hands the same array to the base model. The row count, cell values, row keys
 * and row objects all index into that array, so row numbers follow its order. Two static arrays
 * indexed by column number pair a fixed identifier with a localized header.
 */
package vrts.nbu.admin.mediamgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.VolumeGroupInfo;

public class VolumeGroupInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, MediaManagerMgmtConstants {
	private VolumeGroupInfo[] volumeGroups_ = null;

	public static final ImageIcon image_ = new javax.swing.ImageIcon(vrts.common.utilities.Util.getImage(vrts.common.utilities.Util.getURL(vrts.LocalizedConstants.GF_Media_Mgmt_Vol_Groups)));

	/**
	 * The slot index, not the order of the statements below, fixes the column: index 1 is media
	 * type although it is set last.
	 */
	private static String[] columnIDs = new String[6];

	static {
		columnIDs[0] = "CH_Group_Name";
		columnIDs[2] = "CH_Robot_number";
		columnIDs[3] = "CH_Robot_Type";
		columnIDs[4] = "CH_Robot_Host";
		columnIDs[5] = "CH_Count";
		columnIDs[1] = "CH_Media_Type";
	}

	/**
	 * Each header shares its index with the identifier in columnIDs, so getColumnName and
	 * getColumnIdentifier describe the same column.
	 */
	private static String[] columnHeaders = new String[6];

	static {
		columnHeaders[0] = CH_Group_Name;
		columnHeaders[2] = vrts.nbu.admin.LocalizedConstants.CH_Robot_number;
		columnHeaders[3] = MMLocalizedConstants.CH_Robot_Type;
		columnHeaders[4] = CH_Robot_Host;
		columnHeaders[5] = CH_Count;
		columnHeaders[1] = vrts.nbu.LocalizedConstants.CH_Media_Type;
	}

	/**
	 * A null array is accepted here and yields zero rows from getRowCount.
	 */
	public void setData(VolumeGroupInfo[] volumeGroups) {
		volumeGroups_ = volumeGroups;
		super.setData(volumeGroups_);
	}

	public Icon getSmallIcon(int row) {
		return image_;
	}

	public Icon getLargeIcon(int row) {
		return getSmallIcon(row);
	}

	public Class getColumnClass(int col) {
		switch (col) {
		// Only the robot number and the volume count are numeric. Every other index, in range or
		// not, reports Object.
		case 2: case 5: return Integer.class;
		case 0: case 3: case 4: case 1: return Object.class;
		default: return Object.class;
		}
	}

	public int getRowCount() {
		// Before setData runs, or after it is given null, the table is empty rather than throwing.
		if (volumeGroups_ == null) {
			return 0;
		} else {
			return volumeGroups_.length;
		}
	}

	public int getColumnCount() {
		return 6;
	}

	public String getColumnName(int col) {
		return columnHeaders[col];
	}

	/**
	 * Text columns are wrapped through getCollatableString, while numeric columns return the
	 * record's Integer. An unknown column gives a single space, and the row must be below
	 * getRowCount.
	 */
	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:
			return getCollatableString(volumeGroups_[row].getVolumeGroupName());
		case 2:
			return volumeGroups_[row].getIntegerRobotNumber();
		case 3:
			return getCollatableString(volumeGroups_[row].getRobotType());
		case 4:
			return getCollatableString(volumeGroups_[row].getRobotHost());
		case 5:
			return volumeGroups_[row].getIntegerVolumeCount();
		case 1:
			return getCollatableString(volumeGroups_[row].getMediaType());
		default:
			return " ";
		}
	}

	public String getModelIdentifier() {
		return "VolumeGroupInfoTableModel";
	}

	public String getColumnIdentifier(int index) {
		return columnIDs[index];
	}

	public Object getRowKey(int index) {
		// Returns the record's own key rather than the row position.
		return volumeGroups_[index].getKey();
	}

	public Object getRowObject(int index) {
		return volumeGroups_[index];
	}

}
