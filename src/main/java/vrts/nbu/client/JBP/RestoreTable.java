package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.Util;

/**
 *  This is the multi-column table that shows the contents of the currently selected
 *  directory in the restore tree.
 *
 *  Selection states used here: 0 = deselected, 2 = fully selected.
 *
 *  @see RestoreTableModel
 */
public class RestoreTable extends BaseTable
{
    /**
    *   The restoreTree object.
    **/
    private RestoreTree restoreTree = null;

    /**
    *   The BRTreeNode whose STO array we want to show.
    */
    private BRTreeNode m_node = null;

    /**
    *   The SelectableTableObject array we want to show here.
    */
    private SelectableTableObject[] stoArray = null;

    /**
    *   A pointer to the RestorePanel.
    */
    private RestorePanel m_restorePanel;

    /**
    *   A cache-back pointer to the node's RestoreDirectoryObject DDO.
    */
    private DirectoryDateObject m_DDO = null;

    /**
    *   The file separator char, in string form.
    */
    private String m_fileSeparator = "/";

    /**
    *   Whether or not to consider only the most recent version of a backed-up item.
    */
    private boolean m_bMostRecent = true;

    /**
    *   Whether or not the remote machine is doing True Image Restore.
    */
    private boolean m_bDoingTrueImageRestore = false;

    /**
    *   A hashtable that we use as a temp storage place for the most recent version of files.
    */
    private Hashtable m_rfoHash = new Hashtable(89);

    /**
    *   A temp hash of DDOs we'll use while setting allselections.
    */
    private Hashtable m_ddoHash = new Hashtable(89);

    /**
    *   Pops up a warning if the user tries to select more than one version of the
    *   same file.
    */
    private AttentionDialog oneSelectionAllowedDlg = null;

    /**
    *   A fast-access table of date strings.  Use caution.
    */
    private static final Hashtable dateHash = new Hashtable( 89 );

    private RestoreTableModel restoreTableModel_ = null;
    RestoreTableFilter tableFilter_ = null;
    /**
    *   Creates the RestoreTable.
    */
    public RestoreTable( RestorePanel rp, String tableTitle )
    {
        // The filter wraps the model and the multi-view pane is built on the filter. Table rows
        // are therefore filter rows, and model rows are reached only through the filter's index
        // list.
        super();

        /* set data model */
        restoreTableModel_ = new RestoreTableModel();
	restoreTableModel_.setConsumer( this );


	tableModel_ = restoreTableModel_;

	/* background color of contentPane  */
        setBackground( Color.white );

        /*
        *   Overall layout of table.
        */
        setLayout( new BorderLayout( 0, 0 ) );

	/* table model filter */
	tableFilter_ = new RestoreTableFilter( restoreTableModel_ );

	/* pass the filter model into the multi-view pane. */
	tablePane_ = new JVMultiViewPane( tableFilter_ );

        tablePane_.setTableTitleText( LocalizedConstants.LAB_FILES );
        tablePane_.setPreferredSize( new Dimension( 150, 250 ) );
        tablePane_.setCustomPopupMenuObjects( getTablePopupObjects() );
	table_ = tablePane_.getTable();
        table_.addActionListener( tableActionListener );

	toolkit_ = new TriStateCellEditToolkit();
	// Column 0 is the name column, whose cell holds the RestoreInfoObject itself, so the tri-state
	// selection editor is attached there.
	toolkit_.install( table_, 0 );

        add( "Center", tablePane_ );
    }

    public void setTableModel( BaseTableModel tm )
    {
    }

    public BaseTableModel getTableModel(){return restoreTableModel_;}

    public JVMultiViewPane getView(){ return tablePane_;}


    /**
    *   Toggles the selection state on the currently-selected row or rows.  Both selected
    *   and deselected items are supported.
    */
    private static class ToggleAction extends AbstractVAction
    {
        /**
         * Held so this static action can reach the owning table's view and data model.
         */
        private final RestoreTable owner;

