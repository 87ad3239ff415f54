package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.Action;

/**************************************************************************************************
* Objects which consume operations implement the OperationConsumer interface. When an operation is
* performed on a BackupPolicy object, the consumer passes that event along to the object
* to be processed.
*/

public interface OperationConsumer {

	/**********************************************************************************************
	* Get the BackupPolicyNodes which this operation was performed on. The ActionEvent which caused
	* this operation is passed in so the consumer can determine which part of a table the operation
	* was performed on.
	*/
	public BackupPolicyNode[] getOperationNodes(ActionEvent e, OperationKey operation);

	/** Return the BackupPoliciesManager object */
	public BackupPoliciesManager getManager();

	/** Return the BackupPoliciesView object */
	public BackupPoliciesView getView();

	/** Process a property change event which occurred to an adapter */
	public void processOperationPropertyChangeEvent( PropertyChangeEvent e, OperationKey key, Action adapter );

	/** Perform actions necessary to double-clicking on the consumer */
	public void triggerDoubleClickOperation( OperationKey  key );

}
