/*
 * A restore tree node that uses the same icon constant as RestoreSharePointServerNode, loaded once
 * for all instances. It builds children from table rows by their display name.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreSharePointWorkspacesNode extends RestoreTreeNode {

	protected static ImageIcon image = null;

	static {
		try {
			image = new ImageIcon(LocalizedConstants.TR_DIR_SHARE_POINT_SERVER);
		}
		catch (Exception e) {
		}
	}

	public RestoreSharePointWorkspacesNode(String nodeLabel, RestoreTreeNodeArgSupplier argSupplier) {
		super(nodeLabel, -1, argSupplier);
	}

	/**
	 * {@inheritDoc}
	 */
	protected SelectableTreeNode createChildNode(SelectableTableObject object) {
		// No createChildNode(String) is declared here, so this call goes to the one inherited from
		// RestoreTreeNode.
		return createChildNode(object.getDisplayName());
	}

	/**
	 * {@inheritDoc}
	 */
	public ImageIcon getImage() {
		return image;
	}
}
