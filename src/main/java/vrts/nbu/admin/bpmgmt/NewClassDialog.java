package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**************************************************************************************************
* This dialog is used to enter the name of the new backup policy class.
*/
public class NewClassDialog extends BackupPolicyEditDialog {

	//Private data
	private static ClassNameValidator nameValidator = new ClassNameValidator();
	/**
	 * getMinimumWidth() and getMinimumHeight() return these values.
	 */
	private static int minimumWidth  = 325;
	private static int minimumHeight = 150;
	private DefaultTextField classNameField = new DefaultTextField();
	private JCheckBox useWizardCheckbox = new JCheckBox(LocalizedString.USE_CLASS_WIZARD_LABEL);
	private Frame parentFrame;
	private ClassCollection classCollection;

	/**********************************************************************************************
	* Constructor
	*/
	public NewClassDialog(Frame parentFrame){
		super(parentFrame, true, 1, 1, null);
		this.parentFrame = parentFrame;
		setTitle(LocalizedString.ADD_CLASS_TITLE);

		mainPanel.setLayout(new GridBagLayout());
		// row is incremented after each use, so the label, field and checkbox stack in rows 0, 1
		// and 2.
		int row = 0;
		Insets insets = new Insets(15, 15, 0, 15);

		//Add the "Class Name:" label
		addTo(mainPanel, new JLabel(LocalizedString.CLASS_NAME_LABEL), 0, row++, insets);

		//Add the class name field
		insets.top = 3;
		addTo(mainPanel, classNameField, 0, row++, insets);

		//Add the "Use Class Wizard" checkbox
		useWizardCheckbox.setSelected(false);
		// Fill NONE with a NORTHWEST anchor keeps the checkbox at its natural size in the top-left
		// of its cell.
		addTo(mainPanel, useWizardCheckbox, 0, row++, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0);

		//Hide the class help button, since it isn't needed in the "New Class" dialog
		innerButtonPanel.remove(helpButton);

		pack();
		// The name field is the component chosen to receive focus when the dialog opens.
		wantsFocusOnOpen = classNameField;
	}


	/**********************************************************************************************
	* Set the immediate reference to our ClassCollection
	*/
	public void setClassCollection(ClassCollection classCollection){
		// This must be set before the dialog is shown. Without it, the lookup in setVisible fails,
		// the exception is caught, and the wizard checkbox stays disabled.
		this.classCollection = classCollection;
	}

	/**********************************************************************************************
	* Clear the input field for the name of the new class
	*/
	public void clearClassName(){
		setClassName("");
	}

	/**********************************************************************************************
	* Set the name of the new class into the display box
	*/
	public void setClassName(String className){
		classNameField.setText(className);
	}

	/**********************************************************************************************
	* Return the name of the new class which was entered by the user
	*/
	public String getClassName(){
		return classNameField.getText();
	}

	/*********************************************************************************************
	* Determine if we should use the class wizard or not
	*/
	public boolean useClassWizard(){
		return useWizardCheckbox.isSelected();
	}

	/**********************************************************************************************
	* Return the minimum width that this dialog should be shown at
	*/
	public int getMinimumWidth(){
		return minimumWidth;
	}

	/**********************************************************************************************
	* Return the minimum height that this dialog should be shown at
	*/
	public int getMinimumHeight(){
		return minimumHeight;
	}

	/**********************************************************************************************
	* Override's Component's setVisible() method so the "Use Class Wizard" checkbox is only
	* enabled when the Class Wizard is allowed
	*/
	public void setVisible(boolean visible){

		//If the dialog is being shown, check the global attributes to see whether the
		//Class Wizard is allowed
		if(visible){
			// Any exception while reading the attributes, including a missing collection, leaves
			// this false.
			boolean userCanDoWizard = false;
			try{
				userCanDoWizard = classCollection.getGlobalAttributes().allowBackupPolicyWizard;
			}catch(Exception e){
				//If we couldn't read the attributes, then it should be fine to just leave the
				//checkbox disabled
			}

			//Enable the checkbox only if the Class Wizard is allowed
			useWizardCheckbox.setEnabled(userCanDoWizard);

			//If the Class Wizard is not allowed, then uncheck the "Use Class Wizard" checkbox
			if(!userCanDoWizard){
				// Unchecking here stops a selection left from an earlier showing from carrying
				// over while the box is disabled.
				useWizardCheckbox.setSelected(false);
			}
		}

		//Call the method in the ancestor class
		super.setVisible(visible);
	}


	/**********************************************************************************************
	* Responds to user "OK" button presses.
	*/
	void okButton_Action(ActionEvent e){
		// The ancestor's handling runs first, before validation.
		super.okButton_Action(e);

		try{
			// The dialog hides only when the name is valid. Otherwise it stays open with an error.
			nameValidator.validate(classNameField.getText(), classCollection);
			setVisible(false);

		//Invalid input
		}catch(NodeNameException ex){
			showErrorMessage(ex.getMessage());
			// The exception's start and end select the offending characters, or the whole text
			// when no single position applies.
			classNameField.select(ex.invalidCharStart, ex.invalidCharEnd);
			classNameField.requestFocus();
		}
	}


	/**********************************************************************************************
	* Responds to user "Cancel" button presses.
	*/
	void cancelCloseButton_Action(ActionEvent e){
		super.cancelCloseButton_Action(e);
		// The dialog is hidden after the ancestor's cancel handling.
		setVisible(false);
	}

}
