/*
 * Holds a number of seconds for a table cell, displayed through one shared HourFormat and ordered
 * by that number, so sorting follows the underlying duration rather than the displayed text.
 */
package vrts.nbu.admin.reports2;

import vrts.common.utilities.HourFormat;

public class TimeCell implements Comparable
{
    private long seconds;
    
    protected static HourFormat hourFormat = 
                    HourFormat.getHourInstance();
    
    public TimeCell(long seconds)
    {
        this.seconds = seconds;
    }
    
    public String toString()
    {
        String timeDisplay = "";
        // Negative counts display as an empty string.
        if(seconds >= 0)
        {
            timeDisplay = hourFormat.formatMultiDayTime(seconds);
        }
        return timeDisplay;
    }
    
    public int compareTo(Object o)
    {
        int ret = 0;
        // Any other object, including null, raises ClassCastException.
        if(o instanceof TimeCell)
        {
            TimeCell tmpTCell = (TimeCell)o;
            if(seconds == tmpTCell.seconds)
            {
                ret = 0;
            }
            else if(seconds > tmpTCell.seconds)
            {
                ret = 1;
            }
            else
            {
                ret = -1;
            }
        }
        
        else
        {
            throw new ClassCastException("Cell object not TimeCell");
        }
        return ret;
    }

}
