package vrts.nbu.admin.bpmgmt;

/**
 * Marks the classes of the policy wizard (the wizard and its pages).
 */
public interface BackupPoliciesWizardConstants {
}
