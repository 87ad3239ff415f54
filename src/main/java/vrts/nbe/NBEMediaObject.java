/*
 * Backs the top media-and-device tree node. It lazily builds one MediaManagerMgmt and forwards
 * view, toolbar, menu, popup, export and print requests to it. Both getDisplayComponent and
 * getChildren call setMediaMgmt, and the initialized_ flag stops a later call from building a
 * second manager. getChildren creates the four children once and hands each of them whatever
 * mediaMgmt_ holds after that call. The robot child is also registered as the manager's base-info
 * listener, and listenersSet_ keeps that from happening twice. close releases the manager first
 * and then closes the children.
 */
package vrts.nbe;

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
import vrts.common.launch.MediaContextProvider;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.mediamgmt2.MediaManagerMgmt;

/**
 * Root level media management node.  Creates the pool, group, robot
 * and standalone sub-nodes and shares one MediaManagerMgmt with them.
 */
public class NBEMediaObject extends NBEAbstractParentNode
		implements	UIObject, LocalizedConstants, WindowIconProvider, 
			WindowTitleProvider, Exportable, ContextConstants, 
			MediaContextProvider, PrintCapable, Troubleshooter.NotSupported {

    /**
     * Null until setMediaMgmt constructs the manager successfully, and null again after close.
     */
    private MediaManagerMgmt mediaMgmt_ = null;
    /**
     * Records that the robot child at index 2 is already the manager's base-info listener,
     * whichever of setMediaMgmt or getChildren did it.
     */
    private boolean listenersSet_ = false;
    /**
     * True only after the manager was built without an exception; close does not reset it, so
     * setMediaMgmt never rebuilds after close.
     */
    private boolean initialized_ = false;
    /**
     * Carried into copies by makeCopy; when true, allowServerChange reports that the server may
     * not be changed.
     */
    private boolean launchedFromWizard_ = false;
    private Image windowIcon = null;
    private ServerPortal serverPortal_ = null;
   
    private String serverName_ = null;
   
    public NBEMediaObject(UIArgumentSupplier supplier) {
		super(supplier);
		serverPortal_ = PortalControl.getServerPortal(supplier);
		serverName_ = supplier.getServerName();
    }

    public java.awt.Component getDisplayComponent() {
	// Creates the manager on first use. setMediaMgmt prints construction exceptions, so
	// mediaMgmt_ can still be null after this call; the caller then shows its error panel.
	setMediaMgmt();
	mediaMgmt_.setCurrentView("volume-display");
	return mediaMgmt_.getPanel();
    }

    /**
     * Does nothing until the manager exists; activation alone never creates it.
     */
    public void activate(boolean setState) {
	if (mediaMgmt_ != null) {
	    mediaMgmt_.initializeView();
	}
    }

    public boolean hasChildren() {
	return true;
    }

    public UIObject[] getChildren() {
	if ( children_ == null) {
	    // Slot order is fixed: 0 pools, 1 groups, 2 robot, 3 standalone. The casts below and the
	    // listener registration in setMediaMgmt rely on index 2 being the robot node.
	    children_ = new UIObject[4];
	    children_[0] = new NBEMediaPoolsObject(argumentSupplier_);
	    children_[1] = new NBEMediaGroupsObject(argumentSupplier_);
	    children_[2] = new NBERobotObject(argumentSupplier_);
	    children_[3] = new NBEMediaStandaloneObject(argumentSupplier_);
	    children_[0].setParent(this);
	    children_[1].setParent(this);
	    children_[2].setParent(this);
	    children_[3].setParent(this);
	    // Called after children_ is filled, so a manager created here can register the robot child
	    // from inside setMediaMgmt.
	    setMediaMgmt();
	    // This covers a manager built earlier by getDisplayComponent, when children_ was still
	    // null and setMediaMgmt could not register the robot child. If setMediaMgmt just did the
	    // registration, listenersSet_ is already true and this is skipped.
	    if (mediaMgmt_ != null && !listenersSet_) {
		((NBERobotObject)children_[2]).setBaseInfoListener(mediaMgmt_);
		listenersSet_ = true;
	    }
		
	    ((NBEMediaPoolsObject)children_[0]).setMediaMgmt(mediaMgmt_);
	    ((NBEMediaGroupsObject)children_[1]).setMediaMgmt(mediaMgmt_);
	    ((NBERobotObject)children_[2]).setMediaMgmt(mediaMgmt_);
	    ((NBEMediaStandaloneObject)children_[3]).setMediaMgmt(mediaMgmt_);
	}
	return children_;
    }

    public Icon getIcon() {
	// A failed load returns null and leaves icon_ unset, so the next call tries again.
	if (icon_ == null) {
	    try {
		icon_ = new ImageIcon(Util.getURL(GF_Media));
	    } catch (Exception e) {
		return null;
	    }
	}
	return icon_;
    }

    public String getDisplayName() {
	return TR_Media_and_Device_Management;
    }

    public UIObject makeCopy(UIArgumentSupplier args) {
	// The copy gets no manager or children of its own; only the wizard flag carries over.
	NBEMediaObject obj = new NBEMediaObject(args);
	obj.launchedFromWizard_ = launchedFromWizard_;
	return obj;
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
	return !launchedFromWizard_;
    }

    public boolean allowNewWindow() {
	return true;
    }

    public void doAction (int changedFrom) {
	// Only a node-selected action is acted on, and only once a manager exists.
	if (changedFrom == NODE_SELECTED_ACTION && mediaMgmt_ != null) {
	    mediaMgmt_.deadNodeSelected();
	}
    }

    public boolean isAuthorized() {
		return argumentSupplier_.isAppAuthorized(APP_MEDIA_MGMT);
    }
    
    public void showHelpTopic(String helpKeyword, Window parent) {
	Util.showHelpTopic(helpKeyword, 
			   "MMMediaMainHelp", parent);
    }

    // creates the shared media manager only once
    private void setMediaMgmt() {
    try {
        if (initialized_) {
            return;
        }
        mediaMgmt_ = new MediaManagerMgmt(argumentSupplier_, this);
        // children_ is non-null here only if getChildren has already filled it; otherwise
        // getChildren registers the listener later.
        if ( children_ != null && !listenersSet_ ) {
            ((NBERobotObject)children_[2]).setBaseInfoListener(mediaMgmt_);
            listenersSet_ = true;
        }
        // Set only after construction succeeds, so an exception leaves the flag false and the next
        // call tries again.
        initialized_ = true;
    } catch (Exception e) {
        e.printStackTrace();
    }
}


    public void close() {
	super.close();
	if ( mediaMgmt_ != null ) {
	    mediaMgmt_.close();
	    mediaMgmt_ = null;
	}
	if ( children_ != null) {
	    children_[0].close();
	    children_[1].close();
	    children_[2].close();
	    children_[3].close();
	}
    }

    public void setLaunchedFromWizard ( boolean fromWizard) {
	launchedFromWizard_ = fromWizard;
    }

    public boolean supportsHostType(int type) {
	// Only host types 0 and 1 are accepted.
	return (type == 0 || 
		type == 1);
    }
   
    public Image getWindowIcon() {
	if (windowIcon == null) {
	    windowIcon = new ImageIcon(vrts.LocalizedConstants.URL_GF_IconMEDIA).getImage();
	}
	return windowIcon;
    }
   
    /**
     * Cached on first use, so later changes to the server name or application title do not change
     * it.
     */
    private String windowTitle = null;
    public String getWindowTitle() {
	if (null == windowTitle) {
	    String[] msgArgs = {getDisplayName(),
				argumentSupplier_.getServerName(),
				((NBEMain)argumentSupplier_).getApplicationTitle()};
	    windowTitle = Util.format(FMT_Application_Title, msgArgs);
	}
	return windowTitle;
    }

    public boolean isExportable() {
	return true;
    }

    public Transferable getTransferable() {
	// Export and print call the manager without a null check, so getDisplayComponent or
	// getChildren must already have created it.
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
    //---------------------------Implementation of ContextProvider interface
    public void setContext(Context context) {
	// do nothing
    }
   
    /**
     * Uses key 2, the same key unregisterAsContextProvider removes.
     */
    public void registerAsContextProvider(ContextRegistry registry) {
	// register as media context provider
	registry.addContextProvider(2, 
		this);
    }
   
    public void unregisterAsContextProvider(ContextRegistry registry) {
	// unregister as media context provider
	registry.removeContextProvider(
		2);
    }
}
