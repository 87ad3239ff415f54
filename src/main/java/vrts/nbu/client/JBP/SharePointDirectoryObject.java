/*
 * Represents a SharePoint directory entry in the restore data, reusing RestoreDirectoryObject for
 * its fields and adding its own icon and display string. Instances come from the two public
 * constructors, from makeRestoreObject, or from makePlaceHolder. makeRestoreObject copies a
 * RestoreInfoObject's fields into a new object, and makePlaceHolder copies this object's fields.
 * Both copying methods leave the older and newer version links null.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

class SharePointDirectoryObject extends RestoreDirectoryObject implements
        LocalizedConstants {

    private static ImageIcon sharePointServer = null;

    static{
        // The icon is built once for the class. Any exception while building it is swallowed,
        // leaving sharePointServer null, in which case getImage returns null.
        try {
            sharePointServer = new ImageIcon(URL_TR_DIR_SHARE_POINT_SERVER);
        } catch (Exception e) {
        }
    }

    public SharePointDirectoryObject(String[] a_filepath, String a_blockList,
            String a_name, DirectoryDateObject a_parent) {
        super(a_filepath, a_blockList, a_name, a_parent);
    }

    public SharePointDirectoryObject(String a_name, int devIndex,
            RestoreTreeNode treeNode) {
        super(a_name, devIndex, treeNode);
    }

    private SharePointDirectoryObject() {
        super();
    }

    public static RestoreDirectoryObject makeRestoreObject(
            RestoreInfoObject a_fileInfo) {
        // Uses the private no-argument constructor and then sets each field from a_fileInfo, so
        // the result depends only on the copied fields. Object-valued fields are assigned by
        // reference and stay shared with a_fileInfo.
        SharePointDirectoryObject pseudo = new SharePointDirectoryObject();
        pseudo.m_olderVersion = null;
        pseudo.m_newerVersion = null;
        pseudo.m_lengthField = a_fileInfo.m_lengthField;
        pseudo.m_gbMaskField = a_fileInfo.m_gbMaskField;
        pseudo.m_rawPartField = a_fileInfo.m_rawPartField;
        pseudo.m_gbShiftField = a_fileInfo.m_gbShiftField;
        pseudo.m_fileSize = a_fileInfo.m_fileSize;
        pseudo.m_fileNumField = a_fileInfo.m_fileNumField;
        pseudo.m_blkNumField = a_fileInfo.m_blkNumField;
        pseudo.m_devNumField = a_fileInfo.m_devNumField;
        pseudo.m_inImageField = a_fileInfo.m_inImageField;
        pseudo.m_fileName = a_fileInfo.m_fileName;
        pseudo.m_path = a_fileInfo.m_path;
        pseudo.m_pathLength = a_fileInfo.m_pathLength;
        pseudo.m_rawModified = a_fileInfo.m_rawModified;
        pseudo.m_rawBackedUp = a_fileInfo.m_rawBackedUp;
        pseudo.m_startDate = a_fileInfo.m_startDate;
        pseudo.m_endDate = a_fileInfo.m_endDate;
        pseudo.m_colKey = a_fileInfo.m_colKey;
        pseudo.m_fileType =  a_fileInfo.m_fileType;
        return pseudo;
    }

    RestoreDirectoryObject makePlaceHolder() {
        // Unlike makeRestoreObject, the placeholder is built through the constructor that takes
        // the file name, device index 0 and this object's tree node. It then receives the same
        // field copies from this object, with the version links cleared.
        SharePointDirectoryObject placeHolder = new SharePointDirectoryObject(m_fileName, 0, m_treeNode);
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


    public ImageIcon getImage() {
        return sharePointServer;
    }

    public String toString() {
        return FileUtil.ExchangeToUnixName(m_fileName);
    }

}
