/*
 * Builds the panels of a catalog-backup wizard on top of NBCatalogBackupAbstractUI: a backup
 * server combo box, a catalog file list gated by a "files moved" checkbox, and a schedule choice.
 * A wizard dialog fetches these panels through getters. Two WizardDestinationMediaData objects, at
 * indexes 0 and 1, hold the media-type state and input panels, and the media methods cast and
 * delegate to them by that index. Server state lives in the inherited serverInfo: loadServerData
 * and updateAttributesPanel clear its storage unit data, and updateFilesPanel rebuilds the file
 * table from its include paths. The nested WizardFileTablePanel answers CatalogPathsDialog queries
 * and can ask for a server through SpecifyServerDialog first.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.configure.catwiz.CatalogPathsDialog;
import vrts.nbu.admin.configure.catwiz.CatalogPathsDialogArgSupplier;
import vrts.nbu.admin.configure.catwiz.WizardDestinationMediaData;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;

public class NBCatalogWizardHelper extends NBCatalogBackupAbstractUI implements NBUConstants {

	/**
	 * Selecting or clearing this box enables or disables fileListPanel through the item listener
	 * added in createFilesPanel; updateFilesPanel resets it for each server.
	 */
	private MultilineCheckBox	filesMovedCheckbox;	

	private JPanel mediaServerPanel;

	/**
	 * Cached CommonDialog ancestor, filled lazily by getCommonDialog here and also by
	 * WizardFileTablePanel.getCommonDialog, which writes the same field.
	 */
	private CommonDialog commonDialog = null;

	/**
	* HostGenderAgent handed to the CatalogPathsDialog through the file table panel,
	* obtained lazily from the server portal
	*/
   private HostGenderAgent hostGenderAgent_ = null;	
	/*
	 * List of file paths for current server
	 */
	private CatalogPathsList currentPathList = null;
	
	/**
	 * The dialog title
	 */
	private String title;

	/**
	 * The parent of the dialog that this wizard will eventually be placed into
	 */
	private Window parent;
    private UIArgumentSupplier uiArgumentSupplier_ = null;
    /**
     * Source of the HostGenderAgent that WizardFileTablePanel caches in hostGenderAgent_.
     */
    private ServerPortal serverPortal_=null;
	
    /**
     * Constructor
     */
    public NBCatalogWizardHelper(
            UIArgumentSupplier uiArgumentSupplier,
            String title, 
            Frame frame, 
            int scheduleType, 
            Window parent) {
        
        // The two casts below need mediaData to already hold two WizardDestinationMediaData
        // entries, as init() creates; a missing or differently typed entry fails here.
        super(uiArgumentSupplier, frame, scheduleType);
        serverPortal_ = PortalControl.getServerPortal(uiArgumentSupplier);
        debugHeader_ = "CONFIGURE.NBCatalogWizardHelper-> ";
        this.title = title;
        this.parent = parent;
        uiArgumentSupplier_ = uiArgumentSupplier;
            
        ((WizardDestinationMediaData) mediaData[0]).setDialogTitle(title);
        ((WizardDestinationMediaData) mediaData[1]).setDialogTitle(title);
    }


    /**
     * Returns the ServerInfo object 
     *
     * @return <CODE>ServerInfo</CODE>  information object
     */
    public ServerInfo getServerInfo() {
	return serverInfo;
    }

	/**
	 * Chooses the default run option: "never" when media type 2 is chosen for either resource and
	 * the current storage unit data has no robot and exactly one standalone drive; otherwise
	 * "after any". For example, getMediaType(0) == 2 with no robot and one standalone drive
	 * selects never and shows only neverInfoLabel.
	 */
	public void setDefaultSchedule() {
		boolean neverIsDefault = false;

		boolean mediaManagerChosen = ((getMediaType(0) == 2)
			|| (getMediaType(1) == 2));

		// Expected to fill serverInfo.currentSUData, as updateAttributesPanel notes; if it stays
		// null, oneSADriveAndNoRobots is false and "after any" wins.
		getCurrentSUData();
		boolean oneSADriveAndNoRobots = (	(serverInfo.currentSUData != null)
						&& (! serverInfo.currentSUData.isRobotConfigured())
						&& (serverInfo.currentSUData.getStandaloneDriveCount() == 1));

		if (oneSADriveAndNoRobots && mediaManagerChosen)
			neverIsDefault = true;

		debugPrintln(8, "setDefaultSchedule(): mediaManagerChosen = " + mediaManagerChosen +
				", oneSADriveAndNoRobots = " + oneSADriveAndNoRobots +
				", neverIsDefault = " + neverIsDefault);

		if (neverIsDefault) {
			// The radio selection changes only when isCatalogBackupConfigured() is nonzero, but
			// the info label texts below are updated in every case.
			if (0 != isCatalogBackupConfigured()) {
				never.setSelected(true);
			}

			neverInfoLabel.setText(LocalizedStrings.LB_Panel_schedules_text2);
			afterAnyInfoLabel.setText("");
		}
		else {
			if (0 != isCatalogBackupConfigured()) {
				afterAny.setSelected(true);
			}

                        afterAnyInfoLabel.setText(LocalizedStrings.LB_Recommended);
                        neverInfoLabel.setText("");
                }

		// A label whose text is empty or only whitespace is hidden, so exactly one of the two hint
		// labels shows after either branch.
		if (afterAnyInfoLabel.getText().trim().length() > 0) {
			afterAnyInfoLabel.setVisible(true);
		}
		else {
			afterAnyInfoLabel.setVisible(false);
		}

		if (neverInfoLabel.getText().trim().length() > 0) {
			neverInfoLabel.setVisible(true);
		}
		else {
			neverInfoLabel.setVisible(false);
		}

		// Force the info labels to be laid out again with their new text
		neverInfoLabel.invalidate();
		afterAnyInfoLabel.invalidate();
	}

	/**
	 * Lets the caller say whether the change is explicit; the protected two-argument form below
	 * always passes true.
	 */
	public void setMediaType(int resource, int newMediaType, boolean fExplicitSet) {
		((WizardDestinationMediaData) mediaData[resource]).setMediaType(newMediaType, fExplicitSet);
	}

	protected void setMediaType(int resource, int newMediaType) {
		((WizardDestinationMediaData) mediaData[resource]).setMediaType(newMediaType, true);
	}

	public Container getMediaInputPanel(int resource, int primaryMediaType) {
		return ((WizardDestinationMediaData) mediaData[resource]).getDestinationMediaInputPanel(primaryMediaType);
	}

	public void initializeFileRowHeight() {
		this.fileList.initializeRowHeight();
	}

	public int getOriginalMediaType(int resource) {
		return serverInfo.nbSyncData.getOriginalMediaType(resource);
	}

	/**
	 * Skips the media-type step when the original type for this resource is not 2 and there is no
	 * current storage unit data or it has no removable media. For example, an original type of 1
	 * with null currentSUData returns true.
	 */
	public boolean skipChoosingMediaType(int resource) {
		String currentServer = (String) serverInfo.mediaServer.getSelectedItem();
		boolean skipping = (getOriginalMediaType(resource) != 2)
			&& (  (serverInfo.currentSUData == null)
			      || (! serverInfo.currentSUData.isRemovableMediaConfigured()) );

		debugPrintln(8, "skipChoosingMediaType(" + resource + "): skipping = " + skipping);

		return skipping;
	}

	public int getDefaultMediaType(int resource) {
		return ((WizardDestinationMediaData) mediaData[resource]).getDefaultMediaType();
	}

        /**
         * init() - initialize all member data
         */
        protected void init() {
		mediaServerPanel = createBackupServerPanel();
		// createFilesPanel assigns outerFilesPanel to the inner BorderLayout panel and returns a
		// GridBagLayout wrapper around it, so after this line the field, and getFilesPanel, refer
		// to the wrapper.
		outerFilesPanel = createFilesPanel();
		// Likewise, createSchedulePanel puts the current schedulePanel into a new panel with the
		// more-info button, and this assignment replaces the field with that outer panel.
		schedulePanel = createSchedulePanel();
		
		// Exactly two entries; every resource argument in this class indexes this array, so only 0
		// and 1 are valid.
		mediaData = new WizardDestinationMediaData[2];
		
		mediaData[0] = new WizardDestinationMediaData(
			nbMediaIDInfo, serverInfo, wwWidth, 0);

		mediaData[1] = new WizardDestinationMediaData(
			nbMediaIDInfo, serverInfo, wwWidth, 1);
        }
	
	public String getTitle(){
		return title;
	}
	
	public void setTitle(String s){
		this.title = s;	
	}

    /**
     * Lays out only the serverInfo.mediaServer combo box, stretched horizontally with 10-pixel
     * left and right insets. It overwrites the inherited gbc field.
     */
    private JPanel createBackupServerPanel() {
	int borderTopWidth = 0;
	int borderLeftWidth = 10;
	int borderBottomWidth = 0;
	int borderRightWidth = 10;
		
	JPanel panel = new JPanel();
	GridBagLayout layout = new GridBagLayout();
	panel.setLayout(layout);
						

	gbc = new GridBagConstraints();

	gbc.weightx = 1.0;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.gridheight = 1;
	gbc.anchor = GridBagConstraints.SOUTHWEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(	borderTopWidth,
				borderLeftWidth,
				borderBottomWidth,
				borderRightWidth);
	layout.setConstraints(serverInfo.mediaServer, gbc);
	panel.add(serverInfo.mediaServer);

  	return panel;	
    }  
    
    public JPanel getBackupServerPanel(){
    	return mediaServerPanel;
    }
    
    JPanel createFilesPanel() {
	int borderTopWidth = 0;
	int borderLeftWidth = 0;
	int borderBottomWidth = 0;
	int borderRightWidth = 0;
	
	outerFilesPanel = new JPanel();
	outerFilesPanel.setLayout(new BorderLayout());
				
	// The table panel keeps a reference to this helper for its callbacks, and its buttons are kept
	// from becoming the dialog's default button.
	fileListPanel = new WizardFileTablePanel(this);
        fileListPanel.setButtonsDefaultCapable(false);
	fileList = fileListPanel.getFileTable(); 			
	outerFilesPanel.add(fileListPanel, BorderLayout.CENTER);

	// The initial text assumes remote media servers are allowed; updateFilesPanel swaps it when
	// they are not.
	filesMovedCheckbox = new MultilineCheckBox(LocalizedStrings.LB_CatalogFilesMoved_RemoteMediaSrvAllowed, false);

	JPanel northP = new JPanel();
	northP.setLayout(new GridBagLayout());
	constrain(	filesMovedCheckbox,
			northP,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 10, 0),
			1.0, 0.0,
			1, 1);

	outerFilesPanel.add(northP, BorderLayout.NORTH);
	// The file list is enabled only while the Files Moved? checkbox is selected
	filesMovedCheckbox.addItemListener (new ItemListener(){
		public void itemStateChanged(ItemEvent e) {
			fileListPanel.setEnabled(filesMovedCheckbox.isSelected());
		}
	});

	// All insets are zero, so the checkbox width set below is the full wwWidth.
	Insets feathering = new Insets(borderTopWidth,
				borderLeftWidth,
				borderBottomWidth,
				borderRightWidth);

	JPanel filesP = new JPanel();
	filesP.setLayout(new GridBagLayout());
	
   constrain(outerFilesPanel,
					filesP,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					feathering,
					1.0, 1.0,
					0,
					0);
		
	filesMovedCheckbox.setSize( wwWidth - (feathering.left + feathering.right), 1);
		// Fixes the preferred width at wwWidth and keeps whatever height the layout computes.
		filesP.setPreferredSize(new Dimension(wwWidth,
				filesP.getPreferredSize().height));
	return filesP;	
    }

	/**
	 * No cast is needed because getMediaType is called through the array element type.
	 */
	public int getMediaType(final int resource) {
		return mediaData[resource].getMediaType();
	}
		

	public JPanel getSchedulePanel() {
		return schedulePanel;
	}

	public Container getFilesPanel(){
		return outerFilesPanel;
	}

    /** Returns a panel containing primary or duplicate media data entry panels */
    protected JPanel getMediaTypePanel(int resource) {
		return ((WizardDestinationMediaData) mediaData[resource]).getMediaTypePanel();
    }
	
	/**
	* Cuts off the domain part (everything from the first ".") of a hostname
	*/
	private String shortenHostname(String hostname) {
		if (null != hostname) {
			int whereExtraCutOffPoint = hostname.indexOf(".");
			if (whereExtraCutOffPoint > 0)
				return hostname.substring(0, whereExtraCutOffPoint);
		}

		return hostname;
	}

	/**
	* Returns the list of available media servers with the current master server removed
	*/
	public String[] getMediaServers() {
		String currentServer = shortenHostname(serverInfo.getCurrentServer());
		int count = serverInfo.mediaServer.getItemCount();
		Vector serverVector = new Vector(count);
		String tempStr;

		for (int i = 0; i < count; ++i) {
			tempStr = (String) serverInfo.mediaServer.getItemAt(i);
			if (tempStr.equalsIgnoreCase(currentServer))
				continue;

			serverVector.addElement(tempStr);
		}

		String[] servers = new String[serverVector.size()];
		serverVector.copyInto(servers);

		return servers;
	}

	/**
	* Appends the non-empty catalog paths to the end of the file list
	*/
	public void addNewCatalogPaths(String[] paths) {
		if (null == paths)
			return;
	
		int row = fileList.getRowCount();

		for (int i = 0; i < paths.length; ++i)
			if (! isEmpty(paths[i]))
				fileList.insertRow(row++, paths[i]);
	}

	void updateAttributesPanel() {
		super.updateAttributesPanel(false);
		// Cleared first so that getCurrentSUData sets it again for the current server instead of
		// leaving the previous value.
		serverInfo.currentSUData = null;
        getCurrentSUData(); // set the serverInfo.currentSUData
	}

    /**
     * Builds the schedule area with italic hint labels and a more-info button. The returned panel
     * replaces schedulePanel in init.
     */
    protected JPanel createSchedulePanel() {
		neverInfoLabel = new MultilineLabel(LocalizedStrings.LB_Panel_schedules_text2);
		afterAnyInfoLabel = new CommonLabel(LocalizedStrings.LB_Recommended);

		Font font = afterAnyInfoLabel.getFont();

		if (null != font) {
			Font italicFont = Util.deriveFont(font, Font.ITALIC);

			// The italic font is applied only when deriveFont yields a non-null font different
			// from the current one.
			if ( (null != italicFont) && (font != italicFont) ) {
				debugPrintln(16, "setDefaultSchedule(): italic font: " + italicFont);

				neverInfoLabel.setFont(italicFont);
				afterAnyInfoLabel.setFont(italicFont);
			}
		}

		super.createSchedulePanel(true);

		// The layout reserves 25 plus 5 pixels. For example, wwWidth 500 gives 470: never and its
		// hint get 235 each, and afterAny gets 470 minus the pixel width of the "Recommended"
		// label text.
		int availableWidth = wwWidth - 25 - 5;
		never.setSize(availableWidth / 2, 1);
		neverInfoLabel.setSize(availableWidth / 2, 1);
		FontMetrics fontMetrics = afterAnyInfoLabel.getFontMetrics(afterAnyInfoLabel.getFont());
		afterAny.setSize(availableWidth - fontMetrics.stringWidth(afterAnyInfoLabel.getText()), 1);
		JPanel returnPanel = new JPanel();
		returnPanel.setLayout(new GridBagLayout());
		constrain(returnPanel, schedulePanel, 0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, 1.0, 1.0);
		// keep this button from becoming the default button
		CommonImageButton moreInfoButton = new CommonImageButton(
								LocalizedStrings.BT_more_info);
		moreInfoButton.setDefaultCapable(false);
		constrain(returnPanel, moreInfoButton, 1, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(0, 20, 5, 0), 1.0, 0.0);
		moreInfoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {						
				// schedulePanel is read at click time, when init has already replaced it with the
				// outer panel, and the help window is tied to that panel's window.
				Util.showHelpTopic(2, "CBWizScheduleHelp", Util.getWindow(schedulePanel));
			}	
							
		});		
        return returnPanel;
    }

	public void deleteMediaConfiguration(final int resource) {
		((WizardDestinationMediaData) mediaData[resource]).deleteMediaConfiguration();
	}

  void cancelButton_Action() {
	
  }

	public Dimension getMyPreferredSize(){
		return new Dimension(500, 500);
	}	

	public Dimension getMinimumSize() {		
		return new Dimension(500, 500);
	}

    /**
     * Replaces the inherited myFrame that getFrame-based lookups such as
     * WizardFileTablePanel.getCommonFrame depend on.
     */
    public void setFrame(Frame f){
    	myFrame = f;
    }
    
	public void updateMediaInputPanels(int mediaType, int index){
		mediaData[index].updateInputPanels(mediaType);
	}

	/**
	  * Tests NB load status, and for load success, status code must equal 0.
	  *
	  *	@exception DataDownloadException - thrown if cannot download data
	  */
	void processLoadStatus() throws DataDownloadException {
		super.processLoadStatus();

		if (serverInfo.nbSyncData.statusCode != 0) {
			throw new DataDownloadException(serverInfo.nbSyncData.statusString,
							serverInfo.nbSyncData.statusCode);
		}
		else if (serverInfo.storageUnitData.getErrorOccurred()) {
			throw new DataDownloadException(serverInfo.storageUnitData.getFormattedStatusString());
		}
	}	
				
	/**
	 * Returns the catalog paths list of the current server
	 */
	public CatalogPathsList getCatalogPathsList() {
		// Null until updateFilesPanel has run for a server.
		return currentPathList;
	}
	
	/**
	 * Call method to update the catalog panel to reflect a current server change.
	 */
	public void updateFilesPanel() {
		boolean debugThis = Debug.doDebug(8);
		// Starts every call from an unselected box and a disabled list; only the remote-allowed,
		// non-auto-configure branch selects it again.
		filesMovedCheckbox.setSelected(false);
		fileListPanel.setEnabled (false);
		if (remoteMediaServersOK) {
			boolean catBUmayExist = isAutoConfigureEnabled();

			filesMovedCheckbox.setVisible(catBUmayExist);
			filesMovedCheckbox.setSelected(! catBUmayExist);
			fileListPanel.setContinuousEdit(! catBUmayExist);
			if (catBUmayExist) {
				filesMovedCheckbox.setText(LocalizedStrings.LB_CatalogFilesMoved_RemoteMediaSrvAllowed);
				filesMovedCheckbox.invalidate();
				filesMovedCheckbox.validate();
			}
		}
		else {
			filesMovedCheckbox.setVisible(true);
			filesMovedCheckbox.setText(LocalizedStrings.LB_CatalogFilesMoved_RemoteMediaSrvNotAllowed);
			filesMovedCheckbox.invalidate();
			filesMovedCheckbox.validate();
		}

		fileListPanel.resetPanel();
		// The table panel's note is shown only when remote media servers are allowed.
		fileListPanel.setNoteVisible(remoteMediaServersOK);

		if (debugThis)
			debugPrintln(8, "updateFilesPanel(): remoteMediaServersOK = " + remoteMediaServersOK +
				", isCatalogBackupConfigured() = " +
				(1 == isCatalogBackupConfigured() ?
					"CATALOG_BU_NOT_CONFIGURED" : "NOT CATALOG_BU_NOT_CONFIGURED") +
                ", null != serverInfo.hostGenderInfo = " +
                (null != serverInfo.hostGenderInfo) );

        int pathCount = 0;
		// Unlike updateFilesPanel's null checks for path entries, includePaths itself must be
		// non-null here.
		int originalPathCount = serverInfo.nbSyncData.includePaths.length;
		debugPrintln(16, "updateFilesPanel(): includePaths.length = " + originalPathCount);
		
		String hostServerName = shortenHostname(serverInfo.getCurrentServer());

		currentPathList = new CatalogPathsList(serverInfo.nbSyncData.includePaths, hostServerName);
		
		// Server prefixes are added only when remote media servers are allowed,
		// isCatalogBackupConfigured() returns 1 (printed as CATALOG_BU_NOT_CONFIGURED above), and
		// host gender info is present.
		boolean addServerNameToCatalogPaths = (remoteMediaServersOK &&
			(1 ==  isCatalogBackupConfigured()) &&
            (null != serverInfo.hostGenderInfo) );

		if (debugThis)
			debugPrintln(8, "updateFilesPanel(): checking for server name prefixes = " +
				addServerNameToCatalogPaths);

		CatalogPathInfo[] pathList = currentPathList.getCatalogPaths(); // see CatalogPathInfo class
		for (int i = 0; i < pathList.length; i++) {
			CatalogPathInfo pathInfoObj = pathList[i];
			if (null == pathInfoObj)
				continue;

			String filePath;
			try {
				// For example, current server "master.x" gives host "master"; a path without a
				// server prefix is stored as "master:" followed by getPathOnly(), while paths that
				// already have a prefix keep getCompletePath().
				if ( ! addServerNameToCatalogPaths || pathInfoObj.hasServerPrefix()) {
					filePath = pathInfoObj.getCompletePath();
				}
				else {
					if (debugThis)
						debugPrintln(8, "updateFilesPanel(): adding server prefix to: " +
							pathInfoObj.getCompletePath());

					filePath = hostServerName + ":" + pathInfoObj.getPathOnly();
				}

				// Rows are filled from 0 after resetPanel. pathCount only advances on success, so
				// a path that throws leaves no gap in the table.
				fileList.insertRow( pathCount, filePath);
				pathCount++;
			} catch (Exception e) {
				// The path is skipped
				e.printStackTrace(Debug.out);
			}

		}
	}
										
	/**
	 * Whitespace-only strings are not treated as empty.
	 */
	private boolean isEmpty(String s) {
		return ((null == s) || (0 == s.length()));
	}

	void loadServerData(String newName) throws DataDownloadException {
		// Cleared before the superclass loads the new server, so storage unit data from the
		// previous server is not left in place.
		serverInfo.currentSUData = null;
		super.loadServerData(newName);
	}

    /**
     * Runs okButton_Action on the event dispatch thread: directly when already on it, otherwise by
     * invokeAndWait, which blocks the caller until it finishes. Exceptions from that wait are
     * printed to Debug.out and not passed on.
     */
    public void saveConfiguration(){
		if (CommonUtil.isEventDispatchThread()) {
			okButton_Action();
		}
		else {
	    	try {
				CommonUtil.invokeAndWait(new Runnable() {
					public void run() {
			    		okButton_Action();
					}
				});
	    	}
			catch (Exception saveException) {
				saveException.printStackTrace(Debug.out);
			}
		}
    }

	/**
	* Find the CommonDialog ancestor that has been added -- this will be the wizard
	*/
	public CommonDialog getCommonDialog() {
		if (null == commonDialog) {
			Component parent = this;

			while ( (null != parent) && (! (parent instanceof CommonDialog)) )
				parent = parent.getParent();

			commonDialog = (CommonDialog) parent;
		}

		return commonDialog;
    }

	/**
	* Auto-configure is possible only when remote media servers are allowed
	* and the current server is the login server
	*/
	public boolean isAutoConfigureEnabled() {
		try {
			String currentServer = serverInfo.getCurrentServer();
			String originalServer = serverInfo.originalServer;

			return remoteMediaServersOK && (null != currentServer) && (null != originalServer)
				&& HostnameValidator.isSameHost(currentServer, originalServer);
		}
		catch (Exception e) {
			e.printStackTrace(Debug.out);
			return false;
		}
	}

	/**
	 * Both this getter and getLoginServer return null when serverInfo is null.
	 */
	public String getMasterServer() {
		if (serverInfo != null)
			return serverInfo.getCurrentServer();

		return null;
	}

	public String getLoginServer() {
		if (serverInfo != null)
			return serverInfo.originalServer;

		return null;
	}

    /** 
     * FileTable in wizard mode
     */
   static class WizardFileTablePanel extends FileTablePanel implements CatalogPathsDialogArgSupplier {
		// Available servers
		Vector serverVector;

        // outer class
		private final NBCatalogWizardHelper helper;
		
		public boolean isWizardMode() { return false; }
		
		public WizardFileTablePanel(NBCatalogWizardHelper h) {
			// The int cast truncates; for example, wwWidth 500 gives a table width of 365.
			super(false, (int) (h.wwWidth * 0.73), true); // make table display only x width of wizard window
			helper = h;
			serverVector = null;
		}
		
		/**
		* Obtain a reference to the parent frame container.
		*/
		public CommonFrame getCommonFrame(){
			// helper.getFrame() must return a CommonFrame, otherwise this cast throws
			// ClassCastException.
			return (CommonFrame) helper.getFrame();
		}
		
		public Vector getOriginalServerNames() {
			return serverVector;
		}

		public ServerInfo getServerInfo() {
			return helper.getServerInfo();
		}

		public String getMasterServer() {
			// Returns the current server, which may differ from the login server in
			// serverInfo.originalServer.
			return helper.serverInfo.getCurrentServer();
		}

		/**
		 * Same lazy lookup as the helper's getCommonDialog, but the walk starts at this table
		 * panel; both write the helper's shared cache field.
		 */
		public CommonDialog getCommonDialog() {
			if (null == helper.commonDialog) {
				Component parent = this;

				while ( (null != parent) && (! (parent instanceof CommonDialog)) )
					parent = parent.getParent();

				helper.commonDialog = (CommonDialog) parent;
			}

			return helper.commonDialog;
		}

		/**
		 * Fetched once from the server portal and cached in the helper, so later calls reuse it.
		 */
		public HostGenderAgent getHostGenderAgent() {
			if ( helper.hostGenderAgent_ == null )
				helper.hostGenderAgent_ = helper.serverPortal_.getHostGenderAgent();
			
			return helper.hostGenderAgent_;
		}

		/**
		 * Without auto-configure this is the plain add action. With it, the user first picks a
		 * server; a CatalogPathsDialog result of 1 appends the returned paths, and a result of 0
		 * adds an editable "server:" row. Any other result, or a blank server choice, adds
		 * nothing.
		 */
		protected void newAction() {
			if (! helper.isAutoConfigureEnabled()) {
				super.newAction();
				return;
			}

			// Catalog backup may be configured; check with the user to
			// see which server to add new catalog paths to
			try {
				SpecifyServerDialog dlg = new SpecifyServerDialog(this, helper.parent);

				dlg.setVisible(true);

				// Status 1 is set only by an OK press with a non-blank choice; closing or
				// cancelling leaves the initial 2, which falls back to the default add action.
				if (1 == dlg.getStatus() ) {
					String serverName = dlg.getChoice();

					if ( (null == serverName) || serverName.trim().equals("") )
						return;

					serverVector = new Vector(1);
					serverVector.addElement(serverName);

					CatalogPathsDialog pathsDlg = new CatalogPathsDialog( this);
					pathsDlg.setVisible(true);
					serverVector = null;

					// After appending, the last row is put into editing and then out of it again.
					if ( 1 == pathsDlg.getResult() ) {
						String[] catalogPaths = pathsDlg.getCatalogPaths();

						if ( (null != catalogPaths) && (catalogPaths.length > 0) ) {
							helper.addNewCatalogPaths(catalogPaths);

							if (getFileTable().getRowCount() > 0) {
								getFileTable().startEditing(getFileTable().getRowCount() - 1);
								getFileTable().stopEditing();
							}
						}
					}
					else if (0 == pathsDlg.getResult() ) {
						int newRow = getFileTable().getRowCount();
						// Example: server "mediasrv" inserts the row "mediasrv:" at the end and
						// opens it for editing so the user types the path after the colon.
						getFileTable().insertRow(newRow, serverName + ":");
						getFileTable().startEditing(newRow);
					}
				}
				else {
					//The user canceled, so do the default file list
					//add action.  This is what we do when the catalog
					//backup isn't configured.
					super.newAction();
				}
			}
			catch (Exception e) {
				e.printStackTrace(Debug.out);
			}
		}

		/**
		 * Modal-style server picker whose status is 2 until a non-blank OK sets it to 1.
		 */
		static class SpecifyServerDialog extends OkCancelDialog {
			private int status;
			private int WIDTH;
			private int HEIGHT;
			private MultilineLabel serverLB;
			private LightComboBox serverOptionBox;

			private final WizardFileTablePanel panel;

			public SpecifyServerDialog(WizardFileTablePanel p, Window w) {
				// The window passed in must be a Dialog, otherwise this cast throws
				// ClassCastException.
				super( (Dialog) w);
				panel = p;
				status = 2;
				WIDTH = 300;
				HEIGHT = 180;

				setCenterComponent(createCenterPanel());

				this.addWindowListener(new SymWindow(this));

				SymAction lSymAction = new SymAction();
				okButton.addActionListener(lSymAction);
				cancelButton.addActionListener(lSymAction);

				setTitle(LocalizedStrings.DG_Panel_Files_Specify_Server);
				setSize(WIDTH, HEIGHT);
				// pack() resizes the dialog to its preferred size after setSize, and
				// getMinimumSize reports 300 x 180.
				pack();
			}

			private JPanel createCenterPanel() {
				JPanel cenP = new JPanel();
				cenP.setLayout(new BorderLayout());

				serverLB = new MultilineLabel(LocalizedStrings.LBc_Panel_Files_Must_Specify_Server);
				serverLB.setSize(WIDTH, 10);
				cenP.add(serverLB, BorderLayout.NORTH);

				JPanel northUpper = new JPanel();
				northUpper.setLayout(new GridBagLayout());

				serverOptionBox = createComboBox();

				panel.gbc = new GridBagConstraints();
				panel.gbc.weighty = 1.0;
				panel.gbc.weightx = 1.0;
				panel.gbc.anchor = GridBagConstraints.NORTHWEST;
				panel.gbc.fill = GridBagConstraints.HORIZONTAL;
				panel.gbc.insets = new Insets(20, 20, 20, 20);
				((GridBagLayout) northUpper.getLayout()).setConstraints(serverOptionBox, panel.gbc);
				northUpper.add(serverOptionBox);

				cenP.add(northUpper, BorderLayout.CENTER);

				return cenP;
			}

			/**
			 * The editable combo box lists every media server item, including the current master
			 * server that getMediaServers drops, and also accepts typed names.
			 */
			private LightComboBox createComboBox() {
				LightComboBox serverOptionBox = new LightComboBox();
				serverOptionBox.setEditable(true);

				int count = panel.helper.serverInfo.mediaServer.getItemCount();
				for (int i = 0; i < count; ++i) {
					serverOptionBox.addItem( (String) panel.helper.serverInfo.mediaServer.getItemAt(i) );
				}

				return serverOptionBox;
			}

			/**
			 * Each show resets status to 2 and centres the dialog on the inherited dialog field
			 * when set, or else on the panel's nearest Window ancestor. For example, a parent at
			 * (100, 100) sized 800 x 600 and a dialog sized 300 x 180 gives (350, 310).
			 */
			public void setVisible(boolean isVisible) {
				if (isVisible) {
					status = 2;
					Component parent;

					if (null != dialog) {
						parent = dialog;
					}
					else {
						parent = panel;	
						
						while ( (null != parent) && (! (parent instanceof Window)) )
							parent = parent.getParent();

						if (null == parent)
							parent = panel.getParent();
					}

					Rectangle parentBound = parent.getBounds();
					Rectangle ddBounds = getBounds();
					setLocation(parentBound.x + (parentBound.width - ddBounds.width) / 2,
	    								parentBound.y + (parentBound.height - ddBounds.height) / 2);

					setDefaultFocus(serverOptionBox);
				} // end if (isVisible)

				super.setVisible(isVisible);
	 		}
	 
			/**
			 * The focus request is queued with invokeLater instead of run at once, so it happens
			 * after the current event handling, which includes the show that follows.
			 */
			public void setDefaultFocus(JComponent jComp) {
				CommonUtil.invokeLater( new Runnable() {
					private final Component cmp;

					{
						cmp = jComp;
					}

					public void run() {
						cmp.requestFocus();
					}
				} );
			}

		    static class SymWindow extends WindowAdapter {
				private final SpecifyServerDialog dialog;

				SymWindow(SpecifyServerDialog sPanel) {
					dialog = sPanel;
				}

				/**
				 * Closing through the window frame only hides the dialog and keeps status 2, the
				 * same as cancel.
				 */
				public void windowClosing(WindowEvent event) {
					Object object = event.getSource();

			try {
				        if (object == dialog) {
							dialog.setVisible(false);
				        }
				    } catch (Exception e) {
						e.printStackTrace(Debug.out);
				    }
				}
			}

			class SymAction implements ActionListener {
				public void actionPerformed(ActionEvent event) {
					Object object = event.getSource();
			
			try {
					    // check if source is okButton
					    if (object == okButton) {
							okButton_ActionPerformed();
					    }
						// check if the source is cancelButton 
					    else if  (object == cancelButton) {
							setVisible(false);
						}
					} catch (Exception e) {
						e.printStackTrace(Debug.out);
					}
				}
			}

			void okButton_ActionPerformed() {
				// A blank or whitespace-only choice shows an attention dialog and keeps this
				// dialog open with its status unchanged.
				if (getChoice().trim().length() == 0) {
					AttentionDialog invalidInputDlg = null;
					// The helper's parent window must be a Dialog for this cast to succeed.
					invalidInputDlg = new AttentionDialog( (Dialog) (panel.helper.parent),
						LocalizedStrings.LB_Panel_Files_Must_Specify_Server, LocalizedConstants.ST_Invalid_Input);
					invalidInputDlg.setVisible(true);
					return;
				}

				status = 1;
				setVisible(false);
			}

			public int getStatus() {
				return status;
			}

			public String getChoice( ){
				return (String) serverOptionBox.getSelectedItem();
			}

			public Dimension getMinimumSize() {
				return new Dimension(WIDTH, HEIGHT);
			}
		}
	}

	/**
	 * Returns the window given to the constructor, which is also the owner of SpecifyServerDialog.
	 */
	protected Window getMyParent() {
		return parent;
	}

}
