/*
 * Base dialog holding a single edit panel: every constructor passes its arguments to
 * BackupPolicyEditDialog with the fixed values 1 and an empty string, the short forms use a
 * one-space title, and setPanel shows the panel.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JPanel;

public abstract class EditPanelDialog extends BackupPolicyEditDialog {

    public EditPanelDialog(Frame parentFrame, String title, boolean showHelpButton, int operation) {

        super(parentFrame, title, showHelpButton, operation, 1, "");

    }

    /**
     * Constructor
     */
    public EditPanelDialog(Frame parentFrame, boolean showHelpButton, int operation) {
        this(parentFrame, " ",showHelpButton, operation);
    }

    public EditPanelDialog(Dialog parentDialog, String title, boolean showHelpButton, int operation) {
        super(parentDialog, title, showHelpButton, operation, 1, "");
    }

    /**
     * Constructor
     */
    public EditPanelDialog(Dialog parentDialog, boolean showHelpButton, int operation) {
        this(parentDialog, " ",showHelpButton, operation);
    }

    public void setPanel(JPanel editPanel) {

        // A gapless BorderLayout lets the panel fill mainPanel, and pack then sizes the dialog to
        // it.
        mainPanel.setLayout(new BorderLayout(0, 0));
        mainPanel.add(BorderLayout.CENTER, editPanel);
        pack();
    }
}
