/*
 * Presents a server's jobs, daemons and processes as three tabbed tables, with toolbar, menu-bar
 * and popup actions whose enabled state follows the selected tab and the current selection. The
 * constructor only records the supplier and creates the monitored server. initialize() connects,
 * builds the actions, menus and tables, in that order, because the tables take popup arrays and
 * delegating actions built earlier. activate() starts job loading on a busy worker and a process
 * data channel that feeds the daemon and process tables, and departing() tears all of it down so
 * that the next activate() rebuilds it. The allJobsLoaded flag gates every job action, and the
 * window tracker caps how many detail and troubleshooter windows are open.
 */
package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import vrts.LocalizedConstants;
import vrts.common.launch.Context;
import vrts.common.launch.ContextConstants;
import vrts.common.swing.BusyWorker;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMenu;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.ActionImageButton;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.DrillDownEvent;
import vrts.common.utilities.DrillDownListener;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowPositioner;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.AppsPermissionConstants;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.GlobalOptionsI;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Serves as the drill-down and action listener for all three tables, and answers export and print
 * requests by delegating to the table on the selected tab.
 */
public class ActivityMonitor extends UIComponent
    implements DrillDownListener, ActionListener, ActivityMonitorConstants,
	       AppsPermissionConstants, LocalizedConstants,
	       vrts.nbu.LocalizedConstants, Exportable, ContextConstants,
						PrintCapable {

    /**
     * Becomes true only after every step of the first initialize() succeeds; addNotify() and the
     * reactivation branch of initialize() depend on it.
     */
    private boolean			isInitialized = false;
    /**
     * Guards the one-time setup in activate(); departing() clears it so the next activate()
     * creates fresh channels and a fresh window tracker.
     */
    private boolean			jobLoadingInitiated = false;
    /**
     * Stays false until the jobs model reports that its initial load has finished; every job
     * action and job details display checks it.
     */
    private boolean			allJobsLoaded = false;

    private JToolBar			toolBar = null;
    private JMenuBar			menuBar = null;

    private CommonTabbedPane		monitorTabs = null;
    private JPanel			mainPanel = null;

    /**
     * Row indexes into actionMenuItems: row 0 feeds the menu bar and rows 1 to 3 feed the jobs,
     * daemons and processes popups.
     */
    private static final int		MAIN_MENU_ITEMS = 0;
    private static final int		JOBS_MENU_ITEMS = 1;
    private static final int		DAEMONS_MENU_ITEMS = 2;
    private static final int		PROCESSES_MENU_ITEMS = 3;
    /**
     * Column count of each actionMenuItems row; only columns 0 through 10 are filled.
     */
    private static final int		MAX_MAIN_MENU_INDEX = 12;
    /**
     * Length of each popup component array: eleven menu items plus three separators fill all 14
     * slots exactly.
     */
    private static final int		MAX_POPUP_MENU_INDEX = 14;
    /**
     * Column indexes of actionMenuItems; every row uses the same column for the same action.
     */
    private static final int		DELETE_MENU_INDEX = 0;
    private static final int		SELECT_ALL_MENU_INDEX = 1;
    private static final int		DETAILS_MENU_INDEX = 2;
    private static final int		CANCEL_JOB_MENU_INDEX = 3;
    private static final int		CANCEL_ALL_JOBS_MENU_INDEX = 4;
    private static final int		SUSPEND_JOB_MENU_INDEX = 5;
    private static final int		RESUME_JOB_MENU_INDEX = 6;
    private static final int		RESTART_JOB_MENU_INDEX = 7;
    private static final int		STOP_DAEMON_MENU_INDEX = 8;
    private static final int		START_DAEMON_MENU_INDEX = 9;
    private static final int		TROUBLE_SHOOTER_MENU_INDEX = 10;

    /**
     * Shared Boolean values passed to setActionItemEnabled, which takes a Boolean so that null can
     * mean "leave unchanged".
     */
    private static final Boolean	BOOLEAN_FALSE = new Boolean(false);
    private static final Boolean	BOOLEAN_TRUE = new Boolean(true);

    /**
     * Defaults that activate() restores; JobLoadingWorker pushes a setting to the job channel only
     * when it differs from these.
     */
    private static final boolean	DEFAULT_REFRESH_STATUS = true;
    private static final int		DEFAULT_REFRESH_RATE = 5;
    /**
     * A delete of more than this many jobs shows a status message while the table model removes
     * them; for example, 201 jobs shows it and 200 jobs does not.
     */
    private static final int		DELETION_STATUS_THRESHOLD = 200;

    /**
     * One row of menu items per menu owner, because a Swing item can sit in only one menu at a
     * time; all rows share the same action objects.
     */
    private ActionMenuItem		actionMenuItems[][] = null;
    private ActionMenuItem		refreshMenuItem = null;
    private ActionMenuItem		helpMenuItem = null;

    /**
     * Handed to each table view in initialize(); createMenus() must run first or the views receive
     * null.
     */
    private JComponent			jobsTablePopupMenuComponents[] = null;
    private JComponent			daemonsTablePopupMenuComponents[] = null;
    private JComponent			processesTablePopupMenuComponents[] = null;

    /**
     * Origin for cascading new windows: it is reset to the parent frame when the tracker holds no
     * windows, and moves to each newly placed window.
     */
    private Point			parentLocation = null;
    private Point			frameLocation = null;
    private WindowPositioner		windowPositioner = null;

    /**
     * Tab indexes follow the order of insertion in initialize(); the jobs tab always exists, as a
     * disabled placeholder on a media server, so the daemons and processes tabs keep indexes 1 and
     * 2.
     */
    private static final int		JOBS_TAB = 0;
    private static final int		DAEMONS_TAB = 1;
    private static final int		PROCESSES_TAB = 2;

    /**
     * Created in activate(), so the details and troubleshooter methods need activate() to have run
     * first.
     */
    private WindowTracker		windowTracker = null;

    /**
     * Built fresh for each confirming action from the current options and cleared once the action
     * finishes.
     */
    private ConfirmationManager		confirmationManager = null;

    /**
     * Set through setAMOptions(); applyOptions() and displayDetailsLimitWarning() dereference it
     * without a null check.
     */
    ActivityMonitorOptions		options = null;
    /**
     * The refresh settings last pushed to the data channels; applyOptions() compares preferences
     * against these to push only changes.
     */
    private int				currentRefreshRate = DEFAULT_REFRESH_RATE;
    private boolean			autoRefresh = DEFAULT_REFRESH_STATUS;

    /**
     * Stays null on a media server, where only a placeholder occupies the jobs tab.
     */
    private JobsTable jobsTable;
    private Frame parentFrame = null;
    private MonitoredServer monitoredServer = null;
    /**
     * Assigned by JobLoadingWorker.startWork(); it stays null on a server that is not a master and
     * until job loading starts.
     */
    JobDataChannel jobDataChannel = null;
    private ProcessDataChannel processDataChannel = null;
    private ProcessTable processTable = null;
    private DaemonTable daemonTable = null;

    /**
     * One instance of each action, shared by the toolbar button and every menu row that shows it,
     * so enabling the action updates all of them.
     */
    private DeleteAction deleteAction = null;
    private SelectAllAction selectAllAction = null;
    private RefreshAction refreshAction = null;
    private CancelJobAction cancelJobAction = null;
    private CancelAllJobsAction cancelAllJobsAction = null;
    private SuspendJobAction suspendJobAction = null;
    private ResumeJobAction resumeJobAction = null;
    private RestartJobAction restartJobAction = null;
    private StartDaemonAction startDaemonAction = null;
    private StopDaemonAction stopDaemonAction = null;
    private DisplayDetailsAction displayDetailsAction = null;
    private ShowTroubleShooterAction showTroubleShooterAction = null;
    private HelpTopicsAction helpTopicsAction = null;
    private ColumnLayoutDelegatingAction columnLayoutDelegatingAction = null;
    private SortDelegatingAction sortDelegatingAction = null;
    private FindDelegatingAction findDelegatingAction = null;
    private FilterDelegatingAction filterDelegatingAction = null;

    /**
     * Created only by createToolBar(); the enabling methods test toolBar before touching them.
     */
    private ActionImageButton deleteToolBarAction = null;
    private ActionImageButton cancelJobToolBarAction = null;
    private ActionImageButton cancelAllJobsToolBarAction = null;
    private ActionImageButton suspendJobToolBarAction = null;
    private ActionImageButton resumeJobToolBarAction = null;
    private ActionImageButton restartJobToolBarAction = null;
    private ActionImageButton startDaemonToolBarAction = null;
    private ActionImageButton stopDaemonToolBarAction = null;
    private ActionImageButton displayDetailsToolBarAction = null;
    private ActionImageButton refreshToolBarAction = null;

    /**
     * Created in createToolBar() and started unconditionally by activate(), which also passes it
     * to both data channels, so the toolbar must be built before activate().
     */
    private CommonAnimateImageButton animationImage = null;
    private UIArgumentSupplier argumentSupplier = null;
    
    private UIObject uiObject = null;
    
    /**
     * Passed to every details frame that this component opens.
     */
    private ServerPortal serverPortal_ = null;
    
    private HostAttrPortal hostAttrPortal_ = null;

/**
 * Records the supplier and its frame and creates the monitored server without connecting; the
 * connection is made in initialize().
 */
public ActivityMonitor(UIArgumentSupplier argSupplier, UIObject uiobject) 
{
    super();

    argumentSupplier = argSupplier;
    uiObject = uiobject;
    parentFrame = argSupplier.getFrame();
    monitoredServer = new MonitoredServer(this,argumentSupplier);
    
    serverPortal_ = PortalControl.getServerPortal(argSupplier);    
    // Obtained from the server portal fetched just above, so that portal must be non-null.
    hostAttrPortal_ = serverPortal_.getHostAttrPortal();    
}

/**
 * Defers the peer notification until the component has been initialized.
 */
public void addNotify() 
{
    // initialize() calls super.addNotify() itself, so the peer is created only once the content is
    // being built.
    if (isInitialized)
	super.addNotify();
}

/**
 * Create the content for this component.
 */
public boolean initialize() 
{
    // Later calls only reactivate the process channel and return true; nothing is rebuilt.
    if (isInitialized) {
	if (processDataChannel != null)
	    processDataChannel.activate();
	
    } else {
	// Creates the peer before any content is added, bypassing the override above while
	// isInitialized is still false.
	super.addNotify();
	
	try {
	    // On a failed connection nothing is built and isInitialized stays false, so a later
	    // initialize() tries again from the start.
	    if (!monitoredServer.connect())
		return false;

	    // The actions must exist before the menus, which wrap them, and before the tables, which
	    // receive the delegating actions.
	    createActionHandlers();

	    // create panel
	    mainPanel = new JPanel();
	    mainPanel.setLayout(new BorderLayout(0,0));
	    setContent(mainPanel);
	    // Also builds the popup component arrays that the three tables take below.
	    createMenus();

	    // create tabs
	    monitorTabs = new CommonTabbedPane();
	    monitorTabs.setTabPlacement(SwingConstants.BOTTOM);
	    // The enabling methods each return early unless their own tab is selected, so switching
	    // tabs is the moment the new tab's items are recomputed and its title is set.
	    monitorTabs.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent event) {
                    switch(monitorTabs.getSelectedIndex()) 
		    {
			case JOBS_TAB:
                            // On a media server jobsTable is null, so the jobs branch skips it.
                            if (!monitoredServer.isMediaServer())
			    {
				setJobMonitorItemsEnabled(); 
				jobsTable.setTitle(); 
			    }
			    break;
                         case DAEMONS_TAB:  
                            setDaemonItemsEnabled();
			    daemonTable.setTitle();
                            break;
                         case PROCESSES_TAB:
                            setProcessItemsEnabled();
			    processTable.setTitle();
                            break;
			default:
                            break;
                    }
		}
	    });

	    // The placeholder keeps the tab indexes stable while disabling the jobs tab.
	    if (monitoredServer.isMediaServer()) {
                monitorTabs.add(new JPanel(),  
			StringLocalizer.localizeTabLabel("jobs-unfiltered"));
                monitorTabs.setEnabledAt(JOBS_TAB, false);
            } else {
                // create jobs table
                jobsTable = new JobsTable();
                jobsTable.setMasterServer(monitoredServer.getServerName());
                // Any model change can end the initial load; the first such event flips
                // allJobsLoaded once and stops the busy animation started in activate().
                jobsTable.getModel().addTableModelListener(new TableModelListener() {
                    public void tableChanged(TableModelEvent event) {
			if (!allJobsLoaded && !jobsTable.getModel().initialLoadInProgress()) {
			    allJobsLoaded = true;
			    hideBusyAnimation();
			}                
			// Item states follow data changes only while this tab is showing; otherwise the tab
			// listener recomputes them on the next switch.
			if (monitorTabs.getSelectedIndex() == JOBS_TAB)
			    setJobMonitorItemsEnabled(); 
			// In shutdown-on-deactivate mode refresh re-runs the whole departure and activation
			// cycle, so it stays available.
			if (Utilities.shutdownOnDeactivate()) {
			    refreshMenuItem.setEnabled(true);
			    refreshToolBarAction.setEnabled(true);
			}
                    }
                });

                jobsTable.addSelectionListener(new TableSelectionListener() {
	            public void selectionChanged() {
			if (monitorTabs.getSelectedIndex() == JOBS_TAB)
                            setJobMonitorItemsEnabled();
                    }
                });

                // Action events from the table reach actionPerformed(), which opens details for
                // the selected rows.
                jobsTable.addActionListener(this);
                jobsTable.getView().setCustomPopupMenuComponents(jobsTablePopupMenuComponents);

	        // All three tables share the same four delegating actions, so the View and Edit menu
	        // entries act on whichever table delegates to them.
	        jobsTable.getView().delegateColumnLayoutAction(columnLayoutDelegatingAction);
	        jobsTable.getView().delegateSortAction(sortDelegatingAction);
	        jobsTable.getView().delegateFindAction(findDelegatingAction);
	        jobsTable.getView().delegateFilterAction(filterDelegatingAction);
	        // The troubleshooter action is enabled only when a jobs table exists.
	        showTroubleShooterAction.setEnabled(true);
                monitorTabs.add(jobsTable, 
			StringLocalizer.localizeTabLabel("jobs-unfiltered"));
            }

            // create Daemons panel
	    daemonTable = new DaemonTable(monitoredServer.isWindows());
	    daemonTable.setMasterServer(monitoredServer.getServerName());
	    // Same wiring as the jobs model, minus the load tracking: title and items refresh only
	    // while the daemons tab is showing.
	    daemonTable.getModel().addTableModelListener(new TableModelListener() {
		public void tableChanged(TableModelEvent event) {
		    if (monitorTabs.getSelectedIndex() == DAEMONS_TAB) 
		    {
                        daemonTable.setTitle(); 
			setDaemonItemsEnabled(); 
		    }
		    if (Utilities.shutdownOnDeactivate()) {
			refreshMenuItem.setEnabled(true);
			refreshToolBarAction.setEnabled(true);
		    }
		}
	    });

	    daemonTable.addSelectionListener(new TableSelectionListener() {
		public void selectionChanged() {
		    if (monitorTabs.getSelectedIndex() == DAEMONS_TAB)
			setDaemonItemsEnabled();
		}
	    });

	    daemonTable.addActionListener(this);
	    daemonTable.getView().setCustomPopupMenuComponents(daemonsTablePopupMenuComponents);
	    daemonTable.getView().delegateColumnLayoutAction(columnLayoutDelegatingAction);
	    daemonTable.getView().delegateSortAction(sortDelegatingAction);
	    daemonTable.getView().delegateFindAction(findDelegatingAction);
	    daemonTable.getView().delegateFilterAction(filterDelegatingAction);
	    monitorTabs.add(daemonTable, 
			StringLocalizer.localizeTabLabel("daemons")); 

            // create Processes panel
	    processTable = new ProcessTable(monitoredServer.isWindows());
	    processTable.setMasterServer(monitoredServer.getServerName());
	    // Same wiring as the daemons model, gated on the processes tab.
	    processTable.getModel().addTableModelListener(new TableModelListener() {
	        public void tableChanged(TableModelEvent event) {
		 if (monitorTabs.getSelectedIndex() == PROCESSES_TAB) 
		 {
                     processTable.setTitle(); 
		     setProcessItemsEnabled(); 
		 }
		 if (Utilities.shutdownOnDeactivate()) {
		     refreshMenuItem.setEnabled(true);
		     refreshToolBarAction.setEnabled(true);
		 }
	      }
	    });

	    processTable.addSelectionListener(new TableSelectionListener() {
		public void selectionChanged() {
		    if (monitorTabs.getSelectedIndex() == PROCESSES_TAB)
			setProcessItemsEnabled(); 
		}
	    });

	    processTable.addActionListener(this);
	    processTable.getView().setCustomPopupMenuComponents(processesTablePopupMenuComponents);
            processTable.getView().delegateColumnLayoutAction(columnLayoutDelegatingAction);
	    processTable.getView().delegateSortAction(sortDelegatingAction);
	    processTable.getView().delegateFindAction(findDelegatingAction);
	    processTable.getView().delegateFilterAction(filterDelegatingAction);	    
            monitorTabs.add(processTable, 
		    StringLocalizer.localizeTabLabel("processes"));

	    mainPanel.add(monitorTabs, BorderLayout.CENTER);

	    // Reached only when every step above succeeded.
	    isInitialized = true;
								
        } catch(MonitoredServerException e) {
	    Utilities.showFailureMessage(this, e.getMessage(), e);
	} catch(Exception e) {
            System.out.println("Tabbed Pane creation failed. Exception "+e.toString());
	    Utilities.showFailureMessage(this, 
		StringLocalizer.localizeMessageText("unable-to-create-msg", 
			new String[] { StringLocalizer.localizeMiscellaneousText(
					"text-display")}), e);
        }
    }

    return isInitialized;
}

