package vrts.nbu.client.JBP;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.VectorSorter;

/**
 * background implementation of the mechanisms underlying the functionality provided by
 * the BR trees.
 *
 */
public class BRTreeNode extends SelectableTreeNode implements LocalizedConstants, ClientConstants {
    protected int nodeType = -1;
    protected String nodeName = null;
    protected boolean inTable = false;
    protected BRTreeNodeArgSupplier argSupplier = null;
    protected boolean loaded = false;
    protected boolean selectNode = false;
    protected SelectableTableObject[] stoArray = null;
    protected SelectableTableObject sto = null;
    protected boolean m_expansionLoad = false;
    /**
     * Collation key derived from the node name with the default-locale collator; setKey can
     * replace it.
     */
    protected CollationKey key;
    private final static Collator m_collator =
        Collator.getInstance();
    /**
     * Cleared when a load starts; the load worker skips applying results while it is set.
     */
    boolean loadInterrupted;

    /** This flag tracks whether the selection was made from the tree
     *  or from the table.
     */
    protected static boolean m_selectedFromTree = false;

    static protected ImageIcon openFolder = null;
    static protected ImageIcon closedFolder = null;

    static {
        // If an icon cannot be built the field stays null and getImage returns null for that
        // state.
        try {
            openFolder = new ImageIcon(LocalizedConstants.URL_TR_DIR_OPEN);
            closedFolder = new ImageIcon(LocalizedConstants.URL_TR_DIR_CLOSED);
        } catch (Exception e) {
		}
    }

    /**
     * public constructor.
     *
     * @param nodeName the name of this node.
     * @param nodeType the type of this node.
     * @param argsupplier auxilliary interface to allow access to the objects
     * owning this node.
     */
    public BRTreeNode(String nodeName, int nodeType,
        BRTreeNodeArgSupplier argsupplier) {
        super(nodeName);
        this.nodeName = nodeName;
        this.nodeType = nodeType;
        this.argSupplier = argsupplier;
        // The key is computed once here; renaming the text later does not update it.
        setKey(m_collator.getCollationKey(nodeName));
    }

    /**
     * get the name of the node.
     *
     * @return a <code>String</code> containing the name of the node.
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * get the type of the node.
     *
     * @return an <code>int</code> representing the node type.
     */
    public int getNodeType() {
        return nodeType;
    }

    public CollationKey getKey() {
        return key;
    }

    public void setKey(CollationKey key) {
        this.key = key;
    }

    public void setInTable(boolean t) {
        inTable = t;
    }

    public boolean getInTable() {
        return inTable;
    }

    /**
     * obtains a <code>String</code> which is used to delimit levels in the
     * hierarchical backup tree.
     *
     * @return the file separator of the configuration dialog.
     */
    protected String getFileSeparator() {
        argSupplier.getOVConfigurationDialog();
        return OVConfigurationDialog.getFileSeparator();
    }

    /**
     * obtains the full path for the node, built from the paths of its
     * parent nodes.
     *
     * @return the full path for the node.
     */
    public String getPath() {
        String fileSeparator = getFileSeparator();
        StringBuffer sb = new StringBuffer();
        BRTreeNode parent = (BRTreeNode)getParent();
        if (parent != null) {
            sb.append(parent.getPath());
        }
        if (sb.toString().endsWith(fileSeparator) == false &&
            sb.length() > 0) {
            sb.append(fileSeparator);
        }
        sb.append(getText());
        if (sb.toString().endsWith(fileSeparator) == false &&
            sb.length() > 0) {
            sb.append(fileSeparator);
        }
        return sb.toString();
    }

    public void setExpansionLoad(boolean expansionload) {
        m_expansionLoad = expansionload;
    }

    public boolean getExpansionLoad() {
        return m_expansionLoad;
    }

    /**
     * loads up the node (only the immediate child nodes) into the tree and
     * table, without post processing.
     */
    public void loadNode() {
        loadNode(false);
    }

    protected void performPostProcessing() {
        return;
    }

    /**
     * loads up the node (only the immediate child nodes) into the tree and
     * table.
     *
     * @param postProcessing a flag indicating whether
     * <code>performPostProcessing</code> is called once the load has finished.
     */
    public void loadNode(boolean postProcessing) {
        loadInterrupted = false;
        NodeLoadWorker nodeloadworker = new NodeLoadWorker(this, this,
                postProcessing);
        argSupplier.getPanel().setWaitCursor(true);
        argSupplier.getPanel().enableActions(false);
        nodeloadworker.start();
    }

