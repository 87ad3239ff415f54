// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext;

import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

/**
 * The top of the Oracle tree. It can't be selected itself; its path is "/".
 */
public class BROracleRootNode extends BROracleNode {

	public BROracleRootNode(String nodeName, int nodeType, BRTreeNodeArgSupplier argSupplier) {
		super(nodeName, nodeType, argSupplier);
		setSelectable(false);
	}

	public String getPath() {
		return "/";
	}
}
