// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui.nbu;

import java.util.Date;

import vrts.schedulingservice.schedui.Schedule;

/**
 * Reads a schedule's lists in one call each.
 */
public class ScheduleBulkData {

	private ScheduleBulkData() {
	}

	/**
	 * The dates of specific date list 1 (include) or 2 (exclude), in date order.
	 */
	public static Date[] GetSpecificDateList(Schedule schedule, short listType) {
		int count = (int) schedule.GetSpecificDatesCount(listType);
		Date[] dates = new Date[count];
		for (int i = 0; i < count; i++) {
			dates[i] = schedule.GetSpecificDate(listType, i);
		}
		return dates;
	}

	/**
	 * The set days of the week, packed as (week << 8) | day, ordered by week and then by day.
	 */
	public static short[] GetDayOfWeekList(Schedule schedule) {
		short[] packed = new short[5 * 7];
		int n = 0;
		for (byte week = 0; week < 5; week++) {
			for (byte day = 0; day < 7; day++) {
				if (schedule.GetDayOfWeek(day, week)) {
					packed[n++] = (short) ((week << 8) | day);
				}
			}
		}
		short[] result = new short[n];
		System.arraycopy(packed, 0, result, 0, n);
		return result;
	}

	/**
	 * The set day-of-month slots in ascending order (0-30 for the 1st to the 31st, 31 for the last
	 * day).
	 */
	public static int[] GetDateOfMonthList(Schedule schedule) {
		short slots = schedule.GetDateOfMonthCount();
		int[] set = new int[slots];
		int n = 0;
		for (short i = 0; i < slots; i++) {
			if (schedule.GetDateOfMonth(i)) {
				set[n++] = i;
			}
		}
		int[] result = new int[n];
		System.arraycopy(set, 0, result, 0, n);
		return result;
	}
}
