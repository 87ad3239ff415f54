/*
 * Shows a drive's details as rows of field label and value label, grouped into a properties panel,
 * a status panel and a table of hosts that share the drive. createControlPanel fills fieldLabels_
 * and builds the sharing-hosts panel. addControlPanels then copies getControls() into
 * displayLabels_ and stacks the three panels. createSharedDriveTablePanel only returns the panel
 * that createControlPanel stored, so createControlPanel must run for SHARING_HOSTS_STATUS before
 * addControlPanels. On each model change, stateChanged lets the superclass refresh the values,
 * shows or hides the robotic property groups, and then sends a ChangeEvent to this panel's own
 * listeners.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.BitSet;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.resettable.ConfigDisplayerPanelAbs;
import vrts.common.utilities.resettable.ResettableControl;
import vrts.common.utilities.resettable.ResettableLabel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
*Panel displaying the details of a drive.
*<P>Holds the field labels and the display labels {@link ResettableLabel}
*of the property panels, plus the panel with the hosts sharing the drive.
*/
class DriveDetailsPanel extends ConfigDisplayerPanelAbs
	implements DeviceMonitorConstants, LocalizedConstants {
	
	/**
	 * Set by createControlPanel and returned as is by createSharedDriveTablePanel; it is null
	 * until createControlPanel has run for SHARING_HOSTS_STATUS.
	 */
	private JPanel sharingHostsStatusPanel_;
	private HostAttrPortal hostAttrPortal_;
	private String hostname_;
	/**
	 * Indexed by control number and filled by createControlPanel, so any control number must be
	 * below 39; getControlPanelText has text only for 0 to 37.
	 */
	private CommonLabel[] fieldLabels_ = new CommonLabel[39];
	/**
	 * Uses the same indexes as fieldLabels_; createPropertyPanel puts entry n in the same grid row
	 * as fieldLabels_[n].
	 */
	private ResettableLabel[] displayLabels_;
	/**
	 * Entry i is shown or hidden by stateChanged using model_.isPropertyGroupApplicable(i): 0
	 * holds controls 17-20, 1 holds 21-24 and 2 holds only 25.
	 */
	private JPanel[] propPanels_ = new JPanel[3];
	private DriveDetailsModel model_;
	/**
	 * Listeners notified by fireChangeEvent after each model change that is handled.
	 */
	private EventListenerList changeListeners_ = new EventListenerList();
	
	private JVTable sharingHostsStatusTable_;
	/**
	 * Model behind the shared-hosts table; it is created in createSharingHostsStatusPanel and
	 * emptied or refilled by setData and removeAllRows.
	 */
	private MyTableModel tableModel;
	
	
	public DriveDetailsPanel(HostAttrPortal hostAttrPortal,
	String hostname, DriveDetailsModel model) {
	
	super(model, new GridBagLayout(), "DMTR2.DriveDetailsPanel-> ");
		hostAttrPortal_ = hostAttrPortal;
		hostname_ = hostname;
		model_ = model;
		
		// Runs only after the three fields above are set, so anything it reaches can use the
		// portal, host name and model.
		super.init();
		
	}
	
	public void addChangeListener(ChangeListener aChangeListener) {
		changeListeners_.add(ChangeListener.class, aChangeListener);
	}
	
	public void removeChangeListener(
		ChangeListener aChangeListener
	) {
		changeListeners_.remove(ChangeListener.class, aChangeListener);
	}
	
	public void stateChanged(ChangeEvent e) {
	
		// Read before delegating, so a null result skips the superclass refresh, the visibility
		// update and the outgoing event.
		BitSet changedSpecs = model_.getChangedSpecs();
		
		if (changedSpecs == null) {
			errorPrint("stateChanged(): ERROR - model_.getChangedSpecs()" +
			" returned null");
			
			return;
		}
		
		// Route events to the super class to make the changed fields display.
		super.stateChanged(e);
		
		// Only a change to spec 1001 or 1004 recomputes group visibility; the loop then asks the
		// model about groups 0, 1 and 2.
		if (changedSpecs.get(1001) || changedSpecs.get(1004)) {
		
			for (int i = 0; i < propPanels_.length; i++) {
			
				propPanels_[i].setVisible(model_.isPropertyGroupApplicable(i));
			}
		}
			
		// Fired after every change with a non-null spec set, whether or not group visibility was
		// recomputed.
		fireChangeEvent();	
		
	}	//	end of method stateChanged
	
	/**
	*Add the drive properties, drive status and shared drive hosts panels.
	*/
	protected void addControlPanels() {
		
		ResettableControl[] controls = getControls();
		
		// Filled before any panel is built, because createPropertyPanel reads displayLabels_ by
		// control number.
		displayLabels_ = new ResettableLabel[controls.length];
		
		for (int i = 0; i < controls.length; i++) {
			
			displayLabels_[i] = (ResettableLabel) controls[i];
		}
		
		// Rows 0 and 1 take no extra height (weighty 0.0), while the shared-hosts panel in row 2
		// has weighty 1.0 and takes all extra height on resize.
		GUIHelper.addTo(this,
			createDrivePropertiesPanel(),
			0,0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			NO_INSETS,
			1.0, 0.0);
		
		GUIHelper.addTo(this,
			createDeviceMonitorPanel(),
			0,1,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			NO_INSETS,
			1.0, 0.0);
		
		GUIHelper.addTo(this,
			createSharedDriveTablePanel(),
			0,2,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			NO_INSETS,
			1.0, 1.0);
		
	}
	
	/**
	*Apply given value to given item.
	*
	*/
	protected void applyValueToControl(int specNumber,
	int controlIndex) {
	
		//the last item is the component displaying the list of hosts sharing
		//the drive
		if (controlIndex == SHARING_HOSTS_STATUS &&
			(specNumber == 1001 ||
			specNumber == 1004 ||
			specNumber == 1003)
		) {
		
			// Spec 1003 empties the table, while 1001 and 1004 reload it from the model; the early
			// return keeps these cases away from the superclass.
			if (specNumber == 1003) {
				
				removeAllRows();
			}
			else {
				
				updateHostsStatusTable();
			}
			
			return;
		}
		
		super.applyValueToControl(specNumber, controlIndex);
		
	}	//	end of method applyValueToControl
	
	/**
	*control is not used here.
	*/
	protected Component createControlPanel(int controlNumber,
											ResettableControl control) {
		
		// The sharing-hosts control gets the whole table panel instead of a field label, and the
		// panel is kept for createSharedDriveTablePanel.
		if (controlNumber == SHARING_HOSTS_STATUS) {
		
			sharingHostsStatusPanel_ = createSharingHostsStatusPanel();
			
			return sharingHostsStatusPanel_;
		}
		
		fieldLabels_[controlNumber] = new CommonLabel(getControlPanelText(controlNumber));
		
		return fieldLabels_[controlNumber];
	}

	protected String getControlPanelText(int controlNumber) {
		
		// The builders group these numbers by range: 0-16 identification, 17-25 location groups,
		// 26-31 and 32-37 the two status columns; any other number gives an empty string.
		switch (controlNumber) {
		
			case 0:
				return LBc_Drive_Name;
					
			case 1:
				return LBc_Device_Host;
					
			case 2:
				return LBc_World_Wide_ID;
					
			case 3:
				return LBc_Serial_Number;
					
			case 4:
				return LBc_Drive_Index;
					
			case 5:
				return LBc_Drive_Path;
					
			case 6:
				return LBc_Drive_Type;
					
			case 7:
				return LBc_Drive_Comment;
					
			case 8:
				return LBc_Inquiry_String;
					
			case 9:
				return LBc_Cleaning_Frequency;
	
			case 10:
				return LBc_Shared_Drive;
					
			case 11:
				return LBc_Volume_Database_Host;
					
			case 12:
				return LBc_Volume_Header_Device_Path;
					
			case 13:
				return LBc_Port;
					
			case 14:
				return LBc_Bus;
					
			case 15:
				return LBc_Target;
					
			case 16:
				return LBc_Lun;	

			case 17:
				return LBc_Robot_Number;
					
			case 18:
				return LBc_Robot_Drive_Number;	
					
			case 19:
				return LBc_Robot_Type;
					
			case 20:
				return LBc_NDMP_Host;
					
			case 21:
				return LBc_ACS;
					
			case 22:
				return LBc_LSM;
					
			case 23:
				return LBc_Panel;
					
			case 24:
				return MMLocalizedConstants.LBc_Drive;
					
			case 25:
				return LBc_Vendor_Drive_Name;
			
			case 26:
				return vrts.nbu.LocalizedConstants.LBc_User;
					
			case 27:
				return LBc_EVSN;	
					
			case 28:
				return LBc_RVSN;
			
			case 29:
				return LBc_Assigned_Host;
					
			case 30:
				return LBc_Request_ID;
					
			case 31:
				return LBc_Drive_Status;
					
			case 32:
				return LBc_Last_Time_Cleaned;
					
			case 33:
				return LBc_Total_Time;
	
			case 34:
				return LBc_Last_Time_Mounted;
					
			case 35:
				return LBc_Label;
					
			case 36:
				return LBc_Writable;
					
			case 37:
				return LBc_Ready;
					
			default:
					return "";
		}
		
	}
	
	/**
	*Control type of all items is CommonLabel except shared drive status
	*which is a panel (controlIndex = SHARING_HOSTS_STATUS).
	*/
	protected String getControlType(int controlIndex) {
		// The sharing-hosts entry has no control type because it is shown as a panel, not a label.
		if (controlIndex == SHARING_HOSTS_STATUS) {
		
			return null;
		}
		
		return "LABEL";
	}
	
	/**
	*Utility method to add titles to the framed panels.
	*/
	private void addTitle(JPanel panel, String title) {
	
		EtchedBorder border = new EtchedBorder(EtchedBorder.LOWERED);
		panel.setBorder(new TitledBorder(border, title));
		
	}
	
	/**
	*Create the panel displaying the Drive Properies.
	*/
	private JPanel createDrivePropertiesPanel() {
	
		//DRIVE IDENTIFICATION panel
		JPanel identificationPanel =
			createPropertyPanel(0, 16);
		
		//LOCATION/ROBOTIC LIBRARY panel
		JPanel locationPanel = new JPanel(new GridBagLayout());
		propPanels_[0] = createPropertyPanel(17, 20, LB_Robotic_Library);
		
		//details relating to the local host
		int hostOrdinal = 1;
		// Stays null if the portal throws, and the group for controls 21-24 is then built with a
		// null title.
		String localRobotType = null;
		
		try {
			localRobotType = hostAttrPortal_.getRobotType(hostname_,
				hostOrdinal).getDisplayName();
		}
		catch (PortalException e) {
			debugPrint("createDrivePropertiesPanel(): Could not set" +
				" robot type string - " + e.getMessage());
		}
		
		propPanels_[1] = createPropertyPanel(21, 24, localRobotType);
		propPanels_[2] = createPropertyPanel(25, 25, LB_TLM_TLH);
		
		Insets insets = new Insets(0,0,7,0);
		
		//use the local variable 'row' whenever addition of another component
		//is away from the previous component addition.
		int row = 0;
				
		GUIHelper.addTo(locationPanel,
			propPanels_[0],
			0, row++,
			NO_INSETS,
			GridBagConstraints.HORIZONTAL);
		
		
		// row is not advanced here, so propPanels_[1] and propPanels_[2] are both placed in row 1;
		// the next call moves row to 2 for the filler.
		GUIHelper.addTo(locationPanel,
					propPanels_[1],
					0, row,
					NO_INSETS,
					GridBagConstraints.HORIZONTAL);
		
		GUIHelper.addTo(locationPanel,
			propPanels_[2],
			0, row++,
			NO_INSETS,
			GridBagConstraints.HORIZONTAL);
		
		//Adding a blank panel on the last row to occupy the leftover.
		GUIHelper.addTo(locationPanel,
			new JPanel(),
			0, row,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			NO_INSETS,
			0.0, 1.0);
		
		// Identification sits in column 0 and location in column 1; both have weightx 1.0, so they
		// share extra width equally.
		JPanel propertiesPanel = new JPanel(new GridBagLayout());
		
		int col = 0;
		
		GUIHelper.addTo(propertiesPanel,
			identificationPanel,
			col++, 0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			NO_INSETS,
			1.0,0.0);
		
		GUIHelper.addTo(propertiesPanel,
			locationPanel,
			col, 0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			NO_INSETS,
			1.0,0.0);
			
		addTitle(propertiesPanel, LB_Drive_Properties);
		
		return propertiesPanel;
		
	}	//	end of method createDrivePropertiesPanel
	
	/**
	*Create the panel displaying the Device Monitor details.
	*/
	private JPanel createDeviceMonitorPanel() {

		JPanel devMonitorPanel = new JPanel(new GridBagLayout());
		
		// Controls 26-31 fill the left column and 32-37 the right one.
		JPanel statusPanel = createPropertyPanel(26, 31);
		JPanel cleanDrivePanel = createPropertyPanel(32, 37);
		
		addTitle(devMonitorPanel, LB_Drive_Status);
		
		int i=0;
		
		GUIHelper.addTo(devMonitorPanel,
			statusPanel,
			i++, 0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			NO_INSETS,
			1.0,0.0);
		
		GUIHelper.addTo(devMonitorPanel,
			cleanDrivePanel,
			i, 0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			NO_INSETS,
			1.0,0.0);
			

		return devMonitorPanel;
		
	}	//	end of method createDeviceMonitorPanel
	
	/**
	*Return the shared drive status panel.
	*/
	private JPanel createSharedDriveTablePanel() {
	
		// Returns null unless createControlPanel has already run for SHARING_HOSTS_STATUS.
		return sharingHostsStatusPanel_;
	}	//	end of method createSharedDriveTablePanel
	
	private JPanel createPropertyPanel(int startControl,
	int endControl) {
		
		return createPropertyPanel(startControl, endControl, null);
	}
	
	/**
	*Create a panel with labels for the properties of drive/host.
	*/
	private JPanel createPropertyPanel(int startControl,
	int endControl, String title) {
		
		JPanel panel;
		panel = new JPanel(new GridBagLayout());

		int i = 0;
		double weighty = 0;
		// The right inset of 10 keeps each field label apart from its value.
		Insets verticalSpacing = new Insets(0,0,0,10);
		
		//labels and values both of which constitute the properties displayed
		for (int control = startControl; control <= endControl; control++) {
		
			// Only the last row gets weighty 1, which pushes the rows to the top. For example,
			// (17, 20) gives rows 0 to 3, and only row 3 stretches. The range includes both ends.
			if (control == endControl) {
			
				weighty = 1;
			}
			
			GUIHelper.addTo(panel, fieldLabels_[control], 0, i, 
				GridBagConstraints.NONE,
				verticalSpacing,
				0.0, weighty);
			
			GUIHelper.addTo(panel, displayLabels_[control], 1, i++, 
				GridBagConstraints.HORIZONTAL,
				NO_INSETS,
				1.0, weighty);
		}
		
		// A blank title leaves the panel without a border.
		if (!Util.isBlank(title)) {
		
			addTitle(panel,title);
		}
		
		return panel;
		
	}	//	end of method createPropertyPanel
	
	/**
	*Create the panel with the table of hosts sharing the drive.
	*/
	private JPanel createSharingHostsStatusPanel() {
	
		String kHOST = MMLocalizedConstants.CH_Device_Host;
		String kCONTROL = CH_Control;
		String kDRIVE_INDEX = CH_Drive_Index;
		String kDEVICE_PATH = CH_Device_Path;
		String kCOMMENT = vrts.nbu.LocalizedConstants.CH_Comment;
		String kPORT = CH_Port;
		String kBUS = CH_Bus;
		String kTARGET = CH_Target;
		String kLUN = CH_Lun;
		
		String[] columnNames = new String[] {
		
		kHOST,
			kCONTROL,
			kDRIVE_INDEX,
			kDEVICE_PATH,
			kCOMMENT,
			kPORT,
			kBUS,
			kTARGET,
			kLUN
		};
		
		// The model starts with zero rows and nine columns, in the order of columnNames.
		tableModel = new MyTableModel(this, columnNames, 0);
		
		JVTablePane pane_ = new JVTablePane(tableModel);
		
		// Sets a preferred size of 700 by 200.
		pane_.setPreferredSize(new Dimension(700, 200));
		
		sharingHostsStatusTable_ = pane_.getTable();
		sharingHostsStatusTable_.setAutoResizeMode(JVTable.AUTO_RESIZE_ALL_COLUMNS);
		
		JPanel panel = new JPanel(new BorderLayout());
		
		panel.add(new CommonLabel(LBc_Shared_Drive_Hosts), BorderLayout.NORTH);
		
		panel.add(pane_, BorderLayout.CENTER);
		
		//invisible by default
		panel.setVisible(false);
		
		return panel;
		
	}	//	end of method createSharingHostsStatusPanel
	
	private void fireChangeEvent() {
	
		Object[] listeners = changeListeners_.getListenerList();
		
		ChangeEvent e = new ChangeEvent(this);
		
		if (Debug.doDebug(32)) {
		
			debugPrint("fireChangeEvent(): firing ChangeEvent");
		}
		
		// EventListenerList stores class and listener pairs, so stepping by 2 from the end
		// notifies listeners in reverse order of registration, all with the same event.
		for (int i = listeners.length -2; i >= 0; i -= 2) {
		
			if (listeners[i] == ChangeListener.class) {
			
				((ChangeListener) listeners[i+1]).stateChanged(e);
			}
		}

	}	//	end of method fireChangeEvent
	
	private void updateHostsStatusTable() {
	
		//called for all the different cases
		removeAllRows();
		
		if (Debug.doDebug(32)) {
		
			debugPrint("updateHostsStatusTable(): model_.isApplicable(SHARING_HOSTS_STATUS) = " +
				model_.isApplicable(SHARING_HOSTS_STATUS));
		}
		
		// If the model says the table does not apply, the table is left empty.
		if (!model_.isApplicable(SHARING_HOSTS_STATUS)) {
		
			return;
		}
		
		Object value = model_.getCurrentValue(SHARING_HOSTS_STATUS);
		
		if (value == null) {
		
			return;
		}
		
		// The model value must be a String[][] with one inner array per row; any other type fails
		// this cast.
		setData((String[][]) value);

	}	//	end of method updateHostsStatusTable
	
	public void setData(Object[][] data) {
		
		removeAllRows();
		
		// Each row is inserted at its own index, so the table keeps the order of data.
		for (int i = 0; i < data.length; i++) {
		
			tableModel.insertRow(i, data[i]);
		}
		
	}
	
	private void removeAllRows() {
		
		// Rows are removed from the last to the first, so the remaining indexes stay valid.
		for (int i = tableModel.getRowCount() - 1; i >= 0; i--) {
		
			tableModel.removeRow(i);
		}
	}
	
	static class MyTableModel extends DefaultTableModel {
	
		private final DriveDetailsPanel owner;
		
		public MyTableModel(DriveDetailsPanel owner_, Object[] colNames, int rows) {
		
			super(colNames, rows);
			
			owner = owner_;
		}
		
		public Class getColumnClass(int c) {
			
			// The column class is taken from the cell in row 0, so it needs at least one row and a
			// non-null value in column c.
			return getValueAt(0, c).getClass();
		}
		
	}	//	end of class MyTableModel
	
}	//	end of class DriveDetailsPanel
