/*
 * Shows a read-only text field with a Browse button that opens a popup dialog for choosing a
 * robotic device, and keeps the chosen device path and SCSI port, bus, target and LUN values.
 * Browse fetches robots from the RobotDialog and loads them into a table model. It then shows
 * OptionDialog with either a table card (rows found) or a manual-entry card, and a More button can
 * add a second manual panel below the table. On OK the dialog writes the choice into the field and
 * fires a selectionChanged property change, which the box turns into item events for its own
 * listeners. setIsNT decides which table columns exist and how a choice is formatted, and
 * setRobotDialog and setDialogLabel must be called before the first Browse.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.RobotInfo;

// -------------------------------------------------------------------------
//   Public Class : RobotDeviceOptionBox
// -------------------------------------------------------------------------
/*
    Option box component with popup dialog for keeping track of the
    robotic device name and selected scsi coordinates.
*/
public class RobotDeviceOptionBox 
    extends JPanel
    implements DeviceMgmtConstants, PropertyChangeListener, ItemSelectable, 
		vrts.LocalizedConstants, FocusListener, TextListener,
		LocalizedConstants
{   
    private static final int SCSI_INITVAL    = 0;
    private static final int SCSI_INCR       = 1;

    /**
     * Lower bounds for the four coordinate spinners. Each spinner is built with this start value,
     * a step of SCSI_INCR and a field width of SCSI_WIDTH, and then gets the same value set as its
     * minimum.
     */
    private static final int PORT_MIN        = 0;
    private static final int BUS_MIN         = 0;
    private static final int LUN_MIN         = 0; 
    private static final int TARGET_MIN      = 0;

    private static final int SCSI_WIDTH      = 3; 
    private static final int TEXTFIELD_WIDTH = 30;
 
    /**
     * Logical field indices shared by columnMap_ and by the array that getSelectedScsiCoords
     * returns; HEADER_COUNT, eight, sizes both.
     */
    static final int DEVICE_FILE     = 0;
    static final int DEVICE_NAME     = 1;
    static final int IDENTIFIER      = 2;
    static final int PORT            = 3;
    static final int BUS             = 4;
    static final int TARGET          = 5;
    static final int LUN             = 6;
    static final int SERIAL_NUMBER   = 7;
    static final int HEADER_COUNT    = 8;  

    /**
     * Maps each logical index above to a column of the current table, or to -1 where this
     * platform's table has no such column. setIsNT fills it, so it holds only zeros until setIsNT
     * runs.
     */
    private int[]   columnMap_       = new int[HEADER_COUNT]; 

    private static final String BROWSE_SYMBOL  = BT_Browse_Button;
    private static final String OK_LABEL      = BT_OK;
    private static final String CANCEL_LABEL  = BT_Cancel;

    /**
     * Property name that OptionDialog fires when OK changes the text; propertyChange below turns
     * it into a pair of item events.
     */
    public static final String SELECTION_PROPERTY = "selectionChanged";

    private CommonTextField inputField_         = null;
    /**
     * Path or device name of the last choice. It is null when the choice is a bare coordinate
     * string, when the chosen path was empty, or when reading the table failed; getRobotPath reads
     * it.
     */
    private String      currentRobotPath_;
    CommonImageButton   browseButton_           = null;
    private JVTable     table_;
    private JVTablePane tablePane_;
    OptionDialog        dialog_                 = null;
    private String      dialogTitle_            = null;
    JLabel              dialogLabel_            = null;
    Window              parentWindow_           = null;
    /**
     * Holds a single listener, replaced by each add call; the Browse handler tells it before the
     * dialog is filled and shown.
     */
    RobotDeviceOptionBoxListener optionBoxListener_ = null;

    /**
     * Widest text measured so far plus the button width, and the text that produced it;
     * getMinimumSize raises the panel's minimum width to this value.
     */
    private int         minimumWidth_           = 0;
    private String      longestItem_            = "";

    // event listener lists
    private ItemListener    itemListener        = null;
    /**
     * Chains built by AWTEventMulticaster; null means no listener of that kind is registered.
     */
    private ActionListener  actionListener      = null;
    private FocusListener   focusListener       = null;
    private TextListener    textListener        = null;

    // we need to track if we already added a text listener to input field
    private TextListener    inputField_TextListener = null;

    // extraneous state variables
    private boolean isNT                        = false;
    /**
     * Together with isNT, lets the field hold a coordinate string in place of a device path.
     */
    private boolean isScsiEnabled               = false;

    private boolean isHeaderSet                 = false;
    /**
     * True while the dialog shows its table card. The OptionDialog constructor and showTableView
     * set it, and okButtonSelected and getSelectedScsiCoords read it to decide between the table
     * and the spinners.
     */
    private boolean deviceDiscoveryWorked       = false;

    /**
     * Text for the manual-entry card. It is read once, when the dialog is built, so setDescription
     * changes the dialog only if it runs before the first Browse.
     */
    private String  browsingFailed              = 
			LocalizedConstants.LB_Browsing_for_devices_failed;

    /**
     * Source of the robot list and parent of the popup; useDeviceDiscovery is passed to getRobots
     * on every Browse.
     */
    private RobotDialog robotDialog;
    private boolean useDeviceDiscovery;
    /**
     * Two copies of the coordinate and path controls: the plain set sits in the dialog's input
     * card, and the Alt set sits in the panel that More adds below the table. A Swing component
     * has only one parent, so each place needs its own set, and the setters below write both.
     */
    private JPanel robotControlPanel;
    private JTextArea browsingTextArea;
    private CommonNumberSpinner portSpinner;
    private CommonNumberSpinner busSpinner;
    private CommonNumberSpinner targetSpinner;
    private CommonNumberSpinner lunSpinner;
    private CommonTextField robotPathTextField;
    private JLabel robotPathLabel;
    private JLabel portLabel;
    private JLabel targetLabel;
    private JLabel lunLabel;
    private JLabel busLabel;
    private JPanel robotControlPanelAlt;
    private JTextArea browsingTextAreaAlt;
    private CommonNumberSpinner portSpinnerAlt;
    private CommonNumberSpinner busSpinnerAlt;
    private CommonNumberSpinner targetSpinnerAlt;
    private CommonNumberSpinner lunSpinnerAlt;
    private CommonTextField robotPathTextFieldAlt;
    private JLabel robotPathLabelAlt;
    private JLabel portLabelAlt;
    private JLabel targetLabelAlt;
    private JLabel lunLabelAlt;
    private JLabel busLabelAlt;
    /**
     * True while the More panel is expanded. Only a collapse resets it, and a collapse happens on
     * the Less button or on the next setVisible(true). After OK it therefore still tells which set
     * of controls the last choice came from.
     */
    private boolean alternate = false;

    private RobotOptionBoxModel tableModel_ = null;

    // ----------------------------------------------------------------
    //   RobotDeviceOptionBox
    // ----------------------------------------------------------------
    /**
	Constructor
    */
    public RobotDeviceOptionBox()
    {
        // set up option box	
        GridBagLayout gb   = new GridBagLayout();
        // Uses the superclass method because the setLayout override below ignores every call.
        super.setLayout(gb);

        inputField_ = new CommonTextField();
	// Read-only from the start, so requestFocus does nothing until a caller uses
	// setEditable(true).
	inputField_.setEditable(false);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx              = 0;
        c.gridy              = 0;
        c.weightx            = 1.0;
        c.weighty            = 1.0;
        c.fill               = GridBagConstraints.HORIZONTAL;
        gb.setConstraints(inputField_, c);
        super.add(inputField_);

	browseButton_     = new CommonImageButton(BROWSE_SYMBOL);
        c.gridx           = 1;
        c.fill            = GridBagConstraints.HORIZONTAL;
        c.weightx         = 0.0;
	// Starting horizontal padding; adjustBrowseButton adds to it once real sizes are known.
	c.ipadx           = 7;
        gb.setConstraints(browseButton_, c);
        super.add(browseButton_);

	browseButton_.addFocusListener(this);
	inputField_.addFocusListener(this);

	// The option box listener is told first, then showDialog fetches robots and toggles the popup.
	browseButton_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
		if (optionBoxListener_ != null){
		    optionBoxListener_.onSelect(RobotDeviceOptionBox.this);
		}
                showDialog();
	    }
	});

	// Sizes are only meaningful after the button is shown or laid out, so the adjustment waits for
	// the first of these events. The listener then removes itself, and the buttonAdjusted flag
	// also stops repeats.
	browseButton_.addComponentListener(new ComponentAdapter() {
	    public void componentShown(ComponentEvent evt){
		browseButton_.removeComponentListener(this);
		adjustBrowseButton();
	    }
	    public void componentResized(ComponentEvent evt){
		browseButton_.removeComponentListener(this);
		adjustBrowseButton();
	    }
	});

        // listen to action events in the input field so that
        // they can be forwarded back to the listeners that
        // are registered with this option box
        inputField_.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		sendActionEvent(evt);
	    }
	});

	// create table
	tableModel_ = new RobotOptionBoxModel();
	// If the table cannot be built, the error is logged and tablePane_ and table_ stay null.
	try {
	    tablePane_ = new JVTablePane(tableModel_);
	    tablePane_.setPreferredSize(new Dimension(200, 50));
	    table_     = tablePane_.getTable();
	    table_.setShowGrid(false);
	    table_.setMultipleSelectionAllowed(false);
	    table_.adjustColumnWidthsToPreferredSize();
	}
	catch(Exception e){
	    e.printStackTrace(Debug.out);
	    Debug.println("CONSTRUCTOR: ERROR - Unable to create table_.");
	}

	// Both control panels are built now so that setIsNT and the coordinate setters can reach their
	// spinners and labels before any dialog exists.
	createRobotControlPanel();
	createRobotControlPanelAlt();
    }

    /**
     * Builds the Alt control set: a titled stack holding a two-by-two grid of port and bus over
     * target and LUN, followed by a labelled path field.
     */
    private void createRobotControlPanelAlt()
    {
	robotControlPanelAlt = new JPanel();

	robotControlPanelAlt.setBorder(
			    new TitledBorder(new EtchedBorder(), 
			    LB_Robot_control));

	robotControlPanelAlt.setLayout(new StackLayout(1,0));

	portSpinnerAlt = new CommonNumberSpinner(
			    PORT_MIN, SCSI_INCR, SCSI_WIDTH);
	busSpinnerAlt = new CommonNumberSpinner(
			    BUS_MIN, SCSI_INCR, SCSI_WIDTH);
	targetSpinnerAlt = new CommonNumberSpinner(
			    TARGET_MIN, SCSI_INCR, SCSI_WIDTH);
	lunSpinnerAlt = new CommonNumberSpinner(
			    LUN_MIN, SCSI_INCR, SCSI_WIDTH);

	portSpinnerAlt.setMinimumValue(PORT_MIN);
	busSpinnerAlt.setMinimumValue(BUS_MIN);
	lunSpinnerAlt.setMinimumValue(LUN_MIN);
	targetSpinnerAlt.setMinimumValue(TARGET_MIN);

	robotPathTextFieldAlt = new CommonTextField(TEXTFIELD_WIDTH);

	robotPathLabelAlt = new JLabel(
	    LBc_Robotic_device_file_2, JLabel.LEFT);

	portLabelAlt = new JLabel(
	    MMLocalizedConstants.LBc_Port_number, JLabel.LEFT);

	targetLabelAlt = new JLabel(
	    MMLocalizedConstants.LBc_Target_number, JLabel.LEFT);

	lunLabelAlt = new JLabel(
	    MMLocalizedConstants.LBc_LUN_number, JLabel.LEFT);

	busLabelAlt = new JLabel(
	    MMLocalizedConstants.LBc_Bus_number, JLabel.LEFT);

	JPanel rowPanel = new JPanel();
	// Two rows, two columns, 12-pixel horizontal gap; cells fill row by row, so port and bus form
	// the top row.
	rowPanel.setLayout(new GridLayout(2, 2, 12, 0));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			portLabelAlt, 
			portSpinnerAlt));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			busLabelAlt, 
			busSpinnerAlt));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			targetLabelAlt, 
			targetSpinnerAlt));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			lunLabelAlt, 
			lunSpinnerAlt));

	robotControlPanelAlt.add(rowPanel, "Top Left Wide");

	robotControlPanelAlt.add(GenericDialog.createLabelWidgetPanel(
				    robotPathLabelAlt, 
				    robotPathTextFieldAlt),
				"Top Left Wide");
    }

    /**
     * Builds the plain control set with the same layout as the Alt set; this one goes into the
     * dialog's input card.
     */
    private void createRobotControlPanel()
    {
	robotControlPanel = new JPanel();

	robotControlPanel.setBorder(
			    new TitledBorder(new EtchedBorder(), 
			    LB_Robot_control));

	robotControlPanel.setLayout(new StackLayout(1,0));

	portSpinner = new CommonNumberSpinner(
			    PORT_MIN, SCSI_INCR, SCSI_WIDTH);
	busSpinner = new CommonNumberSpinner(
			    BUS_MIN, SCSI_INCR, SCSI_WIDTH);
	targetSpinner = new CommonNumberSpinner(
			    TARGET_MIN, SCSI_INCR, SCSI_WIDTH);
	lunSpinner = new CommonNumberSpinner(
			    LUN_MIN, SCSI_INCR, SCSI_WIDTH);

	portSpinner.setMinimumValue(PORT_MIN);
	busSpinner.setMinimumValue(BUS_MIN);
	lunSpinner.setMinimumValue(LUN_MIN);
	targetSpinner.setMinimumValue(TARGET_MIN);

	robotPathTextField = new CommonTextField(TEXTFIELD_WIDTH);

	robotPathLabel = new JLabel(
	    LBc_Robotic_device_file_2, JLabel.LEFT);

	portLabel = new JLabel(
	    MMLocalizedConstants.LBc_Port_number, JLabel.LEFT);

	targetLabel = new JLabel(
	    MMLocalizedConstants.LBc_Target_number, JLabel.LEFT);

	lunLabel = new JLabel(
	    MMLocalizedConstants.LBc_LUN_number, JLabel.LEFT);

	busLabel = new JLabel(
	    MMLocalizedConstants.LBc_Bus_number, JLabel.LEFT);

	JPanel rowPanel = new JPanel();
	rowPanel.setLayout(new GridLayout(2, 2, 12, 0));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			portLabel, 
			portSpinner));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			busLabel, 
			busSpinner));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			targetLabel, 
			targetSpinner));

	rowPanel.add(GenericDialog.createLabelWidgetPanel(
			lunLabel, 
			lunSpinner));

	robotControlPanel.add(rowPanel, "Top Left Wide");

	robotControlPanel.add(GenericDialog.createLabelWidgetPanel(
				robotPathLabel, 
				robotPathTextField),
				"Top Left Wide");
    }

    // --------------------------------------------------
    // createScsiString()
    // --------------------------------------------------
    /*
	return a string with a formatted scsi string.
    */
    public String createScsiString() 
    {
	// work with basics.
	if (alternate == true){
	    // Reads the Alt spinners while the More panel is or was last expanded. For values 0, 1, 2
	    // and 3 the result reads CH_Port 0, CH_Bus 1, CH_Target 2, CH_LUN 3, with a comma after
	    // each of the first three numbers.
	    return( new String(CH_Port+" "+
			    portSpinnerAlt.getCurrentValue()+", "+
			    CH_Bus+" "+
			    busSpinnerAlt.getCurrentValue()+", "+
			    CH_Target+" "+
			    targetSpinnerAlt.getCurrentValue()+", "+
			    CH_LUN+" "+
			    lunSpinnerAlt.getCurrentValue()));
	}
	else {
	    return( new String(CH_Port+" "+
			    portSpinner.getCurrentValue()+", "+
			    CH_Bus+" "+
			    busSpinner.getCurrentValue()+", "+
			    CH_Target+" "+
			    targetSpinner.getCurrentValue()+", "+
			    CH_LUN+" "+
			    lunSpinner.getCurrentValue()));
	}
    }

    /**
     * Switches the spinners and their labels in both sets; the path fields and their labels keep
     * their state.
     */
    private void enableRobotControlPanel(boolean enable)
    {
	portSpinner.setEnabled(enable);
	busSpinner.setEnabled(enable);
	lunSpinner.setEnabled(enable);
	targetSpinner.setEnabled(enable);
	portLabel.setEnabled(enable);
	targetLabel.setEnabled(enable);
	lunLabel.setEnabled(enable);
	busLabel.setEnabled(enable);
	portSpinnerAlt.setEnabled(enable);
	busSpinnerAlt.setEnabled(enable);
	lunSpinnerAlt.setEnabled(enable);
	targetSpinnerAlt.setEnabled(enable);
	portLabelAlt.setEnabled(enable);
	targetLabelAlt.setEnabled(enable);
	lunLabelAlt.setEnabled(enable);
	busLabelAlt.setEnabled(enable);
    }

    // --------------------------------------------------
    // setIsNT()
    // --------------------------------------------------
    /*
	Sets the platform hint and whether scsi coordinates
	are enabled, and maps the table columns accordingly.
    */
    public void setIsNT(boolean flag, boolean isScsiEnabled) 
    {
	// Must run before any selection is read, because okButtonSelected and getSelectedScsiCoords
	// index the table through columnMap_.
	isNT = flag;
	this.isScsiEnabled = isScsiEnabled;

	enableRobotControlPanel(this.isScsiEnabled);

	try {
	    // Windows table: six columns, device name, identifier, port, bus, target and LUN, with no
	    // device file or serial number.
	    if (isNT == true){
		tableModel_.setIsNT(true);
		tableModel_.fireTableStructureChanged();

		robotPathLabel.setText(LBc_Robot_device_name);
		robotPathLabelAlt.setText(LBc_Robot_device_name);

		columnMap_[RobotDeviceOptionBox.DEVICE_FILE]   = -1;
		columnMap_[RobotDeviceOptionBox.DEVICE_NAME]   = 0;
		columnMap_[RobotDeviceOptionBox.IDENTIFIER]    = 1;
		columnMap_[RobotDeviceOptionBox.PORT]          = 2;
		columnMap_[RobotDeviceOptionBox.BUS]           = 3;
		columnMap_[RobotDeviceOptionBox.TARGET]        = 4;
		columnMap_[RobotDeviceOptionBox.LUN]           = 5;
		columnMap_[RobotDeviceOptionBox.SERIAL_NUMBER] = -1;
	    }
	    else {
		// Other platforms: three columns, device file, identifier and serial number, with no
		// coordinates.
		tableModel_.setIsNT(false);
		tableModel_.fireTableStructureChanged();

		robotPathLabel.setText(LBc_Robotic_device_file_2);
		robotPathLabelAlt.setText(LBc_Robotic_device_file_2);

		columnMap_[RobotDeviceOptionBox.DEVICE_FILE]   = 0;
		columnMap_[RobotDeviceOptionBox.DEVICE_NAME]   = -1;
		columnMap_[RobotDeviceOptionBox.IDENTIFIER]    = 1;
		columnMap_[RobotDeviceOptionBox.PORT]          = -1;
		columnMap_[RobotDeviceOptionBox.BUS]           = -1;
		columnMap_[RobotDeviceOptionBox.TARGET]        = -1;
		columnMap_[RobotDeviceOptionBox.LUN]           = -1;
		columnMap_[RobotDeviceOptionBox.SERIAL_NUMBER] = 2;	
            }

	} catch(Exception CE) {
	    // Any exception is logged here, and map entries not yet written keep their earlier values.
	    Debug.println("Row out of range.");
	}	
    }

    // isHeaderSet()
    /*
	return true if header set else return false.
    */
    public boolean isHeaderSet(){
	return( isHeaderSet );
    }

    // requestFocus()
    //
    public void requestFocus() 
    {
        // Focus goes to the field only when it is editable; otherwise the call is dropped.
        if (inputField_.isEditable()) {
            inputField_.requestFocus();
        }
    }

    // setLayout()
    //
    // We do not allow client to set layout manager - OptionBox uses
    // internal layout.
    public void setLayout(LayoutManager mgr) {}
    
    // setDialogTitle()
    //
    public void setDialogTitle(String t){
	// Applied the next time the dialog is shown and then cleared, so each title is used once.
	dialogTitle_ = t;
    }

    public void setDescription(String description)
    {
	browsingFailed = description;
    }

    // setDialogLabel()
    //
    public void setDialogLabel(String t){
	// Creates the label on the first call. The dialog constructor places this label, so this must
	// run before the first Browse; later calls change the text in place.
	if (dialogLabel_ == null){
	    dialogLabel_ = new JLabel(t);
	}
	else {
	    dialogLabel_.setText(t);
	    dialogLabel_.invalidate();
	}	
    }

    // textValueChanged()
    //
    public void textValueChanged(TextEvent e)
    {
	// Forwards the field's text events with this box as the source, so listeners see the option
	// box and not its inner field.
	if (textListener != null) {
	    TextEvent newEvent = new TextEvent(this, e.getID());
	    textListener.textValueChanged(newEvent);
	}
        return;
    }
    
    // focusGained()
    //
    public void focusGained(FocusEvent e)
    {
        if (focusListener != null) {
	    focusListener.focusGained(getNewFocusEvent(e));
        }
    }
    
    // focusLost()
    //
    public void focusLost(FocusEvent e)
    {
        if (focusListener != null) {
	    focusListener.focusLost(getNewFocusEvent(e));
        }
    }

    // getNewFocusEvent()
    // 
    private FocusEvent getNewFocusEvent(FocusEvent e)
    {
	// Keeps the event ID and the temporary flag but makes this box the source.
	FocusEvent newEvent = new FocusEvent(this, e.getID(), e.isTemporary());
	return newEvent;
    }
    
    // propertyChange()
    //
    public void propertyChange(PropertyChangeEvent evt)
    {
	debugPrintln(32, "propertyChange(): " + evt);
	if (itemListener != null) {
	    // Reports the old text as deselected before the new text as selected, matching the values
	    // of the selectionChanged property.
	    itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, evt.getOldValue(), ItemEvent.DESELECTED));
	    itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, evt.getNewValue(), ItemEvent.SELECTED));
	}
    }
    
    // getSelectedObjects()
    //
    public Object[] getSelectedObjects() 
    {
        // Wraps getSelectedItem in a one-element array.
        return (new Object[] {getSelectedItem()});
    }
    
    public void setPort(int port)
    {
        // Writes both control sets so that each one shows the same value whichever the dialog
        // displays. The same holds for the bus, target and LUN setters.
        portSpinner.setCurrentValue(port);
        portSpinnerAlt.setCurrentValue(port);
    }

    public void setBus(int bus)
    {
        busSpinner.setCurrentValue(bus);
        busSpinnerAlt.setCurrentValue(bus);
    }

    public void setTarget(int target)
    {
        targetSpinner.setCurrentValue(target);
        targetSpinnerAlt.setCurrentValue(target);
    }

    public void setLun(int lun)
    {
        lunSpinner.setCurrentValue(lun);
        lunSpinnerAlt.setCurrentValue(lun);
    }

    /**
     * Must be called before Browse, because showDialog asks this dialog for robots and uses it as
     * the popup's parent.
     */
    public void setRobotDialog(RobotDialog robotDialog, boolean disc)
    {
	this.robotDialog = robotDialog;
	useDeviceDiscovery = disc;	
    }

    // createIdentifierString()
    //
    // If the identifier string is blank, make sure we 
    // return a string that's blank. 
    // we also don't want to catenate anything to this string either.
    String createIdentifierString(String src)
    {
	StringBuffer dst           = null;
	StringTokenizer tokenizer  = null;

	// A blank identifier gives an empty string, so nothing is appended after the path.
	if( Util.isBlank(src) ) return(new String(""));

	// Keeps the first 24 characters, joins their tokens with single spaces and wraps them as a
	// space plus parentheses. For example, the leading 24 characters 'VENDOR  MODEL     REV1  '
	// become ' (VENDOR MODEL REV1)'. Any exception in this trimming returns an empty string.
	try {
	    // scrub up the string first.
	    src = src.substring(0, 24);
	    tokenizer = new StringTokenizer(src);
	    dst = new StringBuffer(200);
	    while(tokenizer.hasMoreElements()){
		dst.append(tokenizer.nextToken()+" ");
	    }
	    return( new String(" ("+dst.toString().trim()+")"));
	}
	catch(Exception E){
	    return( new String(""));
	}
    }

    // setText()
    // method override for text mode (non NT)
    //
    public void setText(String text) 
    {
	// The single text is treated as the identifier, with no path.
	setText(null, text);
    }

    // setText()
    // method override for NT
    //
    public void setText(String robotPath, String identifier) 
    {
	// An empty path clears the field and the stored path, and the identifier is ignored.
	if ((robotPath != null) && robotPath.equals("") == true){
	    inputField_.setText(robotPath);
	    currentRobotPath_ = null;
	    return;
	}

	// get identifier string (different for both OS)
	String identifierString = createIdentifierString(
				    identifier);

	// On Windows with coordinates enabled, a missing path shows the current spinner values
	// followed by the identifier.
	if( isNT && isScsiEnabled ) {
	    if( robotPath == null){
		inputField_.setText( createScsiString() + 
					identifierString );
		currentRobotPath_ = null;
	    }
	    else {
		inputField_.setText(robotPath + identifierString);
		currentRobotPath_ = new String(robotPath);
	    }
	} 
	else {
	    // A null path shows only the identifier and leaves the stored path null.
	    inputField_.setText((robotPath == null ? "" : robotPath) + identifierString);
	    currentRobotPath_ = (robotPath == null) ? null : new String(robotPath);
	}
    }

    // getText()
    //
    public String getText()
    {
	return( new String("") );
    }

    public String getRobotPath()
    {
	// On Windows with coordinates enabled, a missing path is returned as an empty string instead
	// of null.
	if( isNT && isScsiEnabled ) {
	    if( currentRobotPath_ != null ) {
	        return( currentRobotPath_ );
	    }
	    else {
	        return( new String("") );
	    }
	}
	return( currentRobotPath_ );
    }
    
    // setFont()
    //
    public void setFont(Font f) 
    {
	// The null checks cover calls made before the constructor has created the child components or
	// the dialog.
	Font oldFont = getFont();
	if (browseButton_ != null && !f.equals(browseButton_.getFont())) {
            browseButton_.setFont(f);
	}
	if (inputField_ != null && !f.equals(inputField_.getFont())) {
            inputField_.setFont(f);
	}
        if (dialog_ != null && !f.equals(dialog_.getFont())) {
            dialog_.setFont(f);
        }
        super.setFont(f);

	// After a font change the button padding and minimum width were computed for the old font. The
	// flag and the width state are reset, and the saved longest text is queued again so that
	// recalculateMinimumWidth measures it with the new font.
	if (buttonAdjusted && !f.equals(oldFont)) {
	    // button will already be adjusted, so we must simulate it:
	    buttonAdjusted = false;
	    String longestItem = longestItem_;
	    resetMinimumWidth();
	    textVector.addElement(longestItem);
	    adjustBrowseButton();
	    // parent's layout manager doesn't know about the change we 
	    // did to our layout manager: 
	    browseButton_.invalidate();
	    inputField_.invalidate();
	    validate();
	}
    }
 
    // isEditable()
    //
    public boolean isEditable()
    {
        return inputField_.isEditable();
    }
    
    // setEditable()
    //
    public void setEditable(boolean editable)
    {
        inputField_.setEditable(editable);
    }
    
    // isEnabled()
    //
    public boolean isEnabled()
    {
        return inputField_.isEnabled();
    }
    
    // setEnabled()
    //
    public void setEnabled(boolean enabled)
    {
        // Enables or disables the field and the button together; isEnabled reports the field's
        // state.
        inputField_.setEnabled(enabled);
        browseButton_.setEnabled(enabled);
        super.setEnabled(enabled);
    }
    
    // addActionListener()
    //
    public void addActionListener(ActionListener listener) 
    {
        actionListener = AWTEventMulticaster.add(actionListener, listener);
    }

    // removeActionListener()
    //
    public void removeActionListener(ActionListener listener) 
    {
        actionListener = AWTEventMulticaster.remove(actionListener, listener);
    }
    
    // addItemListener()
    //
    public void addItemListener(ItemListener listener) 
    {
        itemListener = AWTEventMulticaster.add(itemListener, listener);
    }

    // removeItemListener()
    //
    public void removeItemListener(ItemListener listener) 
    {
        itemListener = AWTEventMulticaster.remove(itemListener, listener);
    }
    
    // addFocusListener()
    //
    public void addFocusListener(FocusListener listener) 
    {
        focusListener = AWTEventMulticaster.add(focusListener, listener);
    }

    // removeFocusListener()
    //
    public void removeFocusListener(FocusListener listener) 
    {
        focusListener = AWTEventMulticaster.remove(focusListener, listener);
    }
    
    // addTextListener()
    //
    public void addTextListener(TextListener listener) 
    {
        // The box registers itself with the inner field only once, on the first text listener.
        if (inputField_TextListener == null) {
	    inputField_.addTextListener(this);
            inputField_TextListener = this;
        }
        textListener = AWTEventMulticaster.add(textListener, listener);
    }

    // removeTextListener()
    //
    public void removeTextListener(TextListener listener) 
    {
        textListener = AWTEventMulticaster.remove(textListener, listener);
        // When the last text listener is gone, the box stops listening to the field.
        if (textListener == null  &&  inputField_TextListener != null) {
            inputField_.removeTextListener(this);
            inputField_TextListener = null;
        }
    }
    
    // setToolTipText()
    //
    public void setToolTipText(String text) 
    {
    }
    
    // getToolTipText()
    //
    public String getToolTipText()
    {
        return "";
    }
    // getRowCount()
    // 
    public int getRowCount() 
    { 
	// Counts the rows loaded by the last Browse or removeAllItems.
	return(table_.getRowCount()); 
    }


    // --------------------------------------------------
    //   getSelectedScsiCoords()
    // --------------------------------------------------
    /*
	Return an object array that contains strings representing
	the scsi coordinates of the drive selected by user.
    */
    public Object[] getSelectedScsiCoords()
    {
	int selectedRow          = 0;
	int i                    = 0;
        // Equal to HEADER_COUNT, so each logical index has a slot.
        int num_properties       = 8;

	String[] object_data = null;

	// Nothing chosen yet: returns null and not an array.
	if( Util.isBlank(inputField_.getText()) ) return( null );

	if( deviceDiscoveryWorked == true ) {
	    // With the More panel in use, the table is ignored and the Alt spinners are read below.
	    if( alternate == true ) {
		selectedRow = -1;
	    }
	    else {
	    	selectedRow = table_.getSelectedRow();
	    }

	    if( selectedRow >= 0 ) {
		object_data = new String[num_properties];
		for(i = 0; i < num_properties; i++){
		    try{
			// Slots mapped to -1 stay null. On other platforms, for example, only slots 0, 2 and 7
			// are filled, from columns 0, 1 and 2. Concatenating with an empty string turns
			// Integer cells into decimal text.
			if( columnMap_[i] != -1 ){
	                    object_data[i] = "" + table_.getValueAt( 
					    selectedRow, columnMap_[i] );
			}
		    }
		    catch(Exception E){
			Debug.println("Could not get selected cell in "+
					"Robot Device table_.");		    
		    }
		}
	    }
	    else {
		// Discovery found rows but none is selected, or More is in use: the text slots are empty
		// and the coordinates come from the Alt spinners.
		Debug.println("No row selected in Robot Device table.");

		// no selected row, check text fields.
		object_data = new String[num_properties];
		object_data[RobotDeviceOptionBox.DEVICE_FILE] = 
			new String("");
		object_data[RobotDeviceOptionBox.DEVICE_NAME]   = 
			new String("");
		object_data[RobotDeviceOptionBox.IDENTIFIER]    = 
			new String("");
		object_data[RobotDeviceOptionBox.SERIAL_NUMBER] = 
			new String("");

		object_data[RobotDeviceOptionBox.PORT]          = new String(""+
					portSpinnerAlt.getCurrentValue());
		object_data[RobotDeviceOptionBox.BUS]          = new String(""+
					busSpinnerAlt.getCurrentValue());
		object_data[RobotDeviceOptionBox.TARGET]          = new String(""+
					targetSpinnerAlt.getCurrentValue());
		object_data[RobotDeviceOptionBox.LUN]          = new String(""+
					lunSpinnerAlt.getCurrentValue());
	    }
	}
	else{
	    // no selected row, check text fields.
	    object_data = new String[num_properties];
	    // The dialog showed the manual card, so the coordinates come from the plain spinners.
	    object_data[RobotDeviceOptionBox.DEVICE_FILE] = 
		    new String(""); 

	    object_data[RobotDeviceOptionBox.DEVICE_NAME]   = 
		    new String("");
	    object_data[RobotDeviceOptionBox.IDENTIFIER]    = 
		    new String("");
	    object_data[RobotDeviceOptionBox.SERIAL_NUMBER] = 
		    new String("");

	    object_data[RobotDeviceOptionBox.PORT]          = new String(""+
				    portSpinner.getCurrentValue());
	    object_data[RobotDeviceOptionBox.BUS]          = new String(""+
				    busSpinner.getCurrentValue());
	    object_data[RobotDeviceOptionBox.TARGET]          = new String(""+
				    targetSpinner.getCurrentValue());
	    object_data[RobotDeviceOptionBox.LUN]          = new String(""+
				    lunSpinner.getCurrentValue());
	}
	return( object_data );
    }

    // setSelectedItem()
    // method override
    //
    public void setSelectedItem(String text){
    }

    // getSelectedItem()
    //
    // Returns the text in the input field
    public String getSelectedItem() 
    {
	return ( getText() );
    }

    // removeAllItems()
    //
    public void removeAllItems()
    {
	// Empties the table and, if the dialog exists, switches it to the manual card.
	tableModel_.setData(new RobotInfo[0]); 
	if( dialog_ != null ) {
	    dialog_.showTableView(false);
	}
    }

    // --------------------------------------------------
    //   addRobotDeviceOptionBoxListener()
    // --------------------------------------------------
    /*
	adds listener
    */
    public void addRobotDeviceOptionBoxListener( 
    	RobotDeviceOptionBoxListener listener )
    {
	// Replaces any earlier listener; only one is kept.
	optionBoxListener_ = listener;
    }


    void sendActionEvent(ActionEvent e)
    {
	if (actionListener != null) {
	    // Forwards the field's action with this box as the source and the same command string.
	    ActionEvent newEvent = new ActionEvent(this, e.getID(), e.getActionCommand());
	    actionListener.actionPerformed(newEvent);
	}
    }

    // showDialog()
    //
    protected  void showDialog()
    {
	Point p = null;

	// robotDialog must have been set through setRobotDialog; a null result is treated as an empty
	// list.
	RobotInfo robotInfoArray[] = robotDialog.getRobots(useDeviceDiscovery);

	if ( robotInfoArray == null) {
	    tableModel_.setData(new RobotInfo[0]);
	} else {
	    tableModel_.setData(robotInfoArray);
	}

	// An existing dialog picks its card here from the new row count. A new dialog picks its card
	// from the row count in its constructor.
	if( dialog_ != null ) {
		dialog_.showTableView(table_.getRowCount() > 0);
	}

	if( dialog_ == null ) {
	    // The first Browse builds the dialog, which chooses its card from the rows just loaded.
	    // The box listens for selectionChanged to raise item events.
	    dialog_ = new OptionDialog(this, robotDialog);
	    dialog_.setTitle(" ");
	    dialog_.addPropertyChangeListener(this);
	}
	if( dialog_.isShowing() == false ) {
	    // Places the dialog above the field by five field heights. For example, a 20-pixel field
	    // at screen y 400 puts the dialog at y 300.
	    p = inputField_.getLocationOnScreen();
	    p.y -= (inputField_.getBounds().height * 5);
	    if (dialogTitle_ != null) {
                dialog_.setTitle(dialogTitle_);
                dialogTitle_ = null;
			} 
	    setSelectedItem(new String("INITIAL"));
	    dialog_.setLocation(p.x, p.y);	
	    dialog_.setVisible(true);
	}
	else {
	    // Browse while the dialog is showing hides it, so the button toggles the popup.
	    dialog_.setVisible(false);
	}
    }

    /**
     * Set once adjustBrowseButton has run; textVector queues texts still to be measured by
     * recalculateMinimumWidth.
     */
    private boolean buttonAdjusted = false;
