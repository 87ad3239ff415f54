/*
 * Page 10 shows the helper's schedule panel, leads to page 11 and does nothing on initialize.
 */
package vrts.nbu.admin.configure.catwiz;

class PanelSchedule extends NBCatalogConfigWizPanel
			implements NBCatalogConfigWizardConstants {
	public PanelSchedule() {
		super(10);
		setBody(NBCatalogConfigWizPanel.helper.getSchedulePanel());
	}

	public int getNextPanel() {
		return 11;
	}

	public void initialize(Object obj, boolean reset) {}
}
