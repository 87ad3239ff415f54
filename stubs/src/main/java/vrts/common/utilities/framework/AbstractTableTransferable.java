// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * A table exported as text: the title, the column names, then one line per row, each column
 * padded to its widest text. When some rows are selected (getSelectedRows not empty) only those
 * are exported.
 */
public abstract class AbstractTableTransferable extends AbstractExportTransferable {

	public abstract String getTitle();

	public abstract int getColumnCount();

	public abstract String getColumnName(int column);

	public abstract int getRowCount();

	public abstract String getStringValueAt(int row, int column);

	/** Rows to export, or null / empty for all of them. */
	public abstract int[] getSelectedRows();

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		int[] rows = getSelectedRows();
		if (rows == null || rows.length == 0) {
			rows = new int[getRowCount()];
			for (int i = 0; i < rows.length; i++)
				rows[i] = i;
		}
		int columns = getColumnCount();
		String[][] cells = new String[rows.length + 1][columns];
		int[] widths = new int[columns];
		for (int c = 0; c < columns; c++) {
			String name = getColumnName(c);
			cells[0][c] = (name != null) ? name : "";
			widths[c] = cells[0][c].length();
		}
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < columns; c++) {
				String value = getStringValueAt(rows[r], c);
				cells[r + 1][c] = (value != null) ? value : "";
				widths[c] = Math.max(widths[c], cells[r + 1][c].length());
			}
		}
		StringBuffer buf = new StringBuffer();
		buf.append('\n');
		String title = getTitle();
		if (title != null)
			buf.append(title).append('\n');
		buf.append('\n');
		for (int r = 0; r < cells.length; r++) {
			StringBuffer line = new StringBuffer("  ");
			for (int c = 0; c < columns; c++) {
				if (c < columns - 1)
					line.append(pad(cells[r][c], widths[c] + 2));
				else
					line.append(cells[r][c]);
			}
			buf.append(line.toString().replaceAll("\\s+$", "")).append('\n');
			if (r == 0) {
				StringBuffer rule = new StringBuffer("  ");
				for (int c = 0; c < columns; c++) {
					for (int i = 0; i < widths[c]; i++)
						rule.append('-');
					if (c < columns - 1)
						rule.append("  ");
				}
				buf.append(rule).append('\n');
			}
		}
		return textInFlavor(buf.toString(), flavor);
	}
}
