/*
 * Runs an image import when its action fires. It checks the supplier's fields and asks for
 * confirmation, then borrows a ServerRequest from the shared pool. It builds a quoted bpimport
 * command line from the supplier's values and starts it in the background. Along the way it writes
 * a server file of the selected backup IDs for -Bidfile. It also creates the -L log file and
 * records the command and the log file's last-update time in it. Once the request is obtained,
 * every exit restores the wait cursor and pushes the request back to the pool.
 */
package vrts.nbu.admin.utils;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Util;
import vrts.nbu.admin.bpmgmt.IndexedString;

/**
 * Builds and runs the bpimport command for the selected images.
 */
class ImportEventHandler extends ImagesEventHandler
    implements ActionListener
{

    /**
     * Constructor sets the argument supplier.
     */
    public ImportEventHandler (CommandArgumentSupplier supplier) {
        super(supplier);
    }


    /**
     * Handle the action event.
     */
    public void actionPerformed (ActionEvent e) {

        // Both stay null until the pool and the server calls fill them; packet is reused for each
        // server reply in turn.
        ServerRequest serverRequest = null;
        ServerRequestPacket packet = null;


        // Without a supplier there is nothing to build from, so the event is only logged and
        // ignored; nothing has been taken from the pool yet.
        if (argSource == null) {
            debugPrint("WARNING: CommandArgumentSupplier is null");
            return;
        }

        // A rejected field check ends the action before any dialog or server work.
        if (!(argSource.validateFields()))
        {
            return;
        }

        // ask the user to confirm; [0] is confirmation, [1] is the append option
        boolean[] userOptions = showConfirmationDialog(1, true);

        // cancel pressed?
        if (userOptions[0] == false)
            return;

        // get a ServerRequest instance to use
        ServerRequestPool reqPool = ServerRequestPool.getInstance();

        try {
            // A failed pop leaves nothing to give back, so only the error is reported; the cursor
            // has not been changed yet.
            serverRequest = reqPool.popServerRequest();
        }
        catch (ServerException se) {
            errHandler.serverException(se);

            return;
        }

        String LB_All = LocalizedStrings.LB_All;

        String commandQuery = null;
        String commandParams = null;

        String clientName  = argSource.getCurrentServer();

        // get selected image(s)
        ImageInfo imgInfo[] = null;

        imgInfo = argSource.getSelectedImageInfos();

        String backupIds[] = argSource.getSelectedImageIDs();

        // The previous cursor is kept so every later exit can restore it with setFrameCursor.
        Cursor lastCursor = Util.setFrameWaitCursor(
                                     argSource.getFrame());

        // The path is wrapped in quotes so a directory containing spaces stays one argument.
        commandQuery = "\"" + ServerRequestPool.getNbAdminCmdPath()
                       + "bpimport\"";

        // Options derived from the supplier's fields come from CommandBuilder, which also receives
        // the All label.
        commandParams = CommandBuilder.buildCommand(argSource, 
                                                    LB_All);

        commandQuery += commandParams;  //  append to the command

        commandQuery += " -M ";

        commandQuery += clientName;     //  current master server

        // set the log file
        String logFile = LogFile.getLogPath(serverRequest)
                             + "Imp2.log";

        // The log path is quoted like the command path; the same file is created and annotated
        // further down before the import starts.
        commandQuery += " -L ";
        commandQuery += "\"" + logFile + "\"";


        // set the list file, if necessary
        if (backupIds != null)
        {
            try
            {
                // Writes the selected backup IDs to a file on the server; on success its path
                // comes back in dataFromServer[0] and becomes the -Bidfile argument. With no IDs
                // selected, this step and the switch are skipped.
                packet = serverRequest.writeFile(backupIds);
            }
            catch (ServerException se)
            {
                Util.setFrameCursor(lastCursor, argSource.getFrame());
                errHandler.serverException(se);

                reqPool.pushServerRequest(serverRequest);
                return;
            }

            // A nonzero status means the list file was not written, so the import is abandoned and
            // the reply is shown as a command error.
            if (packet.statusCode != 0)
            {
                Util.setFrameCursor(lastCursor, argSource.getFrame());
                errHandler.execCommandError(packet);

                reqPool.pushServerRequest(serverRequest);
                return;
            }

            // add the -Bidfile switch with the written backup ID file
            commandQuery += " -Bidfile ";
            commandQuery += "\"" + packet.dataFromServer[0] + "\"";
        }

        String mediaHostname = argSource.getMediaHostname();

        // -server is added only for a specific media host; null or the All label in any letter
        // case leaves the switch out.
        if ((mediaHostname != null)
            && !mediaHostname.equalsIgnoreCase(LB_All))
        {
            commandQuery += " -server ";
            commandQuery += mediaHostname;
        }
        
        // include the '-l' option, if set
        if (userOptions[1]) 
                commandQuery += " -l";        
       
        // create the log file
        try
        {
            // Writing one placeholder line creates the log file on the server before the import is
            // launched; a nonzero status aborts with the server's error message under the Import
            // title.
            String[] attrStrings = new String[1];
            attrStrings[0] = "dummy";
            packet = serverRequest.writeFile(logFile,attrStrings);
            if (packet.statusCode != 0)
            {
                Util.setFrameCursor(lastCursor, argSource.getFrame());

                String errMsg = packet.errorMessage;

                errHandler.showMessage(errMsg, 
                                       LocalizedConstants.BT_Import);

                reqPool.pushServerRequest(serverRequest);
                return;
            }
            
            String ImportFailed = LocalizedStrings.LB_Unknown;
            
            // get the log file's attributes and write the command and
            // its last update time into the log file
            packet = serverRequest.getFileAttr(logFile);

            // If the attribute fetch fails or does not return exactly NBR_FILE_ATTRS fields, the
            // log keeps just the placeholder line and the import still runs.
            if (packet.statusCode == 0)
            {
                IndexedString ixStr = new IndexedString(packet.dataFromServer[0]);
                if (ixStr.getNumberOfElements() == ImportPhase1Dialog.NBR_FILE_ATTRS)
                {
                    // With six fields, index 4 holds the last-update value, which is written after
                    // the command text and before a single-space line.
                    String statusLastUpdate = ixStr.getStringAtIndex(ImportPhase1Dialog.LAST_UPDATE_INDEX);
            
                    String[] importInfoStringArray = new String[3];
                    importInfoStringArray[0] = commandQuery;
                    importInfoStringArray[1] = statusLastUpdate;
                    importInfoStringArray[2] = " ";
            
                    packet = serverRequest.writeFile(logFile,importInfoStringArray);
                }
            }

        }
        catch (ServerException se)
        {
            Util.setFrameCursor(lastCursor, argSource.getFrame());
            errHandler.serverException(se);

            reqPool.pushServerRequest(serverRequest);
            return;
        }


        // finish running the command in the background...

        commandQuery += " -fork";
        try {
            // -fork is appended only after the command was recorded in the log, so the logged line
            // does not contain it.
            packet = serverRequest.execInBackground(commandQuery);
            // Only status 0 is shown as success; any other code is shown with the server's error
            // message.
            boolean displayCommandStatus = (packet.statusCode == 0);
            showCommandStatus(displayCommandStatus, packet.errorMessage);
        }
        catch (ServerException se) {
            // An exception here still falls through to returning the request and restoring the
            // cursor.
            errHandler.serverException (se);
        }

        // all done with this request...
        reqPool.pushServerRequest(serverRequest);

        Util.setFrameCursor(lastCursor, argSource.getFrame());

        return;
    }
}
