/*
 * Presents vault robots in a table and builds the menu bar, popup menus and toolbar that act on
 * them. The constructor creates the model and pane, registers this object as the table's selection
 * and action listener, and then calls setDisplayPane to build the widgets. Data arrives through
 * initializeView or refreshDisplay. When loading is needed, both load the agent on a new thread
 * and then use invokeLater to put the agent's robot array into the model and reset the widgets.
 * The isRefreshing_ flag is set when a refresh starts and cleared by StopAnimationThread, and it
 * blocks a second refresh while one is under way.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.BitSet;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbe.NBEVaultObject;

/**
 * This class is responsible for the presentation of the vault robots
 * in a table, together with the menus, popup menus and toolbar acting
 * on them.
 *
 */
public class VaultRobotMgmt extends VaultBaseMgmt implements LocalizedConstants, VaultConstants, ListSelectionListener, ActionListener {
  
    /**
     * The MenuItems for toolbar and menu
     */

    private CommonMenuItem deleteMenuItem_ = null;
    private CommonMenuItem deleteTablePopItem_ = null;
    private CommonImageButton deleteToolbarButton_ = null;
    private CommonMenuItem changeMenuItem_ = null;
    private CommonMenuItem changeTablePopItem_  = null;
    private CommonImageButton changeToolbarButton_ = null;
    private CommonMenuItem newMenuItem_ = null;
    private CommonMenuItem newPopMenuItem_ = null;
    private CommonMenuItem newTablePopItem_ = null;
    private CommonImageButton newToolbarButton_ = null;
    private CommonMenuItem vaultPropMenuItem_ = null;
    private CommonMenuItem vaultPropPopMenuItem_ = null;
    private CommonMenu newMenu_ = null;
    private CommonMenuItem deferredEjectMenuItem_ = null;
    private CommonMenuItem deferredEjectPopMenuItem_ = null;
    private CommonImageButton deferredEjectToolbarButton_ = null;

    /**
     * The actions delegating action
     */

    FindDelegatingAction findDelegatingAction_                  = null;
    ColumnLayoutDelegatingAction columnLayoutDelegatingAction_  = null;
    SortDelegatingAction sortDelegatingAction_                  = null;
    FilterDelegatingAction filterDelegatingAction_              = null;

    /**
     * Set by refreshDisplay and cleared by StopAnimationThread, or by RefreshViewThread when the
     * reload throws. While it is true, refresh requests are ignored, and both initializeView and
     * InitViewThread skip updateChildren.
     */
    private boolean isRefreshing_ = false;

    /** 
     * The VaultRobotInfoTableModel and JVTable of the vaultRobotJVTablePane_ 
     */
    private VaultRobotInfoTableModel vaultRobotTableModel_ = null;
    private JVTable vaultRobotJVTable_ = null;

    /**
     * The JVMultiViewPane used for displaying pane info
     */
    private JVMultiViewPane vaultRobotJVTablePane_ = null;

    public VaultRobotMgmt(UIArgumentSupplier argumentSupplier, 
			   UIObject uiObject, VaultInfoAgent vaultInfoAgent) {
	super(argumentSupplier, uiObject, vaultInfoAgent);
	// Registers this object with the shared agent as its robot management view.
	vaultInfoAgent_.setVltRbtMgmtObject(this);
	//
	// Set up the JVTable and JVMultiViewPane
	//
	vaultRobotTableModel_ = new VaultRobotInfoTableModel();
	vaultRobotJVTablePane_ = new JVMultiViewPane(vaultRobotTableModel_); 
	vaultRobotJVTable_ = vaultRobotJVTablePane_.getTable();
	// The same table is also stored in the inherited jvTable_ field.
	jvTable_ = vaultRobotJVTable_;
	vaultRobotJVTablePane_.setTableTitleText(
						 Util.format(FMT_ROBOT_TABLE_TITLE, 
							argumentSupplier_.getServerName()));
	// Listeners, menus and buttons are created only when the pane supplies a table. The other
	// methods then use these widgets with no null checks, so they assume this branch ran.
	if (vaultRobotJVTable_ != null) {
	    vaultRobotJVTable_.addListSelectionListener( this );
	    // add the ActionListener
	    vaultRobotJVTable_.addActionListener( this );
	    // set up the menus, toolbar buttons and display pane
	    setDisplayPane();
	}
    }

    public RobotInfo[] getRobotInfo() {
	// Asks the agent for its current array on each call. This class keeps no array of its own
	// apart from what setData hands to the model.
	return(vaultInfoAgent_.getRobotsInfo());
    }


