/*
 * Fetches a restore listing for one directory from the server and turns the reply into nodes of a
 * RestoreTree. RestoreTree.doUpdate creates the worker, fills in the date, backup type and keyword
 * fields, and then starts it. construct runs the list command through a pooled ServerRequest and
 * keeps the reply in srp. finished reads srp and either adds or reuses root nodes or builds the
 * path down to the directory, then selects and loads the resulting node. It turns off the wait
 * cursor the caller turned on, whatever the outcome.
 */
package vrts.nbu.client.JBP;

import java.util.Date;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.SwingWorker;

class CheckListWorker extends SwingWorker {
    /**
     * When true, finished builds and selects nothing, but it still resets the wait cursor.
     */
    boolean loadInterrupted;
    OVConfigurationDialog m_ovcd;
    String m_directory;
    ServerRequestPacket srp;
    /**
     * Filter values for the list command. The caller must set them after construction and before
     * start, because construct reads them.
     */
    Date startDate, endDate;
	int backupType ;
	String keyword ;
    private final RestoreTree restoreTree;

    public CheckListWorker(RestoreTree restoreTree, OVConfigurationDialog ovcd, String directory) {
        this.restoreTree = restoreTree;
        loadInterrupted = false;
        m_ovcd = ovcd;
        m_directory = directory;
    }

    public Object construct() {
        ServerRequestPool srPool = ServerRequestPool.getInstance();
        ServerRequest checkListSR = null;
        try {
            checkListSR = srPool.popServerRequest();
            // A backupType of 2 also sets a boolean flag argument to true. The type itself is
            // passed as the last argument, and the other arguments are fixed.
            srp = checkListSR.execCommand(m_ovcd.getRestoreListCommand(m_directory, 1, startDate, endDate, 0, backupType==2?true:false,false,keyword,backupType), true);
        }
        catch (ServerException se) {
            // A null srp makes finished skip all node building and dialogs.
            srp = null;
        }
        // The request goes back to the pool whether the command returned or threw ServerException.
        srPool.pushServerRequest(checkListSR);
        checkListSR = null;
        return srp;
    }

    public void finished() {
        // Once we have the ServerRequestPacket we can make our root nodes

        if (loadInterrupted == false) {
            RestoreTreeNode[] rootNodes = null;
            if (srp != null) {
                if (srp.statusCode == 0)
                {
                    // Root nodes are rebuilt from the reply when listing "/", when the tree
                    // already has a selected node, or for client type 22. In every other case only
                    // the path down to m_directory is built.
                    if (m_directory.equals("/") || restoreTree.tree.getSelectedNode() != null || (m_ovcd.getTypeOfClient() == 22))
                    {
                        rootNodes = restoreTree.makeRootNodes(m_directory, srp, restoreTree.getRootNodeType());
                        for (int i = 0; i < rootNodes.length; i++) { // For each root node
                            // Check to see if we already have the node in the tree
                            RestoreTreeNode item = (RestoreTreeNode) restoreTree.tree.getRoot();
                            boolean bAddNode = true;
                            while (item != null) {
                                // A root with the same text and class is already in the tree. The
                                // existing node takes the new entry's place in the array, so it is
                                // the one that gets selected and no duplicate root is added.
                                if (rootNodes[i].getText().equals(item.getText()) && rootNodes[i].getClass().equals(item.getClass())) {
                                    bAddNode = false;
                                    rootNodes[i] = item;
                                }
                                item = (RestoreTreeNode) item.getNextSibling();
                            }
                            if (bAddNode) {
                                restoreTree.tree.add(rootNodes[i]);
                                // Each newly added root gets the tree as its child loader, except
                                // AFS roots.
                                if (!(rootNodes[i] instanceof RestoreAFSRootNode)) {
                                    rootNodes[i].registerChildNodeLoader(restoreTree, restoreTree.tree, false);
                                }
                            }
                        }
                        try {
                            // Item events are ignored during this programmatic selection so
                            // itemStateChanged does not load as well. The node is loaded (tree
                            // and table) explicitly instead.
                            restoreTree.m_bIgnoreLoad = true;
                            restoreTree.selectNode(rootNodes[0]);
                            rootNodes[0].loadNode();
                            restoreTree.m_bIgnoreLoad = false;
                        }
                        catch (Exception e) {
                            restoreTree.m_bIgnoreLoad = false;
                            e.printStackTrace();
                        }
                    }
                    else {
                        RestoreTreeNode rootNode = restoreTree.buildTreeFromPath(m_directory);
                        try {
                            restoreTree.m_bIgnoreLoad = true;
                            restoreTree.selectNode(rootNode);
                            rootNode.loadNode();
                            restoreTree.m_bIgnoreLoad = false;
                        }
                        catch (Exception e) {
                            restoreTree.m_bIgnoreLoad = false;
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // Status 227 shows the no-files dialog. Any other nonzero status shows the
                    // error message taken from the packet.
                    if (srp.statusCode == 227) {
                        restoreTree.showNoFilesDialog();
                    }
                    else {
                        restoreTree.showErrorDlg(restoreTree.getErrorMessage(srp));
                    }
                }
            }
        }
        restoreTree.panel_.setWaitCursor(false);
    }
}
