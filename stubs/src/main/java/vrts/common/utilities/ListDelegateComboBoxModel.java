// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A combo box model that shows the items of another list model and follows its changes. The
 * list model can be swapped (or removed with null) by changeListModel.
 */
public class ListDelegateComboBoxModel extends AbstractSimpleComboBoxModel {

	private ListModel delegate;
	private final ListDataListener forwarder = new ListDataListener() {
		public void intervalAdded(ListDataEvent e) {
			fireIntervalAdded(ListDelegateComboBoxModel.this, e.getIndex0(), e.getIndex1());
		}

		public void intervalRemoved(ListDataEvent e) {
			fireIntervalRemoved(ListDelegateComboBoxModel.this, e.getIndex0(), e.getIndex1());
		}

		public void contentsChanged(ListDataEvent e) {
			fireContentsChanged(ListDelegateComboBoxModel.this, e.getIndex0(), e.getIndex1());
		}
	};

	public ListDelegateComboBoxModel() {
	}

	public ListDelegateComboBoxModel(ListModel listModel) {
		changeListModel(listModel);
	}

	/** Shows the items of this list model instead; null shows none and lets go of the old one. */
	public void changeListModel(ListModel listModel) {
		if (delegate != null) {
			delegate.removeListDataListener(forwarder);
		}
		delegate = listModel;
		if (delegate != null) {
			delegate.addListDataListener(forwarder);
		}
		setSelectedItem(null);
		int last = getSize() - 1;
		fireContentsChanged(this, 0, last < 0 ? 0 : last);
	}

	public int getSize() {
		return delegate == null ? 0 : delegate.getSize();
	}

	public Object getElementAt(int index) {
		return delegate == null || index < 0 || index >= delegate.getSize() ? null : delegate.getElementAt(index);
	}
}
