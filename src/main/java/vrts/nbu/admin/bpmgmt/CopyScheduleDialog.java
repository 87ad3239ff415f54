package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;

import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.ListDelegateComboBoxModel;

/**
 * Dialog that collects a new schedule name and a target policy for copying a schedule.
 */
public class CopyScheduleDialog extends BackupPolicyEditDialog implements LocalizedString {

	public static int DEBUG_LEVEL = 16;

	private static int minimumWidth = 350;
	private static int minimumHeight = 200;

	private ListDelegateComboBoxModel classComboBoxModel;

	private ScheduleNameValidator scheduleNameValidator;

	JLabel newScheduleLabel;

	DefaultTextField newScheduleField;

	JLabel classLabel;

	LightComboBox classComboBox;

	public CopyScheduleDialog(Frame parent) {
		super(parent, true, 1, 0, "");

		scheduleNameValidator = new ScheduleNameValidator();

		GridBagLayout panelLayout = new GridBagLayout();
		mainPanel.setLayout(panelLayout);

		newScheduleLabel = new JLabel(NEW_SCHEDULE_LABEL);
		// Set the grid bag constraints for the new schedule label
		GridBagConstraints gbc_new_sched_label = new GridBagConstraints();
		gbc_new_sched_label.gridx = 0;
		gbc_new_sched_label.gridy = 0;
		gbc_new_sched_label.weightx = 1.0;
		gbc_new_sched_label.weighty = 1.0;
		gbc_new_sched_label.anchor = GridBagConstraints.WEST;
		gbc_new_sched_label.fill = GridBagConstraints.HORIZONTAL;
		gbc_new_sched_label.insets = new Insets(30, 30, 0, 20);
		((GridBagLayout) mainPanel.getLayout()).setConstraints(newScheduleLabel, gbc_new_sched_label);
		mainPanel.add(newScheduleLabel);

		// Create the new schedule name text field
		newScheduleField = new DefaultTextField();
		// focusGained removes this listener after the first focus, so the text is selected only
		// once per request.
		newScheduleField.addFocusListener(this);
		newScheduleField.requestFocus();
		// Set the grid bag constraints for the new schedule text field
		GridBagConstraints gbc_new_sched_field = new GridBagConstraints();
		gbc_new_sched_field.gridx = 0;
		gbc_new_sched_field.gridy = 1;
		gbc_new_sched_field.weightx = 1.0;
		gbc_new_sched_field.weighty = 1.0;
		gbc_new_sched_field.anchor = GridBagConstraints.WEST;
		gbc_new_sched_field.fill = GridBagConstraints.HORIZONTAL;
		gbc_new_sched_field.insets = new Insets(0, 30, 0, 20);
		((GridBagLayout) mainPanel.getLayout()).setConstraints(newScheduleField, gbc_new_sched_field);
		mainPanel.add(newScheduleField);

		classLabel = new JLabel(ADD_TO_CLASS_LABEL);
		GridBagConstraints gbc_class_label = new GridBagConstraints();
		gbc_class_label.gridx = 0;
		gbc_class_label.gridy = 2;
		gbc_class_label.weightx = 1.0;
		gbc_class_label.weighty = 1.0;
		gbc_class_label.anchor = GridBagConstraints.WEST;
		gbc_class_label.fill = GridBagConstraints.HORIZONTAL;
		gbc_class_label.insets = new Insets(10, 30, 0, 20);
		((GridBagLayout) mainPanel.getLayout()).setConstraints(classLabel, gbc_class_label);
		mainPanel.add(classLabel);

		// Create the policy combo box model
		// [changeListModel will be called when the selected schedule
		// is initialized, specifying this schedule's policy]
		classComboBoxModel = new ListDelegateComboBoxModel();

		// Create the combo box using the delegate model
		classComboBox = new LightComboBox(classComboBoxModel);
		classComboBox.setEditable(false);

		// Set the grid bag constraints for the policy combo box
		GridBagConstraints gbc_class_combo = new GridBagConstraints();
		gbc_class_combo.gridx = 0;
		gbc_class_combo.gridy = 3;
		gbc_class_combo.weightx = 1.0;
		gbc_class_combo.weighty = 1.0;
		gbc_class_combo.anchor = GridBagConstraints.WEST;
		gbc_class_combo.fill = GridBagConstraints.HORIZONTAL;
		gbc_class_combo.insets = new Insets(0, 30, 30, 20);
		((GridBagLayout) mainPanel.getLayout()).setConstraints(classComboBox, gbc_class_combo);
		mainPanel.add(classComboBox);

		innerButtonPanel.remove(helpButton);
		setTitle(" ");
		pack();
		// The name field gets the focus when the dialog opens.
		wantsFocusOnOpen = newScheduleField;
	}

	/**
	 * Replaces the placeholder " " title set by the other constructor.
	 */
	public CopyScheduleDialog(Frame parent, String title) {
		this(parent);
		setTitle(title);
	}

	public void focusGained(FocusEvent focusEvent) {
		debugPrintln(DEBUG_LEVEL, "focusGained(): " + focusEvent);

		// The caret goes to 0 and then all text is selected, so typing replaces the old name.
		if (newScheduleField.equals(focusEvent.getSource())) {
			debugPrintln(DEBUG_LEVEL, "focusGained(): setting caret position");
			newScheduleField.setCaretPosition(0);
			newScheduleField.selectAll();
			newScheduleField.removeFocusListener(this);
		}
	}

	/**
	 * Return the contents of the New Schedule Name text field
	 */
	public String getNewScheduleName() {
		return newScheduleField.getText();
	}

	/** Request focus in the New Schedule Name text field */
	public void requestNewScheduleFieldFocus() {
		// Re-registers the listener so the next focus gain selects the text again. focusGained
		// removes it afterwards.
		newScheduleField.addFocusListener(this);
		newScheduleField.requestFocus();
	}


	/**
	 * Validate the input, returns true if input is valid.
	 * If validation fails, returns false after displaying a
	 * message to the user.
	 */
	public boolean validateInput() {
		boolean rc = true;

		try {
			scheduleNameValidator.validate(newScheduleField.getText());
		}
		catch (NodeNameException nne) {
			showErrorMessage(nne.getMessage());
			// Highlights the offending characters using the range carried by the exception.
			newScheduleField.select(nne.invalidCharStart, nne.invalidCharEnd);
			newScheduleField.requestFocus();
			rc = false;
		}

		return rc;
	}

	public void initialize(ScheduleNode selectedSchedule) {
		setServerName(selectedSchedule.getServerName());
		ClassNode selectedClass = selectedSchedule.getClassNode();
		selectedClass.getClassType();
		ClassCollection classCollection = selectedClass.getClassCollection();
		// The combo lists the policies of the same ClassCollection that holds the schedule's own
		// policy.
		classComboBoxModel.changeListModel(classCollection.getClassNodeListModel());
		// Preselects the policy that owns the copied schedule.
		classComboBox.setSelectedItem(selectedClass);
	}

	/**
	 * Return the name of the selected policy
	 */
	public String getClassChoice() {
		String classChoice = "";
		try {
			// Any exception, such as no selected item, leaves the result as "".
			classChoice = classComboBox.getSelectedItem().toString();
		}
		catch (Exception e) {
			// No-op
		}
		return classChoice;
	}

	public int getMinimumWidth() {
		return minimumWidth;
	}

	public int getMinimumHeight() {
		return minimumHeight;
	}

	void doCleanup() {
		try {
			// Detaches the delegate model from the collection's list. Failures are ignored.
			classComboBoxModel.changeListModel(null);
		}
		catch (Exception e) {
			// No-op
		}
	}

}
