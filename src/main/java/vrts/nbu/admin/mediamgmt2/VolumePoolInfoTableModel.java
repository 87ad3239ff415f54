/*
 * Exposes an array of VolumePoolInfo records as a seven-column table, one row per pool, through
 * the framework's BaseInfoTableModel. setData keeps its own reference to the array, which
 * getValueAt, getRowKey and getRowObject index by row, and also passes the array to the base
 * class. Column IDs and localized headers live in two parallel static arrays, so each index names
 * the same column in both.
 */
package vrts.nbu.admin.mediamgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.VolumePoolInfo;

/**
 *  Table model for volume pools
 */
public class VolumePoolInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, MediaManagerMgmtConstants {
    private VolumePoolInfo[] volumePools_ = null;

    /**
     * One icon shared by every row, so the small and large icons ignore the row index.
     */
    public static final ImageIcon image_ = new ImageIcon(Util.getImage(Util.getURL(vrts.LocalizedConstants.GF_Media_Mgmt_Vol_Pools)));

    // required information
    private static String[] columnIDs = new String[7];
    private static String[] columnHeaders;
    static {
        // Slots are filled out of order, but each index holds the same column in both arrays, with
        // Number at index 1.
        columnIDs[0] = "CH_Pool_Name";
        columnIDs[2] = "CH_User";
        columnIDs[3] = "CH_Host";
        columnIDs[4] = "CH_Group";
        columnIDs[5] = "CH_Description";
        columnIDs[1] = "CH_Number";
        columnIDs[6] = "CH_Scratch";

        columnHeaders = new String[7];
        columnHeaders[0] = LocalizedConstants.CH_Pool_Name;
        columnHeaders[2] = vrts.nbu.LocalizedConstants.CH_User;
        columnHeaders[3] = LocalizedConstants.CH_Host;
        columnHeaders[4] = LocalizedConstants.CH_Group;
        columnHeaders[5] = vrts.nbu.LocalizedConstants.CH_Description;
        columnHeaders[1] = LocalizedConstants.CH_Number;
        columnHeaders[6] = LocalizedConstants.CH_Scratch;
    }

    public void setData(VolumePoolInfo[] volumePools) {
        volumePools_ = volumePools;
        super.setData(volumePools);

    }

    public Icon getSmallIcon(int index) {
        return image_;
    }

    public Icon getLargeIcon(int index) {
        return getSmallIcon(index);
    }

    /**
     * Index 1 reports Integer to match the Integer that getValueAt returns for the pool number;
     * every other column is Object.
     */
    public Class getColumnClass(int columnIndex) {
        try {
            switch (columnIndex) {
                case 1:
                    return Integer.class;

                default:
                    return Object.class;
            }
        } catch (Exception e) {
            return Object.class;

        }

    }

    public int getRowCount () {
        // Before setData, or after it is given null, the table shows no rows.
        if (volumePools_ == null)
            return 0;
        return volumePools_.length;
    }

    public int getColumnCount () {
        return 7;
    }

    public String getColumnName(int col) {
        return columnHeaders[col];
    }

    /**
     * Text columns go through getCollatableString from the base class, the pool number is wrapped
     * as an Integer, and the scratch column shows the localized yes or no label.
     */
    public Object getValueAt (int row, int col) {
        switch (col) {
        case 0:
            return getCollatableString(volumePools_[row].getVolumePoolName ());
        case 1:
            return new Integer(volumePools_[row].getPoolNumber());
        case 2:
            return getCollatableString(volumePools_[row].getUser());
        case 3:
            return getCollatableString(volumePools_[row].getHost());
        case 4:
            return getCollatableString(volumePools_[row].getGroup());
        case 5:
            return getCollatableString(volumePools_[row].getDescription());
        case 6:
            return new String(volumePools_[row].isScratchPool() ? vrts.LocalizedConstants.LB_Yes: vrts.LocalizedConstants.LB_No);

        default:
            // Indexes 0 to 6 cover every column counted by getColumnCount, so this only answers an
            // index outside that range.
            return " ";
        }
    }

    public String getModelIdentifier() {
        return "VolumePoolInfoTableModel";
    }

     public String getColumnIdentifier(int columnIndex) {
        return this.columnIDs[columnIndex];
    }

     public Object getRowKey(int row1) {
         // The row key comes from the pool record itself, not from its position in the array.
         return volumePools_[row1].getKey();
    }

    public Object getRowObject(int row1) {
        return volumePools_[row1];
    }

}
