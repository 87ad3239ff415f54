package vrts.nbu.client.JBP;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTreeItemEvent;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.MultiLineAttentionDlg;
import vrts.common.utilities.Util;
import vrts.dbext.BROracleRootNode;
import vrts.dbext.OracleAgent;
import vrts.dbext.db2.DB2Agent;
import vrts.dbext.db2.DB2RootNode;

/**
 *  The tree part for the backup window.
 */

public class BackupTree extends BaseTree implements ItemListener {

  private JVButton backupButton = null;

  private BRTreeNode root;
  private BRTreeNode currentNode = null;
  private BRTreeNode previousNode = null;
  private BRTreeNode nodeInTable = null;

  private boolean m_disableTableLoad = false;
  private String m_currentDirectory;
  private String m_rootDirectory;
  private BackupTree myself;
  // ignore load flag is necessary to
  // avoid triggering the load event while the
  // tree is being cleared
  private boolean m_bIgnoreLoad = false;
  /**
   * Drive type code compared with the second token of each user-home pair. Only drives with this
   * code are collected into fixedDrives and can seed the starting directory.
   */
  private static final int FIXED_DRIVE = 3;
  PropertyChangeSupport propChgSupt = null;

  private BackupTable backupTable = null;
  private boolean mouseSelectionMade = false;
  private boolean m_bLoading = false;

/**
 * The constructor
 */
  public BackupTree(OVConfigurationDialog ovcd)
  {
    super(ovcd);
    m_currentDirectory = ovcd.getCurrentDirectory();
    m_rootDirectory = ovcd.getRootDirectory("");
    myself = this;

    try
    {
      // A failure here is only printed, so the tree is still built, just without this mouse
      // handling.
      tree.addRawMouseListener(new MyMouseAdapter(this));
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  public BaseTable getTable()
  {
    return backupTable;
  }

  /**
   *  The client configuration is complete and the tree can now be populated.
   */

  public void initTree()
  {
    boolean bPC = m_ovcd.getPC();
    BackupPCRootNode pcRoot = null;
    // Index at which makeTree looks for the first path component. Off PC this skips the root
    // directory prefix.
    int rootStartIndex = m_rootDirectory.length();
    boolean needToMakeTree = false;
    // disable the loads while initializing
    m_disableTableLoad = true;

    if (bPC)
    {
      // Skips a three-character drive prefix such as "C:\". That is the form the first fixed drive
      // sets as the current directory below.
      rootStartIndex = 3;
      // The user home string holds pairs of tokens, a drive name then its type, so "C 3 D 5" gives
      // two drives. An odd last token is ignored.
      StringTokenizer toke = new StringTokenizer(m_ovcd.getUserHome());
      int elmCount = toke.countTokens() / 2;
      Vector driveList = new Vector(elmCount);

      for (int i = 0; i < elmCount; i++)
      {
        try
        {
          String drive = toke.nextToken();
          int driveType = -1;

          try
          {
            driveType = Integer.parseInt(toke.nextToken());
          }
          catch (Exception nfe)
          {
            // A type that is not a number becomes 0, so the drive is still shown but never treated
            // as fixed.
            driveType = 0;
          }

          BackupPCRootNode curRoot = new BackupPCRootNode(drive, driveType, -1, this);

          if (driveType == FIXED_DRIVE)
          {
            driveList.addElement(drive);
            // Only the first fixed drive becomes the starting root, and it replaces the configured
            // current directory with that drive's root.
            if (pcRoot == null)
            {
              pcRoot = curRoot;
              m_currentDirectory = drive + ":\\";
              needToMakeTree = true;
            }
          }

          tree.add(curRoot);
          curRoot.registerChildNodeLoader(this, this.tree, false);
          curRoot = null;
        }
        catch (Exception exc)
        {
          // Any failure while adding a drive ends initialization here, before fixedDrives is
          // filled and before the item listener is registered.
          return;
        }
      }

      // get rid of all the extra space
      driveList.trimToSize();
      driveList.copyInto(fixedDrives = new String[driveList.size()]);
    }

    // needToMakeTree is true only when a fixed drive supplied the starting node.
    makeTree(m_currentDirectory, pcRoot, rootStartIndex, needToMakeTree);

    // If makeTree produced no node, fall back to the existing root or to a new empty-named one.
    // This keeps currentNode non-null once the listener is added.
    if (currentNode == null)
    {
      if (root == null)
      {
        try
        {
          root = new BRTreeNode("", -1, this);
          tree.add(root);
        }
        catch (Exception exc)
        {
          return;
        }
      }

      currentNode = root;
    }

    // These roots are added after the directory roots. That fixes their place in the sibling order
    // that the backup grouping walks.
    addOtherRoots();

    // The first node is selected and loaded before this object listens for item events, so that
    // initial selection never passes through itemStateChanged.
    tree.selectNode(currentNode);
    currentNode.loadNode();
    // now the table loading can be enabled.
    m_disableTableLoad = false;
    tree.addItemListener(this);
  }

  public void setTable(BackupTable backupTable)
  {
    this.backupTable = backupTable;
  }

  public void setBackupButton(JVButton backupButton)
  {
    this.backupButton = backupButton;
  }

/**
 * Handle node selection by loading the table for a given node or by processing a
 * node expansion or contraction.
 */
  public void itemStateChanged(ItemEvent evt)
  {
    boolean doExpandLoad = false;
    int expandState = 0;

    if (evt instanceof CommonTreeItemEvent && evt.getID() == CommonTreeItemEvent.ITEM_EXPANSION_CHANGED)
    {
      doExpandLoad = true;
      expandState = (evt.getStateChange() == ItemEvent.SELECTED) ? 1 : 0;
    }

    // Checked after the expansion test but before any node is touched, so events raised while
    // clearTree removes nodes change nothing.
    if (m_bIgnoreLoad)
    {
      return;
    }

    BRTreeNode node = (BRTreeNode)evt.getItem();
    final int stateChange = evt.getStateChange();
    if( stateChange == ItemEvent.SELECTED ) {
    if (!m_disableTableLoad)
    {
      // Expanding a node (state 1) leaves the current and previous nodes alone. Plain selections
      // and collapses move them.
      if (expandState == 0)
      {
        previousNode = currentNode;
        // currentNode is non-null here: initTree sets it before registering this listener, and
        // clearTree unregisters the listener before clearing it.
        currentNode.setInTable(false);
        currentNode = node;
      }

      // A node with no content array is loaded in full. One whose content was prefilled, as
      // makeTree does, only refreshes the table when doUpdate allows it.
      if (!node.isLoaded())
      {
        try
        {
         node.setExpansionLoad(doExpandLoad);
         if (node.getNodeSTOArray() == null)
         {
           node.loadNode();
         }
         else if (node.doUpdate())
        {
          node.loadInTable();
          updateButtons();
        }
        }
        catch (Exception ex)
        {
        }
      }
      else if (!doExpandLoad)
      {
        // An already loaded node refills the table on selection but not on expansion.
        node.loadInTable();
        updateButtons();
      }
    }
    } else if( stateChange == ItemEvent.DESELECTED ) {
      // Deselection changes nothing but the button state.
      updateButtons();

    }
  }

  public void addTreeListener(TreeListener listener)
  {
    treeListener = listener;
  }

  public void setPropertyChangeSupport(PropertyChangeSupport propChgSupt)
  {
    this.propChgSupt = propChgSupt;
  }

/**
 *  The table is being reloaded.
 */
  public void doUpdate()
  {
    // currentNode is null between clearTree and the next initTree.
    if ( (currentNode != null) && (currentNode.doUpdate()))
    {
      currentNode.updateNode();
      currentNode.loadInTable();
      updateButtons();
    }
  }

/**
 * Clear the tree
 */
  public void clearTree()
  {
    // The flag and listener removal come first so that removing nodes cannot trigger loads.
    m_bIgnoreLoad = true;
    tree.removeItemListener(this);
    CommonTreeNode  nextNode = tree.getRoot();

    while (nextNode != null)
    {
      CommonTreeNode curNode = nextNode;
      nextNode = curNode.getNextSibling();
      removeAllChildren(curNode);
      tree.remove(curNode);
    }

    // Reset so that initTree rebuilds from scratch.
    root = null;
    currentNode = null;
    m_bIgnoreLoad = false;
  }

  private void removeAllChildren(CommonTreeNode node)
  {
    if(node == null)
    {
      return;
    }

    BRTreeNode curChild = (BRTreeNode) node.getFirstChild();

    // Depth first: each child's subtree is cleaned up and removed before the child itself, and the
    // next sibling is read before removal. Every child must be a BRTreeNode. The node passed in is
    // neither cleaned up nor removed here.
    while (curChild != null)
    {
      BRTreeNode nextChild = (BRTreeNode) curChild.getNextSibling();
      curChild.cleanup();
      removeAllChildren(curChild);
      tree.remove(curChild);
      curChild = nextChild;
      nextChild = null;
    }

  }

/**
 * Add non-directory roots to the tree
 */
  private void addOtherRoots()
  {
    String tmpDir = m_ovcd.getNBVM_Dir_Pre();
    ServerRequestPool pool = ServerRequestPool.getInstance();
    ServerRequestPacket pkt = null;
    boolean bFoundLotus = false;

    try
    {
      // The pooled request is pushed back before any root nodes are built.
      ServerRequest req = pool.popServerRequest();

      try
      {
      if (m_ovcd.getPC())
      {
        //if bpubsora.exe does not have any problem, then execCommand will return 0.
        //otherwise Lotus NotesAgent cannot be installed.
        String cmdStr = req.getNBBinPath() + "bpubsora.exe";

        try
        {
          // The program path and the argument are each wrapped in double quotes, so a path with
          // spaces stays one argument.
          StringBuffer cmdBuf = new StringBuffer();
          cmdBuf.append("\"");
          cmdBuf.append(cmdStr);
          cmdBuf.append("\"");
          cmdBuf.append(" ");
          cmdBuf.append("\"");
          cmdBuf.append("Lotus Notes");
          cmdBuf.append("\"");
          pkt = req.execCommand(cmdBuf.toString(),true);

          if (pkt.statusCode == 0)
          {
            bFoundLotus = true;
          }
        }
        catch (Exception exc)
        {
        }
      }
      else if (req.getFileAttr(tmpDir + "lib" + m_fileSeparator + LOTUS_LIB).statusCode == 0)
      {
        bFoundLotus = true;
      }
      }
      catch (ServerException exc)
      {
        exc.printStackTrace();
      }
      finally
      {
        pool.pushServerRequest(req);
      }

      req = null;
      pkt = null;

      if (bFoundLotus)
      {
        try
        {
          BRTreeNode lotusRoot = new BackupLotusRootNode(LocalizedConstants.LAB_LOTUS_NOTES, -1, this);
          tree.add(lotusRoot);
          lotusRoot.registerChildNodeLoader(this, tree, false);
        }
        catch (Exception exc)
        {
        }
      }

      // Oracle and DB2 are checked independently of Lotus. The roots are appended in the order
      // Lotus, Oracle, DB2.
      if (OracleAgent.installed(m_ovcd.getUIArgumentSupplier()))
      {
        BROracleRootNode oracleRoot = new BROracleRootNode(vrts.dbext.LocalizedConstants.LAB_ORACLE, -1, this);
        tree.add(oracleRoot);
        oracleRoot.registerChildNodeLoader(this, tree, false);
      }

      if (DB2Agent.installed(m_ovcd.getUIArgumentSupplier()))
      {
        DB2RootNode db2Root = new DB2RootNode(vrts.dbext.LocalizedConstants.LAB_DB2, -1, this);
        tree.add(db2Root);
        db2Root.registerChildNodeLoader(this, tree, false);
      }

    }
    catch (ServerException exc)
    {
    }
  }

  /**
   * Builds a chain of nodes from the root down to dir, one path component per call, and leaves
   * currentNode at the deepest node. startIndex is where the next component starts. With root "/"
   * and dir "/home/u/", the first call reads "home" (separator at 5). The next call reads "u" from
   * index 6, and the third finds no separator and stops. A last component with no separator after
   * it gets no node.
   */
  private void makeTree(String dir, BRTreeNode toAdd, int startIndex, boolean needToMakeTree)
  {
    BRTreeNode nodeToAdd = null;
    String curDir = "";
    String previouslySelected = "";
    boolean moreChildDirs = true;
    boolean needToSetPreviouslySelectedRoot = true;
    int endIndex = dir.indexOf(m_fileSeparator, startIndex);

    if (endIndex == -1)
    {
      moreChildDirs = false;
    }
    else
    {
      curDir = dir.substring(startIndex, endIndex);
      // The path before this component, used as the parent path of the new directory object.
      previouslySelected = dir.substring(0, startIndex);
    }

    if (toAdd == null)    // ROOT NODE NOT FOUND
    {
      try
      {
        String rootDrive = "";

        // The root's label drops its last character, so "/usr/" becomes "/usr". A one-character
        // root such as "/" is kept whole.
        if (m_rootDirectory.length() > 1)
        {
          rootDrive = m_rootDirectory.substring(0, m_rootDirectory.length() - 1);
        }
        else
        {
          rootDrive = m_rootDirectory;
        }
        root = new BackupTreeNode(rootDrive, -1, this);
        tree.add(root);
        root.registerChildNodeLoader(this, tree, false);

        if (moreChildDirs) // m_currentDir IS NESTED TWO DIRS DEEP
        {
          BackupFileObject[] rootContent = new BackupFileObject[ 1 ];
          BackupDirectoryObject rootDir = new BackupDirectoryObject(rootDrive, curDir);

          rootContent[0] = rootDir;
          nodeToAdd = new BRTreeNode(curDir, -1, this);
          rootDir.setTreeNode(nodeToAdd);
          // The parent is given a one-element content array that holds only this child.
          root.setNodeSTOArray(rootContent);
          nodeToAdd.setSTO(rootContent[0]);
          tree.add(root, nodeToAdd);
          // From here on, root tracks the deepest node built so far rather than the top of the
          // tree.
          root = nodeToAdd;
        }
      }
      catch (Exception exc)
      {
        return;
      }

    }
    else if (!needToMakeTree && moreChildDirs)
    {
      // ROOT NODE FOUND BUT CHILD DIR NESTED TWO DIRS DEEP
      // NOT FOUND
      BackupFileObject[] newContent = new BackupFileObject[1];
      BackupDirectoryObject newDir = new BackupDirectoryObject(previouslySelected, curDir);
      newContent[0] = newDir;
      nodeToAdd = new BRTreeNode(curDir, -1, this);
      newDir.setTreeNode(nodeToAdd);
      root.setNodeSTOArray(newContent);
      nodeToAdd.setSTO(newContent[0]);
      tree.add(root, nodeToAdd);
      root = nodeToAdd;
    }
    else // ROOT NODE FOUND CHILD DIR NESTED TWO DIRS DEEP FOUND
    {
      // The caller's node is reused as is; on PC this is the first fixed drive's root.
      nodeToAdd = toAdd;
    }

    currentNode = nodeToAdd;
    if (moreChildDirs)
    {
      makeTree(dir, nodeToAdd, endIndex + 1, false);
    }
  }

  JApplet jApplet = null;

/**
 * Enable or disable the backup button depending on whether anything
 * in the tree is selected.
 */
  private void enableBackupButton(boolean enable)
  {
    backupButton.setEnabled(enable);

    if (enable)
    {
      // The default button moves to backup only when enabling. Disabling leaves the default button
      // where it was.
      m_ovcd.setDefaultButton(backupButton);
    }

  }

/**
 * Enable or disable the backup button based on whether any nodes
 * in the tree are selected.
 */
  public void updateButtons()
  {
    enableBackupButton(anySelected());
  }

/**
 * Set the selection state in all the nodes in the tree to unselected.
 */
  public void clearAllSelections()
  {
    // Only top-level nodes are passed to setNodeSelection, each with state 0. The button is then
    // disabled directly, without consulting anySelected.
    CommonTreeNode nextNode = tree.getRoot();

    while (nextNode != null)
    {
      currentNode.setNodeSelection((BRTreeNode)nextNode, DESELECTED);
      nextNode = nextNode.getNextSibling();
    }

    backupTable.updateImages();
    backupButton.setEnabled(false);
  }

/**
 * Determine whether any of the nodes in the tree are selected
 * @return True if any of the top-level nodes are selected, false
 * if none is.
 */
  public boolean anySelected()
  {
    boolean rtn = false;

    // Only top-level nodes are checked, and any exception reports nothing selected.
    try
    {
      CommonTreeNode nextNode = tree.getRoot();

      while (nextNode != null)
      {
        int selectionState = ( (BRTreeNode)nextNode).getSelectionState();

        if (selectionState != DESELECTED)
        {
          rtn = true;
          break;
        }

        nextNode = nextNode.getNextSibling();
      }

    }
    catch (Exception exc)
    {
    }

    return rtn;
  }

  public void selectNode(BRTreeNode node)
  {
    selectNode(node, false);
  }

/**
 * Select the indicated node in the tree.
 * @param commandNode The node to select
 * @param clearSelection True to leave the current node unchanged.
 */
  public void selectNode(BRTreeNode commandNode, boolean clearSelection)
  {
    // Does nothing for null or for the node that is already current.
    if (commandNode != null && currentNode != commandNode)
    {
      tree.selectNode(commandNode);

      if (!clearSelection)
      {
        currentNode = commandNode;
      }
    }
  }

/**
 * Check if any of the top-level nodes has been selected and
 * whether they are all the same type of node
 * @return True if there are different types of nodes selected.
 */
  public boolean multipleTypesSelected()
  {
    boolean anyNodeSelected = false;
    boolean rtn = false;
    CommonTreeNode sysNode = tree.getRoot();
    CommonTreeNode previousNode = null;

    while (sysNode != null)
    {
      BRTreeNode node = (BRTreeNode)sysNode;

      // Each selected node is compared by class with the node just before it in sibling order,
      // selected or not. The first node is never compared.
      if (previousNode != null)
      {
        if (anyNodeSelected && node.getSelectionState() != DESELECTED)
        {
          if (!sysNode.getClass().equals(previousNode.getClass()))
          {
            rtn = true;
            break;
          }
        }
      }

      if (node.getSelectionState() != DESELECTED)
      {
        anyNodeSelected = true;
      }

      previousNode = sysNode;

      try
      {
        sysNode = sysNode.getNextSibling();
      }
      catch (Exception exc)
      {
      }
    }

    return rtn;
  }

/**
 * Get the names of the different types of nodes that are currently selected in
 * the tree.
 * @return An array of the names of the types of nodes that are currently selected.
 */
  public String[] getTypesSelected()
  {
    String[] typesSelected = null;
    Vector typesSelectedVector = new Vector();

    BRTreeNode sysNode = (BRTreeNode)tree.getRoot();
    BackupActions backUpSystem = null;

    while (sysNode != null)
    {
      // One entry per selected top-level node, so two selected nodes of the same type add the same
      // label twice. Selected nodes must implement BackupActions.
      if (sysNode.getSelectionState() != DESELECTED)
      {
        backUpSystem = (BackupActions)sysNode;
        typesSelectedVector.addElement(backUpSystem.getBackupType());
      }

      sysNode = (BRTreeNode)sysNode.getNextSibling();
    }

    typesSelectedVector.trimToSize();
    // convert vector to array
    typesSelectedVector.copyInto(typesSelected = new String[typesSelectedVector.size()]);

    return typesSelected;
  }

  /**
   * Collect the selected objects of the first type of node that is selected
   * in the tree.
   * @return The selected objects.
   */
  public Vector getSelectedObjects()
  {
    BRTreeNode sysNode = (BRTreeNode)tree.getRoot();
    CommonTreeNode previousNode = null;
    Vector selectedObjects = new Vector();

    while (sysNode != null)
    {
      if (sysNode.getSelectionState() != DESELECTED)
      {
        if (previousNode != null)
        {
          // if this is a different type of node exit the selection process. We can only
          // back up one type at a time.
          if (!previousNode.getClass().equals(sysNode.getClass()))
          {
            break;
          }
        }
        else
        {
          // We have the first node type.
          previousNode = sysNode;
        }
        
        sysNode.getSelectedObjects(selectedObjects);
      }
      sysNode = (BRTreeNode)sysNode.getNextSibling();
    }
    return selectedObjects;
  }

/**
 * After the backup has been initiated set the focus back to the previously-selected
 * node.
 */
  public void setFocusToPreviousSelection()
  {
    if (previousNode != null)
    {
      selectNode(previousNode);
    }
  }

/**
 * Perform the selected backups assuming the selections permit a backup.
 */
  public void doBackup()
  {
    int typesToInit = 0;

    if (multipleTypesSelected())
    {
      String[] mBRequestButtons = new String[2];
      mBRequestButtons[0] = vrts.LocalizedConstants.BT_OK;
      mBRequestButtons[1] = vrts.LocalizedConstants.BT_Cancel;

      String[] typesSelected = getTypesSelected();
      // Header, one line per type, a blank line and the question: two types give five lines.
      String[] message = new String[typesSelected.length + 3];
      String[] pieces = new String[2];

      int currentMessage = 0;
      message[currentMessage++] = LocalizedConstants.WRN_MULTIPLE_BACKUP_REQUESTS_REQ;

      for (int i = 0; i < typesSelected.length; i++)
      {
        pieces[0] = String.valueOf(i + 1);
        pieces[1] = typesSelected[i];
        message[i + 1] = Util.format(LocalizedConstants.WRN_MULT_REQUEST_FMT, pieces);
        currentMessage++;
      }

      typesToInit = typesSelected.length;
      message[currentMessage++] = " ";
      message[currentMessage] = LocalizedConstants.WRN_CONTINUE_QUESTION;

      MultiLineAttentionDlg mBRequestReqDlg = new MultiLineAttentionDlg(Util.getFrame(myself), message, mBRequestButtons, LocalizedConstants.Multiple_Requests_Required_Title);

      mBRequestReqDlg.setVisible(true);

      int answer = mBRequestReqDlg.getSelectedButtonIndex();

      // Only the first button, OK, continues.
      if (answer != 0)
      {
        // cancel selected
        return;
      }
    }
    else
    {
      // single request being processed
      typesToInit++;
    }

    CommonTreeNode sysNode = tree.getRoot();
    CommonTreeNode previousSysNode = null;
    BRTreeNode node = null;

    // x numbers the requests passed to each node's doBackup. A single request gets 0; several get
    // 1, 2 and so on.
    int x = 0;
    if (typesToInit == 1)
    {
      // only one backup being performed
      --x;
    }

    Vector selected = new Vector();
    BackupActions backUpSystem = null;
    // get ready to report the operations being perfomred
    String[] operationsCompleted = new String[typesToInit];
    int operationsPerformed = 0;
    String operation = null;


    // Selected objects from consecutive same-class nodes are gathered into one vector. When the
    // class changes, the group so far is sent as one request and the vector is emptied.
    while (sysNode != null)
    {
      node = (BRTreeNode)sysNode;
      if (node.getSelectionState() != DESELECTED)
      {
        if (previousSysNode != null)
        {
          if (!previousSysNode.getClass().equals(sysNode.getClass()))
          {
            backUpSystem = (BackupActions)previousSysNode;
            operation = backUpSystem.doBackup(selected, ++x);

            if (operation != null)
            {
              operationsCompleted[operationsPerformed++] = operation;
            }

            selected.removeAllElements();
          }
        }

        previousSysNode = sysNode;
        node.getSelectedObjects(selected);
      }

      sysNode = (BRTreeNode)sysNode.getNextSibling();
    }

    // The last group is sent here, after the walk.
    node = (BRTreeNode)previousSysNode;
    if (node.getSelectionState() != DESELECTED)
    {
      backUpSystem = (BackupActions)node;
      operation = backUpSystem.doBackup(selected, ++x);

      if (operation != null)
      {
        operationsCompleted[operationsPerformed++] = operation;
      }

      selected.removeAllElements();
    }

    String operationType = LocalizedConstants.OPERATION_INITIATED;
    String operationStatus = null;

    // One operation is reported by its own label. Several are reported as backups if any of them
    // was a backup, otherwise as archives.
    if (operationsPerformed > 0)
    {
      if (operationsPerformed != 1)
      {
        operationType = LocalizedConstants.OPERATIONS_INITIATED;
        operationStatus = LocalizedConstants.LAB_ARCHIVES;

        for (int i = 0; i < operationsPerformed; i++)
        {
          if (operationsCompleted[i].equalsIgnoreCase(LocalizedConstants.LAB_BACKUP))
          {
            operationStatus = LocalizedConstants.LAB_BACKUPS;
            break;
          }
        }
      }
      else
      {
        operationStatus = operationsCompleted[0];
      }
    }

    // Nothing is shown when every request returned null, such as when each dialog was cancelled.
    if (operationStatus != null)
    {
      showOpInitDlg(operationType, operationStatus);
    }

  }


/**
 *  Show a dialog for a started operation
 */
  private void showOpInitDlg(String message, String operationStatus)
  {
    AttentionDialog backupStartedDlg = null;
    String logMessage = Util.format(message, operationStatus);

    if (backupStartedDlg == null)
    {
      String[] viewBackUpsText = new String[2];
      viewBackUpsText[0] = vrts.LocalizedConstants.BT_Yes;
      viewBackUpsText[1] = vrts.LocalizedConstants.BT_No;
      backupStartedDlg = new AttentionDialog(Util.getFrame(myself), logMessage, LocalizedConstants.INFO_IMAGE, viewBackUpsText, 425, 125, false);
    }
    else
    {
      backupStartedDlg.setText(logMessage);
    }

    backupStartedDlg.setTitle(LocalizedConstants.LAB_VIEW_PROGRESS);
    backupStartedDlg.setVisible(true);


    // The first button, Yes, fires "showTask". PropertyChangeSupport fires it even though the old
    // and new values are both null.
    if (backupStartedDlg.getSelectedButtonIndex() == 0)
    {
      if (propChgSupt != null)
      {
        propChgSupt.firePropertyChange("showTask", null, null);
      }
    }
  }

}
