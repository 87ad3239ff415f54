package vrts.nbu.client.JBP;

import java.util.ArrayList;
import java.util.Vector;

import vrts.common.swing.VMultiViewModel;
import vrts.common.swing.table.TableMap;

/**
 * The rows visible in the restore table: holds a list of model row indices and maps every
 * row-based call through it.
 */
public class RestoreTableFilter extends TableMap implements VMultiViewModel {


    int[] indexes;
    Vector sortingColumns = new Vector();
    boolean ascending = true;
    int compares;
    boolean doingTIR_ = false;
    boolean mostRecent_ = true;
    RestoreTableModel delegate_;

    protected ArrayList indexList_ = new ArrayList();

    public RestoreTableFilter(){ indexes = new int[0]; }

    public RestoreTableFilter( RestoreTableModel tableModel )
    {
	setModel( tableModel );
	delegate_ = tableModel;
    }

    public void setModel( RestoreTableModel tableModel )
    {
	super.setModel( tableModel );
    }

    /**
     * Both flags are set before rebuilding, so the list is rebuilt only once.
     */
    public void setFilter( boolean mostRecentFilter, boolean doingTimeImageFilter )
    {
	mostRecent_ = mostRecentFilter;
	doingTIR_ = doingTimeImageFilter;
	setFilter();
    }

    /**
    *   ShowNewest does the row compare to determine if we should show a row or not...
    */
    public void setFilter()
    {
	// Rebuilt from scratch on every call.
	indexList_.clear();
        int iCount = delegate_.getRowCount();
        for( int i = 0; i < iCount; i++ )
        {
	    boolean b0 = false, b1 = false;
	    RestoreInfoObject rio = (RestoreInfoObject) delegate_.getValueAt( i, 0 );

	    // if not asked to show the most recent version or the row was the
	    // most recent version add it...


	    /* Show the newest versions of files and if doing TIR also show directories. */
	    b0 = ( !mostRecent_ || rio.m_newerVersion == null );
	    b1 = ( doingTIR_ && rio instanceof DirectoryDateObject );

	    // Rows kept: in most-recent mode only rows with no newer version, and DDO rows only in TIR
	    // mode. Example: model rows file v2 (newest), file v1 and one DDO, with most-recent on and
	    // TIR off, give the index list [0].
	    if( b0 && ( doingTIR_ || !(rio instanceof DirectoryDateObject) ) )
		indexList_.add( new Integer( i ) );
        }
	// Listeners are notified after every rebuild so views drop stale row indexes.
	fireTableDataChanged();
    }	// end of setFilter( )


    /**
     * A row outside 0 to getRowCount()-1 throws from the index list lookup.
     */
    public Object getValueAt( int row, int col )
    {
	/* indexes map to row key not the row in the model. */
	int rowIndex = ((Integer) indexList_.get( row )).intValue();
	return delegate_.getValueAt( rowIndex, col );
    }
    public void setValueAt( Object value, int row, int col )
    {
	int rowIndex = ((Integer) indexList_.get( row )).intValue();
        delegate_.setValueAt( value, rowIndex, col );
    }

    /**
    *   The MVC model must implement the VMultiViewModel interface. One way of passing this info to
    *   VMultiViewModel in pass it in in this filter.
    */
    public String getModelIdentifier(){return "RestoreTableFilter";}

    public String getColumnIdentifier( int column ){ return delegate_.getColumnIdentifier( column );}

    /**
    *   Mapped row keys to the models row key, not the visible rows row key.
    */
    public Object getRowKey( int row )
    {
	int rowIndex = ((Integer) indexList_.get( row )).intValue();
	return delegate_.getRowKey( rowIndex );
    }

    public Object getRowObject( int row )
    {
        int rowIndex = ((Integer) indexList_.get( row )).intValue();
	return delegate_.getRowObject( rowIndex);
    }

    public int getRowCount(){ return indexList_.size(); }

    /**
     * Each setter rebuilds the list immediately.
     */
    public void setMostRecent( boolean mostRecent )
    {
	mostRecent_ = mostRecent;
	setFilter();
    }

    public void setDoingTIR( boolean doingTIR )
    {
	doingTIR_ = doingTIR;
	setFilter();
    }

    public void resetModel()
    {
	// Clears both the index list and the model's data.
	indexList_.clear();
	delegate_.setData( null );
    }
}
