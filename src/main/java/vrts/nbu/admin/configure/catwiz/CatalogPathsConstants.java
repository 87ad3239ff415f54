/*
 * Holds, as package-visible constants, the localized texts of the dialog that offers media
 * servers' catalog paths, each looked up from the default bundle once, when the interface is
 * initialized.
 */
package vrts.nbu.admin.configure.catwiz;

import vrts.common.utilities.ResourceTranslator;

/**
 * Texts of the dialog that offers the catalog paths of media servers.
 */
interface CatalogPathsConstants {
	String LB_CatPathsWiz_Panel0_Interrupted = ResourceTranslator.translateDefaultBundle("JnBcpdInterr",
		"Reading the server's configuration was interrupted.");
	String DG_CatalogPaths = ResourceTranslator.translateDefaultBundle("JnBcpdTitle", "Catalog Paths of Media Servers");
	/**
	 * Shown above the server table; it ends in a question that the three buttons answer.
	 */
	String LB_CatalogPaths_Intro = ResourceTranslator.translateDefaultBundle("JnBcpdIntro",
		"These media servers have no catalog paths in the list yet. Add their catalog paths to the list?");
	String LB_CatalogPaths_Paths = ResourceTranslator.translateDefaultBundle("JnBcpdPaths", "Catalog paths to add:");
	String CH_Server = ResourceTranslator.translateDefaultBundle("JnBcpdChSrv", "Media Server");
	String CH_Status = ResourceTranslator.translateDefaultBundle("JnBcpdChSta", "Status");
	String CH_Message = ResourceTranslator.translateDefaultBundle("JnBcpdChMsg", "Message");
	/**
	 * The button texts keep a bar and a letter at the end and are passed whole to the button.
	 */
	String BT_Add_Paths = ResourceTranslator.translateDefaultBundle("JnBcpdBtAdd", "Add Paths|A");
	String BT_Enter_Paths = ResourceTranslator.translateDefaultBundle("JnBcpdBtEnt", "Enter Paths Myself|E");
	String BT_Cancel = ResourceTranslator.translateDefaultBundle("JnBcpdBtCan", "Cancel|C");
}
