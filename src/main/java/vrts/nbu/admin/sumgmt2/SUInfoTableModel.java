package vrts.nbu.admin.sumgmt2;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.StorageUnitInfo;

/**
 * Table of storage units with 13 columns. Each column is mapped to a property id through
 * StorageUnitMgmtI.SU_PROPERTIES before its value is read.
 */
public class SUInfoTableModel extends BaseInfoTableModel
      implements LocalizedConstants, StorageUnitConstants {
   private StorageUnitInfo[] suInfo_ = null;

   /**
    * Indexed by column. Must stay aligned with columnHeaders, getColumnCount (13) and
    * getColumnClass.
    */
   private static String[] columnIDs = new String[NUM_COLUMNS];

   static {
      columnIDs[COL_NAME] = "CH_Name";
      columnIDs[COL_MEDIA_SERVER] = "CH_Media_Server";
      columnIDs[COL_STO_UNIT_TYPE] = "CH_Storage_Unit_Type";
      columnIDs[COL_ROBOT_TYPE] = "CH_Robot_Type";
      columnIDs[COL_ROBOT_NUMBER] = "CH_Robot_Number";
      columnIDs[COL_DENSITY] = "CH_Density";
      columnIDs[COL_ON_DEMAND] = "CH_On_Demand";
      columnIDs[COL_MAX_FRAGMENT_SIZE] = "CH_Max_Fragment_Size";
      columnIDs[COL_MAX_MPX] = "CH_Max_MPX";
      columnIDs[COL_MAX_CONC_DRIVES] = "CH_Max_Conc_Drives";
      columnIDs[COL_MAX_CONC_JOBS] = "CH_Max_Conc_Jobs";
      columnIDs[COL_NDMP_HOST] = "CH_NDMP_Host";
      columnIDs[COL_STORAGE_DEVICE] = "CH_Storage_Device";
   }

   private static String[] columnHeaders = new String[NUM_COLUMNS];

   static {
      columnHeaders[COL_NAME] = CH_Name;
      columnHeaders[COL_MEDIA_SERVER] = CH_Media_Server;
      columnHeaders[COL_STO_UNIT_TYPE] = CH_Storage_Unit_Type;
      columnHeaders[COL_ROBOT_TYPE] = CH_Robot_Type;
      columnHeaders[COL_ROBOT_NUMBER] = CH_Robot_Number;
      columnHeaders[COL_DENSITY] = CH_Density;
      columnHeaders[COL_ON_DEMAND] = CH_On_Demand;
      columnHeaders[COL_MAX_FRAGMENT_SIZE] = CH_Max_Fragment_Size;
      columnHeaders[COL_MAX_MPX] = CH_Max_MPX;
      columnHeaders[COL_MAX_CONC_DRIVES] = CH_Max_Conc_Drives;
      columnHeaders[COL_MAX_CONC_JOBS] = CH_Max_Conc_Jobs;
      columnHeaders[COL_NDMP_HOST] = CH_NDMP_Host;
      columnHeaders[COL_STORAGE_DEVICE] = CH_Storage_Device;
   }

   /**
    * Method setData
    * @param suInfo
    */
   public void setData(StorageUnitInfo[] suInfo) {
      // The array is kept as given, null entries included; the group model removes them instead. A
      // null array gives zero rows.
      suInfo_ = suInfo;

      fireTableDataChanged();
   }

   /**
    * Method getSmallIcon
    * @param row
    * @return Icon
    */
   public Icon getSmallIcon(int row) {
      // instanceof is false for null, so a null entry yields no icon.
      if (suInfo_ != null && suInfo_[row] instanceof StorageUnitInfo)
         return new ImageIcon(suInfo_[row].getSmallImage());
      else
         return null;
   }

   /**
    * Method getLargeIcon
    * @param row
    * @return Icon
    */
   public Icon getLargeIcon(int row) {
      return getSmallIcon(row);
   }

   public SUInfoTableModel() {
   }

   /**
    * Method getRowCount
    * @return int
    */
   public int getRowCount() {
      if (suInfo_ == null)
         return 0;
      else
         return suInfo_.length;
   }

   /**
    * Method getColumnCount
    * @return int
    */
   public int getColumnCount() {
      return NUM_COLUMNS;
   }

   /**
    * Method getColumnName
    * @param column
    * @return String
    */
   public String getColumnName(int column) {
      return columnHeaders[column];
   }

   /**
    * Returns the value for the cell at <code>columnIndex</code> and
    * <code>rowIndex</code>.
    *
    * @param	row	the row whose value is to be queried
    * @param 	column 	the column whose value is to be queried
    * @return	the value Object at the specified cell
    */
   public Object getValueAt(int row, int column) {
      // map the column to its storage unit property id
      int uniqueConstantValue = StorageUnitMgmtI.SU_PROPERTIES[column];

      // A null entry kept by setData shows empty cells.
      if (suInfo_[row] == null)
         return "";

      // The cases are property ids, not column indices; a column shows whichever property its
      // SU_PROPERTIES entry names.
      switch (uniqueConstantValue) {
         case SU_LABEL:
         case SU_TYPE:
         case MEDIA_SERVER:
         case ROBOT_TYPE:
         case DENSITY:
            // The cast requires the display values of these properties to be Strings; otherwise it
            // throws ClassCastException.
            return
               getCollatableString(
                  (String)suInfo_[row].getTableDisplayValue(uniqueConstantValue));

         case ON_DEMAND_ONLY:
         case ROBOT_NUMBER:
         case NDMP_HOST:
         case PATHNAME:
         case MAX_CONC_DRIVES:
         case MAX_CONC_JOBS:
         case MAX_FRAG_SIZE:
            {
               // These values are returned unconverted, and a missing value gives a null cell
               // rather than "".
               if (suInfo_[row].getTableDisplayValue(uniqueConstantValue)
                  != null)
                  return suInfo_[row].getTableDisplayValue(uniqueConstantValue);
               else
                  return null;
            }
         case MAX_MPX:
            {
               // With no storage unit type, control leaves the switch and the cell shows "".
               if (suInfo_[row].getSUType() != null) {
                  // Disk storage units leave this column empty. The match ignores case, so "Disk"
                  // and "DISK" both count.
                  if (suInfo_[row].getSUType().getDisplayName().equalsIgnoreCase("disk"))
                     return null;
                  else
                     return suInfo_[row].getTableDisplayValue(uniqueConstantValue);
               }
            }
      }

      // Reached for property ids without a case, and for units with no type in case MAX_MPX.
      return "";
   }

   /**
    * Method getModelIdentifier
    * @return String
    */
   public String getModelIdentifier() {
      return "SUInfoTableModel";
   };

   /**
    * Returns an identifier for the column at the given <code>index</code>.
    *
    * @param index         the index of the column
    * @return                         the name of the column
    */
   public String getColumnIdentifier(int index) {
      return columnIDs[index];
   }

   /**
    * Method getRowKey
    * @param row
    * @return Object
    */
   public Object getRowKey(int row) {
      return suInfo_[row].getKey();
   }

   /**
    * Method getRowObject
    * @param row
    * @return Object
    */
   public Object getRowObject(int row) {
      return suInfo_[row];
   }

   /**
    * Returns the most specific superclass for all the cell values in the column.
    *
    * @param columnIndex   the index of the column
    * @return              the common ancestor class of <code>Object</code>
    */
   public Class getColumnClass(int columnIndex) {
      switch (columnIndex) {
         // Classes are chosen by column index, while values come from property ids. Each
         // declared class must match what the mapped property returns.
         case COL_ROBOT_NUMBER:
         case COL_MAX_FRAGMENT_SIZE:
            return Integer.class;
         case COL_MAX_MPX:
         case COL_MAX_CONC_DRIVES:
         case COL_MAX_CONC_JOBS:
            return Long.class;
         default:
            return Object.class;
      }
   }
}
