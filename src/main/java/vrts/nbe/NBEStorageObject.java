/*
 * Backs the storage unit management node in the admin tree and hands most of its work to a
 * StorageUnitMgmt, which is created lazily by getDisplayComponent, getPanel or constructMgmt.
 * Toolbar, menu bar, popup menu, export and print requests go to that manager and return null
 * until it exists. The node has a single NBEStorageGroupsObject child, which is wired to the
 * manager once, by whichever of getChildren or manager creation happens second. Authorization for
 * the storage unit application decides whether the display and the child are offered at all.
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
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitPortal;
import vrts.nbu.admin.sumgmt2.StorageUnitMgmt;

public class NBEStorageObject extends NBEAbstractParentNode implements WindowIconProvider, WindowTitleProvider, Exportable, PrintCapable
{
	/**
	 * Shared by all instances and loaded on the first getIcon call; if loading throws, it stays
	 * null, so the next call tries again.
	 */
	private static ImageIcon IMAGE_ICON = null;
	private StorageUnitMgmt sumgmt_ = null;
	private ServerPortal serverPortal_ = null;
	private StorageUnitPortal storageUnitPortal_ = null;
	/**
	 * Carried over by makeCopy and read by allowServerChange, so a copy of a wizard-launched node
	 * also keeps the server fixed.
	 */
	private boolean launchedFromWizard_ = false;
	private Image windowIcon = null;
	/**
	 * Keeps the child wiring in checkTheChildren to a single run, even though every path that
	 * creates the manager calls it.
	 */
	private boolean listenersSet_ = false;

	public NBEStorageObject(UIArgumentSupplier nbearg)
	{
		super(nbearg);
		serverPortal_ = PortalControl.getServerPortal(nbearg);
		// The storage unit portal is fetched here, before any display is requested.
		storageUnitPortal_ = serverPortal_.getStorageUnitPortal();
	}

	public Component getDisplayComponent()
	{
		// An unauthorized user gets only a message label, and the manager is never created along
		// this path.
		if(!isAuthorized())
			return new JLabel(LocalizedConstants.FMT_No_Permission_for_Storage_Units);
		if(sumgmt_ == null)
		{
			sumgmt_ = new StorageUnitMgmt(argumentSupplier_, this);
			checkTheChildren();
		}
		// The view name matches the one getPopupMenu passes, so the panel and its popup menu use
		// the same view.
		return getPanel("storage-unit-display");
	}

	protected Component getPanel(String view)
	{
		if(sumgmt_ == null)
		{
			sumgmt_ = new StorageUnitMgmt(argumentSupplier_, this);
			checkTheChildren();
		}
		sumgmt_.setCurrentView(view);
		return sumgmt_.getPanel();
	}

	private void checkTheChildren()
	{
		// With children_ still null, the wiring waits for getChildren. For example, if getChildren
		// runs first, sumgmt_ is null and it skips the call; the later getDisplayComponent creates
		// the manager and wires child 0 here.
		if(children_ != null && !listenersSet_)
		{
			((NBEStorageGroupsObject)children_[0]).setBaseInfoListener(sumgmt_);
			((NBEStorageGroupsObject)children_[0]).setStorageUnitMgmt(sumgmt_);
			listenersSet_ = true;
		}
	}

	public void activate(boolean therewhenjustified)
	{
		if(sumgmt_ != null)
			sumgmt_.initializeView();
	}

	public Icon getIcon()
	{
		if(IMAGE_ICON == null)
		{
			try
			{
				IMAGE_ICON = new ImageIcon(LocalizedConstants.URL_GF_Storage_Units);
			}
			catch(Exception ex)
			{
				ex.printStackTrace(Debug.out);
				return null;
			}
		}
		return IMAGE_ICON;
	}

	public String getDisplayName()
	{
		return LocalizedConstants.TR_Storage_Unit_Management;
	}

	public UIObject makeCopy(UIArgumentSupplier nbearg)
	{
		NBEStorageObject ns = new NBEStorageObject(nbearg);
		ns.launchedFromWizard_ = launchedFromWizard_;
		return ns;
	}

	public JToolBar getAppToolBar()
	{
		JToolBar tb = null;
		if(sumgmt_ != null)
			tb = sumgmt_.getToolBar();
		return tb;
	}

	public JMenuBar getAppMenuBar()
	{
		JMenuBar mb = null;
		if(sumgmt_ != null)
			mb = sumgmt_.getMenuBar();
		return mb;
	}

	public CommonPopupMenu getPopupMenu()
	{
		CommonPopupMenu popmenu = null;
		if(sumgmt_ != null)
			popmenu = sumgmt_.getTreePopupMenu("storage-unit-display");
		return popmenu;
	}

	public boolean allowServerChange()
	{
		// A node launched from the wizard stays on its server.
		return launchedFromWizard_ ? false : true;
	}

	public boolean allowNewWindow()
	{
		return true;
	}

	public void doAction(int action)
	{
		if(action == NODE_SELECTED_ACTION)
			if(sumgmt_ != null)
				sumgmt_.suInfoTreeNodeSelected();
	}

	public void showHelpTopic(String helpfile, Window parent)
	{
		Util.showHelpTopic(helpfile, "SUMainHelp", parent);
	}

	public boolean hasChildren()
	{
		if(!isAuthorized())
		{
			return false;
		} else
		{
			return true;
		}
	}

	public UIObject[] getChildren()
	{
		if(!isAuthorized())
		{
			return null;
		} else
		{
			if(children_ == null)
			{
				children_ = new UIObject[1];
				children_[0] = new NBEStorageGroupsObject(argumentSupplier_);
				children_[0].setParent(this);
				if(sumgmt_ != null)
					checkTheChildren();
			}
			return children_;
		}
	}

	public boolean isAuthorized()
	{
		return argumentSupplier_.isAppAuthorized(APP_STORAGE_UNIT_MGMT);
	}

	public boolean supportsHostType(int i)
	{
		// Only host type 0 is supported.
		if(0 == i)
		{
			return true;
		} else
		{
			return false;
		}
	}

	public void setLaunchedFromWizard(boolean flag)
	{
		launchedFromWizard_ = flag;
	}

	public Image getWindowIcon()
	{
		if(windowIcon == null) {
			// A failed load is silently ignored, so null is returned and the load is tried again
			// on the next call.
			try {
				windowIcon = (new ImageIcon(vrts.LocalizedConstants.URL_GF_IconSUMGMT)).getImage();
			}
			catch(Exception e) { }
		}
		return windowIcon;
	}

	private String windowTitle = null;

	public String getWindowTitle()
	{
		// Built once and cached, so a later change of server name is not reflected. The cast
		// requires the argument supplier to be an NBEMain.
		if (windowTitle == null) {
			String[] args = new String[3];
			args[0] = getDisplayName();
			args[1] = argumentSupplier_.getServerName();
			args[2] = ((NBEMain)argumentSupplier_).getApplicationTitle();
			windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, args);
		}
		return windowTitle;
	}

	public boolean isExportable()
	{
		return true;
	}

	public Transferable getTransferable()
	{
		return sumgmt_ != null ? sumgmt_.getTransferable() : null;
	}

	public Object getPrintData(PageFormat fmt)
	{
		return sumgmt_ != null ? sumgmt_.getPrintData(fmt) : null;
	}

	public DocFlavor getDocFlavor()
	{
		return sumgmt_ != null ? sumgmt_.getDocFlavor() : null;
	}

	public boolean isPrintCapable()
	{
		return true;
	}

	/**
	 * Creates the manager without building a panel or checking authorization, so the toolbar,
	 * menus, export and print become available.
	 */
	public void constructMgmt()
	{
		if(sumgmt_ == null)
		{
			sumgmt_ = new StorageUnitMgmt(argumentSupplier_, this);
			checkTheChildren();
		}
	}

}
