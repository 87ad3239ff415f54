/*
 * Holds the one operation set for attributes nodes: change, refresh and manual backup are turned
 * on, activate and deactivate are handed to the class node's shared operation objects, and change
 * and refresh get attribute-specific tooltips.
 */
package vrts.nbu.admin.bpmgmt;

class AttributesNodeOperationSet extends BackupPolicyOperationSet
{

    private AttributesNodeOperationSet()
    {
        setOperation(BackupPolicyOperations.CHANGE, true);
        setOperation(BackupPolicyOperations.REFRESH, true);
        setOperation(BackupPolicyOperations.MANUAL_BACKUP, true);
        setOperation(BackupPolicyOperations.ACTIVATE, ClassNodeActivateOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.DEACTIVATE, ClassNodeDeactivateOperation.getSharedInstance());
        setTooltip(BackupPolicyOperations.CHANGE, LocalizedString.TOOLTIP_CHANGE_ATTRIBUTES);
        setTooltip(BackupPolicyOperations.REFRESH, LocalizedString.TOOLTIP_REFRESH_ATTRIBUTES);
    }

    static BackupPolicyOperationSet getSharedInstance()
    {
        return sharedInstance;
    }

    /**
     * Built once when the class loads; the private constructor keeps it the only instance
     * getSharedInstance hands out.
     */
    private static final AttributesNodeOperationSet sharedInstance = new AttributesNodeOperationSet();

}
