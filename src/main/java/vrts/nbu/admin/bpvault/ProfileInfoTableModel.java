/*
 * Presents an array of ProfileInfo records as an eight-column table for the framework's table
 * views. setData swaps in the array and fires a data-changed event so views query the model again.
 * Row count, cell values, row keys and row objects all index that same array. Two static arrays
 * give each column a stable identifier and a localized header in matching order. Each cell is
 * wrapped by the base class's getCollatableString, and every non-null row shows the same profile
 * icon at both sizes.
 */
package vrts.nbu.admin.bpvault;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;

public class ProfileInfoTableModel extends BaseInfoTableModel
    implements LocalizedConstants, VaultConstants
{

    /**
     * Backing rows; null until setData is first called, which getRowCount reports as zero rows.
     */
    private ProfileInfo[] profileInfo_ = null;
    /**
     * Identifier strings returned by getColumnIdentifier; entry i must line up with
     * columnHeaders[i] and with the COL_ constant that getValueAt uses for column i.
     */
    private static String columnIDs[] = new String[8];
    private static String columnHeaders[];
    
    /**
     * Runs once at class load and fills identifiers and localized headers in the same order, so
     * index 3 is the clients column in both arrays.
     */
    static
    {
        
        /**
         * set up column fields
         **/

	columnIDs[0] = "CH_Profile_Name";
	columnIDs[1] = "CH_Backup_Type";
	columnIDs[2] = "CH_Source_Volume_Group";
        columnIDs[3] = "CH_Clients";
	columnIDs[4] = "CH_Media_Servers";
        columnIDs[5] = "CH_Backup_Policies";
        columnIDs[6] = "CH_Schedules";
        columnIDs[7] = "CH_Volume_Pools";
	
	columnHeaders = new String[8];
	
	columnHeaders[0] = CH_Profile_Name;
	columnHeaders[1] = CH_Backup_Type;
	columnHeaders[2] = CH_Source_Volume_Group;
        columnHeaders[3] = CH_Clients;
	columnHeaders[4] = CH_Media_Servers;
        columnHeaders[5] = CH_Backup_Policies;
        columnHeaders[6] = CH_Schedules;
        columnHeaders[7] = CH_Volume_Pools;
    }


    public void setData(ProfileInfo[] data)
    {
        this.profileInfo_ = data;
        // Notifies listeners so views read row count and cells from the new array.
        fireTableDataChanged();
    }


    /**
     * @see vrts.common.utilities.framework.BaseInfoTableModel#getSmallIcon(int)
     */
    public Icon getSmallIcon(int row) {
        // A null array, or a null entry at the row (instanceof is false for null), gets no icon;
        // otherwise a new ImageIcon is built on every call.
        if (( profileInfo_ == null) || (!(profileInfo_[row] instanceof ProfileInfo))) {
            return null;
        }
        return (new ImageIcon(Util.getImage(URL_GF_Vlt_Pfl)));
    }


    /**
     * @see vrts.common.utilities.framework.BaseInfoTableModel#getLargeIcon(int)
     */
    public Icon getLargeIcon(int row) {
        // Large and small icons are the same image.
        return getSmallIcon(row);
    }


    public int getRowCount()
    {
        if( profileInfo_ == null)
        {
            return 0;
        }
        return profileInfo_.length;
    }


    public int getColumnCount() 
    {

        // The column count follows the identifier array, so adding a column means extending both
        // static arrays and the switch in getValueAt.
        return columnIDs.length;
    }


    public String getColumnName(int i) 
    {

        return columnHeaders[i]; 
    }
    

    public Object getValueAt(int row, int column) 
    {
        // Relies on the COL_ constants equalling the array indices 0 to 7; any other column number
        // yields an empty string.
        switch( column ) 
        {
            case COL_PROFILE_NAME: // Profile Name
                return getCollatableString(profileInfo_[row].getProfileName());
            case COL_BACKUP_TYPE: // Backup Type
                return getCollatableString(profileInfo_[row].getBackupType());
            case COL_SOURCE_VOLUME_GROUP: // Source Volume Group
                return getCollatableString(profileInfo_[row].getSourceVolumeGroup());
            case COL_CLIENTS: // Clients
                return getCollatableString(profileInfo_[row].getClients());
            case COL_MEDIA_SERVERS: // Media Servers
                return getCollatableString(profileInfo_[row].getMediaServers());
            case COL_BACKUP_POLICIES: // Backup Policies
                return getCollatableString(profileInfo_[row].getBackupPolicies());
            case COL_SCHEDULES: // Schedules
                return getCollatableString(profileInfo_[row].getSchedules());
            case COL_VOLUME_POOLS: // Volume Pools
                return getCollatableString(profileInfo_[row].getVolumePools());
            default:
                return "";                 				
        }            
    }


    public String getModelIdentifier() 
    {
        return "ProfileInfoTableModel";
    }


    public String getColumnIdentifier(int i) 
    {
        return columnIDs[i];
    }


    public Object getRowKey(int row)
    {
        // Row key and row object are the same ProfileInfo instance.
        return profileInfo_[row];
    }


    public Object getRowObject(int row)
    {
        return profileInfo_[row];
    }
    
    public Class getColumnClass(int column){

        switch( column ) 
        {
            default:
                // Every column reports Object.
                return Object.class;
        }
    }
    
}
