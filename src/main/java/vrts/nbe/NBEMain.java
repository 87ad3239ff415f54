package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.net.InetAddress;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import vrts.AboutDialog;
import vrts.common.launch.Context;
import vrts.common.launch.ContextProvider;
import vrts.common.launch.ContextRegistry;
import vrts.common.launch.ShutdownHandler;
import vrts.common.launch.ShutdownVetoException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMenuItem;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.StaticWindowPositioner;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.AppsPermission;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.UserIdentityListener;
import vrts.nbu.admin.icache.UserPortal;

/**
 * The main panel of an administration window: on one side the tree of the management
 * applications (the UIObjects under the root object the window was opened with), on the other
 * the display component of the application chosen in the tree.
 * <p>
 * It is the UIArgumentSupplier of every object in its tree: it holds the login, the connection
 * and the name and type of the server being administered, shows status text in the frame, and
 * keeps the tree in step with the objects (added and deleted children, changed names). It also
 * provides the window's File, View and Help items, the navigation toolbar and the application's
 * own menus and toolbar, which change with the selection.
 */
public class NBEMain extends JPanel implements LocalizedConstants, UIArgumentSupplier,
		UIContext, ConsoleStateListener, vrts.nbu.admin.NBUApplicationLauncher {

	/** Property fired with each status text; NBEFrame shows it in its status line. */
	static final String STATUS_PROPERTY = "NBEMain.statusBar";

	/** Number of administration windows open in this JVM. */
	private static int windowCount = 0;
	/** Set once the first window has been made; that window is the original one. */
	private static boolean originalCreated = false;

	private final Subject subject;
	private final ServerRequest serverRequest;
	private final UIObject mainUI;
	private final boolean rightJustified;
	private final boolean isConsole;
	private final boolean original;

	private String serverName;
	private int serverType;
	private AppsPermission appsPermission = null;
	/** True when the window was opened through the console launcher (NBEFrame.initConsole). */
	private boolean launchedByGDM = false;
	private NBEFrame frame = null;
	private boolean closed = false;
	/** Set when the console exits; the window then closes without asking the listeners. */
	private boolean exiting = false;

	private UIObject rootObject = null;
	private UIObject currentObject = null;
	private DefaultMutableTreeNode currentNode = null;
	private Component currentComponent = null;
	/** Objects whose display component has been shown at least once in this window. */
	private final Vector shownObjects = new Vector();
	/** Tree nodes whose children have been read from their objects. */
	private final Vector loadedNodes = new Vector();
	private final vrts.nbu.admin.GlobalOptions globalOptions = new vrts.nbu.admin.GlobalOptions();
	private final Vector optionSources = new Vector();
	private final ContextRegistry contextRegistry = new ContextRegistry();
	private final Vector contextProviders = new Vector();

	// history of the objects shown, for Back and Forward
	private final Vector history = new Vector();
	private int historyIndex = -1;
	private boolean navigating = false;

	// tree side
	private final NBETree nbeTree;
	private final JTree tree;
	private final DefaultTreeModel treeModel;
	private final JLabel treeTitle = new JLabel();
	private final JPanel treePanel = new JPanel(new BorderLayout());
	private final JPanel displayPanel = new JPanel(new BorderLayout());
	private final JSplitPane splitPane;
	private int dividerLocation = 220;

	// menus and toolbars
	private JMenuBar menuBar = null;
	private JPanel toolbarPanel = null;
	private JMenuBar appMenuBar = null;
	private Component[] appMenus = new Component[0];
	/** The window's own View and Help menus. */
	private JMenu[] ownMenus = new JMenu[0];
	/** The items lent from the shown application's menus to the same-named own menus. */
	private Component[] lentItems = new Component[0];
	/** The application menu each lent item came from (null for the separators put in). */
	private JMenu[] lentItemOwners = new JMenu[0];
	private JToolBar appToolBar = null;

	private final NewWindowAction newWindowAction = new NewWindowAction();
	private final CloseWindowAction closeWindowAction = new CloseWindowAction();
	private final ChangeServerAction changeServerAction = new ChangeServerAction();
	private final BackAction backAction = new BackAction();
	private final ForwardAction forwardAction = new ForwardAction();
	private final UpAction upAction = new UpAction();
	private final ShowTreeAction showTreeAction = new ShowTreeAction();
	private final AboutAction aboutAction = new AboutAction();
	private final WhoAmIAction whoAmIAction = new WhoAmIAction();

	/**
	 * @param subject        the login
	 * @param mainUI         the object at the root of the tree; the window works on a copy of it
	 *                       made for this panel
	 * @param title          the name of the server the window administers
	 * @param rightJustified true to show the application to the right of the tree, false for the
	 *                       left
	 * @param isConsole      true when the window is part of another console; closing the last
	 *                       window then does not end the program
	 */
	public NBEMain(Subject subject, UIObject mainUI, String title, boolean rightJustified,
			boolean isConsole) {
		super(new BorderLayout());
		this.subject = subject;
		this.serverRequest = ServerRequestPrincipal.getServerRequestFromSubject(subject);
		this.mainUI = mainUI;
		this.rightJustified = rightJustified;
		this.isConsole = isConsole;
		this.original = !originalCreated;
		originalCreated = true;

		serverName = title;
		if (serverName == null && serverRequest != null) {
			serverName = serverRequest.getHost();
		}
		int type = readServerType(serverName);
		serverType = type >= 0 ? type : HostGenderInfo.MASTER_SERVER;

		PortalControl.createServerPortal(this);

		NBETreeCellRenderer renderer = new NBETreeCellRenderer();
		nbeTree = new NBETree(renderer);
		// The NBETree is either the JTree itself or a component holding it.
		JTree found = findTree(nbeTree);
		Component treeView;
		if (found == null) {
			found = new JTree();
			treeView = new JScrollPane(found);
		} else if ((Object) nbeTree instanceof JTree) {
			treeView = new JScrollPane(found);
		} else {
			treeView = (Component) (Object) nbeTree;
		}
		tree = found;
		treeModel = new DefaultTreeModel(null, true);
		tree.setModel(treeModel);
		tree.setCellRenderer(renderer);
		tree.setRootVisible(true);
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new TreeSelectionHandler());
		tree.addTreeWillExpandListener(new TreeExpandHandler());
		tree.addMouseListener(new PopupHandler());

		treeTitle.setBorder(new EmptyBorder(2, 4, 2, 4));
		treePanel.add(treeTitle, BorderLayout.NORTH);
		treePanel.add(treeView, BorderLayout.CENTER);

		if (rightJustified) {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, displayPanel);
		} else {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, displayPanel, treePanel);
			splitPane.setResizeWeight(1.0);
		}
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(dividerLocation);
		add(splitPane, BorderLayout.CENTER);

		setTreeTitle();
		buildTree();

		ConsoleStateHandler.addConsoleStateListener(this);
		windowCount++;
	}

	//=========================================
	// set-up by NBEFrame

	public void setFrame(NBEFrame frame) {
		this.frame = frame;
	}

	public void setLaunchedByGDM(boolean launchedByGDM) {
		this.launchedByGDM = launchedByGDM;
	}

	/**
	 * Adds the window's own menus to the frame's menu bar, which already holds the File menu with
	 * its Exit item: New Window from Here, Change Server, Adjust Time Zone and Close Window go to
	 * the top of the File menu, then come the View and Help menus (Help: the current access-control
	 * user and About). The application's menus are placed between the File and the View menu while
	 * it is shown.
	 */
	public void setMenuItems(JMenuBar menuBar) {
		this.menuBar = menuBar;
		JMenu fileMenu = menuBar.getMenuCount() > 0 ? menuBar.getMenu(0) : null;
		if (fileMenu == null) {
			fileMenu = new JVMenu(vrts.LocalizedConstants.MN_File);
			menuBar.add(fileMenu);
		}
		fileMenu.insert(new JVMenuItem(newWindowAction), 0);
		fileMenu.insert(new JVMenuItem(changeServerAction), 1);
		fileMenu.insert(new JVMenuItem(new ConsoleAdjustTimezoneAction()), 2);
		fileMenu.insertSeparator(3);
		fileMenu.insert(new JVMenuItem(closeWindowAction), 4);

		JVMenu viewMenu = new JVMenu(vrts.LocalizedConstants.MN_View);
		viewMenu.add(new JVMenuItem(backAction));
		viewMenu.add(new JVMenuItem(forwardAction));
		viewMenu.add(new JVMenuItem(upAction));
		viewMenu.addSeparator();
		viewMenu.add(new JVMenuItem(showTreeAction));
		menuBar.add(viewMenu);

		JVMenu helpMenu = new JVMenu(vrts.LocalizedConstants.MN_Help);
		helpMenu.add(new JVMenuItem(whoAmIAction));
		helpMenu.addSeparator();
		helpMenu.add(new JVMenuItem(aboutAction));
		menuBar.add(helpMenu);
		ownMenus = new JMenu[] {viewMenu, helpMenu};
		askIdentity();

		installAppBars();
	}

	/**
	 * Puts the navigation toolbar at the left of the panel; the application's toolbar follows it
	 * while the application is shown.
	 */
	public void setToolBarItems(JPanel toolbarPanel) {
		this.toolbarPanel = toolbarPanel;
		JToolBar navigation = new JToolBar();
		navigation.setFloatable(false);
		navigation.add(createToolButton(backAction, TT_Back));
		navigation.add(createToolButton(forwardAction, TT_Forward));
		navigation.add(createToolButton(upAction, TT_Up_one_level));
		navigation.addSeparator();
		navigation.add(createToolButton(showTreeAction, TT_Hide_Show_Tree));
		navigation.add(createToolButton(changeServerAction, TT_Change_Server));
		toolbarPanel.add(navigation, BorderLayout.WEST);
		installAppBars();
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	/**
	 * Shows the kind of the server above the tree.
	 */
	public void setTreeTitle() {
		treeTitle.setText(Util.format(FMT_Server_Name_Type,
				new String[] {serverName, getServerKind(serverType)}));
	}

	/** The label of a kind of host (HostGenderInfo type). */
	private static String getServerKind(int type) {
		String kind;
		switch (type) {
			case HostGenderInfo.MASTER_SERVER:
				kind = LB_Master_Server;
				break;
			case HostGenderInfo.MEDIA_SERVER:
				kind = LB_Media_Server;
				break;
			case HostGenderInfo.CLIENT:
				kind = LB_Client;
				break;
			case HostGenderInfo.BACKUP_EXEC_SERVER:
				kind = LB_BackupExec;
				break;
			default:
				kind = LB_Server;
				break;
		}
		return kind;
	}

	/**
	 * The name of the program; the window titles are made from it.
	 */
	public String getApplicationTitle() {
		return vrts.nbu.LocalizedConstants.ST_NetBackup_Administration;
	}

	/** True for the first window the console opened. */
	public boolean isOriginal() {
		return original;
	}

	/** Number of administration windows open. */
	public static int getWindowCount() {
		return windowCount;
	}

	/**
	 * True when both names stand for the same host: equal apart from case, equal short names
	 * (the part before the first dot), or names that resolve to the same address.
	 */
	public static boolean sameHost(String host1, String host2) {
		if (host1 == null || host2 == null) {
			return false;
		}
		if (host1.equalsIgnoreCase(host2)) {
			return true;
		}
		if (shortName(host1).equalsIgnoreCase(shortName(host2))) {
			return true;
		}
		try {
			return InetAddress.getByName(host1).equals(InetAddress.getByName(host2));
		} catch (Exception e) {
			return false;
		}
	}

	private static String shortName(String host) {
		int dot = host.indexOf('.');
		return dot > 0 ? host.substring(0, dot) : host;
	}

	public void selectRootNode() {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
		if (root != null) {
			selectTreeNode(root);
		}
	}

	public void setDefaultFocus() {
		tree.requestFocusInWindow();
	}

	//=========================================
	// contexts (launch targets)

	/**
	 * True when an application of this window serves the context and the user may use it.
	 */
	public boolean allowSetContext(int contextID) {
		ContextProvider provider = contextRegistry.getContextProvider(contextID);
		if (provider == null) {
			return false;
		}
		if (provider instanceof UIObject) {
			return ((UIObject) provider).isAuthorized();
		}
		return true;
	}

	/**
	 * Selects the application that serves the context and moves it there. A context no
	 * application serves leaves the window at its root.
	 */
	public void setContext(Context context) {
		ContextProvider provider = contextRegistry.getContextProvider(context.getContextID());
		if (provider == null) {
			selectRootNode();
			return;
		}
		if (provider instanceof UIObject) {
			select((UIObject) provider);
		}
		provider.setContext(context);
	}

	//=========================================
	// start implementation of UIArgumentSupplier

	public ServerRequest getServerRequest() {
		return serverRequest;
	}

	public String getServerName() {
		return serverName;
	}

	public Frame getFrame() {
		return frame;
	}

	public Subject getSubject() {
		return subject;
	}

	public UIContext getUIContext() {
		return this;
	}

	public int getServerType() {
		return serverType;
	}

	/**
	 * Whether the user may use the application with the given number (AppsPermissionConstants);
	 * read from the server once per server.
	 */
	public boolean isAppAuthorized(int appNumber) {
		if (appsPermission == null) {
			appsPermission = new AppsPermission(this);
		}
		return appsPermission.isAppAuthorized(appNumber);
	}

	/**
	 * Shows the text in the window's status line (through the STATUS_PROPERTY property).
	 */
	public void showStatus(String status) {
		firePropertyChange(STATUS_PROPERTY, null, status);
	}

	/**
	 * Puts the children of the node into the tree, for a node that made its children after it
	 * was put there.
	 */
	public void addChildrenToTree(final UIObject node) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					addChildrenToTree(node);
				}
			});
			return;
		}
		DefaultMutableTreeNode treeNode = findTreeNode(node);
		if (treeNode != null) {
			addChildNodes(treeNode, node.getChildren());
		}
	}

	/**
	 * Events of the objects in the tree: "add_children" and "delete_children" (the new value is
	 * the array of children added to or deleted from the source object) and
	 * "update_internal_state" (the shown application changed its menus or toolbar).
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					propertyChange(event);
				}
			});
			return;
		}
		String name = event.getPropertyName();
		if ("add_children".equals(name)) {
			DefaultMutableTreeNode parent = findTreeNode(event.getSource());
			if (parent != null && event.getNewValue() instanceof Object[]) {
				if (!parent.getAllowsChildren()) {
					parent.setAllowsChildren(true);
					treeModel.nodeChanged(parent);
				}
				// Children of a node that was never expanded are read when it is expanded.
				if (isLoaded(parent)) {
					addChildNodes(parent, toUIObjects((Object[]) event.getNewValue()));
				}
			}
		} else if ("delete_children".equals(name)) {
			DefaultMutableTreeNode parent = findTreeNode(event.getSource());
			if (parent != null && event.getNewValue() instanceof Object[]) {
				removeChildNodes(parent, (Object[]) event.getNewValue());
			}
		} else if ("update_internal_state".equals(name)) {
			installAppBars();
		}
	}

	// end implementation of UIArgumentSupplier
	//=========================================

	//=========================================
	// start implementation of UIContext

	public Object getSelectedObject() {
		return currentObject;
	}

	public void select(UIObject node) {
		DefaultMutableTreeNode treeNode = findOrLoadTreeNode(node);
		if (treeNode != null) {
			selectTreeNode(treeNode);
		}
	}

	public void select(UIParentNode parent, UIObject child) {
		DefaultMutableTreeNode parentNode = findOrLoadTreeNode(parent);
		if (parentNode == null) {
			return;
		}
		loadChildren(parentNode);
		DefaultMutableTreeNode childNode = findChildNode(parentNode, child);
		selectTreeNode(childNode != null ? childNode : parentNode);
	}

	public void notifyDisplayNameChanged(UIObject node) {
		DefaultMutableTreeNode treeNode = findTreeNode(node);
		if (treeNode != null) {
			treeModel.nodeChanged(treeNode);
		}
		if (node == currentObject) {
			updateTitle();
		}
	}

	// end implementation of UIContext
	//=========================================

	/**
	 * Shows the application named as in the tree (or the storage units node for "Storage Unit
	 * Management"), searching the first two levels of the tree.
	 */
	public void startApp(String applicationName) {
		Vector queue = new Vector();
		queue.addElement(treeModel.getRoot());
		while (!queue.isEmpty()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) queue.remove(0);
			UIObject object = getUIObject(node);
			if (object != null && (object.getDisplayName().equals(applicationName) || (object instanceof NBEStorageObject
					&& vrts.nbu.LocalizedConstants.ST_Storage_Unit_Management.equals(applicationName)))) {
				selectTreeNode(node);
				return;
			}
			if (node.getLevel() < 2) {
				loadChildren(node);
				for (int i = 0; i < node.getChildCount(); i++)
					queue.addElement(node.getChildAt(i));
			}
		}
	}

	//=========================================
	// start implementation of ConsoleStateListener

	/**
	 * While this window is busy (it shows the wait cursor) its current status text names the
	 * operation that the change would cancel.
	 */
	public String consoleStateChangeRequested(ConsoleStateEvent event) {
		if (frame == null || closed
				|| frame.getCursor().getType() != Cursor.WAIT_CURSOR) {
			return null;
		}
		String operation = currentObject != null ? currentObject.getDisplayName() : serverName;
		return Util.format(FMT_Default_Application_Title,
				new String[] {operation, serverName});
	}

	public void consoleStateChangeCancelled(ConsoleStateEvent event) {
		if (event.getSource() == frame) {
			showStatus(null);
		}
	}

	/**
	 * When the console exits, the user has agreed already, so the window then closes without
	 * asking again.
	 */
	public void consoleStateChangeWillOccur(ConsoleStateEvent event) {
		if (event.getType() == ConsoleStateEvent.CONSOLE_EXIT) {
			exiting = true;
		}
	}

	// end implementation of ConsoleStateListener
	//=========================================

	/**
	 * Closes the window: its applications are closed, the frame gives up its registrations and
	 * is disposed. Closing the last window of a stand-alone console ends the program.
	 */
	public void closeWindow() {
		if (closed) {
			return;
		}
		if (frame != null && !exiting) {
			ConsoleStateEvent event = new ConsoleStateEvent(frame, ConsoleStateEvent.WINDOW_CLOSE);
			if (!ConsoleStateHandler.fireConsoleStateChangeRequested(event)) {
				ConsoleStateHandler.fireConsoleStateChangeCancelled(event);
				return;
			}
			ConsoleStateHandler.fireConsoleStateChangeWillOccur(event);
		}
		closed = true;
		ConsoleStateHandler.removeConsoleStateListener(this);
		closeObjects();
		windowCount--;

		NBEFrame f = frame;
		if (f != null) {
			f.closeThisWindow();
			f.setVisible(false);
			f.dispose();
		} else {
			PortalControl.releaseServerPortal(this);
		}

		if (windowCount <= 0 && !isConsole) {
			try {
				ShutdownHandler.exit();
			} catch (ShutdownVetoException e) {
				System.out.println(Util.format(
						vrts.common.launch.LocalizedConstants.FMT_Shutdown_Vetoed_Msg,
						e.getMessage()));
			}
		}
	}

	/**
	 * Stops the shown application and closes every object of the tree.
	 */
	private void closeObjects() {
		if (currentObject != null) {
			currentObject.deactivate(true);
		}
		for (int i = 0; i < contextProviders.size(); i++) {
			((ContextProvider) contextProviders.elementAt(i))
					.unregisterAsContextProvider(contextRegistry);
		}
		contextProviders.removeAllElements();
		optionSources.removeAllElements();
		if (rootObject != null) {
			rootObject.close();
		}
		currentObject = null;
		currentNode = null;
	}

	//=========================================
	// the tree

	/**
	 * Builds the tree from a new copy of the main object made for this panel, opening the nodes
	 * that ask to be opened.
	 */
	private void buildTree() {
		shownObjects.removeAllElements();
		history.removeAllElements();
		historyIndex = -1;
		rootObject = mainUI.makeCopy(this);
		DefaultMutableTreeNode root = createTreeNode(rootObject);
		treeModel.setRoot(root);
		expandAutomatically(root);
		updateNavigation();
	}

	private void expandAutomatically(DefaultMutableTreeNode node) {
		UIObject object = getUIObject(node);
		if (object == null || !node.getAllowsChildren() || !object.autoExpandNode()) {
			return;
		}
		loadChildren(node);
		tree.expandPath(new TreePath(node.getPath()));
		for (int i = 0; i < node.getChildCount(); i++) {
			expandAutomatically((DefaultMutableTreeNode) node.getChildAt(i));
		}
	}

	private DefaultMutableTreeNode createTreeNode(UIObject object) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new NBETreeNode(object),
				object.hasChildren());
		if (object instanceof vrts.nbu.admin.GlobalOptionsI) {
			// One options dialog for the applications of this window that have options.
			optionSources.addElement(object);
			globalOptions.setFrame(getFrame());
			globalOptions.setAllAppOptions((vrts.nbu.admin.GlobalOptionsI[]) optionSources
					.toArray(new vrts.nbu.admin.GlobalOptionsI[optionSources.size()]));
		}
		if (object instanceof ContextProvider) {
			ContextProvider provider = (ContextProvider) object;
			provider.registerAsContextProvider(contextRegistry);
			contextProviders.addElement(provider);
		}
		return node;
	}

	/** True once the children of the node have been read into the tree. */
	private boolean isLoaded(DefaultMutableTreeNode node) {
		return !node.getAllowsChildren() || node.getChildCount() > 0 || loadedNodes.contains(node);
	}

	/**
	 * Reads the children of the node's object into the tree, once.
	 */
	private void loadChildren(DefaultMutableTreeNode node) {
		if (isLoaded(node)) {
			return;
		}
		loadedNodes.addElement(node);
		UIObject object = getUIObject(node);
		setBusy(true);
		try {
			addChildNodes(node, object.getChildren());
		} finally {
			setBusy(false);
		}
	}

	/**
	 * Adds tree nodes for the given children of the node's object that are not in the tree yet.
	 * Children the user may not use are left out.
	 */
	private void addChildNodes(DefaultMutableTreeNode parent, UIObject[] children) {
		if (children == null) {
			return;
		}
		UIObject parentObject = getUIObject(parent);
		for (int i = 0; i < children.length; i++) {
			UIObject child = children[i];
			if (child == null || findChildNode(parent, child) != null) {
				continue;
			}
			if (child.getParent() == null) {
				child.setParent(parentObject);
			}
			if (!child.isAuthorized()) {
				continue;
			}
			treeModel.insertNodeInto(createTreeNode(child), parent, parent.getChildCount());
		}
		if (!loadedNodes.contains(parent)) {
			loadedNodes.addElement(parent);
		}
	}

	/**
	 * Removes the tree nodes of the given children. When the shown object goes, the parent is
	 * shown instead.
	 */
	private void removeChildNodes(DefaultMutableTreeNode parent, Object[] children) {
		boolean selectParent = false;
		for (int i = 0; i < children.length; i++) {
			DefaultMutableTreeNode node = findChildNode(parent, children[i]);
			if (node == null) {
				continue;
			}
			if (currentNode != null && currentNode.isNodeAncestor(node)) {
				selectParent = true;
			}
			unregisterProviders(node);
			treeModel.removeNodeFromParent(node);
		}
		if (selectParent) {
			currentNode = null;
			currentObject = null;
			selectTreeNode(parent);
		}
	}

	private void unregisterProviders(DefaultMutableTreeNode node) {
		Enumeration e = node.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			loadedNodes.removeElement(n);
			UIObject object = getUIObject(n);
			if (optionSources.removeElement(object)) {
				globalOptions.setAllAppOptions((vrts.nbu.admin.GlobalOptionsI[]) optionSources
						.toArray(new vrts.nbu.admin.GlobalOptionsI[optionSources.size()]));
			}
			if (object instanceof ContextProvider && contextProviders.contains(object)) {
				((ContextProvider) object).unregisterAsContextProvider(contextRegistry);
				contextProviders.removeElement(object);
			}
		}
	}

	private static UIObject[] toUIObjects(Object[] objects) {
		Vector v = new Vector(objects.length);
		for (int i = 0; i < objects.length; i++) {
			if (objects[i] instanceof UIObject) {
				v.addElement(objects[i]);
			}
		}
		UIObject[] result = new UIObject[v.size()];
		v.copyInto(result);
		return result;
	}

	private static UIObject getUIObject(DefaultMutableTreeNode node) {
		if (node == null || !(node.getUserObject() instanceof NBETreeNode)) {
			return null;
		}
		return ((NBETreeNode) node.getUserObject()).getUIObject();
	}

	private static NBETreeNode getNBETreeNode(DefaultMutableTreeNode node) {
		return (NBETreeNode) node.getUserObject();
	}

	private static DefaultMutableTreeNode findChildNode(DefaultMutableTreeNode parent,
			Object object) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
			UIObject childObject = getUIObject(child);
			if (childObject == object || (childObject != null && childObject.equals(object))) {
				return child;
			}
		}
		return null;
	}

	/** The tree node of an object already in the tree, or null. */
	private DefaultMutableTreeNode findTreeNode(Object object) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
		if (root == null || object == null) {
			return null;
		}
		Enumeration e = root.breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (getUIObject(node) == object) {
				return node;
			}
		}
		return null;
	}

	/**
	 * The tree node of the object; when it is not in the tree yet, the children of its parents
	 * are read in from the root down.
	 */
	private DefaultMutableTreeNode findOrLoadTreeNode(UIObject object) {
		DefaultMutableTreeNode node = findTreeNode(object);
		if (node != null || object == null) {
			return node;
		}
		UIObject parent = object.getParent();
		if (parent == null || parent == object) {
			return null;
		}
		DefaultMutableTreeNode parentNode = findOrLoadTreeNode(parent);
		if (parentNode == null) {
			return null;
		}
		loadChildren(parentNode);
		return findChildNode(parentNode, object);
	}

	private void selectTreeNode(DefaultMutableTreeNode node) {
		TreePath path = new TreePath(node.getPath());
		tree.expandPath(path.getParentPath());
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
	}

	/**
	 * Shows the application of the node: the shown object is deactivated, the new one's display
	 * component, menus and toolbar take its place and it is activated and told it was selected.
	 */
	private void showNode(DefaultMutableTreeNode node) {
		UIObject object = getUIObject(node);
		if (object == null || closed) {
			return;
		}
		if (object == currentObject) {
			object.doAction(NBEConstants.NODE_SELECTED_ACTION);
			return;
		}
		setBusy(true);
		try {
			if (currentObject != null) {
				currentObject.deactivate(false);
			}
			if (currentNode != null) {
				getNBETreeNode(currentNode).setWasLastSelectedNode(false);
				treeModel.nodeChanged(currentNode);
			}
			currentObject = object;
			currentNode = node;
			getNBETreeNode(node).setWasLastSelectedNode(true);

			Component component = getDisplayComponent(node, object);
			if (component != currentComponent) {
				displayPanel.removeAll();
				if (component != null) {
					displayPanel.add(component, BorderLayout.CENTER);
				}
				currentComponent = component;
				displayPanel.revalidate();
				displayPanel.repaint();
			}

			boolean firstTime = !shownObjects.contains(object);
			if (firstTime) {
				shownObjects.addElement(object);
			}
			// The application's menus and toolbar are fetched first: an application builds its
			// content there (the Activity Monitor connects to its server) before it is activated.
			installAppBars();
			if (component != null && !getNBETreeNode(node).isDimmed()) {
				object.activate(firstTime);
			}
			updateTitle();
			if (!navigating) {
				addToHistory(object);
			}
			updateNavigation();
			object.doAction(NBEConstants.NODE_SELECTED_ACTION);
		} finally {
			setBusy(false);
		}
	}

	/**
	 * The object's display component. When it cannot be made, a panel with the error is shown
	 * instead and the node is dimmed.
	 */
	private Component getDisplayComponent(DefaultMutableTreeNode node, UIObject object) {
		NBETreeNode treeNode = getNBETreeNode(node);
		try {
			Component c = object.getDisplayComponent();
			if (treeNode.isDimmed()) {
				treeNode.setDimmed(false);
				treeModel.nodeChanged(node);
			}
			return c;
		} catch (RuntimeException e) {
			e.printStackTrace();
			treeNode.setDimmed(true);
			treeModel.nodeChanged(node);
			JPanel errorPanel = new JPanel(new BorderLayout());
			errorPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			String msg = Util.format(FMT_Get_Display_Error_Source,
					new String[] {object.getDisplayName()})
					+ "\n" + Util.format(FMT_Get_Display_Error_Msg, new String[] {e.toString()})
					+ "\n" + LB_See_Log;
			javax.swing.JTextArea text = new javax.swing.JTextArea(msg);
			text.setEditable(false);
			text.setOpaque(false);
			errorPanel.add(text, BorderLayout.NORTH);
			return errorPanel;
		}
	}

	private void setBusy(boolean busy) {
		Cursor c = Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR);
		if (frame != null) {
			frame.setCursor(c);
		} else {
			setCursor(c);
		}
	}

	/**
	 * The frame title and icon follow the shown object when it provides them.
	 */
	private void updateTitle() {
		if (frame == null) {
			return;
		}
		String title = null;
		if (currentObject instanceof WindowTitleProvider) {
			title = ((WindowTitleProvider) currentObject).getWindowTitle();
		}
		if (title == null) {
			title = Util.format(FMT_Default_Application_Title,
					new String[] {getApplicationTitle(), serverName});
		}
		frame.setTitle(title);
		if (currentObject instanceof WindowIconProvider) {
			Image icon = ((WindowIconProvider) currentObject).getWindowIcon();
			if (icon != null) {
				frame.setIconImage(icon);
			}
		}
	}

	//=========================================
	// application menus and toolbar

	/**
	 * Replaces the menus and the toolbar of the previously shown application with those of the
	 * shown one. The menus are lent: they go back to the application's own menu bar when another
	 * application is shown. The items of an application menu named like one of the window's own
	 * (View, Help) are lent to the top of that menu instead, so that no menu shows twice.
	 */
	private void installAppBars() {
		if (menuBar != null) {
			// the lent items go back to their menus in their order; the separators put in are dropped
			for (int i = 0; i < lentItems.length; i++) {
				Container parent = lentItems[i].getParent();
				if (parent != null) {
					parent.remove(lentItems[i]);
				}
				if (lentItemOwners[i] != null) {
					lentItemOwners[i].add(lentItems[i]);
				}
			}
			for (int i = 0; i < appMenus.length; i++) {
				menuBar.remove(appMenus[i]);
				if (appMenuBar != null) {
					appMenuBar.remove(appMenus[i]);
					appMenuBar.add(appMenus[i]);
				}
			}
			appMenus = new Component[0];
			lentItems = new Component[0];
			lentItemOwners = new JMenu[0];
			appMenuBar = null;

			JMenuBar bar = (JMenuBar) getAppBar(true);
			if (bar != null) {
				appMenuBar = bar;
				appMenus = bar.getComponents();
				Vector items = new Vector();
				Vector owners = new Vector();
				int position = 1;
				for (int i = 0; i < appMenus.length; i++) {
					JMenu own = getOwnMenu(appMenus[i]);
					if (own != null) {
						Component[] menuItems = ((JMenu) appMenus[i]).getMenuComponents();
						for (int k = 0; k < menuItems.length; k++) {
							((JMenu) appMenus[i]).remove(menuItems[k]);
							own.add(menuItems[k], k);
							items.addElement(menuItems[k]);
							owners.addElement((JMenu) appMenus[i]);
						}
						if (menuItems.length > 0) {
							JPopupMenu.Separator separator = new JPopupMenu.Separator();
							own.add(separator, menuItems.length);
							items.addElement(separator);
							owners.addElement(null);
						}
					} else {
						bar.remove(appMenus[i]);
						// after the File menu
						menuBar.add(appMenus[i], position++);
					}
				}
				lentItems = (Component[]) items.toArray(new Component[items.size()]);
				lentItemOwners = (JMenu[]) owners.toArray(new JMenu[owners.size()]);
			}
			menuBar.revalidate();
			menuBar.repaint();
		}

		if (toolbarPanel != null) {
			if (appToolBar != null) {
				toolbarPanel.remove(appToolBar);
				appToolBar = null;
			}
			JToolBar bar = (JToolBar) getAppBar(false);
			if (bar != null) {
				appToolBar = bar;
				toolbarPanel.add(bar, BorderLayout.CENTER);
			}
			toolbarPanel.revalidate();
			toolbarPanel.repaint();
		}
	}

	/** The window's own menu named like the given application menu, or null. */
	private JMenu getOwnMenu(Component appMenu) {
		if (!(appMenu instanceof JMenu)) {
			return null;
		}
		for (int i = 0; i < ownMenus.length; i++) {
			if (ownMenus[i].getText().equals(((JMenu) appMenu).getText())) {
				return ownMenus[i];
			}
		}
		return null;
	}

	/**
	 * The shown application's menu bar (menu true) or toolbar; null when it has none or cannot
	 * give it yet.
	 */
	private JComponent getAppBar(boolean menu) {
		if (currentObject == null || getNBETreeNode(currentNode).isDimmed()) {
			return null;
		}
		try {
			return menu ? (JComponent) currentObject.getAppMenuBar()
					: (JComponent) currentObject.getAppToolBar();
		} catch (RuntimeException e) {
			return null;
		}
	}

	private JButton createToolButton(AbstractVAction action, String toolTip) {
		JButton b = new JButton(action);
		if (b.getIcon() != null) {
			b.setText(null);
		}
		b.setToolTipText(toolTip);
		b.setFocusable(false);
		return b;
	}

	private static Icon icon(URL url) {
		return url != null ? new ImageIcon(url) : null;
	}

	//=========================================
	// navigation

	private void addToHistory(UIObject object) {
		// a new selection drops the objects that were ahead of the current one
		while (history.size() > historyIndex + 1) {
			history.removeElementAt(history.size() - 1);
		}
		history.addElement(object);
		historyIndex = history.size() - 1;
	}

	private void goToHistory(int index) {
		while (index >= 0 && index < history.size()) {
			DefaultMutableTreeNode node = findTreeNode(history.elementAt(index));
			if (node != null) {
				historyIndex = index;
				navigating = true;
				try {
					selectTreeNode(node);
				} finally {
					navigating = false;
				}
				updateNavigation();
				return;
			}
			// the object has left the tree
			history.removeElementAt(index);
			if (index <= historyIndex) {
				historyIndex--;
			}
			if (index > historyIndex) {
				continue;
			}
			index--;
		}
		updateNavigation();
	}

	private void updateNavigation() {
		backAction.setEnabled(historyIndex > 0);
		forwardAction.setEnabled(historyIndex >= 0 && historyIndex < history.size() - 1);
		upAction.setEnabled(currentNode != null && currentNode.getParent() != null);
		newWindowAction.setEnabled(currentObject != null && currentObject.allowNewWindow());
		changeServerAction.setEnabled(currentObject == null || currentObject.allowServerChange());
	}

	//=========================================
	// change of server

	/**
	 * The type of the host (HostGenderInfo), or -1 when the server cannot tell it.
	 */
	private int readServerType(String host) {
		if (serverRequest == null || host == null) {
			return -1;
		}
		ServerPacket packet = new HostGenderAgent(this).getHostGenderInfo(host, false);
		if (packet.getStatusCode() != 0 || packet.getObjects() == null
				|| packet.getObjects().length == 0) {
			return -1;
		}
		return ((HostGenderInfo) packet.getObjects()[0]).getHostType();
	}

	/**
	 * Asks for another server and, when the user chooses one, administers it in this window.
	 */
	private void changeServer() {
		NBEChangeServerDlg dlg = new NBEChangeServerDlg(frame);
		dlg.setChoice(serverName);
		dlg.setVisible(true);
		if (dlg.getStatus() != NBEChangeServerDlg.OK) {
			dlg.dispose();
			return;
		}
		String newServer = dlg.getChoice();
		if (sameHost(newServer, serverName)) {
			dlg.dispose();
			return;
		}

		ConsoleStateEvent event = new ConsoleStateEvent(frame, ConsoleStateEvent.SERVER_CHANGE);
		if (!ConsoleStateHandler.fireConsoleStateChangeRequested(event)) {
			ConsoleStateHandler.fireConsoleStateChangeCancelled(event);
			dlg.dispose();
			return;
		}

		showStatus(Util.format(FMT_Connecting_To, new String[] {newServer}));
		setBusy(true);
		ServerPacket packet;
		try {
			packet = new HostGenderAgent(this).getHostGenderInfo(newServer, false);
		} finally {
			setBusy(false);
		}
		if (packet.getStatusCode() != 0 || packet.getObjects() == null
				|| packet.getObjects().length == 0) {
			showStatus(null);
			ConsoleStateHandler.fireConsoleStateChangeCancelled(event);
			// The format adds the status itself, so the reason is the bare message.
			String reason = packet.getException() != null ? packet.getException().getMessage()
					: packet.getCompressedMessages();
			String msg = packet.getStatusCode() == 0
					? Util.format(FMT_Server_Not_Found, new String[] {newServer})
					: Util.format(FMT_Connection_Error, new String[] {newServer,
							reason != null ? reason : "",
							String.valueOf(packet.getStatusCode())});
			AttentionDialog.showMessageDialog(frame, msg, LB_Change_Server,
					JOptionPane.ERROR_MESSAGE);
			dlg.dispose();
			return;
		}
		int newType = ((HostGenderInfo) packet.getObjects()[0]).getHostType();
		if (newType == HostGenderInfo.BACKUP_EXEC_SERVER) {
			showStatus(null);
			ConsoleStateHandler.fireConsoleStateChangeCancelled(event);
			AttentionDialog.showMessageDialog(frame, BE_Hosts_Not_Supported_MSG,
					LB_Change_Server, JOptionPane.ERROR_MESSAGE);
			dlg.dispose();
			return;
		}
		dlg.addServer(newServer);
		dlg.dispose();
		ConsoleStateHandler.fireConsoleStateChangeWillOccur(event);

		// The same application is shown on the new server when it applies to that kind of host.
		Class shownClass = currentObject != null ? currentObject.getClass() : null;
		String shownName = currentObject != null ? currentObject.getDisplayName() : null;

		closeObjects();
		PortalControl.releaseServerPortal(this);
		serverName = newServer;
		serverType = newType;
		appsPermission = null;
		PortalControl.createServerPortal(this);
		askIdentity();
		setTreeTitle();
		currentComponent = null;
		displayPanel.removeAll();
		loadedNodes.removeAllElements();
		buildTree();

		DefaultMutableTreeNode target = shownClass != null ? findNodeOfClass(shownClass) : null;
		if (target != null && getUIObject(target).supportsHostType(newType)) {
			selectTreeNode(target);
		} else {
			selectRootNode();
			if (shownClass != null && target != treeModel.getRoot()) {
				AttentionDialog.showMessageDialog(frame,
						Util.format(FMT_Not_Applicable_Server,
								new String[] {shownName, getServerKind(newType)}),
						LB_Change_Server, JOptionPane.INFORMATION_MESSAGE);
			}
		}
		showStatus(null);
	}

	/**
	 * Asks the server who the user is (bpnbat -whoami); the Current NBAC User item is enabled
	 * once it answers.
	 */
	private void askIdentity() {
		whoAmIAction.identity = null;
		whoAmIAction.setEnabled(false);
		UserPortal users = PortalControl.getServerPortal(this).getUserPortal();
		users.addUserIdentityListener(whoAmIAction);
		users.whoAmI(whoAmIAction);
	}

	private DefaultMutableTreeNode findNodeOfClass(Class c) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
		Enumeration e = root.breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			UIObject object = getUIObject(node);
			if (object != null && object.getClass() == c) {
				return node;
			}
		}
		return null;
	}

	/**
	 * The JTree the NBETree draws: the NBETree itself, or the tree inside it.
	 */
	private static JTree findTree(Object component) {
		if (component instanceof JTree) {
			return (JTree) component;
		}
		if (component instanceof Container) {
			Component[] children = ((Container) component).getComponents();
			for (int i = 0; i < children.length; i++) {
				JTree t = findTree(children[i]);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	//=========================================
	// listeners

	private class TreeSelectionHandler implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			TreePath path = tree.getSelectionPath();
			if (path != null) {
				showNode((DefaultMutableTreeNode) path.getLastPathComponent());
			} else if (currentNode != null) {
				// nothing selected: the node of the shown application keeps its box
				treeModel.nodeChanged(currentNode);
			}
		}
	}

	private class TreeExpandHandler implements TreeWillExpandListener {
		public void treeWillExpand(TreeExpansionEvent e) {
			loadChildren((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
		}

		public void treeWillCollapse(TreeExpansionEvent e) {
		}
	}

	/**
	 * A right click selects the node under the mouse and opens its application's popup menu.
	 */
	private class PopupHandler extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			if (!e.isPopupTrigger()) {
				return;
			}
			TreePath path = tree.getPathForLocation(e.getX(), e.getY());
			if (path == null) {
				return;
			}
			tree.setSelectionPath(path);
			UIObject object = getUIObject((DefaultMutableTreeNode) path.getLastPathComponent());
			if (object != currentObject) {
				return;
			}
			CommonPopupMenu popup = object.getPopupMenu();
			if (popup != null) {
				((JPopupMenu) popup).show(tree, e.getX(), e.getY());
			}
		}
	}

	//=========================================
	// actions

	/** Opens another window whose tree starts at the shown application. */
	private class NewWindowAction extends AbstractVAction {
		NewWindowAction() {
			super(MN_New_Window_from_Here);
		}

		public void actionPerformed(ActionEvent e) {
			if (currentObject == null || !currentObject.allowNewWindow()) {
				return;
			}
			NBEFrame f = new NBEFrame(subject, currentObject, serverName, rightJustified,
					isConsole);
			if (frame != null) {
				// A window opened through the launcher is placed the way the launcher places its
				// windows; otherwise the new window goes slightly below and right of this one.
				if (launchedByGDM) {
					f.setLocation(StaticWindowPositioner.getWindowLocation(frame.getLocation(), f));
				} else {
					Point p = frame.getLocation();
					f.setLocation(p.x + 20, p.y + 20);
				}
			}
			f.setVisible(true);
		}
	}

	private class CloseWindowAction extends AbstractVAction {
		CloseWindowAction() {
			super(MN_Close_Window);
		}

		public void actionPerformed(ActionEvent e) {
			closeWindow();
		}
	}

	private class ChangeServerAction extends AbstractVAction {
		ChangeServerAction() {
			super(MNe_Change_Server, icon(vrts.LocalizedConstants.URL_Gs_ChangeHost));
		}

		public void actionPerformed(ActionEvent e) {
			changeServer();
		}
	}

	private class BackAction extends AbstractVAction {
		BackAction() {
			super(MN_Back, icon(URL_GF_LeftArrow));
		}

		public void actionPerformed(ActionEvent e) {
			goToHistory(historyIndex - 1);
		}
	}

	private class ForwardAction extends AbstractVAction {
		ForwardAction() {
			super(MN_Forward, icon(URL_GF_RightArrow));
		}

		public void actionPerformed(ActionEvent e) {
			goToHistory(historyIndex + 1);
		}
	}

	private class UpAction extends AbstractVAction {
		UpAction() {
			super(MN_Up_One_Level, icon(URL_GF_Folder));
		}

		public void actionPerformed(ActionEvent e) {
			if (currentNode != null && currentNode.getParent() != null) {
				selectTreeNode((DefaultMutableTreeNode) currentNode.getParent());
			}
		}
	}

	/** Hides the tree, giving its room to the application, or shows it again. */
	private class ShowTreeAction extends AbstractVAction {
		ShowTreeAction() {
			super(MN_Show_Tree, icon(URL_GF_Collapse));
		}

		public void actionPerformed(ActionEvent e) {
			if (treePanel.isVisible()) {
				dividerLocation = splitPane.getDividerLocation();
				treePanel.setVisible(false);
			} else {
				treePanel.setVisible(true);
				splitPane.setDividerLocation(dividerLocation);
			}
			splitPane.revalidate();
		}
	}

	/** Shows the access-control identity of the user on the server (CurrentNBACUserDialog). */
	private class WhoAmIAction extends AbstractVAction implements UserIdentityListener {
		private String[] identity = null;

		WhoAmIAction() {
			super(DG_Current_NBAC_User, icon(vrts.LocalizedConstants.URL_User_Node));
		}

		public void actionPerformed(ActionEvent e) {
			if (identity != null) {
				new CurrentNBACUserDialog(frame, identity);
			}
		}

		public void whoAmI(String[] names) {
			identity = names;
			setEnabled(identity != null);
		}

		/** A server without access control has no identity to show; the item stays disabled. */
		public void portalException(PortalExceptionEvent e) {
		}
	}

	private class AboutAction extends AbstractVAction {
		private AboutDialog dialog = null;

		AboutAction() {
			super(MN_About_NetBackup_Administration);
		}

		public void actionPerformed(ActionEvent e) {
			if (dialog == null) {
				String installPath = vrts.NbjConfig.getOptionValue("INSTALL_PATH");
				String notices = installPath != null
						? installPath + "/../share/tpc_Admin.txt" : null;
				dialog = new AboutDialog(frame,
						vrts.nbu.LocalizedConstants.ST_About_NetBackup_Administration,
						vrts.nbu.LocalizedConstants.ST_NetBackup, getApplicationTitle(),
						vrts.nbu.LocalizedConstants.ST_Version + " 5.0MP1", "1993", "2003",
						notices, null);
			}
			dialog.setVisible(true);
		}
	}
}
