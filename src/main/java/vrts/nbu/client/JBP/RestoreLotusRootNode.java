package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * The restore tree node class RestoreLotusRootNode node
 */
public class RestoreLotusRootNode extends RestoreTreeNode {

    /**
     * Constructor *
     * @param name the node label
     * @param nodeType the node type
     * @param argSupplier the supplier of the node arguments
     */
    public RestoreLotusRootNode(
        String      name,
        int         nodeType,
        RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
        // This root has no checkbox; getSelectable also returns false.
        setSelectable(false);
    }

    public boolean getIsARegistryKey()
    {
        return false;
    }

    /**
     *
     * @return An identifier which represents the type of this node
     */
    public int getNodeType()
    {
        return LOTUS_NOTES_ROOT;
    }

    protected static ImageIcon image = null;

    static
    {
        try {
            // A load failure is swallowed and getImage then returns null.
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_LOTUS_NOTES);
        } catch (Exception e) {
        }
    }

    // The vrts.common.swing.IconProvider interface method implemented
    public ImageIcon getImage()
    {
        return image;
    }

    public boolean getSelectable()
    {
        return false;
    }

    public String getPath()
    {
        return "/";
    }

    /**
     * A reimplemented method from parent.
     * Drives become fixed drive nodes and the transaction logs
     * get their own node type
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject child)
    {
        RestoreTreeNode node;

        // The name comparison is exact and case-sensitive, and the display name must not be null.
        if (child instanceof BackupDriveObject)
        {
            node = new RestorePCRootNode(
                    child.getDisplayName(),
                    FIXED_DRIVE,
                    -1, argSupplier);
        }
        else if ((child.getDisplayName()).equals(
            "Transaction Logs"))
        {
            node = new RestoreLotusTransLogs(
                    "Transaction Logs",
                    -1, argSupplier);
        }
        else
        {
           node = (RestoreTreeNode)super.createChildNode(child);
        }

        return node;
    }

    /**
     * Same value as FIXED_DRIVE in RestorePCClientRootNode.
     */
    private static final int FIXED_DRIVE = 3;
}
