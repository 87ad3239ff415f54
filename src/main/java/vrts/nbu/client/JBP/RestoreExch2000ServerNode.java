package vrts.nbu.client.JBP;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * Exchange 2000 server node. Its children are storage group nodes, and its selection drives the
 * argSupplier Exchange 2000 flag.
 */
public class RestoreExch2000ServerNode extends RestoreTreeNode {

    static protected ImageIcon image = null;

    static {
	try {
	    image = new ImageIcon (LocalizedConstants.URL_TR_DIR_EXCHANGE_2000_SERVER);
	}
	catch (Exception exep) {
	}
    }

    public RestoreExch2000ServerNode(String name, RestoreTreeNodeArgSupplier argSupplier) {
	super (name, -1, argSupplier);
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject obj) {
	return createChildNode(obj.getDisplayName());
    }

    protected SelectableTreeNode createChildNode(String name) {
	return new RestoreExch2000StorageGrpNode(name, argSupplier);
    }


    public ImageIcon getImage () {
		return image;
    }

   /**
     *  This function is called whenever a parent
     *  node wishes to use the selected node to decide
     *  if the parent node itself must assume a new
     *  selected state.  As a side-effect, if the node
     *  adds selected dates (objects) it must appropriately
     * mark itself.
     *
     *
     */
    public void getSelectedObjects (Vector dateDirVector, DirectoryDateObject result) {
	// Any non-zero selection state counts as selected. The flag is set before delegating, so it is
	// in place while the base class collects objects.
	if (getSelectionState() == SelectableTreeNode.DESELECTED) {
	    argSupplier.setDoingExchange2K(false);
	}
	else {
	    argSupplier.setDoingExchange2K(true);
	}
	super.getSelectedObjects(dateDirVector, result);
    }

    public void extraSelectionProcessing() {
	// Same rule as getSelectedObjects, so both paths leave the flag in step with the selection.
	if (getSelectionState() == SelectableTreeNode.DESELECTED) {
	    argSupplier.setDoingExchange2K(false);
	}
	else {
	    argSupplier.setDoingExchange2K(true);
	}
    }

}
