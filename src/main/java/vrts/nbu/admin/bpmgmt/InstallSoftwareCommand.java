/*
 * Builds and runs "install_client_files rsh <client>" for clientName. getMoMOption returns
 * nothing, so no server option is added. execCommand turns a ServerException into a return code of
 * -1 and a one-line result holding the error message, so callers check returnCode and result
 * rather than catching.
 */
package vrts.nbu.admin.bpmgmt;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

public class InstallSoftwareCommand extends NetBackupCommand {
	
    private static String COMMAND = "install_client_files";

    public String clientName;
	
	public InstallSoftwareCommand() {
		super( COMMAND);
	}
	
	public String getCommand( ServerRequest serverRequest) {
		StringBuffer commandBuffer = new StringBuffer( 
			getFullyQualifiedCommand( serverRequest));
		commandBuffer.append( " rsh ");
		
		// The client name is quoted for the shell through Util.getShellSafeString, with the
		// request's getPC value passed along.
		commandBuffer.append( Util.getShellSafeString( clientName, 
			serverRequest.getPC()));
		
		return commandBuffer.toString();
	}
	
	protected String getMoMOption( boolean mom) {
		//	Note: Install_client_files cannot take the "server=xxx" option
		return "";
	}
	
	public void execCommand( Subject subject, boolean waitForResult) {
		try {
			super.execCommand( subject, waitForResult);
		} catch ( ServerException se) {
			returnCode = -1;
			result = new String[] { se.getErrorMsg() };
		}
	}
}
