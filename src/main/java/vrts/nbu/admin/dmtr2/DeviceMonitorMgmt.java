/*
 * Builds the Swing view that shows drive status and pending device requests for a media server
 * host, with two tables stacked in a splitter, plus menus, toolbars and popups whose commands map
 * to shared action objects. Nothing is built until activate or getMenuBar first calls init, and
 * close undoes that so the next activate builds the view again. refresh asks the device portal for
 * global info, globalInfoUpdate passes it on to the device monitor portal, and
 * deviceMonitorInfoUpdate finally fills both tables through updateTable. Timer results from the
 * auto refresher arrive in recurrenceEventFinished and reach the event thread through a
 * DisplayUpdater. Selection changes in either table enable or disable the actions, and activated_
 * gates every update path.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.launch.LaunchContextInterface;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonSplitterPane;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostPanel;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextValidator;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.AbstractTableTransferable;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.MultiTableTransferable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.multitask.RecurrenceEvent;
import vrts.common.utilities.multitask.RecurrenceListener;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.GlobalOptionsI;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.AgentProvider;
import vrts.nbu.admin.common.BaseDevMonDriveAction;
import vrts.nbu.admin.common.BaseInfoLoader;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.common.CrawlAction;
import vrts.nbu.admin.common.DaemonAction;
import vrts.nbu.admin.common.DevMonAutoRefresher;
import vrts.nbu.admin.common.DevMonDriveAction;
import vrts.nbu.admin.common.DevMonRefreshDefinition;
import vrts.nbu.admin.common.DriveCleaningAction;
import vrts.nbu.admin.common.ViewSPCAction;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.ConfigurationAgent;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.DeviceModelEvent;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DeviceMonitorAgent;
import vrts.nbu.admin.icache.DeviceMonitorInfo;
import vrts.nbu.admin.icache.DeviceMonitorModelEvent;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.RequestInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Acts as its own listener for actions, list selection, timer results and portal model events, and
 * as the AgentProvider handed to its actions, so most callbacks come back into this one object.
 */
