package vrts.nbu;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Builds the ordered, localized list of time units to offer, such as for a combo box, and maps a
 * list position back to its unit constant.
 */
public class TimeUnitStrings implements NBUConstants, LocalizedConstants {
    /**
     * These constants index translatedTimeUnits, so their values and the array order must stay in
     * step.
     */
    public final static int SECONDS = 0;
    public final static int MINUTES = 1;
    public final static int HOURS = 2;
    public final static int DAYS = 3;
    public final static int WEEKS = 4;
    public final static int MONTHS = 5;
    public final static int YEARS = 6;

    public final static int MAX_ELEMENTS = 7;
    Vector theList = new Vector();

    public static final String translatedTimeUnits[] = {
                                vrts.LocalizedConstants.LB_seconds,
                                vrts.LocalizedConstants.LB_minutes,
                                vrts.LocalizedConstants.LB_hours,
                                vrts.LocalizedConstants.LB_days,
                                vrts.LocalizedConstants.LB_weeks,
                                vrts.LocalizedConstants.LB_months,
                                vrts.LocalizedConstants.LB_years };

    public TimeUnitStrings(
            int[] allowedTimeUnits) throws ArrayIndexOutOfBoundsException {
        buildList(allowedTimeUnits);
    }

    /**
     * Each entry in allowedTimeUnits must lie between SECONDS and YEARS, or the array lookup
     * throws ArrayIndexOutOfBoundsException. Entries keep their input order, and duplicates are
     * kept as separate items.
     */
    private void buildList(
            int[] allowedTimeUnits) throws ArrayIndexOutOfBoundsException {
        for (int i = 0; i < allowedTimeUnits.length; i++) {

            theList.addElement(new TimeUnitListItem(translatedTimeUnits[allowedTimeUnits[i]],
                                    allowedTimeUnits[i], i));
        }
    }

    public TimeUnitStrings(
            boolean includeSeconds,
            boolean includeMinutes,
            boolean includeHours,
            boolean includeDays,
            boolean includeWeeks,
            boolean includeMonths,
            boolean includeYears) {
        // The units are always added from SECONDS up to YEARS whatever the flags. For example,
        // minutes and days alone give [MINUTES, DAYS], shown at list positions 0 and 1. With every
        // flag false, the list is empty.
        int[] allowedTimeUnits = new int[MAX_ELEMENTS];
        int count = 0;

        if (includeSeconds)
            allowedTimeUnits[count++] = SECONDS;
        if (includeMinutes)
            allowedTimeUnits[count++] = MINUTES;
        if (includeHours)
            allowedTimeUnits[count++] = HOURS;
        if (includeDays)
            allowedTimeUnits[count++] = DAYS;
        if (includeWeeks)
            allowedTimeUnits[count++] = WEEKS;
        if (includeMonths)
            allowedTimeUnits[count++] = MONTHS;
        if (includeYears)
            allowedTimeUnits[count++] = YEARS;

        // Trims to the units actually chosen, so buildList sees no trailing zeros that would add
        // spurious SECONDS entries.
        int[] timeUnits = new int[count];
        System.arraycopy(allowedTimeUnits, 0,
                         timeUnits, 0, timeUnits.length);

        buildList(timeUnits);
    }


    public Enumeration elements() {
        // Reads theList's size on every call, so items added later are still enumerated. Past the
        // last item, nextElement returns null.
        return new Enumeration() {
            int index = 0;

            public boolean hasMoreElements() {
                return index < theList.size();
            }

            public Object nextElement() {
                String elem = null;
                if (index < theList.size())  {
                    elem = ((TimeUnitListItem) theList.elementAt(index)).toString();
                    index++;
                }
                return elem;
            }
        };

    }

    /**
     * Returns the time units at the index.  The return values are from the list of
     * constants defines in TimeUnitStrings.  This can be used to compute the time
     * in seconds.
     *@param index Index  into the theList vector at which to get the time unit
     *@return time_unit value.  One of the constants defined in TimeUnitStrings
     */
    public int getTimeUnitAtIndex(int index) throws ArrayIndexOutOfBoundsException {
        // index is a list position, not a unit constant. Out of range, elementAt throws
        // ArrayIndexOutOfBoundsException.
        TimeUnitListItem item = (TimeUnitListItem) theList.elementAt(index);
        return item.unit;
    }

    /**
     * Returns the time in seconds per the time units at the index given.
     * The impl uses the time unit contants to use the convert methods from
     * NBUTimeUtil
     * @param time An unsigned integer that would fit in the specified item at index.
     * @param index Index into the theList vector item for which to get the unit.
     * @return time in seconds.
     */
    public long getTimeAsSeconds(
                int time,
                int index) throws ArrayIndexOutOfBoundsException {
        long time_in_seconds = 0;
        // For the list [MINUTES, DAYS], index 1 converts time as days. A SECONDS item returns time
        // unchanged, so 90 gives 90.
        int time_unit = getTimeUnitAtIndex(index);
        if (time_unit == SECONDS)
            time_in_seconds = time;
        else if (time_unit == MINUTES)
            time_in_seconds = NBUTimeUtil.minutesToSeconds(time);
        else if (time_unit == HOURS)
            time_in_seconds = NBUTimeUtil.hoursToSeconds(time);
        else if (time_unit == DAYS)
            time_in_seconds = NBUTimeUtil.daysToSeconds(time);
        else if (time_unit == WEEKS)
            time_in_seconds = NBUTimeUtil.weeksToSeconds(time);
        else if (time_unit == MONTHS)
            time_in_seconds = NBUTimeUtil.monthsToSeconds(time);
        else if (time_unit == YEARS)
            time_in_seconds = NBUTimeUtil.yearsToSeconds(time);
        else
            System.out.println("TimeUnitStrings-> getTimeAsSeconds(): invalid unit = " + time_unit);
        
        return time_in_seconds;
    }

    class TimeUnitListItem {
        String unitString;
        int unit;    // unit is an int constant from SECONDS through YEARS
        int index;

        public TimeUnitListItem(String us, int u, int i) {
            unitString = us;
            unit = u;
            index = i;
        }

        public String toString() {
            return unitString;
        }
    }
}
