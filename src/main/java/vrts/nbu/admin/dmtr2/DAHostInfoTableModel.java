/*
 * Supplies the rows of the device allocation host summary table, one DeviceAllocationHostInfo per
 * row, with six columns: name, available, scan ability, scanning, registered drives and reserved
 * drives. Each column has a fixed identifier and a localized header at the same index. setData
 * must be called before any row is read.
 */
package vrts.nbu.admin.dmtr2;

import javax.swing.Icon;

import vrts.common.utilities.framework.BaseInfoTableModel;

/**
 * Table model of the hosts in the device allocation summary: one DeviceAllocationHostInfo a row.
 */
public class DAHostInfoTableModel extends BaseInfoTableModel implements LocalizedConstants
{
    /**
     * columnIDs and columnHeaders are parallel by index, and getColumnCount counts columnIDs, so
     * adding a column needs an entry in both arrays and a new case in getValueAt.
     */
    private static final String[] columnIDs = {
        "CH_Device_Allocation_Host", "CH_Available", "CH_Scan_Ability", "CH_Scanning",
        "CH_nRegistered_Drives", "CH_nReserved_Drives" };

    private static final String[] columnHeaders = {
        CH_Device_Allocation_Host, CH_Available, CH_Scan_Ability, CH_Scanning,
        CH_nRegistered_Drives, CH_nReserved_Drives };

    /** The rows; null until setData. */
    private DeviceAllocationHostInfo[] hosts_ = null;

    public void setData(DeviceAllocationHostInfo[] hosts)
    {
        // Kept here because getRowCount and the row accessors read hosts_; a null array gives zero
        // rows.
        hosts_ = hosts;
        super.setData(hosts);
    }

    public int getRowCount()
    {
        return (hosts_ == null) ? 0 : hosts_.length;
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
        // A row index outside the array given to setData throws here.
        DeviceAllocationHostInfo host = hosts_[row];
        switch(column) {
        case 0  : return getCollatableString(host.getName());
        case 1  : return getCollatableString(yesNo(host.getAvailable()));
        // Counts and scan ability are returned as Integer objects, while names and yes/no flags
        // pass through getCollatableString.
        case 2  : return new Integer(host.getScanAbility());
        case 3  : return getCollatableString(yesNo(host.getScanning()));
        case 4  : return new Integer(host.getNRegDrives());
        case 5  : return new Integer(host.getNRsvdDrives());
        // A column outside 0 to 5 shows a single blank.
        default : return " ";
        }
    }

    static String yesNo(boolean b)
    {
        return b ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No;
    }

    public String getModelIdentifier()
    {
        return "DAHostInfoTableModel";
    }

    public String getColumnIdentifier(int column)
    {
        return columnIDs[column];
    }

    public Object getRowKey(int row)
    {
        return hosts_[row].getName();
    }

    public Object getRowObject(int row)
    {
        return hosts_[row];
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
