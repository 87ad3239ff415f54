// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Insets;

/**
 * Numbers of the wizard buttons (as passed to LightWizardPanel.setEnabled(int, boolean)) and
 * the margin around a wizard page.
 */
public interface DefaultWizardConstants {

	int BACK_BUTTON = 8101;
	int NEXT_BUTTON = 8102;
	int CANCEL_BUTTON = 8103;
	int FINISH_BUTTON = 8104;
	int HELP_BUTTON = 8105;

	/** Space between a page's content and the edge of the page area. */
	Insets DEFAULT_PANEL_MARGIN = new Insets(10, 10, 10, 10);
}
