/*
 * Builds and runs a settings page for the OTM_* properties of one or more hosts held by HPD.
 * getMyDisplayComponent creates every control once, registers this object as their listener and
 * lays them out, so it must run before any other method here touches a field. refreshPanel copies
 * each property from HPD into its control: it shows the first host's value when isPropertySame
 * reports agreement, and otherwise shows a blank, indeterminate or hidden-button state.
 * updateChangedProperties writes each control back to all hosts, skipping those same undecided
 * states. onValidatePage checks the cache size pair and the busy-file pair against each other and
 * against the values stored on each host.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

/**
 * One object serves as the action, focus and change listener; actionPerformed tells the two
 * checkboxes apart by event source, and stateChanged only acts when the source is ansLogging.
 */
class OTM extends ConfigObject implements HPConstants, LocalizedConstants, ActionListener, FocusListener, ChangeListener {

	JPanel  displayComponent;


	JPanel                  jpErrorControl;
	JPanel                  jpOTM;
	TriStateCheckBox        tcbEnableOTM;
	TriStateCheckBox        tcbCleanCachedFiles;
	CommonLabel             clLogging;
	CommonLabel             clFile;
	CommonLabel             clMaxSize;
	CommonLabel             clIniSize;
	CommonLabel             clBusyFileWait;
    CommonLabel             clLoggingComment;
	CommonLabel             clBusyFileTimeOut;
	CommonLabel             clSec1;
	CommonLabel             clSec2;
	CommonLabel             clSec3;
	CommonLabel             clSyncTimeOut;
	CommonLabel             clDays;
	CommonLabel             clMB1;
	CommonLabel             clMB2;
	CommonLabel             clMB3;
	CommonLabel             clAfter;
	CommonImageButton       cbBrowse;
	TriStateTextField       ctfFile;
	AutoNumberSpinner       ansLogging;
	AutoNumberSpinner       ansMaxSize;
	AutoNumberSpinner       ansIniSize;
	AutoNumberSpinner       ansCachedFiles;
	AutoNumberSpinner       ansBusyFileWait;
	AutoNumberSpinner       ansBusyFileTimeOut;
	AutoNumberSpinner       ansSyncTimeOut;
	CommonRadioButton       rbIndDrive;
	CommonRadioButton       rbAbErr;
	CommonRadioButton       rbDisOTM;
	CommonRadioButton       rbRetOTM;
	/**
	 * rb_hideSnapShot and rb_hideErrControl are never shown; selecting one clears the visible
	 * choices in its ButtonGroup. refreshPanel uses this to show that hosts disagree, and
	 * updateChangedProperties then writes nothing for that group.
	 */
	CommonRadioButton       rb_hideSnapShot;
	CommonRadioButton       rb_hideErrControl;
	CommonRadioButton       rbGlobalDrive;
	ButtonGroup             btngrpSnapShot;
	ButtonGroup             btngrpErrControl;
	/**
	 * Both are set at the start of each refreshPanel call; hNameDot is the prefix for every
	 * per-host key read there, e.g. hNameDot + "OTM_Logging".
	 */
	String                  hName;
	String                  hNameDot;
	/**
	 * Created on the first build only and reused if the panel is built again; the browse button's
	 * listener reads it when clicked.
	 */
	JFileChooser            m_FileChooser;
	/**
	 * Filled by fillupranges with two entries per host. Index 2h holds host h's lower-bound key
	 * and 2h+1 its upper-bound key. onValidatePage reallocates it on each call, and getMinRange
	 * and getMaxRange each scan one parity of it.
	 */
	private Object[]        ranges; 
	



	/**
	 * The title follows the same Netware check that refreshPanel uses to swap the enable checkbox
	 * label, so the two stay in step.
	 */
	String getDisplayName()
	{
		if (HPD.checkIfNetwareClients())
			return SS_OpenFileBackup;
		else
			return SS_OTM;
	}

	ImageIcon getImageIcon() {
		return new ImageIcon(URL_GF_OTM);
	}

	//
	// Initialize all gui controls, and assign the references
	//

