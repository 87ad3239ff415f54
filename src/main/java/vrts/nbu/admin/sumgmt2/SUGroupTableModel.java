package vrts.nbu.admin.sumgmt2;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.StorageUnitGroup;

/**
 * Table of storage unit groups with three columns: name, member count and members. Row i is the
 * i-th non-null group passed to setData.
 */
public class SUGroupTableModel extends BaseInfoTableModel
      implements LocalizedConstants, StorageUnitConstants {
   private StorageUnitGroup[] suGroups_ = null;

   /**
    * Identifiers by column index. They must stay aligned with columnHeaders, getColumnCount (3)
    * and the cases in getValueAt.
    */
   private static String[] columnIDs = new String[NUM_SU_GRP_COLUMNS];

   static {
      columnIDs[COL_GROUP_NAME] = "CH_Name";
      columnIDs[COL_GROUP_MEMBER_COUNT] = "CH_Group_Members_Count";
      columnIDs[COL_GROUP_MEMBERS] = "CH_Group_Members";
   }

   private static String[] columnHeaders = new String[NUM_SU_GRP_COLUMNS];

   static {
      columnHeaders[COL_GROUP_NAME] = CH_Name;
      columnHeaders[COL_GROUP_MEMBER_COUNT] = CH_Group_Members_Count;
      columnHeaders[COL_GROUP_MEMBERS] = CH_Group_Members;
   }

   /**
    * Method setData
    * @param suGroups
    */
   public void setData(StorageUnitGroup[] suGroups) {
      // don't want to set data to any objects in the array which may be null
      // so compact the array
      Vector vec = new Vector();

      // suGroups itself must not be null, or this throws NullPointerException. Dropping nulls
      // shifts rows: [a, null, b] becomes row 0 = a, row 1 = b.
      for (int i = 0; i < suGroups.length; i++)
         if (suGroups[i] != null)
            vec.add(suGroups[i]);

      suGroups_ = new StorageUnitGroup[vec.size()];

      // set the data
      vec.copyInto(suGroups_);

      // Listeners re-read the row count and every cell once the array has been replaced.
      fireTableDataChanged();
   }


   /**
    * Method getSmallIcon
    * @param row
    * @return Icon
    */
   public Icon getSmallIcon(int row) {

      if (suGroups_[row] != null)
         return new ImageIcon(suGroups_[row].getSmallImage());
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


   public SUGroupTableModel() {
   }

   /**
    * Method getRowCount
    * @return int
    */
   public int getRowCount() {
      if (suGroups_ == null)
         return 0;
      else
         return suGroups_.length;

   }

   /**
    * Method getColumnCount
    * @return int
    */
   public int getColumnCount() {
      return NUM_SU_GRP_COLUMNS;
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
      switch (column) {
         case COL_GROUP_NAME://Name
            // The cast requires display value 0 here, and display value 1 in column 2, to be a
            // String; otherwise it throws ClassCastException.
            return
               getCollatableString((String)suGroups_[row].getDisplayValue(StorageUnitGroup.SU_GROUP_LABEL, false));
         // getColumnClass declares column 1 as Integer, so this display value has to match that
         // type for rendering and sorting.
         case COL_GROUP_MEMBER_COUNT://Member count
            return suGroups_[row].getDisplayValue(StorageUnitGroup.SU_GROUP_MEMBER_COUNT, false);
         case COL_GROUP_MEMBERS://Members
            return
               getCollatableString((String)suGroups_[row].getDisplayValue(StorageUnitGroup.SU_GROUP_MEMBERS, false));

      }
      // Any column outside 0 to 2 shows an empty string.
      return "";
   }

   /**
    * Method getModelIdentifier
    * @return String
    */
   public String getModelIdentifier() {
      return "SUGroupTableModel";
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
      return suGroups_[row].getKey();
   }

   /**
    * Method getRowObject
    * @param row
    * @return Object
    */
   public Object getRowObject(int row) {
      return suGroups_[row];

   }

   /**
    * Returns the most specific superclass for all the cell values in the column.
    *
    * @param columnIndex   the index of the column
    * @return              the common ancestor class of <code>Object</code>
    */
   public Class getColumnClass(int columnIndex) {
      switch (columnIndex) {
         case COL_GROUP_MEMBER_COUNT:
            return Integer.class;
         default:
            return Object.class;
      }
   }
}
