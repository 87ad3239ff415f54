/*
 * Supplies the five columns of a find-files result table over rows held in the inherited data_
 * array, with each row cast to RestoreInfoObject. getValueAt returns objects rather than text: the
 * row itself for the name, a size object, two Date values built from raw second counts, and a path
 * string shaped by the setPC flag and by Exchange row types. getColumnClass reports the matching
 * classes so the view can render each cell by type. getColumnName gives localized headers, while
 * getColumnIdentifier gives fixed IDs from a parallel array indexed by the same constants.
 */
package vrts.nbu.client.JBP;

import java.util.Date;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

class FindFilesTableModel extends RestoreTableModel
								implements VMultiViewModel, VMultiViewIconModel,
								LocalizedConstants
{
/**
 * Methods send objects to the table rather than Strings
 */
	protected static final int		COL_FIND_NAME	= 0;
	protected static final int		COL_FIND_SIZE	= 1;
	protected static final int		COL_FIND_BDATE	= 2;
	protected static final int		COL_FIND_MOD	= 3;
	protected static final int		COL_FIND_PATH	= 4;
	/**
	 * This count sizes all three static per-column arrays, so a new column needs a new index
	 * constant and an entry in each array.
	 */
	protected static final int		NUM_FIND_COLUMNS= 5;

	/* column ID's */
	private static String[] columnIDs = new String[NUM_FIND_COLUMNS];
	static
	{
		columnIDs[COL_FIND_NAME]	= "CH_FIND_NAME";
		columnIDs[COL_FIND_SIZE]	= "CH_FIND_SIZE";
		columnIDs[COL_FIND_BDATE]	= "CH_FIND_BDATE";
		columnIDs[COL_FIND_MOD] 	= "CH_FIND_MOD";
		columnIDs[COL_FIND_PATH]	= "CH_FIND_PATH";
	}

	/* column headers */
	private static String[] columnHeaders = new String[NUM_FIND_COLUMNS];
	static
	{
		columnHeaders[COL_FIND_NAME]	= LAB_NAME_C;
		columnHeaders[COL_FIND_SIZE]	= LAB_SIZE_C;
		columnHeaders[COL_FIND_BDATE]	= LAB_BDATE_C;
		columnHeaders[COL_FIND_MOD] 	= LAB_MOD_C;
		columnHeaders[COL_FIND_PATH]	= LAB_PATH_C;
	}

	//column classes
	private static Class[] columnClasses = new Class[NUM_FIND_COLUMNS];
	static
	{
		columnClasses[COL_FIND_NAME] = RestoreInfoObject.class;
		columnClasses[COL_FIND_SIZE] = FileSize.class;
		columnClasses[COL_FIND_BDATE] = Date.class;
		columnClasses[COL_FIND_MOD] = Date.class;
		columnClasses[COL_FIND_PATH] = String.class;
	}

	/**
	 * Read only by the path column; when true, the stored path is passed through
	 * FileUtil.getPCPath before display.
	 */
	private boolean isPC_ = false;

public FindFilesTableModel() {
	super();
}
/**
 * Sets whether paths are shown in PC form.
 * @param newPC boolean
 */
public void setPC(boolean newPC) 
{
	isPC_ = newPC;
}
	public int getColumnCount()
	{
		return NUM_FIND_COLUMNS;
	}
	public String getColumnName(int columnIndex)
	{
		return columnHeaders[columnIndex];
	}
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// rowIndex must be valid for data_, and the element must be a RestoreInfoObject, or the
		// cast throws.
		RestoreInfoObject robj = (RestoreInfoObject)data_[rowIndex];
		switch (columnIndex)
		{
			case COL_FIND_NAME:
				return robj;
			case COL_FIND_SIZE:
				return robj.m_displayFileSize;
			case COL_FIND_BDATE:
				// Raw values are seconds, multiplied by 1000 for Date's millisecond constructor,
				// so 1000000000 becomes 1000000000000 ms.
				return new Date(robj.m_rawBackedUp.longValue() * 1000);
			case COL_FIND_MOD:
				return new Date(robj.m_rawModified.longValue() * 1000);
			case COL_FIND_PATH:
				{
					String filePath;
					if (isPC_)
					{
						filePath = FileUtil.getPCPath(robj.m_path);
					}
					else
					{
						filePath = robj.m_path;
					}
					// Exchange directory and message rows get a further name conversion, applied
					// after the PC conversion when both apply.
					if ((robj instanceof ExchangeDirectoryObject) ||
						(robj instanceof ExchangeMessageObject))
					{
						filePath = FileUtil.ExchangeToUnixName(filePath);
					}
					return filePath;
				}
		}
		// Reached only for an index outside the five columns, and returns an empty string rather
		// than null.
		return "";
	}
	public Class getColumnClass(int columnIndex)
	{
		return columnClasses[columnIndex];
	}
    public String getModelIdentifier()
    {
		return "FindFilesTableModel";
    }
    public String getColumnIdentifier(int columnIndex) 
    {
		// The identifier is the stable column ID, which does not change with locale.
		return columnIDs[columnIndex];
    }
}
