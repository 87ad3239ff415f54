/*
 * Single shared operation for server nodes, enabled only when the base checks pass and the
 * originating ClassCollection is loaded; the originator must be a ClassCollection.
 */
package vrts.nbu.admin.bpmgmt;

class ClassCollectionOperation 
    extends BackupPolicyOperation {

    private static final ClassCollectionOperation sharedInstance = 
	new ClassCollectionOperation();

    static ClassCollectionOperation getSharedInstance() {
	return sharedInstance;
    }

    private ClassCollectionOperation() {
	super(true);
    }



    public boolean isEnabled(BackupPolicyNode[] nodes, BackupPolicyNode originator) {
	boolean rval = super.isEnabled(nodes, originator);
	if (rval) {
	    rval = ((ClassCollection)originator).isLoaded();
	}
	return rval;
    }

}
