package vrts.nbu;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Time conversions for the durations of the backup system. The unit formats take the amount as both argument
 * {0} and argument {1}. The secondsTo... methods split a number of seconds into whole units,
 * from the largest unit asked for down to minutes; a month counts 31 days and a year 365 days,
 * as everywhere else in the console.
 */
public class NBUTimeUtil {
	public static final String SECOND_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0001", "{0,number,integer} {1,choice,0#seconds|1#second|1<seconds}");
	public static final String MINUTE_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0002", "{0,number,integer} {1,choice,0#minutes|1#minute|1<minutes}");
	public static final String HOUR_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0003", "{0,number,integer} {1,choice,0#hours|1#hour|1<hours}");
	public static final String DAY_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0004", "{0,number,integer} {1,choice,0#days|1#day|1<days}");
	public static final String WEEK_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0005", "{0,number,integer} {1,choice,0#weeks|1#week|1<weeks}");
	public static final String MONTH_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0006", "{0,number,integer} {1,choice,0#months|1#month|1<months}");
	public static final String YEAR_FORMAT = ResourceTranslator.translateDefaultBundle(
			"JnBTimeU0007", "{0,number,integer} {1,choice,0#years|1#year|1<years}");

	private static final long MINUTE = 60L;
	private static final long HOUR = 60L * MINUTE;
	private static final long DAY = 24L * HOUR;
	private static final long WEEK = 7L * DAY;
	private static final long MONTH = 31L * DAY;
	private static final long YEAR = 365L * DAY;

	/** Whole weeks, days, hours and minutes of a split duration (units not asked for stay 0). */
	public long weeks;
	public long days;
	public long hours;
	public long minutes;

	private NBUTimeUtil() {
	}

	/** Splits seconds into weeks, days, hours and minutes: 691200 gives 1 week and 1 day. */
	public static NBUTimeUtil secondsToWeeks(long seconds) {
		NBUTimeUtil t = new NBUTimeUtil();
		t.weeks = seconds / WEEK;
		t.split(seconds % WEEK);
		return t;
	}

	/** Splits seconds into days, hours and minutes: 691200 gives 8 days. */
	public static NBUTimeUtil secondsToDays(long seconds) {
		NBUTimeUtil t = new NBUTimeUtil();
		t.split(seconds);
		return t;
	}

	/** Splits seconds into hours and minutes: 90000 gives 25 hours. */
	public static NBUTimeUtil secondsToHours(long seconds) {
		NBUTimeUtil t = new NBUTimeUtil();
		t.hours = seconds / HOUR;
		t.minutes = (seconds % HOUR) / MINUTE;
		return t;
	}

	private void split(long seconds) {
		days = seconds / DAY;
		hours = (seconds % DAY) / HOUR;
		minutes = (seconds % HOUR) / MINUTE;
	}

	/**
	 * Display text for a duration in the largest of weeks, days or hours that holds it exactly:
	 * 604800 gives "1 week", 172800 "2 days", 90000 "25 hours" (odd minutes are dropped).
	 */
	public static String secondsToHoursDaysOrWeeks(long seconds) {
		if (seconds != 0 && seconds % WEEK == 0) {
			return format(WEEK_FORMAT, seconds / WEEK);
		}
		if (seconds != 0 && seconds % DAY == 0) {
			return format(DAY_FORMAT, seconds / DAY);
		}
		return format(HOUR_FORMAT, seconds / HOUR);
	}

	private static String format(String unitFormat, long amount) {
		Long value = Long.valueOf(amount);
		return Util.format(unitFormat, new Object[] { value, value });
	}

	public static long minutesToSeconds(int minutes) {
		return minutes * MINUTE;
	}

	public static long hoursToSeconds(int hours) {
		return hours * HOUR;
	}

	public static long daysToSeconds(int days) {
		return days * DAY;
	}

	public static long weeksToSeconds(int weeks) {
		return weeks * WEEK;
	}

	public static long monthsToSeconds(int months) {
		return months * MONTH;
	}

	public static long yearsToSeconds(int years) {
		return years * YEAR;
	}
}
