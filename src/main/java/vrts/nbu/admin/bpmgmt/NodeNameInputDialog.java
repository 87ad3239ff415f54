/*
 * Keeps the name dialog open until the text in field 1 passes the manager's class name validator
 * for the given parent collection; only a valid name reaches the base OK handling.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.InputTextDialog;

/**
 * Input dialog that validates the entered name when the OK button is clicked.
 */
class NodeNameInputDialog extends InputTextDialog {

    private final ClassCollection parentNode;
    private final BackupPoliciesManager manager;
    
    NodeNameInputDialog(
        BackupPoliciesManager manager,
        ClassCollection parentNode,
        Frame parent, 
        String title, 
        String[] itemTags, 
        boolean enableHelp) 
    {
	super(parent, title, itemTags, enableHelp);
        this.manager = manager;
	this.parentNode = parentNode;
    }

    @Override
    public void okButton_clicked() {
	try {
	    manager.classNameValidator.validate(getInputText(1),parentNode);
	    super.okButton_clicked();
	} catch (NodeNameException nne) {
	    BackupPoliciesManager.showErrorMessage(this,nne.getMessage());
	    // Select the invalid text.
	    CommonTextField t = getTextField(1);
	    // The exception carries the invalid character range, so the user sees the error with the
	    // offending characters selected and focus back in the field.
	    t.select(nne.invalidCharStart, nne.invalidCharEnd);
	    t.requestFocus();
	}
    }
}
