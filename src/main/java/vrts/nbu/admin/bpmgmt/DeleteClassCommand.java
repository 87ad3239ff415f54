/*
 * Builds the command line that deletes one backup policy by appending the inherited className
 * after the qualified command.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * Specialized <code>ClassCommand</code> class for deleting
 * Backup Policies.
 *
 *
 * @see	vrts.nbu.admin.bpmgmt.ClassCommand
 */
public class DeleteClassCommand extends ClassCommand {

    public static String COMMAND = "bppldelete";

    public DeleteClassCommand() {
	super(COMMAND);
    }

    /**
     * With className "p1", the result is the qualified command, one space, then p1.
     */
    public String getCommand(ServerRequest request) {
	return new StringBuffer().append(getFullyQualifiedCommand(request))
			.append(" ").append(className).toString();
    }

}
