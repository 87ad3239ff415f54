/*
 * A SwingTreeNode that also holds a selection state starting at DESELECTED, flags for table
 * membership, selectability and registry keys, a drive type starting at -1, and a stored
 * CollationKey. getImage and getNodeName turn the drive type and the registry flag into the icon
 * and text shown. The four icons are loaded once per class and shared by every node.
 */
package vrts.nbu.client.JBP;

import java.text.CollationKey;

import javax.swing.ImageIcon;

import vrts.common.utilities.SwingTreeNode;

public class JBPTreeNode extends SwingTreeNode
    implements LocalizedConstants, ClientConstants {

    public JBPTreeNode() {
        selState = DESELECTED;
        inTable = false;
        selectable = true;
        driveType = -1;
        isARegistryKey = false;
    }

    public void setSelState(int i) {
        selState = i;
    }

    public int getSelState() {
        return selState;
    }

    public void setInTable(boolean b) {
        inTable = b;
    }

    public boolean getInTable() {
        return inTable;
    }

    public void setDriveType(int i) {
        driveType = i;
    }

    public int getDriveType() {
        return driveType;
    }

    public void setSelectable(boolean b) {
        selectable = b;
    }

    public boolean getSelectable() {
        return selectable;
    }

    public CollationKey getKey() {
        return m_colKey;
    }

    public void setKey(CollationKey c) {
        m_colKey = c;
    }

    public void setIsARegistryKey(boolean b) {
        isARegistryKey = b;
    }

    public boolean getIsARegistryKey() {
        return isARegistryKey;
    }

    public ImageIcon getImage() {
        ImageIcon imageicon = null;
        // The registry flag is checked first, so a registry key gets registry_key whatever its
        // drive type. Drive types 3, 10 and 11 pick the other three icons; any other value,
        // including the default -1, returns null.
        if (isARegistryKey) {
            imageicon = registry_key;
        } else if (driveType == 3) {
            imageicon = fixed;
        } else if (driveType == 10) {
            imageicon = exchangeFolder;
        } else if (driveType == 11) {
            imageicon = storageGroup;
        }
        return imageicon;
    }

    public String getNodeName() {
        String s = getText();
        // Only drive type 10 has its text passed through FileUtil.UnixToExchangeName; every other
        // node returns getText() unchanged.
        if (driveType == 10) {
            s = FileUtil.UnixToExchangeName(s);
        }
        return s;
    }

    public int getNodeType() {
        return -1;
    }

    private int selState;
    private boolean inTable;
    private boolean selectable;
    private int driveType;
    private boolean isARegistryKey;
    protected static ImageIcon fixed = null;
    protected static ImageIcon registry_key = null;
    protected static ImageIcon exchangeFolder = null;
    protected static ImageIcon storageGroup = null;
    CollationKey m_colKey;

    static  {
        // Runs once when the class loads, building the shared icons from URL constants of the
        // implemented interfaces.
        registry_key = new ImageIcon(URL_TR_DIR_REG_KEY);
        fixed = new ImageIcon(URL_TR_DIR_DRIVE);
        exchangeFolder = new ImageIcon(URL_TR_DIR_EXCHANGE_FOLDERS);
        storageGroup = new ImageIcon(URL_TR_DIR_EXCHANGE_STORAGE_GROUPS);
    }
}
