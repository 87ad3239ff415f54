// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Loads the children of a tree node when the node is first expanded (see
 * {@link CommonTreeNode#registerChildNodeLoader}).
 */
public interface CommonTreeNodeLoader {

	/** Adds the node's children to the tree; returns false when loading failed. */
	boolean loadChildren(CommonTree tree, CommonTreeNode node);
}
