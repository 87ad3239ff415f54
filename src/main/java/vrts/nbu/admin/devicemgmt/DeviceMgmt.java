package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.launch.LaunchContextInterface;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVCheckBoxMenuItem;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVToggleButton;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonSplitterPane;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.common.BaseWrapper;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.common.CrawlAction;
import vrts.nbu.admin.common.DaemonAction;
import vrts.nbu.admin.common.DriveCleaningAction;
import vrts.nbu.admin.common.RobotInventoryAction;
import vrts.nbu.admin.common.ViewSPCAction;
import vrts.nbu.admin.common.topology.Topology;
import vrts.nbu.admin.devicemgmt.devqual.DevQualAction;
import vrts.nbu.admin.devicemgmt.devqual.DevQualAgent;
import vrts.nbu.admin.devicemgmt.mhdrives.MultihostedDriveAction;
import vrts.nbu.admin.icache.ConfigurationAgent;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.DeviceModelEvent;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HATEvent;
import vrts.nbu.admin.icache.HATListener;
import vrts.nbu.admin.icache.HostAgentThread;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Acts as the listener for tree and topology selection, host-agent completion, focus, portal
 * exceptions, device-model events and table selection; all of these funnel into the same filter
 * methods and resetMenuAndToolbarWidgets, so the order in which those two run matters in each
 * handler.
 */
