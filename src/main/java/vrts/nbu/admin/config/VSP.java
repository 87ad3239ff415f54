/*
 * Builds a settings page for the VSP_* properties of one or more hosts, with HPD as the store. The
 * page covers the cache and exclude volume lists, initial and maximum cache size, busy-file wait
 * and timeout, sync timeout, logging level, snapshot scope, error handling and an enable switch.
 * getMyDisplayComponent creates the controls. refreshPanel then loads them from HPD, showing a
 * blank or tri-state control when hosts disagree, and updateChangedProperties writes back only
 * controls that hold a definite value. onValidatePage checks the volume lists and two begin/end
 * pairs against both the entered values and every host's stored values, and the reset methods
 * revert one key or all of them to saved or default values.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

/**
 * Serves as its own item listener for the enable check box, change listener for the logging
 * spinner and focus listener for the spinners and text fields. Each value is read from HPD by a
 * key made of a host name, a dot and the property name.
 */
class VSP extends ConfigObject implements LocalizedConstants, FocusListener, ItemListener, ChangeListener

{
    JPanel displayComponent;
    String title = SS_VSP;

    /**
     * Holds selected, cleared, or state 1 when hosts disagree; updateChangedProperties never
     * writes state 1 back.
     */
    TriStateCheckBox tcbEnableVSP;

    CommonLabel

	clLogging,
	clFile,
	clExclude,
	clMaxSize,
	clIniSize,
	clBusyFileWait,
	clLoggingComment,
	clBusyFileTimeOut,
	clSec1,
	clSec2,
	clSec3,
	clSyncTimeOut,
	clMB1,
	clMB2;


    MultilineLabel clNote;
    TriStateTextField ctfFile, ctfExclude;
    AutoNumberSpinner ansLogging, ansMaxSize, ansIniSize, ansBusyFileWait, ansBusyFileTimeOut, ansSyncTimeOut;

    /**
     * rb_hideSnapShot and rb_hideErrControl are never shown. Selecting one clears the visible
     * buttons in its group, which is how a value that differs across hosts is displayed.
     * updateChangedProperties skips a group when only its hidden button is selected.
     */
    CommonRadioButton rbIndDrive, rbAbErr, rbDisVSP, rbRetVSP, rb_hideSnapShot, rb_hideErrControl, rbGlobalDrive;

    ButtonGroup btngrpSnapShot, btngrpErrControl;

    /**
     * hNameDot is the first host's name plus a dot, the prefix refreshPanel uses to read a value
     * once isPropertySame says all hosts agree.
     */
    String
	hName,
	hNameDot;

    /**
     * Holds the per-host values of the begin/end pair being validated, stored in pairs: begin at
     * even indexes and end at odd ones. onValidatePage rebuilds it before each pair is checked,
     * and getMinRange and getMaxRange read it.
     */
    private Object []ranges;

    /**
     * These are the values resetToDefaults writes for the two cache sizes instead of asking HPD
     * for their defaults.
     */
    private String
	INIT_DEFAULT = "0",
	MAX_DEFAULT = "0";

    String getDisplayName( ) {
	return title;
    }
    protected String getNodeTitle( ) {
	return SS_VSPShortForm;
    }

    ImageIcon getImageIcon( ) {
	return new ImageIcon( URL_GF_OTM );
    }

