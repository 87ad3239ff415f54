/*
 * Behaves exactly like its first-message counterpart: when run, it writes the exception's message
 * to the load worker's current target model log as type 0, the ERROR_MESSAGE value.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.admin.NBUCommandOutputException;

// Posts the command output exception message to the target model's log.
class LoadWorkerSecondLogMessageRunnable implements Runnable {

    private final NBUCommandOutputException exception;
    private final BackupPoliciesManager.LoadWorker loadWorker;
    
    LoadWorkerSecondLogMessageRunnable(BackupPoliciesManager.LoadWorker loadWorker, NBUCommandOutputException exception) {
        this.loadWorker = loadWorker;
        this.exception = exception;
    }
    
    @Override
    public void run() {
        this.loadWorker.targetModel.notifyLogMessage(0, this.exception.getMessage());
    }
}
