package vrts.nbu.admin.icache;

/**
 * What every agent offers its users: agents run commands on a server through a connection
 * that can break, so each can be told to drop its connections and start anew.
 */
public interface AgentIntf
{
	/**
	 * Drops the connections (and the per-call state) of the agent; the next command opens a new
	 * connection to the server.
	 */
	public abstract void reconnect();
}
