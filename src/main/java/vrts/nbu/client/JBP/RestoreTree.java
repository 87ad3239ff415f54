/*
 * Builds and manages the tree of backed-up items a user picks from for a restore. Root nodes are
 * made in two ways. doUpdate starts a CheckListWorker, which calls back into makeRootNodes with
 * the server listing. addFiles and unselectFiles call buildTreeFromPath, which creates the root
 * and any missing directory nodes along a path. The root node class comes from getRootNodeType,
 * which maps the client type to a root type; buildTreeFromPath, makeRootNode and makeRootNodes
 * switch on that root type. itemStateChanged keeps currentNode and the associated table in step
 * with tree selection. Programmatic selection sets m_bIgnoreLoad first so that handler returns
 * early. Selection states are read from the root siblings to enable buttons, collect selected
 * objects and dates, and start the restore.
 */
package vrts.nbu.client.JBP;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;
import java.text.Collator;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTreeItemEvent;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.CommonTreeNodeLoader;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.dbext.BROracleRootNode;
import vrts.dbext.OracleAgent;
import vrts.dbext.db2.DB2Agent;
import vrts.dbext.db2.DB2RootNode;

public class RestoreTree extends BaseTree implements ItemListener, CommonTreeNodeLoader, LocalizedConstants, ClientConstants, RestoreTreeNodeArgSupplier {

    private BaseTable baseTable = null;
    /**
     * Node whose contents the table is showing. Only item events that are not
     * CommonTreeItemEvents, selectNode without override, and clearTree(false) change it.
     */
    private BRTreeNode currentNode = null;
    private BRTreeNode nodeInTable = null;
    private String m_directoryPath, m_rootDirectory;
    /**
     * While true, itemStateChanged returns at once. It is package-visible so CheckListWorker can
     * set it around its own selection and load.
     */
    boolean m_bIgnoreLoad = false;
    private boolean m_bDoingTrueImage = false;
    private boolean m_bDoingExchange2K = false;
    private JVButton m_restoreButton = null;
    private PropertyChangeSupport propChgSupt = null;
    private RFOFactory m_RFOFactory = new RFOFactory();
    /**
     * Always the same object as this; passed as the loader in addFiles and as the component in
     * showOpInitDlg.
     */
    private RestoreTree myself = null;

    /**
     * Type codes passed to findRIO and findRIOIndex; addFiles picks one from the class of each
     * incoming object.
     */
    private static final int DIRECTORY_OBJECT = 0;
    private static final int DIRECTORY_DATE_OBJECT = 1;
    private static final int FILE_OBJECT = 2;

    private boolean m_bLoading = false;
    private boolean m_bOnPC = false;

    private static final Collator m_collator = Collator.getInstance();

    private static final String HKEY_LOCAL_MACHINE = "HKEY_LOCAL_MACHINE";
    private static final String HKEY_USERS = "HKEY_USERS";

    /** Creates the restore tree for the configuration dialog */
    public RestoreTree(OVConfigurationDialog ovcd) {
        super(ovcd);
        // The root directory is read once, with an empty argument, when the tree is built.
        m_rootDirectory = m_ovcd.getRootDirectory("");
        myself = this;
        m_bOnPC = m_ovcd.getPC();
        // clearTree removes the item listener and adds it back only when it is not keeping state.
        tree.addRawMouseListener(new MyMouseAdapter(this));
        tree.addItemListener(this);
    }

    public void setDoingExchange2K(boolean doingExchange2K) {
        m_bDoingExchange2K = doingExchange2K;
    }

    public boolean getDoingExchange2K() {
        return m_bDoingExchange2K;
    }

    /** associate a table with the tree
     
    
    */
    public void setTable(BaseTable table) {
        // clearAllSelections calls unmarkAll on this table, so it must be set first.
        baseTable = table;
    }


    // implementation of ItemListener interface

