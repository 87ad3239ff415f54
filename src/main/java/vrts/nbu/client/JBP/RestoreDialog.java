/*
 * Builds a restore dialog with a General tab and one client-specific tab, either the Lotus Notes
 * or the Exchange tab. The General tab holds the destination choices, a table of selected backup
 * items with their new destinations, the restore options and a progress-log redirect.
 * setClientAndBackupType sets the client and restore type, and loadTable then fills the table
 * using the client type and path format that call set. The destination radio buttons set
 * m_renameType, which decides whether getAltPaths builds pairs from the two path fields or from
 * the table rows. doRestore checks paths with validatePath, showPathErrDlg and selectBadText
 * before recording STARTRESTORE, which callers read back through getResult.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Widgets are package fields so the inner listener classes can reach them directly, and the static
 * Action classes reach them through their dialog reference.
 */
public class RestoreDialog extends CommonDialog  implements LocalizedConstants, ClientConstants
{

/**
 * Values of m_result. Only doRestore sets STARTRESTORE and only doCancel sets CANCEL, so closing
 * the window leaves the previous value.
 */
public static final int STARTRESTORE = 0;
public static final int CANCEL = 1;

	/**
	 * With this type getAltPaths returns null and each file goes back to its backed up location.
	 */
	private final static int NO_RENAME		= 0;

	/** 
	 *  Relative renaming: the chosen leading part of the backed up path
	 *  is replaced by the new path for every selected file.
	 */
	private final static int RENAME_DIR		= 1;
	
	/**
	 *  Absolute renaming: each file can be given its own destination
	 *  with the change and add buttons.
	 */
	private final static int RENAME_FILES	= 2;

	/**
	 * Set by SymItem from the destination radio buttons, or set straight to RENAME_FILES for
	 * client type 22. doRestore, getAltPaths and processSelectionChange branch on it.
	 */
	int m_renameType = NO_RENAME;

	int	m_result = CANCEL;
	/**
	 * Set by setFileSeparator. getCommonPath, loadTable, validatePath and selectBadText use it to
	 * split and join paths.
	 */
	String	m_fileSeparator = "";
	/**
	 * Created once in the constructor and given this dialog as a back-reference; showRenameDlg
	 * refills and shows it for each change or add action.
	 */
	RenameDialog renameDlg = null;

	AltPaths[]	m_altPaths = null;
	int m_clientType = 0;
	int m_restoreType = 0;

	// AFS Specific
	private final static String AFS = "/AFS";
	/**
	 * Marker inside a source path. loadTable puts the client name in front of such rows, and
	 * doRestore requires each of them to have a destination that passes validatePath.
	 */
	private final static String VICEP_STAR_STR = "vicep*";
	/**
	 * Wrap the placeholder parts of the destination template built in loadTable;
	 * validateClientName refuses any name containing them.
	 */
	private final static String OPEN_BRACKET = "<";
	private final static String CLOSE_BRACKET = ">";

	/**
	 * getAltPaths prefixes this to both sides of each type 22 pair, except for wildcard sources,
	 * which get AFS instead.
	 */
	String m_AFSBasePath = null;
	String m_clientName = null;

	/**
	 * When true, table and field paths are shown in PC form and turned back with
	 * FileUtil.getUnixPath before they are compared or returned; validatePath then expects a drive
	 * or UNC path.
	 */
	private boolean	m_PCFormat = false;
	/**
	 * Recomputed by every loadTable call. It disables the same-location choice and makes doRestore
	 * check the destination of each wildcard row.
	 */
	private boolean m_vicepStar = false;
	private OVConfigurationDialog ovcd_ = null;
	/**
	 * loadTable copies m_tirStartDate into each loaded object's m_startDate when this is set and
	 * the client type is not 22.
	 */
	private boolean m_bDoingTIR = false;
	private long m_tirStartDate = 0L;

	// validatePath return values
	public final static int VALID_PATH = 0;
	/**
	 * Codes returned by validatePath and mapped to messages by showPathErrDlg. validatePath never
	 * returns DEST_REQUIRED_VICEP_STAR or NO_DEST_CHANGED; those go to showPathErrDlg directly.
	 */
	private final static int INVALID_CLIENT_NAME = 1;
	private final static int INVALID_VICEP = 2;
	private final static int INVALID_VOLUME = 3;
	private final static int DEST_REQUIRED_VICEP_STAR = 4;
	private final static int INVALID_SRC = 5;
	private final static int INVALID_DEST = 6;
	public final static int NO_DEST_CHANGED = 7;

	/**
	 * armMouse attaches this popup to the table and detaches it again; m_bMouseArmed tracks
	 * whether it is attached, so armMouse acts only when the state changes.
	 */
	CommonPopupMenu popup;
	boolean m_bMouseArmed = false;
	/**
	 * The menu items and buttons are bound to the same four Action objects, so enabling an action
	 * enables both its button and its menu item.
	 */
	ActionMenuItem replace		 = null;
	ActionMenuItem replaceAll	 = null;
	ActionMenuItem addToList  = null;
	ActionMenuItem remove 	= null;
	JVButton replaceButton = null;
	JVButton replaceAllButton = null;
	JVButton addDestinationButton = null;
	JVButton removeDestinationButton = null;

	/**
	 * The common folder of all loaded rows, set by loadTable. getSourcePath and getDestPath return
	 * these when checkDefaults is set and no row is selected.
	 */
	String m_defaultSrc = null;
	String m_defaultDest = null;

	/**
	 * Longest volume name validatePath accepts for type 22, and the length at which
	 * getDefaultAFSRenameFile drops the first character.
	 */
	private int m_maxAFSLength = 22;

	/**
	 * When true the log-redirect box is disabled and isDefaultLogUsed always returns true.
	 */
	private boolean m_bOnAPC = false;

	// error dialogs
	AttentionDialog pathErrDlg = null;
	/**
	 * Both error dialogs are built on first use and reused afterwards with new text.
	 */
	AttentionDialog redirectLogErrDlg = null;
	/**
	 * Created on first need in setClientAndBackupType and kept, so its host cache can answer later
	 * calls without a load dialog.
	 */
	HostGenderAgent hostGenderAgent = null;


	/**
	 * One row per restore item; the model behind it is the only store of the original paths and
	 * the new destinations.
	 */
	private JVTable table_;
	private JVTablePane tablePane_;
	private RestoreSelectionsTableModel restoreSelectionsTableModel_;
	
	/**
	 * Builds both tabs and the button row, wires the listeners, and starts with the table and its
	 * actions disabled. The Exchange panel is built here, but only setClientAndBackupType adds it
	 * as a tab.
	 */
	public RestoreDialog( Frame frame, boolean modal, boolean bOnAPC )
	{
		super( frame, modal );

		setLayout( new GridBagLayout() );
		setVisible( false );
		setSize( 498, 395 );

		// The rename dialog shares the parent frame and gets this dialog as a back-reference.
		renameDlg = new RenameDialog( frame );
		renameDlg.restoreDlg = this;
		
		m_bOnAPC = bOnAPC;
		// The path format follows the local platform until setClientAndBackupType recomputes it
		// from the client type.
		m_PCFormat = bOnAPC;
		// The panels must exist before the tab pane adds generalPanel and notesPnl, and before the
		// listeners below attach to radio buttons created in them.
		createGeneralPanel();
		createNotesPanel();
		createExchangePanel();
	

		//create the tab panel
		tabPane = new JTabbedPane();
		tabPane.addTab(LocalizedConstants.LAB_GENERAL, generalPanel);
		tabPane.addTab(LocalizedConstants.LAB_LOTUS_NOTES, notesPnl);
		// This selection is temporary: setClientAndBackupType removes or replaces the second tab
		// and chooses which tab shows.
		tabPane.setSelectedIndex(1);
		

		// The tab pane fills row 0 and takes all extra space; the button row below keeps its
		// preferred size and sits at the right.
		GridBagConstraints gbc = new GridBagConstraints();
    	gbc.gridx = 0;
    	gbc.gridy = 0;
    	gbc.weightx = 1.0;
    	gbc.weighty = 1.0;
    	gbc.insets = new Insets(10,10,10,10);
    	gbc.fill = gbc.BOTH;
    	((GridBagLayout)this.getLayout()).setConstraints(tabPane, gbc);
    	this.add(tabPane);

		panel2 = new JPanel();
        // A single row with 10-pixel horizontal gaps that holds the start and cancel buttons.
        panel2.setLayout( new GridLayout( 1, 3, 10, 0 ) );
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.EAST;
        gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 0, 10, 10, 10 );
        ((GridBagLayout) getLayout()).setConstraints( panel2, gbc );
        add( panel2 );

		m_startRestoreButton = new JVButton( LocalizedConstants.BT_STARTRES );
        panel2.add( m_startRestoreButton );

     	m_cancelRestoreButton = new JVButton( vrts.LocalizedConstants.BT_Cancel );
        panel2.add( m_cancelRestoreButton );

		setTitle( LocalizedConstants.LAB_RESTORE_F );
		// Closing the window only hides it, so m_result keeps whatever value it had.
		SymWindow aSymWindow = new SymWindow( this );
		addWindowListener( aSymWindow );
		SymAction lSymAction = new SymAction();
		m_cancelRestoreButton.addActionListener( lSymAction );
		m_startRestoreButton.addActionListener( lSymAction );
		SymItem lSymItem = new SymItem();
		// One listener handles the three destination choices and the default-log box; see SymItem.
		m_sameDirFileRB.addItemListener( lSymItem );
		m_altDirRB.addItemListener( lSymItem );
		m_altDirFileRB.addItemListener( lSymItem );
		m_useDefaultLogCB.addItemListener( lSymItem );

