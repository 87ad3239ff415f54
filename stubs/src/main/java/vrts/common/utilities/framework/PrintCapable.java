// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.print.PageFormat;

import javax.print.DocFlavor;

/**
 * A view whose contents can be printed.
 */
public interface PrintCapable {

	/** Whether the view has something to print now. */
	boolean isPrintCapable();

	/** Kind of the data given by getPrintData. */
	DocFlavor getDocFlavor();

	/** The data to print on pages of the format. */
	Object getPrintData(PageFormat pageFormat);
}
