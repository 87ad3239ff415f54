// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.print.DocFlavor;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.swing.table.DefaultVTableDoubleRenderer;
import vrts.common.swing.table.DefaultVTableNumberRenderer;
import vrts.common.swing.table.TableCellTextProvider;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.utilities.framework.AbstractTableTransferable;
import vrts.common.utilities.framework.PrintJTable;

/**
 * The console's table. It shows its data model through a row sorter (so the
 * view can be sorted and filtered without touching the model), and adds what
 * the console needs on top of JTable:
 * <ul>
 * <li>action listeners, told (with this table as source) when a row is
 * double-clicked or Enter is pressed;</li>
 * <li>list selection listeners that get events whose source is this table;</li>
 * <li>selection by data model rows and by row objects/keys, so that a reload
 * of the model can keep the selection;</li>
 * <li>per-column renderers, column sizing helpers, and the rows-enabled
 * look of VTableRowEnabledModel models.</li>
 * </ul>
 */
public class JVTable extends JTable {

	private final EventListenerList tableListeners = new EventListenerList();
	private final HashMap columnRenderers = new HashMap();
	private final ListSelectionListener selectionForwarder = new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent e) {
			fireSelectionChanged(e);
		}
	};
	private ListSelectionModel forwardedSelectionModel;
	private boolean sortable = true;
	private boolean rowEnabledRendering;
	private double[] columnWeights;
	private int fallbackViewportWidth;

	public JVTable(TableModel model) {
		super(model);
		setDefaultRenderer(Object.class, new DefaultVTableCellRenderer());
		setDefaultRenderer(Number.class, new DefaultVTableNumberRenderer());
		setDefaultRenderer(Integer.class, new DefaultVTableNumberRenderer());
		setDefaultRenderer(Long.class, new DefaultVTableNumberRenderer());
		setDefaultRenderer(Double.class, new DefaultVTableDoubleRenderer());
		setDefaultRenderer(Float.class, new DefaultVTableDoubleRenderer());
		setDefaultRenderer(Date.class, new DefaultVTableDateTimeRenderer());
		installSorter();
		forwardSelectionEvents();
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && !e.isPopupTrigger() && e.getButton() == MouseEvent.BUTTON1
						&& rowAtPoint(e.getPoint()) >= 0) {
					fireActionPerformed("rowDoubleClicked");
				}
			}
		});
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				"jvtable-action");
		getActionMap().put("jvtable-action", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (getSelectedRow() >= 0) {
					fireActionPerformed("Enter");
				}
			}
		});
	}

	// ---- data model and sorting ----

	/** The model whose rows this table shows (the view may sort and filter them). */
	/**
	 * Columns fill the view while their preferred widths fit in it; a wider table keeps those
	 * widths and scrolls sideways instead of squeezing every column.
	 */
	public boolean getScrollableTracksViewportWidth() {
		Container parent = getParent();
		return !(parent instanceof JViewport) || getPreferredSize().width < parent.getWidth();
	}

	public TableModel getDataModel() {
		return getModel();
	}

	public void setDataModel(TableModel model) {
		setModel(model);
	}

	public void setModel(TableModel model) {
		super.setModel(model);
		// The constructor of JTable calls this before the fields are set up.
		if (columnRenderers != null) {
			installSorter();
		}
	}

	private void installSorter() {
		if (!sortable || getModel() == null) {
			setRowSorter(null);
			return;
		}
		TableRowSorter sorter = new TableRowSorter(getModel()) {
			public Comparator getComparator(int column) {
				return columnComparator(column);
			}

			protected boolean useToString(int column) {
				return false;
			}
		};
		setRowSorter(sorter);
	}

	/** Turns sorting of the view on or off; off shows the rows in model order. */
	void setSortable(boolean sortable) {
		this.sortable = sortable;
		installSorter();
	}

	/**
	 * Compares two cells of a model column: by the column's renderer when it is
	 * a Comparator, else by the values when they are mutually comparable, else
	 * by the text shown.
	 */
	private Comparator columnComparator(final int modelColumn) {
		return new Comparator() {
			public int compare(Object a, Object b) {
				TableCellRenderer r = (TableCellRenderer) columnRenderers.get(Integer.valueOf(modelColumn));
				if (r instanceof Comparator) {
					return ((Comparator) r).compare(a, b);
				}
				if (a == null || b == null) {
					return a == null ? (b == null ? 0 : -1) : 1;
				}
				if (a instanceof Comparable && a.getClass().isInstance(b)) {
					try {
						return ((Comparable) a).compareTo(b);
					} catch (ClassCastException e) {
						// fall back to the text
					}
				}
				return String.CASE_INSENSITIVE_ORDER.compare(cellText(a, -1, modelColumn), cellText(b, -1, modelColumn));
			}
		};
	}

	/** Sorts the view by a model column. */
	void sortByColumn(int modelColumn, boolean ascending) {
		if (!sortable) {
			return;
		}
		if (getRowSorter() == null) {
			installSorter();
		}
		List keys = new ArrayList();
		keys.add(new RowSorter.SortKey(modelColumn, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING));
		getRowSorter().setSortKeys(keys);
	}

	/** Shows only the rows for which the filter accepts the model row; null shows all. */
	void setRowFilter(RowFilter filter) {
		if (getRowSorter() == null) {
			installSorter();
		}
		if (getRowSorter() instanceof TableRowSorter) {
			((TableRowSorter) getRowSorter()).setRowFilter(filter);
		}
	}

	RowFilter getRowFilter() {
		return getRowSorter() instanceof TableRowSorter ? ((TableRowSorter) getRowSorter()).getRowFilter() : null;
	}

	// ---- listeners ----

	/** Told when the user double-clicks a row or presses Enter on the selection. */
	public void addActionListener(ActionListener l) {
		tableListeners.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		tableListeners.remove(ActionListener.class, l);
	}

	private void fireActionPerformed(String command) {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
		ActionListener[] ls = tableListeners.getListeners(ActionListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].actionPerformed(e);
		}
	}

	/** Told of selection changes; the events' source is this table. */
	public void addListSelectionListener(ListSelectionListener l) {
		tableListeners.add(ListSelectionListener.class, l);
	}

	public void removeListSelectionListener(ListSelectionListener l) {
		tableListeners.remove(ListSelectionListener.class, l);
	}

	public void setSelectionModel(ListSelectionModel model) {
		super.setSelectionModel(model);
		if (tableListeners != null) {
			forwardSelectionEvents();
		}
	}

	private void forwardSelectionEvents() {
		if (forwardedSelectionModel != null) {
			forwardedSelectionModel.removeListSelectionListener(selectionForwarder);
		}
		forwardedSelectionModel = getSelectionModel();
		forwardedSelectionModel.addListSelectionListener(selectionForwarder);
	}

	private void fireSelectionChanged(ListSelectionEvent e) {
		ListSelectionListener[] ls = tableListeners.getListeners(ListSelectionListener.class);
		if (ls.length == 0) {
			return;
		}
		ListSelectionEvent ours = new ListSelectionEvent(this, e.getFirstIndex(), e.getLastIndex(), e.getValueIsAdjusting());
		for (int i = 0; i < ls.length; i++) {
			ls[i].valueChanged(ours);
		}
	}

	/** Runs the action when Space is pressed in the table. */
	public void bindSpaceKeyAction(Action action) {
		getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "jvtable-space");
		getActionMap().put("jvtable-space", action);
	}

	// ---- selection ----

	public void setMultipleSelectionAllowed(boolean allowed) {
		setSelectionMode(allowed ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	/** The selected rows as data model row indexes. */
	public int[] getSelectedDataModelRows() {
		int[] rows = getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			rows[i] = convertRowIndexToModel(rows[i]);
		}
		return rows;
	}

	/** Selects the given data model rows (those the view hides are skipped). */
	public void setSelectedDataModelRows(int[] modelRows) {
		List view = new ArrayList();
		if (modelRows != null) {
			for (int i = 0; i < modelRows.length; i++) {
				if (modelRows[i] >= 0 && modelRows[i] < getModel().getRowCount()) {
					int v = convertRowIndexToView(modelRows[i]);
					if (v >= 0) {
						view.add(Integer.valueOf(v));
					}
				}
			}
		}
		int[] rows = new int[view.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = ((Integer) view.get(i)).intValue();
		}
		setSelectedViewRows(rows);
	}

	/** Selects exactly the given view rows. */
	public void setSelectedViewRows(int[] viewRows) {
		ListSelectionModel sm = getSelectionModel();
		sm.setValueIsAdjusting(true);
		try {
			clearSelection();
			if (viewRows != null) {
				for (int i = 0; i < viewRows.length; i++) {
					if (viewRows[i] >= 0 && viewRows[i] < getRowCount()) {
						addRowSelectionInterval(viewRows[i], viewRows[i]);
					}
				}
			}
		} finally {
			sm.setValueIsAdjusting(false);
		}
	}

	/** The row object of a data model row (the row's first value for plain models). */
	Object getRowObject(int modelRow) {
		if (getModel() instanceof VTableEnhancedModel) {
			return ((VTableEnhancedModel) getModel()).getRowObject(modelRow);
		}
		return getModel().getColumnCount() > 0 ? getModel().getValueAt(modelRow, 0) : null;
	}

	private Object getRowKey(int modelRow) {
		if (getModel() instanceof VTableEnhancedModel) {
			return ((VTableEnhancedModel) getModel()).getRowKey(modelRow);
		}
		return getRowObject(modelRow);
	}

	/** The row objects of the selected rows, in view order. */
	public Object[] getSelectedRowObjects() {
		int[] rows = getSelectedDataModelRows();
		Object[] objects = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			objects[i] = getRowObject(rows[i]);
		}
		return objects;
	}

	/** The row keys of the selected rows, in view order. */
	public Object[] getSelectedRowKeys() {
		int[] rows = getSelectedDataModelRows();
		Object[] keys = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			keys[i] = getRowKey(rows[i]);
		}
		return keys;
	}

	/** The selected rows as a map from row key to row object. */
	public HashMap getSelectedRowObjectHash() {
		int[] rows = getSelectedDataModelRows();
		HashMap map = new HashMap();
		for (int i = 0; i < rows.length; i++) {
			map.put(getRowKey(rows[i]), getRowObject(rows[i]));
		}
		return map;
	}

	/**
	 * Selects the rows whose keys are in the map (typically taken by
	 * getSelectedRowObjectHash before the model was reloaded); rows that are
	 * gone are simply not selected.
	 */
	public void setSelectedRowsFromHash(HashMap selected) {
		List rows = new ArrayList();
		if (selected != null && !selected.isEmpty()) {
			int n = getModel().getRowCount();
			for (int r = 0; r < n; r++) {
				if (selected.containsKey(getRowKey(r))) {
					rows.add(Integer.valueOf(r));
				}
			}
		}
		int[] modelRows = new int[rows.size()];
		for (int i = 0; i < modelRows.length; i++) {
			modelRows[i] = ((Integer) rows.get(i)).intValue();
		}
		setSelectedDataModelRows(modelRows);
	}

	public void scrollRowToVisible(int viewRow) {
		if (viewRow >= 0 && viewRow < getRowCount()) {
			Rectangle r = getCellRect(viewRow, 0, true);
			r.x = getVisibleRect().x;
			scrollRectToVisible(r);
		}
	}

	public void scrollSelectedRowToVisible() {
		scrollRowToVisible(getSelectedRow());
	}

	// ---- rendering ----

	/** Sets the renderer of a data model column. */
	public void setColumnCellRenderer(int modelColumn, TableCellRenderer renderer) {
		if (renderer == null) {
			columnRenderers.remove(Integer.valueOf(modelColumn));
		} else {
			columnRenderers.put(Integer.valueOf(modelColumn), renderer);
		}
		repaint();
	}

	public TableCellRenderer getCellRenderer(int row, int column) {
		TableCellRenderer r = (TableCellRenderer) columnRenderers.get(Integer.valueOf(convertColumnIndexToModel(column)));
		return r != null ? r : super.getCellRenderer(row, column);
	}

	/**
	 * Draws the rows that a VTableRowEnabledModel reports disabled greyed,
	 * with their disabled icon.
	 */
	public void setRowEnabledRendering(boolean on) {
		rowEnabledRendering = on;
		repaint();
	}

	public boolean isRowEnabledRendering() {
		return rowEnabledRendering;
	}

	/**
	 * The text that a cell shows, for a view row (or -1 when only the value
	 * matters) and a data model column.
	 */
	String cellText(Object value, int viewRow, int modelColumn) {
		TableCellRenderer r = (TableCellRenderer) columnRenderers.get(Integer.valueOf(modelColumn));
		if (r == null) {
			r = getDefaultRenderer(getModel().getColumnClass(modelColumn));
		}
		if (r instanceof TableCellTextProvider) {
			String s = ((TableCellTextProvider) r).getTableCellTextForDataModel(this, value,
					viewRow < 0 ? 0 : viewRow, modelColumn);
			return s == null ? "" : s;
		}
		return value == null ? "" : value.toString();
	}

	/** The text of the cell at a view row and data model column. */
	String cellText(int viewRow, int modelColumn) {
		Object value = getModel().getValueAt(convertRowIndexToModel(viewRow), modelColumn);
		return cellText(value, viewRow, modelColumn);
	}

	// ---- column sizing ----

	/** Sets each column's preferred width to what its header and cells need. */
	public void adjustColumnWidthsToPreferredSize() {
		for (int c = 0; c < getColumnCount(); c++) {
			getColumnModel().getColumn(c).setPreferredWidth(contentWidth(c));
		}
		revalidate();
	}

	private int contentWidth(int viewColumn) {
		TableColumn col = getColumnModel().getColumn(viewColumn);
		int width = 30;
		TableCellRenderer hr = col.getHeaderRenderer();
		if (hr == null && getTableHeader() != null) {
			hr = getTableHeader().getDefaultRenderer();
		}
		if (hr != null) {
			Component c = hr.getTableCellRendererComponent(this, col.getHeaderValue(), false, false, -1, viewColumn);
			width = Math.max(width, c.getPreferredSize().width);
		}
		// look at no more than the first 200 rows, to stay quick on big tables
		int rows = Math.min(getRowCount(), 200);
		for (int r = 0; r < rows; r++) {
			Component c = prepareRenderer(getCellRenderer(r, viewColumn), r, viewColumn);
			width = Math.max(width, c.getPreferredSize().width + getIntercellSpacing().width + 2);
		}
		return width;
	}

	/** Sizes the columns to their contents, then spreads them over the visible width. */
	public void autoAdjustColumnsToViewportSize() {
		int n = getColumnCount();
		if (n == 0) {
			return;
		}
		double[] weights = new double[n];
		double total = 0;
		for (int c = 0; c < n; c++) {
			weights[c] = contentWidth(c);
			total += weights[c];
		}
		for (int c = 0; c < n; c++) {
			weights[c] /= total;
		}
		autoAdjustColumnsToViewportSize(weights, 0);
	}

	/** Gives each view column its fraction of the visible width. */
	public void autoAdjustColumnsToViewportSize(double[] weights) {
		autoAdjustColumnsToViewportSize(weights, 0);
	}

	/**
	 * Gives each view column its fraction of the visible width, now and
	 * whenever the table is resized; the width is used while the table is not
	 * laid out yet.
	 */
	public void autoAdjustColumnsToViewportSize(double[] weights, int width) {
		columnWeights = weights == null ? null : weights.clone();
		fallbackViewportWidth = width;
		if (getAutoResizeMode() == AUTO_RESIZE_OFF) {
			setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
		}
		applyColumnWeights();
		revalidate();
	}

	private void applyColumnWeights() {
		if (columnWeights == null) {
			return;
		}
		int width = 0;
		Container p = getParent();
		if (p instanceof JViewport) {
			width = p.getWidth();
		}
		if (width <= 0) {
			width = fallbackViewportWidth;
		}
		if (width <= 0) {
			return;
		}
		int n = Math.min(columnWeights.length, getColumnCount());
		for (int c = 0; c < n; c++) {
			int w = Math.max(15, (int) Math.round(columnWeights[c] * width));
			TableColumn col = getColumnModel().getColumn(c);
			col.setPreferredWidth(w);
			col.setWidth(w);
		}
	}

	public void doLayout() {
		if (columnWeights != null && getAutoResizeMode() != AUTO_RESIZE_OFF) {
			applyColumnWeights();
		}
		super.doLayout();
	}

	// ---- printing and export ----

	/** The table's accessible name (used as its title when printed or exported). */
	public String getAccessibleName() {
		return getAccessibleContext().getAccessibleName();
	}

	/** The kind of document getPrintData returns: a Printable. */
	public DocFlavor getDocFlavor() {
		return DocFlavor.SERVICE_FORMATTED.PRINTABLE;
	}

	/**
	 * A table to print: the rows and columns as shown now (sorted, filtered,
	 * with the shown columns in their order and widths), as the cells' text.
	 */
	public Object getPrintData(PageFormat pageFormat) {
		int rows = getRowCount();
		int cols = getColumnCount();
		final Object[][] data = new Object[rows][cols];
		Object[] names = new Object[cols];
		for (int c = 0; c < cols; c++) {
			names[c] = getColumnName(c);
			int mc = convertColumnIndexToModel(c);
			for (int r = 0; r < rows; r++) {
				data[r][c] = cellText(r, mc);
			}
		}
		PrintJTable print = new PrintJTable();
		print.setModel(new DefaultTableModel(data, names) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		print.setFont(getFont());
		print.setRowHeight(getRowHeight());
		print.setAutoResizeMode(AUTO_RESIZE_OFF);
		for (int c = 0; c < cols; c++) {
			print.getColumnModel().getColumn(c).setPreferredWidth(getColumnModel().getColumn(c).getWidth());
			print.getColumnModel().getColumn(c).setWidth(getColumnModel().getColumn(c).getWidth());
		}
		print.getAccessibleContext().setAccessibleName(getAccessibleName());
		return print;
	}

	/** The shown rows and columns as text, for the clipboard and for export. */
	public Transferable getTransferable() {
		return new TableTransferable(this);
	}

	/**
	 * The table's shown rows and columns (only the selected rows when some
	 * are selected), with the cells' shown text, for the export base class.
	 */
	static class TableTransferable extends AbstractTableTransferable {
		private final JVTable table;

		TableTransferable(JVTable table) {
			this.table = table;
		}

		public String getTitle() {
			String name = table.getAccessibleName();
			return name == null ? "" : name;
		}

		public int getColumnCount() {
			return table.getColumnCount();
		}

		public String getColumnName(int column) {
			return table.getColumnName(column);
		}

		public int getRowCount() {
			return table.getRowCount();
		}

		public String getStringValueAt(int row, int column) {
			return table.cellText(row, table.convertColumnIndexToModel(column));
		}

		public int[] getSelectedRows() {
			return table.getSelectedRows();
		}
	}
}
