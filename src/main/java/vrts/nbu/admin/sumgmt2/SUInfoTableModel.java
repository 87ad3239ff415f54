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
   private static String[] columnIDs = new String[13];

   static {
      columnIDs[0] = "CH_Name";
      columnIDs[1] = "CH_Media_Server";
      columnIDs[2] = "CH_Storage_Unit_Type";
      columnIDs[3] = "CH_Robot_Type";
      columnIDs[4] = "CH_Robot_Number";
      columnIDs[5] = "CH_Density";
      columnIDs[6] = "CH_On_Demand";
      columnIDs[7] = "CH_Max_Fragment_Size";
      columnIDs[8] = "CH_Max_MPX";
      columnIDs[9] = "CH_Max_Conc_Drives";
      columnIDs[10] = "CH_Max_Conc_Jobs";
      columnIDs[11] = "CH_NDMP_Host";
      columnIDs[12] = "CH_Storage_Device";
   }

   private static String[] columnHeaders = new String[13];

   static {
      columnHeaders[0] = CH_Name;
      columnHeaders[1] = CH_Media_Server;
      columnHeaders[2] = CH_Storage_Unit_Type;
      columnHeaders[3] = CH_Robot_Type;
      columnHeaders[4] = CH_Robot_Number;
      columnHeaders[5] = CH_Density;
      columnHeaders[6] = CH_On_Demand;
      columnHeaders[7] = CH_Max_Fragment_Size;
      columnHeaders[8] = CH_Max_MPX;
      columnHeaders[9] = CH_Max_Conc_Drives;
      columnHeaders[10] = CH_Max_Conc_Jobs;
      columnHeaders[11] = CH_NDMP_Host;
      columnHeaders[12] = CH_Storage_Device;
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
      return 13;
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
         case 0:
         case 1:
         case 3:
         case 4:
         case 6:
            // The cast requires the display values of these properties to be Strings; otherwise it
            // throws ClassCastException.
            return
               getCollatableString(
                  (String)suInfo_[row].getTableDisplayValue(uniqueConstantValue));

         case 2:
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 12:
            {
               // These values are returned unconverted, and a missing value gives a null cell
               // rather than "".
               if (suInfo_[row].getTableDisplayValue(uniqueConstantValue)
                  != null)
                  return suInfo_[row].getTableDisplayValue(uniqueConstantValue);
               else
                  return null;
            }
         case 11:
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

      // Reached for property ids without a case, and for units with no type in case 11.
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
      try {
         switch (columnIndex) {
            // Classes are chosen by column index, while values come from property ids. Each
            // declared class must match what the mapped property returns.
            case 4:
            case 7:
               return Integer.class;
            case 8:
            case 9:
            case 10:
               return Long.class;
            default:
               return Object.class;
         }
      } catch (Exception e) {
      }

      return Object.class;
   }
}
