package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * Root of the system state tree. Each child's node class is chosen from its label.
 */
public class RestorePCSystemStateRootNode extends RestoreTreeNode
{
	private static ImageIcon image = null;
	
	static
	{        
	    // If the icon fails to load, image stays null.
	    try
	    {
	        image = new ImageIcon(LocalizedConstants.URL_TR_DIR_SYSSTATE);        
	    }
	    catch(Exception e)
	    {       
	    }
	}
	
	public RestorePCSystemStateRootNode(String nodelabel, int drivetype, RestoreTreeNodeArgSupplier anArgSupplier)
	{
	    super(nodelabel, drivetype, anArgSupplier);
		this.argSupplier = anArgSupplier;
	}

	/**
	 * Overriding the RestoreTreeNode method of the same name
	 * which is part of the interface between the right-panel (the
	 * table) and the left-hand panel (the tree)
	 * 
	 * @return false
	 */
	public boolean getIsARegistryKey()
	{
		return false;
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
        RestoreTreeNode child = null;
       
		// "Registry" and "Boot_Files" must match exactly, while "COM+" is a prefix match. Case
		// matters, and any other label gets a plain RestoreTreeNode. Every child has drive type
		// -1.
		if (childText.equals("Registry"))
		{
		    child = new RestorePCRegistryNode("Registry", -1, argSupplier);
		}
		else if(childText.equals("Boot_Files"))
		{		    
		    child = new RestorePCBootFilesNode(childText, -1, argSupplier);
		}	
		else if(childText.startsWith("COM+"))
		{		    
		    child = new RestorePCComClassNode(childText, -1, argSupplier);
		}
		else 
		{
	       child = new RestoreTreeNode(childText, -1, argSupplier);
		}
        return child;
    }

}
