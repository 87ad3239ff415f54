/*
 * Builds a Swing panel where the user picks an action (verify, duplicate or import), enters
 * criteria for backup images, and sees the matching images in a table. The criteria combo boxes
 * start with only their "all" entry. The first time a dropdown opens, it sets a per-type interest
 * flag and starts a background worker that fills that list from NBData or from a shared backup
 * policies model; loads of that model are awaited on lockObjPolicies until PoliciesCallback
 * notifies. Getters turn the combo selections into command values, with "all" labels mapped to
 * allStr and blank text to null. validateFields checks them before SearchEventHandler runs the
 * search and calls display. A ReloadWindowEvent activation refreshes the lists on a new thread,
 * and closing hides the frame, resets the fields after a short delay and closes the policies
 * model.
 */
package vrts.nbu.admin.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import vrts.LocalizedConstants;
import vrts.common.swing.BusyWorker;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTitleBarButton;
import vrts.common.swing.JVTitleBarPane;
import vrts.common.swing.MessageDisplayer;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultVectorComboBoxModel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.ReloadWindowEvent;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.ScheduleTypeStrings;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModel;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelChangeAdapter;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelEvent;
import vrts.nbu.admin.bpmgmt.BackupPolicyNode;
import vrts.nbu.admin.icache.GlobalAttrPortal;
import vrts.nbu.admin.icache.PolicyPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Serves as the ActionListener for both the search button and the title bar toggle button, and as
 * the WindowListener whose activation and closing calls drive data refresh and field reset.
 */