        /**
        *   Construct a new ToogleAction object.
        */
        private ToggleAction( RestoreTable owner )
        {
            this.owner = owner;
        }

        public void actionPerformed( ActionEvent event )
        {
            Object source = event.getSource();    // use the common JVTable
            if( !(source instanceof JVTable) )
                return;

            JVTable table = (JVTable) source;
            TableModel tm = owner.table_.getDataModel();
            if( tm == null )
                return;
            int col = 0;	// table filter col 0
            // MUST WORK WITH DATAMODEL SINCE SORTERS MAY HAVE REORDERED
            // THE ROWS
            int[] selRows = owner.table_.getSelectedRows();
            // An empty selection is a no-op.
            if( selRows == null || selRows.length <= 0 )
                return;
            Object val = null;
            for( int i = 0; i < selRows.length; i++ )
            {
                // convert to model coordinates...

                int rr = selRows[i];
                // Selected rows are view rows. They are converted to model rows because sorting
                // may have reordered the view.
                int r = owner.table_.convertRowIndexToModel( rr );
                if( !tm.isCellEditable( r, col ) )
                    continue;

                // The value read from the first editable selected row is written to every editable
                // selected row, so all of them end up matching it.
                if( val == null )
                    val = tm.getValueAt( r, col );

                // we know the model is writable if the cell is editable...
                // given current implementation, it is not writable if
                // the cell is not editable...

                tm.setValueAt( val, r, col );
            }
        }	// end of actionPerformed (..)
    }	// end of class ToggleAction


    /**
    *   Sets a pointer to the table's RestoreTree.
    */
    public void setTree( RestoreTree rt )
    {
        this.restoreTree = rt;
    }

    /**
    *   Loads the table with the files in the provided BRTreeNode.
    */
    public void loadTable( BRTreeNode node )
    {
        this.m_node = node;
        reloadTable();
    }

    /**
    *   Loads the table with the provided SelectableTableObject array.
    */
    public void loadTable( SelectableTableObject[] stoArray )
    {
        this.stoArray = stoArray;
        this.m_node = null;
        reloadTable();
    }

    /**
    *   Adds the table objects in the currently-set STOArray.
    */
    public void reloadTable()
    {
        // m_ddoHash only collects DDOs touched by one operation, so entries from an earlier
        // selection pass never trigger a tree update here.
        m_ddoHash.clear();

        // the Table Model must be able to accept the selected
        // node before we can restore things correctly.  the
        // table model may not be ready when loadTable( s ) is
        // called the first time.

        if( m_node == null && stoArray == null )
        {
            // With neither a node nor an array set (before the first loadTable or after clearTable)
            // the table keeps its current contents.
            return;
        }

        SelectableTableObject[] STOArray = m_node != null ? m_node.getNodeSTOArray() : stoArray;
        // Each array element heads a version chain, so the length counts distinct items, not
        // versions. A null array counts as empty.
        int stoArrayLength = STOArray == null ? 0 : STOArray.length;

        // Selectability is fixed before setData so the rows the model publishes already carry it.
        if( stoArrayLength > 0 && m_bDoingTrueImageRestore )
            processTIRSelectability( STOArray );

        // setData must run before setFilter, because the filter rebuilds its index list from the
        // model's current row count.
        restoreTableModel_.setData( STOArray );
	tableFilter_.setFilter();
        // Mark and unmark actions are enabled only when the node has at least one item.
        markSelectedAction_.setEnabled( stoArrayLength > 0 );
        unmarkSelectedAction_.setEnabled( stoArrayLength > 0 );

        updateDDOs();
    }	// end of reloadTable( )

