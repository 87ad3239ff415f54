package vrts.nbu.admin.common;

import java.awt.Frame;

import vrts.nbu.admin.icache.DriveStatusInfo;

/**
 * What the device monitor's actions need from the device monitor application: its window,
 * the device host it shows, its selected drives and its agents.
 */
public interface DeviceMonitorMgmtInf extends CommonBaseMgmtInf {

	/** The device host the application shows. */
	public String getCurrentDeviceHost();

	/** The drives selected in the drive table, or null when none is selected. */
	public DriveStatusInfo[] getSelectedDriveStatusInfo();

	/** Frame that owns the application's dialogs. */
	public Frame getFrame();

	/** Title of the application's dialogs. */
	public String getDialogTitle();

	/** Gives the agents of the application. */
	public AgentProvider getAgentProvider();
}
