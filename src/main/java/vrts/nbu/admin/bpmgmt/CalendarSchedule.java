package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import vrts.schedulingservice.schedui.JPSchedule;
import vrts.schedulingservice.schedui.SchedCreateErrException;
import vrts.schedulingservice.schedui.nbu.ScheduleBulkData;

/**
 * A JPSchedule that starts with no days of the week and gives access
 * to its include dates, exclude dates, days of week and days of month.
 */
public class CalendarSchedule extends JPSchedule {
    
    // Constructors
    public CalendarSchedule() throws SchedCreateErrException {
        super("{00000000-0000-0000-0000-000000000000}");
        // A new calendar schedule starts with no days of the week selected.
        this.ClearDayOfWeekList();
    }
    
    // Getter methods
    public Date[] getIncludeDates() {
        // Include and exclude dates come from the same call and differ only in the list selector
        // passed.
        return ScheduleBulkData.GetSpecificDateList(this, (short) 1);
    }
   
    public Date[] getExcludeDates() {
        return ScheduleBulkData.GetSpecificDateList(this, (short) 2);
    }
    
    public short[] getDaysOfWeek() {
        return ScheduleBulkData.GetDayOfWeekList(this);
    }
    
    public int[] getDaysOfMonth() {
        return ScheduleBulkData.GetDateOfMonthList(this);
    }
    
    // Setter methods
    public void setIncludeDates(Date[] dates){
        // Reads go through ScheduleBulkData and writes through SigScheduleUI, both acting on this
        // schedule.
        SigScheduleUI.setIncludeDates(this, dates);
    }

    public void setExcludeDates(Date[] dates){
        SigScheduleUI.setExcludeDates(this, dates);
    }
    
    public void setDaysOfWeek(short used_days[]){
        SigScheduleUI.setDaysOfWeek(this, used_days);
    }
    
    public void setDaysOfMonth(int used_days[]){
        SigScheduleUI.setDaysOfMonth(this, used_days);
    }

}
