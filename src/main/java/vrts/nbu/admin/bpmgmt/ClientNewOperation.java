package vrts.nbu.admin.bpmgmt;

/**
 * New client operation, shared by the client collection and the client nodes.
 */
class ClientNewOperation extends BackupPolicyOperation {

    private static final ClientNewOperation sharedInstance = new ClientNewOperation();

    static ClientNewOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClientNewOperation() {
	super(true);
    }

    /** Disabled when several nodes are selected under a composite (several policies) node. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode node, BackupPolicyNode targetNode) {
	if (targetNode instanceof CompositeNode && nodes != null && nodes.length > 1)
	    return false;
	return super.isEnabled(nodes, node, targetNode);
    }
}
