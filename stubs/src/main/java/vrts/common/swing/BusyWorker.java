// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

/**
 * Work that a view runs off the event thread while it shows itself busy:
 * startWork does the work and returns its result, workFinished receives that
 * result, and workInterrupted is called when the work is stopped early.
 */
public interface BusyWorker {

	Object startWork(Object argument);

	void workFinished(Object result);

	void workInterrupted();
}
