/*
 * Intro page 4 reports that no media was found on the current server and always leads to page 5.
 * It records, per media number, the page it was reached from. When that page was 6, it shows the
 * still-no-media text with the server text saved earlier; otherwise it formats fresh server text.
 * Back goes to page 3 for media 0 and to page 9 otherwise.
 */
package vrts.nbu.admin.configure.catwiz;

import vrts.common.utilities.Util;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;

class PanelNewVolumeIntro extends NBCatalogConfigWizPanel
			implements NBCatalogConfigWizardConstants, NBCatalogConfigStrings {
	/** Per media number, the panel this one was reached from. */
	private int actualPreviousPanel[] = new int[2];
	/**
	 * Recomputed on each initialize from the current media number.
	 */
	private int previousPanelId = 0;
	private String serverText = null;

	public PanelNewVolumeIntro() {
		super(4);
	}

	public int getNextPanel() {
		return 5;
	}

	public void initialize(Object obj, boolean reset) {
		previousPanelId = (getCurrentMediaNumber() == 0)
						?	3
						:	9;

		// serverText here is the text formatted by an earlier initialize that took the else
		// branch.
		if (actualPreviousPanel[getCurrentMediaNumber()] == 6) {
				setMainText(LB_Still_No_Media + serverText);
		} else {
			serverText = Util.format(LB_Add_New_Volume_No_Media,
				NBCatalogConfigWizPanel.serverInfo.getCurrentServer());
			setMainText(LB_No_Media + serverText);
		}
	}

	public int getPreviousPanel() {
		return previousPanelId;
	}

	public void setPreviousPanel(int panelId) {
		actualPreviousPanel[getCurrentMediaNumber()] = panelId;
	}
}
