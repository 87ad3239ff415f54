// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Formats a number of seconds as hours, minutes and seconds ("HH:MM:SS"; the
 * hours are not limited to a day). Negative values are shown with a minus.
 */
public class HourFormat {
	private static final HourFormat INSTANCE = new HourFormat();

	protected HourFormat() {
	}

	/** The shared formatter. */
	public static HourFormat getHourInstance() {
		return INSTANCE;
	}

	/** Seconds as "HH:MM:SS", for example 3725 gives "01:02:05" and 90000 gives "25:00:00". */
	public String format(long seconds) {
		StringBuffer sb = new StringBuffer(12);
		long s = seconds;
		if (s < 0) {
			sb.append('-');
			s = -s;
		}
		long h = s / 3600;
		long m = (s / 60) % 60;
		long sec = s % 60;
		pad(sb, h).append(':');
		pad(sb, m).append(':');
		pad(sb, sec);
		return sb.toString();
	}

	/**
	 * Seconds that may span days: under a day as format() gives; otherwise the
	 * whole days first, e.g. 183845 gives "2 days 03:04:05".
	 */
	public String formatMultiDayTime(long seconds) {
		long s = Math.abs(seconds);
		if (s < 86400L) {
			return format(seconds);
		}
		long days = s / 86400L;
		String rest = format(s % 86400L);
		return (seconds < 0 ? "-" : "") + days + (days == 1 ? " day " : " days ") + rest;
	}

	private static StringBuffer pad(StringBuffer sb, long v) {
		if (v < 10) {
			sb.append('0');
		}
		return sb.append(v);
	}
}