		// set table to disabled by default
		enableTable( false );
       	// Sizes the dialog to the preferred size of its contents, replacing the fixed size set at
       	// the top.
       	pack();

	} // end of constructor 


	/**
	 * Builds the General tab: a destination box with three exclusive choices, the source and
	 * destination fields used by directory renaming, the selections table with four destination
	 * actions, an options box, and the progress-log redirect controls.
	 */
	private void createGeneralPanel()
	{
		generalPanel = new JPanel();
		generalPanel.setLayout( new GridBagLayout() );
		JPanel panel1 = new JPanel();
		panel1.setBorder( new TitledBorder(LocalizedConstants.LAB_DESTDIR) );
		panel1.setLayout( new GridBagLayout() );
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		gbc.insets = new Insets( 10, 10, 10, 10 );
		((GridBagLayout) generalPanel.getLayout()).setConstraints( panel1, gbc );
		generalPanel.add( panel1 );
		m_destCBGroup = new ButtonGroup();
		// Same-location is the starting choice, so both path fields start disabled until the
		// alternate-directory choice turns on the destination field.
		m_sameDirFileRB = new JRadioButton( LocalizedConstants.LAB_RESTSAME, true);
		m_destCBGroup.add( m_sameDirFileRB );
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 0, 0, 0, 0 );
		((GridBagLayout) panel1.getLayout()).setConstraints( m_sameDirFileRB, gbc );
		panel1.add( m_sameDirFileRB );
		m_altDirRB = new JRadioButton( LocalizedConstants.LAB_RESTALT, false );
		m_destCBGroup.add( m_altDirRB );
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 5, 0, 5, 0  );
		((GridBagLayout) panel1.getLayout()).setConstraints( m_altDirRB, gbc );
		panel1.add( m_altDirRB );

        JPanel panel = new JPanel();
        panel.setLayout( new GridBagLayout() );
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 15, 0, 5); 
        ((GridBagLayout) panel1.getLayout()).setConstraints( panel, gbc );
        panel1.add( panel );
        // The source field is never made editable. loadTable or setPaths fills it, and only the
        // destination field can be typed into.
        m_restoreFromLB = new CommonLabel( LocalizedConstants.LAB_SOURCE );
        m_restoreFromLB.setEnabled( false );
        gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel.getLayout()).setConstraints( m_restoreFromLB, gbc );
        panel.add( m_restoreFromLB );
        m_restoreToLB = new CommonLabel( LocalizedConstants.LAB_DESTINATION );
        m_restoreToLB.setEnabled( false );
        gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel.getLayout()).setConstraints( m_restoreToLB, gbc );
        panel.add( m_restoreToLB );
        m_restoreFromTF = new CommonTextField();
        m_restoreFromTF.setEnabled( false );
        m_restoreFromTF.setEditable( false );
        gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel.getLayout()).setConstraints( m_restoreFromTF, gbc );
        panel.add( m_restoreFromTF );
        m_restoreToTF = new CommonTextField();
        m_restoreToTF.setEnabled( false );
        m_restoreToTF.setEditable( false );
        gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel.getLayout()).setConstraints( m_restoreToTF, gbc );
        panel.add( m_restoreToTF );
		m_altDirFileRB = new JRadioButton( LocalizedConstants.LAB_RESTDIFF, false );
		m_destCBGroup.add( m_altDirFileRB );
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 5, 0, 5, 0  );
		((GridBagLayout) panel1.getLayout()).setConstraints( m_altDirFileRB, gbc );
		panel1.add( m_altDirFileRB );

		// The model keeps a reference to this dialog; the pane supplies the table that is then
		// configured below.
		restoreSelectionsTableModel_ = new RestoreSelectionsTableModel(this);
		tablePane_ = new JVTablePane(restoreSelectionsTableModel_, false);
		tablePane_.setTableTitleText(" ");
		tablePane_.setPreferredSize(new Dimension(150,250));
		table_ = tablePane_.getTable();

		table_.setAutoResizeMode(table_.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		// A selection change recomputes which destination actions are enabled. Events still marked
		// as adjusting are skipped, so a drag causes one update at the end.
		table_.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
	
				processSelectionChange(); 
			}
		});
		// The four Action fields are field initializers, so they already exist when the
		// constructor calls this method and the popup items can bind to them.
		popup = createPopupMenu();

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		gbc.insets = new Insets( 0, 15, 5, 5 );
		((GridBagLayout) panel1.getLayout()).setConstraints( tablePane_, gbc );
		panel1.add( tablePane_ );

		JPanel panel2 = new JPanel(new GridLayout(2,2,6,6));        
  	    gbc = new GridBagConstraints();
        gbc.gridx = 0;
		gbc.weightx = 1.0;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets(0,15,5,4);
        ((GridBagLayout) panel1.getLayout()).setConstraints( panel2, gbc );
        panel1.add( panel2 );                     

		// Each button is bound to its shared Action, and its text is then set from the localized
		// label.
		replaceButton = new JVButton(changeSelectedAction);
		replaceButton.setText(LocalizedConstants.MNe_Change_Destination);
		replaceAllButton = new JVButton(changeAllAction);
		replaceAllButton.setText(LocalizedConstants.MNe_Global_Change_Destination);
		addDestinationButton = new JVButton(addDestinationAction);
		addDestinationButton.setText(LocalizedConstants.MNe_Add_Destination);
		removeDestinationButton = new JVButton(removeDestinationsAction);
		removeDestinationButton.setText(LocalizedConstants.MN_Remove_Destination);

		panel2.add(replaceButton);
		panel2.add(replaceAllButton);
		panel2.add(addDestinationButton);
		panel2.add(removeDestinationButton);
		// All four actions start disabled; enableTable and processSelectionChange turn them on
		// once per-file renaming is chosen and rows are selected.
		changeSelectedAction.setEnabled(false);
		changeAllAction.setEnabled(false);
		addDestinationAction.setEnabled(false);
		removeDestinationsAction.setEnabled(false);

		JPanel panel3 = new JPanel();
		panel3.setBorder( new TitledBorder(LocalizedConstants.LAB_OPTIONS) );
		panel3.setLayout( new GridBagLayout() );
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.HORIZONTAL;
		gbc.insets = new Insets( 0, 10, 10, 10 );
		( (GridBagLayout)generalPanel.getLayout() ).setConstraints( panel3, gbc );
		generalPanel.add( panel3 );
		m_overwriteCB = new JCheckBox( LocalizedConstants.LAB_OVEREX );
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.anchor = gbc.NORTHWEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel3.getLayout()).setConstraints( m_overwriteCB, gbc );
        panel3.add( m_overwriteCB );
		m_renameHardLinksCB = new JCheckBox( LocalizedConstants.LAB_RNHARDLINK );
        gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.gridx = 1;
        gbc.anchor = gbc.NORTHWEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel3.getLayout()).setConstraints( m_renameHardLinksCB, gbc );
        panel3.add( m_renameHardLinksCB );   
		m_noCrossMountsCB = new JCheckBox( LocalizedConstants.LAB_NCROSSMOUNTS );

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.anchor = gbc.NORTHWEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel3.getLayout()).setConstraints( m_noCrossMountsCB, gbc );
        panel3.add( m_noCrossMountsCB );
		m_renameSoftLinksCB = new JCheckBox( LocalizedConstants.LAB_RNSOFTLINK );

        gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.gridx = 1;
        gbc.anchor = gbc.NORTHWEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel3.getLayout()).setConstraints( m_renameSoftLinksCB, gbc );
        panel3.add( m_renameSoftLinksCB );

		m_accessControlCB = new JCheckBox( LocalizedConstants.LAB_ACCESS_CONTROL );
        gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.gridx = 0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 0, 0, 0 );
        ((GridBagLayout) panel3.getLayout()).setConstraints( m_accessControlCB, gbc );
        panel3.add( m_accessControlCB );

		// Checked at start, so the log name field stays disabled until SymItem sees the box
		// cleared.
		m_useDefaultLogCB = new JCheckBox( LocalizedConstants.LAB_USE_DEFAULT_LOG );
		m_useDefaultLogCB.setSelected( true );

		// On a PC the default log is always used, so the box cannot be changed there.
		m_useDefaultLogCB.setEnabled( !m_bOnAPC );
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets( 0, 10, 0, 10 );
        ((GridBagLayout) generalPanel.getLayout()).setConstraints( m_useDefaultLogCB, gbc );
        generalPanel.add( m_useDefaultLogCB );

		m_redirectLogLabel = new CommonLabel( LocalizedConstants.LAB_PROGRESS_LOG_FILENAME );
		
        m_redirectLogLabel.setEnabled( false );
        gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 0, 20, 0, 0 );
		((GridBagLayout) generalPanel.getLayout()).setConstraints( m_redirectLogLabel, gbc );
		generalPanel.add( m_redirectLogLabel );

        m_redirectLogTF = new CommonTextField();

		m_redirectLogTF.setEnabled( false );
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.weightx = 1.0;
		gbc.anchor = gbc.WEST;
		gbc.fill   = gbc.HORIZONTAL;
		gbc.insets = new Insets( 0, 20, 10, 10 );
		((GridBagLayout)generalPanel.getLayout()).setConstraints( m_redirectLogTF, gbc );
		generalPanel.add( m_redirectLogTF );
	}

	/**
	 * Builds the Lotus Notes tab: a wait-time spinner, a recovery box with three database-ID
	 * choices, point-in-time recovery with a date/time spinner, a wait-for-availability box, an
	 * optional partition-server field, and a filler panel that takes the spare height.
	 */
	private void createNotesPanel( )
	{
		notesPnl = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		notesPnl.setLayout( layout );
		GridBagConstraints gbc = new GridBagConstraints();

		int col = 0;
		int row = 0;

		////////////////////////////////////////////
		//  Wait Time
		////////////////////////////////////////////
		gbc.weighty = 0.0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.fill = gbc.NONE;
		gbc.insets = new Insets( 10, 10, 0, 0 );
		m_lbWaitTime = new CommonLabel( LocalizedConstants.LAB_WAIT_TIME );
		// The label spans four columns. The spinner and its unit label then share the next row,
		// because col++ moves only the column and row++ comes after the unit label.
		add( notesPnl, m_lbWaitTime, layout, gbc, col, row++, 4, 1 );
		//////////////////////
		gbc.insets = new Insets( 0, 12, 0, 0 );
		// Its last argument is 60*60 = 3600, given in seconds by the inline note;
		// getLotusNotesOptions sends the current value as WaitTime.
		m_nsWaitTime = new AutoNumberSpinner( 4, 0, 0, 60*60/*seconds*/ );
		add( notesPnl, m_nsWaitTime, layout, gbc, col++, row, 1, 1 );
		//////////////////////
		CommonLabel lb_waitSec = new CommonLabel( LocalizedConstants.LAB_WAIT_SECONDS );
		gbc.insets = new Insets( 0, 5, 0, 0 );
		add( notesPnl, lb_waitSec, layout, gbc, col, row++, 1, 1 );


		////////////////////////////////////////////
		//  Recovery Options
		////////////////////////////////////////////
		int panel1col = 0;
		
		JPanel recoveryPanel = new JPanel();
		recoveryPanel.setBorder( new TitledBorder(LocalizedConstants.LAB_RECOVERY_OPTIONS ) );
		gbc.weightx = 1.0;

		gbc.insets = new Insets( 10, 10, 10, 10 );
		gbc.fill = gbc.HORIZONTAL;
	
		add( notesPnl, recoveryPanel, layout, gbc, panel1col, row++, 4, 1 );

		GridBagLayout layout2 = new GridBagLayout();
		recoveryPanel.setLayout( layout2 );

		//////////////////////
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.weightx = 1.0;
		gbc2.anchor = gbc2.NORTHWEST;
		gbc2.fill = gbc2.HORIZONTAL;
		gbc2.insets = new Insets( 10, 10, 0, 10 );

		int col1 = 0;
		int row1 = 0;

		//////////////////////
		// database identification
		JPanel idWrapperPanel = new JPanel();
		idWrapperPanel.setLayout( new BorderLayout( 0, 0 ) );
		add( recoveryPanel, idWrapperPanel, layout2, gbc2, col1, row1++, 4, 1 );
		gbc2.insets = new Insets( 10, 10, 0, 0 );

		JPanel idPanel = new JPanel();
		idPanel.setBorder( new TitledBorder(LocalizedConstants.LAB_DATABASE_IDENTIFICATION ));
		GridBagLayout layout3 = new GridBagLayout();
		idPanel.setLayout( layout3 );
		idWrapperPanel.add( "Center", idPanel );

		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.weightx = 1.0;
		gbc1.anchor = gbc1.NORTHWEST;
		gbc1.fill = gbc1.NONE;
		gbc1.insets = new Insets( 5, 10, 5, 0 );
		/////////////////////////////////////////////////////
        int col2 = 0;
        int row2 = 0;
		
		// The three ID choices share one group, and retaining the original IDs is the default.
		// Point-in-time therefore stays disabled until LotusItem sees another ID choice.
		m_DB_ID_Group = new ButtonGroup();
		m_new_DB_ID_RB = new JRadioButton( LocalizedConstants.LAB_NEW_DATABASE_ID, false );
		m_DB_ID_Group.add( m_new_DB_ID_RB );
		add( idPanel, m_new_DB_ID_RB, layout3, gbc1, col2, row2++, 4, 1 );

		m_new_Replica_ID_RB = new JRadioButton( LocalizedConstants.LAB_NEW_REPLICA_ID, false );
		m_DB_ID_Group.add( m_new_Replica_ID_RB );
		gbc2.insets = new Insets( 10, 10, 0, 0 );
		add( idPanel, m_new_Replica_ID_RB, layout3, gbc1, col2, row2++, 4, 1 );

		
		m_retain_original_DB_ID_RB = new JRadioButton( LocalizedConstants.LAB_RETAIN_ORIGINAL_ID, true );
		m_DB_ID_Group.add( m_retain_original_DB_ID_RB );
		add( idPanel, m_retain_original_DB_ID_RB, layout3, gbc1, col2, row2++, 4, 1 );



		gbc2.fill = gbc2.NONE;
		/////////////////////////////////////////////////////
		m_dbrecover_point_in_timeCB = new JCheckBox( LocalizedConstants.LAB_POINT_IN_TIME );
		// Starts disabled because the retain choice is selected; LotusItem enables it when a
		// non-retain ID button fires.
		m_dbrecover_point_in_timeCB.setEnabled( false );
		add( recoveryPanel, m_dbrecover_point_in_timeCB, layout2, gbc2, col1, row1++, 4, 1 );
		//////////////////////
		gbc2.insets = new Insets( 0, 32, 0, 0 );
		// Seeded with the current time. Its getUTCTime value becomes the PointInTime option when
		// the point-in-time box is checked.
		m_RecoveryDTS = new DateTimeSpinner( new Date(), false );
		m_RecoveryDTS.setEnabled( false );
		add( recoveryPanel, m_RecoveryDTS, layout2, gbc2, col1, row1++, 2, 1 );
		//////////////////////
		m_dbrecover_wait_CB = new JCheckBox( LocalizedConstants.LAB_WAIT_AVAILABLE, true );
		gbc2.insets = new Insets( 20, 10, 10, 0 );
		add( recoveryPanel, m_dbrecover_wait_CB, layout2, gbc2, col1, row1++, 4, 1 );
		//////////////////////
		m_specifyPartitionServer_CB = new JCheckBox( LocalizedConstants.LAB_SPEC_PART_SERVER, false );
		gbc2.insets = new Insets( 0, 10, 0, 0 );
		add( recoveryPanel, m_specifyPartitionServer_CB, layout2, gbc2, col1, row1++, 4, 1 );
		//////////////////////
		m_partitionServerTF = new CommonTextField();
		m_partitionServerTF.setEnabled( false );
		gbc2.fill = gbc2.HORIZONTAL;
		gbc2.insets = new Insets( 0, 10, 10, 10 );
		add( recoveryPanel, m_partitionServerTF, layout2, gbc2, col1, row1++, 4, 1 );

		////////////////////////////////////////////
		//  Fill Panel
		////////////////////////////////////////////
		JPanel fill_panel = new JPanel();
		gbc.anchor = gbc.NORTHWEST;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		add( notesPnl, fill_panel, layout, gbc, panel1col, row++, 4, 1 );


		//
		// add listeners
		//
		LotusItem li = new LotusItem();
		m_new_DB_ID_RB.addItemListener( li );
		m_new_Replica_ID_RB.addItemListener( li );
		m_retain_original_DB_ID_RB.addItemListener( li );
		m_dbrecover_point_in_timeCB.addItemListener( li );
		m_specifyPartitionServer_CB.addItemListener( li );



	}

	/**
	 * Shared top, middle and bottom insets used for rows in the Exchange panel.
	 */
	Insets inset1 = new Insets( 10, 10, 0, 10 );
	Insets inset2 = new Insets( 0, 10, 0, 10 );
	Insets inset3 = new Insets( 0, 10, 10, 10 );
	JPanel exchangePanel;
	/**
	 * Exchange tab widgets. For client type 16, getOverwriteState reads m_deleteLogs instead of
	 * m_overwriteCB.
	 */
	CommonCheckBox    m_deleteLogs;             
	CommonLabel       m_tempLogLocLB;
	CommonTextField   m_tempLogLocTF;
	CommonCheckBox    m_commitCB;
	CommonCheckBox    m_mountDBCB;
	CommonCheckBox    m_restorePublicDatabasesCB;
	CommonCheckBox    m_restorePrivateMailboxesCB;

	/**
	 * Builds the Exchange tab: a delete-logs box, an Exchange 2000 box with a temporary log
	 * location and commit and mount options, and an Exchange 5.5 box with public and private
	 * restore options. Only the commit box gets a listener, because the mount box depends on it.
	 */
	private void createExchangePanel( )
	{
		// Panel
		exchangePanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		exchangePanel.setLayout( layout );
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.fill = gbc.HORIZONTAL;
		gbc.insets = inset1;

		m_deleteLogs = new CommonCheckBox( LocalizedConstants.LAB_DEL_TRANS_LOGS );
		layout.setConstraints( m_deleteLogs, gbc );
		exchangePanel.add( m_deleteLogs );

		JPanel ex2000Panel = new JPanel();
		ex2000Panel.setLayout(new GridBagLayout());
		ex2000Panel.setBorder( new TitledBorder(LocalizedConstants.LAB_EXCHANGE_2000 ));

		// gbc is reused for each row with only gridy, weighty and insets changed, so the 5.5 box,
		// with weighty 1, takes the spare height.
		gbc.gridy = 1;
		gbc.weighty = 0.0;
		layout.setConstraints( ex2000Panel, gbc );
		exchangePanel.add( ex2000Panel );
		
		JPanel ex55Panel = new JPanel();
		ex55Panel.setLayout(new GridBagLayout());
		ex55Panel.setBorder( new TitledBorder(LocalizedConstants.LAB_EXCHANGE_55 ));

		gbc.gridy = 2;
		gbc.weighty = 1.0;
		layout.setConstraints( ex55Panel, gbc );
		exchangePanel.add( ex55Panel );

		////////////////////////////////////////////
		//  Exchange 2000 options
		////////////////////////////////////////////
		gbc.weighty = 0.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = inset1;
		
		m_tempLogLocLB = new CommonLabel( LocalizedConstants.LAB_TEMP_LOG_LOCATION );
		((GridBagLayout) ex2000Panel.getLayout()).setConstraints( m_tempLogLocLB, gbc );
		ex2000Panel.add( m_tempLogLocLB );
		m_tempLogLocTF = new CommonTextField();
		gbc.gridy = 1;
		gbc.insets = inset2;
		((GridBagLayout) ex2000Panel.getLayout()).setConstraints( m_tempLogLocTF, gbc );
		ex2000Panel.add( m_tempLogLocTF );
		m_commitCB = new CommonCheckBox( LocalizedConstants.LAB_COMMIT_AFTER_RESTORE );
		gbc.insets = inset1;
		gbc.gridy = 2;
		((GridBagLayout) ex2000Panel.getLayout()).setConstraints( m_commitCB, gbc );
		ex2000Panel.add( m_commitCB );

		m_mountDBCB = new CommonCheckBox( LocalizedConstants.LAB_MOUNT_DB_AFTER_RESTORE );
		// The larger left inset indents the mount box under the commit box it depends on.
		gbc.insets = new Insets( 0, 30, 10, 10 );
		gbc.weighty = 1.0;
		gbc.gridy = 3;
		((GridBagLayout) ex2000Panel.getLayout()).setConstraints( m_mountDBCB, gbc );
		ex2000Panel.add( m_mountDBCB );

		////////////////////////////////////////////
		//  Exchange 5.5 options
		////////////////////////////////////////////
		gbc.insets = inset1;
		gbc.gridx = 0;
		gbc.gridy = 0;

		m_restorePublicDatabasesCB = new CommonCheckBox( LocalizedConstants.LAB_RESTORE_PUBLIC_DATABASES );
		((GridBagLayout) ex55Panel.getLayout()).setConstraints( m_restorePublicDatabasesCB, gbc );
		ex55Panel.add( m_restorePublicDatabasesCB );

		m_restorePrivateMailboxesCB = new CommonCheckBox( LocalizedConstants.LAB_RESTORE_PRIVATE_MAILBOXES );
		gbc.insets = new Insets( 10, 10, 10, 10 );
		gbc.gridy = 1;
		gbc.weighty = 1.0;
		((GridBagLayout) ex55Panel.getLayout()).setConstraints( m_restorePrivateMailboxesCB, gbc );
		ex55Panel.add( m_restorePrivateMailboxesCB );

		////////////////////////////////////////////
		//  Add listener(s)
		////////////////////////////////////////////
		ExchangeItem ei = new ExchangeItem();
		m_commitCB.addItemListener( ei );

    }




	/**
	 * Places comp in container c at cell (x, y), spanning width by height cells. It overwrites
	 * only those four fields of the caller's gbc, so anchor, fill, insets and weights carry over
	 * from call to call.
	 */
	private void add( Container c, Component comp, GridBagLayout layout, GridBagConstraints gbc, int x, int y, int width, int height )
	{
		gbc.gridx	  = x;
		gbc.gridy	  = y;
		gbc.gridwidth	= width;
		gbc.gridheight = height;

		layout.setConstraints( comp, gbc );
		c.add( comp );
	}

	/**
	 *@see java.awt.Component#addNotify 
	**/
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.	
		Dimension size = getSize();
		
		// Insets are only known after this call, which is why the size was read before it and the
		// insets are read after it.
		super.addNotify();
		
		// Runs only once; without this guard a later addNotify would grow the window and shift its
		// children again.
		if ( fComponentsAdjusted )
			return;

		// Grows the window by its border insets and moves each child by the top-left inset, so the
		// earlier size becomes the content size. With insets of 30 top and 4 on the other sides,
		// 498x395 becomes 506x429 and each child moves by (4, 30).
		Insets insets = getInsets();
		setSize( insets.left + insets.right + size.width, 
					insets.top + insets.bottom + size.height );

		Component[] components = getComponents();
		for ( int i = 0; i < components.length; i++ )
		{
			Point p = components[i].getLocation();
			p.translate( insets.left, insets.top );
			components[i].setLocation( p );
		}
		fComponentsAdjusted = true;
	}

	/**
	 * Set by addNotify after its one-time adjustment.
	 */
	boolean fComponentsAdjusted = false;
	JPanel cardPanel;
	CardLayout cardLayout;
	JTabbedPane tabPane;
	JPanel generalPanel;
	JPanel notesPnl;
	JPanel panel1;
		
	JCheckBox m_overwriteCB;
	JCheckBox m_renameHardLinksCB;
	JCheckBox m_renameSoftLinksCB;
	JCheckBox m_noCrossMountsCB;
	JCheckBox m_accessControlCB;
	
	ButtonGroup m_destCBGroup;
	JRadioButton m_sameDirFileRB;
	
	JRadioButton m_altDirRB;
	JRadioButton m_altDirFileRB;
	
	CommonLabel m_restoreFromLB;
	CommonTextField m_restoreFromTF;
	CommonLabel m_restoreToLB;
	CommonTextField m_restoreToTF;

	JPanel panel2;
	JVButton m_startRestoreButton;
	JVButton m_cancelRestoreButton;
	JCheckBox m_useDefaultLogCB;
	CommonLabel m_redirectLogLabel;
	CommonTextField m_redirectLogTF;

	//////////////////////////////
	//  Notes Panel related
	CommonLabel m_lbWaitTime;
	AutoNumberSpinner  m_nsWaitTime;
	JCheckBox m_dbrecover_wait_CB;
	JRadioButton m_retain_original_DB_ID_RB;
	JCheckBox m_dbrecover_point_in_timeCB;

	DateTimeSpinner m_RecoveryDTS;

	JRadioButton m_new_Replica_ID_RB;
	JRadioButton m_new_DB_ID_RB;
	ButtonGroup m_DB_ID_Group;
	JCheckBox m_specifyPartitionServer_CB;
	CommonTextField m_partitionServerTF;
	////////////////////////////////

	public void setVisible( boolean b )
	{
		// Each time the dialog is shown it is centred on its parent. With parent bounds (100, 100,
		// 1000, 800) and a 500x400 dialog it is placed at (350, 300). The start button is made the
		// default again, so Enter starts the restore.
		if ( b )
		{
			Rectangle bounds = getParent().getBounds();
			Rectangle r1 = getBounds();

			setLocation( bounds.x + (bounds.width - r1.width) / 2, bounds.y + (bounds.height - r1.height) / 2 );
			setDefaultButton(m_startRestoreButton);
		}

		super.setVisible( b );
	}	
		

	/**
	 * Each action keeps this dialog and forwards to one of its methods; see the static classes
	 * near the end.
	 */
	RemoveDestinationsAction removeDestinationsAction = 
			new RemoveDestinationsAction(this);
	ChangeSelectedAction changeSelectedAction = new ChangeSelectedAction(this);
	ChangeAllAction changeAllAction = new ChangeAllAction(this);
	AddDestinationAction addDestinationAction = new AddDestinationAction(this);

