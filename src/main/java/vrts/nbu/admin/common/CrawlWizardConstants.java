package vrts.nbu.admin.common;

import vrts.nbu.NBEAssistantConstants;

// This interface contains constants for various wizard used
// by the crawl feature.
public interface  CrawlWizardConstants extends NBEAssistantConstants
{
	//
	// number of crawl wizards
	//
	int NUMBER_CRAWL_WIZARDS			   = 4;

	//
	// Panel indexes
	//
	int CRAWL_WIZARD_PANEL_INTRO           = 0;
	/**
	 * Must match the order of addWizardPanel calls in CrawlWizard.
	 */
	int CRAWL_WIZARD_PANEL_SELECT          = 1;
	int CRAWL_WIZARD_PANEL_PERFORM         = 2;
	int CRAWL_WIZARD_PANEL_RESULTS         = 3;

	//
	// Number of pixels for layout.
	//
	int INSET1 = 5;
	/**
	 * Pixel gaps, often combined: INSET4 + INSET2 = 24.
	 */
	int INSET2 = 8;
	int INSET3 = 12;
	int INSET4 = 16;
	int INSET5 = 20;
}
