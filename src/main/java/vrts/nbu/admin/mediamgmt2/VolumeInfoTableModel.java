/*
 * Presents an array of VolumeInfo records as a 27-column table covering media identity, robot
 * placement, mount counts, dates and vault details. setData stores the array, sizes a per-row
 * cache for the media ID column and then passes the array to the base model. getValueAt maps each
 * column index to one getter on the record. Static identifier and header arrays, and the grouping
 * in getColumnClass, are all keyed by that same column index. The count and slot columns report
 * Integer and the date columns report Date, so the table receives typed values for them.
 */
package vrts.nbu.admin.mediamgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.VolumeInfo;

public class VolumeInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, MediaManagerMgmtConstants {
	private VolumeInfo[] volumes_ = null;

	/**
	 * Holds one slot per row for the media ID wrapper, filled the first time column 0 of that row
	 * is read. It is rebuilt by every setData, so no entry outlives the array it was made from.
	 */
	private CollatableString[] collatableString_ = null;

	public static final ImageIcon image_ = new javax.swing.ImageIcon(vrts.common.utilities.Util.getImage(vrts.common.utilities.Util.getURL(vrts.nbu.admin.mediamgmt2.LocalizedConstants.GF_volume)));

	/**
	 * Indices 0 through 26 are each assigned exactly once below. The index, not the statement
	 * order, decides which column an identifier names.
	 */
	private static String[] columnIDs = new String[27];

	static {
		columnIDs[0] = "CH_Media_ID";
		columnIDs[2] = "CH_Media_Type";
		columnIDs[7] = "CH_Volume_Group";
		columnIDs[9] = "CH_nMounts";
		columnIDs[10] = "CH_Time_Assigned";
		columnIDs[8] = "CH_Pool";
		columnIDs[3] = "CH_Robot_Type";
		columnIDs[5] = "CH_Robot_Host";
		columnIDs[4] = "CH_Robot_number";
		columnIDs[6] = "CH_Slot";
		columnIDs[1] = "CH_Barcode";
		columnIDs[20] = "CH_Description";
		columnIDs[12] = "CH_Side_Face";
		columnIDs[19] = "CH_Created";
		columnIDs[16] = "CH_Last_Mount";
		columnIDs[17] = "CH_Expiration_Date";
		columnIDs[18] = "CH_Cleanings_Remaining";
		columnIDs[11] = "CH_Status";
		columnIDs[14] = "CH_Max_Mounts";
		columnIDs[15] = "CH_First_Mount";
		columnIDs[13] = "CH_Partner";
		columnIDs[21] = "CH_Vault";
		columnIDs[22] = "CH_Date_Vaulted";
		columnIDs[23] = "CH_Return_Date";
		columnIDs[24] = "CH_Vault_Slot";
		columnIDs[25] = "CH_Session_ID";
		columnIDs[26] = "CH_Vault_Container_ID";
	}

	/**
	 * Uses the same positions as columnIDs. For example, index 4 pairs "CH_Robot_number" with the
	 * robot number header.
	 */
	private static String[] columnHeaders = new String[27];

	static {
		columnHeaders[0] = vrts.nbu.LocalizedConstants.CH_Media_ID;
		columnHeaders[2] = vrts.nbu.LocalizedConstants.CH_Media_Type;
		columnHeaders[7] = vrts.nbu.LocalizedConstants.CH_Volume_Group;
		columnHeaders[9] = CH_nMounts;
		columnHeaders[10] = CH_Time_Assigned;
		columnHeaders[8] = CH_Pool;
		columnHeaders[3] = MMLocalizedConstants.CH_Robot_Type;
		columnHeaders[5] = CH_Robot_Host;
		columnHeaders[4] = vrts.nbu.admin.LocalizedConstants.CH_Robot_number;
		columnHeaders[6] = CH_Slot;
		columnHeaders[1] = vrts.nbu.LocalizedConstants.CH_Barcode;
		columnHeaders[20] = vrts.nbu.LocalizedConstants.CH_Description;
		columnHeaders[12] = CH_Side_Face;
		columnHeaders[19] = CH_Created;
		columnHeaders[16] = CH_Last_Mount;
		columnHeaders[17] = CH_Expiration_Date;
		columnHeaders[18] = CH_Cleanings_Remaining;
		columnHeaders[11] = vrts.nbu.LocalizedConstants.CH_Status;
		columnHeaders[14] = vrts.nbu.LocalizedConstants.CH_Max_Mounts;
		columnHeaders[15] = CH_First_Mount;
		columnHeaders[13] = CH_Partner;
		columnHeaders[21] = CH_Vault;
		columnHeaders[22] = CH_Date_Vaulted;
		columnHeaders[23] = CH_Return_Date;
		columnHeaders[24] = CH_Vault_Slot;
		columnHeaders[25] = CH_Session_ID;
		columnHeaders[26] = CH_Vault_Container_ID;
	}

