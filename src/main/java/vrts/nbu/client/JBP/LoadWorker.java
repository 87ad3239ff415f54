/*
 * Loads a tree node's children from the server and applies the result to the owning node.
 * construct issues the request and keeps the packet in srp; finished then reads it. On status 0,
 * finished snapshots the owner's existing child directories and selections, rebuilds the node's
 * object array from the server lines, and rebuilds the tree only when that array is non-empty.
 * Status 227 shows the no-files dialog and other statuses show an error.
 */
package vrts.nbu.client.JBP;

import java.util.Hashtable;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingWorker;

class LoadWorker extends SwingWorker {
    /**
     * Reset to false by the constructor and init. When true, finished skips the packet and
     * re-registers the owner's child loader.
     */
    boolean loadInterrupted;
    boolean inTable;
    BRTreeNode nodeToLoad;
    ServerRequestPacket srp;
    Object[] data;
    OVConfigurationDialog m_ovcd;
    private final RestoreTreeNode owner;

    public LoadWorker(RestoreTreeNode owner_,OVConfigurationDialog ovcd, 
    		BRTreeNode nodeToLoad, boolean inTable) {
        owner = owner_;
        loadInterrupted = false;
        srp = null;
        m_ovcd = ovcd;
        this.inTable = inTable;
        this.nodeToLoad = nodeToLoad;
    }

    public void init() {
        loadInterrupted = false;
    }

    public Object construct() 
    {
        srp = nodeToLoad.loadData(null, null);
        return srp;
    } 
        
    public void finished()
	{
        if (! loadInterrupted) 
        {
            if (srp != null)
	        {
            	if (srp.statusCode == 0)
                {
            		// Filled before createNodeSTOArray replaces the object array, so
            		// loadTreeFromRFO can reuse old directory nodes by display name and restore
            		// selections keyed by name plus backup date.
            		Hashtable existingNodes = new Hashtable();
                    Hashtable selectedFiles = new Hashtable(); 

                    owner.getExistingNodesAndSelectedFiles( existingNodes, selectedFiles );

                    // if we get the right number of folders created, then go ahead with loading
                    if ( 0 < nodeToLoad.createNodeSTOArray( srp.dataFromServer ) )
                    {    
                        owner.loadTreeFromRFO( existingNodes, selectedFiles ); 
                    }
                    // Set even when the server returned no entries.
                    owner.loaded = true;
                    
                    // update the table if we were asked to
                    if ( !owner.m_expansionLoad && inTable )
                    {
                    	owner.loadInTable();
                    } // endif
                } 
            	else
            	{
                    if (srp.statusCode == 227)
                    	((RestoreTree)owner.argSupplier.getTreePanel()).showNoFilesDialog();
                    else
                    	((RestoreTree)owner.argSupplier.getTreePanel()).showErrorDlg( ((RestoreTree)owner.argSupplier.getTreePanel()).
                    			getErrorMessage( srp ) );
                }
	        }
        } 
        else 
        {
            owner.registerChildNodeLoader(owner.argSupplier.getTreePanel(), owner.argSupplier.getTree(), false);

        } // endelse


        // A load that is not for the table toggles selection. FULLY_SELECTED becomes DESELECTED;
        // any other state, such as SOME_SELECTED, becomes FULLY_SELECTED. This also runs after a
        // failed or interrupted load.
        if ( ! inTable ) 
        {
            int updateState = SelectableTreeNode.FULLY_SELECTED;
            if ( owner.getSelectionState() == SelectableTreeNode.FULLY_SELECTED )
            {
                updateState =  SelectableTreeNode.DESELECTED;
            } // endif
           
            RestoreTreeNode.m_selectedFromTree = true;
            owner.setNodeSelectionFromTree( updateState );
            RestoreTreeNode.m_selectedFromTree = false;
        } // endif

        // clear the SRP now that the node is loaded
       	owner.setSRP( null );
        // The cursor and actions turned off by loadNode are restored on every path.
        owner.argSupplier.getPanel().setWaitCursor( false );
        owner.argSupplier.getPanel().enableActions( true );

    } // end method

} // end class
