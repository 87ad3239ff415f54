package vrts.nbu.admin.config;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.utilities.CollatableString;

/**
 * Read-only table of hosts with five columns, one ConfigArgsSupplier per row. The case numbers in
 * getValueAt must follow the order of columnNames.
 */
public class HostsTableModel extends AbstractTableModel
    implements LocalizedConstants, HPConstants
{
    private final static String[] columnNames = {
	CH_Host,
	CH_OperatingSystem,
	CH_OSType,
	CH_HostType,
	CH_IP};

    private Vector casVector;
    private JVTable jtable = null;

    public HostsTableModel() {
        super();
	casVector = new Vector();
    }

    public void setTable (JVTable jt) {
	jtable = jt;
    }

    /** 
     * Resets the model.
     */
    public void reset () {
	casVector.clear ();
    }


    /** Gets the unique object associated with a particular row */
    public Object getRowObject(int row) {
	// A row past the end returns null; a negative row still throws from elementAt.
	if (row < getRowCount()){
	    return (ConfigArgsSupplier) casVector.elementAt(row); 
	} else {
	    return null;
	}
    }

    /** Gets the number of rows in the model */
    public int getRowCount() 	{
	if (casVector == null) {
	    return 0;
	} else {
	    return casVector.size();
	}
    }

    /** Gets the row object value at location row, col */
    public Object getValueAt(int row, int col) {
	ConfigArgsSupplier config = (ConfigArgsSupplier)casVector.elementAt(row);
	switch (col) {
	case 0:
	    return config.getHostName ();
	case 1:
	    return config.getOS ();
	case 2:
	    return config.getMachineType ();
	case 3:
	    return config.getHostType ();
	case 4:
	    // The address is resolved on every read of this cell and nothing is cached, so each
	    // repaint may do a name lookup.
	    return getIPAddr (config.getHostName ().toString()); 
	}
        // Any column beyond 4 yields null.
        return null;
    }

    private CollatableString getIPAddr (String host) {
	CollatableString ret = null;

	try {
	    ret = new CollatableString
		(InetAddress.getByName (host).getHostAddress ());
	} catch (UnknownHostException e) {
	    // An unresolved host shows SS_UnknownHost instead of failing the row.
	    System.out.println ("Unknown Host");
	    e.printStackTrace ();
	    ret = new CollatableString (SS_UnknownHost);
	}
	return ret;
    }

    /** add row to model */
    public void addRow(ConfigArgsSupplier casObj) {
	// Fires no table event, so the table shows the row only after a later change notification.
	casVector.addElement (casObj);
    }


    /** Returns the number of columns in the model. */
    public int getColumnCount() 
    {
        return columnNames.length;
    }

    /**
     * Returns the name of the column at columnIndex.  This is used
     * to initialize the table's column header name.  Note: this name
     * does not need to be unique; two columns in a table can have the
     * same name.
     *
     * @param	columnIndex	the index of the column
     * @return  the name of the column
     */
    public String getColumnName(int columnIndex) 
    {
	return columnNames[columnIndex];
    }

    public Class getColumnClass()
    {
	return CollatableString.class;
    }

    public Class getColumnClass(int columnIndex)
    {
	return getColumnClass();
    }

    /**
     * isCellEditable is overridden at the model level;
     * the table's column will not allow the user to edit the cell
     */
    public boolean isCellEditable(int row, int column)
    {
	return false;
    }

}
