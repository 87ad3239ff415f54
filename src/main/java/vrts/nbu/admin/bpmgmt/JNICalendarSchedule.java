/*
 * Wraps a scheduling-service JSchedule as a calendar schedule. Getters read the include dates,
 * exclude dates, days of month and days of week through ScheduleBulkData, and setters write them
 * through SigScheduleUI. The constructor clears the day-of-week list, so a new instance starts
 * with no weekdays set. The include and exclude getters differ only in the short list selector
 * they pass.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import vrts.schedulingservice.schedui.JSchedule;
import vrts.schedulingservice.schedui.SchedCreateErrException;
import vrts.schedulingservice.schedui.nbu.ScheduleBulkData;

public class JNICalendarSchedule extends JSchedule
{
    public JNICalendarSchedule() throws SchedCreateErrException 
    {
        super();
        
        ClearDayOfWeekList();
    }

    public Date[] getIncludeDates()
	{
		// Return the list
        return ScheduleBulkData.GetSpecificDateList(this, (short) 1);
	}

    public void setIncludeDates(Date[] aDateArry)
	{
		SigScheduleUI.setIncludeDates(this, aDateArry);
    }

    public Date[] getExcludeDates()
	{
		// Return the list
        return ScheduleBulkData.GetSpecificDateList(this, (short) 2);
	}

    public void setExcludeDates(Date[] aDateArry)
	{
		SigScheduleUI.setExcludeDates(this, aDateArry);
    }

    public int[] getDaysOfMonth()
	{
		// Return the list
        return ScheduleBulkData.GetDateOfMonthList(this);
	}

    public void setDaysOfMonth(int[] aMonthArry)
	{
		SigScheduleUI.setDaysOfMonth(this, aMonthArry);
    }

    public short[] getDaysOfWeek()
	{
		// Return the list
        return ScheduleBulkData.GetDayOfWeekList(this);
	}

    public void setDaysOfWeek(short[] aWeekArry)
	{
		SigScheduleUI.setDaysOfWeek(this, aWeekArry);
    }

    /**
     * Copies include dates, days of month and days of week from the given schedule; exclude dates
     * are not touched by this method.
     */
    public void copyCalendarDates(final JNICalendarSchedule schedule)
    {
        setIncludeDates(schedule.getIncludeDates());
        setDaysOfMonth(schedule.getDaysOfMonth());
        setDaysOfWeek(schedule.getDaysOfWeek());
    }
}
