package vrts.nbu.client.JBP;

import java.util.Vector;

/**
 * Implemented by the root node of the restore tree: starts the restore of the
 * marked entries.
 */
public interface RestoreActions {

    /**
     * Shows the restore dialog for the marked entries and starts the restore.
     *
     * @param tableArray the marked RestoreInfoObjects
     * @return the operation started (for the status message), or null when none was started
     */
    public String doRestore(Vector tableArray);
}
