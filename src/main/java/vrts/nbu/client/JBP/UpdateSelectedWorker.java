/*
 * Refreshes one selected job. construct re-parses its job file through ProgressPanel.parseJobFile.
 * finished redraws the row if the status changed, reloads the log, and stops auto refresh once the
 * status is 0, 1 or 2.
 */
package vrts.nbu.client.JBP;

import java.util.HashMap;

import vrts.common.utilities.SwingWorker;

class UpdateSelectedWorker extends SwingWorker {
    ProgressPanel.ProgressEntry pe_ = null;
    int currentStatus_;
    int modelRow_;
    String filename_ = null;
    boolean newSelection_;
    private final ProgressPanel panel;

    public UpdateSelectedWorker(ProgressPanel panel, ProgressPanel.ProgressEntry pe, int modelRow,
            boolean newSelection) {
        this.panel = panel;
        pe_ = pe;
        modelRow_ = modelRow;
        currentStatus_ = pe_.m_jobStatus;
        // The log path is the logs directory plus the job file name without ".j", so "name1234.j"
        // gives the logs directory followed by "name1234".
        filename_ = panel.userLogsDirectory + pe.m_fileName.substring(0, pe.m_fileName.length() - 2);
        newSelection_ = newSelection;
    }

    public Object construct() {
        panel.parseJobFile(pe_);
        return pe_;
    }

    public void finished() {
        int status = pe_.m_jobStatus;
        if (status != currentStatus_) {
            // preserve current selection
            HashMap selectionHash = panel.taskTable_.getSelectedRowObjectHash();
            // The row event uses the model row captured when the worker was created.
            panel.taskTableModel_.fireTableRowsUpdated(modelRow_, modelRow_);
            panel.taskTable_.setSelectedRowsFromHash(selectionHash);
        }
        panel.updateTextArea(filename_, newSelection_);
        if (filename_ == null || (status != -1 && status < 3)) { // job has
            // finished, no further refresh needed
            if (panel.autoFreshCB.isSelected()) {
                panel.autoFreshCB.setSelected(false);
                panel.animationBTN.stop();
                panel.refreshTimer.stopUpdate();
            }
            panel.autoFreshCB.setEnabled(false);
        }
        panel.setWaitCursor(false);
    }
}
