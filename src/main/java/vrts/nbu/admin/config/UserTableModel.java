package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;
import vrts.common.utilities.CollatableString;

/**
 * Contains meta data for helping create the table as well as the raw data
 * present in the model itself.
 */
public class UserTableModel 
    extends AbstractTableModel 
    implements VTableModel, VTableEnhancedModel, LocalizedConstants, HPConstants{
	
    private String[] columnNames = {CH_User, CH_Host, 
				    CH_Domain_Group, CH_Domain_Type,
				    CH_OS_Admin_Required };
    /**
     * Rows, in display order. Every element must be a UserData, because getValueAt casts without
     * checking.
     */
    private Vector dataVector = new Vector();


    public UserTableModel()
    {
    }
    
    /**
     * Delete the vector of users from the table
     */
    public void reset()
    {
	dataVector.clear();
    }
    

    /**
     * VTableModel method Support
     */
    public Object getRowObject( int i ) {
        // Row objects are UserData
        return dataVector.elementAt( i );
    } // getRowObject
    
    /**
     * VTableModel method Support
     */
    public Object getRowKey( int i ) {
        // The key is the position, so it changes for later rows when a row is removed.
        return new Integer( i );
    } // getRowKey

    public int getRowCount() {
        return dataVector==null?0:dataVector.size();
    }

    public Object getValueAt(int row, int col) 
    {
	// Rows past the end give null. A negative row throws from Vector.elementAt.
	if (row < getRowCount()) {
	    UserData userdata = (UserData) dataVector.elementAt (row);
	    // Case order must match columnNames and getColumnIdentifier.
	    switch (col) {

	    case 0: 
		return userdata.getUserName();
	    case 1:
		return userdata.getHostName();
	    case 2:
		return userdata.getDomainName();
	    case 3:
		return userdata.isLocal();
	    case 4:
		return userdata.isOSARqd();
	    default:
		break;
	    }
	}
	return null;
    }

    /**
     * VTableModel method Support
     */
    public int getColumnCount() {
        return columnNames.length;
    } // getColumnCount

    /**
     * VTableModel method Support
     */
    public String getColumnName( int c ) {
        return columnNames[ c ];
    } // getColumnName

    /**
     * VTableModel method Support
     */
    public Class getColumnClass() {
        // Every column is CollatableString.
        return CollatableString.class;
    } // getColumnClass

    public Class getColumnClass( int c ) {
        return getColumnClass();
    }

    /**
     * VTableModel method Support
     */
    public boolean isCellEditable( int row, int col ) {
        return false;
    } // isCellEditable
    
    /**
     * Replace the row object and notify listeners.
     */
    public void setRowObject( Object rowObject, int row ) {
        // Throws ClassCastException before replacing if the object is not UserData.
        dataVector.setElementAt( (UserData)rowObject, row );
	fireTableRowsUpdated(row, row);
    } // setRowObject



    /**
     * Add a row to the model.  Rows are not added to the table until they
     * are added to the model.
     */
    public void addRow (UserData userdata) {
	// Listeners are not notified here. Callers must fire a table change after adding.
	dataVector.addElement(userdata);
    }



    /**
     * Remove the row at the given index from the model.
     */
    public void removeRow (int index) {
	// Also silent to listeners. Later rows shift down and their row keys change with them.
	dataVector.removeElementAt(index);
    }

    // Implements the VTableEnhancedModel interface.

    public String getModelIdentifier()
    {
	return "UserTable";
    }

    /**
     * Stable identifiers in the same order as columnNames. Any other column gives null.
     */
    public String getColumnIdentifier (int column)
    {
	switch (column) {
	case 0:
	    return "UserName";
	case 1:
	    return "HostName";
	case 2:
	    return "DomainName";
	case 3:
	    return "Local";
	case 4:
	    return "OSA";
	default:
	    return (null);
	}
    }
}
