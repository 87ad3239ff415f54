/*
 * Runs the storage unit and storage unit group views: two JVMultiViewPane tables in a CardLayout,
 * the menus, toolbar and popups that drive them, and the new, change, copy, delete, sweep and
 * refresh actions. The constructor registers this object with the storage unit and group portals
 * and asks both to refresh. Their listener callbacks load the table models and set
 * gotStorageUnits_ and gotSUGroups_, and checkForDone hides the busy animation once both are set.
 * A selection comes either from a table row or from a tree node (isTree_); getSelectedObjects
 * reads whichever is current, and resetMenuAndToolbarWidgets enables actions from that state.
 * Change and copy dialogs are kept in static hashes keyed by label, OK listeners send edits to the
 * portals, and the portals' model events start a fresh refresh.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.CardLayout;
import java.awt.Frame;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.print.DocFlavor;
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
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ObjectNameProvider;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.CommonBaseMgmt;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.SUChangerModel;
import vrts.nbu.admin.icache.SUGroupModelEvent;
import vrts.nbu.admin.icache.SUGroupModelListener;
import vrts.nbu.admin.icache.SUGroupPortal;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitGroup;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitModelEvent;
import vrts.nbu.admin.icache.StorageUnitModelListener;
import vrts.nbu.admin.icache.StorageUnitPortal;

/**
 * Manager class for SU Management.
 */
