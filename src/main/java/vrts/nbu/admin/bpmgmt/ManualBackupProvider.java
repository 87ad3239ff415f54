package vrts.nbu.admin.bpmgmt;

/**
 * Starts a manual backup of a policy.
 */
public interface ManualBackupProvider {

    /**
     * Starts the backup of the policy with the given schedule, client (null for all) and
     * server, reporting to the view.
     */
    void execManualBackup(String className, String scheduleName, String clientName,
			  String serverName, BackupPoliciesView view);
}
