package vrts.nbu.client.JBP;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * Root of the registry tree. It is never selectable and every child is a RestoreRegistryKeyNode;
 * oldRoot switches both the node name and the node type.
 */
public class RestorePCRegistryRootNode extends RestoreTreeNode
{

	protected static ImageIcon image = null;
	private boolean oldRoot = false;
	
	/**
	 * If the icon fails to load, the exception is swallowed and getImage returns null.
	 */
	static
	{        
	    try
	    {
	        image = new ImageIcon(LocalizedConstants.URL_TR_DIR_REGISTRY);        
	    }
	    catch(Exception e)
	    {       
	    }
	}
	
	public RestorePCRegistryRootNode(String nodelabel, int drivetype, RestoreTreeNodeArgSupplier argSupplier, boolean oldRoot)
	{
	    super(nodelabel, drivetype, argSupplier);
	    setSelectable( false );
	    this.oldRoot = oldRoot;
	}

	/**
	 * Always return false because this node is never selectable
	 */
	public boolean getSelectable()
	{
		return false;
	}
	
	/**
	 * Overriding the RestoreTreeNode method of the same name
	 * which is part of the interface between the right-panel (the
	 * table) and the left-hand panel (the tree)
	 * 
	 * @return true
	 */
	public boolean getIsARegistryKey()
	{
		return true;
	}

	/*
	 * Return an image that will always be the same for this node id
	 * 
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getImage()
	 */
	public ImageIcon getImage()
	{
		return image;
	}

	/*
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getNodeName()
	 */
	public String getNodeName()
	{		
	    // With oldRoot the name stays empty; otherwise it is the label after a slash, so
	    // "Registry" gives "/Registry".
	    String nodeName = "";
	    
		if (!oldRoot)
		    nodeName = new StringBuffer().append("/").append(getText()).toString();
		
        return nodeName;
	}

	/*
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getNodeType()
	 */
	public int getNodeType()
	{
	    // 5 when oldRoot is set, 4 otherwise.
	    int nodeType = PCREGROOT_OLD;
	    if (!oldRoot)
	        nodeType = PCREGROOT;
	    
	    return nodeType;
	}

    /*
     * @see vrts.nbu.client.JBP.RestoreTreeNode#getPath()
     */
    public String getPath()
    {
        return "/";
    }

    /*
     * @see vrts.nbu.client.JBP.RestoreTreeNode#createChildNode(vrts.common.utilities.SelectableTableObject)
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject object)
    {
        return createChildNode(object.getDisplayName());
    }

    /*
     * @see vrts.nbu.client.JBP.RestoreTreeNode#createChildNode(java.lang.String)
     */
    protected SelectableTreeNode createChildNode(String childText)
    {
       
    	return new RestoreRegistryKeyNode(childText, argSupplier);
    }
    
    
    /**
	 * Loads the data and keeps only the entries whose second path
	 * component starts with "HKEY_".
	 *
	 * @param machine the machine to load from
	 * @param extraDataKey extra data passed on to the superclass
	 * @return a packet with the filtered entries, or null if none were loaded
	 */
	protected ServerRequestPacket loadData( String machine, Object extraDataKey )
	{
		// The superclass fills filesSRP; its return value is not used here.
		super.loadData(machine, extraDataKey);
        ServerRequestPacket srp = null;
        
        if (filesSRP != null)
        {
            try
            {         
            
	            Vector <String> selectedEntries = new Vector <String> ();
	            //try modifying tree to have the path to HKEY_ ...
	            for (int i = 0; i < filesSRP.dataFromServer.length; i++)
	            {
	                // StringTokenizer skips the leading slash, so "/host/HKEY_USERS/x" yields
	                // "host" first and "HKEY_USERS" second.
	                StringTokenizer tokenizer = new StringTokenizer(filesSRP.dataFromServer[i], "/");
	                // An entry with no components throws here, and the outer catch then makes the
	                // whole load return null.
	                tokenizer.nextToken();
	                String token ="/";
	                // An entry with a single component has no second token. The "/" fallback never
	                // matches "HKEY_", so that entry is dropped.
	                try
	                {
	                    token = tokenizer.nextToken();
	                }
	                catch(Exception e)
	                {
	                    token = "/";
	                }
	                
	                if (token.startsWith("HKEY_"))
	                {                    
	                    selectedEntries.addElement(filesSRP.dataFromServer[i]);
	                }                
	            }
	            
	            // This is an empty array when nothing matches. The result is null only when
	            // filesSRP is null or an exception was thrown.
	            String[] tmp = new String[selectedEntries.size()];
	            selectedEntries.copyInto(tmp);
	            // Only dataFromServer is set on the returned packet.
	            ServerRequestPacket rootLevelSRP = new ServerRequestPacket();
	            rootLevelSRP.dataFromServer = tmp;
	            srp = rootLevelSRP;
            }
            catch(Exception e)
            {            	
            }
        }
        return srp;        
    }

}
