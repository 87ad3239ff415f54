// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JDialog;

/**
 * What a wizard page needs from the wizard that holds it.
 */
public interface DefaultWizardPanelArgSupplier {

	/** Width available to a page, margins included. */
	int getPreferredPanelWidth();

	/** Whether the wizard shows one picture beside every page (so pages show none of their own). */
	boolean isWizardUsingCommonImage();

	/** Acts as if the user pressed Cancel. */
	void clickCancelButton();

	/** The wizard window, as parent for the page's own dialogs. */
	JDialog getParentDialog();
}
