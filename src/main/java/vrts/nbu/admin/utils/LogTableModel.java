/*
 * Holds ResultsInfo entries in a Vector and shows them as a read-only table with three columns:
 * operation, time requested and last update. The owner appends, removes or clears rows and reads
 * them back by index. This model fires no table events itself, so the caller has to refresh the
 * view after a change. Fixed identifiers for the model and its columns serve the VMultiViewModel
 * side.
 */
package vrts.nbu.admin.utils;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewModel;
import vrts.common.utilities.CollatableString;

public class LogTableModel extends AbstractTableModel implements VMultiViewModel, LocalizedStrings, ImagesConstants
{

	private static String[] columnNames =
	{
		CH_Operation,
		CH_Time_Requested,
		CH_Last_Updated
	};

	private Vector dataVector;
	/**
	 * These identifiers are fixed literals, unlike the translated headers, so they stay the same
	 * across locales.
	 */
	private static final String LOG_TABLE_MODEL_IDENTIFIER = "LogTable";
	private static final String COL_IDF_OPERATION = "Operation";
	private static final String COL_IDF_TIME_REQUESTED = "TimeRequested";
	private static final String COL_IDF_LAST_UPDATED = "LastUpdated";

	JVTable table = null;

	public
	LogTableModel() {
		super();
		dataVector = new Vector();
	}

	public void setTable(JVTable tab) {
		table = tab;
	}

	public Object getRowObject(int index) {
		return((ResultsInfo)dataVector.elementAt(index));
	}

	public void addRow(ResultsInfo obj) {
		dataVector.addElement(obj);
	}

	public void removeRow(int index) {
		dataVector.removeElementAt(index);
	}

	public void reset(){
		dataVector.clear();
	}

	public int getRowCount() {
		return dataVector==null? 0 : dataVector.size();
	}

	public Object getValueAt(int row, int column) {
		ResultsInfo message = (ResultsInfo)dataVector.elementAt(row);
		if (row >= getRowCount()) {
			return null;
		}

		switch(column) {
		case 0: {
			return (message.getOperation());
			}
		case 1: {
			return (message.getTimeRequested());
			}
		case 2: {
			return (message.getLastUpdated());
			}
		default: {
			return null;
			}
		}
	}

	public int getColumnCount() {
		return(columnNames.length);
	}

	public String getColumnName(int column) {
		return(columnNames[column]);
	}

	/**
	 * Columns 1 and 2 share the Date class.
	 */
	public Class getColumnClass(int c) {
		switch(c) {
		case 0: {
			return(CollatableString.class);
			}
		case 1: {
			return(Date.class);
			}
		case 2: {
			return(Date.class);
			}
		default: {
			return(Object.class);
			}
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	// <Methods in the VMultiViewModel interface>

    public Object getRowKey(int index) {
		// A row key is just the current index boxed as an Integer, so after removeRow(0) the row
		// that had key 1 has key 0.
		return new Integer (index);
	}

    public String getColumnIdentifier(int index) {
		switch(index) {
		case 0: {
			return(COL_IDF_OPERATION);
			}
		case 1: {
			return(COL_IDF_TIME_REQUESTED);
			}
		case 2: {
			return(COL_IDF_LAST_UPDATED);
			}
		default: {
			return(null);
			}
		}
    }

	public String getModelIdentifier() {
		return LOG_TABLE_MODEL_IDENTIFIER;
	}
}
