package vrts.nbu.admin.sumgmt2;

import vrts.common.utilities.CommonPopupMenu;
import vrts.nbu.admin.common.CommonBaseMgmtInf;

/**
 * Provides a base interface for all of the StorageUnitMgmt implementations
 * a.k.a. frames
*/
public interface StorageUnitMgmtI extends CommonBaseMgmtInf {

   /**
    * Identifies the storage unit view
    */
   public static final String NEW_STORAGE_UNIT = "new_su";

   /**
    * Identifies the storage unit group view
    */
   public static final String NEW_GROUP = "new_group";

   /**
   	 * Returns the popup menu that is relevant when an item
   	 * from the tree view is selected.
   	 *
   	 * @return the common popup menu
   	 */
   public CommonPopupMenu getTreePopupMenu();

   /**
    * Method setCurrentView
    * @param viewName
    */
   public void setCurrentView(String viewName);

   /**
    * Storage unit property ids, indexed by table column
    */
   public static final int[] SU_PROPERTIES = new int[14];

}
