package vrts.nbu.admin.bpmgmt;

/**
 * Data shown in the Client table of the policies display panel.
 */
public interface ClientDisplayData extends BackupPolicyDisplayData {
}