public boolean isInitialized() 
{
    return isInitialized;
}

/**
 * Get the NBU toolbar for monitor panel.
 */
public JToolBar getToolBar() 
{
    // Built once on first request; until then the toolbar button fields stay null.
    if (toolBar == null)
	toolBar = createToolBar();

    return toolBar;
}

public JMenuBar getMenuBar() 
{
    // Builds the menus only if initialize() has not already done so.
    if (menuBar == null)
	createMenus();

    return menuBar;
}

public void activate(boolean isSelected)
{
    // First activation after construction or after departing(): set up the tracker, the defaults
    // and both data channels.
    if (!jobLoadingInitiated) {
        windowTracker = new WindowTracker();
	// Restores the defaults so that applyOptions() sees any non-default preference as a change and
	// pushes it.
	currentRefreshRate = DEFAULT_REFRESH_RATE;
	autoRefresh = DEFAULT_REFRESH_STATUS;

	// Only a master server loads jobs; the job channel is created and started by the busy worker,
	// and until loading ends the busy animation runs.
	if (monitoredServer.isMasterServer()) {
	    showBusyAnimation();
	    allJobsLoaded = false;
	    startBusyWorker(new JobLoadingWorker(), monitoredServer);
	    monitorTabs.setSelectedIndex(JOBS_TAB);
	} else {
	    monitorTabs.setSelectedIndex(DAEMONS_TAB);
	}

        // A new process channel each cycle feeds both the process and daemon models; it is
        // started, and options applied, only if it initializes against the server.
        processDataChannel = new ProcessDataChannel(this, 
			processTable.getModel(), daemonTable.getModel(), 
			animationImage, windowTracker);
	if (processDataChannel.initialize(monitoredServer)) {
	    processDataChannel.start();
	    applyOptions();
	}

	// Each call acts only for the selected tab; the other two return at once.
	setJobMonitorItemsEnabled();
	setDaemonItemsEnabled();
	setProcessItemsEnabled();
        jobLoadingInitiated = true;
    }

    // Runs on every activation, including the first, to resume process updates.
    if (processDataChannel != null)
	processDataChannel.activate();

    if (windowTracker != null)
	windowTracker.setOptions(options);

    // Dereferences the animation button, so getToolBar() must have been called before.
    animationImage.start();
}

