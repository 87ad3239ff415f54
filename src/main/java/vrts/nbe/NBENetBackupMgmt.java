package vrts.nbe;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.NBEAssistantConstants;

/**
 *
 * NetBackup Mgmt Object - NBENetBackupMgmt
 *
 */

public class NBENetBackupMgmt extends NBEAbstractParentNode implements NBEAssistantConstants {

    public NBENetBackupMgmt(UIArgumentSupplier anArgSupplier) {
	
	super(anArgSupplier);

    }
    
    /** Returns the display component appropriate for this UI object */
    public Component getDisplayComponent() {

	// set type to NetBackup
	((NBEServerComponent)parent_).getAssistant().setConnectionData(1);
	// The parent's shared assistant is switched to this connection type each time the pane is
	// requested, before it is returned. parent_ must be an NBEServerComponent.
	return ((NBEServerComponent)parent_).getAssistantPane();
  
    }
    
    /** Returns true if the node in the tree has children. */
    public boolean hasChildren() {
	return true;
    }	

    /** Returns an array of child tree nodes. */
    public UIObject[] getChildren() {
	// Built once; the order of entries fixes the child indexes that getChild and getIndexOfChild
	// return.
	if ( children_ == null ) {
            children_ = new UIObject[5];
            children_[0] = new NBERepObject(argumentSupplier_);			
            children_[1] = new NBEPolicyObject(argumentSupplier_);	
            children_[2] = new NBEStorageObject(argumentSupplier_);
            children_[3] = new NBEImageObject(argumentSupplier_);
            children_[4] = new NBEHostPropertiesObject(argumentSupplier_);
	}
	return children_;
    }
    
        /** Returns the icon associated with this object.*/
    public Icon getIcon() {
	if ( icon_ == null ) {
	    try {
		icon_ = new ImageIcon(Util.getURL(GF_NetBackup_Mgmt));
	    } catch ( Exception e ) {
		return null;
	    }
	}

	return icon_;
    }

    
    /** Returns a name for this UI object */
    public String getDisplayName() {
	return TR_NB_MGMT;
    }

    /** Return a shallow copy of object capable of initializing an equivalent UI object */
    public UIObject makeCopy(UIArgumentSupplier anArgSupplier) {

	return new NBENetBackupMgmt(anArgSupplier);

    }

    
    /** Returns the toolbar for this UIObject to place in the application toolbar */
    public JToolBar getAppToolBar() {
	// Has no toolbar of its own, while the menubar is taken from the parent.
	return null;
    }
    
    /** Returns the application menubar for this UIObject */
    public JMenuBar getAppMenuBar() {
	return parent_.getAppMenuBar();
    }

    /** Closes a NBEObject and it's view and cleans up it's storage*/
    public void close() {

	// Only the children are closed. They stay in children_, so getChildren later returns the same
	// closed objects.
	if ( children_ != null ) {
	    for ( int i = 0; i < children_.length; i++ ) {
		if ( children_[i] != null ) {
		    children_[i].close();
		}
	    }
	}
    }    

    /** Initiates the given action. */
    public void doAction(int anAction) { 
	

    }
	
    /** Returns true if the server of the item in the tree can be changed. */
    public boolean allowServerChange() {  
	return true;
    }

    /** Returns true if the item in the tree can be rooted elsewhere in a new window. */
    public boolean allowNewWindow() {  
	// The server may be changed in place, but this node cannot be opened in a new window.
	return false;
    }

    /** Returns true if user is authorized to use the associated application. */
    public boolean isAuthorized() {    
        // Holding any one of these app permissions is enough.
        return ( argumentSupplier_.isAppAuthorized(APP_REPORTS) ||
                 argumentSupplier_.isAppAuthorized(APP_STORAGE_UNIT_MGMT) ||
                 argumentSupplier_.isAppAuthorized(APP_BACKUP_POLICY_MGMT) ||
                 argumentSupplier_.isAppAuthorized(APP_CATALOG) ||
                 argumentSupplier_.isAppAuthorized(APP_HOST_PROPERTIES) );

    } 
    
    /** Returns true if node should always expand */
    public boolean autoExpandNode() {
	return true;
    }
    
    public void showHelpTopic( String aTopic, Window aParent )
    {
	Util.showHelpTopic(aTopic, "NBUMainHelp", aParent);
    }
	
}
