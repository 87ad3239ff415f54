// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext.db2;

import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

/**
 * A node of the DB2 part of the backup and restore trees.
 */
public class DB2Node extends BRTreeNode {

	public DB2Node(String nodeName, int nodeType, BRTreeNodeArgSupplier argSupplier) {
		super(nodeName, nodeType, argSupplier);
	}
}
