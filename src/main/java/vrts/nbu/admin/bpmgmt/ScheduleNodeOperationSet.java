package vrts.nbu.admin.bpmgmt;

/**
 * An operation set that handles the node operations for the ScheduleNode.
 */
class ScheduleNodeOperationSet
    extends EndNodeOperationSet {

    /**
     * The one and only shared instance of this class.
     */
    private static final ScheduleNodeOperationSet sharedInstance =
            new ScheduleNodeOperationSet();

    /**
     * Gets the shared instance of this class.
     */
    static BackupPolicyOperationSet getSharedInstance() {
        // Every caller gets this one instance, typed as BackupPolicyOperationSet, so any state set
        // on it is seen by all schedule nodes.
        return sharedInstance;
    }

    /**
     * Creates the operation set and its tooltips.
     */
    private ScheduleNodeOperationSet() {
	// NEW, CHANGE and COPY are set with flags, while DELETE and MANUAL_BACKUP share the generic
	// end-node operation. MANUAL_BACKUP is the only one given no tooltip below.
	setOperation(BackupPolicyOperations.NEW, true, true);
        setOperation(BackupPolicyOperations.DELETE, EndNodeGenericOperation.getSharedInstance());
        setOperation(BackupPolicyOperations.CHANGE, true, false);
        setOperation(BackupPolicyOperations.COPY, true, false);
        setOperation(BackupPolicyOperations.MANUAL_BACKUP, EndNodeGenericOperation.getSharedInstance());

	setTooltip(BackupPolicyOperations.NEW, LocalizedString.TOOLTIP_NEW_SCHEDULE);
	setTooltip(BackupPolicyOperations.DELETE, LocalizedString.TOOLTIP_DELETE_SCHEDULE);
        setTooltip(BackupPolicyOperations.CHANGE, LocalizedString.TOOLTIP_CHANGE_SCHEDULE);
        setTooltip(BackupPolicyOperations.COPY, LocalizedString.TOOLTIP_COPY_SCHEDULE);
    }
}
