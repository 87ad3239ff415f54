package vrts.nbu.admin.icache;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

abstract class MSDataAgent extends Agent implements MSDataAgentI
{
	//
	// Protected Constructor
	//

protected MSDataAgent(UIArgumentSupplier argumentSupplier, String debugHeader)
{
	// The parent constructor runs first, so the header is assigned only after the base Agent
	// exists.
	super ( argumentSupplier );

	debugHeader_ = debugHeader;

	// debugHeader must not be null. The header is made to end in "-> ", so "X" becomes "X-> " and
	// "X-> " is left as it is.
	if ( ! debugHeader_.endsWith ( "-> " ) )
	{
		debugHeader_ = debugHeader_ + "-> ";
	}
}

	//
	//  Abstract Method
	//

	/**
	*  Gets a ServerPacket containing an array of MSDataInfo objects.
	**/
public abstract ServerPacket getMSDataObjects ( boolean refresh );

	/**
	*  Overriden to print debug messages if debug is set.  Reconnects to
	*  the Master Server.
	**/
public synchronized void reconnect()
{
	// Logged at level 4, which is below this package's default level of 8.
	if ( Debug.doDebug ( 4 ) )
	{
		debugPrint ( 4, "reconnect(): reconnecting to the server" );
	}

	super.reconnect();
}

	//
	// Protected Methods
	//

	/**
	*  Prints an error message with this agent's debug header.
	*/
protected void errorPrint ( String msg )
{
	// Level -1 makes error messages print apart from the debug level used elsewhere.
	Debug.println ( -1, debugHeader_ + msg, true );
}

}