    /**
    * loads up the node's child nodes (into the tree). This is invoked
    * asynchronously from <code>NodeLoadWorker</code>.
    *
    * @return a <code>SelectableTreeNode[]</code> containing the child nodes
    * to insert into the tree.
    */
    public SelectableTreeNode[] loadChildren()
    {
        if (stoArray == null)
            return new BRTreeNode[0];

        boolean setExpanded = false;
        BRTreeNode firstNode = null;
        String existingName = "";
        int existingSelectionState = SelectableTreeNode.DESELECTED;
        BRTreeNode[] nodeArray = null;

        Vector nodeVector = new Vector(stoArray.length);

        // Existing children are detached before the new ones are built; firstNode is taken from
        // the STO array, not the tree, so it survives this removal.
        unregisterChildNodeLoader();
        removeChildren();

        // Only for a node not yet loaded: if the first STO is a container that already has a tree
        // node, that node is kept for reuse along with its selection state. An empty array throws
        // here and is ignored.
        if ((stoArray != null) && (loaded == false))
        {
            try {
                if (stoArray[0].isContainer()) {
                    firstNode =
                        (BRTreeNode)stoArray[0].getTreeNode();
                }
                if (firstNode != null) {
                    setExpanded = true;
                    existingName = firstNode.getText();
                    existingSelectionState =
                        stoArray[0].getSelectionState();
                }
            } catch (Exception e) {
            }
        }

        try {
            for (int ii=0; ii< stoArray.length; ii++)
            {
                // Children inherit a checked state; otherwise they start unchecked.
                if (selectionState == SelectableTreeNode.FULLY_SELECTED &&
                    stoArray[ii].isSelectable()) {
                    stoArray[ii].setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                } else {
                    stoArray[ii].setSelectionState(SelectableTreeNode.DESELECTED);
                }

                if (stoArray[ii].isContainer()) {
                    try {
                        BRTreeNode node = null;
                        boolean contains = false;

                        // At most one reuse: the first container whose display name matches the
                        // kept node takes it, then setExpanded is cleared.
                        if (setExpanded) {
                            contains = existingName.equals(
                                stoArray[ii].getDisplayName());
                        }

                        SwingTree tree = argSupplier.getTree();

                        if (!contains) {
                            node = (BRTreeNode)createChildNode(stoArray[ii]);

                            if ((selectionState ==
                                SelectableTreeNode.FULLY_SELECTED) &&
                                (node.isSelectable())) {
                                node.setSelectionState(
                                    SelectableTreeNode.FULLY_SELECTED);
                            } else {
                                node.setSelectionState(
                                    SelectableTreeNode.DESELECTED);
                            }

                            stoArray[ii].setImage(node.getImage());

                            // Set the STO so that the client can properly
                            // repaint the table if necessary.
                            node.sto = stoArray[ii];
                        } else {
                            // Reuse the already existing first node.
                            node = firstNode;
                            stoArray[ii].setSelectionState(
                                existingSelectionState);
                            setExpanded = false;
                        }

                        // A partially checked parent leaves the child's state as set above.
                        if ((selectionState != SelectableTreeNode.SOME_SELECTED)
                            && node.isSelectable()) {
                            node.setNodeImage(selectionState);
                        }

                        node.registerChildNodeLoader(argSupplier.getTreePanel(),
                            tree, false);
                        tree.notifyNodeChanged(this);
                        stoArray[ii].setTreeNode(node);
                        nodeVector.add(node);
                    } catch (Exception e) {
                        // something is wrong. Give up.
                    }
                }
            }
            // Containers whose node creation threw are missing from the result, so it can be
            // shorter than the number of container STOs.
            nodeVector.trimToSize();
            nodeArray = new BRTreeNode[nodeVector.size()];
            nodeVector.copyInto(nodeArray);
            return nodeArray;
        } catch (Exception e) {
        }

        return nodeArray;
    }

