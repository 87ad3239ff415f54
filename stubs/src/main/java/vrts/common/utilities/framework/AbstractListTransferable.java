// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * A list exported as text: the title, then one element a line. When some elements are selected
 * (getSelectedIndices not empty) only those are exported.
 */
public abstract class AbstractListTransferable extends AbstractExportTransferable {

	public abstract String getTitle();

	public abstract int getSize();

	public abstract String getStringElementAt(int index);

	/** Indices of the elements to export, or null / empty for all of them. */
	public abstract int[] getSelectedIndices();

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		StringBuffer buf = new StringBuffer();
		buf.append('\n');
		String title = getTitle();
		if (title != null)
			buf.append(title).append('\n');
		buf.append('\n');
		int[] selected = getSelectedIndices();
		if (selected != null && selected.length > 0) {
			for (int i = 0; i < selected.length; i++)
				buf.append("  ").append(getStringElementAt(selected[i])).append('\n');
		} else {
			int size = getSize();
			for (int i = 0; i < size; i++)
				buf.append("  ").append(getStringElementAt(i)).append('\n');
		}
		return textInFlavor(buf.toString(), flavor);
	}
}
