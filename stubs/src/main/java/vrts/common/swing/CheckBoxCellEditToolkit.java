// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.tree.CheckBoxTreeValue;
import vrts.common.swing.tree.DefaultVTreeCellRenderer;
import vrts.common.swing.tree.EditableStateTreeValue;

/**
 * Puts check boxes into a table column or into a tree, and lets the user
 * toggle them with the mouse (a click on the box) or with Space (all
 * selected rows or nodes).
 * <p>
 * In a table the box shows the row's mark in the table's CheckBoxTableMap,
 * beside the cell's own text; a toggle sets Boolean.TRUE or FALSE into the
 * cell, which the map takes as the new mark, and only when the cell is
 * editable. In a tree the box shows on CheckBoxTreeValue nodes; a toggle
 * hands the Boolean to the tree model's valueForPathChanged (a CheckBoxTreeMap
 * sets the node's mark), and only when the node is not an
 * EditableStateTreeValue that says no.
 */
public class CheckBoxCellEditToolkit {

	public CheckBoxCellEditToolkit() {
	}

	// ---- tables ----

	/** Shows and edits the check marks in the given data model column of the table. */
	public void install(final JVTable table, final int modelColumn) {
		final TableCheckRenderer renderer = new TableCheckRenderer();
		table.setColumnCellRenderer(modelColumn, renderer);
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1) {
					return;
				}
				int row = table.rowAtPoint(e.getPoint());
				int col = table.columnAtPoint(e.getPoint());
				if (row < 0 || col < 0 || table.convertColumnIndexToModel(col) != modelColumn) {
					return;
				}
				Rectangle cell = table.getCellRect(row, col, false);
				if (e.getX() - cell.x <= renderer.checkBoxWidth()) {
					toggleTableRow(table, row, col);
				}
			}
		});
		table.bindSpaceKeyAction(new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				int col = table.convertColumnIndexToView(modelColumn);
				if (col < 0) {
					return;
				}
				int[] rows = table.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					toggleTableRow(table, rows[i], col);
				}
			}
		});
	}

	private static void toggleTableRow(JTable table, int viewRow, int viewColumn) {
		if (table.isEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
		if (table.isCellEditable(viewRow, viewColumn)) {
			boolean marked = isMarked(table, viewRow, viewColumn);
			table.setValueAt(Boolean.valueOf(!marked), viewRow, viewColumn);
			table.repaint(table.getCellRect(viewRow, viewColumn, false));
		}
	}

	/** The mark of a row: from the table's CheckBoxTableMap, else a Boolean cell value. */
	private static boolean isMarked(JTable table, int viewRow, int viewColumn) {
		int modelRow = table.convertRowIndexToModel(viewRow);
		TableModel m = table.getModel();
		if (m instanceof CheckBoxTableMap) {
			return ((CheckBoxTableMap) m).isSelected(modelRow);
		}
		Object v = table.getModel().getValueAt(modelRow, table.convertColumnIndexToModel(viewColumn));
		return Boolean.TRUE.equals(v);
	}

	/** A check box followed by the cell's usual text and icon. */
	private static class TableCheckRenderer extends JPanel implements TableCellRenderer {
		private final JCheckBox box = new JCheckBox();
		private final DefaultVTableCellRenderer label = new DefaultVTableCellRenderer();

		TableCheckRenderer() {
			super(new BorderLayout());
			box.setOpaque(false);
			box.setBorderPaintedFlat(true);
			add(box, BorderLayout.WEST);
			add(label, BorderLayout.CENTER);
		}

		int checkBoxWidth() {
			return box.getPreferredSize().width;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			Object shown = value instanceof Boolean ? null : value;
			label.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
			box.setSelected(isMarked(table, row, column));
			box.setEnabled(table.isEnabled() && table.isCellEditable(row, column));
			setBackground(label.getBackground());
			setBorder(label.getBorder());
			label.setBorder(null);
			setToolTipText(label.getToolTipText());
			return this;
		}
	}

	// ---- trees ----

	/** Shows check boxes on the tree's CheckBoxTreeValue nodes and lets the user toggle them. */
	public void install(final JVTree tree) {
		final TreeCheckRenderer renderer = new TreeCheckRenderer(tree.getCellRenderer());
		tree.setCellRenderer(renderer);
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1) {
					return;
				}
				TreePath p = tree.getPathForLocation(e.getX(), e.getY());
				if (p == null) {
					return;
				}
				Rectangle r = tree.getPathBounds(p);
				if (r != null && e.getX() - r.x <= renderer.checkBoxWidth()) {
					toggleNode(tree, p);
				}
			}
		});
		tree.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "checkbox-toggle");
		tree.getActionMap().put("checkbox-toggle", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				TreePath[] paths = tree.getSelectionPaths();
				if (paths != null) {
					for (int i = 0; i < paths.length; i++) {
						toggleNode(tree, paths[i]);
					}
				}
			}
		});
	}

	private static boolean isNodeEditable(Object node) {
		return node instanceof CheckBoxTreeValue
				&& (!(node instanceof EditableStateTreeValue) || ((EditableStateTreeValue) node).isEditable());
	}

	private static void toggleNode(JTree tree, TreePath path) {
		Object node = path.getLastPathComponent();
		if (!tree.isEnabled() || !isNodeEditable(node)) {
			return;
		}
		Boolean value = Boolean.valueOf(!((CheckBoxTreeValue) node).isSelected());
		TreeModel model = tree.getModel();
		if (model instanceof vrts.common.swing.tree.CheckBoxTreeMap) {
			model.valueForPathChanged(path, value);
		} else {
			((CheckBoxTreeValue) node).setSelected(value.booleanValue());
		}
		tree.repaint();
	}

	/** A check box in front of check box nodes, followed by the usual node look. */
	private static class TreeCheckRenderer extends JPanel implements TreeCellRenderer {
		private final JCheckBox box = new JCheckBox();
		private final TreeCellRenderer inner;

		TreeCheckRenderer(TreeCellRenderer inner) {
			super(new BorderLayout());
			this.inner = inner instanceof DefaultVTreeCellRenderer ? inner : new DefaultVTreeCellRenderer();
			box.setOpaque(false);
			setOpaque(false);
		}

		int checkBoxWidth() {
			return box.getPreferredSize().width;
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			Component c = inner.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			if (!(value instanceof CheckBoxTreeValue)) {
				return c;
			}
			removeAll();
			box.setSelected(((CheckBoxTreeValue) value).isSelected());
			box.setEnabled(tree.isEnabled() && isNodeEditable(value));
			add(box, BorderLayout.WEST);
			add(c, BorderLayout.CENTER);
			return this;
		}
	}
}
