package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Window;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.AgentProvider;
import vrts.nbu.admin.common.ServerDataLoader;
import vrts.nbu.admin.common.ServerDataLoaderListener;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.DeviceDiscoveryAgent;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * This class extends ServerDataLoader to provide methods that are used
 * for loading server data, including global info from an alternate
 * global device database host.
 */
class DataLoader
		extends ServerDataLoader implements DeviceMgmtConstants, LocalizedConstants {
	/**
	 * Global device database host for the pending alt-global request. loadServerPacket reads it. A
	 * single field is shared by all calls.
	 */
	private String gdbHost_ = null;

	// ===================================================================
	// construction and initialization
	// ===================================================================

	/**
	 * Constructs a DataLoader.
	 */

	public DataLoader(UIArgumentSupplier wpas,
					  Window window, AgentProvider provider) {
		super(wpas, window, (ServerDataLoaderListener) null, provider,
				vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard);
	}

	// ===================================================================
	// server packets
	// ===================================================================

	public ServerPacket getAltGlobalInfo(Window ownerWindow,
										 String hostname, String gdbHost) {
		// Must be stored before the request starts, because loading the "alt_global_info_devwiz"
		// packet reads it.
		gdbHost_ = gdbHost;
		ServerPacket packet = getServerDataPacket(ownerWindow,
				"alt_global_info_devwiz",
				hostname, true,
				true, true);
		if (Debug.doDebug(4)) {
			debugPrint("getAltGlobalInfo(): gdbHost_ = " + gdbHost_ +
					", packet: " + packet);
		}
		return packet;
	}

	// ===================================================================
	// implementation method overrides
	// ===================================================================

	/** Prints supplied string to Debug.println at level 4. */
	protected void debugPrint(String s) {
		Debug.println(4, "DEVWIZ.DataLoader-> " + s);
	}

	protected AgentIntf getAgent(String type) {
		// if we need to query for the remote gdb for information.
		if (type.equals("alt_global_info_devwiz")) {
			// This request type is served by the device discovery agent rather than by the base
			// lookup by type name.
			return (getAgent(DeviceWizardPanel.DEVICE_DISCOVERY_AGENT));
		} else {
			return (super.getAgent(type));
		}
	}

	protected ServerPacket loadServerPacket(AgentIntf agent,
											String hostname,
											boolean connectSSO) {
		ServerPacket rval = null;

		// In full simulation no agent is contacted and the packet is null.
		if (DeviceWizardPanel.completeSimulation_) {
			return rval;
		}
		// alt gdb?
		if (getType().equals("alt_global_info_devwiz")) {
			// A null host sets the error flag and returns a null packet.
			if (gdbHost_ == null) {
				setErrorOccurred(true);
				errorPrint("loadServerPacket(): ERROR - gdbHost_ is null");
			} else {
				// Expects the agent chosen for this type to be a DeviceDiscoveryAgent; any other
				// agent fails the cast.
				rval = ((DeviceDiscoveryAgent) agent)
						.getGlobalInfo(hostname, gdbHost_);
			}
		} else {
			rval = super.loadServerPacket(agent, hostname, connectSSO);
		}
		return rval;
	}

	protected boolean isMMType(String type) {
		// if we need to query for the remote gdb for information.
		if (type.equals("alt_global_info_devwiz")) {
			return true;
		} else {
			return super.isMMType(type);
		}
	}
}