public void deactivate(boolean isClosing) 
{
    // Shutdown mode tears everything down; otherwise only process updates pause and job data keeps
    // flowing.
    if (Utilities.shutdownOnDeactivate()) {
	departing();
    } else {
	if (processDataChannel != null)
	    processDataChannel.deactivate();
    }
}

/**
 * Tears down in order: optionally wait for pending job deletions, stop and shut the channels,
 * clear the daemon and process tables, close tracked windows, purge cached cells, and clear the
 * flags so the next activate() starts afresh.
 */
public void departing() 
{
    hideBusyAnimation();
    
    if (jobDataChannel != null && jobDataChannel.getIncompleteDeletionsCount() > 0) {
	String message = StringLocalizer.localizeMessageText(
		    "job-deletions-in-progress-message",
			new String[] { StringLocalizer.localizeMiscellaneousText(
				"text-yes"), StringLocalizer.localizeMiscellaneousText(
				"text-no")});

	// Answering no proceeds with the shutdown while deletions are still pending.
	if (Utilities.showYesNoDialog(parentFrame, message, 0)) {
	    int		waitCounter = 0;

	    // Blocks the calling thread, once a second, until the count reaches zero; for example,
	    // with 3 still pending, the status reads a message carrying "3", and at zero the status is
	    // cleared.
	    do {
		// Poll once a second until the pending deletions are done.
		try {
		    Thread.sleep(1000);
		} catch(Exception e) {}

		waitCounter = jobDataChannel.getIncompleteDeletionsCount();

		if (waitCounter <= 0) {
		    argumentSupplier.showStatus("");
		    break;
		}

		message = StringLocalizer.localizeMessageText(
			    "incomplete-deletions-status-message",
                            new String[] {Integer.toString(waitCounter)});
		argumentSupplier.showStatus(message);
	    } while(true);
	}
    }

    // The process channel is deactivated before either channel is shut down.
    if (processDataChannel != null)
	processDataChannel.deactivate();

    if (jobDataChannel != null)
	jobDataChannel.shutdown();

    if (processDataChannel != null)
	processDataChannel.shutdown();

    if (processTable != null)
	processTable.getModel().reset();

    if (daemonTable != null)
	daemonTable.getModel().reset();

    if (windowTracker != null)
	windowTracker.closeAllWindows();

    // Clears the static cell cache along with the tables.
    CellVendor.purge();
    jobLoadingInitiated = false;
    Utilities.resetShutdownOnDeactivate();
}

/**
 * Attaches the caller's global options, which requires uiObject to implement GlobalOptionsI or the
 * cast fails; a null options value is stored without it.
 */
public void setAMOptions(ActivityMonitorOptions options) 
{
    this.options = options;
    if (options != null)
	options.setGlobalOptions(
		((GlobalOptionsI)uiObject).getGlobalOptions());
}

public boolean isExportable() 
{
    return true;
}

public Transferable getTransferable() 
{
    Transferable	exportObject = null;

    // Delegates to the table on the selected tab; any other index yields null.
    switch(monitorTabs.getSelectedIndex()) {
        case JOBS_TAB:
            exportObject = jobsTable.getTransferable();
            break;
        case DAEMONS_TAB:
            exportObject = daemonTable.getTransferable();
            break;
        case PROCESSES_TAB:
            exportObject = processTable.getTransferable();
            break;
	default:
	    break;
    }

    return exportObject;
}

public boolean isPrintCapable() 
{
    return true;
}

public DocFlavor getDocFlavor() 
{
    DocFlavor flavor = null;

    // Same dispatch as getTransferable(), asking the selected table's view.
    switch(monitorTabs.getSelectedIndex()) {
        case JOBS_TAB:
            flavor = jobsTable.getView().getDocFlavor();
            break;
        case DAEMONS_TAB:
            flavor = daemonTable.getView().getDocFlavor();
            break;
        case PROCESSES_TAB:
            flavor = processTable.getView().getDocFlavor();
            break;
	default:
	    break;
    }

    return flavor;
}

public Object getPrintData(PageFormat pageFormat) 
{
    Object object = null;

    // Same dispatch again; the page format passes straight to the selected view.
    switch(monitorTabs.getSelectedIndex()) {
        case JOBS_TAB:
            object = jobsTable.getView().getPrintData(pageFormat);
            break;
        case DAEMONS_TAB:
            object = daemonTable.getView().getPrintData(pageFormat);
            break;
        case PROCESSES_TAB:
            object = processTable.getView().getPrintData(pageFormat);
            break;
	default:
	    break;
    }

    return object;
}

public void setContext(Context cntx) 
{
    int cntxtID = cntx.getContextID();
    // Every other context ID selects index 0, the jobs tab.
    int SelectedIndex = 0;

    // context 4 selects the daemons view
    if (cntxtID == 4) {
	SelectedIndex = DAEMONS_TAB;
    }

    monitorTabs.setSelectedIndex(SelectedIndex);
}

/**
 * applyOptions - applies changed options
 */
