/*
 * Shared end-node operation that turns itself off when the target is a composite node and more
 * than one node is selected, and otherwise applies the base class rule.
 */
package vrts.nbu.admin.bpmgmt;

class EndNodeGenericOperation extends BackupPolicyOperation
{

    public EndNodeGenericOperation()
    {
        super(true, true);
    }

    public boolean isEnabled(BackupPolicyNode nodes[], BackupPolicyNode node, BackupPolicyNode targetNode)
    {
        boolean flag = true;
        if(targetNode instanceof CompositeNode && nodes != null && nodes.length > 1)
            flag = false;
        else
            flag = super.isEnabled(nodes, node, targetNode);
        return flag;
    }

    static EndNodeGenericOperation getSharedInstance()
    {
        return _instance;
    }

    /**
     * One instance is created when the class loads, and getSharedInstance returns it.
     */
    private static final EndNodeGenericOperation _instance = new EndNodeGenericOperation();

}
