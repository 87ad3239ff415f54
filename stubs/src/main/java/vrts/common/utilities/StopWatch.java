// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Named timers for finding slow code: start(name) notes the time, stop(name)
 * reports the time passed since then as debug output (level 4).
 */
public class StopWatch {
	private static final int DEBUG_LEVEL = 4;
	private static final Map starts = new HashMap();

	private StopWatch() {
	}

	/** Starts (or restarts) the named timer. */
	public static void start(String name) {
		synchronized (starts) {
			starts.put(name, new Long(System.currentTimeMillis()));
		}
	}

	/**
	 * Stops the named timer and returns the milliseconds since its start
	 * (-1 if it was never started).
	 */
	public static long stop(String name) {
		Long t;
		synchronized (starts) {
			t = (Long) starts.remove(name);
		}
		if (t == null) {
			return -1;
		}
		long ms = System.currentTimeMillis() - t.longValue();
		Debug.println(DEBUG_LEVEL, "StopWatch " + name + ": " + ms + " ms");
		return ms;
	}
}
