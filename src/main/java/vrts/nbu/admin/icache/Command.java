package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.admin.NBUCommandOutputException;

/**
 *	The abstract superclass from which all commands must derive
 */
abstract class Command
{
	protected static final int DEFAULT_DEBUG_LEVEL = 16;

	/**	Debug level for the start/end timing messages of execCommand().
	*/
	private static final int TIMING_DEBUG_LEVEL = 64;

	private String	debugHeader_ = "ICACHE.Command-> ";
	private String	simpleCommand_ = "";

	protected Command()
	{}
	
	protected Command(String simpleCommand)
	{
		simpleCommand_ = simpleCommand;
	}

	protected Command(String simpleCommand, String debugHeader)
	{
		simpleCommand_ = simpleCommand;
		debugHeader_ = debugHeader;
	}

	/**
	 *	Executes the specified command by constructing the necessary command line
	 *	from the parameters of this Command.
	 *
	 *	Create a server packet from the response that was returned
	 *
	 *	@param request the server request used to execute this command
	 *	@param momServerName the handle to a MOM server to query
	 *	@param prepend passed on to the server request; when true the
	 *				   returned data is kept in the server packet
	 *	@return a server packet with the status code, error message
	 *			and, if prepend is true, the data from the server
	 */
	protected ServerPacket execCommand( ServerRequest request,
											String momServerName,
											boolean prepend)
	{
		boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
		// This stays -1 when an exception occurs or the thread is interrupted, because no packet
		// status is copied then.
		int statusCode = -1;
		Exception exception = null;
		String errorMessage = null;
		String [] dataFromServer = null;

		if(Debug.doDebug(TIMING_DEBUG_LEVEL))
		{
			debugPrint(TIMING_DEBUG_LEVEL, "execCommand(): start");
		}

		String commandString = null;

		try
		{
			commandString = getMoMCommandString( request, momServerName );
			if (doDebug)
			{
				debugPrint("execCommand(): executing command: " +
											commandString);
			}

			ServerRequestPacket packet = request.execCommand( commandString,
																prepend );
			if(doDebug)
			{
				debugPrint("execCommand(): ServerRequestPacket: " + packet);
			}

			//	If this thread was interrupted while the command ran,
			//	report it instead of the command's result.
			if(Thread.currentThread().isInterrupted())
			{
				exception = new java.lang.InterruptedException();
			}
			else
			{
				if( doDebug && packet.statusCode != 0 )
				{
					debugPrint("execCommand(): detected error status code " +
										packet.statusCode);
					debugPrint("command in error was " + commandString);
				}

				//	The command output is only kept when prepend is true.
				if( prepend )
					dataFromServer = packet.dataFromServer;

				statusCode = packet.statusCode;
				errorMessage = packet.errorMessage;
				// After this, the request packet no longer refers to the output; only the returned
				// ServerPacket can hold it.
				packet.dataFromServer = null;
			}
		}
		catch(Exception e)
		{
			exception = e;
			if(doDebug)
			{
				e.printStackTrace(Debug.out);
			}
		}
		// A packet is always returned, even after an exception, so callers check its status and
		// exception rather than catching.
		ServerPacket serverPacket = getServerPacket( momServerName,
														statusCode,
														exception,
														errorMessage,
														dataFromServer);
		if(doDebug)
		{
			debugPrint("execCommand(): packet = " + serverPacket);
		}
		if(Debug.doDebug(TIMING_DEBUG_LEVEL))
		{
			debugPrint(TIMING_DEBUG_LEVEL, "execCommand(): end");
		}
		return serverPacket;
	}

	protected String getFullyQualifiedCmdString(ServerRequest request)
	{
		// The path is quoted so a directory containing spaces stays one argument. The directory
		// must end with a separator because the name is appended directly.
		return "\"" + getCommandDirectory(request) + simpleCommand_ + "\"";
	}

	protected String getCommandString(boolean useMoM, ServerRequest request, String serverName)
	{
		String command = getCommandString(request, serverName);
		// " -M <server>" is appended only when serverName is non-null. For example, "x" adds " -M
		// x".
		if(serverName != null)
		{
			command = command + getMoMOption(true, serverName);
		}
		return command;
	}

	protected abstract String getCommandDirectory(ServerRequest request);

	/**
	 *	Returns the command string without the MoM redirect attached.
	 *	Override this to provide the correct command string
	 */
	protected abstract String getCommandString(ServerRequest request, String serverName);

	/**
	 *	Returns the command string with the MoM redirect attached.
	 */
	protected String getMoMCommandString(ServerRequest request, String momServername)
	{
		return getCommandString(true, request, momServername);
	}

	protected String getMoMOption(boolean useMoM, String serverName)
	{
		String momOption = "";
		if(useMoM)
		{
			momOption = " -M " + serverName;
		}
		return momOption;
	}

	static String format(String format, String value)
	{
		// A null value is formatted as an empty string.
		if(value == null)
		{
			value = "";
		}
		return Util.format(format,value);
	}
	
	/**
	 *	Prints a debug message at the default debug level,
	 *	prefixed with this command's debug header.
	 *
	 *	@param message the message to print to the output stream
	 */
	void debugPrint(String message)
	{
		debugPrint(DEFAULT_DEBUG_LEVEL, message);
	}
	
	/**
	 *	Prints a debug message prefixed with this command's
	 *	debug header.
	 *
	 *	@param messageLevel debug level at which to print the message
	 *	@param message the message to print to the output stream
	 */
	void debugPrint(int messageLevel, String message)
	{
		Debug.println(messageLevel, debugHeader_ + message, true);
	}

	/**
	 *	Print an error, prefixed with the debug header, at
	 *	debug level -1.
	 *
	 *	@param message the error message to print
	 */
	void errorPrint(String message)
	{
		debugPrint(-1, message);
	}

	void throwNBUCommandOutputException(String message)
			throws NBUCommandOutputException
	{
		errorPrint(message);
		throw new NBUCommandOutputException(message);
	}

	/**
	 *	Create a server packet, the default implementation will work
	 *	for the majority of usages
	 */
	ServerPacket getServerPacket(String serverName,
									int statusCode,
									Exception ex,
									String errorMessage,
									String [] dataFromServer)
	{
		return new ServerPacket(statusCode,
								ex,
								new String[]{ errorMessage },
								dataFromServer);
	}
}
