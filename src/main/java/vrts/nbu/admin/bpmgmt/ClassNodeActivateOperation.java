package vrts.nbu.admin.bpmgmt;

/**
 * Activate operation of one policy: offered only for an inactive policy. The policy nodes carry
 * it out on the node alone, so several selected policies are not offered it.
 */
class ClassNodeActivateOperation extends BackupPolicyOperation {

    private static final ClassNodeActivateOperation sharedInstance = new ClassNodeActivateOperation();

    static ClassNodeActivateOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassNodeActivateOperation() {
	super(true, false);
    }

    /** Enabled when the selected policy is inactive. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	if (!super.isEnabled(nodes, originator))
	    return false;
	for (int i = 0; i < nodes.length; i++) {
	    AttributesNode attributes = nodes[i].getAttributes();
	    if (attributes != null && !attributes.getActive())
		return true;
	}
	return false;
    }
}
