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

import vrts.common.launch.Context;
import vrts.common.launch.ContextConstants;
import vrts.common.launch.ContextRegistry;
import vrts.common.launch.JobsContextProvider;
import vrts.common.launch.ServicesContextProvider;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.AppOptions;
import vrts.nbu.admin.GlobalOptions;
import vrts.nbu.admin.GlobalOptionsI;
import vrts.nbu.admin.amtr2.ActivityMonitor;
import vrts.nbu.admin.amtr2.ActivityMonitorOptions;

/**
 *
 * Activity Monitor Object - NBEMonitorObject
 *
 */

public class NBEMonitorObject extends NBEObject 
                              implements WindowIconProvider,   
                                         WindowTitleProvider, 
                                         Exportable, 
					 ContextConstants,
					 ServicesContextProvider,
					 JobsContextProvider,
                                         GlobalOptionsI,
                                         Troubleshooter.ContextSensitiveSupported,
                                         PrintCapable 
{

    /**
     * Created on the first getDisplayComponent call and set back to null by close, so every method
     * that reaches the monitor must allow for it being null.
     */
    private	ActivityMonitor		monitor = null;
    private	Image			windowIcon = null;
    /**
     * Created and disposed together with monitor; getAppOptions relies on that pairing to produce
     * options.
     */
    private     ActivityMonitorOptions  options = null;
    private     GlobalOptions           globalOptions;
    

    public NBEMonitorObject(UIArgumentSupplier anArgSupplier) {
	
	super(anArgSupplier);

    }
    

    /** Activates or deactivates component and associated objects. */
    public void activate(boolean activeState) {
        
        if ( monitor != null )
	    monitor.activate(activeState); 

    }
    
    /** Performs deactivation and cleanup. */
    public void deactivate(boolean activeState) {

        if ( monitor != null )
	    monitor.deactivate(activeState); 
    }
    
    /** Closes a NBEObject and it's view and cleans up it's storage*/
    public void close() {

        if ( monitor != null) {
	    // The monitor is deactivated and told it is departing before its options are detached, so
	    // it never runs without options while still active.
	    monitor.deactivate(true); 
            monitor.departing();
	
            // cleanup 
	    monitor.setAMOptions(null);
	    monitor = null;
	}
	// Disposed only after the monitor has let go of them; a later getDisplayComponent builds a new
	// monitor and new options.
	if (options != null) {
	    options.dispose();
	    options = null;
        }	
    }    
    
    /** Returns the display component appropriate for this UI object */
    public Component getDisplayComponent() {
        // The options need the finished monitor and the display name, and are handed back to it at
        // once, so these three steps keep this order.
        if ( monitor == null ) { 
            monitor = new ActivityMonitor(argumentSupplier_,this);
	    options = new ActivityMonitorOptions(monitor, getDisplayName());
            monitor.setAMOptions(options); 
        }
	return monitor;
    }
    
    /** Returns the icon associated with this object.*/
    public Icon getIcon() {
        if ( icon_ == null ) {
            try {
                // A failed load returns null without caching anything, so the next call tries
                // again.
                icon_ = new ImageIcon(Util.getURL(GF_AMTRMenuIcon));
            } catch (Exception e) {
                return null;
            }
        }

	return icon_;
    }
    
    /** Returns a name for this UI object */
    public String getDisplayName() {
	return TR_Activity_Monitor;
    }
    
    /** Return a shallow copy of object capable of initializing an equivalent UI object */
    public UIObject makeCopy(UIArgumentSupplier anArgSupplier) {

	return new NBEMonitorObject(anArgSupplier);
    }

    /** Returns the toolbar for this UIObject to place in the application toolbar */
    public JToolBar getAppToolBar() {
	
	JToolBar jtoolBar = null;
	if ( monitor != null ) {
           // Before the display component exists this returns null rather than creating the
           // monitor; an existing monitor is initialized on first use.
           if ( ! (monitor.isInitialized())) 
                monitor.initialize();
	   jtoolBar =  monitor.getToolBar();
        }
	return jtoolBar;
    }
    
    /** Returns the application menubar for this UIObject */
    public JMenuBar getAppMenuBar() {
	JMenuBar menuBar = null;
	if ( monitor != null )  {
           if (!(monitor.isInitialized()))
                monitor.initialize();
	   menuBar = monitor.getMenuBar();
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
    public void doAction(int anAction) { }

    /** Returns true if user is authorized to use the associated application. */
    public boolean isAuthorized() {
	// Either condition alone grants access.
	return ( argumentSupplier_.isAppAuthorized(APP_ACTIVITY_MONITOR) || 
				argumentSupplier_.getServerType() == 3 );
    } 
    
    /** shows the help topic associated with the Help system */
    public void showHelpTopic(String aTopic, Window aParent) {
	Util.showHelpTopic(aTopic,"AmtrMainHelp",aParent);
    }
    
    /** Returns true if the server type supports the object **/
    public boolean supportsHostType(int serverType) {
	return ( 2 != serverType );
    }


    public void showTroubleshooter() {
        if (monitor != null) {
            monitor.showTroubleshooter();
        } else {
            // With no monitor yet, the troubleshooter opens without a context.
            Troubleshooter.showLookup(null);
        }
    }
    
    public Image getWindowIcon() {
	// Loaded once; a failure is swallowed and leaves the field null, so later calls retry.
	if ( windowIcon == null ) {
	    try {
		windowIcon = (new ImageIcon(vrts.LocalizedConstants.URL_GF_IconAMTR)).getImage();
	    } catch ( Exception e ) {
	    }
	}
	return windowIcon;
    }
    
    private String windowTitle = null;
    public String getWindowTitle() {
	// Built once and cached, so later changes to the server name or application title are not
	// picked up; argumentSupplier_ must be an NBEMain here.
	if ( windowTitle == null ) {
	    windowTitle = Util.format(FMT_Application_Title, 
				new String[] { getDisplayName(), 
						argumentSupplier_.getServerName(), 
						((NBEMain)argumentSupplier_).getApplicationTitle() } );
	}
	return windowTitle;
    }
   
    /** Returns true if the item in the tree is exportable. */
    public boolean isExportable() {
        // Before the monitor exists the call raises NullPointerException, which is reported as not
        // exportable; the print methods below use the same fallback.
        try {
            return monitor.isExportable();
        } catch (NullPointerException npe) {
            return false;
        }
    }

    
    /** Returns an implementation of the Transferable interface for the current activity monitor detail */
    public Transferable getTransferable() {
        try {
            return monitor.getTransferable();
        } catch (NullPointerException npe) {
            return null;
        }
    }
    
    
    /** Returns true if the item in the tree is printable. */
    public boolean isPrintCapable() {
        try {
            return monitor.isPrintCapable();
        } catch (NullPointerException npe) {
            return false;
        }
    }
    
    /** Returns the DocFlavor associated with the print data for this tab. */
    public DocFlavor getDocFlavor() {
        try {
            return monitor.getDocFlavor();
        } catch (NullPointerException npe) {
            return null;
        }
    }
    
    
    /** Returns the print data implementation appropriate for this detail panel. */
    public Object getPrintData(PageFormat pf) {
        try {
            return monitor.getPrintData(pf);
        } catch (NullPointerException npe) {
            return null;
        }
    }
        

    public void setContext(Context contxt) {
        if (monitor != null) {
            monitor.setContext(contxt);
        }
    }
    
    public void registerAsContextProvider(ContextRegistry reg) {
		// Registered under two provider keys; unregisterAsContextProvider must remove the same
		// pair.
		reg.addContextProvider(3, this);
		reg.addContextProvider(4, this);
    }
    
    public void unregisterAsContextProvider(ContextRegistry reg) {
		reg.removeContextProvider(3);
		reg.removeContextProvider(4);
    }

    /**
     * Returns the activity monitor options, creating the display
     * component first if needed.
     */
    public AppOptions getAppOptions() 
    {
        // Options are only ever set by getDisplayComponent, so asking for them first builds the
        // whole monitor.
        if(options == null)     
        {
           getDisplayComponent();
        }
        return options;    
    }

    public void setGlobalOptions(GlobalOptions anOptions)                                           {
        globalOptions = anOptions;
    }
    
    
    public GlobalOptions getGlobalOptions()                                               {
        return globalOptions;
    }
 

}
