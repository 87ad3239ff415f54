/*
 * Builds the single operation set that every client node installs from its constructor. New,
 * change, manual backup, change properties and install software go to shared operation objects,
 * while delete is enabled by flags.
 */
package vrts.nbu.admin.bpmgmt;

class ClientNodeOperationSet extends EndNodeOperationSet {
    private static final ClientNodeOperationSet sharedInstance = new ClientNodeOperationSet();

    static BackupPolicyOperationSet getSharedInstance() {
        return sharedInstance;
    }

    private ClientNodeOperationSet() {
        // Uses the same new-client operation as the collection's set, so a client can be created
        // from a selected client as well as from the collection.
        setOperation(BackupPolicyOperations.NEW, ClientNewOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.DELETE, true, true);
        setOperation(BackupPolicyOperations.CHANGE, EndNodeGenericOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.MANUAL_BACKUP, EndNodeGenericOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.CHANGE_PROPERTIES, ClientNodeChangePropertiesOperation.getSharedInstance());
        // Install runs its own checks on class and client platform support, not the generic
        // end-node rule.
        setOperation(BackupPolicyOperations.INSTALL_SOFTWARE, ClientNodeInstallOperation.getSharedInstance());

        setTooltip(BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_CLIENT);
        setTooltip(BackupPolicyOperations.DELETE, LocalizedString.TOOLTIP_DELETE_CLIENT);
        setTooltip(BackupPolicyOperations.CHANGE, LocalizedString.TOOLTIP_CHANGE_CLIENT);
    }
}
