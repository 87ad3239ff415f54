// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;

/**
 * An ItemEvent that may also carry an event id beyond ITEM_STATE_CHANGED,
 * such as ITEM_ACTION (an action on an item rather than a selection change).
 */
public class ExtendedItemEvent extends ItemEvent {
	/** Event id for an action on an item (e.g. a double click on a table row). */
	public static final int ITEM_ACTION = ITEM_LAST + 1;

	public ExtendedItemEvent(ItemSelectable source, int id, Object item, int stateChange) {
		super(source, id, item, stateChange);
	}

	public String paramString() {
		if (getID() == ITEM_ACTION) {
			String state = getStateChange() == SELECTED ? "SELECTED" : getStateChange() == DESELECTED ? "DESELECTED" : "unknown";
			return "ITEM_ACTION,item=" + getItem() + ",stateChange=" + state;
		}
		return super.paramString();
	}
}
