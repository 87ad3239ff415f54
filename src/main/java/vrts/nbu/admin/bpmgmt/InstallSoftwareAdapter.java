/*
 * Triggers the install-software operation: the consumer supplies the target nodes, and the first
 * node's installSoftware receives all of them with the consumer's manager and view.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;

class InstallSoftwareAdapter extends OperationAdapter implements  LocalizedString {
	/**
	 *	Constructor builds the menu items and sets the initial state.
	 */
	InstallSoftwareAdapter(  OperationConsumer consumer ) {
		super( LocalizedString.INSTALL_SOFTWARE_BUTTON, BackupPolicyOperations.INSTALL_SOFTWARE, consumer);
	}


	/**
	 *	Invokes the operations represented by this OperationAdapter.
	 */
	public void processCommand( ActionEvent event ) {
		if( Debug.doDebug( OPERATION_ADAPTER_DEBUG_LEVEL ) ) {
			Debug.println(this, OPERATION_ADAPTER_DEBUG_LEVEL, "processCommand: " + event);
		}
        
        BackupPolicyNode []nodes = consumer.getOperationNodes(event, BackupPolicyOperations.INSTALL_SOFTWARE);
        // The work is dispatched through the first node, so a null or empty node array makes the
        // command do nothing.
        if( nodes != null && nodes.length > 0 )
            nodes[ 0 ].installSoftware( consumer.getManager(), nodes, consumer.getView() );
	}
}
