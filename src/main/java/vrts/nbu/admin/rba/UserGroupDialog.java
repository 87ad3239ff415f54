/*
 * Edits a role-based user group in a non-modal dialog with three tabs: a name field, two user
 * lists with buttons that move users between them, and a permission tree driven by a resource
 * list. The constructor builds the list models and tree widgets, lays out the tabs through create,
 * deep-copies the permission sets and turns them into one check-box tree per set through
 * setPermissionsList; this order matters because each step uses fields the previous one sets.
 * Check-box changes write into the copied PermissionInfo objects, so getUserGroupName, getUsers
 * and getPermissionSet return the edited state when the caller's OK listener runs. AddUser opens a
 * NewUserDialog and receives validated users back through the user portal.
 */
package vrts.nbu.admin.rba;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVLabel;
import vrts.common.swing.JVList;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTree;
import vrts.common.swing.JVTreePane;
import vrts.common.swing.tree.CheckBoxTreeMap;
import vrts.common.swing.tree.CheckBoxTreeValue;
import vrts.common.swing.tree.EditableStateTreeValue;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.icache.PermissionInfo;
import vrts.nbu.admin.icache.PermissionModelAdapter;
import vrts.nbu.admin.icache.PermissionModelEvent;
import vrts.nbu.admin.icache.PermissionPortal;
import vrts.nbu.admin.icache.PermissionSet;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.UserGroupInfo;
import vrts.nbu.admin.icache.UserGroupModelAdapter;
import vrts.nbu.admin.icache.UserGroupModelEvent;
import vrts.nbu.admin.icache.UserGroupPortal;
import vrts.nbu.admin.icache.UserInfo;
import vrts.nbu.admin.icache.UserModelAdapter;
import vrts.nbu.admin.icache.UserModelEvent;
import vrts.nbu.admin.icache.UserModelListener;
import vrts.nbu.admin.icache.UserPortal;

/**
 * User Group dialog
 */
