/*
 * Tree node for a single drive. The drive type passed at construction chooses the icon, and the
 * path is the node text followed by a colon and backslash.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

public class BackupPCRootNode extends BackupTreeNode {

    /**
     * Only setDriveType changes this field; the constructor uses its driveType argument for the
     * icon alone.
     */
    private int driveType = -1;
    protected ImageIcon driveImage = null;
    
    public BackupPCRootNode(String name, int driveType, int level, BRTreeNodeArgSupplier man) {
	super(name, level, man);
	
	// Types 2, 3, 4, 5 and 10 select the floppy, drive, network drive, CD-ROM and exchange-folder
	// icons; any other value gets the unknown-drive icon.
	switch(driveType) {
	case 2:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_FLOPPY);
	    break;
	case 3:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_DRIVE);
	    break;
	case 4:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_NET_DRIVE);
	    break;
	case 5:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_CDROM);
	    break;
	case 10:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_EXCHANGE_FOLDERS);
	    break;
	default:
	    driveImage = new ImageIcon(LocalizedConstants.URL_TR_DIR_UNKNOWN_DRIVE);
	    break;
	}

    }
    
    public String getPath() {
	StringBuffer path = null;
	this.argSupplier.getOVConfigurationDialog();
	OVConfigurationDialog.getFileSeparator();
	path = new StringBuffer();
	// For example, a node whose text is C yields the path C:\.
	path.append(getText()).append(":\\");
	return path.toString();
    }

    public void setDriveType(int driveType) {
	this.driveType = driveType;
    }

    public int getDriveType() {
	return this.driveType;
    }
    
    public ImageIcon getImage() {
	return driveImage;
    }
}
