package vrts.nbu.admin;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the read-only columns of the frozen image parameter table: it draws the value as
 * plain text and ignores selection and focus, and it looks disabled while the table is disabled.
 */
public class FrozenImageIgnoreRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, false, false, row, column);
		setEnabled(table == null || table.isEnabled());
		return this;
	}
}