    /**
     * Set the enable and visible status of the folder tree menus and
     * toolbar buttons depending on the selection status and type.
     *
     */
    protected void resetMenuAndToolbarWidgets(boolean checkSelection) {
	// The checkSelection argument is not read. Enabled state depends only on whether the vault is
	// ready and on how many rows are selected.
	if (isVaultReadyToRun()) {
	    // This turns deferred eject on first, and the branches below may turn it off again, so the
	    // order of these calls decides its final state.
	    enableApplication();
	    int numRows = vaultRobotJVTable_.getSelectedRowCount();
	    // With no selection, deferred eject is allowed, but change and delete are not. For
	    // example, with three rows selected, only the delete item, popup item and button stay on
	    // among the row actions, and deferred eject goes off.
	    if (numRows == 0) {
		changeTablePopItem_.setEnabled(false);
		changeMenuItem_.setEnabled(false);
		changeToolbarButton_.setEnabled(false);
		deleteTablePopItem_.setEnabled(false);
		deleteMenuItem_.setEnabled(false);
		deleteToolbarButton_.setEnabled(false);	
		deferredEjectMenuItem_.setEnabled(true);
		deferredEjectToolbarButton_.setEnabled(true);
	    } else if (numRows == 1) {
		changeTablePopItem_.setEnabled(true);
		changeMenuItem_.setEnabled(true);
		changeToolbarButton_.setEnabled(true);
		deleteTablePopItem_.setEnabled(true);
		deleteMenuItem_.setEnabled(true);
		deleteToolbarButton_.setEnabled(true);	
 		deferredEjectMenuItem_.setEnabled(false);
		deferredEjectToolbarButton_.setEnabled(false);
		
	    } else if (numRows > 1) {
		changeTablePopItem_.setEnabled(false);
		changeMenuItem_.setEnabled(false);
		changeToolbarButton_.setEnabled(false);
		deleteTablePopItem_.setEnabled(true);
		deleteMenuItem_.setEnabled(true);
		deleteToolbarButton_.setEnabled(true);	
 		deferredEjectMenuItem_.setEnabled(false);
		deferredEjectToolbarButton_.setEnabled(false);
	    }
	} else {
	    // When the vault is not ready, every widget held in a field is turned off, whatever the
	    // selection.
	    disableApplication();
	}
    }

    /**
     * Refresh the display with the robot data
     * @param obj unused by this class
     * @param initialDisplay unused by this class
     * @param trivial unused by this class
     */   
    public void refreshDisplay( BitSet obj, boolean initialDisplay, 
				boolean trivial ) {
	// Ignores the call while a refresh is under way. The flag stays set until StopAnimationThread
	// runs on the event thread after the worker has queued its update.
	if (isRefreshing_==false){
	    isRefreshing_ = true;
	    // The selection is cleared, and this vault object is selected in the UI context, before
	    // any data is reloaded.
	    vaultRobotJVTable_.clearSelection();
	    argumentSupplier_.getUIContext().select((NBEVaultObject)getUIObject());
	    // show busy animation
	    showBusyAnimation();

	    // start a new thread to reload the vault data and
	    // update the GUI

	    // This runs on the calling thread and finishes before the worker below starts.
	    vaultInfoAgent_.refreshVaultDataManager();
	    Runnable refreshView = new RefreshViewThread();
	    // The worker re-reads the agent's data and hands the table update back to the event
	    // thread.
	    new Thread(refreshView).start();
	}
    }

    protected void doAction(String actionString) {
	// Refresh passes an empty BitSet and trivial=true, but refreshDisplay reads none of its
	// arguments. Any other action string has no effect apart from the selection reset below.
	if (actionString.equals("refresh"))
	    refreshDisplay( new BitSet(), false, true );
	else if (actionString.equals("help"))
	    showHelp();
	else if (actionString.equals("help-topics"))
	    showHelp();
	// After any action, the agent becomes the current selection, even while table rows stay
	// selected.
	currentSelection_ = vaultInfoAgent_;
    }

    public CommonAbstractAction getActionObject (String actionString) {
	// Maps command strings to the actions built in createActions. An unknown command returns null,
	// which callers must handle.
	if (actionString.equals("new"))
	    return newAction_;
	else if (actionString.equals("change"))
	    return changeAction_;
	else if (actionString.equals("delete"))
	    return deleteAction_;
	else if (actionString.equals("PROPERTIES"))
	    return optionsAction_;
	else if (actionString.equals("DEFERRED_EJECT"))
	    return deferredEjectAction_;
 	else return null;
    }

