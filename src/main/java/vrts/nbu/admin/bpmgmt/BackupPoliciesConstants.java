package vrts.nbu.admin.bpmgmt;

/**
 * Constants shared by the policy objects.
 */
public interface BackupPoliciesConstants {

    /** Margin inside text fields. */
    java.awt.Insets DEFAULT_TEXT_MARGIN = new java.awt.Insets(1, 3, 1, 3);
}
