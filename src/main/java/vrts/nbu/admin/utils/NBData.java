package vrts.nbu.admin.utils;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.AdmincmdConstants;
import vrts.nbu.admin.bpmgmt.IndexedString;
import vrts.nbu.admin.icache.GlobalAttrPortal;

/**
 *
 * This class is used to poll NBU servers to retrieve lists of policies,
 * clients, media and storage units.
 */

public class NBData implements ImagesConstants, AdmincmdConstants, LocalizedStrings {

    /**
     * Set by the first server exception and never cleared in this class, so later server
     * exceptions on this instance are not reported.
     */
    public boolean bServerException;
    /**
     * Only the two-argument handleExecCommandError sets this. Once it is true, neither overload
     * reports further command errors.
     */
    public boolean bExecCommandError;
    public boolean bIsBackupExec = false;
    public boolean bShowErrDlg = false;

    private static final int MIN_CLIENT_TOKENS = 8;
    private static final int NBR_STU_FIELDS = 13;
    private static final int UNIT_NAME_INDEX = 0;
    private static final int HOST_NAME = 2;
    private static final int MEDIA_PATHNAME_INDEX = 8;
    private static final int NBR_MEDIA_LIST_FIELDS = 25;
    private static final int DEFAULT_MAX_COPIES = 4;

    private GlobalAttrPortal ags_ = null;

    /**
     * buildSTULists fills these three collections together from one bpstulist run, and the three
     * read methods share them. Each reader drains only its own collection, so the other two keep
     * that run's entries and their next read uses them without running bpstulist again.
     */
    private Vector
    storageUnitList = new Vector();

    private Vector
    mediaPathnameList = new Vector();

    /**
     * Keyed by host name, so each media host appears once. The values are the same names.
     */
    private Hashtable
    mediaHostList = new Hashtable();

    private ErrorHandler
    errHandler;


    /**
     * The status message normally equals the error message. For an unreachable server it holds the
     * connection-not-permitted text instead.
     */
    private String
    lastErrorMessage,
    lastStatusMessage;

    private UIArgumentSupplier
    uiArgSupplier = null;

    /**
     * Host of the supplier's server request, read once at construction. setNewUIArgumentSupplier
     * does not change it. It is the second argument of the unreachable-server message.
     */
    private String srServerName_;

    // form a list of hashtables that will hold data for respective
    // server names. the arrays of this data should be stored as value elements
    // within these hashtables.

    private Hashtable
    classHashtable  = null,
    clientHashtable = null,
    pathnameHashtable = null,
    mediaIDHashtable = null,
    mediaHostHashtable = null,
    volumePoolHashtable = null,
    storageUnitHashtable = null;

    /**
     * Read kinds passed to the three-argument handleExecCommandError. They choose which cache gets
     * an empty entry and which context text goes with the error. In every cache, a present key,
     * even one holding an empty array, stops the getters from running the command again.
     */
    private final int READ_CLIENT = 1;
    private final int READ_MEDIA  = 2;
    private final int READ_VMPOOL = 3;
    private final int READ_MEDSERVER = 4;
    private final int READ_POLICY = 5;

    /**
     * Every public constructor ends here. The supplier must already have a ServerRequest, because
     * its host is read at once. The capacity of 1 only sets the initial size, and the tables grow
     * as servers are added.
     */
    private NBData(UIArgumentSupplier argSupplier, ErrorHandler handler) {
        setNewUIArgumentSupplier(argSupplier);
        srServerName_ = argSupplier.getServerRequest().getHost();
        errHandler = handler;
        bServerException = false;
        bExecCommandError = false;
        int size = 1;
        classHashtable = new Hashtable(size);
        clientHashtable = new Hashtable(size);
        pathnameHashtable = new Hashtable(size);
        mediaIDHashtable = new Hashtable(size);
        mediaHostHashtable = new Hashtable(size);
        volumePoolHashtable = new Hashtable(size);
        storageUnitHashtable = new Hashtable(size);
    }


