// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * The tree of applications as seen by the objects in it: they can ask what is selected, select
 * a node and tell the tree that a node's name has changed.
 */
public interface UIContext {

	/** Object selected in the tree, or null. */
	Object getSelectedObject();

	/** Selects the node in the tree (and so shows its component). */
	void select(UIObject node);

	/** Selects the child of the parent node in the tree. */
	void select(UIParentNode parent, UIObject child);

	/** The display name of the node has changed: the tree redraws it. */
	void notifyDisplayNameChanged(UIObject node);
}
