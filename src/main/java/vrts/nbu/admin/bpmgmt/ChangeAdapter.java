package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

/**
 *  Invokes changes to the backup policy database.
 */
class ChangeAdapter
    extends OperationAdapter
    implements LocalizedString, Icons {


    ChangeAdapter (OperationConsumer new_consumer) {
        // Uses CHANGE_ELLIPSE_BUTTON as the command.
        this (CHANGE_ELLIPSE_BUTTON, new_consumer);
    }


    ChangeAdapter (String command, OperationConsumer new_consumer) {
        super (command, CHANGES_ICON, BackupPolicyOperations.CHANGE,
            new_consumer);
    }


/**
 *  Asks the first of the operation nodes to change itself.
 *  @param evt  Information about the menu selection.
 */
    public void processCommand (ActionEvent evt) {

        BackupPolicyNode[] nodes =
            consumer.getOperationNodes (evt, BackupPolicyOperations.CHANGE);

        // A null or empty selection does nothing. Only the first node acts, but it receives the
        // whole selection.
        if (nodes != null && nodes.length > 0) {
            nodes[0].change (consumer.getManager(),
                nodes, consumer.getView());
        }

    }

}
