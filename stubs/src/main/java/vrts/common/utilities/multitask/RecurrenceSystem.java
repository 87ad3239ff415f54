// Replacement for the missing vrts.common.utilities.multitask library class, written from its callers in this project.
package vrts.common.utilities.multitask;

import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;

import vrts.common.utilities.Debug;

/**
 * Runs a set of operation definitions again and again: once every interval,
 * while started, each definition is carried out by an executor on one of up
 * to numThreads threads. The listener hears of each result
 * (recurrenceEventFinished) and of the end of each round
 * (recurrenceActivityFinished).
 */
public class RecurrenceSystem {
	/** Execution mode: executors only pretend (executePseudo). */
	public static final int PSEUDO_EXECUTION = 1;
	/** Execution mode: executors really carry out the operations (execute). */
	public static final int REAL_EXECUTION = 2;

	private final RecurrenceListener listener;
	private final int mode;
	private final BlockingQueue executors;
	private final int numThreads;
	private final Vector definitions = new Vector();
	private final Object lock = new Object();

	private long interval;
	private long nextRound;
	private Thread scheduler;
	private volatile boolean running;

	/**
	 * @param listener told of results and rounds
	 * @param interval milliseconds between rounds (more than 0)
	 * @param executor carries out the definitions; copies are made for the other threads
	 * @param mode PSEUDO_EXECUTION or REAL_EXECUTION
	 * @param numThreads how many definitions may run at once (at least 1)
	 */
	public RecurrenceSystem(RecurrenceListener listener, long interval, OperationExecutor executor, int mode,
			int numThreads) {
		if (executor == null) {
			throw new IllegalArgumentException("no executor");
		}
		this.listener = listener;
		this.mode = mode;
		this.numThreads = Math.max(1, numThreads);
		setInterval(interval);
		executors = new ArrayBlockingQueue(this.numThreads);
		executors.add(executor);
		for (int i = 1; i < this.numThreads; i++) {
			executors.add(executor.cloneIt());
		}
	}

	/** Sets the time between rounds in milliseconds; it must be more than 0. */
	public void setInterval(long millis) {
		if (millis <= 0) {
			throw new IllegalArgumentException("interval must be positive: " + millis);
		}
		synchronized (lock) {
			interval = millis;
			nextRound = System.currentTimeMillis() + millis;
			lock.notifyAll();
		}
	}

	/** Starts the clock again: the next round comes one full interval from now. */
	public void resetInterval() {
		synchronized (lock) {
			nextRound = System.currentTimeMillis() + interval;
			lock.notifyAll();
		}
	}

	/** Adds a definition, unless an equal one is there already. */
	public void add(OperationDefinition definition) {
		if (definition == null) {
			throw new IllegalArgumentException("null definition");
		}
		synchronized (definitions) {
			if (indexOf(definition) < 0) {
				definitions.addElement(definition);
			}
		}
	}

	/** Removes the definition equal to the given one, if there is one. */
	public void remove(OperationDefinition definition) {
		synchronized (definitions) {
			int i = indexOf(definition);
			if (i >= 0) {
				definitions.removeElementAt(i);
			}
		}
	}

	private int indexOf(OperationDefinition definition) {
		for (int i = 0; i < definitions.size(); i++) {
			if (((OperationDefinition) definitions.elementAt(i)).equals(definition)) {
				return i;
			}
		}
		return -1;
	}

	public boolean isRunning() {
		return running;
	}

	/** Starts the rounds; the first comes one interval from now. */
	public void start() {
		synchronized (lock) {
			if (running) {
				return;
			}
			running = true;
			nextRound = System.currentTimeMillis() + interval;
			scheduler = new Thread(new Runnable() {
				public void run() {
					schedule();
				}
			}, "RecurrenceSystem");
			scheduler.setDaemon(true);
			scheduler.start();
		}
	}

	/** Stops the rounds; a round under way is finished. */
	public void stop() {
		synchronized (lock) {
			running = false;
			lock.notifyAll();
		}
	}

	private void schedule() {
		while (true) {
			synchronized (lock) {
				long now = System.currentTimeMillis();
				while (running && now < nextRound) {
					try {
						lock.wait(nextRound - now);
					} catch (InterruptedException e) {
						running = false;
					}
					now = System.currentTimeMillis();
				}
				if (!running || Thread.currentThread() != scheduler) {
					return;
				}
			}
			runRound();
			synchronized (lock) {
				nextRound = System.currentTimeMillis() + interval;
			}
		}
	}

	/** Carries out every definition once, numThreads at a time, and waits for all. */
	private void runRound() {
		Object[] defs;
		synchronized (definitions) {
			defs = new Object[definitions.size()];
			for (int i = 0; i < defs.length; i++) {
				defs[i] = ((OperationDefinition) definitions.elementAt(i)).cloneIt();
			}
		}
		final CountDownLatch done = new CountDownLatch(defs.length);
		for (int i = 0; i < defs.length; i++) {
			final OperationDefinition def = (OperationDefinition) defs[i];
			final OperationExecutor ex;
			try {
				ex = (OperationExecutor) executors.take();
			} catch (InterruptedException e) {
				return;
			}
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						Object result = mode == PSEUDO_EXECUTION ? ex.executePseudo(def) : ex.execute(def);
						if (listener != null) {
							listener.recurrenceEventFinished(new RecurrenceEvent(RecurrenceSystem.this, def, result));
						}
					} catch (RuntimeException e) {
						e.printStackTrace(Debug.out);
					} finally {
						executors.add(ex);
						done.countDown();
					}
				}
			}, "RecurrenceSystem-" + def);
			t.setDaemon(true);
			t.start();
		}
		try {
			done.await();
		} catch (InterruptedException e) {
			return;
		}
		if (listener != null) {
			listener.recurrenceActivityFinished(System.currentTimeMillis());
		}
	}
}
