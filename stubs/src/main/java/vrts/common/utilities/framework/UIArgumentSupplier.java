// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequest;

/**
 * What an application of the console gets from the window that hosts it: the connection to the
 * server, the login, the frame and its status line, and the tree it sits in.
 * <p>
 * Only the server connection is required; a supplier that has no window, login or tree (such as
 * a wizard's own supplier) gets the defaults below.
 */
public interface UIArgumentSupplier {

	/** Connection through which commands are run on the server. */
	ServerRequest getServerRequest();

	/** Name of the server the application works on. */
	String getServerName();

	/** Frame that owns the application's dialogs; null when there is no window. */
	default Frame getFrame() {
		return null;
	}

	/** Shows a line in the window's status bar; a supplier without a window has none to show it in. */
	default void showStatus(String status) {
	}

	/** Login of the user; null when the supplier has none. */
	default Subject getSubject() {
		return null;
	}

	/** Tree of applications the object lives in; null when there is none. */
	default UIContext getUIContext() {
		return null;
	}

	/**
	 * Asks the tree to show the children of the node (for a node whose children were made after
	 * it was put in the tree). A supplier without a tree has nothing to show them in.
	 */
	default void addChildrenToTree(UIObject node) {
	}

	/**
	 * Event from an application for its host (children added or deleted, selection changes...).
	 * A supplier without a tree has nobody to tell.
	 */
	default void propertyChange(PropertyChangeEvent event) {
	}

	/** Whether the user may use the application with this number; without restrictions, true. */
	default boolean isAppAuthorized(int appNumber) {
		return true;
	}

	/**
	 * Kind of the server: 0 master server, 1 media server, 2 client, 3 server of another backup product.
	 * Without other knowledge the console's server is its master server.
	 */
	default int getServerType() {
		return 0;
	}

	/** Kind of parent of a supplier whose parent window is a plain container (getParentContainer()). */
	int PARENT_CONTAINER = 2;
}
