package vrts.nbu.admin.mediamgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.VolumeInfo;

/**
 * A table model for storing VolumeInfo objects.
 */
public class ChangeVolumeTableModel extends BaseInfoTableModel implements
    LocalizedConstants, MediaManagerMgmtConstants {

    /**
     * Row data, and null until setData is called. While it is null the table reports zero rows.
     */
    private VolumeInfo[] volumes_ = null;

    public static final ImageIcon image_ = new ImageIcon(Util.getImage(
            Util.getURL(GF_volume)));


   /**
    * Set the list of info-objects.
    * @param infoArray the array of objects to be used as row-data
    */
    public void setData(VolumeInfo[] infoArray) {
        // A copy of the reference is kept here as well as in the base class, because the row
        // accessors below index this array directly.
        volumes_ = infoArray;
        super.setData(infoArray);
    }
    /**
     * Get the small icons for the tree component
     */
    public Icon getSmallIcon(int where) {
        // Every row gets this same shared icon, and where is ignored.
        return image_;
    }

    /**
     * Get the large icons for the tree component
     */
    public Icon getLargeIcon(int where) {
        return getSmallIcon(where);
    }

    // NB: The following class column information is used as part of a variety
    // of tasks, not the least of which is sorting.
    public Class getColumnClass(int colNum) {
        // Classes to handle sorting based on column type
        switch (colNum) {
        // These column numbers must match the order used in getValueAt, columnIDs and
        // columnHeaders. Returning Integer and Date lets sorting compare numbers and dates rather
        // than their text.
        case 3: // Max Mounts
        case 6: // Cleanings Remaining
            return Integer.class;
        case 4: // Expiration Date
            return java.util.Date.class;
        default:
            return Object.class;
        }
    }

    /**
     *  Return the number of rows (volumes)
     */
    public int getRowCount() {
        if (volumes_ == null) {
            return 0;
        }
        return volumes_.length;
    }

    /**
     *  Return the number of columns
     */
    public int getColumnCount() {
        // Must equal the length of columnIDs and columnHeaders, which are indexed by column number
        // with no bounds check.
        return 7;
    }

    /**
     * Return the title of the specified column number
     */
    public String getColumnName(int column) {
        return columnHeaders[column];
    }

    /**
     *  return the data for this tab
     */
    public Object getValueAt(int row, int col) {

        Object valueAt = " ";
        switch (col) {
        case 0:
            valueAt = volumes_[row].getMediaID();
            break;
        case 1:
            valueAt = volumes_[row].getMediaTypeName();
            break;
        case 2:
            valueAt = volumes_[row].getDescription();
            break;
        case 3:
            valueAt = volumes_[row].getIntegerMaxMounts();
            break;
        case 4:
            valueAt = volumes_[row].getDateExpiration();
            break;
        case 5:
            valueAt = volumes_[row].getVolumePool();
            break;
        case 6:
            valueAt = volumes_[row].getIntegerCleaningCount();
            break;
        // A column past 6 shows a blank string instead of throwing.
        default:
            valueAt = " ";
        }

        return valueAt;
    }

// BaseTableModel/ BaseInfoTableModel methods
    public String getModelIdentifier() {
        return("ChangeVolumeTableModel");
    }

    public String getColumnIdentifier(int colNum) {
        return(columnIDs[colNum]);
    }

    public Object getRowKey(int row) {
        return volumes_[row].getKey();
    }

   /**
    * Return the info object of the specified row
    * @param row The index of the row whose object is desired
    * @return the info object of the specified row
    */
    public Object getRowObject(int row) {
        return volumes_[row];
    }

//  ID for columns of table
    private static String[] columnIDs = {"CH_Media_ID", "CH_Media_Type", "CH_Description",
                                         "CH_Max_Mounts", "CH_Expiration_Date",
                                          "CH_Pool", "CH_Cleanings_Remaining"};
    private static String[] columnHeaders = {
            vrts.nbu.LocalizedConstants.CH_Media_ID,
            vrts.nbu.LocalizedConstants.CH_Media_Type,
            vrts.nbu.LocalizedConstants.CH_Description,
            vrts.nbu.LocalizedConstants.CH_Max_Mounts,
            LocalizedConstants.CH_Expiration_Date,
            LocalizedConstants.CH_Pool,
            LocalizedConstants.CH_Cleanings_Remaining
                                          };

}