public class UserGroupDialog extends NonModalDialog implements
    RoleBasedMgmtConstants, LocalizedConstants {

  /**
   * The selected tab index of this pane chooses the help topic in HelpButtonListener.
   */
  private CommonTabbedPane tabbedPane_ = null;

  private CommonTextField userGroupTextField_ = null;

  /**
   * One tree root per permission set, indexed like the resource list, so selecting resource i
   * shows rootNodes_[i].
   */
  private DefaultMutableTreeNode rootNodes_[];

  /**
   * Shared by the tree and the check box map; its root is swapped whenever another resource is
   * selected.
   */
  private DefaultTreeModel treeModel_ = null;

  /**
   * Shows assignedUserListModel_, the users who will belong to the group.
   */
  private JVList assignUserList_ = null;

  /**
   * Shows the candidate users not yet assigned; Assign moves entries out of it.
   */
  private JVList userList_ = null;

  private JVList resourceList_ = null;

  private JVTreePane treePane_ = null;

  private JVTree tree_;

  private ResourceListModel resourceListModel_ = null;

  /**
   * Group being changed, or null when a new group is added; when present, its own permissions
   * replace the array passed to the constructor.
   */
  private UserGroupInfo userGroupInfo_ = null;

  private DefaultListModel userListModel_ = null;

  private DefaultListModel assignedUserListModel_ = null;

  /**
   * Backs the name text field; getUserGroupName and MyDocumentListener read its length.
   */
  private Document userGroupDocument_ = null;

  /**
   * Wraps treeModel_ and carries each node's check state; the tree nodes send their changes
   * through it.
   */
  private CheckBoxTreeMap checkBoxTreeMap_;

  /**
   * Deep copy of the sets being edited; leaf check boxes write into its PermissionInfo objects,
   * and getPermissionSet returns it.
   */
  private PermissionSet permissionSet_[] = null;

  // 0 = add, 1 = change, 2 = save as
  private int mode_ = 0;

  /**
	 * Constructor
	 */
  public UserGroupDialog() {}

  /**
	 * Constructor
	 */
  public UserGroupDialog(ServerPortal serverPortal_, Frame parent,
      String title, boolean modal, ActionListener okButtonListener_,
      ActionListener applyButtonListener, ActionListener cancelButtonListener,
      UserInfo[] userInfo, UserGroupInfo userGroupInfo,
      PermissionSet[] permissionSet_, int mode) {

    super(serverPortal_, parent, title, modal);

    this.serverPortal_ = serverPortal_;
    userGroupInfo_ = userGroupInfo;
    mode_ = mode;

    // The empty root is only a placeholder until setPermissionsList installs the first resource's
    // root.
    treeModel_ = new DefaultTreeModel(new DefaultMutableTreeNode(""));
    checkBoxTreeMap_ = new CheckBoxTreeMap(treeModel_);
    treePane_ = new JVTreePane(checkBoxTreeMap_);

    tree_ = treePane_.getTree();
    tree_.setRootVisible(false);
    tree_.setBackground(Color.white);
    new CheckBoxCellEditToolkit().install(tree_);

    // create models for user lists
    if (userGroupInfo_ == null) {
      // With no group, every given user is a candidate and the assigned list starts empty.
      userListModel_ = new UserListModel(this, userInfo);
      assignedUserListModel_ = new UserListModel(this, new UserInfo[] {});
    } else {
      // For an existing group, the candidates come from BaseInfo.diffArray of its assigned users
      // against all users, copied from the returned Vector into an array.
      Vector uinfos = BaseInfo.diffArray(userGroupInfo_.getAssignedUsers(),
          userInfo);
      UserInfo[] u = new UserInfo[uinfos.size()];
      uinfos.copyInto(u);

      userListModel_ = new UserListModel(this, u);
      assignedUserListModel_ = new UserListModel(
          this, userGroupInfo_.getAssignedUsers());
    }

    // create lists
    MyCellRenderer myCellRenderer = new MyCellRenderer(this);

    // One renderer serves both lists and casts each value to UserInfo, so both models may hold
    // only UserInfo objects.
    userList_ = new JVList(userListModel_);
    userList_.setCellRenderer(myCellRenderer);

    assignUserList_ = new JVList(assignedUserListModel_);
    assignUserList_.setCellRenderer(myCellRenderer);

    // create widget and add it to the NonModalDialog panels
    final JPanel buttonPanel = createButtonPanel(okButtonListener_,
        applyButtonListener, cancelButtonListener, new HelpButtonListener());
    // create must run after the user lists and treePane_ exist, since the tabs wrap them, and
    // before setPermissionsList, which uses the resourceList_ built by the permission tab; mode_
    // must already be set because the General tab reads it.
    create(buttonPanel);

    // set up the permissions list
    if (this.userGroupInfo_ != null) {
      // Here permissionSet_ is the constructor parameter, not the field: a given group's own
      // permissions replace the array that was passed in.
      permissionSet_ = this.userGroupInfo_.getAllPermissions();
    }

    // deep copy so that edits in the dialog leave the given sets untouched
    try {
      // Serializes the array to bytes and reads it back so the dialog works on copies; this needs
      // every PermissionSet and its contents to be serializable, and any failure is only printed,
      // leaving the field as it was.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(permissionSet_);
      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
      ObjectInputStream iis = new ObjectInputStream(bais);

      this.permissionSet_ = (PermissionSet[]) iis.readObject();
    } catch (Exception e) {
      System.out.println(e);
    }

    // Builds the resource list and the trees from the copy, so check box edits change the copy
    // rather than the caller's sets.
    setPermissionsList(this.permissionSet_);

    // set the button state
    if (mode_ == 0) {
      // In add mode the name starts empty, so OK stays disabled until MyDocumentListener sees
      // text; change and save-as modes start with it enabled.
      okButton_.setEnabled(false);
    }

    setDefaultButton(okButton_);
  }

  /**
   * Fills the resource list and, for each permission set, builds a root holding one ParentTreeNode
   * per permission group with one PermTreeNode leaf per PermissionInfo. Each leaf's enabled flag
   * goes to the check box map, and a group is marked checked only when all its leaves are enabled
   * or it has none. It finally shows and expands the first resource, so it needs at least one set
   * whose first set has at least one group.
   */
  private void setPermissionsList(PermissionSet[] permissionSet_) {

    resourceListModel_ = new ResourceListModel(this, permissionSet_);

    resourceList_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    resourceList_.setModel(resourceListModel_);
    // The listener is attached before setSelectedIndex(0) below, so that call already swaps the
    // tree root once.
    resourceList_
        .addListSelectionListener(new ResourceListSelectionListener());

    PermissionInfo[] infos = null;
    PermTreeNode permTreeNode = null;

    // rootNodes_ follows the order of the resource list model, which ResourceListSelectionListener
    // relies on when it indexes by the selected row.
    rootNodes_ = new DefaultMutableTreeNode[permissionSet_.length];
    boolean parentOn = true;

    for (int i = 0; i < permissionSet_.length; i++) {
      PermissionInfo[][] p = permissionSet_[i].getPermissions();

      rootNodes_[i] = new DefaultMutableTreeNode(permissionSet_[i]
          .getPermissionObjectID());

      for (int j = 0; j < p.length; j++) {
        ParentTreeNode parentTreeNode = new ParentTreeNode(this,
            permissionSet_[i].getParentPermString(j));

        rootNodes_[i].add(parentTreeNode);

        infos = p[j];

        // parentOn is reset per group and cleared by any disabled leaf; leaves enabled, disabled,
        // enabled leave it false, so that group's box starts unchecked.
        parentOn = true;
        // add leaf nodes to the parent tree node
        for (int k = 0; k < infos.length; k++) {
          permTreeNode = new PermTreeNode(this, infos[k]);

          if (infos[k].isEnabled() == false) {
            parentOn = false;
          }

          parentTreeNode.add(permTreeNode);
          // Sends the leaf's current state to the map; if this reaches PermTreeNode.setSelected,
          // that returns at once because the value already equals the enabled flag.
          checkBoxTreeMap_.valueForPathChanged(new TreePath(permTreeNode
              .getPath()), new Boolean(infos[k].isEnabled()));
        }

        if (parentOn == true) {
          checkBoxTreeMap_.valueForPathChanged(new TreePath(parentTreeNode
              .getPath()), new Boolean(true));
        }
      }
    }

    resourceList_.setSelectedIndex(0);
    // The root is set explicitly as well, then every group of the first set is expanded starting
    // from its first child.
    treeModel_.setRoot(rootNodes_[0]);
    expandAllNodes((DefaultMutableTreeNode) rootNodes_[0].getFirstChild());
  }

  /**
	 * Get the userGroupInfo object.
	 * 
	 * @return The userGroupInfo.
	 */
  public UserGroupInfo getUserGroup() {
    return userGroupInfo_;
  }

  /**
	 * Get the user group name.
	 * 
	 * @return The user group name.
	 */
  public String getUserGroupName() {
    // Returns null for an empty name, and also when reading the document fails.
    String name = null;

    int length = userGroupDocument_.getLength();

    if (length < 1) {
      return name;
    }

    try {
      name = userGroupDocument_.getText(0, length);
    } catch (BadLocationException e) {}

    return name;
  }

  /**
	 * Get the user information.
	 * 
	 * @return The user information.
	 */
  public UserInfo[] getUsers() {

    // Copies the assigned list in display order; returns an empty array when nothing is assigned.
    int size = assignedUserListModel_.getSize();
    Vector uinfo = new Vector(size);

    for (int i = 0; i < size; i++) {
      uinfo.addElement(assignedUserListModel_.elementAt(i));
    }

    UserInfo[] u = new UserInfo[size];
    uinfo.copyInto(u);

    return u;
  }

  /**
	 * Get the permission information.
	 * 
	 * @return The permission information.
	 */
  public PermissionSet[] getPermissionSet() {
    // Returns the dialog's own deep copy, already updated by the check boxes, not the array given
    // to the constructor.
    return permissionSet_;
  }

  // create the panel for the non modal dialog
  private void create(JPanel buttonPanel) {

    setLayout(new BorderLayout());

    JPanel userGroupPanel_ = null;
    JPanel userPanel_ = null;
    JPanel permissionPanel_ = null;
    JPanel mainPanel_ = null;

    // create tabbed pane and set it as div of upper panel
    tabbedPane_ = new CommonTabbedPane();
    mainPanel_ = new JPanel(new GridBagLayout());

    // add three panels as tabs in the tabbed pane
    userGroupPanel_ = getGeneralPanel();
    userPanel_ = getUserPanel();
    permissionPanel_ = getPermissionPanel();

    // Tab indices 0, 1 and 2 set here are the ones HelpButtonListener maps to help topics.
    tabbedPane_.insertTab(LB_General, userGroupPanel_, "general", 0);
    tabbedPane_.insertTab(vrts.LocalizedConstants.ST_Users, userPanel_, "users", 1);
    tabbedPane_.insertTab(LB_Permissions, permissionPanel_, "permissions", 2);
    tabbedPane_.setTabPlacement(JTabbedPane.TOP);

    GUIHelper.addTo(mainPanel_, tabbedPane_, 0, 0, GridBagConstraints.CENTER,
        1, new Insets(10, 10, 10, 10), 1.0, 1.0, 1, 1);

    GUIHelper.addTo(mainPanel_, buttonPanel, 0, 1,
        GridBagConstraints.SOUTHEAST, 0, new Insets(0, 10, 10, 10), 0.0, 0.0,
        1, 1);

    // add main panel to the NonDialog panel
    add(mainPanel_, "Center");

    Dimension dimension = new Dimension(580, 650);
    setSize(dimension);
  }

  // the user group name panel
  private JPanel getGeneralPanel() {

    JPanel generalPanel_ = new JPanel();

    generalPanel_.setLayout(new GridBagLayout());

    int y = 0;
    // add the user group name and its label as first widget
    GUIHelper.addTo(generalPanel_, new JVLabel(vrts.nbu.LocalizedConstants.LB_Name), 0, y,
        GridBagConstraints.NORTHWEST, 2, new Insets(20, 10, 0, 10), 1.0, 0.0,
        1, 1);

    y++;

    userGroupDocument_ = new PlainDocument();

    userGroupTextField_ = new CommonTextField();
    userGroupTextField_.setDocument(userGroupDocument_);
    userGroupTextField_.setPreferredSize(new Dimension(200, 30));

    // name is editable only in add (0) and save as (2) mode
    if (mode_ == 0 || mode_ == 2) {
      userGroupTextField_.setEnabled(true);
      // The document listener is attached only in these modes, so in change mode the OK state
      // never depends on the text.
      userGroupDocument_.addDocumentListener(new MyDocumentListener());
    } else {
      userGroupTextField_.setEnabled(false);

      try {
        // Change mode shows the existing name read-only; this insert needs a non-null
        // userGroupInfo_, and no document listener is attached to react to it.
        userGroupDocument_.insertString(0, userGroupInfo_.getUserGroupName(),
            null);
      } catch (BadLocationException e) {
        Debug.println(e);
      }
    }

    GUIHelper.addTo(generalPanel_, userGroupTextField_, 0, y,
        GridBagConstraints.NORTHWEST, 2, new Insets(0, 10, 0, 10), 1.0, 0.0,
        1, 1);

    y++;

    JPanel uPanel = new JPanel();
    uPanel.setPreferredSize(new Dimension(30, 200));
    GUIHelper.addTo(generalPanel_, uPanel, 0, y, GridBagConstraints.NORTHWEST, 3,
        new Insets(20, 10, 0, 10), 1.0, 1.0, 1, 1);

    return generalPanel_;
  }

  // user group and user association
  private JPanel getUserPanel() {

    JPanel userPanel_ = new JPanel();

    userPanel_.setLayout(new GridBagLayout());

    JPanel bPanel = new JPanel();
    bPanel.setLayout(new GridBagLayout());

    // Each list sits in a scroll pane whose border is a FocusedLineBorder tied to that list,
    // wrapped around the pane's existing border.
    JVScrollPane listPanel1 = new JVScrollPane(userList_);
    JVScrollPane listPanel2 = new JVScrollPane(assignUserList_);

    FocusedLineBorder focusBorder1 = new FocusedLineBorder(this
        .getBackground(), userList_, listPanel1);

    listPanel1.setBorder(new CompoundBorder(focusBorder1, listPanel1
        .getBorder()));

    FocusedLineBorder focusBorder2 = new FocusedLineBorder(this
        .getBackground(), assignUserList_, listPanel2);

    listPanel2.setBorder(new CompoundBorder(focusBorder2, listPanel2
        .getBorder()));

    // create the buttons
    CommonImageButton assignButton_ = new CommonImageButton(LB_Assign);
    CommonImageButton assignAll_ = new CommonImageButton(LB_AssignAll);

    CommonImageButton removeButton_ = new CommonImageButton(LB_Remove);
    CommonImageButton removeAll_ = new CommonImageButton(LB_RemoveAll);

    CommonImageButton addUser_ = new CommonImageButton(LB_AddUser);

    // The four move buttons change userListModel_ and assignedUserListModel_ directly; AddUser
    // instead appends validated new users to the assigned list.
    assignButton_.addActionListener(new Assign());
    assignAll_.addActionListener(new AssignAll());

    removeButton_.addActionListener(new Remove());
    removeAll_.addActionListener(new RemoveAll());

    addUser_.addActionListener(new AddUser(this));

    // add all components to the user panel
    GUIHelper.addTo(userPanel_, new JVLabel(LB_Defined_Users), 0, 0,
        GridBagConstraints.NORTHWEST, 2, new Insets(10, 10, 0, 10), 1.0, 0.0,
        1, 1);

    listPanel1.setPreferredSize(new Dimension(120, 400));

    GUIHelper.addTo(userPanel_, listPanel1, 0, 1, GridBagConstraints.CENTER, 1,
        new Insets(0, 10, 0, 10), 1.0, 1.0, 1, 1);

    GUIHelper.addTo(userPanel_, new JVLabel(LB_Assigned_Users), 2, 0,
        GridBagConstraints.NORTHWEST, 2, new Insets(10, 10, 0, 10), 1.0, 0.0,
        1, 1);

    listPanel2.setPreferredSize(new Dimension(120, 400));

    GUIHelper.addTo(userPanel_, listPanel2, 2, 1, GridBagConstraints.CENTER, 1,
        new Insets(0, 10, 0, 10), 1.0, 1.0, 1, 1);

    GUIHelper.addTo(bPanel, assignButton_, 0, 0, GridBagConstraints.CENTER, 2,
        new Insets(60, 10, 0, 10), 0.0, 0.0, 1, 1);

    GUIHelper.addTo(bPanel, assignAll_, 0, 1, GridBagConstraints.CENTER, 2,
        new Insets(0, 10, 0, 10), 0.0, 0.0, 1, 1);

    GUIHelper.addTo(bPanel, removeButton_, 0, 2, GridBagConstraints.CENTER, 2,
        new Insets(30, 10, 0, 10), 0.0, 0.0, 1, 1);

    GUIHelper.addTo(bPanel, removeAll_, 0, 3, GridBagConstraints.CENTER, 2,
        new Insets(0, 10, 0, 10), 0.0, 0.0, 1, 1);

    GUIHelper.addTo(bPanel, new JPanel(), 0, 4, GridBagConstraints.NORTHWEST, 3,
        new Insets(20, 10, 0, 10), 1.0, 1.0, 1, 1);

    GUIHelper.addTo(userPanel_, bPanel, 1, 1, GridBagConstraints.CENTER, 0,
        new Insets(10, 10, 10, 10), 0.0, 0.0, 1, 1);

    GUIHelper.addTo(userPanel_, addUser_, 0, 2, GridBagConstraints.CENTER, 0,
        new Insets(10, 10, 10, 10), 0.0, 0.0, 1, 1);

    return userPanel_;
  }

  // permission panel
  private JPanel getPermissionPanel() {

    JPanel permissionPanel_ = new JPanel();

    permissionPanel_.setLayout(new GridBagLayout());

    GUIHelper.addTo(permissionPanel_, new JVLabel(LB_Resources), 0, 0,
        GridBagConstraints.NORTHWEST, 2, new Insets(10, 10, 0, 10), 1.0, 0.0,
        1, 1);

    // resourceList_ is created here without a model; setPermissionsList supplies it later, so this
    // panel must be built first.
    resourceList_ = new JVList();
    JVScrollPane listPanel1 = new JVScrollPane(resourceList_);

    FocusedLineBorder focusBorder1 = new FocusedLineBorder(this
        .getBackground(), resourceList_, listPanel1);

    listPanel1.setBorder(new CompoundBorder(focusBorder1, listPanel1
        .getBorder()));
    listPanel1.setPreferredSize(new Dimension(120, 400));

    GUIHelper.addTo(permissionPanel_, listPanel1, 0, 1,
        GridBagConstraints.CENTER, 1, new Insets(0, 10, 0, 10), 1.0, 1.0,
        1, 1);

    GUIHelper.addTo(permissionPanel_, new JVLabel(LB_Permissions_Colon), 1, 0,
        GridBagConstraints.NORTHWEST, 2, new Insets(10, 10, 0, 10), 1.0, 0.0,
        1, 1);

    GUIHelper.addTo(permissionPanel_, treePane_, 1, 1,
        GridBagConstraints.CENTER, 1, new Insets(0, 10, 0, 10), 1.0, 1.0,
        1, 1);

    JPanel bPanel_ = new JPanel();

    bPanel_.setLayout(new GridBagLayout());

    // Check All and Uncheck All act only on the groups of the resource currently shown, since they
    // walk the current tree root.
    CommonImageButton checkAllButton_ = new CommonImageButton(LB_Check_All);
    checkAllButton_.addActionListener(new CheckAll());

    GUIHelper.addTo(bPanel_, checkAllButton_, 0, 0, GridBagConstraints.CENTER,
        2, new Insets(0, 10, 0, 10), 0.0, 0.0, 1, 1);

    CommonImageButton uncheckAllButton_ = new CommonImageButton(LB_UnCheck_All);
    uncheckAllButton_.addActionListener(new UnCheckAll());

    GUIHelper.addTo(bPanel_, uncheckAllButton_, 0, 1,
        GridBagConstraints.CENTER, 2, new Insets(5, 10, 0, 10), 0.0, 0.0,
        1, 1);

    GUIHelper.addTo(permissionPanel_, bPanel_, 0, 5, GridBagConstraints.CENTER,
        2, new Insets(10, 10, 10, 10), 0.0, 0.0, 2, 1);

    return permissionPanel_;
  }

  // resource list model
  static class ResourceListModel extends DefaultListModel {

    PermissionSet[] info_;

    private final UserGroupDialog dialog_;

    ResourceListModel(UserGroupDialog dialog, PermissionSet[] info) {
      dialog_ = dialog;

      info_ = info;
    }

    /**
     * Only replaces the array; no list-data event is fired.
     */
    void setModel(PermissionSet[] info) {

      info_ = info;
    }

    public Object getElementAt(int i) {

      return info_[i].getLocalizedObjectName();
    }

    public int getSize() {

      return info_.length;
    }
  }

  // user list model
  static class UserListModel extends DefaultListModel {

    private UserInfo[] userInfo_ = null;

    private final UserGroupDialog dialog_;

    UserListModel(UserGroupDialog dialog, UserInfo[] userInfo) {
      dialog_ = dialog;
      userInfo_ = userInfo;

      for (int i = 0; i < userInfo.length; i++) {
        addElement(userInfo[i]);
      }
    }
  }

  // user list cell renderer
  static class MyCellRenderer extends DefaultListCellRenderer {

    private final UserGroupDialog dialog_;

    MyCellRenderer(UserGroupDialog dialog) {
      dialog_ = dialog;
    }

    /**
     * Lets the default renderer set up the cell, then replaces its text and icon with the user's
     * name and icon and applies the list's selection or normal colours.
     */
    public Component getListCellRendererComponent(JList list, Object value,
        int index, boolean isSelected, boolean cellHasFocus) {

      Component c = super.getListCellRendererComponent(list, value, index,
          isSelected, cellHasFocus);

      UserInfo userInfo = (UserInfo) value;

      setText(userInfo.getUserName());
      setIcon(userInfo.getIcon());

      if (isSelected) {
        c.setBackground(list.getSelectionBackground());
        c.setForeground(list.getSelectionForeground());
      } else {
        c.setBackground(list.getBackground());
        c.setForeground(list.getForeground());
      }

      return c;
    }
  }

  // resource list selection listener
  class ResourceListSelectionListener implements ListSelectionListener {

    /**
     * Ignores adjusting events and a cleared selection (index -1); otherwise it shows the tree of
     * the chosen set and expands its groups.
     */
    public void valueChanged(ListSelectionEvent event) {
      if (event.getValueIsAdjusting()) {
        return;
      }

      int index = resourceList_.getSelectedIndex();

      if (index < 0) {
        return;
      }

      treeModel_.setRoot(rootNodes_[index]);
      expandAllNodes((DefaultMutableTreeNode) rootNodes_[index]
          .getFirstChild());
    }
  }

  // expand the given node and all its following siblings
  void expandAllNodes(DefaultMutableTreeNode root) {

    // Walks the given node and its later siblings; given a root's first child this expands every
    // group, so all leaves become visible. A null start expands nothing.
    while (root != null) {
      expandNode(root);
      root = root.getNextSibling();
    }
  }

  // expand node
  void expandNode(DefaultMutableTreeNode root) {

    if (root == null) {
      return;
    }

    TreePath path = new TreePath(root.getPath());

    tree_.expandPath(path);
    tree_.fireTreeExpanded(path);
  }

  // permission tree leaf node
  static class PermTreeNode extends DefaultMutableTreeNode implements
      CheckBoxTreeValue, EditableStateTreeValue {

    PermissionInfo info_ = null;

    private final UserGroupDialog dialog_;

    PermTreeNode(UserGroupDialog dialog, PermissionInfo info) {
      dialog_ = dialog;

      info_ = info;
    }

    public boolean isEditable() {
      return false;
    }

    public boolean isSelected() {
      return info_.isEnabled();
    }

    // for the change of leaf node
    public void setSelected(boolean selected) {

      // Returns when nothing changes, so a repeated value never touches the parent.
      if (info_.isEnabled() == selected) {
        return;
      }

      info_.setEnabled(selected);

      // In trees built by setPermissionsList every leaf's parent is a ParentTreeNode, so this cast
      // holds there.
      ParentTreeNode parentTreeNode = (ParentTreeNode) this.getParent();

      // Checking a leaf may complete its group, so the parent re-checks all its leaves; unchecking
      // one means the group can no longer be fully on.
      if (selected == true) {
        parentTreeNode.checkForOn();
      } else {
        parentTreeNode.turnOff();
      }
    }

    /**
     * The tree shows the permission name, or an empty label when there is no info.
     */
    public String toString() {
      if (info_ != null) {
        return info_.getPermissionName();
      } else {
        return "";
      }
    }
  }

  // permission tree parent node
  static class ParentTreeNode extends DefaultMutableTreeNode implements
      CheckBoxTreeValue, EditableStateTreeValue {

    boolean selected_ = false;

    /**
     * Cleared by turnOff and checkForOn while they update this node through the map, so the
     * group's state can change without overwriting its leaves.
     */
    boolean changeChildren_ = true;

    private final UserGroupDialog dialog_;

    public ParentTreeNode(UserGroupDialog dialog, String name) {
      super(name);
      dialog_ = dialog;
      selected_ = false;
      changeChildren_ = true;
    }

    public boolean isEditable() {
      return true;
    }

    public boolean isSelected() {
      return selected_;
    }

    // when the selection is changed on the parent node, apply it
    // to all the children
    public void setSelected(boolean selected) {

      selected_ = selected;

      if (changeChildren_) {
        PermTreeNode child = null;
        Enumeration children = children();

        while (children.hasMoreElements()) {
          // Leaves are updated through the check box map rather than by calling their setSelected
          // directly.
          child = (PermTreeNode) children.nextElement();
          dialog_.checkBoxTreeMap_.valueForPathChanged(new TreePath(child
              .getPath()), new Boolean(selected));
        }
      }

      // now turn on/off, based on the change, the sibling node:
      // if on, turn on the previous sibling, else turn off the next sibling
      ParentTreeNode treeNode = null;

      // For groups A, B, C in order: checking C checks B and then A, each also sending true to its
      // own leaves; unchecking A unchecks B and then C. The recursion calls setSelected directly,
      // not through the map.
      if (selected == true) {
        treeNode = (ParentTreeNode) this.getPreviousSibling();
      } else {
        treeNode = (ParentTreeNode) this.getNextSibling();
      }

      if (treeNode != null) {
        treeNode.setSelected(selected);
      }
    }

    /**
     * Called when a leaf is unchecked: a checked group is set false through the map with
     * changeChildren_ cleared, so that setSelected, when reached, leaves the other leaves alone;
     * the flag is restored afterwards.
     */
    public void turnOff() {
      if (selected_) {
        changeChildren_ = false;
        dialog_.checkBoxTreeMap_.valueForPathChanged(new TreePath(this
            .getPath()), new Boolean(false));
        changeChildren_ = true;
      }
    }

    /**
     * Called when a leaf is checked: if the group is unchecked and every leaf is now selected, the
     * group is set true through the map without re-sending to its leaves. The scan stops at the
     * first unchecked leaf.
     */
    public void checkForOn() {
      if (!selected_) {
        changeChildren_ = false;
        boolean on = true;
        PermTreeNode child = null;
        Enumeration children = children();

        while (children.hasMoreElements()) {
          child = (PermTreeNode) children.nextElement();
          if (!child.isSelected()) {
            on = false;
            break;
          }
        }

        if (on) {
          dialog_.checkBoxTreeMap_.valueForPathChanged(new TreePath(this
              .getPath()), new Boolean(true));
        }

        changeChildren_ = true;
      }
    }
  }

  // assign user button listener
  class Assign implements ActionListener {

    /**
     * Appends the selected candidates to the assigned list in ascending index order before
     * removing any of them.
     */
    public void actionPerformed(ActionEvent actionevent) {
      int[] selectedIndices = userList_.getSelectedIndices();

      for (int i = 0; i < selectedIndices.length; i++) {
        assignedUserListModel_.addElement(userListModel_
            .elementAt(selectedIndices[i]));
      }

      // Removes from the highest index down so earlier removals do not shift later ones; with
      // selected indices 1 and 3, removing 1 first would move the old entry 3 to index 2.
      for (int i = selectedIndices.length - 1; i >= 0; i--) {
        userListModel_.remove(selectedIndices[i]);
      }
    }
  }

  // asign all users button listener
  class AssignAll implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      // Moves every candidate in order, then clears the candidate list in one call.
      int count = userListModel_.getSize();

      for (int i = 0; i < count; i++) {
        assignedUserListModel_.addElement(userListModel_.elementAt(i));
      }

      userListModel_.removeAllElements();
    }
  }

  // remove user button listener
  class Remove implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      // Mirror of Assign for the assigned list, with the same descending removal.
      int[] selectedIndices = assignUserList_.getSelectedIndices();

      for (int i = 0; i < selectedIndices.length; i++) {
        userListModel_.addElement(assignedUserListModel_
            .elementAt(selectedIndices[i]));
      }

      for (int i = selectedIndices.length - 1; i >= 0; i--) {
        assignedUserListModel_.remove(selectedIndices[i]);
      }
    }
  }

  // remove all assigned users
  class RemoveAll implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      int count = assignedUserListModel_.getSize();

      for (int i = 0; i < count; i++) {
        userListModel_.addElement(assignedUserListModel_.elementAt(i));
      }

      assignedUserListModel_.removeAllElements();
    }
  }

  // select all permissions
  class CheckAll implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      // Iterating in order, each group's cascade also re-checks the earlier groups; the end state
      // is every group on the shown root checked.
      Enumeration children = ((DefaultMutableTreeNode) treeModel_.getRoot())
          .children();

      while (children.hasMoreElements()) {
        ParentTreeNode parentTreeNode = (ParentTreeNode) children.nextElement();
        parentTreeNode.setSelected(true);
      }
    }
  }

  // un select all permissions
  class UnCheckAll implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      // Unchecking the first group already cascades to every later sibling, and the loop then
      // repeats this for each one.
      Enumeration children = ((DefaultMutableTreeNode) treeModel_.getRoot())
          .children();

      while (children.hasMoreElements()) {
        ParentTreeNode parentTreeNode = (ParentTreeNode) children.nextElement();
        parentTreeNode.setSelected(false);
      }
    }
  }

  // add user button listener
  static class AddUser implements ActionListener, UserModelListener {

    private NewUserDialog newUserDialog_;

    private final UserGroupDialog dialog_;

    AddUser(UserGroupDialog dialog) {
      dialog_ = dialog;
      newUserDialog_ = null;
    }

    public void actionPerformed(ActionEvent actionevent) {
      // The dialog and the portal listener registration are made only when no NewUserDialog is
      // open; the OK and cancel listeners set it back to null.
      if (newUserDialog_ == null) {
        newUserDialog_ = new NewUserDialog(dialog_.serverPortal_, dialog_,
            LB_Add_User, true,
            new NewDialogOKButtonListener(),
            (ActionListener) null,
            new NewDialogCancelButtonListener(),
            (ActionListener) null);

        dialog_.serverPortal_.getUserPortal().addUserModelListener(this);

      }

      // A window listener on the group dialog removes this portal listener when the group dialog
      // is closing.
      dialog_.addWindowListener(new MyWindowAdapter(this));
      newUserDialog_.intitialize();
      newUserDialog_.setVisible(true);
    }

    /**
     * Takes only the first changed user from the event and appends it to the assigned list.
     */
    public void userAdded(UserModelEvent userevent) {
      UserInfo[] userInfo = userevent.getChangedUserInfo();
      dialog_.assignedUserListModel_.addElement(userInfo[0]);
    }

    public void userDeleted(UserModelEvent userevent) {
      userevent.getChangedUserInfo();
    }

    public void userChanged(UserModelEvent userevent) {}

    public void userRefreshed(UserModelEvent userevent) {}

    /**
     * Result of the validateUser call made by NewDialogOKButtonListener; the first validated user
     * goes to the assigned list, not to the candidates.
     */
    public void userValidated(UserModelEvent userevent) {
      UserInfo[] userInfo = userevent.getChangedUserInfo();

      dialog_.assignedUserListModel_.addElement(userInfo[0]);
    }

    /**
     * Portal errors are shown in an attention dialog over the group dialog.
     */
    public void portalException(PortalExceptionEvent portalexceptionevent) {
      AttentionDialog.showMessageDialog(dialog_, portalexceptionevent
          .getPortalException().getMessage());

    }

    class NewDialogOKButtonListener implements ActionListener {

      /**
       * A null user name skips validation; in every case the new user dialog is hidden, disposed
       * and dropped, so the next click builds a fresh one.
       */
      public void actionPerformed(ActionEvent actionevent) {
        if (newUserDialog_.getUserName() != null) {
          dialog_.serverPortal_.getUserPortal().validateUser(
              newUserDialog_.getUserName(), newUserDialog_.getUserType(),
              newUserDialog_.getDomain(),
              newUserDialog_.getDomainType(), AddUser.this);
        }

        newUserDialog_.hide();
        newUserDialog_.dispose();
        newUserDialog_ = null;
      }
    }

    class NewDialogCancelButtonListener implements ActionListener {

      public void actionPerformed(ActionEvent actionevent) {
        newUserDialog_.hide();
        newUserDialog_.dispose();
        newUserDialog_ = null;
      }
    }

    static class MyWindowAdapter extends WindowAdapter {

      private final AddUser addUser_;

      MyWindowAdapter(AddUser addUser) {
        addUser_ = addUser;
      }

      /**
       * Detaches the AddUser listener from the user portal when the group dialog closes.
       */
      public void windowClosing(WindowEvent windowevent) {
        addUser_.dialog_.serverPortal_.getUserPortal().removeUserModelListener(
            addUser_);
      }
    }
  }

  // document listener to enable:disable OK button
  class MyDocumentListener implements DocumentListener {

    public void insertUpdate(DocumentEvent documentevent) {
      checkLength();
    }

    public void removeUpdate(DocumentEvent documentevent) {
      checkLength();
    }

    public void changedUpdate(DocumentEvent documentevent) {
      checkLength();
    }

    /**
     * OK is enabled exactly when the name has at least one character; deleting the last character
     * disables it again.
     */
    private void checkLength() {
      if (userGroupDocument_.getLength() > 0) {
        okButton_.setEnabled(true);
      } else {
        okButton_.setEnabled(false);
      }
    }
  }

  // help button listener
  class HelpButtonListener implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
      // Index 0 is General and 1 is Users; any other index, including Permissions, opens the
      // permissions topic.
      if (tabbedPane_.getSelectedIndex() == 0) {
        Util.showHelpTopic("Help", "ACGenGrpTab", UserGroupDialog.this);
      } else if (tabbedPane_.getSelectedIndex() == 1) {
        Util.showHelpTopic("Help", "ACUseGrpTab", UserGroupDialog.this);
      } else {
        Util.showHelpTopic("Help", "ACPermGrpTab", UserGroupDialog.this);
      }
    }
  }

  // main function for testing
  public void Main(String args[], Subject s, UIArgumentSupplier p) {
    // Test entry point that builds a Test harness from the supplied arguments; the Subject is not
    // used.
    System.out.println("Main");
    new Test(p);
  }

  /**
   * Loads users, groups and permission sets through the portals and opens the dialogs once all
   * three have arrived.
   */
  static class Test {

    ServerPortal serverPortal_;

    UserPortal userPortal_;

    UserGroupPortal userGroupPortal_;

    PermissionPortal permissionPortal_;

    UserInfo[] userInfo_ = null;

    UserGroupInfo[] userGroupInfo_ = null;

    PermissionSet[] permissionInfo_ = null;

    UserGroupDialog dialog;

    Test(UIArgumentSupplier p) {

      try {
        // A RuntimeException from creating the portal is ignored, and getServerPortal is called
        // regardless.
        PortalControl.createServerPortal(p);
      } catch (RuntimeException e) {}

      serverPortal_ = PortalControl.getServerPortal(p);

      userPortal_ = serverPortal_.getUserPortal();
      userGroupPortal_ = serverPortal_.getUserGroupPortal();
      permissionPortal_ = serverPortal_.getPermissionPortal();

      MyUserModelAdapter uAdapter = new MyUserModelAdapter();
      MyUserGroupModelAdapter urAdapter = new MyUserGroupModelAdapter();
      MyPermissionModelAdapter pAdapter = new MyPermissionModelAdapter();

      userPortal_.addUserModelListener(uAdapter);
      userGroupPortal_.addUserGroupModelListener(urAdapter);
      permissionPortal_.addPermissionModelListener(pAdapter);

      // The adapters passed here store results in their modelChanged methods, each of which then
      // calls checkForDataComplete.
      userPortal_.refreshUserInfo(uAdapter);
      userGroupPortal_.refreshUserGroupInfo(urAdapter);
      permissionPortal_.refreshPermissionSet(pAdapter);
    }

    /**
     * Does nothing until users, groups and permission sets are all non-null, then opens a
     * change-mode dialog (mode 1) on the first group, so at least one group must exist; each later
     * modelChanged opens another one.
     */
    void checkForDataComplete() {
      if (userInfo_ == null || userGroupInfo_ == null
          || permissionInfo_ == null) {
        return;
      }

      dialog = new UserGroupDialog(serverPortal_, null, LocalizedConstants.Change_User_Group,
          false, new Button1Listener(), null,
          new Button1Listener(),
          userInfo_, userGroupInfo_[0], null, 1);

      dialog.setVisible(true);
    }

    class MyUserModelAdapter extends UserModelAdapter {

      public void modelChanged(UserModelEvent userevent) {
        userInfo_ = userevent.getCompleteUserInfo();
        checkForDataComplete();
      }

      public void portalException(PortalExceptionEvent eventobject) {}
    }

    class MyUserGroupModelAdapter extends UserGroupModelAdapter {

      public void modelChanged(UserGroupModelEvent usergroupevent) {
        userGroupInfo_ = usergroupevent.getCompleteUserGroupInfo();
        checkForDataComplete();
      }

      public void portalException(PortalExceptionEvent eventobject) {}
    }

    class MyPermissionModelAdapter extends PermissionModelAdapter {

      public void modelChanged(PermissionModelEvent permissionevent) {
        permissionInfo_ = permissionevent.getCompletePermissionSet();
        checkForDataComplete();
      }

      public void portalException(PortalExceptionEvent eventobject) {}
    }

    class Button1Listener implements ActionListener {

      /**
       * OK and cancel of the change dialog both hide it and open an add-mode dialog (mode 0) with
       * all users and every permission set.
       */
      public void actionPerformed(ActionEvent actionevent) {
        dialog.setVisible(false);

        dialog = new UserGroupDialog(serverPortal_, null, LocalizedConstants.Add_New_User_Group,
            false, new Button2Listener(), null,
            new Button2Listener(),
            userInfo_, null, permissionInfo_, 0);

        dialog.setVisible(true);
      }
    }

    class Button2Listener implements ActionListener {

      /**
       * Prints the add dialog's name, assigned users and edited permission sets, then ends the
       * JVM.
       */
      public void actionPerformed(ActionEvent actionevent) {
        dialog.setVisible(false);
        System.out.println(dialog.getUserGroupName());

        UserInfo[] assignedUsers = dialog.getUsers();

        for (int i = 0; i < assignedUsers.length; i++) {
          System.out.println(assignedUsers[i]);
        }

        PermissionSet[] permissionSet = dialog.getPermissionSet();

        for (int i = 0; i < permissionSet.length; i++) {
          System.out.println(permissionSet[i]);
        }

        System.exit(0);
      }
    }
  }
}