     /**
    *   Post-processes the STO array when doing a True Image Restore.  Here we take any files
    *   that belong the the same directory, and calculate what the selectability of the
    *   displayed files should be.
    */
    private void processTIRSelectability( SelectableTableObject[] STOArray )
    {
        // For each chain: with no selected versions every version is selectable; with exactly one,
        // only that version is selectable; with two or more, none is. Example: three versions with
        // one selected leave only the selected one selectable.
        for( int i = 0; i < STOArray.length; i++ )
        {
            // based on the TIR rules something may or may not be selectable.
            // we swing through the STO and ddo's versions, and see what's selected.

            int selectedCount = 0;
            for( SelectableTableObject sto = STOArray[i]; sto != null; sto = sto.getNext() )
            {
                if( sto.getSelectionState() != DESELECTED )
                    selectedCount++;
            }
            for( SelectableTableObject sto = STOArray[i]; sto != null; sto = sto.getNext() )
            {
                int selectionState = sto.getSelectionState();
                boolean bSelectable = false;
                if( selectedCount == 0 )
                    bSelectable = true;
                else if( selectedCount == 1 &&
                    ( sto.getSelectionState() != DESELECTED ) )
                {
                    bSelectable = true;
                }
                sto.setSelectable( bSelectable );

                // In most-recent mode only the chain head, the version shown, gets its flag
                // updated.
                if( m_bMostRecent )
                    break;
            }
        }
    }	// end of processTIRSelectability( )

    /**
    *   Clears the table.
    */
    public void clearTable()
    {
        restoreTableModel_.setData( null );
	tableFilter_.setFilter();
        stoArray = null;
        // Clearing m_node makes reloadTable a no-op until a node is loaded again.
        m_node = null;
        markSelectedAction_.setEnabled( false );
        unmarkSelectedAction_.setEnabled( false );
    }	// end of clearTable( )

    /**
    *   Passes through to the table filter whether or not we should restore all files,
    *   or just the most recent.  If selected, only the newest version of each backed
    *   up file is shown.
    *   @param bMostRecent true if we want the most recent version; false otherwise (all versions).
    */
    public void setMostRecent( boolean bMostRecent )
    {
        // The flag is kept here as well because setSelection and processTIRSelectability read it
        // directly.
        this.m_bMostRecent = bMostRecent;
	tableFilter_.setMostRecent( bMostRecent );
    }	// end of setMostRecent( )

    /**
    *   Sets the boolean flag saying whether a True Image Restore is the operation we're doing.  Based
    *   on whether doing a TIR restore, the STO rowObjects in the table may have different properties
    *   about them.
    */
    public void setDoingTIR( boolean b )
    {
      // Kept here as well, since the selection paths read m_bDoingTrueImageRestore rather than the
      // filter.
      m_bDoingTrueImageRestore = b;
	tableFilter_.setDoingTIR( b );
    }	// end of setDoingTIR( )


