/*
 * Runs one client's install software command off the event thread and then hands the result back
 * to the dialog. construct executes the command with the active view's subject. finished restores
 * the cursor saved before the run and tells the dialog which command finished and which client
 * comes next. It then re-dispatches the stored action event later on the event queue.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import vrts.common.utilities.SwingWorker;

// This helper class is for supporting the install software dialog's worker threads.
class InstallSoftwareWorker extends SwingWorker {

    private final InstallSoftwareCommand command;
    private final BackupPoliciesView activeView;
    private final InstallSoftwareDialog dialog;
    private final Cursor saveCursor;
    private final ClientNode nextClient;
    private final ActionEvent event;
    private final BackupPoliciesManager manager;
    
    InstallSoftwareWorker(
        BackupPoliciesManager manager,
        InstallSoftwareCommand command, 
        BackupPoliciesView activeView, 
        InstallSoftwareDialog dialog, 
        Cursor saveCursor, 
        ClientNode nextClient, 
        ActionEvent event) 
    {
        this.manager = manager;
        this.command = command;
        this.activeView = activeView;
        this.dialog = dialog;
        this.saveCursor = saveCursor;
        this.nextClient = nextClient;
        this.event = event;
    }
    
    @Override
    public Object construct() {
        this.command.execCommand(this.activeView.getUIArgumentSupplier().getSubject(), true);
        // The returned object carries nothing; the dialog reads the outcome from the command
        // itself.
        return new Object();
    }
    
    @Override
    public void finished() {
        dialog.setCursor(saveCursor);
        dialog.clientInstallDone(this.command, this.nextClient);
        // Posted with invokeLater, so the event is re-dispatched only after finished returns and
        // after events already queued.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dialog.redispatchActionEvent(event);
            }
        });       
    }
 
}
