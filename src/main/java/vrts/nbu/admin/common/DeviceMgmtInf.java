package vrts.nbu.admin.common;

import vrts.common.utilities.CommonPopupMenu;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;

/**
 * Interface for the DeviceMgmt
 */
public interface DeviceMgmtInf extends CommonBaseMgmtInf
	{
	/* get the GlobalInfo tree */
	public GlobalInfo getGlobalInfo(boolean refresh);
	/* get the HostInfo for the hostname */
	public HostInfo getHostInfo(String hostname, boolean refresh);
	/* get an array of all of the HostInfo objects */
	public HostInfo[] getHostInfo(boolean refresh);
	
	/* set the complete host info for the host */
	public boolean setCompleteHostInfo(HostInfo hostname, boolean trusted);
	/**
	 * Same operation as above, keyed by hostname instead of a HostInfo object.
	 */
	public boolean setCompleteHostInfo(java.lang.String hostname, boolean trusted);
	/**
	 * These add includeChildInfo; which value the two-argument forms use is left to the
	 * implementation.
	 */
	public boolean setCompleteHostInfo(java.lang.String hostname, boolean trusted, boolean includeChildInfo);
	public boolean setCompleteHostInfo(HostInfo hostInfo, boolean trusted, boolean includeChildInfo);
	
	/* get the local host info */
	public HostInfo getLocalHostInfo(boolean refresh);
	/* set the type for the hosts */
	public int setHostType(HostInfo hostInfo, boolean includeChildInfo);
	
	/* get the MediaManagerInfo for the hostname */
    public MediaManagerInfo getMediaManagerInfo(String mmHostname, boolean refresh);
	/* get all the MediaManagerInfos */
    public MediaManagerInfo getMediaManagerInfo(boolean refresh);
    /* get the selected MediaManagerInfo */
    public MediaManagerInfo getSelectedMediaManagerInfo(boolean refresh);
    
    /* return the popup menu item for the requested item */
    public CommonPopupMenu getPopupMenu(int focusItem);
    /* return true or false indicating whether it was a backup exec import */
    public boolean isBackupExec();
    /* return the focused item to be performed on */
    public int getFocusedType();
    /* return the info object of the node selected in the tree, or null */
    public Object getSelectedTreeObject();
	}
