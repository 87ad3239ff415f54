package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Config Agent
 */
public final class ConfigAgent extends Agent
    implements LocalizedConstants {

    private static final int ID = 14;

    public ConfigAgent(UIArgumentSupplier argSupplier) {
        super(argSupplier);
        // This runs after super() so the agent is bound to the master server before any query.
        setArgumentSupplierAgentSpecific();
        debugHeader_ = "ICACHE.ConfigAgent-> ";
    }

    protected void setArgumentSupplierAgentSpecific() {
        //	A config agent works against the master server
        createMasterServerAgent();
    }

    /**
     * Get the configuration for the server.
     * @param refresh whether or not to update the cache
     * @return the configuration for the server
     */
    public ServerPacket getConfigList(boolean refresh) {
        return getConfigList(serverName_, refresh);
    }

    /**
     * Get the configuration for the specified server.
     * @param serverName the name of the server
     * @param refresh whether or not to update the cache
     * @return the configuration for the server
     */
    public ServerPacket getConfigList(String serverName, boolean refresh) {
	boolean doDebug = Debug.doDebug(8);
	if (doDebug) {
	    debugPrint("getConfigList(): serverName = " + serverName +
		       ", refresh = " + refresh);
	}

	// Attempt to get the ServerPacket from the cache
	ServerPacket serverPacket = ICache.getCachedData(ID, serverName);
	if (doDebug) {
	    debugPrint("getConfigList(): serverPacket = " + serverPacket);
	}

	// If cache is fine, we are done
	if (serverPacket != null && !refresh) {
	    return serverPacket;
	}

        ConfigInfo[] info = null;
        String cmd = getConfigListCommand(serverName);
        ServerRequestPacket commandResults = sendToServer(cmd);

        if (commandResults == null) {
	    // A missing reply is reported as status -1, so it is not cached.
	    statusCode_ = -1;
            if (Debug.doDebug(4))
                errorPrint("getConfigList(): Null packet");
        } else if (commandResults.statusCode != 0) {
	    statusCode_ = commandResults.statusCode;
            // On command failure, the server output is kept as the error messages and no
            // ConfigInfo is parsed.
            messages_ = commandResults.dataFromServer;
        } else {
            info = parseConfigInfo(commandResults.dataFromServer);
        }
	
	serverPacket = new ServerPacket(statusCode_, exception_, messages_, 
					info);

        // Update the cache if there are no errors
        if (statusCode_ == 0) {
            ICache.updateCache(ID, serverName, serverPacket);
        }
        return serverPacket;
    }

    private String getConfigListCommand(String serverName) {
	StringBuffer command = new StringBuffer(200);
	command.append("\"");
	command.append(getNbAdminCmdPath());
	command.append("bpconfig");
	command.append("\"");
	// The server name is appended unquoted after -M.
	command.append(" -l -M ");
	command.append(serverName);
	return command.toString();
    }

    private ConfigInfo[] parseConfigInfo(String[] lines) {

	if (Debug.doDebug(8)) {
	    debugPrint("parseConfigInfo(): " +
		       "#lines returned by server including 3 line header) is " +
		       ((lines == null)?0:lines.length) 
		       );
	}

        Vector vector = new Vector();
        ConfigInfo info_obj[] = null;

        for (int i = 0; i < lines.length; i++) {
	    String line = lines[i];
	    // Null lines are skipped, not turned into empty ConfigInfo objects.
	    if (line == null) {
		debugPrint("parseConfigInfo(): NULL LINE:  #" + i);
	    } else {
		vector.addElement(new ConfigInfo(line));
	    }
	}

        // When no lines are usable, null is returned rather than an empty array.
        if (vector.size() > 0) {
            info_obj = new ConfigInfo[vector.size()];
            vector.copyInto(info_obj);
	}

        if (Debug.doDebug(8)) {
            debugPrint("parseConfigInfo(): DONE.");
        }
        return (info_obj);
    }
}
