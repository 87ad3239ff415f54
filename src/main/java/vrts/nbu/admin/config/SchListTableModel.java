/*
 * Read-only Swing table model that lists SchedData rows in two columns, class name then schedule
 * name, both typed as CollatableString. Rows live in a Vector managed through addRow, removeRow
 * and reset, none of which fires a table change event.
 */
package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;
import vrts.common.utilities.CollatableString;

public class SchListTableModel extends AbstractTableModel
		implements VTableModel, VTableEnhancedModel, LocalizedConstants, HPConstants

{

	private static String[] columnNames = { CH_ClassName, CH_SchedName };

	private JVTable table = null;

	private Vector dataVector = new Vector();

	public void reset() {
		dataVector.clear();

	}

	public Object getRowObject(int row) {
		// A row at or past the end gives null instead of throwing; a negative row still throws
		// from the Vector.
		if (row < getRowCount()) {
			return dataVector.elementAt(row);
		}
		return null;
	}

	public Object getRowKey(int row) {
		// The key is the row index, so it shifts when an earlier row is removed.
		return new Integer(row);
	}

	public int getRowCount() {
		return (dataVector == null) ? 0 : dataVector.size();
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:
			return ((SchedData) dataVector.elementAt(row)).getClassName();
		case 1:
			return ((SchedData) dataVector.elementAt(row)).getSchedName();
		}
		return null;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	/**
	 * Both columns share this one type, and getColumnClass(int) delegates to this no-argument
	 * form.
	 */
	public Class getColumnClass() {
		return CollatableString.class;
	}

	public Class getColumnClass(int col) {
		return getColumnClass();
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public void addRow(SchedData data) {
		dataVector.addElement(data);
	}

	public void removeRow(int num) {
		dataVector.removeElementAt(num);
	}

	public String getModelIdentifier() {
		return "ScheduleListTable";
	}

	public String getColumnIdentifier(int index) {
		switch (index) {
		case 0:
			return "ClassNameColumn";
		case 1:
			return " ScheduleNameColumn";
		}
		return null;
	}

}
