package vrts.nbe;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesPanel;

/**
 *
 * Backup Policy Object - NBEPolicyObject
 *
 */

public class NBEPolicyObject extends NBEObject 
                             implements WindowIconProvider,
                                        WindowTitleProvider, 
                                        Exportable,
                                        PrintCapable  {

    			
    /**
     * Refers to the shared BackupPoliciesManager instance; this object only borrows a panel from
     * it.
     */
    private BackupPoliciesManager   manager = null;
    private BackupPoliciesPanel		displayComponent = null;
    private Image            windowIcon = null;


    public NBEPolicyObject(UIArgumentSupplier anArgSupplier) {
	
	super(anArgSupplier);

    }

    
    /** Returns the display component appropriate for this UI object */
    public Component getDisplayComponent() {
        
        // Each object asks the shared manager for its own panel once, and hands it back through
        // closeNBEPanel in close.
        if ( manager == null )
            manager = BackupPoliciesManager.sharedInstance();
	if ( displayComponent == null )
            displayComponent = manager.getNBEPanel(argumentSupplier_);
	return displayComponent;
    }
    
    /** Returns the number of children for this UI object */
    public int getChildCount() {
	// This is a leaf, answered directly so the base children array is not consulted;
	// getIndexOfChild therefore always returns -1.
	return 0;
    }
    
    
    /** Returns the nth child for this UI object */
    public Object getChild(int n) {
	return null;
    }
    
    
    /** Returns the icon associated with this object.*/
    public Icon getIcon() {
	if ( icon_ == null ) {
	    try {
		icon_ = new ImageIcon(Util.getURL(GF_BPMGMTMenuIcon));
	    } catch ( Exception e ) {
		return null;
	    }
	}

	return icon_;
    }
    
    /** Returns a name for this UI object */
    public String getDisplayName() {
	return TR_Backup_Policy_Management;
    }

    
    /** Return a shallow copy of object capable of initializing an equivalent UI object */
    public UIObject makeCopy(UIArgumentSupplier anArgSupplier) {

	return new NBEPolicyObject(anArgSupplier);

    }
    
    /** Returns the toolbar for this UIObject to place in the application toolbar */
    public JToolBar getAppToolBar() {
        
        JToolBar jtoolBar = null;
        
        // Before the panel exists, displayComponent is null and the NullPointerException leaves
        // the toolbar null.
        try {
                
                jtoolBar =  displayComponent.getJToolBar();
                
        } catch (java.lang.NullPointerException npe) {            
                
        }
        return jtoolBar;
    }
    
    /** Returns the application menubar for this UIObject */
    public JMenuBar getAppMenuBar() {
        
        JMenuBar menuBar = null;
        
        // Same fallback as the toolbar: no panel yet means no menubar.
        try {
                
                menuBar =  displayComponent.getJMenuBar();
                
        } catch (java.lang.NullPointerException npe) {            
                
        }
        return menuBar;
    }

    /** Returns true if the server of the item in the tree can be changed. */
    public boolean allowServerChange() {  
	return true;
    }

    /** Returns true if the item in the tree can be rooted elsewhere in a new window. */
    public boolean allowNewWindow() {  
	return true;
    }

    /** Initiates the given action. */
    public void doAction(int anAction) { 
	

    }
	
    /** Returns true if user is authorized to use the associated application. */
    public boolean isAuthorized() {    
	
	// Only this one app permission grants access.
	return ( argumentSupplier_.isAppAuthorized(APP_BACKUP_POLICY_MGMT) );
    } 

    /** shows the help topic associated with the Help system */
    public void showHelpTopic(String aTopic, Window aParent) {

	Util.showHelpTopic(aTopic,"BPMMainHelp",aParent);
    }

    public void close() {
        // The panel is returned to the shared manager before the references are cleared; a later
        // getDisplayComponent fetches the manager again and gets a new panel.
        if (manager != null)
            manager.closeNBEPanel(displayComponent);
        cleanup();
    }
    
    
    private void cleanup() {
        
        displayComponent = null;
        manager = null;

    }

    /** Returns true if the server type supports the object **/
    public boolean supportsHostType(int serverType) {
        // Only server type 0 is supported.
        return ( 0 == serverType );
    }
    
    public Image getWindowIcon() {
        
        if ( windowIcon == null ) {
            
            try {
			    // Loaded once; a failure is swallowed and leaves the field null, so later calls
			    // retry.
			    windowIcon = (new ImageIcon(vrts.LocalizedConstants.URL_GF_IconBPMGMT)).getImage();
            } catch ( Exception e ) {
            }
        }
        return windowIcon;
    }

    private String windowTitle = null;
    public String getWindowTitle() {
	if ( windowTitle == null ) {
	    // Built once and cached, so later changes to the server name or application title are not
	    // picked up; argumentSupplier_ must be an NBEMain here.
	    windowTitle = Util.format(FMT_Application_Title, 
				new String[] { getDisplayName(), 
						argumentSupplier_.getServerName(), 
						((NBEMain)argumentSupplier_).getApplicationTitle() } );
	}
	return windowTitle;
    }
    
    /** Returns true if the item in the tree is printable. */
    public boolean isPrintCapable() {
        try {
            // Without a panel the NullPointerException is reported as not printable; the print and
            // export methods below use the same fallback.
            return displayComponent.isPrintCapable();
        } catch (NullPointerException npe) {
            return false;
        }
    }
    
    
    /** Returns the DocFlavor associated with the print data for this tab. */
    public DocFlavor getDocFlavor() {
        try {
            return displayComponent.getDocFlavor();
        } catch (NullPointerException npe) {
            return null;
        }
    }
    
    
    /** Returns the print data implementation appropriate for this detail panel. */
    public Object getPrintData(PageFormat pf) {
        try {
            return displayComponent.getPrintData(pf);
        } catch (NullPointerException npe) {
            return null;
        }
    }        
    
    
    /** Returns true if the item in the tree is exportable. */
    public boolean isExportable() {
        try {
            return displayComponent.isExportable();
        } catch (NullPointerException npe) {
            return false;
        }
    }
    
    
    /** Returns an implementation of the Transferable interface for the policies detail */
    public Transferable getTransferable() {
        try {
            return displayComponent.getTransferable();
        } catch (NullPointerException npe) {
            return null;
        }
    }

}