public class StorageUnitMgmt extends CommonBaseMgmt
                             implements StorageUnitConstants,
                                        ListSelectionListener,
                                        LocalizedConstants,
                                        StorageUnitMgmtI,
                                        ActionListener,
                                        StorageUnitModelListener,
                                        SUGroupModelListener,
                                        BaseInfoSelectionListener {

/*****************************************************************************
 * Private data members
 *****************************************************************************/
    private boolean activated_ = false;
    private String allSUsTableTitle_;

    // Popup menu for tree
    private CommonPopupMenu suTreePopupMenu_ = null;
    /**
     * Built once by getSUGroupTreePopupMenu during construction and returned by
     * getTreePopupMenu(SU_GROUP_DISPLAY); it carries the same new, delete, change and copy items
     * as the storage unit tree menu.
     */
    private CommonPopupMenu suGroupTreePopupMenu_ = null;

    // the argument supplier for this object
    private UIArgumentSupplier uiArgSupplier_;

    // server portal object for this application
    private ServerPortal serverPortal_ = null;

    // storage unit portal object
    private StorageUnitPortal storageUnitPortal_ = null;

    // storage unit group portal object
    private SUGroupPortal suGroupPortal_ = null;

    // the original values of the storage unit data object
    private static StorageUnitInfo origSUInfo_ = null;

    // model list
    private static Vector models_ = new Vector(10);

/*****************************************************************************
 * Some Action listeners and corresponding objects
 *****************************************************************************/
    private NewAction newSUAction_;
    /**
     * A second NewAction instance, identical in behaviour to newSUAction_; NewAction tells a group
     * request from a storage unit request only by the event's action command or the current table
     * view.
     */
    private NewAction newSUGroupAction_;
    /**
     * Returned for both CHANGE_STORAGE_UNIT and CHANGE_SU_GROUP by getActionObject; the action
     * picks the group or storage unit dialog from the type of the first selected object.
     */
    private ChangeAction changeSUAction_;
    /**
     * Returned for both DELETE_STORAGE_UNIT and DELETE_SU_GROUP; DeleteAction works out from the
     * selection whether units, groups or group members are being removed.
     */
    private DeleteAction deleteSUAction_;
    /**
     * Returned for COPY_STORAGE_UNIT and COPY_SU_GROUP; CopyAction always opens a storage unit
     * copy dialog, so it needs storage unit rows selected.
     */
    private CopyAction copySUAction_;
    /**
     * Restarts both portal refreshes and shows the busy animation until both callbacks have
     * answered.
     */
    private RefreshAction refreshAction_;
    /**
     * resetMenuAndToolbarWidgets enables this only when exactly one storage unit row is selected
     * and its type display name is "disk staging", ignoring case.
     */
    private SweepAction sweepAction_;

    // Some menu and toolbar item objects that may need to be enabled and
    // disabled depending upon conditions.
    //
    private CommonMenuItem changeMenuItem_ = new CommonMenuItem();
    /**
     * These items are switched on and off together with their matching actions in
     * resetMenuAndToolbarWidgets, so each item and its action always share one enabled state.
     */
    private CommonMenuItem copyMenuItem_ = new CommonMenuItem();
    private CommonMenuItem deleteMenuItem_ = new CommonMenuItem();
    private CommonMenuItem sweepMenuItem_ = new CommonMenuItem();

    // Menu item delegate action for the "Find" menu item.
    private FindDelegatingAction findDelegatingAction_ = null;

    /**
     * Created inside getMenuBar, so it is null until getMenuBar has run; the same instance is
     * handed to both table panes in the constructor.
     */
    private ColumnLayoutDelegatingAction columnLayoutDelegatingAction_ = null;

    private SortDelegatingAction sortDelegatingAction_ = null;

    private FilterDelegatingAction filterDelegatingAction_ = null;

/*****************************************************************************
 * Action command names and view names
 *****************************************************************************/
    public static final String SU_DISPLAY = "storage-unit-display";
    /**
     * Card names for tablePanel_; setCurrentView and the tree selection handlers pass them to
     * CardLayout.show.
     */
    public static final String SU_GROUP_DISPLAY = "storage-unit-group-display";
    /**
     * Action command strings; getActionObject maps them to action objects, and NewAction compares
     * the event command against NEW_SU_GROUP ignoring case.
     */
    public static final String CHANGE_STORAGE_UNIT = "change";
    public static final String CHANGE_SU_GROUP = "change-su-group";
    public static final String NEW_STORAGE_UNIT = "new";
    public static final String NEW_SU_GROUP = "new_group";
    public static final String COPY_STORAGE_UNIT = "copy";
    public static final String COPY_SU_GROUP = "copy-su-group";
    public static final String DELETE_STORAGE_UNIT = "delete";
    public static final String DELETE_SU_GROUP = "delete-su-group";
    public static final String REFRESH = "refresh";
    /**
     * Handled by doAction, not by an action object; getActionObject returns null for this command.
     */
    public static final String HELP_TOPICS = "help-topics";
    /**
     * Sent by the Sweep toolbar button and menu items; getActionObject returns sweepAction_ for
     * it.
     */
    public static final String SWEEP = "sweep-action";

    /**
     * True while the selection comes from the tree (set by the three tree selection handlers),
     * false after any table selection change or when a group change dialog opens;
     * getSelectedObjects and resetMenuAndToolbarWidgets branch on it.
     */
    private boolean isTree_ = false;

    // The variables to keep track of which view the user is in.
    private final int TABLE_SU_INFO = 1;
    /**
     * TABLE_SU_INFO (1) and TABLE_SU_GROUP (2) are the only values currentTableView_ takes;
     * getSelectedObjects, getTransferable, getPrintData and getDocFlavor all choose their table
     * from it.
     */
    private final int TABLE_SU_GROUP = 2;
    private int currentTableView_ = TABLE_SU_INFO;

/*****************************************************************************
 * The tables to hold the information
 *****************************************************************************/
    private SUInfoTableModel suTableModel_ = null;
    /**
     * Taken from suInfoJVTablePane_ in the constructor; this object listens to its selection and
     * action events.
     */
    private JVTable suInfoJVTable_ = null;
    private JVMultiViewPane suInfoJVTablePane_ = null;

    // Storage Unit Group display
    private SUGroupTableModel suGroupTableModel_ = null;
    private JVTable suGroupInfoJVTable_ = null;
    private JVMultiViewPane suGroupInfoJVTablePane_ = null;

    // Card Layout stuff for the table panel
    private JPanel tablePanel_ = null;
    /**
     * Switches tablePanel_ between the storage unit pane and the group pane, named by SU_DISPLAY
     * and SU_GROUP_DISPLAY.
     */
    private CardLayout tableCardLayout_ = null;

/*****************************************************************************
 * Static and other constants
 *****************************************************************************/
    // static variables of interest
    private static final int MAX_FRAG_COL_NUM = 7;

    // the total SU info list
    private StorageUnitInfo[] suInfo_ = null;

    // the total SU group info list
    private StorageUnitGroup[] suGroupInfo_ = null;

    /**
     * Set by DeleteAction when the rows being deleted are members shown under a selected group
     * node; the delete then rewrites the group's member list instead of removing the storage
     * units.
     */
    boolean deletingGroupMember_ = false;
    /**
     * Set by DeleteAction after a confirmed delete made while a group node was the tree context.
     */
    boolean selectGroupParentNode_ = false;
    /**
     * True only after baseInfoSelected, when the storage unit table shows the members of one
     * group; suInfoTreeNodeSelected and suGroupInfoTreeNodeSelected clear it.
     */
    boolean isCurrentTreeObjectSUWrapper = false;

    /**
     * Read from the portal in the constructor; used as the fallback server for change dialogs, the
     * server of placeholder entries in filterSUs, and the name getModel matches cached models
     * against.
     */
    private String masterServer_ = null;
    /**
     * gotStorageUnits_ and gotSUGroups_ are cleared before a full refresh and set by the refresh
     * callbacks or by portalException; checkForDone waits for both.
     */
    private boolean gotStorageUnits_ = false;
    private boolean gotSUGroups_ = false;
    /**
     * Starts true and keeps that value when the isDC lookup throws; it is passed to every
     * SUChangerPanel and to the group change dialog.
     */
    private boolean netbackupEnterprise_ = true;

    // Set to keep track of multiple selection
    private boolean multipleSelection_ = false;

    // Open dialogs and their property panels, keyed by label
    private static Hashtable dialogHash_ = new Hashtable();
    /**
     * Holds the SUChangerPanel of each cached change or copy dialog under the same label key as
     * dialogHash_; both maps are static, so every manager in the JVM shares them, and the code
     * adds and removes matching entries together.
     */
    private static Hashtable propPanelHash_ = new Hashtable();

    //vector to store the disk staging SUs selected for deletion.
    Vector dssuVector_;

    /**
     * deviceType_ keeps the value MEDIA_SERVER_TYPE (1) throughout this class and is handed to
     * each SUChangerPanel that is built.
     */
    private int MEDIA_SERVER_TYPE = 1;
    private int deviceType_ = MEDIA_SERVER_TYPE;

    /**
     * Static flag that setInvalidSUType can raise while a change or copy dialog initializes;
     * showDialog then disposes that dialog instead of caching it and clears the flag.
     */
    private static boolean invalidSUType_ = false;

/*****************************************************************************
* Constructor: StorageUnitMgmt()
*
* Parameters:
*      UIArgumentSupplier - holds the context that this object lives within
*
* Throws:
*      None
*
******************************************************************************/
    public StorageUnitMgmt(UIArgumentSupplier uiArgSupplier_,UIObject p){
        //call the super class to set up the client area
        super(uiArgSupplier_,p);

        // The storage unit and group portals both come from the one ServerPortal fetched for this
        // argument supplier.
        serverPortal_ = PortalControl.getServerPortal(uiArgSupplier_);
        storageUnitPortal_ = serverPortal_.getStorageUnitPortal();
        suGroupPortal_ = serverPortal_.getSUGroupPortal();

        //start listening to storage unit and su group changes
        storageUnitPortal_.addStorageUnitModelListener(this);
        // Both listeners are registered before the refresh calls further down, so the refresh
        // results reach storageUnitRefreshed and suGroupRefreshed.
        suGroupPortal_.addSUGroupModelListener(this);

        // The card layout is in place before the two panes are added to it at the end of the
        // constructor.
        tableCardLayout_ = new CardLayout();
        tablePanel_ = new JPanel();
        tablePanel_.setLayout(tableCardLayout_);

        // Each action keeps a reference to this manager and reads its portals, flags and selection
        // directly.
        newSUAction_ = new NewAction(this);
        newSUGroupAction_ = new NewAction(this);
        changeSUAction_ = new ChangeAction(this);
        deleteSUAction_ = new DeleteAction(this);
        copySUAction_ = new CopyAction(this);
        refreshAction_ = new RefreshAction(this);
        sweepAction_ = new SweepAction(this);

        new JPanel();

        // set the argument supplier for this object. This will
        // be passed to other objects that need information from
        // this object.
        this.uiArgSupplier_ = uiArgSupplier_;

        // Needed before the isDC lookup just below and before any SUChangerModel is looked up.
        masterServer_ = storageUnitPortal_.getMasterServerName();

        HostAttrPortal hostAttrPortal_ =
            serverPortal_.getHostAttrPortal();

        try {
            // A PortalException is only printed, leaving netbackupEnterprise_ at true, so
            // construction carries on.
            netbackupEnterprise_ = hostAttrPortal_.isDC(masterServer_);
        } catch (PortalException pe ) {
            System.out.println(pe);
        }

        /** Set up table model and displays. **/
        suTableModel_ = new SUInfoTableModel();
        suGroupTableModel_ = new SUGroupTableModel();
        // Each pane wraps its own model; the table is taken from the pane so this object can
        // listen to its selections and action events.
        suInfoJVTablePane_ = new JVMultiViewPane(suTableModel_);
        suInfoJVTable_ = suInfoJVTablePane_.getTable();
        suInfoJVTable_.addListSelectionListener(this);
        // Column index 7, the same number as MAX_FRAG_COL_NUM, gets a MaxFragSizeCellRenderer.
        suInfoJVTable_.setColumnCellRenderer(7,
            new MaxFragSizeCellRenderer());
        // Action events whose source is a JVTable are routed by actionPerformed to
        // changeSelectedSUDataObject.
        suInfoJVTable_.addActionListener(this);
        suInfoJVTablePane_.setTableTitleText(Util.format(
            FMT_Storage_Units_on_Master_Server_0,
            argumentSupplier_.getServerName()));

        // The delegating actions handed to the panes below are created with the menu bar.
        getMenuBar();
        suInfoJVTablePane_.delegateFindAction(findDelegatingAction_);
        suInfoJVTablePane_.delegateColumnLayoutAction(
            columnLayoutDelegatingAction_);
        suInfoJVTablePane_.delegateSortAction(sortDelegatingAction_);
        suInfoJVTablePane_.delegateFilterAction(
            filterDelegatingAction_);

        suGroupInfoJVTablePane_ = new JVMultiViewPane(suGroupTableModel_);
        suGroupInfoJVTable_ = suGroupInfoJVTablePane_.getTable();
        suGroupInfoJVTable_.addListSelectionListener(this);
        suGroupInfoJVTable_.addActionListener(this);
        suGroupInfoJVTablePane_.setTableTitleText(Util.format(
            FMT_Storage_Unit_Grps_on_Master_Server_0,
            argumentSupplier_.getServerName()));
        // The group pane gets the same delegating action instances as the storage unit pane.
        suGroupInfoJVTablePane_.delegateFindAction(findDelegatingAction_);
        suGroupInfoJVTablePane_.delegateColumnLayoutAction(
            columnLayoutDelegatingAction_);
        suGroupInfoJVTablePane_.delegateSortAction(sortDelegatingAction_);
        suGroupInfoJVTablePane_.delegateFilterAction(
            filterDelegatingAction_);

        // The storage unit table popup offers new, change, copy, sweep and delete; the group table
        // popup offers new, change and delete, all sharing commands with the menus.
        suInfoJVTablePane_.setCustomPopupMenuComponents(
             createJPopupMenu(TABLE_SU_INFO));
        suGroupInfoJVTablePane_.setCustomPopupMenuComponents(
             createJPopupMenu(TABLE_SU_GROUP));

        // Both tree popups are built here, once, and handed out later by getTreePopupMenu.
        getSUGroupTreePopupMenu();
        getSUTreePopupMenu();

        // The busy animation is shown before the two refreshes; while busyShowing_ is true,
        // resetMenuAndToolbarWidgets disables every action, and checkForDone clears it once both
        // callbacks have set their flags.
        showBusyAnimation();

        // refresh the storage unit data for this SU manager
        storageUnitPortal_.refreshStorageUnitInfo(this);

        // refresh the storage unit group data for this SU manager
        suGroupPortal_.refreshSUGroupInfo(this);

        // Put the table into the card layout.
        tablePanel_.add(suInfoJVTablePane_,SU_DISPLAY);
        // The group pane is added second; CardLayout shows the first card added, so the storage
        // unit table shows first.
        tablePanel_.add(suGroupInfoJVTablePane_,SU_GROUP_DISPLAY);
        addToMainPanel(tablePanel_);
        // Does nothing unless busy is still showing and both gotStorageUnits_ and gotSUGroups_ are
        // already set by the refresh callbacks.
        checkForDone();

    }

    /** Change view of the table. **/
    public void setCurrentView(String c) {
        // c must not be null; a name other than the two card names leaves both the card and
        // currentTableView_ unchanged.
        if (c.equals(SU_DISPLAY)) {
            tableCardLayout_.show(tablePanel_,SU_DISPLAY);
            currentTableView_ = TABLE_SU_INFO;
        } else if (c.equals(SU_GROUP_DISPLAY)) {
            tableCardLayout_.show(tablePanel_,SU_GROUP_DISPLAY);
            currentTableView_ = TABLE_SU_GROUP;
        }
    }

    /** Creates the toolbar **/
    public JToolBar getToolBar() {
        // Built once; later calls return the same toolbar.
        if (toolbar_ ==null) {
            toolbar_ = new JToolBar();
            toolbar_.add(createImageButton(NEW_STORAGE_UNIT,vrts.LocalizedConstants.TT_New,
                vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New));
            toolbar_.add(createImageButton(CHANGE_STORAGE_UNIT,vrts.LocalizedConstants.TT_Change,
                vrts.nbu.LocalizedConstants.URL_Gs_Change));
            toolbar_.add(createImageButton(COPY_STORAGE_UNIT,vrts.LocalizedConstants.TT_Copy,
            vrts.nbu.LocalizedConstants.URL_Gs_Copy));
            toolbar_.add(createImageButton(DELETE_STORAGE_UNIT, vrts.LocalizedConstants.TT_Delete,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete));
            BaseMgmt.addToolBarSpacer(toolbar_);
            // A second button with the same NEW_STORAGE_UNIT command as the first; NewAction opens
            // the group dialog for it while the group table is showing.
            toolbar_.add(createImageButton(NEW_STORAGE_UNIT,TT_New_Storage_Unit,
                URL_GF_New_Sto_Unit));
            toolbar_.add(createImageButton(NEW_SU_GROUP,TT_New_Storage_Unit_Group,
                URL_GF_New_Sto_Unit_Group));
            BaseMgmt.addToolBarSpacer(toolbar_);
            toolbar_.add(createImageButton(REFRESH,TT_Refresh_Display,
                vrts.nbu.LocalizedConstants.URL_Gs_Refresh));
            BaseMgmt.addToolBarSpacer(toolbar_);
            toolbar_.add(createImageButton(SWEEP,TT_Sweep,
                vrts.nbu.LocalizedConstants.URL_Gs_Sweep));
        }
        return toolbar_;
    }

    /** Creates the menu bar **/
    public JMenuBar getMenuBar() {
        // Built once; the constructor calls this early to create the delegating actions, and later
        // calls return the same bar.
        if (menubar_ ==null) {
            // The main menu bar
            menubar_ =new JMenuBar();

            // The main menu -- Edit
            CommonMenu editMN = new CommonMenu(vrts.LocalizedConstants.MN_Edit);
            editMN.add(createMenuItem(NEW_STORAGE_UNIT,vrts.LocalizedConstants.MNe_New,
                vrts.nbu.LocalizedConstants.URL_Gs_New));
            editMN.add(createMenuItem( DELETE_STORAGE_UNIT, vrts.LocalizedConstants.MN_Delete,
                vrts.nbu.LocalizedConstants.URL_Gs_Delete));
            editMN.add(createMenuItem(CHANGE_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Change,
                vrts.nbu.LocalizedConstants.URL_Gs_Change));
            editMN.add(createMenuItem(COPY_STORAGE_UNIT,vrts.LocalizedConstants.MNe_Copy,
            vrts.nbu.LocalizedConstants.URL_Gs_Copy));
            editMN.addSeparator();
            // Created here and also given to both table panes by the constructor.
            findDelegatingAction_ = new FindDelegatingAction();
            editMN.add(findDelegatingAction_);
            menubar_.add(editMN);

            // The main menu -- Action
            CommonMenu actionMN = new CommonMenu(vrts.LocalizedConstants.MN_Actions);
            CommonMenu newMN = new CommonMenu(vrts.LocalizedConstants.MN_New);
            newMN.add(createMenuItem(NEW_STORAGE_UNIT, MNe_Storage_Unit,
                URL_GF_New_Sto_Unit));
            newMN.add(createMenuItem(NEW_SU_GROUP, MNe_Storage_Unit_Group,
                URL_GF_New_Sto_Unit_Group));
            actionMN.add(newMN);
            actionMN.add(createMenuItem(SWEEP, MN_Sweep,
                vrts.nbu.LocalizedConstants.URL_Gs_Sweep));
            menubar_.add(actionMN);

            // The main menu -- View
            CommonMenu viewMN = new CommonMenu(vrts.LocalizedConstants.MN_View);
            // The column layout, sort and filter delegating actions are created only here, which
            // is why the constructor calls getMenuBar before wiring the panes.
            columnLayoutDelegatingAction_ = new
                ColumnLayoutDelegatingAction();
            sortDelegatingAction_ = new SortDelegatingAction();
            filterDelegatingAction_ = new FilterDelegatingAction();
            viewMN.add(createMenuItem(REFRESH,vrts.LocalizedConstants.MN_Refresh,
                URL_GF_Refresh));
            viewMN.addSeparator();
            viewMN.add(columnLayoutDelegatingAction_);
            viewMN.add(sortDelegatingAction_);
            viewMN.addSeparator();
            viewMN.add(filterDelegatingAction_);
            menubar_.add(viewMN);

            // The main menu -- Help
            CommonMenu helpMN = new CommonMenu(vrts.LocalizedConstants.MN_Help);
            helpMN.add(createMenuItem(HELP_TOPICS,vrts.LocalizedConstants.MN_Help_Topics,
                URL_GF_Help));
            menubar_.add(helpMN);
        }
        return menubar_;
    }

    /**
     * Collects the items for one table into a Vector and copies them into an array; a table value
     * other than the two view constants yields an empty array.
     */
    private JComponent[] createJPopupMenu(int table) {
        Vector c = new Vector();
        if (table == TABLE_SU_INFO) {
            c.add(createMenuItem(NEW_STORAGE_UNIT, vrts.LocalizedConstants.MNe_New,
                vrts.nbu.LocalizedConstants.URL_Gs_New));
            c.add(createMenuItem(CHANGE_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Change,
                vrts.nbu.LocalizedConstants.URL_Gs_Change));
            c.add(createMenuItem(COPY_STORAGE_UNIT,vrts.LocalizedConstants.MNe_Copy,
                vrts.nbu.LocalizedConstants.URL_Gs_Copy));
            c.add(createMenuItem(SWEEP, MN_Sweep,
                vrts.nbu.LocalizedConstants.URL_Gs_Sweep));
            c.add(createMenuItem( DELETE_STORAGE_UNIT, vrts.LocalizedConstants.MN_Delete,
                vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        } else if (table == TABLE_SU_GROUP) {
            c.add(createMenuItem(NEW_STORAGE_UNIT, vrts.LocalizedConstants.MNe_New,
                vrts.nbu.LocalizedConstants.URL_Gs_New));
            c.add(createMenuItem(CHANGE_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Change,
                vrts.nbu.LocalizedConstants.URL_Gs_Change));
            c.add(createMenuItem( DELETE_STORAGE_UNIT, vrts.LocalizedConstants.MN_Delete,
                vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        }

        JComponent[] data = new JComponent[c.size()];
        c.copyInto(data);
        return data;
    }

/*****************************************************************************
 * Name:
 *      getActionObject
 *
 * Parameters:
 *      commandName - the action command whose action object is wanted.
 *
 * Throws:
 *      None.
 *****************************************************************************/
    public CommonAbstractAction getActionObject(String commandName) {

        // New Storage Unit action object
        if (commandName.equals(NEW_STORAGE_UNIT)) {
            return newSUAction_;
        }

        // New Storage Unit Group action object
        if (commandName.equals(NEW_SU_GROUP)) {
            return newSUGroupAction_;
        }

        // Change SU
        if (commandName.equals(CHANGE_STORAGE_UNIT)) {
            return changeSUAction_;

        // Change SU Group
        } else if (commandName.equals(CHANGE_SU_GROUP)) {
            return changeSUAction_;

         // delete SU
        } else if (commandName.equals(DELETE_STORAGE_UNIT)) {
            return deleteSUAction_;

         // delete SU group
        } else if (commandName.equals(DELETE_SU_GROUP)) {
            return deleteSUAction_;

          // copy SU
        } else if (commandName.equals(COPY_STORAGE_UNIT)) {
            return copySUAction_;

         // copy SU Group
        } else if (commandName.equals(COPY_SU_GROUP)) {
            return copySUAction_;

        } else if (commandName.equals(REFRESH)) {
            return refreshAction_;
        } else if (commandName.equals(SWEEP)) {
            return sweepAction_;

        }
        // Any other command, including HELP_TOPICS, gets null.
        return null;
    }

    public void resetMenuAndToolbarWidgets(boolean initialized) {

        // getSelectedTreeObject is non-null only when the selected tree node wraps a storage unit
        // group, so this flag means a group node is selected.
        boolean isSUTreeNodeSelected = getSelectedTreeObject() != null;
        // True when isTree_ is false, that is, when the last selection came from a table row.
        boolean isSUTreeSelected = !isTree_;

        Object[] objects = getSelectedObjects();
        boolean haveObjects = objects.length > 0;

        // Every branch leaves multipleSelection_ equal to objects.length > 1; for example two
        // selected rows give true and one gives false.
        if(objects.length > 1){
            multipleSelection_ = true;
        }else if(multipleSelection_ == true){
            multipleSelection_ = false;
        }else{
            multipleSelection_ = false;
        }

        // The branches are tried in order, and busy wins over everything: all actions and items
        // are off until checkForDone hides the animation.
        if (busyShowing_) {
            newSUAction_.setEnabled(false);
            newSUGroupAction_.setEnabled(false);
            copySUAction_.setEnabled(false);
            copyMenuItem_.setEnabled(false);
            changeSUAction_.setEnabled(false);
            changeMenuItem_.setEnabled(false);
            deleteSUAction_.setEnabled(false);
            deleteMenuItem_.setEnabled(false);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);

        } else if (isSUTreeNodeSelected && !isSUTreeSelected) {
            // A group node is selected and the selection comes from the tree: change and delete
            // act on that group, everything else is off.
            newSUAction_.setEnabled(false);
            newSUGroupAction_.setEnabled(false);
            copySUAction_.setEnabled(false);
            copyMenuItem_.setEnabled(false);
            changeSUAction_.setEnabled(true);
            changeMenuItem_.setEnabled(true);
            deleteSUAction_.setEnabled(true);
            deleteMenuItem_.setEnabled(true);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);


        } else if (isSUTreeNodeSelected && isSUTreeSelected) {
            // A group node is still selected but the selection now comes from the table: only
            // delete stays on.
            newSUAction_.setEnabled(false);
            newSUGroupAction_.setEnabled(false);
            copySUAction_.setEnabled(false);
            copyMenuItem_.setEnabled(false);
            changeSUAction_.setEnabled(false);
            changeMenuItem_.setEnabled(false);
            deleteSUAction_.setEnabled(true);
            deleteMenuItem_.setEnabled(true);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);

        } else if (currentTableView_ == TABLE_SU_INFO) {
            // Storage unit table with no group node: new is always on, sweep starts off and is
            // turned on below only for one disk staging row.
            newSUAction_.setEnabled(true);
            newSUGroupAction_.setEnabled(true);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);
            // With two or more rows, change and copy go off; with one row they go on; with none
            // they go off through haveObjects.
            if (multipleSelection_){
                changeSUAction_.setEnabled(false);
                changeMenuItem_.setEnabled(false);
                copySUAction_.setEnabled(false);
                copyMenuItem_.setEnabled(false);
            } else {
                changeSUAction_.setEnabled(haveObjects);
                changeMenuItem_.setEnabled(haveObjects);
                copySUAction_.setEnabled(haveObjects);
                copyMenuItem_.setEnabled(haveObjects);

                // Example: one selected row whose type display name is "Disk Staging" matches
                // ignoring case, so sweep is enabled; any other type leaves it off.
                if (objects.length > 0 &&
                    (((StorageUnitInfo)objects[0]).getSUType()).getDisplayName().equalsIgnoreCase("disk staging")){
                        sweepAction_.setEnabled(true);
                        sweepMenuItem_.setEnabled(true);
                }
            }
            // Delete works on any number of selected rows, so it follows haveObjects even with
            // several rows selected.
            deleteSUAction_.setEnabled(haveObjects);
            deleteMenuItem_.setEnabled(haveObjects);

        } else if (currentTableView_ == TABLE_SU_GROUP &&
                   isSUTreeSelected) {
            // Group table, selection from a table, no group node: change is on unless several rows
            // are selected, and delete is on, both whether or not a row is selected.
            newSUAction_.setEnabled(false);
            newSUGroupAction_.setEnabled(false);
            copySUAction_.setEnabled(false);
            copyMenuItem_.setEnabled(false);
            if (multipleSelection_){
                changeSUAction_.setEnabled(false);
                changeMenuItem_.setEnabled(false);
            } else {
                changeSUAction_.setEnabled(true);
                changeMenuItem_.setEnabled(true);
            }
            deleteSUAction_.setEnabled(true);
            deleteMenuItem_.setEnabled(true);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);

        } else if (currentTableView_ == TABLE_SU_GROUP) {
            // Group table reached through a tree handler (isTree_ true) with no group node:
            // getSelectedObjects then finds nothing, so haveObjects is false and change and delete
            // go off.
            newSUAction_.setEnabled(true);
            newSUGroupAction_.setEnabled(true);
            copySUAction_.setEnabled(false);
            copyMenuItem_.setEnabled(false);
            changeSUAction_.setEnabled(haveObjects);
            changeMenuItem_.setEnabled(haveObjects);
            deleteSUAction_.setEnabled(haveObjects);
            deleteMenuItem_.setEnabled(haveObjects);
            sweepAction_.setEnabled(false);
            sweepMenuItem_.setEnabled(false);

        }
    }

    /**
     * Unwraps a SUGroupTreeNodeWrapper to its StorageUnitGroup; any other tree node, or none,
     * gives null, which callers treat as "no group node selected".
     */
    public final Object getSelectedTreeObject() {
        Object o = super.getSelectedTreeObject();
        if (o instanceof SUGroupTreeNodeWrapper) {
            return ((SUGroupTreeNodeWrapper) o).getStorageUnitGroup();
        }
        return null;
    }

    /**
     * In tree mode the result is a BaseInfo array of length zero or one holding the group node; in
     * table mode it comes from getObjectsFromTable, whose runtime array type depends on the view.
     */
    public Object[] getSelectedObjects() {
        BaseInfo[] objects = null;
        if(isTree_){
 		    BaseInfo obj = (BaseInfo)getSelectedTreeObject();
            if(obj == null  ) {
                objects = new BaseInfo[0];
            } else {
                objects = new BaseInfo[1];
                objects[0] = obj;
            }
        }else if(currentTableView_ == TABLE_SU_INFO){
            // The storage unit table gives a StorageUnitInfo array when rows are selected;
            // changeSelectedSUDataObject and CopyAction depend on that runtime type.
            objects = getObjectsFromTable(suInfoJVTable_);
		}else if(currentTableView_ == TABLE_SU_GROUP){
            objects = getObjectsFromTable(suGroupInfoJVTable_);

        }
        return objects;
    }

    /**
     * Needs at least one selected object; with none, indexing element zero throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getSelectedObject() {

        return getSelectedObjects()[0];

    }

    /**
     * Both "help" and HELP_TOPICS open the same help topic; any other command is ignored.
     */
    public void doAction(String command) {
        if (command.equals("help")) {
            showHelp();
        } else if (command.equals(HELP_TOPICS)) {
            showHelp();
        }
    }

    public void refreshDisplay(BitSet selectedRows,
                               boolean initialized,
                               boolean changeScroll) {
    }

    /**
     * Reloads both lists from the portals.
     */
    static class RefreshAction extends CommonAbstractAction {
        private final StorageUnitMgmt storageUnitMgmt;

        RefreshAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }
        /**
         * Busy goes on first so every action is disabled while the two refreshes run.
         */
        public void actionPerformed(ActionEvent e){
            storageUnitMgmt.showBusyAnimation();

            // Both flags are cleared before either refresh starts, so checkForDone keeps the
            // animation until both callbacks have set them again.
            storageUnitMgmt.gotStorageUnits_ = false;
            storageUnitMgmt.gotSUGroups_ = false;

            storageUnitMgmt.storageUnitPortal_.refreshStorageUnitInfo(storageUnitMgmt);
            storageUnitMgmt.suGroupPortal_.refreshSUGroupInfo(storageUnitMgmt);
        }
    }

    /**
     * Any change in either table's selection switches the manager out of tree mode before the
     * widgets are recomputed.
     */
    public void valueChanged(ListSelectionEvent event) {
        isTree_ = false;
        resetMenuAndToolbarWidgets(false);
    }

    /**
     * Every help request from this view opens the same "MMMainHelp" topic.
     */
    public void showHelp() {
        //This brings up the help associated with this view...
        Util.showHelpTopic("MM","MMMainHelp",getFrame());
    }

    /**
     * Replaces the rows of a storage unit table model while keeping the user's selection;
     * tableModel must be a SUInfoTableModel because of the casts.
     */
    private void updateTable(JVTable table, BaseInfoTableModel tableModel,
        StorageUnitInfo[] updateInfo) {

        // Null or empty data clears the table with a zero-length array and skips saving and
        // restoring the selection.
        if (updateInfo == null || updateInfo.length == 0) {
            ((SUInfoTableModel)tableModel).setData(new StorageUnitInfo[0]);

        } else {
            // Save a reference to the currently selected objects:
            HashMap selectionHash = table.getSelectedRowObjectHash();

            // Update the table contents:
            ((SUInfoTableModel)tableModel).setData(updateInfo);

            // Replace the selection:
            table.setSelectedRowsFromHash(selectionHash);
        }
    }

    /**
     * Maps the selected view rows to their model rows, then to row objects, building the array
     * with the runtime type of the current view.
     */
    private BaseInfo[] getObjectsFromTable(JVTable table) {
        BaseInfo[] selectedInfo = null;
        int[] tableRows = table.getSelectedDataModelRows();

        if (tableRows.length > 0) {
            if (currentTableView_ == TABLE_SU_INFO) {
                // Creating a StorageUnitInfo array (not BaseInfo) lets callers test the whole
                // array with instanceof and cast it as a StorageUnitInfo array.
                selectedInfo = new StorageUnitInfo[tableRows.length];
                for (int i = 0; i < tableRows.length; i++)
                    selectedInfo[i] = (StorageUnitInfo)suTableModel_.getRowObject(tableRows[i]);

            } else if (currentTableView_ == TABLE_SU_GROUP) {
                selectedInfo = new StorageUnitGroup[tableRows.length];
                for (int i = 0; i < tableRows.length; i++)
                    selectedInfo[i] = (StorageUnitGroup)suGroupTableModel_.getRowObject(tableRows[i]);
            }
        } else {
            // With no rows selected the result is an empty BaseInfo array, which matches neither
            // array type test in changeSelectedSUDataObject.
            selectedInfo = new BaseInfo[0];
        }
        return selectedInfo;
    }

