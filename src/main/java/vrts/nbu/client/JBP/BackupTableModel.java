package vrts.nbu.client.JBP;

import java.util.Date;

/**
 * This table model provides a customized table model for data pertinent
 * to entries in the file list.
 */ 
 
public class BackupTableModel extends BaseTableModel 
{
	protected static final int COL_BACKUP_NAME = 0;
	protected static final int COL_BACKUP_SIZE = 1;
	protected static final int COL_BACKUP_MOD = 2;
	protected static final int NUM_BACKUP_COLUMNS = 3;

	// The classes used by each column type.
	private static Class[] columnClasses = new Class[NUM_BACKUP_COLUMNS];

	// Initialize the columnClass array.
	static
	{
		// Each entry is filled by the COL_* constant that indexes it, so the constants must stay
		// 0..NUM_BACKUP_COLUMNS-1.
		columnClasses[COL_BACKUP_NAME] = BackupFileObject.class;
		columnClasses[COL_BACKUP_SIZE] = Long.class;
		columnClasses[COL_BACKUP_MOD] = Date.class;
	}

	/**
	 * Internationalized column headers and the column identifiers.
	 */
	public BackupTableModel()
	{
		super();
		columnIDs = new String[NUM_BACKUP_COLUMNS];
		columnIDs[COL_BACKUP_NAME] = "CH_BACKUP_NAME";
		columnIDs[COL_BACKUP_SIZE] = "CH_BACKUP_SIZE";
		columnIDs[COL_BACKUP_MOD] = "CH_BACKUP_MOD";

		columnHeaders = new String[NUM_BACKUP_COLUMNS];
		columnHeaders[COL_BACKUP_NAME] = LocalizedConstants.LAB_NAME_C;
		columnHeaders[COL_BACKUP_SIZE] = LocalizedConstants.LAB_SIZE_C;
		columnHeaders[COL_BACKUP_MOD] = LocalizedConstants.LAB_MOD_C;
	}

	/**
	 * Return the number of columns of data to be represented in the table.
	 */
	public int getColumnCount() { return NUM_BACKUP_COLUMNS; }

	/**
	 * Returns the value of the given cell.
	 */
	public Object getValueAt(int row, int column)
	{
		BackupFileObject bfo = (BackupFileObject)data_[row];

		switch(column)
		{
			case COL_BACKUP_NAME:
				return bfo;
			case COL_BACKUP_SIZE:
				return bfo.m_fileSize;
			case COL_BACKUP_MOD:
				// The raw modification time is in seconds
				return new Date(bfo.m_rawModified.longValue() * 1000L);
			default:
				// Unknown columns get an empty string here, but getColumnClass throws for them.
				return "";
		}
	}

	/**
	 * Returns the column class for a column. It is used by
	 * JTable's default renderer.
	 */
	public Class getColumnClass(int columnIndex)
	{
		return columnClasses[columnIndex];
	}

	/**
	 * Returns the name of the column appearing in the view.
	 */
	public String getColumnName(int column)
	{
		return columnHeaders[column];
	}

	/**
	 * Returns the identifier of the column.
	 */
	public String getColumnIdentifier(int column)
	{
		return columnIDs[column];
	}

	/**
	 * Access to the model identifier which is used to identify which model is being used.
	 */
	public String getModelIdentifier() { return "BackupTableModel"; }
}
