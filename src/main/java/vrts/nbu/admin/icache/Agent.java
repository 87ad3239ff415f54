package vrts.nbu.admin.icache;

import java.util.Stack;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Base class of the agents: an agent runs command lines on the server of its argument supplier
 * and turns their output into information objects. The fields statusCode_, messages_ and
 * exception_ hold the outcome of the last operation; the subclasses copy them into the
 * ServerPacket they return.
 * <p>
 * Commands run on connections taken from a small pool of clones of the supplier's connection,
 * so that agents used from several worker threads do not wait for each other.
 */
public abstract class Agent implements AgentIntf
{
	/** Debug level of debugPrint(String). */
	protected static final int DEFAULT_DEBUG_LEVEL = 8;

	/** Supplier of the server connection, the server name and the frame. */
	protected UIArgumentSupplier argumentSupplier_;

	/** Name of the server the agent works on. */
	protected String serverName_;

	/** Host name the console logged on to. */
	protected String loginServerName_;

	/** Prefix of the debug lines; subclasses set their own. */
	protected String debugHeader_ = "ICACHE.Agent-> ";

	/** Status of the last operation (0 means success, -1 no reply). */
	protected int statusCode_ = 0;

	/** Messages of the last operation, or null. */
	protected String[] messages_ = null;

	/** Exception of the last command, or null. */
	protected Exception exception_ = null;

	/** Agent of the master server's data; made by createMasterServerAgent(). */
	private MasterServerAgent masterServerAgent_ = null;

	/** Free connections of this agent. */
	private final Stack requestPool_ = new Stack();

	protected Agent(UIArgumentSupplier argumentSupplier)
	{
		argumentSupplier_ = argumentSupplier;
		serverName_ = argumentSupplier.getServerName();
		ServerRequest request = argumentSupplier.getServerRequest();
		loginServerName_ = (request == null || Util.isBlank(request.getHost()))
				? serverName_ : request.getHost();
	}

	/**
	 * Agent specific setup, called by the constructors of the subclasses once the argument
	 * supplier is set.
	 */
	protected abstract void setArgumentSupplierAgentSpecific();

	// ------------------------------------------------------------------ server data

	/** Name of the server the agent works on. */
	public String getServerName()
	{
		return serverName_;
	}

	/** Host name the console logged on to. */
	public String getLoginServerName()
	{
		return loginServerName_;
	}

	/** Name of the master server: the server the console administers. */
	public String getMasterServerName()
	{
		return serverName_;
	}

	/**
	 * Makes the agent work with the master server's data (see getMasterServerInfo): it shares
	 * the master server agent of its server portal, or has its own when the supplier has no
	 * portal.
	 */
	protected void createMasterServerAgent()
	{
		if (masterServerAgent_ != null)
		{
			return;
		}
		ServerPortal portal = null;
		try
		{
			portal = PortalControl.getServerPortal(argumentSupplier_);
		}
		catch (RuntimeException e)
		{
			debugPrint("createMasterServerAgent(): no server portal - " + e.getMessage());
		}
		masterServerAgent_ = (portal != null) ? portal.getMasterServerAgent()
				: new MasterServerAgent(argumentSupplier_);
	}

	/**
	 * The master server's information, read again from the server when forceRefresh is set;
	 * null when the agent has no master server agent or the data could not be read.
	 */
	public MasterServerInfo getMasterServerInfo(boolean forceRefresh)
	{
		if (masterServerAgent_ == null)
		{
			return null;
		}
		ServerPacket packet = masterServerAgent_.getMasterServerInfoPacket(forceRefresh);
		if (packet == null || packet.getObjects() == null || packet.getObjects().length == 0
				|| !(packet.getObjects()[0] instanceof MasterServerInfo))
		{
			return null;
		}
		return (MasterServerInfo) packet.getObjects()[0];
	}

