package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

/**
 * Action object for the <code>Delete</code> operation on backup policy nodes
 *
 *
 * @see	vrts.nbu.admin.bpmgmt.OperationAdapter
 */
class DeleteAdapter extends OperationAdapter
	implements LocalizedString, Icons {

    DeleteAdapter(OperationConsumer consumer) {
	super(DELETE_BUTTON, DELETES_ICON, BackupPolicyOperations.DELETE, consumer);
    }

    public void processCommand(ActionEvent event) {
	// retrieve nodes selected by user

	BackupPolicyNode[] nodes = consumer.getOperationNodes(event,
						BackupPolicyOperations.DELETE);

	// A null or empty selection does nothing.
	if (nodes == null || nodes.length < 1) {
	    return;
	}

	// The first node performs the delete, but it receives the whole array, so one call handles
	// every selected node.
	nodes[0].delete(consumer.getManager(), nodes, consumer.getView());
    }
}
