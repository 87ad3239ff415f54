// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext;

import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

/**
 * A node of the Oracle part of the backup and restore trees.
 */
public class BROracleNode extends BRTreeNode {

	public BROracleNode(String nodeName, int nodeType, BRTreeNodeArgSupplier argSupplier) {
		super(nodeName, nodeType, argSupplier);
	}
}
