package vrts.nbu.admin.utils;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewModel;
import vrts.common.utilities.CollatableString;

/**
 * Read-only table of the images a search found, one ImageInfo a row. The column order is the one
 * of SearchImages.localizeColumnHeader: 0 backup ID, 1 date, 2 policy, 3 schedule, 4 media
 * server, 5 media ID, 6 copy number, 7 primary copy (Yes/No).
 */
class SearchImagesTableModel extends AbstractTableModel implements VMultiViewModel, LocalizedStrings, ImagesConstants {

	private static final String[] columnNames = {
		CH_Backup_ID,
		CH_Date,
		vrts.nbu.LocalizedConstants.CH_Class,
		vrts.nbu.LocalizedConstants.CH_Schedule,
		CH_Media_Server,
		vrts.nbu.LocalizedConstants.CH_Media_ID,
		CH_Copy_No,
		CH_Primary
	};

	/** Fixed identifiers of the columns (not translated), for saved column layouts. */
	private static final String[] columnIdentifiers = {
		"BackupID", "Date", "Policy", "Schedule", "MediaServer", "MediaID", "CopyNumber", "PrimaryCopy"
	};

	private static final String MODEL_IDENTIFIER = "SearchImagesTable";

	private final Vector dataVector = new Vector();

	JVTable table = null;

	public void setTable(JVTable tab) {
		table = tab;
	}

	/** Adds a row; the caller fires the table change once all rows are in. */
	public void addRow(ImageInfo info) {
		dataVector.addElement(info);
	}

	/** Removes all rows; the caller fires the table change. */
	public void reset() {
		dataVector.clear();
	}

	public Object getRowObject(int row) {
		return dataVector.elementAt(row);
	}

	/** An image copy is known by its backup ID and copy number. */
	public Object getRowKey(int row) {
		ImageInfo info = (ImageInfo) dataVector.elementAt(row);
		return info.getImageID() + " " + info.getCopyNo();
	}

	public int getRowCount() {
		return dataVector.size();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public String getColumnIdentifier(int column) {
		return column >= 0 && column < columnIdentifiers.length ? columnIdentifiers[column] : null;
	}

	public String getModelIdentifier() {
		return MODEL_IDENTIFIER;
	}

	public Class getColumnClass(int column) {
		return column == 1 ? Date.class : CollatableString.class;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public Object getValueAt(int row, int column) {
		if (row < 0 || row >= dataVector.size()) {
			return null;
		}
		ImageInfo info = (ImageInfo) dataVector.elementAt(row);
		switch (column) {
		case 0:
			return info.getImageID();
		case 1:
			return info.getDate();
		case 2:
			return info.getClassName();
		case 3:
			return info.getSchedule();
		case 4:
			return info.getMediaServer();
		case 5:
			return info.getMediaID();
		case 6:
			return info.getCopyNo();
		case 7:
			return info.getPrimary();
		default:
			return null;
		}
	}
}