    /**
     * Creates the object for the child node.
     * @param sto the table object of the child.
     * @return SelectableTreeNode
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
        return new BRTreeNode(sto.getDisplayName(), -1, argSupplier);
    }

    Hashtable selectedFiles;
    Hashtable existingNodes;
    boolean returnVal;

    /**
     * performs the actual updates in the case where it has been requested to
     * update the tree. this method expects to be called from the event dispatch
     * thread.
     *
     * @return a <code>boolean</code> indicating the success or failure of the
     * update.
     */
    public boolean doUpdate() {
        selectedFiles = new Hashtable();
        existingNodes = new Hashtable();
        returnVal = false;
        try {
            for (int ii=0; ii< stoArray.length; ii++) {
                if (stoArray[ii].isContainer()) {
                    existingNodes.put(stoArray[ii].getDisplayName(),
                        stoArray[ii]);
                } else {
                    if (stoArray[ii].getSelectionState() ==
                        SelectableTreeNode.FULLY_SELECTED) {
                        selectedFiles.put(
                            stoArray[ii].getDisplayName(),
                            stoArray[ii].getDisplayName());
                    }
                }
            }
        } catch(Exception e) {
        }

        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();

        NodeUpdateWorker nuw = new NodeUpdateWorker(this,
                    ovcd, getPath());
        // Must be set before start because construct reads nodeToUpdate.
        nuw.nodeToUpdate = this;
        nuw.bLotusRootNode = false;
        argSupplier.getPanel().setWaitCursor(true);
        argSupplier.getPanel().enableActions(false);
        nuw.start();

        // returnVal is set to true by the worker only when it finishes successfully; here it holds
        // whatever value it has right after the worker starts.
        return returnVal;

    }

    /**
     * cleans up the references to the node's Selectable Table Objects.
     */
    public void cleanup() {
        // Drops the back pointers from container STOs so a removed node is no longer reachable
        // through them. A null array throws and is ignored.
        try {
            for (int ii=0; ii< stoArray.length; ii++) {
                // Need to null out the backpointer.
                if (stoArray[ii].isContainer()) {
                    (stoArray[ii]).setTreeNode(null);
                }
            }
        } catch(Exception e) {
        }
    }

    /**
     * updates the selection state for this node. (If a subsequent STO has
     * been partially selected, this node displays a partially checked state.)
     */
    public void updateNode() {
        try {
            int state = getCumulativeState();

            // An unloaded node whose children are all checked is shown as partially checked.
            if (loaded == false && state == SelectableTreeNode.FULLY_SELECTED)
                // If the node has never been loaded then we need to
                // do this so we can represent it the same way as the
                // intermediate settings.
                state = SelectableTreeNode.SOME_SELECTED;

            // Recurses toward the root only while the state actually changes, so the climb stops
            // at the first ancestor whose state is unaffected.
            if (state != selectionState) {
                setNodeImage(state);
                BRTreeNode parent = (BRTreeNode)getParent();
                if (parent != null) {
                    (sto).setSelectionState(state);
                    parent.updateNode();
                }
            }
        } catch (Exception e) {
        }

        if ( inTable && m_selectedFromTree ) {
			(argSupplier.getTable()).updateImages();
        }
    }

    /**
     * Allows the method to get the cumulative effect of updating a node taking
     * the status of its children into account.
     *
     * @return state - the cumulative selection status (2 checked,
     * 0 unchecked, 1 partially checked).
     */
    public int getCumulativeState() {
        int state;

        if (stoArray.length > 0) {
            boolean isChecked = true;
            boolean isUnChecked = true;
            for (int ii=0; ii< stoArray.length; ii++) {
                state = stoArray[ii].getSelectionState();
                if (state == SelectableTreeNode.FULLY_SELECTED) {
                    isUnChecked = false;
                } else if (state == SelectableTreeNode.DESELECTED) {
                    isChecked = false;
                } else if (state == SelectableTreeNode.SOME_SELECTED) {
                    isUnChecked = false;
                    isChecked = false;
                }

                if (isChecked || isUnChecked) {
                    continue;
                } else {
                    break;
                }
            }

            if (isChecked) {
                return SelectableTreeNode.FULLY_SELECTED;
            } else if (isUnChecked) {
                return SelectableTreeNode.DESELECTED;
            } else {
                return SelectableTreeNode.SOME_SELECTED;
            }
        }

        return getSelectionState();
    }

