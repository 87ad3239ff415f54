package vrts.nbu.client.JBP;

import java.text.CollationKey;
import java.text.Collator;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.RowHandle;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

public class BackupFileObject implements ClientConstants, SelectableTableObject, IconProvider {

    /**
     * One shared collator builds the locale-aware keys that listings are sorted by.
     */
    protected static final Collator collator = Collator.getInstance();

    /**
     * A shared zero value, used as the default size and modified time of every new entry.
     */
    public static final Long defMod = new Long(0);

    public String m_fileName;

    public Long m_fileSize;
    public Long m_rawModified;

    public String m_path;

    public int m_fileType;
    public int m_selectionState;

    public boolean m_valid;

    protected ImageIcon image;
    CollationKey m_colKey;
    Object[] rowObjs = null;

    public BackupFileObject() {
        init();
    }

    public BackupFileObject(StringTokenizer tokens, String path, int selectionState) {
        init();
        processTokens(tokens, path, selectionState);
    }

    /**
     * line is the first token of the listing line. A leading "l" gives type 8 and a line with no
     * "r" gives type 7. Otherwise the type stays -1 and is derived from the name.
     */
    public BackupFileObject(String line, StringTokenizer tokens, String path, int selectionState) {
        init();
        // entries starting with "l" and entries without an "r" get a fixed file type
        if (line.startsWith("l"))
            m_fileType = LINK_IMAGE;
        else if (line.indexOf("r") == -1)
            m_fileType = NO_READ_IMAGE;

        processTokens(tokens, path, selectionState);

    }

    /**
     * Private routine that the other constructors call to process the tokens passed in.
     */
    private void processTokens(StringTokenizer tokens, String path, int selectionState) {
        // After the first token come two skipped fields, the size, the modified time in
        // milliseconds and then the name. A missing field or a non-numeric number throws out of
        // the constructor.
        tokens.nextToken();
        tokens.nextToken();  // skip the next two fields

        m_fileSize   = new Long(tokens.nextToken());
        // Milliseconds are cut to whole seconds: 5999 becomes 5.
        m_rawModified = new Long(Long.parseLong(tokens.nextToken()) / 1000L);
        // An empty delimiter set returns the whole rest of the line, so names with spaces stay
        // intact. It also keeps the one leading space, which the next step drops.
        m_fileName = tokens.nextToken(""); // whatever's left

        // get rid of blank character left in front
        m_fileName = m_fileName.substring(1);
        m_colKey   = collator.getCollationKey(m_fileName);

        m_path     = path;
        // Only the fully selected state (2) is inherited from the parent; any other value leaves
        // the entry at 0.
        if (selectionState == FULLY_SELECTED)
            m_selectionState = selectionState;

        // need to do this the first time the object is constructed.
        // To deal with formatting issues, it's better to do it here
        // rather than later during render and sort operations.
        getFileType();

        // assume that an object must have a name to be valid
        m_valid = true;
    }

    protected void init() {
        m_fileType      = -1;
        m_fileName      = "";
        m_fileSize      = defMod;
        m_rawModified   = defMod;
        m_path          = "";
        m_selectionState = DESELECTED;
        m_valid          = false;
    }

    public String toString() {
        return m_fileName;
    }

    public CollationKey getKey() {
        return m_colKey;
    }

    public int getSelectionState() {
        return m_selectionState;
    }

    public void setSelectionState(int state) {
        m_selectionState = state;
    }

    public void setFileType(int type) {
        m_fileType = type;
    }

    /**
     * -1 means not yet known; the type is derived from the name once and then cached.
     */
    public int getFileType() {
        if (m_fileType == -1)
            m_fileType = FileUtil.getFileType(m_fileName);
        return m_fileType;
    }

    public String getDisplayName() {
        return m_fileName;
    }

    public void setDisplayName(String name) {
        m_fileName = name;
    }

    public SelectableTreeNode getTreeNode() {
        return null;
    }

    public void setTreeNode(SelectableTreeNode node) {
    }

    /**
     * The row array is built on the first call and reused. Later changes to size or modified time
     * do not show in it.
     */
    public Object[] getRowObjects(boolean prepareForRender) {
        if (rowObjs == null) {
            rowObjs = new Object[3];
            rowObjs[0] = this;
            rowObjs[1] = m_fileSize;
            rowObjs[2] = m_rawModified;
        }
        return rowObjs;
    }

    public boolean isContainer() {
        return false;
    }

    /**
     * Is item selectable?.
     * Always returns true here.
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * Does nothing; the item always stays selectable.
     */
    public void setSelectable(boolean selectable) {
    }

    public SelectableTableObject getFirst() { return this; }
    public SelectableTableObject getNext() { return null; }

    /* --IconProvider interface -----------------------------------------*/

    public ImageIcon getImage() {
        // The icon is looked up from the file type on first use and then kept.
        if (image == null)
            image = FileUtil.getImageForFileType(getFileType());
        return image;
    }

    public void setImage(ImageIcon icon) {
        image = icon;
    }

    public Icon getSmallIcon() {
        return getImage();
    }

    public Icon getLargeIcon() {
        return getSmallIcon();
    }

    public RowHandle getRowHandle() {
        return null;
    }

    public void setRowHandle(RowHandle rowHandle) {
    }

}
