/*
 * Holds a list of DaemonData rows as a Swing table model, pulling each cell from the row's
 * getColumnValue and each row icon from the daemon's state. Bulk replacement goes through
 * reloadModel, which wraps the swap in setBatchUpdate(true) and setBatchUpdate(false). While any
 * batch is open, fireTableChanged drops events, and when the outermost batch closes, one
 * data-changed event is fired and the table's saved selection is restored. The JVTable given to
 * setTable is used only for that selection save and restore.
 */
package vrts.nbu.admin.amtr2;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

public class DaemonDataModel extends AbstractTableModel implements ProcessConstants, ActivityMonitorConstants, VMultiViewModel, VMultiViewIconModel {
    private Vector dataVector = new Vector();
    private String[] columnNames = null;
    private String[] columnIdentifiers = null;
    private HashMap selectedRowsHash = null;
    private JVTable table = null;
    /**
     * Nesting depth of open batches; events are suppressed while it is above zero.
     */
    private int batchUpdate = 0;
    /**
     * Tracks the same depth as batchUpdate, but is lowered only after the closing event and
     * selection restore, so batchUpdateInProgress stays true while listeners handle that event.
     */
    private int updateInProgress = 0;

    public DaemonDataModel(String[] names, String[] identifiers) {
        columnNames = names;
        columnIdentifiers = identifiers;
        // Goes through the overridden fireTableChanged, so listeners receive an insert event over
        // the still empty list, rows 0 to -1.
        fireTableStructureChanged();
    }

    public void setTable(JVTable daemonTable) {
        table = daemonTable;
    }

    public void reset() {
        // Clears the rows and zeroes both counters without firing any event, so listeners hear
        // nothing until the next change is fired.
        dataVector.clear();
        batchUpdate = 0;
        updateInProgress = 0;
    }

    public Object getValueAt(int i, int column) {
        try {
            // Only the upper bound of the row is checked; a negative row, or a value whose type
            // does not match its column's cast, throws, and the catch below turns that into null.
            if (i < getRowCount() && column >= 0) {
                switch (column) {
                    case COL_DAEMON_PID:
                        return (Integer)(((DaemonData)(dataVector.elementAt(i))).getColumnValue(column));
                    case COL_DAEMON_PROCESSOR_TIME:
                        return (Float)(((DaemonData)(dataVector.elementAt(i))).getColumnValue(column));
                    case COL_DAEMON_SIZE:
                        return (KByteCell)(((DaemonData)(dataVector.elementAt(i))).getColumnValue(column));
                    case COL_DAEMON_START_TIME:
                        return (Date)(((DaemonData)(dataVector.elementAt(i))).getColumnValue(column));
                    default:
                        return ((DaemonData)(dataVector.elementAt(i))).getColumnValue(column);
                }
            }
        }
        catch (Exception ex) { }
        return null;
    }

    public Object getRowKey(int rowNum) {
        // Rows past the end give null; the key is the daemon's toString text.
        if (rowNum < getRowCount()) {
            DaemonData aDaemonData = (DaemonData)(dataVector.elementAt(rowNum));
            if (aDaemonData != null)
                return aDaemonData.toString();
        }
        return null;
    }

    public Object getRowObject(int rowNum) {
        if (rowNum < getRowCount()) {
            DaemonData aDaemonData = (DaemonData)(dataVector.elementAt(rowNum));
            if (aDaemonData != null)
                return aDaemonData;
        }
        return null;
    }

    public int getRowCount() {
        return dataVector.size();
    }

    public Icon getSmallIcon(int rowNum) {
        return getIcon(rowNum);
    }

    public Icon getLargeIcon(int rowNum) {
        return getIcon(rowNum);
    }

    private Icon getIcon(int rowNum) {
        ImageIcon i = null;
        DaemonData aDaemonData = (DaemonData)(dataVector.elementAt(rowNum));
        if (aDaemonData != null) {
            // CellVendor picks the icon from the daemon state alone, so the small and large views
            // show the same image.
            i = CellVendor.vendDaemonStateIcon(aDaemonData.getState());
        }
        return i;
    }

    public int getColumnCount() {
        return DAEMON_COLUMN_COUNT;
    }

    /**
     * Columns 2 to 5 map to Integer, Float, KByteCell and Date, and every other index maps to
     * Object, matching the casts in getValueAt.
     */
    public Class getColumnClass(int i) {
        Class columnClass = null;
        switch (i) {
            case COL_DAEMON_PID:
                columnClass = Integer.class;
                break;
            case COL_DAEMON_PROCESSOR_TIME:
                columnClass = Float.class;
                break;
            case COL_DAEMON_SIZE:
                columnClass = KByteCell.class;
                break;
            case COL_DAEMON_START_TIME:
                columnClass = Date.class;
                break;
            default:
                columnClass = Object.class;
                break;
        }
        return columnClass;
    }

    public DaemonData getDaemon(int row) {
        DaemonData aDaemonData = null;
        if (row < getRowCount()) {
            aDaemonData = (DaemonData)(dataVector.elementAt(row));
        }
        return aDaemonData;
    }

    public void reloadModel(Vector daemonDataList) {
        if (daemonDataList != null) {
            setBatchUpdate(true);
            // Adopts the caller's Vector itself rather than copying it, so later changes to that
            // list show up in the model without an event.
            dataVector = daemonDataList;
            setBatchUpdate(false);
        }
    }

    public void setBatchUpdate(boolean b) {
        if (b) {
            updateInProgress++;
            batchUpdate++;
            // Each opening call overwrites the saved selection, so with nested batches the
            // snapshot from the most recent opening is the one restored.
            if (table != null)
                selectedRowsHash = table.getSelectedRowObjectHash();
        }
        else {
            batchUpdate--;
            // Example: two opens raise the depth to 2; the first close drops it to 1 and fires
            // nothing, and the second drops it to 0, fires one event and restores the selection.
            // The decrement must come before firing, or fireTableChanged would swallow the event.
            if (batchUpdate == 0) {
                fireTableDataChanged();
                if (table != null && selectedRowsHash != null) {
                    table.setSelectedRowsFromHash(selectedRowsHash);
                    selectedRowsHash = null;
                }
            }
            updateInProgress--;
        }
    }

    public boolean batchUpdateInProgress() {
        return updateInProgress > 0;
    }

    public void fireTableChanged(TableModelEvent tablemodelevent) {
        // The incoming event is ignored and replaced by an INSERT over every row and all columns
        // (-1), e.g. rows 0 to 9 for ten daemons, so data and structure changes both reach
        // listeners as an insert.
        if (batchUpdate == 0)
            super.fireTableChanged(new TableModelEvent(this, 0, dataVector.size() - 1, -1, TableModelEvent.INSERT));
    }

    public String getModelIdentifier() {
        return "Activity Monitor Daemons Table";
    }

    public String getColumnName(int i) {
        return columnNames[i];
    }

    public String getColumnIdentifier(int i) {
        return columnIdentifiers[i];
    }
}