public class DeviceMonitorMgmt extends CommonDeviceMgmt implements
   DeviceMonitorMgmtI, DeviceMonitorMgmtConstants, ActionListener, VMConstants,
   RecurrenceListener, LocalizedConstants, AgentProvider, DeviceMonitorModelListener, PortalConstants, DeviceModelListener, ListSelectionListener, LaunchContextInterface {


  /**
   * Level passed to Debug.doDebug and Debug.println; trace output is written only when Debug
   * reports this level as enabled.
   */
  private final static int DEFAULT_DEBUG_LEVEL = 8;

  /**
   * Both models are filled only by updateTable, and each setData call there replaces the model's
   * whole row set.
   */
  private DriveStatusInfoTableModel driveTableModel_=null;
  private RequestInfoTableModel requestTableModel_=null;

  /**
   * Each pane wraps one model and supplies the title, the find, sort, filter and column layout
   * hooks, and the popup menu for its table.
   */
  private JVMultiViewPane driveTablePane_=null;
  private JVMultiViewPane requestTablePane_=null;

  /**
   * Tables taken from the panes in init; their selection events go to valueChanged and their focus
   * events go to TableFocusAdapter.
   */
  private JVTable driveTable_=null;
  private JVTable requestTable_=null;

  /******* Agents for interacting with the MM Server ******/
  private DaemonAgent daemonAgent_=null;
  /**
   * Agents fetched from the server portal in init; they stay null until the first init.
   */
  private DeviceMonitorAgent deviceMonitorAgent_ = null;
  private ConfigurationAgent configurationAgent_ = null;

  private JPanel driveTablePanel_;
  private JPanel requestTablePanel_;

  /**
   * The top side always holds the drive panel, while the request panel is removed and restored by
   * setRequestTableVisible; getPrintData and getDocFlavor test the bottom component to learn
   * whether the request table is showing.
   */
  private CommonSplitterPane topBottomSplitter_;
  private PendingAction pendingAction_;
  private RequestAction requestAction_;
  /**
   * A second RequestAction instance, so the assign command can be enabled apart from deny and
   * resubmit, which share requestAction_.
   */
  private RequestAction assignAction_;
  private DeviceAllocationSumAction daSummaryAction_;
  private DevMonDriveAction multDrivesAction_;
  /**
   * Single-selection counterpart of multDrivesAction_; getDriveDetailsAction returns it, so it
   * also serves the drive details.
   */
  private DevMonDriveAction singleDriveAction_;
  private CrawlAction crawlAction_;
  private DaemonAction daemonAction_;

  private DriveCleaningAction driveCleaningAction_ = null;
  private ViewSPCAction viewSPCAction_ = null;
  /**
   * Modal "starting" dialog, built lazily by BackgroundDaemonStarter and reused for later starts.
   */
  private CommonDialog startingDaemonDlg_ = null;

  private JPanel driveToolbar_;
  private JPanel driveToolbarContainer_;
  private HostPanel hostPanel_;
  private JPanel requestToolbar_;
  private JPanel requestToolbarContainer_;
  /**
   * True between activate and deactivate; timer results and DisplayUpdater runs are dropped while
   * it is false.
   */
  private boolean activated_=false;
  /**
   * Set again by close, so the next activate hides the request table and starts a fresh refresh.
   */
  private boolean firstActivated_=true;
  /**
   * Created lazily by globalInfoUpdate when the first global info arrives; setAutomaticRefresh and
   * setRefreshInterval do nothing while it is null.
   */
  private DevMonAutoRefresher autoRefresher_;

  /**
   * Animated button that runs while auto refresh is on; clicking it opens the options.
   */
  private CommonAnimateImageButton refreshAnimationImage_;


  private VectorSorter devHostSorter_ = null;

  private Vector deviceHostList_ = null;
  
  /**
   * Two separate updaters, one for full refreshes and one for timer updates, so a pending request
   * on one cannot wipe the fields of a pending request on the other.
   */
  private DisplayUpdater displayRefresher_ = null;

  private boolean globalInfoRetrieved_ = false;
  
  private DisplayUpdater guiUpdater_ = null;
  private BaseInfoLoader infoLoaderDialogNoListener_ = null;
  private BaseInfoLoader infoLoaderDialogWithListener_ = null;

  /**
   * Splitter position saved when the request panel is hidden and restored when it is shown again;
   * -1 until the first hide.
   */
  private int lastDividerLocation_ = -1;

  public static final String DRIVE_DISPLAY = "drive-display";
  public static final String REQUEST_DISPLAY = "request-display";

  private static final String APPLICATION_TITLE = LocalizedConstants.DG_Device_Monitor_NetBackup;
  /**
   * Built by getTransferable and cleared by close, so copies always see the current tables.
   */
  private AbstractTableTransferable transferables[] = null;
  private MultiTableTransferable multiTableTransferable  = null;

  /**
   * Created in the constructor and again by init if close has disposed it.
   */
  private DMAppOptions			dmOptions = null;

  /**
   * Portals obtained from PortalControl in init; close removes this view's listeners from the
   * device monitor and device portals and nulls those two fields.
   */
  private ServerPortal				serverPortal_;
  private HostAttrPortal			hostAttrPortal_;
  private DeviceMonitorPortal	deviceMonitorPortal_;
  private DevicePortal				devicePortal_;

  /**
   * Created in createMenuBar and handed to both table panes in init, so the Edit and View menu
   * entries work for either table.
   */
  FindDelegatingAction findDelegatingAction_=null;
  ColumnLayoutDelegatingAction columnLayoutDelegatingAction_=null;
  SortDelegatingAction sortDelegatingAction_=null;
  FilterDelegatingAction filterDelegatingAction_=null;
  
  /**
   * Table IDs, also used as indexes into transferables and as the values of hasFocus_.
   */
  public static final int DRIVE_TABLE = 0;
  public static final int REQUEST_TABLE = 1;
  
  /**
   * Last table to gain focus, as set by TableFocusAdapter; it starts as DRIVE_TABLE.
   */
  private int hasFocus_ = 0;
  /**
   * Guards init so it runs only once per open; close clears it.
   */
  private boolean initialized_ = false;

  /**
   * Constructor for the DeviceMonitorMgmt class
   */

  public DeviceMonitorMgmt(UIArgumentSupplier argumentSupplier, UIObject uiObject) {
    super(argumentSupplier, uiObject);
    // Options exist from construction, so getDMAppOptions works before the first activate.
    dmOptions = new DMAppOptions( this, uiObject_.getDisplayName() );
    dmOptions.setGlobalOptions(((GlobalOptionsI)uiObject_).getGlobalOptions());
    firstActivated_=true;  	    	
  }

  /**
   * Initialize the GUI for this view.
   */

  private void init() {
  	
  	// activate and getMenuBar both call init, and whichever runs first builds the view; later
  	// calls return here at once.
  	if (initialized_)
  		return;
  		
  	initialized_ = true;
  	
  	if (dmOptions == null) {
  		dmOptions = new DMAppOptions( this, uiObject_.getDisplayName() );
  		dmOptions.setGlobalOptions(((GlobalOptionsI)uiObject_).getGlobalOptions());
  	}
  	
  	serverPortal_ = PortalControl.getServerPortal(argumentSupplier_);
  	hostAttrPortal_ = serverPortal_.getHostAttrPortal();
  	deviceMonitorPortal_ = serverPortal_.getDeviceMonitorPortal();
  	devicePortal_ = serverPortal_.getDevicePortal();
  	
  	// These registrations form the refresh chain: a refreshGlobalInfo call comes back through
  	// globalInfoUpdate, which then triggers deviceMonitorInfoUpdate. close removes both listeners.
  	devicePortal_.addGlobalInfoListener(this);
  	deviceMonitorPortal_.addDeviceMonitorModelListener(this);
  	
  	/***** Agents needed for the DM Management window *****/
  	
  	configurationAgent_ = serverPortal_.getConfigurationAgent();
  	deviceMonitorAgent_ = serverPortal_.getDeviceMonitorAgent();
  	daemonAgent_ = serverPortal_.getDaemonAgent();
  	// Local agent, used only to build the drive cleaning action.
  	DriveAgent driveAgent_ = serverPortal_.getDriveAgent();

    debugHeader_ = "DMTR2.DeviceMonitorMgmt-> ";

    pendingAction_ = new PendingAction(this, this, serverPortal_);
    daSummaryAction_ = new DeviceAllocationSumAction(argumentSupplier_, this);
    requestAction_ = new RequestAction(this, this, serverPortal_);
    assignAction_ = new RequestAction(this, this, serverPortal_);
    multDrivesAction_ = new DevMonDriveAction(argumentSupplier_, this, autoRefresher_, this);
    singleDriveAction_ = new DevMonDriveAction(argumentSupplier_, this, autoRefresher_, this);
    daemonAction_ = new DaemonAction(argumentSupplier_, this);
    crawlAction_ = new CrawlAction(this, configurationAgent_, argumentSupplier_);
    driveCleaningAction_ = new DriveCleaningAction(this, driveAgent_);
    viewSPCAction_ = new ViewSPCAction(this, serverPortal_.getServerName(), serverPortal_);

    // After any of these actions fires, actionPerformed here refreshes the tables; pendingAction_,
    // crawlAction_ and viewSPCAction_ are not registered, so they cause no refresh.
    daSummaryAction_.addActionListener(this);
    requestAction_.addActionListener(this);
    assignAction_.addActionListener(this);
    multDrivesAction_.addActionListener(this);
    singleDriveAction_.addActionListener(this);
    daemonAction_.addActionListener(this);
    driveCleaningAction_.addActionListener(this);

    driveTableModel_ = new DriveStatusInfoTableModel();
    requestTableModel_ = new RequestInfoTableModel();

		// One adapter serves both tables and tells them apart by the event source.
		TableFocusAdapter adapter = new TableFocusAdapter(this);
    try {
      // Listeners are attached to the JVTable inside each pane, not to the pane itself, so that
      // row selection and focus changes are seen.
      driveTablePane_ = new JVMultiViewPane(driveTableModel_);
			// The titles use the argument supplier's server name, not getCurrentDeviceHost.
			driveTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_Drives_on_hostArg, argumentSupplier_.getServerName()));
			driveTable_ = driveTablePane_.getTable();
			driveTable_.addListSelectionListener(this);
			driveTable_.addFocusListener(adapter);

      requestTablePane_ = new JVMultiViewPane(requestTableModel_);
 	    requestTablePane_.setTableTitleText(Util.format(LocalizedConstants.FMT_Pending_Requests_for_Drives_on_hostArg, argumentSupplier_.getServerName()));
			requestTable_ = requestTablePane_.getTable();
			requestTable_.addListSelectionListener(this);
			requestTable_.addFocusListener(adapter);
    } catch (Exception e){
      System.out.println(e);
      e.printStackTrace();
    }

    driveTablePanel_ = new JPanel(new BorderLayout());
    driveTablePanel_.setPreferredSize(new Dimension(400,300));
    driveTablePanel_.add(driveTablePane_,BorderLayout.CENTER);
    // Drive buttons sit in a vertical strip on the west side of the drive table.
    driveTablePanel_.add(createDriveToolBar(),BorderLayout.WEST);
    requestTablePanel_ = new JPanel(new BorderLayout());
    requestTablePanel_.add(requestTablePane_,BorderLayout.CENTER);
    requestTablePanel_.add(createRequestToolBar(),BorderLayout.WEST);

    // getSplitter places both panels, so it has to run after they are built.
    addToMainPanel(getSplitter());

    // createMenuBar creates the delegating actions that the pane calls below pass on, so it must
    // run before those calls.
    createMenuBar();
    createToolBar();
		
		driveTablePane_.delegateFindAction(findDelegatingAction_);
		driveTablePane_.delegateColumnLayoutAction(columnLayoutDelegatingAction_);
		driveTablePane_.delegateSortAction(sortDelegatingAction_);
		driveTablePane_.delegateFilterAction(filterDelegatingAction_);
		// These components are added to each pane's own popup menu.
		driveTablePane_.setCustomPopupMenuComponents(getDrivePopupMenu());

		requestTablePane_.delegateFindAction(findDelegatingAction_);
		requestTablePane_.delegateColumnLayoutAction(columnLayoutDelegatingAction_);
		requestTablePane_.delegateSortAction(sortDelegatingAction_);
		requestTablePane_.delegateFilterAction(filterDelegatingAction_);
		requestTablePane_.setCustomPopupMenuComponents(getRequestPopupMenu());

    // Nothing is selected yet, so all selection-dependent actions start disabled.
    resetDriveMenuAndToolbarWidgets(false);
    resetRequestMenuAndToolbarWidgets(false);

    boolean hasDriveSharingLicense = false;
    try {
    	// If the license lookup fails, the error is logged and the flag stays false, which leaves
    	// the allocation summary disabled.
    	hasDriveSharingLicense = hostAttrPortal_.hasDriveSharingLicense(getCurrentDeviceHost());
    } catch (PortalException portExc){
    	debugPrint("Could not retrieve the drive sharing license - "+portExc.getMessage());
    }
    
    if (Debug.doDebug(DEFAULT_DEBUG_LEVEL)){
      debugPrint("<init>: has drive sharing license = "+hasDriveSharingLicense);
    }
    daSummaryAction_.setEnabled(hasDriveSharingLicense);
    
  }
  
  /**
   * Action handler for DeviceMgmt dialog
   */

  public void actionPerformed(ActionEvent e) {

    boolean dbg = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

    Object src = e.getSource();
    // Events from drive actions and request actions end in a table refresh; every other source
    // goes to the base class handler.
    if (src instanceof BaseDevMonDriveAction || src instanceof RequestAction) {
      int numDrivesAffected = 0;
      DriveStatusInfo[] selDrives = getSelectedDriveStatusInfo();
      if (selDrives != null && selDrives.length > 0) {
        DevMonDriveAction spAction = getDriveDetailsAction();
        String currDetDrive = spAction.getDisplayedDriveName();
        if (dbg) {
          debugPrint("actionPerformed(): displayedDriveName = "+currDetDrive);
        }
        String action = e.getActionCommand();
        // Walks the selection and stops at the first multihosted drive whose name matches the
        // drive shown in the details view, when the command is one that changes drive state.
        for (int i=0; i<selDrives.length; i++) {
          DriveStatusInfo info = selDrives[i];
          if (info == null) {
            continue;
          }
          String name = info.getDriveName();

          if (dbg) {
            debugPrint("actionPerformed(): selected drive = "+name+", is shared = "+info.isMultihosted()+", action command = "+action);
          }

          if (info.isMultihosted() && name.equals(currDetDrive)) {
            if ( action.equals("avr-up-drive") ||
                 action.equals("opr-up-drive") ||
                 action.equals("down-drive") ||
                 action.equals("avr-up-each-drive-instance") ||
                 action.equals("down-each-drive-instance") ) {
              numDrivesAffected++;
              break;
            }
          }
        }
      }
      // Passing false for refreshHostInfo skips the per-host setCompleteHostInfo calls, so only
      // the table data is reloaded.
      refreshDisplay((BitSet) null, false, true);
    } else {
      super.actionPerformed(e);
    }
  }

  public String getCurrentDeviceHost() {
    // Falls back to the server name while no host panel exists.
    if (hostPanel_ == null) {
      return argumentSupplier_.getServerName();
    }
    return hostPanel_.getHostname();
  }

	/**
	 * Clearing both selections fires valueChanged, which then disables all the selection-dependent
	 * actions.
	 */
	public synchronized void deadNodeSelected() {
		driveTable_.clearSelection();
		requestTable_.clearSelection();
	}
	
  public void driveInfoUpdated(DeviceMonitorModelEvent event){
  
  }
  
  /***** Action methods for Device Monitor label ****/
  
  private void refresh(){
  	// Asynchronous: the busy animation is hidden again by deviceMonitorInfoUpdate or, for one
  	// operation code, by portalException.
  	showBusyAnimation();
		devicePortal_.refreshGlobalInfo(this);
  }

  /**
   * Synchronous counterpart of refresh: it reads device monitor data straight from the agent on
   * the calling thread instead of going through the portal listeners.
   */
  public void refreshDisplay(BitSet refreshVMs, boolean refreshHostInfo, boolean updateTableData ) {
    GlobalInfo info = getGlobalInfo(refreshHostInfo);
    // With no global info, the details are cleared; updateTable then looks the global info up
    // again and returns at once if it is still missing, so the table rows stay as they were.
    if (info == null) {
      updateDriveDetails(null, true);
      updateTable(null, null);
      return;
    }

    String[] selectedHosts = info.getHostnames();
		
		if (updateTableData) {
			// Asks for all hosts named in the global info at once and takes the first object of
			// the returned packet as the combined DeviceMonitorInfo.
			DeviceMonitorInfo devMonInfo = (DeviceMonitorInfo)deviceMonitorAgent_.getDeviceMonitorInfo(selectedHosts, false).getObjects()[0];
			updateTable(devMonInfo,info);
		}
    
    // Update the DevMonInfo for each host that has changing data..
    if (refreshHostInfo) {
      for (int ii=0; ii<selectedHosts.length; ii++) {
        setCompleteHostInfo(selectedHosts[ii], true);
      }
    }
  }
  /**
   * The same flag is passed for both refresh arguments of the details action.
   */
  private void updateDriveDetails(DeviceMonitorInfo devMonInfo,boolean refreshData) {
    getDriveDetailsAction().updateDriveDetails(devMonInfo, refreshData,refreshData );
  }

  /**
   * Builds the drive rows by matching each status record against the global drive list, then folds
   * together status records that compare equal into one row. When devMonInfo is null, both tables
   * are emptied and the request panel is hidden.
   */
  private void updateTable(DeviceMonitorInfo devMonInfo,GlobalInfo globalInfo) {

    Vector globalContainer = new Vector();
    if (globalInfo == null) {
      globalInfo = getGlobalInfo(false);
      if (globalInfo == null) {
        return;
      }
    }
    // Flattens the condensed drive list into a Vector for the nested matching loops below.
    DriveInfo[] allDrives = globalInfo.getCondensedAllDriveInfo();
    if (allDrives != null) {
      for (int i=0; i<allDrives.length; i++) {
        globalContainer.add(allDrives[i]);
      }
    }

    Vector driveStatusVector = new Vector();

    DriveStatusInfo[] statusArray = null;
    RequestInfo[] reqArray = null;
    if (devMonInfo != null) {
      statusArray = devMonInfo.getDriveStatus();
      reqArray = devMonInfo.getRequests();
    }


    // First pass: a status record that equals a global drive entry under the strict comparison
    // gets that DriveInfo attached and becomes a row; a status with no match is left out of the
    // table.
    if(statusArray != null) {
      for (int i=0; i<statusArray.length; i++) {
        // Loop through the drives on that host in the global container
        for (int j=0; j<globalContainer.size(); j++) {
          if(statusArray[i].equals((DriveInfo)globalContainer.elementAt(j),true)) {
            statusArray[i].setDriveInfo((DriveInfo)globalContainer.elementAt(j));
            driveStatusVector.add(statusArray[i]);
          }
        }
      }
      // Second pass: every status that equals a row under the loose comparison is added to that
      // row's collection. If its control or comment differs from the row's, the row shows a Mixed
      // marker instead; for example a row with control X that picks up a matching status with
      // control Y displays the Mixed text for control.
      for (int i=0; i<statusArray.length; i++) {
        for (int j=0; j<driveStatusVector.size(); j++) {
          if (statusArray[i].equals((DriveStatusInfo)driveStatusVector.elementAt(j),false)) {
            ((DriveStatusInfo)driveStatusVector.elementAt(j)).addToCollection(statusArray[i]);
            if (!statusArray[i].getControl().equals(
                ((DriveStatusInfo)driveStatusVector.elementAt(j)).getControl())) {
              ((DriveStatusInfo)driveStatusVector.elementAt(j)).setDisplayControl(
                  "<"+LocalizedConstants.ST_Mixed+">");
            }
            if (!statusArray[i].getComment().equals(
                ((DriveStatusInfo)driveStatusVector.elementAt(j)).getComment())) {
              ((DriveStatusInfo)driveStatusVector.elementAt(j)).setDisplayComment(
                  "<"+LocalizedConstants.ST_Mixed_Comment+">");
            }
          }
        }
      }
    }

    // Update the drive table
    int numDrives = driveStatusVector.size();
    DriveStatusInfo[] driveArray = new DriveStatusInfo[numDrives];
    for (int i=0; i<numDrives; i++) {
      driveArray[i] = (DriveStatusInfo)driveStatusVector.elementAt(i);
    }
		
		// Selected row objects are captured before setData and handed back to the table
		// afterwards, so a refresh keeps the user's selection for rows the table can match again.
		HashMap selectedRows = driveTable_.getSelectedRowObjectHash();
    driveTableModel_.setData(driveArray);
		driveTable_.setSelectedRowsFromHash(selectedRows);

		selectedRows = requestTable_.getSelectedRowObjectHash();
    requestTableModel_.setData(reqArray);
		requestTable_.setSelectedRowsFromHash(selectedRows);
		
    // The request panel is shown only when there is at least one pending request; a null or empty
    // array hides it.
    setRequestTableVisible(reqArray != null && reqArray.length > 0);
  }
  
  private CommonSplitterPane getSplitter(){
    try {
      // The divider starts at 280 pixels. If building the splitter throws, the exception is
      // printed and the field is returned as it stands.
      topBottomSplitter_ = CommonSplitterPane.getInstance(1,false);
      topBottomSplitter_.setOneTouchExpandable(false);
      topBottomSplitter_.setTopComponent(driveTablePanel_);
      topBottomSplitter_.setBottomComponent(requestTablePanel_);
      topBottomSplitter_.setDividerLocation(280);
    }

    catch(Exception e){
      e.printStackTrace(Debug.out);
    }

    return topBottomSplitter_;
  }

  /**
   * Determine whether to show the request table
   *
   * @param visible      true if the request table is to be shown
   */

  private void setRequestTableVisible(boolean visible) {
    // The bottom component tells whether the request panel is showing; when that already equals
    // the wanted state nothing changes. For example, on the first activate the panel is present
    // and visible is false, so the current position is saved and the panel removed.
    if ((topBottomSplitter_.getBottomComponent() == requestTablePanel_)
        == visible) {
      return;
    }
    if (visible) {
      topBottomSplitter_.setBottomComponent(requestTablePanel_);
      // Restores the position saved on the last hide.
      topBottomSplitter_.setDividerLocation( lastDividerLocation_ );
    } else {
      lastDividerLocation_ = topBottomSplitter_.getDividerLocation();
      topBottomSplitter_.remove(requestTablePanel_);
    }
  }

  public DMAppOptions getDMAppOptions() {
    return dmOptions;
  }
  public void showOptionsDialog() {
    dmOptions.showOptionsTab();
  }

  /**
   * No view-level popup; the table popups are given to the panes in init instead.
   */
  public CommonPopupMenu getPopupMenu(int viewType) {
    return null;
  }

  public AgentProvider getAgentProvider() {
    return this;
  }

  /**
   * Return the title for this view's app.
   */

  public String getDialogTitle() {
    return APPLICATION_TITLE;
  }

  /**
   * Returns an array of selected drive status.
   *
   * @return  the array of selected drive information, or null if nothing is selected.
   */
  public DriveStatusInfo[] getSelectedDriveStatusInfo() {
    // Casts every selected drive row to DriveStatusInfo; returns null rather than an empty array
    // when nothing is selected.
    DriveStatusInfo[] statusInfoArray=null;
    Object[] selObjs = driveTable_.getSelectedRowObjects();
    if(selObjs != null && selObjs.length>0){
      statusInfoArray = new DriveStatusInfo[selObjs.length];
      for(int i=0; i<statusInfoArray.length; i++) {
        statusInfoArray[i] = (DriveStatusInfo)selObjs[i];
      }
      return statusInfoArray;
    }
    return statusInfoArray;
  }

  /**
   * Always reads the drive table; the tableID overloads below cover the request table.
   */
  public Object[] getSelectedObjects() {
      return driveTable_.getSelectedRowObjects();
  }

  public Object getSelectedObject() {
    if (getSelectedObjects().length > 0 ) {
  	return getSelectedObjects()[0];
    } else {
      return null;
    }
  }

  /**
   * Any ID other than REQUEST_TABLE reads the drive table.
   */
  public Object[] getSelectedObjects(int tableID) {
    if (REQUEST_TABLE == tableID)
      return requestTable_.getSelectedRowObjects();
    else
      return getSelectedObjects();
  }

  /**
   * The request branch takes the first selected row, so callers must make sure a request is
   * selected, as resetRequestMenuAndToolbarWidgets does by checking for a count of one.
   */
  public Object getSelectedObject(int tableID) {
    if (REQUEST_TABLE == tableID)
	    return requestTable_.getSelectedRowObjects()[0];
    else
	    return getSelectedObject();
  }

  /**
   * Here the test is reversed: any ID other than DRIVE_TABLE counts the request table.
   */
  public int getSelectedRowCount(int tableID) {
    if (DRIVE_TABLE == tableID)
      return driveTable_.getSelectedRowCount();
    else
      return requestTable_.getSelectedRowCount();
  }

  public boolean isTableSelected(int tableID) {
    if (DRIVE_TABLE == tableID)
    	return driveTable_.getSelectedRowCount() > 0;
    else
    	return requestTable_.getSelectedRowCount() > 0;
  }

  /**
   * Handles only the refresh and preferences commands; any other string is ignored here.
   */
  protected void doAction(String actStr) {

    if (actStr.equals("refresh")) {
      refresh();
    } else if (actStr.equals("preferences")) {
      showOptionsDialog();
    }
  }

  public JToolBar getToolBar() {
  	return toolbar_;
  }


  // RecurrenceListener interface -----------------------------------

  public void recurrenceActivityFinished(long idx) {
  }

  /**
   * This is the callback we get when a recurring timer run is done.
   * So long as the timer is running in refresh mode this will occur
   * on a predefined interval. The result is posted to the GUI later.
   */

  public void recurrenceEventFinished(RecurrenceEvent event) {

    // Runs on the timer's thread, so it only decodes the result and hands the GUI work to
    // updateGUILater.
    boolean dbg = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

    if (dbg) {
      debugPrint("recurrenceEventFinished(): activated = "+activated_+", event: "+event);
    }
    try {
    	
      // Results arriving while the view is deactivated are dropped.
      if (!activated_) {
        return;
      }
      boolean updateShouldBePerformed = true;
      DeviceMonitorInfo devMonInfo = null;

      DevMonRefreshDefinition definition = (DevMonRefreshDefinition) event.getDefinition();
      if (dbg) {
        debugPrint("recurrenceEventFinished(): definition = "+definition);
      }
      // Only status refresh definitions update the tables; other definition types are ignored.
      if (!definition.getType().equals("status")) {
        return;
      }

      ServerPacket packet = (ServerPacket) event.getResult();
      if (dbg) {
        debugPrint("recurrenceEventFinished(): packet: "+packet);
      }
      // The packet is decoded only when it has no exception and status code 0.
      if (packet.getException() == null && packet.getStatusCode() == 0) {
        devMonInfo = (DeviceMonitorInfo) packet.getObjects()[0];
        if (devMonInfo == null) {
          errorPrint("recurrenceEventFinished(): ERROR - getObjects()[0] returned null");
          updateShouldBePerformed = false;
        } else {
          String currDevHost = getCurrentDeviceHost();
          String refreshedHost = devMonInfo.getHostname();
          if (dbg) {
            debugPrint("recurrenceEventFinished(): devMonInfo = "+devMonInfo);
          }
          // A result for a host other than the current device host is dropped, so it cannot
          // overwrite the tables for the host now on display.
          if (!HostnameValidator.isSameHost(currDevHost, refreshedHost)) {
            if (dbg) {
              debugPrint("recurrenceEventFinished(): "+"(currDevHost="+currDevHost
                  + ") != (refreshedHost=" + refreshedHost + ")");
            }
            updateShouldBePerformed = false;
          }
        }
      }

      // Posts the update to the event thread only for valid data of the current host. devMonInfo
      // stays null when the packet carries an exception or a nonzero status.
      if (updateShouldBePerformed && devMonInfo != null) {
        updateGUILater(devMonInfo, false);
      }
    } catch (Exception e) {
      debugPrint("recurrenceEventFinished(): ERROR - while refreshing data for "+event);
      e.printStackTrace(Debug.out);
    }
  }

  /**
   * Get all the Robot hosts and Standalone drive hosts. This is a clear indication of how many
   * VMDB hosts we have to refresh!
   */
  public Vector getAllVmdbHosts() {
    // Returns null when no global info is cached; otherwise it returns a list with no duplicates
    // and no blank names.
    GlobalInfo globalInfo = getGlobalInfo(false);
    if (globalInfo == null) {
      return null;
    }

    RobotInfo[] radr = globalInfo.getRobotInfo();
    DriveInfo[] dradr = globalInfo.getStandaloneDriveInfo();

    int radrlength = (radr==null?0:radr.length);
    int dradrlength = (dradr==null?0:dradr.length);

    // The extra slot leaves room for the server name appended at the end.
    Vector vmdbHosts = new Vector(radrlength + dradrlength + 1);

    if (radr != null) {
      for(int i = 0; i < radr.length; i++) {
        String volDbHost = radr[i].getVolumeDatabaseHost();
        if(!Util.isBlank(volDbHost) && !vmdbHosts.contains(volDbHost)) {
          vmdbHosts.add(volDbHost);
        }
      }
    }
    if (dradr != null) {
      for(int i = 0; i < dradr.length; i++) {
        String volDbHost = dradr[i].getVolumeDatabaseHost();
        if(!Util.isBlank(volDbHost) && !vmdbHosts.contains(volDbHost)) {
          vmdbHosts.add(volDbHost);
        }
      }
    }

    // The server name is always included. For example, robots on h1, h1 and a blank host plus a
    // standalone drive on h2, with server s, give [h1, h2, s].
    String currDevHost = argumentSupplier_.getServerName();
    if (!vmdbHosts.contains(currDevHost)) {
      vmdbHosts.add(currDevHost);
    }

    return vmdbHosts;
  }

  /**
   * Create a toolbar for the view. This appears below the menubar.
   * The toolbar consists of a group of toolbar buttons.
   * The Buttons do not have text labels
   * When highlighted the buttons display tooltip.
   */

  private void createToolBar() {

    // toolbar_ is inherited; getToolBar returns it.
    toolbar_ = new JToolBar();

    JToolBar toolbar1 = new JToolBar();
    toolbar1.setBorder(null);
    toolbar1.setRollover(true);
    // Button commands use the same strings as the matching menu items, so both reach the same
    // handlers.
    toolbar1.add(createImageButton("refresh",
        vrts.LocalizedConstants.TT_Refresh,
        LocalizedConstants.URL_GF_Refresh));
    toolbar1.add(createImageButton("view-SPC",
    	vrts.nbu.admin.LocalizedConstants.TT_View_SPC,
    	vrts.nbu.LocalizedConstants.URL_Gs_View_SPC));

   refreshAnimationImage_ = new CommonAnimateImageButton( vrts.nbu.admin.common.LocalizedConstants.GF_ActiveThreadAnim, "", 17, 16,41, 10);
   refreshAnimationImage_.setToolTipText(LocalizedConstants.TT_OPTIONS);
   // Clicking the animation opens the options, the same as the preferences command.
   refreshAnimationImage_.addMouseListener( new MouseAdapter() {
       public void mouseClicked(MouseEvent e) {
         doAction("preferences");
       }
     } );

   JPanel p = new JPanel(new BorderLayout(8,5));
   p.setBorder(new EtchedBorder());
   p.add(refreshAnimationImage_,BorderLayout.CENTER);

   JPanel buttonPanel = new JPanel();
   buttonPanel.setLayout(new java.awt.BorderLayout(5, 5));
   buttonPanel.add(toolbar1, BorderLayout.WEST);
   buttonPanel.add(p, BorderLayout.EAST);
   toolbar_.add(buttonPanel);
 }

 private JPanel createDriveToolBar() {
   driveToolbar_ = null;

   driveToolbarContainer_ = new JPanel();
   driveToolbarContainer_.setLayout(new java.awt.BorderLayout());
   // The minimum size keeps the vertical strip at least 30 by 250 pixels when the splitter shrinks
   // the panel.
   driveToolbarContainer_.setMinimumSize( new Dimension(30,250) );

   try {
     // StackLayout stacks the buttons vertically from the top left.
     driveToolbar_ = new JPanel(new  StackLayout (SwingConstants.VERTICAL));
     driveToolbar_.add(createImageButton( "avr-up-drive",
         LocalizedConstants.TT_UP_DRIVE, LocalizedConstants.URL_GF_UP_DRIVE ),"Top Left" );

     driveToolbar_.add(createImageButton( "down-drive",
         LocalizedConstants.TT_DOWN_DRIVE,LocalizedConstants.URL_GF_DOWN_DRIVE ),"Top Left"  );

     driveToolbar_.add(createImageButton( "reset-drive",
         LocalizedConstants.TT_RESET_DRIVE,LocalizedConstants.URL_GF_RESET_DRIVE ),"Top Left"  );

     driveToolbarContainer_.add(driveToolbar_, BorderLayout.CENTER);

   } catch (Exception e){
     e.printStackTrace(Debug.out);
   }

   return driveToolbarContainer_;
 }

  /**
   * Return all the items for the drive popup menu.
   *
   */
  private JComponent[] getDrivePopupMenu() {
    // The array has a fixed size of 12, so adding or removing an item means changing this size and
    // the indexes below.
    JComponent[] drivePopupMenu = new JComponent[12];

    // Commands match the Actions menu, so getActionObject resolves popup and menu items to the
    // same action objects.
    drivePopupMenu[0] = createMenuItem("avr-up-drive",
        LocalizedConstants.MN_Up_Drive_P,
        LocalizedConstants.URL_GF_UP_DRIVE);

    drivePopupMenu[1] = createMenuItem("opr-up-drive",
        LocalizedConstants.MN_Up_Drive_Operator_Control_T,
	    LocalizedConstants.URL_GF_UP_DRIVE_OPR_CONTROL);

    drivePopupMenu[2] = createMenuItem("down-drive",
        LocalizedConstants.MN_Down_Drive,
	    LocalizedConstants.URL_GF_DOWN_DRIVE);

    drivePopupMenu[3] = createMenuItem("reset-drive",
        LocalizedConstants.MN_Reset_Drive,
	    LocalizedConstants.URL_GF_RESET_DRIVE);

    JVMenu driveCleaningMenu = new JVMenu(vrts.nbu.admin.common.LocalizedConstants.MN_Drive_Cleaning);
    driveCleaningMenu.setIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GF_drive_cleaning);
    driveCleaningMenu.add( createMenuItem("drive-clean-new",
        vrts.nbu.admin.common.LocalizedConstants.MN_Clean_Now,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_clean_now));
    driveCleaningMenu.add( createMenuItem("drive-reset-mount",
        vrts.nbu.admin.common.LocalizedConstants.MN_Reset_Mount_Time,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_reset_mount_time));
    driveCleaningMenu.add( createMenuItem("drive-clean-freq",
        LocalizedConstants.MNe_Set_Cleaning_Frequency,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Drive_Clean_Frequency) );
    drivePopupMenu[4] = driveCleaningMenu;

    drivePopupMenu[5] = createMenuItem("change-drive-comment",
        LocalizedConstants.MNe_Change_Drive_Comment);

    drivePopupMenu[6] = createMenuItem("view-drive-details",
        LocalizedConstants.MN_Drive_Details,
        LocalizedConstants.URL_GF_Drive_Details);

    drivePopupMenu[7] = new JPopupMenu.Separator();

    drivePopupMenu[8] = createMenuItem("analyze-config",
	LocalizedConstants.MNe_Analyze_Configuration,
	MMLocalizedConstants.URL_GFs_mmcrawler);
    drivePopupMenu[9] = createMenuItem("view-DA-summary",
	LocalizedConstants.MNe_View_DA_Summary,
	MMLocalizedConstants.URL_GFs_MultihostedDrive);

    drivePopupMenu[10] = new JPopupMenu.Separator();
    
    drivePopupMenu[11] = createMenuItem("view-SPC",
    	vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
    	vrts.nbu.LocalizedConstants.URL_Gs_View_SPC);

    return drivePopupMenu;
  }

  /**
   * Returns the menubar object for this view.
   * Menubar is not populated until this method is used for the first time
   */

  public JMenuBar getMenuBar() {
    // Calls init so the menubar exists even when it is requested before the first activate.
    init();
    return menubar_;
  }

  /**
   * Return the agent for the given agent ID
   */

  public AgentIntf getAgent(int agentID) {
    // Maps the numeric agent IDs to agents; any other ID returns null. hostAgent_ and
    // hostGenderAgent_ are inherited fields.
    AgentIntf agent=null;

    switch ( agentID ) {
      case 0 : agent = deviceMonitorAgent_; break;
      case 1 : agent = hostAgent_; break;
	  case 6 : agent = hostGenderAgent_; break;
    }

    return agent;
  }

  public DeviceMonitorAgent getDeviceMonitorAgent() {
    return deviceMonitorAgent_;
  }

  public HostAgent getHostAgent() {
    return hostAgent_;
  }
  
