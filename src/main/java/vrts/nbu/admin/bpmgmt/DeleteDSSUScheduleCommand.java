package vrts.nbu.admin.bpmgmt;

/**
 * Specialized <code>DeleteScheduleCommand</code> for deleting
 * DSSU-specific schedules.
 *
 *
 * @see	vrts.nbu.admin.bpmgmt.DeleteScheduleCommand
 */
public class DeleteDSSUScheduleCommand extends DeleteScheduleCommand {

    public static String COMMAND = "bpschedule";

    public DeleteDSSUScheduleCommand() {
	super(COMMAND);
    }

    /**
     * The empty option still leaves the spaces that getCommand puts around it, so the line reads
     * "<command>  -delete ...".
     */
    String getClassNameOption() {
	// don't pass class name to this command
	return "";
    }

}
