package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.SUGroupModelEvent;
import vrts.nbu.admin.icache.SUGroupModelListener;
import vrts.nbu.admin.icache.SUGroupPortal;
import vrts.nbu.admin.icache.StorageUnitGroup;
import vrts.nbu.admin.sumgmt2.SUGroupTreeNodeWrapper;
import vrts.nbu.admin.sumgmt2.StorageUnitMgmt;

/**
  * Tree node for the Storage Unit Groups; its children
  * wrap the single storage unit groups.
  */

public class NBEStorageGroupsObject extends NBEAbstractParentNode implements LocalizedConstants, 
    SUGroupModelListener,  Exportable, PrintCapable
 {
    /**
      * This is the ImageIcon used to represent this component.
      */

    private static ImageIcon IMAGE_ICON = null;

    /**
      * Pass selected items from the InfoObject to the RBAC
      * object, so it can determine if the selected item
      * has write permission.
      */

	private BaseInfoSelectionListener baseInfoListener_ = null;

   /**
     * The StorageUnitMgmt object passed to me from the
     * NBEStorageObject parent.
     */

    private StorageUnitMgmt sumgmt_ = null;

   /**
     * This is the list of storage unit groups I manage.
     */

    private StorageUnitGroup[] suGroups_ = null;

    /**
      * The SUGroupPortal which grants access to
      * all SUGroup operations.
      */

    private SUGroupPortal suGroupPortal_ = null;

   /**
     * The Constructor and default initialization.
     * Holds the arguments to construct this object
     * (subsequently needed by the children).
     * @param arguments the arguments.
     */

     public NBEStorageGroupsObject(UIArgumentSupplier arguments) {

      super(arguments);

      // Register as a listener on the SUGroupPortal
      // and fetch the data later.

      suGroupPortal_ = PortalControl.getServerPortal(arguments).getSUGroupPortal();

      // The listener is added before any data is asked for, so the refresh event from getData
      // reaches this object.
      suGroupPortal_.addSUGroupModelListener(this);

      try {
          // Deferred so the fetch starts after construction finishes; its result comes back
          // through suGroupRefreshed.
          CommonUtil.invokeLater(new Runnable() {
               public void run() {
                   getData();
               }
          });

      } catch(Exception e) {
         e.printStackTrace();
      }
    }

 /**
   * The Storage Unit Group data fetch method.
   * This fetches the data via the SUGroupPortal.
   */
    private void getData() {
        suGroupPortal_.getSUGroupInfo(this);
    }

    /**
      * Get the Display Component for this object.
      * @return the component for this UIObject.
      */

     public Component getDisplayComponent() {

        // The parent must be an NBEStorageObject; any other parent throws ClassCastException here.
        return((NBEStorageObject)getParent()).
                 getPanel("storage-unit-group-display");

     }

    /**
      * Get the Icon for this object.
      * @return icon the icon for this UIObject.
      */

     public Icon getIcon() {

         try {

             // The icon is static, so it is shared by all instances; after a failure null is
             // returned and loading is tried again on the next call.
             if(IMAGE_ICON == null)
                 IMAGE_ICON = new ImageIcon(LocalizedConstants.URL_GF_Storage_Unit_Groups);

         } catch(Exception e) {
             e.printStackTrace(Debug.out);
             return null;
         }

         return IMAGE_ICON;
     }

    /**
      * Get the Display Name for this object.
      * @return name the name for this UIObject.
      */

     public String getDisplayName() {

         return(TR_StorageUnitGroups);

     }

    /**
      * Make a copy of this object.
      * @param arguments - Used for initialization of the
      *        copy object.
      */

     public UIObject makeCopy(UIArgumentSupplier arguments) {

        return(new NBEStorageObject(arguments));

     }

    /**
      * Get the application toolbar for this object.
      * @return the toolbar for this UIObject
      */

     public JToolBar getAppToolBar() {

       // Needs parent_ to be set; both bars come from the parent.
       return(parent_.getAppToolBar());

     }

    /**
      * Get the application menubar for this object.
      * @return the menubar for this UIObject
      */

     public JMenuBar getAppMenuBar() {

       return(parent_.getAppMenuBar());

     }

    /**
      * Get the Popup Menu object for this object.
      * @return the PopupMenu for this UIObject
      */

     public CommonPopupMenu getPopupMenu() {

       CommonPopupMenu popup = null;

       // No popup until setStorageUnitMgmt has supplied a StorageUnitMgmt.
       if (sumgmt_ != null) {
        popup = sumgmt_.getTreePopupMenu("storage-unit-group-display");
       }

       return(popup);
     }

    /**
      * Does this UIObject allow the server to be changed.
      * @return boolean - true if yes; false otherwise.
      */

     public boolean allowServerChange() {

       boolean yesNo = true;

       return(yesNo);
     }

    /**
     * Do the given action on this UIObject. On selection (1)
     * the StorageUnitMgmt is notified.
     */

     public void doAction(int mode) {

        // Modes other than 1 are ignored.
        if(mode == NODE_SELECTED_ACTION) {
          if(sumgmt_ != null)
              sumgmt_.suGroupInfoTreeNodeSelected();
        } // if selected

     }

    /**
      * Display a help topic for this UIObject.
      * @param the help string to display.
      */

     public void showHelpTopic(String helpString, Window parent) {

         parent_.showHelpTopic(helpString, parent);

     }

    /**
      * Does this UIObject have children?
      * @return boolean - true if yes; false otherwise.
      */

     public boolean hasChildren() {

         return(true);

     }

    /**
      * The StorageUnitMgmt object passed to this
      * component, so that it can be passed down to the
      * children.
      * @param suMgmt - the StorageUnitMgmt object
      */

    public void setStorageUnitMgmt(StorageUnitMgmt suMgmt) {

      // Set before updating existing children, so wrappers created later in wrapStorageUnitGroups
      // get the same object.
      sumgmt_ = suMgmt;

      if(children_ != null) {
        for(int i = 0; i < children_.length; i++)
            ((SUGroupTreeNodeWrapper)children_[i]).setStorageUnitMgmt(suMgmt);
      }

    }

    /**
      * Get the child or children of this UIObject.
      * @return the child objects of this UIObject.
      */

     public UIObject[] getChildren() {

       // Null until the first refresh that brings at least one group.
       return(children_);

     }

   /**
     * Update the Children objects of the current
     * tree view.
     * @param newSuGroups - the StorageUnitGroup objects.
     */

    private void updateChildren(StorageUnitGroup[] newSuGroups) {

       Vector newOne;
       StorageUnitGroup[] newOnes;
       SUGroupTreeNodeWrapper[] newChildren;

       // Add the children
       newOne = BaseInfo.diffArray(this.suGroups_,newSuGroups);

       // Could be null
       if((newOne != null) && (newOne.size() > 0)) {

         newOnes = new StorageUnitGroup[newOne.size()];
         newOne.copyInto(newOnes);

         newChildren = wrapStorageUnitGroups(newOnes);

         // Update the tree control.
         argumentSupplier_.propertyChange(
         new PropertyChangeEvent(this, "add_children", null, newChildren));

         addToChildren(newChildren);

       } // if

       // Delete the children
       if((suGroups_ != null) && (suGroups_.length > 0)) {

         newOne = BaseInfo.diffArray(newSuGroups,this.suGroups_);

         // Could be null
         if((newOne != null) && (newOne.size() > 0)) {

           newOnes = new StorageUnitGroup[newOne.size()];
           newOne.copyInto(newOnes);

           newChildren = getDelWrapper(newOnes);

           // Update the tree control.
           argumentSupplier_.propertyChange(
           new PropertyChangeEvent(this, "delete_children", null, newChildren));

           removeFromChildren(newChildren);

         } // if

       } // if

       // Updated only after both diffs, because both compare against the old list.
       this.suGroups_ = newSuGroups;

       // Update the children only if they're equal
       for(int i = 0; i < newSuGroups.length; i++) {

          for(int j = 0; j < children_.length; j++) {

             SUGroupTreeNodeWrapper suNode =
                 (SUGroupTreeNodeWrapper)children_[j];

             // Wrappers whose group compares equal get the new object, so data from this refresh
             // replaces the old.
             if(newSuGroups[i].equals(suNode.getStorageUnitGroup())) {

                suNode.setStorageUnitGroup(newSuGroups[i]);

             } // if

           } // for children

       } // for newChildren

    }

   /**
     * Returns an array of SUGroupTreeNodeWrapper objects, each one
     * wrapping the original SUGroup object.
     * @param suGroups - the StorageUnitGroup objects.
     */

    private SUGroupTreeNodeWrapper[] wrapStorageUnitGroups(StorageUnitGroup[] suGroups) {

      // Null input gives an empty array, never null.
      if(suGroups != null) {

        SUGroupTreeNodeWrapper[] sunodes = new SUGroupTreeNodeWrapper[suGroups.length];

        for(int i = 0; i < suGroups.length; i++) {

            sunodes[i] = new SUGroupTreeNodeWrapper(suGroups[i], this.sumgmt_);
            // Each new wrapper gets this node as parent, plus the current StorageUnitMgmt and
            // listener.
            sunodes[i].setParent(this);
            sunodes[i].setBaseInfoListener(baseInfoListener_);

        } // for

        return(sunodes);
      }

      return(new SUGroupTreeNodeWrapper[0]);

    }

    /**
     * Pass selected items from the InfoObject to the RBAC
     * object, so it can determine if the selected item
     * has write permission.
     * @param - baseInfoListener
     */

	public void setBaseInfoListener(BaseInfoSelectionListener baseInfoListener) {

		baseInfoListener_ = baseInfoListener;

		if (children_ != null) {
			for (int i = 0; i < children_.length; i++) {
				SUGroupTreeNodeWrapper srwrapper =
					(SUGroupTreeNodeWrapper)children_[i];

				// Existing children get the new listener; later ones get it in
				// wrapStorageUnitGroups.
				srwrapper.setBaseInfoListener(baseInfoListener_);
			}
		}

	}


   /**
     * SUGroupModel change notification; not handled.
     */
    public void suGroupChanged(SUGroupModelEvent e) {}

   /**
     * SUGroupModel add notification; not handled.
     */
    public void suGroupAdded(SUGroupModelEvent e) {}

   /**
     * SUGroupModel delete notification; not handled.
     */
    public void suGroupDeleted(SUGroupModelEvent e) {}

   /**
     * SUGroupModel computation done method.
     * Update the children subcomponents to
     * the most current update.
     */
    public void suGroupRefreshed(SUGroupModelEvent e) {

      // A refresh without info is ignored and the current children are kept.
      if(e.getSUGroupInfo() != null)
      updateChildren(e.getSUGroupInfo());

    }

   /**
     * SUGroupModel computation abnormal completion method.
     */
    public void portalException(PortalExceptionEvent e) {}

  /**
     * Adds new nodes to the current child nodes array.
     * used when children are added to me when
     * I'm already instantiated.
     * @param childs - the new childs to add
     */

  private void addToChildren(SUGroupTreeNodeWrapper[] childs) {

    if (children_ == null) {
      // The first addition takes the given array itself rather than a copy.
      children_ = childs;
    } else {

      if(childs == null)
        return;

      // Existing children come first, then the new ones, so the order in the tree is kept.
      Vector newSuGroups = new Vector(children_.length + childs.length);

      // Add the old ones first
      for(int i = 0; i < children_.length; i++) {
        newSuGroups.addElement((SUGroupTreeNodeWrapper)children_[i]);
      }

      // Add the new children now
      for(int i = 0; i < childs.length; i++) {
        newSuGroups.addElement(childs[i]);
      }

      children_ = new SUGroupTreeNodeWrapper[newSuGroups.size()];
      children_ = (SUGroupTreeNodeWrapper[])newSuGroups.toArray(children_);

    }

  } // addToChildren

  /**
     * Removes nodes from the current child nodes array.
     * used when children are removed from me when
     * I'm already instantiated.
     * @param oldChilds - the array of childs to be deleted
     */

  private void removeFromChildren(SUGroupTreeNodeWrapper[] oldChilds) {

    if(oldChilds == null || oldChilds.length == 0)
      return;

    if (children_ == null) {
      // there is no children to remove
      return;
    } else {

      // Children are matched by equals on the wrappers; only the unmatched ones are kept, in their
      // order.
      Vector newSuGroups = new Vector(children_.length - oldChilds.length);

      for(int i = 0, j; i < children_.length; i++) {

        boolean addChild = true;

        for(j = 0; j < oldChilds.length; j++) {

          if(oldChilds[j].equals(children_[i])) {
            addChild = false;
            break;
          }

        } // for oldChilds

        // copy only the not deleted children
        if(addChild) {
          newSuGroups.addElement((SUGroupTreeNodeWrapper)children_[i]);
        }

      } // for children_

      children_ = new SUGroupTreeNodeWrapper[newSuGroups.size()];
      children_ = (SUGroupTreeNodeWrapper[])newSuGroups.toArray(children_);

    }

  } // removeFromChildren


    /**
      * Returns an array of SUGroupTreeNodeWrapper objects that
      * match the parameters of the suGroups param.
      * @param - the StorageUnitGroup array containing the objects
      *          to be deleted
      */

    private SUGroupTreeNodeWrapper[] getDelWrapper(
    		    StorageUnitGroup[] suGroups) {

       Vector del = new Vector();

       for(int i = 0; i < suGroups.length; i++) {

          // Only the first wrapper matching each group is taken; groups with no wrapper are
          // skipped.
          for(int j = 0; j < children_.length; j++) {

             SUGroupTreeNodeWrapper suNode =
                       (SUGroupTreeNodeWrapper)children_[j];

             if(suGroups[i].equals(suNode.getStorageUnitGroup())) {

                del.addElement(suNode);
                break;
             }

           } // for children

       } // for

       SUGroupTreeNodeWrapper delSU[] = new SUGroupTreeNodeWrapper[del.size()];
       del.copyInto(delSU);

       return(delSU);

    }

    /**
      * Whether this object can be exported for use in a DnD operation.
      * @return boolean true if exportable; false otherwise
      */

    public boolean isExportable() {

      return true;

      }

    /**
      * Get the Transferable that would be used for a DnD-copy of this
      * object, as supplied by the StorageUnitMgmt.
      * @return the Transferable that can be exported.
      */

    public Transferable getTransferable() {

      // Needs sumgmt_ to be set; constructMgmt asks the parent to build it.
      return(sumgmt_.getTransferable());

      }

    /**
      * Whether this object can be printed
      * @return boolean true if yes; false otherwise
      */

    public boolean isPrintCapable() {

      return true;

      }

    /**
      * get the data to be rendered, as supplied by the StorageUnitMgmt.
      * @return the print data
      */

    public Object getPrintData(PageFormat pf) {

     // Needs sumgmt_ to be set, as getTransferable does.
     return sumgmt_.getPrintData(pf);

    }

    /**
      * get the DocFlavor of the print data, as supplied by the
      * StorageUnitMgmt.
      */

    public DocFlavor getDocFlavor() {

       return sumgmt_.getDocFlavor();

    }

    /**
     * Have the parent construct the StorageUnitMgmt if it
     * does not exist yet.
     */

    public void constructMgmt() {

      // Does nothing once a StorageUnitMgmt is set.
      if(sumgmt_ == null) {
        ((NBEStorageObject)getParent()).constructMgmt();
      }

    }

}
