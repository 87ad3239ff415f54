package vrts.nbu.admin.configure.catwiz;

import java.awt.Image;

import vrts.common.utilities.Util;

/**
 * Values shared by the catalog backup wizard and its pages. The page text arrays are indexed by
 * page ID (0 to 11) and filled by NBCatalogConfigWizard when it is loaded.
 */
interface NBCatalogConfigWizardConstants {
	/** Number of pages of the wizard. */
	int PAGE_COUNT = 12;

	/** The picture on the left of the wizard's pages. */
	Image WIZARD_IMAGE = Util.getImage(vrts.nbu.LocalizedConstants.URL_GF_Asst_CatalogBackupWizard);

	String[] PAGE_HEADERS = new String[PAGE_COUNT];
	String[] PAGE_SUB_HEADERS = new String[PAGE_COUNT];
	String[] PAGE_TEXT_STRINGS = new String[PAGE_COUNT];
	String[] PAGE_FOOTERS = new String[PAGE_COUNT];
}
