/*
 * A Clients node in the host-properties tree that has no view of its own. Its display, activation,
 * print, export and troubleshooting requests go to the hosts panel of its parent, which must be an
 * NBEHostPropertiesObject, using pane index 3. Print and export queries catch NullPointerException
 * and answer false or null, so they can be asked before the parent or its panel exists. The
 * display, activation and troubleshooter calls have no such guard.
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

public class NBEClientPropertiesObject extends NBEObject
                                        implements LocalizedConstants,
                                                   Exportable,
                                                   PrintCapable,
                                                   Troubleshooter.ContextSensitiveSupported {

    public NBEClientPropertiesObject(UIArgumentSupplier argSupplier) {
        super(argSupplier);
    }

    public Component getDisplayComponent() {
        // Uses the same pane index 3 that activate and deactivate pass, so all three address one
        // pane of the parent's hosts panel.
        return(((NBEHostPropertiesObject) getParent()).
               getHostsPanel().getDisplayPane(3));
    }

    public Icon getIcon() {
        // Loaded once and cached in icon_; if loading throws, null is returned and the next call
        // tries again.
        if (icon_ == null) {
            try {
                icon_ = new ImageIcon(vrts.nbu.admin.config.LocalizedConstants.URL_GF_Clients);
            } catch (Exception e) {
                return null; // return no icon
            }
        }
        return icon_;
    }
    
    public String getDisplayName() {
        return TR_Clients;
    }

    public UIObject makeCopy(UIArgumentSupplier newArgSupplier) {
        // Copies the parent rather than this child, so the copy is a whole host-properties object.
        return (getParent().makeCopy(newArgSupplier));
    }

    // AppToolBar and AppMenuBar
    public JToolBar getAppToolBar() {
        return (getParent().getAppToolBar());
    }

    public JMenuBar getAppMenuBar() {
        return (getParent().getAppMenuBar());
    }

    public void showHelpTopic (String helpTopic, Window helpParent_) {
        Util.showHelpTopic(helpTopic, "HostClientMainHelp", helpParent_);
    }

    /**
     * No action types are handled by this node.
     */
    public void doAction (int actionType) {
    }

    public void activate(boolean newWindow) {
        ((NBEHostPropertiesObject) getParent()).getHostsPanel().activate(3, newWindow);

    }

    public void deactivate(boolean newWindow) {
        ((NBEHostPropertiesObject) getParent()).getHostsPanel().deactivate(3, newWindow);

    }

    /**
     * A missing parent or panel gives false instead of an exception; any other exception still
     * propagates.
     */
    public boolean isPrintCapable() {
	boolean pc = false;
	try {
        pc =
            ((NBEHostPropertiesObject) getParent()).getHostsPanel().isPrintCapable();
	} catch (NullPointerException e) {
	    pc = false;
	}
	return pc;
    }
    public DocFlavor getDocFlavor() {
	DocFlavor df = null;
	try {
        df =
            ((NBEHostPropertiesObject) getParent()).getHostsPanel().getDocFlavor();
	} catch (NullPointerException e) {
	    df = null;
	}
	return df;
    }
    /**
     * Uses the same null guard as isPrintCapable and returns null as the data.
     */
    public Object getPrintData(PageFormat pf){
	Object o = null;
	try {
        o =
            ((NBEHostPropertiesObject) getParent()).getHostsPanel().getPrintData(pf);
	}
	catch (NullPointerException e) {
		return null;
	}
	return o;
	}

    /**
     * A missing parent or panel makes the node report itself as not exportable.
     */
    public boolean isExportable() {
        try{
            return ((NBEHostPropertiesObject) getParent()).getHostsPanel().isExportable();
        }
        catch (NullPointerException e) {
            return false;
        }
    }
    
    public Transferable getTransferable() {
        try{
            return ((NBEHostPropertiesObject) getParent()).
                                    getHostsPanel().getTransferable();
        }
        catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * No null guard here, unlike the print and export methods.
     */
    public void showTroubleshooter() {
        ((NBEHostPropertiesObject) getParent()).getHostsPanel().showTroubleshooter();
    }
    
    
}
