// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that passes every call on to another model (the one it maps)
 * and re-fires that model's change events as its own; a map that shows fewer
 * rows than that model (a filter) cannot tell which of its rows changed, and
 * fires a change of all its rows instead.
 */
public class TableMap extends AbstractTableModel implements TableModelListener {

	protected TableModel model;

	public TableMap() {
	}

	public TableMap(TableModel model) {
		setModel(model);
	}

	public TableModel getModel() {
		return model;
	}

	public void setModel(TableModel model) {
		if (this.model != null) {
			this.model.removeTableModelListener(this);
		}
		this.model = model;
		if (model != null) {
			model.addTableModelListener(this);
		}
		fireTableStructureChanged();
	}

	public Object getValueAt(int row, int column) {
		return model == null ? null : model.getValueAt(row, column);
	}

	public void setValueAt(Object value, int row, int column) {
		if (model != null) {
			model.setValueAt(value, row, column);
		}
	}

	public int getRowCount() {
		return model == null ? 0 : model.getRowCount();
	}

	public int getColumnCount() {
		return model == null ? 0 : model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model == null ? super.getColumnName(column) : model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model == null ? Object.class : model.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		return model != null && model.isCellEditable(row, column);
	}

	/** The row of the wrapped model shown at a row of this map; a plain map shows them one to one. */
	public int convertRowIndexToModel(int row) {
		return row;
	}

	public void tableChanged(TableModelEvent e) {
		if (e.getFirstRow() != TableModelEvent.HEADER_ROW && getRowCount() != model.getRowCount()) {
			fireTableDataChanged();
			return;
		}
		fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
	}
}
