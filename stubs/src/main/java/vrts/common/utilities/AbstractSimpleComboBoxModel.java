// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Base of combo box models whose items come from elsewhere: subclasses give getSize and
 * getElementAt; this class keeps the selected item and tells listeners of changes.
 */
public abstract class AbstractSimpleComboBoxModel extends AbstractListModel implements ComboBoxModel {

	private Object selectedItem;

	public Object getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(Object item) {
		if (item == null ? selectedItem == null : item.equals(selectedItem)) {
			return;
		}
		selectedItem = item;
		fireContentsChanged(this, -1, -1);
	}

	/** Tells the listeners (the combo box) that the items from index0 to index1 changed. */
	public void contentsChanged(int index0, int index1) {
		fireContentsChanged(this, index0, index1);
	}

	/** Whether the item is one of the model's items. */
	protected boolean containsItem(Object item) {
		for (int i = 0; i < getSize(); i++) {
			Object o = getElementAt(i);
			if (o == null ? item == null : o.equals(item)) {
				return true;
			}
		}
		return false;
	}

	/** After the items were replaced: keeps the selection if it is still there, else the first item. */
	protected void itemsReplaced() {
		if (selectedItem == null || !containsItem(selectedItem)) {
			selectedItem = getSize() > 0 ? getElementAt(0) : null;
		}
		int last = getSize() - 1;
		fireContentsChanged(this, 0, last < 0 ? 0 : last);
	}
}
