package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.NBConfigurationAgent;
import vrts.nbu.admin.icache.NBConfigurationInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * A command used to get configuration information.  No extra work is
 * done, so this is a lightweight class
 *
 */
class DummyConfCommand extends Command {

    private NBConfigurationInfo conf = null;

    /**
     * Constructor that takes , well, only a server
     *
     * @param server The server to get configuration info about
     */
    public DummyConfCommand(String server) {
        serverName = server;
    }

    /**
     * This really does nothing
     *
     * @return a dummy String
     */
    public String getCommand(ServerRequest svrRequest) {
        return "";
    }

    /**
     * This really does nothing
     *
     * @return a dummy String
     */
    String getCommandDirectory(ServerRequest svrRequest) {
        return "";
    }

    /**
     * Does the work in this command, get the configuration info
     *
     * @param uiArgumentSupplier the argument supplier used to create the configuration agent
     */
    public void execCommand(UIArgumentSupplier uiArgumentSupplier) throws PortalException, InterruptedException, Exception {
        NBConfigurationAgent agent = new NBConfigurationAgent(uiArgumentSupplier);
        ServerPacket packet = agent.getNBConfiguration(serverName, false);
        // isInterrupted does not clear the flag. If the thread was interrupted, the packet is
        // ignored and the command reports -1.
        boolean interrupted = Thread.currentThread().isInterrupted();
		if (!interrupted) {
		    returnCode = packet.getStatusCode();
	    // returnCode is already recorded when an exception carried in the packet is rethrown.
	    Exception e = packet.getException();
	    if (e != null) {
		throw e;
	    }

	    if (returnCode != 0) {
		commandErrorMessage = packet.getCompressedMessages();
		throw new PortalException(returnCode, commandErrorMessage);
	    }

	    commandErrorMessage = "";
	    // stash the configuration info that we got
		    Object[] info = packet.getObjects();
		    // The first packet object is taken as the configuration info.
		    conf = (NBConfigurationInfo)info[0];

		} else {
			returnCode = -1;
			commandErrorMessage = LocalizedString.CONNECTION_INTERRUPTED_STRING;
			throw new InterruptedException();
		}
    }

    /**
     * Null until execCommand completes without throwing.
     */
    public NBConfigurationInfo getConfigurationInfo() {
        return conf;
    }

}
