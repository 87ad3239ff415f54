/*
 * Shows an Exchange server in the restore tree. It creates children only for the two fixed names
 * "Directory" and "Information Store", and each of these gets its own node type. getImage returns
 * a static icon, even though the constructor also passes an image to setImage.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.Util;

public class RestoreExchangeServerNode extends RestoreTreeNode {


    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_SERVER);
	}
	catch (Exception exep) {
	}
    }

    public RestoreExchangeServerNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
	// This instance image is set separately from the static icon that getImage returns.
	setImage(Util.getImage(LocalizedConstants.URL_TR_DIR_EXCHANGE_SERVER));
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    protected SelectableTreeNode createChildNode(String name) {
	RestoreTreeNode t = null;
	// The match is exact and case-sensitive; any other name yields null.
	if (name.equals("Directory")) {
	    t = new RestoreExchangeDirectoryNode(name, argSupplier);
	}
	else if (name.equals("Information Store")) {
	    t = new RestoreExchangeInfoStoreNode(name,argSupplier);
	}

	// any other name yields no child node
	return t;
    }


    public ImageIcon getImage () {
	return image;
    }

}