public void applyOptions()
{
    // Only changed values reach the channels; for example, a preference of 10 against a current 5
    // stores 10 and sets 10 on each channel that exists, and a channel not yet created gets it
    // later from JobLoadingWorker.
    int refreshRate = options.getRefreshRatePreference();
    if (currentRefreshRate != refreshRate) {
	currentRefreshRate = refreshRate;

	if (jobDataChannel != null)
	    jobDataChannel.setRefreshInterval(currentRefreshRate);

	if (processDataChannel != null)
	    processDataChannel.setRefreshInterval(currentRefreshRate);
    }

    boolean autoRefreshStatus = options.getAutoRefreshPreference();
    // Same change-only rule for the auto-refresh flag.
    if (autoRefresh != autoRefreshStatus) {
	autoRefresh = autoRefreshStatus;

	if (jobDataChannel != null)
	    jobDataChannel.setAutoRefresh(autoRefresh);

	if (processDataChannel != null)
	    processDataChannel.setAutoRefresh(autoRefresh);
    }
}

public boolean serverIsWindows() 
{
    return monitoredServer.isWindows();
}

public void processDrillDownEvent(DrillDownEvent event) 
{
    // The event source identifies which table was drilled into; sources other than the three
    // tables are ignored.
    Object object = event.getSource();

    if (object == jobsTable) {
	displaySelectedJobs();
    } else if (object == processTable) {
	displaySelectedProcesses();
    } else if (object == daemonTable) {
	displaySelectedDaemons();
    }
}

public void actionPerformed(ActionEvent event) 
{
    // An action on a table shows the details of its selected rows.
    Object object = event.getSource();

    if (object == jobsTable) {
	displaySelectedJobs();
    } else if (object == processTable) {
	displaySelectedProcesses();
    } else if (object == daemonTable) {
	displaySelectedDaemons();
    }
}

/**
 * Recomputes all job action states for the jobs tab; the daemon actions are always switched off
 * here.
 */
private void setJobMonitorItemsEnabled() 
{
    if (monitorTabs.getSelectedIndex() != JOBS_TAB)
	return;

    // With no jobs table, on a media server, everything is disabled.
    if (jobsTable != null) {
	boolean jobSelected = false;
	boolean jobWithStatus = false;
	boolean activeJob = false;
	boolean suspendableJob = false;
	boolean resumableJob = false;
	boolean restartableJob = false;
	boolean deletableJob = false;

	// Until the initial load ends, every selection-based flag stays false, so only refresh can be
	// enabled.
	if (allJobsLoaded) {
	    JobData[] selectedJobs = jobsTable.getSelectedJobs();
	    if (selectedJobs != null) {
		// Each flag is an OR across the selection, so an action is enabled if any selected job
		// qualifies; for example, one done and one running job enable both delete and cancel.
		for (int i = 0; i < selectedJobs.length; i++) {
		    JobData job = selectedJobs[i];
		    if (job != null) {
			jobSelected = true;
			deletableJob = deletableJob || job.isDone();
			activeJob = activeJob || job.isActive() || 
				job.isQueued() || job.isRequeued() || 
				job.isSuspended() || job.isIncomplete();
			suspendableJob = suspendableJob || job.isSuspendable();
			resumableJob = resumableJob || job.isResumable();
			restartableJob = restartableJob || job.isRestartable();
			if (!jobWithStatus && job.getStatus() != null)
			    jobWithStatus = true;
		    }
		}
	    }
	}

	// Select-all and cancel-all depend on the table contents rather than the selection, and also
	// wait for the initial load.
	setActionItemEnabled(selectAllAction, new Boolean((jobsTable.jobCount() > 0) && allJobsLoaded));
	setActionItemEnabled(cancelAllJobsAction,  new Boolean(jobsTable.areJobsActive() && allJobsLoaded));
	setActionItemEnabled(cancelJobAction,   new Boolean(activeJob));
	setActionItemEnabled(suspendJobAction,  new Boolean(suspendableJob));
	setActionItemEnabled(resumeJobAction,   new Boolean(resumableJob));
	setActionItemEnabled(restartJobAction,  new Boolean(restartableJob));
	setActionItemEnabled(deleteAction, new Boolean(deletableJob));
	setActionItemEnabled(displayDetailsAction, new Boolean(jobSelected));

	// The toolbar buttons exist only once getToolBar() has run.
	if (toolBar != null) {
	    deleteToolBarAction.setEnabled(deletableJob);
	    cancelJobToolBarAction.setEnabled(activeJob);
	    cancelAllJobsToolBarAction.setEnabled(jobsTable.areJobsActive() && allJobsLoaded);
	    suspendJobToolBarAction.setEnabled(suspendableJob);
	    resumeJobToolBarAction.setEnabled(resumableJob);
	    restartJobToolBarAction.setEnabled(restartableJob);
	    startDaemonToolBarAction.setEnabled(false);
	    stopDaemonToolBarAction.setEnabled(false);
	    displayDetailsToolBarAction.setEnabled(jobSelected);
	    // On the jobs tab refresh is offered only in shutdown mode, where it restarts the whole
	    // monitor.
	    refreshToolBarAction.setEnabled(Utilities.shutdownOnDeactivate());
	}
    } else {
	setActionItemEnabled(deleteAction, BOOLEAN_FALSE);
	setActionItemEnabled(selectAllAction, BOOLEAN_FALSE);
	setActionItemEnabled(cancelJobAction, BOOLEAN_FALSE);
	setActionItemEnabled(cancelAllJobsAction, BOOLEAN_FALSE);
	setActionItemEnabled(suspendJobAction, BOOLEAN_FALSE);
	setActionItemEnabled(resumeJobAction, BOOLEAN_FALSE);
	setActionItemEnabled(restartJobAction, BOOLEAN_FALSE);
	setActionItemEnabled(displayDetailsAction, BOOLEAN_FALSE);

	if (toolBar != null) {
	    deleteToolBarAction.setEnabled(false);
	    cancelJobToolBarAction.setEnabled(false);
	    cancelAllJobsToolBarAction.setEnabled(false);
	    suspendJobToolBarAction.setEnabled(false);
	    resumeJobToolBarAction.setEnabled(false);
	    restartJobToolBarAction.setEnabled(false);
	    startDaemonToolBarAction.setEnabled(false);
	    stopDaemonToolBarAction.setEnabled(false);
	    displayDetailsToolBarAction.setEnabled(false);
	    refreshToolBarAction.setEnabled(Utilities.shutdownOnDeactivate());
	}
    }

    refreshMenuItem.setEnabled(Utilities.shutdownOnDeactivate());
    setActionItemEnabled(stopDaemonAction, BOOLEAN_FALSE);
    setActionItemEnabled(startDaemonAction, BOOLEAN_FALSE);
}

/**
 * Only details and select-all depend on the process table; every job and daemon action is
 * disabled, and refresh is always enabled on this tab.
 */
