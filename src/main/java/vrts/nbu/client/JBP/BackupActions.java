package vrts.nbu.client.JBP;

import java.util.Vector;

/**
 * Implemented by the top-level nodes of the backup tree: each kind of node
 * names its kind of backup and starts a backup of the files selected under it.
 */
public interface BackupActions {

    /**
     * @return the label of this kind of backup, shown when several kinds are selected at once
     */
    public String getBackupType();

    /**
     * Shows the backup dialog for the selected paths and starts the backup.
     *
     * @param selectedFiles the selected paths (Strings)
     * @param resource the number of this request when several are made, else 0
     * @return the operation started (for the status message), or null when none was started
     */
    public String doBackup(Vector selectedFiles, int resource);
}
