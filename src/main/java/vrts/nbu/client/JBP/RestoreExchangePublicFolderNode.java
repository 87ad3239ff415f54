/*
 * Shows the public folders level of the restore tree. Each child becomes a folder node, which can
 * then nest further. The shared icon is loaded from the mailbox image constant.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreExchangePublicFolderNode extends RestoreTreeNode {
	
    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_MAILBOXES);
	}
	catch (Exception exep) {
		// image loading is unsuccessful
	}
    }

    public RestoreExchangePublicFolderNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    protected SelectableTreeNode createChildNode(String name) {
	// Table objects reach this method through their display name, so every child is a folder node.
	return new RestoreExchangeFolderNode(name, argSupplier);
    }


    public ImageIcon getImage () {
		return image;
    }

}
