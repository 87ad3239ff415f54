/*
 * Adapts an array of drive status records to a 16-column table for the device monitor. setData
 * swaps in the array and tells listeners to reload. Rows are then read straight from the array,
 * with each column showing one field of the record, and shared drives show a marker instead of a
 * host and an index. Two static arrays give each column a fixed identifier and a localized header.
 * getColumnClass scans the whole array, so the index column is typed Integer only when every row
 * holds a number there.
 */
package vrts.nbu.admin.dmtr2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonDeviceMgmt;
import vrts.nbu.admin.icache.DriveStatusInfo;

/******************************************************************* 
 * DriveStatusInfoTableModel
 *
 ******************************************************************* 
 */
public class DriveStatusInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, DeviceMonitorMgmtConstants {
    /**
     * Null until setData is called, and a null array counts as zero rows; table row i is element
     * i.
     */
    private DriveStatusInfo drives_[] = null;

    /**
     * Identifiers are fixed literals that do not change with the language, unlike columnHeaders;
     * getColumnIdentifier returns them by column index.
     */
    private static String[] columnIDs = new String[NUM_DRIVE_COLUMNS];
    static {
        columnIDs[DCOL_DRIVE_NAME] = "CH_Drive_Name";
        columnIDs[DCOL_DRIVE_INDEX] = "CH_Drive_Index";
        columnIDs[DCOL_DEVICE_HOST] = "CH_Host_Name";
        columnIDs[DCOL_TYPE] = "CH_Type";
        columnIDs[DCOL_CONTROL] = "CH_Control";
        columnIDs[DCOL_USER] = "CH_User";
        columnIDs[DCOL_LABEL] = "CH_Media_Label";
        columnIDs[DCOL_RVSN] = "CH_RVSN";
        columnIDs[DCOL_EVSN] = "CH_EVSN";
        columnIDs[DCOL_READY] = "CH_Ready";
        columnIDs[DCOL_WRITE_ENABLED] = "CH_Writable";
        columnIDs[DCOL_REQUEST_ID] = "CH_Request_ID";
        columnIDs[DCOL_COMMENT] = "CH_Comment";
        columnIDs[DCOL_IS_MULTIHOSTED] = "CH_Multihosted";
        columnIDs[DCOL_ASSIGNED_MULTIHOST] = "CH_Assigned_Host";
        columnIDs[DCOL_DATE_LAST_CLEANED] = "CH_Last_Cleaned";
    }

    private static String[] columnHeaders = new String[NUM_DRIVE_COLUMNS];
    static {
        columnHeaders[DCOL_DRIVE_NAME] = vrts.nbu.admin.common.LocalizedConstants.CH_Drive_Name;
        columnHeaders[DCOL_DRIVE_INDEX] = vrts.nbu.admin.common.LocalizedConstants.CH_Drive_Index;
        columnHeaders[DCOL_DEVICE_HOST] = vrts.nbu.admin.common.LocalizedConstants.CH_Host_Name;
        columnHeaders[DCOL_TYPE] = vrts.nbu.LocalizedConstants.CH_Type;
        columnHeaders[DCOL_CONTROL] = vrts.nbu.admin.common.LocalizedConstants.CH_Control;
        columnHeaders[DCOL_USER] = vrts.nbu.LocalizedConstants.CH_User;
        columnHeaders[DCOL_LABEL] = LocalizedConstants.CH_Media_Label;
        columnHeaders[DCOL_RVSN] = LocalizedConstants.CH_RVSN;
        columnHeaders[DCOL_EVSN] = LocalizedConstants.CH_EVSN;
        columnHeaders[DCOL_READY] = LocalizedConstants.CH_Ready;
        columnHeaders[DCOL_WRITE_ENABLED] = LocalizedConstants.CH_Writable;
        columnHeaders[DCOL_REQUEST_ID] = LocalizedConstants.CH_Request_ID;
        columnHeaders[DCOL_COMMENT] = vrts.nbu.LocalizedConstants.CH_Comment;
        columnHeaders[DCOL_IS_MULTIHOSTED] = LocalizedConstants.CH_Multihosted;
        columnHeaders[DCOL_ASSIGNED_MULTIHOST] = LocalizedConstants.CH_Assigned_Host;
        columnHeaders[DCOL_DATE_LAST_CLEANED] = LocalizedConstants.CH_Last_Cleaned;
    }

    /**
     * Sets the info array
     * @param drives drive info
     */
    public void setData(DriveStatusInfo drives[]) {
        // Holds the given array reference rather than a copy; passing null empties the table.
        drives_ = drives;
        fireTableDataChanged();
    }

    
    /**
     * Returns an icon for a given row index.  The icon is derived from the drive at the given
     * row index. 
     * @param  row 
     * @return icon for the drive.
     * <P><STRONG>side effects</STRONG></P>
     *        none
     * @see BaseInfoTableModel#getSmallIcon(int)
     */
    public Icon getSmallIcon(int row) {
        // A new icon is built on every call from the image CommonDeviceMgmt picks for the drive;
        // row must be below getRowCount.
        return new ImageIcon(CommonDeviceMgmt.getImage(drives_[row]));
    }

