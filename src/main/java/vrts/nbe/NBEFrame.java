/*
 * A top-level console window that wraps an NBEMain panel for one server. It is built either
 * directly through the argument constructors or, after the no-argument constructor, through
 * initConsole, which connects, checks authorization, then builds and shows the window. init sets
 * up the icon, menus, toolbar panel, status-bar listener and window listener, and registers the
 * frame with WindowRegistry. The static GDMLaunched flag, once set by initConsole, makes frames
 * skip saved window state in favor of a fixed size and register as a launch target when opened. A
 * context given before the window is visible is kept and applied when it opens.
 */
package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.security.auth.Subject;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import vrts.common.launch.Console;
import vrts.common.launch.ConsoleLauncher;
import vrts.common.launch.Context;
import vrts.common.launch.ShutdownHandler;
import vrts.common.launch.ShutdownListener;
import vrts.common.launch.ShutdownVetoException;
import vrts.common.launch.WindowRegistry;
import vrts.common.server.ConnectionService;
import vrts.common.server.ServerException;
import vrts.common.swing.JVMenuItem;
import vrts.common.utilities.StaticWindowPositioner;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.PortalControl;

public class NBEFrame extends ConsoleFrame implements LocalizedConstants,
	    Console, ShutdownListener
{
    // member variables
    JPanel toolbarPanel = null;
    JVMenuItem exitItem = null;
    ConsoleExitAction exitAction = null;
    NBEMain nbeMain = null;
    /**
     * Static, so it is shared by every NBEFrame in the JVM. Only initConsole sets it, and only to
     * true; after that, init, saveWindowState and SymWindow.windowOpened all take the launched
     * path for every frame.
     */
    private static boolean GDMLaunched = false;
    private String serverName = null;
    private int contextID = -1;
    /**
     * Holds a context passed to setContext while the frame was not yet visible.
     * SymWindow.windowOpened applies it instead of selecting the root node.
     */
    private Context initialContext = null;

    /**
     * Create an application frame with a specified title.
     */
    public NBEFrame(Subject signOn, UIObject mainUI, String title,
	    boolean rightJustified)
    {
	this(signOn, mainUI, title, rightJustified, false);
    }

    /**
     * Create an application frame with a specified title.
     */
    public NBEFrame(Subject signOn, UIObject mainUI, String title,
	    boolean rightJustified, boolean isConsole)
    {
	// The persistence name is derived from mainUI's class before init runs, so saved window state
	// is keyed per application type.
	super(getPersistenceName(mainUI));
	init(signOn, mainUI, title, rightJustified, isConsole);
	// Closing the window does nothing by itself. The request is handled by
	// SymWindow.windowClosing, which asks NBEMain to close.
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    public NBEFrame()
    {
	super();
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    public void initConsole(Frame parent, Context context, String localSrvr,
	    String srvr)
    {
	this.contextID = context.getContextID();
	GDMLaunched = true;
	// getServer chooses localSrvr or srvr according to the connection policy.
	String server = getServer(localSrvr, srvr);

	//if server obj found then use it, otherwise
	//see if it has been reset by NB
	Subject nbConn = ConnectionService.getServerConnection(server);
	// An existing connection for the server is reused. Only when none exists is the user asked to
	// log in, and the parent's cursor is first reset to the default so it does not look busy
	// during login.
	if (nbConn == null)
	{
	    parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	    nbConn = ConnectionService.getServerConnectionWithLogin(server,
							    parent);

	    try
	    {
		// The troubleshooter is initialized only for a connection obtained through login here, not
		// for a reused one.
		if (nbConn != null)
		    Troubleshooter.initTroubleshooter(nbConn);
	    }
	    catch (ServerException e)
	    {
		// @todo:not handled
		e.printStackTrace();
	    }
	}
	// If no connection was obtained, the frame is never built or shown.
	if (nbConn != null)
	{
	    try
	    {
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ConnectionValidator validator = new ConnectionValidator(nbConn,
					    localSrvr, parent);

		// For an unauthorized user, nothing is built and the cursor is reset by the line after
		// this block.
		if (validator.userAuthorized(context.getContextID()))
		{
		    // This runs before init and setVisible, so setContext only stores the context in
		    // initialContext, to be applied when the window opens.
		    setContext(context);
		    setLocation(StaticWindowPositioner.getWindowLocation(
			    parent.getLocation(), this));
		    // The local server name is passed as the title, which init stores as serverName, the
		    // key used to register and unregister as a launch target.
		    init(nbConn,
			 new NBEServerComponent(new MyUIArgSup(this)),
			 localSrvr, true, false);
		    this.setVisible(true);
		}
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    }
	    catch (Exception e)
	    {
		// Any exception during validation or setup is printed and leaves the frame unbuilt, but
		// the cursor is still reset.
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		e.printStackTrace();
	    }
	}
	else
	{
	    System.out.println("Subject is null");
	}
    }

    private void init(Subject signOn, UIObject mainUI, String title,
	       boolean rightJustified, boolean isConsole)
    {
	Image img = null;

	serverName = title;
	// A main UI object that supplies its own window icon uses it; all others get the common
	// administration icon.
	if (mainUI instanceof WindowIconProvider)
	{
	    WindowIconProvider i = (WindowIconProvider) mainUI;

	    img = i.getWindowIcon();
	}
	else
	{
	    img = Util.getImage(Util.getURL(vrts.LocalizedConstants.GF_IconAdministration));
	}
	setIconImage(img);

	// new Boolean(isConsole).booleanValue() yields the same value as isConsole.
	nbeMain = new NBEMain(signOn, mainUI, title, rightJustified,
			new Boolean(isConsole).booleanValue());
	nbeMain.setFrame(this);
	nbeMain.setLaunchedByGDM(GDMLaunched);
	nbeMain.addPropertyChangeListener(getStatusListener());
	addMenuBar(getBannerPath());
	addFileMenu();

	exitAction = new ConsoleExitAction();
	exitItem = new JVMenuItem(exitAction);
	fileMenu.add(exitItem);
	// The Exit item is disabled when the frame runs as a console.
	exitAction.setEnabled(!isConsole);

	toolbarPanel = new JPanel();
	toolbarPanel.setLayout(new BorderLayout(0, 0));

	addNorthPane(toolbarPanel);
	// Saved size and position are restored only while GDMLaunched is false; otherwise the frame
	// gets a fixed 700 by 500 size.
	if (!GDMLaunched)
	{
	    loadWindowState(null, null);
	}
	else
	{
	    setSize(700, 500);
	}

	addDisplayPane(nbeMain);
	setTitle(nbeMain.getApplicationTitle());
	nbeMain.setMenuItems(menuBar);
	nbeMain.setToolBarItems(toolbarPanel);

	// This registration is undone in closeThisWindow, not in dispose.
	WindowRegistry.register(this);
	aSymWindow = new SymWindow(this);

	addWindowListener(aSymWindow);
    }

    /**
     * Determine the persistence name that will be used for
     * UIObject-based applications.
     */
    private static String getPersistenceName(UIObject object)
    {
	if (object != null)
	    return object.getClass().getName();
	// Fallback persistence name used when mainUI is null.
	return "vrts.nbe.AdminConsole";
    }

    public void setTreeTitle(int serverType)
    {
	nbeMain.setServerType(serverType);
	nbeMain.setTreeTitle();
    }

    public void dispose()
    {
	// This must run while nbeMain is still set, because removeStatusListener skips the removal
	// when nbeMain is null.
	removeStatusListener();
	if (aSymWindow != null)
	{
	    this.removeWindowListener(aSymWindow);
	    aSymWindow = null;
	}
	removeAll();
	nbeMain = null;
	super.dispose();
    }

    // default focus is set on the first activation of the window
    private boolean firstTime = true;

    static class SymWindow extends java.awt.event.WindowAdapter
    {
	private final NBEFrame frame;

	SymWindow(NBEFrame aFrame)
	{
	    frame = aFrame;
	}

	public void windowOpened(WindowEvent event)
	{
	    if (GDMLaunched)
	    {
		// Registered under serverName, the same key closeThisWindow uses to unregister.
		ConsoleLauncher.registerAsLaunchTarget(frame.serverName, frame);
	    }
	    ShutdownHandler.addShutdownListener(frame);
	    // A context stored before the window was visible takes precedence over selecting the root
	    // node.
	    if (frame.initialContext != null)
		frame.nbeMain.setContext(frame.initialContext);
	    else
		frame.nbeMain.selectRootNode();
	}

	public void windowIconified(WindowEvent event)
	{
	}

	public void windowDeiconified(WindowEvent event)
	{
	}

	public void windowActivated(WindowEvent event)
	{
	    // Default focus is set only on the first activation; firstTime is never set back to true.
	    if (frame.firstTime == true)
	    {
		frame.firstTime = false;
		frame.nbeMain.setDefaultFocus();
	    }
	}

	public void windowClosing(WindowEvent event)
	{
	    // nbeMain is null after dispose, so close events arriving later are ignored.
	    if (frame.nbeMain != null)
		frame.nbeMain.closeWindow();
	}
    }
    /**
     * Created in init; detached and cleared in dispose.
     */
    private SymWindow aSymWindow;

    // Listener methods
    private StatusListener getStatusListener()
    {
	if (statusListener == null)
	{
	    statusListener = new StatusListener();
	}
	return statusListener;
    }

    private void removeStatusListener()
    {
	// statusListener is cleared only after it has actually been removed from nbeMain.
	if ((statusListener != null) && (nbeMain != null))
	{
	    nbeMain.removePropertyChangeListener(statusListener);
	    statusListener = null;
	}
    }

    // member classes -- >Property listners
    private StatusListener statusListener;
    private class StatusListener implements PropertyChangeListener
    {
	/**
	 * Only events named NBEMain.statusBar reach the status bar, and their new value must be a
	 * String or the cast throws.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
	    // Listen for status changes...
	    if (e.getPropertyName().equals("NBEMain.statusBar"))
	    {
		String newStatus = (String) e.getNewValue();
		showStatus(newStatus);
	    }
	}
    }

    public void closeThisWindow()
    {
	// unregister with launcher
	ConsoleLauncher.unregisterAsLaunchTarget(serverName, this);
	// Window state is saved before the server portal is released and the shutdown and registry
	// entries are removed.
	saveWindowState();
	PortalControl.releaseServerPortal(nbeMain);
	
	ShutdownHandler.removeShutdownListener(this);
	WindowRegistry.unregister(this);
    }

    /**
     * Launched frames never save window state, which matches init never loading it for them.
     */
    void saveWindowState()
    {
	// the window state is only persisted when not launched from GDM
	if (GDMLaunched)
	{
	}
	else
	{
	    super.saveWindowState();
	}
    }

    private String getBannerPath()
    {
	return vrts.LocalizedConstants.GF_banner;
    }

    private static class MyUIArgSup extends UIArgumentSupplierAdapter
    {
	private final NBEFrame frame;

	private MyUIArgSup(NBEFrame aFrame)
	{
	    frame = aFrame;
	}
    }

    /**
     * Refuses the change when the frame is disabled or any owned window is showing, such as an
     * open dialog. Otherwise NBEMain decides, and the answer is false when nbeMain is null.
     */
    public boolean allowSetContext(int newContext)
    {
	boolean result = false;
	boolean allow = true;

	if (isEnabled())
	{
	    Window[] windows = getOwnedWindows();

	    if (windows != null)
	    {
		for (int i = windows.length - 1; i >= 0; i--)
		{
		    // found an showing window
		    if (windows[i].isShowing())
		    {
			allow = false;
			break;
		    }
		}
	    }
	}
	else
	{
	    allow = false;
	}
	if (allow && (nbeMain != null))
	{
	    result = nbeMain.allowSetContext(newContext);
	}
	return result;
    }

    public void setContext(Context ctx)
    {
	// Before the window is shown, the context is only stored; SymWindow.windowOpened applies it
	// later.
	if (isVisible())
	{
	    if (nbeMain != null)
	    {
		nbeMain.setContext(ctx);
	    }
	}
	else
	{
	    initialContext = ctx;
	}
    }


    // class Method
    public Frame getFrame()
    {
	return this;
    }

    public String getServer(String localSrvr, String srvr)
    {
	String server;

	// When the connection policy returns true, the local server name is used; otherwise srvr is
	// used.
	if (ConnectionService.getConnectionPolicy())
	{
	    server = localSrvr;
	}
	else
	{
	    server = srvr;
	}
	return server;
    }

    /**
     * All window registry client receive the shutdownRequest message.
     * The shutdown Veto Exception can be thrown by the client if the
     * shutdown can no be completed.
     *
     * @see shutdown
     */
    public void shutdownRequested() throws ShutdownVetoException
    {
	// Does not veto the shutdownRequest
	// shutdown is implemented separatly.
    }

    /**
     * All window registry client must consider shutdown an emergency process
     * and should save any unsaved data.
     */
    public boolean shutdown()
    {
	// Closes through NBEMain just as a window close does, and does nothing once dispose has
	// cleared nbeMain.
	if (nbeMain != null)
	    nbeMain.closeWindow();
	return false;
    }
}
