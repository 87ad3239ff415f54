/*
 * Builds a management panel with three switchable tables: a fixed two-row access list, the user
 * list and the user group list, stacked in one card layout and chosen through setView. The
 * constructor takes user, user group and permission portals from one server portal, registers
 * three adapters as their listeners, shows a busy animation and asks each portal for a refresh.
 * Each adapter stores the array it receives in a field of this class and, for users and groups,
 * pushes it into the matching table model. When all three refreshes have answered, with data or
 * with an exception, checkForDone hides the animation and re-enables actions through
 * resetMenuAndToolbarWidgets. Nested action classes open dialogs or confirmation boxes and send
 * create, change and delete requests back through the portals with the same adapters, so every
 * result returns along the same update path.
 */
package vrts.nbu.admin.rba;

import java.awt.CardLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.BitSet;
import java.util.Hashtable;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVDeleteDialog;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.MessageDisplayFrame;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseMgmt;
import vrts.nbu.admin.icache.PermissionModelEvent;
import vrts.nbu.admin.icache.PermissionModelListener;
import vrts.nbu.admin.icache.PermissionPortal;
import vrts.nbu.admin.icache.PermissionSet;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.UserGroupInfo;
import vrts.nbu.admin.icache.UserGroupModelEvent;
import vrts.nbu.admin.icache.UserGroupModelListener;
import vrts.nbu.admin.icache.UserGroupPortal;
import vrts.nbu.admin.icache.UserInfo;
import vrts.nbu.admin.icache.UserModelEvent;
import vrts.nbu.admin.icache.UserModelListener;
import vrts.nbu.admin.icache.UserPortal;

public class RoleBasedMgmt extends CommonBaseMgmt implements RoleBasedMgmtConstants, LocalizedConstants, ActionListener {

    private AccessTableModel accessTableModel_ = null;
    private JVTable accessJVTable_ = null;
    private JVMultiViewPane accessJVMultiViewPane_ = null;

    private UsersTableModel usersTableModel_ = null;
    private JVTable userInfoJVTable_ = null;
    private JVMultiViewPane userInfoJVMultiViewPane_ = null;

    private UserGroupsTableModel userGroupsTableModel_ = null;
    private JVTable userGroupInfoJVTable_ = null;
    private JVMultiViewPane userGroupInfoJVMultiViewPane_ = null;

    /**
     * These four delegating actions are handed to both the user pane and the user group pane in
     * the constructor, and the same objects are placed in the Edit and View menus.
     */
    FindDelegatingAction findDelegatingAction_ = null;
    ColumnLayoutDelegatingAction columnLayoutDelegatingAction_ = null;
    SortDelegatingAction sortDelegatingAction_ = null;
    FilterDelegatingAction filterDelegatingAction_ = null;

    /**
     * Set once in the constructor from a single server portal and never reassigned afterwards; the
     * nested actions reach them through their owner reference.
     */
    ServerPortal serverPortal_ = null;
    UserPortal userPortal_ = null;
    UserGroupPortal userGroupPortal_ = null;
    PermissionPortal permissionPortal_ = null;

    private JMenuBar mainMenuBar_ = null;
    NewAction newAction_ = null;
    NewUserGroupAction newUserGroupAction_ = null;
    DeleteAction deleteAction_ = null;
    DeleteUserGroupAction deleteUserGroupAction_ = null;
    CopyToUserGroupAction copyToUserGroupAction_ = null;
    RefreshAction refreshAction_ = null;
    ChangeAction changeAction_ = null;

    /**
     * Current card: 1 shows user groups, 2 shows users, and any other value shows the access
     * table. getSelectedObjects, resetMenuAndToolbarWidgets and NewAction all branch on it, so it
     * must agree with the card on screen.
     */
    private int whichView_ = 0;
    /**
     * These three arrays hold the last complete data each portal reported and stay null until the
     * first successful event arrives. resetMenuAndToolbarWidgets treats a null array as data not
     * yet loaded.
     */
    private UserInfo[] userInfo_ = null;
    private UserGroupInfo[] userGroupInfo_ = null;
    private PermissionSet[] permissionSet_ = null;
    private JPanel tablePanel_ = null;
    private CardLayout tableCardLayout_ = null;
    /**
     * Each flag is set when its portal answers a refresh, whether with data or with an exception.
     * RefreshAction clears all three before it asks again, and checkForDone waits until all three
     * are true.
     */
    private boolean gotUsers_ = false;
    private boolean gotUserGroups_ = false;
    private boolean gotPermissionSet_ = false;
    private MyUserModelAdapter myUserModelAdapter_ = null;
    private MyUserGroupModelAdapter myUserGroupModelAdapter_ = null;
    private MyPermissionModelAdapter myPermissionModelAdapter_ = null;

    /**
     * Maps a user group name to the change dialog currently open for it, so a second change
     * request for the same group brings that dialog forward instead of opening another. The map is
     * static, so every instance of this class shares it, and entries are removed when that
     * dialog's OK or Cancel runs.
     */
    private static Hashtable dialogHash_ = new Hashtable();

    /**
     * Icon for the "users" row of the access table; the "user groups" row takes its icon from
     * UserGroupInfo.
     */
    private static final ImageIcon userIcon_ = new ImageIcon(vrts.LocalizedConstants.URL_User_Node);