    public NBData(UIArgumentSupplier argSupplier, CommandArgumentSupplier errHandler) {
        this(argSupplier, new ErrorHandler(errHandler));
    }

    public NBData(UIArgumentSupplier argSupplier, Frame errParent) {
        this(argSupplier, new ErrorHandler(errParent));
    }

    public NBData(UIArgumentSupplier argSupplier, Dialog errParent) {
        this(argSupplier, new ErrorHandler(errParent));
    }

    /**
     * Set a new UIArgumentsSupplier.
     */
    public final void setNewUIArgumentSupplier(UIArgumentSupplier uas) {
        // Declared final, so the call from the constructor cannot reach a subclass override. The
        // per-server caches are not cleared, so results already read for a server name are still
        // returned after the switch.
        uiArgSupplier = uas;
        // Reset the cached attribute portal
        ags_ = null;
    }

    /**
     *
     * Get a list of all Policy classes defined in a master server or
     * corresponding array of media server selected from caller-supplied list.
     *
     * @return array of Class names as String objects
     *
     */
    public String [] getClassList() {
        // The server name is taken from the current supplier on every call.
        String sYourServer = uiArgSupplier.getServerName();
        return(getClassList(sYourServer));
    }



    /**
     *
     * Get a list of all Policy classes defined in a master server or
     * corresponding array of media server selected from caller-supplied list.
     *
     * @return array of Class names as String objects
     *
     */
    public String [] getClassList(String server) {
        String[] s = null;
        String sYourServer = server;
        // A failed command caches an empty array, so it is not retried. When no reply came back at
        // all, nothing is stored and the next call tries again.
        if (!classHashtable.containsKey(sYourServer)) {
            readClassList(sYourServer);
        }
        Object o = classHashtable.get(sYourServer);
        if (o != null) {
            s = (String[])o;
        }
        else {
            s = new String[0];
        }
        return s;
    }



    /**
     *
     * Retrieves configured classes on corresponding server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readClassList(String sServer) {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest     sr = null;
        ServerRequestPacket srp = null;
        int nStatusCode = -1;
        String[] sttResults = null;
        Vector vSortedClassList = new Vector(50);

        // The command path and program name share one pair of quotes, so a path with spaces stays
        // a single token. The server name is appended unquoted.
        String sCommand = "\"" + pool.getNbAdminCmdPath() + "bppllist\"" +
        " -M " + sServer ;

        try {
            sr = pool.popServerRequest();
            srp = sr.execCommand(sCommand, true);
            pool.pushServerRequest(sr);
        }
        catch (ServerException e) {
            handleServerException(e);
            Debug.println("Exception");
        }
        // -1 means no reply: the exception was reported and nothing was cached for this server.
        if (srp == null) {
            return nStatusCode;
        }

        // Every non-null output line is taken as one policy name.
        if (srp.statusCode == 0) {
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                if (srp.dataFromServer[i] == null)
                    continue;

                String oneLine = srp.dataFromServer[i];
                VectorSorter.addSortedElement(vSortedClassList, oneLine, true, false);
            }
            sttResults = new String[vSortedClassList.size()];
            for (int i = 0; i < sttResults.length; i++) {
                sttResults[i] = (String)vSortedClassList.elementAt(i);
            }
            classHashtable.put(sServer, sttResults);
        }
        else {
            // Caches an empty array under this server. Status 227 comes back from it rewritten to
            // 0.
            handleExecCommandError(srp, sServer, READ_POLICY);
        }
        // Read after handleExecCommandError, which may have rewritten the status.
        nStatusCode = srp.statusCode;
        return nStatusCode;
    }



    /**
     *
     * Get a list of all clients specified in a master server or
     * corresponding array of media server selected from caller-supplied list.
     *
     * @return array of client names as String objects
     *
     */
    public String [] getClientList() {
        String s = uiArgSupplier.getServerName();
        return(getClientList(s));
    }



