package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineLabel;

/**
 * Dialog that shows a policy's name, its schedules and its clients for a manual backup. One
 * schedule and any number of clients can be selected.
 */
public class ManualBackupDialog extends BackupPolicyEditDialog implements BackupPolicyDialogConstants, LocalizedString{

	/**
	 * getMinimumWidth() and getMinimumHeight() return these two values.
	 */
	private int preferredWidth  = 325;
	private int preferredHeight = 291;
	/**
	 * Both lists show five rows before they scroll.
	 */
	private static int LIST_VISIBLE_ROW_COUNT = 5;

	private JPanel bottomPanel;
	private JPanel topPanel;
	private JLabel classNameField;
	private JList schedulesList;
	private JList clientsList;
	private MultilineLabel message;


	/*********************************************************************************************
	* Constructor
	*/
	public ManualBackupDialog(Frame parentFrame) {

		//Invoke the parent's constructor with a hidden frame as the owner
		super(new HiddenFrame(parentFrame), false, 1, 0, "");

		//Remove the help button
		innerButtonPanel.remove(helpButton);

		//Set the layout for the main panel
		mainPanel.setLayout(new BorderLayout(0,0));

		//Get the dialog's background color to use later for the scroll panes' focus borders
		Color bgColor = ManualBackupDialog.this.getBackground();

		//Create the bottom panel that will hold the backup instructions
		bottomPanel = new JPanel();
		GridBagLayout bottomPanelLayout = new GridBagLayout();
		bottomPanel.setLayout(bottomPanelLayout);
		// The instructions panel is added to the dialog itself, not to mainPanel, so it sits
		// outside the panel that holds the name and the lists.
		ManualBackupDialog.this.add(BorderLayout.SOUTH, bottomPanel);

		//Create the top panel  that will hold everything else that's not the backup instructions
		topPanel = new JPanel();
		GridBagLayout topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		mainPanel.add(BorderLayout.CENTER, topPanel);

		//Create the class name label
		CommonLabel label = new CommonLabel(CLASS_NAME_LABEL);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(15, 20, 0, 20);
		topPanelLayout.setConstraints(label, constraints);
		topPanel.add(label);

		//Create a field to hold the name of the class
		classNameField = new JLabel("");
		// A bevel border plus an inner margin make the read-only name look like an input field.
		classNameField.setBorder(new CompoundBorder(getBevelBorder(), new EmptyBorder(BackupPoliciesConstants.DEFAULT_TEXT_MARGIN)));
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(3, 20, 0, 20);
		topPanelLayout.setConstraints(classNameField, constraints);
		topPanel.add(classNameField);

		//Add the "Schedules:" label
		label = new CommonLabel(SCHEDULES_LABEL);
		// This reuses the constraints object from the name field. That works because
		// setConstraints stores a copy, and every field set earlier is set again here.
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(15, 20, 0, 20);
		topPanelLayout.setConstraints(label, constraints);
		topPanel.add(label);

		//Add a JList to hold the names of the backup class schedules
		schedulesList = new JList();
		label.setLabelFor(schedulesList);
		schedulesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The prototype fixes the cell height from a sample string.
		schedulesList.setPrototypeCellValue("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		// Resetting the width to -1 keeps the prototype's height but sizes each cell's width from
		// the widest item.
		schedulesList.setFixedCellWidth(-1);
		schedulesList.setVisibleRowCount(LIST_VISIBLE_ROW_COUNT);
		schedulesList.setBackground(Color.white);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.weightx = 1;
		// Both lists have weighty 0.5, so they share any extra vertical space equally.
		constraints.weighty = 0.5;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(3, 20, 0, 20);

		JScrollPane scrollPane = new JScrollPane(schedulesList);
		// The outer focus border is drawn in the dialog background color, and the scroll pane's
		// default border stays inside it.
		scrollPane.setBorder(new CompoundBorder(new FocusedLineBorder(bgColor, schedulesList, scrollPane), scrollPane.getBorder()));
		topPanelLayout.setConstraints(scrollPane, constraints);
		topPanel.add(scrollPane);

		//Add the "Clients:" label
		label = new CommonLabel(CLIENTS_LABEL);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 4;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(15, 20, 0, 20);
		topPanelLayout.setConstraints(label, constraints);
		topPanel.add(label);

		//Add a JList to hold the names of the clients
		clientsList = new JList();
		label.setLabelFor(clientsList);
		clientsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		clientsList.setPrototypeCellValue("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		clientsList.setFixedCellWidth(-1);
		clientsList.setVisibleRowCount(LIST_VISIBLE_ROW_COUNT);
		clientsList.setBackground(Color.white);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.weightx = 1;
		constraints.weighty = 0.5;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		// Only the last list gets a bottom inset, which leaves a 20-pixel gap above the
		// instructions.
		constraints.insets = new Insets(3, 20, 20, 20);
		scrollPane = new JScrollPane(clientsList);
		scrollPane.setBorder(new CompoundBorder(new FocusedLineBorder(bgColor, clientsList, scrollPane), scrollPane.getBorder()));
		topPanelLayout.setConstraints(scrollPane, constraints);
		topPanel.add(scrollPane);

		//Add the backup instructions
		message = new MultilineLabel(MANUAL_BACKUP_INSTRUCTIONS_MSG);
		message.setSize(241, 20);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(0, 20, 10, 20);
		bottomPanelLayout.setConstraints(message, constraints);
		bottomPanel.add(message);

		setTitle(" ");
		// pack() runs after all components are added, so the dialog is sized to their preferred
		// sizes.
		pack();
	}

	/**********************************************************************************************
	* Return the minimum width that this dialog should be shown at
	*/
	public int getMinimumWidth(){
		return preferredWidth;
	}

	/**********************************************************************************************
	* Return the minimum height that this dialog should be shown at
	*/
	public int getMinimumHeight(){
		return preferredHeight;
	}

	/**********************************************************************************************
	*	Set the backup policy class name
	*/
	public void setClassName(String name){
		classNameField.setText(name);
		// The label is invalidated and mainPanel revalidated so the layout follows the new text
		// width.
		classNameField.invalidate();
		mainPanel.validate();
	}

	/**********************************************************************************************
	* Set the list data
	*/
	private void setList(JList list, String[] stringList){
		// Replacing the data installs a new model, which also clears any current selection.
		list.setListData(stringList);
	}

	/**********************************************************************************************
	* Sets the names of the schedules to display.
	*/
	public void setSchedules(String[] schedules){
		setList(schedulesList, schedules);
	}

	/**********************************************************************************************
	* Set the names of the available clients
	*/
	public void setClients(String[] clients){
		setList(clientsList, clients);
	}

	/**********************************************************************************************
	*	Return the Object representing the currently selected schedule.
	*/
	public Object getSelectedSchedule(){
		// This is null when no schedule is selected.
		return schedulesList.getSelectedValue();
	}

	/**********************************************************************************************
	* Get the currently selected clients. Returns the selected client objects in an array.
	* Returns an array of size zero if no clients are selected
	*/
	public Object[] getSelectedClients(){
		// Selected values come back in index order, not in the order they were clicked.
		return clientsList.getSelectedValues();
	}

	/**********************************************************************************************
	* Leave the dialog's position unchanged
	*/
	protected void setLocation() {
	}
}
