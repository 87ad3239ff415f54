/*
 * Declares what a table model must offer: taking SelectableTableObject rows, registering listeners
 * and a JBPTableModelConsumer, announcing data changes, and reporting a selection state for two
 * indexes.
 */
package vrts.nbu.client.JBP;

import javax.swing.event.TableModelListener;

import vrts.common.utilities.SelectableTableObject;

public interface JBPTableModel {

    public abstract void setData(SelectableTableObject[] o);

    public abstract void addTableModelListener(TableModelListener tablemodellistener);

    public abstract void setConsumer(JBPTableModelConsumer jbptablemodelconsumer);

    public abstract void fireTableDataChanged();

    public abstract int getSelectionState(int i, int j);

}