	protected JPanel getMyDisplayComponent()
	{

		//
		// Read all of the GUI labels and buttons from localizename
		//
		tcbEnableOTM        = new TriStateCheckBox(BT_Enable_OTM);
		// Starts as a plain two-state box; refreshPanel turns tri-state on only when hosts
		// disagree on OTM_Use.
		tcbEnableOTM.setTriStateBehavior(false);

		tcbCleanCachedFiles = new TriStateCheckBox(LB_Cache_Files);
		tcbCleanCachedFiles.setTriStateBehavior(false);

		// Both boxes go through actionPerformed, which picks the handler by comparing the event
		// source.
		tcbEnableOTM.addActionListener(this);
		tcbCleanCachedFiles.addActionListener(this);
		

		clLogging       = new CommonLabel(LB_Log_Level);
        // Starts empty; stateChanged fills it only when the logging spinner sits at 0 or 10.
        clLoggingComment = new CommonLabel("");
		clFile          = new CommonLabel(LB_Cache_File_Volume_List);
		clIniSize       = new CommonLabel(LB_Ini_Cache_Size);
		clMaxSize       = new CommonLabel(LB_Max_Cache_Size);
		clBusyFileWait  = new CommonLabel(LB_File_Wait);
		clBusyFileTimeOut   = new CommonLabel(LB_File_Timeout);
		clSec1          = new CommonLabel(LB_Sec);
		clSec2          = new CommonLabel(LB_Sec);
		clSec3          = new CommonLabel(LB_Sec);
		clMB1           = new CommonLabel(LB_MB);
		clMB2           = new CommonLabel(LB_MB);
		clDays          = new CommonLabel(LB_Days);
        clMB3           = new CommonLabel("");
		clAfter         = new CommonLabel(LB_After);
		clSyncTimeOut   = new CommonLabel(LB_Sync_Timeout);

		ansLogging      = new AutoNumberSpinner(5, 0, 0, 10);
		ansBusyFileWait = new AutoNumberSpinner(5, 0, 5, Short.MAX_VALUE);
		ansBusyFileTimeOut = new AutoNumberSpinner(5, 0, 5, Short.MAX_VALUE);
		ansCachedFiles  = new AutoNumberSpinner(5, 0, 1, Short.MAX_VALUE);
		ansIniSize      = new AutoNumberSpinner(5, 0, 10, Short.MAX_VALUE);
		ansMaxSize      = new AutoNumberSpinner(5, 0, 10, Short.MAX_VALUE); 
		ansSyncTimeOut  = new AutoNumberSpinner(5, 0, 0, Short.MAX_VALUE);  

		// ansLogging is the only spinner with a change listener, so the min/max note next to it
		// follows each value change rather than waiting for focus to move.
		ansLogging.addChangeListener(this);
		ansLogging.addFocusListener(this);
		ansBusyFileWait.addFocusListener(this);
		ansCachedFiles.addFocusListener(this);
		ansIniSize.addFocusListener(this);
		ansMaxSize.addFocusListener(this);  
		ansSyncTimeOut.addFocusListener(this); 

		cbBrowse        = new CommonImageButton(BT_ThreeDots); 
		ctfFile         = new TriStateTextField("",20);   
		ctfFile.addFocusListener(this);
		ctfFile.setAllowedBlank(true);
		
		long temp[];
		temp = new long[1];
		temp[0] = 0;
		ansMaxSize.setAllowedLongs(temp);

		Insets firstCol0       = new Insets(1, 5, 1, 5);   
		Insets firstCol     = new Insets(1, 10, 1, 0);   
		Insets firstColRight    = new Insets(1, 10, 1, 5);   
		Insets firstColRightBot = new Insets(1, 10, 5, 5);   
		Insets secondCol    = new Insets(0, 5, 2, 1);     
		Insets secondColBot = new Insets(5, 5, 10, 1);
		Insets comment      = new Insets(0, 5, 0, 5);
		Insets nextPanel    = new Insets(0, 20, 0, 1);   

		jpOTM           = new JPanel(new GridBagLayout());  
		jpOTM.setBorder(new TitledBorder(SS_OTM_Conf)); 

		JPanel upperPanel  = new JPanel(new GridBagLayout());  
 
		if (m_FileChooser == null)
			m_FileChooser = new JFileChooser();
		m_FileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		m_FileChooser.setDialogTitle(LB_File);
		cbBrowse.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae)
			{
				// Only an approved choice replaces the text, with the selected file's full path;
				// cancelling leaves ctfFile as it was.
				if (m_FileChooser.showOpenDialog(HPD.getInstance())
												== JFileChooser.APPROVE_OPTION)
					ctfFile.setText(m_FileChooser.
										getSelectedFile().getPath());

			}
		});  

		//
		// OTM enabling
		//
		JPanel otmEnableP = new JPanel(new GridBagLayout());
		
		// The enable box sits in its own grid panel, wrapped in a left-aligned FlowLayout, so it
		// keeps its natural size above the titled configuration panel.
		GUIHelper.addTo(otmEnableP, tcbEnableOTM, 0, 0, 1, 1, 0, 0,
						GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(1, 0, 1, 0), 
						0, 0);

		//
		// flow layout, make it top align, but left aligned
		//
		JPanel otmPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		otmPanel.add(otmEnableP);

		JPanel allOTMPanel = new JPanel(new BorderLayout(0, 0));
		allOTMPanel.add(otmPanel);

		//
		// Global Setting
		//

		GUIHelper.addTo(upperPanel, clFile, 0, 0, 7, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol, 30, 0);
		
		// upperPanel rows: row 0 holds the volume list label across seven columns, row 1 the path
		// field, row 2 the two size labels and the clean-cache box, and row 3 the two size
		// spinners with their MB labels in columns 0 to 3, plus the after/days group in column 4.
		GUIHelper.addTo(upperPanel, ctfFile, 0, 1, 6, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						firstCol, 0, 0);
		
		GUIHelper.addTo(upperPanel, clIniSize, 0, 2, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol, 20, 0); 

		GUIHelper.addTo(upperPanel, clMaxSize, 2, 2, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol, 20, 0); 

		GUIHelper.addTo(upperPanel, tcbCleanCachedFiles, 4, 2, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol, 0, 0);

		GUIHelper.addTo(upperPanel, ansIniSize, 0, 3, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstColRight, 0, 0);

		GUIHelper.addTo(upperPanel, clMB1, 1, 3, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(1, 0, 1, 0), 20, 0);
                                  
		GUIHelper.addTo(upperPanel, ansMaxSize, 2, 3, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstColRight, 0, 0);
		
		GUIHelper.addTo(upperPanel, clMB2, 3, 3, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(1, 0, 1, 0), 20, 0);


		// Nesting "after N days" in its own panel puts three controls into the single cell at
		// column 4, row 3, directly under the clean-cache box.
		JPanel otmPanel2 = new JPanel(new GridBagLayout());

		GUIHelper.addTo(otmPanel2, clAfter, 0, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstColRight, 0, 0);
		
		GUIHelper.addTo(otmPanel2, ansCachedFiles, 1, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstColRight, 0, 0);

		GUIHelper.addTo(otmPanel2, clDays, 2, 0, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(1, 0, 1, 0), 20, 0);

		GUIHelper.addTo(upperPanel, otmPanel2, 4, 3, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstColRight, 0, 0);
		

		//
		// Snapshot panel
		//
		JPanel lowerPanel0 = new JPanel(new GridBagLayout());
		lowerPanel0.setBorder(new TitledBorder(SS_Snapshot));

		rbIndDrive = new CommonRadioButton(BT_Ind_Snapshot);
		rbGlobalDrive = new CommonRadioButton(BT_Global_Snapshot);
		// Shares rbGlobalDrive's label, but is never made visible and is not added to any panel;
		// it exists only as the group's "no choice" member.
		rb_hideSnapShot = new CommonRadioButton(BT_Global_Snapshot);
		rb_hideSnapShot.setVisible(false);

		btngrpSnapShot = new ButtonGroup();
		btngrpSnapShot.add(rbIndDrive);
		btngrpSnapShot.add(rbGlobalDrive);
		btngrpSnapShot.add(rb_hideSnapShot);


		GUIHelper.addTo(lowerPanel0, rbIndDrive, 0, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						firstCol, 35, 0);    
		GUIHelper.addTo(lowerPanel0, rbGlobalDrive, 0, 1, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						firstCol, 35, 0);    


		//
		// Error control panel
		//
		JPanel lowerPanel1 = new JPanel(new GridBagLayout());

		rbAbErr = new CommonRadioButton(BT_Abort_Err);
		rbDisOTM = new CommonRadioButton(BT_Dis_OTM);
		rbRetOTM = new CommonRadioButton(BT_Ret_OTM);
		// Same role as rb_hideSnapShot, for the error control group.
		rb_hideErrControl = new CommonRadioButton();
		rb_hideErrControl.setVisible(false);

		btngrpErrControl = new ButtonGroup();
		btngrpErrControl.add(rbAbErr);
		btngrpErrControl.add(rbDisOTM);
		btngrpErrControl.add(rbRetOTM);
		btngrpErrControl.add(rb_hideErrControl);


		GUIHelper.addTo(lowerPanel1, rbAbErr, 0, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol0, 0, 0);    
		GUIHelper.addTo(lowerPanel1, rbDisOTM, 0, 1, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol0, 0, 0);       
		GUIHelper.addTo(lowerPanel1, rbRetOTM, 0, 2, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						firstCol0, 0, 0);  


		JPanel errRcvyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		errRcvyPanel.add(lowerPanel1);

		jpErrorControl = new JPanel(new BorderLayout(0, 0));
		jpErrorControl.setBorder(new TitledBorder(SS_Err_Control));
		jpErrorControl.add(errRcvyPanel);
		
	

		//
		// Right panel of the OTM conf panel
		//
		JPanel rightPanel = new JPanel(new GridBagLayout());
		

		// rightPanel rows: 0 holds the log label, 1 the log spinner and its note, 2 and 3 the
		// busy-file wait, 4 and 5 the busy-file timeout, and 6 and 7 the sync timeout. Unit labels
		// go in column 1.
		GUIHelper.addTo(rightPanel, clLogging, 0, 0, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);

		GUIHelper.addTo(rightPanel, ansLogging, 0, 1, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						secondCol, 0, 0);


        GUIHelper.addTo(rightPanel, clLoggingComment, 1, 1, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);  

		GUIHelper.addTo(rightPanel, clBusyFileWait, 0, 2, 2, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);  

		GUIHelper.addTo(rightPanel, clBusyFileTimeOut, 0,  4, 2, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);

		GUIHelper.addTo(rightPanel, ansBusyFileWait, 0, 3, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						secondCol, 0, 0);

		GUIHelper.addTo(rightPanel, clSec1, 1, 3, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);
    
		GUIHelper.addTo(rightPanel, ansBusyFileTimeOut, 0, 5, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						secondCol, 0, 0);   

		GUIHelper.addTo(rightPanel, clSec2, 1, 5, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);
    
		GUIHelper.addTo(rightPanel, clSyncTimeOut, 0, 6, 2, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0); 
    
		GUIHelper.addTo(rightPanel, ansSyncTimeOut, 0, 7, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						secondCol, 0, 0);   

		GUIHelper.addTo(rightPanel, clSec3, 1, 7, 1, 1, 0, 0,   
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						comment, 0, 0);       
		// jpOTM places upperPanel across both columns of row 0, the snapshot and error control
		// panels in column 0 of rows 1 and 2, and rightPanel in column 1 spanning those two rows.
		GUIHelper.addTo(jpOTM, upperPanel, 0, 0, 2, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						nextPanel, 0, 0);
		GUIHelper.addTo(jpOTM, lowerPanel0, 0, 1, 1,1, 0, 0, 
						GridBagConstraints.WEST, GridBagConstraints.BOTH,   
						new Insets(1, 25, 11, 4), 0, 0);
		GUIHelper.addTo(jpOTM, jpErrorControl, 0, 2, 1, 1, 0, 0, 
						GridBagConstraints.WEST, GridBagConstraints.BOTH,   
						new Insets(1, 25, 14, 4), 0, 0);
		GUIHelper.addTo(jpOTM, rightPanel, 1, 1, 1, 2, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						nextPanel, 0, 0);   

		// The returned panel stacks the enable checkbox (row 0) above the whole configuration
		// panel (row 1).
		JPanel theAllPanel = new JPanel(new GridBagLayout());
                      
		GUIHelper.addTo(theAllPanel, allOTMPanel, 0, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 1), 0, 0); 
		GUIHelper.addTo(theAllPanel, jpOTM, 0, 1, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 1), 0, 0);
                
		return theAllPanel;
        
	}

	/**
	 * Toggles every input and label except tcbEnableOTM itself, so the enable box can always turn
	 * the page back on.
	 */
	void enablePanel(boolean f) {
		cbBrowse.setEnabled(f);
		ctfFile.setEnabled(f);
		ansLogging.setEnabled(f);
		ansMaxSize.setEnabled(f);
		ansIniSize.setEnabled(f);
		ansCachedFiles.setEnabled(f);
		ansBusyFileWait.setEnabled(f);
		ansBusyFileTimeOut.setEnabled(f);
		ansSyncTimeOut.setEnabled(f);
		rbIndDrive.setEnabled(f);
		rbAbErr.setEnabled(f);
		rbDisOTM.setEnabled(f);
		rbRetOTM.setEnabled(f);
		rbGlobalDrive.setEnabled(f);
		tcbCleanCachedFiles.setEnabled(f);
		clBusyFileTimeOut.setEnabled(f);
		clSec1.setEnabled(f);
		clSec2.setEnabled(f);
		clSec3.setEnabled(f);
		clSyncTimeOut.setEnabled(f);
		clMB1.setEnabled(f);
		clMB2.setEnabled(f);
		clAfter.setEnabled(f);
		clDays.setEnabled(f);
		clLogging.setEnabled(f);
		clFile.setEnabled(f);
		clMaxSize.setEnabled(f);
		clIniSize.setEnabled(f);
		clBusyFileWait.setEnabled(f);
        clLoggingComment.setEnabled(f);
	}

   
	public void actionPerformed(ActionEvent ae)
	{   
		if (ae.getSource() == tcbEnableOTM) {
			onEnableOTM();
		} else if (ae.getSource() == tcbCleanCachedFiles)  {
			onCleanCachedFiles();  
		}
	}
   
	/**
	 * Any state other than 2, including indeterminate 1, disables the rest of the page.
	 */
	private void onEnableOTM() {
		// state 2 means checked
		if (tcbEnableOTM.getState() == 2)
			enablePanel(true);
		else 
			enablePanel(false);
	}
   
	/**
	 * In state 2, a spinner that allowed blank (because hosts differed or the box was off) becomes
	 * mandatory and is seeded with 1, so a checked box never leaves an empty day count. Any other
	 * state, indeterminate 1 included, blanks and disables the spinner and its labels.
	 */
	private void onCleanCachedFiles() 
	{
		if (tcbCleanCachedFiles.getState() == 2) {
			
			if (ansCachedFiles.getAllowBlank()) {
				ansCachedFiles.setAllowBlank(false);
				ansCachedFiles.setCurrentValue(1);
			}

			ansCachedFiles.setEnabled(true);
			clAfter.setEnabled(true);
			clDays.setEnabled(true);
		} else  {
			// Blank is allowed before setBlank is called, the same pairing refreshPanel uses
			// everywhere it blanks a spinner.
			ansCachedFiles.setAllowBlank(true);
			ansCachedFiles.setBlank();
			ansCachedFiles.setEnabled(false);
			clAfter.setEnabled(false);
			clDays.setEnabled(false);
		}	                 
	} 

	//
	// Refresh the panel. useAll refreshes every control; otherwise only
	// the control that last had the focus is refreshed
	//         
	protected void refreshPanel(boolean useAll)
	{

		int j;
		String temp;

		// Rebuilt on every refresh, so all reads below follow the current first host.
		hName = HPD.getFirstHostName();
		hNameDot = hName + ".";

		// With Netware clients the error control group is hidden and the enable box gets the open
		// file backup label; otherwise both are restored.
		if (HPD.checkIfNetwareClients()) {
			hideIrrelevantCtrlsOnNetware(false);
			tcbEnableOTM.setText(BT_Enable_OpenFileBackup);
		}
		else {
			hideIrrelevantCtrlsOnNetware(true);
			tcbEnableOTM.setText(BT_Enable_OTM);
		}

		// Every spinner block has the same shape. If isPropertySame is true, the first host's
		// value is shown and blank is disallowed; otherwise the spinner is blanked. A value that
		// does not parse falls back to HPD's default, then to 0. With useAll false, only the block
		// matching lastFocus does anything.
		if (useAll || lastFocus == ansSyncTimeOut) {
			try {
				if (HPD.isPropertySame("OTM_Sync_Timeout")) {
					ansSyncTimeOut.setAllowBlank(false);
					ansSyncTimeOut.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Sync_Timeout")));
				} else {
					ansSyncTimeOut.setAllowBlank(true);
					ansSyncTimeOut.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansSyncTimeOut.setCurrentValue(
													Integer.parseInt(
														HPD.getDefaultProperty(
															"OTM_Sync_Timeout")));
				} catch (NumberFormatException nfe) {
					ansSyncTimeOut.setCurrentValue(0);
				}
			}

			// Returning here skips all later blocks and the closing onCleanCachedFiles and
			// onEnableOTM calls.
			if (!useAll)
				return;
		}

		if (useAll || lastFocus == ansBusyFileTimeOut) {
			try {
				if (HPD.isPropertySame("OTM_Quiescent_Timeout")) {
					ansBusyFileTimeOut.setAllowBlank(false);
					ansBusyFileTimeOut.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Quiescent_Timeout")));
				} else {
					ansBusyFileTimeOut.setAllowBlank(true);
					ansBusyFileTimeOut.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansBusyFileTimeOut.setCurrentValue(
													   Integer.parseInt(
															HPD.getDefaultProperty(
															"OTM_Quiescent_Timeout")));
				} catch (NumberFormatException nfe) {
					ansBusyFileTimeOut.setCurrentValue(0);
				}
			}

			if (!useAll)
				return;
		}

		if (useAll || lastFocus == ansBusyFileWait) {
			try {
				if (HPD.isPropertySame("OTM_Quiescent_Wait")) {
					ansBusyFileWait.setAllowBlank(false);
					ansBusyFileWait.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Quiescent_Wait")));
				} else {
					ansBusyFileWait.setAllowBlank(true);
					ansBusyFileWait.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansBusyFileWait.setCurrentValue(
													Integer.parseInt(
														HPD.getDefaultProperty(
														 "OTM_Quiescent_Wait")));
				} catch (NumberFormatException nfe) {
					ansBusyFileWait.setCurrentValue(0);
				}
			}

			if (!useAll)
				return;
		}

		if (useAll || lastFocus == ansCachedFiles) {
			try {
				// Host names arrive as one comma-separated string, and each is trimmed before the
				// key is built; for example, "a, b" gives the keys a.OTM_Cache_Control and
				// b.OTM_Cache_Control.
				String hlist = HPD.getHostNames();
				String hNArr[];

				hNArr = hlist.split(",");
				
				if (!HPD.isPropertySame("OTM_Cache_Control")) { 
					//
					// Values differ between hosts; find a host where it is zero
					//
					for (j = 0; j < hNArr.length; j ++)
					{
						temp = HPD.getProperty(hNArr[j].trim()+"."+"OTM_Cache_Control");
						// This stops at the first host with a zero value. j reaches
						// hNArr.length only when no host parses as 0.
						if (Integer.parseInt(temp) == 0) { 
							break;      
						}
					}

					// No host holds 0, but the values differ. For example, with 3 and 7 the box is
					// checked and the day count is blank, so updateChangedProperties keeps each
					// host's own count unless the user types one.
					if (j == hNArr.length) {
						tcbCleanCachedFiles.setTriStateBehavior(false);
						tcbCleanCachedFiles.setSelected(true);
						ansCachedFiles.setAllowBlank(true);
						ansCachedFiles.setBlank();
					} else {
						// Some host has a zero value, so the box shows the indeterminate state
						// 1. While it stays in state 1, updateChangedProperties leaves
						// OTM_Cache_Control alone on every host.
						tcbCleanCachedFiles.setTriStateBehavior(true);
						tcbCleanCachedFiles.setState(1);

					}

				} else {
					int temp1;
					// All hosts agree. A stored 4 gives a checked box showing 4, and a stored 0
					// gives an unchecked box.
					temp1 = Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Cache_Control"));
					if (temp1 != 0) {
						tcbCleanCachedFiles.setTriStateBehavior(false);
						tcbCleanCachedFiles.setSelected(true);
						ansCachedFiles.setAllowBlank(false);
						ansCachedFiles.setCurrentValue(temp1);
					} else  {
						tcbCleanCachedFiles.setTriStateBehavior(false);
						tcbCleanCachedFiles.setSelected(false);
					}

				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					// A non-numeric value on any host lands here. Only the spinner gets the
					// default and the checkbox keeps its previous state; if the default also fails
					// to parse, the box is cleared instead.
					ansCachedFiles.setCurrentValue(
												   Integer.parseInt(
														HPD.getDefaultProperty(
															"OTM_Cache_Control")));
				} catch (NumberFormatException nfe) {
					tcbCleanCachedFiles.setTriStateBehavior(false);
					tcbCleanCachedFiles.setSelected(false);
				}
			}

			if (!useAll)
				return;
		}

		if (useAll || lastFocus == ansIniSize) {
			try {
				if (HPD.isPropertySame("OTM_Cache_Size_Init")) {
					ansIniSize.setAllowBlank(false);
					ansIniSize.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Cache_Size_Init")));
				} else {
					ansIniSize.setAllowBlank(true);
					ansIniSize.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansIniSize.setCurrentValue(
												  Integer.parseInt(
													  HPD.getDefaultProperty(
														  "OTM_Cache_Size_Init")));
				} catch (NumberFormatException nfe) {
					ansIniSize.setCurrentValue(0);
				}
			}
			if (!useAll)
				return;
		} 

		if (useAll || lastFocus == ansMaxSize) {
			try {
				if (HPD.isPropertySame("OTM_Cache_Size_Max")) {
					ansMaxSize.setAllowBlank(false);
					ansMaxSize.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Cache_Size_Max")));
				} else {
					ansMaxSize.setAllowBlank(true);
					ansMaxSize.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansMaxSize.setCurrentValue(
											       Integer.parseInt(
													HPD.getDefaultProperty(
														 "OTM_Cache_Size_Max")));
				} catch (NumberFormatException nfe) {
					ansMaxSize.setCurrentValue(0);
				}
			}
			if (!useAll)
				return;
		} 


		if (useAll || lastFocus == ansLogging) {
			try {
				if (HPD.isPropertySame("OTM_Logging")) {
					ansLogging.setAllowBlank(false);
					ansLogging.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot + "OTM_Logging")));
				} else {
					ansLogging.setAllowBlank(true);
					ansLogging.setBlank();
				}
			} catch (NumberFormatException e) {
				//
				// Use the default value
				//
				try {
					ansLogging.setCurrentValue(
										           Integer.parseInt(
														HPD.getDefaultProperty(
													 		"OTM_Logging")));
				} catch (NumberFormatException nfe) {
					ansLogging.setCurrentValue(0);
				}
			}
			if (!useAll)
				return;
		}


		// The path field has no blank state. When hosts differ it switches to tri-state and keeps
		// its old text, and updateChangedProperties skips it while isTriState is true.
		if (useAll || lastFocus == ctfFile) {
			if (HPD.isPropertySame("OTM_Cache_File")) {
				ctfFile.setTriStateBehavior(false);
				ctfFile.setText(HPD.getProperty(hNameDot + "OTM_Cache_File"));
			} else {
				ctfFile.setTriStateBehavior(true);
			}
			if (!useAll)
				return;
		}

		if (useAll || lastFocus == tcbEnableOTM) {
			if (HPD.isPropertySame("OTM_Use")) {
				tcbEnableOTM.setTriStateBehavior(false);
				// Only the exact, case-sensitive string YES counts as enabled; any other stored
				// text clears the box.
				tcbEnableOTM.setSelected(HPD.getProperty(hNameDot + "OTM_Use").equals("YES"));
			} else {
				tcbEnableOTM.setTriStateBehavior(true);
				tcbEnableOTM.setState(1);
			}
			if (!useAll)
				return;
		}

		if (useAll || lastFocus == rbIndDrive || lastFocus == rbGlobalDrive) {
			if (HPD.isPropertySame("OTM_Current")) {
				// Any value other than YES selects the global snapshot choice.
				if (HPD.getProperty(hNameDot+"OTM_Current").equals("YES"))
					rbIndDrive.setSelected(true);
				else
					rbGlobalDrive.setSelected(true);
			} else {
				rb_hideSnapShot.setSelected(true);
			}

			if (!useAll)
				return;
		}

		if (useAll || lastFocus == rbAbErr || lastFocus == rbDisOTM || lastFocus == rbRetOTM) {
			if (HPD.isPropertySame("OTM_Error_Control")) {
				// "0" selects abort and "1" selects disable; every other stored value, not only
				// "2", selects rbRetOTM. updateChangedProperties writes the same three codes back.
				if (HPD.getProperty(hNameDot+"OTM_Error_Control").equals("0"))
					rbAbErr.setSelected(true);
				else if (HPD.getProperty(hNameDot+"OTM_Error_Control").equals("1"))
					rbDisOTM.setSelected(true);
				else
					rbRetOTM.setSelected(true);
			} else {
				rb_hideErrControl.setSelected(true);
			}

			if (!useAll)
				return;
		}

		// update the comment shown next to the logging level
		if (useAll)            
			stateChanged(new ChangeEvent(ansLogging));
           
		// Reached when useAll is true, or when lastFocus matched none of the blocks above.
		// onEnableOTM runs last, so the whole-page enable state it sets is the final one.
		onCleanCachedFiles();
		onEnableOTM();
	}

	/**
	 * refreshPanel passes false when Netware clients are present. That hides the error control
	 * buttons and their panel, and leaves jpOTM to the release check below; true always shows
	 * everything.
	 */
	private void hideIrrelevantCtrlsOnNetware(boolean show)          
	{
		rbAbErr.setVisible(show);
		rbDisOTM.setVisible(show);
		rbRetOTM.setVisible(show);
		jpErrorControl.setVisible(show);
		
		// on Netware, hide the entire OTM panel only if the lowest
		// release number of all hosts is at least 500000

		if (!show) {
			if (HPD.getMinReleaseNumberOfAllHosts() >= 500000)
				jpOTM.setVisible(false);
			else
				jpOTM.setVisible(true);	
		} else {
			// Away from Netware, the configuration panel is always visible.
			jpOTM.setVisible(true);
		}
			
	}

	/**
	 * The source is cast without a check, so only AutoNumberSpinner sources may arrive here.
	 * ansLogging is the only one registered, and refreshPanel also calls this directly with
	 * ansLogging. A blank spinner always clears the note.
	 */
	public void stateChanged(ChangeEvent ce)
	{
		AutoNumberSpinner obj = (AutoNumberSpinner) ce.getSource();
		int val = obj.getCurrentValue();
		if (obj == ansLogging) { 


			if (!obj.isBlank() && val == 0){
                clLoggingComment.setText(LB_Minimum);
			} else if (!obj.isBlank() && val == 10) {
                clLoggingComment.setText(LB_Maximum);  
			} else
                clLoggingComment.setText("");

		}
	}    

	/**
	 * Writes every control to all hosts except blank spinners, indeterminate checkboxes, a
	 * tri-state path field and groups whose hidden button is selected, so settings that differ
	 * between hosts survive unless the user sets them. Always returns null.
	 */
	String updateChangedProperties() {
        
		int oddVar = 0;
		Object odefVar = null;

		int temp;
		String temp1;

		if (!ansSyncTimeOut.isBlank()) {
			temp = ansSyncTimeOut.getCurrentValue();
			// The integer is written as its decimal string, the same form refreshPanel parses back
			// with Integer.parseInt.
			HPD.setPropertyForAllHosts("OTM_Sync_Timeout", temp + "");
		}
		
		if (!ansBusyFileTimeOut.isBlank()) {
			temp = ansBusyFileTimeOut.getCurrentValue();
			HPD.setPropertyForAllHosts("OTM_Quiescent_Timeout", temp + "");
		}

		if (!ansBusyFileWait.isBlank()) {
			temp = ansBusyFileWait.getCurrentValue();
			HPD.setPropertyForAllHosts("OTM_Quiescent_Wait", temp + "");
		}

		// state 1 means indeterminate
		if (tcbCleanCachedFiles.getState() != 1) {
			// A checked box with a blank count writes nothing; an unchecked box writes 0, which
			// refreshPanel reads back as off.
			if (tcbCleanCachedFiles.isSelected()) {
				if (!ansCachedFiles.isBlank()) {
					temp = ansCachedFiles.getCurrentValue();
					HPD.setPropertyForAllHosts("OTM_Cache_Control", temp + "");
				}
			} else {
				HPD.setPropertyForAllHosts("OTM_Cache_Control", 0 + "");
			}
		}

		if (!ansIniSize.isBlank()) {
			temp = ansIniSize.getCurrentValue();
			HPD.setPropertyForAllHosts("OTM_Cache_Size_Init", temp + "");
		}

		if (!ansMaxSize.isBlank()) {
			temp = ansMaxSize.getCurrentValue();
			HPD.setPropertyForAllHosts("OTM_Cache_Size_Max", temp + "");
		}

		if (!ansLogging.isBlank()) {
			temp = ansLogging.getCurrentValue();
			HPD.setPropertyForAllHosts("OTM_Logging", temp + "");
		}

		// Surrounding spaces are trimmed before the path is stored.
		temp1 = ctfFile.getText().trim();
		if (!ctfFile.isTriState())
			HPD.setPropertyForAllHosts("OTM_Cache_File", temp1);

		// When the hidden button holds the selection, neither visible button is selected and
		// OTM_Current stays as it is on each host.
		if (rbIndDrive.isSelected() || rbGlobalDrive.isSelected()) {
			HPD.setPropertyForAllHosts("OTM_Current", ConfigObject.getYesNo(rbIndDrive.isSelected()));
		}

		if (rbAbErr.isSelected() || rbDisOTM.isSelected() || rbRetOTM.isSelected()) {
			if (rbAbErr.isSelected()) 
				HPD.setPropertyForAllHosts("OTM_Error_Control", "0");
			else if (rbDisOTM.isSelected()) 
				HPD.setPropertyForAllHosts("OTM_Error_Control", "1");
			else
				HPD.setPropertyForAllHosts("OTM_Error_Control", "2");
		}

		// Indeterminate leaves OTM_Use untouched on each host; otherwise the string getYesNo
		// returns for the selection is written to all hosts.
		if (tcbEnableOTM.getState() != 1) 
			HPD.setPropertyForAllHosts("OTM_Use", ConfigObject.getYesNo(tcbEnableOTM.isSelected()));
		return null;

	}






	/**
	 * Resets the same eleven keys that updateChangedProperties writes, on every host. The controls
	 * themselves are not touched here.
	 */
	protected void resetToDefaults()
	{
		HPD.resetToDefaultForAllHosts("OTM_Cache_File");
		HPD.resetToDefaultForAllHosts("OTM_Sync_Timeout");
		HPD.resetToDefaultForAllHosts("OTM_Quiescent_Timeout");
		HPD.resetToDefaultForAllHosts("OTM_Quiescent_Wait");
		HPD.resetToDefaultForAllHosts("OTM_Cache_Control");
		HPD.resetToDefaultForAllHosts("OTM_Cache_Size_Init");
		HPD.resetToDefaultForAllHosts("OTM_Cache_Size_Max");
		HPD.resetToDefaultForAllHosts("OTM_Logging");
		HPD.resetToDefaultForAllHosts("OTM_Current");
		HPD.resetToDefaultForAllHosts("OTM_Error_Control");
		HPD.resetToDefaultForAllHosts("OTM_Use");
	}

	protected int getNodeID()
	{
		return 25;
	}

	/**
	 * Writes from index 0 on each call, so the second call in onValidatePage overwrites the first.
	 * For example, hosts a and b with init 10 and 20 and max 100 and 50 give [10, 100, 20, 50].
	 */
	private void fillupranges(String minkey, String maxkey)
	{
		// Store each host's minkey and maxkey values as consecutive pairs
		int k = 0;
		Enumeration e;
		String hostname, key;
		String strval;

		e = HPD.getHostNamesEnum();
		
		while (e.hasMoreElements()) {
			hostname = (String)e.nextElement();
			hostname += ".";
			key = hostname + minkey.trim();
			strval = HPD.getProperty(key);

			// A value that is not a whole number counts as the default, or 0, as in refreshPanel.
			// The enumeration must yield no more names than getHostCount, or the array index runs
			// past the end.
			ranges[k++] = parseRangeValue(strval, minkey.trim());
			key = hostname + maxkey.trim();
			strval = HPD.getProperty(key);

			ranges[k++] = parseRangeValue(strval, maxkey.trim());
		}
	}

	protected boolean onValidatePage()
	{
        
		// Sized for exactly two entries per host, using the count getHostCount reports.
		ranges = new Object[HPD.getHostCount() * 2];
		fillupranges("OTM_Cache_Size_Init", "OTM_Cache_Size_Max");
		if (validateEach(ansIniSize, ansMaxSize, LB_IniCacheSize, 
						 LB_MaxCacheSize)) { 
			// The busy-file pair is loaded and checked only after the cache pair passes, so the
			// first failure shows one dialog and stops validation.
			fillupranges("OTM_Quiescent_Wait","OTM_Quiescent_Timeout");
			if (validateEach(ansBusyFileWait, ansBusyFileTimeOut, LB_FileWait, LB_FileTimeout))
				return true;
		} 
		return false;
	}
   
	/**
	 * min and max start at -1 to mark a blank spinner. The range checks run only when at least one
	 * spinner is both enabled and non-blank. If both spinners are disabled, the method returns
	 * true even when they hold values, because min and max stay -1.
	 */
	private boolean validateEach(AutoNumberSpinner firstAns, 
								 AutoNumberSpinner secondAns,
								 String firstComp, String secondComp)
	{
		int min = -1;
		int max = -1;

		if ((firstAns.isEnabled() && !firstAns.isBlank()) || 
			(secondAns.isEnabled() && !secondAns.isBlank())) {

			String argsForDisp[];
			argsForDisp = new String[5];
			
			if (!firstAns.isBlank()) {
				min = firstAns.getCurrentValue(); 
			}

			if (!secondAns.isBlank()) {
				max = secondAns.getCurrentValue(); 
			}

			argsForDisp[0] = secondComp;
			argsForDisp[1] = firstComp;

			// First spinner blank: the typed upper value must reach the largest lower value stored
			// on any host. With ranges [10, 100, 20, 50] and max 15, getMaxRange(0) is 20 and 15 <
			// 20, so the dialog reports the range 10 to 20.
			if (min == -1) {
				argsForDisp[2] = firstComp;

				argsForDisp[3] = getMinRange(0);
				argsForDisp[4] = getMaxRange(0);

				if (max >= Integer.parseInt(argsForDisp[4]))
					return true;

				AttentionDialog ad = new AttentionDialog(HPD.getInstance(), 
														 Util.format(
														ERROR_Invalid_ValueSpecified, argsForDisp),
																   ERROR_Invalid_Input);
				ad.setVisible(true);
				ad.dispose();
				// Focus returns to the blank spinner, since that is where a value is needed.
				firstAns.requestFocus();
				return false;
			}
                
	
			else if (max == -1) {

				// Second spinner blank: the typed lower value must not exceed the smallest upper
				// value stored on any host. With [10, 100, 20, 50] and min 60, getMinRange(1) is
				// 50, so the dialog reports 50 to 100.
				argsForDisp[2] = secondComp;
				argsForDisp[3] = getMinRange(1);
				argsForDisp[4] = getMaxRange(1);
				if (min <= Integer.parseInt(argsForDisp[3])) 
					return true;

				AttentionDialog ad = new AttentionDialog(HPD.getInstance(), 
														 Util.format(
									ERROR_Invalid_ValueSpecified, argsForDisp), ERROR_Invalid_Input);
				ad.setVisible(true);
				ad.dispose();
				secondAns.requestFocus();
				return false;
			}
		}
        
		// Reached when both spinners hold values, or when neither check ran. Both values come
		// straight from the spinners, so init 200 with max 100 fails here. With both at -1 the
		// test is false.
		if (min > max) {
			String argsForDisp[];
			argsForDisp = new String[2];
			argsForDisp[0] = secondComp;
			argsForDisp[1] = firstComp;

			AttentionDialog ad = new AttentionDialog(HPD.getInstance(), 
													 Util.format(ERROR_OTMInvalidSettings, argsForDisp), ERROR_Invalid_Input);
			ad.setVisible(true);
			ad.dispose();
			firstAns.requestFocus();
			return false;
		}
		return true;
	}
   
	/**
	 * Returns the smallest even-indexed entry for limit 0 or odd-indexed entry for limit 1, as a
	 * decimal string; with [10, 100, 20, 50], getMinRange(1) is "50". Needs at least one host,
	 * since ranges[0] and ranges[1] are read first, and every entry must be an Integer.
	 */
	private String getMinRange(int limit) {
		int i;
		Integer ugly;
		if (limit == 0) {
			i = 2;
			ugly = (Integer)ranges[0];
		} else {
			i = 3;
			ugly = (Integer)ranges[1];
		}

		for (; i < ranges.length; i+=2) {
			if (ugly.intValue() > ((Integer)ranges[i]).intValue()){
				ugly = (Integer)ranges[i];
			}
		}
		return ugly.toString();
	}

	/**
	 * Mirror of getMinRange that keeps the largest entry instead; with [10, 100, 20, 50],
	 * getMaxRange(0) is "20" and getMaxRange(1) is "100".
	 */
	private String getMaxRange(int limit) {
		int i;
		Integer ugly;
		if (limit == 0) {
			i = 2;
			ugly = (Integer)ranges[0];
		} else {
			i = 3;
			ugly = (Integer)ranges[1];
		}

		for (; i < ranges.length; i+=2) {
			if (ugly.intValue() < ((Integer)ranges[i]).intValue()){
				ugly = (Integer)ranges[i];
			}
		}
		return ugly.toString();
	}
}
