/*
 * Draws list cells with a normal or gray icon. A ListTableEntry is displayed by its item name and
 * shown grayed when its count differs from HPD.getHostCount(). Any other value keeps its default
 * text and gets the normal icon.
 */
package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

public class ListCtrlCellRenderer extends DefaultListCellRenderer implements LocalizedConstants {
	ImageIcon m_IconNormal;
	ImageIcon m_IconGray;

	public ListCtrlCellRenderer(ImageIcon iconNormal, ImageIcon iconGray) {
		m_IconNormal = iconNormal;
		m_IconGray = iconGray;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean cellHasFocus) {
		ListTableEntry ListEntry = null;

		if (value instanceof ListTableEntry) {
			ListEntry = (ListTableEntry)value;
			value = ListEntry.getItemName();
		}

		// The default renderer sets text, selection colors and font first; the icon and foreground
		// are overridden afterwards.
		JLabel l = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (ListEntry != null) {
			// Entries whose count differs from the host count are shown grayed
			if (ListEntry.getCount() != HPD.getHostCount()) {
				l.setForeground(Color.gray);
				l.setIcon(m_IconGray);
			} else {
				l.setIcon(m_IconNormal);
				l.setForeground(Color.black);
			}
		} else
			l.setIcon(m_IconNormal);

		return (l);
	}



}
