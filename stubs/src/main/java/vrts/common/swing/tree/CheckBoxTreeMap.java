// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model over another one that lets CheckBoxTreeValue nodes be
 * checked: a Boolean given to valueForPathChanged sets the check mark of the
 * node at the path, and the node is redrawn. Everything else is passed on to
 * the wrapped model, whose change events are passed back.
 */
public class CheckBoxTreeMap implements TreeModel {

	private final TreeModel model;
	private final EventListenerList listeners = new EventListenerList();

	public CheckBoxTreeMap(TreeModel model) {
		this.model = model;
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				TreeModelListener[] ls = listeners();
				for (int i = 0; i < ls.length; i++) {
					ls[i].treeNodesChanged(e);
				}
			}

			public void treeNodesInserted(TreeModelEvent e) {
				TreeModelListener[] ls = listeners();
				for (int i = 0; i < ls.length; i++) {
					ls[i].treeNodesInserted(e);
				}
			}

			public void treeNodesRemoved(TreeModelEvent e) {
				TreeModelListener[] ls = listeners();
				for (int i = 0; i < ls.length; i++) {
					ls[i].treeNodesRemoved(e);
				}
			}

			public void treeStructureChanged(TreeModelEvent e) {
				TreeModelListener[] ls = listeners();
				for (int i = 0; i < ls.length; i++) {
					ls[i].treeStructureChanged(e);
				}
			}
		});
	}

	private TreeModelListener[] listeners() {
		return listeners.getListeners(TreeModelListener.class);
	}

	public Object getRoot() {
		return model.getRoot();
	}

	public Object getChild(Object parent, int index) {
		return model.getChild(parent, index);
	}

	public int getChildCount(Object parent) {
		return model.getChildCount(parent);
	}

	public boolean isLeaf(Object node) {
		return model.isLeaf(node);
	}

	public int getIndexOfChild(Object parent, Object child) {
		return model.getIndexOfChild(parent, child);
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(TreeModelListener.class, l);
	}

	/**
	 * A Boolean for a check box node sets its check mark; any other change
	 * goes to the wrapped model.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		Object node = path.getLastPathComponent();
		if (newValue instanceof Boolean && node instanceof CheckBoxTreeValue) {
			((CheckBoxTreeValue) node).setSelected(((Boolean) newValue).booleanValue());
			nodeChanged(path);
		} else {
			model.valueForPathChanged(path, newValue);
		}
	}

	private void nodeChanged(TreePath path) {
		TreePath parent = path.getParentPath();
		TreeModelEvent e;
		if (parent == null) {
			e = new TreeModelEvent(this, path);
		} else {
			int index = getIndexOfChild(parent.getLastPathComponent(), path.getLastPathComponent());
			if (index < 0) {
				// not (yet) in the tree: nothing shown to redraw
				return;
			}
			e = new TreeModelEvent(this, parent, new int[] { index }, new Object[] { path.getLastPathComponent() });
		}
		TreeModelListener[] ls = listeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].treeNodesChanged(e);
		}
	}
}
