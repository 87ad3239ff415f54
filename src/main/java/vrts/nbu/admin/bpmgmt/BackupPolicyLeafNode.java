package vrts.nbu.admin.bpmgmt;

public abstract class BackupPolicyLeafNode extends BackupPolicyParentNode implements ViewTreeLeafNode {

    public BackupPolicyLeafNode() {
        initialize();
    }   // end BackupPolicyLeafNode

    public BackupPolicyLeafNode(String string) {
        super(string);
        initialize();
    }   // end BackupPolicyLeafNode

    // Do common initialization.
    private void initialize() {
    } // end initialize()

    /**
     * Always true, so every leaf node allows multiple selection.
     */
    public boolean isMultipleSelectionAllowed()
    { 
    	return true; 
	} // end isMultipleSelectionAllowed

} // end BackupPolicyLeafNode
