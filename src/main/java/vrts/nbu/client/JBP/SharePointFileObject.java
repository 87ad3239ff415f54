/*
 * Represents a SharePoint file in the restore data, reusing RestoreFileObject and overriding only
 * the placeholder copy, the file type and the display string.
 */
package vrts.nbu.client.JBP;

public class SharePointFileObject extends RestoreFileObject {


    public SharePointFileObject(String[] a_filepath, String a_blockList, String a_name, DirectoryDateObject a_parent) {
        super(a_filepath, a_blockList, a_name, a_parent);
    }

    private SharePointFileObject() {
        super();
    }

    /**
     * Returns a copy of this object with its version links cleared.
     */
    RestoreFileObject makePlaceHolder() {
        // Built through the private no-argument constructor, so every value comes from the
        // assignments below. Object-valued fields are assigned by reference and therefore stay
        // shared with this object.
        SharePointFileObject placeHolder = new SharePointFileObject();
        placeHolder.m_olderVersion = null;
        placeHolder.m_newerVersion = null;
        placeHolder.m_lengthField = m_lengthField;
        placeHolder.m_gbMaskField = m_gbMaskField;
        placeHolder.m_rawPartField = m_rawPartField;
        placeHolder.m_gbShiftField = m_gbShiftField;
        placeHolder.m_fileSize = m_fileSize;
        placeHolder.m_fileNumField = m_fileNumField;
        placeHolder.m_blkNumField = m_blkNumField;
        placeHolder.m_devNumField = m_devNumField;
        placeHolder.m_inImageField = m_inImageField;
        placeHolder.m_fileName = m_fileName;
        placeHolder.m_path = m_path;
        placeHolder.m_pathLength = m_pathLength;
        placeHolder.m_rawModified = m_rawModified;
        placeHolder.m_rawBackedUp = m_rawBackedUp;
        placeHolder.m_startDate = m_startDate;
        placeHolder.m_endDate = m_endDate;
        placeHolder.m_colKey = m_colKey;
        placeHolder.m_fileType =  m_fileType;
        return placeHolder;
    }

    public int getFileType(){
        // Reports SHAREPOINT_IMAGE whatever m_fileType holds, including the value makePlaceHolder
        // copies.
        return SHAREPOINT_IMAGE;
    }

    public String toString() {
        return FileUtil.ExchangeToUnixName(m_fileName);
    }

}
