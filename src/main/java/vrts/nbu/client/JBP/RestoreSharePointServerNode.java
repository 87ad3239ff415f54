/*
 * A restore tree node that shows one fixed icon and builds children from table rows by their
 * display name. The icon is loaded once and shared by all instances.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreSharePointServerNode extends RestoreTreeNode {

	protected static ImageIcon image = null;

	static {
		try {
			// If building the icon throws, the exception is dropped and image stays null, so
			// getImage then returns null.
			image = new ImageIcon(LocalizedConstants.TR_DIR_SHARE_POINT_SERVER);
		}
		catch (Exception e) {
		}
	}

	public RestoreSharePointServerNode(String nodeLabel, RestoreTreeNodeArgSupplier argSupplier) {
		super(nodeLabel, -1, argSupplier);
	}

	/**
	 * {@inheritDoc}
	 */
	protected SelectableTreeNode createChildNode(SelectableTableObject object) {
		return createChildNode(object.getDisplayName());
	}

	/**
	 * {@inheritDoc}
	 */
	public ImageIcon getImage() {
		return image;
	}
}