public class DeviceMgmt extends CommonDeviceMgmt
    implements DeviceMgmtConstants, LocalizedConstants,
               BaseInfoSelectionListener, HATListener, FocusListener, PortalExceptionListener,
               PortalConstants, DeviceModelListener, ListSelectionListener,
               LaunchContextInterface {

    /**
     * The three values that hasFocus_ can hold; getPrintData and getDocFlavor switch on them, and
     * TREE and TOPOLOGY are handled alike there, both printing the topology.
     */
    private static final int TREE  = 0;
    private static final int TOPOLOGY = 1;
    /**
     * TABLE tells getCurrentSelections to read the selected rows of the visible tab instead of
     * filterInfo_, and makes the filter methods leave the tables untouched.
     */
    private static final int TABLE = 2;

    /**
     * Starts at TREE; MyFocusAdapter sets TABLE when a table gains focus, baseInfoSelected sets
     * TREE or TOPOLOGY depending on the event source, and refreshDisplay with reset returns it to
     * TREE. Losing table focus does not change it.
     */
    private int hasFocus_ = TREE;

    /**
     * Primary JSplitPane Used when this tool is launched
     */
    private CommonSplitterPane splitter_ = null;

    /**
     * TabbedPane
     */
    private CommonTabbedPane tabbedPane_ = null;

    /**
     * Package-private so the nested action classes can reach it; created in getTopology, which the
     * constructor calls before createMenuBar, because createMenuBar registers the topology's graph
     * window with the find delegate.
     */
    Topology topology_ = null;

    /**
     * Topology panel
     */
    private JPanel topologyPanel_ = null;

    /**
     * Menu Bar resource
     */
    private JMenuBar mainMenuBar_ = null;

    // common popup menus
    private CommonPopupMenu deviceTreePopup_ = null;
    /**
     * Host, robot and drive tree popups are built on first request by getPopupMenu(int) and reused
     * afterwards, so each one holds its own prebuilt add-device-host item.
     */
    private CommonPopupMenu hostTreePopup_ = null;
    private CommonPopupMenu robotTreePopup_ = null;
    private CommonPopupMenu driveTreePopup_ = null;

    // Robot Popup used in topology
    private CommonPopupMenu robotPopup_ = null;

    // Actions
    private NewRobotAction newRobotAction_ = null;
    /**
     * Kept as fields so resetMenuAndToolbarWidgets can enable and disable them and getActionObject
     * can hand them out by command string.
     */
    private NewDriveAction newDriveAction_ = null;
    private MultihostedDriveAction newMHDriveAction_ = null;
    private DevQualAction devQualAction_ = null;
    private RobotInventoryAction inventoryRobotAction_ = null;
    private MultihostedDriveAction configMHDriveAction_ = null;
    /**
     * Composite action built from the three "new" actions; the Edit menu's and toolbar's "new"
     * command resolve to it.
     */
    private NewAction newAction_ = null;
    /**
     * Composite built in the constructor from the robot, drive, host and multihosted-drive change
     * actions; "change", "change-drive" and "change-robot" all resolve to it.
     */
    private ChangeAction changeAction_ = null;
    private DeleteAction deleteAction_ = null;
    private DeleteDriveAction deleteDriveAction_ = null;
    private DeleteRobotAction deleteRobotAction_ = null;
    private DeviceHostAction addDeviceHostAction_ = null;
    private DeviceHostAction removeDeviceHostAction_ = null;
    /**
     * Built the same way as driveResetMountAction_; getActionObject returns this one for
     * "drive-clean-new" and the other for "drive-reset-mount", and resetMenuAndToolbarWidgets
     * enables the two separately.
     */
    private DriveCleaningAction driveCleaningAction_ = null;
    private DriveCleaningAction driveResetMountAction_ = null;
    private ChangeHostAction changeHostAction_ = null;
    private DaemonAction daemonAction_ = null;
    private CrawlAction crawlAction_ = null;
    private ViewSPCAction viewSPCAction_ = null;

    /**
     * Drive table model, managing the Drive view
     */
    private DriveInfoTableModel  driveTableModel_  = null;

    /**
     * Drive InfoJVTable used in multiview form
     */
    private JVTable         driveInfoJVTable_ = null;
    /**
     * Wraps driveInfoJVTable_ and is the component placed on tab 0; its find, layout, sort and
     * filter actions are delegated to the shared menu-bar actions in the constructor.
     */
    private JVMultiViewPane driveInfoJVTablePane_ = null;

    /**
     * Robot table model, managing the Robot view
     */
    private RobotInfoTableModel  robotTableModel_  = null;

    /**
     * Robot InfoJVTable used in multiview form
     */
    private JVTable robotInfoJVTable_ = null;
    /**
     * Tab 1 of the tabbed pane; deadNodeSelected disables this tab when a standalone drive is
     * picked and baseInfoSelected enables it again.
     */
    private JVMultiViewPane robotInfoJVTablePane_ = null;

    /**
     * Host table model, managing the Host view
     */
    private HostInfoTableModel   hostTableModel_  = null;

    /**
     * Host InfoJVTable used in multiview form
     */
    private JVTable   hostInfoJVTable_ = null;
    /**
     * Tab 2; getCurrentSelections, getPrintData and getDocFlavor fall back to this table for any
     * tab index other than 0 or 1.
     */
    private JVMultiViewPane hostInfoJVTablePane_ = null;

    /**
     * to help with the bottom tab switch processeing
     */
    private boolean viewInitialized_ = false;

    /**
     * flag for multiple selections ...
     */
    private boolean multipleSelection_ = false;

    /**
     * baseinfo object used by the filter routines
     */
    private BaseInfo filterInfo_ = null;

    // Models
    private DriveInfo[] driveInfoModel_ = null;
    /**
     * Last arrays handed to the table models by the filter methods; null means the matching table
     * was cleared.
     */
    private RobotInfo[] robotInfoModel_ = null;
    private HostInfo[] hostInfoModel_ = null;

    /**
     * used by filter routines
     */
    private boolean filterDrives_ = false;

    // Menu Items
    private CommonMenuItem syncGlobalDBMenuItem_;
    /**
     * A separate item from syncGlobalDBMenuItem_ with the same command, because the menu bar and
     * the host table popup each need their own component; resetMenuAndToolbarWidgets enables both
     * together.
     */
    private CommonMenuItem syncGlobalDBTablePopupItem_;
    private CommonMenuItem stopRestartMMDDMenuItem_;
    /**
     * Table-popup twin of stopRestartMMDDMenuItem_, placed in the host table's context menu by
     * getHostPopupMenu.
     */
    private CommonMenuItem stopRestartMMDDTablePopupItem_;

    /**
     * One add-device-host item per tree popup type (host, robot, drive, default); each is added to
     * exactly one popup by createTreePopupMenu and all four are enabled or disabled together.
     */
    private CommonMenuItem addDeviceHostTreeHostPopupItem_;
    private CommonMenuItem addDeviceHostTreeRobotPopupItem_;
    private CommonMenuItem addDeviceHostTreeDrivePopupItem_;
    private CommonMenuItem addDeviceHostTreeDefaultPopupItem_;
    private CommonMenuItem removeDeviceHostTreePopupItem_;
    private CommonMenuItem changeStandaloneVolumeHostTreePopupItem_;
    private CommonMenuItem addDeviceHostMenuItem_;

    /**
     * Created with the MNe_FIND text as its command, which doAction routes to the topology's find
     * dialog; resetTopologyWidgets sets its enabled state.
     */
    private CommonMenuItem findMenuItem_;

    /**
     * Holds the zoom-in, zoom-out, fit and overview items; resetTopologyWidgets enables or
     * disables the whole submenu at once.
     */
    private CommonMenu zoomMenu;

    private CommonMenuItem viewSPCMenuItem_;

    /**
     * The checkbox and toggle button share highlightAction_; HighlightAction and
     * setHiLiteButtonSelected set both so they always show the same state.
     */
    private JVCheckBoxMenuItem highlightMenuItem_;
    private JVToggleButton   highlightButton_;

    private HighlightAction highlightAction_ = null;

    // to keep track of Host info threads
    private Hashtable hatThreads_ = null;

    // master view menu delegates
    // first find
    FindDelegatingAction findDelegatingAction_ = null;
    // second layout
    ColumnLayoutDelegatingAction columnLayoutDelegatingAction_ = null;
    // third sort
    SortDelegatingAction sortDelegatingAction_ = null;
    // fourth filter
    FilterDelegatingAction filterDelegatingAction_ = null;

    /**
     * Created in getToolBar, so startAnimation and stopAnimation rely on the toolbar having been
     * built before the first refresh.
     */
    private CommonAnimateImageButton animationImage_;

    /**
     * Consulted once in createMenuBar to decide whether the device-qualification entry offers
     * qualify or diagnose.
     */
    private DevQualAgent devQualAgent_ = null;

    private DaemonAgent daemonAgent_ = null;

    /**
     * The server portal supplies every agent and sub-portal used here; BackgroundAgentThread also
     * reads it through its deviceMgmt reference.
     */
    private ServerPortal serverPortal_ = null;
    private DevicePortal devicePortal_ = null;

    /**
     * Set in createMenuBar and read again by getDrivePopupMenu, so the menu bar must be built
     * before the drive table's popup items, as the constructor does.
     */
    private boolean dqtsLicense_ = false;

    private DeviceAppOptions deviceAppOptions = null;

    // host info maintenance related vars
    private Object completeHostInfoLock_ = new Object();
    /**
     * The running host-attribute manager thread, or null; read and replaced only while holding
     * completeHostInfoLock_, and cleared by the manager itself when it finishes without being
     * terminated.
     */
    private BackgroundHostAgentManagerThread bhatmt_ = null;

    /**
     * Everything is built in a fixed order: table models and panes, then actions, then the
     * topology and tabbed pane, then menu items, then the menu bar, and only then the table
     * delegations that depend on actions created inside createMenuBar.
     */
    public DeviceMgmt( UIArgumentSupplier args, UIObject uiObject, DeviceAppOptions deviceAppOptions) {
        super( args, uiObject );

        // Gives the options object a back-reference to this window; close drops this window's
        // reference to the options again.
        this.deviceAppOptions = deviceAppOptions;
        this.deviceAppOptions.setDeviceMgmt(this);

        serverPortal_ = PortalControl.getServerPortal( args );
        devicePortal_ = serverPortal_.getDevicePortal();
        // Registers for global-info callbacks from the device portal; close unregisters, so the
        // portal stops calling a closed window.
        devicePortal_.addGlobalInfoListener( this );

        // Both agents come from the same server portal; the drive agent feeds the two cleaning
        // actions and the configuration agent feeds the crawl action.
        DriveAgent driveAgent = serverPortal_.getDriveAgent();
        daemonAgent_ = serverPortal_.getDaemonAgent();
        devQualAgent_ = serverPortal_.getDevQualAgent();
        ConfigurationAgent configurationAgent = serverPortal_.getConfigurationAgent();

        /*
         *  create tables and table pane
         */
        driveTableModel_  = new DriveInfoTableModel(this);
        // The drive and robot models are given this window while the host model is not.
        robotTableModel_  = new RobotInfoTableModel(this);
        hostTableModel_   = new HostInfoTableModel();

        // Any exception from building the table panes is only printed here; construction continues
        // with whatever was assigned.
        try {

            // drive pane
            driveInfoJVTablePane_ = new JVMultiViewPane( driveTableModel_ );
            driveInfoJVTable_ = driveInfoJVTablePane_.getTable();
            // Every selection change in each table arrives at valueChanged, which decides whether
            // the widgets need resetting.
            driveInfoJVTable_.addListSelectionListener( this );

            // robot pane
            robotInfoJVTablePane_ = new JVMultiViewPane( robotTableModel_ );
            robotInfoJVTable_ = robotInfoJVTablePane_.getTable();
            robotInfoJVTable_.addListSelectionListener( this );

            hostInfoJVTablePane_ = new JVMultiViewPane( hostTableModel_ );
            hostInfoJVTable_ = hostInfoJVTablePane_.getTable();
            hostInfoJVTable_.addListSelectionListener( this );
        }
        catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }

        // One adapter serves all three tables; whichever table gains focus, hasFocus_ becomes
        // TABLE and the widgets are recomputed for that table's rows.
        MyFocusAdapter fa = new MyFocusAdapter(this);
        driveInfoJVTable_.addFocusListener (fa);
        robotInfoJVTable_.addFocusListener (fa);
        hostInfoJVTable_.addFocusListener (fa);

        newRobotAction_ = new NewRobotAction( this,
                                              this, serverPortal_ );

        newDriveAction_ = new NewDriveAction( this,
                                              this, serverPortal_);
        // This window is added as an action listener on the new-drive action; the delete-drive and
        // change-host actions get the same registration below.
        newDriveAction_.addActionListener(this);

        // Multi Host Drive actions
        newMHDriveAction_ =
            new MultihostedDriveAction ( this, serverPortal_,
            "new-mh-drive", argumentSupplier_);

        deleteDriveAction_ = new DeleteDriveAction( this,
                                                    this, serverPortal_ );
        deleteDriveAction_.addActionListener(this);

        // Kept only as a local: it is reachable solely through changeAction_, which
        // getActionObject returns for "change-drive".
        ChangeDriveAction changeDriveAction_ =
            new ChangeDriveAction( this,
                                   this, serverPortal_ );

        // Config MHDrive
        configMHDriveAction_ =
            new MultihostedDriveAction ( this, serverPortal_,
                                         "config-mh-drive", argumentSupplier_ );


        deleteRobotAction_ = new DeleteRobotAction( this,
                                                    this, serverPortal_ );

        // Like changeDriveAction_, reachable only through the composite changeAction_.
        ChangeRobotAction changeRobotAction_ =
        new ChangeRobotAction(this, this, serverPortal_);

        devQualAction_ = new DevQualAction( this,  serverPortal_, args );

        inventoryRobotAction_ = new RobotInventoryAction( this,  this, serverPortal_ );

        // Add and remove share the DeviceHostAction class and differ only in the command string
        // passed to the constructor.
        addDeviceHostAction_ = new DeviceHostAction(  this, this,
                                                      serverPortal_,
                                                      "add-device-host");

        removeDeviceHostAction_ = new DeviceHostAction(  this, this,
                                                         serverPortal_,
                                                         "delete-device-host");

        // The composite receives the three specific "new" actions built above, so those must exist
        // before this line.
        newAction_ = new NewAction(this, serverPortal_,
                newRobotAction_, newDriveAction_, newMHDriveAction_);

        // change host of standalone drive
        changeHostAction_ = new ChangeHostAction(this, this, serverPortal_);
        changeHostAction_.addActionListener(this);

        // Must follow changeHostAction_ and configMHDriveAction_, which it wraps along with the
        // two local change actions.
        changeAction_ = new ChangeAction(this, serverPortal_,
                changeRobotAction_, changeDriveAction_, changeHostAction_,
                configMHDriveAction_);


        deleteAction_ = new DeleteAction(this, serverPortal_,
                 deleteRobotAction_, deleteDriveAction_ );

        driveCleaningAction_ =
            new DriveCleaningAction( this, driveAgent );

        driveResetMountAction_ =
            new DriveCleaningAction( this, driveAgent );

        daemonAction_ = new DaemonAction( args, this );

        crawlAction_ = new CrawlAction( this, configurationAgent, args );

    // Bound to the server name taken from the server portal at construction time.
    viewSPCAction_ = new ViewSPCAction( this, serverPortal_.getServerName(), serverPortal_ );


        highlightAction_ = new HighlightAction(this);

        // The splitter is fetched with argument 1 and its divider placed 250 pixels in; a failure
        // here is swallowed, and the following setTopComponent call then needs splitter_.
        try {
            splitter_ = CommonSplitterPane.getInstance( 1 );
            splitter_.setDividerLocation(250);
        }
        catch (Exception e) {
        }

        // get Topology display panel
        topologyPanel_ = getTopology();

        // get tabbedPane
        tabbedPane_ = getTabbedPane();

        // put the gui together
        splitter_.setTopComponent( topologyPanel_ );
        // Topology goes in the top half and the drive/robot/host tabs in the bottom half.
        splitter_.setBottomComponent( tabbedPane_ );

        addToMainPanel( splitter_);

        // The menu-bar and table-popup sync items are separate objects with identical command and
        // text, since one Swing component can belong to only one container.
        syncGlobalDBMenuItem_ = createMenuItem(
            "sync_global_db", vrts.nbu.admin.common.LocalizedConstants.MN_Synchronize_Global_Device_Database,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_SYNC_DB);

        syncGlobalDBTablePopupItem_  = createMenuItem(
            "sync_global_db", vrts.nbu.admin.common.LocalizedConstants.MN_Synchronize_Global_Device_Database,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_SYNC_DB);

        stopRestartMMDDMenuItem_ = createMenuItem(
            "start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE);

        stopRestartMMDDTablePopupItem_ = createMenuItem(
            "start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE);

        // The command is the same localized text as the label; doAction matches that text to open
        // the topology find dialog.
        findMenuItem_ = createMenuItem(
            vrts.nbu.admin.common.LocalizedConstants.MNe_FIND, vrts.nbu.admin.common.LocalizedConstants.MNe_FIND,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Find);

        // Initial checked state comes from the saved options so the menu item matches the
        // highlighting mode on startup.
        highlightMenuItem_ = new JVCheckBoxMenuItem(
            highlightAction_, deviceAppOptions.isShowHiLiteOnly());

        // The toolbar toggle shares highlightAction_ with the menu checkbox and is seeded from the
        // same option.
        highlightButton_ = JVToggleButton.createToolBarToggleButton(highlightAction_);
        highlightButton_.setSelected(deviceAppOptions.isShowHiLiteOnly());

        // The four add-device-host items below are identical but separate, one per tree popup, and
        // the menu-bar one follows them.
        addDeviceHostTreeHostPopupItem_ = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);

        addDeviceHostTreeRobotPopupItem_ = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);

        addDeviceHostTreeDrivePopupItem_ = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);

        addDeviceHostTreeDefaultPopupItem_ = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);

        removeDeviceHostTreePopupItem_ = createMenuItem(
            "delete-device-host", vrts.nbu.admin.common.LocalizedConstants.MN_Remove_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_REMOVE_DEVICE_HOST);

        changeStandaloneVolumeHostTreePopupItem_ = createMenuItem(
            "change-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Change_Standalone_Volume_Host,
            LocalizedConstants.URL_GFs_Change_Standalone_VolDB);

        addDeviceHostMenuItem_ = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);

        // Created once here and added to the Action menu by createMenuBar.
        viewSPCMenuItem_ = createMenuItem("view-SPC", vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
                vrts.nbu.LocalizedConstants.URL_Gs_View_SPC);

        // Menu Bars
        mainMenuBar_ = createMenuBar();
        // The delegating actions are created inside createMenuBar, so these registrations must
        // come after it; each pane also gets its own context-menu items.
        driveInfoJVTablePane_.delegateFindAction( findDelegatingAction_ );
        driveInfoJVTablePane_.delegateColumnLayoutAction( columnLayoutDelegatingAction_ );
        driveInfoJVTablePane_.delegateSortAction( sortDelegatingAction_ );
        driveInfoJVTablePane_.delegateFilterAction( filterDelegatingAction_ );
        // getDrivePopupMenu reads dqtsLicense_, which createMenuBar has just set.
        driveInfoJVTablePane_.setCustomPopupMenuComponents(getDrivePopupMenu());

        robotInfoJVTablePane_.delegateFindAction( findDelegatingAction_ );
        robotInfoJVTablePane_.delegateColumnLayoutAction( columnLayoutDelegatingAction_ );
        robotInfoJVTablePane_.delegateSortAction( sortDelegatingAction_ );
        robotInfoJVTablePane_.delegateFilterAction( filterDelegatingAction_ );
        robotInfoJVTablePane_.setCustomPopupMenuComponents(getRobotPopupMenu());

        hostInfoJVTablePane_.delegateFindAction( findDelegatingAction_ );
        hostInfoJVTablePane_.delegateColumnLayoutAction( columnLayoutDelegatingAction_ );
        hostInfoJVTablePane_.delegateSortAction( sortDelegatingAction_ );
        hostInfoJVTablePane_.delegateFilterAction( filterDelegatingAction_ );
        hostInfoJVTablePane_.setCustomPopupMenuComponents(getHostPopupMenu());

        // Maps hostname to a running HostAgentThread so checkForHostComplete starts at most one
        // per host; complete removes the entry.
        hatThreads_ = new Hashtable();

        // A robot-command popup holding the same first seven entries as the robot table's context
        // menu, without the trailing separator and view-SPC item.
        robotPopup_ = createRobotPopup();

    }

    /**
     * Tears down in this order: drop options, dispose the daemon action, stop portal callbacks,
     * then stop the background host-attribute manager.
     */
    public void close() {
        deviceAppOptions = null;

        if (daemonAction_ != null) {
            daemonAction_.dispose();
            daemonAction_ = null;
        }
        devicePortal_.removeGlobalInfoListener( this );
        // Taken under completeHostInfoLock_ so this does not race getExternalInfoInBackground
        // replacing bhatmt_ with a new manager.
        synchronized (completeHostInfoLock_) {
            if (bhatmt_ != null) {
                bhatmt_.terminateThread();
            }
        }
    }

    /**
     * Gets the toolbar.
     *
     * @return The toolbar.
     */
    public JToolBar getToolBar(){
        // Built on first call and cached in the inherited toolbar_ field; the button command
        // strings must match those handled by getActionObject or doAction.
        if (toolbar_ == null){
            toolbar_ = new JToolBar();
            JToolBar tb11 = new JToolBar();
            tb11.setBorder(null);
            tb11.setRollover(true);
            tb11.add(createImageButton("new",
                    vrts.nbu.admin.common.LocalizedConstants.TT_NEW,
                    vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New));
            tb11.add(createImageButton("delete",
                                       vrts.LocalizedConstants.TT_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete));
            tb11.add(createImageButton("change",
                                       vrts.LocalizedConstants.TT_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change));
            tb11.add(createImageButton("zoom-in",
                                       TT_Zoom_In, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Zoom_In));
            tb11.add(createImageButton("zoom-out",
                                       TT_Zoom_Out, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Zoom_Out));
            tb11.add(createImageButton("fit-to-window",
                                       TT_Fit_To_Window, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Fit_To_Window));
            tb11.add(createImageButton("display-overview",
                                       TT_Display_Overview, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Display_Overview));
            tb11.add(createImageButton("start-stop-daemon",
                                       vrts.nbu.admin.common.LocalizedConstants.TT_Start_Stop_Media_Manager_Device_Daemon,
                                       vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));

            tb11.add( createImageButton("find", TT_Topology_Find, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Find));

            // The shared highlight toggle is inserted as-is rather than through createImageButton,
            // so its selected state stays linked to the menu checkbox.
            tb11.add( highlightButton_);
            tb11.add(createImageButton("refresh", vrts.nbu.admin.MMLocalizedConstants.TT_Refresh_Display,
                                       vrts.nbu.LocalizedConstants.URL_Gs_Refresh));

            // Added straight to the outer toolbar before the inner panel, so the view-SPC button
            // sits ahead of the grouped buttons.
            toolbar_.add(createImageButton("view-SPC",
                                       vrts.nbu.admin.LocalizedConstants.TT_View_SPC, vrts.nbu.LocalizedConstants.URL_Gs_View_SPC));

            // The busy indicator that startAnimation and stopAnimation drive during refreshes.
            animationImage_ = new CommonAnimateImageButton(
                vrts.nbu.admin.common.LocalizedConstants.GF_ActiveThreadAnim, "", 17, 16, 41, 10);

            // Wraps the animation in an etched panel placed at the east edge, with the grouped
            // buttons to the west.
            JPanel p_AnimationPanel = new JPanel(new BorderLayout(8, 5));
            p_AnimationPanel.setBorder(new EtchedBorder());
            p_AnimationPanel.add(animationImage_, BorderLayout.CENTER);

            JPanel p9 = new JPanel();
            p9.setLayout(new BorderLayout(5,5));
            p9.add(tb11, BorderLayout.WEST);
            p9.add(p_AnimationPanel, BorderLayout.EAST);
            toolbar_.add(p9);
        }
        return toolbar_;
    } // end getToolBar()

    /**
     * Gets the popupMenu.
     *
     * @return The popup menu.
     */
    public CommonPopupMenu getPopupMenu() {
        // Asks createTreePopupMenu for type 1, which matches no specific node type and so gets the
        // default add-device-host item.
        if (deviceTreePopup_ == null) {
            deviceTreePopup_ = createTreePopupMenu(1);
        }
        return deviceTreePopup_;
    }

    /**
     * Gets the popupMenu.
     *
     * @return The popup menu.
     */
    public CommonPopupMenu getPopupMenu(int type) {
        // 5: host nodes, 4: robot nodes, 6: drive nodes
        if (type == 5) {
            // Each node type's popup is built once and cached, so repeated right-clicks reuse the
            // same menu and its enabled items.
            if (hostTreePopup_ == null) {
                hostTreePopup_ = createTreePopupMenu(5);
            }
            return hostTreePopup_;
        }
        else if (type == 4) {
            if (robotTreePopup_ == null) {
                robotTreePopup_ = createTreePopupMenu(4);
            }
            return robotTreePopup_;
        }
        else  if (type == 6) {
            if (driveTreePopup_ == null) {
                driveTreePopup_ = createTreePopupMenu(6);
            }
            return driveTreePopup_;
        }
        else {
            // Types other than 4, 5 and 6 get no popup from this overload.
            return null;
        }
    }

    /**
     * Adds the node-type items first and then the three items every type shares; the field-held
     * add/remove/change items can be enabled later by resetMenuAndToolbarWidgets, while the rest
     * are created fresh per call.
     */
    public CommonPopupMenu createTreePopupMenu(int type) {

        CommonPopupMenu popupMenu = new CommonPopupMenu();
        popupMenu = new CommonPopupMenu();

        // 5: host nodes, 4: robot nodes, 6: drive nodes
        if (type == 5) {
            // The host popup uses the prebuilt add, remove and change-volume-host items so
            // remote-host permission can toggle them.
            popupMenu.add(addDeviceHostTreeHostPopupItem_);
            popupMenu.add(removeDeviceHostTreePopupItem_);
            popupMenu.add(changeStandaloneVolumeHostTreePopupItem_);
            popupMenu.add(createMenuItem(
                "sync_global_db", vrts.nbu.admin.common.LocalizedConstants.MN_Synchronize_Global_Device_Database,
                vrts.nbu.admin.common.LocalizedConstants.URL_GFs_SYNC_DB));
        }
        else if (type == 4) {
            popupMenu.add(addDeviceHostTreeRobotPopupItem_);
            popupMenu.add(createMenuItem(
                "new-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_New_Robot,
                vrts.nbu.admin.common.LocalizedConstants.URL_GFs_new_robot));
        }
        else if (type == 6) {
            popupMenu.add(addDeviceHostTreeDrivePopupItem_);
            popupMenu.add(createMenuItem(
                "new-drive", MMLocalizedConstants.MNe_New_Drive,
                MMLocalizedConstants.URL_GF_new_drive));
        }
        else {
            // Reached for type 1 from getPopupMenu() and for any other unrecognised type.
            popupMenu.add(addDeviceHostTreeDefaultPopupItem_);
        }
        // These three shared entries close every tree popup regardless of type.
        popupMenu.add(createMenuItem(
            "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_robot_inventory));
        popupMenu.add(createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler));
        popupMenu.add(createMenuItem("start-stop-daemon",
            vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));

        return popupMenu;
    }

    /**
     * Gets the menuBar.
     *
     * @return The menuBar.
     */
    public JMenuBar getMenuBar(){
        return mainMenuBar_;
    }

    /**
     * Builds the menubar.
     *
     * @return The menubar.
     */
    private JMenuBar createMenuBar(){

        // Builds the Action, Edit and View menus; besides returning the bar it creates the four
        // delegating actions the constructor later hands to the table panes.
        JMenuBar mb = new JMenuBar();

        // Action Menu
        JVMenu actionMenu = new JVMenu(vrts.LocalizedConstants.MN_Actions);
        JVMenu actionNewMenu = new JVMenu(vrts.LocalizedConstants.MN_New);
        actionNewMenu.add(createMenuItem(
            "new-robot", LocalizedConstants.MNe_Robot,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_new_robot));
        actionNewMenu.add(createMenuItem(
            "new-drive", MMLocalizedConstants.MNe_Drive,
            LocalizedConstants.URL_GFs_new_drive));
        actionNewMenu.add(createMenuItem( "new-mh-drive",
            LocalizedConstants.MNe_Multihosted_Drive,
            LocalizedConstants.URL_GFs_new_mhdrive));
        // The New submenu offers robot, drive and multihosted drive, resolving to the three
        // specific "new" actions.
        actionMenu.add(actionNewMenu);

        JVMenu globalDBMenu = new JVMenu(LocalizedConstants.MN_Global_Device_Database);
        // The prebuilt item is used so resetMenuAndToolbarWidgets can enable it according to
        // remote-host permission.
        globalDBMenu.add(addDeviceHostMenuItem_);
        globalDBMenu.add(createMenuItem(
            "delete-device-host", vrts.nbu.admin.common.LocalizedConstants.MN_Remove_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_REMOVE_DEVICE_HOST));
        globalDBMenu.add(syncGlobalDBMenuItem_);
        actionMenu.add(globalDBMenu);

        actionMenu.add(createMenuItem(
            "change-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Change_Standalone_Volume_Host,
            LocalizedConstants.URL_GFs_Change_Standalone_VolDB));

        actionMenu.add(createMenuItem(
            "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_robot_inventory));

        actionMenu.add(createMenuItem(
            "config-mh-drive", MMLocalizedConstants.MNe_Configure_Multihosted_Drive,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_mhdrive));
        actionMenu.add(createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler));

        // The drive-cleaning submenu's two items resolve to the two separate DriveCleaningAction
        // objects.
        JVMenu drvCleaningMenu = new JVMenu(vrts.nbu.admin.common.LocalizedConstants.MN_Drive_Cleaning);
        drvCleaningMenu.setIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GF_drive_cleaning);
        drvCleaningMenu.add(createMenuItem(
            "drive-clean-new", vrts.nbu.admin.common.LocalizedConstants.MN_Clean_Now,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_clean_now));
        drvCleaningMenu.add(createMenuItem(
            "drive-reset-mount", vrts.nbu.admin.common.LocalizedConstants.MN_Reset_Mount_Time,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_reset_mount_time));
        actionMenu.add(drvCleaningMenu);

        // Asked once per menu-bar build; the result also decides the drive table popup's entry in
        // getDrivePopupMenu.
        dqtsLicense_ = devQualAgent_.isDQTSAllowed();

        // Both entries resolve to devQualAction_; only the label, icon and command string differ.
        if (dqtsLicense_) {
            actionMenu.add(createMenuItem(
                "dev-qual-tool", LocalizedConstants.MNe_Qualify,
                LocalizedConstants.URL_GFs_device_qual_tool));
        }
        else {
            actionMenu.add(createMenuItem(
                "dev-qual-diagnostic", LocalizedConstants.MNe_Diagnose,
                LocalizedConstants.URL_GFs_device_qual_diagnostic));
        }

        actionMenu.add(stopRestartMMDDMenuItem_);

        actionMenu.addSeparator();
        actionMenu.add(viewSPCMenuItem_);

        mb.add (actionMenu);

        // Edit Menu
        JVMenu editMenu = new JVMenu (vrts.LocalizedConstants.MN_Edit);
        editMenu.add(createMenuItem(
            "new", vrts.LocalizedConstants.MNe_New,
            vrts.nbu.LocalizedConstants.URL_Gs_New));
        editMenu.add(createMenuItem(
            "change", vrts.LocalizedConstants.MNe_Change,
            vrts.nbu.LocalizedConstants.URL_Gs_Change));
        editMenu.add(createMenuItem(
            "delete", vrts.LocalizedConstants.MN_Delete,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        editMenu.addSeparator();
        // The topology's find action is registered with its graph window as the first delegate;
        // the table panes are added to this delegate by the constructor afterwards.
        findDelegatingAction_ = new FindDelegatingAction();
        // Dereferences topology_, so getTopology must have run before createMenuBar.
        findDelegatingAction_.addDelegate( new TopologyFindAction(this), topology_.getGraphWindow() );
        editMenu.add( findDelegatingAction_ );

        mb.add (editMenu);

        // View menu
        JVMenu viewMenu = new JVMenu(vrts.LocalizedConstants.MN_View);
        // view ... zoom
        zoomMenu = new CommonMenu( vrts.nbu.admin.common.LocalizedConstants.MN_ZOOM );
        // The zoom submenu items use the same commands as the toolbar zoom buttons and are handled
        // by doAction.
        zoomMenu.setIcon(new ImageIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ZOOM));
        // zoom-in
        zoomMenu.add(createMenuItem(
            "zoom-in", vrts.nbu.admin.common.LocalizedConstants.MN_ZOOM_IN,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Zoom_In));
        // zoom-out
        zoomMenu.add(createMenuItem(
            "zoom-out", vrts.nbu.admin.common.LocalizedConstants.MN_ZOOM_OUT,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Zoom_Out));
        // zoom-fit-to-window
        zoomMenu.add(createMenuItem(
            "fit-to-window", vrts.nbu.admin.common.LocalizedConstants.MN_FIT_TO_WINDOW,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Fit_To_Window));
        // show overview
        zoomMenu.add(createMenuItem(
            "display-overview", vrts.nbu.admin.common.LocalizedConstants.MN_OV_WINDOW,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Display_Overview));

        viewMenu.add(zoomMenu);
        // The checkbox created in the constructor; toggling it runs HighlightAction, which also
        // updates the toolbar button.
        viewMenu.add(highlightMenuItem_);
        viewMenu.addSeparator();
        viewMenu.add(createMenuItem(
            "refresh", vrts.LocalizedConstants.MN_Refresh,
            vrts.nbu.LocalizedConstants.URL_Gs_Refresh));
        viewMenu.addSeparator();

        // Created empty here; the constructor registers each table pane with them right after this
        // method returns.
        columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction();
        sortDelegatingAction_ = new SortDelegatingAction();
        filterDelegatingAction_ = new FilterDelegatingAction();
        viewMenu.add( columnLayoutDelegatingAction_ );
        viewMenu.add( sortDelegatingAction_ );
        viewMenu.addSeparator();
        viewMenu.add( filterDelegatingAction_ );

        mb.add (viewMenu);

        return mb;
    }

    /**
     * Fixed twelve-slot array: new, change, delete, separator, multihosted config, analyze,
     * cleaning submenu, qualify or diagnose, separator, refresh, separator, view-SPC.
     */
    private JComponent[] getDrivePopupMenu() {
        JComponent[] menuItems = new JComponent[12];
        // "new-drive" resolves to newDriveAction_ rather than the composite, though it is labeled
        // like the generic New.
        menuItems[0] = createMenuItem(
            "new-drive", vrts.LocalizedConstants.MNe_New,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New);
        // "change-drive" resolves to the composite changeAction_ in getActionObject.
        menuItems[1] = createMenuItem(
            "change-drive", vrts.LocalizedConstants.MNe_Change,
            vrts.nbu.LocalizedConstants.URL_Gs_Change);
        menuItems[2] = createMenuItem(
            "delete-drive", vrts.LocalizedConstants.MN_Delete,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete);
        menuItems[3] = new JPopupMenu.Separator();
        menuItems[4] = createMenuItem(
            "config-mh-drive", MMLocalizedConstants.MNe_Configure_Multihosted_Drive,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_mhdrive);
        menuItems[5] = createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler);
        JVMenu drvCleaningMenu = new JVMenu(vrts.nbu.admin.common.LocalizedConstants.MN_Drive_Cleaning);
        drvCleaningMenu.setIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GF_drive_cleaning);
        drvCleaningMenu.add(createMenuItem(
            "drive-clean-new", vrts.nbu.admin.common.LocalizedConstants.MN_Clean_Now,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_clean_now));
        drvCleaningMenu.add(createMenuItem(
            "drive-reset-mount", vrts.nbu.admin.common.LocalizedConstants.MN_Reset_Mount_Time,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_reset_mount_time));

        menuItems[6] = drvCleaningMenu;
        // Depends on createMenuBar having already set dqtsLicense_.
        if (dqtsLicense_) {
            menuItems[7] = createMenuItem(
               "dev-qual-tool", LocalizedConstants.MNe_Qualify,
               LocalizedConstants.URL_GFs_device_qual_tool);
        }
        else {
            menuItems[7] = createMenuItem(
               "dev-qual-diagnostic", LocalizedConstants.MNe_Diagnose,
               LocalizedConstants.URL_GFs_device_qual_diagnostic);
        }

        menuItems[8] = new JPopupMenu.Separator();
        menuItems[9] = createMenuItem(
            "refresh", vrts.LocalizedConstants.MN_Refresh,
            vrts.nbu.LocalizedConstants.URL_Gs_Refresh);
        menuItems[10] = new JPopupMenu.Separator();
        menuItems[11] = createMenuItem(
            "view-SPC", vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
            vrts.nbu.LocalizedConstants.URL_Gs_View_SPC);

        return menuItems;
    }

    /**
     * Ten slots: new, change, delete, separator, inventory, analyze, separator, refresh,
     * separator, view-SPC.
     */
    private JComponent[] getRobotPopupMenu() {
        JComponent[] menuItems = new JComponent[10];
        menuItems[0] = createMenuItem(
            "new-robot", vrts.LocalizedConstants.MNe_New,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New);
        menuItems[1] = createMenuItem(
            "change-robot", vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change);
        menuItems[2] = createMenuItem(
            "delete-robot", vrts.LocalizedConstants.MN_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete);
        menuItems[3] = new JPopupMenu.Separator();
        menuItems[4] = createMenuItem(
            "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_robot_inventory);
        menuItems[5] =  createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler);
        menuItems[6] = new JPopupMenu.Separator();
        menuItems[7] = createMenuItem(
            "refresh", vrts.LocalizedConstants.MN_Refresh,
            vrts.nbu.LocalizedConstants.URL_Gs_Refresh);
        menuItems[8] = new JPopupMenu.Separator();
        menuItems[9] = createMenuItem(
            "view-SPC", vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
            vrts.nbu.LocalizedConstants.URL_Gs_View_SPC);

        return menuItems;
    }

    /**
     * Eleven slots; the sync and daemon entries at indexes 3 and 4 are the field-held table-popup
     * twins so resetMenuAndToolbarWidgets can enable sync.
     */
    private JComponent[] getHostPopupMenu() {
        JComponent[] menuItems = new JComponent[11];
        menuItems[0] = createMenuItem(
            "add-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Add_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_ADD_DEVICE_HOST);
        menuItems[1] = createMenuItem(
            "delete-device-host", vrts.nbu.admin.common.LocalizedConstants.MN_Remove_Device_Host,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_REMOVE_DEVICE_HOST);
        menuItems[2] = createMenuItem(
            "change-device-host", vrts.nbu.admin.common.LocalizedConstants.MNe_Change_Standalone_Volume_Host,
            LocalizedConstants.URL_GFs_Change_Standalone_VolDB);
        menuItems[3] = syncGlobalDBTablePopupItem_;
        menuItems[4] = stopRestartMMDDTablePopupItem_;
        menuItems[5] = new JPopupMenu.Separator();
        menuItems[6] = createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler);
        menuItems[7] = new JPopupMenu.Separator();
        menuItems[8] = createMenuItem(
            "refresh", vrts.LocalizedConstants.MN_Refresh,
            vrts.nbu.LocalizedConstants.URL_Gs_Refresh);
        menuItems[9] = new JPopupMenu.Separator();
        menuItems[10] = createMenuItem(
            "view-SPC", vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
            vrts.nbu.LocalizedConstants.URL_Gs_View_SPC);

        return menuItems;
    }

    /**
     * Same command strings as the robot table popup, so each entry resolves through
     * getActionObject to the same actions.
     */
    private CommonPopupMenu createRobotPopup() {
        CommonPopupMenu popupMenu = new CommonPopupMenu();
        popupMenu.add(createMenuItem(
            "new-robot", vrts.LocalizedConstants.MNe_New,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New));
        popupMenu.add(createMenuItem(
            "change-robot", vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change));
        popupMenu.add(createMenuItem(
            "delete-robot", vrts.LocalizedConstants.MN_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        popupMenu.addSeparator();
        popupMenu.add(createMenuItem(
            "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot,
            vrts.nbu.admin.common.LocalizedConstants.URL_GFs_robot_inventory));
        popupMenu.add(createMenuItem(
            "analyze-config", MMLocalizedConstants.MNe_Analyze_Configuration,
            MMLocalizedConstants.URL_GFs_mmcrawler));
        popupMenu.addSeparator();
        popupMenu.add(createMenuItem(
            "refresh", vrts.LocalizedConstants.MN_Refresh, vrts.nbu.LocalizedConstants.URL_Gs_Refresh));
        return popupMenu;
   }

    /**
     * Linear string dispatch; commands handled in doAction (zoom, find, refresh, sync_global_db)
     * are not listed and come back null, as does any unknown string.
     */
    public CommonAbstractAction getActionObject(String command){
        if( command.equals("new") ) {
            return newAction_;
        }
        else if( command.equals("new-robot") ) {
            return newRobotAction_;
        }
        else if( command.equals("new-drive") ) {
            return newDriveAction_;
        }
        else if (command.equals("new-mh-drive")) {
            return newMHDriveAction_;
        }
        else if( command.equals("change") ) {
            return changeAction_;
        }
        else if( command.equals("change-drive") ) {
            // The specific change variants map to the composite, while the delete variants below
            // map to their specific actions.
            return changeAction_;
        }
        else if( command.equals("change-robot") ) {
            return changeAction_;
        }
        else if( command.equals("delete") ) {
            return deleteAction_;
        }
        else if( command.equals("delete-drive") ) {
            return deleteDriveAction_;
        }
        else if( command.equals("delete-robot") ) {
            return deleteRobotAction_;
        }
        else if( command.equals("dev-qual-tool") ) {
            // Qualify and diagnose both go to the same action object.
            return devQualAction_;
        }
        else if( command.equals("dev-qual-diagnostic") ) {
            return devQualAction_;
        }
        else if( command.equals("inventory-robot") ) {
            return inventoryRobotAction_;
        }
        else if( command.equals("config-mh-drive") ) {
            return configMHDriveAction_;
        }
        else if( command.equals("add-device-host") ) {
            return addDeviceHostAction_;
        }
        else if( command.equals("change-device-host") ) {
            return changeHostAction_;
        }
        else if( command.equals("delete-device-host") ) {
            return removeDeviceHostAction_;
        }
        else if( command.equals("drive-clean-new") ) {
            return driveCleaningAction_;
        }
        else if( command.equals("drive-reset-mount") ) {
            return driveResetMountAction_;
        }
        else if( command.equals("start-stop-daemon") ) {
            return daemonAction_;
        }
        else if (command.equals("analyze-config") ) {
            return crawlAction_;
        }

        else if( command.equals("view-SPC") ) {
            return viewSPCAction_;
        }

        else {
            return null;
        }

    } // end of getActionObject

    /**
     * Enables the find item and zoom submenu together; every call in this class passes false.
     */
    public void resetTopologyWidgets(boolean everything) {
        findMenuItem_.setEnabled(everything);
        zoomMenu.setEnabled(everything);
    }

    /**
     * Derives all action enablement from the current selection, table focus, remote-host and
     * multihosted-drive permissions; runs after each data refresh, focus change and selection
     * change.
     */
    public void resetMenuAndToolbarWidgets(boolean everything) {

        BaseInfo baseInfo = null;

        // Uses the first selected object to pick the case, but the drive-cleaning check below
        // walks every selected object.
        BaseInfo[] iSelected = getCurrentSelections();
        if (iSelected != null && iSelected.length > 0)
            baseInfo = iSelected[0];

        // Example: rows A and B selected gives two entries, so multipleSelection_ becomes true and
        // change is disabled below.
        if (iSelected != null && iSelected.length > 1) {
            multipleSelection_ = true;
        }
        // nulling out this variables will ensure the correct buttons get
        // enabled/disabled
        else if (multipleSelection_) {
            // Leaving a multi-row selection also clears lastSelection_, so the next single-row
            // event in valueChanged is not treated as a repeat.
            multipleSelection_ = false;
            lastSelection_ = null;
        }
        else {
            multipleSelection_ = false;
        }

        // Every exit from this method below restores the normal cursor.
        setWaitCursor( true);

        // In this mode every create, change, delete, host, inventory, multihosted, cleaning and
        // crawl action is disabled and the method returns without looking at the selection.
        if (isBackupExec()){
            newAction_.setEnabled(false);
            newRobotAction_.setEnabled(false);
            newDriveAction_.setEnabled(false);
            newMHDriveAction_.setEnabled(false);
            addDeviceHostAction_.setEnabled(false);
            addDeviceHostTreeHostPopupItem_.setEnabled(false);
            addDeviceHostTreeRobotPopupItem_.setEnabled(false);
            addDeviceHostTreeDrivePopupItem_.setEnabled(false);
            addDeviceHostTreeDefaultPopupItem_.setEnabled(false);
            removeDeviceHostTreePopupItem_.setEnabled(false);
            changeStandaloneVolumeHostTreePopupItem_.setEnabled(false);
            addDeviceHostMenuItem_.setEnabled(false);
            changeAction_.setEnabled(false);
            changeHostAction_.setEnabled(false);
            deleteAction_.setEnabled(false);
            deleteDriveAction_.setEnabled(false);
            deleteRobotAction_.setEnabled(false);
            inventoryRobotAction_.setEnabled(false);
            configMHDriveAction_.setEnabled(false);
            driveCleaningAction_.setEnabled(false);
            driveResetMountAction_.setEnabled(false);
            crawlAction_.setEnabled(false);
            setWaitCursor( false);
            return;
        }

        boolean mhDriveAllowed = false;
        // Remote-host permission is looked up for the server each time widgets are reset.
        boolean remoteHostsAllowed = allowRemoteHosts( argumentSupplier_.getServerName());

        // Multihosted drives need both the selected object's host and the server to allow them,
        // plus remote hosts on the server; e.g. a drive on host hostA is allowed only if hostA and
        // the server both report allowMHDrives.
        if ( allowSSO(getCurrentHostname(), argumentSupplier_.getServerName()) && remoteHostsAllowed ) {
            mhDriveAllowed = true;
        }

        // The eight add/remove/change host items follow the server's remote-host permission alone,
        // independent of the selection.
        if (remoteHostsAllowed) {
            addDeviceHostAction_.setEnabled(true);
            addDeviceHostTreeHostPopupItem_.setEnabled(true);
            addDeviceHostTreeRobotPopupItem_.setEnabled(true);
            addDeviceHostTreeDrivePopupItem_.setEnabled(true);
            addDeviceHostTreeDefaultPopupItem_.setEnabled(true);
            removeDeviceHostTreePopupItem_.setEnabled(true);
            changeStandaloneVolumeHostTreePopupItem_.setEnabled(true);
            addDeviceHostMenuItem_.setEnabled(true);
        }
        else {
            addDeviceHostAction_.setEnabled(false);
            addDeviceHostTreeHostPopupItem_.setEnabled(false);
            addDeviceHostTreeRobotPopupItem_.setEnabled(false);
            addDeviceHostTreeDrivePopupItem_.setEnabled(false);
            addDeviceHostTreeDefaultPopupItem_.setEnabled(false);
            removeDeviceHostTreePopupItem_.setEnabled(false);
            changeStandaloneVolumeHostTreePopupItem_.setEnabled(false);
            addDeviceHostMenuItem_.setEnabled(false);
        }

        // With nothing selected, new robot, new drive and inventory stay available, and all
        // change, delete, cleaning and sync actions are off.
        if (baseInfo == null) {
            newAction_.setEnabled(false);
            newRobotAction_.setEnabled(true);
            newDriveAction_.setEnabled(true);
            newMHDriveAction_.setEnabled(mhDriveAllowed);
            changeAction_.setEnabled(false);
            changeHostAction_.setEnabled(false);
            deleteAction_.setEnabled(false);
            deleteDriveAction_.setEnabled(false);
            deleteRobotAction_.setEnabled(false);
            inventoryRobotAction_.setEnabled(true);
            configMHDriveAction_.setEnabled(mhDriveAllowed);
            driveCleaningAction_.setEnabled(false);
            driveResetMountAction_.setEnabled(false);
            syncGlobalDBMenuItem_.setEnabled(false);
            syncGlobalDBTablePopupItem_.setEnabled(false);
            removeDeviceHostAction_.setEnabled(false);

            // The generic New becomes available only while the drives or robots table actually
            // holds focus; the hosts tab never enables it here.
            if (hasFocus_ == TABLE) {
                if ((tabbedPane_.getSelectedIndex() == 0) && (driveInfoJVTable_.hasFocus())) {
                    newAction_.setEnabled(true);
                }
                else if ((tabbedPane_.getSelectedIndex() == 1) && (robotInfoJVTable_.hasFocus())) {
                    newAction_.setEnabled(true);
                }
            }
        }
        else {
            // A host selection enables database sync and, if remote hosts are allowed, remove and
            // change-volume-host; any device selection disables those instead.
            if (baseInfo instanceof HostInfo) {
                newAction_.setEnabled(false);
                syncGlobalDBMenuItem_.setEnabled(true);
                syncGlobalDBTablePopupItem_.setEnabled(true);
                if (remoteHostsAllowed){
                    removeDeviceHostAction_.setEnabled(true);
                    changeHostAction_.setEnabled(true);
                }
                else {
                    removeDeviceHostAction_.setEnabled(false);
                    changeHostAction_.setEnabled(false);
                }
            }
            else {
                newAction_.setEnabled(true);
                syncGlobalDBMenuItem_.setEnabled(false);
                syncGlobalDBTablePopupItem_.setEnabled(false);
                changeHostAction_.setEnabled(false);
                removeDeviceHostAction_.setEnabled(false);
            }
            newRobotAction_.setEnabled(true);
            newDriveAction_.setEnabled(true);
            newMHDriveAction_.setEnabled(mhDriveAllowed);

            // Change and delete need table focus; a tree or topology selection leaves them
            // disabled.
            if (hasFocus_ == TABLE) {
                if (multipleSelection_) {
                    changeAction_.setEnabled(false);
                }
                else {
                    changeAction_.setEnabled(true);
                }
                deleteAction_.setEnabled(true);
                deleteDriveAction_.setEnabled(true);
                deleteRobotAction_.setEnabled(true);
                // Cleaning is offered only when every selected drive is non-optical, in a robot,
                // and that robot's type identifier is none of the five listed; reset-mount needs
                // only a drive selection.
                if (baseInfo instanceof DriveInfo) {
                    boolean valid = true;
                    DriveInfo tempDriveInfo;
                    RobotInfo tempRobotInfo;
                    // Casts every selected row to DriveInfo, relying on all rows coming from the
                    // drive table when the first one is a drive.
                    for (int i=0; i < iSelected.length; i++) {
                        tempDriveInfo = null;
                        tempRobotInfo = null;
                        tempDriveInfo = (DriveInfo) iSelected[i];
                        tempRobotInfo = tempDriveInfo.getRobotInfo();
                        // Example: drives D1 in a robot and D2 standalone; D2 has no RobotInfo, so
                        // valid becomes false and cleaning stays disabled.
                        if (tempRobotInfo == null || tempDriveInfo.isOptical() ==  true) {
                            valid = false;
                            break;
                        }
                        String tempDeviceType = tempRobotInfo.getRobotTypeIdentifier();
                        if (tempDeviceType.equalsIgnoreCase("acs") ||
                            tempDeviceType.equalsIgnoreCase("odl") ||
                            tempDeviceType.equalsIgnoreCase("lmf") ||
                            tempDeviceType.equalsIgnoreCase("rsm") ||
                            tempDeviceType.equalsIgnoreCase("tlh")) {

                            valid = false;
                            break;
                        }
                    }
                    driveCleaningAction_.setEnabled(valid);
                    driveResetMountAction_.setEnabled(true);
                }
                else {
                    driveCleaningAction_.setEnabled(false);
                    driveResetMountAction_.setEnabled(false);
                }
            }
            else {
                changeAction_.setEnabled(false);
                deleteAction_.setEnabled(false);
                deleteDriveAction_.setEnabled(false);
                deleteRobotAction_.setEnabled(false);
            }

            // Applied after the focus branch so a host selection never enables generic change or
            // delete, even from the host table.
            if (baseInfo instanceof HostInfo) {
                changeAction_.setEnabled(false);
                deleteAction_.setEnabled(false);
            }
            // Inventory and multihosted configuration are enabled for any selection, the latter
            // still subject to mhDriveAllowed.
            inventoryRobotAction_.setEnabled(true);
            configMHDriveAction_.setEnabled(mhDriveAllowed);
        }

        setWaitCursor( false);
    }

    /**
     * Returns true only if both hosts report allowMHDrives; host2 is queried only when host1
     * passes, and null attributes or a PortalException give false.
     */
    private boolean allowSSO(String host1, String host2) {
        boolean runSSO = false;

        HostAttrPortal hap = serverPortal_.getHostAttrPortal();
        try {

            ExternalAttributes attr = hap.getExternalAttributes(host1);
            if (attr != null && attr.allowMHDrives) {
                attr = hap.getExternalAttributes(host2);
                if (attr != null && attr.allowMHDrives) {
                    runSSO = true;
                }
            }
        }
        catch (PortalException e) {
            debugPrint("Could not retrieve externalAttributes -  " + e.getMessage());
        }
        return runSSO;
    }

    /**
     * False when the attributes are null, the flag is off, or the lookup throws a PortalException.
     */
    private boolean allowRemoteHosts(String host)  {
        boolean runRH = false;

        HostAttrPortal hap = serverPortal_.getHostAttrPortal();
        try {

            ExternalAttributes attr = hap.getExternalAttributes(host);
            if (attr != null && attr.allowRemoteHosts) {
                runRH = true;
            }
        }
        catch (PortalException e) {
            debugPrint("Could not retrieve externalAttributes -  " + e.getMessage());
        }

        return runRH;
    }

    /**
     * Devices are cast to GlobalDeviceInfo to read their device host; with no selection the master
     * server name from hostAgent_ is used.
     */
    String getCurrentHostname() {
        BaseInfo baseInfo = getCurrentSelection();

        if (baseInfo != null) {
            if (baseInfo instanceof HostInfo) {
                return ((HostInfo)baseInfo).getHostname();
            }
            else {
                return ((GlobalDeviceInfo)baseInfo).getDeviceHostname();
            }
        }
        return hostAgent_.getMasterServerName();
    }

    /**
     * Returns the tab index, 0 drives, 1 robots, 2 hosts, whatever area currently has focus.
     */
    public int getFocusedType() {
        return tabbedPane_.getSelectedIndex();
    }

    /**
     * May return null when nothing is selected.
     */
    public Object [] getSelectedObjects() {
        return (Object[])getCurrentSelections();
    }

    /** The single table row the widgets were last set for; null when none or several. */
    private BaseInfo lastSelection_ = null;

    /**
     * The selected objects: while a table has focus, the rows selected in the table on the
     * visible tab, otherwise the tree or topology selection. Null when nothing is selected.
     */
    BaseInfo[] getCurrentSelections() {
        // Outside table focus the selection is the single tree or topology object, wrapped in a
        // one-element array.
        if (hasFocus_ != TABLE)
            return (filterInfo_ == null) ? null : new BaseInfo[] { filterInfo_ };
        // The host table is the default, so any tab index other than 0 or 1 reads host rows.
        JVTable table = hostInfoJVTable_;
        if (tabbedPane_.getSelectedIndex() == 0)
            table = driveInfoJVTable_;
        else if (tabbedPane_.getSelectedIndex() == 1)
            table = robotInfoJVTable_;
        Object[] rows = table.getSelectedRowObjects();
        if (rows == null || rows.length == 0)
            return null;
        BaseInfo[] selected = new BaseInfo[rows.length];
        // System.arraycopy checks each element's runtime type, so every row object must be a
        // BaseInfo.
        System.arraycopy(rows, 0, selected, 0, rows.length);
        return selected;
    }

    /** The first selected object, or null. */
    BaseInfo getCurrentSelection() {
        BaseInfo[] selected = getCurrentSelections();
        // Relies on getCurrentSelections never returning an empty array, only null or at least one
        // element.
        return (selected == null) ? null : selected[0];
    }

    /** A table selection changed: the widgets follow it unless the same single row is still selected. */
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while a drag is in progress, so the widgets are reset once
        // when it ends.
        if (e.getValueIsAdjusting())
            return;
        BaseInfo[] selected = getCurrentSelections();
        BaseInfo single = (selected != null && selected.length == 1) ? selected[0] : null;
        // Example: row A already recorded as lastSelection_ and selected again alone, so nothing
        // is recomputed; selecting several rows records null, so the next change always resets.
        if (single != null && single == lastSelection_)
            return;
        lastSelection_ = single;
        resetMenuAndToolbarWidgets(true);
    }

    public Object getSelectedObject() {
        return getCurrentSelection();
    }

  /**
   * Handles the commands that are not action objects: topology view operations, find, refresh and
   * global-database sync.
   */
  public void doAction(String cmd) {

    if (cmd.equals("zoom-in")) {
      topology_.zoomIn();
    }
    else if (cmd.equals("zoom-out")) {
      topology_.zoomOut();
    }
    else if (cmd.equals("fit-to-window")) {
      topology_.fitInWindow();
    }
    else if (cmd.equals("display-overview")) {
      topology_.createOverviewWindow();
    }
    else if (cmd.equals("find")) {
      topology_.showFindDialog();
    }
    else if (cmd.equals("refresh")) {

        refresh();
    }
    else if (cmd.equals("sync_global_db")) {
        syncGlobalDB();
    }
    else if (cmd.equals(vrts.nbu.admin.common.LocalizedConstants.MNe_FIND)) {
        topology_.showFindDialog();
    }
    else{
        debugPrint("\nDeviceMgmt, nothing definded for cmd: "+cmd);
    }

  }

    /**
     * Requests fresh data asynchronously; the tables and topology are rebuilt only when the
     * GlobalInfo comes back.
     */
    public void refreshDisplay (BitSet changes, boolean reset, boolean fromSubscribe)
    {

        // A reset selects this tool's node in the UI context and drops any tree/topology filter,
        // so the reply shows all drives, robots and hosts.
        if (reset) {
            argumentSupplier_.getUIContext().select((UIParentNode)uiObject_);
            filterInfo_ = null;
            filterDrives_ = false;
            hasFocus_ = TREE;
        }

        // The animation is stopped in globalInfoUpdate, or in portalException for a failed refresh
        // (REFRESH_OP).
        showBusyAnimation();
        startAnimation();
        // Returns without waiting; the reply path stops the animation started just above.
        devicePortal_.getGlobalInfo( this, false);

    } // refreshDisplay

    /**
     * Refilters the tables selected by the changes BitSet and lays out the topology
     * for the given model event. Bit 1 refilters all tables.
     */
    public void refreshDataModel (BitSet changes, boolean reset, DeviceModelEvent modelEvent)
    {
      // Bit 2 selects drives, 3 robots and 5 hosts; the topology is reloaded and laid out whatever
      // the bits say.
      GlobalInfo globalInfo = modelEvent.getGlobalInfo();

        if (changes.get(1) ||
          changes.get(2)) {
          // Filtering reads filterInfo_ and filterDrives_, so a tree selection made earlier keeps
          // narrowing the tables after new data arrives.
          filterDrives(globalInfo);
        }

        if (changes.get(1) ||
          changes.get(3)) {
            filterRobots(globalInfo);
        }

        if (changes.get(1) ||
          changes.get(5)) {
            filterHosts(globalInfo);
        }

        GlobalInfo gis[] = new GlobalInfo[1];
        gis[0] = globalInfo;
        // The topology takes its input as an array, here holding only this GlobalInfo.
        topology_.setObjects(gis);
        topology_.layoutGraph(0);

        // load appearence options
        deviceAppOptions.applyOptions();

        // enable menu and tool bar buttons
        resetMenuAndToolbarWidgets(true);
        resetTopologyWidgets(false);

        // From now on tab switches recompute the widgets in DMChangeListener.
        viewInitialized_ = true;
    }

    /**
     * Handles GlobalInfo Events: refreshes all tables and the topology, then
     * loads the host attributes in the background.
     * @param e the model event
     */
    public void globalInfoUpdate (DeviceModelEvent e) {

        // Setting bit 1 refilters all three tables before the busy animation stops.
        BitSet changes = new BitSet();
        changes.set(1);
        refreshDataModel ( changes, false, e );
        hideBusyAnimation();
        stopAnimation();
        // Starts a new round of host-attribute fetches for the hosts in this update, ending any
        // round still running.
        getExternalInfoInBackground( e.getGlobalInfo());
    }

    /**
     * Asks the user first; on yes the content pane is painted immediately so the prompt's area is
     * redrawn before restartDaemon runs on this thread.
     */
    public void askDaemonRestart( DeviceModelEvent event) {
        if (askRestartLTIDaemon( event.getHostname()) == true) {
            JFrame frame = (JFrame) getFrame();
            JComponent c = (JComponent) frame.getContentPane();
            c.paintImmediately(c.getBounds());
            daemonAgent_.restartDaemon( event.getHostname());
        }
    }

    /**
     * Needs animationImage_, which exists only once getToolBar has been called.
     */
    private void startAnimation() {
        animationImage_.start();
    }

    private void stopAnimation() {
        animationImage_.stop();
    }

    /**
     * Casts the selection to HostInfo; the sync items are enabled only for a host selection in
     * resetMenuAndToolbarWidgets.
     */
    private void syncGlobalDB() {
        setWaitCursor( true);
        HostInfo hostInfo = (HostInfo) getCurrentSelection();

        ServerPacket sp = hostAgent_.synchronizeGlobalDatabase( hostInfo );

        int status = sp.getStatusCode();
        // A nonzero status shows the host's error messages, and the display is refreshed in either
        // case.
        if (status != 0) {
            displayMMErrorMessage( hostInfo.getHostname(), status, sp.getMessages());
        }
        refresh();
        setWaitCursor( false);
    }

    private void refresh() {
        refresh( false);
    }

    /**
     * Starts the busy indicator and asks the portal to refresh; the reply or a REFRESH_OP
     * portalException stops the indicator.
     */
    private void refresh(boolean flush) {
        showBusyAnimation();
        startAnimation();
        devicePortal_.refreshGlobalInfo( this);

    }

    /**
     * Tab order fixes the indexes used throughout: 0 drives, 1 robots, 2 hosts.
     */
    private CommonTabbedPane getTabbedPane() {

        CommonTabbedPane tabbedPane = new CommonTabbedPane();

        tabbedPane.insertTab(vrts.nbu.admin.LocalizedConstants.LB_Drives, driveInfoJVTablePane_,
            TT_Drive_actions, 0);
        tabbedPane.insertTab(vrts.nbu.admin.LocalizedConstants.LB_Robots, robotInfoJVTablePane_,
            TT_Robot_actions, 1);
        tabbedPane.insertTab(vrts.nbu.admin.LocalizedConstants.LB_Hosts, hostInfoJVTablePane_,
            TT_Host_actions, 2);
        tabbedPane.setTabPlacement(SwingConstants.BOTTOM);

        // Tab changes recompute widgets, but only after the first data model has loaded.
        tabbedPane.addChangeListener(new DMChangeListener());
        // Focus on the tab strip itself only resets the topology widgets through focusGained.
        tabbedPane.addFocusListener(this);
        tabbedPane.setPreferredSize(new Dimension(0, 0));

        return tabbedPane;
    }

   /**
    * Created once; this window becomes its selection listener, so clicks in the graph arrive at
    * baseInfoSelected.
    */
   private JPanel getTopology() {

       if (topology_ == null) {
           topology_ = new Topology(this);
           topology_.setBaseInfoListener(this);
           // The topology is told once, at creation, whether the server allows remote hosts.
           topology_.setAllowRemoteHosts(allowRemoteHosts(argumentSupplier_.getServerName()));
        }

        return topology_.getDisplayPanel();
    }

    /**
     * Focus on the tabbed pane disables the find item and zoom submenu.
     */
    public void focusGained(FocusEvent fe) {
        resetTopologyWidgets(false);
    }

    public void focusLost(FocusEvent fe) {
    }

    /**
     * Recomputes widgets on tab switches so the actions match the rows of the newly visible table.
     */
    private class DMChangeListener implements ChangeListener {

        public void stateChanged(ChangeEvent ce) {
            if (viewInitialized_ ) {
                resetMenuAndToolbarWidgets(false);
                resetTopologyWidgets(false);
            }
        }
    }

    /**
     * Static nested class holding an explicit reference; only focus gain is handled, so hasFocus_
     * stays TABLE after a table loses focus.
     */
    static class MyFocusAdapter extends FocusAdapter {

        private final DeviceMgmt deviceMgmt;

        MyFocusAdapter(DeviceMgmt deviceMgmt) {
            this.deviceMgmt = deviceMgmt;
        }

        /**
         * Sets TABLE before recomputing so resetMenuAndToolbarWidgets reads the table rows rather
         * than filterInfo_.
         */
        public void focusGained( FocusEvent e ) {
            deviceMgmt.hasFocus_ = TABLE;
            deviceMgmt.resetMenuAndToolbarWidgets( true );
            deviceMgmt.resetTopologyWidgets( false );
        }

    }


    /**
     * Syncs button, checkbox and the topology's highlight popup flag, but does not call
     * showHiLiteOnly as HighlightAction does.
     */
    public void setHiLiteButtonSelected( boolean b ) {
        highlightButton_.setSelected( b );
        highlightMenuItem_.setSelected( b );
        topology_.getSelectState().setHighlightPopup( b );
    }

    /**
     * Shows the portal's messages under a title picked from the failed operation.
     */
    public void portalException( PortalExceptionEvent pee) {

        displayMessageToUser( getMessageFrameTitle(pee.getOperation()),
                pee.getPortalException().getMessages());

        // Only a failed refresh stops the busy indicator, since refresh is the operation that
        // started it.
        if (pee.getOperation() == REFRESH_OP) {
            hideBusyAnimation();
            stopAnimation();
        }
    }

    /**
     * Entry point for tree and topology selections; it sets the filter, clears table selections,
     * refilters all three tables and recomputes widgets, then loads incomplete host details.
     */
    public synchronized void baseInfoSelected(BaseInfoSelectionEvent e) {
        // Re-enables the robots tab that deadNodeSelected disables for standalone drives.
        tabbedPane_.setEnabledAt(1, true);
        filterInfo_ = e.getBaseInfo();
        filterDrives_ = false;
        // A BaseWrapper source means the tree; the selection is then forwarded to the topology so
        // the graph shows the same object.
        if (e.getSource() instanceof BaseWrapper) {
            hasFocus_ = TREE;
            topology_.baseInfoSelected( new BaseInfoSelectionEvent( e.getSource(), filterInfo_));
        }
        else {
            // Arriving in the topology from another area clears lastSelection_ so the next table
            // selection is not mistaken for a repeat.
            if (hasFocus_ != TOPOLOGY) lastSelection_ = null;
            hasFocus_ = TOPOLOGY;
        }
        // clear the table selections when a new tree selection is made
        driveInfoJVTable_.setSelectedDataModelRows(new int[0]);
        robotInfoJVTable_.setSelectedDataModelRows(new int[0]);
        hostInfoJVTable_.setSelectedDataModelRows(new int[0]);

        // With no filter the tables show everything from the cached GlobalInfo; with a filter the
        // methods build their rows from the selection and need no GlobalInfo, since filterDrives_
        // was cleared above.
        if (filterInfo_ == null) {
            GlobalInfo gi = getGlobalInfo( false);
            filterHosts(gi);
            filterRobots(gi);
            filterDrives(gi);
        }
        else {
            filterHosts(null);
            filterRobots(null);
            filterDrives(null);
        }

        resetMenuAndToolbarWidgets( true);
        resetTopologyWidgets(false);

        // load the details of the selection's host if still incomplete
        if ( filterInfo_ != null )
            checkForHostComplete( filterInfo_ );
    }

    /**
     * Finds the host behind a host or device selection and, if its details are incomplete, starts
     * a HostAgentThread unless one for that hostname is already running.
     */
    private void checkForHostComplete( BaseInfo baseInfo ) {

        HostInfo hostInfo = null
;

        if ( baseInfo instanceof HostInfo ) {
            hostInfo = (HostInfo) baseInfo;
        }

        else if ( baseInfo instanceof GlobalDeviceInfo ) {
            GlobalDeviceInfo deviceInfo = (GlobalDeviceInfo) baseInfo;
            hostInfo = getHostInfo( deviceInfo.getDeviceHostname(), false );
        }

       if ( hostInfo != null && !hostInfo.isInfoComplete()) {
            // Check and insert happen under the same lock, so two quick selections of one host
            // start only one thread.
            synchronized( hatThreads_ ) {
                HostAgentThread hatc = (HostAgentThread)
                    hatThreads_.get(hostInfo.getHostname());

                if ( hatc == null ) {
                    hatc = new HostAgentThread( this, this,
                        1, hostInfo, false);
                    hatThreads_.put( hostInfo.getHostname(), hatc);

                    hatc.start();
                }
            }
        }
    }

    /**
     * Handles a node without device details: a standalone-drive node disables the robots tab and
     * switches the tables to standalone drives, otherwise the filter is cleared to show
     * everything.
     */
    public synchronized void deadNodeSelected( boolean isStandaloneDrive ) {
        if (isStandaloneDrive) {
            tabbedPane_.setEnabledAt(1, false);
        }
        else {
            tabbedPane_.setEnabledAt(1, true);
        }
        topology_.clearSelection();
        // clear the table selections when a tree selection is made
        driveInfoJVTable_.setSelectedDataModelRows(new int[0]);
        robotInfoJVTable_.setSelectedDataModelRows(new int[0]);
        hostInfoJVTable_.setSelectedDataModelRows(new int[0]);
        filterInfo_ = null;
        filterDrives_ = isStandaloneDrive;

        // The filters run when the requested GlobalInfo is delivered, using the filterInfo_ and
        // filterDrives_ values set just above.
        devicePortal_.getGlobalInfo( this, false);
    }

    // table of interest
    public Transferable getTransferable() {

        // Copies from the table on the visible tab; an index outside 0 to 2 gives null.
        if (tabbedPane_.getSelectedIndex() == 0) {
            return driveInfoJVTable_.getTransferable();
        }
        if (tabbedPane_.getSelectedIndex() == 1) {
            return robotInfoJVTable_.getTransferable();
        }
        if (tabbedPane_.getSelectedIndex() == 2) {
            return hostInfoJVTable_.getTransferable();
        }
        return null;
    }

    /**
     * Null data empties the table through a zero-length array of the model's element type;
     * otherwise the selected row objects are saved and reapplied after the new data is set.
     */
    private void updateTable(JVTable table, BaseInfoTableModel model, BaseInfo [] data) {
        if (data == null) {
            if (model instanceof HostInfoTableModel)
                ((HostInfoTableModel) model).setData(new HostInfo[0]);
            else if (model instanceof DriveInfoTableModel)
                ((DriveInfoTableModel) model).setData(new DriveInfo[0]);
            else if (model instanceof RobotInfoTableModel)
                ((RobotInfoTableModel) model).setData(new RobotInfo[0]);

        }
        else {
            // Captured before setData replaces the rows, so rows still present afterwards stay
            // selected across a refresh.
            HashMap ht = table.getSelectedRowObjectHash();

            if (model instanceof HostInfoTableModel)
                ((HostInfoTableModel) model).setData((HostInfo[])data);
            else if (model instanceof DriveInfoTableModel)
                ((DriveInfoTableModel) model).setData((DriveInfo[])data);
            else if (model instanceof RobotInfoTableModel)
                ((RobotInfoTableModel) model).setData((RobotInfo [])data);

            table.setSelectedRowsFromHash (ht);
        }
    }

    /**
     * Three modes: standalone-drive hosts when filterDrives_ is set, all hosts when there is no
     * filter, otherwise hosts related to the selected host, robot or drive.
     */
    private synchronized void filterHosts(GlobalInfo  globalInfo) {
        StringBuffer textBuffer = new StringBuffer(80);

        if (filterDrives_) {
            // store hosts in vector
            Vector uniqueHosts = new Vector(10);
               HostInfo tempHostInfo;
            DriveInfo tempDriveInfo;
            DriveInfo[] tempDriveInfoList;

            // loop through drives, filter storing hosts in vector
            DriveInfo[] sdi = globalInfo.getStandaloneDriveInfo();
            textBuffer.append(LBc_Hosts);
            for (int i=0; i < sdi.length; i++) {
                tempDriveInfo = sdi[i];
                tempHostInfo = tempDriveInfo.getDeviceHostInfo();
                VectorSorter.addSortedElement(uniqueHosts, tempHostInfo, true, false);
                // A multihosted drive contributes the host of each drive in its list as well as
                // its own device host.
                if (tempDriveInfo.isMultihosted()) {
                    tempDriveInfoList = tempDriveInfo.getDriveInfoList();
                    for (int j=0; j < tempDriveInfoList.length; j++) {
                        tempHostInfo = tempDriveInfoList[j].getDeviceHostInfo();
                        VectorSorter.addSortedElement(uniqueHosts, tempHostInfo, true, false);
                    }
                }
            }
            hostInfoModel_ = new HostInfo[uniqueHosts.size()];
            uniqueHosts.copyInto(hostInfoModel_);
            updateTable(hostInfoJVTable_, hostTableModel_, hostInfoModel_);
        }
        else {
            if (filterInfo_ == null) {
                // Without data the existing rows are kept, though the title still reads as all
                // hosts.
                if (globalInfo != null) {
                    hostInfoModel_ = globalInfo.getHostInfo();
                    updateTable(hostInfoJVTable_, hostTableModel_, hostInfoModel_);
                }
                textBuffer.append(LB_All_Hosts);
            }
            else {
                // store hosts in vector
                BaseInfo[] iSelected = getCurrentSelections();

                Vector uniqueHosts = new Vector(10);
                HostInfo tempHostInfo;
                DriveInfo tempDriveInfo;
                RobotInfo tempRobotInfo;

                // While a table has focus this table and its title are left as they are, so
                // picking rows in one table does not narrow the others.
                if (hasFocus_ == TABLE) return;

                if (filterInfo_ instanceof HostInfo) {
                    textBuffer.append(LBc_Hosts);
                    // Here getCurrentSelections returns just filterInfo_, so these loops run once
                    // over the tree or topology object.
                    for (int i=0; i < iSelected.length; i++) {
                        uniqueHosts.add((HostInfo) iSelected[i]);
                        textBuffer.append(" " + ((HostInfo) iSelected[i]).getHostname());
                    }
                    hostInfoModel_ = new HostInfo[uniqueHosts.size()];
                    uniqueHosts.copyInto(hostInfoModel_);
                    updateTable(hostInfoJVTable_, hostTableModel_, hostInfoModel_);
                }
                else if (filterInfo_ instanceof RobotInfo) {
                    textBuffer.append(LBc_Host_List_for_Robots);
                    for (int i=0; i < iSelected.length; i++) {
                        tempRobotInfo = (RobotInfo) iSelected[i];
                        tempHostInfo = tempRobotInfo.getDeviceHostInfo();
                        VectorSorter.addSortedElement(uniqueHosts,
                                                      tempHostInfo, true, false);
                        textBuffer.append(" " +
                                          tempRobotInfo.getPrimaryViewDisplayName());
                        // A robot's list adds the hosts of its related robots, so a robot seen
                        // from several hosts lists each of them.
                        RobotInfo[] realRobots = tempRobotInfo.getRobotInfoList();
                        for (int j=0; j < realRobots.length; j++) {
                            tempHostInfo = realRobots[j].getDeviceHostInfo();
                            VectorSorter.addSortedElement(uniqueHosts, tempHostInfo,
                                                          true, false);
                        }
                    }
                    hostInfoModel_ = new HostInfo[uniqueHosts.size()];
                    uniqueHosts.copyInto(hostInfoModel_);
                    updateTable(hostInfoJVTable_, hostTableModel_, hostInfoModel_);
                }
                else if (filterInfo_ instanceof DriveInfo) {
                    textBuffer.append(LBc_Host_List_for_Drives);
                    for (int i=0; i < iSelected.length; i++) {
                        tempDriveInfo = (DriveInfo) iSelected[i];
                        tempHostInfo = tempDriveInfo.getDeviceHostInfo();
                        VectorSorter.addSortedElement(uniqueHosts,
                                                 tempHostInfo, true, false);
                        textBuffer.append(" " + tempDriveInfo.getDeviceName());
                        // Likewise a drive's list brings in the hosts of its related drives.
                        DriveInfo[] realDrives = tempDriveInfo.getDriveInfoList();
                        for (int j=0; j < realDrives.length; j++) {
                            tempHostInfo = realDrives[j].getDeviceHostInfo();
                            VectorSorter.addSortedElement(uniqueHosts, tempHostInfo,
                                                          true, false);
                        }
                    }
                    hostInfoModel_ = new HostInfo[uniqueHosts.size()];
                    uniqueHosts.copyInto(hostInfoModel_);
                    updateTable(hostInfoJVTable_, hostTableModel_, hostInfoModel_);
                }
            }
        }
        hostInfoJVTablePane_.setTableTitleText( textBuffer.toString());
    }


    /**
     * Standalone-drive mode empties the robot table; otherwise the same three filter cases as
     * filterHosts produce robots.
     */
    private synchronized void filterRobots(GlobalInfo globalInfo) {
        StringBuffer textBuffer = new StringBuffer(80);

        if (filterDrives_) {
            robotInfoModel_ = null;
            updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
            textBuffer.append(vrts.nbu.admin.LocalizedConstants.LB_Robots);
        }
        else {
            if (filterInfo_ == null) {
                if (globalInfo != null) {
                    robotInfoModel_ = globalInfo.getRobotInfo();
                    updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                }
                textBuffer.append(vrts.nbu.admin.common.LocalizedConstants.LB_All_Robots);
            }
            else {
                BaseInfo[] iSelected = getCurrentSelections();

                Vector uniqueRobots = new Vector(10);
                RobotInfo tempRobotInfo, realRobots[];

                // Same table-focus early return as in filterHosts.
                if (hasFocus_ == TABLE) return;

                if (filterInfo_ instanceof HostInfo) {
                    textBuffer.append(LBc_Robot_List_for_Hosts);
                    for (int i=0; i < iSelected.length; i++) {
                        RobotInfo[] hostRobots = ((HostInfo) iSelected[i]).getRobotInfo();
                        textBuffer.append(" " + ((HostInfo) iSelected[i]).getHostname());
                        // Robots of a host are appended unsorted, in the order the host returns
                        // them.
                        for (int j=0; j < hostRobots.length; j++) {
                            uniqueRobots.add(hostRobots[j]);
                        }
                    }
                    if (uniqueRobots.size() > 0) {
                        robotInfoModel_ = new RobotInfo [uniqueRobots.size()];
                        uniqueRobots.copyInto(robotInfoModel_);
                        updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                    }
                    else {
                        // A host without robots gets an empty table rather than keeping old rows.
                        robotInfoModel_ = null;
                        updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                    }
                }
                else if (filterInfo_ instanceof RobotInfo) {
                    textBuffer.append(LBc_Robot_s);
                    for (int i=0; i < iSelected.length; i++) {
                        RobotInfo tempRI = (RobotInfo) iSelected[i];
                        uniqueRobots.add(tempRI);
                        textBuffer.append(" " + tempRI.getPrimaryViewDisplayName());
                        realRobots = tempRI.getRobotInfoList();
                        for (int j=0; j < realRobots.length; j++) {
                            uniqueRobots.add(realRobots[j]);
                        }
                    }
                    robotInfoModel_ = new RobotInfo[uniqueRobots.size()];
                    uniqueRobots.copyInto(robotInfoModel_);
                    updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                }
                else if (filterInfo_ instanceof DriveInfo) {
                    textBuffer.append(LBc_Robot_List_for_Drives);
                    for (int i=0; i < iSelected.length; i++) {
                        tempRobotInfo = ((DriveInfo) iSelected[i]).getRobotInfo();
                        textBuffer.append
                        (" " + ((DriveInfo)iSelected[i]).getDeviceName());
                        // A standalone drive has no robot and contributes nothing, which can leave
                        // the robot table empty.
                        if (tempRobotInfo != null) {
                            VectorSorter.addSortedElement(uniqueRobots,
                                                     tempRobotInfo, true, false);
                            realRobots = tempRobotInfo.getRobotInfoList();
                            for (int j=0; j < realRobots.length; j++) {
                                VectorSorter.addSortedElement(uniqueRobots,
                                                              realRobots[j],
                                                              true, false);
                            }
                        }
                    }
                    if (uniqueRobots.size() > 0) {
                        robotInfoModel_ = new RobotInfo[uniqueRobots.size()];
                        uniqueRobots.copyInto(robotInfoModel_);
                        updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                    }
                    else {
                        robotInfoModel_ = null;
                        updateTable(robotInfoJVTable_, robotTableModel_, robotInfoModel_);
                    }
                }
            }
        }
        robotInfoJVTablePane_.setTableTitleText( textBuffer.toString());
    }



    /**
     * Standalone mode lists standalone drives; with no filter all drives; otherwise drives of the
     * selected host, robot or drive.
     */
    private synchronized void filterDrives(GlobalInfo globalInfo) {
        StringBuffer textBuffer = new StringBuffer(80);

        if (filterDrives_) {
            textBuffer.append(LB_Standalone_Drives);
            // Called with a GlobalInfo whenever filterDrives_ is set, for the same reason as in
            // filterHosts.
            driveInfoModel_ = globalInfo.getStandaloneDriveInfo();
            updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
        }
        else {
            if (filterInfo_ == null) {
                textBuffer.append(LB_All_Drives);
                if (globalInfo != null) {
                    driveInfoModel_ = globalInfo.getAllDriveInfo();
                    updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                }
            }
            else {
                BaseInfo[] iSelected = getCurrentSelections();

                Vector uniqueDrives = new Vector(10);
                DriveInfo tempDriveInfo[];

                // Same table-focus early return as the other filters, keeping the drive table
                // unchanged.
                if (hasFocus_ == TABLE) return;

                if (filterInfo_ instanceof HostInfo) {
                    textBuffer.append(LBc_Drive_List_for_Hosts);
                    for (int i=0; i < iSelected.length; i++) {
                        tempDriveInfo = ((HostInfo) iSelected[i]).getAllDriveInfo();
                        textBuffer.append(" " +  ((HostInfo) iSelected[i]).getHostname());
                        for (int j=0; j < tempDriveInfo.length; j++) {
                            uniqueDrives.add (tempDriveInfo[j]);
                        }
                    }

                    if (uniqueDrives.size() > 0) {
                        driveInfoModel_ = new DriveInfo[uniqueDrives.size()];
                        uniqueDrives.copyInto(driveInfoModel_);
                        updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                    }
                    else {
                        driveInfoModel_ = null;
                        updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                    }
                    driveInfoJVTablePane_.setTableTitleText(Util.format(LBc_Drives_By_Host, ((HostInfo)filterInfo_).getHostname() ));
                }
                else if (filterInfo_ instanceof RobotInfo) {
                    textBuffer.append(LBc_Drive_List_for_Robots);
                    for (int i=0; i < iSelected.length; i++) {
                        // A robot contributes its expanded drive list.
                        tempDriveInfo = ((RobotInfo) iSelected[i]).getExpandedDriveInfo();
                        textBuffer.append(" " +
                                          ((RobotInfo)iSelected[i]).getPrimaryViewDisplayName());
                        for (int j=0; j < tempDriveInfo.length; j++) {
                            uniqueDrives.add (tempDriveInfo[j]);
                        }
                    }
                    if (uniqueDrives.size() > 0) {
                        driveInfoModel_ = new DriveInfo[uniqueDrives.size()];
                        uniqueDrives.copyInto(driveInfoModel_);
                        updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                    }
                    else {
                        driveInfoModel_ = null;
                        updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                    }

                    driveInfoJVTablePane_.setTableTitleText(Util.format( LBc_Drives_In_Robot, ( (RobotInfo) filterInfo_).getDisplayName()));

                }
                else if (filterInfo_ instanceof DriveInfo) {
                    textBuffer.append(LBc_Drives);
                    for (int i=0; i < iSelected.length; i++) {
                        DriveInfo tempDI = (DriveInfo) iSelected[i];
                        uniqueDrives.add(tempDI);
                        textBuffer.append (" " + tempDI.getDeviceName());
                        // A drive contributes itself followed by each drive in its list.
                        tempDriveInfo = tempDI.getDriveInfoList();
                        for (int j=0; j < tempDriveInfo.length; j++) {
                            uniqueDrives.add(tempDriveInfo[j]);
                        }
                    }
                    driveInfoModel_ = new DriveInfo[uniqueDrives.size()];
                    uniqueDrives.copyInto(driveInfoModel_);
                    updateTable(driveInfoJVTable_, driveTableModel_, driveInfoModel_);
                    driveInfoJVTablePane_.setTableTitleText( MMLocalizedConstants.LBc_Drive );
                }
            }
        }
        // Sets the table title from the text built up in whichever branch ran.
        driveInfoJVTablePane_.setTableTitleText( textBuffer.toString());
    }

    /**
     * Handles HATEvent after a completion of a requested resource.
     * @param e event
     */
    public synchronized void complete(HATEvent e) {

       // operation bit 2 requests a refresh
       if ((e.getOperation() & 2) > 0) {
            // Example: operation 3 gives 3 & 2 = 2, so a refresh is queued on the event thread;
            // operation 1 gives 0 and none is queued.
            try {
                CommonUtil.invokeLater (new Runnable() {
                    public void run() {
                        refresh(true);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // retrieve data model
        GlobalInfo globalInfo = getGlobalInfo( false );

        // With no cached GlobalInfo the hostname is removed from hatThreads_ at once and nothing
        // is refiltered, so checkForHostComplete can start a new thread for that host later.
        if ( globalInfo == null ) {
            synchronized( hatThreads_ ) {
                hatThreads_.remove( e.getHostInfo().getHostname() );
            }
            return;
        }

        // Refilters with the cached data so the host's newly completed details show in all three
        // tables.
        filterHosts( globalInfo );
        filterRobots( globalInfo );
        filterDrives( globalInfo );
        final String hostname = e.getHostInfo().getHostname();
        try {
            // The hostname is released on a later event-thread pass, so until then
            // checkForHostComplete will not start a second thread for it.
            CommonUtil.invokeLater ( new Runnable() {
                public void run() {
                    synchronized( hatThreads_ ) {
                        hatThreads_.remove(hostname);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

  public DeviceAppOptions getDeviceAppOptions() {
    return deviceAppOptions;
  }

  public void showOptionsDialog() {
    deviceAppOptions.showOptionsTab();
  }

  /**
   * Tree and topology focus print the graph; table focus prints the table on the visible tab,
   * hosts for any index other than 0 or 1.
   */
  public Object getPrintData (PageFormat page) {

    switch (hasFocus_) {
      case TREE:
      case TOPOLOGY:
        return topology_.getPrintData(page);

      case TABLE:
        if (tabbedPane_.getSelectedIndex() == 0)
          return driveInfoJVTable_.getPrintData(page);
        if (tabbedPane_.getSelectedIndex() == 1)
          return robotInfoJVTable_.getPrintData(page);
        else
          return hostInfoJVTable_.getPrintData(page);
      default:
        return null;
    }
  }

  /**
   * Chooses the print flavor by the same rules as getPrintData so data and flavor come from the
   * same component.
   */
  public DocFlavor getDocFlavor () {

    switch (hasFocus_) {
      case TREE:
      case TOPOLOGY:
        return topology_.getDocFlavor();

      case TABLE:
        if (tabbedPane_.getSelectedIndex() == 0)
          return driveInfoJVTable_.getDocFlavor();
        if (tabbedPane_.getSelectedIndex() == 1)
          return robotInfoJVTable_.getDocFlavor();
        else
          return hostInfoJVTable_.getDocFlavor();
      default:
        return null;
    }
  }

    /**
     * Find delegate for the topology's graph window; it opens the same dialog as the "find"
     * command.
     */
    private static class TopologyFindAction extends AbstractVAction {

        private final DeviceMgmt deviceMgmt;

        private TopologyFindAction(DeviceMgmt deviceMgmt)
        {
            this.deviceMgmt = deviceMgmt;
        }

        public void actionPerformed (ActionEvent ev) {
            deviceMgmt.topology_.showFindDialog();
        }

    }

    public AbstractVAction getHighlightAction() {
        return highlightAction_;
    }

    // toggles showing only the highlighted topology objects
    private static class HighlightAction extends AbstractVAction {

        /**
         * Holds an explicit reference because the nested class is static.
         */
        private final DeviceMgmt deviceMgmt;

        HighlightAction(DeviceMgmt deviceMgmt) {
            super( LocalizedConstants.MN_SHOW_HILITE_ONLY,
                new ImageIcon(LocalizedConstants.URL_GFs_SHOW_HILITE_ONLY));
            this.deviceMgmt = deviceMgmt;
            putValue(SHORT_DESCRIPTION, LocalizedConstants.TT_SHOW_HILITE_ONLY);
        }

        public void actionPerformed( ActionEvent e ) {
            // The event source must be an AbstractButton: both the toolbar toggle and the menu
            // checkbox carry this action.
            AbstractButton ab = (AbstractButton) e.getSource();
            // Copies the source's new state to both controls so they agree, then applies it to the
            // topology's highlight popup and display filter.
            deviceMgmt.highlightMenuItem_.setSelected( ab.isSelected());
            deviceMgmt.highlightButton_.setSelected( ab.isSelected());
            deviceMgmt.topology_.getSelectState().setHighlightPopup( ab.isSelected());
            deviceMgmt.topology_.showHiLiteOnly( ab.isSelected());
        }
    }

    /**
     * Maps a failed operation to a dialog title; operations not listed get the literal "Unknown".
     */
    protected String getMessageFrameTitle( int operation ) {
        switch( operation ) {
            case REFRESH_OP:
                return(vrts.LocalizedConstants.TT_Refresh);
            case NEW_ROBOT_OP:
                return(DG_NEW_ROBOT);
            case NEW_DRIVE_OP:
                return(DG_NEW_DRIVE);
            case CHANGE_ROBOT_OP:
                return(DG_CHANGE_ROBOT);
            case CHANGE_DRIVE_OP:
                return(DG_CHANGE_DRIVE);
            case DELETE_ROBOT_OP:
                return(DG_DELETE_ROBOT);
            case DELETE_DRIVE_OP:
                return(DG_DELETE_DRIVE);
            case CHANGE_VOLUME_HOST_OP:
                return( DG_CHANGE_STANDALONE_VOLUME_HOST);
            default:
                return( "Unknown");
        }
    }

    /**
     * Describes the selection as launch arguments: drives and robots give action, host and device
     * path; a host gives action and host; no selection names the master server.
     */
    public String [] getLaunchContext( ) {

        // specific actions to this tool
        String cmdLineAction = "Action=";
        String showHost   =     cmdLineAction + "ShowHost";
        String showDeviceOnHost = cmdLineAction + "ShowDeviceOnHost";

        // arguments
        String hostNameArg = "HostName=";
        String devicePathArg = "DevicePath=";
        String string = null;

        BaseInfo baseInfo = (BaseInfo) getSelectedObject();

        // Example: a drive on hostA at pathB yields "Action=ShowDeviceOnHost", "HostName=hostA",
        // "DevicePath=pathB".
        if (baseInfo instanceof DriveInfo) {
            DriveInfo drive = (DriveInfo) baseInfo;
            String args[] = new String [3];
            args[0] = showDeviceOnHost;
            args[1] = hostNameArg.concat( drive.getDeviceHostname() );
            args[2] = devicePathArg.concat( drive.getDrivePath() );
            return args;
        }
        if (baseInfo instanceof RobotInfo) {
            RobotInfo robot = (RobotInfo) baseInfo;
            String args[] = new String [3];
            args[0] = showDeviceOnHost;
            args[1] = hostNameArg.concat( robot.getDeviceHostname() );
            args[2] = devicePathArg.concat( robot.getRobotPath() );
            return args;
        }
        if (baseInfo instanceof HostInfo) {
            HostInfo host = (HostInfo) baseInfo;
            string = host.getHostname();
            hostNameArg = hostNameArg + string;
            String args[] = new String [2];
            args[0] = showHost;
            args[1] = hostNameArg;
            return args;
        }
        // else master server
        hostNameArg = hostNameArg.concat( serverPortal_.getServerName());
        String args[] = new String [2];
        args[0] = showHost;
        args[1] = hostNameArg;
        return args;
    } // end of getLaunchContext

    // thread to manage completion of all hosts
    protected void getExternalInfoInBackground( GlobalInfo globalInfo ) {

        // The previous manager is told to stop under the lock before a new one is considered, so
        // only the latest update drives host fetches.
        synchronized( completeHostInfoLock_) {
            if (bhatmt_ != null) {
                bhatmt_.terminateThread();
            }
        }

        // With a null GlobalInfo the old manager is still stopped but no new one starts.
        if (globalInfo != null )  {
            HostInfo[] hostInfos = globalInfo.getHostInfo();

            synchronized( completeHostInfoLock_) {
                bhatmt_ = new BackgroundHostAgentManagerThread( this, hostInfos );
            }
            bhatmt_.start();
        }
    }

    /**
     * Callback by which each worker reports to its manager that it has ended.
     */
    private interface BackgroundHATListener {
        public void threadFinished( BackgroundAgentThread bhat );
    }

    /**
     * Fetches attributes for all given hosts with at most MAX_CONCURRENT_BHAT_THREADS workers;
     * each finishing worker triggers the next start until every host has had one.
     */
    private static class BackgroundHostAgentManagerThread
        extends Thread implements BackgroundHATListener {

        HostInfo[] hosts_;
        int count_;
        int completeCount_;
        boolean keepingRunning_;
        boolean terminateThread_;
        Hashtable childThreads;
        int MAX_CONCURRENT_BHAT_THREADS;

        private final DeviceMgmt deviceMgmt;

        /**
         * count_ is the index of the next host to start and completeCount_ the number of workers
         * finished; the limit is fixed at 5.
         */
        public BackgroundHostAgentManagerThread( DeviceMgmt deviceMgmt,
                                                 HostInfo[] hosts) {
            this.deviceMgmt = deviceMgmt;
            this.count_ = 0;
            this.completeCount_ = 0;
            this.keepingRunning_ = true;
            this.terminateThread_ = false;
            this.MAX_CONCURRENT_BHAT_THREADS = 5;
            this.hosts_ = hosts;
            childThreads = new Hashtable( MAX_CONCURRENT_BHAT_THREADS);
        }

        /**
         * Runs on the worker's thread: the worker is removed and counted under the childThreads
         * lock, then the next host is started.
         */
        public void threadFinished( BackgroundAgentThread bhat ) {
            synchronized( childThreads) {
                childThreads.remove( bhat);
                completeCount_++;
            }
            startNewThread();
        }

        /**
         * Synchronized on the manager so the initial starts in run and callbacks from workers
         * never hand out the same host index.
         */
        private synchronized void startNewThread() {
            // After termination no new workers start, though running ones still call back.
            if (!terminateThread_) {
                if ( count_ < hosts_.length) {
                    BackgroundAgentThread bhat =
                        new BackgroundAgentThread(deviceMgmt,hosts_[count_++],
                            this);
                    synchronized( childThreads) {
                        childThreads.put( bhat, bhat);
                    }
                    bhat.start();
                }
            }
        }

        /**
         * Sets the flag before signalling workers, so none started afterwards; workers only check
         * their flag before their fetch, so one already fetching completes.
         */
        public void terminateThread() {
            terminateThread_ = true;

            synchronized( childThreads) {
                Enumeration enumeration = childThreads.elements();

                while (enumeration.hasMoreElements()) {
                    ( (BackgroundAgentThread) enumeration.nextElement())
                        .terminateThread();
                }
            }
            // Interrupting breaks the manager out of its sleep so it notices the flag promptly.
            interrupt();
        }

        /**
         * Starts up to the limit at once and then polls every 10 seconds until all hosts are
         * counted or termination is requested.
         */
        public void run() {
            Thread.yield();

            int max_concurrent;

            // Example: 12 hosts start 5 workers now and 7 more as workers finish; 3 hosts start 3;
            // 0 hosts start none and the loop below exits at once.
            if (hosts_.length > MAX_CONCURRENT_BHAT_THREADS)
                max_concurrent = MAX_CONCURRENT_BHAT_THREADS;
            else
                max_concurrent = hosts_.length;

            // start the initial max threads
            for(int x=0; x < max_concurrent; x++) {
                startNewThread();
            }

            // crude thread management, completeCount doesn't really
            // guarantee all threads started or finished ....
            while (!terminateThread_ && completeCount_ < hosts_.length) {
                Thread.yield();
                try {
                    sleep(10000);
                }
                catch (Exception e) {
                }
            }

            // A terminated manager leaves bhatmt_ alone, since getExternalInfoInBackground may
            // already have stored its replacement there.
            synchronized( deviceMgmt.completeHostInfoLock_) {
                if (!terminateThread_) {
                    deviceMgmt.bhatmt_ = null;
                }
            }
        }
    }

    /**
     * Worker that asks the host attribute portal for one host's external attributes; the result is
     * not kept by this thread.
     */
    private static class BackgroundAgentThread extends Thread {
        private HostInfo hostInfo_;
        boolean refresh_;
        BackgroundHATListener listener_;
        boolean terminateThread_;

        private final DeviceMgmt deviceMgmt;

        /**
         * The listener is the manager that started this worker and counts it when it ends.
         */
        public BackgroundAgentThread( DeviceMgmt deviceMgmt,
            HostInfo hostInfo, BackgroundHATListener listener ){
            this.deviceMgmt = deviceMgmt;
            terminateThread_ = false;
            hostInfo_ = hostInfo;
            listener_ = listener;
        }

        /**
         * Only checked once, before the fetch starts.
         */
        public void terminateThread() {
            terminateThread_ = true;
        }

        /**
         * Lookup failures are logged or swallowed, so the run always reaches the final callback.
         */
        public void run() {
            try {
                if (!terminateThread_ ) {
                    HostAttrPortal hap = deviceMgmt.serverPortal_.getHostAttrPortal();
                    try {
                        hap.getExternalAttributes(hostInfo_.getHostname());
                    }
                    catch (PortalException e) {
                        deviceMgmt.debugPrint("Could not retrieve externalAttributes -  " + e.getMessage());
                    }
                }
            }
            catch (Exception e) {
                            // eat the exception...
            }
            // Reported even after termination or an error, so the manager's completion count still
            // advances and its next worker can start.
            listener_.threadFinished(this);
        }
    }

} // end DeviceMgmt.java
