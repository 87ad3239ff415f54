package vrts.nbu.admin.reports2;

/**
 * This is the pane listing the standard reports.
 * It shows the following reports:<br>
 * <pre>Report Type			Description
 * ___________			_____________
 *  ____________			____________
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * |____________|			|__________|
 * </pre>
 */
public class StdReportList extends ReportListTemplate
				implements LocalizedConstants
{
	/**
	 * Initializes this class. Also creates the
	 * stack of components.
	 */
	public StdReportList(ReportsManager man)
	{
		// The rows come from a fixed data model, so this pane always lists the same ten standard
		// reports.
		super(man, new StdReportListDataModel());
	}
	
	/**
	 * Gets the title of this panel.
	 */
	protected String getTitle()
	{
		// Used as this pane's title.
		return LB_Reports;
	}
}
