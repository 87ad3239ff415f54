package vrts.nbu.admin.reports2;

public abstract class TimeBasedReportTemplate
			extends ReportPaneTemplate
{
	public TimeBasedReportTemplate(ReportsManager man)
	{
		super(man);
	}
	
	/**
	 * Refreshes the displayed time settings
	 * when done from outside.
	 */
	public void refreshTimeSettings()
	{
		((StdQueryPane)qp).refreshTimeSettings();
	}
	
	public void activate(boolean flag)
	{
		// The settings are refreshed before the superclass activates, for both true and false.
		refreshTimeSettings();
		
		super.activate(flag);
	}
}
