/*
 * A Devices parent node with three fixed children (host, robot and drive objects) that share one
 * DeviceMgmt. getDisplayComponent creates the manager lazily and getChildren creates the children.
 * Whichever of the two runs second hands the manager to the children, and listenersSet_ makes that
 * hand-off happen once per manager. close disposes the manager and the options and clears
 * listenersSet_, so the next getDisplayComponent wires a new manager into the existing children.
 * Toolbar, menu bar, export and print calls use the manager directly and need getDisplayComponent
 * first.
 */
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

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.AppOptions;
import vrts.nbu.admin.GlobalOptions;
import vrts.nbu.admin.GlobalOptionsI;
import vrts.nbu.admin.devicemgmt.DeviceAppOptions;
import vrts.nbu.admin.devicemgmt.DeviceMgmt;
import vrts.nbu.admin.icache.PortalControl;

public class NBEDeviceObject extends NBEAbstractParentNode
                            implements UIParentNode,
                                       WindowIconProvider,
                                       WindowTitleProvider,
                                       Exportable,
                                       Troubleshooter.NotSupported, GlobalOptionsI, PrintCapable {
    /**
     * Null until getDisplayComponent and again after close. getPopupMenu and doAction check for
     * null; the toolbar, menu, export and print methods do not.
     */
    protected DeviceMgmt deviceMgmt_ = null;
    
    /**
     * True once the current manager has been given to the children; close resets it so a new
     * manager gets wired.
     */
    private boolean listenersSet_ = false;
	private Image      windowIcon_ = null;

	private GlobalOptions   globalOptions;
	private DeviceAppOptions deviceAppOptions;

	public NBEDeviceObject(UIArgumentSupplier argSupplier) {
		super(argSupplier);
	}

	public Component getDisplayComponent() {
        if (deviceMgmt_ == null) {
            // getAppOptions creates the DeviceAppOptions if needed, so the manager starts with the
            // options object held in deviceAppOptions, which close later disposes.
            deviceMgmt_ = new DeviceMgmt(argumentSupplier_, this, (DeviceAppOptions)getAppOptions());
            // hand deviceMgmt_ to the child objects
                
            if (children_ != null && !listenersSet_) {
                ((NBEHostObject) children_[0]).setBaseInfoListener(deviceMgmt_);
                ((NBERobotObject) children_[1]).setBaseInfoListener(deviceMgmt_);
                ((NBEHostObject) children_[0]).setDeviceMgmtInf(deviceMgmt_);
                ((NBERobotObject) children_[1]).setDeviceMgmtInf(deviceMgmt_);
                ((NBEDriveObject)children_[2]).setDeviceMgmt(deviceMgmt_);
                // This branch runs only when the children already exist; otherwise getChildren
                // does the wiring when it creates them.
                listenersSet_ = true;
            }
        }
        

		return(deviceMgmt_.getPanel());
	}

	public boolean hasChildren() {
		return true;
	}

	public UIObject[] getChildren() {
		// Children are created once and kept. Their positions are fixed (0 host, 1 robot, 2
		// drive), and both wiring blocks cast by these positions, so reordering here breaks them.
		if (children_ == null) {
			children_ = new UIObject[3];
			children_[0] = new NBEHostObject(argumentSupplier_);
			children_[1] = new NBERobotObject(argumentSupplier_);
			children_[2] = new NBEDriveObject(argumentSupplier_);

			// Each child gets this node as parent before any manager is handed over.
			children_[0].setParent(this);
			children_[1].setParent(this);
			children_[2].setParent(this);
            
            // Covers the case where getDisplayComponent ran before getChildren, so the manager
            // exists but the children did not.
            if (deviceMgmt_ != null && !listenersSet_) {
                ((NBEHostObject) children_[0]).setBaseInfoListener(deviceMgmt_);
                ((NBERobotObject) children_[1]).setBaseInfoListener(deviceMgmt_);
                ((NBEHostObject) children_[0]).setDeviceMgmtInf(deviceMgmt_);
                ((NBERobotObject) children_[1]).setDeviceMgmtInf(deviceMgmt_);
                ((NBEDriveObject)children_[2]).setDeviceMgmt(deviceMgmt_);
                listenersSet_ = true;
            }
		} 

		return children_;
	}

	public void activate(boolean newWindow) {

		// Only a new window initializes the view; reuse in the same window leaves the manager's
		// view as it is.
		if (newWindow) {
            deviceMgmt_.initializeView();
        }
	}

	public void close() {
		if (deviceMgmt_ != null) {
			deviceMgmt_.close();
			deviceMgmt_ = null;
			// Cleared so the next manager is handed to the children, which are kept.
			listenersSet_ = false;
		}
		if(deviceAppOptions != null) {
			// Disposed here because getAppOptions created it; the next call to getAppOptions
			// builds a new one.
			deviceAppOptions.dispose();
			deviceAppOptions = null;
		}

		globalOptions = null;
	}

	public void deactivate(boolean newWindow) {
	}

	// display properties
	public Icon getIcon() {
		if (icon_ == null) {
			try {
				icon_ = new ImageIcon(Util.getURL(LocalizedConstants.GF_Devices));
			} catch (Exception e) {
				return null; // return no icon
			}
		} 

		return icon_;
	}

	public String getDisplayName() {
		return (LocalizedConstants.TR_Devices);
	}

	public UIObject makeCopy(UIArgumentSupplier newArgSupplier) {
		return (new NBEDeviceObject(newArgSupplier));
	}

	// AppToolBar and AppMenuBar
	public JToolBar getAppToolBar() {
		// Needs a manager, unlike getPopupMenu below, which returns null without one.
		return(deviceMgmt_.getToolBar());
	}

	public JMenuBar getAppMenuBar() {
		return(deviceMgmt_.getMenuBar());
	}

    public CommonPopupMenu getPopupMenu() {
        CommonPopupMenu popupMenu = null;
        if (deviceMgmt_ != null)
            popupMenu = deviceMgmt_.getPopupMenu();
        return popupMenu;        
	}

	public boolean allowServerChange() {
		return true;
	}

	public boolean allowNewWindow() {
		return true;
	}

	public void doAction (int actionType) {
		switch (actionType) {
            // Ignored while no manager exists; otherwise the manager is told with argument false.
            case NODE_SELECTED_ACTION: // dead node selected
                if(deviceMgmt_ != null)
                {
                    deviceMgmt_.deadNodeSelected(false);
                }
                break;
			default:
				break;
		}
	}

	public boolean isAuthorized() {
        return argumentSupplier_.isAppAuthorized (APP_MEDIA_MGMT);
    }

		/**
   			* Shows context sensitive help
   		*/
  	public  void showHelpTopic (String topicID, Window help_parent) {
        Util.showHelpTopic (topicID, "MMDevicesMainHelp", help_parent);
    	}
	
	/**
	 	* @param serverType as the Hosttype
		*/
	
	public boolean supportsHostType (int serverType) {
		// Only host types 0 and 1 are supported.
		return (serverType == 0 || (serverType == 1));
	}

	// WindowIconProvider
        public Image getWindowIcon() {
                // Loaded once; a failed load returns null and is retried on the next call.
                if (windowIcon_ == null) {
                        try {
                                windowIcon_ = new ImageIcon(vrts.LocalizedConstants.URL_GF_IconDEVICES).getImage();
                        } catch (Exception e) {}
                        
                }
                return (windowIcon_);
        }

        // WindowTitleProvider
        private String windowTitle = null;
        public String getWindowTitle() {
                // Built once from the display name, server name and application title, then
                // cached. The cast requires the argument supplier to be an NBEMain.
                if (windowTitle == null) {
                    windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, new String[] {
                                    getDisplayName(), 
                                    argumentSupplier_.getServerName(),
                                    ((NBEMain) argumentSupplier_).getApplicationTitle()});
                }
                return (windowTitle);
        }

        public boolean isExportable () {
			return true;
		}

		public Transferable getTransferable() {
			// Needs a manager created by getDisplayComponent.
			return (deviceMgmt_.getTransferable());
		}

	public AppOptions getAppOptions() {
		if (deviceAppOptions == null) {
			// Built from the display name, the server's portal and the server name, and kept until
			// close disposes it.
			deviceAppOptions = new DeviceAppOptions(getDisplayName(),
						PortalControl.getServerPortal(argumentSupplier_), argumentSupplier_.getServerName());
		}
		return (AppOptions)(deviceAppOptions);
	}

	public void setGlobalOptions(GlobalOptions go) {
		globalOptions = go;
	}

	public GlobalOptions getGlobalOptions() {
		return(globalOptions);
	}

	public boolean isPrintCapable () {
		return true;
	}

    public DocFlavor getDocFlavor () {
		// Like getPrintData, this needs a live manager even though isPrintCapable always returns
		// true.
		return deviceMgmt_.getDocFlavor();
    }
	
    public Object getPrintData(PageFormat pf) {
		return deviceMgmt_.getPrintData(pf);
	}
}
