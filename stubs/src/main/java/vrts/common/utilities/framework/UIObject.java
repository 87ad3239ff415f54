// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;

/**
 * A node of the console's application tree: it names itself, shows a component on the right-hand
 * side, may have children, and supplies its toolbar, menu bar and popup menu.
 */
public interface UIObject {

	/** Name shown for the node in the tree. */
	String getDisplayName();

	/** Icon shown for the node in the tree. */
	Icon getIcon();

	/** Component shown when the node is selected. */
	Component getDisplayComponent();

	JToolBar getAppToolBar();

	JMenuBar getAppMenuBar();

	CommonPopupMenu getPopupMenu();

	/** A copy of this node that works with another argument supplier (a new window). */
	UIObject makeCopy(UIArgumentSupplier supplier);

	/** Whether the node has children (shown with an expand handle in the tree). */
	boolean hasChildren();

	/** The node's children in the tree; a leaf (the default) has none. */
	default UIObject[] getChildren() {
		return new UIObject[0];
	}

	/** Whether the tree opens the node by itself. */
	boolean autoExpandNode();

	/** Whether the user may use the node (the tree leaves out the others). */
	boolean isAuthorized();

	/** Whether the node is shown for a server of the type (see UIArgumentSupplier.getServerType). */
	boolean supportsHostType(int serverType);

	/** Whether the node's window may be switched to another server. */
	boolean allowServerChange();

	/** Whether the node may be opened in a new window. */
	boolean allowNewWindow();

	/** Called when some of the node's children have changed. */
	void updateChildren();

	/** Called when the node's component is shown (true) or hidden (false). */
	void activate(boolean activeState);

	/** Performs deactivation and cleanup. */
	void deactivate(boolean activeState);

	/** Called when the window holding the node closes. */
	void close();

	void showHelpTopic(String topic, Window parent);

	UIObject getParent();

	void setParent(UIObject parent);

	/**
	 * Performs an action on behalf of a child. A node that does not handle actions itself hands
	 * the action on to its parent.
	 */
	default void doAction(int action) {
		UIObject parent = getParent();
		if (parent != null && parent != this)
			parent.doAction(action);
	}
}
