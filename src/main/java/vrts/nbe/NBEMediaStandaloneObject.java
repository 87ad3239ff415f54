/*
 * A leaf node that shows the standalone volume view of the MediaManagerMgmt its parent passes in
 * through setMediaMgmt. Display, activation, export and print call that manager directly, so
 * setMediaMgmt must come first. Toolbar, menubar and popup return null while it is unset. Actions,
 * deactivation and help are passed to parent_.
 */
package vrts.nbe;

import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.mediamgmt2.MediaManagerMgmt;

public class NBEMediaStandaloneObject extends NBEObject
		implements Exportable, PrintCapable, Troubleshooter.NotSupported {
   
    /**
     * Set only through setMediaMgmt; a copy made by makeCopy starts without one.
     */
    protected MediaManagerMgmt mediaMgmt_ = null;

    public NBEMediaStandaloneObject(UIArgumentSupplier args) {
	super(args);
    }
	
	
    public java.awt.Component getDisplayComponent() {	
	// Uses the same view name as the root media node, on the shared manager.
	mediaMgmt_.setCurrentView("volume-display");
	return mediaMgmt_.getPanel();
    }
	
    public void activate(boolean setState) {
	// Passes null to initializeView, whereas the root and pool nodes call the no-argument form.
	mediaMgmt_.initializeView(null);
    }

    public boolean hasChildren() {
	return false;
    }

    public UIObject[] getChildren() {
	// Returns null, not an empty array, in line with hasChildren returning false.
	return null;
    }

    public Icon getIcon() {
	if (icon_ == null) {
	    // The icon comes from a fixed resource path. A failed load returns null and leaves icon_
	    // unset, so a later call retries.
	    try {
		icon_ = new ImageIcon(
		    Util.getURL("vrts/nbu/images/mediamgmtnonrobotics.gif"));
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    public String getDisplayName() {
	return LocalizedConstants.TR_Standalone;
    }

    public UIObject makeCopy(UIArgumentSupplier args) {
	return new NBEMediaStandaloneObject(args);
    }

    public JToolBar getAppToolBar() {
	JToolBar toolBar = null;
	if ( mediaMgmt_ != null) {
	    toolBar = mediaMgmt_.getToolBar();
	}
	return toolBar;
    }

    public JMenuBar getAppMenuBar() {
	JMenuBar menuBar = null;
	if ( mediaMgmt_ !=  null) {
	    menuBar = mediaMgmt_.getMenuBar();
	}
	return menuBar;
    }
	
    public CommonPopupMenu getPopupMenu() {
	CommonPopupMenu popUpMenu = null;
	if (mediaMgmt_ != null) {
	    popUpMenu = mediaMgmt_.getPopupMenu();
	}
	return popUpMenu;
   }
	
    public boolean allowServerChange() {
	return false;
    }

    public void doAction(int changedFrom) {
	// Unlike the pool node, this one does no node-selected handling of its own; the parent handles
	// every action.
	parent_.doAction(changedFrom);
    }

    public void deactivate(boolean clearData) {
	parent_.deactivate(clearData);
    }
    
    public void showHelpTopic(String helpKeyword, Window parent) {
	parent_.showHelpTopic(helpKeyword, parent);
    }
    
    protected void setMediaMgmt(MediaManagerMgmt mediaMgmt) {
	mediaMgmt_ = mediaMgmt;
    }

    public boolean isExportable() {
	return true;
    }

    public Transferable getTransferable() {
	// Export and print require setMediaMgmt to have been called, because the manager is used
	// without a null check.
	return mediaMgmt_.getTransferable();
    }

    public boolean isPrintCapable() {
	return true;
    }

    public DocFlavor getDocFlavor() {
	return mediaMgmt_.getDocFlavor();
    }

    public Object getPrintData(PageFormat format) {
	return mediaMgmt_.getPrintData(format);
    }
}
