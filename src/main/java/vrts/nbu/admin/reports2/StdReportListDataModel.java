package vrts.nbu.admin.reports2;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelListener;

/**
 * Implementation of the Report List Model.
 */
 
class StdReportListDataModel
			implements VMultiViewIconTableModel,
				ReportsConstants, LocalizedConstants
{
	/**
	 * Holds the listeners added through addTableModelListener; nothing in this class fires events
	 * to them.
	 */
	private EventListenerList	listenerList
			= new EventListenerList();

	/**
	 * Both icon arrays are filled on first request and then reused.
	 */
	private ImageIcon[] smallIconList;
	private ImageIcon[] largeIconList;
	
	/**
	 * Report names and their descriptions, one row per report.
	 */
	private final static String reportList[][] =
	{
		{
			LB_BackupStatus,
				LB_Type1
		},
		{
			LB_ClientBackups,
				LB_Type2
		},
		{
			LB_ProblemsWithBackups,
				LB_Type3
		},
		{
			LB_AllLogEntries,
				LB_Type4
		},
		{
			LB_MediaLists,
				LB_Type5
		},
		{
			LB_MediaContents,
				LB_Type6
		},
		{
			LB_ImagesOnMedia,
				LB_Type7
		},
		{
			LB_MediaLogs,
				LB_Type8
		},
		{
			LB_MediaSummary,
				LB_Type9
		},
		{
			LB_MediaWritten,
				LB_Type10
		},
	};

	/**
	 * Order must match each reportList row: the report name first, then the description.
	 */
	private final static String[] columnNames = 
	{
		CH_ReportType, 
			CH_Description
	}; 

	/**
	 * The constructor.
	 */
	public StdReportListDataModel()
	{
	}

	/**
	 * Gets the large version of icon for the
	 * icon view mode.
	 */
	public Icon getLargeIcon(int row)
	{
		if(largeIconList == null)
		{
			// The ten slots match the ten reportList rows, and index i is the icon for row i.
			largeIconList = new ImageIcon[10];
			
			largeIconList[0] = new ImageIcon(URL_Gl_BackupStatus);
			largeIconList[1] = new ImageIcon(URL_Gl_ClientBackups);
			largeIconList[2] = new ImageIcon(URL_Gl_Problems);
			largeIconList[3] = new ImageIcon(URL_Gl_AllLogEntries);
			largeIconList[4] = new ImageIcon(URL_Gl_MediaLists);
			largeIconList[5] = new ImageIcon(URL_Gl_MediaContents);
			largeIconList[6] = new ImageIcon(URL_Gl_ImagesOnMedia);
			largeIconList[7] = new ImageIcon(URL_Gl_MediaLogs);
			largeIconList[8] = new ImageIcon(URL_Gl_MediaSummary);
			largeIconList[9] = new ImageIcon(URL_Gl_MediaWritten);
		}

		// A row outside 0 to 9 throws ArrayIndexOutOfBoundsException.
		return largeIconList[row];
	}

	/**
	 * Gets the small version of the icon
	 * for the icon view mode.
	 */
	public Icon getSmallIcon(int row)
	{
		if(smallIconList == null)
		{
			// Same ten-slot, row-by-row order as largeIconList.
			smallIconList = new ImageIcon[10];
			
			smallIconList[0] = new ImageIcon(
								URL_Gs_BackupStatus);
			smallIconList[1] = new ImageIcon(
								URL_Gs_ClientBackups);
			smallIconList[2] = new ImageIcon(
								URL_Gs_Problems);
			smallIconList[3] = new ImageIcon(
								URL_Gs_AllLogEntries);
			smallIconList[4] = new ImageIcon(
								URL_Gs_MediaLists);
			smallIconList[5] = new ImageIcon(
								URL_Gs_MediaContents);
			smallIconList[6] = new ImageIcon(
								URL_Gs_ImagesOnMedia);
			smallIconList[7] = new ImageIcon(
								URL_Gs_MediaLogs);
			smallIconList[8] = new ImageIcon(
								URL_Gs_MediaSummary);
			smallIconList[9] = new ImageIcon(
								URL_Gs_MediaWritten);
		}

		return smallIconList[row];
	}

	/**
	 * Gets the row key. That is the 1-based
	 * index for the respective rows.
	 */
	public Object getRowKey(int row)
	{
		// Keys are 1-based: row 0 gives 1, row 9 gives 10.
		return new Integer(row + 1);
	}
	
	/**
	 * Gets the object from the row management object.
	 */
	public Object getRowObject(int row)
	{
		// This model has no row objects, so every row gives null.
		return null;
	}

	/**
	 * Gets a string to uniquely identify columns
	 * in this model for saving column layout information.
	 * @return Unique identifier
	 */
	public String getModelIdentifier()
	{
		// The text the saved column layout for this model is filed under.
		return "StdReportList";
	}

	/**
	 * Gets the identifier for the specified column.
	 * @param column
	 * @return Unique column identifier
	 */
	public String getColumnIdentifier(int column)
	{
		// Example: column 1 gives "StdReportList_1".
		return "StdReportList_" + column;
	}

	/**
	 * Adds a table model listener.
	 * @param l Listener object
	 */
	public void addTableModelListener(TableModelListener l)
	{
		// Add and remove must use the same Class key, because EventListenerList.remove only
		// removes a listener stored under an equal class.
		listenerList.add(TableModelListener.class, l);
	}

	/**
	 * Removes the specified table model listener.
	 * @param l Listener object
	 */
	public void removeTableModelListener(TableModelListener l)
	{
		listenerList.remove(TableModelListener.class, l);
	}

	/**
	 * Gets the class of the given column.
	 * @param column Index of the column
	 */
	public Class getColumnClass(int column)
	{
		// Every column reports String, which matches the plain strings in reportList.
		return String.class;
	}

	/**
	 * Gets the number of columns in the model
	 * @return Column count
	 */
	public int getColumnCount()
	{
		// Taken from the first row's length, which is 2; this must equal the length of
		// columnNames.
		return reportList[0].length;
	}

	/**
	 * Gets the name of the column with specified index.
	 * @param column Index of column
	 * @return Column name
	 */
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	/**
	 * Gets the number of rows in the model.
	 * @return Row count
	 */
	public int getRowCount()
	{
		return reportList.length;
	}

	/**
	 * Gets a value from the model.
	 * @param row Row number
	 * @param column Column number
	 * @return Value
	 */
	public Object getValueAt(int row, int column)
	{
		return reportList[row][column];
	}

	/**
	 * Sets a value in the model.
	 * @param aValue Value to set
	 * @param row Row number
	 * @param column Column number
	 */
	public void setValueAt(Object aValue, int row, int column)
	{
	}

	/**
	 * Determines if the given cell is editable.
	 * @param row Row number
	 * @param column Column number
	 * @return true if the cell is editable
	 */
	public boolean isCellEditable(int row, int column)
	{
		// Always read-only, which fits the empty setValueAt.
		return false;
	}
}
