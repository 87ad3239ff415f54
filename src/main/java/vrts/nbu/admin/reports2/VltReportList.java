/*
 * Shows the vault reports list, using a data model built from the same reports manager and a fixed
 * title.
 */
package vrts.nbu.admin.reports2;

public class VltReportList extends ReportListTemplate
	implements LocalizedConstants {

	/**
	 * Create a list of vault reports
	 */
	public VltReportList(ReportsManager rptMgr) {
		super(rptMgr, new VltReportListDataModel(rptMgr));
	}

	
	protected String getTitle() {
		return LB_VaultReports;
	}
}
