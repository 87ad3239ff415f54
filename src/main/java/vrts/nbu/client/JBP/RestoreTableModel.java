/*
 * Supplies the restore file table: setData flattens every version chain of the given objects into
 * one flat row array, and getValueAt maps each row to its object, backup date, size or modified
 * date. The column ID, header and class arrays are all indexed by the COL_ constants, so their
 * entries must stay aligned.
 */
package vrts.nbu.client.JBP;

import java.util.Date;
import java.util.Vector;

import vrts.common.utilities.SelectableTableObject;

class RestoreTableModel extends BaseTableModel
{
    /** columns **/
    protected static final int COL_RESTORE_NAME = 0;
    protected static final int COL_RESTORE_BDATE = 1;
    protected static final int COL_RESTORE_SIZE = 2;
    protected static final int COL_RESTORE_MOD = 3;

    /**
     * Sizes the three column arrays and is returned by getColumnCount, so a new column needs an
     * index below it and an entry in each static block.
     */
    protected static final int NUM_RESTORE_COLUMNS = 4;

    /** The set of identifiers for the table of files in the restore panel **/
    private static String[] columnIDs = new String[NUM_RESTORE_COLUMNS];
    static
    {
        columnIDs[COL_RESTORE_NAME] = "CH_RESTORE_NAME";
        columnIDs[COL_RESTORE_BDATE] = "CH_RESTORE_BDATE";
        columnIDs[COL_RESTORE_SIZE] = "CH_RESTORE_SIZE";
        columnIDs[COL_RESTORE_MOD] = "CH_RESTORE_MOD";
    }

    private static String[] columnHeaders = new String[NUM_RESTORE_COLUMNS];
    static
    {
        columnHeaders[COL_RESTORE_NAME] = LocalizedConstants.LAB_NAME_C;
        columnHeaders[COL_RESTORE_BDATE] = LocalizedConstants.LAB_BDATE_C;
        columnHeaders[COL_RESTORE_SIZE] = LocalizedConstants.LAB_SIZE_C;
        columnHeaders[COL_RESTORE_MOD] = LocalizedConstants.LAB_MOD_C;
    }

    private static Class[] columnClasses = new Class[NUM_RESTORE_COLUMNS];
    static
    {
        columnClasses[COL_RESTORE_NAME] = RestoreInfoObject.class;
        columnClasses[COL_RESTORE_BDATE] = Date.class;
        columnClasses[COL_RESTORE_SIZE] = FileSize.class;
        columnClasses[COL_RESTORE_MOD] = Date.class;
    }
    
    public RestoreTableModel()
    {
        super();
    }

    @Override
    public int getColumnCount()
    {
        return NUM_RESTORE_COLUMNS;
    }

    @Override
    public String getColumnName( int col )
    {
        // A column outside 0 to 3 throws ArrayIndexOutOfBoundsException here and in
        // getColumnClass.
        return columnHeaders[col];
    }

    @Override
    public Class getColumnClass( int col )
    {
        return columnClasses[col];
    }

    @Override
    public Object getValueAt( int row, int col )
    {
        try
        {
            RestoreInfoObject rio = (RestoreInfoObject) data_[row];
            switch( col )
            {
            case COL_RESTORE_NAME: 
		return rio;
            case COL_RESTORE_BDATE: 
                // The raw value is in seconds and Date wants milliseconds, so 86400 becomes one
                // day after the epoch.
                return new Date( rio.m_rawBackedUp.longValue() * 1000L );
            case COL_RESTORE_SIZE: 
		return rio.m_displayFileSize;
            case COL_RESTORE_MOD: 
                return new Date( rio.m_rawModified.longValue() * 1000L );
            }
            // Reached only for a column index outside the four defined columns.
            return "";
        }
        catch( Exception e )
        {
            // An out-of-range row, a null timestamp or a row that is not a RestoreInfoObject gives
            // null instead of throwing.
            return null;
        }
    }

    public void setData( SelectableTableObject[] rawData )
    {
        Vector trav = new Vector();
        if( rawData != null)
	    for( int i = 0; i < rawData.length; i++ )
	    {
		SelectableTableObject sto = rawData[i];
		// Each array entry heads a getNext chain of versions, so an entry with three versions adds
		// three rows in chain order; null entries add none.
		while( sto != null )
		{
		    trav.addElement( sto );
		    sto = sto.getNext();
		}
	    }
        trav.trimToSize();
        data_ = new SelectableTableObject[trav.size()];
        trav.copyInto( data_ );
        fireTableDataChanged();
    }

     public String getColumnIdentifier( int col )
    {
        return columnIDs[col];
    }

    /** This makes up a unique key for this table compared to other tables in the application. **/
    public String getModelIdentifier()
    {
        return "RestoreTableModel";
    }

}
