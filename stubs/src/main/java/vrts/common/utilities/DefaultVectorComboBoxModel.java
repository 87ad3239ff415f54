// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.Vector;

/** A combo box model over a vector of items, replaced as a whole by changeModel. */
public class DefaultVectorComboBoxModel extends AbstractSimpleComboBoxModel {

	private Vector items = new Vector();

	public DefaultVectorComboBoxModel() {
	}

	public DefaultVectorComboBoxModel(Vector items) {
		changeModel(items);
	}

	/** Shows the items of this vector instead (null for none); the vector is used as it is. */
	public void changeModel(Vector newItems) {
		items = newItems == null ? new Vector() : newItems;
		itemsReplaced();
	}

	public int getSize() {
		return items.size();
	}

	public Object getElementAt(int index) {
		return index >= 0 && index < items.size() ? items.elementAt(index) : null;
	}
}
