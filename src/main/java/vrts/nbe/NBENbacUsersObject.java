package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;

/**
 *
 * Display model to view and manage NBAC users
 */
public class NBENbacUsersObject extends NBEObject implements PrintCapable, LocalizedConstants
{

    /**
     * Constructor
     */
    public NBENbacUsersObject( UIArgumentSupplier anArgSupplier ) {
        super( anArgSupplier );
    }

    //
    // UIObject interface implementation
    //

    /** Returns the display component appropriate for this UI object */
    public Component getDisplayComponent() {
        // Works only under an NBERoleBasedMgmt parent. Index 2 is used for the panel, the
        // DocFlavor and the print data alike, so all three must change together.
        return ( ( NBERoleBasedMgmt )getParent() ).getPanel( 2 );
    }

    /** Returns true if the node in the tree has children. */
    public boolean hasChildren() {
        return false;
    }

        /** Returns the icon associated with this object.*/
         public Icon getIcon() {
         if ( icon_ == null ) {
            try {
                // A failed load returns null without caching anything, so the next call tries
                // again.
                icon_ = new ImageIcon( vrts.LocalizedConstants.URL_User_Node );
            } catch ( Exception e ) {
                return null;
            }
        }

        return icon_;
    }

    /** Returns a name for this UI object. */
    public String getDisplayName() {
        return vrts.LocalizedConstants.ST_Users;
    }

    /**
     * Return a shallow copy of object capable of initializing
     * an equivalent UI object
     */
    public UIObject makeCopy( UIArgumentSupplier anArgSupplier ) {
        return new NBENbacUsersObject( anArgSupplier );
    }

    /** Returns true if the server of the item in the tree can be changed. */
        public boolean allowServerChange() {
        return false;
    }
    /** Initiates the given action by passing it to the parent. */
    public void doAction( int anAction ) {
        // Actions, menus, toolbar and help all come from the parent, so parent_ must be set before
        // any of these is called.
        parent_.doAction( anAction );
    }
    
    /** Returns the application menubar for this UIObject */
    public JMenuBar getAppMenuBar() {
        return parent_.getAppMenuBar();
    }

    /** Returns the toolbar for this UIObject to place in the application toolbar */
    public JToolBar getAppToolBar() {
        return parent_.getAppToolBar();
    }

    /** Shows the help topic associated with the Help system */
    public void showHelpTopic( String aTopic, Window aParent ) {
        parent_.showHelpTopic(aTopic, aParent);
    }
    
    /** Returns true if the item in the tree is printable. */
    public boolean isPrintCapable() {
        // Always reports printable; whether print data exists is decided by the parent for index
        // 2.
        return true;
    }
    
    /** Returns the DocFlavor associated with the print data for this tab. */
    public DocFlavor    getDocFlavor() {
        return ( ( NBERoleBasedMgmt )getParent() ).getDocFlavor( 2 );
    }

    /** Returns the print data implementation appropriate for this detail panel. */
    public Object   getPrintData( PageFormat pf ) {
        return ( ( NBERoleBasedMgmt )getParent() ).getPrintData( pf, 2 );
    }

}
