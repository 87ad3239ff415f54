/*
 * Holds the bandwidth-limit rows shown in a three-column, read-only Swing table: IP range start,
 * IP range end and bandwidth. initialize() parses each host's LIMIT_BANDWIDTH property from HPD
 * into BandWidthData rows kept in dataVector. The AbstractTableModel getters then read those rows
 * by index and column. reset() empties the rows, so calling it before initialize() keeps a
 * repeated load from appending the same entries twice.
 */
package vrts.nbu.admin.config;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;

public class BandwidthTableModel extends AbstractTableModel implements LocalizedConstants
                                                              , VTableModel
                                                              , VTableEnhancedModel
                                                              , HPConstants {

    /**
     * Column order here must match the case numbers in getValueAt, setValueAt and
     * getColumnIdentifier, and index 2 is the column getColumnClass reports as Number.
     */
    private static String[] columnNames = {
        CH_IPFrom,
        CH_IPTo,
        CH_Bandwidth
    };

    private Vector dataVector = new Vector();

    public BandwidthTableModel() {
    }

    public void reset() {
        dataVector.clear();
    }

    // Initialize the table details.  This would insert the infomation
    // already available in the configuration file into this instance.

    public void initialize() {

        // The following code needs modification if there is any change
        // in config file format

        Enumeration hostNamesEnum = HPD.getHostNamesEnum();

        // Every host's entries are appended to the one list, and no column records which host a
        // row came from.
        while (hostNamesEnum.hasMoreElements()) {
            String host_name = (String)hostNamesEnum.nextElement();
            String hostLabel = host_name + "." + "LIMIT_BANDWIDTH";

            String bandWidthDetails = HPD.getProperty(hostLabel);

            // Entries are tab-separated and each entry holds three space-separated fields; for
            // example "f1 t1 500\tf2 t2 200" yields two rows, the first running from f1 to t1 with
            // bandwidth 500.
            StringTokenizer st = new StringTokenizer(bandWidthDetails, "\t");

            while (st.hasMoreTokens()) {
                BandWidthData bwd = new BandWidthData();
                StringTokenizer st2 = new StringTokenizer(st.nextToken(), " ");
                bwd.setIPFrom(st2.nextToken());
                bwd.setIPTo(st2.nextToken());

                try {
                    bwd.setBandwidth(Long.parseLong(st2.nextToken()));
                } catch (NumberFormatException ne) {
                    throw new NumberFormatException(ERROR_InvalidIPAddressformat);
                }
                dataVector.addElement(bwd);
            }
        }
        // One change event after all hosts are parsed makes the view redraw once rather than once
        // per row.
        fireTableDataChanged();
    }

    public Object getRowObject(int row) {
        return dataVector.elementAt(row);
    }

    public void setRowObject(Object data, int row) {
        dataVector.setElementAt((BandWidthData) data, row);
        fireTableRowsUpdated(row, row);
    }

    /**
     * The key is only the row index, so a row's key changes when an earlier row is removed.
     */
    public Object getRowKey(int row) {
        return new Integer(row);
    }

    public int getRowCount() {
        return (dataVector == null ? 0 : dataVector.size());
    }

    public Object getValueAt(int row, int column) {
        BandWidthData data = (BandWidthData)dataVector.elementAt(row);
        Object returnValue = null;

        switch (column) {
        case 0:
            returnValue = data.getIPFrom();
           break;

        case 1:
            returnValue = data.getIPTo();
            break;

        case 2:
            returnValue = data.getBandwidth();
            break;
        }
        // A column outside 0 to 2 falls through the switch and returns null.
        return returnValue;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Column 2 is reported as Number and the rest as String.
     */
    public Class getColumnClass(int column) {
        if (column == 2) {
            return Number.class;
        } else {
            return String.class;
        }
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * addRow and removeRow change dataVector without firing a table event, so an attached view
     * sees the change only after a later notification.
     */
    public void addRow(BandWidthData data) {
        dataVector.addElement(data);
    }

    public void removeRow(int row) {
        dataVector.removeElementAt(row);
    }

    public void setValueAt(Object data, int row, int column) {

        switch (column) {

        case 0:
            ((BandWidthData)dataVector.elementAt(row)).setIPFrom((String)data);
            break;

        case 1:
            ((BandWidthData)dataVector.elementAt(row)).setIPTo((String)data);
            break;

        // The value for column 2 must be a Long; any other type fails the cast.
        case 2:
            ((BandWidthData)dataVector.elementAt(row)).setBandwidth((Long)data);
            break;
        }
    }

    public String getModelIdentifier() {
        return "BandWidthTable";
    }

    public String getColumnIdentifier(int column) {
        String className = null;

        switch (column) {

        case 0:
            className = "IPFromColumn";
            break;

        case 1:
            className = "IPToColumn";
            break;

        case 2:
            className = "BandwidthColumn";
            break;
        }
        return className;
    }
}
