package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Util;

/** Base for commands that edit the includes of a policy, passing the
    entries to the command through a file written on the server.
*/
public abstract class EditIncludesCommand extends ListIncludesCommand {

    /**
     * Option that hands the server-side file to the command. The file name is null until
     * createFileOptionFile succeeds.
     */
    private String fileOption;
    private String fileOptionFilename;

    EditIncludesCommand() {
        fileOption = "-f";
        fileOptionFilename = null;
    }

    /**
        Constructs the command line for the edit operation.
    */
    public String getCommand( ServerRequest serverRequest ) {
        // Builds the command without the master-or-media option.
        return getCommand(false,serverRequest);
    }

    /**
        Constructs the command line: command, class name, master/media option,
        operation and the file option with the written file name.
    */
    protected String getCommand( boolean master_or_media, ServerRequest serverRequest ) {
        StringBuffer commandAndOptions = new StringBuffer(getFullyQualifiedCommand(serverRequest));
    	commandAndOptions.append(" ");
 		commandAndOptions.append(className);
 		commandAndOptions.append(getMoMOption(master_or_media));
    	commandAndOptions.append(" ");
        commandAndOptions.append(getOperation());

        commandAndOptions.append(" ");
        commandAndOptions.append(fileOption);
        commandAndOptions.append(" ");
        // Quoted for the server's shell. createFileOptionFile must have succeeded first, or the
        // file name is still null.
        commandAndOptions.append(Util.getShellSafeString(fileOptionFilename,serverRequest.getPC()));
        return commandAndOptions.toString();
    }
    
    /**
        Writes the includes to a file on the server and remembers its name
        for the file option; failures are kept in returnCode and commandErrorMessage.
    */
    public void createFileOptionFile(ServerRequest serverRequest, String[] includes) {

    	ServerRequestPacket serverRequestPacket = null;
    	
    	try {
    		serverRequestPacket = serverRequest.writeFile(includes);
			// returnCode is always overwritten, so a failure here replaces any earlier code.
			returnCode  = serverRequestPacket.statusCode;
			if (serverRequestPacket.statusCode != 0) {
				// On failure fileOptionFilename keeps its previous value.
				commandErrorMessage = serverRequestPacket.errorMessage;
			} else {
				fileOptionFilename = serverRequestPacket.dataFromServer[0];
			}
		} catch(ServerException sse) {
			// A thrown ServerException is reported through the same two fields as a non-zero
			// status.
			commandErrorMessage = sse.getErrorMsg();
			returnCode = sse.getErrorCode();
		}
    }
    
    abstract public String getOperation();
}
