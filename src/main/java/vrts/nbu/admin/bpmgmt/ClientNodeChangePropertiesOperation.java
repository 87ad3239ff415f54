package vrts.nbu.admin.bpmgmt;

/**
 * Change properties (snapshot settings) operation of one client.
 */
class ClientNodeChangePropertiesOperation extends BackupPolicyOperation {

    private static final ClientNodeChangePropertiesOperation sharedInstance = new ClientNodeChangePropertiesOperation();

    static ClientNodeChangePropertiesOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClientNodeChangePropertiesOperation() {
	super(true);
    }

    /** Disabled when several nodes are selected under a composite (several policies) node. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode node, BackupPolicyNode targetNode) {
	if (targetNode instanceof CompositeNode && nodes != null && nodes.length > 1)
	    return false;
	return super.isEnabled(nodes, node, targetNode);
    }
}
