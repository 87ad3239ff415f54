/*
 * Abstract policy node usable as table data, whose row label is its string form.
 */
package vrts.nbu.admin.bpmgmt;

public abstract class BackupPolicyEndNode extends BackupPolicyNode implements TableDataObject
{
    public BackupPolicyEndNode()
    {
        initialize();
    }   
	
    public BackupPolicyEndNode(String s) 
    {
        super(s);
        initialize();
    }

	private void initialize() 
	{
    } // END method initialize
	
	/**
	 * Subclasses that override toString also change this label.
	 */
	public String getRowLabel()
	{
		return toString();
	} // end getRowLabel

} // END class BackupPolicyEndNode
