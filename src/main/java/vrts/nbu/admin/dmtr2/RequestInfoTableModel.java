package vrts.nbu.admin.dmtr2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.RequestInfo;

/**
 * Table model with one row per RequestInfo and eleven fixed columns.
 */
public class RequestInfoTableModel extends BaseInfoTableModel
                                  implements LocalizedConstants,
                                   DeviceMonitorMgmtConstants
{
    /**
     * Null means an empty table. Only getRowCount checks for null; the other row accessors index
     * the array directly, so callers must stay below getRowCount.
     */
    private RequestInfo[] requests_     = null;

    // string identifiers for the columns
    private static String[] columnIDs;

    // class variables for icon holders
    private static ImageIcon ACTION_IMAGE_ICON  = 
        new ImageIcon(Util.getImage(URL_GF_pending_action));
    private static ImageIcon REQUEST_IMAGE_ICON = 
        new ImageIcon(Util.getImage(URL_GF_pending_request));


    private static String columnHeaders[];
	/**
	 * Both arrays are indexed by the same column numbers as the cases in getValueAt. Adding or
	 * moving a column means changing both arrays, getValueAt and the 11 in getColumnCount
	 * together.
	 */
	static
    {
        columnIDs = new String[11];

        // Identifiers are fixed strings that stay the same in every language, unlike the localized
        // headers below.
        columnIDs[0] = "CH_Request_ID";
        columnIDs[1] = "CH_Host_Name";
        columnIDs[2] = "CH_User";
        columnIDs[3] = "CH_RVSN";
        columnIDs[4] = "CH_EVSN";
        columnIDs[5] = "CH_Density";
        columnIDs[6] = "CH_Mode";
        columnIDs[7] = "CH_Time";
        columnIDs[8] = "CH_Barcode";
        columnIDs[9] = "CH_Volume_Group";
        columnIDs[10]= "CH_Volume_Description";



        columnHeaders = new String[11];

        columnHeaders[0] = LocalizedConstants.CH_Request_ID;
        columnHeaders[1] = vrts.nbu.admin.common.LocalizedConstants.CH_Host_Name;
        columnHeaders[2] = vrts.nbu.LocalizedConstants.CH_User;
        columnHeaders[3] = LocalizedConstants.CH_RVSN;
        columnHeaders[4] = LocalizedConstants.CH_EVSN;
        columnHeaders[5] = vrts.nbu.LocalizedConstants.CH_Density;
        columnHeaders[6] = LocalizedConstants.CH_Mode;
        columnHeaders[7] = vrts.nbu.LocalizedConstants.CH_Time;
        columnHeaders[8] = vrts.nbu.LocalizedConstants.CH_Barcode;
        columnHeaders[9] = vrts.nbu.LocalizedConstants.CH_Volume_Group;
        columnHeaders[10]= LocalizedConstants.CH_Volume_Description;

    }


    /**
     * Sets the data to the model.  If data is null, the model
     * will be empty.<br/>
     *
     * IMPL
     * The table data has a one to one correspondence to the model data.
     * Each request corresponds to a row in the table.
     */
    public void setData(RequestInfo[] requests)
    {
        // The array reference is stored as given, so later changes to its elements show in the
        // table without a data-changed event.
        requests_ = requests;
        fireTableDataChanged();

    } // end of setData


    /** 
     * Returns the appropriate small icon for a given row.
     */
    public Icon getSmallIcon(int row)
    {
        // Pending actions and plain pending requests get different icons. The row must be valid
        // and data must have been set.
        if( requests_[row].isPendingAction())
        {
            return ACTION_IMAGE_ICON;
        }
        else
        {
            return REQUEST_IMAGE_ICON;
        }

    } // end of getSmallIcon



 
    /**
     * Returns the appropriate large icon for the given row.
     * This method returns the small icon.
     */
    public Icon getLargeIcon(int row)
    {
        return getSmallIcon(row);

    } // end of getLargeIcon


 
    /**
     * Returns the class of the column at the given index.
     */
    public Class getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            case RCOL_REQUEST_ID:
                // Only the request ID column reports Integer, matching the Integer that
                // getValueAt builds for column 0. Every other column reports Object.
                return Integer.class;

            default:
                return Object.class;
        }

    } // end of getColumnClass



    /**
     * Returns the number of requests.
     */
    public int getRowCount()
    {
        if( requests_ == null)
        {
            return 0;
        }

        return requests_.length;

    } // end of getRowCount



    /**
     * Returns the number of the columns.
     */
    public int getColumnCount()
    {
        return NUM_REQUEST_COLUMNS;

    } // end of getColumnCount


    /**
     * Returns the name of the given column.
     */
    public String getColumnName(int columnIndex)
    {
        return columnHeaders[columnIndex];

    } // end of getColumnName



    /**
     * Returns the object that is located at rowIndex,columnIndex.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        switch(columnIndex)
        {
            case RCOL_REQUEST_ID:
                // CH_Request_ID
                return new Integer(requests_[rowIndex].getRequestID());

            case RCOL_DEVICE_HOST:
                // CH_Host_Name
                return requests_[rowIndex].getDeviceHostname();

            case RCOL_USER:
                // CH_User
                return requests_[rowIndex].getUser();

            case RCOL_RVSN:
                // CH_RVSN
                return requests_[rowIndex].getRvsn();

            case RCOL_EVSN:
                // CH_EVSN
                return requests_[rowIndex].getEvsn();

            case RCOL_DENSITY:
                // CH_Density
                return requests_[rowIndex].getDensity().toUpperCase();

            case RCOL_MODE:
                // CH_Mode
                return requests_[rowIndex].getMode();

            case RCOL_TIME:
                // CH_Time
                return requests_[rowIndex].getTime();

            case RCOL_BARCODE:
                // CH_Barcode
                return requests_[rowIndex].getBarcode();

            case RCOL_VOLUME_GROUP:
                // CH_Volume_Group
                return requests_[rowIndex].getVolumeGroup();

            case RCOL_VOLUME_DESC:
                // CH_Volume_Description
                return requests_[rowIndex].getVolumeDescription();

            default:
                // Column indexes outside 0 to 10 yield a single space instead of throwing.
                return " ";
        }

    } // end of getValueAt



    //=================================================================///
    // BaseInfoTableModel overrides implementation
    //=================================================================///

    /**
     * Return a unique identifier for the type of model.
     */
    public String getModelIdentifier()
    {
        return "RequestInfoTableModel";

    } // end of getModelIdentifier



    /**
     * Return a unique identifier for the column.
     */
    public String getColumnIdentifier(int columnIndex)
    {
        return columnIDs[columnIndex];

    } // end of getColumnIdentifier



    /**
     * Return a key for the given row. The row key is used to restore the 
     * selection during the sort operation.
     */
    public Object getRowKey(int rowIndex)
    {
        return requests_[rowIndex].getKey();

    } // end of getRowKey


    /**
     * Return the actual info object for the given row.
     */
    public Object getRowObject(int rowIndex)
    {
        return requests_[rowIndex];

    } // end of getRowObject

} // end of class RequestInfoTableModel