    /**
     * Set up the menus and toolbar for the display pane. Then
     * add the display pane
     *
     */
    private void setDisplayPane() {
	// Order matters here. createActions runs before the widgets that use the actions.
	// createMenuBar creates the delegating actions that are passed to the pane below.
	// createTablePopupMenu builds the change and delete items that resetMenuAndToolbarWidgets
	// needs.
	addPaneToMainPanel(vaultRobotJVTablePane_);
	createActions();
	createMenuBar();
	createPopupMenu();
	createToolBar();

	//
	// setup delegating actions
	//
	vaultRobotJVTablePane_.delegateFindAction(findDelegatingAction_);
	vaultRobotJVTablePane_.delegateColumnLayoutAction(
		columnLayoutDelegatingAction_);
	vaultRobotJVTablePane_.delegateSortAction(sortDelegatingAction_);
	vaultRobotJVTablePane_.delegateFilterAction(filterDelegatingAction_);
	vaultRobotJVTablePane_.setCustomPopupMenuComponents(createTablePopupMenu());
    }

    /**
     * Get the data to be printed for printing a report or table view
     * @return the Object to print
     */   
    public Object getPrintData(PageFormat pf) {
        return vaultRobotJVTable_.getPrintData(pf);
    }
        
    /**
     * Get the document flavor required for printing the table
     * @return the DocFlavor
     */   
    public DocFlavor getDocFlavor() {
        return vaultRobotJVTable_.getDocFlavor(); 
    }

    public void initializeView() {
	// If the agent is not initialized, its setup runs on a new thread, and InitViewThread fills
	// the table later. Otherwise the table is filled here on the calling thread.
	if (!isVaultInitialized()) {
	    showBusyAnimation();
	    Runnable initView = new InitViewThread();
	    new Thread(initView).start();
	} else { // vault is already initialized
	    if (isVaultReadyToRun()) {
		vaultRobotJVTablePane_.setTableTitleText(
						 Util.format(FMT_ROBOT_TABLE_TITLE, 
							argumentSupplier_.getServerName()));
		vaultRobotTableModel_.setData(getRobotInfo());
		// During a refresh the child update is skipped, because RefreshViewThread calls
		// refreshChildren itself.
		if (isRefreshing_ == false) {
		    uiObject_.updateChildren();
		}
	    }
	    // Runs even when the vault is not ready, so that the widgets end up disabled in that case.
	    resetMenuAndToolbarWidgets(true);
	}
    }


