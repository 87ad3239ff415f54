/*
 * Hosts the administration main panel (NBEMain) in a console frame with a menu bar, a toolbar
 * panel and a status line. The frame is either built at once through the constructor, or left
 * empty and set up later by initConsole when it is launched as a Console. initConsole resolves the
 * server, gets a Subject (logging in when no connection exists), checks that the user may use the
 * context, and only then calls init, which builds the panel and wires up the menus, toolbar,
 * status listener and window listener. A context that arrives while the frame is hidden is held in
 * initialContext and forwarded once the frame is shown.
 */
package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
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
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.PortalControl;

/**
 * A window in which the NetBackup Administrative Interface runs, consisting of
 * a menu bar, a toolbar and a main panel (NBEMain).
 *
 */
public class NBEFrame extends ConsoleFrame
    implements 	LocalizedConstants,
				Console,
				ShutdownListener
{
    JPanel toolbarPanel          = null;
    JVMenuItem exitItem			 = null;
    ConsoleExitAction exitAction = null;

    NBEMain nbeMain = null;
    /**
     * Static, so it is shared by every frame in the JVM; initConsole sets it and nothing here
     * resets it, so every frame initialised afterwards gets a fixed size and skips loading and
     * saving window state.
     */
    private static boolean GDMLaunched 	= false;
    private String serverName 			= null;
    /**
     * Holds -1 until initConsole copies the ID of the context it was launched with.
     */
    private int contextID				= -1;
    /**
     * Context received by setContext while the frame was not visible; initConsole passes it to the
     * main panel right after showing the frame.
     */
    private Context initialContext 		= null;
    private StatusListener statusListener;
	private SymWindow aSymWindow;
    private boolean firstTime = true;

    public NBEFrame(Subject subject, UIObject uiArgumentSupplier, String sName, boolean atTheRoot)
    {
        this(subject, uiArgumentSupplier, sName, atTheRoot, false);
    }

    public NBEFrame(Subject subject, UIObject uiArgumentSupplier, String sName, boolean atTheRoot, boolean allCanExpand)
    {
        // The persistence name is computed statically because it must be ready before the
        // superclass constructor runs; it is the supplier's class name, or a fixed default when
        // the supplier is null.
        super(getPersistenceName(uiArgumentSupplier));
        init(subject, uiArgumentSupplier, sName, atTheRoot, allCanExpand);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Builds no panel or menus; nbeMain stays null until initConsole calls init, which is why the
     * methods that use nbeMain check for null.
     */
    public NBEFrame()
    {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Implementation of the Console interface
    ////////////////////////////////////////////////////////////////////////////////

    public void initConsole (Frame parentFrame, Context context, String systemName, String serverName) {
        contextID = context.getContextID();
		GDMLaunched = true;
		// getServer picks either the system name or the server name, depending on the connection
		// policy.
		String s = getServer(systemName, serverName);
		Subject sub = ConnectionService.getServerConnection(s);
		// A null Subject means no existing connection could be reused, so the user is asked to log
		// in.
		if (sub == null) {
			// this means no reconnection happened
			parentFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			sub = ConnectionService.getServerConnectionWithLogin (s,parentFrame);
			if (sub != null) {
				try {
					// The troubleshooter is set up only after a fresh login; if that fails, the
					// error is printed and the launch still goes on.
					Troubleshooter.initTroubleshooter(sub);
				} catch (ServerException e) {
					e.printStackTrace();
				}
			}
		}
        if (sub != null) {
            try {
                parentFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                ConnectionValidator validator = new ConnectionValidator(sub, systemName, parentFrame);
                // If the user is not authorised for this context, the frame is never built or
                // shown and only the cursor is restored.
                if (validator.userAuthorized(context.getContextID())) {
                    // This runs while the frame is still hidden, so the context is stored in
                    // initialContext and passed to the main panel once the frame is shown.
                    this.setContext(context);
					// The frame is positioned relative to the parent before it is built and shown.
					java.awt.Point p = StaticWindowPositioner.getWindowLocation(parentFrame.getLocation(), this);
					setLocation(p);
                    // atTheRoot is true and allCanExpand is false, so init leaves the Exit action
                    // enabled.
                    init(sub, new NBEServerComponent( new MyUIArgSup(this, null)), systemName, true, false);
                      this.setVisible(true);
                    // The frame is now visible, so this call forwards the context stored earlier
                    // to nbeMain instead of storing it again.
                    this.setContext(initialContext);

                }
				parentFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
            } catch (Exception e) {
                // Any failure during validation or building is printed, and the parent cursor is
                // reset so that it is not left busy.
                e.printStackTrace();
                parentFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
            }
        } else {
            // if we don't get past the login dialog, the subject is null
            System.out.println("Subject is null");
        }
    }

    /**
     * The steps run in order: the menu bar and File menu must exist before nbeMain.setMenuItems
     * fills them, and the toolbar panel must exist before setToolBarItems is called.
     */
    private void init(Subject subject, UIObject uiArgumentSupplier, String sName, boolean atTheRoot, boolean allCanExpand)
    {
        Image icon = null;
	    serverName = sName;

        // A supplier that provides its own window icon overrides the default administration icon.
        if (uiArgumentSupplier instanceof WindowIconProvider) {
            icon = ((WindowIconProvider)uiArgumentSupplier).getWindowIcon();
        } else {
            icon = Util.getImage(Util.getURL(vrts.LocalizedConstants.GF_IconAdministration));
        }
        setIconImage(icon);

        NBEMain mainPanel = new NBEMain(subject, uiArgumentSupplier, sName, atTheRoot, allCanExpand);

	    this.nbeMain = mainPanel;

        nbeMain.setFrame(this);
        // The GDM flag is copied at init time, so the panel sees the value the static flag had
        // then.
        nbeMain.setLaunchedByGDM(GDMLaunched);
        // The listener turns busy and message events from the panel into cursor changes and
        // status-line text on this frame; dispose removes it again.
        nbeMain.addPropertyChangeListener(getStatusListener());

        addMenuBar(getBannerPath());

        addFileMenu();

        exitAction = new ConsoleExitAction();
        exitItem = new JVMenuItem(exitAction);
        fileMenu.add(exitItem);
        // Exit is disabled when allCanExpand is true.
        exitAction.setEnabled(!allCanExpand);

        toolbarPanel = new JPanel();
        toolbarPanel.setLayout(new BorderLayout(0,0));
        addNorthPane(toolbarPanel);

        // Saved size and position are restored only outside GDM mode; a GDM launch always opens at
        // 700 by 500.
        if(!GDMLaunched){
            loadWindowState(null, null);
        } else {
            setSize(700,500);
        }


        addDisplayPane(nbeMain);

        setTitle(nbeMain.getApplicationTitle());

        nbeMain.setMenuItems(menuBar);
        nbeMain.setToolBarItems(toolbarPanel);

		// Registered here and unregistered in closeThisWindow.
		WindowRegistry.register(this);

		aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);

    }

    private static String getPersistenceName (UIObject uiArgumentSupplier) {
        if (uiArgumentSupplier != null) {
            return uiArgumentSupplier.getClass().getName();
        } else {
            return "vrts.nbe.AdminConsole";
        }
    }

    /**
     * Sets the title of the tree according to what type of server
     * the NBE instance is accessing.
     *
     * @param serverType
     */
    public void setTreeTitle(int serverType) {
        nbeMain.setServerType(serverType);
        nbeMain.setTreeTitle();
    }

    /**
     * removeStatusListener must run before nbeMain is set to null, because it only detaches the
     * listener while nbeMain is non-null.
     */
    public void dispose() {
        removeStatusListener();
		// remove all listeners and components
		if (aSymWindow != null) {
			removeWindowListener(aSymWindow);
			aSymWindow = null;
		}
		removeAll();
		nbeMain = null;
        super.dispose();
    }

    /**
     * Created lazily and kept, so that the same instance that was added can later be removed.
     */
    private StatusListener getStatusListener() {
        if (statusListener == null) {
            statusListener = new StatusListener();
        }
        return (statusListener);
    }

    /**
     * If nbeMain is already null, the listener reference is kept and nothing is detached.
     */
    private void removeStatusListener() {
        if (statusListener != null && nbeMain != null) {
            nbeMain.removePropertyChangeListener(statusListener);
            statusListener = null;
        }
    }

    /**
     * Undoes the launch-target, shutdown and window registrations, saves window state (skipped in
     * GDM mode) and releases the panel's server portal; it does not dispose the frame.
     */
    public void closeThisWindow() {
        ConsoleLauncher.unregisterAsLaunchTarget(serverName, this);
        saveWindowState();
		PortalControl.releaseServerPortal(nbeMain);
        ShutdownHandler.removeShutdownListener(this);
	    // if we leave the frame - unregister
		WindowRegistry.unregister(this);
    }

    // The window state is not persisted when launched from the GDM.
    void saveWindowState() {
        if (GDMLaunched) {
            return;
        }
        super.saveWindowState();
    }

    private String getBannerPath() {
        return vrts.LocalizedConstants.GF_banner;
    }

    /**
     * Does an auth check to determine if another context can be set on this instance
     * @param contextID
     * @return true to allow the context set, otherwise, return false;
     */
    public boolean allowSetContext(int contextID) {
        boolean ret = false;
        boolean enabled = true;
        if (isEnabled()) {
            // disallow if any of the owned windows is showing
            Window[] w = this.getOwnedWindows();
            if (w != null) {
                // The scan stops at the first owned window found showing, since one is enough to
                // refuse.
                for (int x = w.length -1; x >=0; x--) {
                    if (w[x].isShowing()) {
                        enabled =false;
                        break;
                    }
                }
            }
        } else {
            enabled = false;
        }

        if (enabled) {
            if (nbeMain != null) {
                return nbeMain.allowSetContext(contextID);
            }
        }
        return ret;
    }

    public void setContext (Context context) {

        // While the frame is hidden, each call replaces any context stored before, so only the
        // last one is forwarded when the frame is shown.
        if (this.isVisible ()) {
            if (nbeMain != null) {
                nbeMain.setContext(context);
            }
        } else {
            // not yet shown; keep the context for later
            this.initialContext = context;
        }

    }
    public Frame getFrame() {

        return NBEFrame.this;

    }
    public String getServer(String systemName, String serverName) {
        // When the connection policy is true, systemName is used as the server; otherwise
        // serverName is used.
        if (ConnectionService.getConnectionPolicy ()) {
            return systemName;
        } else {
            return serverName;
        }
    }

	////////////////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of the ShutdownListener interface
	////////////////////////////////////////////////////////////////////////////////////////////////////

	public boolean shutdown() 	{
		if (nbeMain != null) {
			nbeMain.closeWindow();
		}
		return false;
	}

	/**
	 * Never throws, so this frame never vetoes a shutdown.
	 */
	public void shutdownRequested() throws ShutdownVetoException {
	}

    /**
     * For DO_BUSY_START or DO_BUSY_STOP with a Cursor value, the cursor is applied; DO_DONE,
     * DO_READY and a DO_BUSY_STOP without a Cursor are ignored; MESSAGE_CHANGE with a String value
     * goes to the status line; anything else is dropped.
     */
    private class StatusListener implements PropertyChangeListener {
        public void propertyChange( PropertyChangeEvent evt )
            {
                String statusString = null;

                if (evt != null) {
                    statusString = evt.getPropertyName();
                    if (statusString != null) {
                        if (	statusString.equals(Console.DO_BUSY_START)
                             && evt.getNewValue() instanceof Cursor) {
								setCursor((Cursor)evt.getNewValue());
                            return;
                        }
                        else if ( 	 statusString.equals(Console.DO_BUSY_STOP)
                                   ||statusString.equals(Console.DO_DONE)
                                   ||statusString.equals(Console.DO_READY) ) {
                            if (	statusString.equals(Console.DO_BUSY_STOP)
                                 && evt.getNewValue() instanceof Cursor) {
                                setCursor((Cursor)evt.getNewValue());
                                return;
                            }

                        return;
                    }

                    if (statusString.equals(Console.MESSAGE_CHANGE) &&	(evt.getNewValue() instanceof String)) {
                        String status = (String)evt.getNewValue();
                        showStatus( status );
                        return;
                    }
                }
            }
        }
    }
}
