package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;

/**
 * abstract class for commands in the NetBackup bin directory
 *
 */
public abstract class NBCommand extends Command {


    public NBCommand(String command) {
	super(command);
    }

    protected String getCommandDirectory(ServerRequest server) {
	// Commands of this kind are resolved against the server's NetBackup bin directory.
	return server.getNBBinPath();
    }

}
