// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.EventListener;

/** Told when the selection of a table has changed. */
public interface TableSelectionListener extends EventListener {
	void selectionChanged();
}
