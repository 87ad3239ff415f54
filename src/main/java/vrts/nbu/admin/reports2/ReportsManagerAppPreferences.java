/*
 * Supplies the reports manager's application preferences, identified by the fixed ID "Reports"
 * returned from getAppID.
 */
package vrts.nbu.admin.reports2;

import vrts.nbu.admin.AbstractAppPreferences;

class ReportsManagerAppPreferences extends AbstractAppPreferences {

	private final ReportsManager reportsManager;
	

	ReportsManagerAppPreferences(ReportsManager reportsManager) {
		this.reportsManager = reportsManager;
	}
	
	@Override
	public String getAppID() {
		return "Reports";
	}
	
}
