package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;
import vrts.common.utilities.CollatableString;

/**
 * Defines the data and view model for Restore FailOver Panel
 */
public class RestoreFailOverTableModel extends AbstractTableModel
    implements VTableEnhancedModel, VTableModel, LocalizedConstants, HPConstants {

    /**
     * Column 0 is the restore server and column 1 the space-separated failover list. getValueAt,
     * setValueAt and getColumnIdentifier use the same order.
     */
    private static String[] columnNames = {
        LocalizedConstants.CH_MediaServer,
        LocalizedConstants.CH_Failover};
    private Vector dataVector = new Vector();

    /**
     *	Resets the table model
     */
    public void reset() {
        // Fires no event by itself.
        dataVector.clear();
    } /* end of reset() */


    /** Returns the object of a row */
    public Object getRowObject(int row) {
        return dataVector.elementAt(row);
    }

    /**	Implementation of TableModel Interface */
    public int getRowCount() {
        return (dataVector == null) ? 0 : dataVector.size();
    }

    /*
     *	Returns the key of a row.
     *	@param row corresponds to the row not selected, but the row in the
     *			   database.
     */
    public Object getRowKey(int row) {
        // For now don't care about concurrency issues. This could be implemented
        // using some other unique property of the row object.
        return new Integer(row);
    }

    /**
     * 	Implementation of TableModel Interface
     */
    public Object getValueAt(int row, int col) {

        // Rows at or past the end, and columns other than 0 and 1, yield null instead of an
        // exception.
        if (row < getRowCount()) {
            RowObjectData data = (RowObjectData)dataVector.elementAt(row);
            switch (col) {
                case 0:
                    return data.getServerName();
                case 1:
                    return data.getFailoverServer();
            }
        }

        return null;
    }
    
    /**
     * 	Returns the class used for the column values
     */
    public Class getColumnClass() {
        return CollatableString.class;
    }

    public Class getColumnClass(int column) {
        return getColumnClass();
    }

    /**
     * 	Implementation of TableModel Interface
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * 	Implementation of TableModel Interface
     */
    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * 	Is a cell editable or not
     *
     */
    public boolean isCellEditable(int row, int col) {
        // Cells are never edited in place; changes go through the server dialog.
        return false;
    }

    public void setValueAt(String x, int row, int col) {

        RowObjectData data = (RowObjectData)dataVector.elementAt(row);
        switch (col) {
            case 0:
                data.setServerName(x);
                break;
            case 1:
                data.setFailoverServer(x);
        }

        // Every update fires a full data change, not just a change for the one cell.
        fireTableDataChanged();
    }

    /**		Add a row*/
    public void addRow(RowObjectData obj) {
        dataVector.addElement(obj);
        // Only the appended row is reported as inserted.
        fireTableRowsInserted(dataVector.size() - 1, dataVector.size() - 1);
    }

    /**		Remove a row*/
    public void removeRow(int rowNumInObj) {
        // No event is fired here; the caller must notify the table after removing, as
        // removeClicked does.
        dataVector.removeElementAt(rowNumInObj);
    }


    /** getModelIdentifier
     * @param: none
     * @return: string containing the tablemodel identifier
     */
    public String getModelIdentifier() {
        return "RestoreTable";
    }

    /**
     * getColumnIdentifier
     * @param: column number
     * @return: string contain the column identifier for the column number
     */
    public String getColumnIdentifier(int col) {
        switch (col) {
            case 0:
                return "ServerName";
            case 1:
                return " FailoverServer";
        }

        return null;
    }
    
}
