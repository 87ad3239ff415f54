package vrts.nbu.admin.bpmgmt;

/**
 * Install client software operation of the policies collection.
 */
class ClassCollectionInstallOperation extends BackupPolicyOperation {

    private static final ClassCollectionInstallOperation sharedInstance = new ClassCollectionInstallOperation();

    static ClassCollectionInstallOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassCollectionInstallOperation() {
	super(true);
    }

    /** Enabled when the policies are loaded and the server supports client software install. */
    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	boolean rval = super.isEnabled(nodes, originator);
	if (rval) {
	    ClassCollection collection = (ClassCollection) originator;
	    rval = collection.isLoaded() && collection.isSoftwareInstallSupported();
	}
	return rval;
    }
}
