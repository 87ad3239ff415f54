package vrts.nbu.admin.bpmgmt;

/**
 *	FileNodeOperationSet defines sets the operations available for
 *	  file nodes and the order the will appear in the UI.
 */

class FileNodeOperationSet extends EndNodeOperationSet {
	
	/**
	 * One instance, built once when the class loads, is shared by every file node, so the settings
	 * made in the constructor apply to all of them.
	 */
	private static final FileNodeOperationSet sharedInstance = 
		new FileNodeOperationSet();
   
	/**
	*	Get a reference to the shared instance of this object.
	 */
	static BackupPolicyOperationSet getSharedInstance() {
		return sharedInstance;
	}
	
	/**
	 * Private so that the shared instance is the only one.
	 */
	private FileNodeOperationSet() {
		super();
		
		setOperation( BackupPolicyOperations.MANUAL_BACKUP, 
			EndNodeGenericOperation.getSharedInstance());
		
		setOperation( BackupPolicyOperations.DELETE,
			EndNodeGenericOperation.getSharedInstance());
		
		/*
		*	Establish this operation set as the one to be populated whenever
		*	  a "new" command applies to the particular object.
		 */
		
		setOperation( BackupPolicyOperations.NEW, true, true);
		
		/*
		*	Establish this operation set as the one to be populated whenever
		*	  an "insert" command applies to the particular object.
		 */
		
		setOperation( BackupPolicyOperations.INSERT, true, true);
		
		/*
		*	Establish this operation set as the one to be populated whenever
		*	  a "change" command applies to the particular object.
		 */
		
		setOperation( BackupPolicyOperations.CHANGE, true, false);
		
		/*
		*	Define the tooltips to be used for the buttons representing the
		*	  operations that may be applied to file backup selections.
		 */
		
		setTooltip( BackupPolicyOperations.DELETE, 
			LocalizedString.TOOLTIP_DELETE_BACKUP_SELECTION);
		
		// INSERT, NEW and CHANGE get tooltips too; MANUAL_BACKUP gets none in this set.
		setTooltip( BackupPolicyOperations.INSERT, 
			LocalizedString.TOOLTIP_INSERT_BACKUP_SELECTION);
		
		setTooltip( BackupPolicyOperations.NEW, 
			LocalizedString.TOOLTIP_NEW_BACKUP_SELECTION);
		
		setTooltip( BackupPolicyOperations.CHANGE, 
			LocalizedString.TOOLTIP_CHANGE_BACKUP_SELECTION);
	}
	
}
