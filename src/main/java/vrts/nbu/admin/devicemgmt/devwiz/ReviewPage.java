/*
 * Shows the devices found by the device wizard in a read-only five-column table so the user can
 * review them before moving on. initialize rebuilds the rows each time the page is entered. Each
 * drive becomes one row per sharing host, or a single row. Each locally attached robot becomes one
 * row, followed by rows for its drives. The table model holds RowData objects that keep their
 * source device, so a selected row leads back to it: valueChanged enables the Limitations button
 * only for devices with unusability reasons, and actionPerformed shows those reasons. Whether any
 * devices were found decides both the next panel and the message shown on execution.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.TableColumnSimpleFilter;
import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * Wizard page listing the detected devices for review
 */
public class ReviewPage extends DeviceWizardPanel 
    implements ActionListener, ListSelectionListener, ExecuteWizardPanel
{
    // icons for limitations drive/robot
    private static Image IMAGE_GFs_drive_notpermitted = null;
    /**
     * Both not-permitted images are loaded lazily on first use and then shared by every instance,
     * since the fields are static.
     */
    private static Image IMAGE_GFs_robot_notpermitted = null;

    protected CommonLabel label3_;
    protected MultilineLabel label2_;
    protected MultilineLabel label4_;

    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    private MyFilterModel filterModel_;
    private CommonImageButton button_;
    /**
     * Device list from getDevices(), holding DriveInfo and RobotInfo objects; it is kept after
     * initialize so getNextPanel and startExecution can test whether anything was found.
     */
    private Vector devices_;
    /**
     * Created on the first call to getHelpTopicInfo and reused afterwards.
     */
    private HelpTopicInfo helpTopicInfo_ = null;

    // these must match the order of the column headings
    private static final int COL_NAME 		= 0;
    private static final int COL_HOST	 	= 1;
    private static final int COL_NBU_STATE 	= 2;
    private static final int COL_SERIALIZED	= 3;
    /**
     * The values 0 to 4 index both the filterIt array in initialize and the switch in getValueAt,
     * so adding a column means changing getColumnCount, the header array and the array size of 5
     * together.
     */
    private static final int COL_LIMITATIONS	= 4;

 
    /**
     * constructor setting title/message
     */
    public ReviewPage(DefaultWizardPanelArgSupplier supplerIn) {
	super(6, supplerIn,
 	    LocalizedConstants.LB_Backup_Devices,
 	    LocalizedConstants.LB_PanelD2_0, 
	    false);
	    
	debugHeader_ = "DEVWIZ.ReviewPage";
    }
    
    protected Component createMainPanel() {
	JPanel panel = new JPanel();

	label2_ = new MultilineLabel(LocalizedConstants.LB_ReviewPage_1);

	label3_ = new CommonLabel(LocalizedConstants.LBc_Backup_Devices,
	                          2);

	label4_ = new MultilineLabel(LocalizedConstants.LB_ReviewPage_2);

 	// Starts disabled; valueChanged turns it on only when the selected row's device has
 	// unusability reasons.
 	button_ = new CommonImageButton(LocalizedConstants.BT_Limitations);
 	button_.setEnabled(false);
	button_.addActionListener(this);

	myTableModel_ = new MyTableModel(this);
	filterModel_ = new MyFilterModel(this, myTableModel_);
	// The table pane is built on the column filter, which wraps the row model; selection changes
	// on the table reach valueChanged through the listener added below.
	tablePane_ = new JVTablePane(filterModel_);
	table_ = tablePane_.getTable(); 
	table_.addListSelectionListener(this);

	panel.setLayout(new GridBagLayout());
	constrain(label2_, 
		         panel,
		         GridBagConstraints.NORTHWEST,
		         GridBagConstraints.HORIZONTAL,
		         new Insets(0,0,0,20), 0.0,0, 0, 1);
	constrain(label3_, 
		         panel, 
		         GridBagConstraints.WEST,
		         GridBagConstraints.HORIZONTAL,

		         new Insets(0,0,0,0), 0.0,0, 1, 1);

 	constrain(button_, panel, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
 		new Insets(0,0,5,0), 0,0, 0, 1);

	constrain(tablePane_,
		         panel, 
		         GridBagConstraints.NORTHWEST,
		         GridBagConstraints.BOTH,
		         new Insets(0,0,0,0), 1.0,1.0, 0, 1);

	constrain(label4_, 
		         panel, 
		         GridBagConstraints.NORTHWEST,
		         GridBagConstraints.HORIZONTAL,
		         new Insets(5,0,0,0), 0.0,0, 0, GridBagConstraints.REMAINDER);

	return panel;	
    }

    /**
     * Fills the table with the detected devices
     * @param arg Object the object argument back from previous page
     */
    public void initialize(Object arg) {
	// Reset before refilling: the button goes off and the model is emptied, so re-entering the
	// page does not append rows to those of an earlier visit.
	button_.setEnabled(false);
	myTableModel_.setData(new RowData[0]);		// start clean
	
	// One flag per column, indexed by the COL_ constants; only the host flag varies, being the
	// negation of isBusinesServer().
	boolean[] filterIt = new boolean[5];
	filterIt[COL_NAME] = true;			// always
	filterIt[COL_HOST] = !isBusinesServer();	// only for busines server
	filterIt[COL_NBU_STATE] = true;			// always
	filterIt[COL_SERIALIZED] = true;		// always
	filterIt[COL_LIMITATIONS] = true;		// always

	filterModel_.setFilter(filterIt);

	// get a list of all of the devices
	devices_ = getDevices();

	// if there are no devices, just enable the buttons
	if (devices_ == null || devices_.size() < 1) {	
	    // With nothing found the table stays empty and no row is selected; getNextPanel then
	    // returns 10 and startExecution shows the no-devices message.
	    setEnabled(8102, true);
	    setEnabled(8103, true);
	    setEnabled(8101, true);
	    return;
	}

	Enumeration enumm = devices_.elements();
	Object obj = null;
	while (enumm.hasMoreElements()) {
	    obj = enumm.nextElement();
	    // Rows follow the vector order. A robot's row, unless it is skipped as remote, is followed
	    // by rows for its drives, and those drives are added even when the robot row is skipped.
	    if (obj instanceof DriveInfo) {
		DriveInfo dInfo = (DriveInfo)obj;
		addDevice(dInfo);
	    } else if (obj instanceof RobotInfo) {
		RobotInfo rInfo = (RobotInfo)obj;
		addDevice(rInfo);
		
		/**
		 * be sure to add all of the devices connected to this robot
		 */
		DriveInfo[] drives = rInfo.getDriveInfo();
		// A null drive array counts as zero drives; null entries are skipped here and again inside
		// addDevice.
		int numDrives = drives == null ? 0 : drives.length;
		for (int ii = 0; ii < numDrives; ii++) {
		    if (drives[ii] != null) {
			addDevice(drives[ii]);
		    }
		}

	    } else {
		// Entries of any other type are logged and left out of the table.
		errorPrint("initialize(): ERROR - unknown device Object: "+ obj);
	    }
	}

	// always select on first device...
	if (myTableModel_.getRowCount() > 0) {
	    // Only done when at least one row was added, since an empty table has no row 0 to select.
	    table_.setRowSelectionInterval(0, 0);
	    table_.adjustColumnWidthsToPreferredSize();
	}

	// enable the buttons
	setEnabled(8102, true);
	setEnabled(8103, true);
	setEnabled(8101, true);
    }

    /**
     * Add drive to the list of drives (need to handle multihosted here!)
     */
    private void addDevice(DriveInfo drive) {
        if (drive == null) {
            return;
        }
	String state = "";

	// Config status 0, 1 and 2 map to Configured, Unconfigured and Unusable; any other value
	// leaves the state column empty.
	switch(drive.getConfigStatus()) {
	  case 0:
	    state = LocalizedConstants.LB_Configured;
	    break;
	  case 1:
	    state = LocalizedConstants.LB_Unconfigured;
	    break;
	  case 2:
	    state = LocalizedConstants.LB_Unusable;
	    break;
	}

	String serial = (drive.isSerialized() ? vrts.LocalizedConstants.LB_Yes : 
		vrts.LocalizedConstants.LB_No);

	// The table only shows whether reasons exist; the full text is read again from the device when
	// the Limitations button is pressed.
	String limitations = 
	    (Util.isBlank(drive.getUnusabilityReasons()) ? 
		vrts.LocalizedConstants.LB_None :
		LocalizedConstants.LB_Yes_see_limitations);

	// check to see if the robot type is supported on this host
	boolean isSupportedRobotType = isRobotTypeSupported(drive);
	if (Debug.doDebug(4)) {
	    debugPrint("drive " + drive.getDriveName() + 
		    "'s robot type (" + drive.getRobotTypeIdentifier() +
		    ") is " + (isSupportedRobotType ? "" : "not ") +
		    "supported");
	}

	// Computed once and shared by every row this drive produces; each row wraps it in its own
	// ImageIcon.
	Image icon = getImage(drive, isSupportedRobotType);

	// handle mulitihost drive
	if (drive.isMultihosted()) {
 	    // The cast relies on isMultihosted() being true only for MultihostedDriveInfo objects.
 	    MultihostedDriveInfo mDrive = (MultihostedDriveInfo)drive;
	    DriveSharingHostInfo dsh[] = mDrive.getDriveSharingHosts();
	    int count = dsh == null ? 0 : dsh.length;
 	    // With two sharing hosts, two rows are added that differ only in the host column and point
 	    // to the same drive. A null or empty host array falls through to the single-row case
 	    // below. An array holding only nulls adds no row, because the method still returns.
 	    if (count != 0) {
		for (int ii = 0; ii < count; ii++) {
		   if (dsh[ii] != null) {
			myTableModel_.addRow(new RowData(
			   dsh[ii].getHostname(), //hostname 
			   collapseWhitespace(drive.getInquiryString()), // drive name 
			   state, //state 
			   drive.isSerialized() ? 
				vrts.LocalizedConstants.LB_Yes : 
				vrts.LocalizedConstants.LB_No, //serialized
			   limitations, // limitations 
			   new ImageIcon(icon), // type
			   drive));
		   }
		}
		return;
	    }
	} 
        // add single drive
	myTableModel_.addRow(new RowData(
		    drive.getDeviceHostname(), //hostname 
		    collapseWhitespace(drive.getInquiryString()), // drive name 
		    state, //state 
		    drive.isSerialized() ? 
			vrts.LocalizedConstants.LB_Yes : 
			vrts.LocalizedConstants.LB_No, //serialized
		    limitations, // limitations 
		    new ImageIcon(icon), // type
		    drive));
    }

    /**
     * Helper function - returns the proper image icon
     * 
     */
    private static Image getImage(DriveInfo drive, 
	    boolean isSupportedRobotType)
    {
	if (drive == null) {
	    return null;
	}

 	// A drive that is unusable (status 2), or whose robot type is not supported on this host, gets
 	// the not-permitted image, loaded once into the static field; otherwise the device-management
 	// image for that drive is used.
 	if ((drive.getConfigStatus() == 2) ||
 	     (! isSupportedRobotType)) {
 	    if (IMAGE_GFs_drive_notpermitted == null) {
 		IMAGE_GFs_drive_notpermitted =
 		    Util.getImage(LocalizedConstants.URL_GFs_drive_notpermitted);
 	    }
 	    return IMAGE_GFs_drive_notpermitted;
 	}
 	return CommonDeviceMgmt.getImage(drive);
    }
	
    /**
     * Add robot to the list of drives
     */
    private void addDevice(RobotInfo robot) {
        if (robot == null) {
            return;
        }
	// A blank inquiry string marks the robot as remote; it gets no row, though initialize still
	// adds its drives.
	if (Util.isBlank(robot.getInquiryString())) {
	    // it is a remote robot -- don't show it here
	    if (Debug.doDebug(4)) {	
		debugPrint("addDevice(): Not showing this robot b/c it is " +
			"remote: " + robot);
	    }
	    return;
	}

 	Image icon;
 	// Status 2 (unusable) selects the not-permitted robot image; each image is loaded on first
 	// need and then reused.
 	if (robot.getConfigStatus() == 2) {
 	    if (IMAGE_GFs_robot_notpermitted == null) {
 		IMAGE_GFs_robot_notpermitted = 
 		    Util.getImage(LocalizedConstants.URL_GF_robot_notpermitted);
 	    }

 	    icon = IMAGE_GFs_robot_notpermitted;
 	} else {
	    if (IMAGE_GFs_robot == null) {
		IMAGE_GFs_robot = Util.getImage(LocalizedConstants.URL_GFs_robot);
	    }
	    icon = IMAGE_GFs_robot;
	}

	String state = "";
	switch(robot.getConfigStatus()) {
	  case 0:
	    state = LocalizedConstants.LB_Configured;
	    break;
	  case 1:
	    state = LocalizedConstants.LB_Unconfigured;
	    break;
	  case 2:
	    state = LocalizedConstants.LB_Unusable;
	    break;
	}

	String serial = (robot.isSerialized() ? vrts.LocalizedConstants.LB_Yes : 
		vrts.LocalizedConstants.LB_No);

	String limitations = 
	    (Util.isBlank(robot.getUnusabilityReasons()) ? 
		vrts.LocalizedConstants.LB_None :
		LocalizedConstants.LB_Yes_see_limitations);

	// A robot always yields exactly one row, with its device host in the host column.
	myTableModel_.addRow(new RowData( 
		    robot.getDeviceHostname(), //hostname 
		    collapseWhitespace(robot.getInquiryString()), // drive name 
		    state, //state 
		    serial,		// serialized
		    limitations,	// limits
		    new ImageIcon(icon), // type
		    robot));
    }

    /**
     * Activate button
     * 'Limitations'
     */
    public void actionPerformed(ActionEvent ae) {

	// setBusy(true) returns the previous state, so only a call that finds the page idle goes on; a
	// second click arriving meanwhile sees true and only beeps.
	if (!setBusy(true)) {
	    debugPrint("actionPerformed(): ");
	    GlobalDeviceInfo device = getSelectedDevice();

	    // With no selection the busy flag is cleared again, so later clicks still work.
	    if (device == null) {
		setBusy(false);
		return;
	    }
	    String info = "";
	    // A device of any other type leaves info as an empty string for the dialog.
	    if (device instanceof DriveInfo) {
		DriveInfo dInfo = (DriveInfo)device;
		info = dInfo.getUnusabilityReasons(); 
	    } else if (device instanceof RobotInfo) {
		RobotInfo rInfo = (RobotInfo)device;
		info = rInfo.getUnusabilityReasons(); 
	    }

	    // put up the dialog
	    displayInfoMsg(LocalizedConstants.DG_LIMITATIONS, info);
	    // Clearing the flag after the dialog returns lets the next click through.
	    setBusy(false);

	} else {
	    debugPrint("doAction(): Blocking a double-click " +
		"while operation in progress.");
	    beep();
	    return;
	}
	
    }

    // used to block actions while in progress
    private boolean busyState = false;
    private Object busyLock = new Object();

    /**
     * Avoid some double-clicking problems...
     */
    private boolean setBusy(boolean newBusyState) {
	boolean oldBusyState = false;
	// The read and the write happen under one lock, so two callers cannot both see false and both
	// proceed; the value returned is the state before this call.
	synchronized (busyLock) {
	    oldBusyState = busyState;
	    busyState = newBusyState;
	}
	return oldBusyState;
    }

    /** 
     * Handle selection change to change state of button
     */
    public void valueChanged(ListSelectionEvent lse) {
	// Recomputed on every selection change; with no selection, or a device with blank reasons, the
	// button is disabled.
	GlobalDeviceInfo device = getSelectedDevice();
	String info = "";
	if (device != null) {
	    if (device instanceof DriveInfo) {
		DriveInfo dInfo = (DriveInfo)device;
		info = dInfo.getUnusabilityReasons(); 
	    } else if (device instanceof RobotInfo) {
		RobotInfo rInfo = (RobotInfo)device;
		info = rInfo.getUnusabilityReasons(); 
	    }
	}
	button_.setEnabled(! Util.isBlank(info));	
    }

    /**
     * Got the selected device - if any
     */
    private GlobalDeviceInfo getSelectedDevice() { 
	GlobalDeviceInfo device = null;

	// Only the first selected row counts; its index is used directly on the row model to find the
	// RowData and the device it was built from.
	int indicies[] = table_.getSelectedRows();
	boolean gotSelection = (indicies != null && indicies.length > 0);
	if (gotSelection) {
	    RowData data = myTableModel_.getRowObject(indicies[0]);
	    device = data.getTheDevice();
	}
	return device;
    }

    /**
     * The choice depends only on devices_ as set by the last initialize: null or empty leads to
     * panel 10, anything else to panel 7.
     */
    public int getNextPanel() {
	// get a list of all of the devices
	if (devices_ == null || devices_.size() < 1) {	
	    // go to the 'create disk storage unit' wizard
	    debugPrint("getNextPanel(): Returning 'Create disk storage unit'");
	    return 10;
	} else {
	    // go to the 'Drag & Drop Config Tree'
	    debugPrint("getNextPanel(): Returning Drag & Drop Config Tree");
	    return 7;
 	}


    }

    /**
     * No data is passed on to the next panel.
     */
    public Object getNextArgument() {
	return null;
    }

    public boolean helpPageAvailableHere() {
	return true;
    }

    public HelpTopicInfo getHelpTopicInfo() {

	String path = "Wizard";
	// Built on the first request and cached for later ones.
	if (helpTopicInfo_ == null) {

 	    helpTopicInfo_ =
 		new HelpTopicInfo(path, "MMDevWizReview");
	}
	return helpTopicInfo_;
    }

    public void startExecution() {
        // Shows the informational dialog only when nothing was detected; otherwise it does
        // nothing.
        if (devices_ == null || devices_.size() < 1) {	
	    displayInfoMsg(vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, 
		LocalizedConstants.INFOMSG_NO_DEVICES_DETECTED);
	}
    }

    // always allow moving to the next page
    public boolean nextClicked() {
	return true;
    }

    /**
     * Column filter that also supplies the row icons
     */
    static class MyFilterModel
	extends TableColumnSimpleFilter
	implements VTableIconModel {
	private final ReviewPage reviewPage_;

	public MyFilterModel(ReviewPage reviewPage, TableModel model) {
	    super(model);
	    reviewPage_ = reviewPage;
	}

	/**
	 * Row icons come straight from the wrapped model; the cast depends on createMainPanel always
	 * wrapping a MyTableModel.
	 */
	public Icon getIcon(int row) {
	    return ((MyTableModel)model).getIcon(row);
	}
    }

    /**
     * Table model for the reviewed devices
     */
    static class MyTableModel extends AbstractTableModel {
         /**
          * Grown by one element per addRow and replaced wholesale by setData.
          */
         private RowData[] rows_;
         private String[] columnHeaders;
	 private final ReviewPage reviewPage_;

	 public MyTableModel(ReviewPage reviewPage) {
	     reviewPage_ = reviewPage;
	     rows_ = new RowData[0];
	     columnHeaders = new String[] {
				    vrts.nbu.LocalizedConstants.CH_Device, 
				    LocalizedConstants.CH_Host, 
				    vrts.nbu.LocalizedConstants.CH_State, 
				    LocalizedConstants.CH_Serialized,
				    vrts.nbu.LocalizedConstants.CH_Limitations
   				   };
	 }
         public int getColumnCount() {
	     // Must agree with the five headers and the COL_ constants.
	     return 5;
	 }
         public int getRowCount() {
	     return rows_.length;
	 } 
         public String getColumnName(int column) {
	     return columnHeaders[column];
	 }
         /**
          * An unknown column index yields a single space instead of an exception; an out-of-range
          * row index still throws.
          */
         public Object getValueAt(int row, int column) {
	     switch (column) {
		 case COL_NAME:
		     return rows_[row].getDevice();
		 case COL_HOST:
		     return rows_[row].getHostName();
		 case COL_NBU_STATE:
		     return rows_[row].getState();
		 case COL_SERIALIZED:
		     return rows_[row].getSerial();
		 case COL_LIMITATIONS:
		     return rows_[row].getLimits();
	     }
	     return " ";
	 }

         public void setData(RowData[] rows) {
 	    rows_ =  rows;
 	    fireTableDataChanged();
         }

         public void addRow(RowData row) {
 	     // Each add copies the whole array: with 3 rows a new array of 4 is made, indices 0 to 2
 	     // are copied and the new row goes at 3. Every add also fires a full data-changed event.
 	     RowData[] rows =  new RowData[rows_.length+1];
 	     for (int ii = 0; ii < rows_.length; ii++) {	// copy existing elements
 		 rows[ii] =  rows_[ii];
 	     }
 	     rows[rows_.length] = row;		// add on the new one
 	     rows_ =  rows;			// save it...
 	     fireTableDataChanged();
         }

         /**
          * Every column reports String, matching the RowData getters.
          */
         public Class getColumnClass(int column) { 
      	     return java.lang.String.class;
         }

         public boolean isCellEditable(int row, int column) {
	     return false;
	 }

         public Icon getIcon(int row) {
	     return rows_[row].getIcon();
	 }

         public RowData getRowObject(int row) {
	     return rows_[row];
	 }

    }

    /**
     * data for each entry in table
     */
    class RowData {
	private String hostName_ = null;
	private String device_ = null;
	private String state_ = null;
	private String serial_ = null;
	private String limits_ = null;
	private Icon icon_ = null;
	// must set this one at class creation time
	private GlobalDeviceInfo theDevice_;
	/**
	 * The device reference lets a selected row lead back to the DriveInfo or RobotInfo that
	 * produced it; for a multihosted drive several rows share one reference.
	 */
	public RowData(
	    String hostName,
	    String device,
	    String state,
	    String serial,
	    String limits,
	    Icon icon,
	    GlobalDeviceInfo theDevice)
	{
	    super();
	    hostName_ = hostName;
	    device_ = device;
	    state_ = state;
	    serial_ = serial;
	    limits_ = limits;
	    icon_ = icon;
	    theDevice_ = theDevice;
	}

	public String getHostName() { return hostName_; }
	public String getDevice() { return device_; }
	public String getState() { return state_; }
	public String getSerial() { return serial_; }
	public String getLimits() { return limits_; }
	public Icon getIcon() { return icon_; }
	public GlobalDeviceInfo getTheDevice() { return theDevice_; }
    }
}
