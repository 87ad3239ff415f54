package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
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
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * A PanelC displays the sharing hosts of a multihosted drive.
 */

public class PanelC extends MHDWizardPanel
	implements ItemListener, ListSelectionListener, ActionListener {

    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    private MyFilterModel filterModel_;

    protected JCheckBox checkbox;
    protected MultilineLabel label0;
    protected CommonLabel label1;

    protected CommonImageButton addButton;
    protected CommonImageButton removeButton;
    protected CommonImageButton changeButton;
    protected DriveSharingHostDialog addHostDialog;
    protected DriveSharingHostDialog changePathDialog;

    private HostAttrPortal hostAttrPortal_;

    // Sharing hosts as they are displayed in the table.
    //
    private DriveSharingHostInfo[] hosts_;

    private final int COL_HOST_NAME = 0;
    private final int COL_DRIVE_PATH = 1;

   private static ImageIcon ICON_GFs_mhdrive = new ImageIcon(
	imageLoader.getImage(LocalizedConstants.GFs_device_host, 
				 new JLabel()));


    public PanelC(DefaultWizardPanelArgSupplier supplier,
		  DeviceMgmtInf deviceMgmtInf,
		  HostAttrPortal hostAttrPortal) {

	super(2,
	      supplier,
	      vrts.nbu.admin.devicemgmt.LocalizedConstants.LB_PanelC_header,
	      vrts.nbu.admin.devicemgmt.LocalizedConstants.LB_PanelC_subheader,
	      false, 
	      deviceMgmtInf);

	hostAttrPortal_ = hostAttrPortal;
	
	debugHeader = "MM.mhdrives.PanelC";

	hosts_ = null;
    }


    //-------------------------- OPTIONAL OVERRIDE's -------------------------
    
    protected Component createMainPanel() {

	JPanel panel = new JPanel();
	    
	checkbox = new JCheckBox(
	    vrts.nbu.admin.devicemgmt.LocalizedConstants.LB_PanelC_chk, false);

	addButton = new CommonImageButton(vrts.LocalizedConstants.BTe_Add);
	removeButton = new CommonImageButton(vrts.LocalizedConstants.BT_Remove);
	changeButton = new CommonImageButton(
	    vrts.nbu.admin.devicemgmt.LocalizedConstants.BTe_Drive_Path);

	addButton.setActionCommand("Add");
	removeButton.setActionCommand("Remove");
	changeButton.setActionCommand("Drive Path...");


	String[] s = new String[] { "" };
	String text = Util.format(
	    vrts.nbu.admin.devicemgmt.LocalizedConstants.FMT_PanelC_0, s);
	label0 = new MultilineLabel(text);

	// One row high, as wide as the text plus the image
	label0.setSize(MHDWizardPanel.WIDE_TEXT_WIDTH +
			FormattedWizardPanel.IMAGE_WIDTH,
		       1);

	label1 = new CommonLabel(
	    vrts.nbu.admin.devicemgmt.LocalizedConstants.LBe_PanelC_1);


	// Create the table display of hostname/drive path pairs
	//
	
	myTableModel_ = new MyTableModel(PanelC.this);

	filterModel_ = new MyFilterModel(
	    PanelC.this, myTableModel_);

	tablePane_ = new JVTablePane(filterModel_);
	table_ = tablePane_.getTable();

	table_.addListSelectionListener(this);

	table_.adjustColumnWidthsToPreferredSize();
	table_.setShowGrid(true);

	tablePane_.setPreferredSize(
	    new Dimension(600, 50));


	checkbox.addItemListener(this);

	addButton.addActionListener(this);
	changeButton.addActionListener(this);
	removeButton.addActionListener(this);
	
	panel.setLayout(new GridBagLayout());

	// constrain(component, panel, anchor, fill, insets, weightx, weighty,
	//           gridwidth, gridheight)
	constrain(label0, panel, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 0, 0), 1.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);

	constrain(checkbox, panel, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.NONE,
		  new Insets(8, 0, 0, 0), 0.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);

	constrain(label1, panel, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.NONE,
		  new Insets(0, 0, 0, 0), 0.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);

	constrain(tablePane_, panel, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.BOTH,
		  new Insets(0, 0, 0, 8), 1.0, 1.0,
		  GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER);

	// Buttons are stacked on the right side of the table
	constrain(addButton, panel, GridBagConstraints.CENTER,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 5, 0), 0.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);

	constrain(removeButton, panel, GridBagConstraints.CENTER,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 5, 0), 0.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);

	// weighty=1 takes up the remaining vertical space below the buttons
	constrain(changeButton, panel, GridBagConstraints.NORTH,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0, 0, 0, 0), 0.0, 1.0,
		  GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER);


	return panel;
    }


    public void addNotify() {
	super.addNotify();

	// Painting label1 in the background colour hides it without changing the layout.
	// itemStateChanged shows it by making it red.
	label1.setForeground(this.getBackground());

	// Set label1 to italics typeface
	Font font = label1.getFont();
	// If the label has no font, a 12-point italic font is used.
	if (font == null) {
	    label1.setFont(new Font("SansSerif", Font.ITALIC, 12));
	}
	else {
	    label1.setFont(
		Util.deriveFont(font, Font.ITALIC));
	}

	label1.repaint();
    }


    // Handles Add, Drive Path and Remove clicks
    //
    public void actionPerformed(ActionEvent e) {
	if (e == null) return;

	Object source = e.getSource();
	if (source == null) return;

	// The cast assumes the source is one of the three CommonImageButtons registered below. cmd is
	// only used in debug messages.
	String cmd =
	    ((CommonImageButton)(e.getSource()
		    )).getActionCommand();


	// setBusy returns the previous state, so the click is handled only when no other click was in
	// progress. A click that arrives while busy is refused with a beep.
	if (!setBusy(true)) {

	    debugPrint(cmd + " Button clicked.");

	    setWaitCursor(true);
	    
	    if (source == addButton) {
	    
		// The dialog is created once and reused. initialize() reseeds it on every click.
		if (addHostDialog == null) {
	    
		    // 0 = add dialog
		    addHostDialog = new DriveSharingHostDialog(
			deviceMgmtInf_,
			hostAttrPortal_,
			0,
			null);
		}
	    
		// Seed the dialog for Add
		addHostDialog.initialize(null);
	    
		// Change to regular cursor for user to deal with the dialog
		setWaitCursor(false);
	    
		// Blocking call
		addHostDialog.setVisible(true);
	    
		if (addHostDialog.okClicked()) {
		    
		    boolean hostExists = false;
		    DriveSharingHostInfo newHost =
			addHostDialog.getDriveSharingHostInfo();
	    
		    if (newHost != null) {
			
			// Make sure we're not adding a duplicate hostname
		  	
			int hostCount = (hosts_ == null) ? 0 : hosts_.length;
			for (int i = 0; i < hostCount; i++) {
			    // Hostnames are compared with HostnameValidator.isSameHost rather than by string
			    // equality. The loop does not stop at the first match; any match rejects the add.
			    if (HostnameValidator.isSameHost(
				newHost.getHostname(), hosts_[i].getHostname())) {
			    
				// Found a duplicate name
				hostExists = true;
			    }
			}
			
			if (hostExists) {
			    displayErrorMessage(vrts.nbu.admin.devicemgmt.
				LocalizedConstants.
				    ERRORMSG_HOSTNAME_EXISTS_IN_LIST);
			}
			else {
			    // Find a new array size
			    
			    int newArraySize = (hosts_ == null) ?
				1 : hosts_.length + 1;
			    
			    // Build the array we'll display
			    
			    DriveSharingHostInfo[] newArray =
				new DriveSharingHostInfo[newArraySize];
			    
			    // Load first array entries with existing values in
			    // hosts_[]
			    
			    for (int i = 0; i < newArraySize-1; i++) {
				newArray[i] = hosts_[i];
			    }
			    
			    // Put the added host in the last element
			    
			    newArray[newArraySize-1] = newHost;
	    
			    // Add the new host to the mhdrive as well
			    mhDrive_.setSharingHosts(newArray);
			    displayHosts(newArray);
			}
		    }
		}
	    }

	    // Change the drive path of a single sharing host
	    //
	    else if (source == changeButton) {

		if (changePathDialog == null) {
		    
		    // 1 = drive path dialog
		    changePathDialog = new DriveSharingHostDialog(
			deviceMgmtInf_,
			hostAttrPortal_,
			1,
			null);
		}
	    
		DriveSharingHostInfo oldHost = getSelectedHost();
	    
		if (oldHost == null) {
		    errorPrint(
			"actionPerformed(): ERROR - " +
			"possible bug; Properties button was clicked, " +
			"but no host is selected in the table_.");
		    beep();
		    setWaitCursor(false);
		    setBusy(false);
		    return;
		}
		else {
		    String hostname = oldHost.getHostname();
		    if (Util.isBlank(hostname)) {
			errorPrint(
			    "actionPerformed(): ERROR - possible bug; " +
			    "Properties button was clicked, " +
			    "but selected host's name is blank/null.");
			beep();
			setWaitCursor(false);
			setBusy(false);
			return;
		    }
		    else {
			// If the selected sharing host has no drive path
			// yet, retrieve it from the before-drive.
			DriveInfo beforeDrive_ =
			    MHDWizardPanel.getBeforeDrive();
			if (beforeDrive_ != null) {
			    if (beforeDrive_ instanceof
				MultihostedDriveInfo) {
			    
				// A path is fetched from the before-drive only when the host has none yet and the
				// before-drive lists this host as sharing it. A path the user already set is never
				// overwritten.
				if (Util.isBlank(
				    oldHost.getDrivePath()) &&
				    ((MultihostedDriveInfo)beforeDrive_).
					isSharing(hostname)) {
				    
				    debugPrint(
					"actionPerformed(): " +
					"Retrieving drive path on " + hostname);
	
				    MultihostedDriveInfo mhBeforeDrive =
					(MultihostedDriveInfo)beforeDrive_;
	
				HostInfo hostInfo = deviceMgmtInf_.getHostInfo(
				    hostname, false);
			
				// Retrieve host's name fields...
				if (!hostInfo.isInfoComplete()) {
				    deviceMgmtInf_.setCompleteHostInfo(hostInfo,
								       false);
				    
				    // Set back to false
				    hostInfo.setInfoComplete(false);
				}

				// This writes into the hosts_ element itself, before the dialog opens. The
				// retrieved path therefore stays in hosts_ even if the user cancels the dialog.
				oldHost.setDrivePath(
				    mhBeforeDrive.getDrivePath(hostname));

				} // if isSharing
			    } // if mhdrive

			} // if have before drive

		    } // if have hostname

		} // if have host selected

	    
		// Seed the dialog
		changePathDialog.initialize(oldHost);
	    
		// Change to regular cursor for user to deal with the dialog
		setWaitCursor(false);
	    
		// Blocking call
		changePathDialog.setVisible(true);
	    
		if (changePathDialog.okClicked()) {
	    
		    DriveSharingHostInfo newHost =
			changePathDialog.getDriveSharingHostInfo();
	    
		    // Update the table_ in place - stay on the same row
		    int selectedRow = table_.getSelectedRow();
		    // A negative row means no selection, and the dialog result is then dropped.
		    if (0 <= selectedRow) {
			try {
			    // The selected view row is used directly as the index into hosts_. This holds only
			    // while the table rows match hosts_ one to one and in the same order, as
			    // displayHosts builds them.
			    hosts_[selectedRow] = newHost;
		
			    myTableModel_.setValueAt(hosts_[selectedRow
				    ].getHostname(),
				selectedRow,
				COL_HOST_NAME);
		
			    myTableModel_.setValueAt(hosts_[selectedRow
				    ].getDrivePath(),
				selectedRow,
				COL_DRIVE_PATH);
			}
			catch (Exception ex) {	
			    ex.printStackTrace(Debug.out);
			}
		    }
		}
	    }
	
	    // Remove from # shown in table   
	    else if (source == removeButton) {
		removeSelectedHost();
	    }

	    setBusy(false);
	}
	else {
	    debugPrint("doAction(): " +
		"Blocking a click on " + cmd + " button while " +
		"operation in progress.");
	    beep();
	}

	setWaitCursor(false);
    }


    // Guards against handling a button click while another one
    // is still in progress.
    //
    private boolean busyState = false;
    private Object busyLock = new Object();


    // Sets the new busy state and returns the previous one.
    private boolean setBusy(boolean newState) {
	boolean oldState;

	// The lock makes the read and write of busyState one step, so two callers cannot both see "not
	// busy".
	synchronized (busyLock) {
	    oldState = busyState;
	    busyState = newState;
	}

	return oldState;
    }


    //------------------------ PUBLIC METHODS -/-/-/-/-/-/-


    // Returns the sharing host of the selected table row, or null.
    //
    public DriveSharingHostInfo getSelectedHost() {

	try {
	    int i = table_.getSelectedRow();
	    if (i < 0) return null;
	
	    return hosts_[i];
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    e.printStackTrace(Debug.out);
	}
	catch (Exception e) {
	}

	return null;
    }
	    

    // Removes the selected sharing host from the table and from hosts_[].
    //
    public void removeSelectedHost() {

	try {

	    // Get row of selected item
	    //
	    int selectedRow = table_.getSelectedRow();
	
	    if (selectedRow < 0) {
		errorPrint(
		    "removeSelectedHost(): " +
		    "WARNING - no table_ row selected.");
		return;
	    }
	 
	    // Build the array we'll display
	    int newArraySize = 0;
	    if (hosts_ == null) {
		newArraySize = 0;
	    }
	    else {
		newArraySize = hosts_.length;
	    }

	    // Stays null if the last host is removed
	    DriveSharingHostInfo[] newArray = null;

	    // With 0 or 1 hosts the result stays null, and displayHosts(null) empties the table. For
	    // example, 3 hosts with row 1 removed gives [host0, host2]. mhDrive_ is not updated here;
	    // getNextArgument() copies hosts_ into it.
	    if (1 < newArraySize) {
	
		newArray = new DriveSharingHostInfo[newArraySize-1];
	    
		// Copy all hosts except the selected one
	    
		int j = 0;
		for (int i = 0; i < newArraySize; i++) {
		    
		    if (i != selectedRow) {
			newArray[j++] = hosts_[i];
		    }
		}
	    }
	
	    displayHosts(newArray);
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    e.printStackTrace(Debug.out);
	}
	catch (Exception e) {
	    e.printStackTrace(Debug.out);
	}

	// The rebuilt table has no selection, so the buttons that need one are turned off.
	changeButton.setEnabled(false);
	removeButton.setEnabled(false);
    }


    private void initTextAreas(String title) {

	String[] fmtArgs = new String[1];
	// A null title is formatted as an empty string.
	fmtArgs[0] = (title == null) ? "" : title;

	String text;

	text = Util.format(
	    vrts.nbu.admin.devicemgmt.LocalizedConstants.FMT_PanelC_0, fmtArgs);
	label0.setText(text);
    }


    //---------------- OVERRIDES OF MHDWizardPanel METHODS -/-/-/-/-/-/-


    public void initialize(Object arg) {
	setWaitCursor(true);

	String driveTitle = "";
	// Maybe triggers the itemListener
	checkbox.setSelected(false);

	displayHosts(null);
	
	// There is one flag per column, indexed like COL_HOST_NAME and COL_DRIVE_PATH. The host column
	// is always shown; the path column starts hidden.
	boolean filterInfo[] = new boolean[2];
	filterInfo[0] = true;
	filterInfo[1] = false;
	filterModel_.setFilter(filterInfo);
	
	if (arg != null && arg instanceof MultihostedDriveInfo) {

	    mhDrive_ = (MultihostedDriveInfo)arg;
	    
	    debugPrint("initialize(): " + mhDrive_.toString(true));

	    driveTitle = mhDrive_.getDriveName();

	    displayHosts(mhDrive_.getDriveSharingHosts());

	    initTextAreas(driveTitle);

	    makeSureHostInfoComplete(mhDrive_);

	} // if mhdrive non-null
	else {
	    debugPrint(
		"initialize(): ERROR - null or " +
		"non-MultihostedDriveInfo arg.");

	    initTextAreas(driveTitle);
	}

	setWaitCursor(false);
    }


    // For displaying an array of sharing hosts.  Sets the class-level
    // hosts_ to the array.  Sets the rows of the table_ based on the
    // contents of the hosts_ array.  If the array is null or empty,
    // the table_ display is left empty.
    //
    private void displayHosts(DriveSharingHostInfo[] hosts) {

	// Every call first empties the table. A null array and an empty array both leave it empty, but
	// only null returns early.
	myTableModel_.setData(new RowData[0]);

	hosts_ = hosts;

	int hostCount = (hosts == null) ? 0 : hosts.length;
	debugPrint("displayHosts(): #hosts=" + hostCount);

	if (hosts == null) {
	    removeButton.setEnabled(false);
	    changeButton.setEnabled(false);

	    return;
	}

	myTableModel_.setData(new RowData[0]);

	for (int i = 0; i < hostCount; i++) {

	    // Null entries get no row, so the rows would no longer line up with hosts_ indexes.
	    if (hosts_[i] == null) {
		continue;
	    }

	    myTableModel_.addRow(
		new RowData(hosts_[i].getHostname(),
			    hosts_[i].getDrivePath()));

	} // for ea. host

	table_.adjustColumnWidthsToPreferredSize();

	// Rebuilding the rows drops the selection, so both selection-dependent buttons start disabled.
	removeButton.setEnabled(false);
	changeButton.setEnabled(false);
    }
    
	
    public int getNextPanel() {
	return 8;
    }


    public Object getNextArgument() {

	// If no drive was passed to initialize, an empty drive is created so the next panel always
	// gets a non-null argument. hosts_ may still be null here.
	if (mhDrive_ == null) {
	    debugPrint("getNextArgument(): ERROR - null mhdrive; recovering...");
	    mhDrive_ = new MultihostedDriveInfo();
	}

	mhDrive_.setSharingHosts(hosts_);
	return mhDrive_;
    }
    
    
    //////////////////////////////////////////////////////////////////////
    // -/-/-/-/-/-/ begin JVTABLE EVENT AND DATA-HANDLING  -/-/-/-/-/-/-/-/

    
    // Handles the `Show drive paths' checkbox
    //
    public void itemStateChanged(ItemEvent e) {

	ItemSelectable source = e.getItemSelectable();

	if (source == null || source != checkbox) {

	    debugPrint(
		"itemStateChanged(): ATTENTION - untrapped event " + e);

	    return;
	}

	
	boolean showPaths = checkbox.isSelected();
	
	debugPrint("User " + (showPaths ? "checked" : "unchecked") +
		   " the `Show drive paths' checkbox");

	setWaitCursor(true);
			
	// Drive paths are only retrieved if the drive has not had
	// them retrieved yet.
	//
	if (showPaths && (mhDrive_ != null) &&
	    !mhDrive_.areDrivePathsRetrieved()) {
	    
	    debugPrint("Retrieving drive paths...");

	    // label1 is always laid out but normally drawn in the background colour. Turning it red
	    // makes it readable while the retrieval runs.
	    label1.setForeground(Color.red);
	    label1.setVisible(true);
	    label1.paintImmediately(0, 0, label1.getWidth(), label1.getHeight());

	    DriveInfo beforeDrive_ =
		    MHDWizardPanel.getBeforeDrive();

	    if (beforeDrive_ != null &&
		beforeDrive_ instanceof MultihostedDriveInfo) {

		MultihostedDriveInfo mhBeforeDrive =
		    (MultihostedDriveInfo)beforeDrive_;

		// Retrieve host name fields...
		makeSureHostInfoComplete(mhBeforeDrive);

		// Match the before-drive's sharing hosts with the
		// displayed ones and fill in missing drive paths.

		DriveSharingHostInfo mhdDriveSharingHosts[] =
		    mhBeforeDrive.getDriveSharingHosts();

		int mhdWizMHdSharingHostsLength =
		    (mhdDriveSharingHosts == null) ? 0 :
			mhdDriveSharingHosts.length;

		int panelCSharingHostsLength =
		    (hosts_== null) ? 0 :
			hosts_.length;

		for (int i = 0; i < mhdWizMHdSharingHostsLength; i++) {

		    if (mhdDriveSharingHosts[i] == null) {
			continue;
		    }

		    DriveSharingHostInfo mhdSharingHost =
			mhdDriveSharingHosts[i];

		    for (int j = 0; j < panelCSharingHostsLength; j++) {

			if (hosts_[j] == null) {
			    continue;
			}

			// Matching uses isSameHost rather than comparing the hostname strings.
			if (!mhdSharingHost.isSameHost(hosts_[j])) {
			    continue;
			}

			// Found it... now see if needs updating
			//
			if (Util.isBlank(
			    hosts_[j].getDrivePath())) {

			    hosts_[j].setDrivePath(mhdSharingHost.getDrivePath());
			}
			    
		    } // for ea. sharing host
		    	
		} // for ea. sharing host

	    } // if mhdrive

	    label1.setForeground(this.getBackground());

	}
	
	
	// The table is redisplayed so that paths filled in above become visible.
	displayHosts(hosts_);

	// The path column is shown only while the checkbox is checked.
	boolean filterInfo[] = new boolean[2];
	filterInfo[0] = true;
	filterInfo[1] = showPaths;
	filterModel_.setFilter(filterInfo);
	table_.adjustColumnWidthsToPreferredSize();


	setWaitCursor(false);

    }
    

    // Completes the HostInfo of the drive's device hosts and retrieves
    // the drive paths.  New multihosted drives are skipped.
    //
    private void makeSureHostInfoComplete(MultihostedDriveInfo mhDrive) {

	// The method returns at once for new multihosted drives, so retrieveDrivePaths is never called
	// for them. mhDrive and its drive info list must be non-null.
	if (mhDrive.isNewMultihostedDrive()) {
	    return;
	}

	HostInfo hostInfo = null;

	if (!mhDrive.isInfoComplete()) {

	    hostInfo = deviceMgmtInf_.getHostInfo(
		mhDrive.getDeviceHostname(), false);

	    if (!hostInfo.isInfoComplete()) {
		deviceMgmtInf_.setCompleteHostInfo(hostInfo, false, false);
		// Set back to false
		hostInfo.setInfoComplete(false);
	    }
	}
	    

	DriveInfo driveInfoList[] = mhDrive.getDriveInfoList();
		
	// Each drive whose info is incomplete has its device host completed before the paths are
	// retrieved.
	for (int i = 0; i < driveInfoList.length; i++) {
      
	    if (!driveInfoList[i].isInfoComplete()) {

		hostInfo = deviceMgmtInf_.getHostInfo(
		    driveInfoList[i].getDeviceHostname(), false);

		if (!hostInfo.isInfoComplete()) {
		    deviceMgmtInf_.setCompleteHostInfo(hostInfo, false, false);
		    // Set back to false
		    hostInfo.setInfoComplete(false);
		}
	    }
	}

	mhDrive.retrieveDrivePaths();
    }

	
    public void valueChanged(ListSelectionEvent e) {

	boolean hostSelected = true;

	int[] selectedRows = table_.getSelectedRows();
	// Change and Remove are enabled exactly when at least one row is selected.
	if (selectedRows == null || selectedRows.length < 1) {
	    hostSelected = false;
	}

	if (hostSelected) {
	    debugPrint(
		"Sharing host row selected: " + getSelectedHost());
	}

	changeButton.setEnabled(hostSelected);
	removeButton.setEnabled(hostSelected);
    }


    ///////////////////////// BEGIN PRIVATE HELPER CLASSES  ///////////

    static class MyFilterModel
	extends TableColumnSimpleFilter
	implements VTableIconModel {

	private final PanelC panel;

	public MyFilterModel(PanelC panel, TableModel model) {
	    super(model);

	    this.panel = panel;
	}

	/**
	 * Every row shows the same icon.
	 */
	public Icon getIcon(int row) {
	    return ICON_GFs_mhdrive;
	}
    }


    static class MyTableModel extends AbstractTableModel {

	private RowData[] rows_;
	private String[] columnHeaders;

	private final PanelC panel;

	public MyTableModel(PanelC panel) {

	    this.panel = panel;

	    rows_ = new RowData[0];

	    columnHeaders = new String[] {

		MMLocalizedConstants.CH_DeviceHost,
		MMLocalizedConstants.CH_DrivePath
	    };
	}


	// -------------------- ABSTRACT METHOD IMPLEMENTATIONS --------------

	public int getColumnCount() {
	    return columnHeaders.length;
	}

	public int getRowCount() {
	    return rows_.length;
	}

	public String getColumnName(int col) {
	    return columnHeaders[col];
	}

	public Object getValueAt(int row, int column) {
   
	    switch (column) {
			  
		case 0:
		    return rows_[row].getHostName();

		case 1:
		    return rows_[row].getDrivePath();

		default:
		    // Any column other than host name and drive path shows a single space.
		    return " ";
	    }
	}

	
	// -------------------- END ABSTRACT METHOD IMPLEMENTATIONS --------------

	public void setData(RowData[] rows) {
   
	    rows_ = rows;
	    fireTableDataChanged();
	}

	public void setValueAt(Object value, int row, int column) {

	    switch (column) {

		case 0:
		    rows_[row].setHostName((String)value);
		    break;

		case 1:
		    rows_[row].setDrivePath((String)value);
		    break;

		default:
		    break;
	    }

	    // Changing a single cell refreshes the whole table.
	    fireTableDataChanged();
	}

	public void addRow(RowData row) {

	    // Resize the rows_ array
	    
	    RowData[] newRows = new RowData[rows_.length + 1];
	    int i = 0;
	    while (i < rows_.length) {
		newRows[i] = rows_[i];
		i++;
	    }

	    // Add the RowData
	    newRows[rows_.length] = row;

	    rows_ = newRows;

	    fireTableDataChanged();
	}

	public Class getColumnClass(int column) {
	    return String.class;
	}

	
	// No column is editable.
	//
	public boolean isCellEditable(int row, int column) {

	    return false;
	}

	public RowData getRowObject(int row) {
	    return rows_[row];
	}
    }


    // One table row: a sharing host name and its drive path.
    //
    class RowData {

	private String hostName_ = null;
	private String drivePath_ = null;

	public RowData(String hostName, String drivePath) {
	    hostName_ = hostName;
	    drivePath_ = drivePath;
	}

	public String getHostName() {
	    return hostName_;
	}

	public String getDrivePath() {
	    return drivePath_;
	}

	public void setHostName(String hostName) {
	    hostName_ = hostName;
	}

	public void setDrivePath(String drivePath) {
	    drivePath_ = drivePath;
	}
    }
}
