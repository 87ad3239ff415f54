/*
 * Page 5 shows new-volume instructions whose button launches media and device management through
 * PanelStartApplication. It passes the helper's remoteMediaServersOK flag to the instruction
 * panel, and 6, the storage unit page, is its next instruction panel.
 */
package vrts.nbu.admin.configure.catwiz;

import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;

class PanelNewVolume extends PanelStartApplication {
	public PanelNewVolume() {
		super(5,
			LocalizedConstants.ST_Media_and_Device_Management);
		// This is the no-remote text; initialize only replaces the body, not this text.
		setMainText(NBCatalogConfigStrings.LB_Add_New_Volume_Instr_No_Remote);
	}

	public void initialize(Object obj, boolean reset) {
		super.initialize(obj, reset);

		if (!reset) {
			if (NBCatalogConfigWizPanel.helper.remoteMediaServersOK) {
				setInstructions(new NewVolumeTextPanel(
						NBCatalogConfigWizPanel.launch,
						NBCatalogConfigWizPanel.serverInfo,
						getPreferredWidth(),
						true));
			} else {
				setInstructions(new NewVolumeTextPanel(
						NBCatalogConfigWizPanel.launch,
						NBCatalogConfigWizPanel.serverInfo,
						getPreferredWidth(),
						false));
			}
		}
	}

	protected int getNextInstructionPanel() {
		return 6;
	}
}
