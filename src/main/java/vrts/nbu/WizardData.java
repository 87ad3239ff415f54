package vrts.nbu;

import java.awt.Image;

import vrts.common.utilities.Util;

/**
 * What the NBEAssistant shows for one wizard: its button image, text and description, the
 * wizard's title, and the status messages shown while the wizard loads and while it runs.
 */
class WizardData {
	final Image buttonImage;
	final String buttonText;
	final String buttonDescription;
	final String wizardTitle;
	/** "Loading <title>" */
	final String loadingMsg;
	/** "Running <title>" */
	final String runningMsg;

	WizardData(Image buttonImage, String buttonText, String buttonDescription, String wizardTitle) {
		this.buttonImage = buttonImage;
		this.buttonText = buttonText;
		this.buttonDescription = buttonDescription;
		this.wizardTitle = wizardTitle;
		this.loadingMsg = Util.format(LocalizedConstants.FMT_Loading, wizardTitle);
		this.runningMsg = Util.format(LocalizedConstants.FMT_Running, wizardTitle);
	}
}
