// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Several exported parts one after the other: the text of each part (taken in its default text
 * flavor), in order. Null parts are skipped.
 */
public class MultiExportTransferable extends AbstractExportTransferable {

	private final Transferable[] parts;

	public MultiExportTransferable(Transferable[] parts) {
		this.parts = (parts != null) ? parts : new Transferable[0];
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] == null)
				continue;
			String text = readText(parts[i]);
			buf.append(text);
			if (text.length() > 0 && !text.endsWith("\n"))
				buf.append('\n');
		}
		return textInFlavor(buf.toString(), flavor);
	}
}