    /**
     * Creates every control anew and returns a panel not yet attached anywhere. Nothing here reads
     * HPD, so refreshPanel must run afterwards to load values.
     */
    protected JPanel getMyDisplayComponent( ) {

	clNote	= new MultilineLabel(LB_VSPNote, 2, 40);
	tcbEnableVSP = new TriStateCheckBox( BT_Enable_VSP );
	// Starts as a plain two-state check box; refreshPanel switches tri-state on when hosts
	// disagree on VSP_Use.
	tcbEnableVSP.setTriStateBehavior( false );
	tcbEnableVSP.addItemListener( this );

	clLogging = new CommonLabel(LB_Log_Level);
	clLoggingComment = new CommonLabel("");
	clFile = new CommonLabel(LB_Cache_File_Volume_List);
	clExclude = new CommonLabel(LB_VSP_Volume_Exclude_List);
	clIniSize = new CommonLabel(LB_Ini_Cache_Size);
	clMaxSize = new CommonLabel(LB_Max_Cache_Size);
	clBusyFileWait = new CommonLabel(LB_File_Wait);
	clBusyFileTimeOut = new CommonLabel(LB_File_Timeout);
	clSec1 = new CommonLabel(LB_Sec);
	clSec2 = new CommonLabel(LB_Sec);
	clSec3 = new CommonLabel(LB_Sec);
	clMB1 = new CommonLabel(LB_MB);
	clMB2 = new CommonLabel(LB_MB);
	clSyncTimeOut = new CommonLabel(LB_Sync_Timeout);


	// The last two arguments of the logging spinner match the 0 and 10 that stateChanged labels as
	// minimum and maximum. Only this spinner gets a change listener.
	ansLogging = new AutoNumberSpinner(5, 0, 0, 10);
	ansBusyFileWait = new AutoNumberSpinner(5, 0, 1, 600);
	ansBusyFileTimeOut = new AutoNumberSpinner(5, 0, 1, 600);
	ansIniSize = new AutoNumberSpinner(5,0,0, Integer.MAX_VALUE);
	ansMaxSize = new AutoNumberSpinner(5,0,0, Integer.MAX_VALUE);
	ansSyncTimeOut = new AutoNumberSpinner(5, 0, 1, 32767);

	ansLogging.addChangeListener(this);
	ansLogging.addFocusListener(this);
	ansBusyFileWait.addFocusListener(this);
	ansBusyFileTimeOut.addFocusListener(this);
	ansIniSize.addFocusListener(this);
	ansMaxSize.addFocusListener(this);
	ansSyncTimeOut.addFocusListener(this);

	// Both lists may be left blank. An empty list passes doValidate and is written as an empty
	// string.
	ctfFile = new TriStateTextField("", 20);
	ctfExclude = new TriStateTextField("", 20);
	ctfExclude.setAllowedBlank(true);
	ctfFile.setAllowedBlank(true);
	ctfFile.addFocusListener(this);
	ctfExclude.addFocusListener(this);

	// Passes 0 as the only entry of the maximum cache spinner's allowed list, matching
	// MAX_DEFAULT.
	long []values = new long[1];
	values[0]= (long) 0;

	ansMaxSize.setAllowedLongs(values);


	Insets am = new Insets(1,5,1,5);
	Insets smPadTop = new Insets(1,0,1,0);
	Insets smPad = new Insets(1,0,5,5);
	Insets mPad = new Insets(1,10,5,5);
	Insets bPad = new Insets(1,5,5,5);
	Insets big = new Insets(5,5,10, 1);
	Insets entryPad = new Insets(1,5,1,5);


	Insets mediumOnTopPad = new Insets(0,5,10,5);
	Insets leftright = new Insets(0,1,0,1);

	// primary panel
	JPanel primary = new JPanel(new GridBagLayout());

	// panelStatus holds the note above volGroup. volGroup stacks the enable box, the exclude list,
	// the cache list and the size spinners in a four-column grid.
	JPanel panelStatus = new JPanel(new GridBagLayout() );
	JPanel panelVolumeList = new JPanel(new GridBagLayout() );

	JPanel volGroup = new JPanel(new GridBagLayout());
	// smPad's bottom inset of 5 separates each entry from the next label, while smPadTop keeps
	// each label tight to the field below it.
	GUIHelper.addTo(volGroup, tcbEnableVSP, 0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPad, 0, 0);
	GUIHelper.addTo(volGroup, clExclude, 0, 1, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, smPadTop, 0, 0);
	GUIHelper.addTo(volGroup, ctfExclude, 0, 2, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, smPad, 0, 0);

	GUIHelper.addTo(volGroup, clFile, 0, 3, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPadTop, 30, 0);
	GUIHelper.addTo(volGroup, ctfFile, 0, 4, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, smPad, 0, 0);

	// Initial size uses columns 0-1 and maximum size uses columns 2-3, each spinner on row 6
	// followed by its MB label.
	GUIHelper.addTo(volGroup, clIniSize, 0, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPadTop, 8, 0);
	GUIHelper.addTo(volGroup, ansIniSize, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPad, 0, 0);
	GUIHelper.addTo(volGroup, clMB1, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,0,1,5), 20, 0);

