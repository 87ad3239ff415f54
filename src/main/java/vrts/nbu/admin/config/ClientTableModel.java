/*
 * Presents a list of host entries, held in the inherited casVector, as a read-only table of six
 * text columns: host, operating system, OS type, host type, version and status. Each row is one
 * ConfigArgsSupplier, and getValueAt, setValueAt and getColumnIdentifier map the same column
 * indexes to its getters, setters and fixed identifiers. getSmallIcon picks a row's icon from its
 * connect state, and rows are keyed by their own objects.
 */
package vrts.nbu.admin.config;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;

/**
 * Table model with one ConfigArgsSupplier per row, held in casVector.
 */
public class ClientTableModel extends HostPropertiesTableModel
                              implements LocalizedConstants, HPConstants {
    
    /**
     * The order here sets the column indexes 0 to 5 used throughout the class, and its length
     * gives getColumnCount, which is 6.
     */
    private static String[] columnNames = {
        CH_Host,
        CH_OperatingSystem,
        CH_OSType,
        CH_HostType,
        CH_Version,
        CH_Status};

    public ClientTableModel() {
        super();
    }
    
    /**
     * Unlike a plain vector removal, this notifies listeners of the deleted row.
     */
    public void removeRow(int row) {
        // Vector throws ArrayIndexOutOfBoundsException for a row outside the vector, and then no
        // delete event is fired.
        casVector.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }
    
    public Object getRowObject(int row) {
        return casVector.elementAt(row);
    }
    
    public int getRowCount() {
        return casVector.size();
    }
    
    public Object getValueAt(int row, int column) {
        // The cast expects every element to be a ConfigArgsSupplier; any other element type throws
        // ClassCastException here.
        ConfigArgsSupplier cas = (ConfigArgsSupplier)casVector.elementAt(row);
        Object t;
        switch (column) {
        case 0:
            t = (Object)cas.getHostName();
           break;
        
        case 1:
            t = (Object)cas.getOS();
            break;
        case 2:
            t = (Object)cas.getMachineType();
            break;
        case 3:
            t = (Object)cas.getHostType();
            break;
        case 4:
            t = (Object)cas.getNBVersion();
            break;
        case 5:
            t = (Object)cas.getStatus();
            break;
        default:
            // A column outside 0 to 5 yields null.
            return null;
        }
        return t;
    }
    
    public int getColumnCount() {
        return columnNames.length;
    }
    public String getColumnName(int column) {
        return columnNames[column];
    }
    /**
     * Takes no column argument and returns CollatableString.
     */
    public Class getColumnClass() {
        return CollatableString.class;
    }

    public Class getColumnClass(int column) {
        // Every column index, in range or not, reports the same class, so all six columns are
        // handled alike.
        return getColumnClass();
    }
    
    
    /**
     * The column order matches getValueAt; an index outside 0 to 5 is ignored.
     */
    public void setValueAt(String t, int row, int column) {
        // The row is fetched before the column is checked, so a bad row index throws even when the
        // column would be ignored.
        ConfigArgsSupplier cas = (ConfigArgsSupplier)casVector.elementAt(row);
        switch (column) {
        case 0:
            cas.setHostName(t);
            break;
        
        case 1:
            cas.setOS(t);
            break;
        case 2:
            cas.setMachineType(t);
            break;
        case 3:
            cas.setHostType(t);
            break;
        case 4:
            cas.setNBVersion(t);
            break;
        case 5:
            cas.setStatus(t);
        }
    }
    
    public boolean isCellEditable(int row, int column) {
        // No row or column is editable, whatever the arguments.
        return false;
    }
    
    public Icon getSmallIcon(int row) {
        Icon icon;
        ConfigArgsSupplier cas = (ConfigArgsSupplier)getRowObject(row);
        // State 1 shows connected and 2 shows failure; any other value shows unconnected.
        if(cas.getConnectState() == 1) {
            // A new ImageIcon is built on every call rather than being cached.
            icon = new ImageIcon(URL_GF_Connected);
        } else if(cas.getConnectState() == 2) {
            icon = new ImageIcon(URL_GF_ConnectFailure);
        } else {
            icon = new ImageIcon(URL_GF_Unconnected);
        }
        return icon;
    }
    
    public Icon getLargeIcon(int column) {
        // No large icon is supplied for any column.
        return null;
    }
    
    /**
     * The key is the row object itself, so it stays the same when rows are removed or reordered.
     */
    public Object getRowKey(int row) {
        return getRowObject(row);
    }
    
    
    
    public String getColumnIdentifier(int column) {
        // An index outside 0 to 5 matches no case and returns null.
        String identifier = null;
        switch (column) {
        case 0:
            identifier = "ServerColumn";
            break;
        
        case 1:
            identifier = "OSColumn";
            break;
        case 2:
            identifier = "MachineTypeColumn";
            break;
        case 3:
            identifier = "HostsTypeColumn";
            break;
        case 4:
            identifier = " VersionColumn";
            break;
        case 5:
            identifier = "StatusColumn";
        }
        return identifier;
    }
    
    public String getModelIdentifier() {
        return "ClientTable";
    }
}
