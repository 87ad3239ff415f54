// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext.db2;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BackupTableModel;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Entry point of the DB2 database extension.
 */
public class DB2Agent {
	private static BackupTableModel tableModel = null;

	private DB2Agent() {
	}

	/**
	 * Whether the DB2 extension is active on the client and the server. The extension is a
	 * separate product that is not part of this build, so it never is; the backup and restore
	 * windows then leave out their DB2 parts.
	 */
	public static boolean installed(UIArgumentSupplier argSupplier) {
		return false;
	}

	/**
	 * The table model that lists the contents of a DB2 node: the file table's model, shared by all
	 * DB2 nodes.
	 */
	public static synchronized BaseTableModel getTableModelForNode(BRTreeNode node) {
		if (tableModel == null) {
			tableModel = new BackupTableModel();
		}
		return tableModel;
	}
}
