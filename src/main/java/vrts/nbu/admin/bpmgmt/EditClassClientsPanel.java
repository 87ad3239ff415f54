package vrts.nbu.admin.bpmgmt;

import vrts.nbu.NBUHelpConstants;
import vrts.nbu.admin.icache.GlobalAttrInfo;

public class EditClassClientsPanel extends EditClassElementsPanel implements LocalizedString, NBUHelpConstants {
    /**
     * Slot just past the four fixed buttons. It exists only when per-client snapshots are allowed.
     */
    static int SNAPSHOT_BUTTON_INDEX = 4;
    /*
     *  The constructor EditClassClientsPanel is used to set up the panel, and in this case,
     * adds buttons by calling setActions with the button data objects.
     */
    public EditClassClientsPanel(EditClassDialog classDialog) {
        super(classDialog, new DialogClientListColumnModel());
        boolean doSnapshot = false;
        //add the change properties action only when the global attributes allow per-client snapshots
        int num = 4;
        if (classDialog.classNode != null) {
            ClassCollection classCollection = classDialog.classNode.getClassCollection();
            if (classCollection != null) {
                GlobalAttrInfo globalAttributes = classCollection.getGlobalAttributes();
                if (globalAttributes != null) {
                    doSnapshot = globalAttributes.allowPerClientSnapshot;
                }
            }
        }
        if (doSnapshot) {
            num++;
        }
        OperationAdapter[] buttons = new OperationAdapter[num];
        buttons[0] = new NewAdapter(this);
        buttons[1] = new DeleteAdapter(this);
        ChangeAdapter changeAdapter = new ChangeAdapter(this);
        buttons[2] = changeAdapter;
        buttons[3] = new InstallSoftwareAdapter(this);
        if (doSnapshot) {
            buttons[SNAPSHOT_BUTTON_INDEX] = new ChangePropertiesAdapter(this);
            setActions(buttons, 3);
        } else {
            setActions(buttons);
        }
        // A double-click runs the same action as the Change button.
        super.registerDoubleClickAction(changeAdapter);
    }
    
    /**
     * Returns null when the dialog has no class node.
     */
    BackupPolicyLeafNode getParentNode() {
        // the name of this method is misleading.  It gets the
        // node in the tree that is expected to be the parent of the clients
        if (dialog.classNode != null) {
            return dialog.classNode.getClients();
        } else {
            return null;
        }
    }
    
    /**
     * Fixed help topic for the clients tab.
     */
    public String getHelpID() {
        return "BPMClientsTabHelp";
    }
} // end of class EditClassClientsPanel
