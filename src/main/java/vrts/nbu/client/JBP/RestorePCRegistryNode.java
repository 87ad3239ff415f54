/*
 * Restore-tree node for a registry folder: it reports itself as a registry key, shares one icon
 * loaded when the class initializes, and turns every child into a RestoreRegistryKeyNode.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * The restore tree node class RestorePCRegistryNode
 */
public class RestorePCRegistryNode extends RestoreTreeNode
{
    protected static ImageIcon image = null;

    static
    {
        try {
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_REGISTRY);
        } catch (Exception e) {
        }
    }

    public RestorePCRegistryNode(
        String         name,
        int            nodeType,
        RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
    }

    public boolean getIsARegistryKey()
    {
        return true;
    }

    // The RestoreTreeNode method implemented
    public ImageIcon getImage()
    {
        return image;
    }

    // Create the invisible child nodes
    protected SelectableTreeNode createChildNode(SelectableTableObject child)
    {
        // Table objects are reduced to their display name, so both overloads build the same kind
        // of node whatever the child's type.
        return createChildNode( child.getDisplayName() );
    }

    // Create the invisible child nodes
    protected SelectableTreeNode createChildNode(String folder)
    {
        // The folder name becomes the key node's label as given, with no filtering by prefix or
        // type.
        return new RestoreRegistryKeyNode(folder, argSupplier);
    }
}
