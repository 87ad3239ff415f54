// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVTable;

/**
 * A list of text rows the user edits in place (e.g. file paths): rows are added at the end with
 * {@link #startNewEditAtEnd()}, changed with {@link #startEditing(int)} and removed with
 * {@link #removeRows(int[])}. A new row left empty when its edit ends is dropped again.
 */
public class EditableTable extends JPanel {

	private final DefaultTableModel model;
	private final JVTable table;
	private EditableTableCellEditor cellEditor;
	private boolean editable = true;
	/** Row added by startNewEditAtEnd and not yet confirmed, or -1. */
	private int newRow = -1;

	private final CellEditorListener editEnd = new CellEditorListener() {
		public void editingStopped(ChangeEvent e) {
			dropEmptyNewRow();
		}

		public void editingCanceled(ChangeEvent e) {
			dropEmptyNewRow();
		}
	};

	public EditableTable(String[] columnHeaders) {
		super(new BorderLayout());
		model = new DefaultTableModel(columnHeaders, 0) {
			public boolean isCellEditable(int row, int column) {
				return editable;
			}
		};
		table = new JVTable(model);
		table.setRowSorter(null);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setDefaultRenderer(Object.class, new EditableTableCellRenderer());
		setCellEditor(new EditableTableCellEditor());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** The table that shows the rows. */
	public JVTable getTable() {
		return table;
	}

	public EditableTableCellEditor getCellEditor() {
		return cellEditor;
	}

	/** Uses the editor for every column from now on. */
	public void setCellEditor(EditableTableCellEditor editor) {
		if (cellEditor != null) {
			cellEditor.removeCellEditorListener(editEnd);
		}
		cellEditor = editor;
		editor.addCellEditorListener(editEnd);
		table.setDefaultEditor(Object.class, editor);
		for (int i = 0; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellEditor(editor);
		}
	}

	/**
	 * Tells the listener each time an edit of a row is finished (e.g. with Enter), with the
	 * table as the source.
	 */
	public void addActionListener(final java.awt.event.ActionListener listener) {
		final EditableTable source = this;
		cellEditor.addCellEditorListener(new CellEditorListener() {
			public void editingStopped(ChangeEvent e) {
				listener.actionPerformed(new java.awt.event.ActionEvent(source,
						java.awt.event.ActionEvent.ACTION_PERFORMED, "editingStopped"));
			}

			public void editingCanceled(ChangeEvent e) {
			}
		});
	}

	/** Sets the row height to fit the text of the table's font. */
	public void initializeRowHeight() {
		java.awt.FontMetrics fm = table.getFontMetrics(table.getFont());
		table.setRowHeight(Math.max(table.getRowHeight(), fm.getHeight() + 4));
	}

	/** Tells the listener whenever the selected rows change. */
	public void addSelectionListener(ListSelectionListener listener) {
		table.getSelectionModel().addListSelectionListener(listener);
	}

	public void setEditable(boolean editable) {
		if (!editable && table.isEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
		this.editable = editable;
	}

	public boolean isEditable() {
		return editable;
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public int[] getSelectedRows() {
		return table.getSelectedRows();
	}

	/** Value of the row's first column. */
	public Object getRowObject(int row) {
		return model.getValueAt(row, 0);
	}

	/** Text of the row's first column (null when empty). */
	public String getRowDataValue(int row) {
		Object value = model.getValueAt(row, 0);
		return value == null ? null : value.toString();
	}

	/** Values of the selected rows. */
	public Object[] getSelectedRowObjects() {
		int[] rows = table.getSelectedRows();
		Object[] values = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			values[i] = getRowObject(rows[i]);
		}
		return values;
	}

	/** Inserts a row holding the value at the index (at the end when past it). */
	public void insertRow(int row, String value) {
		stopEditing();
		int at = Math.max(0, Math.min(row, model.getRowCount()));
		model.insertRow(at, new Object[] { value });
	}

	/** Inserts the first count values as rows starting at the index. */
	public void insertRows(int row, String[] values, int count) {
		int at = Math.max(0, Math.min(row, model.getRowCount()));
		int n = Math.min(count, values.length);
		for (int i = 0; i < n; i++) {
			model.insertRow(at + i, new Object[] { values[i] });
			if (newRow >= at + i) {
				newRow++;
			}
		}
	}

	/** Removes the rows at the indexes. */
	public void removeRows(int[] rows) {
		cancelEditing();
		int[] sorted = rows.clone();
		java.util.Arrays.sort(sorted);
		for (int i = sorted.length - 1; i >= 0; i--) {
			if (sorted[i] >= 0 && sorted[i] < model.getRowCount()) {
				model.removeRow(sorted[i]);
			}
		}
	}

	public void removeAllRows() {
		cancelEditing();
		model.setRowCount(0);
	}

	/**
	 * Ends the edit in progress without keeping its text, as its row is going; the indexes of the
	 * rows to remove count the new row, so it is not dropped here.
	 */
	private void cancelEditing() {
		newRow = -1;
		if (table.isEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
	}

	/** Inserts an empty row before the row and starts editing it. */
	public void startNewEditBeforeRow(int row) {
		if (!editable) {
			return;
		}
		stopEditing();
		if (table.isEditing()) {
			return; // a listener of the edit that ended has started the next one
		}
		int at = Math.max(0, Math.min(row, model.getRowCount()));
		model.insertRow(at, new Object[] { "" });
		newRow = at;
		startEditing(newRow);
	}

	/** Adds an empty row at the end and starts editing it. */
	public void startNewEditAtEnd() {
		if (!editable) {
			return;
		}
		stopEditing();
		if (table.isEditing()) {
			return; // a listener of the edit that ended has started the next one
		}
		model.addRow(new Object[] { "" });
		newRow = model.getRowCount() - 1;
		startEditing(newRow);
	}

	/** Starts editing the row's text. */
	public void startEditing(int row) {
		if (!editable || row < 0 || row >= model.getRowCount()) {
			return;
		}
		table.getSelectionModel().setSelectionInterval(row, row);
		table.scrollRectToVisible(table.getCellRect(row, 0, true));
		if (table.editCellAt(row, 0)) {
			Component editor = table.getEditorComponent();
			if (editor != null) {
				editor.requestFocusInWindow();
			}
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (cellEditor != null && table.isEditing()) {
						cellEditor.setEditFocus();
					}
				}
			});
		}
	}

	/** Ends the edit in progress, keeping the text typed so far (a new row left empty goes). */
	public void stopEditing() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		dropEmptyNewRow();
	}

	/**
	 * Drops the new row if it is empty, unless it is still being edited (its edit ends later, or a
	 * listener started it again).
	 */
	private void dropEmptyNewRow() {
		int row = newRow;
		if (row < 0 || (table.isEditing() && table.getEditingRow() == row)) {
			return;
		}
		newRow = -1;
		Object v = model.getValueAt(row, 0);
		if (v == null || v.toString().trim().length() == 0) {
			model.removeRow(row);
		}
	}
}
