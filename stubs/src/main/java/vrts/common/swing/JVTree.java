// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Cursor;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import vrts.common.swing.tree.TreeSimpleDragDropClient;

/**
 * The console's tree. Besides JTree it has: action listeners, told (with this
 * tree as source) when a node is double-clicked or Enter is pressed; access
 * to the selected node objects; a root that can be kept from collapsing;
 * selection by right click; and a simple drag and drop of nodes within the
 * tree that a TreeSimpleDragDropClient decides and carries out.
 */
public class JVTree extends JTree {

	private final EventListenerList actionListeners = new EventListenerList();
	private boolean rootCollapsible = true;
	private boolean rightClickSelection;
	private TreeSimpleDragDropClient dragDropClient;
	private int dragAction;
	private TreePath dragSource;
	private boolean dragging;

	public JVTree(TreeModel model) {
		super(model);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (rightClickSelection && SwingUtilities.isRightMouseButton(e)) {
					TreePath p = getPathForLocation(e.getX(), e.getY());
					if (p != null && !isPathSelected(p)) {
						setSelectionPath(p);
					}
				}
				if (dragDropClient != null && SwingUtilities.isLeftMouseButton(e)) {
					TreePath p = getPathForLocation(e.getX(), e.getY());
					dragSource = p != null && dragDropClient.isStartDragOK(p, dragAction) ? p : null;
					dragging = false;
				}
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)
						&& getPathForLocation(e.getX(), e.getY()) != null) {
					fireActionPerformed("DoubleClick");
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (dragSource != null && dragging) {
					TreePath target = getPathForLocation(e.getX(), e.getY());
					boolean dropped = false;
					if (target != null && dragDropClient.isDropOK(dragSource, target, dragAction)) {
						dropped = dragDropClient.drop(dragSource, target, dragAction);
					}
					setCursor(Cursor.getDefaultCursor());
					dragDropClient.dragDropEnd(dropped, dragAction);
				}
				dragSource = null;
				dragging = false;
			}
		});
		addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				if (dragSource != null) {
					dragging = true;
					TreePath target = getPathForLocation(e.getX(), e.getY());
					boolean ok = target != null && dragDropClient.isDropOK(dragSource, target, dragAction);
					setCursor(ok ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop);
				}
			}
		});
		addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
			}

			public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
				if (!rootCollapsible && e.getPath().getPathCount() == 1) {
					throw new ExpandVetoException(e, "the root stays expanded");
				}
			}
		});
		getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "jvtree-action");
		getActionMap().put("jvtree-action", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (getSelectionPath() != null) {
					fireActionPerformed("Enter");
				}
			}
		});
	}

	/** Told when the user double-clicks a node or presses Enter on the selection. */
	public void addActionListener(ActionListener l) {
		actionListeners.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		actionListeners.remove(ActionListener.class, l);
	}

	private void fireActionPerformed(String command) {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
		ActionListener[] ls = actionListeners.getListeners(ActionListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].actionPerformed(e);
		}
	}

	public Object getRoot() {
		return getModel() == null ? null : getModel().getRoot();
	}

	public void expandRootPath() {
		Object root = getRoot();
		if (root != null) {
			expandPath(new TreePath(root));
		}
	}

	/** The selected node (the lead one when several are selected), or null. */
	public Object getSelectedObject() {
		TreePath p = getSelectionPath();
		return p == null ? null : p.getLastPathComponent();
	}

	/** The selected nodes; empty when none is. */
	public Object[] getSelectedObjects() {
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return new Object[0];
		}
		Object[] nodes = new Object[paths.length];
		for (int i = 0; i < paths.length; i++) {
			nodes[i] = paths[i].getLastPathComponent();
		}
		return nodes;
	}

	/** Selects the node and scrolls it into view; null clears the selection. */
	public void setSelectedNode(DefaultMutableTreeNode node) {
		if (node == null) {
			clearSelection();
			return;
		}
		TreePath p = new TreePath(node.getPath());
		setSelectionPath(p);
		scrollPathToVisible(p);
	}

	/** Whether the user may collapse the root node. */
	public void setRootCollapsible(boolean collapsible) {
		rootCollapsible = collapsible;
		if (!collapsible) {
			expandRootPath();
		}
	}

	/** Whether a right click selects the node under the mouse (before a popup shows). */
	public void setEnabledRightClickSelection(boolean enabled) {
		rightClickSelection = enabled;
	}

	/**
	 * Lets the user drag nodes onto other nodes of this tree; the client says
	 * which drags and drops are allowed and does the drop.
	 * @param action the DnDConstants action passed to the client
	 */
	public void enableSimpleDragDrop(TreeSimpleDragDropClient client, int action) {
		dragDropClient = client;
		dragAction = action;
	}
}
