// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.SwingUtilities;

/**
 * Does work off the event dispatch thread: start() runs construct() on a new
 * thread, keeps its result (getValue()) and then runs finished() on the event
 * dispatch thread. interrupt() interrupts the worker thread; construct() may
 * check Thread.currentThread().isInterrupted().
 */
public abstract class SwingWorker {
	private Object value;
	private Thread thread;
	private boolean started;
	private boolean done;

	/** A worker on a daemon thread named after the worker's class. */
	public SwingWorker() {
		this(null, true);
	}

	/** A worker on a thread with the given name; daemon tells whether it is a daemon thread. */
	public SwingWorker(String threadName, boolean daemon) {
		Runnable doConstruct = new Runnable() {
			public void run() {
				try {
					setValue(construct());
				} finally {
					synchronized (SwingWorker.this) {
						done = true;
						SwingWorker.this.notifyAll();
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						finished();
					}
				});
			}
		};
		thread = new Thread(doConstruct, threadName != null ? threadName : getClass().getName());
		thread.setDaemon(daemon);
	}

	/** Does the work, off the event dispatch thread; the result goes to getValue(). */
	public abstract Object construct();

	/** Runs on the event dispatch thread after construct() has returned. */
	public void finished() {
	}

	/** The value construct() returned (null until then). */
	protected synchronized Object getValue() {
		return value;
	}

	/** The value construct() returned; waits for construct() to end when it is still running. */
	public Object get() {
		synchronized (this) {
			while (started && !done) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
		}
		return getValue();
	}

	private synchronized void setValue(Object v) {
		value = v;
	}

	/** Starts the worker thread (only the first call counts). */
	public synchronized void start() {
		if (!started) {
			started = true;
			thread.start();
		}
	}

	/** Interrupts the worker thread while it runs. */
	public synchronized void interrupt() {
		if (started && !done) {
			thread.interrupt();
		}
	}

}
