/*
 * Callback for a table's owner: handles row clicks and exposes its JVTable.
 */
package vrts.nbu.client.JBP;

import vrts.common.swing.JVTable;

public interface JBPTableModelConsumer {

    public abstract void doRowClicked(int i, Object obj);

    public abstract JVTable getTable();

}
