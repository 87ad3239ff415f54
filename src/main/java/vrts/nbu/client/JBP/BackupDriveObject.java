package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * A fixed drive of a PC client (a drive letter such as "C") listed as an entry
 * of the backup table; it is shown with the drive icon.
 */
public class BackupDriveObject extends BackupDirectoryObject {

    private static ImageIcon driveImage = null;

    static {
        try {
            driveImage = new ImageIcon(URL_TR_DIR_DRIVE);
        }
        catch (Exception e) {}
    }

    /**
     * @param path the path of the parent, "" for a drive
     * @param name the drive letter; a name that does not start with a letter is not a valid
     *        drive (m_valid false)
     */
    public BackupDriveObject(String path, String name) {
        super(path, name == null ? "" : name);
        m_valid = m_fileName.length() > 0 && Character.isLetter(m_fileName.charAt(0));
        image = driveImage;
    }
}
