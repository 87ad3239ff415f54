// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * A table map that shows only some of the wrapped model's columns: those
 * whose flag, indexed by model column, is true in the filter.
 */
public class TableColumnSimpleFilter extends TableMap {

	private boolean[] visible;
	private int[] columns = new int[0];

	public TableColumnSimpleFilter(TableModel model) {
		super(model);
		buildColumns();
	}

	/**
	 * Sets which model columns show; a column past the end of the array
	 * shows. Null shows them all.
	 */
	public void setFilter(boolean[] visibleColumns) {
		visible = visibleColumns == null ? null : visibleColumns.clone();
		buildColumns();
		fireTableStructureChanged();
	}

	private void buildColumns() {
		int n = model == null ? 0 : model.getColumnCount();
		List shown = new ArrayList();
		for (int c = 0; c < n; c++) {
			if (visible == null || c >= visible.length || visible[c]) {
				shown.add(Integer.valueOf(c));
			}
		}
		columns = new int[shown.size()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = ((Integer) shown.get(i)).intValue();
		}
	}

	public void setModel(TableModel model) {
		this.model = model;
		if (columns != null) {
			buildColumns();
		}
		super.setModel(model);
	}

	public int getColumnCount() {
		return columns == null ? 0 : columns.length;
	}

	public String getColumnName(int column) {
		return super.getColumnName(columns[column]);
	}

	public Class getColumnClass(int column) {
		return super.getColumnClass(columns[column]);
	}

	public Object getValueAt(int row, int column) {
		return super.getValueAt(row, columns[column]);
	}

	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, row, columns[column]);
	}

	public boolean isCellEditable(int row, int column) {
		return super.isCellEditable(row, columns[column]);
	}

	public void tableChanged(javax.swing.event.TableModelEvent e) {
		if (e.getFirstRow() == javax.swing.event.TableModelEvent.HEADER_ROW) {
			buildColumns();
		}
		super.tableChanged(e);
	}
}
