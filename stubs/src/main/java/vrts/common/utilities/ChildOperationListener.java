// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.EventListener;

/** Told when a child operation has finished. */
public interface ChildOperationListener extends EventListener {
	void childOperationFinished(ChildOperationEvent event);
}
