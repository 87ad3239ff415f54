package vrts.nbu.admin.bpmgmt;

/**
 * Builds a bpschedulerep command, which has no class name, schedule type, retention level or MPX
 * options.
 */
public class ChangeDSSUScheduleCommand extends
	ChangeScheduleCommand
	implements EditDSSUScheduleCommandI
{

    // Name of command itself.
    public static final String	COMMAND = "bpschedulerep";

    // Use default constructor (no args).
    ChangeDSSUScheduleCommand()
    {
	super(COMMAND);

    } // ChangeDSSUScheduleCommand

    String
    getClassNameOption()
    {
	// An empty string drops the class name from the command.
	return "";

    } // getClassNameOption

    void
    addendScheduleTypeOption(StringBuffer sb)
    {

    } // addendScheduleTypeOption

    void
    appendRetentionLevelOption(StringBuffer sb)
    {

    } // appendRetentionLevelOption


    void
    appendMPXOption(StringBuffer sb)
    {
    } // appendMPXOption


} // ChangeDSSUScheduleCommand
