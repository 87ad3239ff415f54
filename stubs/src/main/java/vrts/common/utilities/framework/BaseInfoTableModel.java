// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.swing.table.DefaultVTableNumberRenderer;
import vrts.common.utilities.CollatableString;

/**
 * Base of the table models that show one BaseInfo record per row in a multi-view pane
 * (table or icon view). Subclasses hold the rows and give the cells.
 */
public abstract class BaseInfoTableModel extends AbstractTableModel
		implements VMultiViewModel, VMultiViewIconModel {

	/** Wraps a cell's text so the column sorts in the user's language order. */
	public static CollatableString getCollatableString(String s) {
		return new CollatableString(s);
	}

	/**
	 * Called by subclasses after they took the rows (one info object each, kept by the
	 * subclass): tells the views that the data changed.
	 */
	public void setData(Object[] rows) {
		fireTableDataChanged();
	}

	/**
	 * Renderer of the column's cells in the table, chosen by the column's class: dates and
	 * times, whole numbers (right-aligned), or text (with the row icon of an icon model in the
	 * first column).
	 */
	public TableCellRenderer getColumnCellRenderer(int column, JVTable table) {
		Class c = getColumnClass(column);
		if (java.util.Date.class.isAssignableFrom(c))
			return new DefaultVTableDateTimeRenderer();
		if (Number.class.isAssignableFrom(c))
			return new DefaultVTableNumberRenderer();
		return new DefaultVTableCellRenderer();
	}
}
