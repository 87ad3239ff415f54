// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

/**
 * A JVTable over a model, in a scroll pane, under an optional title bar,
 * with an optional right-click menu.
 */
public class JVTablePane extends JPanel {

	private final JVTable table;
	private final JScrollPane scrollPane;
	private final JVTitleBarPane titleBar = new JVTitleBarPane();
	private Object[] popupObjects = new Object[0];

	public JVTablePane(TableModel model) {
		this(model, true);
	}

	/**
	 * @param sortable whether the user may sort the rows (by clicking a column header)
	 */
	public JVTablePane(TableModel model, boolean sortable) {
		super(new BorderLayout());
		table = new JVTable(model);
		table.setSortable(sortable);
		scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setBackground(table.getBackground());
		titleBar.setVisible(false);
		add(titleBar, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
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

	/**
	 * The items of the right-click menu: actions become menu items,
	 * components are added as they are and null makes a separator.
	 */
	public void setCustomPopupMenuObjects(Object[] objects) {
		popupObjects = objects == null ? new Object[0] : objects.clone();
	}

	private void maybeShowPopup(MouseEvent e) {
		if (!e.isPopupTrigger() || popupObjects.length == 0) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		if (e.getComponent() == table && row >= 0 && !table.isRowSelected(row)) {
			table.setRowSelectionInterval(row, row);
		}
		table.requestFocusInWindow();
		JPopupMenu menu = new JPopupMenu();
		addPopupObjects(menu, popupObjects);
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	/** Adds the caller's popup entries: null is a separator, then actions and components. */
	static void addPopupObjects(JPopupMenu menu, Object[] objects) {
		for (int i = 0; i < objects.length; i++) {
			Object o = objects[i];
			if (o == null) {
				menu.addSeparator();
			} else if (o instanceof Action) {
				menu.add(new JMenuItem((Action) o));
			} else if (o instanceof Component) {
				menu.add((Component) o);
			}
		}
	}

	public JVTable getTable() {
		return table;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/** Shows the title above the table. */
	public void setTableTitleText(String title) {
		titleBar.setTitleText(title);
		titleBar.setVisible(title != null);
	}

	public void setSortable(boolean sortable) {
		table.setSortable(sortable);
	}
}
