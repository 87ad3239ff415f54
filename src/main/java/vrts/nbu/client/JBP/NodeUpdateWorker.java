/*
 * Reloads one directory node's listing from the server on a worker thread, then merges it into the
 * tree on the event thread. BRTreeNode.doUpdate first records the node's old subdirectories in
 * owner.existingNodes and its checked files in owner.selectedFiles, then sets nodeToUpdate and
 * starts the worker. construct fetches the listing, and finished rebuilds the STO array, keeps
 * tree nodes for directories still present, inserts new ones, removes vanished ones, restores file
 * checks and reloads the table. nodeToUpdate must be assigned before start, because construct
 * dereferences it.
 */
package vrts.nbu.client.JBP;

import java.util.Enumeration;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;

class NodeUpdateWorker extends SwingWorker {
    /**
     * Must be set before start(); the constructor leaves it null.
     */
    BRTreeNode nodeToUpdate;
    boolean loadInterrupted;
    boolean bLotusRootNode;
    OVConfigurationDialog m_ovcd;
    String m_directory;
    Object[] data;
    ServerRequestPacket srp;
    /**
     * Becomes true when the listing returns status 0, and drops back to false if creating or
     * inserting any new child throws.
     */
    boolean successful;
    private final BRTreeNode owner;

    public NodeUpdateWorker(BRTreeNode owner, OVConfigurationDialog m_ovcd,
            String m_directory) {
        super();
        this.owner = owner;
        loadInterrupted = false;
        bLotusRootNode = false;
        successful = false;
        this.m_ovcd = m_ovcd;
        this.m_directory = m_directory;
    }

    /**
     * Runs off the event thread; loadData returns null when the server request fails, and finished
     * checks for that null.
     */
    public Object construct() {
        srp = nodeToUpdate.loadData(
            nodeToUpdate.getPath(), null);
        return srp;
    }

    public void finished() {
        if (!loadInterrupted && srp != null) {
            // Any other status leaves the existing children untouched: 227 shows the no-files
            // dialog, and every other code shows the server's error message.
            if (srp.statusCode == 0) {
                successful = true;
                nodeToUpdate.createNodeSTOArray(srp.dataFromServer);
                SelectableTableObject[] stoArray =
                    (nodeToUpdate.getNodeSTOArray());
                // Tracks the most recently placed directory node, so each new node goes next to
                // its neighbour from the sorted listing.
                CommonTreeNode lastNode =
                    nodeToUpdate.getFirstChild();

                boolean sortInsertion = true;
                SwingTree tree = (owner.argSupplier).getTree();
                for (int ii = 0; ii < stoArray.length; ii++) {
                    if (stoArray[ii].isContainer()) {
                        // A hit by display name means the directory existed before the refresh, so
                        // its tree node is reused instead of recreated.
                        SelectableTableObject fromTable =
                        (SelectableTableObject)(owner.existingNodes.get(
                                stoArray[ii].getDisplayName()));
                        if (fromTable == null) {
                            try {
                                BRTreeNode sto =
                                    (BRTreeNode)owner.createChildNode(stoArray[ii]);
                                // A new child starts checked only if the owner is fully checked;
                                // otherwise it keeps the state createChildNode gave it.
                                if (((SelectableTreeNode)owner).selectionState ==
                                    SelectableTreeNode.FULLY_SELECTED) {
                                    sto.setSelectionState(
                                        SelectableTreeNode.FULLY_SELECTED);
                                }
                                sto.sto = stoArray[ii];
                                stoArray[ii].setTreeNode(sto);
                                if (lastNode != null) {
                                    // 1 inserts after the last node, 3 before it
                                    int insertion = 1;
                                    // For example, with lastNode "beta", a new "alpha" compares
                                    // below it and goes before, while "gamma" goes after.
                                    if (sortInsertion &&
                                        (((stoArray[ii]).getDisplayName()).
                                         compareTo(lastNode.getText()) < 0)) {
                                        insertion = 3;
                                    }
                                    tree.insert(sto, lastNode, insertion);
                                } else {
                                    // With no children yet, the first new directory is simply
                                    // appended under the node.
                                    tree.add(nodeToUpdate, sto);
                                }
                                sto.registerChildNodeLoader(
                                    (owner.argSupplier).getTreePanel(),
                                    (owner.argSupplier).getTree(),false);
                                lastNode = sto;
                            } catch (Exception e) {
                                e.printStackTrace();
                                successful = false;
                            }
                        } else {
                            // The kept node is pointed at the fresh STO, which takes over the old
                            // check state; removing the name marks it as still present.
                            SelectableTreeNode node =
                                fromTable.getTreeNode();
                            stoArray[ii].setTreeNode(node);
                            lastNode = node;
                            ((BRTreeNode)node).sto =
                                (stoArray[ii]);
                            (stoArray[ii]).setSelectionState(
                                fromTable.getSelectionState());
                            owner.existingNodes.remove(
                                (stoArray[ii]).getDisplayName());
                        }
                    } else {
                        // selectedFiles maps each name to itself, so Hashtable.contains, which
                        // searches values, works as a lookup by name.
                        if (owner.selectedFiles.contains(
                                (stoArray[ii]).getDisplayName())) {
                            (stoArray[ii]).setSelectionState(
                                SelectableTreeNode.FULLY_SELECTED);
                        }
                    }
                }

                // Go through and clean up any entries remaining in
                // the existingNodes structure since these are the
                // nodes that need to be deleted.

                Enumeration remainingNodes = owner.existingNodes.elements();
                while (remainingNodes.hasMoreElements()) {
                    SelectableTableObject remainingSTO =
                        (SelectableTableObject)
                        remainingNodes.nextElement();
                    BRTreeNode unwantedNode =
                        (BRTreeNode)remainingSTO.getTreeNode();
                    // Clears the removed node's STO back-pointers before the node leaves the tree.
                    unwantedNode.cleanup();

                    tree.remove(unwantedNode);
                }

                (owner.argSupplier.getTable()).loadTable(owner);

                // The snapshots are dropped here, and the next doUpdate builds them again.
                owner.existingNodes = null;
                owner.selectedFiles = null;

                owner.loaded = true;
                owner.returnVal = true;
            } else {
                BaseTree bt = (owner.argSupplier).getTreePanel();
                if (srp.statusCode == 227) {
                    bt.showNoFilesDialog();
                } else {
                    bt.showErrorDlg(bt.getErrorMessage(srp));
                }
            }
        }
        (owner.argSupplier).getPanel().setWaitCursor(false);
        (owner.argSupplier).getPanel().enableActions(true);
    }
}
