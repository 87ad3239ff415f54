/*
 * Runs a file-name search for the restore browser and lets the user mark matching backed-up files
 * and versions. Typing a name enables Find. doFindNow asks RestorePanel for a list command, runs
 * it through a pooled ServerRequest, turns the reply into RestoreInfoObject chains with
 * RFOFactory, and loadTable feeds them to FindFilesTableModel behind a RestoreTableFilter. Row
 * clicks arrive through doRowClicked and the popup Mark/Unmark actions through setMarked, and both
 * end in changeRowSelection, which refuses to mark a version while another version of the same
 * file is marked, except for directories outside TIR mode. getReturn reports which button closed
 * the dialog, and getSelectedFiles and getUnselectedFiles compare the marks with the earlier
 * selections in m_alreadySelected.
 */
package vrts.nbu.client.JBP;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;

/**
 *	This class represents the screen used to find/select files that match
 *  a certain criteria in the browser.
 *
 *  CLASS: FindFilesDlg
 *
 */
public class FindFilesDlg
  extends CommonDialog
    implements LocalizedConstants, ClientConstants, JBPTableModelConsumer {
	
	/**
	 * Values of retValue reported by getReturn: OK only when the OK button closed the dialog,
	 * CANCEL for the Cancel button and for the window close box.
	 */
	public static final int OK      = 0;
	public static final int CANCEL  = 1;
	/**
	 * Bit flags summed into the flags argument of getRestoreListCommand; with the case-insensitive
	 * box ticked the value is 1 + 2 = 3.
	 */
	private static final int PATH_INDEPENDENT	= 1;
	private static final int CASE_INSENSITIVE	= 2;
	private String noFilesFoundText = null;
	/**
	 * Set by getErrorMessage when the server or client name is missing; showListErrorDialog hides
	 * the dialog when it is set and then clears it.
	 */
	private boolean closeWindow		= false;
	
	private AttentionDialog errDial = null;
	
	/**
	 * Starts as CANCEL, so closing the dialog without pressing OK reports CANCEL.
	 */
	private int retValue						= CANCEL;
	private int X_SIZE							= 475;
	private int Y_SIZE							= 250;
	/**
	 * Source of the client type, client name and server name that are read during searches and
	 * when building error messages.
	 */
	private OVConfigurationDialog m_ovcd		= null;
	private RestorePanel     m_restorePanel		= null;
	private RFOFactory       m_rfoFactory		= new RFOFactory();
	private String			 m_fileSeparator	= null;
	/**
	 * Copied from the restore panel on construction and on every showing; when true, loadTable
	 * sets the selectable flag only on the newest version of each file.
	 */
	private boolean			m_bMostRecent		= true;
	/**
	 * Created on every showing and cleared by setMarked, so setMarked needs a prior
	 * setVisible(true) for this to be non-null.
	 */
	private Hashtable		m_rfoHash			= null;
	private AttentionDialog oneSelectionAllowedDlg = null;
	private String			findFile			= null;
	/**
	 * Turns on the stricter version rules in loadTable and changeRowSelection, where marking one
	 * version makes the other versions of that file unselectable.
	 */
	public  boolean			m_bDoingTIR			= false;
	private boolean			m_bOnAPC 			= false;
	/**
	 * Earlier selections read by doFindNow; it must be non-null before the first search because
	 * its size is read directly.
	 */
	public  Vector			m_alreadySelected	= null;
	/**
	 * Keys of earlier selections that the latest search found; addElementToVector removes the keys
	 * that are still marked, so after getSelected this holds the ones no longer marked, which
	 * getUnselected returns.
	 */
	private Hashtable		m_selectedHash		= null;
	/**
	 * Earlier selections keyed by full path followed by m_rawBackedUp; doFindNow builds it once
	 * and it is kept until clearHashTables sets it to null.
	 */
	private Hashtable       m_allSelectionsHash = null;
	private JVTable 				table_ = null;
	private JVMultiViewPane 	tablePane_ = null;
	private FindFilesTableModel 	findTableModel_;
	private RestoreTableFilter  	restoreTableFilter_;
	private RestoreInfoObject[] rfo_ = null; // this represents all files found w/this search
	/**
	 * Popup actions created by getTablePopupObjects; resetTable and loadTable enable or disable
	 * them, so they must exist before either method runs.
	 */
	MarkSelectedAction markSelectedAction_ = null;
	UnmarkSelectedAction unmarkSelectedAction_ = null;
	
	public FindFilesDlg(Frame fram, boolean modal, OVConfigurationDialog ovcd, RestorePanel rp) {
		
		super(fram, modal);
		
		m_ovcd = ovcd;
		int prefixTypeOfClient = m_ovcd.getTypeOfClient();
		// The same test is repeated in setVisible so each showing uses the current client type;
		// the flag goes to RFOFactory and to the table model.
		m_bOnAPC = (prefixTypeOfClient == 13 ||
					prefixTypeOfClient == 16 ||
					prefixTypeOfClient == 10 ||
					prefixTypeOfClient == 14 ||
					(prefixTypeOfClient == 25 && m_ovcd.getPC() == true));
		m_restorePanel = rp;
		m_bMostRecent = m_restorePanel.getMostRecent();
		
		// The entry panel at column 0 and the button panel at column 1 share the top row, the
		// table spans both columns below them, and OK sits at the left and Cancel at the right of
		// the bottom row.
		GridBagLayout gbLayout1 = new GridBagLayout();
		setLayout(gbLayout1);
		setSize(530, 475);
		JPanel entryPanel = new JPanel(new GridBagLayout());
		GridBagConstraints entryConstraints = new GridBagConstraints();
		entryConstraints.gridx = 0;
		entryConstraints.weightx = 1.0d;
		entryConstraints.anchor = GridBagConstraints.WEST;
		entryConstraints.fill = GridBagConstraints.HORIZONTAL;
		entryConstraints.insets = new java.awt.Insets(10, 12, 0, 0);
		
		
		gbLayout1.setConstraints(entryPanel, entryConstraints);
		add(entryPanel);
		
		JPanel btnPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.weightx = 1.0d;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new java.awt.Insets(10, 0, 0, 12);
		gbLayout1.setConstraints(btnPanel, gbc);
		add(btnPanel);
		
		
		
		
		
		label1 = new CommonLabel(LAB_NAMED);
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.gridx = 0;
		gbc1.weightx = 1.0d;
		gbc1.anchor = GridBagConstraints.WEST;
		gbc1.fill = GridBagConstraints.NONE;
		gbc1.insets = new java.awt.Insets(0, 0, 0 , 0);
		((GridBagLayout)entryPanel.getLayout()).setConstraints(label1, gbc1);
		entryPanel.add(label1);
		
		
		
		fileToFindTF = new CommonTextField(20);
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx  = 0;
		gbc2.gridy = 1;
		gbc2.weightx = 1.0d;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.insets = new java.awt.Insets(0, 0, 0, 0);
		((GridBagLayout) entryPanel.getLayout()).setConstraints(fileToFindTF, gbc2);
		entryPanel.add(fileToFindTF);
		
		
		
		
        caseInsensitiveCB = new JCheckBox(LAB_CASE_INSEN);
        GridBagConstraints gbc3 = new GridBagConstraints();
        gbc3.gridx = 0;
        gbc3.gridy = 2;
        gbc3.weightx = 1.0d;
        gbc3.anchor = GridBagConstraints.WEST;
        gbc3.fill = GridBagConstraints.NONE;
        gbc3.insets = new java.awt.Insets(5, 0, 0 , 0);
        ((GridBagLayout)entryPanel.getLayout()).setConstraints(caseInsensitiveCB, gbc3);
        entryPanel.add(caseInsensitiveCB);
		
		
		
		
		
		
		findBTN = new JVButton(BT_FIND_NOW);
		// Find stays disabled until SymTextListener sees non-blank text.
		findBTN.setEnabled(false);
		GridBagConstraints gbcFind = new GridBagConstraints();
		gbcFind.gridx = 0;
		gbcFind.gridy = 0;
		gbcFind.anchor = GridBagConstraints.NORTHEAST;
		gbcFind.fill = GridBagConstraints.HORIZONTAL;
		gbcFind.insets = new java.awt.Insets(20, 0, 10, 0);
		((GridBagLayout)btnPanel.getLayout()).setConstraints(findBTN, gbcFind);
		btnPanel.add(findBTN);
		
		
		// Empty filler that takes the spare height so the Find button stays at the top right.
		JPanel pad = new JPanel();
		GridBagConstraints gbcPad = new GridBagConstraints();
		gbcPad.gridx = 0;
		gbcPad.gridy  = 1;
		gbcPad.weightx  = 1.0d;
		gbcPad.weighty = 1.0d;
		gbcPad.anchor = GridBagConstraints.NORTHEAST;
		gbcPad.fill = GridBagConstraints.BOTH;
		gbcPad.insets = new java.awt.Insets(0,0,0,0);
		
		((GridBagLayout)btnPanel.getLayout()).setConstraints(pad, gbcPad);
		btnPanel.add(pad);
		
		// The model reports row clicks back to doRowClicked through setConsumer; the filter wraps
		// the model and is what the table pane displays.
		findTableModel_ = new FindFilesTableModel();
		findTableModel_.setConsumer(this);
		restoreTableFilter_ = new RestoreTableFilter(findTableModel_);
		tablePane_ = new JVMultiViewPane(restoreTableFilter_);
		tablePane_.setTableTitleText(LAB_FILES_FOUND);
		tablePane_.setPreferredSize(new Dimension(150, 250));

		// Locate and store reference to corresponding JVTable
		tablePane_.setCustomPopupMenuObjects(getTablePopupObjects());
		table_ = tablePane_.getTable();
        // enable editing of SelectableCheckBoxPanelModel cells
		new TriStateCellEditToolkit().install(table_, 0);
				
		GridBagConstraints gbcTablePane = new GridBagConstraints();
		gbcTablePane.gridx = 0;
		gbcTablePane.weightx = 1.0d;
		gbcTablePane.weighty = 1.0d;
		gbcTablePane.gridwidth = 2;
		gbcTablePane.insets = new java.awt.Insets(5, 12, 5, 12);
		gbcTablePane.fill = GridBagConstraints.BOTH;
		((GridBagLayout)getLayout()).setConstraints(tablePane_, gbcTablePane);
		add(tablePane_);
		
		okBTN= new JVButton(vrts.LocalizedConstants.BT_OK);
		// OK stays disabled until changeRowSelection finds highlighted rows.
		okBTN.setEnabled(false);
		GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.gridx = 0;
		gbc4.anchor = GridBagConstraints.WEST;
		gbc4.fill = GridBagConstraints.NONE;
		gbc4.insets = new java.awt.Insets(0, 12, 10, 0);
		gbLayout1.setConstraints(okBTN, gbc4);
		add(okBTN);
		cancelBTN = new JVButton(vrts.LocalizedConstants.BT_Cancel);
		GridBagConstraints gbc5 = new GridBagConstraints();
		gbc5.gridy  = 2;
		gbc5.anchor = GridBagConstraints.EAST;
		gbc5.fill = GridBagConstraints.NONE;
		gbc5.insets = new java.awt.Insets(0, 0, 10, 13);
		gbLayout1.setConstraints(cancelBTN,gbc5);
		add(cancelBTN);
		
		// Cancel is the default button at first; SymTextListener and setOKButtonEnabled move the
		// default to Find or OK once those become usable.
		setDefaultButton(cancelBTN) ;
		setTitle(LAB_FIND_TITLE);
		
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		cancelBTN.addActionListener(lSymAction);
		okBTN.addActionListener(lSymAction);
		findBTN.addActionListener(lSymAction);
		
		SymTextListener lSymText = new SymTextListener();
		fileToFindTF.addTextListener(lSymText);
	}
	
//--------------------------------------------------------------
	
	public Object[] getTablePopupObjects()
	{
		// Both actions start disabled; loadTable enables them only when the search found at least
		// one file, and resetTable disables them again.
		markSelectedAction_ = new MarkSelectedAction(this);
		markSelectedAction_.setEnabled(false);
		unmarkSelectedAction_ = new UnmarkSelectedAction(this);
		unmarkSelectedAction_.setEnabled(false);
		
		Object[] popupObjects = { 
		markSelectedAction_, 
		unmarkSelectedAction_
	};
	return popupObjects;
}
//--------------------------------------------------------------
	
	public void addNotify() {
		// Record the size of the window prior to calling parent's
		// addNotify.
		Dimension d = getSize();
		
		// The size is read before super.addNotify because AWT insets are only known once the peer
		// exists; the window is then grown by the insets so the content keeps its designed area.
		super.addNotify();
		
		// Runs only once; without this guard each later addNotify would grow the window and shift
		// the components again.
		if (fComponentsAdjusted)
			return;
		
		// Adjust components according to the insets
		Insets insets = getInsets();
		// For example, insets of 4 left, 4 right, 23 top and 4 bottom turn 530x475 into 538x502,
		// and each component moves 4 right and 23 down.
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	boolean fComponentsAdjusted = false;
	
	CommonLabel label1;
	
	CommonTextField fileToFindTF;
	JCheckBox caseInsensitiveCB;
	JVButton findBTN;
	JVButton okBTN;
	JVButton cancelBTN;
	
	public void setVisible(boolean b) {
		if(b) {
			// Centres the dialog over its parent: a parent at x 100 with width 800 and a dialog
			// width of 530 gives x = 100 + 270 / 2 = 235.
			Rectangle fileFindBounds = getParent().getBounds();
			Rectangle bounds = getBounds();
			
			setLocation(fileFindBounds.x + (fileFindBounds.width - bounds.width)/2,
				fileFindBounds.y + (fileFindBounds.height - bounds.height)/2);
			// Each showing starts clean: empty name, no results, case box cleared, OK disabled,
			// and new m_rfoHash and m_selectedHash tables; m_allSelectionsHash is left as it is
			// until clearHashTables.
			fileToFindTF.setText("");
			fileToFindTF.requestFocus();
			resetTable();
			
			caseInsensitiveCB.setSelected(false);
			okBTN.setEnabled(false);
			int prefixTypeOfClient = m_ovcd.getTypeOfClient();
			m_bOnAPC = (prefixTypeOfClient == 13 ||
						prefixTypeOfClient == 16 ||
						prefixTypeOfClient == 10 ||
						prefixTypeOfClient == 14 ||
						(prefixTypeOfClient == 25 && m_ovcd.getPC() == true));
			m_bMostRecent = m_restorePanel.getMostRecent();
			m_rfoHash = new Hashtable();
			m_selectedHash = new Hashtable();
			
		}
		super.setVisible(b);
	}
	/**
	*  doRowClicked() -	Called when a row is clicked.  Any TableModel that
	*  wishes to be notified of row clicks must call the tableConsumer
	*  global's setTableRowClicked method, and any consumers of the model
	*  must implement JBPTableModelConsumer so they can be notified.
	*
	*  @param  row 	The row clicked
	*  @param  object	Object used to create the row
	*/
	
	public void doRowClicked(int row, Object object) {
		SelectableTableObject sto = (SelectableTableObject) object;
		if (row != -1) {
			
			// The toggled object is read from findTableModel_ at the given row; a row of -1 means
			// no row and is ignored.
			changeRowSelection((SelectableTableObject) ((VTableEnhancedModel) findTableModel_).getRowObject(row), row);
		}
	}
	
	public JVTable getTable() {
		return table_;
	}
	
		/**
		 * Static, so it holds the dialog explicitly; only close events whose source is this dialog
		 * are routed to Dialog1_WindowClosing.
		 */
		static class SymWindow extends java.awt.event.WindowAdapter {
		private final FindFilesDlg dialog;
		SymWindow(FindFilesDlg dialog) {
			this.dialog = dialog;
		}
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == dialog) {
				dialog.Dialog1_WindowClosing(event);
			}
		}
	}

	/**
	 * Closing the window counts as Cancel.
	 */
	void Dialog1_WindowClosing(java.awt.event.WindowEvent event) {
		retValue = CANCEL;
		setVisible(false);
	}
	
	
	
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == cancelBTN) {
				cancelBTN_ActionPerformed();
			}
			else if (object == okBTN) {
				okBTN_ActionPerformed();
			}
			else if (object == findBTN) {
				// The controls are locked while doFindNow runs the server request on the calling
				// event thread, and they are unlocked afterwards whatever the search returned.
				findBTN.setEnabled(false);
				fileToFindTF.setEnabled(false);
				fileToFindTF.setEditable(false);
				doFindNow();
				findBTN.setEnabled(true);
				fileToFindTF.setEnabled(true);
				fileToFindTF.setEditable(true);
			}
			
		}
	}
	
	void cancelBTN_ActionPerformed() {
		retValue = CANCEL;
		setVisible(false);
	}
	
	void okBTN_ActionPerformed() {
		retValue = OK;
		setVisible(false);
	}
	
	/**
	 * Drops all selection state; the next doFindNow rebuilds m_allSelectionsHash from
	 * m_alreadySelected, and the next setVisible(true) recreates the other two tables.
	 */
	public void clearHashTables() {
		m_allSelectionsHash = null;
		m_selectedHash		= null;
		m_rfoHash			= null;
		
	}
	
	
	void doFindNow() {
		
		
		// Built only once between clearHashTables calls, and only when there are earlier
		// selections; m_selectedHash is replaced at the same time.
		if (m_allSelectionsHash == null && m_alreadySelected.size() > 0) {
			m_allSelectionsHash = new Hashtable(m_alreadySelected.size());
			m_selectedHash = new Hashtable(m_alreadySelected.size());
			for (int i = 0; i < m_alreadySelected.size(); i++) {
				RestoreInfoObject rinfo = (RestoreInfoObject) m_alreadySelected.elementAt(i);
				m_allSelectionsHash.put(""+rinfo.getFullPath()+rinfo.m_rawBackedUp, rinfo);
			}
		}
		
		// Get the various criteria for the search; the calling class already has
		// certain settings set, so we just need the location and file name.
		
		HashMap selectedHash = table_.getSelectedRowObjectHash();
		resetTable();
		
		ServerRequestPacket packet = null;
		// The trimmed name is kept in findFile because getNoFilesMessage later formats it into the
		// no-match message.
		findFile = fileToFindTF.getText().trim();
		// A fixed depth of 999 is passed with the flags; RestorePanel turns the name, depth, flags
		// and keyword into the command text.
		int depth = 999;

		// create flags field, adding in case insensitive, if needed, as last step
		int flags = PATH_INDEPENDENT;
		
		if (caseInsensitiveCB.isSelected()) {
			flags += CASE_INSENSITIVE;
		}
		
		String listCommand = m_restorePanel.getRestoreListCommand(findFile,
				depth,
				flags,
				false,
				m_restorePanel.getKeyword(),
				false);
		
		// A null or empty command skips the server call; the else branch then reports a missing
		// client and closes the dialog.
		if (listCommand != null && !listCommand.equals("")) {
			
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ServerRequestPool requestPool = ServerRequestPool.getInstance();
			
			ServerRequest request = null;
			// A ServerException leaves packet null, so nothing is loaded and an error dialog is shown.
			try{
				// The request goes back to the pool whether or not execCommand threw, as long as
				// popServerRequest produced one.
				request = requestPool.popServerRequest();
				packet = request.execCommand(listCommand, true);
			}
			catch(ServerException se) {
				showErrorDialog(se.getMessage());
			}
			
			if (request != null)
				requestPool.pushServerRequest(request);
			request = null;
			
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			
			if (packet != null) {
				
				// Status 0 loads the results; any other status goes to showListErrorDialog.
				if (packet.statusCode == 0) {
					
					// loadTable and getSelected treat each element of this array as the head of a
					// chain of versions linked through m_olderVersion.
					RestoreInfoObject[] rfoList = m_rfoFactory.processFileList(packet.dataFromServer, "", m_ovcd.getTypeOfClient(), m_bOnAPC, -1);
					//reselect selected rows
					// loadTable replaces the model data, so the row selection was captured
					// before resetTable cleared the table.
					loadTable(rfoList);
					//reselect selected rows
					table_.setSelectedRowsFromHash(selectedHash);
					
				}
				else {
					showListErrorDialog(packet);
				}
			}
		}
		else {
			// ERROR -- NO SERVER/CLIENT DEFINED
			String client = m_ovcd.getClient();
			
			// When a client is set no message appears, but the dialog still closes.
			if (client == null || client.trim().equals("")) {
				showErrorDialog(ERR_SRC_CLNT);
			}
			
			setVisible(false);
		}
	}
	
	/**
	 * Makes two passes over each file chain. The first copies selection states from matching
	 * earlier selections into the new objects and records the matches in m_selectedHash. The
	 * second decides which versions may be toggled: in TIR mode a file with no earlier selection
	 * is fully selectable, and a file with exactly one matching version leaves only versions that
	 * are not DESELECTED selectable; in the normal mode every version is selectable.
	 */
	private void loadTable(RestoreInfoObject[] rfoList) {
		
		RestoreInfoObject[] rfoArray = rfoList;
		rfo_ = rfoArray;
		RestoreInfoObject rinfo = null;
		RestoreInfoObject tempObj = null;
		int length = rfoArray.length;
		int versionCount = 0;
		boolean alreadySelected = false;
		
		for (int i=0;i<length; i++) {
			versionCount = 0;
			rinfo = null;
			alreadySelected = false; // No selections made yet in this block
			tempObj = rfoArray[i];
			if (m_bDoingTIR) {
				while (tempObj != null)	{
					if (m_allSelectionsHash != null) {
						// The key is getFullPath() followed by m_rawBackedUp, the same key
						// doFindNow uses, so two versions of one path with different m_rawBackedUp
						// values stay distinct.
						rinfo = (RestoreInfoObject)m_allSelectionsHash.get(""+tempObj.getFullPath()+tempObj.m_rawBackedUp);
					}
					if (rinfo != null) {
						m_selectedHash.put(""+rinfo.getFullPath()+rinfo.m_rawBackedUp, rinfo);
						tempObj.m_selectionState = rinfo.m_selectionState;					
						alreadySelected = true;
						// Counts the matched versions; the second pass treats a count of exactly
						// one as the case where that version stays toggleable.
						versionCount++;
					}
					tempObj = tempObj.m_olderVersion;
				}
			} else {
				while (tempObj != null)	{
					if (m_allSelectionsHash != null) {
						rinfo = (RestoreInfoObject)m_allSelectionsHash.get(""+tempObj.getFullPath()+tempObj.m_rawBackedUp);
					}
					if (rinfo != null) {
						m_selectedHash.put(""+rinfo.getFullPath()+rinfo.m_rawBackedUp, rinfo);
						tempObj.m_selectionState = rinfo.m_selectionState;					
						alreadySelected = true;
					}
					tempObj = tempObj.m_olderVersion;
				}
			}
			tempObj = rfoArray[i];
			while(tempObj != null) {
				if (m_bDoingTIR) {
					// Selectable if there are no prior selections for this filename, or if there
					// is exactly one and this version is marked.
					if ((!alreadySelected) || (versionCount == 1 && (tempObj.m_selectionState != DESELECTED)))
						tempObj.setSelectable(true);
					else
						tempObj.setSelectable(false);
					
				} else {
					tempObj.setSelectable(true);
				}
				// When only the most recent version is shown, only the head object gets its
				// selectable flag set here.
				if (m_bMostRecent) {
					break;
				} else {
					tempObj = tempObj.m_olderVersion;
				}
			}
		}
		
		
		
		// The model receives the full chains; the filter is then told the most-recent and TIR
		// settings.
		findTableModel_.setPC(m_bOnAPC);
		findTableModel_.setData(rfoArray);
		restoreTableFilter_.setFilter(m_bMostRecent, m_bDoingTIR);

		int numFound = rfoArray == null ? 0 : rfoArray.length;
		markSelectedAction_.setEnabled(numFound > 0);
		unmarkSelectedAction_.setEnabled(numFound > 0);

	}
	
	/**
	 * Copies the values of m_selectedHash in the hash's enumeration order, so the array order is
	 * unspecified; its meaning depends on getSelected having already removed the still-marked
	 * entries.
	 */
	public RestoreInfoObject[] getUnselected() {
		RestoreInfoObject [] unselectedRinfoArray = new RestoreInfoObject[m_selectedHash.size()];
		
		Enumeration e = m_selectedHash.elements();
		for (int i = 0; i < unselectedRinfoArray.length; i++) {
			unselectedRinfoArray[i] = (RestoreInfoObject)e.nextElement();
		}
		
		return unselectedRinfoArray;
    }	

	/**
	 *  addElementToVector() adds the passed restorefileobject to the passed
	 *  vector, if it is not present in the hash table.
	 *
	 *  @param	vector	The vector that the object is to be added to.
	 *  @param  rfile	The file info object to add to the vector.
	 */
	private void addElementToVector(Vector vector, RestoreInfoObject rfile) {
		RestoreInfoObject rinfo = null;

		// A match only occurs when m_path plus m_fileName gives the same text as the getFullPath()
		// used for the keys in loadTable; a match means the file was already selected before the
		// search, so it leaves the hash and is not added again.
		String tempFullPath = ""+rfile.m_path+rfile.m_fileName+rfile.m_rawBackedUp;
		if (m_selectedHash.containsKey(tempFullPath)) {
			m_selectedHash.remove(tempFullPath);
		} else {
			
			if (rfile instanceof RestoreFileObject) {
				// The placeholder made by makePlaceHolder, set to FULLY_SELECTED, goes into the
				// result instead of the table row object.
				rinfo = ((RestoreFileObject)rfile).makePlaceHolder();
			} else if (rfile instanceof RestoreDirectoryObject) {
				rinfo = ((RestoreDirectoryObject)rfile).makePlaceHolder();
			}
			rinfo.m_selectionState = FULLY_SELECTED;
			
			// Kept sorted by key as elements arrive, so the returned array comes out in that
			// sorted order.
			VectorSorter.addSortedElementByKey(vector, rinfo, false, true);
		}
	}
	
	// Returns a list of all the RestoreInfoObjects that were selected
	public RestoreInfoObject[] getSelected(boolean mostRecent) {
		
		// Reads rfo_ from the last loadTable, which resetTable sets to null; only FULLY_SELECTED
		// versions reach addElementToVector.
		Vector selectedVector = new Vector();
		
		for(int i = 0; i< rfo_.length; i++) {
			RestoreFileObject rfile = null;
			
			if(mostRecent == false) {
				
				// Get all of the older versions
				RestoreInfoObject rinfo = rfo_[i];
				while(rinfo != null) {
					if(rinfo.m_selectionState == FULLY_SELECTED)	{
						addElementToVector(selectedVector, rinfo);
					}
					rinfo = rinfo.m_olderVersion;
				}
			} else {
				// Just get the most recent version 
				if(rfo_[i].m_selectionState  == FULLY_SELECTED) {
					addElementToVector(selectedVector, rfo_[i]);
				}
			} // end of if(mostRecent == false)	
		}
		
		RestoreInfoObject [] selectedRinfoArray = new RestoreInfoObject[selectedVector.size()];
		for(int z=0; z<selectedRinfoArray.length; z++) {
			selectedRinfoArray[z] = (RestoreInfoObject) selectedVector.elementAt(z);
		}
		return selectedRinfoArray;
    }		
	
	
	public void resetTable() {

		
		// Called before each search and on each showing; the mark actions stay disabled until
		// loadTable finds files.
		rfo_ = null;
		restoreTableFilter_.resetModel();
		markSelectedAction_.setEnabled(false);
		unmarkSelectedAction_.setEnabled(false);
		
	}
	
	
	public int getReturn() {
		return retValue;
	}
	
	
	class SymTextListener implements java.awt.event.TextListener {
		
		public void textValueChanged(java.awt.event.TextEvent event) {
			// Text of only whitespace counts as empty and keeps Find disabled; any non-blank text
			// also makes Find the default button.
			boolean valid = fileToFindTF.getText().trim().length() > 0;
			findBTN.setEnabled(valid);
			if(valid)
            setDefaultButton(findBTN);
			
		}
	}
	
    /**
     *  getSelectedFiles	Returns the array of all selected file information.
     *
     *  @param mostRecent  Get only the most recent (current) file version
     *
     */
	public RestoreInfoObject[] getSelectedFiles(boolean mostRecent) {
		return getSelected(mostRecent);
	}
	
    /**
     *  getUnselectedFiles	Returns the array of all deselected file information.
     *
     *
     */
	
	public RestoreInfoObject[] getUnselectedFiles()
	{
		return getUnselected(); 
	}
	
	
	// Pop-up a new dialog to reflect the file search result state.
	private AttentionDialog msgBoxDlg = null;
	
	/**
	 *  createDialog()	Creates a new warning dialog with the passed text.
	 *
	 *  @param errorText	Text to be displayed in the warning dialog.
	 *  @param modal		Should the dialog be created as modal or not.
	 *
	 */
	
	private AttentionDialog createDialog(String errorText, boolean modal)
	{
		// One AttentionDialog is shared by all callers: the first call builds it with the given
		// modality and later calls only change its text, so errDial, the restore panel's
		// FindErrorDialog and msgBoxDlg can all be the same window, and the modal argument takes
		// effect only on the first call.
		if (msgBoxDlg == null)
		{
			String title = LAB_MSGBOX;
			msgBoxDlg = new AttentionDialog(this, errorText, null, title, modal);
			
		} else 
		{
			msgBoxDlg.setText(errorText);
		}
		
		AttentionDialog.resizeDialog(msgBoxDlg);
		
		return msgBoxDlg;
	}
	
	private String getErrorMessage(String errorMessage, int exitStatus) {
		
		// Missing names come first: a blank server gives ERR_NBSERVER and a blank client gives
		// ERR_SRC_CLNT, and both set closeWindow. Only when both names are present is the server
		// message, or BPLIST_ERR filled with client and server, wrapped in ERR_EXIT_STATUS
		// together with the status code.
		String errorText = null;
		String serverName = m_ovcd.getServerName();
		String client = m_ovcd.getClient();
		
		// See if a server name has been defined
		if ((serverName != null) && !serverName.trim().equals("")) {
			
			// See if a client name has been defined
			if ((client != null) && !client.trim().equals("")) {
				// Both client and server names are defined. See if a message was generated
				if ((errorMessage != null) && !errorMessage.trim().equals("")) {
					errorText = errorMessage;
				} else {
					String[] myarray = { m_ovcd.getClient(), serverName };
					errorText = Util.format(BPLIST_ERR, myarray);
				}
				
				Object[] array = { errorText, new Integer(exitStatus) };
				errorText = Util.format(ERR_EXIT_STATUS, array);
				
			} else {
				closeWindow = true;
				errorText = ERR_SRC_CLNT;
			}
		}
		
		else {
			// No server name has been defined
			closeWindow = true;
			errorText = ERR_NBSERVER;
		}
		return errorText;
	}
	
	private String getNoFilesMessage() {
		
		String serverName = null;
		String client = null;
		// Picks the wildcard wording when the searched name contains '*', for example data*.txt,
		// and the plain wording otherwise; both are filled with the name, client and server in
		// that order.
		char[] fileArray = new char[findFile.length()];
		boolean isWildCard = false;
		String errText = null;
		
		serverName = m_ovcd.getServerName();
		client = m_ovcd.getClient();
		String args[] = { findFile, client, serverName };
		
		findFile.getChars(0, findFile.length(), fileArray, 0);
		
		for (int i=0; i<fileArray.length; i++) {
			if (fileArray[i] == '*') {
				isWildCard = true;
				break;
			}
		}
		
		if (isWildCard == true) {
			errText = BPLIST_FIND_NO_FILES_WILD;
		} else {
			errText = BPLIST_FIND_NO_FILES;
		}
		return Util.format(errText, args);
	}
	
	private void showNoFilesDialog() {
		
		noFilesFoundText = getNoFilesMessage();
		
		// The dialog is stored on the restore panel and reused across searches.
		if (m_restorePanel.FindErrorDialog == null) {
			m_restorePanel.FindErrorDialog = createDialog(noFilesFoundText, true);
		} else {
			m_restorePanel.FindErrorDialog.setText(noFilesFoundText);
		}
		
		m_restorePanel.FindErrorDialog.setVisible(true);
	}
	
	private void showErrorDialog(String message) {
		if (errDial == null) {
			errDial = createDialog(message, false);
		} else { 
			errDial.setText(message);
		}
		
		errDial.setVisible(true);
	}
	
	private void showListErrorDialog(ServerRequestPacket packet) {
		String errText = null;
		// Exit status 227 is reported as "no files found"
		
		if (packet.statusCode == 227) {
			showNoFilesDialog();
		}
		else {
			// closeWindow is cleared after use, so a later error that has both names set does not
			// close the dialog.
			errText = getErrorMessage(packet.errorMessage, packet.statusCode);
			showErrorDialog(errText);
			
			if (closeWindow == true) {
				setVisible(false);
				closeWindow = false;
			}
		}
	}
	
	private void showSelectionDialog(String message) {
		// The file name is formatted into ONLY_ONE_VERSION_MAY_BE_SELECTED; if the box is already
		// open, the new message is dropped and the visible text stays.
		message = Util.format(ONLY_ONE_VERSION_MAY_BE_SELECTED, message);
		if(oneSelectionAllowedDlg == null) {
			oneSelectionAllowedDlg = new AttentionDialog(this, message, null, LAB_MSGBOX, true);
			AttentionDialog.resizeDialog(oneSelectionAllowedDlg);
		} else {
			if(oneSelectionAllowedDlg.isVisible()) return;
			oneSelectionAllowedDlg.setText(message);
		}
		
		oneSelectionAllowedDlg.setVisible(true);
	}
	
	/**
	 * Toggles the mark on one row. Marking is refused when any other version in the chain from
	 * getFirst() is not DESELECTED. For example, with versions A (newest) and B, B marked and A
	 * clicked, the message is shown and A stays unmarked. This check is skipped only for
	 * directories outside TIR mode. Rows that are not selectable keep their state, but the OK
	 * button is still updated.
	 */
	private void changeRowSelection(SelectableTableObject object, int row) {
		RestoreInfoObject rowObject = (RestoreInfoObject) object;
		if(rowObject.isSelectable()) {
			if(rowObject.m_selectionState == FULLY_SELECTED) {
				rowObject.m_selectionState = DESELECTED;
				
			} else { // Directory objects are exempt from the one version selection requirement
				if(!(rowObject instanceof RestoreDirectoryObject) || m_bDoingTIR) {
					RestoreInfoObject rowObjectFirst = (RestoreInfoObject) rowObject.getFirst();
					boolean another_version_selected = false;
					while( !another_version_selected && rowObjectFirst != null) {
						if(rowObjectFirst != rowObject) {
							if(rowObjectFirst.m_selectionState != DESELECTED)
								another_version_selected = true;
						}
						rowObjectFirst = rowObjectFirst.m_olderVersion;
					}
					if(another_version_selected) {
						CommonUtil.invokeLater(new ShowSelectionTask(rowObject.toString()));
						// Returning here also skips the OK button update.
						return;
					}
				}
				rowObject.m_selectionState = FULLY_SELECTED;
			}
			
			if(m_bDoingTIR) {
				// In TIR mode, marking a version makes the other versions unselectable, and
				// unmarking makes them selectable again.
				updateOtherVersions(rowObject, rowObject.m_selectionState != FULLY_SELECTED);
			} 
			
		} // end of if(rowObject.isSelectable())
		
		// OK follows the number of highlighted table rows, not the number of marked files.
		setOKButtonEnabled(table_.getSelectedRowCount()  > 0);
		
		
		
    } // end of private void changeRowSelection(SelectableTableObject object, int row)

