package vrts.nbu.admin.config;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;

//CASvector is a vector of ConfigArgsSupplier objects
public class MediaTableModel extends HostPropertiesTableModel implements LocalizedConstants, HPConstants {
    /**
     * Column order here must match the case numbers in getValueAt, setValueAt and
     * getColumnIdentifier. getColumnCount is taken from this array's length.
     */
    private static String columnNames[] = {
        CH_Host, CH_OperatingSystem, CH_OSType, CH_HostType, CH_Version, CH_Status };

    /**
        Removes given index from the Table
        @param index the RowIndex to be removed
    **/
    public void removeRow(int index) {
        // The row leaves the vector before the event fires, so listeners that re-query see the new
        // row count. An index out of range throws from the vector, and then no event fires.
        casVector.removeElementAt(index);
        fireTableRowsDeleted( index, index);
    }

    /**
	Gets the object at given row index
    **/
    public Object getRowObject(int i) { return casVector.elementAt(i); }

    /**
		Returns number of rows in Table
    **/
    public int getRowCount()    { return casVector.size(); }

    /**
     * Columns 0 to 5 map to host, OS, machine type, host type, version and status. Any other
     * column yields null.
     */
    public Object getValueAt(int row, int column) {
	ConfigArgsSupplier cas = (ConfigArgsSupplier) casVector.elementAt(row);

	switch (column) {
	    case 0:	return cas.getHostName();
	    case 1:	return cas.getOS();
	    case 2:	return cas.getMachineType();
	    case 3:  	return cas.getHostType();
	    case 4:	return cas.getNBVersion();
	    case 5:	return cas.getStatus();
	}
	return null;
    }

    public int getColumnCount() { return columnNames.length; }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
        Gets the class of the columns( used by java table api)
    **/
    public Class getColumnClass() {
        return CollatableString.class;
    }

    public Class getColumnClass(int col) {
        return getColumnClass();
    }

    public void setValueAt(String aValue, int row, int col) {
	ConfigArgsSupplier cas = (ConfigArgsSupplier) casVector.elementAt(row);

	switch (col) {
	    case 0: cas.setHostName(aValue); break;
	    case 1: cas.setOS(aValue); break;
	    case 2: cas.setMachineType(aValue); break;
	    case 3: cas.setHostType(aValue); break;
	    case 4: cas.setNBVersion(aValue); break;
	    case 5: cas.setStatus(aValue); break;
	}
    }

    /**
     * Every cell is read-only, whatever the row or column.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     Gets the Icon for Row given by row Index
     @param i rowIndex
     @return  Returns null
    **/
    public Icon getLargeIcon(int i) { return null; }

    /**
        Gets the RowKey for given index required by java table api
        @param i rowIndex
       @return Returns casVector.elementAt(i) object
    **/
    public Object getRowKey(int i) {return getRowObject(i); }

    /**
        Gets the icon to be displayed in SmallIconTable
        (Connected/ConnectFailure/Unconnected)
        @param i the rowIndex
        @return the specified icon
    **/
    public Icon getSmallIcon(int i) {
        // Connect state 1 shows the connected icon, 2 the failure icon, and any other value the
        // unconnected icon. A new icon is built on every call.
        ConfigArgsSupplier cas = (ConfigArgsSupplier)getRowObject( i );
        if( ( cas ).getConnectState() == 1)
           return new ImageIcon(URL_GF_Connected);
        else if(cas.getConnectState()== 2)
            return new ImageIcon(URL_GF_ConnectFailure);
        return new ImageIcon(URL_GF_Unconnected);
    }

    /**
        Gets the column identifier for given column
    **/
    public String getColumnIdentifier(int columnIndex) {
        // Indexes outside 0 to 5 return null.
        switch (columnIndex) {
            case 0:
                return "ServerColumn";
            case 1:
                return "OSColumn";
            case 2:
                return "MachineTypeColumn";
            case 3:
                return "HostsTypeColumn";
            case 4:
                return " VersionColumn";
            case 5:
                return "StatusColumn";

            default:
                return null;
        }
    }

    /**
     * Returns a string that uniquely identifies this TableModel.
     * @return a string uniquely identifing this TableModel
     */
    public String getModelIdentifier() {
        return "MediaTable";
    }
}
