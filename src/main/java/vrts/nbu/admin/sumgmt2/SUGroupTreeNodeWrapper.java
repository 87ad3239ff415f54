/*
 * Wraps one storage unit group as a tree node and forwards display, toolbar, menu, export and
 * print requests to a storage unit management object. getDisplayComponent switches that object to
 * the storage unit display view and returns its panel, and activate then loads the group into it.
 * The toolbar, menu and popup getters return null while no management object is set, but activate,
 * export and print calls dereference it directly. Every action goes to the parent first, and
 * action 1 also reports the group to the selection listener.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.swing.Icon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.nbe.NBEStorageGroupsObject;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.icache.StorageUnitGroup;

/**
 * This class handles the view when a storage unit group is selected in the
 * tree view within the storage unit management window.
 */
public class SUGroupTreeNodeWrapper extends vrts.nbu.admin.common.BaseWrapper
      implements LocalizedConstants, vrts.common.utilities.framework.Exportable,
      vrts.common.utilities.framework.PrintCapable {

   /**
    * The group shown by this node; setStorageUnitGroup can replace it after construction.
    */
   private StorageUnitGroup suGroup_ = null;
   private StorageUnitMgmtI sumgmt_ = null;

   public SUGroupTreeNodeWrapper(StorageUnitGroup suGroup, StorageUnitMgmtI sumgmt) {
      suGroup_ = suGroup;
      sumgmt_ = sumgmt;
   }

   public Component getDisplayComponent() {
      // With no management object, the parent is cast to NBEStorageGroupsObject and asked to
      // construct one, so a parent of any other type throws ClassCastException here.
      if (sumgmt_ == null)
         ((NBEStorageGroupsObject)getParent()).constructMgmt();
      // The view is switched before the panel is fetched, so the returned panel shows the storage
      // unit display.
      sumgmt_.setCurrentView("storage-unit-display");
      return sumgmt_.getPanel();
   }

   /* (non-Javadoc)
    * @see vrts.nbu.admin.common.BaseWrapper#activate(boolean)
    */
   public void activate(boolean activating) {
      // now load the data
		sumgmt_.initializeView(suGroup_);
   }

   public String getDisplayName() {
      return suGroup_.getLabel();
   }

   public Icon getIcon() {
      return suGroup_.getSmallImageIcon();
   }

   public JToolBar getAppToolBar() {
      JToolBar toolBar = null;
      if (sumgmt_ != null)
         toolBar = sumgmt_.getToolBar();
      return toolBar;
   }

   public JMenuBar getAppMenuBar() {
      JMenuBar menuBar = null;

      if (sumgmt_ != null)
         menuBar = sumgmt_.getMenuBar();
      return menuBar;
   }

   public CommonPopupMenu getPopupMenu() {

      CommonPopupMenu popupMenu = null;

      if (sumgmt_ != null)
         popupMenu = sumgmt_.getTreePopupMenu();

      return popupMenu;
   }

   public StorageUnitGroup getStorageUnitGroup() {
      return suGroup_;
   }

   public void doAction(int actionId) {
      // let the parent deal with all actions
      parent_.doAction(actionId);

      // for action 1, notify the listener of the selected group
      if (actionId == 1 && baseInfoListener_ != null) {
         // The event carries this wrapper as its source and the current group as its data, and it
         // is sent only after the parent has handled the action.
         baseInfoListener_.baseInfoSelected(
            new BaseInfoSelectionEvent(this, suGroup_));
      }

   }

   public void setBaseInfoListener(BaseInfoSelectionListener b) {
      baseInfoListener_ = b;
   }

   public void setStorageUnitMgmt(StorageUnitMgmtI sumgmt) {
      sumgmt_ = sumgmt;
   }

   public void setStorageUnitGroup(StorageUnitGroup suGroup) {
      suGroup_ = suGroup;
   }

   // Exportable interface implementation

   /* (non-Javadoc)
    * @see vrts.common.utilities.framework.Exportable#isExportable()
    */
   public boolean isExportable() {
      // Export and print report themselves available unconditionally, and their content comes from
      // the management object.
      return true;
   }

   /* (non-Javadoc)
    * @see vrts.common.utilities.framework.Exportable#getTransferable()
    */
   public Transferable getTransferable() {
      return sumgmt_.getTransferable();
   }

   // PrintCapable interface implementation

   public Object getPrintData(PageFormat pf) {
      return sumgmt_.getPrintData(pf);
   }

   public javax.print.DocFlavor getDocFlavor() {
      return sumgmt_.getDocFlavor();
   }

   public boolean isPrintCapable() {
      return true;
   }

}
