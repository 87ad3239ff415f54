/*
 * Keeps the volume-pool tree node's children in step with the pool list that the server's
 * VolumePortal reports. The constructor registers the node as a pool listener and queues getData
 * through CommonUtil.invokeLater to ask the portal for pool info. Each pool update arrives through
 * volumePoolInfoUpdate and goes to updateChildren. That method diffs the new array against
 * volumePoolInfo_, wraps added pools, drops wrappers of removed ones, announces both as
 * propertyChange events and refreshes the remaining wrappers. The parent supplies the shared
 * MediaManagerMgmt through setMediaMgmt; it serves display, menus, export and print and is given
 * to every new wrapper. close removes the listener again.
 */
package vrts.nbe;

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
import vrts.nbu.admin.common.VolumePoolWrapper;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeModelEvent;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortal;
import vrts.nbu.admin.mediamgmt2.MediaManagerMgmt;

public class NBEMediaPoolsObject  extends NBEAbstractParentNode
		implements Exportable, PrintCapable, VolumeModelListener, Troubleshooter.NotSupported{
    
    private VolumePortal volumePortal_ = null;
    /**
     * Pool list from the last update. It is the baseline for the next diff and is null before the
     * first update.
     */
    private VolumePoolInfo[] volumePoolInfo_ = null;
    /**
     * Set by the parent through setMediaMgmt; display, activation, export and print dereference it
     * without a check.
     */
    private MediaManagerMgmt cMediaMgmt_ = null;
    private ServerPortal serverPortal_= null;
	
    public NBEMediaPoolsObject(UIArgumentSupplier args) {
	super(args);
	serverPortal_ = PortalControl.getServerPortal(args);
	volumePortal_  = serverPortal_.getVolumePortal();
	volumePortal_.addVolumePoolInfoListener(this);
	// If queuing fails, the exception is printed and the node gets no pools until a pool update
	// arrives.
	try {
	    CommonUtil.invokeLater(new Runnable() {
		public void run() {
		    getData();
		}
	    });
	} catch (Exception e) {
	    e.printStackTrace();
	}
	
    }

    private void getData() {
	volumePortal_.getVolumePoolInfo(this);
    }

    public java.awt.Component getDisplayComponent() {
	cMediaMgmt_.setCurrentView("volume-pool-display");
	
	return cMediaMgmt_.getPanel();
    }

    public void activate(boolean setState) {
	cMediaMgmt_.initializeView();
    }

    public boolean hasChildren() {
	return true;
    }

    public UIObject[] getChildren() {
	// Stays null until pools are first added, because only addToChildren creates the array.
	return children_;
    }

    /**
     * Suppose diffArray returns the entries of its second array that are absent from its first.
     * For an old list [A, B] and a new list [B, C], C is wrapped, announced and appended. A's
     * wrapper is announced and removed. B's wrapper is then given the new B object.
     */
    public void updateChildren(VolumePoolInfo[] volPools) {
	// adds new pools, removes deleted ones and refreshes the rest
	Vector newAdded=BaseInfo.diffArray(volumePoolInfo_,volPools);
	if (newAdded != null && newAdded.size() > 0) {
	    VolumePoolInfo[] newNodes = new VolumePoolInfo[newAdded.size()];
	    newAdded.copyInto(newNodes);
	    VolumePoolWrapper[] newVolPools = wrapVolumePools(newNodes);
	    // Listeners hear of the new wrappers before they are appended to children_.
	    argumentSupplier_.propertyChange( 
			new PropertyChangeEvent(this, "add_children", 
					null, newVolPools));
	    addToChildren(newVolPools);
	}
	// Deletions are looked for only when an earlier non-empty list exists.
	if (volumePoolInfo_ != null && volumePoolInfo_.length > 0) {
	    Vector delNodesV = BaseInfo.diffArray(volPools, volumePoolInfo_);
	    if (delNodesV != null && delNodesV.size() > 0) {
		VolumePoolInfo[] delNodes = new VolumePoolInfo[delNodesV.size()];
		delNodesV.copyInto(delNodes);
		// Removed pools are mapped back to the wrappers already shown, so the delete event carries
		// the tree's own node objects.
		VolumePoolWrapper[] delVolPools = getDelWrapper(delNodes);
		argumentSupplier_.propertyChange(
				new PropertyChangeEvent(this, "delete_children", 
							null, delVolPools));
		removeFromChildren(delVolPools);
	    }
	}
	
	// The baseline is replaced only after both diffs have used the old one.
	volumePoolInfo_ = volPools;
	// update existing nodes with the new info
	for (int i = 0; i < volPools.length; i++) {
	    for (int j = 0; j < children_.length; j++) {
		VolumePoolWrapper wrp = (VolumePoolWrapper)children_[j];
		if (volPools[i].equals(wrp.getVolumePoolInfo())) {
		    wrp.setVolumePoolInfo(volPools[i]);
		}
	    }
	}
    }

    private VolumePoolWrapper[] wrapVolumePools(VolumePoolInfo[] volumePoolInfo) {
	// A null array yields an empty one. Otherwise each wrapper takes this node as parent and the
	// current manager both as its manager and as its base-info listener.
	if (volumePoolInfo != null) {
	    VolumePoolWrapper[] w = new VolumePoolWrapper[volumePoolInfo.length];
	    for (int i = 0; i < volumePoolInfo.length; i++) {
		w[i] = new VolumePoolWrapper(argumentSupplier_, cMediaMgmt_, volumePoolInfo[i]);
		w[i].setParent(this);
		w[i].setBaseInfoListener(cMediaMgmt_);
	    }
	    return w;
	} else {
	    return new VolumePoolWrapper[0];
	}
    }
    
    //--------- implementation of the VolumeModelListener interface
    public void portalException(PortalExceptionEvent e) {
    }

    public void volumeGroupInfoUpdate(VolumeModelEvent e) {
    }

    /**
     * Only pool updates affect this node; the group, volume and exception callbacks are left
     * empty.
     */
    public void volumePoolInfoUpdate(VolumeModelEvent e) {
	updateChildren(e.getVolumePoolInfo());
    }   

    public void volumeInfoUpdate(VolumeModelEvent e) {
    }



    public Icon getIcon() {
	// A failed load returns null and leaves icon_ unset, so a later call retries.
	if (icon_ == null) {
	    try {
		icon_ = new ImageIcon(
			Util.getURL(vrts.LocalizedConstants.GF_Media_Mgmt_Vol_Pools));
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    public String getDisplayName() {
	return LocalizedConstants.TR_Media_Pools;
    }

    public UIObject makeCopy(UIArgumentSupplier args) {
	// The copy registers its own listener and requests data, but has no manager until setMediaMgmt
	// is called on it.
	return new NBEMediaPoolsObject(args);
    }

    public JToolBar getAppToolBar() {
	JToolBar toolBar = null;
	if ( cMediaMgmt_ != null) {
	    toolBar = cMediaMgmt_.getToolBar();
	}
	return toolBar;
    }

    public JMenuBar getAppMenuBar() {
	JMenuBar menuBar = null;
	if ( cMediaMgmt_ !=  null) {
	    menuBar = cMediaMgmt_.getMenuBar();
	}
	return menuBar;
    }
	
    public CommonPopupMenu getPopupMenu() {
	CommonPopupMenu popUpMenu = null;
	if (cMediaMgmt_ != null) {
	    popUpMenu = cMediaMgmt_.getPopupMenu();
	}
	return popUpMenu;
   }
	
    public boolean allowServerChange() {
	return false;
    }

    public void doAction(int changedFrom) {
	// The view is reset only for a node-selected action with a manager present. Every action,
	// selected or not, is then passed on to parent_.
	if (changedFrom == NODE_SELECTED_ACTION && cMediaMgmt_ != null) {
	    cMediaMgmt_.deadNodeSelected();
	}
	parent_.doAction(changedFrom);
    }

    public void deactivate(boolean clearData) {
	// Deactivation and help are handled entirely by the parent.
	parent_.deactivate(clearData);
    }
    
    public void showHelpTopic(String helpKeyword, Window parent) {
	parent_.showHelpTopic(helpKeyword, parent);
    }
    
     /**
      * For each removed pool, only the first child whose info equals it is taken. Pools without a
      * matching child are skipped, so the result can be shorter than delNodes.
      */
     private VolumePoolWrapper[] getDelWrapper(VolumePoolInfo[] delNodes) {
	Vector v = new Vector();
	for (int i = 0; i < delNodes.length; i++) {
	    for (int j = 0; j < children_.length; j++) {
		VolumePoolWrapper wp = (VolumePoolWrapper)children_[j];
		if (delNodes[i].equals(wp.getVolumePoolInfo())) {
		    v.addElement((VolumePoolWrapper)children_[j]);
		    break;
		}
	    }
	}
	
	VolumePoolWrapper[] newVols = new VolumePoolWrapper[v.size()];
	v.copyInto(newVols);
	return newVols;
    }
    
    private void addToChildren(VolumePoolWrapper[] newNodes) {
	// no children yet, so the new nodes become the children
	if (children_ == null) {
	    children_ = newNodes;
	    return;
	}
	// Existing children keep their order and the new wrappers follow them.
	Vector v = new Vector();
	for (int i = 0; i < children_.length; i++) {
	    v.addElement((VolumePoolWrapper)children_[i]);
	}
	for (int i = 0; i < newNodes.length; i++) {
	    v.addElement(newNodes[i]);
	}
	VolumePoolWrapper[] newVols = new VolumePoolWrapper[v.size()];
	v.copyInto(newVols);
	children_ = newVols;
    }
    
    /**
     * Matching here is by display name, not by VolumePoolInfo.equals, so every child sharing a
     * name with a deleted wrapper is dropped. The remaining children keep their order.
     */
    private void removeFromChildren(VolumePoolWrapper[] delNodes) {
	Vector v = new Vector();
	boolean delNode;
	for (int i = 0; i < children_.length; i++) {
	    delNode = false;
	    for (int j = 0; j < delNodes.length; j++) {
		if (delNodes[j].getDisplayName().equals(
		    ((VolumePoolWrapper)children_[i]).getDisplayName())) {
		    delNode = true;
		    break;
		}
	    }
	    if (!delNode) 	v.addElement((VolumePoolWrapper)children_[i]);
	}
	VolumePoolWrapper[] newVols = new VolumePoolWrapper[v.size()];
	v.copyInto(newVols);
	children_ = newVols;
    }
    /**
     * Wrappers already in children_ keep the manager they were built with; only wrappers created
     * afterwards get this one.
     */
    protected void setMediaMgmt(MediaManagerMgmt mediaMgmt) {
	cMediaMgmt_ = mediaMgmt;
    }
    
    public void close() {
	super.close();
	// After this the node no longer receives pool updates, so its children stop changing.
	volumePortal_.removeVolumePoolInfoListener(this);
    }

    public boolean isExportable() {
	return true;
    }

    public Transferable getTransferable() {
	return cMediaMgmt_.getTransferable();
    }

    public boolean isPrintCapable() {
	return true;
    }

    public DocFlavor getDocFlavor() {
	return cMediaMgmt_.getDocFlavor();
    }

    public Object getPrintData(PageFormat format) {
	return cMediaMgmt_.getPrintData(format);
    }
}