	/** True when the server runs Windows (commands then need the Windows quoting). */
	protected boolean isPC()
	{
		ServerRequest request = argumentSupplier_.getServerRequest();
		return request != null && request.getPC();
	}

	/**
	 * The value in double quotes as one command argument. A quote or backslash in it (and on a
	 * UNIX server a $ or `) is escaped, so that it stays inside the argument.
	 */
	protected String quotedArgument(String value)
	{
		return "\"" + Util.getShellSafeString(value, isPC() ? "\"" : "\"$`") + "\"";
	}

	/** Directory of the backup commands on the server, ending in the separator. */
	protected String getNbBinPath()
	{
		return argumentSupplier_.getServerRequest().getNBBinPath();
	}

	/** Directory of the backup administration commands, ending in the separator. */
	protected String getNbAdminCmdPath()
	{
		return argumentSupplier_.getServerRequest().getNBAdmincmdPath();
	}

	/** Directory of the Media Manager commands (vmquery, vmglob, ...), ending in the separator. */
	protected String getNbVmAdminCmdPath()
	{
		return argumentSupplier_.getServerRequest().getVolmgrBinPath();
	}

	// ------------------------------------------------------------------ connections

	/**
	 * A connection to the server for this agent's use; give it back with pushServerRequest()
	 * when done.
	 */
	protected ServerRequest getServerRequest()
	{
		synchronized (requestPool_)
		{
			if (!requestPool_.isEmpty())
			{
				return (ServerRequest) requestPool_.pop();
			}
		}
		return argumentSupplier_.getServerRequest().cloneMe();
	}

	/** Gives back a connection taken with getServerRequest(). */
	protected void pushServerRequest(ServerRequest request)
	{
		if (request == null)
		{
			return;
		}
		synchronized (requestPool_)
		{
			requestPool_.push(request);
		}
	}

	/**
	 * Closes the agent's connections and clears the outcome of the last operation; the next
	 * command opens a new connection.
	 */
	public synchronized void reconnect()
	{
		Vector old = new Vector();
		synchronized (requestPool_)
		{
			old.addAll(requestPool_);
			requestPool_.clear();
		}
		for (int i = 0; i < old.size(); i++)
		{
			((ServerRequest) old.elementAt(i)).StopServerIntf();
		}
		statusCode_ = 0;
		messages_ = null;
		exception_ = null;
	}

	// ------------------------------------------------------------------ commands

	/**
	 * Runs the command line on the server and returns its reply; null when the server could
	 * not be reached (exception_ then holds the reason). A broken connection is opened again
	 * once.
	 */
	protected ServerRequestPacket sendToServer(String command)
	{
		return sendToServer(command, true);
	}

	/**
	 * Runs the command line on the server and returns its reply, or null when the server could
	 * not be reached (exception_ then holds the reason).
	 *
	 * @param retry when true, a command whose connection broke is run once more on a new
	 *              connection
	 */
	protected ServerRequestPacket sendToServer(String command, boolean retry)
	{
		// a new command: the outcome of the previous one must not stick to this one
		statusCode_ = 0;
		messages_ = null;
		exception_ = null;
		if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
		{
			debugPrint("sendToServer(): " + command);
		}
		ServerRequest request = getServerRequest();
		try
		{
			return request.execCommand(command, true);
		}
		catch (ServerException e)
		{
			request.StopServerIntf();
			if (!retry)
			{
				exception_ = e;
				return null;
			}
			try
			{
				return request.execCommand(command, true);
			}
			catch (ServerException e2)
			{
				request.StopServerIntf();
				exception_ = e2;
				errorPrint("sendToServer(): " + e2.getMessage());
				return null;
			}
		}
		finally
		{
			pushServerRequest(request);
		}
	}

	/** Runs the command lines in turn, stopping at the first that fails. */
	protected ServerRequestPacket sendToServer(String[] commands)
	{
		return sendToServer(commands, false);
	}