/* This section of code is for handling the error display */

/*****************************************************************************
** Private data members
*****************************************************************************/

    private int errorStatus_ = -1;  // status code for the error flag
    /**
     * errorStatus_ starts at -1 and errorMessages_ at null; showErrorMessage passes both as they
     * stand.
     */
    private String[] errorMessages_ = null; // list of error messages

/*****************************************************************************
* Storage unit property table
*****************************************************************************/
    static {

        try {
            // Fills SU_PROPERTIES column by column with the property shown there; no column shows
            // PATHNAME. An exception here is only printed to Debug.out, so the class still loads.
            StorageUnitMgmtI.SU_PROPERTIES[COL_NAME] = SU_LABEL;
            StorageUnitMgmtI.SU_PROPERTIES[COL_STO_UNIT_TYPE] = SU_TYPE;
            StorageUnitMgmtI.SU_PROPERTIES[COL_ON_DEMAND] = ON_DEMAND_ONLY;
            StorageUnitMgmtI.SU_PROPERTIES[COL_MEDIA_SERVER] = MEDIA_SERVER;
            StorageUnitMgmtI.SU_PROPERTIES[COL_ROBOT_TYPE] = ROBOT_TYPE;
            StorageUnitMgmtI.SU_PROPERTIES[COL_ROBOT_NUMBER] = ROBOT_NUMBER;
            StorageUnitMgmtI.SU_PROPERTIES[COL_DENSITY] = DENSITY;
            StorageUnitMgmtI.SU_PROPERTIES[COL_NDMP_HOST] = NDMP_HOST;
            StorageUnitMgmtI.SU_PROPERTIES[COL_MAX_CONC_DRIVES] = MAX_CONC_DRIVES;
            StorageUnitMgmtI.SU_PROPERTIES[COL_MAX_CONC_JOBS] = MAX_CONC_JOBS;
            StorageUnitMgmtI.SU_PROPERTIES[COL_MAX_MPX] = MAX_MPX;
            StorageUnitMgmtI.SU_PROPERTIES[COL_MAX_FRAGMENT_SIZE] = MAX_FRAG_SIZE;
            StorageUnitMgmtI.SU_PROPERTIES[COL_STORAGE_DEVICE] = STORAGE_DEVICE;

        } catch (Exception e) {

            e.printStackTrace(Debug.out);
        }
    }

    /**
     * Shows the stored status and messages under the application title.
     */
    public void showErrorMessage(){
        displayMMErrorMessage(DG_APPLICATION_TITLE,errorStatus_,errorMessages_);
    }

    /**
     * Copies from whichever table the current view names.
     */
    public Transferable getTransferable() {
        if(currentTableView_ == TABLE_SU_INFO){
            return suInfoJVTable_.getTransferable();
        }else if(currentTableView_ == TABLE_SU_GROUP){
            return suGroupInfoJVTable_.getTransferable();
        }else{
            return null;
        }

    }

    /**
     * Needs a non-empty array when not null; the first element becomes the event source, but
     * ChangeAction reads the current selection itself and works from that.
     */
    public void changeSUDataObject(StorageUnitInfo[] suInfo) {
		if (suInfo == null) {
		    return;
		}else{
	        String action = "change";
            ActionEvent event = new ActionEvent(suInfo[0], ActionEvent.ACTION_PERFORMED, action);
            changeSUAction_.actionPerformed(event);
		}

    }

    /**
     * Same as the storage unit overload; ChangeAction decides between the group and storage unit
     * dialog from the selection, not from this event.
     */
    public void changeSUDataObject(StorageUnitGroup[] suGroup) {
		if (suGroup == null) {
		    return;
		}else{
	        String action = "change";
            ActionEvent event = new ActionEvent(suGroup[0], ActionEvent.ACTION_PERFORMED, action);
            changeSUAction_.actionPerformed(event);
		}

    }

    public void initializeView(StorageUnitGroup suGroup) {
    }

	/**
	 * Without a type, the storage unit tree popup is returned.
	 */
	public CommonPopupMenu getTreePopupMenu() {
        return getTreePopupMenu(SU_DISPLAY);
	}
	/**
	 * type must not be null; any name other than the two card names gives null.
	 */
	public CommonPopupMenu getTreePopupMenu(String type) {
		if (type.equals(SU_DISPLAY)){
	    	return suTreePopupMenu_;
	    }else if(type.equals(SU_GROUP_DISPLAY)){
	    	return suGroupTreePopupMenu_;
	    }
	    return null;
	}

    /**
     * Builds the storage unit tree popup with new, delete, change and copy, all dispatched through
     * the shared command strings.
     */
    private void getSUTreePopupMenu() {

        suTreePopupMenu_ = new CommonPopupMenu();
        suTreePopupMenu_.add(createMenuItem(StorageUnitMgmt.NEW_STORAGE_UNIT, vrts.LocalizedConstants.MNe_New,
            vrts.nbu.LocalizedConstants.URL_Gs_New));
        suTreePopupMenu_.add(createMenuItem(StorageUnitMgmt.DELETE_STORAGE_UNIT, vrts.LocalizedConstants.MN_Delete,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete));
		suTreePopupMenu_.add(createMenuItem(CHANGE_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Change,
		    vrts.nbu.LocalizedConstants.URL_Gs_Change));
        suTreePopupMenu_.add(createMenuItem(COPY_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Copy,
            vrts.nbu.LocalizedConstants.URL_Gs_Copy));
    }
    /**
     * Builds the group tree popup with the same four commands as the storage unit tree popup.
     */
    private void getSUGroupTreePopupMenu() {

        suGroupTreePopupMenu_ = new CommonPopupMenu();
        suGroupTreePopupMenu_.add(createMenuItem(StorageUnitMgmt.NEW_STORAGE_UNIT, vrts.LocalizedConstants.MNe_New,
            vrts.nbu.LocalizedConstants.URL_Gs_New));
        suGroupTreePopupMenu_.add(createMenuItem(StorageUnitMgmt.DELETE_STORAGE_UNIT, vrts.LocalizedConstants.MN_Delete,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete));
		suGroupTreePopupMenu_.add(createMenuItem(CHANGE_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Change,
		    vrts.nbu.LocalizedConstants.URL_Gs_Change));
        suGroupTreePopupMenu_.add(createMenuItem(COPY_STORAGE_UNIT, vrts.LocalizedConstants.MNe_Copy,
            vrts.nbu.LocalizedConstants.URL_Gs_Copy));
    }

    /**
     * Only clears the activated_ flag; the listeners registered with the portals stay in place.
     */
    public void deactivate() {
        activated_ = false;
    }

    public int getCurrentTableView() {
        return currentTableView_;
    }

    /**
     * Selecting the all-units node ends any group filtering: selections are cleared and the full
     * list suInfo_ is put back into the table.
     */
    public void suInfoTreeNodeSelected() {
        isTree_ = true;
        isCurrentTreeObjectSUWrapper = false;
        suInfoJVTable_.setName(allSUsTableTitle_);
        suInfoJVTable_.clearSelection();
        suGroupInfoJVTable_.clearSelection();
        // Reloads the unfiltered list saved by the last storageUnitRefreshed, undoing a filter
        // applied by baseInfoSelected.
        suTableModel_.setData(suInfo_);
        currentTableView_ = TABLE_SU_INFO;
        resetMenuAndToolbarWidgets(false);
    }

    /**
     * Selecting the groups node shows the group pane with no selection; with isTree_ true and no
     * group node, resetMenuAndToolbarWidgets disables change and delete.
     */
    public void suGroupInfoTreeNodeSelected() {
        suInfoJVTable_.clearSelection();
        suGroupInfoJVTable_.clearSelection();
        isTree_ = true;
        isCurrentTreeObjectSUWrapper = false;
        tableCardLayout_.show(tablePanel_,SU_GROUP_DISPLAY);
        currentTableView_ = TABLE_SU_GROUP;
        resetMenuAndToolbarWidgets(false);
    }

    public void baseInfoSelected(BaseInfoSelectionEvent event) {
        isTree_ = true;
        isCurrentTreeObjectSUWrapper = true;
        // show only the members of the selected group
        filterSUs((StorageUnitGroup)event.getBaseInfo());
        tableCardLayout_.show(tablePanel_,SU_DISPLAY);
        currentTableView_ = TABLE_SU_INFO;
        resetMenuAndToolbarWidgets(false);
    }

    /**
     * Shows the members of one group in the storage unit table, keeping entries even for member
     * labels the portal list does not contain.
     */
    private void filterSUs(StorageUnitGroup suGroup) {
        // getMembers returns two vectors: element 0 holds the StorageUnitInfo of members found in
        // the portal list, element 1 the labels of members not found.
        Vector[] members = suGroup.getMembers(storageUnitPortal_.getStorageUnitList());
        Vector knownMembers = members[0];
        Vector unknownMembers = members[1];

        // members without storage unit info get a placeholder with the label only
        for (int i = 0; i < unknownMembers.size(); i++) {
            // Example: a group with members A and X where only A is in the list gives A's info
            // plus a placeholder for X built on the master server with only its label set.
            StorageUnitInfo info = new StorageUnitInfo(masterServer_);
            info.setLabel((String)unknownMembers.elementAt(i));
            knownMembers.add(info);
        }
        StorageUnitInfo[] filtered = new StorageUnitInfo[knownMembers.size()];
        knownMembers.copyInto(filtered);
        updateTable(suInfoJVTable_, suTableModel_, filtered);
    }

    /**
     * Table action events open the change dialog for the selection; every other event goes to the
     * base class's handling.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() instanceof JVTable) {
            changeSelectedSUDataObject();
        } else {
            super.actionPerformed(event);
        }
    }

    protected void changeSelectedSUDataObject() {
        BaseInfo[] objs = (BaseInfo[])getSelectedObjects();
        // The runtime type of the whole array decides: a table selection gives StorageUnitInfo or
        // StorageUnitGroup arrays, while an empty or tree-built BaseInfo array falls to the error
        // print.
        if (objs instanceof StorageUnitInfo[]) {
            changeSUDataObject((StorageUnitInfo[])objs);
        } else if (objs instanceof StorageUnitGroup[]) {
            changeSUDataObject((StorageUnitGroup[])objs);
        } else {
            errorPrint("changeSelectedSUDataObject(): ERROR - the selected object is not a StorageUnitDataI object");
        }
    }

    /**
     * Stores the unit being changed in a static field, so the most recent change dialog's unit is
     * what getOrigSUInfo returns to any caller.
     */
    public void origSUInfo(StorageUnitInfo origSUInfo) {
        origSUInfo_ = origSUInfo;
    }

    public static StorageUnitInfo getOrigSUInfo() {
        return origSUInfo_;
    }

    /**
     * Static, so the flag is shared by every manager and dialog; showDialog in ChangeAction and
     * CopyAction reads it after initialize.
     */
    public static void setInvalidSUType(boolean invalidSUType) {
        invalidSUType_ = invalidSUType;
    }

    public static boolean getInvalidSUType() {
        return invalidSUType_;
    }

    /**
     * Prints whichever table the current view names; null only if currentTableView_ held another
     * value.
     */
    public Object getPrintData(PageFormat format) {
        if(currentTableView_ == TABLE_SU_INFO){
            return suInfoJVTable_.getPrintData(format);
        }else if(currentTableView_ == TABLE_SU_GROUP){
            return suGroupInfoJVTable_.getPrintData(format);
        }
        return null;
    }

    /**
     * Follows the same view choice as getPrintData.
     */
    public DocFlavor getDocFlavor() {
        if(currentTableView_ == TABLE_SU_INFO){
            return suInfoJVTable_.getDocFlavor();
        }else if(currentTableView_ == TABLE_SU_GROUP){
            return suGroupInfoJVTable_.getDocFlavor();
        }
        return null;
    }

