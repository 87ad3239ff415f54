/*
 * Posts a command output exception's message to the DSSU worker's model log when run, as message
 * type 0, the value of ERROR_MESSAGE. The model is read from the worker at run time, not at
 * construction.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.admin.NBUCommandOutputException;

// Posts the command output exception message to the model's log.
class DSSUWorkerLogMessageRunnable implements Runnable {

    private final BackupPoliciesManager.DSSUWorker dssuWorker;
    private final NBUCommandOutputException exception;    
    
    DSSUWorkerLogMessageRunnable(BackupPoliciesManager.DSSUWorker dssuWorker, NBUCommandOutputException exception) {
        this.dssuWorker = dssuWorker;
        this.exception = exception;
    }
    
    @Override
    public void run() {
        this.dssuWorker.model.notifyLogMessage(0, this.exception.getMessage());
    }
}
