// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base of tree models that get their nodes elsewhere: keeps the listeners and
 * sends them the change events. Subclasses give the root and the children.
 */
public abstract class AbstractTreeModel implements TreeModel {

	private final EventListenerList listeners = new EventListenerList();

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(TreeModelListener.class, l);
	}

	/** The nodes are not edited in place; a changed path is only redrawn. */
	public void valueForPathChanged(TreePath path, Object newValue) {
		fireTreeNodeChanged(this, path);
	}

	/** Tells the listeners that the node at the end of the path changed (its text or icon). */
	public void fireTreeNodeChanged(Object source, TreePath path) {
		if (path == null) {
			return;
		}
		TreeModelEvent e;
		TreePath parent = path.getParentPath();
		if (parent == null) {
			e = new TreeModelEvent(source, path);
		} else {
			Object node = path.getLastPathComponent();
			int index = getIndexOfChild(parent.getLastPathComponent(), node);
			if (index < 0) {
				return;
			}
			e = new TreeModelEvent(source, parent, new int[] { index }, new Object[] { node });
		}
		TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
		for (int i = ls.length - 1; i >= 0; i--) {
			ls[i].treeNodesChanged(e);
		}
	}

	/** Tells the listeners that children were added under the node at the end of the path. */
	public void fireTreeNodesInserted(Object source, Object[] path, int[] indexes, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, indexes, children);
		TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
		for (int i = ls.length - 1; i >= 0; i--) {
			ls[i].treeNodesInserted(e);
		}
	}

	/** Tells the listeners that children were taken away from the node at the end of the path. */
	public void fireTreeNodesRemoved(Object source, Object[] path, int[] indexes, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, indexes, children);
		TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
		for (int i = ls.length - 1; i >= 0; i--) {
			ls[i].treeNodesRemoved(e);
		}
	}

	/** Tells the listeners that everything below the node at the end of the path changed. */
	public void fireTreeStructureChanged(Object source, TreePath path) {
		fireTreeStructureChanged(source, path == null ? null : path.getPath(), null, null);
	}

	/** Tells the listeners that everything below the node at the end of the path changed. */
	public void fireTreeStructureChanged(Object source, Object[] path, int[] indexes, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, indexes, children);
		TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
		for (int i = ls.length - 1; i >= 0; i--) {
			ls[i].treeStructureChanged(e);
		}
	}

	/**
	 * Tells the listeners that the whole tree changed, under the given new
	 * root (the model's root when null; an empty tree when that is null too).
	 */
	public void fireRootNodeChanged(Object source, Object root) {
		if (root == null) {
			root = getRoot();
		}
		TreeModelEvent e = root == null ? new TreeModelEvent(source, (TreePath) null)
				: new TreeModelEvent(source, new Object[] { root });
		TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
		for (int i = ls.length - 1; i >= 0; i--) {
			ls[i].treeStructureChanged(e);
		}
	}
}
