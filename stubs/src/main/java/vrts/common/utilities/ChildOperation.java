// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Point;

/**
 * An operation (such as a wizard) that a parent tool starts and that tells its
 * listeners when it has finished.
 */
public interface ChildOperation {
	/** Start argument meaning "no particular input". */
	int CMD_EMPTY_INPUT = 0;

	void addChildOperationListener(ChildOperationListener listener);

	void removeChildOperationListener(ChildOperationListener listener);

	/** Where the operation's window is to appear. */
	void setLocation(Point point);

	/** Starts the operation with its input object and a start argument. */
	void startChildOperation(Object input, int arg);
}
