package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * Exchange 2000 storage group node (under the Exchange 2000 server, KMS and SRS nodes). Its children are plain restore nodes.
 */
public class RestoreExch2000StorageGrpNode extends RestoreTreeNode {

    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_STORAGE_GROUPS);
	}
	catch (Exception exep) {
	}
    }

    public RestoreExch2000StorageGrpNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    public ImageIcon getImage () {
	return image;
    }

}
