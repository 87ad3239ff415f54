/*
 * Builds the bppllist command line by appending the -l option to the fully qualified command path
 * that the base class derives from the request.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

public class ListClassesCommand extends NetBackupAdminCommand {
    public ListClassesCommand() {
        super(ListClassesCommand.COMMAND);
    }

    public static String COMMAND = "bppllist";

    public String getCommand(ServerRequest request) {
        StringBuffer buffer = new StringBuffer(this.getFullyQualifiedCommand(request));
        buffer.append(" -l");
        return buffer.toString();
    }
}
