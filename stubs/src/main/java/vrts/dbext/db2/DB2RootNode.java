// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext.db2;

import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

/**
 * The top of the DB2 tree. It can't be selected itself; its path is "/".
 */
public class DB2RootNode extends DB2Node {

	public DB2RootNode(String nodeName, int nodeType, BRTreeNodeArgSupplier argSupplier) {
		super(nodeName, nodeType, argSupplier);
		setSelectable(false);
	}

	public String getPath() {
		return "/";
	}
}