/****************************************************************************
* Sweep and Change action private classes
*****************************************************************************/

    static class SweepAction extends CommonAbstractAction {
        private final StorageUnitMgmt storageUnitMgmt;

        SweepAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }

        /**
         * Starts a manual relocation for the first selected object, which must be a storage unit;
         * resetMenuAndToolbarWidgets enables this only for a single disk staging row.
         */
        public void actionPerformed(ActionEvent event) {
            StorageUnitInfo suInfo = null;
            suInfo = (StorageUnitInfo)storageUnitMgmt.getSelectedObjects()[0];
            // The confirmation dialog below is shown right after this call returns, telling the
            // user the relocation has started.
            storageUnitMgmt.storageUnitPortal_.manualRelocation(suInfo,storageUnitMgmt);
            String statusText = Util.format(ST_Manual_Relocation_of_0_started,suInfo.getLabel());
            AttentionDialog.showMessageDialog(storageUnitMgmt.getFrame(),statusText);
        }
    }

    // Changes the selected storage unit or storage unit group.
    static class ChangeAction extends CommonAbstractAction {
        private final StorageUnitMgmt storageUnitMgmt;

        ChangeAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }
        /**
         * Opens a change dialog for the first selected object, choosing by that element's type, so
         * a tree selection (a BaseInfo array holding a group) also reaches the group dialog.
         */
        public void actionPerformed(ActionEvent event) {
            StorageUnitInfo suInfo = null;
            StorageUnitGroup suGroup = null;
            String command = event.getActionCommand();
            // At least one selected object is required, since element zero is read next.
            Object[] objs = storageUnitMgmt.getSelectedObjects();
            storageUnitMgmt.setWaitCursor(true);
            if (objs[0] instanceof StorageUnitGroup)  {
                suGroup = (StorageUnitGroup)objs[0];
                new ChangeSUGroup().showDialog(suGroup);
            } else {
                suInfo = (StorageUnitInfo)objs[0];
                new ChangeStorageUnit().showDialog(suInfo);
            }
            // Resets the wait cursor after showDialog returns on every path, including the path
            // where an invalid type discarded the dialog.
            storageUnitMgmt.setWaitCursor(false);
        }
        /**
         * Opens, or brings forward, the change dialog for one storage unit group, keyed by the
         * group label in dialogHash_.
         */
        class ChangeSUGroup {
            private StorageUnitGroup suGroup_ = null;
            private ChangeSUGroupDialog changeSUGroupDialog_ = null;

            void showDialog(StorageUnitGroup suGroup) {

                // When the portal has no list yet a refresh is requested before the list is read
                // below.
                if (storageUnitMgmt.storageUnitPortal_.getStorageUnitList()==null) {
                    storageUnitMgmt.storageUnitPortal_.refreshStorageUnitInfo(storageUnitMgmt);
                }

                StorageUnitInfo[] allSU = storageUnitMgmt.storageUnitPortal_.getStorageUnitList();

                suGroup_ = suGroup;

                changeSUGroupDialog_ = null;

                //check if dialog is in hash.
                if (dialogHash_.get(suGroup_.getLabel()) instanceof ChangeSUGroupDialog) {
                    // Only a ChangeSUGroupDialog under this label is reused; a different dialog
                    // type under the same label leaves the field null, a new group dialog is
                    // built, and its put replaces the hash entry.
                    changeSUGroupDialog_ = (ChangeSUGroupDialog)dialogHash_.get(suGroup_.getLabel());
                }

                if(changeSUGroupDialog_ == null) {

                    changeSUGroupDialog_ =
                         new ChangeSUGroupDialog(storageUnitMgmt.serverPortal_,
                                                  storageUnitMgmt.getFrame(),
                                                  Util.format(FMT_CHANGE_DIALOG_TITLE,suGroup.getLabel()),
                                                  false,
                                                  new ChangeGroupDialogOKButtonListener(),
                                                  null,
                                                  new ChangeGroupDialogCancelButtonListener(),
                                                  new ChangeGroupDialogHelpButtonListener(),
                                                  storageUnitMgmt.netbackupEnterprise_);
                    // The group dialog is initialized only when storage units exist; otherwise an
                    // error is shown and the dialog still opens uninitialized.
                    if (allSU != null && allSU.length > 0) {
                        storageUnitMgmt.setWaitCursor(true);
                        changeSUGroupDialog_.initialize(suGroup, allSU);
                        storageUnitMgmt.setWaitCursor(false);
                    } else {
                        // Display an error message that we need to add storage units.
                        CommonBaseDialog.displaySimpleErrorMessage(new Frame(),
                            LocalizedConstants.ERROR_NO_STORAGE_UNITS,
                            LocalizedConstants.DG_APPLICATION_TITLE);
                    }

                    // Opening this dialog takes the manager out of tree mode for later selection
                    // lookups.
                    storageUnitMgmt.isTree_ = false;

                    changeSUGroupDialog_.pack();
                    changeSUGroupDialog_.show();

                    //restore dialog in hash.
                    dialogHash_.put(suGroup_.getLabel(),changeSUGroupDialog_);

                } else {
                  // A dialog already open for this label is brought to the front instead of
                  // opening a second one.
                  changeSUGroupDialog_.toFront();
                }
            }
            /**
             * Sends the edited group to the portal, then drops the hash entry and closes the
             * dialog; when the dialog returns no group, nothing happens and it stays open.
             */
            class ChangeGroupDialogOKButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    StorageUnitGroup changedSuGroup = changeSUGroupDialog_.getStorageUnitGroup();
                    if (changedSuGroup != null) {
                        storageUnitMgmt.suGroupPortal_.changeSUGroup(changedSuGroup,storageUnitMgmt);
                        // Removal uses the label of the returned group, the same label the dialog
                        // was stored under if the dialog keeps it.
                        dialogHash_.remove(changedSuGroup.getLabel());
                        changeSUGroupDialog_.dispose();
                    }
                }
            }
            /**
             * Cancel always frees the label so the next change request builds a fresh dialog.
             */
            class ChangeGroupDialogCancelButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    dialogHash_.remove(suGroup_.getLabel());
                    changeSUGroupDialog_.dispose();
                }
            }
            /**
             * Opens the group change help topic over a new, unshown Frame.
             */
            class ChangeGroupDialogHelpButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    Util.showHelpTopic(
                        "MM",
                        "SUGroupChangeHelp",
                        Util.getWindow(new Frame()));
                }
            }
        }

        /**
         * Opens, or brings forward, the change dialog for one storage unit, keeping the dialog and
         * its property panel in the two static hashes under the unit's label.
         */
        class ChangeStorageUnit {
            private StorageUnitInfo suInfo_ = null;
            private ChangeStorageUnitDialog changeSUDialog_ = null;
            private SUChangerPanel changePropPanel_ = null;

            ChangeStorageUnit() {
            }

            void showDialog(StorageUnitInfo suInfo) {
                // Requires the portal to already have a storage unit list; the list is passed to
                // the dialog's initialize below.
                StorageUnitInfo[] storageUnits = storageUnitMgmt.getExistingStorageUnits();

                suInfo_ = suInfo;
                changeSUDialog_ = null;

                //check if dialog is in hash.
                SUChangerModel model = null;
                // Only a ChangeStorageUnitDialog under this label is reused, together with the
                // panel stored under the same label.
                if ( dialogHash_.get(suInfo_.getLabel()) != null) {
                    if(dialogHash_.get(suInfo_.getLabel()) instanceof ChangeStorageUnitDialog){
                       changeSUDialog_ = (ChangeStorageUnitDialog)dialogHash_.get(suInfo_.getLabel());
                       changePropPanel_ = (SUChangerPanel)propPanelHash_.get(suInfo_.getLabel());
                    }
                }

                // changePropPanel_ belongs to this ChangeStorageUnit and is set above only from
                // the hash entry for this label. A panel and model are built only while it is
                // null. Once set, the panel is reused and model stays null, which skips setMode
                // below.
                if(changePropPanel_ == null){
                    // The media server list is fetched without forcing a refresh (false) and its
                    // objects are cast to a String array for getModel.
                    ServerPacket mediaServers = storageUnitMgmt.storageUnitPortal_.getMediaServerList(false);

                    // getModel returns the cached model for this manager's master server when one
                    // exists, so panels built here share that model.
                    model = storageUnitMgmt.getModel(((String[])mediaServers.getObjects()));

                    changePropPanel_ = new SUChangerPanel(storageUnitMgmt.serverPortal_,
                                                          storageUnitMgmt.getFrame(),
                                                          storageUnitMgmt.deviceType_,
                                                          model,
                                                          "change",
                                                          storageUnitMgmt.netbackupEnterprise_);
                }

                // Recorded before the dialog is built, so getOrigSUInfo already returns this unit
                // while the dialog initializes.
                storageUnitMgmt.origSUInfo(suInfo);

                // keep track of this dialogs mode.
                //
                if (model != null) {
                    // Only a freshly obtained model is switched to "change" mode; a reused panel
                    // keeps whatever mode its model last had.
                    model.setMode("change");
                }

                if(changeSUDialog_ == null) {

                    // With no media server on the unit, the master server name is used; this value
                    // is not passed on below.
                    String server = suInfo.getMediaServerName();
                    if (server == null) {
                       server = storageUnitMgmt.masterServer_;
                    }

                    changeSUDialog_ =
                         new ChangeStorageUnitDialog(storageUnitMgmt.serverPortal_,
                                                     storageUnitMgmt.getFrame(),
                                                     Util.format(FMT_CHANGE_DIALOG_TITLE,suInfo.getLabel()),
                                                     false,
                                                     suInfo,
                                                     changePropPanel_,
                                                     new ChangeDialogOKButtonListener(),
                                                     null,
                                                     new ChangeDialogCancelButtonListener(),
                                                     new ChangeDialogHelpButtonListener());

                } else {
                    changeSUDialog_.toFront();
                }

                // The dialog is made visible before initialize, and invalidSUType_ is read only
                // after initialize, so what initialize sets decides whether the dialog is kept.
                storageUnitMgmt.setWaitCursor(true);
                changeSUDialog_.setLocationRelativeTo(changeSUDialog_.getParent());
                changeSUDialog_.setVisible(true);
                changeSUDialog_.initialize(suInfo, storageUnits);

                // A valid type caches the dialog and panel under the label; an invalid one
                // disposes the dialog, stores nothing, and clears the static flag for the next
                // request.
                if (!invalidSUType_) {
                  changeSUDialog_.pack();

                  //restore dialog in hash.
                  dialogHash_.put(suInfo_.getLabel(),changeSUDialog_);
                  propPanelHash_.put(suInfo_.getLabel(),changePropPanel_);

                  storageUnitMgmt.setWaitCursor(false);
                } else {
                  changeSUDialog_.dispose();
                  //reset the invalid su type boolean
                  invalidSUType_ = false;
                }
            }

            /**
             * Sends the edited unit and the panel's schedule session to the portal, then frees
             * both hash entries and closes the dialog; a null unit leaves the dialog open.
             */
            class ChangeDialogOKButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    StorageUnitInfo suInfo = changeSUDialog_.getStorageUnitInfo();
                    // The session is read before the null check, so it is taken even when nothing
                    // is sent.
                    DSSUScheduleEditSession dssuSession = changePropPanel_.getDSSUSession();
                    if (suInfo != null) {
                        storageUnitMgmt.storageUnitPortal_.changeStorageUnit(suInfo,
                                                                             storageUnitMgmt,dssuSession);
                        //if the dialog worked, remove the dialog admin.
                        dialogHash_.remove(suInfo.getLabel());
                        propPanelHash_.remove(suInfo.getLabel());

                        changeSUDialog_.dispose();
                        // The schedule editor is cleared after dispose, on this success path and
                        // on cancel alike.
                        changePropPanel_.clearDSSUScheduleEditor();
                    }
                }
            }

            /**
             * Cancel frees both hash entries under the original label so the next change request
             * builds a new dialog and panel.
             */
            class ChangeDialogCancelButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    dialogHash_.remove(suInfo_.getLabel());
                    propPanelHash_.remove(suInfo_.getLabel());

                    changeSUDialog_.dispose();
                    changePropPanel_.clearDSSUScheduleEditor();
                }
            }

            /**
             * Opens the storage unit change help topic over a new, unshown Frame.
             */
            class ChangeDialogHelpButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    Util.showHelpTopic(
                        "MM",
                        "SUChangeHelp",Util.getWindow(new Frame()));
                }
            }
        }
    }

    /**
     * Copies one storage unit through a dialog prefilled from the selected unit.
     */
    static class CopyAction extends CommonAbstractAction {
        private final StorageUnitMgmt storageUnitMgmt;

        CopyAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }
        public void actionPerformed(ActionEvent event) {
            storageUnitMgmt.setWaitCursor(true);
            // The cast needs the array built by getObjectsFromTable for the storage unit table,
            // whose runtime type is StorageUnitInfo[]; element zero is the unit copied.
            StorageUnitInfo[] suInfo = (StorageUnitInfo[])
                storageUnitMgmt.getSelectedObjects();

            new CopyStorageUnit().showDialog(suInfo[0]);
        }

        /**
         * Opens, or brings forward, the copy dialog for one unit, cached in the static hashes
         * under the source unit's label.
         */
        class CopyStorageUnit {
            private CopyStorageUnitDialog copySUDialog_ = null;
            private StorageUnitInfo suInfo_ = null;
            private SUChangerPanel copyPropPanel_ = null;

            CopyStorageUnit() {
            }
            /**
             * The source label; it titles the dialog and is passed to copyStorageUnit by the OK
             * listener.
             */
            String origLabel = null;

            void showDialog(StorageUnitInfo suInfo) {
                suInfo_ = suInfo;
                StorageUnitInfo[] storageUnits = storageUnitMgmt.getExistingStorageUnits();

                storageUnitMgmt.setWaitCursor(true);
                //execute the copy of the selected object...
                SUChangerModel model = null;
                // origLabel is set before the dialog and its listeners are built, since both read
                // it.
                origLabel = suInfo.getLabel();
                String copyLabel  = origLabel.concat("_copy");

                //check if dialog is in hash.
                if ( dialogHash_.get(suInfo.getLabel()) != null) {
                    // A change dialog and a copy dialog for the same unit share one label key;
                    // only a CopyStorageUnitDialog found there is reused, and a later put replaces
                    // the entry.
                    if (dialogHash_.get(suInfo_.getLabel()) instanceof CopyStorageUnitDialog) {
                        copySUDialog_ =
                        (CopyStorageUnitDialog)dialogHash_.get(suInfo_.getLabel());
                        copyPropPanel_ =
                        (SUChangerPanel)propPanelHash_.get(suInfo_.getLabel());
                    }
                }

                // copyPropPanel_ lives on this CopyStorageUnit. A new panel is built only while it
                // is null; otherwise the panel from the hash entry for this label is reused.
                if(copyPropPanel_ == null){
                    ServerPacket mediaServers = storageUnitMgmt.storageUnitPortal_.getMediaServerList(false);
                    model = storageUnitMgmt.getModel(((String[])mediaServers.getObjects()));

                    copyPropPanel_ = new SUChangerPanel(storageUnitMgmt.serverPortal_,
                                                        storageUnitMgmt.getFrame(),
                                                        storageUnitMgmt.deviceType_,
                                                        model,
                                                        "copy",
                                                        storageUnitMgmt.netbackupEnterprise_);
                }

                // keep track of this dialogs mode.
                //
                if (model != null) {
                    model.setMode("copy");
                }

                // The dialog is built after copyPropPanel_ is set, because the OK listener created
                // here reads the panel's session as it is constructed.
                if(copySUDialog_ == null) {

                    copySUDialog_ =
                     new CopyStorageUnitDialog(storageUnitMgmt.serverPortal_,
                                                  storageUnitMgmt.getFrame(),
                                                  Util.format(FMT_COPY_DIALOG_TITLE,origLabel),
                                                  false,
                                                  suInfo,
                                                  copyPropPanel_,
                                                  new CopyDialogOKButtonListener(),
                                                  null,
                                                  new CopyDialogCancelButtonListener(),
                                                  new CopyDialogHelpButtonListener());
                } else {
                    copySUDialog_.toFront();
                }

                copySUDialog_.setLocationRelativeTo(copySUDialog_.getParent());
                copySUDialog_.setVisible(true);
                // initialize runs after the dialog is shown, and the invalid-type flag it may
                // raise is checked right after.
                copySUDialog_.initialize(suInfo, storageUnits);

                // Valid type: cache dialog and panel under the source label. Invalid type: dispose
                // the dialog, cache nothing, and reset the static flag.
                if (!invalidSUType_) {
                  copySUDialog_.pack();

                  //restore dialog in hash.
                  dialogHash_.put(suInfo_.getLabel(),copySUDialog_);
                  propPanelHash_.put(suInfo_.getLabel(), copyPropPanel_);

                  storageUnitMgmt.setWaitCursor(false);
                } else {
                  copySUDialog_.dispose();
                  //reset the invalid su type flag
                  invalidSUType_ = false;
                }

                // Resets the wait cursor on both paths, since CopyAction turned it on before
                // calling this method.
                storageUnitMgmt.setWaitCursor(false);
            }
            class CopyDialogOKButtonListener implements ActionListener {

                /**
                 * Initialized once, when the listener is created with the dialog, so the session
                 * is taken from the panel at that moment rather than when OK is pressed.
                 */
                DSSUScheduleEditSession session = copyPropPanel_.getDSSUSession();
                public void actionPerformed(ActionEvent event){
                    StorageUnitInfo suInfo = copySUDialog_.getStorageUnitInfo();
                    if (suInfo != null) {
                        // The portal receives the new unit, the source label and the schedule
                        // session; the dialog then closes and both hash entries for the source
                        // label are freed.
                        storageUnitMgmt.storageUnitPortal_.copyStorageUnit(suInfo,storageUnitMgmt,origLabel,session);
                        copySUDialog_.dispose();
                        copyPropPanel_.clearDSSUScheduleEditor();
                        dialogHash_.remove(suInfo_.getLabel());
                        propPanelHash_.remove(suInfo_.getLabel());
                    }
                }
            }

            /**
             * Cancel frees the label and clears the panel's schedule editor so a later copy starts
             * from a fresh panel.
             */
            class CopyDialogCancelButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    dialogHash_.remove(suInfo_.getLabel());
                    propPanelHash_.remove(suInfo_.getLabel());

                    copySUDialog_.dispose();
                    copyPropPanel_.clearDSSUScheduleEditor();
                }
            }

            /**
             * Opens the storage unit copy help topic over a new, unshown Frame.
             */
            class CopyDialogHelpButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    Util.showHelpTopic(
                        "MM",
                        "SUCopyHelp",Util.getWindow(new Frame()));
                }
            }
        } // end of CopyStorageUnit inner class

    } // end of CopyAction class

