package vrts.nbu;

/**
 * Receives the progress of a ServerRequestThread: when it starts, each piece of output (or error
 * text) it produces, and when it is done.
 */
public interface SRTListener {
	/** The thread is about to send its request. */
	void Starting(ServerRequestThread thread);

	/** A piece of output or error text from the request; thread may be null for agent errors. */
	void AppendData(ServerRequestThread thread, String data);

	/** The request has finished (successfully or not); thread may be null for agent errors. */
	void Done(ServerRequestThread thread);
}
