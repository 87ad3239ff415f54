/*
 * Restore-tree node for the boot files entry: it never counts as a registry key and shows one icon
 * shared by the class, loaded when the class initializes and left null if loading throws.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * The restore tree node class for the boot files
 */
public class RestorePCBootFilesNode extends RestoreTreeNode
{
    public RestorePCBootFilesNode(
        String         name,
        int            nodeType,
        RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
        this.argSupplier = argSupplier;
    }

    public boolean getIsARegistryKey()
    {
        return false;
    }

    private static ImageIcon image = null;

    static
    {
        try {
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_BOOTFILES);
        } catch (Exception e) {
        }
    }

    // The RestoreTreeNode method implemented
    public ImageIcon getImage()
    {
        return image;
    }

}
