package vrts.nbe;

import java.awt.Window;

import javax.swing.Icon;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.ActionTarget;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.AppsPermissionConstants;

/**
 * Base class with default UIObject behavior: no children, always authorized, no host type
 * supported, and itself as the action target. Subclasses override what they need.
 */
public abstract class NBEObject implements UIObject, NBEConstants, LocalizedConstants, FrameworkConstants, AppsPermissionConstants, ActionTarget {

    ////////////////////////////////////////////////
    //////                                   ///////
    ////// UIObject default implemntations. ///////
    //////                                   ///////
    ////////////////////////////////////////////////

    protected UIArgumentSupplier argumentSupplier_ = null;
    protected Icon icon_ = null;
    protected ServerRequest sr_ = null;
    protected UIObject[] children_ = null;
    protected UIObject parent_ = null;

    /**
     * The server request is fetched once here, so anArgSupplier must not be null.
     */
    public NBEObject(UIArgumentSupplier anArgSupplier) {

	argumentSupplier_ = anArgSupplier;
	sr_ = anArgSupplier.getServerRequest();
    }

    /**
     * Returns the small icon associated with this object. 
     */
     public Icon getSmallIcon() {
        return getIcon();
     }

     /**
     * Returns the large icon associated with this object. 
     */
     public Icon getLargeIcon() {
        return getIcon();
     }

    /**
     * Returns an array of child tree nodes. 
     */
    public UIObject[] getChildren() {
	// An empty array stands in for null, so callers of the default can iterate without a check.
	if ( children_ == null )
	    children_ = new UIObject[0];
	return children_;

    }

   /**
    * Returns the number of children of this UIObject.
    */
    public int getChildCount()  {	    
	    getChildren();
	    // Reads children_ rather than the value getChildren returns, so an override must store its
	    // children in children_ to be counted. An override returning null counts as 0.
	    return (children_ != null)? children_.length : 0;	   
    }

   /**
    * Returns the child at the specified index.
	* Returns null if there are no children or the index is out of range.
    */
    public Object getChild(final int index)  {

	    getChildren();
	    // An index at or past the end yields null instead of throwing.
	    return (children_ == null || index >= children_.length)? null: children_[index];
    }

    /**
     * Search for the specified child and return its index.
	 * Returns -1 if node is not a child.
     */
    public int getIndexOfChild(Object child)  {
		int result = -1;
		if (child != null) {
			final int numChildren = getChildCount();
			for (int i=0; i< numChildren; i++) {
				// The argument's equals decides the match, and the first matching index is
				// returned.
				if (child.equals(getChild(i))) {
					result = i;
					break;
				}
			}
		}
		return result;
    }

    /**
     * This message is sent when some of this node's children has changed.
     */
	public void updateChildren() {

	}

    /**
     * Returns true if the node in the tree has children. 
     */
	public boolean hasChildren() {
	    return false;
	}


    /**
     * Activates or deactivates component and associated objects.
     */
    public void activate(boolean activeState) {

    }

    /**
     * Performs deactivation and cleanup.
     */
    public void deactivate(boolean activeState) {
    }

    public void close() {

    }

    /** Returns true if the server of the item in the tree can be changed. */
    public boolean allowServerChange() { 
    	return false; 
    }

    /** Returns true if a new window can be created */
    public boolean allowNewWindow() {

    	return false;
    }    

	/**
	 * Returns the popup menu associated with the UI node.
	 */
	public CommonPopupMenu getPopupMenu() {
		return null;
	}

    public void setParent(UIObject aParent) {
        parent_ = aParent;
    }

    public UIObject getParent () {
        return parent_;
    }

    public boolean isAuthorized() {
        return true;
    }    

    /** Returns true if node should always expand */
    public boolean autoExpandNode() {
	return false;
    }

    public void showHelpTopic(String aTopic, Window aParent) {
	    Util.showHelpTopic(aTopic,"Help",aParent);
    }

    /** return true if the server type supports the appropriate items */
    public boolean supportsHostType(int serverType) {
        // No server type is supported by default; subclasses opt in.
        return false;
    }

    /**
     * Returns the object that acts as the true implmentation
     * for a particular method call; NetBackup UIObjects
     * just return themselves.
     */
    public Object getTarget() {
        return this;
    }
}
