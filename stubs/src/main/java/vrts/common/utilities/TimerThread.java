// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A thread that calls runMethod() again and again, waiting the delay before
 * each call, until stopTimer() is called. interrupt() cuts the current wait
 * short and starts a new wait with the delay as it is now (so a delay changed
 * with setDelay() takes effect at once); it does not end the thread.
 */
public abstract class TimerThread extends Thread {
	private volatile long delay;
	private volatile boolean stopped;
	private volatile boolean running;

	/** A timer with the given delay in milliseconds; start() starts it. */
	public TimerThread(int delayMillis) {
		super("TimerThread");
		setDelay(delayMillis);
		setDaemon(true);
	}

	/** The work done after each delay. */
	public abstract void runMethod() throws InterruptedException;

	/** Sets the wait between calls in milliseconds (at least 1). */
	public void setDelay(int delayMillis) {
		delay = Math.max(1, delayMillis);
	}

	/** True from start() until the thread has ended. */
	public boolean isRunning() {
		return running;
	}

	/** Ends the timer: no further calls of runMethod(). */
	public void stopTimer() {
		stopped = true;
		super.interrupt();
	}

	public synchronized void start() {
		running = true;
		super.start();
	}

	public void run() {
		try {
			while (!stopped) {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					// wait cut short: wait again with the current delay (or end if stopped)
					continue;
				}
				if (stopped) {
					break;
				}
				try {
					runMethod();
				} catch (InterruptedException e) {
					// interrupted while working: go on with the next wait
				} catch (RuntimeException e) {
					e.printStackTrace(Debug.out);
				}
			}
		} finally {
			running = false;
		}
	}
}
