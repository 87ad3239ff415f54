package vrts.nbu.admin.bpmgmt;

/**
 * Activate operation of policies: offered only for inactive policies.
 */
class ClassNodeActivateOperation extends BackupPolicyOperation {

    private static final ClassNodeActivateOperation sharedInstance = new ClassNodeActivateOperation();

    static ClassNodeActivateOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassNodeActivateOperation() {
	super(true, true);
    }

    /** Enabled when at least one selected policy is inactive. */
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
