package vrts.nbu.admin.configure.catwiz;

/**
 * Page of the catalog backup wizard where the media server that writes the catalog backup is
 * chosen (the helper's media server panel).
 */
class PanelMediaServer extends NBCatalogConfigWizPanel {
	public PanelMediaServer() {
		super(1, NBCatalogConfigWizPanel.helper.getBackupServerPanel());
	}

	public int getNextPanel() {
		return 2;
	}

	public int getPreviousPanel() {
		return 0;
	}
}