    /**
    *   Implements setting/unsetting the selection status of all table elements
    *   that are selectable.  If you're not allowed to mark all objects in the
    *   table, this method ensures that your not marking two versions of the
    *   same object.  This method will also shift any 'partial' selections.
    *
    *   The restoreTree's node selections will also get updated.
    *
    *   @param bSelectAll True if you want to select all; false if you want all deselected.
    */
    public void setSelection( boolean bSelectAll )
    {
        m_ddoHash.clear();
        // 0 deselects and 2 fully selects, matching the states listed on the class.
        int selectionCode = DESELECTED;
        if( bSelectAll )
        selectionCode = FULLY_SELECTED;

	int rowCount = 0;

	// Iterates filter rows, so only visible rows are changed; versions hidden by the filter keep
	// their state.
	while( rowCount < tableFilter_.getRowCount() )
	{
	    int currentCode = selectionCode;
	    SelectableTableObject viewableSTO = (SelectableTableObject) tableFilter_.getRowObject( rowCount );
		// Rows that are not selectable but already selected are still visited so a deselect-all
		// can clear them. When all versions are shown and selecting, only the first version of
		// each chain gets state 2. Later versions are forced to 0, so two versions are never
		// selected together.
		if( viewableSTO.isSelectable() || viewableSTO.getSelectionState() != DESELECTED )
		{
		    // when all versions are shown, only the first version of a file gets selected.
		    if( !viewableSTO.isContainer() && selectionCode != DESELECTED
		    && !m_bMostRecent && viewableSTO != viewableSTO.getFirst() )
			currentCode = DESELECTED;

		    // In TIR mode the state is rewritten even when unchanged so the other versions'
		    // selectability is refreshed.
		    if( viewableSTO.getSelectionState() != currentCode || m_bDoingTrueImageRestore )
			{
			    viewableSTO.setSelectionState( currentCode );

			    if( m_bDoingTrueImageRestore )
				updateOtherVersions( viewableSTO, currentCode != FULLY_SELECTED );

				if( viewableSTO instanceof DDOProvider )
				{
				    DirectoryDateObject ddo = ((DDOProvider) viewableSTO).getDDO();
				    // The hashtable is used as a set of touched DDOs; updateDDOs refreshes tree
				    // nodes only for these.
				    m_ddoHash.put( ddo, ddo );
				}

				if( viewableSTO.isContainer() )    // we'll need to update a filter as well.
				{
				    RestoreDirectoryObject rdo = (RestoreDirectoryObject) viewableSTO;
				    RestoreTreeNode rtn = (RestoreTreeNode) rdo.getTreeNode();
				    // Containers also push the new state into their tree subtree for the same
				    // backup time.
				    rtn.propagateSelectionsDownward( currentCode, rdo.m_rawBackedUp );
				}

				/* Notify table model that data has changed. */
				tableFilter_.fireTableDataChanged();

		    }
		}
	    rowCount++;
	}       // end of verifying selections

        updateDDOs();

    }	// end of setSelection()

    /**
    *   Deselects all items in the table, and updates the selectable state
    *   of the items.  If doing a True Image Restore, special handling is
    *   needed here.
    */
    public void unmarkAll()
    {
        // In TIR mode rows may have been made unselectable by another version's selection. They
        // are made selectable first so the base deselect reaches them.
        if( m_bDoingTrueImageRestore )
	{
	    for( int i=0; i<table_.getRowCount(); i++ )
	    {
		SelectableTableObject sto = (SelectableTableObject) tableFilter_.getRowObject( i );
		sto.setSelectable( true );
            }
        }
        super.unmarkAll();
    }	// end of unmarkAll( )

    /**
    *   Update any node or table image of a parent DDO
    */
    private void updateDDOs()
    {
        // scan the m_ddoHash for each table object.
	RestoreTreeNode rtn = (RestoreTreeNode) restoreTree.getCurrentNode();
        DirectoryDateObject ddo = null;
	try
	{
	    // A missing or empty STO array, or a first element that is not a DDO, leaves ddo null, and
	    // the loop below does nothing.
	    ddo = (DirectoryDateObject) rtn.getNodeSTOArray()[0];
	}
	catch( Exception e ){}

	// Walks the DDO version chain of the current node and updates the node only for DDOs touched
	// by the last selection pass.
	while( ddo != null )
        {
            if( m_ddoHash.containsKey( ddo ) )
            {
                // updateState runs first so updateNode receives the refreshed state and backup
                // time.
                ddo.updateState();  // update, but also get the rawBackedUp
                rtn.updateNode( ddo.m_selectionState, ddo.m_rawBackedUp );
            }
	    ddo = (DirectoryDateObject) ddo.getNext();
        }
    }	// end of updateDDOs()

    /**
    *   Appropriately selects the table objects given by the provided row array.
    *
    *   @param doMark nonzero if marking objects; zero if unmarking them.
    */
    void setMarked( int doMark )
    {
        // Each row goes through changeRowState on its own; the model is notified once at the end.
        int[] selRows = table_.getSelectedDataModelRows();

        // MUST WORK WITH DATAMODEL SINCE SORTERS MAY HAVE REORDERED
        // THE ROWS

	// clear the most-recent-version cache here.
	m_rfoHash.clear();

        for( int i = 0; i < selRows.length; i++ )
        {
            int r = table_.convertRowIndexToModel( selRows[i] );
            SelectableTableObject rowObject = (SelectableTableObject) tableFilter_.getRowObject( selRows[i] );
            changeRowState( rowObject, doMark, r );
        }

        ( (AbstractTableModel) restoreTableModel_ ).fireTableDataChanged();
    }	// end of setMarked( int )

