package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * A command found in the NetBackup admin command directory of the master server.
 */
public abstract class NetBackupAdminCommand extends Command {

    NetBackupAdminCommand() {
    }

    public NetBackupAdminCommand(String command) {
        super(command);
    }

    String getCommandDirectory(ServerRequest sr) {
        return sr.getNBAdmincmdPath();
    }
}
