// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that shows a message above a read-only table (e.g. one row per failed host)
 * and an OK button. Rows are added as arrays of cell values; a cell holding a
 * {@link TableDialogRowValue} shows that object's text for its column.
 */
public class TableDialog extends CommonDialog {

	private final DefaultTableModel model;

	public TableDialog(Component parent, String title, String message, String[] columnHeaders) {
		super(windowOf(parent), title, true);
		model = new DefaultTableModel(columnHeaders, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		JTable table = new JTable(model);
		table.setPreferredScrollableViewportSize(new Dimension(520, 180));
		JButton ok = new JButton(ResourceTranslator.translateDefaultBundle("TableDialog.ok", "OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel center = new JPanel(new BorderLayout(0, 8));
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		center.add(new JLabel(message), BorderLayout.NORTH);
		center.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(ok);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Adds a row; the values are copied, so the caller may reuse the array. */
	public void addRow(Object[] values) {
		Object[] row = new Object[model.getColumnCount()];
		for (int i = 0; i < row.length && values != null && i < values.length; i++) {
			Object v = values[i];
			row[i] = v instanceof TableDialogRowValue ? ((TableDialogRowValue) v).getTableDialogColumnValue(i) : v;
		}
		model.addRow(row);
	}

	public void addRows(Object[][] rows) {
		for (int i = 0; rows != null && i < rows.length; i++) {
			addRow(rows[i]);
		}
	}

	public void removeRows() {
		model.setRowCount(0);
	}
}
