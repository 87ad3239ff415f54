/*
 * Runs the frozen image validation for a given server and policy and reports the outcome through
 * ClassConfigurationValidationProvider. validate stores both names in the inherited fields before
 * execCommand waits for the result, returns the command's return code and serves the result lines
 * as the error message.
 */
package vrts.nbu.admin.bpmgmt;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;

class FrozenImageValidationProvider extends FrozenImageValidationCommand implements ClassConfigurationValidationProvider {
	
	public int validate (Subject subject, String serverName, String className) throws ServerException {
		
		this.serverName = serverName;
		this.className  = className;
		
		execCommand( subject, true);
		
		return returnCode;
	}
	
	public String getErrorReportTitle() { return null; }
	
	public String[] getErrorMessage()   { return result; }
	
	public String getErrorHeadline() {
				
		return LocalizedString.FROZEN_IMAGE_VALIDATION_ERROR_HEADLINE_MSG;
	}
	
	public String getConfirmationQuestion() { return null; }
}
