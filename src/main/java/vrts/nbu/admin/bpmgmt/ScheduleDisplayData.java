package vrts.nbu.admin.bpmgmt;

/**
 * Data shown in the Schedule table of the policies display panel.
 */
public interface ScheduleDisplayData extends BackupPolicyDisplayData {
}
