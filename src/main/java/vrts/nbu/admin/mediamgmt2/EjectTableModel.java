package vrts.nbu.admin.mediamgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.utilities.Util;

//////////////////////////////////////////////////////////////////////////////////////////
// EjectTableModel
//////////////////////////////////////////////////////////////////////////////////////////

    public class EjectTableModel
        extends AbstractTableModel
        implements VMultiViewIconModel, LocalizedConstants
    {
        // eject column types
        static final int COL_MEDIA_ID       = 0;                                // index for media id
        static final int COL_LOCATION       = 1;                                // index for location
        static final int COL_STATUS         = 2;                                // index for status
        /**
         * Must equal the length of columnIDs and columnHeaders, which are indexed by column
         * without checks, and the length of every data row.
         */
        static final int NUM_EJECT_COLUMNS  = 3;                                // number of columns

        private String ejectStrings_[][] = null;                                // media id, location/slot, status information

      /**
       * Loaded once when the class loads and shared by every row and by both icon sizes.
       */
      public static final ImageIcon image_ = new ImageIcon
        ((Util.getImage(Util.getURL(GF_volume))));

    //////////////////////////////////////////////////////////////////////////////////////////
    // Column identifiers that will get passed out to the rest of the class
    //////////////////////////////////////////////////////////////////////////////////////////

        private static String columnIDs[] = {
                                                "CH_Media_ID",
                                                "CH_Location",
                                                "CH_Status",
                                            };

    //////////////////////////////////////////////////////////////////////////////////////////
    // Column headers that can be localized
    //////////////////////////////////////////////////////////////////////////////////////////

        private static String columnHeaders[] = {
                                                    vrts.nbu.LocalizedConstants.CH_Media_ID,
                                                    LocalizedConstants.CH_Location,
                                                    vrts.nbu.LocalizedConstants.CH_Status,
                                                };


    //////////////////////////////////////////////////////////////////////////////////////////
    // setData
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Sets the data that this exposes to table.
        * @param data  rows of (media id, location, status)
        */
        public void setData(String[][] data)
        {
            // The array is kept by reference, not copied. Later changes by the caller show up
            // without a change event.
            ejectStrings_ = data;
            // Views re-read the row count and every cell, since the new array may differ in size.
            fireTableDataChanged();
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getSmallIcon
    //////////////////////////////////////////////////////////////////////////////////////////

       /**
        * Returns the small icon for the given row
        * @param row   The 0 based row to get the icon for
        */
        public Icon getSmallIcon(int row)
        {
            return image_;
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getLargeIcon
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the large icon for the given row
        * @param row   The 0 based row to get the icon for
        */
            public Icon getLargeIcon(int row)
            {
           // Both sizes use the same image.
           return getSmallIcon(row);
            }
    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getColumnClass
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the class of the column specified by column.
        *
    *@param column   The 0 based column to get the type of.
        */
        public Class getColumnClass(int column)
        {
            // Every column holds plain strings, so Object gives them the default renderer.
            return Object.class;
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getRowCount
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the number of rows in this data table.
        */
        public int getRowCount()
        {
            // Before any setData the table is simply empty.
            if (ejectStrings_ == null)
            {
                return 0;
            }
            return ejectStrings_.length;
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getColumnCount
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the number of columns in this data table.
        */
        public int getColumnCount()
        {
            return NUM_EJECT_COLUMNS;
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getColumnName
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the name of the column at <code>column</code>.
        *
    *@param column   the column being queried
        */
        public String getColumnName(int column)
        {
        return columnHeaders[column];
        }


    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getValueAt
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the Object that represents the cell at
        * <code>row</code> and
        * </code>column</code>.
        *
    * @param row       the row whose value is to be queried from the data table.
        * @param column    the column whose value is to be queried from the data table.
        */
        public Object getValueAt(int row, int column)
        {
            // row must be below getRowCount. With no data set, any call here throws.
            switch (column) {

                case (COL_MEDIA_ID):
                    return ejectStrings_[row][COL_MEDIA_ID];
                case (COL_LOCATION):
                    return ejectStrings_[row][COL_LOCATION];
                case (COL_STATUS):
                    return ejectStrings_[row][COL_STATUS];
                default :
                    // Columns beyond the three known ones show a blank.
                    return " ";
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getModelIdentifier
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the identifier of this model.
        */
        public String getModelIdentifier()
        {
            return "EjectTableModel";
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getColumnIdentifier
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the identifier of the given column.
        */
        public String getColumnIdentifier(int column)
        {
            return columnIDs[column];
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getRowKey
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the key of the given row.
        */
        public Object getRowKey(int row)
        {
                // Two rows with the same media id share one key.
                return ejectStrings_[row][COL_MEDIA_ID];        // the media id is the row key
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EjectTableModel.getRowObject
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        * Returns the data of the given row.
        */
        public Object getRowObject(int row)
        {
                // Returns the stored row array itself, so changes to it alter the model.
                return ejectStrings_[row];
        }

}
