// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Text and date/time localisation. The product's resource bundles are not
 * available, so every key translates to the default text the caller gives.
 * Dates and times use the default locale's medium date and time styles.
 */
public class ResourceTranslator {
	/** Separator between hours and minutes in the locale's time format. */
	public static final String FIRST_TIME_SEPARATOR = findTimeSeparator();

	/** Returns the text for the key: with no bundles, the default text itself. */
	public static String translateDefaultBundle(String key, String defaultText) {
		return defaultText;
	}

	/** The default text with one argument put in ({0}), as Util.format does. */
	public static String translateDefaultBundle(String key, String defaultText, String arg) {
		return Util.format(defaultText, new Object[] { arg });
	}

	/** The default text with its arguments put in ({0}, {1} ...), as Util.format does. */
	public static String translateDefaultBundle(String key, String defaultText, Object[] args) {
		return Util.format(defaultText, args);
	}

	/** A new formatter for date and time, in the default locale and time zone. */
	public static SimpleDateFormat getDateFormatter() {
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		if (f instanceof SimpleDateFormat) {
			return (SimpleDateFormat) f;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	/** The current date and time, formatted. */
	public static String formatDateTime() {
		return formatDateTime(new Date());
	}

	public static String formatDateTime(Date date) {
		return getDateFormatter().format(date);
	}

	/** Parses text written in the getDateFormatter() format. */
	public static Calendar parseDateTime(String text) throws ParseException {
		SimpleDateFormat f = getDateFormatter();
		f.setLenient(false);
		Date d = f.parse(text.trim());
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	/**
	 * Formats a time of day given in seconds after midnight (values of a day or
	 * more wrap into the day) in the locale's short time style.
	 */
	public static String formatTime(long seconds) {
		long s = seconds % 86400L;
		if (s < 0) {
			s += 86400L;
		}
		DateFormat f = DateFormat.getTimeInstance(DateFormat.SHORT);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f.format(new Date(s * 1000L));
	}

	/** First day of the week in the default locale (Calendar.SUNDAY == 1 ...). */
	public static int getFirstDayOfWeek() {
		return Calendar.getInstance().getFirstDayOfWeek();
	}

	private static String findTimeSeparator() {
		DateFormat f = DateFormat.getTimeInstance(DateFormat.SHORT);
		if (f instanceof SimpleDateFormat) {
			String p = ((SimpleDateFormat) f).toPattern();
			int i = p.indexOf('H');
			if (i < 0) {
				i = p.indexOf('h');
			}
			if (i < 0) {
				i = p.indexOf('K');
			}
			if (i < 0) {
				i = p.indexOf('k');
			}
			if (i >= 0) {
				while (i < p.length() && Character.isLetter(p.charAt(i))) {
					i++;
				}
				int j = i;
				while (j < p.length() && !Character.isLetter(p.charAt(j))) {
					j++;
				}
				if (j > i) {
					return p.substring(i, j).replace("'", "");
				}
			}
		}
		return ":";
	}
}
