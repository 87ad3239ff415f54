// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;
import javax.accessibility.Accessible;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A combo box. With the stepped popup on, the drop-down list is made wide enough for its
 * longest item even when the box itself is narrower.
 */
public class LightComboBox extends JComboBox {

	private boolean usingSteppedPopup;

	public LightComboBox() {
		super();
		init();
	}

	public LightComboBox(ComboBoxModel model) {
		super(model);
		init();
	}

	public LightComboBox(Object[] items) {
		super(items);
		init();
	}

	public LightComboBox(Vector items) {
		super(items);
		init();
	}

	private void init() {
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				if (usingSteppedPopup) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							widenPopup();
						}
					});
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	/** Whether the drop-down list may be wider than the box, to show long items whole. */
	public void setUsingSteppedPopup(boolean stepped) {
		usingSteppedPopup = stepped;
	}

	public boolean isUsingSteppedPopup() {
		return usingSteppedPopup;
	}

	/** The item in the editor: the typed text of an editable box, else the selected item. */
	public Object getEditorItem() {
		if (isEditable() && getEditor() != null) {
			Object item = getEditor().getItem();
			return item == null ? "" : item;
		}
		Object sel = getSelectedItem();
		return sel == null ? "" : sel;
	}

	/** Makes the open drop-down list as wide as its widest item. */
	private void widenPopup() {
		Accessible a = getUI().getAccessibleChild(this, 0);
		if (!(a instanceof ComboPopup) || !(a instanceof JPopupMenu)) {
			return;
		}
		ComboPopup popup = (ComboPopup) a;
		JList list = popup.getList();
		ListCellRenderer r = list.getCellRenderer();
		int widest = 0;
		for (int i = 0; i < getItemCount(); i++) {
			Component c = r.getListCellRendererComponent(list, getItemAt(i), i, false, false);
			widest = Math.max(widest, c.getPreferredSize().width);
		}
		JPopupMenu pc = (JPopupMenu) a;
		JScrollPane scroller = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, list);
		int extra = scroller != null && scroller.getVerticalScrollBar().isVisible()
				? scroller.getVerticalScrollBar().getPreferredSize().width : 0;
		int width = widest + extra + 8;
		if (width > pc.getWidth() && scroller != null) {
			// The popup caps the scroller at the box's width when it opens; pack() shows it at the new size.
			Dimension d = new Dimension(width, scroller.getHeight());
			scroller.setPreferredSize(d);
			scroller.setMaximumSize(d);
			pc.invalidate();
			pc.pack();
		}
	}
}
