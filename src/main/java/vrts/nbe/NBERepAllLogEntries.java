package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.reports2.RepAllLogEntries;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

/**
 *
 * All Log Entries Report Object - NBERepAllLogEntries
 *
 */
public class NBERepAllLogEntries extends NBEAbstractParentNode implements Exportable,
                                                                  PrintCapable,
                                                                  Troubleshooter.ContextSensitiveSupported {

    /**
     * Created on the first getDisplayComponent call. The toolbar, menubar, action, activation,
     * export and print methods use it without a null check, so they expect the display component
     * to have been requested first.
     */
    private RepAllLogEntries    rep = null;
	private ReportsManager	reportsManager = null;

    public NBERepAllLogEntries(ReportsManager reportsManager, UIArgumentSupplier anArgSupplier) {
	
	   super(anArgSupplier);
	   this.reportsManager = reportsManager;
    }

        /** Returns true if the item in the tree has children. */
    public boolean hasChildren() {
	return false;
    }	

    
    /** Returns an array of child tree nodes. */
    public UIObject[] getChildren() {
   	   // Returns null rather than an empty array. The base getChildCount still reports 0 because
   	   // children_ stays null.
   	   return null;
    }

    
    /** Returns the display component appropriate for this UI object */
    public Component getDisplayComponent() {
	if ( rep == null ) { 
            rep = new RepAllLogEntries(reportsManager);
			// Links this node to its report in the manager, once, when the report is created.
			reportsManager.addCrossRef(this, rep);
        }
	return rep.getDisplayPane();
    }
    
    
    /** Returns the icon associated with this object.*/
    public Icon getIcon() {
	if ( icon_ == null ) {
	    try {
            // A failed load returns null without caching anything, so the next call tries again.
            icon_ = new ImageIcon(URL_GF_AllLogTMenuIcon);
          } catch ( Exception e ) {
		    return null;
            }
        }
    	return icon_;
    }
    
    
    /** Returns a name for this UI object */
    public String getDisplayName() {
	    return TR_AllLogEntries;
    }
    
    
    /** Return a shallow copy of object capable of initializing an equivalent UI object */
    public UIObject makeCopy(UIArgumentSupplier anArgSupplier) {
	    // The copy shares this node's ReportsManager.
	    return new NBERepAllLogEntries(reportsManager, anArgSupplier);
    }

    
    /** Returns the toolbar for this UIObject to place in the application toolbar */
    public JToolBar getAppToolBar() {

	return rep.getToolBar();
    }
    
    
    /** Returns the application menubar for this UIObject */
    public JMenuBar getAppMenuBar() {

	return rep.getMenuBar();
    }


    /** Returns true if the item in the tree can be rooted elsewhere in a new window. */
    public boolean allowNewWindow() {  
	    return false;
    }


    /** Initiates the given action; REFRESH_MODELS refreshes the report models. */
    public void doAction(int anAction) { 
	
        // Any other action code is ignored.
        if ( anAction == ReportsConstants.REFRESH_MODELS ) {
            rep.refreshModels();
        }
    }

        /** Activates or deactivates component and associated objects. */
    public void activate(boolean activeState) {

	    rep.activate(activeState);

    }
    
    
    /** Performs deactivation and cleanup. */
    public void deactivate(boolean activeState) {

        rep.deactivate(activeState);
        // Clears the status line this report may have set while active.
        argumentSupplier_.showStatus("");

    }
    
    /**
     * Releases nothing; the report and its registration with the manager are kept.
     */
    public void close() {
    }


    /** shows the help topic associated with the Help system */
    public void showHelpTopic(String aTopic, Window aParent) {
	
	Util.showHelpTopic(aTopic,"ReportsAllLogEntriesHelp",aParent);

    }

    
    public void showTroubleshooter() {
        // Handled by the manager rather than by the report, so this works before the report
        // exists.
        reportsManager.showTroubleshooter();
    }
     

    /** Returns true if the detail panel is exportable. */
    public boolean isExportable() {
        return rep.isExportable();
    }

    
    /** Returns an implementation of the Transferable interface for the Reports detail */ 
    public Transferable getTransferable() {
        return rep.getTransferable();
    }
    

    /** Returns true if the item in the tree is printable. */
    public boolean isPrintCapable() {
        return (rep.isPrintCapable());
    }


    /** Returns the DocFlavor associated with the print data for this detail panel. */
    public DocFlavor getDocFlavor() {
        return rep.getDocFlavor();
    }     
        
        /** Returns the print data implementation appropriate for this detail panel. */
    public Object getPrintData(PageFormat pf) {
        return rep.getPrintData(pf);
    }

}
