package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * Exchange 5.5 Directory node (under the Exchange server node). Its children are plain restore nodes.
 */
public class RestoreExchangeDirectoryNode extends RestoreTreeNode {

    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_DIRECTORY);
	}
	catch (Exception exep) {
	}
    }

    public RestoreExchangeDirectoryNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    public ImageIcon getImage () {
	return image;
    }

}
