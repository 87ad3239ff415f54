/*
 * Builds the bpplvalid command line by appending a revision flag to the fully qualified command.
 */
package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;

class RawNBAttributesCommand extends NBAdminCommand {

    protected static final String SIMPLE_COMMAND_NAME               = "bpplvalid";

    private static final String COMMAND_DEBUG_HEADER                = "ICACHE.RawNBAttributesCommand-> ";

    private static final int REVISION                               = 3;

    protected RawNBAttributesCommand() {
        super(SIMPLE_COMMAND_NAME, COMMAND_DEBUG_HEADER);
    }

    /**
     * E.g. a fully qualified command X becomes "X -r 3"; masterServer is not used here.
     */
    protected String getCommandString(ServerRequest sReq,
        String masterServer) {
        String cmdStr = getFullyQualifiedCmdString(sReq);

        return cmdStr + " -r " + REVISION;
    }
}
