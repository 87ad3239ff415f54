package vrts.nbu.admin.common;

import vrts.nbu.admin.icache.AgentIntf;

/**
 * Gives the agents a loader or an action needs, by agent number (the numbers are those of
 * the provider, e.g. the DeviceWizardPanel and CommonDeviceMgmt agent ids).
 */
public interface AgentProvider {

	/**
	 * The agent with the given number; null when the provider has no such agent.
	 */
	public AgentIntf getAgent(int agentID);
}
