/*
 * Table model backing the device allocation summary's drive table, with one
 * DeviceAllocationDriveInfo per row. setData keeps the array here and also passes it to the base
 * model. getRowCount, getValueAt and the row accessors all index into that array. The columns are
 * defined by two parallel arrays of identifiers and localized headers, and the column count is
 * taken from the identifiers.
 */
package vrts.nbu.admin.dmtr2;

import javax.swing.Icon;

import vrts.common.utilities.framework.BaseInfoTableModel;

/**
 * Table model of the shared drives in the device allocation summary: one
 * DeviceAllocationDriveInfo a row.
 */
public class DADriveInfoTableModel extends BaseInfoTableModel implements LocalizedConstants
{
    /**
     * Index i of columnIDs and columnHeaders names the same column, and getValueAt's cases 0 to 4
     * follow this order. Adding a column means extending both arrays and the switch.
     */
    private static final String[] columnIDs = {
        "CH_Drive_Name", "CH_Reserved", "CH_Reserved_Host", "CH_Scan_Host", "CH_nRegistered_Hosts" };

    private static final String[] columnHeaders = {
        CH_Drive_Name, CH_Reserved, CH_Reserved_Host, CH_Scan_Host, CH_nRegistered_Hosts };

    /** The rows; null until setData. */
    private DeviceAllocationDriveInfo[] drives_ = null;

    public void setData(DeviceAllocationDriveInfo[] drives)
    {
        // Null is allowed and gives zero rows in getRowCount.
        drives_ = drives;
        super.setData(drives);
    }

    public int getRowCount()
    {
        return (drives_ == null) ? 0 : drives_.length;
    }

    public int getColumnCount()
    {
        return columnIDs.length;
    }

    public String getColumnName(int column)
    {
        return columnHeaders[column];
    }

    public Object getValueAt(int row, int column)
    {
        DeviceAllocationDriveInfo drive = drives_[row];
        switch(column) {
        case 0  : return getCollatableString(drive.getName());
        // The reserved flag is shown as text through DAHostInfoTableModel.yesNo.
        case 1  : return getCollatableString(DAHostInfoTableModel.yesNo(drive.getReserved()));
        case 2  : return getCollatableString(drive.getReservedHost().trim());
        case 3  : return getCollatableString(drive.getScanHost().trim());
        // The registered-host count is returned as an Integer, unlike the text columns.
        case 4  : return new Integer(drive.getNRegHosts());
        // Any column past 4 shows a single space.
        default : return " ";
        }
    }

    public String getModelIdentifier()
    {
        return "DADriveInfoTableModel";
    }

    public String getColumnIdentifier(int column)
    {
        return columnIDs[column];
    }

    public Object getRowKey(int row)
    {
        // The drive name is the row key.
        return drives_[row].getName();
    }

    public Object getRowObject(int row)
    {
        return drives_[row];
    }

    public Icon getSmallIcon(int row)
    {
        return null;
    }

    public Icon getLargeIcon(int row)
    {
        return null;
    }
}
