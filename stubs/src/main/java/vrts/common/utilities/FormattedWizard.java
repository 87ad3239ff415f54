// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Frame;
import java.awt.Image;

/**
 * A wizard for {@link FormattedWizardPanel} pages (header, texts, body and footer laid out the
 * same way on every page).
 */
public class FormattedWizard extends LightWizard {

	public FormattedWizard(Frame parent, boolean modal, Image image, int panelCount, int width, int height,
			boolean scrolledPanels, String title) {
		this(parent, modal, image, panelCount, width, height, scrolledPanels, title, true);
	}

	/** centerOnParent false keeps the wizard where it was last placed instead of over its owner. */
	public FormattedWizard(Frame parent, boolean modal, Image image, int panelCount, int width, int height,
			boolean scrolledPanels, String title, boolean centerOnParent) {
		super(parent, modal, image, panelCount, width, height, scrolledPanels, title);
		centerOnShow = centerOnParent;
	}
}
