package vrts.nbu.admin.configure;

import java.util.Arrays;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;

public class NBGetMedia implements NBGetMediaConstants {

    /*
     *  command string for obtaining data
     */
    private String cmdLine = "";

    /*
     *  the reference to the ServerRequestPacket containing the results of the
     *  command.
     */
    private ServerRequestPacket currentSRP;

    /*
     *  Data Members from bpgetmedia and access methods
     */

    private int mediaIDCount = 0;

    private int errorMsgCount = 0;

    private boolean errorOccurred = false;

    // full path for executable 
    private String BPGETMEDIA = "/usr/openv/netbackup/bin/admincmd/bpgetmedia";

    // this is the string output by bpgetmedia between its normal output
    // and its stderr output
    private static final String END_OF_STDERR_DELIMITER = "~~~~~~~~~~~endofstderr~~~~~~~~~~~";

    // list of the standard error messages from bpgetmedia   (typically zero)
    public String []errorMsgList;

    //  list of media info lines returned by bpgetmedia
    protected String []mediaInfoList;

    //---------------------------------------------------------------
    // public constructor
    //---------------------------------------------------------------
    public NBGetMedia(String binDir) {
        init();

        BPGETMEDIA = '"' + binDir + "bpgetmedia\"";
    }

    //----------------------------------------------------------------
    // private methods
    //----------------------------------------------------------------

    /*
     * Creates command string for bpgetmedia (-backupdb) for the given
     * master server and media server
     */
    private String getCmdLine(String masterServer,
                              String mediaServer)
    {


        String command = BPGETMEDIA + " -backupdb" + " -p " + "NetBackup" + " -java ";


        // Adding the masterServer option
        String masterServerOption = " -M " + masterServer;

        String mediaServerArg = " -h " + mediaServer;

        command += masterServerOption;
        command += mediaServerArg;

        return command;
    }


    /*
     * refreshData  will read the current data from server  and store
     * it DataMembers if dataFromServer Array is null, exception is
     * thrown
     */
    public synchronized void refreshData(ServerInfo serverInfo)
        throws DataDownloadException, 
        ServerException, 
        UnexpectedOutputException {

        try {

            /*
             *   Try to read the current data from server
             */


            readCurrentData(serverInfo);


            /*
             * data read without throwing an exception, assume everything's
             * ok for now.
             */

            processServerData();

        } catch(DataDownloadException e) {
            /*
             *  if data download from server fails, clear out any data that
             *  previously existed in the object and rethrow the exception for
             *  the caller to handle.
             */
            clearCurrentData();
            throw e;

        } catch(ServerException e) {
            /*
             *  if data download from server fails, clear out any data that
             *  previously existed in the object and rethrow the exception for
             *  the caller to handle.
             */
            clearCurrentData();
            throw e;
        } catch(UnexpectedOutputException e) {
            /*
             *  if data download from server fails, clear out any data that
             *  previously existed in the object and rethrow the exception for
             *  the caller to handle.
             */
            clearCurrentData();
            throw e;
        }
    }


    /*
     * readCurrentData pushes out "bpgetmedia" command to server
     * and keeps the resulting packet in the object.
     * throws an exception on failure
     */
    public synchronized void readCurrentData(ServerInfo serverInfo)
        throws ServerException,
        DataDownloadException,
        UnexpectedOutputException {

        boolean dataDownloadFailed = false;
        boolean unexpectedOutput = false;

        errorOccurred = false;

        currentSRP = null;

        String currentServer = serverInfo.getCurrentServer();

        cmdLine = getCmdLine(currentServer,
                             (String) serverInfo.mediaServer.
                             getSelectedItem() );



        currentSRP = serverInfo.serverRequest.execCommand(cmdLine, true);

        if (null == currentSRP) {
            unexpectedOutput = true;
        } else if (currentSRP.statusCode != 0) {

            if (currentSRP.statusCode == 1) {

                if (isEmpty(currentSRP.dataFromServer)) {
                    /*
                     * if statusCode is set to 1 and YET there is no data in
                     *  the dataFromServer, then some unexpected output occurred
                     *  from the user's command when it was run on the server
                     */
                    unexpectedOutput = true;
                } else if (currentSRP.dataFromServer.length == 1) {

                    if (END_OF_STDERR_DELIMITER.equals(
                            currentSRP.dataFromServer[0])) {
                        unexpectedOutput = true;
                    } else {
                        /*
                         *  statusCode 1 + one line of stderr, which does
                         *  not contain the END_OF_STDERR_DELIMITER,
                         *  means that at least one error message was
                         *  returned rather than media id info.
                         */
                        dataDownloadFailed = true;
                    }

                } else if (!Arrays.asList(currentSRP.dataFromServer).contains(
                               END_OF_STDERR_DELIMITER)) {
                    /*
                     *  statusCode 1 + several lines of stderr without the
                     *  END_OF_STDERR_DELIMITER means error messages only.
                     */
                    dataDownloadFailed = true;
                }

            } else {
                /*
                 *  statusCodes other than zero and 1 indicate real errors
                 */
                dataDownloadFailed = true;
            }

        }

        /*
         * set errorOccurred using values of dataDownloadFailed and/or
         * unexpectedOutput
         */
        errorOccurred = dataDownloadFailed || unexpectedOutput;

        if (dataDownloadFailed) {
            throw new DataDownloadException(currentSRP);
        }
        if (unexpectedOutput) {
            throw new UnexpectedOutputException(cmdLine, "");
        }

    }



