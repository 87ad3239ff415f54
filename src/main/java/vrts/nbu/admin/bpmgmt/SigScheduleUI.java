package vrts.nbu.admin.bpmgmt;

import java.util.Calendar;
import java.util.Date;

import vrts.common.utilities.Debug;
import vrts.schedulingservice.schedui.SchedCreateErrException;
import vrts.schedulingservice.schedui.Schedule;
import vrts.schedulingservice.schedui.nbu.JNBSchedUILocalization;
import vrts.schedulingservice.schedui.nbu.JSchedUISummaryPanel;

public class SigScheduleUI
{
	private static boolean initialized = false;
	/**
	 * When this debug level is on, initialize first tries the debug build of each library, named
	 * with a "D" suffix.
	 */
	public static int SIG_DEBUG_LEVEL = 0x40000000;
	private static final String SCHED_LIBRARY_NAME = "SigScheduleJNI";
	private static final String[] librariesToTry = { SCHED_LIBRARY_NAME };

	private final static String I18N_BUNDLE_DIRECTORY = "vrts";

	/**
	 * Handle loading and running special initialization code on the SigSchedUI
	 * libraries the first time this is called.
	 */
	public static void initialize()
	{
		if (!initialized)
		{
			// The flag is set before loading, so a failed load is not retried on later calls.
			initialized = true;

			JNBSchedUILocalization msl = new JNBSchedUILocalization();
			msl.setResourceBundleLocation(I18N_BUNDLE_DIRECTORY);

			Error loadError = null;
			// try each library
			for (int i = 0; i < librariesToTry.length; i++)
			{
				String library = librariesToTry[i];
				try
				{
					if (Debug.doDebug(SIG_DEBUG_LEVEL))
					{
						// try to load the debug version first
						try
						{
							// If the debug build fails, the plain build is tried. If that also
							// fails, its Error goes to the outer catch and the next library is
							// tried.
							loadLibrary(library + "D");
							// if we got here, all is good
							break;
						}
						catch (Error e)
						{
							System.out.println(
									"Error loading debug lib "
											+ library
											+ "D, will try to load non-debug version");
							loadLibrary(library);
							// if we got here, all is good
							break;
						}
					}
					else
					{
						// don't want to try to load the debug version
						loadLibrary(library);

						// if we got here, all is good
						break;
					}
				}
				catch (Error e)
				{
					// keep the first error, it is reported if all
					// libraries fail
					if (loadError == null)
					{
						loadError = e;
					}
					if ((i + 1) >= librariesToTry.length)
					{
						// if this is the last one, report the first error
						System.out.println("Error loading "
								+ librariesToTry[0]);
						loadError.printStackTrace();
					}
				}
			}

		}
	}
	/**
	 * load the given library and print that it was loaded
	 */
	private static void loadLibrary(String library)
	{
		// Load the scheduler library.
		System.loadLibrary(library);
		System.out.println(library + " loaded");
	}

	public static JNICalendarSchedule createJSchedule()
	{
		// catch errors here, a null schedule is returned on failure
		JNICalendarSchedule jSched = null;
		try
		{
			// Load failures inside initialize are caught and printed, not thrown. A missing native
			// method then surfaces here when the schedule is constructed.
			initialize();

			try
			{
				jSched = new JNICalendarSchedule();
			}
			catch (SchedCreateErrException e)
			{
				System.out
						.println("Exception creating JNICalendarSchedule:");
				e.printStackTrace();
			}
			catch (Error e)
			{
				System.out.println("Error creating JNICalendarSchedule:");
				e.printStackTrace();
			}
		}
		catch (UnsatisfiedLinkError e)
		{
			e.printStackTrace();
		}
		catch (NoClassDefFoundError e)
		{
			e.printStackTrace();

		}
		// Null whenever the native schedule could not be created, so callers must check for null.
		return jSched;
	}

	/**
	 * notify the Java schedule UI that a schedule has changed outside of it
	 */
	public static void notifyJScheduleChanged()
	{
		JSchedUISummaryPanel.incrementChangeCounterExternally();
	}

	/**
	 * extract the day index from a packed day of week index
	 */
	public static byte extractDayIndex(short packedDayOfWeek)
	{
		// The low 4 bits hold the day. For example, 0x0203 gives day 3.
		return (byte) (packedDayOfWeek & (short) 0x000F);
	}

