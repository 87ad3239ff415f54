// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BackupTableModel;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Entry point of the Oracle database extension.
 */
public class OracleAgent {
	private static BackupTableModel tableModel = null;

	private OracleAgent() {
	}

	/**
	 * Whether the Oracle extension is active on the client and the server. The extension is a
	 * separate product that is not part of this build, so it never is; the backup and restore
	 * windows then leave out their Oracle parts.
	 */
	public static boolean installed(UIArgumentSupplier argSupplier) {
		return false;
	}

	/**
	 * The table model that lists the contents of a Oracle node: the file table's model, shared by all
	 * Oracle nodes.
	 */
	public static synchronized BaseTableModel getTableModelForNode(BRTreeNode node) {
		if (tableModel == null) {
			tableModel = new BackupTableModel();
		}
		return tableModel;
	}
}
