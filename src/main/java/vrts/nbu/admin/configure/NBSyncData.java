/*
 * Holds the catalog backup settings reported by bpsyncinfo and writes changes back with the same
 * command. A caller runs the command from getCmdLine, passes the packet to copyPacket, then calls
 * processSyncData to parse its two output lines into the package fields. The configured queries
 * answer only after that parse has seen a zero status. Edits to the package fields are pushed by
 * setSyncData, which compares them with the values kept from the last read or successful write.
 * From that it decides, for each of the two media destinations, whether to delete it or to
 * configure it in one final command. The public statusCode and statusString carry the result of
 * whichever of processSyncData or setSyncData ran last.
 */
package vrts.nbu.admin.configure;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.icache.ServerPortal;

public class NBSyncData implements Serializable,
    NBCatalogConfigConstants,
    NBConfMenuConstants
{

    // exported fields
    public int statusCode;
    /**
     * Both public status fields are filled from the staged packet by processSyncData and then
     * overwritten by every server call setSyncData makes.
     */
    public String statusString;

    // private fields
    private static String [] backupType = {
        "never",
        "session",
        "dbupdate"
    };

    /**
     * Default path, replaced in the constructor by a path wrapped in double quotes, so the command
     * still works when the directory contains spaces.
     */
    private String BPSYNCINFO = "/usr/openv/netbackup/bin/admincmd/bpsyncinfo";

    /**
     * Holds exactly the first two output lines, the SYNC header line and the SYNCSERV detail line;
     * when copyPacket sees a non-zero status it leaves the previous contents in place.
     */
    private String[] dataFromServer = {"", ""};

    /**
     * Marker bpsyncinfo prints for an absent ID; processSyncData maps it to the none text for
     * lastID and to an empty string for the two destination IDs.
     */
    private static final String NULL_STRING = "*NULL*";


    /**
     * Staging copies of the packet status, moved into the public fields only when processSyncData
     * runs.
     */
    private int tempStatusCode;
    private String tempStatusString;
    /**
     * While false, both isCatalogBackupConfigured and isMediaDestinationConfigured return -1;
     * processSyncData clears it again on a non-zero status.
     */
    private boolean syncDataRetrieved = false;
    private ServerPortal serverPortal_;

    // fields parsed from the bpsyncinfo output
    int backupWhen;
    String mediaServer;
    String lastID;
    String s1ID;
    /**
     * Value after processSyncData's adjustment: 0 means no destination, 1 is written with a quoted
     * -id1 value, and 2 with an unquoted ID plus the -d1 density; setSyncData switches on this
     * value.
     */
    int s1MediaType;
    int s1Density;
    /**
     * The time fields are parsed with Integer.parseInt, so their tokens must fit an int even
     * though the fields are long.
     */
    long s1TimeStamp;
    long s1TimeAllocated;
    String s2ID;
    int s2MediaType;
    int s2Density;
    long s2TimeStamp;
    long s2TimeAllocated;
    int sequenceNumber;
    /**
     * Tokens after the 21 fixed fields of the SYNCSERV line; init makes this an empty array, and
     * processSyncData leaves an empty array when no extra tokens follow.
     */
    String[] includePaths;

    // density strings passed to bpsyncinfo
    String s1DensityStr;
    /**
     * Read only by setSyncData, and only for media type 2; processSyncData never sets these, so
     * they must be filled in before such a write.
     */
    String s2DensityStr;

    // the following fields are used to juggle original values
    private String originalMediaServer;
    /**
     * Values from the last parse or successful write; setSyncData compares the edited fields with
     * them to decide on a delete, and builds the delete from the original ID and media server.
     */
    private int s1OriginalMediaType;
    private int s2OriginalMediaType;
    private String s1OriginalID;
    private String s2OriginalID;


    /**
     * serverPortal_ is used only to name the server in the unreachable-server message; binDir
     * needs a trailing separator because the executable name is appended directly.
     */
    public NBSyncData(ServerPortal sp, String binDir) {
        init();
        serverPortal_ = sp;
        BPSYNCINFO = '"' + binDir + "bpsyncinfo\"";
    }

    /**
     * Builds the list command whose two output lines copyPacket and processSyncData expect.
     */
    public String getCmdLine(String masterServer) {
        // execute "bpsyncinfo -l"
        return BPSYNCINFO + " -l" + " -M " + masterServer;
    }

    public int getS1OriginalMediaType() {
        return s1OriginalMediaType;
    }

    public int getS2OriginalMediaType() {
        return s2OriginalMediaType;
    }

    /**
     * Maps 0 to the first destination and 1 to the second; any other number is logged and reported
     * as 0, which the other methods treat as not configured.
     */
    public int getOriginalMediaType(int mediaNumber) {
        if (0 == mediaNumber) {
            return s1OriginalMediaType;
        } else if (1 == mediaNumber) {
            return s2OriginalMediaType;
        } else {
            errorPrintln( "BUG: getOriginalMediaType():"
                          + " invalid mediaNumber: "
                          + mediaNumber);
            return 0;
        }
    }

    /**
     *  isCatalogBackupConfigured  provides a simple public method for
     *  getting data about catalog backup.
     *  Returns -1 if unknown, 1 if not configured, 0 if configured.
     */
    public int isCatalogBackupConfigured() {

        if (!syncDataRetrieved) {
            debugPrintln(36,
                         "isCatalogBackupConfigured(): "
                         + "returning CATALOG_BU_STATE_UNKNOWN");
            return -1;
        }

        // Uses the original types, so unsaved edits to s1MediaType or s2MediaType do not change
        // the answer until setSyncData succeeds.
        if ( (s1OriginalMediaType == 0) && 
             (s2OriginalMediaType == 0)  ) {

            debugPrintln(36,
                         "isCatalogBackupConfigured(): "
                         + "returning CATALOG_BU_NOT_CONFIGURED");
            return 1;
        }
        debugPrintln(36,
                     "isCatalogBackupConfigured(): "
                     + "returning CATALOG_BU_CONFIGURED");
        return 0;

    }

    /**
     * Same -1/1/0 convention as isCatalogBackupConfigured, for destination 0 or 1; any other
     * mediaNumber falls through to 1.
     */
    public int isMediaDestinationConfigured(int mediaNumber) {
        if (!syncDataRetrieved) {
            debugPrintln(36,
                         "isMediaDestinationConfigured("
                         + mediaNumber
                         + "): "
                         + "returning CATALOG_BU_STATE_UNKNOWN");
            return -1;
        }

        if ( ((mediaNumber == 0) && (s1OriginalMediaType != 0)) ||
             ((mediaNumber == 1) && (s2OriginalMediaType != 0)) ) { 

            debugPrintln(36,
                         "isMediaDestinationConfigured("
                         + mediaNumber
                         + "): "
                         + "returning CATALOG_BU_CONFIGURED");
            return 0;
        }

        debugPrintln(36,
                     "isMediaDestinationConfigured("
                     + mediaNumber
                     + "): "
                     + "returning CATALOG_BU_NOT_CONFIGURED");

        return 1;
    }

    //-------------------------------------------------------------------
    public void copyPacket(ServerRequestPacket srp) {
        // Only stages the status here; processSyncData publishes it later, so the two calls must
        // come in that order.
        tempStatusCode = srp.statusCode;
        tempStatusString = srp.errorMessage;
        if (tempStatusCode == 0) {
            debugPrintln(36, "copyPacket(): copying data");
            // On success the packet must carry at least two lines, otherwise System.arraycopy
            // throws an index exception.
            System.arraycopy(srp.dataFromServer, 0, dataFromServer, 0, 2);
        }
    }

    public String[] getIncludePaths() {
        return includePaths;
    }

    /**
     * A non-zero status only clears syncDataRetrieved and leaves the previously parsed field
     * values as they were.
     */
    public void processSyncData() {
        boolean s1HasID = true;
        boolean s2HasID = true;

        syncDataRetrieved = true;
        statusCode = tempStatusCode;
        statusString = tempStatusString;

        if (statusCode != 0) {
            syncDataRetrieved = false;
        } else {

            String token;
            // Header line: token 0 must be SYNC, token 1 is skipped and token 2 is the backupWhen
            // index that setSyncData later uses with backupType.
            StringTokenizer st1 = new StringTokenizer(dataFromServer[0]);

            for (int i = 0; i < 3 && st1.hasMoreTokens(); i += 1) {
                token = st1.nextToken();
                switch (i) {
                case 0:       // "SYNC"
                    if (token.compareTo("SYNC") != 0) {
                        errorPrintln(
                            "BUG: getSyncData(): SYNC token missing!");
                        return;
                    }
                    break;
                case 1:       // ignored
                    break;
                case 2:       // backupWhen
                    backupWhen = Integer.parseInt(token);
                    break;
                }
            }

            // tokenCount is taken before parsing and splits on whitespace only, so a quoted ID
            // containing spaces counts as several tokens here but as one field index below.
            StringTokenizer st2 = new StringTokenizer(dataFromServer[1]);
            int tokenCount = st2.countTokens();
            // Detail line by field index: 0 is SYNCSERV, 1 the media server, 2 the last ID, 3 to 7
            // the first destination and 10 to 14 the second; 8, 9 and 15 to 20 are skipped.
            for (int i = 0; i < 21 && st2.hasMoreTokens(); i += 1) {
                token = st2.nextToken();
                switch (i) {
                case 0:       // "SYNCSERV"
                    if (token.compareTo("SYNCSERV") != 0) {
                        return; // error
                    }
                    break;
                case 1:       // mediaServer
                    mediaServer = token;

                    // store the original values
                    originalMediaServer = mediaServer;
                    break;
                case 2:       // lastID
                    if (token.compareTo(NULL_STRING) == 0) {
                        token = LocalizedStrings.MEDIA_NONE_TEXT;
                    }
                    else if (token.startsWith("\"")) { // quoted strings
                        token = token.substring(1);

                        if (!token.endsWith("\"")) {
                            token += st2.nextToken("\"");
                            st2.nextToken(" ");
                        } else {
                            token = token.substring(0, token.length() - 1);
                        }
                    }

                    lastID = token;
                    break;
                case 3:       // s1ID
                    if (token.compareTo(NULL_STRING) == 0) {
                        token = "";
                        // s1HasID feeds the media type adjustment in the next field.
                        s1HasID = false;
                    } else if (token.startsWith("\"")) { // quoted strings
                        token = token.substring(1);

                        if (!token.endsWith("\"")) {
                            token += st2.nextToken("\"");
                            st2.nextToken(" ");
                        } else {
                            token = token.substring(0, token.length() - 1);
                        }
                    }

                    s1ID = token;

                    // save the original values
                    s1OriginalID = s1ID;
                    break;
                case 4:       // s1MediaType
                    s1MediaType = Integer.parseInt(token);
                    // Shifts the server's type onto this class's scale: -1 becomes 0; with an ID
                    // present, 0 becomes 1 and 1 becomes 2; without an ID only -1 changes; 2 or
                    // more is kept.
                    if ((s1MediaType < 2 && s1HasID) || 
                        (s1MediaType == -1)) {
                        s1MediaType++;
                    }

                    // save the original values
                    s1OriginalMediaType = s1MediaType;
                    break;
                case 5:       // s1Density
                    s1Density = Integer.parseInt(token);
                    break;
                case 6:       // s1TimeStamp
                    s1TimeStamp = Integer.parseInt(token);
                    break;
                case 7:       // s1TimeAllocated
                    s1TimeAllocated = Integer.parseInt(token);
                    break;
                // Same quoted-value handling as field 3, with s2HasID driving the adjustment of
                // field 11.
                case 10:      // s2ID
                    if (token.compareTo(NULL_STRING) == 0) {
                        token = "";
                        s2HasID = false;
                    }
                    else if (token.startsWith("\"")) { // quoted strings
                        token = token.substring(1);

                        if (!token.endsWith("\"")) {
                            token += st2.nextToken("\"");
                            st2.nextToken(" ");
                        } else {
                            token = token.substring(0, token.length() - 1);
                        }
                    }

                    s2ID = token;

                    // save the original values
                    s2OriginalID = s2ID;
                    break;
                case 11:      // s2MediaType
                    s2MediaType = Integer.parseInt(token);
                    if ((s2MediaType < 2 && s2HasID) || 
                        (s2MediaType == -1)) {
                        s2MediaType++;
                    }

                    // save the original values
                    s2OriginalMediaType = s2MediaType;
                    break;
                case 12:      // s2Density
                    s2Density = Integer.parseInt(token);
                    break;
                case 13:      // s2TimeStamp
                    s2TimeStamp = Integer.parseInt(token);
                    break;
                case 14:      // s2TimeAllocated
                    s2TimeAllocated = Integer.parseInt(token);
                    break;
                default:      // ignored
                    break;
                }
            }

            // nextToken with an empty delimiter set returns the whole rest of the line, leading
            // space included, as a single string.
            if (tokenCount > 21 && st2.hasMoreTokens()) { // extract include paths
                String pathString = st2.nextToken("");
                StringTokenizer inclPathTokenizer = 
                    new StringTokenizer(pathString, " ", true /*return all*/);

                Vector includePathsVector = new Vector(tokenCount - 21);

                int pathCount = 0;
                StringBuffer quotedStringBuffer = null; // workspace
                boolean quoteEncountered = false;

                while (inclPathTokenizer.hasMoreTokens()) {

                // Example: the rest /a "/b c" /d gives tokens space, /a, space, "/b, space, c",
                // space and /d, which yield /a, /b c and /d; the labelled break leaves this loop
                // after each closing quote and the outer loop carries on.
                GET_TOKEN_LOOP: 
                    while (inclPathTokenizer.hasMoreTokens()) {
                        token = inclPathTokenizer.nextToken();

                        if (token.startsWith("\"")) { // first quote
                            quotedStringBuffer = new StringBuffer(128);
                            quoteEncountered = true;
                            quotedStringBuffer.append(token.substring(1));
                        }
                        else if (quoteEncountered) { // in quoted string
                            if (token.endsWith("\"")) { // last quote
                                quoteEncountered = false;
                                quotedStringBuffer.append(
                                    token.substring(0, token.length() - 1));
                                includePathsVector.addElement(
                                    quotedStringBuffer.toString() );
                                pathCount += 1;
                                debugPrintln(36,
                                             "setting includePaths["
                                             + (pathCount - 1)
                                             + "] to "
                                             + quotedStringBuffer.toString());
                                break GET_TOKEN_LOOP;
                            } else {
                                quotedStringBuffer.append(token);
                            }
                        } // in quoted string;
                        else { // no quotes
                            if (!token.equals(" ")) {
                                includePathsVector.addElement(token);
                                pathCount += 1;
                                debugPrintln(
                                    36,
                                    "setting includePaths[" + (pathCount - 1)
                                    + "] to " + token);
                            }
                        }

                    } // while (inclPathTokenizer hasMoreTokens)

                } // while (inclPathTokenizer hasMoreTokens)

                includePathsVector.trimToSize();
                includePaths = new String[includePathsVector.size()];
                includePathsVector.copyInto(includePaths);
            } else {
                includePaths = new String[0];
            }

        }
    } // processSyncData()

  

    // setSyncData - perform the appropriate deletes, configures
    // or modifies to set sync data on the server.
    public void setSyncData( ServerRequest sr,
                             String masterServer,
                             boolean shouldUseServerOption
                             ) {

        // Each destination is handled in turn: a type 0 that was configured before is deleted at
        // once with its own command, while types 1 and 2 add -id and -d arguments to one configure
        // command sent at the end; a failed delete returns with statusCode set.
        String args;
        String deleteArgs;
        String execArgs;

        boolean didDelete = false;
        args = "";
        deleteArgs = "";
        // A flag is cleared only when that destination's delete is issued; the final command is
        // skipped only if both were deleted in this call.
        boolean s1Active = true;
        boolean s2Active = true;

        // set up the guts of the command line
        execArgs = BPSYNCINFO + " -M " + masterServer;

        switch(s1MediaType) {
        case 0:
            // if previously specified, delete
            if (s1OriginalMediaType != 0) {
                deleteArgs = " -delete ";
                // The original ID is quoted when the original type was 1, matching how type 1 IDs
                // are written with -id1.
                if (s1OriginalMediaType == 1) {
                    deleteArgs += "\"" + s1OriginalID + "\"";
                } else {
                    deleteArgs += s1OriginalID;
                }
                didDelete = true;
                s1Active = false;
            }
            break;
        case 1:
            args += " -id1 ";
            args += "\"" + s1ID + "\"";
            break;
        case 2:
            args += " -id1 ";
            args += s1ID;
            args += " -d1 ";
            args += s1DensityStr;
            break;
        }

        // execute the delete
        if (didDelete) {
            // The delete names the media server the destination was read or last saved with, not
            // the edited mediaServer.
            if (shouldUseServerOption) {
                deleteArgs += " -server ";
                deleteArgs += originalMediaServer;
            }
            sendRequest(sr, execArgs+deleteArgs, masterServer);
            // Reset so the second destination's delete is decided on its own.
            didDelete = false;

            if (statusCode != 0) {
                return;         // error
            } else {
                // set original variables to new values
                s1OriginalMediaType = s1MediaType;
                // After a successful delete the first destination reads as not configured, with
                // type 0 and an empty ID.
                s1ID = "";
                s1OriginalID = s1ID;
            }
        }

        // now continue constructing the new command
        switch(s2MediaType) {
        case 0:
            // if previously specified, delete
            if (s2OriginalMediaType != 0) {
                deleteArgs = " -delete ";
                if (s2OriginalMediaType == 1) {
                    deleteArgs += "\"" + s2OriginalID + "\"";
                } else {
                    deleteArgs += s2OriginalID;
                }
                didDelete = true;
                s2Active = false;
            }
            break;
        case 1:
            args += " -id2 ";
            args += "\"" + s2ID + "\"";
            break;
        case 2:
            args += " -id2 ";
            args += s2ID;
            args += " -d2 ";
            args += s2DensityStr;
            break;
        }

        // execute the delete
        if (didDelete) {
            if (shouldUseServerOption) {
                deleteArgs += " -server ";
                deleteArgs += originalMediaServer;
            }
            sendRequest(sr, execArgs+deleteArgs, masterServer);
            if (statusCode != 0) {
                return;         // error
            } else {
                // set original variables to new values
                s2OriginalMediaType = s2MediaType;
                // Same bookkeeping for the second destination after its delete succeeds.
                s2ID = "";
                s2OriginalID = s2ID;
            }
        }

        // skip creating another command if we have already done everything
        // that could be done.
        if ((s1Active == false) && (s2Active == false)) {
            return;
        }

        // now construct the longer configure or modify string
        if (shouldUseServerOption) {
            args += " -server ";
            args += mediaServer;
        }
        args += " -bw ";
        // backupWhen must be 0, 1 or 2 to index backupType.
        args += backupType[backupWhen];
        args += " -paths ";
        // Paths go as one quoted argument, and a path with a space after its first character is
        // wrapped in escaped quotes, so {/a, /b c} becomes -paths "/a \"/b c\"".
        args += "\"";

        for (int i = 0; i < includePaths.length; i += 1) {
            if (includePaths[i] != null) {
                if (i != 0) {
                    args += " ";
                }
                if (includePaths[i].indexOf(" ") > 0) {
                    args += "\\\"";
                    args += includePaths[i];
                    args += "\\\"";
                } else {
                    args += includePaths[i];
                }
            }
        }

        args += "\"";

        // now execute the server command
        sendRequest(sr, execArgs+args, masterServer);
        // Only a successful configure updates the originals, so after a failure the next call
        // compares against the last known server state again.
        if (statusCode == 0) {
            // save the original values
            originalMediaServer = mediaServer;
            s1OriginalMediaType = s1MediaType;
            s1OriginalID = s1ID;
            s2OriginalMediaType = s2MediaType;
            s2OriginalID = s2ID;
        }

    } // setSyncData

    /**
     * Records the outcome in the public status fields instead of throwing; a ServerException
     * becomes status -1 with its message.
     */
    private void sendRequest(ServerRequest sr,
                             String execArgs,
                             String masterServer)
    {
        try {
            ServerRequestPacket srp = sr.execCommand(execArgs, false);
            statusCode = srp.statusCode;
            // 37: server not reachable
            if (statusCode == 37) {
                // Status 37 gets a localized message naming both the master server and the server
                // the portal reports.
                String strs[] = new String[2];
                strs[0] = masterServer;
                strs[1] = serverPortal_.getServerName();
                statusString = Util.format(LocalizedConstants.FMT_SERVER_UNREACHABLE, strs);
            } else {
                statusString = srp.errorMessage;
            }
        } catch(ServerException x) {
            statusCode = -1;
            statusString = x.getErrorMsg();
            debugPrintln(16,
                         "Exception in NBSyncData.setSyncData");
        }

    } // sendRequest


    /**
     * Logs at level -1, the level used for the BUG reports in this class.
     */
    private void errorPrintln(String text) {
        debugPrintln(-1, text);
    }

    private void debugPrintln(int level,
                              String text) {

        Debug.println(level,
                      "NBSyncData-> " + text, true);
    }

    /**
     * Defaults describe an unconfigured state: both media types 0, empty IDs, -1 for densities,
     * timestamps and sequence number, and an empty includePaths array that setSyncData can loop
     * over.
     */
    private void init() {
        backupWhen = 0;
        mediaServer = "";
        originalMediaServer = "";
        lastID = LocalizedStrings.MEDIA_NONE_TEXT;
        s1ID = "";
        s1OriginalID = "";
        s1MediaType = 0;
        s1OriginalMediaType = 0;
        s1Density = -1;
        s1TimeStamp = -1;
        s1TimeAllocated = -1;
        s2ID = "";
        s1OriginalID = "";
        s2MediaType = 0;
        s2OriginalMediaType = 0;
        s2Density = -1;
        s2TimeStamp = -1;
        s2TimeAllocated = -1;
        sequenceNumber = -1;
        includePaths = new String[0];
    }
} // class NBSyncData