    /**
    *   Toggles the selection state of the currently-selected table row.
    */
    public void markRow()
    {
        // Only the first selected row is toggled; an empty selection is a no-op.
        int[] selRows = table_.getSelectedRows();
        if( selRows.length > 0 )
            changeRowSelection( table_.convertRowIndexToModel( selRows[0] ) );
    }

    /**
    *   Changes the selection state on the selected row.  Pops up a message if an attempt
    *   to select multiple versions of a given file is made.
    *
    *   @param selectedIndex the index of the selected row in the restore table.
    */
    private void changeRowSelection( int selectedIndex )
    {
        SelectableTableObject sto = (SelectableTableObject) tableFilter_.getRowObject( selectedIndex );
        // Rows with m_allowChange false ignore clicks.
        if( !((RestoreInfoObject) sto).m_allowChange )
            return;

        // A fully selected row is cleared; any other state, including partial, becomes fully
        // selected.
        if( sto.getSelectionState() == FULLY_SELECTED )
	{
	    sto.setSelectionState( DESELECTED );
	}
        else
        {
            // walk the newest to next list, if any one of the items is
            // marked, cancel this new selection.

            // directory items are only checked when doing a True Image Restore.
	    if( !sto.isContainer() || m_bDoingTrueImageRestore )
	    {
	       // The walk starts at the chain head and skips this object, so both older and newer
	       // versions are checked.
	       SelectableTableObject nextSto = sto.getFirst();
	       boolean alreadySelected = false;
	       while( !alreadySelected && nextSto != null )
	       {
		   if( nextSto != sto )
		   alreadySelected = ( nextSto.getSelectionState() != DESELECTED );
		   nextSto = nextSto.getNext();
	       }
	       // The new selection is refused and the row is left unchanged.
	       if( alreadySelected )
	       {
		   showSelectionDialog( sto.toString() );
		   return;
	       }
            }
            sto.setSelectionState( FULLY_SELECTED );
        }
        // DDO rows pass false so the change propagates only down through the DDO's contents.
        updateRowImage( sto, !(sto instanceof DirectoryDateObject) );

        // update the DDOs and any other versions of this row.
        if( m_bDoingTrueImageRestore )
            updateDDOImage( sto );
        // Buttons are refreshed after every change, including deselect.
        restoreTree.updateButtons();
    }
    // end of changeRowSelection( int )

    /**
    *   Returns the selected state of the DDO of the provided STO.
    */
    private int getDDOState( SelectableTableObject sto )
    {
        // Objects that do not provide a DDO report 0.
        int selectionState = DESELECTED;
	if( sto instanceof DDOProvider )
	{
	    DDOProvider ddop = (DDOProvider) sto;
	    selectionState = ddop.getDDO().getSelectionState();
	}
	return selectionState;
    }

    /**
    *   Updates the other versions of this STO, if doing a TIR operation.
    *
    *   @param sto the sto whose other versions need to be updated.
    *   @param bSelectable whether the other version are or are not selectable.
    */
    private void updateOtherVersions( SelectableTableObject sto,  boolean bSelectable )
    {
        // Every version in the chain except sto itself gets the flag; sto's own selectability is
        // untouched.
        SelectableTableObject nextSto = sto.getFirst();
        while( nextSto != null )
        {
            if( nextSto == sto )
            {
                nextSto = nextSto.getNext();
                continue;
            }
            ( (RestoreInfoObject) nextSto ).setSelectable( bSelectable );
            nextSto = nextSto.getNext();
        }
    }	// end of updateOtherVersions( )

