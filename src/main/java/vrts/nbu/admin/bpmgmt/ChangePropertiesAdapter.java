/*
 * Handles the change-properties operation. When an action fires, it asks the consumer for the
 * selected policy nodes and, if there is at least one, has the first node carry out the change for
 * the whole array using the consumer's manager and view.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Debug;

class ChangePropertiesAdapter
	extends OperationAdapter
	implements LocalizedString
{

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
ChangePropertiesAdapter(OperationConsumer iConsumer)
{
    super(LocalizedString.FROZEN_IMAGE_BUTTON,
	    BackupPolicyOperations.CHANGE_PROPERTIES, iConsumer);
} // ChangePropertiesAdapter


//------------------------------------------------------------------------------
// processCommand
//------------------------------------------------------------------------------
public void processCommand(ActionEvent event)
{
    if (Debug.doDebug(
	    OperationAdapter.OPERATION_ADAPTER_DEBUG_LEVEL)) {
	Debug.println(this,
		      OperationAdapter.OPERATION_ADAPTER_DEBUG_LEVEL,
		      new StringBuffer()
			.append("processCommand: ")
			.append(event)
			.toString());
    } // if -- debugging

    BackupPolicyNode[] nodes = consumer.getOperationNodes(event,
					BackupPolicyOperations.CHANGE_PROPERTIES);

    boolean bOK = true;
    // The && chain short-circuits, so a null array sets bOK false before nodes.length is read.
    // Null and empty both end with no action.
    bOK = bOK && (nodes != null);
    bOK = bOK && (nodes.length > 0);

    if (bOK) {
	// Only the first node is asked, but it receives every node, so one call covers a multi-node
	// selection.
	nodes[0].changeProperties(consumer.getManager(),
				     nodes,
				     consumer.getView());
    } // if OK

} // processCommand


} // ChangePropertiesAdapter
