// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell of an {@link EditableTable} as one line of text. Enter ends the edit; the number
 * of mouse clicks that starts it is set with {@link #setClickCountToStart(int)}.
 */
public class EditableTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	/** The text field the editing happens in. */
	protected CommonTextField editField = new CommonTextField();
	private int clickCountToStart = 2;

	public EditableTableCellEditor() {
		editField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 0, 1));
		editField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
	}

	public void setClickCountToStart(int count) {
		clickCountToStart = count;
	}

	public boolean isCellEditable(EventObject e) {
		if (e instanceof MouseEvent) {
			return ((MouseEvent) e).getClickCount() >= clickCountToStart;
		}
		return true;
	}

	public Object getCellEditorValue() {
		return editField.getText();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		editField.setText(value == null ? "" : value.toString());
		return editField;
	}

	/** Puts the keyboard focus in the text field, caret at the end. */
	public void setEditFocus() {
		editField.requestFocusInWindow();
		editField.setCaretPosition(editField.getText().length());
	}
}
