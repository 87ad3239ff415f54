package vrts.nbu.admin.devicemgmt.devqual;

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
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DriveInfo;

/**
 * NEW DRIVE Test (DRIVE-CENTERED) DIALOG BOX
 * <UL>
 * <LI>DEVICE HOST <i>:field</i>
 * <LI>DRIVE NAME <i>:pulldown menu</i>
 * <LI>DRIVE INFORMATION <i>:readonly</i>
 * <UL>
 * <LI>VENDOR NAME
 * <LI>MODEL
 * <LI>FIRMWARE
 * <LI>DRIVE PATH
 * <LI>DRIVE TYPE
 * </UL>
 * <LI>TEST TYPE <i>:selectable table</i>
 * <UL>
 * <LI>STEP COLUMN
 * <LI>DESCRIPTION COLUMN
 * </UL>
 * </UL>
 * OK/CANCEL/HELP BUTTONS
 */
public class DriveTestDialog extends BaseDialog implements ActionListener,
		ItemListener, LocalizedConstants, DevQualConstants, CommonUIConstants,
		TableModelListener {
	/** DevQualTool */
	DevQualTool devQualTool = null;

	/** Host we are using */
	String host = null;

	/** DEVICE HOST host name */
	CommonLabel deviceHost = null;

	/** main panel */
	JPanel mainPanel = new JPanel(new GridBagLayout());

	/** device host panel */
	JPanel deviceHostPanel = new JPanel(new GridBagLayout());

	/** drive name panel */
	JPanel driveNamePanel = new JPanel(new GridBagLayout());

	/** drive info panel */
	JPanel driveInfoPanel = new JPanel(new GridBagLayout());

	/** test type panel */
	JPanel testTypePanel = new JPanel(new GridBagLayout());

	/** button panel */
	JPanel buttonPanel = new JPanel(new GridBagLayout());

	/** 2D array of steps and descriptions for Full Qual */
	Object fullTests[][] = null;

	/** 2D array of steps and descriptions for Diag */
	Object diagTests[][] = null;

	/** 2D array of steps and descriptions for Custom */
	Object custTests[][] = null;

	/** list of drives of selected device host */
	LightComboBox driveNameChoice = null;

	/** vendor name label */
	CommonLabel vendorName = null;

	/** model label */
	CommonLabel model = null;

	/** firmware label */
	CommonLabel firmware = null;

	/** drive path label */
	CommonLabel drivePath = null;

	/** drive type label */
	CommonLabel driveType = null;

	/** type of test selected */
	int testType = 0;

	/** table which shows the steps and descriptions */
	JVTable testTypeTable = null;

	/** table model which hosts the steps and descriptions */
	UneditableModel uneditableModel = null;

	/** table model which hosts the steps and descriptions */
	EditableModel editableModel = null;

	/** Installs checkbox column renderer */
	CheckBoxTableMap checkBoxTableMap = null;

	/** Installs checkbox column editor */
	CheckBoxCellEditToolkit cbToolkit = new CheckBoxCellEditToolkit();

	/** persists the custom tests selected */
	Vector custVector = new Vector();

	/** DeviceMgmtInf */
	DeviceMgmtInf deviceMgmtInf_;

	/**
	 * Constructs the new qual dialog.
	 * 
	 * @param deviceMgmtInf_
	 *            DeviceMgmtInf
	 * @param frame
	 *            the parent frame
	 * @param devQualTool
	 *            the main interface to the tool
	 */
	public DriveTestDialog(DeviceMgmtInf deviceMgmtInf_, Frame frame,
			DevQualTool devQualTool) {
		super(frame, DG_New_Drive_Qual_Test, false, null);
		setParentModal(true);

		// data
		this.devQualTool = devQualTool;
		this.deviceMgmtInf_ = deviceMgmtInf_;
		host = devQualTool.getSelectedHost();

		// layout
		GUIHelper.addTo(mainPanel, createDeviceHostPanel(), 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 0), 1, 0, GridBagConstraints.REMAINDER, 1);
		GUIHelper.addTo(mainPanel, createDriveNamePanel(), 0, 1,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 10, 10), 1, 0, GridBagConstraints.REMAINDER,
				1);
		GUIHelper.addTo(mainPanel, createDriveInfoPanel(), 0, 2,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,
						10, 10, 10), 1, 0, GridBagConstraints.REMAINDER, 1);
		GUIHelper.addTo(mainPanel, createTestTypePanel(), 0, 3,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,
						10, 10, 10), 1, 1, GridBagConstraints.REMAINDER, 1);

		boolean OKFirst = true;
		GUIHelper.addTo(mainPanel, createButtonPanel(OKFirst, false), 0, 4,
				GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
						0, 10, 10, 10), 1, 0, GridBagConstraints.REMAINDER, 1);
		// Display a different label for the button
		(getButton("OK")).setText(BT_Start_Test);
		add(mainPanel, "Center");
		// Must run after the panel builders, which create deviceHost and driveNameChoice.
		setHost(host);

		pack();
		setVisible(true);
	} // constructor

	/**
	 * Creates the device host panel.
	 * 
	 * @return JPanel
	 */
	private JPanel createDeviceHostPanel() {
		CommonLabel label1 = new CommonLabel(
				MMLocalizedConstants.LBc_Device_host);
		deviceHost = new CommonLabel();

		GUIHelper.addTo(deviceHostPanel, label1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 1, 1,
				1, 1);
		GUIHelper.addTo(deviceHostPanel, deviceHost, 1, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 1, 1, 1, 1);

		return deviceHostPanel;
	} // createDeviceHostPanel

	/**
	 * Creates the drive name panel.
	 * 
	 * @return JPanel
	 */
	private JPanel createDriveNamePanel() {
		CommonLabel label1 = new CommonLabel(
				MMLocalizedConstants.LBc_Drive_name);
		driveNameChoice = new LightComboBox();
		driveNameChoice.addItemListener(this);

		GUIHelper.addTo(driveNamePanel, label1, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveNamePanel, driveNameChoice, 0, 1,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 100), 1, 1, 1, 1);

		return driveNamePanel;
	} // createDriveNamePanel

	/**
	 * Creates the drive information panel.
	 * 
	 * @return JPanel
	 */
	private JPanel createDriveInfoPanel() {
		CommonLabel label1 = new CommonLabel(LBc_Vendor_name);
		CommonLabel label2 = new CommonLabel(LBc_Model);
		CommonLabel label3 = new CommonLabel(LBc_Firmware);
		CommonLabel label4 = new CommonLabel(LBc_Drive_path);
		CommonLabel label5 = new CommonLabel(MMLocalizedConstants.LBc_Drive_type);
		vendorName = new CommonLabel("<Vender name>");
		model = new CommonLabel("<Model>");
		firmware = new CommonLabel("<Firmware>");
		drivePath = new CommonLabel("<Drive Path>");
		driveType = new CommonLabel("<Drive Type>");

		GUIHelper.addTo(driveInfoPanel, label1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, label2, 0, 1, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, label3, 0, 2, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, label4, 0, 3, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, label5, 0, 4, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, vendorName, 1, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 1, 1, 1, 1);
		GUIHelper.addTo(driveInfoPanel, model, 1, 1, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1, 1,
				1, 1);
		GUIHelper.addTo(driveInfoPanel, firmware, 1, 2,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 1, 1, 1, 1);
		GUIHelper.addTo(driveInfoPanel, drivePath, 1, 3,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 1, 1, 1, 1);
		GUIHelper.addTo(driveInfoPanel, driveType, 1, 4,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 1, 1, 1, 1);

		Border border = new TitledBorder(new LineBorder(Color.black),
				ST_Drive_Information);
		driveInfoPanel.setBorder(border);

		return driveInfoPanel;
	} // createDriveInfoPanel

	/**
	 * Creates the test type panel.
	 * 
	 * @return JPanel
	 */
	private JPanel createTestTypePanel() {
		CommonRadioButton test1 = new CommonRadioButton(ST_Full_Qual);
		CommonRadioButton test2 = new CommonRadioButton(ST_Diagnostic);
		CommonRadioButton test3 = new CommonRadioButton(ST_Custom);
		test1.addActionListener(this);
		test2.addActionListener(this);
		test3.addActionListener(this);
		test1.setActionCommand("Full_qualification");
		test2.setActionCommand("Diagnostic");
		test3.setActionCommand("Custom");
		ButtonGroup gp = new ButtonGroup();
		gp.add(test1);
		gp.add(test2);
		gp.add(test3);

		String columnTitles[] = { CH_Step, CH_Description };
		uneditableModel = new UneditableModel(this, columnTitles, 0);
		editableModel = new EditableModel(this, columnTitles, 0);
		// Checkbox edits in the Custom table reach tableChanged through this listener.
		editableModel.addTableModelListener(this);
		checkBoxTableMap = new CheckBoxTableMap(editableModel);

		// Starts on the uneditable model. Custom swaps in checkBoxTableMap, which wraps
		// editableModel.
		testTypeTable = new JVTable(uneditableModel);
		testTypeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		testTypeTable
				.setPreferredScrollableViewportSize(new Dimension(500, 180));
		JVScrollPane jsp = new JVScrollPane(testTypeTable);
		FocusedLineBorder fb = new FocusedLineBorder(getBackground(),
				testTypeTable, jsp);
		jsp.setBorder(new CompoundBorder(fb, jsp.getBorder()));
		jsp.getViewport().setBackground(Color.white);

		GUIHelper.addTo(testTypePanel, test1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 1, 0,
				1, 1);
		GUIHelper.addTo(testTypePanel, test2, 1, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 1, 0,
				1, 1);
		GUIHelper.addTo(testTypePanel, test3, 2, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 1, 0,
				1, 1);
		GUIHelper.addTo(testTypePanel, jsp, 0, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 1, 1, 3,
				1);

		Border border = new TitledBorder(new LineBorder(Color.black), ST_Test_Type);
		testTypePanel.setBorder(border);

		// set initial values: full qualification
		test1.setSelected(true);
		// Matches test1 being selected: Full is the Full Qualification type used by
		// actionPerformed.
		testType = Full;
		fullTests = devQualTool.getAgent().getFullTests();
		insertTableRows(fullTests);

		return testTypePanel;
	} // createTestTypePanel

	/**
	 * Sets the device host to the input host.
	 * 
	 * @param host
	 *            the host name
	 */
	public void setHost(String host) {
		this.host = host;
		deviceHost.setText(host);
		populateDrives(host);
	} // setHost

	/**
	 * Gets the host.
	 * 
	 * @return String
	 */
	public String getHost() {
		return this.host;
	} // getHost

	/**
	 * Populates the drive name combo box with the drives of the host.
	 * 
	 * @param host
	 *            the host name
	 */
	private void populateDrives(String host) {
		// Cleared first, so switching hosts never mixes drive lists.
		driveNameChoice.removeAllItems();
		DriveInfo files[] = devQualTool
				.getGlobalInfo().getHostInfo(host).getAllDriveInfo();

		for (int x = 0; x < files.length; x++) {
			driveNameChoice.addItem(files[x].getDriveName());
		} // for
	} // populateDrives

	/**
	 * Updates the drive information panel with correct info.
	 * 
	 * @param props
	 *            string of ## delimited drive properties
	 */
	private void updateDriveProp(String props) {
		// StringTokenizer treats each '#' as a delimiter and drops empty fields. So
		// "V##M##F##P##T" fills five labels, but an empty field shifts later values up one label.
		// With fewer than five tokens, the remaining labels keep their earlier text.
		StringTokenizer stk = new StringTokenizer(props, "##");

		if (stk.hasMoreTokens())
			vendorName.setText(stk.nextToken());

		if (stk.hasMoreTokens())
			model.setText(stk.nextToken());

		if (stk.hasMoreTokens())
			firmware.setText(stk.nextToken());

		if (stk.hasMoreTokens())
			drivePath.setText(stk.nextToken());
			
		if (stk.hasMoreTokens())
			driveType.setText(stk.nextToken());		
			
	} // updateDriveProp

	/** Removes table rows */
	private void removeTableRows() {
		// While Custom is shown, the table holds the CheckBoxTableMap wrapper, so it is unwrapped
		// to reach the DefaultTableModel underneath.
		TableModel model = testTypeTable.getModel();
		if (!(model instanceof DefaultTableModel))
			model = ((CheckBoxTableMap) model).getModel();

		// Removes from the last row down, so the indices still to be removed do not shift.
		for (int i = ((DefaultTableModel) model).getRowCount() - 1; i >= 0; i--)
			((DefaultTableModel) model).removeRow(i);
	} // removeTableRows

	/**
	 * Inserts rows to the test type table.
	 * 
	 * 
	 * @param array
	 *            a 2D array of steps and descriptions
	 */
	private void insertTableRows(Object array[][]) {
		TableModel model = testTypeTable.getModel();
		// Rows go in at index i in array order. An empty array leaves the table empty.
		if (!(model instanceof DefaultTableModel))
			model = ((CheckBoxTableMap) model).getModel();

		for (int i = 0; i < array.length; i++)
			((DefaultTableModel) model).insertRow(i, array[i]);
	} // insertTableRows

	/**
	 * Caches custom test selection.
	 * 
	 * @param newVector
	 *            the new vector
	 */
	private void cacheCustData(Vector newVector) {
		// getDataVector returns the model's live row vector, which removeTableRows empties right
		// after. Copying the elements first keeps the custom rows.
		custVector.removeAllElements();

		for (int i = 0; i < newVector.size(); i++)
			custVector.addElement(newVector.elementAt(i));
	} // cacheCustData

	/** Gets custom steps selected */
	private String getCustomSteps() {
		int tableRows = editableModel.getRowCount();
		Object data = null;
		String stepList = new String();

		for (int i = 0; i < tableRows; i++)
			if ((checkBoxTableMap.isSelected(i)) == true) {
				// Builds "##a##b" from the checked rows. The leading "##" is then cut, so indices
				// 3 and 7 give "3##7".
				stepList = stepList
						+ "##"
						+ devQualTool.getAgent().getIndexFromStep(
								(String) checkBoxTableMap.getValueAt(i, 0));
			}

		// No checked row gives the warning and null, which the caller treats as "do not start".
		if ((stepList == null) || (stepList.length() <= 0)) {
			AttentionDialog.showMessageDialog(DriveTestDialog.this,
					ST_Custom_Test_Warning);
			return null;
		} else
			stepList = stepList.substring("##"
					.length());

		return stepList;
	} // getCustomSteps

	/** Called when the OK button is pushed */
	public void okButton_clicked() {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String stepInd = null;

		// custom test
		if (testType == Custom) {
			stepInd = getCustomSteps();
			// Returning here keeps the dialog open so a step can still be checked.
			if (stepInd == null) {
				return;
			}
		}

		// stepInd stays null for Full Qualification (420) and Diagnostic (410). Only Custom (430)
		// sends a step list.
		devQualTool.getAgent().startTest(getHost(),
				(String) driveNameChoice.getSelectedItem(), null, testType,
				stepInd);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		setVisible(false);

		// Select new test
		devQualTool.selectTestTableLastRow();
		devQualTool.deselectResultTable();
		devQualTool.refresh();
	} // okButton_clicked

	/** Called when the Help button is pushed */
	public void helpButton_clicked() {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Util.showHelpTopic("MM", "MMDriveQualTestHelp", this);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	} // helpButton_clicked

	/** Called when Full Qual/Diag/Custom Qual radio button is selected. */
	public void actionPerformed(ActionEvent ae) {
		String cmd = ae.getActionCommand();

		if (cmd.equals("Full_qualification")) {
			// save custom test selected
			if (testType == Custom)
				cacheCustData(editableModel.getDataVector());

			// set test type
			getButton("OK").setEnabled(true);
			testType = Full;
			// change the tables
			removeTableRows();
			testTypeTable.setModel(uneditableModel);
			if (fullTests == null)
				fullTests = devQualTool.getAgent().getFullTests();
			insertTableRows(fullTests);
		} else if (cmd.equals("Diagnostic")) {
			// save custom test selected
			if (testType == Custom)
				cacheCustData(editableModel.getDataVector());

			// set test type
			getButton("OK").setEnabled(true);
			testType = Diagnostic;
			// change the tables
			removeTableRows();
			testTypeTable.setModel(uneditableModel);
			if (diagTests == null)
				diagTests = devQualTool.getAgent().getDiagnosticTests();
			insertTableRows(diagTests);
		} else if (cmd.equals("Custom")) {
			// set test type
			testType = Custom;
			// change the tables
			removeTableRows();
			testTypeTable.setModel(checkBoxTableMap);
			// Installed after setModel, since a model change can rebuild the table's columns and
			// drop a column editor.
			cbToolkit.install(testTypeTable, 0);
			if (custTests == null)
				custTests = devQualTool.getAgent().getCustomTests();
			insertTableRows(custTests);
			updateNewTestButton();
		}
	} // actionPerformed

	/**
	 * Called when a drive is selected, updates the drive information panel.
	 * 
	 * @param e
	 *            the item event
	 */
	public void itemStateChanged(ItemEvent e) {
		// Deselect events are skipped, so each change of drive triggers one property lookup.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			String dname = (String) driveNameChoice.getSelectedItem();
			updateDriveProp(devQualTool.getAgent().getDriveProp(getHost(),
					dname));
		}
	} // itemStateChanged

	public void tableChanged(TableModelEvent e) {
		// Only column-0 edits count. Row inserts and removes report all columns, not column 0, so
		// the Custom branch of actionPerformed calls updateNewTestButton itself after loading
		// rows.
		if (e.getColumn() == 0)
			updateNewTestButton();
	}

	/** Adjusts the New Test button */
	void updateNewTestButton() {
		int rows = editableModel.getRowCount();
		boolean yabba = false;
		for (int i = 0; i < rows; i++)
			if (checkBoxTableMap.isSelected(i)) {
				yabba = true;
				break;
			}
		getButton("OK").setEnabled(yabba);
	}

	static class EditableModel extends DefaultTableModel {
		private final DriveTestDialog driveTestDialog;

			public EditableModel(DriveTestDialog driveTestDialog,
								 Object[] columnNames, int rowCount) {
				super(columnNames, rowCount);
				this.driveTestDialog = driveTestDialog;
			}

		public void setValueAt(Object aValue, int row, int column) {
			// Check state is read through checkBoxTableMap.isSelected, not from this model's data.
			// This override only fires the cell update, which tableChanged turns into a Start Test
			// refresh, and puts back the row selection saved before the event.
			int selectedDataModelRows[] = driveTestDialog.testTypeTable.getSelectedDataModelRows();
			fireTableCellUpdated(row, column);
			driveTestDialog.testTypeTable.setSelectedDataModelRows(selectedDataModelRows);
		}

		public Class getColumnClass(int i) {
			// Reads row 0, so the model must hold at least one row whenever the table asks for a
			// column class.
			return getValueAt(0, i).getClass();
		}

		public boolean isCellEditable(int row, int column) {
			if (column != 0)
				return false;
			else
				return true;
		}
	}

	static class UneditableModel extends DefaultTableModel {
		private final DriveTestDialog driveTestDialog;

		public UneditableModel(DriveTestDialog driveTestDialog,
							   Object[] columnNames, int rowCount) {
			super(columnNames, rowCount);
			this.driveTestDialog = driveTestDialog;
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
}
