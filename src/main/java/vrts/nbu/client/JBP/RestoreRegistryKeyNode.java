package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * Registry key node. All its children are also key nodes, so a whole subtree shares this class and
 * icon.
 */
public class RestoreRegistryKeyNode extends RestoreTreeNode
{
    /**
     * Icon shown for registry key nodes.
     */
    protected static ImageIcon image = null;

    static {
        // If loading fails the exception is swallowed, and getImage returns null.
        try {
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_REG_KEY);
        } catch (Exception e) {
            
        }
    }

    /**
     * 
     * @param nodelabel The label of this node.
     * @param argSupplier The object that has our backward pointer and allows us to
     *                    fetch application services.
     */
    public RestoreRegistryKeyNode(String nodelabel, RestoreTreeNodeArgSupplier argSupplier)
    {
        // Key nodes have no drive, so -1 is passed.
        super(nodelabel, -1, argSupplier);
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

	/*
	 * Returns the icon for registry key nodes.
	 * 
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getImage()
	 */
	public ImageIcon getImage()
	{
		return image;
	}
}
