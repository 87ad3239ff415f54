/*
 * Reports the original change-window failure once the cleanup delete of a schedule has finished.
 * Every callback, whether success or any kind of failure, funnels into commonCallback, so the
 * delete's own outcome and exception are dropped. The wrapped callback always receives the change
 * window command's reason code and a PortalException built from its return code and error message.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerException;
import vrts.nbu.admin.icache.PortalException;

// Handle the delete command that is fired on a failed add or rename.
class DeleteCommitCallback implements DSSUScheduleCommitCallback {
    
    private final ChangeDSSUScheduleWindowCommand changeWindowCommand;
    private final DSSUScheduleCommitCallback commitCallback;
    private final BackupPoliciesManager manager;
    
    DeleteCommitCallback(
        BackupPoliciesManager manager, 
        ChangeDSSUScheduleWindowCommand changeWindowCommand, 
        DSSUScheduleCommitCallback commitCallback)
    {
        this.manager = manager;
        this.changeWindowCommand = changeWindowCommand;
        this.commitCallback = commitCallback;
    }
    
    /**
     * Reads the change window command at call time, so it reports whatever return code and error
     * message that command holds when the delete completes.
     */
    private void commonCallback() {
        // Whatever the outcome of the delete, report the failure of the change window command.
        int failureReason 
            = this.manager.getDSSUCommandFailureReasonCode(
                this.changeWindowCommand.getReturnCode());
        this.commitCallback.failure(failureReason, 
            new PortalException(
                changeWindowCommand.returnCode, 
                changeWindowCommand.commandErrorMessage));
    }

    @Override
    public void success() {
        commonCallback();
    }

    @Override
    public void failure(int failureReason, PortalException portalEx) {
        commonCallback();
    }

    @Override
    public void failure(ServerException ex) {
        commonCallback();
    }

    @Override
    public void failure(InterruptedException ex) {
        commonCallback();
    }

    @Override
    public void failure(Exception ex) {
        commonCallback();
    }
}