    /**
    *   Updates the selectable state of all versions of the given STO's DDO.
    *
    *   @param sto the STO whose image we need to update.
    */
    private void updateDDOImage( SelectableTableObject sto )
    {
        // Only directory rows have a DDO version chain to recompute.
        if( !(sto instanceof RestoreDirectoryObject) )
          return;

        // now, scan all of the RDO's versions, and count how many are selected.
        // if no versions or 1 version is selected, then versions are selectable.
        // else, the version are not selectable.

        RestoreDirectoryObject rdo = (RestoreDirectoryObject) sto;
        DirectoryDateObject ddo = rdo.getDDO();

        // Counting covers the whole chain of DDO versions, starting at its head.
        SelectableTableObject nextSto = ddo.getFirst();
        int selectedRdoCount = 0;
        while( nextSto != null )
        {
            if( nextSto != sto )
            {
                if( nextSto.getSelectionState() != DESELECTED )
                    selectedRdoCount++;
            }
            nextSto = nextSto.getNext();
        }

        // now that we've counted, set the appropriate selectable state for all
        // items
        nextSto = ddo.getFirst();
        while( nextSto != null )
        {
            boolean bSelectable = false;
            // With none selected, all versions are selectable. With exactly one selected, only
            // selected versions stay selectable. With more than one, none is selectable.
            if( selectedRdoCount == 0 )
                bSelectable = true;
            else if( selectedRdoCount == 1
	    && ( nextSto.getSelectionState() != DESELECTED ) )
                bSelectable = true;
            nextSto.setSelectable( bSelectable );
            nextSto = nextSto.getNext();
        }
    }	// end of updateDDOImage( )

    /**
    *   Update the row image of the displayed files to reflect what the
    *   true state of their selection should be.
    *
    *   @param sto the sto whose image we need to update.
    */
    private void updateRowImage( SelectableTableObject sto )
    {
        updateRowImage( sto, true );
    }	// end of updateRowImage( 1 )

    /**
    *   Update the row image of the displayed files to reflect what the
    *   true state of their selection should be.
    *
    *   @param sto the sto whose image we need to update.
    *   @param bUpdateNode whether or not to update any node associated
    *   with this sto using the same rawBackedUp date as this row.
    */
    private void updateRowImage( SelectableTableObject sto, boolean bUpdateNode  )
    {
        // we have to update the node for the newest item in table being marked.
        Long rawBackedUp = ((RestoreInfoObject) sto).m_rawBackedUp;
        // The backup time is read before any recursion so the node updates below use this row's
        // version.
        RestoreTreeNode rtn = (RestoreTreeNode) sto.getTreeNode();

        if( sto instanceof DirectoryDateObject )
        {
            DirectoryDateObject ddo = (DirectoryDateObject) sto;

            // set the selection state of each of our ddo's "children".
            for( int i = 0; i < ddo.filesDirsBackedUp.size(); i++ )
            {
                // A DDO pushes its own state onto each backed-up child and recurses with false.
                // Children then update only their own row image and do not re-trigger a full node
                // update.
                RestoreInfoObject rio = (RestoreInfoObject) ddo.filesDirsBackedUp.elementAt( i );
                rio.m_selectionState = ddo.m_selectionState;
                updateRowImage( rio, false );	// only propagate down through the ddo
            }
        }
        else if (bUpdateNode)
        {
            // when we call this method (updateRowImage( sto, true )), all we're really doing
            // is updating the complete image of the sto's DDO (not ddo's children...some
            // slight recursion involved).
            if( sto instanceof DDOProvider )
            {
                // For a file inside a directory, the owning DDO's aggregate state is recomputed
                // from its children.
                DirectoryDateObject ddo = ((DDOProvider) sto).getDDO();
                ddo.updateState();
            }
        }

        // now that we know we're on a component in a ddo, set the image
        // for the tree node, just the ONE node....

        if( rtn != null )
            rtn.propagateSelectionsDownward( sto.getSelectionState(), ((RestoreInfoObject) sto).m_rawBackedUp );

        // Tree node updates are keyed by backup time, so only the matching version's image
        // changes. With true, the whole current node is refreshed for that time. With false, only
        // this row's image is set and the change is pushed up through parent nodes.
        if( bUpdateNode )
        {
            //now, update any corresponding row in the table, cuz we've changed something.
            RestoreTreeNode parent = (RestoreTreeNode) restoreTree.getCurrentNode();
            parent.updateNode( 1, rawBackedUp );
        }
        else	// just update the one item corresponding with this row.
        {
            RestoreTreeNode parent = (RestoreTreeNode) restoreTree.getCurrentNode();

            parent.setNodeImage( sto, rawBackedUp );
            parent.processSTO( sto.getSelectionState(), rawBackedUp );
            parent.propagateSelectionsUpward( sto.getSelectionState(), rawBackedUp );
        }

        // if doing a TIR op., act accordingly.
        if( m_bDoingTrueImageRestore )
        {
            // Other versions become selectable unless this one is fully selected.
            updateOtherVersions( sto, sto.getSelectionState() != FULLY_SELECTED );
        }
    }	// end of updateRowImage( 2 )