private void setProcessItemsEnabled() 
{
    if (monitorTabs.getSelectedIndex() != PROCESSES_TAB)
	return;

    if (processTable != null) {
	boolean psSelected = processTable.processSelected();

	setActionItemEnabled(displayDetailsAction, new Boolean(psSelected));

	if (toolBar != null)
	    displayDetailsToolBarAction.setEnabled(psSelected);

	setActionItemEnabled(selectAllAction, new Boolean((processTable.processCount() > 0)));
    } else {
	setActionItemEnabled(displayDetailsAction, BOOLEAN_FALSE);
	setActionItemEnabled(selectAllAction, BOOLEAN_FALSE);
    }

    setActionItemEnabled( deleteAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( cancelJobAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( cancelAllJobsAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( suspendJobAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( resumeJobAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( restartJobAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( stopDaemonAction, 	BOOLEAN_FALSE);
    setActionItemEnabled( startDaemonAction, 	BOOLEAN_FALSE);
 
    refreshMenuItem.setEnabled(true);
    if (toolBar != null) {
        deleteToolBarAction.setEnabled(false);
        cancelJobToolBarAction.setEnabled(false);
        cancelAllJobsToolBarAction.setEnabled(false);
        suspendJobToolBarAction.setEnabled(false);
        resumeJobToolBarAction.setEnabled(false);
        restartJobToolBarAction.setEnabled(false);
        startDaemonToolBarAction.setEnabled(false);
        stopDaemonToolBarAction.setEnabled(false);
        refreshToolBarAction.setEnabled(true);
    }
}

/**
 * Details, stop and start follow the daemon selection: stop needs a selected daemon that is
 * running and start needs one that is stopped; job actions are disabled.
 */
private void setDaemonItemsEnabled() 
{
    if (monitorTabs.getSelectedIndex() != DAEMONS_TAB)
	return;
    
    if (daemonTable != null) 
    {
	boolean isSelected = daemonTable.daemonSelected();

	setActionItemEnabled(displayDetailsAction, new Boolean(isSelected));

	if (toolBar != null)
	    displayDetailsToolBarAction.setEnabled(isSelected);

	isSelected = daemonTable.selectedDaemonIsRunning();
	setActionItemEnabled(stopDaemonAction, new Boolean(isSelected));

	if (toolBar != null)
	    stopDaemonToolBarAction.setEnabled(isSelected);

	isSelected = daemonTable.selectedDaemonIsStopped();
	setActionItemEnabled(startDaemonAction, new Boolean(isSelected));

	if (toolBar != null)
	    startDaemonToolBarAction.setEnabled(isSelected);

	setActionItemEnabled(selectAllAction, new Boolean((daemonTable.daemonCount() > 0)));

    } else {
	setActionItemEnabled(selectAllAction, BOOLEAN_FALSE);
	setActionItemEnabled(displayDetailsAction, BOOLEAN_FALSE);
	setActionItemEnabled(stopDaemonAction, BOOLEAN_FALSE);
	setActionItemEnabled(startDaemonAction, BOOLEAN_FALSE);
    }

    setActionItemEnabled(deleteAction, BOOLEAN_FALSE);
    setActionItemEnabled(cancelJobAction, BOOLEAN_FALSE);
    setActionItemEnabled(cancelAllJobsAction, BOOLEAN_FALSE);
    setActionItemEnabled(suspendJobAction, BOOLEAN_FALSE);
    setActionItemEnabled(resumeJobAction, BOOLEAN_FALSE);
    setActionItemEnabled(restartJobAction, BOOLEAN_FALSE);

    refreshMenuItem.setEnabled(true);
    if (toolBar != null) {
        deleteToolBarAction.setEnabled(false);
        cancelJobToolBarAction.setEnabled(false);
        cancelAllJobsToolBarAction.setEnabled(false);
        suspendJobToolBarAction.setEnabled(false);
        resumeJobToolBarAction.setEnabled(false);
        restartJobToolBarAction.setEnabled(false);
        refreshToolBarAction.setEnabled(true);
    }
}

/**
 * A null value leaves the action untouched, and setEnabled is called only when the state actually
 * differs.
 */
private void setActionItemEnabled(CommonAbstractAction actionItem, Boolean enabled) 
{
    if (enabled != null) {
	if (enabled.booleanValue()) {
	    if (!actionItem.isEnabled())
		actionItem.setEnabled(true);
	} else {
	    if (actionItem.isEnabled())
		actionItem.setEnabled(false);
	}
    }
}

/**
 * On the jobs tab with a selection, opens one status lookup per selected job, keyed by job ID; any
 * other tab, or no selection, opens the default lookup.
 */
public void showTroubleshooter() 
{
    if (monitorTabs.getSelectedIndex() == JOBS_TAB) 
    {
	JobData[] selectedJobs = jobsTable.getSelectedJobs();
	if ((selectedJobs == null) || (selectedJobs.length <= 0)) {
	    showDefaultTroubleshooter();
	    return;
	}

	int selCount = selectedJobs.length;
	Integer troubleshooterHandle = null;
	int statusCode = 0;
	String title = null;
	int hWnd = 0;
	int jobWinId = -1;
	Integer integerStatusCode = null;

	// With no tracked windows, cascading restarts from the parent frame.
	if (windowTracker.getWindowCount() == 0) {
	    parentLocation = parentFrame.getLocationOnScreen();
	    windowPositioner = new WindowPositioner();
	}

	// The update clause resets the per-job locals before each pass.
	for (int	i = 0; i < selCount; i++, integerStatusCode = null, 
			title = null, hWnd = 0, jobWinId = -1) 
	{
	    // Without a status fall back to the default troubleshooter.
	    integerStatusCode = (Integer)selectedJobs[i].getFieldCell(JobConstants.FC_JOB_STATUS);
	    // A job without a status code gets the default lookup instead, and the loop moves on.
	    if (integerStatusCode == null) {
		showDefaultTroubleshooter();
		continue;
	    }
	    statusCode = integerStatusCode.intValue();

	    title = StringLocalizer.localizeFrameTitleId(
		"job-troubleshooter-title",
		new String[] {
			selectedJobs[i].getIntegerJobId().toString()});

	    // A non-negative result is the tracked window already open for this job ID, which is
	    // raised rather than duplicated.
	    jobWinId = windowTracker.contains(selectedJobs[i].getIntegerJobId());
	    if (jobWinId < 0) 
	    {
                // check for available window before instantiating a new
                // troubleshooter
		if (!windowTracker.allowNewWindow()) 
		{
                    // At the window limit the method returns, so later jobs in the selection get
                    // no window.
                    displayDetailsLimitWarning();
                    return;
                } else {
                    // Position the new window relative to the previous one.
		    frameLocation = windowPositioner.getWindowPosition
			(parentLocation, Util.getWindow(this));

		    troubleshooterHandle = Troubleshooter.showLookup
			(null, statusCode, title, frameLocation);

		    // The next window cascades from the one just placed.
		    parentLocation = frameLocation;
	            windowTracker.addTroubleshooter(selectedJobs[i].
			getIntegerJobId(), troubleshooterHandle);
	        }
            } else {
		windowTracker.promoteToFront(jobWinId);
            }
        }
    } else {
	showDefaultTroubleshooter();
    }
}

/**
 * Uses key 0 for the single default lookup window, so repeated requests raise the existing one.
 */
private void showDefaultTroubleshooter() 
{
    int 		winId = 0;

    winId = windowTracker.contains(new Integer(0));

    if (winId < 0) {
	// Resets the cascade origin when nothing is open, as in the other window-opening methods.
	if (windowTracker.getWindowCount() == 0) {
	    parentLocation = parentFrame.getLocationOnScreen();
            windowPositioner = new WindowPositioner();
	}

	// check for available window before instantiating a new
	// troubleshooter
	if (windowTracker.allowNewWindow()) {
	    Integer troubleshooterHandle = null;

            // Position the new window relative to the previous one.
	    frameLocation = windowPositioner.getWindowPosition(parentLocation,
					Util.getWindow(this));

	    troubleshooterHandle =
                Troubleshooter.showLookup(null, frameLocation);

            parentLocation = frameLocation;
	    windowTracker.addTroubleshooter(new Integer(0), troubleshooterHandle);
        } else {
            displayDetailsLimitWarning();
        }
    } else {
	windowTracker.promoteToFront(winId);
    }
}

    /**
     * Deletes only the done jobs in the selection; for example, 3 selected with 2 done deletes 2,
     * and a selection with none done does nothing.
     */
    static class DeleteAction extends CommonAbstractAction {

    final ActivityMonitor activityMonitor;

    DeleteAction(ActivityMonitor am) {
	super();
	activityMonitor = am;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	if (activityMonitor.monitorTabs.getSelectedIndex() == JOBS_TAB) 
	{
                if (activityMonitor.allJobsLoaded) 
		{
                    JobData[] j = activityMonitor.jobsTable.getSelectedJobs();
		    Vector v = new Vector();
		    for (int i=0; i < j.length; i++)
		    {
			if (j[i].isDone())
			    v.addElement(j[i]);
		    }
		    JobData[] deletableJobs = new JobData[v.size()];
		    v.copyInto(deletableJobs);
		    final JobData[] jobs = deletableJobs;
                    if ((jobs != null) && (jobs.length > 0)) 
		    {
			// Each delete asks for confirmation under the current options; the manager is dropped
			// afterwards either way.
			activityMonitor.confirmationManager = 
			    new ConfirmationManager(activityMonitor.options);
			if (activityMonitor.confirmationManager.
				confirmsJobDeletion(activityMonitor.parentFrame)) 
			{
			    String pWarning = StringLocalizer.localizeMessageText(
				"job-deletion-status-message",
                                    new String[] {
			    Integer.toString(jobs.length)});

			    if (jobs.length > DELETION_STATUS_THRESHOLD)
				activityMonitor.argumentSupplier.showStatus(pWarning);

			    // Removes the rows from the table model right away unless isNbacConfigured()
			    // holds; the channel delete below runs in both cases.
			    if (!activityMonitor.monitoredServer.isNbacConfigured())
				activityMonitor.jobsTable.getModel().deleteJobs(jobs);

			    if (jobs.length > DELETION_STATUS_THRESHOLD)
				activityMonitor.argumentSupplier.showStatus("");

		  	    // The channel delete runs on a worker thread so the event thread is not held;
		  	    // departing() can wait for its incomplete count.
		  	    SwingWorker worker = new SwingWorker() {
				public Object construct() {
				    activityMonitor.jobDataChannel.deleteJobs(jobs);
				    return null;
				}
			    };
			    worker.start();
			}

			activityMonitor.confirmationManager = null;
		    }
		}
	}
    }
}

/**
 * Inner class that reads and writes the outer fields; startWork() builds and initializes the job
 * channel, and workFinished() starts it only if that succeeded.
 */
class JobLoadingWorker implements BusyWorker {
    /**
     * Records whether startWork() initialized the channel, so that workFinished() does not start
     * one that failed.
     */
    boolean initialized = false;

    public void workFinished(Object result) {
	if (initialized) {
	    // applyOptions() may have run before this channel existed, so any non-default settings are
	    // pushed here before start.
	    if (currentRefreshRate != DEFAULT_REFRESH_RATE)
		jobDataChannel.setRefreshInterval(currentRefreshRate);
	    if (autoRefresh != DEFAULT_REFRESH_STATUS)
		jobDataChannel.setAutoRefresh(autoRefresh);
	    jobDataChannel.start();
	}
    }

    public void workInterrupted() {
    }

    public Object startWork(Object previousResult) {
	initialized = false;
	jobDataChannel = new JobdInterface(ActivityMonitor.this, jobsTable.getModel(), animationImage);
	initialized = jobDataChannel.initialize(monitoredServer);

	// On failure, recomputes item states so the job actions reflect that no data will arrive.
	if (!initialized) {
	    setJobMonitorItemsEnabled();
	    setDaemonItemsEnabled();
	    setProcessItemsEnabled();
	}
	return null;
    }
}

/**
 * Forces one refresh of the process channel, which feeds both the daemons and processes tables.
 */
class DataChannelRefreshWorker implements BusyWorker {
    public void workFinished(Object result) { }
    public void workInterrupted() { }
    public Object startWork(Object previousResult) {
	processDataChannel.forceRefresh();
	return null;
    }
}

static class SelectAllAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    SelectAllAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	switch(activityMonitor.monitorTabs.getSelectedIndex()) 
	{
	    case  JOBS_TAB:

		// Jobs are selectable only after the initial load; the other tables have no such gate.
		if (activityMonitor.allJobsLoaded)
                    activityMonitor.jobsTable.selectAllJobs();

		break;
	    case  DAEMONS_TAB:
                activityMonitor.daemonTable.selectAllDaemons(); 
                break;
	    case  PROCESSES_TAB:
	        activityMonitor.processTable.selectAllProcesses(); 
                break;
	    default:
		break;
	}
    }
}

static class CancelJobAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    CancelJobAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * Asks for confirmation, then passes the whole selection to the channel, whatever each job's
     * state.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	if (activityMonitor.monitorTabs.getSelectedIndex() == JOBS_TAB) 
	{
            if (activityMonitor.allJobsLoaded) 
	    {
                JobData[] jobs = activityMonitor.jobsTable.getSelectedJobs();

                if ((jobs != null) && (jobs.length > 0)) 
		{
		    activityMonitor.confirmationManager = 
			new ConfirmationManager(activityMonitor.options);
                    if (activityMonitor.confirmationManager.confirmsJobCancellation
				(activityMonitor.parentFrame)) 
		    {
			activityMonitor.jobDataChannel.killJobs(jobs);
		    }

                    activityMonitor.confirmationManager = null;
                }
	    }
	}
    }
}

static class CancelAllJobsAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    CancelAllJobsAction(ActivityMonitor am) { 
	super();

	activityMonitor = am;
    }

    /**
     * Runs whatever tab is selected, once jobs are loaded, after confirmation.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	if (activityMonitor.allJobsLoaded) 
	{
	    activityMonitor.confirmationManager = 
		new ConfirmationManager(activityMonitor.options);
	    if (activityMonitor.confirmationManager.confirmsCancelAllJobs
			(activityMonitor.parentFrame))
		activityMonitor.jobDataChannel.killAllJobs();
	    activityMonitor.confirmationManager = null;
	}
    }
}

static class SuspendJobAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    SuspendJobAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * No confirmation; the whole selection goes to the channel.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	if (activityMonitor.monitorTabs.getSelectedIndex() == JOBS_TAB && 
			activityMonitor.allJobsLoaded) 
	{
	    JobData[] jobs = activityMonitor.jobsTable.getSelectedJobs();

	    if ((jobs != null) && (jobs.length > 0))
		activityMonitor.jobDataChannel.suspendJobs(jobs);
	}
    }
}

static class ResumeJobAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    ResumeJobAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * Same rules as suspend: jobs tab, loaded, non-empty selection, no confirmation.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	if (activityMonitor.monitorTabs.getSelectedIndex() == JOBS_TAB && 
			activityMonitor.allJobsLoaded) 
	{
            JobData[] jobs = activityMonitor.jobsTable.getSelectedJobs();

            if ((jobs != null) && (jobs.length > 0))
		activityMonitor.jobDataChannel.resumeJobs(jobs);
        }
    }
}

static class RestartJobAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;
    
    RestartJobAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * Same rules as suspend and resume.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	if (activityMonitor.monitorTabs.getSelectedIndex() == JOBS_TAB && 
			activityMonitor.allJobsLoaded) 
	{
            JobData[] jobs = activityMonitor.jobsTable.getSelectedJobs();

            if ((jobs != null) && (jobs.length > 0))
		activityMonitor.jobDataChannel.restartJobs(jobs);
        }
    }

}

    static class DisplayDetailsAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;
    
    DisplayDetailsAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Dispatches on the selected tab, so the shared details action, button and menu items act on
	// the visible table.
	switch(activityMonitor.monitorTabs.getSelectedIndex()) {
	    case JOBS_TAB:
		activityMonitor.displaySelectedJobs();
		break;
	    case DAEMONS_TAB:
		activityMonitor.displaySelectedDaemons();
		break;
	    case PROCESSES_TAB:
		activityMonitor.displaySelectedProcesses();
		break;
	    default:
		break;
	}
    }

}

static class RefreshAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    RefreshAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	// In shutdown mode, refresh is a full departure followed by reactivation; otherwise the jobs
	// tab does nothing here, and the daemons and processes tabs share the process channel, so one
	// forced refresh covers both.
	if (Utilities.shutdownOnDeactivate()) {
	    activityMonitor.departing();
	    activityMonitor.activate(true);

	} else {
	    switch(activityMonitor.monitorTabs.getSelectedIndex()) 
	    {
		case JOBS_TAB:
		    break;
		case DAEMONS_TAB:
		case PROCESSES_TAB:
		    activityMonitor.processDataChannel.forceRefresh();
		    break;
		default:
		    break;
	    }
	}
    }
}

    static class HelpTopicsAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    HelpTopicsAction(ActivityMonitor am) {
        
	super();

        activityMonitor = am;
    }

    /**
     * Always opens the same fixed help topic, attached to the parent frame's window.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

	Util.showHelpTopic("Main", "AmtrMainHelp",
		Util.getWindow(activityMonitor.parentFrame));
    }
}

    static class ShowTroubleShooterAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    ShowTroubleShooterAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	activityMonitor.showTroubleshooter();
    }
}

    static class StartDaemonAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    StartDaemonAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * Starts each selected daemon by name without confirmation, then refreshes once for all of
     * them; a null selection does nothing.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	DaemonData[]  sv = activityMonitor.daemonTable.getSelectedDaemons();
	if (sv != null) {
	    for (int i = 0; i < sv.length; i++) {
		activityMonitor.processDataChannel.startDaemon(sv[i].getDaemonName());
	    }
	    activityMonitor.processDataChannel.forceRefresh();
	}
    }
}

    static class StopDaemonAction extends CommonAbstractAction {

    private final ActivityMonitor activityMonitor;

    StopDaemonAction(ActivityMonitor am) {
	super();

	activityMonitor = am;
    }

    /**
     * Asks once for the whole selection, then stops each daemon by name and refreshes once.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	DaemonData[]  sv = activityMonitor.daemonTable.getSelectedDaemons();
	if (sv != null) {

	    activityMonitor.confirmationManager = 
		new ConfirmationManager(activityMonitor.options);
	    if (activityMonitor.confirmationManager.confirmsDaemonStop
			(activityMonitor.parentFrame)) {

		for (int i = 0; i < sv.length; i++) {
		    activityMonitor.processDataChannel.stopDaemon(sv[i].getDaemonName());
		}

		activityMonitor.processDataChannel.forceRefresh();
	    }

	    activityMonitor.confirmationManager = null;
	}
    }
}

/**
 * For each selected job, raises its tracked window if open or else fetches details and opens a new
 * cascaded frame; it stops at the window limit.
 */
private void displaySelectedJobs() 
{
    // Before the initial load ends, details are not shown.
    if (!allJobsLoaded)
	return;

    JobData[] selectedJobs = jobsTable.getSelectedJobs();

    if (selectedJobs == null)
	return;

    if (windowTracker.getWindowCount() == 0) {
	parentLocation = parentFrame.getLocationOnScreen();
	windowPositioner = new WindowPositioner();
    }

    for (int i = 0; i < selectedJobs.length; i++) {

	int jobWinId = windowTracker.contains(selectedJobs[i]);
 	JobDetailsFrame jobDetailsWindow = null;

	if (jobWinId < 0) 
	{
            // check for available window before instantiating detail frame
	    if (!windowTracker.allowNewWindow()) 
	    {
		displayDetailsLimitWarning();
                return;
            } else {
		// The wait cursor covers the details fetch and frame creation, and is restored after the
		// frame is shown.
		parentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		jobDataChannel.getDetails(selectedJobs[i]); // retrieve details data
		jobDetailsWindow = new JobDetailsFrame(serverPortal_, selectedJobs[i], jobDataChannel);

		// Position the new window relative to the previous one.
		frameLocation = windowPositioner.getWindowPosition
				(parentLocation, Util.getWindow(this));

		jobDetailsWindow.setLocation(frameLocation);
		parentLocation = frameLocation;

		jobDetailsWindow.pack();
		jobDetailsWindow.setVisible(true);
		parentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		jobDetailsWindow.toFront();
		// Tracking the window lets later requests for the same job raise it and counts it toward
		// the limit.
		windowTracker.addWindow(jobDetailsWindow);
	    }
        } else {
	    windowTracker.promoteToFront(jobWinId);
        }
    }
}

/**
 * Same flow as job details, without the load gate or a details fetch; the frame takes the process
 * channel and the server's platform.
 */
private void displaySelectedDaemons() 
{
    DaemonData[] daemons = daemonTable.getSelectedDaemons();

    if (daemons != null) 
    {
        if (windowTracker.getWindowCount() == 0) 
	{
            parentLocation = parentFrame.getLocationOnScreen();
	    windowPositioner = new WindowPositioner();
        }

        int count = daemons.length;

        for (int i = 0; i < count; i++) 
	{
            DaemonDetailsFrame d_detailsWindow = null;
            int dmnWinId = windowTracker.contains(daemons[i]);

            if (dmnWinId < 0) 
	    {
                // check for available window before instantiating detail frame
                if (!windowTracker.allowNewWindow()) 
		{
                    displayDetailsLimitWarning();
                    return;
                } else {
                    parentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    d_detailsWindow = new DaemonDetailsFrame(serverPortal_, daemons[i],
					monitoredServer.isWindows(), 
					processDataChannel);

		    // Position the new window relative to the previous one.
		    frameLocation = windowPositioner.getWindowPosition
				(parentLocation, Util.getWindow(this));

		    d_detailsWindow.setLocation(frameLocation);
                    parentLocation = frameLocation;
                    d_detailsWindow.pack();
                    d_detailsWindow.setVisible(true);
                    d_detailsWindow.toFront();
		    parentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		    // add window
		    windowTracker.addWindow(d_detailsWindow);
                }
            } else {
                windowTracker.promoteToFront(dmnWinId);
            }
        }
    }
}

/**
 * Same flow as daemon details, for the selected processes.
 */
private void displaySelectedProcesses() 
{
    ProcessData[] processArray = processTable.getSelectedProcesses();

    if (processArray != null) 
    {
	if (windowTracker.getWindowCount() == 0) 
	{
            parentLocation = parentFrame.getLocationOnScreen();
            windowPositioner = new WindowPositioner();
	}

	int count = processArray.length;
	
        for (int i = 0; i < count; i++) 
	{
            ProcessDetailsFrame pDetailsWindow = null;
	    int psWinId = windowTracker.contains(processArray[i]);

            if (psWinId < 0) 
	    {
                // check for available window before instantiating detail frame
                if (!windowTracker.allowNewWindow()) 
		{
                    displayDetailsLimitWarning();
                    return;
                } else {
                    parentFrame.setCursor(
                Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		    pDetailsWindow = new ProcessDetailsFrame(serverPortal_, processArray[i],
					monitoredServer.isWindows(), 
					processDataChannel);

		    // Position the new window relative to the previous one.
		    frameLocation = windowPositioner.getWindowPosition
				(parentLocation, Util.getWindow(this));

		    pDetailsWindow.setLocation(frameLocation);
                    parentLocation = frameLocation;
                    pDetailsWindow.pack();
                    pDetailsWindow.setVisible(true);
                    pDetailsWindow.toFront();

                    parentFrame.setCursor
                	(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		    // add window
		    windowTracker.addWindow(pDetailsWindow);
                }
            } else {
                windowTracker.promoteToFront(psWinId);
            }
        }
    }
}

private void displayDetailsLimitWarning() 
{
    // Inserts the maximum-windows preference into the message; for example, a maximum of 10 yields
    // a warning naming 10.
    String syntax[] = { (new Integer(options.getMaxDetailsPreference())).toString() };
    String pWarning = Util.format(StringLocalizer.localizeMessageText("details-max-exceeded-message"), syntax);
    AttentionDialog.showMessageDialog(parentFrame, pWarning,
	StringLocalizer.localizeFrameTitleId("warning-title"),
        0);
}

/**
 * Each action keeps a reference to this monitor; this must run before createMenus() and
 * createToolBar(), which wrap these objects.
 */
private void createActionHandlers() 
{
    deleteAction = new DeleteAction(this);
    selectAllAction = new SelectAllAction(this);
    refreshAction = new RefreshAction(this);
    cancelJobAction = new CancelJobAction(this);
    cancelAllJobsAction = new CancelAllJobsAction(this);
    suspendJobAction = new SuspendJobAction(this);
    resumeJobAction = new ResumeJobAction(this);
    restartJobAction = new RestartJobAction(this);
    startDaemonAction = new StartDaemonAction(this);
    stopDaemonAction = new StopDaemonAction(this);
    displayDetailsAction = new DisplayDetailsAction(this);
    showTroubleShooterAction = new ShowTroubleShooterAction(this);
    helpTopicsAction = new HelpTopicsAction(this);
    columnLayoutDelegatingAction = new ColumnLayoutDelegatingAction();
    sortDelegatingAction = new SortDelegatingAction();
    findDelegatingAction = new FindDelegatingAction();
    filterDelegatingAction = new FilterDelegatingAction();
}

private JToolBar createToolBar()
{
    // The outer toolbar holds one panel with the action buttons on the west and the activity
    // animation on the east.
    toolBar = new JToolBar();
    JToolBar actionsToolBar = new JToolBar();
    actionsToolBar.setBorder(null);
    actionsToolBar.setRollover(true);

    // create & populate toolbar items
    deleteToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_Delete, deleteAction,
                                           StringLocalizer.localizeToolTip("delete"));
    actionsToolBar.add(deleteToolBarAction);

    displayDetailsToolBarAction = BaseMgmt.createImageButton(LocalizedConstants.URL_GF_info, displayDetailsAction,
                                           StringLocalizer.localizeToolTip("details"));
    actionsToolBar.add(displayDetailsToolBarAction);

    cancelJobToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_CancelMenuIcon, cancelJobAction,
                                           StringLocalizer.localizeToolTip("cancel-job"));
    actionsToolBar.add(cancelJobToolBarAction);

    cancelAllJobsToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_CancelAllMenuIcon, cancelAllJobsAction,
                                           StringLocalizer.localizeToolTip("cancel-all-backups"));
    actionsToolBar.add(cancelAllJobsToolBarAction);

    suspendJobToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_SuspendMenuIcon, suspendJobAction,
                                           StringLocalizer.localizeToolTip("suspend-job"));
    actionsToolBar.add(suspendJobToolBarAction);

    resumeJobToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_ResumeMenuIcon, resumeJobAction,
                                           StringLocalizer.localizeToolTip("resume-job"));
    actionsToolBar.add(resumeJobToolBarAction);

    restartJobToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_RestartMenuIcon, restartJobAction,
                                           StringLocalizer.localizeToolTip("restart-job"));
    actionsToolBar.add(restartJobToolBarAction);

    stopDaemonToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_StopDaemonMenuIcon, stopDaemonAction,
                                           StringLocalizer.localizeToolTip("stop-daemon"));
    actionsToolBar.add(stopDaemonToolBarAction);

    startDaemonToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_StartDaemonMenuIcon, startDaemonAction,
                                                 StringLocalizer.localizeToolTip("start-daemon"));
    actionsToolBar.add(startDaemonToolBarAction);

    refreshToolBarAction = BaseMgmt.createImageButton(vrts.nbu.LocalizedConstants.URL_Gs_Refresh, refreshAction,
                                           StringLocalizer.localizeToolTip("refresh"));
    actionsToolBar.add(refreshToolBarAction);

    animationImage = new CommonAnimateImageButton(vrts.nbu.admin.common.LocalizedConstants.GF_ActiveThreadAnim,
	"", 17, 16, 41, 10);
    animationImage.setRefresh(10);
    animationImage.setToolTipText(StringLocalizer.localizeToolTip("options"));
    // Clicking the animation opens the options tab, when options are set.
    animationImage.addMouseListener(new MouseAdapter() {
	public void mouseClicked(MouseEvent event) {
	    if (options != null)
		options.showOptionsTab();
	}
    });

    JPanel AnimateImagePanel =
	new JPanel(new BorderLayout(8, 5));
    AnimateImagePanel.setBorder(new EtchedBorder());
    AnimateImagePanel.add(animationImage, BorderLayout.CENTER);

    JPanel tp = new JPanel();
    tp.setLayout(new BorderLayout(5, 5));
    tp.add(actionsToolBar, BorderLayout.WEST);
    tp.add(AnimateImagePanel, BorderLayout.EAST);

    toolBar.add(tp);
    return toolBar;
}

