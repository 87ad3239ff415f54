// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import vrts.common.utilities.ObjectNameProvider;

/**
 * Modal confirmation before deleting objects: it lists them and asks Yes or
 * No. After setVisible(true) returns, getDeleteChoice tells whether Yes was
 * chosen.
 */
public class JVDeleteDialog extends JDialog {

	private boolean deleteChoice;

	public JVDeleteDialog(Frame owner, Object[] objects) {
		super(owner, "Confirm Delete", true);
		JPanel content = new JPanel(new BorderLayout(10, 10));
		content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		int n = objects == null ? 0 : objects.length;
		JLabel question = new JLabel(n == 1 ? "Are you sure you want to delete the following item?"
				: "Are you sure you want to delete the following " + n + " items?");
		question.setIcon(UIManager.getIcon("OptionPane.warningIcon"));
		content.add(question, BorderLayout.NORTH);
		JList list = new JList(objects == null ? new Object[0] : objects);
		list.setVisibleRowCount(Math.min(Math.max(n, 1), 8));
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(360, scroll.getPreferredSize().height + 4));
		content.add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton yes = new JButton("Yes");
		JButton no = new JButton("No");
		yes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteChoice = true;
				setVisible(false);
			}
		});
		no.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteChoice = false;
				setVisible(false);
			}
		});
		buttons.add(yes);
		buttons.add(no);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(no);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	/** As JVDeleteDialog(Frame, Object[]), listing the names the provider gives. */
	public JVDeleteDialog(Frame owner, ObjectNameProvider names) {
		this(owner, namesOf(names));
	}

	private static Object[] namesOf(ObjectNameProvider names) {
		int n = names == null ? 0 : names.getCount();
		Object[] list = new Object[n];
		for (int i = 0; i < n; i++) {
			list[i] = names.getNameAt(i);
		}
		return list;
	}

	/** True when the user chose Yes; closing the dialog counts as No. */
	public boolean getDeleteChoice() {
		return deleteChoice;
	}
}
