package vrts.nbu.admin.bpmgmt;

public class ChangeDSSUScheduleWindowCommand extends
	ChangeScheduleWindowCommand
{

	/**
	 * The name of the command itself.
	 */
	public static final String	COMMAND = "bpschedulerep";

	/**
	 * Uses bpschedulerep in place of bpplschedwin; the window arguments are built the same way.
	 */
	ChangeDSSUScheduleWindowCommand() {
		super(COMMAND);
	} // ChangeDSSUScheduleWindowCommand


	String getClassNameOption()
	{
		// bpschedulerep takes no class name, so the option is left out.
		return "";

	} // getClassNameOption

} // ChangeDSSUScheduleWindowCommand
