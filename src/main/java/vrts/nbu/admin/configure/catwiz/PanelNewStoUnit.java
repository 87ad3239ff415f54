/*
 * Page 6 installs storage-unit instructions whose button starts the storage unit management
 * application through PanelStartApplication.
 */
package vrts.nbu.admin.configure.catwiz;

import vrts.nbu.LocalizedConstants;

class PanelNewStoUnit extends PanelStartApplication {
	public PanelNewStoUnit() {
		super(6,
			LocalizedConstants.ST_Storage_Unit_Management);
	}

	public void initialize(Object obj, boolean reset) {
		super.initialize(obj, reset);

		if (!reset) {
			setInstructions(new NewStorageUnitTextPanel(
					NBCatalogConfigWizPanel.launch,
					NBCatalogConfigWizPanel.serverInfo,
					getPreferredWidth()));

		}
	}

	protected int getNextInstructionPanel() {
		return 4;
	}

	public Object getNextArgument() {
		// Storage unit data is reloaded before the base class builds the next argument.
		NBCatalogConfigWizPanel.helper.refreshStorageUnitData();
		return super.getNextArgument();
	}
}