	/**
	 * extract the week index from a packed day of week index
	 */
	public static byte extractWeekIndex(short packedDayOfWeek)
	{
		// The high byte holds the week. For example, 0x0203 gives week 2.
		return (byte) (packedDayOfWeek >> (short) 8);
	}

	/**
	 * set the include dates in a schedule (specific date list 1)
	 */
	public static void setIncludeDates(Schedule schedule, Date[] iDates)
	{
		setSpecificDates(schedule, iDates, (short) 1);
	}

	/**
	 * set the exclude dates in a schedule (specific date list 2)
	 */
	public static void setExcludeDates(Schedule schedule, Date[] eDates)
	{
		setSpecificDates(schedule, eDates, (short) 2);
	}

	/**
	 * set the specific dates of the given list type in a schedule
	 */
	public static void setSpecificDates(Schedule schedule, Date[] dates,
			short listType)
	{
		// The list is always cleared first, so null or empty dates leave it empty rather than
		// unchanged.
		schedule.ClearSpecificDateList(listType);

		if (dates != null)
		{
			for (Date date : dates)
			{
				schedule.AddSpecificDate(listType, date);
			}
		}
	}

	/**
	 * set the days of the week a schedule
	 */
	public static void setDaysOfWeek(Schedule schedule, short[] packedDaysOfWeek)
	{
		// The list is always cleared first. Each packed value adds one day and week pair.
		schedule.ClearDayOfWeekList();
		if (packedDaysOfWeek != null)
		{
			for (short s : packedDaysOfWeek)
			{
				schedule.AddDayOfWeek(extractDayIndex(s),
						extractWeekIndex(s));
			}
		}
	}

	/**
	 * set the days of the month a schedule
	 */
	public static void setDaysOfMonth(Schedule schedule, int[] daysOfMonth)
	{
		// The list is always cleared first. Each value is narrowed to a short before it is added.
		schedule.ClearDateOfMonthList();
		if (daysOfMonth != null)
		{
			for (int aDaysOfMonth : daysOfMonth)
			{
				schedule.AddDateOfMonth((short) aDaysOfMonth);
			}
		}
	}

	/**
	 * determine if the include dates in a schedule have been modified
	 */
	public static boolean areIncludeDatesEqual(Schedule schedule, Date[] iDates)
	{
		return areSpecificDatesEqual(schedule, iDates,
				(short) 1);
	}

	/**
	 * determine if the exclude dates in a schedule have been modified
	 */
	public static boolean areExcludeDatesEqual(Schedule schedule, Date[] eDates)
	{
		return areSpecificDatesEqual(schedule, eDates,
				(short) 2);
	}

	/**
	 * determine if the specific dates in a schedule have been modified
	 */
	public static boolean areSpecificDatesEqual(Schedule schedule,
			Date[] dates, short listType)
	{
		final boolean debug = Debug.doDebug(8192);
		if (debug)
		{
			Debug.println(SigScheduleUI.class, 8192, "areSpecificDatesEqual(): start");
		}
		try
		{
			long dateCount = schedule.GetSpecificDatesCount(listType);
			// A null array counts as zero dates, so null matches an empty schedule list.
			if (dateCount != (dates != null ? dates.length : 0))
			{
				// number of dates changed
				return false;
			}

			// Dates are compared by position, so the same dates in a different order compare as
			// changed. The shared static calendar uses the default time zone, and only the year
			// and day of year are compared.
			for (int i = 0; i < dateCount; i++)
			{
				// compare the date stored in the schedule to the date in
				// the editor; only the dates are compared, times are ignored
				calendar.setTime(schedule.GetSpecificDate(listType, i));
				int yearInSchedule = calendar.get(Calendar.YEAR);
				int dayInSchedule = calendar.get(Calendar.DAY_OF_YEAR);

				calendar.setTime(dates[i]);
				int dayInEditor = calendar.get(Calendar.DAY_OF_YEAR);
				int yearInEditor = calendar.get(Calendar.YEAR);

				if (dayInSchedule != dayInEditor)
				{
					// one of the dates changed
					return false;
				}
				if (yearInSchedule != yearInEditor)
				{
					// one of the dates changed
					return false;
				}
			}
			// no modifications
			return true;
		}
		finally
		{
			if (debug)
			{
				Debug.println(SigScheduleUI.class, 8192, "areSpecificDatesEqual(): end");
			}
		}
	}