    /**
     * sets the node selection state for the node.
     *
     * @param selected the node's new selection state.
     */
    public void setNodeSelection(int selected) {
        try {
            // Returning early on an unchanged state avoids a full downward and upward propagation
            // and a table refresh.
            if (getSelectionState() == selected)
                return;
            // Order matters: the new state must be stored before propagating, since both
            // directions read selectionState.
            setNodeImage(selected);
            propagateSelectionsDownward();
            propagateSelectionsUpward();
            (argSupplier.getTable()).getTableModel().fireTableDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * sets the node selection state for the given node.
     *
     * @param selected the node's new selection state.
     */
    public void setNodeSelection(BRTreeNode node, int selected) {
        node.setNodeSelection(selected);
    }

    /**
     * propogates selection changes down to children of this node.
     */
    public void propagateSelectionsDownward() {
        if (stoArray != null) {
            for (int ii=0; ii< stoArray.length; ii++) {
                // A partial state (1) is never pushed down; children keep their individual states.
                if (selectionState != SelectableTreeNode.SOME_SELECTED) {
                    (stoArray[ii]).setSelectionState(selectionState);
                }

                BRTreeNode sto = (BRTreeNode)
                    (stoArray[ii]).getTreeNode();
                if (sto != null &&
                    selectionState != SelectableTreeNode.SOME_SELECTED) {
                    sto.setNodeImage(selectionState);
                    sto.propagateSelectionsDownward();
                }
            }
        }

        if ( inTable && m_selectedFromTree ) {
		    (argSupplier.getTable()).updateImages();
        }
    }

    /**
     * propagates the selection state of the node's STO to its parent nodes.
     */
    public void propagateSelectionsUpward() {
        BRTreeNode parentNode = (BRTreeNode)getParent();
        if (parentNode != null) {
            (sto).setSelectionState(selectionState);
            parentNode.updateNode();
        }
    }

    /**
     * selects the node from the tree (reverses the previous node selection
     * state).
     */
    public void selectNodeFromTree() {
        // Toggles: a checked node becomes unchecked; unchecked or partially checked becomes
        // checked.
        int newstate = SelectableTreeNode.FULLY_SELECTED;

        if (getSelectionState() == SelectableTreeNode.FULLY_SELECTED) {
            newstate = SelectableTreeNode.DESELECTED;
        }

        selectNodeFromTree(newstate);
    }

    /**
     * selects the node from the tree (and update the table as well).
     */
    public void selectNodeFromTree(int state) {
        m_selectedFromTree = true;
        setNodeSelection(state);
        // setNodeSelection catches all exceptions, so the flag is always reset here.
        m_selectedFromTree = false;
    }

    /**
     * loads the node's child files and directories into the table.
     */
    public void loadInTable() {
        try {
            (argSupplier.getTable()).loadTable(this);
            setInTable(true);
            argSupplier.getTree().notifyNodeChanged(this);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * assigns an Array of Selectable Table Objects to the node.
     *
     * @param stoarray a <code>SelectableTableObject[]</code> to associate with
     * this Node.
     */
    public void setNodeSTOArray(SelectableTableObject[] stoarray) {
        stoArray = stoarray;
    }

    /**
     * get the Array of Selectable Table Objects associated with
     * the node.
     *
     * @return a <code>SelectableTableObject[]</code> associated with this
     * Node.
     */
    public SelectableTableObject[] getNodeSTOArray() {
        return stoArray;
    }

    /**
     * get the flag indicating whether the node has been loaded (have its files
     * and directories loaded into the table).
     *
     * @return true if the node has been loaded; false otherwise.
     */
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * sets the indication of whether the node has its STOs loaded into the
     * table.
     *
     * @param loaded - a boolean indicating the state (loaded - true, not loaded
     * false).
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * gets the selected objects rooted in the current BR tree node. A Vector is
     * used to contain a list of Strings denoting the full path of a directory or
     * file which has been selected for backup.
     */
    public void getSelectedObjects(Vector objects) {
        if (selectionState == SelectableTreeNode.FULLY_SELECTED) {
            objects.addElement(getPath());
        } else if (selectionState == SelectableTreeNode.SOME_SELECTED) {
            for (int ii=0; ii< stoArray.length; ii++) {
                if (stoArray[ii].getSelectionState() ==
                    SelectableTreeNode.FULLY_SELECTED) {
                    String fileseparator =
                        argSupplier.getOVConfigurationDialog().getFileSeparator();
                    String nodePath = getPath();
                    StringBuffer sb = new StringBuffer(nodePath);

                    // getPath normally already ends with the separator; this keeps the join
                    // correct if it does not.
                    if (nodePath.endsWith(fileseparator) == false) {
                        sb.append(fileseparator);
                    }

                    sb.append(stoArray[ii].getDisplayName());
                    String name = sb.toString();
                    objects.addElement(name);
                } else if (stoArray[ii].isContainer()) {
                    BRTreeNode sto = (BRTreeNode)
                        stoArray[ii].getTreeNode();
                    sto.getSelectedObjects(objects);
                }
            }
        }
    }

    /**
     * Gets the image icon associated with this BR tree node. The image will
     * be either the openFolder or closedFolder image, depending on whether the
     * node is loaded in the table or not.
     */
    public ImageIcon getImage() {
        return inTable ? openFolder : closedFolder;
    }

    /**
     * removes the child nodes of this node from the tree, from first to
     * last, leaving the current node childless.
     */
    protected void removeChildren() {
        CommonTreeNode nextNode;
        // The next sibling is taken before removal because removing the child detaches it from its
        // siblings.
        CommonTreeNode child = getFirstChild();

        while (child != null) {
            nextNode = child.getNextSibling();
            argSupplier.getTree().remove(child);
            child = nextNode;
        }
    }

    /**
     * Keeps the node, its STO and the tree display in the same selection state.
     */
    protected void setNodeImage(int selected) {
        setSelectionState( selected );

        if (sto != null) {
            sto.setSelectionState(selected);
        }
        argSupplier.getTree().notifyNodeChanged(this);
    }

    protected void setNodeImage(int selected, Long size) {
        setNodeImage(selected);
    }

    /**
     * creates the array of Selectable Table Objects associated with the BR
     * tree node.
     *
     * @param data the array of <code>Strings</code> returned from the server
     * containing the data on directories and/or files in this node.
     * @return an <code>int</code> containing the count of STOs in
     * this Array.
     */
    protected int createNodeSTOArray(Object[] data) {
        try {
            String[] strings = (String[])data;
            String nodePath = getPath();
            if (strings != null) {
                Vector dataVector = new Vector(strings.length);

                for (int ii=0; ii< strings.length; ii++) {
                    StringTokenizer stringTokenizer =
                        new StringTokenizer(strings[ii],
                        " ");
                    BackupFileObject sto = null;
                    if (stringTokenizer.countTokens() >=
                        6) {
                        String attr = stringTokenizer.nextToken();
                        // a leading "d" in the attributes marks a directory
                        if (attr.startsWith("d")) {
                            sto = new BackupDirectoryObject(stringTokenizer,
                                nodePath, getSelectionState());
                        } else {
                            sto = new BackupFileObject(attr,
                                stringTokenizer, nodePath, getSelectionState());
                        }
                        if (sto.m_valid) {
                            VectorSorter.addSortedElementByKey(
                                dataVector, sto, true, true);
                        }
                    }
                }
                dataVector.trimToSize();
                stoArray = new SelectableTableObject[dataVector.size()];
                dataVector.copyInto(stoArray);
            }
        } catch (Exception e) {
        }

        return ((stoArray == null) ? 0 : stoArray.length);
    }

    /**
     * Sets this node's SelectableTableObject. The STO holds the file name and
     * metadata about the node.
     */
    public void setSTO(SelectableTableObject sto) {
        this.sto = sto;
    }

    /**
     * internal method invoked asynchronously used to load a node's data. The
     * directory or file information for that node is grabbed from the server.
     *
     * @param path the path of the node (the request itself uses
     * <code>getPath()</code>).
     * @param string unused.
     */
    protected ServerRequestPacket loadData(String path, Object string) {
        ServerRequest serverRequest = null;
        ServerRequestPacket serverRequestPacket = null;
        ServerRequestPool serverRequestPool =
            ServerRequestPool.getInstance();
        try {
            serverRequest = serverRequestPool.popServerRequest();
            serverRequestPacket =
                serverRequest.getDirectoryList(getPath(), false);
        } catch (ServerException e) {
        }
        serverRequestPool.pushServerRequest(serverRequest);
        serverRequest = null;
        return serverRequestPacket;
    }

    /**
     * replaces the Object currently stored at the specified int in the
     * Array with the passed in one.
     *
     * @param sto the SelectableTableObject to set at the specified index.
     * @param index the index in the Array to place the SelectableTableObject.
     * @return 0 on success, -1 on failure.
     */
    public int setSTOByIndex(SelectableTableObject sto, int index) {
        int success = 0;
        try {
            (stoArray)[index] = sto;
        } catch (Exception e) {
            success = -1;
        }
        return success;
    }

}
