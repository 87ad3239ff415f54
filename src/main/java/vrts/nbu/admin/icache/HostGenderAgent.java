package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Host Gender Agent (server agent)
 */
public class HostGenderAgent extends MSDataAgent implements LocalizedConstants {

    /**
     * default constructor
     */
    public HostGenderAgent(UIArgumentSupplier argSupplier) {
        super(argSupplier, "ICACHE.HostGenderAgent-> ");
        // Runs from the constructor right after the superclass constructor, so an override here
        // runs before the subclass's own field initializers.
        setArgumentSupplierAgentSpecific();
    }

    /** process an agent-specific args
     */
    protected void setArgumentSupplierAgentSpecific() {
    }

    /**
     * Get the HostGenderInfo object for this agent's default host.
     *
     * @param shouldRetry true if fresh data should be fetched from the host even if data is cached
     * @return ServerPacket; on success the packet holds the HostGenderInfo obj as the first element of the
     * Object[] returned by the server packet's getDataFromServer() method.  On error the packet holds the
     * status code and error message; if an exception has occurred it holds the Exception object.
     */
    public ServerPacket getHostGenderInfo(boolean shouldRetry) {

        // Uses serverName_ as the host and passes the retry flag through unchanged.
        return (getHostGenderInfo(serverName_, shouldRetry));
    }

    /**
     * Get the HostGenderInfo object for the passed hostname.
     *
     * @param forHostname the host to get the data for
     * @param shouldRetry true if fresh data should be fetched from the host even if data is cached
     * @return ServerPacket; on success the packet holds the HostGenderInfo obj as the first element of the
     * Object[] returned by the server packet's getDataFromServer() method.  On error the packet holds the
     * status code and error message; if an exception has occurred it holds the Exception object.
     */
    public ServerPacket getHostGenderInfo(String forHostname, boolean shouldRetry) {

        boolean debug = Debug.doDebug(8);

        ServerPacket packet = null;
        // Only successful packets are ever stored, so a cached packet always holds a
        // HostGenderInfo. Error packets are never cached, so the next call asks the host again.
        packet = ICache.getCachedData(ICache.HOST_GENDER_INFO, forHostname);

        // With shouldRetry false, a cache hit skips the server. With true, the host is always
        // queried and the cache entry is replaced on success.
        if (packet != null && !shouldRetry) {
            if (debug) {
                debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "): returning cached packet");
            }
            return packet;
        }

        // need to get data from server
        if (debug) {
            debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "): getting fresh data from the host");
        }

        try {
            String errorString = null;

            HostGenderInfo newHostGenderInfo = null;

            //-------------- bpcd/spcd cmds follow ----------------------
            ServerRequest sRequest = this.getServerRequest();
            ServerRequestPacket requestPacket = sRequest.bpcdGetNBHostInfo(forHostname);
            String rServer = sRequest.getHost();
            pushServerRequest(sRequest);
            // statusCode_ is an agent field, so after return it holds this call's final status,
            // including the 232 set below.
            statusCode_ = requestPacket.statusCode;
            // An empty reply is a protocol error even when the server reported status 0 or another
            // code, because the length check comes before the status check.
            if (requestPacket.dataFromServer.length != 0) {
                if (statusCode_ == 0) {
                    try {
                        // Only the first string of the reply is parsed. The constructor throws
                        // IllegalArgumentException for blank or short data. Other exceptions from
                        // it reach the outer catch and give status -1.
                        newHostGenderInfo = new HostGenderInfo(forHostname, requestPacket.dataFromServer[0]);
                    } catch (IllegalArgumentException ill) {
                        statusCode_ = 232;
                        errorString = vrts.nbu.LocalizedConstants.ER_ProtocolError;
                    }
                } else {
                    // For these codes the message names both the target host and the server that
                    // was asked. Otherwise the server's own message is used.
                    if (isHostUnreachable(statusCode_)) {
                        String[] fmtStrArgs = {forHostname, rServer};
                        errorString = Util.format(vrts.nbu.LocalizedConstants.FMT_SERVER_UNREACHABLE, fmtStrArgs);
                    } else {
                        errorString = requestPacket.errorMessage;
                    }
                }
            } else {
                statusCode_ = 232;  // regular old nb "protocol error"
                errorString = vrts.nbu.LocalizedConstants.ER_ProtocolError;
            }

            if (statusCode_ == 0) { // if no error...

                if (debug) {
                    debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "): data successfully loaded");
                }
                // On success the HostGenderInfo is the single element of the data array and there
                // are no error strings.
                ServerPacket cPacket = new ServerPacket(0, null, (String[]) null, new HostGenderInfo[]{newHostGenderInfo});
                packet = cPacket;
                ICache.updateCache(ICache.HOST_GENDER_INFO, forHostname, cPacket);
            } else  // error
            {
                if (debug) {
                    debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "(): error getting data; status code = "
                            + statusCode_ + ", error message = " + errorString);
                }
                // Error packets carry the status and a one-element message array, hold no data and
                // are not cached.
                packet = new ServerPacket(statusCode_, null, new String[]{errorString}, (Object[]) null);
            }
        } catch (Exception e) {
            if (debug) {
                debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "(): exception thrown while getting data; " + e);
            }
            // Status -1 marks an exception, and the exception itself travels in the packet.
            packet = new ServerPacket(-1, e, (String[]) null, (Object[]) null);
        }

        if (debug) {
            debugPrint("getHostGenderInfo(" + forHostname + "," + shouldRetry + "): packet: " + packet);
        }
        return packet;
    }


    /**
     * Get the MS data for this agent's default host.
     *
     * @param connectAttempts true if fresh data should be fetched from the host even if data is cached
     * @return ServerPacket
     */
    public ServerPacket getMSDataObjects(boolean connectAttempts) {
        // The flag is passed on as shouldRetry.
        return getHostGenderInfo(connectAttempts);
    }

    /**
     * Finds out if a MSDataObject of a specified hostname is in the cache without
     * making a call to the server API.
     * @param serverHostname server hostname to find out whether or not MS data for this hostname
     * is cached.
     */

    public boolean isHostGenderCached(String serverHostname) {
        if (Util.isBlank(serverHostname)) {
            errorPrint("isHostGenderCached(): ERROR - null/blank hostname arg");
            return false;
        }

        // The two-argument lookup ignores the lazy removed flag, so an entry marked removed still
        // counts as cached here.
        ServerPacket packet = ICache.getCachedData(ICache.HOST_GENDER_INFO, serverHostname);
        if (packet != null) {
            if (Debug.doDebug(8)) {
                debugPrint("isHostGenderCached(" + serverHostname + "): data is cached; packet: " + packet);
            }

            return true;
        }
        return false;
    }

    //*******************************************************************************
    private boolean isHostUnreachable(int statusCode) {
        // Status codes reported with the formatted "unreachable" message instead of the server's
        // text.
        return (statusCode == 37 || statusCode == 46 || statusCode == 59);
    }

}
