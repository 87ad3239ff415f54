package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * This command lists the DSSU schedules.
 * 
 */
public class ListDSSUSchedulesCommand extends ListSchedulesCommand {

    public ListDSSUSchedulesCommand() {
        super(COMMAND);
    }

    public static String COMMAND = "bpschedule";

    /**
     * Unlike the parent, no class name is passed. The time-zone offset is still sent with -tzo.
     */
    public String getCommand(ServerRequest request) {
        return new StringBuffer().append(this.getFullyQualifiedCommand(request)).append(" -l").append(" -tzo ").append(BackupPoliciesUtil.getTzRawoffset()).toString();
    }

    /**
     * Parsing is the same as the parent's; only the DSSU flag differs.
     */
    ScheduleNode processSCHED(String schedLine) throws CommandOutputException {
        ScheduleNode schedNode = super.processSCHED(schedLine);

        if (schedNode != null) {
            // every schedule listed by this command is marked as a DSSU schedule
            schedNode.setDSSUSchedule(true);
        }
        return schedNode;
    }

}
