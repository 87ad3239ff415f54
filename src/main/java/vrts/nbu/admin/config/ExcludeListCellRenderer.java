package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

/**
 * Draws an ExcludeListEntry as its name with an icon and indent chosen by its type. The entry is
 * gray when it is not on every host.
 */
public class ExcludeListCellRenderer
extends DefaultListCellRenderer
implements LocalizedConstants
{
	/**
	 * The first three icons are the normal ones and the next three are the gray ones, in the same
	 * order. Offset 3 selects gray, so a partial schedule uses index 3+1=4.
	 */
	private ImageIcon[] iconURLs = {
			new ImageIcon(URL_Gs_ClassIcon), 
			new ImageIcon(URL_Gs_ScheduleIcon), 
			new ImageIcon(URL_Gs_FileExtension),
			new ImageIcon(URL_Gs_ClassGray), 
			new ImageIcon(URL_Gs_ScheduleGray), 
			new ImageIcon(URL_Gs_FileExtensionGray)};
	
	

	/**
	  * Return a component that has been configured to display the specified
	  * value. That component's <code>paint</code> method is then called to
	  * "render" the cell.  If it is necessary to compute the dimensions
	  * of a list because the list cells do not have a fixed size, this method
	  * is called to generate a component on which <code>getPreferredSize</code>
	  * can be invoked.
	  *
	  * @param list The JList we're painting.
	  * @param value The value returned by list.getModel().getElementAt(index).
	  * @param index The cells index.
	  * @param isSelected True if the specified cell was selected.
	  * @param cellHasFocus True if the specified cell has the focus.
	  * @return A component whose paint() method will render the specified value.
	  *
	  * @see JList
	  * @see ListSelectionModel
	  * @see ListModel
	  *
	  */
	 public Component getListCellRendererComponent(JList list, Object value,
	       int index, boolean isSelected, boolean cellHasFocus) {

		 
		 ExcludeListEntry entry = (ExcludeListEntry)value;
		 // A null entry is drawn as empty text with no icon.
		 JLabel component = (JLabel) 
		 super.getListCellRendererComponent(list, entry != null ? entry.getItemName() : null, index, isSelected, cellHasFocus);
		 if (entry != null) {
			 int offset;
			 Vector hostVector = entry.getHostVector();
			 // entries not present on every host are shown gray
			 if (hostVector != null && hostVector.size() != HPD.getHostCount()) {
				 component.setForeground(Color.gray);
				 offset = 3;
			 } else {
				 component.setForeground(Color.black);
				 offset = 0;
			 }
				 
			 // 1 = class, 2 = schedule, 3 = item
			 switch (entry.getType()) {
			 case 1:
				 component.setIcon(iconURLs[offset]);
				 break;
			 case 2:
				 component.setIcon(iconURLs[offset+1]);
				 component.setBorder(new EmptyBorder(0, 20, 0, 0));
				 break;
			 case 3:
				 component.setIcon(iconURLs[offset+2]);
				 component.setBorder(new EmptyBorder(0, 40, 0, 0));
				 break;
			 }
		 }
		 return component;
	 }
	 
}
