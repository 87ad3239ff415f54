/*
 * Adapts a device-management view to the BaseInf display contract for one volume pool. The
 * constructor keeps the view and pool info, activate feeds that info to the view, and the toolbar,
 * menu and popup getters forward to the view. A selection action reaches the parent first, then
 * any registered listener through a BaseInfoSelectionEvent holding the current pool info.
 */
package vrts.nbu.admin.common;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.VolumePoolInfo;

/****
This class is simply a container that makes a DeviceMgmtInf 
implementer into a BaseInf
****/

public class VolumePoolWrapper extends BaseWrapper implements LocalizedConstants, Troubleshooter.NotSupported
{
	private UIArgumentSupplier argumentSupplier_ = null;
	private VolumePoolInfo volumePoolInfo_ = null;
	/**
	 * One icon instance per class, loaded at class initialization and shared by all pool wrappers.
	 */
	protected static ImageIcon imageIcon_            = new ImageIcon(Util.getURL(GF_Media_Vol_Pool));
	
	public VolumePoolWrapper(UIArgumentSupplier argumentSupplier, DeviceMgmtInf deviceMgmtInf, VolumePoolInfo volumePoolInfo)
	{
		argumentSupplier_ = argumentSupplier;
		deviceMgmtInf_ = deviceMgmtInf;
		volumePoolInfo_ = volumePoolInfo;
	}
	
	// Implementation of BaseInf abstract methods
	public Component getDisplayComponent() 
	{
	
		return deviceMgmtInf_.getPanel();
	}
	
	public void activate(boolean visible)
	{
		// Uses the info most recently stored by setVolumePoolInfo, so a replacement shows on the
		// next activation; the visible flag plays no part.
		deviceMgmtInf_.initializeView(volumePoolInfo_);
		
	}
	
	public String getDisplayName()
	{
		return volumePoolInfo_.getVolumePoolName();
	}
	
	public Icon getIcon() 
	{
	
		return getImageIcon();
	}
	
	public ImageIcon getImageIcon() 
	{
	
		return imageIcon_;
	}
	
	public JToolBar getAppToolBar()
	{
		// Null is returned when no view exists, but getDisplayComponent and activate would fail in
		// that case, so the view must be set before they are called.
		JToolBar ret = null;
		
		if(deviceMgmtInf_!= null)
		{
			ret = deviceMgmtInf_.getToolBar();
		}
		
		return ret;
	}
	
	
	public JMenuBar getAppMenuBar() 
	{
		JMenuBar ret = null;
		
		if(deviceMgmtInf_!= null)
		{
			ret = deviceMgmtInf_.getMenuBar();
		}
		
		return ret;
	}
	
	
	public CommonPopupMenu getPopupMenu() 
	{
		CommonPopupMenu ret = null;
		
		// Scope 2 picks the volume pool menu; the group wrapper asks for 3.
		if(deviceMgmtInf_!= null)
		{
			// volume pool scope
			ret = deviceMgmtInf_.getPopupMenu(2);
		}
		
		return ret;
	}
	
	public boolean isExportable() 
	{
	
		return true;
	}
	
	public boolean isPrintCapable() 
	{
	
		return true;
	}

	public void setVolumePoolInfo(VolumePoolInfo volumePoolInfo)
	{
		volumePoolInfo_ = volumePoolInfo;
	}

	public VolumePoolInfo getVolumePoolInfo()
	{
		return volumePoolInfo_;
	}

	// For notify the BaseInfDisplayer
	public void doAction(int actionConstant)
	{
		parent_.doAction(actionConstant);

		// Parent notification is unconditional and comes first; the listener is optional and
		// receives the pool info held at this point.
		if (baseInfoListener_ != null)
		{
			baseInfoListener_.baseInfoSelected(
				new BaseInfoSelectionEvent(
					this,
					volumePoolInfo_));
		}
	}


}
