package vrts.nbu.admin.bpmgmt;

public class AddDSSUScheduleCommand extends AddScheduleCommand
	implements EditDSSUScheduleCommandI
{
    public static final String COMMAND = "bpschedule";
 
    AddDSSUScheduleCommand() {
        super(COMMAND);
    }

    /**
     * Empty, so getCommand places nothing between the command and " -add".
     */
    String getClassNameOption() {
        // no class name for DSSU sched.
        return "";
    }

    // skip adding these options onto the command
    void appendScheduleTypeOption(StringBuffer cmd) {
    }
    void appendSyntheticBackupOption(StringBuffer cmd) {
    }
    void appendRetentionLevelOption(StringBuffer cmd) {
    }
    void appendMPXOption(StringBuffer cmd) {
    }
}
