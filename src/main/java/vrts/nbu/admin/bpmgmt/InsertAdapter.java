package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;

class InsertAdapter extends OperationAdapter implements  LocalizedString, Icons {
	
	/**
	 *	Constructor builds the menu items and sets the initial state.
	 */
	InsertAdapter( OperationConsumer consumer ) {
		super(INSERT_ELLIPSE_BUTTON, INSERTS_ICON, BackupPolicyOperations.INSERT, consumer);
	}


	/**
	 *	Invokes the operation represented by this OperationAdapter.
	 */
	public void processCommand( ActionEvent event ) {
		if( Debug.doDebug( OPERATION_ADAPTER_DEBUG_LEVEL ) ) {
			Debug.println(this, OPERATION_ADAPTER_DEBUG_LEVEL,  "processCommand: " + event);
		}
        
        // Nothing happens when the consumer returns null or no nodes. Otherwise the first node
        // performs the insert for the whole array.
        BackupPolicyNode []nodes = consumer.getOperationNodes(event,BackupPolicyOperations.INSERT);
        if( nodes != null && nodes.length > 0 )
            nodes[ 0 ].insert( consumer.getManager(), nodes, consumer.getView() );
	}
}
