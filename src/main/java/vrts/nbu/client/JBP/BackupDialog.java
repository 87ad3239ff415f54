/*
 * Shows the files chosen for backup in a one-column table, lets the user remove some of them, pick
 * a master server, enter a keyword and set per-client options, then records whether the backup was
 * started or cancelled. The caller fills it with loadTable, setServerList, setServer,
 * setClientAttributes and setAllowArchive before showing it. After it hides, the caller reads
 * getResult and the getters for keyword, archive flag, server, files and log settings. The nested
 * table model holds the file list that the table, the Remove button and getSelectedFiles all
 * share. When a custom progress log is chosen, startBackup checks or creates that file through a
 * pooled server request before it accepts.
 */
package vrts.nbu.client.JBP;

import java.awt.CardLayout;
import java.awt.Component;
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
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;

/**
 * This is the backup dialog box
 *
 */
public class BackupDialog extends CommonDialog implements LocalizedConstants,
    TableSelectionListener {

	/**
	 * Values returned by getResult.
	 */
	public static final int STARTBACKUP = 0;
	public static final int CANCEL = 1;
	/**
	 * Starts as CANCEL and becomes STARTBACKUP only at the end of startBackup; the Cancel button
	 * and closing the window both set it back to CANCEL.
	 */
	private int m_result = CANCEL;

	// card names of the option panels
	private static final String SHOW_ARCHIVE = "Archive";
	/**
	 * These names must match the ones used when the two panels are added to cardPanel, because
	 * setClientAttributes picks the card by name.
	 */
	private static final String SHOW_LOTUS = "Lotus";

	/**
	 * Server selected in the combo box each time the dialog is shown; null keeps the combo box's
	 * current selection.
	 */
	private String lastServer = null;

	// True if running on APC
	private boolean m_bOnAPC = false;

    private OVConfigurationDialog ovcd_ = null;

	// The following variables correspond to the various AWT elements
	// that appear in the dialog
	// ---------------------------------------------------------------

	JCheckBox m_archiveFiles;
    CommonLabel label1;
    CommonTextField m_keywordPhrase;
    JPanel panel1;
    JVButton startButton;
    JVButton cancelButton;
	JVButton m_removeFiles;
	JCheckBox m_specifyPartitionServer_CB;
	JCheckBox m_useDefaultLogCB;
	CommonLabel m_redirectLogLabel;
	CommonTextField m_redirectLogTF;
	CommonTextField m_partitionServerTF;
	JPanel cardPanel;
	CardLayout cardLayout;
	JPanel lotusPanel;
	JPanel archivePanel;

    /** the list of master servers comboBox */
    ServerComboBox serverCB;

	/**
	 * Taken from tablePane_ in the constructor; its selection drives the Remove button.
	 */
	private JVTable table_;
	private JVTablePane tablePane_;

	/**
	 * Holds the file names shown in the table and returned by getSelectedFiles.
	 */
	private BackupSelectionsTableModel backupSelectionsTableModel_;
	/**
	 * Column index and column count of the single-column file model.
	 */
	protected static final int COL_NAME = 0;
	protected static final int NUM_COLS = 1;
	/**
	 * Created on the first log error in startBackup and reused later with new text.
	 */
	private AttentionDialog redirectLogErrDlg = null;


    /**
     * Builds everything through the three-argument constructor, then replaces the title that
     * constructor sets.
     */
    public BackupDialog(Frame f, String title, boolean modal, boolean bOnAPC ) {
        this(f, modal, bOnAPC );
	setTitle( title );
    }

    /**
     * Used by setVisible to restore lastServer.
     */
    private void setSelectedServer( String serverName )
    {
    	serverCB.setSelectedItem( serverName );
    }

	/**
	 * When shown, centres the dialog over its parent, restores lastServer and makes Start the
	 * enabled default button before calling super; hiding only calls super. Example: a parent at
	 * x=100 with width 800 and a dialog width of 548 give x = 100 + (800-548)/2 = 226.
	 */
	public void setVisible(boolean b)
	{
		if (b)
		{
		    Rectangle rectParent = getParent().getBounds();
		    Rectangle rectMe = this.getBounds();
		    this.setLocation(  ( rectParent.x + ( rectParent.width
			                                    - rectMe.width ) / 2 ),
				             ( rectParent.y + ( rectParent.height
				                                                   - rectMe.height ) / 2 ) );

			if(lastServer!=null)
				setSelectedServer(lastServer);

			// Always enable the start Backup button.
			startButton.setEnabled(true);
			setDefaultButton(startButton);
			requestFocus();
		}

		super.setVisible(b);
	}

	/**
	 * Constructor
	 */
    public BackupDialog( Frame frame, boolean bModal, boolean bOnAPC )
	{
		// The dialog lays out rows 0 to 9 of one GridBagLayout column: server label, server combo,
		// file list, option cards, keyword label, keyword field, default-log checkbox, log label,
		// log field and the button row.
		super(frame, bModal);
	    m_bOnAPC = bOnAPC;

		setLayout(new GridBagLayout());
		// Starting size only; the pack() call at the end resizes the dialog from the preferred
		// sizes.
		setSize(548,355);
	    // Created here because the file-list panel below adds it; its listener is registered near
	    // the end.
	    m_removeFiles = new JVButton(BT_REM_LIST);

	    CommonLabel LabServer = new CommonLabel(LAB_NBSERVER);


	    GridBagConstraints gbcLabServer = new GridBagConstraints();
	    gbcLabServer.gridx = 0;
	    gbcLabServer.gridy = 0;
	    gbcLabServer.weightx = 1.0;
	    gbcLabServer.anchor = GridBagConstraints.WEST;
	    gbcLabServer.fill   = GridBagConstraints.NONE;
	    gbcLabServer.insets = new Insets(10,10,0,0);
	    ((GridBagLayout)getLayout()).setConstraints(LabServer, gbcLabServer);
	    add(LabServer);

		serverCB = new ServerComboBox(this);
		GridBagConstraints gbcServerCB = new GridBagConstraints();
	    gbcServerCB.gridx = 0;
	    gbcServerCB.gridy = 1;
	    gbcServerCB.weightx = 1.0;
	    gbcServerCB.anchor = GridBagConstraints.WEST;
	    gbcServerCB.fill   = GridBagConstraints.NONE;
	    gbcServerCB.insets = new Insets(0,10,0,0);
	    ((GridBagLayout)getLayout()).setConstraints(serverCB, gbcServerCB);
	    add(serverCB);

	    try {
	    	JPanel remListPanel = new JPanel();
	    	remListPanel.setLayout(new GridBagLayout());
	    	remListPanel.setBorder(new EtchedBorder());

	    	GridBagConstraints gbcRemListPanel = new GridBagConstraints();
		    gbcRemListPanel.gridx = 0;
		    // Row 2 is the only row with weighty, so the file list takes all extra height when the
		    // dialog is resized.
		    gbcRemListPanel.gridy = 2;
		    gbcRemListPanel.weightx = 1.0;
		    gbcRemListPanel.weighty = 1.0;
		    gbcRemListPanel.fill = GridBagConstraints.BOTH;
		    gbcRemListPanel.insets = new Insets(5,5,0,5);
		    ((GridBagLayout)getLayout()).setConstraints(remListPanel, gbcRemListPanel);
		    add(remListPanel);

	    	backupSelectionsTableModel_ = new BackupSelectionsTableModel(this);

	    	tablePane_ = new JVTablePane(backupSelectionsTableModel_, false);
			tablePane_.setTableTitleText(" ");
			tablePane_.setPreferredSize( new Dimension(150, 250) );
			table_ = tablePane_.getTable();
			table_.setAutoResizeMode(JVTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

	
			// Skips the events sent while a selection is still being dragged, so the button
			// changes once per finished selection.
			table_.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if ( e.getValueIsAdjusting() ) return;
					processSelectionChange();
				}
			});

		    GridBagConstraints gbcTablePane = new GridBagConstraints();
		    gbcTablePane.gridx = 0;
		    gbcTablePane.gridy = 0;
		    gbcTablePane.weightx = 1.0;
		    gbcTablePane.weighty = 1.0;
		    gbcTablePane.anchor = GridBagConstraints.NORTHWEST;
		    gbcTablePane.fill   = GridBagConstraints.BOTH;
		    gbcTablePane.insets = new Insets(5,5,5,5);
		    ((GridBagLayout)remListPanel.getLayout()).setConstraints(tablePane_, gbcTablePane);
		    remListPanel.add(tablePane_);

		    // Stays disabled until processSelectionChange sees a selected row.
		    m_removeFiles.setEnabled(false);    
		    GridBagConstraints gbcRemoveFiles = new GridBagConstraints();
		    gbcRemoveFiles.gridx = 0;
		    gbcRemoveFiles.gridy = 1;
		    gbcRemoveFiles.weightx = 1.0;
		    gbcRemoveFiles.anchor = GridBagConstraints.WEST;
		    gbcRemoveFiles.fill   = GridBagConstraints.NONE;
		    gbcRemoveFiles.insets = new Insets(0,5,5,5);
		    ((GridBagLayout)remListPanel.getLayout()).setConstraints(m_removeFiles, gbcRemoveFiles);
		    remListPanel.add(m_removeFiles);

	    } catch (Exception e) {
	    }

	    // Holds two cards in the same row: the archive checkbox and the partition-server controls.
	    cardPanel = new JPanel();
	    cardLayout = new CardLayout();
	    cardPanel.setLayout(cardLayout);
	    GridBagConstraints gbcCardPanel = new GridBagConstraints();
	    gbcCardPanel.gridx = 0;
	    gbcCardPanel.gridy = 3;
	    gbcCardPanel.weightx = 1.0;
	    gbcCardPanel.anchor = GridBagConstraints.WEST;
	    gbcCardPanel.fill   = GridBagConstraints.HORIZONTAL;
	    gbcCardPanel.insets = new Insets(5,5,5,5);
	    ((GridBagLayout)this.getLayout()).setConstraints(cardPanel, gbcCardPanel);
	    add(cardPanel);

		archivePanel = new JPanel();
		archivePanel.setLayout(new GridBagLayout());
	    m_archiveFiles = new JCheckBox(LAB_ARCHIVE_FILES);
	    GridBagConstraints gbcArchiveChkBox = new GridBagConstraints();
	    gbcArchiveChkBox.gridx = 0;
	    gbcArchiveChkBox.gridy = 0;
	    gbcArchiveChkBox.weightx = 1.0;
	    gbcArchiveChkBox.anchor = GridBagConstraints.WEST;
	    gbcArchiveChkBox.fill   = GridBagConstraints.NONE;
	    ((GridBagLayout)archivePanel.getLayout()).setConstraints(m_archiveFiles, gbcArchiveChkBox);
	    archivePanel.add(m_archiveFiles);

		lotusPanel = new JPanel();
		lotusPanel.setLayout(new GridBagLayout());
        m_specifyPartitionServer_CB = new JCheckBox(LAB_SPEC_PART_SERVER);
	    GridBagConstraints gbcSpecSvr = new GridBagConstraints();
	    gbcSpecSvr.gridx = 0;
	    gbcSpecSvr.gridy = 0;
	    gbcSpecSvr.weightx = 1.0;
	    gbcSpecSvr.anchor = GridBagConstraints.WEST;
	    gbcSpecSvr.fill   = GridBagConstraints.NONE;
	    ((GridBagLayout)lotusPanel.getLayout()).setConstraints(m_specifyPartitionServer_CB, gbcSpecSvr);
	    lotusPanel.add(m_specifyPartitionServer_CB);

	    m_partitionServerTF = new CommonTextField();
        // The field is disabled and read-only until the partition server checkbox is ticked.
        m_partitionServerTF.setEnabled(false);
        m_partitionServerTF.setEditable(false);
	    GridBagConstraints gbcSpecSvrTF = new GridBagConstraints();
	    gbcSpecSvrTF.gridx = 0;
	    gbcSpecSvrTF.gridy = 1;
	    gbcSpecSvrTF.weightx = 1.0;
	    gbcSpecSvrTF.anchor = GridBagConstraints.WEST;
	    gbcSpecSvrTF.fill   = GridBagConstraints.HORIZONTAL;
	    ((GridBagLayout)lotusPanel.getLayout()).setConstraints(m_partitionServerTF, gbcSpecSvrTF);
	    lotusPanel.add(m_partitionServerTF);

	    // CardLayout first shows the first card added, so the Lotus card shows until
	    // setClientAttributes picks one.
	    cardPanel.add(SHOW_LOTUS, lotusPanel);
	    cardPanel.add(SHOW_ARCHIVE, archivePanel);


	    label1 = new CommonLabel(LAB_BACKUP_KEY);
	    GridBagConstraints gbcKeyLabel = new GridBagConstraints();
	    gbcKeyLabel.gridx = 0;
	    gbcKeyLabel.gridy = 4;
	    gbcKeyLabel.weightx = 1.0;
	    gbcKeyLabel.anchor = GridBagConstraints.WEST;
	    gbcKeyLabel.fill   = GridBagConstraints.NONE;
	    gbcKeyLabel.insets = new Insets(0,10,0,0);
	    ((GridBagLayout)getLayout()).setConstraints(label1, gbcKeyLabel);
	    add(label1);

	    m_keywordPhrase = new CommonTextField();
	    GridBagConstraints gbcKeyText = new GridBagConstraints();
	    gbcKeyText.gridx = 0;
	    gbcKeyText.gridy = 5;
	    gbcKeyText.weightx = 1.0;
	    gbcKeyText.anchor = GridBagConstraints.WEST;
	    gbcKeyText.fill   = GridBagConstraints.HORIZONTAL;
	    gbcKeyText.insets = new Insets(0,10,10,10);
	    ((GridBagLayout)getLayout()).setConstraints(m_keywordPhrase, gbcKeyText);
	    add(m_keywordPhrase);

	    m_useDefaultLogCB = new JCheckBox(LAB_USE_DEFAULT_LOG);
	    // With bOnAPC the checkbox cannot be changed, and isDefaultLogUsed returns true whatever
	    // it holds.
	    m_useDefaultLogCB.setEnabled(!m_bOnAPC);
	    m_useDefaultLogCB.setSelected(true);
	    GridBagConstraints gbcUseDefaultLog = new GridBagConstraints();
	    gbcUseDefaultLog.gridx = 0;
	    gbcUseDefaultLog.gridy = 6;
	    gbcUseDefaultLog.weightx = 1.0;
	    gbcUseDefaultLog.anchor = GridBagConstraints.WEST;
	    gbcUseDefaultLog.fill   = GridBagConstraints.NONE;
	    gbcUseDefaultLog.insets = new Insets(0,10,0,10);
	    ((GridBagLayout)getLayout()).setConstraints(m_useDefaultLogCB, gbcUseDefaultLog);
	    add(m_useDefaultLogCB);

	    m_redirectLogLabel = new CommonLabel(LAB_PROGRESS_LOG_FILENAME);
	    // Starts disabled to match the ticked default-log checkbox; CheckBoxListener keeps the
	    // label and field in step after that.
	    m_redirectLogLabel.setEnabled(false);
	    GridBagConstraints gbcRedirectLogLabel = new GridBagConstraints();
	    gbcRedirectLogLabel.gridx = 0;
	    gbcRedirectLogLabel.gridy = 7;
	    gbcRedirectLogLabel.weightx = 1.0;
	    gbcRedirectLogLabel.anchor = GridBagConstraints.WEST;
	    gbcRedirectLogLabel.fill   = GridBagConstraints.NONE;
	    gbcRedirectLogLabel.insets = new Insets(0,10,0,10);
	    ((GridBagLayout)getLayout()).setConstraints(m_redirectLogLabel, gbcRedirectLogLabel);
	    add(m_redirectLogLabel);

	    m_redirectLogTF = new CommonTextField();
        m_redirectLogTF.setEnabled(false);
	    GridBagConstraints gbcRedirectLogTF = new GridBagConstraints();
	    gbcRedirectLogTF.gridx = 0;
	    gbcRedirectLogTF.gridy = 8;
	    gbcRedirectLogTF.weightx = 1.0;
	    gbcRedirectLogTF.anchor = GridBagConstraints.WEST;
	    gbcRedirectLogTF.fill   = GridBagConstraints.HORIZONTAL;
	    gbcRedirectLogTF.insets = new Insets(0,10,10,10);
	    ((GridBagLayout)getLayout()).setConstraints(m_redirectLogTF, gbcRedirectLogTF);
	    add(m_redirectLogTF);

	    panel1 = new JPanel();
        // One row of three equal cells with 10-pixel gaps; two buttons are added to it.
        panel1.setLayout(new GridLayout(1,3,10,0));
	    GridBagConstraints gbcPanel1 = new GridBagConstraints();
	    gbcPanel1.gridx = 0;
	    gbcPanel1.gridy = 9;
	    gbcPanel1.weightx = 1.0;
	    gbcPanel1.anchor = GridBagConstraints.EAST;
	    gbcPanel1.fill   = GridBagConstraints.NONE;
	    gbcPanel1.insets = new Insets(10,0,10,10);
	    ((GridBagLayout)getLayout()).setConstraints(panel1, gbcPanel1);
	    add(panel1);

	    startButton = new JVButton(BT_STARTBKP);
	    panel1.add(startButton);

	    cancelButton = new JVButton(vrts.LocalizedConstants.BT_Cancel);
	    panel1.add(cancelButton);

		addWindowListener(new SymWindow(this));
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		m_removeFiles.addActionListener(lSymAction);

	    CheckBoxListener lCheckBoxListener = new CheckBoxListener();
	    m_specifyPartitionServer_CB.addItemListener(lCheckBoxListener);
	    m_useDefaultLogCB.addItemListener(lCheckBoxListener);
        
        setTitle(LAB_BACKUP_F);

        // Sets the final size from the components' preferred sizes.
        pack();
	}


	/**
	 * Enables Remove and makes it the default button when at least one row is selected; an empty
	 * selection leaves the button as it is.
	 */
	private void processSelectionChange() {
		if (table_.getSelectedRows().length > 0 ) {
			m_removeFiles.setEnabled(true);
			setDefaultButton(m_removeFiles);
		}
	}

    /**
     * Grows the dialog by its insets and shifts the components by them
     */
	public void addNotify()
	{
		// The size is read before super.addNotify, because the insets are known only once the
		// native peer exists. The dialog then grows by the insets and each top-level component
		// moves by them. Example: 548x355 with insets left 4, right 4, top 23, bottom 4 becomes
		// 556x382.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top +
			insets.bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		// Stops a later addNotify, such as one after dispose and a new show, from growing and
		// moving everything again.
		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;

    /**
     * Causes this dialog box to be hidden
     */
	void Dialog1_WindowClosing(WindowEvent event) {
	    // Hides the Dialog
	    m_result = CANCEL;
	    setVisible(false);
	}
	

	/**
	 * Static nested listener, so it keeps its own reference to the dialog it serves.
	 */
	static class SymWindow extends WindowAdapter
	{
		private final BackupDialog dialog;
		SymWindow(BackupDialog dialog) {
			this.dialog = dialog;
		}
		public void windowClosing(WindowEvent event)
		{
			// Reacts only to closing events from this dialog. Closing hides it and sets m_result
			// to CANCEL.
			if (event.getSource() == dialog)
				dialog.Dialog1_WindowClosing(event);
		}
	    /**
	     * This runs after setVisible has enabled Start, so for an empty list it overrides that
	     * enabling.
	     */
	    public void windowOpened(WindowEvent e) {
			// nothing to back up: disable the remove and start buttons
			if(dialog.table_.getRowCount() < 1) {
					dialog.m_removeFiles.setEnabled(false);
					dialog.startButton.setEnabled(false);
			}
	    }

	}

	/**
	 * Sends each click to its handler by comparing the event source with the dialog's three
	 * buttons.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == startButton)
				startBackup();
			else if (object == cancelButton)
				cancelBackup();
			else if (object == m_removeFiles)
				removeFiles();
		}
	}

	/**
	 * Keeps the dependent controls in step with the two checkboxes. The partition field is
	 * editable only while its box is ticked, and the log label and field are enabled only while
	 * the default log is not used.
	 */
	class CheckBoxListener implements ItemListener
	{
	    public void itemStateChanged(ItemEvent evt) {
		    Object object = evt.getSource();
		    if (object == m_specifyPartitionServer_CB)
		    {
			m_partitionServerTF.setEnabled(m_specifyPartitionServer_CB.isSelected());
			m_partitionServerTF.setEditable(m_specifyPartitionServer_CB.isSelected());
		    }
		    else if(object == m_useDefaultLogCB)
		    {
		        m_redirectLogLabel.setEnabled(!m_useDefaultLogCB.isSelected());
		        m_redirectLogTF.setEnabled(!m_useDefaultLogCB.isSelected());
		    }
	    }
	}

	/**
	 * Indicate that StartBackup was selected
	 */

	void startBackup() {

	    // Only a custom progress log needs checks; with the default log, or when bOnAPC is set,
	    // the result is set and the dialog hides at once.
	    if(!isDefaultLogUsed())
	    {
			int errNum;
		    boolean bOK = false;
		    boolean bAbsolute = true;
		    boolean bLogExists = false;
		    // The trimmed field text. An empty value fails the leading-slash test and is reported
		    // as not absolute.
		    String redirectLog = getRedirectLogFileame();

		    // Only paths starting with '/' count as absolute, so any other form, such as a
		    // drive-letter path, is rejected before the server is contacted.
		    if(!redirectLog.startsWith("/"))
			bAbsolute = false;
		    else
		    {
			ServerRequestPool reqPool = ServerRequestPool.getInstance();
			ServerRequest serverRequest = null;
			try
			{
			    serverRequest = reqPool.popServerRequest();
			    // A nonzero status from getFileAttr means the file is absent. The log is then
			    // created holding one line of link text, and only a zero write status sets bOK.
			    errNum = serverRequest.getFileAttr(redirectLog).statusCode;
			    if(errNum != 0)
			    {
				String[] msg = new String[1];
				String PLE_Link = LAB_PROGRESS_LOG_LINK_MSG;
				msg[0] = PLE_Link;
				errNum = serverRequest.writeFile(redirectLog, msg).statusCode;
				if(errNum == 0)
				{
				    bOK = true;
				}
			    }
			    else
			    {
				// An existing file is reported as an error rather than reused or overwritten.
				bLogExists = true;
			    }
			}
			catch(Exception e)
			{
				e.printStackTrace();
		    }

			// The request goes back to the pool after the try, whether or not it threw.
			reqPool.pushServerRequest( serverRequest );
			serverRequest = null;
		    }

		    // Each of the three failures shows one message. The message is picked in this order:
		    // not absolute, then already exists, then cannot write. The dialog stays open with
		    // focus on the log field.
		    if(!bAbsolute || bLogExists || !bOK)
		    {
			String msg = null;
			if(!bAbsolute)
			    msg = LAB_PROGRESS_LOG_NOT_ABSOLUTE_PATH;
			else if(bLogExists)
			    msg = LAB_PROGRESS_LOG_EXISTS;
			else
			    msg = LAB_CANNOT_WRITE_PROGRESS_LOG;

			if ( redirectLogErrDlg == null )
				redirectLogErrDlg = new AttentionDialog( Util.getFrame(this), msg, LAB_MSGBOX );
			else
				redirectLogErrDlg.setText( msg );

            // Fits the dialog to the current message before it is shown.
            AttentionDialog.resizeDialog( redirectLogErrDlg );
			redirectLogErrDlg.setVisible( true );
			m_redirectLogTF.requestFocus();
			return;
		    }
	        
	    }
	   
	    m_result = STARTBACKUP;
	    setVisible( false );
	}

	/**
	 * Indicate that Cancel was selected
	 */
	void cancelBackup() {
	    m_result = CANCEL;
	    setVisible( false );
	}

	// return the selected options

	/**
	 * Returns whether chosen option was StartBackup or Cancel
	 */
	public int getResult() {
		return m_result;
	}

	/**
	 * Returns the entered keyword.
	 */
	public String getKeyword() {
	    return m_keywordPhrase.getText().trim();
	}

	/**
	 * Returns true if the DoingArchive checkbox was selected.
	 */
	public boolean getDoingArchive() {
		return m_archiveFiles.isSelected();
	}

	/**
	 * Loads the Backup table with the given files.
	 */
	public void loadTable(Vector files) {
		// The model keeps the caller's Vector itself, so removeFiles later removes entries from
		// that same Vector.
		backupSelectionsTableModel_.setData(files);
	}

	/**
	 * Enables or disables the Archive checkbox and clears it.
	 */
	public void setAllowArchive(boolean bAllowed) {
		m_archiveFiles.setEnabled(bAllowed);
		// Always cleared so that a choice from an earlier backup does not carry over.
		m_archiveFiles.setSelected(false);
	}

	public void setConfig(OVConfigurationDialog pocd) {
			ovcd_=pocd;
	}

	public void setServer(String lastServer) {
			this.lastServer=lastServer;
	}

	/**
	 * Replaces the combo box contents with each entry's name in list order; every element must be
	 * a MachineListEntry or the cast throws ClassCastException.
	 */
	public void setServerList( Vector serverList ) {
		serverCB.removeAllItems();
		MachineListEntry entry = null;
		for ( int i = 0; i < serverList.size(); i++ ) {
			entry = (MachineListEntry) serverList.elementAt( i );
			String key = entry.getName();
			serverCB.addItem( key );
		}
	}

	public String getServerName() {
	    return (String)(serverCB.getSelectedItem());
	}

	/**
	 * Resets the partition server controls on every call before picking a card, so a partition
	 * path from a previous client is never left enabled.
	 */
	public void setClientAttributes(int clientType) {
        m_specifyPartitionServer_CB.setSelected(false);
        m_partitionServerTF.setEnabled(false);
        m_partitionServerTF.setEditable(false);

	    // client type 25 is a Lotus Notes client
	    if(clientType == 25)
	    {
			cardLayout.show(cardPanel, SHOW_LOTUS);
	    }
	    else
	    {
			cardLayout.show(cardPanel, SHOW_ARCHIVE);
	    }
	}

	/**
	 * Returns null unless the partition box is ticked and the trimmed field is not empty. Example:
	 * a field holding " /notes/notes.ini " yields NOTES_INI_PATH=/notes/notes.ini.
	 */
	public String getLotusDirectives()
	{
	    String directives = null;
	    if(m_specifyPartitionServer_CB.isSelected())
	    {
	        String Itdoor = m_partitionServerTF.getText().trim();
	        if(Itdoor.length() > 0)
			directives = new StringBuffer().append("NOTES_INI_PATH=").append(Itdoor).toString();
	    }

	    return directives;
	}

	public boolean isDefaultLogUsed()
	{
	    // When bOnAPC is set, the default log counts as used whatever the checkbox holds.
	    return m_bOnAPC || m_useDefaultLogCB.isSelected();
	}

	public String getRedirectLogFileame()
	{
	    return m_redirectLogTF.getText().trim();
	}

	/**
	 * If the checkbox was cleared, ticking it fires CheckBoxListener, which disables the log label
	 * and field again.
	 */
	public void resetDefaultLogState()
	{
	    m_useDefaultLogCB.setSelected(true);
	    m_redirectLogTF.setText("");
	}
	/**
	 * A positive count picks the plural message with two arguments, count and client; otherwise
	 * the single message gets only the client name. Example: 3 files for client c1 give the
	 * arguments {"3","c1"} to Util.format.
	 */
	public void setTableTitle(int totalFiles, String clientName) {
		String msg;
		String[] args = null;
		if (totalFiles > 0) {
			msg = LAB_MULT_BACKUP_L;
			args = new String[2];
			args[0] = String.valueOf(totalFiles);
			args[1] = clientName;
		} else {
			msg = LAB_BACKUP_L;
			args = new String[1];
			args[0] = clientName;
		}

		String title = Util.format(msg, args);

		tablePane_.setTableTitleText(title);
	}

	/**
	 * Returns the table's file names in row order, with the Lotus directive first when there is
	 * one. Example: 2 rows plus a directive give a 3-element array with the directive at index 0.
	 */
	public String[] getSelectedFiles() {
		int size = table_.getRowCount();
		int base = 0;
		String lotusDirectives = getLotusDirectives();
		if (lotusDirectives != null) {
			base = 1;
		}
		String[] rows = new String[size + base];
		if (base == 1) {
			rows[0] = lotusDirectives;
		}
		for (int i = 0; i < size; i++ ) {
			rows[i+base] = (String) backupSelectionsTableModel_.getValueAt(i, 0);
		}

		return rows;
	}

	/**
	 * Remove the selected files.
	 */
	private void removeFiles() {
		// Row indices are read once before any removal; each removal then shifts later rows up in
		// the model.
		int[] selectedRows = table_.getSelectedRows();
		boolean empty = false;

		if (selectedRows != null) {
			// get 'em in reverse order, so the index numbers don't change while
			// removing 'em
			for (int i = selectedRows.length - 1; i >= 0; i-- ) {
				// if removing the last one, make sure we disable the button and set the
				// focus to the Cancel
				if (table_.getRowCount() == 1 ) {
					backupSelectionsTableModel_.removeRow(0);
					empty = true;
				} else {
					backupSelectionsTableModel_.removeRow(selectedRows[i]);
				}
				// Once the list is empty, Start stays disabled and Cancel becomes the default
				// button; otherwise Start becomes the default again.
				if (empty) {
					startButton.setEnabled(false);
					setDefaultButton(cancelButton);
				} else {
					setDefaultButton(startButton);
				}
			}
		}
		// The removed rows were the selection, so Remove stays off until a new selection enables
		// it.
		m_removeFiles.setEnabled(false);
	}

	/**
	 * Implements TableSelectionListener with the same logic as processSelectionChange.
	 */
	public void selectionChanged() {
		if (table_.getSelectedRows().length > 0) {
			m_removeFiles.setEnabled(true);
			setDefaultButton(m_removeFiles);
		}
	}

	/**
	 * Reports its preferred size as its minimum, so GridBagLayout does not squeeze the server list
	 * when space is short.
	 */
	static class ServerComboBox extends LightComboBox {

		private final BackupDialog dialog;
		ServerComboBox(BackupDialog dialog) {
			this.dialog = dialog;
		}
		public Dimension getMinimumSize() {
			return super.getPreferredSize();
		}

	}

	/**
	 * Read-only one-column model over a Vector of file-name strings; every column reports String
	 * as its class.
	 */
	static class BackupSelectionsTableModel extends AbstractTableModel {

		private Vector data_;
		private String[] columnHeaders;

		private final BackupDialog dialog;

		public BackupSelectionsTableModel(BackupDialog dialog) {
			this.dialog = dialog;
			data_ =  new Vector();
			columnHeaders = new String[NUM_COLS];
			columnHeaders[COL_NAME] = LAB_NAME_C;
		}

		public int getColumnCount() {
			return NUM_COLS;
		}

		public int getRowCount() {
			return data_.size();
		}

		public String getColumnName(int column) {
			return columnHeaders[column];
		}

		/**
		 * Column 0 casts the element to String, so the Vector must hold only strings; any other
		 * column gives an empty string.
		 */
		public Object getValueAt(int row, int column) {
			Object rVal = null;
			
			switch (column) {
				case COL_NAME:
					rVal = (String) data_.elementAt(row);
					break;
				default:
					rVal = "";
			}
			return rVal;
		}

		public void setValueAt(Object value, int row, int column) {
			fireTableCellUpdated(row, column);
		}

		/**
		 * Swaps in the caller's Vector by reference and tells listeners that the whole table
		 * changed.
		 */
		public void setData(Vector data) {
			data_ = data;
			fireTableDataChanged();
		}

		public void setIconAt(Icon icon, int row) {
		}

		public Icon getIcon(int row) {
			return null;
		}

		public Class getColumnClass(int i) {
			return String.class;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex ) {
			return false;
		}

		
		/**
		 * Same cast as getValueAt, so a non-string element throws ClassCastException.
		 */
		public String getRowObject(int i) {
			return(String)data_.elementAt(i);
		}

		/**
		 * Removes by index, which moves later rows up one place, then tells listeners that the
		 * whole table changed rather than that one row was deleted.
		 */
		public void removeRow(int i) {
			data_.remove(i);
			fireTableDataChanged();
		}

	}


}
