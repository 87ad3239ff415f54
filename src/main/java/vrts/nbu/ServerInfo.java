package vrts.nbu;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;

/**
 * Holds the logon data taken from one ServerRequest so that it can reconnect with a fresh request
 * at any time.
 */
class ServerInfo {
    /**
     * Shared by every instance. Each successful logon overwrites it, so the last server logged on
     * to decides the path for all users of this field.
     */
    public static String ADMINCMD_PATH = "/usr/openv/netbackup/bin/admincmd/";

    public String currentServer = "";
    public String originalServer = "";
    public ServerRequest serverRequest = null;

    private String userName = null;
    private String password = null;
    private String hostName = null;
    private int hostPort = -1;
    private boolean isPC = false;
    private boolean testMode = false;

    public ServerInfo(ServerRequest serverRequest)
    {
        this(serverRequest, false);
    }

    /**
     * Copies the logon data from the given request and connects to the server.
     * A null serverRequest leaves the object unconnected.
     * @param serverRequest The serverRequest whose logon data is used
     * @param test The value of the testMode private boolean.  It suppresses the
     * error message printed when the serverRequest parameter is null.
     */
    private ServerInfo(ServerRequest serverRequest, boolean test) {
        testMode = test;

        if (null == serverRequest) {
            if (!testMode)
                System.out.println("ServerInfo->constructor(): ERROR -- sr is null");
            // Unconnected: serverRequest stays null and both server names stay "".
            return;
        }

        userName = serverRequest.getUser();
        password = serverRequest.getPassword();
        hostName = serverRequest.getHost();
        hostPort = serverRequest.getMSPort();
        isPC = serverRequest.getPC();

        connectToServer();

        // Both names start out as the host of the request just built; only currentServer is meant
        // to move on from here.
        originalServer = currentServer = this.serverRequest.getHost();
    }

    /**
     * Any existing request is stopped and replaced before the new logon, so only one server
     * interface is open per instance.
     */
    void connectToServer() {
        ServerRequestPacket srp;
        if (serverRequest != null) {
            serverRequest.StopServerIntf();
            serverRequest = null;
        }
        serverRequest = new ServerRequest(userName, password, hostName, hostPort);
        try {
            srp = serverRequest.Logon();
            // A non-zero status or a ServerException leaves ADMINCMD_PATH as it was. The new,
            // possibly not logged on, request is still kept in serverRequest.
            if (srp.statusCode == 0) {
                String fileSeparator = srp.dataFromServer[2];
                String rootDir = srp.dataFromServer[0];
                // No separator is added after rootDir, so it must already end in one. For example,
                // rootDir "/usr/openv/" with separator "/" gives
                // "/usr/openv/netbackup/bin/admincmd/".
                ADMINCMD_PATH = rootDir + "netbackup" + fileSeparator + "bin" + fileSeparator +
                        "admincmd" + fileSeparator;
            }
        } catch (ServerException se1) {
            se1.printStackTrace();
        }
    }

}
