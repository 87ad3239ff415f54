/*
 * A parent tree node listing hosts, kept in step with the server's device portal. The constructor
 * subscribes to global-info updates and schedules the first fetch through CommonUtil.invokeLater.
 * Each update runs updateChildren, which compares the new host array with the previous one, wraps
 * added hosts in HostWrapper children, drops wrappers for removed hosts, announces both as
 * property-change events, and refreshes host info in the remaining wrappers. The listener and
 * DeviceMgmtInf set on this node are pushed to current children and to wrappers created later.
 * Display, menus, actions and help go to the parent.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.HostWrapper;
import vrts.nbu.admin.icache.DeviceModelEvent;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;

public class NBEHostObject extends NBEAbstractParentNode implements
    Exportable, DeviceModelListener, PrintCapable,
    Troubleshooter.NotSupported {
    /**
     * Given to every wrapper made in wrapHosts and to existing children in setBaseInfoListener.
     */
    private BaseInfoSelectionListener baseInfoListener_ = null;
    /**
     * Must be set before export or print is requested, because those methods use it without a null
     * check.
     */
    private DeviceMgmtInf deviceMgmtInf_ = null;
    /**
     * Host array from the last update. It is null until the first one, and removals are computed
     * only once it holds a nonempty array.
     */
    private HostInfo[] hosts_ = null;
    private DevicePortal devicePortal_ = null;

    public NBEHostObject(UIArgumentSupplier parent) {
        super(parent);
        // The portal is looked up from the parent supplier. This node registers as a listener
        // before the deferred fetch, which passes this node to getGlobalInfo.
        devicePortal_ = PortalControl.getServerPortal(parent).getDevicePortal();
        devicePortal_.addGlobalInfoListener(this);
        try {
            // The fetch is deferred through invokeLater rather than run inside the constructor.
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    getData();
                }
            });
        } catch( Exception ex ) {
            ex.printStackTrace();
        }
    }
    
    private void getData() {
        devicePortal_.getGlobalInfo(this);
    }

    public Component getDisplayComponent() {
	    return parent_.getDisplayComponent();
    }

    public boolean hasChildren() {
	    return true;
    }

    public UIObject[] getChildren() {
	    return children_;
    }

    private void updateChildren(HostInfo[] nhosts) {
	// The result of diffArray(hosts_, nhosts) is treated as added hosts; the call with the
	// arguments swapped below is treated as removed hosts.
	Vector change = BaseInfo.diffArray(hosts_, nhosts);
	if (change != null && change.size() > 0) {
	    HostInfo[] tmpHosts = new HostInfo[change.size()];
	    change.copyInto(tmpHosts);
	    HostWrapper[] nodes = wrapHosts(tmpHosts);
	    // Listeners are told about the added nodes before children_ includes them.
	    argumentSupplier_.propertyChange(new PropertyChangeEvent(this,
		"add_children", null, nodes));
	    addToChildren(nodes);
	}

	// Removals are computed only when there was a previous, nonempty host list.
	if (hosts_ != null && hosts_.length > 0) {
	    change = BaseInfo.diffArray(nhosts, hosts_);
	    if (change != null && change.size() > 0) {
		HostInfo[] tmpHosts = new HostInfo[change.size()];
		change.copyInto(tmpHosts);
		// Removed hosts are matched to their existing wrappers rather than wrapped again, so the
		// delete event carries the same objects that children_ holds.
		HostWrapper[] nodes = getDelWrapper(tmpHosts);
		argumentSupplier_.propertyChange(new PropertyChangeEvent(this,
		    "delete_children", null, nodes));
		removeFromChildren(nodes);
	    }
	}
	hosts_ = nhosts;

	// refresh the existing wrappers with the updated host info
	for (int i = 0; i < nhosts.length; i++) {
	    // Surviving wrappers receive the new HostInfo objects. Matching uses HostInfo.equals, so a
	    // host equal to an old entry replaces it in place.
	    for (int j = 0; j < children_.length; j++) {
		HostWrapper wrapper = (HostWrapper)children_[j];
		if (nhosts[i].equals(wrapper.getHostInfo())) {
		    wrapper.setHostInfo(nhosts[i]);
		}
	    }
	}
    }

    private HostWrapper[] wrapHosts(HostInfo[] hosts) {
	if (hosts != null) {
	    HostWrapper[] wrappers = new HostWrapper[hosts.length];
	    for (int i = 0; i < hosts.length; i++) {
		wrappers[i] = new HostWrapper(hosts[i]);
		wrappers[i].setDeviceMgmtInf(deviceMgmtInf_);
		wrappers[i].setParent(this);
		wrappers[i].setBaseInfoListener(baseInfoListener_);
	    }
	    return wrappers;
	} else {
	    // A null input yields an empty array, not null.
	    return new HostWrapper[0];
	}
    }

    private HostWrapper[] getDelWrapper(HostInfo[] hosts) {
	Vector tmpvector = new Vector();
	// A host with no matching wrapper is skipped, and only the first matching wrapper is taken
	// because of the break.
	for (int i = 0; i < hosts.length; i++) {
	    for (int j = 0; j < children_.length; j++) {
		if (hosts[i].equals(((HostWrapper)children_[j]).getHostInfo())) {
		    tmpvector.addElement((HostWrapper)children_[j]);
		    break;
		}
	    }
	}
	HostWrapper[] result = new HostWrapper[tmpvector.size()];
	tmpvector.copyInto(result);
	return result;
    }

    private void addToChildren(HostWrapper[] hosts) {
	// On the first addition, the new array becomes children_ directly.
	if (children_ == null) {
	    children_ = hosts;
	    return;
	}
	Vector tmpvector = new Vector();
	for (int i = 0; i < children_.length; i++) {
	    tmpvector.addElement((HostWrapper)children_[i]);
	}
	for (int i = 0; i < hosts.length; i++) {
	    tmpvector.addElement(hosts[i]);
	}
	HostWrapper[] result = new HostWrapper[tmpvector.size()];
	tmpvector.copyInto(result);
	children_ = result;
    }

    private void removeFromChildren(HostWrapper[] hosts) {
	Vector tmpvector = new Vector();
	boolean duplicate = false;
	// Keeps each child whose host info equals none of the removed wrappers' host info, so every
	// equal entry is removed together.
	for (int j = 0; j < children_.length; j++) {
	    duplicate = false;
	    for (int i = 0; i < hosts.length; i++) {
		if (hosts[i].getHostInfo().equals(((HostWrapper)children_[j]).getHostInfo())) {
		    duplicate = true;
		}
	    }
	    if (!duplicate) {
		tmpvector.addElement((HostWrapper)children_[j]);
	    }
	}
	HostWrapper[] result = new HostWrapper[tmpvector.size()];
	tmpvector.copyInto(result);
	children_ = result;
    }

    public Icon getIcon() {
	if (icon_ == null) {
	    try {
		icon_ = ( new ImageIcon(Util.getURL(
		    LocalizedConstants.GF_Hosts)) );
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    public String getDisplayName() {
	return LocalizedConstants.TR_Hosts;
    }

    /**
     * The copy builds a fresh node that registers with the portal and fetches its own data.
     * Children, listener and DeviceMgmtInf are not carried over.
     */
    public UIObject makeCopy(UIArgumentSupplier parent) {
	return new NBEHostObject(parent);
    }

    public JToolBar getAppToolBar() {
	return parent_.getAppToolBar();
    }

    public JMenuBar getAppMenuBar() {
	return parent_.getAppMenuBar();
    }

    public CommonPopupMenu getPopupMenu() {
	return parent_.getPopupMenu();
    }

    public boolean allowServerChange() {
	return false;
    }

    public void doAction(int command) {
	parent_.doAction(command);
    }

    public void activate(boolean active) {
	parent_.activate(active);
    }

    public void deactivate(boolean active) {
	parent_.deactivate(active);
    }

    public void showHelpTopic(String topicID, Window top) {
	parent_.showHelpTopic(topicID, top);
    }

    public void setBaseInfoListener(BaseInfoSelectionListener listener) {
	// Stored for wrappers created later, and pushed now to each current child.
	this.baseInfoListener_ = listener;
	if (children_ != null) {
	    for (int i = 0; i < children_.length; i++) {
		((HostWrapper)children_[i]).setBaseInfoListener(this.baseInfoListener_);
	    }
	}
    }

    public void setDeviceMgmtInf(DeviceMgmtInf deviceMgmtInf) {
	this.deviceMgmtInf_ = deviceMgmtInf;
	if (children_ != null) {
	    for (int i = 0; i < children_.length; i++) {
		((HostWrapper)children_[i]).setDeviceMgmtInf(
		    this.deviceMgmtInf_);
	    }
	}
    }


    public boolean isExportable() {
	return true;
    }

    public Transferable getTransferable() {
	return deviceMgmtInf_.getTransferable();
    }

    public boolean isPrintCapable() {
	return true;
    }

    public DocFlavor getDocFlavor() {
	return deviceMgmtInf_.getDocFlavor();
    }

    public Object getPrintData(PageFormat pf) {
	return deviceMgmtInf_.getPrintData(pf);
    }

    public void globalInfoUpdate(DeviceModelEvent event) {
	// Updates without global info leave the children unchanged.
	if (event.getGlobalInfo() != null) {
	    updateChildren(event.getGlobalInfo().getHostInfo());
	}
    }

    /**
     * Daemon-restart requests and portal exceptions cause no action in this node.
     */
    public void askDaemonRestart(DeviceModelEvent e) {
    }
    
    public void portalException(PortalExceptionEvent e) {
    }
    
    public void close() {
        super.close();
        // Unsubscribing stops later updates from changing the children of a closed node.
        devicePortal_.removeGlobalInfoListener(this);
    }
}
