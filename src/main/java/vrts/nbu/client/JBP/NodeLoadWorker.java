package vrts.nbu.client.JBP;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;

/**
 * load worker class used with the <code>BRTreeNode.loadNode</code> method
 * to implement a "safe thread."
 *
 */
class NodeLoadWorker extends SwingWorker {
    ServerRequestPacket srp;
    BRTreeNode node;
    boolean postProcessing;
    private final BRTreeNode owner;

    /**
     * constructor creates a NodeLoadWorker object.
     * @param owner the node that started the load.
     * @param node the node to be loaded.
     * @param postProcessing whether the owner's post processing is run
     * once the load has finished.
     */
    public NodeLoadWorker(BRTreeNode owner, BRTreeNode node,
            boolean postProcessing) {
        this.owner = owner;
        this.node = node;
        this.postProcessing = postProcessing;
    }

    /**
     * loads the node's data from the server in an asynchronous manner.
     * @return the <code>ServerRequestPacket</code> received from the server.
     */
    public Object construct() {
        owner.loadInterrupted = false;
        srp = node.loadData(node.getPath(), null);
        return srp;
    }

    /**
     * finalization method called after construction is completed.
     */
    public void finished() {
        // Results are applied only when the load was not interrupted and a packet came back.
        if (!owner.loadInterrupted && srp != null) {
            if (srp.statusCode == 0) {
                node.createNodeSTOArray(srp.dataFromServer);
                BRTreeNode[] children =
                    (BRTreeNode[])node.loadChildren();
                SwingTree tree = (owner.argSupplier).getTree();
                // insert nodes individually.
                for (int ii = 0; ii< children.length; ii++) {
                    tree.add(node, children[ii]);
                    children[ii].registerChildNodeLoader(
                        (owner.argSupplier).getTreePanel(),
                        tree, false);
                }
                // The owner counts as loaded only if an STO array was built; otherwise a later
                // load starts fresh.
                if (owner.stoArray != null) {
                    owner.loaded = true;
                }
                // An expansion-only load fills the tree without replacing the table contents.
                if ( !owner.m_expansionLoad ) {
                    owner.loadInTable();
                }
            } else {
                BaseTree bt = (owner.argSupplier).getTreePanel();
                // Status 227 gets the no-files dialog; any other nonzero status gets the error
                // dialog.
                if (srp.statusCode == 227) {
                    bt.showNoFilesDialog();
                } else {
                    bt.showErrorDlg(bt.getErrorMessage(srp));
                    // A node that never loaded gets its child loader registered again after the
                    // failure.
                    if (!owner.loaded) {
                        (owner.argSupplier).getTreePanel().setFocusToPreviousSelection();
                        owner.registerChildNodeLoader(
                            (owner.argSupplier).getTreePanel(),
                            (owner.argSupplier).getTree(),
                            false);
                    }
                }
            }

        } else if (owner.loadInterrupted) {
            (owner.argSupplier).getTreePanel().setFocusToPreviousSelection();
            owner.registerChildNodeLoader(
                (owner.argSupplier).getTreePanel(),
                (owner.argSupplier).getTree(),
                false);
        }
        // Post-processing runs on every outcome, including errors and interruptions.
        if (postProcessing) {
            owner.performPostProcessing();
        }
        (owner.argSupplier).getPanel().setWaitCursor(false);
        (owner.argSupplier).getPanel().enableActions(true);
    }
}