	GUIHelper.addTo(volGroup, clMaxSize, 2, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPadTop, 0, 0);
	GUIHelper.addTo(volGroup, ansMaxSize, 2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPad, 0, 0);
	GUIHelper.addTo(volGroup, clMB2, 3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,0,1,0), 0, 0);

	GUIHelper.addTo(panelStatus, clNote, 0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 0, 15, 5), 0, 0);
	GUIHelper.addTo(panelStatus, volGroup, 0,1,4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, smPadTop, 0, 0);



	JPanel panelSnapShot = new JPanel(new GridBagLayout() );

	JPanel pSnapShot = new JPanel(new BorderLayout());

	panelSnapShot.setBorder( new TitledBorder(SS_Snapshot));
	rbIndDrive =  new CommonRadioButton( BT_Ind_Snapshot );
	rbGlobalDrive =  new CommonRadioButton( BT_Global_Snapshot );
	// hidden button, needed to support the tri state
	rb_hideSnapShot = new CommonRadioButton( BT_Global_Snapshot );
	rb_hideSnapShot.setVisible( false );

	// All three buttons share one group, so selecting the hidden button clears both visible
	// choices.
	btngrpSnapShot = new ButtonGroup();
	btngrpSnapShot.add( rbIndDrive );
	btngrpSnapShot.add( rbGlobalDrive );
	btngrpSnapShot.add( rb_hideSnapShot );

	GUIHelper.addTo(panelSnapShot, rbIndDrive, 0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(0,0,1,0), 35, 0);

	GUIHelper.addTo(panelSnapShot, rbGlobalDrive, 0, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(0,0,1,0), 35, 0);

	JPanel pan1 = new JPanel(new GridBagLayout());

	rbAbErr = new CommonRadioButton( BT_Abort_Err );
	rbDisVSP = new CommonRadioButton( BT_Dis_VSP );
	rbRetVSP = new CommonRadioButton( BT_Ret_VSP );
	// Hidden like rb_hideSnapShot; refreshPanel selects it when hosts disagree on
	// VSP_Error_Control.
	rb_hideErrControl = new CommonRadioButton();
	rb_hideErrControl.setVisible( false );
	btngrpErrControl = new ButtonGroup();
	btngrpErrControl.add( rbAbErr );
	btngrpErrControl.add( rbDisVSP );
	btngrpErrControl.add( rbRetVSP );
	btngrpErrControl.add( rb_hideErrControl );
	GUIHelper.addTo(pan1, rbAbErr, 0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(0,0,1,0), 0, 0);
	GUIHelper.addTo(pan1, rbDisVSP, 0, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(0,0,1,0), 0, 0);
	GUIHelper.addTo(pan1, rbRetVSP, 0, 2, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(0,0,1,0), 0, 0);

	JPanel dummy = new JPanel(new FlowLayout(FlowLayout.LEFT));
	dummy.add(pan1);

	JPanel panelErrControl = new JPanel(new BorderLayout(0,0));
	panelErrControl.setBorder(new TitledBorder(SS_Err_Control));
	panelErrControl.add(dummy);


	// params holds the logging, busy-file wait, busy-file timeout and sync timeout spinners in
	// column 0, with their comment or unit labels in column 1.
	JPanel params = new JPanel(new GridBagLayout() );

	GUIHelper.addTo(params, clLogging, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);
	GUIHelper.addTo(params, ansLogging, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, bPad, 0, 0);
	GUIHelper.addTo(params, clLoggingComment, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);


	GUIHelper.addTo(params, clBusyFileWait, 0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);
	GUIHelper.addTo(params, clBusyFileTimeOut, 0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);
	GUIHelper.addTo(params, ansBusyFileWait, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, bPad, 0, 0);
	GUIHelper.addTo(params, clSec1, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);
	GUIHelper.addTo(params, ansBusyFileTimeOut, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, bPad, 0, 0);
	GUIHelper.addTo(params, clSec2, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);

	GUIHelper.addTo(params, clSyncTimeOut, 0, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);
	GUIHelper.addTo(params, ansSyncTimeOut, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, bPad, 0, 0);
	GUIHelper.addTo(params, clSec3, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, am, 0, 0);


	// In the final grid the status area spans the top two columns, the snapshot and error panels
	// stack in column 0, and params spans both of their rows in column 1.
	GUIHelper.addTo(primary, panelStatus, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, leftright, 0, 0);
	GUIHelper.addTo(primary, panelSnapShot, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(1,1,1,4), 0, 0);
	GUIHelper.addTo(primary, panelErrControl, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(1,1,4,4), 0, 0);
	GUIHelper.addTo(primary, params, 1, 2, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, leftright, 0, 0);
	return primary;
    }


    /**
     * Toggles every visible input and label except the enable check box and the note. The hidden
     * radio buttons are left alone.
     */
    void enablePanel(boolean flag ) {

	ctfFile.setEnabled(flag);
	ctfExclude.setEnabled(flag);
	ansLogging.setEnabled(flag);
	ansMaxSize.setEnabled(flag);
	ansIniSize.setEnabled(flag);
	ansBusyFileWait.setEnabled(flag);
	ansBusyFileTimeOut.setEnabled(flag);
	ansSyncTimeOut.setEnabled(flag);

	rbIndDrive.setEnabled(flag);
	rbAbErr.setEnabled(flag);
	rbDisVSP.setEnabled(flag);
	rbRetVSP.setEnabled(flag);
	rbGlobalDrive.setEnabled(flag);

	clLogging.setEnabled(flag);
	clFile.setEnabled(flag);
	clExclude.setEnabled(flag);
	clMaxSize.setEnabled(flag);
	clIniSize.setEnabled(flag);
	clBusyFileWait.setEnabled(flag);
	clLoggingComment.setEnabled(flag);
	clBusyFileTimeOut.setEnabled(flag);
	clSec1.setEnabled(flag);
	clSec2.setEnabled(flag);
	clSec3.setEnabled(flag);
	clSyncTimeOut.setEnabled(flag);
	clMB1.setEnabled( flag );
	clMB2.setEnabled( flag );
    }

    /**
     * The panel is enabled when the check box is selected and disabled on any other change.
     * enablePanel never touches the check box, so it can always be changed back.
     */
    public void itemStateChanged(ItemEvent e) {
	if ( e.getSource() == tcbEnableVSP) {
	    if ( e.getStateChange() == ItemEvent.SELECTED ) {
		enablePanel(true);
	    }else {
		enablePanel(false);
	    }
	}
    }

    /**
     * With fresh true every block runs. Otherwise only the block whose control equals lastFocus
     * runs and then returns, so one call reloads at most one setting, and none if lastFocus
     * matches no block.
     */
    protected void refreshPanel( boolean fresh ) {

	String
	    firstHost = HPD.getFirstHostName();

	hName = firstHost;
	hNameDot = hName + ".";

	// Each numeric block follows one pattern. When all hosts agree, the first host's value is
	// parsed into the spinner; otherwise the spinner is made blankable and blanked. A stored value
	// that is not a number falls back to the default property and then to 0; for example, a stored
	// "abc" with a default of "30" shows 30.
	if ( fresh || lastFocus == ansSyncTimeOut ) {
	    try {
		if (HPD.isPropertySame("VSP_Sync_Timeout")) {
		    ansSyncTimeOut.setAllowBlank(false);
		    ansSyncTimeOut.setCurrentValue(Integer.parseInt(
						       HPD.getProperty(hNameDot+"VSP_Sync_Timeout")));
		}else {
		    ansSyncTimeOut.setAllowBlank(true);
		    ansSyncTimeOut.setBlank();
		}
	    }
	    catch ( NumberFormatException ne ) {
		try {
		    ansSyncTimeOut.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Sync_Timeout")));
		}
		catch (NumberFormatException fe ) {
		    ansSyncTimeOut.setCurrentValue(0);
		}
	    }
	    // Returning here keeps a single-control refresh from touching any other control.
	    if ( !fresh )
		return;
	}

	if ( fresh || lastFocus == ansBusyFileTimeOut ) {
	    try {
		if (HPD.isPropertySame("VSP_Quiescent_Timeout")) {
		    ansBusyFileTimeOut.setAllowBlank(false);
		    ansBusyFileTimeOut.setCurrentValue(Integer.parseInt(
							   HPD.getProperty(hNameDot+"VSP_Quiescent_Timeout")));
		}else {
		    ansBusyFileTimeOut.setAllowBlank(true);
		    ansBusyFileTimeOut.setBlank();
		}
	    }
	    catch ( NumberFormatException ne ) {
		try {
		    ansBusyFileTimeOut.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Quiescent_Timeout")));
		}
		catch (NumberFormatException fe ) {
		    ansBusyFileTimeOut.setCurrentValue(0);
		}
	    }
	    if ( !fresh )
		return;
	}

	if ( fresh || lastFocus == ansBusyFileWait ) {
	    try {
		if (HPD.isPropertySame("VSP_Quiescent_Wait")) {
		    ansBusyFileWait.setAllowBlank(false);
		    ansBusyFileWait.setCurrentValue(Integer.parseInt(
							 HPD.getProperty(hNameDot+"VSP_Quiescent_Wait")));
		}else {
		    ansBusyFileWait.setAllowBlank(true);
		    ansBusyFileWait.setBlank();
		}
	    }
	    catch ( NumberFormatException ne ) {
		try {
		    ansBusyFileWait.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Quiescent_Wait")));
		}
		catch (NumberFormatException fe ) {
		    ansBusyFileWait.setCurrentValue(0);
		}

	    }
	    if ( !fresh )
		return;
	}

	if ( fresh || lastFocus == ansIniSize ) {
	    try {
		if ( HPD.isPropertySame("VSP_Cache_Size_Init") ) {
		    ansIniSize.setAllowBlank(false);
		    ansIniSize.setCurrentValue(Integer.parseInt(
							HPD.getProperty(hNameDot+"VSP_Cache_Size_Init")));
		}else {
		    ansIniSize.setAllowBlank(true);
		    ansIniSize.setBlank();
		}
	    }
	    catch ( NumberFormatException ne ) {
		try {
		    ansIniSize.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Cache_Size_Init")));
		}
		catch (NumberFormatException fe ) {
		    ansIniSize.setCurrentValue(0);
		}
	    }
	    if ( !fresh )
		return;
	}



	if ( fresh || lastFocus == ansMaxSize ) {
	    try {
		if ( HPD.isPropertySame("VSP_Cache_Size_Max") ) {
		    ansMaxSize.setAllowBlank(false);
		    ansMaxSize.setCurrentValue(Integer.parseInt(
							HPD.getProperty(hNameDot+"VSP_Cache_Size_Max")));
		}else {
		    ansMaxSize.setAllowBlank(true);
		    ansMaxSize.setBlank();
		}
	    }
	    catch ( NumberFormatException ne ) {
		try {
		    ansMaxSize.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Cache_Size_Max")));
		}
		catch (NumberFormatException fe ) {
		    ansMaxSize.setCurrentValue(0);
		}

	    }
	    if ( !fresh )
		return;
	}


	if ( fresh || lastFocus == ansLogging ) {
	    try {
		if (HPD.isPropertySame("VSP_Logging")) {
		    ansLogging.setAllowBlank(false);
		    ansLogging.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot+"VSP_Logging")));
		}else {
		    ansLogging.setAllowBlank(true);
		    ansLogging.setBlank();

		}
	    }
	    catch ( NumberFormatException ne ) {
		try{
		    ansLogging.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("VSP_Logging")));
		}
		catch ( NumberFormatException fe ) {
		    ansLogging.setCurrentValue(0);
		}
	    }
	    if ( !fresh )
		return;
	}

	if ( fresh || lastFocus == ctfFile ) {

	    // A text field switches to tri-state when hosts disagree, and its text is left as it was.
	    if ( HPD.isPropertySame("VSP_CacheVols") ) {
		ctfFile.setTriStateBehavior( false );
		ctfFile.setText(HPD.getProperty(hNameDot+"VSP_CacheVols" ));
	    }else
		ctfFile.setTriStateBehavior( true );

	    if ( !fresh )
		return;
	}


	if ( fresh || lastFocus == ctfExclude ) {

	    if ( HPD.isPropertySame("VSP_Exclude") ) {
		ctfExclude.setTriStateBehavior( false );
		ctfExclude.setText(HPD.getProperty(hNameDot+"VSP_Exclude" ));
	    }else
		ctfExclude.setTriStateBehavior( true );

	    if ( !fresh )
		return;
	}

	if ( fresh || lastFocus == tcbEnableVSP ) {
	    if (HPD.isPropertySame("VSP_Use")) {
		tcbEnableVSP.setTriStateBehavior( false );
		// The comparison is case-sensitive, so any value other than "YES", including "yes", leaves
		// the box cleared.
		tcbEnableVSP.setSelected( HPD.getProperty( hNameDot + "VSP_Use" ).equals("YES") );
	    }else {
		tcbEnableVSP.setTriStateBehavior( true );
		// State 1 is the mixed state that updateChangedProperties refuses to write.
		tcbEnableVSP.setState( 1 );
	    }
	    if ( ! fresh )
		return;
	}

	if ( fresh || lastFocus == rbIndDrive || lastFocus == rbGlobalDrive ) {
	    if (HPD.isPropertySame("VSP_Current")) {
		// "YES" selects the individual-drive choice; any other agreed value selects the global
		// one.
		if(HPD.getProperty(hNameDot + "VSP_Current").equals("YES")) {
		    rbIndDrive.setSelected(true);
		}else {
		    rbGlobalDrive.setSelected(true);
		}
	    }else {
		rb_hideSnapShot.setSelected(true);
	    }
	    if ( ! fresh )
		return;
	}

	if ( fresh || lastFocus == rbAbErr || lastFocus == rbDisVSP ||
	     lastFocus == rbRetVSP ) {

	    if (HPD.isPropertySame("VSP_Error_Control")) {
		// "0" selects abort and "1" selects disable; every other value, including one that is not
		// a number, selects retain. updateChangedProperties writes these choices back as 0, 1 and
		// 2.
		if (HPD.getProperty(hNameDot+"VSP_Error_Control").equals("0") )
		    rbAbErr.setSelected(true);
		else if (HPD.getProperty(hNameDot+"VSP_Error_Control").equals("1") )
		    rbDisVSP.setSelected(true);
		else
		    rbRetVSP.setSelected(true);
	    }else {
		rb_hideErrControl.setSelected( true );
	    }

	    if ( ! fresh )
		return;
	}

	if ( fresh ) {
	    // Runs the logging comment update once after a full load, so the label matches the value
	    // just set.
	    stateChanged( new ChangeEvent( ansLogging ) );
	}

    }

    /**
     * Only ansLogging registers this listener here, and the cast assumes an AutoNumberSpinner
     * source. For example, 0 shows LB_Minimum, 10 shows LB_Maximum and 5 clears the label. A blank
     * spinner whose value reads 0 also clears it.
     */
    public void stateChanged( ChangeEvent changeEvent ) {

	AutoNumberSpinner source = (AutoNumberSpinner) changeEvent.getSource();
	int curr = source.getCurrentValue();
	if ( source == ansLogging ) {
	    if ( !source.isBlank() && curr == 0 ) {
		clLoggingComment.setText(LB_Minimum);
	    }
	    else if ( curr == 10 ) {
		clLoggingComment.setText(LB_Maximum);
	    }else {
		clLoggingComment.setText("");
	    }
	}
    }

    /**
     * Pushes every control that holds a definite value to all hosts. Blank spinners, tri-state
     * text fields, a hidden radio selection and check box state 1 are skipped, so each host keeps
     * its own differing value. The method returns null on every path.
     */
    String updateChangedProperties( ) {

	int
	    index = 0,
	    curr;

	String errMsg = null;

	if ( !ansSyncTimeOut.isBlank() ) {
	    curr = ansSyncTimeOut.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Sync_Timeout",
					curr + "");
	}
	if ( !ansBusyFileTimeOut.isBlank() ) {
	    curr = ansBusyFileTimeOut.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Quiescent_Timeout",
					curr + "");
	}
	if ( !ansBusyFileWait.isBlank() ) {
	    curr = ansBusyFileWait.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Quiescent_Wait",
					curr + "" );
	}

	if ( !ansIniSize.isBlank() ) {
	    curr = ansIniSize.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Cache_Size_Init",
					curr + "" );
	}
	if ( !ansMaxSize.isBlank() ) {
	    curr = ansMaxSize.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Cache_Size_Max",
					curr + "" );
	}

	if ( !ansLogging.isBlank() ) {
	    curr = ansLogging.getCurrentValue();
	    HPD.setPropertyForAllHosts( "VSP_Logging",
					curr + "" );
	}

	String
	    val;

	// The text is trimmed before writing, so " C,D " is stored as "C,D".
	val = ctfFile.getText().trim();
	if ( !ctfFile.isTriState() ) {
	    HPD.setPropertyForAllHosts("VSP_CacheVols", val );
	}
	val = ctfExclude.getText().trim();
	if ( !ctfExclude.isTriState() ) {
	    HPD.setPropertyForAllHosts("VSP_Exclude", val );
	}

	// Writes only when a visible button is selected; getYesNo encodes whether the individual-drive
	// button is the one.
	if ( rbIndDrive.isSelected() || rbGlobalDrive.isSelected() ) {
	    HPD.setPropertyForAllHosts( "VSP_Current",
					    getYesNo( rbIndDrive.isSelected() ) );
	}

	if ( rbAbErr.isSelected() || rbDisVSP.isSelected() ||
	     rbRetVSP.isSelected() ) {

	    if (rbAbErr.isSelected())
		HPD.setPropertyForAllHosts("VSP_Error_Control", "0");
	    else if (rbDisVSP.isSelected())
		HPD.setPropertyForAllHosts("VSP_Error_Control", "1");
	    else
		HPD.setPropertyForAllHosts("VSP_Error_Control", "2");

	}

	if ( tcbEnableVSP.getState() != 1 ) {
	    val = getYesNo( tcbEnableVSP.isSelected() );
	    HPD.setPropertyForAllHosts( "VSP_Use", val );
	}

	return null;
    }

    /**
     * Reverts only the property bound to the control equal to lastFocus. The radio buttons of one
     * group share a key, so focus on any of them reverts the whole choice.
     */
    protected void resetToSaved() {

	if ( lastFocus == ctfFile ) {
	    HPD.resetPropertyForAllHosts("VSP_CacheVols");
	}
	if  ( lastFocus == ctfExclude ) {
	    HPD.resetPropertyForAllHosts("VSP_Exclude" );
	}
	else if ( lastFocus == ansSyncTimeOut ) {
	    HPD.resetPropertyForAllHosts("VSP_Sync_Timeout");
	}
	else if ( lastFocus == ansBusyFileTimeOut ) {
	    HPD.resetPropertyForAllHosts("VSP_Quiescent_Timeout");
	}
	else if ( lastFocus == ansBusyFileWait ) {
	    HPD.resetPropertyForAllHosts("VSP_Quiescent_Wait");
	}
	else if ( lastFocus == ansIniSize ) {
	    HPD.resetPropertyForAllHosts("VSP_Cache_Size_Init");
	}
	else if ( lastFocus == ansMaxSize ) {
	    HPD.resetPropertyForAllHosts("VSP_Cache_Size_Max");
	}
	else if ( lastFocus == ansLogging ) {
	    HPD.resetPropertyForAllHosts("VSP_Logging");
	}
	else if ( lastFocus == rbIndDrive || lastFocus == rbGlobalDrive ) {
	    HPD.resetPropertyForAllHosts("VSP_Current");
	}
	else if ( lastFocus == rbAbErr || lastFocus == rbDisVSP || lastFocus == rbRetVSP ) {
	    HPD.resetPropertyForAllHosts("VSP_Error_Control");
	}
	else if ( lastFocus == tcbEnableVSP ) {
	    HPD.resetPropertyForAllHosts("VSP_Use");
	}

    }

    /**
     * Reverts all eleven keys this page edits, whatever control last had focus.
     */
    protected void resetAllToSaved() {

	HPD.resetPropertyForAllHosts("VSP_CacheVols");
	HPD.resetPropertyForAllHosts("VSP_Exclude" );
	HPD.resetPropertyForAllHosts("VSP_Sync_Timeout");
	HPD.resetPropertyForAllHosts("VSP_Quiescent_Timeout");	HPD.resetPropertyForAllHosts("VSP_Quiescent_Wait");
	HPD.resetPropertyForAllHosts("VSP_Cache_Size_Init");
	HPD.resetPropertyForAllHosts("VSP_Cache_Size_Max");
	HPD.resetPropertyForAllHosts("VSP_Logging");
	HPD.resetPropertyForAllHosts("VSP_Current");
	HPD.resetPropertyForAllHosts("VSP_Error_Control");
	HPD.resetPropertyForAllHosts("VSP_Use");

    }

    /**
     * The two cache sizes get INIT_DEFAULT and MAX_DEFAULT written directly; the other nine keys
     * go back to HPD's defaults.
     */
    protected void resetToDefaults() {

	HPD.resetToDefaultForAllHosts( "VSP_CacheVols" );
	HPD.resetToDefaultForAllHosts( "VSP_Exclude" );
	HPD.resetToDefaultForAllHosts( "VSP_Sync_Timeout" );
	HPD.setPropertyForAllHosts("VSP_Cache_Size_Init", INIT_DEFAULT );
	HPD.setPropertyForAllHosts("VSP_Cache_Size_Max", MAX_DEFAULT );
	HPD.resetToDefaultForAllHosts( "VSP_Quiescent_Timeout");
	HPD.resetToDefaultForAllHosts("VSP_Quiescent_Wait");
	HPD.resetToDefaultForAllHosts("VSP_Logging");
	HPD.resetToDefaultForAllHosts("VSP_Current");
	HPD.resetToDefaultForAllHosts("VSP_Error_Control");
	HPD.resetToDefaultForAllHosts("VSP_Use");
    }

    protected int getNodeID( ) {
	return 35;
    }



    /**
     * Fills ranges with one pair per host: the first property at even indexes, the second at odd
     * ones. With two hosts it holds [firstA, secondA, firstB, secondB]. The caller must size
     * ranges to twice the host count. A host value that is not a whole number counts as the
     * default, or 0, as in refreshPanel.
     */
    private void fillupranges(String first, String second) {

	int i = 0;
	Integer value = null;

	Enumeration e = HPD.getHostNamesEnum();

	while (e.hasMoreElements()) {
	    // Keys take the form host name, dot, property name, the same form refreshPanel uses.
	    String host = ((String) e.nextElement()) + ".";
	    value = parseRangeValue(HPD.getProperty(host+first.trim()), first.trim());
	    ranges[i++] = value;
	    value = parseRangeValue(HPD.getProperty(host+second.trim()), second.trim());
	    ranges[i++] = value;
	}
    }


    /**
     * Checks the cache list first and stops if it fails, so only one dialog appears. A tri-state
     * field is skipped, just as updateChangedProperties does not write it.
     */
    private boolean validateVolList() {

	 //get the drive list entered and validate for single letter
	String val = ctfFile.getText().trim();
	if ( !ctfFile.isTriState() ) {
	    if(!doValidate(val, ctfFile))
		return false;
	    else {
		val = ctfExclude.getText().trim();
		if ( !ctfExclude.isTriState() ) {
		    return doValidate(val, ctfExclude);
		}
		return true;
	    }
	}
	else {
	    val = ctfExclude.getText().trim();
	    if ( !ctfExclude.isTriState() ) {
		return doValidate(val, ctfExclude);
	    }
	}
	return true;
    }

    /**
     * Accepts a comma-separated list whose trimmed entries are each empty or a single letter. For
     * example, "C, d" passes, "C,,D" passes because the empty entry is ignored, and "CD" and "C,1"
     * both fail. On failure it shows an error dialog and returns focus to lastfocusob, which must
     * be a TriStateTextField.
     */
    private boolean doValidate(String val, Object lastfocusob) {
	if ( val.length()  != 0 ) {
	    String[] driveNames = val.split(",");
	    for (int j=0; j<driveNames.length; j++) {
		String name = driveNames[j].trim();

		if ( name.length() > 1) {
		    //put message dialog
		    AttentionDialog dialog =
			new AttentionDialog( HPD.getInstance(),
					     ERROR_Invalid_DriveList,
					     ERROR_Invalid_Input );
		    dialog.setVisible(true);
		    dialog.dispose();
		    ((TriStateTextField) lastfocusob).requestFocus();
		    return false;
		}
		//check for letter
		if (name.length() == 1 && !Character.isLetter(name.charAt(0))) {
		    //put message dialog
		    AttentionDialog dialog =
			new AttentionDialog( HPD.getInstance(),
					     ERROR_Invalid_DriveList,
					     ERROR_Invalid_Input );
		    dialog.setVisible(true);
		    dialog.dispose();
		    ((TriStateTextField) lastfocusob).requestFocus();
		    return false;
		}
	    }
	}
	return true;
    }





    /**
     * Checks run in order: the volume lists, then initial against maximum cache size, then
     * busy-file wait against timeout. ranges is sized to two entries per host and refilled before
     * each pair, so the second fill overwrites the first.
     */
    protected boolean onValidatePage( ) {

	if (!validateVolList()) {
	    return false;
	}
	int totalEntries = HPD.getHostCount() * 2;
	ranges = new Object[totalEntries];
	//fill  in the range values
	fillupranges("VSP_Cache_Size_Init", "VSP_Cache_Size_Max");

	//validate num pairs
	if (validateEach(ansIniSize, ansMaxSize, LB_IniCacheSize,
			 LB_MaxCacheSize) ) {

	    fillupranges("VSP_Quiescent_Wait", "VSP_Quiescent_Timeout");
	    //validate time pairs
	    return validateEach(ansBusyFileWait, ansBusyFileTimeOut, LB_FileWait,
				LB_FileTimeout);
	}
	return false;
    }

    /**
     * Checks that begin <= end. When both spinners hold values they are compared directly; for
     * example, initial 50 with maximum 20 fails with ERROR_OTMInvalidSettings. A blank side is
     * replaced by the host values in ranges. If neither spinner is enabled with a value, the first
     * branch is skipped and -1 > -1 passes.
     */
    private boolean validateEach(AutoNumberSpinner beg,
				 AutoNumberSpinner end, String begstr, String endstr) {

	int begval =  -1;
	int endval = -1;

	if ( ( beg.isEnabled( ) && !beg.isBlank() )
	     || ( end.isEnabled() && !end.isBlank() ) ) {
	    // errmsg holds the end label, the begin label, the blank side's label, and that side's
	    // smallest and largest host values, ready for formatting.
	    String[] errmsg = new String[5];

	    if ( !beg.isBlank() ) {
		begval = beg.getCurrentValue();
	    }

	    if ( !end.isBlank() ) {
		endval = end.getCurrentValue();
	    }

	    errmsg[0] = endstr;
	    errmsg[1] = begstr;

	    if (begval == -1) {
		errmsg[2] = begstr;
		errmsg[3] = getMinRange(0);
		errmsg[4] = getMaxRange(0);

		// With a blank begin, end must be at least the largest host begin. For example, host
		// begins 10 and 20 with end 30 pass, while end 15 fails because a host would keep a begin
		// of 20.
		if (endval >= Integer.parseInt(errmsg[4]))
		    return true;
		else {
		    AttentionDialog dialog =
			new AttentionDialog( HPD.getInstance(),
					     Util.format(
						  ERROR_Invalid_ValueSpecified,
						  errmsg),
					     ERROR_Invalid_Input );
		    dialog.setVisible(true);
		    dialog.dispose();
		    beg.requestFocus();
		    return false;
		}
	    }
	    if (endval == -1) {
		errmsg[2] = endstr;
		errmsg[3] = getMinRange(1);
		errmsg[4] = getMaxRange(1);

		// Mirrors the begin case using the smallest host end. For example, host ends 40 and 50
		// with begin 45 fail, and begin 40 passes.
		if (begval <= Integer.parseInt(errmsg[3]))
		    return true;
		else {
		    AttentionDialog dialog =
			new AttentionDialog( HPD.getInstance(),
					     Util.format(
						  ERROR_Invalid_ValueSpecified,
						  errmsg),
					     ERROR_Invalid_Input );
		    dialog.setVisible(true);
		    dialog.dispose();
		    end.requestFocus();
		    return false;
		}


	    }

	}

	if ( begval > endval ) {
	    String []errmsg = new String[2];
	    errmsg[0] = endstr;
	    errmsg[1] = begstr;

	    AttentionDialog dialog =
		new AttentionDialog( HPD.getInstance(),
				     Util.format(
					  ERROR_OTMInvalidSettings,
					  errmsg),
				     ERROR_Invalid_Input );
	    dialog.setVisible(true);
	    dialog.dispose();
	    beg.requestFocus();
	    return false;
	}
	return true;
    }

    /**
     * Scans one column of ranges, even indexes for isEnd 0 and odd indexes for any other value,
     * stepping by two. ranges must hold at least one pair. For example, [10,50,20,40] gives 10 for
     * the begin column and 40 for the end column.
     */
    private String getMinRange(int isEnd) {
	int i = 0;

	Integer minval;
	if (isEnd == 0) {
	    minval = (Integer)ranges[0];  //take the max for max and min for min
	    i = 2;
	}
	else {
	    minval = (Integer)ranges[1];
	    i = 3;
	}
	while (i < ranges.length) {
	    if (minval.intValue() > ((Integer) ranges[i]).intValue())
		minval = (Integer) ranges[i];
	    i = i + 2;
	}

	return minval.toString();
    }

    /**
     * Uses the same scan as getMinRange but keeps the largest value, so [10,50,20,40] gives 20 for
     * the begin column and 50 for the end column.
     */
    private String getMaxRange(int isEnd) {
	int i = 0;
	Integer maxval;
	if (isEnd == 0) {
	    maxval = (Integer)ranges[0];  //take the max for max and min for min
	    i = 2;
	}
	else {
	    maxval = (Integer)ranges[1];  //take the max for max and min for min
	    i = 3;
	}
	while (i < ranges.length) {
	    if (maxval.intValue() < ((Integer) ranges[i]).intValue())
		maxval = (Integer) ranges[i];
	    i = i + 2;
	}
	return maxval.toString();
    }

}
