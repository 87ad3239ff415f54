package vrts.nbu.admin.configure.catwiz;

/**
 * First page of the catalog backup wizard: tells what the wizard does.
 */
class PanelIntro extends NBCatalogConfigWizPanel {
	public PanelIntro() {
		super(0);
	}

	public int getNextPanel() {
		return 1;
	}

	public int getPreviousPanel() {
		return -1;
	}
}
