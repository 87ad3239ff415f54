/*
 * Holds the single set of operations shared by every class node. The constructor enables new,
 * delete, change, copy, manual backup and refresh, and attaches dedicated shared objects for
 * activate and deactivate. It also sets class-specific tooltips for five of these operations.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * a BPOperationSet for ClassNodes.
 */
class ClassNodeOperationSet
    extends BackupPolicyOperationSet
{

    // singleton
    private static final ClassNodeOperationSet sharedInstance = new ClassNodeOperationSet();

    /**
     * Returns the one instance created when the class loads; the private constructor allows no
     * other.
     */
    static BackupPolicyOperationSet getSharedInstance()
    {
        return sharedInstance;
    }


    private ClassNodeOperationSet()
    {
        setOperation( BackupPolicyOperations.NEW, true );
        setOperation( BackupPolicyOperations.DELETE, true, true );
        setOperation( BackupPolicyOperations.CHANGE, true, true );
        setOperation( BackupPolicyOperations.COPY, true );
        setOperation( BackupPolicyOperations.MANUAL_BACKUP, true, true );
        // Activate and deactivate take operation objects instead of flags, both shared single
        // instances.
        setOperation( BackupPolicyOperations.ACTIVATE, ClassNodeActivateOperation.getSharedInstance() );
        setOperation( BackupPolicyOperations.DEACTIVATE, ClassNodeDeactivateOperation.getSharedInstance() );
        setOperation( BackupPolicyOperations.REFRESH, true );
        // Manual backup, activate and deactivate get no tooltip here.
        setTooltip( BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_CLASS );
        setTooltip( BackupPolicyOperations.DELETE, LocalizedString.TOOLTIP_DELETE_CLASS );
        setTooltip( BackupPolicyOperations.CHANGE, LocalizedString.TOOLTIP_CHANGE_CLASS );
        setTooltip( BackupPolicyOperations.COPY, LocalizedString.TOOLTIP_COPY_CLASS );
        setTooltip( BackupPolicyOperations.REFRESH, LocalizedString.TOOLTIP_REFRESH_CLASS );

    }
}
