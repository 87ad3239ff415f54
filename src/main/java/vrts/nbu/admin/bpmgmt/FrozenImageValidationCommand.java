/*
 * Builds a bpclient command line that validates the frozen image configuration of the policy named
 * in className. The one-argument getCommand returns an empty string, while the two-argument form
 * joins the full command path, the MoM option and the arguments.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

class FrozenImageValidationCommand extends ClassCommand {
	
        public static String COMMAND = "bpclient";

	public FrozenImageValidationCommand() {
		super( COMMAND);
	}

    	public String getCommand( ServerRequest sr) {
        	return "";
    	}

    	/** Format the frozen image validation command for the policy.
     	 */
    	protected String getCommand( boolean appendHostname, ServerRequest sr) {
		// For policy P the arguments are "-policy P -validate -force -fi".
		String command = "-policy " + className + " -validate -force -fi";
		
       		StringBuffer commandBuffer = new StringBuffer( getFullyQualifiedCommand( sr));
       		commandBuffer.append( getMoMOption( true));
       		commandBuffer.append( " " + command);

       		return commandBuffer.toString();
    	}
}