    /**
    *   Takes care of the actual selection of an already-selected cell within the table.
    *
    *   @param rowObject the displayed RestoreInfoObject.
    *   @param doMark nonzero if marking; zero if unmarking.
    *   @param selectedIndex the selected row.
    */
    protected void changeRowState( SelectableTableObject rowObject, int doMark, int selectedIndex )
    {
	table_.getModel();
	tableFilter_.convertRowIndexToModel( selectedIndex );

        // Both hashes are cleared on every call, so m_rfoHash holds at most this one row when it
        // is walked below.
        m_ddoHash.clear();
        m_rfoHash.clear();

        if( 0 != doMark )	// marking items.
        {
            // When marking, unselectable rows and rows already in state 2 are left as they are.
            if( !rowObject.isSelectable() )
                return;

            // check the already-select thing, so we don't
            // wind up selecting 100 items.

            if( FULLY_SELECTED == rowObject.getSelectionState() )
                return;

            // check if any other version are already selected...  if they are,
            // then we will have to choose the newest version.  This is not
            // always the case though, since other RDO's version's may be selected.

            if( rowObject instanceof DirectoryDateObject )
            {
                // DDO and container rows are set directly and never enter m_rfoHash, so the loop
                // below does nothing for them.
                rowObject.setSelectionState( FULLY_SELECTED );
                updateRowImage( rowObject, false );// update the icons in the node images, none for directories
            }
            else if( rowObject.isContainer() )      // dir or volume
            {
                rowObject.setSelectionState( FULLY_SELECTED );
                updateRowImage( rowObject );// update the icons in the node images

                if( m_bDoingTrueImageRestore )
                    updateDDOImage( rowObject );
            }
	    else
	    {
		// if already selected an older version of this row,
		// (only keep the newest enabled).
		String key = rowObject.getDisplayName();
		// Keyed by display name. If an entry exists, the row with the larger m_rawBackedUp, the
		// newer backup, is kept.
		RestoreInfoObject aOldRFO = (RestoreInfoObject) m_rfoHash.get( key );
		if( aOldRFO == null )
		    m_rfoHash.put( key, rowObject );
		// the desired item will always be the newest......
		else if(((RestoreInfoObject) rowObject).m_rawBackedUp
		                 > aOldRFO.m_rawBackedUp )
		    m_rfoHash.put( key, rowObject );
	    }

            // walk the hash.  if any objects are found with older versions selected already,
            // then show a warning instead of selecting them.

            for( Enumeration e = m_rfoHash.elements(); e.hasMoreElements(); )
            {
                // For each candidate, any other selected version in its chain cancels the
                // selection of this candidate only.
                SelectableTableObject s = (SelectableTableObject) e.nextElement();
                {
                    // walk the newest to next list, if any one of the items is
                    // marked, cancel this new selection - only cancel ithis item's version.

                    SelectableTableObject nextSto = s.getFirst();
		    // When a conflict is found, the warning is queued through CommonUtil.invokeLater
		    // rather than shown inside this walk.
		    boolean alreadySelected = false;
		    while( !alreadySelected && nextSto != null )
		    {
			if( s != nextSto )
			{
			    alreadySelected = ( nextSto.getSelectionState() != DESELECTED );
			}
			nextSto = nextSto.getNext();
		    }
		    // if another version is already selected, show a dialog.
		    if( alreadySelected )
			CommonUtil.invokeLater( new ShowSelectionTask( s.getDisplayName() ) );
		     else
		    {
			s.setSelectionState( FULLY_SELECTED );
			updateRowImage( s );              // update the icons in the node images
		    }
                }
            }
        }
        else	// deselect( unmarked ) the row.

        {
	    // Unmarking an already deselected row is a no-op.
	    if( DESELECTED == rowObject.getSelectionState() )
		return;

	    rowObject.setSelectionState( DESELECTED );

		// no fire here because the propagateSelections stuff repaints the selected container.
		if( rowObject instanceof DirectoryDateObject )
		{
		    // Same split as marking. DDOs propagate only downward. Other rows update the tree node
		    // and, in TIR mode, recompute directory version selectability.
		    updateRowImage( rowObject, false );// update - only propagate down through the ddo
		}
		else
		{
		    updateRowImage( rowObject );

		    if( m_bDoingTrueImageRestore )
			updateDDOImage( rowObject );	// check all versions for selectable...
		}
        }
        restoreTree.updateButtons();
    }	// end of changeRowState( 3 )

