/*
 * Named parent node that forbids multiple selection, titles every column with toString, and leaves
 * child acceptance to subclasses.
 */
package vrts.nbu.admin.bpmgmt;

public abstract class CompositeNode extends BackupPolicyParentNode {

	public CompositeNode(String name) {
		super(name);
	}

	public boolean isMultipleSelectionAllowed() {
		return false;
	}

	public String getDisplayTitle(int index) {
		return toString();
	}

	abstract boolean canAddNode(BackupPolicyNode child);

}
