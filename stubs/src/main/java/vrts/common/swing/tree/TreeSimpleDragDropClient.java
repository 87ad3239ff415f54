// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

import javax.swing.tree.TreePath;

/**
 * Decides about and carries out the drag and drop of nodes within a JVTree
 * (see JVTree.enableSimpleDragDrop). The action is a DnDConstants action.
 */
public interface TreeSimpleDragDropClient {

	/** Whether the node at the path may be dragged. */
	boolean isStartDragOK(TreePath source, int action);

	/** Whether the dragged node may be dropped on the target node. */
	boolean isDropOK(TreePath source, TreePath target, int action);

	/** Does the drop; returns whether it succeeded. */
	boolean drop(TreePath source, TreePath target, int action);

	/** Told when a drag ends, dropped or not. */
	void dragDropEnd(boolean dropped, int action);
}