    /**
    *   Pops up a message saying that only one version of a given file may be selected
    *   at a time.
    */
    class ShowSelectionTask implements Runnable
    {
        private String filename;
        /**
         * Carries the display name so the dialog can be shown from a queued task.
         */
        public ShowSelectionTask( String s )
        {
            this.filename = s;
        }
        public void run()
        {
            showSelectionDialog( filename );
        }
    }
    // end of class ShowSelectionTask

    /**
    *   Pops up a message saying that only one version of a given file may be selected
    *   at a time.
    */
    private void showSelectionDialog( String displayName )
    {
        String displayString = Util.format( LocalizedConstants.ONLY_ONE_VERSION_MAY_BE_SELECTED, displayName );

        // The dialog is created once and reused. The text goes to the constructor on first use and
        // through setText afterwards.
        if( oneSelectionAllowedDlg == null )
        {
            Frame vFrame = Util.getFrame( this );
            if( vFrame != null )
            {
                /* Create warning dialog. */
                oneSelectionAllowedDlg = new AttentionDialog(
                vFrame, displayString, LocalizedConstants.LAB_MSGBOX, true );
                /* Attempt to resize the dialog.  */
                AttentionDialog.resizeDialog( oneSelectionAllowedDlg );
            }
            // Without a frame nothing is shown and no dialog is cached, so the next call tries
            // again.
            if( oneSelectionAllowedDlg == null )
                return;	// no frame to show the dialog in
        }
        else if( oneSelectionAllowedDlg.isVisible() )
        {   // already showing, cancel this request
            // A request arriving while the dialog is visible is dropped, so only the first message
            // of a burst is seen.
            return;
        }
        else	// not visible, just set the text.
            oneSelectionAllowedDlg.setText( displayString );

        // The position is reset to the top-left corner on every showing.
        oneSelectionAllowedDlg.setLocation( 0, 0 );

        oneSelectionAllowedDlg.setVisible( true );
    }	// end of showSelectionDialog( String )

    /**
    *   Allows drilling down to the underlying directory, if the row selected is
    *   a directory.
    */
    protected void doDrillDown()
    {
        // The selected view row is converted because sorting may reorder the view. Only container
        // rows drill down into their tree node.
        int selectedRow = table_.convertRowIndexToModel(table_.getSelectedRow());
        SelectableTableObject rowObject = (SelectableTableObject) tableFilter_.getRowObject(selectedRow);
        if( rowObject.isContainer() )
            restoreTree.selectNode( (RestoreTreeNode) rowObject.getTreeNode(), true );

    }	// end of doDrillDown()
}
