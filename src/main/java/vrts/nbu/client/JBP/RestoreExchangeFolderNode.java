/*
 * Shows an Exchange folder level in the restore tree. Its children are again folder nodes, so a
 * folder can nest to any depth. Every instance returns the one icon loaded statically.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreExchangeFolderNode extends RestoreTreeNode {

    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_FOLDERS);
	}
	catch (Exception exep) {
	}
    }

    public RestoreExchangeFolderNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    /**
     * Whether built from a table object or from a name, each child becomes another folder node.
     */
    protected SelectableTreeNode createChildNode(String name) {
	return new RestoreExchangeFolderNode(name, argSupplier);
    }

    public ImageIcon getImage () {
	return image;
    }

}
