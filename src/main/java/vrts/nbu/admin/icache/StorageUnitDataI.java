package vrts.nbu.admin.icache;

import java.awt.Image;

import javax.swing.ImageIcon;

import vrts.common.utilities.framework.ConfigInfoInf;

/**
 * Interface for classes that run off of storage units data.
 *  
 */
public interface StorageUnitDataI extends ConfigInfoInf {
    public String getLabel();
    public void setLabel(String label);
    
    /**
     * Get the sudata type for this storage unit.
     * @return the sudata type for this storage unit.
     */
    public StorageUnitDataTypeI getSUDataType();
    
    /**
     * Get the sudata type ID for this storage unit.
     * @return the sudata type ID for this storage unit.
     */
    public int getSUDataTypeID();
    
    /**
     * Get the master server name for this storage unit.
     * @return the master server name this storage unit.
     */
    public String getMasterServerName();

    public Image getSmallImage ();
    
    public Image getLargeImage ();
    
    public ImageIcon getSmallImageIcon ();
    
    public ImageIcon getLargeImageIcon ();
}
