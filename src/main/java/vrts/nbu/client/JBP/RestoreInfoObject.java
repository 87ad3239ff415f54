/*
 * Holds one backed-up file version taken from a split catalog line, and links the versions of one
 * name into a doubly linked chain ordered from newest to oldest backup time. The constructor
 * copies the needed catalog values. addVersion merges an entry into an existing chain and returns
 * the new head, and getFirst with getNext let the table walk that chain from the newest entry.
 * getRestoreInfo turns an entry back into a space-separated request line, optionally escaping
 * metacharacters in the name and growing the path length to match.
 */
package vrts.nbu.client.JBP;

import java.text.CollationKey;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.RowHandle;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

class RestoreInfoObject
    implements ClientConstants, SelectableTableObject, DDOProvider, LocalizedConstants, IconProvider
{
    /**
     * Positions in the split catalog line handed to the constructor; it reads only the positions
     * it needs, for example the size comes from SIZE2_FIELD, not SIZE1_FIELD.
     */
    public static int LENGTH_FIELD = 0;
    public static int GB_MASK_FFFF_FIELD = 1;
    public static int RAW_PART_SZ_FIELD = 2;
    public static int GB_SHIFT_16_FIELD = 3;
    public static int SIZE1_FIELD = 4;
    public static int FILENUM_FIELD = 5;
    public static int BLKNUM_FIELD = 6;
    public static int DEVICE_NUM_FIELD = 7;
    public static int IN_IMAGE_FIELD = 8;
    public static int MODE_FIELD = 9;
    public static int USERNAME_FIELD = 10;
    public static int GRPNAME_FIELD = 11;
    public static int SIZE2_FIELD = 12;
    public static int BTIME_FIELD = 13;
    public static int ATIME_FIELD = 14;
    public static int MTIME_FIELD = 15;
    public static int CTIME_FIELD = 16;
    public static int PATHLEN_FIELD = 17;
    public static int PATH_FIELD = 18;
    /**
     * Raw catalog strings kept unparsed so getRestoreInfo can write them back in catalog order.
     */
    public String m_lengthField;
    public String m_gbMaskField;
    public String m_rawPartField;
    public String m_gbShiftField;
    public String m_fileSize;

    /**
     * Display form of the size built from the shift, size and raw-part strings; its displayValue
     * is blanked when the modification time is zero.
     */
    public FileSize m_displayFileSize;
    public String m_fileNumField;
    public String m_blkNumField;
    public String m_devNumField;
    public String m_inImageField;
    public String m_pathLength;
    /**
     * getFullPath appends this name directly to m_path, so m_path has to end with its own
     * separator.
     */
    public String m_fileName;
    public String m_path;
    /**
     * The backup time orders the version chain; a zero modification time is replaced by notInit.
     */
    public Long m_rawModified;
    public Long m_rawBackedUp;
    /**
     * Date range written at the end of a restore line; both start at the backup time, and the
     * client root node overwrites them with the panel's range in seconds.
     */
    public long m_startDate;
    public long m_endDate;
    public int m_selectionState;
    public int m_fileType;
    protected boolean m_selectable = true;

    public boolean m_allowChange = true;

    /**
     * Chain links: m_newerVersion points toward the head (latest backup) and m_olderVersion toward
     * the tail; both are null for an entry not yet in a chain.
     */
    RestoreInfoObject m_newerVersion = null;
    RestoreInfoObject m_olderVersion = null;
    RowHandle m_rowHandle = null;
    /**
     * Owning directory object; addVersion detaches this entry from it when the entry duplicates a
     * backup time, and getDDOState reads its state.
     */
    DirectoryDateObject m_DDO = null;

    /**
     * addVersion gives a merged entry the key of the chain head it joins.
     */
    CollationKey m_colKey;

    protected ImageIcon image;
    protected javax.swing.Icon    icon_;
    /**
     * Row caches built lazily by getRowObjects and then reused, so later field changes do not show
     * in a cached row.
     */
    Object[] shortRowObjs = null;
    Object[] verboseRowObjs = null;
    public static final Long notInit = new Long(-1);

    private static final String SINGLE_QUOTE = "'";
    private static final String FILE_SEPARATOR = "/";

    /**
     * fields needs at least PATHLEN_FIELD + 1 entries and numeric strings at MTIME_FIELD and
     * BTIME_FIELD, or the index or the Long parse throws.
     */
    public RestoreInfoObject(String[] fields, String fileName, String path)
    {
        m_lengthField = fields[LENGTH_FIELD];
        m_gbMaskField = fields[GB_MASK_FFFF_FIELD];
        m_rawPartField = fields[RAW_PART_SZ_FIELD];
        m_gbShiftField = fields[GB_SHIFT_16_FIELD];
        m_fileSize = fields[SIZE2_FIELD];
        m_displayFileSize = new FileSize(m_gbShiftField, m_fileSize, m_rawPartField);

        m_fileNumField = fields[FILENUM_FIELD];
        m_blkNumField = fields[BLKNUM_FIELD];
        m_devNumField = fields[DEVICE_NUM_FIELD];
        m_inImageField = fields[IN_IMAGE_FIELD];
        m_pathLength = fields[PATHLEN_FIELD];
        m_fileName = fileName;
        m_path = path;
        m_rawModified = new Long(fields[MTIME_FIELD]);

        // A zero modification time is treated as missing: it becomes the notInit sentinel and the
        // size cell shows empty text.
        if (m_rawModified.longValue() == 0)
        {
            m_rawModified = notInit;
            m_displayFileSize.displayValue = "";
        }

        m_rawBackedUp = new Long(fields[BTIME_FIELD]);
        m_startDate = m_rawBackedUp.longValue();
        m_endDate = m_rawBackedUp.longValue();
    }

    public RestoreInfoObject() {}

    /**
     * Merges this entry into the chain headed by newObj and returns the resulting head. With a
     * chain 300→200→100, adding 150 walks to 100, the first older time, and links between 200 and
     * 100; adding 50 is appended after 100; adding 400 becomes the new head; adding 200 stops on
     * the matching entry and is not linked.
     */
    public RestoreInfoObject addVersion(RestoreInfoObject newObj)
    {
        boolean added = false;
        RestoreInfoObject nextObj;

        RestoreInfoObject head = newObj;
        m_colKey = newObj.m_colKey;

        // Entries no newer than the head go through the walk; strictly newer ones become the head
        // in the else branch.
        if (newObj.m_rawBackedUp.longValue() >= m_rawBackedUp.longValue())
        {
            // Insert this object into the version chain
            nextObj = newObj;

            // The walk moves to the second entry before comparing, so the head's own time is only
            // checked after the loop.
            while (nextObj.m_olderVersion != null)
            {
                nextObj = nextObj.m_olderVersion;

                if (nextObj.m_rawBackedUp.equals(m_rawBackedUp))
                {
                    break;
                }
                // If this object is newer than nextObj,
                // then insert it into this location in the chain
                else if (nextObj.m_rawBackedUp.longValue() < m_rawBackedUp.longValue())
                {
                    // Fix the pointers up
                    m_newerVersion = nextObj.m_newerVersion;
                    m_olderVersion = nextObj;
                    // nextObj was reached through an older link, so in a consistent chain its
                    // newer neighbour exists here.
                    nextObj.m_newerVersion.m_olderVersion = this;
                    nextObj.m_newerVersion = this;
                    added = true;
                break;
                }
            }

            // The walk ended on an entry with this backup time, so this entry is a duplicate: it
            // stays out of the chain and leaves its directory object.
            if (nextObj.m_rawBackedUp.equals(m_rawBackedUp))
            {
                if (m_DDO != null)
                {
                    m_DDO.removeElement(this);
                    m_DDO = null;
                }
            }
            else if (!added)
            {
                // No older time was found, so nextObj is the tail and this entry goes after it.
                nextObj.m_olderVersion = this;
                m_newerVersion = nextObj;
            }
        }
        else
        {
            // newObj has to be the current head, since only its newer link is set and this entry
            // gets no newer link.
            head = this;
            m_olderVersion = newObj;
            newObj.m_newerVersion = this;
        }
        return head;
    }

    /**
     * Walks the newer links up to the head, so the table can start from any version in the chain.
     */
    public SelectableTableObject getFirst()
    {
        RestoreInfoObject current = this;

        while (current.m_newerVersion != null)
        {
            current = current.m_newerVersion;
        }
        return current;
    }

    /**
     * Following older links gives newest-to-oldest order; null ends the walk.
     */
    public SelectableTableObject getNext()
    {
        return m_olderVersion;
    }

    public RowHandle getRowHandle()
    {
        return m_rowHandle;
    }

    public void setRowHandle(RowHandle handle)
    {
        m_rowHandle = handle;
    }

    /**
     * Copies the catalog values, times, sort key and file type into a fresh entry; links, row
     * handle, directory object, row caches and m_displayFileSize are not copied, so the copy
     * starts unlinked with a null display size.
     */
    RestoreInfoObject makeCopy()
    {
        RestoreInfoObject objCopy = new RestoreInfoObject();

        objCopy.m_lengthField = m_lengthField;
        objCopy.m_gbMaskField = m_gbMaskField;
        objCopy.m_rawPartField = m_rawPartField;
        objCopy.m_gbShiftField = m_gbShiftField;
        objCopy.m_fileSize = m_fileSize;
        objCopy.m_fileNumField = m_fileNumField;
        objCopy.m_blkNumField = m_blkNumField;
        objCopy.m_devNumField = m_devNumField;
        objCopy.m_inImageField = m_inImageField;
        objCopy.m_fileName = m_fileName;
        objCopy.m_path = m_path;
        objCopy.m_pathLength = m_pathLength;
        objCopy.m_rawModified = m_rawModified;
        objCopy.m_rawBackedUp = m_rawBackedUp;
        objCopy.m_startDate = m_startDate;
        objCopy.m_endDate = m_endDate;
        objCopy.m_colKey = m_colKey;
        objCopy.m_fileType = m_fileType;

        return objCopy;
    }

    /**
     * The line holds the nine catalog values, then path length and name, then start and end dates,
     * each separated by one space. The fileName argument is written, not m_fileName, and escaping
     * runs only when escapeMetas is set and this is not a RestoreFileObject.
     */
    public String getRestoreInfo(String fileName, boolean escapeMetas)
    {
        int numberOfEscapes = 0;
        StringBuffer escapedFileName = null;

         //Only objects that are not RestoreFileObjects are escaped here
        if (escapeMetas && (!(this instanceof RestoreFileObject)))
        {
            escapedFileName = new StringBuffer();
            // Returning the delimiters makes each metacharacter a one-character token of its own,
            // so the check below sees it alone and prefixes one backslash.
            StringTokenizer tokens = new StringTokenizer(fileName,CHARS_TO_ESCAPE,true);

             while (tokens.hasMoreTokens())
             {
                 String nextToken = tokens.nextToken();

                 //The following code is case senstive for the '\' char.
                 //Therefore the initial '\\' should NOT be changed without
                 //considering char case!!!
                 if ((CHARS_TO_ESCAPE.indexOf(nextToken)) >= 0)
                 {
                    escapedFileName.append("\\");
                    numberOfEscapes++;
                 }
                 escapedFileName.append(nextToken);
             }
        }
        StringBuffer status = new StringBuffer(80);
        status.append(m_lengthField);
        status.append(" ");
        status.append(m_gbMaskField);
        status.append(" ");
        status.append(m_rawPartField);
        status.append(" ");
        status.append(m_gbShiftField);
        status.append(" ");
        status.append(m_fileSize);
        status.append(" ");
        status.append(m_fileNumField);
        status.append(" ");
        status.append(m_blkNumField);
        status.append(" ");
        status.append(m_devNumField);
        status.append(" ");
        status.append(m_inImageField);
        status.append(" ");

        //Adjust the Length only if we
        //escaped the fileName in this method.
        if (numberOfEscapes > 0)
        {
            // One extra character per backslash: m_pathLength "12" with two escapes writes 14.
            // m_pathLength must parse as an integer on this path.
            status.append(String.valueOf((Integer.valueOf(m_pathLength).intValue() + numberOfEscapes)));
            status.append(" ");
            status.append(escapedFileName.toString());
        }
        else
        {
            // Also used when escaping was requested but no metacharacter occurred, so the stored
            // length and the caller's name go out unchanged.
            status.append(m_pathLength);
            status.append(" ");
            status.append(fileName);
        }

        status.append(" ");
        status.append(m_startDate);
        status.append(" ");
        status.append(m_endDate);

        return status.toString();
    }

    public String toString()
    {
        return m_fileName;
    }

    public CollationKey getKey()
    {
        return m_colKey;
    }

    public void setKey(CollationKey key)
    {
        m_colKey = key;
    }

    public int getSelectionState()
    {
        return m_selectionState;
    }

    public void setSelectionState(int newState)
    {
        m_selectionState = newState;
    }

    public int getFileType()
    {
        // m_fileType is not consulted; this class reports -1.
        return -1;
    }

    public boolean isSelectable()
    {
        return m_selectable;
    }

    public void setSelectable(boolean isSelectable)
    {
        m_selectable = isSelectable;
    }

    /**
     * getSmallIcon and getLargeIcon both route through this method, so a subclass overriding it
     * supplies both sizes.
     */
    public ImageIcon getImage()
    { return null; }

    /**
     * Sets the icon.
     * @param image the icon to be set
     */
    public void setImage(ImageIcon image)
    { this.image = image; }

    /**
     * @return the small icon to be used when representing this object
     */
    public javax.swing.Icon       getSmallIcon()
    { return getImage(); }

    /**
     * @return the large icon to be used when representing this object
     */
    public javax.swing.Icon       getLargeIcon()
    { return getSmallIcon(); }

    /**
     * This entry has no tree node, and setTreeNode ignores its argument.
     */
    public SelectableTreeNode getTreeNode()
    { return null; }

    public void setTreeNode(SelectableTreeNode n)
    { }

    public Object[] getRowObjects(boolean longForm)
    {
        Object[] row = null;
        if (longForm)
        {
            if (verboseRowObjs == null)
            {
            }
            row = verboseRowObjs;
        }
        else
        {
            //build the row for the basic (name + 3 fields) view
            if (shortRowObjs == null)
            {
                // The name cell is the object itself, rendered through toString, followed by
                // backup time, display size and modification time.
                shortRowObjs = new Object[4];
                shortRowObjs[0] = this;
                shortRowObjs[1] = m_rawBackedUp;
                shortRowObjs[2] = m_displayFileSize;
                shortRowObjs[3] = m_rawModified;
            }
            row = shortRowObjs;
        }
        return row;
    }

    public boolean isContainer()
    {
        return false;
    }

    public String getDisplayName()
    {
        return m_fileName;
    }

    public void setDisplayName(String name)
    {
        m_fileName = name;
    }

    public String getFullPath()
    {
        // No separator is added: path "/home/u/" and name "a.txt" give "/home/u/a.txt".
        return new StringBuffer().append(m_path).append(m_fileName).toString();
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public DirectoryDateObject getDDO()
    {
        return m_DDO;
    }

    public int getDDOState()
    {
        int state = DESELECTED;

        // This class implements DDOProvider, so the state always comes from getDDO(), and m_DDO
        // must be set before this call.
        if (this instanceof DDOProvider)
        {
            state = getDDO().getSelectionState();
        }

        return state;
    }
}