private void createMenus() 
{
    JVMenu	   fileMenu;

    // Replaces any earlier menu bar and popup arrays on each call.
    menuBar = new JMenuBar();

    // Create ActionMenuItems for the menu bar and the popup menus.  The
    // main menu bar and each popup menu need separate instances of the
    // same ActionMenuItem.

    actionMenuItems = new ActionMenuItem[PROCESSES_MENU_ITEMS + 1]
		[MAX_MAIN_MENU_INDEX]; // main, jobs,
						   // daemons, processes
    for (int i = 0; i <= PROCESSES_MENU_ITEMS; i++) {
	actionMenuItems[i][DELETE_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("delete"), 
				vrts.nbu.LocalizedConstants.URL_Gs_Delete, deleteAction);
	actionMenuItems[i][SELECT_ALL_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("select-all"),
				selectAllAction);
	actionMenuItems[i][DETAILS_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("details"),
				LocalizedConstants.URL_GF_info,
				displayDetailsAction);
	actionMenuItems[i][CANCEL_JOB_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("cancel-job"),
				vrts.nbu.LocalizedConstants.URL_Gs_CancelMenuIcon,
				cancelJobAction);
	actionMenuItems[i][CANCEL_ALL_JOBS_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("cancel-all-backups"),
				vrts.nbu.LocalizedConstants.URL_Gs_CancelAllMenuIcon,
				cancelAllJobsAction);
	actionMenuItems[i][SUSPEND_JOB_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("suspend-job"),
				vrts.nbu.LocalizedConstants.URL_Gs_SuspendMenuIcon,
				suspendJobAction);
	actionMenuItems[i][RESUME_JOB_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("resume-job"),
				vrts.nbu.LocalizedConstants.URL_Gs_ResumeMenuIcon,
				resumeJobAction);
	actionMenuItems[i][RESTART_JOB_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("restart-job"),
				vrts.nbu.LocalizedConstants.URL_Gs_RestartMenuIcon,
				restartJobAction);
	actionMenuItems[i][STOP_DAEMON_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("stop-daemon"),
				vrts.nbu.LocalizedConstants.URL_Gs_StopDaemonMenuIcon,
				stopDaemonAction);
	actionMenuItems[i][START_DAEMON_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("start-daemon"),
				vrts.nbu.LocalizedConstants.URL_Gs_StartDaemonMenuIcon,
				startDaemonAction);
	actionMenuItems[i][TROUBLE_SHOOTER_MENU_INDEX] = new ActionMenuItem(
				StringLocalizer.localizeMenu("troubleshooter"),
				LocalizedConstants.URL_Gs_TroubleshooterMenuIcon,
				showTroubleShooterAction);
    }

    // Edit
    fileMenu = new JVMenu(LocalizedConstants.MN_Edit);
    menuBar.add(fileMenu);

    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][DELETE_MENU_INDEX]);
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][SELECT_ALL_MENU_INDEX]);		
    fileMenu.addSeparator();

    // Find
    fileMenu.add(findDelegatingAction);

    // View
    fileMenu = new JVMenu(LocalizedConstants.MN_View);
    // A single refresh item lives only in the menu bar; the enabling methods set it directly, not
    // through its action.
    refreshMenuItem = new ActionMenuItem(StringLocalizer.localizeMenu("refresh"), vrts.nbu.LocalizedConstants.URL_Gs_Refresh, refreshAction);
    fileMenu.add(refreshMenuItem);
    fileMenu.addSeparator();

    // Columns
    fileMenu.add(columnLayoutDelegatingAction);
    fileMenu.add(sortDelegatingAction);	
    fileMenu.addSeparator();

    // Filter
    fileMenu.add(filterDelegatingAction);
    menuBar.add(fileMenu);

    // Actions
    fileMenu = new JVMenu(LocalizedConstants.MN_Actions);
    menuBar.add(fileMenu);

    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][DETAILS_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][CANCEL_JOB_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][CANCEL_ALL_JOBS_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][SUSPEND_JOB_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][RESUME_JOB_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][RESTART_JOB_MENU_INDEX]);		
    fileMenu.addSeparator();
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][STOP_DAEMON_MENU_INDEX]);		
    fileMenu.add(actionMenuItems[MAIN_MENU_ITEMS][START_DAEMON_MENU_INDEX]);

    // Help
    fileMenu = new JVMenu(LocalizedConstants.MN_Help);
    menuBar.add(fileMenu);
    helpMenuItem = 
	new ActionMenuItem(StringLocalizer.localizeMenu("help-topics"), helpTopicsAction);
    fileMenu.add(helpMenuItem);

    // Populate popup menu components
    int pIndex = 0;
    jobsTablePopupMenuComponents = new JComponent[MAX_POPUP_MENU_INDEX];

    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][DELETE_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][SELECT_ALL_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][DETAILS_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][CANCEL_JOB_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][CANCEL_ALL_JOBS_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][SUSPEND_JOB_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][RESUME_JOB_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][RESTART_JOB_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][STOP_DAEMON_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][START_DAEMON_MENU_INDEX];
    jobsTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    jobsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[JOBS_MENU_ITEMS][TROUBLE_SHOOTER_MENU_INDEX];

    // The daemons popup repeats the same layout from its own row; which items are usable comes
    // from the shared actions' enabled state.
    pIndex = 0;
    daemonsTablePopupMenuComponents = new JComponent[MAX_POPUP_MENU_INDEX];

    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][DELETE_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][SELECT_ALL_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =	new JPopupMenu.Separator();
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][DETAILS_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][CANCEL_JOB_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][CANCEL_ALL_JOBS_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][SUSPEND_JOB_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][RESUME_JOB_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][RESTART_JOB_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][STOP_DAEMON_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][START_DAEMON_MENU_INDEX];
    daemonsTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    daemonsTablePopupMenuComponents[pIndex++] =
	actionMenuItems[DAEMONS_MENU_ITEMS][TROUBLE_SHOOTER_MENU_INDEX];

    // The processes popup uses the same layout from the last row.
    pIndex = 0;
    processesTablePopupMenuComponents = new JComponent[MAX_POPUP_MENU_INDEX];

    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][DELETE_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][SELECT_ALL_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][DETAILS_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][CANCEL_JOB_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][CANCEL_ALL_JOBS_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][SUSPEND_JOB_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][RESUME_JOB_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][RESTART_JOB_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][STOP_DAEMON_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][START_DAEMON_MENU_INDEX];
    processesTablePopupMenuComponents[pIndex++] = new JPopupMenu.Separator();
    processesTablePopupMenuComponents[pIndex++] =
	actionMenuItems[PROCESSES_MENU_ITEMS][TROUBLE_SHOOTER_MENU_INDEX];
}
   /**
    * Gives subclasses and package code the portal that details frames receive.
    */
   protected ServerPortal getServerPortal()
    {
      return serverPortal_;
    }
}
