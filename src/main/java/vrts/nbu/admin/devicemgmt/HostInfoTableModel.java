package vrts.nbu.admin.devicemgmt;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.ImageLoader;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.HostInfo;

/**
 *   This class is the data model for the host info table.
 *   Host Info table are table containing Master Server, Media Server, Slave server, and Remote Host information
 *
 */
public class HostInfoTableModel extends BaseInfoTableModel
    implements LocalizedConstants, DeviceMgmtConstants
{
    /**
     * Null until setData is called; getRowCount then reports 0 rows.
     */
    private HostInfo[] hostInfo_ = null;

    private static final ImageLoader imageLoader_ = new ImageLoader();
    /**
     * Loaded once for the class and shared by every model instance.
     */
    private static final ImageIcon smallImage_ = new ImageIcon(imageLoader_.getImage(vrts.nbu.admin.common.LocalizedConstants.GFs_Device_Host, new CommonLabel()));
    /**
     * Parallel arrays: index i holds the identifier and the localized header of the same column.
     * getColumnCount uses this array's length, so both arrays must keep four entries.
     */
    private static String[] columnIDs = new String[4];
    private static String [] columnHeaders;

    static {
	columnIDs[0] = "CH_Host_Name";
	columnIDs[1] = "CH_Con_Status";
	columnIDs[2] = "CH_Stand_Vol_DB";
	columnIDs[3] = "CH_Version";

	columnHeaders = new String [4];
	columnHeaders[0] = vrts.nbu.admin.common.LocalizedConstants.CH_Host_Name;
	columnHeaders[1] = LocalizedConstants.CH_Con_Status;
	columnHeaders[2] = LocalizedConstants.CH_Stand_Vol_DB;
	columnHeaders[3] = vrts.nbu.LocalizedConstants.CH_Version;
    }

    /**
     * Method to set the data for the current table model
     * @param hostInfo array of HostInfo instances
     */
    public void
    setData(HostInfo[] hostInfo)
    {
        // Also kept here because the row accessors below read this array directly.
        this.hostInfo_ = hostInfo;
        super.setData(hostInfo);
    }

    /**
     *  <PRE>
     *  implementation of the BaseInfoTableModel abstract method
     *  </PRE>
     * @param mode the icon mode; the same icon is returned for every mode
     */

    public Icon getSmallIcon( int mode ) {
            return smallImage_;
	}

	/**
	 * get the large image to be displayed
	 */
	public Icon getLargeIcon( int mode ) {
            // The large and small icons are the same image.
            return getSmallIcon( mode );
	}

    //------------------------------------------------------------
    // implementation of required TableModel methods
    //------------------------------------------------------------
    public int getRowCount() {
            if (hostInfo_ == null)
                    return 0;
            else
                    return hostInfo_.length;
    }
    public int getColumnCount() {
            return columnIDs.length;
    }
    public String getColumnName(int column) {
            return columnHeaders[column];
    }
    public Object getValueAt(int row, int column) {
	// Column order matches columnIDs; any other index yields a single space instead of throwing.
	switch(column) {
    	case 0  : return getCollatableString(hostInfo_[row].getHostname());
    	case 1  : return getCollatableString(hostInfo_[row].getStatusString());
    	case 2  : return getCollatableString(hostInfo_[row].getVolDBHost());
    	case 3  : return getCollatableString(hostInfo_[row].getMMReleaseVersion());
    	default : return " " ;
	}
    }

    /**
     *  <PRE>
     *  Implementation of the TableModel required method.
     *  </PRE>
     * @return a String identifier unique for this InfoTableModel class
     */
    public String getModelIdentifier()
 	{
    	return "HostInfoTableModel";
 	}

    //------------------------------------------------------------------
    // Implementation of BaseInfoTableModel methods
    //------------------------------------------------------------------
    /**
     *  <PRE>
     *  Implementation of the BaseInfoTableModel abstract method
     *  </PRE>
     * @param column an int that is index of the column to get the identifier for
     * @return a String identifier for the specified column
     */
    public String getColumnIdentifier(int column)
	{
		return columnIDs[column];
	}

    //---------------------------
    // get data
    //---------------------------
    /**
     *  <PRE>
     *  Implementation of the BaseInfoTableModel abstract method.
     *  Returns the key of the HostInfo in the specified row.
     *  </PRE>
     * @param row an integer specifying the row whose key is desired
     * @return an Object that is the key for the specified row
     */
    public Object getRowKey(int row)
 	{
    	// The row must be in 0..getRowCount()-1; any other index throws.
    	return hostInfo_[row].getKey();
 	}

    /**
     *  <PRE>
     *  Implementation of the BasicInfoTableModel required method.
     *  </PRE>
     * @param row an integer specifying the row whose object is desired
     * @return the HostInfo for the specified row
     */
    public Object getRowObject(int row)
 	{
    	return hostInfo_[row];
 	}

} // class HostInfoTableModel