    /**
     * The same small icon is used for both large and small icons.
     * @param row 
     * @return icon
     * <P><STRONG>side effects</STRONG></P>
     *        none
     * @see BaseInfoTableModel#getLargeIcon(int)
     */
    public Icon getLargeIcon(int row) {
        return getSmallIcon(row);
    }

    /**
     * Returns the Class for a given column index
     * @return class of column data
     * <P><STRONG>side effects</STRONG></P>
     *        none
     * @param column 
     * @see JTable#getColumnClass(int)
     */
    public Class getColumnClass(int column) {
        // Only the drive index column reports Integer, and only while no drive in the table is
        // multihosted.
        try {
            // Integer is reported only when no drive is shared, because getValueAt returns a
            // String marker in this column for shared drives; with one shared drive among ten, the
            // whole column reports Object.
            switch (column) {
            // When a shared drive is present, control falls out of the switch to the Object
            // return.
            case DCOL_DRIVE_INDEX:
                if (!hasMultihostedDrive()) {
                    return Integer.class;
                }
            }

            return Object.class;
        } catch (Exception e) {
            // Any failure while scanning the drives falls back to Object, the same type the column
            // reports when a drive is shared.
            return Object.class;
        }
    }

    /**
     * @return row count
     * <P><STRONG>side effects</STRONG></P>
     *        returns 0 if drives_ is null (no drives).
     * @see JTable#getRowCount()
     */
    public int getRowCount() {
        if (drives_ == null) {
            return 0;
        }
        return drives_.length;
    }

    /**
     * @return column count
     * @see JTable#getColumnCount()
     */
    public int getColumnCount() {
        return NUM_DRIVE_COLUMNS;
    }

    /** 
     * @return the column header string
     * @see JTable#getColumnName(int)
     */
    public String getColumnName(int columnIndex) {
        // Headers come from the localized array filled in column order; an index outside 0 to 15
        // throws.
        return columnHeaders[columnIndex];
    }

    /**
     * @return value of cell at position, row, column
     * @param row 
     * @param column 
     * @see JTable#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        switch (column) {
        case DCOL_DEVICE_HOST:
            // A shared drive shows the Shared marker in angle brackets here and in the index
            // column, while a drive with one control host shows that host's name.
            if (drives_[row].isMultihosted()) {
                return ("<" + MMLocalizedConstants.ST_Shared + ">");
            } else {
                return (drives_[row].getControlHostname());
            }

        case DCOL_DRIVE_NAME:
            return (drives_[row].getDisplayName());

        case DCOL_DRIVE_INDEX:
            if (drives_[row].isMultihosted()) {
                return ("<" + MMLocalizedConstants.ST_Shared + ">");
            } else {
                // Wrapped in an Integer so that, when getColumnClass reports Integer, every value
                // in the column matches that type.
                return (new Integer(drives_[row].getDriveIndex()));
            }
        case DCOL_TYPE:
            // Drive types are shown in upper case, whatever case the record holds.
            return (drives_[row].getDriveType().toUpperCase());
        case DCOL_CONTROL:
            return (drives_[row].getDisplayControl());
        case DCOL_IS_MULTIHOSTED:
            if (drives_[row].isMultihosted()) {
                return (vrts.LocalizedConstants.LB_Yes);
            } else {
                return (vrts.LocalizedConstants.LB_No);
            }
        case DCOL_USER:
            return (drives_[row].getUser());
        case DCOL_ASSIGNED_MULTIHOST:
            return (drives_[row].getMHAssignHost());
        case DCOL_LABEL:
            return (drives_[row].getLabel());
        case DCOL_RVSN:
            return (drives_[row].getRvsn());
        case DCOL_EVSN:
            return (drives_[row].getEvsn());
        case DCOL_READY:
            return (drives_[row].getReady());
        case DCOL_WRITE_ENABLED:
            return (drives_[row].getWriteEnabled());
        case DCOL_REQUEST_ID:
            return (drives_[row].getRequestID());
        case DCOL_DATE_LAST_CLEANED:
            return (drives_[row].getCleaningDate());
        case DCOL_COMMENT:
            return (drives_[row].getDisplayComment());
        default:
            // Reached only for indexes outside 0 to 15, since every drive column has a case above;
            // it returns a single space rather than null.
            return (" ");
        }
    }

    public String getModelIdentifier() {
        return "DriveStatusInfoTableModel";
    }

    public String getColumnIdentifier(int columnIndex) {
        return columnIDs[columnIndex];
    }

    public Object getRowKey(int rowIndex) {
        return drives_[rowIndex].getKey();
    }

    public Object getRowObject(int rowIndex) {
        return drives_[rowIndex];
    }

    private boolean hasMultihostedDrive() {
        // Bounded by getRowCount, so a null array gives false without touching drives_.
        for (int i = 0; i < getRowCount(); i++) {
            if (drives_[i].isMultihosted()) {
                return true;
            }
        }
        return false;
    }
}