/*****************************************************************************
* Delete action private class
*****************************************************************************/

    static class DeleteAction extends CommonAbstractAction {
        private final StorageUnitMgmt storageUnitMgmt;
        /**
         * isSelectedObjectAGroup and changeTreeNodeReference are per-call working state;
         * actionPerformed resets both at its start.
         */
        boolean isSelectedObjectAGroup = false;
        boolean changeTreeNodeReference = false;

        DeleteAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }

        /**
         * Confirms and performs a delete of units, groups, or members of a group shown in the
         * tree, choosing the case from the selection and the tree context.
         */
        public void actionPerformed(ActionEvent event) {
            Object[] objs = null;
            StorageUnitGroup[] suGroup = null;
            int selectedCount = 0;
            StorageUnitInfo[] suInfo = null;
            // The shared flags are reset first so a previous delete cannot leak its context into
            // this one.
            storageUnitMgmt.deletingGroupMember_ = false;
            storageUnitMgmt.selectGroupParentNode_ = false;
            changeTreeNodeReference = false;
            isSelectedObjectAGroup = false;
            int nSelected = 0;
            boolean transformingDataObjects = false;

            //create a dssu vector to collect the disk staging SUs being deleted
            storageUnitMgmt.dssuVector_= new Vector();

            // The selection is read once; element zero decides whether groups or units are being
            // deleted.
            objs = storageUnitMgmt.getSelectedObjects();
                if(objs != null && objs.length > 0){
                    isSelectedObjectAGroup = objs[0] instanceof StorageUnitGroup;
                    // Example: group G with members A, B and C is selected in the tree, then row B
                    // is clicked; the selection now comes from the table, element zero is B's
                    // info, so this becomes true and B will be removed from G instead of being
                    // deleted.
                    storageUnitMgmt.deletingGroupMember_ = storageUnitMgmt.isCurrentTreeObjectSUWrapper &&
                                                           !isSelectedObjectAGroup;
                }
                changeTreeNodeReference = (isSelectedObjectAGroup ||
                                          storageUnitMgmt.isCurrentTreeObjectSUWrapper);

                // Next check to see if we are deleting any group members.
                //
                if (changeTreeNodeReference && !storageUnitMgmt.deletingGroupMember_) {
                    changeTreeNodeReference = true;
                }

            // Now, if a storage unit group is selected, select the tree node again
            // after the delete operation is complete...
            ObjectNameProvider obj = null;
            // In a group node context with no rows selected the group itself is the target;
            // otherwise at least one selected object is required, since element zero is read.
            if (storageUnitMgmt.isCurrentTreeObjectSUWrapper && objs.length == 0)   {
                // In this case, we are deleting a group.
                suGroup = new StorageUnitGroup[1];
                int i=0;
                suGroup[i] = (StorageUnitGroup)storageUnitMgmt.
                                                  getSelectedTreeObject();
                obj = new SuGroupONP(suGroup);
            } else {
              // Selected storage units are deleted as units, and their labels are shown in the
              // confirmation dialog.
              if(objs[0] instanceof StorageUnitInfo){
                suInfo = new StorageUnitInfo[objs.length];
                for(int i=0;i<objs.length;i++){
                    suInfo[i] = ((StorageUnitInfo)objs[i]);
                    // Disk staging units are matched by display name ignoring case and also
                    // collected by label into dssuVector_.
                    if (suInfo[i].getSUType().getDisplayName().equalsIgnoreCase("Disk Staging")){
                        storageUnitMgmt.dssuVector_.add(suInfo[i].getLabel());
                        continue;
                    }
                }
                obj = new SuInfoONP(suInfo);
              } else {
                suGroup = new StorageUnitGroup[objs.length];
                int i=0;
                nSelected = objs.length;
                // Copies each selected object into a group array; nSelected counts down while i
                // indexes upward over the same range.
                while (nSelected-- > 0) {
                    suGroup[i]=(StorageUnitGroup)objs[i];
                    i++;
                }
                obj = new SuGroupONP(suGroup);
              }
            }

            // The dialog lists the names from the chosen name provider; it is created on a new
            // Frame, so setLocationRelativeTo places it from that frame.
            JVDeleteDialog dialog = new JVDeleteDialog(  new Frame(),
                                                         obj);

           // Set the location relative to the frame and show the dialog modally.
           dialog.setLocationRelativeTo(dialog.getParent());
           dialog.setVisible(true);
           // The choice is read only after setVisible returns and before dispose.
           boolean ok = dialog.getDeleteChoice();
           dialog.dispose();

           if (ok) {
                   // Now that we have the go ahead, we need to
                   // consider the case when the delete caused by this action represents
                   // a change to an existing group, as opposed to deleting
                   // the storage unit group.  In this case, repopulate the
                   // changed objects
                   if (storageUnitMgmt.deletingGroupMember_) {
                        // Builds the group without the deleted members, from the group node that
                        // is still selected in the tree.
                        StorageUnitGroup updatedGroup = getTheUpdatedGroup(suInfo, ((StorageUnitGroup)storageUnitMgmt.getSelectedTreeObject()));


                         // Example: G = {A, B, C} minus B leaves two members, so G is changed to
                         // {A, C}; deleting all three leaves zero and the group itself is offered
                         // for deletion.
                         if (updatedGroup.getMemberCount() > 0) {
                             // Update the SU Group.
                             storageUnitMgmt.suGroupPortal_.changeSUGroup(
                                updatedGroup,
                                storageUnitMgmt);
                         } else {
                             // We have deleted all of the members of the group.
                             // confirm the deletion of this group and delete the group.
                             String dialogMessage = Util.format(LB_Delete_Storage_Unit_Group, updatedGroup.getLabel());
                             // A second yes or no confirmation is required before removing a group
                             // that would have no members left.
                             if (displayYesNoMessage( dialogMessage )) {
                                 storageUnitMgmt.suGroupPortal_.deleteSUGroups(updatedGroup,storageUnitMgmt);
                             }
                         }
                   } else {
                       // We must be deleting the storage unit or storage unit group.
                       //
                       if (suInfo != null) {
                           // Units and the labels of disk staging units go to the portal together
                           // in one call.
                           storageUnitMgmt.storageUnitPortal_.deleteStorageUnits(suInfo,storageUnitMgmt.dssuVector_,storageUnitMgmt);
                       } else {
                           storageUnitMgmt.suGroupPortal_.deleteSUGroups(suGroup,storageUnitMgmt);
                       }
                   }

                // After a confirmed delete the tree reference is marked for a unit delete made
                // under a group node, when not already set.
                if (!changeTreeNodeReference) {
                    changeTreeNodeReference =
                        (objs.length > 0 &&
                         !isSelectedObjectAGroup &&
                         storageUnitMgmt.isCurrentTreeObjectSUWrapper);
                }

                // selectGroupParentNode_ is raised only in a group node context.
                if (changeTreeNodeReference &&
                    storageUnitMgmt.isCurrentTreeObjectSUWrapper) {
                    // Set a special reference to the SU wrapper to
                    // reset it after the delete operation has been performed.
                    storageUnitMgmt.selectGroupParentNode_ = true;
                }
           }
        }

        /**
         * Shows a yes or no dialog over a new Frame under the delete groups title and returns true
         * for yes.
         */
        public boolean displayYesNoMessage(String message) {
           return BaseDialog.displayYesNoMessage(new Frame(),DG_DELETE_GROUPS, message);
        }

        /**
         * Returns a new group carrying the selected group's master server and label, with every
         * deleted member label removed from its member list.
         */
        private StorageUnitGroup getTheUpdatedGroup(Object[] deletedObjects,
                                                     StorageUnitGroup selectedGroup) {
            // With nothing deleted or no group, the selected group is returned unchanged rather
            // than a copy.
            if (deletedObjects == null ||
                deletedObjects.length == 0 ||
                selectedGroup == null) {
                return selectedGroup;
            }

            String[] members = selectedGroup.getMembers();
            // A null member array counts as zero members, which gives a group with no members.
            int memberCount = members == null ? 0 : members.length;

            // get master server name from group.

            String masterServer = selectedGroup.getMasterServerName();

            // Store the members to be retained in a vector.
            Vector retainedMembers = new Vector(memberCount);

            // Add the curent group members to the vector.
            for (int i = 0; i < memberCount; i++) {
                retainedMembers.add(members[i]);
            }

            // Remove any deleted members in the updated group.
            for (int i = 0; i < deletedObjects.length; i++) {
                // Each deleted object may be a label string or a StorageUnitInfo; other types are
                // printed and skipped, and nulls are skipped silently.
                String temp = null;
                // We may have a mixture of object types, so try to handle that...
                if (deletedObjects[i]!=null) {
                    if (deletedObjects[i] instanceof String) {
                        temp = (String)deletedObjects[i];
                    } else if (deletedObjects[i] instanceof StorageUnitInfo)  {
                        temp = ((StorageUnitInfo)deletedObjects[i]).getLabel();
                    } else {
                        System.out.println(
                        "getUpdatedGroup(): ERROR - invalid object " +deletedObjects[i]);
                        continue;
                    }
                    // Drop the deleted member from the group.
                    if (temp != null) {
                        // Vector.remove drops the first equal label only; for example members {A,
                        // B, B} minus B leave {A, B}.
                        retainedMembers.remove(temp);
                    }
                }
            }

            // Copy the updated list of group members back to the storage unit group.
            String[] newMembers = new String[retainedMembers.size()];
            retainedMembers.copyInto(newMembers);

            // The result is a new object; selectedGroup itself is not changed.
            StorageUnitGroup newGroup = new StorageUnitGroup(
                                                   masterServer,
                                                   selectedGroup.getLabel(),
                                                   newMembers);

            return newGroup;
        }
        /**
         * Supplies the delete dialog with the count and labels of the storage units being deleted,
         * straight from the array.
         */
        class SuInfoONP implements ObjectNameProvider{
            private StorageUnitInfo[] suInfo_ = null;

            public SuInfoONP(StorageUnitInfo[] suInfo){
                suInfo_ = suInfo;
            }

            public int getCount(){
                return suInfo_.length;
            }

            public String getNameAt(int index) {
                return suInfo_[index].getLabel();
            }
        }
        /**
         * Supplies the delete dialog with the count and labels of the storage unit groups being
         * deleted.
         */
        class SuGroupONP implements ObjectNameProvider{
            private StorageUnitGroup[] suGroups_ = null;

            public SuGroupONP(StorageUnitGroup[] suGroups){
                suGroups_ = suGroups;
            }

            public int getCount(){
                return suGroups_.length;
            }

            public String getNameAt(int index) {
                return suGroups_[index].getLabel();

            }
        }

    } // end of Delete action class
