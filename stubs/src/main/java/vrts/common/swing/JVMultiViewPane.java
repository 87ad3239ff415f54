// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.print.DocFlavor;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A view of a table model: a JVTable in a scroll pane under a title bar,
 * with a right-click menu (the caller's own items, then Find, Sort, Filter
 * and Columns) and the actions behind those items, which the application's
 * menu actions can delegate to (see delegateActions).
 */
public class JVMultiViewPane extends AbstractViewPane {

	private final JVTable table;
	private final JScrollPane scrollPane;
	private final FindAction findAction = new FindAction();
	private final SortAction sortAction = new SortAction();
	private final FilterAction filterAction = new FilterAction();
	private final ColumnLayoutAction columnLayoutAction = new ColumnLayoutAction();
	private Object[] customPopupObjects = new Object[0];
	private List pausedSortKeys;
	private boolean sortPaused;
	private RowFilter pausedFilter;
	private boolean filterPaused;

	/** A pane with an empty table; the model is set later through getTable().setDataModel. */
	public JVMultiViewPane() {
		this(new DefaultTableModel());
	}

	public JVMultiViewPane(TableModel model) {
		super(null, new JVTitleBarPane());
		table = new JVTable(model);
		scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setBackground(table.getBackground());
		setView(scrollPane);
		setFocusTarget(table);
		MouseAdapter popup = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShowPopup(e);
			}
		};
		table.addMouseListener(popup);
		scrollPane.getViewport().addMouseListener(popup);
	}

	public JVTable getTable() {
		return table;
	}

	public void setTableTitleText(String title) {
		if (getTitleBarPane() != null) {
			getTitleBarPane().setTitleText(title);
		}
	}

	// ---- popup menu ----

	/** Items put at the top of the right-click menu. */
	public void setCustomPopupMenuComponents(JComponent[] components) {
		customPopupObjects = components == null ? new Object[0] : (Object[]) components.clone();
	}

	/**
	 * Items put at the top of the right-click menu: actions become menu items,
	 * components are added as they are and null makes a separator.
	 */
	public void setCustomPopupMenuObjects(Object[] objects) {
		customPopupObjects = objects == null ? new Object[0] : objects.clone();
	}

	private void maybeShowPopup(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		if (e.getComponent() == table && row >= 0 && !table.isRowSelected(row)) {
			table.setRowSelectionInterval(row, row);
		}
		table.requestFocusInWindow();
		JPopupMenu menu = new JPopupMenu();
		JVTablePane.addPopupObjects(menu, customPopupObjects);
		if (customPopupObjects.length > 0) {
			menu.addSeparator();
		}
		menu.add(new JMenuItem(findAction));
		menu.addSeparator();
		menu.add(new JMenuItem(columnLayoutAction));
		menu.add(new JMenuItem(sortAction));
		menu.add(new JMenuItem(filterAction));
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	// ---- the pane's actions and the application's delegating actions ----

	public Action getFindAction() {
		return findAction;
	}

	public Action getSortAction() {
		return sortAction;
	}

	public Action getFilterAction() {
		return filterAction;
	}

	public Action getColumnLayoutAction() {
		return columnLayoutAction;
	}

	/** Lets the application's Find action work on this pane's table while it has the focus. */
	public void delegateFindAction(FindDelegatingAction action) {
		if (action != null) {
			action.addDelegate(findAction, table);
		}
	}

	public void delegateSortAction(SortDelegatingAction action) {
		if (action != null) {
			action.addDelegate(sortAction, table);
		}
	}

	public void delegateFilterAction(FilterDelegatingAction action) {
		if (action != null) {
			action.addDelegate(filterAction, table);
		}
	}

	public void delegateColumnLayoutAction(ColumnLayoutDelegatingAction action) {
		if (action != null) {
			action.addDelegate(columnLayoutAction, table);
		}
	}

	public void delegateActions(FindDelegatingAction find, ColumnLayoutDelegatingAction columnLayout,
			SortDelegatingAction sort, FilterDelegatingAction filter) {
		delegateFindAction(find);
		delegateColumnLayoutAction(columnLayout);
		delegateSortAction(sort);
		delegateFilterAction(filter);
	}

	// ---- sorting and filtering ----

	public void setSortable(boolean sortable) {
		table.setSortable(sortable);
		sortAction.setEnabled(sortable);
	}

	/** Stops sorting (shows model order) until resumeSort, e.g. during a bulk load. */
	public void pauseSort() {
		if (!sortPaused && table.getRowSorter() != null) {
			pausedSortKeys = new ArrayList(table.getRowSorter().getSortKeys());
			sortPaused = true;
			table.getRowSorter().setSortKeys(null);
		}
	}

	public void resumeSort() {
		if (sortPaused) {
			sortPaused = false;
			if (table.getRowSorter() != null) {
				table.getRowSorter().setSortKeys(pausedSortKeys);
			}
			pausedSortKeys = null;
		}
	}

	/** Shows all rows until resumeFilter puts the filter back. */
	public void pauseFilter() {
		if (!filterPaused) {
			pausedFilter = table.getRowFilter();
			filterPaused = true;
			table.setRowFilter(null);
		}
	}

	public void resumeFilter() {
		if (filterPaused) {
			filterPaused = false;
			table.setRowFilter(pausedFilter);
			pausedFilter = null;
		}
	}

	// ---- printing and export ----

	public boolean isPrintCapable() {
		return true;
	}

	public DocFlavor getDocFlavor() {
		return table.getDocFlavor();
	}

	public Object getPrintData(PageFormat pageFormat) {
		return table.getPrintData(pageFormat);
	}

	public Transferable getTransferable() {
		return table.getTransferable();
	}

	// ---- dialogs ----

	private String[] viewColumnNames() {
		String[] names = new String[table.getColumnCount()];
		for (int c = 0; c < names.length; c++) {
			names[c] = table.getColumnName(c);
		}
		return names;
	}

	private boolean ask(JComponent content, String title) {
		return JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), content, title,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
	}

	/** Asks for a text and selects the next row (after the selected one, wrapping) that shows it. */
	private class FindAction extends AbstractVAction {
		private String lastText = "";

		FindAction() {
			super("Find...|F");
		}

		public void actionPerformed(ActionEvent e) {
			Object answer = JOptionPane.showInputDialog(SwingUtilities.getWindowAncestor(JVMultiViewPane.this),
					"Find rows containing:", "Find", JOptionPane.PLAIN_MESSAGE, null, null, lastText);
			if (answer == null || answer.toString().length() == 0) {
				return;
			}
			lastText = answer.toString();
			String wanted = lastText.toLowerCase();
			int rows = table.getRowCount();
			int start = table.getSelectionModel().getLeadSelectionIndex();
			for (int i = 1; i <= rows; i++) {
				int r = (start + i + rows) % rows;
				for (int c = 0; c < table.getColumnCount(); c++) {
					if (table.cellText(r, table.convertColumnIndexToModel(c)).toLowerCase().indexOf(wanted) >= 0) {
						table.setRowSelectionInterval(r, r);
						table.scrollRowToVisible(r);
						table.requestFocusInWindow();
						return;
					}
				}
			}
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(JVMultiViewPane.this),
					"\"" + lastText + "\" was not found.", "Find", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/** Asks for a column and a direction and sorts the rows by it (or shows them unsorted). */
	private class SortAction extends AbstractVAction {
		SortAction() {
			super("Sort...|S");
		}

		public void actionPerformed(ActionEvent e) {
			String[] names = viewColumnNames();
			String[] choices = new String[names.length + 1];
			choices[0] = "(no sorting)";
			System.arraycopy(names, 0, choices, 1, names.length);
			JComboBox column = new JComboBox(choices);
			JRadioButton ascending = new JRadioButton("Ascending", true);
			JRadioButton descending = new JRadioButton("Descending");
			ButtonGroup group = new ButtonGroup();
			group.add(ascending);
			group.add(descending);
			List keys = table.getRowSorter() == null ? null : table.getRowSorter().getSortKeys();
			if (keys != null && !keys.isEmpty()) {
				RowSorter.SortKey key = (RowSorter.SortKey) keys.get(0);
				int view = table.convertColumnIndexToView(key.getColumn());
				column.setSelectedIndex(view + 1);
				descending.setSelected(key.getSortOrder() == javax.swing.SortOrder.DESCENDING);
			}
			JPanel p = new JPanel(new GridLayout(0, 1, 4, 4));
			p.add(new JLabel("Sort by:"));
			p.add(column);
			p.add(ascending);
			p.add(descending);
			if (!ask(p, "Sort")) {
				return;
			}
			int choice = column.getSelectedIndex();
			if (choice <= 0) {
				if (table.getRowSorter() != null) {
					table.getRowSorter().setSortKeys(null);
				}
			} else {
				table.sortByColumn(table.convertColumnIndexToModel(choice - 1), ascending.isSelected());
			}
		}
	}

	/** Asks for a text (and a column, or all) and shows only the rows whose cells contain it. */
	private class FilterAction extends AbstractVAction {
		FilterAction() {
			super("Filter...|I");
		}

		public void actionPerformed(ActionEvent e) {
			String[] names = viewColumnNames();
			String[] choices = new String[names.length + 1];
			choices[0] = "(any column)";
			System.arraycopy(names, 0, choices, 1, names.length);
			JComboBox column = new JComboBox(choices);
			JTextField text = new JTextField(20);
			JPanel p = new JPanel(new GridLayout(0, 1, 4, 4));
			p.add(new JLabel("Show only rows where"));
			p.add(column);
			p.add(new JLabel("contains (leave empty to show all rows):"));
			p.add(text);
			if (!ask(p, "Filter")) {
				return;
			}
			final String wanted = text.getText().trim().toLowerCase();
			if (wanted.length() == 0) {
				table.setRowFilter(null);
				return;
			}
			final int modelColumn = column.getSelectedIndex() <= 0 ? -1
					: table.convertColumnIndexToModel(column.getSelectedIndex() - 1);
			table.setRowFilter(new RowFilter() {
				public boolean include(RowFilter.Entry entry) {
					for (int c = 0; c < entry.getValueCount(); c++) {
						if ((modelColumn < 0 || c == modelColumn)
								&& table.cellText(entry.getValue(c), -1, c).toLowerCase().indexOf(wanted) >= 0) {
							return true;
						}
					}
					return false;
				}
			});
		}
	}

	/** Lets the user choose which columns show. */
	private class ColumnLayoutAction extends AbstractVAction {
		private final HashMap hidden = new HashMap();

		ColumnLayoutAction() {
			super("Columns...|C");
		}

		public void actionPerformed(ActionEvent e) {
			TableModel model = table.getModel();
			TableColumnModel cm = table.getColumnModel();
			int n = model.getColumnCount();
			JCheckBox[] boxes = new JCheckBox[n];
			JPanel p = new JPanel(new GridLayout(0, 1));
			for (int c = 0; c < n; c++) {
				boxes[c] = new JCheckBox(model.getColumnName(c), findColumn(cm, c) != null);
				p.add(boxes[c]);
			}
			JPanel content = new JPanel(new BorderLayout(4, 4));
			content.add(new JLabel("Show these columns:"), BorderLayout.NORTH);
			content.add(new JScrollPane(p), BorderLayout.CENTER);
			if (!ask(content, "Columns")) {
				return;
			}
			for (int c = 0; c < n; c++) {
				TableColumn col = findColumn(cm, c);
				Integer key = Integer.valueOf(c);
				if (!boxes[c].isSelected() && col != null && cm.getColumnCount() > 1) {
					hidden.put(key, col);
					cm.removeColumn(col);
				} else if (boxes[c].isSelected() && col == null) {
					TableColumn back = (TableColumn) hidden.remove(key);
					if (back == null) {
						back = new TableColumn(c);
						back.setHeaderValue(model.getColumnName(c));
					}
					cm.addColumn(back);
					// put it back among the shown columns in model order
					int target = 0;
					for (int v = 0; v < cm.getColumnCount() - 1; v++) {
						if (cm.getColumn(v).getModelIndex() < c) {
							target = v + 1;
						}
					}
					cm.moveColumn(cm.getColumnCount() - 1, target);
				}
			}
		}

		private TableColumn findColumn(TableColumnModel cm, int modelIndex) {
			for (int v = 0; v < cm.getColumnCount(); v++) {
				if (cm.getColumn(v).getModelIndex() == modelIndex) {
					return cm.getColumn(v);
				}
			}
			return null;
		}
	}
}