    private void createActions() {
	// Every action gets this view and the same string argument. getActionObject returns these
	// fields by command name.
	newAction_          = new NewAction(this, "VLT_MGR");
	changeAction_       = new ChangeAction(this, "VLT_MGR");
	deleteAction_       = new DeleteAction(this, "VLT_MGR");
	optionsAction_      = new OptionsAction(this, "VLT_MGR");
	deferredEjectAction_      = new DeferredEjectAction(this, "VLT_MGR");
    }

    
    /**
     * Create the MenuBar and menus
     * 
    */
    private void createMenuBar() {
	menubar_ = new JMenuBar();
	//
	// Edit menu
	//
	CommonMenu menu = new CommonMenu(vrts.LocalizedConstants.MN_Edit);
	
	newMenuItem_ = createMenuItem("new", vrts.LocalizedConstants.MNe_New,
				      vrts.nbu.LocalizedConstants.URL_Gs_New);
	menu.add(newMenuItem_);

	changeMenuItem_ = createMenuItem("change", vrts.LocalizedConstants.MNe_Change,
					 vrts.nbu.LocalizedConstants.URL_Gs_Change);
	menu.add(changeMenuItem_);
		
	deleteMenuItem_ = createMenuItem("delete", vrts.LocalizedConstants.MN_Delete,
					 vrts.nbu.LocalizedConstants.URL_Gs_Delete);
	menu.add(deleteMenuItem_);

	menu.addSeparator();

	findDelegatingAction_ = new FindDelegatingAction();
	menu.add(findDelegatingAction_);
	menubar_.add(menu);

	//
	// Actions menu
	//
	CommonMenu actionsMenu = new CommonMenu(vrts.LocalizedConstants.MN_Actions);

	//
	// New submenu
	//
	newMenu_ = new CommonMenu(vrts.LocalizedConstants.MN_New);
	// In the New submenu only the robot entry can be enabled. The vault and profile entries are
	// added disabled, and all three carry the "new" command.
	CommonMenuItem newMenuItem = createMenuItem("new", MNe_Robot,
					 LocalizedConstants.URL_GF_Vlt_NRbt);
	newMenu_.add(newMenuItem);
	newMenuItem = createMenuItem("new", MNe_Vault,
					 LocalizedConstants.URL_GF_Vlt_NVlt);
	newMenu_.add(newMenuItem);
	newMenuItem.setEnabled(false);
	newMenuItem = createMenuItem("new", MNe_Profile,
					 LocalizedConstants.URL_GF_Vlt_NPfl);
	newMenu_.add(newMenuItem);
	newMenuItem.setEnabled(false);

	actionsMenu.add(newMenu_);

	vaultPropMenuItem_ = createMenuItem("PROPERTIES",MNe_VltProperties,
					 LocalizedConstants.URL_GF_Vlt_Mgr);
	actionsMenu.add(vaultPropMenuItem_);

	// Copy profile and start session are added disabled and are not kept in fields, so nothing in
	// this class turns them on.
	CommonMenuItem menuItem = createMenuItem("copy",MNe_CopyProfile,
				  LocalizedConstants.URL_GF_Vlt_CPfl);
	actionsMenu.add(menuItem);
	menuItem.setEnabled(false);

	actionsMenu.addSeparator();

	menuItem = createMenuItem("START_SESSION", MN_StartSession,
				  LocalizedConstants.URL_GF_Vlt_SS);
	actionsMenu.add(menuItem);
	menuItem.setEnabled(false);

	// Kept in a field because resetMenuAndToolbarWidgets enables deferred eject only when no row
	// is selected.
	deferredEjectMenuItem_ = createMenuItem("DEFERRED_EJECT",MNe_DeferredEject,
					 LocalizedConstants.URL_GF_Vlt_DEjt);
	actionsMenu.add(deferredEjectMenuItem_);

	menubar_.add(actionsMenu);

	//
	// View menu
	//
	menu = new CommonMenu(vrts.LocalizedConstants.MN_View);
	menuItem = createMenuItem("refresh", vrts.LocalizedConstants.MN_Refresh,
				  vrts.nbu.LocalizedConstants.URL_Gs_Refresh);
	menu.add(menuItem);
	menu.addSeparator();
	//
	// setup delegating actions
	//
	columnLayoutDelegatingAction_  = new ColumnLayoutDelegatingAction();
	sortDelegatingAction_          = new SortDelegatingAction();
	filterDelegatingAction_        = new FilterDelegatingAction();
	menu.add(columnLayoutDelegatingAction_);
	menu.add(sortDelegatingAction_);
	menu.addSeparator();
	menu.add(filterDelegatingAction_);

	menubar_.add(menu);

	//
	// Help menu
	//
	menu = new CommonMenu(vrts.LocalizedConstants.MN_Help);
	menuItem = createMenuItem("help-topics",vrts.LocalizedConstants.MN_Help_Topics,
	    vrts.LocalizedConstants.URL_Gs_Help);
	menu.add(menuItem);
	menubar_.add(menu);
    }


    private void createToolBar() {
	toolbar_ = new JToolBar();
	newToolbarButton_ = createImageButton("new", vrts.LocalizedConstants.TT_New,
					      vrts.nbu.LocalizedConstants.URL_Gs_New);
	toolbar_.add(newToolbarButton_);
	changeToolbarButton_ = createImageButton("change", vrts.LocalizedConstants.TT_Change, 
						 vrts.nbu.LocalizedConstants.URL_Gs_Change);
	toolbar_.add(changeToolbarButton_);
	deleteToolbarButton_ = createImageButton("delete", vrts.LocalizedConstants.TT_Delete, 
						 vrts.nbu.LocalizedConstants.URL_Gs_Delete);
	toolbar_.add(deleteToolbarButton_);
	BaseMgmt.addToolBarSpacer(toolbar_);


	// As in the Actions menu, the copy and start-session buttons are added disabled and are not
	// kept for later enabling.
	CommonImageButton imageButton = createImageButton("copy",
					       TT_Copy_Profile,
					       LocalizedConstants.URL_GF_Vlt_CPfl);
	toolbar_.add(imageButton);
	imageButton.setEnabled(false);
	imageButton = createImageButton("START_SESSION",
					TT_Start_Session,
					LocalizedConstants.URL_GF_Vlt_SS);
	toolbar_.add(imageButton);
	imageButton.setEnabled(false);
	deferredEjectToolbarButton_ = createImageButton("DEFERRED_EJECT",TT_Deferred_Eject,LocalizedConstants.URL_GF_Vlt_DEjt);
	toolbar_.add(deferredEjectToolbarButton_);
	BaseMgmt.addToolBarSpacer(toolbar_);



	// The refresh button is not stored, so enableApplication and disableApplication leave it
	// alone.
	toolbar_.add(createImageButton("refresh",TT_Refresh_Display, vrts.nbu.LocalizedConstants.URL_Gs_Refresh));
    }

