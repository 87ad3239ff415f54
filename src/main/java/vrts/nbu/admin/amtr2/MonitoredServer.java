package vrts.nbu.admin.amtr2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import vrts.NbjConfig;
import vrts.common.server.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RoleBasedSecurityAgent;
import vrts.nbu.admin.icache.ServerPacket;

public class MonitoredServer
    implements ActivityMonitorConstants, LocalizedConstants, vrts.nbu.LocalizedConstants, Cloneable {
    private final static int debugLevel = 2;

    private UIComponent uiComponent = null;
    private UIArgumentSupplier argumentSupplier = null;

    private HostGenderAgent hostGenderAgent = null;
    private HostGenderInfo genderInfo = null;

    private ServerRequest bpjobdServerRequest = null;

    private int vnetdPort = 0;
    private boolean nbacIsConfigured = false;

    // singleton object
    private static NbjConfig nbjConfig_ = NbjConfig.getInstance();

    public MonitoredServer(UIComponent uiComponent, UIArgumentSupplier argumentSupplier) {
        this.uiComponent = uiComponent;
        this.argumentSupplier = argumentSupplier;
    }

    /**
     * Connect to the server.  Pops up a message and returns false
     * if the host information of the server cannot be obtained.
     *
     * @throws  MonitoredServerException
     */
    public boolean connect() throws MonitoredServerException {
        ServerPacket serverPacket = null;

        if (argumentSupplier == null) {
            return false;
        }

        // query the host gender information of the server
        hostGenderAgent = PortalControl.getServerPortal(argumentSupplier)
            .getHostGenderAgent();
        serverPacket = hostGenderAgent.getHostGenderInfo(false);

        if (serverPacket.getStatusCode() == 0 &&
            serverPacket.getException() == null) {
            genderInfo = (HostGenderInfo) serverPacket.getObjects()[0];

            // assume NBAC is not configured unless the server reports otherwise
            nbacIsConfigured = false;

            RoleBasedSecurityAgent rbsAgent = new RoleBasedSecurityAgent(argumentSupplier);

            if (rbsAgent != null) {
                ServerPacket vxssServerPacket = rbsAgent.getVxssInfo();

                if (vxssServerPacket != null
                    && vxssServerPacket.getStatusCode() == 0) {
                    nbacIsConfigured = rbsAgent.isNbacConfigured(vxssServerPacket);
                }
            }
        } else {
            /*
             * once determine we are disconnected from server, display error message
             * and return false
             */
            String localizedNBUErrorMessage = null;
            if (Util.isBlank(serverPacket.getLocalizedNBUErrorMessage())) {
                localizedNBUErrorMessage = serverPacket.getException().getMessage();
            } else {
                String args[] = new String[2];
                args[0] = argumentSupplier.getServerName();
                args[1] = serverPacket.getLocalizedNBUErrorMessage();
                localizedNBUErrorMessage = Util.format(StringLocalizer.localizeMessageText(
                    "no-nbu-release-msg"), args);
            }
            Utilities.showFailureMessage(uiComponent, localizedNBUErrorMessage);
            return false;
        }
        return true;
    }

    public UIArgumentSupplier getUIArgumentSupplier() {
        return argumentSupplier;
    }

    public boolean isWindows() {
        return genderInfo.isWindows();
    }

    public boolean isMasterServer() {
        return (genderInfo.getHostType() == 0);
    }

    public boolean isMediaServer() {
        return (genderInfo.getHostType() == 1);
    }

    public boolean isNbacConfigured() {
        return nbacIsConfigured;
    }

    public String getServerName() {
        return argumentSupplier.getServerName();
    }

    public int getVnetdPort() {
        return nbjConfig_.getVnetdPort();
    }

    public Socket getSocket(int hostPort) throws UnknownHostException, IOException {
        Socket socket = null;
        String host = getServerName();
        boolean socketCreated = false;
        int localPortToTry = 0;
        int portToTry = 0;
        int retry = 0;

        // are a range of local ports set?
        if (nbjConfig_.rangeOfLocalPorts()) {
            int endingPort_;
            int startingPort_;
            boolean blownAroundOnce;
            int localPort;
            InetAddress localHostName;

            // retrieve the local port number range from the
            // properties file.
            endingPort_ = nbjConfig_.getEndingLocalPort();
            startingPort_ = nbjConfig_.getStartingLocalPort();
            blownAroundOnce = false;
            localPortToTry = nbjConfig_.getNextLocalPort();
            localHostName = InetAddress.getLocalHost();

            Debug.println(this, debugLevel, "getSocket start: startingPort_ = " + localPortToTry);

            for (retry = 0; socketCreated == false; retry++) {
                if (localPortToTry == startingPort_) {
                    blownAroundOnce = true;
                }
                for (portToTry = localPortToTry; portToTry <= endingPort_; portToTry++) {

                    // let's create the socket and go!
                    if (Debug.doDebug(debugLevel)) {
                        Debug.println(this, debugLevel,
                            "getSocket beg for loop: startingPort_ = " + localPortToTry);
                        Debug.println(this, debugLevel,
                            "getSocket beg for loop: localPortToTry = " + portToTry);
                    }
                    // here we need to try catching exceptions
                    try {
                        socket = new Socket(host,
                            hostPort,
                            localHostName,
                            portToTry);

                        if (socket != null) {
                            if (Debug.doDebug(debugLevel)) {
                                Debug.println(this, debugLevel,
                                    "getSocket: sock CREATED: localPortToTry = " + portToTry);
                            }
                            socketCreated = true;
                            nbjConfig_.setNextLocalPort(portToTry + 1);

                            // break out of for loop
                            break;
                        }
                    } catch (ConnectException connectExcep_) // the server itself cannot be reached
                    {
                        throw connectExcep_;
                    } catch (SocketException socketExcep_) // continue on with the next port
                    {
                        if (Debug.doDebug(debugLevel)) {
                            Debug.println(this, debugLevel, socketExcep_.toString()
                                + " exception for port: " + portToTry);
                        }
                        continue;
                    }

                } // break brings us here

                if ((socketCreated != true) && (blownAroundOnce == true)) {
                    break;
                }

                // if we fall thru to here socketCreated isn't true then we need
                // to start over at the beginning

                if (blownAroundOnce == false) {
                    localPortToTry = startingPort_;
                }
            }
            if (!socketCreated) {
                String errorMsg = Util.format(vrts.LocalizedConstants.FMT_ERR518_No_Local_Ports_Available, new Object[]{
                    String.valueOf(startingPort_),
                    String.valueOf(endingPort_)});
                Utilities.showFailureMessage(uiComponent, errorMsg);
            }
        } else {
            socket = new Socket(host, hostPort);
        }
        return socket;
    }

    public Socket connectToBpjobd() {
        DataOutputStream outStream = null;
        DataInputStream inStream = null;
        boolean status = true;
        String ipcString = null;
        Socket sock = null;
        boolean connSucc = false;
        byte[] serverMessage;
        byte[] clientMessage = new byte[2];
        int ver1 = 0;
        int ver2 = 0;
        String localeVersion = null;
        int serverAccMsg = 48;


        //
        // connect to Server at Vnetd port
        //

        try {
            byte[] clientRequestConnectPort = new byte[2];

            ver1 = '1';
            ver2 = '\0';

            clientRequestConnectPort[0] = (byte) ver1;
            clientRequestConnectPort[1] = (byte) ver2;

            byte[] serverReplyVersionNo = new byte[2];
            byte[] clientRequestVersionNo = new byte[2];
            byte[] clientRequestReqConn = new byte[3];

            clientRequestVersionNo[0] = (byte) ver1;
            clientRequestVersionNo[1] = (byte) ver2;

            clientRequestReqConn[0] = '-';
            clientRequestReqConn[1] = (byte) ver1;
            clientRequestReqConn[2] = (byte) ver2;

            serverMessage = new byte[128];

            //Used to confirm the port number request
            byte[] clientConfPortNo = new byte[2];

            clientConfPortNo[0] = '2';
            clientConfPortNo[1] = (byte) ver2;

            sock = getSocket(getVnetdPort());

            if (sock != null) {
                outStream = new DataOutputStream(sock.getOutputStream());
                inStream = new DataInputStream(sock.getInputStream());

                //Sending Version
                outStream.write(clientRequestVersionNo, 0, clientRequestVersionNo.length);

                //Receiving Version
                if (inStream.read(serverReplyVersionNo, 0, serverReplyVersionNo.length)
                    < 1) {
                    String temp[] = new String[2];
                    temp[0] = getServerName();
                    temp[1] = Integer.toString(serverReplyVersionNo[0]);
                    localeVersion = StringLocalizer.localizeMessageText(
                        "vnetd-no-data-received-message",
                        temp);
                    Utilities.showFailureMessage(uiComponent, localeVersion);
                    outStream.write(clientRequestReqConn, 0, 2);
                    outStream.close();
                    inStream.close();
                } else if (serverReplyVersionNo[0] != ver1) //Compare Version
                {
                    String temp[] = new String[3];
                    temp[0] = getServerName();
                    temp[1] = Integer.toString(serverReplyVersionNo[0]);
                    temp[2] = Integer.toString(ver1);
                    localeVersion = StringLocalizer.localizeMessageText(
                        "vnetd-version-mismatch-message", temp);
                    Utilities.showFailureMessage(uiComponent, localeVersion);
                    outStream.write(clientRequestReqConn, 0, 2);
                    outStream.close();
                    inStream.close();
                } else //Connect and Port No request
                {
                    outStream.write(clientRequestVersionNo, 0, clientRequestVersionNo.length);
                    outStream.write(clientConfPortNo, 0, clientConfPortNo.length);

                    if (bpjobdServerRequest == null) {
                        try {
                            bpjobdServerRequest =
                                ServerRequestPool.getInstance().
                                popServerRequest();
                            if (bpjobdServerRequest == null) {
                                String temp[] = new String[1];
                                temp[0] = getServerName();
                                localeVersion =
                                    Util.format(StringLocalizer.localizeMessageText(
                                        "unable-to-connect-failure-message"),
                                        temp);
                                Utilities.showFailureMessage(uiComponent, localeVersion);
                                return null;
                            }
                        } catch (ServerException e) {
                            Debug.println(this, debugLevel, "MonitoredServer.connect failed");
                            Utilities.showFailureMessage(uiComponent, e.getErrorMsg(), e);
                            return null;
                        } catch (Exception unable) {
                            Debug.println(this, debugLevel, "MonitoredServer.connect failed");
                            Utilities.showFailureMessage(uiComponent, unable.getMessage(),
                                unable);
                            return null;
                        }
                    }

                    ServerRequestPacket packet =
                        bpjobdServerRequest.getJobdConnectionIPCString(getServerName());

                    if (packet == null) {
                        String temp[] = new String[1];
                        temp[0] = getServerName();
                        localeVersion = Util.format(StringLocalizer
                            .localizeMessageText("vnetd-no-connection-message"),
                                temp);
                        Utilities.showFailureMessage(uiComponent, localeVersion);
                    } else {
                        if (packet.statusCode != 0) {
                            if (packet.errorMessage != null && packet.errorMessage.length() > 0) {
                                Utilities.showFailureMessage(uiComponent, packet.errorMessage);
                            } else {
                                String temp[] = new String[1];
                                temp[0] = getServerName();
                                localeVersion =
                                    Util.format(StringLocalizer
                                        .localizeMessageText("vnetd-no-ipc-string-message"),
                                            temp);
                                Utilities.showFailureMessage(uiComponent, localeVersion);
                            }
                        } else {
                            if (packet.dataFromServer.length > 0) {
                                ipcString = packet.dataFromServer[0];

                                byte ipcBytes[] = ipcString.getBytes();

                                int ipcLen = ipcBytes.length;

                                byte[] ipcStringTmp = new byte[ipcLen + 1];

                                for (int z = 0; z < ipcLen; z++) {
                                    ipcStringTmp[z] = ipcBytes[z];
                                }
                                ipcStringTmp[ipcLen] = '\u0000'; // Terminate string
                                //Sending IPC string
                                outStream.write(ipcStringTmp, 0, ipcStringTmp.length);

                                //Receiving acceptance
                                if (inStream.read(clientMessage, 0, clientMessage.length)
                                    < 1) {
                                    String temp[] = new String[2];
                                    temp[0] = getServerName();
                                    temp[1] = (new Integer(clientMessage[0])).toString();

                                    localeVersion =
                                        StringLocalizer.localizeMessageText(
                                            "vnetd-no-data-received-message",
                                            temp);
                                    Utilities
                                        .showFailureMessage(uiComponent, localeVersion);

                                    outStream.close();
                                    inStream.close();
                                } else if (clientMessage[0] != serverAccMsg) {
                                    String temp[] = new String[2];
                                    temp[0] = getServerName();
                                    temp[1] = (new Integer(clientMessage[0])).toString();
                                    localeVersion =
                                        StringLocalizer.localizeMessageText(
                                            "vnetd-connection-failure-message",
                                            temp);
                                    Utilities
                                        .showFailureMessage(uiComponent, localeVersion);

                                    outStream.close();
                                    inStream.close();
                                } else {
                                    // Telling the pooled server request object that
                                    // we need to get the acknowledge packet and the
                                    // jobd connection ipc string stuff.

                                    packet =
                                        bpjobdServerRequest
                                            .acknowledgeJobdConnection(ipcString, status);

                                    // If we get something other than a 0 back then
                                    // we failed.

                                    if (packet.statusCode != 0) {
                                        if (packet.errorMessage != null
                                            && packet.errorMessage.length() > 0) {
                                            Utilities.showFailureMessage(uiComponent,
                                                packet.errorMessage);
                                        } else {
                                            String temp[] = new String[1];
                                            temp[0] = getServerName();
                                            localeVersion =
                                                Util.format(StringLocalizer
                                                    .localizeMessageText(
                                                        "vnetd-cannot-send-ack-message"),
                                                        temp);
                                            Utilities.showFailureMessage(uiComponent,
                                                localeVersion);
                                        }
                                    } else {
                                        // We're good!

                                        connSucc = true;
                                    }
                                }
                            } else {
                                String temp[] = new String[1];
                                temp[0] = getServerName();
                                localeVersion =
                                    Util.format(StringLocalizer
                                        .localizeMessageText("vnetd-no-ipc-string-message"),
                                            temp);
                                Utilities.showFailureMessage(uiComponent, localeVersion);
                            }
                        }
                    }

                }
            }
        }


        catch (Exception unable) {
            Debug.println(this, debugLevel, "MonitoredServer.connectToBpjobd failed");
            Utilities.showFailureMessage(uiComponent, unable.getMessage(), unable);

        } finally {
            if (!connSucc && sock != null) {
                try {
                    sock.close();
                } catch (IOException closeExcep) {
                    Debug.println(this, debugLevel, closeExcep.toString());
                }
            }
        }

        if (bpjobdServerRequest != null) {
            ServerRequestPool.getInstance().pushServerRequest(bpjobdServerRequest);
            bpjobdServerRequest = null;
        }

        if (connSucc) {
            return sock;
        } else {
            return null;
        }
    }

}
