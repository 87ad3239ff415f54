/*
 * Declares the fetch call shared by master server data agents, which returns results in a
 * ServerPacket.
 */
package vrts.nbu.admin.icache;

interface MSDataAgentI extends AgentIntf
{

	public static final int DEFAULT_DEBUG_LEVEL = 8;

/**
 * Callers treat a packet with an exception or nonzero status as failure.
 */
public abstract ServerPacket getMSDataObjects ( boolean refresh );

}
