/*
 * Builds a bpbackup command line, run from the request's NetBackup bin path, with -i and -c
 * followed by the shell-safe class name. The -h, -s and -S options are added only for a non-null
 * hostName, scheduleName or serverName, so with only scheduleName set to "full" the line ends with
 * "-s full". Set these public fields before calling getCommand.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 * This command starts a manual backup of a backup policy class.
 * 
 */

public class ManualBackupCommand extends ClassCommand {

    public ManualBackupCommand() {
        super(COMMAND);
    }

    public static String COMMAND = "bpbackup";

    public String scheduleName;

    public String hostName;

    public String serverName;

    String getCommandDirectory(ServerRequest request) {
        return request.getNBBinPath();
    }

    public String getCommand(ServerRequest request) {
        String fullCommand = getFullyQualifiedCommand(request) + " -i -c "
                + Util.getShellSafeString(className, request.getPC());
        if (hostName != null) {
            fullCommand += " -h "
                    + Util.getShellSafeString(hostName, request.getPC());
        }
        if (scheduleName != null) {
            fullCommand += " -s "
                    + Util.getShellSafeString(scheduleName, request.getPC());
        }
        if (serverName != null) {
            fullCommand += " -S "
                    + Util.getShellSafeString(serverName, request.getPC());
        }
        return fullCommand;
    }

}
