package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

/**
 * Drive root node whose icon is fixed by the drive type given at construction.
 */
public class RestorePCRootNode extends RestoreTreeNode {

    /**
     * Store drive type for later use.
     */
    private int driveType = -1;		
	protected ImageIcon driveImage = null;
	
	/**
	 * systemtype goes to the superclass. drivetype only picks the icon and is not stored, so
	 * getDriveType returns -1 until setDriveType is called.
	 */
	public RestorePCRootNode(String nodelabel, int drivetype, int systemtype, RestoreTreeNodeArgSupplier anArgSupplier)
	{
	    super(nodelabel, systemtype, anArgSupplier);
	   
		// Only 2, 3, 4, 5 and 10 have their own icons. Any other value falls back to the
		// unknown-drive icon.
		switch( drivetype )
		{
			case 2:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_FLOPPY );
				break;
			case 3:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_DRIVE );
				break;
			case 4:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_NET_DRIVE );
				break;
			case 5:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_CDROM );							
				break;
			case 10:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_FOLDERS );
				break;
			default:
				driveImage = new ImageIcon( LocalizedConstants.URL_TR_DIR_UNKNOWN_DRIVE );
				break;
		}		
	}
    
    /*
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getPath()
	 */
    public String getPath()
    {
	    argSupplier.getOVConfigurationDialog();
        OVConfigurationDialog.getFileSeparator();        
        StringBuffer sb = new StringBuffer();
        // The path is always the label between forward slashes, so "C:" gives "/C:/".
        sb.append( new StringBuffer().append("/").append(getText()).append("/").toString() );
        
       return sb.toString();
    }
       
    /**
     * The drive types are static ints
     * 
     * @param drivetype the drivetype to be associated with this node
     */
    public void setDriveType(int drivetype)
    {
        driveType = drivetype;
    }
    
    /**
     * The drive types are static ints
     *
     * @return the drivetype to be associated with this node
     */
    public int getDriveType()
    {
        return driveType;
    }
    
	/*
	 * Overriding the RestoreTreeNode method of the same name
	 * which is part of the interface between the right-panel (the
	 * table) and the left-hand panel (the tree)
	 * 
	 * @see vrts.nbu.client.JBP.RestoreTreeNode#getImage()
	 */
	public ImageIcon getImage()
	{
		return driveImage;
	}
	
}
