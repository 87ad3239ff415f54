// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;

/**
 * The console's table cell renderer: a label that shows the cell's text
 * (subclasses format it in setValue), the row icon of an icon model in the
 * first column, and disabled rows greyed when the table asks for it.
 */
public class DefaultVTableCellRenderer extends DefaultTableCellRenderer implements TableCellTextProvider {

	public DefaultVTableCellRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		setIcon(null);
		setEnabled(table == null || table.isEnabled());
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (table != null && row >= 0) {
			int modelRow = row < table.getRowCount() ? table.convertRowIndexToModel(row) : row;
			int modelColumn = table.convertColumnIndexToModel(column);
			setValue(table, value, row, column, modelColumn);
			decorate(table, modelRow, column);
		}
		return this;
	}

	/**
	 * Sets the shown text of a cell whose position matters: view row and
	 * column, and the data model column. The default shows the value as
	 * setValue(Object) does.
	 */
	protected void setValue(JTable table, Object value, int row, int column, int modelColumn) {
		setValue(value);
	}

	private void decorate(JTable table, int modelRow, int viewColumn) {
		TableModel model = table.getModel();
		if (modelRow < 0 || modelRow >= model.getRowCount()) {
			return;
		}
		if (viewColumn == 0) {
			Icon icon = null;
			if (model instanceof VTableIconModel) {
				icon = ((VTableIconModel) model).getIcon(modelRow);
			} else if (model instanceof VMultiViewIconModel) {
				icon = ((VMultiViewIconModel) model).getSmallIcon(modelRow);
			}
			if (icon != null) {
				setIcon(icon);
			}
		}
		if (table instanceof JVTable && ((JVTable) table).isRowEnabledRendering()
				&& model instanceof VTableRowEnabledModel
				&& !((VTableRowEnabledModel) model).isEnabled(modelRow)) {
			setEnabled(false);
			if (viewColumn == 0) {
				Icon disabled = ((VTableRowEnabledModel) model).getDisabledIcon(modelRow);
				if (disabled != null) {
					setIcon(disabled);
					setDisabledIcon(disabled);
				}
			}
		}
	}

	/** The text this renderer shows for the value in a view column. */
	public String getTableCellTextForView(JTable table, Object value, int row, int column) {
		setValue(table, value, row, column, table == null ? column : table.convertColumnIndexToModel(column));
		return getText();
	}

	/** The text this renderer shows for the value in a data model column. */
	public String getTableCellTextForDataModel(JTable table, Object value, int row, int column) {
		setValue(table, value, row, table == null ? column : table.convertColumnIndexToView(column), column);
		return getText();
	}
}
