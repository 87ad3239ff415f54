/*
 * Deletes the chosen job files on the server, together with their log files, and then drops the
 * deleted rows from the panel's table. ProgressPanel.deleteAction passes two parallel arrays: the
 * entries and their table-model rows. construct borrows one ServerRequest from the pool and sends
 * remove commands, with paths quoted by quoteArg for a PC or a Unix shell. It records the model
 * row of each job file whose removal returned status 0. finished then removes those rows, highest
 * index first, and hands control back to the panel by refreshing the selection and re-enabling its
 * actions.
 */
package vrts.nbu.client.JBP;

import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.SwingWorker;

class DeleteWorker extends SwingWorker {

    private ServerRequestPacket srp;
    /**
     * Parallel to entries: modelIndices[k] is the table-model row of entries[k].
     */
    private int[] modelIndices;
    private ProgressPanel.ProgressEntry[] entries;
    private String userJobsDirectory;
    private String userLogsDirectory;
    /**
     * Remove-command prefix ending in a space, such as "rm " or "erase ", to which a quoted path
     * is appended.
     */
    private String removeOP;
    private boolean isPC;
    /**
     * Model rows whose job file was removed; filled in construct and consumed in finished.
     */
    private Vector deletedIndices;
    private final ProgressPanel panel;

    public DeleteWorker(ProgressPanel panel, ProgressPanel.ProgressEntry[] entries, int[] modelIndices,
            String userJobsDirectory, String userLogsDirectory, String removeOP, boolean isPC) {
        this.panel = panel;

        deletedIndices = new Vector();

        this.entries = entries;
        this.modelIndices = modelIndices;
        this.userJobsDirectory = userJobsDirectory;
        this.userLogsDirectory = userLogsDirectory;
        this.removeOP = removeOP;
        this.isPC = isPC;
    }

    public Object construct() {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest srvRequest = null;
        try {
            srvRequest = pool.popServerRequest();
        } catch (ServerException ex) {
            // Without a server request nothing is removed, and deletedIndices stays empty.
            return null;
        }
        for (int sl = 0; sl < entries.length; sl++) {
            ProgressPanel.ProgressEntry pe = entries[sl];
            // Only entries with status 0, 1 or 2 are removed; -1 and 3 or above are skipped, the
            // same rule ProgressPanel.isDeleteEnabled applies.
            if (pe.m_jobStatus == -1 || pe.m_jobStatus >= 3) {
                continue;
            }

            String s = pe.m_fileName;

            // now get substring without ".j"
            String s1 = s.substring(0, s.length() - 2);

            try {
                srp = srvRequest.execCommand(this.removeOP + quoteArg(this.userJobsDirectory + s), false);
                if (srp.statusCode == 0) {
                    // successfully removed given entry
                    deletedIndices.add(new Integer(modelIndices[sl]));
                    // Drops four more characters: "name1234.j" gives s1 "name1234" and jobName
                    // "name".
                    String jobName = s1.substring(0, s1.length() - 4);
                    String linkFile = null;
                    if (!isPC)
                    {
                        linkFile = this.userLogsDirectory + jobName + ".log";
                        srp = srvRequest.execCommand(ProgressPanel.LS_COMMAND + quoteArg(linkFile), true);
                        if (srp.statusCode == 0) {
                            // An ls -la line starting with "l" is a symbolic link, and the text
                            // after its ">" (from "->") is the link target, which is removed as
                            // well. Any exception while splitting the line is swallowed, and the
                            // target is then left in place.
                            if (srp.dataFromServer[0].startsWith("l")) {
                                try {

                                    StringTokenizer st = new StringTokenizer(srp.dataFromServer[0], ">", false);
                                    if (st.countTokens() > 0) {
                                        st.nextToken();
                                        String nextToken = st.nextToken();
                                        nextToken = nextToken.trim();
                                        StringBuffer sb = new StringBuffer();
                                        sb.append(this.removeOP);
                                        sb.append(quoteArg(nextToken));
                                        srp = srvRequest.execCommand(sb.toString(), false);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }
                    }

                    StringBuffer jobNames = new StringBuffer();
                    jobNames.append(this.removeOP);
                    if (isPC) {
                        // On a PC the wildcard goes inside the double quotes together with the
                        // path.
                        jobNames.append(quoteArg(userLogsDirectory + jobName + "*"));
                    } else {
                        // On Unix the wildcard is appended outside the single quotes so the shell
                        // expands it, removing every log whose name starts with jobName.
                        jobNames.append(quoteArg(userLogsDirectory + jobName));
                        jobNames.append("*");
                    }
                    srp = srvRequest.execCommand(jobNames.toString(), false);

                }
            } catch (ServerException ex) {
                // A failed command abandons the rest of this entry; if the job-file removal itself
                // failed, the row stays in the table.
                continue;
            }
        }

        // The borrowed request goes back to the pool after every entry has been tried.
        pool.pushServerRequest(srvRequest);
        srvRequest = null;
        return null;
    }

    /**
     * Quotes a path for the server shell. On a PC it uses double quotes. Otherwise it uses single
     * quotes and writes each embedded ' as '\'' (close, escaped quote, reopen), so it's becomes
     * 'it'\''s'.
     */
    private String quoteArg(String arg) {
        if (isPC) {
            return "\"" + arg + "\"";
        }
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < arg.length(); i++) {
            char c = arg.charAt(i);
            if (c == '\'') {
                sb.append("'\\''");
            } else {
                sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    public void finished() {
        // remove from the highest index down so earlier removals don't shift later ones
        Collections.sort(deletedIndices, Collections.reverseOrder());
        for (Enumeration e3 = deletedIndices.elements(); e3.hasMoreElements();) {
            int index = ((Integer) e3.nextElement()).intValue();

            panel.taskTableModel_.removeRow(index);
            panel.taskTableModel_.fireTableRowsDeleted(index, index);
        }

        // Removing rows can change what is selected, so the log view is reloaded as a new
        // selection before the cursor and actions are restored.
        panel.updateSelected(true);
        panel.setWaitCursor(false);
        panel.enableActions(true);
    }

}
