// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Contents of a view exported as plain text (for the clipboard, a file or printing). The text
 * is given as a Reader in the default text flavor, and as a String in DataFlavor.stringFlavor.
 */
public abstract class AbstractExportTransferable implements Transferable {

	private static final DataFlavor TEXT_FLAVOR =
			new DataFlavor("text/plain; class=java.io.Reader", "Plain Text");

	/** The flavor in which every export transferable gives its text: a Reader. */
	public static DataFlavor getDefaultTextDataFlavor() {
		return TEXT_FLAVOR;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { TEXT_FLAVOR, DataFlavor.stringFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		DataFlavor[] flavors = getTransferDataFlavors();
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(flavor))
				return true;
		}
		return false;
	}

	/** The text in the flavor: a Reader for the default text flavor, else a String. */
	Object textInFlavor(String text, DataFlavor flavor) throws UnsupportedFlavorException {
		if (flavor != null && flavor.equals(TEXT_FLAVOR))
			return new StringReader(text);
		if (flavor != null && flavor.equals(DataFlavor.stringFlavor))
			return text;
		throw new UnsupportedFlavorException(flavor);
	}

	/** The whole text of a transferable, read through its default text flavor. */
	static String readText(Transferable transferable) throws UnsupportedFlavorException, IOException {
		if (transferable == null)
			return "";
		Object data = transferable.getTransferData(TEXT_FLAVOR);
		if (data instanceof Reader) {
			Reader reader = (Reader) data;
			StringBuffer buf = new StringBuffer();
			char[] chunk = new char[1024];
			int n;
			while ((n = reader.read(chunk)) > 0)
				buf.append(chunk, 0, n);
			reader.close();
			return buf.toString();
		}
		return (data != null) ? data.toString() : "";
	}

	/** The text padded with blanks to the width. */
	static String pad(String text, int width) {
		StringBuffer buf = new StringBuffer(text);
		while (buf.length() < width)
			buf.append(' ');
		return buf.toString();
	}
}
