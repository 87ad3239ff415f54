/*
 * Abstract Swing panel for editing one server's catalog backup settings: two destination media
 * entries, a backup schedule and a table of include paths. The constructor builds a ServerInfo
 * from the argument supplier, connects, creates the sync and storage unit data, and only then
 * calls the subclass's init(). loadServerData runs NBSyncDataProgressWorker under a progress
 * message; the worker fetches master server info, the configuration command output, storage units
 * and media servers, and if it was not interrupted it commits them and refreshes the controls
 * through updateUIData. okButton_Action reads the controls back into nbSyncData, validates each
 * media entry, sends the data, and on success notifies ServerDataChangeListeners later on the
 * event queue. The loadInterrupted flag is shared between the panel and the worker and is checked
 * between remote steps.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.icache.GlobalAttrInfo;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.MasterServerAgent;
import vrts.nbu.admin.icache.MasterServerInterface;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

public abstract class NBCatalogBackupAbstractUI extends JPanel
    implements NBCatalogConfigConstants, NBConfMenuConstants, LocalizedStrings
{
    private static final int DEFAULT_DEBUG_LEVEL = 8;

    /**
     * Set only by processLoadStatus when nbSyncData reports a nonzero status after a load; read
     * through isErrorOccurred.
     */
    protected boolean errorOccurred = false;
    /**
     * Cleared at the start of each okButton_Action and set on any validation or save failure;
     * callers read it through errorSavingData.
     */
    protected boolean saveError = false;
    /**
     * Starts true and is replaced by the global attribute after a completed load; it decides
     * whether the media server combo is enabled and filled with choices, and whether the files
     * panel note shows.
     */
    public boolean remoteMediaServersOK = true;
    private Cursor defaultCursor = null;
    /**
     * Static, so listeners added through any instance share one list, and every instance's
     * FireEvent notifies all of them.
     */
    private static EventListenerList listenerList = new EventListenerList();
    /**
     * Cleared when a load starts and set by the worker's interrupted(); the worker checks it
     * between remote calls so an interrupted load commits nothing.
     */
    private boolean loadInterrupted = false;
    private MasterServerAgent msAgent_ = null;
    /**
     * Media server names from the last completed load; null until then, which loadServerChoices
     * treats as an empty list.
     */
    private String serverChoices[] = null;
    private Cursor waitCursor = null;
    private UIArgumentSupplier uiArgumentSupplier = null;
    private ServerPortal serverPortal_;
    /**
     * Indexes 0 and 1 map to the s1 and s2 fields of nbSyncData; both entries must exist before
     * okButton_Action, updateAttributesPanel or reloadData run.
     */
    AbstractDestinationMediaData mediaData[];
    NBGetMedia nbMediaIDInfo;
    /**
     * When false, no StorageUnitData is built in the constructor and the storage unit steps of
     * listeners and loads are skipped.
     */
    boolean checkingStorageUnits = true;
    ServerInfo serverInfo;
    NBCatalogAbstractFileTable fileList = null;
    FileTablePanel fileListPanel;
    ButtonGroup scheduleGroup;
    MultilineRadioButton never;
    MultilineRadioButton afterEach;
    MultilineRadioButton afterAny;
    MultilineLabel neverInfoLabel;
    CommonLabel afterAnyInfoLabel;
    JPanel schedulePanel;

    int wwWidth;
    Frame myFrame = null;
    JPanel outerFilesPanel;
    NBUApplicationLauncher launch;
    String debugHeader_;

    protected abstract void init();

    public abstract String getTitle();

    static final int SCHEDULE_LEFT_MARGIN = 25;
    static final int RADIOBUTTON_INFOLABEL_GAP = 5;
    static final int RADIOBUTTON_BOTTOM_MARGIN = 10;

    public int isCatalogBackupConfigured()
    {
	return serverInfo.nbSyncData.isCatalogBackupConfigured();
    }

    protected int isMediaDestinationConfigured(int mediaNumber)
    {
	return serverInfo.nbSyncData.isMediaDestinationConfigured(mediaNumber);
    }//end:isMediaDestinationConfigured

    public NBCatalogBackupAbstractUI(ServerRequest request,
				     NBUApplicationLauncher launch, int wwWidth)
    {
    }

    public NBCatalogBackupAbstractUI(ServerRequest request, int wwWidth)
    {
    }


    public NBCatalogBackupAbstractUI(ServerRequest request,
				     NBUApplicationLauncher launch)
    {
    }


    public NBCatalogBackupAbstractUI(ServerRequest request)
    {
    }


    public NBCatalogBackupAbstractUI(ServerRequest request, Frame myFrame,
				     NBUApplicationLauncher launch, int wwWidth)
    {
    }


    public NBCatalogBackupAbstractUI(ServerRequest request, Frame myFrame, int wwWidth)
    {
    }


    public NBCatalogBackupAbstractUI(UIArgumentSupplier supplier, Frame myFrame, int wwWidth)
    {
	// Prefix built from the runtime class, so messages from a subclass carry the subclass name
	// followed by "-> ".
	debugHeader_ = getClass().getName()+"-> ";
	this.myFrame = myFrame;
	this.wwWidth = wwWidth;
        uiArgumentSupplier = supplier;
        // The portal must exist before the master server agent is read from it.
        serverPortal_ = PortalControl.getServerPortal(uiArgumentSupplier);
        msAgent_= serverPortal_.getMasterServerAgent();
	serverInfo = new ServerInfo(supplier);
	serverInfo.connectToServer();
	// Sync data is created only after connectToServer, and before setCurrentServer, which receives
	// remoteMediaServersOK while it is still true.
	serverInfo.nbSyncData = new NBSyncData(serverPortal_, ServerInfo.ADMINCMD_PATH);
	serverInfo.originalServer = supplier.getServerRequest().getHost();
	serverInfo.setCurrentServer(supplier.getServerName(), remoteMediaServersOK);
	nbMediaIDInfo = new NBGetMedia(ServerInfo.ADMINCMD_PATH);
	if(checkingStorageUnits)
	    serverInfo.storageUnitData = new StorageUnitData(serverInfo, supplier);
	// Each change of the media server selection looks up the storage unit node for the new server.
	serverInfo.mediaServer.addItemListener(new ItemListener()
	{

	    public void itemStateChanged(ItemEvent itemevent)
	    {
		if(Debug.doDebug(16))
		    debugPrintln(16, "ItemListener/itemStateChanged(): calling getCurrentSUData");
		if(checkingStorageUnits)
		    getCurrentSUData();
	    }

	}
);
	// Called last, so the subclass sees ServerInfo, its sync and storage unit data and the
	// listener already in place.
	init();
    }




    /**
     * The three buttons share one ButtonGroup, so exactly one stays selected, with never selected
     * at first. Rows are heading 0, afterAny 1, afterEach 2, never 3. With withInfoLabels true,
     * afterAnyInfoLabel and neverInfoLabel must already be assigned, since they are placed as
     * given.
     */
    protected JPanel createSchedulePanel(boolean withInfoLabels)
    {
	int row = 0;
	double xWeight = 1.0D;
	never = new MultilineRadioButton(BACKUP_NEVER_STRING, true);
	afterEach = new MultilineRadioButton(BACKUP_AFTER_EACH_STRING, false);
	afterAny = new MultilineRadioButton(BACKUP_AFTER_ANY_STRING, false);
	scheduleGroup = new ButtonGroup();
	scheduleGroup.add(never);
	scheduleGroup.add(afterEach);
	scheduleGroup.add(afterAny);
	schedulePanel = new JPanel(new GridBagLayout());
	// A 15 gap below the heading.
	constrain(schedulePanel, new CommonLabel(WHEN_TO_BACKUP), row++, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), xWeight, 0.5D);
	JPanel temp = new JPanel(new GridBagLayout());
	constrain(temp, afterAny, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, withInfoLabels != false ? 0.5D : xWeight, 0.5D);
	if(withInfoLabels != false)
	    constrain(temp, afterAnyInfoLabel, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0.5D, 0.5D);
	// Indented 25 on the left with a 10 gap below; xWeight is 1.0, so the weight is 1.0 in either
	// case.
	constrain(schedulePanel, temp, row++, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 10, 0), withInfoLabels != false ? 1.0D : xWeight, 0.0D);
	constrain(schedulePanel, afterEach, row++, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 10, 0), xWeight, 0.0D);
	temp = new JPanel(new GridBagLayout());
	// With labels, never takes 0.75 of the extra width and its label 0.25;
	// afterAny and its label split it 0.5 and 0.5.
	constrain(temp, never, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, withInfoLabels != false ? 0.75D : xWeight, 0.5D);
	if(withInfoLabels != false)
	    constrain(temp, neverInfoLabel, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0.25D, 0.5D);
	constrain(schedulePanel, temp, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), withInfoLabels != false ? 1.0D : xWeight, 0.5D);
	return schedulePanel;
    }




    /**
     * Sets fileListPanel and fileList, which updateFilesPanel and okButton_Action use, so this
     * must run before them.
     */
    JPanel createFilesPanel()
    {
	outerFilesPanel = new JPanel();
	outerFilesPanel.setLayout(new BorderLayout());
	fileListPanel = new FileTablePanel();
	fileList = fileListPanel.getFileTable();
	outerFilesPanel.add(fileListPanel, "Center");
	return outerFilesPanel;
    }




    /**
     * Returns true only when no dialog was shown: an empty ID gives the missing-ID message, and
     * more than 6 characters gives the length message; "ABC123" passes and "ABC1234" fails.
     */
    public boolean validateMedia(String mediaId)
    {
	boolean stat = false;
	if(mediaId.length() == 0)
	    showAttentionDialog(MMLocalizedConstants.ERRORMSG_MISSING_MEDIA_ID);
	else
	if(mediaId.length() > 6)
	    showAttentionDialog(LocalizedConstants.ERRORMSG_INVALID_MEDIA_ID_LENGTH);
	else
	    stat = true;
	return stat;
    }




    /**
     * Returns true only when the path is non-empty and accepted by Util.isLegalSUBUPath; otherwise
     * one dialog explains the failure.
     */
    public boolean validatePathname(String pathname)
    {
	boolean stat = false;
	if(pathname.length() == 0)
	    showAttentionDialog(PATHNAME_REQUIRED);
	else
	if(!Util.isLegalSUBUPath(pathname))
	    showAttentionDialog(LocalizedConstants.ERR_Pathname_having_illegal_characters);
	else
	    stat = true;
	return stat;
    }




    /**
     * Shows a wait cursor and restores it on every return path. Entry 0 is checked before entry 1,
     * and the first failure focuses the bad field, sets saveError and returns before anything is
     * sent.
     */
    void okButton_Action()
    {
	saveError = false;
	Cursor cursor = Util.setFrameWaitCursor(getFrame());
	// The media server is the combo's selected item, which holds short host names.
	serverInfo.nbSyncData.mediaServer = (String)serverInfo.mediaServer.getSelectedItem();
	serverInfo.nbSyncData.s1MediaType = mediaData[0].getMediaType();
	// Type 0 skips the entry, so s1ID and the density keep their old values.
	if(serverInfo.nbSyncData.s1MediaType != 0)
	{
	    serverInfo.nbSyncData.s1ID = mediaData[0].getMediaID().trim();
	    serverInfo.nbSyncData.s1DensityStr = mediaData[0].getMediaDensity();
	    // Type 2 is checked as a media ID and type 1 as a pathname; other types are stored without
	    // checks.
	    if(2 == serverInfo.nbSyncData.s1MediaType)
		{
		    if(!validateMedia(serverInfo.nbSyncData.s1ID))
		    {
			Util.setFrameCursor(cursor, getFrame());
			mediaData[0].setFocusMediaID();
			saveError = true;
			return;
		    }
		} else
		if(1 == serverInfo.nbSyncData.s1MediaType &&
		   !validatePathname(serverInfo.nbSyncData.s1ID))
		{
		    Util.setFrameCursor(cursor, getFrame());
		    mediaData[0].setFocusMediaPathname();
		    saveError = true;
		    return;
		}
	}
	serverInfo.nbSyncData.s2MediaType = mediaData[1].getMediaType();
	if(serverInfo.nbSyncData.s2MediaType != 0)
	{
	    serverInfo.nbSyncData.s2ID = mediaData[1].getMediaID().trim();
	    serverInfo.nbSyncData.s2DensityStr = mediaData[1].getMediaDensity();
	    if(2 == serverInfo.nbSyncData.s2MediaType)
	    {
		if(!validateMedia(serverInfo.nbSyncData.s2ID))
		{
		    Util.setFrameCursor(cursor, getFrame());
		    mediaData[1].setFocusMediaID();
		    saveError = true;
		    return;
		}
	    } else
	    if(1 == serverInfo.nbSyncData.s2MediaType &&
		    !validatePathname(serverInfo.nbSyncData.s2ID))
	    {
		Util.setFrameCursor(cursor, getFrame());
		mediaData[1].setFocusMediaPathname();
		saveError = true;
		return;
	    }
	}
	// Any selection other than never or afterEach is stored as 2.
	if(never.isSelected())
	    serverInfo.nbSyncData.backupWhen = 0;
	else
	if(afterEach.isSelected())
	    serverInfo.nbSyncData.backupWhen = 1;
	else
	    serverInfo.nbSyncData.backupWhen = 2;
	serverInfo.nbSyncData.includePaths = new String[fileList.getRowCount()];
	// The include paths sent are the file table's absolute paths.
	serverInfo.nbSyncData.includePaths = fileList.getAbsolutePaths();
	// Sends the data to the current server; the outcome is left in statusCode and statusString.
	serverInfo.nbSyncData.setSyncData(serverInfo.serverRequest,
					  serverInfo.getCurrentServer(),
					  remoteMediaServersOK);
	// The cursor is restored before any dialog so the dialog does not appear under a wait cursor.
	Util.setFrameCursor(cursor, getFrame());
	if(serverInfo.nbSyncData.statusCode != 0)
	{
	    saveError = true;
	    showAttentionDialog(getFormattedServerMsg(serverInfo.nbSyncData.statusString, serverInfo.nbSyncData.statusCode));
	} else
	{
	    // Queued for later, so listeners run after this method has returned.
	    fireServerDataChangedLater();
	}
    }//end:okButton_Action()


    public boolean errorSavingData()
    {
	return saveError;
    }




    /**
     * Values other than 0, 1 and 2 leave the current selection unchanged.
     */
    void updateSchedulesPanel()
    {
	if(0 == serverInfo.nbSyncData.backupWhen)
	    never.setSelected(true);
	else
	if(1 == serverInfo.nbSyncData.backupWhen)
	    afterEach.setSelected(true);
	else
	if(2 == serverInfo.nbSyncData.backupWhen)
	    afterAny.setSelected(true);
    }




    /**
     * Clears the table, then inserts each path at its own index so rows follow the order of
     * includePaths.
     */
    public void updateFilesPanel()
    {
	fileListPanel.resetPanel();
	debugPrintln(36, "updateFilesPanel(): includePaths.length = "+serverInfo.nbSyncData.includePaths.length);
	for(int i = 0; i < serverInfo.nbSyncData.includePaths.length; i++)
	    fileList.insertRow(i, serverInfo.nbSyncData.includePaths[i]);

	fileListPanel.setNoteVisible(remoteMediaServersOK);
    }




    /**
     * A frame passed to the constructor is used as is; otherwise the enclosing frame is found once
     * and cached.
     */
    Frame getFrame()
    {
	if(myFrame == null)
	    myFrame = Util.getFrame(this);
	return myFrame;
    }




    void showErrorMessage(String str)
    {
	showAttentionDialog(str);
    }




    /**
     * Clears the pick-list and interrupt flags before each load. After startLoad returns, the
     * message is disposed, and status is reported only when the worker was not interrupted. A
     * DataDownloadException is rethrown for NBCatalogWizardHelper instances and otherwise printed
     * to the debug output.
     */
    void loadServerData(String name)
	throws DataDownloadException
    {
	serverInfo.updatedPickList = false;
	loadInterrupted = false;
	LoadInProgressMessage loadProgress = new LoadInProgressMessage(getFrame(), true, true);
	loadProgress.startLoad(name, null, new NBSyncDataProgressWorker(msAgent_));
	loadProgress.dispose();
	if(!loadInterrupted)
	    try
	    {
		processLoadStatus();
	    }
	    catch(DataDownloadException e)
	    {
		if(this instanceof NBCatalogWizardHelper)
		    throw e;
		e.printStackTrace(Debug.out);
	    }
    }




    /**
     * A sync data error takes precedence over a storage unit error, so at most one dialog is
     * shown, and only the sync error sets errorOccurred.
     */
    void processLoadStatus()
	throws DataDownloadException
    {
	String statusString = null;
	if(serverInfo.nbSyncData.statusCode != 0)
	{
	    statusString = getFormattedServerMsg(serverInfo.nbSyncData.statusString, serverInfo.nbSyncData.statusCode);
	    errorOccurred = true;
	} else
	if(serverInfo.storageUnitData.getErrorOccurred())
	    statusString = serverInfo.storageUnitData.getFormattedStatusString();
	if(statusString != null)
	    showAttentionDialog(statusString);
    }




    /**
     * Null becomes an empty string. Code -1 returns the text unchanged, which the worker uses for
     * its own errors; any other code formats FMT_ErrStat with the text and the code, so ("busy",
     * 25) fills argument 0 with "busy" and argument 1 with 25.
     */
    public static String getFormattedServerMsg(String statusString, int statusCode)
    {
	Object msgArgs[] = new Object[2];
	statusString = Util.nullToEmptyString(statusString);
	if(-1 != statusCode)
	{
	    msgArgs[0] = statusString;
	    msgArgs[1] = new Integer(statusCode);
	    statusString = MessageFormat.format(vrts.nbu.LocalizedConstants.FMT_ErrStat, msgArgs);
	}
	return statusString;
    }




    public boolean getLoadInterrupted()
    {
	return loadInterrupted;
    }




    /**
     * Server choices must be loaded before the attributes, because updateAttributesPanel selects
     * the media server from the combo that loadServerChoices fills.
     */
    protected void updateUIData()
    {
	if(this instanceof NBCatalogWizardHelper)
	{
	    mediaData[0].clearMediaIDPickList();
	    mediaData[1].clearMediaIDPickList();
	}
	loadServerChoices();
	updateAttributesPanel();
	updateSchedulesPanel();
	updateFilesPanel();
    }




    abstract void updateAttributesPanel();




    /**
     * Pushes s1 and s2 into the two media panels, then reads each density string back so
     * nbSyncData holds what the panel shows. doTimes controls whether time stamps are pushed, and
     * validate() lays out the changed controls again.
     */
    void updateAttributesPanel(boolean doTimes)
    {
	serverInfo.mediaServer.setSelectedItem(serverInfo.nbSyncData.mediaServer);
	mediaData[0].setMediaData(serverInfo.nbSyncData.s1ID,
				  serverInfo.nbSyncData.s1MediaType,
				  serverInfo.nbSyncData.s1Density,
				  true);
	serverInfo.nbSyncData.s1DensityStr = mediaData[0].getMediaDensity();
	if(doTimes)
	    mediaData[0].setMediaTimes(serverInfo.nbSyncData.s1TimeStamp, serverInfo.nbSyncData.s1TimeAllocated);
	mediaData[1].setMediaData(serverInfo.nbSyncData.s2ID,
				  serverInfo.nbSyncData.s2MediaType,
				  serverInfo.nbSyncData.s2Density,
				  true);
	serverInfo.nbSyncData.s2DensityStr = mediaData[1].getMediaDensity();
	if(doTimes)
	    mediaData[1].setMediaTimes(serverInfo.nbSyncData.s2TimeStamp, serverInfo.nbSyncData.s2TimeAllocated);
	validate();
    }




    /**
     * Switches the current server first so the load and its later events use the new name, then
     * passes the stored time stamps to both panels with a false flag before loading.
     */
    public void reloadData(String name)
	throws DataDownloadException
    {
	serverInfo.setCurrentServer(name, remoteMediaServersOK);
	mediaData[0].setMediaTimes(serverInfo.nbSyncData.s1TimeStamp, serverInfo.nbSyncData.s1TimeAllocated, false);
	mediaData[1].setMediaTimes(serverInfo.nbSyncData.s2TimeStamp, serverInfo.nbSyncData.s2TimeAllocated, false);
	loadServerData(serverInfo.getCurrentServer());
    }




    /**
     * Rebuilds the combo from scratch using short names. When remote media servers are allowed,
     * the current media server is appended only if no choice matches it ignoring case: with
     * choices "alpha.dom" and "beta" and current "BETA.dom", the combo holds alpha and beta.
     * Otherwise the combo is disabled and holds only the current server.
     */
    void loadServerChoices()
    {
	LightComboBox mediaServer = serverInfo.mediaServer;
	mediaServer.removeAllItems();
	mediaServer.setEnabled(remoteMediaServersOK);
	if(remoteMediaServersOK)
	{
	    String currentMS = getShortHostname(serverInfo.nbSyncData.mediaServer);
	    boolean foundCurrent = false;
	    if(serverChoices == null)
		serverChoices = new String[0];
	    for(int i = 0; i < serverChoices.length; i++)
	    {
		String ms = getShortHostname(serverChoices[i]);
		if(ms.equalsIgnoreCase(currentMS))
		    foundCurrent = true;
		mediaServer.addItem(ms);
	    }

	    if(!foundCurrent)
		mediaServer.addItem(currentMS);
	} else
	{
	    mediaServer.addItem(getShortHostname(serverInfo.getCurrentServer()));
	}
    }//end:loadServerChoices()



    /**
     * Keeps the text before the first period, so "host.dom" gives "host"; with no period, or a
     * period at index 0 as in ".dom", the name is returned whole.
     */
    private String getShortHostname(String hostname)
    {
	String shortName = hostname;
	int periodPos = hostname.indexOf(".");
	if(periodPos > 0)
	    shortName = hostname.substring(0, periodPos);
	return shortName;
    }




    /**
     * Cursor type 3 is Cursor.WAIT_CURSOR; both cursors are read by setWaitCursor once the panel
     * has been added to a displayable hierarchy.
     */
    public void addNotify()
    {
	super.addNotify();
	defaultCursor = Cursor.getDefaultCursor();
	waitCursor = Cursor.getPredefinedCursor(3);
    }




    protected void debugPrintln(String str)
    {
	debugPrintln(8, str);
    }//end:debugPrintln(String)




    /**
     * Every message is prefixed with debugHeader_.
     */
    protected void debugPrintln(int level, String str)
    {
	Debug.println(level, debugHeader_+str, true);
    }//end:debugPrintln(int, String)




    protected void errorPrintln(String str)
    {
	debugPrintln(-1, str);
    }




    /**
     * Compares references, not contents; any panel other than the two entries throws.
     */
    protected int getMediaNumber(AbstractDestinationMediaData mediaPanel)
	throws IllegalArgumentException
    {
	if(mediaPanel == mediaData[0])
	    return 0;
	if(mediaPanel == mediaData[1])
	    return 1;
	throw new IllegalArgumentException("Unknown panel: "+mediaPanel);
    }




    /**
     * mediaNumber must be 0 or 1; other values fail with the array's own bounds exception.
     */
    public AbstractDestinationMediaData getDestinationMediaData(int mediaNumber)
    {
	return mediaData[mediaNumber];
    }




    /**
     * On error, shows the status and skips the commit, so the previous data stays. On success,
     * commits the refresh and clears currentSUData so getCurrentSUData must look the node up
     * again.
     */
    public void refreshStorageUnitData()
    {
	if(checkingStorageUnits)
	{
	    serverInfo.storageUnitData.refreshData();
	    if(serverInfo.storageUnitData.getErrorOccurred())
		showAttentionDialog(serverInfo.storageUnitData.getFormattedStatusString());
	    else
	    {
		serverInfo.storageUnitData.commitLastRefresh();
		serverInfo.currentSUData = null;
		getCurrentSUData();
	    }
	}
    }//end:refreshStorageUnitData()

    /**
     * Does nothing when no server is selected. A cached node is reused if it already contains the
     * selected server; otherwise the node is looked up, and an empty one is added when none
     * exists, so currentSUData is non-null afterwards.
     */
    protected void getCurrentSUData()
    {
	String mediaServer = (String)serverInfo.mediaServer.getSelectedItem();
	boolean doDebug = Debug.doDebug(16);
	if(null != mediaServer &&
	   (serverInfo.currentSUData == null ||
	    !serverInfo.currentSUData.containsMediaServer(mediaServer)))
	{
	    if(doDebug)
		debugPrintln(16, "getCurrentSUData(): serverInfo.currentSUData "+
				(serverInfo.currentSUData == null ? "=" : "!")+
				"= null");
	    serverInfo.currentSUData = serverInfo.storageUnitData.getStorageUnitNode(mediaServer);
	    if(null == serverInfo.currentSUData)
	    {
		if(doDebug)
		    debugPrintln(16, "getCurrentSUData(): adding empty storage unit node");
		serverInfo.currentSUData = serverInfo.storageUnitData.addEmptyStorageUnitNode(mediaServer);
	    }
	}
    }//end:getCurrentSUData()




    protected void showAttentionDialog(String msg)
    {
	showAttentionDialog(msg, null);
    }//end:showAttentionDialog(String)




    /**
     * The dialog's parent comes from getMyParent and its title from getTitle; it is disposed once
     * setVisible returns.
     */
    protected void showAttentionDialog(String msg, Image icon)
    {
	AttentionDialog dlg;
	if(null != icon)
	    dlg = new AttentionDialog(Util.getDialog(getMyParent()), msg, icon,
				      getTitle());
	else
	    dlg = new AttentionDialog(Util.getDialog(getMyParent()), msg, getTitle());
	AttentionDialog.resizeDialog(dlg);
	dlg.setVisible(true);
	dlg.dispose();
    }//end:showAttentionDialog(String,Image)




    protected abstract Window getMyParent();




    void constrain(Container container, Component component, int gridx, int gridy, int gridwidth, int gridheight,
		   double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx) {
	constrain(container, component, gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, 0);
    }


    /**
     * Each constrain overload ends here. All of them share the one gbc field, and the container
     * must use a GridBagLayout, or the cast throws ClassCastException.
     */
    void constrain(Container container, Component component, int gridx, int gridy, int gridwidth, int gridheight,
		   double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
    {
	gbc.anchor = anchor;
	gbc.fill = fill;
	gbc.insets = insets;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight = gridheight;
	gbc.ipadx = ipadx;
	gbc.ipady = ipady;
	((GridBagLayout)container.getLayout()).setConstraints(component, gbc);
	container.add(component);
    }




    /**
     * Places the component in cell 0,0 with the given span and no padding; note that the component
     * comes before the container here.
     */
    void constrain(Component component, Container container, int anchor, int fill, Insets insets, double weightx,
		   double weighty, int gridwidth, int gridheight)
    {
	constrain(container, component, 0, 0, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0);
    }




    /**
     * One cell in column 0 with no insets.
     */
    void constrain(Container container, Component component, int gridy, int anchor, int fill, double weightx,
		   double weighty)
    {
	constrain(container, component, gridy, anchor, fill, NO_INSETS, weightx, weighty);
    }




    void constrain(Container container, Component component, int gridy, int anchor, int fill, Insets insets,
		   double weightx, double weighty)
    {
	constrain(container, component, 0, gridy, 1, 1, weightx, weighty, anchor, fill, insets, 0, 0);
    }




    /**
     * One cell at the given column and row with no padding.
     */
    void constrain(Container container, Component component, int gridx, int gridy, int anchor, int fill, Insets insets,
		   double weightx, double weighty)
    {
	constrain(container, component, gridx, gridy, 1, 1, weightx, weighty, anchor, fill, insets, 0, 0);
    }




    /**
     * Does nothing while the panel is hidden or has no frame.
     */
    public void setWaitCursor(boolean flag)
    {
	if(!isVisible())
	    return;
	Frame frame = getFrame();
	if(null != frame)
	{
	    if(flag)
		frame.setCursor(waitCursor);
	    else
		frame.setCursor(defaultCursor);
	}
    }




    void addServerDataChangeListener(ServerDataChangeListener listener)
    {
	// The listener type is the key for the pair in the list.
	listenerList.add(ServerDataChangeListener.class, listener);
    }




    void removeServerDataChangeListener(ServerDataChangeListener listener)
    {
	listenerList.remove(ServerDataChangeListener.class, listener);
    }




    /**
     * Runs the listeners on the caller's thread, unlike fireServerDataChangedLater, which queues
     * the same Runnable through CommonUtil.invokeLater.
     */
    private void fireServerDataChanged()
    {
	fireEvent.run();
    }




    private void fireServerDataChangedLater()
    {
	CommonUtil.invokeLater(fireEvent);
    }




    public boolean isErrorOccurred()
    {
	return errorOccurred;
    }



    private static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
    GridBagConstraints gbc = new GridBagConstraints();
    FireEvent fireEvent = new FireEvent();



    /**
     * EventListenerList stores class and listener pairs in one array, so the loop walks back two
     * slots at a time and notifies the most recently added listener first. With two listeners, the
     * length is 4 and i takes the values 2 and 0. The event carries the server that is current
     * when it fires.
     */
    class FireEvent
	implements Runnable
    {

        public void run()
        {
            Object listeners[] = listenerList.getListenerList();
	    debugPrintln(16, "FireEvent/run(): firing event, listeners.length = "+listeners.length);
            ServerDataChangeEvent event = new ServerDataChangeEvent(NBCatalogBackupAbstractUI.this,
                                                                    NBCatalogBackupAbstractUI.this,
                                                                    serverInfo.getCurrentServer());
            for(int i = listeners.length - 2; i >= 0; i -= 2)
                if(listeners[i] == ServerDataChangeListener.class)
		{
		    debugPrintln(16, "FireEvent/run(): listener = "+listeners[i+1]);
                    ((ServerDataChangeListener)listeners[i + 1]).serverDataChanged(event);
		}

        }

	FireEvent()
	{
	    super();
	}
    }





    /**
     * Notified after a save succeeds, with the event built by FireEvent.
     */
    interface ServerDataChangeListener
	extends EventListener
    {

	public abstract void serverDataChanged(ServerDataChangeEvent event);
    }




    /**
     * getServer returns the server name captured when the event was built.
     */
    static class ServerDataChangeEvent
	extends EventObject
    {

	private final Object source;
	private final String server;
	private final NBCatalogBackupAbstractUI owner;


	public ServerDataChangeEvent(NBCatalogBackupAbstractUI owner, Object source, String server)
	{
	    super(source);
	    this.owner = owner;
	    this.source = source;
	    this.server = server;
	}


	public String getServer()
	{
	    return server;
	}
    }



    /**
     * Results are held in the temp fields and copied into the panel only at the end of a load that
     * was not interrupted, so an interrupt leaves the previous state in place.
     */
    class NBSyncDataProgressWorker
	implements LoadInProgressWorker
    {

	MasterServerAgent agent;
	HostGenderInfo hostGenderInfo;
	MasterServerInterface msInfo;
	String name;
	ServerRequestPacket dataSRP;
	boolean tempRemoteMediaServersOK;
	String tempServerChoices[];


	public NBSyncDataProgressWorker(MasterServerAgent agent)
	{
	    hostGenderInfo = null;
	    msInfo = null;
	    tempServerChoices = null;
	    this.agent = agent;
	}


	/**
	 * Each failure writes statusString and statusCode into nbSyncData and returns;
	 * processLoadStatus later shows them. When the host gender check reports isBackupExec, the
	 * load stops with a not-supported message and code -1.
	 */
	public void loadData(String name, Object objData)
	{
	    boolean doDebug = Debug.doDebug(8);
	    this.name = name;
	    msInfo = getMSData();
	    if(msInfo != null && !loadInterrupted)
	    {
		hostGenderInfo = msInfo.getHostGenderInfo();
		if(hostGenderInfo.isBackupExec())
		{
		    serverInfo.nbSyncData.statusString = vrts.nbu.LocalizedConstants.LB_BE_NotSupportedErrMsg;
		    serverInfo.nbSyncData.statusCode = -1;
		    return;
		}
		if(loadInterrupted)
		    return;
		tempRemoteMediaServersOK = true;
		// Without global attributes, remote media servers stay allowed and the gap is only logged.
		GlobalAttrInfo globalAttributes = msInfo.getGlobalAttributes();
		if(globalAttributes != null)
		    tempRemoteMediaServersOK = globalAttributes.allowRemoteMediaServers;
		else
		    errorPrintln("loadData(): unable to get global attributes");
		if(loadInterrupted)
		    return;
		try
		{
		    // The command is built for the supplier's server name, not for the name argument.
		    String command = serverInfo.nbSyncData.getCmdLine(uiArgumentSupplier.getServerName());
		    if(doDebug)
			debugPrintln("loadData(): getting NB cat. BU config info");
		    dataSRP = serverInfo.serverRequest.execCommand(command, true);
		    if(doDebug)
			debugPrintln("loadData(): RECEIVED FROM SERVER: "+dataSRP);
		    serverInfo.nbSyncData.copyPacket(dataSRP);
		}
		catch(ServerException e)
		{
		    serverInfo.nbSyncData.statusCode = -1;
		    serverInfo.nbSyncData.statusString = e.getErrorMsg();
		    return;
		}
		if(loadInterrupted)
		    return;
		// A storage unit error or an interrupt returns before the commit, so the previous storage
		// unit nodes stay.
		if(checkingStorageUnits)
		{
		    if(doDebug)
			debugPrintln("loadData(): getting storage unit info");
		    serverInfo.storageUnitData.getNewData(name, tempRemoteMediaServersOK);
		    if(doDebug)
			debugPrintln("loadData(): DONE getting storage unit info; , loadInterrupted = "+loadInterrupted+
				     ", error occurred = "+serverInfo.storageUnitData.getErrorOccurred());
		    if(loadInterrupted || serverInfo.storageUnitData.getErrorOccurred())
			return;
		}
		if(loadInterrupted)
		    return;
		// The list is fetched only when remote media servers are allowed. If the fetch fails it
		// returns null with an error status, and loadServerChoices treats the null list as empty.
		if(tempRemoteMediaServersOK)
		{
		    if(doDebug)
			debugPrintln("loadData(): getting media servers");
		    tempServerChoices = getServerChoices();
		    if(doDebug)
			debugPrintln("loadData(): #media servers = "+(tempServerChoices != null ? tempServerChoices.length+"" : "0"));
		}
		// remoteMediaServersOK and serverChoices are set before setCurrentServer and updateUIData,
		// which read them, and processSyncData runs first so the controls show the parsed values.
		// Densities are read back after the update.
		if(msInfo != null && !loadInterrupted)
		{
		    remoteMediaServersOK = tempRemoteMediaServersOK;
		    serverChoices = tempServerChoices;
		    serverInfo.nbSyncData.processSyncData();
		    if(checkingStorageUnits)
		    {
			serverInfo.storageUnitData.commitLastRefresh();
			if(Debug.doDebug(16))
			{
			    debugPrintln(16, "finished(): printing new SU nodes");
			    serverInfo.storageUnitData.printAllNodes(16);
			}
		    }
		    serverInfo.setCurrentServer(this.name, remoteMediaServersOK);
		    serverInfo.hostGenderInfo = hostGenderInfo;
		    updateUIData();
		    serverInfo.nbSyncData.s1DensityStr = mediaData[0].getMediaDensity();
		    serverInfo.nbSyncData.s2DensityStr = mediaData[1].getMediaDensity();
		} else
		if(Debug.doDebug(16))
		{
		    debugPrintln(16, "finished(): printing previoius nodes");
		    serverInfo.storageUnitData.printAllNodes(16);
		}
		return;
	    }
	}


	/**
	 * Requests info bits 0 and 1. An exception, a nonzero status with its first message, or any
	 * non-blank message counts as an error and returns null; otherwise the first object in the
	 * packet is the result.
	 */
	private MasterServerInterface getMSData()
	{
	    boolean doDebug = Debug.doDebug(8);
	    BitSet infoWanted = new BitSet(4);
	    infoWanted.set(0);
	    infoWanted.set(1);
	    if(doDebug)
		debugPrintln("getMSData(): getting host gender info and globals for "+uiArgumentSupplier.getServerName());
	    ServerPacket packet = agent.getMasterServerInfoPacket(false, infoWanted);
	    if(loadInterrupted)
		return null;
	    if(doDebug)
		debugPrintln("getMSData(): packet = "+packet);
	    if(packet.getException() != null)
	    {
		serverInfo.nbSyncData.statusString = packet.getException().getMessage();
		serverInfo.nbSyncData.statusCode = -1;
		return null;
	    }
	    if(packet.getStatusCode() != 0)
	    {
		serverInfo.nbSyncData.statusString = packet.getMessages()[0];
		serverInfo.nbSyncData.statusCode = packet.getStatusCode();
		return null;
	    }
	    String messages[] = packet.getMessages();
	    for(int i = 0; i < messages.length; i++)
	    {
		if(Util.isBlank(messages[i]))
		    continue;
		serverInfo.nbSyncData.statusString = messages[i];
		serverInfo.nbSyncData.statusCode = -1;
		return null;
	    }

	    return (MasterServerInterface)packet.getObjects()[0];
	}




	/**
	 * An exception gives code -1 and a nonzero status keeps its own code; otherwise the packet's
	 * objects are returned as the name array.
	 */
	private String[] getServerChoices()
	{
	    ServerPacket packet = msAgent_.getMediaServerList(false);
	    if(loadInterrupted)
		return null;
	    if(packet.getException() != null)
	    {
		serverInfo.nbSyncData.statusString = packet.getException().getMessage();
		serverInfo.nbSyncData.statusCode = -1;
		return null;
	    }
	    if(packet.getStatusCode() != 0)
	    {
		serverInfo.nbSyncData.statusString = packet.getMessages()[0];
		serverInfo.nbSyncData.statusCode = packet.getStatusCode();
		return null;
	    } else
	    {
		return (String[])packet.getObjects();
	    }
	}


	/**
	 * Sets the flag first so the worker's remaining checks stop it, then reconnects both the
	 * server request and the agent.
	 */
	public void interrupted()
	{
	    debugPrintln(16, "interrupted(): user clicked interrupt button");
	    loadInterrupted = true;
	    serverInfo.connectToServer();
	    agent.reconnect();
	}


	public void finished()
	{
	}


    }



}
