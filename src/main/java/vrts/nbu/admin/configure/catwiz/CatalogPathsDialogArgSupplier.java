package vrts.nbu.admin.configure.catwiz;

import java.util.Vector;

import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonFrame;
import vrts.nbu.admin.configure.ServerInfo;
import vrts.nbu.admin.icache.HostGenderAgent;

/**
 * What the catalog paths dialog needs from the panel that opens it.
 */
public interface CatalogPathsDialogArgSupplier {
	/** The media servers whose catalog paths are offered. */
	Vector getOriginalServerNames();

	/** Reads each server's platform and install path. */
	HostGenderAgent getHostGenderAgent();

	ServerInfo getServerInfo();

	String getMasterServer();

	/** The dialog that holds the panel, or null. */
	CommonDialog getCommonDialog();

	/** The frame that holds the panel, or null. */
	CommonFrame getCommonFrame();

	boolean isWizardMode();
}
