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
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.BackupCopyDestinationDialog;
import vrts.nbu.admin.bpmgmt.IndexedString;

/**
 * <P>This class is used as an event handler for the duplicate backup copies 
 * functionality.</P>
 */
class DuplicateEventHandler  extends ImagesEventHandler 
						 implements ImagesConstants, NBUConstants, ActionListener {

    /** Path of the duplication log file. */
    String logPath;

    /** Reference to the current Server Request Packet. */
    ServerRequestPacket srp = null;

    /** Storage Unit string. */
    String[] storageUnit = null;

    /** Volume Pool string. */
    String[] volumePool = null;

    /** Preserve Multiplexing flag. */
    boolean preserveMPX = false;

    /** Number of copies. */
    int numCopies;

    /** Continue on error flag. */
    boolean[] contFlag;

    /** Retention level setting. */
    int[] retLevel;

    /** Primary copy designation flag. */
    int primaryCopy;

    /** Dialog to prompt for backup copy information. */
    BackupCopyDestinationDialog dupDlg;

    /** String representation of the current master server. */
    String currentMaster;

    /** Selected image IDs */
    String[] imageIDs = null;

	/* Constructor */
    public DuplicateEventHandler(CommandArgumentSupplier argSrc) {
	super(argSrc);
    }
    
    /** 
     * <P>Opens the dialog that prompts for the backup copy destinations
     * of the selected images.</P>
     * @param evt ActionEvent object encapsulating the notification message.
     */ 
    public void actionPerformed(ActionEvent evt) {
	if ( argSource == null ) {
	    debugPrint("WARNING: CommandArgumentSupplier is null");
	    return;
	}

	if ( argSource.validateFields() ) {
	    currentMaster = argSource.getCurrentServer();
	    imageIDs = argSource.getSelectedImageIDs();
	
    	dupDlg = new BackupCopyDestinationDialog(argSource.getFrame(), 
			    LocalizedStrings.LB_Duplicate_Images_NB_Title,true,2);
    	dupDlg.init(currentMaster,argSource.getUIArgumentSupplier());
    	dupDlg.addActionListener(new DupActionListener());
    	dupDlg.setVisible(true); 
	}
    }
    
 
    class DupActionListener implements ActionListener {
    	public void actionPerformed(ActionEvent evt) {	
    	int i;  // counter 
	    int exitCode = dupDlg.getResult();

	    // 1 = cancel
	    if ( exitCode == 1 ) 
		dupDlg.setVisible(false);

	    // 0 = OK
	    if ( exitCode == 0 ) {
		/* Make sure they really want to duplicate these images */
		if ( ! showConfirmationDialog(3, true)[0] ) 
		    return;

		storageUnit = dupDlg.getSelectedStorageUnits();
		volumePool = dupDlg.getSelectedVolumePools();
		preserveMPX = dupDlg.getPreserveMultiplexing();
		numCopies = dupDlg.getNumberOfCopies();
		contFlag = dupDlg.getContinueOnFailure();
		retLevel = dupDlg.getSelectedRetentionLevels();
		primaryCopy = dupDlg.getPrimaryCopy();

		/* Save current cursor */
		Cursor curCursor = Util.setFrameWaitCursor( argSource.getFrame() );

		/*
		 * build the command
		 */
		String command = "\"" + argSource.getNBAdmincmdPath() + argSource.getFileSeparator() + "bpduplicate\"";
		command += CommandBuilder.buildCommand(argSource, LocalizedStrings.LB_All);
		command += " -M ";
		command += currentMaster;
		command += " -number_copies ";
		command += numCopies;

		if ( storageUnit != null ) {
		    command += " -dstunit ";
		    for ( i = 0; i < numCopies; i++ ) {
			command += (null != storageUnit[i]) ? storageUnit[i] : "*NULL*";
			if ( i < (numCopies - 1) )
			    command += ",";
		    }
		}

		if ( volumePool != null ) {
		    command += " -dp ";
		    for ( i = 0; i < numCopies; i++ ) {
			command += (null != volumePool[i]) ? volumePool[i] : "NB_duplicates";
			if (i < (numCopies - 1) )
			    command += ",";
		    }
		}

		if ( contFlag != null ) {
		    command += " -fail_on_error ";
		    for ( i = 0; i < numCopies; i++ ) {
			command += contFlag[i] ? "0" : "1";
			if ( i < (numCopies - 1) )
			    command += ",";
		    }
		}

		if ( retLevel != null ) {
		    command += " -rl ";
		    for ( i = 0; i < numCopies; i++ ) {
			command += retLevel[i];
			if ( i < (numCopies - 1) )
			    command += ",";
		    }
		}

		if ( preserveMPX )
		    command += " -mpx";

		if ( primaryCopy != 0 )
		    command += " -set_primary " + primaryCopy;


		ServerRequestPool reqPool =
		    ServerRequestPool.getInstance();
		ServerRequest request = null;

		/* Get a server request object */
		try {
		    request = reqPool.popServerRequest();
		} catch (ServerException e) {
		    // Restore the cursor
		    Util.setFrameCursor( curCursor, argSource.getFrame() );
		    errHandler.serverException(e);
		    return;
		}

		/* Figure out the log filename */
		logPath = LogFile.getLogPath(request) + "Dup.log";

		/* Turn on logging */
		command += " -L " + "\"" + logPath + "\"";

		/* Handle Image IDs, if any */
		if ( imageIDs != null ) {
		    try {
			srp = request.writeFile(imageIDs);

			if ( srp.statusCode != 0 ) {
			    // Restore the cursor
			    Util.setFrameCursor
				( curCursor, argSource.getFrame() );
			    errHandler.execCommandError(srp);

			    // Done with the request object, push it back
			    reqPool.pushServerRequest(request);
			    return;
			} else
			    command += " -Bidfile " + "\"" +
				srp.dataFromServer[0] + "\"";
		    } catch (ServerException e) {
			// Restore the cursor
			Util.setFrameCursor( curCursor, argSource.getFrame() );
			errHandler.serverException(e);

			// Done with the request object, push it back
			reqPool.pushServerRequest(request);
			return;
		    }
		}

		try {
		    /* First write out something, in case the
		     * admin directory doesn't exists.
		     */
		    String array[] = new String[1];
		    array[0] = "dummy";
		    srp = request.writeFile(logPath, array);

		    if ( srp.statusCode != 0 ) {
			// Restore the cursor
			Util.setFrameCursor( curCursor, argSource.getFrame() );

			errHandler.showMessage(srp.errorMessage,
					       LocalizedConstants.BT_Duplicate);

			// Done with the request object, push it back
			reqPool.pushServerRequest(request);
			return;
		    }

		    /* Write the command into the log file */
		    ServerRequestPacket fileAttr = request.getFileAttr(logPath);
		    if ( fileAttr.statusCode == 0 ) {
			IndexedString attrs = new IndexedString(fileAttr.dataFromServer[0]);
			if ( attrs.getNumberOfElements() == 6 ) {
			    String attr = attrs.getStringAtIndex(4);
			    String logLines[] = new String[3];
			    logLines[0] = command;
			    logLines[1] = attr;
			    logLines[2] = " ";
			    srp = request.writeFile(logPath, logLines);
			}
		    }
		} catch (ServerException e) {
		    // Restore the cursor
		    Util.setFrameCursor( curCursor, argSource.getFrame() );
		    errHandler.serverException(e);

		    // Done with the request object, push it back
		    reqPool.pushServerRequest(request);
		    return;
		}
		
		command += " -fork";
		System.out.println( command );

		try {
		    // Execute the command in the Background
		    ServerRequestPacket packet = request.execInBackground(command);

		    showCommandStatus( ( packet.statusCode == 0 ), packet.errorMessage );
		} catch (ServerException e) {
		    errHandler.serverException(e);
		}

		// Restore the cursor
		Util.setFrameCursor( curCursor, argSource.getFrame() );
		dupDlg.setVisible(false); 

		// Done with the request object, push it back
		reqPool.pushServerRequest(request);
	    }
	}
    }
}