private Vector textVector = new Vector();

    /* 
     * Adjust the Browse button so it is as high as the textfield, 
     * and not square. 
     */
    final synchronized void adjustBrowseButton() 
    {
	// Grows the button to the field's height, adding half the difference, rounded up, to ipady.
	// For example, a 24-pixel field and a 19-pixel button give a delta of 5 and add 3.
	if (!buttonAdjusted) {
            buttonAdjusted = true;
	    // The cast holds because the constructor installs a GridBagLayout and setLayout ignores
	    // later calls.
	    GridBagLayout grid = (GridBagLayout)getLayout();
	    // GridBagLayout hands back a copy here, so the edited padding takes effect only through
	    // setConstraints below.
	    GridBagConstraints cons = grid.getConstraints(browseButton_);
	    Dimension d = browseButton_.getSize();
	    debugPrintln(32, "adjustBrowseButton(): original size = " + d);
	    Dimension inputFieldSize = inputField_.getSize();
	    int delta = inputFieldSize.height - d.height;
	    debugPrintln(32, "adjustBrowseButton(): extra height = " + delta);
	    if (delta > 0) {
		// extend button so it is as high as the text field:
		// (We do this so it will not be square)
		cons.ipady += delta / 2 + delta % 2;
		// Widens toward five quarters of the field height. A 24-pixel field asks for 30, so a
		// 22-pixel-wide button gets a delta of 8 and an extra 4 of ipadx.
		delta = Math.max(d.width, (5 * inputFieldSize.height) / 4) - d.width;
		if (delta > 0) {
		    // Add extra width to allow for the edges of the button
		    // so it doesn't look too cramped.
		    debugPrintln(32, "adjustBrowseButton(): extra width = " + delta);
		    cons.ipadx += delta / 2 + delta % 2;
		}
		// Removing the button drops its stored constraints, so they are set again before the
		// button is re-added with no constraints object.
		remove(browseButton_);
		grid.setConstraints(browseButton_, cons);
		add(browseButton_);
		// parent's layout manager doesn't know about the change we 
		// did to our layout manager:
		browseButton_.invalidate();
		validate();		
		// The button now has its final width, which the minimum-width measurement needs.
		recalculateMinimumWidth();
            }
	}
    }

    /**
     * Six spaces appended to each measured text as margin.
     */
    private static final String EXTRA_SPACE = "      ";
    private
    void recalculateMinimumWidth()
    {
	// Each queued text costs its width with EXTRA_SPACE plus the button width. For example, 120
	// pixels of text and a 30-pixel button give a minimum of 150. The largest value seen so far is
	// kept.
	Font font = inputField_.getFont();
	if (font == null) {
	    return;
	}
	int oldMinimumWidth = minimumWidth_;
	FontMetrics fm = inputField_.getFontMetrics(font);
	if (fm == null) {
	    return;
	}
	int width = browseButton_.getSize().width;
	// Returning early keeps the queued texts for a later call, once the button has a size.
	if (width <= 0) {
	    // width is incorrect -- too early
	    return;
	}
	int numVectors = textVector.size();
	for (int i = 0; i<numVectors; i++) {
	    String text = (String)textVector.elementAt(i);
	    int w = fm.stringWidth(text + EXTRA_SPACE);
	    minimumWidth_ = Math.max(minimumWidth_, w + width);
	    // Remembers the widest text so that setFont can queue it again for re-measuring.
	    if (w > fm.stringWidth(longestItem_ + EXTRA_SPACE)) {
		longestItem_ = text;
	    }
	    debugPrintln(32, 
		    "recalculateMinimumWidth(): new minimum = " + minimumWidth_ + ", string width = " + w + ", button width = " + width);
	}
	// Texts are measured once and then dropped; the result lives on in minimumWidth_ and
	// longestItem_.
	textVector.removeAllElements();
	
	// The parent is revalidated only when the minimum actually changed.
	if (oldMinimumWidth != minimumWidth_) {
            debugPrintln(32, "recalculateMinimumWidth(): invalidating input field");
	    inputField_.invalidate();
	    Component parent = getParent();
	    if (parent != null) {
	        parent.validate();
	    }
	}
    }
    
    private
    void resetMinimumWidth()
    {
	// Forgets every measurement, so the next calculation starts from zero.
	textVector.removeAllElements();
	minimumWidth_ = 0;
	longestItem_ = "";
    }

    public Dimension getMinimumSize()
    {
	// Recalculates first, then lets the measured text width override a smaller width from the
	// layout.
	recalculateMinimumWidth();
	Dimension minimumSize = super.getMinimumSize();
	debugPrintln(32, "getMinimumSize(): super minimum size = " + minimumSize);
	minimumSize.width = Math.max(minimumSize.width, minimumWidth_);
	debugPrintln(32, "getMinimumSize(): return size = " + minimumSize);
	return minimumSize;
    }

    public Dimension getPreferredSize()
    {
	Dimension preferredSize = super.getPreferredSize();
	// Goes through getMinimumSize, so asking for the preferred size also runs the width
	// calculation.
	Dimension minimumSize = getMinimumSize();
	preferredSize.width = Math.max(preferredSize.width, minimumSize.width);
	preferredSize.height = Math.max(preferredSize.height, minimumSize.height);

	debugPrintln(32, "getPreferredSize(): return size = " + preferredSize);
	return preferredSize;
    }
    // ----------------------------------------------------------------
    //   class OptionDialog
    // ----------------------------------------------------------------
    /*
	Nested class for handling the option box dialog.
    */
    static class OptionDialog 
    	extends CommonDialog
	implements ActionListener
    {
	/**
	 * The main panel uses a card layout with a table card and an input card. The buttons sit on
	 * the east side, and the Alt panel is attached to the south side only while More is expanded.
	 */
	JPanel buttonPanel;
	JPanel innerButtonPanel;
	JPanel mainPanel;
	CardLayout mainPanelCardLayout;
	JPanel tablePanel;
	JPanel inputPanel;
	JPanel inputPanelAlt;
	CommonImageButton okButton;
	CommonImageButton cancelButton;

	private int preferredWidth;
	private int preferredHeight;

	/**
	 * saveSelectionString holds the field text when the dialog opens; OK fires a change only if
	 * its new text differs from it.
	 */
	int saveSelection;
	String saveSelectionString;

	CommonImageButton moreButton;
	JLabel moreExplanation;

	private PropertyChangeSupport changes;

	/**
	 * The dialog reads and writes the owner's fields directly: its table, control panels, flags
	 * and stored path.
	 */
	private final RobotDeviceOptionBox owner;

	public OptionDialog(RobotDeviceOptionBox owner, Dialog parent)
	{
	    super(parent, false);
	    this.owner = owner;

	    // Smallest content size; the setSize override never goes below this plus the insets.
	    preferredWidth  = 250;
	    preferredHeight = 150;

            changes = new PropertyChangeSupport(this);

	    setParentModal(true);
            setFont(owner.getFont());
            setBackground(owner.getBackground());

	    Insets insets = getInsets();
	    setSize(insets.left + insets.right + preferredWidth,
		    insets.top + insets.bottom + preferredHeight);
	    setLayout(new BorderLayout(8,8));

	    mainPanel        = new JPanel();
            mainPanelCardLayout = new CardLayout();
	    mainPanel.setLayout(mainPanelCardLayout);

	    tablePanel = new JPanel();
	    tablePanel.setLayout(new BorderLayout());
	    tablePanel.setBorder(new EmptyBorder(8, 8, 8, 8));

	    // owner.dialogLabel_ must already exist, so setDialogLabel has to run before the first
	    // Browse.
	    tablePanel.add(owner.dialogLabel_, "North");
	    tablePanel.add(owner.tablePane_, "Center");

	    JPanel morePanel = new JPanel();
	    morePanel.setLayout(new BorderLayout());
	    morePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
	    // The button's key records whether it currently expands or collapses; actionPerformed
	    // reads it.
	    moreButton = new CommonImageButton(BT_More_expand);
	    moreButton.setKey(BT_More_expand);
	    moreButton.addActionListener(this);
	    morePanel.add(moreButton, "West");
	    moreExplanation = new JLabel(LB_Select_if_auto_discovery_failed);
	    morePanel.add(moreExplanation, "Center");

	    tablePanel.add(morePanel, "South");
	    mainPanel.add(tablePanel, "table");

	    inputPanel = new JPanel();
	    inputPanel.setLayout(new BorderLayout());
	    inputPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

	    JPanel informationPanel = new JPanel();
	    informationPanel.setLayout(new BorderLayout(8, 8));
	    // The failure text is read only here, so later setDescription calls do not reach an
	    // existing dialog.
	    owner.browsingTextArea = createTextArea(owner.browsingFailed);
	    informationPanel.add(owner.browsingTextArea, "Center");
	    Image infoBubble = Toolkit.getDefaultToolkit().getImage(URL_GF_infobubble);

	    informationPanel.add(new LightImageCanvas(infoBubble, 
					    informationPanel), "West");
	
	    inputPanel.add(informationPanel, "North");

	    // The plain control set fills the input card, shown when discovery returned no rows.
	    inputPanel.add(owner.robotControlPanel, "Center");
	    mainPanel.add(inputPanel, "input");

	    inputPanelAlt = new JPanel();
	    inputPanelAlt.setLayout(new BorderLayout());
	    inputPanelAlt.setBorder(new EmptyBorder(8, 8, 8, 8));

	    informationPanel = new JPanel();
	    informationPanel.setLayout(new BorderLayout(8, 8));
	    owner.browsingTextAreaAlt = createTextArea(
				LB_Browsing_for_devices_partial_failure);
	    informationPanel.add(owner.browsingTextAreaAlt, "Center");
	    infoBubble = Toolkit.getDefaultToolkit().getImage(URL_GF_infobubble);

	    informationPanel.add(new LightImageCanvas(infoBubble, 
					    informationPanel), "West");
	
	    inputPanelAlt.add(informationPanel, "North");

	    // This panel is not added to the dialog here; moreExpandSelected attaches it and
	    // moreContractSelected takes it away.
	    inputPanelAlt.add(owner.robotControlPanelAlt, "Center");

	    // Picks the starting card from the rows loaded before construction and sets the owner's
	    // discovery flag to match.
	    if( owner.table_.getRowCount() > 0 ) {
		owner.deviceDiscoveryWorked = true;
		mainPanelCardLayout.show(mainPanel, "table");
	    }
   	    else {
		owner.deviceDiscoveryWorked = false;
		mainPanelCardLayout.show(mainPanel, "input");
	    }



	    // Add buttons.
	    buttonPanel = new JPanel();
	    buttonPanel.setLayout(new BorderLayout());
	    add("East", buttonPanel);
	    innerButtonPanel = new JPanel();
	    innerButtonPanel.setLayout(new GridBagLayout());
		okButton = new CommonImageButton(OK_LABEL);
            GridBagConstraints c = new GridBagConstraints();
            c.gridx              = 0;
            c.gridy              = 0;
            c.weightx            = 1.0;
            c.weighty            = 1.0;
	    c.anchor	  	 = GridBagConstraints.NORTH;
	    // Ten-pixel insets around OK; the Cancel button below gets no top inset, so the gap
	    // between them stays ten pixels.
	    c.insets		 = new Insets(10, 10, 10, 10);
            c.fill               = GridBagConstraints.HORIZONTAL;
            ((GridBagLayout)innerButtonPanel.getLayout()).setConstraints(okButton, c);

            innerButtonPanel.add(okButton);
	    cancelButton = new CommonImageButton(CANCEL_LABEL);
            c = new GridBagConstraints();
            c.gridx              = 0;
            c.gridy              = 1;
            c.weightx            = 1.0;
            c.weighty            = 1.0;
	    c.anchor	  	 = GridBagConstraints.NORTH;
	    c.insets		 = new Insets(0, 10, 10, 10);
            c.fill               = GridBagConstraints.HORIZONTAL;
            ((GridBagLayout)innerButtonPanel.getLayout()).setConstraints(cancelButton, c);
            innerButtonPanel.add(cancelButton);

            buttonPanel.add("North", innerButtonPanel);
            add("East", buttonPanel);
	    add("Center", mainPanel);

	    // Event Listeners for this dialog.
	    okButton.addActionListener(this);
	    // The dialog handles its own buttons in actionPerformed.
	    cancelButton.addActionListener(this);

	    pack();
	}

	// setVisible()
	//
	public void setVisible(boolean b)
	{
	    // On each opening, records the field text as the baseline for change detection and
	    // collapses a More panel left open the last time.
	    if( b == true ) {
		saveSelection = 0;
		saveSelectionString = owner.inputField_.getText();
		// moreContractSelected already clears alternate, so the second assignment only repeats it.
		if( owner.alternate == true ) {
		    moreContractSelected();
		    owner.alternate = false;
		}

		mainPanel.validate();
		pack();
	    }	
	    if (false == b) {
						try {
		Thread.sleep(100);
						} catch (InterruptedException e) {
						}
	    }
	    super.setVisible(b);
	}

	// setSize()
	//
	public void setSize(Dimension d)
	{
	    int modifiedWidth, modifiedHeight;

	    // Make sure the width is at least what we've set as our preferred.
	    Insets dialogInsets = getInsets();
	    // Enforces minimum widths. For example, a request 200 pixels wide with 4-pixel insets
	    // grows to 258, then to the input field width if that is larger, then to the owner's
	    // preferred width plus the button panel width, such as 320 + 90 = 410. The height is at
	    // least 150 plus the insets.
	    modifiedWidth = d.width;
            modifiedWidth = Math.max(modifiedWidth, dialogInsets.left + 
				dialogInsets.right + preferredWidth);
	    Dimension barSize = owner.inputField_.getSize();
	    if (barSize != null) {
		// Make sure we are not too narrow to display the input bar
		modifiedWidth = Math.max(modifiedWidth, barSize.width); 
	    }
	    Dimension size = owner.getPreferredSize();
	    Dimension buttonSize = buttonPanel.getSize();
	    if (size != null && buttonSize != null) {
		// Make sure we are wide enough to display the button panel and the input bar
		int min = size.width + buttonSize.width;
		modifiedWidth = Math.max(modifiedWidth, min); 
	    }
	    modifiedHeight = Math.max(d.height, dialogInsets.top +
				dialogInsets.bottom + preferredHeight);
	    d.width = modifiedWidth;
	    d.height = modifiedHeight;
	    super.setSize(d);

	}

	// actionPerformed()
	//
        public void actionPerformed(ActionEvent event)
	{
            Object object = event.getSource();

	    // An action whose source is the owner's table is handled like OK.
	    if (object.equals(okButton) || object.equals(owner.table_))
            {
		okButtonSelected();
            }
	    else if (object.equals(cancelButton)) {
		cancelButtonSelected();
	    }	
	    else if (object.equals(moreButton)) {
	    	// The key decides the direction: the expand key opens the Alt panel, and anything else
	    	// closes it.
	    	if( moreButton.getKey().equals(BT_More_expand) ) {
		    moreExpandSelected();
	    	}
		else {
		    moreContractSelected();
		}
	    }
	}

	// okButtonSelected()
	//
	void okButtonSelected()
	{
	    String item = null;

	    // A hidden dialog ignores OK; otherwise it hides first and then works out the new text.
	    if (isVisible())	// only fire change messages while visible
			{
				setVisible(false);
				item = new String("");
				RobotInfo row = null;	
				// The table is used only when discovery found rows and More is not in use;
				// otherwise the manual fields below decide.
				if( owner.deviceDiscoveryWorked == true &&
				    owner.alternate == false) {
				    try{
					int selectedRow = owner.table_.getSelectedRow();

					// is it Windows?
				    	if( owner.isNT == true ) {

					// Reads the identifier through columnMap_, so setIsNT must have run to match
					// the table's columns.
					String identifier = (String) owner.table_.getValueAt(selectedRow,
						owner.columnMap_[IDENTIFIER]);

					identifier = owner.createIdentifierString(
			    			identifier);

						// A row with a blank device name is described by its coordinates plus the
						// identifier, and no path is stored.
						if( Util.isBlank((String)
						     owner.table_.getValueAt(
						     selectedRow,
					    	     owner.columnMap_[DEVICE_NAME])) ) {

					    //get scsi and device name.
					    item =  new String(
				    		    CH_Port+" "+
						    ((Integer) owner.table_.getValueAt(
						     selectedRow, 
					    	     owner.columnMap_[PORT])).toString()+ ", "+
						    CH_Bus+" "+
						    ((Integer) owner.table_.getValueAt(
						     selectedRow, 
					    	     owner.columnMap_[BUS])).toString()+ ", "+
						    CH_Target+" "+
						    ((Integer) owner.table_.getValueAt(
						     selectedRow, 
					    	     owner.columnMap_[TARGET])).toString()+ ", "+
						    CH_LUN+" "+
						    ((Integer) owner.table_.getValueAt(
						     selectedRow, 
					    	     owner.columnMap_[LUN])).toString() +
						    identifier);
					    owner.currentRobotPath_ = null;
					}
					else{

					    // A named device shows its name plus the identifier, and the name becomes
					    // the stored path.
					    item = new String(
	  					owner.table_.getValueAt(
						      selectedRow, owner.columnMap_[DEVICE_NAME])+
					    	      identifier);
					    owner.currentRobotPath_ = 
						    new String((String) 
						    owner.table_.getValueAt(
						      selectedRow, owner.columnMap_[DEVICE_NAME]));
					}
				    }
				    else{

					String identifier = (String) owner.table_.getValueAt(selectedRow,
						owner.columnMap_[IDENTIFIER]);

					identifier = owner.createIdentifierString(
			    			identifier);

					// On other platforms the device file column supplies both the text and the
					// stored path.
					item = new String(
	  					owner.table_.getValueAt(
						      selectedRow, owner.columnMap_[DEVICE_FILE])+
					    	      identifier);
					owner.currentRobotPath_ = 
						new String((String) 
						owner.table_.getValueAt(
						    selectedRow, owner.columnMap_[DEVICE_FILE]));
				    }
				}
				catch(Exception E){
				    // Any failure, such as no selected row, leaves the text empty and clears the
				    // stored path.
				    owner.currentRobotPath_ = null;
				    Debug.println("RobotDeviceOptionBox - Could not "+
						    "get selected cell when OK pressed.");
				}
	    		}
			    else {
				String path = null;
		    		// Manual entry reads whichever path field was on screen: the Alt field when
		    		// More is expanded.
		    		if (owner.alternate == true) {
		    	    	    path = owner.robotPathTextFieldAlt.getText();
		    		} else {
		    	    	    path = owner.robotPathTextField.getText();
		    		}

				if( owner.isNT == true && 
				    owner.isScsiEnabled == true ) {
		    		    // On Windows with coordinates enabled, a blank path falls back to the
		    		    // spinner values with no stored path.
		    		    if (Util.isBlank(path) == true ) {
					item = owner.createScsiString();
					owner.currentRobotPath_  = null;
		    		    }
		    		    else {
			    	    	item = new String(path);
					owner.currentRobotPath_  = new String(path);
		    		    }
				}
				else{
			    	    item = new String(path);
				    owner.currentRobotPath_  = new String(path);
				}
			    }
			    // The field and the listeners change only if the text differs from the text saved
			    // when the dialog opened.
			    if( item != null && (item.equals(saveSelectionString) == false) ) {
			    	owner.inputField_.setText(item);
				changes.firePropertyChange(SELECTION_PROPERTY,
				saveSelectionString, item);
			    }
			}

			// Focus returns to the option box on every OK, including an ignored one.
			owner.requestFocus();
    }
    
    // cancelButtonSelected()
    //
   void cancelButtonSelected()
    {
        // Cancel hides the dialog without touching the field or the stored path.
        setVisible(false);
        owner.requestFocus();
    }

	// moreExpandSelected()
	//
	void moreExpandSelected()
	{
	    // Attaches the Alt panel below, disables the label and table so that only manual entry
	    // applies, flips the button key and resizes through the setSize override.
	    add("South", inputPanelAlt);
	    moreButton.setKey(BT_More_contract);
	    moreButton.setText(BT_More_contract);
	    owner.dialogLabel_.setEnabled(false);
	    owner.table_.setEnabled(false);
	    owner.alternate = true;
	    setSize(getPreferredSize());
	    pack();
	    repaint();
	}

	// moreContractSelected()
	//
	void moreContractSelected()
	{
	    // Reverses moreExpandSelected: detaches the Alt panel, enables the table again and clears
	    // alternate.
	    remove(inputPanelAlt);
	    moreButton.setKey(BT_More_expand);
	    moreButton.setText(BT_More_expand);
	    owner.dialogLabel_.setEnabled(true);
	    owner.table_.setEnabled(true);
	    owner.alternate = false;
	    setSize(getPreferredSize());
	    pack();
	    repaint();
	}



        // addPropertyChangeListener()
        //
        public void addPropertyChangeListener(PropertyChangeListener listener) 
        {
            // The owner box registers here when the dialog is built, and it receives
            // selectionChanged events fired by okButtonSelected.
            changes.addPropertyChangeListener(listener);
        }
    

        // removePropertyChangeListener()
        //
        public void removePropertyChangeListener(PropertyChangeListener listener) 
        {
            changes.removePropertyChangeListener(listener);
        }
    
	// createTextArea()
	//
	private JTextArea createTextArea(String text)
	{
	    // Builds a read-only, word-wrapped message area four rows by thirty columns with a fixed
	    // plain Dialog font. mainPanel must exist before this is called, because its background is
	    // copied.
	    JTextArea textArea = new JTextArea(text, 4, 30);
	    textArea.setEditable(false);
	    textArea.setLineWrap(true);
	    textArea.setWrapStyleWord(true);
	    textArea.setBorder(null);
	    // set some reasonable font in case font not set elsewhere:
	    textArea.setFont(new Font("Dialog", Font.PLAIN, 12));
	    // don't want light gray, so set background to match container:
	    textArea.setBackground(mainPanel.getBackground());
	    
	    return textArea;
	}

	// showTableView()
	//
	protected void showTableView(boolean on)
	{
	    // Keeps the owner's discovery flag in step with the visible card, so OK and
	    // getSelectedScsiCoords read the table only while it is shown.
	    if( on == true ) {
		owner.deviceDiscoveryWorked = true;
		mainPanelCardLayout.show(mainPanel, "table");
	    }	
    	    else {
		owner.deviceDiscoveryWorked = false;
		mainPanelCardLayout.show(mainPanel, "input");
	    }
	}

    }
	




    // debugPrintln()
    //
    public void debugPrintln(int debugLevel, String s)
    {
        // Prefixes each message with the runtime class name and passes the level through to Debug.
        Debug.println(debugLevel, getClass().getName() + "-> " + s);
    }

}