    /**
     *
     * Get a list of all clients specified in a master server or
     * corresponding array of media server selected from caller-supplied list.
     *
     * @return array of client names as String objects
     *
     */
    public String [] getClientList(String server) {
        String[] s = null;
        String sYourServer = server;
        ClientData[] oResults = null;
        if (!clientHashtable.containsKey(sYourServer)) {
            readClientList(sYourServer);
        }
        Object o = clientHashtable.get(sYourServer);
        if (o != null) {
            oResults = (ClientData[]) o;
            s = new String[oResults.length];
            for (int i = 0; i < oResults.length; i++) {
                s[i] = oResults[i].clientName;
            }
        }
        else {
            s = new String[0];
        }
        return s;
    }



    /**
     *
     * Get a client's hardware type.
     *
     */
    public String getClientHardware(String server, String client) {
        return(getClientData(server, client, ClientData.CLIENT_HW));
    }



    /**
     *
     * Get the operating system being run on a client.
     *
     */
    public String getClientOS(String server, String client) {
        return(getClientData(server, client, ClientData.CLIENT_OS));
    }



    /**
     *
     * From the caller parameterized option and called thru delegating methods,
     * retrieves main client data elements given caller-specified client and
     * server objects
     *
     * @return String object corresponding to caller-specified primitive
     *
     */
    public String getClientData(String server, String client, int nKind) {
        // Names match exactly and case-sensitively. An unknown client, an unreadable list, or a
        // kind other than CLIENT_HW or CLIENT_OS all give an empty string.
        if (!clientHashtable.containsKey(server)) {
            readClientList(server);
        }
        ClientData[] oResults = (ClientData[])clientHashtable.get(server);
        if (oResults != null) {
            for (int i = 0; i < oResults.length; i++) {
                if (oResults[i].clientName.equals(client)) {
                    switch (nKind) {
                        case ClientData.CLIENT_HW:
                            return(oResults[i].hardware);
                        case ClientData.CLIENT_OS:
                            return(oResults[i].OS);
                    }
                }
            }
            return("");
        } else {
            return("");
        }
    }



    /**
     *
     * Retrieves names, types, operating systems of clients configured on
     * current master host server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readClientList(String sServer) {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest     sr = null;
        ServerRequestPacket srp = null;

        final int nExpectedFields = 8;
        int nStatusCode = -1;
        ClientData[] oResults = null;
        Vector vSortedClientList = new Vector(50);

        String sCommand = "\"" + pool.getNbAdminCmdPath() + "bpplclients\"" +
            " -allunique -l" +
            " -M " + sServer ;

        try {
            sr = pool.popServerRequest();
            srp = sr.execCommand(sCommand, true);
            pool.pushServerRequest(sr);
        }
        catch (ServerException e) {
            handleServerException(e);
            Debug.println("Exception");
        }
        if (srp == null) {
            return nStatusCode;
        }

        if (srp.statusCode == 0) {
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                if (srp.dataFromServer[i] == null)
                    continue;

                String oneLine = srp.dataFromServer[i];
                StringTokenizer stkTokens = new StringTokenizer(oneLine);
                // A line is kept only if it has at least eight tokens and the first is CLIENT. The
                // next three tokens become name, hardware and OS in that order, and any further
                // tokens are ignored.
                if (stkTokens.countTokens() >= nExpectedFields) {
                    String sUseless = stkTokens.nextToken();

                    if ("CLIENT".equals(sUseless)) {
                        VectorSorter.addSortedElement(vSortedClientList,
                            new ClientData(stkTokens.nextToken(), stkTokens.nextToken(),
                                stkTokens.nextToken()), true, false);
                    }
                }
            }
            oResults = new ClientData[vSortedClientList.size()];
            for (int i = 0; i < oResults.length; i++) {
                oResults[i] = (ClientData)(vSortedClientList.elementAt(i));
            }
            clientHashtable.put(sServer, oResults);
        }
        else {
            handleExecCommandError(srp, sServer, READ_CLIENT);
        }
        nStatusCode = srp.statusCode;
        return nStatusCode;
    }



    /**
     *
     * Get a list of all Media IDs defined in a master server.
     *
     * @return Array of unique media IDs as String objects.
     *
     */
    public String [] getMediaIDList() {
        String sYourServer = uiArgSupplier.getServerName();
        return(getMediaIDList(sYourServer));
    }