/*****************************************************************************
* Action classes for the various handler objects.
*****************************************************************************/

    static class NewAction extends CommonAbstractAction
                           implements ActionListener{
        /**
         * Creates a storage unit or a storage unit group through a new dialog each time it runs.
         */
        private final StorageUnitMgmt storageUnitMgmt;

        NewAction(StorageUnitMgmt StorageUnitMgmt){
            storageUnitMgmt = StorageUnitMgmt;
        }

        /**
         * The wait cursor goes on here; NewStorageUnit and NewSUGroup turn it off at the end of
         * showDialog.
         */
        public void actionPerformed(ActionEvent event) {
            storageUnitMgmt.setWaitCursor(true);

            //if we are creating a new storage unit group, else must be new SU
            if (event.getActionCommand().equalsIgnoreCase(NEW_SU_GROUP)) {
                new NewSUGroup().showDialog();
            } else {

                // Any other command opens the group dialog while the group table is showing; for
                // example the New toolbar button in the group view creates a group, not a storage
                // unit.
                if (storageUnitMgmt.currentTableView_ == storageUnitMgmt.TABLE_SU_GROUP) {
                    new NewSUGroup().showDialog();
                } else {
                    new NewStorageUnit().showDialog();
                }
            }
        }
        /**
         * Builds a new-storage-unit dialog with a freshly made property panel; a new instance is
         * made for each request.
         */
        class NewStorageUnit {

            private NewStorageUnitDialog suDialog_ = null;
            private SUChangerPanel newPropPanel_ = null;

            void showDialog() {
                StorageUnitInfo[] storageUnits = null;
                // A new panel is made each time instead of taking one from the hashes, so new
                // dialogs are never cached by label.
                newPropPanel_ = null;
                storageUnits = storageUnitMgmt.storageUnitPortal_.getStorageUnitList();

                storageUnitMgmt.setWaitCursor(true);

                ServerPacket pkt = storageUnitMgmt.storageUnitPortal_.getMediaServerList(false);
                // The model comes from getModel, cached per master server, and is switched to
                // "new" mode below.
                SUChangerModel model = storageUnitMgmt.getModel(((String[])pkt.getObjects()));

                newPropPanel_ = new SUChangerPanel(storageUnitMgmt.serverPortal_,
                                                   storageUnitMgmt.getFrame(),
                                                   storageUnitMgmt.deviceType_,
                                                   model,
                                                   "new",
                                                   storageUnitMgmt.netbackupEnterprise_);

                // keep track of this dialogs mode.
                //
                if (model != null) {
                    model.setMode("new");
                }

                // The dialog is built only on the first call on this instance; the listeners read
                // suDialog_ and newPropPanel_ of this instance.
                if(suDialog_ == null) {
                    suDialog_ =
                        new NewStorageUnitDialog(storageUnitMgmt.serverPortal_,
                                                 storageUnitMgmt.getFrame(),
                                                 vrts.nbu.admin.LocalizedConstants.DG_NEW_STO_UNIT,
                                                 false,
                                                 newPropPanel_,
                                                 new NewDialogOKButtonListener(),
                                                 null,
                                                 new NewDialogCancelButtonListener(),
                                                 new NewDialogHelpButtonListener());
                }
                suDialog_.setLocationRelativeTo(suDialog_.getParent());
                suDialog_.setVisible(true);
                // Passing a null unit starts the dialog empty, and the existing list is given to
                // it alongside.
                suDialog_.initialize((StorageUnitInfo)null, storageUnits);
                suDialog_.pack();

                storageUnitMgmt.setWaitCursor(false);
            }
            /**
             * Validates and sends a new storage unit to the portal; each failing check leaves the
             * dialog open.
             */
            class NewDialogOKButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event) {
                    StorageUnitInfo suInfo = suDialog_.getStorageUnitInfo();
                    DSSUScheduleEditSession dssuSession = newPropPanel_.getDSSUSession();
                    // Read from the portal; the model callbacks reset it to false after each add,
                    // change or copy, so every new disk staging unit needs a schedule of its own.
                    boolean isSchComplete = storageUnitMgmt.storageUnitPortal_.getScheduleComplete();

                    // A disk staging unit (type compared ignoring case) is refused until the
                    // schedule is complete; the user sees an error and the dialog stays open.
                    if (suInfo != null && "disk staging".equalsIgnoreCase(suInfo.getStorageUnitType()) && !isSchComplete) {

                        AttentionDialog.showMessageDialog(suDialog_,
                            LocalizedConstants.ERROR_NO_SCHED_CREATED,
                            LocalizedConstants.DG_DSSU_SCHED_ERROR);

                    } else if (suInfo != null && suInfo.getStorageUnitType() != null) {

                        // Reached only with a non-null unit whose type is set; the schedule
                        // session is sent along, then the editor is cleared and the dialog closed.
                        storageUnitMgmt.storageUnitPortal_.createStorageUnit(suInfo,
                                                                             storageUnitMgmt,dssuSession);
                        newPropPanel_.clearDSSUScheduleEditor();
                        suDialog_.dispose();
                    }
                }
            }

            /**
             * Cancel closes the dialog and clears the panel's schedule editor.
             */
            class NewDialogCancelButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    suDialog_.dispose();
                    newPropPanel_.clearDSSUScheduleEditor();
                }
            }

            /**
             * Opens the new storage unit help topic over a new, unshown Frame.
             */
            class NewDialogHelpButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                     //this is the show Help...
                    Util.showHelpTopic(
                        "MM",
                        "SUNewHelp",Util.getWindow(new Frame()));
                }
            }
        }

        /**
         * Builds a new-group dialog over the storage units the portal currently lists.
         */
        class NewSUGroup {
            private NewSUGroupDialog suGroupDialog_ = null;

            void showDialog() {

                StorageUnitInfo[] storageUnits = null;
                storageUnitMgmt.setWaitCursor(true);
                storageUnits = storageUnitMgmt.storageUnitPortal_.getStorageUnitList();

                // The dialog is built once per instance and reused on later calls on the same
                // instance.
                if(suGroupDialog_ == null) {
                    suGroupDialog_ =
                        new NewSUGroupDialog(storageUnitMgmt.serverPortal_,
                                             storageUnitMgmt.getFrame(),
                                             "SU Groups",
                                             false,
                                             new NewDialogOKButtonListener(),
                                             null,
                                             new NewDialogCancelButtonListener(),
                                             new NewDialogHelpButtonListener());
                }
                // A group needs storage units to choose from: with none, only an error is shown
                // and the dialog is not displayed.
                if (storageUnits != null && storageUnits.length > 0) {
                    suGroupDialog_.initialize(storageUnits);
                    suGroupDialog_.pack();
                    suGroupDialog_.setVisible(true);
                } else {
                    // Display an error message that we need to add storage units.
                    CommonBaseDialog.displaySimpleErrorMessage(new Frame(),
                        LocalizedConstants.ERROR_NO_STORAGE_UNITS,
                        LocalizedConstants.DG_APPLICATION_TITLE);
                }

                storageUnitMgmt.setWaitCursor(false);
            }
            /**
             * Sends the new group to the portal and closes the dialog; a null group leaves the
             * dialog open.
             */
            class NewDialogOKButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    StorageUnitGroup suGroup = suGroupDialog_.getStorageUnitGroup();
                    if (suGroup != null) {
                        storageUnitMgmt.suGroupPortal_.createSUGroup(suGroup,storageUnitMgmt);
                        suGroupDialog_.dispose();
                    }
                }
            }

            /**
             * Cancel only closes the dialog; nothing was cached for it.
             */
            class NewDialogCancelButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                    suGroupDialog_.dispose();
                }
            }

            /**
             * Opens the new group help topic over a new, unshown Frame.
             */
            class NewDialogHelpButtonListener implements ActionListener {
                public void actionPerformed(ActionEvent event){
                     Util.showHelpTopic(
                        "MM",
                        "SUGroupNewHelp",
                        Util.getWindow(new Frame()));
                }
            }
        } // end of NewSuGroup inner class

    } // end of NewAction class

