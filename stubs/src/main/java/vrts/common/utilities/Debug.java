// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.io.PrintStream;

/**
 * Debug output switched by a level. A message at level L is printed when the
 * current debug level is at least L (level 0 prints nothing).
 */
public class Debug {
	/** Current debug level; 0 = off. Set from the start-up code or -Ddebug.level=N. */
	public static int debugLevel = Integer.getInteger("vrts.debug.level", 0).intValue();

	/** Whether command lines sent to the server are echoed. */
	public static boolean printCmds = Boolean.getBoolean("vrts.debug.printCmds");

	/** Stream that debug output goes to. */
	public static PrintStream out = System.err;

	public static void setDebug(int level) {
		debugLevel = level;
	}

	/** True when messages of the given level are to be printed. */
	public static boolean doDebug(int level) {
		return debugLevel > 0 && level <= debugLevel;
	}

	public static void println(String msg) {
		println(1, msg);
	}

	/** Prints an exception that was caught and dealt with. */
	public static void println(Throwable t) {
		println(1, String.valueOf(t));
	}

	public static void println(int level, String msg) {
		println(level, msg, false);
	}

	/** Prints the message at the level; with stamp true the time is put before it. */
	public static void println(int level, String msg, boolean stamp) {
		if (doDebug(level)) {
			out.println(stamp ? stamp() + msg : msg);
		}
	}

	public static void println(Object source, int level, String msg) {
		if (doDebug(level)) {
			out.println(name(source) + "-> " + msg);
		}
	}

	public static void print(String msg) {
		print(1, msg);
	}

	public static void print(int level, String msg) {
		if (doDebug(level)) {
			out.print(msg);
			out.flush();
		}
	}

	/** Prints the message at the level, without a line end; with stamp true the time is put before it. */
	public static void print(int level, String msg, boolean stamp) {
		if (doDebug(level)) {
			out.print(stamp ? stamp() + msg : msg);
			out.flush();
		}
	}

	private static String name(Object source) {
		if (source == null) {
			return "null";
		}
		Class c = source instanceof Class ? (Class) source : source.getClass();
		return c.getName();
	}

	private static String stamp() {
		return new java.text.SimpleDateFormat("HH:mm:ss.SSS ").format(new java.util.Date());
	}
}
