/*
 * Singleton operation set for the selection-list node. It enables new, change, refresh and manual
 * backup, delegates insert to FileCollectionInsertOperation's shared instance, and sets tooltips
 * for new and refresh.
 */
package vrts.nbu.admin.bpmgmt;

class FileCollectionOperationSet extends BackupPolicyOperationSet
{

    private FileCollectionOperationSet()
    {
        setOperation(BackupPolicyOperations.NEW, true, true);
        setOperation(BackupPolicyOperations.CHANGE, true);
        setOperation(BackupPolicyOperations.INSERT, FileCollectionInsertOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.REFRESH, true);
        setOperation(BackupPolicyOperations.MANUAL_BACKUP, true);
        setTooltip(BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_BACKUP_SELECTION);
        setTooltip(BackupPolicyOperations.REFRESH, LocalizedString.TOOLTIP_REFRESH_BACKUP_SELECTIONS);
    }

    static BackupPolicyOperationSet getSharedInstance()
    {
        return _instance;
    }

    private static final FileCollectionOperationSet _instance = new FileCollectionOperationSet();

}