/*****************************************************************************
* private methods: getExistingStorageUnits
*
*
*****************************************************************************/
    StorageUnitInfo[] getExistingStorageUnits() {
        // The result is the portal's own list reference; the array allocated first is replaced at
        // once.
        StorageUnitInfo[] storageUnits = null;
        // Reading the list's length requires the portal to already hold a non-null list.
        storageUnits = new StorageUnitInfo[storageUnitPortal_.getStorageUnitList().length];
        storageUnits = storageUnitPortal_.getStorageUnitList();
        return storageUnits;
    }

/*****************************************************************************
* StorageUnitListener interface method, notifies its object
*****************************************************************************/
    public void storageUnitRefreshed(StorageUnitModelEvent event) {
        // The full list is kept in suInfo_ even when the table shows a filtered view, so
        // suInfoTreeNodeSelected can restore it later.
        suInfo_ = event.getStorageUnitInfo();


        // In tree mode with a group node selected, the table keeps showing only that group's
        // members, rebuilt from the new list.
        if(isTree_ && getSelectedTreeObject() != null){
            filterSUs((StorageUnitGroup)getSelectedTreeObject());
        }else{
            suTableModel_.setData(suInfo_);
        }
        // Marks the unit half of a refresh done; checkForDone hides the busy animation once the
        // group half is done too.
        gotStorageUnits_ = true;
        checkForDone();
    }

    public void storageUnitCopied(StorageUnitModelEvent event) {
    	// An added, changed or copied unit resets the schedule flag before the refresh, so
    	// NewDialogOKButtonListener refuses the next disk staging unit until a new schedule
    	// completes.
    	storageUnitPortal_.setScheduleComplete(false);
    	storageUnitPortal_.refreshStorageUnitInfo(null,this,false);
    }

    public void storageUnitChanged(StorageUnitModelEvent event) {
    	storageUnitPortal_.setScheduleComplete(false);
    	storageUnitPortal_.refreshStorageUnitInfo(null,this,false);
    }

    /**
     * A delete refreshes the list without touching the schedule flag.
     */
    public void storageUnitDeleted(StorageUnitModelEvent event) {
     storageUnitPortal_.refreshStorageUnitInfo(null,this,false);
    }

    public void storageUnitAdded(StorageUnitModelEvent event) {
     storageUnitPortal_.setScheduleComplete(false);
     storageUnitPortal_.refreshStorageUnitInfo(null,this,false);
    }