    /**
     *
     * Get a list of all Media IDs defined in a media server.
     *
     * @return Array of unique media IDs as String objects.
     *
     */
    public String [] getMediaIDList(String sMediaServer) {
        String[] mediaIDList = null;
        String sMaster = sMediaServer;
        if (!mediaIDHashtable.containsKey(sMaster)) {
            readMediaIDList(sMaster);
        }
        Object oResults = mediaIDHashtable.get(sMaster);
        if (oResults != null) {
            mediaIDList = (String[])oResults;
        }
        else {
            mediaIDList = new String[0];
        }
        return mediaIDList;
    }



    /**
     *
     * Collect all mediaIDs defined on a master server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readMediaIDList(String sServer) {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest     sr = null;
        ServerRequestPacket srp = null;

        final int nExpectedFields = 25;
        int nStatusCode = -1;
        String[] sttResults = null;
        Vector vSortedMediaIDList = new Vector(50);

        String sCommand = "\"" + pool.getNbAdminCmdPath() + "bpmedialist\"" +
            " -mlist" +
            " -l"       +
            " -M " + sServer ;

        try {
            sr = pool.popServerRequest();
            srp = sr.execCommand(sCommand, true);
            pool.pushServerRequest(sr);
        }
        catch (ServerException e) {
            handleServerException(e);
            Debug.println("Exception");
        }
        if (srp == null) {
            return nStatusCode;
        }

        if (srp.statusCode == 0) {
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                if (srp.dataFromServer[i] == null)
                    continue;

                String oneLine = srp.dataFromServer[i];
                StringTokenizer stkTokens = new StringTokenizer(oneLine);
                // Only lines with exactly 25 tokens count. The first token is the media ID and the
                // rest are discarded.
                if (stkTokens.countTokens() == nExpectedFields) {
                    String sUseless;
                    sUseless = stkTokens.nextToken();

                    VectorSorter.addSortedElement(vSortedMediaIDList, sUseless, true, false);
                }
            }
            sttResults = new String[vSortedMediaIDList.size()];
            for (int i = 0; i < sttResults.length; i++) {
                sttResults[i] = (String)vSortedMediaIDList.elementAt(i);
            }
            mediaIDHashtable.put(sServer, sttResults);
        }
        else {
            handleExecCommandError(srp, sServer, READ_MEDIA);
        }
        nStatusCode = srp.statusCode;
        return nStatusCode;
    }



    /**
     *
     * Get a list of all storage units defined in a master server.
     *
     * @return Array of all storage units as String objects.
     *
     */
    public String [] getStorageUnitList() {
        String sYourServer = uiArgSupplier.getServerName();
        return(getStorageUnitList(sYourServer));
    }


    /**
     *
     * From supplied media server (master or otherwise), create and manage
     * a collection of arrays for contained storage units.
     *
     * @return Array of unique storage units
     *
     */
    public String [] getStorageUnitList(String sServer) {
        String[] sttResults = null;
        String sMaster = sServer;
        if (!storageUnitHashtable.containsKey(sMaster)) {
            readStorageUnitList(sMaster);
        }
        Object oResults = storageUnitHashtable.get(sMaster);
        if (oResults != null) {
            sttResults = (String[])oResults;
        }
        else {
            sttResults = new String[0];
        }
        return sttResults;
    }



