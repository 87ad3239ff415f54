/*
 * Builds a modal dialog that reads the catalog configuration of each media server named by the
 * supplier while the dialog is being constructed, so construction waits until every server has
 * been read. Each server gets a table row, and the paths of servers read without error are
 * gathered into one list that both the list view and getCatalogPaths show. A button press stores
 * its result code and hides the dialog, which returns control to the caller that showed it.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.MultilineLabel;

/**
 * Offers the catalog paths of media servers that have none in the catalog backup's file list
 * yet. Each server's platform and install path are read when the dialog is built; the table
 * shows each server with any error, the list the paths that would be added.
 * getResult() gives 1 for Add Paths, 0 for Enter Paths Myself and 2 for Cancel.
 */
public class CatalogPathsDialog extends CommonDialog implements CatalogPathsConstants {
	public static final int RESULT_ADD = 1;
	public static final int RESULT_ENTER = 0;
	public static final int RESULT_CANCEL = 2;

	/**
	 * Starts as Cancel, so closing the window without pressing a button leaves 2.
	 */
	private int result = RESULT_CANCEL;
	private final Vector paths = new Vector();

	public CatalogPathsDialog(CatalogPathsDialogArgSupplier supplier) {
		super(supplier.getCommonDialog(), DG_CatalogPaths, true);
		// Without an owner dialog, the position is taken from the supplier's frame.
		if (supplier.getCommonDialog() == null && supplier.getCommonFrame() != null)
			setLocationRelativeTo(supplier.getCommonFrame());

		DefaultTableModel servers = new DefaultTableModel(new String[] { CH_Server, CH_Status, CH_Message }, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		Vector names = supplier.getOriginalServerNames();
		// A null name vector gives an empty table and no paths.
		for (int i = 0; names != null && i < names.size(); i++) {
			MediaServerCatInfo info = new MediaServerCatInfo((String) names.elementAt(i),
					supplier.getHostGenderAgent());
			info.loadServerConfigInfo();
			// A true result is handled as a failed load: the server still gets a row but adds no
			// paths.
			boolean error = info.commitLastLoad();
			servers.addRow(new Object[] { info.getTableDialogColumnValue(0),
				info.getTableDialogColumnValue(1), info.getTableDialogColumnValue(2) });
			Vector p = error ? null : info.getCatalogPaths();
			if (p != null)
				paths.addAll(p);
		}

		JPanel center = new JPanel(new BorderLayout(0, 8));
		center.setBorder(new EmptyBorder(10, 10, 0, 10));
		center.add(new MultilineLabel(LB_CatalogPaths_Intro), BorderLayout.NORTH);
		JTable table = new JTable(servers);
		JScrollPane tableScroll = new JScrollPane(table);
		tableScroll.setPreferredSize(new Dimension(460, 90));
		center.add(tableScroll, BorderLayout.CENTER);
		JPanel pathPanel = new JPanel(new BorderLayout(0, 4));
		pathPanel.add(new CommonLabel(LB_CatalogPaths_Paths), BorderLayout.NORTH);
		JScrollPane listScroll = new JScrollPane(new JList(paths));
		listScroll.setPreferredSize(new Dimension(460, 110));
		pathPanel.add(listScroll, BorderLayout.CENTER);
		center.add(pathPanel, BorderLayout.SOUTH);

		CommonImageButton add = new CommonImageButton(BT_Add_Paths);
		CommonImageButton enter = new CommonImageButton(BT_Enter_Paths);
		CommonImageButton cancel = new CommonImageButton(BT_Cancel);
		// With no paths, Add Paths is disabled and the default button below falls to Enter Paths
		// Myself, so pressing Enter never aims at a disabled button.
		add.setEnabled(!paths.isEmpty());
		add.addActionListener(closeWith(RESULT_ADD));
		enter.addActionListener(closeWith(RESULT_ENTER));
		cancel.addActionListener(closeWith(RESULT_CANCEL));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(add);
		buttons.add(enter);
		buttons.add(cancel);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(paths.isEmpty() ? enter : add);
		pack();
	}

	/**
	 * Each button gets its own listener holding its code; setVisible(false) ends the modal wait of
	 * the caller that showed the dialog.
	 */
	private ActionListener closeWith(final int value) {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result = value;
				setVisible(false);
			}
		};
	}

	/** 1 for Add Paths, 0 for Enter Paths Myself, 2 for Cancel or a closed window. */
	public int getResult() {
		return result;
	}

	/** The paths offered ("server:path"). */
	public String[] getCatalogPaths() {
		// Returns a new array on each call, in the order the servers were read.
		return (String[]) paths.toArray(new String[paths.size()]);
	}
}
