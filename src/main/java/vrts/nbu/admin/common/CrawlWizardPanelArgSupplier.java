/*
 * Adds to the default wizard panel argument supplier a doNext call and access to a ServerPortal.
 */
package vrts.nbu.admin.common;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Argument supplier for WizardPanels
 */
public interface CrawlWizardPanelArgSupplier extends DefaultWizardPanelArgSupplier
{
    public void doNext();
	public ServerPortal getServerPortal();
}
