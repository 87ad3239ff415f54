package vrts.nbu.admin;

/**
 * The work behind a "loading" message: loadData runs off the event thread once per server,
 * interrupted is called when the user stops the load, and finished is called on the event thread
 * when the load is over.
 */
public interface LoadInProgressWorker {
	/** Loads the data for one server; parameter is the object given when the load was started. */
	void loadData(String serverName, Object parameter);

	/** The user interrupted the load; a loadData call may still be running. */
	void interrupted();

	/** The load is over (completed or interrupted); runs on the event dispatch thread. */
	void finished();
}
