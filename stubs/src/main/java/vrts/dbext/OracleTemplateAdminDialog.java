// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.client.JBP.OVConfigurationDialog;

/**
 * Lists the Oracle backup templates and lets one be deleted. The template store belongs to the
 * Oracle extension, which is not part of this build, so the list starts empty.
 */
public class OracleTemplateAdminDialog extends JDialog {
	private final DefaultTableModel templates = new DefaultTableModel(new Object[] {"Template"}, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private final JTable table = new JTable(templates);
	private final JButton deleteButton = new JButton("Delete");
	private PropertyChangeSupport propertyChangeSupport = null;

	public OracleTemplateAdminDialog(UIArgumentSupplier argSupplier, OVConfigurationDialog configuration) {
		super(argSupplier.getFrame(), "Oracle Templates", true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				deleteButton.setEnabled(table.getSelectedRow() >= 0);
			}
		});
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				if (row >= 0) {
					Object name = templates.getValueAt(row, 0);
					templates.removeRow(row);
					if (propertyChangeSupport != null) {
						propertyChangeSupport.firePropertyChange("templateDeleted", name, null);
					}
				}
			}
		});
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(deleteButton);
		buttons.add(closeButton);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(400, 300);
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Fills the table again from the template store (empty here, see the class comment).
	 */
	public void reloadTemplateTable() {
		templates.setRowCount(0);
	}

	/**
	 * Disables the buttons that act on a selected template until one is selected again.
	 */
	public void disableButtons() {
		table.clearSelection();
		deleteButton.setEnabled(false);
	}

	/**
	 * Template deletions are reported to these listeners ("templateDeleted", old value the name).
	 */
	public void setPropertyChangeSupport(PropertyChangeSupport support) {
		propertyChangeSupport = support;
	}
}
