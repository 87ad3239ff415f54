// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * The properties of one object exported as text: the title, then one "name: value" line per
 * property, the values lined up.
 */
public abstract class AbstractPropertyListTransferable extends AbstractExportTransferable {

	public abstract String getTitle();

	/** Number of properties. */
	public abstract int getSize();

	/** Name of the property. */
	public abstract String getStringKeyAt(int index);

	/** Value of the property as text. */
	public abstract String getStringElementAt(int index);

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		int size = getSize();
		String[] keys = new String[size];
		int width = 0;
		for (int i = 0; i < size; i++) {
			String key = getStringKeyAt(i);
			keys[i] = (key != null ? key : "") + ":";
			width = Math.max(width, keys[i].length());
		}
		StringBuffer buf = new StringBuffer();
		buf.append('\n');
		String title = getTitle();
		if (title != null)
			buf.append(title).append('\n');
		buf.append('\n');
		for (int i = 0; i < size; i++) {
			String value = getStringElementAt(i);
			buf.append("  ").append(pad(keys[i], width + 1)).append(value != null ? value : "").append('\n');
		}
		return textInFlavor(buf.toString(), flavor);
	}
}
