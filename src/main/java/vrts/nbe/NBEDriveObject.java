/*
 * A leaf tree node for drives with no children. Display component, toolbar, menu bar, deactivation
 * and help all go to the parent node. Popup menu, selection handling, activation, export and print
 * data come from a DeviceMgmt object, which must be supplied through setDeviceMgmt before those
 * calls; only getPopupMenu checks whether it is null. The icon is loaded once and then kept in
 * icon_.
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

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.devicemgmt.DeviceMgmt;

public class NBEDriveObject extends NBEObject implements Exportable,
	Troubleshooter.NotSupported {
    /**
     * Set only through setDeviceMgmt. doAction, activate, getTransferable, getDocFlavor and
     * getPrintData use it without a null check, so it must be set before the node is used.
     */
    private DeviceMgmt deviceMgmt_ = null;

    public NBEDriveObject(UIArgumentSupplier parent) {
	super(parent);
    }

    public Component getDisplayComponent() {
	return parent_.getDisplayComponent();
    }

    public boolean hasChildren() {
	return false;
    }

    public UIObject[] getChildren() {
	return null;
    }

    public Icon getIcon() {
	// Loaded on first use. If the URL lookup or image creation throws, null is returned and icon_
	// stays null, so the next call tries the load again.
	if (icon_ == null) {
	    try {
		icon_ = new ImageIcon(Util.getURL(
		    LocalizedConstants.GF_Standalone_Drive));
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    public String getDisplayName() {
	return LocalizedConstants.TR_Drives;
    }

    /**
     * Only the parent is carried over; the copy starts with no DeviceMgmt, so setDeviceMgmt must
     * be called on it as well.
     */
    public UIObject makeCopy(UIArgumentSupplier parent) {
	return new NBEDriveObject(parent);
    }

    public JToolBar getAppToolBar() {
	return parent_.getAppToolBar();
    }

    public JMenuBar getAppMenuBar() {
	return parent_.getAppMenuBar();
    }

    /*
     * The popup menu for this node is supplied by the DeviceMgmt module.
     */
    public CommonPopupMenu getPopupMenu() {
	CommonPopupMenu p = null;
	// Until deviceMgmt_ is set, this prints a message and returns null instead of a menu.
	if (deviceMgmt_ != null) {
	    p = deviceMgmt_.getPopupMenu(6);
	} else {
	    System.out.println("null in getPopupMenu\n");
	}
	return p;
    }

    public boolean allowServerChange() {
	return false;
    }

    public void doAction(int command) {
	// Only the node-selected command is handled; every other command is ignored.
	if (command == NODE_SELECTED_ACTION) {
	    deviceMgmt_.deadNodeSelected(true);
	}
    }

    public void activate(boolean active) {
	if (active) {
	    deviceMgmt_.initializeView();
	}
	// deadNodeSelected(true) runs for both true and false arguments, while initializeView runs
	// only when active is true.
	deviceMgmt_.deadNodeSelected(true);
    }

    public void deactivate(boolean active) {
	parent_.deactivate(active);
    }

    public void showHelpTopic(String topic, Window top) {
	parent_.showHelpTopic(topic, top);
    }

    public void setDeviceMgmt(DeviceMgmt deviceMgmt) {
	deviceMgmt_ = deviceMgmt;
    }

    public boolean isExportable() {
	return true;
    }

    public Transferable getTransferable() {
	return deviceMgmt_.getTransferable();
    }

    public boolean isPrintCapable() {
	return true;
    }

    public DocFlavor getDocFlavor() {
	return deviceMgmt_.getDocFlavor();
    }

    public Object getPrintData(PageFormat format) {
	return deviceMgmt_.getPrintData(format);
    }
}
