/*
 * Confirms and starts a catalog backup by running bpsyncinfo -doBackup. Each constructor ends in
 * the Frame one, which builds the command path from the server's admin command directory. doBackup
 * reuses one confirmation dialog, adds a -M option for the chosen server, and hands the command to
 * a new BackupProgressDialog.
 */
package vrts.nbu.admin.configure;

import java.applet.Applet;
import java.awt.Frame;

import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * This class starts a backup of the catalog via bpsyncinfo after
 * asking the user for confirmation
 * 
 */
public class NBBackupCatalog implements LocalizedStrings {
    
    /**
     * Only a starting value: the Frame constructor always replaces it with the server's admin
     * command path.
     */
    private String BPSYNCINFO_PATH = "/usr/openv/netbackup/bin/admincmd/bpsyncinfo";
    private String BPSYNC_CMD;

    private BackupCatalogDialog backupQuestionDlg = null;

    public NBBackupCatalog( UIArgumentSupplier defaultargs, Applet appl) {
        this( defaultargs, Util.getFrame(appl) );
    }
    
    public NBBackupCatalog( UIArgumentSupplier defaultargs, JPanel pan) {
        this( defaultargs, Util.getFrame(pan) );
    }
    
    public NBBackupCatalog( UIArgumentSupplier defaultargs, Frame pf) {
	myFrame = pf;
        myArgSup = defaultargs;
        myServer = defaultargs.getServerRequest();
        myButtonLabels = new String[2];
        myButtonLabels[0] = LocalizedConstants.BT_OK;
        myButtonLabels[1] = LocalizedConstants.BT_Cancel;        
        // Nothing is inserted between the two parts, so getNBAdmincmdPath must already end with a
        // separator.
        BPSYNCINFO_PATH = myServer.getNBAdmincmdPath() + "bpsyncinfo";

    }
    
    /**
     * Method to invoke a backup from the "Backup Catalog" menu
     */
    public void doBackup() {
        // Rebuilt on every call so that a -M option from an earlier run does not pile up; the
        // quotes keep a path with spaces as one argument.
        BPSYNC_CMD = "\"" + BPSYNCINFO_PATH + "\"" + " -doBackup";

        // Built once and reused, so title, server and selection are reset below before each
        // showing.
        if( backupQuestionDlg == null)
            backupQuestionDlg = new BackupCatalogDialog(myArgSup, LocalizedStrings.CONF_MSG1 + LocalizedStrings.CONF_MSG2 + LocalizedStrings.CONF_QUESTION, myButtonLabels, 425, 125);
        
        backupQuestionDlg.setTitle(LocalizedStrings.CONF_QUEST_TITLE);
        backupQuestionDlg.setServerChoice(myArgSup.getServerName());
        backupQuestionDlg.selectItem(0);
        backupQuestionDlg.setVisible(true);
        
        // Index 0 is the OK label, following the order set in myButtonLabels.
        if(backupQuestionDlg.getSelectedButtonIndex() == 0 /*OK_Button*/){

	    String serverChoice = backupQuestionDlg.getServerChoice();
            // With no chosen server, -M is left out and the default server name is still passed on
            // for the progress dialog.
            if (serverChoice != null)
                BPSYNC_CMD = BPSYNC_CMD + " -M " + serverChoice;
            else
                serverChoice = myArgSup.getServerName();


            progressDlg = new BackupProgressDialog(getFrame(),
                                           false, BPSYNC_CMD, 
					   serverChoice,
                                           myServer);
            progressDlg.setVisible(true);
        }
    }
    
    private Frame getFrame(){
        return myFrame;
    }

    BackupProgressDialog progressDlg;
    
    private Frame myFrame;
    private UIArgumentSupplier myArgSup;
    private ServerRequest myServer;
    private String[] myButtonLabels;
}