/**
 *  Displays the one version allowed message box later on the event dispatch thread.
 */
    class ShowSelectionTask implements Runnable
    {
        private String filename;

        public ShowSelectionTask(String filename)
        {
            this.filename = filename;
        }
        public void run()
        {
            showSelectionDialog(this.filename);
        }
    }

//-------------------------------------------------------------------
// Enable or disable the OK button
//-------------------------------------------------------------------

private void setOKButtonEnabled(boolean flag)
{
        // Disabling OK leaves the default button unchanged.
        okBTN.setEnabled(flag);
        if(flag)
                setDefaultButton(okBTN);
}

//-------------------------------------------------------------------------------
// Sets the selectable state of all other versions of the given file.
//-------------------------------------------------------------------------------	
private void updateOtherVersions(RestoreInfoObject rowObject, boolean set_selectable) {
	
	// Walks the whole chain from its first version through m_olderVersion, skipping the given row,
	// so every other version receives the same flag.
	RestoreInfoObject rowObjectFirst = (RestoreInfoObject) rowObject.getFirst();
	while (rowObjectFirst != null) {
		if(rowObjectFirst != rowObject) { // exclude this row
			rowObjectFirst.setSelectable(set_selectable);
		}
		rowObjectFirst = rowObjectFirst.m_olderVersion;
	}
}

