package vrts.nbu.admin.mediamgmt2.volwiz;

import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

/**
 * A <code>TableModel</code> for Volume Info<code>VolumeInfo</code>
 * objects
 */
public class StandaloneTableModel extends BaseInfoTableModel
    implements VTableIconModel, LocalizedConstants
{

    /** The volumes shown in the table */
    private VolumeInfo [] volumes_ = null;

    /** Variable icon stores the image icon.  */
    public static final ImageIcon image_ = new ImageIcon(Util.getImage(
        Util.getURL(LocalizedConstants.GF_volume)));

    // Table column variables:
    private static final int WIZ_COL_MEDIA_ID = 0;
    /**
     * These indices must match the slot order of columnIDs and columnHeaders set in the static
     * block.
     */
    private static final int WIZ_COL_TIME_ASSIGNED = 1;
    private static final int WIZ_COL_DESCRIPTION = 2;

    /** Available NUM_VOL_WIZ_COLUMNS available for display */
    private static final int NUM_VOL_WIZ_COLUMNS = 3;

    /** Column Names used for identifying columns, this ones are locale independent */
    private static String[] columnIDs = new String[NUM_VOL_WIZ_COLUMNS];

    /** Column Names used for headers, this ones are locale dependent */
    private static String[] columnHeaders;

    static {

        columnIDs[0] = "CH_Media_ID";
        columnIDs[1] = "CH_Time_Assigned";
        columnIDs[2] = "CH_Description";

        columnHeaders = new String[NUM_VOL_WIZ_COLUMNS];

        columnHeaders[0] = vrts.nbu.LocalizedConstants.CH_Media_ID;
        columnHeaders[1] = LocalizedConstants.CH_Time_Assigned;
        columnHeaders[2] = vrts.nbu.LocalizedConstants.CH_Description;
    }

    /** Set the given data into the table layer
     */
    public void setData(VolumeInfo[] vol_infos)
    {

        // Keeps its own reference because row count and cell values are read from volumes_, not
        // from the base model. A null array means zero rows.
        volumes_ = vol_infos;
        super.setData(volumes_);
    }

    /**
    * Get the Small Icon.
    * @param row Table row
    * @return Small Icon for a given row
    */
    public Icon getSmallIcon(int row) {
        return image_;
    }


    /**
     * Get the Large Icon.
     * @param row Table row
     * @return Large Icon for a given row
     */
    public Icon getLargeIcon(int row) {
        return getSmallIcon(row);
    }

    /**
     * Returns the <code>Class</code> for all <code>Object</code>s in the
     * column.
     * @param col Column for which to return <code>Class</code>
     * @return the <code>Class</code> for all <code>Object</code>s in the
     * column
     */
    public Class getColumnClass(int col) {
        // The time-assigned column reports Date so the table can treat it as a date; all others
        // are Object.
        switch (col) {
            case WIZ_COL_TIME_ASSIGNED:
                return Date.class;
            default:
                return Object.class;

        }
    }

    /**
     * Returns the number of rows in the model.
     * @return the number of rows in the model.
     */
    public int getRowCount() {
        if (volumes_ == null)
            return 0;
        return volumes_.length;
    }

    /**
     * Returns the number of columns in the model.
     * @return the number of columns in the model.
     */
    public int getColumnCount() {
        return NUM_VOL_WIZ_COLUMNS;
    }

    /**
     * Returns the name of the column.
     * @param columnIndex the column being queried
     * @return the column name.
     */
    public String getColumnName(int columnIndex) {
        return columnHeaders[columnIndex];
    }

    /*
    * Provide the value of a cell.
    * @param rowIndex Row to be populated
    * @param columnIndex Column to be populated
    * @return Value for the given <i>rowIndex</i> and <i>columnIndex</i>
    */
    public Object getValueAt(int rowIndex, int columnIndex) {

        switch (columnIndex) {
            case WIZ_COL_MEDIA_ID:
                return volumes_[rowIndex].getMediaID();
            case WIZ_COL_TIME_ASSIGNED:
                return volumes_[rowIndex].getDateAssigned();
            case WIZ_COL_DESCRIPTION:
                return volumes_[rowIndex].getDescription();
            // Out-of-range columns yield a single space rather than an exception. Row access
            // assumes rowIndex is below getRowCount().
            default:
                return " ";
        }
    }

    /**
     * Get the model identifier.
     * @return the model identifier.
     */
    public String getModelIdentifier() {
        return "StandaloneTableModel";
    }


    /*
    * Get the column identifier for VTable
    * @param columnIndex - column index
    * @return Column identifier
    */
    public String getColumnIdentifier(int columnIndex) {
        return columnIDs[columnIndex];
    }

    /*
     * Get the rowkey identifier for VTable
    * @param rowIndex - row index
    * @return row key value
    */
    public Object getRowKey(int rowIndex) {
        return volumes_[rowIndex].getKey();
    }

    /**
    * Get the rowobject for a given index
    * @param rowIndex - row index
    * @return row object value
    */
    public Object getRowObject(int rowIndex) {
        return volumes_[rowIndex];
    }

    /**
    * Get the icon for a given index
    * @param rowIndex - row index
    * @return row icon
    */
    public Icon getIcon(int rowIndex) {
        return image_;
    }

}
