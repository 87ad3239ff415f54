package vrts.nbu.admin.bpmgmt;

/**
 * Insert operation of the file list of a policy.
 */
class FileCollectionInsertOperation extends BackupPolicyOperation {

    private static final FileCollectionInsertOperation sharedInstance = new FileCollectionInsertOperation();

    static FileCollectionInsertOperation getSharedInstance() {
	return sharedInstance;
    }

    private FileCollectionInsertOperation() {
	super(true);
    }

    /** Inserting needs a file to insert before: enabled only when the collection holds files. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	boolean rval = super.isEnabled(nodes, originator);
	if (rval && originator instanceof BackupPolicyParentNode) {
	    rval = ((BackupPolicyParentNode) originator).getFirstChild() != null;
	}
	return rval;
    }
}