void setMarked(int stateToSet)
{
	// Acts on the highlighted rows. Rows already in the requested state are left alone, so Mark on
	// a mixed selection toggles only the unmarked rows, each still subject to the one-version rule
	// in changeRowSelection.
	int[] selectedRows = table_.getSelectedDataModelRows();
	m_rfoHash.clear();
	for(int i=0; i<selectedRows.length; i++)
	{
		int modelRow = table_.convertRowIndexToModel(selectedRows[i]);
		SelectableTableObject object = (SelectableTableObject) restoreTableFilter_.getRowObject(selectedRows[i]);
		if(object.getSelectionState() != stateToSet) changeRowSelection(object, modelRow);
	}
	findTableModel_.fireTableDataChanged(); // Redraw the table
}
//--------------------------------------------------------------
/* package */
static class MarkSelectedAction extends AbstractVAction {
	private final FindFilesDlg dialog;
	
	public MarkSelectedAction(FindFilesDlg dialog) {
		super(MARK, new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_MARK));
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent evt) {
		dialog.setMarked(FULLY_SELECTED);
	}
	
}

//--------------------------------------------------------------
/* package */
static class UnmarkSelectedAction extends AbstractVAction {
        private final FindFilesDlg dialog;
        
        public UnmarkSelectedAction(FindFilesDlg dialog) {
                super(UNMARK, new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_UNMARK));
                this.dialog = dialog;
        }
        
		public void actionPerformed(ActionEvent evt) {
            dialog.setMarked(DESELECTED);
        }
        
		}
	
}
