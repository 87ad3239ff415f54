// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * A fixed text for export (such as a heading put before other exported parts).
 */
public class StringExportTransferable extends AbstractExportTransferable {

	private final String text;

	public StringExportTransferable(String text) {
		this.text = (text != null) ? text : "";
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		return textInFlavor(text, flavor);
	}
}
