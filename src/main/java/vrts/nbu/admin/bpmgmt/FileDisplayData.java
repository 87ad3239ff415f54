package vrts.nbu.admin.bpmgmt;

/**
 * Data shown in the File table of the policies display panel.
 */
public interface FileDisplayData extends BackupPolicyDisplayData {
}
