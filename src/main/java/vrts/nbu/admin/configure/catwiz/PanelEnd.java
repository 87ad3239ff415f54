package vrts.nbu.admin.configure.catwiz;

/**
 * Last page of the catalog backup wizard: Finish saves the configuration.
 */
class PanelEnd extends NBCatalogConfigWizPanel {
	public PanelEnd() {
		super(11);
	}

	public int getNextPanel() {
		return -1;
	}

	public int getPreviousPanel() {
		return 10;
	}

	public boolean canFinishHere() {
		return true;
	}
}
