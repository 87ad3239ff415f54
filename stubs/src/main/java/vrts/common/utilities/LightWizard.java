// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Frame;
import java.awt.Image;

/**
 * A {@link DefaultWizard} whose title is set after construction.
 */
public class LightWizard extends DefaultWizard {

	public LightWizard(Frame parent, boolean modal, Image image, int panelCount, int width, int height,
			boolean scrolledPanels) {
		super(parent, modal, image, panelCount, width, height, scrolledPanels, "");
	}

	public LightWizard(Frame parent, boolean modal, Image image, int panelCount, int width, int height,
			boolean scrolledPanels, String title) {
		super(parent, modal, image, panelCount, width, height, scrolledPanels, title);
	}
}
