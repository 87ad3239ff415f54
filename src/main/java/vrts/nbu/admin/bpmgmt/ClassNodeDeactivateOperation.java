package vrts.nbu.admin.bpmgmt;

/**
 * Deactivate operation of one policy: offered only for an active policy. The policy nodes carry
 * it out on the node alone, so several selected policies are not offered it.
 */
class ClassNodeDeactivateOperation extends BackupPolicyOperation {

    private static final ClassNodeDeactivateOperation sharedInstance = new ClassNodeDeactivateOperation();

    static ClassNodeDeactivateOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassNodeDeactivateOperation() {
	super(true, false);
    }

    /** Enabled when the selected policy is active. */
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
