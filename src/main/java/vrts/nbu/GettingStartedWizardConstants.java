/*
 * Shared constants for the getting-started wizard: panel indices in the order its panels are
 * added, the panel count given to the base wizard, the child-wizard count that sizes its wizard
 * arrays, and a warning image loaded once.
 */
package vrts.nbu;

import java.awt.Image;

import vrts.common.utilities.Util;

public interface GettingStartedWizardConstants extends NBEAssistantConstants
{
	/** Whether or not Wizard panel show Help button */
	final boolean SHOW_HELP_BUTTON = false;
	
	// panel indices
	final int WIZARD_PANEL_INTRO1 = 0;
	final int WIZARD_PANEL_STEP1 = 1;
	final int WIZARD_PANEL_STEP2 = 2;
	final int WIZARD_PANEL_STEP3 = 3;
	final int WIZARD_PANEL_STEP4 = 4;
	final int WIZARD_PANEL_STEP4_END = 5;
	final int WIZARD_PANEL_INSTALL_TEST = 6;
	final int WIZARD_PANEL_END = 7;
	/**
	 * Must equal the highest panel index plus one, here 7 + 1.
	 */
	final int NUMBER_OF_PANELS = 8;
	
	final int INSET8 = 8;
	final int INSET45 = 45;

	/** number of getting started wizards */
	final int NUMBER_GS_WIZARDS = 4;
	
	final int NO_STEP_IMAGES = -3;
	final int ALL_STEPS_COMPLETED = -2;

	public static final Image WARNING_IMAGE =
		Util.getImage(vrts.LocalizedConstants.URL_GF_warning);
}
