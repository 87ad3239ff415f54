// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of {@link CommonTreeNode}s shown in a scrolled JTree. There may be several root nodes.
 * Item listeners hear of selection (a plain ItemEvent: SELECTED for the new node, DESELECTED for
 * the old) and of expansion ({@link CommonTreeItemEvent}: SELECTED expanded, DESELECTED
 * collapsed). A node with a registered loader gets its children from it on first expansion.
 */
public class CommonTree extends JPanel implements ItemSelectable {

	/** insert() placement: after the sibling. */
	static final int AFTER = 1;
	/** insert() placement: before the sibling. */
	static final int BEFORE = 3;

	/** The JTree that draws the nodes. */
	protected JTree tree;

	final List<CommonTreeNode> roots = new ArrayList<CommonTreeNode>();
	private final Object hiddenRoot = new Object();
	private final Model model = new Model();
	private final EventListenerList itemListeners = new EventListenerList();
	private final JScrollPane scroll;
	private CommonTreeNode selected = null;

	public CommonTree() {
		super(new BorderLayout());
		tree = new JTree(model);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				handleTreeSelection(e);
			}
		});
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				Object last = e.getPath().getLastPathComponent();
				if (last instanceof CommonTreeNode) {
					CommonTreeNode node = (CommonTreeNode) last;
					node.loadOnExpansion(CommonTree.this);
					fireItem(new CommonTreeItemEvent(CommonTree.this, node, ItemEvent.SELECTED));
				}
			}

			public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
				Object last = e.getPath().getLastPathComponent();
				if (last instanceof CommonTreeNode) {
					CommonTreeNode node = (CommonTreeNode) last;
					if (!node.isCollapsible()) {
						throw new ExpandVetoException(e);
					}
					fireItem(new CommonTreeItemEvent(CommonTree.this, node, ItemEvent.DESELECTED));
				}
			}
		});
		scroll = new JScrollPane(tree);
		add(scroll, BorderLayout.CENTER);
	}

	// ---- contents ------------------------------------------------------------------

	/** The first root node, or null. */
	public CommonTreeNode getRoot() {
		return roots.isEmpty() ? null : roots.get(0);
	}

	/** Adds a root node after the others. */
	public void add(CommonTreeNode root) {
		roots.add(root);
		root.setTree(this);
		model.inserted(root);
	}

	/** Adds child as the last child of parent. */
	public void add(CommonTreeNode parent, CommonTreeNode child) {
		parent.insertChild(child, parent.getChildCount());
		model.inserted(child);
	}

	/** Puts node beside sibling: placement 1 after it, 3 before it. */
	public void insert(CommonTreeNode node, CommonTreeNode sibling, int placement) {
		CommonTreeNode parent = sibling.getParent();
		if (parent == null) {
			int i = roots.indexOf(sibling);
			roots.add(placement == BEFORE ? Math.max(0, i) : i + 1, node);
			node.setTree(this);
			model.inserted(node);
			return;
		}
		int i = parent.indexOf(sibling);
		parent.insertChild(node, placement == BEFORE ? i : i + 1);
		model.inserted(node);
	}

	/** Removes the node (with its children). */
	public void remove(CommonTreeNode node) {
		if (node == null) {
			return;
		}
		if (isAncestorOrSelf(node, selected)) {
			selected = null;
		}
		CommonTreeNode parent = node.getParent();
		boolean shown = exists(node);
		Object parentObj = parent == null ? hiddenRoot : parent;
		int index = model.getIndexOfChild(parentObj, node);
		TreePath parentPath = parent == null ? new TreePath(hiddenRoot) : pathTo(parent);
		if (parent == null) {
			roots.remove(node);
			node.setTree(null);
		} else {
			parent.removeChild(node);
		}
		if (shown && index >= 0) {
			model.removed(parentPath, index, node);
		}
	}

	private static boolean isAncestorOrSelf(CommonTreeNode ancestor, CommonTreeNode node) {
		for (CommonTreeNode n = node; n != null; n = n.getParent()) {
			if (n == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** Whether the node is in this tree. */
	public boolean exists(CommonTreeNode node) {
		if (node == null) {
			return false;
		}
		CommonTreeNode top = node;
		while (top.getParent() != null) {
			top = top.getParent();
		}
		return roots.contains(top);
	}

	/** Redraws the node after its text, picture or state changed. */
	public void notifyNodeChanged(CommonTreeNode node) {
		if (exists(node)) {
			model.nodeChanged(node);
		}
	}

	// ---- selection and expansion --------------------------------------------------------

	public CommonTreeNode getSelectedNode() {
		return selected;
	}

	/** Selects the node, shows it and tells the item listeners. */
	public void selectNode(CommonTreeNode node) {
		if (!exists(node)) {
			return;
		}
		TreePath path = pathTo(node);
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
	}

	public void clearNodeSelection() {
		tree.clearSelection();
	}

	/**
	 * Expands the node (its loader runs first if it has one). A node not yet in the tree is
	 * expanded as soon as it is added.
	 */
	public void expandNode(CommonTreeNode node) {
		if (node == null) {
			return;
		}
		if (exists(node)) {
			tree.expandPath(pathTo(node));
		} else {
			node.expandWhenAdded = true;
		}
	}

	TreePath pathTo(CommonTreeNode node) {
		List<Object> path = new ArrayList<Object>();
		for (CommonTreeNode n = node; n != null; n = n.getParent()) {
			path.add(0, n);
		}
		path.add(0, hiddenRoot);
		return new TreePath(path.toArray());
	}

	/** The node drawn at the point (tree coordinates), or null. */
	public CommonTreeNode getNodeAtPoint(int x, int y) {
		TreePath path = tree.getPathForLocation(x, y);
		if (path == null) {
			path = tree.getClosestPathForLocation(x, y);
			if (path != null) {
				Rectangle r = tree.getPathBounds(path);
				if (r == null || y < r.y || y >= r.y + r.height) {
					path = null;
				}
			}
		}
		Object last = path == null ? null : path.getLastPathComponent();
		return last instanceof CommonTreeNode ? (CommonTreeNode) last : null;
	}

	/** Bounds of the node row under the mouse, or null. */
	public Rectangle getBoundsForLocation(MouseEvent e) {
		TreePath path = tree.getClosestPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return null;
		}
		Rectangle r = tree.getPathBounds(path);
		if (r == null || e.getY() < r.y || e.getY() >= r.y + r.height) {
			return null;
		}
		return r;
	}

	/**
	 * Called on every selection change of the JTree; forwards it with
	 * {@link #sendTreeSelectionEvent}. Subclasses may do more around it.
	 */
	protected void handleTreeSelection(TreeSelectionEvent e) {
		sendTreeSelectionEvent(e);
	}

	/** Tells the item listeners: DESELECTED for the old node, SELECTED for the new one. */
	protected void sendTreeSelectionEvent(TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		Object last = path == null ? null : path.getLastPathComponent();
		CommonTreeNode node = last instanceof CommonTreeNode ? (CommonTreeNode) last : null;
		if (node == selected) {
			return;
		}
		CommonTreeNode old = selected;
		selected = node;
		if (old != null) {
			fireItem(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, old, ItemEvent.DESELECTED));
		}
		if (node != null) {
			fireItem(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, node, ItemEvent.SELECTED));
		}
	}

	// ---- listeners and look ----------------------------------------------------------------

	public void addItemListener(ItemListener l) {
		itemListeners.add(ItemListener.class, l);
	}

	public void removeItemListener(ItemListener l) {
		itemListeners.remove(ItemListener.class, l);
	}

	public Object[] getSelectedObjects() {
		return selected == null ? null : new Object[] { selected };
	}

	void fireItem(ItemEvent e) {
		ItemListener[] ls = itemListeners.getListeners(ItemListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].itemStateChanged(e);
		}
	}

	/** Adds a mouse listener to the JTree itself (coordinates are the tree's). */
	public void addRawMouseListener(MouseListener l) {
		tree.addMouseListener(l);
	}

	/** The JTree that draws the nodes. */
	public JTree getRealTree() {
		return tree;
	}

	public void setShowsRootHandles(boolean shows) {
		tree.setShowsRootHandles(shows);
	}

	/** Look of the JTree. */
	public void setUI(TreeUI ui) {
		tree.setUI(ui);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		if (tree != null) {
			tree.setBackground(color);
			scroll.getViewport().setBackground(color);
		}
	}

	/** Puts a title bar above the tree. */
	public void addTreeTitleBar(String title) {
		JLabel label = new JLabel(title);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(2, 4, 2, 4)));
		label.setOpaque(true);
		add(label, BorderLayout.NORTH);
		revalidate();
	}

	/** Tree model over the root list and the nodes' children. */
	private class Model implements TreeModel {

		private final EventListenerList listeners = new EventListenerList();

		public Object getRoot() {
			return hiddenRoot;
		}

		public Object getChild(Object parent, int index) {
			if (parent == hiddenRoot) {
				return roots.get(index);
			}
			return ((CommonTreeNode) parent).getChildAt(index);
		}

		public int getChildCount(Object parent) {
			if (parent == hiddenRoot) {
				return roots.size();
			}
			return ((CommonTreeNode) parent).getChildCount();
		}

		public boolean isLeaf(Object node) {
			return node != hiddenRoot && ((CommonTreeNode) node).isLeaf();
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
			Object last = path.getLastPathComponent();
			if (last instanceof CommonTreeNode) {
				((CommonTreeNode) last).setText(String.valueOf(newValue));
			}
		}

		public int getIndexOfChild(Object parent, Object child) {
			if (parent == hiddenRoot) {
				return roots.indexOf(child);
			}
			return ((CommonTreeNode) parent).indexOf((CommonTreeNode) child);
		}

		public void addTreeModelListener(TreeModelListener l) {
			listeners.add(TreeModelListener.class, l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			listeners.remove(TreeModelListener.class, l);
		}

		void inserted(CommonTreeNode node) {
			if (!exists(node)) {
				return;
			}
			CommonTreeNode parent = node.getParent();
			Object parentObj = parent == null ? hiddenRoot : parent;
			TreePath parentPath = parent == null ? new TreePath(hiddenRoot) : pathTo(parent);
			TreeModelEvent e = new TreeModelEvent(this, parentPath,
					new int[] { getIndexOfChild(parentObj, node) }, new Object[] { node });
			TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
			for (int i = 0; i < ls.length; i++) {
				ls[i].treeNodesInserted(e);
			}
			if (parent != null && parent.getChildCount() == 1) {
				// the parent may just have turned from a leaf into a folder
				nodeChanged(parent);
			}
			if (node.expandWhenAdded) {
				node.expandWhenAdded = false;
				tree.expandPath(pathTo(node));
			}
		}

		void removed(TreePath parentPath, int index, CommonTreeNode node) {
			TreeModelEvent e = new TreeModelEvent(this, parentPath, new int[] { index }, new Object[] { node });
			TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
			for (int i = 0; i < ls.length; i++) {
				ls[i].treeNodesRemoved(e);
			}
		}

		void nodeStructureChanged(CommonTreeNode node) {
			if (!exists(node)) {
				return;
			}
			boolean expanded = tree.isExpanded(pathTo(node));
			TreeModelEvent e = new TreeModelEvent(this, pathTo(node));
			TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
			for (int i = 0; i < ls.length; i++) {
				ls[i].treeStructureChanged(e);
			}
			if (expanded) {
				tree.expandPath(pathTo(node));
			}
			restoreSelection();
		}

		void nodeChanged(CommonTreeNode node) {
			CommonTreeNode parent = node.getParent();
			Object parentObj = parent == null ? hiddenRoot : parent;
			int index = getIndexOfChild(parentObj, node);
			if (index < 0) {
				return;
			}
			TreePath parentPath = parent == null ? new TreePath(hiddenRoot) : pathTo(parent);
			TreeModelEvent e = new TreeModelEvent(this, parentPath, new int[] { index }, new Object[] { node });
			TreeModelListener[] ls = listeners.getListeners(TreeModelListener.class);
			for (int i = 0; i < ls.length; i++) {
				ls[i].treeNodesChanged(e);
			}
		}

		private void restoreSelection() {
			if (selected != null && exists(selected)) {
				TreePath path = pathTo(selected);
				if (!path.equals(tree.getSelectionPath())) {
					tree.getSelectionModel().setSelectionPath(path);
				}
			}
		}
	}
}
