/*
 * Builds the single operation set that every client collection node installs from its constructor.
 * New is handled by the shared client-new operation. Change, refresh and manual backup are turned
 * on by flag, and only new and refresh get tooltips.
 */
package vrts.nbu.admin.bpmgmt;

class ClientCollectionOperationSet extends BackupPolicyOperationSet {
    private static final ClientCollectionOperationSet sharedInstance = new ClientCollectionOperationSet();

    static BackupPolicyOperationSet getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Private, so the static instance stays the only one.
     */
    private ClientCollectionOperationSet() {
        setOperation(BackupPolicyOperations.NEW, ClientNewOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.CHANGE, true);
        setOperation(BackupPolicyOperations.REFRESH, true);
        setOperation(BackupPolicyOperations.MANUAL_BACKUP, true);

        setTooltip(BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_CLIENT);
        setTooltip(BackupPolicyOperations.REFRESH, LocalizedString.TOOLTIP_REFRESH_CLIENTS);
    }
}