    public void itemStateChanged(java.awt.event.ItemEvent le) {
        // Item events are split into two kinds. A CommonTreeItemEvent, flagged by the booleans
        // below, only loads the node. A plain ItemEvent also moves currentNode and the table
        // contents.
        boolean bIsCommonTreeEvent = false;
        boolean bSelectedEvent = false;
        boolean bDeselectedEvent = false;
        if (le instanceof CommonTreeItemEvent) {
            bIsCommonTreeEvent = true;
            bSelectedEvent = (le.getStateChange() == ItemEvent.SELECTED);
            bDeselectedEvent = (le.getStateChange() == ItemEvent.DESELECTED);
        }
        // The check comes before the item is cast, so ignored events never touch any node.
        if (m_bIgnoreLoad) {
            return;
        }

        BRTreeNode brtn = (BRTreeNode) le.getItem();
        if (le.getStateChange() == ItemEvent.SELECTED) {
            // A plain selection takes the in-table flag from the previous node and makes this node
            // current.
            if (!bSelectedEvent) {
                if (currentNode != null) {
                    currentNode.setInTable(false);
                }
                currentNode = brtn;
            }

            // An unloaded node with no STO array loads itself. If it already has an array, only a
            // plain selection refreshes it, and only when doUpdate reports a change is it put in
            // the table. Any exception during loading is swallowed.
            if (!brtn.isLoaded()) {
                try {
                    brtn.setExpansionLoad(bIsCommonTreeEvent);
                    if (brtn.getNodeSTOArray() == null) {
                        brtn.loadNode();
                    } else {
                        if (!bSelectedEvent) {
                            if (brtn.doUpdate()) {
                                brtn.loadInTable();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                // An already loaded node is put in the table, with the buttons refreshed, only for
                // plain selections.
                if (!bIsCommonTreeEvent) {
                    brtn.loadInTable();
                    updateButtons();
                }
            }

        } else if (le.getStateChange() == ItemEvent.DESELECTED) {
            // Only a plain deselection clears the node's in-table flag.
            if (!bDeselectedEvent) {
                brtn.setInTable(false);
            }
        }
    }

    /*
        Refreshes the current node, or, when no node is shown, creates the
        root nodes for the client type starting at the given directory.
        */
    public void doUpdate(String directory, boolean bSelected) {
        // Without a current or selected node, roots are created according to the root type.
        // Otherwise the current node is refreshed and reloaded into the table only when its
        // doUpdate returns true.
        int nClientType = 0;

        if ((currentNode == null) || (tree.getSelectedNode() == null)) {
            showAsAPC(m_ovcd.getTypeOfClient(), m_bOnPC);
            nClientType = getRootNodeType();

            switch (nClientType) {
                // Root type 22 comes from client type 4. If the Oracle agent is installed, an
                // existing BROracleRootNode is reused or a new one is added, and then it is
                // selected. If the agent is not installed, nothing is listed.
                case 22:
                    //Check to see if client and server have Oracle active
                    if (OracleAgent.installed(m_ovcd.getUIArgumentSupplier())) {
                        BROracleRootNode brorn = null;
                        for (CommonTreeNode item = tree.getRoot(); item != null; item = item.getNextSibling()) {
                            if (item instanceof BROracleRootNode) {
                                brorn = (BROracleRootNode) item;
                                break;
                            }
                        }
                        if (brorn == null) {
                            brorn = new BROracleRootNode(vrts.dbext.LocalizedConstants.LAB_ORACLE, -1, this);
                            tree.add(brorn);
                            brorn.registerChildNodeLoader(this, tree, false);
                        }
                        try {
                            selectNode(brorn);
                        } catch (Exception e) {
                        } finally {
                            // Runs whether selectNode throws or not, so later item events are
                            // handled again.
                            m_bIgnoreLoad = false;
                        }
                        break;
                    }
                    break;
                // Root type 24 comes from client type 18. It works like the Oracle case, with a
                // DB2RootNode. Without the agent nothing is listed.
                case 24:
                    //Check to see if client and server have DB2 active
                    if (DB2Agent.installed(m_ovcd.getUIArgumentSupplier())) {
                        DB2RootNode db2rn = null;
                        for (CommonTreeNode item = tree.getRoot(); item != null; item = item.getNextSibling()) {
                            if (item instanceof DB2RootNode) {
                                db2rn = (DB2RootNode) item;
                                break;
                            }
                        }
                        if (db2rn == null) {
                            db2rn = new DB2RootNode(vrts.dbext.LocalizedConstants.LAB_DB2, -1, this);
                            tree.add(db2rn);
                            db2rn.registerChildNodeLoader(this, tree, false);
                        }
                        try {
                            selectNode(db2rn);
                        } catch (Exception e) {
                        } finally {
                            m_bIgnoreLoad = false;
                        }
                    }
                    break;
                // Root type 23 comes from client type 22. The directory argument is replaced by
                // the AFS base path plus "/". With no break, control falls into the default case
                // and lists from there.
                case 23:
                    String hostDirectory = m_ovcd.getAFSBasePath() + "/";
                    // AFS roots are listed from the AFS base path, as the default case lists any other
                    directory = hostDirectory;

                default:
                    // The filters are copied from the restore panel before start, because the
                    // worker reads them when it runs. The wait cursor turned on here is turned off
                    // in the worker's finished.
                    CheckListWorker checkList = new CheckListWorker(this, m_ovcd, directory);
                    checkList.startDate = ((RestorePanel) panel_).getStartDate();
                    checkList.endDate = ((RestorePanel) panel_).getEndDate();
                    checkList.backupType = ((RestorePanel) panel_).getBackupType();
                    checkList.keyword = ((RestorePanel) panel_).getKeyword();
                    panel_.setWaitCursor(true);
                    checkList.start();
                    break;
            }
        } else {
            if (currentNode.doUpdate()) {
                currentNode.loadInTable();
            }
        }
    }


    /** Registers a TreeListener with the RestoreTree object.
     
    
    */
    public void addTreeListener(TreeListener tl) {
        // Only one listener is held; a later call replaces the earlier one.
        treeListener = tl;
    }
    /** returns the currently selected node on the tree.
     
    
    */
    public BRTreeNode getCurrentNode() {
        return currentNode;
    }

    public void updateButtons() {
        // Only root siblings are checked, so this relies on each root's state reflecting its
        // descendants. setRestoreButton must have been called before this.
        boolean bSelected = anySelected();
        int nClientType = m_ovcd.getTypeOfClient();

        // Client type 4 leaves the preview action as it is. For every other type, preview follows
        // the selection like the restore button does.
        if (((RestorePanel) panel_).getPreviewAction() != null && nClientType != 4) {
            ((RestorePanel) panel_).getPreviewAction().setEnabled(bSelected);
        }

        m_restoreButton.getAction().setEnabled(bSelected);

        if (bSelected) {
            m_ovcd.setDefaultButton(m_restoreButton);
        }
    }

    public boolean anySelected() {
        boolean anySelected = false;
        try {
            CommonTreeNode item = tree.getRoot();
            while (item != null) {
                // The first root that is partly or fully selected ends the scan with true. An
                // exception, such as a root that is not selectable, leaves the result false.
                if (((SelectableTreeNode) item).getSelectionState() != DESELECTED) {
                    anySelected = true;
                    return anySelected;
                }
                item = item.getNextSibling();
            }
        } catch (Exception e) {
        }
        return anySelected;
    }
    public void clearAllSelections() {
        // RestoreTreeNode roots are cleared through their tree-side setter and other roots through
        // setNodeSelection. After that the table marks and both actions are cleared as well.
        BRTreeNode brtn = (BRTreeNode) tree.getRoot();
        while (brtn != null) {
            if (brtn instanceof RestoreTreeNode) {
                ((RestoreTreeNode) brtn).setNodeSelectionFromTree(DESELECTED);
            } else {
                brtn.setNodeSelection(DESELECTED);
            }
            brtn = (BRTreeNode) brtn.getNextSibling();
        }
        baseTable.unmarkAll();
        if (((RestorePanel) panel_).getPreviewAction() != null) {
            ((RestorePanel) panel_).getPreviewAction().setEnabled(false);
        }
        m_restoreButton.getAction().setEnabled(false);
    }
    private void dumpChain(RestoreInfoObject rio) {
        RestoreInfoObject v = rio;
        while (v != null) {

            v = v.m_olderVersion;
        }
    }

    public Vector getSelectedObjects() {
        // Objects are gathered from root siblings in tree order. Collection stops at the first
        // selected root whose class differs from the first selected root. With roots [PC client
        // selected, Registry selected], only the PC client's objects are returned.
        Vector v = new Vector();
        CommonTreeNode item = tree.getRoot();
        CommonTreeNode originalClass = null;
        BRTreeNode brtn = null;
        while (item != null) {
            brtn = (BRTreeNode) item;
            if (brtn.getSelectionState() != DESELECTED) {
                if (originalClass != null) {
                    if (!originalClass.getClass().equals(item.getClass())) {
                        break; // exit loop...if class does not match 
                    }
                } else {
                    originalClass = item;
                }
                brtn.getSelectedObjects(v);
            }
            item = item.getNextSibling();
        }

        return v;
    }

    /**
     * Debug dump to standard output: each root and its subtree, with every backup version of each
     * item.
     */
    public void walkTheTree() {
        CommonTreeNode item = tree.getRoot();
        while (item != null) {
            System.out.println("Root node : " + item.getText());
            walkTheTree(item, 0);
            item = item.getNextSibling();
            System.out.println(" ");
        }
    }

    private void walkTheTree(CommonTreeNode node, int level) {
        for (int i = 0; i < level; i++) {
            System.out.print("  ");
        }
        BRTreeNode brtn = (BRTreeNode) node;
        System.out.println(brtn.getText() + " " + brtn.getSelectionState());

        // Expects every visited node to have its STO array loaded. Each item's version chain is
        // printed through m_olderVersion at the node's indent. Only the newest version of a
        // directory is followed into its child node.
        RestoreInfoObject[] ray = (RestoreInfoObject[]) brtn.getNodeSTOArray();
        for (int i = 0; i < ray.length; i++) {
            RestoreInfoObject v;
            for (v = ray[i]; v != null; v = v.m_olderVersion) {
                for (int j = 0; j < level; j++) {
                    System.out.print("  ");
                }
                System.out.println(v.m_fileName + " " + v.m_rawBackedUp + " " + v.m_selectionState);
            }
            v = ray[i];
            if (v instanceof RestoreDirectoryObject) {
                walkTheTree(((RestoreDirectoryObject) v).m_treeNode, level + 1);
            }
        }
    }



    /**
     * Get the path to the current tree item
     * @return Slash delimited path
     */
    public String getCurrentPath() {
        // Reads the tree's own selection, which can differ from currentNode after selectNode with
        // override.
        BRTreeNode node = (BRTreeNode) tree.getSelectedNode();
        if (node != null) {
            return node.getPath();
        } else {
            return null;
        }
    }

    private void enableRestoreButton(boolean enable) {
        m_restoreButton.getAction().setEnabled(enable);
        if (enable) {
            m_ovcd.setDefaultButton(m_restoreButton);
        }
    }


    public void setRestoreButton(JVButton rb) {
        m_restoreButton = rb;
    }

    public void clearTree(boolean keepState) {
        // The listener is removed and loads are ignored, so removing nodes triggers no loading.
        m_bIgnoreLoad = true;
        tree.removeItemListener(this);
        CommonTreeNode item = tree.getRoot();
        while (item != null) {
            CommonTreeNode nextItem = item;
            // The next sibling is read before the current root is removed, because the removed
            // root can no longer lead to it.
            item = item.getNextSibling();
            removeAllChildren(nextItem);
            tree.remove(nextItem);
        }

        // When keepState is true, currentNode and the buttons are left unchanged and the item
        // listener stays removed.
        if (!keepState) {
            
            
            if (((RestorePanel) panel_).getPreviewAction() != null) {
                ((RestorePanel) panel_).getPreviewAction().setEnabled(false);
            }
            m_restoreButton.getAction().setEnabled(false);
            currentNode = null;
            tree.addItemListener(this);
        }

        m_bIgnoreLoad = false;
    }

    /**
     * Walks an item's version chain. The result is DESELECTED only when every version is
     * DESELECTED, and SOME_SELECTED otherwise. For chain [FULLY_SELECTED, DESELECTED], bNone turns
     * false at the first version and bAll at the second, so the loop breaks and SOME_SELECTED is
     * returned. A null argument gives DESELECTED.
     */
    public int getCumulativeState(RestoreInfoObject rio) {
        int cumulativeState = DESELECTED;
        boolean bAll = true;
        boolean bNone = true;

        while (rio != null) {
            if (DESELECTED == rio.m_selectionState) {
                bAll = false;
            } else if (FULLY_SELECTED == rio.m_selectionState) {
                bNone = false;
            } else {
                bAll = false;
                bNone = false;
            }
            if (!bAll && !bNone) {
                break;
            }
            rio = rio.m_olderVersion;
        }

        if (bNone) {
            cumulativeState = DESELECTED;
        } else {
            cumulativeState = SOME_SELECTED;
        }

        return cumulativeState;
    }


    /**
     * Walks the date objects from getFirst through the older versions. All FULLY_SELECTED gives
     * FULLY_SELECTED, all DESELECTED gives DESELECTED, and any mix or partial state gives
     * SOME_SELECTED. Example: [FULLY_SELECTED, SOME_SELECTED] breaks at the second element and
     * returns SOME_SELECTED. A null argument gives -1.
     */
    public int getCumulativeNodeState(DirectoryDateObject ddo) {
        int cumulativeState = -1;

        if (ddo != null) {
            DirectoryDateObject dirDateObj = (DirectoryDateObject) ddo.getFirst();
            boolean bAll = true;
            boolean bNone = true;

            while (dirDateObj != null) {
                if (FULLY_SELECTED == dirDateObj.m_selectionState) {
                    bNone = false;
                } else if (DESELECTED == dirDateObj.m_selectionState) {
                    bAll = false;
                } else {
                    bAll = false;
                    bNone = false;
                }
                if (!bAll && !bNone) {
                    break;
                }

                dirDateObj = (DirectoryDateObject) dirDateObj.m_olderVersion;
            }
            if (bAll) {
                cumulativeState = FULLY_SELECTED;
            } else if (bNone) {
                cumulativeState = DESELECTED;
            } else {
                cumulativeState = SOME_SELECTED;
            }
        }

        return cumulativeState;
    }


    /** clears all the selections on the tree.
     
    
    */
    public void clearSelection() {
        tree.clearNodeSelection();
    }

    /**
     * Used to let the RestoreTree know that this is for TrueImage_Restore 
     * @param doingTrueImage boolean value
     */
    public void setDoingTIR(boolean doingTrueImage) {
        // When true, buildTreeFromPath and the default case of makeRootNodes mark the nodes they
        // create as not selectable.
        m_bDoingTrueImage = doingTrueImage;
    }
    /**
     * Filled in by getPreviewStartDate and read back by getPreviewEndDate.
     */
    Date m_startDate = null;
    Date m_endDate = null;
    ServerRequestPacket returnSRP;

    /**
     * Computes both preview dates, so it must run before getPreviewEndDate. The earliest start and
     * latest end over all roots are kept. Roots reporting start 100 and 200 and end 500 and 300
     * give Date(100000) and Date(500000).
     */
    public Date getPreviewStartDate() {
        // Set the initial values for the start and end dates
        long startDate = Long.MAX_VALUE;
        long endDate = 0;
        RestoreTreeNode node1 = (RestoreTreeNode) tree.getRoot();

        // Loop through all root nodes, as there may be multiple paths being restored
        while (node1 != null) {
            // Let the node determine its first and last date
            node1.calculateStartAndEndDates();
            // Keep the earliest start date and the latest end date
            long nodeStartDate = node1.getStartDate();
            long nodeEndDate = node1.getEndDate();

            if (nodeStartDate < startDate) {
                startDate = nodeStartDate;
            }

            if (nodeEndDate > endDate) {
                endDate = nodeEndDate;
            }

            //  Go on to the next tree node
            node1 = (RestoreTreeNode) node1.getNextSibling();
        }

        // Create the dates for the preview, converting seconds to milliseconds
        m_startDate = new Date(startDate * 1000l);
        m_endDate = new Date(endDate * 1000l);

        return m_startDate;
    }

    public Date getPreviewEndDate() {
        return m_endDate;
    }

    /**
     * Deselects each object and refreshes node images and states upward. The node is looked up
     * only when an object's m_path differs from the one before it, so objects grouped by path
     * share one lookup.
     */
    public void unselectFiles(RestoreInfoObject[] rioArray) {
        RestoreTreeNode rtNode = null;
        String previousPath = "";
        for (int i = 0; i < rioArray.length; i++) {
            RestoreInfoObject rioTemp = rioArray[i];
            if (!previousPath.equals(rioTemp.m_path)) {
                //See if we have the correct root node
                if (m_ovcd.getTypeOfClient() == 22) {
                    //the root name lies between the first two slashes
                    int firstSlash = rioTemp.m_path.indexOf("/");
                    // For client type 22, the root name sits between the first two slashes:
                    // "/vicepa/dir/" gives "vicepa". Only an existing root with that text is used;
                    // no nodes are built.
                    int secondSlash = rioTemp.m_path.indexOf("/", firstSlash + 1);
                    String rootName = rioTemp.m_path.substring(firstSlash + 1, secondSlash);
                    //See if we have this node in the tree
                    CommonTreeNode item = tree.getRoot();
                    boolean bFound = false;
                    while (item != null) {
                        if (rootName.equals(item.getText())) {
                            bFound = true;
                            break;
                        }
                        item = item.getNextSibling();
                    }
                    if (bFound) {
                        rtNode = (RestoreTreeNode) item;
                    }
                } else {

                    String buildPath = rioTemp.m_path;
                    if (m_ovcd.getTypeOfClient() == 25) {
                        // For client type 25, paths are rooted under "/Lotus Notes" before the
                        // nodes are built, matching addFiles.
                        buildPath = "/Lotus Notes" + buildPath;
                    }
                    rtNode = buildTreeFromPath(buildPath);
                }

                previousPath = rioTemp.m_path;
            }
            rioTemp.m_selectionState = DESELECTED;
            // A directory's date object is refreshed, and DESELECTED is pushed down through its
            // own node for that backup version only. A file only refreshes its date object.
            if (rioTemp instanceof RestoreDirectoryObject) {
                RestoreTreeNode brtnTemp = (RestoreTreeNode) (rioTemp.getTreeNode());
                ((RestoreDirectoryObject) rioTemp).m_DDO.updateState();
                brtnTemp.setNodeImage(DESELECTED, rioTemp.m_rawBackedUp);
                brtnTemp.propagateSelectionsDownward(DESELECTED, rioTemp.m_rawBackedUp);

            } else if (rioTemp instanceof RestoreFileObject) {
                ((RestoreFileObject) rioTemp).m_DDO.updateState();

            }
            // The containing node's state is recomputed from its contents and then propagated
            // upward for the same backup version.
            int selectionState = rtNode.getCumulativeState();
            rtNode.setNodeImage(selectionState);
            try {
                rtNode.processSTO(selectionState, rioTemp.m_rawBackedUp);
                rtNode.propagateSelectionsUpward(selectionState, rioTemp.m_rawBackedUp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks each object selected in the tree. The node for its path is built when needed, and the
     * object is merged with any object of the same name and type already there. Objects sharing a
     * path with the one before them reuse that node.
     */
    public void addFiles(RestoreInfoObject[] rioArray) {
        RestoreTreeNode rtNode = null;
        String previousPath = "";
        int nClientType = m_ovcd.getTypeOfClient();
        showAsAPC(nClientType, m_bOnPC);
        for (int i = 0; i < rioArray.length; i++) {
            RestoreInfoObject rioTemp = rioArray[i];
            if (!previousPath.equals(rioTemp.m_path)) {
                String buildPath = rioTemp.m_path;
                if (nClientType == 25) {
                    buildPath = "/Lotus Notes" + buildPath;
                }
                rtNode = buildTreeFromPath(buildPath);
                previousPath = rioTemp.m_path;
            }
            int type = FILE_OBJECT;
            // RestoreDirectoryObject is tested before DirectoryDateObject, so a class that is both
            // counts as a directory.
            if (rioArray[i] instanceof RestoreDirectoryObject) {
                type = DIRECTORY_OBJECT;
            } else if (rioArray[i] instanceof DirectoryDateObject) {
                type = DIRECTORY_DATE_OBJECT;
            }


            RestoreInfoObject rioExisting = rtNode.findRIO(rioTemp.getFileName(), type);
            RestoreInfoObject rioReturn = null;
            // No existing item: a directory gets a new child node, which is inserted before the
            // first sibling with a greater key. Equal keys go after. With existing keys "a" and
            // "c", a new "b" passes "a" and is inserted at "c". The object is then added to the
            // node's item list.
            if (rioExisting == null) {
                rioReturn = rioTemp;
                if (rioReturn instanceof RestoreDirectoryObject) {
                    try {
                        RestoreTreeNode brtn = (RestoreTreeNode) rtNode.createChildNode(rioReturn);
                        ((RestoreDirectoryObject) rioReturn).m_treeNode = brtn;
                        CommonTreeNode sibling = rtNode.getFirstChild();
                        while (sibling != null) {
                            if (rioReturn.getKey().compareTo(((RestoreTreeNode) sibling).getKey()) >= 0) {
                                sibling = sibling.getNextSibling();
                            } else {
                                break;
                            }
                        }
                        if (sibling != null) {
                            tree.insert(brtn, sibling, 3);
                        } else {
                            tree.add(rtNode, brtn);
                        }
                        brtn.setNodeImage(SOME_SELECTED);
                        brtn.registerChildNodeLoader(myself, tree, false);
                        brtn.sto = rioReturn;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                rtNode.addRIOItem(rioReturn);
            } else if (!rioTemp.m_rawBackedUp.equals(rioExisting.m_rawBackedUp)) {
                RestoreInfoObject rioVersion = rioExisting.m_olderVersion;
                while (rioVersion != null) {
                    if (rioVersion.m_rawBackedUp.equals(rioTemp.m_rawBackedUp)) {
                        break;
                    } else {
                        rioVersion = rioVersion.m_olderVersion;
                    }
                }
                if (rioVersion == null) {
                    RestoreInfoObject rioTmp = rioTemp.addVersion(rioExisting);
                    if (rioTemp instanceof RestoreDirectoryObject) {
                        RestoreTreeNode rtn = (RestoreTreeNode) (rioExisting.getTreeNode());
                        rtn.sto = rioTmp;
                        rioTemp.setTreeNode(rtn);
                    }
                    // addVersion returned a different head, so the node's array slot for this name
                    // is pointed at it. For a directory, the existing tree node is also moved over
                    // to the new head.
                    if (rioExisting != rioTmp) {
                        RestoreInfoObject[] rioList = (RestoreInfoObject[]) rtNode.getNodeSTOArray();
                        int index = rtNode.findRIOIndex(rioList, rioTemp.getFileName(), type);
                        rtNode.setSTOByIndex(rioTmp, index);

                    }
                } else {
                    // That backup time is already in the chain. It takes the incoming selection
                    // state and stands in for the incoming object from here on.
                    rioVersion.setSelectionState(rioTemp.m_selectionState);
                    rioTemp = rioVersion;
                }
            } else {
                // Same name and time as the current head, so only the selection state is copied
                // over.
                rioExisting.m_selectionState = rioTemp.m_selectionState;
                rioTemp = rioExisting;
            }
            // A directory node is pushed FULLY_SELECTED downward for its backup version.
            // Directories and files both get a date object if they lack one, and it is refreshed.
            // Directory date objects skip this step.
            if (DIRECTORY_OBJECT == type) {
                RestoreTreeNode rtn = (RestoreTreeNode) (rioTemp.getTreeNode());
                rtn.setNodeImage(SOME_SELECTED, rioTemp.m_rawBackedUp);
                rtn.propagateSelectionsDownward(FULLY_SELECTED, rioTemp.m_rawBackedUp);
                if (((RestoreDirectoryObject) rioTemp).m_DDO == null) {
                    rtNode.associateDDO(rioTemp, rioTemp.m_rawBackedUp);
                }
                ((RestoreDirectoryObject) rioTemp).m_DDO.updateState();
            } else if (FILE_OBJECT == type) {
                if (((RestoreFileObject) rioTemp).m_DDO == null) {
                    rtNode.associateDDO(rioTemp, rioTemp.m_rawBackedUp);
                }
                ((RestoreFileObject) rioTemp).m_DDO.updateState();
            }
            rtNode.setNodeImage(SOME_SELECTED);
            try {
                rtNode.processSTO(SOME_SELECTED, rioTemp.m_rawBackedUp);
                rtNode.propagateSelectionsUpward(SOME_SELECTED, rioTemp.m_rawBackedUp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateButtons();
    }
    /**
     * This method takes in the type of client and checks
     * for APC client
     * @param clientType
     * @param bOnPC whether the client is a PC
     * @return true if the client is shown with a PC client root node
     */
    private boolean showAsAPC(int clientType, boolean bOnPC) {
        // && binds tighter than ||, so client types 13, 16, 8, 10 and 14 always count as PC
        // clients, and type 25 counts only when bOnPC is true.
        boolean bIsAPC = (clientType == 13
                || clientType == 16
                || clientType == 8
                || clientType == 10
                || clientType == 14
                || clientType == 25 && bOnPC);

        return bIsAPC;
    }
    /**
     * This method returns the root node strategy based on the ClientType and whether or not you 
     * are on a PC client.
     * @return The root node type, or -1 for the default root node
     */
    final int getRootNodeType() {
        // Root types differ from client types. APC clients map to 1, client 25 to 20, 4 to 22, 22
        // to 23, 18 to 24, and any other to -1. So client 22 (AFS) is handled by the case 23
        // branches elsewhere. Client 25 on a PC maps to 1, not 20.
        int nRootType = -1;
        int nClientType = m_ovcd.getTypeOfClient();

        if (showAsAPC(nClientType, m_bOnPC)) {
            nRootType = 1;
        } else if (nClientType == 25) {
            nRootType = 20;
        } else if (nClientType == 4) {
            nRootType = 22;

        } else if (nClientType == 22) {
            nRootType = 23;
        } else if (nClientType == 18) {
            nRootType = 24;
        }


        return nRootType;
    }
    /**
     * Builds the tree nodes along the given path, creating the root
     * node and any missing directory nodes.
     * @param path
     * @return the node for the last path element
     */
    final RestoreTreeNode buildTreeFromPath(String path) {
        // Returns the node for the path's last element, creating the root and any missing
        // directory nodes. The path is expected to end with a separator, for example
        // "/usr/local/". If an exception is thrown, the stack trace is printed and whatever rtn
        // holds is returned, which is null before any node has been reached.
        RestoreTreeNode rtn = null;
        RestoreTreeNode formerNode = null;
        boolean done = false;
        int nLen = -1;
        int nClientType = m_ovcd.getTypeOfClient();
        showAsAPC(nClientType, m_bOnPC);
        try {
            String parent = null;
            String rootNodeName = null;
            int index;
            if (nClientType == 22) {
                // For client type 22 the path is cut to start at "vicep", so a path containing
                // "vicepa/dir/" gives the root name "vicepa".
                index = path.indexOf("vicep");
                if (index != -1) {
                    path = path.substring(index, path.length());
                }
            }

            index = path.indexOf("/");
            rootNodeName = path.substring(0, index);

            try {
                // A leading slash makes the first segment empty, so the next segment becomes the
                // name instead. For "/usr/local/" this gives "usr". The default root is still the
                // "/" node; the name only matters for AFS and makeRootNode's PC checks.
                if (rootNodeName.equals("")) {
                    String temp = path.substring(index + 1);
                    int tempIndex = temp.indexOf("/");
                    if (tempIndex != -1) {
                        rootNodeName = temp.substring(0, tempIndex);
                    }
                }
            } catch (Exception e) {
                //do nothing...just go with the original rootNodeName
            }
            RestoreTreeNode brtn = null;

            int nodeType = getRootNodeType();

            brtn = (RestoreTreeNode) tree.getRoot();
            while (brtn != null) {
                boolean bIncrement = false;
                // PC, Lotus and default types reuse the first root of the matching class, and AFS
                // also needs the same name. Root types 22 and 24 never match here, so each call
                // for them makes a new root.
                switch (nodeType) {
                    case 1:
                        bIncrement = !(brtn instanceof RestorePCClientRootNode);
                        break;
                    case 23:
                        bIncrement = !(brtn instanceof RestoreAFSRootNode && brtn.nodeName.compareTo(rootNodeName) == 0);
                        break;
                    case 22:
                        bIncrement = true;
                        break;
                    case 24:
                        bIncrement = true;
                        break;
                    case 20:
                        bIncrement = !(brtn instanceof RestoreLotusRootNode);
                        break;
                    default:
                        bIncrement = !(brtn instanceof RestoreTreeNode);
                        break;
                }
                if (bIncrement) {
                    brtn = (RestoreTreeNode) brtn.getNextSibling();
                } else {
                    break;
                }
            }
            if (brtn == null) {
                brtn = makeRootNode(rootNodeName, nodeType);
                // New AFS roots are inserted in key order among the roots, using the same insert
                // rule as for child nodes. Every other new root is appended.
                if (nClientType == 22) {
                    RestoreTreeNode nextBRTree = (RestoreTreeNode) tree.getRoot();
                    CommonTreeNode sibling = nextBRTree;
                    while (sibling != null) {
                        if (brtn.getKey().compareTo(((RestoreTreeNode) sibling).getKey()) >= 0) {
                            sibling = sibling.getNextSibling();
                        } else {
                            break;
                        }
                    }
                    if (sibling != null) {
                        tree.insert(brtn, sibling, 3);
                    } else {
                        tree.add(brtn);
                    }
                } else {
                    tree.add(brtn);
                }
            }
            if (m_bDoingTrueImage) {
                brtn.setSelectable(false);
            }
            // For AFS the root itself is the result, and the rest of the path is not built.
            if (nClientType == 22) {
                return brtn;
            }
            formerNode = brtn;
            // The first and last characters are cut off. For "/usr/local/" that leaves
            // "usr/local", which the loop walks as "usr" then "local". A path of length one, such
            // as "/", returns the root.
            if (path.length() > 1) {
                parent = path.substring(index + 1, path.length() - 1);
            } else {
                done = true;
                rtn = brtn;
            }
            SelectableTableObject[] nodeSTOArray = null;
            boolean bFound = false;
            while (!done) {
                index = parent.indexOf("/");
                if (index == -1) {
                    done = true;
                }
                String name = "";
                if (done) {
                    name = parent;
                } else {
                    name = parent.substring(0, index);
                }
                bFound = false;
                nodeSTOArray = brtn.getNodeSTOArray();
                // A child is found through the parent's item array by display name. The last item
                // matching by name decides, and an item without a tree node counts as not found.
                if (nodeSTOArray != null) {
                    for (int n = 0; n < nodeSTOArray.length; n++) {
                        if (name.equals(nodeSTOArray[n].getDisplayName())) {
                            brtn = (RestoreTreeNode) nodeSTOArray[n].getTreeNode();
                            if (brtn != null) {
                                bFound = true;
                            }
                        }
                    }
                }
                if (!bFound) {
                    brtn = (RestoreTreeNode) formerNode.createChildNode(name);
                    if (m_bDoingTrueImage) {
                        brtn.setSelectable(false);
                    }
                    // A new directory gets a RestoreDirectoryObject that shares the node's key and
                    // path. It inherits FULLY_SELECTED from a fully selected parent, is added to
                    // the parent's items, and its node is inserted in key order.
                    RestoreDirectoryObject rdo = new RestoreDirectoryObject(name, DESELECTED, brtn);
                    RestoreTreeNode rtnTemp = (RestoreTreeNode) rdo.getTreeNode();
                    rdo.setKey(rtnTemp.getKey());

                    rdo.m_path = rtnTemp.getRIOPath();
                    if (formerNode.getSelectionState() == FULLY_SELECTED) {
                        brtn.setSelectionState(FULLY_SELECTED);
                        rdo.setSelectionState(FULLY_SELECTED);
                    }

                    formerNode.addRIOItem(rdo);
                    brtn.setSTO(rdo);

                    RestoreTreeNode nextBRTree = (RestoreTreeNode) formerNode.getFirstChild();
                    CommonTreeNode sibling = nextBRTree;
                    while (sibling != null) {
                        if (brtn.getKey().compareTo(((RestoreTreeNode) sibling).getKey()) >= 0) {
                            sibling = sibling.getNextSibling();
                        } else {
                            break;
                        }
                    }
                    if (sibling != null) {
                        tree.insert(brtn, sibling, 3);
                    } else {
                        tree.add(formerNode, brtn);
                    }

                    // The parent's child loader is removed once a child has been added this way.
                    formerNode.unregisterChildNodeLoader();
                }
                // When done is true, index is -1, so this substring keeps the whole string; the
                // loop still ends because done is set.
                parent = parent.substring(index + 1, parent.length());
                rtn = brtn;
                formerNode = brtn;
            }
            rtn = brtn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtn;
    }
    /** removes the direct children of a node
     
    
    */
    private void removeChildren(CommonTreeNode parent) {
        CommonTreeNode child = parent.getFirstChild();

        while (child != null) {
            CommonTreeNode next = child.getNextSibling();
            tree.remove(child);
            child = next;
        }
    }

    public void selectNode(BRTreeNode startNode) {
        selectNode(startNode, false);
    }

    /**
     * Without override, startNode becomes currentNode. With override, only the tree selection
     * changes. Nothing happens when startNode is null or is already currentNode.
     */
    public void selectNode(BRTreeNode startNode, boolean bOverride) {
        if (startNode != null) {
            if (currentNode != startNode) {
                if (!bOverride) {
                    currentNode = startNode;
                }
                tree.selectNode(startNode);
            }
        }
    }
    /**
    Remove all the children in a node, recursively.
     
    
    */
    private void removeAllChildren(CommonTreeNode parent) {
        // Depth-first removal: each child's subtree is cleared before the child itself, and the
        // next sibling is read before removal.
        if (parent != null) {
            CommonTreeNode child = parent.getFirstChild();

            while (child != null) {
                CommonTreeNode next = child.getNextSibling();
                removeAllChildren(child);
                tree.remove(child);
                child = next;
            }
        }
    }
    private CommonTreeNode findChild(CommonTreeNode parent, String name) {
        CommonTreeNode child = parent.getFirstChild();
        CommonTreeNode rtn = null;
        while (child != null) {
            String text = ((JBPTreeNode) child).getNodeName();
            if (name.equals(text)) {
                rtn = child;
                break;
            }
            child = child.getNextSibling();
        }
        return rtn;
    }
    /**
     * For root type 1 the name picks the class. A name starting with two backslashes gets the
     * Network root, and "HKEY_" gets the Registry root. Any other name gets the PC client root,
     * named after the client and given the panel's rollback setting. Types 22 and 24 fall to the
     * default "/" root. Any exception is swallowed and null is returned.
     */
    private RestoreTreeNode makeRootNode(String name, int type) throws Exception {
        RestoreTreeNode rTree = null;
        try {
            switch (type) {
                case 1:
                    if (name.startsWith("\\\\")) {
                        rTree = new RestorePCNetworkRootNode("Network", -1, this);
                    } else if (name.startsWith("HKEY_")) {
                        rTree = new RestorePCRegistryRootNode("Registry", -1, this, false);
                    } else {
                        RestorePanel frame = (RestorePanel) getPanel();
                        rTree = new RestorePCClientRootNode(m_ovcd.getClient(), -1, frame.isRollback(), this);
                    }
                    break;
                case 23:
                    rTree = new RestoreAFSRootNode(name, -1, this);
                    break;
                case 20:
                    rTree = new RestoreLotusRootNode(LocalizedConstants.LAB_LOTUS_NOTES, -1, this);
                    break;
                default:
                    rTree = new RestoreTreeNode("/", -1, this);
                    break;
            }
        } catch (Exception e) {
        }
        return rTree;
    }
    /**
    Creates root nodes based on the ServerRequestPacket
     
    
    */
    final RestoreTreeNode[] makeRootNodes(String directory, ServerRequestPacket srp, int rootNodeType) {
        // Turns each server line into root nodes. A line is split on "/": the first token is the
        // client and the second decides the bucket, "/" when there is none. "c/HKEY_USERS/x" goes
        // to the registry bucket and "c/\\\\host/share" to the network bucket. Every line also
        // goes into the full list.
        RestoreTreeNode rtn = null;
        RestoreTreeNode[] trees = null;
        Vector forSorter = new Vector();
        Vector vParsedReg = null;
        showAsAPC(m_ovcd.getTypeOfClient(), m_bOnPC);
        try {
            Vector vp = new Vector();
            Vector vreg = new Vector();
            Vector vnet = new Vector();
            Vector v = new Vector();
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                StringTokenizer st = new StringTokenizer(srp.dataFromServer[i], "/");
                String client = st.nextToken();
                String firstToken;
                try {
                    firstToken = st.nextToken();
                } catch (Exception e) {
                    firstToken = "/";
                }
                v.addElement(srp.dataFromServer[i]);
                if (firstToken.startsWith("\\\\")) {
                    vnet.addElement(srp.dataFromServer[i]);
                } else if (firstToken.startsWith("HKEY_")) {
                    vreg.addElement(srp.dataFromServer[i]);
                } else {
                    vp.addElement(srp.dataFromServer[i]);
                }
            }
            String[] data = new String[v.size()];
            String[] dataP = new String[vp.size()];
            String[] dataReg = new String[vreg.size()];
            String[] dataNet = new String[vnet.size()];
            v.copyInto(data);
            vp.copyInto(dataP);

            vreg.copyInto(dataReg);
            vnet.copyInto(dataNet);
            // use the data we retrieved to create the root nodes
            switch (rootNodeType) {
                // PC roots: one node each for plain, registry and network lines, made only when
                // that bucket is non-empty. Each node gets its own packet holding just its lines.
                case 1:
                    if (dataP.length > 0) {
                        RestorePanel frame = (RestorePanel) getPanel();
                        rtn = new RestorePCClientRootNode(m_ovcd.getClient(), -1, frame.isRollback(), this);
                        ServerRequestPacket newSRP = new ServerRequestPacket();
                        newSRP.dataFromServer = dataP;
                        ((RestorePCClientRootNode) rtn).setSRP(newSRP);
                        VectorSorter.addSortedElement(forSorter, rtn, true, true);
                    }
                    //Parse through the data to see if we have registry data available
                    if (dataReg.length > 0) {
                        rtn = new RestorePCRegistryRootNode("Registry", -1, this, false);
                        ServerRequestPacket newSRP = new ServerRequestPacket();
                        newSRP.dataFromServer = dataReg;
                        ((RestorePCRegistryRootNode) rtn).setSRP(newSRP);
                        VectorSorter.addSortedElement(forSorter, rtn, true, true);
                    }
                    if (dataNet.length > 0) {
                        rtn = new RestorePCNetworkRootNode("Network", -1, this);
                        ServerRequestPacket newSRP = new ServerRequestPacket();
                        newSRP.dataFromServer = dataNet;
                        ((RestorePCNetworkRootNode) rtn).setSRP(newSRP);
                        VectorSorter.addSortedElement(forSorter, rtn, true, true);
                    }
                    break;
                case 20:
                    rtn = new RestoreLotusRootNode(LocalizedConstants.LAB_LOTUS_NOTES, -1, this);
                    ServerRequestPacket newSRP = new ServerRequestPacket();
                    newSRP.dataFromServer = data;
                    ((RestoreLotusRootNode) rtn).setSRP(newSRP);
                    VectorSorter.addSortedElement(forSorter, rtn, true, true);
                    break;

                case 23:
                    // AFS: the text from the first "/" onward must start with the AFS base path.
                    // Each such line with "vicep" yields a root named from there, with the last
                    // character dropped, so ".../vicepa/" gives "vicepa".
                    for (int i = 0; i < data.length; i++) {
                        int index = data[i].indexOf("/");
                        String parsedData = data[i].substring(index);
                        //Only paths under the AFS base path make root nodes
                        if (parsedData.startsWith(m_ovcd.getAFSBasePath())) {
                            //Need to filter out on vicep only
                            int viceIndex = parsedData.indexOf("vicep");
                            if (viceIndex != -1) {
                                String rootNode = parsedData.substring(viceIndex, parsedData.length() - 1);
                                VectorSorter.addSortedElement(forSorter, new RestoreAFSRootNode(rootNode, -1, this), true, true);
                            }

                        }
                    }
                    break;
                default:

                    // Any other type, including 22 and 24, gets one "/" root that receives every
                    // line.
                    rtn = new RestoreTreeNode("/", -1, this);

                    if (m_bDoingTrueImage) {
                        rtn.setSelectable(false);
                    }
                    ServerRequestPacket newPacket = new ServerRequestPacket();
                    newPacket.dataFromServer = data;
                    rtn.setSRP(newPacket);
                    VectorSorter.addSortedElement(forSorter, rtn, true, true);
            }
            forSorter.trimToSize();

            trees = new RestoreTreeNode[forSorter.size()];
            forSorter.copyInto(trees);
        } catch (Exception e) {
        }
        // Null when any exception was thrown above.
        return trees;
    }
    /**
     * Returns the RestoreTree's associated table.
     * @return vrts.nbu.client.JBP.BaseTable
     */
    public BaseTable getTable() {
        return baseTable;
    }
    /**
     * If the RestoreTree contains versioning data then this
     * method returns a vector containing the list of all
     * schedule dates for the current selected nodes.
     * @return Vector containing the versioning dates where configured.
     */
    public Vector getSelectedDates() {
        // Dates are gathered from every root that is not deselected. Unlike getSelectedObjects,
        // roots of different classes are not checked.
        Vector v = new Vector();
        CommonTreeNode brtn = tree.getRoot();
        RestoreTreeNode trtn = null;

        while (brtn != null) {
            trtn = (RestoreTreeNode) brtn;
            if (trtn.getSelectionState() != DESELECTED) {
                CommonTreeNode ctn = brtn;
                trtn.getSelectedDates(v);
            }
            brtn = brtn.getNextSibling();
        }

        return v;
    }
    /** Starts the restore operation 
     
    
    */
    public void doRestore() {
        int nNodeType = 1;
        // Restore starts with the Exchange flag cleared.
        m_bDoingExchange2K = false;
        CommonTreeNode brtn = tree.getRoot();
        BRTreeNode obtn = null;
        CommonTreeNode originalClass = null;
        int nHowMany = 2;
        if (nNodeType == 1) {
            nHowMany--;
        }
        Vector v = new Vector();
        String[] restoreList = new String[nHowMany];
        int retValue = 0;
        String name = null;
        String simpleName = null;
        int itemsFound = 0;
        // Objects come from every root that is not fully deselected, with no class check between
        // roots.
        while (brtn != null) {
            obtn = (BRTreeNode) brtn;
            if (obtn.getSelectionState() != DESELECTED) {
                CommonTreeNode ctn = brtn;
                obtn.getSelectedObjects(v);
            }
            brtn = brtn.getNextSibling();
        }

        // The first root must implement RestoreActions. It runs the restore for all collected
        // objects, and a non-null result is shown as the job ID.
        String m = ((RestoreActions) (BRTreeNode) tree.getRoot()).doRestore(v);
        String ret = LocalizedConstants.OPERATION_INITIATED;

        if (m != null) {
            showOpInitDlg(ret, m);
        }


    }
    public void setPropertyChangeSupport(PropertyChangeSupport ps) {
        // Used by showOpInitDlg to announce "showTask".
        propChgSupt = ps;
    }

    private void showOpInitDlg(String status, String jobID) {
        AttentionDialog dlg = null;
        String bb = null;

        // The job ID is formatted into the status text.
        bb = Util.format(status, jobID);

        if (dlg == null) {
            String[] buttons = {vrts.LocalizedConstants.BT_Yes, vrts.LocalizedConstants.BT_No};

            dlg = new AttentionDialog(Util.getFrame(myself), bb,
                    LocalizedConstants.INFO_IMAGE, buttons,
                    425, 125, false);

        } else {
            dlg.setText(bb);
        }

        dlg.setTitle(LocalizedConstants.LAB_VIEW_PROGRESS);
        dlg.setVisible(true);

        // Choosing the first button (Yes) fires "showTask" with null values, and only if a
        // PropertyChangeSupport was set.
        if (dlg.getSelectedButtonIndex() == 0 && propChgSupt != null) {
            propChgSupt.firePropertyChange("showTask", null, null);
        }
    }
}
