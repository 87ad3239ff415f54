package vrts.nbu.admin.bpmgmt;

import java.awt.EventQueue;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.utilities.Debug;
import vrts.nbu.admin.icache.PortalException;

// Callback for the change window command in addOrChangeDSSUSchedule().
class ChangeWindowCallback implements Command.ResultCallback {

    private final ChangeDSSUScheduleWindowCommand changeWindowCommand;
    private final DSSUScheduleModel model;
    private final String scheduleName;
    private final ScheduleNode scheduleNode;
    private final OperationKey operation;
    private final EditDSSUScheduleCommandI addOrChangeCommand;
    
    /** The callback that was passed to addOrChangeDSSUSchedule(). */
    final DSSUScheduleCommitCallback commitCallback;
    
    private final Subject subject;
    private final BackupPoliciesManager manager;
    
    ChangeWindowCallback(
        BackupPoliciesManager manager,
        ChangeDSSUScheduleWindowCommand changeWindowCommand,
        DSSUScheduleModel model,
        String scheduleName,
        ScheduleNode scheduleNode,
        OperationKey operation,
        EditDSSUScheduleCommandI addOrChangeCommand,
        DSSUScheduleCommitCallback commitCallback,
        Subject subject) 
    {
        this.manager = manager;
        this.changeWindowCommand = changeWindowCommand;
        this.model = model;
        this.scheduleName = scheduleName;
        this.scheduleNode = scheduleNode;
        this.operation = operation;
        this.addOrChangeCommand = addOrChangeCommand;
        this.commitCallback = commitCallback;
        this.subject = subject;
    }
    
    @Override
    public void commandFinished() {
        
        // A return code of zero is the only success; any other code takes the failure path, which
        // depends on the kind of operation.
        if (changeWindowCommand.returnCode == 0)
        {
            // The change window command succeeded.
            // Find the schedule node in the model, falling back to the node we were given.
            ScheduleNode node = this.model.findDSSUSchedule(this.scheduleName);
            // The model lookup by name can miss, so the node given at construction is used and the
            // rest of the step still runs.
            if (node == null)
            {
                node = this.scheduleNode;
            }
            // The node instance differs if the model has been refreshed since it was obtained.
            if (node != this.scheduleNode) 
            {
                if (Debug.doDebug(BackupPoliciesManager.MED_PRI_DEBUG_LEVEL)) 
                {
                    if (Debug.doDebug(BackupPoliciesManager.MED_PRI_DEBUG_LEVEL))
                    {
                        this.manager.debugPrintln(
                            BackupPoliciesManager.MED_PRI_DEBUG_LEVEL, 
                            "addOrChangeDSSUSchedule(), ChangeWindowCallback: "
                            + "schedule node instance has changed, model may have been refreshed");
                    }
                }
            }
            // Set parameters in the memory model node instance whether it's the old or the new instance.
            this.manager.applyDSSUScheduleWindowChanges(node, this.changeWindowCommand);
            // Add the schedule to the model.
            this.manager.addDSSUScheduleToModel(
                this.operation,
                this.scheduleName, 
                node,
                this.model,
                this.addOrChangeCommand,
                this.changeWindowCommand);
            // Success is reported only after the window changes are applied and the schedule is
            // added to the model.
            this.commitCallback.success();
        }
        else 
        {
            // The change window command has failed.                           
            if (this.operation != OperationKey.CHANGE)
            {  
                // Not a plain change: delete the schedule, then report the failure.
                try
                {
                    // A failed add or rename is undone by deleting the schedule.
                    // DeleteCommitCallback reports the window failure once the delete ends,
                    // whatever its outcome, so it is not reported here as well.
                    this.manager.deleteDSSUSchedule(
                        null, 
                        this.scheduleName, 
                        this.model, 
                        this.subject, 
                        new DeleteCommitCallback(this.manager, this.changeWindowCommand, this.commitCallback));
                }
                catch (final ServerException ex1) 
                {
                    // The delete could not be started, so the exception is posted to the AWT event
                    // queue and reported there, later.
                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            ChangeWindowCallback.this.commitCallback.failure(ex1);
                        }
                    });
                }
            }
            else
            {
                // Report the failure of the change window command.
                int failureReason
                    = this.manager.getDSSUCommandFailureReasonCode(
                        this.changeWindowCommand.getReturnCode());
                // The reason code is derived from the return code; the PortalException carries the
                // raw code and the command's error message.
                this.commitCallback.failure(failureReason,
                    new PortalException(
                        changeWindowCommand.returnCode, 
                        changeWindowCommand.commandErrorMessage));
            }            
        }
    }

    /**
     * Exceptions and interruptions go straight to the commit callback, and no delete is attempted,
     * even for an add or rename.
     */
    @Override
    public void commandException(ServerException ex) {
        this.commitCallback.failure(ex);
    }

    @Override
    public void commandException(Exception ex) {
        this.commitCallback.failure(ex);
    }

    @Override
    public void commandInterruption(InterruptedException ex) {
        this.commitCallback.failure(ex);
    }
  
}