/*****************************************************************************
* SUGroupModelListener interface method, notifies its object
*****************************************************************************/
    public void suGroupRefreshed(SUGroupModelEvent event) {
        // Group data replaces the group table contents as a whole, without saving and restoring
        // the selection.
        suGroupInfo_ = event.getSUGroupInfo();
        suGroupTableModel_.setData(suGroupInfo_);
        gotSUGroups_ = true;
        checkForDone();
    }

    /**
     * Each group change, delete or add asks for a full group refresh, which arrives back in
     * suGroupRefreshed.
     */
    public void suGroupChanged(SUGroupModelEvent event) {
        suGroupPortal_.refreshSUGroupInfo(this);
    }

    public void suGroupDeleted(SUGroupModelEvent event) {
     suGroupPortal_.refreshSUGroupInfo(this);
    }

    public void suGroupAdded(SUGroupModelEvent event) {
     suGroupPortal_.refreshSUGroupInfo(this);
    }

    /**
     * A failed portal call marks both halves done, so the busy animation clears instead of waiting
     * for callbacks that will not come.
     */
    public void portalException(PortalException exc) {
        gotStorageUnits_ = true;
        gotSUGroups_ = true;
        checkForDone();
    }
    /**
     * Shows the exception's messages plus a lookup line for its status code, then marks both
     * refreshes done.
     */
    public void portalException(PortalExceptionEvent event) {
        String title = getMessageFrameTitle(event.getOperation());
        String[] messages = event.getPortalException().getMessages();
        if (messages != null) {
            // One slot longer than the messages to hold the lookup line; for example messages
            // ["x", "y"] with status 5 give ["x", "y", LB_Lookup + " 5"].
            String[] str = new String[messages.length + 1];
            for (int i = 0; i < messages.length; i++) {
                str[i] = messages[i];
            }
            Integer ival = new Integer(event.getPortalException().getStatusCode());
            String lbs = vrts.nbu.LocalizedConstants.LB_Lookup.concat(" ").concat(ival.toString());
            str[messages.length] = lbs;

            displayMessageToUser(title, str);
        }
        else {
            // With no message array nothing is shown to the user; the event is only printed.
            System.out.println("StorageUnitMgmt:portalException:Null message array for event: " + event.toString());
        }

        gotStorageUnits_ = true;
        gotSUGroups_ = true;
        checkForDone();
    }

    /**
     * Hides the busy animation and recomputes the widgets only when busy is showing and both
     * refresh flags are set; otherwise it does nothing.
     */
    public void checkForDone() {
        if (busyShowing_ && gotStorageUnits_ && gotSUGroups_) {
            hideBusyAnimation();
            resetMenuAndToolbarWidgets(false);
        }
    }

/*****************************************************************************
* get Model
*
*
*****************************************************************************/
    private SUChangerModel getModel(String masterServer){

        // Both getModel overloads search the static models_ list, shared by every manager, and
        // return the first model whose master server name equals this manager's masterServer_,
        // ignoring case.
        SUChangerModel model = null;
        String[] servers = null;
        Enumeration e = models_.elements();

        while (e.hasMoreElements()) {
            model = (SUChangerModel)e.nextElement();
            // The match uses masterServer_, not the argument, so the argument only shapes a model
            // that is newly built.
            if (model.getMasterServerName().equalsIgnoreCase(masterServer_)) {
                return model;
            }
        }
        // if not found, create a new one
        servers = new String[1];
        servers[0] = masterServer;
        // A new model is built for the single given server name and kept in models_ for later
        // lookups.
        model = new SUChangerModel(serverPortal_,servers,getFrame());

        //add this model to the collection.
        models_.add(model);
        return model;
    }

    /**
     * Same lookup as the other overload; when nothing matches, a new model is built over the given
     * media server names and cached.
     */
    private SUChangerModel getModel(String[] mediaServers){

        SUChangerModel model = null;
        Enumeration e = models_.elements();
        String[] servers = mediaServers;

        while (e.hasMoreElements()) {
            model = (SUChangerModel)e.nextElement();
            if (model.getMasterServerName().equalsIgnoreCase(masterServer_)) {
                //if we find a Model with this master server name, return it
                return model;
            }
        }
        // if not found, create a new one
        //
        model = new SUChangerModel(serverPortal_,servers,getFrame());

        //add this model to the collection.
        models_.add(model);
        // The returned model may be one created earlier by another manager with the same master
        // server name.
        return model;
    }

}