    //  clearCurrentData
    public synchronized void clearCurrentData() {
        mediaIDCount = 0;
        errorMsgCount = 0;
    }

    //  processServerData()
    public synchronized void processServerData() {
        if (!errorOccurred && null != currentSRP.dataFromServer) {
            storeData(currentSRP.dataFromServer);
        } else {
            clearCurrentData();
        }
    }


    private boolean isEmpty(String []dataFromServer) {
        return ( (null == dataFromServer) || (dataFromServer.length == 0));
    }


    private void storeData(String []dataFromServer) {

        int lineCount = 0;
        int totalLineCount = 0;
        int firstMediaIDLine = 0;

        if (null == dataFromServer) {
            errorPrintln( "BUG: processData(): dataFromServer is null" );
            return;
        }

        totalLineCount = dataFromServer.length;

        if (currentSRP.statusCode != 0) {
            // skip error lines
            while(!dataFromServer[lineCount].equals(END_OF_STDERR_DELIMITER) ) {
                lineCount++;
            }
            firstMediaIDLine = lineCount + 1;
        }

        errorMsgCount = lineCount;
        //  copy the standard error output from bpgetmedia to the errorMsgList:
        errorMsgList = new String[errorMsgCount];

        if (errorMsgCount != 0) {
            System.arraycopy(dataFromServer,
                             0,
                             errorMsgList,
                             0,
                             errorMsgCount);

        }

        // copy the media id info from dataFromServer

        mediaIDCount  = totalLineCount - firstMediaIDLine;
        mediaInfoList = new String[ mediaIDCount ];

        if (mediaIDCount > 0) {
            System.arraycopy(dataFromServer,
                             firstMediaIDLine,
                             mediaInfoList,
                             0,  // start index in mediaInfoList
                             mediaIDCount);
        }

        if (Debug.doDebug(36)) {
            for(lineCount = 0 ; lineCount < errorMsgCount ; lineCount++) {
                debugPrintln(36,
                             "processData(): "
                             + "errorMsgList[" + lineCount + "] = "
                             + errorMsgList[lineCount]);
            }

            for(lineCount = 0 ; lineCount < mediaIDCount ; lineCount++) {
                debugPrintln(36,
                             "processData(): "
                             + "mediaInfoList[" + lineCount + "] = "
                             + mediaInfoList[lineCount]);
            }
        }
    }

    //----------------------------------------------------------------
    // Access methods for data members
    //----------------------------------------------------------------
    public synchronized int getMediaIDCount() { return mediaIDCount; }


    //  init() -- set all instance variables to initial values
    private void init() {
        mediaIDCount             = 0;
        mediaInfoList = new String[ mediaIDCount ];
    }


    //----------------------------------------------------------------
    // all private methods ------------------
    // debugging methods which do common substitutions
    private static void debugPrintln(int level,
                                     String message ) {
        Debug.println(level, "NBGetMedia->" + message);
    }

    // errorPrintln -- prints the given message at error level
    private static void errorPrintln(String message) {
        debugPrintln(-1, message);
    }

}