//
// implementation of UIObject methods
//

  public void activate(){
    init();  
		activated_=true;
    // Only the first activation after construction or close hides the request panel, so it appears
    // once requests arrive, and starts the asynchronous load.
    if (firstActivated_) {
      firstActivated_=false;
      setRequestTableVisible(false);
			refresh();
		}

    // Options are applied on every activation, not only the first.
    dmOptions.applyOptions();

  }

  public void deactivate(){
    activated_=false;
    // Auto refresh stops while the view is inactive; activate does not turn it back on itself.
    setAutomaticRefresh ( false );
		
		// The details action is created by init, so cleanup is skipped if init never ran.
		if (initialized_) {
			getDriveDetailsAction().cleanup();
		}
	    globalInfoRetrieved_ = false;	    
  }

  /**
   * Flags are reset, so the next activate rebuilds the view through init. Portal listeners
   * are removed so the portals stop calling back into this view.
   */
  public void close(){
  	
  	// Resetting firstActivated_ makes the next activate run the first-time setup again.
  	firstActivated_=true;
  	
    // deactivate runs while initialized_ is still true, so the details cleanup inside it still
    // happens.
    deactivate();
  	initialized_ = false;
    transferables = null;
    multiTableTransferable = null;

    if ( dmOptions != null  ) {
      dmOptions.dispose(); 
      dmOptions = null;
    }

    if ( autoRefresher_ != null ) {
      autoRefresher_.dispose();
      autoRefresher_ = null;
    }

    if ( daemonAction_ != null ) {
      daemonAction_.dispose();
      daemonAction_ = null;
    }

    if ( daSummaryAction_ != null ) {
      daSummaryAction_.dispose();
      daSummaryAction_ = null;
    }
    
    // Removing the listeners stops the portals from calling back into a closed view.
    if ( deviceMonitorPortal_ != null )	{
    	deviceMonitorPortal_.removeDeviceMonitorModelListener(this);
    	deviceMonitorPortal_ = null;
    }
    
    if ( devicePortal_ != null ) {
    	devicePortal_.removeGlobalInfoListener(this);
    	devicePortal_ = null;
    }
    
  }

  /**
   * Applies the persistence changes to the GUI.
   * Loads from dmOptions.
   */
  void applyPersistences() {
    // Auto refresh is switched on only for an active view, but the interval is stored in either
    // case; both calls do nothing until the refresher exists.
    if ( activated_ ) {
      setAutomaticRefresh( dmOptions.isAutoRefreshEnabled() );
    }
    setRefreshInterval( dmOptions.getRefreshInterval() );
  }

  private void setAutomaticRefresh( boolean enable ) {
    if ( autoRefresher_ == null ) {
      return;
    }

    // The animation mirrors the refresher's enabled state.
    autoRefresher_.setEnabled(enable);
    if ( enable ) {
      refreshAnimationImage_.start();
    } else {
      refreshAnimationImage_.stop();
    }
  }

  private void setRefreshInterval(int interval) {
    if ( autoRefresher_ == null ) {
      return;
    }
    autoRefresher_.setRefreshRate( interval );
  }

  //
  //    Menubar Construction
  //

  /**
   * Creates the menu Bar and the menu objects on it.
   */

  private void createMenuBar() {

    // menubar_ is inherited; getMenuBar returns it after init has filled it.
    menubar_ = new JMenuBar();
    JVMenu m=new JVMenu(vrts.LocalizedConstants.MN_Edit);
    
    // The delegating actions made here are also passed to both table panes in init.
    findDelegatingAction_ = new FindDelegatingAction();
    m.add(findDelegatingAction_);
    
    menubar_.add(m);

    m = new JVMenu(vrts.LocalizedConstants.MN_View);
    m.add( createMenuItem("refresh",
			  vrts.LocalizedConstants.MN_Refresh,
			  LocalizedConstants.URL_GF_Refresh));
    m.addSeparator();
    
    columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction();
    sortDelegatingAction_ = new SortDelegatingAction();
    filterDelegatingAction_ = new FilterDelegatingAction();
    
    m.add(columnLayoutDelegatingAction_);
    m.add(sortDelegatingAction_);
    
    m.addSeparator();
    
    m.add(filterDelegatingAction_);
    
    menubar_.add(m);
    // This methods creates the "Actions" Dropdown menu on the menubar
    menubar_.add(createActionMenu());
  }
  
  /**
   * Creates the Actions menu and adds it to the menubar.
   * Returns the created menu.
   */
  
  private CommonMenu createActionMenu() {
    
    // Item commands are the keys that getActionObject maps to action objects.
    CommonMenu m = new CommonMenu(vrts.LocalizedConstants.MN_Actions);

    m.add( createMenuItem("avr-up-drive", LocalizedConstants.MN_Up_Drive, LocalizedConstants.URL_GF_UP_DRIVE ));
    
    m.add( createMenuItem("opr-up-drive", LocalizedConstants.MN_Up_Drive_Operator_Control, LocalizedConstants.URL_GF_UP_DRIVE_OPR_CONTROL ));

    m.add(createMenuItem("down-drive", LocalizedConstants.MN_Down_Drive, LocalizedConstants.URL_GF_DOWN_DRIVE ));
    
    m.add( createMenuItem("reset-drive", LocalizedConstants.MN_Reset_Drive, LocalizedConstants.URL_GF_RESET_DRIVE ));

    JVMenu driveCleaningMenu = new JVMenu(vrts.nbu.admin.common.LocalizedConstants.MN_Drive_Cleaning);
    driveCleaningMenu.setIcon(vrts.nbu.admin.common.LocalizedConstants.URL_GF_drive_cleaning);
    driveCleaningMenu.add( createMenuItem("drive-clean-new",
        vrts.nbu.admin.common.LocalizedConstants.MN_Clean_Now,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_clean_now));
    driveCleaningMenu.add( createMenuItem("drive-reset-mount",
        vrts.nbu.admin.common.LocalizedConstants.MN_Reset_Mount_Time,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_drive_reset_mount_time));
    driveCleaningMenu.add( createMenuItem("drive-clean-freq",
        LocalizedConstants.MNe_Set_Cleaning_Frequency,
        vrts.nbu.admin.common.LocalizedConstants.URL_GFs_Drive_Clean_Frequency) );

    m.add(driveCleaningMenu);

    m.add( createMenuItem("change-drive-comment", LocalizedConstants.MNe_Change_Drive_Comment));
    
    m.add(createMenuItem("view-drive-details", LocalizedConstants.MN_Drive_Details, LocalizedConstants.URL_GF_Drive_Details ));

    m.addSeparator();

    m.add( createMenuItem("assign-request", LocalizedConstants.MN_Assign_Request, LocalizedConstants.URL_GF_ASSIGN_REQUEST ));
    
    m.add(createMenuItem("deny-request", LocalizedConstants.MN_Deny_Request, LocalizedConstants.URL_GF_DENY_REQUEST ));
    
    m.add(createMenuItem("resubmit-request", LocalizedConstants.MN_Resubmit_Request, LocalizedConstants.URL_GF_RESUBMIT_REQUEST ));
    
    m.add(createMenuItem("display-pending-action", LocalizedConstants.MN_Display_Pending_Action, LocalizedConstants.URL_GF_DISPLAY_PENDING_ACTION ));
    
    m.addSeparator();

    // The start and stop command is served by daemonAction_.
    m.add( createMenuItem("start-stop-daemon", vrts.nbu.admin.common.LocalizedConstants.MNe_Start_Stop_Media_Manager_Device_Daemon, vrts.nbu.admin.common.LocalizedConstants.URL_GFs_STOP_RESTART_DEVICE_SERVICE));

   m.add( createMenuItem("analyze-config",
    LocalizedConstants.MNe_Analyze_Configuration,
    MMLocalizedConstants.URL_GFs_mmcrawler));
   m.add( createMenuItem("view-DA-summary",
    LocalizedConstants.MNe_View_DA_Summary,
    MMLocalizedConstants.URL_GFs_MultihostedDrive));

    m.addSeparator();
    m.add( createMenuItem("view-SPC", vrts.nbu.admin.common.LocalizedConstants.MN_View_SPC,
    	vrts.nbu.LocalizedConstants.URL_Gs_View_SPC));

    menubar_.add(m);
    return m;
  }
  
  /**
   * Return all the items for the Request popup menu.
   *
   */
  
  private JComponent[] getRequestPopupMenu() {
    // Four fixed slots, matching the request part of the Actions menu.
    JComponent[] requestPopupMenu = new JComponent[4];

    requestPopupMenu[0] = createMenuItem("assign-request", LocalizedConstants.MN_Assign_Request,LocalizedConstants.URL_GF_ASSIGN_REQUEST );
    requestPopupMenu[1] = createMenuItem("deny-request", LocalizedConstants.MN_Deny_Request, LocalizedConstants.URL_GF_DENY_REQUEST );
    requestPopupMenu[2] = createMenuItem("resubmit-request", LocalizedConstants.MN_Resubmit_Request, LocalizedConstants.URL_GF_RESUBMIT_REQUEST );
    requestPopupMenu[3] = createMenuItem("display-pending-action", LocalizedConstants.MN_Display_Pending_Action, LocalizedConstants.URL_GF_DISPLAY_PENDING_ACTION );

    return requestPopupMenu;
  }

  private JPanel createRequestToolBar() {
    requestToolbar_ = null;

    // Unlike the drive strip, this container gets no minimum size.
    requestToolbarContainer_ = new JPanel();
    requestToolbarContainer_.setLayout(new java.awt.BorderLayout());

    try {
      requestToolbar_ = new JPanel(new  StackLayout (SwingConstants.VERTICAL));
      requestToolbar_.add( createImageButton( "assign-request",
          LocalizedConstants.TT_ASSIGN_REQUEST, LocalizedConstants.URL_GF_ASSIGN_REQUEST ),"Top Left" );

      requestToolbar_.add(createImageButton( "deny-request", 
          LocalizedConstants.TT_DENY_REQUEST, 
          LocalizedConstants.URL_GF_DENY_REQUEST ),"Top Left"  );

      requestToolbar_.add(createImageButton(  "resubmit-request", 
          LocalizedConstants.TT_RESUBMIT_REQUEST, LocalizedConstants.URL_GF_RESUBMIT_REQUEST ),"Top Left"  );

      requestToolbarContainer_.add(requestToolbar_, BorderLayout.CENTER);

    } catch (Exception e){
      e.printStackTrace(Debug.out);
    }

    return requestToolbarContainer_;
  }

  public void valueChanged(ListSelectionEvent e) {
    // A change in either table recomputes both sets of actions, because assigning a request
    // depends on the selection in both tables.
    resetDriveMenuAndToolbarWidgets( isTableSelected(DRIVE_TABLE) );
    resetRequestMenuAndToolbarWidgets( isTableSelected(REQUEST_TABLE) );
  }
  
  /**
   * Left empty; the two per-table reset methods below do this work.
   */
  protected void resetMenuAndToolbarWidgets( boolean isEnable ) { }

  /**
   * Prefixes each message with debugHeader_, which init sets.
   */
  protected void debugPrint (String msg) {
    Debug.println(DEFAULT_DEBUG_LEVEL, debugHeader_+msg);
  }

  private void resetDriveMenuAndToolbarWidgets(boolean isEnable) {

    // Actions that work on several drives are enabled for any drive selection.
    multDrivesAction_.setEnabled(isEnable);

    boolean isEnableSingleDrive = false;
    boolean containsShared = false;

    if (isEnable) {
      Object[] selObjects = getSelectedObjects();
      int selCount =  getSelectedRowCount(DRIVE_TABLE);

      // Details and cleaning need exactly one drive: selecting three rows enables
      // multDrivesAction_ but disables these two.
      isEnableSingleDrive = (selCount == 1);
      for(int i=0; i < selCount; i++) {
        if (((DriveStatusInfo)selObjects[i]).isMultihosted()) {
          containsShared = true;
          break;
        }
      }
    }
    driveCleaningAction_.setEnabled(isEnableSingleDrive);
    singleDriveAction_.setEnabled(isEnableSingleDrive);
  }

  /**
   * Sets request action objects depending on selection status of rows
   * on request table.
   * @param isEnable <b>true</b>  if selection exists on request table
   */
  private void resetRequestMenuAndToolbarWidgets(boolean isEnable) {

    // Deny and resubmit share this action and need only some request selection.
    requestAction_.setEnabled(isEnable);

    if (!isEnable) {
      pendingAction_.setEnabled(false);
      assignAction_.setEnabled(false);
    } else {
      // The following bool variables are used to set 
      // whether the action are enabled or disabled.

      // 'assignFlag' - "Assign Selected Device.." action enabled only
      // when there exists exactly one drive and one request selections
      // on drive and request tables. 
      // If there are 0 or more than one drive selected you cannot assign
      //  a pending request to "a drive". Also, if there are multiple requests
      // then you cannot select "a pending request".
      boolean assignFlag = false;
      boolean pendingAction = false;

      // For example, one request with two drives selected leaves assign disabled, while the
      // pending-action entry follows that request's isPendingAction flag.
      if (1 == getSelectedRowCount(REQUEST_TABLE) ) {
        assignFlag = (1 == getSelectedRowCount(DRIVE_TABLE));
          pendingAction = ((RequestInfo)getSelectedObject(REQUEST_TABLE)).isPendingAction();
      }
    
      pendingAction_.setEnabled(pendingAction);
      assignAction_.setEnabled(assignFlag);
    }
  }

  /**
   * Several commands share one action object. Unknown commands, including refresh and preferences,
   * which doAction handles, return null.
   */
  public CommonAbstractAction getActionObject(String actionCmd){
    CommonAbstractAction action = null;
    if (actionCmd.equals("reset-drive") ) {
      action = multDrivesAction_;
    } else if (actionCmd.equals("avr-up-drive") ) {
      action = multDrivesAction_;
    } else if (actionCmd.equals("opr-up-drive") ) {
      action = multDrivesAction_;
    } else if (actionCmd.equals("down-drive") ) {
      action = multDrivesAction_;
    } else if (actionCmd.equals("drive-clean-new")) {
      action = driveCleaningAction_;
    } else if (actionCmd.equals("drive-reset-mount")){
      action = driveCleaningAction_;
    } else if (actionCmd.equals("drive-clean-freq")) {
      action = driveCleaningAction_;
    } else if (actionCmd.equals("change-drive-comment") ) {
      action = multDrivesAction_;
    } else if (actionCmd.equals("view-drive-details") ) {
      action = getDriveDetailsAction();
    } else if (actionCmd.equals("deny-request")) {
      action = requestAction_;
    } else if (actionCmd.equals("assign-request")) {
      action = assignAction_;
    } else if (actionCmd.equals("resubmit-request")) {
      action = requestAction_;
    } else if (actionCmd.equals("display-pending-action")) {
      action = pendingAction_;
    } else if(actionCmd.equals("analyze-config")) {
      action = crawlAction_;
    } else if (actionCmd.equals("view-DA-summary")) { // View Device Allocations (DA) Summary
      action = daSummaryAction_;
    } else if (actionCmd.equals("start-stop-daemon")) {
      action = daemonAction_;
    } else if (actionCmd.equals("view-SPC")) {
    	action = viewSPCAction_;
    }
    return action;
  }
  
  /**
   * Built once per init and cached until close. Array slots follow DRIVE_TABLE and REQUEST_TABLE,
   * so every call until then returns the same object.
   */
  public Transferable getTransferable(){  
    
    if (transferables == null) {
      transferables = new AbstractTableTransferable[2];
      // The casts require each table's transferable to be an AbstractTableTransferable.
      transferables[DRIVE_TABLE] = (AbstractTableTransferable)driveTable_.getTransferable();
      transferables[REQUEST_TABLE] = (AbstractTableTransferable)requestTable_.getTransferable();
    }
    
    if(multiTableTransferable == null) {
      multiTableTransferable = new MultiTableTransferable(transferables);
    }
    return multiTableTransferable;
  }

  /**
   * Drive details are served by the single-drive action.
   */
  private DevMonDriveAction getDriveDetailsAction() {
    return singleDriveAction_;
  }
  
  /**
   * Used for timer results; the updater is created on first use and then reused.
   */
  private void updateGUILater(DeviceMonitorInfo devMonInfo, boolean refreshData) {
    
    if (guiUpdater_ == null) {
      guiUpdater_ = new DisplayUpdater();
    }
    guiUpdater_.updateGUILater( devMonInfo, refreshData);
  }
  
  /**
   * Used for full refreshes, such as after the daemon starts, with its own updater.
   */
  private void refreshDisplayLater(boolean refresh) {
    if (displayRefresher_ == null) {
      displayRefresher_ = new DisplayUpdater();
    }
    displayRefresher_.refreshDisplayLater(refresh);
  }
  
  /**
   * Runnable posted to the event thread. Each request method first resets all fields, then sets
   * its own and posts; a later request made before the run replaces the earlier one's fields.
   * Synchronization keeps run from reading fields halfway through an update.
   */
  class DisplayUpdater implements Runnable {
    private boolean refreshDriveData__ = false;
    private DeviceMonitorInfo devMonInfo__ = null;
    private boolean driveDetailsOnly__ = false;
    private ServerPacket packet__ = null;
    private boolean refreshAll__ = true;
    
    public synchronized void run() {
      // A run that arrives after deactivation does nothing.
      if (activated_) {
        // Only setStatusLabelLater sets packet__; when it is set, run makes no display change.
        if(packet__ == null) {
          // A full refresh reloads host info and table data; otherwise the details update,
          // followed by the table unless only details were asked for.
          if (refreshAll__) {
            refreshDisplay((BitSet)null, true, true);
          } else {
            updateDriveDetails(devMonInfo__, refreshDriveData__);
            if (!driveDetailsOnly__) {
              updateTable(devMonInfo__, null);
            }
          }
        }
      }
    }
    
    public synchronized void updateDriveDetailsLater(DeviceMonitorInfo info,boolean refresh) {
      // This is the updater's own init, not the view's; it clears the previous request's fields.
      init();
      driveDetailsOnly__ = true;
      devMonInfo__ = info;
      refreshDriveData__ = refresh;
      CommonUtil.invokeLater( this );
    }
    
    public synchronized void updateGUILater(DeviceMonitorInfo devMonInfo, boolean refreshDriveData) {
      init();
      devMonInfo__ = devMonInfo;
      refreshDriveData__ = refreshDriveData;
      CommonUtil.invokeLater( this );
    }
    
    public synchronized void refreshDisplayLater(boolean refresh) {
      
      init();
      // Set after init because init clears refreshAll__.
      refreshAll__ = true;
      refreshDriveData__ = refresh;
            
      CommonUtil.invokeLater( this );
    }
    
    public synchronized void setStatusLabelLater(ServerPacket packet) {
      init();
      packet__ = packet;
      CommonUtil.invokeLater( this );
    }
    
    /**
     * Clears every field, so refreshAll__ ends up false even though it starts out true.
     */
    private void init() {
      driveDetailsOnly__ = false;
      refreshDriveData__ = false;
      packet__ = null;
      devMonInfo__ = null;
      refreshAll__ = false;
    }
    
  }

  /**
   * Accepts non-empty, valid host names.
   */
  class AppendValidator implements InputTextValidator {
    /**
     * Accepts any character while typing; only the whole text is checked.
     */
    public AppendValidator() {
    }

    public boolean isValid(String text) {
      // Rejects null and empty text before the host name check.
      return text != null && 0 < text.length() && HostnameValidator.isValidHost(text);
    }

    public boolean isValid(char ch) {
      return true;
    }
  }
  
  private void displayErrorMessage (Component parent, String msg) {
    AttentionDialog.showMessageDialog(
        parent, msg, APPLICATION_TITLE,
        JOptionPane.ERROR_MESSAGE);
  }
  
  /**
   * This method displays Portal errors in case of failed
   * DeviceMonitorAgent or DaemonAgent methods.
   **/
  public void displayMMErrorMessage (ServerPacket packet) {
    // Uses the view's frame as the dialog parent.
    displayMMErrorMessage(getFrame(), packet);
  }

  public void displayMMErrorMessage (Component parent, 
				       ServerPacket packet) {
    // Status 126 always gets the host-specific message. Status 70 gets it only when the device
    // host differs from the host logged into; otherwise, and for all other codes, the generic
    // portal message is shown.
    int status = packet.getStatusCode();
    int msgType = 0;
    
    if (status == 126) {
      msgType = 1;
    } else if (status == 70) {
      // Cannot connect to vmd; use the long message when the device host
      // is not the host logged into.
      String currDevHost = getCurrentDeviceHost();
      msgType = HostnameValidator.isSameHost(getHostLoggedInto(), currDevHost) ? 0 : 1;
    }
    
    if (msgType == 0) {
      CommonBaseDialog.displayMMErrorMessage(
        parent, APPLICATION_TITLE, packet);
    } else {
      Object[] formatArguments = new Object[2];
      String errorMsg;
      // The two formats take the hosts in opposite order: for status 70 the device host is
      // argument 0, and for the other case the logged-in host is.
      if (status == 70) {
        formatArguments[0] = getCurrentDeviceHost();
        formatArguments[1] = getHostLoggedInto();
        errorMsg = MMLocalizedConstants.FMT_hostArg2_cannot_connect_vmd_on_hostArg1_long;
      } else {
        formatArguments[0] = getHostLoggedInto();
        formatArguments[1] = getCurrentDeviceHost();
        // eg. "hostArg1 is not authorized to connect to vmd on hostArg2."
        errorMsg = MMLocalizedConstants.FMT_hostArg1_not_authorized_to_connect_to_vmd_on_hostArg2;
      }
      errorMsg = Util.format(errorMsg, formatArguments);
      displayErrorMessage(parent, errorMsg);
    }
  }
  
  private String getHostLoggedInto() {
    // The host of the server request that this view was opened with.
    return argumentSupplier_.getServerRequest().getHost();
  }
  
  /**
   * Returns true only when the last ping answered with status 0; with maxTry 0 no ping is sent and
   * the result is false.
   */
  private boolean pingDaemon(int maxTry, long pingSleepTime) {
    boolean dbg = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
    String currDevHost = getCurrentDeviceHost();
    int tryNumber = 0;
    // Starting at 7 makes the loop run at least once.
    int status=7;
    ServerPacket packet;
    // Keep pinging while the daemon reports it is not available yet
    while (status==7 && tryNumber < maxTry) {
      // The first wait is doubled: with 5 tries at 500 ms, the waits are 1000 ms and then up to
      // four of 500 ms, 3000 ms at most.
      if (tryNumber == 0) {
        sleep(pingSleepTime*2);
      } else {
        sleep(pingSleepTime);
      }
      packet = daemonAgent_.pingLTIDDaemon(currDevHost);
      if (dbg) {
        debugPrint("pingDaemon(): ping daemon packet: "+packet);
      }
      // A transport exception ends the retries at once and leaves status as it was.
      if (packet.getException() != null) {
        packet.getException().printStackTrace(Debug.out);
        break;
      }
      status = packet.getStatusCode();
      tryNumber++;
    }
    if (status == 0) {
      return true;
    }
    return false;
  }
  
  private void sleep(long time) {
    try {
      // sleep is static and pauses the calling thread; an interruption is logged and swallowed.
      Thread.currentThread().sleep(time);     
    } catch (Exception e) {
      e.printStackTrace(Debug.out);
    }
  }
  
  // PortalExceptionListener methods
  
  public void portalException(PortalExceptionEvent event){
    // Shows the portal's messages under a title chosen by operation; only operation 101 also hides
    // the busy animation.
    displayMessageToUser(getMessageFrameTitle(event.getOperation()), event.getPortalException().getMessages());
    //check some failures operations to remove busyAnimation.
    if(event.getOperation() == 101)
    	hideBusyAnimation();	
  }	
  
    
  //DeviceModelListener methods
  public void globalInfoUpdate(DeviceModelEvent e){

	// Trigger deviceMonitor data refresh
	GlobalInfo info = e.getGlobalInfo();
	
	// Passes the fresh global info on; the portal answers later through deviceMonitorInfoUpdate.
	deviceMonitorPortal_.refreshDataModel(this, info);
	
	if(autoRefresher_ == null) {
		// The refresher is created once, with a 60000 ms rate and the host count of the first
		// global info; later global info updates do not change that count.
		autoRefresher_ = new DevMonAutoRefresher(argumentSupplier_, this, 60000, info.getHostnames().length);
		autoRefresher_.setAutoRefreshStatus(getCurrentDeviceHost());
	}
	
	
  }
  
  public void askDaemonRestart(DeviceModelEvent e){
  }
  
  //DeviceMonitorModelListener methods
  public void deviceMonitorInfoUpdate(DeviceMonitorModelEvent e){
	// Portal callback that fills the tables; the busy animation started by refresh ends here.
	updateTable(e.getDeviceMonitorInfo(),e.getGlobalInfo());
	//update table data and remove busyAnimation.
	hideBusyAnimation();	
  }

  /**
   * Starts the device daemon on a worker thread while a modal dialog is shown, then hides the
   * dialog and optionally refreshes.
   */
  class BackgroundDaemonStarter implements Runnable {
    private String debugHeader__ = "BackgroundDaemonStarter-> ";
    private boolean refresh__ = false;
    private boolean refreshDriveDetails__ = false;

    /**
     * Start the daemon, and refresh the display (and drive details if this is true) when done
     */
    public void startDaemonInBackground(boolean refresh, boolean refreshDriveDetails) {
      refresh__ = refresh;
      refreshDriveDetails__ = refreshDriveDetails;
      // The thread runs once: it starts the daemon, posts the update
      // to the GUI and then ends.
      Thread thread = new Thread(this);
      // The thread starts before the dialog opens, because setVisible on a modal dialog blocks
      // this caller until the dialog is hidden by setDoneStartingDaemon.
      thread.start();
      setStartingDaemon();
    }

    public void run() {
      boolean dbg = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
      ServerPacket packet;
      String currDevHost = DeviceMonitorMgmt.this.getCurrentDeviceHost();
      packet = DeviceMonitorMgmt.this.daemonAgent_.startLTIDDaemon(currDevHost);
      if (dbg) {
        debugPrint("run(): start daemon packet: "+packet);
      }
      if (packet == null) {
        DeviceMonitorMgmt.super.errorPrint("startDaemon(): ERROR - startDaemon returned null");
        setDoneStartingDaemon(false, false);
      } else if (packet.getException() == null
          && (packet.getStatusCode() == 0 || packet.getStatusCode() == 7) ) {
        int tryNumber = 5;
        long pingSleepInterval = 500;
        DeviceMonitorMgmt.this.pingDaemon(tryNumber, pingSleepInterval);
        setDoneStartingDaemon(refresh__, refreshDriveDetails__);
      } else {
        // On failure the dialog is hidden, the tables are optionally cleared through a null
        // update, and the portal error is shown.
        setDoneStartingDaemon(false, false);
        if (refresh__) {
          DeviceMonitorMgmt.this.updateGUILater(null, true);
        }
        DeviceMonitorMgmt.this.displayMMErrorMessage(packet);
      }
    }
    private void debugPrint (String msg) {
      DeviceMonitorMgmt.this.debugPrint(debugHeader__+msg);
    }
    private void setDoneStartingDaemon(boolean refresh, boolean refreshDriveDetails) {
      // The dialog is hidden on the event thread, as Swing requires.
      CommonUtil.invokeLater(new Runnable() {
        public void run() {
          if (startingDaemonDlg_ != null && startingDaemonDlg_.isVisible()) {
            startingDaemonDlg_.setVisible(false);
          }
        }
      });
      if (refresh) {
        // The refresh runs even while the hide above is still queued.
        refreshDisplayLater(refreshDriveDetails);
      }
    }
    private void setStartingDaemon() {
      // The dialog is built once and reused on later starts.
      if (startingDaemonDlg_ == null) {
        startingDaemonDlg_ = new CommonDialog(getFrame(), APPLICATION_TITLE, true);
        JPanel dialogPanel_ = new JPanel(new BorderLayout());
        dialogPanel_.add(new CommonLabel( vrts.nbu.admin.common.LocalizedConstants.LB_Starting_ltid ), BorderLayout.NORTH);
        dialogPanel_.setBorder(new EmptyBorder(new Insets(30, 30, 30, 30)));
        startingDaemonDlg_.setLayout(new BorderLayout());
        startingDaemonDlg_.add(dialogPanel_, BorderLayout.CENTER);
        startingDaemonDlg_.pack();
      }
      startingDaemonDlg_.setLocationRelativeTo(getFrame());
      startingDaemonDlg_.setVisible(true);
    }
  }

  /**
   * Builds key=value strings for launching another tool. With a drive on host h and drive path p
   * selected, it returns Action=ShowDeviceOnHost, HostName=h, DevicePath=p; with anything else it
   * returns Action=ShowHost and HostName with the server name.
   */
  public String[] getLaunchContext() {
    String[] retval = null;

    String hostID = null;
    String kSTR_Action            = "Action=";
    String kSTR_HostName          = "HostName=";
    String kSTR_ShowHost          = "ShowHost";
    String kSTR_ShowDevice        = "ShowDeviceOnHost";
    String kSTR_DevicePath        = "DevicePath=";
    String sHostName              = kSTR_HostName;
    String sDevicePath            = kSTR_DevicePath;

    // Only the drive table's selection is used.
    BaseInfo info = (BaseInfo) getSelectedObject();

    if(info instanceof DriveStatusInfo) {
            retval = new String[3];
            retval[0] = kSTR_Action + kSTR_ShowDevice;
            DriveStatusInfo driveStatusInfo = (DriveStatusInfo)info;
            retval[1] = sHostName.concat(driveStatusInfo.getDriveInfo().getDeviceHostname());
	    String drivePath = driveStatusInfo.getDriveInfo().getDrivePath();
            // An empty drive path makes it load the full host info for that drive's host and read
            // the path again.
            if ((drivePath == null) || (drivePath.length() < 1)) {
                setCompleteHostInfo(driveStatusInfo.getDriveInfo().getDeviceHostname(), false);
		drivePath = driveStatusInfo.getDriveInfo().getDrivePath();
	    }
	    retval[2] = sDevicePath.concat(drivePath);
    } else {
            sHostName = sHostName.concat(serverPortal_.getServerName());
            retval = new String[2];
            retval[0] = kSTR_Action + kSTR_ShowHost;
            retval[1] = sHostName;
    }

    return retval;
  }
	
	/**
	 * Static nested class holding the view explicitly; it can still set the view's private fields.
	 */
	static class TableFocusAdapter extends FocusAdapter {
		private final DeviceMonitorMgmt owner;
		
		TableFocusAdapter(DeviceMonitorMgmt owner) {
			this.owner = owner;
		}
		
		public void focusGained(FocusEvent e) {
			// Any source other than the drive table counts as the request table.
			if (e.getSource() == owner.driveTable_) {
				owner.hasFocus_ = DRIVE_TABLE;
			} else 
				owner.hasFocus_ = REQUEST_TABLE;
		}
	}
	
	public Object getPrintData(PageFormat pageFormat) {
		
		// While the request panel is hidden, the drive table is printed whatever has focus.
		if (topBottomSplitter_.getBottomComponent() != requestTablePanel_) {
			return driveTable_.getPrintData(pageFormat);
		}
				
		// Otherwise the table that last gained focus is printed; hasFocus_ starts as DRIVE_TABLE.
		switch (hasFocus_) {
			case DRIVE_TABLE:
				return driveTable_.getPrintData(pageFormat);
			case REQUEST_TABLE:
				return requestTable_.getPrintData(pageFormat);
			default:
		}

		return null;
	}
	
	public DocFlavor getDocFlavor() {
		// Uses the same table choice as getPrintData, so the flavor matches the data printed.
		if (topBottomSplitter_.getBottomComponent() != requestTablePanel_) {
			return driveTable_.getDocFlavor();
		}
				
		switch (hasFocus_) {
			case DRIVE_TABLE:
				return driveTable_.getDocFlavor();
			case REQUEST_TABLE:
				return requestTable_.getDocFlavor();
			default:
		}

		return null;
	}	
}
