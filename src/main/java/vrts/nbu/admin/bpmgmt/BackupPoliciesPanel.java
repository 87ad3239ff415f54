/*
 * Builds and runs the backup policy management view. It is a splitter with a tree of policy nodes
 * on the left and a display panel on the right, plus a menu bar, a toolbar and popup menus whose
 * items share one adapter per operation. The panel listens to a BackupPoliciesModel and turns each
 * model event (root set, nodes added, inserted, changed or removed) into tree model events and
 * display panel updates. The selection from the tree or the display, and which of the two last had
 * view focus, is kept in selectedTreeNode and selectedNode and broadcast as property changes; the
 * adapters listen to those properties and read the selection back through getActiveNode when run.
 * Startup waits until the component is showing and has a parent, then opens, attaches and loads
 * the model; closeApp detaches it and clears the view.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.HashMap;

import javax.print.DocFlavor;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMenuItem;
import vrts.common.swing.JVScrolledMessagePane;
import vrts.common.swing.JVTree;
import vrts.common.swing.JVTreePane;
import vrts.common.swing.MessageDisplayer;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.swing.tree.AbstractTreeModel;
import vrts.common.swing.tree.DefaultVTreeCellRenderer;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonSplitterPane;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.NBUHelpConstants;
import vrts.nbu.admin.icache.PortalException;

public class BackupPoliciesPanel extends UIComponent
    implements BackupPolicyOperations, LocalizedString,
	       BackupPoliciesModelListener, BackupPoliciesView,
	       OperationConsumer, NBUHelpConstants, Exportable, PrintCapable,
	       BackupPoliciesDisplayPanel.MenuActionSource,
	       BackupPoliciesMessageLogger {

    /**
     * Level passed to Debug.doDebug and debugPrintln for selection and model event tracing; it is
     * public and not final, so callers may change it at runtime.
     */
    public static int DEBUG_LEVEL = 8;
    /**
     * Separate debug level, used only to bracket loadModelData with start and end messages.
     */
    public static int TIMING_DEBUG_LEVEL = 8192;
    
    /**
     * HEIGHT is the tree pane's preferred height, paired with TREE_WIDTH in the constructor.
     */
    public static final int HEIGHT = 550;
    public static final int WIDTH = 800;
    public static final int TREE_WIDTH = 266;

    /**
     * Property names fired through changes: selectedTreeNode when the tree selection changes,
     * selectedNode when the set of operation targets changes, viewFocus when the tree or display
     * gains permanent focus, and nodeState (with null old and new values) after a model
     * nodesChanged event.
     */
    public static final String SELECTED_TREE_NODE_PROPERTY = "selectedTreeNode";
    public static final String SELECTED_NODE_PROPERTY = "selectedNode";
    public static final String VIEW_FOCUS_PROPERTY = "viewFocus";
    public static final String NODE_STATE_PROPERTY = "nodeState";

    /**
     * Action command that getSelectedNode(ActionEvent) checks to make an operation act on the
     * selected tree node instead of the stored selection.
     */
    static final String TREE_MENU_COMMAND = "Tree Menu Command";
    
    /**
     * Passed to every node operation, and used to request model loading and to handle exceptions
     * raised while applying model events.
     */
    BackupPoliciesManager manager = null;
    
    /**
     * Supplies the subject and server name used to obtain the model, and receives status text and
     * update_internal_state notifications.
     */
    UIArgumentSupplier argumentSupplier = null;

    private JPanel mainPanel;
    private MessageDisplayer messageDisplayer;
    
    private JToolBar jToolBar;
    private JVTreePane treePane;
    private JVTree tree;
    /**
     * Adapts the policy node hierarchy for the JVTree; every tree change this panel makes is fired
     * through it.
     */
    private TreeModel treeModel;

    private CommonSplitterPane splitterPanel;
    private BackupPoliciesDisplayPanel display;
    /**
     * Assigned by openModel and set back to null by detachFromModel; TreeModel.getRoot returns
     * null while it is null. openModel, attachToModel and detachFromModel touch it under this
     * panel's lock.
     */
    private BackupPoliciesModel model = null;
    private HashMap treeNodes = new HashMap();
    /**
     * Cached by getFrame after the first successful lookup; while it is still null the lookup runs
     * again on each call.
     */
    private Frame privateFrame = null;
    private JMenuBar jMenuBar;

    /**
     * Set true when startup is queued and false by closeApp; the deferred startup checks it, so a
     * panel closed before it shows never opens the model.
     */
    private boolean appOpen = false;

    /**
     * Current operation targets: the display's selection, or the selected tree node when that is
     * empty and the tree has view focus. Each setter stores a non-null array, which is empty when
     * nothing applies; reads and writes hold this panel's lock.
     */
    private BackupPolicyNode[] selectedNode = null;
    /**
     * Node selected in the tree, or null. selectedTreePath is recomputed with it so that
     * removeAllTreeNodeChildren can test whether the selection lies under a restructured node.
     */
    private BackupPolicyNode selectedTreeNode = null;
    private TreePath selectedTreePath = null;
    private Component viewFocus = null;
    /**
     * Shared instance used here only for its errorPrintln and showHelp helpers.
     */
    private static BackupPolicyObject translator =
	new BackupPolicyObject();

    /**
     * These four delegating actions are created while the Edit and View menus are built and are
     * handed out by the getters near the end of the class.
     */
    private SortDelegatingAction sortAction;
    private ColumnLayoutDelegatingAction columnLayoutAction;
    private FindDelegatingAction findAction;
    private FilterDelegatingAction filterAction;

    private HelpAdapter helpAdapter = new HelpAdapter(this);

    /**
     * Each operation adapter is the action behind every menu item, popup item and toolbar button
     * for its operation; the same instance is passed to each builder.
     */
    private ManualBackupAdapter manualBackupAdapter =
	new ManualBackupAdapter(this);
    private ActivateAdapter activateAdapter = new ActivateAdapter(this);
    private DeactivateAdapter deactivateAdapter = new DeactivateAdapter(this);
    private InstallSoftwareAdapter installSoftwareAdapter =
	new InstallSoftwareAdapter(this);
    private RefreshAdapter refreshAdapter = new RefreshAdapter(this);
    private DeleteAdapter deleteAdapter = new DeleteAdapter(this);
    private NewAdapter newAdapter = new NewAdapter(this);
    private InsertAdapter insertAdapter = new InsertAdapter(this);
    private ChangeAdapter changeAdapter = new ChangeAdapter(this);
    /**
     * Built from changeAdapter in addEventDispatchers and used by triggerDoubleClickOperation to
     * send change actions; field initialisers have already created changeAdapter by then.
     */
    private EventDispatcher changeEventDispatcher;
    private CopyAdapter copyAdapter = new CopyAdapter(this);

    /**
     * Inner listeners that read and update this panel's selection state directly, unlike the
     * static adapters, which reach the panel through owner.
     */
    private ViewFocusPropertyAdapter viewFocusPropertyAdapter =
	new ViewFocusPropertyAdapter();
    private ExportPropertyAdapter exportPropertyAdapter =
	new ExportPropertyAdapter();
    private TreeSelectionAdapter treeSelectionAdapter =
	new TreeSelectionAdapter();
    private DisplaySelectionAdapter displaySelectionAdapter =
	new DisplaySelectionAdapter();
    private ViewFocusChangeAdapter viewFocusChangeAdapter =
	new ViewFocusChangeAdapter(this);
    
    /**
     * Holds every listener added through the overridden add/removePropertyChangeListener and fires
     * the four property names declared above.
     */
    private PropertyChangeSupport changes =
	new PropertyChangeSupport(this);
    
    /**
     * Builds the menu bar first, so the delegating actions exist before anything asks for them,
     * then the toolbar, splitter, tree and display; it then wires listeners and sets an empty
     * initial selection. An exception while building the split view is only printed, and startup
     * is queued either way.
     */
    BackupPoliciesPanel(BackupPoliciesManager manager,  
			UIArgumentSupplier argumentSupplier) {
	
	this.manager = manager;
	this.argumentSupplier = argumentSupplier;
	
	final String TREE_TITLE = LocalizedString.TREE_TITLE;
	
	jMenuBar = buildJMenuBar();
	mainPanel = new JPanel();
	mainPanel.setLayout(new BorderLayout(0,0));
	// logMessage and logThrowable route their dialogs through this displayer.
	messageDisplayer = getMessageDisplayer();
	setContent(mainPanel);
	// Must run before anything can send a change action through triggerDoubleClickOperation.
	addEventDispatchers();
	jToolBar = buildJToolBar();
	try {
	    Debug.println("making splitter");
	    splitterPanel = CommonSplitterPane.getInstance(0, false);
	    mainPanel.add("Center", splitterPanel.getPane());
	    
	    // Create a tree for the left pane
	    Debug.println("making tree");
	    treeModel = new TreeModel(this);
	    treePane = new JVTreePane(treeModel);
	    tree = treePane.getTree();
	    // The custom renderer switches selection colours according to whether the tree has focus.
	    tree.setCellRenderer(new TreeCellRenderer());
	    tree.setRootCollapsible(false);
	    tree.setEnabledRightClickSelection(true);
	    tree.setLargeModel(true);
	    treePane.setTreeTitleText(TREE_TITLE);
	    treePane.setPreferredSize(new Dimension(TREE_WIDTH, HEIGHT));
	    splitterPanel.setLeftComponent(treePane);
	    Debug.println("added tree");
	    //For build popup objects for table
	    getTablePopupObjects();

	    // Passes this panel for both constructor arguments; the display later supplies selections
	    // through getSelectedObjects and receives the adds, inserts, changes and refreshes driven
	    // by model events.
	    display = new BackupPoliciesDisplayPanel(this, this);
	    splitterPanel.setRightComponent(display);


	    //add  for right click popup menu
	    CommonPopupMenu treePopup = buildTreePopupMenu();
	    // The tree popup is built with every item enabled, whereas menu bar items are created
	    // disabled.
	    treePopup.armMouse(tree);

	    // listen to changes in the tree pane
	    tree.addTreeSelectionListener(treeSelectionAdapter);
	    // Actions from the tree reach TreeSelectionAdapter.actionPerformed, which treats them as a
	    // double click on the selected node.
	    tree.addActionListener(treeSelectionAdapter);

	    // listen to changes in the display pane
	    display.addItemListener(displaySelectionAdapter);

	    // hookup view focus listeners
	    viewFocusChangeAdapter.registerFocusChangeListener(tree);
	    // This call resolves to the BackupPoliciesDisplayPanel overload, so the display receives
	    // the adapter through setViewFocusChangeListener instead of addFocusListener.
	    viewFocusChangeAdapter.registerFocusChangeListener(display);
	    
	    // hookup property change listeners
	    addPropertyChangeListener(newAdapter);
	    // Each operation adapter is registered as a listener for the panel's selection and node
	    // state properties.
	    addPropertyChangeListener(insertAdapter);
	    addPropertyChangeListener(deleteAdapter);
	    addPropertyChangeListener(changeAdapter);
	    addPropertyChangeListener(copyAdapter);
	    addPropertyChangeListener(refreshAdapter);
	    addPropertyChangeListener(manualBackupAdapter);
	    addPropertyChangeListener(activateAdapter);
	    addPropertyChangeListener(deactivateAdapter);
	    addPropertyChangeListener(installSoftwareAdapter);
	    // The view focus and export listeners come last; closeApp removes only the export
	    // listener.
	    addPropertyChangeListener(viewFocusPropertyAdapter);
	    addPropertyChangeListener(exportPropertyAdapter);

	    // set initial selection
	    setSelectedNode((ViewTreeNode) null);
	} catch (Exception e) {
	    // The failure is printed to standard output and construction goes on to queue startup.
	    System.out.println("Exception: " + e);
	}
	queueStartupTask();
    }

    /**
     * Marks the app open and defers startApp until the panel is both showing and parented. A
     * HierarchyListener waits for a SHOWING_CHANGED event while the panel is showing, then posts
     * StartupFinisher to the event queue. If the parent is still null at that point, the finisher
     * re-arms itself for the next showing change instead of running.
     */
    private void queueStartupTask() {
	// set the appOpen flag to true;
	setAppOpen(true);

	class StartupTask implements HierarchyListener {
	    /**
	     * Holds the pending finisher; it is cleared before invokeLater so that repeated hierarchy
	     * events cannot post the same task twice.
	     */
	    private Runnable queuedTask = null;
	    private class StartupFinisher implements Runnable {
		public void run() {
		    // only requeue until a non-null parent is found
		    if (getParent() != null) {
			// Removing the listener once a parent exists stops later hide and show cycles from
			// restarting the app.
			removeHierarchyListener(StartupTask.this);
			// startup can be halted very quickly while waiting for
			// the component to show up, if that occurs right now we
			// must halt startup and not provide legitimate startup
			// task completion
			if (isAppOpen()) {
			    startApp();
			}
		    } else {
			// Re-arms the listener: the next SHOWING_CHANGED event that arrives while showing
			// posts this finisher again.
			queuedTask = this;
		    }
		}
	    };
	    StartupTask() {
		queuedTask = new StartupFinisher();
	    }
	    public void hierarchyChanged(HierarchyEvent ev) {
		// wait for this component to be showing
		if (((ev.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED)
		     !=  0L)
		    && isShowing() && queuedTask != null) {
		    // Example: the panel is added to a hidden frame and the frame is then shown; the
		    // showing event arrives, the task is taken, and it is posted exactly once.
		    Runnable task = queuedTask;
		    queuedTask = null;
		    SwingUtilities.invokeLater(task);
		}
	    }
	};
	
	// queue the startup task
	addHierarchyListener(new StartupTask());
    }
    
    /**
     * The order matters: the model must exist before attachToModel can listen to it, and the
     * listener is attached before loadModelData so that events from the load can reach this panel.
     */
    private void startApp() {
	openModel();
	attachToModel();

	// load the policy collection eagerly if model status allows
	loadModelData();
    }

    private void setAppOpen(boolean appOpen) {
	this.appOpen = appOpen;
    }
    
    private boolean isAppOpen() {
	return appOpen;
    }

    /**
     * Obtains the model for the supplier's subject and server only when none is held, so a second
     * call does nothing.
     */
    private void openModel() {
	if (model == null) {
	    synchronized (this) {
		model =
		    BackupPoliciesModel.getModel(argumentSupplier.getSubject(),
						 argumentSupplier.getServerName());
	    }
	}
    }

    /**
     * Registers this panel as a model listener; does nothing while no model is held.
     */
    void attachToModel() {
	synchronized (this) {
	    if (model != null) {
		model.addModelListener(this);
	    }
	}
    }
    
    /**
     * Stops listening, drops the model reference and clears the tree, display and selection, all
     * under the same lock openModel uses when assigning the model.
     */
    void detachFromModel() {
	synchronized (this) {
	    if (model != null) {
		model.removeModelListener(this);
		model = null;
		removeAllNodesFromView();
	    }
	}
    }
    
    /**
     * Clearing appOpen after detaching means a startup finisher still waiting on the event queue
     * will not call startApp.
     */
    void closeApp() {
	closeAppRemoveListeners();
	detachFromModel();
	setAppOpen(false);
    }
    
    private void closeAppRemoveListeners() {
	removePropertyChangeListener(exportPropertyAdapter);
    }
    
    /**
     * Shows the root at once and asks the manager to load data only when the model state is never
     * loaded, load pending or load failed. The root is expanded in every case. For an already
     * loaded model no load is requested, and the existing nodes are shown as they are.
     */
    void loadModelData() {
	if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
	    debugPrintln(TIMING_DEBUG_LEVEL, "loadModelData(): start");
	}
	if (model != null) {
	    ClassCollection node = model.getRootNode();
	    addNodeToView(node);
	    int state = model.getModelState();
	    if (state == BackupPoliciesModel.MODEL_NEVER_LOADED
		|| state == BackupPoliciesModel.MODEL_LOAD_PENDING
		|| state == BackupPoliciesModel.MODEL_LOAD_FAILED) {
		// can't use model to perform operations until model is loaded
		manager.loadData(model, this);
	    }
	    // expandNode acts only when the root is a ViewTreeNode.
	    expandNode(node);
	} else {
	    errorPrintln("Null data model.");
	}
	if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
	    debugPrintln(TIMING_DEBUG_LEVEL, "loadModelData(): end");
	}
    }

    /** 
     * establish event dispatchers; call in constructor before events may occur
     */
    private void addEventDispatchers() {
	changeEventDispatcher =
	    new EventDispatcher(changeAdapter);
    }

    /**
     * Items are created with enabled set to false; their state changes later, when selection
     * events reach the adapters.
     */
    private CommonMenu createClassMenu() {
	CommonMenu classMenu = new CommonMenu(LocalizedString.MENU_ACTIONS);
	classMenu.add(getMenuItemActivate(false));
	classMenu.add(getMenuItemDeactivate(false));
	classMenu.add(getMenuItemManualBackup(false));
	classMenu.addSeparator();
	classMenu.add(getMenuItemInstallSoftware(false));
	return classMenu;
    }

    private CommonMenu createEditMenu() {
	CommonMenu editMenu = new CommonMenu(LocalizedString.MENU_EDIT);
	
	editMenu.add(getMenuItemNew(false));
	editMenu.add(getMenuItemInsert(false));
	editMenu.add(getMenuItemDelete(false));
	editMenu.add(getMenuItemChange(false));
	editMenu.add(getMenuItemCopy(false));
	editMenu.addSeparator();
	// Assigns the shared find action as a side effect; getFindDelegatingAction returns this
	// instance.
	findAction = new FindDelegatingAction();
	editMenu.add(findAction);
	return editMenu;
    }

    private CommonMenu createViewMenu() {
	CommonMenu viewMenu = new CommonMenu(LocalizedString.MENU_VIEW);
	viewMenu.add(getMenuItemRefresh(false));
	viewMenu.addSeparator();
	// Assigns the column layout, sort and filter actions as side effects; their getters return
	// these instances.
	columnLayoutAction = new ColumnLayoutDelegatingAction();
	viewMenu.add(columnLayoutAction);
	sortAction = new SortDelegatingAction();
	viewMenu.add(sortAction);
	viewMenu.addSeparator();
	filterAction = new FilterDelegatingAction();
	viewMenu.add(filterAction);
	return viewMenu;
    }

    private CommonMenu createHelpMenu() {
	CommonMenu helpMenu = new CommonMenu(LocalizedString.MENU_HELP);
	helpMenu.add(new JVMenuItem(helpAdapter));
	return helpMenu;
    }

    /**
     * Builds the menu bar for this window.
     */
    private JMenuBar buildJMenuBar() {
	JMenuBar mb = new JMenuBar();
	mb.add(createClassMenu());
    	mb.add(createEditMenu());
    	mb.add(createViewMenu());
	mb.add(createHelpMenu());
	return mb;
    }
    
    public JMenuBar getJMenuBar() {
	return jMenuBar;
    }

    private CommonPopupMenu buildTreePopupMenu() {
	return buildCommonPopupMenu(true);
    }
    /**
     * Fresh items are built on each call, in the same order as getTablePopupObjects, each bound to
     * the shared adapters.
     */
    private CommonPopupMenu buildCommonPopupMenu(boolean enabled) {
	CommonPopupMenu treePopup = new CommonPopupMenu();
	treePopup.add(getMenuItemNew(enabled));
	treePopup.add(getMenuItemInsert(enabled));
	treePopup.add(getMenuItemDelete(enabled));
	treePopup.add(getMenuItemChange(enabled));
	treePopup.add(getMenuItemCopy(enabled));
	treePopup.addSeparator();
	treePopup.add(getMenuItemRefresh(enabled));
	treePopup.addSeparator();
	treePopup.add(getMenuItemActivate(enabled));
	treePopup.add(getMenuItemDeactivate(enabled));
	treePopup.add(getMenuItemManualBackup(enabled));
	treePopup.addSeparator();
	treePopup.add(getMenuItemInstallSoftware(enabled));
	return treePopup;
    }
    
    /**
     * these menu items are created each time the create menu functions are
     * called to ensure that menu objects are not shared between menus.
     */
    private BackupPolicyMenuItem getMenuItemNew(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_NEW$,
				       URLs.NEWS_GIF,
				       newAdapter,
				       enabled);
    }
    
    private BackupPolicyMenuItem getMenuItemInsert(boolean enabled) {
	return
	    BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_INSERT$,
				    URLs.INSERTS_GIF,
				    insertAdapter,
				    enabled);
    }

    private BackupPolicyMenuItem getMenuItemDelete(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_DELETE,
				       URLs.DELETES_GIF,
				       deleteAdapter,
				       enabled);
    }

    private BackupPolicyMenuItem getMenuItemChange(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_CHANGE$,
				       URLs.CHANGES_GIF,
				       changeAdapter,
				       enabled);
    }

    private BackupPolicyMenuItem getMenuItemCopy(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_COPY$,
				       URLs.COPYS_GIF,
				       copyAdapter,
				       enabled);
    }

    private BackupPolicyMenuItem getMenuItemRefresh(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_REFRESH,
				       URLs.REFRESHS_GIF,
				       refreshAdapter,
				       enabled);
    }

    private BackupPolicyMenuItem getMenuItemManualBackup(boolean enabled) {
	// Operations that have no toolbar button use the newMenuItem overload without an icon URL.
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_MANUAL_BACKUP,
					manualBackupAdapter,
					enabled);
    }

    private BackupPolicyMenuItem getMenuItemActivate(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_ACTIVATE,
					activateAdapter,
					enabled);
    }

    private BackupPolicyMenuItem getMenuItemDeactivate(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_DEACTIVATE,
					deactivateAdapter,
					enabled);
    }

    private BackupPolicyMenuItem getMenuItemInstallSoftware(boolean enabled) {
	return BackupPolicyMenuItem.newMenuItem(LocalizedString.MENU_INSTALL_SOFTWARE,
					installSoftwareAdapter,
					enabled);
    }

    /**
     * builds a CommonImageButton for a JToolbar using parameters.
     * @return the constructed CommonImageButton
     * @param iconURL a URL representing the small icon for the button
     * @param action the Action the button represents
     */
    private CommonImageButton createImageButton(URL iconURL,
						Action action) {
	// The icon is stored on the shared adapter rather than on the button, so it becomes a property
	// of the action itself.
	action.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
	CommonImageButton b = new CommonImageButton();
	b.setAction(action);
	b.setDefaultToolBarButtonLAF();
	return b;
    }

    /**
     * creates components for the JToolBar
     * @return the constructed JToolBar
     */
    private JToolBar buildJToolBar() {
	// Six buttons for new, insert, delete, change, copy and refresh; a spacer separates refresh
	// from the edit group.
	JToolBar jToolBar = new JToolBar();
	Debug.println("making buttons for toolbar");
	CommonImageButton b0 =
	    createImageButton(URLs.NEWS_GIF, newAdapter);
	CommonImageButton b1 =
	    createImageButton(URLs.INSERTS_GIF, insertAdapter);
	CommonImageButton b2 =
	    createImageButton(URLs.DELETES_GIF, deleteAdapter);
	CommonImageButton b3 =
	    createImageButton(URLs.CHANGES_GIF, changeAdapter);
	CommonImageButton b4 =
	    createImageButton(URLs.COPYS_GIF, copyAdapter);
	CommonImageButton b5 =
	    createImageButton(URLs.REFRESHS_GIF, refreshAdapter);
	Debug.println("done making buttons for toolbar");
	jToolBar.add(b0);
	jToolBar.add(b1);
	jToolBar.add(b2);
	jToolBar.add(b3);
	jToolBar.add(b4);
	BaseMgmt.addToolBarSpacer(jToolBar);
	jToolBar.add(b5);
	return jToolBar;
    }
    
    public JToolBar getJToolBar() {
	return jToolBar;
    }

    public BackupPoliciesManager getManager() {
	return manager;
    }

    public BackupPoliciesView getView() {
	return this;
    }

    public Frame getFrame() {
	// Looked up lazily, because no frame exists until the panel is placed in a window.
	if (privateFrame == null) {
	    privateFrame = Util.getFrame(this);
	}
	return privateFrame;
    }

    public Window getParentWindow() {
	return getFrame();
    }

    public UIArgumentSupplier getUIArgumentSupplier() {
	return argumentSupplier;
    }

    public BackupPoliciesMessageLogger getMessageLogger() {
	return this;
    }

    /**
     * Toggles the busy animation that UIComponent provides.
     */
    public void showBusy(boolean busy) {
	if (busy) {
	    showBusyAnimation();
	} else {
	    hideBusyAnimation();
	}
    }
    
    //---------- Implementation of BackupPoliciesMessageLogger ----------//

    public void logMessage(int type, String message) {
	messageDisplayer.showMessage(message, LocalizedString.DIALOG_TITLE,
				     type);
    }
    public void logPortalException(PortalException pe) {
	BackupPoliciesUtil.logPortalExceptionMessage(this, pe);
    }
    /**
     * Prints the stack trace to standard error, then shows a scrollable error dialog that carries
     * the throwable, with its toString inserted into the localized message.
     */
    public void logThrowable(Throwable t) {
	t.printStackTrace();
 	String message = Util.format(LocalizedString.EXCEPTION_OCCURRED_MSG,
 				     t.toString());
	JVScrolledMessagePane.showMessage(messageDisplayer,
					  message,
					  t,
					  LocalizedString.DIALOG_TITLE,
					  JOptionPane.ERROR_MESSAGE);
    }

    /**
       Shows a status message through the argument supplier, if any.
    */
    protected void showStatus(String status) {
	try {
	    argumentSupplier.showStatus(status);
	} catch (NullPointerException npe) {
	}
    }

    //---------- Implementation of OperationConsumer ----------//
    
    public vrts.nbu.admin.bpmgmt.BackupPolicyNode [] getOperationNodes(ActionEvent
							     ae,
							     OperationKey req) {
	// Resolves targets from the event's action command, falling back to the tree node's display
	// proxy when no node is selected.
	return getActiveNode(ae, req);
    }
    
    public void processOperationPropertyChangeEvent(PropertyChangeEvent
						     ev,
						    OperationKey req,
						    Action operation) {
	// Runs two independent checks; both run when the property name is null or nodeState. The
	// selectedNode check sets the action's enabled flag and tooltip from the first active node, or
	// disables the action and gives it the operation's default tooltip when there are no active
	// nodes. The selectedTreeNode check stores, under the treeEnabled key, whether the selected
	// tree node alone supports the operation.
	String propName = ev.getPropertyName();
	Object newValue = ev.getNewValue();
	if (propName == null
	    || propName.equals(BackupPoliciesPanel.SELECTED_NODE_PROPERTY)
	    || propName.equals(BackupPoliciesPanel.NODE_STATE_PROPERTY)) {
	    boolean enabled = false;
	    String tooltip = null;
	    BackupPolicyNode [] nodes = getActiveNode(req);
	    if (nodes != null && nodes.length > 0) {
		BackupPolicyNode node = nodes[0];
		// Only the first node decides support, but it is given the whole array and the tree
		// selection.
		enabled = node.operationSupported(req, nodes,
							 getSelectedTreeNode());
		tooltip = node.getTooltip(req);
	    } else {
		tooltip = BackupPolicyNode.getDefaultTooltip(req);
	    }
	    if (operation != null) {
		operation.setEnabled(enabled);
		// A null tooltip leaves the action's previous description in place.
		if (tooltip != null) {
		    operation.putValue(Action.SHORT_DESCRIPTION, tooltip);
		}
	    }
	}
	if (propName == null
	    || propName.equals(BackupPoliciesPanel.SELECTED_TREE_NODE_PROPERTY)
	    || propName.equals(BackupPoliciesPanel.NODE_STATE_PROPERTY)) {
	    boolean enabled = false;
	    BackupPolicyNode selection = getSelectedTreeNode();
	    if (selection != null) {
		BackupPolicyNode[] nodes = { selection };
		enabled = selection.operationSupported(req, nodes);
	    }
	    if (operation != null) {
		// treeEnabled is a custom action key, kept separate from the action's own enabled flag.
		operation.putValue("treeEnabled",
				   new Boolean(enabled));
	    }
	}
    }

    void setButtonTooltip(CommonImageButton button,
			  String tooltip) {
	// A null tooltip is ignored and the button keeps its current text.
	if (tooltip != null) {
	    button.setToolTipText(tooltip);
	}
    }

    /**
     * Opens the main help topic in the frame that holds this panel.
     */
    static class HelpAdapter extends CommandAdapter {
	private final BackupPoliciesPanel owner;
	HelpAdapter(BackupPoliciesPanel owner) {
	    super(LocalizedString.MENU_HELP_TOPICS,
		  new ImageIcon(URLs.HELPS_GIF));
	    this.owner = owner;
	}
	void processCommand(ActionEvent ev) {
	    owner.showHelp("BPMMainHelp");
	}
    }

    /**
     * With no active nodes it falls back to the tree root, so a manual backup can still start. A
     * single node uses the one-node manualBackup overload and several nodes use the array
     * overload; both are called on the first node.
     */
    static class ManualBackupAdapter extends OperationAdapter {
	private final BackupPoliciesPanel owner;
	ManualBackupAdapter(BackupPoliciesPanel owner) {
	    super(BackupPolicyOperations.MANUAL_BACKUP, owner);
	    this.owner = owner;
	}
	public void processCommand(ActionEvent ev) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		owner.debugPrintln(DEBUG_LEVEL,
				   "ManualBackupAdapter.processCommand: "
				   +ev);
	    }
	    BackupPolicyNode[] nodes = owner.getActiveNode(ev,
					BackupPolicyOperations.MANUAL_BACKUP);
	    if (nodes == null || nodes.length == 0) {
		BackupPolicyNode attr =
		    (BackupPolicyNode) owner.tree.getRoot();
		if (attr != null) {
		    nodes = new BackupPolicyNode[1];
		    nodes[0] = attr;
		}
	    }
	    if (nodes != null) {
		if (nodes.length == 1) {
		    nodes[0].manualBackup(owner.manager, owner);
		} else {
		    nodes[0].manualBackup(owner.manager, nodes, owner);
		}
	    }
	}
    }
    
    /**
     * Calls activate on the first active node and passes it the whole array; DeactivateAdapter
     * below follows the same pattern with deactivate.
     */
    static class ActivateAdapter extends OperationAdapter {
	private final BackupPoliciesPanel owner;
	ActivateAdapter(BackupPoliciesPanel owner) {
	    super(BackupPolicyOperations.ACTIVATE, owner);
	    this.owner = owner;
	}
	public void processCommand(ActionEvent ev) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		owner.debugPrintln(DEBUG_LEVEL,
				   "ActivateAdapter.processCommand: "+ev);
	    }
	    BackupPolicyNode[] nodes =
		owner.getActiveNode(ev,
					    BackupPolicyOperations.ACTIVATE);
	    boolean enabled = (nodes != null & nodes.length > 0);
	    if (enabled) {
		nodes[0].activate(owner.manager, nodes, owner);
	    }
	}
    }

    static class DeactivateAdapter extends OperationAdapter {
	private final BackupPoliciesPanel owner;
	DeactivateAdapter(BackupPoliciesPanel owner) {
	    super(BackupPolicyOperations.DEACTIVATE, owner);
	    this.owner = owner;
	}
	public void processCommand(ActionEvent ev) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		owner.debugPrintln(DEBUG_LEVEL,
				   "DeactivateAdapter.processCommand: "+ev);
	    }
	    BackupPolicyNode[] nodes =
		owner.getActiveNode(ev,
					    BackupPolicyOperations.DEACTIVATE);
	    boolean enabled = (nodes != null & nodes.length > 0);
	    if (enabled) {
		nodes[0].deactivate(owner.manager, nodes, owner);
	    }
	}
    }

    /**
     * Sends WINDOW_CLOSING to the owning frame instead of disposing it, so the frame's own window
     * listeners decide how to close; without a frame nothing happens.
     */
    class ExitAdapter implements ActionListener {
	// Asks the frame to close.
	public void actionPerformed(ActionEvent e) {
            final Frame f = getFrame();
            if (f != null) {
                f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
            }
	}
    }

    /**
     * Refreshes through the first active node and passes it all the active nodes; with none,
     * nothing is refreshed.
     */
    static class RefreshAdapter extends OperationAdapter {
	private final BackupPoliciesPanel owner;
	RefreshAdapter(BackupPoliciesPanel owner) {
	    super(BackupPolicyOperations.REFRESH, owner);
	    this.owner = owner;
	}
	void processCommand(ActionEvent ev) {
	    BackupPolicyNode[] nodes =
		owner.getActiveNode(ev,
				    BackupPolicyOperations.REFRESH);
	    if (nodes != null && nodes.length > 0) {
		nodes[0].refresh(owner.manager, nodes, owner);
	    }
	}
    }
	
    /**
     * Shares its simple name with the package's ChangeAdapter, which it extends. useTreeNodes is
     * true when the display has no selection; for example, a change started with only a tree node
     * selected passes true.
     */
    static class ChangeAdapter extends vrts.nbu.admin.bpmgmt.ChangeAdapter {
	private final BackupPoliciesPanel owner;
	ChangeAdapter(BackupPoliciesPanel owner) {
	    super(owner);
	    this.owner = owner;
	}
	public void processCommand(ActionEvent ev) {
	    BackupPolicyNode [] nodes =
		owner.getActiveNode(ev,
			      BackupPolicyOperations.CHANGE);
	    if (nodes != null && nodes.length > 0) {
		Object[] selections = owner.display.getSelectedObjects();
		boolean useTreeNodes =
		    (selections == null || selections.length == 0);
		nodes[0].change(owner.manager, nodes, owner, useTreeNodes);
	    }
	}
    }
    
    /**
     * Copies through the first active node and passes all the active nodes.
     */
    static class CopyAdapter extends OperationAdapter {
	private final BackupPoliciesPanel owner;
	CopyAdapter(BackupPoliciesPanel owner) {
	    super(BackupPolicyOperations.COPY, owner);
	    this.owner = owner;
	}
	public void processCommand(ActionEvent ev) {
	    BackupPolicyNode[] nodes =
		owner.getActiveNode(ev,
		    BackupPolicyOperations.COPY);
	    if (nodes != null && nodes.length > 0) {
		nodes[0].copy(owner.manager, nodes, owner);
	    }
	}
    }

    /**
     * Look-and-feel colours read once when the class loads: the normal tree selection pair and the
     * inactive title pair.
     */
    private static final Color FOCUSED_SELECTION_BACKGROUND_COLOR =
	UIManager.getColor("Tree.selectionBackground");
    private static final Color FOCUSED_SELECTION_FOREGROUND_COLOR =
	UIManager.getColor("Tree.selectionForeground");
    private static final Color UNFOCUSED_SELECTION_BACKGROUND_COLOR =
	UIManager.getColor("InternalFrame.inactiveTitleBackground");
    private static final Color UNFOCUSED_SELECTION_FOREGROUND_COLOR =
	UIManager.getColor("InternalFrame.inactiveTitleForeground");

    class ViewFocusPropertyAdapter implements PropertyChangeListener {
	/**
	 * On viewFocus changes, rebuilds selectedNode from whichever view now has focus: the display's
	 * selected objects when the display is focused, otherwise the tree's selected node. The tree
	 * branch uses the ViewTreeNode overload, which also refreshes selectedTreeNode, so operation
	 * enablement matches the focused view.
	 */
	public void propertyChange(PropertyChangeEvent ev) {
	    String propertyName = ev.getPropertyName();
	    if (propertyName.equals(VIEW_FOCUS_PROPERTY)) {
		Component newFocus = (Component) ev.getNewValue();
		Color bkgrnd = FOCUSED_SELECTION_BACKGROUND_COLOR;
		Color frgrnd = FOCUSED_SELECTION_FOREGROUND_COLOR;
		if (newFocus != null
		    && newFocus.equals(BackupPoliciesPanel.this.display)) {
		    bkgrnd = UNFOCUSED_SELECTION_BACKGROUND_COLOR;
		    frgrnd = UNFOCUSED_SELECTION_FOREGROUND_COLOR;
		    // force the menu commands to be enabled/disabled correctly
		    // on gaining focus
		    Object[] selections =
			BackupPoliciesPanel.this.display.getSelectedObjects();
		    BackupPoliciesPanel.this.setSelectedNode(selections);
		} else {
		    // force the menu commands to be enabled/disabled correctly
		    // on gaining focus
		    BackupPoliciesPanel.this.
			setSelectedNode((ViewTreeNode)
					BackupPoliciesPanel.this.
					tree.getSelectedObject());
		}
	    }
	}
    }
    class ExportPropertyAdapter implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent ev) {
	    String propertyName = ev.getPropertyName();
	    // Only a change between no tree selection and some tree selection notifies the argument
	    // supplier; moving from one node to another sends nothing. This matches isExportable,
	    // which depends only on whether a tree node is selected.
	    if (propertyName.equals(SELECTED_TREE_NODE_PROPERTY)) {
		Object oldSelection = ev.getOldValue();
		Object newSelection = ev.getNewValue();
		if ((newSelection == null && oldSelection != null)
		    || (newSelection != null && oldSelection == null)) {
		    BackupPoliciesPanel.this.argumentSupplier.
			propertyChange
			(new PropertyChangeEvent(this,
						 "update_internal_state", null,
						 null));
		}
	    }
	}
    }

    /**
     * Splits item events: a SELECTED or DESELECTED state change updates the selection, while an
     * event whose ID is one past ItemEvent.ITEM_LAST is handled as a double click.
     */
    abstract class NodeSelectionAdapter implements ItemListener {
	public void itemStateChanged(ItemEvent ev) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		debugPrintln(DEBUG_LEVEL,
			     "NodeSelectionAdapter#itemStateChange(): node selection value changed: "
			     +ev.paramString());
	    }
	    if (ev.getID() == ItemEvent.ITEM_STATE_CHANGED
		&& (ev.getStateChange() == ItemEvent.SELECTED
		    || ev.getStateChange() == ItemEvent.DESELECTED)) {
		updateSelection();
	    } else if (ev.getID() == ItemEvent.ITEM_LAST + 1) {
		processDoubleClick(ev);
	    }
	}
	abstract void updateSelection();
	abstract void processDoubleClick(ItemEvent ev);
    }

    class TreeSelectionAdapter
	implements TreeSelectionListener, ActionListener {
	/**
	 * Reads the selection back from the tree instead of the event, then stores it as both the tree
	 * node and the operation selection.
	 */
	public void valueChanged(TreeSelectionEvent ev) {
	    ViewTreeNode node =
		(ViewTreeNode) tree.getSelectedObject();
	    setSelectedNode(node);
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		debugPrintln(DEBUG_LEVEL,
			     "TreeSelectionAdapter#valueChangedChanged(): selected node = "
			     +tree.getSelectedObject());
	    }
	}
	public void actionPerformed(ActionEvent ev) {
	    // The selected object is cast to BackupPolicyNode, so every tree node must be one.
	    BackupPolicyNode node =
		(BackupPolicyNode) tree.getSelectedObject();
	    if (node != null) {
		node.doubleClicked(BackupPoliciesPanel.this);
	    }
	}
    }

    class DisplaySelectionAdapter extends NodeSelectionAdapter {
	/**
	 * Replaces the selection with the display's current selected objects; when that is empty and
	 * the tree has view focus, setSelectedNode falls back to the tree node.
	 */
	void updateSelection() {
	    Object[] nodes = display.getSelectedObjects();
	    setSelectedNode(nodes);
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		debugPrintln(DEBUG_LEVEL,
			     "DisplaySelectionAdapter#updateSelectionChanged(): "
			     +"selected node = "
			     +getSelectedNode());
	    }
	}
	void processDoubleClick(ItemEvent ev) {
	    BackupPolicyNode[] nodes = getSelectedNode();
	    if (nodes != null && nodes.length > 0) {
		// if a view tree node is double-clicked and it is not selected
		// in the tree, then it is expanded and selected in the tree
		// before the double click is passed on.  This is not done
		// while a composite node is selected in the tree.
		if (nodes.length == 1 && nodes[0] instanceof ViewTreeNode
		    && !(getSelectedTreeNode() instanceof CompositeNode)) {
		    ViewTreeNode newSelection = (ViewTreeNode) nodes[0];
		    Object oldSelection = tree.getSelectedObject();
		    if (!newSelection.equals(oldSelection)) {
			expandAndSelectNode(newSelection);
			// Marks the tree as the view focus, which fires viewFocus and makes selectedNode
			// follow the tree; selecting a path does not by itself change keyboard focus.
			viewFocusChanged(tree);
		    }
		}
		// The double click is passed on with the display selection captured before the tree
		// selection moved.
		nodes[0].doubleClicked(BackupPoliciesPanel.this, nodes);
	    }
	}
    }

    /**
     * Turns permanent focus gains on the tree or display into viewFocusChanged calls. Temporary
     * focus changes, such as those caused by window deactivation, are ignored so the view focus
     * stays on the last real view.
     */
    static class ViewFocusChangeAdapter extends FocusAdapter {
	private final BackupPoliciesPanel owner;
	ViewFocusChangeAdapter(BackupPoliciesPanel owner) {
	    this.owner = owner;
	}
	void registerFocusChangeListener(BackupPoliciesDisplayPanel panel) {
	    panel.setViewFocusChangeListener(this);
	}
	void registerFocusChangeListener(Component c) {
	    c.addFocusListener(this);
	}
	public void focusGained(FocusEvent ev) {
	    if (!ev.isTemporary()) {
		Component source = (Component) ev.getSource();
		owner.viewFocusChanged(source);
	    }
	}
    }

    /**
     * PropertyChangeSupport skips the event when old and new are equal and not null, so focusing
     * the same view again sends nothing.
     */
    void viewFocusChanged(Component newViewFocus) {
	Component oldViewFocus = viewFocus;
	viewFocus = newViewFocus;
	changes.
	    firePropertyChange(VIEW_FOCUS_PROPERTY,
			       oldViewFocus,
			       viewFocus);
    }

    public void triggerDoubleClickOperation(OperationKey req) {
	// Only CHANGE is supported; other keys are ignored. The change is sent through the dispatcher
	// built from changeAdapter.
	if (req == OperationKey.CHANGE) {
	    changeEventDispatcher.sendActionEvent();
	}
    }

    private void nodeStateChanged() {
	// Both values are null, which PropertyChangeSupport always fires, so every listener
	// re-evaluates its operation after any node change.
	changes.
	    firePropertyChange(NODE_STATE_PROPERTY,
			       null, null);
    }

    /**
     * Overrides the Component method so that listeners join changes instead of the component's
     * built-in support; this panel's own bound AWT properties are therefore not delivered to them.
     */
    public void addPropertyChangeListener(PropertyChangeListener ln) {
	changes.addPropertyChangeListener(ln);

    }
    
    public void removePropertyChangeListener(PropertyChangeListener ln) {
	changes.removePropertyChangeListener(ln);
    }

    /**
     * Uses the stored selection, whatever action command is in play.
     */
    BackupPolicyNode [] getActiveNode(OperationKey req) {
	BackupPolicyNode[] nodes = getSelectedNode();
	return getActiveNode(nodes, req);
    }
    BackupPolicyNode [] getActiveNode(ActionEvent ev,
				      OperationKey req) {
	BackupPolicyNode[] nodes = getSelectedNode(ev);
	return getActiveNode(nodes, req);
    }
    private BackupPolicyNode[] getActiveNode(BackupPolicyNode[] nodes,
					     OperationKey req) {
	// When nodes is null or empty, substitutes the selected tree node's display proxy for req, if
	// it has one; otherwise the input is returned unchanged and may still be null or empty.
	// Example: a tree node is selected, the display is empty and the display has focus, so
	// selectedNode is empty and the proxy node for CHANGE becomes the only target.
	if (nodes == null || nodes.length == 0) {
	    BackupPolicyNode selectedTreeNode =
		getSelectedTreeNode();
	    if (selectedTreeNode != null) {
		BackupPolicyNode displayProxyNode =
		    selectedTreeNode.getDisplayProxyNode(req);
		if (displayProxyNode != null) {
		    nodes = new BackupPolicyNode[1];
		    nodes[0] = displayProxyNode;
		}
	    }
	}
	return nodes;
    }

    BackupPolicyNode [] getSelectedNode() {
	// Returns the stored array itself, not a copy, so callers must not modify it.
	synchronized(this) {
	    return selectedNode;
	}
    }
    
    BackupPolicyNode[] getSelectedNode(ActionEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,
			 "getSelectedNode(ActionEvent): actionCommand = "
			 + ev.getActionCommand());
	}
	BackupPolicyNode[] nodes = null;
	// A tree menu command gives a one-element array holding the tree node, or an empty array when
	// nothing is selected in the tree; any other command returns the stored selection.
	if (TREE_MENU_COMMAND.equals(ev.getActionCommand())) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		debugPrintln(DEBUG_LEVEL,
			     "getSelectedNode(ActionEvent): "
			     +"getting selected tree node");
	    }
	    nodes = new BackupPolicyNode[1];
	    nodes[0] = getSelectedTreeNode();
	    if (nodes[0] == null) {
		nodes = new BackupPolicyNode[0];
	    }
	} else {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		debugPrintln(DEBUG_LEVEL,
			     "getSelectedNode(ActionEvent): "
			     +"getting selected node");
	    }
	    nodes = getSelectedNode();
	}
	return nodes;
    }

    void setSelectedNode(ViewTreeNode treeNode) {
	BackupPolicyNode node = null;
	if (treeNode != null) {
	    node = (BackupPolicyNode) treeNode;
	}
	// The order matters: clearing selectedTreeNode first means a null selection does not fall back
	// to a stale tree node in the array overload.
	setSelectedTreeNode(node);
	setSelectedNode(node);
    }

    void setSelectedNode(BackupPolicyNode node) {
	BackupPolicyNode [] nodes = new BackupPolicyNode[1];
	// A null node becomes an empty array.
	if (node != null) {
	    nodes[0] = node;
	} else {
	    nodes = new BackupPolicyNode[0];
	}
	setSelectedNode(nodes);
    }

    void setSelectedNode(Object [] nodes) {
	// Every element must be a BackupPolicyNode, or System.arraycopy throws ArrayStoreException; a
	// null array throws NullPointerException.
	BackupPolicyNode [] newNodes =
	    new BackupPolicyNode[nodes.length];
	if (newNodes.length > 0) {
	    System.arraycopy(nodes, 0, newNodes, 0, newNodes.length);
	}
	setSelectedNode(newNodes);
    }

    void setSelectedNode(BackupPolicyNode [] nodes) {
	// An empty selection falls back to the selected tree node only while the tree holds view
	// focus; otherwise it stays empty. The array is swapped under this panel's lock and the event
	// fires outside it. Arrays compare by identity, so each new array fires even when its contents
	// are unchanged.
	if (nodes == null || nodes.length == 0) {
	    nodes = new BackupPolicyNode[1];
	    if (tree.equals(viewFocus) && selectedTreeNode != null) {
		nodes[0] = selectedTreeNode;
	    } else {
		nodes = new BackupPolicyNode[0];
	    }
	}
	BackupPolicyNode [] oldSelectedNode = null;
	synchronized(this) {
	    oldSelectedNode = selectedNode;
	    selectedNode = nodes;
	}
	changes.
	    firePropertyChange(SELECTED_NODE_PROPERTY,
			       oldSelectedNode,
			       selectedNode);
    }

    protected BackupPolicyNode getSelectedTreeNode() {
	return selectedTreeNode;
    }

    void setSelectedTreeNode(BackupPolicyNode node) {
	// Fires only when the node differs by equals; a null argument always enters, so even a null to
	// null call fires. The path is stored before firing, so listeners see a matching
	// selectedTreePath.
	if (node != null ? !node.equals(selectedTreeNode) : true) {
	    BackupPolicyNode oldSelectedTreeNode = selectedTreeNode;
	    selectedTreeNode = node;
	    if (selectedTreeNode != null) {
		selectedTreePath = getTreePath(selectedTreeNode);
	    } else {
		selectedTreePath = null;
	    }
	    changes.
		firePropertyChange(SELECTED_TREE_NODE_PROPERTY,
				   oldSelectedTreeNode,
				   selectedTreeNode);
	}
    }

    /**
     * Clears the selection before the display and tree, then tells the tree model that the root
     * changed to null.
     */
    private void removeAllNodesFromView() {
	setSelectedNode((ViewTreeNode) null);
	clearDisplayPanel();
	tree.clearSelection();
	treeModel.fireRootNodeChanged(this, null);
    }

    private void removeNodeFromView(BackupPolicyParentNode source,
				    BackupPolicyParentNode [] children,
				    int [] indexes) {
	// Updates the tree, then refreshes the whole display.
	removeFromTree(source, children, indexes);
	refreshDisplayPanel();
    }

    private void removeNodeFromView(BackupPolicyEndNode node) {
	BackupPolicyEndNode [] nodes = new BackupPolicyEndNode[1];
	nodes[0] = node;
	removeNodeFromView(nodes);
    }
    
    /**
     * End nodes are added only to the display, never to the tree, so removing them only refreshes
     * the display.
     */
    private void removeNodeFromView(BackupPolicyEndNode[] nodes) {
	refreshDisplayPanel();
    }

    private void removeNodeChildrenFromView(BackupPolicyParentNode node) {
	// Rebuilds the node's subtree in the tree, then refreshes the display for that node.
	removeAllTreeNodeChildren(node);
	refreshDisplayPanel(node);
    }

    void removeAllTreeNodeChildren(BackupPolicyParentNode node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "removeAllTreeNodeChildren(BackupPolicyParentNode): "+node);
	}
	// For expandable view tree nodes, fires a structure change for the subtree. If the tree
	// selection was at or below the node, the node itself is selected again; TreePath.isDescendant
	// also returns true for the path itself.
	if (node instanceof ViewTreeNode) {
	    if (!(node instanceof ViewTreeLeafNode)) {
		TreePath treePath = getTreePath(node);
		boolean setSelection = false;
		if (selectedTreePath != null) {
		    setSelection = treePath.isDescendant(selectedTreePath);
		}
		treeModel.
		    fireTreeStructureChanged
		    (this, treePath);
		if (setSelection) {
		    tree.setSelectionPath(treePath);
		}
	    }
	}
    }

    private void removeFromTree(BackupPolicyParentNode source,
				 BackupPolicyParentNode [] children,
					 int [] indexes) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "removeFromTree(BackupPolicyParentNode, BackupPolicyParentNode[])");
	}
	// Picks the new selection before firing the removal. Only the first removed child is compared
	// to the tree selection, and children must hold at least one element. Example: removing the
	// children at indexes 2 and 3 while the one at 2 is selected selects the source's child at
	// index 1; removing at index 0 selects the source.
	if (source instanceof ViewTreeNode) {
	    if (!(source instanceof ViewTreeLeafNode)) {
		BackupPolicyNode newTreeSelection = null;
		// select the appropriate node if the first removed node is
		// selected in the tree
		if (children[0].equals(selectedTreeNode)) {
		    // select the node preceding the removed nodes if there
		    // is one
		    if (indexes[0] > 0) {
			newTreeSelection =
			    source.getChild(indexes[0] - 1);
			// otherwise select the source, which is the common
			// parent
		    } else {
			newTreeSelection = source;
		    }
		}
		// remove the nodes from the tree
		treeModel.
		    fireTreeNodesRemoved(this, getPathToRoot(source),
					 indexes, children);
		if (newTreeSelection != null) {
		    TreePath selection =
			getTreePath(newTreeSelection);
		    tree.setSelectionPath(selection);
		}
	    }
	}
    }

    private void changeNodeInView(BackupPolicyNode [] nodes) {
	// Decides by the first node's type. Table data goes to display.changeDisplay, each view tree
	// node gets a tree change event, a node that is both gets both, and any other type refreshes
	// the whole display. An empty array does nothing.
	if (nodes.length > 0) {
	    if (nodes[0] instanceof TableDataObject
		|| nodes[0] instanceof ViewTreeNode) {
		if (nodes[0] instanceof TableDataObject) {
		    display.changeDisplay(nodes);
		}
		if (nodes[0] instanceof ViewTreeNode) {
		    for (int i = 0; i < nodes.length; i++) {
			changeNodeInTree(nodes[i]);
		    }
		}
	    } else {
		refreshDisplayPanel();
	    }
	}
    }

    private void changeNodeInTree(BackupPolicyNode node) {
	// Composite nodes also refresh the display title; the cast requires them to implement
	// BackupPolicyDisplayData.
	display.validate();
	if (node instanceof ViewTreeNode) {
	    treeModel.fireTreeNodesChanged(node);
	}
	if (node instanceof CompositeNode) {
	    display.refreshTitle((BackupPolicyDisplayData)node);
	}
    }

    private void changeNodeStructureInView(BackupPolicyParentNode node) {
	if (node instanceof ViewTreeNode) {
	    if (!(node instanceof ViewTreeLeafNode)) {
		// If the restructured node was selected it is selected again, because a structure change
		// event can drop the selection under it.
		boolean setSelection = node.equals(selectedTreeNode);
		treeModel.
		    fireTreeStructureChanged(this, getPathToRoot(node), null,
					     null);
		if (setSelection) {
		    tree.setSelectionPath(getTreePath(node));
		}
	    }
	}
	refreshDisplayPanel(node);
    }
    
    private void addNodeToView(BackupPolicyParentNode parent) {
	// Treats parent as the new root: the tree model fires a root change and the root is then
	// selected.
	treeModel.fireRootNodeChanged(treeModel, parent);
	selectNode(parent);
    }

    private void addNodeToView(ClassNode parent, BackupPolicyLeafNode
			       node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToView(ClassNode, BackupPolicyLeafNode)");
	}
	// Class nodes with leaf children update only the tree here.
	addNodeToTree(parent, node);
    }
    
    private void addNodeToView(ClassNode parent, AttributesNode node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToView(ClassNode, AttributesNode)");
	}
	// The casts route to the parent and parent overload, which updates both the tree and the
	// display.
	addNodeToView((BackupPolicyParentNode) parent,
		  (BackupPolicyParentNode) node);
    }

    private void addNodeToView(BackupPolicyParentNode parent,
			       BackupPolicyParentNode node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToView(): parent = "+parent+", child = "+node);
	}
	addNodeToTree(parent, node);
	display.addToDisplay(parent, node);
    }
    
    private void addNodeToView(BackupPolicyLeafNode parent,
			       BackupPolicyEndNode[] children) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToView(): adding children to "+parent);
	}
	// Adds each child in turn through the single-child overload.
	for (int i = 0; i < children.length; i++) {
	    addNodeToView(parent, children[i]);
	}
    }
    
    private void addNodeToView(BackupPolicyLeafNode parent,
			       BackupPolicyEndNode child) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToView(): adding "+child+" to "+parent);
	}
	// End nodes exist only in the display.
	display.addToDisplay(parent, child);
    }
	
    private void addNodeToTree(BackupPolicyParentNode parent,
			       BackupPolicyNode node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "addNodeToTree(): parent = "+parent+", child = "+node);
	}
	// Wraps the single child and fires an insertion at the child's current index under parent.
	treeModel.fireTreeNodesInserted(parent, node);
    }

    private void insertNodeInView(BackupPolicyLeafNode source,
				  BackupPolicyEndNode[] children,
				  BackupPolicyEndNode sibling) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "insertNodeInView(): inserting children in "+source);
	}
	// Inserts only in the display; sibling marks the position there.
	display.insertInDisplay(source, children, sibling);
    }
    
    public void selectNode(BackupPolicyNode node) {
	// Nodes that are not view tree nodes are ignored.
	if (node instanceof ViewTreeNode) {
	    TreePath selectedPath = getTreePath(node);
	    tree.setSelectionPath(selectedPath);
	    tree.scrollPathToVisible(selectedPath);
	}
    }

    public void expandNode(BackupPolicyNode node) {
	if (node instanceof ViewTreeNode) {
	    TreePath treePath = getTreePath(node);
	    tree.expandPath(treePath);
	    scrollNodeAndChildren((ViewTreeNode) node, treePath);
	}
    }
    
    private void expandAndSelectNode(ViewTreeNode node) {
	TreePath treePath = getTreePath((BackupPolicyNode) node);
	tree.expandPath(treePath);
	tree.setSelectionPath(treePath);
	scrollNodeAndChildren(node, treePath);
    }
    
    private void scrollNodeAndChildren(ViewTreeNode node,
				       TreePath treePath) {
	// Scrolls so the node and as many of its first children as fit in the visible rows are shown,
	// by scrolling to the child at min(childCount, visibleRowCount) - 1. Example: 30 children with
	// 20 visible rows scrolls to child 19, 5 children scrolls to child 4, and no children scrolls
	// to the node itself. Non-parent nodes are not scrolled.
	if (node instanceof BackupPolicyParentNode) {
	    BackupPolicyParentNode pn =
		(BackupPolicyParentNode) node;
	    int childCount = pn.getChildCount();
	    if (childCount > 0) {
		int visibleRowCount = tree.getVisibleRowCount();
		if (childCount > visibleRowCount) {
		    childCount = visibleRowCount;
		}
		Object child= pn.getChild(childCount - 1);
		treePath = treePath.pathByAddingChild(child);
	    }
	    tree.scrollPathToVisible(treePath);
	}
    }

    void clearDisplayPanel() {
	// These display calls are guarded because display is null when construction stopped before
	// creating it.
	if (display != null) {
	    display.clear();
	}
    }

    void refreshDisplayPanel(BackupPolicyNode source) {
	if (display != null) {
	    display.refresh(source);
	}
    }

    void refreshDisplayPanel() {
	if (display != null) {
	    display.refresh();
	}
    }

    void debugPrintln(int level, String s) {
	Debug.println(this, level, s);
    }    
    
    void errorPrintln(String s) {
	// Error output goes through the shared translator object.
	translator.errorPrintln(this, s);
    }

    private void showHelp(String topic) {
	translator.showHelp(topic, getParentWindow());
    }

    // ========================= Model Listener =============================
    
    public void setRoot(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "setRoot: "+ev);
	}
	// A null parent in the event means the model has no root, which clears the whole view.
	BackupPolicyParentNode source = ev.parent;
	if (source != null) {
	    addNodeToView(source);
	} else {
	    removeAllNodesFromView();
	}
    }

    public void nodeStructureChanged(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "nodeStructureChanged: "+ev);
	}
	BackupPolicyParentNode source = ev.parent;
	// Rebuilds the tree under the event's parent and refreshes the display for it.
	changeNodeStructureInView(source);
    }

    public void nodesChanged(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "nodesChanged: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,
			 "nodesChanged() calling changeNodeInView"
			 + "(BackupPolicyNode[])");
	}
	// Updates the view first, then fires nodeState so the operation adapters re-evaluate
	// enablement against the changed nodes.
	changeNodeInView(nodes);
	nodeStateChanged();
    }

    public void compositeNodeAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "compositeNodeAdded: "+ev);
	}
	BackupPolicyParentNode source = ev.parent;
	BackupPolicyNode [] nodes = ev.nodes;
	// Only the first node in the event is added; a failed cast or any other exception goes to the
	// manager's handler instead of back to the model.
	try {
	    CompositeNode node = (CompositeNode) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }

    public void classNodeAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "classNodeAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	// The parent must be a ClassCollection and the first node a ClassNode; failures go to the
	// manager like the other add events.
	try {
	    ClassCollection source = (ClassCollection)ev.parent;
	    ClassNode node = (ClassNode) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }
    
    public void attributesNodeAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "attributesNodeAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	// The parent must be a ClassNode and the first node an AttributesNode; this resolves to the
	// overload that updates both tree and display.
	try {
	    ClassNode source = (ClassNode) ev.parent;
	    AttributesNode node = (AttributesNode) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }

    public void scheduleCollectionAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "scheduleCollectionAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	// The schedule, file and client collection events share this pattern: a ClassNode parent, with
	// the first node cast to its collection type.
	try {
	    ClassNode source = (ClassNode) ev.parent;
	    ScheduleCollection node = (ScheduleCollection) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }

    public void fileCollectionAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "fileCollectionAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	try {
	    ClassNode source = (ClassNode) ev.parent;
	    FileCollection node = (FileCollection) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }

    public void clientCollectionAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "clientCollectionAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	try {
	    ClassNode source = (ClassNode) ev.parent;
	    ClientCollection node = (ClientCollection) nodes[0];
	    addNodeToView(source, node);
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }
    
    public void endNodesAdded(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "endNodesAdded: "+ev);
	}
	BackupPolicyNode [] nodes = ev.nodes;
	try {
	    BackupPolicyLeafNode source = (BackupPolicyLeafNode) ev.parent;
	    // With more than one node the whole array is cast, which works only if the event's array
	    // was created as BackupPolicyEndNode[]; a single node is cast on its own.
	    if (nodes.length > 1) {
		BackupPolicyEndNode[] endNodes = (BackupPolicyEndNode[]) nodes;
		addNodeToView(source, endNodes);
	    } else {
		BackupPolicyEndNode endNode = (BackupPolicyEndNode) nodes[0];
		addNodeToView(source, endNode);
	    }
	} catch (Exception e) {
	    manager.handleException(e, this);
	}
    }

    public void parentNodesInserted(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    // Only logged; parent insertions make no change to the view.
	    debugPrintln(DEBUG_LEVEL, "parentNodesInserted: "+ev+" -- currently not supported");
	}
    }

    public void endNodesInserted(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "endNodesInserted: "+ev);
	}
	BackupPolicyLeafNode source = (BackupPolicyLeafNode)ev.parent;
	BackupPolicyNode [] nodes = ev.nodes;
	BackupPolicyNode sibling = ev.sibling;
	// The array cast needs an event array created as BackupPolicyEndNode[], and the sibling must
	// be an end node or null.
	insertNodeInView(source, (BackupPolicyEndNode[])nodes,
			 (BackupPolicyEndNode)sibling);
    }

    public void parentNodesRemoved(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "parentNodesRemoved: "+ev);
	}
	BackupPolicyParentNode parent = ev.parent;
	BackupPolicyParentNode [] children =
	    (BackupPolicyParentNode [])ev.nodes;
	// ev.nodeIndexes must line up with ev.nodes, because removeFromTree reads both in parallel.
	int [] indexes = ev.nodeIndexes;
	removeNodeFromView(parent, children, indexes);
    }
    
    public void endNodesRemoved(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "endNodesRemoved: "+ev);
	}
	BackupPolicyEndNode [] nodes = (BackupPolicyEndNode []) ev.nodes;
	// The event must carry at least one node; both branches end in a display refresh.
	if (nodes.length > 1) {
	    removeNodeFromView(nodes);
	} else {
	    removeNodeFromView(nodes[0]);
	}
    }
    
    public void nodeChildrenRemoved(BackupPoliciesModelEvent ev) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "nodeChildrenRemoved: "+ev);
	}
	BackupPolicyParentNode node = ev.parent;
	// Clears the node's children from the tree and refreshes the display for that node.
	removeNodeChildrenFromView(node);
    }

    // ================== Print Capability Interface =================

    public boolean isPrintCapable() {
	// Printing is offered only while a tree node is selected, and then only if the display can
	// print.
	if (getSelectedTreeNode() != null) {
	    return display.isPrintCapable();
	} else {
	    return false;
	}
    }

    public DocFlavor getDocFlavor() {
	// Print data and its flavour always come from the display panel.
	return display.getDocFlavor();
    }

    public Object getPrintData(PageFormat pageFormat) {
	return display.getPrintData(pageFormat);
    }

    // ================== Export Capability Interface =================

    public boolean isExportable() {
	// Exportable whenever any tree node is selected, without asking the node; getTransferable
	// decides what to export.
	if (getSelectedTreeNode() != null) {
	    return true;
	} else {
	    return false;
	}
    }
    
    /**
     * returns the <code>Transferable</code> for this object
     * @return the <code>Transferable</code> for this object
     */
    public Transferable getTransferable() {
	// An exportable tree node supplies its own transferable; otherwise the display's content is
	// exported. Returns null when no tree node is selected.
	BackupPolicyNode node = getSelectedTreeNode();
	if (node != null) {
	    if (node.isExportable()) {
		return node.getTransferable();
	    } else {
		return display.getTransferable();
	    }
	}
	return null;
    }

    // ================== Table Properties or actions =================

    public Object[] getTablePopupObjects() {
	// Builds a fresh list of disabled items on each call, in the same order as the tree popup,
	// with separators as JPopupMenu.Separator entries.
	Object[] items = {
	    getMenuItemNew(false),  
	    getMenuItemInsert(false),  
	    getMenuItemDelete(false),  
	    getMenuItemChange(false),  
	    getMenuItemCopy(false), new JPopupMenu.Separator(),
	    getMenuItemRefresh(false), new JPopupMenu.Separator(),  
	    getMenuItemActivate(false),  
	    getMenuItemDeactivate(false),
	    getMenuItemManualBackup(false),
	    new JPopupMenu.Separator(),
	    getMenuItemInstallSoftware(false) };
	return items;
        
    }

    public ColumnLayoutDelegatingAction getColumnLayoutDelegatingAction() {
	return columnLayoutAction;
    }
    public SortDelegatingAction getSortDelegatingAction() {
	return sortAction;
    }
    public FindDelegatingAction getFindDelegatingAction() {
	return findAction;
    }
    public FilterDelegatingAction getFilterDelegatingAction() {
	return filterAction;
    }

    /**
     * Tree model over the policy nodes. Children come from BackupPolicyParentNode,
     * ViewTreeLeafNode instances are leaves, and the root is the model's root node, or null while
     * no model is attached. The fire methods build their paths through the owning panel.
     */
    static class TreeModel extends AbstractTreeModel {
	private final BackupPoliciesPanel owner;
	TreeModel(BackupPoliciesPanel owner) {
	    this.owner = owner;
	}
	void fireTreeNodesChanged(BackupPolicyNode node) {
	    TreePath path = owner.getTreePath(node);
	    fireTreeNodeChanged(this, path);
	}
	void fireTreeNodesInserted(BackupPolicyParentNode parent,
				  BackupPolicyNode child) {
	    BackupPolicyNode [] children = {child};
	    fireTreeNodesInserted(parent, children);
	}
	void fireTreeNodesInserted(BackupPolicyParentNode parent,
				   BackupPolicyNode [] children) {
	    // The path runs from the root down to parent; the children must already be attached to it
	    // for their indexes to be valid.
	    Object[] path = owner.getPathToRoot(parent);
	    int [] indexes = getChildIndexes(children);
	    fireTreeNodesInserted(this, path, indexes, children);
	}
	// indexes are looked up in the parent of the first child
	private int [] getChildIndexes(BackupPolicyNode [] children) {
	    BackupPolicyParentNode parent = null;
	    if (children != null && children.length > 0) {
		parent = children[0].getParent();
	    }
	    return getChildIndexes(parent, children);
	}
	private int [] getChildIndexes(BackupPolicyParentNode parent,
				       BackupPolicyNode [] children) {
	    // Returns null when either children or parent is null.
	    int [] indexes = null;
	    if (children != null && parent != null) {
		indexes = new int[children.length];
		for (int i = 0; i < indexes.length; i++) {
		    indexes[i] = parent.getIndexOfChild(children[i]);
		}
	    }
	    return indexes;
	}
	//========================= TreeModel Interface =====================
	public boolean isLeaf(Object node) {
	    return (node instanceof ViewTreeLeafNode);
	}
	public int getChildCount(Object parent) {
	    // Leaf view nodes report zero children even when they are parent nodes, which keeps their
	    // children out of the tree.
	    return ((parent instanceof BackupPolicyParentNode)
		&& !(parent instanceof ViewTreeLeafNode))
		?
		((BackupPolicyParentNode) parent).getChildCount()
				    :
				    0;
	}
	public int getIndexOfChild(Object parent, Object node) {
	    // Returns -1 for a parent that is not a BackupPolicyParentNode.
	    if (parent instanceof BackupPolicyParentNode) {
		return ((BackupPolicyParentNode) parent).getIndexOfChild((BackupPolicyNode) node);
	    }
	    return -1;
	}
	public Object getChild(Object parent, int index) {
	    if (parent instanceof BackupPolicyParentNode) {
		return ((BackupPolicyParentNode) parent).getChild(index);
	    }
	    return null;
	}
	
	public Object getRoot() {
	    if (owner.model != null) {
		return owner.model.getRootNode();
	    }
	    return null;
	}
    }
    
    private TreePath getTreePath(BackupPolicyNode node) {
	// Wraps the root-first array from getPathToRoot.
	return new TreePath(getPathToRoot(node));
    }
    
    private Object [] getPathToRoot(BackupPolicyNode node) {
	// A null node starts from the panel itself, which yields a one-element path holding only the
	// panel.
	return getPathToRoot((node != null ? node : this), 0);
    }

    private Object[] getPathToRoot(Object node, int depth) {
	Object[] retNodes;
	// Walks up through getParent while counting depth, allocates the array at the top, and fills
	// it from the end back as the calls return. Example: root R, child C, grandchild G: G is at
	// depth 1, C at 2 and R at 3; R's parent is null, giving Object[3] with R at index 0, C at 1
	// and G at 2. The walk also stops at the panel itself, and a null at depth 0 returns null.
	if (node == null) {
	    if (depth == 0) {
		retNodes = null;
	    } else {
		retNodes = new Object[depth];
	    }
	} else {
	    depth++;
	    if (node.equals(this)) {
		retNodes = new Object[depth];
	    } else {
		retNodes = getPathToRoot(
		    ((BackupPolicyNode)node).getParent(), depth);
	    }
	    retNodes[retNodes.length - depth] = node;
	}
	return retNodes;
    }
    /**
     * Specialist tree node renderer for displaying selections better.
     */

    static class TreeCellRenderer extends DefaultVTreeCellRenderer {
	/**
	 * Sets the selection colours on every call from the tree's current focus, using the normal
	 * pair when the tree is focused and the inactive title pair otherwise, before the default
	 * rendering applies them.
	 */
	public Component getTreeCellRendererComponent(JTree tree,
						      Object value,
						      boolean isSelected,
						      boolean expanded,
						      boolean leaf,
						      int row,
						      boolean hasFocus) {
	    if (tree.hasFocus()) {
		setBackgroundSelectionColor(
		    UIManager.getColor("Tree.selectionBackground"));
		setTextSelectionColor(
		    UIManager.getColor("Tree.selectionForeground"));
	    } else {
		setBackgroundSelectionColor(
		    UIManager.getColor(
			"InternalFrame.inactiveTitleBackground"));
		setTextSelectionColor(
		    UIManager.getColor(
			"InternalFrame.inactiveTitleForeground"));
	    }
	    return
		super.getTreeCellRendererComponent(tree, value,
						   isSelected,
						   expanded,
						   leaf,
						   row,
						   hasFocus);
	}
    }
}
