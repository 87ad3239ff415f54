package vrts.nbu.admin.bpmgmt;

import java.awt.Window;

/**
 * Saves the attributes changed in an attributes editor.
 */
public interface AttributesEditorAgent {

    /**
     * Sends the attributes changed in the editor for the policy of the node to the server and
     * puts them in the node. Returns true when they were saved.
     */
    boolean commitChangedAttributes(AttributesNode node, AttributesEditor editor,
				    BackupPoliciesView view, Window parent);
}
