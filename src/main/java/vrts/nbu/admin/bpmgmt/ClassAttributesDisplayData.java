package vrts.nbu.admin.bpmgmt;

/**
 * Data shown in the attributes table of the policies display panel.
 */
public interface ClassAttributesDisplayData extends BackupPolicyDisplayData {
}