    /**
     *
     * Collect storage units, host names and media pathnames defined
     * on a master server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readStorageUnitList(String sServer) {
        // Starts at 0, so when the shared list is already filled from an earlier bpstulist run,
        // the method returns 0 without sending a command.
        int nStatusCode = 0;

        String[] sttResults = null;
        Vector vSortedStorageUnitList = new Vector(20);

        // build host list and pathname list
        if (storageUnitList.isEmpty()) {
            // Only an empty shared list triggers bpstulist. Entries left from an earlier run are
            // used as they stand.
            nStatusCode = buildSTULists(sServer);
        }
        // Stays empty when bpstulist succeeded but produced no storage unit lines. Then nothing is
        // cached, and the next call runs the command again.
        if (!storageUnitList.isEmpty()) {
            for (int i = 0; i < storageUnitList.size(); i++) {
                VectorSorter.addSortedElement(vSortedStorageUnitList, storageUnitList.elementAt(i),
                    true, false);
            }
            // build array of unique storage units for master server
            sttResults = new String[vSortedStorageUnitList.size()];
            for (int i = 0; i < sttResults.length; i++) {
                sttResults[i] = (String)vSortedStorageUnitList.elementAt(i);
            }
            // A lone empty string is the placeholder added after a failed bpstulist. For example,
            // {""} becomes {}.
            if (sttResults.length == 1 && sttResults[0].length() == 0) {
                sttResults = new String[0];
            }
            storageUnitHashtable.put(sServer, sttResults);

            // Draining the list makes the next readStorageUnitList run bpstulist again.
            storageUnitList.removeAllElements();
            return nStatusCode;
        }
        return nStatusCode;
    }



    /**
     *
     * From supplied media server (master or otherwise), create and manage
     * a collection of arrays for media pathnames of contained storage units
     * currently defined for NDMP devices. Return array of media
     * pathnames.
     *
     * @return Array of media pathnames or new array with zero elements
     *
     */
    public String [] getMediaPathnameList() {
        String sYourServer = uiArgSupplier.getServerName();
        return(getMediaPathnameList(sYourServer));
    }



    /**
     *
     * From supplied media server (master or otherwise), create and manage
     * a collection of arrays for media pathnames of contained storage units
     * currently defined for NDMP devices. Return array of media
     * pathnames.
     *
     * @return Array of media pathnames or new array with zero elements
     *
     */
    public String [] getMediaPathnameList(String sServer) {
        String[] sttResults = null;
        String sMaster = sServer;
        if (!pathnameHashtable.containsKey(sMaster)) {
            readMediaPathnameList(sMaster);
        }
        Object oResults = pathnameHashtable.get(sMaster);
        if (oResults != null) {
            sttResults = (String[])oResults;
        }
        else {
            sttResults = new String[0];
        }
        return sttResults;
    }



    /**
     *
     * Collect media pathnames defined on a master server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readMediaPathnameList(String sServer) {
        int nStatusCode = 0;

        String[] sttResults = null;
        Vector vSortedMediaPathnameList = new Vector(20);

        // build host list and pathname list
        if (mediaPathnameList.isEmpty()) {
            nStatusCode = buildSTULists(sServer);
        }
        // buildSTULists leaves a single "" here when the output had lines but none with a real
        // pathname. A pathless result is therefore cached as an empty array instead of being
        // retried.
        if (!mediaPathnameList.isEmpty()) {
            for (int i = 0; i < mediaPathnameList.size(); i++) {
                VectorSorter.addSortedElement(vSortedMediaPathnameList,
                    mediaPathnameList.elementAt(i), true, false);
            }
            // build array of media pathnames for master server
            sttResults = new String[vSortedMediaPathnameList.size()];
            for (int i = 0; i < sttResults.length; i++) {
                sttResults[i] = (String)vSortedMediaPathnameList.elementAt(i);
            }
            if (sttResults.length == 1 && sttResults[0].length() == 0) {
                sttResults = new String[0];
            }
            // Drained so the next read runs bpstulist again. The storage unit and host collections
            // are left untouched.
            mediaPathnameList.removeAllElements();

            pathnameHashtable.put(sServer, sttResults);
            return nStatusCode;
        }
        else if (nStatusCode == 0) {
            // Reached after a successful run with no output lines, so an empty result is cached. A
            // -1 (no reply) caches nothing.
            sttResults = new String[0];
            pathnameHashtable.put(sServer, sttResults);
        }
        return nStatusCode;
    }



    /**
     *
     * From supplied media server (master or otherwise), create and manage
     * a collection of arrays for media hosts of contained storage units.
     * Return array of unique media hosts.
     *
     * @return Array of unique media hosts
     *
     */
    public String [] getMediaHostList() {
        String sYourServer = uiArgSupplier.getServerName();
        return(getMediaHostList(sYourServer));
    }



