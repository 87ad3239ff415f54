/*
 * Runs phase one of an image import when its action fires. It gathers media ID, media host and
 * master server from a dialog, asks for confirmation, and builds a "bpimport -create_db_info"
 * command. It creates Imp1.log in the server log directory and fills it with the command line and
 * a timestamp, the layout ImagesResults reads back and lists. It then starts the command in the
 * background and reports the result. The borrowed ServerRequest is pushed back to the pool on each
 * path after it is obtained.
 */
package vrts.nbu.admin.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.security.SecureRandom;

import vrts.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.server.VMangle;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.bpmgmt.IndexedString;

class Import1EventHandler extends ImagesEventHandler implements ActionListener, NBUConstants
{

    public Import1EventHandler(CommandArgumentSupplier source)
    {
        super(source);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (argSource == null) {
            debugPrint("WARNING: CommandArgumentSupplier is null");
            return;
        }
        // we have to get the data. This dialog will hold it
        ImportPhase1Dialog dialog = new ImportPhase1Dialog(argSource);
        dialog.setVisible(argSource);
        // A status of -1 or fields that fail validation end the action with no server contact.
        if ((dialog.getStatus() == -1) || (!dialog.validateFields()))
            return;

        /* now confirm the action:
         */
        if (!showConfirmationDialog(4, false)[0]) {
            return;
        }

        /* We can use ServerRequest from here on out */
        ServerRequest sr = null;

        ServerRequestPool srPool = ServerRequestPool.getInstance();

        ServerRequestPacket pkt = null;

        try {
            sr = srPool.popServerRequest();
        } catch (ServerException se) {
            errHandler.serverException(se);
            return;
        }

        StringBuffer cmd = new StringBuffer();

        cmd.append("\"");
        cmd.append(ServerRequestPool.getNbAdminCmdPath());
        cmd.append("bpimport");
        cmd.append("\" ");
        cmd.append("-create_db_info");

        // pull the data out of the dialog and put it in our format:
        //
        String mediaServer = dialog.getMediaHost();
        String mediaId = dialog.getMediaID();
        String masterServer = dialog.getMasterServer();

        cmd.append(" -id ");
        cmd.append(mediaId.trim());

        cmd.append(" -M ");
        cmd.append(masterServer);

        cmd.append(" -server ");
        cmd.append(mediaServer.trim());

        // The "Imp" in the name and the ".log" suffix are what let ImagesResults.getFiles list
        // this log.
        String logName = LogFile.getLogPath(sr) + "Imp1.log";
        cmd.append(" -L ");
        cmd.append("\"");
        cmd.append(logName);
        cmd.append("\"");

        // Captured before the password arguments are added, so the command line written to the log
        // never includes -epasswd or -key.
        String logCmd = cmd.toString();
        if (dialog.isPasswordSelected()) {
            /* then we have to generate a key and mangle the passwd */
            String passwd = dialog.getPassword();
            // A fresh random 128-bit value in hexadecimal, given both to VMangle.mangle and to the
            // command through -key, so each run gets a different value.
            String keyTmp = new BigInteger(128, new SecureRandom()).toString(16);
            String key = "PaSsWoRdEnCrYpTiOnKeY";

            String mangled = VMangle.mangle(key, keyTmp, passwd);

            cmd.append(" -epasswd ");
            cmd.append(mangled);

            cmd.append(" -key ");
            cmd.append(keyTmp);
        }

        // we now need to write our log file:
        try {
            // The placeholder write creates the file so that getFileAttr can return its timestamp;
            // the real three-line content is written to the same name afterwards.
            String dummy[] = {"dummy"};
            pkt = sr.writeFile(logName, dummy);
            if (pkt.statusCode != 0) {
                String tmp = pkt.errorMessage;
                errHandler.showMessage(tmp, LocalizedConstants.BT_Import);
                srPool.pushServerRequest(sr);
                return;
            }
            String creationDate = LocalizedStrings.LB_Unknown;
            pkt = sr.getFileAttr(logName);
            if (pkt.statusCode == 0) {
                // there should only be one string
                IndexedString fileAttr = new IndexedString(pkt.dataFromServer[0]);

                // Only an attribute string with exactly NBR_FILE_ATTRS fields yields the
                // timestamp; otherwise the log keeps the placeholder line.
                if (fileAttr.getNumberOfElements() == ImagesResults.NBR_FILE_ATTRS) {
                    creationDate = fileAttr.getStringAtIndex(ImagesResults.LAST_UPDATE_INDEX);

                    String []logData = new String[3];
                    logData[0] = logCmd;
                    logData[1] = creationDate;
                    logData[2] = " ";
                    sr.writeFile(logName, logData);
                }
            }
        } catch (ServerException se) {
            errHandler.serverException(se);
            srPool.pushServerRequest(sr);
            return;
        }

        // Added after logCmd was taken, so it is passed to the server but is not part of the
        // logged command.
        cmd.append(" -fork");

        // Now we have to run the command and provide the results back to
        // the user.

        boolean status = true;

        try {
            pkt = sr.execInBackground(cmd.toString());
        } catch (ServerException se) {
            errHandler.serverException(se);
            srPool.pushServerRequest(sr);
            return;
        }

        srPool.pushServerRequest(sr);

        // now we have to handle the return results

        if (pkt.statusCode != 0) {
            status = false;
        }

        showCommandStatus(status, pkt.errorMessage);
    }
}
