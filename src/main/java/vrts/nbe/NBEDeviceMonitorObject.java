/*
 * A Device Monitor node whose work is done by a DeviceMonitorMgmt, created on the first
 * getDisplayComponent call and discarded by close. The toolbar, menu bar and dead-node action are
 * skipped while no manager exists. activate, deactivate, getTransferable, getDocFlavor and
 * getPrintData use the manager directly, so each needs getDisplayComponent to have run with no
 * close since. getAppOptions builds the manager when needed before asking it for options. The node
 * also supplies a cached window icon and title, and registers as a context provider under key 1.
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

import vrts.common.launch.Context;
import vrts.common.launch.ContextConstants;
import vrts.common.launch.ContextRegistry;
import vrts.common.launch.RobotContextProvider;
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
import vrts.nbu.admin.dmtr2.DMAppOptions;
import vrts.nbu.admin.dmtr2.DeviceMonitorMgmt;

public class NBEDeviceMonitorObject extends NBEObject
								implements WindowIconProvider, 
								WindowTitleProvider,
								Exportable,
								ContextConstants,
								RobotContextProvider,
								GlobalOptionsI,
								Troubleshooter.NotSupported, PrintCapable {
    
	/**
	 * Created lazily by getDisplayComponent and set back to null by close; the next
	 * getDisplayComponent builds a new one.
	 */
	private DeviceMonitorMgmt dmtrMgmt = null;
    
	private Image windowIcon = null;

	private GlobalOptions   globalOptions;
        private DMAppOptions dmOptions;

	public NBEDeviceMonitorObject(UIArgumentSupplier argSupplier) {
		super(argSupplier);
	}

	public Component getDisplayComponent() {
		if (dmtrMgmt == null) {
			dmtrMgmt = new DeviceMonitorMgmt(argumentSupplier_, this);
		}

		return(dmtrMgmt.getPanel());
	}

	public void activate(boolean newWindow) {
		dmtrMgmt.activate();
	}

	public void close() {
		if (dmtrMgmt != null) {
			dmtrMgmt.close();
			dmtrMgmt = null;
		}

		// These options came from the old manager, so they are dropped with it and fetched again
		// from the next one by getAppOptions.
		dmOptions = null;
	}

	public void deactivate(boolean newWindow) {
		dmtrMgmt.deactivate();
	}

	// display properties
	public Icon getIcon() {
		if (icon_ == null) {
			try {
				icon_ = new ImageIcon(Util.getURL(LocalizedConstants.GF_DMTRMenuIcon));
			} catch (Exception e) {
				return null; // return no icon
			}
		} 

		return icon_;
	}

	public String getDisplayName() {
		return (LocalizedConstants.TR_Device_Monitor);
	}

	public UIObject makeCopy(UIArgumentSupplier newArgSupplier) {
		return (new NBEDeviceMonitorObject(newArgSupplier));
	}

	// AppToolBar and AppMenuBar
	public JToolBar getAppToolBar() {
		JToolBar toolBar = null;
		if (dmtrMgmt != null)
			toolBar = dmtrMgmt.getToolBar();
		return toolBar;
	}

	public JMenuBar getAppMenuBar() {
		JMenuBar menuBar = null;
		if (dmtrMgmt != null)
			menuBar = dmtrMgmt.getMenuBar();
		return menuBar;
	}

	public boolean allowServerChange() {
		return true;
	}

	public boolean allowNewWindow() {
		return true;
	}

	public void doAction (int actionType) {
		switch (actionType) {
      	  // Passed on only when a manager exists; without one the action is ignored.
      	  case NODE_SELECTED_ACTION: // dead node selected
						if (dmtrMgmt != null)
							dmtrMgmt.deadNodeSelected();
               			break;
			default:
				break;
		}
	}

	public boolean isExportable () {
		return true;
	}

	public Transferable getTransferable () {
		return (dmtrMgmt.getTransferable());
	} 

	public boolean isAuthorized() {
        // Granted either by the device-monitor app authorization or, without it, when the server
        // type is 3.
        return argumentSupplier_.isAppAuthorized (APP_DEVICE_MONITOR) ||
        		argumentSupplier_.getServerType() == 3;
    }

		/**
   			* Shows context sensitive help
   		*/
  	public  void showHelpTopic (String topicID, Window help_parent) {
        Util.showHelpTopic (topicID, "DMMainHelp", help_parent);
    	}
	public boolean supportsHostType (int hostType) {
		// Every host type is supported except 2.
		if(2 == hostType)
			return false;
		return true;
	}
	// WindowIconProvider
        public Image getWindowIcon() {
                // Loaded once; if loading throws, the field stays null, null is returned, and the
                // next call tries again.
                if (windowIcon == null) {
                        try {
                                windowIcon = new ImageIcon(vrts.LocalizedConstants.URL_GF_IconDMTR).getImage();
                        } catch (Exception e) {}
                        
                }
                return (windowIcon);
        }

        // WindowTitleProvider
        private String windowTitle = null;
        
        public String getWindowTitle() {
                if (windowTitle == null) {
                    // Built on the first call from the display name, server name and application
                    // title, then cached, so later calls return that first text. The cast requires
                    // the argument supplier to be an NBEMain.
                    windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, new String[] {
                                    getDisplayName(), 
                                    argumentSupplier_.getServerName(),
                                    ((NBEMain) argumentSupplier_).getApplicationTitle()});
                }
                return (windowTitle);
        }

        public void setContext (Context context_) {
            // context changes are ignored
        }

        public void  registerAsContextProvider(ContextRegistry registry_) {
            // Registers under key 1, and unregisterAsContextProvider removes that same key, so the
            // two keys must stay equal.
            registry_.addContextProvider(1, this);
        }

        public void  unregisterAsContextProvider(ContextRegistry registry_) {
            registry_.removeContextProvider(1);
        }

	public AppOptions getAppOptions() {
		// Cached until close clears it. Reading the options builds the display component as a side
		// effect when no manager exists yet.
		if (dmOptions == null) {
			// make sure dmtrMgmt exists
			getDisplayComponent();
			dmOptions = dmtrMgmt.getDMAppOptions();
		}
        return dmOptions;
    }

    public void setGlobalOptions(GlobalOptions go) {
        // Only stored for getGlobalOptions; nothing else in this class reads it.
        globalOptions = go;
    }

    public GlobalOptions getGlobalOptions() {
        return globalOptions;
    }

	public boolean isPrintCapable ()
	{
		return true;
	}

    public DocFlavor getDocFlavor () {
	// Like getPrintData, this needs a live manager, although isPrintCapable returns true
	// regardless.
	return dmtrMgmt.getDocFlavor();
    }

    public Object getPrintData(PageFormat pf)  {
	return dmtrMgmt.getPrintData(pf);
    }

}
