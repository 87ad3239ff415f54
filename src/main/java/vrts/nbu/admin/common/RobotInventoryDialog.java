/*
 * Builds and runs a robot inventory window in which the user picks a robot, chooses one of four
 * inventory operations and starts or stops it. The constructor lays out the panels; initialize
 * loads the media manager, host and barcode data and syncs the controls with the first selected
 * robot. Radio-button and robot-selection events switch the advanced-options button and the
 * empty-inport checkbox on or off. Start checks the operation and the robot, may ask for
 * confirmation, writes a header to the results area and fires "start" to the listener, while the
 * SRTListener callbacks stream report text in and reset the buttons at the end. The advanced
 * options dialog is built on first use, and many getters delegate to it.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPortal;

final class RobotInventoryDialog
	extends CommonBaseDialog
	implements
		ActionListener,
		ItemListener,
		LocalizedConstants,
		SRTListener,
		MediaManagerConstants,
		RobotSelectionListener,
		vrts.nbu.admin.LocalizedConstants
{

	//// PRIVATE MEMBERS

	private MediaManagerPanel       mediaManagerPanel_;
	/**
	 * Gives the selected robot to start, to the empty-inport check and to the advanced options
	 * dialog.
	 */
	private RobotSelectionPanel     robotSelectionPanel_;
	/**
	 * Owns the results area and the start/stop buttons, which this class enables and disables.
	 */
	private RobotInventoryPanel     inventoryPanel_;
	
	private CommonImageButton	    closeButton_;
	
	/**
	 * The four operation radio buttons; their action commands identify the operation in
	 * itemStateChanged and startButton_clicked.
	 */
	private MultilineRadioButton	showCheckbox_;
	private MultilineRadioButton 	compareCheckbox_;
	private MultilineRadioButton 	previewCheckbox_;
	private MultilineRadioButton 	performCheckbox_;
	/**
	 * Enabled only for preview or update operations on a robot accepted by isEmptyInportRobot;
	 * getUpdateOptions reads it only while enabled.
	 */
	private JCheckBox 	            emptyInportCheckbox_;
	
	/**
	 * Holds the four radio buttons so one is selected at a time; getSelectedInventory reads the
	 * selection from it.
	 */
	private ButtonGroup       	    checkboxGroup_;

	/**
	 * Enabled only while preview or update is selected; robotSelectionChanged also uses its
	 * enabled state to tell whether an update operation is chosen.
	 */
	private CommonImageButton	    advOptionsButton_;

	/**
	 * Built on first use by createAdvancedOptionsDialog; the delegating getters below dereference
	 * it, so they need it to have been built first.
	 */
	private AdvancedRobotInvDialog  advOptionsDialog_ = null;
	
	private MediaManagerInfo        mediaManager_ = null;
	
	/**
	 * Stored by initialize and handed to the advanced options dialog only when that dialog is
	 * first built.
	 */
	HostInfo[] hostInfo_;
    BarcodeRuleInfo[] barcodeRuleInfo_;
    String[][] barcodeChars_;
    RobotInventoryAgent robotInventoryAgent_;
    ServerPortal serverPortal_;

	/**
	 * Line of dashes that frames each operation header and ends each report in Done.
	 */
	private String BORDER="--------------------------------------------------------------------\n"; 
	
	private ActionListener actionListener_ = null;
	private DeviceMgmtInf deviceMgmtInf_ = null;
	//
	// Dialog Construction ------------------------------------------------------------------------
	//

	// Constructors/Initializers *
	public RobotInventoryDialog( DeviceMgmtInf d, Frame frame, ServerPortal serverPortal, ActionListener actionListener )
	{
		super( frame, LocalizedConstants.DG_ROBOT_INVENTORY, false, actionListener );
		
		this.frame_ = frame;
		serverPortal_ = serverPortal;
		actionListener_ = actionListener;
		deviceMgmtInf_ = d;
		
		// Adds the window insets to a 680 by 680 content area.
		setSize( getInsets().left + getInsets().right + 680, getInsets().top + getInsets().bottom + 680 );

		JPanel mainPanel = new JPanel( new BorderLayout( 0, 8 ));
		mainPanel.setBorder(new EmptyBorder( 8, 8, 8, 8 ));

		mainPanel.add( createMainPanel(), BorderLayout.CENTER );

		setContentPane( mainPanel );
	}

	// Supporting Methods *
	private Component createMainPanel()
    {
		// Created before createInventoryOperationsPanel so the panels can be arranged around it.
		robotSelectionPanel_  = new RobotSelectionPanel( serverPortal_, deviceMgmtInf_, true, true );
		inventoryPanel_       = new RobotInventoryPanel();
		
		// Starts disabled because the show operation is selected by default and is not an update.
		advOptionsButton_     = new CommonImageButton( LocalizedConstants.BTe_Adv_Options );
		advOptionsButton_.setActionCommand( "adv-options" );
		advOptionsButton_.setEnabled( false );
        
        closeButton_  = new CommonImageButton( vrts.LocalizedConstants.BT_Close );
        closeButton_.setActionCommand ( "close" );
               
        JPanel controlButtonPanel = new JPanel();
        controlButtonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, 8, 8 ) );        
	
        controlButtonPanel.add( closeButton_ );
        controlButtonPanel.add( helpButton_ );
        
        mediaManagerPanel_ = new MediaManagerPanel();

		// Creates the radio buttons and checkbox; it must run before the addItemListener calls
		// below, which would otherwise find null fields.
		JPanel topRightPanel = createInventoryOperationsPanel();

		JPanel  robotSelectionRightPanel = new JPanel();
		robotSelectionRightPanel.setLayout( new BorderLayout() );
		robotSelectionRightPanel.add( robotSelectionPanel_, BorderLayout.CENTER );
		robotSelectionRightPanel.add( topRightPanel, BorderLayout.EAST );

		JPanel resultsRightPanel = new JPanel();
		resultsRightPanel.setLayout( new BorderLayout() );

		JPanel centerPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		centerPanel.setLayout( gridbag );
		GridBagConstraints c = new GridBagConstraints();

		// Do the top half of the dialog.

		c.gridwidth = GridBagConstraints.REMAINDER;
		// Both top rows take the full width (REMAINDER) and fill their cells, but only the
		// inventory panel gets weight, so it alone grows when the window is resized.
		c.insets = new Insets( 8, 8, 0, 8 );
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints( mediaManagerPanel_, c );
		centerPanel.add( mediaManagerPanel_ );

		gridbag.setConstraints( robotSelectionRightPanel, c );
		centerPanel.add( robotSelectionRightPanel );
		
		c.insets = new Insets( 0, 8, 0, 8 );
		c.weighty = 1.0;
		c.weightx = 1.0;
		gridbag.setConstraints( inventoryPanel_, c );
		centerPanel.add( inventoryPanel_ );

		// Now, create the main dialog contents...
		setLayout( new BorderLayout( 0, 0 ));
		resultsRightPanel.add( centerPanel, BorderLayout.CENTER );
		resultsRightPanel.add( controlButtonPanel, BorderLayout.SOUTH );

		// Makes robot changes call robotSelectionChanged, which keeps the start button and
		// empty-inport checkbox in step.
		robotSelectionPanel_.addRobotSelectionListener( this );

		helpButton_.addActionListener( this );
		closeButton_.addActionListener( this );
		advOptionsButton_.addActionListener( this );
		// The start and stop buttons are routed through actionPerformed, which dispatches on their
		// "start" and "stop" commands.
		inventoryPanel_.startButton_.addActionListener( this );
		inventoryPanel_.stopButton_.addActionListener( this );

		showCheckbox_.addItemListener ( this );
		compareCheckbox_.addItemListener ( this );
		previewCheckbox_.addItemListener ( this );
		performCheckbox_.addItemListener ( this );

		return resultsRightPanel;
	}

	/**
	 * Builds the titled box with the four operation radio buttons stacked one per row, then the
	 * advanced-options button and the empty-inport checkbox; the last two carry weighty 1.0 so
	 * extra height is left below them.
	 */
	private JPanel createInventoryOperationsPanel()
	{
		JPanel optionsPanel = new JPanel();
		MultilineRadioButton[] radioButtons = new MultilineRadioButton[4];
		
		TitledBorder titledBorder = new TitledBorder( new EtchedBorder(), LocalizedConstants.LB_Inventory_operation );
		optionsPanel.setBorder( titledBorder );

		showCheckbox_ = new MultilineRadioButton( LocalizedConstants.LB_Show_contents, 400, true );
		compareCheckbox_ = new MultilineRadioButton( LocalizedConstants.LB_Compare_contents_with_volume_configuration, 400, false );
		previewCheckbox_ = new MultilineRadioButton( LocalizedConstants.LB_Preview_volume_configuration_changes, 400, false );
		performCheckbox_ = new MultilineRadioButton( LocalizedConstants.LB_Update_volume_configuration, 400, false );

		checkboxGroup_ = new ButtonGroup();
		checkboxGroup_.add( showCheckbox_ );
		checkboxGroup_.add( compareCheckbox_ );
		checkboxGroup_.add( previewCheckbox_ );
		checkboxGroup_.add( performCheckbox_ );

		// Set their action commands
		showCheckbox_.setActionCommand( "show-robot-contents" );
		// These command strings are compared literally in itemStateChanged, startButton_clicked
		// and getSelectedInventory, so they must stay the same in all of them.
		compareCheckbox_.setActionCommand( "compare-robot-contents" );
		previewCheckbox_.setActionCommand( "preview-robot-update" );
		performCheckbox_.setActionCommand( "perform-robot-update" );

		// Create Empty Inport checkbox
		emptyInportCheckbox_ = new JCheckBox( LocalizedConstants.LB_Empty_inport_prior_to_update, false );

		optionsPanel.setLayout( new GridBagLayout() );

		radioButtons[0] = showCheckbox_;
		radioButtons[1] = compareCheckbox_;
		radioButtons[2] = previewCheckbox_;
		radioButtons[3] = performCheckbox_;

		int i;
		
		for ( i = 0; i < 4; i++ )
		{
			GUIHelper.addTo( optionsPanel, radioButtons[i], GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 1.0, 0.0, 0, 1 );
		}
		
		GUIHelper.addTo( optionsPanel, advOptionsButton_, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 0, 4, 0, 0 ), 0.0, 1.0, 0 , 1 );
		GUIHelper.addTo( optionsPanel, emptyInportCheckbox_, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 0, 4, 0, 0 ), 0.0, 1.0, 0 , 1 );

		return optionsPanel;
	}

	//
	// Listen to events ---------------------------------------------------------------------------
	//

	// Item Listener Method *
	public void itemStateChanged( ItemEvent e )
	{
		// Runs for every item event of the radio buttons and does not check whether the button was
		// selected or deselected; it only looks at the source's command.
		String cmd = ((AbstractButton)e.getSource()).getActionCommand();
		debugPrint( "itemStateChanged(): cmd=" + cmd );
		
		// For example, choosing "preview-robot-update" gives true and enables the advanced button,
		// while "compare-robot-contents" gives false and disables both controls.
		boolean isUpdateOp = cmd.equals( "preview-robot-update" ) || cmd.equals( "perform-robot-update" );
		
		RobotInfo robotInfo = robotSelectionPanel_.getSelectedRobot();

	    // The checkbox needs both an update operation and a robot type from isEmptyInportRobot; a
	    // null robot always disables it.
	    if ( isUpdateOp && isEmptyInportRobot( robotInfo ) ) {
			emptyInportCheckbox_.setEnabled(true);
	    } else {
	    	emptyInportCheckbox_.setEnabled(false);
	    }
	    
		if ( isUpdateOp ) {
			advOptionsButton_.setEnabled(true);
		} else {
			advOptionsButton_.setEnabled(false);
		}
		
	}

	// ActionEventListener
	public void actionPerformed( ActionEvent evt )
	{
		// Commands arrive only from the buttons registered in createMainPanel; any other command
		// is only logged.
		String cmd = ((CommonImageButton)evt.getSource()).getActionCommand();

		if ( cmd.equals( "help" ) ) {
			helpButton_clicked();
		} else if ( cmd.equals( "close" ) ) {
			closeButton_clicked();
		} else if ( cmd.equals( "start" ) ) {
			startButton_clicked();
		} else if ( cmd.equals("stop") ) {
			stopButton_clicked();
		} else if ( cmd.equals( "adv-options" ) ) {
			advOptionsButton_clicked();
		} else {
			debugPrint( "actionPerformed(): ERROR - Command `" + cmd + "' not handled." );
		}
	}

	// Actions ---------------------------------------------------------------------------------

    public void initialize( MediaManagerInfo mediaManager, HostInfo[] hostInfo,
    						RobotInfo currentRobot, BarcodeRuleInfo[] barcodeRules, 
    						String[][] barcodeChars, RobotInventoryAgent agent )
	{
		// Stored before the null test so a null media manager also clears the media manager panel.
		mediaManager_ = mediaManager;
		mediaManagerPanel_.initialize( mediaManager_ );
		
		// A null media manager empties the panels: only the robot selection panel is reset, and
		// the stored host and barcode data are left as they were.
		if ( mediaManager_ == null ) {
			debugPrint( "initialize(): Releasing memory references..." );
			robotSelectionPanel_.initialize( mediaManager, hostInfo, currentRobot );
			return;
		}
		
		hostInfo_ = hostInfo;
		barcodeRuleInfo_ = barcodeRules;
		barcodeChars_ = barcodeChars;
		robotInventoryAgent_ = agent;

		// Resets the operation to show contents and turns off the empty-inport option for each new
		// initialization.
		showCheckbox_.setSelected( true );
		emptyInportCheckbox_.setSelected( false );
		emptyInportCheckbox_.setEnabled( false );
		
        robotSelectionPanel_.initialize( mediaManager, hostInfo, currentRobot );
		inventoryPanel_.initialize();
		
		// Sends a robot selection event by hand so the start button and empty-inport checkbox
		// reflect the robot chosen after initialization.
		robotSelectionChanged( new RobotSelectionEvent( this, robotSelectionPanel_.getSelectedRobot() ));
	}

    public void selectRobot( RobotInfo robotInfo )
    {
    	debugPrint( "selectRobot(): " + robotInfo );
		robotSelectionPanel_.selectRobot( robotInfo );
    }
	//
    // Private helper method -------------------------------------------------------------
	//

	private void advOptionsButton_clicked()
	{
		// Reopening while the advanced dialog is already on screen does nothing, so a second copy
		// is never shown.
		if ( advOptionsDialog_ != null )
		{
			if ( advOptionsDialog_.isShowing() ) {
				return;
			}
		}
		
		debugPrint( "advOptionsButton_clicked():  Showing 'Advanced Options' dialog..." );
		createAdvancedOptionsDialog();
		advOptionsDialog_.setVisible( true );
	}

	/**
	 * The first call builds the dialog with the full host and barcode data under a wait cursor;
	 * every call then refreshes it with the media manager and the currently selected robot.
	 */
	private void createAdvancedOptionsDialog()
	{
		if ( advOptionsDialog_ == null )
		{
			setWaitCursor( true );
			advOptionsDialog_ = new AdvancedRobotInvDialog( deviceMgmtInf_, this, serverPortal_, actionListener_ );
			advOptionsDialog_.initialize( mediaManager_, hostInfo_, barcodeRuleInfo_, barcodeChars_, robotInventoryAgent_ );
			setWaitCursor( false );
		}

		advOptionsDialog_.initialize( mediaManager_,robotSelectionPanel_.getSelectedRobot() );
	}

	public void closeButton_clicked()
	{
		fireActionPerformed( "close" );
	}
    
	/**
	 * Checks the operation and robot, swaps the start/stop buttons, may ask for confirmation,
	 * prints a header and then fires "start" so the listener can begin the work.
	 */
	public void startButton_clicked()
	{
		String operation = getSelectedInventory();
		RobotInfo robotInfo = robotSelectionPanel_.getSelectedRobot();

		// Guards against a selection whose command is not one of the four operations, and against
		// no selection.
		if ( operation == null ||
			(!operation.equals( "show-robot-contents" ) && !operation.equals( "compare-robot-contents" ) &&
		     !operation.equals( "preview-robot-update" ) && !operation.equals( "perform-robot-update" )) ) {
			debugPrint( "startButton_clicked(): ERROR - Unknown inventory: " + operation + "  Aborting operation." );
			return;
		}
		
		if ( robotInfo == null ) {
			debugPrint( "startButton_clicked(): ERROR - Null robot.  Aborting operation." );
			return;
		}
		
		debugPrint( "startButton_clicked(): " + operation + " of robot: " + robotInfo );
		// The buttons are swapped before the confirmation prompt, so cancelling must swap them
		// back.
		inventoryPanel_.stopButton_.setEnabled( true );
		inventoryPanel_.startButton_.setEnabled( false );
		
		String volumeDatabaseHost = robotInfo.getVolumeDatabaseHost();
		String currentHost = mediaManager_.getHostname();

		// Show-contents never prompts; other operations prompt only when the current host and the
		// robot's volume database host differ, e.g. comparing on one host a robot whose database
		// lives on another host opens the prompt, and Cancel restores the buttons and returns.
		if ( !operation.equals( "show-robot-contents" ) &&
			 !HostnameValidator.isSameHost ( currentHost, volumeDatabaseHost ) &&
        	 !proceedWithOperation( operation, currentHost, robotInfo ))
        {
			inventoryPanel_.stopButton_.setEnabled( false );
			inventoryPanel_.startButton_.setEnabled( true );
        	return;
        }
		
		int rc = 0;
		
		// Header kinds: 1 inventory, 2 compare, 3 preview update, 4 update
		if ( operation.equals( "show-robot-contents" ) ) { // Inventory
			printInventoryHeader( 1, robotInfo );
		} else if ( operation.equals( "compare-robot-contents" ) ) {
			printInventoryHeader( 2, robotInfo );
		} else if ( operation.equals( "preview-robot-update" ) ) {
			printInventoryHeader( 3, robotInfo );
		} else if (  operation.equals( "perform-robot-update" )) {
			printInventoryHeader( 4, robotInfo );
		}

		fireActionPerformed( "start" );
		
		debugPrint( "startButton_clicked():  Inventory started.  rc=" + rc );
	}

	/**
	 * Reads the selected model's command, which is the command set on the radio button; initialize
	 * selects show-robot-contents.
	 */
	public String getSelectedInventory()
	{
		return checkboxGroup_.getSelection().getActionCommand();
	}

	public RobotInfo getSelectedRobot()
	{
		return robotSelectionPanel_.getSelectedRobot();
	}

	/**
	 * Needs the advanced options dialog to have been built by the adv-options button or
	 * getUpdateOptions.
	 */
	public String getMediaTypeMappings()
	{
		return advOptionsDialog_.getMediaTypeMappings();
	}

	/**
	 * Builds the advanced dialog if needed, takes its options, and overrides the empty-inport flag
	 * only while the checkbox is enabled; otherwise the advanced dialog's value is kept.
	 */
	public UpdateOptions getUpdateOptions()
	{
		createAdvancedOptionsDialog();
		
		UpdateOptions options = advOptionsDialog_.getUpdateOptions();
		
		if ( emptyInportCheckbox_ != null && emptyInportCheckbox_.isEnabled() ) {
			options.emptyInport_  = emptyInportCheckbox_.isSelected();
		}
		return options;
	}

	/**
	 * Returns true to proceed and false to cancel; a null robot or an exception while showing the
	 * prompt both count as proceed.
	 */
	private boolean proceedWithOperation( String operation, String hostName, RobotInfo robotInfo )
    {
		if ( robotInfo == null ){
			debugPrint( "proceedWithOperation(): ERROR - null RobotInfo arg." );
			return true;
		}
		// Button order matters: index 0 is Continue, which is the only answer treated as proceed.
		String[] promptButtons = new String[] { vrts.LocalizedConstants.BT_Continue, vrts.LocalizedConstants.BT_Cancel };
		
		String robotVMhost = robotInfo.getVolumeDatabaseHost();
		StringBuffer promptMsg = new StringBuffer( 1000 );
		
    	String robotID = robotInfo.getRobotTypeIdentifier() + "(" + robotInfo.getRobotNumber() +")";
    	// Only the first three slots are filled: current host, robot type with number, and volume
    	// database host.
    	String[] params = new String[ 6 ];
    	
    	params[0] = hostName;	// current server name
    	params[1] = robotID; // interface type and robot number;
    	params[2] = robotVMhost; // volume database server

    	// Compare gets a caution text; any other operation reaching here, preview or update, gets
    	// the warning text.
    	if ( operation.equals( "compare-robot-contents" ))
    	{
    		// compare operation
    		promptMsg.append( vrts.LocalizedConstants.ST_Caution_exclamation );
    		promptMsg.append( "\n\n" );
    		promptMsg.append( Util.format( LocalizedConstants.FMT_RobotInventory_compare1_currentMMhostArg_robotArt_robotVMhostArg, params ));
    		promptMsg.append( "\n\n" );

    		promptMsg.append( Util.format( LocalizedConstants.FMT_RobotInventory_compare2_robotVMhostArg, params[2] ) );
    		promptMsg.append( "\n\n" );

    		promptMsg.append( LocalizedConstants.ST_RobotInventory_text3 );
    		promptMsg.append( "\n\n" );
    		
    		promptMsg.append( Util.format( LocalizedConstants.FMT_RobotInventory_compare4_currentMMhostArg, params[0] ) );
    		promptMsg.append( "\n\n" );
    	}
    	else
    	{
    		// update operation (default)
    		promptMsg.append( vrts.LocalizedConstants.ST_Warning_exclamation );
    		promptMsg.append( "\n\n" );
			promptMsg.append(Util.format(LocalizedConstants.FMT_RobotInventory_update1_currentMMhostArg_robotArt_robotVMhostArg ,params ));
    		promptMsg.append( "\n\n" );
			
    		promptMsg.append(Util.format(LocalizedConstants.FMT_RobotInventory_update2_robotVMhostArg, params[2]));
    		promptMsg.append( "\n\n" );

    		promptMsg.append(LocalizedConstants.ST_RobotInventory_text3 );
    		promptMsg.append( "\n\n" );
    		
    		promptMsg.append( Util.format( LocalizedConstants.FMT_RobotInventory_update4_robotVMhostArg, params[2] ) );
    		promptMsg.append( "\n\n" );

    	}

    	AttentionDialog ad=null;
    	try
    	{
	    	ad =new AttentionDialog( this, promptMsg.toString(), promptButtons, 550,150 );
	        debugPrint( "proceedWithOperation(): show prompt: \n" + promptMsg.toString() );
	        
	        ad.setTitle( LocalizedConstants.DG_ROBOT_INVENTORY );

	        ad.setVisible( true );
	        
	        // Read after setVisible returns, so the dialog must block until a button is chosen.
	        int res=ad.getSelectedButtonIndex();

	        ad.dispose();
	        
	        ad=null;
	        
	        return (res == 0);
    	}
    	catch ( Exception ex )
    	{
    		ex.printStackTrace( Debug.out );
    		return true;
    	}
    }
    
	/**
	 * Codes 1 to 4 mean inventory, compare, preview update and update; any other code leaves the
	 * operation line empty.
	 */
	private void printInventoryHeader( int operation, RobotInfo robotInfo )
	{
		if ( robotInfo == null )
			return;
			
		String dateString="";
		String operationString="";
		String titleString="";
		String robotVmHostName="";
		
		try
		{
			// A failed date format is ignored, leaving an empty date line.
			dateString = ResourceTranslator.formatDateTime();
        }
        catch ( Exception ex ){}
        
		// For example, a robot of type "tld" with number string "0" gives "TLD(0)" as the first
		// parameter and its host display name as the second.
		String[] titleParams = {
			Util.nullToEmptyString( robotInfo.getRobotTypeIdentifier().toUpperCase() ) + "(" +
			Util.nullToEmptyString( robotInfo.getRobotNumberString() ) + ")",
			Util.nullToEmptyString( robotInfo.getRobotHostDisplayName() )
		};
		
		titleString = Util.format( LocalizedConstants.FMT_Robot_colon_typeArg_on_numberArg, titleParams );
		
    	// Formatted from the current media manager host, not from the robot's volume database
    	// host.
    	robotVmHostName =  Util.format( LocalizedConstants.FMT_Volume_Database_Host_hostArg, mediaManager_.getHostname() );

		switch ( operation )
		{
			case 1:
				operationString = LocalizedConstants.ST_Operation_Inventory;
				break;

			case 2:
				operationString = LocalizedConstants.ST_Operation_Compare_Robot_Contents;
				break;

			case 3:
				operationString = LocalizedConstants.ST_Operation_Preview_of_Inventory_and_Update;
				break;

			case 4:
				operationString = LocalizedConstants.ST_Operation_Inventory_and_Update;
				break;
		}
		
		StringBuffer buf = new StringBuffer( 400 );

		buf.append( BORDER );
		buf.append( dateString ).append( "\n" );
		buf.append( titleString ).append( "\n" );
		buf.append( operationString ).append( "\n" );

		// The volume database host line is shown for every operation but a plain inventory.
		if (operation != 1)
		{
			buf.append( robotVmHostName ).append( "\n" );
		}
		
		buf.append( BORDER );

		// The header goes to the results area before "start" is fired, so the report text streamed
		// in by AppendData follows it.
		inventoryPanel_.printToResults( buf.toString() );
	}
	
	//
	// SRTListener ------------------------------------------------------------------------
	public void Starting( ServerRequestThread thread )
	{
		debugPrint ( "Starting(): Report generation starting..." );
	}

	public void AppendData( ServerRequestThread thread, String data )
	{
		// Each chunk of report text is appended to the results area as it arrives.
		inventoryPanel_.printToResults( data );
	}

	public void Done( ServerRequestThread thread )
	{
		debugPrint ( "Done(): Finished generating report." );
		
		// Ends the report with a border and lets the user start another operation.
		inventoryPanel_.printToResults( BORDER );
		inventoryPanel_.startButton_.setEnabled( true );
		inventoryPanel_.stopButton_.setEnabled( false );
	}

	public void stopButton_clicked()
	{
		debugPrint( "stopButton_clicked():  Stopping current operation." );
		
		// The buttons are reset right after firing "stop", without waiting for Done.
		fireActionPerformed( "stop" );
		
		inventoryPanel_.startButton_.setEnabled( true );
		inventoryPanel_.stopButton_.setEnabled( false );
	}

	protected void helpButton_clicked()
	{
		debugPrint( "helpButton_clicked():  Show inventory help" );
		Util.showHelpTopic( "MM", "MMInventoryHelp", Util.getWindow( this ));
	}

	public void robotSelectionChanged( RobotSelectionEvent e )
	{
		RobotInfo newRobot = e.getRobot();
		debugPrint( "robotSelectionChanged():  New robot is: " + newRobot );
		setWaitCursor( true );
		// Start can be pressed only while a robot is selected.
		inventoryPanel_.startButton_.setEnabled( newRobot != null );
		setWaitCursor( false );
		
		
		// The advanced-options button's enabled state stands in for "an update operation is
		// selected", so the checkbox follows the same rule as in itemStateChanged.
		if ( advOptionsButton_.isEnabled() && isEmptyInportRobot( newRobot ) ) {
			emptyInportCheckbox_.setEnabled(true);
		} else {
			emptyInportCheckbox_.setEnabled(false);
		}
	}

    /**
     * Matches the type identifier exactly and case-sensitively against "tld", "tlm" and "tl8";
     * null robots or identifiers give false.
     */
    private boolean isEmptyInportRobot( RobotInfo robotInfo )
    {
    
    	if ( (robotInfo != null ) && (robotInfo.getRobotTypeIdentifier() != null ) &&
    	        (robotInfo.getRobotTypeIdentifier().equals("tld") ||
    	         robotInfo.getRobotTypeIdentifier().equals("tlm") ||
    	         robotInfo.getRobotTypeIdentifier().equals("tl8")) )
    	         return true;
    	         
    	return false;
    }

	/**
	 * This and the following delegating methods need the advanced options dialog to be built
	 * first.
	 */
	public int getRobotNumberSpinner() 
	{
		return  advOptionsDialog_.getRobotNumberSpinner();
	}
	
	// barcode dialog methods
	public int getBarcodeLength()
	{
		return advOptionsDialog_.getBarcodeLength();
	}
	
	public String getMediaIdGenRule()
	{
		return advOptionsDialog_.getMediaIdGenRule();
	}
	
	public String getOperation()
	{
		return advOptionsDialog_.getOperation();
	}
	
	public void hideBarcodeDialog()
	{
		advOptionsDialog_.hideBarcodeDialog();
	}
	
	public void hideDeleteDialog()
	{
		advOptionsDialog_.hideDeleteDialog();
	}
	
	public void hideMediaIdGenerationDialog()
	{
		advOptionsDialog_.hideMediaIdGenerationDialog();
	}
	
	public BarcodeRuleInfo getBarcodeRule()
	{
		return advOptionsDialog_.getBarcodeRule();
	}
	
	public BarcodeRuleInfo[] getBarcodeRules()
	{
		return advOptionsDialog_.getBarcodeRules();
	}
	
	protected void refreshBarcodeTableData( BarcodeRuleInfo[] barcodeRuleInfo )
	{
		advOptionsDialog_.refreshBarcodeTableData( barcodeRuleInfo );
	}

	public String[][] getSelectedMediaIdGenerationRules()
	{
		return advOptionsDialog_.getSelectedMediaIdGenerationRules();
	}
	
	protected void refreshMediaIdGenerationData( String[][] chars )
	{
		advOptionsDialog_.refreshMediaIdGenerationData( chars );
	}
	
	public void okButton_clicked()
	{
	}

	/**
	 * Each time the window is shown, an existing advanced options dialog has its panels reset;
	 * hiding leaves it untouched.
	 */
	public void setVisible(boolean visible) {
		if (visible)
		{
			if (advOptionsDialog_ != null)
			{
				advOptionsDialog_.resetPanels();
			}
		}
		super.setVisible(visible);
	}
	
}