	/**
	 * Expects a non-null array, because its length sizes the cache.
	 */
	public void setData(VolumeInfo[] volumes) {
		volumes_ = volumes;

		// media ID strings are created lazily in getValueAt
		collatableString_ = new CollatableString[volumes_.length];
		for (int i = 0; i < volumes_.length; i++) {
			collatableString_[i] = null;
		}
		// The base model is handed the array only after the cache matches it in length.
		super.setData(volumes_);
	}

	public Icon getSmallIcon(int row) {
		return image_;
	}

	public Icon getLargeIcon(int row) {
		return getSmallIcon(row);
	}

	public Class getColumnClass(int col) {
		switch (col) {
		// These are max mounts, robot number, cleanings remaining, mount count, slot, vault
		// session ID and vault slot.
		case 14: case 4: case 18: case 9: case 6: case 25: case 24: return Integer.class;
		// These are time assigned, first mount, expiration, last mount, created, date vaulted and
		// return date.
		case 10: case 15: case 17: case 16: case 19: case 22: case 23: return java.util.Date.class;
		case 11: case 13: case 5: case 0: case 8: case 1: case 3: case 20: case 2: case 7: case 12: case 21: case 26: return Object.class;
		default: return Object.class;
		}
	}

	public int getRowCount() {
		if (volumes_ == null) {
			return 0;
		} else {
			return volumes_.length;
		}
	}

	public int getColumnCount() {
		return 27;
	}

	public String getColumnName(int col) {
		return columnHeaders[col];
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:
			// The first read of a row wraps its media ID. Later reads of the same row return that
			// same instance until setData replaces the cache.
			if (collatableString_[row] == null) {
				collatableString_[row] = new CollatableString(volumes_[row].getMediaID());
			}
			return collatableString_[row];
		case 1:
			return getCollatableString(volumes_[row].getBarcode());
		case 2:
			return getCollatableString(volumes_[row].getMediaTypeName());
		case 3:
			return getCollatableString(volumes_[row].getRobotType());
		case 4:
			return volumes_[row].getIntegerRobotNumber();
		case 5:
			return getCollatableString(volumes_[row].getRobotHost());
		case 6:
			return volumes_[row].getIntegerRobotSlot();
		case 7:
			return getCollatableString(volumes_[row].getVolumeGroup());
		case 8:
			return getCollatableString(volumes_[row].getVolumePool());
		case 9:
			return volumes_[row].getIntegerNMounts();
		case 10:
			// Date columns return the record's value unwrapped, matching Date.class from
			// getColumnClass.
			return volumes_[row].getDateAssigned();
		case 11:
			return getCollatableString(volumes_[row].getStatusOwner());
		case 12:
			// Side face, like the vault container ID in column 26, is returned as the getter gives
			// it, without collatable wrapping.
			return volumes_[row].getSideFace();
		case 13:
			return getCollatableString(volumes_[row].getPartnerMediaID());
		case 14:
			return volumes_[row].getIntegerMaxMounts();
		case 15:
			return volumes_[row].getDateFirstMount();
		case 16:
			return volumes_[row].getDateLastMount();
		case 17:
			return volumes_[row].getDateExpiration();
		case 18:
			return volumes_[row].getIntegerCleaningCount();
		case 19:
			return volumes_[row].getDateCreated();
		case 20:
			return getCollatableString(volumes_[row].getDescription());
		case 21:
			return getCollatableString(volumes_[row].getOffsiteLocation());
		case 22:
			return volumes_[row].getDateOffsiteSent();
		case 23:
			return volumes_[row].getDateOffsiteReturn();
		case 24:
			return volumes_[row].getIntegerOffsiteSlot();
		case 25:
			return volumes_[row].getIntegerOffsiteSessionID();
		case 26:
			return volumes_[row].getVaultContainerId();
		// Any column outside 0–26 gives a single space.
		default:
			return " ";
		}
	}

	public String getModelIdentifier() {
		return "VolumeInfoTableModel";
	}

	public String getColumnIdentifier(int index) {
		return columnIDs[index];
	}

	public Object getRowKey(int index) {
		// Returns the record's own key rather than the row position.
		return volumes_[index].getKey();
	}

	public Object getRowObject(int index) {
		return volumes_[index];
	}

}
