// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** A combo box model over an array of items, replaced as a whole by changeModel. */
public class DefaultArrayComboBoxModel extends AbstractSimpleComboBoxModel {

	private Object[] items = new Object[0];

	public DefaultArrayComboBoxModel() {
	}

	public DefaultArrayComboBoxModel(Object[] items) {
		changeModel(items);
	}

	/** Shows these items instead (null for none). */
	public void changeModel(Object[] newItems) {
		items = newItems == null ? new Object[0] : newItems.clone();
		itemsReplaced();
	}

	public int getSize() {
		return items.length;
	}

	public Object getElementAt(int index) {
		return index >= 0 && index < items.length ? items[index] : null;
	}
}
