/*
 * Holds report rows column by column, one Vector per column name, and serves them to a Swing table
 * as a read-only model. A report calls clearData, then appends cells into the vectors returned by
 * getDataVector, and the table reads them back through getValueAt. The row count comes from the
 * first column. Row keys and row objects are just the row index.
 */
package vrts.nbu.admin.reports2;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewModel;

public class BasicReportModel extends AbstractTableModel implements VMultiViewModel {
	
	private Vector[] columnVectors;
	private String[] columnNames;
	private Class[] columnClasses;
	private String reportString;

	public BasicReportModel(
		String[] columnNames, Class[] columnClasses, String reportString) {
		this.columnNames = columnNames;
		this.columnClasses = columnClasses;
		this.reportString = reportString;
		// One empty Vector per column name, so index i of this array lines up with columnNames[i].
		columnVectors = new Vector[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			columnVectors[i] = new Vector();
		}
	}

	public Vector[] getDataVector() {
		// Returns the live array, not a copy, so callers append cells straight into the model.
		return columnVectors;
	}
	
	public void clearData() {
		for (int i = 0; i < columnVectors.length; i++) {
			columnVectors[i].clear();
		}
	}
	
	public void removePartialRows() {
		int i, shortestSize;
		// Cuts every column to the length of the shortest one, dropping cells of rows not filled
		// in all columns; e.g. sizes 5, 4, 5 become 4, 4, 4.
		shortestSize = columnVectors[0].size();
		for (i = 1; i < columnVectors.length; i++) {
			if(shortestSize > columnVectors[i].size()) {
				shortestSize = columnVectors[i].size();
			}
		}
		for (i = 0; i < columnVectors.length; i++) {
			columnVectors[i].setSize(shortestSize);
		}
	}

	public Object getRowKey(int row) {
		return new Integer(row);
	}

	public Object getRowObject(int row) {
		return new Integer(row);
	}

	public String getModelIdentifier() {
		return reportString;
	}

	public String getColumnIdentifier(int columnIndex) {
		// E.g. report string "RepAllLogEntries" and column 3 give "RepAllLogEntries_3".
		return reportString + "_" + columnIndex;
	}

	/**
	 * Returns the class of the given column.
	 */
	public Class getColumnClass(int col) {
		//By default consider all data to be sorted as strings 
		if (columnClasses == null) {
			return String.class;
		}
		else {
			return columnClasses[col];
		}

	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public int getRowCount() {
		return columnVectors[0].size();
	}

	public Object getValueAt(int row, int column) {
		// A column may be shorter than column 0, which sets the row count, so its missing cells
		// read as null.
		if (row < columnVectors[column].size())
			return columnVectors[column].elementAt(row);
		else
			return null;

	}

	public void setValueAt(Object value, int row, int column) {	}

	/**
	 * This model doesn't allow cells to be edited.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public String toString() {
		StringBuffer modelStringBuf = new StringBuffer("Model: " + getModelIdentifier() + "\n");
		for (int row = 0; row < columnVectors[0].size(); row++) {
			for (int col = 0; col < columnVectors.length; col ++) {
				modelStringBuf.append(getValueAt(row, col) + ", ");
			}
			modelStringBuf.append("\n");
		}
		return modelStringBuf.toString();
	}
}
