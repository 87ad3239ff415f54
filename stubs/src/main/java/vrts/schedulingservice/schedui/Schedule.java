// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A calendar schedule kept in memory: lists of specific dates (list 1 = include dates,
 * 2 = exclude dates), days of the week per week of the month (day 0-6 from Sunday, week 0-4 where
 * 4 is the last week) and days of the month (0-30 for the 1st to the 31st, 31 for the last day).
 */
public abstract class Schedule {
	/** Number of day-of-month slots: 0-30 and 31 for the last day. */
	private static final short DATE_OF_MONTH_SLOTS = 32;
	private static final int WEEKS = 5;
	private static final int DAYS = 7;

	private final List<Date> includeDates = new ArrayList<Date>();
	private final List<Date> excludeDates = new ArrayList<Date>();
	private final boolean[][] daysOfWeek = new boolean[WEEKS][DAYS];
	private final boolean[] datesOfMonth = new boolean[DATE_OF_MONTH_SLOTS];

	protected Schedule() {
	}

	private List<Date> specificDates(short listType) {
		if (listType == 1) {
			return includeDates;
		}
		if (listType == 2) {
			return excludeDates;
		}
		throw new IllegalArgumentException("Unknown specific date list " + listType);
	}

	public void ClearSpecificDateList(short listType) {
		specificDates(listType).clear();
	}

	/**
	 * Adds the day of the date to the list, which stays in date order; a day already in the list
	 * is not added again.
	 */
	public void AddSpecificDate(short listType, Date date) {
		List<Date> list = specificDates(listType);
		for (Date d : list) {
			if (sameDay(d, date)) {
				return;
			}
		}
		list.add(new Date(date.getTime()));
		Collections.sort(list, new Comparator<Date>() {
			public int compare(Date a, Date b) {
				return a.compareTo(b);
			}
		});
	}

	public long GetSpecificDatesCount(short listType) {
		return specificDates(listType).size();
	}

	public Date GetSpecificDate(short listType, int index) {
		return new Date(specificDates(listType).get(index).getTime());
	}

	public void ClearDayOfWeekList() {
		for (int w = 0; w < WEEKS; w++) {
			for (int d = 0; d < DAYS; d++) {
				daysOfWeek[w][d] = false;
			}
		}
	}

	public void AddDayOfWeek(byte day, byte week) {
		checkDayOfWeek(day, week);
		daysOfWeek[week][day] = true;
	}

	public boolean GetDayOfWeek(byte day, byte week) {
		checkDayOfWeek(day, week);
		return daysOfWeek[week][day];
	}

	/**
	 * True when any day of the week is set.
	 */
	public boolean IsDayOfWeekEnabled() {
		for (int w = 0; w < WEEKS; w++) {
			for (int d = 0; d < DAYS; d++) {
				if (daysOfWeek[w][d]) {
					return true;
				}
			}
		}
		return false;
	}

	public void ClearDateOfMonthList() {
		for (int i = 0; i < datesOfMonth.length; i++) {
			datesOfMonth[i] = false;
		}
	}

	public void AddDateOfMonth(short date) {
		checkDateOfMonth(date);
		datesOfMonth[date] = true;
	}

	public short GetDateOfMonthCount() {
		return DATE_OF_MONTH_SLOTS;
	}

	public boolean GetDateOfMonth(short date) {
		checkDateOfMonth(date);
		return datesOfMonth[date];
	}

	private static void checkDayOfWeek(byte day, byte week) {
		if (day < 0 || day >= DAYS || week < 0 || week >= WEEKS) {
			throw new IllegalArgumentException("No day of week " + day + " in week " + week);
		}
	}

	private static void checkDateOfMonth(short date) {
		if (date < 0 || date >= DATE_OF_MONTH_SLOTS) {
			throw new IllegalArgumentException("No day of month slot " + date);
		}
	}

	private static boolean sameDay(Date a, Date b) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(a);
		Calendar cb = Calendar.getInstance();
		cb.setTime(b);
		return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
				&& ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
	}
}
