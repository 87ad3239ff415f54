package vrts.nbu.admin.bpmgmt;

/**
 * Marks the dialogs of the policy application.
 */
public interface BackupPolicyDialogConstants {
}
