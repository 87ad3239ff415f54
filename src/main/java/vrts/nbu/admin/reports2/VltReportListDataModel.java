/*
 * Supplies the fixed rows of the vault report table, with a report type name and a description for
 * each report, plus large and small icons and a report ID key for each row. The constructor reads
 * the NBU release number from the reports manager once. From 500000 on, it picks the seven-row
 * list that includes container inventory; below that, it picks the six-row list. The icon arrays
 * are built lazily on first request using the same release test, so icon indexes line up with
 * table rows. Cells are read-only and every column reports String as its class.
 */
package vrts.nbu.admin.reports2;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelListener;

class VltReportListDataModel implements VMultiViewIconTableModel, 
                                        ReportsConstants, LocalizedConstants {

    /**
     * Holds registered TableModelListeners, keyed by TableModelListener.class.
     */
    private EventListenerList listenerList;

    private ImageIcon[] smallIconList;
    private ImageIcon[] largeIconList;
    /**
     * Stays -1 until the constructor reads the real value; -1 falls below 500000 and would select
     * the old list.
     */
    private int releaseNumber = -1;

    /**
     * Report list in use, chosen by the NBU release number. Releases
     * from 500000 on include the container inventory report.
     */
    private String[][] reportList;

    /**
     * Row order fixes each report's ID in getRowKey: row 0 gives 12, row 3 (container inventory)
     * gives 15, and row 6 gives 18.
     */
    private static final String [][] newReportList = {
        {   LB_MediaGoing,
            LB_MediaGoing_Description  },
        {   LB_MediaComing,
            LB_MediaComing_Description },
        {   LB_Inventory,
            LB_Inventory_Description   },
        {   LB_ContainerInventory,
            LB_ContainerInventory_Description   },
        {   LB_Recovery,
            LB_Recovery_Description    },
        {   LB_LostMedia,
            LB_LostMedia_Description   },
        {   LB_NonVaultedImages,
            LB_NonVaultedImages_Description   }
    };

    /**
     * Lacks the container inventory row, so Recovery and the rows after it sit one position higher
     * than in newReportList.
     */
    private static final String [][] oldReportList = {
        {   LB_MediaGoing,
            LB_MediaGoing_Description  },
        {   LB_MediaComing,
            LB_MediaComing_Description },
        {   LB_Inventory,
            LB_Inventory_Description   },
        {   LB_Recovery,
            LB_Recovery_Description    },
        {   LB_LostMedia,
            LB_LostMedia_Description   },
        {   LB_NonVaultedImages,
            LB_NonVaultedImages_Description   }
    };

    /**
     * Index matches the second position in each report list row: 0 is the type name, 1 the
     * description.
     */
    private static final String [] columnNames = {
        CH_ReportType,
        CH_Description
    };

    public VltReportListDataModel(ReportsManager rptMgr) {

        // Must run before setReportList, which chooses the list by reading releaseNumber.
        setNBUReleaseNumber(rptMgr);
        // reportList, like the icon arrays, belongs to each instance.
        setReportList();
        listenerList = new EventListenerList();
    }

    public Icon getLargeIcon( int index) {
        // Built once and cached; later calls reuse the array.
        if (largeIconList == null) {

            // releases from 500000 on add the container inventory icon
            if (releaseNumber >= 500000) {
                largeIconList = new ImageIcon[7];
                largeIconList[0] = new ImageIcon(URL_Gs_MediaGoingOffsiteReports);
                largeIconList[1] = new ImageIcon(URL_Gs_MediaComingOnsiteReports);
                largeIconList[2] = new ImageIcon(URL_Gs_InventoryReports);
                largeIconList[3] = new ImageIcon(URL_Gs_ContainerInventoryReport);
                largeIconList[4] = new ImageIcon(URL_Gs_RecoveryReports);
                largeIconList[5] = new ImageIcon(URL_Gs_LostMediaReports);
                largeIconList[6] = new ImageIcon(URL_Gs_NonVaultedImagesReport);

            } else {

                largeIconList = new ImageIcon[6];
                largeIconList[0] = new ImageIcon(URL_Gs_MediaGoingOffsiteReports);
                largeIconList[1] = new ImageIcon(URL_Gs_MediaComingOnsiteReports);
                largeIconList[2] = new ImageIcon(URL_Gs_InventoryReports);
                largeIconList[3] = new ImageIcon(URL_Gs_RecoveryReports);
                largeIconList[4] = new ImageIcon(URL_Gs_LostMediaReports);
                largeIconList[5] = new ImageIcon(URL_Gs_NonVaultedImagesReport);
            }
        }
        // Valid indexes are 0 to 6 with the new list and 0 to 5 with the old one; anything else
        // throws ArrayIndexOutOfBoundsException.
        return largeIconList[index];
    }

    public Icon getSmallIcon( int index) {
        // Uses the same images and the same release test as getLargeIcon, so small and large icons
        // match row for row.
        if (smallIconList == null) {

            // releases from 500000 on add the container inventory icon
            if (releaseNumber >= 500000) {

                smallIconList = new ImageIcon[7];
                smallIconList[0] = new ImageIcon(URL_Gs_MediaGoingOffsiteReports);
                smallIconList[1] = new ImageIcon(URL_Gs_MediaComingOnsiteReports);
                smallIconList[2] = new ImageIcon(URL_Gs_InventoryReports);
                smallIconList[3] = new ImageIcon(URL_Gs_ContainerInventoryReport);
                smallIconList[4] = new ImageIcon(URL_Gs_RecoveryReports);
                smallIconList[5] = new ImageIcon(URL_Gs_LostMediaReports);
                smallIconList[6] = new ImageIcon(URL_Gs_NonVaultedImagesReport);
            } else {

                smallIconList = new ImageIcon[6];
                smallIconList[0] = new ImageIcon(URL_Gs_MediaGoingOffsiteReports);
                smallIconList[1] = new ImageIcon(URL_Gs_MediaComingOnsiteReports);
                smallIconList[2] = new ImageIcon(URL_Gs_InventoryReports);
                smallIconList[3] = new ImageIcon(URL_Gs_RecoveryReports);
                smallIconList[4] = new ImageIcon(URL_Gs_LostMediaReports);
                smallIconList[5] = new ImageIcon(URL_Gs_NonVaultedImagesReport);
            }
        }
        return smallIconList[index];
    }

    /**
     * Allows you to keep track of model elements across
     *  model updates.
     * 
     * @param row int
     * @return Object the report ID, which is the row offset by 12 (by 13 after the
     *  inventory row of the old list, which has no container inventory, ID 15)
     */
    public Object getRowKey(int row) {
        // Identity comparison works because reportList always refers to one of the two static
        // arrays. With the old list, rows 0 to 2 give 12 to 14, and row 3 (Recovery) gives 16,
        // skipping 15, so Recovery keeps the ID it has in the new list.
        if (reportList == oldReportList && row >= 3) {
            return new Integer(row + 13);
        }
        return new Integer(row + 12);
    }

    public Object getRowObject(int row) {
        // Rows have no backing object; the key and cell values carry all row data.
        return null;
    }

    /**
     * Allows you to keep track of model elements across
     *  model updates.
     */
    public String getModelIdentifier() {
        return "VltReportList";
    }

    public String getColumnIdentifier(int colIndex) {
        // Column 1, for example, gives "VltReportList_1".
        return "VltReportList_" + colIndex;
    }

    public void addTableModelListener(TableModelListener l) {
        listenerList.add(TableModelListener.class, l);
    }

    public void removeTableModelListener(TableModelListener l) {
        listenerList.remove(TableModelListener.class, l);
    }

    public Class getColumnClass( int columnIndex) {
        return String.class;
    }

    public int getColumnCount() {
        // Every row in both lists has two entries, so this is 2, matching columnNames.
        return  reportList[0].length;
    }

    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    public int getRowCount() {
        return  reportList.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return reportList[rowIndex][columnIndex];
    }

    /**
     * Ignores edits; together with isCellEditable returning false, the table stays read-only.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public boolean isCellEditable( int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * @param rptMgr the reports manager supplying the NBU release number
     */
    private void setNBUReleaseNumber(ReportsManager rptMgr) {
        releaseNumber = rptMgr.getNBUReleaseNumber();
    }

    /** 
     * Chooses the report list matching the NBU release number.
     */
    private void setReportList() {

        // The same 500000 threshold as the icon methods, which keeps row count, row keys and icons
        // consistent.
        if (releaseNumber >= 500000) {
            reportList = newReportList;
        } else {
            reportList = oldReportList;
        }
    }
}