    private void createPopupMenu() {
	popup_ = new CommonPopupMenu();

	// Background popup offering new robot, properties and deferred eject. All three are switched
	// by enableApplication and disableApplication.
	newPopMenuItem_ = createMenuItem("new", MNe_NewRobot,  LocalizedConstants.URL_GF_Vlt_NRbt);
	popup_.add(newPopMenuItem_);
	vaultPropPopMenuItem_ = createMenuItem("PROPERTIES", MNe_VltProperties, LocalizedConstants.URL_GF_Vlt_Mgr);
	popup_.add(vaultPropPopMenuItem_);
	popup_.addSeparator();
	deferredEjectPopMenuItem_ = createMenuItem("DEFERRED_EJECT",MNe_DeferredEject,LocalizedConstants.URL_GF_Vlt_DEjt);
	popup_.add(deferredEjectPopMenuItem_);
    }

    private JComponent[] createTablePopupMenu() {
	// Three items added to the table's own popup: new, change and delete. Change and delete follow
	// the selection count in resetMenuAndToolbarWidgets.
	JComponent[] tablePopupMenuComps = new JComponent[3];

	newTablePopItem_ = createMenuItem("new", MNe_NewRobot,
						 LocalizedConstants.URL_GF_Vlt_NRbt);
	tablePopupMenuComps[0] = newTablePopItem_;

	changeTablePopItem_  = createMenuItem("change", vrts.LocalizedConstants.MNe_Change,
						 vrts.nbu.LocalizedConstants.URL_Gs_Change);
	tablePopupMenuComps[1] = changeTablePopItem_;
	
	deleteTablePopItem_ = createMenuItem("delete", vrts.LocalizedConstants.MN_Delete,
						 vrts.nbu.LocalizedConstants.URL_Gs_Delete);
	tablePopupMenuComps[2] = deleteTablePopItem_;

	return tablePopupMenuComps;
    }


 
    public boolean isVaultReadyToRun () {
	return vaultInfoAgent_.isVaultReadyToRun();
    }

   
    public boolean isVaultInitialized () {
	return vaultInfoAgent_.isVaultInitialized();
    }

    public void initalizeAgent () {
	vaultInfoAgent_.initalizeAgent();
    }

    /**
     * Method called when a ListSelection event occurs.
     * ListSelectionListener interface.
     *
    */   
    public void valueChanged(ListSelectionEvent ev) {
	int rows[] = vaultRobotJVTable_.getSelectedDataModelRows();
	// Rows come back as data model indexes, which is what getRowObject expects. Only the first
	// selected robot becomes the current selection. An empty selection makes the agent current.
	if (rows.length > 0) {
	    // The cast holds because every row object in the model is a RobotInfo element.
	    currentSelection_ = (RobotInfo)vaultRobotTableModel_.getRowObject(rows[0]);
	} else {
	    currentSelection_ = getVaultInfoAgent();
	}
	resetMenuAndToolbarWidgets(true);
    }

    /**
     * Method called when an ActionEvent occurs.
     * ActionListener interface.
     *
    */   
    public void actionPerformed(ActionEvent ev) {
	// An action event whose source is the table is turned into a "change" command with the table
	// as source and sent straight to the change action. Events from any other source go to the
	// base class.
	if (ev.getSource() instanceof JVTable) {
	    ActionEvent newEvent = new ActionEvent(vaultRobotJVTable_,
						   ActionEvent.ACTION_PERFORMED,
						   "change");
	    this.changeAction_.actionPerformed(newEvent);
	}else 
	    super.actionPerformed(ev);

    }

    public void treeNodeSelected() {
	// Unselect any selected rows from the JVTable
	vaultRobotJVTable_.clearSelection();
	// Clearing the rows resets currentSelection_ through valueChanged only when rows were
	// selected, so the agent is made current here.
	currentSelection_ = getVaultInfoAgent();
	// Runs after the selection is cleared, so change and delete end up disabled.
	resetMenuAndToolbarWidgets(true);
    }
     

