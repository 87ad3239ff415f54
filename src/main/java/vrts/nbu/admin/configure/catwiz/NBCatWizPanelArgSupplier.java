package vrts.nbu.admin.configure.catwiz;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.LightWizardPanel;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.NBCatalogWizardHelper;
import vrts.nbu.admin.configure.ServerInfo;

/**
 * What the catalog backup wizard's pages need from the wizard.
 */
interface NBCatWizPanelArgSupplier extends DefaultWizardPanelArgSupplier {
	/** The page shown now. */
	LightWizardPanel getCurrentPanel();

	/** Opens the other applications of the console named on the pages. */
	NBUApplicationLauncher getNBUApplicationLauncher();

	ServerInfo getServerInfo();

	NBCatalogWizardHelper getWizardHelper();
}
