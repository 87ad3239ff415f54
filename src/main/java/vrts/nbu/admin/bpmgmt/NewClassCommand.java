package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**************************************************************************************************
* NewClassCommand: A command that causes a new backup policy class to be created.
*/

public class NewClassCommand extends ClassCommand {
		/** The name of the Add Class command */
	    public static String COMMAND = "bppolicynew";

		/** Constructor: calls its ancestor's constructor */
	    public NewClassCommand( ) {
		    super( COMMAND );
	    }

		/** Return the fully qualified command string, which includes the class name */
	    public String getCommand ( ServerRequest request ) {
		    // The result is the fully qualified command, one space, then the class name as it
		    // stands.
		    StringBuffer buff = new StringBuffer();
		    buff.append(getFullyQualifiedCommand(request));
		    buff.append(" ");
		    buff.append(className);
		    return buff.toString();
	    }
}
