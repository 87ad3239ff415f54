package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;

/**
 * abstract class for commands in the NetBackup admin command directory
 *
 */
abstract class NBAdminCommand extends Command {

    protected NBAdminCommand(String command) {
	super(command);
    }


    protected NBAdminCommand(String command, String suffixes) {
	super(command, suffixes);
    }


    protected String getCommandDirectory(ServerRequest server) {
	// Commands of this kind are resolved against the server's NetBackup admin command directory.
	return server.getNBAdmincmdPath();
    }
}
