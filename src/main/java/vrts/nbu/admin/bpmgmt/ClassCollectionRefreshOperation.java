/*
 * Single shared refresh operation for server nodes, enabled when the base checks pass and the
 * server has either loaded or failed to load. It stays off while neither flag is set, as before
 * the first setLoaded call.
 */
package vrts.nbu.admin.bpmgmt;

class ClassCollectionRefreshOperation 
    extends BackupPolicyOperation {

    private static final ClassCollectionRefreshOperation sharedInstance = 
	new ClassCollectionRefreshOperation();

    static ClassCollectionRefreshOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassCollectionRefreshOperation() {
	super(true);
    }

    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	boolean rval = super.isEnabled(nodes, originator);
	if (rval) {
	    rval = ((ClassCollection)originator).isLoaded();
	    if (rval == false) {
		rval = ((ClassCollection)originator).getLoadFailed();
	    }
	}
	return rval;
    }
}