	/**
	 * Runs the command lines in turn on one connection. The reply holds the output lines of
	 * all commands (null when they printed nothing), the status of the first command that
	 * failed (0 when none did) and the error messages of the failed commands, one a line. Null
	 * when the server could not be reached (exception_ then holds the reason).
	 *
	 * @param continueOnError when false, the commands after the first failing one are not run
	 */
	protected ServerRequestPacket sendToServer(String[] commands, boolean continueOnError)
	{
		statusCode_ = 0;
		messages_ = null;
		exception_ = null;
		if (commands == null)
		{
			return null;
		}
		ServerRequest request = getServerRequest();
		Vector lines = new Vector();
		StringBuffer errors = new StringBuffer();
		int status = 0;
		try
		{
			for (int i = 0; i < commands.length; i++)
			{
				if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
				{
					debugPrint("sendToServer(): " + commands[i]);
				}
				ServerRequestPacket reply = request.execCommand(commands[i], true);
				if (reply.dataFromServer != null)
				{
					for (int j = 0; j < reply.dataFromServer.length; j++)
					{
						lines.addElement(reply.dataFromServer[j]);
					}
				}
				if (reply.statusCode != 0)
				{
					if (status == 0)
					{
						status = reply.statusCode;
					}
					if (!Util.isBlank(reply.errorMessage))
					{
						if (errors.length() > 0)
						{
							errors.append('\n');
						}
						errors.append(reply.errorMessage);
					}
					if (!continueOnError)
					{
						break;
					}
				}
			}
		}
		catch (ServerException e)
		{
			request.StopServerIntf();
			exception_ = e;
			errorPrint("sendToServer(): " + e.getMessage());
			return null;
		}
		finally
		{
			pushServerRequest(request);
		}
		String[] data = null;
		if (lines.size() > 0)
		{
			data = new String[lines.size()];
			lines.copyInto(data);
		}
		return new ServerRequestPacket(status, errors.toString(), data);
	}

	/**
	 * Runs a command object against the given (MoM) server on one of the agent's connections.
	 *
	 * @param prepend when true the output of the command is kept in the packet
	 */
	protected ServerPacket sendToServer(Command command, String momServerName, boolean prepend)
	{
		ServerRequest request = getServerRequest();
		try
		{
			return command.execCommand(request, momServerName, prepend);
		}
		finally
		{
			pushServerRequest(request);
		}
	}

	/** Lists all volumes of the volume database host (vmquery -a). */
	protected ServerRequestPacket sendToServerVMQueryAll(String volDBHost)
	{
		return sendToServer(vmqueryCommand(volDBHost) + " -a -j");
	}

	/** Lists the volumes in the robot with the given number (vmquery -rn). */
	protected ServerRequestPacket sendToServerVMQueryRobotNumber(String volDBHost,
			Integer robotNumber)
	{
		return sendToServer(vmqueryCommand(volDBHost) + " -rn " + robotNumber + " -j");
	}

	/** Lists the volumes in robots of the given type (vmquery -rt). */
	protected ServerRequestPacket sendToServerVMQueryRobotType(String volDBHost,
			String robotType)
	{
		return sendToServer(vmqueryCommand(volDBHost) + " -rt "
				+ Util.getShellSafeString(robotType, isPC()) + " -j");
	}

	private String vmqueryCommand(String volDBHost)
	{
		return "\"" + getNbVmAdminCmdPath() + "vmquery\" -h "
				+ Util.getShellSafeString(volDBHost, isPC());
	}

	// ------------------------------------------------------------------ debug output

	/** Prints the message at the agent's debug level. */
	protected void debugPrint(String message)
	{
		debugPrint(DEFAULT_DEBUG_LEVEL, message);
	}

	protected void debugPrint(int level, String message)
	{
		Debug.println(level, debugHeader_ + message, true);
	}

	/** Prints an error line whenever debug output is on. */
	protected void errorPrint(String message)
	{
		debugPrint(-1, message);
	}
}