    /**
     *
     * From supplied media server (master or otherwise), create and manage
     * a collection of arrays for media hosts of contained storage units.
     * Return array of unique media hosts.
     *
     * @return Array of unique media hosts
     *
     */
    public String [] getMediaHostList(String sServer) {
        String[] sttResults = null;
        String sMaster = sServer;
        if (!mediaHostHashtable.containsKey(sMaster)) {
            readMediaHostList(sMaster);
        }
        // Unlike the other getters, this returns the cached value as is. It is null when bpstulist
        // got no reply (status -1) and nothing was cached.
        sttResults = (String[])mediaHostHashtable.get(sMaster);
        return sttResults;
    }



    /**
     *
     * Collect media hosts defined on a master server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    public int readMediaHostList(String sServer) {
        String[] sttResults = null;
        Vector vSortedMediaHostList = new Vector(20);
        int nStatusCode = 0;

        // build host list and pathname list
        if (mediaHostList.isEmpty()) {
            nStatusCode = buildSTULists(sServer);
        }
        if (!mediaHostList.isEmpty()) {
            // The values are the distinct host names, so the sorted array has no duplicates.
            Enumeration eHosts = mediaHostList.elements();
            for (int i = 0; i < mediaHostList.size(); i++) {
                VectorSorter.addSortedElement(vSortedMediaHostList, eHosts.nextElement(),
                    true, false);
            }

            // build array of unique media hosts for master server
            sttResults = new String[vSortedMediaHostList.size()];
            for (int i = 0; i < sttResults.length; i++) {
                sttResults[i] = (String)vSortedMediaHostList.elementAt(i);
            }
            mediaHostHashtable.put(sServer, sttResults);
            // Cleared so the next read runs bpstulist again.
            mediaHostList.clear();
            return nStatusCode;
        }
        else if (nStatusCode == 0) {
            // A nonzero status needs nothing here, because handleExecCommandError already cached
            // an empty array for this server.
            sttResults = new String[0];
            mediaHostHashtable.put(sServer, sttResults);
        }
        return nStatusCode;
    }



    /**
     *
     * Collect storage units, host names and media pathnames defined
     * on a master server.
     *
     * @return Interally-known status code of operation's outcome.
     *
     */
    private int buildSTULists(String sServer) {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest      sr = null;
        ServerRequestPacket srp = null;

        int nStatusCode = -1;

        String sCommand = "\"" + pool.getNbAdminCmdPath() + "bpstulist\"" +
            " -l"    +
            " -M " + sServer ;

        try {
            sr = pool.popServerRequest();
            srp = sr.execCommand(sCommand, true);
            pool.pushServerRequest(sr);
        }
        catch (ServerException e) {
            handleServerException(e);
            Debug.println("Exception");
        }
        if (srp == null) {
            return nStatusCode;
        }

        if (srp.statusCode == 0) {
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                if (srp.dataFromServer[i] == null)
                    continue;

                String oneLine = srp.dataFromServer[i];
                IndexedString theLine = new IndexedString(oneLine);

                // Lines that do not split into exactly 13 fields are ignored. In a kept line,
                // index 0 is the unit name, 2 the media host and 8 the media pathname.
                if (theLine.getNumberOfElements() == NBR_STU_FIELDS) {

                    String s = theLine.getStringAtIndex(UNIT_NAME_INDEX);
                    storageUnitList.addElement(s);

                    // we only want one entry per media host
                    s = theLine.getStringAtIndex(HOST_NAME);
                    mediaHostList.put(s, new String(s));
                    s = theLine.getStringAtIndex(MEDIA_PATHNAME_INDEX);
                    // The quoted *NULL* value marks a unit with no pathname and is left out.
                    if (!s.equals("\"*NULL*\"")) {
                        mediaPathnameList.addElement(s);
                    }
                }
                // Placeholder that keeps the list non-empty while no line so far had a pathname,
                // so readMediaPathnameList caches an empty array instead of rerunning bpstulist.
                // It is added only inside the loop, so output with no lines leaves the list empty.
                if (mediaPathnameList.isEmpty()) {
                    mediaPathnameList.addElement("");
                }
            }
        }
        else {
            // Caches empty arrays for hosts, pathnames and storage units, and puts "" into the
            // shared pathname and storage unit lists.
            handleExecCommandError(srp, sServer, READ_MEDSERVER);
        }
        nStatusCode = srp.statusCode;
        return nStatusCode;
    }



    public String getLastError() {
        return lastErrorMessage;
    }



    public void setLastError(String errorMessage) {
        lastErrorMessage = errorMessage;
    }



    public String getLastStatus() {
        return lastStatusMessage;
    }



    public void setLastStatus(String statusMessage) {
        lastStatusMessage = statusMessage;
    }



    /**
     * Only the first server exception on this instance reaches the error handler and the message
     * fields. Later ones are dropped.
     */
    void handleServerException(ServerException e) {
        if (!bServerException) {
            bServerException = true;
            errHandler.serverException(e);
            lastErrorMessage = e.getErrorMsg(null);
            lastStatusMessage = lastErrorMessage;
        }
        return;
    }

    void handleExecCommandError(ServerRequestPacket srp, String sServerName) {
        // Status 227 is rewritten to 0 with no message and no dialog, so the caller sees success.
        if (srp.statusCode == 227) {
            srp.statusCode = 0;
            return;
        }

        if (!bExecCommandError) {
            bExecCommandError = true;
            boolean messageSet = false;

            if ( (srp.statusCode == 37) ||
                 (srp.statusCode == 46) ||
                 (srp.statusCode == 59) ) {  // Server not accessible
                // The arguments are the server that was queried, then this instance's own request
                // host.
                String[] args = {sServerName, srServerName_};
                srp.errorMessage = Util.format(vrts.nbu.LocalizedConstants.FMT_SERVER_UNREACHABLE, args);
                lastStatusMessage = Util.format(vrts.nbu.LocalizedConstants.FMT_ConnectionNotPermittedFormat, sServerName);
                messageSet = true;
            }
            else if (srp.statusCode == 507) { // Connections not allowed
                srp.errorMessage = LocalizedConstants.ST_ConnInt;
            }

            // srp.errorMessage must be set here unless a branch above filled it, since it is
            // copied with new String.
            lastErrorMessage = new String(srp.errorMessage);
            if (messageSet == false) {
                lastStatusMessage = lastErrorMessage;
            }

            // For -105 the messages are still recorded, but the error handler is not called.
            if (srp.statusCode != -105)
                errHandler.execCommandError(srp);
        }
        return;
    }


    /**
     * Unlike the two-argument form, this caches an empty result for the given read kind before any
     * status check, so even status 227 leaves an empty entry and the read is not repeated. It
     * never sets bExecCommandError, so it reports every failure until the other overload has set
     * the flag.
     */
    void handleExecCommandError(ServerRequestPacket srp, String sServerName, int nAlloc) {

        StringBuffer contextInfo = new StringBuffer();

        // cache empty results so that failed lookups are not repeated
        switch (nAlloc) {
            case READ_CLIENT:
                {
                    ClientData oClientData[] = new ClientData[0];
                    clientHashtable.put(sServerName, oClientData);
                }
                break;

            case READ_MEDIA:
                {
                    String mediaIDs[] = new String[0];
                    mediaIDHashtable.put(sServerName, mediaIDs);
                }
                break;

            case READ_VMPOOL:
                {
                    String volumePools[] = new String[0];
                    volumePoolHashtable.put(sServerName, volumePools);
                }
                break;

            case READ_MEDSERVER:
                {
                    String s[] = new String[0];
                    mediaHostHashtable.put(sServerName, s);
                    pathnameHashtable.put(sServerName, s);
                    storageUnitHashtable.put(sServerName, s);
                    // The "" entries make readStorageUnitList and readMediaPathnameList find their
                    // lists non-empty, so they store an empty array instead of calling bpstulist
                    // again. mediaHostList gets nothing, so the empty array cached here for hosts
                    // stays.
                    mediaPathnameList.addElement("");
                    storageUnitList.addElement("");
                }
                break;

            case READ_POLICY:
                {
                    String allPolicies[] = new String[0];
                    classHashtable.put(sServerName, allPolicies);
                }
                break;
        }

        // Should not show following error dialogs in following conditions.

        if (srp.statusCode == 227) {
            srp.statusCode = 0;
            return;
        }

        if (!bExecCommandError) {
            boolean messageSet = false;

            if ( (srp.statusCode == 37) ||
                 (srp.statusCode == 46) ||
                 (srp.statusCode == 59) ) {  // Server not accessible
                String[] args = {sServerName, srServerName_};
                srp.errorMessage = Util.format(vrts.nbu.LocalizedConstants.FMT_SERVER_UNREACHABLE, args);
                lastStatusMessage = Util.format(vrts.nbu.LocalizedConstants.FMT_ConnectionNotPermittedFormat, sServerName);
                messageSet = true;
            }
            else if (srp.statusCode == 507) { // Connections not allowed
                srp.errorMessage = LocalizedConstants.ST_ConnInt;
            }

            lastErrorMessage = new String(srp.errorMessage);
            if (messageSet == false) {
                lastStatusMessage = lastErrorMessage;
            }

            if (srp.statusCode != -105) {
                // The context line names the list that was being read and is passed to the error
                // handler together with the packet.
                switch (nAlloc) {
                    case READ_CLIENT:
                        contextInfo.append(ERROR_WhileCollectingCL);
                        contextInfo.append("\n");
                        break;
                    case READ_MEDIA:
                        contextInfo.append(ERROR_WhileCollectingMI);
                        contextInfo.append("\n");
                        break;
                    case READ_VMPOOL:
                        contextInfo.append(ERROR_WhileCollectingVM);
                        contextInfo.append("\n");
                        break;
                    case READ_MEDSERVER:
                        contextInfo.append(ERROR_WhileCollectingMS);
                        contextInfo.append("\n");
                        break;
                    case READ_POLICY:
                        contextInfo.append(ERROR_WhileCollectingPolicy);
                        contextInfo.append("\n");
                        break;
                }
                errHandler.execCommandError(contextInfo.toString(), srp);
            }
        }
        return;
    }



    /**
     * One parsed client line. CLIENT_HW and CLIENT_OS select the field that getClientData returns.
     */
    class ClientData
    {
        public static final int CLIENT_HW = 1;
        public static final int CLIENT_OS = 2;

        public String
            hardware,
            OS,
            clientName;

        public ClientData(String name, String machine, String os)
        {
            clientName = name;
            hardware   = machine;
            OS         = os; 
        }

        public String toString()
        {
            String s = clientName + ", hw=" + hardware + ", os=" + OS;
            return(s);
        }
    }
}
