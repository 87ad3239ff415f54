// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A tree node the user can mark for an operation (e.g. backup or restore): it is unmarked,
 * partly marked (some of what is below it) or fully marked. {@link SelectableTreeNodeRenderer}
 * draws the state as a check box before the node.
 */
public class SelectableTreeNode extends SwingTreeNode {

	public static final int DESELECTED = 0;
	public static final int SOME_SELECTED = 1;
	public static final int FULLY_SELECTED = 2;

	/** DESELECTED, SOME_SELECTED or FULLY_SELECTED. */
	public int selectionState = DESELECTED;
	private boolean selectable = true;

	public SelectableTreeNode(String text) {
		super(text);
	}

	public int getSelectionState() {
		return selectionState;
	}

	public void setSelectionState(int state) {
		selectionState = state;
	}

	/** Whether the user may mark the node. */
	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}
}
