package vrts.nbu.admin.bpmgmt;

class ScheduleCollectionOperationSet extends BackupPolicyOperationSet {

	/**
	 * One instance, created when the class loads, is shared by every ScheduleCollection.
	 */
	private static final ScheduleCollectionOperationSet	sharedInstance = new ScheduleCollectionOperationSet();

	/** Return the one and only instance of this OperationSet: */
	static BackupPolicyOperationSet getSharedInstance(){
		return sharedInstance;
	}

	/** Constructor */
	private ScheduleCollectionOperationSet() {
		setOperation(BackupPolicyOperations.NEW, true, true);
		// CHANGE and MANUAL_BACKUP have no tooltip of their own here.
		setOperation(BackupPolicyOperations.CHANGE, true);
		setOperation(BackupPolicyOperations.REFRESH, true);
		setOperation(BackupPolicyOperations.MANUAL_BACKUP, true);

		//Set the tooltips to use when the user hovers the mouse over the operation set's buttons
		setTooltip(BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_SCHEDULE);
		setTooltip(BackupPolicyOperations.REFRESH, LocalizedString.TOOLTIP_REFRESH_SCHEDULES);

	}
}
