// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Two lists side by side, the items not chosen and the chosen ones, with buttons (and double
 * clicks) that move the selected rows from one list to the other. The listener hears of every
 * move.
 */
public class TransferRowSelectionPanel extends JPanel {

	private final DefaultTableModel available;
	private final DefaultTableModel chosen;
	private final JTable availableTable;
	private final JTable chosenTable;
	private final JButton addButton = new JButton(ResourceTranslator.translateDefaultBundle(
			"TransferRowSelectionPanel.add", "Add >>"));
	private final JButton removeButton = new JButton(ResourceTranslator.translateDefaultBundle(
			"TransferRowSelectionPanel.remove", "<< Remove"));
	private final ChangeListener listener;

	public TransferRowSelectionPanel(String availableTitle, String chosenTitle, String[] columnLabels,
			ChangeListener listener) {
		super(new GridBagLayout());
		this.listener = listener;
		available = model(columnLabels);
		chosen = model(columnLabels);
		availableTable = table(available);
		chosenTable = table(chosen);

		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				move(availableTable, available, chosen);
			}
		});
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				move(chosenTable, chosen, available);
			}
		});
		availableTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					move(availableTable, available, chosen);
				}
			}
		});
		chosenTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					move(chosenTable, chosen, available);
				}
			}
		});
		ListSelectionListener buttons = new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateButtons();
			}
		};
		availableTable.getSelectionModel().addListSelectionListener(buttons);
		chosenTable.getSelectionModel().addListSelectionListener(buttons);

		JPanel buttonPanel = new JPanel(new GridLayout(2, 1, 0, 6));
		buttonPanel.add(addButton);
		buttonPanel.add(removeButton);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		add(column(availableTitle, availableTable), gbc);
		gbc.gridx = 1;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		add(buttonPanel, gbc);
		gbc.gridx = 2;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.BOTH;
		add(column(chosenTitle, chosenTable), gbc);
		updateButtons();
	}

	private static DefaultTableModel model(String[] columnLabels) {
		return new DefaultTableModel(columnLabels, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
	}

	private static JTable table(DefaultTableModel model) {
		JTable t = new JTable(model);
		t.setPreferredScrollableViewportSize(new java.awt.Dimension(180, 160));
		return t;
	}

	private static JPanel column(String title, JTable table) {
		JPanel p = new JPanel(new BorderLayout(0, 2));
		p.add(new JLabel(title), BorderLayout.NORTH);
		p.add(new JScrollPane(table), BorderLayout.CENTER);
		return p;
	}

	private void move(JTable fromTable, DefaultTableModel from, DefaultTableModel to) {
		int[] rows = fromTable.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		for (int i = 0; i < rows.length; i++) {
			Vector row = (Vector) from.getDataVector().elementAt(rows[i]);
			to.addRow(new Vector(row));
		}
		for (int i = rows.length - 1; i >= 0; i--) {
			from.removeRow(rows[i]);
		}
		updateButtons();
		if (listener != null) {
			listener.stateChanged(new ChangeEvent(this));
		}
	}

	private void updateButtons() {
		addButton.setEnabled(availableTable.getSelectedRowCount() > 0);
		removeButton.setEnabled(chosenTable.getSelectedRowCount() > 0);
	}

	/** Fills the lists: items not chosen and chosen items. */
	public void setListItems(String[] notChosen, String[] chosenItems) {
		fill(available, notChosen);
		fill(chosen, chosenItems);
		updateButtons();
	}

	private static void fill(DefaultTableModel model, String[] items) {
		model.setRowCount(0);
		for (int i = 0; items != null && i < items.length; i++) {
			model.addRow(new Object[] { items[i] });
		}
	}

	public boolean isItemChosen() {
		return chosen.getRowCount() > 0;
	}

	public int getChosenItemsCount() {
		return chosen.getRowCount();
	}

	/** The chosen items (first column), in list order. */
	public Enumeration getChosenItems() {
		Vector items = new Vector();
		for (int i = 0; i < chosen.getRowCount(); i++) {
			items.addElement(chosen.getValueAt(i, 0));
		}
		return items.elements();
	}
}
