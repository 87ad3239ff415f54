/*
 * Represents a directory entry in the backup browser. It reuses its parent's line parsing and
 * table row behaviour, but always reports itself as a container and shows one folder icon shared
 * by all instances. It also holds the tree node that the tree attaches to it through setTreeNode.
 */
package vrts.nbu.client.JBP;

import java.util.StringTokenizer;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTreeNode;

public class BackupDirectoryObject extends BackupFileObject implements LocalizedConstants {

    public BRTreeNode m_treeNode = null;
    private static ImageIcon folderImage = null;

    public BackupDirectoryObject(StringTokenizer tokens, String path, int selectionState) {
        super(tokens, path, selectionState);
        image = folderImage;
    }

    /**
     * Builds an entry from a path and name alone, so size and modification time keep their init
     * defaults. The collation key must be set here because the token-parsing step that normally
     * sets it is skipped.
     */
    public BackupDirectoryObject(String path, String name) {
        init();
        m_path = path;
        m_fileName = name;
        m_colKey = collator.getCollationKey(m_fileName);
        m_valid = true;
        image = folderImage;
    }

    public ImageIcon getImage() {
        return image;
    }

    public boolean isContainer() {
        return true;
    }

    public SelectableTreeNode getTreeNode() {
        return m_treeNode;
    }

    public void setTreeNode(SelectableTreeNode node) {
        m_treeNode = (BRTreeNode)node;
    }

    static {
        try {
            folderImage = new ImageIcon(URL_TR_DIR_CLOSED);
        }
        catch (Exception e) {}
    }
}