public class SearchImages extends JPanel
		implements ImagesConstants, CommandArgumentSupplier, WindowListener, LocalizedStrings, ActionListener {

	// Input fields for search criteria
	protected LightComboBox mediaHostChoice;

	protected CommonRadioButton mediaIDRadio; // media ID
	protected LightComboBox mediaIDChoice; // media id
	protected CommonRadioButton pathnameRadio; // pathname radio
	protected LightComboBox pathnameChoice = null; // pathname
	protected DateTimeSpinner fromDTS;
	protected DateTimeSpinner toDTS;
	/**
	 * Keeps mediaIDRadio and pathnameRadio mutually exclusive; mediaChanged then enables the combo
	 * that matches the selected radio.
	 */
	protected ButtonGroup mediaCheckboxGroup; // Group radio buttons
	/**
	 * Holds Verify at index 0, Duplicate at 1 and Import at 2; actionChanged maps these indexes to
	 * screenType 2, 3 and 1.
	 */
	protected LightComboBox actionChoice;

	// Input fields for search optional criteria
	protected LightComboBox copiesChoice;
	protected LightComboBox classnameChoice;
	protected LightComboBox clientHostnameChoice;
	protected CommonLabel backupTypeLB;
	protected LightComboBox backupTypeChoice;

	protected CommonImageButton  searchButton;

	// results panel
	protected JVMultiViewPane mvpane; // multiview pane
	protected SearchImagesTableModel tableModel; // model containing results
	private JVTable table; // table which displays results
	private JVTitleBarPane jTitleBarPane; // label above search results table
	private JVTitleBarButton jbTitleBarButton; // vertical dotted line button

	/**
	 * Each model is pointed at one of the Vectors below through changeModel; reloads clear and
	 * refill those Vectors and then call changeModel again.
	 */
	protected DefaultVectorComboBoxModel mediaHostModel;
	protected DefaultVectorComboBoxModel mediaIDModel;
	protected DefaultVectorComboBoxModel pathnameModel;
	protected DefaultVectorComboBoxModel actionModel;
	protected DefaultVectorComboBoxModel classnameModel;
	protected DefaultVectorComboBoxModel clientHostnameModel;
	protected DefaultVectorComboBoxModel backupTypeModel;
	protected DefaultVectorComboBoxModel copiesModel;

	/**
	 * Backing vectors for the combo models; each list that has an "all" entry keeps it at index 0,
	 * ahead of the values fetched from the server.
	 */
	Vector mediaHostData, mediaIDData, classnameData, clientHostnameData, pathnameData;
	Vector backupTypeData, copiesData;
	/**
	 * Cached client and policy lists; PoliciesChangeAdapter nulls both, so the next refreshModels
	 * reloads them even when no refresh is requested.
	 */
	String clients[] = null;
	String policies[] = null;

	private int preferredWidth = 600;
	private int preferredHeight = 450;

	protected String currentHost = ""; // current media host

	protected NBData nbData;

	private Cursor defaultCursor;
	protected ErrorHandler errHandler;

	String currentSelection = "";

	private CommonImageButton toggleButton;
	protected SearchEventHandler searchEventHandler = null;
	private String currentServer; // current server name

	protected boolean allowMultiple = false;
	protected HelpTopicInfo helpTopicInfo;

	private final static int MAX_NO_COPIES = 10; // maximum number of copies shown in the copies list

	// 1 = import, 2 = verify, 3 = duplicate
	private int screenType = 2;

	/**
	 * Set by close so that the next initializeView resets the date range; initializeView clears it
	 * once the range has been reset.
	 */
	private boolean reloadDateTime = true;
	/**
	 * True only until the first initializeView, which forces every list to be refetched; later
	 * activations pass false and reuse cached lists.
	 */
	private boolean refreshNeeded = true;

	// Notified when the table selection or the action changes
	protected ChangeListener changeListener = null;
	private ImagesMain imagesMain;

	// Table Layout of the Panel
	double border = 2.0;
	/**
	 * Layout sizes shared by the panel builders, where the negative values are the TableLayout
	 * codes for fill and preferred. createSearchPanel and createMediaPanel overwrite border,
	 * vSmallGap and vGap, so panels built after them use the changed values.
	 */
	double fill = -1.0;
	double preferred = -2.0;
	double vSmallGap = 1.0;
	double vGap = 4.0;
	double hSmallGap = 1.0;
	double hGap = 5.0;
	/**
	 * Height of a default LightComboBox combined with a fixed width of 50. It is the preferred
	 * size of the pathname and policy combos and supplies the height for the action and copies
	 * combos.
	 */
	private Dimension prefComboSize;

	// Common strings used in search for cmd args.
	private String FILE_SEPARATOR;
	/**
	 * Read once from the server request in the constructor and handed out through getNBBinPath,
	 * getNBAdmincmdPath and getFileSeparator.
	 */
	private String NB_BIN_PATH;
	private String NB_ADMINCMD_PATH;

	protected String allStr;

	/**
	 * One flag per READ_* index. A flag turns true when the user first opens the matching
	 * dropdown; until then, onSelect and getDataFromPortal offer only the "all" entry instead of
	 * querying the server.
	 */
	private boolean userInterestFlags[];
	private int TYPES_OF_DATA_SUPPORTED = 5;
	// these constants defines the index in the array for various server types
	private final int READ_CLIENT = 0;
	private final int READ_MEDIA = 1;
	private final int READ_VMPOOL = 2;
	private final int READ_MEDSERVER = 3;
	private final int READ_POLICY = 4;

	private UIArgumentSupplier arg;

	/**
	 * A single BusyWorker reused for every background list load; the Integer passed to startWork
	 * selects the READ_* type to load.
	 */
	private ServerDataProgressWorker worker;
	/**
	 * Set when the worker or a policies load is interrupted. fetchPolicies and fetchClients then
	 * keep their previously cached arrays instead of reading the model.
	 */
	private boolean loadInterrupted;

	private Object lockObj = new Object();
	/**
	 * Monitor on which fetchPolicies and fetchClients wait for a policies load, and which
	 * PoliciesCallback notifies.
	 */
	private Object lockObjPolicies = new Object();
	/**
	 * Cached server results for the pathname, media ID and media host lists; onSelect reuses them
	 * unless a refresh is requested.
	 */
	private String pathNames[] = null;
	private String mediaID[] = null;
	private String hostNames[] = null;

	// UI panels
	private JPanel upperPanel;
	private UIComponent uiComp;
	private MessageDisplayer messageDisplayer;
	/**
	 * Opened lazily by openPoliciesModel and closed by closeDownPolicyModel when the dialog
	 * closes.
	 */
	private BackupPoliciesModel policiesModel;
	private PoliciesChangeAdapter plChangeAdapter;

	/**
	 * Cleared when the server's global attributes report isBS; the media host combo then stays
	 * disabled.
	 */
	boolean remoteMediaServerAllowed = true;

	FieldValidator fieldValidator = new FieldValidator();

	/**
	 * Builds the results table first and then the criteria panel, whose construction creates the
	 * combo models and date spinners. Only after that does it fill them through initInputFields,
	 * because that method writes into those models and spinners. arg is stored first because the
	 * media panel already queries the server portal through it.
	 */
	public SearchImages(UIArgumentSupplier arg) {
		super();
		this.arg = arg;

		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		FILE_SEPARATOR = arg.getServerRequest().getFileSeparator();
		NB_BIN_PATH = arg.getServerRequest().getNBBinPath();
		NB_ADMINCMD_PATH = arg.getServerRequest().getNBAdmincmdPath();

		this.userInterestFlags = new boolean[this.TYPES_OF_DATA_SUPPORTED];

		setLayout(new BorderLayout());

		LightComboBox comboBox = new LightComboBox();
		// Only the height of a default combo is kept; the width is replaced by 50 just below.
		prefComboSize = new Dimension(comboBox.getPreferredSize());
		prefComboSize.width = 50;

		tableModel = new SearchImagesTableModel();
		mvpane = new JVMultiViewPane(tableModel);

		// Create Search Images table and put it in center
		JPanel bottomPanel = (JPanel) createTable();
		// A zero minimum and preferred size lets the results area take whatever space the criteria
		// panel leaves in the center.
		bottomPanel.setMinimumSize(new Dimension(0, 0));
		bottomPanel.setPreferredSize(new Dimension(0, 0));
		upperPanel = (JPanel) createCriteriaPanel();
		Dimension panelDimension = upperPanel.getPreferredSize();
		int minW = panelDimension.width;
		// Lets the criteria panel shrink to 100 pixels narrower than its preferred width, but
		// never below its preferred height.
		upperPanel.setMinimumSize(new Dimension(minW - 100, panelDimension.height));
		add(upperPanel, BorderLayout.NORTH);

		// Now all components have been created, initialise with current media host.
		initInputFields("");
		uiComp = new UIComponent();

		uiComp.setContent(bottomPanel);
		add(uiComp, BorderLayout.CENTER);

		// Save commonly used variables
		currentServer = arg.getServerName();

		errHandler = new ErrorHandler(this);

		// Gather data from netbackup
		nbData = new NBData(this.arg, this);

		messageDisplayer = uiComp.getMessageDisplayer();

		// Handles search requests
		searchEventHandler = new SearchEventHandler(this);

		// Help topic information
		helpTopicInfo = new HelpTopicInfo(2, "ImageVerifyHelp");
		this.worker = new ServerDataProgressWorker();
	}

	/**
	 * Runs when the panel is added to a container. The grandparent must be an ImagesMain, or the
	 * cast throws ClassCastException; only after this can SearchEventHandler and actionPerformed
	 * reach imagesMain.
	 */
	public void addNotify() {
		super.addNotify();

		imagesMain = (ImagesMain) getParent().getParent();
		searchEventHandler.setSearchImagesAndImagesMain(this, imagesMain);
	}

	/**
	 * Holds a single listener, so a later call replaces the earlier one. It is notified with a
	 * null event on table selection changes, action changes and after display.
	 */
	public void addChangeListener(ChangeListener l) {
		changeListener = l;
	}

	public UIComponent getUIComponent() {
		return uiComp;
	}

	public boolean isRemoteMediaServerAllowed() {
		return remoteMediaServerAllowed;
	}

	public JVMultiViewPane getView() {
		return mvpane;
	}

	/**
	 * Flags are indexed by the READ_* constants; DropdownLoader sets them, and onSelect and
	 * getDataFromPortal read them to decide whether to query the server.
	 */
	public void setUserInterestFlag(int type, boolean flag) {
		if (type < 0 || type > TYPES_OF_DATA_SUPPORTED)
			throw new IllegalArgumentException("Illegal Argument" + type);
		else
			userInterestFlags[type] = flag;
	}

	public boolean getUserInterestFlag(int type) {
		if (type < 0 || type > TYPES_OF_DATA_SUPPORTED)
			throw new IllegalArgumentException("Illegal Argument" + type);
		else
			return userInterestFlags[type];
	}

	// Initialise all of the input fields
	private void initInputFields(String ch) {
		// Replaces the media ID, pathname and media host vectors with fresh ones holding only
		// their "all" entry and selects it. The class name and client vectors start empty until
		// refreshModels or the worker fills them.
		currentHost = ch;

		setDateTime();

		allStr = LB_All;

		mediaHostData = new Vector<>(50);
		mediaIDData = new Vector<>(50);
		classnameData = new Vector<>(50);
		clientHostnameData = new Vector<>(50);
		pathnameData = new Vector<>(50);
		mediaIDData.addElement(allStr);
		mediaIDModel.changeModel(mediaIDData);

		setSelectedIndex(mediaIDChoice, 0);
		mediaIDRadio.setSelected(true); // override any previous state

		pathnameData.addElement(allStr);
		pathnameModel.changeModel(pathnameData);
		setSelectedIndex(pathnameChoice, 0);

		mediaHostData.addElement(LB_All_Media_Hosts);
		if (currentHost != null && currentHost.length() > 0) {
			mediaHostData.addElement(currentHost);
		}
		mediaHostModel.changeModel(mediaHostData);
		setSelectedIndex(mediaHostChoice, 0);
	}

	/**
	 * Sets To to today at 23:59:59 and From to the date 24 hours before now: 86,400 seconds times
	 * 1000 gives 86,400,000 ms, which still fits in an int. Runs at construction and again in
	 * initializeView after each close.
	 */
	void setDateTime() {
		int dayInSeconds = 24 * 60 * 60;
		Date now = new Date();
		toDTS.setDate(now);
		toDTS.setTime(23, 59, 59);
		Date yesterday = new Date(now.getTime() - (dayInSeconds * 1000));
		fromDTS.setDate(yesterday);
	}

	// Create the table to display search results.
	protected Component createTable() {
		// If the multiview pane cannot supply its table, an empty panel is returned and table
		// stays null, which display and redisplay check for.
		JPanel myPanel = new JPanel();

		try {
			table = mvpane.getTable();
		} catch (Exception ex) {
			ex.printStackTrace();
			debugPrint("Unable to create table");
			return myPanel;
		}

		table.setColumnSelectionAllowed(false);
		// Every selection change is forwarded to the single changeListener with a null event.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (null != changeListener) {
					changeListener.stateChanged(null);
				}
			}
		});

		// add the focus border around table so it is visible
		FocusedLineBorder fb = new FocusedLineBorder(table.getBackground(), table, mvpane);
		mvpane.setBorder(new CompoundBorder(fb, mvpane.getBorder()));

		tableModel.setTable(table); // now the model has the table

		// Add the title bar panel above the table
		jTitleBarPane = new JVTitleBarPane();
		jTitleBarPane.setTitleText(LB_Search_Results);
		mvpane.setTitleBarPane(jTitleBarPane);

		JPanel eastP = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// The button toggles the criteria panel through actionPerformed.
		jbTitleBarButton = new JVTitleBarButton();
		jbTitleBarButton.addActionListener(this);
		jTitleBarPane.setEastComponent(jbTitleBarButton);

		myPanel.setLayout(new BorderLayout());
		myPanel.add(mvpane, BorderLayout.CENTER);
		return myPanel;
	}

	// Localize a column header
	public String localizeColumnHeader(int index) {
		// Index 7 is the primary column that canSetPrimary reads. An unknown index is logged and
		// yields an empty header.
		switch (index) {
		case -1:
			return vrts.LocalizedConstants.CH_Master_Server;
		case 0:
			return CH_Backup_ID;
		case 1:
			return CH_Date;
		case 2:
			return vrts.nbu.LocalizedConstants.CH_Class;
		case 3:
			return vrts.nbu.LocalizedConstants.CH_Schedule;
		case 4:
			return CH_Media_Server;
		case 5:
			return vrts.nbu.LocalizedConstants.CH_Media_ID;
		case 6:
			return CH_Copy_No;
		case 7:
			return CH_Primary;
		default:
			errorPrint("localizeColumnHeader(" + index + ") unknown column");
			return "";
		}
	}

	// Create the panel for all of the search criteria
	protected Component createCriteriaPanel() {
		JPanel infoP = new JPanel();
		// The first column takes half the width. The rows hold the action label, the action combo
		// and the search panel, which spans columns 1 to 3.
		double[][] size = { { border, .5, fill, border }, { border, preferred, vSmallGap, preferred, vGap, preferred, border } };
		infoP.setLayout(new TableLayout(size));

		infoP.add(new CommonLabel(LBc_Action), "1,1");
		actionChoice = new LightComboBox();
		actionChoice.addItem(LB_Verify);
		actionChoice.addItem(LB_Duplicate);
		actionChoice.addItem(LB_Import);
		// Minimum width 100 and preferred width 150 (the 50-pixel base plus 100), both at the
		// default combo height.
		actionChoice.setMinimumSize(new Dimension(100, prefComboSize.height));
		actionChoice.setPreferredSize(new Dimension(prefComboSize.width + 100, prefComboSize.height));

		// A combo selection change fires both a deselect and a select ItemEvent; actionChanged
		// reads the selected index both times, and the second call returns early because
		// screenType already matches.
		actionChoice.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent se) {
				actionChanged(se);
			}
		});
		infoP.add(actionChoice, "1,3,l");

		JPanel searchPanel = createSearchPanel();
		infoP.add(searchPanel, "1,5,3,5");

		return infoP;
	}

	// Create panel with search criteria
	public JPanel createSearchPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(), LB_Search_For_Images));

		// Overwrites the shared border field, which the builders called after this one read.
		border = 1.0;
		// The media criteria take 65% and the date range 35% of the left column. The right column
		// holds the optional criteria across both rows, with the search button at its bottom
		// right.
		double[][] size = {
				// Columns
				{ border, fill, hGap, fill, border },
				// Rows
				{ border, .65, vGap, .35, border } };
		panel.setLayout(new TableLayout(size));

		panel.add(createMediaPanel(), "1,1");
		panel.add(createDateTimePanel(), "1,3");

		// the search button
		searchButton = new CommonImageButton(BT_Search_Now);
		searchButton.addActionListener(this);
		searchButton.setName("search");
		panel.add(searchButton, "3,3,r,b");
		panel.add(createRightCriteria(), "3,1,3,3,f,t");
		return panel;
	} // createSearchPanel

	//	Create the panel containing the
	//	fields for media host, media id, pathname and associated radio buttons.
	protected Component createMediaPanel() {
		// Check if Global settings has media server option allowed/disabled
		ServerPortal sp = PortalControl.getServerPortal(arg);
		// Disables the media host field when the server's global attributes report isBS. On
		// PortalException, the message is printed and remoteMediaServerAllowed keeps its previous
		// value.
		GlobalAttrPortal gp = sp.getGlobalAttrPortal();
		try {
			remoteMediaServerAllowed = !(gp.getGlobalAttributes(sp.getServerName())).isBS;
		} catch (PortalException pe) {
			System.out.println("Could not get Global Attributes - " + pe.getMessage());
		}

		JPanel infoP = new JPanel();
		infoP.setBorder(new TitledBorder(new EtchedBorder(), LB_Media));

		// These writes change the shared layout fields for every panel built afterwards, including
		// the date/time and right criteria panels.
		border = 0.0;
		vSmallGap = 0.0;
		vGap = 2.0;
		double[][] size = { { border, 0.4, hGap, fill, border }, { border, preferred, vSmallGap, preferred, vGap, preferred, vSmallGap, preferred, border } };
		infoP.setLayout(new TableLayout(size));

		mediaCheckboxGroup = new ButtonGroup(); // group radio buttons
		// Starts selected. Both radios call mediaChanged on any item change, which fires for the
		// deselected radio as well as the selected one.
		mediaIDRadio = new CommonRadioButton(LBc_Media_ID_to_search, true); // media ID
		mediaCheckboxGroup.add(mediaIDRadio); // add to checkbox group
		mediaIDRadio.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent se) {
				mediaChanged();
			}
		});
		infoP.add(mediaIDRadio, "1,1");

		CommonLabel mediaLab = new CommonLabel(LBc_Media_host);
		infoP.add(mediaLab, "3,1");

		mediaIDModel = new DefaultVectorComboBoxModel();
		mediaIDChoice = new LightComboBox(mediaIDModel);
		mediaIDChoice.setEditable(true);
		mediaIDChoice.setEnabled(true);
		infoP.add(mediaIDChoice, "1,3");
		mediaIDChoice.setPreferredSize(new Dimension(60, 26));
		// Each list combo gets a DropdownLoader for its READ_* type, so its contents are fetched
		// only when it is first opened.
		mediaIDChoice.addPopupMenuListener(new DropdownLoader(READ_MEDIA));

		mediaHostModel = new DefaultVectorComboBoxModel();
		mediaHostChoice = new LightComboBox(mediaHostModel);
		mediaHostChoice.setEditable(true);
		// The initial enabled state comes from the global attribute check above; mediaChanged
		// later enables it only on the import screen.
		mediaHostChoice.setEnabled(remoteMediaServerAllowed);
		mediaLab.setEnabled(remoteMediaServerAllowed);

		infoP.add(mediaHostChoice, "3,3");
		mediaHostChoice.addPopupMenuListener(new DropdownLoader(READ_MEDSERVER));

		pathnameRadio = new CommonRadioButton(LBc_Pathname, false);
		mediaCheckboxGroup.add(pathnameRadio);
		pathnameRadio.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent se) {
				mediaChanged();
			}
		});
		infoP.add(pathnameRadio, "1,5,3,1");

		pathnameModel = new DefaultVectorComboBoxModel();
		pathnameChoice = new LightComboBox(pathnameModel);
		pathnameChoice.setEditable(true);
		// Starts disabled because the media ID radio is selected by default.
		pathnameChoice.setEnabled(false);
		pathnameChoice.setPreferredSize(prefComboSize);
		pathnameChoice.setUsingSteppedPopup(true);
		infoP.add(pathnameChoice, "1,7,3,1");
		pathnameChoice.addPopupMenuListener(new DropdownLoader(READ_VMPOOL));

		return infoP;
	}

	/**
	 * Only one of the two search keys is editable at a time. With media ID chosen, the media host
	 * combo is enabled only when screenType is 1 and remote media servers are allowed; with
	 * pathname chosen, both media combos are disabled.
	 */
	public void mediaChanged() {
		if (pathnameRadio.isSelected()) {
			pathnameChoice.setEnabled(true);
			mediaIDChoice.setEnabled(false);
			mediaHostChoice.setEnabled(false);
		} else {
			pathnameChoice.setEnabled(false);
			mediaIDChoice.setEnabled(true);
			// media host is only editable on the import screen
			mediaHostChoice.setEnabled(screenType == 1 && remoteMediaServerAllowed);
		}
		mediaIDChoice.repaint();
		mediaHostChoice.repaint();
		pathnameChoice.repaint();
	}

	/**
	 * Maps the combo index to screenType (0 to verify 2, 1 to duplicate 3, anything else to import
	 * 1) and returns early when the value is unchanged. Import disables the pathname radio and
	 * forces the media ID radio. Example: switching from verify to import turns the copies list
	 * [Primary, copy labels...] into [All copies, copy labels...] and selects index 0.
	 */
	public void actionChanged(ItemEvent ie) {
		int scrtyp = actionChoice.getSelectedIndex();

		if (scrtyp == 0) {
			if (screenType == 2) {
				return;
			} else {
				screenType = 2;
			}
		} else if (scrtyp == 1) {
			if (screenType == 3) {
				return;
			} else {
				screenType = 3;
			}
		} else {
			if (screenType == 1) {
				return;
			} else {
				screenType = 1;
			}
		}

		if (screenType == 1) {
			pathnameRadio.setEnabled(false);
			pathnameRadio.setSelected(false);
			mediaIDRadio.setSelected(true);
			// Inserting before removing keeps the list at 11 entries: ten copy labels plus one
			// leading label that depends on the screen.
			if (!copiesData.contains(LB_All_Copies)) {
				copiesData.insertElementAt(LB_All_Copies, 0);
			}
			copiesData.removeElement(LB_Copy_Primary);
			copiesModel.changeModel(copiesData);
			copiesChoice.setSelectedIndex(0);
		} else if (screenType == 2) {
			// Verify and duplicate build the same copies list, with the primary label first.
			pathnameRadio.setEnabled(true);
			if (!copiesData.contains(LB_Copy_Primary)) {
				copiesData.insertElementAt(LB_Copy_Primary, 0);
			}
			copiesData.removeElement(LB_All_Copies);
			copiesModel.changeModel(copiesData);
			copiesChoice.setSelectedIndex(0);
		} else if (screenType == 3) {
			pathnameRadio.setEnabled(true);
			if (!copiesData.contains(LB_Copy_Primary)) {
				copiesData.insertElementAt(LB_Copy_Primary, 0);
			}
			copiesData.removeElement(LB_All_Copies);
			copiesModel.changeModel(copiesData);
			copiesChoice.setSelectedIndex(0);
		}

		// Re-applies the enabled states, because the media host rule depends on screenType.
		mediaChanged();

		if (null != changeListener) {
			changeListener.stateChanged(null);
		}
	}

	//Create the Date/Time Panel for the From and To dates
	private Component createDateTimePanel() {

		// Built after createMediaPanel, so border is 0 here. The labels sit in a column 4 pixels
		// from the edge with 8 pixels between them (vGap 2 plus 6), while the spinners are 2
		// pixels apart.
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(new TitledBorder(new EtchedBorder(), LB_Date_Time_Range));
		JPanel leftPanel = new JPanel();

		double[][] size = { { border + 4, preferred, border }, { border, preferred, vGap + 6, preferred, border } };
		leftPanel.setLayout(new TableLayout(size));
		leftPanel.add(new CommonLabel(LocalizedConstants.LBc_From), "1,1");
		leftPanel.add(new CommonLabel(LocalizedConstants.LBc_To), "1,3");

		JPanel rightPanel = new JPanel();
		size = new double[][] { { border, preferred, border }, { border, preferred, vGap, preferred, border } };
		rightPanel.setLayout(new TableLayout(size));
		// Both spinners start at the current time; setDateTime later moves them to the default
		// range.
		Date date = new Date();
		fromDTS = new DateTimeSpinner(date, true);
		fromDTS.setFrame(getFrame());
		rightPanel.add(fromDTS, "1,1,l");
		toDTS = new DateTimeSpinner(date, true);
		toDTS.setFrame(getFrame());
		rightPanel.add(toDTS, "1,3,l");

		// Both spinners use the To spinner's preferred size as their minimum; the right panel's
		// minimum height fits two spinners plus 10 pixels.
		Dimension d = toDTS.getPreferredSize();
		fromDTS.setMinimumSize(d);
		toDTS.setMinimumSize(d);

		rightPanel.setMinimumSize(new Dimension(d.width, (2 * d.height) + 10));

		size = new double[][] { { border, preferred, hGap, fill, border }, { border, preferred, border } };
		mainPanel.setLayout(new TableLayout(size));
		mainPanel.add(leftPanel, "1,1");
		mainPanel.add(rightPanel, "3,1,l");

		return mainPanel;
	} // createDateTimePanel

	// Create the panel to contain input fields for the right "OR" criteria
	private JPanel createRightCriteria() {
		// Eight preferred rows form four label/field pairs (copies, policy, client, backup type),
		// with vSmallGap inside each pair and vGap between pairs.
		JPanel optionPanel = new JPanel();
		double[][] size = { { border, fill, border },
				{ border, preferred, vSmallGap, preferred, vGap, preferred, vSmallGap, preferred, vGap, preferred, vSmallGap, preferred, vGap, preferred, vSmallGap,
						preferred, border } };
		optionPanel.setLayout(new TableLayout(size));

		// COPIES - default is the first entry
		CommonLabel copiesCL = new CommonLabel(LBc_Copies);
		optionPanel.add(copiesCL, "1,1");

		// Starts as the verify list: the primary label followed by the first MAX_NO_COPIES entries
		// of LB_Copy, 11 in all, shown without scrolling by a row count of 12.
		copiesData = new Vector<>(MAX_NO_COPIES + 2);
		copiesData.addElement(LB_Copy_Primary);
		for (int i = 0; i < MAX_NO_COPIES; i++)
			copiesData.addElement(LB_Copy[i]);
		copiesModel = new DefaultVectorComboBoxModel();
		copiesModel.changeModel(copiesData);
		copiesChoice = new LightComboBox(copiesModel);
		copiesChoice.setSelectedIndex(0);
		copiesChoice.setMaximumRowCount(MAX_NO_COPIES + 2);
		copiesChoice.setPreferredSize(new Dimension(80, prefComboSize.height));

		optionPanel.add(copiesChoice, "1,3");

		CommonLabel classJL = new CommonLabel(vrts.nbu.LocalizedConstants.LBc_Class_name);
		optionPanel.add(classJL, "1,5");
		// Create the combo box
		classnameModel = new DefaultVectorComboBoxModel(); // create the model
		classnameChoice = new LightComboBox(classnameModel);
		classnameChoice.setEditable(true);
		classnameChoice.setEnabled(true);
		classnameChoice.setPreferredSize(prefComboSize);
		classnameChoice.setUsingSteppedPopup(true);
		// Policy names load through the policies model the first time this popup opens.
		classnameChoice.addPopupMenuListener(new DropdownLoader(READ_POLICY));

		optionPanel.add(classnameChoice, "1,7");

		CommonLabel clientHostnameJL = new CommonLabel(vrts.nbu.LocalizedConstants.LBc_Client_host_name);
		optionPanel.add(clientHostnameJL, "1,9");

		clientHostnameModel = new DefaultVectorComboBoxModel();
		clientHostnameChoice = new LightComboBox(clientHostnameModel);
		clientHostnameChoice.setEditable(true);
		clientHostnameChoice.setEnabled(true);
		optionPanel.add(clientHostnameChoice, "1,11");
		clientHostnameChoice.addPopupMenuListener(new DropdownLoader(READ_CLIENT));

		backupTypeLB = new CommonLabel(vrts.nbu.LocalizedConstants.LBc_Type_of_backup);
		optionPanel.add(backupTypeLB, "1,13");

		// BACKUP TYPE - default "All"
		backupTypeModel = new DefaultVectorComboBoxModel();
		backupTypeChoice = new LightComboBox(backupTypeModel);
		backupTypeChoice.setUsingSteppedPopup(true);
		// Index 0 is the all-backup-types label; getBackupType turns the other entries into
		// command codes.
		backupTypeData = new Vector<>(7);
		backupTypeData.addElement(LB_All_Backup_Types);
		backupTypeData.addElement(ScheduleTypeStrings.FULL_BACKUP);
		backupTypeData.addElement(ScheduleTypeStrings.DIFFERENTIAL_INCREMENTAL_BACKUP);
		backupTypeData.addElement(ScheduleTypeStrings.CUMULATIVE_INCREMENTAL_BACKUP);
		backupTypeData.addElement(ScheduleTypeStrings.USER_BACKUP);
		backupTypeData.addElement(ScheduleTypeStrings.USER_ARCHIVE);
		backupTypeData.addElement(ScheduleTypeStrings.DB_APPLICATION_BACKUP);
		backupTypeModel.changeModel(backupTypeData);
		setSelectedIndex(backupTypeChoice, 0);

		optionPanel.add(backupTypeChoice, "1,15");

		// Runs only after copiesData exists, because actionChanged edits it; index 0 is verify,
		// which matches screenType's initial value of 2.
		actionChoice.setSelectedIndex(0);

		return optionPanel;
	}

	//Display the results of the search in the table.
	public void display(ImageInfo[] info) {
		// A null array leaves the table untouched. Otherwise the model is cleared, null entries
		// are logged and skipped, and the label counts only the rows added: an array of 3 with one
		// null shows 2. The change listener is notified at the end.
		if (info == null) {
			return;
		}

		if (table == null) {
			errorPrint("display(ImageInfo): table widget is null");
			return;
		}

		tableModel.reset();
		int numImages = 0;
		if (info.length != 0) {
			for (int i = 0; i < info.length; i++) {
				if (info[i] == null) {
					errorPrint("display(ImageInfo[]): ImageInfo[" + i + "] is null");
				} else {
					tableModel.addRow(info[i]);
					numImages++;
				}
			}
		} else {
			table.repaint();
		}
		tableModel.fireTableDataChanged();
		setSearchResultsLabel(numImages);

		if (null != changeListener) {
			changeListener.stateChanged(null);
		}
	}

	// Sets the Search Results Label
	private void setSearchResultsLabel(int numImages) {
		// A count of -1 means no search has been run and shows the prompt. Any other count is
		// substituted as argument {0} of LB_Search_Results_Fmt, so 0 produces the formatted
		// zero-results text.
		String m = null;
		if (numImages == -1) {
			m = LB_Search_Prompt;
		} else {
			String format = LB_Search_Results_Fmt;
			String[] message = new String[1];
			message[0] = Integer.toString(numImages);
			StringBuffer formattedMessage = new StringBuffer();
			MessageFormat mform = new MessageFormat(format);
			mform.format(message, formattedMessage, null);
			m = formattedMessage.toString();
		}
		jTitleBarPane.setTitleText(m);
	} // setSearchResultsLabel

	// re-display the entire vector of ImageInfo
	protected void redisplay(Vector vec) {
		// Unlike display, a null vector resets the label to the search prompt (count -1) and an
		// empty one reports 0. Every element must be an ImageInfo or the cast fails, and the
		// change listener is not notified.
		if (table == null) {
			errorPrint("display(ImageInfo): table widget is null");
			return;
		}
		int numImages = 0;
		tableModel.reset();
		if (vec == null) {
			numImages = -1;
		}
		if (vec != null && vec.size() != 0) {
			for (int i = 0; i < vec.size(); i++) {
				ImageInfo thisInfo = (ImageInfo) vec.elementAt(i);
				tableModel.addRow(thisInfo);
				numImages++;
			}
			tableModel.fireTableDataChanged();
		} else {
			table.repaint();
		}
		setSearchResultsLabel(numImages);

	} // redisplay

	public Dimension getMyPreferredSize() {
		return new Dimension(preferredWidth, preferredHeight);
	}

	// Get the media ID from the combo box
	public String getMediaID() {
		// Returns allStr for the "all" entry in any letter case, otherwise the trimmed text, or
		// null when it is blank. For example, "  A0001 " gives "A0001" and "   " gives null.
		String str = (String) mediaIDChoice.getSelectedItem();
		if (str == null) {
			return null;
		} else if (str.equalsIgnoreCase(LB_All)) {
			return allStr;
		} else {
			return notBlank(str);
		}
	}

	// Get the pathname from the combo box
	public String getMediaPathname() {
		String str = (String) pathnameChoice.getSelectedItem();
		if (str == null) {
			return null;
		} else if (str.equalsIgnoreCase(LB_All)) {
			return allStr;
		} else {
			return notBlank(str);
		}
	}

	/**
	 * On the import screen the media ID is used whatever radio is set; otherwise the selected
	 * radio chooses between media ID and pathname.
	 */
	public String getMedia() {
		String str = (String) mediaIDChoice.getSelectedItem();
		if (getApplicationType() == 1) // Import application
			return getMediaID();

		if (mediaIDRadio.isSelected()) {
			return getMediaID();
		} else {
			return getMediaPathname();
		}
	}

	// Get the from date as a Date
	public Date getFromDate() {
		return fromDTS.getDate();
	}

	// Get the to date as a Date
	public Date getToDate() {
		return toDTS.getDate();
	}

	// Get the classname from the combo box
	public String getClassname() {
		// Uses the same mapping as getMediaID but matches the all-policies label; every "all"
		// label comes back as allStr, so callers test a single value.
		String str = (String) classnameChoice.getSelectedItem();
		if (str == null) {
			return null;
		} else if (str.equalsIgnoreCase(LB_All_Policies)) {
			return allStr;
		} else {
			return notBlank(str);
		}
	}

	// Get the client host name from the combo box
	public String getClientHostname() {
		String str = (String) clientHostnameChoice.getSelectedItem();
		if (str == null) {
			return null;
		} else if (str.equalsIgnoreCase(LB_All_Clients)) {
			return allStr;
		} else {
			return notBlank(str);
		}
	}

	// Get the media host name from the combo box
	public String getMediaHostname() {
		// Matches the all-media-hosts label, which initInputFields and onSelect always place at
		// index 0.
		String str = (String) mediaHostChoice.getSelectedItem();
		if (str == null) {
			return null;
		} else if (str.equalsIgnoreCase(LB_All_Media_Hosts)) {
			return allStr;
		} else {
			return notBlank(str);
		}
	}

	// Get the frame
	public Frame getFrame() {
		return arg.getFrame();
	}

	// Get the current triggering server name
	public String getCurrentServer() {
		return currentServer;
	}

	public boolean getAllowMultiple() {
		return allowMultiple;
	}

	// Get the backup type from the combo box
	public String getBackupType() {
		// Maps the localized schedule labels to command codes: full to FULL, differential to INCR,
		// cumulative to CINC, user archive to UARC, and both user backup and database application
		// backup to UBAK. The "all" label gives allStr and any other text gives null.
		String str = (String) backupTypeChoice.getSelectedItem();

		if (str.equalsIgnoreCase(LB_All_Backup_Types)) {
			return allStr;
		} else {
			str = notBlank(str);
			if (str != null) {
				if (str.equals(ScheduleTypeStrings.FULL_BACKUP)) {
					return "FULL";
				} else if (str.equals(ScheduleTypeStrings.DIFFERENTIAL_INCREMENTAL_BACKUP)) {
					return "INCR";
				} else if (str.equals(ScheduleTypeStrings.CUMULATIVE_INCREMENTAL_BACKUP)) {
					return "CINC";
				} else if (str.equals(ScheduleTypeStrings.USER_BACKUP) || str.equals(ScheduleTypeStrings.DB_APPLICATION_BACKUP)) {
					return "UBAK";
				} else if (str.equals(ScheduleTypeStrings.USER_ARCHIVE)) {
					return "UARC";
				}
			}
		}
		return null;
	}

	// Get the source copy
	public int getSourceCopy() {
		// Returns the combo index as the copy number. The verify and duplicate lists begin with
		// the primary label, so index 0 means primary; the import list begins with all copies, so
		// index 0 becomes -1 while index 2 stays 2.
		int retCopy = copiesChoice.getSelectedIndex();
		if (screenType != 1)
			return retCopy;
		else { // For Import, to maintain the below equality
				// ALL corresponds to -1, primary to 0
			if (retCopy > 0)
				return retCopy;
			else
				return -1;
		}
	}

	// Get the log files
	public boolean getLogFiles() {
		// Always false, and getPreserveMPX returns this same value.
		return false;
	}

	// Get the preserve multiplexing
	public boolean getPreserveMPX() {
		return getLogFiles();
	}

	// Get the selected image IDs - return null if none selected
	public String[] getSelectedImageIDs() {

		// Converts the selected view rows to model rows with getSelectedDataModelRows, since view
		// order can differ from model order. Returns null, not an empty array, when nothing is
		// selected.
		String ids[] = null;
		int selOneToMany = table.getSelectedRowCount();
		if (selOneToMany > 0) {
			int[] modelRowIds = table.getSelectedDataModelRows();
			ids = new String[selOneToMany];
			for (int i = 0; i < selOneToMany; i++) {
				ImageInfo ii = (ImageInfo) tableModel.getRowObject(modelRowIds[i]);
				ids[i] = ii.getImageID().toString();
			}
			return ids;
		} else {
			return ids;
		}
	}

	// Get the selected image
	public ImageInfo[] getSelectedImageInfos() {
		// Uses the same row mapping as getSelectedImageIDs but returns the row objects themselves.
		ImageInfo ii[] = null;
		int selOneToMany = table.getSelectedRowCount();
		if (selOneToMany > 0) {
			int[] modelRowIds = table.getSelectedDataModelRows();
			ii = new ImageInfo[selOneToMany];
			for (int i = 0; i < selOneToMany; i++) {
				ii[i] = (ImageInfo) tableModel.getRowObject(modelRowIds[i]);
			}
			return ii;
		} else {
			return ii;
		}
	}

	// Return the NetBackup bin path
	public String getNBBinPath() {
		return NB_BIN_PATH;
	}

	// Return the NetBackup admincmd path
	public String getNBAdmincmdPath() {
		return NB_ADMINCMD_PATH;
	}

	// Return the file separator
	public String getFileSeparator() {
		return FILE_SEPARATOR;
	}

	// Return the UI argument supplier
	public UIArgumentSupplier getUIArgumentSupplier() {
		return arg;
	}

	// Close the window for this dialog
	void close() {
		// Get the frame for this dialog
		Frame frame = getFrame();

		// Clean up and close the dialog
		new CloseThread(this).start();
		// The field reset runs on CloseThread after a 500 ms pause, while the frame is hidden
		// here. reloadDateTime makes the next initializeView reset the dates, and closing the
		// policies model makes openPoliciesModel open a fresh one next time.
		if (frame != null) {
			frame.setVisible(false);
		}
		reloadDateTime = true;

		// Once search images dialog is closed, close the portal model.
		closeDownPolicyModel();
	} // close

	/**
	 * Waits half a second, then empties the results and returns every criteria combo to index 0,
	 * with media ID as the search key; an interrupted sleep simply carries on.
	 */
	private static class CloseThread extends Thread {
		private final SearchImages searchImages;

		CloseThread(SearchImages searchImages) {
			this.searchImages = searchImages;
		}

		public void run() {

			try {
				Thread.sleep(500);
			} catch (InterruptedException s) {
			}

			searchImages.tableModel.reset();

			// Reset all of the fields
			searchImages.setSelectedIndex(searchImages.classnameChoice, 0);
			searchImages.setSelectedIndex(searchImages.mediaIDChoice, 0);
			searchImages.setSelectedIndex(searchImages.clientHostnameChoice, 0);
			searchImages.setSelectedIndex(searchImages.backupTypeChoice, 0);
			searchImages.setSelectedIndex(searchImages.mediaHostChoice, 0);
			searchImages.setSelectedIndex(searchImages.pathnameChoice, 0);
			searchImages.mediaIDRadio.setSelected(true);
			searchImages.mediaIDChoice.setEnabled(true);
			searchImages.pathnameChoice.setEnabled(false);
			// Index 0 is the primary label or the all-copies label, depending on the current
			// screen.
			searchImages.copiesChoice.setSelectedIndex(0);
		}
	}

	/**
	 * Loads a list lazily: the first time the popup for its READ_* type opens, it sets that
	 * interest flag and starts the shared worker with the type. Later openings do nothing and rely
	 * on cached data or refreshModels.
	 */
	class DropdownLoader implements PopupMenuListener {
		int dataType;

		public DropdownLoader(int _dataType) {
			dataType = _dataType;
		}

		public void popupMenuCanceled(PopupMenuEvent e) {
		}

		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		}

		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			if (!getUserInterestFlag(dataType)) {
				setUserInterestFlag(dataType, true);
				uiComp.startBusyWorker(worker, new Integer(dataType));
			}
		}
	}

	void showHelp() {
		Util.showHelpTopic(helpTopicInfo.helpSet, helpTopicInfo.helpTopic, Util.getWindow(this));
	}

	/* This method will trim the given string and if the result is
	 * empty string returns null
	 */
	private String notBlank(String str) {
		String toRet = null;

		if (str != null) {
			toRet = str.trim();
			if (toRet.length() == 0) {
				toRet = null;
			}
		}
		return toRet;
	}

	/**
	 * Returns the destination storage unit
	 *@return String destination storage unit
	 */
	public String getDestinationStorageUnit() {
		return "Erorr";
	}

	/**
	 * Returns the destination volume pool
	 *@return String destination volume pool
	 */
	public String getDestinationVolumePool() {
		return "Erorr";
	}

	/**
	 * Returns the application type
	 * @return int application type
	 */
	public int getApplicationType() {
		return screenType;
	}

	/**
	 * Returns the NBData object
	 * @return NBData object
	 */
	public NBData getNBData() {
		return nbData;
	}

	// if the date, time or media id entered is invalid
	// post and error message box and return false

	public boolean validateFields() {
		// Checks run in order and stop at the first failure, which shows one message: the media
		// host (import only), then the pathname when it is the chosen key, else a media ID that is
		// neither blank nor "all", then the date range. Example: From today 10:00 and To today
		// 09:00 fails with LB_To_before_From; equal times pass because before is strict.
		boolean success = true;
		String errMesg = "";

		int scrtyp = getApplicationType();

		//Validate media host.
		//Applies only to import screen
		if (scrtyp == 1) {
			success = fieldValidator.validHostname(getMediaHostname());
			if (success == false) {
				errMesg = LB_Media_host_invalid;
			}
		}

		if (success) {
			// On verify or duplicate with the pathname radio chosen, a blank pathname is rejected;
			// a blank media ID, by contrast, is accepted.
			if (scrtyp != 1 && mediaIDRadio.isSelected() != true) {
				// check if media path name is not properly populated
				if (null == getMediaPathname()) {
					success = false;
					errMesg = LB_Pathname_invalid;
				}
			} else {
				//Validate media ID
				String tmp = getMediaID();
				if (tmp != null && !tmp.equalsIgnoreCase(allStr)) {
					success = fieldValidator.validMediaID(tmp);
					if (success == false) {
						errMesg = LB_Media_ID_invalid;
					}
				}
			}
		}

		if (success) {
			Date fromDate = fromDTS.getDate();
			Date toDate = toDTS.getDate();
			if (fromDate == null) {
				errMesg = LB_Invalid_From_date_time;
				success = false;
			} else if (toDate == null) {
				errMesg = LB_Invalid_To_date_time;
				success = false;
			} else if (toDate.before(fromDate)) {
				errMesg = LB_To_before_From;
				success = false;
			}
		}

		if (!success) {
			messageDisplayer.showMessage(errMesg, LB_Images_error_Title);
		}

		return success;
	}

	//Window management.
	public void windowClosing(WindowEvent evt) {
		// Closing the window runs the same cleanup as close: a delayed field reset, hiding the
		// frame and closing the policies model.
		close();
	}

	public void windowOpened(WindowEvent evt) {
	}

	public void windowClosed(WindowEvent evt) {
	}

	public void windowIconified(WindowEvent evt) {
	}

	public void windowDeiconified(WindowEvent evt) {
	}

	/**
	 * Only a ReloadWindowEvent triggers reloading; ordinary activations leave the lists as they
	 * are.
	 */
	public void windowActivated(WindowEvent e) {
		if (e instanceof ReloadWindowEvent) {
			initializeView();
		}
	}

	/**
	 * The first call passes refresh true, so every list is refetched; later calls pass false and
	 * reuse cached data. The dates are reset only after a close has set reloadDateTime.
	 */
	public void initializeView() {
		// reset the date/time only when requested
		if (reloadDateTime) {
			reloadDateTime = false;
			setDateTime();
		}

		doRefresh(refreshNeeded);
		if (refreshNeeded == true) {
			refreshNeeded = false;
		}

		loadPage();
	}

	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Runs refreshModels on a newly created thread so the server queries do not run on the
	 * caller's thread; each call starts another thread.
	 */
	public void doRefresh(final boolean refresh) {
		try {
			Runnable doRefresh = new Runnable() {
				public void run() {
					debugPrint("---calling refreshModels from popup:" + Thread.currentThread() + (SwingUtilities.isEventDispatchThread() ? " EVD thread" : " worker thread"));
					refreshModels(refresh);
					debugPrint("---returned from refreshModels:" + Thread.currentThread() + (SwingUtilities.isEventDispatchThread() ? " EVD thread" : " worker thread"));
				}
			};
			(new Thread(doRefresh)).start();
		} catch (Exception eae) {
			// ignored
		}

	}

	// refresh the combo box models
	private void refreshModels(boolean refresh) {
		// Replaces nbData, then reloads the client and policy lists when they are not cached or
		// refresh is set, restoring the previous selection where there was one. Finally it
		// refetches the three media lists through fetchData. If the policies model is not loaded
		// yet, getDataFromPortal returns null and the list stays empty until the worker it
		// scheduled fills it.
		nbData = new NBData(this.arg, this);

		uiComp.showBusyAnimation();

		if (clients == null || refresh == true) {
			Object selectedItem = clientHostnameChoice.getSelectedItem();
			clients = getDataFromPortal(READ_CLIENT);

			// The null check in the loop below covers getDataFromPortal returning null while the
			// model is still loading.
			clientHostnameData.removeAllElements();

			for (int i = 0; clients != null && i < clients.length; i++)
				clientHostnameData.addElement(clients[i]);

			clientHostnameModel.changeModel(clientHostnameData);
			if (selectedItem == null) {
				setSelectedIndex(clientHostnameChoice, 0);
			} else {
				clientHostnameChoice.setSelectedItem(selectedItem);
			}
		}

		if (policies == null || refresh == true) {
			Object selectedItem = classnameChoice.getSelectedItem();
			classnameData.removeAllElements();
			policies = getDataFromPortal(READ_POLICY);

			for (int i = 0; policies != null && i < policies.length; i++)
				classnameData.addElement(policies[i]);
			classnameModel.changeModel(classnameData);
			if (selectedItem == null) {
				setSelectedIndex(classnameChoice, 0);
			} else {
				classnameChoice.setSelectedItem(selectedItem);
			}
		}

		fetchData(READ_MEDIA, refresh);
		fetchData(READ_MEDSERVER, refresh);
		fetchData(READ_VMPOOL, refresh);

		uiComp.hideBusyAnimation();
	}

	//This class reads some attrs in background. After the work is
	//done, it will notify the BusyComponent to change busy mode state.
	class ServerDataProgressWorker implements BusyWorker {
		public void workFinished(Object result) {
		}

		public void workInterrupted() {
			loadInterrupted = true;
		}

		/**
		 * Clears nbData's error flags and the interrupt flag, then loads the type passed as an
		 * Integer. refresh is always false here, so cached server arrays are reused.
		 */
		public Object startWork(Object arg) {
			loadInterrupted = false;
			nbData.bServerException = false;
			nbData.bExecCommandError = false;
			nbData.bIsBackupExec = false;

			fetchData(((Integer) arg).intValue(), false);
			return null;
		}
	}

	// This method is called from both refreshModels() and from the background worker
	private void fetchData(int type, boolean refresh) {
		// READ_CLIENT and READ_POLICY go through the policies model; the three media types go
		// through onSelect and NBData.
		switch (type) {
		case READ_CLIENT:
			fetchClients();
			break;

		case READ_MEDIA:
			onSelect(mediaIDChoice, refresh);
			break;

		case READ_VMPOOL:
			onSelect(pathnameChoice, refresh);
			break;

		case READ_MEDSERVER:
			onSelect(mediaHostChoice, refresh);
			break;

		case READ_POLICY:
			fetchPolicies();
			break;
		}
	}

	//Given a combo and index, sets the selected index, if there are enough elements
	public void setSelectedIndex(LightComboBox combo, int index) {
		// Does nothing on an empty combo, so selecting index 0 right after loading an empty list
		// is harmless.
		int numItems = combo.getItemCount();
		if (numItems > 0 && index <= numItems) {
			combo.setSelectedIndex(index);
		} else {
			return;
		}
	}

	//Updates media ID, pathname or media host choice with all the data
	public void onSelect(LightComboBox box, boolean refresh) {
		// For the pathname, media ID and media host combos. Without user interest, the list is cut
		// back to its "all" entry. With interest, the server list is fetched only when refresh is
		// set or nothing is cached; otherwise the current vector is kept. The previous selection
		// is then reapplied.
		if (box == pathnameChoice) {
			Object selectedObject = pathnameChoice.getSelectedItem();
			if (!userInterestFlags[READ_VMPOOL]) {
				pathnameData.removeAllElements();
				pathnameData.addElement(allStr);
			} else {
				if (refresh == true || pathNames == null) {
					pathnameData.removeAllElements();
					pathnameData.addElement(allStr);
					Debug.println("Refetching the VMPool");
					pathNames = nbData.getMediaPathnameList(currentServer);
					for (int i = 0; i < pathNames.length; i++)
						pathnameData.addElement(pathNames[i]);
					Debug.println("After Fetching VMPool");
				}
			}
			pathnameModel.changeModel(pathnameData);
			if (selectedObject == null) {
				setSelectedIndex(pathnameChoice, 0);
			} else {
				pathnameChoice.setSelectedItem(selectedObject);
			}
		} else if (box == mediaIDChoice) {
			Object selectedObject = mediaIDChoice.getSelectedItem();

			if (!userInterestFlags[READ_MEDIA]) {
				mediaIDData.removeAllElements();
				mediaIDData.addElement(allStr);
			} else {
				if (refresh == true || mediaID == null) {
					mediaIDData.removeAllElements();
					mediaIDData.addElement(allStr);

					Debug.println("Start fetching the mediaIDs");
					mediaID = nbData.getMediaIDList(currentServer);
					Debug.println("Returned after fetching the mediaIDs");

					for (int i = 0; i < mediaID.length; i++)
						mediaIDData.addElement(mediaID[i]);
					Debug.println("After Fetching MediaIDs");
				}
			}
			mediaIDModel.changeModel(mediaIDData);
			if (selectedObject == null) {
				setSelectedIndex(mediaIDChoice, 0);
			} else {
				mediaIDChoice.setSelectedItem(selectedObject);
			}

		} else if (box == mediaHostChoice) {
			Object selectedObject = mediaHostChoice.getSelectedItem();

			if (!userInterestFlags[READ_MEDSERVER]) {
				mediaHostData.removeAllElements();
				mediaHostData.addElement(LB_All_Media_Hosts);
			} else {
				if (refresh == true || hostNames == null) {
					mediaHostData.removeAllElements();
					mediaHostData.addElement(LB_All_Media_Hosts);
					hostNames = nbData.getMediaHostList(currentServer);
					for (int i = 0; i < hostNames.length; i++)
						mediaHostData.addElement(hostNames[i]);
				}
			}
			mediaHostModel.changeModel(mediaHostData);
			if (selectedObject == null) {
				setSelectedIndex(mediaHostChoice, 0);
			} else {
				mediaHostChoice.setSelectedItem(selectedObject);
			}
		}
	}

	// Get preferred size
	public Dimension getPreferredSize() {
		// Adds 15 pixels in each direction to the layout's preferred size.
		Dimension prefD = super.getPreferredSize();
		return new Dimension(prefD.width + 15, prefD.height + 15);
	}

	// Is the selection valid for importing an image
	public boolean canImport() {
		// Both conditions are needed: the import screen and at least one selected row.
		return (screenType == 1) &&
				(table.getSelectedRow() != -1);
	}

	// Is the selection valid for duplicating an image
	public boolean canDuplicate() {
		return (screenType == 3) &&
				(table.getSelectedRow() != -1);
	}

	/**
	 * Verify is offered on both the verify and duplicate screens whenever a row is selected.
	 */
	public boolean canVerify() {
		return (screenType != 1) &&
				(table.getSelectedRow() != -1);
	}

	public boolean canExpire() {
		// Can expire if we are not importing and a row is selected
		if (screenType == 1)
			return false;

		if (table.getSelectedRow() == -1)
			return false;

		return true;
	} // canExpire

	/**
	 * A copyIndex of 0 means the primary entry here, because the import case has already returned.
	 * Column 7 holds the primary flag text, and a single selected row showing LB_No is enough to
	 * allow the action.
	 */
	public boolean canSetPrimary() {
		// Cannot set primary if:
		// 1. We are importing.
		// 2. Searching in primary
		// 3. No row selected
		// 4. All selected images are already primary
		if (screenType == 1)
			return false;

		int copyIndex = getSourceCopy();
		if (copyIndex == 0)
			return false;

		if (table.getSelectedRow() == -1)
			return false;

		boolean allPrimary = true;
		// Check the primary column of every selected row
		int[] rows = table.getSelectedDataModelRows();
		for (int i = 0; i < rows.length; i++) {
			if (tableModel.getValueAt(rows[i], 7).toString().equals(LocalizedConstants.LB_No)) {
				allPrimary = false;
				break;
			}
		}
		if (allPrimary)
			return false;

		return true;
	}

	// Add the popup menu
	public void addTablePopup(CommonPopupMenu jpm) {
		mvpane.setCustomPopupMenuObjects(jpm.getSubElements());
	}

	// stores the display values of the screen.
	protected void savePage() {
	}

	protected void loadPage() {
	}

	// We are capturing the Toggle button click, and reducing/increasing the
	// new upper panel that we created.

	public void actionPerformed(ActionEvent e) {

		// The title bar button hides or shows the criteria panel, switching the button type
		// between 0 (shown) and 1 (hidden). A search press disables the primary and expire
		// handlers and the search button before passing the event to SearchEventHandler;
		// setSearchButtonEnabled turns the button back on.
		if (e.getSource() == jbTitleBarButton) {
			upperPanel.setVisible(!upperPanel.isVisible());
			if (upperPanel.isVisible()) {
				jbTitleBarButton.setButtonType(0);
			} else {
				jbTitleBarButton.setButtonType(1);
			}

			//invoke the search table update logic
		} else if (e.getSource() == searchButton) {
			imagesMain.setPrimaryAndExpireEventHandlersEnabled(false);
			setSearchButtonEnabled(false);
			searchEventHandler.actionPerformed(e);
		}

	}

	void setSearchButtonEnabled(boolean enableIt) {
		searchButton.setEnabled(enableIt);
	}

	private void debugPrint(String mesg) {
		Debug.println("SearchImages: " + mesg);
	}

	private void errorPrint(String mesg) {
		System.err.println("SearchImages: " + mesg);
	}

	// Returns the current server as the only entry of the server list
	public String[] getServerList() {
		String[] list = { currentServer };
		return list;
	} // getServerList

	// call the event handler to update the search table
	public void updateSearchTable(ActionEvent e) {
		if (null != searchEventHandler) {
			searchEventHandler.actionPerformed(e);
		}
	} // updateSearchTable

	public Transferable getTransferable() {
		return mvpane.getTransferable();
	}

	public DocFlavor getDocFlavor() {
		return mvpane.getDocFlavor();
	}

	public Object getPrintData(PageFormat pageFormat) {
		return mvpane.getPrintData(pageFormat);
	}
	
	/**
	 * Opens the model once and registers the change adapter; later calls reuse it until
	 * closeDownPolicyModel clears it.
	 */
	private void openPoliciesModel() {
		if (policiesModel == null) {
			Debug.println("--opening the PoliciesModel");
			plChangeAdapter = new PoliciesChangeAdapter();
			policiesModel = PolicyPortal.openModel(arg.getSubject(), arg.getServerName(), plChangeAdapter);
		  }
	}

	/**
	 * Returns a list with its "all" label first. Without user interest it returns just that label.
	 * With interest and a loaded model, it puts the label before the unique clients or the policy
	 * names, so two policies give a three-entry array. If the model is not loaded, it schedules
	 * the worker and returns null.
	 */
	private String[] getDataFromPortal(int type) {
		String data[] = null;
		Debug.println(":getDataFromPortal() + userinterest = " + getUserInterestFlag(READ_CLIENT));
		if (getUserInterestFlag(type)) {
			openPoliciesModel();
			// 2 = model loaded
			if (policiesModel.getModelState() == 2) {
				// the model has the data that we need now
				if (type == READ_CLIENT) {
					Debug.println("--getClients(): obtaining unique client list");
					Collection cs = policiesModel.getUniqueClientList();
					String riff[] = stringArrayFromCollection(cs);
					data = new String[riff.length + 1];
					data[0] = LB_All_Clients;
					System.arraycopy(riff, 0, data, 1, riff.length);

				} else {
					String[] policyNames = policiesModel.getPolicyNames();
					data = new String[policyNames.length + 1];
					data[0] = LB_All_Policies;
					System.arraycopy(policyNames, 0, data, 1, policyNames.length);
				}
			} else {
				// schedule a later run
				uiComp.startBusyWorker(worker, new Integer(type));
			}

		} else {
			if (type == READ_CLIENT)
				data = new String[] { LB_All_Clients };
			else
				data = new String[] { LB_All_Policies };
		}
		return data;
	}

	/**
	 * Starts a load and, while the model state shows it is still loading, waits on lockObjPolicies
	 * until PoliciesCallback notifies on success, failure or interruption. It then rebuilds the
	 * list with the all-policies label first; after an interruption, the previously cached names
	 * are used.
	 */
	private void fetchPolicies() {
		Debug.println(":fetching policies");
		synchronized (lockObjPolicies) {
			openPoliciesModel();
			PolicyPortal.loadModelData(policiesModel, arg.getSubject(), arg, new PoliciesCallback());

			try {
				// 1 = model still loading
				if (policiesModel.getModelState() == 1) {
					Debug.println("BackupPolicies: entering wait");
					lockObjPolicies.wait();
					Debug.println("BackupPolicies: came out wait");
				}
			} catch (InterruptedException e) {
				Debug.println("BackupPolicies: interrupted");
			}
		}
		Debug.println("BackupPolicies: came out of the synchr loop");
		classnameData.removeAllElements();
		classnameData.addElement(LB_All_Policies);
		if (!loadInterrupted) {
			policies = policiesModel.getPolicyNames();
		}
		for (int i = 0; policies != null && i < policies.length; i++)
			classnameData.addElement(policies[i]);

		Debug.println("Array of clients: " + classnameData.toString());
		classnameModel.changeModel(classnameData);
		setSelectedIndex(classnameChoice, 0);
	}

	/**
	 * Waits in the same way as fetchPolicies, then fills the client list from the model's unique
	 * client nodes, with the all-clients label first.
	 */
	private void fetchClients() {
		Debug.println(":fetching clients");
		synchronized (lockObjPolicies) {
			openPoliciesModel();
			PolicyPortal.loadModelData(policiesModel, arg.getSubject(), arg, new PoliciesCallback());

			try {
				// 1 = model still loading
				if (policiesModel.getModelState() == 1) {
					Debug.println("BackupPolicies: entering wait");
					lockObjPolicies.wait();
					Debug.println("BackupPolicies: came out wait");
				}
			} catch (InterruptedException e) {
				Debug.println("BackupPolicies: interrupted");
			}
		}
		Debug.println("BackupPolicies: came out of the synchr loop");
		clientHostnameData.removeAllElements();
		clientHostnameData.addElement(LB_All_Clients);
		if (!loadInterrupted) {
			Collection cs = policiesModel.getUniqueClientList();
			clients = stringArrayFromCollection(cs);
		}
		for (int i = 0; clients != null && i < clients.length; i++)
			clientHostnameData.addElement(clients[i]);

		Debug.println("Array of clients: " + clientHostnameData.toString());
		clientHostnameModel.changeModel(clientHostnameData);
		setSelectedIndex(clientHostnameChoice, 0);
	}

	/**
	 * Sizes the array from the collection and takes one node string per element in iterator order;
	 * every element must be a BackupPolicyNode.
	 */
	private String[] stringArrayFromCollection(Collection pl) {
		String[] pls = new String[pl.size()];

		Iterator plIterator = pl.iterator();
		int i = 0;
		while (i < pls.length) {
			BackupPolicyNode pln = (BackupPolicyNode) plIterator.next();
			pls[i++] = pln.getNodeString();
		}
		return pls;
	} // stringArrayFromCollection

	/**
	 * Any model change drops both cached arrays, so the next refreshModels reloads them even with
	 * refresh false.
	 */
	class PoliciesChangeAdapter extends BackupPoliciesModelChangeAdapter {
		public void modelChanged(BackupPoliciesModelEvent bpmg) {
			policies = null;
			clients = null;
		}

	} //end of scope of PoliciesChangeAdapter class	

	/**
	 * Each outcome wakes every thread waiting on lockObjPolicies; interruption first sets
	 * loadInterrupted so that the waiters keep their cached lists. The logging callbacks do
	 * nothing.
	 */
	class PoliciesCallback implements BackupPoliciesModelCallback {
		public void operationSucceeded() {
			synchronized (lockObjPolicies) {
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void operationFailed() {
			synchronized (lockObjPolicies) {
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void operationInterrupted() {
			loadInterrupted = true;
			synchronized (lockObjPolicies) {
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void logPortalException(PortalException pe) {
		}

		public void logThrowable(java.lang.Throwable t) {
		}

		public void logMessage(int lvl, java.lang.String statement) {
		}
	}

	/**
	 * Closes the model with the same adapter it was opened with, then clears the reference so that
	 * openPoliciesModel opens a new one on next use.
	 */
	public void closeDownPolicyModel() {
		if (policiesModel != null) {
			PolicyPortal.closeModel(policiesModel, plChangeAdapter);
			policiesModel = null;
		}

	}
}
