package vrts.nbu.admin.bpmgmt;

/**
 * Deactivate operation of policies: offered only for active policies.
 */
class ClassNodeDeactivateOperation extends BackupPolicyOperation {

    private static final ClassNodeDeactivateOperation sharedInstance = new ClassNodeDeactivateOperation();

    static ClassNodeDeactivateOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassNodeDeactivateOperation() {
	super(true, true);
    }

    /** Enabled when at least one selected policy is active. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	if (!super.isEnabled(nodes, originator))
	    return false;
	for (int i = 0; i < nodes.length; i++) {
	    AttributesNode attributes = nodes[i].getAttributes();
	    if (attributes != null && attributes.getActive())
		return true;
	}
	return false;
    }
}
