/*
 * Shows a dialog for drive qualification tests on a chosen device host. It lists the host's tests
 * in an upper table and the steps of the selected test in a lower table, and its buttons send
 * start, stop, delete, continue, properties, email and detail requests through DevQualAgent. A
 * TableUpdater thread polls the agent and posts each table rebuild to the event thread with
 * invokeLater. Selections are kept in selectedTestRow and selectedResultRow so they survive those
 * rebuilds. After any action that changes test state, refresh() restarts the poller, and the
 * buttons are enabled from the status of the selected test or step.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Class for running Drive Qualification Utilities
 */

public class DevQualTool extends BaseDialog 
    implements ActionListener, ItemListener, LocalizedConstants, 
    DevQualConstants {

    /**
     * Pause in milliseconds between full polling passes of TableUpdater.run. refresh() starts a
     * new updater at once rather than waiting out this pause.
     */
    static final int timer = 20000;
    /**
     * Pause in milliseconds inside one polling pass, between posting the test list and reading
     * selectedTestRow to fetch that test's steps. The row read therefore usually reflects the
     * clamp done by the posted updateTestTable.
     */
    static final int intermission=300;

    DeviceMgmtInf deviceMgmtInf_  = null;
    GlobalInfo globalInfo = null;

    Frame owner = null;

    /**
     * Source of devQualAgent; it is also handed to SendEmailDialog.
     */
    private ServerPortal serverPortal_ = null;

    private JPanel mainPanel = new JPanel ( 
        new GridBagLayout () );

    private JPanel buttonPanel = new JPanel ( 
        new GridBagLayout () );

    private JPanel deviceHostPanel = new JPanel ( 
        new GridBagLayout () );

    private JPanel testPanel = new JPanel ( 
        new GridBagLayout () );

    private JPanel resultPanel = new JPanel ( 
        new GridBagLayout () );

    private CommonImageButton stopTestButton = null;
    private CommonImageButton propertyButton = null;
    private CommonImageButton sendButton = null;
    private CommonImageButton deleteButton = null;
    private CommonImageButton detailButton = null;
    private CommonImageButton continueButton = null;

    // refresh button
    private CommonImageButton refreshButton = null;

    private LightComboBox deviceHostChoice = null;
    
    // declare scrollpane window for Tests table
    private JVScrollPane testScrollPane = null;
    private JVScrollPane resultScrollPane = null;

    // declare JVTable for test entry
    private JVTable testTable = null;
    private JVTable resultTable = null;
 
    // declare table model for 2 tables
    private DefaultTableModel testTableModel = null;
    private DefaultTableModel resultTableModel = null;
    
    private DriveTestDialog driveTestDialog = null;
    private TestPropDialog testPropDialog = null;
    private StepDetailDialog stepDetailDialog = null;
    private SendEmailDialog sendEmailDialog = null;



    /**
     * All test data and test actions go through this agent, keyed by host, drive name and start
     * time taken from the selected test row.
     */
    private DevQualAgent devQualAgent = null;

    // background updater for the tests and results tables
    private TableUpdater tableUpdater = null;
     
    /**
     * Index of the selected test, -1 for none. It is kept apart from the table's own selection
     * because every update empties and refills the table; updateTestTable restores the selection
     * from this value, clamping it to the last row.
     */
    private int selectedTestRow = -1;
    /**
     * Index of the selected step, -1 for none. updateResultTable reselects it after a rebuild if
     * it is still in range, and getSelectedStep and getSelectedStepStatus read through it.
     */
    private int selectedResultRow = -1;

    /**
     * Caches overwritten by the getters below each time they read the tables.
     */
    private String selectedDrive = null;
    private String selectedTime = null;
    private String selectedTestStatus = null;
    private String selectedStep = null;
    private String selectedStepStatus = null;

    /**
     * Last arrays fetched from the agent, written by both the poller thread and the event thread.
     */
    String[][] results = null;
    String[][] tests = null;


    /**
     * Constructor of Tool.
     * @param deviceMgmtInf_  - DeviceMgmtInf object
     * @param owner - frame for parent 
     * @param _si - serverportal, source of the agent
     */
    public DevQualTool( DeviceMgmtInf deviceMgmtInf_, 
                                        Frame owner, 
			    ServerPortal _si,
			    boolean b
        )    
    {   //call super constructor
        // The flag b is passed straight through to BaseDialog.
        super(owner,
              DG_Drive_Qualification,
              b, 
              null);

        this.deviceMgmtInf_ = deviceMgmtInf_;
	this.serverPortal_ = _si;

        globalInfo = this.deviceMgmtInf_.getGlobalInfo( true );

	devQualAgent = serverPortal_.getDevQualAgent();

	devQualAgent.updateDefs();
	this.owner = owner;
	
	// The host row gets no vertical weight while the test and result panels each get one share, so
	// resizing grows the two tables.
	GUIHelper.addTo(mainPanel, createDeviceHostPanel(), 0, 0, 
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (10,10,10,10), 1, 0, 
			    1, 1);

	GUIHelper.addTo(mainPanel, createTestPanel(), 0, 1, 
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.BOTH, 
			    new Insets (0,10,10,10), 1, 1, 
			    1,1);

	GUIHelper.addTo(mainPanel, createResultPanel(), 0, 2, 
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.BOTH, 
			    new Insets (0,10,10,10), 1, 1, 
			    1,1);

    setLayout( new BorderLayout() );

    // add main panel
    add(mainPanel,BorderLayout.CENTER);
    
    // add Refresh/Close/Help buttons
	JPanel bp = createButtonPanel();

    add(bp, BorderLayout.SOUTH);
    
    // populate host list
    populateHosts(globalInfo.getHostnames(true));

    // Closing the window runs the same cleanUp as the Close button, which stops the poller and
    // empties both tables.
    addWindowListener(new WindowAdapter() {
        public void windowClosing( WindowEvent e )
        {
            cleanUp();
        }
    });
    
    pack();
    
    // The constructor shows the dialog itself, so callers receive a visible dialog.
    setVisible(true);

    } //end of constructor


    /**
     * Method to create Panel for device host option menu
     */ 
    private JPanel createDeviceHostPanel () {

	CommonLabel deviceHostLabel = new 
	    CommonLabel(MMLocalizedConstants.LBc_Device_host);

	// create menu for device hosts
	deviceHostChoice = new LightComboBox();
	
	// Host changes reach itemStateChanged, which clears the test selection and restarts polling
	// for the new host.
	deviceHostChoice.addItemListener(this);

	// place component to device host panel
	GUIHelper.addTo( deviceHostPanel, deviceHostLabel, 0, 0, 
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.NONE, 
			    new Insets (0,0,0,0), 1, 1, 
			    GridBagConstraints.REMAINDER,1);

	GUIHelper.addTo( deviceHostPanel, deviceHostChoice, 0, 1, 
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (0,0,10,200), 1, 1, 
			    GridBagConstraints.REMAINDER,1);
      
	return( deviceHostPanel);

    } // end of createDeviceHostPanel


    /** 
     * Method to set up panel to diaplay tests and a selected test
     */

    private JPanel createTestPanel(){

	// create tablemodel & display in center of window
	String [] columnNames = { vrts.nbu.admin.common.LocalizedConstants.CH_Drive_Name, 
				  CH_Date_Time, 
				  CH_Test_Type, 
				  CH_Path, 
				  vrts.nbu.LocalizedConstants.CH_Status
	};

	// Every cell is read-only; rows are only ever replaced wholesale by updateTestTable.
	testTableModel = new DefaultTableModel(columnNames, 0) {
	    public boolean isCellEditable(int row, int col) {
		return false;	
	    }
	};
	
	testTable = new JVTable(testTableModel);
	
	testScrollPane = new JVScrollPane(testTable);

	FocusedLineBorder flBorder = null;
	// added line borders to tables
	flBorder = new FocusedLineBorder(this.getBackground(), 
					 testTable, testScrollPane);
	
	// Keeps the scroll pane's existing border inside the focus border rather than replacing it.
	testScrollPane.setBorder(new CompoundBorder(
				     flBorder, 
				     (testScrollPane.getBorder())));
	
	
	testScrollPane.setPreferredSize(new Dimension(600,200));

	testTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    
	// The selection logic assumes at most one selected row.
	testTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	
	// Fires for user clicks and also when updateTestTable clears and reselects rows. Clearing
	// gives -1 and the reselect gives the row already stored in selectedTestRow, so both are
	// ignored. Only a real user change drops the step selection and fetches the new test's steps
	// at once.
	testTable.addListSelectionListener(new
	    ListSelectionListener(){
		public void valueChanged( ListSelectionEvent ev){
		    int newrow = getTestSelectedRow();
		    int oldrow = selectedTestRow;
		    // added condition for newrow
		    if( newrow != -1 && newrow != oldrow ){
			selectedTestRow = newrow;
			selectedResultRow = -1;
			updateResultTable();
		    }
		}
	    });	
	

	// place test table to mid-panel
	
	JPanel buttonPanel = new JPanel(new GridBagLayout());
	
	CommonImageButton newButton = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
	stopTestButton = new CommonImageButton(vrts.LocalizedConstants.BT_Stop);
	propertyButton = new CommonImageButton(vrts.LocalizedConstants.BT_Properties);
	sendButton = new CommonImageButton(BTe_Send);
	deleteButton = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);

	// set initial so that they are equal widthed
        newButton.setPreferredSize(new Dimension(BUTTON_WIDTH,30));
	
	newButton.addActionListener(this);
	stopTestButton.addActionListener(this);
	propertyButton.addActionListener(this);
	sendButton.addActionListener(this);
	deleteButton.addActionListener(this);
	
	// Action commands route each click to its branch in actionPerformed.
	newButton.setActionCommand("new");
	stopTestButton.setActionCommand("stop");
	propertyButton.setActionCommand("property");
	sendButton.setActionCommand("send");
	deleteButton.setActionCommand("delete");
	
	// set up layout of button pannel;

	GUIHelper.addTo( buttonPanel, newButton, 0, 0,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (0,0,1,0), 0, 0, 
			    1,1);
	
	GUIHelper.addTo( buttonPanel, stopTestButton, 0, 1,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (1,0,1,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);

	GUIHelper.addTo( buttonPanel, propertyButton, 0, 2,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (1,0,1,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);

	GUIHelper.addTo( buttonPanel, sendButton, 0, 3,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (1,0,1,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);

	GUIHelper.addTo( buttonPanel, deleteButton, 0, 4,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (1,0,5,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);
	
	GUIHelper.addTo( testPanel, testScrollPane, 0, 0,
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.BOTH, 
			    new Insets (0,5,5,5), 1, 1, 
			    GridBagConstraints.RELATIVE,1);
	
	GUIHelper.addTo( testPanel, buttonPanel, 1, 0,
			    GridBagConstraints.NORTHEAST,
			    GridBagConstraints.NONE, 
			    new Insets (0,0,0,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);

	testPanel.setBorder( new TitledBorder( new LineBorder( Color.black),
					       ST_Test_History));


	return( testPanel );
    }

    /**
     * Method to set up panel to display results of a selected test
     */
    private JPanel createResultPanel () {

	String [] columnNames = { CH_Step, 
				  vrts.nbu.LocalizedConstants.CH_Status,
				  CH_Step_Information };
	

	resultTableModel = new DefaultTableModel(columnNames, 0) {
	    public boolean isCellEditable(int row, int col) {
		return false;	
	    }
	};
	
	resultTable = new JVTable(resultTableModel);
	
	// declare result table's scroll pane 
	resultScrollPane = new JVScrollPane(resultTable);
	
	FocusedLineBorder flBorder = null;
	// added line borders to tables
	flBorder = new FocusedLineBorder(this.getBackground(),
					 resultTable, resultScrollPane);
	
	resultScrollPane.setBorder(new CompoundBorder(
				     flBorder, 
				     (resultScrollPane.getBorder())));
			
	
	resultScrollPane.setPreferredSize(new Dimension(600, 200));
	resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	
	resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	
	// Records the user's step choice in selectedResultRow. The same-row check also swallows the
	// reselection that updateResultTable makes after each rebuild. Detail is enabled for any step,
	// Continue only for a step whose status maps to Waiting.
	resultTable.addListSelectionListener(new
	    ListSelectionListener(){
		public void valueChanged( ListSelectionEvent e){
		    int temp = resultTable.getSelectedRow();
		    
		    if( temp != -1 && temp != selectedResultRow ){
			selectedResultRow = temp;
			detailButton.setEnabled(true);

			String temp_status = getSelectedStepStatus();
			
			if( Waiting.equals(devQualAgent.
					       getIndexFromStatus(temp_status))){
			    continueButton.setEnabled(true);
			}
			else
			    continueButton.setEnabled(false);
		    }
		}
	    });
	
	JPanel buttonPanel2 = new JPanel(new GridBagLayout());

	detailButton = 
	    new CommonImageButton(BTe_Details);

	continueButton = 
	    new CommonImageButton(vrts.LocalizedConstants.BT_Continue);

	detailButton.setPreferredSize(new Dimension(BUTTON_WIDTH,30));
	
	detailButton.addActionListener(this);
	continueButton.addActionListener(this);

	detailButton.setActionCommand("detail");
	continueButton.setActionCommand("continue");
	
	// set up layout of button pannel;

	GUIHelper.addTo( buttonPanel2, detailButton, 0, 0,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (0,0,1,0), 0, 0, 
			    GridBagConstraints.REMAINDER, 1);
	
	GUIHelper.addTo( buttonPanel2, continueButton, 0, 1,
			    GridBagConstraints.CENTER,
			    GridBagConstraints.HORIZONTAL, 
			    new Insets (1,0,0,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);
			
	
	GUIHelper.addTo( resultPanel, resultScrollPane, 0, 0,
			    GridBagConstraints.NORTHWEST,
			    GridBagConstraints.BOTH, 
			    new Insets (0,5,5,5), 1, 1, 
			    GridBagConstraints.RELATIVE,1);
	
	
	GUIHelper.addTo( resultPanel, buttonPanel2, 1, 0,
			    GridBagConstraints.NORTHEAST,
			    GridBagConstraints.NONE, 
			    new Insets (0,0,0,0), 0, 0, 
			    GridBagConstraints.REMAINDER,1);
	
	resultPanel.setBorder( new TitledBorder( new LineBorder( Color.black),
						 vrts.LocalizedConstants.LB_Results));
	
	
	return( resultPanel );
    }


    /**
     * Method to set up button panel
     */
    protected  JPanel createButtonPanel(){
      
	// create refresh button & listener
	CommonImageButton refreshButton = new CommonImageButton( vrts.LocalizedConstants.BT_Refresh );
	CommonImageButton closeButton = 
	    new CommonImageButton( vrts.LocalizedConstants.BT_Close );
	CommonImageButton helpButton = 
	    new CommonImageButton( vrts.LocalizedConstants.BT_Help );

	refreshButton.addActionListener( this );
	closeButton.addActionListener( this );
	helpButton.addActionListener( this );
		
	refreshButton.setActionCommand( "refresh" );
	closeButton.setActionCommand( "close" );
	helpButton.setActionCommand( "help");

	// set layout
	GUIHelper.addTo(buttonPanel, new JPanel(), 0, 0, 
		GridBagConstraints.CENTER,
		GridBagConstraints.HORIZONTAL, 
		new Insets(5, 5, 5, 5), 
		1, 0, 
		1,1);

	// The empty panel placed in the first cell fills the row's left side, so Refresh, Close and
	// Help sit to its right.
	GUIHelper.addTo(buttonPanel, refreshButton, 1, 0, 
		GridBagConstraints.CENTER,
		GridBagConstraints.NONE, 
		new Insets(5, 5, 5, 5), 0, 0, 
		1,1);

	GUIHelper.addTo(buttonPanel, closeButton, 2, 0, 
		GridBagConstraints.CENTER,
		GridBagConstraints.NONE, 
		new Insets(5, 5, 5, 5), 0, 0, 
		1,1);

	GUIHelper.addTo(buttonPanel, helpButton, 3, 0, 
		GridBagConstraints.CENTER,
		GridBagConstraints.NONE, 
		new Insets(5, 5, 5, 10), 0, 0, 
		1,1);
	
	// Returns the buttonPanel field, not the local panel of createTestPanel; the constructor
	// places it at the dialog's south edge.
	return buttonPanel;
    }


    /**
     * Method to get Drive Qualification Agent
     */
    public DevQualAgent getAgent() {

	return devQualAgent;
    }

    
    /**
     * Method to get GlobalInfo
     */

    public GlobalInfo getGlobalInfo() {

	return globalInfo ;
    }
    
    

    /**
     * Method to populate device host menu
     */
    private void populateHosts( String[] hostnames ) {
        // A null array throws here, and an empty one leaves the chooser without hosts.
        for (int i = 0; i < hostnames.length; i++ ) {
            deviceHostChoice.addItem( hostnames[i] );
        }
    }

    /** 
     * Method to get the selected row in the test table
     */

    private int getTestSelectedRow(){

	int row = testTable.getSelectedRow();
	return( row );
    }

    /**
     * Method to get the selected row in the result table
     */
    private int getResultSelectedRow(){
	// Returns the tracked field rather than the table's selection, because the result table may
	// have been emptied and refilled since the user clicked.
	return selectedResultRow;
    }

    /**
     * The cast holds because populateHosts fills the chooser only with host name strings.
     */
    String getSelectedHost(){
	return (String)deviceHostChoice.getSelectedItem();
    }
    
    String getSelectedDrive(  ) {
	// Needs a selected test row, since the row index comes straight from the table's current
	// selection; the value is also cached in selectedDrive.
	selectedDrive = (String)testTable.getValueAt(getTestSelectedRow(),
						     Test_Drivename);
	return selectedDrive;
    }

    String getSelectedTime(){
	
	selectedTime = (String)testTable.getValueAt(getTestSelectedRow(),
						    Test_Date);	
	return selectedTime;
    }

    String getSelectedStep(){
	// Uses selectedResultRow, so a step must have been chosen and still be in range.
	selectedStep = (String)resultTable.getValueAt(getResultSelectedRow(),
						      Result_Step);
	return selectedStep;
    }
    
    private String getSelectedTestStatus(){
	selectedTestStatus = (String)testTable.getValueAt(getTestSelectedRow(),
							  Test_Status);
	return selectedTestStatus;
    }

    String getSelectedStepStatus(){
	selectedStepStatus = 
	    (String)resultTable.getValueAt(getResultSelectedRow(), Result_Status);
	return selectedStepStatus;


    }
    
    
    
    
    /**
     * Runs on the event thread via the poller's invokeLater. Both tables are emptied first, so the
     * step list stays blank until the poller's later steps fetch or a user click refills it.
     */
    public synchronized void updateTestTable(String[][] rows) {
	removeTestTableRows();
	removeResultTableRows();
	// With no rows, all buttons are disabled here.
	if( rows.length > 0 ){
	    for( int i=0; i< rows.length; i++){
		testTableModel.insertRow(i, rows[i]);
	    }
	    

	    // An unset or out-of-range selection falls back to the last row. For example, with 4 rows
	    // a selectedTestRow of -1 or 6 becomes 3, and after deleting the third of 3 tests, index 2
	    // becomes 1.
	    if( selectedTestRow >= rows.length || selectedTestRow < 0 ){
		selectedTestRow = rows.length - 1;
	    }

	    // Since selectedTestRow already equals this row, the test table's listener ignores the
	    // event and no steps fetch happens here.
	    testTable.setRowSelectionInterval(selectedTestRow, selectedTestRow);
	    sendButton.setEnabled(true);
	    propertyButton.setEnabled(true);
	    // set up delete button
	    String temp = getSelectedTestStatus();
	    // Delete is offered only for a test whose status maps to Failed or Success. Continue
	    // follows Waiting and Stop follows In_Progress, all judged from the selected test's
	    // status.
	    if( Failed.equals(devQualAgent.getIndexFromStatus(temp)) ||
		Success.equals(devQualAgent.getIndexFromStatus(temp))){
		deleteButton.setEnabled(true);
	    }
	    else{
		deleteButton.setEnabled(false);
	    }

	    //set up continue
	    if( Waiting.equals(devQualAgent.getIndexFromStatus(temp)))
		continueButton.setEnabled(true);

	    else
		continueButton.setEnabled(false);

	    //set up stop test
	    if( In_Progress.equals(devQualAgent.getIndexFromStatus(temp)))
		stopTestButton.setEnabled(true);

	    else
		stopTestButton.setEnabled(false);
	}

	else{
	    disableButtons();
	}
    }

    /**
     * Helper method to empty the test table
     */
    public void removeTestTableRows() {
	// Removes from the last row down, so the indexes of rows not yet removed stay valid.
	int numRows = testTableModel.getRowCount();
	for( int i=numRows-1; i >= 0; i-- )
	    testTableModel.removeRow(i);
    }

    /** 
     * method to reset the test selection so the last row gets selected
     */
    public void selectTestTableLastRow() {
	// Takes effect on the next updateTestTable, which maps -1 to the last row.
	selectedTestRow = -1;
    } 

    /**
     * Fills the step table and restores the step selection only when selectedResultRow fits the
     * new row count.
     */
    public void updateResultTable(String[][] rows) {
	if( resultTable.getRowCount() > 0 ){
	    removeResultTableRows();
	}
	

	if( rows.length < 0 )
	    return;

	for (int i = 0; i < rows.length; i++) {	
	    resultTableModel.insertRow(i, rows[i]);
	}
	

	// workaround for checking if the selected row is valid, 
	// Use selectedResultRow
	int row = getResultSelectedRow();
	if( Debug.doDebug(2))
	    System.out.println("DQTool.updateResultTable.selected row= " + row);
	// For example, a stored step index of 2 with only 2 steps fails this check: no step is
	// reselected, and this method leaves Detail and Continue as they were.
	if( row >= 0 && row < rows.length ){
	    // The result listener sees the same index and ignores this reselection.
	    resultTable.setRowSelectionInterval(row, row);
	    detailButton.setEnabled(true);
	    String temp_status = getSelectedStepStatus();
	    if( Waiting.equals(devQualAgent.getIndexFromStatus(temp_status)))
		continueButton.setEnabled(true);
	    else
		continueButton.setEnabled(false);
	}	
    }

    /**
     * Method to update result table
     */
    private void updateResultTable(){
	// Called from the test table listener on the event thread; with no test selected, nothing
	// changes.
	if( selectedTestRow >= 0){
	    String temp = getSelectedTestStatus();
	    if( Failed.equals(devQualAgent.getIndexFromStatus(temp)) ||
		Success.equals(devQualAgent.getIndexFromStatus(temp)))
		deleteButton.setEnabled(true);
	    else
		deleteButton.setEnabled(false);

	    if( In_Progress.equals(devQualAgent.getIndexFromStatus(temp)))
		stopTestButton.setEnabled(true);

	    else
		stopTestButton.setEnabled(false);

	    // disable step buttons when a new test is selected
	    detailButton.setEnabled(false);
	    continueButton.setEnabled(false);
	    // Fetches synchronously on the calling thread, using the host, drive and start time of the
	    // selected row. A null result leaves the current step rows in place.
	    results = devQualAgent.getResult(getSelectedHost(),
			getSelectedDrive(), getSelectedTime() );

	    if( results != null ){
		updateResultTable( results );
	    }
	}
    }

    /**
     * Helper method to empty the result table
     */
    public void removeResultTableRows(){
	int num = resultTableModel.getRowCount();

	for( int i=num-1; i >= 0; i-- )
	    resultTableModel.removeRow(i);	
    }
    
    /** 
     * clear selection for results table
     */
    public void deselectResultTable(){
	// Like selectTestTableLastRow, this only affects the next rebuild; the table's own selection
	// is left as is.
	selectedResultRow = -1;
    }

    /**
     * Method to update both tables's entries immediately when 
       some action happens, or when refresh is selected
     */
    void refresh(){
	// Step buttons start disabled because the step selection may not survive the rebuild;
	// updateResultTable re-enables them if it restores a row.
	detailButton.setEnabled(false);
	continueButton.setEnabled(false);		
	// Stopping only clears the old updater's thread field. That thread leaves its loop at its next
	// check, possibly after a sleep, while the new updater starts polling at once.
	if( tableUpdater != null )
	    tableUpdater.stop();

	tableUpdater = new TableUpdater();

	tableUpdater.start();
    }
    
    /** 
     * Method to clean up both tables and selectedRows and hide
     * the dialog
     */
    final void cleanUp(){
	// clean up tables & selectedRows & stop updates
	if( tableUpdater != null )
	    tableUpdater.stop();

	// Resetting both indexes makes a reopened dialog select the last test again.
	selectedTestRow = -1;
	selectedResultRow = -1;
	removeResultTableRows();
	removeTestTableRows();
    	
	setVisible(false);
    }

    /**
     * Method to disable all buttons
     */
    private void disableButtons(){
	stopTestButton.setEnabled(false);
	propertyButton.setEnabled(false);
	sendButton.setEnabled(false);
	deleteButton.setEnabled(false);
	detailButton.setEnabled(false);
	continueButton.setEnabled(false);
    }

    /**
     * A non-null string from the agent is shown to the user; the tables are refreshed either way.
     */
    void continueTest(){
	String temp = 
	    devQualAgent.continueTest( getSelectedHost(), 
			getSelectedDrive(), getSelectedTime());
	
	if( temp != null ) 
	    AttentionDialog.showMessageDialog(this, temp);
	
	// need to update the tables..
	refresh();
    }

    /**
     * Method to show help
     */
    void showHelp() {
	// set wait cursor
        setCursor( new Cursor( Cursor.WAIT_CURSOR ));
        
        // bring help window up
        Util.showHelpTopic("MM", "MMDriveQualHelp", this);
            
        // reset cursor to default
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ));
    }



    public void okButton_clicked() {
    }


    /**
     * Handles the button actions.
     */
    public void actionPerformed(ActionEvent e) {
	// Test-specific commands identify a test by the selected host plus the drive name and start
	// time read from the selected test row.
	String command = e.getActionCommand();

	if (command.equals("new")) {
	    // Polling stops before the new-test dialog opens, and this branch does not restart it.
	    if( tableUpdater != null )
		tableUpdater.stop();

	    // The dialog is built once and reused; later opens update only its host before showing it.
	    if (driveTestDialog == null ) {
	        driveTestDialog = 
	                 new DriveTestDialog(deviceMgmtInf_, owner, this);
	    } 
	    else {
	        
		driveTestDialog.setHost(getSelectedHost());
		driveTestDialog.setVisible( true );
	    }
	
	}
	else if (command.equals("stop")){
	    
	    // refresh restarts polling, so the new status and button states appear without waiting out
	    // the 20-second pause.
	    devQualAgent.stopTest(getSelectedHost(), 
				  getSelectedDrive(), 
				  getSelectedTime());

	    // force an update on 2 tables
	    refresh();
	}
	else if(command.equals("property")){

	    // Built on first use and reused; its content is replaced from the agent on every open.
	    if( testPropDialog == null ){
		testPropDialog = new TestPropDialog(owner, devQualAgent);
	    }

	    String temp = 
		devQualAgent.getTestProp(getSelectedHost(),
					 getSelectedDrive(),
					 getSelectedTime());
				     

	    testPropDialog.setProp( temp );    
	    testPropDialog.setVisible( true );
	} 
	else if(command.equals("send")){

	    if( sendEmailDialog == null ){
		sendEmailDialog =  
		    new SendEmailDialog(deviceMgmtInf_, owner, serverPortal_);
	    }

	    sendEmailDialog.setDriveName(getSelectedDrive());
	    sendEmailDialog.setStartTime(getSelectedTime());
	    sendEmailDialog.setHost(getSelectedHost());
	    sendEmailDialog.setVisible(true);
	}

	else if(command.equals("delete")){
	    // selectedTestRow is kept, so the next rebuild selects the same index or, if that is now
	    // past the end, the last row.
	    devQualAgent.deleteTest( getSelectedHost(), 
				     getSelectedDrive(), 
				     getSelectedTime());			     
	    
	    // deselect result table for deleted drive
	    selectedResultRow = -1;
	    selectedDrive = null;
	    selectedTime = null;

	    refresh();
	} 
	else if(command.equals("close")){
	    cleanUp();
	}
	else if(command.equals("help")){
	    showHelp();
	} 
	else if(command.equals("detail")){

	    if( stepDetailDialog == null ){
		stepDetailDialog = new StepDetailDialog(owner, devQualAgent);
	    }

	    // Sets the detail dialog's own Continue button from whether the selected step's status
	    // maps to Waiting.
	    String temp_ans = Waiting;

	    if( temp_ans.equals(devQualAgent.
				getIndexFromStatus(getSelectedStepStatus())))
		stepDetailDialog.setContinueButtonEnabled(true);
	    else
		stepDetailDialog.setContinueButtonEnabled(false);

	    String [] temp =
		devQualAgent.getStepDetails(getSelectedHost(), 
					    getSelectedDrive(), 
					    getSelectedTime(), 
					    getSelectedStep());

	    stepDetailDialog.setProp(temp);
	    stepDetailDialog.setHostName(getSelectedHost());
	    stepDetailDialog.setDriveName(getSelectedDrive());
	    stepDetailDialog.setStartTime(getSelectedTime());

	    stepDetailDialog.setVisible(true);
	} 
	else if(command.equals("continue")){
            continueTest();
	}
	else if(command.equals("refresh")){
	    refresh();
	}
    }

    /**
     * Listener for host
     */
    public void itemStateChanged( ItemEvent e){
	// Only SELECTED events act, so DESELECTED events never cause a second refresh.
	if( e.getStateChange() == ItemEvent.SELECTED ) {
	    // test is not selected
	    selectedTestRow = -1;
	    refresh();
	}
	
    }

    /** 
     * inner class to update two tables
     */
    class TableUpdater implements Runnable{
	/**
	 * Doubles as the run flag: stop() nulls it, and run() loops only while it is set.
	 */
	Thread updater = null;

	public TableUpdater(){
	}
	
	public void start(){
	    updater = new Thread( this ); 
	    updater.start();
	}
	
	public void stop(){
	    updater = null;
	}

	public void run(){
            // host captured when this update run starts
            String selectedHost = getSelectedHost();

            // Each pass fetches the tests, posts the table rebuild, waits 300 ms, fetches the
            // selected test's steps, posts them, then waits 20 seconds. The host stays fixed for
            // this updater; a host change goes through refresh, which replaces the updater.
            while( updater != null ){
		try{
		    String[][] rows = null;
            	    if( updater != null )
            	    {
            		// The agent is called on this background thread, so the event thread is not
            		// blocked while the list is fetched.
            		rows = devQualAgent.getTests( selectedHost );
            		tests = rows;
            		if( rows != null ){
            		    // Table changes are posted to the event thread. The Runnable uses the
            		    // list fetched in this pass.
            		    final String[][] fetched = rows;
            		    // Table models are changed only on the event thread, through invokeLater.
            		    SwingUtilities.invokeLater( 
                    	     new Runnable() {
                        	public void run() { 
				    updateTestTable(fetched);
				}});			    
            		}
            		else{  // callback to stop refreshing
            		    SwingUtilities.invokeLater(
                            	    new Runnable() {
                                	public void run() { 
						disableButtons(); 
						removeTestTableRows();
						removeResultTableRows();
					    }
				    });
            		    // A null test list clears the tables and ends polling.
            		    updater = null;
            		}
            	    }
            	    Thread.sleep(intermission); 

		    // Read once, so the bounds check and the row lookup use the same value even if the
		    // event thread changes selectedTestRow meanwhile.
		    int row = selectedTestRow;
		    if( updater != null && rows != null && row >= 0 && row < rows.length ){
			// Drive and date come from the fetched rows, not from the table, which may not yet
			// show them.
			results = devQualAgent.getResult(selectedHost,
				rows[row][Test_Drivename], rows[row][Test_Date] );
			final String[][] fetchedResults = results;
			if( fetchedResults != null ){
			    SwingUtilities.invokeLater( new Runnable(){
				public void run(){ updateResultTable(fetchedResults); }});
			} // display the table
		    }

		    Thread.sleep(timer); 
		} // try
		catch(InterruptedException e){
		    // do nothing
		}

		// After each pass, including an interrupted one, polling stops once the agent reports no
		// test running. An idle list is therefore fetched once and left alone until the next
		// refresh.
		if( !devQualAgent.isTestOngoing() )
		    stop();
            } // end while
	    
	} // run
    } // updating table 
} //end DevQualTool class
