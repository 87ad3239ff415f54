package vrts.nbu.admin.reports2;

/**
 * A report that runs on its own thread and can be told to stop while it runs.
 */
public interface RunnableReport
{
	/**
	 * This has to be the method which is run over
	 * a new thread. NOTE: it is suggested, that
	 * the derivation overrides the Thread's run()
	 * and puts this call over there.
	 */
	boolean runReport();
	
	/**
	 * Method for being notified to stop a report
	 * under execution.
	 */
	void stopReport();
}