    private void showHelp() {
	// this method is called from doAction()
    }

    /**
     * Turns off change and delete as well, which enableApplication does not touch;
     * resetMenuAndToolbarWidgets sets those by selection count.
     */
    private void disableApplication () {
	newMenu_.setEnabled(false);
	newMenuItem_.setEnabled(false);
	newPopMenuItem_.setEnabled(false);
	newTablePopItem_.setEnabled(false);
	newToolbarButton_.setEnabled(false);
	vaultPropMenuItem_.setEnabled(false);
	vaultPropPopMenuItem_.setEnabled(false);
	deferredEjectMenuItem_.setEnabled(false);
	deferredEjectPopMenuItem_.setEnabled(false);
	deferredEjectToolbarButton_.setEnabled(false);

	changeTablePopItem_.setEnabled(false);
	changeMenuItem_.setEnabled(false);
	changeToolbarButton_.setEnabled(false);
	deleteTablePopItem_.setEnabled(false);
	deleteMenuItem_.setEnabled(false);
	deleteToolbarButton_.setEnabled(false);	
    }

    private void enableApplication () {
	newMenu_.setEnabled(true);
	newMenuItem_.setEnabled(true);
	newPopMenuItem_.setEnabled(true);
	newTablePopItem_.setEnabled(true);
	newToolbarButton_.setEnabled(true);
	vaultPropMenuItem_.setEnabled(true);
	vaultPropPopMenuItem_.setEnabled(true);
	deferredEjectMenuItem_.setEnabled(true);
	deferredEjectPopMenuItem_.setEnabled(true);
	deferredEjectToolbarButton_.setEnabled(true);
    }

    //=============================================================
    // Worker thread for the task of initializing the display. This thread
    // sets up the vault display in a new thread in the background
    //=============================================================
    class InitViewThread implements Runnable {
	/**
	 * Runs initalizeAgent off the event thread. It then queues the table fill and widget reset,
	 * and after that StopAnimationThread. invokeLater runs these two on the event thread in the
	 * order they were queued.
	 */
	public void run() {
	    initalizeAgent();
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    // When the vault is not ready, the model keeps its old data, and the widget reset
		    // below disables the widgets.
		    if(isVaultReadyToRun()) {
			vaultRobotJVTablePane_.setTableTitleText(
						 Util.format(FMT_ROBOT_TABLE_TITLE, 
							argumentSupplier_.getServerName()));
			vaultRobotTableModel_.setData(getRobotInfo()); 
			if (isRefreshing_ == false) {
			    uiObject_.updateChildren();
			}
		    }
		    resetMenuAndToolbarWidgets(true);
		}
	    });
	    SwingUtilities.invokeLater(new StopAnimationThread());
	}
    }
    
    //=============================================================
    // Worker thread for the task of refreshing the display. This thread
    // reloads the vault data and updates the gui in a new thread
    // in the background
    //=============================================================
    class RefreshViewThread implements Runnable {
	public void run() {
	    try {
	        // Reloads the agent's data on this worker thread. If this throws, no table update is
	        // queued, and the flag is cleared right here.
	        vaultInfoAgent_.refreshFromXmlFile();
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			try {
			    if(isVaultReadyToRun())
				vaultRobotJVTablePane_.setTableTitleText(
						 Util.format(FMT_ROBOT_TABLE_TITLE, 
							argumentSupplier_.getServerName()));
			    // Only the title is gated on readiness; the model is given the agent's array in
			    // both cases.
			    vaultRobotTableModel_.setData(getRobotInfo());   
			    ((NBEVaultObject)getUIObject()).refreshChildren();
			    resetMenuAndToolbarWidgets(true); 
			}
			catch (Exception ex) {
			    // An exception on the event thread is only printed. The flag is then left for
			    // StopAnimationThread to clear.
			    ex.printStackTrace();
			}
		    }
		});
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
		isRefreshing_ = false;
	    }
	    // Queued after the update runnable, so the animation stops and the flag clears only after
	    // the table has been filled.
	    SwingUtilities.invokeLater(new StopAnimationThread());
	}
    }

    //=============================================================
    // Worker thread to stop the looping busy animation
    //=============================================================
    class StopAnimationThread implements Runnable {
	public void run() {
	    hideBusyAnimation();
	    // On the initialize path the flag is normally already false, so this only matters after a
	    // refresh.
	    if (isRefreshing_) { // reset refreshing flag
		isRefreshing_ = false;
	    }
	}
    }
}
