/*
 * Declares what a schedule editor must provide on top of ClassVariableEditor. Callers push a
 * schedule's name, type, backup flags, time windows, retentions, frequency or calendar settings,
 * multiplexing value and copy destinations in through the setters, and read them back through the
 * matching getters.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import vrts.nbu.admin.RetentionLevelList;

public interface ScheduleEditor extends ClassVariableEditor {

    public void setClassVariables(ClassNode classNode);

    public void setScheduleName(String scheduleName);

    public void requestScheduleNameFocus();

    public String getScheduleName();

    public void setScheduleType(int type);

    public int getScheduleType();

    public void setSyntheticBackup(boolean syntheticBackup);

    public boolean isSyntheticBackup();

    public void setDiskOnlyBackup(boolean diskOnlyBackup);

    public boolean isDiskOnlyBackup();

    public void initializeScheduleTimes();

    /**
     * Start times and durations arrive as two separate arrays and are read back separately through
     * getScheduleStartTimes and getScheduleDurations.
     */
    public void setScheduleTimes(long[] startTimes, long[] duration);

    public long[] getScheduleStartTimes();

    public long[] getScheduleDurations();

    public int[] getRetentionLevels();

    public void setRetentionLevelList(RetentionLevelList list);

    public boolean isFrequencySelected();

    public long getFrequency();

    public void setFrequency(long frequency);

    public boolean isCalendarSelected();

    public void setCalendarSelected(boolean calendarSelected);

    public boolean isRetryAfterRundayAllowed();

    public void setRetryAfterRundayAllowed(boolean retryAfterRundayAllowed);

    /**
     * Each of the four calendar lists (exclude dates, include dates, days of week, days of month)
     * has a have...Changed query beside its getter, and a setter further down that takes the same
     * array type.
     */
    public boolean haveExcludeDatesChanged();

    public Date[] getExcludeDates();

    public boolean haveIncludeDatesChanged();

    public Date[] getIncludeDates();

    public boolean haveDaysOfWeekChanged();

    public short[] getDaysOfWeek();

    public boolean haveDaysOfMonthChanged();

    public int[] getDaysOfMonth();

    public void setExcludeDates(Date[] excludeDates);

    public void setIncludeDates(Date[] dates);

    public void setDaysOfWeek(short[] days);

    public void setDaysOfMonth(int[] days);

    public int getMPX();

    public void setMPX(int value);

    /**
     * The copy destination type is one value, while names, values, levels and flags are passed as
     * four separate arrays.
     */
    public void setCopyDestinationOptions(int copyDestinationType,
					  String[] destinationNames,
					  String[] destinationValues,
					  int[] destinationLevels,
					  boolean[] destinationFlags);

    public String getHelpID();
}
