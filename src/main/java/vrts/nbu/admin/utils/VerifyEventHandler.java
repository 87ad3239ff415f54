package vrts.nbu.admin.utils;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Util;
import vrts.nbu.admin.bpmgmt.IndexedString;

/**
 * Verifies the selected images: after the user confirms, runs bpverify in the background with
 * the search criteria, the selected backup IDs (in a file on the server, -Bidfile) and a log
 * file named "...Ver.log", which the Results tab lists. The command and its time are written
 * into the log first.
 */
class VerifyEventHandler extends ImagesEventHandler implements ImagesConstants, ActionListener {

	VerifyEventHandler(CommandArgumentSupplier source) {
		super(source);
	}

	public void actionPerformed(ActionEvent e) {
		if (argSource == null) {
			debugPrint("WARNING: CommandArgumentSupplier is null");
			return;
		}
		if (!argSource.validateFields()) {
			return;
		}
		bSuccess = false;
		// [0] OK pressed, [1] log all files found in the verified images
		boolean[] options = showConfirmationDialog(2, true);
		if (!options[0]) {
			return;
		}

		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest request;
		try {
			request = pool.popServerRequest();
		} catch (ServerException se) {
			errHandler.serverException(se);
			return;
		}
		Cursor lastCursor = Util.setFrameWaitCursor(argSource.getFrame());
		try {
			String command = "\"" + ServerRequestPool.getNbAdminCmdPath() + "bpverify\""
				+ CommandBuilder.buildCommand(argSource, LocalizedStrings.LB_All)
				+ " -M " + argSource.getCurrentServer();

			String logFile = LogFile.getLogPath(request) + "Ver.log";
			command += " -L \"" + logFile + "\"";

			String[] backupIds = argSource.getSelectedImageIDs();
			if (backupIds != null) {
				ServerRequestPacket packet = request.writeFile(backupIds);
				if (packet.statusCode != 0) {
					errHandler.execCommandError(packet);
					return;
				}
				command += " -Bidfile \"" + packet.dataFromServer[0] + "\"";
			}
			if (options[1]) {
				command += " -l";
			}

			// Create the log, then write the command and the log's time into it.
			ServerRequestPacket packet = request.writeFile(logFile, new String[] {"dummy"});
			if (packet.statusCode != 0) {
				errHandler.showMessage(packet.errorMessage, LB_Verify);
				return;
			}
			packet = request.getFileAttr(logFile);
			if (packet.statusCode == 0) {
				IndexedString attrs = new IndexedString(packet.dataFromServer[0]);
				if (attrs.getNumberOfElements() == NBR_FILE_ATTRS) {
					request.writeFile(logFile, new String[] {command,
						attrs.getStringAtIndex(LAST_UPDATE_INDEX), " "});
				}
			}

			command += " -fork";
			packet = request.execInBackground(command);
			bSuccess = packet.statusCode == 0;
			showCommandStatus(bSuccess, packet.errorMessage);
		} catch (ServerException se) {
			errHandler.serverException(se);
		} finally {
			pool.pushServerRequest(request);
			Util.setFrameCursor(lastCursor, argSource.getFrame());
		}
	}
}
