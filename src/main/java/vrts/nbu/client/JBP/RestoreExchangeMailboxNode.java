/*
 * Shows the Exchange mailboxes level of the restore tree. Each child, whether built from a table
 * object or from a name, becomes a user node. All instances share one statically loaded icon.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class RestoreExchangeMailboxNode extends RestoreTreeNode {
	
    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_MAILBOXES);
	}
	catch (Exception exep) {
		// image loading is unsuccessful
	}
    }

    public RestoreExchangeMailboxNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }


    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    protected SelectableTreeNode createChildNode(String name) {
	// The display name is the only thing passed from a table object to its child.
	return new RestoreExchangeUserNode(name, argSupplier);
    }

    public ImageIcon getImage () {
		return image;
    }	
}
