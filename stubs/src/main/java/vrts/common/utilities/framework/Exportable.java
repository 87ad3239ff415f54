// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.datatransfer.Transferable;

/**
 * A view whose contents can be exported (copied or saved) as text.
 */
public interface Exportable {

	/** Whether the view has something to export now. */
	boolean isExportable();

	/** The contents to export, as text (see AbstractExportTransferable). */
	Transferable getTransferable();
}
