package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;

/**
 * base class for Media Manager Commands
 *
 */
public abstract class MMCommand extends Command {
    /*  constructor
     * @param commandName  String;  Name of the command
     */

    public MMCommand(String commandName) {
        super(commandName);
    }

    /* Returns the directory where the command is located
     * @param srequest  ServerRequest;
     * @return  String;   String that contains the directory where the Media Manager commands exist
     */
    protected String getCommandDirectory(ServerRequest srequest) {
        // Media Manager commands run from the volmgr bin path that the given request reports.
        return srequest.getVolmgrBinPath();
    }

}
