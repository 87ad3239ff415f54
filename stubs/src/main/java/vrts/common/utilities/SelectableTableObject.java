// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.CollationKey;

import javax.swing.ImageIcon;

/**
 * A row of a file table (backup and restore lists) whose selection state can
 * be set and that may be tied to a node of the tree beside the table. Rows of
 * several versions are chained: getFirst() and getNext().
 */
public interface SelectableTableObject extends Selectable {
	/** Sort key of the row's name. */
	CollationKey getKey();

	String getDisplayName();

	void setDisplayName(String name);

	/** DESELECTED, SOME_SELECTED or FULLY_SELECTED. */
	int getSelectionState();

	void setSelectionState(int state);

	boolean isSelectable();

	void setSelectable(boolean selectable);

	/** Whether the row stands for a container (directory). */
	boolean isContainer();

	ImageIcon getImage();

	void setImage(ImageIcon image);

	SelectableTreeNode getTreeNode();

	void setTreeNode(SelectableTreeNode node);

	/** The first entry of the row's chain of versions. */
	SelectableTableObject getFirst();

	/** The next entry of the chain, or null. */
	SelectableTableObject getNext();

	/** The cell values of the row. */
	Object[] getRowObjects(boolean prepareForRender);

	RowHandle getRowHandle();

	void setRowHandle(RowHandle handle);
}
