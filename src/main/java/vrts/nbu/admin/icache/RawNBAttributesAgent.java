/*
 * Agent that sends a RawNBAttributesCommand to a master server and returns the server's reply
 * packet.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * The RawNBAttributesAgent sends the RawNBAttributesCommand to the server.
 */

public class RawNBAttributesAgent extends Agent
  implements LocalizedConstants {
	/**
	 * Constructor is protected.
	 */
	protected RawNBAttributesAgent(UIArgumentSupplier uiArgSupp) {
		super(uiArgSupp);
		debugHeader_ = "ICACHE.RawNBAttributesAgent-> ";
	}

    /**
     * Set by the instance initializer below, which runs after the Agent constructor returns, so
     * each agent reuses one command object for every request.
     */
    private RawNBAttributesCommand command_ = null;

    {
        command_ = new RawNBAttributesCommand();
    }

    protected ServerPacket getRawNBAttributes(String masterServer) {

        if (Debug.doDebug(8)) {
            debugPrint("getRawNBAttributes(): " +
                       "Executing bpplvalid for server " +
                       masterServer);
        }
        return sendToServer(command_, masterServer, true);
    }

    /**
     * Logs at debug level 4, then defers entirely to Agent.reconnect; synchronized so it cannot
     * overlap other synchronized calls on this agent.
     */
    public synchronized void reconnect() {
        if (Debug.doDebug(4)) {
            debugPrint(4,
                "reconnect(): reconnecting to the server");
        }

        super.reconnect();
    }
     /**
      * Override the method in Agent. This is a noop call.
      */
   protected void setArgumentSupplierAgentSpecific() {}; 
}
