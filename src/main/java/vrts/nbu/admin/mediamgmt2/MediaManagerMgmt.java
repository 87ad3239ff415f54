/*
 * Builds and drives a card-switched panel of four tables (volumes, volume groups, volume pools,
 * robots) that shows media data from a volume portal. It also keeps the actions, menu bar, toolbar
 * and popup menus enabled to match the current selection. The constructor wires the tables and
 * registers this object with the portal, then initializeActions creates the actions before the
 * menus are built and the delegating actions are attached to each pane. Portal callbacks feed
 * refreshDataModel, which reloads the tables and, when a tree node or the standalone filter is
 * active, narrows the volume table through filterView. Table selections and tree selections both
 * end in resetMenuAndToolbarWidgets, which reads the shared fields currentTableView_, isTree_ and
 * infoType_, while three have-flags decide when the busy animation may stop.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.common.DaemonAction;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.common.RobotInventoryAction;
import vrts.nbu.admin.devicemgmt.RobotInfoTableModel;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumeModelEvent;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortal;

/**
 * This is the main UI container for Media Manager under the Device module.
 */
public class MediaManagerMgmt extends CommonDeviceMgmt
    implements  MediaManagerConstants,
                BaseInfoSelectionListener,
                VolumeModelListener,
        PortalConstants,
    PortalExceptionListener,
    ListSelectionListener,
    LocalizedConstants {

    /**
     * Source of the volume portal; it is also passed to every VolumeAction and to the rescan,
     * relabel and inventory actions when initializeActions creates them.
     */
    private ServerPortal  serverPortal_ = null;
    /**
     * Delivers volume, group and pool data; this object registers as its listener in the
     * constructor and unregisters in close.
     */
    private VolumePortal volumePortal_ = null;

    // all actions
    private VolumeAction newAction_;
    /**
     * Each action field is created once in initializeActions and handed out by getActionObject for
     * its command string; the reset methods switch their enabled state.
     */
    private VolumeAction newVolumeAction_;
    private VolumeAction newVolumePoolAction_;
    private VolumeAction changeAction_;
    private VolumeAction deleteAction_;
    private VolumeAction moveAction_;
    private VolumeAction moveVolumeAction_;
    private VolumeAction moveVolumeGroupAction_;
    private VolumeAction changeVolumeGroupAction_;
    /**
     * The reset methods never change this action's enabled flag; eject availability is set on
     * ejectMenuItem_ and on the registered eject popup items instead.
     */
    private VolumeAction ejectMultipleAction_;
    /**
     * close disposes it and sets it to null, after which getActionObject returns null for
     * "start-stop-daemon".
     */
    private DaemonAction daemonAction_;
    private RobotInventoryAction robotInventoryAction_;
    private RescanBarcodesAction rescanAction_;
    /**
     * One instance answers the label, long erase and quick erase commands.
     */
    private RelabelAction relabelAction_;
    /**
     * Kept as a field so the reset methods can enable or disable the Eject menu entry directly.
     */
    private CommonMenuItem ejectMenuItem_;
    /**
     * Every eject item placed in any popup built so far is added here, so enableEjectPopupItem can
     * toggle them together; 5 is only the initial capacity.
     */
    private Vector ejectPopupVector_ = new Vector(5); 
    private CommonMenuItem changeMenuItem_;
    private Vector changePopupVector_ = new Vector(5); 
    private CommonMenuItem deleteMenuItem_;
    private Vector deletePopupVector_ = new Vector(5); 
    /**
     * Move popup items; like the other popup vectors it grows each time a popup with such an item
     * is built and is never cleared.
     */
    private Vector movePopupVector_ = new Vector(5); 
    /**
     * Tree-node popups built lazily by getPopupMenu(int) for codes 2, 3 and 4 respectively, then
     * reused.
     */
    private CommonPopupMenu treeMediaPoolPopup_ = null;
    private CommonPopupMenu treeMediaGroupPopup_ = null;
    private CommonPopupMenu treeRobotPopup_ = null;
    /**
     * Set to true by baseInfoSelected and to false by valueChanged; it chooses between tree and
     * table rules in resetMenuAndToolbarWidgets and decides what getSelectedObject returns.
     */
    private boolean isTree_ = false;
    /**
     * When true, refreshDataModel narrows the volume table to volumes with a blank robot number;
     * set by initializeView and filterView for a null node, cleared by filterView for other nodes
     * and by refreshDisplay when bit 10 is set.
     */
    private boolean filterStandaloneMedia_ = false;
    /**
     * Started through startAnimation and stopped only when stopAnimation finds all three
     * have-flags true.
     */
    private CommonAnimateImageButton animationImage_;	

    //local table views
    private final int TABLE_VOL      = 0;
    /**
     * These indexes are stored in currentTableView_ and index treePopup_, whose length is
     * TABLE_COUNT, so any new view needs an index below that count.
     */
    private final int TABLE_VOL_GRP  = 1;
    private final int TABLE_VOL_POOL = 2;
    private final int TABLE_ROBOT    = 3;
    private final int TABLE_COUNT    = 4;  // always one greater than previous

    /**
     * Starts on the volume table; every assignment in this class uses one of the four TABLE_
     * constants, so the view switches below always match a branch.
     */
    private int currentTableView_ = TABLE_VOL;
    /**
     * Per-view cache for getPopupMenu(), filled on first use and indexed by currentTableView_.
     */
    private CommonPopupMenu [] treePopup_ = new CommonPopupMenu [TABLE_COUNT];

    /**
     * Holds the four table panes as cards keyed by the *_DISPLAY names; setCurrentView and
     * baseInfoSelected choose which card is shown.
     */
    private JPanel          tablePanel_ = null;
    private CardLayout      tableCardLayout_ = null;

    /**
     * Kinds of tree node stored in infoType_; TYPE_GROUP shares value 1 with the default type in
     * createPopupMenu, and the node codes 2 to 4 used there follow a different numbering.
     */
    private final int       TYPE_NONE   = 0;
    private final int       TYPE_GROUP  = 1;
    private final int       TYPE_POOL   = 2;
    private final int       TYPE_ROBOT  = 3;
    
    /**
     * Set by baseInfoSelected and set to TYPE_NONE by filterView for the standalone case;
     * TYPE_NONE makes the volume view use table rules even in tree mode.
     */
    private int infoType_ = TYPE_GROUP;

    /**
     * Guards initializeActions against a second run; updateDataDisplayerActions does nothing until
     * it is true because the actions it touches are null before then.
     */
    private boolean initialized_ = false;
    /**
     * The volume model is the only one whose columns get cell renderers in the constructor.
     */
    private VolumeInfoTableModel        volumeTableModel_ = null;
    private JVTable volumeInfoJVTable_ = null;
    private JVMultiViewPane volumeInfoJVTablePane_ = null;

    private VolumePoolInfoTableModel    volumePoolTableModel_ = null;
    private JVTable volumePoolInfoJVTable_ = null;
    private JVMultiViewPane volumePoolInfoJVTablePane_ = null;

    private VolumeGroupInfoTableModel   volumeGroupTableModel_ = null;
    private JVTable volumeGroupInfoJVTable_ = null;
    private JVMultiViewPane volumeGroupInfoJVTablePane_ = null;
    
    /**
     * Built with this object as argument; its rows come from the host's global info in
     * updateTableInfo, not from the volume event.
     */
    private RobotInfoTableModel         robotTableModel_ = null;
    private JVTable robotInfoJVTable_ = null;
    private JVMultiViewPane robotInfoJVTablePane_ = null;

    /* Card names of the data views */
    public static final String VOLUME_DISPLAY      = "volume-display";
    /**
     * The card names are also handed to the VolumeActions as display names by
     * updateDataDisplayerActions.
     */
    public static final String VOLUME_GROUP_DISPLAY     = "volume-group-display";
    public static final String VOLUME_POOL_DISPLAY = "volume-pool-display";
    public static final String ROBOT_DISPLAY = "robot-display";

    //  Single instance of All other Remote Table Actions
    FindDelegatingAction findDelegatingAction_                  = null;
    /**
     * Created in createMenuBar and attached to all four panes in initializeActions, so one menu
     * entry of each kind serves every table.
     */
    ColumnLayoutDelegatingAction columnLayoutDelegatingAction_          = null;
    SortDelegatingAction sortDelegatingAction_                  = null;
    FilterDelegatingAction filterDelegatingAction_                  = null;
    /**
     * Each have-flag is false while a reply for that kind of data is awaited; startAnimation
     * clears them, the update callbacks and portalException set them again.
     */
    boolean haveVolumeInfo_ = true;
    boolean haveVolumeGroupInfo_ = true;
    boolean haveVolumePoolInfo_ = true;    

    /**
     * Constructor. Creates the media manager multi-view controller.
     *
     * @param argumentSupplier_ UIArgumentSupplier instance to deliver arguments to the
     *            class.
     * @param uiParent_ the parent node
     */
    public MediaManagerMgmt ( UIArgumentSupplier argumentSupplier_, UIParentNode uiParent_ ) {

        // The superclass is built first; argumentSupplier_, addToMainPanel and the menu helpers
        // used below are inherited from it.
        super ( argumentSupplier_, uiParent_ );

        // Server portal
        serverPortal_ = PortalControl.getServerPortal( argumentSupplier_ );

        // Volume portal
        volumePortal_ = serverPortal_.getVolumePortal();

        // A card layout lets one panel hold all four table panes and show one at a time.
        tableCardLayout_ = new CardLayout();
        tablePanel_      = new JPanel();

        tablePanel_.setLayout( tableCardLayout_ );

        volumeTableModel_      = new VolumeInfoTableModel();
        volumePoolTableModel_  = new VolumePoolInfoTableModel();
        volumeGroupTableModel_ = new VolumeGroupInfoTableModel();
        // The robot model takes this object as argument, unlike the other three models.
        robotTableModel_       = new RobotInfoTableModel (this );

        // Registering here lets volume, pool and group updates reach this object from the start;
        // close removes the same three registrations.
        volumePortal_.addVolumeInfoListener( this );
        volumePortal_.addVolumePoolInfoListener( this );
        volumePortal_.addVolumeGroupInfoListener( this );

        // Each pane owns its JVTable; a selection change in any of the four tables calls
        // valueChanged.
        volumeInfoJVTablePane_ = new JVMultiViewPane( volumeTableModel_);
        volumeInfoJVTable_ = volumeInfoJVTablePane_.getTable();
        volumeInfoJVTable_.addListSelectionListener (this);

        
        // One renderer per column index that the volume model reports, taken from the model for
        // this table.
        for( int i = 0; i < volumeTableModel_.getColumnCount(); i++ ) {
            volumeInfoJVTable_.setColumnCellRenderer(i, volumeTableModel_.getColumnCellRenderer(i, volumeInfoJVTable_));
        }
        
        volumePoolInfoJVTablePane_ = new JVMultiViewPane( volumePoolTableModel_);
        volumePoolInfoJVTable_ = volumePoolInfoJVTablePane_.getTable();
        volumePoolInfoJVTable_.addListSelectionListener (this);
        
        volumeGroupInfoJVTablePane_ = new JVMultiViewPane( volumeGroupTableModel_);
        volumeGroupInfoJVTable_ = volumeGroupInfoJVTablePane_.getTable();
        volumeGroupInfoJVTable_.addListSelectionListener (this);
        
        robotInfoJVTablePane_ = new JVMultiViewPane( robotTableModel_);
        robotInfoJVTable_ = robotInfoJVTablePane_.getTable();
        robotInfoJVTable_.addListSelectionListener (this);

        // Each pane's right-click items come from createJPopupMenu with showNewVolume true and
        // TYPE_GROUP, which for the volume table gives the full item list.
        volumeInfoJVTablePane_.setCustomPopupMenuComponents (createJPopupMenu( this.TABLE_VOL));
        volumePoolInfoJVTablePane_.setCustomPopupMenuComponents (createJPopupMenu(this.TABLE_VOL_POOL));
        volumeGroupInfoJVTablePane_.setCustomPopupMenuComponents (createJPopupMenu(this.TABLE_VOL_GRP));
        robotInfoJVTablePane_.setCustomPopupMenuComponents (createJPopupMenu(this.TABLE_ROBOT));

        // These card names must match those used by setCurrentView and baseInfoSelected, or the
        // show calls find no card.
        tablePanel_.add( volumeInfoJVTablePane_ , VOLUME_DISPLAY);
        tablePanel_.add( volumePoolInfoJVTablePane_ , VOLUME_POOL_DISPLAY);
        tablePanel_.add( volumeGroupInfoJVTablePane_ , VOLUME_GROUP_DISPLAY);
        tablePanel_.add( robotInfoJVTablePane_ , ROBOT_DISPLAY);

        addToMainPanel( tablePanel_ );
        // The actions, menu bar and toolbar are made here: the views, getToolBar and getMenuBar
        // need them before any action is looked up.
        initializeActions();
    }

    /**
    * Sets the current view
    *
    * @param view - New view name
    */
    public void setCurrentView (String view) {

        // Maps the card name to its table index and renames the actions; an unknown name leaves
        // currentTableView_ unchanged, and CardLayout.show then finds no matching card and changes
        // nothing.
        if( view.equals(VOLUME_DISPLAY ) ) {
            currentTableView_ = TABLE_VOL;
            updateDataDisplayerActions();
        }
        else if( view.equals(VOLUME_GROUP_DISPLAY ) ) {
            currentTableView_ = TABLE_VOL_GRP;
            updateDataDisplayerActions();
        }
        else if( view.equals(VOLUME_POOL_DISPLAY ) ) {
            currentTableView_ = TABLE_VOL_POOL;
            updateDataDisplayerActions();
        }
        else if( view.equals(ROBOT_DISPLAY ) ) {
            currentTableView_ = TABLE_ROBOT;
            updateDataDisplayerActions();
        }

        tableCardLayout_.show( tablePanel_ , view );
    }

    /**
     * Creates every action, then builds the menu bar and toolbar and attaches the delegating
     * actions to the panes; the constructor runs it, and getActionObject calls it again, so the
     * guard makes later calls return at once.
     */
    public void initializeActions() {

        if (initialized_ == true) {
            return;
        }

        // The flag is set before the actions are built so that updateDataDisplayerActions, which
        // returns while it is false, does its work further down.
        initialized_ = true;

        // Ten separate VolumeAction instances are made so each of their command strings in
        // getActionObject has its own enabled state; all share serverPortal_ and report to this
        // object as listener.
        newAction_ = new VolumeAction(this, this, serverPortal_ );
        newAction_.addActionListener (this);

        newVolumeAction_ = new VolumeAction(this, this, serverPortal_ );
        newVolumeAction_.addActionListener (this);
        newVolumePoolAction_ = new VolumeAction(this, this, serverPortal_ );
        newVolumePoolAction_.addActionListener (this);
        changeAction_ = new VolumeAction(this, this, serverPortal_ );
        changeAction_.addActionListener (this);
        changeVolumeGroupAction_ = new VolumeAction(this, this, serverPortal_ );
        changeVolumeGroupAction_.addActionListener (this);

        deleteAction_ = new VolumeAction(this, this, serverPortal_);
        deleteAction_.addActionListener (this);
        moveAction_ = new VolumeAction(this, this, serverPortal_ );
        moveAction_.addActionListener (this);
        moveVolumeAction_ = new VolumeAction(this, this, serverPortal_ );
        moveVolumeAction_.addActionListener (this);
        moveVolumeGroupAction_ = new VolumeAction(this, this, serverPortal_ );
        moveVolumeGroupAction_.addActionListener (this);
        rescanAction_ = new RescanBarcodesAction(this, this, serverPortal_ );
        rescanAction_.addActionListener (this);
        relabelAction_ = new RelabelAction(this, serverPortal_);
        relabelAction_.addActionListener (this);
        ejectMultipleAction_ = new VolumeAction(this, this, serverPortal_ );
        ejectMultipleAction_.addActionListener (this);
        robotInventoryAction_ = new RobotInventoryAction(this, this, serverPortal_ );
        robotInventoryAction_.addActionListener (this);
        daemonAction_ = new DaemonAction( argumentSupplier_ , this);
        daemonAction_.addActionListener( this );

        // Pushes the current card name into the VolumeActions now that they exist.
        updateDataDisplayerActions(); // based on view

        // createMenuBar must run before the delegate calls below because it creates the find,
        // column layout, sort and filter actions, which are null until then.
        createMenuBar();
        createToolBar();
        volumeInfoJVTablePane_.delegateFindAction( this.findDelegatingAction_ );
        volumeInfoJVTablePane_.delegateColumnLayoutAction( this.columnLayoutDelegatingAction_ );
        volumeInfoJVTablePane_.delegateSortAction( this.sortDelegatingAction_  );
        volumeInfoJVTablePane_.delegateFilterAction( this.filterDelegatingAction_  );

        volumePoolInfoJVTablePane_.delegateFindAction( this.findDelegatingAction_ );
        volumePoolInfoJVTablePane_.delegateColumnLayoutAction( this.columnLayoutDelegatingAction_ );
        volumePoolInfoJVTablePane_.delegateSortAction( this.sortDelegatingAction_  );
        volumePoolInfoJVTablePane_.delegateFilterAction( this.filterDelegatingAction_  );

        volumeGroupInfoJVTablePane_.delegateFindAction( this.findDelegatingAction_ );
        volumeGroupInfoJVTablePane_.delegateColumnLayoutAction( this.columnLayoutDelegatingAction_ );
        volumeGroupInfoJVTablePane_.delegateSortAction( this.sortDelegatingAction_  );
        volumeGroupInfoJVTablePane_.delegateFilterAction( this.filterDelegatingAction_  );

        robotInfoJVTablePane_.delegateFindAction( this.findDelegatingAction_ );
        robotInfoJVTablePane_.delegateColumnLayoutAction( this.columnLayoutDelegatingAction_ );
        robotInfoJVTablePane_.delegateSortAction( this.sortDelegatingAction_  );
        robotInfoJVTablePane_.delegateFilterAction( this.filterDelegatingAction_  );
        robotInfoJVTablePane_.delegateColumnLayoutAction( this.columnLayoutDelegatingAction_ );
    }

    /**
    * Update the actions with the current data view
    */
    private void updateDataDisplayerActions() {

        // Returns while initialized_ is false because the actions it renames do not exist before
        // initializeActions builds them.
        if( initialized_ == false ) {
            return;
        }

        // Stays empty only if currentTableView_ holds none of the four indexes, which no
        // assignment in this class produces.
        String displayName = "";

        // for dnd of multiple objects
        if( currentTableView_ == TABLE_VOL ) {
            displayName = VOLUME_DISPLAY ;
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            displayName = VOLUME_GROUP_DISPLAY ;
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            displayName = VOLUME_POOL_DISPLAY ;
        }
        else if( currentTableView_ == TABLE_ROBOT ) {
            displayName = ROBOT_DISPLAY ;
        }

        // Eight actions receive the name; the new-volume, new-volume-pool, rescan, relabel,
        // inventory and daemon actions are not renamed.
        newAction_.setDisplayName( displayName );
        changeAction_.setDisplayName( displayName );
        changeVolumeGroupAction_.setDisplayName( displayName );
        moveAction_.setDisplayName( displayName );
        moveVolumeAction_.setDisplayName( displayName );
        moveVolumeGroupAction_.setDisplayName( displayName );
        deleteAction_.setDisplayName( displayName );
        ejectMultipleAction_.setDisplayName( displayName );
    }



    /**
    * This is method is called by the multi-view controller class.
    *
    * @return java.awt.Dimension
    */
    public Dimension getPreferredSize() {
        // A fixed 850 by 600 pixels, independent of the tables' content.
        return new Dimension(850,600);
    }

    /**
    * This method is called by the multi-view controller class.
    *
    * @return javax.swing.JToolBar toolbar_ for the console toolbar
    */
    public JToolBar getToolBar() {
        // toolbar_ is assigned by createToolBar, which initializeActions runs from the
        // constructor.
        return toolbar_;
    }

    /**
    * This is method is called by the multi-view controller class when right
    * button is pressed.
    *
    * @return CommonPopupMenu
    */
    public CommonPopupMenu getPopupMenu() {

            // Builds at most one popup per view, with isTree false and TYPE_GROUP, and then reuses
            // it. Example: on the volume view this yields New Volumes, a separator, Inventory
            // Robot and the daemon item; on the group and robot views only the last two items
            // appear.
            if( treePopup_[currentTableView_] == null ) {
                    treePopup_[currentTableView_] = createPopupMenu(false, TYPE_GROUP, currentTableView_);
            }
            return treePopup_[currentTableView_];
    }

    /**
    * Returns the popup menu for a tree node: 2 = pool, 3 = group, 4 = robot.
    */
    public CommonPopupMenu getPopupMenu(int objectType) {

            // Codes here mean 2 pool, 3 group and 4 robot; each menu is built for the volume table
            // once and cached, and any other code returns null. Example: code 4 yields only
            // Inventory Robot and the daemon item, because createPopupMenu adds no volume items
            // and no separator for it.
            if( objectType == 2 ) {
                if( treeMediaPoolPopup_ == null ) {
                    treeMediaPoolPopup_ = createPopupMenu(false, objectType, TABLE_VOL);
                }
                return treeMediaPoolPopup_;
            }
            else if( objectType == 3) {
                if( treeMediaGroupPopup_ == null ) {
                    treeMediaGroupPopup_ = createPopupMenu(false, objectType, TABLE_VOL);
                }
                return treeMediaGroupPopup_;
            }
            else if( objectType == 4) {
                if( treeRobotPopup_ == null ) {
                    treeRobotPopup_ = createPopupMenu(false, objectType, TABLE_VOL);
                }
                return treeRobotPopup_;
            }
            return null;
    }

    /**
    * This is method is called by the multi-view controller class to
    * create the toolbar.
    */
    private void createToolBar() {

        // toolbar_ ends up holding one panel: the rollover work toolbar on the west and the
        // animation in an etched panel on the east.
        toolbar_ = new JToolBar();
        JToolBar workToolBar = new JToolBar();
        workToolBar.setBorder(null);
        workToolBar.setRollover(true);

        // The first argument of each button is its command string; getActionObject has an action
        // for each of these except "refresh", which doAction handles.
        workToolBar.add(createImageButton("new", vrts.LocalizedConstants.TT_New, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_New ));
        workToolBar.add(createImageButton("change", LocalizedConstants.TT_Change_the_selected_items,
                vrts.nbu.LocalizedConstants.URL_Gs_Change ));
        workToolBar.add(createImageButton("move",  LocalizedConstants.TT_Move_the_selected_items,  LocalizedConstants.URL_GF_move_volume));
        workToolBar.add(createImageButton("delete",  LocalizedConstants.TT_Delete_the_selected_items, vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        workToolBar.add(createImageButton("label-volume", LocalizedConstants.TT_Label, LocalizedConstants.URL_GF_label_volume));
        workToolBar.add(createImageButton("long-erase-volume", LocalizedConstants.TT_Long_Erase, LocalizedConstants.URL_GF_long_erase));
        workToolBar.add(createImageButton("quick-erase-volume", LocalizedConstants.TT_Quick_Erase, LocalizedConstants.URL_GF_quick_erase));
        workToolBar.add( createImageButton("refresh", MMLocalizedConstants.TT_Refresh_Display, vrts.nbu.LocalizedConstants.URL_Gs_Refresh));

        // This image is started and stopped only through startAnimation and stopAnimation.
        animationImage_ = new CommonAnimateImageButton( vrts.nbu.admin.common.LocalizedConstants.GF_ActiveThreadAnim, "", 17, 16, 41, 10 );

        JPanel animationPanel = new JPanel( new BorderLayout(8, 5) );
        animationPanel.setBorder( new EtchedBorder( ) );
        animationPanel.add( animationImage_ , BorderLayout.CENTER);

        JPanel tmp = new JPanel();

        tmp.setLayout( new BorderLayout( 5 , 5 ) );
        tmp.add( workToolBar , BorderLayout.WEST );
        tmp.add( animationPanel , BorderLayout.EAST );
        toolbar_.add( tmp );
    }


    /**
    * This is method is called by the multi-view controller class to get
    * the menu bar.
    */
    public JMenuBar getMenuBar() {
        return menubar_;
    }

    private void createMenuBar() {

        // Builds the Edit, View and Actions menus from command strings, and creates the four
        // delegating actions as fields, which is why initializeActions calls it before attaching
        // them to the panes.
        menubar_ = new JMenuBar();
        // Edit
        CommonMenu editMenu = new CommonMenu( vrts.LocalizedConstants.MN_Edit );
        editMenu.add( createMenuItem ( "new" , vrts.LocalizedConstants.MNe_New, vrts.nbu.LocalizedConstants.URL_Gs_New ));

        // The change, delete and eject menu items are kept in fields because the reset methods
        // switch them on and off directly alongside their actions.
        changeMenuItem_ = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change ) ;
        editMenu.add ( changeMenuItem_ );

        deleteMenuItem_ = createMenuItem ( "delete", vrts.LocalizedConstants.MN_Delete, vrts.nbu.LocalizedConstants.URL_Gs_Delete );
        editMenu.add ( deleteMenuItem_ );
        editMenu.addSeparator();

        findDelegatingAction_ = new FindDelegatingAction( );

        editMenu.add( findDelegatingAction_ );
        menubar_.add(editMenu);

        // View
        CommonMenu viewMenu = new CommonMenu( vrts.LocalizedConstants.MN_View );
        columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction();
        sortDelegatingAction_  = new SortDelegatingAction(); 
        filterDelegatingAction_  = new FilterDelegatingAction(); 

        viewMenu.add(createMenuItem ( "refresh", vrts.LocalizedConstants.MN_Refresh, vrts.nbu.LocalizedConstants.URL_Gs_Refresh ));
        viewMenu.addSeparator();
        viewMenu.add( columnLayoutDelegatingAction_ );
        viewMenu.add( sortDelegatingAction_ );
        viewMenu.addSeparator();
        viewMenu.add( filterDelegatingAction_ );
        menubar_.add(viewMenu);

        // Action
        CommonMenu actionMenu        = new CommonMenu( vrts.LocalizedConstants.MN_Actions );
        CommonMenu newSubMenu = new CommonMenu( vrts.LocalizedConstants.MN_New );

        newSubMenu.add( createMenuItem ( "new-volume",LocalizedConstants.MNe_Volumes, MMLocalizedConstants.URL_GF_new_volume));
        newSubMenu.add( createMenuItem ( "new-volume-pool",LocalizedConstants.MNe_Volume_Pool, LocalizedConstants.URL_GF_new_volume_pool));

        actionMenu.add(newSubMenu);
        actionMenu.addSeparator();
        actionMenu.add( createMenuItem ( "change-volume-group", LocalizedConstants.MNe_Change_Volume_Group,  LocalizedConstants.URL_GF_change_volume_group));
        actionMenu.add(createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume ));
        actionMenu.add( createMenuItem ( "rescan-update-barcodes", LocalizedConstants.MNe_Rescan_Update_Barcodes, LocalizedConstants.URL_GF_rescan_update_barcodes));

        ejectMenuItem_ = createMenuItem ( "eject", LocalizedConstants.MN_Eject_Volume_From_Robot,  LocalizedConstants.URL_GF_eject_volume);
        actionMenu.add( ejectMenuItem_);

        actionMenu.add( createMenuItem ( "label-volume", LocalizedConstants.MNe_Label, LocalizedConstants.URL_GF_label_volume));
        actionMenu.add( createMenuItem ( "long-erase-volume", LocalizedConstants.MNe_Long_Erase, LocalizedConstants.URL_GF_long_erase));
        actionMenu.add( createMenuItem ( "quick-erase-volume", LocalizedConstants.MNe_Quick_Erase, LocalizedConstants.URL_GF_quick_erase));

        actionMenu.addSeparator();
        actionMenu.add( createMenuItem ( "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot, LocalizedConstants.URL_GF_robot_inventory));
        actionMenu.add( createMenuItem ( "start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));
        menubar_.add(actionMenu);
    }


    /**
    * This method is called by the multi-view controller class to
    * create the popup menu.
    * type: 1 = default, 2 = pool node, 3 = group node, 4 = robot node.
    */
    private CommonPopupMenu createPopupMenu( boolean isTree , int type, int currentTable) {

        // Items depend on the table and, for the volume table, on the node code: 2 gives New,
        // Change and Delete; 3 gives Move and Delete; 1 gives the full set in tree mode or only
        // New Volumes otherwise; 4 adds nothing. Every popup ends with Inventory Robot and the
        // daemon item, and change, delete, move and eject items are also added to the shared
        // vectors so the reset methods can toggle them.
        CommonPopupMenu popupMenu = new CommonPopupMenu ();

        // With isTree false the pool popup holds only New Volume Pool before its separator.
        if (currentTable == TABLE_VOL_POOL) {

            if  ( isTree ) {
                popupMenu.add( createMenuItem ( "new-volume-pool"     , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );

                CommonMenuItem changePopItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change  )  ;
                popupMenu.add ( changePopItem );
                changePopupVector_.add(changePopItem);

                CommonMenuItem depopItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popupMenu.add ( depopItem );
                deletePopupVector_.add(depopItem);
            }
            else {
                popupMenu.add( createMenuItem ( "new-volume-pool"     , LocalizedConstants.MNe_New_Volume_Pool,LocalizedConstants.URL_GF_new_volume_pool) );
            }
            popupMenu.addSeparator();
        }
        else if (currentTable == TABLE_VOL_GRP) {
            // Group-table items appear only in tree mode; both callers of this private method pass
            // false, so the group view popup holds just the two trailing items.
            if  ( isTree ) {
                CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                popupMenu.add ( moveItem ); 
                movePopupVector_.add(moveItem);

                CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popupMenu.add ( deleteItem );
                deletePopupVector_.add(deleteItem);
                popupMenu.addSeparator();
            }
        }
        else if (currentTable == TABLE_VOL) {
            if (type == 2) {
                    popupMenu.add( createMenuItem ( "new" , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );
		    
                    CommonMenuItem changeItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change ) ;
                    popupMenu.add ( changeItem );
		    changePopupVector_.add(changeItem);

                    CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                    popupMenu.add ( deleteItem );
		    deletePopupVector_.add(deleteItem);
            }
            else if (type == 3) {

                CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                popupMenu.add ( moveItem );
		movePopupVector_.add(moveItem);
                CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popupMenu.add ( deleteItem );
		deletePopupVector_.add(deleteItem);

            }
            else if (type == 1) {
                if  ( isTree ) {
                    popupMenu.add( createMenuItem ( "new" , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );

                    CommonMenuItem changeItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change ) ;
                    popupMenu.add ( changeItem );
		    changePopupVector_.add(changeItem);
                    CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                    popupMenu.add ( moveItem );
		    movePopupVector_.add(moveItem);
                    CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                    popupMenu.add ( deleteItem );
		    deletePopupVector_.add(deleteItem);
                }
                else {
                    popupMenu.add( createMenuItem ( "new" , LocalizedConstants.MNe_New_Volumes, MMLocalizedConstants.URL_GF_new_volume ) );

                }
            }

            // Tree mode adds volume-group change, barcode rescan and eject; the eject item is
            // registered so that resetMenuAndToolbarWidgets can enable it only for the listed
            // robot types.
            if  ( isTree ) {
                popupMenu.addSeparator();
                popupMenu.add( createMenuItem ( "change-volume-group", LocalizedConstants.MNe_Change_Volume_Group,  LocalizedConstants.URL_GF_change_volume_group));
                popupMenu.add( createMenuItem ( "rescan-update-barcodes", LocalizedConstants.MNe_Rescan_Update_Barcodes,LocalizedConstants.URL_GF_rescan_update_barcodes )); 

                CommonMenuItem ejectItem = createMenuItem ( "eject", LocalizedConstants.MN_Eject_Volume_From_Robot,  LocalizedConstants.URL_GF_eject_volume);
                ejectPopupVector_.add(ejectItem);
                popupMenu.add( ejectItem );

            }
            // Robot nodes get no separator since no items precede the trailing two.
            if (type != 4) {
                popupMenu.addSeparator();
            }
        }
        popupMenu.add( createMenuItem ( "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot, LocalizedConstants.URL_GF_robot_inventory));
        popupMenu.add( createMenuItem ( "start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));


        // The Find item is added only for the volume table (index 0) in tree mode.
        if  ( isTree  && currentTable == 0) {
            popupMenu.add( createMenuItem ( "find-action", vrts.LocalizedConstants.MNe_Find, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Find));
        }
        return popupMenu;
    }


    /**
     * Used by the constructor: always the full variant with TYPE_GROUP, whose value 1 selects the
     * default branch below.
     */
    private JComponent [] createJPopupMenu ( int currentTable) {
        return createJPopupMenu ( true, TYPE_GROUP, currentTable ); 
    }

    /**
     * Builds the same kind of list as createPopupMenu but as components for a pane's own
     * right-click menu, with showNewVolume in place of isTree; the volume table's full variant
     * also includes label, long erase and quick erase. Example: the volume table with
     * showNewVolume true and type 1 yields 14 entries: 4 edit items, a separator, 6 volume
     * actions, a separator, inventory and daemon.
     */
    private JComponent [] createJPopupMenu (boolean showNewVolume , int type,  int currentTable) {

        JComponent [] returnObject = null;

        Vector popup = new Vector();

        if (currentTable == TABLE_VOL_POOL) {

            if (showNewVolume) {
                popup.add( createMenuItem ( "new-volume-pool"     , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );

                CommonMenuItem changePopItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change  )  ;
                popup.add ( changePopItem );
                changePopupVector_.add(changePopItem);

                CommonMenuItem depopItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popup.add ( depopItem );
                deletePopupVector_.add(depopItem);

            }
            else {
                popup.add( createMenuItem ( "new-volume-pool"     , LocalizedConstants.MNe_New_Volume_Pool,LocalizedConstants.URL_GF_new_volume_pool) );
            }
            // A JPopupMenu.Separator component is added because entries are collected in a plain
            // vector rather than in a menu.
            popup.add( new JPopupMenu.Separator()  );
        }
        else if (currentTable == TABLE_VOL_GRP ) {
            if  (showNewVolume) {
                CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                popup.add ( moveItem );
                movePopupVector_.add(moveItem);

                CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popup.add ( deleteItem );
                deletePopupVector_.add(deleteItem);
                popup.add( new JPopupMenu.Separator()  );
            }
        }
        else if (currentTable == TABLE_VOL) {
            if (type == 2) {
                popup.add( createMenuItem ( "new" , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );

                CommonMenuItem changeItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change ) ;
                popup.add ( changeItem );
                changePopupVector_.add(changeItem);

                CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popup.add ( deleteItem );
                deletePopupVector_.add(deleteItem);
            }
            else if (type == 3) {

                CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                popup.add ( moveItem );
                movePopupVector_.add(moveItem);
                CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                popup.add ( deleteItem );
                deletePopupVector_.add(deleteItem);

            }
            else if (type == 1) {
                if (showNewVolume) {
                    popup.add( createMenuItem ( "new" , vrts.LocalizedConstants.MNe_New , vrts.nbu.LocalizedConstants.URL_Gs_New ) );

                    CommonMenuItem changeItem = createMenuItem ( "change" , vrts.LocalizedConstants.MNe_Change, vrts.nbu.LocalizedConstants.URL_Gs_Change ) ;
                    popup.add ( changeItem );
                    changePopupVector_.add(changeItem);

                    CommonMenuItem moveItem = createMenuItem ( "move", vrts.LocalizedConstants.MNe_Move , LocalizedConstants.URL_GF_move_volume )  ;
                    popup.add ( moveItem );
                    movePopupVector_.add(moveItem);

                    CommonMenuItem deleteItem = createMenuItem ( "delete" , vrts.LocalizedConstants.MN_Delete , vrts.nbu.LocalizedConstants.URL_Gs_Delete ) ;
                    popup.add ( deleteItem );
                    deletePopupVector_.add(deleteItem);
                }
                else {
                    popup.add( createMenuItem ( "new" , LocalizedConstants.MNe_New_Volumes, MMLocalizedConstants.URL_GF_new_volume ) );
                }
            }

            if  (showNewVolume) {
                popup.add( new JPopupMenu.Separator() );

                popup.add( createMenuItem ( "change-volume-group", LocalizedConstants.MNe_Change_Volume_Group,  LocalizedConstants.URL_GF_change_volume_group));
                popup.add( createMenuItem ( "rescan-update-barcodes",  LocalizedConstants.MNe_Rescan_Update_Barcodes, LocalizedConstants.URL_GF_rescan_update_barcodes)); 

                CommonMenuItem ejectItem = createMenuItem ( "eject", LocalizedConstants.MN_Eject_Volume_From_Robot,  LocalizedConstants.URL_GF_eject_volume);
                ejectPopupVector_.add(ejectItem);
                popup.add( ejectItem );

                popup.add( createMenuItem ( "label-volume", LocalizedConstants.MNe_Label, LocalizedConstants.URL_GF_label_volume));
                popup.add( createMenuItem ( "long-erase-volume", LocalizedConstants.MNe_Long_Erase, LocalizedConstants.URL_GF_long_erase));
                popup.add( createMenuItem ( "quick-erase-volume", LocalizedConstants.MNe_Quick_Erase, LocalizedConstants.URL_GF_quick_erase));
            }
            if (type != 4) {
                popup.add( new JPopupMenu.Separator() );
            }
         }
        popup.add( createMenuItem ( "inventory-robot", vrts.nbu.admin.common.LocalizedConstants.MNe_Inventory_Robot, LocalizedConstants.URL_GF_robot_inventory));
        popup.add( createMenuItem ( "start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));


        // The array is sized to exactly the collected entries, separators included.
        returnObject = new JComponent[popup.size()];
        popup.copyInto(returnObject);
        return  returnObject;
    }


    /**
    * This is method is called by the multi-view controller class.
    *
    * @param strArg String
    * @return javax.swing.Action
    * @see vrts.common.utilities.CommonAbstractAction
    */
    public CommonAbstractAction getActionObject(String strArg) {

        // Makes sure the actions exist before lookup; after the first run this returns at once.
        // Strings are matched exactly, so any other spelling returns null, as do unmapped strings
        // such as "refresh" and "find-action".
        this.initializeActions();

        if ((strArg.equals("new"))) {
            return newAction_;
        }
        else if ((strArg.equals("new-volume"))) {
            return newVolumeAction_;
        }
        else if ((strArg.equals("new-volume-pool"))) {
            return newVolumePoolAction_;
        }
        else if ((strArg.equals("change"))) {
            return changeAction_;
        }
        else if ((strArg.equals("change-volume-group"))) {
            return changeVolumeGroupAction_;
        }
        else if ((strArg.equals("delete"))) {
            return deleteAction_;
        }
        else if ((strArg.equals("move"))) {
            return moveAction_;
        }
        else if ((strArg.equals("move-volume"))) {
            return moveVolumeAction_;
        }
        else if ((strArg.equals("move-volume-group"))) {
            return moveVolumeGroupAction_;
        }
        else if ((strArg.equals("rescan-update-barcodes"))) {
            return rescanAction_;
        }
        else if ((strArg.equals("inventory-robot"))) {
            return robotInventoryAction_;
        }
        else if ((strArg.equals("start-stop-daemon"))) {
            return daemonAction_;
        }
        else if ((strArg.equals("eject"))) {
            return ejectMultipleAction_;
        }
        else if ((strArg.equals("label-volume"))) {
            // The three relabel commands share one action object, so enabling or disabling it
            // affects label, long erase and quick erase together.
            return relabelAction_;
        }
        else if ((strArg.equals("long-erase-volume"))) {
            return relabelAction_;
        }
        else if ((strArg.equals("quick-erase-volume"))) {
            return relabelAction_;
        }
        return null;
    }

    /**
    * This method is called by the multi-view controller class to reset the buttons.
    *  It also handles the selection changes in the panel.
    * @param enableSelection whether the selection dependent items are enabled.
    */
    public void resetMenuAndToolbarWidgets(boolean enableSelection) {
       // Delegates with a null node.
       resetMenuAndToolbarWidgets ( enableSelection , null );
    }

    public void resetMenuAndToolbarWidgets(boolean enableSelection, BaseInfo biObject) {

        // Picks enable rules from the current view: the volume view follows tree rules when a
        // known kind of tree node is selected and table rules otherwise, while each other view
        // uses its own reset method.
        if( currentTableView_ == TABLE_VOL ) {

            // New is switched on first, but resetVolumeGroupAction and resetRobotAction switch it
            // off again, so only a pool node leaves it on.
            if (isTree_ && infoType_ != TYPE_NONE) {
                    newAction_.setEnabled( true );
                if (infoType_ == TYPE_GROUP) {
                    // enable only move/deletes
                       resetVolumeGroupAction(enableSelection);
                }
                else if (infoType_ == TYPE_POOL) {
                    // enable only change menu related
                    resetVolumePoolAction(enableSelection);
                }
                else if (infoType_ == TYPE_ROBOT) {
                    resetRobotAction(enableSelection);
                }
            }

            else {
                // Table rules: nearly everything follows whether rows are selected, moving a whole
                // group is always off, and eject is refined below by the first selected volume.
                newAction_.setEnabled( true );
                changeAction_.setEnabled( enableSelection );
                changeMenuItem_.setEnabled( enableSelection );
		enableChangePopupItem( enableSelection );

                moveAction_.setEnabled( enableSelection );
		enableMovePopupItem( enableSelection );

                deleteAction_.setEnabled( enableSelection );
                deleteMenuItem_.setEnabled( enableSelection );
		enableDeletePopupItem( enableSelection );

                moveVolumeAction_.setEnabled( enableSelection );
                changeVolumeGroupAction_.setEnabled( enableSelection );
                moveVolumeGroupAction_.setEnabled( false );
                rescanAction_.setEnabled( enableSelection );
                relabelAction_.setEnabled( enableSelection );
                ejectMenuItem_.setEnabled( enableSelection );
		enableEjectPopupItem( enableSelection );

                // Only the first selected volume decides eject. Example: a robot type of "TLD"
                // matches tld ignoring case and enables eject; a blank type or any type outside
                // the five listed disables it, whatever the other selected volumes hold.
                Object [] objs = getSelectedObjects();
                if (enableSelection && objs != null && objs.length > 0) {

                    // The cast holds because in the volume view getSelectedObjects returns a
                    // VolumeInfo array.
                    VolumeInfo vol = (VolumeInfo) objs[0];
                    if ( !Util.isBlank( vol.getRobotType() )
                            && ( vol.getRobotType().equalsIgnoreCase ("tld")
                                || vol.getRobotType().equalsIgnoreCase ("acs")
                                || vol.getRobotType().equalsIgnoreCase ("tlh")
                                || vol.getRobotType().equalsIgnoreCase ("tlm")
                                || vol.getRobotType().equalsIgnoreCase ("tl8"))) {
                        ejectMenuItem_.setEnabled( true );
			enableEjectPopupItem( true );
                    }
                    else {
                        ejectMenuItem_.setEnabled( false );
			enableEjectPopupItem( false );
                    }
                }
            }
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            // enable only move/deletes
            resetVolumeGroupAction(enableSelection);
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {

            // enable only change menu related
            resetVolumePoolAction(enableSelection);
        }
        else if( currentTableView_ == TABLE_ROBOT ) {
            resetRobotAction(enableSelection);
        }
    }

    private void enableEjectPopupItem (boolean enable) {
	// Sets every eject item from every popup built so far; with an empty vector nothing changes.
	for (int i=0; i<ejectPopupVector_.size(); i++) {
	    CommonMenuItem cms =(CommonMenuItem) ejectPopupVector_.elementAt(i);	
	    cms.setEnabled( enable );	
	}
    }

    private void enableChangePopupItem (boolean enable) {
	// Same pattern for the registered change items.
	for (int i=0; i<changePopupVector_.size(); i++) {
	    CommonMenuItem cms =(CommonMenuItem) changePopupVector_.elementAt(i);	
	    cms.setEnabled( enable );	
	}
    }

    private void enableDeletePopupItem (boolean enable) {
	// Same pattern for the registered delete items.
	for (int i=0; i<deletePopupVector_.size(); i++) {
	    CommonMenuItem cms =(CommonMenuItem) deletePopupVector_.elementAt(i);	
	    cms.setEnabled( enable );	
	}
    }

    private void enableMovePopupItem (boolean enable) {
	// Same pattern for the registered move items.
	for (int i=0; i<movePopupVector_.size(); i++) {
	    CommonMenuItem cms =(CommonMenuItem) movePopupVector_.elementAt(i);	
	    cms.setEnabled( enable );	
	}
    }

    private void resetVolumeGroupAction(boolean enableSelection) {
	    // Group rules: only move, delete and move-volume-group follow the selection; new, change,
	    // volume move, group change, rescan, relabel and eject are off.
	    newAction_.setEnabled( false );
            changeAction_.setEnabled( false  );
            changeMenuItem_.setEnabled( false );
	    enableChangePopupItem( false );

            moveAction_.setEnabled( enableSelection );
	    enableMovePopupItem( enableSelection );

            deleteAction_.setEnabled( enableSelection );
            deleteMenuItem_.setEnabled( enableSelection );
	    enableDeletePopupItem( enableSelection );

            moveVolumeAction_.setEnabled( false );
            changeVolumeGroupAction_.setEnabled( false );
            moveVolumeGroupAction_.setEnabled( enableSelection );
            rescanAction_.setEnabled( false );
            relabelAction_.setEnabled( false );
            ejectMenuItem_.setEnabled( false );
	    enableEjectPopupItem( false );
    }

    private void resetVolumePoolAction(boolean enableSelection) {

            // Pool rules: new stays on, change and delete follow the selection, and every other
            // action handled here is off.
            newAction_.setEnabled( true );
            changeAction_.setEnabled( enableSelection );
            changeMenuItem_.setEnabled( enableSelection );
	    enableChangePopupItem( enableSelection );

            moveAction_.setEnabled( false );
	    enableMovePopupItem( false );

            deleteAction_.setEnabled( enableSelection );
            deleteMenuItem_.setEnabled( enableSelection );
	    enableDeletePopupItem( enableSelection );

            moveVolumeAction_.setEnabled( false );
            changeVolumeGroupAction_.setEnabled( false );
            moveVolumeGroupAction_.setEnabled( false );
            rescanAction_.setEnabled( false );
            relabelAction_.setEnabled( false );
            ejectMenuItem_.setEnabled( false );
	    enableEjectPopupItem( false );
    }


    private void resetRobotAction(boolean enableSelection) {

            // Robot rules switch off every action handled here regardless of enableSelection; the
            // inventory and daemon actions are not touched by any reset method, so they keep their
            // own state.
            newAction_.setEnabled( false );
            changeAction_.setEnabled( false );
            changeMenuItem_.setEnabled( false );
	    enableChangePopupItem( false );

            moveAction_.setEnabled( false );
	    enableMovePopupItem( false );

            deleteAction_.setEnabled( false );
            deleteMenuItem_.setEnabled( false );
	    enableDeletePopupItem( false );

            moveVolumeAction_.setEnabled( false );
            changeVolumeGroupAction_.setEnabled( false );
            moveVolumeGroupAction_.setEnabled( false );
            rescanAction_.setEnabled( false );
            relabelAction_.setEnabled( false );
            ejectMenuItem_.setEnabled( false );
	    enableEjectPopupItem( false );
    }

    /**
    * This method is called by the multi-view controller class
    * @return Object[] an array object of all selected objects
    */
    public Object [] getSelectedObjects() {

        // Returns the selected rows of the current table as a typed array, an empty array when
        // nothing is selected, and null on the robot view, whose table is not consulted.
        if( currentTableView_ == TABLE_VOL ) {
            return getObjectsFromTable( volumeInfoJVTable_ );
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            return getObjectsFromTable( volumePoolInfoJVTable_ );
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            return getObjectsFromTable( volumeGroupInfoJVTable_ );
        }
        return null;
    }

    /**
    * Returns the selected tree object, or the selected table objects
    * @return Object the selection
    */
    public Object getSelectedObject() {

        // In tree mode the selected tree node is returned as a single object instead of the table
        // array.
        if (isTree_) {
            return getSelectedTreeObject();
        }

        if( currentTableView_ == TABLE_VOL ) {
            return getObjectsFromTable( volumeInfoJVTable_ );
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            return getObjectsFromTable( volumePoolInfoJVTable_ );
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            return getObjectsFromTable( volumeGroupInfoJVTable_ );
        }
        return null;
    }


    /**
    * This method is called by the multi-view controller class to handle a dead
    * node selection.
    */
    public synchronized void deadNodeSelected() {

          // Clears the selection in all four tables, not only the visible one.
          volumeInfoJVTable_.clearSelection();
          volumePoolInfoJVTable_.clearSelection();
          volumeGroupInfoJVTable_.clearSelection();
          robotInfoJVTable_.clearSelection();
    }



    /**
    * This method is called by the multi-view controller class when a toolbar
    * button is invoked by the user.
    * @param arg the toolbar or menu item id.
    */
    public void doAction(String arg) {

        // Only "refresh" is handled; startAnimation(true) marks all three data kinds as awaited,
        // and the animation keeps running until the update callbacks or portalException have set
        // every have-flag again.
        if (arg.equals("refresh") ) {

            showBusyAnimation ( );
	    startAnimation( true );
            // Both requests pass this object, so their results and failures come back through the
            // listener methods below.
            volumePortal_.refreshVolumeInfo( this );
            volumePortal_.refreshMediaManagerInfo( this );
        }
    }

        /**
    * This method is called after a VolumeModelEvent is received
    * @param bs  the BitSet
    * @param refreshDisplay - passed on to the table update
    * @param vme a VolumeModelEvent instance
    */

        private void refreshDataModel( BitSet bs, boolean refreshDisplay, VolumeModelEvent vme) {

                // A reset is needed when the tree selection is a pool, group or robot, or when the
                // standalone filter is on. The full update runs first and sets the complete volume
                // list and title; filterView then replaces both with the subset for the selected
                // node.
                boolean resetTable=false;

                // get current selection
            BaseInfo bi = (BaseInfo)getSelectedTreeObject();

            if (bi instanceof VolumePoolInfo || bi instanceof VolumeGroupInfo || bi instanceof RobotInfo || filterStandaloneMedia_ == true) {
                 resetTable = true;
                }

                // first update standard info
                updateTableInfo (bs, refreshDisplay,vme);

                if (resetTable || filterStandaloneMedia_ ==true) {
                 // With the standalone filter on and no node selected the argument is null, which
                 // filterView treats as the request for standalone volumes.
                 filterView(  (BaseInfo) getSelectedTreeObject(), vme);
                }
    }


    /**
    * This is a handy method to initalize the volumes display view
    *
    * @param bi  the BaseInfo object
     */

    public int initializeView( BaseInfo bi) {

        // Switches to the volume view and requests volume data; the reply reaches
        // volumeInfoUpdate, where refreshDataModel applies the standalone filter if bi was null.
        // Always returns 0.
        currentTableView_ = TABLE_VOL;
        updateDataDisplayerActions();

        if (bi == null) {
            filterStandaloneMedia_ = true;
        }
        else {
            filterStandaloneMedia_ = false;
        }

        // Enabled states are recomputed from the current selection before the data arrives.
        resetMenuAndToolbarWidgets( this.enableMenuItems() );

	// Passing false marks only volume data as awaited, leaving the group and pool flags as they
	// are.
	this.startAnimation( false ); 
        volumePortal_.getVolumeInfo( this );

        return 0;
    }

        /**
    * This is a handy method to initalize the Volume Display View showing
    * table contents based on selection in the tree
    * @param bi  the BaseInfo object
     */


    public int filterView( BaseInfo bi, VolumeModelEvent vme) {

        // Keeps only the event's volumes that belong to the given node and shows them with a count
        // title; returns the number kept, or 0 when the event has no volumes or the node is none
        // of the handled kinds. Example: three volumes with robot numbers "0", "" and "" and a
        // null node leave two standalone volumes, a title carrying "2", and a result of 2.
        int RV = 0;
        VolumeInfo [] volInfoArr = null;

        Vector volVector = new Vector(200);

        // change display
        currentTableView_ = TABLE_VOL;
        updateDataDisplayerActions();
        // The flag is cleared up front and set again only for the null-node case, so filtering by
        // any node ends standalone filtering.
        filterStandaloneMedia_ = false;

        VolumeInfo [] tmpVInfoArr = vme.getVolumeInfo();

        // Returning here leaves the table and title untouched, although the view and the filter
        // flag have already been changed above.
        if (tmpVInfoArr == null) {
            return RV;
        }

        if (bi == null) {
            // find standalone media
            filterStandaloneMedia_ = true;
            infoType_ = TYPE_NONE;

            for (int i = 0; i < tmpVInfoArr.length; i++) {
                // A volume counts as standalone when its robot number is blank.
                if ( Util.isBlank ( tmpVInfoArr[i].getRobotNumber() ) ) {
                    volVector.add(tmpVInfoArr[i]);
                }
            }

            volInfoArr = new VolumeInfo[volVector.size()];
            volVector.copyInto(volInfoArr);

            volumeInfoJVTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_numberArg_Standalone_Volumes, "" + volInfoArr.length));
        }
        else if (bi instanceof VolumeGroupInfo) {
            String groupName = ( (VolumeGroupInfo) bi).getVolumeGroupName();

            for (int i = 0; i < tmpVInfoArr.length; i++) {
                // Group and pool matches use exact, case-sensitive name equality.
                if (tmpVInfoArr[i].getVolumeGroup().equals(groupName)) {
                    volVector.add(tmpVInfoArr[i]);
                }
            }

            volInfoArr = new VolumeInfo[volVector.size()];
            volVector.copyInto(volInfoArr);

            String [] fmtStr = {"" + volInfoArr.length, ((VolumeGroupInfo) bi).getVolumeGroupName()};
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Volume_Group_nameArg, fmtStr));

        }
        else if (bi instanceof VolumePoolInfo) {
            String poolName = ( (VolumePoolInfo) bi).getVolumePoolName();

            for (int i = 0; i < tmpVInfoArr.length; i++) {
                if (tmpVInfoArr[i].getVolumePool().equals(poolName)) {
                    volVector.add(tmpVInfoArr[i]);
                }
            }

            volInfoArr = new VolumeInfo[volVector.size()];
            volVector.copyInto(volInfoArr);

            String [] fmtStr = {"" + volInfoArr.length, ((VolumePoolInfo) bi).getVolumePoolName()};
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Volume_Pool_nameArg, fmtStr));
        }
        else if (bi instanceof RobotInfo) {

            for (int i = 0; i < tmpVInfoArr.length; i++) {

                // A robot match needs the volume to have robot info, the same robot number string
                // and the same robot type ignoring case.
                if (tmpVInfoArr[i].getRobotInfo() != null && tmpVInfoArr[i].getRobotNumber().equals( ((RobotInfo) bi).getRobotNumberString() ) && tmpVInfoArr[i].getRobotType().equalsIgnoreCase ( ( (RobotInfo) bi).getRobotTypeIdentifier() ) ) {
                    volVector.add(tmpVInfoArr[i]);
                }
            }

            volInfoArr = new VolumeInfo[volVector.size()];
            volVector.copyInto(volInfoArr);

            String [] fmtStr = {"" + volInfoArr.length, ((RobotInfo) bi).getPrimaryViewDisplayName()};
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Robot_nameArg, fmtStr));
        }

        // Still null here means bi was not a group, pool or robot, so no table change is made.
        if (volInfoArr == null) {
            return RV;
        }
            // updateTable saves and restores the selection around the data change, and an empty
            // result clears the table.
            this.updateTable(volumeInfoJVTable_, volumeTableModel_, volInfoArr);
        // Only the standalone case recomputes enabled states here.
        if (bi == null) {
             resetMenuAndToolbarWidgets( this.enableMenuItems() );
        }

        return volInfoArr.length;
    }

    /**
     * Bit 4 is the flag updateTableInfo reads as volume data; only this callback also calls
     * hideBusyAnimation.
     */
    public void volumeInfoUpdate( VolumeModelEvent vme ) {

        BitSet bs = new BitSet( );
        bs.set( 4 );
        refreshDataModel( bs, false /*refreshDisplay*/ , vme );
        haveVolumeInfo_ = true;
        this.hideBusyAnimation(); 
	this.stopAnimation();
    }

    public void volumeGroupInfoUpdate( VolumeModelEvent vme ) {
        BitSet bs = new BitSet( );
        // Bit 7 here, like bit 8 below, makes updateTableInfo reload whichever of the group, pool
        // or robot tables is visible.
        bs.set( 7 );
        refreshDataModel( bs, false /*refreshDisplay*/ , vme );
        haveVolumeGroupInfo_ = true;
	this.stopAnimation();
    }

    public void volumePoolInfoUpdate( VolumeModelEvent vme ) {
        BitSet bs = new BitSet( );
        bs.set( 8 );
        refreshDataModel( bs, false /*refreshDisplay*/ , vme );
        haveVolumePoolInfo_ = true;
	this.stopAnimation();
    }


    /**
     * With startAll false only volume data is marked as awaited, so the next volume reply can stop
     * the animation if group and pool data are already in.
     */
    private void startAnimation( boolean startAll ) {
	haveVolumeInfo_ = false;
	if (startAll) {
	    haveVolumeGroupInfo_ = false;
	    haveVolumePoolInfo_ = false;
	}
        this.animationImage_.start();
    }

    private void stopAnimation() {
	// Stops only when all three flags are true; otherwise the animation keeps running until the
	// last awaited reply or failure arrives.
	if( haveVolumeInfo_ && haveVolumeGroupInfo_ && haveVolumePoolInfo_ ) {
           this.animationImage_.stop();
	}
    }


    public void portalException(PortalExceptionEvent pee) {

        // After the superclass reports the failure, a failed refresh counts as arrived so the
        // animation can stop; other operation codes change no flag but still attempt the stop.
        super.portalException( pee );
        // 200: volume refresh
        if (pee.getOperation() == 200) {
            haveVolumeInfo_ = true;
        }
        // 101: media manager refresh
        if (pee.getOperation() == 101) {
            haveVolumeGroupInfo_ = true;
            haveVolumePoolInfo_ = true;
        }

        this.hideBusyAnimation();
	this.stopAnimation();
    }



    /**
    * Clears the tree filter when the server changed and reloads the
    * volume, volume group and volume pool information.
    * @param bs the BitSet which has what has been refreshed underneath it..             
    * @param isUserRefresh flag to check if the refresh was initiated by locally.
    */
    public void refreshDisplay (BitSet bs, boolean isUserRefresh, boolean errorOccured) {

        // Bit 10 clears the standalone filter and the node held by VolumeAction, so the reload
        // shows the unfiltered volume list; all three data kinds are then requested and marked as
        // awaited.
        if (bs.get(10) ) {
            filterStandaloneMedia_ = false;
            VolumeAction.setTreeInfoObject(null);
        }

        resetMenuAndToolbarWidgets( this.enableMenuItems() );
        showBusyAnimation(); 
	this.startAnimation( true );
        volumePortal_.getVolumeInfo(this);
        volumePortal_.getVolumeGroupInfo(this);
        volumePortal_.getVolumePoolInfo(this);
    }


    /**
    * This method shoud be called when ever the panel is made to close and dispose.
    * It removes the listeners and disposes the daemon action.
    */
    public void close() {

        // Removes the three listener registrations made in the constructor; the null check makes a
        // second close skip the dispose.
        volumePortal_.removeVolumeInfoListener( this );
        volumePortal_.removeVolumeGroupInfoListener( this );
        volumePortal_.removeVolumePoolInfoListener( this );
        if( daemonAction_ != null ) {
            daemonAction_.dispose();
            daemonAction_ = null;
        }
    }


    public void valueChanged (ListSelectionEvent e ) {

        // Any selection change in any table leaves tree mode and clears the node held by
        // VolumeAction, then recomputes enabled states from the visible table's selection.
        isTree_ = false;
        VolumeAction.setTreeInfoObject(null);
        resetMenuAndToolbarWidgets( this.enableMenuItems() );
    }

    private boolean enableMenuItems() {

        // True when the visible table has at least one selected data-model row; the robot view
        // uses the final branch.
        int selections[] = null;
        if( currentTableView_ == TABLE_VOL ) {
            selections = volumeInfoJVTable_.getSelectedDataModelRows();
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            selections = volumePoolInfoJVTable_.getSelectedDataModelRows();
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            selections = volumeGroupInfoJVTable_.getSelectedDataModelRows();
        }
        else {
            selections = robotInfoJVTable_.getSelectedDataModelRows();
        }

        if( selections.length > 0 ) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Handles a tree node selection: enters tree mode, hands the node to VolumeAction, and shows
     * the volume view with its selection cleared. For group, pool or robot nodes it then sets the
     * title and infoType_ and enables selection-dependent actions as if rows were selected; other
     * node kinds leave infoType_ and the title as they were.
     */
    public void baseInfoSelected( BaseInfoSelectionEvent be ) {

        isTree_ = true;

        BaseInfo bi = be.getBaseInfo();

        VolumeAction.setTreeInfoObject( be.getBaseInfo() );
        currentTableView_ = TABLE_VOL;
        updateDataDisplayerActions();
        volumeInfoJVTable_.clearSelection();
        tableCardLayout_.show( tablePanel_, VOLUME_DISPLAY );

        if (bi instanceof VolumeGroupInfo) {
            VolumeGroupInfo mgi = (VolumeGroupInfo) bi;
            // The group title uses the group's own volume count, while the pool and robot titles
            // use the volume table's row count at this moment.
            String fmtStr[] = {"" + mgi.getVolumeCount(), mgi.getVolumeGroupName() };
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Volume_Group_nameArg, fmtStr));
            infoType_ = TYPE_GROUP;
            resetMenuAndToolbarWidgets( true , bi);
        }
        else if (bi instanceof VolumePoolInfo) {
            VolumePoolInfo mgi = (VolumePoolInfo) bi;
            String fmtStr[] = {"" + volumeTableModel_.getRowCount(), mgi.getVolumePoolName() };
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Volume_Pool_nameArg, fmtStr));
            infoType_ = TYPE_POOL;
            resetMenuAndToolbarWidgets( true , bi);
        }
        else if (bi instanceof RobotInfo) {
            RobotInfo mgi = (RobotInfo) bi;
            String fmtStr[] = {"" + volumeTableModel_.getRowCount(), mgi.getPrimaryViewDisplayName() };
            volumeInfoJVTablePane_.setTableTitleText(Util.format(MMLocalizedConstants.FMT_numberArg_Volumes_in_Robot_nameArg, fmtStr));
            infoType_ = TYPE_ROBOT;
            resetMenuAndToolbarWidgets( true , bi);
        }
    }


    /**
     * The biSet array must have the runtime type the model expects, for instance VolumeInfo[] for
     * the volume model, or the cast below throws ClassCastException.
     */
    private void updateTable( JVTable jVTable_, BaseInfoTableModel baseInfoTableModel_, BaseInfo biSet[] ) {
        // Null or empty input clears the model with an empty typed array and skips the selection
        // restore.
        if (biSet == null || biSet.length == 0 ) {
            if (baseInfoTableModel_ instanceof VolumeInfoTableModel) {
                ( (VolumeInfoTableModel) baseInfoTableModel_).setData( new VolumeInfo[0] );
            }
            else if (baseInfoTableModel_ instanceof VolumePoolInfoTableModel) {
                ( (VolumePoolInfoTableModel) baseInfoTableModel_).setData( new VolumePoolInfo[0] );
            }
            else if (baseInfoTableModel_ instanceof VolumeGroupInfoTableModel) {
                ( (VolumeGroupInfoTableModel) baseInfoTableModel_).setData( new VolumeGroupInfo[0] );
            }
            else if (baseInfoTableModel_ instanceof RobotInfoTableModel) {
                ( (RobotInfoTableModel) baseInfoTableModel_).setData( new RobotInfo[0] );
            }
            return;
        }
        // Selected row objects are saved before the data changes and reapplied afterwards.
        HashMap lastsort = jVTable_.getSelectedRowObjectHash();

        if (baseInfoTableModel_ instanceof VolumeInfoTableModel) {
            ( (VolumeInfoTableModel) baseInfoTableModel_).setData( (VolumeInfo[]) biSet );
        }
        else if (baseInfoTableModel_ instanceof VolumePoolInfoTableModel) {
            ( (VolumePoolInfoTableModel) baseInfoTableModel_).setData( (VolumePoolInfo[]) biSet );
        }
        else if (baseInfoTableModel_ instanceof VolumeGroupInfoTableModel) {
            ( (VolumeGroupInfoTableModel) baseInfoTableModel_).setData( (VolumeGroupInfo[]) biSet );
        }
        else if (baseInfoTableModel_ instanceof RobotInfoTableModel) {
            ( (RobotInfoTableModel) baseInfoTableModel_).setData( (RobotInfo[]) biSet );
        }

        jVTable_.setSelectedRowsFromHash(lastsort);
    }


    /**
    * Updates the table views from a VolumeModelEvent
    * @param bs  the BitSet of what has been updated
    */

    private void updateTableInfo ( BitSet bs, boolean isUserRefresh, VolumeModelEvent vme) {

        // Bits as read here: 1 or 4 reload the volume table; 1, 7 or 8 reload whichever of the
        // group, pool or robot tables is visible; 1 or 3 refresh global info.
        if (bs.get(1) || (bs.get(4))) {

            //update volinfo
            VolumeInfo mvarr[] = vme.getVolumeInfo();
            // A null volume array leaves the table and its title unchanged.
            if (mvarr != null) {
                updateTable(volumeInfoJVTable_, volumeTableModel_, mvarr);
            }

            if (mvarr != null) {
                // The title shows the full count and the server name; refreshDataModel may have
                // filterView overwrite it right after.
                String fmtStr[] = {"" + mvarr.length , argumentSupplier_.getServerName() };
                volumeInfoJVTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_Volumes_in_Media_Manager_hostArg, fmtStr));
            }
        }

        if (bs.get(1) || (bs.get(7)) || (bs.get(8)) ) {
            // Hidden group, pool or robot tables are not reloaded by this call.
            if (currentTableView_ == TABLE_VOL_GRP) {
                VolumeGroupInfo mvarr[] = vme.getVolumeGroupInfo();

                if (mvarr != null) {
                    updateTable(volumeGroupInfoJVTable_, volumeGroupTableModel_, mvarr);
                    String fmtStr[] = {"" + mvarr.length , argumentSupplier_.getServerName() };
                    volumeGroupInfoJVTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_Media_Groups_in_Media_Manager_hostArg, fmtStr));
                }
            }
            else if (currentTableView_ == TABLE_VOL_POOL) {
                VolumePoolInfo mvarr[] = vme.getVolumePoolInfo();

                if (mvarr != null) {
                    updateTable(volumePoolInfoJVTable_, volumePoolTableModel_, mvarr);
                    String fmtStr[] = {"" + mvarr.length , argumentSupplier_.getServerName() };
                    volumePoolInfoJVTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_Media_Pools_in_Media_Manager_hostArg, fmtStr));
                }
            }
            else if (currentTableView_ == TABLE_ROBOT) {

                // Robots
                                RobotInfo [] rbi = ((GlobalInfo[]) hostAgent_.getGlobalInfo(isUserRefresh).getObjects())[0].getRobotInfo();

                                // Robot rows come from the first GlobalInfo of hostAgent_, not
                                // from the event.
                                updateTable(robotInfoJVTable_, robotTableModel_, rbi);
                                robotInfoJVTablePane_.setTableTitleText(vrts.nbu.admin.common.LocalizedConstants.LB_All_Robots);
                        }
        }

                // refresh the global info
                if (bs.get(1) || bs.get(3) ) {
                    // isUserRefresh is passed on here; the update callbacks in this class always
                    // pass false.
                    this.getGlobalInfo( isUserRefresh );
                }
        }
        


    /**
     * Maps selected data-model rows to row objects of the model matching currentTableView_; the
     * table argument supplies only the selection, and no selection gives an empty BaseInfo array.
     */
    private BaseInfo[] getObjectsFromTable( JVTable table ) {

        BaseInfo[] biSet = null;
        int selections[] = table.getSelectedDataModelRows();
        if( selections.length > 0 ) {
            if( currentTableView_ == TABLE_VOL ) {
                // The array's runtime type follows the view, which callers rely on for casts such
                // as the VolumeInfo cast in resetMenuAndToolbarWidgets.
                biSet = new VolumeInfo[ selections.length ];
                for( int i = 0; i < selections.length ; i++ ) {
                    biSet[i] =  (VolumeInfo) volumeTableModel_.getRowObject( selections[i] );
                }
                return biSet;
            }
            if( currentTableView_ == TABLE_VOL_POOL ) {
                biSet = new VolumePoolInfo[ selections.length ];
                for( int i = 0; i < selections.length ; i++ ) {
                    biSet[i] =  (VolumePoolInfo) volumePoolTableModel_.getRowObject( selections[i] );
                }
                return biSet;
            }
            if( currentTableView_ == TABLE_VOL_GRP ) {
                biSet = new VolumeGroupInfo[ selections.length ];
                for( int i = 0; i < selections.length ; i++ ) {
                    biSet[i] =  (VolumeGroupInfo) volumeGroupTableModel_.getRowObject( selections[i] );
                }
            }
        }
        else {
            biSet = new BaseInfo[0];
        }
        return biSet;
    }

    public Transferable getTransferable ( ) {
        // Transferable, doc flavor and print data all come from the visible table only.
        if( currentTableView_ == TABLE_VOL ) {
            return volumeInfoJVTable_.getTransferable();
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            return volumePoolInfoJVTable_.getTransferable();
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            return volumeGroupInfoJVTable_.getTransferable();
        }
        else if( currentTableView_ == TABLE_ROBOT ) {
            return robotInfoJVTable_.getTransferable();
        }
        return null;
    }

    public DocFlavor getDocFlavor ( ) {
        if( currentTableView_ == TABLE_VOL ) {
            return volumeInfoJVTable_.getDocFlavor();
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            return volumePoolInfoJVTable_.getDocFlavor();
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            return volumeGroupInfoJVTable_.getDocFlavor();
        }
        else if( currentTableView_ == TABLE_ROBOT ) {
            return robotInfoJVTable_.getDocFlavor();
        }
        return null;
    }

    public Object getPrintData ( PageFormat pf ) {
        if( currentTableView_ == TABLE_VOL ) {
            return volumeInfoJVTable_.getPrintData( pf );
        }
        else if( currentTableView_ == TABLE_VOL_POOL ) {
            return volumePoolInfoJVTable_.getPrintData( pf );
        }
        else if( currentTableView_ == TABLE_VOL_GRP ) {
            return volumeGroupInfoJVTable_.getPrintData( pf );
        }
        else if( currentTableView_ == TABLE_ROBOT ) {
            return robotInfoJVTable_.getPrintData( pf );
        }
        return null;
    }

    /**
    * Used by super.portalException() to determine what message dialog title
    * to display on the frame.
    * @param messageType the operation code of the failed request
    */
    protected String getMessageFrameTitle( int messageType ) {

        // Operation codes without a case, such as 205, keep the literal "Unknown"; 101 and 200,
        // the two refresh operations that portalException also tracks, share the refresh title.
        String returnStr =  "Unknown";
        switch(messageType) {
            case 201:
                returnStr = DG_NEW_VOLUME;
                break;

            case 202:
                returnStr = DG_NEW_VOLUME_POOL;
                break;

            case 203:
                returnStr = DG_MOVE_VOLUMES;
                break;

            case 204:
                returnStr = DG_MOVE_VOLUME_GROUP;
                break;

            case 206:
                returnStr = DG_CHANGE_VOLUME;
                break;

            case 207:
                returnStr = DG_CHANGE_VOLUME_GROUP;
                break;

            case 208:
                returnStr = DG_CHANGE_VOLUME_POOL;
                break;

            case 209:
                returnStr = DG_DELETE_VOLUMES;
                break;

            case 210:
                returnStr = DG_DELETE_VOLUME_POOLS;
                break;

            case 211:
                returnStr = DG_DELETE_VOLUME_GROUPS;
                break;

            case 101:
            case 200:
                returnStr = vrts.LocalizedConstants.TT_Refresh;
                break;
        }
        return returnStr;
    }

}
