// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * A choice of one row from a list of rows of several columns. The chosen row is shown in a row
 * of read-only fields (one per shown column) with a button beside them. The button first tells
 * the ColumnizedOptionBoxListeners (which may reload the rows), then opens a dialog with the
 * rows in a table; OK takes the highlighted row. When input is allowed, the dialog also lets the
 * user type a new row, checked by the column headers, which becomes the shown value.
 */
public class ColumnizedOptionBox extends JPanel {

	private final ColumnizedTextHeader[] headers;
	private final int visibleRows;
	private final boolean allowInput;
	private final String inputDialogTitle;
	private final Vector rows = new Vector();
	private final JTextField[] fields;
	private final JButton button = new JButton("...");
	private final List listeners = new ArrayList();
	private String[] textValues;
	private int selectedIndex = -1;
	private String dialogTitle = "";
	private String inputDialogText = "";
	private String inputButtonToolTip;

	/** The rows and the selection, as the list shows them. */
	protected final OptionList optionList = new OptionList();

	/**
	 * @param headers the columns
	 * @param visibleRows how many rows the list dialog shows without scrolling
	 * @param allowInput whether the user may type a new row
	 * @param inputDialogTitle the title of the dialog for typing a new row
	 */
	public ColumnizedOptionBox(ColumnizedTextHeader[] headers, int visibleRows, boolean allowInput, String inputDialogTitle) {
		super(new GridBagLayout());
		this.headers = headers == null ? new ColumnizedTextHeader[0] : headers;
		this.visibleRows = visibleRows > 0 ? visibleRows : 8;
		this.allowInput = allowInput;
		this.inputDialogTitle = inputDialogTitle == null ? "" : inputDialogTitle;
		fields = new JTextField[this.headers.length];
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 0, 0, 2);
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new JTextField();
			fields[i].setEditable(false);
			fields[i].setPreferredSize(new Dimension(Math.max(20, this.headers[i].getWidth()), fields[i].getPreferredSize().height));
			fields[i].setToolTipText(this.headers[i].getTitle());
			gc.gridx = i;
			gc.weightx = this.headers[i].getWidth();
			add(fields[i], gc);
		}
		gc.gridx = fields.length;
		gc.weightx = 0;
		gc.fill = GridBagConstraints.NONE;
		button.setMargin(new Insets(0, 4, 0, 4));
		add(button, gc);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] ls = listeners.toArray();
				for (int i = 0; i < ls.length; i++) {
					((ColumnizedOptionBoxListener) ls[i]).onSelect(ColumnizedOptionBox.this);
				}
				showDialog();
			}
		});
	}

	/** The rows and selection of a ColumnizedOptionBox. */
	protected class OptionList {
		/** The box's selected values, as {@link ColumnizedOptionBox#getSelectedItemArray()} gives them. */
		public String[] getSelectedItemArray() {
			return ColumnizedOptionBox.this.getSelectedItemArray();
		}
	}

	public void addColumnizedOptionBoxListener(ColumnizedOptionBoxListener l) {
		listeners.add(l);
	}

	public void removeColumnizedOptionBoxListener(ColumnizedOptionBoxListener l) {
		listeners.remove(l);
	}

	/** The title of the list dialog. */
	public void setDialogTitle(String title) {
		dialogTitle = title == null ? "" : title;
	}

	/** The explanation shown in the dialog for typing a new row. */
	public void setInputDialogText(String text) {
		inputDialogText = text == null ? "" : text;
	}

	/** The tool tip of the list dialog's button for typing a new row. */
	public void setInputButtonTooTipText(String text) {
		inputButtonToolTip = text;
	}

	/** Leaves the column out of the row of fields (it is still in the list). */
	public void hideTextFieldColumn(int column) {
		checkColumn(column);
		fields[column].setVisible(false);
		revalidate();
	}

	private void checkColumn(int column) {
		if (column < 0 || column >= headers.length) {
			throw new InvalidRowColumnException("column " + column + " of " + headers.length);
		}
	}

	private void checkRow(int row) {
		if (row < 0 || row >= rows.size()) {
			throw new InvalidRowColumnException("row " + row + " of " + rows.size());
		}
	}

	private String[] normalized(String[] values) {
		String[] row = new String[headers.length];
		for (int i = 0; i < row.length; i++) {
			row[i] = values != null && i < values.length && values[i] != null ? values[i] : "";
		}
		return row;
	}

	public void addItem(String[] values) {
		rows.addElement(normalized(values));
	}

	/** Inserts the row at the index (moving the rows from there down); the selection stays on its row. */
	public void insertItemAt(String[] values, int index) {
		if (index < 0 || index > rows.size()) {
			throw new InvalidRowColumnException("row " + index + " of " + rows.size());
		}
		rows.insertElementAt(normalized(values), index);
		if (selectedIndex >= index) {
			selectedIndex++;
		}
	}

	/** Removes every row; the selection goes too. */
	public void removeAllItems() {
		rows.removeAllElements();
		if (selectedIndex >= 0) {
			selectedIndex = -1;
			textValues = null;
			showValues();
		}
	}

	public int getItemCount() {
		return rows.size();
	}

	/** A copy of the row's values. */
	public String[] getItemArray(int row) throws InvalidRowColumnException {
		checkRow(row);
		return ((String[]) rows.elementAt(row)).clone();
	}

	/** The first row whose value in the column equals the value, or -1. */
	public int getFirstRowContaining(int column, String value) {
		checkColumn(column);
		for (int i = 0; i < rows.size(); i++) {
			if (((String[]) rows.elementAt(i))[column].equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** Selects the first row whose value in the column equals the value (nothing when there is none). */
	public void setSelectedItem(int column, String value) throws InvalidRowColumnException {
		int row = getFirstRowContaining(column, value);
		if (row >= 0) {
			setSelectedIndex(row);
		}
	}

	/** Selects the row and shows it in the fields; -1 clears the selection and the fields. */
	public void setSelectedIndex(int row) {
		if (row < 0) {
			clearSelection();
			return;
		}
		checkRow(row);
		selectedIndex = row;
		textValues = ((String[]) rows.elementAt(row)).clone();
		showValues();
	}

	/** The selected row, or -1 (also when the fields show a typed row). */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/** The selected row's values (a String[]), the typed values the box shows, or null. */
	public Object getSelectedItem() {
		return getSelectedItemArray();
	}

	/** The selected row's values; with no row selected the typed values the box shows, or null. */
	public String[] getSelectedItemArray() {
		if (selectedIndex < 0 || selectedIndex >= rows.size()) {
			return getTextFieldArray();
		}
		return ((String[]) rows.elementAt(selectedIndex)).clone();
	}

	/** No row selected and empty fields. */
	public void clearSelection() {
		selectedIndex = -1;
		textValues = null;
		showValues();
	}

	/** Empties the fields (no row is selected any more). */
	public void clearTextField() {
		clearSelection();
	}

	/** Shows typed values in the fields; they belong to no row. */
	public void setText(String[] values) {
		selectedIndex = -1;
		textValues = values == null ? null : normalized(values);
		showValues();
	}

	/** The values shown in the fields, or null when they are empty. */
	public String[] getTextFieldArray() {
		return textValues == null ? null : textValues.clone();
	}

	/** The value shown for the column ("" when none). */
	public String getText(int column) {
		checkColumn(column);
		return textValues == null ? "" : textValues[column];
	}

	/** The values of the shown fields, separated by spaces. */
	public String getText() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].isVisible()) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(getText(i));
			}
		}
		return sb.toString();
	}

	private void showValues() {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(textValues == null ? "" : textValues[i]);
			fields[i].setCaretPosition(0);
		}
	}

	/** Takes a row the user typed: shows it in the fields. */
	protected void processUserInputText(String[] values) {
		setText(values);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; i < fields.length; i++) {
			fields[i].setEnabled(enabled);
		}
		button.setEnabled(enabled);
	}

	public void requestFocus() {
		button.requestFocus();
	}

	/** Opens the list dialog; OK selects the highlighted row. */
	protected void showDialog() {
		Window owner = SwingUtilities.getWindowAncestor(this);
		final JDialog dialog = new JDialog(owner, dialogTitle, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
		final JTable table = new JTable(new AbstractTableModel() {
			public int getRowCount() {
				return rows.size();
			}

			public int getColumnCount() {
				return headers.length;
			}

			public String getColumnName(int column) {
				return headers[column].getTitle();
			}

			public Object getValueAt(int row, int column) {
				return ((String[]) rows.elementAt(row))[column];
			}
		});
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		int total = 0;
		for (int i = 0; i < headers.length; i++) {
			table.getColumnModel().getColumn(i).setPreferredWidth(headers[i].getWidth());
			total += headers[i].getWidth();
		}
		if (selectedIndex >= 0 && selectedIndex < rows.size()) {
			table.setRowSelectionInterval(selectedIndex, selectedIndex);
		}
		table.setPreferredScrollableViewportSize(new Dimension(total, visibleRows * table.getRowHeight()));
		final boolean[] ok = new boolean[1];
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok[0] = true;
				dialog.setVisible(false);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) {
					ok[0] = true;
					dialog.setVisible(false);
				}
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		if (allowInput) {
			JButton newButton = new JButton("New...");
			newButton.setToolTipText(inputButtonToolTip);
			newButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String[] typed = askForRow(dialog);
					if (typed != null) {
						dialog.setVisible(false);
						processUserInputText(typed);
					}
				}
			});
			buttons.add(newButton);
		}
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(new JScrollPane(table), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.getRootPane().setDefaultButton(okButton);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		int row = table.getSelectedRow();
		dialog.dispose();
		if (ok[0] && row >= 0 && row < rows.size()) {
			setSelectedIndex(row);
		}
	}

	/** Asks for the values of a new row; null when the user cancels. */
	private String[] askForRow(Window owner) {
		final JDialog dialog = new JDialog(owner, inputDialogTitle, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
		JPanel form = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(2, 2, 2, 2);
		gc.anchor = GridBagConstraints.WEST;
		final JComponent[] inputs = new JComponent[headers.length];
		int y = 0;
		if (inputDialogText.length() > 0) {
			MultilineLabel text = new MultilineLabel(inputDialogText);
			text.setSize(320, 1);
			gc.gridx = 0;
			gc.gridy = y++;
			gc.gridwidth = 2;
			form.add(text, gc);
			gc.gridwidth = 1;
		}
		for (int i = 0; i < headers.length; i++) {
			if (!headers[i].isInput()) {
				continue;
			}
			if (headers[i].hasChoices()) {
				LightComboBox box = new LightComboBox();
				String[] choices = headers[i].getChoices();
				for (int k = 0; choices != null && k < choices.length; k++) {
					box.addItem(choices[k]);
				}
				inputs[i] = box;
			} else {
				CommonTextField field = new CommonTextField(12);
				if (headers[i].getMaximumLength() > 0) {
					field.setMaximumLength(headers[i].getMaximumLength());
				}
				List cv = headers[i].getCharValidators();
				for (int k = 0; k < cv.size(); k++) {
					field.addValidator((InputTextValidator) cv.get(k));
				}
				inputs[i] = field;
			}
			JLabel label = new JLabel(headers[i].getTitle());
			label.setLabelFor(inputs[i]);
			gc.gridx = 0;
			gc.gridy = y;
			gc.fill = GridBagConstraints.NONE;
			form.add(label, gc);
			gc.gridx = 1;
			gc.fill = GridBagConstraints.HORIZONTAL;
			form.add(inputs[i], gc);
			y++;
		}
		final String[][] result = new String[1][];
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String[] values = new String[headers.length];
				for (int i = 0; i < headers.length; i++) {
					values[i] = "";
					if (inputs[i] instanceof CommonTextField) {
						values[i] = ((CommonTextField) inputs[i]).getText().trim();
					} else if (inputs[i] instanceof LightComboBox) {
						Object sel = ((LightComboBox) inputs[i]).getSelectedItem();
						values[i] = sel == null ? "" : sel.toString();
					}
					if (inputs[i] != null) {
						String message = headers[i].check(values[i]);
						if (message != null) {
							JOptionPane.showMessageDialog(dialog, message, inputDialogTitle, JOptionPane.ERROR_MESSAGE);
							inputs[i].requestFocus();
							return;
						}
					}
				}
				result[0] = values;
				dialog.setVisible(false);
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(form, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.getRootPane().setDefaultButton(okButton);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		dialog.dispose();
		return result[0];
	}
}
