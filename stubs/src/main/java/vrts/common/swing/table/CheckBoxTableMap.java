// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A table map that keeps a check mark for every row of the model it wraps.
 * The check box that CheckBoxCellEditToolkit draws in a column shows and
 * edits this mark: a Boolean set into a non-Boolean column sets the row's
 * mark instead of the model's value.
 */
public class CheckBoxTableMap extends TableMap {

	private final List marks = new ArrayList();

	public CheckBoxTableMap(TableModel model) {
		super(model);
		syncRowCount();
	}

	public boolean isSelected(int row) {
		return row >= 0 && row < marks.size() && ((Boolean) marks.get(row)).booleanValue();
	}

	public void setSelected(boolean selected, int row) {
		syncRowCount();
		if (row >= 0 && row < marks.size() && isSelected(row) != selected) {
			marks.set(row, Boolean.valueOf(selected));
			fireTableRowsUpdated(row, row);
		}
	}

	public void setValueAt(Object value, int row, int column) {
		if (value instanceof Boolean && model != null && !Boolean.class.equals(model.getColumnClass(column))) {
			setSelected(((Boolean) value).booleanValue(), row);
		} else {
			super.setValueAt(value, row, column);
		}
	}

	private void syncRowCount() {
		int n = getRowCount();
		while (marks.size() < n) {
			marks.add(Boolean.FALSE);
		}
		while (marks.size() > n) {
			marks.remove(marks.size() - 1);
		}
	}

	public void tableChanged(TableModelEvent e) {
		// Keep each mark with its row when rows come and go.
		int first = e.getFirstRow();
		int last = e.getLastRow();
		if (first >= 0 && last != Integer.MAX_VALUE && e.getType() == TableModelEvent.INSERT) {
			for (int r = first; r <= last && r <= marks.size(); r++) {
				marks.add(r, Boolean.FALSE);
			}
		} else if (first >= 0 && last != Integer.MAX_VALUE && e.getType() == TableModelEvent.DELETE) {
			for (int r = Math.min(last, marks.size() - 1); r >= first; r--) {
				marks.remove(r);
			}
		}
		syncRowCount();
		super.tableChanged(e);
	}
}
