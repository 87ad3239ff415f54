/*
 * Gives a tree node no structural children of its own (empty enumerations and arrays, a null first
 * child, hasChildren false) while still listing display children. Those display children sit in a
 * cached list that is rebuilt from getDisplayNodes whenever the stale flag is set. The
 * display-count and display-child accessors both trigger that rebuild, and setStaleData(true)
 * forces the next one.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public abstract class CompositeLeafNode extends CompositeNode implements ViewTreeLeafNode {

	private ArrayList childList;
	/**
	 * Starts true so the first display access builds the list.
	 */
	private boolean staleData = true;

	public CompositeLeafNode(String name) {
		super(name);
	}

	void dataModelSetup() {
	}

	public boolean isMultipleSelectionAllowed() {
		return true;
	}

	Vector getChildVector() {
		return null;
	}

	void removeAllChildren() {
	}

	public BackupPolicyNode getFirstChild() {
		return null;
	}

	public void childNameChanged(BackupPolicyNode child, String oldName, String newName) {
	}

	public boolean hasChildren() {
		return false;
	}

	public Enumeration children() {
		// Return an empty enumeration since we have no children
		return (new Vector(0)).elements();
	}

	public BackupPolicyNode[] getChildren() {
		return new BackupPolicyNode[0];
	}

	/**
	 * Ignores the name and always returns an empty enumeration, because children() yields nothing.
	 */
	public Enumeration findChildrenWithName(String name) {
		return children();
	}

	abstract boolean canAddNode(BackupPolicyNode child);

	boolean isStaleData() {
		return staleData;
	}

	void setStaleData(boolean stale) {
		staleData = stale;
	}

	public int getDisplayChildCount() {
		if (staleData) {
			refreshList();
		}

		if (childList != null) {
			return childList.size();
		}
		else {
			return 0;
		}
	}

	public BackupPolicyNode getDisplayChild(int i) {
		if (staleData) {
			refreshList();
		}

		// An index outside 0..getDisplayChildCount()-1 makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return (BackupPolicyNode) childList.get(i);
	}

	void refreshList() {
		staleData = false;

		if (childList == null) {
			// The list is created once and reused across refreshes; 200 is only its starting
			// capacity.
			childList = new ArrayList(200);
		}

		childList.clear();

		Enumeration displayNodes = getDisplayNodes();
		while (displayNodes.hasMoreElements()) {
			childList.add(displayNodes.nextElement());
		}
	}
}
