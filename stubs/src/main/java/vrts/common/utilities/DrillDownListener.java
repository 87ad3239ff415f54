// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.EventListener;

/** Told when the user asks for the details of a selection. */
public interface DrillDownListener extends EventListener {
	void processDrillDownEvent(DrillDownEvent event);
}
