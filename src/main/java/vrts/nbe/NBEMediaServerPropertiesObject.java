/*
 * Represents media servers as a leaf under the host properties node and forwards nearly
 * everything. Display, activation and deactivation pass index 2 to the parent's hosts panel, while
 * print, export and troubleshooting call the panel as a whole. Copying, toolbar and menubar come
 * from the parent node. Every panel call casts getParent() to NBEHostPropertiesObject. Only the
 * print and export queries turn a NullPointerException into false or null.
 */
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

/* represents media server properties in host properties */
public class NBEMediaServerPropertiesObject extends NBEObject 
	implements LocalizedConstants, Exportable, PrintCapable, 
		Troubleshooter.ContextSensitiveSupported {

    public NBEMediaServerPropertiesObject(UIArgumentSupplier argumentSupplier) {
	super(argumentSupplier);
    }

    /** Should return component for display as property of object
     */
    public Component getDisplayComponent() {
	// Index 2 selects this node's pane; activate and deactivate use the same index, so all three
	// must change together.
	return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
		.getDisplayPane(2);		
    }

    /** Should return icon for display in navigation tree
     * @return Icon
     */
    public Icon getIcon() {
	if (icon_ == null) {
	    try {
		icon_ = new ImageIcon(
			vrts.nbu.admin.config.LocalizedConstants.URL_GF_Medias);
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    /** Should return a string suitable for display in the navigation tree
     * @return String
     */
    public String getDisplayName() {
	return
		LocalizedConstants.TR_MediaServers;
    }

    public UIObject makeCopy(UIArgumentSupplier args) {
	// Copying this node copies the whole parent node with the new arguments.
	return getParent().makeCopy(args);
    }

    /** Returns the parent's application toolbar.
     */
    public JToolBar getAppToolBar() {
	return getParent().getAppToolBar();
    }

    /** Returns the parent's application menubar.
     */
    public JMenuBar getAppMenuBar() {
	return getParent().getAppMenuBar();
    }
	
    public void showHelpTopic(String helpKeyword, Window parent) {
	Util.showHelpTopic(helpKeyword, 
			   "HostMediaMainHelp", parent);
    }

    /**
     * Actions are ignored by this node.
     */
    public void doAction(int changedFrom) {
    }

    public void activate(boolean setState) {
	((NBEHostPropertiesObject)getParent()).getHostsPanel().activate(2, 
			setState);
    }

    public void deactivate(boolean clearData) {
	((NBEHostPropertiesObject)getParent()).getHostsPanel().deactivate(2, 
			clearData);
    }

    public boolean isPrintCapable() {
	// A NullPointerException, as from a missing parent or hosts panel, is reported as not
	// printable; the three methods below do the same with null or false.
	try {
	    return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
							.isPrintCapable();
	} catch (NullPointerException e) {
	    return false;
	}
    }

    public DocFlavor getDocFlavor() {
	try {
	    return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
							.getDocFlavor();
	} catch (NullPointerException e) {
	    return null;
	}
    }

    public Object getPrintData(PageFormat format) {
	try {
	    return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
						.getPrintData(format);
	} catch (NullPointerException e) {
	    return null;
	}
    }

    public boolean isExportable() {
	try {
	    return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
							.isExportable();
	} catch (NullPointerException e) {
	    return false;
	}
    }

    public Transferable getTransferable() {
	try {
	    return ((NBEHostPropertiesObject)getParent()).getHostsPanel()
							.getTransferable();
	} catch (NullPointerException e) {
	    return null;
	}
    }

    /**
     * Unlike the print and export queries, this has no NullPointerException guard.
     */
    public void showTroubleshooter() {
	((NBEHostPropertiesObject)getParent()).getHostsPanel()
							.showTroubleshooter();
    }
}
