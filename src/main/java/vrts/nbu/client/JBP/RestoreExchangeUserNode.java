/*
 * Shows one Exchange user in the restore tree. Each child becomes a folder node, so a user's mail
 * can hold nested folders. All instances share one statically loaded icon.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreExchangeUserNode extends RestoreTreeNode {
    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_USERS);
	}
	catch (Exception exep) {
	}
    }


    public RestoreExchangeUserNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    protected SelectableTreeNode createChildNode(String name) {
	// Every child name, including names taken from table objects, produces a folder node.
	return new RestoreExchangeFolderNode(name, argSupplier);
    }

    public ImageIcon getImage () {
	return image;
    }


}
