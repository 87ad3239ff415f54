/*
 * Binds the New button label and icon to the NEW operation, and when triggered asks the consumer
 * which nodes to act on.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;

class NewAdapter extends OperationAdapter implements LocalizedString, Icons {
	NewAdapter(OperationConsumer consumer) {
	    super( NEW_ELLIPSE_BUTTON, NEWS_ICON, BackupPolicyOperations.NEW, consumer );
    }

    public void processCommand( ActionEvent e ) {
	    if (Debug.doDebug(OPERATION_ADAPTER_DEBUG_LEVEL))
		    Debug.println( this, OPERATION_ADAPTER_DEBUG_LEVEL, "processCommand: " + e);
	    BackupPolicyNode nodes[] = consumer.getOperationNodes(e, BackupPolicyOperations.NEW);
	    // With a null or empty node array nothing happens; otherwise the first node adds the new
	    // child and receives the whole array.
	    if (nodes != null  &&  nodes.length > 0)
		    nodes[0].addNewChild( consumer.getManager(),
			    nodes,
			    consumer.getView() );
    }
}