//===================================================================
	class SymWindow extends WindowAdapter
	{
		/**
		 * The dialog this adapter serves, used to ignore window events from any other source.
		 */
		RestoreDialog v;

		SymWindow( RestoreDialog v2 )
		{
		    v = v2;
		}
		/**
		 * Reacts only to its own dialog and hides it without changing m_result.
		 */
		public void windowClosing( WindowEvent e )
		{
		    if ( e.getSource() == v )
			v.Dialog1_WindowClosing( e );
		}

		/**
		 * An empty table disables the start button, the overwrite box and the alternate-directory
		 * choice; when rows exist, nothing is changed here.
		 */
		public void windowOpened(WindowEvent e)
		{
			if (v.table_.getRowCount() < 1) {
				v.m_startRestoreButton.setEnabled(false);
			    v.m_overwriteCB.setEnabled( false );
			    v.m_altDirRB.setEnabled( false );
			}
		}
	}
	/**
	 * Hides the dialog like the cancel path, but leaves m_result as it was.
	 */
	void Dialog1_WindowClosing( WindowEvent e )
	{
		setVisible( false );
	}
	
//===================================================================
	class SymAction implements ActionListener
	{
		/**
		 * Routes the two bottom buttons by event source; any other source is ignored.
		 */
		public void actionPerformed( ActionEvent e )
		{
			Object object = e.getSource();
			if ( object == m_cancelRestoreButton )
				doCancel();
			else if ( object == m_startRestoreButton )
				doRestore();
		}

	}

	/**
	 * m_result is set before the dialog is hidden, so a caller that reads getResult once
	 * setVisible returns sees CANCEL.
	 */
	void doCancel()
	{
		m_result = CANCEL;
		setVisible( false );
	}

	/**
	 * Runs three checks in order and returns on the first failure, leaving the dialog open. First
	 * the destination field when renaming a directory, then the redirected log file when the
	 * default log is not used, then the destination of each wildcard row. STARTRESTORE is recorded
	 * only when all three pass.
	 */
	void doRestore()
	{
		if ( RENAME_DIR == m_renameType )
		{
			// ignoreEmptyVolume is true, so a type 22 destination that ends right after the
			// partition and a separator is accepted; vicepStarAllowed is false, so a failure is
			// reported as INVALID_DEST.
			int valid = validatePath( getRestoreToPath(), true, false, false );
			if ( VALID_PATH != valid )
			{
				showPathErrDlg( valid );
				m_restoreToTF.requestFocus();
				// Focuses the destination field and selects the path component that matches the
				// error code.
				selectBadText( m_restoreToTF, valid, false );
				return;
			}
		}

		boolean useDefaultLog = isDefaultLogUsed();
		// On a PC the default log is always used, so this check is skipped there.
		if( !m_bOnAPC && !useDefaultLog )
		{
			boolean absolutePath = false;
			boolean existingFile = false;
			boolean cannotWrite = false;
			
			String logFileName = getRedirectLogFileame();
			// A name that does not start with / gets the not-absolute-path message, and no server
			// call is made.
			if( !logFileName.startsWith( "/" ) )
				absolutePath = true ;
			else
			{
		   		// A pooled server request checks the file. If its attributes come back with status
		   		// 0, the file already exists and is refused. Otherwise a one-line message is
		   		// written to create it, and a non-zero write status or any exception marks it
		   		// unwritable.
		   		ServerRequestPool pool = ServerRequestPool.getInstance();
                ServerRequest request = null;
                try
                 {
                    request = pool.popServerRequest();
                  
                    if( request.getFileAttr( logFileName).statusCode == 0 )
						existingFile = true;
					else
					{
						String[] fileText = { LAB_PROGRESS_LOG_LINK_MSG };
						if(request.writeFile( logFileName, fileText).statusCode == 0 )
							cannotWrite = false;
						else
							cannotWrite = true;
					}
				} catch (Exception e) {
						e.printStackTrace();
				 		cannotWrite = true;
				}
				// The request is returned to the pool whether or not the calls threw.
				pool.pushServerRequest (request);
				request = null;
			}

			// Only one message is shown, chosen in the order not-absolute, exists, cannot-write.
			// The General tab is then selected and the log field focused so the user can correct
			// the name.
			if( absolutePath || existingFile || cannotWrite )
			{
				String outMessage = null;

				if( absolutePath )
					outMessage = LAB_PROGRESS_LOG_NOT_ABSOLUTE_PATH;
				else if( existingFile )
					outMessage = LAB_PROGRESS_LOG_EXISTS;
				else
					outMessage = LAB_CANNOT_WRITE_PROGRESS_LOG;

				if ( redirectLogErrDlg == null )
					redirectLogErrDlg = new AttentionDialog( Util.getFrame(this), outMessage, LAB_MSGBOX );
				else
					redirectLogErrDlg.setText( outMessage );


				AttentionDialog.resizeDialog(redirectLogErrDlg);
				redirectLogErrDlg.setVisible(true);

				tabPane.setSelectedIndex( 0 );
				m_redirectLogTF.requestFocus();
				return;
			}
		}
		// Every row whose original name contains the wildcard needs a destination that passes
		// validatePath with a client name required. A row ending in the separator may leave out
		// the volume.
		if ( m_vicepStar )
		{
			try
			{
				for (int row=0; row < table_.getRowCount(); row++)
				{
					String origName = 
							(String)restoreSelectionsTableModel_.getValueAt(row,RestoreSelectionsTableModel.COL_ORIGINAL);
					if (origName.indexOf(VICEP_STAR_STR) != -1)
					{
						String dest = 
								(String)restoreSelectionsTableModel_.getValueAt(row,RestoreSelectionsTableModel.COL_NEWDEST);
						boolean ignoreVol = origName.endsWith(m_fileSeparator);
						// With vicepStarAllowed false, a destination that still holds the
						// bracketed template from loadTable fails on its client-name part.
						int valid = validatePath(dest,ignoreVol, false, true);
						if ( valid != VALID_PATH )
						{
							showPathErrDlg( DEST_REQUIRED_VICEP_STAR );
							return;
						}
					}
				}
			} catch (Exception e) {}
		}
		// Reached only when every check above passed.
		m_result = STARTRESTORE;
		setVisible( false );
	}

	/**
	 * loadTable reads this flag, so it must be set before the table is loaded.
	 */
	public void setDoingTIR(boolean tir)
	{
		m_bDoingTIR = tir;
	}

	public void setTIRStartDate(long start)
	{
		m_tirStartDate = start;
	}

    /**
     * Stores "/" as the separator used by getCommonPath, loadTable, validatePath and
     * selectBadText.
     */
    public void setFileSeparator(String sep)
    {
        m_fileSeparator = "/";
	}

	public void setConfig(OVConfigurationDialog config)
	{
		ovcd_ = config;
	}

    /**
     * Reconfigures the dialog for a client type and a restore type. It swaps the second tab, sets
     * per-file renaming and row selection for type 22, sets defaults and enabled states for the
     * overwrite, cross-mount, link and access-control boxes, picks the starting destination
     * choice, and recomputes m_PCFormat. Call it before loadTable.
     */
    public void setClientAndBackupType(OVConfigurationDialog config, int restoreType)
    {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;

		// drop the client specific second tab, if any
		if (tabPane.getTabCount() == 2)
		{
        	// Removing tab 1 first means repeated calls never stack up client tabs.
        	tabPane.removeTabAt( 1 );
		}

		m_clientType = config.getTypeOfClient();
		
		m_restoreType = restoreType;

		if ( m_clientType == 25 )	// Lotus Notes
		{
			 tabPane.addTab( LAB_LOTUS_NOTES, notesPnl );
			 m_specifyPartitionServer_CB.setSelected( false );

			// The component of the previously selected tab is hidden by hand and the new tab's
			// component shown after the index changes.
			Component selComp = tabPane.getSelectedComponent();
			if (selComp != null)
				selComp.setVisible(false);

			 tabPane.setSelectedIndex( 1 );
			 Component comp = tabPane.getComponentAt(1);

			if (comp != null)
				comp.setVisible(true);
		}
		else if (m_clientType == 16)	// MS Exchange
		{
			tabPane.addTab( LAB_EXCHANGE, exchangePanel );
			tabPane.setSelectedIndex( 1 );
			// Overwrite is disabled for type 16, and getOverwriteState reads the delete-logs box
			// instead. The Exchange defaults below are checked boxes and a C:\temp log location.
			m_overwriteCB.setEnabled( false );  
			m_deleteLogs.setSelected( true );
			m_tempLogLocTF.setText( "C:\\temp" );
			m_commitCB.setSelected( true );
			m_mountDBCB.setSelected( true );
		}
		else if (m_clientType == 8)
		{
			m_overwriteCB.setEnabled( false );
		}
		else
		{
			tabPane.setSelectedIndex(0);
		}

		// Cross-mount is unavailable for types 16 and 8 and for rollback restores, and it starts
		// cleared for every type.
		m_noCrossMountsCB.setEnabled( (m_clientType != 16 &&
										m_clientType != 8 &&
										m_restoreType != RESTORE_PIT_ROLLBACK ) );
		// Type 22 always uses per-file renaming, so the popup is attached and rows become
		// selectable at once.
		if ( m_clientType == 22 )	// AFS
		{
			m_renameType = RENAME_FILES;
			popup.armMouse(table_);
			m_bMouseArmed = true;
		}
		m_noCrossMountsCB.setSelected( false );

        table_.setRowSelectionAllowed( m_clientType == 22 );

		// For these types and for raw-partition restores, overwrite is forced on and only type 25
		// may change it. Every other type starts with overwrite cleared, and its enabled state is
		// left as set above.
		if ( m_clientType == 12 ||
			m_clientType == 20 || 
			m_clientType == 19 ||
			m_clientType == 25 ||
			m_restoreType == RESTORE_RAW_PARTITION )
		{
			m_overwriteCB.setSelected( true );
			// only Lotus Notes lets the user change the overwrite option here
			m_overwriteCB.setEnabled( m_clientType == 25 );
		}
		else
		{
			m_overwriteCB.setSelected( false );  
		}

		
		// The link boxes start enabled only for type 22; SymItem recomputes them later through
		// setLinksStatus.
		m_renameHardLinksCB.setEnabled( m_clientType == 22 );
		m_renameSoftLinksCB.setEnabled( m_clientType == 22 );
		boolean accessControlAllowed = false;

		// Access control is offered only for type 13 when the config reports both a server and a
		// root user, and then only if the restore-to host is a Windows platform other than 95, 98
		// or Me. A cached host answer is used directly; otherwise a loading dialog runs
		// DestinationCheckWorker to fetch it.
		if ((m_clientType == 13) && (config.getIsAServer() && config.getIsRootUser()))
		{

			//---------------------------
			// Check if the host is windows
			//---------------------------
			if (hostGenderAgent == null)
				hostGenderAgent = new HostGenderAgent(config.getUIArgumentSupplier());

			if (hostGenderAgent.isHostGenderCached(config.getRestoreTo()))
			{
				ServerPacket packet = hostGenderAgent.getHostGenderInfo(config.getRestoreTo(), false);
				if (packet.getStatusCode() == 0)
				{
					accessControlAllowed = isNoAccessControlAllowed(accessControlAllowed, packet);
				}
			}
			else
			{
				//---------------------------
				// Pop out a loading dialog
				//---------------------------
				class DestinationCheckWorker implements LoadInProgressWorker
				{
					/**
					 * finished skips the packet when loadInterrupted is set.
					 * noAccessControlAllowed_ stays false unless the fetched packet has status 0
					 * and passes isNoAccessControlAllowed.
					 */
					boolean loadInterrupted = false;
					ServerPacket packet = null; 
					OVConfigurationDialog config_ = null;
					boolean noAccessControlAllowed_ = false;

					public DestinationCheckWorker(OVConfigurationDialog config)
					{
						config_ = config;
					}
					/**
					 * Fetches the restore-to host's information through the agent that startLoad
					 * hands in.
					 */
					public void loadData(String serverName, Object loadAgent)
					{
						packet = ((HostGenderAgent)loadAgent).getHostGenderInfo(config_.getRestoreTo(), false);
					}
					public void interrupted()
					{
						loadInterrupted = true;
					}
					public void finished()
					{
						if (!loadInterrupted)
						{
							if (packet.getStatusCode() == 0)
							{
								noAccessControlAllowed_ = isNoAccessControlAllowed(noAccessControlAllowed_, packet);
							}
						}
					}
				}
				DestinationCheckWorker destinationCheckWorker = new DestinationCheckWorker(config);
				LoadInProgressMessage loadInProgressMessage = new LoadInProgressMessage(Util.getFrame(this), true, true);
				loadInProgressMessage.startLoad(config.getServerName(), hostGenderAgent, destinationCheckWorker);
				// Reads the worker's result right after startLoad returns; an interrupted load
				// leaves it false, which disables access control.
				accessControlAllowed = destinationCheckWorker.noAccessControlAllowed_;

			}
		} 
		m_accessControlCB.setEnabled(accessControlAllowed);

		// When the selection actually changes, SymItem fires and sets m_renameType, the path
		// fields and the table state to match.
		if ( m_clientType == 22 )
			// default of alt dir/file is true for AFS
			m_altDirFileRB.setSelected( true );
		else
			m_sameDirFileRB.setSelected( true );


		// Directory renaming is unavailable for type 3 and rollback restores, and per-file
		// renaming for type 16 and rollback restores.
		m_altDirRB.setEnabled( m_clientType != 3
								&& m_restoreType != RESTORE_PIT_ROLLBACK );
		m_altDirFileRB.setEnabled( m_clientType != 16
								&& m_restoreType != RESTORE_PIT_ROLLBACK );

		// && binds tighter than ||, so types 16, 13, 10, 14 and 8 always use the PC format, while
		// type 25 uses it only when running on a PC.
		m_PCFormat = m_clientType == 16 ||
			m_clientType == 13 ||
			m_clientType == 10 ||
			m_clientType == 14 ||
			m_clientType == 8 ||
			m_clientType == 25 && m_bOnAPC;
    }

    /**
     * Takes the first object in the packet as the host information and returns true when it
     * reports Windows and its platform string contains none of 95, 98 or Me. A platform string
     * containing 98 gives false. The incoming flag is overwritten, not combined.
     */
    private boolean isNoAccessControlAllowed(boolean accessControlAllowed, ServerPacket packet)
	{
		HostGenderInfo hostGenderInfo = (HostGenderInfo)(packet.getObjects())[0];
		accessControlAllowed = 
			hostGenderInfo.isWindows() && 
			hostGenderInfo.getPlatform().indexOf("95") < 0 &&
			hostGenderInfo.getPlatform().indexOf("98") < 0 &&
			hostGenderInfo.getPlatform().indexOf("Me") < 0;
		return accessControlAllowed;
	}
	
	class SymItem implements ItemListener
	{
		/**
		 * For the log box, enables the log name label and field only while the default log is
		 * cleared. For the three destination buttons, it reconfigures from the event source: the
		 * path fields for the directory choice, the link boxes for either alternate choice, and
		 * the popup, row selection and actions for the per-file choice. It clears the selection
		 * and sets m_renameType, without checking whether the event is a select or a deselect.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			Object source = event.getSource();
			if ( source == m_useDefaultLogCB )
			{
				m_redirectLogLabel.setEnabled( !m_useDefaultLogCB.isSelected() );
				m_redirectLogTF.setEnabled( !m_useDefaultLogCB.isSelected() );
			}
			else
			{
				alternateDirectoryCBChanged( source == m_altDirRB );
				// Any source other than the same-location button enables the link boxes, limited
				// by client type in setLinksStatus.
				setLinksStatus(source != m_sameDirFileRB);
				armMouse(source == m_altDirFileRB);
				table_.setRowSelectionAllowed(source == m_altDirFileRB);
				enableTable(source == m_altDirFileRB);
				table_.clearSelection();

				if (source == m_altDirRB )
				{
					m_renameType = RENAME_DIR;
				}
				else if (source == m_altDirFileRB)
				{
					m_renameType = RENAME_FILES;
				}
				else
				{
					m_renameType = NO_RENAME;
				}
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	class LotusItem implements ItemListener
	{
		/**
		 * The point-in-time box turns the date spinner on with it and the retain-ID choice the
		 * other way. The partition box turns its field on or off. Any ID button enables
		 * point-in-time unless it is the retain button.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			Object source = event.getSource();
			
			if ( source == m_dbrecover_point_in_timeCB )
			{
				boolean selected = m_dbrecover_point_in_timeCB.isSelected();
				m_RecoveryDTS.setEnabled( selected );
				m_retain_original_DB_ID_RB.setEnabled( !selected );
			}
			else if ( source == m_specifyPartitionServer_CB )
			{
				m_partitionServerTF.setEnabled( m_specifyPartitionServer_CB.isSelected() );
			}
			else
			{
				m_dbrecover_point_in_timeCB.setEnabled( source != m_retain_original_DB_ID_RB );
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	class ExchangeItem implements ItemListener
	{
		/**
		 * Mount depends on commit: clearing commit disables and unchecks mount, while checking
		 * commit only re-enables mount and leaves it unchecked.
		 */
		public void itemStateChanged( ItemEvent ie )
		{
			if ( ie.getSource() == m_commitCB )
			{
				boolean selected = m_commitCB.isSelected();
				m_mountDBCB.setEnabled( selected );

				if ( !selected )
					m_mountDBCB.setSelected( false );
			}
		}
	}


	/**
	 * Enables the table and the add and change-all actions with flag; change-selected and remove
	 * also need at least one selected row.
	 */
	private void enableTable(boolean flag) {
		if (table_.isEnabled() != flag)
			table_.setEnabled(flag);

		int[] rows = table_.getSelectedRows();
		changeSelectedAction.setEnabled(flag && (rows.length > 0));
		removeDestinationsAction.setEnabled(flag && (rows.length > 0));
		changeAllAction.setEnabled(flag);
		addDestinationAction.setEnabled(flag);
	}

	/**
	 * Acts only when the state changes, so the popup is never attached to the table twice.
	 */
	void armMouse(boolean arm)
	{
		if (arm != m_bMouseArmed)
		{
			if (arm)
			{
				popup.armMouse(table_);
				m_bMouseArmed = true;
			}
			else
			{
				popup.disarmMouse(table_);
				m_bMouseArmed = false;
			}
		}
	}

    /**
     * Directory renaming edits only the destination field; the source field stays read-only.
     */
    void alternateDirectoryCBChanged(boolean state)
	{
		m_restoreToLB.setEnabled(state);
		m_restoreToTF.setEnabled(state);
		m_restoreToTF.setEditable(state);

	}

	/**
	 * Both link boxes are enabled and checked when state is true and the client type is none of
	 * 10, 16, 8, 13 or 14; otherwise both are disabled and cleared.
	 */
	void setLinksStatus(boolean state)
	{
		boolean enabled = state &&
			m_clientType != 10 &&
			m_clientType != 16 &&
			m_clientType != 8 &&
			m_clientType != 13 &&
			m_clientType != 14;

        m_renameHardLinksCB.setEnabled( enabled );
        m_renameHardLinksCB.setSelected( enabled );
        m_renameSoftLinksCB.setEnabled( enabled );
        m_renameSoftLinksCB.setSelected( enabled );	
	}

	public boolean getHardLinkState()
	{
		return m_renameHardLinksCB.isSelected();
	}

	public boolean getSoftLinkState()
	{
		return m_renameSoftLinksCB.isSelected();
	}

	
	/**
	 * For type 16 the delete-logs box answers instead of the overwrite box, which
	 * setClientAndBackupType disables for that type.
	 */
	public boolean getOverwriteState()
	{
		boolean ret = false;
		if (m_clientType == 16)
			ret = m_deleteLogs.isSelected();
		else
			ret = m_overwriteCB.isSelected();

		return ret;
	}

	public boolean getDontCrossMntsState()
	{
		return m_noCrossMountsCB.isSelected();
	}

	public boolean getAlternateDirectoryState()
	{
		return m_altDirRB.isSelected();
	}

	public boolean getAccessControlState()
	{
		return m_accessControlCB.isSelected();
	}
	
	/**
	 * True on a PC even if the box is cleared, matching the disabled box.
	 */
	public boolean isDefaultLogUsed()
	{
		return ( m_bOnAPC || m_useDefaultLogCB.isSelected() );
	}

	/**
	 * Returned trimmed; doRestore checks it only when the default log is not used.
	 */
	public String getRedirectLogFileame()
	{
		return m_redirectLogTF.getText().trim();
	}

	public void resetDefaultLogState()
	{
		m_useDefaultLogCB.setSelected( true );
		m_redirectLogTF.setText( "" );
	}

	public String getRestoreFromPath()
	{
		return m_restoreFromTF.getText().trim();
	}

	public String getRestoreToPath()
	{
		return m_restoreToTF.getText().trim();
	}

	/**
	 * Returns null for no renaming, for a directory rename whose source equals its destination, or
	 * when no row has a changed destination. Directory renaming gives one pair from the two
	 * fields. Per-file renaming gives one pair for each row with a non-empty, changed destination,
	 * kept in order by VectorSorter. PC paths are turned into Unix form before they are compared.
	 */
	public AltPaths[] getAltPaths()
	{
		AltPaths[] paths = null;
		String source = "";
		String dest = "";

		if (NO_RENAME != m_renameType)
		{
			if (RENAME_DIR == m_renameType)
			{
				paths = new AltPaths[1];
				source = getRestoreFromPath();
				dest   = getRestoreToPath();

				if ( m_PCFormat)
				{
					source = FileUtil.getUnixPath( source );
					dest = FileUtil.getUnixPath( dest );
				}
				// Source /home/a/ and destination /home/b/ give one pair; equal paths give null.
				if (source != null && dest != null && !source.equals( dest ) )
				{
					paths[0] = new AltPaths( source, dest );
				}
				else
				{
					paths = null;
				}
			}
			else
			{
				Vector altPaths = new Vector(20);
				String afsAltPath = null;

				int rowCount = table_.getRowCount();
				for (int row=0; row < rowCount; row++)
				{
					// if the dest is empty, then dont send
					// this as an alternate path

					dest = (String)restoreSelectionsTableModel_.getValueAt( row, RestoreSelectionsTableModel.COL_NEWDEST );

					// Rows with an empty destination are left out, so those items restore to their
					// original place.
					if ( dest != null && dest.length() != 0 )
					{
						source = (String)restoreSelectionsTableModel_.getValueAt( row, RestoreSelectionsTableModel.COL_ORIGINAL );
						if ( m_PCFormat)
						{
							source = FileUtil.getUnixPath( source );
							dest   = FileUtil.getUnixPath( dest );
						}
						if (source != null && dest != null && !source.equals( dest ) )
						{
							// For type 22 both sides get a base prefix: with m_AFSBasePath
							// /AFS/cell, source /vicepa/vol becomes /AFS/cell/vicepa/vol. Wildcard
							// sources already carry the client name from loadTable and get AFS in
							// front instead.
							if (m_clientType == 22)
							{
								// if its not a vicep* then add back
								// the original AFS base path
								afsAltPath = m_AFSBasePath;
								if (source.indexOf(VICEP_STAR_STR) != -1)
								{
									afsAltPath = AFS;
								}

								AltPaths p = new AltPaths( afsAltPath + source, 
															afsAltPath + dest);
								VectorSorter.addSortedElementByKey(altPaths,p,false,false);
							}
							else
							{
								AltPaths p = new AltPaths( source, dest);
								VectorSorter.addSortedElementByKey(altPaths,p,false,false);
							}
						}
					}
				}
				altPaths.trimToSize();

				// Null rather than an empty array when no row qualifies.
				if (altPaths.size() > 0)
				{
					paths = new AltPaths[altPaths.size()];
					altPaths.copyInto(paths);
				}
			}
		}
		return paths;
	}

	public RestoreInfoObject[] getSelectedFiles()
	{
		return null;
	}
	public int getResult()
	{
		return m_result;
	}

	/**
	 * Fills both fields with the same path, so a directory rename starts out with no change.
	 */
	public void setPaths(String path)
	{
		m_restoreFromTF.setText(path);
		m_restoreToTF.setText(path);
	}

	/**
	 * Fills the rename dialog and shows it; the source is editable unless type is NO_RENAME, and
	 * the title follows the type. For type 22, a source that does not start with /vicep and has no
	 * wildcard is replaced by /vicep and made editable. A destination not starting with /vicep is
	 * also reset to /vicep when the source has no wildcard.
	 */
	void showRenameDlg(String src, String dest, int type)
	{
		boolean sourceEnabled = (type != NO_RENAME);

		renameDlg.doingAFS = (m_clientType == 22);

		if (renameDlg.doingAFS)
		{
			if (!src.startsWith("/vicep") && src.indexOf(VICEP_STAR_STR) == -1)
			{
				src = "/vicep";
				sourceEnabled = true;
			}			
			if (!dest.startsWith("/vicep") && src.indexOf(VICEP_STAR_STR) == -1)
			{
				dest = "/vicep";
			}			
		}		

		renameDlg.setSourcePath(src);		
		renameDlg.setSourceEnabled(sourceEnabled);
		renameDlg.setDestinationPath(dest);
		renameDlg.setRenameType(type);

		// The change-selected action passes type 0, change-all passes 1 and add passes 2, although
		// changeDestinations moves type 0 to 1 when the selection has no common source.
		if (type == NO_RENAME)
		{
			renameDlg.setTitle(Change_Dest_Title);
		}
		else if (type == RENAME_DIR)
		{
			renameDlg.setTitle(Global_Change_Dest_Title);
		}
		else
		{
			renameDlg.setTitle(Add_Dest_Title);
		}

		renameDlg.setVisible(true);
	}

	private Object[] rowObjs = new Object[4];
	

	/**
	 * Replaces the table rows with one entry per RestoreInfoObject in v and sets the default
	 * source and destination to the deepest folder shared by every item. m_clientType, m_PCFormat,
	 * m_fileSeparator and, for type 22, m_clientName must be set before this call. m_vicepStar is
	 * reset and recomputed.
	 */
	public void loadTable(Vector v )
	{
		m_vicepStar = false;

		RestoreInfoObject object = null;

		Vector paths = new Vector(v.size());
		Vector rows = new Vector();

		for (int i=0; i < v.size(); i++)
		{
			RestoreSelectionsEntry row = new RestoreSelectionsEntry(this);

			object = (RestoreInfoObject)v.elementAt(i);

			// The original name is the path plus the file name, except for DirectoryDateObject
			// items, which use the path alone; directory objects also get a trailing separator.
			// Path /home/u/ with name docs as a directory gives /home/u/docs/.
			StringBuffer buffer = new StringBuffer(object.m_path);
			
			// a directory from TIR has no filename
			if (!(object instanceof DirectoryDateObject))
			{
				buffer.append(object.m_fileName);
			}

			// directories must end with a fileSeparator
			if (object instanceof RestoreDirectoryObject)
			{
				if (!buffer.toString().endsWith(m_fileSeparator))
					buffer.append(m_fileSeparator);
			}

			// PC clients show their paths in PC form
			String tmpString = buffer.toString();
			if ( m_PCFormat )
				tmpString = FileUtil.getPCPath( tmpString );
            row.setOriginalName(tmpString);
			row.setNewDestination("");

			String path = object.m_path;

			// Type 22 rows get a suggested destination in the same folder with an R-prefixed name.
			// Wildcard rows are shown with the client name in front, and their destination becomes
			// a bracketed client and vicep template that validatePath refuses until the user edits
			// it.
			if (m_clientType == 22)
			{
				String str = getDefaultAFSRenameFile(object.m_fileName);
				row.setNewDestination(object.m_path + str);

				// if its vicep*, list it with the client name in front
				if (tmpString.indexOf(VICEP_STAR_STR) != -1)
				{
					m_vicepStar = true;
					row.setOriginalName(m_fileSeparator + m_clientName + tmpString);
					String tmp = new StringBuffer( m_fileSeparator )
						.append( OPEN_BRACKET )
						.append( LAB_CLIENT_NAME )
						.append( CLOSE_BRACKET )
						.append( m_fileSeparator )
						.append( OPEN_BRACKET )
						.append( "vicep" )
						.append( CLOSE_BRACKET )
						.append( m_fileSeparator )
						.append( str )
						.toString();
					row.setNewDestination( tmp );
					path = m_fileSeparator + m_clientName + path;
				}				
			}
			else if (m_bDoingTIR)
			{
				// for a true image restore use the start date of the search
				object.m_startDate = m_tirStartDate;
			}

            // The raw times are in seconds and Date takes milliseconds, so 1,000,000 becomes
            // 1,000,000,000 ms.
            row.setBackupDate(new Date(object.m_rawBackedUp.longValue()*1000) );
            row.setModifiedDate(new Date(object.m_rawModified.longValue()*1000));

			// Folders are gathered with a trailing separator, so getCommonPath always ends a
			// shared prefix on a whole component.
			if (!path.endsWith(m_fileSeparator))
				path += m_fileSeparator;

			paths.addElement(path);
			rows.addElement(row);
		}

        // /a/b/ and /a/c/ give /a/; a single item gives its own folder.
        String defaultDir = getCommonPath(paths);

		// For type 22, directory renaming is disabled when the common folder is not under /vicep.
		if (m_clientType == 22)
		{
			if (!defaultDir.startsWith("/vicep"))
				m_altDirRB.setEnabled(false);
		}
		if ( m_PCFormat )
		{
			defaultDir = FileUtil.getPCPath( defaultDir );
		}

		m_defaultSrc = defaultDir;
		m_defaultDest = defaultDir;

		m_restoreFromTF.setText( defaultDir );
		// For restore type RESTORE_BACKUPEXEC the destination field starts empty instead of
		// showing the common folder.
		if ( m_restoreType == RESTORE_BACKUPEXEC )
			m_restoreToTF.setText( "" );
		else
			m_restoreToTF.setText( defaultDir );

		// Same-location restore is blocked while any wildcard row exists; doRestore also requires
		// each such row to have a valid destination.
		m_sameDirFileRB.setEnabled( !m_vicepStar );

		restoreSelectionsTableModel_.setData(rows);
	}
	/**
	 * Appends a row with no dates; removeDestinations deletes such rows outright instead of
	 * clearing their destination.
	 */
	public void addAltPath(String source, String dest)
	{
		RestoreSelectionsEntry row = new RestoreSelectionsEntry(this);
        row.setOriginalName(source);
		row.setNewDestination(dest);

		restoreSelectionsTableModel_.add(row);
	}

	/**
	 * Replaces the leading oldPath of each original name with newPath and writes the result as
	 * that row's new destination, across all rows or only the selected ones. Rows that do not
	 * start with oldPath keep their destination, and the result tells whether any row matched.
	 * oldPath /a/ with newPath /x/ turns /a/b/f into /x/b/f.
	 */
	public boolean changeDestination(String oldPath, String newPath, boolean all)
	{
		boolean found = false;
		if (all)
		{
			for (int row=0; row < table_.getRowCount(); row++)
			{
				String str = (String)restoreSelectionsTableModel_.getValueAt(row,RestoreSelectionsTableModel.COL_ORIGINAL);
				if (str.startsWith(oldPath))
				{
					found = true;
					String destPath = newPath + str.substring(oldPath.length(),str.length());
					restoreSelectionsTableModel_.setValueAt(destPath,row,RestoreSelectionsTableModel.COL_NEWDEST);
				}
			}
		}
		else
		{
			int[] rows = table_.getSelectedRows();
			for (int i=0; i < rows.length; i++)
			{
				String str = (String)restoreSelectionsTableModel_.getValueAt(rows[i],RestoreSelectionsTableModel.COL_ORIGINAL);
				if (str.startsWith(oldPath))
				{
					found = true;
					String destPath = newPath + str.substring(oldPath.length(),str.length());
					restoreSelectionsTableModel_.setValueAt(destPath,rows[i],RestoreSelectionsTableModel.COL_NEWDEST);
				}
			}
		}
		return found;
	}

	/**
	 * Returns the leading components shared by every path, wrapped in separators. An empty vector
	 * gives an empty string and a single path is returned unchanged. The first path's components
	 * are the reference, and matchCount shrinks as other paths differ or run out. /a/b/c/ and
	 * /a/b/d/ give /a/b/, while /a/b/ and /c/ give /.
	 */
	String getCommonPath(Vector paths)
	{
		String defaultDir = "";

        if (paths.size() == 0)
        {
            return defaultDir;
        }

        // compare the first path with all others and always start out
        // with the first path in the vector
        String str = (String)paths.elementAt(0);
        if (paths.size() == 1)
        {
            return str;
        }

        StringTokenizer st = new StringTokenizer(str,m_fileSeparator);
        int numTokens = st.countTokens();

        String[] strs = new String[numTokens];
        for (int i=0; i < numTokens; i++)
        {
            strs[i] = st.nextToken();
        }

        int matchCount = numTokens;

        for (int i=1; i < paths.size(); i++)
        {
            String newPath = (String)paths.elementAt(i);

            if (str.equals(newPath))
            {
                continue;
            }
            else
            {
                st = new StringTokenizer(newPath,m_fileSeparator);
                numTokens = st.countTokens();
                boolean areEqual = true;
                int j;
                // Stops at the first differing component, at the current match length, or when the
                // other path runs out of components.
                for (j=0; j < matchCount && areEqual && j < numTokens; j++)
                {
                    if (!strs[j].equals(st.nextToken()))
                    {
                        areEqual = false;
                        matchCount = j;
                    }
                }
                // the other path may be shorter than the match so far
                if (areEqual)
                {
                    // No difference was found, so the match is cut to j, which is shorter when the
                    // other path has fewer components.
                    matchCount = j;
                }
            }
            // With nothing in common the loop stops early and the result is just the separator.
            if (matchCount == 0)
            {
                break;
            }
        }
        defaultDir = m_fileSeparator;
        for (int k=0; k < matchCount; k++)
        {
			str = new StringBuffer( defaultDir )
				.append( strs[k] )
				.append( m_fileSeparator )
				.toString();
			defaultDir = str;
        }
        return defaultDir;
	}
	/**
	 * Common folder of the selected rows' original names, in Unix form. With checkDefaults and no
	 * selection it returns m_defaultSrc; without checkDefaults an empty selection gives an empty
	 * string.
	 */
	String getSourcePath(boolean checkDefaults)
	{
		String path = "";

		int[] rows = table_.getSelectedRows();
		if (checkDefaults && rows.length == 0)
			return m_defaultSrc;
		
		Vector paths = new Vector(rows.length);
		for (int i=0; i < rows.length; i++)
		{
			path = (String)restoreSelectionsTableModel_.getValueAt(rows[i],RestoreSelectionsTableModel.COL_ORIGINAL);

			if ( m_PCFormat)
			{
				path = FileUtil.getUnixPath( path );
			}

			paths.addElement( path );
		}
		return getCommonPath( paths );
	}
	/**
	 * Works like getSourcePath on the new destinations, but if any selected row has no destination
	 * it returns an empty string, which makes changeDestinations reuse the source path.
	 */
	String getDestPath(boolean checkDefaults)
	{
		String path = "";

		int[] rows = table_.getSelectedRows();

		if ( checkDefaults && rows.length == 0)
			return m_defaultDest;

		boolean missingDestEntry = false;
		
		
		Vector paths = new Vector(rows.length);
		for (int i=0; i < rows.length; i++)
		{
			path = (String)restoreSelectionsTableModel_.getValueAt(rows[i],RestoreSelectionsTableModel.COL_NEWDEST);

			if ( ( path == null ) || ( path.trim().length() <= 0 ) )
			{
				missingDestEntry = true;
				break;
			}
			if ( m_PCFormat )
			{
				path = FileUtil.getUnixPath( path );
			}
			paths.addElement( path );
		}

        if ( !missingDestEntry )
        {
            path = getCommonPath( paths );
        }
        else
        {
            path = "";
        }
		
        return path;
	}

	/**
	 * Walks the selection from last to first, so removing a row does not shift the indexes still
	 * to be visited. Rows without a backup date, which come from addAltPath, are removed; loaded
	 * rows only have their destination cleared.
	 */
	void removeDestinations()
	{
		int[] rows = table_.getSelectedRows();
		for (int i=rows.length - 1; i >= 0; i--)
		{
			Date date;
			date = (Date)restoreSelectionsTableModel_.getValueAt(rows[i],RestoreSelectionsTableModel.COL_BDATE);
			if (date == null)
			{
				restoreSelectionsTableModel_.removeRow(rows[i]);
			}
			else
			{
				restoreSelectionsTableModel_.setValueAt("",rows[i],RestoreSelectionsTableModel.COL_NEWDEST);
			}
		}
		removeDestinationsAction.setEnabled(false);
	}

	/**
	 * A heavyweight popup bound to the same four actions as the buttons.
	 */
	private CommonPopupMenu createPopupMenu()
	{
		CommonPopupMenu popup = new CommonPopupMenu();
		popup.setLightWeightPopupEnabled(false);
		replace    = BaseMgmt.createMenuItem(MNe_Change_Destination, 
												changeSelectedAction); 
		popup.add(replace);                                          
		replaceAll = BaseMgmt.createMenuItem(MNe_Global_Change_Destination,
												changeAllAction);
		popup.add(replaceAll);                                       
		addToList  = BaseMgmt.createMenuItem(MNe_Add_Destination,
											 addDestinationAction);
		popup.add(addToList);                                        
		remove 	   = BaseMgmt.createMenuItem(MN_Remove_Destination,
											 removeDestinationsAction);
		popup.add(remove);                                           

		return popup;
	}

	/**
	 * Puts R in front of the name; a name of 22 or more characters loses its first character
	 * first, so a 22-character name stays 22 long. vol.x gives Rvol.x.
	 */
	private String getDefaultAFSRenameFile(String fileName)
	{
		String str = "R";
		if (fileName.length() < this.m_maxAFSLength)
		{
			str = new StringBuffer( str )
				.append( fileName )
				.toString();
		}
		else
		{
			str = new StringBuffer( str )
				.append( fileName.substring(1) )
				.toString();
		}
		return str;
	}

	/**
	 * Acts only for per-file renaming. Change-selected needs a common source of at least one
	 * character, or two for PC paths, and remove needs a selected row that has a destination.
	 */
	public void processSelectionChange()
	{
		if (RENAME_FILES == m_renameType)
		{
			String src;

			src = getSourcePath( false );
			// An empty common source, such as the one from an empty selection, disables
			// change-selected.
			int badPath = 1;
			if ( m_PCFormat )
			{
				badPath = 2;    // a PC path needs at least the drive
			}

			changeSelectedAction.setEnabled(src.length() >= badPath);

			updateRemoveButton();
		}
	}

	/**
	 * Enables remove if any selected row has a non-blank value in column 1, the new destination
	 * column.
	 */
	private void updateRemoveButton()
	{
         boolean enableRemove = false;
       
        int[] rows = table_.getSelectedRows();
        int numRows = rows.length;

        if (numRows > 0)
        {
            for (int i=0; i < rows.length; i++)
            {
                try
                {
                    String tmp = (String)restoreSelectionsTableModel_.getValueAt(rows[i],1);
                    if (tmp != null && tmp.trim().length() > 0)
                    {
                        enableRemove = true;
                        break;
                    }
                }
                catch (Exception e)
                {
                }
            }

        }

        removeDestinationsAction.setEnabled(enableRemove);

	}

	// return true if the next token is a file separator
	private boolean foundSeparator(StringTokenizer st)
	{
		boolean ret = false;
		if (st.hasMoreTokens())
		{
			// The token is used up even when it is not a separator, so each call moves the
			// tokenizer forward by one.
			ret = st.nextToken().equals(m_fileSeparator);
		}
		return ret;
	}

	private boolean validVicep(String s, boolean vicepStarAllowed)
	{
		// Accepts vicep followed by one letter a-z, by two letters from aa to iv, or, when
		// vicepStarAllowed, by *. vicepa and vicephz pass, vicepiw and vicepja fail, and vicep*
		// passes only when allowed.
		boolean seemsToBeValid = s.startsWith("vicep");
		int idx = "vicep".length();
		int len = s.length();

		if ( seemsToBeValid )
		{
			// need 1 more. length can never be greater than 7
			if ( ( idx >= len ) || ( len > 7 ) )
			{
				return false;
			}

			char c1 = s.charAt( idx++ ); // charAt starts at zero
			seemsToBeValid = ( c1 >= 'a' ) && ( c1 <= 'z' );

			if ( seemsToBeValid )
			{
				// need 1 more
				if ( idx < len )
				{
					char c2 = s.charAt( idx++ ); // charAt starts at zero
					if ( c1 < 'j' )
					{
						if ( c1 < 'i' )
						{
							// valid range is aa-hz
							seemsToBeValid = ( c2 >= 'a' ) && ( c2 <= 'z' );
						}
						else // c1 == 'i' 
						{
							// allow anything up to and including v
							seemsToBeValid = ( c2 >= 'a' ) && ( c2 <= 'v' );
						}
					}
					else
					{
						// no second letter after 'i'
						seemsToBeValid = false;
					}
				}
			}
			else if ( vicepStarAllowed )
			{
				// check for vicep*
				seemsToBeValid = ( c1 == '*' );
			}

			if ( seemsToBeValid )
			{
				// After the letters, at most one character may remain unread.
				seemsToBeValid = ( idx >= ( len - 1 ) );
			}
		}
		return seemsToBeValid;
	}

	private boolean validateClientName(String clientName)
	{
		// Rejects a bare separator, angle brackets, spaces and names starting with vicep, so an
		// unedited template or a missing client part fails.
		boolean good = true;
		if (clientName.equals(m_fileSeparator))
			good = false;
		else if (clientName.indexOf(OPEN_BRACKET) != -1)
			good = false;
		else if (clientName.indexOf(CLOSE_BRACKET) != -1)
			good = false;
		else if (clientName.indexOf(" ") != -1)		
			good = false;
		else if (clientName.startsWith("vicep"))
			good = false;

		return good;
	}

	/**
	 * Returns VALID_PATH or an error code. Type 22 needs /[client/]vicepXX/volume, with the client
	 * part required when clientNameRequired, a volume of at most 22 characters and nothing after
	 * it; a missing volume passes only with ignoreEmptyVolume. PC paths need a drive with :\ and
	 * no later colon, or a UNC start, and other paths must start with the separator. Unclassified
	 * failures become INVALID_SRC when vicepStarAllowed, otherwise INVALID_DEST.
	 */
	public int validatePath(String path, boolean ignoreEmptyVolume, boolean vicepStarAllowed, boolean clientNameRequired)
	{
		boolean ok = false;
		path = path.trim();
		int ret = VALID_PATH;
		if (m_clientType == 22)
		{
			/////////////////////////////////
			// AFS
			// /[client/]vicepXX/volume
			/////////////////////////////////
			StringTokenizer st = new StringTokenizer(path,m_fileSeparator,true);
			String clientName = null;

			// The tokens include the separators themselves: /vicepa/vol1 splits into /, vicepa, /,
			// vol1 and passes. With clientNameRequired, /c1/vicepa/vol1 checks c1 first and then
			// steps on to vicepa.
			boolean hasFileSeparatorHere = foundSeparator(st);

			if (hasFileSeparatorHere)
			{
				hasFileSeparatorHere = false;
				// move to next element
				if (st.hasMoreTokens())
				{
					clientName = st.nextToken();
					if (clientNameRequired)
					{
						if (!validateClientName(clientName))
							return INVALID_CLIENT_NAME;

						// step over a / to the vicep string
						if (foundSeparator(st) && st.hasMoreTokens())
						{
							clientName = st.nextToken();
							hasFileSeparatorHere = true;
						}
					}
					else
					{
						hasFileSeparatorHere = true;
					}
				}
			}

			// clientName should now point at vicepXX
			if (hasFileSeparatorHere)
			{
				hasFileSeparatorHere = validVicep(clientName,vicepStarAllowed);
			}
			// Reached with a missing leading separator, a missing partition part or a bad
			// partition name.
			if (!hasFileSeparatorHere)
			{
				return INVALID_VICEP;
			}

			// Without a separator after the partition, as in /vicepa, ok stays false and ret
			// unchanged, so the final check turns it into INVALID_SRC or INVALID_DEST.
			ok = foundSeparator(st);
			if (ok)
			{
				if (st.hasMoreTokens())
				{
					String str = st.nextToken();
					// Two separators in a row mean an empty volume name.
					if (str.equals(m_fileSeparator))
					{
						ok = false;
					}
					else
					{
						// now ensure the volume length is correct
						ok = str.length() <= m_maxAFSLength;
						if (ok)
						{
							// Anything after the volume, even a trailing separator, makes the path
							// invalid.
							ok = !st.hasMoreTokens();
						}
					}
				}
				else
				{
					ok = ignoreEmptyVolume;
				}
				if (!ok)
				{
					ret = INVALID_VOLUME;
				}
			}
		}
		else
		{
			/////////////////////////////////////
			// windows
			/////////////////////////////////////			
			if ( m_PCFormat )
			{
				// C:\data passes with its colon at index 1, C:\a:b fails the second-colon test,
				// and \\host\share passes as UNC. A colon at index 0 does not count as a drive.
				int startIdx = path.indexOf(":\\");
				boolean startsWithUNC = path.startsWith( "\\\\" );
				if ( ( startIdx > 0 ) )
				{
					ok = true;
					// be sure there's no 2nd ":" drive designation
					if ( ok )
					{
						ok = path.indexOf( ":", ( startIdx+1 ) ) == -1;
					}
				}
				else if ( startsWithUNC )
				{
					ok = true;
				}
			}
			/////////////////////////////////////
			// not windows or AFS (unix platforms)
			/////////////////////////////////////			
			else
			{
				ok = path.startsWith(m_fileSeparator);
			}
		}
		//
		// if not valid and no error found yet, report a bad source or destination
		if (!ok && VALID_PATH == ret)
		{
			if (vicepStarAllowed)
				ret = INVALID_SRC;
			else
				ret = INVALID_DEST;
		}
		return ret;
	}

	/**
	 * Selects in tf the path component that matches the error code. It lists the separator
	 * positions, adding 0 when the path has no leading separator and the last index when it has no
	 * trailing one, then picks a range of them. For /vicepa/vol1 the positions are 0, 7 and 11;
	 * INVALID_VOLUME picks 7 to 11 and selects vol1 once the separator is skipped and the last
	 * character included.
	 */
	public void selectBadText(JTextField tf, int badness, boolean clientAndVicepOptional)
	{
		String path = tf.getText();
		
		// if there is no text, there is nothing to select
		if (path.length() == 0)
			return;
		
		Vector v = new Vector();
		int start = 0;

		if (!path.startsWith(m_fileSeparator))
			v.addElement(new Integer(0));
		
		while ((start = path.indexOf(m_fileSeparator,start)) !=  -1)
		{
			v.addElement(new Integer(start++));
		}

		if (!path.endsWith(m_fileSeparator))
		{
			v.addElement(new Integer(path.length() - 1));
		}
		v.trimToSize();
		Integer[] delims = new Integer[v.size()];
		v.copyInto(delims);
		start = 0;
		
		int end = 1;

		// decode badness
		switch (badness)
		{
			// A bad client name keeps start 0 and end 1, the first component. The default case
			// spans every component.
			case INVALID_CLIENT_NAME: break;
			case INVALID_VICEP: 
				if (clientAndVicepOptional)
				{
					start = 1;
					end = 2;
				}
				break;
			case INVALID_VOLUME:
				if (clientAndVicepOptional)
				{
					start = 2;
					end = delims.length - 1;
					break;
				}
				start = 1;
				end = delims.length - 1;
				break;
			default: end = delims.length - 1; break;
		}

        int selStart = 0;
        int selEnd = path.length();

        // Indexes out of range, as with a path that has only one position, fall back to selecting
        // the whole text.
        if (start <= end && start < delims.length && end < delims.length)
        {
            selStart = delims[start].intValue();
            selEnd = delims[end].intValue();
        }

		// Skips the separator at the start of the range and extends the end over the last
		// character when the path has no trailing separator.
		if (path.charAt(selStart) == m_fileSeparator.charAt(0))
			selStart++;

		if (selEnd == path.length() - 1 && !path.endsWith(m_fileSeparator))
			selEnd++;

		tf.setCaretPosition(selStart);

		// With an empty range only the caret moves.
		if (selEnd > selStart)
		{
		  		tf.moveCaretPosition(selEnd);
		}
	}

	// error dialog for a validatePath result
	public void showPathErrDlg( int invalidPath )
	{
		// Codes with no message, VALID_PATH among them, show nothing.
		String outMessage = null;

		switch ( invalidPath )
		{
			case DEST_REQUIRED_VICEP_STAR:
				outMessage = ERR_VICEP_DEST_REQUIRED;
				break;
			
			case INVALID_VICEP:
				outMessage = ERR_INVALID_VICEP;
				break;
			
			case INVALID_CLIENT_NAME:
				outMessage = ERR_CLIENT_NAME_REQUIRED;
				break;
			
			case INVALID_VOLUME:
				outMessage = ERR_INVALID_VOLUME;
				break;
			
			case INVALID_SRC:
				outMessage = ERR_INV_SRC_PATH;
				break;

			case INVALID_DEST:
				outMessage = ERR_INV_DEST_PATH;
				break;

			case NO_DEST_CHANGED:
				outMessage = ERR_NO_DEST_CHANGED;
				break;

			default:
				break;
		}
        
        if ( outMessage != null )
        {
            if ( pathErrDlg == null )
                pathErrDlg = new AttentionDialog( Util.getFrame(this), outMessage, LAB_MSGBOX );
            else
                pathErrDlg.setText( outMessage );
            
            
            AttentionDialog.resizeDialog(pathErrDlg);
            pathErrDlg.setVisible(true);
        }
    }

	/**
	 * Size of the option buffer: two ID lines, point-in-time, wait time, recovery wait and the
	 * optional server path, six at most.
	 */
	private int NumLotusOptions = 6;

	/**
	 * For type 25, returns the Notes options as lines of the form LOTUS_NOTES key value; other
	 * types get null. With retained IDs, no point in time, a wait of 30 and the wait box checked,
	 * the keys are ZapId NO, ZapReplicaID NO, PointInTime 0, WaitTime 30 and RecoveryWait YES.
	 */
	public String[] getLotusNotesOptions()
	{
		String[] opts;
		opts = null;
		String ApplicationPath = "LOTUS_NOTES";

		if ( m_clientType == 25 )
		{
			String[] tempOpts = new String[NumLotusOptions];
			StringBuffer buffer;

			int count = 0;
			if ( m_retain_original_DB_ID_RB.isSelected() )
			{
                buffer = new StringBuffer( ApplicationPath );
				buffer.append( " ZapId NO" ); // keep the original DB ID
				tempOpts[count++] = buffer.toString();
				buffer = new StringBuffer( ApplicationPath );
				buffer.append( " ZapReplicaID NO" ); // keep the original replica ID
				tempOpts[count++] = buffer.toString();
			}
			else
			{
				// zap ReplicaID means create a new replica ID
                buffer = new StringBuffer( ApplicationPath );
				// Any choice other than retain asks for a new database ID; the replica ID is
				// replaced only when the new-replica choice is selected.
				buffer.append( " ZapId YES" );
				tempOpts[count++] = buffer.toString();


				buffer = new StringBuffer( ApplicationPath );
				if ( m_new_Replica_ID_RB.isSelected() )
				{
					buffer.append( " ZapReplicaID YES" );
				}
				else
				{
					buffer.append( " ZapReplicaID NO" );
				}
				tempOpts[count++] = buffer.toString();
			}

			// PointInTime 0 is sent when the point-in-time box is not checked.
			long pit = 0;
			if ( m_dbrecover_point_in_timeCB.isSelected() )
				pit = m_RecoveryDTS.getUTCTime();

            buffer = new StringBuffer( ApplicationPath );
			buffer.append( " PointInTime " );
			buffer.append( String.valueOf( pit ) );
			tempOpts[count++] = buffer.toString();


			int t = m_nsWaitTime.getCurrentValue();

            buffer = new StringBuffer( ApplicationPath );
			buffer.append( " WaitTime " );
			buffer.append( String.valueOf( t ) );
			tempOpts[count++] = buffer.toString();

            
            buffer = new StringBuffer( ApplicationPath );
			buffer.append( " RecoveryWait " );

			if ( m_dbrecover_wait_CB.isSelected() )
			{
				buffer.append( "YES" );
			}
			else
			{
				buffer.append( "NO" );
			}
			tempOpts[count++] = buffer.toString();

			// Partition Server Path Specification
			if ( m_specifyPartitionServer_CB.isSelected() )
			{
				String serverName = m_partitionServerTF.getText().trim();
				// An empty server name is skipped even when the box is checked.
				if ( serverName.length() > 0 )
				{
                    buffer = new StringBuffer( ApplicationPath );
					buffer.append( " NotesIniPath " );
					buffer.append( serverName );
					tempOpts[count++] = buffer.toString();
				}
			}

			if ( count > 0 )
			{
				opts = new String [count];
				System.arraycopy( tempOpts, 0, opts, 0, count );
			}
		} // end
		return opts;
    }

	// Get options for Exchange 55 restore
	public String[] getExchange55NotesOptions()
	{
		// Only for type 16 with restore type RESTORE_BACKUPEXEC, returns two flags from the 5.5
		// boxes, each KEY=1 or KEY=0; otherwise returns null.
		String[] opts;
		opts = null;

		if ( m_clientType == 16 )
		{
			if (m_restoreType == RESTORE_BACKUPEXEC)
			{
				String[] tempOpts = new String[2];
				int count = 0;
				if (m_restorePublicDatabasesCB.isSelected())
				{
					tempOpts[count++] = "XCH_REST_PUBLIC_DB=1";
				}
				else
				{
					tempOpts[count++] = "XCH_REST_PUBLIC_DB=0";
				}

				if (m_restorePrivateMailboxesCB.isSelected())
				{
					tempOpts[count++] = "XCH_REST_PRIVATE_MBOX=1";
				}
				else
				{
					tempOpts[count++] = "XCH_REST_PRIVATE_MBOX=0";
				}

				if ( count > 0 )
				{
					opts = new String [count];
					System.arraycopy( tempOpts, 0, opts, 0, count );
				}

			}
		} 
		return opts;
	}

	// get options for Exchange 2000 restore
	public String  getExchangeOptions()
	{
		// Only for type 16 while the Exchange 2000 controls are enabled; otherwise returns an
		// empty string. A location of C:\temp with commit and mount checked gives -td "C:\temp"
		// -cm -md, and -md is added only together with -cm.
		if ( m_clientType == 16 &&
			 m_tempLogLocLB.isEnabled() )
		{
			StringBuffer temp = new StringBuffer(128);
			String newPath = m_tempLogLocTF.getText().trim();

			// Ensure a temp location is specified
			if ( newPath.length() > 0 )
			{
				// convert the specified path to a PC path if needed
				newPath = FileUtil.getPCPath(FileUtil.getUnixPath(newPath));

				// The path is passed through Unix and back to PC form, then quoted so that spaces
				// in it stay within one argument.
				temp.append( " -td \"" );
				temp.append( newPath );
				temp.append( "\"" ); // close quote
			}

			if ( m_commitCB.isSelected() )
			{
				temp.append( " -cm" );
				if ( m_mountDBCB.isSelected() )
				{
					temp.append( " -md" );
                }
			}

			return temp.toString();
		}
		return "";
	}

	// Enable/disable Exchange 2000 panel.  This also updates the Exchange 5.5 checkboxes
	public void enableExchange2KPanel( boolean enable )
	{
		// Enabling also checks commit and mount, and disabling clears them; the 5.5 boxes go to
		// the opposite enabled state through enableExchange55Panel.
		m_tempLogLocLB.setEnabled( enable );
		m_tempLogLocTF.setEnabled( enable );
		m_commitCB.setSelected( enable );
		m_commitCB.setEnabled( enable );
		m_mountDBCB.setSelected( enable );
		m_mountDBCB.setEnabled( enable );

		enableExchange55Panel(enable);
	}

	// Enable/disable Exchange 55 checkboxes
	public void enableExchange55Panel( boolean enable )
	{
		// The 5.5 boxes are enabled and checked only when the 2000 panel is off and the restore
		// type is RESTORE_BACKUPEXEC; otherwise they are cleared and disabled.
		boolean enableCheckboxes = !enable && m_restoreType == RESTORE_BACKUPEXEC;

		m_restorePublicDatabasesCB.setSelected( enableCheckboxes );
		m_restorePublicDatabasesCB.setEnabled( enableCheckboxes );
		m_restorePrivateMailboxesCB.setSelected( enableCheckboxes );
		m_restorePrivateMailboxesCB.setEnabled( enableCheckboxes );
    }


	/**
	 * Prepares the rename dialog from the table selection: the source is the selection's common
	 * original folder and the destination its common new folder. An empty source switches to type
	 * 1, the global change, and an empty destination reuses the source. Both are shown in PC form
	 * when m_PCFormat is set.
	 */
	private void changeDestinations(int changeType)
	{
		String sourcePath = getSourcePath(false);
		String destPath = getDestPath(false);

		if (sourcePath.length() > 0 && m_PCFormat)
		{
			sourcePath = FileUtil.getPCPath( sourcePath );
		}

		if (sourcePath.length() == 0)
		{
			changeType = 1;
		}

		if ( destPath == null || destPath.length() == 0 )
		{
			destPath = sourcePath;

		} 
		else
		{
			if ( m_PCFormat )
			{
				destPath = FileUtil.getPCPath( destPath );
			}
		}

		showRenameDlg( sourcePath, destPath, changeType );
	}

	/**
	 * Static, so it reaches the dialog only through the field. It opens the rename dialog with
	 * type 0 for the selected rows, then refreshes the remove action.
	 */
	static private class ChangeSelectedAction extends CommonAbstractAction
	{
		private final RestoreDialog dialog;

		private ChangeSelectedAction(RestoreDialog dialog)
		{
			this.dialog = dialog;
		}

		public void actionPerformed(ActionEvent ae)
		{
			dialog.changeDestinations(0);
			dialog.updateRemoveButton();
		}
	}

	/**
	 * Global change, type 1, built from the selection's common folders, then the remove action is
	 * refreshed.
	 */
	static private class ChangeAllAction extends CommonAbstractAction
	{
		private final RestoreDialog dialog;

		private ChangeAllAction(RestoreDialog dialog)
		{
			this.dialog = dialog;
		}

		public void actionPerformed(ActionEvent ae)
		{
            dialog.changeDestinations( 1 );
            dialog.updateRemoveButton();
		}
	}

	/**
	 * Opens the rename dialog with / as both paths and the per-file type, which gives it the add
	 * title.
	 */
	static private class AddDestinationAction extends CommonAbstractAction
	{
		private final RestoreDialog dialog;

		private AddDestinationAction(RestoreDialog dialog)
		{
			this.dialog = dialog;
		}

		public void actionPerformed(ActionEvent ae)
		{
			dialog.showRenameDlg("/", "/", RENAME_FILES);
		}
	}

	static private class RemoveDestinationsAction extends CommonAbstractAction
	{
		private final RestoreDialog dialog;

		private RemoveDestinationsAction(RestoreDialog dialog)
		{
			this.dialog = dialog;
		}

		public void actionPerformed(ActionEvent ae)
		{
		 dialog.removeDestinations();
		}
	}

	/**
	 * Backs the selections table with a Vector of RestoreSelectionsEntry. Cells cannot be edited
	 * in the table; only dialog code changes them through setValueAt. The column classes mark the
	 * last two columns as dates.
	 */
	static class RestoreSelectionsTableModel extends AbstractTableModel
	{
		private Vector data_;

		private String[] columnHeaders;
		protected static final int COL_ORIGINAL = 0;
		protected static final int COL_NEWDEST  = 1;
		protected static final int COL_BDATE    = 2;
		protected static final int COL_MOD      = 3;
		protected static final int NUM_COLS     = 4;

		private Class[] columnClasses;
		private final RestoreDialog dialog;

		public RestoreSelectionsTableModel(RestoreDialog dialog)
		{
			data_ = new Vector();

			columnHeaders = new String[NUM_COLS];
			columnHeaders[COL_ORIGINAL]= LAB_ORIGINAL;
			columnHeaders[COL_NEWDEST] = LAB_NEWDEST;
			columnHeaders[COL_BDATE]	 = LAB_BDATE_C;
			columnHeaders[COL_MOD]		 = LAB_MOD_C;


			columnClasses = new Class[NUM_COLS];
			columnClasses[COL_ORIGINAL] = String.class;
			columnClasses[COL_NEWDEST] = String.class;
			columnClasses[COL_BDATE] = Date.class;
			columnClasses[COL_MOD] = Date.class;

			this.dialog = dialog;
		}

		public int getColumnCount()
		{
			return NUM_COLS;
		}

		public int getRowCount()
		{
			return data_.size();
		}

		public String getColumnName(int col)
		{
			return columnHeaders[col];
		}

		/**
		 * An unknown column gives an empty string.
		 */
		public Object getValueAt(int row, int col)
		{
			RestoreSelectionsEntry entry = 
				(RestoreSelectionsEntry) data_.elementAt(row);

			switch (col)
			{
				case COL_ORIGINAL:
					return entry.getOriginalName();

				case COL_NEWDEST:
					return entry.getNewDestination();

				case COL_BDATE:
					return entry.getBackupDate();

				case COL_MOD:
					return entry.getModifiedDate();
			}

			return "";
		}

		/**
		 * Sends a change event for just the one cell that was set.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			RestoreSelectionsEntry entry = 
			(RestoreSelectionsEntry) data_.elementAt(row);

			switch (col)
			{
				case COL_ORIGINAL:
					entry.setOriginalName((String) value);
					break;

				case COL_NEWDEST:
					entry.setNewDestination((String) value);
					break;

				case COL_BDATE:
					entry.setBackupDate((Date) value);
					break;

				case COL_MOD:
					entry.setModifiedDate((Date) value);
					break;
			}
			fireTableCellUpdated(row, col);
		}

		/**
		 * Keeps the caller's vector itself, so the rows built by loadTable become the model's
		 * storage.
		 */
		public void setData(Vector data)
		{
			data_ = data;
			fireTableDataChanged();
		}

		/**
		 * The entry is dropped when data_ is null, which only setData(null) can cause.
		 */
		public void add(RestoreSelectionsEntry entry)
		{
			if (data_ != null)
			{
				data_.addElement(entry);
				fireTableDataChanged();
			}
		}

		public void setIconAt(Icon icon, int row)
		{
		}

		public Icon getIcon(int row)
		{
			return null;
		}

		public Class getColumnClass(int column)
		{
				return columnClasses[column];
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public Object getRowObject(int row)
		{
			return data_.elementAt(row);
		}

		public void removeRow(int row)
		{
			data_.remove(row);
			fireTableDataChanged();
		}
}


/**
 * One table row: original name, new destination, backup date and modified date. The dates stay
 * null for rows added through addAltPath, which is how removeDestinations tells those rows apart.
 */
private static class RestoreSelectionsEntry extends Component
{
		private String originalName_;
		private String newDestination_;
		private Date   backupDate_;
		private Date   modifiedDate_;
		private final RestoreDialog dialog;

		public RestoreSelectionsEntry(RestoreDialog dialog)
		{
			this.dialog = dialog;
			originalName_ = null;
			newDestination_ = null;
			backupDate_ = null;
			modifiedDate_ = null;
		}

		public String getOriginalName()
		{
			return originalName_;
		}

		public void setOriginalName(String originalName)
		{
			this.originalName_ = originalName;
		}

		public String getNewDestination()
		{
			return newDestination_;
		}

		public void setNewDestination(String newDestination)
		{
			this.newDestination_ = newDestination;
		}

		public Date getBackupDate()
		{
			return backupDate_;
		}

		public void setBackupDate(Date backupDate)
		{
			this.backupDate_ = backupDate;
		}

		public Date getModifiedDate()
		{
			return modifiedDate_;
		}

		public void setModifiedDate(Date modifiedDate)
		{
			this.modifiedDate_ = modifiedDate;
		}
	}

}	// end of class RestoreDialog