    /**
     Constructor for RoleBasedMgmt
     */
    public RoleBasedMgmt(UIArgumentSupplier parent, UIParentNode uiObject) {
        super(parent, uiObject);

        // Initialize the portals
        serverPortal_ = PortalControl.getServerPortal(parent);
        // All three sub-portals come from the same server portal, so every table and request in
        // this panel works against one server.
        userPortal_ = serverPortal_.getUserPortal();
        userGroupPortal_ = serverPortal_.getUserGroupPortal();
        permissionPortal_ = serverPortal_.getPermissionPortal();

        // Create the tablePanel (the overall container)
        tableCardLayout_ = new CardLayout();
        tablePanel_ = new JPanel();
        tablePanel_.setLayout(tableCardLayout_);

        // Create the TableModels
        accessTableModel_ = new AccessTableModel(this);
        // The models are given this instance because their setData methods write pane titles
        // through the owner. The models must exist before the panes, which are built from them
        // below.
        usersTableModel_ = new UsersTableModel(this);
        userGroupsTableModel_ = new UserGroupsTableModel(this);

        // Create the JVActions
        findDelegatingAction_ = new FindDelegatingAction();
        columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction();
        sortDelegatingAction_ = new SortDelegatingAction();
        filterDelegatingAction_ = new FilterDelegatingAction();

        // BaseActions
        newAction_ = new NewAction(this);
        newUserGroupAction_ = new NewUserGroupAction(this);
        deleteAction_ = new DeleteAction(this);
        deleteUserGroupAction_ = new DeleteUserGroupAction(this);
        copyToUserGroupAction_ = new CopyToUserGroupAction(this);
        deleteAction_ = new DeleteAction(this);
        refreshAction_ = new RefreshAction(this);
        changeAction_ = new ChangeAction(this);
        copyToUserGroupAction_ = new CopyToUserGroupAction(this);

        // Create the userInfoMultiViewPane and table and tableModel
        userInfoJVMultiViewPane_ = new JVMultiViewPane(usersTableModel_);
        userInfoJVTable_ = userInfoJVMultiViewPane_.getTable();
        // This listener clears the group table's selection whenever users are selected, so at most
        // one table holds a selection for getSelectedObjects to read.
        userInfoJVTable_.addListSelectionListener(new UserListSelectionListener());

        // Initialize title
        String title = Util.format(LB_Users_and_User_Groups, new Integer(usersTableModel_.getRowCount()));
        // The title above counts the rows of a model that is still empty, so it reads zero until
        // UsersTableModel.setData rewrites it when data arrives.
        userInfoJVMultiViewPane_.setTableTitleText(title);

        // Initialize the MultiViews
        userInfoJVMultiViewPane_.delegateFindAction(findDelegatingAction_);
        userInfoJVMultiViewPane_.delegateColumnLayoutAction(columnLayoutDelegatingAction_);
        userInfoJVMultiViewPane_.delegateSortAction(sortDelegatingAction_);
        userInfoJVMultiViewPane_.delegateFilterAction(filterDelegatingAction_);

        // Create the userGroupInfoMultiViewPane and table and tableModel
        userGroupInfoJVMultiViewPane_ = new JVMultiViewPane(userGroupsTableModel_);
        userGroupInfoJVTable_ = userGroupInfoJVMultiViewPane_.getTable();
        // Only the group table gets this action listener; actionPerformed turns its
        // "rowDoubleClicked" command into the Change action.
        userGroupInfoJVTable_.addActionListener(this);
        userGroupInfoJVTable_.addListSelectionListener(new UserGroupListSelectionListener());
        // With the empty model this passes 0 and -1 as the two format arguments.
        // UserGroupsTableModel.setData later formats the same pattern again, passing only the row
        // count.
        Integer args[] = new Integer[] { new Integer(userGroupsTableModel_.getRowCount()), new Integer(userGroupsTableModel_.getRowCount() - 1) };
        String title2 = Util.format(LB_UserGroups_Enabled, args);
        userGroupInfoJVMultiViewPane_.setTableTitleText(title2);

        // Initialize the MultiViews
        userGroupInfoJVMultiViewPane_.delegateFindAction(findDelegatingAction_);
        userGroupInfoJVMultiViewPane_.delegateColumnLayoutAction(columnLayoutDelegatingAction_);
        userGroupInfoJVMultiViewPane_.delegateSortAction(sortDelegatingAction_);
        userGroupInfoJVMultiViewPane_.delegateFilterAction(filterDelegatingAction_);

        // The popup reuses the same action objects as the menus, so enabling or disabling an
        // action in resetMenuAndToolbarWidgets applies to the popup as well.
        userGroupInfoJVMultiViewPane_.setCustomPopupMenuComponents(getUserGroupPopupMenu());

        // Create the accessMultiViewPane and table and tableModel
        accessJVMultiViewPane_ = new JVMultiViewPane(accessTableModel_);
        accessJVTable_ = accessJVMultiViewPane_.getTable();
        // A double click on an access row selects the matching child node of this panel's parent
        // node; see AccessTableMouseAdapter.
        accessJVTable_.addMouseListener(new AccessTableMouseAdapter(this));

        // Initialize title
        accessJVMultiViewPane_.setTableTitleText(ACCESS_TABLE_TITLE);

        // Create the adapters
        myUserModelAdapter_ = new MyUserModelAdapter();
        // The adapters have to exist before they are registered and before the refresh calls
        // below, because each refresh call names the adapter that receives its result.
        myUserGroupModelAdapter_ = new MyUserGroupModelAdapter();
        myPermissionModelAdapter_ = new MyPermissionModelAdapter();

        // Wire the adapters to the portals
        userPortal_.addUserModelListener(myUserModelAdapter_);
        userGroupPortal_.addUserGroupModelListener(myUserGroupModelAdapter_);
        permissionPortal_.addPermissionModelListener(myPermissionModelAdapter_);

        // Put up busy animation
        showBusyAnimation();

        // Do a refresh on everything
        permissionPortal_.refreshPermissionSet(myPermissionModelAdapter_);
        // The three refreshes finish independently and in any order. checkForDone hides the busy
        // animation shown just above only after all three got-flags are set.
        userPortal_.refreshUserInfo(myUserModelAdapter_);
        userGroupPortal_.refreshUserGroupInfo(myUserGroupModelAdapter_);

        // Add the components to the tablePanel_
        tablePanel_.add(accessJVMultiViewPane_, "ACCESS");
        tablePanel_.add(userGroupInfoJVMultiViewPane_, "USERGROUP");
        tablePanel_.add(userInfoJVMultiViewPane_, "USER");

        // Add the tablePanel_ to the mainPanel_
        addToMainPanel(tablePanel_);

    } //end constructor

    /**
     * Stores the code before switching cards so later selection and action-state queries follow
     * the new view. Codes other than 1 and 2 fall through to the access card. Action states are
     * not reset here.
     */
    public void setView(int viewCode) {
        whichView_ = viewCode;
        if (viewCode == 1) {
            tableCardLayout_.show(tablePanel_, "USERGROUP");
        } else if (viewCode == 2) {
            tableCardLayout_.show(tablePanel_, "USER");
        } else {
            tableCardLayout_.show(tablePanel_, "ACCESS");
        }
    }

    /**
     * Print option 1 prints the group table and 2 prints the user table; any other option returns
     * null, so the access table is never printed from here.
     */
    public Object getPrintData(PageFormat pf, int printOption) {
        Object vec = null;
        if (printOption == 1) {
            vec = userGroupInfoJVTable_.getPrintData(pf);
        } else if (printOption == 2) {
            vec = userInfoJVTable_.getPrintData(pf);
        }
        return vec;
    }

    /**
     * Uses the same option codes as getPrintData and returns null for any other value.
     */
    public DocFlavor getDocFlavor(int printOption) {
        DocFlavor fl = null;
        if (printOption == 1) {
            fl = userGroupInfoJVTable_.getDocFlavor();
        } else if (printOption == 2) {
            fl = userInfoJVTable_.getDocFlavor();
        }
        return fl;
    }

    protected void doAction(String which) {
    }

    public void refreshDisplay(BitSet properties, boolean isActionRequest, boolean actionResult) {

    }

