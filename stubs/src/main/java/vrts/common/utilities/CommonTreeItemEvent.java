// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;

/**
 * Sent by a {@link CommonTree} when a node is expanded (state SELECTED) or collapsed
 * (DESELECTED); the item is the node. Its id is {@link #ITEM_EXPANSION_CHANGED}. Selecting a
 * node is reported with a plain ItemEvent instead.
 */
public class CommonTreeItemEvent extends ItemEvent {

	/** Id of expansion events. */
	public static final int ITEM_EXPANSION_CHANGED = ITEM_LAST + 2;

	public CommonTreeItemEvent(ItemSelectable source, Object node, int stateChange) {
		super(source, ITEM_EXPANSION_CHANGED, node, stateChange);
	}
}
