/*
 * Builds the Swing panel for browsing backups and choosing files to restore. The panel has a
 * backup-source selector, a keyword filter, a date range, a directory tree with a file table
 * beside it, and buttons for find, refresh, preview and restore. The constructor first builds the
 * source menu, which fills the list the combo box is made from. It then wires the tree and two
 * tables to each other and shows one table at a time through a CardLayout, picked by the client
 * type chosen in the dialog's info panel. Each nested action holds the owning panel and works on
 * its fields directly. Changing the source, keyword or date range clears the tree and tables and
 * reloads them through doUpdate. History is fetched on a SwingWorker with the actions disabled
 * until it finishes.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVToggleButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButtonMenuItem;
import vrts.common.utilities.CommonSplitterPane;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.VSNValidator;

// The RestorePanel class is the GUI for a restore

public class RestorePanel extends BaseJBPPanel implements ItemListener
{ 
    /**
     * Month 0 is January, so this starts at 1980-01-01 00:01:00. The calendar is also reused as
     * scratch space by the constructor and refreshPanel to build today's 23:59:59 end date.
     */
    GregorianCalendar gCal = new GregorianCalendar(1980, 0, 01, 0, 01, 00);
	
    /**
     * Both dates start at the 1980 value; the constructor replaces the end with today 23:59:59
     * and, when a server name is known, the start with getLikelyDate().
     */
    Date m_startDate = gCal.getTime();
    Date m_endDate = gCal.getTime();

    /**
     * Self reference that the static nested actions reach through owner.myself to find the
     * enclosing frame for their dialogs.
     */
    RestorePanel myself;
    
    
    /**
     * Passed as the depth argument of getRestoreListCommand and copied into the local level in
     * doUpdate.
     */
    int m_depth = 1; // level to filter
    /**
     * Set only by BackupSourceAction: 1 for the normal item, 2 archive, 4 raw partition, 3 true
     * image, 6 the backupExecMI item, 7 rollback. The value 2 becomes the first boolean argument
     * of the image-list and restore-list commands, and 6 adds "-option ONLY_BE" to the preview
     * query.
     */
    int m_backupType = 1;
    /**
     * Starts true to match m_mostRecentButton being selected in the constructor; setMostRecent
     * keeps the flag, both toggle buttons and the restore table in step.
     */
    boolean m_mostRecent = true; // show most recent by default
    boolean m_bFrameSet = false;
    AttentionDialog FindErrorDialog = null;
    /**
     * Created on first use in doFind and then reused, so it keeps its settings between searches;
     * doFind resets its hash tables and table after each use.
     */
    FindFilesDlg findFilesDlg = null;
    RestoreDialog restDlg = null;
    JBPCalendarDlg calendarDlg = null;
    
    // Radio button group
    ButtonGroup RestoreTypeGroup = null; 
    /**
     * Archive and raw-partition items stay null when the configuration does not allow them;
     * BackupSourceAction compares the event source to these fields by identity, so a null entry
     * never matches.
     */
    CommonRadioButtonMenuItem normalBackupMI = null;
    CommonRadioButtonMenuItem archiveBackupMI = null;
    CommonRadioButtonMenuItem rawPartitionBackupMI = null;
    CommonRadioButtonMenuItem trueImageBackupMI = null;
    CommonRadioButtonMenuItem backupExecMI = null;
    CommonRadioButtonMenuItem rollbackMI = null;

    /**
     * Cached by createRestoreMenu so later calls return the same menu instead of adding a second
     * set of items to the button group and lists.
     */
    private JVMenu m_restoreTypeMenu = null;    
    
    /**
     * One instance per action; buttons and menu items built from the same instance share its
     * enabled state, which is how enableActions and setButtonState switch controls on and off.
     */
    KeywordAction keywordAction_ = null;
    CalendarAction calendarAction_ = null;
    HistoryAction historyAction_ = null;
    FindAction findAction_ = null;
    RestoreAction restoreAction_ = null;
    PreviewAction previewAction_ = null;
    ShowAllAction showAllAction_ = null;
    ShowMostRecentAction showMostRecentAction_ = null;
    BackupSourceAction backupSourceAction_ = null;
    
    private static int MAX_MEDIA_LENGTH = 6;


    Runtime myRunTime = Runtime.getRuntime();

    /**
     * Reentrancy guards: each is set before the work and cleared after it, so a second trigger
     * arriving while the first call is still running returns at once.
     */
    private boolean m_bDoingRestore = false;
    private boolean m_bDoingFind = false;
    private boolean m_bDoingMark = false;
    private boolean m_bDoingUnmark = false;
    private boolean m_bDoingUpdate = false;
    private boolean m_bSettingDate = false;

    /**
     * doUpdate does not read this field; it builds paths with its own "/" literal. This value goes
     * only to the RestoreTable.
     */
    String m_fileSeparator = "/"; // overridden in constructor
    private static final String m_UnixFileSeparator = "/";


    /**
     * Mode flags. m_bDoingTIR and m_bDoingRollback follow the chosen source menu item.
     * m_bDoingOracle and m_bDoingDB2 follow client types 4 and 18 in itemStateChanged. Together
     * they decide which controls enableDirectory, setButtonState and enableActions leave on.
     */
    boolean m_bDoingTIR = false;
    boolean m_bDoingOracle = false;
    boolean m_bDoingDB2 = false;
    boolean m_bDoingRollback = false;

	private String m_changeString = "change ";
	private String m_toString = " to ";

    private static final int MEDIA_ID_POS = 9;
    
    
    private static final int KEYWORD_WIDTH = 100;

    /**
     * Card names for tableHolder's CardLayout; cardLayout.show must be called with exactly these
     * strings.
     */
    private static final  String  backupLabel     = "BACKUPTABLE";
    private static final  String  restoreLabel    = "RESTORETABLE";

    /**
     * Empty means no keyword filter. KeywordAction stores the trimmed phrase here, and showHistory
     * passes it to the image-list command.
     */
    private String keyword_ = "";
    /**
     * Used to map backup source strings to menu items.
     */
	HashMap m_restoreTypeHash = new HashMap(7);
	/**
	 * Combo labels in the same order as the menu items were added. Combo index i is element i here
	 * because the combo box is built on this vector, and the hash map above turns a label back
	 * into its menu item.
	 */
	Vector m_restoreTypeVector = new Vector(7);


	/**
	 * Backed directly by m_restoreTypeVector and driven by backupSourceAction_, the same action
	 * every source menu item uses.
	 */
	LightComboBox m_sourceChoice = null;

	public RestorePanel(OVConfigurationDialog dialog,
						PropertyChangeSupport propChgSupt) 
	{
		super(dialog);
		myself = this;
		this.propChgSupt = propChgSupt;

		// The action must exist before createRestoreMenu, because addRadioMI attaches it to every
		// item. The menu must be built before the combo box, because the combo is created from the
		// vector that addRadioMI fills.
		backupSourceAction_ = new BackupSourceAction(this);
		createRestoreMenu(); // Create Menu for reuse
	    setLayout(new GridBagLayout());

        // If the splitter cannot be obtained, the constructor returns early. The panel is then
        // left with no children, and directoryTree, the tables and the actions created later stay
        // null.
        try {
            splitterPane = CommonSplitterPane.getInstance(0, false);
        }
        catch (Exception e) {
            splitterPane = null;
        }
        if (null == splitterPane) {
            return;
        }

		// getLikelyDate makes a blocking server call on this thread, so it is only attempted when
		// a server is named; otherwise the 1980 default start stays.
		if (dialog.getInfoPanel().getServerName() != null)
		{
			m_startDate = getLikelyDate();
		}
        // Defaults for end date.  Default end date should be today at
		// 23:59:59
        gCal.setTime(new Date());
        gCal.set(gCal.HOUR_OF_DAY, 23);
        gCal.set(gCal.MINUTE, 59);
        gCal.set(gCal.SECOND, 59);
        m_endDate = gCal.getTime();

		m_fileSeparator = OVConfigurationDialog.getFileSeparator();

		//
		// Source Panel
		//
		sourcePanel = new JPanel();
		sourcePanel.setLayout(new GridBagLayout());

		GridBagConstraints nb13 = new GridBagConstraints();
		nb13.gridx = 0;
		nb13.gridy = 0;

		// sourcePanel takes row 0 and stretches horizontally; the splitter added later sits below
		// it and takes the extra height.
		nb13.weightx = 1;
		nb13.anchor = GridBagConstraints.NORTHWEST;
		nb13.fill = GridBagConstraints.HORIZONTAL;
		nb13.insets = new Insets(5, 5, 0, 5);

		((GridBagLayout) getLayout()).setConstraints(sourcePanel, nb13);
		add(sourcePanel);

		//
		// Restore Type Panel
		//
		restoreTypePanel = new RestoreTypePanel(this);
		GridBagLayout gbtp = new GridBagLayout();
		restoreTypePanel.setLayout(gbtp);
		GridBagConstraints trp = new GridBagConstraints();
		trp.gridx = 0;
		trp.gridy = 0;

		trp.weightx = 1;
		trp.anchor = GridBagConstraints.NORTHWEST;
		trp.fill = GridBagConstraints.NONE;
		trp.insets = new Insets(0, 0, 0, 0);

		((GridBagLayout) sourcePanel.getLayout()).setConstraints(restoreTypePanel, trp);
		sourcePanel.add(restoreTypePanel);

		// label

		CommonLabel sourceLabel = new CommonLabel(LocalizedConstants.LAB_RESTORE_TYPE);
		GridBagConstraints lb = new GridBagConstraints();
		lb.gridx = 0;
		lb.gridy = 0;

		lb.anchor = GridBagConstraints.NORTHWEST;
		lb.fill = GridBagConstraints.NONE;
		lb.insets = new Insets(0, 0, 0, 10);
		gbtp.setConstraints(sourceLabel, lb);
		restoreTypePanel.add(sourceLabel);

		// Choosing a combo entry runs backupSourceAction_ with the combo as the event source,
		// which the action forwards to the matching menu item.
		m_sourceChoice = new LightComboBox(m_restoreTypeVector);
		m_sourceChoice.setAction(backupSourceAction_);
		
        lb.gridy = 1;
		lb.weightx = 1;
		lb.fill = GridBagConstraints.HORIZONTAL;
        gbtp.setConstraints(m_sourceChoice, lb);
		restoreTypePanel.add(m_sourceChoice);
		
        //
		// Bottom Panel
		//
		bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
        GridBagConstraints nb2 = new GridBagConstraints();
		nb2.gridx = 0;
		nb2.gridy = 1;
		nb2.weightx = 1;
        nb2.weighty = 0;// This one needs to be held at minimal height.
		nb2.anchor = GridBagConstraints.NORTHWEST;
		nb2.fill = GridBagConstraints.BOTH;
		nb2.insets = new Insets(5, 0, 0, 0);
                
		((GridBagLayout) sourcePanel.getLayout()).setConstraints(bottomPanel, nb2);
		sourcePanel.add(bottomPanel);

		
		//
		// Keyword panel
		//
		keywordBorderPanel = new JPanel();
		GridBagLayout gbtp2 = new GridBagLayout();
		keywordBorderPanel.setLayout(gbtp2);
		GridBagConstraints trp2 = new GridBagConstraints();
		trp2.gridx = 0;
		trp2.gridy = 0;

		trp2.weightx = 1;
		trp2.anchor = GridBagConstraints.SOUTHWEST;
		trp2.fill = GridBagConstraints.NONE;
		trp2.insets = new Insets(0, 0, 0, 0);

		((GridBagLayout) bottomPanel.getLayout()).setConstraints(keywordBorderPanel, trp2);
		bottomPanel.add(keywordBorderPanel);

		keywordLabelPanel = new JPanel();
        // With rows fixed at 2, GridLayout ignores the column count: two components give one
        // column, so the caption sits above the keyword value.
        keywordLabelPanel.setLayout(new GridLayout(2, 2, 20, 0));
        GridBagConstraints trp3 = new GridBagConstraints();
		trp3.gridx = 0;
		trp3.gridy = 0;

		trp3.weightx = 1;
		trp3.anchor = GridBagConstraints.NORTHWEST;
		trp3.fill = GridBagConstraints.NONE;
		trp3.insets = new Insets(0, 0, 0, 0);
		gbtp2.setConstraints(keywordLabelPanel, trp3);
		keywordBorderPanel.add(keywordLabelPanel);

		CommonLabel keywordLabel = new CommonLabel(LocalizedConstants.LABc_KEYWORD);
		keywordLabelPanel.add(keywordLabel);

        // Custom label whose width is capped, so a long keyword cannot push the date block out of
        // bottomPanel.
        m_keywordLB = new ConstrainedCommonLabel(this,  LocalizedConstants.LAB_NONE);
		keywordLabelPanel.add(m_keywordLB);

        keywordAction_ = new KeywordAction(this);
        m_keywordBTN = new JVButton(keywordAction_);
		// Clearing the text leaves only the action's icon on the button; the tooltip comes from
		// the action's SHORT_DESCRIPTION.
		m_keywordBTN.setText("");
        m_keywordBTN.setMargin(new Insets(1, 1, 1, 1));

		GridBagConstraints trp4 = new GridBagConstraints();
		trp4.gridx = 1;
		trp4.gridy = 0;
        trp4.gridheight=2;

		trp4.anchor = GridBagConstraints.WEST;
		trp4.fill = GridBagConstraints.NONE;
		trp4.insets = new Insets(0, 10, 0, 10);
		gbtp2.setConstraints(m_keywordBTN, trp4);
		keywordBorderPanel.add(m_keywordBTN);
        
		
		//
		// date panel
		//
		dateBorderPanel = new JPanel();
		GridBagLayout gbtp5 = new GridBagLayout();
		dateBorderPanel.setLayout(gbtp5);
		GridBagConstraints trp5 = new GridBagConstraints();
		trp5.gridx = 1;
		trp5.gridy = 0;

		trp5.weightx = 2;
		trp5.weighty = 1;

		trp5.anchor = GridBagConstraints.SOUTHEAST;
		trp5.fill = GridBagConstraints.NONE;

		trp5.insets = new Insets(0, 0, 0, 0);

		((GridBagLayout) bottomPanel.getLayout()).setConstraints(dateBorderPanel, trp5);
		bottomPanel.add(dateBorderPanel);
        
		dateRangePanel = new JPanel();
        // Four labels fill this 2x2 grid row by row: the start and end captions on top, and their
        // formatted dates underneath.
        dateRangePanel.setLayout(new GridLayout(2, 2, 20, 0));
		GridBagConstraints trp6 = new GridBagConstraints();
		trp6.gridx = 0;
		trp6.gridy = 0;

		trp6.weightx = 1;
		trp6.anchor = GridBagConstraints.NORTHEAST;
		trp6.fill = GridBagConstraints.NONE;

		trp6.insets = new Insets(0, 0, 0, 0);

		gbtp5.setConstraints(dateRangePanel, trp6);
		dateBorderPanel.add(dateRangePanel);

		CommonLabel startDateLabel = new CommonLabel(LocalizedConstants.LABc_START_DATE);
		dateRangePanel.add(startDateLabel);

		CommonLabel endDateLabel = new CommonLabel(LocalizedConstants.LABc_END_DATE);
		dateRangePanel.add(endDateLabel);

		// These labels only show the dates. Code that changes m_startDate or m_endDate must also
		// reset the matching label text, as refreshPanel, updateStartDate and the date dialogs do.
		m_startDateLB = new CommonLabel(ResourceTranslator.formatDateTime(m_startDate));
		dateRangePanel.add(m_startDateLB);
		
		m_endDateLB = new CommonLabel(ResourceTranslator.formatDateTime(m_endDate));
		dateRangePanel.add(m_endDateLB);
		
		

        // Action for calendar button
        calendarAction_ = new CalendarAction(this);


        //
		// Calendar button
        //
        m_calendarBTN = new JVButton(calendarAction_);
		m_calendarBTN.setText("");
		m_calendarBTN.setMargin(new Insets(1,1,1,1));

		GridBagConstraints trp7 = new GridBagConstraints();
		trp7.gridx = 1;
		trp7.gridy = 0;
        trp7.gridheight=2;

		trp7.weightx = 0;
		trp7.anchor = GridBagConstraints.EAST;
		trp7.fill = GridBagConstraints.NONE;
		trp7.insets = new Insets(0, 10, 0, 5);
		gbtp5.setConstraints(m_calendarBTN, trp7);
		dateBorderPanel.add(m_calendarBTN);

        // Action for image list button
        historyAction_ = new HistoryAction(this);
        
		//
		// ImageList button
        //
		m_imageListBTN = new JVButton(historyAction_);
		m_imageListBTN.setText("");
		m_imageListBTN.setMargin(new Insets(1, 1, 1, 1));

		GridBagConstraints trp8 = new GridBagConstraints();
		trp8.gridx = 2;
		trp8.gridy = 0;
		trp8.weightx = 0;
        trp8.gridheight=2;
		trp8.anchor = GridBagConstraints.EAST;
        trp8.fill = GridBagConstraints.NONE; 
		trp8.insets = new Insets(0, 0, 0, 0);
		gbtp5.setConstraints(m_imageListBTN, trp8);
		dateBorderPanel.add(m_imageListBTN);
		
        //
		// Dir Panel
		//
        panel4 = new JPanel();
        panel4.setLayout(new GridBagLayout());

        m_directoryLB = new CommonLabel(LocalizedConstants.LAB_DIRECT);
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 0;

        gridBagConstraints16.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints16.fill = GridBagConstraints.NONE;
        gridBagConstraints16.insets = new Insets(0, 0, 0, 0);

        ((GridBagLayout) panel4.getLayout()).setConstraints(m_directoryLB, gridBagConstraints16);
        panel4.add(m_directoryLB);

        // Starts from the dialog's current directory; doUpdate reads and normalises this text when
        // no tree node supplies a path.
        m_directoryTF = new CommonTextField(dialog.getCurrentDirectory());
		m_directoryTF.setEnabled(!config.getPC()); // disabled for PC clients

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 1;

        gridBagConstraints17.weightx = 1;
        gridBagConstraints17.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.insets = new Insets(0, 0, 0, 0);

        ((GridBagLayout) panel4.getLayout()).setConstraints(m_directoryTF, gridBagConstraints17);
        panel4.add(m_directoryTF);


        // gridy is left as RELATIVE, so the splitter goes below sourcePanel; weighty 1 gives it
        // all the spare height.
        GridBagConstraints spc = new GridBagConstraints();
		spc.gridx = 0;
		spc.weightx = 1;
		spc.weighty = 1;
		spc.anchor = GridBagConstraints.NORTHWEST;
		spc.fill = GridBagConstraints.BOTH;
		spc.insets = new Insets(5, 5, 5, 5);

        ((GridBagLayout) getLayout()).setConstraints(splitterPane.getPane(), spc);
        add(splitterPane.getPane());

		// Wiring that both sides depend on: the tree knows the panel and the table it currently
		// feeds, and each table points back to the tree. The restore table is shown first, and
		// itemStateChanged swaps in the backup table for client types 4 and 18.
		directoryTree = new RestoreTree(dialog);
		directoryTree.setPropertyChangeSupport(propChgSupt);
		directoryTree.setPanel(myself);

		restoreTable = new RestoreTable(myself, m_fileSeparator);
		directoryTree.setTable(restoreTable);

		currentTable = restoreTable;
		restoreTable.setTree(directoryTree);

		backupTable = new BackupTable();
		backupTable.setTree(directoryTree);		
		

		JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout(0, 0));

		leftPanel.add(panel4, "North");
        leftPanel.add(directoryTree, "Center");

       	splitterPane.setLeftComponent(leftPanel);

		//
		// Sub panel to hold the table buttons
		//
		panel9 = new JPanel();
		GridBagLayout gbpb9 = new GridBagLayout();
		panel9.setLayout(gbpb9);

		//
		// Add panels for the label and the buttons
		//
		panel8a = new JPanel();
		panel8a.setLayout(new GridBagLayout());

                GridBagConstraints p8a = new GridBagConstraints();
		p8a.gridx = 0;
		p8a.gridy = 0;

		p8a.weightx = 1;
		p8a.weighty = 1;
		p8a.anchor = GridBagConstraints.NORTHWEST;
		p8a.fill = GridBagConstraints.HORIZONTAL;
		p8a.insets = new Insets(0, 0, 0, 10);

		((GridBagLayout) panel9.getLayout()).setConstraints(panel8a, p8a);
		panel9.add(panel8a);

        panel8b = new JPanel();
		panel8b.setLayout(new GridBagLayout());

		// The button row lives in panel8b at columns 0 to 3: most recent, show all, refresh, find.
		p8a = new GridBagConstraints();
        p8a.gridx = 1;
        p8a.gridy = 0;

        p8a.anchor = GridBagConstraints.SOUTHWEST;
        p8a.fill = GridBagConstraints.NONE;
        p8a.insets = new Insets(5, 5, 5, 5);
        
        
        ((GridBagLayout) panel9.getLayout()).setConstraints(panel8b, p8a);
        panel9.add(panel8b);

		//
		// Most recent button
		//
        m_mostRecentButton = new JVToggleButton(getShowMostRecentAction());
		m_mostRecentButton.setText("");
        m_mostRecentButton.setMargin(new Insets(1, 1, 1, 1));

		p8a = new GridBagConstraints();
        p8a.gridx = 0;
        p8a.gridy = 0;

        p8a.anchor = GridBagConstraints.WEST;
        p8a.fill = GridBagConstraints.NONE;
        p8a.insets = new Insets(0, 0, 0, 0);
        
        
        ((GridBagLayout) panel8b.getLayout()).setConstraints(m_mostRecentButton, p8a);
        panel8b.add(m_mostRecentButton);

		//
		// Show All
		//
        m_showAllButton = new JVToggleButton(getShowAllAction());
		m_showAllButton.setText("");
        m_showAllButton.setMargin(new Insets(1, 1, 1, 1));

		p8a = new GridBagConstraints();
        p8a.gridx = 1;
        p8a.gridy = 0;

        p8a.anchor = GridBagConstraints.WEST;
        p8a.fill = GridBagConstraints.NONE;
        p8a.insets = new Insets(0, 0, 0, 10);
        
        
        ((GridBagLayout) panel8b.getLayout()).setConstraints(m_showAllButton, p8a);
        panel8b.add(m_showAllButton);

		//
		// Define button group 
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(m_mostRecentButton);
        buttonGroup.add(m_showAllButton);
		m_mostRecentButton.setSelected(true);
		
		//
		// Update button
		//
        m_updateButton = new JVButton(config.getRefreshAction());
		m_updateButton.setText("");
        m_updateButton.setMargin(new Insets(1, 1, 1, 1));

		p8a = new GridBagConstraints();
        p8a.gridx = 2;
        p8a.gridy = 0;

        p8a.anchor = GridBagConstraints.WEST;
        p8a.fill = GridBagConstraints.NONE;
        p8a.insets = new Insets(0, 0, 0, 0);        
        
        ((GridBagLayout) panel8b.getLayout()).setConstraints(m_updateButton, p8a);
        panel8b.add(m_updateButton);
		
		//
		// Find button
		//
        findAction_ = new FindAction(this);
		m_findFileButton = new JVButton(findAction_);
		m_findFileButton.setText("");
        m_findFileButton.setMargin(new Insets(1, 1, 1, 1));

		GridBagConstraints p8c = new GridBagConstraints();
        p8c.gridx = 3;
        p8c.gridy = 0;

        p8c.anchor = GridBagConstraints.WEST;
        p8c.fill = GridBagConstraints.NONE;
        p8c.insets = new Insets(0, 0, 0, 0);
        
        
        ((GridBagLayout) panel8b.getLayout()).setConstraints(m_findFileButton, p8c);
        panel8b.add(m_findFileButton);

        //
        // Bottom button panel
        //
        bottomButtonPanel = new JPanel();
        GridBagLayout gbpb = new GridBagLayout();
        bottomButtonPanel.setLayout(gbpb);

		// preview button
        previewAction_ = new PreviewAction(this);
        m_previewButton = new JVButton(previewAction_);

		// Preview button is disabled until some file(s) are selected
        previewAction_.setEnabled(false);
        // The preview action is always created and kept in step with the other actions, but its
        // button is only added for the root user on a server.
        boolean showPreview = (dialog.getIsRootUser() && dialog.getIsAServer());

        if (showPreview) {
		// Show only to the root user on a server
    		GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.fill = GridBagConstraints.NONE;
    		gbc.insets = new Insets(5,5,5,5);
            ((GridBagLayout) bottomButtonPanel.getLayout()).setConstraints(m_previewButton, gbc);
            bottomButtonPanel.add(m_previewButton);
        }

		// Restore button
        restoreAction_ = new RestoreAction(this);
		m_restoreButton = new JVButton(restoreAction_);
        directoryTree.setRestoreButton(m_restoreButton);

		// Restore button is always disabled until some file(s) are selected
        restoreAction_.setEnabled(false);

		GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        // Without a preview button, the restore button takes the spare width and its EAST anchor
        // pushes it to the right edge. With one, the preview cell takes the spare width, and both
        // buttons end up side by side on the right.
        if ( !showPreview ) {
            gbc.weightx = 1.0;
        }
        gbc.anchor = GridBagConstraints.EAST;
        gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5,5,5,5);
        ((GridBagLayout) bottomButtonPanel.getLayout()).setConstraints(m_restoreButton, gbc);
        bottomButtonPanel.add(m_restoreButton);

        //
		// Combine the panels
        //
        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BorderLayout(0, 0));

        rightPanel.add(panel9, "North");
        cardLayout    = new CardLayout(0, 0);

		tableHolder = new JPanel();
		tableHolder.setLayout(cardLayout);

        tableHolder.add(restoreLabel, restoreTable);
        tableHolder.add(backupLabel, backupTable);

		// The restore table is shown first, matching currentTable set above.
		cardLayout.show(tableHolder, restoreLabel);
        rightPanel.add(tableHolder, "Center");
        rightPanel.add(bottomButtonPanel,"South");

        splitterPane.setRightComponent(rightPanel);

		// Watch for changes to the combobox
		dialog.getInfoPanel().addItemListener(this);

		// One listener serves both events: Enter reloads the tree for the typed path, and each
		// edit clears the tree selection.
		DirectoryListener dirList = new DirectoryListener();
		m_directoryTF.addActionListener(dirList);
		m_directoryTF.addTextListener(dirList);

	} // end of method
    
    /**
	 * Override addNotify() to handle any work that requires dimensions or location
	 * of this panel.
	 * Here, the panel is grown by its insets and the components are shifted
	 * by the insets, once.
	 */
	public void addNotify() {

		// The size is read before super.addNotify(). Only on the first call is the panel then
		// grown by its insets and each child shifted by the left and top insets. For example,
		// insets of 4 on every side grow a 400x300 panel to 408x308 and move a child at (0,0) to
		// (4,4).
		Dimension d = getSize();
		super.addNotify();

		// check should we adjust components or not. After first time adjustment,
		// don't need to do again
		if(fComponentsAdjusted) {
			return;
		}

		// Increase the size of this panel by its insets.
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width,
				insets.top + insets.bottom + d.height);

		// Move all the components by the insets.
		Component cList[] = getComponents();
		for(int i = 0; i < cList.length; ++i) {
			Point p = cList[i].getLocation();
			p.translate(insets.left, insets.top);
			cList[i].setLocation(p);
		}

		// Setting this after the first pass stops later addNotify calls, such as after
		// re-parenting, from shifting the children again.
		fComponentsAdjusted = true;
    }

    boolean fComponentsAdjusted = false;

    JPanel dirFilterPanel;
    JPanel panel4; // holds m_directoryLB and m_directoryTF
    CommonLabel m_directoryLB;
    CommonTextField m_directoryTF;
    RestoreTree directoryTree;
    JPanel panel5;
    JVButton m_previewButton;
    JPanel rightPanel;
    CommonLabel m_filterLB;    
    JPanel panel8a;
    JPanel panel8b;
    JVButton m_findFileButton;
    JVButton m_updateButton; // refresh
    JVToggleButton m_mostRecentButton;
    JVToggleButton m_showAllButton;
	RestoreTable restoreTable;
	BackupTable backupTable;
	// Points to the currently displayed table
	BaseTable  currentTable;
		
	CardLayout cardLayout;
	JPanel tableHolder;
    JPanel bottomButtonPanel;
    JVButton m_markAllButton;
    JVButton m_unmarkAllButton;
    JPanel panel7;
    JPanel panel9;
    JVButton m_restoreButton;
    CommonSplitterPane splitterPane;

	CommonLabel m_startDateLB;
	CommonLabel m_endDateLB;
	CommonLabel m_keywordLB;

	JVButton m_calendarBTN;
    JVButton m_imageListBTN;
	JVButton m_keywordBTN;
    JPanel sourcePanel;
    JPanel bottomPanel;
	JPanel restoreTypePanel;
	JPanel keywordBorderPanel;
    JPanel keywordLabelPanel;
    JPanel dateBorderPanel;
    JPanel dateRangePanel;

    /**
     * Shares the m_bDoingFind guard with findFiles, so the button and the menu route cannot open
     * the find dialog twice at once. The catch clause makes sure the guard is always cleared.
     */
    static class FindAction extends AbstractVAction {
    	private final RestorePanel owner;
    	
        public FindAction(RestorePanel panel) {
            super(LocalizedConstants.MNe_Search_Backups, new ImageIcon(LocalizedConstants.URL_Gs_FIND));
            owner = panel;
            
            //Tool tip text
            putValue(SHORT_DESCRIPTION,  LocalizedConstants.TT_Find);
        }

        public void actionPerformed(ActionEvent ev) {
            if (owner.m_bDoingFind) return;
            owner.m_bDoingFind = true;
            try {
                owner.doFind();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            owner.m_bDoingFind = false;
        }
    }
    
    static class RestoreAction extends AbstractVAction {
    	private final RestorePanel owner;

        public RestoreAction(RestorePanel panel) {
            super(LocalizedConstants.BT_RESTORE, new ImageIcon(LocalizedConstants.URL_Gs_RESTORE));
            owner = panel;
        }
        
        /**
         * Guarded by m_bDoingRestore; the restore itself is done by the tree, which holds the
         * selection.
         */
        public void actionPerformed(ActionEvent ev) {
            if (owner.m_bDoingRestore) return;
            owner.m_bDoingRestore = true;
            try {
                owner.directoryTree.doRestore();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            owner.m_bDoingRestore = false;
        }
    }
    
    static class PreviewAction extends AbstractVAction {
    	private final RestorePanel owner;

        public PreviewAction(RestorePanel panel) {
            super(LocalizedConstants.BT_PREVIEW);
            owner = panel;
        }
        
        /**
         * Shows a wait cursor around the blocking media query for the tree's selected backup
         * dates. An empty result brings up the collected server errors if there are any, otherwise
         * the generic "no media required" text; a non-empty result lists the media in
         * MediaRequiredDlg.
         */
        public void actionPerformed(ActionEvent ev) {
            StringBuffer errorBuff = new StringBuffer();
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Vector medias = owner.loadPreviewData(errorBuff, owner.directoryTree.getSelectedDates());
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            if (medias.size() == 0) {
                String errorStr = null;
                String tempErrStr  = errorBuff.toString();
                
                if ( tempErrStr.length() > 0 ) {
                    errorStr = tempErrStr;
                } else {
                    errorStr = LocalizedConstants.LAB_NO_MEDIA_REQ;
                }
                AttentionDialog attnDlg = new AttentionDialog(Util.getFrame(owner.myself), errorStr,
                          LocalizedConstants.LAB_MEDIA_REQ, true);
                attnDlg.setImage(Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble));
                attnDlg.setVisible(true);
                return;
            }

            // now show the Media labels
            MediaRequiredDlg dlg = new MediaRequiredDlg(Util.getFrame(owner.myself), true);
            dlg.setMediaData(medias);
            dlg.setVisible(true);
        }
    }

    public void refresh()
    {
        // Same guard pattern as the actions: a nested refresh while doUpdate is still running is
        // dropped.
        if (m_bDoingUpdate) return;
        m_bDoingUpdate = true;
	    doUpdate();
        m_bDoingUpdate = false;
    }

	public void clearAllSelections()
	{
		directoryTree.clearAllSelections();
	}
		
	public void markDisplayed(boolean mark)
	{
		// Works on whichever table is on show, so marking follows the restore/backup switch made
		// in itemStateChanged.
		currentTable.setSelection(mark);
	}

    public void findFiles()
    {
        if (m_bDoingFind) return;
        m_bDoingFind = true;
        doFind();
        m_bDoingFind = false;
    }

	/**
	 * The dialog is given the current tree selection and the TIR flag before it opens. A return of
	 * 0 means the user accepted; the chosen files, filtered by m_mostRecent, are then applied to
	 * the tree and the table images refreshed.
	 */
	private void doFind()
	{
		if (findFilesDlg == null)
		{
			findFilesDlg = new FindFilesDlg(Util.getFrame(myself), true, config,
											 this);
		}

		findFilesDlg.m_alreadySelected = directoryTree.getSelectedObjects(); 
		findFilesDlg.m_bDoingTIR = m_bDoingTIR;
		findFilesDlg.setVisible(true);
		if (findFilesDlg.getReturn() == 0)
		{
			RestoreInfoObject[] newFiles =  findFilesDlg.getSelectedFiles(m_mostRecent);
			RestoreInfoObject[] removeFiles = findFilesDlg.getUnselectedFiles();
			directoryTree.unselectFiles(removeFiles);  // Unselect before selecting

			directoryTree.addFiles(newFiles);
			directoryTree.getTable().updateImages();
		}

        // Runs whether the dialog was accepted or cancelled, so the reused dialog opens empty next
        // time.
        findFilesDlg.clearHashTables();
            
        findFilesDlg.resetTable();
    }

	public int getBackupType() { return m_backupType; }
	
	public boolean isTIR() { return m_bDoingTIR; }
	
	public boolean isRollback() { return m_bDoingRollback; }
	
	public Date getStartDate() { return m_startDate; }
	
	public Date getEndDate() { return m_endDate; }
	
	public String getKeyword() { return keyword_;  }

    /**
     * Takes the path from the selected tree node, or, if none is selected, from the directory
     * field. The field's text is trimmed and either resolved through config.getRealDir or given a
     * leading "/". A trailing "/" is always added. For example, the field text "usr/local" without
     * link resolution becomes "/usr/local/" and is written back to the field.
     */
    private void doUpdate()
    {
        String     path     = directoryTree.getCurrentPath();

        boolean    dirget   = false;
        int        level;
		String     file_separator = "/";

        level = m_depth;
        
        // No tree node selected: take the path from the directory field
        if ( path == null )
        {
			path = (m_directoryTF.getText()).trim();

            if( config.getResolveLinks() ) {
               path = config.getRealDir( 0, path );
            } else {
				if ( !path.startsWith(file_separator) )
					path = file_separator + path ; 

            }

			// dirget tells the tree the path came from the text field rather than from a node, and
			// it is also the condition for writing the normalised path back to the field.
			dirget = true;
        }
    
        if ( !path.endsWith(file_separator) ) 
            path = path + file_separator;
			
        String realdir = path;     

        if (dirget)
        {
			m_directoryTF.setText(path);

			if( config.getTypeOfClient() == 22 ) { 
			   realdir = config.getAFSBasePath() + file_separator;
			   level = 2;
			}
		}

        directoryTree.doUpdate(path, dirget);
    }


    /**
     * Short form for the current depth: no extra levels, empty version, header only.
     */
    public String getRestoreListCommand( String path , boolean isMain) {
	return getRestoreListCommand(path, m_depth, 0, isMain, "", true);
    }


	/**
	 * The request always carries the panel's current date range and backup type, so a change to
	 * either only takes effect on the next call.
	 */
	public String getRestoreListCommand( String path, int depth, int maxLevels, boolean isMain, String version, boolean headerOnly) {

		Date startDate = getStartDate();
		Date endDate = getEndDate();
    	
		return config.getRestoreListCommand(path, depth, startDate, endDate, 
											maxLevels, (m_backupType == 2), isMain, version, m_backupType, headerOnly);
	}	

	/**
	 * Get the earliest date of one backup image for a certain client. Used
	 * to get the dates for which a client has a backup from.
	 */
	private Date getLikelyDate() {
        // Falls back to the current start date when the status is non-zero or any exception
        // occurs. The first returned line is read as seconds since the epoch: for example
        // "1000000000" becomes 1,000,000,000,000 ms.
        Date tempDate = m_startDate;

		String imagelist_cmd = config.getImageListCommand((m_backupType == 2), false, false,  null, true);

		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;

        try {
			req = pool.popServerRequest();
			ServerRequestPacket srp = req.execCommand(imagelist_cmd, true);

			// We should get one line returned		
			if( srp.statusCode == 0 ) {

				long backupTimeL = Long.parseLong(srp.dataFromServer[0]);
				// Convert secs to msecs
				tempDate = new Date(backupTimeL*1000);

				// Respect the configured initial browse search limit.
				Date earliestDate = config.getInitialBrowseSearchLimit();

				// If earliest date is not null and tempDate is older than earliest date
				if ( earliestDate != null  && tempDate.before(earliestDate) ) {
					tempDate = earliestDate;
				}
			}
		} catch (Exception e) {}

		// The pooled request is returned on every path, including after a parse or server failure.
		pool.pushServerRequest(req);
		req = null;

		return tempDate;
	}

	public int getDividerLocation() {
		return splitterPane.getDividerLocation();
	}
	
	public void setDividerLocation(int iDivLoc) {
		splitterPane.setDividerLocation(iDivLoc);
	}
	

	/**
	 * Runs one bpimagelist preview query per chosen date, using that value as both the -d start
	 * and the -e end. Each returned line that passes VSNValidator is stored as its own key in a
	 * Hashtable, so media named on several dates appear once. The resulting Vector has no defined
	 * order.
	 */
	private Vector loadPreviewData(StringBuffer errorBuff, Vector chosenDatesV) {  
		Hashtable mediaHT = new Hashtable();
		ServerRequest req_svr = null;
		
		try {
			for (Enumeration dates = chosenDatesV.elements(); dates.hasMoreElements();) {
				Long dateMillisL = (Long) dates.nextElement(); 

		        StringBuffer imagelist_cmd = new StringBuffer(256);

				// A request is taken from the pool for each date and given back as soon as the
				// command returns; setting the variable to null keeps the finally block from
				// returning it a second time.
				req_svr = ServerRequestPool.getInstance().popServerRequest();

		        // this will append quote(") used only if bpadm is on windows.
		        String strQ = config.getQuoteString();
		        imagelist_cmd.append(strQ);
		        imagelist_cmd.append(config.getAdmincmdPath());
		        imagelist_cmd.append("bpimagelist");
		        imagelist_cmd.append(strQ);
		        imagelist_cmd.append(" -X");

		        imagelist_cmd.append(" -d ");
		        imagelist_cmd.append(dateMillisL); // Start
		
		        imagelist_cmd.append(" -e ");
		        imagelist_cmd.append(dateMillisL); // End 

		        imagelist_cmd.append(" -client ");
		        imagelist_cmd.append(config.getClient());
		
		        imagelist_cmd.append(" -M ");
		        imagelist_cmd.append(config.getServerName());

				if ( m_backupType == 6 ) {
					imagelist_cmd.append(" -option ONLY_BE");
				}

				// Validator for volume names
				VSNValidator vsnValidator = new VSNValidator();
				
				String tmpStr = imagelist_cmd.toString() + " -preview";
				ServerRequestPacket srp = req_svr.execCommand( tmpStr, true );
				ServerRequestPool.getInstance().pushServerRequest(req_svr);
				req_svr = null;
				
				if( srp.statusCode == 0 ) {
					for( int i = 0; i < srp.dataFromServer.length; i++ ) {
						if ( srp.dataFromServer[i] != null && vsnValidator.isValid(srp.dataFromServer[i])) {
							mediaHT.put( srp.dataFromServer[i], srp.dataFromServer[i] );
						}
					}
				} else {
					// A failing date adds its message and the loop goes on with the next date. A
					// ServerException, by contrast, ends the loop, and its message is appended.
					errorBuff.append( srp.errorMessage );
				}
			}
		} catch (ServerException sex) {
			errorBuff.append( sex.getMessage() );
		} finally {
			if (req_svr != null) {
				ServerRequestPool.getInstance().pushServerRequest(req_svr);
			}
		}
		return new Vector(mediaHT.values());
	}


	

	/**
	 * Clears both tables whatever is on show, so neither keeps rows from the previous client,
	 * source, keyword or date range.
	 */
	private void clearTreeAndTable() {
		directoryTree.clearTree(false);
		restoreTable.clearTable();
		backupTable.clearTable();
	}
    /** 
     * Switches the displayed table when the client selection changes.
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Only SELECTED events count; the DESELECTED event for the old choice is ignored, so each
        // change reloads once.
        if (event.getStateChange() != ItemEvent.SELECTED)
        {
            return;
        }
        // Switch the table so that the restore table gets
        // Backup selected

		clearTreeAndTable();

		// Client types 4 and 18 use the backup table and set their own flag; every other type goes
		// back to the restore table and refetches the start date unless rollback is active.
		int clientType = config.getTypeOfClient();
        if (clientType == 4)
        {
            m_bDoingOracle = true;
            m_bDoingDB2 = false;
			directoryTree.setTable(backupTable);
            cardLayout.show(tableHolder, backupLabel);
			currentTable = backupTable;
        } else if (clientType == 18)
        {
            m_bDoingDB2 = true;
            m_bDoingOracle = false;
			directoryTree.setTable(backupTable);
            cardLayout.show(tableHolder, backupLabel);
			currentTable = backupTable;
        } else {

       		m_bDoingOracle = false;
			m_bDoingDB2 = false;
			directoryTree.setTable(restoreTable);
            cardLayout.show(tableHolder, restoreLabel);
            currentTable = restoreTable;

            // Only update the start time when not rolling back
            if (!m_bDoingRollback) {
	            updateStartDate();
            }
        }

        setButtonState(clientType);
        
    }


    /**
     * The frame's content pane is painted right away so the cleared tree and table show before the
     * blocking getLikelyDate call runs under the wait cursor.
     */
    private void updateStartDate() {
		Frame f = Util.getFrame(this);
		if( f instanceof JFrame ) {
			JComponent contentPane = (JComponent) ((JFrame) f).getContentPane();
			contentPane.paintImmediately(contentPane.getBounds());
		}

		setWaitCursor(true);
		m_startDate = getLikelyDate();
	    m_startDateLB.setText(ResourceTranslator.formatDateTime(m_startDate));
		setWaitCursor(false);
    }


	/**
         * Enable or disable buttons.
	 */
	private void setButtonState(int clientType) {
		boolean en;

		if (clientType != 4 && clientType != 18) {
			en = !m_bDoingRollback;
		} else {
			en = false;
			previewAction_.setEnabled(false);
		}
	
		showMostRecentAction_.setEnabled(en);
		showAllAction_.setEnabled(en);
		findAction_.setEnabled(en);
	}
	
	/**
	 * Disable the preview button.
	 */
	private void setDefaultButtonState() {
		previewAction_.setEnabled(false);
	}
    
    /**
     * Get the preview action.
     */
    public AbstractVAction getPreviewAction() {
        return previewAction_;
    }

	public void setDirectory( String dir )
	{
          
		m_directoryTF.setText(dir);
    }

	public void enableDirectory( boolean b )
	{
		// We don't want to enable directory for oracle or DB2
		m_directoryTF.setEnabled(b && !m_bDoingOracle && !m_bDoingDB2);
	}

	public void setSourceChoice(int pos)
	{
		m_sourceChoice.setSelectedIndex(pos);
	}

    /**
     * Enable or disable the source choice - Combobox and associated menu items
     * @see enableActions(boolean)
     */
	public void enableSourceChoice( boolean b )
	{
	    // The combo box and every source menu item were given this action, so its enabled state
	    // controls all of them together.
	    backupSourceAction_.setEnabled(b);
    }
    
    public boolean isSourceChoiceEnabled() {
        return backupSourceAction_.isEnabled();
    }

	public void enableTreeSelection( boolean b )
	{
	}


	
	public boolean getMostRecent() {
		return m_mostRecent;
	}


	public Dimension getPreferredSize() {     
		return super.getPreferredSize(); 
	}

	public void refreshPanel(boolean keepExisting) {
		// Recomputes both ends of the range and their labels, with the same 23:59:59 rule as the
		// constructor, but does not clear or reload the tree.
		m_startDate = getLikelyDate();
		
		// Set end date to the current day at 23:59:59
		gCal.setTime(new Date());
		gCal.set(gCal.HOUR_OF_DAY, 23);
		gCal.set(gCal.MINUTE, 59);
		gCal.set(gCal.SECOND, 59);
		m_endDate = gCal.getTime();
		
		m_startDateLB.setText(ResourceTranslator.formatDateTime(m_startDate));
		m_endDateLB.setText(ResourceTranslator.formatDateTime(m_endDate));
		
	}
	
    /**
     * For a panel that is being discarded: after this, directoryTree, restoreTable, backupTable,
     * currentTable and tableHolder are null, and the info panel no longer calls itemStateChanged.
     */
    public void resetPanel() {
        // remove all lists,associated objects
        // Clears both tree and table
        directoryTree.clearTree(true);
        restoreTable.clearTable();
        backupTable.clearTable();

        // set all nodes to null
        directoryTree.setTable(null);
        directoryTree.setRestoreButton(null);
        restoreTable.setTree(null);
        backupTable.setTree(null);
        
        // set all objects to null
        // Listener on the serverbox
        config.getInfoPanel().removeItemListener(this);

        directoryTree.setPropertyChangeSupport(null);
        directoryTree.setPanel(null);

        // clear container holding table

        tableHolder.removeAll();

        // null all objects
        directoryTree = null;
        restoreTable = null;
        backupTable = null;
        currentTable = null;
        tableHolder = null;
    }
    
    /**
     * Set the default button on the dialog.
     * Used after selecting or unselecting files, since this can affect whether the restore button should
     * be the default or not.
     */
    public void setDefaultButton() {
        // While any file is selected, Enter triggers restore; otherwise it triggers refresh.
        if (directoryTree.anySelected() == true) {
            config.setDefaultButton(m_restoreButton);
        } else {
            config.setDefaultButton(m_updateButton);
        }
    }
    
    /**
     * Enabling calls directoryTree.updateButtons() first and setButtonState second, so the
     * selection-based states are set before the client-type and rollback rules. In rollback the
     * calendar stays off even when b is true. Disabling turns everything off, preview and restore
     * included.
     */
    public void enableActions( boolean b )
	{
        historyAction_.setEnabled(b);
        keywordAction_.setEnabled(b);
        calendarAction_.setEnabled(b && !m_bDoingRollback);
        config.getRefreshAction().setEnabled(b);
        backupSourceAction_.setEnabled(b);
		config.getInfoPanel().getChangeAction().setEnabled(b);
		if(b) 
		{
			// Leave the preview button, showall, findbutton disabled
			// if nothing is selected
			directoryTree.updateButtons();
			setButtonState(config.getTypeOfClient());
		}
		else
		{
        previewAction_.setEnabled(b);
        restoreAction_.setEnabled(b);
            findAction_.setEnabled(b);
            showAllAction_.setEnabled(b);
            showMostRecentAction_.setEnabled(b);
			}
    }
    
    public BackupTable getBackupTable() {
        return backupTable;
    }
    
    public RestoreTable getRestoreTable() {
        return restoreTable;
    }
    
	/**
     * Set the state of the mostRecent check box.
     * @param checked true is selected,false is not selected
     */
    public void setMostRecent(boolean checked) {
        m_mostRecent = checked;
        m_mostRecentButton.setSelected(m_mostRecent);
        m_showAllButton.setSelected(!m_mostRecent);

        // Only RestoreTable has a most-recent mode; the backup table just reloads.
        if (currentTable instanceof RestoreTable) {
            ((RestoreTable)currentTable).setMostRecent(m_mostRecent);
        }
        currentTable.reloadTable();
    }
    
    class DirectoryListener implements ActionListener, TextListener {
        /**
         * Stops a reload from being started again while doUpdate for the previous Enter is still
         * running.
         */
        boolean doingSomething = false;
        /** 
         * Reloads the tree for the typed directory.
         */
        public void actionPerformed(ActionEvent event)
        {
            if (doingSomething) return;
            doingSomething = true;

            // remove selections we really dont want
            directoryTree.clearSelection();
            doUpdate();
            doingSomething = false;
        }
        /**
         * Clears the tree selection while the directory is edited.
         */
        public void textValueChanged(TextEvent event)
        {
            
            // remove selections we really dont want
            directoryTree.clearSelection();

        }
    }


    
    
    public AbstractVAction getKeywordAction() { return keywordAction_; }
    public AbstractVAction getHistoryAction() { return historyAction_; }    
    public AbstractVAction getCalendarAction() { return calendarAction_; }
    public AbstractVAction getFindAction() { return findAction_; }
    /**
     * Built lazily because the constructor asks for these while creating the toggle buttons.
     * setButtonState and enableActions read the fields directly and so rely on these getters
     * having run first.
     */
    public AbstractVAction getShowAllAction() {
        if (showAllAction_ == null) {
            showAllAction_ = new ShowAllAction(this);
        }
        return showAllAction_;
    }
    public AbstractVAction getShowMostRecentAction() {
        if (showMostRecentAction_ == null) {
            showMostRecentAction_ = new ShowMostRecentAction(this);
        }
        return showMostRecentAction_;
    }
    
    public AbstractVAction getBackupSourceAction() {
        return backupSourceAction_;
    }

	/**
     * Add a radio button menu item to the backup source menu, and put it in
     * the radio button group and vector and hash map.
     *
     * @param parent The menu object to add the item to
     * @param title The title for the menu item
     * @param label The entry for the LightCombobox
     */
	private CommonRadioButtonMenuItem addRadioMI(JVMenu parent, String title, String label) {
		CommonRadioButtonMenuItem item = new CommonRadioButtonMenuItem(title);
		item.setAction(backupSourceAction_);
		item.setText(title);
		parent.add(item);
		RestoreTypeGroup.add(item);
		m_restoreTypeVector.add(label);
		m_restoreTypeHash.put(label, item);
		return item;
	}
	
	/**
	 * Create the restore type menu used to select the backup source.
	 */
    public JVMenu createRestoreMenu() {
        if( m_restoreTypeMenu != null ) {
            return( m_restoreTypeMenu );
        }

        //
        // Restore Type Menu
        //
        JVMenu mb = new JVMenu(LocalizedConstants.MN_Select_Restore_Type);

        // Make radio buttons
        // Make  Radio button group
        RestoreTypeGroup = new ButtonGroup();
        normalBackupMI = addRadioMI(mb, LocalizedConstants.MN_NORMAL_BACKUP, LocalizedConstants.LAB_NORMAL_BACKUPS);
		// Normal backups start selected, matching m_backupType's initial value of 1.
		normalBackupMI.setSelected(true);
		if(config.allowArchive())
		{
			archiveBackupMI = addRadioMI(mb, LocalizedConstants.MN_ARCHIVE, LocalizedConstants.LAB_ARCHIVED_BACKUPS);
		}
		if(config.getRawPartitions())
		{
			rawPartitionBackupMI = addRadioMI(mb, LocalizedConstants.MN_RAW_PART, LocalizedConstants.LAB_RAW_PARTITION_BACKUPS);
		}
		trueImageBackupMI = addRadioMI(mb, LocalizedConstants.MN_TIR, LocalizedConstants.LAB_TRUE_IMAGE_BACKUPS);
		backupExecMI = addRadioMI(mb, LocalizedConstants.MN_BACKUPEXEC, LocalizedConstants.LAB_BE_BACKUPS);
		rollbackMI = addRadioMI(mb, LocalizedConstants.MN_PIT_ROLLBACK, LocalizedConstants.LAB_POINT_IN_TIME_ROLLBACK);

        m_restoreTypeMenu = mb;
        return( mb );
    }

	/**
     * Create the database menu.
     */
	public JVMenu createDatabaseMenu() {
		return new JVMenu(LocalizedConstants.MN_Database, true);
	}

	/**
	 * Checks in order: a missing server name returns ERR_NBSERVER, then a missing client returns
	 * ERR_SRC_CLNT. Otherwise a blank err is replaced by BPLIST_ERR filled with client and server,
	 * and the result is wrapped with the status in ERR_EXIT_STATUS.
	 */
	private String getErrorMessage(String err, int status) {
		String serverName = config.getServerName();
		String clientName = config.getClient();
		String cmdout = null;
		
		// Make sure caller has set server name
		if( serverName == null || serverName.trim().equals("") ){
			return (LocalizedConstants.ERR_NBSERVER);
		}
		else if( clientName == null || clientName.trim().equals("") ){
			return LocalizedConstants.ERR_SRC_CLNT;
		}
		
		if( err == null || err.trim().equals("") ){
			String[] params = { config.getClient(), serverName };
			cmdout = Util.format(LocalizedConstants.BPLIST_ERR, params);
		}
		else{
			cmdout = err;
		}
		
		Object[] params = new Object[2];
		params[0] = cmdout;
		params[1] = new Integer(status);
		
		String message = Util.format(LocalizedConstants.ERR_EXIT_STATUS, params);
		
		return message;
	}

	/******************** Inner classes *****************************/

	static class RetrieveHistoryWorker extends SwingWorker {
    	private final RestorePanel owner;
		
		ServerRequestPacket srp = null;
		private String command = null;
		private BackupImage[] backupImages = null;
		
		public RetrieveHistoryWorker(RestorePanel panel, String command) {
			owner = panel;
			this.command = command;
		}
		
		/**
		 * Runs the image-list command on a pooled request. Status 0 turns each returned line into
		 * a BackupImage, and 227 gives an empty array. Any other status leaves backupImages null,
		 * so finished shows the error instead of a dialog.
		 */
		public Object construct() {
			ServerRequest req_svr = null;

			ServerRequestPool pool = ServerRequestPool.getInstance();

			try {
				req_svr = pool.popServerRequest();

				srp = req_svr.execCommand( command, true );
			} catch (ServerException sex) {
				if (req_svr != null) {
					pool.pushServerRequest(req_svr);
					req_svr = null;
				}
			}
			if( srp != null ) {
				
				if( srp.statusCode == 0 ) {
                    
					backupImages = new BackupImage[srp.dataFromServer.length];
					for( int i = 0; i < srp.dataFromServer.length; i++ ) {
						backupImages[i] = new BackupImage(srp.dataFromServer[i]);
					}					
				} else if (srp.statusCode == 227) {
					// no images is ok
					backupImages = new BackupImage[0];
				} 
								
				pool.pushServerRequest(req_svr);				
				req_svr = null;				
			}
			return backupImages;
		}
		
		/**
		 * Always ends with enableActions(true), undoing the enableActions(false) in showHistory
		 * whatever the outcome. Rollback mode gets the rollback image dialog; otherwise the normal
		 * image list is shown.
		 */
		public void finished() {
			owner.setWaitCursor(false);
			
			if (backupImages != null) {
				if (owner.m_bDoingRollback) {
					owner.showRollbackImageListDialog(backupImages);
				} else {
					owner.showImageListDialog(backupImages);	
				}				
			} else if (srp != null && srp.statusCode != 0) {
				String title = LocalizedConstants.LAB_MSGBOX;				

				AttentionDialog attnDlg = new AttentionDialog(Util.getFrame(owner), 
															  owner.getErrorMessage(srp.errorMessage, srp.statusCode), 
															  null, title, false);
				AttentionDialog.resizeDialog(attnDlg);

				attnDlg.setVisible(true);
			}
			owner.enableActions(true);
		}
	}
	
	
	/**
	 * Dates are compared in whole seconds: 10:00:00.400 and 10:00:00.900 count as the same, so no
	 * reload happens. The dialog's dates are still copied into the panel and labels.
	 */
	private void showRollbackImageListDialog(BackupImage[] backupImages) {
		RollbackImageListDialog dlg = new RollbackImageListDialog(Util.getFrame(myself), config);
		dlg.setTitle(LocalizedConstants.LAB_DATE_RANGE);
		dlg.setStartDate(getStartDate());
		dlg.setEndDate(getEndDate());
		dlg.setData(backupImages);
		dlg.setVisible(true);

		if (dlg.getReturn() == 0) {

			// Test if any of the dates are different
			boolean changed = (
										  ( m_startDate.getTime() / 1000)  != ( (dlg.getStartDate()).getTime() / 1000) ||
										  ( m_endDate.getTime() / 1000 ) != ( (dlg.getEndDate()).getTime() / 1000) );
			
			
	        m_startDate = dlg.getStartDate();
	        m_endDate = dlg.getEndDate();
			m_startDateLB.setText(ResourceTranslator.formatDateTime(m_startDate));
			m_endDateLB.setText(ResourceTranslator.formatDateTime(m_endDate));

			if (changed) {
				clearTreeAndTable();
				doUpdate();
			}
		}
	}


	/**
	 * Same whole-second check as the rollback dialog; the tree and tables are only cleared and
	 * reloaded when a date really changed.
	 */
	private void showImageListDialog(BackupImage[] backupImages) {
		ImageListDlg dlg = new ImageListDlg(Util.getFrame(this), config);
		dlg.setTitle(LocalizedConstants.LAB_DATE_RANGE);
		dlg.setStartDate(getStartDate());
		dlg.setEndDate(getEndDate());
		dlg.setData(backupImages);
		dlg.setVisible(true);

		if (dlg.getReturn() == 0) {

			// Test if any of the dates are different
			boolean changed = (
										  ( m_startDate.getTime() / 1000)  != ( (dlg.getStartDate()).getTime() / 1000) ||
										  ( m_endDate.getTime() / 1000 ) != ( (dlg.getEndDate()).getTime() / 1000) );
			
			
	        m_startDate = dlg.getStartDate();
	        m_endDate = dlg.getEndDate();
			m_startDateLB.setText(ResourceTranslator.formatDateTime(m_startDate));
			m_endDateLB.setText(ResourceTranslator.formatDateTime(m_endDate));

			if (changed) {
				clearTreeAndTable();
				doUpdate();
			}
		}
	}
    
    public void showHistory() {
        m_bSettingDate = true;
        try {
			setWaitCursor(true);
            
			// The command carries the archive flag (type 2), the true-image flag (type 3), the
			// rollback flag and the current keyword.
			String imagelist_cmd = config.getImageListCommand((m_backupType == 2), (m_backupType == 3), m_bDoingRollback, getKeyword(), false);

			RetrieveHistoryWorker worker = new RetrieveHistoryWorker(this, imagelist_cmd);
		
			setWaitCursor(true);
			// Actions are disabled before the worker starts so a second history fetch cannot
			// begin; RetrieveHistoryWorker.finished re-enables them.
			enableActions( false );
			worker.start();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		m_bSettingDate = false;
		
	}

    static class HistoryAction extends AbstractVAction {
    	private final RestorePanel owner;

        public HistoryAction(RestorePanel panel) {
            super(LocalizedConstants.MNe_Backup_History, new ImageIcon(LocalizedConstants.URL_GF_IMAGE_LIST));
            owner = panel;
            
            //Tool tip text
            putValue(SHORT_DESCRIPTION, LocalizedConstants.TT_Backup_History);
        }
        
        public void actionPerformed(ActionEvent ev) {
            owner.showHistory();
        }
    }
    
    static class CalendarAction extends AbstractVAction {
    	private final RestorePanel owner;

        public CalendarAction(RestorePanel panel) {
            super(LocalizedConstants.MNe_Calendar, new ImageIcon(vrts.LocalizedConstants.URL_GF_OPEN_CAL));
            owner = panel;
            
            //Tool tip text
            putValue(SHORT_DESCRIPTION, LocalizedConstants.TT_Calendar);
        }

        /**
         * The dialog is created once with range and multi-date selection turned off, then reused.
         * A return of 0 copies its dates in, and the tree and tables reload only when a date
         * changed at whole-second precision.
         */
        public void actionPerformed(ActionEvent event) {
            owner.m_bSettingDate = true;
            
            try {
				// only create it if it hasnt been created yet.
				if (owner.calendarDlg == null)
				{
					owner.setWaitCursor(true);
					owner.calendarDlg = new JBPCalendarDlg(Util.getFrame(owner.myself));
					owner.calendarDlg.allowRangeSelection(false);
					owner.calendarDlg.allowMultiDateSelection(false);
					owner.setWaitCursor(false);
				}
            
				owner.calendarDlg.setStartDate(owner.getStartDate());
				owner.calendarDlg.setEndDate(owner.getEndDate());

				owner.calendarDlg.setTitle(LocalizedConstants.LAB_DATE_RANGE);
				owner.calendarDlg.setVisible(true);
            
				if (owner.calendarDlg.getReturn() == 0) {

					// Test if any of the dates are different
					boolean changed = (
					               ( owner.m_startDate.getTime() / 1000)  !=
 							      ( (owner.calendarDlg.getStartDate()).getTime() / 1000) ||
								  ( owner.m_endDate.getTime() / 1000 ) !=
								  ( (owner.calendarDlg.getEndDate()).getTime() / 1000) );
			
					// Take over the new dates; reload only if they changed
					owner.m_startDate = owner.calendarDlg.getStartDate();
					owner.m_endDate = owner.calendarDlg.getEndDate();
					
					owner.m_startDateLB.setText(ResourceTranslator.formatDateTime(owner.m_startDate));
					owner.m_endDateLB.setText(ResourceTranslator.formatDateTime(owner.m_endDate));


					if (changed) {
						owner.clearTreeAndTable();
						owner.doUpdate();
					}
				}
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            owner.m_bSettingDate = false;
	    }
	}

    static class ShowAllAction extends AbstractVAction {
    	private final RestorePanel owner;

        public ShowAllAction(RestorePanel panel) {
            super(LocalizedConstants.MN_SHOW_ALL, new ImageIcon(LocalizedConstants.URL_Gs_SHOWALL));
            owner = panel;
            
            //Tool tip text
            putValue(SHORT_DESCRIPTION, LocalizedConstants.LAB_ALL2);
        }
        
        public void actionPerformed(ActionEvent ev) {
            // The view changes first, then the choice is saved in the configuration.
            owner.setMostRecent(false);
            // persist the choice
            owner.config.setMostRecent(false);
        }
    }
    
    static class ShowMostRecentAction extends AbstractVAction {
    	private final RestorePanel owner;

        public ShowMostRecentAction(RestorePanel panel) {
            super(LocalizedConstants.MN_SHOW_MOST_RECENT, new ImageIcon(LocalizedConstants.URL_Gs_SHOWLAST));
            owner = panel;
           
            //Tool tip text
            putValue(SHORT_DESCRIPTION,  LocalizedConstants.LAB_MOST2);
        }
        public void actionPerformed(ActionEvent ev) {
            owner.setMostRecent(true);
            // persist the choice
            owner.config.setMostRecent(true);
        }
    }
	
	/**
	 * Set while this code moves the combo index itself, so the combo action event that the change
	 * fires is dropped instead of clicking a menu item again.
	 */
	boolean backupSourceActionBusy = false;
    static class BackupSourceAction extends AbstractVAction {
    	private final RestorePanel owner;
    	
        BackupSourceAction(RestorePanel panel) {
            owner = panel;
        }
        
        /**
         * A combo event is turned into a click on the matching menu item; that click runs this
         * action again with the item as the source. For example, with archive allowed, combo index
         * 1 maps to the archive label, archiveBackupMI is clicked, and the type becomes 2. The
         * menu route then works out the new type and resets the view.
         */
        public void actionPerformed(ActionEvent ev) {
            if (owner.backupSourceActionBusy) return;
            
            Object eventSrc = ev.getSource();
            
            // choice was changed, so click the matching menu item
            if (eventSrc instanceof LightComboBox) {

                int selection = owner.m_sourceChoice.getSelectedIndex();
                Object set = owner.m_restoreTypeVector.elementAt(selection);
                CommonRadioButtonMenuItem menuItem = 
                    (CommonRadioButtonMenuItem)owner.m_restoreTypeHash.get(set);
                if (menuItem != null) {
                    menuItem.doClick();
                }
            } else {
                // Both flags are cleared first and set again only for the true-image or rollback
                // item, so they always follow the item just chosen.
                owner.m_bDoingTIR = false;
                owner.m_bDoingRollback = false;
                int type = 1;

                // get the object so we know which one was changed
                if (eventSrc == owner.normalBackupMI)
                {
                    type = 1;
                }
                else if (eventSrc == owner.archiveBackupMI)
                {
                    type = 2;
                }
				else if (eventSrc == owner.rawPartitionBackupMI)
				{
					type = 4;
				}
                else if (eventSrc == owner.trueImageBackupMI)
                {
                    type = 3;
                    owner.m_bDoingTIR = true;
                }
				else if (eventSrc == owner.backupExecMI) {
					type = 6;
				}
                else if (eventSrc == owner.rollbackMI)
                {
                    type = 7;
                    owner.m_bDoingRollback = true;
                }

                // Choosing the item that is already active changes nothing, and the tree is not
                // cleared.
                if (type == owner.m_backupType)
                {
                    // Type unchanged, nothing to do
                    return;
                }
        
                CommonRadioButtonMenuItem theItem = (CommonRadioButtonMenuItem)eventSrc;

                // Set combobox without re-entering this action
                for (int i=0; i < owner.m_sourceChoice.getItemCount(); ++i) {
                    // The combo entry is found by checking whether the item's text starts with the
                    // entry's label; if none does, the combo keeps its old index.
                    if ( theItem.getText().startsWith((String)owner.m_sourceChoice.getItemAt(i)) ) {
                        owner.backupSourceActionBusy  = true;
                        owner.m_sourceChoice.setSelectedIndex(i);
                        owner.backupSourceActionBusy = false;
                        break;
                    }
                }

				// Clear the tree and table 

                owner.directoryTree.clearTree(false);
                owner.currentTable.clearTable();

				if (owner.currentTable instanceof RestoreTable)
				{
	                ((RestoreTable)owner.currentTable).setDoingTIR(owner.m_bDoingTIR);
				}
                owner.directoryTree.setDoingTIR(owner.m_bDoingTIR);

                // Determine if user selected rollback
                if (owner.m_bDoingRollback){
                
                    owner.setDirectory("/");
                    owner.enableDirectory( false );
                
                    owner.getShowMostRecentAction().setEnabled(false);
                    owner.getShowAllAction().setEnabled(false);
                    owner.findAction_.setEnabled(false);
                    owner.calendarAction_.setEnabled(false);
                    owner.showHistory(); //show backup history for rollback
                } 
                else if (owner.m_backupType == 7)
                {
                    // Leaving rollback: turn the regular controls back on
                    int nClientType = owner.config.getTypeOfClient();
                    if ( 
                        nClientType == 22 ||
                        nClientType == 4 ||
                        nClientType == 18 ||
                        nClientType == 16 ||
                        nClientType == 8 ||
                        nClientType == 14 ||
                        nClientType == 10 ||
                        nClientType == 25 ||
                        nClientType == 13
                        ) {
                        // "/" and disable directory field
                        owner.setDirectory( "/" );
                        owner.enableDirectory( false );
                    } else {
                        // let user choose directory
                        owner.enableDirectory( true );
                    }
                
                    owner.getShowMostRecentAction().setEnabled(true);
                    owner.getShowAllAction().setEnabled(true);
                    owner.findAction_.setEnabled(true);
                    owner.calendarAction_.setEnabled(true);
                }
                owner.m_backupType = type;
            
                // persist the change
                owner.config.setBackupType(owner.m_backupType);
            
                // We can mark displayed for anything but TIR
                owner.config.setMarkDisplayedEnabled( !owner.m_bDoingTIR );

				// Update the start date if not doing pit rollback 
                if (!owner.m_bDoingRollback) owner.updateStartDate();
            }
        }
    }

	
    static class KeywordAction extends AbstractVAction {
    	private final RestorePanel owner;

        public KeywordAction(RestorePanel panel) {
            super(LocalizedConstants.MNe_Set_Keyword, new ImageIcon(LocalizedConstants.URL_GF_KEYWORD));
            owner = panel;
            
            //Tool tip text
            putValue(SHORT_DESCRIPTION, LocalizedConstants.TT_Keyword);
        }
        /**
         * A return of 0 means accepted. The phrase is trimmed, and an empty result shows LAB_NONE.
         * The tree reloads only when the stored keyword changes; for example, "  foo " after "foo"
         * trims to the same value and does nothing.
         */
        public void actionPerformed(ActionEvent ev) {
            InputTextDialog atttDlg;
    
			atttDlg = new InputTextDialog(Util.getFrame(owner.myself), LocalizedConstants.Change_Keyword_Phrase_Title, LocalizedConstants.LABc_ENTER_NEW_KEYWORD);
									  
            atttDlg.setInputText(owner.keyword_);
            atttDlg.selectAllInputText();
            atttDlg.requestInputFocus();
            atttDlg.setVisible(true);
            if (atttDlg.getResult() == 0) {
                String phrase = atttDlg.getInputText().trim();
                
                if (phrase.length() == 0) {
                    owner.m_keywordLB.setText(LocalizedConstants.LAB_NONE);
                    owner.m_keywordLB.setToolTipText(LocalizedConstants.LAB_NONE);
                } else {
                    owner.m_keywordLB.setText(phrase);
                    owner.m_keywordLB.setToolTipText(phrase);
                }

				if (!owner.keyword_.equals(phrase)) {
                    owner.keyword_ = phrase;
					owner.clearTreeAndTable();
		            owner.doUpdate();
				}
            }
            
        }
    }
	
	class ConstrainedCommonLabel extends CommonLabel
	{
		private final RestorePanel owner;
		
		public ConstrainedCommonLabel(RestorePanel panel, String text) 
	    {
	        super(text);
	        owner = panel;
	    }
	    /**
	     * Width is capped at bottomPanel's width minus the date block's minimum width and a
	     * 20-pixel gap. For example, 600 - 350 - 20 = 230, so a label preferring 300 pixels is
	     * given 230.
	     */
	    public Dimension getPreferredSize()
	    {
	        
	        Dimension ret = super.getPreferredSize();
	        
	        Dimension bottomSize = owner.dateBorderPanel.getMinimumSize();
	        
	        int w = owner.bottomPanel.getSize().width;
	        
	        int maxWidth = w - bottomSize.width - 20; // leave a 20 pixel gap
	        
	        int min = Math.min(ret.width, maxWidth);
	        
	        return new Dimension(min, ret.height);
	        
	    }
		public Dimension getMinimumSize()
		{
			// Minimum equals the capped preferred size, so GridBagLayout gives the label exactly
			// the capped width.
			return getPreferredSize();
	    }

	}
	static class RestoreTypePanel extends JPanel {
		private final RestorePanel owner;

        RestoreTypePanel(RestorePanel panel) {
            owner = panel;
        }
        /**
         * Returning the preferred size as the minimum keeps the restore-type label and combo from
         * being squeezed.
         */
        public Dimension getMinimumSize()
        {
           return super.getPreferredSize();
        }
    }
}