    /**
     * Built on the first call only; later calls return the same toolbar. Because the buttons wrap
     * the shared action objects, their enabled state follows resetMenuAndToolbarWidgets.
     */
    public JToolBar getToolBar() {
        if (this.toolbar_ == null) {
            this.toolbar_ = new JToolBar();

            toolbar_.add(BaseMgmt.createImageButton(vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New, newAction_, vrts.nbu.admin.common.LocalizedConstants.TT_NEW));
            toolbar_.add(BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_Delete, deleteAction_, vrts.LocalizedConstants.TT_Delete));
            toolbar_.add(BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_Refresh, refreshAction_, MMLocalizedConstants.TT_Refresh_Display));
        }

        return this.toolbar_;
    }

    /**
     * Built lazily once with Edit, View and Actions menus. The menu items share action objects
     * with the toolbar and the group popup, so enabling an action once updates every place it
     * appears.
     */
    public JMenuBar getMenuBar() {
        if (mainMenuBar_ == null) {
            /** Build the menu bar. */
            mainMenuBar_ = new JMenuBar();
            JVMenu tmp;

            tmp = new JVMenu(vrts.LocalizedConstants.MN_Edit);
            mainMenuBar_.add(tmp);
            tmp.addSeparator();
            tmp.add(new ActionMenuItem(vrts.LocalizedConstants.MN_New, vrts.nbu.LocalizedConstants.URL_Gs_New, newAction_));
            tmp.add(new ActionMenuItem(vrts.LocalizedConstants.MN_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change, changeAction_));
            tmp.add(new ActionMenuItem(vrts.LocalizedConstants.MN_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete, deleteAction_));
            tmp.addSeparator();
            tmp.add(findDelegatingAction_);

            tmp = new JVMenu(vrts.LocalizedConstants.MN_View);
            mainMenuBar_.add(tmp);
            tmp.add(new ActionMenuItem(vrts.LocalizedConstants.MN_Refresh, vrts.nbu.LocalizedConstants.URL_Gs_Refresh, refreshAction_));
            tmp.addSeparator();
            tmp.add(columnLayoutDelegatingAction_);
            tmp.add(sortDelegatingAction_);
            tmp.addSeparator();
            tmp.add(filterDelegatingAction_);

            JVMenu actionMenu = new JVMenu(vrts.LocalizedConstants.MN_Actions);
            mainMenuBar_.add(actionMenu);
            actionMenu.add(new ActionMenuItem(LocalizedConstants.MN_New_User_Group, LocalizedConstants.URL_Add_New_User_Group, newUserGroupAction_));
            actionMenu.add(new ActionMenuItem(LocalizedConstants.MN_Copy_User_Group, LocalizedConstants.URL_Copy_User_Group, copyToUserGroupAction_));
        } //end if

        return mainMenuBar_;
    } //end getMenuBar

    /**
     * Returns four items in the order New group, Copy group, Change, Delete. They wrap the same
     * actions as the menu bar, so no separate enabling is needed.
     */
    private JComponent[] getUserGroupPopupMenu() {
        JComponent[] retArray = new JComponent[4];

        retArray[0] = BaseMgmt.createMenuItem(LocalizedConstants.MN_New_User_Group, LocalizedConstants.URL_Add_New_User_Group, newUserGroupAction_);
        retArray[1] = BaseMgmt.createMenuItem(LocalizedConstants.MN_Copy_User_Group, LocalizedConstants.URL_Copy_User_Group, copyToUserGroupAction_);
        retArray[2] = BaseMgmt.createMenuItem(vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change, changeAction_);
        retArray[3] = BaseMgmt.createMenuItem(vrts.LocalizedConstants.MNe_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete, deleteAction_);

        return retArray;
    }

    /*
     * Return the first object based on which table user has selected
     */
    public Object getSelectedObject() {
        // The cast holds because getSelectedObjects returns either null or an array built by
        // getObjectsFromTable. The first element follows the order of getSelectedDataModelRows. It
        // returns null when nothing is selected or when the access view is showing.
        BaseInfo[] array = (BaseInfo[]) getSelectedObjects();
        if (array != null && array.length > 0) {
            return array[0];
        }
        return null;
    }

    /*
     * Return the array of objects based on which table user has selected
     */
    public Object[] getSelectedObjects() {
        // Data model rows index directly into userInfo_ and userGroupInfo_, because the adapters
        // give the table models those same arrays. In the access view, or any view other than 1
        // and 2, the result is null.
        BaseInfo[] selectedObjects = null;
        if (whichView_ == 2) {
            selectedObjects = getObjectsFromTable(userInfoJVTable_, userInfo_);
        } else if (whichView_ == 1) {
            selectedObjects = getObjectsFromTable(userGroupInfoJVTable_, userGroupInfo_);
        }
        return selectedObjects;
    }

    /**
     * The runtime element type of the result is chosen from the first source element, so the array
     * really is a UserInfo[] or a UserGroupInfo[]. That lets DeleteUserAction and
     * DeleteUserGroupAction cast it to those array types. For example, selected model rows {0, 3}
     * return objects[0] and objects[3] in that order. With no selected rows the result is null
     * rather than an empty array, and it is also null if the first element is neither type.
     */
    private BaseInfo[] getObjectsFromTable(JVTable table, BaseInfo[] objects) {
        BaseInfo[] selectedObjects = null;
        int[] selectedRows = table.getSelectedDataModelRows();
        // The selected-rows array is used without a null check, so getSelectedDataModelRows must
        // return an empty array when nothing is selected.
        if (selectedRows.length > 0) {
            if (objects[0] instanceof UserInfo) {
                selectedObjects = new UserInfo[selectedRows.length];
                for (int i = 0; i < selectedRows.length; i++) {
                    selectedObjects[i] = (UserInfo) objects[selectedRows[i]];
                }
            } else if (objects[0] instanceof UserGroupInfo) {
                selectedObjects = new UserGroupInfo[selectedRows.length];
                for (int i = 0; i < selectedRows.length; i++) {
                    selectedObjects[i] = (UserGroupInfo) objects[selectedRows[i]];
                }

            }
        }
        return selectedObjects;
    }

    /**
     * Enables actions for the current view and selection. Everything except Refresh stays
     * disabled while the busy animation shows or any of the three data sets has not arrived;
     * Refresh stays disabled only while the busy animation shows. In
     * the user view nothing but Refresh is enabled. In the group view Copy and Change need exactly
     * one selected group because they act on getSelectedObject.
     */
    public void resetMenuAndToolbarWidgets(boolean showMessageFrameIfClosed) {
        BaseInfo selObject = null;
        boolean multiSelect = false;
        BaseInfo[] array = (BaseInfo[]) getSelectedObjects();
        if (array != null && array.length > 0) {
            selObject = array[0];
        }
        // Two or more selected rows count as a multi-selection. Copy and Change are then disabled
        // below because they act on a single group.
        if (array != null && array.length > 1) {
            multiSelect = true;
        }

        refreshAction_.setEnabled(true);

        // The gate tests the arrays, not the got-flags. A portal exception sets its flag but
        // leaves its array unchanged, so if the first user refresh fails, userInfo_ stays null
        // and, once the animation hides, everything but Refresh stays disabled. After a later
        // Refresh the old arrays are still present, so only busyShowing_ keeps actions off during
        // the reload.
        if ((!busyShowing_) && this.userInfo_ != null && this.userGroupInfo_ != null && this.permissionSet_ != null) {
            // With nothing selected, only the group view offers New and New User Group; Delete,
            // Copy and Change need a selected group.
            if (selObject == null) {
                if (whichView_ == 2) {
                    newAction_.setEnabled(false);
                    newUserGroupAction_.setEnabled(false);
                } else if (whichView_ == 1) {
                    newAction_.setEnabled(true);
                    newUserGroupAction_.setEnabled(true);
                } else {
                    newAction_.setEnabled(false);
                    newUserGroupAction_.setEnabled(false);
                }
                deleteAction_.setEnabled(false);
                copyToUserGroupAction_.setEnabled(false);
                changeAction_.setEnabled(false);
            } else if (selObject instanceof UserInfo) {
                newAction_.setEnabled(false);
                newUserGroupAction_.setEnabled(false);
                copyToUserGroupAction_.setEnabled(false);
                deleteAction_.setEnabled(false);
                changeAction_.setEnabled(false);
            } else if (selObject instanceof UserGroupInfo) {
                // Delete is enabled for any number of selected groups because
                // DeleteUserGroupAction deletes the whole selection in one call.
                newAction_.setEnabled(true);
                newUserGroupAction_.setEnabled(true);
                if (multiSelect) {
                    copyToUserGroupAction_.setEnabled(false);
                    changeAction_.setEnabled(false);
                } else {
                    copyToUserGroupAction_.setEnabled(true);
                    changeAction_.setEnabled(true);
                }
                deleteAction_.setEnabled(true);
            }
        } else {
            newAction_.setEnabled(false);
            newUserGroupAction_.setEnabled(false);
            copyToUserGroupAction_.setEnabled(false);
            deleteAction_.setEnabled(false);
            changeAction_.setEnabled(false);
            // Refresh turns off only while the busy animation shows, for example just after
            // RefreshAction starts. This overrides the unconditional enable made at the top of the
            // method.
            refreshAction_.setEnabled(!busyShowing_);
        }
    }

    public Transferable getTransferable() {
        return null;
    }

    /**
     * Clears both tables so neither one reports a selection, then resets the widgets once more
     * whether or not the clearing changed anything.
     */
    public synchronized void deadNodeSelected(boolean selected) {
        userInfoJVTable_.clearSelection();
        userGroupInfoJVTable_.clearSelection();
        resetMenuAndToolbarWidgets(false);
    }

    /**
     * A double-clicked group row arrives with the command "rowDoubleClicked" and is passed
     * unchanged to the Change action, which opens the change dialog for the selected group. Any
     * other command is ignored.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals("rowDoubleClicked")) {
            changeAction_.actionPerformed(evt);
        } //end if
    }

    /* This adapter updates the users tableModel when the portal gives up data */
    class MyUserModelAdapter implements UserModelListener {
        /**
         * Add, delete and change events all replace the whole array with the one the event
         * supplies rather than editing a single entry. They do not touch gotUsers_, so they never
         * trigger checkForDone.
         */
        public void userAdded(UserModelEvent e) {
            userInfo_ = e.getCompleteUserInfo();
            usersTableModel_.setData(userInfo_);
        }

        public void userDeleted(UserModelEvent e) {
            userInfo_ = e.getCompleteUserInfo();
            usersTableModel_.setData(userInfo_);
        }

        public void userChanged(UserModelEvent e) {
            userInfo_ = e.getCompleteUserInfo();
            usersTableModel_.setData(userInfo_);
        }

        /**
         * Only the refresh event marks users as loaded, which counts toward hiding the busy
         * animation.
         */
        public void userRefreshed(UserModelEvent e) {
            userInfo_ = e.getCompleteUserInfo();
            usersTableModel_.setData(userInfo_);

            gotUsers_ = true;
            checkForDone();

        }
        /**
         * Validation events are received but do not change the table or the stored users.
         */
        public void userValidated(UserModelEvent e) {

        }
        /**
         * A failure still sets the flag, so one failing portal cannot leave the busy animation up
         * forever. userInfo_ keeps its previous value, which is null on first load.
         */
        public void portalException(PortalExceptionEvent e) {
            String msg = getMessageFrameTitle(e.getOperation());
            displayMessageToUser(msg, e.getPortalException().getMessages());

            gotUsers_ = true;
            checkForDone();
        }
    }

    /* This adapter updates the user groups tableModel when the portal gives up data */
    class MyUserGroupModelAdapter implements UserGroupModelListener {
        /**
         * Works like the user adapter: the complete group array replaces userGroupInfo_, and
         * setData rewrites the group pane title.
         */
        public void userGroupAdded(UserGroupModelEvent e) {
            userGroupInfo_ = e.getCompleteUserGroupInfo();
            userGroupsTableModel_.setData(userGroupInfo_);
        }

        public void userGroupDeleted(UserGroupModelEvent e) {
            userGroupInfo_ = e.getCompleteUserGroupInfo();
            userGroupsTableModel_.setData(userGroupInfo_);
        }

        public void userGroupChanged(UserGroupModelEvent e) {
            userGroupInfo_ = e.getCompleteUserGroupInfo();
            userGroupsTableModel_.setData(userGroupInfo_);
        }

        /**
         * Only the refresh event sets gotUserGroups_ and checks whether loading has finished.
         */
        public void userGroupRefreshed(UserGroupModelEvent e) {
            userGroupInfo_ = e.getCompleteUserGroupInfo();
            userGroupsTableModel_.setData(userGroupInfo_);

            gotUserGroups_ = true;
            checkForDone();
        }
        /**
         * As with users, an exception is shown to the user and still counts as an answer for
         * checkForDone.
         */
        public void portalException(PortalExceptionEvent e) {
            String msg = getMessageFrameTitle(e.getOperation());
            displayMessageToUser(msg, e.getPortalException().getMessages());

            gotUserGroups_ = true;
            checkForDone();
        }
    }

    /* This adapter keeps the permission set current when the portal gives up data */
    class MyPermissionModelAdapter implements PermissionModelListener {
        /**
         * The permission set has no table. It is kept for NewUserGroupAction, which passes it to
         * the dialog, and for the non-null test in resetMenuAndToolbarWidgets.
         */
        public void permissionAdded(PermissionModelEvent e) {
            permissionSet_ = e.getCompletePermissionSet();
        }

        public void permissionDeleted(PermissionModelEvent e) {
            permissionSet_ = e.getCompletePermissionSet();
        }

        public void permissionChanged(PermissionModelEvent e) {
            permissionSet_ = e.getCompletePermissionSet();
        }

        /**
         * The permission refresh is the third of the three answers that checkForDone waits for.
         */
        public void permissionRefreshed(PermissionModelEvent e) {
            permissionSet_ = e.getCompletePermissionSet();

            gotPermissionSet_ = true;
            checkForDone();
        }
        /**
         * An exception is reported, gotPermissionSet_ is set, and permissionSet_ keeps its old
         * value.
         */
        public void portalException(PortalExceptionEvent e) {
            String msg = getMessageFrameTitle(e.getOperation());
            displayMessageToUser(msg, e.getPortalException().getMessages());

            gotPermissionSet_ = true;
            checkForDone();
        }

    }

    /**
     * Each adapter calls this after setting its flag. With users answered first, the groups and
     * permission flags are still false, so nothing happens; the third answer finds all three true.
     * The busyShowing_ test makes the hide and reset run once per load, because after
     * hideBusyAnimation further calls do nothing.
     */
    private void checkForDone() {
        if (gotUsers_ && gotUserGroups_ && gotPermissionSet_ && busyShowing_) {
            hideBusyAnimation();
            resetMenuAndToolbarWidgets(true);
        } //end if
    }

    /* Double-clicking a row of the access table selects the matching child node */
    static class AccessTableMouseAdapter extends MouseAdapter {
        /**
         * The owner reference gives this static class access to the access table and to the
         * owner's UI context and node.
         */
        private final RoleBasedMgmt owner;

        AccessTableMouseAdapter(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * Any press with a click count above one counts; a single press does nothing.
         */
        public void mousePressed(MouseEvent e) {
            if (e.getClickCount() > 1) {
                // The selected row is used directly as a child index, so access row 0 (users) and
                // row 1 (user groups) must line up with the children of this node in the same
                // order.
                int row = owner.accessJVTable_.getSelectedRow();
                UIContext context = owner.argumentSupplier_.getUIContext();
                UIObject child = (UIObject) ((UIParentNode) owner.uiObject_).getChild(row);
                context.select((UIParentNode) owner.uiObject_, child);
            }
        }
    } //end class AccessTableMouseAdapter

    /*----------------------------------------*
     Table models
     *----------------------------------------*/
    static class AccessTableModel extends BaseInfoTableModel {
        /**
         * A fixed model of two rows and one column. Each row's label serves as its value, its row
         * key and its row object.
         */
        private String[] columnIDs;
        private String[] columnHeaders;
        private String[] data;

        private final RoleBasedMgmt owner;

        public AccessTableModel(RoleBasedMgmt owner) {
            this.owner = owner; /* pointer back to containing class */

            columnIDs = null;
            columnHeaders = null;
            // Row 0 is the users label and row 1 the user groups label; getSmallIcon and the node
            // selection in AccessTableMouseAdapter rely on this order.
            data = new String[2];
            data[0] = vrts.LocalizedConstants.ST_Users;
            data[1] = vrts.LocalizedConstants.ST_User_Groups;

            columnIDs = new String[1];
            columnIDs[0] = "LB_Access";
            columnHeaders = new String[1];
            columnHeaders[0] = vrts.nbu.admin.LocalizedConstants.LB_Access;
        } //end constructor

        public int getColumnCount() {
            return columnHeaders.length;

        } //end getColumnCount

        public int getRowCount() {
            return data.length;
        } //end getRowCount

        public String getColumnName(int column) {
            return columnHeaders[column];
        } //end getColumnName

        public Object getValueAt(int row, int column) {

            switch (column) {
                case 0: /* Access */
                    return data[row];

                default:
                    return " ";
            } //end switch
        } //end getValueAt

        /**
         * Row 0 gets the user icon and every other row the group icon, so only the two rows filled
         * in the constructor are expected.
         */
        public Icon getSmallIcon(int row) {
            Icon retIcon = null;

            if (row == 0) {
                retIcon = RoleBasedMgmt.userIcon_;
            } else {
                retIcon = UserGroupInfo.getIcon();
            }
            return retIcon;
        }

        public Icon getLargeIcon(int row) {
            return getSmallIcon(row);
        }

        public Class getColumnClass(int column) {
            return String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * The label string is the row key, so the two rows stay distinct as long as the two labels
         * differ.
         */
        public Object getRowKey(int row) {
            return data[row];
        }

        public Object getRowObject(int row) {
            return data[row];
        }

        public String getModelIdentifier() {
            return "RoleBasedMgmtAccessTableModel";
        }

        public String getColumnIdentifier(int column) {
            return columnIDs[column];
        }

    } //end class AccessTableModel

    /**
     * Five columns; columnIDs and columnHeaders are parallel arrays indexed by column number, and
     * getValueAt uses the same numbering.
     */
    static class UsersTableModel extends BaseInfoTableModel {
        private UserInfo[] users_;
        private String[] columnIDs;
        private String[] columnHeaders;

        private final RoleBasedMgmt owner;

        public UsersTableModel(RoleBasedMgmt owner) {
            this.owner = owner;

            users_ = new UserInfo[0];
            columnIDs = null;
            columnHeaders = null;

            columnIDs = new String[5];
            columnIDs[0] = "CH_Name";
            columnIDs[1] = "CH_Type";
            columnIDs[2] = "LB_Domain_Header";
            columnIDs[3] = "LB_Authentication_Type";
            columnIDs[4] = "LB_NBU_User_Groups";

            columnHeaders = new String[5];
            columnHeaders[0] = LocalizedConstants.CH_Name;
            columnHeaders[1] = LocalizedConstants.CH_Type;
            columnHeaders[2] = LocalizedConstants.LB_Domain_Header;
            columnHeaders[3] = LocalizedConstants.LB_Authentication_Type;
            columnHeaders[4] = LocalizedConstants.LB_NBU_User_Groups;

        } //end constructor

        /**
         * A null array becomes an empty one, so getRowCount and getValueAt never see null. The
         * given array itself is kept, which is why data model rows index straight into the owner's
         * userInfo_.
         */
        public void setData(UserInfo[] userInfo) {
            if (userInfo == null) {
                users_ = new UserInfo[0];
            } else {
                users_ = userInfo;
            }
            super.setData(users_);

            String title = Util.format(LB_Users_and_User_Groups,
                    new Integer(users_.length));

            // The owner's pane is created in the constructor before any refresh is requested, so
            // it is already set when the first data arrives.
            owner.userInfoJVMultiViewPane_.setTableTitleText(title);

        } //end setData

        public int getColumnCount() {
            return columnHeaders.length;

        } //end getColumnCount

        public int getRowCount() {
            return users_.length;

        } //end getRowCount

        public String getColumnName(int column) {
            return columnHeaders[column];
        }

        /**
         * Columns 0 to 4 give name, type, domain, domain type and user groups, each wrapped by
         * getCollatableString; any other column yields a single space.
         */
        public Object getValueAt(int row, int column) {
            UserInfo user = users_[row];

            switch (column) {
                case 0: /* Name */
                    return getCollatableString(user.getUserName());

                case 1:
                    return getCollatableString(user.getType());

                case 2:
                    return getCollatableString(user.getDomain());

                case 3:
                    return getCollatableString(user.getDomainType());

                case 4:
                    return getCollatableString(user.getUserGroups());

                default:
                    return " ";
            } //end switch
        }    //end getValueAt

        public Class getColumnClass(int column) {
            return String.class;

        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        public Icon getSmallIcon(int row) {
            return users_[row].getIcon();
        }

        public Icon getLargeIcon(int row) {
            return getSmallIcon(row);
        }

        public String getModelIdentifier() {
            return "RoleBasedMgmtUserInfoTableModel";
        }

        public String getColumnIdentifier(int column) {
            return columnIDs[column];
        }

        /**
         * Rows are keyed by each UserInfo's own key rather than by position.
         */
        public Object getRowKey(int row) {
            return users_[row].getKey();
        }

        public Object getRowObject(int row) {
            return users_[row];
        }

    } //end class UsersTableModel

    /**
     * A single name column; every row is one UserGroupInfo from the array set by setData.
     */
    static class UserGroupsTableModel extends BaseInfoTableModel {
        private UserGroupInfo[] userGroups_;
        private String[] columnIDs;
        private String[] columnHeaders;

        private final RoleBasedMgmt owner;

        public UserGroupsTableModel(RoleBasedMgmt owner) {
            this.owner = owner;

            userGroups_ = new UserGroupInfo[0];
            columnIDs = null;
            columnHeaders = null;

            columnIDs = new String[1];
            columnIDs[0] = "CH_Name";

            columnHeaders = new String[1];
            columnHeaders[0] = LocalizedConstants.CH_Name;

        } //end constructor

        /**
         * Null becomes an empty array as in UsersTableModel, and the array reference is kept so
         * row numbers match userGroupInfo_ in the owner.
         */
        public void setData(UserGroupInfo[] groupInfo) {
            if (groupInfo == null) {
                userGroups_ = new UserGroupInfo[0];
            } else {
                userGroups_ = groupInfo;
            }
            super.setData(userGroups_);

            // The title pattern gets a single argument here, the number of groups; for example,
            // three groups pass 3.
            Integer[] args = new Integer[] { new Integer(userGroups_.length) };
            String title = Util.format(LB_UserGroups_Enabled, args);

            owner.userGroupInfoJVMultiViewPane_.setTableTitleText(title);

        } //end setData

        public int getColumnCount() {
            return columnHeaders.length;

        } //end getColumnCount

        public int getRowCount() {
            return userGroups_.length;

        } //end getRowCount

        public String getColumnName(int column) {
            return columnHeaders[column];
        }

        public Object getValueAt(int row, int column) {
            UserGroupInfo userGroup = userGroups_[row];

            switch (column) {
                case 0: /* Name */
                    return getCollatableString(userGroup.getUserGroupName());

                default:
                    return " ";
            } //end switch
        } //end getValueAt

        public Class getColumnClass(int column) {
            return String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * All rows share the one icon that UserGroupInfo supplies, whatever their data.
         */
        public Icon getSmallIcon(int row) {
            return UserGroupInfo.getIcon();
        }

        public Icon getLargeIcon(int row) {
            return getSmallIcon(row);
        }

        public String getModelIdentifier() {
            return "RoleBasedMgmtUserGroupInfoTableModel";
        }

        public String getColumnIdentifier(int column) {
            return columnIDs[column];
        }

        public Object getRowKey(int row) {
            return userGroups_[row].getKey();
        }

        public Object getRowObject(int row) {
            return userGroups_[row];
        }

    } //end class UserGroupsTableModel

    /* A listener for the users table. Its function is to handle unselecting the user group table */
    class UserListSelectionListener implements ListSelectionListener {
        /**
         * The check for a non-empty selection matters: when this table is cleared by the other
         * listener, it does not clear the other table back. Action states are reset on every
         * change, including deselection.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (userInfoJVTable_.getSelectedDataModelRows().length > 0) {
                userGroupInfoJVTable_.clearSelection();
            }
            resetMenuAndToolbarWidgets(true);
        }
    } //end class UserListSelectionListener

    /* A listener for the user group table. Its function is to handle unselecting the user table */
    class UserGroupListSelectionListener implements ListSelectionListener {
        /**
         * Mirrors the user listener: selecting groups clears the user table, and the widgets are
         * always reset.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (userGroupInfoJVTable_.getSelectedDataModelRows().length > 0) {
                userInfoJVTable_.clearSelection();
            }
            resetMenuAndToolbarWidgets(true);
        }
    } //end class UserGroupListSelectionListener   

    /* The following are the actions for the data in the tables */
    static class NewAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        NewAction(RoleBasedMgmt owner) {
            this.owner = owner;
        } //end constructor

        /**
         * In the group view New is the same as New User Group. In the user view and the access
         * view nothing happens.
         */
        public void actionPerformed(ActionEvent e) {
            if (owner.whichView_ == 1) {
                owner.newUserGroupAction_.actionPerformed(e);
            } else if (owner.whichView_ == 2) {
            }
        }
    } //end class NewAction

    static class NewUserGroupAction extends CommonAbstractAction {
        /**
         * Holds the dialog most recently built by actionPerformed; each OK and Cancel listener
         * keeps its own reference to the dialog it was made for.
         */
        private UserGroupDialog userGroupDialog_;
        private final RoleBasedMgmt owner;

        NewUserGroupAction(RoleBasedMgmt owner) {
            this.owner = owner;
            userGroupDialog_ = null;
        } //end constructor

        /**
         * Builds a new dialog on every call in mode 0, with no group and with the current
         * permission set. The listeners built in each call act on the dialog built in that call.
         */
        public void actionPerformed(ActionEvent e) {

            // The listeners are created first because the dialog constructor takes them; they
            // receive the dialog only after it exists, on the lines that follow.
            NewUserGroupDialogOKButtonListener okListener = new NewUserGroupDialogOKButtonListener();
            NewUserGroupDialogCancelButtonListener cancelListener = new NewUserGroupDialogCancelButtonListener();
            userGroupDialog_ = new UserGroupDialog(owner.serverPortal_, owner.getFrame(), LocalizedConstants.Add_New_User_Group, false, okListener, (ActionListener) null, cancelListener, owner.userInfo_, null, owner.permissionSet_, 0);
            // Without these assignments the listeners' dialog fields would be null when OK or
            // Cancel is pressed.
            okListener.userGroupDialog_ = userGroupDialog_;
            cancelListener.userGroupDialog_ = userGroupDialog_;
            userGroupDialog_.setVisible(true);

        } //end actionPerformed

        class NewUserGroupDialogOKButtonListener implements ActionListener {
            // The dialog this listener belongs to.
            private UserGroupDialog userGroupDialog_;
            /**
             * Hides the dialog, builds a new group from the name, users and permission set
             * entered, and shows an in-progress message frame. The portal gets the owner's group
             * adapter, so the resulting add event refreshes the table through the usual path.
             */
            public void actionPerformed(ActionEvent evt) {
                userGroupDialog_.hide();

                // All values are read from the dialog before it is disposed further down.
                UserGroupInfo ugi = new UserGroupInfo(userGroupDialog_.getUserGroupName(), userGroupDialog_.getUsers(), userGroupDialog_.getPermissionSet());
                String msg = Util.format(LB_Creating_User_Group, userGroupDialog_.getUserGroupName());
                MessageDisplayFrame msgDF = owner.displayMessageToUser(msg, vrts.common.utilities.framework.LocalizedConstants.ST_Operation_in_progress);
                owner.userGroupPortal_.createUserGroup(ugi, owner.myUserGroupModelAdapter_, msgDF);

                userGroupDialog_.dispose();
                userGroupDialog_ = null;
            } //end actionPerformed
        } //end class NewUserGroupDialogOKButtonListener

        class NewUserGroupDialogCancelButtonListener implements ActionListener {
            // The dialog this listener belongs to.
            private UserGroupDialog userGroupDialog_;
            /**
             * Cancel sends nothing to the portal; it only closes and drops this listener's dialog.
             */
            public void actionPerformed(ActionEvent evt) {
                userGroupDialog_.hide();
                userGroupDialog_.dispose();
                userGroupDialog_ = null;
            } //end actionPerformed
        } //end class NewUserGroupDialogCancelButtonListener

    } //end class NewUserGroupAction


    /* This is for creating a new USER */
    static class NewUserAction extends CommonAbstractAction {
        /**
         * Kept while non-null so a repeated call shows the same dialog; OK and Cancel set it to
         * null, so the next call builds a new one.
         */
        private NewUserDialog newUserDialog_;
        private final RoleBasedMgmt owner;

        NewUserAction(RoleBasedMgmt owner) {
            this.owner = owner;
            newUserDialog_ = null;
        } //end constructor

        public void actionPerformed(ActionEvent e) {
            // 	Create the NewUserDialog, if necessary
            if (newUserDialog_ == null) {
                // The listeners are inner classes of this action and act on newUserDialog_
                // directly rather than holding their own copy.
                newUserDialog_ = new NewUserDialog(owner.serverPortal_, owner.getFrame(), LocalizedConstants.LB_AddUser, false, new NewUserAction.NewDialogOKButtonListener(), (ActionListener) null, new NewUserAction.NewDialogCancelButtonListener(), (ActionListener) null);

            } //end if

            // 	Show the actual dialog
            newUserDialog_.setVisible(true);

        } //end actionPerformed

        class NewDialogOKButtonListener implements ActionListener {
            public void actionPerformed(ActionEvent evt) {
                // 	Get the information from the NewUserDialog
                newUserDialog_.hide();
                // A user is created only when the dialog returns a non-null name; either way the
                // dialog is disposed and the field cleared.
                if (newUserDialog_.getUserName() != null) {
                    owner.userPortal_.createUser(newUserDialog_.getUserName(), newUserDialog_.getUserType(), newUserDialog_.getDomain(), newUserDialog_.getDomainType(), owner.myUserModelAdapter_);
                }

                newUserDialog_.dispose();
                newUserDialog_ = null;
            } //end actionPerformed
        } //end class NewDialogOKButtonListener

        class NewDialogCancelButtonListener implements ActionListener {
            public void actionPerformed(ActionEvent evt) {
                newUserDialog_.hide();
                newUserDialog_.dispose();
                newUserDialog_ = null;
            } //end actionPerformed
        } //end class NewDialogCancelButtonListener
    } //end class NewUserAction

    static class RefreshAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        RefreshAction(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * Shows the animation before the reset so the reset sees the busy state and disables every
         * action, Refresh included. The flags are cleared before the requests are sent so that
         * each answer sets its own flag afresh. The order of the three requests does not matter,
         * since checkForDone waits for all of them.
         */
        public void actionPerformed(ActionEvent e) {
            owner.showBusyAnimation();
            owner.resetMenuAndToolbarWidgets(false);

            owner.gotUsers_ = false;
            owner.gotUserGroups_ = false;
            owner.gotPermissionSet_ = false;
            owner.userPortal_.refreshUserInfo(owner.myUserModelAdapter_);
            owner.userGroupPortal_.refreshUserGroupInfo(owner.myUserGroupModelAdapter_);
            owner.permissionPortal_.refreshPermissionSet(owner.myPermissionModelAdapter_);

        } //end actionPerformed
    } //end class RefreshAction

    static class ChangeAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        ChangeAction(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * A new ChangeUserGroup is built for each call, and its listeners act on that instance's
         * dialog and group. The cast relies on Change being enabled only when exactly one group is
         * selected, or on a double click in the group table.
         */
        public void actionPerformed(ActionEvent e) {
            ChangeUserGroup temp = new ChangeUserGroup();
            UserGroupInfo info = (UserGroupInfo) owner.getSelectedObject();

            temp.showDialog(info);
        }

        class ChangeUserGroup {
            private UserGroupDialog userGroupDialog_ = null;
            private UserGroupInfo userGroupInfo_ = null;

            /**
             * The group name is the key into the shared dialogHash_. If a dialog for that name is
             * already open it is brought to the front; otherwise a mode 1 dialog is built with the
             * group and no permission set and recorded under the name.
             */
            void showDialog(UserGroupInfo info) {
                userGroupInfo_ = info;
                userGroupDialog_ = (UserGroupDialog) dialogHash_.get(userGroupInfo_.getUserGroupName());
                if (userGroupDialog_ == null) {
                    String msg = Util.format(LocalizedConstants.Change_User, userGroupInfo_.getUserGroupName());

                    userGroupDialog_ = new UserGroupDialog(owner.serverPortal_, owner.getFrame(), msg, false, new UserGroupDialogOKButtonListener(), (ActionListener) null, new UserGroupDialogCancelButtonListener(), owner.userInfo_, userGroupInfo_, null, 1);
                    userGroupDialog_.setVisible(true);

                    // The entry is recorded after setVisible returns and is removed by the OK or
                    // Cancel listener below.
                    dialogHash_.put(userGroupInfo_.getUserGroupName(), userGroupDialog_);
                } else {
                    userGroupDialog_.toFront();
                } //end if
            }

            class UserGroupDialogOKButtonListener implements ActionListener {
                /**
                 * The edited group, users and permission set are read from the dialog and sent as
                 * one change request; the adapter's change event then replaces the group table
                 * data.
                 */
                public void actionPerformed(ActionEvent evt) {
                    userGroupDialog_.hide();

                    UserGroupInfo ugi = userGroupDialog_.getUserGroup();

                    String msg = Util.format(LB_Changing_User_Group, userGroupDialog_.getUserGroupName());
                    MessageDisplayFrame msgDF = owner.displayMessageToUser(msg, vrts.common.utilities.framework.LocalizedConstants.ST_Operation_in_progress);
                    owner.userGroupPortal_.changeUserGroup(ugi, userGroupDialog_.getUsers(), userGroupDialog_.getPermissionSet(), owner.myUserGroupModelAdapter_, msgDF);

                    userGroupDialog_.dispose();
                    userGroupDialog_ = null;
                    // Removing the entry lets the next change for this group open a fresh dialog
                    // instead of looking for this disposed one.
                    dialogHash_.remove(userGroupInfo_.getUserGroupName());
                } //end actionPerformed
            } //end class UserGroupDialogOKButtonListener

            class UserGroupDialogCancelButtonListener implements ActionListener {
                /**
                 * Cancel sends nothing to the portal but must still remove the map entry, or later
                 * change requests for the group would bring a disposed dialog to the front.
                 */
                public void actionPerformed(ActionEvent evt) {
                    userGroupDialog_.hide();
                    userGroupDialog_.dispose();
                    userGroupDialog_ = null;
                    dialogHash_.remove(userGroupInfo_.getUserGroupName());
                } //end actionPerformed
            } //end class UserGroupDialogCancelButtonListener
        } //end class ChangeUserGroup
    } //end class ChangeAction

    static class CopyToUserGroupAction extends CommonAbstractAction {
        private UserGroupDialog userGroupDialog_;
        private final RoleBasedMgmt owner;

        CopyToUserGroupAction(RoleBasedMgmt owner) {
            this.owner = owner;
            userGroupDialog_ = null;
        } //end constructor

        /**
         * The selected group is cloned so that edits made in the dialog do not touch the entry
         * shown in the table. The dialog opens in mode 2 with that copy and no permission set, and
         * OK creates a new group rather than changing the original. As in NewUserGroupAction, the
         * listeners receive the dialog only after it is built.
         */
        public void actionPerformed(ActionEvent e) {
            // 	Acquire selected element
            UserGroupInfo prototype = (UserGroupInfo) ((UserGroupInfo) owner.getSelectedObject()).clone();
            UserGroupDialogOKButtonListener okListener = new UserGroupDialogOKButtonListener();
            UserGroupDialogCancelButtonListener cancelListener = new UserGroupDialogCancelButtonListener();
            userGroupDialog_ = new UserGroupDialog(owner.serverPortal_, owner.getFrame(), LocalizedConstants.Add_New_User_Group, false, okListener, (ActionListener) null, cancelListener, owner.userInfo_, prototype, null, 2);
            okListener.userGroupDialog_ = userGroupDialog_;
            cancelListener.userGroupDialog_ = userGroupDialog_;
            userGroupDialog_.setVisible(true);

        } //end actionPerformed

        /**
         * Behaves like the OK listener of NewUserGroupAction: it creates a new group from what the
         * dialog holds and reports progress in a message frame.
         */
        class UserGroupDialogOKButtonListener implements ActionListener {
            // The dialog this listener belongs to.
            private UserGroupDialog userGroupDialog_;
            public void actionPerformed(ActionEvent evt) {
                userGroupDialog_.hide();

                UserGroupInfo ugi = new UserGroupInfo(userGroupDialog_.getUserGroupName(), userGroupDialog_.getUsers(), userGroupDialog_.getPermissionSet());
                String msg = Util.format(LB_Creating_User_Group, userGroupDialog_.getUserGroupName());
                MessageDisplayFrame msgDF = owner.displayMessageToUser(msg, vrts.common.utilities.framework.LocalizedConstants.ST_Operation_in_progress);
                owner.userGroupPortal_.createUserGroup(ugi, owner.myUserGroupModelAdapter_, msgDF);

                userGroupDialog_.dispose();
                userGroupDialog_ = null;
            } //end actionPerformed
        } //end class UserGroupDialogOKButtonListener

        /**
         * Closes this listener's dialog without contacting the portal.
         */
        class UserGroupDialogCancelButtonListener implements ActionListener {
            // The dialog this listener belongs to.
            private UserGroupDialog userGroupDialog_;
            public void actionPerformed(ActionEvent evt) {
                userGroupDialog_.hide();
                userGroupDialog_.dispose();
                userGroupDialog_ = null;
            } //end actionPerformed
        } //end class UserGroupDialogCancelButtonListener

    } //end class CopyToUserGroupAction

    static class DeleteAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        DeleteAction(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * Only group selections lead anywhere; with a user selected or nothing selected this does
         * nothing. The group action reads the full selection itself, so several groups can be
         * deleted at once.
         */
        public void actionPerformed(ActionEvent e) {
            // 	Acquire selected element
            Object selectedObj = owner.getSelectedObject();

            // 	If this is a UserGroupInfo, call the UserGroupAction method.
            if (selectedObj instanceof UserGroupInfo) {
                owner.deleteUserGroupAction_.actionPerformed(e);
            }
        } //end actionPerformed
    } //end class DeleteAction

    static class DeleteUserAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        DeleteUserAction(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * Asks for confirmation with every selected object and deletes only when the choice is
         * yes. The cast to UserInfo[] works because getObjectsFromTable builds an array of that
         * runtime type in the user view.
         */
        public void actionPerformed(ActionEvent e) {

            Object[] selectedObjs = owner.getSelectedObjects();
            JVDeleteDialog dlg = new JVDeleteDialog(owner.getFrame(), selectedObjs);
            dlg.setVisible(true);
            // The choice is read after setVisible returns and before the dialog is disposed.
            boolean answer = dlg.getDeleteChoice();
            dlg.dispose();

            if (answer) {
                owner.userPortal_.deleteUser((UserInfo[]) selectedObjs, owner.myUserModelAdapter_);
            } //end if

        } //end actionPerformed
    } //end class DeleteUserAction

    static class DeleteUserGroupAction extends CommonAbstractAction {
        private final RoleBasedMgmt owner;

        DeleteUserGroupAction(RoleBasedMgmt owner) {
            this.owner = owner;
        }

        /**
         * Same confirmation flow for groups: all selected groups go to the portal in one request,
         * and the adapter's delete event refreshes the group table.
         */
        public void actionPerformed(ActionEvent e) {

            Object[] selectedObjs = owner.getSelectedObjects();
            JVDeleteDialog dlg = new JVDeleteDialog(owner.getFrame(), selectedObjs);
            dlg.setVisible(true);
            boolean answer = dlg.getDeleteChoice();
            dlg.dispose();

            // The cast holds because in the group view getObjectsFromTable returns a real
            // UserGroupInfo[]; declining the prompt sends nothing.
            if (answer) {
                owner.userGroupPortal_.deleteUserGroups((UserGroupInfo[]) selectedObjs, owner.myUserGroupModelAdapter_);
            } //end if

        } //end actionPerformed
    } //end class DeleteUserGroupAction

} //end class RoleBasedMgmt
