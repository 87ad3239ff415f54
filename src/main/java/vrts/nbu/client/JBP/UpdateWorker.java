/*
 * Reloads the job list. construct lists the jobs directory without recursion and converts the
 * listing through ProgressPanel.createProgressEntryArray. finished merges the result into the
 * table model while keeping the selection, selects the last row if asked to, and re-enables the
 * panel's actions.
 */
package vrts.nbu.client.JBP;

import java.util.HashMap;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.SwingWorker;

class UpdateWorker extends SwingWorker {
    ServerRequestPacket srp;
    boolean loadInterrupted = false;
    boolean successful = false;
    boolean selectMostRecent_;

    private final ProgressPanel panel;

    public UpdateWorker(ProgressPanel panel, boolean selectMostRecent) {
        this.panel = panel;
        selectMostRecent_ = selectMostRecent;
    }

    public Object construct() {

        Vector v = null;
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest srvRequest = null;
        try {
            srvRequest = pool.popServerRequest();
            // The listing counts only when a packet comes back with status 0; otherwise finished
            // leaves the table as it was.
            srp = srvRequest.getDirectoryList(panel.userJobsDirectory, false); // no
            // recursive
            // call
            successful = (srp != null) && (srp.statusCode == 0);
        } catch (ServerException ex) {
        }

        // The request is returned before parsing, because createProgressEntryArray makes no server
        // calls.
        pool.pushServerRequest(srvRequest);
        srvRequest = null;
        if (successful) {
            v = panel.createProgressEntryArray(srp.dataFromServer);
        }
        return v;
    }

    public void finished() {
        if (!loadInterrupted) {
            if (successful) {
                // preserve current selection
                HashMap selectionHash = panel.taskTable_.getSelectedRowObjectHash();
                // get() yields the Vector built in construct; the selection is saved before the
                // merge and reapplied after it.
                panel.taskTableModel_.setData((Vector) get());
                panel.taskTable_.setSelectedRowsFromHash(selectionHash);
            }
            panel.setWaitCursor(false);
            // Set by ProgressPanel.updateAction(true); the Update button passes false.
            if (selectMostRecent_) {
                panel.selectMostRecent();
            }
            panel.enableActions(true);
        }

    }
}
