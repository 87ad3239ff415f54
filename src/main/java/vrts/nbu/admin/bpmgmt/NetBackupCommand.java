package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * A command found in the NetBackup bin directory of the master server.
 */
public abstract class NetBackupCommand extends Command {

    public NetBackupCommand(String command) {
        super(command);
    }

    String getCommandDirectory(ServerRequest sr) {
        return sr.getNBBinPath();
    }
}
