/*
 * Builds one shared operation set for server nodes. New-policy and manual-backup use
 * ClassCollectionOperation, which needs a loaded server, while refresh and software install get
 * their own operations. Tooltips are set only for new and refresh.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Class ClassCollectionOperationSet defines the operation set
 * used by all instances of the ClassCollection class.
 */
	
class ClassCollectionOperationSet
    extends BackupPolicyOperationSet {

    private static final ClassCollectionOperationSet sharedInstance = 
	new ClassCollectionOperationSet();

    static BackupPolicyOperationSet getSharedInstance() {
	return sharedInstance;
    }

    private ClassCollectionOperationSet() {
	setOperation(BackupPolicyOperations.NEW, 
	    ClassCollectionOperation.getSharedInstance());

	setOperation(BackupPolicyOperations.MANUAL_BACKUP,
	    ClassCollectionOperation.getSharedInstance());

	setOperation(BackupPolicyOperations.REFRESH, 
	    ClassCollectionRefreshOperation.getSharedInstance());

	setOperation(BackupPolicyOperations.INSTALL_SOFTWARE,
	    ClassCollectionInstallOperation.getSharedInstance());

	setTooltip(BackupPolicyOperations.NEW, 
	    LocalizedString.TOOLTIP_NEW_CLASS);
	setTooltip(BackupPolicyOperations.REFRESH, 
	    LocalizedString.TOOLTIP_REFRESH_MASTER_SERVER);

    }

}
