package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * The restore tree node class RestoreLotusTransLogs node
 */
public class RestoreLotusTransLogs extends RestoreTreeNode {

    /**
     * Constructor *
     * @param name the node label
     * @param nodeType the node type
     * @param argSupplier the supplier of the node arguments
     */
    public RestoreLotusTransLogs(
        String      name,
        int         nodeType,
        RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
        // Not checkable itself.
        setSelectable(false);
    }

    /**
     * An int accessor to returns the
     * type of the node
     * @return an int representing the Lotus Notes transaction logs type
     */
    public int getNodeType()
    {
        // Returned regardless of the nodeType given to the constructor.
        return LOTUS_NOTES_TRANS_LOGS;
    }

    private static ImageIcon transLogs = null;

    static
    {
        try {
            // A load failure is swallowed and getImage then returns null.
            transLogs = new ImageIcon(LocalizedConstants.URL_TR_DIR_TRANS_LOGS);
        } catch (Exception e) {
        }
    }

    // The vrts.common.swing.IconProvider interface method implemented
    public ImageIcon getImage()
    {
        return transLogs;
    }
}
