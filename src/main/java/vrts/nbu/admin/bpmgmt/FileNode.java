/*
 * Leaf node for one backup selection path inside a FileCollection. Edits are handed to the manager
 * using the parent collection, with the node arrays recast to FileNode arrays. Every add or remove
 * marks the related ServerFileCollection as stale before the tree changes. Images, icons and
 * renderers are static and shared by all instances.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;

public class FileNode extends BackupPolicyEndNode implements FileListModelConstants
{
    private static Image smallImage = Util.getImage(LocalizedConstants.URL_Gs_File);
    private static Image largeImage = Util.getImage(LocalizedConstants.URL_Gl_File);
    private static Icon smallIcon = new ImageIcon(smallImage);
    private static Icon largeIcon = new ImageIcon(largeImage);
    public static final String EX_INFORMATION_STORE_FILE = "Microsoft Exchange Server:\\Information Store";
    public static final String EX_DIRECTORY_FILE = "Microsoft Exchange Server:\\Directory";
    /**
     * Only index 1 is filled, in the static block, so index 0 stays null and any column past 1
     * throws.
     */
    private static final TableDataCellRenderer renderers[] = new TableDataCellRenderer[2];

    public FileNode(String filename)
    {
        super(filename);
        setOperationSet(FileNodeOperationSet.getSharedInstance());
    }

    public Image getSmallImage()
    {
        return smallImage;
    }

    public Image getLargeImage()
    {
        return largeImage;
    }

    public Icon getSmallIcon()
    {
        return smallIcon;
    }

    public Icon getLargeIcon()
    {
        return largeIcon;
    }

    public TableDataCellRenderer getTableCellRenderer(int column)
    {
        return renderers[column];
    }

    public Object getDisplayValueAt(int column)
    {
        // Column 0 shows the collatable path string, and every other column gets the node itself
        // for its renderer to draw.
        if(column == 0)
            return getCollatableNodeString();
        else
            return this;
    }

    public static FileNode getNewExchangeInformationStoreNode()
    {
        return new FileNode("Microsoft Exchange Server:\\Information Store");
    }

    public static FileNode getNewExchangeDirectoryNode()
    {
        return new FileNode("Microsoft Exchange Server:\\Directory");
    }

    public static FileNode[] castToFileNodeArray(BackupPolicyNode nodes[])
    {
        // System.arraycopy throws ArrayStoreException if any element is not a FileNode.
        FileNode fileNodes[] = new FileNode[nodes.length];
        System.arraycopy(nodes, 0, fileNodes, 0, nodes.length);
        return fileNodes;
    }

    public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view)
    {
        try
        {
            // A parent that is not a FileCollection is logged and skipped here, while insert below
            // casts the parent without this guard.
            manager.addNewChildNode((FileCollection)getParent(), view);
        }
        catch(ClassCastException _ex)
        {
            errorPrintln((new StringBuffer()).append("addNewChild(): exception casting parent of FileNode to FileCollection, this node = ").append(this).toString());
        }
    }

    public void insert(BackupPoliciesManager manager, BackupPolicyNode children[], BackupPoliciesView view)
    {
        manager.insertNode((FileCollection)getParent(), castToFileNodeArray(children), view);
    }

    public void change(BackupPoliciesManager manager, BackupPoliciesView view)
    {
        manager.changeNode(this, view);
    }

    public void delete(BackupPoliciesManager manager, BackupPolicyNode nodes[], BackupPoliciesView view)
    {
        manager.deleteNode(castToFileNodeArray(nodes), view);
    }

    public void addToParent(BackupPolicyParentNode parent)
    {
        // The parent's collection is used because this node is not attached yet, and it is marked
        // stale before attaching.
        ServerFileCollection collection = parent.getServerFileCollection();
        if(collection != null)
            collection.setStaleData(true);
        super.addToParent(parent);
    }

    public void addToParentBefore(BackupPolicyParentNode parent, BackupPolicyNode sibling)
    {
        ServerFileCollection collection = parent.getServerFileCollection();
        if(collection != null)
            collection.setStaleData(true);
        super.addToParentBefore(parent, sibling);
    }

    public void removeFromParent()
    {
        // This node's own lookup is used while it is still attached, so the stale flag is set
        // before removal.
        ServerFileCollection collection = getServerFileCollection();
        if(collection != null)
            collection.setStaleData(true);
        super.removeFromParent();
    }

    static 
    {
        renderers[1] = new ClassNameTableCellRenderer();
    }
}
