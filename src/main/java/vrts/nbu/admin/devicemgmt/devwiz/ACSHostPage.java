package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * Wizard page listing (device host, ACS host) pairs for every scan host with ACS scanning on. The
 * table is always rebuilt from the scan hosts' ACS lists, which hold the real data.
 */
class ACSHostPage extends DeviceWizardPanel
	implements ExecuteWizardPanel, ListSelectionListener, ActionListener {

	private JLabel label2_;

	private JVTable table_;
	private JVTablePane tablePane_;
	private MyTableModel myTableModel_;

	private CommonImageButton addButton_;
	private CommonImageButton changeButton_;
	private CommonImageButton deleteButton_;

	private ControlHostDialog acsHostDialog_;

	private int nextPanel_ = 5;
	private WizardHostInfo[] scanHosts_ = null;

	/**
	* This is our help topic.
	*/
	protected HelpTopicInfo helpTopicInfo_ = null;
	/**
	* Flag as to whether we are busy with an operation.
	*/
	private boolean busyState = false;
	/**
	 * Lock object as to whether we are busy.
	 */
	private Object busyLock = new Object();

	/**
	 * Column indices; they match the order MyTableModel uses in getValueAt and in the header
	 * array.
	 */
	private final int COL_HOST_NAME = 0;
	private final int COL_ACS_HOST = 1;

	/**
	 * ACSHostPage constructor.
	*/
	public ACSHostPage(DefaultWizardPanelArgSupplier supplier) {
		super(3,
		supplier,
		LocalizedConstants.LB_ACS_Hosts,
	 		LocalizedConstants.LB_ACSHostPage_0,
	 		false);
		debugHeader_ = "DEVWIZ.ACSHostPage";
	}

	/**
	* Create the Main Panel.
	*/
	protected Component createMainPanel() {
		JPanel panel = new JPanel();
		// --------------------------------------------
		// create the label and the buttons.

		label2_ = new JLabel(LocalizedConstants.LB_ACSHostPage_1);

		addButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
		addButton_.setEnabled(true);
		addButton_.addActionListener(this);

		changeButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_Change);
		changeButton_.setEnabled(false);
		changeButton_.addActionListener(this);

		deleteButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);
		deleteButton_.setEnabled(false);
		deleteButton_.addActionListener(this);

		// --------------------------------------------
		// create a table, add to panel now.

		myTableModel_ = new MyTableModel(this);
		myTableModel_.addTableModelListener  (
			new TableModelListener() {
				public void tableChanged(TableModelEvent e) {
					processTableModelChange();
				}
			}
		);
		tablePane_ = new JVTablePane(myTableModel_);
		table_ = tablePane_.getTable();
		table_.addListSelectionListener(this);

		// this is the call that will change the proportions on the table columns
		double[] proportions = {0.20, 0.80};
		// Device host column gets 20% of the width and ACS host column 80%.
		table_.autoAdjustColumnsToViewportSize(proportions, 225);

		// --------------------------------------------
		// create our 'panel' -- i.e. lay it all out.

		panel.setLayout(new GridBagLayout());

		constrain(label2_, panel, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 8, 20), 0.0, 0.0, 0, 1);

		constrain(tablePane_, panel, GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 24), 1.0, 1.0, 1, 1);

		// --------------------------------------------
		// put the buttons onto their own separate panel
		// with its own layout.

		JPanel panel2 = new JPanel();
		panel2.setLayout(new GridBagLayout());

		constrain(addButton_, panel2, GridBagConstraints.NORTHEAST,
			GridBagConstraints.BOTH, new Insets(0, 0, 8, 36), 0.0, 0.0, 0, 1);
		constrain(changeButton_, panel2, GridBagConstraints.NORTHEAST,
			GridBagConstraints.BOTH, new Insets(0, 0, 8, 36), 0.0, 0.0, 0, 1);
		constrain(deleteButton_, panel2, GridBagConstraints.NORTHEAST,
			GridBagConstraints.BOTH, new Insets(0, 0, 8, 36), 0.0, 0.0, 0, 1);
		constrain(panel2, panel, GridBagConstraints.NORTHEAST,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 36), 0.0, 1.0, 0, 1);

		return panel;
	}

	// ================================================================
	//  WizardPanel interface
	// ================================================================

	/**
	 * Calls by wizard framework to initial this page. This method clears
	 * the table, collects the ACS hosts of the scan hosts and fills the table.
	 *
	 * @param argument is not used
	*/
	public void initialize(Object argument) {
		// Fetched fresh on every visit. cleanup() drops the cached copy.
		scanHosts_ = getScanHosts();
		if (doDebug_)
			debugPrint("initialize(): #device hosts = " +
				((scanHosts_ == null) ? 0 : scanHosts_.length));

		// Clears any rows left from a previous visit before the lists are rebuilt.
		myTableModel_.setData(new String[0][0]);

		/* Disable Next button while the table is being refreshed. */

		if (!testingOnly_) {
			setEnabled(8102, false);
		}

		int hostNum = (scanHosts_ == null) ? 0 : scanHosts_.length;
		for (int i = 0; i < hostNum; i++) {
			// Each host's list is seeded from its robot info only once. Later visits skip it, so
			// adds and deletes made on this page survive Back/Next.
			if (scanHosts_[i] != null && scanHosts_[i].getACSScan()) {
				if (scanHosts_[i].getACSInitialized())
					continue;
				// initialization code for scan hosts are here

				scanHosts_[i].setACSInitialized(true);
				// Cleared before seeding so the list holds only control hosts of robots whose type
				// identifier is "acs".
				scanHosts_[i].clearACSHostList();

				RobotInfo[] robotInfo =
					scanHosts_[i].getHostInfo().getRobotInfo();

				for (int k = 0; k < robotInfo.length; k++) {
					if (robotInfo[k].getRobotTypeIdentifier().equals
								("acs")) {
						scanHosts_[i].addACSHost
							(robotInfo[k].getRobotControlHostname());
					}
				}
			}
		}

		addRowsToTable();
	}

	/**
	 * Add the ACS hosts of each scan host to the table
	 *
	*/
	private void addRowsToTable() {
		int hostNum = (scanHosts_ == null) ? 0 : scanHosts_.length;

		// Full rebuild: rows follow scan-host order, then each host's list order. Null hosts and
		// hosts with ACS scanning off add no rows.
		myTableModel_.setData(new String[0][0]);

		for (int i = 0; i < hostNum; i++) {
			if (scanHosts_[i] != null) {
				if (scanHosts_[i].getACSScan()) {

					String[] acsHostList =
						scanHosts_[i].getACSHostList();

					for (int k = 0; k < acsHostList.length ; k++) {
						myTableModel_.addRow(scanHosts_[i].getHostname(),
							acsHostList[k]);
					}
				}
			}
		}
		// This runs after the change events fired by setData and addRow, so it decides the final
		// Next state. Next is enabled only if the table has rows.
		if (!testingOnly_) {
			// Re-enable Next once the table refresh is done.
			setEnabled(8102, 0 < myTableModel_.getRowCount());
		}
	}

	/**
	* Call by wizard framework to clean up cached data.
	*/
	public void cleanup() {
		// Empties the table and drops the scan hosts so the next initialize() fetches them again.
		myTableModel_.setData(new String[0][0]);
		scanHosts_ = null;
	}

	/**
	 * Handle button click events.
	 *
	 * @param event is the ActionEvent passed to the actionPerformed method.
	 */
	public void actionPerformed(ActionEvent event) {
		// setBusy(true) returns the previous state. True means a click is still being handled, so
		// this one is refused with a beep. Only add and delete clicks do any work here.
		if (setBusy(true) == false) {
			Object source = event.getSource();
			if (source == addButton_) {
				addButton_clicked();
			}
			if (source == deleteButton_) {
				deleteButton_clicked();
			}
			setBusy(false);
		} else {
			debugPrint
				("actionPerformed(): Blocking a double-click " +
					"while operation in progress.");
			beep();
		}
		return;
	}

	/**
	 * Determine whether there is a logical operation in progress, and
	 * thus we need to block some user actions.
	 *
	 * @param s is the state we are setting
	 *
	 * @return a boolean as to whether we were previously busy or not.
	 */
	private boolean setBusy(boolean s) {
		// Reads and sets the flag in one step under busyLock, so two callers can't both see "not
		// busy".
		boolean rval = false;
		synchronized (busyLock) {
			rval = busyState;
			busyState = s;
		}
		return rval;
	}

	/**
	 * Builds a new dialog on each click and fills it from a fresh getScanHosts() call, not from
	 * scanHosts_.
	 */
	public void addButton_clicked() {
		// --------------------------------------------
		// select a new ACS host to add to the table.

		acsHostDialog_ = new ControlHostDialog(getDialog(), this);
		WizardHostInfo[] scanHosts = getScanHosts();
		acsHostDialog_.initialize(scanHosts);
		acsHostDialog_.setVisible(true);

		if (acsHostDialog_.doOperation() == false) {
			return;
		}

		// The new host goes into the chosen device host's list. addRowsToTable() then shows it.
		acsHostDialog_.getHostInfo().addACSHost
			(acsHostDialog_.getControlHost());

		addRowsToTable();
		acsHostDialog_ = null;
	}

	/**
	 * Delete the selected hosts from the list box.
	 */
	public void deleteButton_clicked() {
		// figure out which ACS host we are supposed to remove from the table.

		int[] selRows = table_.getSelectedDataModelRows();

		String[] rowData = null;
		int hostIndex;

		// selRows index the table as it was before the loop. Deleting changes only the host lists,
		// not the model, until addRowsToTable(), so the indices stay valid throughout.
		for (int i = 0; i < selRows.length; i++) {
			rowData = myTableModel_.getRowObject(selRows[i]);
			for (hostIndex = 0; hostIndex < scanHosts_.length;
				hostIndex ++) {
				// Rows are matched to scan hosts by hostname. Only the first match has its ACS
				// host removed.
				if (scanHosts_[hostIndex] != null
					&& rowData[0].equals(scanHosts_[hostIndex].getHostname())) {
					scanHosts_[hostIndex].deleteACSHost
						(rowData[1]);
					break;
				}
			}
		}
		addRowsToTable();
	}

	/**
	 * startExecution is called when execution starts; nothing is done here.
	 */
	public void startExecution() {
	}

	public boolean nextClicked() {
		return true;
	}

	/**
	 * Determines the panel that follows this one: the TLM host panel
	 * when TLM scanning is on, otherwise the next panel after it.
	 *
	 * @return the choice which the Next button represents.
	 */
	public int getNextPanel() {
		if (getTLMScan()) {
			nextPanel_ = 4;
		} else {
			nextPanel_ = 5;
		}

		return nextPanel_;
	}

	/**
	 * The previous panel depends on whether NDMP scanning is on.
	 *
	 * @return the choice which the Back button represents.
	 */
	public int getPreviousPanel() {
		if (getNDMPScan()) {
			return 2;
		} else {
			return 1;
		}
	}

	// ================================================================
	// ExecuteWizardPanel interface
	// ================================================================

	/**
	 * No argument is passed to the next panel.
	 *
	 * @return null.
	 */
	public Object getNextArgument() {
		return null;
	}

	/**
	 * Returns the selected hosts. No hosts are collected, so this
	 * returns null.
	*/
	private WizardHostInfo[] getSelectedHosts() {
		if (table_.getRowCount() < 1)
			return null;

		Vector selected = new Vector();

		if (selected.size() < 1) {
			return null;
		}

		WizardHostInfo[] retval = new WizardHostInfo[selected.size()];
		selected.copyInto(retval);
		return retval;
	}

	/**
	 * Does this wizard panel support help.  This has it.
	 *
	 * @return if we have installed help.
	 */
	public boolean helpPageAvailableHere() {
		return true;
	}

	/**
	 * Return our help id...
	*/
	public HelpTopicInfo getHelpTopicInfo() {
		String helpGroup = "Wizard";
		// Created on first request and reused afterwards.
		if (helpTopicInfo_ == null)
			helpTopicInfo_ = new HelpTopicInfo(helpGroup,
				"MMDevWizHosts");
		return helpTopicInfo_;
	}

	// ================================================================
	// Code to manage GUI control status.
	// ================================================================

	/**
	 * Description: Enable or disable the next button and require a host
	 * before enabling.
	 */
	void processTableModelChange() {
		// Runs on every model change, including each addRow and setData call.
		int rc = myTableModel_.getRowCount();
		boolean enableNext = false;
		if (rc > 0) {
			enableNext = true;
		}

		if (!testingOnly_)
			nextButton.setEnabled(enableNext);
	}

	/**
	 * Description: Change the enabled status of the change and delete buttons.
	 *
	 * @param e is a ListSelectionEvent instance passed to valueChanged().
	 */
	public void valueChanged(ListSelectionEvent e) {
		int[] selRows = table_.getSelectedDataModelRows();

		if (selRows.length > 0) {
			// Change is enabled only for exactly one selected row. Delete is enabled for any
			// non-empty selection.
			changeButton_.setEnabled(false);

			if (selRows.length == 1) {
				changeButton_.setEnabled(true);
			}
			deleteButton_.setEnabled(true);
		} else {
			changeButton_.setEnabled(false);
			deleteButton_.setEnabled(false);
		}
	}

	/**
	 * Test driver that shows this page in a dialog.
	 *
	 * @param args have nothing.
	 */

	public static  void main(String[] args) {
		// Set before construction so the page skips the Next-button calls that need a live wizard.
		testingOnly_ = true;
		CommonUIFactory.setUIDefaults();

		Debug.debugLevel = 9;
		setHostname("fake.master.com");

		ACSHostPage panel = null;

		panel = new ACSHostPage(new DefaultWizardPanelArgSupplier() {
						public int getPreferredPanelWidth() {
							return 400;
						}
						public boolean isWizardUsingCommonImage() {
							return false;
						}
						public void	clickCancelButton() {
						}
						public JDialog getParentDialog() {
							return null;
						}
					});

		panel.initialize(null);

		CommonDialog cd = new CommonDialog(new Frame(),
			"Testing ACSHostPage");
			cd.setSize(575, 450);
			cd.setLayout(new BorderLayout());
			cd.add(panel, BorderLayout.CENTER);
			cd.setLocation(200, 200);
			cd.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
			cd.setVisible(true);

		WizardHostInfo[] hosts = panel.getSelectedHosts();
		if (hosts == null) {
			System.out.println("TEST: hosts = null");
		} else if (hosts.length == 0) {
			System.out.println("TEST: hosts is zero-length");
		} else {
			for (int i = 0; i < hosts.length ; i++) {
				System.out.println
					("TEST: hosts[" + i + "] = " +
						hosts[i].getHostname());
			}
		}
	}

	// table classes below.

	static class MyTableModel extends AbstractTableModel {

		private String[][] devHostAcsHost;
		private String[]   columnHeaders;

		private final ACSHostPage owner;

		public MyTableModel(ACSHostPage owner) {
			this.owner = owner;
			devHostAcsHost = new String[0][0];
			columnHeaders = new String[]{
				vrts.nbu.admin.devicemgmt.LocalizedConstants.CH_Device_Hosts,
				vrts.nbu.admin.devicemgmt.LocalizedConstants.CH_ACS_Host};
		}

		public int getColumnCount() {
			return 2;
		}

		public int getRowCount() {
			return devHostAcsHost.length;
		}

		public String getColumnName(int column) {
			return columnHeaders[column];
		}

		public Object getValueAt(int row, int column) {
			switch(column) {
			    case 0:
				return devHostAcsHost[row][0];
			    case 1:
				return devHostAcsHost[row][1];
			    default:
				// Columns beyond the two defined ones show a blank.
				return " ";
			}
		}

		/**
		 * The value is not stored; only the event fires. Cells are never editable.
		 */
		public void setValueAt(Object aValue, int row, int column) {
			fireTableCellUpdated(row, column);
		}

		/**
		 * Keeps the given array itself (no copy) and fires a full data-changed event.
		 */
		public void setData(String[][] device_info) {
			devHostAcsHost = device_info;
			fireTableDataChanged();
		}

		 /**
		  * Copies all rows into an array one longer. Each call fires a full change event, so
		  * loading n rows copies O(n²) cells.
		  */
		 public void addRow(String devHost, String acsHost) {
			String[][] temp = new String
				[devHostAcsHost.length + 1][2];
			int i = 0;
			for(; i < devHostAcsHost.length; i++) {
				temp[i][0] = devHostAcsHost[i][0];
				temp[i][1] = devHostAcsHost[i][1];
			}

			temp[devHostAcsHost.length][0] = devHost;
			temp[devHostAcsHost.length][1] = acsHost;
			devHostAcsHost = temp;
			fireTableDataChanged();
		}

		public Class getColumnClass(int columnIndex) {
			switch(columnIndex) {
			    case 0:
				return WizardHostInfo.class;

			    case 1:
				return String.class;

			    default:
				return Object.class;
			   }
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public Icon getIcon(int row) {
			return null;
		}

		/**
		 * Returns the model's own row array. Changing it changes the table data.
		 */
		public String[] getRowObject(int row) {
			return devHostAcsHost[row];
		}

	} // end table Class
} // end Main Class
