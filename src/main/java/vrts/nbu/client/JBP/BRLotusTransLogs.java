/*
 * Tree node for backed-up transaction logs: it reports a fixed node type and shared icon, answers
 * every path request with the same token, and fills its table on load unless the inherited
 * expansion-load flag is set.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

public class BRLotusTransLogs extends BRTreeNode 
{
    private String m_backupTransLogs = "BACKUP_TRANSACTION_LOGS";
    private static ImageIcon transLogs = null;
    /**
     * Icon is built once per class; any failure leaves it null, which getImage then returns.
     */
    static
    {
        try
        {
            transLogs = new ImageIcon(  LocalizedConstants.URL_TR_DIR_TRANS_LOGS );
        }
        catch ( Exception e ){}
    }
    
    public BRLotusTransLogs( String display, int nodeType, BRTreeNodeArgSupplier api )
    {
        super( display, nodeType, api );
    }

    public int getNodeType()
    {
        return LOTUS_NOTES_TRANS_LOGS;
    }

    public ImageIcon getImage()
    {
        return transLogs;
    }

    public String getPath()
    {
    	return m_backupTransLogs;
    }

    public String getPath(String serverName) {
      return m_backupTransLogs;
    }


    /**
     * The node is marked loaded even when table loading is skipped.
     */
    public  void loadNode()
    {
        if ( !m_expansionLoad )
        {
            loadInTable();
        }                  
        loaded = true;
    }
}
