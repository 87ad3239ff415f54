/*
 * Builds a schedule-delete command line from the qualified command, a class-name option, the
 * -delete flag and the schedule names set beforehand. Subclasses can override getClassNameOption
 * to leave the class name out.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * Specialized <code>ListSchedulesCommand</code> class for
 * deleting schedules.
 *
 *
 * @see	vrts.nbu.admin.bpmgmt.ListSchedulesCommand
 */
public class DeleteScheduleCommand extends ListSchedulesCommand {

    private String[] scheduleNames;

    DeleteScheduleCommand() {
	super();
    }

    DeleteScheduleCommand(String command) {
	super(command);
    }

    @Override
    public String getCommand(ServerRequest request) {
	// getClassNameOption supplies its own leading space, so className "p1" with names
	// {"full","incr"} gives the command, two spaces, "p1 -delete full incr".
	return new StringBuffer().append(getFullyQualifiedCommand(request))
			.append(" ").append(getClassNameOption())
			.append(" -delete").append(getScheduleNamesOption())
			.toString();
    }

    String getClassNameOption() {
	return new StringBuffer().append(" ").append(className).toString();
    }

    String getScheduleNamesOption() {
	StringBuffer buffer = new StringBuffer();

	// With no names set, the command ends at -delete.
	if (scheduleNames != null) {
	    for (int i = 0; i < scheduleNames.length; ++i) {
		buffer.append(" ");
		buffer.append(scheduleNames[i]);
	    }
	}

	return buffer.toString();
    }

    void setScheduleName(String scheduleName) {
	setScheduleNames(new String[] { scheduleName });
    }

    void setScheduleNames(String[] names) {
	// Stores the caller's array reference without copying it.
	this.scheduleNames = names;
    }
}