	/**
	 * determine if the days of week in a schedule have been modified
	 */
	public static boolean areDaysOfWeekEqual(Schedule schedule,
			short[] packedDaysOfWeek)
	{
		final boolean debug = Debug.doDebug(8192);
		if (debug)
		{
			Debug.println(SigScheduleUI.class, 8192, "areDaysOfWeekEqual(): start");
		}
		try
		{

			int numberOfDaysOfWeek = packedDaysOfWeek != null ? packedDaysOfWeek.length
					: 0;

			// If days of week are disabled but the editor has none, the check goes on to the scan
			// below.
			if (schedule.IsDayOfWeekEnabled() == false
					&& numberOfDaysOfWeek > 0)
			{
				// days of week are disabled in the schedule but the
				// editor has some
				return false;
			}

			// compare the days of week in the schedule to those in the editor
			int dayOfWeekIndex = 0;

			// Scans weeks 0 to 4 and days 0 to 6 in order. The editor array must be sorted by
			// week, then by day, to match.
			for (byte week = 0; week < 5; week++)
			{
				for (byte day = 0; day < 7; day++)
				{
					if (schedule.GetDayOfWeek(day, week) == true)
					{
						if (packedDaysOfWeek != null
								&& dayOfWeekIndex < packedDaysOfWeek.length)
						{
							// get dayOfWeek and weekOfMonth indexes from packedDaysOfWeek array
							byte dayFromEditor = extractDayIndex(packedDaysOfWeek[dayOfWeekIndex]);
							byte weekFromEditor = extractWeekIndex(packedDaysOfWeek[dayOfWeekIndex]);

							if (dayFromEditor == day && weekFromEditor == week)
							{
								dayOfWeekIndex++;
							}
							else
							{
								// list in editor must have changed
								return false;
							}
						}
						else
						{
							// list in editor must have changed
							return false;
						}
					}
				}
			}
			// Every editor entry must have been matched. Extra entries beyond the set days mean a
			// change.
			if (dayOfWeekIndex == numberOfDaysOfWeek)
			{
				// both lists are the same
				return true;
			}
			else
			{
				// list in editor must have changed
				return false;
			}
		}
		finally
		{
			if (debug)
			{
				Debug.println(SigScheduleUI.class, 8192, "areDaysOfWeekEqual(): end");
			}
		}
	}

	/**
	 * determine if the days of month in a schedule have been modified
	 */
	public static boolean areDaysOfMonthEqual(Schedule schedule, int[] daysOfMonth)
	{
		final boolean debug = Debug.doDebug(8192);
		if (debug)
		{
			Debug.println(SigScheduleUI.class, 8192, "areDaysOfMonthEqual(): start");
		}
		try
		{
			int numberOfDatesOfMonth = daysOfMonth != null ? daysOfMonth.length
					: 0;

			short dateOfMonthCount = schedule.GetDateOfMonthCount();

			int dateOfMonthIndex = 0;

			// Set slot indexes are matched in ascending order against the editor array, so
			// daysOfMonth must be sorted ascending.
			for (short i = 0; i < dateOfMonthCount; i++)
			{
				if (schedule.GetDateOfMonth(i) == true)
				{
					if (dateOfMonthIndex < numberOfDatesOfMonth)
					{
						if (i == daysOfMonth[dateOfMonthIndex])
						{
							dateOfMonthIndex++;
						}
						else
						{
							// list in editor must have changed
							return false;
						}
					}
					else
					{
						// list in engine must have changed
						return false;
					}
				}
			}
			// Every editor entry must have been matched by a set slot.
			if (dateOfMonthIndex == numberOfDatesOfMonth)
			{
				// both lists are the same
				return true;
			}
			else
			{
				// list in editor must have changed
				return false;
			}
		}
		finally
		{
			if (debug)
			{
				Debug.println(SigScheduleUI.class, 8192, "areDaysOfMonthEqual(): end");
			}
		}
	}

	/**
	 * Shared by every comparison call. Each date is loaded into it just before its fields are
	 * read.
	 */
	private static final Calendar calendar = Calendar.getInstance();

} // END SigScheduleUI
