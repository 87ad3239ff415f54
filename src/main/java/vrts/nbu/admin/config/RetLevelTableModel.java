/*
 * Swing table model over a Vector of RetTableData rows, shown as four read-only columns: retention
 * level, retention period, schedule count and changes pending. getValueAt and setValueAt pick a
 * RetTableData accessor by column index, and getColumnClass reports the matching value type so the
 * table can sort and render each column. Rows change only through addRow, removeRow and reset, and
 * none of these fires a table change event.
 */
package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;
import vrts.common.utilities.CollatableString;

public class RetLevelTableModel extends AbstractTableModel
		implements VTableModel, VTableEnhancedModel, LocalizedConstants, HPConstants

{

	/**
	 * The order here fixes the column indices 0 to 3 that every switch below relies on.
	 */
	private final String[] columnNames = { CH_RetentionLevel, CH_RetentionPeriod, CH_ScheduleCount, CH_ChangesPending };

	private JVTable table = null;

	private Vector dataVector = new Vector();

	public void reset() {
		dataVector.clear();
	}

	public Object getRowObject(int row) {
		return dataVector.elementAt(row);
	}

	public int getRowCount() {
		return (dataVector == null) ? 0 : dataVector.size();
	}

	/**
	 * The row object itself is the key, so a row keeps the same key when other rows are added or
	 * removed.
	 */
	public Object getRowKey(int row) {
		return getRowObject(row);
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:
			return ((RetTableData) dataVector.elementAt(row)).getRetLevel();
		case 1:
			return ((RetTableData) dataVector.elementAt(row)).getRetPeriod();
		case 2:
			return ((RetTableData) dataVector.elementAt(row)).getRetCount();
		case 3:
			return ((RetTableData) dataVector.elementAt(row)).getChangesPending();
		}
		return null;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Class getColumnClass(int col) {
		switch(col) {
		case 0: 
			return Number.class;
		case 1: 
			return RetPeriodCell.class;
		case 2: 
			return Number.class;
		case 3: 
			return CollatableString.class;
		default: 
			return Object.class;
		}
	}

	/**
	 * Column 1 expects a RetPeriodCell and column 3 a String, which RetTableData wraps in a
	 * CollatableString; values for columns 0 and 2 are cast to Integer and unboxed, so a null
	 * there throws.
	 */
	public void setValueAt(Object val, int row, int col) {
		switch (col) {
		case 0:
			((RetTableData) dataVector.elementAt(row)).setRetLevel((Integer) val);
			break;
		case 1:
			((RetTableData) dataVector.elementAt(row)).setRetPeriod((RetPeriodCell) val);
			break;
		case 2:
			((RetTableData) dataVector.elementAt(row)).setRetCount((Integer) val);
			break;

		case 3:
			((RetTableData) dataVector.elementAt(row)).setChangesPending((String) val);
			break;
		}
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public void addRow(RetTableData data) {
		dataVector.addElement(data);
	}

	public void removeRow(int num) {
		dataVector.removeElementAt(num);
	}

	public String getModelIdentifier() {
		return "RetentionLevelTable";
	}
	
	/**
	 * The returned identifiers are fixed strings, and the leading spaces are part of them.
	 */
	public String getColumnIdentifier(int index) {
		switch(index) {
		case 0: return " RetentionLevel";
		case 1: return " RetentionPeriod";
		case 2: return " RetentionCount";
		case 3: return "ChangesPending";
		}
		return null;
	}

}
