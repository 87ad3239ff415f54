/*
 * Carries one change of the backup policies tree model to its listeners. An ID from the constants
 * below says what kind of change it is, and package-level fields name the parent node, the
 * affected nodes, their indexes and a sibling. The constructor sets only the source and ID;
 * package code fills in the other fields directly, and any it leaves unset stay null, which
 * toString tolerates.
 */
package vrts.nbu.admin.bpmgmt;

public class BackupPoliciesModelEvent {

	public static final int SET_ROOT = 0;

	public static final int NODES_ADDED = 1;

	public static final int NODES_INSERTED = 2;

	public static final int NODES_REMOVED = 3;

	public static final int NODE_CHILDREN_REMOVED = 4;

	public static final int NODES_CHANGED = 5;
	
	public static final int NODE_STRUCTURE_CHANGED = 6;

	Object source;

	int id;

	BackupPolicyParentNode parent;

	BackupPolicyNode[] nodes;

	int[] nodeIndexes;

	BackupPolicyNode sibling;

	public BackupPoliciesModelEvent(Object source, int id) {
		this.source = source;
		this.id = id;
	}

	public Object getSource() {
		return source;
	}

	public int getID() {
		return id;
	}

	public BackupPolicyParentNode getParent() {
		return parent;
	}

	public BackupPolicyNode[] getNodes() {
		return nodes;
	}

	public int[] getNodeIndexes() {
		return nodeIndexes;
	}

	public BackupPolicyNode getSibling() {
		return sibling;
	}

	/**
	 * Renders nodes and indexes as brace-delimited lists joined by "; ". For example, indexes {2,
	 * 5} print as "{2; 5}", and a null array prints as "{}".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BackupPoliciesModelEvent: source = ");
		buffer.append(source);
		buffer.append(", id = ");
		buffer.append(id);
		buffer.append(", parent = ");
		buffer.append(parent);
		buffer.append(", nodes = {");
		if (nodes != null) {
			for (int i = 0; i < nodes.length; ++i) {
				buffer.append(nodes[i]);
				if (i + 1 < nodes.length) {
					buffer.append("; ");
				}
			}
		}
		buffer.append("}, nodeIndexes = {");
		if (nodeIndexes != null) {
			for (int i = 0; i < nodeIndexes.length; ++i) {
				buffer.append(nodeIndexes[i]);
				if (i + 1 < nodeIndexes.length) {
					buffer.append("; ");
				}
			}
		}
		buffer.append("}, sibling = ");
		buffer.append(sibling);
		return buffer.toString();
	}

}
